package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query types that holds the owning world and the native query handle; both are fixed at
 * construction and used by every iteration method.
 */
public abstract class QueryBase {

    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Iterates all matching entities and reads each of the 22 component values,
     * invoking {@code callback} once per entity with the entity id followed by the components in declaration order.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V> void each(
        Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE, Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ, Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN, Class<O> cO, Class<P> cP, Class<Q> cQ, Class<R> cR, Class<S> cS, Class<T> cT, Class<U> cU, Class<V> cV,
        Component22WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V> callback) {
        checkClosed();
        // The iterator is allocated in this confined arena and freed when the block exits, so it
        // must not outlive the call or be touched from another thread; the callback runs inside,
        // on the calling thread.
        try (Arena tmp = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmp, world.worldSeg(), querySeg);
            // A zero address means no usable iterator, so fail before any field is read.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            // Components are resolved once per call rather than per table or entity.
            Component<A> eA = world.componentRegistry().getComponent(cA);
            Component<B> eB = world.componentRegistry().getComponent(cB);
            Component<C> eC = world.componentRegistry().getComponent(cC);
            Component<D> eD = world.componentRegistry().getComponent(cD);
            Component<E> eE = world.componentRegistry().getComponent(cE);
            Component<F> eF = world.componentRegistry().getComponent(cF);
            Component<G> eG = world.componentRegistry().getComponent(cG);
            Component<H> eH = world.componentRegistry().getComponent(cH);
            Component<I> eI = world.componentRegistry().getComponent(cI);
            Component<J> eJ = world.componentRegistry().getComponent(cJ);
            Component<K> eK = world.componentRegistry().getComponent(cK);
            Component<L> eL = world.componentRegistry().getComponent(cL);
            Component<M> eM = world.componentRegistry().getComponent(cM);
            Component<N> eN = world.componentRegistry().getComponent(cN);
            Component<O> eO = world.componentRegistry().getComponent(cO);
            Component<P> eP = world.componentRegistry().getComponent(cP);
            Component<Q> eQ = world.componentRegistry().getComponent(cQ);
            Component<R> eR = world.componentRegistry().getComponent(cR);
            Component<S> eS = world.componentRegistry().getComponent(cS);
            Component<T> eT = world.componentRegistry().getComponent(cT);
            Component<U> eU = world.componentRegistry().getComponent(cU);
            Component<V> eV = world.componentRegistry().getComponent(cV);
            // Byte sizes are hoisted out of the loops. Each size is both the element size passed
            // to the native field lookup and the stride between entities in a column.
            long sizeA = eA.size(); long sizeB = eB.size(); long sizeC = eC.size(); long sizeD = eD.size(); long sizeE = eE.size(); long sizeF = eF.size(); long sizeG = eG.size(); long sizeH = eH.size(); long sizeI = eI.size(); long sizeJ = eJ.size(); long sizeK = eK.size(); long sizeL = eL.size(); long sizeM = eM.size(); long sizeN = eN.size(); long sizeO = eO.size(); long sizeP = eP.size(); long sizeQ = eQ.size(); long sizeR = eR.size(); long sizeS = eS.size(); long sizeT = eT.size(); long sizeU = eU.size(); long sizeV = eV.size();
            // Each successful step exposes one batch of matching entities; the loop ends when this
            // returns false.
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);
                // The field index is the position of the type in the argument list, so cA must be
                // term 0, cB term 1, and so on. Reordering either the arguments or the query terms
                // misaligns the columns.
                MemorySegment fA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment fC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment fD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment fE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                MemorySegment fF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                MemorySegment fG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                MemorySegment fH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
                MemorySegment fI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
                MemorySegment fJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
                MemorySegment fK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
                MemorySegment fL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
                MemorySegment fM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
                MemorySegment fN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
                MemorySegment fO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
                MemorySegment fP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
                MemorySegment fQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
                MemorySegment fR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
                MemorySegment fS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
                MemorySegment fT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);
                MemorySegment fU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20);
                MemorySegment fV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21);
                // A batch may report zero entities, in which case the inner loop does nothing.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Entity ids are stored as consecutive 64-bit values, one per row of the
                    // batch.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // The offset is computed in long because each size is long, so the int index
                    // is widened before multiplying. For example, a 12-byte component at row 3 is
                    // read at offset 36.
                    A vA = eA.read(fA, i * sizeA); B vB = eB.read(fB, i * sizeB); C vC = eC.read(fC, i * sizeC); D vD = eD.read(fD, i * sizeD); E vE = eE.read(fE, i * sizeE); F vF = eF.read(fF, i * sizeF); G vG = eG.read(fG, i * sizeG); H vH = eH.read(fH, i * sizeH); I vI = eI.read(fI, i * sizeI); J vJ = eJ.read(fJ, i * sizeJ); K vK = eK.read(fK, i * sizeK); L vL = eL.read(fL, i * sizeL); M vM = eM.read(fM, i * sizeM); N vN = eN.read(fN, i * sizeN); O vO = eO.read(fO, i * sizeO); P vP = eP.read(fP, i * sizeP); Q vQ = eQ.read(fQ, i * sizeQ); R vR = eR.read(fR, i * sizeR); S vS = eS.read(fS, i * sizeS); T vT = eT.read(fT, i * sizeT); U vU = eU.read(fU, i * sizeU); V vV = eV.read(fV, i * sizeV);
                    callback.accept(entityId, vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ, vK, vL, vM, vN, vO, vP, vQ, vR, vS, vT, vU, vV);
                }
            }
        }
    }

    /**
     * Zero-copy variant of the 22-component iteration that passes component views instead of decoded values, invoking {@code callback} once per entity.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView,
            VS extends ComponentView, VT extends ComponentView, VU extends ComponentView,
            VV extends ComponentView> void eachView(
        Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE, Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ, Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN, Class<O> cO, Class<P> cP, Class<Q> cQ, Class<R> cR, Class<S> cS, Class<T> cT, Class<U> cU, Class<V> cV,
        ComponentView22Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV> callback) {
        checkClosed();
        try (Arena tmp = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmp, world.worldSeg(), querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            // Resolved once to obtain each component's size; the views below do the actual access.
            Component<?> eA = world.componentRegistry().getComponent(cA); Component<?> eB = world.componentRegistry().getComponent(cB); Component<?> eC = world.componentRegistry().getComponent(cC); Component<?> eD = world.componentRegistry().getComponent(cD); Component<?> eE = world.componentRegistry().getComponent(cE); Component<?> eF = world.componentRegistry().getComponent(cF); Component<?> eG = world.componentRegistry().getComponent(cG); Component<?> eH = world.componentRegistry().getComponent(cH); Component<?> eI = world.componentRegistry().getComponent(cI); Component<?> eJ = world.componentRegistry().getComponent(cJ); Component<?> eK = world.componentRegistry().getComponent(cK); Component<?> eL = world.componentRegistry().getComponent(cL); Component<?> eM = world.componentRegistry().getComponent(cM); Component<?> eN = world.componentRegistry().getComponent(cN); Component<?> eO = world.componentRegistry().getComponent(cO); Component<?> eP = world.componentRegistry().getComponent(cP); Component<?> eQ = world.componentRegistry().getComponent(cQ); Component<?> eR = world.componentRegistry().getComponent(cR); Component<?> eS = world.componentRegistry().getComponent(cS); Component<?> eT = world.componentRegistry().getComponent(cT); Component<?> eU = world.componentRegistry().getComponent(cU); Component<?> eV = world.componentRegistry().getComponent(cV);
            // The casts are unchecked, so a view type that does not match the cached view surfaces
            // only where the callback uses it. The same view instance is reused for every entity,
            // so a callback must not keep a view past its own call.
            VA vA = (VA) world.viewCache().getComponentView(cA); VB vB = (VB) world.viewCache().getComponentView(cB); VC vC = (VC) world.viewCache().getComponentView(cC); VD vD = (VD) world.viewCache().getComponentView(cD); VE vE = (VE) world.viewCache().getComponentView(cE); VF vF = (VF) world.viewCache().getComponentView(cF); VG vG = (VG) world.viewCache().getComponentView(cG); VH vH = (VH) world.viewCache().getComponentView(cH); VI vI = (VI) world.viewCache().getComponentView(cI); VJ vJ = (VJ) world.viewCache().getComponentView(cJ); VK vK = (VK) world.viewCache().getComponentView(cK); VL vL = (VL) world.viewCache().getComponentView(cL); VM vM = (VM) world.viewCache().getComponentView(cM); VN vN = (VN) world.viewCache().getComponentView(cN); VO vO = (VO) world.viewCache().getComponentView(cO); VP vP = (VP) world.viewCache().getComponentView(cP); VQ vQ = (VQ) world.viewCache().getComponentView(cQ); VR vR = (VR) world.viewCache().getComponentView(cR); VS vS = (VS) world.viewCache().getComponentView(cS); VT vT = (VT) world.viewCache().getComponentView(cT); VU vU = (VU) world.viewCache().getComponentView(cU); VV vV = (VV) world.viewCache().getComponentView(cV);
            long sA = eA.size(); long sB = eB.size(); long sC = eC.size(); long sD = eD.size(); long sE = eE.size(); long sF = eF.size(); long sG = eG.size(); long sH = eH.size(); long sI = eI.size(); long sJ = eJ.size(); long sK = eK.size(); long sL = eL.size(); long sM = eM.size(); long sN = eN.size(); long sO = eO.size(); long sP = eP.size(); long sQ = eQ.size(); long sR = eR.size(); long sS = eS.size(); long sT = eT.size(); long sU = eU.size(); long sV = eV.size();
            // Called once, after all views are fetched and before the first batch; nothing here
            // resets again between batches or entities.
            world.viewCache().resetCursors();
            while (flecs_h.ecs_iter_next(iter)) {
                // Column base addresses are taken once per batch, and field indices follow the
                // argument order just as in each.
                long pA = flecs_h.ecs_field_w_size(iter, sA, (byte) 0).address(); long pB = flecs_h.ecs_field_w_size(iter, sB, (byte) 1).address(); long pC = flecs_h.ecs_field_w_size(iter, sC, (byte) 2).address(); long pD = flecs_h.ecs_field_w_size(iter, sD, (byte) 3).address(); long pE = flecs_h.ecs_field_w_size(iter, sE, (byte) 4).address(); long pF = flecs_h.ecs_field_w_size(iter, sF, (byte) 5).address(); long pG = flecs_h.ecs_field_w_size(iter, sG, (byte) 6).address(); long pH = flecs_h.ecs_field_w_size(iter, sH, (byte) 7).address(); long pI = flecs_h.ecs_field_w_size(iter, sI, (byte) 8).address(); long pJ = flecs_h.ecs_field_w_size(iter, sJ, (byte) 9).address(); long pK = flecs_h.ecs_field_w_size(iter, sK, (byte) 10).address(); long pL = flecs_h.ecs_field_w_size(iter, sL, (byte) 11).address(); long pM = flecs_h.ecs_field_w_size(iter, sM, (byte) 12).address(); long pN = flecs_h.ecs_field_w_size(iter, sN, (byte) 13).address(); long pO = flecs_h.ecs_field_w_size(iter, sO, (byte) 14).address(); long pP = flecs_h.ecs_field_w_size(iter, sP, (byte) 15).address(); long pQ = flecs_h.ecs_field_w_size(iter, sQ, (byte) 16).address(); long pR = flecs_h.ecs_field_w_size(iter, sR, (byte) 17).address(); long pS = flecs_h.ecs_field_w_size(iter, sS, (byte) 18).address(); long pT = flecs_h.ecs_field_w_size(iter, sT, (byte) 19).address(); long pU = flecs_h.ecs_field_w_size(iter, sU, (byte) 20).address(); long pV = flecs_h.ecs_field_w_size(iter, sV, (byte) 21).address();
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Each view is repointed in place at this entity's row. The (long) cast keeps
                    // the row offset from overflowing int; for example, an 8-byte component at row
                    // 5 sits at the column base plus 40.
                    vA.setBaseAddress(pA + (long) i * sA); vB.setBaseAddress(pB + (long) i * sB); vC.setBaseAddress(pC + (long) i * sC); vD.setBaseAddress(pD + (long) i * sD); vE.setBaseAddress(pE + (long) i * sE); vF.setBaseAddress(pF + (long) i * sF); vG.setBaseAddress(pG + (long) i * sG); vH.setBaseAddress(pH + (long) i * sH); vI.setBaseAddress(pI + (long) i * sI); vJ.setBaseAddress(pJ + (long) i * sJ); vK.setBaseAddress(pK + (long) i * sK); vL.setBaseAddress(pL + (long) i * sL); vM.setBaseAddress(pM + (long) i * sM); vN.setBaseAddress(pN + (long) i * sN); vO.setBaseAddress(pO + (long) i * sO); vP.setBaseAddress(pP + (long) i * sP); vQ.setBaseAddress(pQ + (long) i * sQ); vR.setBaseAddress(pR + (long) i * sR); vS.setBaseAddress(pS + (long) i * sS); vT.setBaseAddress(pT + (long) i * sT); vU.setBaseAddress(pU + (long) i * sU); vV.setBaseAddress(pV + (long) i * sV);
                    // Unlike each, no entity id is passed, and the views are only valid for this
                    // entity until the next call repoints them.
                    callback.accept(vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ, vK, vL, vM, vN, vO, vP, vQ, vR, vS, vT, vU, vV);
                }
            }
        }
    }

}
