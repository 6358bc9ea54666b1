package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for queries. It holds the owning world and the native query handle that each passes to
 * ecs_query_iter.
 */
public abstract class QueryBase {

    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Iterates over all entities matching the query.
     *
     * @param componentClassA the class of component A
     * @param componentClassB the class of component B
     * @param callback        the callback to execute for each entity with its components
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA> void each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
            Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
            Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA,
            Component27WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA> callback) {
        // This runs before the arena is opened, so if it throws, no native iterator has been
        // created.
        checkClosed();
        // The iterator struct is allocated in this confined arena. It is freed when the try block
        // ends and may only be touched from this thread, so nothing holding iter may outlive the
        // method.
        try (var tmpArena = Arena.ofConfined()) {
            var iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address is treated as having no iterator. Failing here keeps the loop below
            // from reading through a null segment.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Lookups and sizes are resolved once per call, outside the table loop, since they
            // depend only on the classes and not on the table being visited.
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

            // Each call to ecs_iter_next moves to the next matching table. The entities, fields
            // and count are per table, so they are fetched again on every pass and never reused
            // from an earlier one.
            while (flecs_h.ecs_iter_next(iter)) {
                var entities = ecs_iter_t.entities(iter);
                // Field indices 0 to 26 follow the order of the class arguments, so
                // componentClassA must match the query's first term, componentClassB its second,
                // and so on. Each field is fetched with the registered size of its own class, so a
                // reordered argument list pairs columns with the wrong component sizes.
                var fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                var fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                var fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                var fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                var fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                var fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                var fieldG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                var fieldH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
                var fieldI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
                var fieldJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
                var fieldK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
                var fieldL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
                var fieldM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
                var fieldN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
                var fieldO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
                var fieldP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
                var fieldQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
                var fieldR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
                var fieldS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
                var fieldT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);
                var fieldU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20);
                var fieldV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21);
                var fieldW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22);
                var fieldX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23);
                var fieldY = flecs_h.ecs_field_w_size(iter, sizeY, (byte) 24);
                var fieldZ = flecs_h.ecs_field_w_size(iter, sizeZ, (byte) 25);
                var fieldAA = flecs_h.ecs_field_w_size(iter, sizeAA, (byte) 26);

                // The count is the number of rows in the current table. A table with zero rows
                // runs no callbacks.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit and are read one long per row, in the same row order
                    // as the component columns.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // Row i of a column starts at i times the component size. With a 12-byte
                    // component, row 3 starts at byte 36. The product is computed in long because
                    // the size is a long.
                    var componentInstanceA = componentA.read(fieldA, i * sizeA);
                    var componentInstanceB = componentB.read(fieldB, i * sizeB);
                    var componentInstanceC = componentC.read(fieldC, i * sizeC);
                    var componentInstanceD = componentD.read(fieldD, i * sizeD);
                    var componentInstanceE = componentE.read(fieldE, i * sizeE);
                    var componentInstanceF = componentF.read(fieldF, i * sizeF);
                    var componentInstanceG = componentG.read(fieldG, i * sizeG);
                    var componentInstanceH = componentH.read(fieldH, i * sizeH);
                    var componentInstanceI = componentI.read(fieldI, i * sizeI);
                    var componentInstanceJ = componentJ.read(fieldJ, i * sizeJ);
                    var componentInstanceK = componentK.read(fieldK, i * sizeK);
                    var componentInstanceL = componentL.read(fieldL, i * sizeL);
                    var componentInstanceM = componentM.read(fieldM, i * sizeM);
                    var componentInstanceN = componentN.read(fieldN, i * sizeN);
                    var componentInstanceO = componentO.read(fieldO, i * sizeO);
                    var componentInstanceP = componentP.read(fieldP, i * sizeP);
                    var componentInstanceQ = componentQ.read(fieldQ, i * sizeQ);
                    var componentInstanceR = componentR.read(fieldR, i * sizeR);
                    var componentInstanceS = componentS.read(fieldS, i * sizeS);
                    var componentInstanceT = componentT.read(fieldT, i * sizeT);
                    var componentInstanceU = componentU.read(fieldU, i * sizeU);
                    var componentInstanceV = componentV.read(fieldV, i * sizeV);
                    var componentInstanceW = componentW.read(fieldW, i * sizeW);
                    var componentInstanceX = componentX.read(fieldX, i * sizeX);
                    var componentInstanceY = componentY.read(fieldY, i * sizeY);
                    var componentInstanceZ = componentZ.read(fieldZ, i * sizeZ);
                    var componentInstanceAA = componentAA.read(fieldAA, i * sizeAA);

                    // The callback runs once per matching entity, with the id first and the
                    // components in argument order.
                    callback.accept(entityId,
                            componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE,
                            componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ,
                            componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO,
                            componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                            componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX, componentInstanceY,
                            componentInstanceZ, componentInstanceAA);
                }
            }
        }
    }
}
