package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W> FlecsSystem each(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
        Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
        Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
        Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
        Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW,
        Component23WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W> callback
    ) {
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
        Component<I> componentI = world.componentRegistry().getComponent(componentClassI);
        Component<J> componentJ = world.componentRegistry().getComponent(componentClassJ);
        Component<K> componentK = world.componentRegistry().getComponent(componentClassK);
        Component<L> componentL = world.componentRegistry().getComponent(componentClassL);
        Component<M> componentM = world.componentRegistry().getComponent(componentClassM);
        Component<N> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<S> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<T> componentT = world.componentRegistry().getComponent(componentClassT);
        Component<U> componentU = world.componentRegistry().getComponent(componentClassU);
        Component<V> componentV = world.componentRegistry().getComponent(componentClassV);
        Component<W> componentW = world.componentRegistry().getComponent(componentClassW);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();
        long sizeF = componentF.size();
        long sizeG = componentG.size();
        long sizeH = componentH.size();
        long sizeI = componentI.size();
        long sizeJ = componentJ.size();
        long sizeK = componentK.size();
        long sizeL = componentL.size();
        long sizeM = componentM.size();
        long sizeN = componentN.size();
        long sizeO = componentO.size();
        long sizeP = componentP.size();
        long sizeQ = componentQ.size();
        long sizeR = componentR.size();
        long sizeS = componentS.size();
        long sizeT = componentT.size();
        long sizeU = componentU.size();
        long sizeV = componentV.size();
        long sizeW = componentW.size();

        MemorySegment cb = ecs_iter_action_t.allocate(it -> {
            MemorySegment entities = ecs_iter_t.entities(it);
            MemorySegment pA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment pB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment pC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment pD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment pE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment pF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment pG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment pH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment pI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            MemorySegment pJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
            MemorySegment pK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);
            MemorySegment pL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11);
            MemorySegment pM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12);
            MemorySegment pN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13);
            MemorySegment pO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14);
            MemorySegment pP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15);
            MemorySegment pQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16);
            MemorySegment pR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17);
            MemorySegment pS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18);
            MemorySegment pT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19);
            MemorySegment pU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20);
            MemorySegment pV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21);
            MemorySegment pW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22);

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                A instA = componentA.read(pA, i * sizeA);
                B instB = componentB.read(pB, i * sizeB);
                C instC = componentC.read(pC, i * sizeC);
                D instD = componentD.read(pD, i * sizeD);
                E instE = componentE.read(pE, i * sizeE);
                F instF = componentF.read(pF, i * sizeF);
                G instG = componentG.read(pG, i * sizeG);
                H instH = componentH.read(pH, i * sizeH);
                I instI = componentI.read(pI, i * sizeI);
                J instJ = componentJ.read(pJ, i * sizeJ);
                K instK = componentK.read(pK, i * sizeK);
                L instL = componentL.read(pL, i * sizeL);
                M instM = componentM.read(pM, i * sizeM);
                N instN = componentN.read(pN, i * sizeN);
                O instO = componentO.read(pO, i * sizeO);
                P instP = componentP.read(pP, i * sizeP);
                Q instQ = componentQ.read(pQ, i * sizeQ);
                R instR = componentR.read(pR, i * sizeR);
                S instS = componentS.read(pS, i * sizeS);
                T instT = componentT.read(pT, i * sizeT);
                U instU = componentU.read(pU, i * sizeU);
                V instV = componentV.read(pV, i * sizeV);
                W instW = componentW.read(pW, i * sizeW);

                callback.accept(entityId, instA, instB, instC, instD, instE, instF, instG, instH, instI, instJ, instK, instL, instM, instN, instO, instP, instQ, instR, instS, instT, instU, instV, instW);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, cb);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView> FlecsSystem eachView(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
        Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
        Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
        Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
        Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW,
        ComponentView23Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW> callback
    ) {
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
        Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
        Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> componentK = world.componentRegistry().getComponent(componentClassK);
        Component<?> componentL = world.componentRegistry().getComponent(componentClassL);
        Component<?> componentM = world.componentRegistry().getComponent(componentClassM);
        Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<?> componentT = world.componentRegistry().getComponent(componentClassT);
        Component<?> componentU = world.componentRegistry().getComponent(componentClassU);
        Component<?> componentV = world.componentRegistry().getComponent(componentClassV);
        Component<?> componentW = world.componentRegistry().getComponent(componentClassW);

        VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) world.viewCache().getComponentView(componentClassO);
        VP viewP = (VP) world.viewCache().getComponentView(componentClassP);
        VQ viewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR viewR = (VR) world.viewCache().getComponentView(componentClassR);
        VS viewS = (VS) world.viewCache().getComponentView(componentClassS);
        VT viewT = (VT) world.viewCache().getComponentView(componentClassT);
        VU viewU = (VU) world.viewCache().getComponentView(componentClassU);
        VV viewV = (VV) world.viewCache().getComponentView(componentClassV);
        VW viewW = (VW) world.viewCache().getComponentView(componentClassW);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();
        long sizeF = componentF.size();
        long sizeG = componentG.size();
        long sizeH = componentH.size();
        long sizeI = componentI.size();
        long sizeJ = componentJ.size();
        long sizeK = componentK.size();
        long sizeL = componentL.size();
        long sizeM = componentM.size();
        long sizeN = componentN.size();
        long sizeO = componentO.size();
        long sizeP = componentP.size();
        long sizeQ = componentQ.size();
        long sizeR = componentR.size();
        long sizeS = componentS.size();
        long sizeT = componentT.size();
        long sizeU = componentU.size();
        long sizeV = componentV.size();
        long sizeW = componentW.size();

        MemorySegment cb = ecs_iter_action_t.allocate(it -> {
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22).address();

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                // The cached views are reused; each row only moves their base address
                viewA.setBaseAddress(baseA + i * sizeA);
                viewB.setBaseAddress(baseB + i * sizeB);
                viewC.setBaseAddress(baseC + i * sizeC);
                viewD.setBaseAddress(baseD + i * sizeD);
                viewE.setBaseAddress(baseE + i * sizeE);
                viewF.setBaseAddress(baseF + i * sizeF);
                viewG.setBaseAddress(baseG + i * sizeG);
                viewH.setBaseAddress(baseH + i * sizeH);
                viewI.setBaseAddress(baseI + i * sizeI);
                viewJ.setBaseAddress(baseJ + i * sizeJ);
                viewK.setBaseAddress(baseK + i * sizeK);
                viewL.setBaseAddress(baseL + i * sizeL);
                viewM.setBaseAddress(baseM + i * sizeM);
                viewN.setBaseAddress(baseN + i * sizeN);
                viewO.setBaseAddress(baseO + i * sizeO);
                viewP.setBaseAddress(baseP + i * sizeP);
                viewQ.setBaseAddress(baseQ + i * sizeQ);
                viewR.setBaseAddress(baseR + i * sizeR);
                viewS.setBaseAddress(baseS + i * sizeS);
                viewT.setBaseAddress(baseT + i * sizeT);
                viewU.setBaseAddress(baseU + i * sizeU);
                viewV.setBaseAddress(baseV + i * sizeV);
                viewW.setBaseAddress(baseW + i * sizeW);

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, cb);
        return build();
    }
}
