package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for queries that walk matched entities through a native query segment, reading component
 * data straight from the column memory that each iteration step returns.
 */
public abstract class QueryBase {

    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Calls the callback once per matched entity with a Java value read for each of the 23
     * components. Field index k is taken from the k-th class argument, so the argument order must
     * match the order of the query's terms.
     */
    public <
            A, B, C, D, E, F, G, H, I, J, K, L,
            M, N, O, P, Q, R, S, T, U, V, W
            > void each(Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd,
                        Class<E> ce, Class<F> cf, Class<G> cg, Class<H> ch,
                        Class<I> ci, Class<J> cj, Class<K> ck, Class<L> cl,
                        Class<M> cm, Class<N> cn, Class<O> co, Class<P> cp,
                        Class<Q> cq, Class<R> cr, Class<S> cs, Class<T> ct,
                        Class<U> cu, Class<V> cv, Class<W> cw,
                        Component23WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W> callback) {
        checkClosed();
        // The iterator lives in this confined arena, so it is freed when the method returns and
        // can only be used on the calling thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means no usable iterator, so fail before any field is read.
            if (iter.address() == 0L) throw new IllegalStateException("ecs_query_iter returned a null iterator");

            Component<A> a = world.componentRegistry().getComponent(ca);
            Component<B> b = world.componentRegistry().getComponent(cb);
            Component<C> c = world.componentRegistry().getComponent(cc);
            Component<D> d = world.componentRegistry().getComponent(cd);
            Component<E> e = world.componentRegistry().getComponent(ce);
            Component<F> f = world.componentRegistry().getComponent(cf);
            Component<G> g = world.componentRegistry().getComponent(cg);
            Component<H> h = world.componentRegistry().getComponent(ch);
            Component<I> i = world.componentRegistry().getComponent(ci);
            Component<J> j = world.componentRegistry().getComponent(cj);
            Component<K> k = world.componentRegistry().getComponent(ck);
            Component<L> l = world.componentRegistry().getComponent(cl);
            Component<M> m = world.componentRegistry().getComponent(cm);
            Component<N> n = world.componentRegistry().getComponent(cn);
            Component<O> o = world.componentRegistry().getComponent(co);
            Component<P> p = world.componentRegistry().getComponent(cp);
            Component<Q> q = world.componentRegistry().getComponent(cq);
            Component<R> r = world.componentRegistry().getComponent(cr);
            Component<S> s = world.componentRegistry().getComponent(cs);
            Component<T> t = world.componentRegistry().getComponent(ct);
            Component<U> u = world.componentRegistry().getComponent(cu);
            Component<V> v = world.componentRegistry().getComponent(cv);
            Component<W> w = world.componentRegistry().getComponent(cw);

            // Component sizes are looked up once and reused as the row stride for every batch.
            long sa = a.size(), sb = b.size(), sc = c.size(), sd = d.size(), se = e.size();
            long sf = f.size(), sg = g.size(), sh = h.size(), si = i.size(), sj = j.size();
            long sk = k.size(), sl = l.size(), sm = m.size(), sn = n.size(), so = o.size();
            long sp = p.size(), sq = q.size(), sr = r.size(), ss = s.size(), st = t.size();
            long su = u.size(), sv = v.size(), sw = w.size();

            // Each step yields one batch of rows. Its field pointers and count are valid only
            // until the next call, so they are fetched again inside the loop.
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);
                // The byte argument is the field index (0 to 22), and the size tells native code
                // how wide each element is.
                MemorySegment pa = flecs_h.ecs_field_w_size(iter, sa, (byte) 0);
                MemorySegment pb = flecs_h.ecs_field_w_size(iter, sb, (byte) 1);
                MemorySegment pc = flecs_h.ecs_field_w_size(iter, sc, (byte) 2);
                MemorySegment pd = flecs_h.ecs_field_w_size(iter, sd, (byte) 3);
                MemorySegment pe = flecs_h.ecs_field_w_size(iter, se, (byte) 4);
                MemorySegment pf = flecs_h.ecs_field_w_size(iter, sf, (byte) 5);
                MemorySegment pg = flecs_h.ecs_field_w_size(iter, sg, (byte) 6);
                MemorySegment ph = flecs_h.ecs_field_w_size(iter, sh, (byte) 7);
                MemorySegment pi = flecs_h.ecs_field_w_size(iter, si, (byte) 8);
                MemorySegment pj = flecs_h.ecs_field_w_size(iter, sj, (byte) 9);
                MemorySegment pk = flecs_h.ecs_field_w_size(iter, sk, (byte) 10);
                MemorySegment pl = flecs_h.ecs_field_w_size(iter, sl, (byte) 11);
                MemorySegment pm = flecs_h.ecs_field_w_size(iter, sm, (byte) 12);
                MemorySegment pn = flecs_h.ecs_field_w_size(iter, sn, (byte) 13);
                MemorySegment po = flecs_h.ecs_field_w_size(iter, so, (byte) 14);
                MemorySegment pp = flecs_h.ecs_field_w_size(iter, sp, (byte) 15);
                MemorySegment pq = flecs_h.ecs_field_w_size(iter, sq, (byte) 16);
                MemorySegment pr = flecs_h.ecs_field_w_size(iter, sr, (byte) 17);
                MemorySegment ps = flecs_h.ecs_field_w_size(iter, ss, (byte) 18);
                MemorySegment pt = flecs_h.ecs_field_w_size(iter, st, (byte) 19);
                MemorySegment pu = flecs_h.ecs_field_w_size(iter, su, (byte) 20);
                MemorySegment pv = flecs_h.ecs_field_w_size(iter, sv, (byte) 21);
                MemorySegment pw = flecs_h.ecs_field_w_size(iter, sw, (byte) 22);

