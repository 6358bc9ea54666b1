package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

/**
 * The annotation covers the view casts in eachView, which type parameters cannot check at runtime.
 */
@SuppressWarnings("unchecked")
public abstract class QueryBase {

    protected final World world;
    /**
     * Native handle passed to ecs_query_iter together with the world's native segment.
     */
    protected final MemorySegment querySeg;

    /**
     * Iterates and passes the component views of 29 components to the callback.
     */
    public <A, B, C, D, E, F, G, H,
            I, J, K, L, M, N, O, P,
            Q, R, S, T, U, V, W, X,
            Y, Z, AA, AB, AC,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView,
            VS extends ComponentView, VT extends ComponentView, VU extends ComponentView,
            VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView,
            VAB extends ComponentView, VAC extends ComponentView
    > void eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB,
            Class<AC> componentClassAC,
            ComponentView29Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC> callback
    ) {
        checkClosed();
        // The confined arena holds only the native iterator struct and frees it when eachView
        // returns, so iter must never escape this block. The component columns the views point
        // into are not allocated here.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address would otherwise reach ecs_iter_next as a native null pointer instead
            // of raising a Java exception.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Each component is looked up once per call, outside the iteration loop, and each
            // Component is used only for its size below.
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
            Component<?> cR = world.componentRegistry().getComponent(componentClassR);
            Component<?> cS = world.componentRegistry().getComponent(componentClassS);
            Component<?> cT = world.componentRegistry().getComponent(componentClassT);
            Component<?> cU = world.componentRegistry().getComponent(componentClassU);
            Component<?> cV = world.componentRegistry().getComponent(componentClassV);
            Component<?> cW = world.componentRegistry().getComponent(componentClassW);
            Component<?> cX = world.componentRegistry().getComponent(componentClassX);
            Component<?> cY = world.componentRegistry().getComponent(componentClassY);
            Component<?> cZ = world.componentRegistry().getComponent(componentClassZ);
            Component<?> cAA = world.componentRegistry().getComponent(componentClassAA);
            Component<?> cAB = world.componentRegistry().getComponent(componentClassAB);
            Component<?> cAC = world.componentRegistry().getComponent(componentClassAC);

            // Erasure turns each cast into a check against ComponentView only. A view of the wrong
            // declared type fails with ClassCastException inside the callback, not here.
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

            // Sizes are read once, because they are reused for every field fetch and every
            // per-entity offset.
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
            long sizeR = cR.size();
            long sizeS = cS.size();
            long sizeT = cT.size();
            long sizeU = cU.size();
            long sizeV = cV.size();
            long sizeW = cW.size();
            long sizeX = cX.size();
            long sizeY = cY.size();
            long sizeZ = cZ.size();
            long sizeAA = cAA.size();
            long sizeAB = cAB.size();
            long sizeAC = cAC.size();

            world.viewCache().resetCursors();

            // Each true result moves the iterator to the next matching batch of entities. The loop
            // ends when it returns false.
            while (flecs_h.ecs_iter_next(iter)) {
                // Field indexes 0 to 28 follow the query's term order, so componentClassA must be
                // the query's first term, componentClassB its second, and so on. Each size passed
                // must be the byte size of that field's component. The returned address is the
                // first element of this batch's column.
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

                // This is the number of entities in the current batch. Every field column holds
                // this many elements, and a count of zero skips the inner loop.
                int count = ecs_iter_t.count(iter);

                // i is widened to long before the multiply, so offsets do not overflow int. With
                // sizeA = 12 and i = 3, vA points at baseA + 36.
                for (int i = 0; i < count; i++) {
                    // The same view instances are re-pointed for every entity. A view kept by the
                    // callback after it returns will read whichever element was set last.
                    vA.setBaseAddress(baseA + (i * sizeA));
                    vB.setBaseAddress(baseB + (i * sizeB));
                    vC.setBaseAddress(baseC + (i * sizeC));
                    vD.setBaseAddress(baseD + (i * sizeD));
                    vE.setBaseAddress(baseE + (i * sizeE));
                    vF.setBaseAddress(baseF + (i * sizeF));
                    vG.setBaseAddress(baseG + (i * sizeG));
                    vH.setBaseAddress(baseH + (i * sizeH));
                    vI.setBaseAddress(baseI + (i * sizeI));
                    vJ.setBaseAddress(baseJ + (i * sizeJ));
                    vK.setBaseAddress(baseK + (i * sizeK));
                    vL.setBaseAddress(baseL + (i * sizeL));
                    vM.setBaseAddress(baseM + (i * sizeM));
                    vN.setBaseAddress(baseN + (i * sizeN));
                    vO.setBaseAddress(baseO + (i * sizeO));
                    vP.setBaseAddress(baseP + (i * sizeP));
                    vQ.setBaseAddress(baseQ + (i * sizeQ));
                    vR.setBaseAddress(baseR + (i * sizeR));
                    vS.setBaseAddress(baseS + (i * sizeS));
                    vT.setBaseAddress(baseT + (i * sizeT));
                    vU.setBaseAddress(baseU + (i * sizeU));
                    vV.setBaseAddress(baseV + (i * sizeV));
                    vW.setBaseAddress(baseW + (i * sizeW));
                    vX.setBaseAddress(baseX + (i * sizeX));
                    vY.setBaseAddress(baseY + (i * sizeY));
                    vZ.setBaseAddress(baseZ + (i * sizeZ));
                    vAA.setBaseAddress(baseAA + (i * sizeAA));
                    vAB.setBaseAddress(baseAB + (i * sizeAB));
                    vAC.setBaseAddress(baseAC + (i * sizeAC));

                    // The callback runs once per matched entity, receiving the 29 views in the
                    // same order as the class arguments.
                    callback.accept(vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ, vK, vL, vM, vN, vO, vP, vQ, vR, vS, vT, vU, vV, vW, vX, vY, vZ, vAA, vAB, vAC);
                }
            }
        }
    }

}
