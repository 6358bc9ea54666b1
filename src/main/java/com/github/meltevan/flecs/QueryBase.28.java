package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query types. It holds the owning world and the native query handle that every iteration
 * method passes to flecs. Both fields are final, so an instance always refers to the same world
 * and query.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    /*
     * Iterates over the query results and passes the entity id and one reusable view per
     * component to the callback. The views are repositioned for every entity.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView,
            VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView,
            VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView> void eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            ComponentView24WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX> callback) {
        // Runs before any native call, so querySeg is never handed to ecs_query_iter when the
        // check throws.
        checkClosed();
        // The confined arena owns the native iterator struct and frees it when the block exits,
        // also when the callback throws. The whole iteration, including every callback, runs on
        // the calling thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means the native call returned a null pointer. Failing here keeps it
            // from reaching ecs_iter_next.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Lookups happen once per call, outside the loop, so registry cost does not grow with
            // the number of entities.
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
            Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
            Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
            Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
            Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
            Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
            Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
            Component<?> componentT = world.componentRegistry().getComponent(componentClassT);
            Component<?> componentU = world.componentRegistry().getComponent(componentClassU);
            Component<?> componentV = world.componentRegistry().getComponent(componentClassV);
            Component<?> componentW = world.componentRegistry().getComponent(componentClassW);
            Component<?> componentX = world.componentRegistry().getComponent(componentClassX);

            // The cast is unchecked: VA is assumed, not verified, to match what the cache returns
            // for componentClassA. A mismatched view type surfaces as a ClassCastException where
            // the callback uses the argument, not on this line.
            @SuppressWarnings("unchecked") VA reusableViewA = (VA) world.viewCache().getComponentView(componentClassA);
            @SuppressWarnings("unchecked") VB reusableViewB = (VB) world.viewCache().getComponentView(componentClassB);
            @SuppressWarnings("unchecked") VC reusableViewC = (VC) world.viewCache().getComponentView(componentClassC);
            @SuppressWarnings("unchecked") VD reusableViewD = (VD) world.viewCache().getComponentView(componentClassD);
            @SuppressWarnings("unchecked") VE reusableViewE = (VE) world.viewCache().getComponentView(componentClassE);
            @SuppressWarnings("unchecked") VF reusableViewF = (VF) world.viewCache().getComponentView(componentClassF);
            @SuppressWarnings("unchecked") VG reusableViewG = (VG) world.viewCache().getComponentView(componentClassG);
            @SuppressWarnings("unchecked") VH reusableViewH = (VH) world.viewCache().getComponentView(componentClassH);
            @SuppressWarnings("unchecked") VI reusableViewI = (VI) world.viewCache().getComponentView(componentClassI);
            @SuppressWarnings("unchecked") VJ reusableViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
            @SuppressWarnings("unchecked") VK reusableViewK = (VK) world.viewCache().getComponentView(componentClassK);
            @SuppressWarnings("unchecked") VL reusableViewL = (VL) world.viewCache().getComponentView(componentClassL);
            @SuppressWarnings("unchecked") VM reusableViewM = (VM) world.viewCache().getComponentView(componentClassM);
            @SuppressWarnings("unchecked") VN reusableViewN = (VN) world.viewCache().getComponentView(componentClassN);
            @SuppressWarnings("unchecked") VO reusableViewO = (VO) world.viewCache().getComponentView(componentClassO);
            @SuppressWarnings("unchecked") VP reusableViewP = (VP) world.viewCache().getComponentView(componentClassP);
            @SuppressWarnings("unchecked") VQ reusableViewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
            @SuppressWarnings("unchecked") VR reusableViewR = (VR) world.viewCache().getComponentView(componentClassR);
            @SuppressWarnings("unchecked") VS reusableViewS = (VS) world.viewCache().getComponentView(componentClassS);
            @SuppressWarnings("unchecked") VT reusableViewT = (VT) world.viewCache().getComponentView(componentClassT);
            @SuppressWarnings("unchecked") VU reusableViewU = (VU) world.viewCache().getComponentView(componentClassU);
            @SuppressWarnings("unchecked") VV reusableViewV = (VV) world.viewCache().getComponentView(componentClassV);
            @SuppressWarnings("unchecked") VW reusableViewW = (VW) world.viewCache().getComponentView(componentClassW);
            @SuppressWarnings("unchecked") VX reusableViewX = (VX) world.viewCache().getComponentView(componentClassX);

            // Sizes are read once before the loop since they do not change between batches. Each
            // one serves both as the element size passed to ecs_field_w_size and as the stride
            // between entities.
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

            world.viewCache().resetCursors();

            // Each true result advances to the next batch of matched entities, and false ends the
            // loop. A query with no matches never enters the body, so the callback is not called.
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);
                // The byte argument is the zero-based term index, so componentClassA must be the
                // query's first term, componentClassB the second, and so on up to index 23. The
                // size passed here is also the stride used below, so a class in the wrong position
                // reads with the wrong layout.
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
                long baseQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16).address();
                long baseR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17).address();
                long baseS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18).address();
                long baseT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19).address();
                long baseU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20).address();
                long baseV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21).address();
                long baseW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22).address();
                long baseX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23).address();
                // count is the number of entities in the current batch. When it is zero the inner
                // loop is skipped.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit values stored one per slot. Index i here matches the
                    // same i used for the component offsets below.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // Components of one batch sit back to back, so entity i's value starts i *
                    // size bytes after the field base. For example, with sizeA = 12 and i = 3 the
                    // view points at baseA + 36. Because sizeA is a long, i * sizeA is computed in
                    // long arithmetic and cannot overflow int even for large batches.
                    reusableViewA.setBaseAddress(baseA + i * sizeA);
                    reusableViewB.setBaseAddress(baseB + i * sizeB);
                    reusableViewC.setBaseAddress(baseC + i * sizeC);
                    reusableViewD.setBaseAddress(baseD + i * sizeD);
                    reusableViewE.setBaseAddress(baseE + i * sizeE);
                    reusableViewF.setBaseAddress(baseF + i * sizeF);
                    reusableViewG.setBaseAddress(baseG + i * sizeG);
                    reusableViewH.setBaseAddress(baseH + i * sizeH);
                    reusableViewI.setBaseAddress(baseI + i * sizeI);
                    reusableViewJ.setBaseAddress(baseJ + i * sizeJ);
                    reusableViewK.setBaseAddress(baseK + i * sizeK);
                    reusableViewL.setBaseAddress(baseL + i * sizeL);
                    reusableViewM.setBaseAddress(baseM + i * sizeM);
                    reusableViewN.setBaseAddress(baseN + i * sizeN);
                    reusableViewO.setBaseAddress(baseO + i * sizeO);
                    reusableViewP.setBaseAddress(baseP + i * sizeP);
                    reusableViewQ.setBaseAddress(baseQ + i * sizeQ);
                    reusableViewR.setBaseAddress(baseR + i * sizeR);
                    reusableViewS.setBaseAddress(baseS + i * sizeS);
                    reusableViewT.setBaseAddress(baseT + i * sizeT);
                    reusableViewU.setBaseAddress(baseU + i * sizeU);
                    reusableViewV.setBaseAddress(baseV + i * sizeV);
                    reusableViewW.setBaseAddress(baseW + i * sizeW);
                    reusableViewX.setBaseAddress(baseX + i * sizeX);

                    // The same 24 view objects are passed for every entity; only their base
                    // addresses change. A view kept after the callback returns is repositioned for
                    // the next entity, so a caller must copy any value it needs to keep.
                    callback.accept(entityId, reusableViewA, reusableViewB, reusableViewC, reusableViewD, reusableViewE,
                            reusableViewF, reusableViewG, reusableViewH, reusableViewI,
                            reusableViewJ, reusableViewK, reusableViewL, reusableViewM, reusableViewN,
                            reusableViewO, reusableViewP, reusableViewQ, reusableViewR, reusableViewS,
                            reusableViewT, reusableViewU, reusableViewV, reusableViewW, reusableViewX);
                }
            }
        }
    }

    /*
     * Iterates over the query results and passes a copy of each component, read from
     * native memory, to the callback for every matching entity.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y> void each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY,
            Component25Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y> callback) {
        // As in eachView, the check runs before the iterator is created from querySeg.
        checkClosed();
        // The iterator lives only until this block exits, including when the callback throws.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Lookups are typed here, unlike in eachView, because read returns the component type
            // that the callback receives.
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

            while (flecs_h.ecs_iter_next(iter)) {
                // The field segment is kept, not just its address, because read takes a segment
                // plus a byte offset. Field indexes run from 0 to 24 and must follow the query's
                // term order.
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
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // The offset is in bytes from the start of the field; for example, i = 2 and
                    // sizeA = 8 give offset 16. As with the views, i * sizeA is long arithmetic,
                    // so the offset does not wrap for large batches.
                    final A componentInstanceA = componentA.read(fieldA, i * sizeA);
                    final B componentInstanceB = componentB.read(fieldB, i * sizeB);
                    final C componentInstanceC = componentC.read(fieldC, i * sizeC);
                    final D componentInstanceD = componentD.read(fieldD, i * sizeD);
                    final E componentInstanceE = componentE.read(fieldE, i * sizeE);
                    final F componentInstanceF = componentF.read(fieldF, i * sizeF);
                    final G componentInstanceG = componentG.read(fieldG, i * sizeG);
                    final H componentInstanceH = componentH.read(fieldH, i * sizeH);
                    final I componentInstanceI = componentI.read(fieldI, i * sizeI);
                    final J componentInstanceJ = componentJ.read(fieldJ, i * sizeJ);
                    final K componentInstanceK = componentK.read(fieldK, i * sizeK);
                    final L componentInstanceL = componentL.read(fieldL, i * sizeL);
                    final M componentInstanceM = componentM.read(fieldM, i * sizeM);
                    final N componentInstanceN = componentN.read(fieldN, i * sizeN);
                    final O componentInstanceO = componentO.read(fieldO, i * sizeO);
                    final P componentInstanceP = componentP.read(fieldP, i * sizeP);
                    final Q componentInstanceQ = componentQ.read(fieldQ, i * sizeQ);
                    final R componentInstanceR = componentR.read(fieldR, i * sizeR);
                    final S componentInstanceS = componentS.read(fieldS, i * sizeS);
                    final T componentInstanceT = componentT.read(fieldT, i * sizeT);
                    final U componentInstanceU = componentU.read(fieldU, i * sizeU);
                    final V componentInstanceV = componentV.read(fieldV, i * sizeV);
                    final W componentInstanceW = componentW.read(fieldW, i * sizeW);
                    final X componentInstanceX = componentX.read(fieldX, i * sizeX);
                    final Y componentInstanceY = componentY.read(fieldY, i * sizeY);

                    // Unlike eachView, no entity id is passed; only the 25 component values, in
                    // term order.
                    callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD,
                            componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                            componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL,
                            componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP,
                            componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                            componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX,
                            componentInstanceY);
                }
            }
        }
    }
}
