package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

/**
 * Base for query types: holds the owning world and the native query handle that the iteration
 * methods hand to flecs. Iteration reads fields by position, so a query's term order is what binds
 * each class argument to a field.
 */
public abstract class QueryBase {

    /**
     * Supplies the native world segment, plus the component registry and view cache that iteration
     * relies on.
     */
    protected final World world;
    /**
     * Native handle of the query, passed unchanged to ecs_query_iter on each iteration call.
     */
    protected final MemorySegment querySeg;

    /**
     * Executes the provided callback for each entity that matches the query.
     * This method provides direct access to the components using views, avoiding the creation
     * of temporary objects.
     *
     * @param <A>                  The type of the first component.
     * @param <B>                  The type of the second component.
     * @param <C>                  The type of the third component.
     * @param <D>                  The type of the fourth component.
     * @param <E>                  The type of the fifth component.
     * @param <F>                  The type of the sixth component.
     * @param <G>                  The type of the seventh component.
     * @param <H>                  The type of the eighth component.
     * @param <I>                  The type of the ninth component.
     * @param <J>                  The type of the tenth component.
     * @param <K>                  The type of the eleventh component.
     * @param <L>                  The type of the twelfth component.
     * @param <M>                  The type of the thirteenth component.
     * @param <N>                  The type of the fourteenth component.
     * @param <O>                  The type of the fifteenth component.
     * @param <P>                  The type of the sixteenth component.
     * @param <Q>                  The type of the seventeenth component.
     * @param <R>                  The type of the eighteenth component.
     * @param <S>                  The type of the nineteenth component.
     * @param <T>                  The type of the twentieth component.
     * @param <U>                  The type of the twenty-first component.
     * @param <V>                  The type of the twenty-second component.
     * @param <W>                  The type of the twenty-third component.
     * @param <X>                  The type of the twenty-fourth component.
     * @param <Y>                  The type of the twenty-fifth component.
     * @param <Z>                  The type of the twenty-sixth component.
     * @param <AA>                 The type of the twenty-seventh component.
     * @param <AB>                 The type of the twenty-eighth component.
     * @param <VA> The type of the view for the first component.
     * @param <VB> The type of the view for the second component.
     * @param <VC> The type of the view for the third component.
     * @param <VD> The type of the view for the fourth component.
     * @param <VE> The type of the view for the fifth component.
     * @param <VF> The type of the view for the sixth component.
     * @param <VG> The type of the view for the seventh component.
     * @param <VH> The type of the view for the eighth component.
     * @param <VI> The type of the view for the ninth component.
     * @param <VJ> The type of the view for the tenth component.
     * @param <VK> The type of the view for the eleventh component.
     * @param <VL> The type of the view for the twelfth component.
     * @param <VM> The type of the view for the thirteenth component.
     * @param <VN> The type of the view for the fourteenth component.
     * @param <VO> The type of the view for the fifteenth component.
     * @param <VP> The type of the view for the sixteenth component.
     * @param <VQ> The type of the view for the seventeenth component.
     * @param <VR> The type of the view for the eighteenth component.
     * @param <VS> The type of the view for the nineteenth component.
     * @param <VT> The type of the view for the twentieth component.
     * @param <VU> The type of the view for the twenty-first component.
     * @param <VV> The type of the view for the twenty-second component.
     * @param <VW> The type of the view for the twenty-third component.
     * @param <VX> The type of the view for the twenty-fourth component.
     * @param <VY> The type of the view for the twenty-fifth component.
     * @param <VZ> The type of the view for the twenty-sixth component.
     * @param <VAA> The type of the view for the twenty-seventh component.
     * @param <VAB> The type of the view for the twenty-eighth component.
     * @param componentClassA      The class of the first component.
     * @param componentClassB      The class of the second component.
     * @param componentClassC      The class of the third component.
     * @param componentClassD      The class of the fourth component.
     * @param componentClassE      The class of the fifth component.
     * @param componentClassF      The class of the sixth component.
     * @param componentClassG      The class of the seventh component.
     * @param componentClassH      The class of the eighth component.
     * @param componentClassI      The class of the ninth component.
     * @param componentClassJ      The class of the tenth component.
     * @param componentClassK      The class of the eleventh component.
     * @param componentClassL      The class of the twelfth component.
     * @param componentClassM      The class of the thirteenth component.
     * @param componentClassN      The class of the fourteenth component.
     * @param componentClassO      The class of the fifteenth component.
     * @param componentClassP      The class of the sixteenth component.
     * @param componentClassQ      The class of the seventeenth component.
     * @param componentClassR      The class of the eighteenth component.
     * @param componentClassS      The class of the nineteenth component.
     * @param componentClassT      The class of the twentieth component.
     * @param componentClassU      The class of the twenty-first component.
     * @param componentClassV      The class of the twenty-second component.
     * @param componentClassW      The class of the twenty-third component.
     * @param componentClassX      The class of the twenty-fourth component.
     * @param componentClassY      The class of the twenty-fifth component.
     * @param componentClassZ      The class of the twenty-sixth component.
     * @param componentClassAA     The class of the twenty-seventh component.
     * @param componentClassAB     The class of the twenty-eighth component.
     * @param callback             The callback to invoke for each matched entity.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView,
            VS extends ComponentView, VT extends ComponentView, VU extends ComponentView,
            VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView,
            VAB extends ComponentView>
    void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                  Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
                  Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
                  Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
                  Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
                  Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
                  Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
                  Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
                  Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA,
                  Class<AB> componentClassAB,
                  ComponentView28Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB> callback) {

        // This check runs before the arena is opened and before any native call is made.
        checkClosed();

        // The confined arena owns the native iterator struct and frees it when the try block ends.
        // The iterator must not be used outside this block or from another thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            // The arena argument receives the ecs_iter_t returned by value. The world and query
            // segments are only passed through.
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address means the native call produced no iterator. That is reported as an
            // IllegalStateException before any registry or view lookup takes place.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }
            // Registry lookups happen once per call rather than once per table, so the inner loop
            // only does address arithmetic. Each result is dereferenced below for its size, so
            // every class passed in must resolve to a component in this world's registry.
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
            Component<?> componentV = this.world.componentRegistry().getComponent(componentClassV);
            Component<?> componentW = this.world.componentRegistry().getComponent(componentClassW);
            Component<?> componentX = this.world.componentRegistry().getComponent(componentClassX);
            Component<?> componentY = this.world.componentRegistry().getComponent(componentClassY);
            Component<?> componentZ = this.world.componentRegistry().getComponent(componentClassZ);
            Component<?> componentAA = this.world.componentRegistry().getComponent(componentClassAA);
            Component<?> componentAB = this.world.componentRegistry().getComponent(componentClassAB);

            // The casts are unchecked. If a VA does not match the view type cached for
            // componentClassA, it is not caught here, only where the callback uses that argument
            // as its declared type. Each view object fetched here is reused for every row of every
            // table in this call.
            @SuppressWarnings("unchecked") VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            @SuppressWarnings("unchecked") VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
            @SuppressWarnings("unchecked") VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
            @SuppressWarnings("unchecked") VD componentViewD = (VD) this.world.viewCache().getComponentView(componentClassD);
            @SuppressWarnings("unchecked") VE componentViewE = (VE) this.world.viewCache().getComponentView(componentClassE);
            @SuppressWarnings("unchecked") VF componentViewF = (VF) this.world.viewCache().getComponentView(componentClassF);
            @SuppressWarnings("unchecked") VG componentViewG = (VG) this.world.viewCache().getComponentView(componentClassG);
            @SuppressWarnings("unchecked") VH componentViewH = (VH) this.world.viewCache().getComponentView(componentClassH);
            @SuppressWarnings("unchecked") VI componentViewI = (VI) this.world.viewCache().getComponentView(componentClassI);
            @SuppressWarnings("unchecked") VJ componentViewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
            @SuppressWarnings("unchecked") VK componentViewK = (VK) this.world.viewCache().getComponentView(componentClassK);
            @SuppressWarnings("unchecked") VL componentViewL = (VL) this.world.viewCache().getComponentView(componentClassL);
            @SuppressWarnings("unchecked") VM componentViewM = (VM) this.world.viewCache().getComponentView(componentClassM);
            @SuppressWarnings("unchecked") VN componentViewN = (VN) this.world.viewCache().getComponentView(componentClassN);
            @SuppressWarnings("unchecked") VO componentViewO = (VO) this.world.viewCache().getComponentView(componentClassO);
            @SuppressWarnings("unchecked") VP componentViewP = (VP) this.world.viewCache().getComponentView(componentClassP);
            @SuppressWarnings("unchecked") VQ componentViewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
            @SuppressWarnings("unchecked") VR componentViewR = (VR) this.world.viewCache().getComponentView(componentClassR);
            @SuppressWarnings("unchecked") VS componentViewS = (VS) this.world.viewCache().getComponentView(componentClassS);
            @SuppressWarnings("unchecked") VT componentViewT = (VT) this.world.viewCache().getComponentView(componentClassT);
            @SuppressWarnings("unchecked") VU componentViewU = (VU) this.world.viewCache().getComponentView(componentClassU);
            @SuppressWarnings("unchecked") VV componentViewV = (VV) this.world.viewCache().getComponentView(componentClassV);
            @SuppressWarnings("unchecked") VW componentViewW = (VW) this.world.viewCache().getComponentView(componentClassW);
            @SuppressWarnings("unchecked") VX componentViewX = (VX) this.world.viewCache().getComponentView(componentClassX);
            @SuppressWarnings("unchecked") VY componentViewY = (VY) this.world.viewCache().getComponentView(componentClassY);
            @SuppressWarnings("unchecked") VZ componentViewZ = (VZ) this.world.viewCache().getComponentView(componentClassZ);
            @SuppressWarnings("unchecked") VAA componentViewAA = (VAA) this.world.viewCache().getComponentView(componentClassAA);
            @SuppressWarnings("unchecked") VAB componentViewAB = (VAB) this.world.viewCache().getComponentView(componentClassAB);

            // Sizes are read once per call, outside both loops. Each size is passed to
            // ecs_field_w_size as the element size and is also the byte stride between consecutive
            // rows of that column.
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
            long sizeW = componentW.size();
            long sizeX = componentX.size();
            long sizeY = componentY.size();
            long sizeZ = componentZ.size();
            long sizeAA = componentAA.size();
            long sizeAB = componentAB.size();

            // The view cache cursors are reset once per call, before the first view is repointed.
            // They are not reset per table or per row.
            this.world.viewCache().resetCursors();

            // Each true result moves the iterator to the next matching table. When it returns
            // false the iteration is complete and flecs releases the iterator's internal
            // resources.
            while (flecs_h.ecs_iter_next(iter)) {
                // Field indices are the 0-based positions of the query's terms. The query must
                // therefore list its terms in the same order as the class arguments: field 0 is
                // read as componentClassA and field 27 as componentClassAB. The size passed for
                // each field must be that component's element size. These pointers belong only to
                // the table the iterator is currently on, so they are fetched again after every
                // ecs_iter_next.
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
                long baseV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21).address();
                long baseW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22).address();
                long baseX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23).address();
                long baseY = flecs_h.ecs_field_w_size(iter, sizeY, (byte) 24).address();
                long baseZ = flecs_h.ecs_field_w_size(iter, sizeZ, (byte) 25).address();
                long baseAA = flecs_h.ecs_field_w_size(iter, sizeAA, (byte) 26).address();
                long baseAB = flecs_h.ecs_field_w_size(iter, sizeAB, (byte) 27).address();

                // count is the number of matched entities in the current table. A table with zero
                // rows runs no callbacks but still has its field pointers fetched above.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Row i of a column starts at base + i * size. For example, with a 16-byte
                    // component, row 3 starts at base + 48. The cast keeps the product in long, so
                    // the offset is never computed in int arithmetic.
                    componentViewA.setBaseAddress(baseA + ((long) i * sizeA));
                    componentViewB.setBaseAddress(baseB + ((long) i * sizeB));
                    componentViewC.setBaseAddress(baseC + ((long) i * sizeC));
                    componentViewD.setBaseAddress(baseD + ((long) i * sizeD));
                    componentViewE.setBaseAddress(baseE + ((long) i * sizeE));
                    componentViewF.setBaseAddress(baseF + ((long) i * sizeF));
                    componentViewG.setBaseAddress(baseG + ((long) i * sizeG));
                    componentViewH.setBaseAddress(baseH + ((long) i * sizeH));
                    componentViewI.setBaseAddress(baseI + ((long) i * sizeI));
                    componentViewJ.setBaseAddress(baseJ + ((long) i * sizeJ));
                    componentViewK.setBaseAddress(baseK + ((long) i * sizeK));
                    componentViewL.setBaseAddress(baseL + ((long) i * sizeL));
                    componentViewM.setBaseAddress(baseM + ((long) i * sizeM));
                    componentViewN.setBaseAddress(baseN + ((long) i * sizeN));
                    componentViewO.setBaseAddress(baseO + ((long) i * sizeO));
                    componentViewP.setBaseAddress(baseP + ((long) i * sizeP));
                    componentViewQ.setBaseAddress(baseQ + ((long) i * sizeQ));
                    componentViewR.setBaseAddress(baseR + ((long) i * sizeR));
                    componentViewS.setBaseAddress(baseS + ((long) i * sizeS));
                    componentViewT.setBaseAddress(baseT + ((long) i * sizeT));
                    componentViewU.setBaseAddress(baseU + ((long) i * sizeU));
                    componentViewV.setBaseAddress(baseV + ((long) i * sizeV));
                    componentViewW.setBaseAddress(baseW + ((long) i * sizeW));
                    componentViewX.setBaseAddress(baseX + ((long) i * sizeX));
                    componentViewY.setBaseAddress(baseY + ((long) i * sizeY));
                    componentViewZ.setBaseAddress(baseZ + ((long) i * sizeZ));
                    componentViewAA.setBaseAddress(baseAA + ((long) i * sizeAA));
                    componentViewAB.setBaseAddress(baseAB + ((long) i * sizeAB));

                    // The callback receives the same 28 view objects on every row, and only their
                    // base addresses change between calls. A view kept after accept returns reads
                    // whichever row it was last moved to, not the row it was handed for.
                    callback.accept(
                            componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF,
                            componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL,
                            componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR,
                            componentViewS, componentViewT, componentViewU, componentViewV, componentViewW, componentViewX,
                            componentViewY, componentViewZ, componentViewAA, componentViewAB
                    );
                }
            }
        }
    }
}
