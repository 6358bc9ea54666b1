package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for observer builders. Each each/eachView method installs a native iterator callback into
 * desc and then hands off to build(). The Nth class argument is always read from field N, so
 * classes must be passed in the same order as the terms set up on desc.
 */
public abstract class ObserverBuilderBase {

    protected final World world;
    /**
     * Native observer descriptor. Every each/eachView call writes its callback field, so calling a
     * second one on the same builder replaces the first callback before build() runs again.
     */
    protected final MemorySegment desc;

    protected ObserverBuilderBase(World world, MemorySegment desc) {
        this.world = world;
        this.desc = desc;
    }

    /**
     * Turns the current contents of desc into an observer. The each/eachView methods call it only
     * after the callback field has been written.
     */
    protected abstract FlecsObserver build();

    // ==================== EACH 1 Component ====================

    public <A> FlecsObserver each(Class<A> componentClassA, Component1Callback<A> callback) {
        // The component lookup and its size are resolved once, at registration, and captured by
        // the lambda rather than looked up on every notification.
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        long sizeA = componentA.size();

        // The upcall stub is allocated in the world's arena, and the native side keeps only this
        // function pointer. The arena must therefore stay open for as long as the observer can
        // fire, or native code would call into freed memory. Any exception escaping this lambda
        // surfaces inside a native upcall, where the Java runtime treats it as fatal.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Field index 0 is the first term. Its data is a contiguous array of count rows, each
            // sizeA bytes wide, which is why the read offset is i * sizeA.
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            int count = ecs_iter_t.count(iterSegment);

            // When count is 0, the callback is never invoked.
            for (int i = 0; i < count; i++) {
                // Here i is an int but sizeA is a long, so the product is computed in long and
                // cannot overflow int. For example, with sizeA = 12 and i = 3, the read starts at
                // byte offset 36.
                A componentInstanceA = componentA.read(fieldA, i * sizeA);
                callback.accept(componentInstanceA);
            }
        }, world.arena());

        // The callback must be written into desc before build() copies it into the observer.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A> FlecsObserver each(Class<A> componentClassA, Component1WithEntityCallback<A> callback) {
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        long sizeA = componentA.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // The entities array is row-aligned with every field, so entities[i] owns row i of
            // each component.
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // Each entity id is a 64-bit value, read by element index rather than byte offset.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A componentInstanceA = componentA.read(fieldA, i * sizeA);
                callback.accept(entityId, componentInstanceA);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Variant that wraps rows in a view instead of reading them into Java objects, so data is
     * accessed in place in native storage. Only the component's size is needed here, so its type
     * stays wildcarded.
     */
    public <A, VA extends ComponentView> FlecsObserver eachView(Class<A> componentClassA, ComponentView1Callback<VA> callback) {
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        @SuppressWarnings("unchecked")
        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);

        long sizeA = componentA.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // The view cache's cursors are reset once per native invocation, before any view is
            // re-pointed at this batch.
            world.viewCache().resetCursors();

            // The field is taken as a raw address so that the view can be moved row by row without
            // creating a new segment each time.
            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // The same view instance is re-pointed for every row. For example, with sizeA = 8,
                // row 2 is at baseA + 16.
                componentViewA.setBaseAddress(baseA + i * sizeA);
                // The callback receives the shared view. A reference kept after accept returns
                // will show whichever row the view was moved to next, not this one.
                callback.accept(componentViewA);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, VA extends ComponentView> FlecsObserver eachView(Class<A> componentClassA, ComponentView1WithEntityCallback<VA> callback) {
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        @SuppressWarnings("unchecked")
        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);

        long sizeA = componentA.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // The cursors are reset before the entities array and field bases are read, matching
            // the order used in the variant without entities.
            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // The entity id for row i is read before the view is moved, so both refer to the
                // same row when accept is called.
                componentViewA.setBaseAddress(baseA + i * sizeA);
                callback.accept(entityId, componentViewA);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    // ==================== EACH 2 Components ====================

    public <A, B> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB,
                                     Component2Callback<A, B> callback) {
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        // Each component keeps its own size, because fields have independent strides. For example,
        // with sizeA = 8 and sizeB = 4, row 3 reads A at offset 24 and B at offset 12.
        long sizeA = componentA.size();
        long sizeB = componentB.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            // Field index 1 corresponds to componentClassB, the second term.
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                A componentInstanceA = componentA.read(fieldA, i * sizeA);
                // Offsets are computed per field, never shared. A single shared offset would only
                // be correct when all sizes are equal.
                B componentInstanceB = componentB.read(fieldB, i * sizeB);
                callback.accept(componentInstanceA, componentInstanceB);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB,
                                     Component2WithEntityCallback<A, B> callback) {
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        long sizeA = componentA.size();
        long sizeB = componentB.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A componentInstanceA = componentA.read(fieldA, i * sizeA);
                B componentInstanceB = componentB.read(fieldB, i * sizeB);
                callback.accept(entityId, componentInstanceA, componentInstanceB);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, VA extends ComponentView, VB extends ComponentView> FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB,
                                                                                            ComponentView2Callback<VA, VB> callback) {
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        @SuppressWarnings("unchecked")
        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked")
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);

        long sizeA = componentA.size();
        long sizeB = componentB.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // A single reset covers every view used in this invocation.
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                componentViewA.setBaseAddress(baseA + i * sizeA);
                // Both views are moved to row i before accept, so within one call A and B always
                // describe the same entity.
                componentViewB.setBaseAddress(baseB + i * sizeB);
                callback.accept(componentViewA, componentViewB);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, VA extends ComponentView, VB extends ComponentView> FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB,
                                                                                            ComponentView2WithEntityCallback<VA, VB> callback) {
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        @SuppressWarnings("unchecked")
        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked")
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);

        long sizeA = componentA.size();
        long sizeB = componentB.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                componentViewA.setBaseAddress(baseA + i * sizeA);
                componentViewB.setBaseAddress(baseB + i * sizeB);
                callback.accept(entityId, componentViewA, componentViewB);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    // ==================== EACH 3 Components ====================

    public <A, B, C> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                                        Component3Callback<A, B, C> callback) {
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            // Field index 2 corresponds to componentClassC, the third term.
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                A componentInstanceA = componentA.read(fieldA, i * sizeA);
                B componentInstanceB = componentB.read(fieldB, i * sizeB);
                C componentInstanceC = componentC.read(fieldC, i * sizeC);
                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                                        Component3WithEntityCallback<A, B, C> callback) {
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A componentInstanceA = componentA.read(fieldA, i * sizeA);
                B componentInstanceB = componentB.read(fieldB, i * sizeB);
                C componentInstanceC = componentC.read(fieldC, i * sizeC);
                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView> FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                                                                                                                          ComponentView3Callback<VA, VB, VC> callback) {
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        @SuppressWarnings("unchecked")
        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked")
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        // The third view follows the same unchecked-cast rule as the others. A mismatched type
        // surfaces only at call time.
        @SuppressWarnings("unchecked")
        VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                componentViewA.setBaseAddress(baseA + i * sizeA);
                componentViewB.setBaseAddress(baseB + i * sizeB);
                // All three views must be positioned before accept. Skipping one would leave it
                // pointing at the previous row.
                componentViewC.setBaseAddress(baseC + i * sizeC);
                callback.accept(componentViewA, componentViewB, componentViewC);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView> FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                                                                                                                          ComponentView3WithEntityCallback<VA, VB, VC> callback) {
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        @SuppressWarnings("unchecked")
        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked")
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked")
        VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                componentViewA.setBaseAddress(baseA + i * sizeA);
                componentViewB.setBaseAddress(baseB + i * sizeB);
                componentViewC.setBaseAddress(baseC + i * sizeC);
                callback.accept(entityId, componentViewA, componentViewB, componentViewC);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    // ==================== EACH 4 Components ====================

    public <A, B, C, D> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
                                           Component4Callback<A, B, C, D> callback) {
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            // Field index 3 corresponds to componentClassD, the fourth term.
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                A componentInstanceA = componentA.read(fieldA, i * sizeA);
                B componentInstanceB = componentB.read(fieldB, i * sizeB);
                C componentInstanceC = componentC.read(fieldC, i * sizeC);
                // With four fields, each row makes four reads at four independent offsets. For
                // example, with sizes 8, 4, 12 and 16 at i = 1, the offsets are 8, 4, 12 and 16.
                D componentInstanceD = componentD.read(fieldD, i * sizeD);
                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
                                           Component4WithEntityCallback<A, B, C, D> callback) {
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A componentInstanceA = componentA.read(fieldA, i * sizeA);
                B componentInstanceB = componentB.read(fieldB, i * sizeB);
                C componentInstanceC = componentC.read(fieldC, i * sizeC);
                D componentInstanceD = componentD.read(fieldD, i * sizeD);
                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Four-view variant without entity ids. As in the other view variants, the four views are
     * shared and re-pointed for every row.
     */
    public <A, B, C, D, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView> FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
                                                                                                                                                      ComponentView4Callback<VA, VB, VC, VD> callback) {
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        @SuppressWarnings("unchecked")
        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked")
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked")
        VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked")
        VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                componentViewA.setBaseAddress(baseA + i * sizeA);
                componentViewB.setBaseAddress(baseB + i * sizeB);
                componentViewC.setBaseAddress(baseC + i * sizeC);
                // The last view is positioned just before accept, so all four refer to row i when
                // the callback runs.
                componentViewD.setBaseAddress(baseD + i * sizeD);
                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

}
