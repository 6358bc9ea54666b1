package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE> FlecsSystem each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA,
            Class<AB> componentClassAB, Class<AC> componentClassAC, Class<AD> componentClassAD,
            Class<AE> componentClassAE,
            Component31Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE> callback) {

        Component<A> comp0 = this.world.componentRegistry().getComponent(componentClassA);
        Component<B> comp1 = this.world.componentRegistry().getComponent(componentClassB);
        Component<C> comp2 = this.world.componentRegistry().getComponent(componentClassC);
        Component<D> comp3 = this.world.componentRegistry().getComponent(componentClassD);
        Component<E> comp4 = this.world.componentRegistry().getComponent(componentClassE);
        Component<F> comp5 = this.world.componentRegistry().getComponent(componentClassF);
        Component<G> comp6 = this.world.componentRegistry().getComponent(componentClassG);
        Component<H> comp7 = this.world.componentRegistry().getComponent(componentClassH);
        Component<I> comp8 = this.world.componentRegistry().getComponent(componentClassI);
        Component<J> comp9 = this.world.componentRegistry().getComponent(componentClassJ);
        Component<K> comp10 = this.world.componentRegistry().getComponent(componentClassK);
        Component<L> comp11 = this.world.componentRegistry().getComponent(componentClassL);
        Component<M> comp12 = this.world.componentRegistry().getComponent(componentClassM);
        Component<N> comp13 = this.world.componentRegistry().getComponent(componentClassN);
        Component<O> comp14 = this.world.componentRegistry().getComponent(componentClassO);
        Component<P> comp15 = this.world.componentRegistry().getComponent(componentClassP);
        Component<Q> comp16 = this.world.componentRegistry().getComponent(componentClassQ);
        Component<R> comp17 = this.world.componentRegistry().getComponent(componentClassR);
        Component<S> comp18 = this.world.componentRegistry().getComponent(componentClassS);
        Component<T> comp19 = this.world.componentRegistry().getComponent(componentClassT);
        Component<U> comp20 = this.world.componentRegistry().getComponent(componentClassU);
        Component<V> comp21 = this.world.componentRegistry().getComponent(componentClassV);
        Component<W> comp22 = this.world.componentRegistry().getComponent(componentClassW);
        Component<X> comp23 = this.world.componentRegistry().getComponent(componentClassX);
        Component<Y> comp24 = this.world.componentRegistry().getComponent(componentClassY);
        Component<Z> comp25 = this.world.componentRegistry().getComponent(componentClassZ);
        Component<AA> comp26 = this.world.componentRegistry().getComponent(componentClassAA);
        Component<AB> comp27 = this.world.componentRegistry().getComponent(componentClassAB);
        Component<AC> comp28 = this.world.componentRegistry().getComponent(componentClassAC);
        Component<AD> comp29 = this.world.componentRegistry().getComponent(componentClassAD);
        Component<AE> comp30 = this.world.componentRegistry().getComponent(componentClassAE);

        long size0 = comp0.size();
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

        MemorySegment iterStub = ecs_iter_action_t.allocate(
                (it) -> {
                    MemorySegment ptr0 = flecs_h.ecs_field_w_size(it, size0, (byte) 0);
                    MemorySegment ptr1 = flecs_h.ecs_field_w_size(it, size1, (byte) 1);
                    MemorySegment ptr2 = flecs_h.ecs_field_w_size(it, size2, (byte) 2);
                    MemorySegment ptr3 = flecs_h.ecs_field_w_size(it, size3, (byte) 3);
                    MemorySegment ptr4 = flecs_h.ecs_field_w_size(it, size4, (byte) 4);
                    MemorySegment ptr5 = flecs_h.ecs_field_w_size(it, size5, (byte) 5);
                    MemorySegment ptr6 = flecs_h.ecs_field_w_size(it, size6, (byte) 6);
                    MemorySegment ptr7 = flecs_h.ecs_field_w_size(it, size7, (byte) 7);
                    MemorySegment ptr8 = flecs_h.ecs_field_w_size(it, size8, (byte) 8);
                    MemorySegment ptr9 = flecs_h.ecs_field_w_size(it, size9, (byte) 9);
                    MemorySegment ptr10 = flecs_h.ecs_field_w_size(it, size10, (byte) 10);
                    MemorySegment ptr11 = flecs_h.ecs_field_w_size(it, size11, (byte) 11);
                    MemorySegment ptr12 = flecs_h.ecs_field_w_size(it, size12, (byte) 12);
                    MemorySegment ptr13 = flecs_h.ecs_field_w_size(it, size13, (byte) 13);
                    MemorySegment ptr14 = flecs_h.ecs_field_w_size(it, size14, (byte) 14);
                    MemorySegment ptr15 = flecs_h.ecs_field_w_size(it, size15, (byte) 15);
                    MemorySegment ptr16 = flecs_h.ecs_field_w_size(it, size16, (byte) 16);
                    MemorySegment ptr17 = flecs_h.ecs_field_w_size(it, size17, (byte) 17);
                    MemorySegment ptr18 = flecs_h.ecs_field_w_size(it, size18, (byte) 18);
                    MemorySegment ptr19 = flecs_h.ecs_field_w_size(it, size19, (byte) 19);
                    MemorySegment ptr20 = flecs_h.ecs_field_w_size(it, size20, (byte) 20);
                    MemorySegment ptr21 = flecs_h.ecs_field_w_size(it, size21, (byte) 21);
                    MemorySegment ptr22 = flecs_h.ecs_field_w_size(it, size22, (byte) 22);
                    MemorySegment ptr23 = flecs_h.ecs_field_w_size(it, size23, (byte) 23);
                    MemorySegment ptr24 = flecs_h.ecs_field_w_size(it, size24, (byte) 24);
                    MemorySegment ptr25 = flecs_h.ecs_field_w_size(it, size25, (byte) 25);
                    MemorySegment ptr26 = flecs_h.ecs_field_w_size(it, size26, (byte) 26);
                    MemorySegment ptr27 = flecs_h.ecs_field_w_size(it, size27, (byte) 27);
                    MemorySegment ptr28 = flecs_h.ecs_field_w_size(it, size28, (byte) 28);
                    MemorySegment ptr29 = flecs_h.ecs_field_w_size(it, size29, (byte) 29);
                    MemorySegment ptr30 = flecs_h.ecs_field_w_size(it, size30, (byte) 30);

                    int iterCount = ecs_iter_t.count(it);
                    for (int i = 0; i < iterCount; i++) {
                        A c1 = comp0.read(ptr0, i * size0);
                        B c2 = comp1.read(ptr1, i * size1);
                        C c3 = comp2.read(ptr2, i * size2);
                        D c4 = comp3.read(ptr3, i * size3);
                        E c5 = comp4.read(ptr4, i * size4);
                        F c6 = comp5.read(ptr5, i * size5);
                        G c7 = comp6.read(ptr6, i * size6);
                        H c8 = comp7.read(ptr7, i * size7);
                        I c9 = comp8.read(ptr8, i * size8);
                        J c10 = comp9.read(ptr9, i * size9);
                        K c11 = comp10.read(ptr10, i * size10);
                        L c12 = comp11.read(ptr11, i * size11);
                        M c13 = comp12.read(ptr12, i * size12);
                        N c14 = comp13.read(ptr13, i * size13);
                        O c15 = comp14.read(ptr14, i * size14);
                        P c16 = comp15.read(ptr15, i * size15);
                        Q c17 = comp16.read(ptr16, i * size16);
                        R c18 = comp17.read(ptr17, i * size17);
                        S c19 = comp18.read(ptr18, i * size18);
                        T c20 = comp19.read(ptr19, i * size19);
                        U c21 = comp20.read(ptr20, i * size20);
                        V c22 = comp21.read(ptr21, i * size21);
                        W c23 = comp22.read(ptr22, i * size22);
                        X c24 = comp23.read(ptr23, i * size23);
                        Y c25 = comp24.read(ptr24, i * size24);
                        Z c26 = comp25.read(ptr25, i * size25);
                        AA c27 = comp26.read(ptr26, i * size26);
                        AB c28 = comp27.read(ptr27, i * size27);
                        AC c29 = comp28.read(ptr28, i * size28);
                        AD c30 = comp29.read(ptr29, i * size29);
                        AE c31 = comp30.read(ptr30, i * size30);
                        callback.accept(c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31);
                    }
                }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, iterStub);
        return this.build();
    }
}
