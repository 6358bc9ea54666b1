package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Builder for observer definitions
 */
public abstract class ObserverBuilderBase {
    /**
     * Owning world; it supplies the component registry, the view cache and the arena that keeps
     * the native callback stubs alive.
     */
    protected final World world;
    /**
     * Native ecs_observer_desc_t being filled in. each and eachView write only its callback field,
     * so calling either a second time replaces the earlier callback before build.
     */
    protected final MemorySegment desc;

    /**
     * Observe all entities matching the given 22 components.
     * This lambda overload provides each entity id together with its components.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V> FlecsObserver each(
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
            Class<V> componentClassV,
            Component22WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V> callback) {
        // The class order here fixes the field order read below: componentClassA is read as field
        // 0, componentClassV as field 21, so the terms held by desc must be in the same order.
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

        // Sizes are read once, when the observer is built, and captured as final longs by the
        // lambda, so no registry lookup happens per event. Being long, the products i * size below
        // cannot overflow int arithmetic.
        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();
        final long sizeS = componentS.size();
        final long sizeT = componentT.size();
        final long sizeU = componentU.size();
        final long sizeV = componentV.size();

        // The upcall stub is allocated in the world's arena, so it stays callable for as long as
        // that arena is open. The lambda keeps the components, sizes and user callback reachable
        // for that whole time.
        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            // Entity ids are read as 64-bit values, one per matched row, in the same row order as
            // the component fields.
            MemorySegment entitiesPtr = ecs_iter_t.entities(iterSegment);
            // The byte index picks the field of the iterator (0 to 21), and the size is the
            // element stride of that field's column.
            MemorySegment bufA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment bufB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment bufC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment bufD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment bufE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment bufF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment bufG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment bufH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment bufI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment bufJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment bufK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            MemorySegment bufL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            MemorySegment bufM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            MemorySegment bufN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);
            MemorySegment bufO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment bufP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment bufQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment bufR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment bufS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            MemorySegment bufT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment bufU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);
            MemorySegment bufV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21);
            // With a count of zero the loop body never runs and the user callback is not invoked.
            int count = ecs_iter_t.count(iterSegment);

            // Row i of every field lines up with entity i. Example: with sizeA of 12, row 3 of
            // field A starts at byte offset 36.
            for (int i = 0; i < count; i++) {
                long entityId = entitiesPtr.getAtIndex(ValueLayout.JAVA_LONG, i);
                // Each read produces a value for the callback from the bytes at that row's offset
                // in the field buffer.
                A compA = componentA.read(bufA, i * sizeA);
                B compB = componentB.read(bufB, i * sizeB);
                C compC = componentC.read(bufC, i * sizeC);
                D compD = componentD.read(bufD, i * sizeD);
                E compE = componentE.read(bufE, i * sizeE);
                F compF = componentF.read(bufF, i * sizeF);
                G compG = componentG.read(bufG, i * sizeG);
                H compH = componentH.read(bufH, i * sizeH);
                I compI = componentI.read(bufI, i * sizeI);
                J compJ = componentJ.read(bufJ, i * sizeJ);
                K compK = componentK.read(bufK, i * sizeK);
                L compL = componentL.read(bufL, i * sizeL);
                M compM = componentM.read(bufM, i * sizeM);
                N compN = componentN.read(bufN, i * sizeN);
                O compO = componentO.read(bufO, i * sizeO);
                P compP = componentP.read(bufP, i * sizeP);
                Q compQ = componentQ.read(bufQ, i * sizeQ);
                R compR = componentR.read(bufR, i * sizeR);
                S compS = componentS.read(bufS, i * sizeS);
                T compT = componentT.read(bufT, i * sizeT);
                U compU = componentU.read(bufU, i * sizeU);
                V compV = componentV.read(bufV, i * sizeV);

                callback.accept(
                        entityId,
                        compA,
                        compB,
                        compC,
                        compD,
                        compE,
                        compF,
                        compG,
                        compH,
                        compI,
                        compJ,
                        compK,
                        compL,
                        compM,
                        compN,
                        compO,
                        compP,
                        compQ,
                        compR,
                        compS,
                        compT,
                        compU,
                        compV
                );
            }
        }, world.arena());
        // The callback has to be stored in desc before build, because build is the step that
        // creates the observer from desc.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    /**
     * Observe all entities matching the given 22 components, passing reusable views over native
     * memory instead of copied values. The same 22 view objects are handed to the callback for
     * every entity and are only moved to a new address each time, so a view kept after accept
     * returns will show a later entity's data.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V,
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
            VV extends ComponentView> FlecsObserver eachView(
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
            Class<V> componentClassV,
            ComponentView22Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV> callback) {
        // Only the sizes of these components are used, so their value types stay wildcards here.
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

        // The cast to VA is unchecked. If the view registered for componentClassA is not the type
        // the callback expects, the failure shows up as a ClassCastException when the callback is
        // invoked, not here.
        @SuppressWarnings("unchecked") final VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked") final VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked") final VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked") final VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked") final VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked") final VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked") final VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked") final VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        @SuppressWarnings("unchecked") final VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        @SuppressWarnings("unchecked") final VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        @SuppressWarnings("unchecked") final VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
        @SuppressWarnings("unchecked") final VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
        @SuppressWarnings("unchecked") final VM viewM = (VM) world.viewCache().getComponentView(componentClassM);
        @SuppressWarnings("unchecked") final VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
        @SuppressWarnings("unchecked") final VO viewO = (VO) world.viewCache().getComponentView(componentClassO);
        @SuppressWarnings("unchecked") final VP viewP = (VP) world.viewCache().getComponentView(componentClassP);
        @SuppressWarnings("unchecked") final VQ viewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        @SuppressWarnings("unchecked") final VR viewR = (VR) world.viewCache().getComponentView(componentClassR);
        @SuppressWarnings("unchecked") final VS viewS = (VS) world.viewCache().getComponentView(componentClassS);
        @SuppressWarnings("unchecked") final VT viewT = (VT) world.viewCache().getComponentView(componentClassT);
        @SuppressWarnings("unchecked") final VU viewU = (VU) world.viewCache().getComponentView(componentClassU);
        @SuppressWarnings("unchecked") final VV viewV = (VV) world.viewCache().getComponentView(componentClassV);

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();
        final long sizeS = componentS.size();
        final long sizeT = componentT.size();
        final long sizeU = componentU.size();
        final long sizeV = componentV.size();

        // As in each, the stub lives in the world's arena and keeps the 22 views and the callback
        // reachable.
        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            // Runs once per native invocation, before any view is positioned for this batch of
            // entities.
            world.viewCache().resetCursors();
            // Only raw addresses are kept, because views are positioned by absolute address, not
            // by segment and offset.
            long bufA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long bufB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long bufC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long bufD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long bufE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            long bufF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            long bufG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            long bufH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            long bufI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();
            long bufJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long bufK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long bufL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long bufM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long bufN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long bufO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long bufP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long bufQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long bufR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long bufS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long bufT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long bufU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long bufV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            int count = ecs_iter_t.count(iterSegment);

            // On each row every view is moved to that row's element. Example: with sizeA of 8 and
            // bufA at 0x1000, row 2 puts viewA at 0x1010.
            for (int i = 0; i < count; i++) {
                viewA.setBaseAddress(bufA + i * sizeA);
                viewB.setBaseAddress(bufB + i * sizeB);
                viewC.setBaseAddress(bufC + i * sizeC);
                viewD.setBaseAddress(bufD + i * sizeD);
                viewE.setBaseAddress(bufE + i * sizeE);
                viewF.setBaseAddress(bufF + i * sizeF);
                viewG.setBaseAddress(bufG + i * sizeG);
                viewH.setBaseAddress(bufH + i * sizeH);
                viewI.setBaseAddress(bufI + i * sizeI);
                viewJ.setBaseAddress(bufJ + i * sizeJ);
                viewK.setBaseAddress(bufK + i * sizeK);
                viewL.setBaseAddress(bufL + i * sizeL);
                viewM.setBaseAddress(bufM + i * sizeM);
                viewN.setBaseAddress(bufN + i * sizeN);
                viewO.setBaseAddress(bufO + i * sizeO);
                viewP.setBaseAddress(bufP + i * sizeP);
                viewQ.setBaseAddress(bufQ + i * sizeQ);
                viewR.setBaseAddress(bufR + i * sizeR);
                viewS.setBaseAddress(bufS + i * sizeS);
                viewT.setBaseAddress(bufT + i * sizeT);
                viewU.setBaseAddress(bufU + i * sizeU);
                viewV.setBaseAddress(bufV + i * sizeV);
                // No entity id is passed in this overload, and every argument is the same view
                // object on every row.
                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL,
                        viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV);
            }
        }, world.arena());
        // Same ordering rule as each: the callback goes into desc before build.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return this.build();
    }
}
