package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query types. It iterates querySeg in world and hands each matched entity's components
 * to a callback.
 */
public abstract class QueryBase {

    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Calls the callback once per matched entity with fourteen component values. Field index k is
     * read as the k-th class argument, so the query's terms must be declared in the same order as
     * cA to cN. Each sizeX is the stride used to step through that field.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N> void each(
            final Class<A> cA, final Class<B> cB, final Class<C> cC,
            final Class<D> cD, final Class<E> cE, final Class<F> cF,
            final Class<G> cG, final Class<H> cH, final Class<I> cI,
            final Class<J> cJ, final Class<K> cK, final Class<L> cL,
            final Class<M> cM, final Class<N> cN,
            final Component14Callback<A,B,C,D,E,F,G,H,I,J,K,L,M,N> callback) {

        // Checked before any native call, so a closed query never reaches flecs.
        checkClosed();

        // The iterator lives in this confined arena and is freed when the method returns. Every
        // use of it, including callbacks that touch it, must stay on this thread and inside this
        // call.
        try (Arena tmpArena = Arena.ofConfined()) {
            final MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address means no iterator was produced. Failing here stops the calls below
            // from receiving a null pointer.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Components and sizes are resolved once per call, before iteration, instead of once
            // per batch or entity.
            final Component<A> compA = this.world.componentRegistry().getComponent(cA);
            final Component<B> compB = this.world.componentRegistry().getComponent(cB);
            final Component<C> compC = this.world.componentRegistry().getComponent(cC);
            final Component<D> compD = this.world.componentRegistry().getComponent(cD);
            final Component<E> compE = this.world.componentRegistry().getComponent(cE);
            final Component<F> compF = this.world.componentRegistry().getComponent(cF);
            final Component<G> compG = this.world.componentRegistry().getComponent(cG);
            final Component<H> compH = this.world.componentRegistry().getComponent(cH);
            final Component<I> compI = this.world.componentRegistry().getComponent(cI);
            final Component<J> compJ = this.world.componentRegistry().getComponent(cJ);
            final Component<K> compK = this.world.componentRegistry().getComponent(cK);
            final Component<L> compL = this.world.componentRegistry().getComponent(cL);
            final Component<M> compM = this.world.componentRegistry().getComponent(cM);
            final Component<N> compN = this.world.componentRegistry().getComponent(cN);

            final long sizeA = compA.size();
            final long sizeB = compB.size();
            final long sizeC = compC.size();
            final long sizeD = compD.size();
            final long sizeE = compE.size();
            final long sizeF = compF.size();
            final long sizeG = compG.size();
            final long sizeH = compH.size();
            final long sizeI = compI.size();
            final long sizeJ = compJ.size();
            final long sizeK = compK.size();
            final long sizeL = compL.size();
            final long sizeM = compM.size();
            final long sizeN = compN.size();

            // Each step yields a new batch of entities with its own field pointers and count.
            // Fields are therefore fetched again inside the loop and never reused from an earlier
            // batch.
            while (flecs_h.ecs_iter_next(iter)) {
                // The byte cast carries the term index. Indices 0 to 13 must stay aligned with the
                // order of the class arguments.
                final MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte)0);
                final MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte)1);
                final MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte)2);
                final MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte)3);
                final MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte)4);
                final MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte)5);
                final MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, sizeG, (byte)6);
                final MemorySegment fieldH = flecs_h.ecs_field_w_size(iter, sizeH, (byte)7);
                final MemorySegment fieldI = flecs_h.ecs_field_w_size(iter, sizeI, (byte)8);
                final MemorySegment fieldJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte)9);
                final MemorySegment fieldK = flecs_h.ecs_field_w_size(iter, sizeK, (byte)10);
                final MemorySegment fieldL = flecs_h.ecs_field_w_size(iter, sizeL, (byte)11);
                final MemorySegment fieldM = flecs_h.ecs_field_w_size(iter, sizeM, (byte)12);
                final MemorySegment fieldN = flecs_h.ecs_field_w_size(iter, sizeN, (byte)13);

                // A batch with a count of zero runs no callbacks.
                final int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Byte offset of entity i within this field. For example, a size of 8 and i =
                    // 3 give offset 24. The size is a long, so the product is computed in long.
                    final A dataA = compA.read(fieldA, i * sizeA);
                    final B dataB = compB.read(fieldB, i * sizeB);
                    final C dataC = compC.read(fieldC, i * sizeC);
                    final D dataD = compD.read(fieldD, i * sizeD);
                    final E dataE = compE.read(fieldE, i * sizeE);
                    final F dataF = compF.read(fieldF, i * sizeF);
                    final G dataG = compG.read(fieldG, i * sizeG);
                    final H dataH = compH.read(fieldH, i * sizeH);
                    final I dataI = compI.read(fieldI, i * sizeI);
                    final J dataJ = compJ.read(fieldJ, i * sizeJ);
                    final K dataK = compK.read(fieldK, i * sizeK);
                    final L dataL = compL.read(fieldL, i * sizeL);
                    final M dataM = compM.read(fieldM, i * sizeM);
                    final N dataN = compN.read(fieldN, i * sizeN);
                    callback.accept(dataA, dataB, dataC, dataD, dataE, dataF, dataG, dataH, dataI, dataJ, dataK, dataL, dataM, dataN);
                }
            }
        }
    }

    /**
     * Same as the fourteen-component each, but also passes each entity's id as the first callback
     * argument.
     */
    public <A,B,C,D,E,F,G,H,I,J,K,L,M,N> void each(
            final Class<A> cA, final Class<B> cB, final Class<C> cC,
            final Class<D> cD, final Class<E> cE, final Class<F> cF,
            final Class<G> cG, final Class<H> cH, final Class<I> cI,
            final Class<J> cJ, final Class<K> cK, final Class<L> cL,
            final Class<M> cM, final Class<N> cN,
            final Component14WithEntityCallback<A,B,C,D,E,F,G,H,I,J,K,L,M,N> callback) {

        checkClosed();

        try (Arena tmpArena = Arena.ofConfined()) {
            final MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            final Component<A> compA = this.world.componentRegistry().getComponent(cA);
            final Component<B> compB = this.world.componentRegistry().getComponent(cB);
            final Component<C> compC = this.world.componentRegistry().getComponent(cC);
            final Component<D> compD = this.world.componentRegistry().getComponent(cD);
            final Component<E> compE = this.world.componentRegistry().getComponent(cE);
            final Component<F> compF = this.world.componentRegistry().getComponent(cF);
            final Component<G> compG = this.world.componentRegistry().getComponent(cG);
            final Component<H> compH = this.world.componentRegistry().getComponent(cH);
            final Component<I> compI = this.world.componentRegistry().getComponent(cI);
            final Component<J> compJ = this.world.componentRegistry().getComponent(cJ);
            final Component<K> compK = this.world.componentRegistry().getComponent(cK);
            final Component<L> compL = this.world.componentRegistry().getComponent(cL);
            final Component<M> compM = this.world.componentRegistry().getComponent(cM);
            final Component<N> compN = this.world.componentRegistry().getComponent(cN);

            final long sizeA = compA.size();
            final long sizeB = compB.size();
            final long sizeC = compC.size();
            final long sizeD = compD.size();
            final long sizeE = compE.size();
            final long sizeF = compF.size();
            final long sizeG = compG.size();
            final long sizeH = compH.size();
            final long sizeI = compI.size();
            final long sizeJ = compJ.size();
            final long sizeK = compK.size();
            final long sizeL = compL.size();
            final long sizeM = compM.size();
            final long sizeN = compN.size();

            while (flecs_h.ecs_iter_next(iter)) {
                // Entity ids are per batch, index-aligned with the field rows below.
                final MemorySegment entityIds = ecs_iter_t.entities(iter);

                final MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte)0);
                final MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte)1);
                final MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte)2);
                final MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte)3);
                final MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte)4);
                final MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte)5);
                final MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, sizeG, (byte)6);
                final MemorySegment fieldH = flecs_h.ecs_field_w_size(iter, sizeH, (byte)7);
                final MemorySegment fieldI = flecs_h.ecs_field_w_size(iter, sizeI, (byte)8);
                final MemorySegment fieldJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte)9);
                final MemorySegment fieldK = flecs_h.ecs_field_w_size(iter, sizeK, (byte)10);
                final MemorySegment fieldL = flecs_h.ecs_field_w_size(iter, sizeL, (byte)11);
                final MemorySegment fieldM = flecs_h.ecs_field_w_size(iter, sizeM, (byte)12);
                final MemorySegment fieldN = flecs_h.ecs_field_w_size(iter, sizeN, (byte)13);

                final int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit. Index i reads bytes i * 8 to i * 8 + 7 of the batch's
                    // id array.
                    final long entityId = entityIds.getAtIndex(ValueLayout.JAVA_LONG, i);

                    final A dataA = compA.read(fieldA, i * sizeA);
                    final B dataB = compB.read(fieldB, i * sizeB);
                    final C dataC = compC.read(fieldC, i * sizeC);
                    final D dataD = compD.read(fieldD, i * sizeD);
                    final E dataE = compE.read(fieldE, i * sizeE);
                    final F dataF = compF.read(fieldF, i * sizeF);
                    final G dataG = compG.read(fieldG, i * sizeG);
                    final H dataH = compH.read(fieldH, i * sizeH);
                    final I dataI = compI.read(fieldI, i * sizeI);
                    final J dataJ = compJ.read(fieldJ, i * sizeJ);
                    final K dataK = compK.read(fieldK, i * sizeK);
                    final L dataL = compL.read(fieldL, i * sizeL);
                    final M dataM = compM.read(fieldM, i * sizeM);
                    final N dataN = compN.read(fieldN, i * sizeN);

                    callback.accept(entityId, dataA, dataB, dataC, dataD, dataE, dataF, dataG, dataH, dataI, dataJ, dataK, dataL, dataM, dataN);
                }
            }
        }
    }

    /**
     * Calls the callback once per matched entity with its id and thirteen reusable component
     * views. The same view object is passed for every entity of a call and is only repositioned
     * between calls, so a view must not be kept past the callback invocation that received it.
     * Term i of the query must match the i-th class argument.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M,
            VA extends ComponentView,
            VB extends ComponentView,
            VC extends ComponentView,
            VD extends ComponentView,
            VE extends ComponentView,
            VF extends ComponentView,
            VG extends ComponentView,
            VH extends ComponentView,
            VI extends ComponentView,
            VJ extends ComponentView,
            VK extends ComponentView,
            VL extends ComponentView,
            VM extends ComponentView> void eachView(
            final Class<A> cA, final Class<B> cB, final Class<C> cC,
            final Class<D> cD, final Class<E> cE, final Class<F> cF,
            final Class<G> cG, final Class<H> cH, final Class<I> cI,
            final Class<J> cJ, final Class<K> cK, final Class<L> cL,
            final Class<M> cM,
            final ComponentView13WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM> callback) {

        checkClosed();

        try (Arena tmpArena = Arena.ofConfined()) {
            final MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Wildcard types are enough here, because these components only supply element sizes.
            // Reading is done through the views.
            final Component<?> compA = this.world.componentRegistry().getComponent(cA);
            final Component<?> compB = this.world.componentRegistry().getComponent(cB);
            final Component<?> compC = this.world.componentRegistry().getComponent(cC);
            final Component<?> compD = this.world.componentRegistry().getComponent(cD);
            final Component<?> compE = this.world.componentRegistry().getComponent(cE);
            final Component<?> compF = this.world.componentRegistry().getComponent(cF);
            final Component<?> compG = this.world.componentRegistry().getComponent(cG);
            final Component<?> compH = this.world.componentRegistry().getComponent(cH);
            final Component<?> compI = this.world.componentRegistry().getComponent(cI);
            final Component<?> compJ = this.world.componentRegistry().getComponent(cJ);
            final Component<?> compK = this.world.componentRegistry().getComponent(cK);
            final Component<?> compL = this.world.componentRegistry().getComponent(cL);
            final Component<?> compM = this.world.componentRegistry().getComponent(cM);

            // The cast to a type variable is unchecked after erasure. If the cached view is not a
            // VA, the error surfaces only where the callback uses it, not here.
            @SuppressWarnings("unchecked")
            VA viewA = (VA) this.world.viewCache().getComponentView(cA);
            @SuppressWarnings("unchecked")
            VB viewB = (VB) this.world.viewCache().getComponentView(cB);
            @SuppressWarnings("unchecked")
            VC viewC = (VC) this.world.viewCache().getComponentView(cC);
            @SuppressWarnings("unchecked")
            VD viewD = (VD) this.world.viewCache().getComponentView(cD);
            @SuppressWarnings("unchecked")
            VE viewE = (VE) this.world.viewCache().getComponentView(cE);
            @SuppressWarnings("unchecked")
            VF viewF = (VF) this.world.viewCache().getComponentView(cF);
            @SuppressWarnings("unchecked")
            VG viewG = (VG) this.world.viewCache().getComponentView(cG);
            @SuppressWarnings("unchecked")
            VH viewH = (VH) this.world.viewCache().getComponentView(cH);
            @SuppressWarnings("unchecked")
            VI viewI = (VI) this.world.viewCache().getComponentView(cI);
            @SuppressWarnings("unchecked")
            VJ viewJ = (VJ) this.world.viewCache().getComponentView(cJ);
            @SuppressWarnings("unchecked")
            VK viewK = (VK) this.world.viewCache().getComponentView(cK);
            @SuppressWarnings("unchecked")
            VL viewL = (VL) this.world.viewCache().getComponentView(cL);
            @SuppressWarnings("unchecked")
            VM viewM = (VM) this.world.viewCache().getComponentView(cM);

            final long sizeA = compA.size();
            final long sizeB = compB.size();
            final long sizeC = compC.size();
            final long sizeD = compD.size();
            final long sizeE = compE.size();
            final long sizeF = compF.size();
            final long sizeG = compG.size();
            final long sizeH = compH.size();
            final long sizeI = compI.size();
            final long sizeJ = compJ.size();
            final long sizeK = compK.size();
            final long sizeL = compL.size();
            final long sizeM = compM.size();

            // Reset once per call, before any view is positioned for the first batch.
            this.world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {
                final MemorySegment entityIds = ecs_iter_t.entities(iter);

                // Only the raw address is kept. Views are positioned by absolute address rather
                // than through a MemorySegment.
                final long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte)0).address();
                final long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte)1).address();
                final long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte)2).address();
                final long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte)3).address();
                final long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte)4).address();
                final long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte)5).address();
                final long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte)6).address();
                final long baseH = flecs_h.ecs_field_w_size(iter, sizeH, (byte)7).address();
                final long baseI = flecs_h.ecs_field_w_size(iter, sizeI, (byte)8).address();
                final long baseJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte)9).address();
                final long baseK = flecs_h.ecs_field_w_size(iter, sizeK, (byte)10).address();
                final long baseL = flecs_h.ecs_field_w_size(iter, sizeL, (byte)11).address();
                final long baseM = flecs_h.ecs_field_w_size(iter, sizeM, (byte)12).address();

                final int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    final long entityId = entityIds.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // Repositions the shared view onto entity i's element. For example, base 4096,
                    // size 12 and i = 2 give address 4120. The size is a long, so i * size does
                    // not overflow int.
                    viewA.setBaseAddress(baseA + i * sizeA);
                    viewB.setBaseAddress(baseB + i * sizeB);
                    viewC.setBaseAddress(baseC + i * sizeC);
                    viewD.setBaseAddress(baseD + i * sizeD);
                    viewE.setBaseAddress(baseE + i * sizeE);
                    viewF.setBaseAddress(baseF + i * sizeF);
                    viewG.setBaseAddress(baseG + i * sizeG);
                    viewH.setBaseAddress(baseH + i * sizeH);
                    viewI.setBaseAddress(baseI + i * sizeI);
                    viewJ.setBaseAddress(baseJ + i * sizeJ);
                    viewK.setBaseAddress(baseK + i * sizeK);
                    viewL.setBaseAddress(baseL + i * sizeL);
                    viewM.setBaseAddress(baseM + i * sizeM);

                    // The views passed are the same instances for every entity. Only their base
                    // addresses differ.
                    callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM);
                }
            }
        }
    }
}
