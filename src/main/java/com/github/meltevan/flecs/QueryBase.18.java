package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Holds the owning world and the native query handle. Every each or eachView call opens its own
 * iterator and releases it before returning.
 */
public abstract class QueryBase {

    protected final World world;
    /**
     * Passed to ecs_query_iter together with the world handle. It is only used after checkClosed
     * has passed.
     */
    protected final MemorySegment querySeg;

    /**
     * Like each, but instead of reading values it hands the callback the entity id and one
     * reusable view per component, pointed straight at the native column memory. The nineteen
     * classes must be given in the same order as the query's terms.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView> void eachView(
            Class<A> componentClassA,
            Class<B> componentClassB,
            Class<C> componentClassC,
            Class<D> componentClassD,
            Class<E> componentClassE,
            Class<F> componentClassF,
            Class<G> componentClassG,
            Class<H> componentClassH,
            Class<I> componentClassI,
            Class<J> componentClassJ,
            Class<K> componentClassK,
            Class<L> componentClassL,
            Class<M> componentClassM,
            Class<N> componentClassN,
            Class<O> componentClassO,
            Class<P> componentClassP,
            Class<Q> componentClassQ,
            Class<R> componentClassR,
            Class<S> componentClassS,
            ComponentView19WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS> callback
    ) {
        // Runs before any native call, so a closed query never reaches ecs_query_iter.
        this.checkClosed();
        // The iterator is allocated in this confined arena and freed when the try block exits,
        // including when the callback throws. It must not outlive this call or be touched from
        // another thread.
        try (Arena tmpArena = Arena.ofConfined()){
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);

            // A zero address means no iterator was produced. Stopping here keeps ecs_iter_next
            // from being called on it.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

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
            Component<?> cq = this.world.componentRegistry().getComponent(componentClassQ);
            Component<?> cr = this.world.componentRegistry().getComponent(componentClassR);
            Component<?> cs = this.world.componentRegistry().getComponent(componentClassS);
            // This cast is unchecked and erased to ComponentView. A type argument that does not
            // match the cached view for the class therefore fails only where the callback uses the
            // view, not here.
            VA va = (VA) this.world.viewCache().getComponentView(componentClassA);
            VB vb = (VB) this.world.viewCache().getComponentView(componentClassB);
            VC vc = (VC) this.world.viewCache().getComponentView(componentClassC);
            VD vd = (VD) this.world.viewCache().getComponentView(componentClassD);
            VE ve = (VE) this.world.viewCache().getComponentView(componentClassE);
            VF vf = (VF) this.world.viewCache().getComponentView(componentClassF);
            VG vg = (VG) this.world.viewCache().getComponentView(componentClassG);
            VH vh = (VH) this.world.viewCache().getComponentView(componentClassH);
            VI vi = (VI) this.world.viewCache().getComponentView(componentClassI);
            VJ vj = (VJ) this.world.viewCache().getComponentView(componentClassJ);
            VK vk = (VK) this.world.viewCache().getComponentView(componentClassK);
            VL vl = (VL) this.world.viewCache().getComponentView(componentClassL);
            VM vm = (VM) this.world.viewCache().getComponentView(componentClassM);
            VN vn = (VN) this.world.viewCache().getComponentView(componentClassN);
            VO vo = (VO) this.world.viewCache().getComponentView(componentClassO);
            VP vp = (VP) this.world.viewCache().getComponentView(componentClassP);
            VQ vq = (VQ) this.world.viewCache().getComponentView(componentClassQ);
            VR vr = (VR) this.world.viewCache().getComponentView(componentClassR);
            VS vs = (VS) this.world.viewCache().getComponentView(componentClassS);
            // Sizes are read once per call and reused as the stride for every entity in every
            // batch.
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
            long sq = cq.size();
            long sr = cr.size();
            long ss = cs.size();

            // Runs once, after every view has been fetched and before the first iterator step.
            this.world.viewCache().resetCursors();

            // Each successful step exposes a new batch of matching entities. The field base
            // addresses and the count only hold for that batch, so they are fetched again on every
            // pass. The loop ends when ecs_iter_next returns false.
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);

                // The byte index of each field must match the position of its class argument in
                // the query's terms: A is field 0 and S is field 18. The size passed is the
                // registered size of that component, and it is the same value later used as the
                // stride.
                long baseA = flecs_h.ecs_field_w_size(iter, sa, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sb, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sc, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, sd, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(iter, se, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(iter, sf, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(iter, sg, (byte) 6).address();
                long baseH = flecs_h.ecs_field_w_size(iter, sh, (byte) 7).address();
                long baseI = flecs_h.ecs_field_w_size(iter, si, (byte) 8).address();
                long baseJ = flecs_h.ecs_field_w_size(iter, sj, (byte) 9).address();
                long baseK = flecs_h.ecs_field_w_size(iter, sk, (byte) 10).address();
                long baseL = flecs_h.ecs_field_w_size(iter, sl, (byte) 11).address();
                long baseM = flecs_h.ecs_field_w_size(iter, sm, (byte) 12).address();
                long baseN = flecs_h.ecs_field_w_size(iter, sn, (byte) 13).address();
                long baseO = flecs_h.ecs_field_w_size(iter, so, (byte) 14).address();
                long baseP = flecs_h.ecs_field_w_size(iter, sp, (byte) 15).address();
                long baseQ = flecs_h.ecs_field_w_size(iter, sq, (byte) 16).address();
                long baseR = flecs_h.ecs_field_w_size(iter, sr, (byte) 17).address();
                long baseS = flecs_h.ecs_field_w_size(iter, ss, (byte) 18).address();

                // A count of zero skips the inner loop, so a batch with no entities never invokes
                // the callback.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit values read from this batch's entity array. Position i
                    // here is the same index used for every component offset below, which keeps
                    // the id and the views on one entity.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // The same nineteen view objects are passed to every callback and only
                    // re-pointed here at entity i's element. A view kept after the callback
                    // returns therefore shows whichever entity was visited last. The offset is i
                    // times the component size: with sa = 12 and i = 3, view A starts 36 bytes
                    // past baseA.
                    va.setBaseAddress(baseA + (long) i * sa);
                    vb.setBaseAddress(baseB + (long) i * sb);
                    vc.setBaseAddress(baseC + (long) i * sc);
                    vd.setBaseAddress(baseD + (long) i * sd);
                    ve.setBaseAddress(baseE + (long) i * se);
                    vf.setBaseAddress(baseF + (long) i * sf);
                    vg.setBaseAddress(baseG + (long) i * sg);
                    vh.setBaseAddress(baseH + (long) i * sh);
                    vi.setBaseAddress(baseI + (long) i * si);
                    vj.setBaseAddress(baseJ + (long) i * sj);
                    vk.setBaseAddress(baseK + (long) i * sk);
                    vl.setBaseAddress(baseL + (long) i * sl);
                    vm.setBaseAddress(baseM + (long) i * sm);
                    vn.setBaseAddress(baseN + (long) i * sn);
                    vo.setBaseAddress(baseO + (long) i * so);
                    vp.setBaseAddress(baseP + (long) i * sp);
                    vq.setBaseAddress(baseQ + (long) i * sq);
                    vr.setBaseAddress(baseR + (long) i * sr);
                    vs.setBaseAddress(baseS + (long) i * ss);
                    callback.accept(entityId, va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm, vn, vo, vp, vq, vr, vs);
                }
            }
        }
    }

    /**
     * Iterates all matching entities and invokes the callback with the component
     * values read for each entity.
     *
     * @param componentClassA The component class A.
     * @param componentClassB The component class B.
     * @param componentClassC The component class C.
     * @param componentClassD The component class D.
     * @param componentClassE The component class E.
     * @param componentClassF The component class F.
     * @param componentClassG The component class G.
     * @param componentClassH The component class H.
     * @param componentClassI The component class I.
     * @param componentClassJ The component class J.
     * @param componentClassK The component class K.
     * @param componentClassL The component class L.
     * @param componentClassM The component class M.
     * @param componentClassN The component class N.
     * @param componentClassO The component class O.
     * @param componentClassP The component class P.
     * @param componentClassQ The component class Q.
     * @param componentClassR The component class R.
     * @param componentClassS The component class S.
     * @param componentClassT The component class T.
     * @param callback the callback to receive the component values of each entity.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> void each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Component20Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> callback
    ) {
        this.checkClosed();
        try (Arena tmpArena = Arena.ofConfined()){
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);

            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Each component is looked up once per call, before iteration starts. The same
            // Component object is then used to read that field for every entity.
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
            Component<Q> cq = this.world.componentRegistry().getComponent(componentClassQ);
            Component<R> cr = this.world.componentRegistry().getComponent(componentClassR);
            Component<S> cs = this.world.componentRegistry().getComponent(componentClassS);
            Component<T> ct = this.world.componentRegistry().getComponent(componentClassT);

            // The size is both the value passed to ecs_field_w_size and the stride between
            // consecutive entities in a field.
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
            long sq = cq.size();
            long sr = cr.size();
            long ss = cs.size();
            long st = ct.size();

            while (flecs_h.ecs_iter_next(iter)) {
                // The field index matches the class argument's position: A is 0 and T is 19. The
                // segments are only valid for the current batch.
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sa, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sb, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sc, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sd, (byte) 3);
                MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, se, (byte) 4);
                MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sf, (byte) 5);
                MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, sg, (byte) 6);
                MemorySegment fieldH = flecs_h.ecs_field_w_size(iter, sh, (byte) 7);
                MemorySegment fieldI = flecs_h.ecs_field_w_size(iter, si, (byte) 8);
                MemorySegment fieldJ = flecs_h.ecs_field_w_size(iter, sj, (byte) 9);
                MemorySegment fieldK = flecs_h.ecs_field_w_size(iter, sk, (byte) 10);
                MemorySegment fieldL = flecs_h.ecs_field_w_size(iter, sl, (byte) 11);
                MemorySegment fieldM = flecs_h.ecs_field_w_size(iter, sm, (byte) 12);
                MemorySegment fieldN = flecs_h.ecs_field_w_size(iter, sn, (byte) 13);
                MemorySegment fieldO = flecs_h.ecs_field_w_size(iter, so, (byte) 14);
                MemorySegment fieldP = flecs_h.ecs_field_w_size(iter, sp, (byte) 15);
                MemorySegment fieldQ = flecs_h.ecs_field_w_size(iter, sq, (byte) 16);
                MemorySegment fieldR = flecs_h.ecs_field_w_size(iter, sr, (byte) 17);
                MemorySegment fieldS = flecs_h.ecs_field_w_size(iter, ss, (byte) 18);
                MemorySegment fieldT = flecs_h.ecs_field_w_size(iter, st, (byte) 19);

                // The count is read after the field lookups and bounds the index used for every
                // field and for the offsets in this batch.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Entity i's value starts i elements into the field: with sa = 8 and i = 5 it
                    // is read at byte offset 40.
                    A valA = ca.read(fieldA, (long) i * sa);
                    B valB = cb.read(fieldB, (long) i * sb);
                    C valC = cc.read(fieldC, (long) i * sc);
                    D valD = cd.read(fieldD, (long) i * sd);
                    E valE = ce.read(fieldE, (long) i * se);
                    F valF = cf.read(fieldF, (long) i * sf);
                    G valG = cg.read(fieldG, (long) i * sg);
                    H valH = ch.read(fieldH, (long) i * sh);
                    I valI = ci.read(fieldI, (long) i * si);
                    J valJ = cj.read(fieldJ, (long) i * sj);
                    K valK = ck.read(fieldK, (long) i * sk);
                    L valL = cl.read(fieldL, (long) i * sl);
                    M valM = cm.read(fieldM, (long) i * sm);
                    N valN = cn.read(fieldN, (long) i * sn);
                    O valO = co.read(fieldO, (long) i * so);
                    P valP = cp.read(fieldP, (long) i * sp);
                    Q valQ = cq.read(fieldQ, (long) i * sq);
                    R valR = cr.read(fieldR, (long) i * sr);
                    S valS = cs.read(fieldS, (long) i * ss);
                    T valT = ct.read(fieldT, (long) i * st);

                    // Values are read for all twenty fields before the callback runs, so the
                    // callback sees one entity's full set of components at a time.
                    callback.accept(valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK, valL, valM, valN, valO, valP, valQ, valR, valS, valT);
                }
            }
        }
    }
}
