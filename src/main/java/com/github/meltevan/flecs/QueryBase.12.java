package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query wrappers; holds the owning world and the native query segment that every
 * iteration method passes to flecs.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Calls the callback once per matched row with 16 component values. The class arguments must
     * follow the order of the query's terms, because argument N is read from field N.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> void each(Class<A> componentClassA,
                                                                                             Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Component16Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> callback) {
        // Fails before any native call if this query has been closed.
        checkClosed();
        // The confined arena owns the iterator's memory. It is freed when the try block exits,
        // even if the callback throws, and only the calling thread may use it.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means no iterator was created. Stopping here avoids passing a null
            // pointer to ecs_iter_next.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Lookups happen once per call rather than per row. Each class must already be known
            // to the world's registry.
            Component<A> ca = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> cb = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> cc = this.world.componentRegistry().getComponent(componentClassC);
            Component<D> cd = this.world.componentRegistry().getComponent(componentClassD);
            Component<E> ce = this.world.componentRegistry().getComponent(componentClassE);
            Component<F> cf = this.world.componentRegistry().getComponent(componentClassF);
            Component<G> cg = this.world.componentRegistry().getComponent(componentClassG);
            Component<H> ch = this.world.componentRegistry().getComponent(componentClassH);
            Component<I> ci = this.world.componentRegistry().getComponent(componentClassI);
            Component<J> cj = this.world.componentRegistry().getComponent(componentClassJ);
            Component<K> ck = this.world.componentRegistry().getComponent(componentClassK);
            Component<L> cl = this.world.componentRegistry().getComponent(componentClassL);
            Component<M> cm = this.world.componentRegistry().getComponent(componentClassM);
            Component<N> cn = this.world.componentRegistry().getComponent(componentClassN);
            Component<O> co = this.world.componentRegistry().getComponent(componentClassO);
            Component<P> cp = this.world.componentRegistry().getComponent(componentClassP);

            // Sizes are cached because each one is used twice: as the expected field size for
            // ecs_field_w_size, and as the row stride for reads.
            long sa = ca.size();
            long sb = cb.size();
            long sc = cc.size();
            long sd = cd.size();
            long se = ce.size();
            long sf = cf.size();
            long sg = cg.size();
            long sh = ch.size();
            long si = ci.size();
            long sj = cj.size();
            long sk = ck.size();
            long sl = cl.size();
            long sm = cm.size();
            long sn = cn.size();
            long so = co.size();
            long sp = cp.size();

            // Each result is one batch of rows that all share the same field pointers. The
            // pointers must be fetched again for every batch.
            while (flecs_h.ecs_iter_next(iter)) {
                // The byte argument is the term index in the query, from 0 to 15. It must line up
                // with the component whose size is passed beside it.
                MemorySegment baseA = flecs_h.ecs_field_w_size(iter, sa,  (byte) 0);
                MemorySegment baseB = flecs_h.ecs_field_w_size(iter, sb,  (byte) 1);
                MemorySegment baseC = flecs_h.ecs_field_w_size(iter, sc,  (byte) 2);
                MemorySegment baseD = flecs_h.ecs_field_w_size(iter, sd,  (byte) 3);
                MemorySegment baseE = flecs_h.ecs_field_w_size(iter, se,  (byte) 4);
                MemorySegment baseF = flecs_h.ecs_field_w_size(iter, sf,  (byte) 5);
                MemorySegment baseG = flecs_h.ecs_field_w_size(iter, sg,  (byte) 6);
                MemorySegment baseH = flecs_h.ecs_field_w_size(iter, sh,  (byte) 7);
                MemorySegment baseI = flecs_h.ecs_field_w_size(iter, si,  (byte) 8);
                MemorySegment baseJ = flecs_h.ecs_field_w_size(iter, sj,  (byte) 9);
                MemorySegment baseK = flecs_h.ecs_field_w_size(iter, sk,  (byte) 10);
                MemorySegment baseL = flecs_h.ecs_field_w_size(iter, sl,  (byte) 11);
                MemorySegment baseM = flecs_h.ecs_field_w_size(iter, sm,  (byte) 12);
                MemorySegment baseN = flecs_h.ecs_field_w_size(iter, sn,  (byte) 13);
                MemorySegment baseO = flecs_h.ecs_field_w_size(iter, so,  (byte) 14);
                MemorySegment baseP = flecs_h.ecs_field_w_size(iter, sp,  (byte) 15);

                // A batch may report zero rows, in which case the inner loop does nothing.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Rows are packed with no gap, so row i starts at i * size. For example, a
                    // 12-byte component at row 3 is read at offset 36.
                    A av = ca.read(baseA, i * sa);
                    B bv = cb.read(baseB, i * sb);
                    C cv = cc.read(baseC, i * sc);
                    D dv = cd.read(baseD, i * sd);
                    E ev = ce.read(baseE, i * se);
                    F fv = cf.read(baseF, i * sf);
                    G gv = cg.read(baseG, i * sg);
                    H hv = ch.read(baseH, i * sh);
                    I iv = ci.read(baseI, i * si);
                    J jv = cj.read(baseJ, i * sj);
                    K kv = ck.read(baseK, i * sk);
                    L lv = cl.read(baseL, i * sl);
                    M mv = cm.read(baseM, i * sm);
                    N nv = cn.read(baseN, i * sn);
                    O ov = co.read(baseO, i * so);
                    P pv = cp.read(baseP, i * sp);
                    callback.accept(av, bv, cv, dv, ev, fv, gv, hv, iv, jv, kv, lv, mv, nv, ov, pv);
                }
            }
        }
    }

    /**
     * Same as the method above, but also passes each row's entity id as the first callback
     * argument.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> void each(Class<A> componentClassA,
                                                                                                    Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Component16WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> callback) {
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            // A zero address means no iterator was created, so iteration stops before any native
            // call uses it.
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<A> ca = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> cb = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> cc = this.world.componentRegistry().getComponent(componentClassC);
            Component<D> cd = this.world.componentRegistry().getComponent(componentClassD);
            Component<E> ce = this.world.componentRegistry().getComponent(componentClassE);
            Component<F> cf = this.world.componentRegistry().getComponent(componentClassF);
            Component<G> cg = this.world.componentRegistry().getComponent(componentClassG);
            Component<H> ch = this.world.componentRegistry().getComponent(componentClassH);
            Component<I> ci = this.world.componentRegistry().getComponent(componentClassI);
            Component<J> cj = this.world.componentRegistry().getComponent(componentClassJ);
            Component<K> ck = this.world.componentRegistry().getComponent(componentClassK);
            Component<L> cl = this.world.componentRegistry().getComponent(componentClassL);
            Component<M> cm = this.world.componentRegistry().getComponent(componentClassM);
            Component<N> cn = this.world.componentRegistry().getComponent(componentClassN);
            Component<O> co = this.world.componentRegistry().getComponent(componentClassO);
            Component<P> cp = this.world.componentRegistry().getComponent(componentClassP);

            long sa = ca.size();
            long sb = cb.size();
            long sc = cc.size();
            long sd = cd.size();
            long se = ce.size();
            long sf = cf.size();
            long sg = cg.size();
            long sh = ch.size();
            long si = ci.size();
            long sj = cj.size();
            long sk = ck.size();
            long sl = cl.size();
            long sm = cm.size();
            long sn = cn.size();
            long so = co.size();
            long sp = cp.size();

            while (flecs_h.ecs_iter_next(iter)) {
                // The entity array is indexed by the same row numbers as the field pointers, so
                // entity i owns the component values read at row i.
                MemorySegment entities = ecs_iter_t.entities(iter);

                MemorySegment baseA = flecs_h.ecs_field_w_size(iter, sa,  (byte) 0);
                MemorySegment baseB = flecs_h.ecs_field_w_size(iter, sb,  (byte) 1);
                MemorySegment baseC = flecs_h.ecs_field_w_size(iter, sc,  (byte) 2);
                MemorySegment baseD = flecs_h.ecs_field_w_size(iter, sd,  (byte) 3);
                MemorySegment baseE = flecs_h.ecs_field_w_size(iter, se,  (byte) 4);
                MemorySegment baseF = flecs_h.ecs_field_w_size(iter, sf,  (byte) 5);
                MemorySegment baseG = flecs_h.ecs_field_w_size(iter, sg,  (byte) 6);
                MemorySegment baseH = flecs_h.ecs_field_w_size(iter, sh,  (byte) 7);
                MemorySegment baseI = flecs_h.ecs_field_w_size(iter, si,  (byte) 8);
                MemorySegment baseJ = flecs_h.ecs_field_w_size(iter, sj,  (byte) 9);
                MemorySegment baseK = flecs_h.ecs_field_w_size(iter, sk,  (byte) 10);
                MemorySegment baseL = flecs_h.ecs_field_w_size(iter, sl,  (byte) 11);
                MemorySegment baseM = flecs_h.ecs_field_w_size(iter, sm,  (byte) 12);
                MemorySegment baseN = flecs_h.ecs_field_w_size(iter, sn,  (byte) 13);
                MemorySegment baseO = flecs_h.ecs_field_w_size(iter, so,  (byte) 14);
                MemorySegment baseP = flecs_h.ecs_field_w_size(iter, sp,  (byte) 15);

                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // One 8-byte id per row, so row i sits at byte offset i * 8.
                    long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    A av = ca.read(baseA, i * sa);
                    B bv = cb.read(baseB, i * sb);
                    C cv = cc.read(baseC, i * sc);
                    D dv = cd.read(baseD, i * sd);
                    E ev = ce.read(baseE, i * se);
                    F fv = cf.read(baseF, i * sf);
                    G gv = cg.read(baseG, i * sg);
                    H hv = ch.read(baseH, i * sh);
                    I iv = ci.read(baseI, i * si);
                    J jv = cj.read(baseJ, i * sj);
                    K kv = ck.read(baseK, i * sk);
                    L lv = cl.read(baseL, i * sl);
                    M mv = cm.read(baseM, i * sm);
                    N nv = cn.read(baseN, i * sn);
                    O ov = co.read(baseO, i * so);
                    P pv = cp.read(baseP, i * sp);
                    // The entity id comes first, followed by the components in the same order as
                    // the class arguments.
                    callback.accept(entity, av, bv, cv, dv, ev, fv, gv, hv, iv, jv, kv, lv, mv, nv, ov, pv);
                }
            }
        }
    }

    /**
     * Calls the callback once per row, passing reusable view objects instead of copied values.
     * Term order follows the class arguments, as in each().
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, VA extends ComponentView, VB extends ComponentView, VC extends
            ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI
            extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView> void eachView(Class<A> componentClassA,
                                                                                                             Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, ComponentView16Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP> callback) {
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Wildcard types are enough here because only size() is needed from these; the views
            // do the typed access.
            Component<?> ca = this.world.componentRegistry().getComponent(componentClassA);
            Component<?> cb = this.world.componentRegistry().getComponent(componentClassB);
            Component<?> cc = this.world.componentRegistry().getComponent(componentClassC);
            Component<?> cd = this.world.componentRegistry().getComponent(componentClassD);
            Component<?> ce = this.world.componentRegistry().getComponent(componentClassE);
            Component<?> cf = this.world.componentRegistry().getComponent(componentClassF);
            Component<?> cg = this.world.componentRegistry().getComponent(componentClassG);
            Component<?> ch = this.world.componentRegistry().getComponent(componentClassH);
            Component<?> ci = this.world.componentRegistry().getComponent(componentClassI);
            Component<?> cj = this.world.componentRegistry().getComponent(componentClassJ);
            Component<?> ck = this.world.componentRegistry().getComponent(componentClassK);
            Component<?> cl = this.world.componentRegistry().getComponent(componentClassL);
            Component<?> cm = this.world.componentRegistry().getComponent(componentClassM);
            Component<?> cn = this.world.componentRegistry().getComponent(componentClassN);
            Component<?> co = this.world.componentRegistry().getComponent(componentClassO);
            Component<?> cp = this.world.componentRegistry().getComponent(componentClassP);

            // These casts are unchecked. If the view cached for a class is not the type the
            // callback expects, the failure appears only when the callback is invoked.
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

            long sa = ca.size();
            long sb = cb.size();
            long sc = cc.size();
            long sd = cd.size();
            long se = ce.size();
            long sf = cf.size();
            long sg = cg.size();
            long sh = ch.size();
            long si = ci.size();
            long sj = cj.size();
            long sk = ck.size();
            long sl = cl.size();
            long sm = cm.size();
            long sn = cn.size();
            long so = co.size();
            long sp = cp.size();

            // Runs once before the first batch, not once per batch.
            world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {
                // Only the raw address is kept. Views are positioned by absolute address
                // arithmetic rather than by segment offsets.
                long baseAaddr = flecs_h.ecs_field_w_size(iter, sa,  (byte) 0).address();
                long baseBaddr = flecs_h.ecs_field_w_size(iter, sb,  (byte) 1).address();
                long baseCaddr = flecs_h.ecs_field_w_size(iter, sc,  (byte) 2).address();
                long baseDaddr = flecs_h.ecs_field_w_size(iter, sd,  (byte) 3).address();
                long baseEaddr = flecs_h.ecs_field_w_size(iter, se,  (byte) 4).address();
                long baseFaddr = flecs_h.ecs_field_w_size(iter, sf,  (byte) 5).address();
                long baseGaddr = flecs_h.ecs_field_w_size(iter, sg,  (byte) 6).address();
                long baseHaddr = flecs_h.ecs_field_w_size(iter, sh,  (byte) 7).address();
                long baseIaddr = flecs_h.ecs_field_w_size(iter, si,  (byte) 8).address();
                long baseJaddr = flecs_h.ecs_field_w_size(iter, sj,  (byte) 9).address();
                long baseKaddr = flecs_h.ecs_field_w_size(iter, sk,  (byte) 10).address();
                long baseLaddr = flecs_h.ecs_field_w_size(iter, sl,  (byte) 11).address();
                long baseMaddr = flecs_h.ecs_field_w_size(iter, sm,  (byte) 12).address();
                long baseNaddr = flecs_h.ecs_field_w_size(iter, sn,  (byte) 13).address();
                long baseOaddr = flecs_h.ecs_field_w_size(iter, so,  (byte) 14).address();
                long basePaddr = flecs_h.ecs_field_w_size(iter, sp,  (byte) 15).address();

                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // The same view objects are re-pointed at each row
                    va.setBaseAddress(baseAaddr + i * sa);
                    vb.setBaseAddress(baseBaddr + i * sb);
                    vc.setBaseAddress(baseCaddr + i * sc);
                    vd.setBaseAddress(baseDaddr + i * sd);
                    ve.setBaseAddress(baseEaddr + i * se);
                    vf.setBaseAddress(baseFaddr + i * sf);
                    vg.setBaseAddress(baseGaddr + i * sg);
                    vh.setBaseAddress(baseHaddr + i * sh);
                    vi.setBaseAddress(baseIaddr + i * si);
                    vj.setBaseAddress(baseJaddr + i * sj);
                    vk.setBaseAddress(baseKaddr + i * sk);
                    vl.setBaseAddress(baseLaddr + i * sl);
                    vm.setBaseAddress(baseMaddr + i * sm);
                    vn.setBaseAddress(baseNaddr + i * sn);
                    vo.setBaseAddress(baseOaddr + i * so);
                    vp.setBaseAddress(basePaddr + i * sp);
                    // Each view is re-pointed for the next row after this call returns. A callback
                    // that stores a view will later see a different row, so values needed later
                    // must be copied out here.
                    callback.accept(va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm, vn, vo, vp);
                }
            }
        }
    }

}
