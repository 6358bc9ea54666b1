package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Needed for the casts of cached views to the callback's view types, which the compiler cannot
 * check. The class holds a native observer descriptor; each method below sets its callback and
 * then builds from it.
 */
@SuppressWarnings("unchecked")
public abstract class ObserverBuilderBase {
    protected final World world;
    /**
     * Native observer descriptor. Each method writes its callback here and then hands it to
     * build().
     */
    protected final MemorySegment desc;

    /**
     * Registers a callback that gets one view per component class for each matched row, in
     * argument order. Views point at the row in native memory, so no Java instance is built per
     * row.
     */
    public <A, B, C, D, E, F, G, H, I,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView>
    FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
                           Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
                           ComponentView9Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI> callback) {
        // Only size() is used from these, hence the wildcard type.
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
        Component<?> componentI = world.componentRegistry().getComponent(componentClassI);

        // These casts are unchecked. Erasure makes them no-ops at runtime, so a callback declared
        // with the wrong view type fails with ClassCastException only when it first uses the view,
        // inside the native callback.
        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();
        long sizeF = componentF.size();
        long sizeG = componentG.size();
        long sizeH = componentH.size();
        long sizeI = componentI.size();

        // Flecs calls this stub after the method has returned, so it is allocated in the world's
        // arena and stays valid until that arena closes. Every call allocates a new stub. Registry
        // lookups and sizes are done once above and captured, so each batch only fetches fields.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Runs once per native invocation, before any view in the batch is positioned. It runs
            // even when count is zero.
            world.viewCache().resetCursors();

            // Field indices 0 to 8 follow the order of the class arguments and must match the
            // order of the terms in desc. If two arguments are swapped, a view reads another
            // component's bytes with the wrong stride. Only the raw address is kept, so
            // positioning below is plain arithmetic with no segment bounds.
            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();

            // Number of rows in this batch. When it is zero the callback is not called.
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // Each view is a single shared object that is moved to row i by absolute address:
                // base plus i times the component size. For a 12-byte component, row 3 sits at
                // baseA + 36. The product is long because sizeA is long, so it cannot overflow
                // int. A callback must not keep a view past its own call, because the next row
                // moves it.
                componentViewA.setBaseAddress(baseA + (i * sizeA));
                componentViewB.setBaseAddress(baseB + (i * sizeB));
                componentViewC.setBaseAddress(baseC + (i * sizeC));
                componentViewD.setBaseAddress(baseD + (i * sizeD));
                componentViewE.setBaseAddress(baseE + (i * sizeE));
                componentViewF.setBaseAddress(baseF + (i * sizeF));
                componentViewG.setBaseAddress(baseG + (i * sizeG));
                componentViewH.setBaseAddress(baseH + (i * sizeH));
                componentViewI.setBaseAddress(baseI + (i * sizeI));

                // All views are positioned on the same row before the callback sees any of them.
                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI);
            }
        }, world.arena());

        // Must be set before build(), which reads desc.
        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

    /**
     * Same as the form above, but the row's entity id is passed first. The two overloads differ
     * only in callback type, and the lambda's parameter count picks between them.
     */
    public <A, B, C, D, E, F, G, H, I,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView>
    FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
                           Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
                           ComponentView9WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI> callback) {
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
        Component<?> componentI = world.componentRegistry().getComponent(componentClassI);

        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();
        long sizeF = componentF.size();
        long sizeG = componentG.size();
        long sizeH = componentH.size();
        long sizeI = componentI.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Same per-batch reset, done before any view is positioned.
            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSegment);

            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit values stored in row order, aligned with the fields. Entry
                // i covers bytes 8*i to 8*i+7 (row 2 uses bytes 16 to 23) and belongs to the
                // components at row i.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // Views are moved only after the id is read. The id and all views refer to the
                // same row when the callback runs.
                componentViewA.setBaseAddress(baseA + (i * sizeA));
                componentViewB.setBaseAddress(baseB + (i * sizeB));
                componentViewC.setBaseAddress(baseC + (i * sizeC));
                componentViewD.setBaseAddress(baseD + (i * sizeD));
                componentViewE.setBaseAddress(baseE + (i * sizeE));
                componentViewF.setBaseAddress(baseF + (i * sizeF));
                componentViewG.setBaseAddress(baseG + (i * sizeG));
                componentViewH.setBaseAddress(baseH + (i * sizeH));
                componentViewI.setBaseAddress(baseI + (i * sizeI));

                callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

    /**
     * Reads each of ten components through Component.read for every row and passes them in
     * argument order. The view cache is not used here, so there is no cursor reset.
     */
    public <A, B, C, D, E, F, G, H, I, J> FlecsObserver each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ,
            Component10Callback<A, B, C, D, E, F, G, H, I, J> callback) {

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Field indices 0 to 9 follow the order of the class arguments and must match the
            // order of the terms in desc. The segments are kept whole, so reads below use offsets
            // relative to each field.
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

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // The offset is relative to the start of the field segment, not an absolute
                // address. For a 12-byte component, row 3 is read at offset 36 of fieldA.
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

                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE,
                        componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

    /**
     * Same as the ten-component form above, but the row's entity id is passed first.
     */
    public <A, B, C, D, E, F, G, H, I, J> FlecsObserver each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ,
            Component10WithEntityCallback<A, B, C, D, E, F, G, H, I, J> callback) {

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // One 64-bit id per row, in the same row order as the fields.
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

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // Row i's id sits at bytes 8*i to 8*i+7 (row 2 uses bytes 16 to 23), next to the
                // components read for the same row.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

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

                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE,
                        componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

    /**
     * Ten-view form. Field indices 0 to 9 match the argument order, and each view is a shared
     * object moved to every row in turn.
     */
    public <A, B, C, D, E, F, G, H, I, J,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView>
    FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
                           Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
                           ComponentView10Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ> callback) {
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Reset once per batch, before any of the ten views is positioned. It runs even when
            // count is zero.
            world.viewCache().resetCursors();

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

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // As with nine views: row i of a 12-byte component sits at baseJ-style base +
                // 12*i. The views are valid only during the callback call for that row.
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

                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

}
