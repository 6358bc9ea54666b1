package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

// Overloads that register an observer callback over 27 components, either by reading
// component values or by passing component views.
public abstract class ObserverBuilderBase {
    /**
     * The world supplies the component registry, the view cache and the arena that owns the
     * callback stubs.
     */
    protected final World world;
    /**
     * This is the observer descriptor that these methods complete by setting its callback before
     * building.
     */
    protected final MemorySegment desc;
    /**
     * Registers a callback that receives the entity id and a value read for each of the 27
     * components, row by row. The class arguments must appear in the same order as the observer's
     * terms, because the Nth class is read from field N.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA> FlecsObserver each(
            Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce,
            Class<F> cf, Class<G> cg, Class<H> ch, Class<I> ci, Class<J> cj,
            Class<K> ck, Class<L> cl, Class<M> cm, Class<N> cn, Class<O> co,
            Class<P> cp, Class<Q> cq, Class<R> cr, Class<S> cs, Class<T> ct,
            Class<U> cu, Class<V> cv, Class<W> cw, Class<X> cx, Class<Y> cy,
            Class<Z> cz, Class<AA> caa,
            Component27WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA> consumer) {

        // Components are resolved from the registry when the observer is built, not on each event.
        // A class the registry cannot resolve therefore affects this call, not the callback.
        Component<A> compA = this.world.componentRegistry().getComponent(ca);
        Component<B> compB = this.world.componentRegistry().getComponent(cb);
        Component<C> compC = this.world.componentRegistry().getComponent(cc);
        Component<D> compD = this.world.componentRegistry().getComponent(cd);
        Component<E> compE = this.world.componentRegistry().getComponent(ce);
        Component<F> compF = this.world.componentRegistry().getComponent(cf);
        Component<G> compG = this.world.componentRegistry().getComponent(cg);
        Component<H> compH = this.world.componentRegistry().getComponent(ch);
        Component<I> compI = this.world.componentRegistry().getComponent(ci);
        Component<J> compJ = this.world.componentRegistry().getComponent(cj);
        Component<K> compK = this.world.componentRegistry().getComponent(ck);
        Component<L> compL = this.world.componentRegistry().getComponent(cl);
        Component<M> compM = this.world.componentRegistry().getComponent(cm);
        Component<N> compN = this.world.componentRegistry().getComponent(cn);
        Component<O> compO = this.world.componentRegistry().getComponent(co);
        Component<P> compP = this.world.componentRegistry().getComponent(cp);
        Component<Q> compQ = this.world.componentRegistry().getComponent(cq);
        Component<R> compR = this.world.componentRegistry().getComponent(cr);
        Component<S> compS = this.world.componentRegistry().getComponent(cs);
        Component<T> compT = this.world.componentRegistry().getComponent(ct);
        Component<U> compU = this.world.componentRegistry().getComponent(cu);
        Component<V> compV = this.world.componentRegistry().getComponent(cv);
        Component<W> compW = this.world.componentRegistry().getComponent(cw);
        Component<X> compX = this.world.componentRegistry().getComponent(cx);
        Component<Y> compY = this.world.componentRegistry().getComponent(cy);
        Component<Z> compZ = this.world.componentRegistry().getComponent(cz);
        Component<AA> compAA = this.world.componentRegistry().getComponent(caa);

        // Sizes are read once, outside the callback. They serve both as the size passed to
        // ecs_field_w_size and as the stride between rows.
        long sizeA = compA.size(); long sizeB = compB.size(); long sizeC = compC.size();
        long sizeD = compD.size(); long sizeE = compE.size(); long sizeF = compF.size();
        long sizeG = compG.size(); long sizeH = compH.size(); long sizeI = compI.size();
        long sizeJ = compJ.size(); long sizeK = compK.size(); long sizeL = compL.size();
        long sizeM = compM.size(); long sizeN = compN.size(); long sizeO = compO.size();
        long sizeP = compP.size(); long sizeQ = compQ.size(); long sizeR = compR.size();
        long sizeS = compS.size(); long sizeT = compT.size(); long sizeU = compU.size();
        long sizeV = compV.size(); long sizeW = compW.size(); long sizeX = compX.size();
        long sizeY = compY.size(); long sizeZ = compZ.size(); long sizeAA = compAA.size();

        // The upcall stub is allocated in the world's arena, so it stays valid for as long as that
        // arena and is never freed here. The lambda captures the components and sizes fixed at
        // build time.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
            // This is the entity id array for the current batch, indexed by the same row as the
            // component fields.
            MemorySegment entRes = ecs_iter_t.entities(iter);

            // The field index is the term position in the observer, 0 through 26, so it fits in a
            // byte. Swapping two classes in the call misreads memory rather than failing, because
            // the size used here comes from the class and not from the term.
            MemorySegment aRes = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
            MemorySegment bRes = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
            MemorySegment cRes = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
            MemorySegment dRes = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
            MemorySegment eRes = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
            MemorySegment fRes = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
            MemorySegment gRes = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
            MemorySegment hRes = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
            MemorySegment iRes = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
            MemorySegment jRes = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
            MemorySegment kRes = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
            MemorySegment lRes = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
            MemorySegment mRes = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
            MemorySegment nRes = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
            MemorySegment oRes = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
            MemorySegment pRes = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
            MemorySegment qRes = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
            MemorySegment rRes = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
            MemorySegment sRes = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
            MemorySegment tRes = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);
            MemorySegment uRes = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20);
            MemorySegment vRes = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21);
            MemorySegment wRes = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22);
            MemorySegment xRes = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23);
            MemorySegment yRes = flecs_h.ecs_field_w_size(iter, sizeY, (byte) 24);
            MemorySegment zRes = flecs_h.ecs_field_w_size(iter, sizeZ, (byte) 25);
            MemorySegment aaRes = flecs_h.ecs_field_w_size(iter, sizeAA, (byte) 26);

            // Count is the number of rows in this batch. When it is zero, the consumer is not
            // called.
            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                // Entity ids are stored as 64-bit values, one per row.
                long entityId = entRes.getAtIndex(ValueLayout.JAVA_LONG, i);
                // Row offsets are index times component size. For example, an 8-byte component at
                // row 3 starts at byte 24. Since the size is a long, i is widened before
                // multiplying, so the offset cannot wrap at the int range.
                A a = compA.read(aRes, i * sizeA); B b = compB.read(bRes, i * sizeB); C c = compC.read(cRes, i * sizeC);
                D d = compD.read(dRes, i * sizeD); E e = compE.read(eRes, i * sizeE); F f = compF.read(fRes, i * sizeF);
                G g = compG.read(gRes, i * sizeG); H h = compH.read(hRes, i * sizeH); I inst = compI.read(iRes, i * sizeI);
                J j = compJ.read(jRes, i * sizeJ); K k = compK.read(kRes, i * sizeK); L l = compL.read(lRes, i * sizeL);
                M m = compM.read(mRes, i * sizeM); N n = compN.read(nRes, i * sizeN); O o = compO.read(oRes, i * sizeO);
                P p = compP.read(pRes, i * sizeP); Q q = compQ.read(qRes, i * sizeQ); R r = compR.read(rRes, i * sizeR);
                S s = compS.read(sRes, i * sizeS); T t = compT.read(tRes, i * sizeT); U u = compU.read(uRes, i * sizeU);
                V v = compV.read(vRes, i * sizeV); W w = compW.read(wRes, i * sizeW); X x = compX.read(xRes, i * sizeX);
                Y y = compY.read(yRes, i * sizeY); Z z = compZ.read(zRes, i * sizeZ); AA aa = compAA.read(aaRes, i * sizeAA);
                // The entity id comes first, followed by the component values in the same order as
                // the class arguments.
                consumer.accept(entityId, a, b, c, d, e, f, g, h, inst, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, aa);
            }
        }, world.arena());
        // The callback must be stored in the descriptor before build(), which creates the observer
        // from that descriptor.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }
    /**
     * Variant that passes a reusable view per component instead of a read value, and does not pass
     * the entity id. The class order must match the observer's terms, just as in each.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView,
            VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView,
            VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView,
            VZ extends ComponentView, VAA extends ComponentView>
    FlecsObserver eachView(
            Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce,
            Class<F> cf, Class<G> cg, Class<H> ch, Class<I> ci, Class<J> cj,
            Class<K> ck, Class<L> cl, Class<M> cm, Class<N> cn, Class<O> co,
            Class<P> cp, Class<Q> cq, Class<R> cr, Class<S> cs, Class<T> ct,
            Class<U> cu, Class<V> cv, Class<W> cw, Class<X> cx, Class<Y> cy,
            Class<Z> cz, Class<AA> caa,
            ComponentView27Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA> consumer) {

        // Only the size is used from these components, so the wildcard type is enough.
        Component<?> compA = this.world.componentRegistry().getComponent(ca);
        Component<?> compB = this.world.componentRegistry().getComponent(cb);
        Component<?> compC = this.world.componentRegistry().getComponent(cc);
        Component<?> compD = this.world.componentRegistry().getComponent(cd);
        Component<?> compE = this.world.componentRegistry().getComponent(ce);
        Component<?> compF = this.world.componentRegistry().getComponent(cf);
        Component<?> compG = this.world.componentRegistry().getComponent(cg);
        Component<?> compH = this.world.componentRegistry().getComponent(ch);
        Component<?> compI = this.world.componentRegistry().getComponent(ci);
        Component<?> compJ = this.world.componentRegistry().getComponent(cj);
        Component<?> compK = this.world.componentRegistry().getComponent(ck);
        Component<?> compL = this.world.componentRegistry().getComponent(cl);
        Component<?> compM = this.world.componentRegistry().getComponent(cm);
        Component<?> compN = this.world.componentRegistry().getComponent(cn);
        Component<?> compO = this.world.componentRegistry().getComponent(co);
        Component<?> compP = this.world.componentRegistry().getComponent(cp);
        Component<?> compQ = this.world.componentRegistry().getComponent(cq);
        Component<?> compR = this.world.componentRegistry().getComponent(cr);
        Component<?> compS = this.world.componentRegistry().getComponent(cs);
        Component<?> compT = this.world.componentRegistry().getComponent(ct);
        Component<?> compU = this.world.componentRegistry().getComponent(cu);
        Component<?> compV = this.world.componentRegistry().getComponent(cv);
        Component<?> compW = this.world.componentRegistry().getComponent(cw);
        Component<?> compX = this.world.componentRegistry().getComponent(cx);
        Component<?> compY = this.world.componentRegistry().getComponent(cy);
        Component<?> compZ = this.world.componentRegistry().getComponent(cz);
        Component<?> compAA = this.world.componentRegistry().getComponent(caa);

        // One view per class comes from the world cache and is reused for all rows. The cast is
        // unchecked, so a view type that does not match the class fails only where the consumer
        // first uses the view as its declared type.
        VA viewA = (VA) this.world.viewCache().getComponentView(ca); VB viewB = (VB) this.world.viewCache().getComponentView(cb);
        VC viewC = (VC) this.world.viewCache().getComponentView(cc); VD viewD = (VD) this.world.viewCache().getComponentView(cd);
        VE viewE = (VE) this.world.viewCache().getComponentView(ce); VF viewF = (VF) this.world.viewCache().getComponentView(cf);
        VG viewG = (VG) this.world.viewCache().getComponentView(cg); VH viewH = (VH) this.world.viewCache().getComponentView(ch);
        VI viewI = (VI) this.world.viewCache().getComponentView(ci); VJ viewJ = (VJ) this.world.viewCache().getComponentView(cj);
        VK viewK = (VK) this.world.viewCache().getComponentView(ck); VL viewL = (VL) this.world.viewCache().getComponentView(cl);
        VM viewM = (VM) this.world.viewCache().getComponentView(cm); VN viewN = (VN) this.world.viewCache().getComponentView(cn);
        VO viewO = (VO) this.world.viewCache().getComponentView(co); VP viewP = (VP) this.world.viewCache().getComponentView(cp);
        VQ viewQ = (VQ) this.world.viewCache().getComponentView(cq); VR viewR = (VR) this.world.viewCache().getComponentView(cr);
        VS viewS = (VS) this.world.viewCache().getComponentView(cs); VT viewT = (VT) this.world.viewCache().getComponentView(ct);
        VU viewU = (VU) this.world.viewCache().getComponentView(cu); VV viewV = (VV) this.world.viewCache().getComponentView(cv);
        VW viewW = (VW) this.world.viewCache().getComponentView(cw); VX viewX = (VX) this.world.viewCache().getComponentView(cx);
        VY viewY = (VY) this.world.viewCache().getComponentView(cy); VZ viewZ = (VZ) this.world.viewCache().getComponentView(cz);
        VAA viewAA = (VAA) this.world.viewCache().getComponentView(caa);

        // Sizes are captured as plain longs for the callback. They serve as both the field size
        // and the row stride.
        long sizeA = compA.size(); long sizeB = compB.size(); long sizeC = compC.size();
        long sizeD = compD.size(); long sizeE = compE.size(); long sizeF = compF.size();
        long sizeG = compG.size(); long sizeH = compH.size(); long sizeI = compI.size();
        long sizeJ = compJ.size(); long sizeK = compK.size(); long sizeL = compL.size();
        long sizeM = compM.size(); long sizeN = compN.size(); long sizeO = compO.size();
        long sizeP = compP.size(); long sizeQ = compQ.size(); long sizeR = compR.size();
        long sizeS = compS.size(); long sizeT = compT.size(); long sizeU = compU.size();
        long sizeV = compV.size(); long sizeW = compW.size(); long sizeX = compX.size();
        long sizeY = compY.size(); long sizeZ = compZ.size(); long sizeAA = compAA.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
            // This runs once per callback invocation, before any view is moved to a row of the
            // current batch.
            world.viewCache().resetCursors();
            // Raw base addresses are taken once per batch, so each row only needs an addition. For
            // example, with base B and a 12-byte component, row 2 is at B + 24.
            long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address(); long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address(); long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address(); long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address(); long baseH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address(); long baseJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address(); long baseL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12).address(); long baseN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14).address(); long baseP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16).address(); long baseR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18).address(); long baseT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20).address(); long baseV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22).address(); long baseX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(iter, sizeY, (byte) 24).address(); long baseZ = flecs_h.ecs_field_w_size(iter, sizeZ, (byte) 25).address();
            long baseAA = flecs_h.ecs_field_w_size(iter, sizeAA, (byte) 26).address();
            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                // The same view objects are moved in place for every row and passed again on each
                // call. A consumer that keeps a view after accept returns will see whatever row
                // the view was moved to later, not the row it was given.
                viewA.setBaseAddress(baseA + (i * sizeA)); viewB.setBaseAddress(baseB + (i * sizeB));
                viewC.setBaseAddress(baseC + (i * sizeC)); viewD.setBaseAddress(baseD + (i * sizeD));
                viewE.setBaseAddress(baseE + (i * sizeE)); viewF.setBaseAddress(baseF + (i * sizeF));
                viewG.setBaseAddress(baseG + (i * sizeG)); viewH.setBaseAddress(baseH + (i * sizeH));
                viewI.setBaseAddress(baseI + (i * sizeI)); viewJ.setBaseAddress(baseJ + (i * sizeJ));
                viewK.setBaseAddress(baseK + (i * sizeK)); viewL.setBaseAddress(baseL + (i * sizeL));
                viewM.setBaseAddress(baseM + (i * sizeM)); viewN.setBaseAddress(baseN + (i * sizeN));
                viewO.setBaseAddress(baseO + (i * sizeO)); viewP.setBaseAddress(baseP + (i * sizeP));
                viewQ.setBaseAddress(baseQ + (i * sizeQ)); viewR.setBaseAddress(baseR + (i * sizeR));
                viewS.setBaseAddress(baseS + (i * sizeS)); viewT.setBaseAddress(baseT + (i * sizeT));
                viewU.setBaseAddress(baseU + (i * sizeU)); viewV.setBaseAddress(baseV + (i * sizeV));
                viewW.setBaseAddress(baseW + (i * sizeW)); viewX.setBaseAddress(baseX + (i * sizeX));
                viewY.setBaseAddress(baseY + (i * sizeY)); viewZ.setBaseAddress(baseZ + (i * sizeZ));
                viewAA.setBaseAddress(baseAA + (i * sizeAA));

                consumer.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY, viewZ, viewAA);
            }
        }, world.arena());
        // As in each, the callback has to be in the descriptor before build() uses it.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }
}
