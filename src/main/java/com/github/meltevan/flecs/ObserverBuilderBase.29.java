package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared base for observer builders. It holds the world and the native observer descriptor that
 * each and eachView write their callback into before calling build(). The per-term tail of each
 * method repeats one pattern for 25 terms, so the comments describe it on the first term only.
 */
public abstract class ObserverBuilderBase {

    protected final World world;
    protected final MemorySegment desc;

    /**
     * Builds an observer whose callback gets the entity id and a value read for each of the 25
     * terms. Argument order matters: the Nth class is read from field index N-1. That is the Nth
     * term of the observer's query, so it must match the order in which the terms were declared.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                                                                                                        Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
                                                                                                        Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
                                                                                                        Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
                                                                                                        Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
                                                                                                        Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
                                                                                                        Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
                                                                                                        Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
                                                                                                        Class<Y> componentClassY, Component25WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y> callback) {
        // Components are resolved once here, when the observer is built, not every time the event
        // fires. The lookup happens before the stub exists, so a class the registry cannot resolve
        // fails now rather than inside native code.
        Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);
        Component<F> componentF = this.world.componentRegistry().getComponent(componentClassF);
        Component<G> componentG = this.world.componentRegistry().getComponent(componentClassG);
        Component<H> componentH = this.world.componentRegistry().getComponent(componentClassH);
        Component<I> componentI = this.world.componentRegistry().getComponent(componentClassI);
        Component<J> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
        Component<K> componentK = this.world.componentRegistry().getComponent(componentClassK);
        Component<L> componentL = this.world.componentRegistry().getComponent(componentClassL);
        Component<M> componentM = this.world.componentRegistry().getComponent(componentClassM);
        Component<N> componentN = this.world.componentRegistry().getComponent(componentClassN);
        Component<O> componentO = this.world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = this.world.componentRegistry().getComponent(componentClassP);
        Component<Q> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
        Component<R> componentR = this.world.componentRegistry().getComponent(componentClassR);
        Component<S> componentS = this.world.componentRegistry().getComponent(componentClassS);
        Component<T> componentT = this.world.componentRegistry().getComponent(componentClassT);
        Component<U> componentU = this.world.componentRegistry().getComponent(componentClassU);
        Component<V> componentV = this.world.componentRegistry().getComponent(componentClassV);
        Component<W> componentW = this.world.componentRegistry().getComponent(componentClassW);
        Component<X> componentX = this.world.componentRegistry().getComponent(componentClassX);
        Component<Y> componentY = this.world.componentRegistry().getComponent(componentClassY);

        // Sizes are captured as long locals so the stub does no lookups per call. Being long, the
        // offset i * size below is computed in 64-bit arithmetic.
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

        // The upcall stub is allocated in the world's arena, so it stays valid only while that
        // arena is open. The observer must not fire after the arena is closed. An exception
        // escaping this lambda cannot propagate into native code, and the FFM linker terminates
        // the JVM instead.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(evIt -> {
            // Entity ids are a native array of 64-bit values, one per matched row, read with an
            // 8-byte stride.
            MemorySegment entities = ecs_iter_t.entities(evIt);
            // Each field pointer is fetched once per invocation, not once per row. The size passed
            // must be the component's real size so the returned column lines up with the row
            // stride used below.
            MemorySegment pA = flecs_h.ecs_field_w_size(evIt, sizeA, (byte) 0);
            MemorySegment pB = flecs_h.ecs_field_w_size(evIt, sizeB, (byte) 1);
            MemorySegment pC = flecs_h.ecs_field_w_size(evIt, sizeC, (byte) 2);
            MemorySegment pD = flecs_h.ecs_field_w_size(evIt, sizeD, (byte) 3);
            MemorySegment pE = flecs_h.ecs_field_w_size(evIt, sizeE, (byte) 4);
            MemorySegment pF = flecs_h.ecs_field_w_size(evIt, sizeF, (byte) 5);
            MemorySegment pG = flecs_h.ecs_field_w_size(evIt, sizeG, (byte) 6);
            MemorySegment pH = flecs_h.ecs_field_w_size(evIt, sizeH, (byte) 7);
            MemorySegment pI = flecs_h.ecs_field_w_size(evIt, sizeI, (byte) 8);
            MemorySegment pJ = flecs_h.ecs_field_w_size(evIt, sizeJ, (byte) 9);
            MemorySegment pK = flecs_h.ecs_field_w_size(evIt, sizeK, (byte) 10);
            MemorySegment pL = flecs_h.ecs_field_w_size(evIt, sizeL, (byte) 11);
            MemorySegment pM = flecs_h.ecs_field_w_size(evIt, sizeM, (byte) 12);
            MemorySegment pN = flecs_h.ecs_field_w_size(evIt, sizeN, (byte) 13);
            MemorySegment pO = flecs_h.ecs_field_w_size(evIt, sizeO, (byte) 14);
            MemorySegment pP = flecs_h.ecs_field_w_size(evIt, sizeP, (byte) 15);
            MemorySegment pQ = flecs_h.ecs_field_w_size(evIt, sizeQ, (byte) 16);
            MemorySegment pR = flecs_h.ecs_field_w_size(evIt, sizeR, (byte) 17);
            MemorySegment pS = flecs_h.ecs_field_w_size(evIt, sizeS, (byte) 18);
            MemorySegment pT = flecs_h.ecs_field_w_size(evIt, sizeT, (byte) 19);
            MemorySegment pU = flecs_h.ecs_field_w_size(evIt, sizeU, (byte) 20);
            MemorySegment pV = flecs_h.ecs_field_w_size(evIt, sizeV, (byte) 21);
            MemorySegment pW = flecs_h.ecs_field_w_size(evIt, sizeW, (byte) 22);
            MemorySegment pX = flecs_h.ecs_field_w_size(evIt, sizeX, (byte) 23);
            MemorySegment pY = flecs_h.ecs_field_w_size(evIt, sizeY, (byte) 24);

            // The row count can be zero. Then the loop body never runs and the callback is not
            // called for this event.
            int count = ecs_iter_t.count(evIt);
            for (int i = 0; i < count; i++) {
                // Row i of the entity array matches row i of every field column. Ids and values
                // must be indexed with the same i.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // The byte offset of row i is i times the component size. For example, with a
                // 12-byte component, row 3 starts at offset 36.
                A cA = componentA.read(pA, i * sizeA);
                B cB = componentB.read(pB, i * sizeB);
                C cC = componentC.read(pC, i * sizeC);
                D cDv = componentD.read(pD, i * sizeD);
                E cEv = componentE.read(pE, i * sizeE);
                F cFv = componentF.read(pF, i * sizeF);
                G cGv = componentG.read(pG, i * sizeG);
                H cHv = componentH.read(pH, i * sizeH);
                I cIv = componentI.read(pI, i * sizeI);
                J cJv = componentJ.read(pJ, i * sizeJ);
                K cKv = componentK.read(pK, i * sizeK);
                L cLv = componentL.read(pL, i * sizeL);
                M cMv = componentM.read(pM, i * sizeM);
                N cNv = componentN.read(pN, i * sizeN);
                O cOv = componentO.read(pO, i * sizeO);
                P cPv = componentP.read(pP, i * sizeP);
                Q cQv = componentQ.read(pQ, i * sizeQ);
                R cRv = componentR.read(pR, i * sizeR);
                S cSv = componentS.read(pS, i * sizeS);
                T cTv = componentT.read(pT, i * sizeT);
                U cUv = componentU.read(pU, i * sizeU);
                V cVv = componentV.read(pV, i * sizeV);
                W cWv = componentW.read(pW, i * sizeW);
                X cXv = componentX.read(pX, i * sizeX);
                Y cYv = componentY.read(pY, i * sizeY);

                // The callback runs once per row, in row order, with all 25 values already read
                // for that row.
                callback.accept(entityId, cA, cB, cC, cDv, cEv, cFv, cGv, cHv, cIv, cJv, cKv, cLv, cMv, cNv, cOv, cPv, cQv, cRv, cSv, cTv, cUv, cVv, cWv, cXv, cYv);
            }
        }, world.arena());

        // This writes the stub into the shared descriptor. A later call to each or eachView on the
        // same builder overwrites it, but the earlier stub stays allocated in the arena until the
        // arena is closed.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    /**
     * Builds an observer whose callback gets one reusable view per term instead of values read out
     * of native memory. No entity id is passed. Field index N-1 is again the Nth term, so the
     * argument order must match the query's term order.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView> FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                                                                                                                                                                                                                 Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
                                                                                                                                                                                                                 Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
                                                                                                                                                                                                                 Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
                                                                                                                                                                                                                 Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
                                                                                                                                                                                                                 Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
                                                                                                                                                                                                                 Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
                                                                                                                                                                                                                 Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
                                                                                                                                                                                                                 Class<Y> componentClassY,
                                                                                                                                                                                                                 ComponentView25Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY> callback) {
        // Only sizes are taken from these components. Reading and writing go through the views
        // instead of Component.read.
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

        // The cast to VA is unchecked because of erasure. If the view the cache returns is not the
        // type the callback expects, nothing fails here. The ClassCastException only appears when
        // the callback uses it.
        @SuppressWarnings("unchecked") VA viewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked") VB viewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked") VC viewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked") VD viewD = (VD) this.world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked") VE viewE = (VE) this.world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked") VF viewF = (VF) this.world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked") VG viewG = (VG) this.world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked") VH viewH = (VH) this.world.viewCache().getComponentView(componentClassH);
        @SuppressWarnings("unchecked") VI viewI = (VI) this.world.viewCache().getComponentView(componentClassI);
        @SuppressWarnings("unchecked") VJ viewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        @SuppressWarnings("unchecked") VK viewK = (VK) this.world.viewCache().getComponentView(componentClassK);
        @SuppressWarnings("unchecked") VL viewL = (VL) this.world.viewCache().getComponentView(componentClassL);
        @SuppressWarnings("unchecked") VM viewM = (VM) this.world.viewCache().getComponentView(componentClassM);
        @SuppressWarnings("unchecked") VN viewN = (VN) this.world.viewCache().getComponentView(componentClassN);
        @SuppressWarnings("unchecked") VO viewO = (VO) this.world.viewCache().getComponentView(componentClassO);
        @SuppressWarnings("unchecked") VP viewP = (VP) this.world.viewCache().getComponentView(componentClassP);
        @SuppressWarnings("unchecked") VQ viewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
        @SuppressWarnings("unchecked") VR viewR = (VR) this.world.viewCache().getComponentView(componentClassR);
        @SuppressWarnings("unchecked") VS viewS = (VS) this.world.viewCache().getComponentView(componentClassS);
        @SuppressWarnings("unchecked") VT viewT = (VT) this.world.viewCache().getComponentView(componentClassT);
        @SuppressWarnings("unchecked") VU viewU = (VU) this.world.viewCache().getComponentView(componentClassU);
        @SuppressWarnings("unchecked") VV viewV = (VV) this.world.viewCache().getComponentView(componentClassV);
        @SuppressWarnings("unchecked") VW viewW = (VW) this.world.viewCache().getComponentView(componentClassW);
        @SuppressWarnings("unchecked") VX viewX = (VX) this.world.viewCache().getComponentView(componentClassX);
        @SuppressWarnings("unchecked") VY viewY = (VY) this.world.viewCache().getComponentView(componentClassY);

        // The sizes are the row strides used to move each view's base address. They must be the
        // same sizes passed to ecs_field_w_size, or the views drift off row boundaries.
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

        // Same arena lifetime as in each. The stub must not outlive world.arena(), and an
        // exception escaping it terminates the JVM.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(evIt -> {
            // This happens once per invocation, before any view is repositioned for the rows of
            // this event.
            this.world.viewCache().resetCursors();

            // Only the raw address of each column is kept, because views are moved by plain
            // address arithmetic. No segment bounds apply to what a view reads or writes from
            // there.
            long pAA = flecs_h.ecs_field_w_size(evIt, sizeA, (byte) 0).address();
            long pAB = flecs_h.ecs_field_w_size(evIt, sizeB, (byte) 1).address();
            long pAC = flecs_h.ecs_field_w_size(evIt, sizeC, (byte) 2).address();
            long pAD = flecs_h.ecs_field_w_size(evIt, sizeD, (byte) 3).address();
            long pAE = flecs_h.ecs_field_w_size(evIt, sizeE, (byte) 4).address();
            long pAF = flecs_h.ecs_field_w_size(evIt, sizeF, (byte) 5).address();
            long pAG = flecs_h.ecs_field_w_size(evIt, sizeG, (byte) 6).address();
            long pAH = flecs_h.ecs_field_w_size(evIt, sizeH, (byte) 7).address();
            long pAI = flecs_h.ecs_field_w_size(evIt, sizeI, (byte) 8).address();
            long pAJ = flecs_h.ecs_field_w_size(evIt, sizeJ, (byte) 9).address();
            long pAK = flecs_h.ecs_field_w_size(evIt, sizeK, (byte) 10).address();
            long pAL = flecs_h.ecs_field_w_size(evIt, sizeL, (byte) 11).address();
            long pAM = flecs_h.ecs_field_w_size(evIt, sizeM, (byte) 12).address();
            long pAN = flecs_h.ecs_field_w_size(evIt, sizeN, (byte) 13).address();
            long pAO = flecs_h.ecs_field_w_size(evIt, sizeO, (byte) 14).address();
            long pAP = flecs_h.ecs_field_w_size(evIt, sizeP, (byte) 15).address();
            long pAQ = flecs_h.ecs_field_w_size(evIt, sizeQ, (byte) 16).address();
            long pAR = flecs_h.ecs_field_w_size(evIt, sizeR, (byte) 17).address();
            long pAS = flecs_h.ecs_field_w_size(evIt, sizeS, (byte) 18).address();
            long pAT = flecs_h.ecs_field_w_size(evIt, sizeT, (byte) 19).address();
            long pAU = flecs_h.ecs_field_w_size(evIt, sizeU, (byte) 20).address();
            long pAV = flecs_h.ecs_field_w_size(evIt, sizeV, (byte) 21).address();
            long pAW = flecs_h.ecs_field_w_size(evIt, sizeW, (byte) 22).address();
            long pAX = flecs_h.ecs_field_w_size(evIt, sizeX, (byte) 23).address();
            long pAY = flecs_h.ecs_field_w_size(evIt, sizeY, (byte) 24).address();

            // As in each, a zero count means the callback is never called for this event.
            int count = ecs_iter_t.count(evIt);
            for (int i = 0; i < count; i++) {
                // This points the shared view at row i: the column address plus i times the size.
                // For example, a column at address 4096 with a 16-byte component puts row 2 at
                // 4128.
                viewA.setBaseAddress(pAA + i * sizeA);
                viewB.setBaseAddress(pAB + i * sizeB);
                viewC.setBaseAddress(pAC + i * sizeC);
                viewD.setBaseAddress(pAD + i * sizeD);
                viewE.setBaseAddress(pAE + i * sizeE);
                viewF.setBaseAddress(pAF + i * sizeF);
                viewG.setBaseAddress(pAG + i * sizeG);
                viewH.setBaseAddress(pAH + i * sizeH);
                viewI.setBaseAddress(pAI + i * sizeI);
                viewJ.setBaseAddress(pAJ + i * sizeJ);
                viewK.setBaseAddress(pAK + i * sizeK);
                viewL.setBaseAddress(pAL + i * sizeL);
                viewM.setBaseAddress(pAM + i * sizeM);
                viewN.setBaseAddress(pAN + i * sizeN);
                viewO.setBaseAddress(pAO + i * sizeO);
                viewP.setBaseAddress(pAP + i * sizeP);
                viewQ.setBaseAddress(pAQ + i * sizeQ);
                viewR.setBaseAddress(pAR + i * sizeR);
                viewS.setBaseAddress(pAS + i * sizeS);
                viewT.setBaseAddress(pAT + i * sizeT);
                viewU.setBaseAddress(pAU + i * sizeU);
                viewV.setBaseAddress(pAV + i * sizeV);
                viewW.setBaseAddress(pAW + i * sizeW);
                viewX.setBaseAddress(pAX + i * sizeX);
                viewY.setBaseAddress(pAY + i * sizeY);

                // The same view objects are passed for every row and re-pointed on the next
                // iteration. The callback must not keep a view past its own call, since it would
                // then refer to a different row or to memory from a finished event.
                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY);
            }
        }, world.arena());

        // This installs the stub into the descriptor in the same way as each. Calling both on one
        // builder keeps only the last callback.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return build();
    }

}
