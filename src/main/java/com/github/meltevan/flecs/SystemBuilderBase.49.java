package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView,
            VAC extends ComponentView, VAD extends ComponentView, VAE extends ComponentView, VAF extends ComponentView>
    FlecsSystem eachView(Class<A> componentClassA,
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
                         Class<V> componentClassV,
                         Class<W> componentClassW,
                         Class<X> componentClassX,
                         Class<Y> componentClassY,
                         Class<Z> componentClassZ,
                         Class<AA> componentClassAA,
                         Class<AB> componentClassAB,
                         Class<AC> componentClassAC,
                         Class<AD> componentClassAD,
                         Class<AE> componentClassAE,
                         Class<AF> componentClassAF,
                         ComponentView32WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN,
                                 VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB,
                                 VAC, VAD, VAE, VAF> callback) {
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
        Component<?> componentAC = this.world.componentRegistry().getComponent(componentClassAC);
        Component<?> componentAD = this.world.componentRegistry().getComponent(componentClassAD);
        Component<?> componentAE = this.world.componentRegistry().getComponent(componentClassAE);
        Component<?> componentAF = this.world.componentRegistry().getComponent(componentClassAF);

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
        @SuppressWarnings("unchecked") VAC componentViewAC = (VAC) this.world.viewCache().getComponentView(componentClassAC);
        @SuppressWarnings("unchecked") VAD componentViewAD = (VAD) this.world.viewCache().getComponentView(componentClassAD);
        @SuppressWarnings("unchecked") VAE componentViewAE = (VAE) this.world.viewCache().getComponentView(componentClassAE);
        @SuppressWarnings("unchecked") VAF componentViewAF = (VAF) this.world.viewCache().getComponentView(componentClassAF);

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
        long sizeX = componentX.size();
        long sizeY = componentY.size();
        long sizeZ = componentZ.size();
        long sizeAA = componentAA.size();
        long sizeAB = componentAB.size();
        long sizeAC = componentAC.size();
        long sizeAD = componentAD.size();
        long sizeAE = componentAE.size();
        long sizeAF = componentAF.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            this.world.viewCache().resetCursors();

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
            long baseU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24).address();
            long baseZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25).address();
            long baseAA = flecs_h.ecs_field_w_size(iterSegment, sizeAA, (byte) 26).address();
            long baseAB = flecs_h.ecs_field_w_size(iterSegment, sizeAB, (byte) 27).address();
            long baseAC = flecs_h.ecs_field_w_size(iterSegment, sizeAC, (byte) 28).address();
            long baseAD = flecs_h.ecs_field_w_size(iterSegment, sizeAD, (byte) 29).address();
            long baseAE = flecs_h.ecs_field_w_size(iterSegment, sizeAE, (byte) 30).address();
            long baseAF = flecs_h.ecs_field_w_size(iterSegment, sizeAF, (byte) 31).address();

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
                componentViewU.setBaseAddress(baseU + i * sizeU);
                componentViewV.setBaseAddress(baseV + i * sizeV);
                componentViewW.setBaseAddress(baseW + i * sizeW);
                componentViewX.setBaseAddress(baseX + i * sizeX);
                componentViewY.setBaseAddress(baseY + i * sizeY);
                componentViewZ.setBaseAddress(baseZ + i * sizeZ);
                componentViewAA.setBaseAddress(baseAA + i * sizeAA);
                componentViewAB.setBaseAddress(baseAB + i * sizeAB);
                componentViewAC.setBaseAddress(baseAC + i * sizeAC);
                componentViewAD.setBaseAddress(baseAD + i * sizeAD);
                componentViewAE.setBaseAddress(baseAE + i * sizeAE);
                componentViewAF.setBaseAddress(baseAF + i * sizeAF);

                callback.accept(entityId,
                        componentViewA, componentViewB, componentViewC, componentViewD,
                        componentViewE, componentViewF, componentViewG, componentViewH, componentViewI,
                        componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN,
                        componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS,
                        componentViewT, componentViewU, componentViewV, componentViewW, componentViewX,
                        componentViewY, componentViewZ, componentViewAA, componentViewAB, componentViewAC,
                        componentViewAD, componentViewAE, componentViewAF);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }
}
