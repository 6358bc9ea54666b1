package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;

/**
 * Base class for building observers in the ECS framework.
 * <p>
 * Subclasses should extend this class to implement specific observer behaviors.
 */
public abstract class ObserverBuilderBase {

    /**
     * This is the world whose registry, view cache and arena back every observer built here.
     */
    protected final World world;
    /**
     * This is the native observer descriptor that is filled in before build. The callback is
     * written into it just before the observer is created.
     */
    protected final MemorySegment desc;

    /**
     * Binds an observer callback over 28 components, each seen through a reusable view. Class
     * argument N maps to field index N, and to the N-th view type of the callback, so the order of
     * the classes must match the order of the terms in the observer description.
     */
    public <
        A, B, C, D, E, F, G, H, I, J,
        K, L, M, N, O, P, Q, R, S, T,
        U, V, W, X, Y, Z, AA, AB,
        VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView,
        VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
        VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView
    > FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
                                                                   Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
                                                                   Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
                                                                   Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
                                                                   Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY,
                                                                   Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB,
                                                                   ComponentView28Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB> callback) {
        // Components are resolved from their classes once, when the observer is built, not on each
        // event.
        Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = this.world.componentRegistry().getComponent(componentClassD);
        Component<?> componentE = this.world.componentRegistry().getComponent(componentClassE);
        Component<?> componentF = this.world.componentRegistry().getComponent(componentClassF);
        Component<?> componentG = this.world.componentRegistry().getComponent(componentClassG);
        Component<?> componentH = this.world.componentRegistry().getComponent(componentClassH);
        Component<?> componentI = this.world.componentRegistry().getComponent(componentClassI);
        Component<?> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
        Component<?> componentK = this.world.componentRegistry().getComponent(componentClassK);
        Component<?> componentL = this.world.componentRegistry().getComponent(componentClassL);
        Component<?> componentM = this.world.componentRegistry().getComponent(componentClassM);
        Component<?> componentN = this.world.componentRegistry().getComponent(componentClassN);
        Component<?> componentO = this.world.componentRegistry().getComponent(componentClassO);
        Component<?> componentP = this.world.componentRegistry().getComponent(componentClassP);
        Component<?> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
        Component<?> componentR = this.world.componentRegistry().getComponent(componentClassR);
        Component<?> componentS = this.world.componentRegistry().getComponent(componentClassS);
        Component<?> componentT = this.world.componentRegistry().getComponent(componentClassT);
        Component<?> componentU = this.world.componentRegistry().getComponent(componentClassU);
        Component<?> componentV = this.world.componentRegistry().getComponent(componentClassV);
        Component<?> componentW = this.world.componentRegistry().getComponent(componentClassW);
        Component<?> componentX = this.world.componentRegistry().getComponent(componentClassX);
        Component<?> componentY = this.world.componentRegistry().getComponent(componentClassY);
        Component<?> componentZ = this.world.componentRegistry().getComponent(componentClassZ);
        Component<?> componentAA = this.world.componentRegistry().getComponent(componentClassAA);
        Component<?> componentAB = this.world.componentRegistry().getComponent(componentClassAB);

        // The cast is unchecked because of erasure. A view whose real type does not match VA is
        // not caught here and only fails where the callback uses it as VA.
        @SuppressWarnings("unchecked")
        VA vA = (VA) this.world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked")
        VB vB = (VB) this.world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked")
        VC vC = (VC) this.world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked")
        VD vD = (VD) this.world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked")
        VE vE = (VE) this.world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked")
        VF vF = (VF) this.world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked")
        VG vG = (VG) this.world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked")
        VH vH = (VH) this.world.viewCache().getComponentView(componentClassH);
        @SuppressWarnings("unchecked")
        VI vI = (VI) this.world.viewCache().getComponentView(componentClassI);
        @SuppressWarnings("unchecked")
        VJ vJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        @SuppressWarnings("unchecked")
        VK vK = (VK) this.world.viewCache().getComponentView(componentClassK);
        @SuppressWarnings("unchecked")
        VL vL = (VL) this.world.viewCache().getComponentView(componentClassL);
        @SuppressWarnings("unchecked")
        VM vM = (VM) this.world.viewCache().getComponentView(componentClassM);
        @SuppressWarnings("unchecked")
        VN vN = (VN) this.world.viewCache().getComponentView(componentClassN);
        @SuppressWarnings("unchecked")
        VO vO = (VO) this.world.viewCache().getComponentView(componentClassO);
        @SuppressWarnings("unchecked")
        VP vP = (VP) this.world.viewCache().getComponentView(componentClassP);
        @SuppressWarnings("unchecked")
        VQ vQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
        @SuppressWarnings("unchecked")
        VR vR = (VR) this.world.viewCache().getComponentView(componentClassR);
        @SuppressWarnings("unchecked")
        VS vS = (VS) this.world.viewCache().getComponentView(componentClassS);
        @SuppressWarnings("unchecked")
        VT vT = (VT) this.world.viewCache().getComponentView(componentClassT);
        @SuppressWarnings("unchecked")
        VU vU = (VU) this.world.viewCache().getComponentView(componentClassU);
        @SuppressWarnings("unchecked")
        VV vV = (VV) this.world.viewCache().getComponentView(componentClassV);
        @SuppressWarnings("unchecked")
        VW vW = (VW) this.world.viewCache().getComponentView(componentClassW);
        @SuppressWarnings("unchecked")
        VX vX = (VX) this.world.viewCache().getComponentView(componentClassX);
        @SuppressWarnings("unchecked")
        VY vY = (VY) this.world.viewCache().getComponentView(componentClassY);
        @SuppressWarnings("unchecked")
        VZ vZ = (VZ) this.world.viewCache().getComponentView(componentClassZ);
        @SuppressWarnings("unchecked")
        VAA vAA = (VAA) this.world.viewCache().getComponentView(componentClassAA);
        @SuppressWarnings("unchecked")
        VAB vAB = (VAB) this.world.viewCache().getComponentView(componentClassAB);

        // Sizes are read once at build time and captured by the lambda, so each event does no
        // registry lookups.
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

        // The upcall stub is allocated in the world's arena, so it stays valid only while that
        // arena is open. The same 28 view objects are rebound on every row and every invocation,
        // so the callback must not keep a view after it returns.
        MemorySegment stub = ecs_iter_action_t.allocate((it) -> {
            // This runs once per invocation, before any view is rebound for the rows of this
            // iteration.
            this.world.viewCache().resetCursors();

            // The byte argument is the field index, and it runs 0 through 27 in the same order as
            // the parameters. The size passed in must be the component's size for ecs_field_w_size
            // to return that column.
            long baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(it, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(it, sizeY, (byte) 24).address();
            long baseZ = flecs_h.ecs_field_w_size(it, sizeZ, (byte) 25).address();
            long baseAA = flecs_h.ecs_field_w_size(it, sizeAA, (byte) 26).address();
            long baseAB = flecs_h.ecs_field_w_size(it, sizeAB, (byte) 27).address();

            // This is the number of rows in the current iteration. When it is zero, the loop body
            // never runs and the callback is not called.
            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                // Each view is pointed at row i of its column. The product is long because sizeA
                // is long, so large tables do not overflow an int offset. For example, with sizeA
                // = 12 and i = 3, the view starts at baseA + 36.
                vA.setBaseAddress(baseA + i * sizeA);
                vB.setBaseAddress(baseB + i * sizeB);
                vC.setBaseAddress(baseC + i * sizeC);
                vD.setBaseAddress(baseD + i * sizeD);
                vE.setBaseAddress(baseE + i * sizeE);
                vF.setBaseAddress(baseF + i * sizeF);
                vG.setBaseAddress(baseG + i * sizeG);
                vH.setBaseAddress(baseH + i * sizeH);
                vI.setBaseAddress(baseI + i * sizeI);
                vJ.setBaseAddress(baseJ + i * sizeJ);
                vK.setBaseAddress(baseK + i * sizeK);
                vL.setBaseAddress(baseL + i * sizeL);
                vM.setBaseAddress(baseM + i * sizeM);
                vN.setBaseAddress(baseN + i * sizeN);
                vO.setBaseAddress(baseO + i * sizeO);
                vP.setBaseAddress(baseP + i * sizeP);
                vQ.setBaseAddress(baseQ + i * sizeQ);
                vR.setBaseAddress(baseR + i * sizeR);
                vS.setBaseAddress(baseS + i * sizeS);
                vT.setBaseAddress(baseT + i * sizeT);
                vU.setBaseAddress(baseU + i * sizeU);
                vV.setBaseAddress(baseV + i * sizeV);
                vW.setBaseAddress(baseW + i * sizeW);
                vX.setBaseAddress(baseX + i * sizeX);
                vY.setBaseAddress(baseY + i * sizeY);
                vZ.setBaseAddress(baseZ + i * sizeZ);
                vAA.setBaseAddress(baseAA + i * sizeAA);
                vAB.setBaseAddress(baseAB + i * sizeAB);

                // The views are passed in the same order as the field indices, so the callback's
                // N-th parameter always refers to field N of the current row.
                callback.accept(
                    vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ,
                    vK, vL, vM, vN, vO, vP, vQ, vR, vS, vT,
                    vU, vV, vW, vX, vY, vZ, vAA, vAB
                );
            }
        }, this.world.arena());

        // The callback must be stored in the descriptor before build, which creates the observer
        // from this descriptor.
        ecs_observer_desc_t.callback(this.desc, stub);
        return this.build();
    }

}
