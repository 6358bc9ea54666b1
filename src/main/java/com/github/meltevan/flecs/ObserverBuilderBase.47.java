package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * The unchecked casts of the cached views to the caller's view types are why this suppression is
 * needed.
 */
@SuppressWarnings("unchecked")
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Builds an observer over thirty-one component types: resolves each component's view and size,
     * then creates a native iteration callback that points the views at each entity's data and
     * forwards the entity to the user's callback before the observer is built.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView, VAC extends ComponentView, VAD extends ComponentView, VAE extends ComponentView> FlecsObserver eachView(
            Class<A> component0,
            Class<B> component1,
            Class<C> component2,
            Class<D> component3,
            Class<E> component4,
            Class<F> component5,
            Class<G> component6,
            Class<H> component7,
            Class<I> component8,
            Class<J> component9,
            Class<K> component10,
            Class<L> component11,
            Class<M> component12,
            Class<N> component13,
            Class<O> component14,
            Class<P> component15,
            Class<Q> component16,
            Class<R> component17,
            Class<S> component18,
            Class<T> component19,
            Class<U> component20,
            Class<V> component21,
            Class<W> component22,
            Class<X> component23,
            Class<Y> component24,
            Class<Z> component25,
            Class<AA> component26,
            Class<AB> component27,
            Class<AC> component28,
            Class<AD> component29,
            Class<AE> component30,
            ComponentView31WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD, VAE> callback) {

        // Components are resolved once, when the observer is built, not on each event; the n-th
        // class here must be the n-th term of the descriptor, because field n below is read with
        // this component's size.
        Component<?> c0 = this.world.componentRegistry().getComponent(component0);
        Component<?> c1 = this.world.componentRegistry().getComponent(component1);
        Component<?> c2 = this.world.componentRegistry().getComponent(component2);
        Component<?> c3 = this.world.componentRegistry().getComponent(component3);
        Component<?> c4 = this.world.componentRegistry().getComponent(component4);
        Component<?> c5 = this.world.componentRegistry().getComponent(component5);
        Component<?> c6 = this.world.componentRegistry().getComponent(component6);
        Component<?> c7 = this.world.componentRegistry().getComponent(component7);
        Component<?> c8 = this.world.componentRegistry().getComponent(component8);
        Component<?> c9 = this.world.componentRegistry().getComponent(component9);
        Component<?> c10 = this.world.componentRegistry().getComponent(component10);
        Component<?> c11 = this.world.componentRegistry().getComponent(component11);
        Component<?> c12 = this.world.componentRegistry().getComponent(component12);
        Component<?> c13 = this.world.componentRegistry().getComponent(component13);
        Component<?> c14 = this.world.componentRegistry().getComponent(component14);
        Component<?> c15 = this.world.componentRegistry().getComponent(component15);
        Component<?> c16 = this.world.componentRegistry().getComponent(component16);
        Component<?> c17 = this.world.componentRegistry().getComponent(component17);
        Component<?> c18 = this.world.componentRegistry().getComponent(component18);
        Component<?> c19 = this.world.componentRegistry().getComponent(component19);
        Component<?> c20 = this.world.componentRegistry().getComponent(component20);
        Component<?> c21 = this.world.componentRegistry().getComponent(component21);
        Component<?> c22 = this.world.componentRegistry().getComponent(component22);
        Component<?> c23 = this.world.componentRegistry().getComponent(component23);
        Component<?> c24 = this.world.componentRegistry().getComponent(component24);
        Component<?> c25 = this.world.componentRegistry().getComponent(component25);
        Component<?> c26 = this.world.componentRegistry().getComponent(component26);
        Component<?> c27 = this.world.componentRegistry().getComponent(component27);
        Component<?> c28 = this.world.componentRegistry().getComponent(component28);
        Component<?> c29 = this.world.componentRegistry().getComponent(component29);
        Component<?> c30 = this.world.componentRegistry().getComponent(component30);

        // Each view is assigned exactly once, so it stays effectively final and the native
        // callback lambda can capture it.
        VA cachedView0;
        VB cachedView1;
        VC cachedView2;
        VD cachedView3;
        VE cachedView4;
        VF cachedView5;
        VG cachedView6;
        VH cachedView7;
        VI cachedView8;
        VJ cachedView9;
        VK cachedView10;
        VL cachedView11;
        VM cachedView12;
        VN cachedView13;
        VO cachedView14;
        VP cachedView15;
        VQ cachedView16;
        VR cachedView17;
        VS cachedView18;
        VT cachedView19;
        VU cachedView20;
        VV cachedView21;
        VW cachedView22;
        VX cachedView23;
        VY cachedView24;
        VZ cachedView25;
        VAA cachedView26;
        VAB cachedView27;
        VAC cachedView28;
        VAD cachedView29;
        VAE cachedView30;

        // The cast is unchecked because of erasure, so a view that does not match the callback's
        // declared type fails only when the callback uses it, not here.
        cachedView0 = (VA) this.world.viewCache().getComponentView(component0);
        cachedView1 = (VB) this.world.viewCache().getComponentView(component1);
        cachedView2 = (VC) this.world.viewCache().getComponentView(component2);
        cachedView3 = (VD) this.world.viewCache().getComponentView(component3);
        cachedView4 = (VE) this.world.viewCache().getComponentView(component4);
        cachedView5 = (VF) this.world.viewCache().getComponentView(component5);
        cachedView6 = (VG) this.world.viewCache().getComponentView(component6);
        cachedView7 = (VH) this.world.viewCache().getComponentView(component7);
        cachedView8 = (VI) this.world.viewCache().getComponentView(component8);
        cachedView9 = (VJ) this.world.viewCache().getComponentView(component9);
        cachedView10 = (VK) this.world.viewCache().getComponentView(component10);
        cachedView11 = (VL) this.world.viewCache().getComponentView(component11);
        cachedView12 = (VM) this.world.viewCache().getComponentView(component12);
        cachedView13 = (VN) this.world.viewCache().getComponentView(component13);
        cachedView14 = (VO) this.world.viewCache().getComponentView(component14);
        cachedView15 = (VP) this.world.viewCache().getComponentView(component15);
        cachedView16 = (VQ) this.world.viewCache().getComponentView(component16);
        cachedView17 = (VR) this.world.viewCache().getComponentView(component17);
        cachedView18 = (VS) this.world.viewCache().getComponentView(component18);
        cachedView19 = (VT) this.world.viewCache().getComponentView(component19);
        cachedView20 = (VU) this.world.viewCache().getComponentView(component20);
        cachedView21 = (VV) this.world.viewCache().getComponentView(component21);
        cachedView22 = (VW) this.world.viewCache().getComponentView(component22);
        cachedView23 = (VX) this.world.viewCache().getComponentView(component23);
        cachedView24 = (VY) this.world.viewCache().getComponentView(component24);
        cachedView25 = (VZ) this.world.viewCache().getComponentView(component25);
        cachedView26 = (VAA) this.world.viewCache().getComponentView(component26);
        cachedView27 = (VAB) this.world.viewCache().getComponentView(component27);
        cachedView28 = (VAC) this.world.viewCache().getComponentView(component28);
        cachedView29 = (VAD) this.world.viewCache().getComponentView(component29);
        cachedView30 = (VAE) this.world.viewCache().getComponentView(component30);

        // Sizes are read once here so the per-event callback does no lookups; each is both the
        // size checked by ecs_field_w_size and the stride between entities.
        final long sz0 = c0.size();
        final long sz1 = c1.size();
        final long sz2 = c2.size();
        final long sz3 = c3.size();
        final long sz4 = c4.size();
        final long sz5 = c5.size();
        final long sz6 = c6.size();
        final long sz7 = c7.size();
        final long sz8 = c8.size();
        final long sz9 = c9.size();
        final long sz10 = c10.size();
        final long sz11 = c11.size();
        final long sz12 = c12.size();
        final long sz13 = c13.size();
        final long sz14 = c14.size();
        final long sz15 = c15.size();
        final long sz16 = c16.size();
        final long sz17 = c17.size();
        final long sz18 = c18.size();
        final long sz19 = c19.size();
        final long sz20 = c20.size();
        final long sz21 = c21.size();
        final long sz22 = c22.size();
        final long sz23 = c23.size();
        final long sz24 = c24.size();
        final long sz25 = c25.size();
        final long sz26 = c26.size();
        final long sz27 = c27.size();
        final long sz28 = c28.size();
        final long sz29 = c29.size();
        final long sz30 = c30.size();

        // The upcall stub lives in the world's arena, so it stays callable until that arena is
        // closed and is never freed per observer.
        MemorySegment cb = ecs_iter_action_t.allocate(it -> {
            // This runs once per native batch, before any view is moved to this batch's data.
            this.world.viewCache().resetCursors();

            // This holds one 64-bit entity id for each of the count rows of this batch.
            MemorySegment entities = ecs_iter_t.entities(it);

            // Each field index is a byte, and 0 to 30 must follow the term order in the
            // descriptor; the returned address is the start of that component's column for this
            // batch only, so it is fetched again on every invocation.
            long p0 = flecs_h.ecs_field_w_size(it, sz0, (byte) 0).address();
            long p1 = flecs_h.ecs_field_w_size(it, sz1, (byte) 1).address();
            long p2 = flecs_h.ecs_field_w_size(it, sz2, (byte) 2).address();
            long p3 = flecs_h.ecs_field_w_size(it, sz3, (byte) 3).address();
            long p4 = flecs_h.ecs_field_w_size(it, sz4, (byte) 4).address();
            long p5 = flecs_h.ecs_field_w_size(it, sz5, (byte) 5).address();
            long p6 = flecs_h.ecs_field_w_size(it, sz6, (byte) 6).address();
            long p7 = flecs_h.ecs_field_w_size(it, sz7, (byte) 7).address();
            long p8 = flecs_h.ecs_field_w_size(it, sz8, (byte) 8).address();
            long p9 = flecs_h.ecs_field_w_size(it, sz9, (byte) 9).address();
            long p10 = flecs_h.ecs_field_w_size(it, sz10, (byte) 10).address();
            long p11 = flecs_h.ecs_field_w_size(it, sz11, (byte) 11).address();
            long p12 = flecs_h.ecs_field_w_size(it, sz12, (byte) 12).address();
            long p13 = flecs_h.ecs_field_w_size(it, sz13, (byte) 13).address();
            long p14 = flecs_h.ecs_field_w_size(it, sz14, (byte) 14).address();
            long p15 = flecs_h.ecs_field_w_size(it, sz15, (byte) 15).address();
            long p16 = flecs_h.ecs_field_w_size(it, sz16, (byte) 16).address();
            long p17 = flecs_h.ecs_field_w_size(it, sz17, (byte) 17).address();
            long p18 = flecs_h.ecs_field_w_size(it, sz18, (byte) 18).address();
            long p19 = flecs_h.ecs_field_w_size(it, sz19, (byte) 19).address();
            long p20 = flecs_h.ecs_field_w_size(it, sz20, (byte) 20).address();
            long p21 = flecs_h.ecs_field_w_size(it, sz21, (byte) 21).address();
            long p22 = flecs_h.ecs_field_w_size(it, sz22, (byte) 22).address();
            long p23 = flecs_h.ecs_field_w_size(it, sz23, (byte) 23).address();
            long p24 = flecs_h.ecs_field_w_size(it, sz24, (byte) 24).address();
            long p25 = flecs_h.ecs_field_w_size(it, sz25, (byte) 25).address();
            long p26 = flecs_h.ecs_field_w_size(it, sz26, (byte) 26).address();
            long p27 = flecs_h.ecs_field_w_size(it, sz27, (byte) 27).address();
            long p28 = flecs_h.ecs_field_w_size(it, sz28, (byte) 28).address();
            long p29 = flecs_h.ecs_field_w_size(it, sz29, (byte) 29).address();
            long p30 = flecs_h.ecs_field_w_size(it, sz30, (byte) 30).address();

            // When count is zero the loop does not run and the user callback is not called for
            // this batch.
            int count = ecs_iter_t.count(it);

            // Row i of every column belongs to the entity at index i, so one index drives both the
            // entity id and all thirty-one views.
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // i is widened to long before it is multiplied, so the offset does not overflow
                // int; for example, with sz0 = 8 and i = 3 the view points 24 bytes past p0.
                cachedView0.setBaseAddress(p0 + i * sz0);
                cachedView1.setBaseAddress(p1 + i * sz1);
                cachedView2.setBaseAddress(p2 + i * sz2);
                cachedView3.setBaseAddress(p3 + i * sz3);
                cachedView4.setBaseAddress(p4 + i * sz4);
                cachedView5.setBaseAddress(p5 + i * sz5);
                cachedView6.setBaseAddress(p6 + i * sz6);
                cachedView7.setBaseAddress(p7 + i * sz7);
                cachedView8.setBaseAddress(p8 + i * sz8);
                cachedView9.setBaseAddress(p9 + i * sz9);
                cachedView10.setBaseAddress(p10 + i * sz10);
                cachedView11.setBaseAddress(p11 + i * sz11);
                cachedView12.setBaseAddress(p12 + i * sz12);
                cachedView13.setBaseAddress(p13 + i * sz13);
                cachedView14.setBaseAddress(p14 + i * sz14);
                cachedView15.setBaseAddress(p15 + i * sz15);
                cachedView16.setBaseAddress(p16 + i * sz16);
                cachedView17.setBaseAddress(p17 + i * sz17);
                cachedView18.setBaseAddress(p18 + i * sz18);
                cachedView19.setBaseAddress(p19 + i * sz19);
                cachedView20.setBaseAddress(p20 + i * sz20);
                cachedView21.setBaseAddress(p21 + i * sz21);
                cachedView22.setBaseAddress(p22 + i * sz22);
                cachedView23.setBaseAddress(p23 + i * sz23);
                cachedView24.setBaseAddress(p24 + i * sz24);
                cachedView25.setBaseAddress(p25 + i * sz25);
                cachedView26.setBaseAddress(p26 + i * sz26);
                cachedView27.setBaseAddress(p27 + i * sz27);
                cachedView28.setBaseAddress(p28 + i * sz28);
                cachedView29.setBaseAddress(p29 + i * sz29);
                cachedView30.setBaseAddress(p30 + i * sz30);

                // The same thirty-one view objects are repositioned for every entity, so the
                // callback must not keep a view past this call and expect it to still refer to
                // this entity. A Java exception that escapes this upcall is not passed back to
                // native code, and the Java runtime ends the process.
                callback.accept(entityId, cachedView0, cachedView1, cachedView2, cachedView3, cachedView4, cachedView5, cachedView6, cachedView7, cachedView8, cachedView9, cachedView10, cachedView11, cachedView12, cachedView13, cachedView14, cachedView15, cachedView16, cachedView17, cachedView18, cachedView19, cachedView20, cachedView21, cachedView22, cachedView23, cachedView24, cachedView25, cachedView26, cachedView27, cachedView28, cachedView29, cachedView30);
            }
        }, this.world.arena());

        // The callback must be stored in the descriptor before build(), because build() creates
        // the observer from the descriptor as it stands.
        ecs_observer_desc_t.callback(this.desc, cb);
        return this.build();
    }
}
