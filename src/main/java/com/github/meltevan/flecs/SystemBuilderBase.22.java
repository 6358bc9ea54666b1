package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V> FlecsSystem each(Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE, Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ, Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN, Class<O> cO, Class<P> cP, Class<Q> cQ, Class<R> cR, Class<S> cS, Class<T> cT, Class<U> cU, Class<V> cV, Component22WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V> callback) {
        Component<A> c1 = world.componentRegistry().getComponent(cA);
        Component<B> c2 = world.componentRegistry().getComponent(cB);
        Component<C> c3 = world.componentRegistry().getComponent(cC);
        Component<D> c4 = world.componentRegistry().getComponent(cD);
        Component<E> c5 = world.componentRegistry().getComponent(cE);
        Component<F> c6 = world.componentRegistry().getComponent(cF);
        Component<G> c7 = world.componentRegistry().getComponent(cG);
        Component<H> c8 = world.componentRegistry().getComponent(cH);
        Component<I> c9 = world.componentRegistry().getComponent(cI);
        Component<J> c10 = world.componentRegistry().getComponent(cJ);
        Component<K> c11 = world.componentRegistry().getComponent(cK);
        Component<L> c12 = world.componentRegistry().getComponent(cL);
        Component<M> c13 = world.componentRegistry().getComponent(cM);
        Component<N> c14 = world.componentRegistry().getComponent(cN);
        Component<O> c15 = world.componentRegistry().getComponent(cO);
        Component<P> c16 = world.componentRegistry().getComponent(cP);
        Component<Q> c17 = world.componentRegistry().getComponent(cQ);
        Component<R> c18 = world.componentRegistry().getComponent(cR);
        Component<S> c19 = world.componentRegistry().getComponent(cS);
        Component<T> c20 = world.componentRegistry().getComponent(cT);
        Component<U> c21 = world.componentRegistry().getComponent(cU);
        Component<V> c22 = world.componentRegistry().getComponent(cV);

        long sz1 = c1.size();
        long sz2 = c2.size();
        long sz3 = c3.size();
        long sz4 = c4.size();
        long sz5 = c5.size();
        long sz6 = c6.size();
        long sz7 = c7.size();
        long sz8 = c8.size();
        long sz9 = c9.size();
        long sz10 = c10.size();
        long sz11 = c11.size();
        long sz12 = c12.size();
        long sz13 = c13.size();
        long sz14 = c14.size();
        long sz15 = c15.size();
        long sz16 = c16.size();
        long sz17 = c17.size();
        long sz18 = c18.size();
        long sz19 = c19.size();
        long sz20 = c20.size();
        long sz21 = c21.size();
        long sz22 = c22.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            MemorySegment entities = ecs_iter_t.entities(it);
            MemorySegment p1 = flecs_h.ecs_field_w_size(it, sz1, (byte) 0);
            MemorySegment p2 = flecs_h.ecs_field_w_size(it, sz2, (byte) 1);
            MemorySegment p3 = flecs_h.ecs_field_w_size(it, sz3, (byte) 2);
            MemorySegment p4 = flecs_h.ecs_field_w_size(it, sz4, (byte) 3);
            MemorySegment p5 = flecs_h.ecs_field_w_size(it, sz5, (byte) 4);
            MemorySegment p6 = flecs_h.ecs_field_w_size(it, sz6, (byte) 5);
            MemorySegment p7 = flecs_h.ecs_field_w_size(it, sz7, (byte) 6);
            MemorySegment p8 = flecs_h.ecs_field_w_size(it, sz8, (byte) 7);
            MemorySegment p9 = flecs_h.ecs_field_w_size(it, sz9, (byte) 8);
            MemorySegment p10 = flecs_h.ecs_field_w_size(it, sz10, (byte) 9);
            MemorySegment p11 = flecs_h.ecs_field_w_size(it, sz11, (byte) 10);
            MemorySegment p12 = flecs_h.ecs_field_w_size(it, sz12, (byte) 11);
            MemorySegment p13 = flecs_h.ecs_field_w_size(it, sz13, (byte) 12);
            MemorySegment p14 = flecs_h.ecs_field_w_size(it, sz14, (byte) 13);
            MemorySegment p15 = flecs_h.ecs_field_w_size(it, sz15, (byte) 14);
            MemorySegment p16 = flecs_h.ecs_field_w_size(it, sz16, (byte) 15);
            MemorySegment p17 = flecs_h.ecs_field_w_size(it, sz17, (byte) 16);
            MemorySegment p18 = flecs_h.ecs_field_w_size(it, sz18, (byte) 17);
            MemorySegment p19 = flecs_h.ecs_field_w_size(it, sz19, (byte) 18);
            MemorySegment p20 = flecs_h.ecs_field_w_size(it, sz20, (byte) 19);
            MemorySegment p21 = flecs_h.ecs_field_w_size(it, sz21, (byte) 20);
            MemorySegment p22 = flecs_h.ecs_field_w_size(it, sz22, (byte) 21);

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                A v1 = c1.read(p1, i * sz1);
                B v2 = c2.read(p2, i * sz2);
                C v3 = c3.read(p3, i * sz3);
                D v4 = c4.read(p4, i * sz4);
                E v5 = c5.read(p5, i * sz5);
                F v6 = c6.read(p6, i * sz6);
                G v7 = c7.read(p7, i * sz7);
                H v8 = c8.read(p8, i * sz8);
                I v9 = c9.read(p9, i * sz9);
                J v10 = c10.read(p10, i * sz10);
                K v11 = c11.read(p11, i * sz11);
                L v12 = c12.read(p12, i * sz12);
                M v13 = c13.read(p13, i * sz13);
                N v14 = c14.read(p14, i * sz14);
                O v15 = c15.read(p15, i * sz15);
                P v16 = c16.read(p16, i * sz16);
                Q v17 = c17.read(p17, i * sz17);
                R v18 = c18.read(p18, i * sz18);
                S v19 = c19.read(p19, i * sz19);
                T v20 = c20.read(p20, i * sz20);
                U v21 = c21.read(p21, i * sz21);
                V v22 = c22.read(p22, i * sz22);

                callback.accept(entity, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView> FlecsSystem eachView(Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE, Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ, Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN, Class<O> cO, Class<P> cP, Class<Q> cQ, Class<R> cR, Class<S> cS, Class<T> cT, Class<U> cU, Class<V> cV, ComponentView22Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV> callback) {
        Component<?> c1 = world.componentRegistry().getComponent(cA);
        Component<?> c2 = world.componentRegistry().getComponent(cB);
        Component<?> c3 = world.componentRegistry().getComponent(cC);
        Component<?> c4 = world.componentRegistry().getComponent(cD);
        Component<?> c5 = world.componentRegistry().getComponent(cE);
        Component<?> c6 = world.componentRegistry().getComponent(cF);
        Component<?> c7 = world.componentRegistry().getComponent(cG);
        Component<?> c8 = world.componentRegistry().getComponent(cH);
        Component<?> c9 = world.componentRegistry().getComponent(cI);
        Component<?> c10 = world.componentRegistry().getComponent(cJ);
        Component<?> c11 = world.componentRegistry().getComponent(cK);
        Component<?> c12 = world.componentRegistry().getComponent(cL);
        Component<?> c13 = world.componentRegistry().getComponent(cM);
        Component<?> c14 = world.componentRegistry().getComponent(cN);
        Component<?> c15 = world.componentRegistry().getComponent(cO);
        Component<?> c16 = world.componentRegistry().getComponent(cP);
        Component<?> c17 = world.componentRegistry().getComponent(cQ);
        Component<?> c18 = world.componentRegistry().getComponent(cR);
        Component<?> c19 = world.componentRegistry().getComponent(cS);
        Component<?> c20 = world.componentRegistry().getComponent(cT);
        Component<?> c21 = world.componentRegistry().getComponent(cU);
        Component<?> c22 = world.componentRegistry().getComponent(cV);

        VA v1 = (VA) world.viewCache().getComponentView(cA);
        VB v2 = (VB) world.viewCache().getComponentView(cB);
        VC v3 = (VC) world.viewCache().getComponentView(cC);
        VD v4 = (VD) world.viewCache().getComponentView(cD);
        VE v5 = (VE) world.viewCache().getComponentView(cE);
        VF v6 = (VF) world.viewCache().getComponentView(cF);
        VG v7 = (VG) world.viewCache().getComponentView(cG);
        VH v8 = (VH) world.viewCache().getComponentView(cH);
        VI v9 = (VI) world.viewCache().getComponentView(cI);
        VJ v10 = (VJ) world.viewCache().getComponentView(cJ);
        VK v11 = (VK) world.viewCache().getComponentView(cK);
        VL v12 = (VL) world.viewCache().getComponentView(cL);
        VM v13 = (VM) world.viewCache().getComponentView(cM);
        VN v14 = (VN) world.viewCache().getComponentView(cN);
        VO v15 = (VO) world.viewCache().getComponentView(cO);
        VP v16 = (VP) world.viewCache().getComponentView(cP);
        VQ v17 = (VQ) world.viewCache().getComponentView(cQ);
        VR v18 = (VR) world.viewCache().getComponentView(cR);
        VS v19 = (VS) world.viewCache().getComponentView(cS);
        VT v20 = (VT) world.viewCache().getComponentView(cT);
        VU v21 = (VU) world.viewCache().getComponentView(cU);
        VV v22 = (VV) world.viewCache().getComponentView(cV);

        long sz1 = c1.size();
        long sz2 = c2.size();
        long sz3 = c3.size();
        long sz4 = c4.size();
        long sz5 = c5.size();
        long sz6 = c6.size();
        long sz7 = c7.size();
        long sz8 = c8.size();
        long sz9 = c9.size();
        long sz10 = c10.size();
        long sz11 = c11.size();
        long sz12 = c12.size();
        long sz13 = c13.size();
        long sz14 = c14.size();
        long sz15 = c15.size();
        long sz16 = c16.size();
        long sz17 = c17.size();
        long sz18 = c18.size();
        long sz19 = c19.size();
        long sz20 = c20.size();
        long sz21 = c21.size();
        long sz22 = c22.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            world.viewCache().resetCursors();

            long b1 = flecs_h.ecs_field_w_size(it, sz1, (byte) 0).address();
            long b2 = flecs_h.ecs_field_w_size(it, sz2, (byte) 1).address();
            long b3 = flecs_h.ecs_field_w_size(it, sz3, (byte) 2).address();
            long b4 = flecs_h.ecs_field_w_size(it, sz4, (byte) 3).address();
            long b5 = flecs_h.ecs_field_w_size(it, sz5, (byte) 4).address();
            long b6 = flecs_h.ecs_field_w_size(it, sz6, (byte) 5).address();
            long b7 = flecs_h.ecs_field_w_size(it, sz7, (byte) 6).address();
            long b8 = flecs_h.ecs_field_w_size(it, sz8, (byte) 7).address();
            long b9 = flecs_h.ecs_field_w_size(it, sz9, (byte) 8).address();
            long b10 = flecs_h.ecs_field_w_size(it, sz10, (byte) 9).address();
            long b11 = flecs_h.ecs_field_w_size(it, sz11, (byte) 10).address();
            long b12 = flecs_h.ecs_field_w_size(it, sz12, (byte) 11).address();
            long b13 = flecs_h.ecs_field_w_size(it, sz13, (byte) 12).address();
            long b14 = flecs_h.ecs_field_w_size(it, sz14, (byte) 13).address();
            long b15 = flecs_h.ecs_field_w_size(it, sz15, (byte) 14).address();
            long b16 = flecs_h.ecs_field_w_size(it, sz16, (byte) 15).address();
            long b17 = flecs_h.ecs_field_w_size(it, sz17, (byte) 16).address();
            long b18 = flecs_h.ecs_field_w_size(it, sz18, (byte) 17).address();
            long b19 = flecs_h.ecs_field_w_size(it, sz19, (byte) 18).address();
            long b20 = flecs_h.ecs_field_w_size(it, sz20, (byte) 19).address();
            long b21 = flecs_h.ecs_field_w_size(it, sz21, (byte) 20).address();
            long b22 = flecs_h.ecs_field_w_size(it, sz22, (byte) 21).address();

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                // Point each cached view at this row's component data
                v1.setBaseAddress(b1 + i * sz1);
                v2.setBaseAddress(b2 + i * sz2);
                v3.setBaseAddress(b3 + i * sz3);
                v4.setBaseAddress(b4 + i * sz4);
                v5.setBaseAddress(b5 + i * sz5);
                v6.setBaseAddress(b6 + i * sz6);
                v7.setBaseAddress(b7 + i * sz7);
                v8.setBaseAddress(b8 + i * sz8);
                v9.setBaseAddress(b9 + i * sz9);
                v10.setBaseAddress(b10 + i * sz10);
                v11.setBaseAddress(b11 + i * sz11);
                v12.setBaseAddress(b12 + i * sz12);
                v13.setBaseAddress(b13 + i * sz13);
                v14.setBaseAddress(b14 + i * sz14);
                v15.setBaseAddress(b15 + i * sz15);
                v16.setBaseAddress(b16 + i * sz16);
                v17.setBaseAddress(b17 + i * sz17);
                v18.setBaseAddress(b18 + i * sz18);
                v19.setBaseAddress(b19 + i * sz19);
                v20.setBaseAddress(b20 + i * sz20);
                v21.setBaseAddress(b21 + i * sz21);
                v22.setBaseAddress(b22 + i * sz22);

                callback.accept(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }
}
