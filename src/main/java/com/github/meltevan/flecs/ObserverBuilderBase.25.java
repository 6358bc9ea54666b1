package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base builder class for creating observer definitions.
 */
public abstract class ObserverBuilderBase {
    /**
     * Supplies the component registry, the view cache, and the arena that owns every callback stub
     * created here.
     */
    protected final World world;
    /**
     * Native observer descriptor. each and eachView write the callback pointer into it and then
     * build from it. The term order already set on it is what the field indexes inside the
     * callbacks refer to.
     */
    protected final MemorySegment desc;

    /**
     * Overload for exactly 23 components.
     * Reads each component value per entity and passes it to the callback together with the entity id.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Component23WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W> callback) {
        // Components are resolved once, when the observer is built, not on every event. The order
        // A to W here is the field order used inside the callback.
        Component<A> compA = this.world.componentRegistry().getComponent(componentClassA);
        Component<B> compB = this.world.componentRegistry().getComponent(componentClassB);
        Component<C> compC = this.world.componentRegistry().getComponent(componentClassC);
        Component<D> compD = this.world.componentRegistry().getComponent(componentClassD);
        Component<E> compE = this.world.componentRegistry().getComponent(componentClassE);
        Component<F> compF = this.world.componentRegistry().getComponent(componentClassF);
        Component<G> compG = this.world.componentRegistry().getComponent(componentClassG);
        Component<H> compH = this.world.componentRegistry().getComponent(componentClassH);
        Component<I> compI = this.world.componentRegistry().getComponent(componentClassI);
        Component<J> compJ = this.world.componentRegistry().getComponent(componentClassJ);
        Component<K> compK = this.world.componentRegistry().getComponent(componentClassK);
        Component<L> compL = this.world.componentRegistry().getComponent(componentClassL);
        Component<M> compM = this.world.componentRegistry().getComponent(componentClassM);
        Component<N> compN = this.world.componentRegistry().getComponent(componentClassN);
        Component<O> compO = this.world.componentRegistry().getComponent(componentClassO);
        Component<P> compP = this.world.componentRegistry().getComponent(componentClassP);
        Component<Q> compQ = this.world.componentRegistry().getComponent(componentClassQ);
        Component<R> compR = this.world.componentRegistry().getComponent(componentClassR);
        Component<S> compS = this.world.componentRegistry().getComponent(componentClassS);
        Component<T> compT = this.world.componentRegistry().getComponent(componentClassT);
        Component<U> compU = this.world.componentRegistry().getComponent(componentClassU);
        Component<V> compV = this.world.componentRegistry().getComponent(componentClassV);
        Component<W> compW = this.world.componentRegistry().getComponent(componentClassW);

        // Strides are captured as locals, so the native callback does no registry lookups per
        // event.
        long sizeA = compA.size();
        long sizeB = compB.size();
        long sizeC = compC.size();
        long sizeD = compD.size();
        long sizeE = compE.size();
        long sizeF = compF.size();
        long sizeG = compG.size();
        long sizeH = compH.size();
        long sizeI = compI.size();
        long sizeJ = compJ.size();
        long sizeK = compK.size();
        long sizeL = compL.size();
        long sizeM = compM.size();
        long sizeN = compN.size();
        long sizeO = compO.size();
        long sizeP = compP.size();
        long sizeQ = compQ.size();
        long sizeR = compR.size();
        long sizeS = compS.size();
        long sizeT = compT.size();
        long sizeU = compU.size();
        long sizeV = compV.size();
        long sizeW = compW.size();

        // The upcall stub is allocated in the world's arena. It stays valid only while that arena
        // is open, so the arena must outlive any observer that can still fire this callback.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
            // One 64-bit entity id per row, in the same row order as the field columns.
            MemorySegment entities = ecs_iter_t.entities(iter);

            // Field index n (0 to 22) refers to the n-th term of the observer. componentClassA
            // must therefore be the first term, componentClassB the second, and so on. The size
            // passed is the per-row stride expected for that column.
            MemorySegment baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
            MemorySegment baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
            MemorySegment baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
            MemorySegment baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
            MemorySegment baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
            MemorySegment baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
            MemorySegment baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
            MemorySegment baseH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
            MemorySegment baseI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
            MemorySegment baseJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
            MemorySegment baseK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
            MemorySegment baseL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
            MemorySegment baseM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
            MemorySegment baseN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
            MemorySegment baseO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
            MemorySegment baseP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
            MemorySegment baseQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
            MemorySegment baseR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
            MemorySegment baseS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
            MemorySegment baseT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);
            MemorySegment baseU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20);
            MemorySegment baseV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21);
            MemorySegment baseW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22);

            // Number of rows delivered by this event. When it is 0 the loop is skipped and the
            // callback is not called.
            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                // Entity ids are a packed array of longs, so row i is read at element index i.
                long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // Byte offset of row i from the column base. For a 12-byte component, row 3 is
                // read at 3 * 12 = 36. The multiplication is done in long because the size is a
                // long.
                A valA = compA.read(baseA, i * sizeA);
                B valB = compB.read(baseB, i * sizeB);
                C valC = compC.read(baseC, i * sizeC);
                D valD = compD.read(baseD, i * sizeD);
                E valE = compE.read(baseE, i * sizeE);
                F valF = compF.read(baseF, i * sizeF);
                G valG = compG.read(baseG, i * sizeG);
                H valH = compH.read(baseH, i * sizeH);
                I valI = compI.read(baseI, i * sizeI);
                J valJ = compJ.read(baseJ, i * sizeJ);
                K valK = compK.read(baseK, i * sizeK);
                L valL = compL.read(baseL, i * sizeL);
                M valM = compM.read(baseM, i * sizeM);
                N valN = compN.read(baseN, i * sizeN);
                O valO = compO.read(baseO, i * sizeO);
                P valP = compP.read(baseP, i * sizeP);
                Q valQ = compQ.read(baseQ, i * sizeQ);
                R valR = compR.read(baseR, i * sizeR);
                S valS = compS.read(baseS, i * sizeS);
                T valT = compT.read(baseT, i * sizeT);
                U valU = compU.read(baseU, i * sizeU);
                V valV = compV.read(baseV, i * sizeV);
                W valW = compW.read(baseW, i * sizeW);

                // Called once per row, with the entity id first and the values in the same order
                // as the component classes.
                callback.accept(entity, valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK, valL, valM, valN, valO, valP, valQ, valR, valS, valT, valU, valV, valW);
            }
        }, this.world.arena());

        // Must precede build, which creates the observer from the descriptor including this
        // callback pointer.
        ecs_observer_desc_t.callback(this.desc, callbackStub);

        // The observer is created from desc as it stands now. A later call to each or eachView
        // overwrites the callback field before building again.
        return this.build();
    }
    /**
     * eachView method for exactly 23 components.
     * Uses pre-resolved ComponentViews whose base address is moved to each entity's data before the callback.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView> FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, ComponentView23Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW> callback) {
        // These components are used here only to supply the per-row stride of each column.
        Component<?> compA = this.world.componentRegistry().getComponent(componentClassA);
        Component<?> compB = this.world.componentRegistry().getComponent(componentClassB);
        Component<?> compC = this.world.componentRegistry().getComponent(componentClassC);
        Component<?> compD = this.world.componentRegistry().getComponent(componentClassD);
        Component<?> compE = this.world.componentRegistry().getComponent(componentClassE);
        Component<?> compF = this.world.componentRegistry().getComponent(componentClassF);
        Component<?> compG = this.world.componentRegistry().getComponent(componentClassG);
        Component<?> compH = this.world.componentRegistry().getComponent(componentClassH);
        Component<?> compI = this.world.componentRegistry().getComponent(componentClassI);
        Component<?> compJ = this.world.componentRegistry().getComponent(componentClassJ);
        Component<?> compK = this.world.componentRegistry().getComponent(componentClassK);
        Component<?> compL = this.world.componentRegistry().getComponent(componentClassL);
        Component<?> compM = this.world.componentRegistry().getComponent(componentClassM);
        Component<?> compN = this.world.componentRegistry().getComponent(componentClassN);
        Component<?> compO = this.world.componentRegistry().getComponent(componentClassO);
        Component<?> compP = this.world.componentRegistry().getComponent(componentClassP);
        Component<?> compQ = this.world.componentRegistry().getComponent(componentClassQ);
        Component<?> compR = this.world.componentRegistry().getComponent(componentClassR);
        Component<?> compS = this.world.componentRegistry().getComponent(componentClassS);
        Component<?> compT = this.world.componentRegistry().getComponent(componentClassT);
        Component<?> compU = this.world.componentRegistry().getComponent(componentClassU);
        Component<?> compV = this.world.componentRegistry().getComponent(componentClassV);
        Component<?> compW = this.world.componentRegistry().getComponent(componentClassW);

        // One view per component class, taken from the world's view cache. The same instance is
        // handed to the callback for every row. The cast to the callback's view type is unchecked,
        // so it is not verified at this point.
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

        // Strides are captured once, as in each.
        long sizeA = compA.size();
        long sizeB = compB.size();
        long sizeC = compC.size();
        long sizeD = compD.size();
        long sizeE = compE.size();
        long sizeF = compF.size();
        long sizeG = compG.size();
        long sizeH = compH.size();
        long sizeI = compI.size();
        long sizeJ = compJ.size();
        long sizeK = compK.size();
        long sizeL = compL.size();
        long sizeM = compM.size();
        long sizeN = compN.size();
        long sizeO = compO.size();
        long sizeP = compP.size();
        long sizeQ = compQ.size();
        long sizeR = compR.size();
        long sizeS = compS.size();
        long sizeT = compT.size();
        long sizeU = compU.size();
        long sizeV = compV.size();
        long sizeW = compW.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
            // Resets the view cache cursors at the start of every event, before any view is
            // repositioned.
            this.world.viewCache().resetCursors();
            // Raw addresses are taken so that each row position is plain long arithmetic. Field
            // index n must again match the n-th term.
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

            // With a count of 0, every view stays where it was and no callback is made.
            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                // Row position is base plus row times stride. With a column base of 0x1000 and an
                // 8-byte component, row 2 sits at 0x1000 + 2 * 8 = 0x1010. Views are moved in
                // place rather than created per row.
                viewA.setBaseAddress(baseA + i * sizeA);
                viewB.setBaseAddress(baseB + i * sizeB);
                viewC.setBaseAddress(baseC + i * sizeC);
                viewD.setBaseAddress(baseD + i * sizeD);
                viewE.setBaseAddress(baseE + i * sizeE);
                viewF.setBaseAddress(baseF + i * sizeF);
                viewG.setBaseAddress(baseG + i * sizeG);
                viewH.setBaseAddress(baseH + i * sizeH);
                viewI.setBaseAddress(baseI + i * sizeI);
                viewJ.setBaseAddress(baseJ + i * sizeJ);
                viewK.setBaseAddress(baseK + i * sizeK);
                viewL.setBaseAddress(baseL + i * sizeL);
                viewM.setBaseAddress(baseM + i * sizeM);
                viewN.setBaseAddress(baseN + i * sizeN);
                viewO.setBaseAddress(baseO + i * sizeO);
                viewP.setBaseAddress(baseP + i * sizeP);
                viewQ.setBaseAddress(baseQ + i * sizeQ);
                viewR.setBaseAddress(baseR + i * sizeR);
                viewS.setBaseAddress(baseS + i * sizeS);
                viewT.setBaseAddress(baseT + i * sizeT);
                viewU.setBaseAddress(baseU + i * sizeU);
                viewV.setBaseAddress(baseV + i * sizeV);
                viewW.setBaseAddress(baseW + i * sizeW);

                // The callback sees each view positioned on row i only for the duration of this
                // call. The next iteration moves the same instances, so a view kept after the call
                // reads whatever row it was last moved to.
                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW);
            }
        }, this.world.arena());

        // Must precede build, which reads this callback from the descriptor.
        ecs_observer_desc_t.callback(this.desc, callbackStub);

        return this.build();
    }

}
