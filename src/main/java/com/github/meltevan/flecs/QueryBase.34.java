package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

/**
 * This is the base for queries that hold a world and a native query segment. eachView walks every
 * matched table and exposes each entity's component data through reusable views instead of copied
 * values.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Iterate the query, resolving component field data per table and passing
     * 27 per-entity views to the callback. The views come from the world's view cache
     * and are re-pointed at the current entity's data before each callback call.
     *
     * @param componentClass1 first component class of the query; componentClass2 to componentClass27 follow in field order
     * @param callback callback invoked once per entity, receiving the component views for that entity
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA,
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
            VX extends ComponentView,
            VY extends ComponentView,
            VZ extends ComponentView,
            VAA extends ComponentView>
        void eachView(
            final Class<A> componentClass1,
            final Class<B> componentClass2,
            final Class<C> componentClass3,
            final Class<D> componentClass4,
            final Class<E> componentClass5,
            final Class<F> componentClass6,
            final Class<G> componentClass7,
            final Class<H> componentClass8,
            final Class<I> componentClass9,
            final Class<J> componentClass10,
            final Class<K> componentClass11,
            final Class<L> componentClass12,
            final Class<M> componentClass13,
            final Class<N> componentClass14,
            final Class<O> componentClass15,
            final Class<P> componentClass16,
            final Class<Q> componentClass17,
            final Class<R> componentClass18,
            final Class<S> componentClass19,
            final Class<T> componentClass20,
            final Class<U> componentClass21,
            final Class<V> componentClass22,
            final Class<W> componentClass23,
            final Class<X> componentClass24,
            final Class<Y> componentClass25,
            final Class<Z> componentClass26,
            final Class<AA> componentClass27,
            final ComponentView27Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA> callback) {
        // This check runs first, so no iterator is created and no lookup is made for a closed
        // query.
        checkClosed();

        // The confined arena holds the iterator memory only for this call and only on this thread.
        // The iterator segment is invalid once the try block exits, whether it ends normally or
        // through an exception from the callback.
        try (final Arena tmpArena = Arena.ofConfined()) {
            final MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address is rejected before any field access, since every later native call
            // dereferences iter.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Component metadata is resolved once per call, before iteration starts, rather than
            // per table or per entity.
            final Component<?> componentInfo1 = world.componentRegistry().getComponent(componentClass1);
            final Component<?> componentInfo2 = world.componentRegistry().getComponent(componentClass2);
            final Component<?> componentInfo3 = world.componentRegistry().getComponent(componentClass3);
            final Component<?> componentInfo4 = world.componentRegistry().getComponent(componentClass4);
            final Component<?> componentInfo5 = world.componentRegistry().getComponent(componentClass5);
            final Component<?> componentInfo6 = world.componentRegistry().getComponent(componentClass6);
            final Component<?> componentInfo7 = world.componentRegistry().getComponent(componentClass7);
            final Component<?> componentInfo8 = world.componentRegistry().getComponent(componentClass8);
            final Component<?> componentInfo9 = world.componentRegistry().getComponent(componentClass9);
            final Component<?> componentInfo10 = world.componentRegistry().getComponent(componentClass10);
            final Component<?> componentInfo11 = world.componentRegistry().getComponent(componentClass11);
            final Component<?> componentInfo12 = world.componentRegistry().getComponent(componentClass12);
            final Component<?> componentInfo13 = world.componentRegistry().getComponent(componentClass13);
            final Component<?> componentInfo14 = world.componentRegistry().getComponent(componentClass14);
            final Component<?> componentInfo15 = world.componentRegistry().getComponent(componentClass15);
            final Component<?> componentInfo16 = world.componentRegistry().getComponent(componentClass16);
            final Component<?> componentInfo17 = world.componentRegistry().getComponent(componentClass17);
            final Component<?> componentInfo18 = world.componentRegistry().getComponent(componentClass18);
            final Component<?> componentInfo19 = world.componentRegistry().getComponent(componentClass19);
            final Component<?> componentInfo20 = world.componentRegistry().getComponent(componentClass20);
            final Component<?> componentInfo21 = world.componentRegistry().getComponent(componentClass21);
            final Component<?> componentInfo22 = world.componentRegistry().getComponent(componentClass22);
            final Component<?> componentInfo23 = world.componentRegistry().getComponent(componentClass23);
            final Component<?> componentInfo24 = world.componentRegistry().getComponent(componentClass24);
            final Component<?> componentInfo25 = world.componentRegistry().getComponent(componentClass25);
            final Component<?> componentInfo26 = world.componentRegistry().getComponent(componentClass26);
            final Component<?> componentInfo27 = world.componentRegistry().getComponent(componentClass27);

            // The same view instance is reused for every entity of every table and re-pointed in
            // place. A callback that keeps a view past its own invocation will see it move to the
            // next entity. The cast to VA is unchecked and erased, so a mismatch between VA and
            // the view for componentClass1 does not fail here. It fails where the callback uses
            // the view as VA.
            @SuppressWarnings("unchecked")
            final VA cView1 = (VA) world.viewCache().getComponentView(componentClass1);
            @SuppressWarnings("unchecked")
            final VB cView2 = (VB) world.viewCache().getComponentView(componentClass2);
            @SuppressWarnings("unchecked")
            final VC cView3 = (VC) world.viewCache().getComponentView(componentClass3);
            @SuppressWarnings("unchecked")
            final VD cView4 = (VD) world.viewCache().getComponentView(componentClass4);
            @SuppressWarnings("unchecked")
            final VE cView5 = (VE) world.viewCache().getComponentView(componentClass5);
            @SuppressWarnings("unchecked")
            final VF cView6 = (VF) world.viewCache().getComponentView(componentClass6);
            @SuppressWarnings("unchecked")
            final VG cView7 = (VG) world.viewCache().getComponentView(componentClass7);
            @SuppressWarnings("unchecked")
            final VH cView8 = (VH) world.viewCache().getComponentView(componentClass8);
            @SuppressWarnings("unchecked")
            final VI cView9 = (VI) world.viewCache().getComponentView(componentClass9);
            @SuppressWarnings("unchecked")
            final VJ cView10 = (VJ) world.viewCache().getComponentView(componentClass10);
            @SuppressWarnings("unchecked")
            final VK cView11 = (VK) world.viewCache().getComponentView(componentClass11);
            @SuppressWarnings("unchecked")
            final VL cView12 = (VL) world.viewCache().getComponentView(componentClass12);
            @SuppressWarnings("unchecked")
            final VM cView13 = (VM) world.viewCache().getComponentView(componentClass13);
            @SuppressWarnings("unchecked")
            final VN cView14 = (VN) world.viewCache().getComponentView(componentClass14);
            @SuppressWarnings("unchecked")
            final VO cView15 = (VO) world.viewCache().getComponentView(componentClass15);
            @SuppressWarnings("unchecked")
            final VP cView16 = (VP) world.viewCache().getComponentView(componentClass16);
            @SuppressWarnings("unchecked")
            final VQ cView17 = (VQ) world.viewCache().getComponentView(componentClass17);
            @SuppressWarnings("unchecked")
            final VR cView18 = (VR) world.viewCache().getComponentView(componentClass18);
            @SuppressWarnings("unchecked")
            final VS cView19 = (VS) world.viewCache().getComponentView(componentClass19);
            @SuppressWarnings("unchecked")
            final VT cView20 = (VT) world.viewCache().getComponentView(componentClass20);
            @SuppressWarnings("unchecked")
            final VU cView21 = (VU) world.viewCache().getComponentView(componentClass21);
            @SuppressWarnings("unchecked")
            final VV cView22 = (VV) world.viewCache().getComponentView(componentClass22);
            @SuppressWarnings("unchecked")
            final VW cView23 = (VW) world.viewCache().getComponentView(componentClass23);
            @SuppressWarnings("unchecked")
            final VX cView24 = (VX) world.viewCache().getComponentView(componentClass24);
            @SuppressWarnings("unchecked")
            final VY cView25 = (VY) world.viewCache().getComponentView(componentClass25);
            @SuppressWarnings("unchecked")
            final VZ cView26 = (VZ) world.viewCache().getComponentView(componentClass26);
            @SuppressWarnings("unchecked")
            final VAA cView27 = (VAA) world.viewCache().getComponentView(componentClass27);

            // Each size is read once and used twice: as the expected element size passed to
            // ecs_field_w_size, and as the per-row stride when advancing the view addresses.
            final long size1 = componentInfo1.size();
            final long size2 = componentInfo2.size();
            final long size3 = componentInfo3.size();
            final long size4 = componentInfo4.size();
            final long size5 = componentInfo5.size();
            final long size6 = componentInfo6.size();
            final long size7 = componentInfo7.size();
            final long size8 = componentInfo8.size();
            final long size9 = componentInfo9.size();
            final long size10 = componentInfo10.size();
            final long size11 = componentInfo11.size();
            final long size12 = componentInfo12.size();
            final long size13 = componentInfo13.size();
            final long size14 = componentInfo14.size();
            final long size15 = componentInfo15.size();
            final long size16 = componentInfo16.size();
            final long size17 = componentInfo17.size();
            final long size18 = componentInfo18.size();
            final long size19 = componentInfo19.size();
            final long size20 = componentInfo20.size();
            final long size21 = componentInfo21.size();
            final long size22 = componentInfo22.size();
            final long size23 = componentInfo23.size();
            final long size24 = componentInfo24.size();
            final long size25 = componentInfo25.size();
            final long size26 = componentInfo26.size();
            final long size27 = componentInfo27.size();

            // This is called after all views are obtained and before the first table is visited.
            world.viewCache().resetCursors();

            // Each successful step advances the iterator to the next matched table. The loop ends
            // when ecs_iter_next returns false, and every callback call happens inside it.
            while (flecs_h.ecs_iter_next(iter)) {
                // Field indexes 0 to 26 follow the order of componentClass1 to componentClass27.
                // The class order given here must match the term order of the query, or a column
                // is read with the wrong size and view. The field base addresses are fetched once
                // per table, not once per entity.
                final long base1 = flecs_h.ecs_field_w_size(iter, size1, (byte) 0).address();
                final long base2 = flecs_h.ecs_field_w_size(iter, size2, (byte) 1).address();
                final long base3 = flecs_h.ecs_field_w_size(iter, size3, (byte) 2).address();
                final long base4 = flecs_h.ecs_field_w_size(iter, size4, (byte) 3).address();
                final long base5 = flecs_h.ecs_field_w_size(iter, size5, (byte) 4).address();
                final long base6 = flecs_h.ecs_field_w_size(iter, size6, (byte) 5).address();
                final long base7 = flecs_h.ecs_field_w_size(iter, size7, (byte) 6).address();
                final long base8 = flecs_h.ecs_field_w_size(iter, size8, (byte) 7).address();
                final long base9 = flecs_h.ecs_field_w_size(iter, size9, (byte) 8).address();
                final long base10 = flecs_h.ecs_field_w_size(iter, size10, (byte) 9).address();
                final long base11 = flecs_h.ecs_field_w_size(iter, size11, (byte) 10).address();
                final long base12 = flecs_h.ecs_field_w_size(iter, size12, (byte) 11).address();
                final long base13 = flecs_h.ecs_field_w_size(iter, size13, (byte) 12).address();
                final long base14 = flecs_h.ecs_field_w_size(iter, size14, (byte) 13).address();
                final long base15 = flecs_h.ecs_field_w_size(iter, size15, (byte) 14).address();
                final long base16 = flecs_h.ecs_field_w_size(iter, size16, (byte) 15).address();
                final long base17 = flecs_h.ecs_field_w_size(iter, size17, (byte) 16).address();
                final long base18 = flecs_h.ecs_field_w_size(iter, size18, (byte) 17).address();
                final long base19 = flecs_h.ecs_field_w_size(iter, size19, (byte) 18).address();
                final long base20 = flecs_h.ecs_field_w_size(iter, size20, (byte) 19).address();
                final long base21 = flecs_h.ecs_field_w_size(iter, size21, (byte) 20).address();
                final long base22 = flecs_h.ecs_field_w_size(iter, size22, (byte) 21).address();
                final long base23 = flecs_h.ecs_field_w_size(iter, size23, (byte) 22).address();
                final long base24 = flecs_h.ecs_field_w_size(iter, size24, (byte) 23).address();
                final long base25 = flecs_h.ecs_field_w_size(iter, size25, (byte) 24).address();
                final long base26 = flecs_h.ecs_field_w_size(iter, size26, (byte) 25).address();
                final long base27 = flecs_h.ecs_field_w_size(iter, size27, (byte) 26).address();

                // count is the number of entities in the current table. When it is 0 the inner
                // loop does not run and no callback is made for that table.
                final int count = ecs_iter_t.count(iter);
                for (int index = 0; index < count; index++) {
                    // Each view is re-pointed at row index of its field column, with the component
                    // size as the stride. The cast to long comes before the multiply so a large
                    // index times a large size cannot overflow int. For example, with size1 = 12
                    // and index = 3, cView1 points at base1 + 36. All 27 views are moved before
                    // the callback runs, so it always sees one consistent entity.
                    cView1.setBaseAddress(base1 + (long) index * size1);
                    cView2.setBaseAddress(base2 + (long) index * size2);
                    cView3.setBaseAddress(base3 + (long) index * size3);
                    cView4.setBaseAddress(base4 + (long) index * size4);
                    cView5.setBaseAddress(base5 + (long) index * size5);
                    cView6.setBaseAddress(base6 + (long) index * size6);
                    cView7.setBaseAddress(base7 + (long) index * size7);
                    cView8.setBaseAddress(base8 + (long) index * size8);
                    cView9.setBaseAddress(base9 + (long) index * size9);
                    cView10.setBaseAddress(base10 + (long) index * size10);
                    cView11.setBaseAddress(base11 + (long) index * size11);
                    cView12.setBaseAddress(base12 + (long) index * size12);
                    cView13.setBaseAddress(base13 + (long) index * size13);
                    cView14.setBaseAddress(base14 + (long) index * size14);
                    cView15.setBaseAddress(base15 + (long) index * size15);
                    cView16.setBaseAddress(base16 + (long) index * size16);
                    cView17.setBaseAddress(base17 + (long) index * size17);
                    cView18.setBaseAddress(base18 + (long) index * size18);
                    cView19.setBaseAddress(base19 + (long) index * size19);
                    cView20.setBaseAddress(base20 + (long) index * size20);
                    cView21.setBaseAddress(base21 + (long) index * size21);
                    cView22.setBaseAddress(base22 + (long) index * size22);
                    cView23.setBaseAddress(base23 + (long) index * size23);
                    cView24.setBaseAddress(base24 + (long) index * size24);
                    cView25.setBaseAddress(base25 + (long) index * size25);
                    cView26.setBaseAddress(base26 + (long) index * size26);
                    cView27.setBaseAddress(base27 + (long) index * size27);
                    callback.accept(cView1, cView2, cView3, cView4, cView5, cView6, cView7, cView8, cView9, cView10, cView11, cView12, cView13, cView14, cView15, cView16, cView17, cView18, cView19, cView20, cView21, cView22, cView23, cView24, cView25, cView26, cView27);
                }
            }
        }
    }

}
