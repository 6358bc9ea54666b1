package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for queries that run over a native flecs query. Holds the owning world and the query's
 * native segment, which every iteration here passes to flecs together with the world segment.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Calls the callback once per matched entity with its id and one value per requested
     * component. The 21 classes must follow the order of the query's terms, because class N is
     * read from field N.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> void each(final Class<A> componentClassA, final Class<B> componentClassB, final Class<C> componentClassC, final Class<D> componentClassD, final Class<E> componentClassE, final Class<F> componentClassF, final Class<G> componentClassG, final Class<H> componentClassH, final Class<I> componentClassI, final Class<J> componentClassJ, final Class<K> componentClassK, final Class<L> componentClassL, final Class<M> componentClassM, final Class<N> componentClassN, final Class<O> componentClassO, final Class<P> componentClassP, final Class<Q> componentClassQ, final Class<R> componentClassR, final Class<S> componentClassS, final Class<T> componentClassT, final Class<U> componentClassU, final Component21WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> callback) {
        // Checked before any native memory is allocated, so a closed query fails without creating
        // an arena or iterator.
        this.checkClosed();
        // The iterator struct lives in this confined arena and is freed when the try block exits.
        // It may only be used by the calling thread and must not escape this method.
        try (final Arena tmpArena = Arena.ofConfined()) {
            final MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address means flecs produced no iterator. The fields cannot be read from it,
            // so this fails fast instead.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            // Looked up once per call rather than per entity or batch. A class that is not
            // registered fails here, before any entity is visited.
            final Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            final Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
            final Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
            final Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
            final Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);
            final Component<F> componentF = this.world.componentRegistry().getComponent(componentClassF);
            final Component<G> componentG = this.world.componentRegistry().getComponent(componentClassG);
            final Component<H> componentH = this.world.componentRegistry().getComponent(componentClassH);
            final Component<I> componentI = this.world.componentRegistry().getComponent(componentClassI);
            final Component<J> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
            final Component<K> componentK = this.world.componentRegistry().getComponent(componentClassK);
            final Component<L> componentL = this.world.componentRegistry().getComponent(componentClassL);
            final Component<M> componentM = this.world.componentRegistry().getComponent(componentClassM);
            final Component<N> componentN = this.world.componentRegistry().getComponent(componentClassN);
            final Component<O> componentO = this.world.componentRegistry().getComponent(componentClassO);
            final Component<P> componentP = this.world.componentRegistry().getComponent(componentClassP);
            final Component<Q> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
            final Component<R> componentR = this.world.componentRegistry().getComponent(componentClassR);
            final Component<S> componentS = this.world.componentRegistry().getComponent(componentClassS);
            final Component<T> componentT = this.world.componentRegistry().getComponent(componentClassT);
            final Component<U> componentU = this.world.componentRegistry().getComponent(componentClassU);
            
            // Byte sizes used both to request each field and as the stride between consecutive
            // entities in that field's column.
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

            // Each step moves to the next batch of matched entities and returns false once all are
            // consumed. The loop body never sees a finished iterator.
            while (flecs_h.ecs_iter_next(iter)) {
                final MemorySegment entities = ecs_iter_t.entities(iter);
                // The byte index is the field's position in the query. Swapping two indices here,
                // or two classes at the call site, reads one component's memory as another.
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

                // Number of entities in this batch. A batch with zero entities skips the inner
                // loop.
                final int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit values laid out contiguously, so index i gives the id
                    // of the i-th entity in this batch.
                    final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    
                    // The offset is computed in long arithmetic because the size is long. For
                    // example, with a 12-byte component and i = 3, it reads at byte 36 of the
                    // field.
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

                    // Invoked once per entity. Runs in batch order, and in entity order within a
                    // batch.
                    callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT, componentInstanceU);
                }
            }
        }
    }

    /**
     * Like each, but passes reusable views positioned over each entity's component memory instead
     * of reading values out. No entity id is passed.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView> void eachView(final Class<A> componentClassA, final Class<B> componentClassB, final Class<C> componentClassC, final Class<D> componentClassD, final Class<E> componentClassE, final Class<F> componentClassF, final Class<G> componentClassG, final Class<H> componentClassH, final Class<I> componentClassI, final Class<J> componentClassJ, final Class<K> componentClassK, final Class<L> componentClassL, final Class<M> componentClassM, final Class<N> componentClassN, final Class<O> componentClassO, final Class<P> componentClassP, final Class<Q> componentClassQ, final Class<R> componentClassR, final Class<S> componentClassS, final Class<T> componentClassT, final Class<U> componentClassU, final ComponentView21Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU> callback) {
        this.checkClosed();
        try (final Arena tmpArena = Arena.ofConfined()) {
            final MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Only the size is needed from each component here, so the element type is left as a
            // wildcard.
            final Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
            final Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
            final Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
            final Component<?> componentD = this.world.componentRegistry().getComponent(componentClassD);
            final Component<?> componentE = this.world.componentRegistry().getComponent(componentClassE);
            final Component<?> componentF = this.world.componentRegistry().getComponent(componentClassF);
            final Component<?> componentG = this.world.componentRegistry().getComponent(componentClassG);
            final Component<?> componentH = this.world.componentRegistry().getComponent(componentClassH);
            final Component<?> componentI = this.world.componentRegistry().getComponent(componentClassI);
            final Component<?> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
            final Component<?> componentK = this.world.componentRegistry().getComponent(componentClassK);
            final Component<?> componentL = this.world.componentRegistry().getComponent(componentClassL);
            final Component<?> componentM = this.world.componentRegistry().getComponent(componentClassM);
            final Component<?> componentN = this.world.componentRegistry().getComponent(componentClassN);
            final Component<?> componentO = this.world.componentRegistry().getComponent(componentClassO);
            final Component<?> componentP = this.world.componentRegistry().getComponent(componentClassP);
            final Component<?> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
            final Component<?> componentR = this.world.componentRegistry().getComponent(componentClassR);
            final Component<?> componentS = this.world.componentRegistry().getComponent(componentClassS);
            final Component<?> componentT = this.world.componentRegistry().getComponent(componentClassT);
            final Component<?> componentU = this.world.componentRegistry().getComponent(componentClassU);

            // These casts are unchecked. Under erasure they only check against ComponentView, so a
            // view type that does not match the class surfaces later as a ClassCastException
            // inside the callback. The same cached view object is reused for every entity.
            final VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            final VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
            final VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
            final VD componentViewD = (VD) this.world.viewCache().getComponentView(componentClassD);
            final VE componentViewE = (VE) this.world.viewCache().getComponentView(componentClassE);
            final VF componentViewF = (VF) this.world.viewCache().getComponentView(componentClassF);
            final VG componentViewG = (VG) this.world.viewCache().getComponentView(componentClassG);
            final VH componentViewH = (VH) this.world.viewCache().getComponentView(componentClassH);
            final VI componentViewI = (VI) this.world.viewCache().getComponentView(componentClassI);
            final VJ componentViewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
            final VK componentViewK = (VK) this.world.viewCache().getComponentView(componentClassK);
            final VL componentViewL = (VL) this.world.viewCache().getComponentView(componentClassL);
            final VM componentViewM = (VM) this.world.viewCache().getComponentView(componentClassM);
            final VN componentViewN = (VN) this.world.viewCache().getComponentView(componentClassN);
            final VO componentViewO = (VO) this.world.viewCache().getComponentView(componentClassO);
            final VP componentViewP = (VP) this.world.viewCache().getComponentView(componentClassP);
            final VQ componentViewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
            final VR componentViewR = (VR) this.world.viewCache().getComponentView(componentClassR);
            final VS componentViewS = (VS) this.world.viewCache().getComponentView(componentClassS);
            final VT componentViewT = (VT) this.world.viewCache().getComponentView(componentClassT);
            final VU componentViewU = (VU) this.world.viewCache().getComponentView(componentClassU);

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

            // Runs once per call, after all views are taken from the cache and before the first
            // batch.
            this.world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {
                // Only the raw start address of each field is kept. Views are moved by address
                // arithmetic instead of through a sized segment, so nothing here bounds-checks the
                // offsets.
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
                
                // Same per-batch entity count as in each. Zero leaves the views untouched for this
                // batch.
                final int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Moves every view to entity i before the callback runs. For example, a base
                    // of 4096, a size of 8 and i = 2 gives 4112. All 21 views must be moved before
                    // the call, or the callback would mix data from different entities.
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

                    // The same 21 view instances are passed on every call and are moved on the
                    // next entity. A callback that keeps a view after returning will see a later
                    // entity's data, or memory from a finished iteration.
                    callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU);
                }
            }
        }
    }
}
