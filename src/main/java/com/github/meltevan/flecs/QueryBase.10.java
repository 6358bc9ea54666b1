package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared iteration code for a native flecs query. Every method first calls checkClosed, iterates
 * with a short-lived native iterator and hands the callback one matched entity at a time, table by
 * table.
 */
public abstract class QueryBase {
    /**
     * Supplies the native world segment, the component registry that maps classes to sizes, and
     * the per-world view cache.
     */
    protected final World world;
    /**
     * Native query handle passed to ecs_query_iter on every iteration.
     */
    protected final MemorySegment querySeg;

    /**
     * Iterates a query with fourteen terms, exposing each component of each matched entity through
     * a reusable view instead of a Java object. The classes must follow the query's term order,
     * since class A maps to field 0 and class N to field 13.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N,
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
            VN extends ComponentView> void eachView(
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
            ComponentView14Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN> callback
    ) {
        checkClosed();

        // The iterator struct is allocated in this confined arena and freed when the try block
        // ends. It must not escape the call, and only the calling thread may touch it while the
        // callback runs.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // An iterator at address zero means the native call failed. Continuing would hand a
            // null pointer to ecs_iter_next.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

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

            // This cast is unchecked. VA erases to ComponentView, so a view of the wrong type is
            // not caught here and fails only where the callback uses it.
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

            // Each size is the per-row stride of that column and the element size requested from
            // ecs_field_w_size. A size that differs from the native column's element size puts
            // every row after the first at the wrong offset.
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

            // Runs once per call, after every view has been fetched and before any view is given
            // an address.
            this.world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {

                // Field indexes 0 to 13 follow the order of the query's terms, so componentClassA
                // must be the component of the first term, componentClassB of the second, and so
                // on. Passing the classes in a different order pairs a size and a view with the
                // wrong column. The byte cast matches the native small-integer index parameter.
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

                // The row count of the current table. When it is zero the inner loop is skipped
                // and no callback runs for that table.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {

                    // The same view objects are repositioned for every row rather than allocated
                    // per entity, so a view passed to the callback is only meaningful during that
                    // call. Keeping one and reading it later sees whatever row it was moved to
                    // last, or memory from a table the iterator has already left. The offset is i
                    // * sizeA computed in long, because sizeA is long and i is widened, so large
                    // tables cannot overflow int here. For example, a 12-byte component at row 3
                    // sits at baseA + 36.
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

                    callback.accept(componentViewA, componentViewB, componentViewC, componentViewD,
                            componentViewE, componentViewF, componentViewG, componentViewH,
                            componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN);
                }
            }
        }
    }


    /**
     * Same as the fourteen-view overload, but also passes the 64-bit id of the current entity as
     * the first callback argument. The views follow the same reuse rule: they are valid only
     * during the call.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N,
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
            VN extends ComponentView> void eachView(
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
            ComponentView14WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN> callback
    ) {
        checkClosed();

        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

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

            this.world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {

                // The entity array belongs to the table the iterator currently points at. It is
                // refetched on every ecs_iter_next because each table has its own array.
                MemorySegment entities = ecs_iter_t.entities(iter);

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

                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {

                    // Entity ids are 64-bit and packed back to back, so row i is read at byte
                    // offset i * 8 in the entities array. That row lines up with row i of every
                    // field.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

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

                    callback.accept(entityId,
                            componentViewA, componentViewB, componentViewC, componentViewD,
                            componentViewE, componentViewF, componentViewG, componentViewH,
                            componentViewI, componentViewJ, componentViewK, componentViewL,
                            componentViewM, componentViewN);
                }
            }
        }
    }

    /**
     * Iterates a query with fifteen terms and passes each component to the callback as the value
     * returned by Component.read. The classes must follow the query's term order, with A at field
     * 0 and O at field 14.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> void each(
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
            Component15Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> callback
    ) {
        checkClosed();
        // As in the view variants, the native iterator lives only as long as this confined arena.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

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

            while (flecs_h.ecs_iter_next(iter)) {
                // Field segments are refetched for every table, because each matched table stores
                // its columns separately. Segments from an earlier table must not be reused once
                // ecs_iter_next has advanced.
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

                int count = ecs_iter_t.count(iter);

                for (int idx = 0; idx < count; idx++) {
                    // Row idx of each component starts at idx * size bytes into that field. For
                    // example, with an 8-byte component, row 5 is read at offset 40. The offsets
                    // are computed in long, since the sizes are long.
                    A compA = componentA.read(fieldA, idx * sizeA);
                    B compB = componentB.read(fieldB, idx * sizeB);
                    C compC = componentC.read(fieldC, idx * sizeC);
                    D compD = componentD.read(fieldD, idx * sizeD);
                    E compE = componentE.read(fieldE, idx * sizeE);
                    F compF = componentF.read(fieldF, idx * sizeF);
                    G compG = componentG.read(fieldG, idx * sizeG);
                    H compH = componentH.read(fieldH, idx * sizeH);
                    I compI = componentI.read(fieldI, idx * sizeI);
                    J compJ = componentJ.read(fieldJ, idx * sizeJ);
                    K compK = componentK.read(fieldK, idx * sizeK);
                    L compL = componentL.read(fieldL, idx * sizeL);
                    M compM = componentM.read(fieldM, idx * sizeM);
                    N compN = componentN.read(fieldN, idx * sizeN);
                    O compO = componentO.read(fieldO, idx * sizeO);

                    callback.accept(compA, compB, compC, compD, compE, compF, compG, compH, compI, compJ, compK, compL, compM, compN, compO);
                }

            }
        }
    }

}
