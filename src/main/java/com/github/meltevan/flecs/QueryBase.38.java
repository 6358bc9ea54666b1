package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query wrappers. It holds the owning world and the native query handle that every
 * iteration passes to flecs.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Visits every entity matched by the query, giving the callback one view per component. The 28
     * classes must be listed in the same order as the query's terms, because class N is read from
     * field index N (A is 0, AB is 27). A class in the wrong position gives a view over another
     * component's column.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView> void eachView(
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
            Class<R> componentClassR,
            Class<S> componentClassS,
            Class<T> componentClassT,
            Class<U> componentClassU,
            Class<V> componentClassV,
            Class<W> componentClassW,
            Class<X> componentClassX,
            Class<Y> componentClassY,
            Class<Z> componentClassZ,
            Class<AA> componentClassAA,
            Class<AB> componentClassAB,
            ComponentView28WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB> system) {
        checkClosed();
        // The iterator struct lives in this confined arena, so it is freed when the try block
        // exits and can only be used by the calling thread. It must not escape this method.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // This check stops a zero address from being handed to ecs_iter_next.
            if (iter.address() == 0L) throw new IllegalStateException("ecs_query_iter returned a null iterator");

            // Component metadata is looked up once per call, not per entity, and only its size is
            // used below.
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

            // Each view is fetched once and then reused for every entity, and only its base
            // address changes. A view kept by the callback after accept returns will point at
            // whatever row was visited last, or at freed memory once iteration ends.
            @SuppressWarnings("unchecked") VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
            @SuppressWarnings("unchecked") VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
            @SuppressWarnings("unchecked") VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
            @SuppressWarnings("unchecked") VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
            @SuppressWarnings("unchecked") VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
            @SuppressWarnings("unchecked") VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
            @SuppressWarnings("unchecked") VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
            @SuppressWarnings("unchecked") VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
            @SuppressWarnings("unchecked") VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
            @SuppressWarnings("unchecked") VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
            @SuppressWarnings("unchecked") VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
            @SuppressWarnings("unchecked") VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
            @SuppressWarnings("unchecked") VM viewM = (VM) world.viewCache().getComponentView(componentClassM);
            @SuppressWarnings("unchecked") VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
            @SuppressWarnings("unchecked") VO viewO = (VO) world.viewCache().getComponentView(componentClassO);
            @SuppressWarnings("unchecked") VP viewP = (VP) world.viewCache().getComponentView(componentClassP);
            @SuppressWarnings("unchecked") VQ viewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
            @SuppressWarnings("unchecked") VR viewR = (VR) world.viewCache().getComponentView(componentClassR);
            @SuppressWarnings("unchecked") VS viewS = (VS) world.viewCache().getComponentView(componentClassS);
            @SuppressWarnings("unchecked") VT viewT = (VT) world.viewCache().getComponentView(componentClassT);
            @SuppressWarnings("unchecked") VU viewU = (VU) world.viewCache().getComponentView(componentClassU);
            @SuppressWarnings("unchecked") VV viewV = (VV) world.viewCache().getComponentView(componentClassV);
            @SuppressWarnings("unchecked") VW viewW = (VW) world.viewCache().getComponentView(componentClassW);
            @SuppressWarnings("unchecked") VX viewX = (VX) world.viewCache().getComponentView(componentClassX);
            @SuppressWarnings("unchecked") VY viewY = (VY) world.viewCache().getComponentView(componentClassY);
            @SuppressWarnings("unchecked") VZ viewZ = (VZ) world.viewCache().getComponentView(componentClassZ);
            @SuppressWarnings("unchecked") VAA viewAA = (VAA) world.viewCache().getComponentView(componentClassAA);
            @SuppressWarnings("unchecked") VAB viewAB = (VAB) world.viewCache().getComponentView(componentClassAB);

            // These sizes are the per-row stride inside each column. They are also passed to
            // ecs_field_w_size as the expected element size.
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

            // Called once before the first batch, after all views have been obtained.
            world.viewCache().resetCursors();

            // Each step yields one batch of entities that share column storage. Field pointers
            // differ between batches, so they are fetched again inside this loop rather than
            // before it.
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment ents = ecs_iter_t.entities(iter);

                // The byte argument is the term index, from 0 to 27. It has to match the position
                // of the class that supplied the size on the same line.
                MemorySegment fA = flecs_h.ecs_field_w_size(iter, sizeA, (byte)0);
                MemorySegment fB = flecs_h.ecs_field_w_size(iter, sizeB, (byte)1);
                MemorySegment fC = flecs_h.ecs_field_w_size(iter, sizeC, (byte)2);
                MemorySegment fD = flecs_h.ecs_field_w_size(iter, sizeD, (byte)3);
                MemorySegment fE = flecs_h.ecs_field_w_size(iter, sizeE, (byte)4);
                MemorySegment fF = flecs_h.ecs_field_w_size(iter, sizeF, (byte)5);
                MemorySegment fG = flecs_h.ecs_field_w_size(iter, sizeG, (byte)6);
                MemorySegment fH = flecs_h.ecs_field_w_size(iter, sizeH, (byte)7);
                MemorySegment fI = flecs_h.ecs_field_w_size(iter, sizeI, (byte)8);
                MemorySegment fJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte)9);
                MemorySegment fK = flecs_h.ecs_field_w_size(iter, sizeK, (byte)10);
                MemorySegment fL = flecs_h.ecs_field_w_size(iter, sizeL, (byte)11);
                MemorySegment fM = flecs_h.ecs_field_w_size(iter, sizeM, (byte)12);
                MemorySegment fN = flecs_h.ecs_field_w_size(iter, sizeN, (byte)13);
                MemorySegment fO = flecs_h.ecs_field_w_size(iter, sizeO, (byte)14);
                MemorySegment fP = flecs_h.ecs_field_w_size(iter, sizeP, (byte)15);
                MemorySegment fQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte)16);
                MemorySegment fR = flecs_h.ecs_field_w_size(iter, sizeR, (byte)17);
                MemorySegment fS = flecs_h.ecs_field_w_size(iter, sizeS, (byte)18);
                MemorySegment fT = flecs_h.ecs_field_w_size(iter, sizeT, (byte)19);
                MemorySegment fU = flecs_h.ecs_field_w_size(iter, sizeU, (byte)20);
                MemorySegment fV = flecs_h.ecs_field_w_size(iter, sizeV, (byte)21);
                MemorySegment fW = flecs_h.ecs_field_w_size(iter, sizeW, (byte)22);
                MemorySegment fX = flecs_h.ecs_field_w_size(iter, sizeX, (byte)23);
                MemorySegment fY = flecs_h.ecs_field_w_size(iter, sizeY, (byte)24);
                MemorySegment fZ = flecs_h.ecs_field_w_size(iter, sizeZ, (byte)25);
                MemorySegment fAA = flecs_h.ecs_field_w_size(iter, sizeAA, (byte)26);
                MemorySegment fAB = flecs_h.ecs_field_w_size(iter, sizeAB, (byte)27);

                // Raw addresses are taken once per batch so the inner loop only does arithmetic
                // plus one setter call per component.
                long baseA = fA.address();
                long baseB = fB.address();
                long baseC = fC.address();
                long baseD = fD.address();
                long baseE = fE.address();
                long baseF = fF.address();
                long baseG = fG.address();
                long baseH = fH.address();
                long baseI = fI.address();
                long baseJ = fJ.address();
                long baseK = fK.address();
                long baseL = fL.address();
                long baseM = fM.address();
                long baseN = fN.address();
                long baseO = fO.address();
                long baseP = fP.address();
                long baseQ = fQ.address();
                long baseR = fR.address();
                long baseS = fS.address();
                long baseT = fT.address();
                long baseU = fU.address();
                long baseV = fV.address();
                long baseW = fW.address();
                long baseX = fX.address();
                long baseY = fY.address();
                long baseZ = fZ.address();
                long baseAA = fAA.address();
                long baseAB = fAB.address();

                // Number of rows in this batch. If it is zero, the inner loop is skipped and no
                // callback runs for this batch.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Entity ids are stored as 64-bit values, one per row, in the same row order
                    // as the component columns.
                    long entityId = ents.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // Row i of a column starts at base + i * size. The multiply is done in long
                    // because the size is long, so large row counts do not overflow int. For
                    // example, with i = 3 and a 12-byte component, the view points 36 bytes past
                    // the column base.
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

                    // The views address native component memory directly, so a write through a
                    // view changes the stored component with no copy-back step. All 28 views are
                    // repositioned before this call, so the callback always sees one consistent
                    // row.
                    system.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY, viewZ, viewAA, viewAB);
                }
            }
        }}
}
