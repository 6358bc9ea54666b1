package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared base for observer builders. desc is the native observer descriptor; each terminal method
 * stores a native callback in it and then finishes with build().
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Registers a callback that gets each matched entity's id plus one view per component, 21 in
     * all. A view is a reusable object that is moved to each row's memory, so the callback must
     * not keep a view past its own call.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView> FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, ComponentView21WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU> callback) {
        // Components are looked up once, when the observer is registered. Each event then uses
        // only the captured sizes, with no registry lookups.
        Component<?> compA = world.componentRegistry().getComponent(componentClassA);
        Component<?> compB = world.componentRegistry().getComponent(componentClassB);
        Component<?> compC = world.componentRegistry().getComponent(componentClassC);
        Component<?> compD = world.componentRegistry().getComponent(componentClassD);
        Component<?> compE = world.componentRegistry().getComponent(componentClassE);
        Component<?> compF = world.componentRegistry().getComponent(componentClassF);
        Component<?> compG = world.componentRegistry().getComponent(componentClassG);
        Component<?> compH = world.componentRegistry().getComponent(componentClassH);
        Component<?> compI = world.componentRegistry().getComponent(componentClassI);
        Component<?> compJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> compK = world.componentRegistry().getComponent(componentClassK);
        Component<?> compL = world.componentRegistry().getComponent(componentClassL);
        Component<?> compM = world.componentRegistry().getComponent(componentClassM);
        Component<?> compN = world.componentRegistry().getComponent(componentClassN);
        Component<?> compO = world.componentRegistry().getComponent(componentClassO);
        Component<?> compP = world.componentRegistry().getComponent(componentClassP);
        Component<?> compQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> compR = world.componentRegistry().getComponent(componentClassR);
        Component<?> compS = world.componentRegistry().getComponent(componentClassS);
        Component<?> compT = world.componentRegistry().getComponent(componentClassT);
        Component<?> compU = world.componentRegistry().getComponent(componentClassU);

        // These casts are unchecked and erased. If the cached view is not the declared view type,
        // the error appears only where the callback uses it as that type.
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

        // Sizes are captured as long so that i * size is done in long arithmetic and cannot
        // overflow int for large rows.
        final long sizeA = compA.size();
        final long sizeB = compB.size();
        final long sizeC = compC.size();
        final long sizeD = compD.size();
        final long sizeE = compE.size();
        final long sizeF = compF.size();
        final long sizeG = compG.size();
        final long sizeH = compH.size();
        final long sizeI = compI.size();
        final long sizeJ = compJ.size();
        final long sizeK = compK.size();
        final long sizeL = compL.size();
        final long sizeM = compM.size();
        final long sizeN = compN.size();
        final long sizeO = compO.size();
        final long sizeP = compP.size();
        final long sizeQ = compQ.size();
        final long sizeR = compR.size();
        final long sizeS = compS.size();
        final long sizeT = compT.size();
        final long sizeU = compU.size();

        // The upcall stub is allocated in the world's arena, so the function pointer given to the
        // native side stays valid for as long as that arena does. The lambda runs once per native
        // notification, and each notification may cover several rows.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Runs once per notification, before any row is handled.
            world.viewCache().resetCursors();
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            // Field n is read as the component of the n-th class argument. The order of the class
            // arguments must therefore match the order of the observer's terms. The size is passed
            // so the native side can check it against the term's type.
            MemorySegment w0 = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            long base0 = w0.address();
            MemorySegment w1 = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            long base1 = w1.address();
            MemorySegment w2 = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            long base2 = w2.address();
            MemorySegment w3 = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            long base3 = w3.address();
            MemorySegment w4 = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            long base4 = w4.address();
            MemorySegment w5 = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            long base5 = w5.address();
            MemorySegment w6 = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            long base6 = w6.address();
            MemorySegment w7 = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            long base7 = w7.address();
            MemorySegment w8 = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            long base8 = w8.address();
            MemorySegment w9 = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            long base9 = w9.address();
            MemorySegment w10 = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            long base10 = w10.address();
            MemorySegment w11 = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            long base11 = w11.address();
            MemorySegment w12 = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            long base12 = w12.address();
            MemorySegment w13 = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);
            long base13 = w13.address();
            MemorySegment w14 = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            long base14 = w14.address();
            MemorySegment w15 = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            long base15 = w15.address();
            MemorySegment w16 = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            long base16 = w16.address();
            MemorySegment w17 = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            long base17 = w17.address();
            MemorySegment w18 = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            long base18 = w18.address();
            MemorySegment w19 = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            long base19 = w19.address();
            MemorySegment w20 = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);
            long base20 = w20.address();

            // When count is zero the loop is skipped, although the fields have already been
            // fetched.
            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit, so they are read as JAVA_LONG at index i.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // Each view is moved to row i of its column. For example, with sizeA 12 and i 3
                // the view points at base0 + 36. The same view objects are reused for every row.
                viewA.setBaseAddress(base0 + i * sizeA);
                viewB.setBaseAddress(base1 + i * sizeB);
                viewC.setBaseAddress(base2 + i * sizeC);
                viewD.setBaseAddress(base3 + i * sizeD);
                viewE.setBaseAddress(base4 + i * sizeE);
                viewF.setBaseAddress(base5 + i * sizeF);
                viewG.setBaseAddress(base6 + i * sizeG);
                viewH.setBaseAddress(base7 + i * sizeH);
                viewI.setBaseAddress(base8 + i * sizeI);
                viewJ.setBaseAddress(base9 + i * sizeJ);
                viewK.setBaseAddress(base10 + i * sizeK);
                viewL.setBaseAddress(base11 + i * sizeL);
                viewM.setBaseAddress(base12 + i * sizeM);
                viewN.setBaseAddress(base13 + i * sizeN);
                viewO.setBaseAddress(base14 + i * sizeO);
                viewP.setBaseAddress(base15 + i * sizeP);
                viewQ.setBaseAddress(base16 + i * sizeQ);
                viewR.setBaseAddress(base17 + i * sizeR);
                viewS.setBaseAddress(base18 + i * sizeS);
                viewT.setBaseAddress(base19 + i * sizeT);
                viewU.setBaseAddress(base20 + i * sizeU);

                // The views given here point into native memory that is only valid during this
                // notification.
                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU);
            }
        }, world.arena());

        // The callback must be in desc before build() runs, because build() works from this
        // descriptor.
        ecs_observer_desc_t.callback(this.desc, callbackStub);

        return this.build();
    }

    /**
     * Registers a callback that gets the 22 component values of each matched row. No entity id is
     * passed. Each value is produced by the component's read, not by a view.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Component22Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V> callback) {
        Component<A> compA = world.componentRegistry().getComponent(componentClassA);
        Component<B> compB = world.componentRegistry().getComponent(componentClassB);
        Component<C> compC = world.componentRegistry().getComponent(componentClassC);
        Component<D> compD = world.componentRegistry().getComponent(componentClassD);
        Component<E> compE = world.componentRegistry().getComponent(componentClassE);
        Component<F> compF = world.componentRegistry().getComponent(componentClassF);
        Component<G> compG = world.componentRegistry().getComponent(componentClassG);
        Component<H> compH = world.componentRegistry().getComponent(componentClassH);
        Component<I> compI = world.componentRegistry().getComponent(componentClassI);
        Component<J> compJ = world.componentRegistry().getComponent(componentClassJ);
        Component<K> compK = world.componentRegistry().getComponent(componentClassK);
        Component<L> compL = world.componentRegistry().getComponent(componentClassL);
        Component<M> compM = world.componentRegistry().getComponent(componentClassM);
        Component<N> compN = world.componentRegistry().getComponent(componentClassN);
        Component<O> compO = world.componentRegistry().getComponent(componentClassO);
        Component<P> compP = world.componentRegistry().getComponent(componentClassP);
        Component<Q> compQ = world.componentRegistry().getComponent(componentClassQ);
        Component<R> compR = world.componentRegistry().getComponent(componentClassR);
        Component<S> compS = world.componentRegistry().getComponent(componentClassS);
        Component<T> compT = world.componentRegistry().getComponent(componentClassT);
        Component<U> compU = world.componentRegistry().getComponent(componentClassU);
        Component<V> compV = world.componentRegistry().getComponent(componentClassV);

        // Sizes and components are captured once and reused for every notification.
        final long sizeA = compA.size();
        final long sizeB = compB.size();
        final long sizeC = compC.size();
        final long sizeD = compD.size();
        final long sizeE = compE.size();
        final long sizeF = compF.size();
        final long sizeG = compG.size();
        final long sizeH = compH.size();
        final long sizeI = compI.size();
        final long sizeJ = compJ.size();
        final long sizeK = compK.size();
        final long sizeL = compL.size();
        final long sizeM = compM.size();
        final long sizeN = compN.size();
        final long sizeO = compO.size();
        final long sizeP = compP.size();
        final long sizeQ = compQ.size();
        final long sizeR = compR.size();
        final long sizeS = compS.size();
        final long sizeT = compT.size();
        final long sizeU = compU.size();
        final long sizeV = compV.size();

        // As in eachView, the stub lives in the world's arena and runs once per notification.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Field n belongs to the n-th class argument, so the argument order must match the
            // order of the observer's terms.
            MemorySegment w0 = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment w1 = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment w2 = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment w3 = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment w4 = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment w5 = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment w6 = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment w7 = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment w8 = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment w9 = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment w10 = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            MemorySegment w11 = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            MemorySegment w12 = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            MemorySegment w13 = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);
            MemorySegment w14 = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment w15 = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment w16 = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment w17 = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment w18 = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            MemorySegment w19 = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment w20 = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);
            MemorySegment w21 = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21);

            // A count of zero means no reads and no callback calls.
            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                // Each component is read at byte offset i * size in its field segment. For
                // example, with sizeA 8 row 5 is read at offset 40.
                A valA = compA.read(w0, i * sizeA);
                B valB = compB.read(w1, i * sizeB);
                C valC = compC.read(w2, i * sizeC);
                D valD = compD.read(w3, i * sizeD);
                E valE = compE.read(w4, i * sizeE);
                F valF = compF.read(w5, i * sizeF);
                G valG = compG.read(w6, i * sizeG);
                H valH = compH.read(w7, i * sizeH);
                I valI = compI.read(w8, i * sizeI);
                J valJ = compJ.read(w9, i * sizeJ);
                K valK = compK.read(w10, i * sizeK);
                L valL = compL.read(w11, i * sizeL);
                M valM = compM.read(w12, i * sizeM);
                N valN = compN.read(w13, i * sizeN);
                O valO = compO.read(w14, i * sizeO);
                P valP = compP.read(w15, i * sizeP);
                Q valQ = compQ.read(w16, i * sizeQ);
                R valR = compR.read(w17, i * sizeR);
                S valS = compS.read(w18, i * sizeS);
                T valT = compT.read(w19, i * sizeT);
                U valU = compU.read(w20, i * sizeU);
                V valV = compV.read(w21, i * sizeV);

                // The values are read fresh for every row before the callback is called.
                callback.accept(valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK, valL, valM, valN, valO, valP, valQ, valR, valS, valT, valU, valV);
            }
        }, world.arena());

        // The callback is written into desc before build(), as in eachView.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }
}
