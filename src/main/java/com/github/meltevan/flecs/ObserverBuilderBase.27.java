package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for observer builders. It holds the world and the native observer descriptor. Each terminal
 * method stores a native iteration callback into that descriptor and then calls build(), so the
 * callback is fixed at the moment build() runs.
 */
public abstract class ObserverBuilderBase {

    protected final World world;
    protected final MemorySegment desc;

    /**
     * Installs a per-row callback that gets the entity id and a value read for each of 24
     * components. Field index n is read as the nth class given here, so the observer's terms must
     * list the components in this same order, from A at 0 to X at 23. Each call allocates a new
     * native stub in the world's arena, and that stub is released only when the arena closes.
     */
    public <
        A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X
    > FlecsObserver each(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
        Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
        Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
        Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
        Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
        Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
        Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
        Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
        Component24WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X> callback) {
        // Lookups happen once, when the observer is built, not on every invocation. The callback
        // then uses these same Component instances for the observer's whole life.
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
        Component<I> componentI = world.componentRegistry().getComponent(componentClassI);
        Component<J> componentJ = world.componentRegistry().getComponent(componentClassJ);
        Component<K> componentK = world.componentRegistry().getComponent(componentClassK);
        Component<L> componentL = world.componentRegistry().getComponent(componentClassL);
        Component<M> componentM = world.componentRegistry().getComponent(componentClassM);
        Component<N> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<S> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<T> componentT = world.componentRegistry().getComponent(componentClassT);
        Component<U> componentU = world.componentRegistry().getComponent(componentClassU);
        Component<V> componentV = world.componentRegistry().getComponent(componentClassV);
        Component<W> componentW = world.componentRegistry().getComponent(componentClassW);
        Component<X> componentX = world.componentRegistry().getComponent(componentClassX);

        // Sizes are captured before the lambda so that each invocation does not call size(). Each
        // size is both the element size passed to the field lookup and the row stride.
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

        // The upcall stub lives in world.arena(). It must outlive every invocation of the
        // observer, so that arena must not be closed while the observer can still fire.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            // Entity ids for the rows of this invocation, one 64-bit id per row.
            MemorySegment entities = ecs_iter_t.entities(it);
            // The size given must match the component's registered size. The byte argument is the
            // field index, which ties this column to componentClassA.
            MemorySegment fieldA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13);
            MemorySegment fieldO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18);
            MemorySegment fieldT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20);
            MemorySegment fieldV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21);
            MemorySegment fieldW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22);
            MemorySegment fieldX = flecs_h.ecs_field_w_size(it, sizeX, (byte) 23);
            // Number of rows in this invocation. With zero rows the loop body never runs and the
            // callback is not called.
            int rows = ecs_iter_t.count(it);

            for (int index = 0; index < rows; index++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, index);
                // The int index is promoted to long by the multiplication with sizeA, so the
                // offset cannot overflow int. For example, row 5 with a 16-byte component reads at
                // offset 80.
                A dataA = componentA.read(fieldA, index * sizeA);
                B dataB = componentB.read(fieldB, index * sizeB);
                C dataC = componentC.read(fieldC, index * sizeC);
                D dataD = componentD.read(fieldD, index * sizeD);
                E dataE = componentE.read(fieldE, index * sizeE);
                F dataF = componentF.read(fieldF, index * sizeF);
                G dataG = componentG.read(fieldG, index * sizeG);
                H dataH = componentH.read(fieldH, index * sizeH);
                I dataI = componentI.read(fieldI, index * sizeI);
                J dataJ = componentJ.read(fieldJ, index * sizeJ);
                K dataK = componentK.read(fieldK, index * sizeK);
                L dataL = componentL.read(fieldL, index * sizeL);
                M dataM = componentM.read(fieldM, index * sizeM);
                N dataN = componentN.read(fieldN, index * sizeN);
                O dataO = componentO.read(fieldO, index * sizeO);
                P dataP = componentP.read(fieldP, index * sizeP);
                Q dataQ = componentQ.read(fieldQ, index * sizeQ);
                R dataR = componentR.read(fieldR, index * sizeR);
                S dataS = componentS.read(fieldS, index * sizeS);
                T dataT = componentT.read(fieldT, index * sizeT);
                U dataU = componentU.read(fieldU, index * sizeU);
                V dataV = componentV.read(fieldV, index * sizeV);
                W dataW = componentW.read(fieldW, index * sizeW);
                X dataX = componentX.read(fieldX, index * sizeX);

                // Values are read anew for every row, and the callback receives the entity id
                // first, then the 24 values in parameter order.
                callback.accept(entityId, dataA, dataB, dataC, dataD, dataE, dataF, dataG, dataH, dataI, dataJ, dataK, dataL, dataM, dataN, dataO, dataP, dataQ, dataR, dataS, dataT, dataU, dataV, dataW, dataX);
            }
        }, world.arena());

        // Stores the stub in the descriptor and replaces any callback that was set there before.
        // It has to come before build() so the built observer uses it.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Like each, but it passes reusable views over native memory instead of reading values, and it
     * passes no entity id. The casts to VA..VX are unchecked and erase to ComponentView. A view
     * type that does not match the cached view for a class is not caught here. It surfaces as a
     * ClassCastException where the callback uses the view as its declared type.
     */
    @SuppressWarnings("unchecked")
    public <
            A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X,
            VA extends ComponentView,
            VB extends ComponentView,
            VC extends ComponentView,
            VD extends ComponentView,
            VE extends ComponentView,
            VF extends ComponentView,
            VG extends ComponentView,
            VH extends ComponentView,
            VI extends ComponentView,
            VJ extends ComponentView,
            VK extends ComponentView,
            VL extends ComponentView,
            VM extends ComponentView,
            VN extends ComponentView,
            VO extends ComponentView,
            VP extends ComponentView,
            VQ extends ComponentView,
            VR extends ComponentView,
            VS extends ComponentView,
            VT extends ComponentView,
            VU extends ComponentView,
            VV extends ComponentView,
            VW extends ComponentView,
            VX extends ComponentView
    > FlecsObserver eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
            Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
            Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            ComponentView24Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX> callback) {

        // Only size() is used, so the wildcard type is enough here.
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
        Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
        Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> componentK = world.componentRegistry().getComponent(componentClassK);
        Component<?> componentL = world.componentRegistry().getComponent(componentClassL);
        Component<?> componentM = world.componentRegistry().getComponent(componentClassM);
        Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<?> componentT = world.componentRegistry().getComponent(componentClassT);
        Component<?> componentU = world.componentRegistry().getComponent(componentClassU);
        Component<?> componentV = world.componentRegistry().getComponent(componentClassV);
        Component<?> componentW = world.componentRegistry().getComponent(componentClassW);
        Component<?> componentX = world.componentRegistry().getComponent(componentClassX);

        // One view object per component is fetched once and reused for every row and every
        // invocation. A callback must not keep a view past its return, because the next row moves
        // the same view to another address.
        VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) world.viewCache().getComponentView(componentClassO);
        VP viewP = (VP) world.viewCache().getComponentView(componentClassP);
        VQ viewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR viewR = (VR) world.viewCache().getComponentView(componentClassR);
        VS viewS = (VS) world.viewCache().getComponentView(componentClassS);
        VT viewT = (VT) world.viewCache().getComponentView(componentClassT);
        VU viewU = (VU) world.viewCache().getComponentView(componentClassU);
        VV viewV = (VV) world.viewCache().getComponentView(componentClassV);
        VW viewW = (VW) world.viewCache().getComponentView(componentClassW);
        VX viewX = (VX) world.viewCache().getComponentView(componentClassX);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
            // Clears cursor state in the shared view cache at the start of each invocation, before
            // any view is repositioned for this batch.
            world.viewCache().resetCursors();

            // Raw base addresses of each column. Views are positioned by address arithmetic from
            // here on, so their reach is bounded only by the row count and the stride.
            final long pA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
            final long pB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
            final long pC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
            final long pD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
            final long pE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
            final long pF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
            final long pG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
            final long pH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
            final long pI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
            final long pJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
            final long pK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address();
            final long pL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();
            final long pM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12).address();
            final long pN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13).address();
            final long pO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14).address();
            final long pP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15).address();
            final long pQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16).address();
            final long pR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17).address();
            final long pS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18).address();
            final long pT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19).address();
            final long pU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20).address();
            final long pV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21).address();
            final long pW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22).address();
            final long pX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23).address();

            // With zero rows the callback is never called, but the cursor reset above still runs.
            int rows = ecs_iter_t.count(iter);

            for (int i = 0; i < rows; i++) {
                // The (long) cast makes the multiplication happen in long. For example, row 4 with
                // a 24-byte component gives pA + 96.
                viewA.setBaseAddress(pA + (long) i * sizeA);
                viewB.setBaseAddress(pB + (long) i * sizeB);
                viewC.setBaseAddress(pC + (long) i * sizeC);
                viewD.setBaseAddress(pD + (long) i * sizeD);
                viewE.setBaseAddress(pE + (long) i * sizeE);
                viewF.setBaseAddress(pF + (long) i * sizeF);
                viewG.setBaseAddress(pG + (long) i * sizeG);
                viewH.setBaseAddress(pH + (long) i * sizeH);
                viewI.setBaseAddress(pI + (long) i * sizeI);
                viewJ.setBaseAddress(pJ + (long) i * sizeJ);
                viewK.setBaseAddress(pK + (long) i * sizeK);
                viewL.setBaseAddress(pL + (long) i * sizeL);
                viewM.setBaseAddress(pM + (long) i * sizeM);
                viewN.setBaseAddress(pN + (long) i * sizeN);
                viewO.setBaseAddress(pO + (long) i * sizeO);
                viewP.setBaseAddress(pP + (long) i * sizeP);
                viewQ.setBaseAddress(pQ + (long) i * sizeQ);
                viewR.setBaseAddress(pR + (long) i * sizeR);
                viewS.setBaseAddress(pS + (long) i * sizeS);
                viewT.setBaseAddress(pT + (long) i * sizeT);
                viewU.setBaseAddress(pU + (long) i * sizeU);
                viewV.setBaseAddress(pV + (long) i * sizeV);
                viewW.setBaseAddress(pW + (long) i * sizeW);
                viewX.setBaseAddress(pX + (long) i * sizeX);

                // The same 24 view instances are passed on every row, each now pointing at this
                // row's component data.
                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX);
            }
        }, world.arena());

        // Same as in each: it replaces any earlier callback in the descriptor and must come before
        // build().
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }
}
