package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for observer builders. Each `each`/`eachView` overload below installs one native callback
 * into `desc` and then finishes with `build()`. Component classes are mapped to field indices by
 * argument position, starting at 0.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    /**
     * Native observer descriptor. The callback slot is written just before `build()`, so the last
     * overload called on a builder decides the callback.
     */
    protected final MemorySegment desc;

    // One cached view per component is pointed at each entity's data in turn before the callback runs.
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView> FlecsObserver eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM,
            ComponentView13WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM> callback
    ) {
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
        Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
        Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> componentK = world.componentRegistry().getComponent(componentClassK);
        Component<?> componentL = world.componentRegistry().getComponent(componentClassL);
        Component<?> componentM = world.componentRegistry().getComponent(componentClassM);

        // Unchecked cast. The caller's view type parameter must match the view the cache returns
        // for that class. Because of erasure, a mismatch does not fail here; it appears as a
        // `ClassCastException` only when the callback uses the view.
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

        // Sizes are read once, outside the native callback, so a batch does not query the
        // registry. They are `long`, so `i * size` below is computed in `long` and does not
        // overflow `int`.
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
        // The upcall stub is allocated in the world's arena. The function pointer stored in `desc`
        // stays valid only while that arena is open.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Runs once per native batch, before any view in the loop is repositioned.
            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            // The byte is the field index, which must equal the position of this component's term
            // in the observer query: A is 0, through M at 12. The size must be the one registered
            // for that component. Only the base address is kept; each entity's slot is addressed
            // from it.
            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            // With a `count` of 0 the loop body never runs, and the callback is not called for
            // that batch.
            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                // Entity ids and component fields share row index `i`, so row `i` of every field
                // belongs to this entity.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // Each component's rows are packed at its own stride. For example, with a `sizeA`
                // of 12 and an `i` of 3, view A points 36 bytes past `baseA`. The same view
                // objects are moved on every row, so a view kept after `accept` returns will later
                // show another entity's data.
                componentViewA.setBaseAddress(baseA + i * sizeA);
                componentViewB.setBaseAddress(baseB + i * sizeB);
                componentViewC.setBaseAddress(baseC + i * sizeC);
                componentViewD.setBaseAddress(baseD + i * sizeD);
                componentViewE.setBaseAddress(baseE + i * sizeE);
                componentViewF.setBaseAddress(baseF + i * sizeF);
                componentViewG.setBaseAddress(baseG + i * sizeG);
                componentViewH.setBaseAddress(baseH + i * sizeH);
                componentViewI.setBaseAddress(baseI + i * sizeI);
                componentViewJ.setBaseAddress(baseJ + i * sizeJ);
                componentViewK.setBaseAddress(baseK + i * sizeK);
                componentViewL.setBaseAddress(baseL + i * sizeL);
                componentViewM.setBaseAddress(baseM + i * sizeM);
                callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM);
            }
        }, world.arena());
        // The callback must be in `desc` before `build()` reads the descriptor.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Passes component values without the entity id, for 14 components at field indices 0 through
     * 13. Each value passed is whatever `Component.read` returns for that row, not a movable view.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N> FlecsObserver each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN,
            Component14Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N> callback
    ) {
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Field pointers are fetched once per batch. Only the per-row offset changes inside
            // the loop.
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);

            // If `count` is 0 nothing is read and the callback is not invoked.
            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                // Byte offset of row `i` within each field. For example, with a `sizeA` of 8 and
                // an `i` of 5, the offset is 40. Each component uses its own size, so the offsets
                // differ across fields for the same row.
                long offsetA = i * sizeA;
                long offsetB = i * sizeB;
                long offsetC = i * sizeC;
                long offsetD = i * sizeD;
                long offsetE = i * sizeE;
                long offsetF = i * sizeF;
                long offsetG = i * sizeG;
                long offsetH = i * sizeH;
                long offsetI = i * sizeI;
                long offsetJ = i * sizeJ;
                long offsetK = i * sizeK;
                long offsetL = i * sizeL;
                long offsetM = i * sizeM;
                long offsetN = i * sizeN;

                // Reads happen in argument order A to N before the single `accept` call, so an
                // exception from a `read` skips the callback for that row.
                A componentInstanceA = componentA.read(fieldA, offsetA);
                B componentInstanceB = componentB.read(fieldB, offsetB);
                C componentInstanceC = componentC.read(fieldC, offsetC);
                D componentInstanceD = componentD.read(fieldD, offsetD);
                E componentInstanceE = componentE.read(fieldE, offsetE);
                F componentInstanceF = componentF.read(fieldF, offsetF);
                G componentInstanceG = componentG.read(fieldG, offsetG);
                H componentInstanceH = componentH.read(fieldH, offsetH);
                I componentInstanceI = componentI.read(fieldI, offsetI);
                J componentInstanceJ = componentJ.read(fieldJ, offsetJ);
                K componentInstanceK = componentK.read(fieldK, offsetK);
                L componentInstanceL = componentL.read(fieldL, offsetL);
                M componentInstanceM = componentM.read(fieldM, offsetM);
                N componentInstanceN = componentN.read(fieldN, offsetN);
                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN);
            }
        }, world.arena());

        // Must precede `build()`, which consumes the descriptor.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Overload resolution rests only on the callback's functional interface. A lambda with 15
     * parameters picks this version, which takes the entity id first.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N> FlecsObserver each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN,
            Component14WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N> callback
    ) {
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // The entities array is indexed by the same row as the component fields. Each id is
            // read as a 64-bit value.
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                // The entity id for row `i`, read before that row's components so the callback
                // receives the matching pair.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // Same stride rule as the overload without the entity id: the row offset is `i`
                // times that component's size, for example 4 × 16 = 64.
                long offsetA = i * sizeA;
                long offsetB = i * sizeB;
                long offsetC = i * sizeC;
                long offsetD = i * sizeD;
                long offsetE = i * sizeE;
                long offsetF = i * sizeF;
                long offsetG = i * sizeG;
                long offsetH = i * sizeH;
                long offsetI = i * sizeI;
                long offsetJ = i * sizeJ;
                long offsetK = i * sizeK;
                long offsetL = i * sizeL;
                long offsetM = i * sizeM;
                long offsetN = i * sizeN;

                A componentInstanceA = componentA.read(fieldA, offsetA);
                B componentInstanceB = componentB.read(fieldB, offsetB);
                C componentInstanceC = componentC.read(fieldC, offsetC);
                D componentInstanceD = componentD.read(fieldD, offsetD);
                E componentInstanceE = componentE.read(fieldE, offsetE);
                F componentInstanceF = componentF.read(fieldF, offsetF);
                G componentInstanceG = componentG.read(fieldG, offsetG);
                H componentInstanceH = componentH.read(fieldH, offsetH);
                I componentInstanceI = componentI.read(fieldI, offsetI);
                J componentInstanceJ = componentJ.read(fieldJ, offsetJ);
                K componentInstanceK = componentK.read(fieldK, offsetK);
                L componentInstanceL = componentL.read(fieldL, offsetL);
                M componentInstanceM = componentM.read(fieldM, offsetM);
                N componentInstanceN = componentN.read(fieldN, offsetN);
                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN);
            }
        }, world.arena());

        // The callback is installed before `build()`, which reads `desc`.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }
}
