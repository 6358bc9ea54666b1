package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;

/**
 * Base for observer builders. Subclasses fill the native descriptor and supply build().
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    /**
     * Native observer descriptor. The callback stub is written into it before build.
     */
    protected final MemorySegment desc;

    /**
     * Builds an observer that calls the callback once per matched row, with one view per
     * component. Views are bound in argument order, and argument k maps to field index k.
     */
    public <A, B, C, D, E, F, G, H, I, J,
            K, L, M, N, O, P, Q, R, S, T,
            U, V, W, X, Y, Z, AA,
            AB, AC,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView,
            VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView,
            VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView,
            VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView,
            VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView,
            VAB extends ComponentView, VAC extends ComponentView> FlecsObserver eachView(
            Class<A> compA, Class<B> compB, Class<C> compC,
            Class<D> compD, Class<E> compE, Class<F> compF, Class<G> compG,
            Class<H> compH, Class<I> compI, Class<J> compJ, Class<K> compK,
            Class<L> compL, Class<M> compM, Class<N> compN, Class<O> compO,
            Class<P> compP, Class<Q> compQ, Class<R> compR, Class<S> compS,
            Class<T> compT, Class<U> compU, Class<V> compV, Class<W> compW,
            Class<X> compX, Class<Y> compY, Class<Z> compZ, Class<AA> compAA,
            Class<AB> compAB, Class<AC> compAC,
            ComponentView29Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ,
                    VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT,
                    VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC> callback) {
        // Component lookups happen once, when the observer is built, not on each invocation.
        Component<?> cA = this.world.componentRegistry().getComponent(compA);
        Component<?> cB = this.world.componentRegistry().getComponent(compB);
        Component<?> cC = this.world.componentRegistry().getComponent(compC);
        Component<?> cD = this.world.componentRegistry().getComponent(compD);
        Component<?> cE = this.world.componentRegistry().getComponent(compE);
        Component<?> cF = this.world.componentRegistry().getComponent(compF);
        Component<?> cG = this.world.componentRegistry().getComponent(compG);
        Component<?> cH = this.world.componentRegistry().getComponent(compH);
        Component<?> cI = this.world.componentRegistry().getComponent(compI);
        Component<?> cJ = this.world.componentRegistry().getComponent(compJ);
        Component<?> cK = this.world.componentRegistry().getComponent(compK);
        Component<?> cL = this.world.componentRegistry().getComponent(compL);
        Component<?> cM = this.world.componentRegistry().getComponent(compM);
        Component<?> cN = this.world.componentRegistry().getComponent(compN);
        Component<?> cO = this.world.componentRegistry().getComponent(compO);
        Component<?> cP = this.world.componentRegistry().getComponent(compP);
        Component<?> cQ = this.world.componentRegistry().getComponent(compQ);
        Component<?> cR = this.world.componentRegistry().getComponent(compR);
        Component<?> cS = this.world.componentRegistry().getComponent(compS);
        Component<?> cT = this.world.componentRegistry().getComponent(compT);
        Component<?> cU = this.world.componentRegistry().getComponent(compU);
        Component<?> cV = this.world.componentRegistry().getComponent(compV);
        Component<?> cW = this.world.componentRegistry().getComponent(compW);
        Component<?> cX = this.world.componentRegistry().getComponent(compX);
        Component<?> cY = this.world.componentRegistry().getComponent(compY);
        Component<?> cZ = this.world.componentRegistry().getComponent(compZ);
        Component<?> cAA = this.world.componentRegistry().getComponent(compAA);
        Component<?> cAB = this.world.componentRegistry().getComponent(compAB);
        Component<?> cAC = this.world.componentRegistry().getComponent(compAC);
        // The cast is to a type variable, so it is erased and checks nothing here. A view of the
        // wrong class only fails where the callback uses it as its declared type.
        VA viewA = (VA) this.world.viewCache().getComponentView(compA);
        VB viewB = (VB) this.world.viewCache().getComponentView(compB);
        VC viewC = (VC) this.world.viewCache().getComponentView(compC);
        VD viewD = (VD) this.world.viewCache().getComponentView(compD);
        VE viewE = (VE) this.world.viewCache().getComponentView(compE);
        VF viewF = (VF) this.world.viewCache().getComponentView(compF);
        VG viewG = (VG) this.world.viewCache().getComponentView(compG);
        VH viewH = (VH) this.world.viewCache().getComponentView(compH);
        VI viewI = (VI) this.world.viewCache().getComponentView(compI);
        VJ viewJ = (VJ) this.world.viewCache().getComponentView(compJ);
        VK viewK = (VK) this.world.viewCache().getComponentView(compK);
        VL viewL = (VL) this.world.viewCache().getComponentView(compL);
        VM viewM = (VM) this.world.viewCache().getComponentView(compM);
        VN viewN = (VN) this.world.viewCache().getComponentView(compN);
        VO viewO = (VO) this.world.viewCache().getComponentView(compO);
        VP viewP = (VP) this.world.viewCache().getComponentView(compP);
        VQ viewQ = (VQ) this.world.viewCache().getComponentView(compQ);
        VR viewR = (VR) this.world.viewCache().getComponentView(compR);
        VS viewS = (VS) this.world.viewCache().getComponentView(compS);
        VT viewT = (VT) this.world.viewCache().getComponentView(compT);
        VU viewU = (VU) this.world.viewCache().getComponentView(compU);
        VV viewV = (VV) this.world.viewCache().getComponentView(compV);
        VW viewW = (VW) this.world.viewCache().getComponentView(compW);
        VX viewX = (VX) this.world.viewCache().getComponentView(compX);
        VY viewY = (VY) this.world.viewCache().getComponentView(compY);
        VZ viewZ = (VZ) this.world.viewCache().getComponentView(compZ);
        VAA viewAA = (VAA) this.world.viewCache().getComponentView(compAA);
        VAB viewAB = (VAB) this.world.viewCache().getComponentView(compAB);
        VAC viewAC = (VAC) this.world.viewCache().getComponentView(compAC);
        // Sizes are read once at build time and captured by the lambda, so each invocation does
        // not query them again.
        long sA = cA.size();
        long sB = cB.size();
        long sC = cC.size();
        long sD = cD.size();
        long sE = cE.size();
        long sF = cF.size();
        long sG = cG.size();
        long sH = cH.size();
        long sI = cI.size();
        long sJ = cJ.size();
        long sK = cK.size();
        long sL = cL.size();
        long sM = cM.size();
        long sN = cN.size();
        long sO = cO.size();
        long sP = cP.size();
        long sQ = cQ.size();
        long sR = cR.size();
        long sS = cS.size();
        long sT = cT.size();
        long sU = cU.size();
        long sV = cV.size();
        long sW = cW.size();
        long sX = cX.size();
        long sY = cY.size();
        long sZ = cZ.size();
        long sAA = cAA.size();
        long sAB = cAB.size();
        long sAC = cAC.size();
        // The upcall stub is allocated in the world's arena, so it stays callable for as long as
        // that arena is open. It must outlive the observer, because native code holds this
        // function pointer.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
            // View cursors are reset at the start of every native invocation, before any view is
            // rebound for this batch.
            this.world.viewCache().resetCursors();
            // The byte index is the field position and must match the order of terms in the
            // descriptor, 0 through 28 for A through AC. The size passed must be that component's
            // element size.
            long bA = flecs_h.ecs_field_w_size(iter, sA, (byte) 0).address();
            long bB = flecs_h.ecs_field_w_size(iter, sB, (byte) 1).address();
            long bC = flecs_h.ecs_field_w_size(iter, sC, (byte) 2).address();
            long bD = flecs_h.ecs_field_w_size(iter, sD, (byte) 3).address();
            long bE = flecs_h.ecs_field_w_size(iter, sE, (byte) 4).address();
            long bF = flecs_h.ecs_field_w_size(iter, sF, (byte) 5).address();
            long bG = flecs_h.ecs_field_w_size(iter, sG, (byte) 6).address();
            long bH = flecs_h.ecs_field_w_size(iter, sH, (byte) 7).address();
            long bI = flecs_h.ecs_field_w_size(iter, sI, (byte) 8).address();
            long bJ = flecs_h.ecs_field_w_size(iter, sJ, (byte) 9).address();
            long bK = flecs_h.ecs_field_w_size(iter, sK, (byte) 10).address();
            long bL = flecs_h.ecs_field_w_size(iter, sL, (byte) 11).address();
            long bM = flecs_h.ecs_field_w_size(iter, sM, (byte) 12).address();
            long bN = flecs_h.ecs_field_w_size(iter, sN, (byte) 13).address();
            long bO = flecs_h.ecs_field_w_size(iter, sO, (byte) 14).address();
            long bP = flecs_h.ecs_field_w_size(iter, sP, (byte) 15).address();
            long bQ = flecs_h.ecs_field_w_size(iter, sQ, (byte) 16).address();
            long bR = flecs_h.ecs_field_w_size(iter, sR, (byte) 17).address();
            long bS = flecs_h.ecs_field_w_size(iter, sS, (byte) 18).address();
            long bT = flecs_h.ecs_field_w_size(iter, sT, (byte) 19).address();
            long bU = flecs_h.ecs_field_w_size(iter, sU, (byte) 20).address();
            long bV = flecs_h.ecs_field_w_size(iter, sV, (byte) 21).address();
            long bW = flecs_h.ecs_field_w_size(iter, sW, (byte) 22).address();
            long bX = flecs_h.ecs_field_w_size(iter, sX, (byte) 23).address();
            long bY = flecs_h.ecs_field_w_size(iter, sY, (byte) 24).address();
            long bZ = flecs_h.ecs_field_w_size(iter, sZ, (byte) 25).address();
            long bAA = flecs_h.ecs_field_w_size(iter, sAA, (byte) 26).address();
            long bAB = flecs_h.ecs_field_w_size(iter, sAB, (byte) 27).address();
            long bAC = flecs_h.ecs_field_w_size(iter, sAC, (byte) 28).address();
            // A count of zero runs the loop zero times, so the callback is not invoked for an
            // empty batch.
            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                // Each view is repointed at row i inside its column: base + i * size. For example,
                // with a 12-byte component at row 3 the address is base + 36. The arithmetic is
                // done in long.
                viewA.setBaseAddress(bA + (long) i * sA);
                viewB.setBaseAddress(bB + (long) i * sB);
                viewC.setBaseAddress(bC + (long) i * sC);
                viewD.setBaseAddress(bD + (long) i * sD);
                viewE.setBaseAddress(bE + (long) i * sE);
                viewF.setBaseAddress(bF + (long) i * sF);
                viewG.setBaseAddress(bG + (long) i * sG);
                viewH.setBaseAddress(bH + (long) i * sH);
                viewI.setBaseAddress(bI + (long) i * sI);
                viewJ.setBaseAddress(bJ + (long) i * sJ);
                viewK.setBaseAddress(bK + (long) i * sK);
                viewL.setBaseAddress(bL + (long) i * sL);
                viewM.setBaseAddress(bM + (long) i * sM);
                viewN.setBaseAddress(bN + (long) i * sN);
                viewO.setBaseAddress(bO + (long) i * sO);
                viewP.setBaseAddress(bP + (long) i * sP);
                viewQ.setBaseAddress(bQ + (long) i * sQ);
                viewR.setBaseAddress(bR + (long) i * sR);
                viewS.setBaseAddress(bS + (long) i * sS);
                viewT.setBaseAddress(bT + (long) i * sT);
                viewU.setBaseAddress(bU + (long) i * sU);
                viewV.setBaseAddress(bV + (long) i * sV);
                viewW.setBaseAddress(bW + (long) i * sW);
                viewX.setBaseAddress(bX + (long) i * sX);
                viewY.setBaseAddress(bY + (long) i * sY);
                viewZ.setBaseAddress(bZ + (long) i * sZ);
                viewAA.setBaseAddress(bAA + (long) i * sAA);
                viewAB.setBaseAddress(bAB + (long) i * sAB);
                viewAC.setBaseAddress(bAC + (long) i * sAC);
                // The same 29 view objects are passed for every row, only rebound. A callback that
                // keeps a view past this call will see it point at whatever row was bound last.
                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY, viewZ, viewAA, viewAB, viewAC);
            }
        }, this.world.arena());
        // The stub is written into the native descriptor before building, so the built observer
        // picks up this callback.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        // The world's arena owns the stub, not the returned observer.
        return this.build();
    }
}
