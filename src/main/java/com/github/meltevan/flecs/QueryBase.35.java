package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query wrappers. It holds the owning world and the native query segment that every
 * iteration method passes to flecs.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    // Iterates the query and passes each matched entity, with views over its 27 components, to the callback.
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView> void eachView(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
        Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
        Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
        Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
        Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
        Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
        Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA,
        ComponentView27WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA> callback
    ) {
        // Fail before any native call so a closed query never reaches flecs_h with a stale
        // segment.
        this.checkClosed();
        // The iterator struct is allocated in this confined arena and freed when the try block
        // exits. The iterator therefore must not outlive this method, and all native access to it
        // happens on the calling thread.
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(arena, this.world.worldSeg(), this.querySeg);
            // A zero address means no iterator was produced. Stopping here keeps ecs_iter_next
            // from being called on it.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = this.world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = this.world.componentRegistry().getComponent(componentClassE);
            Component<?> componentF = this.world.componentRegistry().getComponent(componentClassF);
            Component<?> componentG = this.world.componentRegistry().getComponent(componentClassG);
            Component<?> componentH = this.world.componentRegistry().getComponent(componentClassH);
            Component<?> componentI = this.world.componentRegistry().getComponent(componentClassI);
            Component<?> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
            Component<?> componentK = this.world.componentRegistry().getComponent(componentClassK);
            Component<?> componentL = this.world.componentRegistry().getComponent(componentClassL);
            Component<?> componentM = this.world.componentRegistry().getComponent(componentClassM);
            Component<?> componentN = this.world.componentRegistry().getComponent(componentClassN);
            Component<?> componentO = this.world.componentRegistry().getComponent(componentClassO);
            Component<?> componentP = this.world.componentRegistry().getComponent(componentClassP);
            Component<?> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
            Component<?> componentR = this.world.componentRegistry().getComponent(componentClassR);
            Component<?> componentS = this.world.componentRegistry().getComponent(componentClassS);
            Component<?> componentT = this.world.componentRegistry().getComponent(componentClassT);
            Component<?> componentU = this.world.componentRegistry().getComponent(componentClassU);
            Component<?> componentV = this.world.componentRegistry().getComponent(componentClassV);
            Component<?> componentW = this.world.componentRegistry().getComponent(componentClassW);
            Component<?> componentX = this.world.componentRegistry().getComponent(componentClassX);
            Component<?> componentY = this.world.componentRegistry().getComponent(componentClassY);
            Component<?> componentZ = this.world.componentRegistry().getComponent(componentClassZ);
            Component<?> componentAA = this.world.componentRegistry().getComponent(componentClassAA);

            // Views come from the world's per-class cache. The same view object is re-pointed for
            // every entity, so a callback that keeps a view after it returns will see whatever
            // entity was set last.
            VA viewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            VB viewB = (VB) this.world.viewCache().getComponentView(componentClassB);
            VC viewC = (VC) this.world.viewCache().getComponentView(componentClassC);
            VD viewD = (VD) this.world.viewCache().getComponentView(componentClassD);
            VE viewE = (VE) this.world.viewCache().getComponentView(componentClassE);
            VF viewF = (VF) this.world.viewCache().getComponentView(componentClassF);
            VG viewG = (VG) this.world.viewCache().getComponentView(componentClassG);
            VH viewH = (VH) this.world.viewCache().getComponentView(componentClassH);
            VI viewI = (VI) this.world.viewCache().getComponentView(componentClassI);
            VJ viewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
            VK viewK = (VK) this.world.viewCache().getComponentView(componentClassK);
            VL viewL = (VL) this.world.viewCache().getComponentView(componentClassL);
            VM viewM = (VM) this.world.viewCache().getComponentView(componentClassM);
            VN viewN = (VN) this.world.viewCache().getComponentView(componentClassN);
            VO viewO = (VO) this.world.viewCache().getComponentView(componentClassO);
            VP viewP = (VP) this.world.viewCache().getComponentView(componentClassP);
            VQ viewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
            VR viewR = (VR) this.world.viewCache().getComponentView(componentClassR);
            VS viewS = (VS) this.world.viewCache().getComponentView(componentClassS);
            VT viewT = (VT) this.world.viewCache().getComponentView(componentClassT);
            VU viewU = (VU) this.world.viewCache().getComponentView(componentClassU);
            VV viewV = (VV) this.world.viewCache().getComponentView(componentClassV);
            VW viewW = (VW) this.world.viewCache().getComponentView(componentClassW);
            VX viewX = (VX) this.world.viewCache().getComponentView(componentClassX);
            VY viewY = (VY) this.world.viewCache().getComponentView(componentClassY);
            VZ viewZ = (VZ) this.world.viewCache().getComponentView(componentClassZ);
            VAA viewAA = (VAA) this.world.viewCache().getComponentView(componentClassAA);

            // Sizes are read once, outside the loops. Each one is the byte stride between
            // consecutive elements of that component's column.
            long sizeA = componentA.size(); long sizeB = componentB.size(); long sizeC = componentC.size();
            long sizeD = componentD.size(); long sizeE = componentE.size(); long sizeF = componentF.size();
            long sizeG = componentG.size(); long sizeH = componentH.size(); long sizeI = componentI.size();
            long sizeJ = componentJ.size(); long sizeK = componentK.size(); long sizeL = componentL.size();
            long sizeM = componentM.size(); long sizeN = componentN.size(); long sizeO = componentO.size();
            long sizeP = componentP.size(); long sizeQ = componentQ.size(); long sizeR = componentR.size();
            long sizeS = componentS.size(); long sizeT = componentT.size(); long sizeU = componentU.size();
            long sizeV = componentV.size(); long sizeW = componentW.size(); long sizeX = componentX.size();
            long sizeY = componentY.size(); long sizeZ = componentZ.size(); long sizeAA = componentAA.size();

            // Cursors are reset once, after all views are fetched and before the first batch.
            this.world.viewCache().resetCursors();

            // Each call advances to the next batch of matched entities. The loop ends when flecs
            // reports no further batches.
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);

                // The byte field index is the term position in the query. The class arguments must
                // therefore follow the same order as the query's terms, or each view will read
                // another component's column using the wrong stride.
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
                long baseY = flecs_h.ecs_field_w_size(iter, sizeY, (byte) 24).address();
                long baseZ = flecs_h.ecs_field_w_size(iter, sizeZ, (byte) 25).address();
                long baseAA = flecs_h.ecs_field_w_size(iter, sizeAA, (byte) 26).address();

                // This is the number of entities in this batch only. A batch with zero entities
                // makes no callback.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // The entities array holds one 64-bit id per row, in the same row order as the
                    // field columns.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // Row i of a column starts at base + i * size. For example, base 4096, size 12
                    // and i = 3 give 4108, 4120 and then 4132 as the third row's start. i is an
                    // int, but multiplying by a long size widens it to long, so the product does
                    // not wrap at int range.
                    viewA.setBaseAddress(baseA + (i * sizeA)); viewB.setBaseAddress(baseB + (i * sizeB));
                    viewC.setBaseAddress(baseC + (i * sizeC)); viewD.setBaseAddress(baseD + (i * sizeD));
                    viewE.setBaseAddress(baseE + (i * sizeE)); viewF.setBaseAddress(baseF + (i * sizeF));
                    viewG.setBaseAddress(baseG + (i * sizeG)); viewH.setBaseAddress(baseH + (i * sizeH));
                    viewI.setBaseAddress(baseI + (i * sizeI)); viewJ.setBaseAddress(baseJ + (i * sizeJ));
                    viewK.setBaseAddress(baseK + (i * sizeK)); viewL.setBaseAddress(baseL + (i * sizeL));
                    viewM.setBaseAddress(baseM + (i * sizeM)); viewN.setBaseAddress(baseN + (i * sizeN));
                    viewO.setBaseAddress(baseO + (i * sizeO)); viewP.setBaseAddress(baseP + (i * sizeP));
                    viewQ.setBaseAddress(baseQ + (i * sizeQ)); viewR.setBaseAddress(baseR + (i * sizeR));
                    viewS.setBaseAddress(baseS + (i * sizeS)); viewT.setBaseAddress(baseT + (i * sizeT));
                    viewU.setBaseAddress(baseU + (i * sizeU)); viewV.setBaseAddress(baseV + (i * sizeV));
                    viewW.setBaseAddress(baseW + (i * sizeW)); viewX.setBaseAddress(baseX + (i * sizeX));
                    viewY.setBaseAddress(baseY + (i * sizeY)); viewZ.setBaseAddress(baseZ + (i * sizeZ));
                    viewAA.setBaseAddress(baseAA + (i * sizeAA));

                    // The callback receives the entity id and the 27 views in argument order, each
                    // now pointing at this row's component data.
                    callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY, viewZ, viewAA);
                }
            }
        }
    }

}
