package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {

    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView>
    FlecsSystem eachView(
            Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd,
            Class<E> ce, Class<F> cf, Class<G> cg, Class<H> ch,
            Class<I> ci, Class<J> cj, Class<K> ck, Class<L> cl,
            Class<M> cm, Class<N> cn, Class<O> co, Class<P> cp,
            ComponentView16WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH,
                    VI, VJ, VK, VL, VM, VN, VO, VP> callback) {

        Component<?> compA = world.componentRegistry().getComponent(ca);
        Component<?> compB = world.componentRegistry().getComponent(cb);
        Component<?> compC = world.componentRegistry().getComponent(cc);
        Component<?> compD = world.componentRegistry().getComponent(cd);
        Component<?> compE = world.componentRegistry().getComponent(ce);
        Component<?> compF = world.componentRegistry().getComponent(cf);
        Component<?> compG = world.componentRegistry().getComponent(cg);
        Component<?> compH = world.componentRegistry().getComponent(ch);
        Component<?> compI = world.componentRegistry().getComponent(ci);
        Component<?> compJ = world.componentRegistry().getComponent(cj);
        Component<?> compK = world.componentRegistry().getComponent(ck);
        Component<?> compL = world.componentRegistry().getComponent(cl);
        Component<?> compM = world.componentRegistry().getComponent(cm);
        Component<?> compN = world.componentRegistry().getComponent(cn);
        Component<?> compO = world.componentRegistry().getComponent(co);
        Component<?> compP = world.componentRegistry().getComponent(cp);

        VA viewA = (VA) world.viewCache().getComponentView(ca);
        VB viewB = (VB) world.viewCache().getComponentView(cb);
        VC viewC = (VC) world.viewCache().getComponentView(cc);
        VD viewD = (VD) world.viewCache().getComponentView(cd);
        VE viewE = (VE) world.viewCache().getComponentView(ce);
        VF viewF = (VF) world.viewCache().getComponentView(cf);
        VG viewG = (VG) world.viewCache().getComponentView(cg);
        VH viewH = (VH) world.viewCache().getComponentView(ch);
        VI viewI = (VI) world.viewCache().getComponentView(ci);
        VJ viewJ = (VJ) world.viewCache().getComponentView(cj);
        VK viewK = (VK) world.viewCache().getComponentView(ck);
        VL viewL = (VL) world.viewCache().getComponentView(cl);
        VM viewM = (VM) world.viewCache().getComponentView(cm);
        VN viewN = (VN) world.viewCache().getComponentView(cn);
        VO viewO = (VO) world.viewCache().getComponentView(co);
        VP viewP = (VP) world.viewCache().getComponentView(cp);

        final long sa = compA.size();
        final long sb = compB.size();
        final long sc = compC.size();
        final long sd = compD.size();
        final long se = compE.size();
        final long sf = compF.size();
        final long sg = compG.size();
        final long sh = compH.size();
        final long si = compI.size();
        final long sj = compJ.size();
        final long sk = compK.size();
        final long sl = compL.size();
        final long sm = compM.size();
        final long sn = compN.size();
        final long so = compO.size();
        final long sp = compP.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            world.viewCache().resetCursors();
            MemorySegment entities = ecs_iter_t.entities(it);
            final long baseA = flecs_h.ecs_field_w_size(it, sa, (byte) 0).address();
            final long baseB = flecs_h.ecs_field_w_size(it, sb, (byte) 1).address();
            final long baseC = flecs_h.ecs_field_w_size(it, sc, (byte) 2).address();
            final long baseD = flecs_h.ecs_field_w_size(it, sd, (byte) 3).address();
            final long baseE = flecs_h.ecs_field_w_size(it, se, (byte) 4).address();
            final long baseF = flecs_h.ecs_field_w_size(it, sf, (byte) 5).address();
            final long baseG = flecs_h.ecs_field_w_size(it, sg, (byte) 6).address();
            final long baseH = flecs_h.ecs_field_w_size(it, sh, (byte) 7).address();
            final long baseI = flecs_h.ecs_field_w_size(it, si, (byte) 8).address();
            final long baseJ = flecs_h.ecs_field_w_size(it, sj, (byte) 9).address();
            final long baseK = flecs_h.ecs_field_w_size(it, sk, (byte) 10).address();
            final long baseL = flecs_h.ecs_field_w_size(it, sl, (byte) 11).address();
            final long baseM = flecs_h.ecs_field_w_size(it, sm, (byte) 12).address();
            final long baseN = flecs_h.ecs_field_w_size(it, sn, (byte) 13).address();
            final long baseO = flecs_h.ecs_field_w_size(it, so, (byte) 14).address();
            final long baseP = flecs_h.ecs_field_w_size(it, sp, (byte) 15).address();

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // The same views are reused for every row; only their base address moves.
                viewA.setBaseAddress(baseA + (i * sa));
                viewB.setBaseAddress(baseB + (i * sb));
                viewC.setBaseAddress(baseC + (i * sc));
                viewD.setBaseAddress(baseD + (i * sd));
                viewE.setBaseAddress(baseE + (i * se));
                viewF.setBaseAddress(baseF + (i * sf));
                viewG.setBaseAddress(baseG + (i * sg));
                viewH.setBaseAddress(baseH + (i * sh));
                viewI.setBaseAddress(baseI + (i * si));
                viewJ.setBaseAddress(baseJ + (i * sj));
                viewK.setBaseAddress(baseK + (i * sk));
                viewL.setBaseAddress(baseL + (i * sl));
                viewM.setBaseAddress(baseM + (i * sm));
                viewN.setBaseAddress(baseN + (i * sn));
                viewO.setBaseAddress(baseO + (i * so));
                viewP.setBaseAddress(baseP + (i * sp));

                callback.accept(entity, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH,
                        viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> FlecsSystem each(
            Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce,
            Class<F> cf, Class<G> cg, Class<H> ch, Class<I> ci, Class<J> cj,
            Class<K> ck, Class<L> cl, Class<M> cm, Class<N> cn, Class<O> co,
            Class<P> cp, Class<Q> cq,
            Component17Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> callback) {

        Component<A> comp1 = this.world.componentRegistry().getComponent(ca);
        Component<B> comp2 = this.world.componentRegistry().getComponent(cb);
        Component<C> comp3 = this.world.componentRegistry().getComponent(cc);
        Component<D> comp4 = this.world.componentRegistry().getComponent(cd);
        Component<E> comp5 = this.world.componentRegistry().getComponent(ce);
        Component<F> comp6 = this.world.componentRegistry().getComponent(cf);
        Component<G> comp7 = this.world.componentRegistry().getComponent(cg);
        Component<H> comp8 = this.world.componentRegistry().getComponent(ch);
        Component<I> comp9 = this.world.componentRegistry().getComponent(ci);
        Component<J> comp10 = this.world.componentRegistry().getComponent(cj);
        Component<K> comp11 = this.world.componentRegistry().getComponent(ck);
        Component<L> comp12 = this.world.componentRegistry().getComponent(cl);
        Component<M> comp13 = this.world.componentRegistry().getComponent(cm);
        Component<N> comp14 = this.world.componentRegistry().getComponent(cn);
        Component<O> comp15 = this.world.componentRegistry().getComponent(co);
        Component<P> comp16 = this.world.componentRegistry().getComponent(cp);
        Component<Q> comp17 = this.world.componentRegistry().getComponent(cq);

        long s1 = comp1.size();
        long s2 = comp2.size();
        long s3 = comp3.size();
        long s4 = comp4.size();
        long s5 = comp5.size();
        long s6 = comp6.size();
        long s7 = comp7.size();
        long s8 = comp8.size();
        long s9 = comp9.size();
        long s10 = comp10.size();
        long s11 = comp11.size();
        long s12 = comp12.size();
        long s13 = comp13.size();
        long s14 = comp14.size();
        long s15 = comp15.size();
        long s16 = comp16.size();
        long s17 = comp17.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            MemorySegment ptr1 = flecs_h.ecs_field_w_size(it, s1, (byte) 0);
            MemorySegment ptr2 = flecs_h.ecs_field_w_size(it, s2, (byte) 1);
            MemorySegment ptr3 = flecs_h.ecs_field_w_size(it, s3, (byte) 2);
            MemorySegment ptr4 = flecs_h.ecs_field_w_size(it, s4, (byte) 3);
            MemorySegment ptr5 = flecs_h.ecs_field_w_size(it, s5, (byte) 4);
            MemorySegment ptr6 = flecs_h.ecs_field_w_size(it, s6, (byte) 5);
            MemorySegment ptr7 = flecs_h.ecs_field_w_size(it, s7, (byte) 6);
            MemorySegment ptr8 = flecs_h.ecs_field_w_size(it, s8, (byte) 7);
            MemorySegment ptr9 = flecs_h.ecs_field_w_size(it, s9, (byte) 8);
            MemorySegment ptr10 = flecs_h.ecs_field_w_size(it, s10, (byte) 9);
            MemorySegment ptr11 = flecs_h.ecs_field_w_size(it, s11, (byte) 10);
            MemorySegment ptr12 = flecs_h.ecs_field_w_size(it, s12, (byte) 11);
            MemorySegment ptr13 = flecs_h.ecs_field_w_size(it, s13, (byte) 12);
            MemorySegment ptr14 = flecs_h.ecs_field_w_size(it, s14, (byte) 13);
            MemorySegment ptr15 = flecs_h.ecs_field_w_size(it, s15, (byte) 14);
            MemorySegment ptr16 = flecs_h.ecs_field_w_size(it, s16, (byte) 15);
            MemorySegment ptr17 = flecs_h.ecs_field_w_size(it, s17, (byte) 16);

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                A c1 = comp1.read(ptr1, (long) i * s1);
                B c2 = comp2.read(ptr2, (long) i * s2);
                C c3 = comp3.read(ptr3, (long) i * s3);
                D c4 = comp4.read(ptr4, (long) i * s4);
                E c5 = comp5.read(ptr5, (long) i * s5);
                F c6 = comp6.read(ptr6, (long) i * s6);
                G c7 = comp7.read(ptr7, (long) i * s7);
                H c8 = comp8.read(ptr8, (long) i * s8);
                I c9 = comp9.read(ptr9, (long) i * s9);
                J c10 = comp10.read(ptr10, (long) i * s10);
                K c11 = comp11.read(ptr11, (long) i * s11);
                L c12 = comp12.read(ptr12, (long) i * s12);
                M c13 = comp13.read(ptr13, (long) i * s13);
                N c14 = comp14.read(ptr14, (long) i * s14);
                O c15 = comp15.read(ptr15, (long) i * s15);
                P c16 = comp16.read(ptr16, (long) i * s16);
                Q c17 = comp17.read(ptr17, (long) i * s17);

                callback.accept(c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> FlecsSystem each(
            Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce,
            Class<F> cf, Class<G> cg, Class<H> ch, Class<I> ci, Class<J> cj,
            Class<K> ck, Class<L> cl, Class<M> cm, Class<N> cn, Class<O> co,
            Class<P> cp, Class<Q> cq,
            Component17WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> callback) {

        Component<A> comp1 = this.world.componentRegistry().getComponent(ca);
        Component<B> comp2 = this.world.componentRegistry().getComponent(cb);
        Component<C> comp3 = this.world.componentRegistry().getComponent(cc);
        Component<D> comp4 = this.world.componentRegistry().getComponent(cd);
        Component<E> comp5 = this.world.componentRegistry().getComponent(ce);
        Component<F> comp6 = this.world.componentRegistry().getComponent(cf);
        Component<G> comp7 = this.world.componentRegistry().getComponent(cg);
        Component<H> comp8 = this.world.componentRegistry().getComponent(ch);
        Component<I> comp9 = this.world.componentRegistry().getComponent(ci);
        Component<J> comp10 = this.world.componentRegistry().getComponent(cj);
        Component<K> comp11 = this.world.componentRegistry().getComponent(ck);
        Component<L> comp12 = this.world.componentRegistry().getComponent(cl);
        Component<M> comp13 = this.world.componentRegistry().getComponent(cm);
        Component<N> comp14 = this.world.componentRegistry().getComponent(cn);
        Component<O> comp15 = this.world.componentRegistry().getComponent(co);
        Component<P> comp16 = this.world.componentRegistry().getComponent(cp);
        Component<Q> comp17 = this.world.componentRegistry().getComponent(cq);

        long s1 = comp1.size();
        long s2 = comp2.size();
        long s3 = comp3.size();
        long s4 = comp4.size();
        long s5 = comp5.size();
        long s6 = comp6.size();
        long s7 = comp7.size();
        long s8 = comp8.size();
        long s9 = comp9.size();
        long s10 = comp10.size();
        long s11 = comp11.size();
        long s12 = comp12.size();
        long s13 = comp13.size();
        long s14 = comp14.size();
        long s15 = comp15.size();
        long s16 = comp16.size();
        long s17 = comp17.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            MemorySegment entities = ecs_iter_t.entities(it);
            MemorySegment ptr1 = flecs_h.ecs_field_w_size(it, s1, (byte) 0);
            MemorySegment ptr2 = flecs_h.ecs_field_w_size(it, s2, (byte) 1);
            MemorySegment ptr3 = flecs_h.ecs_field_w_size(it, s3, (byte) 2);
            MemorySegment ptr4 = flecs_h.ecs_field_w_size(it, s4, (byte) 3);
            MemorySegment ptr5 = flecs_h.ecs_field_w_size(it, s5, (byte) 4);
            MemorySegment ptr6 = flecs_h.ecs_field_w_size(it, s6, (byte) 5);
            MemorySegment ptr7 = flecs_h.ecs_field_w_size(it, s7, (byte) 6);
            MemorySegment ptr8 = flecs_h.ecs_field_w_size(it, s8, (byte) 7);
            MemorySegment ptr9 = flecs_h.ecs_field_w_size(it, s9, (byte) 8);
            MemorySegment ptr10 = flecs_h.ecs_field_w_size(it, s10, (byte) 9);
            MemorySegment ptr11 = flecs_h.ecs_field_w_size(it, s11, (byte) 10);
            MemorySegment ptr12 = flecs_h.ecs_field_w_size(it, s12, (byte) 11);
            MemorySegment ptr13 = flecs_h.ecs_field_w_size(it, s13, (byte) 12);
            MemorySegment ptr14 = flecs_h.ecs_field_w_size(it, s14, (byte) 13);
            MemorySegment ptr15 = flecs_h.ecs_field_w_size(it, s15, (byte) 14);
            MemorySegment ptr16 = flecs_h.ecs_field_w_size(it, s16, (byte) 15);
            MemorySegment ptr17 = flecs_h.ecs_field_w_size(it, s17, (byte) 16);

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A c1 = comp1.read(ptr1, (long) i * s1);
                B c2 = comp2.read(ptr2, (long) i * s2);
                C c3 = comp3.read(ptr3, (long) i * s3);
                D c4 = comp4.read(ptr4, (long) i * s4);
                E c5 = comp5.read(ptr5, (long) i * s5);
                F c6 = comp6.read(ptr6, (long) i * s6);
                G c7 = comp7.read(ptr7, (long) i * s7);
                H c8 = comp8.read(ptr8, (long) i * s8);
                I c9 = comp9.read(ptr9, (long) i * s9);
                J c10 = comp10.read(ptr10, (long) i * s10);
                K c11 = comp11.read(ptr11, (long) i * s11);
                L c12 = comp12.read(ptr12, (long) i * s12);
                M c13 = comp13.read(ptr13, (long) i * s13);
                N c14 = comp14.read(ptr14, (long) i * s14);
                O c15 = comp15.read(ptr15, (long) i * s15);
                P c16 = comp16.read(ptr16, (long) i * s16);
                Q c17 = comp17.read(ptr17, (long) i * s17);

                callback.accept(entityId, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }
}
