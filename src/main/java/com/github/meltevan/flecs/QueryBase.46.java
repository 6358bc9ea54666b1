package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Holds the world and querySeg that each passes to ecs_query_iter. Both fields are final, so an
 * instance always iterates the same query in the same world.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    // Iterates the query results, reads 31 components per entity and passes them to the callback.
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P,
            Q, R, S, T, U, V, W, X, Y, Z, AA, AB,
            AC, AD, AE> void each(Class<A> componentClassA,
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
                                                                   Class<R> componentClassR,
                                                                   Class<S> componentClassS,
                                                                   Class<T> componentClassT,
                                                                   Class<U> componentClassU,
                                                                   Class<V> componentClassV,
                                                                   Class<W> componentClassW,
                                                                   Class<X> componentClassX,
                                                                   Class<Y> componentClassY,
                                                                   Class<Z> componentClassZ,
                                                                   Class<AA> componentClassAA,
                                                                   Class<AB> componentClassAB,
                                                                   Class<AC> componentClassAC,
                                                                   Class<AD> componentClassAD,
                                                                   Class<AE> componentClassAE,
                                                                   Component31WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE> callback) {
        // This runs before any arena is opened or native call is made, so a throw here leaves
        // nothing to release.
        checkClosed();
        // The iterator is allocated in this confined arena and released when the try block ends.
        // It must not be kept or used after each returns, or from another thread. If the callback
        // throws, the arena is still closed on the way out.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address is a null native pointer. Rejecting it here keeps the loop from
            // running on it.
            if (iter.address() == 0) throw new IllegalStateException("ecs_query_iter returned a null iterator");
            
            // Lookups run once per call, outside the batch loop, rather than once per batch or per
            // entity.
            Component<A> ca = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> cb = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> cc = this.world.componentRegistry().getComponent(componentClassC);
            Component<D> cd = this.world.componentRegistry().getComponent(componentClassD);
            Component<E> ce = this.world.componentRegistry().getComponent(componentClassE);
            Component<F> cf = this.world.componentRegistry().getComponent(componentClassF);
            Component<G> cg = this.world.componentRegistry().getComponent(componentClassG);
            Component<H> ch = this.world.componentRegistry().getComponent(componentClassH);
            Component<I> ci = this.world.componentRegistry().getComponent(componentClassI);
            Component<J> cj = this.world.componentRegistry().getComponent(componentClassJ);
            Component<K> ck = this.world.componentRegistry().getComponent(componentClassK);
            Component<L> cl = this.world.componentRegistry().getComponent(componentClassL);
            Component<M> cm = this.world.componentRegistry().getComponent(componentClassM);
            Component<N> cn = this.world.componentRegistry().getComponent(componentClassN);
            Component<O> co = this.world.componentRegistry().getComponent(componentClassO);
            Component<P> cp = this.world.componentRegistry().getComponent(componentClassP);
            Component<Q> cq = this.world.componentRegistry().getComponent(componentClassQ);
            Component<R> cr = this.world.componentRegistry().getComponent(componentClassR);
            Component<S> cs = this.world.componentRegistry().getComponent(componentClassS);
            Component<T> ct = this.world.componentRegistry().getComponent(componentClassT);
            Component<U> cu = this.world.componentRegistry().getComponent(componentClassU);
            Component<V> cv = this.world.componentRegistry().getComponent(componentClassV);
            Component<W> cw = this.world.componentRegistry().getComponent(componentClassW);
            Component<X> cx = this.world.componentRegistry().getComponent(componentClassX);
            Component<Y> cy = this.world.componentRegistry().getComponent(componentClassY);
            Component<Z> cz = this.world.componentRegistry().getComponent(componentClassZ);
            Component<AA> cAA = this.world.componentRegistry().getComponent(componentClassAA);
            Component<AB> cAB = this.world.componentRegistry().getComponent(componentClassAB);
            Component<AC> cAC = this.world.componentRegistry().getComponent(componentClassAC);
            Component<AD> cAD = this.world.componentRegistry().getComponent(componentClassAD);
            Component<AE> cAE = this.world.componentRegistry().getComponent(componentClassAE);

            // Sizes are read once per call. Each is used twice: as the element size passed to
            // ecs_field_w_size and as the stride between rows when reading.
            long sizeA = ca.size();
            long sizeB = cb.size();
            long sizeC = cc.size();
            long sizeD = cd.size();
            long sizeE = ce.size();
            long sizeF = cf.size();
            long sizeG = cg.size();
            long sizeH = ch.size();
            long sizeI = ci.size();
            long sizeJ = cj.size();
            long sizeK = ck.size();
            long sizeL = cl.size();
            long sizeM = cm.size();
            long sizeN = cn.size();
            long sizeO = co.size();
            long sizeP = cp.size();
            long sizeQ = cq.size();
            long sizeR = cr.size();
            long sizeS = cs.size();
            long sizeT = ct.size();
            long sizeU = cu.size();
            long sizeV = cv.size();
            long sizeW = cw.size();
            long sizeX = cx.size();
            long sizeY = cy.size();
            long sizeZ = cz.size();
            long sizeAA = cAA.size();
            long sizeAB = cAB.size();
            long sizeAC = cAC.size();
            long sizeAD = cAD.size();
            long sizeAE = cAE.size();

            // Each step yields one batch of matched entities. Columns and the entity array are
            // fetched again for every batch because their addresses can differ from one batch to
            // the next.
            while (flecs_h.ecs_iter_next(iter)) {
                // The entity array is indexed by the same row as every column, so row i of each
                // column belongs to the entity at index i.
                MemorySegment entities = ecs_iter_t.entities(iter);
                // Field indices 0 to 30 follow the order of the class arguments, so the n-th class
                // must match the n-th term of the query. A mismatch reads a different column with
                // the wrong element size. The index is cast to byte and never exceeds 30, so it
                // fits a signed byte.
                MemorySegment col0 = flecs_h.ecs_field_w_size(iter, sizeA, (byte)0);
                MemorySegment col1 = flecs_h.ecs_field_w_size(iter, sizeB, (byte)1);
                MemorySegment col2 = flecs_h.ecs_field_w_size(iter, sizeC, (byte)2);
                MemorySegment col3 = flecs_h.ecs_field_w_size(iter, sizeD, (byte)3);
                MemorySegment col4 = flecs_h.ecs_field_w_size(iter, sizeE, (byte)4);
                MemorySegment col5 = flecs_h.ecs_field_w_size(iter, sizeF, (byte)5);
                MemorySegment col6 = flecs_h.ecs_field_w_size(iter, sizeG, (byte)6);
                MemorySegment col7 = flecs_h.ecs_field_w_size(iter, sizeH, (byte)7);
                MemorySegment col8 = flecs_h.ecs_field_w_size(iter, sizeI, (byte)8);
                MemorySegment col9 = flecs_h.ecs_field_w_size(iter, sizeJ, (byte)9);
                MemorySegment col10 = flecs_h.ecs_field_w_size(iter, sizeK, (byte)10);
                MemorySegment col11 = flecs_h.ecs_field_w_size(iter, sizeL, (byte)11);
                MemorySegment col12 = flecs_h.ecs_field_w_size(iter, sizeM, (byte)12);
                MemorySegment col13 = flecs_h.ecs_field_w_size(iter, sizeN, (byte)13);
                MemorySegment col14 = flecs_h.ecs_field_w_size(iter, sizeO, (byte)14);
                MemorySegment col15 = flecs_h.ecs_field_w_size(iter, sizeP, (byte)15);
                MemorySegment col16 = flecs_h.ecs_field_w_size(iter, sizeQ, (byte)16);
                MemorySegment col17 = flecs_h.ecs_field_w_size(iter, sizeR, (byte)17);
                MemorySegment col18 = flecs_h.ecs_field_w_size(iter, sizeS, (byte)18);
                MemorySegment col19 = flecs_h.ecs_field_w_size(iter, sizeT, (byte)19);
                MemorySegment col20 = flecs_h.ecs_field_w_size(iter, sizeU, (byte)20);
                MemorySegment col21 = flecs_h.ecs_field_w_size(iter, sizeV, (byte)21);
                MemorySegment col22 = flecs_h.ecs_field_w_size(iter, sizeW, (byte)22);
                MemorySegment col23 = flecs_h.ecs_field_w_size(iter, sizeX, (byte)23);
                MemorySegment col24 = flecs_h.ecs_field_w_size(iter, sizeY, (byte)24);
                MemorySegment col25 = flecs_h.ecs_field_w_size(iter, sizeZ, (byte)25);
                MemorySegment col26 = flecs_h.ecs_field_w_size(iter, sizeAA, (byte)26);
                MemorySegment col27 = flecs_h.ecs_field_w_size(iter, sizeAB, (byte)27);
                MemorySegment col28 = flecs_h.ecs_field_w_size(iter, sizeAC, (byte)28);
                MemorySegment col29 = flecs_h.ecs_field_w_size(iter, sizeAD, (byte)29);
                MemorySegment col30 = flecs_h.ecs_field_w_size(iter, sizeAE, (byte)30);

                // The count bounds both the entity array and every column for this batch. A batch
                // with zero rows invokes no callback.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit, so each is read as a JAVA_LONG at row i.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // The row offset is row times element size. It is computed in long because
                    // sizeA is long, so it cannot overflow int. For a 12-byte component, row 3
                    // starts at byte 36.
                    A valA = ca.read(col0, i * sizeA);
                    B valB = cb.read(col1, i * sizeB);
                    C valC = cc.read(col2, i * sizeC);
                    D valD = cd.read(col3, i * sizeD);
                    E valE = ce.read(col4, i * sizeE);
                    F valF = cf.read(col5, i * sizeF);
                    G valG = cg.read(col6, i * sizeG);
                    H valH = ch.read(col7, i * sizeH);
                    I valI = ci.read(col8, i * sizeI);
                    J valJ = cj.read(col9, i * sizeJ);
                    K valK = ck.read(col10, i * sizeK);
                    L valL = cl.read(col11, i * sizeL);
                    M valM = cm.read(col12, i * sizeM);
                    N valN = cn.read(col13, i * sizeN);
                    O valO = co.read(col14, i * sizeO);
                    P valP = cp.read(col15, i * sizeP);
                    Q valQ = cq.read(col16, i * sizeQ);
                    R valR = cr.read(col17, i * sizeR);
                    S valS = cs.read(col18, i * sizeS);
                    T valT = ct.read(col19, i * sizeT);
                    U valU = cu.read(col20, i * sizeU);
                    V valV = cv.read(col21, i * sizeV);
                    W valW = cw.read(col22, i * sizeW);
                    X valX = cx.read(col23, i * sizeX);
                    Y valY = cy.read(col24, i * sizeY);
                    Z valZ = cz.read(col25, i * sizeZ);
                    AA valAA = cAA.read(col26, i * sizeAA);
                    AB valAB = cAB.read(col27, i * sizeAB);
                    AC valAC = cAC.read(col28, i * sizeAC);
                    AD valAD = cAD.read(col29, i * sizeAD);
                    AE valAE = cAE.read(col30, i * sizeAE);

                    // Called once per matched entity. The id comes first, then the 31 values in
                    // the same order as the class arguments.
                    callback.accept(entityId, valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK, valL, valM, valN, valO, valP, valQ, valR, valS, valT, valU, valV, valW, valX, valY, valZ, valAA, valAB, valAC, valAD, valAE);
                }
            }
        }
    }
}
