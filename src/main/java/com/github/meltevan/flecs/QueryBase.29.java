package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query types that walk matched entities through the flecs C API; subclasses supply the
 * world and the native query handle used by every iteration below.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    // ========================================================================================
    //                              SPECIFIC COMPONENT CALLBACKS
    // ========================================================================================

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y> void each(
            final Class<A> componentClassA,
            final Class<B> componentClassB,
            final Class<C> componentClassC,
            final Class<D> componentClassD,
            final Class<E> componentClassE,
            final Class<F> componentClassF,
            final Class<G> componentClassG,
            final Class<H> componentClassH,
            final Class<I> componentClassI,
            final Class<J> componentClassJ,
            final Class<K> componentClassK,
            final Class<L> componentClassL,
            final Class<M> componentClassM,
            final Class<N> componentClassN,
            final Class<O> componentClassO,
            final Class<P> componentClassP,
            final Class<Q> componentClassQ,
            final Class<R> componentClassR,
            final Class<S> componentClassS,
            final Class<T> componentClassT,
            final Class<U> componentClassU,
            final Class<V> componentClassV,
            final Class<W> componentClassW,
            final Class<X> componentClassX,
            final Class<Y> componentClassY,
            final Component25WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y> callback) {
        // Fails before any native call if this query has been closed, so a released query handle
        // is never passed to flecs.
        checkClosed();

        // The iterator is allocated in a confined arena, so it belongs to the calling thread and
        // is freed when this block exits. That holds on a normal finish and when the callback
        // throws. The iterator must never be kept or used after this method returns.
        try (final Arena tmpArena = Arena.ofConfined()) {
            final MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address means flecs produced no iterator. Stopping here avoids calling
            // ecs_iter_next on a null pointer.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Each component is looked up once, before iteration starts. The registry is not
            // consulted per entity or per batch.
            final Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
            final Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
            final Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
            final Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
            final Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
            final Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
            final Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
            final Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
            final Component<I> componentI = world.componentRegistry().getComponent(componentClassI);
            final Component<J> componentJ = world.componentRegistry().getComponent(componentClassJ);
            final Component<K> componentK = world.componentRegistry().getComponent(componentClassK);
            final Component<L> componentL = world.componentRegistry().getComponent(componentClassL);
            final Component<M> componentM = world.componentRegistry().getComponent(componentClassM);
            final Component<N> componentN = world.componentRegistry().getComponent(componentClassN);
            final Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
            final Component<P> componentP = world.componentRegistry().getComponent(componentClassP);

            final Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
            final Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
            final Component<S> componentS = world.componentRegistry().getComponent(componentClassS);
            final Component<T> componentT = world.componentRegistry().getComponent(componentClassT);
            final Component<U> componentU = world.componentRegistry().getComponent(componentClassU);
            final Component<V> componentV = world.componentRegistry().getComponent(componentClassV);
            final Component<W> componentW = world.componentRegistry().getComponent(componentClassW);
            final Component<X> componentX = world.componentRegistry().getComponent(componentClassX);
            final Component<Y> componentY = world.componentRegistry().getComponent(componentClassY);

            // Cache sizes in local variables before iterating
            final long sizeA = componentA.size();
            final long sizeB = componentB.size();
            final long sizeC = componentC.size();
            final long sizeD = componentD.size();
            final long sizeE = componentE.size();
            final long sizeF = componentF.size();
            final long sizeG = componentG.size();
            final long sizeH = componentH.size();
            final long sizeI = componentI.size();
            final long sizeJ = componentJ.size();
            final long sizeK = componentK.size();
            final long sizeL = componentL.size();
            final long sizeM = componentM.size();
            final long sizeN = componentN.size();
            final long sizeO = componentO.size();
            final long sizeP = componentP.size();

            final long sizeQ = componentQ.size();
            final long sizeR = componentR.size();
            final long sizeS = componentS.size();
            final long sizeT = componentT.size();
            final long sizeU = componentU.size();
            final long sizeV = componentV.size();
            final long sizeW = componentW.size();
            final long sizeX = componentX.size();
            final long sizeY = componentY.size();

            // Each ecs_iter_next call moves to the next matched batch of entities that share one
            // storage layout. The field pointers and entity array fetched below are valid only for
            // that batch, so they are fetched again on every pass.
            while (flecs_h.ecs_iter_next(iter)) {
                final MemorySegment entities = ecs_iter_t.entities(iter);

                // Field indices 0 to 24 are positional: componentClassA must match the first term
                // of the query, componentClassB the second, and so on. The size passed must be the
                // size of that term's component, or the returned column is read with the wrong
                // stride.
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
                final MemorySegment fieldR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
                final MemorySegment fieldS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
                final MemorySegment fieldT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);
                final MemorySegment fieldU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20);
                final MemorySegment fieldV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21);
                final MemorySegment fieldW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22);
                final MemorySegment fieldX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23);
                final MemorySegment fieldY = flecs_h.ecs_field_w_size(iter, sizeY, (byte) 24);

                // The number of entities in this batch. When it is zero the inner loop is skipped
                // and iteration moves to the next batch.
                final int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // The entity array holds 64-bit ids in the same row order as the component
                    // columns, so index i names the entity whose data sits at row i.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // Each column is a packed array, so entity i starts at i * size bytes. For
                    // example, with sizeA = 12 and i = 3 the read starts at offset 36. i is
                    // widened to long before multiplying, so the offset cannot overflow int.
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

                    // The callback is invoked once per matched entity, in batch order, on the
                    // calling thread. An exception thrown here ends the iteration and closes the
                    // iterator's arena.
                    callback.accept(entityId,
                            componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD,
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

    // ========================================================================================
    //                              VIEW ITERATION CALLBACKS
    // ========================================================================================

    /**
     * Iterates over the query results using component views.
     *
     * <p><b>Warning:</b> The Views are mutable and reused between each callback.
     * Do not hold references to them for storage (e.g. in a List).</p>
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView> void eachView(
            final Class<A> componentClassA,
            final Class<B> componentClassB,
            final Class<C> componentClassC,
            final Class<D> componentClassD,
            final Class<E> componentClassE,
            final Class<F> componentClassF,
            final Class<G> componentClassG,
            final Class<H> componentClassH,
            final Class<I> componentClassI,
            final Class<J> componentClassJ,
            final Class<K> componentClassK,
            final Class<L> componentClassL,
            final Class<M> componentClassM,
            final Class<N> componentClassN,
            final Class<O> componentClassO,
            final Class<P> componentClassP,
            final Class<Q> componentClassQ,
            final Class<R> componentClassR,
            final Class<S> componentClassS,
            final Class<T> componentClassT,
            final Class<U> componentClassU,
            final Class<V> componentClassV,
            final Class<W> componentClassW,
            final Class<X> componentClassX,
            final Class<Y> componentClassY,
            final ComponentView25Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY> callback) {
        // Fails before any native call if this query has been closed.
        checkClosed();

        // The confined arena ties the iterator's lifetime to this block, exactly as in each(). The
        // views handed to the callback point into storage reached through this iterator, so they
        // must not be used after this method returns.
        try (final Arena tmpArena = Arena.ofConfined()) {
            final MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Resolve Components
            final Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
            final Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
            final Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
            final Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
            final Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
            final Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
            final Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
            final Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
            final Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
            final Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
            final Component<?> componentK = world.componentRegistry().getComponent(componentClassK);
            final Component<?> componentL = world.componentRegistry().getComponent(componentClassL);
            final Component<?> componentM = world.componentRegistry().getComponent(componentClassM);
            final Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
            final Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
            final Component<?> componentP = world.componentRegistry().getComponent(componentClassP);

            final Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
            final Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
            final Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
            final Component<?> componentT = world.componentRegistry().getComponent(componentClassT);
            final Component<?> componentU = world.componentRegistry().getComponent(componentClassU);
            final Component<?> componentV = world.componentRegistry().getComponent(componentClassV);
            final Component<?> componentW = world.componentRegistry().getComponent(componentClassW);
            final Component<?> componentX = world.componentRegistry().getComponent(componentClassX);
            final Component<?> componentY = world.componentRegistry().getComponent(componentClassY);

            // Get Views from World Cache
            final VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
            final VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
            final VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
            final VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
            final VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
            final VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
            final VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
            final VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
            final VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
            final VJ componentViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
            final VK componentViewK = (VK) world.viewCache().getComponentView(componentClassK);
            final VL componentViewL = (VL) world.viewCache().getComponentView(componentClassL);
            final VM componentViewM = (VM) world.viewCache().getComponentView(componentClassM);
            final VN componentViewN = (VN) world.viewCache().getComponentView(componentClassN);
            final VO componentViewO = (VO) world.viewCache().getComponentView(componentClassO);
            final VP componentViewP = (VP) world.viewCache().getComponentView(componentClassP);

            final VQ componentViewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
            final VR componentViewR = (VR) world.viewCache().getComponentView(componentClassR);
            final VS componentViewS = (VS) world.viewCache().getComponentView(componentClassS);
            final VT componentViewT = (VT) world.viewCache().getComponentView(componentClassT);
            final VU componentViewU = (VU) world.viewCache().getComponentView(componentClassU);
            final VV componentViewV = (VV) world.viewCache().getComponentView(componentClassV);
            final VW componentViewW = (VW) world.viewCache().getComponentView(componentClassW);
            final VX componentViewX = (VX) world.viewCache().getComponentView(componentClassX);
            final VY componentViewY = (VY) world.viewCache().getComponentView(componentClassY);

            // Cache sizes
            final long sizeA = componentA.size();
            final long sizeB = componentB.size();
            final long sizeC = componentC.size();
            final long sizeD = componentD.size();
            final long sizeE = componentE.size();
            final long sizeF = componentF.size();
            final long sizeG = componentG.size();
            final long sizeH = componentH.size();
            final long sizeI = componentI.size();
            final long sizeJ = componentJ.size();
            final long sizeK = componentK.size();
            final long sizeL = componentL.size();
            final long sizeM = componentM.size();
            final long sizeN = componentN.size();
            final long sizeO = componentO.size();
            final long sizeP = componentP.size();

            final long sizeQ = componentQ.size();
            final long sizeR = componentR.size();
            final long sizeS = componentS.size();
            final long sizeT = componentT.size();
            final long sizeU = componentU.size();
            final long sizeV = componentV.size();
            final long sizeW = componentW.size();
            final long sizeX = componentX.size();
            final long sizeY = componentY.size();

            // Reset the view cursors before iterating
            world.viewCache().resetCursors();

            // The view cursors were reset just above and are not reset between batches. Each batch
            // only sets new base addresses on the same views.
            while (flecs_h.ecs_iter_next(iter)) {
                // Get the base address of each field
                final long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                final long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                final long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                final long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                final long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
                final long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
                final long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
                final long baseH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
                final long baseI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
                final long baseJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
                final long baseK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address();
                final long baseL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();
                final long baseM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12).address();
                final long baseN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13).address();
                final long baseO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14).address();
                final long baseP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15).address();

                final long baseQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16).address();
                final long baseR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17).address();
                final long baseS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18).address();
                final long baseT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19).address();
                final long baseU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20).address();
                final long baseV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21).address();
                final long baseW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22).address();
                final long baseX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23).address();
                final long baseY = flecs_h.ecs_field_w_size(iter, sizeY, (byte) 24).address();

                // When the count is zero, no view is moved and the callback is not called for this
                // batch.
                final int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Update pointers in Views
                    componentViewA.setBaseAddress(baseA + (i * sizeA));
                    componentViewB.setBaseAddress(baseB + (i * sizeB));
                    componentViewC.setBaseAddress(baseC + (i * sizeC));
                    componentViewD.setBaseAddress(baseD + (i * sizeD));
                    componentViewE.setBaseAddress(baseE + (i * sizeE));
                    componentViewF.setBaseAddress(baseF + (i * sizeF));
                    componentViewG.setBaseAddress(baseG + (i * sizeG));
                    componentViewH.setBaseAddress(baseH + (i * sizeH));
                    componentViewI.setBaseAddress(baseI + (i * sizeI));
                    componentViewJ.setBaseAddress(baseJ + (i * sizeJ));
                    componentViewK.setBaseAddress(baseK + (i * sizeK));
                    componentViewL.setBaseAddress(baseL + (i * sizeL));
                    componentViewM.setBaseAddress(baseM + (i * sizeM));
                    componentViewN.setBaseAddress(baseN + (i * sizeN));
                    componentViewO.setBaseAddress(baseO + (i * sizeO));
                    componentViewP.setBaseAddress(baseP + (i * sizeP));

                    componentViewQ.setBaseAddress(baseQ + (i * sizeQ));
                    componentViewR.setBaseAddress(baseR + (i * sizeR));
                    componentViewS.setBaseAddress(baseS + (i * sizeS));
                    componentViewT.setBaseAddress(baseT + (i * sizeT));
                    componentViewU.setBaseAddress(baseU + (i * sizeU));
                    componentViewV.setBaseAddress(baseV + (i * sizeV));
                    componentViewW.setBaseAddress(baseW + (i * sizeW));
                    componentViewX.setBaseAddress(baseX + (i * sizeX));
                    componentViewY.setBaseAddress(baseY + (i * sizeY));

                    // Unlike each(), the callback does not receive the entity id. It receives only
                    // the 25 views, each positioned on row i of its own column.
                    callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE,
                            componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ,
                            componentViewK, componentViewL, componentViewM, componentViewN, componentViewO,
                            componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT,
                            componentViewU, componentViewV, componentViewW, componentViewX, componentViewY);
                }
            }
        }
    }
}
