package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {

    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W,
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
            VW extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW,
            ComponentView23WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ,
                    VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW> callback) {

        Component<?> ea = world.componentRegistry().getComponent(componentClassA);
        Component<?> eb = world.componentRegistry().getComponent(componentClassB);
        Component<?> ec = world.componentRegistry().getComponent(componentClassC);
        Component<?> ed = world.componentRegistry().getComponent(componentClassD);
        Component<?> ee = world.componentRegistry().getComponent(componentClassE);
        Component<?> ef = world.componentRegistry().getComponent(componentClassF);
        Component<?> eg = world.componentRegistry().getComponent(componentClassG);
        Component<?> eh = world.componentRegistry().getComponent(componentClassH);
        Component<?> ei = world.componentRegistry().getComponent(componentClassI);
        Component<?> ej = world.componentRegistry().getComponent(componentClassJ);
        Component<?> ek = world.componentRegistry().getComponent(componentClassK);
        Component<?> el = world.componentRegistry().getComponent(componentClassL);
        Component<?> em = world.componentRegistry().getComponent(componentClassM);
        Component<?> en = world.componentRegistry().getComponent(componentClassN);
        Component<?> eo = world.componentRegistry().getComponent(componentClassO);
        Component<?> ep = world.componentRegistry().getComponent(componentClassP);
        Component<?> eq = world.componentRegistry().getComponent(componentClassQ);
        Component<?> er = world.componentRegistry().getComponent(componentClassR);
        Component<?> es = world.componentRegistry().getComponent(componentClassS);
        Component<?> et = world.componentRegistry().getComponent(componentClassT);
        Component<?> eu = world.componentRegistry().getComponent(componentClassU);
        Component<?> ev = world.componentRegistry().getComponent(componentClassV);
        Component<?> ew = world.componentRegistry().getComponent(componentClassW);

        VA va = (VA) world.viewCache().getComponentView(componentClassA);
        VB vb = (VB) world.viewCache().getComponentView(componentClassB);
        VC vc = (VC) world.viewCache().getComponentView(componentClassC);
        VD vd = (VD) world.viewCache().getComponentView(componentClassD);
        VE ve = (VE) world.viewCache().getComponentView(componentClassE);
        VF vf = (VF) world.viewCache().getComponentView(componentClassF);
        VG vg = (VG) world.viewCache().getComponentView(componentClassG);
        VH vh = (VH) world.viewCache().getComponentView(componentClassH);
        VI vi = (VI) world.viewCache().getComponentView(componentClassI);
        VJ vj = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK vk = (VK) world.viewCache().getComponentView(componentClassK);
        VL vl = (VL) world.viewCache().getComponentView(componentClassL);
        VM vm = (VM) world.viewCache().getComponentView(componentClassM);
        VN vn = (VN) world.viewCache().getComponentView(componentClassN);
        VO vo = (VO) world.viewCache().getComponentView(componentClassO);
        VP vp = (VP) world.viewCache().getComponentView(componentClassP);
        VQ vq = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR vr = (VR) world.viewCache().getComponentView(componentClassR);
        VS vs = (VS) world.viewCache().getComponentView(componentClassS);
        VT vt = (VT) world.viewCache().getComponentView(componentClassT);
        VU vu = (VU) world.viewCache().getComponentView(componentClassU);
        VV vv = (VV) world.viewCache().getComponentView(componentClassV);
        VW vw = (VW) world.viewCache().getComponentView(componentClassW);

        long sza = ea.size(), szb = eb.size(), szc = ec.size(), szd = ed.size();
        long sze = ee.size(), szf = ef.size(), szg = eg.size(), szh = eh.size();
        long szi = ei.size(), szj = ej.size(), szk = ek.size(), szl = el.size();
        long szm = em.size(), szn = en.size(), szo = eo.size(), szp = ep.size();
        long szq = eq.size(), szr = er.size(), szs = es.size(), szt = et.size();
        long szu = eu.size(), szv = ev.size(), szw = ew.size();

        MemorySegment iterStub = ecs_iter_action_t.allocate((iter) -> {
            world.viewCache().resetCursors();

            MemorySegment entAddr = ecs_iter_t.entities(iter);
            final long px0  = flecs_h.ecs_field_w_size(iter, sza, (byte) 0 ).address();
            final long px1  = flecs_h.ecs_field_w_size(iter, szb, (byte) 1 ).address();
            final long px2  = flecs_h.ecs_field_w_size(iter, szc, (byte) 2 ).address();
            final long px3  = flecs_h.ecs_field_w_size(iter, szd, (byte) 3 ).address();
            final long px4  = flecs_h.ecs_field_w_size(iter, sze, (byte) 4 ).address();
            final long px5  = flecs_h.ecs_field_w_size(iter, szf, (byte) 5 ).address();
            final long px6  = flecs_h.ecs_field_w_size(iter, szg, (byte) 6 ).address();
            final long px7  = flecs_h.ecs_field_w_size(iter, szh, (byte) 7 ).address();
            final long px8  = flecs_h.ecs_field_w_size(iter, szi, (byte) 8 ).address();
            final long px9  = flecs_h.ecs_field_w_size(iter, szj, (byte) 9 ).address();
            final long px10 = flecs_h.ecs_field_w_size(iter, szk,(byte) 10).address();
            final long px11 = flecs_h.ecs_field_w_size(iter, szl,(byte) 11).address();
            final long px12 = flecs_h.ecs_field_w_size(iter, szm,(byte) 12).address();
            final long px13 = flecs_h.ecs_field_w_size(iter, szn,(byte) 13).address();
            final long px14 = flecs_h.ecs_field_w_size(iter, szo,(byte) 14).address();
            final long px15 = flecs_h.ecs_field_w_size(iter, szp,(byte) 15).address();
            final long px16 = flecs_h.ecs_field_w_size(iter, szq,(byte) 16).address();
            final long px17 = flecs_h.ecs_field_w_size(iter, szr,(byte) 17).address();
            final long px18 = flecs_h.ecs_field_w_size(iter, szs,(byte) 18).address();
            final long px19 = flecs_h.ecs_field_w_size(iter, szt,(byte) 19).address();
            final long px20 = flecs_h.ecs_field_w_size(iter, szu,(byte) 20).address();
            final long px21 = flecs_h.ecs_field_w_size(iter, szv,(byte) 21).address();
            final long px22 = flecs_h.ecs_field_w_size(iter, szw,(byte) 22).address();

            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                long entity = entAddr.getAtIndex(ValueLayout.JAVA_LONG, i);
                va.setBaseAddress(px0  + i * sza);
                vb.setBaseAddress(px1  + i * szb);
                vc.setBaseAddress(px2  + i * szc);
                vd.setBaseAddress(px3  + i * szd);
                ve.setBaseAddress(px4  + i * sze);
                vf.setBaseAddress(px5  + i * szf);
                vg.setBaseAddress(px6  + i * szg);
                vh.setBaseAddress(px7  + i * szh);
                vi.setBaseAddress(px8  + i * szi);
                vj.setBaseAddress(px9  + i * szj);
                vk.setBaseAddress(px10 + i * szk);
                vl.setBaseAddress(px11 + i * szl);
                vm.setBaseAddress(px12 + i * szm);
                vn.setBaseAddress(px13 + i * szn);
                vo.setBaseAddress(px14 + i * szo);
                vp.setBaseAddress(px15 + i * szp);
                vq.setBaseAddress(px16 + i * szq);
                vr.setBaseAddress(px17 + i * szr);
                vs.setBaseAddress(px18 + i * szs);
                vt.setBaseAddress(px19 + i * szt);
                vu.setBaseAddress(px20 + i * szu);
                vv.setBaseAddress(px21 + i * szv);
                vw.setBaseAddress(px22 + i * szw);

                callback.accept(entity, va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl,
                        vm, vn, vo, vp, vq, vr, vs, vt, vu, vv, vw);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, iterStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X>
    FlecsSystem each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Component24Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X> callback) {

        Component<A> ea = world.componentRegistry().getComponent(componentClassA);
        Component<B> eb = world.componentRegistry().getComponent(componentClassB);
        Component<C> ec = world.componentRegistry().getComponent(componentClassC);
        Component<D> ed = world.componentRegistry().getComponent(componentClassD);
        Component<E> ee = world.componentRegistry().getComponent(componentClassE);
        Component<F> ef = world.componentRegistry().getComponent(componentClassF);
        Component<G> eg = world.componentRegistry().getComponent(componentClassG);
        Component<H> eh = world.componentRegistry().getComponent(componentClassH);
        Component<I> ei = world.componentRegistry().getComponent(componentClassI);
        Component<J> ej = world.componentRegistry().getComponent(componentClassJ);
        Component<K> ek = world.componentRegistry().getComponent(componentClassK);
        Component<L> el = world.componentRegistry().getComponent(componentClassL);
        Component<M> em = world.componentRegistry().getComponent(componentClassM);
        Component<N> en = world.componentRegistry().getComponent(componentClassN);
        Component<O> eo = world.componentRegistry().getComponent(componentClassO);
        Component<P> ep = world.componentRegistry().getComponent(componentClassP);
        Component<Q> eq = world.componentRegistry().getComponent(componentClassQ);
        Component<R> er = world.componentRegistry().getComponent(componentClassR);
        Component<S> es = world.componentRegistry().getComponent(componentClassS);
        Component<T> et = world.componentRegistry().getComponent(componentClassT);
        Component<U> eu = world.componentRegistry().getComponent(componentClassU);
        Component<V> ev = world.componentRegistry().getComponent(componentClassV);
        Component<W> ew = world.componentRegistry().getComponent(componentClassW);
        Component<X> ex = world.componentRegistry().getComponent(componentClassX);

        final long sza = ea.size(); final long szb = eb.size(); final long szc = ec.size(); final long szd = ed.size();
        final long sze = ee.size(); final long szf = ef.size(); final long szg = eg.size(); final long szh = eh.size();
        final long szi = ei.size(); final long szj = ej.size(); final long szk = ek.size(); final long szl = el.size();
        final long szm = em.size(); final long szn = en.size(); final long szo = eo.size(); final long szp = ep.size();
        final long szq = eq.size(); final long szr = er.size(); final long szs = es.size(); final long szt = et.size();
        final long szu = eu.size(); final long szv = ev.size(); final long szw = ew.size(); final long szx = ex.size();

        MemorySegment iterStub = ecs_iter_action_t.allocate((iter) -> {
            var px0  = flecs_h.ecs_field_w_size(iter, sza, (byte) 0);
            var px1  = flecs_h.ecs_field_w_size(iter, szb, (byte) 1);
            var px2  = flecs_h.ecs_field_w_size(iter, szc, (byte) 2);
            var px3  = flecs_h.ecs_field_w_size(iter, szd, (byte) 3);
            var px4  = flecs_h.ecs_field_w_size(iter, sze, (byte) 4);
            var px5  = flecs_h.ecs_field_w_size(iter, szf, (byte) 5);
            var px6  = flecs_h.ecs_field_w_size(iter, szg, (byte) 6);
            var px7  = flecs_h.ecs_field_w_size(iter, szh, (byte) 7);
            var px8  = flecs_h.ecs_field_w_size(iter, szi, (byte) 8);
            var px9  = flecs_h.ecs_field_w_size(iter, szj, (byte) 9);
            var px10 = flecs_h.ecs_field_w_size(iter, szk, (byte) 10);
            var px11 = flecs_h.ecs_field_w_size(iter, szl, (byte) 11);
            var px12 = flecs_h.ecs_field_w_size(iter, szm, (byte) 12);
            var px13 = flecs_h.ecs_field_w_size(iter, szn, (byte) 13);
            var px14 = flecs_h.ecs_field_w_size(iter, szo, (byte) 14);
            var px15 = flecs_h.ecs_field_w_size(iter, szp, (byte) 15);
            var px16 = flecs_h.ecs_field_w_size(iter, szq, (byte) 16);
            var px17 = flecs_h.ecs_field_w_size(iter, szr, (byte) 17);
            var px18 = flecs_h.ecs_field_w_size(iter, szs, (byte) 18);
            var px19 = flecs_h.ecs_field_w_size(iter, szt, (byte) 19);
            var px20 = flecs_h.ecs_field_w_size(iter, szu, (byte) 20);
            var px21 = flecs_h.ecs_field_w_size(iter, szv, (byte) 21);
            var px22 = flecs_h.ecs_field_w_size(iter, szw, (byte) 22);
            var px23 = flecs_h.ecs_field_w_size(iter, szx, (byte) 23);

            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                A a = ea.read(px0, i * sza);
                B b = eb.read(px1, i * szb);
                C c = ec.read(px2, i * szc);
                D d = ed.read(px3, i * szd);
                E e = ee.read(px4, i * sze);
                F f = ef.read(px5, i * szf);
                G g = eg.read(px6, i * szg);
                H h = eh.read(px7, i * szh);
                I i2 = ei.read(px8, i * szi);
                J j = ej.read(px9, i * szj);
                K k = ek.read(px10, i * szk);
                L l = el.read(px11, i * szl);
                M m = em.read(px12, i * szm);
                N n = en.read(px13, i * szn);
                O o = eo.read(px14, i * szo);
                P p = ep.read(px15, i * szp);
                Q q = eq.read(px16, i * szq);
                R r = er.read(px17, i * szr);
                S s = es.read(px18, i * szs);
                T t = et.read(px19, i * szt);
                U u = eu.read(px20, i * szu);
                V v = ev.read(px21, i * szv);
                W w = ew.read(px22, i * szw);
                X x = ex.read(px23, i * szx);

                callback.accept(a, b, c, d, e, f, g, h, i2, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, iterStub);
        return build();
    }
}
