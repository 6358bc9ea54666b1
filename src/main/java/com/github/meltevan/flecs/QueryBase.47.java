package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Visits every entity matched by this query and passes the callback one view per component,
     * positioned on that entity's row. Thirty-one component classes are paired with thirty-one
     * view types.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView, VAC extends ComponentView, VAD extends ComponentView, VAE extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB, Class<AC> componentClassAC, Class<AD> componentClassAD, Class<AE> componentClassAE, ComponentView31Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD, VAE> callback) {
        // This runs before any native call, so a closed query never reaches flecs.
        this.checkClosed();
        // The iterator lives in this confined arena, so it is freed when the method exits,
        // including when the callback throws. Iteration and the callback must stay on the calling
        // thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), this.querySeg);
            // A zero address means no iterator was produced. Failing here keeps ecs_iter_next from
            // being called on it.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            // Components are resolved once, before iteration, so the per-row loop does no registry
            // lookups.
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
            Component<?> componentY = world.componentRegistry().getComponent(componentClassY);
            Component<?> componentZ = world.componentRegistry().getComponent(componentClassZ);
            Component<?> componentAA = world.componentRegistry().getComponent(componentClassAA);
            Component<?> componentAB = world.componentRegistry().getComponent(componentClassAB);
            Component<?> componentAC = world.componentRegistry().getComponent(componentClassAC);
            Component<?> componentAD = world.componentRegistry().getComponent(componentClassAD);
            Component<?> componentAE = world.componentRegistry().getComponent(componentClassAE);
            // The cast to a type variable is erased and checks nothing here. If the cache holds a
            // view of another type for this class, the ClassCastException surfaces in the caller's
            // callback code instead.
            VA componentViewA = (VA)world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB)world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC)world.viewCache().getComponentView(componentClassC);
            VD componentViewD = (VD)world.viewCache().getComponentView(componentClassD);
            VE componentViewE = (VE)world.viewCache().getComponentView(componentClassE);
            VF componentViewF = (VF)world.viewCache().getComponentView(componentClassF);
            VG componentViewG = (VG)world.viewCache().getComponentView(componentClassG);
            VH componentViewH = (VH)world.viewCache().getComponentView(componentClassH);
            VI componentViewI = (VI)world.viewCache().getComponentView(componentClassI);
            VJ componentViewJ = (VJ)world.viewCache().getComponentView(componentClassJ);
            VK componentViewK = (VK)world.viewCache().getComponentView(componentClassK);
            VL componentViewL = (VL)world.viewCache().getComponentView(componentClassL);
            VM componentViewM = (VM)world.viewCache().getComponentView(componentClassM);
            VN componentViewN = (VN)world.viewCache().getComponentView(componentClassN);
            VO componentViewO = (VO)world.viewCache().getComponentView(componentClassO);
            VP componentViewP = (VP)world.viewCache().getComponentView(componentClassP);
            VQ componentViewQ = (VQ)world.viewCache().getComponentView(componentClassQ);
            VR componentViewR = (VR)world.viewCache().getComponentView(componentClassR);
            VS componentViewS = (VS)world.viewCache().getComponentView(componentClassS);
            VT componentViewT = (VT)world.viewCache().getComponentView(componentClassT);
            VU componentViewU = (VU)world.viewCache().getComponentView(componentClassU);
            VV componentViewV = (VV)world.viewCache().getComponentView(componentClassV);
            VW componentViewW = (VW)world.viewCache().getComponentView(componentClassW);
            VX componentViewX = (VX)world.viewCache().getComponentView(componentClassX);
            VY componentViewY = (VY)world.viewCache().getComponentView(componentClassY);
            VZ componentViewZ = (VZ)world.viewCache().getComponentView(componentClassZ);
            VAA componentViewAA = (VAA)world.viewCache().getComponentView(componentClassAA);
            VAB componentViewAB = (VAB)world.viewCache().getComponentView(componentClassAB);
            VAC componentViewAC = (VAC)world.viewCache().getComponentView(componentClassAC);
            VAD componentViewAD = (VAD)world.viewCache().getComponentView(componentClassAD);
            VAE componentViewAE = (VAE)world.viewCache().getComponentView(componentClassAE);
            // The sizes are read once because they serve as the row stride for every batch.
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
            long sizeZ = componentZ.size();
            long sizeAA = componentAA.size();
            long sizeAB = componentAB.size();
            long sizeAC = componentAC.size();
            long sizeAD = componentAD.size();
            long sizeAE = componentAE.size();
            this.world.viewCache().resetCursors();
            // Each successful ecs_iter_next moves to a new batch with its own column storage, so
            // the base addresses must be fetched again inside this loop and never hoisted out of
            // it.
            while (flecs_h.ecs_iter_next(iter)) {
                // Field indexes 0 to 30 follow the order of the class arguments, so that order
                // must match the order of the query's terms. The size passed must be the
                // registered size of the same component, or the returned column is read with the
                // wrong stride.
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte)0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte)1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte)2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte)3).address();
                long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte)4).address();
                long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte)5).address();
                long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte)6).address();
                long baseH = flecs_h.ecs_field_w_size(iter, sizeH, (byte)7).address();
                long baseI = flecs_h.ecs_field_w_size(iter, sizeI, (byte)8).address();
                long baseJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte)9).address();
                long baseK = flecs_h.ecs_field_w_size(iter, sizeK, (byte)10).address();
                long baseL = flecs_h.ecs_field_w_size(iter, sizeL, (byte)11).address();
                long baseM = flecs_h.ecs_field_w_size(iter, sizeM, (byte)12).address();
                long baseN = flecs_h.ecs_field_w_size(iter, sizeN, (byte)13).address();
                long baseO = flecs_h.ecs_field_w_size(iter, sizeO, (byte)14).address();
                long baseP = flecs_h.ecs_field_w_size(iter, sizeP, (byte)15).address();
                long baseQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte)16).address();
                long baseR = flecs_h.ecs_field_w_size(iter, sizeR, (byte)17).address();
                long baseS = flecs_h.ecs_field_w_size(iter, sizeS, (byte)18).address();
                long baseT = flecs_h.ecs_field_w_size(iter, sizeT, (byte)19).address();
                long baseU = flecs_h.ecs_field_w_size(iter, sizeU, (byte)20).address();
                long baseV = flecs_h.ecs_field_w_size(iter, sizeV, (byte)21).address();
                long baseW = flecs_h.ecs_field_w_size(iter, sizeW, (byte)22).address();
                long baseX = flecs_h.ecs_field_w_size(iter, sizeX, (byte)23).address();
                long baseY = flecs_h.ecs_field_w_size(iter, sizeY, (byte)24).address();
                long baseZ = flecs_h.ecs_field_w_size(iter, sizeZ, (byte)25).address();
                long baseAA = flecs_h.ecs_field_w_size(iter, sizeAA, (byte)26).address();
                long baseAB = flecs_h.ecs_field_w_size(iter, sizeAB, (byte)27).address();
                long baseAC = flecs_h.ecs_field_w_size(iter, sizeAC, (byte)28).address();
                long baseAD = flecs_h.ecs_field_w_size(iter, sizeAD, (byte)29).address();
                long baseAE = flecs_h.ecs_field_w_size(iter, sizeAE, (byte)30).address();
                // count is the number of rows in the current batch. When it is zero, the batch
                // produces no callbacks.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Each view is rebased in place rather than replaced, so the views handed to
                    // the callback are the same objects on every call. A view kept after accept
                    // returns will point at whatever row was visited last. The offset is the row
                    // index times the component size, e.g. sizeA 12 and i 3 give baseA + 36.
                    // Because sizeA is a long, i * sizeA is computed in long and cannot wrap at
                    // int range.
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
                    componentViewU.setBaseAddress(baseU + i * sizeU);
                    componentViewV.setBaseAddress(baseV + i * sizeV);
                    componentViewW.setBaseAddress(baseW + i * sizeW);
                    componentViewX.setBaseAddress(baseX + i * sizeX);
                    componentViewY.setBaseAddress(baseY + i * sizeY);
                    componentViewZ.setBaseAddress(baseZ + i * sizeZ);
                    componentViewAA.setBaseAddress(baseAA + i * sizeAA);
                    componentViewAB.setBaseAddress(baseAB + i * sizeAB);
                    componentViewAC.setBaseAddress(baseAC + i * sizeAC);
                    componentViewAD.setBaseAddress(baseAD + i * sizeAD);
                    componentViewAE.setBaseAddress(baseAE + i * sizeAE);
                    // The callback runs once per matched entity, after all 31 views have been
                    // moved to that entity's row.
                    callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU, componentViewV, componentViewW, componentViewX, componentViewY, componentViewZ, componentViewAA, componentViewAB, componentViewAC, componentViewAD, componentViewAE);
                }
            }
        }
    }

}
