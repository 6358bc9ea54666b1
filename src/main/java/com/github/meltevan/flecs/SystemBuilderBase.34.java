package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, // 1-28
        VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, // 1-8
        VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, // 9-16
        VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, // 17-24
        VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView // 25-28
        > FlecsSystem eachView(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, // 1-8
        Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, // 9-16
        Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, // 17-24
        Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB, // 25-28
        ComponentView28Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB> callback)
    {
        Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = this.world.componentRegistry().getComponent(componentClassD);
        Component<?> componentE = this.world.componentRegistry().getComponent(componentClassE);
        Component<?> componentF = this.world.componentRegistry().getComponent(componentClassF);
        Component<?> componentG = this.world.componentRegistry().getComponent(componentClassG);
        Component<?> componentH = this.world.componentRegistry().getComponent(componentClassH);
        Component<?> componentI = this.world.componentRegistry().getComponent(componentClassI);
        Component<?> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
        Component<?> componentK = this.world.componentRegistry().getComponent(componentClassK);
        Component<?> componentL = this.world.componentRegistry().getComponent(componentClassL);
        Component<?> componentM = this.world.componentRegistry().getComponent(componentClassM);
        Component<?> componentN = this.world.componentRegistry().getComponent(componentClassN);
        Component<?> componentO = this.world.componentRegistry().getComponent(componentClassO);
        Component<?> componentP = this.world.componentRegistry().getComponent(componentClassP);
        Component<?> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
        Component<?> componentR = this.world.componentRegistry().getComponent(componentClassR);
        Component<?> componentS = this.world.componentRegistry().getComponent(componentClassS);
        Component<?> componentT = this.world.componentRegistry().getComponent(componentClassT);
        Component<?> componentU = this.world.componentRegistry().getComponent(componentClassU);
        Component<?> componentV = this.world.componentRegistry().getComponent(componentClassV);
        Component<?> componentW = this.world.componentRegistry().getComponent(componentClassW);
        Component<?> componentX = this.world.componentRegistry().getComponent(componentClassX);
        Component<?> componentY = this.world.componentRegistry().getComponent(componentClassY);
        Component<?> componentZ = this.world.componentRegistry().getComponent(componentClassZ);
        Component<?> componentAA = this.world.componentRegistry().getComponent(componentClassAA);
        Component<?> componentAB = this.world.componentRegistry().getComponent(componentClassAB);

        @SuppressWarnings("unchecked") VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked") VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked") VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked") VD componentViewD = (VD) this.world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked") VE componentViewE = (VE) this.world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked") VF componentViewF = (VF) this.world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked") VG componentViewG = (VG) this.world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked") VH componentViewH = (VH) this.world.viewCache().getComponentView(componentClassH);
        @SuppressWarnings("unchecked") VI componentViewI = (VI) this.world.viewCache().getComponentView(componentClassI);
        @SuppressWarnings("unchecked") VJ componentViewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        @SuppressWarnings("unchecked") VK componentViewK = (VK) this.world.viewCache().getComponentView(componentClassK);
        @SuppressWarnings("unchecked") VL componentViewL = (VL) this.world.viewCache().getComponentView(componentClassL);
        @SuppressWarnings("unchecked") VM componentViewM = (VM) this.world.viewCache().getComponentView(componentClassM);
        @SuppressWarnings("unchecked") VN componentViewN = (VN) this.world.viewCache().getComponentView(componentClassN);
        @SuppressWarnings("unchecked") VO componentViewO = (VO) this.world.viewCache().getComponentView(componentClassO);
        @SuppressWarnings("unchecked") VP componentViewP = (VP) this.world.viewCache().getComponentView(componentClassP);
        @SuppressWarnings("unchecked") VQ componentViewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
        @SuppressWarnings("unchecked") VR componentViewR = (VR) this.world.viewCache().getComponentView(componentClassR);
        @SuppressWarnings("unchecked") VS componentViewS = (VS) this.world.viewCache().getComponentView(componentClassS);
        @SuppressWarnings("unchecked") VT componentViewT = (VT) this.world.viewCache().getComponentView(componentClassT);
        @SuppressWarnings("unchecked") VU componentViewU = (VU) this.world.viewCache().getComponentView(componentClassU);
        @SuppressWarnings("unchecked") VV componentViewV = (VV) this.world.viewCache().getComponentView(componentClassV);
        @SuppressWarnings("unchecked") VW componentViewW = (VW) this.world.viewCache().getComponentView(componentClassW);
        @SuppressWarnings("unchecked") VX componentViewX = (VX) this.world.viewCache().getComponentView(componentClassX);
        @SuppressWarnings("unchecked") VY componentViewY = (VY) this.world.viewCache().getComponentView(componentClassY);
        @SuppressWarnings("unchecked") VZ componentViewZ = (VZ) this.world.viewCache().getComponentView(componentClassZ);
        @SuppressWarnings("unchecked") VAA componentViewAA = (VAA) this.world.viewCache().getComponentView(componentClassAA);
        @SuppressWarnings("unchecked") VAB componentViewAB = (VAB) this.world.viewCache().getComponentView(componentClassAB);

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();
        final long sizeS = componentS.size();
        final long sizeT = componentT.size();
        final long sizeU = componentU.size();
        final long sizeV = componentV.size();
        final long sizeW = componentW.size();
        final long sizeX = componentX.size();
        final long sizeY = componentY.size();
        final long sizeZ = componentZ.size();
        final long sizeAA = componentAA.size();
        final long sizeAB = componentAB.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            this.world.viewCache().resetCursors();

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
            long baseU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24).address();
            long baseZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25).address();
            long baseAA = flecs_h.ecs_field_w_size(iterSegment, sizeAA, (byte) 26).address();
            long baseAB = flecs_h.ecs_field_w_size(iterSegment, sizeAB, (byte) 27).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                componentViewA.setBaseAddress(baseA + (i * sizeA));
                componentViewB.setBaseAddress(baseB + (i * sizeB));
                componentViewC.setBaseAddress(baseC + (i * sizeC));
                componentViewD.setBaseAddress(baseD + (i * sizeD));
                componentViewE.setBaseAddress(baseE + (i * sizeE));
                componentViewF.setBaseAddress(baseF + (i * sizeF));
                componentViewG.setBaseAddress(baseG + (i * sizeG));
                componentViewH.setBaseAddress(baseH + (i * sizeH));
                componentViewI.setBaseAddress(baseI + (i * sizeI));
                componentViewJ.setBaseAddress(baseJ + (i * sizeJ));
                componentViewK.setBaseAddress(baseK + (i * sizeK));
                componentViewL.setBaseAddress(baseL + (i * sizeL));
                componentViewM.setBaseAddress(baseM + (i * sizeM));
                componentViewN.setBaseAddress(baseN + (i * sizeN));
                componentViewO.setBaseAddress(baseO + (i * sizeO));
                componentViewP.setBaseAddress(baseP + (i * sizeP));
                componentViewQ.setBaseAddress(baseQ + (i * sizeQ));
                componentViewR.setBaseAddress(baseR + (i * sizeR));
                componentViewS.setBaseAddress(baseS + (i * sizeS));
                componentViewT.setBaseAddress(baseT + (i * sizeT));
                componentViewU.setBaseAddress(baseU + (i * sizeU));
                componentViewV.setBaseAddress(baseV + (i * sizeV));
                componentViewW.setBaseAddress(baseW + (i * sizeW));
                componentViewX.setBaseAddress(baseX + (i * sizeX));
                componentViewY.setBaseAddress(baseY + (i * sizeY));
                componentViewZ.setBaseAddress(baseZ + (i * sizeZ));
                componentViewAA.setBaseAddress(baseAA + (i * sizeAA));
                componentViewAB.setBaseAddress(baseAB + (i * sizeAB));

                callback.accept(
                    componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH,
                    componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP,
                    componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU, componentViewV, componentViewW, componentViewX,
                    componentViewY, componentViewZ, componentViewAA, componentViewAB
                );
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }
}
