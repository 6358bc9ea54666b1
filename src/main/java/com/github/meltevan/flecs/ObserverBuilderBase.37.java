package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared base for observer builders. It fills the native observer descriptor held in desc and
 * builds it against world.
 */
public abstract class ObserverBuilderBase {
    protected final MemorySegment desc;
    protected final World world;

    /**
     * Registers a per-entity callback for an observer over 28 components. The callback receives
     * the entity id and one view per component, each positioned on that entity's row.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView,
            VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView,
            VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView,
            VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView,
            VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView> FlecsObserver eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY,
            Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB,
            ComponentView28WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB> callback) {
        Component<?> c0 = world.componentRegistry().getComponent(componentClassA);
        Component<?> c1 = world.componentRegistry().getComponent(componentClassB);
        Component<?> c2 = world.componentRegistry().getComponent(componentClassC);
        Component<?> c3 = world.componentRegistry().getComponent(componentClassD);
        Component<?> c4 = world.componentRegistry().getComponent(componentClassE);
        Component<?> c5 = world.componentRegistry().getComponent(componentClassF);
        Component<?> c6 = world.componentRegistry().getComponent(componentClassG);
        Component<?> c7 = world.componentRegistry().getComponent(componentClassH);
        Component<?> c8 = world.componentRegistry().getComponent(componentClassI);
        Component<?> c9 = world.componentRegistry().getComponent(componentClassJ);
        Component<?> c10 = world.componentRegistry().getComponent(componentClassK);
        Component<?> c11 = world.componentRegistry().getComponent(componentClassL);
        Component<?> c12 = world.componentRegistry().getComponent(componentClassM);
        Component<?> c13 = world.componentRegistry().getComponent(componentClassN);
        Component<?> c14 = world.componentRegistry().getComponent(componentClassO);
        Component<?> c15 = world.componentRegistry().getComponent(componentClassP);
        Component<?> c16 = world.componentRegistry().getComponent(componentClassQ);
        Component<?> c17 = world.componentRegistry().getComponent(componentClassR);
        Component<?> c18 = world.componentRegistry().getComponent(componentClassS);
        Component<?> c19 = world.componentRegistry().getComponent(componentClassT);
        Component<?> c20 = world.componentRegistry().getComponent(componentClassU);
        Component<?> c21 = world.componentRegistry().getComponent(componentClassV);
        Component<?> c22 = world.componentRegistry().getComponent(componentClassW);
        Component<?> c23 = world.componentRegistry().getComponent(componentClassX);
        Component<?> c24 = world.componentRegistry().getComponent(componentClassY);
        Component<?> c25 = world.componentRegistry().getComponent(componentClassZ);
        Component<?> c26 = world.componentRegistry().getComponent(componentClassAA);
        Component<?> c27 = world.componentRegistry().getComponent(componentClassAB);

        // These views come from the world's cache and are reused for every entity, with only their
        // base address moved. A callback that stores a view past its own call will see later
        // entities' data, not the one it was handed.
        VA v0 = (VA) world.viewCache().getComponentView(componentClassA);
        VB v1 = (VB) world.viewCache().getComponentView(componentClassB);
        VC v2 = (VC) world.viewCache().getComponentView(componentClassC);
        VD v3 = (VD) world.viewCache().getComponentView(componentClassD);
        VE v4 = (VE) world.viewCache().getComponentView(componentClassE);
        VF v5 = (VF) world.viewCache().getComponentView(componentClassF);
        VG v6 = (VG) world.viewCache().getComponentView(componentClassG);
        VH v7 = (VH) world.viewCache().getComponentView(componentClassH);
        VI v8 = (VI) world.viewCache().getComponentView(componentClassI);
        VJ v9 = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK v10 = (VK) world.viewCache().getComponentView(componentClassK);
        VL v11 = (VL) world.viewCache().getComponentView(componentClassL);
        VM v12 = (VM) world.viewCache().getComponentView(componentClassM);
        VN v13 = (VN) world.viewCache().getComponentView(componentClassN);
        VO v14 = (VO) world.viewCache().getComponentView(componentClassO);
        VP v15 = (VP) world.viewCache().getComponentView(componentClassP);
        VQ v16 = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR v17 = (VR) world.viewCache().getComponentView(componentClassR);
        VS v18 = (VS) world.viewCache().getComponentView(componentClassS);
        VT v19 = (VT) world.viewCache().getComponentView(componentClassT);
        VU v20 = (VU) world.viewCache().getComponentView(componentClassU);
        VV v21 = (VV) world.viewCache().getComponentView(componentClassV);
        VW v22 = (VW) world.viewCache().getComponentView(componentClassW);
        VX v23 = (VX) world.viewCache().getComponentView(componentClassX);
        VY v24 = (VY) world.viewCache().getComponentView(componentClassY);
        VZ v25 = (VZ) world.viewCache().getComponentView(componentClassZ);
        VAA v26 = (VAA) world.viewCache().getComponentView(componentClassAA);
        VAB v27 = (VAB) world.viewCache().getComponentView(componentClassAB);

        // Sizes are read once here and captured by the lambda. They serve both as the size checked
        // by ecs_field_w_size and as the row stride, so each invocation makes no registry calls.
        final long s0 = c0.size();
        final long s1 = c1.size();
        final long s2 = c2.size();
        final long s3 = c3.size();
        final long s4 = c4.size();
        final long s5 = c5.size();
        final long s6 = c6.size();
        final long s7 = c7.size();
        final long s8 = c8.size();
        final long s9 = c9.size();
        final long s10 = c10.size();
        final long s11 = c11.size();
        final long s12 = c12.size();
        final long s13 = c13.size();
        final long s14 = c14.size();
        final long s15 = c15.size();
        final long s16 = c16.size();
        final long s17 = c17.size();
        final long s18 = c18.size();
        final long s19 = c19.size();
        final long s20 = c20.size();
        final long s21 = c21.size();
        final long s22 = c22.size();
        final long s23 = c23.size();
        final long s24 = c24.size();
        final long s25 = c25.size();
        final long s26 = c26.size();
        final long s27 = c27.size();

        // The upcall stub is allocated in the world's arena, so it stays callable only while that
        // arena is open. The observer must not fire after the world's arena has been closed.
        MemorySegment stub = ecs_iter_action_t.allocate((it) -> {
            // This runs on every invocation of the action, before any view is repositioned for
            // this batch.
            world.viewCache().resetCursors();
            java.lang.foreign.MemorySegment entities = ecs_iter_t.entities(it);
            // The field index is the position of the term in the observer, so componentClassA must
            // be the first term, componentClassB the second, and so on up to index 27. Passing
            // classes in a different order from the terms would read one component's column
            // through another's view.
            long ca0 = flecs_h.ecs_field_w_size(it, s0, (byte) 0).address();
            long ca1 = flecs_h.ecs_field_w_size(it, s1, (byte) 1).address();
            long ca2 = flecs_h.ecs_field_w_size(it, s2, (byte) 2).address();
            long ca3 = flecs_h.ecs_field_w_size(it, s3, (byte) 3).address();
            long ca4 = flecs_h.ecs_field_w_size(it, s4, (byte) 4).address();
            long ca5 = flecs_h.ecs_field_w_size(it, s5, (byte) 5).address();
            long ca6 = flecs_h.ecs_field_w_size(it, s6, (byte) 6).address();
            long ca7 = flecs_h.ecs_field_w_size(it, s7, (byte) 7).address();
            long ca8 = flecs_h.ecs_field_w_size(it, s8, (byte) 8).address();
            long ca9 = flecs_h.ecs_field_w_size(it, s9, (byte) 9).address();
            long ca10 = flecs_h.ecs_field_w_size(it, s10, (byte) 10).address();
            long ca11 = flecs_h.ecs_field_w_size(it, s11, (byte) 11).address();
            long ca12 = flecs_h.ecs_field_w_size(it, s12, (byte) 12).address();
            long ca13 = flecs_h.ecs_field_w_size(it, s13, (byte) 13).address();
            long ca14 = flecs_h.ecs_field_w_size(it, s14, (byte) 14).address();
            long ca15 = flecs_h.ecs_field_w_size(it, s15, (byte) 15).address();
            long ca16 = flecs_h.ecs_field_w_size(it, s16, (byte) 16).address();
            long ca17 = flecs_h.ecs_field_w_size(it, s17, (byte) 17).address();
            long ca18 = flecs_h.ecs_field_w_size(it, s18, (byte) 18).address();
            long ca19 = flecs_h.ecs_field_w_size(it, s19, (byte) 19).address();
            long ca20 = flecs_h.ecs_field_w_size(it, s20, (byte) 20).address();
            long ca21 = flecs_h.ecs_field_w_size(it, s21, (byte) 21).address();
            long ca22 = flecs_h.ecs_field_w_size(it, s22, (byte) 22).address();
            long ca23 = flecs_h.ecs_field_w_size(it, s23, (byte) 23).address();
            long ca24 = flecs_h.ecs_field_w_size(it, s24, (byte) 24).address();
            long ca25 = flecs_h.ecs_field_w_size(it, s25, (byte) 25).address();
            long ca26 = flecs_h.ecs_field_w_size(it, s26, (byte) 26).address();
            long ca27 = flecs_h.ecs_field_w_size(it, s27, (byte) 27).address();
            // A batch may hold zero entities; then the loop body never runs and the callback is
            // not called.
            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit values laid out contiguously, one per row, in the same
                // order as the component columns.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // Row i of a column starts at column base plus i times the component size. For
                // example, with i = 3 and a 12-byte component, the view points 36 bytes past ca0.
                // The int i is widened to long before the multiply, so large offsets do not wrap.
                v0.setBaseAddress(ca0 + (i * s0));
                v1.setBaseAddress(ca1 + (i * s1));
                v2.setBaseAddress(ca2 + (i * s2));
                v3.setBaseAddress(ca3 + (i * s3));
                v4.setBaseAddress(ca4 + (i * s4));
                v5.setBaseAddress(ca5 + (i * s5));
                v6.setBaseAddress(ca6 + (i * s6));
                v7.setBaseAddress(ca7 + (i * s7));
                v8.setBaseAddress(ca8 + (i * s8));
                v9.setBaseAddress(ca9 + (i * s9));
                v10.setBaseAddress(ca10 + (i * s10));
                v11.setBaseAddress(ca11 + (i * s11));
                v12.setBaseAddress(ca12 + (i * s12));
                v13.setBaseAddress(ca13 + (i * s13));
                v14.setBaseAddress(ca14 + (i * s14));
                v15.setBaseAddress(ca15 + (i * s15));
                v16.setBaseAddress(ca16 + (i * s16));
                v17.setBaseAddress(ca17 + (i * s17));
                v18.setBaseAddress(ca18 + (i * s18));
                v19.setBaseAddress(ca19 + (i * s19));
                v20.setBaseAddress(ca20 + (i * s20));
                v21.setBaseAddress(ca21 + (i * s21));
                v22.setBaseAddress(ca22 + (i * s22));
                v23.setBaseAddress(ca23 + (i * s23));
                v24.setBaseAddress(ca24 + (i * s24));
                v25.setBaseAddress(ca25 + (i * s25));
                v26.setBaseAddress(ca26 + (i * s26));
                v27.setBaseAddress(ca27 + (i * s27));
                // Flecs calls this from native code through an upcall stub, so an exception
                // escaping the callback cannot propagate back as a Java exception; the Java linker
                // terminates the JVM instead. The callback must handle its own failures.
                callback.accept(entityId, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25, v26, v27);
            }
        }, world.arena());

        // The descriptor must carry the callback before build() reads it; swapping these two lines
        // would build an observer without this action.
        ecs_observer_desc_t.callback(desc, stub);
        return build();
    }

}
