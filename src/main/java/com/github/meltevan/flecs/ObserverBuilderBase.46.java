package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;

/**
 * Base for observer builders. The casts from the view cache to the caller's view type parameters
 * are unchecked.
 */
@SuppressWarnings("unchecked")
public abstract class ObserverBuilderBase {
    /**
     * Native observer descriptor. Builder methods fill it in before build() is called.
     */
    protected final MemorySegment desc;
    protected final World world;

    // Registers an observer callback that hands the 31 component views of each matched entity to the user callback.
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView,
            VS extends ComponentView, VT extends ComponentView, VU extends ComponentView,
            VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView,
            VAB extends ComponentView, VAC extends ComponentView, VAD extends ComponentView,
            VAE extends ComponentView
    >
    FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                                           Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
                                           Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
                                           Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
                                           Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
                                           Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
                                           Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
                                           Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
                                           Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA,
                                           Class<AB> componentClassAB, Class<AC> componentClassAC, Class<AD> componentClassAD,
                                           Class<AE> componentClassAE,
                                           ComponentView31Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD, VAE> callback) {
        // Every component is looked up before the stub is created, so the registry is consulted
        // only at build time.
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
        Component<?> componentAC = this.world.componentRegistry().getComponent(componentClassAC);
        Component<?> componentAD = this.world.componentRegistry().getComponent(componentClassAD);
        Component<?> componentAE = this.world.componentRegistry().getComponent(componentClassAE);


        // Views come from the world's cache keyed by component class, so each view is one shared
        // instance reused for every entity. The cast is unchecked, so a view type that does not
        // fit the class is not caught here.
        VA viewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) this.world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) this.world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) this.world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) this.world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) this.world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) this.world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) this.world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) this.world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) this.world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) this.world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) this.world.viewCache().getComponentView(componentClassO);
        VP viewP = (VP) this.world.viewCache().getComponentView(componentClassP);
        VQ viewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
        VR viewR = (VR) this.world.viewCache().getComponentView(componentClassR);
        VS viewS = (VS) this.world.viewCache().getComponentView(componentClassS);
        VT viewT = (VT) this.world.viewCache().getComponentView(componentClassT);
        VU viewU = (VU) this.world.viewCache().getComponentView(componentClassU);
        VV viewV = (VV) this.world.viewCache().getComponentView(componentClassV);
        VW viewW = (VW) this.world.viewCache().getComponentView(componentClassW);
        VX viewX = (VX) this.world.viewCache().getComponentView(componentClassX);
        VY viewY = (VY) this.world.viewCache().getComponentView(componentClassY);
        VZ viewZ = (VZ) this.world.viewCache().getComponentView(componentClassZ);
        VAA viewAA = (VAA) this.world.viewCache().getComponentView(componentClassAA);
        VAB viewAB = (VAB) this.world.viewCache().getComponentView(componentClassAB);
        VAC viewAC = (VAC) this.world.viewCache().getComponentView(componentClassAC);
        VAD viewAD = (VAD) this.world.viewCache().getComponentView(componentClassAD);
        VAE viewAE = (VAE) this.world.viewCache().getComponentView(componentClassAE);


        // Sizes are read once when the observer is built and stay fixed for every later batch.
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


        // The native stub is allocated in the world's arena, so it stays callable only while that
        // arena is open. The lambda captures the views and sizes resolved above, so none of that
        // work is repeated per batch.
        MemorySegment callbackStub = ecs_iter_action_t.allocate((iter) -> {
            // Runs at the start of every batch, before any view is repositioned.
            this.world.viewCache().resetCursors();

            // The field index is the term's position in the observer query, 0 to 30 here. So
            // componentClassA must describe the first term, componentClassB the second, and so on.
            // The size passed here must match that term's component, since it is also used as the
            // stride below.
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
            
            // Number of matched entities in this batch. When it is zero the loop is skipped and
            // the user callback is not invoked.
            int count = ecs_iter_t.count(iter);

            for (int i = 0; i < count; i++) {
                // Entity i's component sits i strides past the column base, computed in long. For
                // example, with sizeA of 12 and i of 3, viewA points at baseA + 36.
                viewA.setBaseAddress(baseA + (long) i * sizeA);
                viewB.setBaseAddress(baseB + (long) i * sizeB);
                viewC.setBaseAddress(baseC + (long) i * sizeC);
                viewD.setBaseAddress(baseD + (long) i * sizeD);
                viewE.setBaseAddress(baseE + (long) i * sizeE);
                viewF.setBaseAddress(baseF + (long) i * sizeF);
                viewG.setBaseAddress(baseG + (long) i * sizeG);
                viewH.setBaseAddress(baseH + (long) i * sizeH);
                viewI.setBaseAddress(baseI + (long) i * sizeI);
                viewJ.setBaseAddress(baseJ + (long) i * sizeJ);
                viewK.setBaseAddress(baseK + (long) i * sizeK);
                viewL.setBaseAddress(baseL + (long) i * sizeL);
                viewM.setBaseAddress(baseM + (long) i * sizeM);
                viewN.setBaseAddress(baseN + (long) i * sizeN);
                viewO.setBaseAddress(baseO + (long) i * sizeO);
                viewP.setBaseAddress(baseP + (long) i * sizeP);
                viewQ.setBaseAddress(baseQ + (long) i * sizeQ);
                viewR.setBaseAddress(baseR + (long) i * sizeR);
                viewS.setBaseAddress(baseS + (long) i * sizeS);
                viewT.setBaseAddress(baseT + (long) i * sizeT);
                viewU.setBaseAddress(baseU + (long) i * sizeU);
                viewV.setBaseAddress(baseV + (long) i * sizeV);
                viewW.setBaseAddress(baseW + (long) i * sizeW);
                viewX.setBaseAddress(baseX + (long) i * sizeX);
                viewY.setBaseAddress(baseY + (long) i * sizeY);
                viewZ.setBaseAddress(baseZ + (long) i * sizeZ);
                viewAA.setBaseAddress(baseAA + (long) i * sizeAA);
                viewAB.setBaseAddress(baseAB + (long) i * sizeAB);
                viewAC.setBaseAddress(baseAC + (long) i * sizeAC);
                viewAD.setBaseAddress(baseAD + (long) i * sizeAD);
                viewAE.setBaseAddress(baseAE + (long) i * sizeAE);

                // The same 31 view objects are passed for every entity and repointed before the
                // next call. A callback must read or copy values during the call and never keep a
                // view, because it will then refer to a later entity's data.
                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY, viewZ, viewAA, viewAB, viewAC, viewAD, viewAE);
            }
        }, this.world.arena());

        // The callback must be stored in the descriptor before build() runs, because build()
        // creates the observer from this descriptor.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return build();
    }
}
