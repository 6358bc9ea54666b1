package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared base for observer builders: holds the world and the native observer descriptor that each
 * terminal method fills in with a callback before calling build().
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Registers a per-entity callback over twenty components, exposed as reusable views instead of
     * copied values. The classes must be listed in the same order as the observer's terms, because
     * the field indices passed below follow that order.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView>
    FlecsObserver eachView(
            final Class<A> componentClassA, final Class<B> componentClassB, final Class<C> componentClassC, final Class<D> componentClassD,
            final Class<E> componentClassE, final Class<F> componentClassF, final Class<G> componentClassG, final Class<H> componentClassH,
            final Class<I> componentClassI, final Class<J> componentClassJ, final Class<K> componentClassK, final Class<L> componentClassL,
            final Class<M> componentClassM, final Class<N> componentClassN, final Class<O> componentClassO, final Class<P> componentClassP,
            final Class<Q> componentClassQ, final Class<R> componentClassR, final Class<S> componentClassS, final Class<T> componentClassT,
            final ComponentView20WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT> callback) {

        // Components are looked up once, when the observer is registered, so the native callback
        // does no registry lookups for each batch.
        Component<?> comp1 = world.componentRegistry().getComponent(componentClassA);
        Component<?> comp2 = world.componentRegistry().getComponent(componentClassB);
        Component<?> comp3 = world.componentRegistry().getComponent(componentClassC);
        Component<?> comp4 = world.componentRegistry().getComponent(componentClassD);
        Component<?> comp5 = world.componentRegistry().getComponent(componentClassE);
        Component<?> comp6 = world.componentRegistry().getComponent(componentClassF);
        Component<?> comp7 = world.componentRegistry().getComponent(componentClassG);
        Component<?> comp8 = world.componentRegistry().getComponent(componentClassH);
        Component<?> comp9 = world.componentRegistry().getComponent(componentClassI);
        Component<?> comp10 = world.componentRegistry().getComponent(componentClassJ);
        Component<?> comp11 = world.componentRegistry().getComponent(componentClassK);
        Component<?> comp12 = world.componentRegistry().getComponent(componentClassL);
        Component<?> comp13 = world.componentRegistry().getComponent(componentClassM);
        Component<?> comp14 = world.componentRegistry().getComponent(componentClassN);
        Component<?> comp15 = world.componentRegistry().getComponent(componentClassO);
        Component<?> comp16 = world.componentRegistry().getComponent(componentClassP);
        Component<?> comp17 = world.componentRegistry().getComponent(componentClassQ);
        Component<?> comp18 = world.componentRegistry().getComponent(componentClassR);
        Component<?> comp19 = world.componentRegistry().getComponent(componentClassS);
        Component<?> comp20 = world.componentRegistry().getComponent(componentClassT);

        // These casts are unchecked: at run time they only ensure a ComponentView. If the cache
        // returns a different view type for a class, the error appears inside the callback, not
        // here.
        VA view1 = (VA) world.viewCache().getComponentView(componentClassA);
        VB view2 = (VB) world.viewCache().getComponentView(componentClassB);
        VC view3 = (VC) world.viewCache().getComponentView(componentClassC);
        VD view4 = (VD) world.viewCache().getComponentView(componentClassD);
        VE view5 = (VE) world.viewCache().getComponentView(componentClassE);
        VF view6 = (VF) world.viewCache().getComponentView(componentClassF);
        VG view7 = (VG) world.viewCache().getComponentView(componentClassG);
        VH view8 = (VH) world.viewCache().getComponentView(componentClassH);
        VI view9 = (VI) world.viewCache().getComponentView(componentClassI);
        VJ view10 = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK view11 = (VK) world.viewCache().getComponentView(componentClassK);
        VL view12 = (VL) world.viewCache().getComponentView(componentClassL);
        VM view13 = (VM) world.viewCache().getComponentView(componentClassM);
        VN view14 = (VN) world.viewCache().getComponentView(componentClassN);
        VO view15 = (VO) world.viewCache().getComponentView(componentClassO);
        VP view16 = (VP) world.viewCache().getComponentView(componentClassP);
        VQ view17 = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR view18 = (VR) world.viewCache().getComponentView(componentClassR);
        VS view19 = (VS) world.viewCache().getComponentView(componentClassS);
        VT view20 = (VT) world.viewCache().getComponentView(componentClassT);

        // Sizes are copied into final locals so the lambda captures plain longs rather than the
        // Component objects.
        final long sizeA = comp1.size();
        final long sizeB = comp2.size();
        final long sizeC = comp3.size();
        final long sizeD = comp4.size();
        final long sizeE = comp5.size();
        final long sizeF = comp6.size();
        final long sizeG = comp7.size();
        final long sizeH = comp8.size();
        final long sizeI = comp9.size();
        final long sizeJ = comp10.size();
        final long sizeK = comp11.size();
        final long sizeL = comp12.size();
        final long sizeM = comp13.size();
        final long sizeN = comp14.size();
        final long sizeO = comp15.size();
        final long sizeP = comp16.size();
        final long sizeQ = comp17.size();
        final long sizeR = comp18.size();
        final long sizeS = comp19.size();
        final long sizeT = comp20.size();

        // The upcall stub is allocated in the world's arena, so it stays valid only as long as
        // that arena. The descriptor keeps only its address.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSeg -> {
            // Runs at the start of every invocation, before any view is positioned for this batch.
            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSeg);

            // The byte argument is the term index, 0 to 19, paired with the size of the class at
            // the same position. Swapping two classes reads one component's memory through another
            // component's layout.
            long baseAddrA = flecs_h.ecs_field_w_size(iterSeg, sizeA, (byte) 0).address();
            long baseAddrB = flecs_h.ecs_field_w_size(iterSeg, sizeB, (byte) 1).address();
            long baseAddrC = flecs_h.ecs_field_w_size(iterSeg, sizeC, (byte) 2).address();
            long baseAddrD = flecs_h.ecs_field_w_size(iterSeg, sizeD, (byte) 3).address();
            long baseAddrE = flecs_h.ecs_field_w_size(iterSeg, sizeE, (byte) 4).address();
            long baseAddrF = flecs_h.ecs_field_w_size(iterSeg, sizeF, (byte) 5).address();
            long baseAddrG = flecs_h.ecs_field_w_size(iterSeg, sizeG, (byte) 6).address();
            long baseAddrH = flecs_h.ecs_field_w_size(iterSeg, sizeH, (byte) 7).address();
            long baseAddrI = flecs_h.ecs_field_w_size(iterSeg, sizeI, (byte) 8).address();
            long baseAddrJ = flecs_h.ecs_field_w_size(iterSeg, sizeJ, (byte) 9).address();
            long baseAddrK = flecs_h.ecs_field_w_size(iterSeg, sizeK, (byte) 10).address();
            long baseAddrL = flecs_h.ecs_field_w_size(iterSeg, sizeL, (byte) 11).address();
            long baseAddrM = flecs_h.ecs_field_w_size(iterSeg, sizeM, (byte) 12).address();
            long baseAddrN = flecs_h.ecs_field_w_size(iterSeg, sizeN, (byte) 13).address();
            long baseAddrO = flecs_h.ecs_field_w_size(iterSeg, sizeO, (byte) 14).address();
            long baseAddrP = flecs_h.ecs_field_w_size(iterSeg, sizeP, (byte) 15).address();
            long baseAddrQ = flecs_h.ecs_field_w_size(iterSeg, sizeQ, (byte) 16).address();
            long baseAddrR = flecs_h.ecs_field_w_size(iterSeg, sizeR, (byte) 17).address();
            long baseAddrS = flecs_h.ecs_field_w_size(iterSeg, sizeS, (byte) 18).address();
            long baseAddrT = flecs_h.ecs_field_w_size(iterSeg, sizeT, (byte) 19).address();

            // With a count of zero the loop is skipped, but the field lookups above have still
            // run.
            int count = ecs_iter_t.count(iterSeg);

            // One iteration per entity in this batch. Each component array is contiguous, so
            // entity i's data begins i * size bytes after the field base.
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // The same twenty view objects are moved to a new address for every entity. A view
                // kept after accept returns will point at whatever entity was visited last. The
                // offset is computed in long arithmetic, so a size of 24 at i = 5 gives base +
                // 120.
                view1.setBaseAddress(baseAddrA + (i * sizeA));
                view2.setBaseAddress(baseAddrB + (i * sizeB));
                view3.setBaseAddress(baseAddrC + (i * sizeC));
                view4.setBaseAddress(baseAddrD + (i * sizeD));
                view5.setBaseAddress(baseAddrE + (i * sizeE));
                view6.setBaseAddress(baseAddrF + (i * sizeF));
                view7.setBaseAddress(baseAddrG + (i * sizeG));
                view8.setBaseAddress(baseAddrH + (i * sizeH));
                view9.setBaseAddress(baseAddrI + (i * sizeI));
                view10.setBaseAddress(baseAddrJ + (i * sizeJ));
                view11.setBaseAddress(baseAddrK + (i * sizeK));
                view12.setBaseAddress(baseAddrL + (i * sizeL));
                view13.setBaseAddress(baseAddrM + (i * sizeM));
                view14.setBaseAddress(baseAddrN + (i * sizeN));
                view15.setBaseAddress(baseAddrO + (i * sizeO));
                view16.setBaseAddress(baseAddrP + (i * sizeP));
                view17.setBaseAddress(baseAddrQ + (i * sizeQ));
                view18.setBaseAddress(baseAddrR + (i * sizeR));
                view19.setBaseAddress(baseAddrS + (i * sizeS));
                view20.setBaseAddress(baseAddrT + (i * sizeT));

                // The entity id comes first, followed by the views in the same order as the
                // classes.
                callback.accept(entityId, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10,
                        view11, view12, view13, view14, view15, view16, view17, view18, view19, view20);
            }
        }, world.arena());

        // Writes the stub into the descriptor's callback field, replacing any callback set
        // earlier, and only then builds the observer.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    /**
     * Registers a per-entity callback over twenty-one components whose values are produced by
     * Component.read. No entity id is passed, and the classes must follow the order of the
     * observer's terms.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> FlecsObserver each(
            final Class<A> componentClassA, final Class<B> componentClassB, final Class<C> componentClassC, final Class<D> componentClassD,
            final Class<E> componentClassE, final Class<F> componentClassF, final Class<G> componentClassG, final Class<H> componentClassH,
            final Class<I> componentClassI, final Class<J> componentClassJ, final Class<K> componentClassK, final Class<L> componentClassL,
            final Class<M> componentClassM, final Class<N> componentClassN, final Class<O> componentClassO, final Class<P> componentClassP,
            final Class<Q> componentClassQ, final Class<R> componentClassR, final Class<S> componentClassS, final Class<T> componentClassT,
            final Class<U> componentClassU, final Component21Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> callback) {

        // Resolved once at registration. The typed Component<X> is needed here so that read
        // returns X without a cast.
        Component<A> comp1 = world.componentRegistry().getComponent(componentClassA);
        Component<B> comp2 = world.componentRegistry().getComponent(componentClassB);
        Component<C> comp3 = world.componentRegistry().getComponent(componentClassC);
        Component<D> comp4 = world.componentRegistry().getComponent(componentClassD);
        Component<E> comp5 = world.componentRegistry().getComponent(componentClassE);
        Component<F> comp6 = world.componentRegistry().getComponent(componentClassF);
        Component<G> comp7 = world.componentRegistry().getComponent(componentClassG);
        Component<H> comp8 = world.componentRegistry().getComponent(componentClassH);
        Component<I> comp9 = world.componentRegistry().getComponent(componentClassI);
        Component<J> comp10 = world.componentRegistry().getComponent(componentClassJ);
        Component<K> comp11 = world.componentRegistry().getComponent(componentClassK);
        Component<L> comp12 = world.componentRegistry().getComponent(componentClassL);
        Component<M> comp13 = world.componentRegistry().getComponent(componentClassM);
        Component<N> comp14 = world.componentRegistry().getComponent(componentClassN);
        Component<O> comp15 = world.componentRegistry().getComponent(componentClassO);
        Component<P> comp16 = world.componentRegistry().getComponent(componentClassP);
        Component<Q> comp17 = world.componentRegistry().getComponent(componentClassQ);
        Component<R> comp18 = world.componentRegistry().getComponent(componentClassR);
        Component<S> comp19 = world.componentRegistry().getComponent(componentClassS);
        Component<T> comp20 = world.componentRegistry().getComponent(componentClassT);
        Component<U> comp21 = world.componentRegistry().getComponent(componentClassU);

        // Captured as final longs for the lambda, so sizes are not recomputed per call.
        final long sizeA = comp1.size();
        final long sizeB = comp2.size();
        final long sizeC = comp3.size();
        final long sizeD = comp4.size();
        final long sizeE = comp5.size();
        final long sizeF = comp6.size();
        final long sizeG = comp7.size();
        final long sizeH = comp8.size();
        final long sizeI = comp9.size();
        final long sizeJ = comp10.size();
        final long sizeK = comp11.size();
        final long sizeL = comp12.size();
        final long sizeM = comp13.size();
        final long sizeN = comp14.size();
        final long sizeO = comp15.size();
        final long sizeP = comp16.size();
        final long sizeQ = comp17.size();
        final long sizeR = comp18.size();
        final long sizeS = comp19.size();
        final long sizeT = comp20.size();
        final long sizeU = comp21.size();

        // Lives in the world's arena, with the same lifetime rule as the view variant.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSeg -> {
            // Segments are kept rather than raw addresses because read takes a segment plus a byte
            // offset. Indices 0 to 20 follow the class order.
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSeg, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSeg, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSeg, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSeg, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSeg, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSeg, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(iterSeg, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(iterSeg, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(iterSeg, sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(iterSeg, sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(iterSeg, sizeK, (byte) 10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(iterSeg, sizeL, (byte) 11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(iterSeg, sizeM, (byte) 12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(iterSeg, sizeN, (byte) 13);
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSeg, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSeg, sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSeg, sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSeg, sizeR, (byte) 17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(iterSeg, sizeS, (byte) 18);
            MemorySegment fieldT = flecs_h.ecs_field_w_size(iterSeg, sizeT, (byte) 19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(iterSeg, sizeU, (byte) 20);

            int count = ecs_iter_t.count(iterSeg);

            // Every component for entity i is read before the callback runs. This method never
            // writes the values back to the field after the callback returns.
            for (int i = 0; i < count; i++) {
                // The offset is in bytes, so i = 4 with a size of 16 reads at offset 64 within
                // fieldA.
                A compA = comp1.read(fieldA, i * sizeA);
                B compB = comp2.read(fieldB, i * sizeB);
                C compC = comp3.read(fieldC, i * sizeC);
                D compD = comp4.read(fieldD, i * sizeD);
                E compE = comp5.read(fieldE, i * sizeE);
                F compF = comp6.read(fieldF, i * sizeF);
                G compG = comp7.read(fieldG, i * sizeG);
                H compH = comp8.read(fieldH, i * sizeH);
                I compI = comp9.read(fieldI, i * sizeI);
                J compJ = comp10.read(fieldJ, i * sizeJ);
                K compK = comp11.read(fieldK, i * sizeK);
                L compL = comp12.read(fieldL, i * sizeL);
                M compM = comp13.read(fieldM, i * sizeM);
                N compN = comp14.read(fieldN, i * sizeN);
                O compO = comp15.read(fieldO, i * sizeO);
                P compP = comp16.read(fieldP, i * sizeP);
                Q compQ = comp17.read(fieldQ, i * sizeQ);
                R compR = comp18.read(fieldR, i * sizeR);
                S compS = comp19.read(fieldS, i * sizeS);
                T compT = comp20.read(fieldT, i * sizeT);
                U compU = comp21.read(fieldU, i * sizeU);

                callback.accept(compA, compB, compC, compD, compE, compF, compG, compH, compI, compJ,
                        compK, compL, compM, compN, compO, compP, compQ, compR, compS, compT, compU);
            }
        }, world.arena());

        // Installs the stub on the descriptor, replacing any earlier callback, and then builds.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return build();
    }
}
