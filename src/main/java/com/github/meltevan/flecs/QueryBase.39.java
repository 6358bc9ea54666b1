package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query types. It pairs the owning world with a native query handle and provides typed
 * iteration over the matched entities. Every iteration passes the world's native segment together
 * with querySeg, so both must belong to the same world.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Calls callback once for every entity the query matches, passing its 29 components read from
     * native storage. The Class arguments must appear in the same order as the query's terms,
     * since argument n is read from field n. Each class is looked up in the world's component
     * registry.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC> void each(
            Class<A> ComponentA, Class<B> ComponentB, Class<C> ComponentC, Class<D> ComponentD, Class<E> ComponentE,
            Class<F> ComponentF, Class<G> ComponentG, Class<H> ComponentH, Class<I> ComponentI, Class<J> ComponentJ,
            Class<K> ComponentK, Class<L> ComponentL, Class<M> ComponentM, Class<N> ComponentN, Class<O> ComponentO,
            Class<P> ComponentP, Class<Q> ComponentQ, Class<R> ComponentR, Class<S> ComponentS, Class<T> ComponentT,
            Class<U> ComponentU, Class<V> ComponentV, Class<W> ComponentW, Class<X> ComponentX, Class<Y> ComponentY,
            Class<Z> ComponentZ, Class<AA> ComponentAA, Class<AB> ComponentAB, Class<AC> ComponentAC,
            Component29Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC> callback) {
        // Runs before querySeg is handed to any native call.
        this.checkClosed();
        // The iterator struct is allocated in a confined arena that closes when this try block
        // exits. iter is therefore usable only inside this call and only on the calling thread.
        // Nothing derived from it should be stored for use after the method returns.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // Stops here rather than reading fields or counts through an iterator at address zero.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Components are resolved from the registry once per call, before iteration, rather
            // than once per batch or per row.
            Component<A> componentA = this.world.componentRegistry().getComponent(ComponentA);
            Component<B> componentB = this.world.componentRegistry().getComponent(ComponentB);
            Component<C> componentC = this.world.componentRegistry().getComponent(ComponentC);
            Component<D> componentD = this.world.componentRegistry().getComponent(ComponentD);
            Component<E> componentE = this.world.componentRegistry().getComponent(ComponentE);
            Component<F> componentF = this.world.componentRegistry().getComponent(ComponentF);
            Component<G> componentG = this.world.componentRegistry().getComponent(ComponentG);
            Component<H> componentH = this.world.componentRegistry().getComponent(ComponentH);
            Component<I> componentI = this.world.componentRegistry().getComponent(ComponentI);
            Component<J> componentJ = this.world.componentRegistry().getComponent(ComponentJ);
            Component<K> componentK = this.world.componentRegistry().getComponent(ComponentK);
            Component<L> componentL = this.world.componentRegistry().getComponent(ComponentL);
            Component<M> componentM = this.world.componentRegistry().getComponent(ComponentM);
            Component<N> componentN = this.world.componentRegistry().getComponent(ComponentN);
            Component<O> componentO = this.world.componentRegistry().getComponent(ComponentO);
            Component<P> componentP = this.world.componentRegistry().getComponent(ComponentP);
            Component<Q> componentQ = this.world.componentRegistry().getComponent(ComponentQ);
            Component<R> componentR = this.world.componentRegistry().getComponent(ComponentR);
            Component<S> componentS = this.world.componentRegistry().getComponent(ComponentS);
            Component<T> componentT = this.world.componentRegistry().getComponent(ComponentT);
            Component<U> componentU = this.world.componentRegistry().getComponent(ComponentU);
            Component<V> componentV = this.world.componentRegistry().getComponent(ComponentV);
            Component<W> componentW = this.world.componentRegistry().getComponent(ComponentW);
            Component<X> componentX = this.world.componentRegistry().getComponent(ComponentX);
            Component<Y> componentY = this.world.componentRegistry().getComponent(ComponentY);
            Component<Z> componentZ = this.world.componentRegistry().getComponent(ComponentZ);
            Component<AA> componentAA = this.world.componentRegistry().getComponent(ComponentAA);
            Component<AB> componentAB = this.world.componentRegistry().getComponent(ComponentAB);
            Component<AC> componentAC = this.world.componentRegistry().getComponent(ComponentAC);

            // Each size serves two purposes: it is the expected column element size for
            // ecs_field_w_size and the row stride for read. Computing it once here keeps both uses
            // in agreement.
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
            long sizeN = componentN.size();
            long sizeO = componentO.size();
            long sizeP = componentP.size();
            long sizeQ = componentQ.size();
            long sizeR = componentR.size();
            long sizeS = componentS.size();
            long sizeT = componentT.size();
            long sizeU = componentU.size();
            long sizeV = componentV.size();
            long sizeW = componentW.size();
            long sizeX = componentX.size();
            long sizeY = componentY.size();
            long sizeZ = componentZ.size();
            long sizeAA = componentAA.size();
            long sizeAB = componentAB.size();
            long sizeAC = componentAC.size();

            // Each true return makes a new batch of matching rows current, and the loop ends on
            // the first false. If the query matches nothing, the first call returns false and the
            // callback never runs.
            while (flecs_h.ecs_iter_next(iter)) {
                // Field indices 0 to 28 follow the order of the Class arguments. ComponentA must
                // therefore be the query's first term, ComponentB its second, and so on.
                // Reordering either side pairs a column with the wrong Component reader. The index
                // is cast to byte to fit the binding's 8-bit parameter, and 28 fits in it easily.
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
                MemorySegment fieldN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
                MemorySegment fieldO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
                MemorySegment fieldP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
                MemorySegment fieldQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
                MemorySegment fieldR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
                MemorySegment fieldS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
                MemorySegment fieldT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);
                MemorySegment fieldU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20);
                MemorySegment fieldV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21);
                MemorySegment fieldW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22);
                MemorySegment fieldX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23);
                MemorySegment fieldY = flecs_h.ecs_field_w_size(iter, sizeY, (byte) 24);
                MemorySegment fieldZ = flecs_h.ecs_field_w_size(iter, sizeZ, (byte) 25);
                MemorySegment fieldAA = flecs_h.ecs_field_w_size(iter, sizeAA, (byte) 26);
                MemorySegment fieldAB = flecs_h.ecs_field_w_size(iter, sizeAB, (byte) 27);
                MemorySegment fieldAC = flecs_h.ecs_field_w_size(iter, sizeAC, (byte) 28);

                // count is the number of rows in the current batch only. When it is zero, no
                // component is read for that batch.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // The cast to long happens before the multiply, so the byte offset cannot
                    // overflow int on a large table. For example, row 3 of a 12-byte component
                    // starts at 3 * 12 = 36. The stride is the same registered size passed to
                    // ecs_field_w_size, so the column is read as rows of exactly that many bytes,
                    // one after another.
                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                    E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);
                    F componentInstanceF = componentF.read(fieldF, (long) i * sizeF);
                    G componentInstanceG = componentG.read(fieldG, (long) i * sizeG);
                    H componentInstanceH = componentH.read(fieldH, (long) i * sizeH);
                    I componentInstanceI = componentI.read(fieldI, (long) i * sizeI);
                    J componentInstanceJ = componentJ.read(fieldJ, (long) i * sizeJ);
                    K componentInstanceK = componentK.read(fieldK, (long) i * sizeK);
                    L componentInstanceL = componentL.read(fieldL, (long) i * sizeL);
                    M componentInstanceM = componentM.read(fieldM, (long) i * sizeM);
                    N componentInstanceN = componentN.read(fieldN, (long) i * sizeN);
                    O componentInstanceO = componentO.read(fieldO, (long) i * sizeO);
                    P componentInstanceP = componentP.read(fieldP, (long) i * sizeP);
                    Q componentInstanceQ = componentQ.read(fieldQ, (long) i * sizeQ);
                    R componentInstanceR = componentR.read(fieldR, (long) i * sizeR);
                    S componentInstanceS = componentS.read(fieldS, (long) i * sizeS);
                    T componentInstanceT = componentT.read(fieldT, (long) i * sizeT);
                    U componentInstanceU = componentU.read(fieldU, (long) i * sizeU);
                    V componentInstanceV = componentV.read(fieldV, (long) i * sizeV);
                    W componentInstanceW = componentW.read(fieldW, (long) i * sizeW);
                    X componentInstanceX = componentX.read(fieldX, (long) i * sizeX);
                    Y componentInstanceY = componentY.read(fieldY, (long) i * sizeY);
                    Z componentInstanceZ = componentZ.read(fieldZ, (long) i * sizeZ);
                    AA componentInstanceAA = componentAA.read(fieldAA, (long) i * sizeAA);
                    AB componentInstanceAB = componentAB.read(fieldAB, (long) i * sizeAB);
                    AC componentInstanceAC = componentAC.read(fieldAC, (long) i * sizeAC);

                    // Runs once per matched row, with arguments in the same order as the Class
                    // parameters. The values passed are whatever read returned for that row.
                    callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE,
                            componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ,
                            componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO,
                            componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                            componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX, componentInstanceY,
                            componentInstanceZ, componentInstanceAA, componentInstanceAB, componentInstanceAC);
                }
            }
        }
    }

    /**
     * Behaves the same as the other 29-component overload, except that the callback also receives
     * the entity id as its first argument.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC> void each(
            Class<A> ComponentA, Class<B> ComponentB, Class<C> ComponentC, Class<D> ComponentD, Class<E> ComponentE,
            Class<F> ComponentF, Class<G> ComponentG, Class<H> ComponentH, Class<I> ComponentI, Class<J> ComponentJ,
            Class<K> ComponentK, Class<L> ComponentL, Class<M> ComponentM, Class<N> ComponentN, Class<O> ComponentO,
            Class<P> ComponentP, Class<Q> ComponentQ, Class<R> ComponentR, Class<S> ComponentS, Class<T> ComponentT,
            Class<U> ComponentU, Class<V> ComponentV, Class<W> ComponentW, Class<X> ComponentX, Class<Y> ComponentY,
            Class<Z> ComponentZ, Class<AA> ComponentAA, Class<AB> ComponentAB, Class<AC> ComponentAC,
            Component29WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC> callback) {
        // Runs before querySeg is handed to any native call.
        this.checkClosed();
        // Same arena rule as the other overload: iter must not outlive this try block or leave
        // this thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // Stops here rather than reading fields, entities or counts through an iterator at
            // address zero.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Resolved once per call, before iteration, for the same reason as in the other
            // overload.
            Component<A> componentA = this.world.componentRegistry().getComponent(ComponentA);
            Component<B> componentB = this.world.componentRegistry().getComponent(ComponentB);
            Component<C> componentC = this.world.componentRegistry().getComponent(ComponentC);
            Component<D> componentD = this.world.componentRegistry().getComponent(ComponentD);
            Component<E> componentE = this.world.componentRegistry().getComponent(ComponentE);
            Component<F> componentF = this.world.componentRegistry().getComponent(ComponentF);
            Component<G> componentG = this.world.componentRegistry().getComponent(ComponentG);
            Component<H> componentH = this.world.componentRegistry().getComponent(ComponentH);
            Component<I> componentI = this.world.componentRegistry().getComponent(ComponentI);
            Component<J> componentJ = this.world.componentRegistry().getComponent(ComponentJ);
            Component<K> componentK = this.world.componentRegistry().getComponent(ComponentK);
            Component<L> componentL = this.world.componentRegistry().getComponent(ComponentL);
            Component<M> componentM = this.world.componentRegistry().getComponent(ComponentM);
            Component<N> componentN = this.world.componentRegistry().getComponent(ComponentN);
            Component<O> componentO = this.world.componentRegistry().getComponent(ComponentO);
            Component<P> componentP = this.world.componentRegistry().getComponent(ComponentP);
            Component<Q> componentQ = this.world.componentRegistry().getComponent(ComponentQ);
            Component<R> componentR = this.world.componentRegistry().getComponent(ComponentR);
            Component<S> componentS = this.world.componentRegistry().getComponent(ComponentS);
            Component<T> componentT = this.world.componentRegistry().getComponent(ComponentT);
            Component<U> componentU = this.world.componentRegistry().getComponent(ComponentU);
            Component<V> componentV = this.world.componentRegistry().getComponent(ComponentV);
            Component<W> componentW = this.world.componentRegistry().getComponent(ComponentW);
            Component<X> componentX = this.world.componentRegistry().getComponent(ComponentX);
            Component<Y> componentY = this.world.componentRegistry().getComponent(ComponentY);
            Component<Z> componentZ = this.world.componentRegistry().getComponent(ComponentZ);
            Component<AA> componentAA = this.world.componentRegistry().getComponent(ComponentAA);
            Component<AB> componentAB = this.world.componentRegistry().getComponent(ComponentAB);
            Component<AC> componentAC = this.world.componentRegistry().getComponent(ComponentAC);

            // Each size is both the size passed to ecs_field_w_size and the row stride, as in the
            // other overload.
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
            long sizeN = componentN.size();
            long sizeO = componentO.size();
            long sizeP = componentP.size();
            long sizeQ = componentQ.size();
            long sizeR = componentR.size();
            long sizeS = componentS.size();
            long sizeT = componentT.size();
            long sizeU = componentU.size();
            long sizeV = componentV.size();
            long sizeW = componentW.size();
            long sizeX = componentX.size();
            long sizeY = componentY.size();
            long sizeZ = componentZ.size();
            long sizeAA = componentAA.size();
            long sizeAB = componentAB.size();
            long sizeAC = componentAC.size();

            // Field segments and the entities array are fetched again for every batch, because
            // each batch comes from different storage. Pointers from an earlier batch do not
            // describe the current rows.
            while (flecs_h.ecs_iter_next(iter)) {
                // entities holds the current table's 64-bit entity ids. Index i in it and row i in
                // every field column describe the same entity, so the two must be read with the
                // same i.
                MemorySegment entities = ecs_iter_t.entities(iter);
                // Same index rule as the other overload: field n must be the query's term n, in
                // the same order as the Class arguments.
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
                MemorySegment fieldN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
                MemorySegment fieldO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
                MemorySegment fieldP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
                MemorySegment fieldQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
                MemorySegment fieldR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
                MemorySegment fieldS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
                MemorySegment fieldT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);
                MemorySegment fieldU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20);
                MemorySegment fieldV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21);
                MemorySegment fieldW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22);
                MemorySegment fieldX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23);
                MemorySegment fieldY = flecs_h.ecs_field_w_size(iter, sizeY, (byte) 24);
                MemorySegment fieldZ = flecs_h.ecs_field_w_size(iter, sizeZ, (byte) 25);
                MemorySegment fieldAA = flecs_h.ecs_field_w_size(iter, sizeAA, (byte) 26);
                MemorySegment fieldAB = flecs_h.ecs_field_w_size(iter, sizeAB, (byte) 27);
                MemorySegment fieldAC = flecs_h.ecs_field_w_size(iter, sizeAC, (byte) 28);

                // Bounds both the entities array and every field column for this batch. All of
                // them are indexed with the same i.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // getAtIndex scales by the 8-byte size of JAVA_LONG, so i = 2 reads bytes 16
                    // to 23 of the entities array.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // The offset uses the same long-before-multiply rule as above, so row 3 of a
                    // 12-byte component is read at 36.
                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                    E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);
                    F componentInstanceF = componentF.read(fieldF, (long) i * sizeF);
                    G componentInstanceG = componentG.read(fieldG, (long) i * sizeG);
                    H componentInstanceH = componentH.read(fieldH, (long) i * sizeH);
                    I componentInstanceI = componentI.read(fieldI, (long) i * sizeI);
                    J componentInstanceJ = componentJ.read(fieldJ, (long) i * sizeJ);
                    K componentInstanceK = componentK.read(fieldK, (long) i * sizeK);
                    L componentInstanceL = componentL.read(fieldL, (long) i * sizeL);
                    M componentInstanceM = componentM.read(fieldM, (long) i * sizeM);
                    N componentInstanceN = componentN.read(fieldN, (long) i * sizeN);
                    O componentInstanceO = componentO.read(fieldO, (long) i * sizeO);
                    P componentInstanceP = componentP.read(fieldP, (long) i * sizeP);
                    Q componentInstanceQ = componentQ.read(fieldQ, (long) i * sizeQ);
                    R componentInstanceR = componentR.read(fieldR, (long) i * sizeR);
                    S componentInstanceS = componentS.read(fieldS, (long) i * sizeS);
                    T componentInstanceT = componentT.read(fieldT, (long) i * sizeT);
                    U componentInstanceU = componentU.read(fieldU, (long) i * sizeU);
                    V componentInstanceV = componentV.read(fieldV, (long) i * sizeV);
                    W componentInstanceW = componentW.read(fieldW, (long) i * sizeW);
                    X componentInstanceX = componentX.read(fieldX, (long) i * sizeX);
                    Y componentInstanceY = componentY.read(fieldY, (long) i * sizeY);
                    Z componentInstanceZ = componentZ.read(fieldZ, (long) i * sizeZ);
                    AA componentInstanceAA = componentAA.read(fieldAA, (long) i * sizeAA);
                    AB componentInstanceAB = componentAB.read(fieldAB, (long) i * sizeAB);
                    AC componentInstanceAC = componentAC.read(fieldAC, (long) i * sizeAC);

                    // The entity id comes first, followed by the 29 components in the same order
                    // as the Class parameters, once per matched row.
                    callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE,
                            componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ,
                            componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO,
                            componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                            componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX, componentInstanceY,
                            componentInstanceZ, componentInstanceAA, componentInstanceAB, componentInstanceAC);
                }
            }
        }
    }
}
