package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base class for queries backed by a native Flecs query handle ({@code ecs_query_t*}).
 * <p>
 * Matching rows are either materialized into component instances through the
 * {@link Component} codecs, or exposed through cached {@link ComponentView}s.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    // =========================================================
    // === EACH-VIEW 12-component overload
    // =========================================================

    /**
     * Executes this query and reuses the cached view of each component type for
     * every matching row.
     * <p>
     * Before the callback is invoked for a row, each view is bound to the field
     * pointer for this iterator batch at the row offset.
     *
     * <p><b>WARNING:</b> Use this method only for components mapped as
     * {@link ComponentView} types.</p>
     *
     * @param componentClassA   first component type
     * @param componentClassB   second component type
     * @param componentClassC   third component type
     * @param componentClassD   fourth component type
     * @param componentClassE   fifth component type
     * @param componentClassF   sixth component type
     * @param componentClassG   seventh component type
     * @param componentClassH   eighth component type
     * @param componentClassI   ninth component type
     * @param componentClassJ   tenth component type
     * @param componentClassK   eleventh component type
     * @param componentClassL   twelfth component type
     * @param callback          receives the row entity id followed by a {@link ComponentView} for each ordered field
     * @param <VA> view type for the first component
     * @param <VB> view type for the second component
     * @param <VC> view type for the third component
     * @param <VD> view type for the fourth component
     * @param <VE> view type for the fifth component
     * @param <VF> view type for the sixth component
     * @param <VG> view type for the seventh component
     * @param <VH> view type for the eighth component
     * @param <VI> view type for the ninth component
     * @param <VJ> view type for the tenth component
     * @param <VK> view type for the eleventh component
     * @param <VL> view type for the twelfth component
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, VA extends ComponentView, VB extends ComponentView,
            VC extends ComponentView, VD extends ComponentView, VE extends ComponentView,
            VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView,
            VL extends ComponentView> void eachView(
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
            ComponentView12WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK,
                    VL> callback) {
        // Reject calls on a closed query before its native handle is passed to ecs_query_iter.
        checkClosed();
        // The iterator struct lives in this confined arena, so it may only be used on the calling
        // thread, and it is freed when the call returns or throws. Component memory reached
        // through the views is native table storage, not arena memory.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means no iterator was produced; fail before any field is read through
            // it.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
            Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
            Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
            Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
            Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
            Component<?> componentK = world.componentRegistry().getComponent(componentClassK);
            Component<?> componentL = world.componentRegistry().getComponent(componentClassL);

            // The cast to a type variable erases to ComponentView, so only that bound is checked
            // here. A cached view of the wrong subtype fails with ClassCastException inside the
            // callback, not at this line.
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
            @SuppressWarnings("unchecked")
            VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
            @SuppressWarnings("unchecked")
            VJ componentViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
            @SuppressWarnings("unchecked")
            VK componentViewK = (VK) world.viewCache().getComponentView(componentClassK);
            @SuppressWarnings("unchecked")
            VL componentViewL = (VL) world.viewCache().getComponentView(componentClassL);

            // Only the size of each component is needed on this path; it is the byte stride
            // between consecutive rows of one field. Resolve the sizes once so the row loop does
            // no registry lookups.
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

            // Runs once per call, before any view is bound to a row.
            world.viewCache().resetCursors();

            // Each step yields one batch of rows that share field column pointers. The loop ends
            // when ecs_iter_next returns false.
            while (flecs_h.ecs_iter_next(iter)) {
                // One 64-bit entity id per row of the current batch, indexed like the field
                // columns.
                MemorySegment entities = ecs_iter_t.entities(iter);

                // Field pointers belong to the current batch only, so they are fetched again on
                // every ecs_iter_next. Field index N is the Nth query term, so the component
                // classes must be passed in term order and each size must match that term's type.
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
                long baseH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
                long baseI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
                long baseJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
                long baseK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address();
                long baseL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();

                // The number of rows in this batch. When it is zero the row loop is skipped and
                // the callback is not called.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Read the entity id before rebinding the views so that the id and the
                    // components belong to the same row.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // Row address = column base + row * stride. For example, a 12-byte component
                    // at row 3 starts 36 bytes past baseA. Since sizeA is a long, i * sizeA is
                    // computed in long arithmetic.
                    componentViewA.setBaseAddress(baseA + i * sizeA);
                    componentViewB.setBaseAddress(baseB + i * sizeB);
                    componentViewC.setBaseAddress(baseC + i * sizeC);
                    componentViewD.setBaseAddress(baseD + i * sizeD);
                    componentViewE.setBaseAddress(baseE + i * sizeE);
                    componentViewF.setBaseAddress(baseF + i * sizeF);
                    componentViewG.setBaseAddress(baseG + i * sizeG);
                    componentViewH.setBaseAddress(baseH + i * sizeH);
                    componentViewI.setBaseAddress(baseI + i * sizeI);
                    componentViewJ.setBaseAddress(baseJ + i * sizeJ);
                    componentViewK.setBaseAddress(baseK + i * sizeK);
                    componentViewL.setBaseAddress(baseL + i * sizeL);

                    // The same view instances are passed for every row and rebound before the next
                    // one, so the callback must not keep a view or rely on its contents after it
                    // returns.
                    callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL);
                }
            }
        }
    }

    // =========================================================
    // === EACH 13-component overload
    // =========================================================

    /**
     * Executes this query and materializes each component separately for every
     * matching row.
     * <p>
     * Each component is read through its native {@link Component} codec. The
     * callback receives component instances rather than entity ids. Use the
     * overload taking a {@link Component13WithEntityCallback} when the query
     * also needs the matching entity id.
     *
     * @param componentClassA   first component type
     * @param componentClassB   second component type
     * @param componentClassC   third component type
     * @param componentClassD   fourth component type
     * @param componentClassE   fifth component type
     * @param componentClassF   sixth component type
     * @param componentClassG   seventh component type
     * @param componentClassH   eighth component type
     * @param componentClassI   ninth component type
     * @param componentClassJ   tenth component type
     * @param componentClassK   eleventh component type
     * @param componentClassL   twelfth component type
     * @param componentClassM   thirteenth component type
     * @param callback      receives component instances in the same order as the component classes
     * @param <A> first component type
     * @param <B> second component type
     * @param <C> third component type
     * @param <D> fourth component type
     * @param <E> fifth component type
     * @param <F> sixth component type
     * @param <G> seventh component type
     * @param <H> eighth component type
     * @param <I> ninth component type
     * @param <J> tenth component type
     * @param <K> eleventh component type
     * @param <L> twelfth component type
     * @param <M> thirteenth component type
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M> void each(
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
            Component13Callback<A, B, C, D, E, F, G, H, I, J, K, L, M> callback) {
        // Reject calls on a closed query before its native handle is passed to ecs_query_iter.
        checkClosed();
        // The iterator struct is allocated in this confined arena and freed when the call returns
        // or throws.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means no iterator was produced; fail before any field is read through
            // it.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Resolve component metadata once to avoid lookups in the iteration loop.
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
            Component<M> compM = world.componentRegistry().getComponent(componentClassM);

            // The byte stride of each field column, reused for every row of every batch.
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

            // Each step yields one batch of rows; the field segments below are valid for that
            // batch only.
            while (flecs_h.ecs_iter_next(iter)) {
                // Field index N is the Nth query term, so the component classes must follow the
                // query's term order, and each size must match that term's component type.
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                MemorySegment fieldH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
                MemorySegment fieldI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
                MemorySegment fieldJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
                MemorySegment fieldK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
                MemorySegment fieldL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
                MemorySegment fieldM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);

                // When the batch is empty the loop is skipped and the callback is not called for
                // it.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // The offset is in bytes into the field segment. For example, with a 16-byte
                    // component, row 2 is read at offset 32.
                    A a = compA.read(fieldA, i * sizeA);
                    B b = compB.read(fieldB, i * sizeB);
                    C c = compC.read(fieldC, i * sizeC);
                    D d = compD.read(fieldD, i * sizeD);
                    E e = compE.read(fieldE, i * sizeE);
                    F f = compF.read(fieldF, i * sizeF);
                    G g = compG.read(fieldG, i * sizeG);
                    H h = compH.read(fieldH, i * sizeH);
                    // Named iValue because i is already the row index.
                    I iValue = compI.read(fieldI, i * sizeI);
                    J j = compJ.read(fieldJ, i * sizeJ);
                    K k = compK.read(fieldK, i * sizeK);
                    L l = compL.read(fieldL, i * sizeL);
                    M m = compM.read(fieldM, i * sizeM);

                    // Unlike the entity overload, this one never reads the entities array, so the
                    // callback cannot tell which entity a row belongs to.
                    callback.accept(a, b, c, d, e, f, g, h, iValue, j, k, l, m);
                }
            }
        }
    }

    // =========================================================
    // === EACH-ENTITY 13-component overload
    // =========================================================

    /**
     * Executes this query and materializes each component separately for every
     * matching row, including the matching entity id.
     * <p>
     * Each component is read through its native {@link Component} codec.
     *
     * @param componentClassA   first component type
     * @param componentClassB   second component type
     * @param componentClassC   third component type
     * @param componentClassD   fourth component type
     * @param componentClassE   fifth component type
     * @param componentClassF   sixth component type
     * @param componentClassG   seventh component type
     * @param componentClassH   eighth component type
     * @param componentClassI   ninth component type
     * @param componentClassJ   tenth component type
     * @param componentClassK   eleventh component type
     * @param componentClassL   twelfth component type
     * @param componentClassM   thirteenth component type
     * @param callback          receives the row entity id followed by component instances
     * @param <A> first component type
     * @param <B> second component type
     * @param <C> third component type
     * @param <D> fourth component type
     * @param <E> fifth component type
     * @param <F> sixth component type
     * @param <G> seventh component type
     * @param <H> eighth component type
     * @param <I> ninth component type
     * @param <J> tenth component type
     * @param <K> eleventh component type
     * @param <L> twelfth component type
     * @param <M> thirteenth component type
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M> void each(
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
            Component13WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M> callback) {
        // Reject calls on a closed query before its native handle is passed to ecs_query_iter.
        checkClosed();
        // The iterator struct is allocated in this confined arena and freed when the call returns
        // or throws.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means no iterator was produced; fail before any field is read through
            // it.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Resolve each codec once so the per-row loop only reads and does no registry lookups.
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
            Component<M> compM = world.componentRegistry().getComponent(componentClassM);

            // The byte stride of each field column, reused for every row of every batch.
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

            while (flecs_h.ecs_iter_next(iter)) {
                // One 64-bit entity id per row of the current batch, in the same row order as the
                // field columns.
                MemorySegment entities = ecs_iter_t.entities(iter);

                // Field segments are per batch and must be fetched again after each ecs_iter_next.
                // Index N is the Nth query term, so the class order must match the query.
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                MemorySegment fieldH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
                MemorySegment fieldI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
                MemorySegment fieldJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
                MemorySegment fieldK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
                MemorySegment fieldL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
                MemorySegment fieldM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);

                // When the batch is empty the loop is skipped and no callback is made for it.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Row i of the entities array pairs with row i of every field column.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // Byte offset = row * size. For example, an 8-byte component at row 5 is read
                    // at offset 40.
                    A a = compA.read(fieldA, i * sizeA);
                    B b = compB.read(fieldB, i * sizeB);
                    C c = compC.read(fieldC, i * sizeC);
                    D d = compD.read(fieldD, i * sizeD);
                    E e = compE.read(fieldE, i * sizeE);
                    F f = compF.read(fieldF, i * sizeF);
                    G g = compG.read(fieldG, i * sizeG);
                    H h = compH.read(fieldH, i * sizeH);
                    // Named iValue because i is already the row index.
                    I iValue = compI.read(fieldI, i * sizeI);
                    J j = compJ.read(fieldJ, i * sizeJ);
                    K k = compK.read(fieldK, i * sizeK);
                    L l = compL.read(fieldL, i * sizeL);
                    M m = compM.read(fieldM, i * sizeM);

                    // The entity id comes first, followed by the components in class order.
                    callback.accept(entityId, a, b, c, d, e, f, g, h, iValue, j, k, l, m);
                }
            }
        }
    }

    // =========================================================
    // === EACH-VIEW 13-component overload
    // =========================================================

    /**
     * Executes this query and reuses the cached view of each component type for
     * every matching row.
     * <p>
     * Before the callback is invoked for a row, each view is bound to the field
     * pointer for this iterator batch at the row offset.
     *
     * <p><b>WARNING:</b> Use this method only for components mapped as
     * {@link ComponentView} types.</p>
     *
     * @param componentClassA   first component type
     * @param componentClassB   second component type
     * @param componentClassC   third component type
     * @param componentClassD   fourth component type
     * @param componentClassE   fifth component type
     * @param componentClassF   sixth component type
     * @param componentClassG   seventh component type
     * @param componentClassH   eighth component type
     * @param componentClassI   ninth component type
     * @param componentClassJ   tenth component type
     * @param componentClassK   eleventh component type
     * @param componentClassL   twelfth component type
     * @param componentClassM   thirteenth component type
     * @param callback          receives a {@link ComponentView} for each ordered field for every matching row
     * @param <VA> view type for the first component
     * @param <VB> view type for the second component
     * @param <VC> view type for the third component
     * @param <VD> view type for the fourth component
     * @param <VE> view type for the fifth component
     * @param <VF> view type for the sixth component
     * @param <VG> view type for the seventh component
     * @param <VH> view type for the eighth component
     * @param <VI> view type for the ninth component
     * @param <VJ> view type for the tenth component
     * @param <VK> view type for the eleventh component
     * @param <VL> view type for the twelfth component
     * @param <VM> view type for the thirteenth component
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, VA extends ComponentView, VB extends ComponentView,
            VC extends ComponentView, VD extends ComponentView, VE extends ComponentView,
            VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView,
            VL extends ComponentView, VM extends ComponentView> void eachView(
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
            ComponentView13Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM> callback) {
        // Reject calls on a closed query before its native handle is passed to ecs_query_iter.
        checkClosed();
        // The iterator struct lives in this confined arena and is freed on return or throw. Views
        // point into native table storage, not into this arena.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means no iterator was produced; fail before any field is read through
            // it.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Only the size is taken from each codec here; no component is materialized on this
            // path.
            Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
            Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
            Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
            Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
            Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
            Component<?> componentK = world.componentRegistry().getComponent(componentClassK);
            Component<?> componentL = world.componentRegistry().getComponent(componentClassL);
            Component<?> componentM = world.componentRegistry().getComponent(componentClassM);

            // The cast is checked only against the ComponentView bound. A view of the wrong
            // subtype fails later, inside the callback.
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
            @SuppressWarnings("unchecked")
            VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
            @SuppressWarnings("unchecked")
            VJ componentViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
            @SuppressWarnings("unchecked")
            VK componentViewK = (VK) world.viewCache().getComponentView(componentClassK);
            @SuppressWarnings("unchecked")
            VL componentViewL = (VL) world.viewCache().getComponentView(componentClassL);
            @SuppressWarnings("unchecked")
            VM componentViewM = (VM) world.viewCache().getComponentView(componentClassM);

            // The byte stride between consecutive rows of each field, resolved once outside the
            // loops.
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

            // Runs once per call, before any view is bound to a row.
            world.viewCache().resetCursors();

            // Column base addresses change with every batch, so they are fetched again on each
            // ecs_iter_next. Index N is the Nth query term, and the class order must match it.
            while (flecs_h.ecs_iter_next(iter)) {
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
                long baseH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
                long baseI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
                long baseJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
                long baseK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address();
                long baseL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();
                long baseM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12).address();

                // When the batch is empty no view is rebound and the callback is not called.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Row address = base + row * stride. For example, a 24-byte component at row 4
                    // starts 96 bytes past baseA.
                    componentViewA.setBaseAddress(baseA + i * sizeA);
                    componentViewB.setBaseAddress(baseB + i * sizeB);
                    componentViewC.setBaseAddress(baseC + i * sizeC);
                    componentViewD.setBaseAddress(baseD + i * sizeD);
                    componentViewE.setBaseAddress(baseE + i * sizeE);
                    componentViewF.setBaseAddress(baseF + i * sizeF);
                    componentViewG.setBaseAddress(baseG + i * sizeG);
                    componentViewH.setBaseAddress(baseH + i * sizeH);
                    componentViewI.setBaseAddress(baseI + i * sizeI);
                    componentViewJ.setBaseAddress(baseJ + i * sizeJ);
                    componentViewK.setBaseAddress(baseK + i * sizeK);
                    componentViewL.setBaseAddress(baseL + i * sizeL);
                    componentViewM.setBaseAddress(baseM + i * sizeM);

                    // This overload passes no entity id. The same view instances are rebound for
                    // every row, so they must not be kept past the callback.
                    callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM);
                }
            }
        }
    }
}
