package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query types: holds the owning world and the native query handle, and walks matching
 * entities in batches, handing their components to a callback.
 */
public abstract class QueryBase {

    /**
     * Supplies the native world segment, the component registry used to look up sizes and readers,
     * and the view cache used by eachView.
     */
    protected final World world;
    /**
     * Native query handle passed to ecs_query_iter on every iteration call.
     */
    protected final MemorySegment querySeg;

    /**
     * Iterates over entities matching this query, invoking {@code callback} with the entity ID and
     * its twenty-four components for each match.
     *
     * @param <A> component type A
     * @param <B> component type B
     * @param <C> component type C
     * @param <D> component type D
     * @param <E> component type E
     * @param <F> component type F
     * @param <G> component type G
     * @param <H> component type H
     * @param <I> component type I
     * @param <J> component type J
     * @param <K> component type K
     * @param <L> component type L
     * @param <M> component type M
     * @param <N> component type N
     * @param <O> component type O
     * @param <P> component type P
     * @param <Q> component type Q
     * @param <R> component type R
     * @param <S> component type S
     * @param <T> component type T
     * @param <U> component type U
     * @param <V> component type V
     * @param <W> component type W
     * @param <X> component type X
     * @param componentClassA class of component A
     * @param componentClassB class of component B
     * @param componentClassC class of component C
     * @param componentClassD class of component D
     * @param componentClassE class of component E
     * @param componentClassF class of component F
     * @param componentClassG class of component G
     * @param componentClassH class of component H
     * @param componentClassI class of component I
     * @param componentClassJ class of component J
     * @param componentClassK class of component K
     * @param componentClassL class of component L
     * @param componentClassM class of component M
     * @param componentClassN class of component N
     * @param componentClassO class of component O
     * @param componentClassP class of component P
     * @param componentClassQ class of component Q
     * @param componentClassR class of component R
     * @param componentClassS class of component S
     * @param componentClassT class of component T
     * @param componentClassU class of component U
     * @param componentClassV class of component V
     * @param componentClassW class of component W
     * @param componentClassX class of component X
     * @param callback function to call for each matching entity
     * @throws IllegalStateException if the iterator cannot be created
     */
    @SuppressWarnings("unchecked")
    public <
        A extends Object, B extends Object, C extends Object, D extends Object, E extends Object,
        F extends Object, G extends Object, H extends Object, I extends Object, J extends Object,
        K extends Object, L extends Object, M extends Object, N extends Object, O extends Object,
        P extends Object, Q extends Object, R extends Object, S extends Object, T extends Object,
        U extends Object, V extends Object, W extends Object, X extends Object
        > void each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Component24WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X> callback
    ) {
        // Runs before any native call, so a closed query fails here instead of handing a released
        // handle to flecs.
        checkClosed();
        // The iterator struct lives in this confined arena and is freed when the try block exits.
        // It must not escape this method or be used from another thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            // The iterator is returned by value into memory taken from tmpArena. A new one is made
            // per call, so separate each calls do not share iteration state.
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address means no iterator was produced. Stopping here keeps the loop below
            // from dereferencing it.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Registry lookups run once per call, not once per entity. The argument order here
            // fixes the field index each component is read from below.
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
            Component<X> componentX = this.world.componentRegistry().getComponent(componentClassX);

            // Sizes are hoisted out of the loops. Each one is both the element size passed to
            // ecs_field_w_size and the byte stride between neighbouring entities in a field.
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

            // Each successful ecs_iter_next exposes one batch of matching entities. The loop ends
            // when it returns false, and a query with no matches never enters the body.
            while (flecs_h.ecs_iter_next(iter)) {
                // Entity ids belong to the current batch, so they are fetched again after every
                // advance.
                MemorySegment entities = ecs_iter_t.entities(iter);
                // Field indices 0 to 23 follow the argument order, so componentClassA must be the
                // query's first term, B the second, and so on. Swapping an argument pairs a size
                // and reader with the wrong column. All indices fit in a byte.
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
                MemorySegment fieldX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23);

                // Only the first count elements of the entity array and of each field are valid
                // for this batch. When count is 0 the inner loop is skipped.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Ids are stored as consecutive 64-bit values, so entry i sits at byte offset
                    // i * 8.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // The int index is widened to long by sizeA, so the byte offset does not
                    // overflow int. For example, i = 3 with a 12-byte component reads at offset
                    // 36.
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
                    X componentInstanceX = componentX.read(fieldX, i * sizeX);

                    // The callback runs once per matching entity with the id and the 24 values
                    // read for that entity, in argument order.
                    callback.accept(entityId,
                                    componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE,
                                    componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ,
                                    componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO,
                                    componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                                    componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX);
                }
            }
        }
    }

    /**
     * Iterates over entities matching this query without reading or allocating component instances.
     *
     * @param <VA> view type A
     * @param <VB> view type B
     * @param <VC> view type C
     * @param <VD> view type D
     * @param <VE> view type E
     * @param <VF> view type F
     * @param <VG> view type G
     * @param <VH> view type H
     * @param <VI> view type I
     * @param <VJ> view type J
     * @param <VK> view type K
     * @param <VL> view type L
     * @param <VM> view type M
     * @param <VN> view type N
     * @param <VO> view type O
     * @param <VP> view type P
     * @param <VQ> view type Q
     * @param <VR> view type R
     * @param <VS> view type S
     * @param <VT> view type T
     * @param <VU> view type U
     * @param <VV> view type V
     * @param <VW> view type W
     * @param <VX> view type X
     * @param componentClassA class of component A
     * @param componentClassB class of component B
     * @param componentClassC class of component C
     * @param componentClassD class of component D
     * @param componentClassE class of component E
     * @param componentClassF class of component F
     * @param componentClassG class of component G
     * @param componentClassH class of component H
     * @param componentClassI class of component I
     * @param componentClassJ class of component J
     * @param componentClassK class of component K
     * @param componentClassL class of component L
     * @param componentClassM class of component M
     * @param componentClassN class of component N
     * @param componentClassO class of component O
     * @param componentClassP class of component P
     * @param componentClassQ class of component Q
     * @param componentClassR class of component R
     * @param componentClassS class of component S
     * @param componentClassT class of component T
     * @param componentClassU class of component U
     * @param componentClassV class of component V
     * @param componentClassW class of component W
     * @param componentClassX class of component X
     * @param callback function receiving preconfigured views for each component type
     * @throws IllegalStateException if the iterator cannot be created
     */
    @SuppressWarnings("unchecked")
    public <
        A extends Object, B extends Object, C extends Object, D extends Object, E extends Object,
        F extends Object, G extends Object, H extends Object, I extends Object, J extends Object,
        K extends Object, L extends Object, M extends Object, N extends Object, O extends Object,
        P extends Object, Q extends Object, R extends Object, S extends Object, T extends Object,
        U extends Object, V extends Object, W extends Object, X extends Object,
        VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
        VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
        VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
        VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
        VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
        VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView
        > void eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            ComponentView24Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX> callback
    ) {
        // Runs before any native call, so a closed query fails here instead of handing a released
        // handle to flecs.
        checkClosed();
        // The iterator struct is freed when this block exits, so it must stay within this method
        // and this thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address means no iterator was produced. Stopping here keeps the loop from
            // dereferencing it.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Only the size is used from each component here, so a wildcard type is enough.
            // Component values are never read into Java objects in this method.
            Component<? extends Object> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<? extends Object> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<? extends Object> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<? extends Object> componentD = this.world.componentRegistry().getComponent(componentClassD);
            Component<? extends Object> componentE = this.world.componentRegistry().getComponent(componentClassE);
            Component<? extends Object> componentF = this.world.componentRegistry().getComponent(componentClassF);
            Component<? extends Object> componentG = this.world.componentRegistry().getComponent(componentClassG);
            Component<? extends Object> componentH = this.world.componentRegistry().getComponent(componentClassH);
            Component<? extends Object> componentI = this.world.componentRegistry().getComponent(componentClassI);
            Component<? extends Object> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
            Component<? extends Object> componentK = this.world.componentRegistry().getComponent(componentClassK);
            Component<? extends Object> componentL = this.world.componentRegistry().getComponent(componentClassL);
            Component<? extends Object> componentM = this.world.componentRegistry().getComponent(componentClassM);
            Component<? extends Object> componentN = this.world.componentRegistry().getComponent(componentClassN);
            Component<? extends Object> componentO = this.world.componentRegistry().getComponent(componentClassO);
            Component<? extends Object> componentP = this.world.componentRegistry().getComponent(componentClassP);
            Component<? extends Object> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
            Component<? extends Object> componentR = this.world.componentRegistry().getComponent(componentClassR);
            Component<? extends Object> componentS = this.world.componentRegistry().getComponent(componentClassS);
            Component<? extends Object> componentT = this.world.componentRegistry().getComponent(componentClassT);
            Component<? extends Object> componentU = this.world.componentRegistry().getComponent(componentClassU);
            Component<? extends Object> componentV = this.world.componentRegistry().getComponent(componentClassV);
            Component<? extends Object> componentW = this.world.componentRegistry().getComponent(componentClassW);
            Component<? extends Object> componentX = this.world.componentRegistry().getComponent(componentClassX);

            // Each view comes from the world's view cache, and the same instance is reused for
            // every entity in this call. The casts to VA through VX are unchecked because of
            // erasure, so a mismatched view type surfaces as a ClassCastException where the
            // callback uses it, not here.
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
            VV componentViewV = (VV) this.world.viewCache().getComponentView(componentClassV);
            VW componentViewW = (VW) this.world.viewCache().getComponentView(componentClassW);
            VX componentViewX = (VX) this.world.viewCache().getComponentView(componentClassX);

            // Each size is the stride used to step a view from one entity's data to the next
            // within a field.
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

            // Called once, after all views are fetched and before any base address is set for this
            // iteration.
            this.world.viewCache().resetCursors();

            // Each advance exposes a new batch, so field base addresses are taken again inside the
            // loop, never outside it.
            while (flecs_h.ecs_iter_next(iter)) {
                // Only the raw start address of each field is kept. Per-entity positions are
                // computed in long arithmetic from it. Field indices 0 to 23 follow the argument
                // order, as in each.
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

                // Only the first count elements of each field are valid for this batch.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // The view is moved to entity i's element. For example, with a base of 4096, i
                    // = 2 and a 16-byte component, it points at 4112 + 16 = 4128. The long cast
                    // keeps the product out of int range limits.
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

                    // The callback receives the same view objects on every call, with only their
                    // base addresses moved. A view kept after the call returns will point at
                    // whichever entity was set last. No entity id is passed in this variant.
                    callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE,
                                    componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ,
                                    componentViewK, componentViewL, componentViewM, componentViewN, componentViewO,
                                    componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT,
                                    componentViewU, componentViewV, componentViewW, componentViewX);
                }
            }
        }
    }
}
