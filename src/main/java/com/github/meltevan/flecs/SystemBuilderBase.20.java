package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView> FlecsSystem eachView(Class<A> componentClassA,
                                                                                                                                                                                                                                                                                              Class<B> componentClassB,
                                                                                                                                                                                                                                                                                              Class<C> componentClassC,
                                                                                                                                                                                                                                                                                              Class<D> componentClassD,
                                                                                                                                                                                                                                                                                              Class<E> componentClassE,
                                                                                                                                                                                                                                                                                              Class<F> componentClassF,
                                                                                                                                                                                                                                                                                              Class<G> componentClassG,
                                                                                                                                                                                                                                                                                              Class<H> componentClassH,
                                                                                                                                                                                                                                                                                              Class<I> componentClassI,
                                                                                                                                                                                                                                                                                              Class<J> componentClassJ,
                                                                                                                                                                                                                                                                                              Class<K> componentClassK,
                                                                                                                                                                                                                                                                                              Class<L> componentClassL,
                                                                                                                                                                                                                                                                                              Class<M> componentClassM,
                                                                                                                                                                                                                                                                                              Class<N> componentClassN,
                                                                                                                                                                                                                                                                                              Class<O> componentClassO,
                                                                                                                                                                                                                                                                                              Class<P> componentClassP,
                                                                                                                                                                                                                                                                                              Class<Q> componentClassQ,
                                                                                                                                                                                                                                                                                              Class<R> componentClassR,
                                                                                                                                                                                                                                                                                              Class<S> componentClassS,
                                                                                                                                                                                                                                                                                              Class<T> componentClassT,
                                                                                                                                                                                                                                                                                              ComponentView20WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT> callback) {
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

        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ componentViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK componentViewK = (VK) world.viewCache().getComponentView(componentClassK);
        VL componentViewL = (VL) world.viewCache().getComponentView(componentClassL);
        VM componentViewM = (VM) world.viewCache().getComponentView(componentClassM);
        VN componentViewN = (VN) world.viewCache().getComponentView(componentClassN);
        VO componentViewO = (VO) world.viewCache().getComponentView(componentClassO);
        VP componentViewP = (VP) world.viewCache().getComponentView(componentClassP);
        VQ componentViewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR componentViewR = (VR) world.viewCache().getComponentView(componentClassR);
        VS componentViewS = (VS) world.viewCache().getComponentView(componentClassS);
        VT componentViewT = (VT) world.viewCache().getComponentView(componentClassT);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSegment);

            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                componentViewA.setBaseAddress(baseA + i * sizeA);
                componentViewB.setBaseAddress(baseB + i * sizeB);
                componentViewC.setBaseAddress(baseC + i * sizeC);
                componentViewD.setBaseAddress(baseD + i * sizeD);
                componentViewE.setBaseAddress(baseE + i * sizeE);
                componentViewF.setBaseAddress(baseF + i * sizeF);
                componentViewG.setBaseAddress(baseG + i * sizeG);
                componentViewH.setBaseAddress(baseH + i * sizeH);
                componentViewI.setBaseAddress(baseI + i * sizeI);
                componentViewJ.setBaseAddress(baseJ + i * sizeJ);
                componentViewK.setBaseAddress(baseK + i * sizeK);
                componentViewL.setBaseAddress(baseL + i * sizeL);
                componentViewM.setBaseAddress(baseM + i * sizeM);
                componentViewN.setBaseAddress(baseN + i * sizeN);
                componentViewO.setBaseAddress(baseO + i * sizeO);
                componentViewP.setBaseAddress(baseP + i * sizeP);
                componentViewQ.setBaseAddress(baseQ + i * sizeQ);
                componentViewR.setBaseAddress(baseR + i * sizeR);
                componentViewS.setBaseAddress(baseS + i * sizeS);
                componentViewT.setBaseAddress(baseT + i * sizeT);

                callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD,
                        componentViewE, componentViewF, componentViewG, componentViewH,
                        componentViewI, componentViewJ, componentViewK, componentViewL,
                        componentViewM, componentViewN, componentViewO, componentViewP,
                        componentViewQ, componentViewR, componentViewS, componentViewT);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> FlecsSystem each(
            Class<A> componentClassA,
            Class<B> componentClassB,
            Class<C> componentClassC,
            Class<D> componentClassD,
            Class<E> componentClassE,
            Class<F> componentClassF,
            Class<G> componentClassG,
            Class<H> componentClassH,
            Class<I> componentClassI,
            Class<J> componentClassJ,
            Class<K> componentClassK,
            Class<L> componentClassL,
            Class<M> componentClassM,
            Class<N> componentClassN,
            Class<O> componentClassO,
            Class<P> componentClassP,
            Class<Q> componentClassQ,
            Class<R> componentClassR,
            Class<S> componentClassS,
            Class<T> componentClassT,
            Class<U> componentClassU,
            Component21Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> callback) {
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment dataA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment dataB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment dataC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment dataD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment dataE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment dataF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment dataG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment dataH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment dataI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment dataJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment dataK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            MemorySegment dataL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            MemorySegment dataM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            MemorySegment dataN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);
            MemorySegment dataO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment dataP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment dataQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment dataR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment dataS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            MemorySegment dataT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment dataU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                A componentInstanceA = componentA.read(dataA, i * sizeA);
                B componentInstanceB = componentB.read(dataB, i * sizeB);
                C componentInstanceC = componentC.read(dataC, i * sizeC);
                D componentInstanceD = componentD.read(dataD, i * sizeD);
                E componentInstanceE = componentE.read(dataE, i * sizeE);
                F componentInstanceF = componentF.read(dataF, i * sizeF);
                G componentInstanceG = componentG.read(dataG, i * sizeG);
                H componentInstanceH = componentH.read(dataH, i * sizeH);
                I componentInstanceI = componentI.read(dataI, i * sizeI);
                J componentInstanceJ = componentJ.read(dataJ, i * sizeJ);
                K componentInstanceK = componentK.read(dataK, i * sizeK);
                L componentInstanceL = componentL.read(dataL, i * sizeL);
                M componentInstanceM = componentM.read(dataM, i * sizeM);
                N componentInstanceN = componentN.read(dataN, i * sizeN);
                O componentInstanceO = componentO.read(dataO, i * sizeO);
                P componentInstanceP = componentP.read(dataP, i * sizeP);
                Q componentInstanceQ = componentQ.read(dataQ, i * sizeQ);
                R componentInstanceR = componentR.read(dataR, i * sizeR);
                S componentInstanceS = componentS.read(dataS, i * sizeS);
                T componentInstanceT = componentT.read(dataT, i * sizeT);
                U componentInstanceU = componentU.read(dataU, i * sizeU);

                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD,
                        componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                        componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL,
                        componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP,
                        componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                        componentInstanceU);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }

}
