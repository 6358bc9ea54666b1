package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L> FlecsSystem each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Component12Callback<A, B, C, D, E, F, G, H, I, J, K, L> callback) {

        Component<A> compA = world.componentRegistry().getComponent(componentClassA);
        Component<B> compB = world.componentRegistry().getComponent(componentClassB);
        Component<C> compC = world.componentRegistry().getComponent(componentClassC);
        Component<D> compD = world.componentRegistry().getComponent(componentClassD);
        Component<E> compE = world.componentRegistry().getComponent(componentClassE);
        Component<F> compF = world.componentRegistry().getComponent(componentClassF);
        Component<G> compG = world.componentRegistry().getComponent(componentClassG);
        Component<H> compH = world.componentRegistry().getComponent(componentClassH);
        Component<I> compI = world.componentRegistry().getComponent(componentClassI);
        Component<J> compJ = world.componentRegistry().getComponent(componentClassJ);
        Component<K> compK = world.componentRegistry().getComponent(componentClassK);
        Component<L> compL = world.componentRegistry().getComponent(componentClassL);

        final long sizeA = compA.size();
        final long sizeB = compB.size();
        final long sizeC = compC.size();
        final long sizeD = compD.size();
        final long sizeE = compE.size();
        final long sizeF = compF.size();
        final long sizeG = compG.size();
        final long sizeH = compH.size();
        final long sizeI = compI.size();
        final long sizeJ = compJ.size();
        final long sizeK = compK.size();
        final long sizeL = compL.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSeg -> {
            MemorySegment ptrA = flecs_h.ecs_field_w_size(iterSeg, sizeA, (byte) 0);
            MemorySegment ptrB = flecs_h.ecs_field_w_size(iterSeg, sizeB, (byte) 1);
            MemorySegment ptrC = flecs_h.ecs_field_w_size(iterSeg, sizeC, (byte) 2);
            MemorySegment ptrD = flecs_h.ecs_field_w_size(iterSeg, sizeD, (byte) 3);
            MemorySegment ptrE = flecs_h.ecs_field_w_size(iterSeg, sizeE, (byte) 4);
            MemorySegment ptrF = flecs_h.ecs_field_w_size(iterSeg, sizeF, (byte) 5);
            MemorySegment ptrG = flecs_h.ecs_field_w_size(iterSeg, sizeG, (byte) 6);
            MemorySegment ptrH = flecs_h.ecs_field_w_size(iterSeg, sizeH, (byte) 7);
            MemorySegment ptrI = flecs_h.ecs_field_w_size(iterSeg, sizeI, (byte) 8);
            MemorySegment ptrJ = flecs_h.ecs_field_w_size(iterSeg, sizeJ, (byte) 9);
            MemorySegment ptrK = flecs_h.ecs_field_w_size(iterSeg, sizeK, (byte) 10);
            MemorySegment ptrL = flecs_h.ecs_field_w_size(iterSeg, sizeL, (byte) 11);

            int count = ecs_iter_t.count(iterSeg);

            for (int idx = 0; idx < count; idx++) {
                A valA = compA.read(ptrA, (long) idx * sizeA);
                B valB = compB.read(ptrB, (long) idx * sizeB);
                C valC = compC.read(ptrC, (long) idx * sizeC);
                D valD = compD.read(ptrD, (long) idx * sizeD);
                E valE = compE.read(ptrE, (long) idx * sizeE);
                F valF = compF.read(ptrF, (long) idx * sizeF);
                G valG = compG.read(ptrG, (long) idx * sizeG);
                H valH = compH.read(ptrH, (long) idx * sizeH);
                I valI = compI.read(ptrI, (long) idx * sizeI);
                J valJ = compJ.read(ptrJ, (long) idx * sizeJ);
                K valK = compK.read(ptrK, (long) idx * sizeK);
                L valL = compL.read(ptrL, (long) idx * sizeL);

                callback.accept(valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK, valL);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L> FlecsSystem each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Component12WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L> callback) {

        Component<A> compA = world.componentRegistry().getComponent(componentClassA);
        Component<B> compB = world.componentRegistry().getComponent(componentClassB);
        Component<C> compC = world.componentRegistry().getComponent(componentClassC);
        Component<D> compD = world.componentRegistry().getComponent(componentClassD);
        Component<E> compE = world.componentRegistry().getComponent(componentClassE);
        Component<F> compF = world.componentRegistry().getComponent(componentClassF);
        Component<G> compG = world.componentRegistry().getComponent(componentClassG);
        Component<H> compH = world.componentRegistry().getComponent(componentClassH);
        Component<I> compI = world.componentRegistry().getComponent(componentClassI);
        Component<J> compJ = world.componentRegistry().getComponent(componentClassJ);
        Component<K> compK = world.componentRegistry().getComponent(componentClassK);
        Component<L> compL = world.componentRegistry().getComponent(componentClassL);

        final long sizeA = compA.size();
        final long sizeB = compB.size();
        final long sizeC = compC.size();
        final long sizeD = compD.size();
        final long sizeE = compE.size();
        final long sizeF = compF.size();
        final long sizeG = compG.size();
        final long sizeH = compH.size();
        final long sizeI = compI.size();
        final long sizeJ = compJ.size();
        final long sizeK = compK.size();
        final long sizeL = compL.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSeg -> {
            MemorySegment entities = ecs_iter_t.entities(iterSeg);

            MemorySegment ptrA = flecs_h.ecs_field_w_size(iterSeg, sizeA, (byte) 0);
            MemorySegment ptrB = flecs_h.ecs_field_w_size(iterSeg, sizeB, (byte) 1);
            MemorySegment ptrC = flecs_h.ecs_field_w_size(iterSeg, sizeC, (byte) 2);
            MemorySegment ptrD = flecs_h.ecs_field_w_size(iterSeg, sizeD, (byte) 3);
            MemorySegment ptrE = flecs_h.ecs_field_w_size(iterSeg, sizeE, (byte) 4);
            MemorySegment ptrF = flecs_h.ecs_field_w_size(iterSeg, sizeF, (byte) 5);
            MemorySegment ptrG = flecs_h.ecs_field_w_size(iterSeg, sizeG, (byte) 6);
            MemorySegment ptrH = flecs_h.ecs_field_w_size(iterSeg, sizeH, (byte) 7);
            MemorySegment ptrI = flecs_h.ecs_field_w_size(iterSeg, sizeI, (byte) 8);
            MemorySegment ptrJ = flecs_h.ecs_field_w_size(iterSeg, sizeJ, (byte) 9);
            MemorySegment ptrK = flecs_h.ecs_field_w_size(iterSeg, sizeK, (byte) 10);
            MemorySegment ptrL = flecs_h.ecs_field_w_size(iterSeg, sizeL, (byte) 11);

            int count = ecs_iter_t.count(iterSeg);

            for (int idx = 0; idx < count; idx++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, idx);

                A valA = compA.read(ptrA, (long) idx * sizeA);
                B valB = compB.read(ptrB, (long) idx * sizeB);
                C valC = compC.read(ptrC, (long) idx * sizeC);
                D valD = compD.read(ptrD, (long) idx * sizeD);
                E valE = compE.read(ptrE, (long) idx * sizeE);
                F valF = compF.read(ptrF, (long) idx * sizeF);
                G valG = compG.read(ptrG, (long) idx * sizeG);
                H valH = compH.read(ptrH, (long) idx * sizeH);
                I valI = compI.read(ptrI, (long) idx * sizeI);
                J valJ = compJ.read(ptrJ, (long) idx * sizeJ);
                K valK = compK.read(ptrK, (long) idx * sizeK);
                L valL = compL.read(ptrL, (long) idx * sizeL);

                callback.accept(entityId, valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK, valL);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView>
    FlecsSystem eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
              Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
              Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
              Class<J> componentClassJ, Class<K> componentClassK,
              ComponentView11WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK> callback) {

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

        @SuppressWarnings("unchecked") VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked") VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked") VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked") VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked") VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked") VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked") VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked") VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        @SuppressWarnings("unchecked") VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        @SuppressWarnings("unchecked") VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        @SuppressWarnings("unchecked") VK viewK = (VK) world.viewCache().getComponentView(componentClassK);

        final long sizeA = compA.size();
        final long sizeB = compB.size();
        final long sizeC = compC.size();
        final long sizeD = compD.size();
        final long sizeE = compE.size();
        final long sizeF = compF.size();
        final long sizeG = compG.size();
        final long sizeH = compH.size();
        final long sizeI = compI.size();
        final long sizeJ = compJ.size();
        final long sizeK = compK.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSeg -> {
            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSeg);

            long baseA = flecs_h.ecs_field_w_size(iterSeg, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSeg, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSeg, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSeg, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iterSeg, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(iterSeg, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(iterSeg, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(iterSeg, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(iterSeg, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(iterSeg, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iterSeg, sizeK, (byte) 10).address();

            int count = ecs_iter_t.count(iterSeg);

            for (int idx = 0; idx < count; idx++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, idx);

                viewA.setBaseAddress(baseA + (long) idx * sizeA);
                viewB.setBaseAddress(baseB + (long) idx * sizeB);
                viewC.setBaseAddress(baseC + (long) idx * sizeC);
                viewD.setBaseAddress(baseD + (long) idx * sizeD);
                viewE.setBaseAddress(baseE + (long) idx * sizeE);
                viewF.setBaseAddress(baseF + (long) idx * sizeF);
                viewG.setBaseAddress(baseG + (long) idx * sizeG);
                viewH.setBaseAddress(baseH + (long) idx * sizeH);
                viewI.setBaseAddress(baseI + (long) idx * sizeI);
                viewJ.setBaseAddress(baseJ + (long) idx * sizeJ);
                viewK.setBaseAddress(baseK + (long) idx * sizeK);

                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView>
    FlecsSystem eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
              Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
              Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
              Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
              ComponentView12Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL> callback) {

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

        @SuppressWarnings("unchecked") VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked") VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked") VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked") VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked") VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked") VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked") VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked") VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        @SuppressWarnings("unchecked") VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        @SuppressWarnings("unchecked") VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        @SuppressWarnings("unchecked") VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
        @SuppressWarnings("unchecked") VL viewL = (VL) world.viewCache().getComponentView(componentClassL);

        final long sizeA = compA.size();
        final long sizeB = compB.size();
        final long sizeC = compC.size();
        final long sizeD = compD.size();
        final long sizeE = compE.size();
        final long sizeF = compF.size();
        final long sizeG = compG.size();
        final long sizeH = compH.size();
        final long sizeI = compI.size();
        final long sizeJ = compJ.size();
        final long sizeK = compK.size();
        final long sizeL = compL.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSeg -> {
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(iterSeg, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSeg, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSeg, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSeg, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iterSeg, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(iterSeg, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(iterSeg, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(iterSeg, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(iterSeg, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(iterSeg, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iterSeg, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSeg, sizeL, (byte) 11).address();

            int count = ecs_iter_t.count(iterSeg);

            for (int idx = 0; idx < count; idx++) {
                viewA.setBaseAddress(baseA + (long) idx * sizeA);
                viewB.setBaseAddress(baseB + (long) idx * sizeB);
                viewC.setBaseAddress(baseC + (long) idx * sizeC);
                viewD.setBaseAddress(baseD + (long) idx * sizeD);
                viewE.setBaseAddress(baseE + (long) idx * sizeE);
                viewF.setBaseAddress(baseF + (long) idx * sizeF);
                viewG.setBaseAddress(baseG + (long) idx * sizeG);
                viewH.setBaseAddress(baseH + (long) idx * sizeH);
                viewI.setBaseAddress(baseI + (long) idx * sizeI);
                viewJ.setBaseAddress(baseJ + (long) idx * sizeJ);
                viewK.setBaseAddress(baseK + (long) idx * sizeK);
                viewL.setBaseAddress(baseL + (long) idx * sizeL);

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

}
