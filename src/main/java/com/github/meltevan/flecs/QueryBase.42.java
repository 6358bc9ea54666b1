package com.github.meltevan.flecs;

/**
 * Base class for queries, iterating the matched entities with {@code each} callbacks.
 */
public abstract class QueryBase {

    protected final World world;
    /**
     * Native handle of the query. It is passed together with the world's handle to every flecs
     * iteration call.
     */
    protected final MemorySegment querySeg;

    /**
     * Walks every entity matched by the query and calls the callback once per entity. The callback
     * receives the thirty component values read from fields 0 through 29, in argument order. If
     * the query matches nothing, the callback is never called.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> void each(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB, Class<AC> componentClassAC, Class<AD> componentClassAD,
        Component30Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> callback
    ) {
        // The closed check comes before the native query handle is handed to any flecs call.
        checkClosed();
        // The iterator is allocated in this confined arena. It and every column segment taken from
        // it can be used only on the calling thread, and only until this block exits. No raw
        // segment from the loop may escape the call.
        try (java.lang.foreign.Arena tmpArena = java.lang.foreign.Arena.ofConfined()) {
            java.lang.foreign.MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address means no iterator was produced. Throwing here keeps the loop from
            // reading through a null pointer.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Component lookups happen once per call rather than once per row. The results are
            // reused for every batch.
            var componentA = world.componentRegistry().getComponent(componentClassA);
            var componentB = world.componentRegistry().getComponent(componentClassB);
            var componentC = world.componentRegistry().getComponent(componentClassC);
            var componentD = world.componentRegistry().getComponent(componentClassD);
            var componentE = world.componentRegistry().getComponent(componentClassE);
            var componentF = world.componentRegistry().getComponent(componentClassF);
            var componentG = world.componentRegistry().getComponent(componentClassG);
            var componentH = world.componentRegistry().getComponent(componentClassH);
            var componentI = world.componentRegistry().getComponent(componentClassI);
            var componentJ = world.componentRegistry().getComponent(componentClassJ);
            var componentK = world.componentRegistry().getComponent(componentClassK);
            var componentL = world.componentRegistry().getComponent(componentClassL);
            var componentM = world.componentRegistry().getComponent(componentClassM);
            var componentN = world.componentRegistry().getComponent(componentClassN);
            var componentO = world.componentRegistry().getComponent(componentClassO);
            var componentP = world.componentRegistry().getComponent(componentClassP);
            var componentQ = world.componentRegistry().getComponent(componentClassQ);
            var componentR = world.componentRegistry().getComponent(componentClassR);
            var componentS = world.componentRegistry().getComponent(componentClassS);
            var componentT = world.componentRegistry().getComponent(componentClassT);
            var componentU = world.componentRegistry().getComponent(componentClassU);
            var componentV = world.componentRegistry().getComponent(componentClassV);
            var componentW = world.componentRegistry().getComponent(componentClassW);
            var componentX = world.componentRegistry().getComponent(componentClassX);
            var componentY = world.componentRegistry().getComponent(componentClassY);
            var componentZ = world.componentRegistry().getComponent(componentClassZ);
            var componentAA = world.componentRegistry().getComponent(componentClassAA);
            var componentAB = world.componentRegistry().getComponent(componentClassAB);
            var componentAC = world.componentRegistry().getComponent(componentClassAC);
            var componentAD = world.componentRegistry().getComponent(componentClassAD);

            // The registered size is used twice: as the size requested for each field, and as the
            // step between rows. It must equal the element size of the native column.
            long stride_a = componentA.size();
            long stride_b = componentB.size();
            long stride_c = componentC.size();
            long stride_d = componentD.size();
            long stride_e = componentE.size();
            long stride_f = componentF.size();
            long stride_g = componentG.size();
            long stride_h = componentH.size();
            long stride_i = componentI.size();
            long stride_j = componentJ.size();
            long stride_k = componentK.size();
            long stride_l = componentL.size();
            long stride_m = componentM.size();
            long stride_n = componentN.size();
            long stride_o = componentO.size();
            long stride_p = componentP.size();
            long stride_q = componentQ.size();
            long stride_r = componentR.size();
            long stride_s = componentS.size();
            long stride_t = componentT.size();
            long stride_u = componentU.size();
            long stride_v = componentV.size();
            long stride_w = componentW.size();
            long stride_x = componentX.size();
            long stride_y = componentY.size();
            long stride_z = componentZ.size();
            long stride_aa = componentAA.size();
            long stride_ab = componentAB.size();
            long stride_ac = componentAC.size();
            long stride_ad = componentAD.size();

            // Each successful step yields one batch of matched rows. The loop ends when
            // ecs_iter_next returns false.
            while (flecs_h.ecs_iter_next(iter)) {
                // Column segments are fetched again for every batch because each iterator step can
                // point at different storage. Field n is always read with the size of the n-th
                // class argument, so the classes must be passed in the same order as the query's
                // terms. A mismatch addresses rows with the wrong element size.
                java.lang.foreign.MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, stride_a, (byte) 0);
                // Field indices go through the binding as a byte. The values 0 to 29 fit well
                // within that range.
                java.lang.foreign.MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, stride_b, (byte) 1);
                java.lang.foreign.MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, stride_c, (byte) 2);
                java.lang.foreign.MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, stride_d, (byte) 3);
                java.lang.foreign.MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, stride_e, (byte) 4);
                java.lang.foreign.MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, stride_f, (byte) 5);
                java.lang.foreign.MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, stride_g, (byte) 6);
                java.lang.foreign.MemorySegment fieldH = flecs_h.ecs_field_w_size(iter, stride_h, (byte) 7);
                java.lang.foreign.MemorySegment fieldI = flecs_h.ecs_field_w_size(iter, stride_i, (byte) 8);
                java.lang.foreign.MemorySegment fieldJ = flecs_h.ecs_field_w_size(iter, stride_j, (byte) 9);
                java.lang.foreign.MemorySegment fieldK = flecs_h.ecs_field_w_size(iter, stride_k, (byte) 10);
                java.lang.foreign.MemorySegment fieldL = flecs_h.ecs_field_w_size(iter, stride_l, (byte) 11);
                java.lang.foreign.MemorySegment fieldM = flecs_h.ecs_field_w_size(iter, stride_m, (byte) 12);
                java.lang.foreign.MemorySegment fieldN = flecs_h.ecs_field_w_size(iter, stride_n, (byte) 13);
                java.lang.foreign.MemorySegment fieldO = flecs_h.ecs_field_w_size(iter, stride_o, (byte) 14);
                java.lang.foreign.MemorySegment fieldP = flecs_h.ecs_field_w_size(iter, stride_p, (byte) 15);
                java.lang.foreign.MemorySegment fieldQ = flecs_h.ecs_field_w_size(iter, stride_q, (byte) 16);
                java.lang.foreign.MemorySegment fieldR = flecs_h.ecs_field_w_size(iter, stride_r, (byte) 17);
                java.lang.foreign.MemorySegment fieldS = flecs_h.ecs_field_w_size(iter, stride_s, (byte) 18);
                java.lang.foreign.MemorySegment fieldT = flecs_h.ecs_field_w_size(iter, stride_t, (byte) 19);
                java.lang.foreign.MemorySegment fieldU = flecs_h.ecs_field_w_size(iter, stride_u, (byte) 20);
                java.lang.foreign.MemorySegment fieldV = flecs_h.ecs_field_w_size(iter, stride_v, (byte) 21);
                java.lang.foreign.MemorySegment fieldW = flecs_h.ecs_field_w_size(iter, stride_w, (byte) 22);
                java.lang.foreign.MemorySegment fieldX = flecs_h.ecs_field_w_size(iter, stride_x, (byte) 23);
                java.lang.foreign.MemorySegment fieldY = flecs_h.ecs_field_w_size(iter, stride_y, (byte) 24);
                java.lang.foreign.MemorySegment fieldZ = flecs_h.ecs_field_w_size(iter, stride_z, (byte) 25);
                java.lang.foreign.MemorySegment fieldAA = flecs_h.ecs_field_w_size(iter, stride_aa, (byte) 26);
                java.lang.foreign.MemorySegment fieldAB = flecs_h.ecs_field_w_size(iter, stride_ab, (byte) 27);
                java.lang.foreign.MemorySegment fieldAC = flecs_h.ecs_field_w_size(iter, stride_ac, (byte) 28);
                java.lang.foreign.MemorySegment fieldAD = flecs_h.ecs_field_w_size(iter, stride_ad, (byte) 29);

                int count = ecs_iter_t.count(iter);
                // A batch whose count is zero skips this loop and fires no callback.
                for (int i = 0; i < count; ++i) {
                    // Row i of a column starts at i * size bytes. For a 12-byte component, row 3
                    // starts at byte 36. The int index is widened to long before multiplying, so
                    // the offset cannot overflow int.
                    A componentInstance0 = componentA.read(fieldA, i * stride_a);
                    B componentInstance1 = componentB.read(fieldB, i * stride_b);
                    C componentInstance2 = componentC.read(fieldC, i * stride_c);
                    D componentInstance3 = componentD.read(fieldD, i * stride_d);
                    E componentInstance4 = componentE.read(fieldE, i * stride_e);
                    F componentInstance5 = componentF.read(fieldF, i * stride_f);
                    G componentInstance6 = componentG.read(fieldG, i * stride_g);
                    H componentInstance7 = componentH.read(fieldH, i * stride_h);
                    I componentInstance8 = componentI.read(fieldI, i * stride_i);
                    J componentInstance9 = componentJ.read(fieldJ, i * stride_j);
                    K componentInstance10 = componentK.read(fieldK, i * stride_k);
                    L componentInstance11 = componentL.read(fieldL, i * stride_l);
                    M componentInstance12 = componentM.read(fieldM, i * stride_m);
                    N componentInstance13 = componentN.read(fieldN, i * stride_n);
                    O componentInstance14 = componentO.read(fieldO, i * stride_o);
                    P componentInstance15 = componentP.read(fieldP, i * stride_p);
                    Q componentInstance16 = componentQ.read(fieldQ, i * stride_q);
                    R componentInstance17 = componentR.read(fieldR, i * stride_r);
                    S componentInstance18 = componentS.read(fieldS, i * stride_s);
                    T componentInstance19 = componentT.read(fieldT, i * stride_t);
                    U componentInstance20 = componentU.read(fieldU, i * stride_u);
                    V componentInstance21 = componentV.read(fieldV, i * stride_v);
                    W componentInstance22 = componentW.read(fieldW, i * stride_w);
                    X componentInstance23 = componentX.read(fieldX, i * stride_x);
                    Y componentInstance24 = componentY.read(fieldY, i * stride_y);
                    Z componentInstance25 = componentZ.read(fieldZ, i * stride_z);
                    AA componentInstance26 = componentAA.read(fieldAA, i * stride_aa);
                    AB componentInstance27 = componentAB.read(fieldAB, i * stride_ab);
                    AC componentInstance28 = componentAC.read(fieldAC, i * stride_ac);
                    AD componentInstance29 = componentAD.read(fieldAD, i * stride_ad);
                    // The callback runs on the calling thread while the iterator and its arena are
                    // still open.
                    callback.accept(componentInstance0, componentInstance1, componentInstance2, componentInstance3, componentInstance4, componentInstance5, componentInstance6, componentInstance7, componentInstance8, componentInstance9, componentInstance10, componentInstance11, componentInstance12, componentInstance13, componentInstance14, componentInstance15, componentInstance16, componentInstance17, componentInstance18, componentInstance19, componentInstance20, componentInstance21, componentInstance22, componentInstance23, componentInstance24, componentInstance25, componentInstance26, componentInstance27, componentInstance28, componentInstance29);
                }
            }
        }
    }


    /**
     * Same walk as the overload without an entity, except that each row's 64-bit entity id is
     * passed as the first callback argument, ahead of the thirty component values.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> void each(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB, Class<AC> componentClassAC, Class<AD> componentClassAD,
        Component30WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> callback
    ) {
        // The closed check comes before the native query handle is handed to any flecs call.
        checkClosed();
        // The iterator and every segment read from it are valid only on this thread and only
        // inside this block.
        try (java.lang.foreign.Arena tmpArena = java.lang.foreign.Arena.ofConfined()) {
            java.lang.foreign.MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address means no iterator was produced. Throwing here keeps the loop from
            // reading through a null pointer.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Component lookups happen once per call and are reused for every batch and row.
            var componentA = world.componentRegistry().getComponent(componentClassA);
            var componentB = world.componentRegistry().getComponent(componentClassB);
            var componentC = world.componentRegistry().getComponent(componentClassC);
            var componentD = world.componentRegistry().getComponent(componentClassD);
            var componentE = world.componentRegistry().getComponent(componentClassE);
            var componentF = world.componentRegistry().getComponent(componentClassF);
            var componentG = world.componentRegistry().getComponent(componentClassG);
            var componentH = world.componentRegistry().getComponent(componentClassH);
            var componentI = world.componentRegistry().getComponent(componentClassI);
            var componentJ = world.componentRegistry().getComponent(componentClassJ);
            var componentK = world.componentRegistry().getComponent(componentClassK);
            var componentL = world.componentRegistry().getComponent(componentClassL);
            var componentM = world.componentRegistry().getComponent(componentClassM);
            var componentN = world.componentRegistry().getComponent(componentClassN);
            var componentO = world.componentRegistry().getComponent(componentClassO);
            var componentP = world.componentRegistry().getComponent(componentClassP);
            var componentQ = world.componentRegistry().getComponent(componentClassQ);
            var componentR = world.componentRegistry().getComponent(componentClassR);
            var componentS = world.componentRegistry().getComponent(componentClassS);
            var componentT = world.componentRegistry().getComponent(componentClassT);
            var componentU = world.componentRegistry().getComponent(componentClassU);
            var componentV = world.componentRegistry().getComponent(componentClassV);
            var componentW = world.componentRegistry().getComponent(componentClassW);
            var componentX = world.componentRegistry().getComponent(componentClassX);
            var componentY = world.componentRegistry().getComponent(componentClassY);
            var componentZ = world.componentRegistry().getComponent(componentClassZ);
            var componentAA = world.componentRegistry().getComponent(componentClassAA);
            var componentAB = world.componentRegistry().getComponent(componentClassAB);
            var componentAC = world.componentRegistry().getComponent(componentClassAC);
            var componentAD = world.componentRegistry().getComponent(componentClassAD);

            // The same size serves as the field size and the row step, exactly as in the overload
            // without an entity.
            long stride_a = componentA.size();
            long stride_b = componentB.size();
            long stride_c = componentC.size();
            long stride_d = componentD.size();
            long stride_e = componentE.size();
            long stride_f = componentF.size();
            long stride_g = componentG.size();
            long stride_h = componentH.size();
            long stride_i = componentI.size();
            long stride_j = componentJ.size();
            long stride_k = componentK.size();
            long stride_l = componentL.size();
            long stride_m = componentM.size();
            long stride_n = componentN.size();
            long stride_o = componentO.size();
            long stride_p = componentP.size();
            long stride_q = componentQ.size();
            long stride_r = componentR.size();
            long stride_s = componentS.size();
            long stride_t = componentT.size();
            long stride_u = componentU.size();
            long stride_v = componentV.size();
            long stride_w = componentW.size();
            long stride_x = componentX.size();
            long stride_y = componentY.size();
            long stride_z = componentZ.size();
            long stride_aa = componentAA.size();
            long stride_ab = componentAB.size();
            long stride_ac = componentAC.size();
            long stride_ad = componentAD.size();

            // Each step yields one batch of rows together with its entity array. The loop ends
            // when ecs_iter_next returns false.
            while (flecs_h.ecs_iter_next(iter)) {
                // The entity array of the current batch is read alongside the columns. Entry i is
                // the entity that owns row i of every field.
                java.lang.foreign.MemorySegment entities = ecs_iter_t.entities(iter);
                // As in the overload without an entity, field n is read with the size of the n-th
                // class. The classes must follow the query's term order.
                java.lang.foreign.MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, stride_a, (byte) 0);
                java.lang.foreign.MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, stride_b, (byte) 1);
                java.lang.foreign.MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, stride_c, (byte) 2);
                java.lang.foreign.MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, stride_d, (byte) 3);
                java.lang.foreign.MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, stride_e, (byte) 4);
                java.lang.foreign.MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, stride_f, (byte) 5);
                java.lang.foreign.MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, stride_g, (byte) 6);
                java.lang.foreign.MemorySegment fieldH = flecs_h.ecs_field_w_size(iter, stride_h, (byte) 7);
                java.lang.foreign.MemorySegment fieldI = flecs_h.ecs_field_w_size(iter, stride_i, (byte) 8);
                java.lang.foreign.MemorySegment fieldJ = flecs_h.ecs_field_w_size(iter, stride_j, (byte) 9);
                java.lang.foreign.MemorySegment fieldK = flecs_h.ecs_field_w_size(iter, stride_k, (byte) 10);
                java.lang.foreign.MemorySegment fieldL = flecs_h.ecs_field_w_size(iter, stride_l, (byte) 11);
                java.lang.foreign.MemorySegment fieldM = flecs_h.ecs_field_w_size(iter, stride_m, (byte) 12);
                java.lang.foreign.MemorySegment fieldN = flecs_h.ecs_field_w_size(iter, stride_n, (byte) 13);
                java.lang.foreign.MemorySegment fieldO = flecs_h.ecs_field_w_size(iter, stride_o, (byte) 14);
                java.lang.foreign.MemorySegment fieldP = flecs_h.ecs_field_w_size(iter, stride_p, (byte) 15);
                java.lang.foreign.MemorySegment fieldQ = flecs_h.ecs_field_w_size(iter, stride_q, (byte) 16);
                java.lang.foreign.MemorySegment fieldR = flecs_h.ecs_field_w_size(iter, stride_r, (byte) 17);
                java.lang.foreign.MemorySegment fieldS = flecs_h.ecs_field_w_size(iter, stride_s, (byte) 18);
                java.lang.foreign.MemorySegment fieldT = flecs_h.ecs_field_w_size(iter, stride_t, (byte) 19);
                java.lang.foreign.MemorySegment fieldU = flecs_h.ecs_field_w_size(iter, stride_u, (byte) 20);
                java.lang.foreign.MemorySegment fieldV = flecs_h.ecs_field_w_size(iter, stride_v, (byte) 21);
                java.lang.foreign.MemorySegment fieldW = flecs_h.ecs_field_w_size(iter, stride_w, (byte) 22);
                java.lang.foreign.MemorySegment fieldX = flecs_h.ecs_field_w_size(iter, stride_x, (byte) 23);
                java.lang.foreign.MemorySegment fieldY = flecs_h.ecs_field_w_size(iter, stride_y, (byte) 24);
                java.lang.foreign.MemorySegment fieldZ = flecs_h.ecs_field_w_size(iter, stride_z, (byte) 25);
                java.lang.foreign.MemorySegment fieldAA = flecs_h.ecs_field_w_size(iter, stride_aa, (byte) 26);
                java.lang.foreign.MemorySegment fieldAB = flecs_h.ecs_field_w_size(iter, stride_ab, (byte) 27);
                java.lang.foreign.MemorySegment fieldAC = flecs_h.ecs_field_w_size(iter, stride_ac, (byte) 28);
                java.lang.foreign.MemorySegment fieldAD = flecs_h.ecs_field_w_size(iter, stride_ad, (byte) 29);

                int count = ecs_iter_t.count(iter);
                // A batch whose count is zero skips this loop and fires no callback.
                for (int i = 0; i < count; ++i) {
                    // Entity ids are 64-bit, so entry i sits at byte offset i * 8. Row 5 is read
                    // from byte 40.
                    long entityId = entities.getAtIndex(java.lang.foreign.ValueLayout.JAVA_LONG, i);
                    A componentInstance0 = componentA.read(fieldA, i * stride_a);
                    B componentInstance1 = componentB.read(fieldB, i * stride_b);
                    C componentInstance2 = componentC.read(fieldC, i * stride_c);
                    D componentInstance3 = componentD.read(fieldD, i * stride_d);
                    E componentInstance4 = componentE.read(fieldE, i * stride_e);
                    F componentInstance5 = componentF.read(fieldF, i * stride_f);
                    G componentInstance6 = componentG.read(fieldG, i * stride_g);
                    H componentInstance7 = componentH.read(fieldH, i * stride_h);
                    I componentInstance8 = componentI.read(fieldI, i * stride_i);
                    J componentInstance9 = componentJ.read(fieldJ, i * stride_j);
                    K componentInstance10 = componentK.read(fieldK, i * stride_k);
                    L componentInstance11 = componentL.read(fieldL, i * stride_l);
                    M componentInstance12 = componentM.read(fieldM, i * stride_m);
                    N componentInstance13 = componentN.read(fieldN, i * stride_n);
                    O componentInstance14 = componentO.read(fieldO, i * stride_o);
                    P componentInstance15 = componentP.read(fieldP, i * stride_p);
                    Q componentInstance16 = componentQ.read(fieldQ, i * stride_q);
                    R componentInstance17 = componentR.read(fieldR, i * stride_r);
                    S componentInstance18 = componentS.read(fieldS, i * stride_s);
                    T componentInstance19 = componentT.read(fieldT, i * stride_t);
                    U componentInstance20 = componentU.read(fieldU, i * stride_u);
                    V componentInstance21 = componentV.read(fieldV, i * stride_v);
                    W componentInstance22 = componentW.read(fieldW, i * stride_w);
                    X componentInstance23 = componentX.read(fieldX, i * stride_x);
                    Y componentInstance24 = componentY.read(fieldY, i * stride_y);
                    Z componentInstance25 = componentZ.read(fieldZ, i * stride_z);
                    AA componentInstance26 = componentAA.read(fieldAA, i * stride_aa);
                    AB componentInstance27 = componentAB.read(fieldAB, i * stride_ab);
                    AC componentInstance28 = componentAC.read(fieldAC, i * stride_ac);
                    AD componentInstance29 = componentAD.read(fieldAD, i * stride_ad);
                    // The callback runs on the calling thread while the iterator and its arena are
                    // still open, with the entity id first.
                    callback.accept(entityId, componentInstance0, componentInstance1, componentInstance2, componentInstance3, componentInstance4, componentInstance5, componentInstance6, componentInstance7, componentInstance8, componentInstance9, componentInstance10, componentInstance11, componentInstance12, componentInstance13, componentInstance14, componentInstance15, componentInstance16, componentInstance17, componentInstance18, componentInstance19, componentInstance20, componentInstance21, componentInstance22, componentInstance23, componentInstance24, componentInstance25, componentInstance26, componentInstance27, componentInstance28, componentInstance29);
                }
            }
        }
    }

}
