package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base implementation shared by all observer builders.
 * Maps to ecs_observer_desc_t
 */
@SuppressWarnings("unchecked")
public abstract class ObserverBuilderBase {
    /**
     * Supplies the component registry, the view cache and the arena that owns every callback stub
     * these methods allocate.
     */
    protected final World world;
    /**
     * The ecs_observer_desc_t being filled in. Each terminal method stores its callback here and
     * then calls build().
     */
    protected final MemorySegment desc;

    /**
     * Registers an observer whose callback gets the entity id and four views per matched row. The
     * four classes must match the first four query terms in order. Each call allocates a new stub.
     */
    public <A, B, C, D,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView>
    FlecsObserver eachView(
            Class<A> componentClassA,
            Class<B> componentClassB,
            Class<C> componentClassC,
            Class<D> componentClassD,
            ComponentView4WithEntityCallback<VA, VB, VC, VD> callback) {

        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = world.componentRegistry().getComponent(componentClassD);

        // The cast is unchecked and erased, so nothing is verified here. If VA does not match the
        // class the cache returns, the ClassCastException appears inside the caller's callback.
        // The view is fetched once at registration and captured by the stub, so every invocation
        // and every row uses this one object.
        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);

        // Sizes are read once at registration and captured by the stub, so no registry lookup
        // happens per event. Each size is also the row stride used below.
        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();

        // The upcall stub is allocated in the world's arena and stays valid as long as that arena
        // does. Every call to this method allocates a new stub, and this method never frees one.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Runs once at the start of every native invocation, before any view is repointed. The
            // views come from the world's cache and are reused across invocations, so this reset
            // happens per batch, not per row.
            world.viewCache().resetCursors();

            // When count is 0 the loop never runs, but the field addresses below are still
            // requested.
            int count = ecs_iter_t.count(iterSegment);
            MemorySegment entities = ecs_iter_t.entities(iterSegment);

            // The byte index selects the query term by position. componentClassA must be term 0 of
            // desc, B term 1, and so on, or a view will be laid over another component's memory.
            // Only the base address is kept, and rows are reached by adding multiples of the size.
            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();

            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit and are read at the same index i as the component rows, so
                // entity and components refer to the same row.
                long entityId = entities.getAtIndex(java.lang.foreign.ValueLayout.JAVA_LONG, i);

                // The same four view objects are repointed on every row, and the callback receives
                // those same instances each time. A view kept after accept returns will read
                // whichever row was set last. For sizeA = 12 and i = 3 the address is baseA + 36.
                // The product is a long because sizeA is a long, so large row counts do not wrap
                // at int range.
                componentViewA.setBaseAddress(baseA + i * sizeA);
                componentViewB.setBaseAddress(baseB + i * sizeB);
                componentViewC.setBaseAddress(baseC + i * sizeC);
                componentViewD.setBaseAddress(baseD + i * sizeD);

                callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD);
            }
        }, world.arena());

        // The callback is written into desc before build(), so the descriptor carries it when the
        // observer is created. Calling another each or eachView on the same builder overwrites
        // this slot.
        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

    /**
     * Registers an observer that reads five components into values per row and passes them without
     * the entity id. The classes must follow the term order of desc.
     */
    public <A, B, C, D, E> FlecsObserver each(
            Class<A> componentClassA,
            Class<B> componentClassB,
            Class<C> componentClassC,
            Class<D> componentClassD,
            Class<E> componentClassE,
            Component5Callback<A, B, C, D, E> callback) {

        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = world.componentRegistry().getComponent(componentClassE);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Field indices 0 to 4 bind A to E to the terms by position. Reordering the classes
            // without reordering the terms reads the wrong columns.
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);

            // A count of 0 skips the loop, so the callback is not called for that batch.
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // read gets the field segment and the byte offset of row i. For sizeA = 8, row 2
                // starts at byte 16. All five values are produced before the callback runs.
                A componentInstanceA = componentA.read(fieldA, i * sizeA);
                B componentInstanceB = componentB.read(fieldB, i * sizeB);
                C componentInstanceC = componentC.read(fieldC, i * sizeC);
                D componentInstanceD = componentD.read(fieldD, i * sizeD);
                E componentInstanceE = componentE.read(fieldE, i * sizeE);
                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

    /**
     * Same as the five-component each, but the callback also receives the entity id of each row.
     */
    public <A, B, C, D, E> FlecsObserver each(
            Class<A> componentClassA,
            Class<B> componentClassB,
            Class<C> componentClassC,
            Class<D> componentClassD,
            Class<E> componentClassE,
            Component5WithEntityCallback<A, B, C, D, E> callback) {

        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = world.componentRegistry().getComponent(componentClassE);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // The entity id shares index i with the component offsets below, so the id and the
                // values describe the same row.
                long entityId = entities.getAtIndex(java.lang.foreign.ValueLayout.JAVA_LONG, i);
                A componentInstanceA = componentA.read(fieldA, i * sizeA);
                B componentInstanceB = componentB.read(fieldB, i * sizeB);
                C componentInstanceC = componentC.read(fieldC, i * sizeC);
                D componentInstanceD = componentD.read(fieldD, i * sizeD);
                E componentInstanceE = componentE.read(fieldE, i * sizeE);
                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

    /**
     * Registers an observer that passes five repointed views per row, without the entity id. The
     * views are shared objects, so they are valid only during accept.
     */
    public <A, B, C, D, E,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView>
    FlecsObserver eachView(
            Class<A> componentClassA,
            Class<B> componentClassB,
            Class<C> componentClassC,
            Class<D> componentClassD,
            Class<E> componentClassE,
            ComponentView5Callback<VA, VB, VC, VD, VE> callback) {

        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<?> componentE = world.componentRegistry().getComponent(componentClassE);

        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // The reset happens at the start of each invocation, before the views are repointed.
            world.viewCache().resetCursors();

            int count = ecs_iter_t.count(iterSegment);

            // The fields are numbered 0 to 4 in term order, and only their base addresses are kept
            // for stride arithmetic.
            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();

            for (int i = 0; i < count; i++) {
                // Row i of each field starts at base + i * size. For sizeE = 4 and i = 5 that is
                // baseE + 20.
                componentViewA.setBaseAddress(baseA + i * sizeA);
                componentViewB.setBaseAddress(baseB + i * sizeB);
                componentViewC.setBaseAddress(baseC + i * sizeC);
                componentViewD.setBaseAddress(baseD + i * sizeD);
                componentViewE.setBaseAddress(baseE + i * sizeE);

                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

    /**
     * Five views plus the entity id per row. Like the other view variants, it reuses the cached
     * view objects across rows and across invocations.
     */
    public <A, B, C, D, E,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView>
    FlecsObserver eachView(
            Class<A> componentClassA,
            Class<B> componentClassB,
            Class<C> componentClassC,
            Class<D> componentClassD,
            Class<E> componentClassE,
            ComponentView5WithEntityCallback<VA, VB, VC, VD, VE> callback) {

        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<?> componentE = world.componentRegistry().getComponent(componentClassE);

        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            int count = ecs_iter_t.count(iterSegment);
            MemorySegment entities = ecs_iter_t.entities(iterSegment);

            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();

            for (int i = 0; i < count; i++) {
                // The id is read from the iterator's entities array at row i, which matches the
                // view addresses set below.
                long entityId = entities.getAtIndex(java.lang.foreign.ValueLayout.JAVA_LONG, i);
                componentViewA.setBaseAddress(baseA + i * sizeA);
                componentViewB.setBaseAddress(baseB + i * sizeB);
                componentViewC.setBaseAddress(baseC + i * sizeC);
                componentViewD.setBaseAddress(baseD + i * sizeD);
                componentViewE.setBaseAddress(baseE + i * sizeE);

                callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

    /**
     * Registers an observer that reads six components into values per row, without the entity id.
     * Fields 0 to 5 must match the term order of desc.
     */
    public <A, B, C, D, E, F> FlecsObserver each(
            Class<A> componentClassA,
            Class<B> componentClassB,
            Class<C> componentClassC,
            Class<D> componentClassD,
            Class<E> componentClassE,
            Class<F> componentClassF,
            Component6Callback<A, B, C, D, E, F> callback) {

        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<F> componentF = world.componentRegistry().getComponent(componentClassF);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();
        long sizeF = componentF.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            // Index 5 is the sixth term, so desc needs at least six terms for this field to exist.
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                A componentInstanceA = componentA.read(fieldA, i * sizeA);
                B componentInstanceB = componentB.read(fieldB, i * sizeB);
                C componentInstanceC = componentC.read(fieldC, i * sizeC);
                D componentInstanceD = componentD.read(fieldD, i * sizeD);
                E componentInstanceE = componentE.read(fieldE, i * sizeE);
                F componentInstanceF = componentF.read(fieldF, i * sizeF);
                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

    /**
     * Six read values plus the entity id per row, in term order A to F.
     */
    public <A, B, C, D, E, F> FlecsObserver each(
            Class<A> componentClassA,
            Class<B> componentClassB,
            Class<C> componentClassC,
            Class<D> componentClassD,
            Class<E> componentClassE,
            Class<F> componentClassF,
            Component6WithEntityCallback<A, B, C, D, E, F> callback) {

        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<F> componentF = world.componentRegistry().getComponent(componentClassF);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();
        long sizeF = componentF.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(java.lang.foreign.ValueLayout.JAVA_LONG, i);
                A componentInstanceA = componentA.read(fieldA, i * sizeA);
                B componentInstanceB = componentB.read(fieldB, i * sizeB);
                C componentInstanceC = componentC.read(fieldC, i * sizeC);
                D componentInstanceD = componentD.read(fieldD, i * sizeD);
                E componentInstanceE = componentE.read(fieldE, i * sizeE);
                F componentInstanceF = componentF.read(fieldF, i * sizeF);
                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

    /**
     * Six views per row without the entity id. The callback must copy out any data it needs before
     * returning, because the views move on the next row.
     */
    public <A, B, C, D, E, F,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView>
    FlecsObserver eachView(
            Class<A> componentClassA,
            Class<B> componentClassB,
            Class<C> componentClassC,
            Class<D> componentClassD,
            Class<E> componentClassE,
            Class<F> componentClassF,
            ComponentView6Callback<VA, VB, VC, VD, VE, VF> callback) {

        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<?> componentF = world.componentRegistry().getComponent(componentClassF);

        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();
        long sizeF = componentF.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            int count = ecs_iter_t.count(iterSegment);

            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            // Field 5 binds F to the sixth term, and its base address is the start of row 0.
            long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();

            for (int i = 0; i < count; i++) {
                // Each view points at row i of its own column, using that component's size as the
                // stride.
                componentViewA.setBaseAddress(baseA + i * sizeA);
                componentViewB.setBaseAddress(baseB + i * sizeB);
                componentViewC.setBaseAddress(baseC + i * sizeC);
                componentViewD.setBaseAddress(baseD + i * sizeD);
                componentViewE.setBaseAddress(baseE + i * sizeE);
                componentViewF.setBaseAddress(baseF + i * sizeF);

                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }
}
