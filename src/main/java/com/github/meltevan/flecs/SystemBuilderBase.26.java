package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {

    protected final World world;
    protected final MemorySegment desc;

    /**
     * Defines the system logic using a functional callback.
     * <p>
     * The callback is executed for each matching entity. The entity ID and components are passed
     * as arguments, matching the order they were defined in the method signature.
     */
    public <A, B, C, D,
            E, F, G, H,
            I, J, K, L,
            M, N, O, P,
            Q, R, S, T,
            U, V, W, X>
    FlecsSystem each(
            Class<A> c1, Class<B> c2, Class<C> c3, Class<D> c4, Class<E> c5, Class<F> c6,
            Class<G> c7, Class<H> c8, Class<I> c9, Class<J> c10, Class<K> c11, Class<L> c12,
            Class<M> c13, Class<N> c14, Class<O> c15, Class<P> c16, Class<Q> c17, Class<R> c18,
            Class<S> c19, Class<T> c20, Class<U> c21, Class<V> c22, Class<W> c23, Class<X> c24,
            Component24WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X> cb
    ) {
        final var cConfig1 = world.componentRegistry().getComponent(c1);
        final var cConfig2 = world.componentRegistry().getComponent(c2);
        final var cConfig3 = world.componentRegistry().getComponent(c3);
        final var cConfig4 = world.componentRegistry().getComponent(c4);
        final var cConfig5 = world.componentRegistry().getComponent(c5);
        final var cConfig6 = world.componentRegistry().getComponent(c6);
        final var cConfig7 = world.componentRegistry().getComponent(c7);
        final var cConfig8 = world.componentRegistry().getComponent(c8);
        final var cConfig9 = world.componentRegistry().getComponent(c9);
        final var cConfig10 = world.componentRegistry().getComponent(c10);
        final var cConfig11 = world.componentRegistry().getComponent(c11);
        final var cConfig12 = world.componentRegistry().getComponent(c12);
        final var cConfig13 = world.componentRegistry().getComponent(c13);
        final var cConfig14 = world.componentRegistry().getComponent(c14);
        final var cConfig15 = world.componentRegistry().getComponent(c15);
        final var cConfig16 = world.componentRegistry().getComponent(c16);
        final var cConfig17 = world.componentRegistry().getComponent(c17);
        final var cConfig18 = world.componentRegistry().getComponent(c18);
        final var cConfig19 = world.componentRegistry().getComponent(c19);
        final var cConfig20 = world.componentRegistry().getComponent(c20);
        final var cConfig21 = world.componentRegistry().getComponent(c21);
        final var cConfig22 = world.componentRegistry().getComponent(c22);
        final var cConfig23 = world.componentRegistry().getComponent(c23);
        final var cConfig24 = world.componentRegistry().getComponent(c24);

        final long s1 = cConfig1.size(), s2 = cConfig2.size(), s3 = cConfig3.size(), s4 = cConfig4.size();
        final long s5 = cConfig5.size(), s6 = cConfig6.size(), s7 = cConfig7.size(), s8 = cConfig8.size();
        final long s9 = cConfig9.size(), s10 = cConfig10.size(), s11 = cConfig11.size(), s12 = cConfig12.size();
        final long s13 = cConfig13.size(), s14 = cConfig14.size(), s15 = cConfig15.size(), s16 = cConfig16.size();
        final long s17 = cConfig17.size(), s18 = cConfig18.size(), s19 = cConfig19.size(), s20 = cConfig20.size();
        final long s21 = cConfig21.size(), s22 = cConfig22.size(), s23 = cConfig23.size(), s24 = cConfig24.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            final MemorySegment entities = ecs_iter_t.entities(iterSegment);

            final MemorySegment seg1 = flecs_h.ecs_field_w_size(iterSegment, s1, (byte) 0);
            final MemorySegment seg2 = flecs_h.ecs_field_w_size(iterSegment, s2, (byte) 1);
            final MemorySegment seg3 = flecs_h.ecs_field_w_size(iterSegment, s3, (byte) 2);
            final MemorySegment seg4 = flecs_h.ecs_field_w_size(iterSegment, s4, (byte) 3);
            final MemorySegment seg5 = flecs_h.ecs_field_w_size(iterSegment, s5, (byte) 4);
            final MemorySegment seg6 = flecs_h.ecs_field_w_size(iterSegment, s6, (byte) 5);
            final MemorySegment seg7 = flecs_h.ecs_field_w_size(iterSegment, s7, (byte) 6);
            final MemorySegment seg8 = flecs_h.ecs_field_w_size(iterSegment, s8, (byte) 7);
            final MemorySegment seg9 = flecs_h.ecs_field_w_size(iterSegment, s9, (byte) 8);
            final MemorySegment seg10 = flecs_h.ecs_field_w_size(iterSegment, s10, (byte) 9);
            final MemorySegment seg11 = flecs_h.ecs_field_w_size(iterSegment, s11, (byte) 10);
            final MemorySegment seg12 = flecs_h.ecs_field_w_size(iterSegment, s12, (byte) 11);
            final MemorySegment seg13 = flecs_h.ecs_field_w_size(iterSegment, s13, (byte) 12);
            final MemorySegment seg14 = flecs_h.ecs_field_w_size(iterSegment, s14, (byte) 13);
            final MemorySegment seg15 = flecs_h.ecs_field_w_size(iterSegment, s15, (byte) 14);
            final MemorySegment seg16 = flecs_h.ecs_field_w_size(iterSegment, s16, (byte) 15);
            final MemorySegment seg17 = flecs_h.ecs_field_w_size(iterSegment, s17, (byte) 16);
            final MemorySegment seg18 = flecs_h.ecs_field_w_size(iterSegment, s18, (byte) 17);
            final MemorySegment seg19 = flecs_h.ecs_field_w_size(iterSegment, s19, (byte) 18);
            final MemorySegment seg20 = flecs_h.ecs_field_w_size(iterSegment, s20, (byte) 19);
            final MemorySegment seg21 = flecs_h.ecs_field_w_size(iterSegment, s21, (byte) 20);
            final MemorySegment seg22 = flecs_h.ecs_field_w_size(iterSegment, s22, (byte) 21);
            final MemorySegment seg23 = flecs_h.ecs_field_w_size(iterSegment, s23, (byte) 22);
            final MemorySegment seg24 = flecs_h.ecs_field_w_size(iterSegment, s24, (byte) 23);

            final int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                final A o1 = cConfig1.read(seg1, i * s1);
                final B o2 = cConfig2.read(seg2, i * s2);
                final C o3 = cConfig3.read(seg3, i * s3);
                final D o4 = cConfig4.read(seg4, i * s4);
                final E o5 = cConfig5.read(seg5, i * s5);
                final F o6 = cConfig6.read(seg6, i * s6);
                final G o7 = cConfig7.read(seg7, i * s7);
                final H o8 = cConfig8.read(seg8, i * s8);
                final I o9 = cConfig9.read(seg9, i * s9);
                final J o10 = cConfig10.read(seg10, i * s10);
                final K o11 = cConfig11.read(seg11, i * s11);
                final L o12 = cConfig12.read(seg12, i * s12);
                final M o13 = cConfig13.read(seg13, i * s13);
                final N o14 = cConfig14.read(seg14, i * s14);
                final O o15 = cConfig15.read(seg15, i * s15);
                final P o16 = cConfig16.read(seg16, i * s16);
                final Q o17 = cConfig17.read(seg17, i * s17);
                final R o18 = cConfig18.read(seg18, i * s18);
                final S o19 = cConfig19.read(seg19, i * s19);
                final T o20 = cConfig20.read(seg20, i * s20);
                final U o21 = cConfig21.read(seg21, i * s21);
                final V o22 = cConfig22.read(seg22, i * s22);
                final W o23 = cConfig23.read(seg23, i * s23);
                final X o24 = cConfig24.read(seg24, i * s24);

                cb.accept(entityId, o1, o2, o3, o4, o5, o6, o7, o8, o9, o10, o11, o12,
                        o13, o14, o15, o16, o17, o18, o19, o20, o21, o22, o23, o24);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Defines the system logic using component views.
     * <p>
     * The component views passed to the callback are reused for each entity, with their
     * base address updated on each iteration, so no component objects are allocated
     * inside the loop.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D,
            E, F, G, H,
            I, J, K, L,
            M, N, O, P,
            Q, R, S, T,
            U, V, W, X,

            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView>
    FlecsSystem eachView(
            Class<A> c1, Class<B> c2, Class<C> c3, Class<D> c4, Class<E> c5, Class<F> c6,
            Class<G> c7, Class<H> c8, Class<I> c9, Class<J> c10, Class<K> c11, Class<L> c12,
            Class<M> c13, Class<N> c14, Class<O> c15, Class<P> c16, Class<Q> c17, Class<R> c18,
            Class<S> c19, Class<T> c20, Class<U> c21, Class<V> c22, Class<W> c23, Class<X> c24,
            ComponentView24Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX> cb
    ) {
        final Component<?> cConfig1 = world.componentRegistry().getComponent(c1);
        final Component<?> cConfig2 = world.componentRegistry().getComponent(c2);
        final Component<?> cConfig3 = world.componentRegistry().getComponent(c3);
        final Component<?> cConfig4 = world.componentRegistry().getComponent(c4);
        final Component<?> cConfig5 = world.componentRegistry().getComponent(c5);
        final Component<?> cConfig6 = world.componentRegistry().getComponent(c6);
        final Component<?> cConfig7 = world.componentRegistry().getComponent(c7);
        final Component<?> cConfig8 = world.componentRegistry().getComponent(c8);
        final Component<?> cConfig9 = world.componentRegistry().getComponent(c9);
        final Component<?> cConfig10 = world.componentRegistry().getComponent(c10);
        final Component<?> cConfig11 = world.componentRegistry().getComponent(c11);
        final Component<?> cConfig12 = world.componentRegistry().getComponent(c12);
        final Component<?> cConfig13 = world.componentRegistry().getComponent(c13);
        final Component<?> cConfig14 = world.componentRegistry().getComponent(c14);
        final Component<?> cConfig15 = world.componentRegistry().getComponent(c15);
        final Component<?> cConfig16 = world.componentRegistry().getComponent(c16);
        final Component<?> cConfig17 = world.componentRegistry().getComponent(c17);
        final Component<?> cConfig18 = world.componentRegistry().getComponent(c18);
        final Component<?> cConfig19 = world.componentRegistry().getComponent(c19);
        final Component<?> cConfig20 = world.componentRegistry().getComponent(c20);
        final Component<?> cConfig21 = world.componentRegistry().getComponent(c21);
        final Component<?> cConfig22 = world.componentRegistry().getComponent(c22);
        final Component<?> cConfig23 = world.componentRegistry().getComponent(c23);
        final Component<?> cConfig24 = world.componentRegistry().getComponent(c24);

        final VA cView1 = (VA) world.viewCache().getComponentView(c1);
        final VB cView2 = (VB) world.viewCache().getComponentView(c2);
        final VC cView3 = (VC) world.viewCache().getComponentView(c3);
        final VD cView4 = (VD) world.viewCache().getComponentView(c4);
        final VE cView5 = (VE) world.viewCache().getComponentView(c5);
        final VF cView6 = (VF) world.viewCache().getComponentView(c6);
        final VG cView7 = (VG) world.viewCache().getComponentView(c7);
        final VH cView8 = (VH) world.viewCache().getComponentView(c8);
        final VI cView9 = (VI) world.viewCache().getComponentView(c9);
        final VJ cView10 = (VJ) world.viewCache().getComponentView(c10);
        final VK cView11 = (VK) world.viewCache().getComponentView(c11);
        final VL cView12 = (VL) world.viewCache().getComponentView(c12);
        final VM cView13 = (VM) world.viewCache().getComponentView(c13);
        final VN cView14 = (VN) world.viewCache().getComponentView(c14);
        final VO cView15 = (VO) world.viewCache().getComponentView(c15);
        final VP cView16 = (VP) world.viewCache().getComponentView(c16);
        final VQ cView17 = (VQ) world.viewCache().getComponentView(c17);
        final VR cView18 = (VR) world.viewCache().getComponentView(c18);
        final VS cView19 = (VS) world.viewCache().getComponentView(c19);
        final VT cView20 = (VT) world.viewCache().getComponentView(c20);
        final VU cView21 = (VU) world.viewCache().getComponentView(c21);
        final VV cView22 = (VV) world.viewCache().getComponentView(c22);
        final VW cView23 = (VW) world.viewCache().getComponentView(c23);
        final VX cView24 = (VX) world.viewCache().getComponentView(c24);

        final long s1 = cConfig1.size(), s2 = cConfig2.size(), s3 = cConfig3.size(), s4 = cConfig4.size();
        final long s5 = cConfig5.size(), s6 = cConfig6.size(), s7 = cConfig7.size(), s8 = cConfig8.size();
        final long s9 = cConfig9.size(), s10 = cConfig10.size(), s11 = cConfig11.size(), s12 = cConfig12.size();
        final long s13 = cConfig13.size(), s14 = cConfig14.size(), s15 = cConfig15.size(), s16 = cConfig16.size();
        final long s17 = cConfig17.size(), s18 = cConfig18.size(), s19 = cConfig19.size(), s20 = cConfig20.size();
        final long s21 = cConfig21.size(), s22 = cConfig22.size(), s23 = cConfig23.size(), s24 = cConfig24.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            final long baseAddr1 = flecs_h.ecs_field_w_size(iterSegment, s1, (byte) 0).address();
            final long baseAddr2 = flecs_h.ecs_field_w_size(iterSegment, s2, (byte) 1).address();
            final long baseAddr3 = flecs_h.ecs_field_w_size(iterSegment, s3, (byte) 2).address();
            final long baseAddr4 = flecs_h.ecs_field_w_size(iterSegment, s4, (byte) 3).address();
            final long baseAddr5 = flecs_h.ecs_field_w_size(iterSegment, s5, (byte) 4).address();
            final long baseAddr6 = flecs_h.ecs_field_w_size(iterSegment, s6, (byte) 5).address();
            final long baseAddr7 = flecs_h.ecs_field_w_size(iterSegment, s7, (byte) 6).address();
            final long baseAddr8 = flecs_h.ecs_field_w_size(iterSegment, s8, (byte) 7).address();
            final long baseAddr9 = flecs_h.ecs_field_w_size(iterSegment, s9, (byte) 8).address();
            final long baseAddr10 = flecs_h.ecs_field_w_size(iterSegment, s10, (byte) 9).address();
            final long baseAddr11 = flecs_h.ecs_field_w_size(iterSegment, s11, (byte) 10).address();
            final long baseAddr12 = flecs_h.ecs_field_w_size(iterSegment, s12, (byte) 11).address();
            final long baseAddr13 = flecs_h.ecs_field_w_size(iterSegment, s13, (byte) 12).address();
            final long baseAddr14 = flecs_h.ecs_field_w_size(iterSegment, s14, (byte) 13).address();
            final long baseAddr15 = flecs_h.ecs_field_w_size(iterSegment, s15, (byte) 14).address();
            final long baseAddr16 = flecs_h.ecs_field_w_size(iterSegment, s16, (byte) 15).address();
            final long baseAddr17 = flecs_h.ecs_field_w_size(iterSegment, s17, (byte) 16).address();
            final long baseAddr18 = flecs_h.ecs_field_w_size(iterSegment, s18, (byte) 17).address();
            final long baseAddr19 = flecs_h.ecs_field_w_size(iterSegment, s19, (byte) 18).address();
            final long baseAddr20 = flecs_h.ecs_field_w_size(iterSegment, s20, (byte) 19).address();
            final long baseAddr21 = flecs_h.ecs_field_w_size(iterSegment, s21, (byte) 20).address();
            final long baseAddr22 = flecs_h.ecs_field_w_size(iterSegment, s22, (byte) 21).address();
            final long baseAddr23 = flecs_h.ecs_field_w_size(iterSegment, s23, (byte) 22).address();
            final long baseAddr24 = flecs_h.ecs_field_w_size(iterSegment, s24, (byte) 23).address();

            final int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                cView1.setBaseAddress(baseAddr1 + (i * s1));
                cView2.setBaseAddress(baseAddr2 + (i * s2));
                cView3.setBaseAddress(baseAddr3 + (i * s3));
                cView4.setBaseAddress(baseAddr4 + (i * s4));
                cView5.setBaseAddress(baseAddr5 + (i * s5));
                cView6.setBaseAddress(baseAddr6 + (i * s6));
                cView7.setBaseAddress(baseAddr7 + (i * s7));
                cView8.setBaseAddress(baseAddr8 + (i * s8));
                cView9.setBaseAddress(baseAddr9 + (i * s9));
                cView10.setBaseAddress(baseAddr10 + (i * s10));
                cView11.setBaseAddress(baseAddr11 + (i * s11));
                cView12.setBaseAddress(baseAddr12 + (i * s12));
                cView13.setBaseAddress(baseAddr13 + (i * s13));
                cView14.setBaseAddress(baseAddr14 + (i * s14));
                cView15.setBaseAddress(baseAddr15 + (i * s15));
                cView16.setBaseAddress(baseAddr16 + (i * s16));
                cView17.setBaseAddress(baseAddr17 + (i * s17));
                cView18.setBaseAddress(baseAddr18 + (i * s18));
                cView19.setBaseAddress(baseAddr19 + (i * s19));
                cView20.setBaseAddress(baseAddr20 + (i * s20));
                cView21.setBaseAddress(baseAddr21 + (i * s21));
                cView22.setBaseAddress(baseAddr22 + (i * s22));
                cView23.setBaseAddress(baseAddr23 + (i * s23));
                cView24.setBaseAddress(baseAddr24 + (i * s24));

                cb.accept(cView1, cView2, cView3, cView4, cView5, cView6, cView7, cView8,
                        cView9, cView10, cView11, cView12, cView13, cView14, cView15, cView16,
                        cView17, cView18, cView19, cView20, cView21, cView22, cView23, cView24);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

}