                int count = ecs_iter_t.count(iter);
                for (int i2 = 0; i2 < count; i2++) {
                    // Entity ids are stored as one 64-bit value per row, in the same order as the
                    // field rows.
                    long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, i2);
                    // The byte offset of row i2 is i2 times the component size, for example row 3
                    // of a 12-byte component starts at byte 36. Multiplying an int by a long gives
                    // a long, so large offsets do not wrap around.
                    A a_ = a.read(pa, i2 * sa); B b_ = b.read(pb, i2 * sb); C c_ = c.read(pc, i2 * sc); D d_ = d.read(pd, i2 * sd); E e_ = e.read(pe, i2 * se);
                    F f_ = f.read(pf, i2 * sf); G g_ = g.read(pg, i2 * sg); H h_ = h.read(ph, i2 * sh); I i_ = i.read(pi, i2 * si); J j_ = j.read(pj, i2 * sj);
                    K k_ = k.read(pk, i2 * sk); L l_ = l.read(pl, i2 * sl); M m_ = m.read(pm, i2 * sm); N n_ = n.read(pn, i2 * sn); O o_ = o.read(po, i2 * so);
                    P p_ = p.read(pp, i2 * sp); Q q_ = q.read(pq, i2 * sq); R r_ = r.read(pr, i2 * sr); S s_ = s.read(ps, i2 * ss); T t_ = t.read(pt, i2 * st);
                    U u_ = u.read(pu, i2 * su); V v_ = v.read(pv, i2 * sv); W w_ = w.read(pw, i2 * sw);
                    callback.accept(entity, a_, b_, c_, d_, e_, f_, g_, h_, i_, j_, k_, l_, m_, n_, o_, p_, q_, r_, s_, t_, u_, v_, w_);
                }
            }
        }
    }

    /**
     * Like each, but nothing is copied. One cached view per component type is moved onto each row
     * before the callback runs. The callback gets no entity id.
     */
    public <
            A, B, C, D, E, F, G, H, I, J, K, L,
            M, N, O, P, Q, R, S, T, U, V, W,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView
            > void eachView(Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd,
                            Class<E> ce, Class<F> cf, Class<G> cg, Class<H> ch,
                            Class<I> ci, Class<J> cj, Class<K> ck, Class<L> cl,
                            Class<M> cm, Class<N> cn, Class<O> co, Class<P> cp,
                            Class<Q> cq, Class<R> cr, Class<S> cs, Class<T> ct,
                            Class<U> cu, Class<V> cv, Class<W> cw,
                            ComponentView23Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW> callback) {
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iter.address() == 0L) throw new IllegalStateException("ecs_query_iter returned a null iterator");

            Component<?> a = world.componentRegistry().getComponent(ca);
            Component<?> b = world.componentRegistry().getComponent(cb);
            Component<?> c = world.componentRegistry().getComponent(cc);
            Component<?> d = world.componentRegistry().getComponent(cd);
            Component<?> e = world.componentRegistry().getComponent(ce);
            Component<?> f = world.componentRegistry().getComponent(cf);
            Component<?> g = world.componentRegistry().getComponent(cg);
            Component<?> h = world.componentRegistry().getComponent(ch);
            Component<?> i = world.componentRegistry().getComponent(ci);
            Component<?> j = world.componentRegistry().getComponent(cj);
            Component<?> k = world.componentRegistry().getComponent(ck);
            Component<?> l = world.componentRegistry().getComponent(cl);
            Component<?> m = world.componentRegistry().getComponent(cm);
            Component<?> n = world.componentRegistry().getComponent(cn);
            Component<?> o = world.componentRegistry().getComponent(co);
            Component<?> p = world.componentRegistry().getComponent(cp);
            Component<?> q = world.componentRegistry().getComponent(cq);
            Component<?> r = world.componentRegistry().getComponent(cr);
            Component<?> s = world.componentRegistry().getComponent(cs);
            Component<?> t = world.componentRegistry().getComponent(ct);
            Component<?> u = world.componentRegistry().getComponent(cu);
            Component<?> v = world.componentRegistry().getComponent(cv);
            Component<?> w = world.componentRegistry().getComponent(cw);

            // These casts are unchecked because of type erasure. A view type that does not match
            // only fails, with a ClassCastException, where the callback first uses it as its
            // declared type.
            VA va = (VA) world.viewCache().getComponentView(ca);
            VB vb = (VB) world.viewCache().getComponentView(cb);
            VC vc = (VC) world.viewCache().getComponentView(cc);
            VD vd = (VD) world.viewCache().getComponentView(cd);
            VE ve = (VE) world.viewCache().getComponentView(ce);
            VF vf = (VF) world.viewCache().getComponentView(cf);
            VG vg = (VG) world.viewCache().getComponentView(cg);
            VH vh = (VH) world.viewCache().getComponentView(ch);
            VI vi = (VI) world.viewCache().getComponentView(ci);
            VJ vj = (VJ) world.viewCache().getComponentView(cj);
            VK vk = (VK) world.viewCache().getComponentView(ck);
            VL vl = (VL) world.viewCache().getComponentView(cl);
            VM vm = (VM) world.viewCache().getComponentView(cm);
            VN vn = (VN) world.viewCache().getComponentView(cn);
            VO vo = (VO) world.viewCache().getComponentView(co);
            VP vp = (VP) world.viewCache().getComponentView(cp);
            VQ vq = (VQ) world.viewCache().getComponentView(cq);
            VR vr = (VR) world.viewCache().getComponentView(cr);
            VS vs = (VS) world.viewCache().getComponentView(cs);
            VT vt = (VT) world.viewCache().getComponentView(ct);
            VU vu = (VU) world.viewCache().getComponentView(cu);
            VV vv = (VV) world.viewCache().getComponentView(cv);
            VW vw = (VW) world.viewCache().getComponentView(cw);

            long sa = a.size(), sb = b.size(), sc = c.size(), sd = d.size(), se = e.size();
            long sf = f.size(), sg = g.size(), sh = h.size(), si = i.size(), sj = j.size();
            long sk = k.size(), sl = l.size(), sm = m.size(), sn = n.size(), so = o.size();
            long sp = p.size(), sq = q.size(), sr = r.size(), ss = s.size(), st = t.size();
            long su = u.size(), sv = v.size(), sw = w.size();

            // This runs once per call, before any view is positioned.
            world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {
                // Only the raw start address of each column is kept, so moving to a row is plain
                // long arithmetic with no new segment per row.
                long pa = flecs_h.ecs_field_w_size(iter, sa, (byte) 0).address();
                long pb = flecs_h.ecs_field_w_size(iter, sb, (byte) 1).address();
                long pc = flecs_h.ecs_field_w_size(iter, sc, (byte) 2).address();
                long pd = flecs_h.ecs_field_w_size(iter, sd, (byte) 3).address();
                long pe = flecs_h.ecs_field_w_size(iter, se, (byte) 4).address();
                long pf = flecs_h.ecs_field_w_size(iter, sf, (byte) 5).address();
                long pg = flecs_h.ecs_field_w_size(iter, sg, (byte) 6).address();
                long ph = flecs_h.ecs_field_w_size(iter, sh, (byte) 7).address();
                long pi = flecs_h.ecs_field_w_size(iter, si, (byte) 8).address();
                long pj = flecs_h.ecs_field_w_size(iter, sj, (byte) 9).address();
                long pk = flecs_h.ecs_field_w_size(iter, sk, (byte) 10).address();
                long pl = flecs_h.ecs_field_w_size(iter, sl, (byte) 11).address();
                long pm = flecs_h.ecs_field_w_size(iter, sm, (byte) 12).address();
                long pn = flecs_h.ecs_field_w_size(iter, sn, (byte) 13).address();
                long po = flecs_h.ecs_field_w_size(iter, so, (byte) 14).address();
                long pp = flecs_h.ecs_field_w_size(iter, sp, (byte) 15).address();
                long pq = flecs_h.ecs_field_w_size(iter, sq, (byte) 16).address();
                long pr = flecs_h.ecs_field_w_size(iter, sr, (byte) 17).address();
                long ps = flecs_h.ecs_field_w_size(iter, ss, (byte) 18).address();
                long pt = flecs_h.ecs_field_w_size(iter, st, (byte) 19).address();
                long pu = flecs_h.ecs_field_w_size(iter, su, (byte) 20).address();
                long pv = flecs_h.ecs_field_w_size(iter, sv, (byte) 21).address();
                long pw = flecs_h.ecs_field_w_size(iter, sw, (byte) 22).address();

                int count = ecs_iter_t.count(iter);
                for (int i2 = 0; i2 < count; i2++) {
                    // Each view is pointed at base plus i2 times size, for example row 2 of an
                    // 8-byte component lands 16 bytes past the column start. The same view objects
                    // are moved again on the next row, so a view kept after the callback returns
                    // will show a later row, or memory from a batch that is already finished.
                    va.setBaseAddress(pa + i2 * sa); vb.setBaseAddress(pb + i2 * sb); vc.setBaseAddress(pc + i2 * sc); vd.setBaseAddress(pd + i2 * sd); ve.setBaseAddress(pe + i2 * se);
                    vf.setBaseAddress(pf + i2 * sf); vg.setBaseAddress(pg + i2 * sg); vh.setBaseAddress(ph + i2 * sh); vi.setBaseAddress(pi + i2 * si); vj.setBaseAddress(pj + i2 * sj);
                    vk.setBaseAddress(pk + i2 * sk); vl.setBaseAddress(pl + i2 * sl); vm.setBaseAddress(pm + i2 * sm); vn.setBaseAddress(pn + i2 * sn); vo.setBaseAddress(po + i2 * so);
                    vp.setBaseAddress(pp + i2 * sp); vq.setBaseAddress(pq + i2 * sq); vr.setBaseAddress(pr + i2 * sr); vs.setBaseAddress(ps + i2 * ss); vt.setBaseAddress(pt + i2 * st);
                    vu.setBaseAddress(pu + i2 * su); vv.setBaseAddress(pv + i2 * sv); vw.setBaseAddress(pw + i2 * sw);
                    // Every view must be positioned before this call, because the callback may
                    // read any of the 23 views.
                    callback.accept(va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm, vn, vo, vp, vq, vr, vs, vt, vu, vv, vw);
                }
            }
        }
    }
}
