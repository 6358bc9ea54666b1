package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for observer builders: holds the world and the native observer descriptor that the builder
 * methods fill in. Subclasses supply build(), which turns the filled descriptor into a
 * FlecsObserver.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Sets a callback over thirty components and then builds the observer. The order of the class
     * arguments must match the order of the observer's terms, because the n-th class is read as
     * field n. The callback gets the entity id plus one view per component. Each view is
     * re-pointed to the next row before every call, so a view kept after the callback returns
     * shows a later entity's data.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView,
            VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView,
            VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView,
            VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView,
            VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView,
            VAA extends ComponentView, VAB extends ComponentView, VAC extends ComponentView, VAD extends ComponentView>
    FlecsObserver eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
            Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
            Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA,
            Class<AB> componentClassAB, Class<AC> componentClassAC, Class<AD> componentClassAD,
            ComponentView30WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD> callback) {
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

        // Views are fetched once, here, and captured by the native callback, so the same thirty
        // instances are reused for every entity in every batch. The casts are unchecked. A view of
        // an unexpected type only fails when the callback uses it.
        final VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        final VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        final VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        final VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
        final VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
        final VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
        final VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
        final VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
        final VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
        final VJ componentViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        final VK componentViewK = (VK) world.viewCache().getComponentView(componentClassK);
        final VL componentViewL = (VL) world.viewCache().getComponentView(componentClassL);
        final VM componentViewM = (VM) world.viewCache().getComponentView(componentClassM);
        final VN componentViewN = (VN) world.viewCache().getComponentView(componentClassN);
        final VO componentViewO = (VO) world.viewCache().getComponentView(componentClassO);
        final VP componentViewP = (VP) world.viewCache().getComponentView(componentClassP);
        final VQ componentViewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        final VR componentViewR = (VR) world.viewCache().getComponentView(componentClassR);
        final VS componentViewS = (VS) world.viewCache().getComponentView(componentClassS);
        final VT componentViewT = (VT) world.viewCache().getComponentView(componentClassT);
        final VU componentViewU = (VU) world.viewCache().getComponentView(componentClassU);
        final VV componentViewV = (VV) world.viewCache().getComponentView(componentClassV);
        final VW componentViewW = (VW) world.viewCache().getComponentView(componentClassW);
        final VX componentViewX = (VX) world.viewCache().getComponentView(componentClassX);
        final VY componentViewY = (VY) world.viewCache().getComponentView(componentClassY);
        final VZ componentViewZ = (VZ) world.viewCache().getComponentView(componentClassZ);
        final VAA componentViewAA = (VAA) world.viewCache().getComponentView(componentClassAA);
        final VAB componentViewAB = (VAB) world.viewCache().getComponentView(componentClassAB);
        final VAC componentViewAC = (VAC) world.viewCache().getComponentView(componentClassAC);
        final VAD componentViewAD = (VAD) world.viewCache().getComponentView(componentClassAD);

        // Component sizes are the byte stride between consecutive rows of a field. They are read
        // once here, so every batch uses the same fixed strides.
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
        final long sizeV = componentV.size();
        final long sizeW = componentW.size();
        final long sizeX = componentX.size();
        final long sizeY = componentY.size();
        final long sizeZ = componentZ.size();
        final long sizeAA = componentAA.size();
        final long sizeAB = componentAB.size();
        final long sizeAC = componentAC.size();
        final long sizeAD = componentAD.size();

        // The stub is allocated in the world's arena, so it stays valid as long as that arena.
        // Each call to eachView allocates another stub.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Runs once per batch, before any view is re-pointed, so view cache state from the
            // previous batch does not carry over.
            world.viewCache().resetCursors();
            var entities = ecs_iter_t.entities(iterSegment);
            // Field indexes 0 to 29 follow the order of the class arguments. Each result is the
            // start address of that field's column for this batch, and its size must equal the
            // component's registered size.
            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24).address();
            long baseZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25).address();
            long baseAA = flecs_h.ecs_field_w_size(iterSegment, sizeAA, (byte) 26).address();
            long baseAB = flecs_h.ecs_field_w_size(iterSegment, sizeAB, (byte) 27).address();
            long baseAC = flecs_h.ecs_field_w_size(iterSegment, sizeAC, (byte) 28).address();
            long baseAD = flecs_h.ecs_field_w_size(iterSegment, sizeAD, (byte) 29).address();

            // Number of entities in this batch. When it is zero, the loop is skipped and the
            // callback is not called.
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // The entity id is read as a 64-bit value from the batch's entity array at the
                // same row index i used for the component columns.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // Row i of a field lies at base + i * size. For example, with a 12-byte component,
                // row 3 starts 36 bytes after the column base.
                componentViewA.setBaseAddress(baseA + ((long) i * sizeA));
                componentViewB.setBaseAddress(baseB + ((long) i * sizeB));
                componentViewC.setBaseAddress(baseC + ((long) i * sizeC));
                componentViewD.setBaseAddress(baseD + ((long) i * sizeD));
                componentViewE.setBaseAddress(baseE + ((long) i * sizeE));
                componentViewF.setBaseAddress(baseF + ((long) i * sizeF));
                componentViewG.setBaseAddress(baseG + ((long) i * sizeG));
                componentViewH.setBaseAddress(baseH + ((long) i * sizeH));
                componentViewI.setBaseAddress(baseI + ((long) i * sizeI));
                componentViewJ.setBaseAddress(baseJ + ((long) i * sizeJ));
                componentViewK.setBaseAddress(baseK + ((long) i * sizeK));
                componentViewL.setBaseAddress(baseL + ((long) i * sizeL));
                componentViewM.setBaseAddress(baseM + ((long) i * sizeM));
                componentViewN.setBaseAddress(baseN + ((long) i * sizeN));
                componentViewO.setBaseAddress(baseO + ((long) i * sizeO));
                componentViewP.setBaseAddress(baseP + ((long) i * sizeP));
                componentViewQ.setBaseAddress(baseQ + ((long) i * sizeQ));
                componentViewR.setBaseAddress(baseR + ((long) i * sizeR));
                componentViewS.setBaseAddress(baseS + ((long) i * sizeS));
                componentViewT.setBaseAddress(baseT + ((long) i * sizeT));
                componentViewU.setBaseAddress(baseU + ((long) i * sizeU));
                componentViewV.setBaseAddress(baseV + ((long) i * sizeV));
                componentViewW.setBaseAddress(baseW + ((long) i * sizeW));
                componentViewX.setBaseAddress(baseX + ((long) i * sizeX));
                componentViewY.setBaseAddress(baseY + ((long) i * sizeY));
                componentViewZ.setBaseAddress(baseZ + ((long) i * sizeZ));
                componentViewAA.setBaseAddress(baseAA + ((long) i * sizeAA));
                componentViewAB.setBaseAddress(baseAB + ((long) i * sizeAB));
                componentViewAC.setBaseAddress(baseAC + ((long) i * sizeAC));
                componentViewAD.setBaseAddress(baseAD + ((long) i * sizeAD));

                // All thirty views point at row i when this runs. The callback must finish using
                // them before it returns, because the next iteration overwrites their addresses.
                callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU, componentViewV, componentViewW, componentViewX, componentViewY, componentViewZ, componentViewAA, componentViewAB, componentViewAC, componentViewAD);
            }
        }, world.arena());

        // Stores the stub as the descriptor's callback, replacing any callback set earlier on this
        // builder. build() is then called with the filled descriptor.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }
}
