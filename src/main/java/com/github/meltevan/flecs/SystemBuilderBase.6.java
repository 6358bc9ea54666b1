package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView> FlecsSystem eachView(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
        Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
        Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
        Class<J> componentClassJ,
        ComponentView10WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ> callback) {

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

        VA cacheA = (VA) this.world.viewCache().getComponentView(componentClassA);
        VB cacheB = (VB) this.world.viewCache().getComponentView(componentClassB);
        VC cacheC = (VC) this.world.viewCache().getComponentView(componentClassC);
        VD cacheD = (VD) this.world.viewCache().getComponentView(componentClassD);
        VE cacheE = (VE) this.world.viewCache().getComponentView(componentClassE);
        VF cacheF = (VF) this.world.viewCache().getComponentView(componentClassF);
        VG cacheG = (VG) this.world.viewCache().getComponentView(componentClassG);
        VH cacheH = (VH) this.world.viewCache().getComponentView(componentClassH);
        VI cacheI = (VI) this.world.viewCache().getComponentView(componentClassI);
        VJ cacheJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            this.world.viewCache().resetCursors();
            MemorySegment entities = ecs_iter_t.entities(itPtr);
            long baseA = flecs_h.ecs_field_w_size(itPtr, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(itPtr, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(itPtr, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(itPtr, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(itPtr, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(itPtr, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(itPtr, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(itPtr, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(itPtr, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(itPtr, sizeJ, (byte) 9).address();
            int count = ecs_iter_t.count(itPtr);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                cacheA.setBaseAddress(baseA + (i * sizeA));
                cacheB.setBaseAddress(baseB + (i * sizeB));
                cacheC.setBaseAddress(baseC + (i * sizeC));
                cacheD.setBaseAddress(baseD + (i * sizeD));
                cacheE.setBaseAddress(baseE + (i * sizeE));
                cacheF.setBaseAddress(baseF + (i * sizeF));
                cacheG.setBaseAddress(baseG + (i * sizeG));
                cacheH.setBaseAddress(baseH + (i * sizeH));
                cacheI.setBaseAddress(baseI + (i * sizeI));
                cacheJ.setBaseAddress(baseJ + (i * sizeJ));

                callback.accept(entityId, cacheA, cacheB, cacheC, cacheD, cacheE, cacheF, cacheG, cacheH, cacheI, cacheJ);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K> FlecsSystem each(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
        Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
        Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
        Class<J> componentClassJ, Class<K> componentClassK,
        Component11Callback<A, B, C, D, E, F, G, H, I, J, K> callback) {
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

        final long sizeA = componentA.size(); final long sizeB = componentB.size(); final long sizeC = componentC.size();
        final long sizeD = componentD.size(); final long sizeE = componentE.size(); final long sizeF = componentF.size();
        final long sizeG = componentG.size(); final long sizeH = componentH.size(); final long sizeI = componentI.size();
        final long sizeJ = componentJ.size(); final long sizeK = componentK.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            MemorySegment fieldA = flecs_h.ecs_field_w_size(itPtr, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(itPtr, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(itPtr, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(itPtr, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(itPtr, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(itPtr, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(itPtr, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(itPtr, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(itPtr, sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(itPtr, sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(itPtr, sizeK, (byte) 10);
            int count = ecs_iter_t.count(itPtr);

            for (int i = 0; i < count; i++) {
                A valA = componentA.read(fieldA, (long) i * sizeA);
                B valB = componentB.read(fieldB, (long) i * sizeB);
                C valC = componentC.read(fieldC, (long) i * sizeC);
                D valD = componentD.read(fieldD, (long) i * sizeD);
                E valE = componentE.read(fieldE, (long) i * sizeE);
                F valF = componentF.read(fieldF, (long) i * sizeF);
                G valG = componentG.read(fieldG, (long) i * sizeG);
                H valH = componentH.read(fieldH, (long) i * sizeH);
                I valI = componentI.read(fieldI, (long) i * sizeI);
                J valJ = componentJ.read(fieldJ, (long) i * sizeJ);
                K valK = componentK.read(fieldK, (long) i * sizeK);
                callback.accept(valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K> FlecsSystem each(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
        Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
        Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
        Class<J> componentClassJ, Class<K> componentClassK,
        Component11WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K> callback) {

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

        final long sizeA = componentA.size(); final long sizeB = componentB.size(); final long sizeC = componentC.size();
        final long sizeD = componentD.size(); final long sizeE = componentE.size(); final long sizeF = componentF.size();
        final long sizeG = componentG.size(); final long sizeH = componentH.size(); final long sizeI = componentI.size();
        final long sizeJ = componentJ.size(); final long sizeK = componentK.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            MemorySegment entities = ecs_iter_t.entities(itPtr);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(itPtr, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(itPtr, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(itPtr, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(itPtr, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(itPtr, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(itPtr, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(itPtr, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(itPtr, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(itPtr, sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(itPtr, sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(itPtr, sizeK, (byte) 10);
            int count = ecs_iter_t.count(itPtr);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A valA = componentA.read(fieldA, (long) i * sizeA);
                B valB = componentB.read(fieldB, (long) i * sizeB);
                C valC = componentC.read(fieldC, (long) i * sizeC);
                D valD = componentD.read(fieldD, (long) i * sizeD);
                E valE = componentE.read(fieldE, (long) i * sizeE);
                F valF = componentF.read(fieldF, (long) i * sizeF);
                G valG = componentG.read(fieldG, (long) i * sizeG);
                H valH = componentH.read(fieldH, (long) i * sizeH);
                I valI = componentI.read(fieldI, (long) i * sizeI);
                J valJ = componentJ.read(fieldJ, (long) i * sizeJ);
                K valK = componentK.read(fieldK, (long) i * sizeK);

                callback.accept(entityId, valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView> FlecsSystem eachView(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
        Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
        Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
        Class<J> componentClassJ, Class<K> componentClassK,
        ComponentView11Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK> callback) {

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

        VA cacheA = (VA) this.world.viewCache().getComponentView(componentClassA);
        VB cacheB = (VB) this.world.viewCache().getComponentView(componentClassB);
        VC cacheC = (VC) this.world.viewCache().getComponentView(componentClassC);
        VD cacheD = (VD) this.world.viewCache().getComponentView(componentClassD);
        VE cacheE = (VE) this.world.viewCache().getComponentView(componentClassE);
        VF cacheF = (VF) this.world.viewCache().getComponentView(componentClassF);
        VG cacheG = (VG) this.world.viewCache().getComponentView(componentClassG);
        VH cacheH = (VH) this.world.viewCache().getComponentView(componentClassH);
        VI cacheI = (VI) this.world.viewCache().getComponentView(componentClassI);
        VJ cacheJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        VK cacheK = (VK) this.world.viewCache().getComponentView(componentClassK);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            this.world.viewCache().resetCursors();
            long baseA = flecs_h.ecs_field_w_size(itPtr, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(itPtr, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(itPtr, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(itPtr, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(itPtr, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(itPtr, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(itPtr, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(itPtr, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(itPtr, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(itPtr, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(itPtr, sizeK, (byte) 10).address();
            int count = ecs_iter_t.count(itPtr);

            for (int i = 0; i < count; i++) {
                cacheA.setBaseAddress(baseA + (i * sizeA));
                cacheB.setBaseAddress(baseB + (i * sizeB));
                cacheC.setBaseAddress(baseC + (i * sizeC));
                cacheD.setBaseAddress(baseD + (i * sizeD));
                cacheE.setBaseAddress(baseE + (i * sizeE));
                cacheF.setBaseAddress(baseF + (i * sizeF));
                cacheG.setBaseAddress(baseG + (i * sizeG));
                cacheH.setBaseAddress(baseH + (i * sizeH));
                cacheI.setBaseAddress(baseI + (i * sizeI));
                cacheJ.setBaseAddress(baseJ + (i * sizeJ));
                cacheK.setBaseAddress(baseK + (i * sizeK));

                callback.accept(cacheA, cacheB, cacheC, cacheD, cacheE, cacheF, cacheG, cacheH, cacheI, cacheJ, cacheK);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }
}
