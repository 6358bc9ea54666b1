package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query types. Runs a flecs query and gives each matched entity's components to a
 * callback, either as values read per row (each) or as reusable views pointed at the native
 * columns (eachView). Pass the Class arguments in the same order as the query's terms, because
 * each argument's position becomes the field index given to flecs.
 */
public abstract class QueryBase {

    /**
     * Supplies the native world segment, the component registry for sizes and readers, and the
     * view cache.
     */
    protected final World world;
    /**
     * Native query handle; every iteration is started from it.
     */
    protected final MemorySegment querySeg;
 
    /**
     * Visits each matched entity with its id and eleven views. Each view comes from the world's
     * view cache and is the same instance for every row; only its base address moves. A view kept
     * after the callback returns points at whatever row was set last, so callbacks must copy out
     * what they need.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView> void eachView(
            Class<A> classA,
            Class<B> classB,
            Class<C> classC,
            Class<D> classD,
            Class<E> classE,
            Class<F> classF,
            Class<G> classG,
            Class<H> classH,
            Class<I> classI,
            Class<J> classJ,
            Class<K> classK,
            ComponentView11WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK> callback
    ) {
        // Runs before any native call, so a closed query never reaches ecs_query_iter.
        checkClosed();
        // The iterator struct is allocated in this confined arena. It is freed when the try block
        // exits and can only be used on this thread inside it.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), this.querySeg);
            // A zero address means flecs produced no iterator. Failing here keeps a null pointer
            // away from ecs_iter_next.
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // The registry supplies each component's byte size, used both to request the field and
            // as the row stride.
            Component<?> cA = world.componentRegistry().getComponent(classA);
            Component<?> cB = world.componentRegistry().getComponent(classB);
            Component<?> cC = world.componentRegistry().getComponent(classC);
            Component<?> cD = world.componentRegistry().getComponent(classD);
            Component<?> cE = world.componentRegistry().getComponent(classE);
            Component<?> cF = world.componentRegistry().getComponent(classF);
            Component<?> cG = world.componentRegistry().getComponent(classG);
            Component<?> cH = world.componentRegistry().getComponent(classH);
            Component<?> cI = world.componentRegistry().getComponent(classI);
            Component<?> cJ = world.componentRegistry().getComponent(classJ);
            Component<?> cK = world.componentRegistry().getComponent(classK);

            // These casts are unchecked and erased at runtime. If a callback's declared view type
            // does not match the cached view for that class, the ClassCastException is thrown
            // inside the callback, not here.
            VA viewA = (VA) world.viewCache().getComponentView(classA);
            VB viewB = (VB) world.viewCache().getComponentView(classB);
            VC viewC = (VC) world.viewCache().getComponentView(classC);
            VD viewD = (VD) world.viewCache().getComponentView(classD);
            VE viewE = (VE) world.viewCache().getComponentView(classE);
            VF viewF = (VF) world.viewCache().getComponentView(classF);
            VG viewG = (VG) world.viewCache().getComponentView(classG);
            VH viewH = (VH) world.viewCache().getComponentView(classH);
            VI viewI = (VI) world.viewCache().getComponentView(classI);
            VJ viewJ = (VJ) world.viewCache().getComponentView(classJ);
            VK viewK = (VK) world.viewCache().getComponentView(classK);

            // Component sizes do not change between batches, so they are read once before
            // iterating.
            long sizeA = cA.size();
            long sizeB = cB.size();
            long sizeC = cC.size();
            long sizeD = cD.size();
            long sizeE = cE.size();
            long sizeF = cF.size();
            long sizeG = cG.size();
            long sizeH = cH.size();
            long sizeI = cI.size();
            long sizeJ = cJ.size();
            long sizeK = cK.size();

            // Called once before the loop, not per batch or per row.
            world.viewCache().resetCursors();
            // Each step yields one batch of entities that share a table. The loop ends when
            // ecs_iter_next returns false, and at that point flecs finishes the iterator itself.
            while (flecs_h.ecs_iter_next(iter)) {
                // Entity ids for this batch, one 64-bit id per row, hence JAVA_LONG.
                MemorySegment entities = ecs_iter_t.entities(iter);

                // The field index is the argument position (A is 0, K is 10). The size passed must
                // match the component's size. Column addresses differ per table, so they are
                // fetched again on every step.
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

                // Number of rows in this batch. The entities array and every column hold this many
                // elements.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                    // Row i starts i * size bytes into its column. With a 12-byte component, row 3
                    // is at base + 36. Because size is a long, i is widened before the multiply,
                    // so large offsets do not overflow int.
                    viewA.setBaseAddress(baseA + i * sizeA);
                    viewB.setBaseAddress(baseB + i * sizeB);
                    viewC.setBaseAddress(baseC + i * sizeC);
                    viewD.setBaseAddress(baseD + i * sizeD);
                    viewE.setBaseAddress(baseE + i * sizeE);
                    viewF.setBaseAddress(baseF + i * sizeF);
                    viewG.setBaseAddress(baseG + i * sizeG);
                    viewH.setBaseAddress(baseH + i * sizeH);
                    viewI.setBaseAddress(baseI + i * sizeI);
                    viewJ.setBaseAddress(baseJ + i * sizeJ);
                    viewK.setBaseAddress(baseK + i * sizeK);

                    // All eleven views have just been moved to row i, so they describe the same
                    // entity as the id.
                    callback.accept(entity, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK);
                }
            }
        }
    }

    /**
     * Visits each matched entity with twelve component values read from the native columns. No
     * entity id is passed. Field indices 0 to 11 follow the argument order.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L> void each(
            Class<A> classA,
            Class<B> classB,
            Class<C> classC,
            Class<D> classD,
            Class<E> classE,
            Class<F> classF,
            Class<G> classG,
            Class<H> classH,
            Class<I> classI,
            Class<J> classJ,
            Class<K> classK,
            Class<L> classL,
            Component12Callback<A, B, C, D, E, F, G, H, I, J, K, L> callback
    ) {
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), this.querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<A> cA = world.componentRegistry().getComponent(classA);
            Component<B> cB = world.componentRegistry().getComponent(classB);
            Component<C> cC = world.componentRegistry().getComponent(classC);
            Component<D> cD = world.componentRegistry().getComponent(classD);
            Component<E> cE = world.componentRegistry().getComponent(classE);
            Component<F> cF = world.componentRegistry().getComponent(classF);
            Component<G> cG = world.componentRegistry().getComponent(classG);
            Component<H> cH = world.componentRegistry().getComponent(classH);
            Component<I> cI = world.componentRegistry().getComponent(classI);
            Component<J> cJ = world.componentRegistry().getComponent(classJ);
            Component<K> cK = world.componentRegistry().getComponent(classK);
            Component<L> cL = world.componentRegistry().getComponent(classL);

            long sizeA = cA.size();
            long sizeB = cB.size();
            long sizeC = cC.size();
            long sizeD = cD.size();
            long sizeE = cE.size();
            long sizeF = cF.size();
            long sizeG = cG.size();
            long sizeH = cH.size();
            long sizeI = cI.size();
            long sizeJ = cJ.size();
            long sizeK = cK.size();
            long sizeL = cL.size();

            while (flecs_h.ecs_iter_next(iter)) {
                // Rows in this batch; every column segment below holds this many elements.
                int count = ecs_iter_t.count(iter);
                
                // Column segments for this batch, indexed by argument position. They are fetched
                // per batch because each table stores its own columns.
                MemorySegment dataA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment dataB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment dataC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment dataD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment dataE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                MemorySegment dataF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                MemorySegment dataG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                MemorySegment dataH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
                MemorySegment dataI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
                MemorySegment dataJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
                MemorySegment dataK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
                MemorySegment dataL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);

                for (int i = 0; i < count; i++) {
                    // Each read takes the byte offset of row i in its column. For example, i = 2
                    // with an 8-byte component reads at offset 16.
                    callback.accept(
                            cA.read(dataA, i * sizeA),
                            cB.read(dataB, i * sizeB),
                            cC.read(dataC, i * sizeC),
                            cD.read(dataD, i * sizeD),
                            cE.read(dataE, i * sizeE),
                            cF.read(dataF, i * sizeF),
                            cG.read(dataG, i * sizeG),
                            cH.read(dataH, i * sizeH),
                            cI.read(dataI, i * sizeI),
                            cJ.read(dataJ, i * sizeJ),
                            cK.read(dataK, i * sizeK),
                            cL.read(dataL, i * sizeL)
                    );
                }
            }
        }
    }

    /**
     * Same as the overload above, but the callback also receives the entity id of each row, taken
     * from the iterator's entities array.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L> void each(
            Class<A> classA,
            Class<B> classB,
            Class<C> classC,
            Class<D> classD,
            Class<E> classE,
            Class<F> classF,
            Class<G> classG,
            Class<H> classH,
            Class<I> classI,
            Class<J> classJ,
            Class<K> classK,
            Class<L> classL,
            Component12WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L> callback
    ) {
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), this.querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<A> cA = world.componentRegistry().getComponent(classA);
            Component<B> cB = world.componentRegistry().getComponent(classB);
            Component<C> cC = world.componentRegistry().getComponent(classC);
            Component<D> cD = world.componentRegistry().getComponent(classD);
            Component<E> cE = world.componentRegistry().getComponent(classE);
            Component<F> cF = world.componentRegistry().getComponent(classF);
            Component<G> cG = world.componentRegistry().getComponent(classG);
            Component<H> cH = world.componentRegistry().getComponent(classH);
            Component<I> cI = world.componentRegistry().getComponent(classI);
            Component<J> cJ = world.componentRegistry().getComponent(classJ);
            Component<K> cK = world.componentRegistry().getComponent(classK);
            Component<L> cL = world.componentRegistry().getComponent(classL);

            long sizeA = cA.size();
            long sizeB = cB.size();
            long sizeC = cC.size();
            long sizeD = cD.size();
            long sizeE = cE.size();
            long sizeF = cF.size();
            long sizeG = cG.size();
            long sizeH = cH.size();
            long sizeI = cI.size();
            long sizeJ = cJ.size();
            long sizeK = cK.size();
            long sizeL = cL.size();

            while (flecs_h.ecs_iter_next(iter)) {
                // One 64-bit entity id per row of this batch, aligned with the columns below.
                MemorySegment entities = ecs_iter_t.entities(iter);
                
                // The field index is the argument position (A is 0, L is 11), so the class order
                // must match the query's term order.
                MemorySegment dataA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment dataB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment dataC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment dataD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment dataE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                MemorySegment dataF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                MemorySegment dataG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                MemorySegment dataH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
                MemorySegment dataI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
                MemorySegment dataJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
                MemorySegment dataK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
                MemorySegment dataL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);

                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // The id for row i, matching the values read at offset i * size below.
                    long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    callback.accept(
                            entity,
                            cA.read(dataA, i * sizeA),
                            cB.read(dataB, i * sizeB),
                            cC.read(dataC, i * sizeC),
                            cD.read(dataD, i * sizeD),
                            cE.read(dataE, i * sizeE),
                            cF.read(dataF, i * sizeF),
                            cG.read(dataG, i * sizeG),
                            cH.read(dataH, i * sizeH),
                            cI.read(dataI, i * sizeI),
                            cJ.read(dataJ, i * sizeJ),
                            cK.read(dataK, i * sizeK),
                            cL.read(dataL, i * sizeL)
                    );
                }
            }
        }
    }

    /**
     * Visits each matched entity with twelve views and no entity id. The same reuse rule applies:
     * one cached view per class, repositioned for every row, so a view must not be kept past the
     * callback.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView> void eachView(
            Class<A> classA,
            Class<B> classB,
            Class<C> classC,
            Class<D> classD,
            Class<E> classE,
            Class<F> classF,
            Class<G> classG,
            Class<H> classH,
            Class<I> classI,
            Class<J> classJ,
            Class<K> classK,
            Class<L> classL,
            ComponentView12Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL> callback
    ) {
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), this.querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<?> cA = world.componentRegistry().getComponent(classA);
            Component<?> cB = world.componentRegistry().getComponent(classB);
            Component<?> cC = world.componentRegistry().getComponent(classC);
            Component<?> cD = world.componentRegistry().getComponent(classD);
            Component<?> cE = world.componentRegistry().getComponent(classE);
            Component<?> cF = world.componentRegistry().getComponent(classF);
            Component<?> cG = world.componentRegistry().getComponent(classG);
            Component<?> cH = world.componentRegistry().getComponent(classH);
            Component<?> cI = world.componentRegistry().getComponent(classI);
            Component<?> cJ = world.componentRegistry().getComponent(classJ);
            Component<?> cK = world.componentRegistry().getComponent(classK);
            Component<?> cL = world.componentRegistry().getComponent(classL);

            // Unchecked casts. A mismatched view type shows up as a ClassCastException in the
            // callback, not here.
            VA viewA = (VA) world.viewCache().getComponentView(classA);
            VB viewB = (VB) world.viewCache().getComponentView(classB);
            VC viewC = (VC) world.viewCache().getComponentView(classC);
            VD viewD = (VD) world.viewCache().getComponentView(classD);
            VE viewE = (VE) world.viewCache().getComponentView(classE);
            VF viewF = (VF) world.viewCache().getComponentView(classF);
            VG viewG = (VG) world.viewCache().getComponentView(classG);
            VH viewH = (VH) world.viewCache().getComponentView(classH);
            VI viewI = (VI) world.viewCache().getComponentView(classI);
            VJ viewJ = (VJ) world.viewCache().getComponentView(classJ);
            VK viewK = (VK) world.viewCache().getComponentView(classK);
            VL viewL = (VL) world.viewCache().getComponentView(classL);

            long sizeA = cA.size();
            long sizeB = cB.size();
            long sizeC = cC.size();
            long sizeD = cD.size();
            long sizeE = cE.size();
            long sizeF = cF.size();
            long sizeG = cG.size();
            long sizeH = cH.size();
            long sizeI = cI.size();
            long sizeJ = cJ.size();
            long sizeK = cK.size();
            long sizeL = cL.size();

            // Called once before iterating, not per batch or per row.
            world.viewCache().resetCursors();
            while (flecs_h.ecs_iter_next(iter)) {
                // Fetched per batch because column addresses differ per table. L is field index
                // 11.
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

                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Row i is at base + i * size, e.g. row 5 of a 16-byte component is at base +
                    // 80.
                    viewA.setBaseAddress(baseA + i * sizeA);
                    viewB.setBaseAddress(baseB + i * sizeB);
                    viewC.setBaseAddress(baseC + i * sizeC);
                    viewD.setBaseAddress(baseD + i * sizeD);
                    viewE.setBaseAddress(baseE + i * sizeE);
                    viewF.setBaseAddress(baseF + i * sizeF);
                    viewG.setBaseAddress(baseG + i * sizeG);
                    viewH.setBaseAddress(baseH + i * sizeH);
                    viewI.setBaseAddress(baseI + i * sizeI);
                    viewJ.setBaseAddress(baseJ + i * sizeJ);
                    viewK.setBaseAddress(baseK + i * sizeK);
                    viewL.setBaseAddress(baseL + i * sizeL);

                    // All twelve views point at row i when the callback runs; their targets change
                    // on the next row.
                    callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL);
                }
            }
        }
    }
}
