package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query wrappers that holds the world and the native query segment. Every iteration
 * method creates its own iterator for the call and walks all matched entities batch by batch,
 * passing components in the order of the query terms.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * The caller provides the component classes in the same order as in the query/filter
     * used to create this {@code Query} instance.
     * <p>
     * The {@code accept} method of the callback receives:
     * <ol>
     *   <li>The {@code long} ID of the matched entity.</li>
     *   <li>The {@link ComponentView} instances for each of the {@code N} components,
     *       in the exact order specified by the {@code componentClass} arguments.</li>
     * </ol>
     *
     * @param componentClassA The {@code Class} of the first component to iterate over.
     * @param componentClassB The {@code Class} of the second component.
     * @param componentClassC The {@code Class} of the third component.
     * @param componentClassD The {@code Class} of the fourth component.
     * @param componentClassE The {@code Class} of the fifth component.
     * @param componentClassF The {@code Class} of the sixth component.
     * @param componentClassG The {@code Class} of the seventh component.
     * @param componentClassH The {@code Class} of the eighth component.
     * @param componentClassI The {@code Class} of the ninth component.
     * @param componentClassJ The {@code Class} of the tenth component.
     * @param componentClassK The {@code Class} of the eleventh component.
     * @param componentClassL The {@code Class} of the twelfth component.
     * @param componentClassM The {@code Class} of the thirteenth component.
     * @param componentClassN The {@code Class} of the fourteenth component.
     * @param componentClassO The {@code Class} of the fifteenth component.
     * @param componentClassP The {@code Class} of the sixteenth component.
     * @param componentClassQ The {@code Class} of the seventeenth component.
     * @param componentClassR The {@code Class} of the eighteenth component.
     * @param componentClassS The {@code Class} of the nineteenth component.
     * @param componentClassT The {@code Class} of the twentieth component.
     * @param componentClassU The {@code Class} of the twenty-first component.
     * @param callback        The {@link ComponentView21WithEntityCallback} to invoke for each matched entity.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView> void eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU,
            ComponentView21WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU> callback) {
        // Checked before any native call, so a closed query never reaches ecs_query_iter.
        this.checkClosed();
        // The iterator struct is allocated in this confined arena. It is freed when the try block
        // exits, including when the callback throws, and it can only be used from the calling
        // thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address means no iterator was produced; failing here keeps the loop from
            // reading fields through it.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Registry lookups happen once per call, not once per row or batch.
            Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = this.world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = this.world.componentRegistry().getComponent(componentClassE);
            Component<?> componentF = this.world.componentRegistry().getComponent(componentClassF);
            Component<?> componentG = this.world.componentRegistry().getComponent(componentClassG);
            Component<?> componentH = this.world.componentRegistry().getComponent(componentClassH);
            Component<?> componentI = this.world.componentRegistry().getComponent(componentClassI);
            Component<?> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
            Component<?> componentK = this.world.componentRegistry().getComponent(componentClassK);
            Component<?> componentL = this.world.componentRegistry().getComponent(componentClassL);
            Component<?> componentM = this.world.componentRegistry().getComponent(componentClassM);
            Component<?> componentN = this.world.componentRegistry().getComponent(componentClassN);
            Component<?> componentO = this.world.componentRegistry().getComponent(componentClassO);
            Component<?> componentP = this.world.componentRegistry().getComponent(componentClassP);
            Component<?> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
            Component<?> componentR = this.world.componentRegistry().getComponent(componentClassR);
            Component<?> componentS = this.world.componentRegistry().getComponent(componentClassS);
            Component<?> componentT = this.world.componentRegistry().getComponent(componentClassT);
            Component<?> componentU = this.world.componentRegistry().getComponent(componentClassU);

            // Views come from the world's cache, and the same instance is moved from row to row
            // with setBaseAddress. A view handed to the callback therefore describes the current
            // entity only until the next call, and a view kept for later reads whatever row it was
            // last pointed at. The cast is unchecked, so a mismatch between the view type the
            // callback expects and the one cached for the class is not caught here.
            VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
            VD componentViewD = (VD) this.world.viewCache().getComponentView(componentClassD);
            VE componentViewE = (VE) this.world.viewCache().getComponentView(componentClassE);
            VF componentViewF = (VF) this.world.viewCache().getComponentView(componentClassF);
            VG componentViewG = (VG) this.world.viewCache().getComponentView(componentClassG);
            VH componentViewH = (VH) this.world.viewCache().getComponentView(componentClassH);
            VI componentViewI = (VI) this.world.viewCache().getComponentView(componentClassI);
            VJ componentViewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
            VK componentViewK = (VK) this.world.viewCache().getComponentView(componentClassK);
            VL componentViewL = (VL) this.world.viewCache().getComponentView(componentClassL);
            VM componentViewM = (VM) this.world.viewCache().getComponentView(componentClassM);
            VN componentViewN = (VN) this.world.viewCache().getComponentView(componentClassN);
            VO componentViewO = (VO) this.world.viewCache().getComponentView(componentClassO);
            VP componentViewP = (VP) this.world.viewCache().getComponentView(componentClassP);
            VQ componentViewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
            VR componentViewR = (VR) this.world.viewCache().getComponentView(componentClassR);
            VS componentViewS = (VS) this.world.viewCache().getComponentView(componentClassS);
            VT componentViewT = (VT) this.world.viewCache().getComponentView(componentClassT);
            VU componentViewU = (VU) this.world.viewCache().getComponentView(componentClassU);

            // Each size is read once, outside the loops, and serves both as the element size
            // passed to ecs_field_w_size and as the stride between rows.
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();
            long sizeG = componentG.size();
            long sizeH = componentH.size();
            long sizeI = componentI.size();
            long sizeJ = componentJ.size();
            long sizeK = componentK.size();
            long sizeL = componentL.size();
            long sizeM = componentM.size();
            long sizeN = componentN.size();
            long sizeO = componentO.size();
            long sizeP = componentP.size();
            long sizeQ = componentQ.size();
            long sizeR = componentR.size();
            long sizeS = componentS.size();
            long sizeT = componentT.size();
            long sizeU = componentU.size();

            this.world.viewCache().resetCursors();

            // Each successful ecs_iter_next moves to the next batch of matched entities that share
            // one storage table. The entity array, column addresses and count belong to that batch
            // only, which is why they are fetched again on every pass. The loop ends when it
            // returns false.
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);
                // Field indexes are the zero-based positions of the query terms, so
                // componentClassA must be the class of the first term, B the second, and so on. A
                // class given out of order pairs a column with the wrong size and view. The
                // pointer is kept as a raw address because the views are positioned by address.
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
                long baseH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
                long baseI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
                long baseJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
                long baseK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address();
                long baseL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();
                long baseM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12).address();
                long baseN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13).address();
                long baseO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14).address();
                long baseP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15).address();
                long baseQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16).address();
                long baseR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17).address();
                long baseS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18).address();
                long baseT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19).address();
                long baseU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20).address();

                // A batch with a count of zero skips the inner loop, so no view is moved and no
                // callback runs for it.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit, and getAtIndex scales i by eight bytes to reach row i
                    // of the entity array.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // The column for a field stores one value per row back to back, so row i
                    // starts i * size bytes past the column base. With sizeA = 12 and i = 3 the
                    // view points at baseA + 36. Because sizeA is a long, i is widened before the
                    // multiply, so the product cannot overflow int.
                    componentViewA.setBaseAddress(baseA + (i * sizeA));
                    componentViewB.setBaseAddress(baseB + (i * sizeB));
                    componentViewC.setBaseAddress(baseC + (i * sizeC));
                    componentViewD.setBaseAddress(baseD + (i * sizeD));
                    componentViewE.setBaseAddress(baseE + (i * sizeE));
                    componentViewF.setBaseAddress(baseF + (i * sizeF));
                    componentViewG.setBaseAddress(baseG + (i * sizeG));
                    componentViewH.setBaseAddress(baseH + (i * sizeH));
                    componentViewI.setBaseAddress(baseI + (i * sizeI));
                    componentViewJ.setBaseAddress(baseJ + (i * sizeJ));
                    componentViewK.setBaseAddress(baseK + (i * sizeK));
                    componentViewL.setBaseAddress(baseL + (i * sizeL));
                    componentViewM.setBaseAddress(baseM + (i * sizeM));
                    componentViewN.setBaseAddress(baseN + (i * sizeN));
                    componentViewO.setBaseAddress(baseO + (i * sizeO));
                    componentViewP.setBaseAddress(baseP + (i * sizeP));
                    componentViewQ.setBaseAddress(baseQ + (i * sizeQ));
                    componentViewR.setBaseAddress(baseR + (i * sizeR));
                    componentViewS.setBaseAddress(baseS + (i * sizeS));
                    componentViewT.setBaseAddress(baseT + (i * sizeT));
                    componentViewU.setBaseAddress(baseU + (i * sizeU));

                    // The same twenty-one view objects are passed for every entity; only their
                    // base addresses differ between calls, in the order of the componentClass
                    // arguments.
                    callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD,
                        componentViewE, componentViewF, componentViewG, componentViewH,
                        componentViewI, componentViewJ, componentViewK, componentViewL,
                        componentViewM, componentViewN, componentViewO, componentViewP,
                        componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU);
                }
            }
        }
    }

    /**
     * The caller provides the component classes in the same order as in the query/filter
     * used to create this {@code Query} instance.
     * <p>
     * The {@code accept} method of the callback receives:
     * <ol>
     *   <li>The component value read for {@code componentClassA}.</li>
     *   <li>The component value read for {@code componentClassB}.</li>
     *   <li>...</li>
     *   <li>The component value read for {@code componentClassV}.</li>
     * </ol>
     *
     * @param componentClassA The {@code Class} of the first component to iterate over.
     * @param componentClassB The {@code Class} of the second component.
     * @param componentClassC The {@code Class} of the third component.
     * @param componentClassD The {@code Class} of the fourth component.
     * @param componentClassE The {@code Class} of the fifth component.
     * @param componentClassF The {@code Class} of the sixth component.
     * @param componentClassG The {@code Class} of the seventh component.
     * @param componentClassH The {@code Class} of the eighth component.
     * @param componentClassI The {@code Class} of the ninth component.
     * @param componentClassJ The {@code Class} of the tenth component.
     * @param componentClassK The {@code Class} of the eleventh component.
     * @param componentClassL The {@code Class} of the twelfth component.
     * @param componentClassM The {@code Class} of the thirteenth component.
     * @param componentClassN The {@code Class} of the fourteenth component.
     * @param componentClassO The {@code Class} of the fifteenth component.
     * @param componentClassP The {@code Class} of the sixteenth component.
     * @param componentClassQ The {@code Class} of the seventeenth component.
     * @param componentClassR The {@code Class} of the eighteenth component.
     * @param componentClassS The {@code Class} of the nineteenth component.
     * @param componentClassT The {@code Class} of the twentieth component.
     * @param componentClassU The {@code Class} of the twenty-first component.
     * @param componentClassV The {@code Class} of the twenty-second component.
     * @param callback        The {@link Component22Callback} to invoke for each matched entity.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V> void each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV,
            Component22Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V> callback) {
        // Checked before the arena and iterator are created, so a closed query allocates nothing.
        this.checkClosed();

        // A fresh iterator is created per call, so two calls never share iteration state; the
        // arena frees it even if the callback throws.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // Same guard as in eachView: a zero address stops the call before ecs_iter_next is
            // reached.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Unlike eachView, each component keeps its value type here, so read returns A, B and
            // the rest without casts.
            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
            Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);
            Component<F> componentF = this.world.componentRegistry().getComponent(componentClassF);
            Component<G> componentG = this.world.componentRegistry().getComponent(componentClassG);
            Component<H> componentH = this.world.componentRegistry().getComponent(componentClassH);
            Component<I> componentI = this.world.componentRegistry().getComponent(componentClassI);
            Component<J> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
            Component<K> componentK = this.world.componentRegistry().getComponent(componentClassK);
            Component<L> componentL = this.world.componentRegistry().getComponent(componentClassL);
            Component<M> componentM = this.world.componentRegistry().getComponent(componentClassM);
            Component<N> componentN = this.world.componentRegistry().getComponent(componentClassN);
            Component<O> componentO = this.world.componentRegistry().getComponent(componentClassO);
            Component<P> componentP = this.world.componentRegistry().getComponent(componentClassP);
            Component<Q> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
            Component<R> componentR = this.world.componentRegistry().getComponent(componentClassR);
            Component<S> componentS = this.world.componentRegistry().getComponent(componentClassS);
            Component<T> componentT = this.world.componentRegistry().getComponent(componentClassT);
            Component<U> componentU = this.world.componentRegistry().getComponent(componentClassU);
            Component<V> componentV = this.world.componentRegistry().getComponent(componentClassV);

            // As in eachView, sizes are hoisted out of the loops; each is both the element size
            // checked by ecs_field_w_size and the row stride for read.
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();
            long sizeG = componentG.size();
            long sizeH = componentH.size();
            long sizeI = componentI.size();
            long sizeJ = componentJ.size();
            long sizeK = componentK.size();
            long sizeL = componentL.size();
            long sizeM = componentM.size();
            long sizeN = componentN.size();
            long sizeO = componentO.size();
            long sizeP = componentP.size();
            long sizeQ = componentQ.size();
            long sizeR = componentR.size();
            long sizeS = componentS.size();
            long sizeT = componentT.size();
            long sizeU = componentU.size();
            long sizeV = componentV.size();

            while (flecs_h.ecs_iter_next(iter)) {
                // The column is kept as a segment rather than a raw address because values are
                // read through Component.read with a byte offset instead of through a positioned
                // view. The byte index runs from 0 to 21 in term order, so componentClassV must
                // match the twenty-second term.
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                MemorySegment fieldH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
                MemorySegment fieldI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
                MemorySegment fieldJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
                MemorySegment fieldK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
                MemorySegment fieldL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
                MemorySegment fieldM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
                MemorySegment fieldN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
                MemorySegment fieldO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
                MemorySegment fieldP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
                MemorySegment fieldQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
                MemorySegment fieldR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
                MemorySegment fieldS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
                MemorySegment fieldT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);
                MemorySegment fieldU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20);
                MemorySegment fieldV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21);

                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Row i of field A starts i * sizeA bytes into the column; with sizeA = 8 and
                    // i = 5, read is given offset 40. All twenty-two values for a row are read
                    // before the callback runs, and the long size keeps the offset from
                    // overflowing int.
                    A componentInstanceA = componentA.read(fieldA, i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, i * sizeD);
                    E componentInstanceE = componentE.read(fieldE, i * sizeE);
                    F componentInstanceF = componentF.read(fieldF, i * sizeF);
                    G componentInstanceG = componentG.read(fieldG, i * sizeG);
                    H componentInstanceH = componentH.read(fieldH, i * sizeH);
                    I componentInstanceI = componentI.read(fieldI, i * sizeI);
                    J componentInstanceJ = componentJ.read(fieldJ, i * sizeJ);
                    K componentInstanceK = componentK.read(fieldK, i * sizeK);
                    L componentInstanceL = componentL.read(fieldL, i * sizeL);
                    M componentInstanceM = componentM.read(fieldM, i * sizeM);
                    N componentInstanceN = componentN.read(fieldN, i * sizeN);
                    O componentInstanceO = componentO.read(fieldO, i * sizeO);
                    P componentInstanceP = componentP.read(fieldP, i * sizeP);
                    Q componentInstanceQ = componentQ.read(fieldQ, i * sizeQ);
                    R componentInstanceR = componentR.read(fieldR, i * sizeR);
                    S componentInstanceS = componentS.read(fieldS, i * sizeS);
                    T componentInstanceT = componentT.read(fieldT, i * sizeT);
                    U componentInstanceU = componentU.read(fieldU, i * sizeU);
                    V componentInstanceV = componentV.read(fieldV, i * sizeV);

                    // This callback is not given the entity id, only the component values of the
                    // row in term order.
                    callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD,
                            componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                            componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL,
                            componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP,
                            componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                            componentInstanceU, componentInstanceV);
                }
            }
        }
    }
}
