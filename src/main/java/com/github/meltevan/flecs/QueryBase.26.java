package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Holds the world and the native query handle shared by the typed iteration methods. Every method
 * calls checkClosed before it touches querySeg.
 */
public abstract class QueryBase {

    protected final World world;

    protected final MemorySegment querySeg;

    /**
     * Walks every table the query matches and calls the callback once per entity, passing the
     * entity id and 23 views. Each view points straight at that entity's component data, so
     * nothing is copied. componentClassA through componentClassW must follow the order of the
     * query's terms, because the first class is read from field 0, the second from field 1, and so
     * on.
     */
    public <TA, TB, TC, TD, TE, TF, TG, TH, TI, TJ, TK, TL, TM, TN, TO, TP, TQ, TR, TS, TT, TU, TV, TW,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView,
            VS extends ComponentView, VT extends ComponentView, VU extends ComponentView,
            VV extends ComponentView, VW extends ComponentView> void eachView(
            Class<TA> componentClassA, Class<TB> componentClassB, Class<TC> componentClassC,
            Class<TD> componentClassD, Class<TE> componentClassE, Class<TF> componentClassF,
            Class<TG> componentClassG, Class<TH> componentClassH, Class<TI> componentClassI,
            Class<TJ> componentClassJ, Class<TK> componentClassK, Class<TL> componentClassL,
            Class<TM> componentClassM, Class<TN> componentClassN, Class<TO> componentClassO,
            Class<TP> componentClassP, Class<TQ> componentClassQ, Class<TR> componentClassR,
            Class<TS> componentClassS, Class<TT> componentClassT, Class<TU> componentClassU,
            Class<TV> componentClassV, Class<TW> componentClassW,
            ComponentView23WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW> callback) {
        checkClosed();
        // The iterator struct is allocated in this confined arena and is freed when the try block
        // ends. It cannot outlive this call or be used from another thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address means no iterator was created. It is rejected here before
            // ecs_iter_next could read through it.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            // Registry lookups happen once per call, before iterating, rather than per entity.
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
            Component<?> ct = this.world.componentRegistry().getComponent(componentClassT);
            Component<?> cu = this.world.componentRegistry().getComponent(componentClassU);
            Component<?> cv = this.world.componentRegistry().getComponent(componentClassV);
            Component<?> cw = this.world.componentRegistry().getComponent(componentClassW);

            // Views are cached per component class and re-pointed at each entity's data in the loop below
            VA va = (VA) this.world.viewCache().getComponentView(componentClassA);
            // The casts to VA through VW are not checked here. Each type parameter must be the
            // view type the cache holds for the matching class, or the mismatch only shows up
            // where the callback uses the view.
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
            VT vt = (VT) this.world.viewCache().getComponentView(componentClassT);
            VU vu = (VU) this.world.viewCache().getComponentView(componentClassU);
            VV vv = (VV) this.world.viewCache().getComponentView(componentClassV);
            VW vw = (VW) this.world.viewCache().getComponentView(componentClassW);

            // Component sizes are looked up once per call. They do not change between tables, so
            // the inner loop only does the multiply and add.
            long sizeA = ca.size();
            long sizeB = cb.size();
            long sizeC = cc.size();
            long sizeD = cd.size();
            long sizeE = ce.size();
            long sizeF = cf.size();
            long sizeG = cg.size();
            long sizeH = ch.size();
            long sizeI = ci.size();
            long sizeJ = cj.size();
            long sizeK = ck.size();
            long sizeL = cl.size();
            long sizeM = cm.size();
            long sizeN = cn.size();
            long sizeO = co.size();
            long sizeP = cp.size();
            long sizeQ = cq.size();
            long sizeR = cr.size();
            long sizeS = cs.size();
            long sizeT = ct.size();
            long sizeU = cu.size();
            long sizeV = cv.size();
            long sizeW = cw.size();

            // Cursors are reset once per call, before the first table is visited, not once per
            // table.
            this.world.viewCache().resetCursors();
            while (flecs_h.ecs_iter_next(iter)) {
                // The entity ids and the field buffers belong to the current table only. They are
                // fetched again after every ecs_iter_next.
                MemorySegment entities = ecs_iter_t.entities(iter);
                // The byte argument is the query field index, so the class order passed in must
                // match the query's term order. The size must be the component's size so that each
                // row is stepped over correctly.
                long bufA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) (0)).address();
                long bufB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) (1)).address();
                long bufC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) (2)).address();
                long bufD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) (3)).address();
                long bufE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) (4)).address();
                long bufF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) (5)).address();
                long bufG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) (6)).address();
                long bufH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) (7)).address();
                long bufI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) (8)).address();
                long bufJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) (9)).address();
                long bufK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) (10)).address();
                long bufL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) (11)).address();
                long bufM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) (12)).address();
                long bufN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) (13)).address();
                long bufO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) (14)).address();
                long bufP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) (15)).address();
                long bufQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) (16)).address();
                long bufR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) (17)).address();
                long bufS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) (18)).address();
                long bufT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) (19)).address();
                long bufU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) (20)).address();
                long bufV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) (21)).address();
                long bufW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) (22)).address();
                // count is the number of rows in this table. A table with zero rows runs the inner
                // loop no times.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Entity ids are read as 64-bit values, indexed by the same row i as the
                    // component buffers.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // Rows of one table are packed side by side. With sizeA = 12, entity i = 3
                    // starts at bufA + 36.
                    va.setBaseAddress(bufA + (long) i * sizeA);
                    vb.setBaseAddress(bufB + (long) i * sizeB);
                    vc.setBaseAddress(bufC + (long) i * sizeC);
                    vd.setBaseAddress(bufD + (long) i * sizeD);
                    ve.setBaseAddress(bufE + (long) i * sizeE);
                    vf.setBaseAddress(bufF + (long) i * sizeF);
                    vg.setBaseAddress(bufG + (long) i * sizeG);
                    vh.setBaseAddress(bufH + (long) i * sizeH);
                    vi.setBaseAddress(bufI + (long) i * sizeI);
                    vj.setBaseAddress(bufJ + (long) i * sizeJ);
                    vk.setBaseAddress(bufK + (long) i * sizeK);
                    vl.setBaseAddress(bufL + (long) i * sizeL);
                    vm.setBaseAddress(bufM + (long) i * sizeM);
                    vn.setBaseAddress(bufN + (long) i * sizeN);
                    vo.setBaseAddress(bufO + (long) i * sizeO);
                    vp.setBaseAddress(bufP + (long) i * sizeP);
                    vq.setBaseAddress(bufQ + (long) i * sizeQ);
                    vr.setBaseAddress(bufR + (long) i * sizeR);
                    vs.setBaseAddress(bufS + (long) i * sizeS);
                    vt.setBaseAddress(bufT + (long) i * sizeT);
                    vu.setBaseAddress(bufU + (long) i * sizeU);
                    vv.setBaseAddress(bufV + (long) i * sizeV);
                    vw.setBaseAddress(bufW + (long) i * sizeW);

                    // The same 23 view objects are passed for every entity, and each one is
                    // re-pointed before the next call. A view kept after the callback returns
                    // still reads whichever entity it was last pointed at.
                    callback.accept(entityId, va, vb, vc, vd, ve, vf, vg, vh, vi,
                            vj, vk, vl, vm, vn, vo, vp, vq, vr, vs, vt, vu, vv, vw);
                }
            }
        }
    }

    /**
     * Walks every matched table and hands the callback 24 component values read from native memory
     * by each Component's read method. The entity id is not passed. componentClassA through
     * componentClassX must follow the query's term order, because they are read from fields 0
     * through 23.
     */
    public <TA, TB, TC, TD, TE, TF, TG, TH, TI, TJ, TK, TL, TM, TN, TO, TP, TQ, TR, TS, TT, TU, TV, TW, TX> void each(
            Class<TA> componentClassA, Class<TB> componentClassB, Class<TC> componentClassC,
            Class<TD> componentClassD, Class<TE> componentClassE, Class<TF> componentClassF,
            Class<TG> componentClassG, Class<TH> componentClassH, Class<TI> componentClassI,
            Class<TJ> componentClassJ, Class<TK> componentClassK, Class<TL> componentClassL,
            Class<TM> componentClassM, Class<TN> componentClassN, Class<TO> componentClassO,
            Class<TP> componentClassP, Class<TQ> componentClassQ, Class<TR> componentClassR,
            Class<TS> componentClassS, Class<TT> componentClassT, Class<TU> componentClassU,
            Class<TV> componentClassV, Class<TW> componentClassW, Class<TX> componentClassX,
            Component24Callback<TA, TB, TC, TD, TE, TF, TG, TH, TI, TJ, TK, TL, TM, TN, TO, TP, TQ, TR, TS, TT, TU, TV, TW, TX> callback) {
        checkClosed();
        // As in eachView, the iterator lives in a confined arena that is released when iteration
        // finishes or an exception leaves the block.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            Component<TA> ca = this.world.componentRegistry().getComponent(componentClassA);
            Component<TB> cb = this.world.componentRegistry().getComponent(componentClassB);
            Component<TC> cc = this.world.componentRegistry().getComponent(componentClassC);
            Component<TD> cd = this.world.componentRegistry().getComponent(componentClassD);
            Component<TE> ce = this.world.componentRegistry().getComponent(componentClassE);
            Component<TF> cf = this.world.componentRegistry().getComponent(componentClassF);
            Component<TG> cg = this.world.componentRegistry().getComponent(componentClassG);
            Component<TH> ch = this.world.componentRegistry().getComponent(componentClassH);
            Component<TI> ci = this.world.componentRegistry().getComponent(componentClassI);
            Component<TJ> cj = this.world.componentRegistry().getComponent(componentClassJ);
            Component<TK> ck = this.world.componentRegistry().getComponent(componentClassK);
            Component<TL> cl = this.world.componentRegistry().getComponent(componentClassL);
            Component<TM> cm = this.world.componentRegistry().getComponent(componentClassM);
            Component<TN> cn = this.world.componentRegistry().getComponent(componentClassN);
            Component<TO> co = this.world.componentRegistry().getComponent(componentClassO);
            Component<TP> cp = this.world.componentRegistry().getComponent(componentClassP);
            Component<TQ> cq = this.world.componentRegistry().getComponent(componentClassQ);
            Component<TR> cr = this.world.componentRegistry().getComponent(componentClassR);
            Component<TS> cs = this.world.componentRegistry().getComponent(componentClassS);
            Component<TT> ct = this.world.componentRegistry().getComponent(componentClassT);
            Component<TU> cu = this.world.componentRegistry().getComponent(componentClassU);
            Component<TV> cv = this.world.componentRegistry().getComponent(componentClassV);
            Component<TW> cw = this.world.componentRegistry().getComponent(componentClassW);
            Component<TX> cx = this.world.componentRegistry().getComponent(componentClassX);

            // Sizes are computed once per call and reused both to fetch each field and to find
            // each row's offset.
            long sizeA = ca.size();
            long sizeB = cb.size();
            long sizeC = cc.size();
            long sizeD = cd.size();
            long sizeE = ce.size();
            long sizeF = cf.size();
            long sizeG = cg.size();
            long sizeH = ch.size();
            long sizeI = ci.size();
            long sizeJ = cj.size();
            long sizeK = ck.size();
            long sizeL = cl.size();
            long sizeM = cm.size();
            long sizeN = cn.size();
            long sizeO = co.size();
            long sizeP = cp.size();
            long sizeQ = cq.size();
            long sizeR = cr.size();
            long sizeS = cs.size();
            long sizeT = ct.size();
            long sizeU = cu.size();
            long sizeV = cv.size();
            long sizeW = cw.size();
            long sizeX = cx.size();

            while (flecs_h.ecs_iter_next(iter)) {
                // Fields are fetched as segments for the current table, starting at field 0 for
                // componentClassA.
                MemorySegment pa = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment pb = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment pc = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment pd = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment pe = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                MemorySegment pf = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                MemorySegment pg = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                MemorySegment ph = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
                MemorySegment pi = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
                MemorySegment pj = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
                MemorySegment pk = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
                MemorySegment pl = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
                MemorySegment pm = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
                MemorySegment pn = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
                MemorySegment po = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
                MemorySegment pp = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
                MemorySegment pq = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
                MemorySegment pr = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
                MemorySegment ps = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
                MemorySegment pt = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);
                MemorySegment pu = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20);
                MemorySegment pv = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21);
                MemorySegment pw = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22);
                MemorySegment px = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23);

                // Rows are numbered from 0 to count - 1 within this table only. When count is 0,
                // no read happens.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // The row offset is i times the component size. With sizeA = 8, row 5 is read
                    // at byte offset 40 of pa.
                    TA va = ca.read(pa, (long) i * sizeA);
                    TB vb = cb.read(pb, (long) i * sizeB);
                    TC vc = cc.read(pc, (long) i * sizeC);
                    TD vd = cd.read(pd, (long) i * sizeD);
                    TE ve = ce.read(pe, (long) i * sizeE);
                    TF vf = cf.read(pf, (long) i * sizeF);
                    TG vg = cg.read(pg, (long) i * sizeG);
                    TH vh = ch.read(ph, (long) i * sizeH);
                    TI vi = ci.read(pi, (long) i * sizeI);
                    TJ vj = cj.read(pj, (long) i * sizeJ);
                    TK vk = ck.read(pk, (long) i * sizeK);
                    TL vl = cl.read(pl, (long) i * sizeL);
                    TM vm = cm.read(pm, (long) i * sizeM);
                    TN vn = cn.read(pn, (long) i * sizeN);
                    TO vo = co.read(po, (long) i * sizeO);
                    TP vp = cp.read(pp, (long) i * sizeP);
                    TQ vq = cq.read(pq, (long) i * sizeQ);
                    TR vr = cr.read(pr, (long) i * sizeR);
                    TS vs = cs.read(ps, (long) i * sizeS);
                    TT vt = ct.read(pt, (long) i * sizeT);
                    TU vu = cu.read(pu, (long) i * sizeU);
                    TV vv = cv.read(pv, (long) i * sizeV);
                    TW vw = cw.read(pw, (long) i * sizeW);
                    TX vx = cx.read(px, (long) i * sizeX);

                    callback.accept(va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm, vn, vo, vp, vq, vr, vs, vt, vu, vv, vw, vx);
                }
            }
        }
    }

}
