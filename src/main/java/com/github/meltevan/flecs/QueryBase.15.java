package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for queries over a World: runs the query held in querySeg and hands each matched entity's
 * component data to a callback, up to 18 components per call.
 */
public abstract class QueryBase {

    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Visits every matched entity and passes one value per component, as produced by
     * Component.read. The classes must be given in the same order as the query's terms, since
     * class N is read from field N.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> void each(
            Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD, Class<E> clsE,
            Class<F> clsF, Class<G> clsG, Class<H> clsH, Class<I> clsI, Class<J> clsJ,
            Class<K> clsK, Class<L> clsL, Class<M> clsM, Class<N> clsN, Class<O> clsO,
            Class<P> clsP, Class<Q> clsQ, Class<R> clsR,
            Component18Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> callback) {

        // Checked before any native call, so a closed query fails here and does not reach
        // ecs_query_iter.
        checkClosed();
        // The iterator struct is allocated in this confined arena and freed when the try block
        // ends, so it never outlives the call and is only touched from this thread. If the
        // callback throws, the exception leaves the loop and the arena still closes.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), this.querySeg);
            // A zero address means no usable iterator came back; stop before handing it to
            // ecs_iter_next.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Components are looked up once per call, not once per table or per entity.
            Component<A> ca = world.componentRegistry().getComponent(clsA);
            Component<B> cb = world.componentRegistry().getComponent(clsB);
            Component<C> cc = world.componentRegistry().getComponent(clsC);
            Component<D> cd = world.componentRegistry().getComponent(clsD);
            Component<E> ce = world.componentRegistry().getComponent(clsE);
            Component<F> cf = world.componentRegistry().getComponent(clsF);
            Component<G> cg = world.componentRegistry().getComponent(clsG);
            Component<H> ch = world.componentRegistry().getComponent(clsH);
            Component<I> ci = world.componentRegistry().getComponent(clsI);
            Component<J> cj = world.componentRegistry().getComponent(clsJ);
            Component<K> ck = world.componentRegistry().getComponent(clsK);
            Component<L> cl = world.componentRegistry().getComponent(clsL);
            Component<M> cm = world.componentRegistry().getComponent(clsM);
            Component<N> cn = world.componentRegistry().getComponent(clsN);
            Component<O> co = world.componentRegistry().getComponent(clsO);
            Component<P> cp = world.componentRegistry().getComponent(clsP);
            Component<Q> cq = world.componentRegistry().getComponent(clsQ);
            Component<R> cr = world.componentRegistry().getComponent(clsR);

            // Each size serves twice: it tells ecs_field_w_size the expected element size, and it
            // is the byte stride between rows of that field.
            long sA = ca.size(), sB = cb.size(), sC = cc.size(), sD = cd.size(), sE = ce.size();
            long sF = cf.size(), sG = cg.size(), sH = ch.size(), sI = ci.size(), sJ = cj.size();
            long sK = ck.size(), sL = cl.size(), sM = cm.size(), sN = cn.size(), sO = co.size();
            long sP = cp.size(), sQ = cq.size(), sR = cr.size();

            // Each step yields the next batch of matching rows; false ends the loop. A query with
            // no matches runs the body zero times.
            while (flecs_h.ecs_iter_next(iter)) {
                // The byte is the field index 0..17 and must line up with the term order of the
                // query. The size passed must be the size of that term's component.
                MemorySegment pA = flecs_h.ecs_field_w_size(iter, sA, (byte) 0);
                MemorySegment pB = flecs_h.ecs_field_w_size(iter, sB, (byte) 1);
                MemorySegment pC = flecs_h.ecs_field_w_size(iter, sC, (byte) 2);
                MemorySegment pD = flecs_h.ecs_field_w_size(iter, sD, (byte) 3);
                MemorySegment pE = flecs_h.ecs_field_w_size(iter, sE, (byte) 4);
                MemorySegment pF = flecs_h.ecs_field_w_size(iter, sF, (byte) 5);
                MemorySegment pG = flecs_h.ecs_field_w_size(iter, sG, (byte) 6);
                MemorySegment pH = flecs_h.ecs_field_w_size(iter, sH, (byte) 7);
                MemorySegment pI = flecs_h.ecs_field_w_size(iter, sI, (byte) 8);
                MemorySegment pJ = flecs_h.ecs_field_w_size(iter, sJ, (byte) 9);
                MemorySegment pK = flecs_h.ecs_field_w_size(iter, sK, (byte) 10);
                MemorySegment pL = flecs_h.ecs_field_w_size(iter, sL, (byte) 11);
                MemorySegment pM = flecs_h.ecs_field_w_size(iter, sM, (byte) 12);
                MemorySegment pN = flecs_h.ecs_field_w_size(iter, sN, (byte) 13);
                MemorySegment pO = flecs_h.ecs_field_w_size(iter, sO, (byte) 14);
                MemorySegment pP = flecs_h.ecs_field_w_size(iter, sP, (byte) 15);
                MemorySegment pQ = flecs_h.ecs_field_w_size(iter, sQ, (byte) 16);
                MemorySegment pR = flecs_h.ecs_field_w_size(iter, sR, (byte) 17);

                // Number of rows in this batch; all field arrays and the entity array have this
                // many entries.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // The offset is row times stride, in long arithmetic, so it cannot overflow
                    // int. For example, with a 12-byte component, row 3 starts at byte 36.
                    callback.accept(
                            ca.read(pA, i * sA), cb.read(pB, i * sB), cc.read(pC, i * sC),
                            cd.read(pD, i * sD), ce.read(pE, i * sE), cf.read(pF, i * sF),
                            cg.read(pG, i * sG), ch.read(pH, i * sH), ci.read(pI, i * sI),
                            cj.read(pJ, i * sJ), ck.read(pK, i * sK), cl.read(pL, i * sL),
                            cm.read(pM, i * sM), cn.read(pN, i * sN), co.read(pO, i * sO),
                            cp.read(pP, i * sP), cq.read(pQ, i * sQ), cr.read(pR, i * sR)
                    );
                }
            }
        }
    }

    /**
     * Same as the other each, but also passes the 64-bit entity id of each row ahead of the
     * component values.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> void each(
            Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD, Class<E> clsE,
            Class<F> clsF, Class<G> clsG, Class<H> clsH, Class<I> clsI, Class<J> clsJ,
            Class<K> clsK, Class<L> clsL, Class<M> clsM, Class<N> clsN, Class<O> clsO,
            Class<P> clsP, Class<Q> clsQ, Class<R> clsR,
            Component18WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> callback) {

        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), this.querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<A> ca = world.componentRegistry().getComponent(clsA);
            Component<B> cb = world.componentRegistry().getComponent(clsB);
            Component<C> cc = world.componentRegistry().getComponent(clsC);
            Component<D> cd = world.componentRegistry().getComponent(clsD);
            Component<E> ce = world.componentRegistry().getComponent(clsE);
            Component<F> cf = world.componentRegistry().getComponent(clsF);
            Component<G> cg = world.componentRegistry().getComponent(clsG);
            Component<H> ch = world.componentRegistry().getComponent(clsH);
            Component<I> ci = world.componentRegistry().getComponent(clsI);
            Component<J> cj = world.componentRegistry().getComponent(clsJ);
            Component<K> ck = world.componentRegistry().getComponent(clsK);
            Component<L> cl = world.componentRegistry().getComponent(clsL);
            Component<M> cm = world.componentRegistry().getComponent(clsM);
            Component<N> cn = world.componentRegistry().getComponent(clsN);
            Component<O> co = world.componentRegistry().getComponent(clsO);
            Component<P> cp = world.componentRegistry().getComponent(clsP);
            Component<Q> cq = world.componentRegistry().getComponent(clsQ);
            Component<R> cr = world.componentRegistry().getComponent(clsR);

            long sA = ca.size(), sB = cb.size(), sC = cc.size(), sD = cd.size(), sE = ce.size();
            long sF = cf.size(), sG = cg.size(), sH = ch.size(), sI = ci.size(), sJ = cj.size();
            long sK = ck.size(), sL = cl.size(), sM = cm.size(), sN = cn.size(), sO = co.size();
            long sP = cp.size(), sQ = cq.size(), sR = cr.size();

            while (flecs_h.ecs_iter_next(iter)) {
                // Taken per batch, because each batch has its own entity array.
                MemorySegment entities = ecs_iter_t.entities(iter);

                MemorySegment pA = flecs_h.ecs_field_w_size(iter, sA, (byte) 0);
                MemorySegment pB = flecs_h.ecs_field_w_size(iter, sB, (byte) 1);
                MemorySegment pC = flecs_h.ecs_field_w_size(iter, sC, (byte) 2);
                MemorySegment pD = flecs_h.ecs_field_w_size(iter, sD, (byte) 3);
                MemorySegment pE = flecs_h.ecs_field_w_size(iter, sE, (byte) 4);
                MemorySegment pF = flecs_h.ecs_field_w_size(iter, sF, (byte) 5);
                MemorySegment pG = flecs_h.ecs_field_w_size(iter, sG, (byte) 6);
                MemorySegment pH = flecs_h.ecs_field_w_size(iter, sH, (byte) 7);
                MemorySegment pI = flecs_h.ecs_field_w_size(iter, sI, (byte) 8);
                MemorySegment pJ = flecs_h.ecs_field_w_size(iter, sJ, (byte) 9);
                MemorySegment pK = flecs_h.ecs_field_w_size(iter, sK, (byte) 10);
                MemorySegment pL = flecs_h.ecs_field_w_size(iter, sL, (byte) 11);
                MemorySegment pM = flecs_h.ecs_field_w_size(iter, sM, (byte) 12);
                MemorySegment pN = flecs_h.ecs_field_w_size(iter, sN, (byte) 13);
                MemorySegment pO = flecs_h.ecs_field_w_size(iter, sO, (byte) 14);
                MemorySegment pP = flecs_h.ecs_field_w_size(iter, sP, (byte) 15);
                MemorySegment pQ = flecs_h.ecs_field_w_size(iter, sQ, (byte) 16);
                MemorySegment pR = flecs_h.ecs_field_w_size(iter, sR, (byte) 17);

                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Entry i of the entity array belongs to the same row as entry i of every
                    // field.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    callback.accept(
                            entityId,
                            ca.read(pA, i * sA), cb.read(pB, i * sB), cc.read(pC, i * sC),
                            cd.read(pD, i * sD), ce.read(pE, i * sE), cf.read(pF, i * sF),
                            cg.read(pG, i * sG), ch.read(pH, i * sH), ci.read(pI, i * sI),
                            cj.read(pJ, i * sJ), ck.read(pK, i * sK), cl.read(pL, i * sL),
                            cm.read(pM, i * sM), cn.read(pN, i * sN), co.read(pO, i * sO),
                            cp.read(pP, i * sP), cq.read(pQ, i * sQ), cr.read(pR, i * sR)
                    );
                }
            }
        }
    }

    /**
     * Like each, but instead of reading values it points one reusable view per component at the
     * row's memory. The callback sees the live component data rather than a value returned by
     * read.
     */
    public <
            A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView
            > void eachView(
            Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD, Class<E> clsE,
            Class<F> clsF, Class<G> clsG, Class<H> clsH, Class<I> clsI, Class<J> clsJ,
            Class<K> clsK, Class<L> clsL, Class<M> clsM, Class<N> clsN, Class<O> clsO,
            Class<P> clsP, Class<Q> clsQ, Class<R> clsR,
            ComponentView18Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR> callback) {

        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), this.querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Only the size is needed here, so the component type is left open.
            Component<?> ca = world.componentRegistry().getComponent(clsA);
            Component<?> cb = world.componentRegistry().getComponent(clsB);
            Component<?> cc = world.componentRegistry().getComponent(clsC);
            Component<?> cd = world.componentRegistry().getComponent(clsD);
            Component<?> ce = world.componentRegistry().getComponent(clsE);
            Component<?> cf = world.componentRegistry().getComponent(clsF);
            Component<?> cg = world.componentRegistry().getComponent(clsG);
            Component<?> ch = world.componentRegistry().getComponent(clsH);
            Component<?> ci = world.componentRegistry().getComponent(clsI);
            Component<?> cj = world.componentRegistry().getComponent(clsJ);
            Component<?> ck = world.componentRegistry().getComponent(clsK);
            Component<?> cl = world.componentRegistry().getComponent(clsL);
            Component<?> cm = world.componentRegistry().getComponent(clsM);
            Component<?> cn = world.componentRegistry().getComponent(clsN);
            Component<?> co = world.componentRegistry().getComponent(clsO);
            Component<?> cp = world.componentRegistry().getComponent(clsP);
            Component<?> cq = world.componentRegistry().getComponent(clsQ);
            Component<?> cr = world.componentRegistry().getComponent(clsR);

            // The cast is unchecked. The view type the callback expects is not verified at this
            // point.
            VA vA = (VA) world.viewCache().getComponentView(clsA);
            VB vB = (VB) world.viewCache().getComponentView(clsB);
            VC vC = (VC) world.viewCache().getComponentView(clsC);
            VD vD = (VD) world.viewCache().getComponentView(clsD);
            VE vE = (VE) world.viewCache().getComponentView(clsE);
            VF vF = (VF) world.viewCache().getComponentView(clsF);
            VG vG = (VG) world.viewCache().getComponentView(clsG);
            VH vH = (VH) world.viewCache().getComponentView(clsH);
            VI vI = (VI) world.viewCache().getComponentView(clsI);
            VJ vJ = (VJ) world.viewCache().getComponentView(clsJ);
            VK vK = (VK) world.viewCache().getComponentView(clsK);
            VL vL = (VL) world.viewCache().getComponentView(clsL);
            VM vM = (VM) world.viewCache().getComponentView(clsM);
            VN vN = (VN) world.viewCache().getComponentView(clsN);
            VO vO = (VO) world.viewCache().getComponentView(clsO);
            VP vP = (VP) world.viewCache().getComponentView(clsP);
            VQ vQ = (VQ) world.viewCache().getComponentView(clsQ);
            VR vR = (VR) world.viewCache().getComponentView(clsR);

            long sA = ca.size(), sB = cb.size(), sC = cc.size(), sD = cd.size(), sE = ce.size();
            long sF = cf.size(), sG = cg.size(), sH = ch.size(), sI = ci.size(), sJ = cj.size();
            long sK = ck.size(), sL = cl.size(), sM = cm.size(), sN = cn.size(), sO = co.size();
            long sP = cp.size(), sQ = cq.size(), sR = cr.size();

            // Called once per eachView call, before the first batch, not once per batch.
            world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {
                // Only the base address of each field is kept; the views compute positions from
                // it.
                long bA = flecs_h.ecs_field_w_size(iter, sA, (byte) 0).address();
                long bB = flecs_h.ecs_field_w_size(iter, sB, (byte) 1).address();
                long bC = flecs_h.ecs_field_w_size(iter, sC, (byte) 2).address();
                long bD = flecs_h.ecs_field_w_size(iter, sD, (byte) 3).address();
                long bE = flecs_h.ecs_field_w_size(iter, sE, (byte) 4).address();
                long bF = flecs_h.ecs_field_w_size(iter, sF, (byte) 5).address();
                long bG = flecs_h.ecs_field_w_size(iter, sG, (byte) 6).address();
                long bH = flecs_h.ecs_field_w_size(iter, sH, (byte) 7).address();
                long bI = flecs_h.ecs_field_w_size(iter, sI, (byte) 8).address();
                long bJ = flecs_h.ecs_field_w_size(iter, sJ, (byte) 9).address();
                long bK = flecs_h.ecs_field_w_size(iter, sK, (byte) 10).address();
                long bL = flecs_h.ecs_field_w_size(iter, sL, (byte) 11).address();
                long bM = flecs_h.ecs_field_w_size(iter, sM, (byte) 12).address();
                long bN = flecs_h.ecs_field_w_size(iter, sN, (byte) 13).address();
                long bO = flecs_h.ecs_field_w_size(iter, sO, (byte) 14).address();
                long bP = flecs_h.ecs_field_w_size(iter, sP, (byte) 15).address();
                long bQ = flecs_h.ecs_field_w_size(iter, sQ, (byte) 16).address();
                long bR = flecs_h.ecs_field_w_size(iter, sR, (byte) 17).address();

                int count = ecs_iter_t.count(iter);
                // A view's address is only meaningful inside the callback for its row. The next
                // row repoints the view, and the memory belongs to the native side once iteration
                // moves on.
                for (int i = 0; i < count; i++) {
                    // The same view instances are repointed at each entity's data.
                    vA.setBaseAddress(bA + (i * sA));
                    // Same stride rule as the first field. For example, with bB = 1000 and sB = 8,
                    // row 2 points at 1016.
                    vB.setBaseAddress(bB + (i * sB));
                    vC.setBaseAddress(bC + (i * sC));
                    vD.setBaseAddress(bD + (i * sD));
                    vE.setBaseAddress(bE + (i * sE));
                    vF.setBaseAddress(bF + (i * sF));
                    vG.setBaseAddress(bG + (i * sG));
                    vH.setBaseAddress(bH + (i * sH));
                    vI.setBaseAddress(bI + (i * sI));
                    vJ.setBaseAddress(bJ + (i * sJ));
                    vK.setBaseAddress(bK + (i * sK));
                    vL.setBaseAddress(bL + (i * sL));
                    vM.setBaseAddress(bM + (i * sM));
                    vN.setBaseAddress(bN + (i * sN));
                    vO.setBaseAddress(bO + (i * sO));
                    vP.setBaseAddress(bP + (i * sP));
                    vQ.setBaseAddress(bQ + (i * sQ));
                    vR.setBaseAddress(bR + (i * sR));

                    // The callback must not keep the views or their addresses past its return. The
                    // same instances are repointed for the next row, and the addresses are tied to
                    // this iteration.
                    callback.accept(vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ, vK, vL, vM, vN, vO, vP, vQ, vR);
                }
            }
        }
    }
}
