package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/*
 * Iteration helpers that run a query and hand each matching entity's components, or component
 * views, to a callback. The class also keeps the world reference and the native query segment.
 */
public abstract class QueryBase {
    /**
     * Supplies the native world segment, the component registry and the view cache used on every
     * iteration.
     */
    protected final World world;
    /**
     * The native query handle passed to ecs_query_iter on every call; its term order fixes which
     * field index each class argument maps to.
     */
    protected final MemorySegment querySeg;

    protected QueryBase(World world, MemorySegment querySeg) {
        this.world = world;
        this.querySeg = querySeg;
    }

    /**
     * Every iteration method calls this first; the subclass decides what closed means and how it
     * is reported.
     */
    protected abstract void checkClosed();

    /**
     * Calls the callback once per matching entity with component A read from field 0. The number
     * and order of class arguments must match the query's terms.
     */
    public <A> void each(Class<A> componentClassA, Component1Callback<A> callback) {
        // This runs before any native call, so a closed query never reaches ecs_query_iter.
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            // The iterator struct is allocated in tmpArena, a confined arena that closes when the
            // try block ends. It lives only for this call, only this thread may touch it, and it
            // must never be stored or handed to another thread.
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address is rejected here so it never reaches ecs_iter_next.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            // The lookup and size are taken once per call, outside the batch loop, so every batch
            // uses the same stride.
            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            long sizeA = componentA.size();
            // The loop runs until ecs_iter_next returns false. A query with no matching entities
            // runs zero batches and never calls the callback.
            while (flecs_h.ecs_iter_next(iter)) {
                // Field index 0 is the first term of the query, so componentClassA must name the
                // component in that position, and sizeA must match its native size. The field is
                // fetched again on every batch because each batch can come from a different table.
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                // The count covers this batch only. Rows are packed at stride sizeA, so row i
                // starts i * sizeA bytes in; with sizeA 12, row 3 starts at byte 36.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Read receives the whole field segment plus the byte offset of row i, not a
                    // slice.
                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    callback.accept(componentInstanceA);
                }
            }
        }
    }

    /**
     * Same as the one-component each, but also passes each row's entity id, taken from the batch's
     * entity array.
     */
    public <A> void each(Class<A> componentClassA, Component1WithEntityCallback<A> callback) {
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            long sizeA = componentA.size();
            while (flecs_h.ecs_iter_next(iter)) {
                // The entity array belongs to the current batch and is indexed by the same i as
                // the field columns, so entity i owns row i of every field.
                MemorySegment entities = ecs_iter_t.entities(iter);
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit values read as a Java long, so an id with the top bit
                    // set shows up as negative.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    callback.accept(entityId, componentInstanceA);
                }
            }
        }
    }

    /**
     * View-based variant: instead of reading a value, it points one shared view at each row's
     * memory in turn, so the callback works on native storage directly.
     */
    public <A, VA extends ComponentView> void eachView(Class<A> componentClassA, ComponentView1Callback<VA> callback) {
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            // Only the size is used here, so a wildcard type is enough; no component instance is
            // ever read in view mode.
            Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
            // This cast is unchecked. VA must be the view type the cache holds for
            // componentClassA, otherwise the ClassCastException only appears inside the callback.
            VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            long sizeA = componentA.size();
            // This runs once per call, after the views are fetched and before the first batch, not
            // once per batch.
            this.world.viewCache().resetCursors();
            while (flecs_h.ecs_iter_next(iter)) {
                // Only the raw address is kept. The view does its own offsetting from the base it
                // is given, so no segment bounds apply per row.
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // The same view object is repointed for every row. A callback must not keep it
                    // past accept, because on the next row it reads another entity's data, and
                    // once this method returns nothing keeps its address current. For example,
                    // with sizeA 16, row 2 of a batch sets the base to baseA + 32.
                    componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                    callback.accept(componentViewA);
                }
            }
        }
    }

    /**
     * View-based variant that also passes the entity id; the view is shared across rows as in the
     * plain eachView.
     */
    public <A, VA extends ComponentView> void eachView(Class<A> componentClassA, ComponentView1WithEntityCallback<VA> callback) {
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
            VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            long sizeA = componentA.size();
            this.world.viewCache().resetCursors();
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                    callback.accept(entityId, componentViewA);
                }
            }
        }
    }

    /**
     * Two-component form; A maps to field 0 and B to field 1, each with its own stride.
     */
    public <A, B> void each(Class<A> componentClassA, Class<B> componentClassB, Component2Callback<A, B> callback) {
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                // Field index 1 is the second term. Classes pair with fields and sizes by
                // position, so swapping the class arguments reads each column with the other
                // component's stride.
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                    callback.accept(componentInstanceA, componentInstanceB);
                }
            }
        }
    }

    public <A, B> void each(Class<A> componentClassA, Class<B> componentClassB, Component2WithEntityCallback<A, B> callback) {
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                    callback.accept(entityId, componentInstanceA, componentInstanceB);
                }
            }
        }
    }

    /**
     * Two views, each repointed per row with its own stride; both are shared objects and must not
     * outlive the callback.
     */
    public <A, B, VA extends ComponentView, VB extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB, ComponentView2Callback<VA, VB> callback) {
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
            VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            this.world.viewCache().resetCursors();
            while (flecs_h.ecs_iter_next(iter)) {
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                    componentViewB.setBaseAddress(baseB + (long) i * sizeB);
                    callback.accept(componentViewA, componentViewB);
                }
            }
        }
    }

    public <A, B, VA extends ComponentView, VB extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB, ComponentView2WithEntityCallback<VA, VB> callback) {
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
            VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            this.world.viewCache().resetCursors();
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);
                // Both base addresses are taken per batch. Reusing them after ecs_iter_next would
                // point the views into the previous table.
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                    componentViewB.setBaseAddress(baseB + (long) i * sizeB);
                    callback.accept(entityId, componentViewA, componentViewB);
                }
            }
        }
    }

    /**
     * Three-component form; A, B and C map to fields 0, 1 and 2 in the query's term order.
     */
    public <A, B, C> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Component3Callback<A, B, C> callback) {
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                    callback.accept(componentInstanceA, componentInstanceB, componentInstanceC);
                }
            }
        }
    }

    public <A, B, C> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Component3WithEntityCallback<A, B, C> callback) {
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                    callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC);
                }
            }
        }
    }

    /**
     * Three shared views, one per field, each advanced by its own size on every row.
     */
    public <A, B, C, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, ComponentView3Callback<VA, VB, VC> callback) {
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
            VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            this.world.viewCache().resetCursors();
            while (flecs_h.ecs_iter_next(iter)) {
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                    componentViewB.setBaseAddress(baseB + (long) i * sizeB);
                    componentViewC.setBaseAddress(baseC + (long) i * sizeC);
                    callback.accept(componentViewA, componentViewB, componentViewC);
                }
            }
        }
    }

    public <A, B, C, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, ComponentView3WithEntityCallback<VA, VB, VC> callback) {
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
            VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            this.world.viewCache().resetCursors();
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                    componentViewB.setBaseAddress(baseB + (long) i * sizeB);
                    componentViewC.setBaseAddress(baseC + (long) i * sizeC);
                    callback.accept(entityId, componentViewA, componentViewB, componentViewC);
                }
            }
        }
    }

    /**
     * Four-component form, the widest shown; D maps to field 3, and all four strides come from the
     * registry before the first batch.
     */
    public <A, B, C, D> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Component4Callback<A, B, C, D> callback) {
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                    callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD);
                }
            }
        }
    }

    /**
     * Four components plus the entity id per row, all indexed by the same row number within each
     * batch.
     */
    public <A, B, C, D> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Component4WithEntityCallback<A, B, C, D> callback) {
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                    callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD);
                }
            }
        }
    }

}
