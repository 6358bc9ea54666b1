package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O,
            P, Q, R, S, T, U, V, W, X, Y, Z, AA> FlecsSystem each(
            Class<A> c1, Class<B> c2, Class<C> c3, Class<D> c4, Class<E> c5, Class<F> c6, Class<G> c7,
            Class<H> c8, Class<I> c9, Class<J> c10, Class<K> c11, Class<L> c12, Class<M> c13, Class<N> c14,
            Class<O> c15, Class<P> c16, Class<Q> c17, Class<R> c18, Class<S> c19, Class<T> c20,
            Class<U> c21, Class<V> c22, Class<W> c23, Class<X> c24, Class<Y> c25, Class<Z> c26, Class<AA> c27,
            Component27WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O,
                    P, Q, R, S, T, U, V, W, X, Y, Z, AA> callback) {

        final Component<A> co1 = world.componentRegistry().getComponent(c1);
        final Component<B> co2 = world.componentRegistry().getComponent(c2);
        final Component<C> co3 = world.componentRegistry().getComponent(c3);
        final Component<D> co4 = world.componentRegistry().getComponent(c4);
        final Component<E> co5 = world.componentRegistry().getComponent(c5);
        final Component<F> co6 = world.componentRegistry().getComponent(c6);
        final Component<G> co7 = world.componentRegistry().getComponent(c7);
        final Component<H> co8 = world.componentRegistry().getComponent(c8);
        final Component<I> co9 = world.componentRegistry().getComponent(c9);
        final Component<J> co10 = world.componentRegistry().getComponent(c10);
        final Component<K> co11 = world.componentRegistry().getComponent(c11);
        final Component<L> co12 = world.componentRegistry().getComponent(c12);
        final Component<M> co13 = world.componentRegistry().getComponent(c13);
        final Component<N> co14 = world.componentRegistry().getComponent(c14);
        final Component<O> co15 = world.componentRegistry().getComponent(c15);
        final Component<P> co16 = world.componentRegistry().getComponent(c16);
        final Component<Q> co17 = world.componentRegistry().getComponent(c17);
        final Component<R> co18 = world.componentRegistry().getComponent(c18);
        final Component<S> co19 = world.componentRegistry().getComponent(c19);
        final Component<T> co20 = world.componentRegistry().getComponent(c20);
        final Component<U> co21 = world.componentRegistry().getComponent(c21);
        final Component<V> co22 = world.componentRegistry().getComponent(c22);
        final Component<W> co23 = world.componentRegistry().getComponent(c23);
        final Component<X> co24 = world.componentRegistry().getComponent(c24);
        final Component<Y> co25 = world.componentRegistry().getComponent(c25);
        final Component<Z> co26 = world.componentRegistry().getComponent(c26);
        final Component<AA> co27 = world.componentRegistry().getComponent(c27);

        final long size1 = co1.size();
        final long size2 = co2.size();
        final long size3 = co3.size();
        final long size4 = co4.size();
        final long size5 = co5.size();
        final long size6 = co6.size();
        final long size7 = co7.size();
        final long size8 = co8.size();
        final long size9 = co9.size();
        final long size10 = co10.size();
        final long size11 = co11.size();
        final long size12 = co12.size();
        final long size13 = co13.size();
        final long size14 = co14.size();
        final long size15 = co15.size();
        final long size16 = co16.size();
        final long size17 = co17.size();
        final long size18 = co18.size();
        final long size19 = co19.size();
        final long size20 = co20.size();
        final long size21 = co21.size();
        final long size22 = co22.size();
        final long size23 = co23.size();
        final long size24 = co24.size();
        final long size25 = co25.size();
        final long size26 = co26.size();
        final long size27 = co27.size();

        final MemorySegment upcall = ecs_iter_action_t.allocate(it -> {
            final MemorySegment entities = ecs_iter_t.entities(it);
            final MemorySegment f1 = flecs_h.ecs_field_w_size(it, size1, (byte) 0);
            final MemorySegment f2 = flecs_h.ecs_field_w_size(it, size2, (byte) 1);
            final MemorySegment f3 = flecs_h.ecs_field_w_size(it, size3, (byte) 2);
            final MemorySegment f4 = flecs_h.ecs_field_w_size(it, size4, (byte) 3);
            final MemorySegment f5 = flecs_h.ecs_field_w_size(it, size5, (byte) 4);
            final MemorySegment f6 = flecs_h.ecs_field_w_size(it, size6, (byte) 5);
            final MemorySegment f7 = flecs_h.ecs_field_w_size(it, size7, (byte) 6);
            final MemorySegment f8 = flecs_h.ecs_field_w_size(it, size8, (byte) 7);
            final MemorySegment f9 = flecs_h.ecs_field_w_size(it, size9, (byte) 8);
            final MemorySegment f10 = flecs_h.ecs_field_w_size(it, size10, (byte) 9);
            final MemorySegment f11 = flecs_h.ecs_field_w_size(it, size11, (byte) 10);
            final MemorySegment f12 = flecs_h.ecs_field_w_size(it, size12, (byte) 11);
            final MemorySegment f13 = flecs_h.ecs_field_w_size(it, size13, (byte) 12);
            final MemorySegment f14 = flecs_h.ecs_field_w_size(it, size14, (byte) 13);
            final MemorySegment f15 = flecs_h.ecs_field_w_size(it, size15, (byte) 14);
            final MemorySegment f16 = flecs_h.ecs_field_w_size(it, size16, (byte) 15);
            final MemorySegment f17 = flecs_h.ecs_field_w_size(it, size17, (byte) 16);
            final MemorySegment f18 = flecs_h.ecs_field_w_size(it, size18, (byte) 17);
            final MemorySegment f19 = flecs_h.ecs_field_w_size(it, size19, (byte) 18);
            final MemorySegment f20 = flecs_h.ecs_field_w_size(it, size20, (byte) 19);
            final MemorySegment f21 = flecs_h.ecs_field_w_size(it, size21, (byte) 20);
            final MemorySegment f22 = flecs_h.ecs_field_w_size(it, size22, (byte) 21);
            final MemorySegment f23 = flecs_h.ecs_field_w_size(it, size23, (byte) 22);
            final MemorySegment f24 = flecs_h.ecs_field_w_size(it, size24, (byte) 23);
            final MemorySegment f25 = flecs_h.ecs_field_w_size(it, size25, (byte) 24);
            final MemorySegment f26 = flecs_h.ecs_field_w_size(it, size26, (byte) 25);
            final MemorySegment f27 = flecs_h.ecs_field_w_size(it, size27, (byte) 26);

            final int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                final A v1 = co1.read(f1, i * size1);
                final B v2 = co2.read(f2, i * size2);
                final C v3 = co3.read(f3, i * size3);
                final D v4 = co4.read(f4, i * size4);
                final E v5 = co5.read(f5, i * size5);
                final F v6 = co6.read(f6, i * size6);
                final G v7 = co7.read(f7, i * size7);
                final H v8 = co8.read(f8, i * size8);
                final I v9 = co9.read(f9, i * size9);
                final J v10 = co10.read(f10, i * size10);
                final K v11 = co11.read(f11, i * size11);
                final L v12 = co12.read(f12, i * size12);
                final M v13 = co13.read(f13, i * size13);
                final N v14 = co14.read(f14, i * size14);
                final O v15 = co15.read(f15, i * size15);
                final P v16 = co16.read(f16, i * size16);
                final Q v17 = co17.read(f17, i * size17);
                final R v18 = co18.read(f18, i * size18);
                final S v19 = co19.read(f19, i * size19);
                final T v20 = co20.read(f20, i * size20);
                final U v21 = co21.read(f21, i * size21);
                final V v22 = co22.read(f22, i * size22);
                final W v23 = co23.read(f23, i * size23);
                final X v24 = co24.read(f24, i * size24);
                final Y v25 = co25.read(f25, i * size25);
                final Z v26 = co26.read(f26, i * size26);
                final AA v27 = co27.read(f27, i * size27);

                callback.accept(entityId, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25, v26, v27);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, upcall);
        return build();
    }

    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O,
            P, Q, R, S, T, U, V, W, X, Y, Z, AA,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView> FlecsSystem eachView(
            Class<A> c1, Class<B> c2, Class<C> c3, Class<D> c4, Class<E> c5, Class<F> c6, Class<G> c7,
            Class<H> c8, Class<I> c9, Class<J> c10, Class<K> c11, Class<L> c12, Class<M> c13, Class<N> c14,
            Class<O> c15, Class<P> c16, Class<Q> c17, Class<R> c18, Class<S> c19, Class<T> c20,
            Class<U> c21, Class<V> c22, Class<W> c23, Class<X> c24, Class<Y> c25, Class<Z> c26, Class<AA> c27,
            ComponentView27Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA> callback) {

        final Component<?> co1 = world.componentRegistry().getComponent(c1);
        final Component<?> co2 = world.componentRegistry().getComponent(c2);
        final Component<?> co3 = world.componentRegistry().getComponent(c3);
        final Component<?> co4 = world.componentRegistry().getComponent(c4);
        final Component<?> co5 = world.componentRegistry().getComponent(c5);
        final Component<?> co6 = world.componentRegistry().getComponent(c6);
        final Component<?> co7 = world.componentRegistry().getComponent(c7);
        final Component<?> co8 = world.componentRegistry().getComponent(c8);
        final Component<?> co9 = world.componentRegistry().getComponent(c9);
        final Component<?> co10 = world.componentRegistry().getComponent(c10);
        final Component<?> co11 = world.componentRegistry().getComponent(c11);
        final Component<?> co12 = world.componentRegistry().getComponent(c12);
        final Component<?> co13 = world.componentRegistry().getComponent(c13);
        final Component<?> co14 = world.componentRegistry().getComponent(c14);
        final Component<?> co15 = world.componentRegistry().getComponent(c15);
        final Component<?> co16 = world.componentRegistry().getComponent(c16);
        final Component<?> co17 = world.componentRegistry().getComponent(c17);
        final Component<?> co18 = world.componentRegistry().getComponent(c18);
        final Component<?> co19 = world.componentRegistry().getComponent(c19);
        final Component<?> co20 = world.componentRegistry().getComponent(c20);
        final Component<?> co21 = world.componentRegistry().getComponent(c21);
        final Component<?> co22 = world.componentRegistry().getComponent(c22);
        final Component<?> co23 = world.componentRegistry().getComponent(c23);
        final Component<?> co24 = world.componentRegistry().getComponent(c24);
        final Component<?> co25 = world.componentRegistry().getComponent(c25);
        final Component<?> co26 = world.componentRegistry().getComponent(c26);
        final Component<?> co27 = world.componentRegistry().getComponent(c27);

        final VA v1 = (VA) world.viewCache().getComponentView(c1);
        final VB v2 = (VB) world.viewCache().getComponentView(c2);
        final VC v3 = (VC) world.viewCache().getComponentView(c3);
        final VD v4 = (VD) world.viewCache().getComponentView(c4);
        final VE v5 = (VE) world.viewCache().getComponentView(c5);
        final VF v6 = (VF) world.viewCache().getComponentView(c6);
        final VG v7 = (VG) world.viewCache().getComponentView(c7);
        final VH v8 = (VH) world.viewCache().getComponentView(c8);
        final VI v9 = (VI) world.viewCache().getComponentView(c9);
        final VJ v10 = (VJ) world.viewCache().getComponentView(c10);
        final VK v11 = (VK) world.viewCache().getComponentView(c11);
        final VL v12 = (VL) world.viewCache().getComponentView(c12);
        final VM v13 = (VM) world.viewCache().getComponentView(c13);
        final VN v14 = (VN) world.viewCache().getComponentView(c14);
        final VO v15 = (VO) world.viewCache().getComponentView(c15);
        final VP v16 = (VP) world.viewCache().getComponentView(c16);
        final VQ v17 = (VQ) world.viewCache().getComponentView(c17);
        final VR v18 = (VR) world.viewCache().getComponentView(c18);
        final VS v19 = (VS) world.viewCache().getComponentView(c19);
        final VT v20 = (VT) world.viewCache().getComponentView(c20);
        final VU v21 = (VU) world.viewCache().getComponentView(c21);
        final VV v22 = (VV) world.viewCache().getComponentView(c22);
        final VW v23 = (VW) world.viewCache().getComponentView(c23);
        final VX v24 = (VX) world.viewCache().getComponentView(c24);
        final VY v25 = (VY) world.viewCache().getComponentView(c25);
        final VZ v26 = (VZ) world.viewCache().getComponentView(c26);
        final VAA v27 = (VAA) world.viewCache().getComponentView(c27);

        final long size1 = co1.size();
        final long size2 = co2.size();
        final long size3 = co3.size();
        final long size4 = co4.size();
        final long size5 = co5.size();
        final long size6 = co6.size();
        final long size7 = co7.size();
        final long size8 = co8.size();
        final long size9 = co9.size();
        final long size10 = co10.size();
        final long size11 = co11.size();
        final long size12 = co12.size();
        final long size13 = co13.size();
        final long size14 = co14.size();
        final long size15 = co15.size();
        final long size16 = co16.size();
        final long size17 = co17.size();
        final long size18 = co18.size();
        final long size19 = co19.size();
        final long size20 = co20.size();
        final long size21 = co21.size();
        final long size22 = co22.size();
        final long size23 = co23.size();
        final long size24 = co24.size();
        final long size25 = co25.size();
        final long size26 = co26.size();
        final long size27 = co27.size();

        final MemorySegment upcall = ecs_iter_action_t.allocate(it -> {
            world.viewCache().resetCursors();

            // Récupérer les adresses de base des champs via FFI
            final long base1 = flecs_h.ecs_field_w_size(it, size1, (byte) 0).address();
            final long base2 = flecs_h.ecs_field_w_size(it, size2, (byte) 1).address();
            final long base3 = flecs_h.ecs_field_w_size(it, size3, (byte) 2).address();
            final long base4 = flecs_h.ecs_field_w_size(it, size4, (byte) 3).address();
            final long base5 = flecs_h.ecs_field_w_size(it, size5, (byte) 4).address();
            final long base6 = flecs_h.ecs_field_w_size(it, size6, (byte) 5).address();
            final long base7 = flecs_h.ecs_field_w_size(it, size7, (byte) 6).address();
            final long base8 = flecs_h.ecs_field_w_size(it, size8, (byte) 7).address();
            final long base9 = flecs_h.ecs_field_w_size(it, size9, (byte) 8).address();
            final long base10 = flecs_h.ecs_field_w_size(it, size10, (byte) 9).address();
            final long base11 = flecs_h.ecs_field_w_size(it, size11, (byte) 10).address();
            final long base12 = flecs_h.ecs_field_w_size(it, size12, (byte) 11).address();
            final long base13 = flecs_h.ecs_field_w_size(it, size13, (byte) 12).address();
            final long base14 = flecs_h.ecs_field_w_size(it, size14, (byte) 13).address();
            final long base15 = flecs_h.ecs_field_w_size(it, size15, (byte) 14).address();
            final long base16 = flecs_h.ecs_field_w_size(it, size16, (byte) 15).address();
            final long base17 = flecs_h.ecs_field_w_size(it, size17, (byte) 16).address();
            final long base18 = flecs_h.ecs_field_w_size(it, size18, (byte) 17).address();
            final long base19 = flecs_h.ecs_field_w_size(it, size19, (byte) 18).address();
            final long base20 = flecs_h.ecs_field_w_size(it, size20, (byte) 19).address();
            final long base21 = flecs_h.ecs_field_w_size(it, size21, (byte) 20).address();
            final long base22 = flecs_h.ecs_field_w_size(it, size22, (byte) 21).address();
            final long base23 = flecs_h.ecs_field_w_size(it, size23, (byte) 22).address();
            final long base24 = flecs_h.ecs_field_w_size(it, size24, (byte) 23).address();
            final long base25 = flecs_h.ecs_field_w_size(it, size25, (byte) 24).address();
            final long base26 = flecs_h.ecs_field_w_size(it, size26, (byte) 25).address();
            final long base27 = flecs_h.ecs_field_w_size(it, size27, (byte) 26).address();

            final int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                v1.setBaseAddress(base1 + i * size1);
                v2.setBaseAddress(base2 + i * size2);
                v3.setBaseAddress(base3 + i * size3);
                v4.setBaseAddress(base4 + i * size4);
                v5.setBaseAddress(base5 + i * size5);
                v6.setBaseAddress(base6 + i * size6);
                v7.setBaseAddress(base7 + i * size7);
                v8.setBaseAddress(base8 + i * size8);
                v9.setBaseAddress(base9 + i * size9);
                v10.setBaseAddress(base10 + i * size10);
                v11.setBaseAddress(base11 + i * size11);
                v12.setBaseAddress(base12 + i * size12);
                v13.setBaseAddress(base13 + i * size13);
                v14.setBaseAddress(base14 + i * size14);
                v15.setBaseAddress(base15 + i * size15);
                v16.setBaseAddress(base16 + i * size16);
                v17.setBaseAddress(base17 + i * size17);
                v18.setBaseAddress(base18 + i * size18);
                v19.setBaseAddress(base19 + i * size19);
                v20.setBaseAddress(base20 + i * size20);
                v21.setBaseAddress(base21 + i * size21);
                v22.setBaseAddress(base22 + i * size22);
                v23.setBaseAddress(base23 + i * size23);
                v24.setBaseAddress(base24 + i * size24);
                v25.setBaseAddress(base25 + i * size25);
                v26.setBaseAddress(base26 + i * size26);
                v27.setBaseAddress(base27 + i * size27);

                callback.accept(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25, v26, v27);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, upcall);
        return build();
    }

}
