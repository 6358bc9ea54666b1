package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView> FlecsSystem eachView(
            Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD,
            Class<E> clsE, Class<F> clsF, Class<G> clsG, Class<H> clsH,
            Class<I> clsI, Class<J> clsJ, Class<K> clsK, Class<L> clsL,
            Class<M> clsM, Class<N> clsN, Class<O> clsO, Class<P> clsP,
            Class<Q> clsQ, Class<R> clsR, Class<S> clsS,
            ComponentView19WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS> callback) {

        Component<?> cA = world.componentRegistry().getComponent(clsA);
        Component<?> cB = world.componentRegistry().getComponent(clsB);
        Component<?> cC = world.componentRegistry().getComponent(clsC);
        Component<?> cD = world.componentRegistry().getComponent(clsD);
        Component<?> cE = world.componentRegistry().getComponent(clsE);
        Component<?> cF = world.componentRegistry().getComponent(clsF);
        Component<?> cG = world.componentRegistry().getComponent(clsG);
        Component<?> cH = world.componentRegistry().getComponent(clsH);
        Component<?> cI = world.componentRegistry().getComponent(clsI);
        Component<?> cJ = world.componentRegistry().getComponent(clsJ);
        Component<?> cK = world.componentRegistry().getComponent(clsK);
        Component<?> cL = world.componentRegistry().getComponent(clsL);
        Component<?> cM = world.componentRegistry().getComponent(clsM);
        Component<?> cN = world.componentRegistry().getComponent(clsN);
        Component<?> cO = world.componentRegistry().getComponent(clsO);
        Component<?> cP = world.componentRegistry().getComponent(clsP);
        Component<?> cQ = world.componentRegistry().getComponent(clsQ);
        Component<?> cR = world.componentRegistry().getComponent(clsR);
        Component<?> cS = world.componentRegistry().getComponent(clsS);

        VA viewA = (VA) world.viewCache().getComponentView(clsA);
        VB viewB = (VB) world.viewCache().getComponentView(clsB);
        VC viewC = (VC) world.viewCache().getComponentView(clsC);
        VD viewD = (VD) world.viewCache().getComponentView(clsD);
        VE viewE = (VE) world.viewCache().getComponentView(clsE);
        VF viewF = (VF) world.viewCache().getComponentView(clsF);
        VG viewG = (VG) world.viewCache().getComponentView(clsG);
        VH viewH = (VH) world.viewCache().getComponentView(clsH);
        VI viewI = (VI) world.viewCache().getComponentView(clsI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(clsJ);
        VK viewK = (VK) world.viewCache().getComponentView(clsK);
        VL viewL = (VL) world.viewCache().getComponentView(clsL);
        VM viewM = (VM) world.viewCache().getComponentView(clsM);
        VN viewN = (VN) world.viewCache().getComponentView(clsN);
        VO viewO = (VO) world.viewCache().getComponentView(clsO);
        VP viewP = (VP) world.viewCache().getComponentView(clsP);
        VQ viewQ = (VQ) world.viewCache().getComponentView(clsQ);
        VR viewR = (VR) world.viewCache().getComponentView(clsR);
        VS viewS = (VS) world.viewCache().getComponentView(clsS);

        long sizeA = cA.size(); long sizeB = cB.size(); long sizeC = cC.size(); long sizeD = cD.size();
        long sizeE = cE.size(); long sizeF = cF.size(); long sizeG = cG.size(); long sizeH = cH.size();
        long sizeI = cI.size(); long sizeJ = cJ.size(); long sizeK = cK.size(); long sizeL = cL.size();
        long sizeM = cM.size(); long sizeN = cN.size(); long sizeO = cO.size(); long sizeP = cP.size();
        long sizeQ = cQ.size(); long sizeR = cR.size(); long sizeS = cS.size();

        MemorySegment stub = ecs_iter_action_t.allocate(iter -> {
            this.world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iter);

            long addrA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
            long addrB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
            long addrC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
            long addrD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
            long addrE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
            long addrF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
            long addrG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
            long addrH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
            long addrI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
            long addrJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
            long addrK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address();
            long addrL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();
            long addrM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12).address();
            long addrN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13).address();
            long addrO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14).address();
            long addrP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15).address();
            long addrQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16).address();
            long addrR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17).address();
            long addrS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18).address();

            int count = ecs_iter_t.count(iter);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // The same view objects are repointed at each entity's component data.
                viewA.setBaseAddress(addrA + (i * sizeA));
                viewB.setBaseAddress(addrB + (i * sizeB));
                viewC.setBaseAddress(addrC + (i * sizeC));
                viewD.setBaseAddress(addrD + (i * sizeD));
                viewE.setBaseAddress(addrE + (i * sizeE));
                viewF.setBaseAddress(addrF + (i * sizeF));
                viewG.setBaseAddress(addrG + (i * sizeG));
                viewH.setBaseAddress(addrH + (i * sizeH));
                viewI.setBaseAddress(addrI + (i * sizeI));
                viewJ.setBaseAddress(addrJ + (i * sizeJ));
                viewK.setBaseAddress(addrK + (i * sizeK));
                viewL.setBaseAddress(addrL + (i * sizeL));
                viewM.setBaseAddress(addrM + (i * sizeM));
                viewN.setBaseAddress(addrN + (i * sizeN));
                viewO.setBaseAddress(addrO + (i * sizeO));
                viewP.setBaseAddress(addrP + (i * sizeP));
                viewQ.setBaseAddress(addrQ + (i * sizeQ));
                viewR.setBaseAddress(addrR + (i * sizeR));
                viewS.setBaseAddress(addrS + (i * sizeS));

                callback.accept(entityId, viewA, viewB, viewC, viewD,
                        viewE, viewF, viewG, viewH, viewI, viewJ,
                        viewK, viewL, viewM, viewN, viewO, viewP,
                        viewQ, viewR, viewS);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(desc, stub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> FlecsSystem each(
            Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD, Class<E> clsE,
            Class<F> clsF, Class<G> clsG, Class<H> clsH, Class<I> clsI, Class<J> clsJ,
            Class<K> clsK, Class<L> clsL, Class<M> clsM, Class<N> clsN, Class<O> clsO,
            Class<P> clsP, Class<Q> clsQ, Class<R> clsR, Class<S> clsS, Class<T> clsT, Component20Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> callback) {

        Component<A> cA = world.componentRegistry().getComponent(clsA);
        Component<B> cB = world.componentRegistry().getComponent(clsB);
        Component<C> cC = world.componentRegistry().getComponent(clsC);
        Component<D> cD = world.componentRegistry().getComponent(clsD);
        Component<E> cE = world.componentRegistry().getComponent(clsE);
        Component<F> cF = world.componentRegistry().getComponent(clsF);
        Component<G> cG = world.componentRegistry().getComponent(clsG);
        Component<H> cH = world.componentRegistry().getComponent(clsH);
        Component<I> cI = world.componentRegistry().getComponent(clsI);
        Component<J> cJ = world.componentRegistry().getComponent(clsJ);
        Component<K> cK = world.componentRegistry().getComponent(clsK);
        Component<L> cL = world.componentRegistry().getComponent(clsL);
        Component<M> cM = world.componentRegistry().getComponent(clsM);
        Component<N> cN = world.componentRegistry().getComponent(clsN);
        Component<O> cO = world.componentRegistry().getComponent(clsO);
        Component<P> cP = world.componentRegistry().getComponent(clsP);
        Component<Q> cQ = world.componentRegistry().getComponent(clsQ);
        Component<R> cR = world.componentRegistry().getComponent(clsR);
        Component<S> cS = world.componentRegistry().getComponent(clsS);
        Component<T> cT = world.componentRegistry().getComponent(clsT);

        long sizeA = cA.size(); long sizeB = cB.size(); long sizeC = cC.size(); long sizeD = cD.size();
        long sizeE = cE.size(); long sizeF = cF.size(); long sizeG = cG.size(); long sizeH = cH.size();
        long sizeI = cI.size(); long sizeJ = cJ.size(); long sizeK = cK.size(); long sizeL = cL.size();
        long sizeM = cM.size(); long sizeN = cN.size(); long sizeO = cO.size(); long sizeP = cP.size();
        long sizeQ = cQ.size(); long sizeR = cR.size(); long sizeS = cS.size(); long sizeT = cT.size();

        MemorySegment stub = ecs_iter_action_t.allocate(iter -> {
            MemorySegment dataA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
            MemorySegment dataB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
            MemorySegment dataC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
            MemorySegment dataD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
            MemorySegment dataE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
            MemorySegment dataF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
            MemorySegment dataG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
            MemorySegment dataH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
            MemorySegment dataI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
            MemorySegment dataJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
            MemorySegment dataK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
            MemorySegment dataL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
            MemorySegment dataM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
            MemorySegment dataN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
            MemorySegment dataO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
            MemorySegment dataP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
            MemorySegment dataQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
            MemorySegment dataR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
            MemorySegment dataS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
            MemorySegment dataT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);

            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                A a = cA.read(dataA, i * sizeA);
                B b = cB.read(dataB, i * sizeB);
                C c = cC.read(dataC, i * sizeC);
                D d = cD.read(dataD, i * sizeD);
                E e = cE.read(dataE, i * sizeE);
                F f = cF.read(dataF, i * sizeF);
                G g = cG.read(dataG, i * sizeG);
                H h = cH.read(dataH, i * sizeH);
                I iComp = cI.read(dataI, i * sizeI);
                J j = cJ.read(dataJ, i * sizeJ);
                K k = cK.read(dataK, i * sizeK);
                L l = cL.read(dataL, i * sizeL);
                M m = cM.read(dataM, i * sizeM);
                N n = cN.read(dataN, i * sizeN);
                O o = cO.read(dataO, i * sizeO);
                P p = cP.read(dataP, i * sizeP);
                Q q = cQ.read(dataQ, i * sizeQ);
                R r = cR.read(dataR, i * sizeR);
                S s = cS.read(dataS, i * sizeS);
                T t = cT.read(dataT, i * sizeT);
                callback.accept(a, b, c, d, e, f, g, h, iComp, j, k, l, m, n, o, p, q, r, s, t);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, stub);
        return build();
    }

}
