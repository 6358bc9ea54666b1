package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;

/**
 * This is the shared base for observer builders. It holds the world the observer belongs to and
 * the native descriptor that is filled in before build.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    /**
     * This is the native observer descriptor. eachView writes its callback field, and build
     * consumes it.
     */
    protected final MemorySegment desc;

    /**
     * Sets a per-entity callback over the views of 30 components and builds the observer.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView,
            VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView, VAC extends ComponentView, VAD extends ComponentView>
    FlecsObserver eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB, Class<AC> componentClassAC, Class<AD> componentClassAD,
            ComponentView30Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD> callback) {
        // Each class is resolved to its registered component here, before any native callback
        // exists. A lookup problem therefore shows up when the observer is built, not while events
        // are being delivered.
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

        // Views come from the world's cache and are captured once here, not looked up per batch.
        // The cast to each view type parameter is unchecked, because VA is not tied to A. If the
        // view type is wrong, nothing fails here; a ClassCastException is raised only when the
        // callback first runs.
        VA vA = (VA) world.viewCache().getComponentView(componentClassA);
        VB vB = (VB) world.viewCache().getComponentView(componentClassB);
        VC vC = (VC) world.viewCache().getComponentView(componentClassC);
        VD vD = (VD) world.viewCache().getComponentView(componentClassD);
        VE vE = (VE) world.viewCache().getComponentView(componentClassE);
        VF vF = (VF) world.viewCache().getComponentView(componentClassF);
        VG vG = (VG) world.viewCache().getComponentView(componentClassG);
        VH vH = (VH) world.viewCache().getComponentView(componentClassH);
        VI vI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ vJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK vK = (VK) world.viewCache().getComponentView(componentClassK);
        VL vL = (VL) world.viewCache().getComponentView(componentClassL);
        VM vM = (VM) world.viewCache().getComponentView(componentClassM);
        VN vN = (VN) world.viewCache().getComponentView(componentClassN);
        VO vO = (VO) world.viewCache().getComponentView(componentClassO);
        VP vP = (VP) world.viewCache().getComponentView(componentClassP);
        VQ vQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR vR = (VR) world.viewCache().getComponentView(componentClassR);
        VS vS = (VS) world.viewCache().getComponentView(componentClassS);
        VT vT = (VT) world.viewCache().getComponentView(componentClassT);
        VU vU = (VU) world.viewCache().getComponentView(componentClassU);
        VV vV = (VV) world.viewCache().getComponentView(componentClassV);
        VW vW = (VW) world.viewCache().getComponentView(componentClassW);
        VX vX = (VX) world.viewCache().getComponentView(componentClassX);
        VY vY = (VY) world.viewCache().getComponentView(componentClassY);
        VZ vZ = (VZ) world.viewCache().getComponentView(componentClassZ);
        VAA vAA = (VAA) world.viewCache().getComponentView(componentClassAA);
        VAB vAB = (VAB) world.viewCache().getComponentView(componentClassAB);
        VAC vAC = (VAC) world.viewCache().getComponentView(componentClassAC);
        VAD vAD = (VAD) world.viewCache().getComponentView(componentClassAD);

        // Sizes are read once at build time and captured by the lambda. The native callback then
        // does no registry lookups per batch. The same sizes serve both as the field size passed
        // to flecs and as the row stride.
        long componentSizeA = componentA.size();
        long componentSizeB = componentB.size();
        long componentSizeC = componentC.size();
        long componentSizeD = componentD.size();
        long componentSizeE = componentE.size();
        long componentSizeF = componentF.size();
        long componentSizeG = componentG.size();
        long componentSizeH = componentH.size();
        long componentSizeI = componentI.size();
        long componentSizeJ = componentJ.size();
        long componentSizeK = componentK.size();
        long componentSizeL = componentL.size();
        long componentSizeM = componentM.size();
        long componentSizeN = componentN.size();
        long componentSizeO = componentO.size();
        long componentSizeP = componentP.size();
        long componentSizeQ = componentQ.size();
        long componentSizeR = componentR.size();
        long componentSizeS = componentS.size();
        long componentSizeT = componentT.size();
        long componentSizeU = componentU.size();
        long componentSizeV = componentV.size();
        long componentSizeW = componentW.size();
        long componentSizeX = componentX.size();
        long componentSizeY = componentY.size();
        long componentSizeZ = componentZ.size();
        long componentSizeAA = componentAA.size();
        long componentSizeAB = componentAB.size();
        long componentSizeAC = componentAC.size();
        long componentSizeAD = componentAD.size();

        // The upcall stub is allocated in the world's arena, so it stays valid as long as that
        // arena does. Flecs may call it for every batch this observer sees, and the stub cannot be
        // freed on its own before the arena closes.
        MemorySegment callbackStubs = ecs_iter_action_t.allocate((iter) -> {
            // The cursors are reset once at the start of every batch, before any view is reseated.
            // Work in the callback for one batch therefore starts from the same state as the
            // previous batch.
            world.viewCache().resetCursors();

            // Field index N is the Nth term of the observer's query. A is read from field 0, up to
            // AD from field 29. The class arguments must therefore be passed in the same order as
            // the terms in desc, and each size must match its term, or rows are read at the wrong
            // stride.
            MemorySegment chunkA = flecs_h.ecs_field_w_size(iter, componentSizeA, (byte) 0);
            long baseAddrA = chunkA.address();

            MemorySegment chunkB = flecs_h.ecs_field_w_size(iter, componentSizeB, (byte) 1);
            long baseAddrB = chunkB.address();

            MemorySegment chunkC = flecs_h.ecs_field_w_size(iter, componentSizeC, (byte) 2);
            long baseAddrC = chunkC.address();

            MemorySegment chunkD = flecs_h.ecs_field_w_size(iter, componentSizeD, (byte) 3);
            long baseAddrD = chunkD.address();

            MemorySegment chunkE = flecs_h.ecs_field_w_size(iter, componentSizeE, (byte) 4);
            long baseAddrE = chunkE.address();

            MemorySegment chunkF = flecs_h.ecs_field_w_size(iter, componentSizeF, (byte) 5);
            long baseAddrF = chunkF.address();

            MemorySegment chunkG = flecs_h.ecs_field_w_size(iter, componentSizeG, (byte) 6);
            long baseAddrG = chunkG.address();

            MemorySegment chunkH = flecs_h.ecs_field_w_size(iter, componentSizeH, (byte) 7);
            long baseAddrH = chunkH.address();

            MemorySegment chunkI = flecs_h.ecs_field_w_size(iter, componentSizeI, (byte) 8);
            long baseAddrI = chunkI.address();

            MemorySegment chunkJ = flecs_h.ecs_field_w_size(iter, componentSizeJ, (byte) 9);
            long baseAddrJ = chunkJ.address();

            MemorySegment chunkK = flecs_h.ecs_field_w_size(iter, componentSizeK, (byte) 10);
            long baseAddrK = chunkK.address();

            MemorySegment chunkL = flecs_h.ecs_field_w_size(iter, componentSizeL, (byte) 11);
            long baseAddrL = chunkL.address();

            MemorySegment chunkM = flecs_h.ecs_field_w_size(iter, componentSizeM, (byte) 12);
            long baseAddrM = chunkM.address();

            MemorySegment chunkN = flecs_h.ecs_field_w_size(iter, componentSizeN, (byte) 13);
            long baseAddrN = chunkN.address();

            MemorySegment chunkO = flecs_h.ecs_field_w_size(iter, componentSizeO, (byte) 14);
            long baseAddrO = chunkO.address();

            MemorySegment chunkP = flecs_h.ecs_field_w_size(iter, componentSizeP, (byte) 15);
            long baseAddrP = chunkP.address();

            MemorySegment chunkQ = flecs_h.ecs_field_w_size(iter, componentSizeQ, (byte) 16);
            long baseAddrQ = chunkQ.address();

            MemorySegment chunkR = flecs_h.ecs_field_w_size(iter, componentSizeR, (byte) 17);
            long baseAddrR = chunkR.address();

            MemorySegment chunkS = flecs_h.ecs_field_w_size(iter, componentSizeS, (byte) 18);
            long baseAddrS = chunkS.address();

            MemorySegment chunkT = flecs_h.ecs_field_w_size(iter, componentSizeT, (byte) 19);
            long baseAddrT = chunkT.address();

            MemorySegment chunkU = flecs_h.ecs_field_w_size(iter, componentSizeU, (byte) 20);
            long baseAddrU = chunkU.address();

            MemorySegment chunkV = flecs_h.ecs_field_w_size(iter, componentSizeV, (byte) 21);
            long baseAddrV = chunkV.address();

            MemorySegment chunkW = flecs_h.ecs_field_w_size(iter, componentSizeW, (byte) 22);
            long baseAddrW = chunkW.address();

            MemorySegment chunkX = flecs_h.ecs_field_w_size(iter, componentSizeX, (byte) 23);
            long baseAddrX = chunkX.address();

            MemorySegment chunkY = flecs_h.ecs_field_w_size(iter, componentSizeY, (byte) 24);
            long baseAddrY = chunkY.address();

            MemorySegment chunkZ = flecs_h.ecs_field_w_size(iter, componentSizeZ, (byte) 25);
            long baseAddrZ = chunkZ.address();

            MemorySegment chunkAA = flecs_h.ecs_field_w_size(iter, componentSizeAA, (byte) 26);
            long baseAddrAA = chunkAA.address();

            MemorySegment chunkAB = flecs_h.ecs_field_w_size(iter, componentSizeAB, (byte) 27);
            long baseAddrAB = chunkAB.address();

            MemorySegment chunkAC = flecs_h.ecs_field_w_size(iter, componentSizeAC, (byte) 28);
            long baseAddrAC = chunkAC.address();

            MemorySegment chunkAD = flecs_h.ecs_field_w_size(iter, componentSizeAD, (byte) 29);
            long baseAddrAD = chunkAD.address();

            // The row count is per batch. With a count of zero the loop does not run and the
            // callback is not called.
            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                // Each view is reseated onto row i of its column: base + i * size. For example, a
                // 12-byte component at row 3 sits at base + 36. The product is computed in long,
                // so large columns do not wrap. The same view objects are reused for every row and
                // every batch, so a view kept after accept returns will point at a later row.
                vA.setBaseAddress(baseAddrA + (long) i * componentSizeA);
                vB.setBaseAddress(baseAddrB + (long) i * componentSizeB);
                vC.setBaseAddress(baseAddrC + (long) i * componentSizeC);
                vD.setBaseAddress(baseAddrD + (long) i * componentSizeD);
                vE.setBaseAddress(baseAddrE + (long) i * componentSizeE);
                vF.setBaseAddress(baseAddrF + (long) i * componentSizeF);
                vG.setBaseAddress(baseAddrG + (long) i * componentSizeG);
                vH.setBaseAddress(baseAddrH + (long) i * componentSizeH);
                vI.setBaseAddress(baseAddrI + (long) i * componentSizeI);
                vJ.setBaseAddress(baseAddrJ + (long) i * componentSizeJ);
                vK.setBaseAddress(baseAddrK + (long) i * componentSizeK);
                vL.setBaseAddress(baseAddrL + (long) i * componentSizeL);
                vM.setBaseAddress(baseAddrM + (long) i * componentSizeM);
                vN.setBaseAddress(baseAddrN + (long) i * componentSizeN);
                vO.setBaseAddress(baseAddrO + (long) i * componentSizeO);
                vP.setBaseAddress(baseAddrP + (long) i * componentSizeP);
                vQ.setBaseAddress(baseAddrQ + (long) i * componentSizeQ);
                vR.setBaseAddress(baseAddrR + (long) i * componentSizeR);
                vS.setBaseAddress(baseAddrS + (long) i * componentSizeS);
                vT.setBaseAddress(baseAddrT + (long) i * componentSizeT);
                vU.setBaseAddress(baseAddrU + (long) i * componentSizeU);
                vV.setBaseAddress(baseAddrV + (long) i * componentSizeV);
                vW.setBaseAddress(baseAddrW + (long) i * componentSizeW);
                vX.setBaseAddress(baseAddrX + (long) i * componentSizeX);
                vY.setBaseAddress(baseAddrY + (long) i * componentSizeY);
                vZ.setBaseAddress(baseAddrZ + (long) i * componentSizeZ);
                vAA.setBaseAddress(baseAddrAA + (long) i * componentSizeAA);
                vAB.setBaseAddress(baseAddrAB + (long) i * componentSizeAB);
                vAC.setBaseAddress(baseAddrAC + (long) i * componentSizeAC);
                vAD.setBaseAddress(baseAddrAD + (long) i * componentSizeAD);

                // The callback is called once per matched entity. It receives the 30 views in
                // parameter order, each already positioned on that entity's row.
                callback.accept(vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ, vK, vL, vM, vN, vO, vP, vQ, vR, vS, vT, vU, vV, vW, vX, vY, vZ, vAA, vAB, vAC, vAD);
            }
        }, world.arena());

        // The stub must be stored in the descriptor before build. Build is what reads desc to
        // create the observer.
        ecs_observer_desc_t.callback(desc, callbackStubs);
        // The observer returned is the one build creates from desc, which by now carries the
        // per-entity callback stub.
        return this.build();
    }

}
