package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /*
     * Builds a native system callback that walks the matched entities, points each of the
     * 29 component views at the current row, and registers the callback on the system
     * descriptor before building the system.
     */
    public <
            A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView,
            VAC extends ComponentView
            > FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB,
            Class<AC> componentClassAC,
            ComponentView29WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC> callback) {

        Component<?> dA = world.componentRegistry().getComponent(componentClassA);
        Component<?> dB = world.componentRegistry().getComponent(componentClassB);
        Component<?> dC = world.componentRegistry().getComponent(componentClassC);
        Component<?> dD = world.componentRegistry().getComponent(componentClassD);
        Component<?> dE = world.componentRegistry().getComponent(componentClassE);
        Component<?> dF = world.componentRegistry().getComponent(componentClassF);
        Component<?> dG = world.componentRegistry().getComponent(componentClassG);
        Component<?> dH = world.componentRegistry().getComponent(componentClassH);
        Component<?> dI = world.componentRegistry().getComponent(componentClassI);
        Component<?> dJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> dK = world.componentRegistry().getComponent(componentClassK);
        Component<?> dL = world.componentRegistry().getComponent(componentClassL);
        Component<?> dM = world.componentRegistry().getComponent(componentClassM);
        Component<?> dN = world.componentRegistry().getComponent(componentClassN);
        Component<?> dO = world.componentRegistry().getComponent(componentClassO);
        Component<?> dP = world.componentRegistry().getComponent(componentClassP);
        Component<?> dQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> dR = world.componentRegistry().getComponent(componentClassR);
        Component<?> dS = world.componentRegistry().getComponent(componentClassS);
        Component<?> dT = world.componentRegistry().getComponent(componentClassT);
        Component<?> dU = world.componentRegistry().getComponent(componentClassU);
        Component<?> dV = world.componentRegistry().getComponent(componentClassV);
        Component<?> dW = world.componentRegistry().getComponent(componentClassW);
        Component<?> dX = world.componentRegistry().getComponent(componentClassX);
        Component<?> dY = world.componentRegistry().getComponent(componentClassY);
        Component<?> dZ = world.componentRegistry().getComponent(componentClassZ);
        Component<?> dAA = world.componentRegistry().getComponent(componentClassAA);
        Component<?> dAB = world.componentRegistry().getComponent(componentClassAB);
        Component<?> dAC = world.componentRegistry().getComponent(componentClassAC);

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
        VX viewX = (VX) world.viewCache().getComponentView(componentClassX);
        VY viewY = (VY) world.viewCache().getComponentView(componentClassY);
        VZ viewZ = (VZ) world.viewCache().getComponentView(componentClassZ);
        VAA viewAA = (VAA) world.viewCache().getComponentView(componentClassAA);
        VAB viewAB = (VAB) world.viewCache().getComponentView(componentClassAB);
        VAC viewAC = (VAC) world.viewCache().getComponentView(componentClassAC);

        final long sizeA = dA.size(); final long sizeB = dB.size(); final long sizeC = dC.size(); final long sizeD = dD.size();
        final long sizeE = dE.size(); final long sizeF = dF.size(); final long sizeG = dG.size(); final long sizeH = dH.size();
        final long sizeI = dI.size(); final long sizeJ = dJ.size(); final long sizeK = dK.size(); final long sizeL = dL.size();
        final long sizeM = dM.size(); final long sizeN = dN.size(); final long sizeO = dO.size(); final long sizeP = dP.size();
        final long sizeQ = dQ.size(); final long sizeR = dR.size(); final long sizeS = dS.size(); final long sizeT = dT.size();
        final long sizeU = dU.size(); final long sizeV = dV.size(); final long sizeW = dW.size(); final long sizeX = dX.size();
        final long sizeY = dY.size(); final long sizeZ = dZ.size(); final long sizeAA = dAA.size(); final long sizeAB = dAB.size();
        final long sizeAC = dAC.size();

        MemorySegment systemAction = ecs_iter_action_t.allocate((iter) -> {
            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iter);
            long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(iter, sizeY, (byte) 24).address();
            long baseZ = flecs_h.ecs_field_w_size(iter, sizeZ, (byte) 25).address();
            long baseAA = flecs_h.ecs_field_w_size(iter, sizeAA, (byte) 26).address();
            long baseAB = flecs_h.ecs_field_w_size(iter, sizeAB, (byte) 27).address();
            long baseAC = flecs_h.ecs_field_w_size(iter, sizeAC, (byte) 28).address();

            int count = ecs_iter_t.count(iter);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                viewA.setBaseAddress(baseA + (i * sizeA));
                viewB.setBaseAddress(baseB + (i * sizeB));
                viewC.setBaseAddress(baseC + (i * sizeC));
                viewD.setBaseAddress(baseD + (i * sizeD));
                viewE.setBaseAddress(baseE + (i * sizeE));
                viewF.setBaseAddress(baseF + (i * sizeF));
                viewG.setBaseAddress(baseG + (i * sizeG));
                viewH.setBaseAddress(baseH + (i * sizeH));
                viewI.setBaseAddress(baseI + (i * sizeI));
                viewJ.setBaseAddress(baseJ + (i * sizeJ));
                viewK.setBaseAddress(baseK + (i * sizeK));
                viewL.setBaseAddress(baseL + (i * sizeL));
                viewM.setBaseAddress(baseM + (i * sizeM));
                viewN.setBaseAddress(baseN + (i * sizeN));
                viewO.setBaseAddress(baseO + (i * sizeO));
                viewP.setBaseAddress(baseP + (i * sizeP));
                viewQ.setBaseAddress(baseQ + (i * sizeQ));
                viewR.setBaseAddress(baseR + (i * sizeR));
                viewS.setBaseAddress(baseS + (i * sizeS));
                viewT.setBaseAddress(baseT + (i * sizeT));
                viewU.setBaseAddress(baseU + (i * sizeU));
                viewV.setBaseAddress(baseV + (i * sizeV));
                viewW.setBaseAddress(baseW + (i * sizeW));
                viewX.setBaseAddress(baseX + (i * sizeX));
                viewY.setBaseAddress(baseY + (i * sizeY));
                viewZ.setBaseAddress(baseZ + (i * sizeZ));
                viewAA.setBaseAddress(baseAA + (i * sizeAA));
                viewAB.setBaseAddress(baseAB + (i * sizeAB));
                viewAC.setBaseAddress(baseAC + (i * sizeAC));
                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY, viewZ, viewAA, viewAB, viewAC);
            }
        }, world.arena());

        ecs_system_desc_t.callback(this.desc, systemAction);
        return build();
    }

}
