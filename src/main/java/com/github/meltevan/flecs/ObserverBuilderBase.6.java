package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for observer builders. Each overload below looks up the components, installs a native
 * iterator callback into desc, and then calls build, so the callback is always in place before
 * build runs.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Calls back once per matched row with the entity id and ten reused views, one per class. The
     * views are rebased on every row, so the callback must not keep a view after accept returns.
     */
    public <A, B, C, D, E, F, G, H, I, J, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView,
            VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView> FlecsObserver eachView(Class<A> componentClassA,
                                                             Class<B> componentClassB,
                                                             Class<C> componentClassC,
                                                             Class<D> componentClassD,
                                                             Class<E> componentClassE,
                                                             Class<F> componentClassF,
                                                             Class<G> componentClassG,
                                                             Class<H> componentClassH,
                                                             Class<I> componentClassI,
                                                             Class<J> componentClassJ,
                                                             ComponentView10WithEntityCallback<VA, VB, VC, VD, VE, VF,
                                                                     VG, VH, VI, VJ>
                                                                     callback) {

        // Lookups happen once, when the observer is built, not on every event. In this overload
        // the Component is used only for its size.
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

        // The casts are unchecked because of erasure. If the cached view does not match the type
        // the callback declares, the ClassCastException surfaces when accept is called, not here.
        // The same view object is shared for a class through viewCache.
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

        // Sizes are captured by the lambda, so each row step costs no registry call.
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

        // The upcall stub is allocated in the world's arena, so it stays callable only while that
        // arena is open.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Runs once per iterator batch, before any view is rebased for that batch.
            this.world.viewCache().resetCursors();
            MemorySegment entities =
                    ecs_iter_t.entities(iterSegment);
            // Field indices 0 to 9 follow the order of the class arguments. The observer's terms
            // must be declared in that same order, or a view would point at another component's
            // column. Only the raw address is kept, because views are rebased by address rather
            // than by segment.
            long baseA =
                    flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB =
                    flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC =
                    flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseD =
                    flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long baseE =
                    flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            long baseF =
                    flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            long baseG =
                    flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            long baseH =
                    flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            long baseI =
                    flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();
            long baseJ =
                    flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();

            // With a count of zero the loop is skipped and the callback is never invoked for this
            // batch.
            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit, one per row, in the same row order as the component
                // columns.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // The row address is the column base plus i times the element size. For example,
                // with an 8-byte component the row at i = 3 starts 24 bytes past baseA. Because i
                // is promoted to long before the multiply, the offset cannot overflow int.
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

                // All ten views are rebased before the call, so every argument refers to the same
                // row.
                callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD,
                        componentViewE, componentViewF,
                        componentViewG, componentViewH, componentViewI, componentViewJ);
            }
        }, this.world.arena());
        // The stub is stored in desc, so build must come after this line to see it.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Calls back once per row with eleven values produced by Component.read. Field index k matches
     * the k-th class argument, so term order must follow argument order.
     */
    public <A, B, C, D, E, F, G, H, I, J, K> FlecsObserver each(Class<A> componentClassA,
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
                                                                Component11Callback<A, B, C, D, E, F, G, H, I, J, K>
                                                                        callback) {
        // Typed lookups are needed here because read must return A through K, unlike the view
        // overloads.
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

        // Each size is both the value passed to ecs_field_w_size and the per-row stride used for
        // read offsets.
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

        // This overload does not touch viewCache, so it does not reset cursors. Each row gets its
        // value from read rather than from a shared view.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Each field is fetched once per batch, and the rows are then addressed by offset
            // within it.
            MemorySegment fieldA =
                    flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB =
                    flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC =
                    flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldD =
                    flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fieldE =
                    flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment fieldF =
                    flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment fieldG =
                    flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment fieldH =
                    flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment fieldI =
                    flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment fieldJ =
                    flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment fieldK =
                    flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                // The offset is the row index times the element size. For example, a 12-byte
                // component at i = 2 is read at offset 24 in fieldA.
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

                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD,
                        componentInstanceE,
                        componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI,
                        componentInstanceJ, componentInstanceK);
            }
        }, this.world.arena());
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Same as the overload above, except that the callback also receives the row's 64-bit entity
     * id as its first argument.
     */
    public <A, B, C, D, E, F, G, H, I, J, K> FlecsObserver each(Class<A> componentClassA,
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
                                                                Component11WithEntityCallback<A, B, C, D, E, F, G, H,
                                                                        I, J, K>
                                                                        callback) {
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // The entities column is indexed by the same row index as the component fields.
            MemorySegment entities =
                    ecs_iter_t.entities(iterSegment);
            MemorySegment fieldA =
                    flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB =
                    flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC =
                    flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldD =
                    flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fieldE =
                    flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment fieldF =
                    flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment fieldG =
                    flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment fieldH =
                    flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment fieldI =
                    flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment fieldJ =
                    flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment fieldK =
                    flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                // The entity id is read before the components, and both use the same i, so it
                // always matches the values passed with it.
                long e = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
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

                callback.accept(e, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD,
                        componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                        componentInstanceI, componentInstanceJ, componentInstanceK);
            }
        }, this.world.arena());

        // The callback is installed in desc before build, as in the other overloads.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * View variant for eleven components without the entity id. The views are shared and rebased
     * per row, so they must not be retained after accept.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView,
            VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView, VK extends ComponentView> FlecsObserver
    eachView(Class<A> componentClassA,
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
             ComponentView11Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK> callback) {

        // Only the size of each Component is used here, so the wildcard type is enough.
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

        // These are unchecked casts, as in the ten-component view overload. A type mismatch is
        // reported at the callback call, not here.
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

        // The stub lives in the world's arena. Each invocation processes one batch of count rows.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Called once per batch, before the views are rebased below.
            this.world.viewCache().resetCursors();
            // Field indices 0 to 10 follow the class argument order, so the terms must be declared
            // in that order.
            long baseA =
                    flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB =
                    flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC =
                    flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseD =
                    flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long baseE =
                    flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            long baseF =
                    flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            long baseG =
                    flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            long baseH =
                    flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            long baseI =
                    flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();
            long baseJ =
                    flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long baseK =
                    flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                // Every view is moved to row i before the callback runs. For example, with sizeA =
                // 16, row 2 sits at baseA + 32.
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

                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE,
                        componentViewF,
                        componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK);
            }
        }, this.world.arena());
        // The callback is set last, just before build, so build sees a complete desc.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }
}
