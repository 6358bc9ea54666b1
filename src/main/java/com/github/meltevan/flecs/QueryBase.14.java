package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared base for query wrappers. Each eachView call opens its own native iterator over querySeg
 * and steps it until ecs_iter_next returns false.
 */
public abstract class QueryBase {

    protected final World world;
    /**
     * Native query handle passed to ecs_query_iter on every eachView call. The field indices 0 to
     * 16 used below refer to this query's terms in their declared order.
     */
    protected final MemorySegment querySeg;

    /**
     * Executes the query, passing 17 distinct view handles to the consumer.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q,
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
            VM extends ComponentView,
            VN extends ComponentView,
            VO extends ComponentView,
            VP extends ComponentView,
            VQ extends ComponentView>
    void eachView(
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
            ComponentView17Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ> callback) {

        // Runs before the arena is opened and before any native call.
        checkClosed();

        // The iterator struct is allocated in this confined arena, so it is freed when the try
        // block exits and must not escape it. Because the arena is confined, the whole iteration
        // must run on the calling thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);

            // A zero address means no iterator was produced. Failing here keeps ecs_iter_next from
            // reading address zero.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Components, views and sizes are resolved once per call, outside the table loop, so
            // the per-row work is only address arithmetic.
            Component<?> cA = world.componentRegistry().getComponent(componentClassA);
            Component<?> cB = world.componentRegistry().getComponent(componentClassB);
            Component<?> cC = world.componentRegistry().getComponent(componentClassC);
            Component<?> cD = world.componentRegistry().getComponent(componentClassD);
            Component<?> cE = world.componentRegistry().getComponent(componentClassE);
            Component<?> cF = world.componentRegistry().getComponent(componentClassF);
            Component<?> cG = world.componentRegistry().getComponent(componentClassG);
            Component<?> cH = world.componentRegistry().getComponent(componentClassH);
            Component<?> cI = world.componentRegistry().getComponent(componentClassI);
            Component<?> cJ = world.componentRegistry().getComponent(componentClassJ);
            Component<?> cK = world.componentRegistry().getComponent(componentClassK);
            Component<?> cL = world.componentRegistry().getComponent(componentClassL);
            Component<?> cM = world.componentRegistry().getComponent(componentClassM);
            Component<?> cN = world.componentRegistry().getComponent(componentClassN);
            Component<?> cO = world.componentRegistry().getComponent(componentClassO);
            Component<?> cP = world.componentRegistry().getComponent(componentClassP);
            Component<?> cQ = world.componentRegistry().getComponent(componentClassQ);

            // These casts are unchecked because of erasure. If a view type parameter does not
            // match the cached view's real class, the ClassCastException surfaces inside the
            // callback, not here.
            VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
            VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
            VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
            VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
            VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
            VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
            VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
            VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
            VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
            VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
            VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
            VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
            VM viewM = (VM) world.viewCache().getComponentView(componentClassM);
            VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
            VO viewO = (VO) world.viewCache().getComponentView(componentClassO);
            VP viewP = (VP) world.viewCache().getComponentView(componentClassP);
            VQ viewQ = (VQ) world.viewCache().getComponentView(componentClassQ);

            // Element size in bytes for each column. It is both the size passed to
            // ecs_field_w_size and the stride between consecutive rows.
            long sizeA = cA.size();
            long sizeB = cB.size();
            long sizeC = cC.size();
            long sizeD = cD.size();
            long sizeE = cE.size();
            long sizeF = cF.size();
            long sizeG = cG.size();
            long sizeH = cH.size();
            long sizeI = cI.size();
            long sizeJ = cJ.size();
            long sizeK = cK.size();
            long sizeL = cL.size();
            long sizeM = cM.size();
            long sizeN = cN.size();
            long sizeO = cO.size();
            long sizeP = cP.size();
            long sizeQ = cQ.size();

            // Cursors are reset once per call, before the first table, not per table or per row.
            world.viewCache().resetCursors();

            // Each step yields one matched table. Its count may be zero, in which case the inner
            // loop is skipped.
            while (flecs_h.ecs_iter_next(iter)) {
                // Récupérer les adresses de base pour chaque colonne
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                // Field indices follow the order of the class arguments. The query must declare
                // its terms in the same order, or a view would be pointed at another component's
                // column.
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

                // Number of rows in the current table. Every column base is read for indices 0 to
                // count - 1.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Row i of a column starts i * size bytes past its base. With a 12-byte
                    // component, row 3 starts 36 bytes in. The multiplication widens i to long, so
                    // offsets do not wrap at int range.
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
                    viewL.setBaseAddress(baseL + (i * sizeL));
                    viewM.setBaseAddress(baseM + (i * sizeM));
                    viewN.setBaseAddress(baseN + (i * sizeN));
                    viewO.setBaseAddress(baseO + (i * sizeO));
                    viewP.setBaseAddress(baseP + (i * sizeP));
                    viewQ.setBaseAddress(baseQ + (i * sizeQ));

                    // The same view objects are re-pointed for every row. A view handed to the
                    // callback is only meaningful during that call; keeping it and reading later
                    // reads whichever row it was last moved to.
                    callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ);
                }
            }
        }
    }

    /**
     * Executes the query, passing the Entity ID and 17 distinct view handles to the consumer.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q,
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
            VM extends ComponentView,
            VN extends ComponentView,
            VO extends ComponentView,
            VP extends ComponentView,
            VQ extends ComponentView>
    void eachView(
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
            ComponentView17WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ> callback) {

        // Same walk as the overload above, with each row's entity id passed ahead of the views.
        checkClosed();

        try (Arena tmpArena = Arena.ofConfined()) {
            // The iterator lives in the confined arena and is released when the try block exits.
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);

            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<?> cA = world.componentRegistry().getComponent(componentClassA);
            Component<?> cB = world.componentRegistry().getComponent(componentClassB);
            Component<?> cC = world.componentRegistry().getComponent(componentClassC);
            Component<?> cD = world.componentRegistry().getComponent(componentClassD);
            Component<?> cE = world.componentRegistry().getComponent(componentClassE);
            Component<?> cF = world.componentRegistry().getComponent(componentClassF);
            Component<?> cG = world.componentRegistry().getComponent(componentClassG);
            Component<?> cH = world.componentRegistry().getComponent(componentClassH);
            Component<?> cI = world.componentRegistry().getComponent(componentClassI);
            Component<?> cJ = world.componentRegistry().getComponent(componentClassJ);
            Component<?> cK = world.componentRegistry().getComponent(componentClassK);
            Component<?> cL = world.componentRegistry().getComponent(componentClassL);
            Component<?> cM = world.componentRegistry().getComponent(componentClassM);
            Component<?> cN = world.componentRegistry().getComponent(componentClassN);
            Component<?> cO = world.componentRegistry().getComponent(componentClassO);
            Component<?> cP = world.componentRegistry().getComponent(componentClassP);
            Component<?> cQ = world.componentRegistry().getComponent(componentClassQ);

            VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
            VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
            VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
            VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
            VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
            VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
            VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
            VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
            VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
            VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
            VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
            VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
            VM viewM = (VM) world.viewCache().getComponentView(componentClassM);
            VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
            VO viewO = (VO) world.viewCache().getComponentView(componentClassO);
            VP viewP = (VP) world.viewCache().getComponentView(componentClassP);
            VQ viewQ = (VQ) world.viewCache().getComponentView(componentClassQ);

            long sizeA = cA.size();
            long sizeB = cB.size();
            long sizeC = cC.size();
            long sizeD = cD.size();
            long sizeE = cE.size();
            long sizeF = cF.size();
            long sizeG = cG.size();
            long sizeH = cH.size();
            long sizeI = cI.size();
            long sizeJ = cJ.size();
            long sizeK = cK.size();
            long sizeL = cL.size();
            long sizeM = cM.size();
            long sizeN = cN.size();
            long sizeO = cO.size();
            long sizeP = cP.size();
            long sizeQ = cQ.size();

            world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {
                // Entity ids of the current table, one 64-bit id per row. Index i matches row i of
                // every field column, so it names the entity whose components the views point at.
                MemorySegment entities = ecs_iter_t.entities(iter);

                // Récupérer les adresses de base pour chaque colonne
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                // The index order must match the class arguments and the query's term order, as in
                // the overload above.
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

                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Read before the views are re-pointed. The id is a plain long, so unlike the
                    // views it stays valid after the callback returns.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // Same stride rule as above: row i sits i * size bytes past each column base.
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
                    viewL.setBaseAddress(baseL + (i * sizeL));
                    viewM.setBaseAddress(baseM + (i * sizeM));
                    viewN.setBaseAddress(baseN + (i * sizeN));
                    viewO.setBaseAddress(baseO + (i * sizeO));
                    viewP.setBaseAddress(baseP + (i * sizeP));
                    viewQ.setBaseAddress(baseQ + (i * sizeQ));

                    // Only entityId may be kept after this call. The views move on to the next
                    // row.
                    callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ);
                }
            }
        }
    }

}
