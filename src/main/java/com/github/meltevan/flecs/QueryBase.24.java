package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query wrappers. It drives a native query iterator and passes each matched entity's
 * component data to Java callbacks, either as re-pointed views onto native memory or as instances
 * read from it.
 */
public abstract class QueryBase {

    protected final World world;
    /**
     * Native query handle that is passed to ecs_query_iter on every iteration call.
     */
    protected final MemorySegment querySeg;


    /**
     * Iterates over all entities matching the query, providing read-write access to component memory.
     *
     * <p>This iteration method hands out component views that point directly into native component memory.</p>
     *
     * <h3>Important Notes:</h3>
     * <ul>
     *   <li><strong>Mutability:</strong> Component views allow modification of the underlying memory</li>
     *   <li><strong>Archetype Moves:</strong> Do NOT add/remove components on the current entity during iteration</li>
     *   <li><strong>Instance Access:</strong> Views are taken from {@link World#viewCache()} and re-pointed for each entity</li>
     * </ul>
     *
     * @param <A>  component type 1
     * @param <B>  component type 2
     * @param <C>  component type 3
     * @param <D>  component type 4
     * @param <E>  component type 5
     * @param <F>  component type 6
     * @param <G>  component type 7
     * @param <H>  component type 8
     * @param <I>  component type 9
     * @param <J>  component type 10
     * @param <K>  component type 11
     * @param <L>  component type 12
     * @param <M>  component type 13
     * @param <N>  component type 14
     * @param <O>  component type 15
     * @param <P>  component type 16
     * @param <Q>  component type 17
     * @param <R>  component type 18
     * @param <S>  component type 19
     * @param <T>  component type 20
     * @param <U>  component type 21
     * @param <V>  component type 22
     * @param componentClassA the class of the first declared component
     * @param componentClassB the class of the second declared component
     * @param componentClassC the class of the third declared component
     * @param componentClassD the class of the fourth declared component
     * @param componentClassE the class of the fifth declared component
     * @param componentClassF the class of the sixth declared component
     * @param componentClassG the class of the seventh declared component
     * @param componentClassH the class of the eighth declared component
     * @param componentClassI the class of the ninth declared component
     * @param componentClassJ the class of the tenth declared component
     * @param componentClassK the class of the eleventh declared component
     * @param componentClassL the class of the twelfth declared component
     * @param componentClassM the class of the thirteenth declared component
     * @param componentClassN the class of the fourteenth declared component
     * @param componentClassO the class of the fifteenth declared component
     * @param componentClassP the class of the sixteenth declared component
     * @param componentClassQ the class of the seventeenth declared component
     * @param componentClassR the class of the eighteenth declared component
     * @param componentClassS the class of the nineteenth declared component
     * @param componentClassT the class of the twentieth declared component
     * @param componentClassU the class of the twenty-first declared component
     * @param componentClassV the class of the twenty-second declared component
     * @param callback   callback receiving the entity ID and the 22 component views for each matched entity
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB,
                                                                                                                                                                                                                                      Class<C> componentClassC, Class<D> componentClassD,
                                                                                                                                                                                                                                      Class<E> componentClassE, Class<F> componentClassF,
                                                                                                                                                                                                                                      Class<G> componentClassG, Class<H> componentClassH,
                                                                                                                                                                                                                                      Class<I> componentClassI, Class<J> componentClassJ,
                                                                                                                                                                                                                                      Class<K> componentClassK, Class<L> componentClassL,
                                                                                                                                                                                                                                      Class<M> componentClassM, Class<N> componentClassN,
                                                                                                                                                                                                                                      Class<O> componentClassO, Class<P> componentClassP,
                                                                                                                                                                                                                                      Class<Q> componentClassQ, Class<R> componentClassR,
                                                                                                                                                                                                                                      Class<S> componentClassS, Class<T> componentClassT,
                                                                                                                                                                                                                                      Class<U> componentClassU, Class<V> componentClassV, ComponentView22WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV> callback) {
        // The check runs before any native call, so a closed query never reaches the native
        // iterator functions.
        checkClosed();

        // The confined arena owns the native iterator struct and frees it when the try block ends,
        // whether the loop finishes or the callback throws. The iterator must not be used outside
        // this block, and only the calling thread may touch it.
        try (Arena tmpArena = Arena.ofConfined()) {
            // The iterator struct is allocated in tmpArena, so it lives only as long as this try
            // block.
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);

            // A zero address means no iterator was produced, and calling ecs_iter_next on it would
            // dereference null. The method fails here before any callback runs.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Components are resolved once per call and not per entity or batch. Their sizes are
            // the strides used when addressing each column.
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

            // The view comes from the world's shared cache rather than being created for this
            // call, and the same instance is re-pointed for every entity. A callback must not keep
            // a view past its own return, because by then it points at a later entity's memory.
            // The cast to VA is unchecked, so a wrong view type shows up only as a
            // ClassCastException where the callback uses it.
            VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
            VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
            VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
            VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
            VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
            VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
            VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
            VJ componentViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
            VK componentViewK = (VK) world.viewCache().getComponentView(componentClassK);
            VL componentViewL = (VL) world.viewCache().getComponentView(componentClassL);
            VM componentViewM = (VM) world.viewCache().getComponentView(componentClassM);
            VN componentViewN = (VN) world.viewCache().getComponentView(componentClassN);
            VO componentViewO = (VO) world.viewCache().getComponentView(componentClassO);
            VP componentViewP = (VP) world.viewCache().getComponentView(componentClassP);
            VQ componentViewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
            VR componentViewR = (VR) world.viewCache().getComponentView(componentClassR);
            VS componentViewS = (VS) world.viewCache().getComponentView(componentClassS);
            VT componentViewT = (VT) world.viewCache().getComponentView(componentClassT);
            VU componentViewU = (VU) world.viewCache().getComponentView(componentClassU);
            VV componentViewV = (VV) world.viewCache().getComponentView(componentClassV);

            // Sizes are read once and reused for every batch. Each size serves both as the element
            // size passed to ecs_field_w_size and as the byte stride between consecutive entities.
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

            // This runs once per call, after all 22 views are taken and before the first batch,
            // not once per batch or per entity.
            world.viewCache().resetCursors();

            // Each step yields one batch of matched entities whose component columns are
            // contiguous. The column bases are therefore fetched again for every batch and never
            // carried over from the previous one. When nothing matches, the loop body never runs
            // and the callback is not invoked.
            while (flecs_h.ecs_iter_next(iter)) {
                // The entity array is only valid for the current batch and is read in step with
                // the component columns below.
                MemorySegment entities = ecs_iter_t.entities(iter);
                // The byte argument is the field's position among the query's terms, counted from
                // 0, so componentClassA must name the query's first term, componentClassB its
                // second, and so on up to 21. The size passed with it must be that term's element
                // size, which is why the cached sizeA is used rather than a size chosen here.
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

                // This is the number of entities in the current batch. Indices 0 to count - 1
                // address both the entity array and every component column.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit values laid out consecutively, so entity i sits at
                    // index i.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // The element address is the column start plus index times element size. For
                    // example, with sizeA = 12 and i = 3 the view points at baseA + 36. Because
                    // sizeA is a long, the product is computed in long arithmetic and cannot
                    // overflow as an int would.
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
                    componentViewV.setBaseAddress(baseV + (i * sizeV));
                    // Every call receives the same 22 view objects, only re-pointed. Changes made
                    // through a view write straight into native component memory for this entity.
                    callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU, componentViewV);
                }
            }
        }
    }

    /**
     * Iterates over all entities matching the query, providing component instances read from native memory.
     *
     * <p>Each component is read into an instance before the callback is invoked, unlike
     * {@code eachView}, which hands out views onto the component memory.</p>
     *
     * @param <A>  component type 1
     * @param <B>  component type 2
     * @param <C>  component type 3
     * @param <D>  component type 4
     * @param <E>  component type 5
     * @param <F>  component type 6
     * @param <G>  component type 7
     * @param <H>  component type 8
     * @param <I>  component type 9
     * @param <J>  component type 10
     * @param <K>  component type 11
     * @param <L>  component type 12
     * @param <M>  component type 13
     * @param <N>  component type 14
     * @param <O>  component type 15
     * @param <P>  component type 16
     * @param <Q>  component type 17
     * @param <R>  component type 18
     * @param <S>  component type 19
     * @param <T>  component type 20
     * @param <U>  component type 21
     * @param <V>  component type 22
     * @param <W>  component type 23
     * @param componentClassA the class of the first declared component
     * @param componentClassB the class of the second declared component
     * @param componentClassC the class of the third declared component
     * @param componentClassD the class of the fourth declared component
     * @param componentClassE the class of the fifth declared component
     * @param componentClassF the class of the sixth declared component
     * @param componentClassG the class of the seventh declared component
     * @param componentClassH the class of the eighth declared component
     * @param componentClassI the class of the ninth declared component
     * @param componentClassJ the class of the tenth declared component
     * @param componentClassK the class of the eleventh declared component
     * @param componentClassL the class of the twelfth declared component
     * @param componentClassM the class of the thirteenth declared component
     * @param componentClassN the class of the fourteenth declared component
     * @param componentClassO the class of the fifteenth declared component
     * @param componentClassP the class of the sixteenth declared component
     * @param componentClassQ the class of the seventeenth declared component
     * @param componentClassR the class of the eighteenth declared component
     * @param componentClassS the class of the nineteenth declared component
     * @param componentClassT the class of the twentieth declared component
     * @param componentClassU the class of the twenty-first declared component
     * @param componentClassV the class of the twenty-second declared component
     * @param componentClassW the class of the twenty-third declared component
     * @param callback   callback receiving the 23 component instances for each matched entity
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W> void each(Class<A> componentClassA, Class<B> componentClassB,
                                                                                           Class<C> componentClassC, Class<D> componentClassD,
                                                                                           Class<E> componentClassE, Class<F> componentClassF,
                                                                                           Class<G> componentClassG, Class<H> componentClassH,
                                                                                           Class<I> componentClassI, Class<J> componentClassJ,
                                                                                           Class<K> componentClassK, Class<L> componentClassL,
                                                                                           Class<M> componentClassM, Class<N> componentClassN,
                                                                                           Class<O> componentClassO, Class<P> componentClassP,
                                                                                           Class<Q> componentClassQ, Class<R> componentClassR,
                                                                                           Class<S> componentClassS, Class<T> componentClassT,
                                                                                           Class<U> componentClassU, Class<V> componentClassV,
                                                                                           Class<W> componentClassW,
                                                                                           Component23Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W> callback) {
        // The check runs before any native call, so a closed query never reaches the native
        // iterator functions.
        checkClosed();

        // The confined arena owns the native iterator struct and frees it when the block exits,
        // including when the callback throws. Only this thread may use the iterator.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);

            // A zero address means no iterator was produced. The method fails here before any
            // component lookup or callback.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // The lookups are typed as Component<A> and so on, so read returns A directly with no
            // cast. This differs from eachView, which only needs each component's size.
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
            Component<W> componentW = this.world.componentRegistry().getComponent(componentClassW);

            // Sizes are read once per call and used both as the element size for ecs_field_w_size
            // and as the byte stride per entity.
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

            // Each step yields one batch with its own column segments, so fields are fetched again
            // for every batch. An empty result means the callback is never invoked.
            while (flecs_h.ecs_iter_next(iter)) {
                // Field positions follow the query's term order, from 0 for componentClassA up to
                // 22 for componentClassW, so the classes must be passed in that same order. The
                // segment is kept, rather than only its address, because Component.read takes a
                // segment plus a byte offset.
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
                MemorySegment fieldW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22);

                // This is the number of entities in the current batch, and it bounds the index
                // used for every column read below.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // The offset is in bytes from the start of this batch's column. For example,
                    // with sizeA = 8 and i = 5, the read starts 40 bytes in. All 23 reads happen
                    // before the callback runs, so the callback sees values as they were at that
                    // moment.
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
                    W componentInstanceW = componentW.read(fieldW, i * sizeW);
                    // Unlike eachView, no entity id is passed here; the callback receives only the
                    // 23 instances read for entity i.
                    callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT, componentInstanceU, componentInstanceV, componentInstanceW);
                }
            }
        }
    }

}
