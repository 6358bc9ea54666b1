package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * This is the base for query types that iterate a native query held in querySeg within the given
 * world. Every iteration method checks for closure first and builds a fresh iterator per call.
 */
public abstract class QueryBase {

    protected final World world;
    /**
     * This is the native handle passed to every ecs_query_iter call. It stays fixed for the life
     * of the object.
     */
    protected final MemorySegment querySeg;

    /**
     * Iterate using {@link ComponentView} handles taken from the world's view cache, together with the entity id.
     *
     * <p>Each view is positioned at a different entity's data on every row via {@code setBaseAddress}; the VA-VY
     * references point at the current row only while the callback runs.
     *
     * @param <A>  Type of the first component
     * @param <B>  Type of the second component
     * @param <C>  Type of the third component
     * @param <VA> View type of the first component
     * @param <VB> View type of the second component
     * @param <VC> View type of the third component
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView,
            VS extends ComponentView, VT extends ComponentView, VU extends ComponentView,
            VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView> void eachView(
            Class<A> ca, Class<B> cb, Class<C> cc,
            Class<D> cd, Class<E> ce, Class<F> cf, Class<G> cg, Class<H> ch,
            Class<I> ci, Class<J> cj, Class<K> ck, Class<L> cl, Class<M> cm,
            Class<N> cn, Class<O> co, Class<P> cp, Class<Q> cq, Class<R> cr,
            Class<S> cs, Class<T> ct, Class<U> cu, Class<V> cv, Class<W> cw,
            Class<X> cx, Class<Y> cy,
            ComponentView25WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM,
                    VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY> callback) {
        // The check runs before any native call, so a closed query fails before an iterator is
        // created or any component is looked up.
        checkClosed();
        // The iterator is allocated in this confined arena and freed when the try block exits,
        // whether normally or by an exception from the callback. Because the arena is confined,
        // the callback must run on the calling thread, and iter must not be kept past this method.
        try (var tmpArena = Arena.ofConfined()) {
            var iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address from the native call is treated as failure. This check runs before
            // any component lookup or iteration.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            // Components are resolved once per call, not per row. Each one supplies the element
            // size used for both the native field lookup and the row stride.
            var componentA  = (Component<A>)  world.componentRegistry().getComponent(ca);
            var componentB  = (Component<B>)  world.componentRegistry().getComponent(cb);
            var componentC  = (Component<C>)  world.componentRegistry().getComponent(cc);
            var componentD  = (Component<D>)  world.componentRegistry().getComponent(cd);
            var componentE  = (Component<E>)  world.componentRegistry().getComponent(ce);
            var componentF  = (Component<F>)  world.componentRegistry().getComponent(cf);
            var componentG  = (Component<G>)  world.componentRegistry().getComponent(cg);
            var componentH  = (Component<H>)  world.componentRegistry().getComponent(ch);
            var componentI  = (Component<I>)  world.componentRegistry().getComponent(ci);
            var componentJ  = (Component<J>)  world.componentRegistry().getComponent(cj);
            var componentK  = (Component<K>)  world.componentRegistry().getComponent(ck);
            var componentL  = (Component<L>)  world.componentRegistry().getComponent(cl);
            var componentM  = (Component<M>)  world.componentRegistry().getComponent(cm);
            var componentN  = (Component<N>)  world.componentRegistry().getComponent(cn);
            var componentO  = (Component<O>)  world.componentRegistry().getComponent(co);
            var componentP  = (Component<P>)  world.componentRegistry().getComponent(cp);
            var componentQ  = (Component<Q>)  world.componentRegistry().getComponent(cq);
            var componentR  = (Component<R>)  world.componentRegistry().getComponent(cr);
            var componentS  = (Component<S>)  world.componentRegistry().getComponent(cs);
            var componentT  = (Component<T>)  world.componentRegistry().getComponent(ct);
            var componentU  = (Component<U>)  world.componentRegistry().getComponent(cu);
            var componentV  = (Component<V>)  world.componentRegistry().getComponent(cv);
            var componentW  = (Component<W>)  world.componentRegistry().getComponent(cw);
            var componentX  = (Component<X>)  world.componentRegistry().getComponent(cx);
            var componentY  = (Component<Y>)  world.componentRegistry().getComponent(cy);
            // These casts are unchecked and erase to ComponentView. A view of the wrong concrete
            // type is not caught here; it fails only where the callback uses it as its declared
            // view type.
            var componentViewA  = (VA)  world.viewCache().getComponentView(ca);
            var componentViewB  = (VB)  world.viewCache().getComponentView(cb);
            var componentViewC  = (VC)  world.viewCache().getComponentView(cc);
            var componentViewD  = (VD)  world.viewCache().getComponentView(cd);
            var componentViewE  = (VE)  world.viewCache().getComponentView(ce);
            var componentViewF  = (VF)  world.viewCache().getComponentView(cf);
            var componentViewG  = (VG)  world.viewCache().getComponentView(cg);
            var componentViewH  = (VH)  world.viewCache().getComponentView(ch);
            var componentViewI  = (VI)  world.viewCache().getComponentView(ci);
            var componentViewJ  = (VJ)  world.viewCache().getComponentView(cj);
            var componentViewK  = (VK)  world.viewCache().getComponentView(ck);
            var componentViewL  = (VL)  world.viewCache().getComponentView(cl);
            var componentViewM  = (VM)  world.viewCache().getComponentView(cm);
            var componentViewN  = (VN)  world.viewCache().getComponentView(cn);
            var componentViewO  = (VO)  world.viewCache().getComponentView(co);
            var componentViewP  = (VP)  world.viewCache().getComponentView(cp);
            var componentViewQ  = (VQ)  world.viewCache().getComponentView(cq);
            var componentViewR  = (VR)  world.viewCache().getComponentView(cr);
            var componentViewS  = (VS)  world.viewCache().getComponentView(cs);
            var componentViewT  = (VT)  world.viewCache().getComponentView(ct);
            var componentViewU  = (VU)  world.viewCache().getComponentView(cu);
            var componentViewV  = (VV)  world.viewCache().getComponentView(cv);
            var componentViewW  = (VW)  world.viewCache().getComponentView(cw);
            var componentViewX  = (VX)  world.viewCache().getComponentView(cx);
            var componentViewY  = (VY)  world.viewCache().getComponentView(cy);

            // Sizes are read once, before iteration. The same values serve as both the field size
            // given to the native call and the stride between rows.
            final long sizeA  = componentA.size();
            final long sizeB  = componentB.size();
            final long sizeC  = componentC.size();
            final long sizeD  = componentD.size();
            final long sizeE  = componentE.size();
            final long sizeF  = componentF.size();
            final long sizeG  = componentG.size();
            final long sizeH  = componentH.size();
            final long sizeI  = componentI.size();
            final long sizeJ  = componentJ.size();
            final long sizeK  = componentK.size();
            final long sizeL  = componentL.size();
            final long sizeM  = componentM.size();
            final long sizeN  = componentN.size();
            final long sizeO  = componentO.size();
            final long sizeP  = componentP.size();
            final long sizeQ  = componentQ.size();
            final long sizeR  = componentR.size();
            final long sizeS  = componentS.size();
            final long sizeT  = componentT.size();
            final long sizeU  = componentU.size();
            final long sizeV  = componentV.size();
            final long sizeW  = componentW.size();
            final long sizeX  = componentX.size();
            final long sizeY  = componentY.size();

            // This is called once, after every view has been fetched and before the first row is
            // visited. It is never called again between batches or rows.
            world.viewCache().resetCursors();

            // Each step yields one batch of matched entities that share a layout. If the query
            // matches nothing, the loop body never runs and the callback is never invoked.
            while (flecs_h.ecs_iter_next(iter)) {
                // The entities array and the field bases are refreshed on every batch, because
                // each batch has its own columns. Addresses from an earlier batch must not be
                // reused.
                var entities = ecs_iter_t.entities(iter);
                // The field index passed here is the argument position of the class, so the
                // query's terms must be declared in the same order as ca..cy. Field 0 is read with
                // sizeA, field 1 with sizeB, and so on. If the two orders differ, each view is
                // pointed at another component's column.
                final long baseA  = flecs_h.ecs_field_w_size(iter, sizeA,  (byte) 0).address();
                final long baseB  = flecs_h.ecs_field_w_size(iter, sizeB,  (byte) 1).address();
                final long baseC  = flecs_h.ecs_field_w_size(iter, sizeC,  (byte) 2).address();
                final long baseD  = flecs_h.ecs_field_w_size(iter, sizeD,  (byte) 3).address();
                final long baseE  = flecs_h.ecs_field_w_size(iter, sizeE,  (byte) 4).address();
                final long baseF  = flecs_h.ecs_field_w_size(iter, sizeF,  (byte) 5).address();
                final long baseG  = flecs_h.ecs_field_w_size(iter, sizeG,  (byte) 6).address();
                final long baseH  = flecs_h.ecs_field_w_size(iter, sizeH,  (byte) 7).address();
                final long baseI  = flecs_h.ecs_field_w_size(iter, sizeI,  (byte) 8).address();
                final long baseJ  = flecs_h.ecs_field_w_size(iter, sizeJ,  (byte) 9).address();
                final long baseK  = flecs_h.ecs_field_w_size(iter, sizeK,  (byte) 10).address();
                final long baseL  = flecs_h.ecs_field_w_size(iter, sizeL,  (byte) 11).address();
                final long baseM  = flecs_h.ecs_field_w_size(iter, sizeM,  (byte) 12).address();
                final long baseN  = flecs_h.ecs_field_w_size(iter, sizeN,  (byte) 13).address();
                final long baseO  = flecs_h.ecs_field_w_size(iter, sizeO,  (byte) 14).address();
                final long baseP  = flecs_h.ecs_field_w_size(iter, sizeP,  (byte) 15).address();
                final long baseQ  = flecs_h.ecs_field_w_size(iter, sizeQ,  (byte) 16).address();
                final long baseR  = flecs_h.ecs_field_w_size(iter, sizeR,  (byte) 17).address();
                final long baseS  = flecs_h.ecs_field_w_size(iter, sizeS,  (byte) 18).address();
                final long baseT  = flecs_h.ecs_field_w_size(iter, sizeT,  (byte) 19).address();
                final long baseU  = flecs_h.ecs_field_w_size(iter, sizeU,  (byte) 20).address();
                final long baseV  = flecs_h.ecs_field_w_size(iter, sizeV,  (byte) 21).address();
                final long baseW  = flecs_h.ecs_field_w_size(iter, sizeW,  (byte) 22).address();
                final long baseX  = flecs_h.ecs_field_w_size(iter, sizeX,  (byte) 23).address();
                final long baseY  = flecs_h.ecs_field_w_size(iter, sizeY,  (byte) 24).address();
                // The count applies to this batch only. When it is zero, the inner loop is skipped
                // and the next batch is fetched.
                final int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit values stored contiguously, one per row. Index i here
                    // matches index i in every field column.
                    final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // Each row's address is its column base plus i times the element size. For
                    // example, with sizeA = 12 and i = 3 the view starts 36 bytes past baseA. The
                    // (long) cast makes the multiply happen in 64 bits, so a large row index times
                    // a large size cannot wrap as an int product would.
                    componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                    componentViewB.setBaseAddress(baseB + (long) i * sizeB);
                    componentViewC.setBaseAddress(baseC + (long) i * sizeC);
                    componentViewD.setBaseAddress(baseD + (long) i * sizeD);
                    componentViewE.setBaseAddress(baseE + (long) i * sizeE);
                    componentViewF.setBaseAddress(baseF + (long) i * sizeF);
                    componentViewG.setBaseAddress(baseG + (long) i * sizeG);
                    componentViewH.setBaseAddress(baseH + (long) i * sizeH);
                    componentViewI.setBaseAddress(baseI + (long) i * sizeI);
                    componentViewJ.setBaseAddress(baseJ + (long) i * sizeJ);
                    componentViewK.setBaseAddress(baseK + (long) i * sizeK);
                    componentViewL.setBaseAddress(baseL + (long) i * sizeL);
                    componentViewM.setBaseAddress(baseM + (long) i * sizeM);
                    componentViewN.setBaseAddress(baseN + (long) i * sizeN);
                    componentViewO.setBaseAddress(baseO + (long) i * sizeO);
                    componentViewP.setBaseAddress(baseP + (long) i * sizeP);
                    componentViewQ.setBaseAddress(baseQ + (long) i * sizeQ);
                    componentViewR.setBaseAddress(baseR + (long) i * sizeR);
                    componentViewS.setBaseAddress(baseS + (long) i * sizeS);
                    componentViewT.setBaseAddress(baseT + (long) i * sizeT);
                    componentViewU.setBaseAddress(baseU + (long) i * sizeU);
                    componentViewV.setBaseAddress(baseV + (long) i * sizeV);
                    componentViewW.setBaseAddress(baseW + (long) i * sizeW);
                    componentViewX.setBaseAddress(baseX + (long) i * sizeX);
                    componentViewY.setBaseAddress(baseY + (long) i * sizeY);

                    // Each view now points at row i. The same 25 view objects are passed on every
                    // call, so a view kept by the callback ends up pointing at whichever row was
                    // visited last.
                    callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU, componentViewV, componentViewW, componentViewX, componentViewY);
                }
            }
        }
    }

    /**
     * Iterates the query, reading 26 components for each matched entity.
     *
     * @param <A>  Type of the first component
     * @param <B>  Type of the second component
     * @param <C>  Type of the third component
     * @param <D>  Type of the fourth component
     * @param <E>  Type of the fifth component
     * @param <F>  Type of the sixth component
     * @param <G>  Type of the seventh component
     * @param <H>  Type of the eighth component
     * @param <I>  Type of the ninth component
     * @param <J>  Type of the tenth component
     * @param <K>  Type of the eleventh component
     * @param <L>  Type of the twelfth component
     * @param <M>  Type of the thirteenth component
     * @param <N>  Type of the fourteenth component
     * @param <O>  Type of the fifteenth component
     * @param <P>  Type of the sixteenth component
     * @param <Q>  Type of the seventeenth component
     * @param <R>  Type of the eighteenth component
     * @param <S>  Type of the nineteenth component
     * @param <T>  Type of the twentieth component
     * @param <U>  Type of the twenty-first component
     * @param <V>  Type of the twenty-second component
     * @param <W>  Type of the twenty-third component
     * @param <X>  Type of the twenty-fourth component
     * @param <Y>  Type of the twenty-fifth component
     * @param <Z>  Type of the twenty-sixth component
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z> void each(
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
            Class<T> componentClassT,
            Class<U> componentClassU,
            Class<V> componentClassV,
            Class<W> componentClassW,
            Class<X> componentClassX,
            Class<Y> componentClassY,
            Class<Z> componentClassZ,
            Component26Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z> callback
    ) {
        checkClosed();
        // The iterator is allocated in this confined arena and released on exit, including when
        // the callback throws. The callback therefore runs on the calling thread, and the iterator
        // does not outlive this call.
        try (var tmpArena = java.lang.foreign.Arena.ofConfined()) {
            var iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero iterator address is rejected before any component is resolved, so nothing
            // else runs when iteration cannot start.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Components are resolved once per call. Each one is used to read its value for every
            // row, and also gives the size that sets the stride.
            Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
            Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
            Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
            Component<I> componentI = world.componentRegistry().getComponent(componentClassI);
            Component<J> componentJ = world.componentRegistry().getComponent(componentClassJ);
            Component<K> componentK = world.componentRegistry().getComponent(componentClassK);
            Component<L> componentL = world.componentRegistry().getComponent(componentClassL);
            Component<M> componentM = world.componentRegistry().getComponent(componentClassM);
            Component<N> componentN = world.componentRegistry().getComponent(componentClassN);
            Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
            Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
            Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
            Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
            Component<S> componentS = world.componentRegistry().getComponent(componentClassS);
            Component<T> componentT = world.componentRegistry().getComponent(componentClassT);
            Component<U> componentU = world.componentRegistry().getComponent(componentClassU);
            Component<V> componentV = world.componentRegistry().getComponent(componentClassV);
            Component<W> componentW = world.componentRegistry().getComponent(componentClassW);
            Component<X> componentX = world.componentRegistry().getComponent(componentClassX);
            Component<Y> componentY = world.componentRegistry().getComponent(componentClassY);
            Component<Z> componentZ = world.componentRegistry().getComponent(componentClassZ);

            // Sizes are read once, before iteration. Each one is used both as the field size for
            // the native lookup and as the per-row stride within its column.
            final long sizeA  = componentA.size();
            final long sizeB  = componentB.size();
            final long sizeC  = componentC.size();
            final long sizeD  = componentD.size();
            final long sizeE  = componentE.size();
            final long sizeF  = componentF.size();
            final long sizeG  = componentG.size();
            final long sizeH  = componentH.size();
            final long sizeI  = componentI.size();
            final long sizeJ  = componentJ.size();
            final long sizeK  = componentK.size();
            final long sizeL  = componentL.size();
            final long sizeM  = componentM.size();
            final long sizeN  = componentN.size();
            final long sizeO  = componentO.size();
            final long sizeP  = componentP.size();
            final long sizeQ  = componentQ.size();
            final long sizeR  = componentR.size();
            final long sizeS  = componentS.size();
            final long sizeT  = componentT.size();
            final long sizeU  = componentU.size();
            final long sizeV  = componentV.size();
            final long sizeW  = componentW.size();
            final long sizeX  = componentX.size();
            final long sizeY  = componentY.size();
            final long sizeZ  = componentZ.size();

            while (flecs_h.ecs_iter_next(iter)) {
                // Field indices 0 to 25 follow the argument order of
                // componentClassA..componentClassZ, so the query's terms must be declared in that
                // same order. The size passed must be the size of the component expected at that
                // index.
                MemorySegment fieldA  = flecs_h.ecs_field_w_size(iter, sizeA,  (byte) 0);
                MemorySegment fieldB  = flecs_h.ecs_field_w_size(iter, sizeB,  (byte) 1);
                MemorySegment fieldC  = flecs_h.ecs_field_w_size(iter, sizeC,  (byte) 2);
                MemorySegment fieldD  = flecs_h.ecs_field_w_size(iter, sizeD,  (byte) 3);
                MemorySegment fieldE  = flecs_h.ecs_field_w_size(iter, sizeE,  (byte) 4);
                MemorySegment fieldF  = flecs_h.ecs_field_w_size(iter, sizeF,  (byte) 5);
                MemorySegment fieldG  = flecs_h.ecs_field_w_size(iter, sizeG,  (byte) 6);
                MemorySegment fieldH  = flecs_h.ecs_field_w_size(iter, sizeH,  (byte) 7);
                MemorySegment fieldI  = flecs_h.ecs_field_w_size(iter, sizeI,  (byte) 8);
                MemorySegment fieldJ  = flecs_h.ecs_field_w_size(iter, sizeJ,  (byte) 9);
                MemorySegment fieldK  = flecs_h.ecs_field_w_size(iter, sizeK,  (byte) 10);
                MemorySegment fieldL  = flecs_h.ecs_field_w_size(iter, sizeL,  (byte) 11);
                MemorySegment fieldM  = flecs_h.ecs_field_w_size(iter, sizeM,  (byte) 12);
                MemorySegment fieldN  = flecs_h.ecs_field_w_size(iter, sizeN,  (byte) 13);
                MemorySegment fieldO  = flecs_h.ecs_field_w_size(iter, sizeO,  (byte) 14);
                MemorySegment fieldP  = flecs_h.ecs_field_w_size(iter, sizeP,  (byte) 15);
                MemorySegment fieldQ  = flecs_h.ecs_field_w_size(iter, sizeQ,  (byte) 16);
                MemorySegment fieldR  = flecs_h.ecs_field_w_size(iter, sizeR,  (byte) 17);
                MemorySegment fieldS  = flecs_h.ecs_field_w_size(iter, sizeS,  (byte) 18);
                MemorySegment fieldT  = flecs_h.ecs_field_w_size(iter, sizeT,  (byte) 19);
                MemorySegment fieldU  = flecs_h.ecs_field_w_size(iter, sizeU,  (byte) 20);
                MemorySegment fieldV  = flecs_h.ecs_field_w_size(iter, sizeV,  (byte) 21);
                MemorySegment fieldW  = flecs_h.ecs_field_w_size(iter, sizeW,  (byte) 22);
                MemorySegment fieldX  = flecs_h.ecs_field_w_size(iter, sizeX,  (byte) 23);
                MemorySegment fieldY  = flecs_h.ecs_field_w_size(iter, sizeY,  (byte) 24);
                MemorySegment fieldZ  = flecs_h.ecs_field_w_size(iter, sizeZ,  (byte) 25);

                // The row count is re-read for each batch, because batches can differ in length. A
                // batch with zero rows skips the callback.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // The offset is relative to the field segment, i times the element size,
                    // widened to long before the multiply. For example, with sizeA = 8 the row at
                    // i = 5 starts at byte 40 of fieldA.
                    A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                    E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);
                    F componentInstanceF = componentF.read(fieldF, (long) i * sizeF);
                    G componentInstanceG = componentG.read(fieldG, (long) i * sizeG);
                    H componentInstanceH = componentH.read(fieldH, (long) i * sizeH);
                    I componentInstanceI = componentI.read(fieldI, (long) i * sizeI);
                    J componentInstanceJ = componentJ.read(fieldJ, (long) i * sizeJ);
                    K componentInstanceK = componentK.read(fieldK, (long) i * sizeK);
                    L componentInstanceL = componentL.read(fieldL, (long) i * sizeL);
                    M componentInstanceM = componentM.read(fieldM, (long) i * sizeM);
                    N componentInstanceN = componentN.read(fieldN, (long) i * sizeN);
                    O componentInstanceO = componentO.read(fieldO, (long) i * sizeO);
                    P componentInstanceP = componentP.read(fieldP, (long) i * sizeP);
                    Q componentInstanceQ = componentQ.read(fieldQ, (long) i * sizeQ);
                    R componentInstanceR = componentR.read(fieldR, (long) i * sizeR);
                    S componentInstanceS = componentS.read(fieldS, (long) i * sizeS);
                    T componentInstanceT = componentT.read(fieldT, (long) i * sizeT);
                    U componentInstanceU = componentU.read(fieldU, (long) i * sizeU);
                    V componentInstanceV = componentV.read(fieldV, (long) i * sizeV);
                    W componentInstanceW = componentW.read(fieldW, (long) i * sizeW);
                    X componentInstanceX = componentX.read(fieldX, (long) i * sizeX);
                    Y componentInstanceY = componentY.read(fieldY, (long) i * sizeY);
                    Z componentInstanceZ = componentZ.read(fieldZ, (long) i * sizeZ);

                    // The callback receives the values read for row i, in the same argument order
                    // as the classes passed in. No entity id is supplied in this variant.
                    callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT, componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX, componentInstanceY, componentInstanceZ);
                }
            }
        }
    }
}
