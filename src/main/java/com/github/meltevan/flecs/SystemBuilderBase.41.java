package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

// The eachView method looks up thirty component types and their views, then builds a native iteration
// callback that passes each entity and its component views to a user callback and registers that callback
// on the system descriptor.
@SuppressWarnings("unchecked")
public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView, VAC extends ComponentView, VAD extends ComponentView> FlecsSystem eachView(
            Class<A> c1, Class<B> c2, Class<C> c3, Class<D> c4, Class<E> c5,
            Class<F> c6, Class<G> c7, Class<H> c8, Class<I> c9, Class<J> c10,
            Class<K> c11, Class<L> c12, Class<M> c13, Class<N> c14, Class<O> c15,
            Class<P> c16, Class<Q> c17, Class<R> c18, Class<S> c19, Class<T> c20,
            Class<U> c21, Class<V> c22, Class<W> c23, Class<X> c24, Class<Y> c25,
            Class<Z> c26, Class<AA> c27, Class<AB> c28, Class<AC> c29, Class<AD> c30,
            ComponentView30WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD> callback) {

        Component<?> comp1 = world.componentRegistry().getComponent(c1);
        Component<?> comp2 = world.componentRegistry().getComponent(c2);
        Component<?> comp3 = world.componentRegistry().getComponent(c3);
        Component<?> comp4 = world.componentRegistry().getComponent(c4);
        Component<?> comp5 = world.componentRegistry().getComponent(c5);
        Component<?> comp6 = world.componentRegistry().getComponent(c6);
        Component<?> comp7 = world.componentRegistry().getComponent(c7);
        Component<?> comp8 = world.componentRegistry().getComponent(c8);
        Component<?> comp9 = world.componentRegistry().getComponent(c9);
        Component<?> comp10 = world.componentRegistry().getComponent(c10);
        Component<?> comp11 = world.componentRegistry().getComponent(c11);
        Component<?> comp12 = world.componentRegistry().getComponent(c12);
        Component<?> comp13 = world.componentRegistry().getComponent(c13);
        Component<?> comp14 = world.componentRegistry().getComponent(c14);
        Component<?> comp15 = world.componentRegistry().getComponent(c15);
        Component<?> comp16 = world.componentRegistry().getComponent(c16);
        Component<?> comp17 = world.componentRegistry().getComponent(c17);
        Component<?> comp18 = world.componentRegistry().getComponent(c18);
        Component<?> comp19 = world.componentRegistry().getComponent(c19);
        Component<?> comp20 = world.componentRegistry().getComponent(c20);
        Component<?> comp21 = world.componentRegistry().getComponent(c21);
        Component<?> comp22 = world.componentRegistry().getComponent(c22);
        Component<?> comp23 = world.componentRegistry().getComponent(c23);
        Component<?> comp24 = world.componentRegistry().getComponent(c24);
        Component<?> comp25 = world.componentRegistry().getComponent(c25);
        Component<?> comp26 = world.componentRegistry().getComponent(c26);
        Component<?> comp27 = world.componentRegistry().getComponent(c27);
        Component<?> comp28 = world.componentRegistry().getComponent(c28);
        Component<?> comp29 = world.componentRegistry().getComponent(c29);
        Component<?> comp30 = world.componentRegistry().getComponent(c30);

        VA view1 = (VA) world.viewCache().getComponentView(c1);
        VB view2 = (VB) world.viewCache().getComponentView(c2);
        VC view3 = (VC) world.viewCache().getComponentView(c3);
        VD view4 = (VD) world.viewCache().getComponentView(c4);
        VE view5 = (VE) world.viewCache().getComponentView(c5);
        VF view6 = (VF) world.viewCache().getComponentView(c6);
        VG view7 = (VG) world.viewCache().getComponentView(c7);
        VH view8 = (VH) world.viewCache().getComponentView(c8);
        VI view9 = (VI) world.viewCache().getComponentView(c9);
        VJ view10 = (VJ) world.viewCache().getComponentView(c10);
        VK view11 = (VK) world.viewCache().getComponentView(c11);
        VL view12 = (VL) world.viewCache().getComponentView(c12);
        VM view13 = (VM) world.viewCache().getComponentView(c13);
        VN view14 = (VN) world.viewCache().getComponentView(c14);
        VO view15 = (VO) world.viewCache().getComponentView(c15);
        VP view16 = (VP) world.viewCache().getComponentView(c16);
        VQ view17 = (VQ) world.viewCache().getComponentView(c17);
        VR view18 = (VR) world.viewCache().getComponentView(c18);
        VS view19 = (VS) world.viewCache().getComponentView(c19);
        VT view20 = (VT) world.viewCache().getComponentView(c20);
        VU view21 = (VU) world.viewCache().getComponentView(c21);
        VV view22 = (VV) world.viewCache().getComponentView(c22);
        VW view23 = (VW) world.viewCache().getComponentView(c23);
        VX view24 = (VX) world.viewCache().getComponentView(c24);
        VY view25 = (VY) world.viewCache().getComponentView(c25);
        VZ view26 = (VZ) world.viewCache().getComponentView(c26);
        VAA view27 = (VAA) world.viewCache().getComponentView(c27);
        VAB view28 = (VAB) world.viewCache().getComponentView(c28);
        VAC view29 = (VAC) world.viewCache().getComponentView(c29);
        VAD view30 = (VAD) world.viewCache().getComponentView(c30);

        long size1 = comp1.size();
        long size2 = comp2.size();
        long size3 = comp3.size();
        long size4 = comp4.size();
        long size5 = comp5.size();
        long size6 = comp6.size();
        long size7 = comp7.size();
        long size8 = comp8.size();
        long size9 = comp9.size();
        long size10 = comp10.size();
        long size11 = comp11.size();
        long size12 = comp12.size();
        long size13 = comp13.size();
        long size14 = comp14.size();
        long size15 = comp15.size();
        long size16 = comp16.size();
        long size17 = comp17.size();
        long size18 = comp18.size();
        long size19 = comp19.size();
        long size20 = comp20.size();
        long size21 = comp21.size();
        long size22 = comp22.size();
        long size23 = comp23.size();
        long size24 = comp24.size();
        long size25 = comp25.size();
        long size26 = comp26.size();
        long size27 = comp27.size();
        long size28 = comp28.size();
        long size29 = comp29.size();
        long size30 = comp30.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
            this.world.viewCache().resetCursors();

            MemorySegment entitiesPtr = ecs_iter_t.entities(iter);
            long baseAddr1 = flecs_h.ecs_field_w_size(iter, size1, (byte) 0).address();
            long baseAddr2 = flecs_h.ecs_field_w_size(iter, size2, (byte) 1).address();
            long baseAddr3 = flecs_h.ecs_field_w_size(iter, size3, (byte) 2).address();
            long baseAddr4 = flecs_h.ecs_field_w_size(iter, size4, (byte) 3).address();
            long baseAddr5 = flecs_h.ecs_field_w_size(iter, size5, (byte) 4).address();
            long baseAddr6 = flecs_h.ecs_field_w_size(iter, size6, (byte) 5).address();
            long baseAddr7 = flecs_h.ecs_field_w_size(iter, size7, (byte) 6).address();
            long baseAddr8 = flecs_h.ecs_field_w_size(iter, size8, (byte) 7).address();
            long baseAddr9 = flecs_h.ecs_field_w_size(iter, size9, (byte) 8).address();
            long baseAddr10 = flecs_h.ecs_field_w_size(iter, size10, (byte) 9).address();
            long baseAddr11 = flecs_h.ecs_field_w_size(iter, size11, (byte) 10).address();
            long baseAddr12 = flecs_h.ecs_field_w_size(iter, size12, (byte) 11).address();
            long baseAddr13 = flecs_h.ecs_field_w_size(iter, size13, (byte) 12).address();
            long baseAddr14 = flecs_h.ecs_field_w_size(iter, size14, (byte) 13).address();
            long baseAddr15 = flecs_h.ecs_field_w_size(iter, size15, (byte) 14).address();
            long baseAddr16 = flecs_h.ecs_field_w_size(iter, size16, (byte) 15).address();
            long baseAddr17 = flecs_h.ecs_field_w_size(iter, size17, (byte) 16).address();
            long baseAddr18 = flecs_h.ecs_field_w_size(iter, size18, (byte) 17).address();
            long baseAddr19 = flecs_h.ecs_field_w_size(iter, size19, (byte) 18).address();
            long baseAddr20 = flecs_h.ecs_field_w_size(iter, size20, (byte) 19).address();
            long baseAddr21 = flecs_h.ecs_field_w_size(iter, size21, (byte) 20).address();
            long baseAddr22 = flecs_h.ecs_field_w_size(iter, size22, (byte) 21).address();
            long baseAddr23 = flecs_h.ecs_field_w_size(iter, size23, (byte) 22).address();
            long baseAddr24 = flecs_h.ecs_field_w_size(iter, size24, (byte) 23).address();
            long baseAddr25 = flecs_h.ecs_field_w_size(iter, size25, (byte) 24).address();
            long baseAddr26 = flecs_h.ecs_field_w_size(iter, size26, (byte) 25).address();
            long baseAddr27 = flecs_h.ecs_field_w_size(iter, size27, (byte) 26).address();
            long baseAddr28 = flecs_h.ecs_field_w_size(iter, size28, (byte) 27).address();
            long baseAddr29 = flecs_h.ecs_field_w_size(iter, size29, (byte) 28).address();
            long baseAddr30 = flecs_h.ecs_field_w_size(iter, size30, (byte) 29).address();

            int count = ecs_iter_t.count(iter);

            for (int i = 0; i < count; i++) {
                long entityId = entitiesPtr.getAtIndex(ValueLayout.JAVA_LONG, i);

                view1.setBaseAddress(baseAddr1 + (i * size1));
                view2.setBaseAddress(baseAddr2 + (i * size2));
                view3.setBaseAddress(baseAddr3 + (i * size3));
                view4.setBaseAddress(baseAddr4 + (i * size4));
                view5.setBaseAddress(baseAddr5 + (i * size5));
                view6.setBaseAddress(baseAddr6 + (i * size6));
                view7.setBaseAddress(baseAddr7 + (i * size7));
                view8.setBaseAddress(baseAddr8 + (i * size8));
                view9.setBaseAddress(baseAddr9 + (i * size9));
                view10.setBaseAddress(baseAddr10 + (i * size10));
                view11.setBaseAddress(baseAddr11 + (i * size11));
                view12.setBaseAddress(baseAddr12 + (i * size12));
                view13.setBaseAddress(baseAddr13 + (i * size13));
                view14.setBaseAddress(baseAddr14 + (i * size14));
                view15.setBaseAddress(baseAddr15 + (i * size15));
                view16.setBaseAddress(baseAddr16 + (i * size16));
                view17.setBaseAddress(baseAddr17 + (i * size17));
                view18.setBaseAddress(baseAddr18 + (i * size18));
                view19.setBaseAddress(baseAddr19 + (i * size19));
                view20.setBaseAddress(baseAddr20 + (i * size20));
                view21.setBaseAddress(baseAddr21 + (i * size21));
                view22.setBaseAddress(baseAddr22 + (i * size22));
                view23.setBaseAddress(baseAddr23 + (i * size23));
                view24.setBaseAddress(baseAddr24 + (i * size24));
                view25.setBaseAddress(baseAddr25 + (i * size25));
                view26.setBaseAddress(baseAddr26 + (i * size26));
                view27.setBaseAddress(baseAddr27 + (i * size27));
                view28.setBaseAddress(baseAddr28 + (i * size28));
                view29.setBaseAddress(baseAddr29 + (i * size29));
                view30.setBaseAddress(baseAddr30 + (i * size30));

                callback.accept(entityId, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, view13, view14, view15, view16, view17, view18, view19, view20, view21, view22, view23, view24, view25, view26, view27, view28, view29, view30);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }
}
