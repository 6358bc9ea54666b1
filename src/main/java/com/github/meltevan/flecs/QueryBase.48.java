package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query wrappers. It holds the owning world and the native query handle, which every
 * iteration passes to flecs_h together with the world segment.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Iterates the query's matching entities and hands each one to the callback
     * along with views over thirty-one components.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView, VAC extends ComponentView, VAD extends ComponentView, VAE extends ComponentView> void eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB, Class<AC> componentClassAC, Class<AD> componentClassAD, Class<AE> componentClassAE,
            ComponentView31WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD, VAE> callback) {
        // Runs before any native call, so a closed query fails here instead of handing its segment
        // to ecs_query_iter.
        checkClosed();

        // The iterator struct lives in this confined arena and is freed when the try block exits.
        // It is only valid on the calling thread, during this call.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // Checked once, up front, so the loop never dereferences a zero address.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Component metadata is looked up once per eachView call, not once per entity. Its
            // size is used below both as the field size and as the row stride.
            Component<?> compA = world.componentRegistry().getComponent(componentClassA);
            Component<?> compB = world.componentRegistry().getComponent(componentClassB);
            Component<?> compC = world.componentRegistry().getComponent(componentClassC);
            Component<?> compD = world.componentRegistry().getComponent(componentClassD);
            Component<?> compE = world.componentRegistry().getComponent(componentClassE);
            Component<?> compF = world.componentRegistry().getComponent(componentClassF);
            Component<?> compG = world.componentRegistry().getComponent(componentClassG);
            Component<?> compH = world.componentRegistry().getComponent(componentClassH);
            Component<?> compI = world.componentRegistry().getComponent(componentClassI);
            Component<?> compJ = world.componentRegistry().getComponent(componentClassJ);
            Component<?> compK = world.componentRegistry().getComponent(componentClassK);
            Component<?> compL = world.componentRegistry().getComponent(componentClassL);
            Component<?> compM = world.componentRegistry().getComponent(componentClassM);
            Component<?> compN = world.componentRegistry().getComponent(componentClassN);
            Component<?> compO = world.componentRegistry().getComponent(componentClassO);
            Component<?> compP = world.componentRegistry().getComponent(componentClassP);
            Component<?> compQ = world.componentRegistry().getComponent(componentClassQ);
            Component<?> compR = world.componentRegistry().getComponent(componentClassR);
            Component<?> compS = world.componentRegistry().getComponent(componentClassS);
            Component<?> compT = world.componentRegistry().getComponent(componentClassT);
            Component<?> compU = world.componentRegistry().getComponent(componentClassU);
            Component<?> compV = world.componentRegistry().getComponent(componentClassV);
            Component<?> compW = world.componentRegistry().getComponent(componentClassW);
            Component<?> compX = world.componentRegistry().getComponent(componentClassX);
            Component<?> compY = world.componentRegistry().getComponent(componentClassY);
            Component<?> compZ = world.componentRegistry().getComponent(componentClassZ);
            Component<?> compAA = world.componentRegistry().getComponent(componentClassAA);
            Component<?> compAB = world.componentRegistry().getComponent(componentClassAB);
            Component<?> compAC = world.componentRegistry().getComponent(componentClassAC);
            Component<?> compAD = world.componentRegistry().getComponent(componentClassAD);
            Component<?> compAE = world.componentRegistry().getComponent(componentClassAE);

            // These views are shared objects from the world's cache, and the same instance is
            // moved to each new row. A view kept after the callback returns will show whichever
            // row it was moved to last. The generic cast is erased to ComponentView, so a wrong
            // view type surfaces only where the callback uses it as its concrete type.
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
            VR viewR = (VR) world.viewCache().getComponentView(componentClassR);
            VS viewS = (VS) world.viewCache().getComponentView(componentClassS);
            VT viewT = (VT) world.viewCache().getComponentView(componentClassT);
            VU viewU = (VU) world.viewCache().getComponentView(componentClassU);
            VV viewV = (VV) world.viewCache().getComponentView(componentClassV);
            VW viewW = (VW) world.viewCache().getComponentView(componentClassW);
            VX viewX = (VX) world.viewCache().getComponentView(componentClassX);
            VY viewY = (VY) world.viewCache().getComponentView(componentClassY);
            VZ viewZ = (VZ) world.viewCache().getComponentView(componentClassZ);
            VAA viewAA = (VAA) world.viewCache().getComponentView(componentClassAA);
            VAB viewAB = (VAB) world.viewCache().getComponentView(componentClassAB);
            VAC viewAC = (VAC) world.viewCache().getComponentView(componentClassAC);
            VAD viewAD = (VAD) world.viewCache().getComponentView(componentClassAD);
            VAE viewAE = (VAE) world.viewCache().getComponentView(componentClassAE);

            // Sizes are read into locals before the loop so the hot path makes no further lookups.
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
            long sizeL = compL.size();
            long sizeM = compM.size();
            long sizeN = compN.size();
            long sizeO = compO.size();
            long sizeP = compP.size();
            long sizeQ = compQ.size();
            long sizeR = compR.size();
            long sizeS = compS.size();
            long sizeT = compT.size();
            long sizeU = compU.size();
            long sizeV = compV.size();
            long sizeW = compW.size();
            long sizeX = compX.size();
            long sizeY = compY.size();
            long sizeZ = compZ.size();
            long sizeAA = compAA.size();
            long sizeAB = compAB.size();
            long sizeAC = compAC.size();
            long sizeAD = compAD.size();
            long sizeAE = compAE.size();

            // Called once, after the views are fetched and before the first batch is read.
            world.viewCache().resetCursors();

            // Each step yields one batch of entities that share storage. The loop ends when
            // ecs_iter_next returns false.
            while (flecs_h.ecs_iter_next(iter)) {
                // The entity array belongs to the current batch, so it must be read again after
                // every ecs_iter_next.
                MemorySegment entitiesSeg = ecs_iter_t.entities(iter);

                // Column base addresses change from batch to batch, so all thirty-one are fetched
                // again each time. The byte argument is the field index, 0 to 30, matching the
                // argument order above.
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
                long baseAB = flecs_h.ecs_field_w_size(iter, sizeAB, (byte) 27).address();
                long baseAC = flecs_h.ecs_field_w_size(iter, sizeAC, (byte) 28).address();
                long baseAD = flecs_h.ecs_field_w_size(iter, sizeAD, (byte) 29).address();
                long baseAE = flecs_h.ecs_field_w_size(iter, sizeAE, (byte) 30).address();

                // A batch with zero rows skips the inner loop and moves to the next batch.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Row i of the entity array matches row i of every column fetched above.
                    long entityId = entitiesSeg.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // Row i of a column starts at base + i * size. For example, with sizeA = 12
                    // and i = 3, viewA points at baseA + 36. Because sizeA is a long, i is widened
                    // before multiplying, so the offset does not overflow as an int.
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
                    viewR.setBaseAddress(baseR + (i * sizeR));
                    viewS.setBaseAddress(baseS + (i * sizeS));
                    viewT.setBaseAddress(baseT + (i * sizeT));
                    viewU.setBaseAddress(baseU + (i * sizeU));
                    viewV.setBaseAddress(baseV + (i * sizeV));
                    viewW.setBaseAddress(baseW + (i * sizeW));
                    viewX.setBaseAddress(baseX + (i * sizeX));
                    viewY.setBaseAddress(baseY + (i * sizeY));
                    viewZ.setBaseAddress(baseZ + (i * sizeZ));
                    viewAA.setBaseAddress(baseAA + (i * sizeAA));
                    viewAB.setBaseAddress(baseAB + (i * sizeAB));
                    viewAC.setBaseAddress(baseAC + (i * sizeAC));
                    viewAD.setBaseAddress(baseAD + (i * sizeAD));
                    viewAE.setBaseAddress(baseAE + (i * sizeAE));

                    // The callback runs once per matching entity, after all thirty-one views have
                    // been moved to that entity's row.
                    callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY, viewZ, viewAA, viewAB, viewAC, viewAD, viewAE);
                }
            }
        }
    }
}
