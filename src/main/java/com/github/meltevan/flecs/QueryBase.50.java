package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query types. It holds the owning world and the native query segment that each()
 * iterates over.
 */
public abstract class QueryBase {
    
    protected final World world;
    /**
     * Native query handle, passed to ecs_query_iter together with the world segment.
     */
    protected final MemorySegment querySeg;

    /**
     * Executes the query and iterates over all matching entities, calling back for each matching entity
     * with its 32 typed components.
     * @param componentClassA A Class object representing the Component<A> classes to match.
     * @param callback A Component32WithEntityCallback<A, ..., AF> to execute for each matching entity.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                                                                                                                            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
                                                                                                                            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
                                                                                                                            Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
                                                                                                                            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
                                                                                                                            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
                                                                                                                            Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
                                                                                                                            Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
                                                                                                                            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA,
                                                                                                                            Class<AB> componentClassAB, Class<AC> componentClassAC, Class<AD> componentClassAD,
                                                                                                                            Class<AE> componentClassAE, Class<AF> componentClassAF,
                                                                                                                            Component32WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> callback) {
        // Runs before any native call that uses querySeg or the world segment.
        checkClosed();
        // ecs_query_iter returns the iterator by value, so its struct is allocated in this arena.
        // That memory is freed when the try block exits, including when the callback throws. The
        // iter segment must not be kept past this method. The confined arena also restricts access
        // to the calling thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address is turned into an exception before any field access can dereference
            // it.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Registry lookups happen once per call, not per batch or per entity, since the
            // component set stays fixed for the whole iteration.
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
            Component<AA> componentAA = world.componentRegistry().getComponent(componentClassAA);
            Component<AB> componentAB = world.componentRegistry().getComponent(componentClassAB);
            Component<AC> componentAC = world.componentRegistry().getComponent(componentClassAC);
            Component<AD> componentAD = world.componentRegistry().getComponent(componentClassAD);
            Component<AE> componentAE = world.componentRegistry().getComponent(componentClassAE);
            Component<AF> componentAF = world.componentRegistry().getComponent(componentClassAF);

            // Each size is used twice: as the expected element size passed to ecs_field_w_size,
            // and as the byte stride between entities in that column.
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

            // Each step yields one batch of matching entities that share the same column storage.
            // Field segments and the count must therefore be fetched again for every batch rather
            // than carried over from an earlier one.
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);
                // The byte index is the field's position among the query's terms, so the nth class
                // argument must match the nth term. A mismatch reads that column with the wrong
                // size and reader. Indices run from 0 to 31, which all fit in a byte.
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
                // When count is zero, the inner loop is skipped and no callback runs for this
                // batch.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit values read at an 8-byte stride. Index i here lines up
                    // with index i in every field column.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // The offset is in bytes: entity i's component starts at i times the component
                    // size in its column. For a 12-byte component, entity 3 is read at offset 36.
                    // Because the size is a long, the product is computed in long arithmetic and
                    // cannot overflow int.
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

                    // The callback runs once per matching entity, in batch order. An exception
                    // thrown from it ends the iteration and propagates once the arena has been
                    // closed.
                    callback.accept(entityId,
                            componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD,
                            componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                            componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL,
                            componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP,
                            componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                            componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX,
                            componentInstanceY, componentInstanceZ, componentInstanceAA, componentInstanceAB,
                            componentInstanceAC, componentInstanceAD, componentInstanceAE, componentInstanceAF);
                }
            }
        }
    }

}
