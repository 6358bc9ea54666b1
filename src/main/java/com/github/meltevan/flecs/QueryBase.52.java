package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * This class holds the owning world and the native query segment. Iteration methods pass both to
 * the native API on every call.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    // Iterates the matching entities and hands each entity's component views to the callback.
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T,
            U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView,
            VS extends ComponentView, VT extends ComponentView, VU extends ComponentView,
            VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView,
            VAB extends ComponentView, VAC extends ComponentView, VAD extends ComponentView,
            VAE extends ComponentView, VAF extends ComponentView>
    void eachView(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE, Class<F> cF,
            Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ, Class<K> cK, Class<L> cL,
            Class<M> cM, Class<N> cN, Class<O> cO, Class<P> cP, Class<Q> cQ, Class<R> cR,
            Class<S> cS, Class<T> cT, Class<U> cU, Class<V> cV, Class<W> cW, Class<X> cX,
            Class<Y> cY, Class<Z> cZ, Class<AA> cAA, Class<AB> cAB, Class<AC> cAC, Class<AD> cAD,
            Class<AE> cAE, Class<AF> cAF,
            ComponentView32WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP,
                    VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD, VAE, VAF> callback) {
        // The closed check comes first, so no native call is ever made with a query that has
        // already been closed.
        checkClosed();
        // The iterator struct is allocated in this confined arena and freed when the try block
        // exits. The arena is confined, so the whole iteration must run on the calling thread.
        try (Arena tmp = Arena.ofConfined()) {
            MemorySegment it = flecs_h.ecs_query_iter(tmp, world.worldSeg(), querySeg);
            // A zero address would make every later ecs_iter_next and ecs_field_w_size call read
            // through a null pointer, so iteration stops here instead.
            if (it.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Registry lookups happen once per call rather than per table or per entity. The sizes
            // below depend on these results.
            var ca = world.componentRegistry().getComponent(cA);
            var cb = world.componentRegistry().getComponent(cB);
            var cc = world.componentRegistry().getComponent(cC);
            var cd = world.componentRegistry().getComponent(cD);
            var ce = world.componentRegistry().getComponent(cE);
            var cf = world.componentRegistry().getComponent(cF);
            var cg = world.componentRegistry().getComponent(cG);
            var ch = world.componentRegistry().getComponent(cH);
            var ci = world.componentRegistry().getComponent(cI);
            var cj = world.componentRegistry().getComponent(cJ);
            var ck = world.componentRegistry().getComponent(cK);
            var cl = world.componentRegistry().getComponent(cL);
            var cm = world.componentRegistry().getComponent(cM);
            var cn = world.componentRegistry().getComponent(cN);
            var co = world.componentRegistry().getComponent(cO);
            var cp = world.componentRegistry().getComponent(cP);
            var cq = world.componentRegistry().getComponent(cQ);
            var cr = world.componentRegistry().getComponent(cR);
            var cs = world.componentRegistry().getComponent(cS);
            var ct = world.componentRegistry().getComponent(cT);
            var cu = world.componentRegistry().getComponent(cU);
            var cv = world.componentRegistry().getComponent(cV);
            var cw = world.componentRegistry().getComponent(cW);
            var cx = world.componentRegistry().getComponent(cX);
            var cy = world.componentRegistry().getComponent(cY);
            var cz = world.componentRegistry().getComponent(cZ);
            var caa = world.componentRegistry().getComponent(cAA);
            var cab = world.componentRegistry().getComponent(cAB);
            var cac = world.componentRegistry().getComponent(cAC);
            var cad = world.componentRegistry().getComponent(cAD);
            var cae = world.componentRegistry().getComponent(cAE);
            var caf = world.componentRegistry().getComponent(cAF);

            // Views come from the world's shared cache instead of being allocated per entity. The
            // unchecked casts rely on the cache returning the view type the callback declares for
            // each class.
            @SuppressWarnings("unchecked") VA va = (VA) world.viewCache().getComponentView(cA);
            @SuppressWarnings("unchecked") VB vb = (VB) world.viewCache().getComponentView(cB);
            @SuppressWarnings("unchecked") VC vc = (VC) world.viewCache().getComponentView(cC);
            @SuppressWarnings("unchecked") VD vd = (VD) world.viewCache().getComponentView(cD);
            @SuppressWarnings("unchecked") VE ve = (VE) world.viewCache().getComponentView(cE);
            @SuppressWarnings("unchecked") VF vf = (VF) world.viewCache().getComponentView(cF);
            @SuppressWarnings("unchecked") VG vg = (VG) world.viewCache().getComponentView(cG);
            @SuppressWarnings("unchecked") VH vh = (VH) world.viewCache().getComponentView(cH);
            @SuppressWarnings("unchecked") VI vi = (VI) world.viewCache().getComponentView(cI);
            @SuppressWarnings("unchecked") VJ vj = (VJ) world.viewCache().getComponentView(cJ);
            @SuppressWarnings("unchecked") VK vk = (VK) world.viewCache().getComponentView(cK);
            @SuppressWarnings("unchecked") VL vl = (VL) world.viewCache().getComponentView(cL);
            @SuppressWarnings("unchecked") VM vm = (VM) world.viewCache().getComponentView(cM);
            @SuppressWarnings("unchecked") VN vn = (VN) world.viewCache().getComponentView(cN);
            @SuppressWarnings("unchecked") VO vo = (VO) world.viewCache().getComponentView(cO);
            @SuppressWarnings("unchecked") VP vp = (VP) world.viewCache().getComponentView(cP);
            @SuppressWarnings("unchecked") VQ vq = (VQ) world.viewCache().getComponentView(cQ);
            @SuppressWarnings("unchecked") VR vr = (VR) world.viewCache().getComponentView(cR);
            @SuppressWarnings("unchecked") VS vs = (VS) world.viewCache().getComponentView(cS);
            @SuppressWarnings("unchecked") VT vt = (VT) world.viewCache().getComponentView(cT);
            @SuppressWarnings("unchecked") VU vu = (VU) world.viewCache().getComponentView(cU);
            @SuppressWarnings("unchecked") VV vv = (VV) world.viewCache().getComponentView(cV);
            @SuppressWarnings("unchecked") VW vw = (VW) world.viewCache().getComponentView(cW);
            @SuppressWarnings("unchecked") VX vx = (VX) world.viewCache().getComponentView(cX);
            @SuppressWarnings("unchecked") VY vy = (VY) world.viewCache().getComponentView(cY);
            @SuppressWarnings("unchecked") VZ vz = (VZ) world.viewCache().getComponentView(cZ);
            @SuppressWarnings("unchecked") VAA vaa = (VAA) world.viewCache().getComponentView(cAA);
            @SuppressWarnings("unchecked") VAB vab = (VAB) world.viewCache().getComponentView(cAB);
            @SuppressWarnings("unchecked") VAC vac = (VAC) world.viewCache().getComponentView(cAC);
            @SuppressWarnings("unchecked") VAD vad = (VAD) world.viewCache().getComponentView(cAD);
            @SuppressWarnings("unchecked") VAE vae = (VAE) world.viewCache().getComponentView(cAE);
            @SuppressWarnings("unchecked") VAF vaf = (VAF) world.viewCache().getComponentView(cAF);

            // Sizes are read once per call rather than once per entity. Each one serves twice: it
            // tells ecs_field_w_size which element size to expect, and it is the stride when
            // stepping through the column.
            long szA = ca.size();
            long szB = cb.size();
            long szC = cc.size();
            long szD = cd.size();
            long szE = ce.size();
            long szF = cf.size();
            long szG = cg.size();
            long szH = ch.size();
            long szI = ci.size();
            long szJ = cj.size();
            long szK = ck.size();
            long szL = cl.size();
            long szM = cm.size();
            long szN = cn.size();
            long szO = co.size();
            long szP = cp.size();
            long szQ = cq.size();
            long szR = cr.size();
            long szS = cs.size();
            long szT = ct.size();
            long szU = cu.size();
            long szV = cv.size();
            long szW = cw.size();
            long szX = cx.size();
            long szY = cy.size();
            long szZ = cz.size();
            long szAA = caa.size();
            long szAB = cab.size();
            long szAC = cac.size();
            long szAD = cad.size();
            long szAE = cae.size();
            long szAF = caf.size();

            // This runs once, before the first table is visited, not for each table or entity.
            world.viewCache().resetCursors();

            // Each successful ecs_iter_next moves the iterator to the next matching table. The
            // field bases and the entity array are valid only until the following call, which is
            // why they are re-read at the top of every pass.
            while (flecs_h.ecs_iter_next(it)) {
                MemorySegment entitiesSeg = ecs_iter_t.entities(it);

                // The field index passed to ecs_field_w_size is the term's position in the query,
                // so cA through cAF must follow the query's term order exactly. Each index is
                // paired with the size of the class in that same position, so swapping two classes
                // pairs a column with the wrong size and stride. The indices run from 0 to 31, one
                // per class parameter.
                long baseA = flecs_h.ecs_field_w_size(it, szA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(it, szB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(it, szC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(it, szD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(it, szE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(it, szF, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(it, szG, (byte) 6).address();
                long baseH = flecs_h.ecs_field_w_size(it, szH, (byte) 7).address();
                long baseI = flecs_h.ecs_field_w_size(it, szI, (byte) 8).address();
                long baseJ = flecs_h.ecs_field_w_size(it, szJ, (byte) 9).address();
                long baseK = flecs_h.ecs_field_w_size(it, szK, (byte) 10).address();
                long baseL = flecs_h.ecs_field_w_size(it, szL, (byte) 11).address();
                long baseM = flecs_h.ecs_field_w_size(it, szM, (byte) 12).address();
                long baseN = flecs_h.ecs_field_w_size(it, szN, (byte) 13).address();
                long baseO = flecs_h.ecs_field_w_size(it, szO, (byte) 14).address();
                long baseP = flecs_h.ecs_field_w_size(it, szP, (byte) 15).address();
                long baseQ = flecs_h.ecs_field_w_size(it, szQ, (byte) 16).address();
                long baseR = flecs_h.ecs_field_w_size(it, szR, (byte) 17).address();
                long baseS = flecs_h.ecs_field_w_size(it, szS, (byte) 18).address();
                long baseT = flecs_h.ecs_field_w_size(it, szT, (byte) 19).address();
                long baseU = flecs_h.ecs_field_w_size(it, szU, (byte) 20).address();
                long baseV = flecs_h.ecs_field_w_size(it, szV, (byte) 21).address();
                long baseW = flecs_h.ecs_field_w_size(it, szW, (byte) 22).address();
                long baseX = flecs_h.ecs_field_w_size(it, szX, (byte) 23).address();
                long baseY = flecs_h.ecs_field_w_size(it, szY, (byte) 24).address();
                long baseZ = flecs_h.ecs_field_w_size(it, szZ, (byte) 25).address();
                long baseAA = flecs_h.ecs_field_w_size(it, szAA, (byte) 26).address();
                long baseAB = flecs_h.ecs_field_w_size(it, szAB, (byte) 27).address();
                long baseAC = flecs_h.ecs_field_w_size(it, szAC, (byte) 28).address();
                long baseAD = flecs_h.ecs_field_w_size(it, szAD, (byte) 29).address();
                long baseAE = flecs_h.ecs_field_w_size(it, szAE, (byte) 30).address();
                long baseAF = flecs_h.ecs_field_w_size(it, szAF, (byte) 31).address();

                // This is the row count of the current table only. A count of zero skips the inner
                // loop and moves on to the next table.
                int count = ecs_iter_t.count(it);
                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit, so they are read as JAVA_LONG at index i of the
                    // entities array. That array shares its row order with the component columns.
                    long e = entitiesSeg.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // A table's column for one component is laid out contiguously, so entity i
                    // sits at base + i * size. For example, a base of 4096, a size of 12 and i = 3
                    // give 4096 + 36 = 4132. Because size is a long, the product is computed as a
                    // long and cannot overflow int.
                    va.setBaseAddress(baseA + i * szA);
                    vb.setBaseAddress(baseB + i * szB);
                    vc.setBaseAddress(baseC + i * szC);
                    vd.setBaseAddress(baseD + i * szD);
                    ve.setBaseAddress(baseE + i * szE);
                    vf.setBaseAddress(baseF + i * szF);
                    vg.setBaseAddress(baseG + i * szG);
                    vh.setBaseAddress(baseH + i * szH);
                    vi.setBaseAddress(baseI + i * szI);
                    vj.setBaseAddress(baseJ + i * szJ);
                    vk.setBaseAddress(baseK + i * szK);
                    vl.setBaseAddress(baseL + i * szL);
                    vm.setBaseAddress(baseM + i * szM);
                    vn.setBaseAddress(baseN + i * szN);
                    vo.setBaseAddress(baseO + i * szO);
                    vp.setBaseAddress(baseP + i * szP);
                    vq.setBaseAddress(baseQ + i * szQ);
                    vr.setBaseAddress(baseR + i * szR);
                    vs.setBaseAddress(baseS + i * szS);
                    vt.setBaseAddress(baseT + i * szT);
                    vu.setBaseAddress(baseU + i * szU);
                    vv.setBaseAddress(baseV + i * szV);
                    vw.setBaseAddress(baseW + i * szW);
                    vx.setBaseAddress(baseX + i * szX);
                    vy.setBaseAddress(baseY + i * szY);
                    vz.setBaseAddress(baseZ + i * szZ);
                    vaa.setBaseAddress(baseAA + i * szAA);
                    vab.setBaseAddress(baseAB + i * szAB);
                    vac.setBaseAddress(baseAC + i * szAC);
                    vad.setBaseAddress(baseAD + i * szAD);
                    vae.setBaseAddress(baseAE + i * szAE);
                    vaf.setBaseAddress(baseAF + i * szAF);

                    // Every entity receives the same view instances, re-pointed at its own row. A
                    // view held after accept returns will show whatever row it was last pointed
                    // at, so callbacks must copy values out rather than keep the views.
                    callback.accept(e, va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm, vn, vo, vp,
                            vq, vr, vs, vt, vu, vv, vw, vx, vy, vz, vaa, vab, vac, vad, vae, vaf);
                }
            }
        }
    }
}
