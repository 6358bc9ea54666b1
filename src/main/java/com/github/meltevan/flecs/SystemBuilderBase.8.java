package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {

    protected final MemorySegment desc;
    protected final World world;

    // ====================================================================
    // OVERLOAD FOR eachView (12 components)
    // ====================================================================
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView
    > FlecsSystem eachView(
            Class<A> compA, Class<B> compB, Class<C> compC, Class<D> compD,
            Class<E> compE, Class<F> compF, Class<G> compG, Class<H> compH,
            Class<I> compI, Class<J> compJ, Class<K> compK, Class<L> compL,
            ComponentView12WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL> callback
    ) {
        Component<?> componentA = world.componentRegistry().getComponent(compA);
        Component<?> componentB = world.componentRegistry().getComponent(compB);
        Component<?> componentC = world.componentRegistry().getComponent(compC);
        Component<?> componentD = world.componentRegistry().getComponent(compD);
        Component<?> componentE = world.componentRegistry().getComponent(compE);
        Component<?> componentF = world.componentRegistry().getComponent(compF);
        Component<?> componentG = world.componentRegistry().getComponent(compG);
        Component<?> componentH = world.componentRegistry().getComponent(compH);
        Component<?> componentI = world.componentRegistry().getComponent(compI);
        Component<?> componentJ = world.componentRegistry().getComponent(compJ);
        Component<?> componentK = world.componentRegistry().getComponent(compK);
        Component<?> componentL = world.componentRegistry().getComponent(compL);

        VA viewA = (VA) world.viewCache().getComponentView(compA);
        VB viewB = (VB) world.viewCache().getComponentView(compB);
        VC viewC = (VC) world.viewCache().getComponentView(compC);
        VD viewD = (VD) world.viewCache().getComponentView(compD);
        VE viewE = (VE) world.viewCache().getComponentView(compE);
        VF viewF = (VF) world.viewCache().getComponentView(compF);
        VG viewG = (VG) world.viewCache().getComponentView(compG);
        VH viewH = (VH) world.viewCache().getComponentView(compH);
        VI viewI = (VI) world.viewCache().getComponentView(compI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(compJ);
        VK viewK = (VK) world.viewCache().getComponentView(compK);
        VL viewL = (VL) world.viewCache().getComponentView(compL);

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

        MemorySegment cbStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();
            MemorySegment rawEntityIds = ecs_iter_t.entities(iterSegment);
            long baseAddrA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L).address();
            long baseAddrB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L).address();
            long baseAddrC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L).address();
            long baseAddrD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L).address();
            long baseAddrE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L).address();
            long baseAddrF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L).address();
            long baseAddrG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L).address();
            long baseAddrH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L).address();
            long baseAddrI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L).address();
            long baseAddrJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9L).address();
            long baseAddrK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10L).address();
            long baseAddrL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11L).address();
            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = rawEntityIds.getAtIndex(ValueLayout.JAVA_LONG, i);
                viewA.setBaseAddress(baseAddrA + ((long) i * sizeA));
                viewB.setBaseAddress(baseAddrB + ((long) i * sizeB));
                viewC.setBaseAddress(baseAddrC + ((long) i * sizeC));
                viewD.setBaseAddress(baseAddrD + ((long) i * sizeD));
                viewE.setBaseAddress(baseAddrE + ((long) i * sizeE));
                viewF.setBaseAddress(baseAddrF + ((long) i * sizeF));
                viewG.setBaseAddress(baseAddrG + ((long) i * sizeG));
                viewH.setBaseAddress(baseAddrH + ((long) i * sizeH));
                viewI.setBaseAddress(baseAddrI + ((long) i * sizeI));
                viewJ.setBaseAddress(baseAddrJ + ((long) i * sizeJ));
                viewK.setBaseAddress(baseAddrK + ((long) i * sizeK));
                viewL.setBaseAddress(baseAddrL + ((long) i * sizeL));

                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL);
            }
        }, world.arena());
        ecs_system_desc_t.callback(this.desc, cbStub);
        return build();
    }

    // ====================================================================
    // OVERLOAD FOR each (13 components)
    // ====================================================================
    public <A, B, C, D, E, F, G, H, I, J, K, L, M> FlecsSystem each(
            Class<A> compA, Class<B> compB, Class<C> compC, Class<D> compD,
            Class<E> compE, Class<F> compF, Class<G> compG, Class<H> compH,
            Class<I> compI, Class<J> compJ, Class<K> compK, Class<L> compL,
            Class<M> compM,
            Component13Callback<A, B, C, D, E, F, G, H, I, J, K, L, M> callback
    ) {
        Component<A> compDtoA = world.componentRegistry().getComponent(compA);
        Component<B> compDtoB = world.componentRegistry().getComponent(compB);
        Component<C> compDtoC = world.componentRegistry().getComponent(compC);
        Component<D> compDtoD = world.componentRegistry().getComponent(compD);
        Component<E> compDtoE = world.componentRegistry().getComponent(compE);
        Component<F> compDtoF = world.componentRegistry().getComponent(compF);
        Component<G> compDtoG = world.componentRegistry().getComponent(compG);
        Component<H> compDtoH = world.componentRegistry().getComponent(compH);
        Component<I> compDtoI = world.componentRegistry().getComponent(compI);
        Component<J> compDtoJ = world.componentRegistry().getComponent(compJ);
        Component<K> compDtoK = world.componentRegistry().getComponent(compK);
        Component<L> compDtoL = world.componentRegistry().getComponent(compL);
        Component<M> compDtoM = world.componentRegistry().getComponent(compM);

        long sizeA = compDtoA.size(); long sizeB = compDtoB.size(); long sizeC = compDtoC.size();
        long sizeD = compDtoD.size(); long sizeE = compDtoE.size(); long sizeF = compDtoF.size();
        long sizeG = compDtoG.size(); long sizeH = compDtoH.size(); long sizeI = compDtoI.size();
        long sizeJ = compDtoJ.size(); long sizeK = compDtoK.size(); long sizeL = compDtoL.size();
        long sizeM = compDtoM.size();

        MemorySegment cbStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment columnA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L);
            MemorySegment columnB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L);
            MemorySegment columnC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L);
            MemorySegment columnD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L);
            MemorySegment columnE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L);
            MemorySegment columnF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L);
            MemorySegment columnG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L);
            MemorySegment columnH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L);
            MemorySegment columnI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L);
            MemorySegment columnJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9L);
            MemorySegment columnK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10L);
            MemorySegment columnL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11L);
            MemorySegment columnM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12L);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                A valA = compDtoA.read(columnA, (long) i * sizeA);
                B valB = compDtoB.read(columnB, (long) i * sizeB);
                C valC = compDtoC.read(columnC, (long) i * sizeC);
                D valD = compDtoD.read(columnD, (long) i * sizeD);
                E valE = compDtoE.read(columnE, (long) i * sizeE);
                F valF = compDtoF.read(columnF, (long) i * sizeF);
                G valG = compDtoG.read(columnG, (long) i * sizeG);
                H valH = compDtoH.read(columnH, (long) i * sizeH);
                I valI = compDtoI.read(columnI, (long) i * sizeI);
                J valJ = compDtoJ.read(columnJ, (long) i * sizeJ);
                K valK = compDtoK.read(columnK, (long) i * sizeK);
                L valL = compDtoL.read(columnL, (long) i * sizeL);
                M valM = compDtoM.read(columnM, (long) i * sizeM);

                callback.accept(valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK, valL, valM);
            }
        }, world.arena());
        ecs_system_desc_t.callback(this.desc, cbStub);
        return build();
    }

    // ====================================================================
    // OVERLOAD FOR each WITH ENTITY (13 components)
    // ====================================================================
    public <A, B, C, D, E, F, G, H, I, J, K, L, M> FlecsSystem each(
            Class<A> compA, Class<B> compB, Class<C> compC, Class<D> compD,
            Class<E> compE, Class<F> compF, Class<G> compG, Class<H> compH,
            Class<I> compI, Class<J> compJ, Class<K> compK, Class<L> compL,
            Class<M> compM,
            Component13WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M> callback
    ) {
        Component<A> compDtoA = world.componentRegistry().getComponent(compA);
        Component<B> compDtoB = world.componentRegistry().getComponent(compB);
        Component<C> compDtoC = world.componentRegistry().getComponent(compC);
        Component<D> compDtoD = world.componentRegistry().getComponent(compD);
        Component<E> compDtoE = world.componentRegistry().getComponent(compE);
        Component<F> compDtoF = world.componentRegistry().getComponent(compF);
        Component<G> compDtoG = world.componentRegistry().getComponent(compG);
        Component<H> compDtoH = world.componentRegistry().getComponent(compH);
        Component<I> compDtoI = world.componentRegistry().getComponent(compI);
        Component<J> compDtoJ = world.componentRegistry().getComponent(compJ);
        Component<K> compDtoK = world.componentRegistry().getComponent(compK);
        Component<L> compDtoL = world.componentRegistry().getComponent(compL);
        Component<M> compDtoM = world.componentRegistry().getComponent(compM);

        long sizeA = compDtoA.size(); long sizeB = compDtoB.size(); long sizeC = compDtoC.size();
        long sizeD = compDtoD.size(); long sizeE = compDtoE.size(); long sizeF = compDtoF.size();
        long sizeG = compDtoG.size(); long sizeH = compDtoH.size(); long sizeI = compDtoI.size();
        long sizeJ = compDtoJ.size(); long sizeK = compDtoK.size(); long sizeL = compDtoL.size();
        long sizeM = compDtoM.size();

        MemorySegment cbStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment rawEntityIds = ecs_iter_t.entities(iterSegment);
            MemorySegment columnA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L);
            MemorySegment columnB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L);
            MemorySegment columnC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L);
            MemorySegment columnD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L);
            MemorySegment columnE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L);
            MemorySegment columnF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L);
            MemorySegment columnG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L);
            MemorySegment columnH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L);
            MemorySegment columnI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L);
            MemorySegment columnJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9L);
            MemorySegment columnK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10L);
            MemorySegment columnL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11L);
            MemorySegment columnM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12L);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = rawEntityIds.getAtIndex(ValueLayout.JAVA_LONG, i);
                A valA = compDtoA.read(columnA, (long) i * sizeA);
                B valB = compDtoB.read(columnB, (long) i * sizeB);
                C valC = compDtoC.read(columnC, (long) i * sizeC);
                D valD = compDtoD.read(columnD, (long) i * sizeD);
                E valE = compDtoE.read(columnE, (long) i * sizeE);
                F valF = compDtoF.read(columnF, (long) i * sizeF);
                G valG = compDtoG.read(columnG, (long) i * sizeG);
                H valH = compDtoH.read(columnH, (long) i * sizeH);
                I valI = compDtoI.read(columnI, (long) i * sizeI);
                J valJ = compDtoJ.read(columnJ, (long) i * sizeJ);
                K valK = compDtoK.read(columnK, (long) i * sizeK);
                L valL = compDtoL.read(columnL, (long) i * sizeL);
                M valM = compDtoM.read(columnM, (long) i * sizeM);

                callback.accept(entityId, valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK, valL, valM);
            }
        }, world.arena());
        ecs_system_desc_t.callback(this.desc, cbStub);
        return build();
    }

    // ====================================================================
    // OVERLOAD FOR eachView (13 components)
    // ====================================================================
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView
    > FlecsSystem eachView(
            Class<A> compA, Class<B> compB, Class<C> compC, Class<D> compD,
            Class<E> compE, Class<F> compF, Class<G> compG, Class<H> compH,
            Class<I> compI, Class<J> compJ, Class<K> compK, Class<L> compL,
            Class<M> compM,
            ComponentView13Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM> callback
    ) {
        Component<?> componentA = world.componentRegistry().getComponent(compA);
        Component<?> componentB = world.componentRegistry().getComponent(compB);
        Component<?> componentC = world.componentRegistry().getComponent(compC);
        Component<?> componentD = world.componentRegistry().getComponent(compD);
        Component<?> componentE = world.componentRegistry().getComponent(compE);
        Component<?> componentF = world.componentRegistry().getComponent(compF);
        Component<?> componentG = world.componentRegistry().getComponent(compG);
        Component<?> componentH = world.componentRegistry().getComponent(compH);
        Component<?> componentI = world.componentRegistry().getComponent(compI);
        Component<?> componentJ = world.componentRegistry().getComponent(compJ);
        Component<?> componentK = world.componentRegistry().getComponent(compK);
        Component<?> componentL = world.componentRegistry().getComponent(compL);
        Component<?> componentM = world.componentRegistry().getComponent(compM);

        VA viewA = (VA) world.viewCache().getComponentView(compA);
        VB viewB = (VB) world.viewCache().getComponentView(compB);
        VC viewC = (VC) world.viewCache().getComponentView(compC);
        VD viewD = (VD) world.viewCache().getComponentView(compD);
        VE viewE = (VE) world.viewCache().getComponentView(compE);
        VF viewF = (VF) world.viewCache().getComponentView(compF);
        VG viewG = (VG) world.viewCache().getComponentView(compG);
        VH viewH = (VH) world.viewCache().getComponentView(compH);
        VI viewI = (VI) world.viewCache().getComponentView(compI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(compJ);
        VK viewK = (VK) world.viewCache().getComponentView(compK);
        VL viewL = (VL) world.viewCache().getComponentView(compL);
        VM viewM = (VM) world.viewCache().getComponentView(compM);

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

        MemorySegment cbStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            long baseAddrA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L).address();
            long baseAddrB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L).address();
            long baseAddrC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L).address();
            long baseAddrD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L).address();
            long baseAddrE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L).address();
            long baseAddrF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L).address();
            long baseAddrG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L).address();
            long baseAddrH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L).address();
            long baseAddrI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L).address();
            long baseAddrJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9L).address();
            long baseAddrK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10L).address();
            long baseAddrL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11L).address();
            long baseAddrM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12L).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                viewA.setBaseAddress(baseAddrA + ((long) i * sizeA));
                viewB.setBaseAddress(baseAddrB + ((long) i * sizeB));
                viewC.setBaseAddress(baseAddrC + ((long) i * sizeC));
                viewD.setBaseAddress(baseAddrD + ((long) i * sizeD));
                viewE.setBaseAddress(baseAddrE + ((long) i * sizeE));
                viewF.setBaseAddress(baseAddrF + ((long) i * sizeF));
                viewG.setBaseAddress(baseAddrG + ((long) i * sizeG));
                viewH.setBaseAddress(baseAddrH + ((long) i * sizeH));
                viewI.setBaseAddress(baseAddrI + ((long) i * sizeI));
                viewJ.setBaseAddress(baseAddrJ + ((long) i * sizeJ));
                viewK.setBaseAddress(baseAddrK + ((long) i * sizeK));
                viewL.setBaseAddress(baseAddrL + ((long) i * sizeL));
                viewM.setBaseAddress(baseAddrM + ((long) i * sizeM));

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM);
            }
        }, world.arena());
        ecs_system_desc_t.callback(this.desc, cbStub);
        return build();
    }

}
