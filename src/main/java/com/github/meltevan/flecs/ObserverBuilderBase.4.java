package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for observer builders. Each overload installs one native iteration callback into desc, then
 * finishes with build().
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Observer terms 0 to 7 must be the components A to H, in this order. The field index passed
     * to ecs_field_w_size is the argument position, not a lookup by class. Each row yields its
     * entity id plus one Java value read from each column.
     */
    public <A, B, C, D, E, F, G, H> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Component8WithEntityCallback<A, B, C, D, E, F, G, H> callback) {
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<H> componentH = world.componentRegistry().getComponent(componentClassH);

        // Sizes are resolved once, here, so the native callback does no registry lookups. Each
        // size is the row stride of its column.
        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();
        long sizeF = componentF.size();
        long sizeG = componentG.size();
        long sizeH = componentH.size();

        // The upcall stub is allocated in the world's arena and stays valid until that arena
        // closes. Every call to this method allocates another stub there.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            // count is the number of rows in this batch. When it is zero the loop never runs and
            // the callback is not invoked.
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit, so row i sits at byte i * 8 of the entities array.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // The byte offset is row index times element size, computed in long. For example,
                // row 3 of a 16-byte component starts at byte 48.
                A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);
                F componentInstanceF = componentF.read(fieldF, (long) i * sizeF);
                G componentInstanceG = componentG.read(fieldG, (long) i * sizeG);
                H componentInstanceH = componentH.read(fieldH, (long) i * sizeH);

                // The callback runs once per row, in row order, inside the native iteration.
                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH);
            }
        }, world.arena());

        // The callback must be stored in desc before build() reads the descriptor.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * View variant: no per-row Java values are read. One cached view per component class is
     * repointed at each row's memory in turn. A view is only meaningful during the callback call
     * that receives it and must not be kept afterwards.
     */
    public <A, B, C, D, E, F, G, H,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView> FlecsObserver eachView(
            Class<A> componentClassA,
            Class<B> componentClassB,
            Class<C> componentClassC,
            Class<D> componentClassD,
            Class<E> componentClassE,
            Class<F> componentClassF,
            Class<G> componentClassG,
            Class<H> componentClassH,
            ComponentView8Callback<VA, VB, VC, VD, VE, VF, VG, VH> callback
    ) {
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<?> componentH = world.componentRegistry().getComponent(componentClassH);

        // This cast is unchecked. If VA does not match the view cached for componentClassA,
        // nothing fails here. The mismatch surfaces as a ClassCastException once the callback
        // receives the view.
        @SuppressWarnings("unchecked")
        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked")
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked")
        VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked")
        VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked")
        VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked")
        VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked")
        VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked")
        VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);

        // Captured as finals so the lambda below uses the strides fixed at build time.
        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((MemorySegment iterSegment) -> {
            // Called once per native invocation, before any view is repointed for this batch.
            world.viewCache().resetCursors();

            // Only raw base addresses are kept, because views are positioned by absolute address
            // rather than by segment and offset.
            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // Row i of component A starts at baseA + i * sizeA. For example, with a 24-byte
                // component, row 3 is 72 bytes past baseA.
                componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                componentViewB.setBaseAddress(baseB + (long) i * sizeB);
                componentViewC.setBaseAddress(baseC + (long) i * sizeC);
                componentViewD.setBaseAddress(baseD + (long) i * sizeD);
                componentViewE.setBaseAddress(baseE + (long) i * sizeE);
                componentViewF.setBaseAddress(baseF + (long) i * sizeF);
                componentViewG.setBaseAddress(baseG + (long) i * sizeG);
                componentViewH.setBaseAddress(baseH + (long) i * sizeH);

                // The same eight view objects are passed on every row; only their base addresses
                // change between calls.
                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Same as the eachView above, but each row's entity id is passed as the first callback
     * argument.
     */
    public <A, B, C, D, E, F, G, H,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView> FlecsObserver eachView(
            Class<A> componentClassA,
            Class<B> componentClassB,
            Class<C> componentClassC,
            Class<D> componentClassD,
            Class<E> componentClassE,
            Class<F> componentClassF,
            Class<G> componentClassG,
            Class<H> componentClassH,
            ComponentView8WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH> callback
    ) {
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<?> componentH = world.componentRegistry().getComponent(componentClassH);

        @SuppressWarnings("unchecked")
        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked")
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked")
        VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked")
        VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked")
        VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked")
        VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked")
        VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked")
        VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((MemorySegment iterSegment) -> {
            // Reset once per batch here as well, before entities and columns are fetched.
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
            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                // Read before the views are repointed, so the id and the views always refer to the
                // same row i.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                componentViewB.setBaseAddress(baseB + (long) i * sizeB);
                componentViewC.setBaseAddress(baseC + (long) i * sizeC);
                componentViewD.setBaseAddress(baseD + (long) i * sizeD);
                componentViewE.setBaseAddress(baseE + (long) i * sizeE);
                componentViewF.setBaseAddress(baseF + (long) i * sizeF);
                componentViewG.setBaseAddress(baseG + (long) i * sizeG);
                componentViewH.setBaseAddress(baseH + (long) i * sizeH);
                callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Component9Callback<A, B, C, D, E, F, G, H, I> callback) {
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
        Component<I> componentI = world.componentRegistry().getComponent(componentClassI);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();
        long sizeF = componentF.size();
        long sizeG = componentG.size();
        long sizeH = componentH.size();
        long sizeI = componentI.size();

        // Fields are fetched once per batch. Only the per-row offsets change inside the loop.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);
                F componentInstanceF = componentF.read(fieldF, (long) i * sizeF);
                G componentInstanceG = componentG.read(fieldG, (long) i * sizeG);
                H componentInstanceH = componentH.read(fieldH, (long) i * sizeH);
                I componentInstanceI = componentI.read(fieldI, (long) i * sizeI);

                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Nine-term variant that also passes each row's entity id, read from the entities array at the
     * same index as the component rows.
     */
    public <A, B, C, D, E, F, G, H, I> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Component9WithEntityCallback<A, B, C, D, E, F, G, H, I> callback) {
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
        Component<I> componentI = world.componentRegistry().getComponent(componentClassI);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();
        long sizeF = componentF.size();
        long sizeG = componentG.size();
        long sizeH = componentH.size();
        long sizeI = componentI.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // Entity i and component row i come from the same batch and the same index, so
                // they describe the same entity.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);
                F componentInstanceF = componentF.read(fieldF, (long) i * sizeF);
                G componentInstanceG = componentG.read(fieldG, (long) i * sizeG);
                H componentInstanceH = componentH.read(fieldH, (long) i * sizeH);
                I componentInstanceI = componentI.read(fieldI, (long) i * sizeI);

                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }
}
