package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {

    protected final World world;
    protected final MemorySegment desc;


    //<editor-fold desc="..., B, C, D, E, F, G, H, I, J, K, L, M, N, O>">
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> FlecsSystem each(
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
        Component15WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> callback) {
        Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);
        Component<F> componentF = this.world.componentRegistry().getComponent(componentClassF);
        Component<G> componentG = this.world.componentRegistry().getComponent(componentClassG);
        Component<H> componentH = this.world.componentRegistry().getComponent(componentClassH);
        Component<I> componentI = this.world.componentRegistry().getComponent(componentClassI);
        Component<J> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
        Component<K> componentK = this.world.componentRegistry().getComponent(componentClassK);
        Component<L> componentL = this.world.componentRegistry().getComponent(componentClassL);
        Component<M> componentM = this.world.componentRegistry().getComponent(componentClassM);
        Component<N> componentN = this.world.componentRegistry().getComponent(componentClassN);
        Component<O> componentO = this.world.componentRegistry().getComponent(componentClassO);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(memorySegment -> {
            // Get entities array once per chunk
            MemorySegment entities = ecs_iter_t.entities(memorySegment);

            MemorySegment rawA = flecs_h.ecs_field_w_size(memorySegment, sizeA, (byte) 0);
            MemorySegment rawB = flecs_h.ecs_field_w_size(memorySegment, sizeB, (byte) 1);
            MemorySegment rawC = flecs_h.ecs_field_w_size(memorySegment, sizeC, (byte) 2);
            MemorySegment rawD = flecs_h.ecs_field_w_size(memorySegment, sizeD, (byte) 3);
            MemorySegment rawE = flecs_h.ecs_field_w_size(memorySegment, sizeE, (byte) 4);
            MemorySegment rawF = flecs_h.ecs_field_w_size(memorySegment, sizeF, (byte) 5);
            MemorySegment rawG = flecs_h.ecs_field_w_size(memorySegment, sizeG, (byte) 6);
            MemorySegment rawH = flecs_h.ecs_field_w_size(memorySegment, sizeH, (byte) 7);
            MemorySegment rawI = flecs_h.ecs_field_w_size(memorySegment, sizeI, (byte) 8);
            MemorySegment rawJ = flecs_h.ecs_field_w_size(memorySegment, sizeJ, (byte) 9);
            MemorySegment rawK = flecs_h.ecs_field_w_size(memorySegment, sizeK, (byte) 10);
            MemorySegment rawL = flecs_h.ecs_field_w_size(memorySegment, sizeL, (byte) 11);
            MemorySegment rawM = flecs_h.ecs_field_w_size(memorySegment, sizeM, (byte) 12);
            MemorySegment rawN = flecs_h.ecs_field_w_size(memorySegment, sizeN, (byte) 13);
            MemorySegment rawO = flecs_h.ecs_field_w_size(memorySegment, sizeO, (byte) 14);

            int count = ecs_iter_t.count(memorySegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                A itemA = componentA.read(rawA, i * sizeA);
                B itemB = componentB.read(rawB, i * sizeB);
                C itemC = componentC.read(rawC, i * sizeC);
                D itemD = componentD.read(rawD, i * sizeD);
                E itemE = componentE.read(rawE, i * sizeE);
                F itemF = componentF.read(rawF, i * sizeF);
                G itemG = componentG.read(rawG, i * sizeG);
                H itemH = componentH.read(rawH, i * sizeH);
                I item = componentI.read(rawI, i * sizeI);
                J itemJ = componentJ.read(rawJ, i * sizeJ);
                K itemK = componentK.read(rawK, i * sizeK);
                L itemL = componentL.read(rawL, i * sizeL);
                M itemM = componentM.read(rawM, i * sizeM);
                N itemN = componentN.read(rawN, i * sizeN);
                O itemO = componentO.read(rawO, i * sizeO);

                callback.accept(entityId, itemA, itemB, itemC, itemD, itemE, itemF, itemG, itemH, item, itemJ, itemK, itemL, itemM, itemN, itemO);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }
    //</editor-fold>

    //<editor-fold desc="..., B, C, D, E, F, G, H, I, J, K, L, M, N, O> with Views">
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView> FlecsSystem eachView(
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
        ComponentView15Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO> callback) {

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

        VA viewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) this.world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) this.world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) this.world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) this.world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) this.world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) this.world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) this.world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) this.world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) this.world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) this.world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) this.world.viewCache().getComponentView(componentClassO);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(memorySegment -> {
            this.world.viewCache().resetCursors();

            long baseAddrA = flecs_h.ecs_field_w_size(memorySegment, sizeA, (byte) 0).address();
            long baseAddrB = flecs_h.ecs_field_w_size(memorySegment, sizeB, (byte) 1).address();
            long baseAddrC = flecs_h.ecs_field_w_size(memorySegment, sizeC, (byte) 2).address();
            long baseAddrD = flecs_h.ecs_field_w_size(memorySegment, sizeD, (byte) 3).address();
            long baseAddrE = flecs_h.ecs_field_w_size(memorySegment, sizeE, (byte) 4).address();
            long baseAddrF = flecs_h.ecs_field_w_size(memorySegment, sizeF, (byte) 5).address();
            long baseAddrG = flecs_h.ecs_field_w_size(memorySegment, sizeG, (byte) 6).address();
            long baseAddrH = flecs_h.ecs_field_w_size(memorySegment, sizeH, (byte) 7).address();
            long baseAddrI = flecs_h.ecs_field_w_size(memorySegment, sizeI, (byte) 8).address();
            long baseAddrJ = flecs_h.ecs_field_w_size(memorySegment, sizeJ, (byte) 9).address();
            long baseAddrK = flecs_h.ecs_field_w_size(memorySegment, sizeK, (byte) 10).address();
            long baseAddrL = flecs_h.ecs_field_w_size(memorySegment, sizeL, (byte) 11).address();
            long baseAddrM = flecs_h.ecs_field_w_size(memorySegment, sizeM, (byte) 12).address();
            long baseAddrN = flecs_h.ecs_field_w_size(memorySegment, sizeN, (byte) 13).address();
            long baseAddrO = flecs_h.ecs_field_w_size(memorySegment, sizeO, (byte) 14).address();

            int count = ecs_iter_t.count(memorySegment);

            // Views are reused: each one is moved onto the current row before the callback
            for (int i = 0; i < count; i++) {
                viewA.setBaseAddress(baseAddrA + (i * sizeA));
                viewB.setBaseAddress(baseAddrB + (i * sizeB));
                viewC.setBaseAddress(baseAddrC + (i * sizeC));
                viewD.setBaseAddress(baseAddrD + (i * sizeD));
                viewE.setBaseAddress(baseAddrE + (i * sizeE));
                viewF.setBaseAddress(baseAddrF + (i * sizeF));
                viewG.setBaseAddress(baseAddrG + (i * sizeG));
                viewH.setBaseAddress(baseAddrH + (i * sizeH));
                viewI.setBaseAddress(baseAddrI + (i * sizeI));
                viewJ.setBaseAddress(baseAddrJ + (i * sizeJ));
                viewK.setBaseAddress(baseAddrK + (i * sizeK));
                viewL.setBaseAddress(baseAddrL + (i * sizeL));
                viewM.setBaseAddress(baseAddrM + (i * sizeM));
                viewN.setBaseAddress(baseAddrN + (i * sizeN));
                viewO.setBaseAddress(baseAddrO + (i * sizeO));

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }
    //</editor-fold>

    //<editor-fold desc="..., B, C, D, E, F, G, H, I, J, K, L, M, N, O> with entity ID and Views">
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView> FlecsSystem eachView(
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
        ComponentView15WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO> callback) {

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

        VA viewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) this.world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) this.world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) this.world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) this.world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) this.world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) this.world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) this.world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) this.world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) this.world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) this.world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) this.world.viewCache().getComponentView(componentClassO);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(memorySegment -> {
            this.world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(memorySegment);

            long baseAddrA = flecs_h.ecs_field_w_size(memorySegment, sizeA, (byte) 0).address();
            long baseAddrB = flecs_h.ecs_field_w_size(memorySegment, sizeB, (byte) 1).address();
            long baseAddrC = flecs_h.ecs_field_w_size(memorySegment, sizeC, (byte) 2).address();
            long baseAddrD = flecs_h.ecs_field_w_size(memorySegment, sizeD, (byte) 3).address();
            long baseAddrE = flecs_h.ecs_field_w_size(memorySegment, sizeE, (byte) 4).address();
            long baseAddrF = flecs_h.ecs_field_w_size(memorySegment, sizeF, (byte) 5).address();
            long baseAddrG = flecs_h.ecs_field_w_size(memorySegment, sizeG, (byte) 6).address();
            long baseAddrH = flecs_h.ecs_field_w_size(memorySegment, sizeH, (byte) 7).address();
            long baseAddrI = flecs_h.ecs_field_w_size(memorySegment, sizeI, (byte) 8).address();
            long baseAddrJ = flecs_h.ecs_field_w_size(memorySegment, sizeJ, (byte) 9).address();
            long baseAddrK = flecs_h.ecs_field_w_size(memorySegment, sizeK, (byte) 10).address();
            long baseAddrL = flecs_h.ecs_field_w_size(memorySegment, sizeL, (byte) 11).address();
            long baseAddrM = flecs_h.ecs_field_w_size(memorySegment, sizeM, (byte) 12).address();
            long baseAddrN = flecs_h.ecs_field_w_size(memorySegment, sizeN, (byte) 13).address();
            long baseAddrO = flecs_h.ecs_field_w_size(memorySegment, sizeO, (byte) 14).address();

            int count = ecs_iter_t.count(memorySegment);

            // Views are reused: each one is moved onto the current row before the callback
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                viewA.setBaseAddress(baseAddrA + (i * sizeA));
                viewB.setBaseAddress(baseAddrB + (i * sizeB));
                viewC.setBaseAddress(baseAddrC + (i * sizeC));
                viewD.setBaseAddress(baseAddrD + (i * sizeD));
                viewE.setBaseAddress(baseAddrE + (i * sizeE));
                viewF.setBaseAddress(baseAddrF + (i * sizeF));
                viewG.setBaseAddress(baseAddrG + (i * sizeG));
                viewH.setBaseAddress(baseAddrH + (i * sizeH));
                viewI.setBaseAddress(baseAddrI + (i * sizeI));
                viewJ.setBaseAddress(baseAddrJ + (i * sizeJ));
                viewK.setBaseAddress(baseAddrK + (i * sizeK));
                viewL.setBaseAddress(baseAddrL + (i * sizeL));
                viewM.setBaseAddress(baseAddrM + (i * sizeM));
                viewN.setBaseAddress(baseAddrN + (i * sizeN));
                viewO.setBaseAddress(baseAddrO + (i * sizeO));

                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }
    //</editor-fold>
}
