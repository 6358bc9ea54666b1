package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

/**
 * This is the shared base for queries. It holds the owning world and the native query handle that
 * the iteration methods work against.
 */
public abstract class QueryBase {
    protected final World world;
    /**
     * This is the native query handle. It is passed together with the world's segment when an
     * iterator is created.
     */
    protected final MemorySegment querySeg;

    /**
     * Iterates over the matched entities and passes the component views for 32 component
     * classes to the callback, one entity at a time.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView, VAC extends ComponentView, VAD extends ComponentView, VAE extends ComponentView, VAF extends ComponentView>
    void eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB, Class<AC> componentClassAC, Class<AD> componentClassAD,
            Class<AE> componentClassAE, Class<AF> componentClassAF,
            ComponentView32Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD, VAE, VAF> callback) {
        // This check runs before any native call, so a closed query never reaches flecs_h.
        checkClosed();
        // The iterator is allocated in this confined arena, so it is released when the try block
        // exits. It can only be used from the calling thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // An address of zero means no iterator was created. Failing here avoids passing a null
            // pointer to ecs_iter_next.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Every class is resolved through the world's component registry. The registry must
            // know all 32 classes before this method is called, since their sizes come from it.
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
            Component<?> componentAF = world.componentRegistry().getComponent(componentClassAF);

            // The views come from the world's shared view cache rather than being created per
            // call. The cast to VA and the others is unchecked. A view type that does not match
            // the callback's declared types only fails once the callback uses the view.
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
            VU componentViewU = (VU) world.viewCache().getComponentView(componentClassU);
            VV componentViewV = (VV) world.viewCache().getComponentView(componentClassV);
            VW componentViewW = (VW) world.viewCache().getComponentView(componentClassW);
            VX componentViewX = (VX) world.viewCache().getComponentView(componentClassX);
            VY componentViewY = (VY) world.viewCache().getComponentView(componentClassY);
            VZ componentViewZ = (VZ) world.viewCache().getComponentView(componentClassZ);
            VAA componentViewAA = (VAA) world.viewCache().getComponentView(componentClassAA);
            VAB componentViewAB = (VAB) world.viewCache().getComponentView(componentClassAB);
            VAC componentViewAC = (VAC) world.viewCache().getComponentView(componentClassAC);
            VAD componentViewAD = (VAD) world.viewCache().getComponentView(componentClassAD);
            VAE componentViewAE = (VAE) world.viewCache().getComponentView(componentClassAE);
            VAF componentViewAF = (VAF) world.viewCache().getComponentView(componentClassAF);

            // The sizes are read once, outside the loops. Each size is both the value passed to
            // ecs_field_w_size and the stride between consecutive entities in a field's array.
            long sizeA = componentA.size(), sizeB = componentB.size(), sizeC = componentC.size(), sizeD = componentD.size(), sizeE = componentE.size(), sizeF = componentF.size(), sizeG = componentG.size(), sizeH = componentH.size(), sizeI = componentI.size(), sizeJ = componentJ.size();
            long sizeK = componentK.size(), sizeL = componentL.size(), sizeM = componentM.size(), sizeN = componentN.size(), sizeO = componentO.size(), sizeP = componentP.size(), sizeQ = componentQ.size(), sizeR = componentR.size(), sizeS = componentS.size(), sizeT = componentT.size();
            long sizeU = componentU.size(), sizeV = componentV.size(), sizeW = componentW.size(), sizeX = componentX.size(), sizeY = componentY.size(), sizeZ = componentZ.size(), sizeAA = componentAA.size(), sizeAB = componentAB.size(), sizeAC = componentAC.size(), sizeAD = componentAD.size();
            long sizeAE = componentAE.size(), sizeAF = componentAF.size();

            // The cursors are reset once per call, after every view has been looked up and before
            // any view is given an address.
            world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {
                // Field indexes follow argument order: componentClassA must be the query's term 0
                // and componentClassAF its term 31. If the classes are passed in a different order
                // than the query's terms, each view reads another component's memory. Base
                // addresses are fetched again after every ecs_iter_next because each result can
                // have its own storage.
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
                long baseAF = flecs_h.ecs_field_w_size(iter, sizeAF, (byte) 31).address();

                // This is the number of entities in the current result. When it is zero, the
                // callback is not invoked for this result.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // The (long) cast keeps the offset from overflowing int. For example, i =
                    // 100000 with a 32768-byte component gives 3276800000, which is above
                    // Integer.MAX_VALUE. With sizeA = 16, entity 3 starts at baseA + 48.
                    componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                    componentViewB.setBaseAddress(baseB + (long) i * sizeB);
                    componentViewC.setBaseAddress(baseC + (long) i * sizeC);
                    componentViewD.setBaseAddress(baseD + (long) i * sizeD);
                    componentViewE.setBaseAddress(baseE + (long) i * sizeE);
                    componentViewF.setBaseAddress(baseF + (long) i * sizeF);
                    componentViewG.setBaseAddress(baseG + (long) i * sizeG);
                    componentViewH.setBaseAddress(baseH + (long) i * sizeH);
                    componentViewI.setBaseAddress(baseI + (long) i * sizeI);
                    componentViewJ.setBaseAddress(baseJ + (long) i * sizeJ);
                    componentViewK.setBaseAddress(baseK + (long) i * sizeK);
                    componentViewL.setBaseAddress(baseL + (long) i * sizeL);
                    componentViewM.setBaseAddress(baseM + (long) i * sizeM);
                    componentViewN.setBaseAddress(baseN + (long) i * sizeN);
                    componentViewO.setBaseAddress(baseO + (long) i * sizeO);
                    componentViewP.setBaseAddress(baseP + (long) i * sizeP);
                    componentViewQ.setBaseAddress(baseQ + (long) i * sizeQ);
                    componentViewR.setBaseAddress(baseR + (long) i * sizeR);
                    componentViewS.setBaseAddress(baseS + (long) i * sizeS);
                    componentViewT.setBaseAddress(baseT + (long) i * sizeT);
                    componentViewU.setBaseAddress(baseU + (long) i * sizeU);
                    componentViewV.setBaseAddress(baseV + (long) i * sizeV);
                    componentViewW.setBaseAddress(baseW + (long) i * sizeW);
                    componentViewX.setBaseAddress(baseX + (long) i * sizeX);
                    componentViewY.setBaseAddress(baseY + (long) i * sizeY);
                    componentViewZ.setBaseAddress(baseZ + (long) i * sizeZ);
                    componentViewAA.setBaseAddress(baseAA + (long) i * sizeAA);
                    componentViewAB.setBaseAddress(baseAB + (long) i * sizeAB);
                    componentViewAC.setBaseAddress(baseAC + (long) i * sizeAC);
                    componentViewAD.setBaseAddress(baseAD + (long) i * sizeAD);
                    componentViewAE.setBaseAddress(baseAE + (long) i * sizeAE);
                    componentViewAF.setBaseAddress(baseAF + (long) i * sizeAF);

                    // The same 32 view objects are passed for every entity, and only their base
                    // addresses change. A callback that keeps a view past this call will see later
                    // entities' data. The views must not be used at all once the method returns,
                    // because their memory belongs to the iterator.
                    callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU, componentViewV, componentViewW, componentViewX, componentViewY, componentViewZ, componentViewAA, componentViewAB, componentViewAC, componentViewAD, componentViewAE, componentViewAF);
                }
            }
        }
    }
}
