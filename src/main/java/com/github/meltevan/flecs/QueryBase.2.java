package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query types. Every iteration method follows the same steps. It checks state, then opens
 * an iterator over querySeg in a temporary arena. It then resolves each component, and for
 * eachView its view, by class from the world. Finally it walks every matched table row by row. The
 * each methods obtain a component value per row through read. The eachView methods re-point one
 * reused view per component instead.
 */
public abstract class QueryBase {

    /**
     * The world that owns this query.
     */
    protected final World world;


    /**
     * The segment of the opaque query_t struct belonging to the world.
     */
    protected final MemorySegment querySeg;

    /**
     * Iterates over the query results mapping four components to component views.
     * Uses fast pointer arithmetic assuming single-element fields (unstrided).
     *
     * <p>This method is faster than {@link #each(Class, Class, Class, Class, Component4Callback)}
     * as it reuses component view instances and does not allocate intermediate component objects.
     *
     * @param componentClassA The first component class.
     * @param componentClassB The second component class.
     * @param componentClassC The third component class.
     * @param componentClassD The fourth component class.
     * @param callback        The callback to execute for each match.
     * @param <A>             The first component type.
     * @param <B>             The second component type.
     * @param <C>             The third component type.
     * @param <D>             The fourth component type.
     * @param <VA>            The first component view type.
     * @param <VB>            The second component view type.
     * @param <VC>            The third component view type.
     * @param <VD>            The fourth component view type.
     */
    public <A, B, C, D, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, ComponentView4Callback<VA, VB, VC, VD> callback) {
        // Checked first, before querySeg is passed to any native call.
        checkClosed();
        // The iterator struct is allocated in this confined arena and released when the try block
        // ends. It is therefore usable only on the calling thread and only until the method
        // returns. Every callback runs inside this block, which keeps the iterator memory alive
        // while rows are read.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);

            // A zero address means no iterator was produced. Failing here keeps a null pointer
            // from reaching ecs_iter_next.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = this.world.componentRegistry().getComponent(componentClassD);

            // This cast is unchecked. If the view cache returns a different view type than the
            // callback declares, the error appears where the callback uses the view, not here.
            VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
            VD componentViewD = (VD) this.world.viewCache().getComponentView(componentClassD);

            // Sizes are read once per call and reused for every batch and row, both as the size
            // passed with each field request and as the row stride.
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();

            // Cursors in the shared view cache are reset once, after the views are fetched and
            // before the first table is visited.
            this.world.viewCache().resetCursors();

            // Each call that returns true moves to the next batch of matching entities. The loop
            // ends when the call returns false.
            while (flecs_h.ecs_iter_next(iter)) {
                // Field indexes 0 to 3 follow the query's term order, so componentClassA must
                // match the first term, componentClassB the second, and so on. Only each field's
                // start address is kept, and rows are reached by stepping one component size at a
                // time. This holds only for fields laid out as one element per entity.
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();

                // The number of rows in this batch; every field and the entities array are indexed
                // from 0 to count - 1. A count of zero skips the inner loop.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // The same view objects are re-pointed for every entity. A view handed to the
                    // callback refers to the current row only during that call; one kept past the
                    // call shows whichever row it was last moved to. Offsets are computed in long.
                    // For example, with sizeA 12 and i 3 the view starts 36 bytes past baseA.
                    componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                    componentViewB.setBaseAddress(baseB + (long) i * sizeB);
                    componentViewC.setBaseAddress(baseC + (long) i * sizeC);
                    componentViewD.setBaseAddress(baseD + (long) i * sizeD);

                    callback.accept(componentViewA, componentViewB, componentViewC, componentViewD);
                }
            }
        }
    }

    /**
     * Iterates over the query results mapping four components to component views, with the Entity ID.
     *
     * @param componentClassA        The first component class.
     * @param componentClassB        The second component class.
     * @param componentClassC        The third component class.
     * @param componentClassD        The fourth component class.
     * @param callback               The callback to execute for each match.
     * @param <A>                    The first component type.
     * @param <B>                    The second component type.
     * @param <C>                    The third component type.
     * @param <D>                    The fourth component type.
     * @param <VA>                   The first component view type.
     * @param <VB>                   The second component view type.
     * @param <VC>                   The third component view type.
     * @param <VD>                   The fourth component view type.
     */
    public <A, B, C, D, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, ComponentView4WithEntityCallback<VA, VB, VC, VD> callback) {
        // Same steps as the four-view variant, with each row's entity id also passed to the
        // callback.
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);

            // A zero address means no iterator was produced. Failing here keeps a null pointer
            // from reaching ecs_iter_next.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = this.world.componentRegistry().getComponent(componentClassD);

            // Unchecked casts; a type mismatch surfaces only where the callback uses the view.
            VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
            VD componentViewD = (VD) this.world.viewCache().getComponentView(componentClassD);

            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();

            // Reset once, before any view is positioned.
            this.world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {
                // The entities array holds one 64-bit id per row, in the same row order as the
                // component fields. Index i therefore names the entity whose components sit at
                // offset i * size.
                MemorySegment entities = ecs_iter_t.entities(iter);

                // Indexes 0 to 3 must match the query's term order for the four classes.
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();

                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Read before the views are moved, so the id and the four views all describe
                    // row i.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // The views are shared across rows and are valid for row i only during this
                    // callback.
                    componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                    componentViewB.setBaseAddress(baseB + (long) i * sizeB);
                    componentViewC.setBaseAddress(baseC + (long) i * sizeC);
                    componentViewD.setBaseAddress(baseD + (long) i * sizeD);

                    callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD);
                }
            }
        }
    }

    /**
     * Iterates over the query results mapping five components.
     *
     * @param componentClassA  The first component class.
     * @param componentClassB  The second component class.
     * @param componentClassC  The third component class.
     * @param componentClassD  The fourth component class.
     * @param componentClassE  The fifth component class.
     * @param callback         The callback to execute for each match.
     * @param <A>              The first component type.
     * @param <B>              The second component type.
     * @param <C>              The third component type.
     * @param <D>              The fourth component type.
     * @param <E>              The fifth component type.
     */
    public <A, B, C, D, E> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Component5Callback<A, B, C, D, E> callback) {
        // Builds component values per row instead of reusing views, using five fields.
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);

            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
            Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);

            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();

            while (flecs_h.ecs_iter_next(iter)) {
                // Segments are kept here rather than raw addresses, because read takes a segment
                // plus a byte offset.
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                // Index 4 is the fifth term, so the query needs at least five terms matching the
                // classes in order.
                MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);

                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // A value is read for every component on every row, at byte offset i * size.
                    // For example, with sizeA 8 and i 5 the read starts 40 bytes into fieldA.
                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                    E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);

                    callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE);
                }
            }
        }
    }

    /**
     * Iterates over the query results mapping five components to component instances, with the Entity ID.
     *
     * @param componentClassA The first component class.
     * @param componentClassB The second component class.
     * @param componentClassC The third component class.
     * @param componentClassD The fourth component class.
     * @param componentClassE The fifth component class.
     * @param callback        The callback to execute for each match.
     * @param <A>             The first component type.
     * @param <B>             The second component type.
     * @param <C>             The third component type.
     * @param <D>             The fourth component type.
     * @param <E>             The fifth component type.
     */
    public <A, B, C, D, E> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Component5WithEntityCallback<A, B, C, D, E> callback) {
        // Same as the five-component each, with each row's entity id passed first.
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);

            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
            Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);

            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();

            while (flecs_h.ecs_iter_next(iter)) {
                // One 64-bit id per row, aligned with the five fields below.
                MemorySegment entities = ecs_iter_t.entities(iter);

                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);

                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // Offsets are counted in bytes from each field's start. With sizeC 16 and i 2,
                    // componentC is read 32 bytes into fieldC.
                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                    E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);

                    callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE);
                }
            }
        }
    }

    /**
     * Iterates over the query results mapping five components to component views.
     * Uses fast pointer arithmetic assuming single-element fields (unstrided).
     *
     * <p>This method is faster than {@link #each(Class, Class, Class, Class, Class, Component5Callback)}
     * as it reuses component view instances and does not allocate intermediate component objects.
     *
     * @param componentClassA The first component class.
     * @param componentClassB The second component class.
     * @param componentClassC The third component class.
     * @param componentClassD The fourth component class.
     * @param componentClassE The fifth component class.
     * @param callback        The callback to execute for each match.
     * @param <A>             The first component type.
     * @param <B>             The second component type.
     * @param <C>             The third component type.
     * @param <D>             The fourth component type.
     * @param <E>             The fifth component type.
     * @param <VA>            The first component view type.
     * @param <VB>            The second component view type.
     * @param <VC>            The third component view type.
     * @param <VD>            The fourth component view type.
     * @param <VE>            The fifth component view type.
     */
    public <A, B, C, D, E, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, ComponentView5Callback<VA, VB, VC, VD, VE> callback) {
        // View variant for five components. The views are reused across rows, so nothing is
        // allocated per entity here.
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);

            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = this.world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = this.world.componentRegistry().getComponent(componentClassE);

            // Unchecked casts; a mismatch with the callback's view types surfaces only inside the
            // callback.
            VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
            VD componentViewD = (VD) this.world.viewCache().getComponentView(componentClassD);
            VE componentViewE = (VE) this.world.viewCache().getComponentView(componentClassE);

            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();

            // Reset once, after the views are fetched and before the first batch.
            this.world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                // Index 4 is the fifth query term. Only start addresses are kept, so rows are
                // reached by fixed-size steps.
                long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();

                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Each view is moved to row i before the callback and stays there until the
                    // next row.
                    componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                    componentViewB.setBaseAddress(baseB + (long) i * sizeB);
                    componentViewC.setBaseAddress(baseC + (long) i * sizeC);
                    componentViewD.setBaseAddress(baseD + (long) i * sizeD);
                    componentViewE.setBaseAddress(baseE + (long) i * sizeE);

                    callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE);
                }
            }
        }
    }

    /**
     * Iterates over the query results mapping five components to component views, with the Entity ID.
     *
     * @param componentClassA          The first component class.
     * @param componentClassB          The second component class.
     * @param componentClassC          The third component class.
     * @param componentClassD          The fourth component class.
     * @param componentClassE          The fifth component class.
     * @param callback                 The callback to execute for each match.
     * @param <A>                      The first component type.
     * @param <B>                      The second component type.
     * @param <C>                      The third component type.
     * @param <D>                      The fourth component type.
     * @param <E>                      The fifth component type.
     * @param <VA>                     The first component view type.
     * @param <VB>                     The second component view type.
     * @param <VC>                     The third component view type.
     * @param <VD>                     The fourth component view type.
     * @param <VE>                     The fifth component view type.
     */
    public <A, B, C, D, E, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, ComponentView5WithEntityCallback<VA, VB, VC, VD, VE> callback) {
        // Same as the five-view variant, with each row's entity id passed first.
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);

            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = this.world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = this.world.componentRegistry().getComponent(componentClassE);

            VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
            VD componentViewD = (VD) this.world.viewCache().getComponentView(componentClassD);
            VE componentViewE = (VE) this.world.viewCache().getComponentView(componentClassE);

            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();

            this.world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {
                // The entities array is taken per batch because every table has its own rows.
                MemorySegment entities = ecs_iter_t.entities(iter);

                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();

                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Read before the views are moved, so the id and views describe the same row.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                    componentViewB.setBaseAddress(baseB + (long) i * sizeB);
                    componentViewC.setBaseAddress(baseC + (long) i * sizeC);
                    componentViewD.setBaseAddress(baseD + (long) i * sizeD);
                    componentViewE.setBaseAddress(baseE + (long) i * sizeE);

                    callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE);
                }
            }
        }
    }

    /**
     * Iterates over the query results mapping six components.
     *
     * @param componentClassA  The first component class.
     * @param componentClassB  The second component class.
     * @param componentClassC  The third component class.
     * @param componentClassD  The fourth component class.
     * @param componentClassE  The fifth component class.
     * @param componentClassF  The sixth component class.
     * @param callback         The callback to execute for each match.
     * @param <A>              The first component type.
     * @param <B>              The second component type.
     * @param <C>              The third component type.
     * @param <D>              The fourth component type.
     * @param <E>              The fifth component type.
     * @param <F>              The sixth component type.
     */
    public <A, B, C, D, E, F> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Component6Callback<A, B, C, D, E, F> callback) {
        // Builds component values per row for six components, using fields 0 to 5.
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);

            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
            Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);
            Component<F> componentF = this.world.componentRegistry().getComponent(componentClassF);

            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();

            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                // Index 5 is the sixth term, so the query needs at least six terms matching the
                // classes in order.
                MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);

                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Each read starts at i * size bytes into its own field. Sizes differ per
                    // component, so each field advances by its own stride.
                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                    E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);
                    F componentInstanceF = componentF.read(fieldF, (long) i * sizeF);

                    callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF);
                }
            }
        }
    }

    /**
     * Iterates over the query results mapping six components to component instances, with the Entity ID.
     *
     * @param componentClassA The first component class.
     * @param componentClassB The second component class.
     * @param componentClassC The third component class.
     * @param componentClassD The fourth component class.
     * @param componentClassE The fifth component class.
     * @param componentClassF The sixth component class.
     * @param callback        The callback to execute for each match.
     * @param <A>             The first component type.
     * @param <B>             The second component type.
     * @param <C>             The third component type.
     * @param <D>             The fourth component type.
     * @param <E>             The fifth component type.
     * @param <F>             The sixth component type.
     */
    public <A, B, C, D, E, F> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Component6WithEntityCallback<A, B, C, D, E, F> callback) {
        // Same as the six-component each, with each row's entity id passed first.
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);

            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
            Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);
            Component<F> componentF = this.world.componentRegistry().getComponent(componentClassF);

            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();

            while (flecs_h.ecs_iter_next(iter)) {
                // One 64-bit id per row of this batch, aligned with the six fields.
                MemorySegment entities = ecs_iter_t.entities(iter);

                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);

                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // The id at index i belongs to the entity whose components are read at offset
                    // i * size below.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                    E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);
                    F componentInstanceF = componentF.read(fieldF, (long) i * sizeF);

                    callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF);
                }
            }
        }
    }
}
