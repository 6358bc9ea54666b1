package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Holds the world and the native observer descriptor that the eachView methods fill in before
 * delegating to build.
 */
public abstract class ObserverBuilderBase {

    protected final World world;
    /**
     * This is the native observer descriptor. eachView writes the iteration callback into it, and
     * build reads it afterward.
     */
    protected final MemorySegment desc;

    // Sets up an observer over twenty-seven components: looks up each component and its view,
    // builds a native iteration callback that points each view at the matched entity's data,
    // and registers that callback on the observer descriptor.
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, 
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, 
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, 
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, 
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, 
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, 
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView> FlecsObserver eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY,
            Class<Z> componentClassZ, Class<AA> componentClassAA, ComponentView27WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA> callback) {

        // Component lookups run once per eachView call, not once per event.
        var componentA = world.componentRegistry().getComponent(componentClassA);
        var componentB = world.componentRegistry().getComponent(componentClassB);
        var componentC = world.componentRegistry().getComponent(componentClassC);
        var componentD = world.componentRegistry().getComponent(componentClassD);
        var componentE = world.componentRegistry().getComponent(componentClassE);
        var componentF = world.componentRegistry().getComponent(componentClassF);
        var componentG = world.componentRegistry().getComponent(componentClassG);
        var componentH = world.componentRegistry().getComponent(componentClassH);
        var componentI = world.componentRegistry().getComponent(componentClassI);
        var componentJ = world.componentRegistry().getComponent(componentClassJ);
        var componentK = world.componentRegistry().getComponent(componentClassK);
        var componentL = world.componentRegistry().getComponent(componentClassL);
        var componentM = world.componentRegistry().getComponent(componentClassM);
        var componentN = world.componentRegistry().getComponent(componentClassN);
        var componentO = world.componentRegistry().getComponent(componentClassO);
        var componentP = world.componentRegistry().getComponent(componentClassP);
        var componentQ = world.componentRegistry().getComponent(componentClassQ);
        var componentR = world.componentRegistry().getComponent(componentClassR);
        var componentS = world.componentRegistry().getComponent(componentClassS);
        var componentT = world.componentRegistry().getComponent(componentClassT);
        var componentU = world.componentRegistry().getComponent(componentClassU);
        var componentV = world.componentRegistry().getComponent(componentClassV);
        var componentW = world.componentRegistry().getComponent(componentClassW);
        var componentX = world.componentRegistry().getComponent(componentClassX);
        var componentY = world.componentRegistry().getComponent(componentClassY);
        var componentZ = world.componentRegistry().getComponent(componentClassZ);
        var componentAA = world.componentRegistry().getComponent(componentClassAA);

        // The cast is unchecked. The view type parameters erase to ComponentView, so a view of the
        // wrong concrete type is not rejected here. The mismatch shows up only when the callback
        // uses it.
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

        // Sizes are read once while building and captured by the lambda, so a batch does no
        // registry lookups. The same values also serve as the row stride and as the size handed to
        // ecs_field_w_size.
        long sizeA = componentA.size(); long sizeB = componentB.size(); long sizeC = componentC.size(); long sizeD = componentD.size(); long sizeE = componentE.size();
        long sizeF = componentF.size(); long sizeG = componentG.size(); long sizeH = componentH.size(); long sizeI = componentI.size(); long sizeJ = componentJ.size();
        long sizeK = componentK.size(); long sizeL = componentL.size(); long sizeM = componentM.size(); long sizeN = componentN.size(); long sizeO = componentO.size();
        long sizeP = componentP.size(); long sizeQ = componentQ.size(); long sizeR = componentR.size(); long sizeS = componentS.size(); long sizeT = componentT.size();
        long sizeU = componentU.size(); long sizeV = componentV.size(); long sizeW = componentW.size(); long sizeX = componentX.size(); long sizeY = componentY.size();
        long sizeZ = componentZ.size(); long sizeAA = componentAA.size();

        // The stub is allocated in the world's arena, so the native side may call it for as long
        // as that arena is open. The captured views, sizes and callback stay reachable for that
        // whole time.
        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            // The cursors are reset once at the start of each native invocation, before any view
            // is repositioned for that batch.
            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSegment);

            // Field indexes follow argument order, so componentClassA is field 0 and
            // componentClassAA is field 26. The observer's terms must list the components in that
            // same order, or a view ends up over another component's column. Each column base is
            // fetched once per batch, outside the per-entity loop.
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

            // A batch with zero rows skips the loop, so the callback is not called.
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit values. Row i of the entities array matches row i of every
                // field column.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // The same view objects are moved for every row and again on later batches. A
                // callback that keeps a view after accept returns will see whichever entity was
                // placed last. Because sizeA is long, i * sizeA is computed in long. For example,
                // with size 12 and i = 3 the view lands at baseA + 36.
                componentViewA.setBaseAddress(baseA + (i * sizeA));
                componentViewB.setBaseAddress(baseB + (i * sizeB));
                componentViewC.setBaseAddress(baseC + (i * sizeC));
                componentViewD.setBaseAddress(baseD + (i * sizeD));
                componentViewE.setBaseAddress(baseE + (i * sizeE));
                componentViewF.setBaseAddress(baseF + (i * sizeF));
                componentViewG.setBaseAddress(baseG + (i * sizeG));
                componentViewH.setBaseAddress(baseH + (i * sizeH));
                componentViewI.setBaseAddress(baseI + (i * sizeI));
                componentViewJ.setBaseAddress(baseJ + (i * sizeJ));
                componentViewK.setBaseAddress(baseK + (i * sizeK));
                componentViewL.setBaseAddress(baseL + (i * sizeL));
                componentViewM.setBaseAddress(baseM + (i * sizeM));
                componentViewN.setBaseAddress(baseN + (i * sizeN));
                componentViewO.setBaseAddress(baseO + (i * sizeO));
                componentViewP.setBaseAddress(baseP + (i * sizeP));
                componentViewQ.setBaseAddress(baseQ + (i * sizeQ));
                componentViewR.setBaseAddress(baseR + (i * sizeR));
                componentViewS.setBaseAddress(baseS + (i * sizeS));
                componentViewT.setBaseAddress(baseT + (i * sizeT));
                componentViewU.setBaseAddress(baseU + (i * sizeU));
                componentViewV.setBaseAddress(baseV + (i * sizeV));
                componentViewW.setBaseAddress(baseW + (i * sizeW));
                componentViewX.setBaseAddress(baseX + (i * sizeX));
                componentViewY.setBaseAddress(baseY + (i * sizeY));
                componentViewZ.setBaseAddress(baseZ + (i * sizeZ));
                componentViewAA.setBaseAddress(baseAA + (i * sizeAA));

                callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU, componentViewV, componentViewW, componentViewX, componentViewY, componentViewZ, componentViewAA);
            }
        }, world.arena());

        // The callback must be set on the descriptor before build() runs, because build works from
        // the descriptor as it stands at that point.
        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }
}
