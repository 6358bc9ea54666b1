package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

/**
 * Base for query types. It pairs the owning world with the native query handle and walks the
 * matches through the native iterator API.
 */
public abstract class QueryBase {

    protected final World world; // Référence au World
    protected final MemorySegment querySeg; // Pointeur natif vers la query

    /**
     * Executes the query and invokes the callback for each matching entity.
     *
     * @param callback The callback to invoke for each entity.
     * @param <A>      The type of the first component.
     * @param <B>      The type of the second component.
     */
    public <A,
            B,
            C,
            D,
            E,
            F,
            G,
            H,
            I,
            J,
            K,
            L,
            M,
            N,
            O,
            P,
            Q,
            R,
            S,
            T,
            U,
            V,
            W,
            X,
            Y,
            Z,
            A2,
            B2,
            C2,
            D2,
            E2>
    void each(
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
            Class<A2> componentClassA2,
            Class<B2> componentClassB2,
            Class<C2> componentClassC2,
            Class<D2> componentClassD2,
            Class<E2> componentClassE2,
            Component31Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, A2, B2, C2, D2, E2> callback
    ) {
        // Runs before the arena is opened and before any native call, so a rejected query
        // allocates nothing.
        checkClosed();
        // The iterator struct is allocated in this confined arena, so only the calling thread may
        // touch it. It is released when the try block exits, including when the callback throws.
        // Field segments obtained from it must not be kept after each returns.
        try (Arena iterArena = Arena.ofConfined()) {
            // The native call returns the iterator struct by value, which is why an allocator is
            // passed as the first argument.
            MemorySegment iter = flecs_h.ecs_query_iter(iterArena, world.worldSeg(), querySeg);
            // A zero address means no iterator was produced. Stopping here keeps the loop below
            // from dereferencing a null struct.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            // All 31 components are resolved once, before iteration starts, rather than once per
            // batch. A class that was never registered fails here, before any rows are read.
            Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
            Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
            Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
            Component<I> componentI = world.componentRegistry().getComponent(componentClassI);
            Component<J> componentJ = world.componentRegistry().getComponent(componentClassJ);
            Component<K> componentK = world.componentRegistry().getComponent(componentClassK);
            Component<L> componentL = world.componentRegistry().getComponent(componentClassL);
            Component<M> componentM = world.componentRegistry().getComponent(componentClassM);
            Component<N> componentN = world.componentRegistry().getComponent(componentClassN);
            Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
            Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
            Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
            Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
            Component<S> componentS = world.componentRegistry().getComponent(componentClassS);
            Component<T> componentT = world.componentRegistry().getComponent(componentClassT);
            Component<U> componentU = world.componentRegistry().getComponent(componentClassU);
            Component<V> componentV = world.componentRegistry().getComponent(componentClassV);
            Component<W> componentW = world.componentRegistry().getComponent(componentClassW);
            Component<X> componentX = world.componentRegistry().getComponent(componentClassX);
            Component<Y> componentY = world.componentRegistry().getComponent(componentClassY);
            Component<Z> componentZ = world.componentRegistry().getComponent(componentClassZ);
            Component<A2> componentA2 = world.componentRegistry().getComponent(componentClassA2);
            Component<B2> componentB2 = world.componentRegistry().getComponent(componentClassB2);
            Component<C2> componentC2 = world.componentRegistry().getComponent(componentClassC2);
            Component<D2> componentD2 = world.componentRegistry().getComponent(componentClassD2);
            Component<E2> componentE2 = world.componentRegistry().getComponent(componentClassE2);
            // Sizes are cached because each one serves twice. It is the expected element size for
            // the native field lookup, and it is the stride between rows in that field.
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
            long sizeA2 = componentA2.size();
            long sizeB2 = componentB2.size();
            long sizeC2 = componentC2.size();
            long sizeD2 = componentD2.size();
            long sizeE2 = componentE2.size();

            // Each successful step exposes one batch of matching entities. The loop ends when the
            // native side reports no more batches. Field pointers are fetched again on every step
            // because each batch has its own storage.
            while (flecs_h.ecs_iter_next(iter)) {
                // Field indices 0 to 30 are positional: the class passed in the nth parameter is
                // read from field n. The caller's class order must therefore match the term order
                // the query was built with. The size passed here is the registered component size,
                // so a class registered with a different layout reads misaligned data.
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
                MemorySegment fieldA2 = flecs_h.ecs_field_w_size(iter, sizeA2, (byte) 26);
                MemorySegment fieldB2 = flecs_h.ecs_field_w_size(iter, sizeB2, (byte) 27);
                MemorySegment fieldC2 = flecs_h.ecs_field_w_size(iter, sizeC2, (byte) 28);
                MemorySegment fieldD2 = flecs_h.ecs_field_w_size(iter, sizeD2, (byte) 29);
                MemorySegment fieldE2 = flecs_h.ecs_field_w_size(iter, sizeE2, (byte) 30);

                // The row count applies to the current batch only. A count of zero skips the inner
                // loop without reading any field.
                int count = ecs_iter_t.count(iter);

                // Each row sits at i * size inside its field. For a 12-byte component, row 3
                // starts at offset 36. Because size is a long, the product is computed in long
                // arithmetic and does not overflow int for large batches.
                for (int i = 0; i < count; i++) {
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
                    A2 componentInstanceA2 = componentA2.read(fieldA2, i * sizeA2);
                    B2 componentInstanceB2 = componentB2.read(fieldB2, i * sizeB2);
                    C2 componentInstanceC2 = componentC2.read(fieldC2, i * sizeC2);
                    D2 componentInstanceD2 = componentD2.read(fieldD2, i * sizeD2);
                    E2 componentInstanceE2 = componentE2.read(fieldE2, i * sizeE2);

                    // The callback runs once per entity, while the iterator and its arena are
                    // still open. Its arguments follow the same order as the component classes.
                    callback.accept(
                            componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE,
                            componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ,
                            componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO,
                            componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                            componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX, componentInstanceY,
                            componentInstanceZ, componentInstanceA2, componentInstanceB2, componentInstanceC2, componentInstanceD2,
                            componentInstanceE2
                    );
                }
            }
        }
    }
}
