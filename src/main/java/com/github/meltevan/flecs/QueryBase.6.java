package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Runs the native query and hands each matched entity's components to a callback, either as values
 * read per row or as cached views moved from row to row.
 */
public abstract class QueryBase {

    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Ten-component view iteration with the entity id. Within one call, the same ten view objects
     * are passed for every entity, so a view only describes the current entity until the callback
     * returns.
     */
    public <A, B, C, D, E, F, G, H, I, J,
            VA extends ComponentView,
            VB extends ComponentView,
            VC extends ComponentView,
            VD extends ComponentView,
            VE extends ComponentView,
            VF extends ComponentView,
            VG extends ComponentView,
            VH extends ComponentView,
            VI extends ComponentView,
            VJ extends ComponentView
    > void eachView(Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD, Class<E> clsE,
                    Class<F> clsF, Class<G> clsG, Class<H> clsH, Class<I> clsI, Class<J> clsJ,
                    ComponentView10WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ> callback) {
        // Checked before the arena is opened, so a closed query fails without any native call.
        this.checkClosed();
        // The iterator is allocated in this confined arena. It is released when the try block
        // ends, including when the callback throws, and it can only be used from the calling
        // thread.
        try (Arena tmp = Arena.ofConfined()) {
            MemorySegment it = flecs_h.ecs_query_iter(tmp, this.world.worldSeg(), this.querySeg);
            // Guards against a null iterator before ecs_iter_next would dereference it.
            if (it.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // component handles
            Component<?> compA = this.world.componentRegistry().getComponent(clsA);
            Component<?> compB = this.world.componentRegistry().getComponent(clsB);
            Component<?> compC = this.world.componentRegistry().getComponent(clsC);
            Component<?> compD = this.world.componentRegistry().getComponent(clsD);
            Component<?> compE = this.world.componentRegistry().getComponent(clsE);
            Component<?> compF = this.world.componentRegistry().getComponent(clsF);
            Component<?> compG = this.world.componentRegistry().getComponent(clsG);
            Component<?> compH = this.world.componentRegistry().getComponent(clsH);
            Component<?> compI = this.world.componentRegistry().getComponent(clsI);
            Component<?> compJ = this.world.componentRegistry().getComponent(clsJ);

            // typed views from the world's view cache, reused for every entity
            VA viewA = (VA) this.world.viewCache().getComponentView(clsA);
            VB viewB = (VB) this.world.viewCache().getComponentView(clsB);
            VC viewC = (VC) this.world.viewCache().getComponentView(clsC);
            VD viewD = (VD) this.world.viewCache().getComponentView(clsD);
            VE viewE = (VE) this.world.viewCache().getComponentView(clsE);
            VF viewF = (VF) this.world.viewCache().getComponentView(clsF);
            VG viewG = (VG) this.world.viewCache().getComponentView(clsG);
            VH viewH = (VH) this.world.viewCache().getComponentView(clsH);
            VI viewI = (VI) this.world.viewCache().getComponentView(clsI);
            VJ viewJ = (VJ) this.world.viewCache().getComponentView(clsJ);

            // The registered size is both the stride between rows of a column and the size passed
            // to ecs_field_w_size, so both uses come from the same component.
            long sizeA = compA.size();
            long sizeB = compB.size();
            long sizeC = compC.size();
            long sizeD = compD.size();
            long sizeE = compE.size();
            long sizeF = compF.size();
            long sizeG = compG.size();
            long sizeH = compH.size();
            long sizeI = compI.size();
            long sizeJ = compJ.size();

            // Runs once, after the views are fetched and before the first batch, not once per
            // batch or entity.
            this.world.viewCache().resetCursors();

            // Each ecs_iter_next moves to the next batch of matched rows and returns false once
            // the query is exhausted. Column addresses, entity ids and count belong to the current
            // batch only, which is why they are re-read inside this loop.
            while (flecs_h.ecs_iter_next(it)) {
                // One 64-bit entity id per row, in the same row order as the component columns.
                MemorySegment entitiesSeg = ecs_iter_t.entities(it);

                // raw base address of each field's column
                long baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0).address();
                // The byte argument is the field index. Indices count from 0 in query term order,
                // so each class argument must sit at the same position as its term in the query. A
                // mismatch reads another component's column with the wrong stride.
                long baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6).address();
                long baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7).address();
                long baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8).address();
                long baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9).address();

                // Can be 0, in which case no callback runs for this batch.
                int count = ecs_iter_t.count(it);

                // No per-entity allocation happens here: only the addresses inside the existing
                // views change.
                for (int i = 0; i < count; i++) {
                    long entityId = entitiesSeg.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // point each view at the i-th element
                    viewA.setBaseAddress(baseA + (i * sizeA));
                    // i is widened to long before the multiply, so the offset cannot overflow int.
                    // For example, i = 200000 with a 16-byte component gives 3200000 bytes past
                    // the column base.
                    viewB.setBaseAddress(baseB + (i * sizeB));
                    viewC.setBaseAddress(baseC + (i * sizeC));
                    viewD.setBaseAddress(baseD + (i * sizeD));
                    viewE.setBaseAddress(baseE + (i * sizeE));
                    viewF.setBaseAddress(baseF + (i * sizeF));
                    viewG.setBaseAddress(baseG + (i * sizeG));
                    viewH.setBaseAddress(baseH + (i * sizeH));
                    viewI.setBaseAddress(baseI + (i * sizeI));
                    viewJ.setBaseAddress(baseJ + (i * sizeJ));

                    // The views are repointed on the next row, so anything needed from them must
                    // be read before the callback returns.
                    callback.accept(entityId, viewA, viewB, viewC, viewD, viewE,
                            viewF, viewG, viewH, viewI, viewJ);
                }
            }
        }
    }

    /**
     * Eleven-component iteration without the entity id. Each component is read from its column
     * with Component.read for every row, so the callback receives values rather than shared views.
     */
    public <A, B, C, D, E, F, G, H, I, J, K> void each(
            Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD, Class<E> clsE,
            Class<F> clsF, Class<G> clsG, Class<H> clsH, Class<I> clsI, Class<J> clsJ,
            Class<K> clsK,
            Component11Callback<A, B, C, D, E, F, G, H, I, J, K> callback) {

        // Same lifetime rules as the other variants: closed check first, and the iterator is freed
        // with the arena when the try block ends.
        this.checkClosed();
        try (Arena tmp = Arena.ofConfined()) {
            MemorySegment it = flecs_h.ecs_query_iter(tmp, this.world.worldSeg(), this.querySeg);
            if (it.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Typed handles are needed here, unlike the view variants, because read returns the
            // component's own type.
            Component<A> compA = this.world.componentRegistry().getComponent(clsA);
            Component<B> compB = this.world.componentRegistry().getComponent(clsB);
            Component<C> compC = this.world.componentRegistry().getComponent(clsC);
            Component<D> compD = this.world.componentRegistry().getComponent(clsD);
            Component<E> compE = this.world.componentRegistry().getComponent(clsE);
            Component<F> compF = this.world.componentRegistry().getComponent(clsF);
            Component<G> compG = this.world.componentRegistry().getComponent(clsG);
            Component<H> compH = this.world.componentRegistry().getComponent(clsH);
            Component<I> compI = this.world.componentRegistry().getComponent(clsI);
            Component<J> compJ = this.world.componentRegistry().getComponent(clsJ);
            Component<K> compK = this.world.componentRegistry().getComponent(clsK);

            long sizeA = compA.size();
            long sizeB = compB.size();
            long sizeC = compC.size();
            long sizeD = compD.size();
            long sizeE = compE.size();
            long sizeF = compF.size();
            long sizeG = compG.size();
            long sizeH = compH.size();
            long sizeI = compI.size();
            long sizeJ = compJ.size();
            long sizeK = compK.size();

            while (flecs_h.ecs_iter_next(it)) {
                // Field indices 0 to 10 follow query term order. The segment itself is kept rather
                // than its address because read takes a segment plus a byte offset.
                MemorySegment baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
                MemorySegment baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
                MemorySegment baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
                MemorySegment baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
                MemorySegment baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
                MemorySegment baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
                MemorySegment baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
                MemorySegment baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
                MemorySegment baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
                MemorySegment baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
                MemorySegment baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);

                // Can be 0, which skips the inner loop for this batch.
                int count = ecs_iter_t.count(it);
                for (int i = 0; i < count; i++) {
                    // The offset is in bytes: row 3 of a 12-byte component starts 36 bytes into
                    // the column.
                    A dataA = compA.read(baseA, i * sizeA);
                    B dataB = compB.read(baseB, i * sizeB);
                    C dataC = compC.read(baseC, i * sizeC);
                    D dataD = compD.read(baseD, i * sizeD);
                    E dataE = compE.read(baseE, i * sizeE);
                    F dataF = compF.read(baseF, i * sizeF);
                    G dataG = compG.read(baseG, i * sizeG);
                    H dataH = compH.read(baseH, i * sizeH);
                    I dataI = compI.read(baseI, i * sizeI);
                    J dataJ = compJ.read(baseJ, i * sizeJ);
                    K dataK = compK.read(baseK, i * sizeK);
                    callback.accept(dataA, dataB, dataC, dataD, dataE,
                            dataF, dataG, dataH, dataI, dataJ, dataK);
                }
            }
        }
    }

    /**
     * Same as the previous eleven-component each, but the callback also receives the entity id for
     * each row.
     */
    public <A, B, C, D, E, F, G, H, I, J, K> void each(
            Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD, Class<E> clsE,
            Class<F> clsF, Class<G> clsG, Class<H> clsH, Class<I> clsI, Class<J> clsJ,
            Class<K> clsK,
            Component11WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K> callback) {

        this.checkClosed();
        try (Arena tmp = Arena.ofConfined()) {
            MemorySegment it = flecs_h.ecs_query_iter(tmp, this.world.worldSeg(), this.querySeg);
            if (it.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<A> compA = this.world.componentRegistry().getComponent(clsA);
            Component<B> compB = this.world.componentRegistry().getComponent(clsB);
            Component<C> compC = this.world.componentRegistry().getComponent(clsC);
            Component<D> compD = this.world.componentRegistry().getComponent(clsD);
            Component<E> compE = this.world.componentRegistry().getComponent(clsE);
            Component<F> compF = this.world.componentRegistry().getComponent(clsF);
            Component<G> compG = this.world.componentRegistry().getComponent(clsG);
            Component<H> compH = this.world.componentRegistry().getComponent(clsH);
            Component<I> compI = this.world.componentRegistry().getComponent(clsI);
            Component<J> compJ = this.world.componentRegistry().getComponent(clsJ);
            Component<K> compK = this.world.componentRegistry().getComponent(clsK);

            long sizeA = compA.size();
            long sizeB = compB.size();
            long sizeC = compC.size();
            long sizeD = compD.size();
            long sizeE = compE.size();
            long sizeF = compF.size();
            long sizeG = compG.size();
            long sizeH = compH.size();
            long sizeI = compI.size();
            long sizeJ = compJ.size();
            long sizeK = compK.size();

            while (flecs_h.ecs_iter_next(it)) {
                // Re-read per batch, since every batch has its own entity array.
                MemorySegment entitiesSeg = ecs_iter_t.entities(it);

                MemorySegment baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
                MemorySegment baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
                MemorySegment baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
                MemorySegment baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
                MemorySegment baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
                MemorySegment baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
                MemorySegment baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
                MemorySegment baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
                MemorySegment baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
                MemorySegment baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
                MemorySegment baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);

                int count = ecs_iter_t.count(it);
                for (int i = 0; i < count; i++) {
                    // Row i of the entity array matches row i of every component column read
                    // below.
                    long entityId = entitiesSeg.getAtIndex(ValueLayout.JAVA_LONG, i);

                    A dataA = compA.read(baseA, i * sizeA);
                    B dataB = compB.read(baseB, i * sizeB);
                    C dataC = compC.read(baseC, i * sizeC);
                    D dataD = compD.read(baseD, i * sizeD);
                    E dataE = compE.read(baseE, i * sizeE);
                    F dataF = compF.read(baseF, i * sizeF);
                    G dataG = compG.read(baseG, i * sizeG);
                    H dataH = compH.read(baseH, i * sizeH);
                    I dataI = compI.read(baseI, i * sizeI);
                    J dataJ = compJ.read(baseJ, i * sizeJ);
                    K dataK = compK.read(baseK, i * sizeK);

                    callback.accept(entityId, dataA, dataB, dataC, dataD, dataE,
                            dataF, dataG, dataH, dataI, dataJ, dataK);
                }
            }
        }
    }

    /**
     * Eleven-component view iteration without the entity id, so the entity array is never read.
     * Within one call, the same eleven view objects are reused for every entity.
     */
    public <A, B, C, D, E, F, G, H, I, J, K,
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
            VK extends ComponentView
    > void eachView(Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD, Class<E> clsE,
                    Class<F> clsF, Class<G> clsG, Class<H> clsH, Class<I> clsI, Class<J> clsJ,
                    Class<K> clsK,
                    ComponentView11Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK> callback) {

        this.checkClosed();
        try (Arena tmp = Arena.ofConfined()) {
            MemorySegment it = flecs_h.ecs_query_iter(tmp, this.world.worldSeg(), this.querySeg);
            if (it.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<?> compA = this.world.componentRegistry().getComponent(clsA);
            Component<?> compB = this.world.componentRegistry().getComponent(clsB);
            Component<?> compC = this.world.componentRegistry().getComponent(clsC);
            Component<?> compD = this.world.componentRegistry().getComponent(clsD);
            Component<?> compE = this.world.componentRegistry().getComponent(clsE);
            Component<?> compF = this.world.componentRegistry().getComponent(clsF);
            Component<?> compG = this.world.componentRegistry().getComponent(clsG);
            Component<?> compH = this.world.componentRegistry().getComponent(clsH);
            Component<?> compI = this.world.componentRegistry().getComponent(clsI);
            Component<?> compJ = this.world.componentRegistry().getComponent(clsJ);
            Component<?> compK = this.world.componentRegistry().getComponent(clsK);

            VA viewA = (VA) this.world.viewCache().getComponentView(clsA);
            VB viewB = (VB) this.world.viewCache().getComponentView(clsB);
            VC viewC = (VC) this.world.viewCache().getComponentView(clsC);
            VD viewD = (VD) this.world.viewCache().getComponentView(clsD);
            VE viewE = (VE) this.world.viewCache().getComponentView(clsE);
            VF viewF = (VF) this.world.viewCache().getComponentView(clsF);
            VG viewG = (VG) this.world.viewCache().getComponentView(clsG);
            VH viewH = (VH) this.world.viewCache().getComponentView(clsH);
            VI viewI = (VI) this.world.viewCache().getComponentView(clsI);
            VJ viewJ = (VJ) this.world.viewCache().getComponentView(clsJ);
            VK viewK = (VK) this.world.viewCache().getComponentView(clsK);

            long sizeA = compA.size();
            long sizeB = compB.size();
            long sizeC = compC.size();
            long sizeD = compD.size();
            long sizeE = compE.size();
            long sizeF = compF.size();
            long sizeG = compG.size();
            long sizeH = compH.size();
            long sizeI = compI.size();
            long sizeJ = compJ.size();
            long sizeK = compK.size();

            // Runs once, after the views are fetched and before the first batch.
            this.world.viewCache().resetCursors();

            // Column addresses and count are valid only for the batch returned by this
            // ecs_iter_next call.
            while (flecs_h.ecs_iter_next(it)) {
                // Field indices 0 to 10 must follow the query's term order. Only the raw address
                // is kept, because the views are repointed by address arithmetic.
                long baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6).address();
                long baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7).address();
                long baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8).address();
                long baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9).address();
                long baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10).address();

                // Can be 0, which skips the inner loop for this batch.
                int count = ecs_iter_t.count(it);

                for (int i = 0; i < count; i++) {
                    // Offset arithmetic is in long, so it does not overflow int; e.g. row 5 of an
                    // 8-byte component is 40 bytes past the base.
                    viewA.setBaseAddress(baseA + (i * sizeA));
                    viewB.setBaseAddress(baseB + (i * sizeB));
                    viewC.setBaseAddress(baseC + (i * sizeC));
                    viewD.setBaseAddress(baseD + (i * sizeD));
                    viewE.setBaseAddress(baseE + (i * sizeE));
                    viewF.setBaseAddress(baseF + (i * sizeF));
                    viewG.setBaseAddress(baseG + (i * sizeG));
                    viewH.setBaseAddress(baseH + (i * sizeH));
                    viewI.setBaseAddress(baseI + (i * sizeI));
                    viewJ.setBaseAddress(baseJ + (i * sizeJ));
                    viewK.setBaseAddress(baseK + (i * sizeK));
                    // The views are repointed on the next row, so the callback must finish reading
                    // them before it returns.
                    callback.accept(viewA, viewB, viewC, viewD, viewE,
                            viewF, viewG, viewH, viewI, viewJ, viewK);
                }
            }
        }
    }
}
