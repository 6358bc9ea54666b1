package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    protected SystemBuilderBase(World world, MemorySegment desc) {
        this.world = world;
        this.desc = desc;
    }

    protected abstract FlecsSystem build();

    /**
     * Defines a system callback that iterates over all entities with the specified component.
     *
     * @param componentClassA The class of the component.
     * @param callback The callback that will be executed for each entity.
     * @param <A> The type of the component.
     * @return The built system.
     */
    public <A> FlecsSystem each(Class<A> componentClassA, Component1Callback<A> callback) {
        final Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final long sizeA = componentA.size();
        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            final MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            final int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                final A componentInstanceA = componentA.read(fieldA, i * sizeA);
                callback.accept(componentInstanceA);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Defines a system callback that iterates over all entities with the specified component.
     * This variant also provides the entity ID for each match.
     *
     * @param componentClassA The class of the component.
     * @param callback The callback that will be executed for each entity, with the entity ID.
     * @param <A> The type of the component.
     * @return The built system.
     */
    public <A> FlecsSystem each(Class<A> componentClassA, Component1WithEntityCallback<A> callback) {
        final Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final long sizeA = componentA.size();
        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            final MemorySegment entities = ecs_iter_t.entities(iterSegment);
            final MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            final int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                final A componentInstanceA = componentA.read(fieldA, i * sizeA);
                callback.accept(entityId, componentInstanceA);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    // --- `VIEW` CALLBACK ---

    /**
     * Defines a system callback that iterates over all entities with the specified component,
     * providing a reusable, off-heap {@link ComponentView}.
     *
     * @param componentClassA The class of the component.
     * @param callback The callback that will be executed for each entity (without the entity ID).
     * @param <A> The type of the component.
     * @param <VA> The type of view to be passed to the callback.
     * @return The built system.
     */
    @SuppressWarnings("unchecked")
    public <A, VA extends ComponentView> FlecsSystem eachView(Class<A> componentClassA, ComponentView1Callback<VA> callback) {
        final Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        final long sizeA = componentA.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Reset the cache at the start of each system call.
            this.world.viewCache().resetCursors();

            final long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            final int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // Simply update the base address of the view.
                componentViewA.setBaseAddress(baseA + (i * sizeA));

                callback.accept(componentViewA);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Defines a system callback that iterates over all entities with the specified component,
     * providing a reusable, off-heap {@link ComponentView} and the entity ID.
     *
     * @param componentClassA The class of the component.
     * @param callback The callback that will be executed for each entity, with the entity ID.
     * @param <A> The type of the component.
     * @param <VA> The type of view to be passed to the callback.
     * @return The built system.
     */
    @SuppressWarnings("unchecked")
    public <A, VA extends ComponentView> FlecsSystem eachView(Class<A> componentClassA, ComponentView1WithEntityCallback<VA> callback) {
        final Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        final long sizeA = componentA.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Reset the cache at the start of each system call.
            this.world.viewCache().resetCursors();

            final MemorySegment entities = ecs_iter_t.entities(iterSegment);
            final long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            final int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // Simply update the base address of the view.
                componentViewA.setBaseAddress(baseA + (i * sizeA));

                callback.accept(entityId, componentViewA);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Defines a system callback that iterates over all entities with the specified components.
     *
     * @param componentClassA The class of the first component.
     * @param componentClassB The class of the second component.
     * @param callback The callback that will be executed for each entity.
     * @param <A> The type of the first component.
     * @param <B> The type of the second component.
     * @return The built system.
     */
    public <A, B> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Component2Callback<A, B> callback) {
        final Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
        final long sizeA = componentA.size();
        final long sizeB = componentB.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            final MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            final MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            final int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                final A componentInstanceA = componentA.read(fieldA, i * sizeA);
                final B componentInstanceB = componentB.read(fieldB, i * sizeB);
                callback.accept(componentInstanceA, componentInstanceB);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Defines a system callback that iterates over all entities with the specified components.
     * This variant also provides the entity ID for each match.
     *
     * @param componentClassA The class of the first component.
     * @param componentClassB The class of the second component.
     * @param callback The callback that will be executed for each entity, with the entity ID.
     * @param <A> The type of the first component.
     * @param <B> The type of the second component.
     * @return The built system.
     */
    public <A, B> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Component2WithEntityCallback<A, B> callback) {
        final Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
        final long sizeA = componentA.size();
        final long sizeB = componentB.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            final MemorySegment entities = ecs_iter_t.entities(iterSegment);
            final MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            final MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            final int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                final A componentInstanceA = componentA.read(fieldA, i * sizeA);
                final B componentInstanceB = componentB.read(fieldB, i * sizeB);
                callback.accept(entityId, componentInstanceA, componentInstanceB);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    // --- 2 COMPONENTS `VIEW` CALLBACKS ---

    @SuppressWarnings("unchecked")
    public <A, B, VA extends ComponentView, VB extends ComponentView> FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, ComponentView2Callback<VA, VB> callback) {
        final Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
        final VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        final VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        final long sizeA = componentA.size();
        final long sizeB = componentB.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            this.world.viewCache().resetCursors();
            final long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            final long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            final int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                componentViewA.setBaseAddress(baseA + (i * sizeA));
                componentViewB.setBaseAddress(baseB + (i * sizeB));
                callback.accept(componentViewA, componentViewB);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    @SuppressWarnings("unchecked")
    public <A, B, VA extends ComponentView, VB extends ComponentView> FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, ComponentView2WithEntityCallback<VA, VB> callback) {
        final Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
        final VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        final VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        final long sizeA = componentA.size();
        final long sizeB = componentB.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            this.world.viewCache().resetCursors();
            final MemorySegment entities = ecs_iter_t.entities(iterSegment);
            final long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            final long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            final int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                componentViewA.setBaseAddress(baseA + (i * sizeA));
                componentViewB.setBaseAddress(baseB + (i * sizeB));
                callback.accept(entityId, componentViewA, componentViewB);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }


    /**
     * Defines a system callback that iterates over all entities with the specified components.
     *
     * @param componentClassA The class of the first component.
     * @param componentClassB The class of the second component.
     * @param componentClassC The class of the third component.
     * @param callback The callback that will be executed for each entity.
     * @param <A> The type of the first component.
     * @param <B> The type of the second component.
     * @param <C> The type of the third component.
     * @return The built system.
     */
    public <A, B, C> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Component3Callback<A, B, C> callback) {
        final Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
        final Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            final MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            final MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            final MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            final int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                final A componentInstanceA = componentA.read(fieldA, i * sizeA);
                final B componentInstanceB = componentB.read(fieldB, i * sizeB);
                final C componentInstanceC = componentC.read(fieldC, i * sizeC);
                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Defines a system callback that iterates over all entities with the specified components.
     * This variant also provides the entity ID for each match.
     *
     * @param componentClassA The class of the first component.
     * @param componentClassB The class of the second component.
     * @param componentClassC The class of the third component.
     * @param callback The callback that will be executed for each entity, with the entity ID.
     * @param <A> The type of the first component.
     * @param <B> The type of the second component.
     * @param <C> The type of the third component.
     * @return The built system.
     */
    public <A, B, C> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Component3WithEntityCallback<A, B, C> callback) {
        final Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
        final Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            final MemorySegment entities = ecs_iter_t.entities(iterSegment);
            final MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            final MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            final MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            final int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                final A componentInstanceA = componentA.read(fieldA, i * sizeA);
                final B componentInstanceB = componentB.read(fieldB, i * sizeB);
                final C componentInstanceC = componentC.read(fieldC, i * sizeC);
                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    // --- 3 COMPONENTS `VIEW` CALLBACKS ---

    /**
     * Defines a system callback that iterates over all entities with the specified components,
     * providing reusable, off-heap {@link ComponentView}s.
     *
     * @param componentClassA The class of the first component.
     * @param componentClassB The class of the second component.
     * @param componentClassC The class of the third component.
     * @param callback The callback that will be executed for each entity (without the entity ID).
     * @param <A> The type of the first component.
     * @param <B> The type of the second component.
     * @param <C> The type of the third component.
     * @param <VA> The type of the first view passed to the callback.
     * @param <VB> The type of the second view passed to the callback.
     * @param <VC> The type of the third view passed to the callback.
     * @return The built system.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView> FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, ComponentView3Callback<VA, VB, VC> callback) {
        final Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
        final Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
        final VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        final VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        final VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            this.world.viewCache().resetCursors();
            final long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            final long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            final long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            final int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                componentViewA.setBaseAddress(baseA + (i * sizeA));
                componentViewB.setBaseAddress(baseB + (i * sizeB));
                componentViewC.setBaseAddress(baseC + (i * sizeC));
                callback.accept(componentViewA, componentViewB, componentViewC);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView> FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, ComponentView3WithEntityCallback<VA, VB, VC> callback) {
        final Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
        final Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
        final VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        final VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        final VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            this.world.viewCache().resetCursors();
            final MemorySegment entities = ecs_iter_t.entities(iterSegment);
            final long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            final long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            final long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            final int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                componentViewA.setBaseAddress(baseA + (i * sizeA));
                componentViewB.setBaseAddress(baseB + (i * sizeB));
                componentViewC.setBaseAddress(baseC + (i * sizeC));
                callback.accept(entityId, componentViewA, componentViewB, componentViewC);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Defines a system callback that iterates over all entities with the specified components.
     *
     * @param componentClassA The class of the first component.
     * @param componentClassB The class of the second component.
     * @param componentClassC The class of the third component.
     * @param componentClassD The class of the fourth component.
     * @param callback The callback that will be executed for each entity.
     * @param <A> The type of the first component.
     * @param <B> The type of the second component.
     * @param <C> The type of the third component.
     * @param <D> The type of the fourth component.
     * @return The built system.
     */
    public <A, B, C, D> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Component4Callback<A, B, C, D> callback) {
        final Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
        final Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
        final Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            final MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            final MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            final MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            final MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            final int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                final A componentInstanceA = componentA.read(fieldA, i * sizeA);
                final B componentInstanceB = componentB.read(fieldB, i * sizeB);
                final C componentInstanceC = componentC.read(fieldC, i * sizeC);
                final D componentInstanceD = componentD.read(fieldD, i * sizeD);
                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Defines a system callback that iterates over all entities with the specified components.
     * This variant also provides the entity ID for each match.
     *
     * @param componentClassA The class of the first component.
     * @param componentClassB The class of the second component.
     * @param componentClassC The class of the third component.
     * @param componentClassD The class of the fourth component.
     * @param callback The callback that will be executed for each entity, with the entity ID.
     * @param <A> The type of the first component.
     * @param <B> The type of the second component.
     * @param <C> The type of the third component.
     * @param <D> The type of the fourth component.
     * @return The built system.
     */
    public <A, B, C, D> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Component4WithEntityCallback<A, B, C, D> callback) {
        final Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
        final Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
        final Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            final MemorySegment entities = ecs_iter_t.entities(iterSegment);
            final MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            final MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            final MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            final MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            final int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                final A componentInstanceA = componentA.read(fieldA, i * sizeA);
                final B componentInstanceB = componentB.read(fieldB, i * sizeB);
                final C componentInstanceC = componentC.read(fieldC, i * sizeC);
                final D componentInstanceD = componentD.read(fieldD, i * sizeD);
                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    // --- 4 COMPONENTS `VIEW` CALLBACKS ---

    @SuppressWarnings("unchecked")
    public <A, B, C, D, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView> FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, ComponentView4Callback<VA, VB, VC, VD> callback) {
        final Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
        final Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
        final Component<?> componentD = this.world.componentRegistry().getComponent(componentClassD);
        final VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        final VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        final VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        final VD componentViewD = (VD) this.world.viewCache().getComponentView(componentClassD);
        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            this.world.viewCache().resetCursors();
            final long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            final long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            final long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            final long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            final int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                componentViewA.setBaseAddress(baseA + (i * sizeA));
                componentViewB.setBaseAddress(baseB + (i * sizeB));
                componentViewC.setBaseAddress(baseC + (i * sizeC));
                componentViewD.setBaseAddress(baseD + (i * sizeD));
                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }
}
