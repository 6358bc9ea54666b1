package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Abstract builder whose each/eachView overloads install a native iteration callback into desc and
 * then finish through build(). Whatever build() reads from desc must already hold the callback.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Visits each matched row with fourteen reusable component views instead of copying values.
     * Class arguments map to observer fields 0..13 in argument order, so they must follow the
     * observer's term order.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView> FlecsObserver eachView(Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD, Class<E> clsE, Class<F> clsF, Class<G> clsG, Class<H> clsH, Class<I> clsI, Class<J> clsJ, Class<K> clsK, Class<L> clsL, Class<M> clsM, Class<N> clsN, ComponentView14Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN> callback) {
        Component<?> cA = world.componentRegistry().getComponent(clsA);
        Component<?> cB = world.componentRegistry().getComponent(clsB);
        Component<?> cC = world.componentRegistry().getComponent(clsC);
        Component<?> cD = world.componentRegistry().getComponent(clsD);
        Component<?> cE = world.componentRegistry().getComponent(clsE);
        Component<?> cF = world.componentRegistry().getComponent(clsF);
        Component<?> cG = world.componentRegistry().getComponent(clsG);
        Component<?> cH = world.componentRegistry().getComponent(clsH);
        Component<?> cI = world.componentRegistry().getComponent(clsI);
        Component<?> cJ = world.componentRegistry().getComponent(clsJ);
        Component<?> cK = world.componentRegistry().getComponent(clsK);
        Component<?> cL = world.componentRegistry().getComponent(clsL);
        Component<?> cM = world.componentRegistry().getComponent(clsM);
        Component<?> cN = world.componentRegistry().getComponent(clsN);
        
        // The casts are unchecked because of erasure. A cached view of the wrong type fails only
        // where the callback uses it, not here.
        VA view0 = (VA) world.viewCache().getComponentView(clsA);
        VB view1 = (VB) world.viewCache().getComponentView(clsB);
        VC view2 = (VC) world.viewCache().getComponentView(clsC);
        VD view3 = (VD) world.viewCache().getComponentView(clsD);
        VE view4 = (VE) world.viewCache().getComponentView(clsE);
        VF view5 = (VF) world.viewCache().getComponentView(clsF);
        VG view6 = (VG) world.viewCache().getComponentView(clsG);
        VH view7 = (VH) world.viewCache().getComponentView(clsH);
        VI view8 = (VI) world.viewCache().getComponentView(clsI);
        VJ view9 = (VJ) world.viewCache().getComponentView(clsJ);
        VK view10 = (VK) world.viewCache().getComponentView(clsK);
        VL view11 = (VL) world.viewCache().getComponentView(clsL);
        VM view12 = (VM) world.viewCache().getComponentView(clsM);
        VN view13 = (VN) world.viewCache().getComponentView(clsN);

        // Component sizes are read once here and captured by the callback, so the registry is not
        // consulted for each native invocation.
        long strideA = cA.size();
        long strideB = cB.size();
        long strideC = cC.size();
        long strideD = cD.size();
        long strideE = cE.size();
        long strideF = cF.size();
        long strideG = cG.size();
        long strideH = cH.size();
        long strideI = cI.size();
        long strideJ = cJ.size();
        long strideK = cK.size();
        long strideL = cL.size();
        long strideM = cM.size();
        long strideN = cN.size();

        // The upcall stub is allocated in the world's arena. It stays callable only while that
        // arena is open, so the arena must outlive the observer.
        MemorySegment cbStub = ecs_iter_action_t.allocate((iterSegment) -> {
            // Called once per native invocation, before any view is rebased for the new batch.
            world.viewCache().resetCursors();
            // Each field's base address is fetched once per batch. The stride is passed as the
            // expected element size, and the byte argument is the field index.
            long ptrA = flecs_h.ecs_field_w_size(iterSegment, strideA, (byte) 0).address();
            long ptrB = flecs_h.ecs_field_w_size(iterSegment, strideB, (byte) 1).address();
            long ptrC = flecs_h.ecs_field_w_size(iterSegment, strideC, (byte) 2).address();
            long ptrD = flecs_h.ecs_field_w_size(iterSegment, strideD, (byte) 3).address();
            long ptrE = flecs_h.ecs_field_w_size(iterSegment, strideE, (byte) 4).address();
            long ptrF = flecs_h.ecs_field_w_size(iterSegment, strideF, (byte) 5).address();
            long ptrG = flecs_h.ecs_field_w_size(iterSegment, strideG, (byte) 6).address();
            long ptrH = flecs_h.ecs_field_w_size(iterSegment, strideH, (byte) 7).address();
            long ptrI = flecs_h.ecs_field_w_size(iterSegment, strideI, (byte) 8).address();
            long ptrJ = flecs_h.ecs_field_w_size(iterSegment, strideJ, (byte) 9).address();
            long ptrK = flecs_h.ecs_field_w_size(iterSegment, strideK, (byte) 10).address();
            long ptrL = flecs_h.ecs_field_w_size(iterSegment, strideL, (byte) 11).address();
            long ptrM = flecs_h.ecs_field_w_size(iterSegment, strideM, (byte) 12).address();
            long ptrN = flecs_h.ecs_field_w_size(iterSegment, strideN, (byte) 13).address();

            // With a count of zero the loop does not run and the callback is never called for this
            // batch.
            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                // The same view objects are rebased for every row, so a view is only valid during
                // its own callback call. Keeping it afterwards would see later rows. Row offset =
                // i * stride: with a 12-byte component, row 3 starts 36 bytes past ptrA.
                view0.setBaseAddress(ptrA + ((long) i * strideA));
                view1.setBaseAddress(ptrB + ((long) i * strideB));
                view2.setBaseAddress(ptrC + ((long) i * strideC));
                view3.setBaseAddress(ptrD + ((long) i * strideD));
                view4.setBaseAddress(ptrE + ((long) i * strideE));
                view5.setBaseAddress(ptrF + ((long) i * strideF));
                view6.setBaseAddress(ptrG + ((long) i * strideG));
                view7.setBaseAddress(ptrH + ((long) i * strideH));
                view8.setBaseAddress(ptrI + ((long) i * strideI));
                view9.setBaseAddress(ptrJ + ((long) i * strideJ));
                view10.setBaseAddress(ptrK + ((long) i * strideK));
                view11.setBaseAddress(ptrL + ((long) i * strideL));
                view12.setBaseAddress(ptrM + ((long) i * strideM));
                view13.setBaseAddress(ptrN + ((long) i * strideN));

                callback.accept(
                        view0, view1, view2, view3, view4, view5, view6,
                        view7, view8, view9, view10, view11, view12, view13
                );
            }
        }, world.arena());

        // The stub is stored in desc before build(), which creates the observer from desc.
        ecs_observer_desc_t.callback(desc, cbStub);
        return build();
    }

    /**
     * Same as the overload above, but also passes each row's entity id. Class arguments still map
     * to fields 0..13 in order.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView> FlecsObserver eachView(Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD, Class<E> clsE, Class<F> clsF, Class<G> clsG, Class<H> clsH, Class<I> clsI, Class<J> clsJ, Class<K> clsK, Class<L> clsL, Class<M> clsM, Class<N> clsN, ComponentView14WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN> callback) {
        Component<?> cA = world.componentRegistry().getComponent(clsA);
        Component<?> cB = world.componentRegistry().getComponent(clsB);
        Component<?> cC = world.componentRegistry().getComponent(clsC);
        Component<?> cD = world.componentRegistry().getComponent(clsD);
        Component<?> cE = world.componentRegistry().getComponent(clsE);
        Component<?> cF = world.componentRegistry().getComponent(clsF);
        Component<?> cG = world.componentRegistry().getComponent(clsG);
        Component<?> cH = world.componentRegistry().getComponent(clsH);
        Component<?> cI = world.componentRegistry().getComponent(clsI);
        Component<?> cJ = world.componentRegistry().getComponent(clsJ);
        Component<?> cK = world.componentRegistry().getComponent(clsK);
        Component<?> cL = world.componentRegistry().getComponent(clsL);
        Component<?> cM = world.componentRegistry().getComponent(clsM);
        Component<?> cN = world.componentRegistry().getComponent(clsN);
        
        VA view0 = (VA) world.viewCache().getComponentView(clsA);
        VB view1 = (VB) world.viewCache().getComponentView(clsB);
        VC view2 = (VC) world.viewCache().getComponentView(clsC);
        VD view3 = (VD) world.viewCache().getComponentView(clsD);
        VE view4 = (VE) world.viewCache().getComponentView(clsE);
        VF view5 = (VF) world.viewCache().getComponentView(clsF);
        VG view6 = (VG) world.viewCache().getComponentView(clsG);
        VH view7 = (VH) world.viewCache().getComponentView(clsH);
        VI view8 = (VI) world.viewCache().getComponentView(clsI);
        VJ view9 = (VJ) world.viewCache().getComponentView(clsJ);
        VK view10 = (VK) world.viewCache().getComponentView(clsK);
        VL view11 = (VL) world.viewCache().getComponentView(clsL);
        VM view12 = (VM) world.viewCache().getComponentView(clsM);
        VN view13 = (VN) world.viewCache().getComponentView(clsN);

        long strideA = cA.size();
        long strideB = cB.size();
        long strideC = cC.size();
        long strideD = cD.size();
        long strideE = cE.size();
        long strideF = cF.size();
        long strideG = cG.size();
        long strideH = cH.size();
        long strideI = cI.size();
        long strideJ = cJ.size();
        long strideK = cK.size();
        long strideL = cL.size();
        long strideM = cM.size();
        long strideN = cN.size();

        // Stub lifetime follows world.arena(), as in the overload without entity ids.
        MemorySegment cbStub = ecs_iter_action_t.allocate((iterSegment) -> {
            world.viewCache().resetCursors();
            // The entities array is parallel to the field arrays: entry i is the entity that owns
            // row i in every field.
            MemorySegment entitiesSegment = ecs_iter_t.entities(iterSegment);
            long ptrA = flecs_h.ecs_field_w_size(iterSegment, strideA, (byte) 0).address();
            long ptrB = flecs_h.ecs_field_w_size(iterSegment, strideB, (byte) 1).address();
            long ptrC = flecs_h.ecs_field_w_size(iterSegment, strideC, (byte) 2).address();
            long ptrD = flecs_h.ecs_field_w_size(iterSegment, strideD, (byte) 3).address();
            long ptrE = flecs_h.ecs_field_w_size(iterSegment, strideE, (byte) 4).address();
            long ptrF = flecs_h.ecs_field_w_size(iterSegment, strideF, (byte) 5).address();
            long ptrG = flecs_h.ecs_field_w_size(iterSegment, strideG, (byte) 6).address();
            long ptrH = flecs_h.ecs_field_w_size(iterSegment, strideH, (byte) 7).address();
            long ptrI = flecs_h.ecs_field_w_size(iterSegment, strideI, (byte) 8).address();
            long ptrJ = flecs_h.ecs_field_w_size(iterSegment, strideJ, (byte) 9).address();
            long ptrK = flecs_h.ecs_field_w_size(iterSegment, strideK, (byte) 10).address();
            long ptrL = flecs_h.ecs_field_w_size(iterSegment, strideL, (byte) 11).address();
            long ptrM = flecs_h.ecs_field_w_size(iterSegment, strideM, (byte) 12).address();
            long ptrN = flecs_h.ecs_field_w_size(iterSegment, strideN, (byte) 13).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                // Entity ids are read as 64-bit values at the same index used for the component
                // rows.
                long entityId = entitiesSegment.getAtIndex(ValueLayout.JAVA_LONG, i);
                // Views are rebased in place per row and must not be kept past the callback call.
                view0.setBaseAddress(ptrA + ((long) i * strideA));
                view1.setBaseAddress(ptrB + ((long) i * strideB));
                view2.setBaseAddress(ptrC + ((long) i * strideC));
                view3.setBaseAddress(ptrD + ((long) i * strideD));
                view4.setBaseAddress(ptrE + ((long) i * strideE));
                view5.setBaseAddress(ptrF + ((long) i * strideF));
                view6.setBaseAddress(ptrG + ((long) i * strideG));
                view7.setBaseAddress(ptrH + ((long) i * strideH));
                view8.setBaseAddress(ptrI + ((long) i * strideI));
                view9.setBaseAddress(ptrJ + ((long) i * strideJ));
                view10.setBaseAddress(ptrK + ((long) i * strideK));
                view11.setBaseAddress(ptrL + ((long) i * strideL));
                view12.setBaseAddress(ptrM + ((long) i * strideM));
                view13.setBaseAddress(ptrN + ((long) i * strideN));

                callback.accept(
                        entityId,
                        view0, view1, view2, view3, view4, view5, view6,
                        view7, view8, view9, view10, view11, view12, view13
                );
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, cbStub);
        return build();
    }

    /**
     * Variant that hands the callback values read per row through Component.read, rather than
     * reusable views. Fifteen class arguments map to fields 0..14 in order.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> FlecsObserver each(Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD, Class<E> clsE, Class<F> clsF, Class<G> clsG, Class<H> clsH, Class<I> clsI, Class<J> clsJ, Class<K> clsK, Class<L> clsL, Class<M> clsM, Class<N> clsN, Class<O> clsO, Component15Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> callback) {
        Component<A> cA = world.componentRegistry().getComponent(clsA);
        Component<B> cB = world.componentRegistry().getComponent(clsB);
        Component<C> cC = world.componentRegistry().getComponent(clsC);
        Component<D> cD = world.componentRegistry().getComponent(clsD);
        Component<E> cE = world.componentRegistry().getComponent(clsE);
        Component<F> cF = world.componentRegistry().getComponent(clsF);
        Component<G> cG = world.componentRegistry().getComponent(clsG);
        Component<H> cH = world.componentRegistry().getComponent(clsH);
        Component<I> cI = world.componentRegistry().getComponent(clsI);
        Component<J> cJ = world.componentRegistry().getComponent(clsJ);
        Component<K> cK = world.componentRegistry().getComponent(clsK);
        Component<L> cL = world.componentRegistry().getComponent(clsL);
        Component<M> cM = world.componentRegistry().getComponent(clsM);
        Component<N> cN = world.componentRegistry().getComponent(clsN);
        Component<O> cO = world.componentRegistry().getComponent(clsO);

        // Strides are fetched outside the callback, so each batch only does address arithmetic.
        long strideA = cA.size();
        long strideB = cB.size();
        long strideC = cC.size();
        long strideD = cD.size();
        long strideE = cE.size();
        long strideF = cF.size();
        long strideG = cG.size();
        long strideH = cH.size();
        long strideI = cI.size();
        long strideJ = cJ.size();
        long strideK = cK.size();
        long strideL = cL.size();
        long strideM = cM.size();
        long strideN = cN.size();
        long strideO = cO.size();

        // Unlike eachView, this path does not touch the view cache. It works from the field
        // segments directly.
        MemorySegment cbStub = ecs_iter_action_t.allocate((iterSegment) -> {
            // Each segment is the field's column for the current batch, sized by the given stride.
            // Reads below index it by byte offset.
            MemorySegment currentPtrA = flecs_h.ecs_field_w_size(iterSegment, strideA, (byte) 0);
            MemorySegment currentPtrB = flecs_h.ecs_field_w_size(iterSegment, strideB, (byte) 1);
            MemorySegment currentPtrC = flecs_h.ecs_field_w_size(iterSegment, strideC, (byte) 2);
            MemorySegment currentPtrD = flecs_h.ecs_field_w_size(iterSegment, strideD, (byte) 3);
            MemorySegment currentPtrE = flecs_h.ecs_field_w_size(iterSegment, strideE, (byte) 4);
            MemorySegment currentPtrF = flecs_h.ecs_field_w_size(iterSegment, strideF, (byte) 5);
            MemorySegment currentPtrG = flecs_h.ecs_field_w_size(iterSegment, strideG, (byte) 6);
            MemorySegment currentPtrH = flecs_h.ecs_field_w_size(iterSegment, strideH, (byte) 7);
            MemorySegment currentPtrI = flecs_h.ecs_field_w_size(iterSegment, strideI, (byte) 8);
            MemorySegment currentPtrJ = flecs_h.ecs_field_w_size(iterSegment, strideJ, (byte) 9);
            MemorySegment currentPtrK = flecs_h.ecs_field_w_size(iterSegment, strideK, (byte) 10);
            MemorySegment currentPtrL = flecs_h.ecs_field_w_size(iterSegment, strideL, (byte) 11);
            MemorySegment currentPtrM = flecs_h.ecs_field_w_size(iterSegment, strideM, (byte) 12);
            MemorySegment currentPtrN = flecs_h.ecs_field_w_size(iterSegment, strideN, (byte) 13);
            MemorySegment currentPtrO = flecs_h.ecs_field_w_size(iterSegment, strideO, (byte) 14);

            // A zero count skips the loop, and the callback is not invoked for this batch.
            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                // strideA is long, so i is widened and the byte offset is computed in 64 bits. For
                // example, with i = 5 and an 8-byte component the offset is 40.
                A a = cA.read(currentPtrA, i * strideA);
                B b = cB.read(currentPtrB, i * strideB);
                C c = cC.read(currentPtrC, i * strideC);
                D d = cD.read(currentPtrD, i * strideD);
                E e = cE.read(currentPtrE, i * strideE);
                F f = cF.read(currentPtrF, i * strideF);
                G g = cG.read(currentPtrG, i * strideG);
                H h = cH.read(currentPtrH, i * strideH);
                I event = cI.read(currentPtrI, i * strideI);
                J j = cJ.read(currentPtrJ, i * strideJ);
                K k = cK.read(currentPtrK, i * strideK);
                L l = cL.read(currentPtrL, i * strideL);
                M m = cM.read(currentPtrM, i * strideM);
                N n = cN.read(currentPtrN, i * strideN);
                O o = cO.read(currentPtrO, i * strideO);
                // Arguments are passed in field order 0..14, matching the class arguments.
                callback.accept(a, b, c, d, e, f, g, h, event, j, k, l, m, n, o);
            }
        }, world.arena());

        // The callback is stored in desc before build() consumes it.
        ecs_observer_desc_t.callback(desc, cbStub);
        return build();
    }
}
