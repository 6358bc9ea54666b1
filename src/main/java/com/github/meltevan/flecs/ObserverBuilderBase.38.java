package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared base for observer builders. Each overload turns typed component classes and a Java
 * callback into a native iterator callback, stores it in desc and returns the result of build().
 * The world supplies the component registry and the arena that owns the stubs.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Builds an observer whose callback receives 29 components for each matched row, decoded from
     * the native field columns.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC> FlecsObserver each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB,
            Class<AC> componentClassAC,
            Component29Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC> callback) {
        // Components are resolved from the registry once at build time, not on every event.
        Component<A> ma = world.componentRegistry().getComponent(componentClassA);
        Component<B> mb = world.componentRegistry().getComponent(componentClassB);
        Component<C> mc = world.componentRegistry().getComponent(componentClassC);
        Component<D> md = world.componentRegistry().getComponent(componentClassD);
        Component<E> me = world.componentRegistry().getComponent(componentClassE);
        Component<F> mf = world.componentRegistry().getComponent(componentClassF);
        Component<G> mg = world.componentRegistry().getComponent(componentClassG);
        Component<H> mh = world.componentRegistry().getComponent(componentClassH);
        Component<I> mi = world.componentRegistry().getComponent(componentClassI);
        Component<J> mj = world.componentRegistry().getComponent(componentClassJ);
        Component<K> mk = world.componentRegistry().getComponent(componentClassK);
        Component<L> ml = world.componentRegistry().getComponent(componentClassL);
        Component<M> mm2 = world.componentRegistry().getComponent(componentClassM);
        Component<N> mn = world.componentRegistry().getComponent(componentClassN);
        Component<O> mo = world.componentRegistry().getComponent(componentClassO);
        Component<P> mp = world.componentRegistry().getComponent(componentClassP);
        Component<Q> mq = world.componentRegistry().getComponent(componentClassQ);
        Component<R> mr = world.componentRegistry().getComponent(componentClassR);
        Component<S> ms = world.componentRegistry().getComponent(componentClassS);
        Component<T> mt = world.componentRegistry().getComponent(componentClassT);
        Component<U> mu = world.componentRegistry().getComponent(componentClassU);
        Component<V> mv = world.componentRegistry().getComponent(componentClassV);
        Component<W> mw = world.componentRegistry().getComponent(componentClassW);
        Component<X> mx = world.componentRegistry().getComponent(componentClassX);
        Component<Y> my = world.componentRegistry().getComponent(componentClassY);
        Component<Z> mz = world.componentRegistry().getComponent(componentClassZ);
        Component<AA> maa = world.componentRegistry().getComponent(componentClassAA);
        Component<AB> mab = world.componentRegistry().getComponent(componentClassAB);
        Component<AC> mac = world.componentRegistry().getComponent(componentClassAC);

        // Sizes are read once, when the observer is built, and captured as finals. Each native
        // batch reuses them instead of asking the components again.
        final long sa = ma.size(), sb = mb.size(), sc = mc.size(), sd = md.size(), se = me.size(),
                sf = mf.size(), sg = mg.size(), sh = mh.size(), si = mi.size(), sj = mj.size(),
                sk = mk.size(), sl = ml.size(), sm = mm2.size(), sn = mn.size(), so = mo.size(),
                sp = mp.size(), sq = mq.size(), sr = mr.size(), ss = ms.size(), st = mt.size(),
                su = mu.size(), sv = mv.size(), sw = mw.size(), sx = mx.size(), sy = my.size(),
                sz_ = mz.size(), saa = maa.size(), sab = mab.size(), sac = mac.size();

        // Native iterator callback: fetches each field column and reads the components row by row
        MemorySegment stub = ecs_iter_action_t.allocate(innerIt -> {
            // Field index n is read with the size and reader of the n-th class argument. The
            // observer's terms therefore have to list these components in the same order, from 0
            // to 28, and every index fits in a byte.
            MemorySegment pa = flecs_h.ecs_field_w_size(innerIt, sa, (byte) 0);
            MemorySegment pb = flecs_h.ecs_field_w_size(innerIt, sb, (byte) 1);
            MemorySegment pc = flecs_h.ecs_field_w_size(innerIt, sc, (byte) 2);
            MemorySegment pd = flecs_h.ecs_field_w_size(innerIt, sd, (byte) 3);
            MemorySegment pe = flecs_h.ecs_field_w_size(innerIt, se, (byte) 4);
            MemorySegment pf = flecs_h.ecs_field_w_size(innerIt, sf, (byte) 5);
            MemorySegment pg = flecs_h.ecs_field_w_size(innerIt, sg, (byte) 6);
            MemorySegment ph = flecs_h.ecs_field_w_size(innerIt, sh, (byte) 7);
            MemorySegment pi = flecs_h.ecs_field_w_size(innerIt, si, (byte) 8);
            MemorySegment pj = flecs_h.ecs_field_w_size(innerIt, sj, (byte) 9);
            MemorySegment pk = flecs_h.ecs_field_w_size(innerIt, sk, (byte) 10);
            MemorySegment pl = flecs_h.ecs_field_w_size(innerIt, sl, (byte) 11);
            MemorySegment pm = flecs_h.ecs_field_w_size(innerIt, sm, (byte) 12);
            MemorySegment pn = flecs_h.ecs_field_w_size(innerIt, sn, (byte) 13);
            MemorySegment po = flecs_h.ecs_field_w_size(innerIt, so, (byte) 14);
            MemorySegment pp = flecs_h.ecs_field_w_size(innerIt, sp, (byte) 15);
            MemorySegment pq = flecs_h.ecs_field_w_size(innerIt, sq, (byte) 16);
            MemorySegment pr = flecs_h.ecs_field_w_size(innerIt, sr, (byte) 17);
            MemorySegment ps = flecs_h.ecs_field_w_size(innerIt, ss, (byte) 18);
            MemorySegment pt = flecs_h.ecs_field_w_size(innerIt, st, (byte) 19);
            MemorySegment pu = flecs_h.ecs_field_w_size(innerIt, su, (byte) 20);
            MemorySegment pv = flecs_h.ecs_field_w_size(innerIt, sv, (byte) 21);
            MemorySegment pw = flecs_h.ecs_field_w_size(innerIt, sw, (byte) 22);
            MemorySegment px = flecs_h.ecs_field_w_size(innerIt, sx, (byte) 23);
            MemorySegment py = flecs_h.ecs_field_w_size(innerIt, sy, (byte) 24);
            MemorySegment pz = flecs_h.ecs_field_w_size(innerIt, sz_, (byte) 25);
            MemorySegment paa = flecs_h.ecs_field_w_size(innerIt, saa, (byte) 26);
            MemorySegment pab = flecs_h.ecs_field_w_size(innerIt, sab, (byte) 27);
            MemorySegment pac = flecs_h.ecs_field_w_size(innerIt, sac, (byte) 28);
            // When the count is zero the loop does not run, so the callback is never invoked for
            // this batch.
            int count = ecs_iter_t.count(innerIt);
            for (int i = 0; i < count; i++) {
                // The offset is the row number times the component size, and it is computed as a
                // long because the size is a long. For example, a 12-byte component at row 3
                // starts at byte 36.
                A a = ma.read(pa, i * sa);
                B b = mb.read(pb, i * sb);
                C c = mc.read(pc, i * sc);
                D d = md.read(pd, i * sd);
                E e = me.read(pe, i * se);
                F f = mf.read(pf, i * sf);
                G g = mg.read(pg, i * sg);
                H h = mh.read(ph, i * sh);
                // Named iv because i is already the row index.
                I iv = mi.read(pi, i * si);
                J j = mj.read(pj, i * sj);
                K k = mk.read(pk, i * sk);
                L l = ml.read(pl, i * sl);
                M m = mm2.read(pm, i * sm);
                N n = mn.read(pn, i * sn);
                O o = mo.read(po, i * so);
                P p = mp.read(pp, i * sp);
                Q q = mq.read(pq, i * sq);
                R r_ = mr.read(pr, i * sr);
                S s_ = ms.read(ps, i * ss);
                T t_ = mt.read(pt, i * st);
                U u_ = mu.read(pu, i * su);
                V v_ = mv.read(pv, i * sv);
                W w_ = mw.read(pw, i * sw);
                X x_ = mx.read(px, i * sx);
                Y y_ = my.read(py, i * sy);
                Z z_ = mz.read(pz, i * sz_);
                AA aa = maa.read(paa, i * saa);
                AB ab = mab.read(pab, i * sab);
                AC ac = mac.read(pac, i * sac);
                // All 29 values for a row are read before the callback runs, and they are passed
                // in the same order as the class arguments.
                callback.accept(a, b, c, d, e, f, g, h, iv, j, k, l, m, n, o, p, q, r_, s_, t_, u_, v_, w_, x_, y_, z_, aa, ab, ac);
            }
        }, world.arena());

        // The stub is written into desc before build() is called, so the observer is built with
        // this callback.
        ecs_observer_desc_t.callback(desc, stub);
        return build();
    }

    /**
     * Same as the overload above, except the callback also receives the row's entity id as its
     * first argument.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC> FlecsObserver each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB,
            Class<AC> componentClassAC,
            Component29WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC> callback) {
        Component<A> ma = world.componentRegistry().getComponent(componentClassA);
        Component<B> mb = world.componentRegistry().getComponent(componentClassB);
        Component<C> mc = world.componentRegistry().getComponent(componentClassC);
        Component<D> md = world.componentRegistry().getComponent(componentClassD);
        Component<E> me = world.componentRegistry().getComponent(componentClassE);
        Component<F> mf = world.componentRegistry().getComponent(componentClassF);
        Component<G> mg = world.componentRegistry().getComponent(componentClassG);
        Component<H> mh = world.componentRegistry().getComponent(componentClassH);
        Component<I> mi = world.componentRegistry().getComponent(componentClassI);
        Component<J> mj = world.componentRegistry().getComponent(componentClassJ);
        Component<K> mk = world.componentRegistry().getComponent(componentClassK);
        Component<L> ml = world.componentRegistry().getComponent(componentClassL);
        Component<M> mm2 = world.componentRegistry().getComponent(componentClassM);
        Component<N> mn = world.componentRegistry().getComponent(componentClassN);
        Component<O> mo = world.componentRegistry().getComponent(componentClassO);
        Component<P> mp = world.componentRegistry().getComponent(componentClassP);
        Component<Q> mq = world.componentRegistry().getComponent(componentClassQ);
        Component<R> mr = world.componentRegistry().getComponent(componentClassR);
        Component<S> ms = world.componentRegistry().getComponent(componentClassS);
        Component<T> mt = world.componentRegistry().getComponent(componentClassT);
        Component<U> mu = world.componentRegistry().getComponent(componentClassU);
        Component<V> mv = world.componentRegistry().getComponent(componentClassV);
        Component<W> mw = world.componentRegistry().getComponent(componentClassW);
        Component<X> mx = world.componentRegistry().getComponent(componentClassX);
        Component<Y> my = world.componentRegistry().getComponent(componentClassY);
        Component<Z> mz = world.componentRegistry().getComponent(componentClassZ);
        Component<AA> maa = world.componentRegistry().getComponent(componentClassAA);
        Component<AB> mab = world.componentRegistry().getComponent(componentClassAB);
        Component<AC> mac = world.componentRegistry().getComponent(componentClassAC);

        final long sa = ma.size(), sb = mb.size(), sc = mc.size(), sd = md.size(), se = me.size(),
                sf = mf.size(), sg = mg.size(), sh = mh.size(), si = mi.size(), sj = mj.size(),
                sk = mk.size(), sl = ml.size(), sm = mm2.size(), sn = mn.size(), so = mo.size(),
                sp = mp.size(), sq = mq.size(), sr = mr.size(), ss = ms.size(), st = mt.size(),
                su = mu.size(), sv = mv.size(), sw = mw.size(), sx = mx.size(), sy = my.size(),
                sz_ = mz.size(), saa = maa.size(), sab = mab.size(), sac = mac.size();

        // Native iterator callback: like above, but also passes each row's entity id
        MemorySegment stub = ecs_iter_action_t.allocate(innerIt -> {
            // Entity ids are 64-bit values in a packed array. Row i is read at byte i * 8, which
            // lines up with the same row in every field column.
            MemorySegment entities = ecs_iter_t.entities(innerIt);
            MemorySegment pa = flecs_h.ecs_field_w_size(innerIt, sa, (byte) 0);
            MemorySegment pb = flecs_h.ecs_field_w_size(innerIt, sb, (byte) 1);
            MemorySegment pc = flecs_h.ecs_field_w_size(innerIt, sc, (byte) 2);
            MemorySegment pd = flecs_h.ecs_field_w_size(innerIt, sd, (byte) 3);
            MemorySegment pe = flecs_h.ecs_field_w_size(innerIt, se, (byte) 4);
            MemorySegment pf = flecs_h.ecs_field_w_size(innerIt, sf, (byte) 5);
            MemorySegment pg = flecs_h.ecs_field_w_size(innerIt, sg, (byte) 6);
            MemorySegment ph = flecs_h.ecs_field_w_size(innerIt, sh, (byte) 7);
            MemorySegment pi = flecs_h.ecs_field_w_size(innerIt, si, (byte) 8);
            MemorySegment pj = flecs_h.ecs_field_w_size(innerIt, sj, (byte) 9);
            MemorySegment pk = flecs_h.ecs_field_w_size(innerIt, sk, (byte) 10);
            MemorySegment pl = flecs_h.ecs_field_w_size(innerIt, sl, (byte) 11);
            MemorySegment pm = flecs_h.ecs_field_w_size(innerIt, sm, (byte) 12);
            MemorySegment pn = flecs_h.ecs_field_w_size(innerIt, sn, (byte) 13);
            MemorySegment po = flecs_h.ecs_field_w_size(innerIt, so, (byte) 14);
            MemorySegment pp = flecs_h.ecs_field_w_size(innerIt, sp, (byte) 15);
            MemorySegment pq = flecs_h.ecs_field_w_size(innerIt, sq, (byte) 16);
            MemorySegment pr = flecs_h.ecs_field_w_size(innerIt, sr, (byte) 17);
            MemorySegment ps = flecs_h.ecs_field_w_size(innerIt, ss, (byte) 18);
            MemorySegment pt = flecs_h.ecs_field_w_size(innerIt, st, (byte) 19);
            MemorySegment pu = flecs_h.ecs_field_w_size(innerIt, su, (byte) 20);
            MemorySegment pv = flecs_h.ecs_field_w_size(innerIt, sv, (byte) 21);
            MemorySegment pw = flecs_h.ecs_field_w_size(innerIt, sw, (byte) 22);
            MemorySegment px = flecs_h.ecs_field_w_size(innerIt, sx, (byte) 23);
            MemorySegment py = flecs_h.ecs_field_w_size(innerIt, sy, (byte) 24);
            MemorySegment pz = flecs_h.ecs_field_w_size(innerIt, sz_, (byte) 25);
            MemorySegment paa = flecs_h.ecs_field_w_size(innerIt, saa, (byte) 26);
            MemorySegment pab = flecs_h.ecs_field_w_size(innerIt, sab, (byte) 27);
            MemorySegment pac = flecs_h.ecs_field_w_size(innerIt, sac, (byte) 28);
            int count = ecs_iter_t.count(innerIt);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A a = ma.read(pa, i * sa);
                B b = mb.read(pb, i * sb);
                C c = mc.read(pc, i * sc);
                D d = md.read(pd, i * sd);
                E e = me.read(pe, i * se);
                F f = mf.read(pf, i * sf);
                G g = mg.read(pg, i * sg);
                H h = mh.read(ph, i * sh);
                I iv = mi.read(pi, i * si);
                J j = mj.read(pj, i * sj);
                K k = mk.read(pk, i * sk);
                L l = ml.read(pl, i * sl);
                M m = mm2.read(pm, i * sm);
                N n = mn.read(pn, i * sn);
                O o = mo.read(po, i * so);
                P p = mp.read(pp, i * sp);
                Q q = mq.read(pq, i * sq);
                R r_ = mr.read(pr, i * sr);
                S s_ = ms.read(ps, i * ss);
                T t_ = mt.read(pt, i * st);
                U u_ = mu.read(pu, i * su);
                V v_ = mv.read(pv, i * sv);
                W w_ = mw.read(pw, i * sw);
                X x_ = mx.read(px, i * sx);
                Y y_ = my.read(py, i * sy);
                Z z_ = mz.read(pz, i * sz_);
                AA aa = maa.read(paa, i * saa);
                AB ab = mab.read(pab, i * sab);
                AC ac = mac.read(pac, i * sac);
                // The entity id comes first, followed by the components in class-argument order.
                callback.accept(entityId, a, b, c, d, e, f, g, h, iv, j, k, l, m, n, o, p, q, r_, s_, t_, u_, v_, w_, x_, y_, z_, aa, ab, ac);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, stub);
        return build();
    }
}
