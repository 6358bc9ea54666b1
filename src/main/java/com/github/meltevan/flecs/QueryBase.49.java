package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

/**
 * Base for query types that own a native query handle and iterate its matches against the owning
 * world.
 */
public abstract class QueryBase {
    protected final World world;
    /**
     * Native query handle, passed with the world's segment to start iteration.
     */
    protected final MemorySegment querySeg;

    /**
     * Visits every entity matched by the query and passes the values of the thirty-two given
     * components to the callback. Argument order decides which query field each class is read
     * from.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> void
    each(Class<A> componentClassA,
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
         Class<AF> componentClassAF,
         Component32Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> callback) {

        // The check runs before any native call, so a closed query never reaches the native
        // iterator functions.
        this.checkClosed();
        // The native iterator struct is allocated in this confined arena. It is freed when the try
        // block exits, so the iterator must not escape this method. It can only be touched from
        // the thread that opened the arena.
        try (Arena tmpArena = Arena.ofConfined()) {
            // The iterator is bound to the world and query segments held by this object. It is
            // created on every call, so each call of each starts again from the first match.
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address means no iterator struct was produced. Stepping or reading fields
            // from it would touch native memory at address zero, so the method fails here instead.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Components are resolved once per call rather than once per batch or entity. The
            // registry is asked by class, and the class order here has to match the field indexes
            // below.
            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
            Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);
            Component<F> componentF = this.world.componentRegistry().getComponent(componentClassF);
            Component<G> componentG = this.world.componentRegistry().getComponent(componentClassG);
            Component<H> componentH = this.world.componentRegistry().getComponent(componentClassH);
            Component<I> componentI = this.world.componentRegistry().getComponent(componentClassI);
            Component<J> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
            Component<K> componentK = this.world.componentRegistry().getComponent(componentClassK);
            Component<L> componentL = this.world.componentRegistry().getComponent(componentClassL);
            Component<M> componentM = this.world.componentRegistry().getComponent(componentClassM);
            Component<N> componentN = this.world.componentRegistry().getComponent(componentClassN);
            Component<O> componentO = this.world.componentRegistry().getComponent(componentClassO);
            Component<P> componentP = this.world.componentRegistry().getComponent(componentClassP);
            Component<Q> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
            Component<R> componentR = this.world.componentRegistry().getComponent(componentClassR);
            Component<S> componentS = this.world.componentRegistry().getComponent(componentClassS);
            Component<T> componentT = this.world.componentRegistry().getComponent(componentClassT);
            Component<U> componentU = this.world.componentRegistry().getComponent(componentClassU);
            Component<V> componentV = this.world.componentRegistry().getComponent(componentClassV);
            Component<W> componentW = this.world.componentRegistry().getComponent(componentClassW);
            Component<X> componentX = this.world.componentRegistry().getComponent(componentClassX);
            Component<Y> componentY = this.world.componentRegistry().getComponent(componentClassY);
            Component<Z> componentZ = this.world.componentRegistry().getComponent(componentClassZ);
            Component<AA> componentAA = this.world.componentRegistry().getComponent(componentClassAA);
            Component<AB> componentAB = this.world.componentRegistry().getComponent(componentClassAB);
            Component<AC> componentAC = this.world.componentRegistry().getComponent(componentClassAC);
            Component<AD> componentAD = this.world.componentRegistry().getComponent(componentClassAD);
            Component<AE> componentAE = this.world.componentRegistry().getComponent(componentClassAE);
            Component<AF> componentAF = this.world.componentRegistry().getComponent(componentClassAF);

            // Sizes are cached before the loop because they serve both as the expected field size
            // and as the stride between elements in every batch.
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
            long sizeAD = componentAD.size();
            long sizeAE = componentAE.size();
            long sizeAF = componentAF.size();

            // Each successful step yields one batch of matching entities that share a table.
            // Iterating until this returns false drains the whole query. Field segments and the
            // count are only valid for the current step, so they are fetched again on every pass.
            while (flecs_h.ecs_iter_next(iter)) {
                // Field indexes are positional: index n belongs to the nth class argument, so the
                // class arguments must follow the same order as the query's terms. The size is
                // passed alongside so the native side receives the element size this method uses
                // as its stride. The index is passed as a byte, which holds 0 through 31.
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
                MemorySegment fieldAD = flecs_h.ecs_field_w_size(iter, sizeAD, (byte) 29);
                MemorySegment fieldAE = flecs_h.ecs_field_w_size(iter, sizeAE, (byte) 30);
                MemorySegment fieldAF = flecs_h.ecs_field_w_size(iter, sizeAF, (byte) 31);

                // The count is read per batch and can differ between tables. When it is zero the
                // inner loop does nothing and iteration moves on to the next batch.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Each column is a packed array of one component type, so element i starts at
                    // i times the component size. For example, with a 12-byte component, entity 3
                    // is read at offset 36. The product is computed as a long because the size is
                    // a long.
                    A componentInstanceA = componentA.read(fieldA, i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, i * sizeD);
                    E componentInstanceE = componentE.read(fieldE, i * sizeE);
                    F componentInstanceF = componentF.read(fieldF, i * sizeF);
                    G componentInstanceG = componentG.read(fieldG, i * sizeG);
                    H componentInstanceH = componentH.read(fieldH, i * sizeH);
                    I componentInstanceI = componentI.read(fieldI, i * sizeI);
                    J componentInstanceJ = componentJ.read(fieldJ, i * sizeJ);
                    K componentInstanceK = componentK.read(fieldK, i * sizeK);
                    L componentInstanceL = componentL.read(fieldL, i * sizeL);
                    M componentInstanceM = componentM.read(fieldM, i * sizeM);
                    N componentInstanceN = componentN.read(fieldN, i * sizeN);
                    O componentInstanceO = componentO.read(fieldO, i * sizeO);
                    P componentInstanceP = componentP.read(fieldP, i * sizeP);
                    Q componentInstanceQ = componentQ.read(fieldQ, i * sizeQ);
                    R componentInstanceR = componentR.read(fieldR, i * sizeR);
                    S componentInstanceS = componentS.read(fieldS, i * sizeS);
                    T componentInstanceT = componentT.read(fieldT, i * sizeT);
                    U componentInstanceU = componentU.read(fieldU, i * sizeU);
                    V componentInstanceV = componentV.read(fieldV, i * sizeV);
                    W componentInstanceW = componentW.read(fieldW, i * sizeW);
                    X componentInstanceX = componentX.read(fieldX, i * sizeX);
                    Y componentInstanceY = componentY.read(fieldY, i * sizeY);
                    Z componentInstanceZ = componentZ.read(fieldZ, i * sizeZ);
                    AA componentInstanceAA = componentAA.read(fieldAA, i * sizeAA);
                    AB componentInstanceAB = componentAB.read(fieldAB, i * sizeAB);
                    AC componentInstanceAC = componentAC.read(fieldAC, i * sizeAC);
                    AD componentInstanceAD = componentAD.read(fieldAD, i * sizeAD);
                    AE componentInstanceAE = componentAE.read(fieldAE, i * sizeAE);
                    AF componentInstanceAF = componentAF.read(fieldAF, i * sizeAF);

                    // The callback runs once per matched entity, with all thirty-two component
                    // values read at that entity's row in the current batch.
                    callback.accept(
                            componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                            componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP,
                            componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT, componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX,
                            componentInstanceY, componentInstanceZ, componentInstanceAA, componentInstanceAB, componentInstanceAC, componentInstanceAD, componentInstanceAE, componentInstanceAF
                    );
                }
            }
        }
    }
}
