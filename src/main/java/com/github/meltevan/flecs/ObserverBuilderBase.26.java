package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

// Overloads that register an observer callback over many components at once, reading each matched
// entity's component data from the iterator fields.
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;
    /**
     * Registers one observer callback over 23 components and passes the matched entity id with one
     * view per component. Fields 0 to 22 follow the order of the class arguments, so reordering
     * the arguments changes which field each view reads.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView> FlecsObserver eachView(
            Class<A> classA, Class<B> classB, Class<C> classC,
            Class<D> classD, Class<E> classE, Class<F> classF,
            Class<G> classG, Class<H> classH, Class<I> classI,
            Class<J> classJ, Class<K> classK, Class<L> classL,
            Class<M> classM, Class<N> classN, Class<O> classO,
            Class<P> classP, Class<Q> classQ, Class<R> classR,
            Class<S> classS, Class<T> classT, Class<U> classU,
            Class<V> classV, Class<W> classW,
            ComponentView23WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW> callback) {

        Component<?> cA = this.world.componentRegistry().getComponent(classA);
        Component<?> cB = this.world.componentRegistry().getComponent(classB);
        Component<?> cC = this.world.componentRegistry().getComponent(classC);
        Component<?> cD = this.world.componentRegistry().getComponent(classD);
        Component<?> cE = this.world.componentRegistry().getComponent(classE);
        Component<?> cF = this.world.componentRegistry().getComponent(classF);
        Component<?> cG = this.world.componentRegistry().getComponent(classG);
        Component<?> cH = this.world.componentRegistry().getComponent(classH);
        Component<?> cI = this.world.componentRegistry().getComponent(classI);
        Component<?> cJ = this.world.componentRegistry().getComponent(classJ);
        Component<?> cK = this.world.componentRegistry().getComponent(classK);
        Component<?> cL = this.world.componentRegistry().getComponent(classL);
        Component<?> cM = this.world.componentRegistry().getComponent(classM);
        Component<?> cN = this.world.componentRegistry().getComponent(classN);
        Component<?> cO = this.world.componentRegistry().getComponent(classO);
        Component<?> cP = this.world.componentRegistry().getComponent(classP);
        Component<?> cQ = this.world.componentRegistry().getComponent(classQ);
        Component<?> cR = this.world.componentRegistry().getComponent(classR);
        Component<?> cS = this.world.componentRegistry().getComponent(classS);
        Component<?> cT = this.world.componentRegistry().getComponent(classT);
        Component<?> cU = this.world.componentRegistry().getComponent(classU);
        Component<?> cV = this.world.componentRegistry().getComponent(classV);
        Component<?> cW = this.world.componentRegistry().getComponent(classW);

        // The cast is unchecked because VA erases to ComponentView. If the caller's view type does
        // not match what the cache returns for classA, the ClassCastException appears only when
        // the callback uses the view, not here.
        VA viewA = (VA) this.world.viewCache().getComponentView(classA);
        VB viewB = (VB) this.world.viewCache().getComponentView(classB);
        VC viewC = (VC) this.world.viewCache().getComponentView(classC);
        VD viewD = (VD) this.world.viewCache().getComponentView(classD);
        VE viewE = (VE) this.world.viewCache().getComponentView(classE);
        VF viewF = (VF) this.world.viewCache().getComponentView(classF);
        VG viewG = (VG) this.world.viewCache().getComponentView(classG);
        VH viewH = (VH) this.world.viewCache().getComponentView(classH);
        VI viewI = (VI) this.world.viewCache().getComponentView(classI);
        VJ viewJ = (VJ) this.world.viewCache().getComponentView(classJ);
        VK viewK = (VK) this.world.viewCache().getComponentView(classK);
        VL viewL = (VL) this.world.viewCache().getComponentView(classL);
        VM viewM = (VM) this.world.viewCache().getComponentView(classM);
        VN viewN = (VN) this.world.viewCache().getComponentView(classN);
        VO viewO = (VO) this.world.viewCache().getComponentView(classO);
        VP viewP = (VP) this.world.viewCache().getComponentView(classP);
        VQ viewQ = (VQ) this.world.viewCache().getComponentView(classQ);
        VR viewR = (VR) this.world.viewCache().getComponentView(classR);
        VS viewS = (VS) this.world.viewCache().getComponentView(classS);
        VT viewT = (VT) this.world.viewCache().getComponentView(classT);
        VU viewU = (VU) this.world.viewCache().getComponentView(classU);
        VV viewV = (VV) this.world.viewCache().getComponentView(classV);
        VW viewW = (VW) this.world.viewCache().getComponentView(classW);

        // Sizes are read once when the observer is built, so each callback invocation avoids a
        // registry lookup.
        long sizeA = cA.size(), sizeB = cB.size(), sizeC = cC.size(), sizeD = cD.size();
        long sizeE = cE.size(), sizeF = cF.size(), sizeG = cG.size(), sizeH = cH.size();
        long sizeI = cI.size(), sizeJ = cJ.size(), sizeK = cK.size(), sizeL = cL.size();
        long sizeM = cM.size(), sizeN = cN.size(), sizeO = cO.size(), sizeP = cP.size();
        long sizeQ = cQ.size(), sizeR = cR.size(), sizeS = cS.size(), sizeT = cT.size();
        long sizeU = cU.size(), sizeV = cV.size(), sizeW = cW.size();

        // The upcall stub is allocated in the world's arena, so it stays callable only until that
        // arena is closed.
        MemorySegment obsStub = ecs_iter_action_t.allocate(itSeg -> {
            // Called once per iterator batch, before any view is positioned for that batch.
            this.world.viewCache().resetCursors();
            MemorySegment entities = ecs_iter_t.entities(itSeg);
            // The byte argument is the field index in the query, and each size tells Flecs the
            // element stride expected for that field.
            MemorySegment baseA = flecs_h.ecs_field_w_size(itSeg, sizeA, (byte) 0);
            MemorySegment baseB = flecs_h.ecs_field_w_size(itSeg, sizeB, (byte) 1);
            MemorySegment baseC = flecs_h.ecs_field_w_size(itSeg, sizeC, (byte) 2);
            MemorySegment baseD = flecs_h.ecs_field_w_size(itSeg, sizeD, (byte) 3);
            MemorySegment baseE = flecs_h.ecs_field_w_size(itSeg, sizeE, (byte) 4);
            MemorySegment baseF = flecs_h.ecs_field_w_size(itSeg, sizeF, (byte) 5);
            MemorySegment baseG = flecs_h.ecs_field_w_size(itSeg, sizeG, (byte) 6);
            MemorySegment baseH = flecs_h.ecs_field_w_size(itSeg, sizeH, (byte) 7);
            MemorySegment baseI = flecs_h.ecs_field_w_size(itSeg, sizeI, (byte) 8);
            MemorySegment baseJ = flecs_h.ecs_field_w_size(itSeg, sizeJ, (byte) 9);
            MemorySegment baseK = flecs_h.ecs_field_w_size(itSeg, sizeK, (byte) 10);
            MemorySegment baseL = flecs_h.ecs_field_w_size(itSeg, sizeL, (byte) 11);
            MemorySegment baseM = flecs_h.ecs_field_w_size(itSeg, sizeM, (byte) 12);
            MemorySegment baseN = flecs_h.ecs_field_w_size(itSeg, sizeN, (byte) 13);
            MemorySegment baseO = flecs_h.ecs_field_w_size(itSeg, sizeO, (byte) 14);
            MemorySegment baseP = flecs_h.ecs_field_w_size(itSeg, sizeP, (byte) 15);
            MemorySegment baseQ = flecs_h.ecs_field_w_size(itSeg, sizeQ, (byte) 16);
            MemorySegment baseR = flecs_h.ecs_field_w_size(itSeg, sizeR, (byte) 17);
            MemorySegment baseS = flecs_h.ecs_field_w_size(itSeg, sizeS, (byte) 18);
            MemorySegment baseT = flecs_h.ecs_field_w_size(itSeg, sizeT, (byte) 19);
            MemorySegment baseU = flecs_h.ecs_field_w_size(itSeg, sizeU, (byte) 20);
            MemorySegment baseV = flecs_h.ecs_field_w_size(itSeg, sizeV, (byte) 21);
            MemorySegment baseW = flecs_h.ecs_field_w_size(itSeg, sizeW, (byte) 22);

            // When count is 0, the loop is skipped and the callback is not called for this batch.
            int count = ecs_iter_t.count(itSeg);

            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit, read here as signed Java longs by index.
                long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                
                // The view is pointed at entity i's slot. i is an int but sizeA is a long, so the
                // product is computed in long and cannot overflow int. For example, with a size of
                // 12 bytes and i = 3, the view starts 36 bytes past baseA.
                viewA.setBaseAddress(baseA.address() + (i * sizeA));
                viewB.setBaseAddress(baseB.address() + (i * sizeB));
                viewC.setBaseAddress(baseC.address() + (i * sizeC));
                viewD.setBaseAddress(baseD.address() + (i * sizeD));
                viewE.setBaseAddress(baseE.address() + (i * sizeE));
                viewF.setBaseAddress(baseF.address() + (i * sizeF));
                viewG.setBaseAddress(baseG.address() + (i * sizeG));
                viewH.setBaseAddress(baseH.address() + (i * sizeH));
                viewI.setBaseAddress(baseI.address() + (i * sizeI));
                viewJ.setBaseAddress(baseJ.address() + (i * sizeJ));
                viewK.setBaseAddress(baseK.address() + (i * sizeK));
                viewL.setBaseAddress(baseL.address() + (i * sizeL));
                viewM.setBaseAddress(baseM.address() + (i * sizeM));
                viewN.setBaseAddress(baseN.address() + (i * sizeN));
                viewO.setBaseAddress(baseO.address() + (i * sizeO));
                viewP.setBaseAddress(baseP.address() + (i * sizeP));
                viewQ.setBaseAddress(baseQ.address() + (i * sizeQ));
                viewR.setBaseAddress(baseR.address() + (i * sizeR));
                viewS.setBaseAddress(baseS.address() + (i * sizeS));
                viewT.setBaseAddress(baseT.address() + (i * sizeT));
                viewU.setBaseAddress(baseU.address() + (i * sizeU));
                viewV.setBaseAddress(baseV.address() + (i * sizeV));
                viewW.setBaseAddress(baseW.address() + (i * sizeW));

                // The same 23 view objects are reused for every entity and re-pointed before each
                // call. A callback must not keep a view past its return, because the next entity
                // moves its base address.
                callback.accept(entity, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW);
            }
        }, this.world.arena());
        // The stub is stored in desc before build() runs, so the observer is built with this
        // callback in place.
        ecs_observer_desc_t.callback(this.desc, obsStub);
        return build();
    }
    /**
     * Registers an observer over 24 components and passes each matched entity's component values,
     * without the entity id. Fields 0 to 23 follow the order of the class arguments.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X> FlecsObserver each(
            Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD,
            Class<E> classE, Class<F> classF, Class<G> classG, Class<H> classH,
            Class<I> classI, Class<J> classJ, Class<K> classK, Class<L> classL,
            Class<M> classM, Class<N> classN, Class<O> classO, Class<P> classP,
            Class<Q> classQ, Class<R> classR, Class<S> classS, Class<T> classT,
            Class<U> classU, Class<V> classV, Class<W> classW, Class<X> classX,
        Component24Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X> callback) {

        // Typed components are used here because the values come from each component's read rather
        // than from cached views.
        Component<A> cA = this.world.componentRegistry().getComponent(classA);
        Component<B> cB = this.world.componentRegistry().getComponent(classB);
        Component<C> cC = this.world.componentRegistry().getComponent(classC);
        Component<D> cD = this.world.componentRegistry().getComponent(classD);
        Component<E> cE = this.world.componentRegistry().getComponent(classE);
        Component<F> cF = this.world.componentRegistry().getComponent(classF);
        Component<G> cG = this.world.componentRegistry().getComponent(classG);
        Component<H> cH = this.world.componentRegistry().getComponent(classH);
        Component<I> cI = this.world.componentRegistry().getComponent(classI);
        Component<J> cJ = this.world.componentRegistry().getComponent(classJ);
        Component<K> cK = this.world.componentRegistry().getComponent(classK);
        Component<L> cL = this.world.componentRegistry().getComponent(classL);
        Component<M> cM = this.world.componentRegistry().getComponent(classM);
        Component<N> cN = this.world.componentRegistry().getComponent(classN);
        Component<O> cO = this.world.componentRegistry().getComponent(classO);
        Component<P> cP = this.world.componentRegistry().getComponent(classP);
        Component<Q> cQ = this.world.componentRegistry().getComponent(classQ);
        Component<R> cR = this.world.componentRegistry().getComponent(classR);
        Component<S> cS = this.world.componentRegistry().getComponent(classS);
        Component<T> cT = this.world.componentRegistry().getComponent(classT);
        Component<U> cU = this.world.componentRegistry().getComponent(classU);
        Component<V> cV = this.world.componentRegistry().getComponent(classV);
        Component<W> cW = this.world.componentRegistry().getComponent(classW);
        Component<X> cX = this.world.componentRegistry().getComponent(classX);

        // Strides are captured outside the stub so that each callback invocation skips the
        // registry.
        long sizeA = cA.size(), sizeB = cB.size(), sizeC = cC.size(), sizeD = cD.size();
        long sizeE = cE.size(), sizeF = cF.size(), sizeG = cG.size(), sizeH = cH.size();
        long sizeI = cI.size(), sizeJ = cJ.size(), sizeK = cK.size(), sizeL = cL.size();
        long sizeM = cM.size(), sizeN = cN.size(), sizeO = cO.size(), sizeP = cP.size();
        long sizeQ = cQ.size(), sizeR = cR.size(), sizeS = cS.size(), sizeT = cT.size();
        long sizeU = cU.size(), sizeV = cV.size(), sizeW = cW.size(), sizeX = cX.size();

        // The stub is tied to the world's arena, so it is released together with that arena.
        MemorySegment obsStub = ecs_iter_action_t.allocate(itSeg -> {
            // The byte index must match the position of the class among the arguments, from 0 for
            // classA up to 23 for classX.
            MemorySegment baseA = flecs_h.ecs_field_w_size(itSeg, sizeA, (byte) 0);
            MemorySegment baseB = flecs_h.ecs_field_w_size(itSeg, sizeB, (byte) 1);
            MemorySegment baseC = flecs_h.ecs_field_w_size(itSeg, sizeC, (byte) 2);
            MemorySegment baseD = flecs_h.ecs_field_w_size(itSeg, sizeD, (byte) 3);
            MemorySegment baseE = flecs_h.ecs_field_w_size(itSeg, sizeE, (byte) 4);
            MemorySegment baseF = flecs_h.ecs_field_w_size(itSeg, sizeF, (byte) 5);
            MemorySegment baseG = flecs_h.ecs_field_w_size(itSeg, sizeG, (byte) 6);
            MemorySegment baseH = flecs_h.ecs_field_w_size(itSeg, sizeH, (byte) 7);
            MemorySegment baseI = flecs_h.ecs_field_w_size(itSeg, sizeI, (byte) 8);
            MemorySegment baseJ = flecs_h.ecs_field_w_size(itSeg, sizeJ, (byte) 9);
            MemorySegment baseK = flecs_h.ecs_field_w_size(itSeg, sizeK, (byte) 10);
            MemorySegment baseL = flecs_h.ecs_field_w_size(itSeg, sizeL, (byte) 11);
            MemorySegment baseM = flecs_h.ecs_field_w_size(itSeg, sizeM, (byte) 12);
            MemorySegment baseN = flecs_h.ecs_field_w_size(itSeg, sizeN, (byte) 13);
            MemorySegment baseO = flecs_h.ecs_field_w_size(itSeg, sizeO, (byte) 14);
            MemorySegment baseP = flecs_h.ecs_field_w_size(itSeg, sizeP, (byte) 15);
            MemorySegment baseQ = flecs_h.ecs_field_w_size(itSeg, sizeQ, (byte) 16);
            MemorySegment baseR = flecs_h.ecs_field_w_size(itSeg, sizeR, (byte) 17);
            MemorySegment baseS = flecs_h.ecs_field_w_size(itSeg, sizeS, (byte) 18);
            MemorySegment baseT = flecs_h.ecs_field_w_size(itSeg, sizeT, (byte) 19);
            MemorySegment baseU = flecs_h.ecs_field_w_size(itSeg, sizeU, (byte) 20);
            MemorySegment baseV = flecs_h.ecs_field_w_size(itSeg, sizeV, (byte) 21);
            MemorySegment baseW = flecs_h.ecs_field_w_size(itSeg, sizeW, (byte) 22);
            MemorySegment baseX = flecs_h.ecs_field_w_size(itSeg, sizeX, (byte) 23);

            // A batch with a count of 0 never reaches the callback.
            int count = ecs_iter_t.count(itSeg);

            for (int i = 0; i < count; i++) {
                // The offset is i times the component size, computed in long. For example, with a
                // size of 8 bytes and i = 5, the read starts 40 bytes into baseA.
                A c0 = cA.read(baseA, i * sizeA);
                B c1 = cB.read(baseB, i * sizeB);
                C c2 = cC.read(baseC, i * sizeC);
                D c3 = cD.read(baseD, i * sizeD);
                E c4 = cE.read(baseE, i * sizeE);
                F c5 = cF.read(baseF, i * sizeF);
                G c6 = cG.read(baseG, i * sizeG);
                H c7 = cH.read(baseH, i * sizeH);
                I c8 = cI.read(baseI, i * sizeI);
                J c9 = cJ.read(baseJ, i * sizeJ);
                K c10 = cK.read(baseK, i * sizeK);
                L c11 = cL.read(baseL, i * sizeL);
                M c12 = cM.read(baseM, i * sizeM);
                N c13 = cN.read(baseN, i * sizeN);
                O c14 = cO.read(baseO, i * sizeO);
                P c15 = cP.read(baseP, i * sizeP);
                Q c16 = cQ.read(baseQ, i * sizeQ);
                R c17 = cR.read(baseR, i * sizeR);
                S c18 = cS.read(baseS, i * sizeS);
                T c19 = cT.read(baseT, i * sizeT);
                U c20 = cU.read(baseU, i * sizeU);
                V c21 = cV.read(baseV, i * sizeV);
                W c22 = cW.read(baseW, i * sizeW);
                X c23 = cX.read(baseX, i * sizeX);

                callback.accept(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23);
            }
        }, this.world.arena());

        // This must come before build() so that the observer is built with this stub as its
        // callback.
        ecs_observer_desc_t.callback(this.desc, obsStub);

        return build();
    }
}
