package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base class for queries in the Flecs ECS library.
 */
public abstract class QueryBase {

    /**
     * The world whose native handle, component registry and view cache every iteration uses.
     * Component classes are resolved against this world's registry.
     */
    protected final World world;
    /**
     * Native query handle passed to ecs_query_iter. It has to remain valid for as long as any
     * iteration over it is running.
     */
    protected final MemorySegment querySeg;

    /**
     * Iterates over entities that match the query.
     *
     * @param <A> the type of the first component.
     * @param <B> the type of the second component.
     * @param componentClassA the class of the first component.
     * @param componentClassB the class of the second component.
     * @param callback the callback to invoke for each matching entity.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P,
            VA extends ComponentView,
            VB extends ComponentView,
            VC extends ComponentView,
            VD extends ComponentView,
            VE extends ComponentView,
            VF extends ComponentView,
            VG extends ComponentView,
            VH extends ComponentView,
            VI extends ComponentView,
            VJ extends ComponentView,
            VK extends ComponentView,
            VL extends ComponentView,
            VM extends ComponentView,
            VN extends ComponentView,
            VO extends ComponentView,
            VP extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB,
                                                    Class<C> componentClassC, Class<D> componentClassD,
                                                    Class<E> componentClassE, Class<F> componentClassF,
                                                    Class<G> componentClassG, Class<H> componentClassH,
                                                    Class<I> componentClassI, Class<J> componentClassJ,
                                                    Class<K> componentClassK, Class<L> componentClassL,
                                                    Class<M> componentClassM, Class<N> componentClassN,
                                                    Class<O> componentClassO, Class<P> componentClassP,
                                                    ComponentView16WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP> callback) {
        // Visits every matched row with the entity id and 16 reusable component views. Each view
        // is one cached instance per class, and only its base address moves from row to row. The
        // callback must therefore read within the call and not keep a view for later, because the
        // next row repoints it. Classes must be given in the query's term order: A reads field 0
        // and P reads field 15. The closed check runs before any native call.
        checkClosed();
        // The iterator is allocated in a confined arena. Its memory is released when the try block
        // ends, and it may only be touched from this thread. So the callback runs synchronously
        // here, and the iterator must never escape the method.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means no iterator was produced. Stopping here avoids handing a null
            // pointer to ecs_iter_next.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Only each component's byte size is needed in this method, so the wildcard type is
            // enough. Value access goes through the views instead.
            final Component<?> compA = world.componentRegistry().getComponent(componentClassA);
            final Component<?> compB = world.componentRegistry().getComponent(componentClassB);
            final Component<?> compC = world.componentRegistry().getComponent(componentClassC);
            final Component<?> compD = world.componentRegistry().getComponent(componentClassD);
            final Component<?> compE = world.componentRegistry().getComponent(componentClassE);
            final Component<?> compF = world.componentRegistry().getComponent(componentClassF);
            final Component<?> compG = world.componentRegistry().getComponent(componentClassG);
            final Component<?> compH = world.componentRegistry().getComponent(componentClassH);
            final Component<?> compI = world.componentRegistry().getComponent(componentClassI);
            final Component<?> compJ = world.componentRegistry().getComponent(componentClassJ);
            final Component<?> compK = world.componentRegistry().getComponent(componentClassK);
            final Component<?> compL = world.componentRegistry().getComponent(componentClassL);
            final Component<?> compM = world.componentRegistry().getComponent(componentClassM);
            final Component<?> compN = world.componentRegistry().getComponent(componentClassN);
            final Component<?> compO = world.componentRegistry().getComponent(componentClassO);
            final Component<?> compP = world.componentRegistry().getComponent(componentClassP);

            // These casts are unchecked. The callback's declared view types must match what the
            // cache returns for each class, or a ClassCastException appears where the callback
            // uses the view.
            final VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
            final VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
            final VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
            final VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
            final VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
            final VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
            final VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
            final VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
            final VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
            final VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
            final VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
            final VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
            final VM viewM = (VM) world.viewCache().getComponentView(componentClassM);
            final VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
            final VO viewO = (VO) world.viewCache().getComponentView(componentClassO);
            final VP viewP = (VP) world.viewCache().getComponentView(componentClassP);

            // Sizes are read once, outside the loops. Each one is the byte stride between
            // consecutive rows in its field column.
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
            long sizeN = compN.size();
            long sizeO = compO.size();
            long sizeP = compP.size();

            // The cache cursors are reset once per call, before the first batch is fetched.
            world.viewCache().resetCursors();
            // Each successful ecs_iter_next yields a new batch with its own column pointers. So
            // the entity array, the field bases and the count are all refetched per batch and
            // never carried over.
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);

                // Field indices are zero-based positions of the query's terms, and the size tells
                // flecs the element size expected for that column. Indices 0 to 15 must line up
                // with classes A to P.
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
                long baseN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13).address();
                long baseO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14).address();
                long baseP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15).address();

                // The row count of this batch. When it is zero, the inner loop does nothing.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit, so entry i sits at byte offset i * 8 of the entity
                    // array.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // Row i of a column starts at base + i * size. For a 12-byte component, row 3
                    // starts 36 bytes past the base. Because size is a long, i is widened before
                    // the multiply, so the offset cannot overflow int.
                    viewA.setBaseAddress(baseA + (i * sizeA));
                    viewB.setBaseAddress(baseB + (i * sizeB));
                    viewC.setBaseAddress(baseC + (i * sizeC));
                    viewD.setBaseAddress(baseD + (i * sizeD));
                    viewE.setBaseAddress(baseE + (i * sizeE));
                    viewF.setBaseAddress(baseF + (i * sizeF));
                    viewG.setBaseAddress(baseG + (i * sizeG));
                    viewH.setBaseAddress(baseH + (i * sizeH));
                    viewI.setBaseAddress(baseI + (i * sizeI));
                    viewJ.setBaseAddress(baseJ + (i * sizeJ));
                    viewK.setBaseAddress(baseK + (i * sizeK));
                    viewL.setBaseAddress(baseL + (i * sizeL));
                    viewM.setBaseAddress(baseM + (i * sizeM));
                    viewN.setBaseAddress(baseN + (i * sizeN));
                    viewO.setBaseAddress(baseO + (i * sizeO));
                    viewP.setBaseAddress(baseP + (i * sizeP));

                    // All 16 views now point at row i. An exception thrown by the callback leaves
                    // both loops, and the try block still closes the arena.
                    callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP);
                }
            }
        }
    }

    /**
     * Reads each matched row into 17 component values and passes them to the callback, without the
     * entity id. Classes must follow the query's term order: A is field 0 and Q is field 16. The
     * closed check runs before any native call.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> void each(Class<A> componentClassA,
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
                                                                        Class<P> componentClassP,
                                                                        Class<Q> componentClassQ,
                                                                        Component17Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> callback) {
        checkClosed();
        // The iterator lives only inside this confined arena and this thread, and it is released
        // when the try block ends.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // Stop on a zero iterator address rather than pass a null pointer on to ecs_iter_next.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            final Component<A> compA = world.componentRegistry().getComponent(componentClassA);
            final Component<B> compB = world.componentRegistry().getComponent(componentClassB);
            final Component<C> compC = world.componentRegistry().getComponent(componentClassC);
            final Component<D> compD = world.componentRegistry().getComponent(componentClassD);
            final Component<E> compE = world.componentRegistry().getComponent(componentClassE);
            final Component<F> compF = world.componentRegistry().getComponent(componentClassF);
            final Component<G> compG = world.componentRegistry().getComponent(componentClassG);
            final Component<H> compH = world.componentRegistry().getComponent(componentClassH);
            final Component<I> compI = world.componentRegistry().getComponent(componentClassI);
            final Component<J> compJ = world.componentRegistry().getComponent(componentClassJ);
            final Component<K> compK = world.componentRegistry().getComponent(componentClassK);
            final Component<L> compL = world.componentRegistry().getComponent(componentClassL);
            final Component<M> compM = world.componentRegistry().getComponent(componentClassM);
            final Component<N> compN = world.componentRegistry().getComponent(componentClassN);
            final Component<O> compO = world.componentRegistry().getComponent(componentClassO);
            final Component<P> compP = world.componentRegistry().getComponent(componentClassP);
            final Component<Q> compQ = world.componentRegistry().getComponent(componentClassQ);

            // Each size is both the element size handed to flecs and the row stride used for read
            // offsets.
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
            final long sizeM = compM.size();
            final long sizeN = compN.size();
            final long sizeO = compO.size();
            final long sizeP = compP.size();
            final long sizeQ = compQ.size();

            // Columns differ per batch, so the field segments and the count are refetched on every
            // successful ecs_iter_next.
            while (flecs_h.ecs_iter_next(iter)) {
                // The column segment itself is kept here, not just its address, because read takes
                // a segment plus a byte offset. Fields 0 to 16 must match classes A to Q in order.
                final MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                final MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                final MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                final MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                final MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                final MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                final MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                final MemorySegment fieldH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
                final MemorySegment fieldI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
                final MemorySegment fieldJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
                final MemorySegment fieldK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
                final MemorySegment fieldL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
                final MemorySegment fieldM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
                final MemorySegment fieldN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
                final MemorySegment fieldO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
                final MemorySegment fieldP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
                final MemorySegment fieldQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);

                // Rows in this batch. A count of zero skips the inner loop.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // The byte offset of row i within its column is i * size. With an 8-byte
                    // component, row 5 is read at offset 40. The product is a long, so large
                    // offsets do not wrap.
                    final A componentA = compA.read(fieldA, i * sizeA);
                    final B componentB = compB.read(fieldB, i * sizeB);
                    final C componentC = compC.read(fieldC, i * sizeC);
                    final D componentD = compD.read(fieldD, i * sizeD);
                    final E componentE = compE.read(fieldE, i * sizeE);
                    final F componentF = compF.read(fieldF, i * sizeF);
                    final G componentG = compG.read(fieldG, i * sizeG);
                    final H componentH = compH.read(fieldH, i * sizeH);
                    final I componentI = compI.read(fieldI, i * sizeI);
                    final J componentJ = compJ.read(fieldJ, i * sizeJ);
                    final K componentK = compK.read(fieldK, i * sizeK);
                    final L componentL = compL.read(fieldL, i * sizeL);
                    final M componentM = compM.read(fieldM, i * sizeM);
                    final N componentN = compN.read(fieldN, i * sizeN);
                    final O componentO = compO.read(fieldO, i * sizeO);
                    final P componentP = compP.read(fieldP, i * sizeP);
                    final Q componentQ = compQ.read(fieldQ, i * sizeQ);

                    // Arguments are passed in the same order as the classes were given.
                    callback.accept(componentA, componentB, componentC, componentD, componentE, componentF, componentG, componentH, componentI, componentJ, componentK, componentL, componentM, componentN, componentO, componentP, componentQ);
                }
            }
        }
    }

    /**
     * Same as the variant above, except the callback also receives the entity id of each row as
     * its first argument. Classes must still follow the query's term order, with A as field 0 and
     * Q as field 16.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> void each(Class<A> componentClassA,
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
                                                                        Class<P> componentClassP,
                                                                        Class<Q> componentClassQ,
                                                                        Component17WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> callback) {
        checkClosed();
        // The confined arena owns the iterator memory for the duration of the try block and frees
        // it on every exit path.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means no iterator was produced, so iteration cannot start.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            final Component<A> compA = world.componentRegistry().getComponent(componentClassA);
            final Component<B> compB = world.componentRegistry().getComponent(componentClassB);
            final Component<C> compC = world.componentRegistry().getComponent(componentClassC);
            final Component<D> compD = world.componentRegistry().getComponent(componentClassD);
            final Component<E> compE = world.componentRegistry().getComponent(componentClassE);
            final Component<F> compF = world.componentRegistry().getComponent(componentClassF);
            final Component<G> compG = world.componentRegistry().getComponent(componentClassG);
            final Component<H> compH = world.componentRegistry().getComponent(componentClassH);
            final Component<I> compI = world.componentRegistry().getComponent(componentClassI);
            final Component<J> compJ = world.componentRegistry().getComponent(componentClassJ);
            final Component<K> compK = world.componentRegistry().getComponent(componentClassK);
            final Component<L> compL = world.componentRegistry().getComponent(componentClassL);
            final Component<M> compM = world.componentRegistry().getComponent(componentClassM);
            final Component<N> compN = world.componentRegistry().getComponent(componentClassN);
            final Component<O> compO = world.componentRegistry().getComponent(componentClassO);
            final Component<P> compP = world.componentRegistry().getComponent(componentClassP);
            final Component<Q> compQ = world.componentRegistry().getComponent(componentClassQ);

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
            final long sizeM = compM.size();
            final long sizeN = compN.size();
            final long sizeO = compO.size();
            final long sizeP = compP.size();
            final long sizeQ = compQ.size();

            while (flecs_h.ecs_iter_next(iter)) {
                // The entity array of the current batch. Its row i pairs with row i of every field
                // column fetched below.
                final MemorySegment entities = ecs_iter_t.entities(iter);

                final MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                final MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                final MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                final MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                final MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                final MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                final MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                final MemorySegment fieldH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
                final MemorySegment fieldI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
                final MemorySegment fieldJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
                final MemorySegment fieldK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
                final MemorySegment fieldL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
                final MemorySegment fieldM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
                final MemorySegment fieldN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
                final MemorySegment fieldO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
                final MemorySegment fieldP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
                final MemorySegment fieldQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);

                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit values, so entry i sits at byte offset i * 8 of the
                    // entity array.
                    final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    final A componentA = compA.read(fieldA, i * sizeA);
                    final B componentB = compB.read(fieldB, i * sizeB);
                    final C componentC = compC.read(fieldC, i * sizeC);
                    final D componentD = compD.read(fieldD, i * sizeD);
                    final E componentE = compE.read(fieldE, i * sizeE);
                    final F componentF = compF.read(fieldF, i * sizeF);
                    final G componentG = compG.read(fieldG, i * sizeG);
                    final H componentH = compH.read(fieldH, i * sizeH);
                    final I componentI = compI.read(fieldI, i * sizeI);
                    final J componentJ = compJ.read(fieldJ, i * sizeJ);
                    final K componentK = compK.read(fieldK, i * sizeK);
                    final L componentL = compL.read(fieldL, i * sizeL);
                    final M componentM = compM.read(fieldM, i * sizeM);
                    final N componentN = compN.read(fieldN, i * sizeN);
                    final O componentO = compO.read(fieldO, i * sizeO);
                    final P componentP = compP.read(fieldP, i * sizeP);
                    final Q componentQ = compQ.read(fieldQ, i * sizeQ);

                    // The entity id comes first, followed by the 17 components in class order.
                    callback.accept(entityId, componentA, componentB, componentC, componentD, componentE, componentF, componentG, componentH, componentI, componentJ, componentK, componentL, componentM, componentN, componentO, componentP, componentQ);
                }
            }
        }
    }
}
