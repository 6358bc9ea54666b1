package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared iteration over a native flecs query. Each call builds its own iterator in a confined
 * arena, so an iteration runs only on the calling thread and ends when the call returns.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Visits every entity matched by the query and passes it with 26 reusable component views. The
     * classes must follow the query's term order: aClass is read as field 0 and zClass as field
     * 25, so the query needs at least 26 terms in that order. The same view object is passed for
     * every entity and moved before each call. A view kept after the callback returns will point
     * at whatever row was set last.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z,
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
        VW extends ComponentView,
        VX extends ComponentView,
        VY extends ComponentView,
        VZ extends ComponentView> void eachView(
            Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass, Class<I> iClass, Class<J> jClass, Class<K> kClass, Class<L> lClass, Class<M> mClass, Class<N> nClass, Class<O> oClass, Class<P> pClass, Class<Q> qClass, Class<R> rClass, Class<S> sClass, Class<T> tClass, Class<U> uClass, Class<V> vClass, Class<W> wClass, Class<X> xClass, Class<Y> yClass, Class<Z> zClass,
            ComponentView26WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ> callback
    ) {
        // Checked before any native call so that a closed query never reaches flecs.
        this.checkClosed();
        // The iterator lives in this arena. Closing it at the end of the try ends the iterator's
        // Java-side memory, so the iterator must not escape this method.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address means there is no iterator to advance, so the call fails here instead
            // of passing null into ecs_iter_next.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Lookups happen once per call rather than per batch or per entity. Only the size is
            // used from each Component here, since data is read through the views.
            Component<?> componentA = this.world.componentRegistry().getComponent(aClass);
            Component<?> componentB = this.world.componentRegistry().getComponent(bClass);
            Component<?> componentC = this.world.componentRegistry().getComponent(cClass);
            Component<?> componentD = this.world.componentRegistry().getComponent(dClass);
            Component<?> componentE = this.world.componentRegistry().getComponent(eClass);
            Component<?> componentF = this.world.componentRegistry().getComponent(fClass);
            Component<?> componentG = this.world.componentRegistry().getComponent(gClass);
            Component<?> componentH = this.world.componentRegistry().getComponent(hClass);
            Component<?> componentI = this.world.componentRegistry().getComponent(iClass);
            Component<?> componentJ = this.world.componentRegistry().getComponent(jClass);
            Component<?> componentK = this.world.componentRegistry().getComponent(kClass);
            Component<?> componentL = this.world.componentRegistry().getComponent(lClass);
            Component<?> componentM = this.world.componentRegistry().getComponent(mClass);
            Component<?> componentN = this.world.componentRegistry().getComponent(nClass);
            Component<?> componentO = this.world.componentRegistry().getComponent(oClass);
            Component<?> componentP = this.world.componentRegistry().getComponent(pClass);
            Component<?> componentQ = this.world.componentRegistry().getComponent(qClass);
            Component<?> componentR = this.world.componentRegistry().getComponent(rClass);
            Component<?> componentS = this.world.componentRegistry().getComponent(sClass);
            Component<?> componentT = this.world.componentRegistry().getComponent(tClass);
            Component<?> componentU = this.world.componentRegistry().getComponent(uClass);
            Component<?> componentV = this.world.componentRegistry().getComponent(vClass);
            Component<?> componentW = this.world.componentRegistry().getComponent(wClass);
            Component<?> componentX = this.world.componentRegistry().getComponent(xClass);
            Component<?> componentY = this.world.componentRegistry().getComponent(yClass);
            Component<?> componentZ = this.world.componentRegistry().getComponent(zClass);

            // These casts are unchecked. VA..VZ erase to ComponentView, so a view of the wrong
            // concrete type is not caught here. It fails later with a ClassCastException where the
            // callback uses it.
            VA viewA = (VA) this.world.viewCache().getComponentView(aClass);
            VB viewB = (VB) this.world.viewCache().getComponentView(bClass);
            VC viewC = (VC) this.world.viewCache().getComponentView(cClass);
            VD viewD = (VD) this.world.viewCache().getComponentView(dClass);
            VE viewE = (VE) this.world.viewCache().getComponentView(eClass);
            VF viewF = (VF) this.world.viewCache().getComponentView(fClass);
            VG viewG = (VG) this.world.viewCache().getComponentView(gClass);
            VH viewH = (VH) this.world.viewCache().getComponentView(hClass);
            VI viewI = (VI) this.world.viewCache().getComponentView(iClass);
            VJ viewJ = (VJ) this.world.viewCache().getComponentView(jClass);
            VK viewK = (VK) this.world.viewCache().getComponentView(kClass);
            VL viewL = (VL) this.world.viewCache().getComponentView(lClass);
            VM viewM = (VM) this.world.viewCache().getComponentView(mClass);
            VN viewN = (VN) this.world.viewCache().getComponentView(nClass);
            VO viewO = (VO) this.world.viewCache().getComponentView(oClass);
            VP viewP = (VP) this.world.viewCache().getComponentView(pClass);
            VQ viewQ = (VQ) this.world.viewCache().getComponentView(qClass);
            VR viewR = (VR) this.world.viewCache().getComponentView(rClass);
            VS viewS = (VS) this.world.viewCache().getComponentView(sClass);
            VT viewT = (VT) this.world.viewCache().getComponentView(tClass);
            VU viewU = (VU) this.world.viewCache().getComponentView(uClass);
            VV viewV = (VV) this.world.viewCache().getComponentView(vClass);
            VW viewW = (VW) this.world.viewCache().getComponentView(wClass);
            VX viewX = (VX) this.world.viewCache().getComponentView(xClass);
            VY viewY = (VY) this.world.viewCache().getComponentView(yClass);
            VZ viewZ = (VZ) this.world.viewCache().getComponentView(zClass);

            // Sizes are the stride between consecutive rows in each field array, and they must
            // match what flecs stores for that term.
            long componentSizeA = componentA.size();
            long componentSizeB = componentB.size();
            long componentSizeC = componentC.size();
            long componentSizeD = componentD.size();
            long componentSizeE = componentE.size();
            long componentSizeF = componentF.size();
            long componentSizeG = componentG.size();
            long componentSizeH = componentH.size();
            long componentSizeI = componentI.size();
            long componentSizeJ = componentJ.size();
            long componentSizeK = componentK.size();
            long componentSizeL = componentL.size();
            long componentSizeM = componentM.size();
            long componentSizeN = componentN.size();
            long componentSizeO = componentO.size();
            long componentSizeP = componentP.size();
            long componentSizeQ = componentQ.size();
            long componentSizeR = componentR.size();
            long componentSizeS = componentS.size();
            long componentSizeT = componentT.size();
            long componentSizeU = componentU.size();
            long componentSizeV = componentV.size();
            long componentSizeW = componentW.size();
            long componentSizeX = componentX.size();
            long componentSizeY = componentY.size();
            long componentSizeZ = componentZ.size();

            // Called once per eachView, before any view is positioned, and never inside the loops.
            this.world.viewCache().resetCursors();

            // Each successful ecs_iter_next yields a new batch with its own entity list and field
            // arrays. For that reason the bases below are fetched again for every batch. A false
            // result ends the iteration.
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entitySeg = ecs_iter_t.entities(iter);

                // The raw address is kept instead of the segment, so the offset added below is not
                // bounds-checked against the field array. The byte index is the term position, and
                // it must stay in step with the order of the Class arguments.
                long baseA = flecs_h.ecs_field_w_size(iter, componentSizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, componentSizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, componentSizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, componentSizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(iter, componentSizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(iter, componentSizeF, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(iter, componentSizeG, (byte) 6).address();
                long baseH = flecs_h.ecs_field_w_size(iter, componentSizeH, (byte) 7).address();
                long baseI = flecs_h.ecs_field_w_size(iter, componentSizeI, (byte) 8).address();
                long baseJ = flecs_h.ecs_field_w_size(iter, componentSizeJ, (byte) 9).address();
                long baseK = flecs_h.ecs_field_w_size(iter, componentSizeK, (byte) 10).address();
                long baseL = flecs_h.ecs_field_w_size(iter, componentSizeL, (byte) 11).address();
                long baseM = flecs_h.ecs_field_w_size(iter, componentSizeM, (byte) 12).address();
                long baseN = flecs_h.ecs_field_w_size(iter, componentSizeN, (byte) 13).address();
                long baseO = flecs_h.ecs_field_w_size(iter, componentSizeO, (byte) 14).address();
                long baseP = flecs_h.ecs_field_w_size(iter, componentSizeP, (byte) 15).address();
                long baseQ = flecs_h.ecs_field_w_size(iter, componentSizeQ, (byte) 16).address();
                long baseR = flecs_h.ecs_field_w_size(iter, componentSizeR, (byte) 17).address();
                long baseS = flecs_h.ecs_field_w_size(iter, componentSizeS, (byte) 18).address();
                long baseT = flecs_h.ecs_field_w_size(iter, componentSizeT, (byte) 19).address();
                long baseU = flecs_h.ecs_field_w_size(iter, componentSizeU, (byte) 20).address();
                long baseV = flecs_h.ecs_field_w_size(iter, componentSizeV, (byte) 21).address();
                long baseW = flecs_h.ecs_field_w_size(iter, componentSizeW, (byte) 22).address();
                long baseX = flecs_h.ecs_field_w_size(iter, componentSizeX, (byte) 23).address();
                long baseY = flecs_h.ecs_field_w_size(iter, componentSizeY, (byte) 24).address();
                long baseZ = flecs_h.ecs_field_w_size(iter, componentSizeZ, (byte) 25).address();

                // A batch with a count of zero skips the inner loop. Row i of the entity list
                // matches row i of every field array.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit values stored one after another, so index i selects
                    // the id for row i.
                    long entityId = entitySeg.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // i is an int, but the product is taken in long because componentSizeA is
                    // long. For example, with a size of 8 and i equal to 2, the view starts 16
                    // bytes past baseA.
                    viewA.setBaseAddress(baseA + (i * componentSizeA));
                    viewB.setBaseAddress(baseB + (i * componentSizeB));
                    viewC.setBaseAddress(baseC + (i * componentSizeC));
                    viewD.setBaseAddress(baseD + (i * componentSizeD));
                    viewE.setBaseAddress(baseE + (i * componentSizeE));
                    viewF.setBaseAddress(baseF + (i * componentSizeF));
                    viewG.setBaseAddress(baseG + (i * componentSizeG));
                    viewH.setBaseAddress(baseH + (i * componentSizeH));
                    viewI.setBaseAddress(baseI + (i * componentSizeI));
                    viewJ.setBaseAddress(baseJ + (i * componentSizeJ));
                    viewK.setBaseAddress(baseK + (i * componentSizeK));
                    viewL.setBaseAddress(baseL + (i * componentSizeL));
                    viewM.setBaseAddress(baseM + (i * componentSizeM));
                    viewN.setBaseAddress(baseN + (i * componentSizeN));
                    viewO.setBaseAddress(baseO + (i * componentSizeO));
                    viewP.setBaseAddress(baseP + (i * componentSizeP));
                    viewQ.setBaseAddress(baseQ + (i * componentSizeQ));
                    viewR.setBaseAddress(baseR + (i * componentSizeR));
                    viewS.setBaseAddress(baseS + (i * componentSizeS));
                    viewT.setBaseAddress(baseT + (i * componentSizeT));
                    viewU.setBaseAddress(baseU + (i * componentSizeU));
                    viewV.setBaseAddress(baseV + (i * componentSizeV));
                    viewW.setBaseAddress(baseW + (i * componentSizeW));
                    viewX.setBaseAddress(baseX + (i * componentSizeX));
                    viewY.setBaseAddress(baseY + (i * componentSizeY));
                    viewZ.setBaseAddress(baseZ + (i * componentSizeZ));

                    // All 26 views have been moved to row i before the callback runs, so every
                    // view refers to the same entity.
                    callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY, viewZ);
                }
            }
        }
    }

    /**
     * Visits every matched entity and passes 27 component values read from the current row.
     * Classes map to fields 0 through 26 in the order given, which must be the query's term order.
     * Unlike eachView, no entity id is passed, and values come from Component.read rather than
     * from reused views.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA> void each(
            Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass,
            Class<F> fClass, Class<G> gClass, Class<H> hClass, Class<I> iClass, Class<J> jClass,
            Class<K> kClass, Class<L> lClass, Class<M> mClass, Class<N> nClass, Class<O> oClass,
            Class<P> pClass, Class<Q> qClass, Class<R> rClass, Class<S> sClass, Class<T> tClass,
            Class<U> uClass, Class<V> vClass, Class<W> wClass, Class<X> xClass, Class<Y> yClass,
            Class<Z> zClass, Class<AA> aaClass, Component27Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA> callback) {
        // Checked before any native call so that a closed query never reaches flecs.
        this.checkClosed();
        // The iterator is allocated in this confined arena and goes away when the try block exits.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address means there is no iterator to advance.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Typed lookups let read return A..AA directly without a cast at the call site.
            Component<A> componentA = this.world.componentRegistry().getComponent(aClass);
            Component<B> componentB = this.world.componentRegistry().getComponent(bClass);
            Component<C> componentC = this.world.componentRegistry().getComponent(cClass);
            Component<D> componentD = this.world.componentRegistry().getComponent(dClass);
            Component<E> componentE = this.world.componentRegistry().getComponent(eClass);
            Component<F> componentF = this.world.componentRegistry().getComponent(fClass);
            Component<G> componentG = this.world.componentRegistry().getComponent(gClass);
            Component<H> componentH = this.world.componentRegistry().getComponent(hClass);
            Component<I> componentI = this.world.componentRegistry().getComponent(iClass);
            Component<J> componentJ = this.world.componentRegistry().getComponent(jClass);
            Component<K> componentK = this.world.componentRegistry().getComponent(kClass);
            Component<L> componentL = this.world.componentRegistry().getComponent(lClass);
            Component<M> componentM = this.world.componentRegistry().getComponent(mClass);
            Component<N> componentN = this.world.componentRegistry().getComponent(nClass);
            Component<O> componentO = this.world.componentRegistry().getComponent(oClass);
            Component<P> componentP = this.world.componentRegistry().getComponent(pClass);
            Component<Q> componentQ = this.world.componentRegistry().getComponent(qClass);
            Component<R> componentR = this.world.componentRegistry().getComponent(rClass);
            Component<S> componentS = this.world.componentRegistry().getComponent(sClass);
            Component<T> componentT = this.world.componentRegistry().getComponent(tClass);
            Component<U> componentU = this.world.componentRegistry().getComponent(uClass);
            Component<V> componentV = this.world.componentRegistry().getComponent(vClass);
            Component<W> componentW = this.world.componentRegistry().getComponent(wClass);
            Component<X> componentX = this.world.componentRegistry().getComponent(xClass);
            Component<Y> componentY = this.world.componentRegistry().getComponent(yClass);
            Component<Z> componentZ = this.world.componentRegistry().getComponent(zClass);
            Component<AA> componentAA = this.world.componentRegistry().getComponent(aaClass);

            // Row stride for each field array, hoisted out of both loops.
            long componentSizeA = componentA.size();
            long componentSizeB = componentB.size();
            long componentSizeC = componentC.size();
            long componentSizeD = componentD.size();
            long componentSizeE = componentE.size();
            long componentSizeF = componentF.size();
            long componentSizeG = componentG.size();
            long componentSizeH = componentH.size();
            long componentSizeI = componentI.size();
            long componentSizeJ = componentJ.size();
            long componentSizeK = componentK.size();
            long componentSizeL = componentL.size();
            long componentSizeM = componentM.size();
            long componentSizeN = componentN.size();
            long componentSizeO = componentO.size();
            long componentSizeP = componentP.size();
            long componentSizeQ = componentQ.size();
            long componentSizeR = componentR.size();
            long componentSizeS = componentS.size();
            long componentSizeT = componentT.size();
            long componentSizeU = componentU.size();
            long componentSizeV = componentV.size();
            long componentSizeW = componentW.size();
            long componentSizeX = componentX.size();
            long componentSizeY = componentY.size();
            long componentSizeZ = componentZ.size();
            long componentSizeAA = componentAA.size();

            // Every batch has its own field arrays, so the segments are fetched again on each
            // pass.
            while (flecs_h.ecs_iter_next(iter)) {
                // The segment is kept here, not just its address, because Component.read takes a
                // segment and an offset. The byte index is the term position, and index 26 is the
                // largest one used.
                MemorySegment compSegsA = flecs_h.ecs_field_w_size(iter, componentSizeA, (byte) 0);
                MemorySegment compSegsB = flecs_h.ecs_field_w_size(iter, componentSizeB, (byte) 1);
                MemorySegment compSegsC = flecs_h.ecs_field_w_size(iter, componentSizeC, (byte) 2);
                MemorySegment compSegsD = flecs_h.ecs_field_w_size(iter, componentSizeD, (byte) 3);
                MemorySegment compSegsE = flecs_h.ecs_field_w_size(iter, componentSizeE, (byte) 4);
                MemorySegment compSegsF = flecs_h.ecs_field_w_size(iter, componentSizeF, (byte) 5);
                MemorySegment compSegsG = flecs_h.ecs_field_w_size(iter, componentSizeG, (byte) 6);
                MemorySegment compSegsH = flecs_h.ecs_field_w_size(iter, componentSizeH, (byte) 7);
                MemorySegment compSegsI = flecs_h.ecs_field_w_size(iter, componentSizeI, (byte) 8);
                MemorySegment compSegsJ = flecs_h.ecs_field_w_size(iter, componentSizeJ, (byte) 9);
                MemorySegment compSegsK = flecs_h.ecs_field_w_size(iter, componentSizeK, (byte) 10);
                MemorySegment compSegsL = flecs_h.ecs_field_w_size(iter, componentSizeL, (byte) 11);
                MemorySegment compSegsM = flecs_h.ecs_field_w_size(iter, componentSizeM, (byte) 12);
                MemorySegment compSegsN = flecs_h.ecs_field_w_size(iter, componentSizeN, (byte) 13);
                MemorySegment compSegsO = flecs_h.ecs_field_w_size(iter, componentSizeO, (byte) 14);
                MemorySegment compSegsP = flecs_h.ecs_field_w_size(iter, componentSizeP, (byte) 15);
                MemorySegment compSegsQ = flecs_h.ecs_field_w_size(iter, componentSizeQ, (byte) 16);
                MemorySegment compSegsR = flecs_h.ecs_field_w_size(iter, componentSizeR, (byte) 17);
                MemorySegment compSegsS = flecs_h.ecs_field_w_size(iter, componentSizeS, (byte) 18);
                MemorySegment compSegsT = flecs_h.ecs_field_w_size(iter, componentSizeT, (byte) 19);
                MemorySegment compSegsU = flecs_h.ecs_field_w_size(iter, componentSizeU, (byte) 20);
                MemorySegment compSegsV = flecs_h.ecs_field_w_size(iter, componentSizeV, (byte) 21);
                MemorySegment compSegsW = flecs_h.ecs_field_w_size(iter, componentSizeW, (byte) 22);
                MemorySegment compSegsX = flecs_h.ecs_field_w_size(iter, componentSizeX, (byte) 23);
                MemorySegment compSegsY = flecs_h.ecs_field_w_size(iter, componentSizeY, (byte) 24);
                MemorySegment compSegsZ = flecs_h.ecs_field_w_size(iter, componentSizeZ, (byte) 25);
                MemorySegment compSegsAA = flecs_h.ecs_field_w_size(iter, componentSizeAA, (byte) 26);

                // A count of zero skips the inner loop for this batch.
                int count = ecs_iter_t.count(iter);

                // The offset is i times the stride. For example, with componentSizeA equal to 12
                // and i equal to 3, row 3 of field 0 starts at byte offset 36.
                for (int i = 0; i < count; i++) {
                    // The explicit (long) cast keeps the multiply in long.
                    A compA = componentA.read(compSegsA, (long) i * componentSizeA);
                    B compB = componentB.read(compSegsB, (long) i * componentSizeB);
                    C compC = componentC.read(compSegsC, (long) i * componentSizeC);
                    D compD = componentD.read(compSegsD, (long) i * componentSizeD);
                    E compE = componentE.read(compSegsE, (long) i * componentSizeE);
                    F compF = componentF.read(compSegsF, (long) i * componentSizeF);
                    G compG = componentG.read(compSegsG, (long) i * componentSizeG);
                    H compH = componentH.read(compSegsH, (long) i * componentSizeH);
                    I compI = componentI.read(compSegsI, (long) i * componentSizeI);
                    J compJ = componentJ.read(compSegsJ, (long) i * componentSizeJ);
                    K compK = componentK.read(compSegsK, (long) i * componentSizeK);
                    L compL = componentL.read(compSegsL, (long) i * componentSizeL);
                    M compM = componentM.read(compSegsM, (long) i * componentSizeM);
                    N compN = componentN.read(compSegsN, (long) i * componentSizeN);
                    O compO = componentO.read(compSegsO, (long) i * componentSizeO);
                    P compP = componentP.read(compSegsP, (long) i * componentSizeP);
                    Q compQ = componentQ.read(compSegsQ, (long) i * componentSizeQ);
                    R compR = componentR.read(compSegsR, (long) i * componentSizeR);
                    S compS = componentS.read(compSegsS, (long) i * componentSizeS);
                    T compT = componentT.read(compSegsT, (long) i * componentSizeT);
                    U compU = componentU.read(compSegsU, (long) i * componentSizeU);
                    V compV = componentV.read(compSegsV, (long) i * componentSizeV);
                    W compW = componentW.read(compSegsW, (long) i * componentSizeW);
                    X compX = componentX.read(compSegsX, (long) i * componentSizeX);
                    Y compY = componentY.read(compSegsY, (long) i * componentSizeY);
                    Z compZ = componentZ.read(compSegsZ, (long) i * componentSizeZ);
                    AA compAA = componentAA.read(compSegsAA, (long) i * componentSizeAA);

                    // All 27 values come from the same row i, so they belong to one entity.
                    callback.accept(compA, compB, compC, compD, compE, compF, compG, compH, compI, compJ, compK, compL, compM, compN, compO, compP, compQ, compR, compS, compT, compU, compV, compW, compX, compY, compZ, compAA);
                }
            }
        }
    }
}
