package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared base for observer builders. It holds the world and the native observer descriptor that
 * each() and eachView() fill with an iterator callback before calling build().
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Registers a callback that gets the entity id plus a value read for each of 21 components.
     * Class argument N is read from query field N, so the argument order must match the term order
     * of the observer's query.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> FlecsObserver each(
        Class<A> componentClassA,
        Class<B> componentClassB,
        Class<C> componentClassC,
        Class<D> componentClassD,
        Class<E> componentClassE,
        Class<F> componentClassF,
        Class<G> componentClassG,
        Class<H> componentClassH,
        Class<I> componentClassI,
        Class<J> componentClassJ,
        Class<K> componentClassK,
        Class<L> componentClassL,
        Class<M> componentClassM,
        Class<N> componentClassN,
        Class<O> componentClassO,
        Class<P> componentClassP,
        Class<Q> componentClassQ,
        Class<R> componentClassR,
        Class<S> componentClassS,
        Class<T> componentClassT,
        Class<U> componentClassU,
        Component21WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> callback
    ) {
        // The registry lookups and the size reads below run once, when the observer is built. The
        // lambda captures the results, so no per-event lookup happens.
        Component<A> componentA = this.world.componentRegistry().<A>getComponent(componentClassA);
        Component<B> componentB = this.world.componentRegistry().<B>getComponent(componentClassB);
        Component<C> componentC = this.world.componentRegistry().<C>getComponent(componentClassC);
        Component<D> componentD = this.world.componentRegistry().<D>getComponent(componentClassD);
        Component<E> componentE = this.world.componentRegistry().<E>getComponent(componentClassE);
        Component<F> componentF = this.world.componentRegistry().<F>getComponent(componentClassF);
        Component<G> componentG = this.world.componentRegistry().<G>getComponent(componentClassG);
        Component<H> componentH = this.world.componentRegistry().<H>getComponent(componentClassH);
        Component<I> componentI = this.world.componentRegistry().<I>getComponent(componentClassI);
        Component<J> componentJ = this.world.componentRegistry().<J>getComponent(componentClassJ);
        Component<K> componentK = this.world.componentRegistry().<K>getComponent(componentClassK);
        Component<L> componentL = this.world.componentRegistry().<L>getComponent(componentClassL);
        Component<M> componentM = this.world.componentRegistry().<M>getComponent(componentClassM);
        Component<N> componentN = this.world.componentRegistry().<N>getComponent(componentClassN);
        Component<O> componentO = this.world.componentRegistry().<O>getComponent(componentClassO);
        Component<P> componentP = this.world.componentRegistry().<P>getComponent(componentClassP);
        Component<Q> componentQ = this.world.componentRegistry().<Q>getComponent(componentClassQ);
        Component<R> componentR = this.world.componentRegistry().<R>getComponent(componentClassR);
        Component<S> componentS = this.world.componentRegistry().<S>getComponent(componentClassS);
        Component<T> componentT = this.world.componentRegistry().<T>getComponent(componentClassT);
        Component<U> componentU = this.world.componentRegistry().<U>getComponent(componentClassU);

        // Sizes are longs so that the row offset i * size is computed in long arithmetic and
        // cannot overflow int. For example, i = 3 with a 12-byte component gives offset 36.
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

        // The upcall stub is allocated in the world's arena. It stays callable only while that
        // arena is open, which ties the observer's lifetime to the world.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Entity ids are 64-bit, so row i's id is read as a long at index i.
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            // The byte index selects the query field. Each size passed must be the byte size of
            // the component at that field, or every row offset below lands in the wrong place.
            MemorySegment fieldBlockA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldBlockB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldBlockC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldBlockD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fieldBlockE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment fieldBlockF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment fieldBlockG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment fieldBlockH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment fieldBlockI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment fieldBlockJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment fieldBlockK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            MemorySegment fieldBlockL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            MemorySegment fieldBlockM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            MemorySegment fieldBlockN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);
            MemorySegment fieldBlockO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment fieldBlockP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment fieldBlockQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment fieldBlockR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment fieldBlockS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            MemorySegment fieldBlockT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment fieldBlockU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);
            // With a count of zero the loop is skipped and the callback is not invoked for this
            // event.
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // Rows are packed back to back, so row i of a field starts at i * size bytes from
                // the field base.
                A a = componentA.read(fieldBlockA, i * sizeA);
                B b = componentB.read(fieldBlockB, i * sizeB);
                C c = componentC.read(fieldBlockC, i * sizeC);
                D d = componentD.read(fieldBlockD, i * sizeD);
                E e = componentE.read(fieldBlockE, i * sizeE);
                F f = componentF.read(fieldBlockF, i * sizeF);
                G g = componentG.read(fieldBlockG, i * sizeG);
                H h = componentH.read(fieldBlockH, i * sizeH);
                // Named iVal because i is already the row index.
                I iVal = componentI.read(fieldBlockI, i * sizeI);
                J j = componentJ.read(fieldBlockJ, i * sizeJ);
                K k = componentK.read(fieldBlockK, i * sizeK);
                L l = componentL.read(fieldBlockL, i * sizeL);
                M m = componentM.read(fieldBlockM, i * sizeM);
                N n = componentN.read(fieldBlockN, i * sizeN);
                O o = componentO.read(fieldBlockO, i * sizeO);
                P p = componentP.read(fieldBlockP, i * sizeP);
                Q q = componentQ.read(fieldBlockQ, i * sizeQ);
                R r = componentR.read(fieldBlockR, i * sizeR);
                S s = componentS.read(fieldBlockS, i * sizeS);
                T t = componentT.read(fieldBlockT, i * sizeT);
                U u = componentU.read(fieldBlockU, i * sizeU);
                // Called once per row, in row order, after all 21 values for that row are read.
                callback.accept(entityId, a, b, c, d, e, f, g, h, iVal, j, k, l, m, n, o, p, q, r, s, t, u);
            }
        }, this.world.arena());

        // The callback is written into the descriptor before build(), so the observer that build()
        // returns uses this stub.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Like each(), but the callback gets reusable views that point into component storage instead
     * of values read per row. No entity id is passed.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U,
        VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
        VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
        VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
        VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
        VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
        VU extends ComponentView> FlecsObserver eachView(
        Class<A> componentClassA,
        Class<B> componentClassB,
        Class<C> componentClassC,
        Class<D> componentClassD,
        Class<E> componentClassE,
        Class<F> componentClassF,
        Class<G> componentClassG,
        Class<H> componentClassH,
        Class<I> componentClassI,
        Class<J> componentClassJ,
        Class<K> componentClassK,
        Class<L> componentClassL,
        Class<M> componentClassM,
        Class<N> componentClassN,
        Class<O> componentClassO,
        Class<P> componentClassP,
        Class<Q> componentClassQ,
        Class<R> componentClassR,
        Class<S> componentClassS,
        Class<T> componentClassT,
        Class<U> componentClassU,
        ComponentView21Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU> callback
    ) {
        // Components are fetched only for their sizes. The wildcard type is enough because the
        // views do the reading.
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

        // These casts are unchecked and erased at runtime. If a view type does not match its
        // component class, nothing fails here; the error appears where the callback uses the view.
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

        // As in each(), the stub lives in the world's arena, and sizes and views are captured once
        // when the observer is built.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Runs once per iterator batch, before any view is repositioned for its rows.
            this.world.viewCache().resetCursors();
            // Field index N must pair with class argument N and with the N-th query term, just as
            // in each().
            MemorySegment fieldBlockA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldBlockB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldBlockC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldBlockD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fieldBlockE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment fieldBlockF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment fieldBlockG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment fieldBlockH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment fieldBlockI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment fieldBlockJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment fieldBlockK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            MemorySegment fieldBlockL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            MemorySegment fieldBlockM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            MemorySegment fieldBlockN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);
            MemorySegment fieldBlockO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment fieldBlockP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment fieldBlockQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment fieldBlockR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment fieldBlockS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            MemorySegment fieldBlockT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment fieldBlockU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);

            // Raw base addresses are taken once per batch, so each row only needs an add and a
            // multiply to reposition a view.
            long baseA = fieldBlockA.address();
            long baseB = fieldBlockB.address();
            long baseC = fieldBlockC.address();
            long baseD = fieldBlockD.address();
            long baseE = fieldBlockE.address();
            long baseF = fieldBlockF.address();
            long baseG = fieldBlockG.address();
            long baseH = fieldBlockH.address();
            long baseI = fieldBlockI.address();
            long baseJ = fieldBlockJ.address();
            long baseK = fieldBlockK.address();
            long baseL = fieldBlockL.address();
            long baseM = fieldBlockM.address();
            long baseN = fieldBlockN.address();
            long baseO = fieldBlockO.address();
            long baseP = fieldBlockP.address();
            long baseQ = fieldBlockQ.address();
            long baseR = fieldBlockR.address();
            long baseS = fieldBlockS.address();
            long baseT = fieldBlockT.address();
            long baseU = fieldBlockU.address();

            int count = ecs_iter_t.count(iterSegment);

            // A count of zero skips the loop, and the callback is not called for this batch.
            for (int i = 0; i < count; i++) {
                // Moves the view to row i of its field. For example, base 1000 with an 8-byte
                // component at i = 2 gives address 1016. The long multiply keeps large offsets
                // from overflowing.
                viewA.setBaseAddress(baseA + (i * sizeA));
                viewB.setBaseAddress(baseB + (i * sizeB));
                viewC.setBaseAddress(baseC + (i * sizeC));
                viewD.setBaseAddress(baseD + (i * sizeD));
                viewE.setBaseAddress(baseE + (i * sizeE));
                viewF.setBaseAddress(baseF + (i * sizeF));
                viewG.setBaseAddress(baseG + (i * sizeG));
                viewH.setBaseAddress(baseH + (i * sizeH));
                viewI.setBaseAddress(baseI + (i * sizeI));
                viewJ.setBaseAddress(baseJ + (i * sizeJ));
                viewK.setBaseAddress(baseK + (i * sizeK));
                viewL.setBaseAddress(baseL + (i * sizeL));
                viewM.setBaseAddress(baseM + (i * sizeM));
                viewN.setBaseAddress(baseN + (i * sizeN));
                viewO.setBaseAddress(baseO + (i * sizeO));
                viewP.setBaseAddress(baseP + (i * sizeP));
                viewQ.setBaseAddress(baseQ + (i * sizeQ));
                viewR.setBaseAddress(baseR + (i * sizeR));
                viewS.setBaseAddress(baseS + (i * sizeS));
                viewT.setBaseAddress(baseT + (i * sizeT));
                viewU.setBaseAddress(baseU + (i * sizeU));

                // All 21 views point at the same row when this runs. They are moved on the next
                // iteration, so the callback must not keep them.
                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU);
            }
        }, this.world.arena());

        // The callback is set before build(), as in each().
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }
}
