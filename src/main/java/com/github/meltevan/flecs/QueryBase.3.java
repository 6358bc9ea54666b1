package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query wrappers. Each overload opens a fresh iterator over querySeg in world, walks
 * every batch of matching rows, and calls the callback once per row. The view overloads repoint
 * pooled views at each row. The each overloads instead pass what Component.read returns.
 */
public abstract class QueryBase {

    /**
     * Supplies the native world handle, the component registry and the view cache that every
     * iteration uses.
     */
    protected final World world;
    /**
     * Native query handle given to ecs_query_iter. Every call starts a new iteration over it from
     * the first match.
     */
    protected final MemorySegment querySeg;

    /**
     * Iterates over all entities matching the query and passes component views to the callback.
     *
     * <p>In this overload the lambda receives <b>temporary views</b> of the 6 components (derived from
     * {@link ComponentView} and pooled). These views are <b>valid only during the callback execution</b>.
     * They are reused between iterations, so do not store them (e.g. {@code Position p = a;}).
     *
     * @param <A>                First component type.
     * @param <B>                Second component type.
     * @param <C>                Third component type.
     * @param <D>                Fourth component type.
     * @param <E>                Fifth component type.
     * @param <F>                Sixth component type.
     * @param <VA>               The specific {@link ComponentView} type corresponding to component {@code A}.
     * @param <VB>               The specific {@link ComponentView} type corresponding to component {@code B}.
     * @param <VC>               The specific {@link ComponentView} type corresponding to component {@code C}.
     * @param <VD>               The specific {@link ComponentView} type corresponding to component {@code D}.
     * @param <VE>               The specific {@link ComponentView} type corresponding to component {@code E}.
     * @param <VF>               The specific {@link ComponentView} type corresponding to component {@code F}.
     * @param componentClassA    Class of the first component.
     * @param componentClassB    Class of the second component.
     * @param componentClassC    Class of the third component.
     * @param componentClassD    Class of the fourth component.
     * @param componentClassE    Class of the fifth component.
     * @param componentClassF    Class of the sixth component.
     * @param callback           Callback receiving the temporary views.
     */
    public <A, B, C, D, E, F, VA extends ComponentView,
            VB extends ComponentView,
            VC extends ComponentView,
            VD extends ComponentView,
            VE extends ComponentView,
            VF extends ComponentView>
    void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                             Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
                             ComponentView6Callback<VA, VB, VC, VD, VE, VF> callback) {
        // Runs before the arena and iterator exist, so a rejected call fails before any native
        // call.
        checkClosed();
        // The iterator struct lives in this confined arena. It belongs to this thread and is freed
        // when the try block exits, normally or through an exception, so nothing derived from iter
        // may outlive the method.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means no iterator was produced. Fail here rather than pass it to
            // ecs_iter_next.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Lookups happen once per call, outside the loops. In this overload each Component is
            // used only for its size.
            Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<?> componentF = world.componentRegistry().getComponent(componentClassF);

            // Unchecked because of erasure. If the callback's view type differs from what the
            // cache holds for componentClassA, the ClassCastException surfaces only when the
            // callback is invoked, not here.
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

            // Byte strides cached before the loop. Each is both the size argument to
            // ecs_field_w_size and the distance between rows.
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();

            // Called once per call, after all views are fetched and before the first row is bound.
            world.viewCache().resetCursors();

            // Field pointers and count change with every advance, so they are re-read inside the
            // loop rather than once before it.
            while (flecs_h.ecs_iter_next(iter)) {
                // Field index follows argument order: componentClassA is read as field 0 through
                // componentClassF as field 5. The classes must be passed in the order of the
                // query's terms, with each size matching the type at that index. The index is
                // narrowed to byte to fit the native parameter.
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
                // count bounds the row index for every field in this batch. A batch with count 0
                // skips the inner loop.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Rows of one field lie sizeA bytes apart, so row i starts at baseA + i *
                    // sizeA. With sizeA 12 and i 3, the view points 36 bytes past the field start.
                    // The int i is widened to long before the multiply, so large rows cannot
                    // overflow int.
                    componentViewA.setBaseAddress(baseA + i * sizeA);
                    componentViewB.setBaseAddress(baseB + i * sizeB);
                    componentViewC.setBaseAddress(baseC + i * sizeC);
                    componentViewD.setBaseAddress(baseD + i * sizeD);
                    componentViewE.setBaseAddress(baseE + i * sizeE);
                    componentViewF.setBaseAddress(baseF + i * sizeF);

                    // The same six view objects are passed for every row and only their base
                    // address changes. A view kept past this call reads whichever row was bound
                    // last. If the callback throws, the loop ends and the try block closes the
                    // arena.
                    callback.accept(componentViewA, componentViewB, componentViewC,
                            componentViewD, componentViewE, componentViewF);
                }
            }
        }
    }

    /**
     * Iterates over all entities matching the query and passes entity id and component views to the callback.
     *
     * <p>In this overload the lambda receives {@code long entityId} plus <b>temporary views</b>
     * of the 6 components (derived from {@link ComponentView} and pooled). These views are
     * <b>valid only during the callback execution</b>. They are reused between iterations,
     * so do not store them (e.g. {@code Position p = a;}).
     *
     * @param <A>                First component type.
     * @param <B>                Second component type.
     * @param <C>                Third component type.
     * @param <D>                Fourth component type.
     * @param <E>                Fifth component type.
     * @param <F>                Sixth component type.
     * @param <VA>               The specific {@link ComponentView} type corresponding to component {@code A}.
     * @param <VB>               The specific {@link ComponentView} type corresponding to component {@code B}.
     * @param <VC>               The specific {@link ComponentView} type corresponding to component {@code C}.
     * @param <VD>               The specific {@link ComponentView} type corresponding to component {@code D}.
     * @param <VE>               The specific {@link ComponentView} type corresponding to component {@code E}.
     * @param <VF>               The specific {@link ComponentView} type corresponding to component {@code F}.
     * @param componentClassA    Class of the first component.
     * @param componentClassB    Class of the second component.
     * @param componentClassC    Class of the third component.
     * @param componentClassD    Class of the fourth component.
     * @param componentClassE    Class of the fifth component.
     * @param componentClassF    Class of the sixth component.
     * @param callback           Callback receiving entity id (long) and the temporary views.
     */
    public <A, B, C, D, E, F, VA extends ComponentView,
            VB extends ComponentView,
            VC extends ComponentView,
            VD extends ComponentView,
            VE extends ComponentView,
            VF extends ComponentView>
    void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                             Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
                             ComponentView6WithEntityCallback<VA, VB, VC, VD, VE, VF> callback) {
        // Runs before any native call, so a rejected call creates no iterator.
        checkClosed();
        // The confined arena owns the iterator struct and frees it when the try block exits,
        // including when the callback throws.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<?> componentF = world.componentRegistry().getComponent(componentClassF);

            // The cast is not checked at runtime. A view type that does not match the class fails
            // only at callback.accept.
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

            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();

            // Called once, after the views are fetched and before any base address is set.
            world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {
                // The entity id array is fetched per batch. Index i in it is the same row as index
                // i in every field.
                MemorySegment entities = ecs_iter_t.entities(iter);
                // Field 0 through field 5 map to componentClassA through componentClassF, in the
                // query's term order.
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit, so element i starts at byte offset i * 8.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // Absolute address of row i. With sizeB 8 and i 5, the view for B sits 40
                    // bytes past baseB.
                    componentViewA.setBaseAddress(baseA + i * sizeA);
                    componentViewB.setBaseAddress(baseB + i * sizeB);
                    componentViewC.setBaseAddress(baseC + i * sizeC);
                    componentViewD.setBaseAddress(baseD + i * sizeD);
                    componentViewE.setBaseAddress(baseE + i * sizeE);
                    componentViewF.setBaseAddress(baseF + i * sizeF);

                    // The views are shared across rows. Only entityId is a plain value the
                    // callback can keep.
                    callback.accept(entityId, componentViewA, componentViewB, componentViewC,
                            componentViewD, componentViewE, componentViewF);
                }
            }
        }
    }

    /**
     * Iterates over all entities matching the query and passes component instances to the callback.
     *
     * <p>In this overload the lambda receives <b>component instances</b> read from the memory segment.</p>
     *
     * @param <A>                First component type.
     * @param <B>                Second component type.
     * @param <C>                Third component type.
     * @param <D>                Fourth component type.
     * @param <E>                Fifth component type.
     * @param <F>                Sixth component type.
     * @param <G>                Seventh component type.
     * @param componentClassA    Class of the first component.
     * @param componentClassB    Class of the second component.
     * @param componentClassC    Class of the third component.
     * @param componentClassD    Class of the fourth component.
     * @param componentClassE    Class of the fifth component.
     * @param componentClassF    Class of the sixth component.
     * @param componentClassG    Class of the seventh component.
     * @param callback           Callback receiving the component instances.
     */
    public <A, B, C, D, E, F, G> void each(Class<A> componentClassA, Class<B> componentClassB,
                             Class<C> componentClassC, Class<D> componentClassD,
                             Class<E> componentClassE, Class<F> componentClassF,
                             Class<G> componentClassG, Component7Callback<A, B, C, D, E, F, G> callback) {
        // Runs before any native call.
        checkClosed();
        // The iterator is allocated in this confined arena and released at the end of the try
        // block, whether it ends normally or not.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Unlike the view overloads, the typed Component is kept here because its read method
            // produces the callback's arguments.
            Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
            Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();
            long sizeG = componentG.size();

            // Field segments and count are taken again after each advance, since they describe
            // only the current batch.
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                // Field 6 carries componentClassG, so the query must have at least seven terms in
                // this argument order.
                MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // The offset is relative to fieldA, not an absolute address. With sizeA 16 and
                    // i 2, the read starts 32 bytes into fieldA. All seven reads happen before the
                    // callback runs.
                    A componentInstanceA = componentA.read(fieldA, i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, i * sizeD);
                    E componentInstanceE = componentE.read(fieldE, i * sizeE);
                    F componentInstanceF = componentF.read(fieldF, i * sizeF);
                    G componentInstanceG = componentG.read(fieldG, i * sizeG);
                    callback.accept(componentInstanceA, componentInstanceB, componentInstanceC,
                            componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG);
                }
            }
        }
    }

    /**
     * Iterates over all entities matching the query and passes entity id and component instances to the callback.
     *
     * <p>In this overload the lambda receives {@code long entityId} plus <b>component instances</b> read from the memory segment.</p>
     *
     * @param <A>                First component type.
     * @param <B>                Second component type.
     * @param <C>                Third component type.
     * @param <D>                Fourth component type.
     * @param <E>                Fifth component type.
     * @param <F>                Sixth component type.
     * @param <G>                Seventh component type.
     * @param componentClassA    Class of the first component.
     * @param componentClassB    Class of the second component.
     * @param componentClassC    Class of the third component.
     * @param componentClassD    Class of the fourth component.
     * @param componentClassE    Class of the fifth component.
     * @param componentClassF    Class of the sixth component.
     * @param componentClassG    Class of the seventh component.
     * @param callback           Callback receiving entity id (long) and the component instances.
     */
    public <A, B, C, D, E, F, G> void each(Class<A> componentClassA, Class<B> componentClassB,
                                     Class<C> componentClassC, Class<D> componentClassD,
                                     Class<E> componentClassE, Class<F> componentClassF,
                                     Class<G> componentClassG, Component7WithEntityCallback<A, B, C, D, E, F, G> callback) {
        // Runs before any native call, so a rejected call never opens an iterator.
        checkClosed();
        // The confined arena scopes the iterator to this thread and this call.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
            Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();
            long sizeG = componentG.size();

            while (flecs_h.ecs_iter_next(iter)) {
                // Ids are read per batch and line up by index with the rows of every field
                // segment.
                MemorySegment entities = ecs_iter_t.entities(iter);
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Each id is a 64-bit element. Row i's id is read before its components, at
                    // byte offset i * 8.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // The byte offset of row i within fieldA is i * sizeA. The long multiply
                    // avoids int overflow.
                    A componentInstanceA = componentA.read(fieldA, i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, i * sizeD);
                    E componentInstanceE = componentE.read(fieldE, i * sizeE);
                    F componentInstanceF = componentF.read(fieldF, i * sizeF);
                    G componentInstanceG = componentG.read(fieldG, i * sizeG);
                    callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC,
                            componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG);
                }
            }
        }
    }

    /**
     * Iterates over all entities matching the query and passes component views to the callback.
     *
     * <p>In this overload the lambda receives <b>temporary views</b> of the 7 components (derived from
     * {@link ComponentView} and pooled). These views are <b>valid only during the callback execution</b>.
     * They are reused between iterations, so do not store them (e.g. {@code Position p = a;}).
     *
     * @param <A>                First component type.
     * @param <B>                Second component type.
     * @param <C>                Third component type.
     * @param <D>                Fourth component type.
     * @param <E>                Fifth component type.
     * @param <F>                Sixth component type.
     * @param <G>                Seventh component type.
     * @param <VA>               The specific {@link ComponentView} type corresponding to component {@code A}.
     * @param <VB>               The specific {@link ComponentView} type corresponding to component {@code B}.
     * @param <VC>               The specific {@link ComponentView} type corresponding to component {@code C}.
     * @param <VD>               The specific {@link ComponentView} type corresponding to component {@code D}.
     * @param <VE>               The specific {@link ComponentView} type corresponding to component {@code E}.
     * @param <VF>               The specific {@link ComponentView} type corresponding to component {@code F}.
     * @param <VG>               The specific {@link ComponentView} type corresponding to component {@code G}.
     * @param componentClassA    Class of the first component.
     * @param componentClassB    Class of the second component.
     * @param componentClassC    Class of the third component.
     * @param componentClassD    Class of the fourth component.
     * @param componentClassE    Class of the fifth component.
     * @param componentClassF    Class of the sixth component.
     * @param componentClassG    Class of the seventh component.
     * @param callback           Callback receiving the temporary views.
     */
    public <A, B, C, D, E, F, G,
            VA extends ComponentView,
            VB extends ComponentView,
            VC extends ComponentView,
            VD extends ComponentView,
            VE extends ComponentView,
            VF extends ComponentView,
            VG extends ComponentView>
    void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                             Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
                             Class<G> componentClassG, ComponentView7Callback<VA, VB, VC, VD, VE, VF, VG> callback) {
        // Runs before any native call.
        checkClosed();
        // The iterator struct lives only as long as this confined arena. Closing it at the end of
        // the try block frees it even when the callback throws.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
            Component<?> componentG = world.componentRegistry().getComponent(componentClassG);

            // Unchecked cast. A mismatch between VA and the cached view for componentClassA shows
            // up only when the callback is invoked.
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

            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();
            long sizeG = componentG.size();

            // Called once per call, after all seven views are fetched and before the first row is
            // bound.
            world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {
                // Field 0 through field 6 follow the argument order A through G, which must match
                // the query's term order.
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
                // count limits the rows of every field in this batch. A count of 0 skips the row
                // loop.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Row i of field A starts at baseA + i * sizeA. With sizeA 24 and i 2, that is
                    // 48 bytes in.
                    componentViewA.setBaseAddress(baseA + i * sizeA);
                    componentViewB.setBaseAddress(baseB + i * sizeB);
                    componentViewC.setBaseAddress(baseC + i * sizeC);
                    componentViewD.setBaseAddress(baseD + i * sizeD);
                    componentViewE.setBaseAddress(baseE + i * sizeE);
                    componentViewF.setBaseAddress(baseF + i * sizeF);
                    componentViewG.setBaseAddress(baseG + i * sizeG);

                    // The seven views are the same objects for every row. Storing one keeps only a
                    // pointer to the last row bound.
                    callback.accept(componentViewA, componentViewB, componentViewC,
                            componentViewD, componentViewE, componentViewF, componentViewG);
                }
            }
        }
    }

    /**
     * Iterates over all entities matching the query and passes entity id and component views to the callback.
     *
     * <p>In this overload the lambda receives {@code long entityId} plus <b>temporary views</b>
     * of the 7 components (derived from {@link ComponentView} and pooled). These views are
     * <b>valid only during the callback execution</b>. They are reused between iterations,
     * so do not store them (e.g. {@code Position p = a;}).
     *
     * @param <A>                First component type.
     * @param <B>                Second component type.
     * @param <C>                Third component type.
     * @param <D>                Fourth component type.
     * @param <E>                Fifth component type.
     * @param <F>                Sixth component type.
     * @param <G>                Seventh component type.
     * @param <VA>               The specific {@link ComponentView} type corresponding to component {@code A}.
     * @param <VB>               The specific {@link ComponentView} type corresponding to component {@code B}.
     * @param <VC>               The specific {@link ComponentView} type corresponding to component {@code C}.
     * @param <VD>               The specific {@link ComponentView} type corresponding to component {@code D}.
     * @param <VE>               The specific {@link ComponentView} type corresponding to component {@code E}.
     * @param <VF>               The specific {@link ComponentView} type corresponding to component {@code F}.
     * @param <VG>               The specific {@link ComponentView} type corresponding to component {@code G}.
     * @param componentClassA    Class of the first component.
     * @param componentClassB    Class of the second component.
     * @param componentClassC    Class of the third component.
     * @param componentClassD    Class of the fourth component.
     * @param componentClassE    Class of the fifth component.
     * @param componentClassF    Class of the sixth component.
     * @param componentClassG    Class of the seventh component.
     * @param callback           Callback receiving entity id (long) and the temporary views.
     */
    public <A, B, C, D, E, F, G,
            VA extends ComponentView,
            VB extends ComponentView,
            VC extends ComponentView,
            VD extends ComponentView,
            VE extends ComponentView,
            VF extends ComponentView,
            VG extends ComponentView>
    void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                                    Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
                                    Class<G> componentClassG, ComponentView7WithEntityCallback<VA, VB, VC, VD, VE, VF, VG> callback) {
        // Runs before any native call.
        checkClosed();
        // The confined arena frees the iterator struct when the try block exits, so no iterator
        // state may escape the method.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
            Component<?> componentG = world.componentRegistry().getComponent(componentClassG);

            // Unchecked because of erasure. A wrong view type fails at callback.accept, not here.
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

            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();
            long sizeG = componentG.size();

            // Called once, after the seven views are fetched and before any base address is set.
            world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {
                // The entity array is re-read per batch because each batch has its own rows.
                MemorySegment entities = ecs_iter_t.entities(iter);
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
                // The same count bounds both the entity array and the seven fields.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit elements, so index i starts at byte i * 8.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // Row stride is the component size. With sizeA 4 and i 10, the view starts 40
                    // bytes past baseA.
                    componentViewA.setBaseAddress(baseA + i * sizeA);
                    componentViewB.setBaseAddress(baseB + i * sizeB);
                    componentViewC.setBaseAddress(baseC + i * sizeC);
                    componentViewD.setBaseAddress(baseD + i * sizeD);
                    componentViewE.setBaseAddress(baseE + i * sizeE);
                    componentViewF.setBaseAddress(baseF + i * sizeF);
                    componentViewG.setBaseAddress(baseG + i * sizeG);

                    // Only entityId is a value the callback can keep. The views are rebound on the
                    // next row.
                    callback.accept(entityId, componentViewA, componentViewB, componentViewC,
                            componentViewD, componentViewE, componentViewF, componentViewG);
                }
            }
        }
    }
}
