package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {

    protected final World world;
    protected final MemorySegment desc;

    // Binds seventeen component views to a native system callback; each view is moved to the current row before the callback runs.
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ,
            ComponentView17Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ> callback) {

        Component<?> compA = world.componentRegistry().getComponent(componentClassA);
        Component<?> compB = world.componentRegistry().getComponent(componentClassB);
        Component<?> compC = world.componentRegistry().getComponent(componentClassC);
        Component<?> compD = world.componentRegistry().getComponent(componentClassD);
        Component<?> compE = world.componentRegistry().getComponent(componentClassE);
        Component<?> compF = world.componentRegistry().getComponent(componentClassF);
        Component<?> compG = world.componentRegistry().getComponent(componentClassG);
        Component<?> compH = world.componentRegistry().getComponent(componentClassH);
        Component<?> compI = world.componentRegistry().getComponent(componentClassI);
        Component<?> compJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> compK = world.componentRegistry().getComponent(componentClassK);
        Component<?> compL = world.componentRegistry().getComponent(componentClassL);
        Component<?> compM = world.componentRegistry().getComponent(componentClassM);
        Component<?> compN = world.componentRegistry().getComponent(componentClassN);
        Component<?> compO = world.componentRegistry().getComponent(componentClassO);
        Component<?> compP = world.componentRegistry().getComponent(componentClassP);
        Component<?> compQ = world.componentRegistry().getComponent(componentClassQ);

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

        long sizeA = compA.size();
        long sizeB = compB.size();
        long sizeC = compC.size();
        long sizeD = compD.size();
        long sizeE = compE.size();
        long sizeF = compF.size();
        long sizeG = compG.size();
        long sizeH = compH.size();
        long sizeI = compI.size();
        long sizeJ = compJ.size();
        long sizeK = compK.size();
        long sizeL = compL.size();
        long sizeM = compM.size();
        long sizeN = compN.size();
        long sizeO = compO.size();
        long sizeP = compP.size();
        long sizeQ = compQ.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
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

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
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

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    // Same as above, but the callback also receives the id of the current entity.
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ,
            ComponentView17WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ> callback) {

        Component<?> compA = world.componentRegistry().getComponent(componentClassA);
        Component<?> compB = world.componentRegistry().getComponent(componentClassB);
        Component<?> compC = world.componentRegistry().getComponent(componentClassC);
        Component<?> compD = world.componentRegistry().getComponent(componentClassD);
        Component<?> compE = world.componentRegistry().getComponent(componentClassE);
        Component<?> compF = world.componentRegistry().getComponent(componentClassF);
        Component<?> compG = world.componentRegistry().getComponent(componentClassG);
        Component<?> compH = world.componentRegistry().getComponent(componentClassH);
        Component<?> compI = world.componentRegistry().getComponent(componentClassI);
        Component<?> compJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> compK = world.componentRegistry().getComponent(componentClassK);
        Component<?> compL = world.componentRegistry().getComponent(componentClassL);
        Component<?> compM = world.componentRegistry().getComponent(componentClassM);
        Component<?> compN = world.componentRegistry().getComponent(componentClassN);
        Component<?> compO = world.componentRegistry().getComponent(componentClassO);
        Component<?> compP = world.componentRegistry().getComponent(componentClassP);
        Component<?> compQ = world.componentRegistry().getComponent(componentClassQ);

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

        long sizeA = compA.size();
        long sizeB = compB.size();
        long sizeC = compC.size();
        long sizeD = compD.size();
        long sizeE = compE.size();
        long sizeF = compF.size();
        long sizeG = compG.size();
        long sizeH = compH.size();
        long sizeI = compI.size();
        long sizeJ = compJ.size();
        long sizeK = compK.size();
        long sizeL = compL.size();
        long sizeM = compM.size();
        long sizeN = compN.size();
        long sizeO = compO.size();
        long sizeP = compP.size();
        long sizeQ = compQ.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            world.viewCache().resetCursors();

            MemorySegment entitiesPtr = ecs_iter_t.entities(it);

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

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                long entity = entitiesPtr.getAtIndex(ValueLayout.JAVA_LONG, i);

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

                callback.accept(entity, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }
}
