package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query types that walk matched entities through flecs iterators. querySeg is the native
 * query handle, passed with the world's native handle to start every iteration.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Visits every matched entity with its id and one instance per component built by
     * Component.read. The class arguments must follow the query's term order, because the Nth
     * class is read from field N.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> void each(
            final Class<A> componentClassA, final Class<B> componentClassB,
            final Class<C> componentClassC, final Class<D> componentClassD,
            final Class<E> componentClassE, final Class<F> componentClassF,
            final Class<G> componentClassG, final Class<H> componentClassH,
            final Class<I> componentClassI, final Class<J> componentClassJ,
            final Class<K> componentClassK, final Class<L> componentClassL,
            final Class<M> componentClassM, final Class<N> componentClassN,
            final Class<O> componentClassO, final Class<P> componentClassP,
            final Class<Q> componentClassQ, final Class<R> componentClassR,
            final Class<S> componentClassS, final Class<T> componentClassT,
            final Component20WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> callback
    ) {
        // Runs before any native call, so a closed query never reaches flecs.
        this.checkClosed();

        // The iterator is allocated in this confined arena. It is valid only inside this block and
        // only on the calling thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), this.querySeg);
            // Guard against a null iterator before ecs_iter_next dereferences it.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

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

            // Sizes are read once, outside the loops, because they are the same for every table
            // and every row.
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

            // Each pass yields one table's matching rows. Flecs releases iterator resources when
            // ecs_iter_next returns false, so the loop runs to exhaustion; leaving it early would
            // need ecs_iter_fini.
            while (flecs_h.ecs_iter_next(iter)) {
                // Entity ids are 64-bit, one per row, read below as JAVA_LONG at row index i.
                MemorySegment entities = ecs_iter_t.entities(iter);

                // Field indexes 0 to 19 follow the term order of the query. Each size must equal
                // the column's element size, or rows are read at the wrong offsets.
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

                // Number of rows in this table; a count of zero skips the inner loop.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // i is widened to long before the multiply, so the offset cannot overflow int.
                    // For i = 3 and a 12-byte component, the read starts at byte 36 of the column.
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

                    callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD,
                            componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ,
                            componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP,
                            componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT);
                }
            }
        }
    }

    /**
     * Visits every matched entity through cached views that are repointed at each row instead of
     * building instances. The casts to VA through VT are unchecked, so a view type that does not
     * match the cached view fails with ClassCastException where the callback uses it, not here.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView> void eachView(
            final Class<A> componentClassA, final Class<B> componentClassB,
            final Class<C> componentClassC, final Class<D> componentClassD,
            final Class<E> componentClassE, final Class<F> componentClassF,
            final Class<G> componentClassG, final Class<H> componentClassH,
            final Class<I> componentClassI, final Class<J> componentClassJ,
            final Class<K> componentClassK, final Class<L> componentClassL,
            final Class<M> componentClassM, final Class<N> componentClassN,
            final Class<O> componentClassO, final Class<P> componentClassP,
            final Class<Q> componentClassQ, final Class<R> componentClassR,
            final Class<S> componentClassS, final Class<T> componentClassT,
            final ComponentView20Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT> callback
    ) {
        // Runs before any native call, so a closed query never reaches flecs.
        this.checkClosed();

        // The iterator lives in this confined arena, so it is valid only inside this block and
        // only on the calling thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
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
            Component<?> componentM = world.componentRegistry().getComponent(componentClassM);
            Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
            Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
            Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
            Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
            Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
            Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
            Component<?> componentT = world.componentRegistry().getComponent(componentClassT);

            // Get the component views from the cache; they are reused for every entity
            VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
            VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
            VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
            VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
            VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
            VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
            VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
            VJ componentViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
            VK componentViewK = (VK) world.viewCache().getComponentView(componentClassK);
            VL componentViewL = (VL) world.viewCache().getComponentView(componentClassL);
            VM componentViewM = (VM) world.viewCache().getComponentView(componentClassM);
            VN componentViewN = (VN) world.viewCache().getComponentView(componentClassN);
            VO componentViewO = (VO) world.viewCache().getComponentView(componentClassO);
            VP componentViewP = (VP) world.viewCache().getComponentView(componentClassP);
            VQ componentViewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
            VR componentViewR = (VR) world.viewCache().getComponentView(componentClassR);
            VS componentViewS = (VS) world.viewCache().getComponentView(componentClassS);
            VT componentViewT = (VT) world.viewCache().getComponentView(componentClassT);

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

            // Runs once before iteration starts, not once per table.
            world.viewCache().resetCursors();

            // Runs to exhaustion so flecs can release the iterator; an early exit would need
            // ecs_iter_fini.
            while (flecs_h.ecs_iter_next(iter)) {
                // Only raw addresses are kept, and views are moved by plain arithmetic. Field
                // order and sizes follow the same rules as in each, and the row index is bounded
                // only by count.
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

                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // The same twenty view objects are repointed for each row, so a view kept past
                    // the callback shows whichever row was set last. For base address B, i = 2 and
                    // a 16-byte component, the view points at B + 32.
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
                    componentViewN.setBaseAddress(baseN + i * sizeN);
                    componentViewO.setBaseAddress(baseO + i * sizeO);
                    componentViewP.setBaseAddress(baseP + i * sizeP);
                    componentViewQ.setBaseAddress(baseQ + i * sizeQ);
                    componentViewR.setBaseAddress(baseR + i * sizeR);
                    componentViewS.setBaseAddress(baseS + i * sizeS);
                    componentViewT.setBaseAddress(baseT + i * sizeT);

                    // Unlike each, no entity id is passed here.
                    callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE,
                            componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ,
                            componentViewK, componentViewL, componentViewM, componentViewN, componentViewO,
                            componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT);
                }
            }
        }
    }
}
