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

    public <A, B, C, D, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView>
    FlecsSystem eachView(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass,
                         ComponentView4WithEntityCallback<VA, VB, VC, VD> callback) {
        Component<?> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<?> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<?> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<?> dComp = this.world.componentRegistry().getComponent(dClass);

        VA aViewObj = (VA) this.world.viewCache().getComponentView(aClass);
        VB bViewObj = (VB) this.world.viewCache().getComponentView(bClass);
        VC cViewObj = (VC) this.world.viewCache().getComponentView(cClass);
        VD dViewObj = (VD) this.world.viewCache().getComponentView(dClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            this.world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            long aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0).address();
            long bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1).address();
            long cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2).address();
            long dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                aViewObj.setBaseAddress(aBase + (i * aStride));
                bViewObj.setBaseAddress(bBase + (i * bStride));
                cViewObj.setBaseAddress(cBase + (i * cStride));
                dViewObj.setBaseAddress(dBase + (i * dStride));

                callback.accept(entityId, aViewObj, bViewObj, cViewObj, dViewObj);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E> FlecsSystem each(
            Class<A> aClass,
            Class<B> bClass,
            Class<C> cClass,
            Class<D> dClass,
            Class<E> eClass,
            Component5Callback<A, B, C, D, E> callback
    ) {
        Component<A> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<B> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<C> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<D> dComp = this.world.componentRegistry().getComponent(dClass);
        Component<E> eComp = this.world.componentRegistry().getComponent(eClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();
        long eStride = eComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0);
            MemorySegment bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1);
            MemorySegment cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2);
            MemorySegment dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3);
            MemorySegment eBase = flecs_h.ecs_field_w_size(iterSegment, eStride, (byte) 4);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                A a = aComp.read(aBase, i * aStride);
                B b = bComp.read(bBase, i * bStride);
                C c = cComp.read(cBase, i * cStride);
                D d = dComp.read(dBase, i * dStride);
                E e = eComp.read(eBase, i * eStride);
                callback.accept(a, b, c, d, e);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E> FlecsSystem each(
            Class<A> aClass,
            Class<B> bClass,
            Class<C> cClass,
            Class<D> dClass,
            Class<E> eClass,
            Component5WithEntityCallback<A, B, C, D, E> callback
    ) {
        Component<A> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<B> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<C> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<D> dComp = this.world.componentRegistry().getComponent(dClass);
        Component<E> eComp = this.world.componentRegistry().getComponent(eClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();
        long eStride = eComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            MemorySegment aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0);
            MemorySegment bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1);
            MemorySegment cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2);
            MemorySegment dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3);
            MemorySegment eBase = flecs_h.ecs_field_w_size(iterSegment, eStride, (byte) 4);
            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A a = aComp.read(aBase, i * aStride);
                B b = bComp.read(bBase, i * bStride);
                C c = cComp.read(cBase, i * cStride);
                D d = dComp.read(dBase, i * dStride);
                E e = eComp.read(eBase, i * eStride);
                callback.accept(entityId, a, b, c, d, e);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView>
    FlecsSystem eachView(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass,
                         ComponentView5Callback<VA, VB, VC, VD, VE> callback) {
        Component<?> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<?> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<?> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<?> dComp = this.world.componentRegistry().getComponent(dClass);
        Component<?> eComp = this.world.componentRegistry().getComponent(eClass);

        VA aViewObj = (VA) this.world.viewCache().getComponentView(aClass);
        VB bViewObj = (VB) this.world.viewCache().getComponentView(bClass);
        VC cViewObj = (VC) this.world.viewCache().getComponentView(cClass);
        VD dViewObj = (VD) this.world.viewCache().getComponentView(dClass);
        VE eViewObj = (VE) this.world.viewCache().getComponentView(eClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();
        long eStride = eComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            this.world.viewCache().resetCursors();

            long aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0).address();
            long bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1).address();
            long cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2).address();
            long dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3).address();
            long eBase = flecs_h.ecs_field_w_size(iterSegment, eStride, (byte) 4).address();
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                aViewObj.setBaseAddress(aBase + (i * aStride));
                bViewObj.setBaseAddress(bBase + (i * bStride));
                cViewObj.setBaseAddress(cBase + (i * cStride));
                dViewObj.setBaseAddress(dBase + (i * dStride));
                eViewObj.setBaseAddress(eBase + (i * eStride));

                callback.accept(aViewObj, bViewObj, cViewObj, dViewObj, eViewObj);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView>
    FlecsSystem eachView(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass,
                         ComponentView5WithEntityCallback<VA, VB, VC, VD, VE> callback) {
        Component<?> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<?> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<?> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<?> dComp = this.world.componentRegistry().getComponent(dClass);
        Component<?> eComp = this.world.componentRegistry().getComponent(eClass);

        VA aViewObj = (VA) this.world.viewCache().getComponentView(aClass);
        VB bViewObj = (VB) this.world.viewCache().getComponentView(bClass);
        VC cViewObj = (VC) this.world.viewCache().getComponentView(cClass);
        VD dViewObj = (VD) this.world.viewCache().getComponentView(dClass);
        VE eViewObj = (VE) this.world.viewCache().getComponentView(eClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();
        long eStride = eComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            this.world.viewCache().resetCursors();
            MemorySegment entities = ecs_iter_t.entities(iterSegment);

            long aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0).address();
            long bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1).address();
            long cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2).address();
            long dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3).address();
            long eBase = flecs_h.ecs_field_w_size(iterSegment, eStride, (byte) 4).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                aViewObj.setBaseAddress(aBase + (i * aStride));
                bViewObj.setBaseAddress(bBase + (i * bStride));
                cViewObj.setBaseAddress(cBase + (i * cStride));
                dViewObj.setBaseAddress(dBase + (i * dStride));
                eViewObj.setBaseAddress(eBase + (i * eStride));

                callback.accept(entityId, aViewObj, bViewObj, cViewObj, dViewObj, eViewObj);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F> FlecsSystem each(
            Class<A> aClass,
            Class<B> bClass,
            Class<C> cClass,
            Class<D> dClass,
            Class<E> eClass,
            Class<F> fClass,
            Component6Callback<A, B, C, D, E, F> callback
    ) {
        Component<A> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<B> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<C> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<D> dComp = this.world.componentRegistry().getComponent(dClass);
        Component<E> eComp = this.world.componentRegistry().getComponent(eClass);
        Component<F> fComp = this.world.componentRegistry().getComponent(fClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();
        long eStride = eComp.size();
        long fStride = fComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0);
            MemorySegment bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1);
            MemorySegment cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2);
            MemorySegment dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3);
            MemorySegment eBase = flecs_h.ecs_field_w_size(iterSegment, eStride, (byte) 4);
            MemorySegment fBase = flecs_h.ecs_field_w_size(iterSegment, fStride, (byte) 5);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                A a = aComp.read(aBase, i * aStride);
                B b = bComp.read(bBase, i * bStride);
                C c = cComp.read(cBase, i * cStride);
                D d = dComp.read(dBase, i * dStride);
                E e = eComp.read(eBase, i * eStride);
                F f = fComp.read(fBase, i * fStride);
                callback.accept(a, b, c, d, e, f);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F> FlecsSystem each(
            Class<A> aClass,
            Class<B> bClass,
            Class<C> cClass,
            Class<D> dClass,
            Class<E> eClass,
            Class<F> fClass,
            Component6WithEntityCallback<A, B, C, D, E, F> callback
    ) {
        Component<A> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<B> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<C> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<D> dComp = this.world.componentRegistry().getComponent(dClass);
        Component<E> eComp = this.world.componentRegistry().getComponent(eClass);
        Component<F> fComp = this.world.componentRegistry().getComponent(fClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();
        long eStride = eComp.size();
        long fStride = fComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            MemorySegment aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0);
            MemorySegment bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1);
            MemorySegment cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2);
            MemorySegment dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3);
            MemorySegment eBase = flecs_h.ecs_field_w_size(iterSegment, eStride, (byte) 4);
            MemorySegment fBase = flecs_h.ecs_field_w_size(iterSegment, fStride, (byte) 5);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A a = aComp.read(aBase, i * aStride);
                B b = bComp.read(bBase, i * bStride);
                C c = cComp.read(cBase, i * cStride);
                D d = dComp.read(dBase, i * dStride);
                E e = eComp.read(eBase, i * eStride);
                F f = fComp.read(fBase, i * fStride);
                callback.accept(entityId, a, b, c, d, e, f);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView>
    FlecsSystem eachView(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass, Class<F> fClass,
                         ComponentView6Callback<VA, VB, VC, VD, VE, VF> callback) {
        Component<?> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<?> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<?> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<?> dComp = this.world.componentRegistry().getComponent(dClass);
        Component<?> eComp = this.world.componentRegistry().getComponent(eClass);
        Component<?> fComp = this.world.componentRegistry().getComponent(fClass);

        VA aViewObj = (VA) this.world.viewCache().getComponentView(aClass);
        VB bViewObj = (VB) this.world.viewCache().getComponentView(bClass);
        VC cViewObj = (VC) this.world.viewCache().getComponentView(cClass);
        VD dViewObj = (VD) this.world.viewCache().getComponentView(dClass);
        VE eViewObj = (VE) this.world.viewCache().getComponentView(eClass);
        VF fViewObj = (VF) this.world.viewCache().getComponentView(fClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();
        long eStride = eComp.size();
        long fStride = fComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            this.world.viewCache().resetCursors();

            long aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0).address();
            long bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1).address();
            long cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2).address();
            long dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3).address();
            long eBase = flecs_h.ecs_field_w_size(iterSegment, eStride, (byte) 4).address();
            long fBase = flecs_h.ecs_field_w_size(iterSegment, fStride, (byte) 5).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                aViewObj.setBaseAddress(aBase + (i * aStride));
                bViewObj.setBaseAddress(bBase + (i * bStride));
                cViewObj.setBaseAddress(cBase + (i * cStride));
                dViewObj.setBaseAddress(dBase + (i * dStride));
                eViewObj.setBaseAddress(eBase + (i * eStride));
                fViewObj.setBaseAddress(fBase + (i * fStride));

                callback.accept(aViewObj, bViewObj, cViewObj, dViewObj, eViewObj, fViewObj);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView> FlecsSystem eachView(Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE, Class<F> classF, ComponentView6WithEntityCallback<VA, VB, VC, VD, VE, VF> callback) {
        Component<?> compA = world.componentRegistry().getComponent(classA);
        Component<?> compB = world.componentRegistry().getComponent(classB);
        Component<?> compC = world.componentRegistry().getComponent(classC);
        Component<?> compD = world.componentRegistry().getComponent(classD);
        Component<?> compE = world.componentRegistry().getComponent(classE);
        Component<?> compF = world.componentRegistry().getComponent(classF);

        VA viewA = (VA) world.viewCache().getComponentView(classA);
        VB viewB = (VB) world.viewCache().getComponentView(classB);
        VC viewC = (VC) world.viewCache().getComponentView(classC);
        VD viewD = (VD) world.viewCache().getComponentView(classD);
        VE viewE = (VE) world.viewCache().getComponentView(classE);
        VF viewF = (VF) world.viewCache().getComponentView(classF);

        long stride0 = compA.size();
        long stride1 = compB.size();
        long stride2 = compC.size();
        long stride3 = compD.size();
        long stride4 = compE.size();
        long stride5 = compF.size();

        VA finalViewA = viewA;
        VB finalViewB = viewB;
        VC finalViewC = viewC;
        VD finalViewD = viewD;
        VE finalViewE = viewE;
        VF finalViewF = viewF;

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            world.viewCache().resetCursors();

            MemorySegment entitiesSegment = ecs_iter_t.entities(itPtr);
            long baseAddress0 = flecs_h.ecs_field_w_size(itPtr, stride0, (byte) 0).address();
            long baseAddress1 = flecs_h.ecs_field_w_size(itPtr, stride1, (byte) 1).address();
            long baseAddress2 = flecs_h.ecs_field_w_size(itPtr, stride2, (byte) 2).address();
            long baseAddress3 = flecs_h.ecs_field_w_size(itPtr, stride3, (byte) 3).address();
            long baseAddress4 = flecs_h.ecs_field_w_size(itPtr, stride4, (byte) 4).address();
            long baseAddress5 = flecs_h.ecs_field_w_size(itPtr, stride5, (byte) 5).address();

            int count = ecs_iter_t.count(itPtr);
            for (int i = 0; i < count; i++) {
                long entityId = entitiesSegment.getAtIndex(ValueLayout.JAVA_LONG, i);
                finalViewA.setBaseAddress(baseAddress0 + i * stride0);
                finalViewB.setBaseAddress(baseAddress1 + i * stride1);
                finalViewC.setBaseAddress(baseAddress2 + i * stride2);
                finalViewD.setBaseAddress(baseAddress3 + i * stride3);
                finalViewE.setBaseAddress(baseAddress4 + i * stride4);
                finalViewF.setBaseAddress(baseAddress5 + i * stride5);

                callback.accept(entityId, finalViewA, finalViewB, finalViewC, finalViewD, finalViewE, finalViewF);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G> FlecsSystem each(Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE, Class<F> classF, Class<G> classG, Component7Callback<A, B, C, D, E, F, G> callback) {
        Component<A> compA = world.componentRegistry().getComponent(classA);
        Component<B> compB = world.componentRegistry().getComponent(classB);
        Component<C> compC = world.componentRegistry().getComponent(classC);
        Component<D> compD = world.componentRegistry().getComponent(classD);
        Component<E> compE = world.componentRegistry().getComponent(classE);
        Component<F> compF = world.componentRegistry().getComponent(classF);
        Component<G> compG = world.componentRegistry().getComponent(classG);

        long stride0 = compA.size();
        long stride1 = compB.size();
        long stride2 = compC.size();
        long stride3 = compD.size();
        long stride4 = compE.size();
        long stride5 = compF.size();
        long stride6 = compG.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            MemorySegment array0 = flecs_h.ecs_field_w_size(itPtr, stride0, (byte) 0);
            MemorySegment array1 = flecs_h.ecs_field_w_size(itPtr, stride1, (byte) 1);
            MemorySegment array2 = flecs_h.ecs_field_w_size(itPtr, stride2, (byte) 2);
            MemorySegment array3 = flecs_h.ecs_field_w_size(itPtr, stride3, (byte) 3);
            MemorySegment array4 = flecs_h.ecs_field_w_size(itPtr, stride4, (byte) 4);
            MemorySegment array5 = flecs_h.ecs_field_w_size(itPtr, stride5, (byte) 5);
            MemorySegment array6 = flecs_h.ecs_field_w_size(itPtr, stride6, (byte) 6);

            int count = ecs_iter_t.count(itPtr);
            for (int i = 0; i < count; i++) {
                A comp0 = compA.read(array0, i * stride0);
                B comp1 = compB.read(array1, i * stride1);
                C comp2 = compC.read(array2, i * stride2);
                D comp3 = compD.read(array3, i * stride3);
                E comp4 = compE.read(array4, i * stride4);
                F comp5 = compF.read(array5, i * stride5);
                G comp6 = compG.read(array6, i * stride6);

                callback.accept(comp0, comp1, comp2, comp3, comp4, comp5, comp6);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G> FlecsSystem each(Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE, Class<F> classF, Class<G> classG, Component7WithEntityCallback<A, B, C, D, E, F, G> callback) {
        Component<A> compA = world.componentRegistry().getComponent(classA);
        Component<B> compB = world.componentRegistry().getComponent(classB);
        Component<C> compC = world.componentRegistry().getComponent(classC);
        Component<D> compD = world.componentRegistry().getComponent(classD);
        Component<E> compE = world.componentRegistry().getComponent(classE);
        Component<F> compF = world.componentRegistry().getComponent(classF);
        Component<G> compG = world.componentRegistry().getComponent(classG);

        long stride0 = compA.size();
        long stride1 = compB.size();
        long stride2 = compC.size();
        long stride3 = compD.size();
        long stride4 = compE.size();
        long stride5 = compF.size();
        long stride6 = compG.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            MemorySegment entitiesSegment = ecs_iter_t.entities(itPtr);
            MemorySegment array0 = flecs_h.ecs_field_w_size(itPtr, stride0, (byte) 0);
            MemorySegment array1 = flecs_h.ecs_field_w_size(itPtr, stride1, (byte) 1);
            MemorySegment array2 = flecs_h.ecs_field_w_size(itPtr, stride2, (byte) 2);
            MemorySegment array3 = flecs_h.ecs_field_w_size(itPtr, stride3, (byte) 3);
            MemorySegment array4 = flecs_h.ecs_field_w_size(itPtr, stride4, (byte) 4);
            MemorySegment array5 = flecs_h.ecs_field_w_size(itPtr, stride5, (byte) 5);
            MemorySegment array6 = flecs_h.ecs_field_w_size(itPtr, stride6, (byte) 6);

            int count = ecs_iter_t.count(itPtr);
            for (int i = 0; i < count; i++) {
                long entityId = entitiesSegment.getAtIndex(ValueLayout.JAVA_LONG, i);

                A comp0 = compA.read(array0, i * stride0);
                B comp1 = compB.read(array1, i * stride1);
                C comp2 = compC.read(array2, i * stride2);
                D comp3 = compD.read(array3, i * stride3);
                E comp4 = compE.read(array4, i * stride4);
                F comp5 = compF.read(array5, i * stride5);
                G comp6 = compG.read(array6, i * stride6);

                callback.accept(entityId, comp0, comp1, comp2, comp3, comp4, comp5, comp6);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView> FlecsSystem eachView(Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE, Class<F> classF, Class<G> classG, ComponentView7Callback<VA, VB, VC, VD, VE, VF, VG> callback) {
        Component<?> compA = world.componentRegistry().getComponent(classA);
        Component<?> compB = world.componentRegistry().getComponent(classB);
        Component<?> compC = world.componentRegistry().getComponent(classC);
        Component<?> compD = world.componentRegistry().getComponent(classD);
        Component<?> compE = world.componentRegistry().getComponent(classE);
        Component<?> compF = world.componentRegistry().getComponent(classF);
        Component<?> compG = world.componentRegistry().getComponent(classG);

        VA viewA = (VA) world.viewCache().getComponentView(classA);
        VB viewB = (VB) world.viewCache().getComponentView(classB);
        VC viewC = (VC) world.viewCache().getComponentView(classC);
        VD viewD = (VD) world.viewCache().getComponentView(classD);
        VE viewE = (VE) world.viewCache().getComponentView(classE);
        VF viewF = (VF) world.viewCache().getComponentView(classF);
        VG viewG = (VG) world.viewCache().getComponentView(classG);

        long stride0 = compA.size();
        long stride1 = compB.size();
        long stride2 = compC.size();
        long stride3 = compD.size();
        long stride4 = compE.size();
        long stride5 = compF.size();
        long stride6 = compG.size();

        VA finalViewA = viewA;
        VB finalViewB = viewB;
        VC finalViewC = viewC;
        VD finalViewD = viewD;
        VE finalViewE = viewE;
        VF finalViewF = viewF;
        VG finalViewG = viewG;

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            world.viewCache().resetCursors();
            long baseAddress0 = flecs_h.ecs_field_w_size(itPtr, stride0, (byte) 0).address();
            long baseAddress1 = flecs_h.ecs_field_w_size(itPtr, stride1, (byte) 1).address();
            long baseAddress2 = flecs_h.ecs_field_w_size(itPtr, stride2, (byte) 2).address();
            long baseAddress3 = flecs_h.ecs_field_w_size(itPtr, stride3, (byte) 3).address();
            long baseAddress4 = flecs_h.ecs_field_w_size(itPtr, stride4, (byte) 4).address();
            long baseAddress5 = flecs_h.ecs_field_w_size(itPtr, stride5, (byte) 5).address();
            long baseAddress6 = flecs_h.ecs_field_w_size(itPtr, stride6, (byte) 6).address();

            int count = ecs_iter_t.count(itPtr);
            for (int i = 0; i < count; i++) {
                finalViewA.setBaseAddress(baseAddress0 + i * stride0);
                finalViewB.setBaseAddress(baseAddress1 + i * stride1);
                finalViewC.setBaseAddress(baseAddress2 + i * stride2);
                finalViewD.setBaseAddress(baseAddress3 + i * stride3);
                finalViewE.setBaseAddress(baseAddress4 + i * stride4);
                finalViewF.setBaseAddress(baseAddress5 + i * stride5);
                finalViewG.setBaseAddress(baseAddress6 + i * stride6);

                callback.accept(finalViewA, finalViewB, finalViewC, finalViewD, finalViewE, finalViewF, finalViewG);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView> FlecsSystem eachView(Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE, Class<F> classF, Class<G> classG, ComponentView7WithEntityCallback<VA, VB, VC, VD, VE, VF, VG> callback) {
        Component<?> compA = world.componentRegistry().getComponent(classA);
        Component<?> compB = world.componentRegistry().getComponent(classB);
        Component<?> compC = world.componentRegistry().getComponent(classC);
        Component<?> compD = world.componentRegistry().getComponent(classD);
        Component<?> compE = world.componentRegistry().getComponent(classE);
        Component<?> compF = world.componentRegistry().getComponent(classF);
        Component<?> compG = world.componentRegistry().getComponent(classG);

        VA viewA = (VA) world.viewCache().getComponentView(classA);
        VB viewB = (VB) world.viewCache().getComponentView(classB);
        VC viewC = (VC) world.viewCache().getComponentView(classC);
        VD viewD = (VD) world.viewCache().getComponentView(classD);
        VE viewE = (VE) world.viewCache().getComponentView(classE);
        VF viewF = (VF) world.viewCache().getComponentView(classF);
        VG viewG = (VG) world.viewCache().getComponentView(classG);

        long stride0 = compA.size();
        long stride1 = compB.size();
        long stride2 = compC.size();
        long stride3 = compD.size();
        long stride4 = compE.size();
        long stride5 = compF.size();
        long stride6 = compG.size();

        VA finalViewA = viewA;
        VB finalViewB = viewB;
        VC finalViewC = viewC;
        VD finalViewD = viewD;
        VE finalViewE = viewE;
        VF finalViewF = viewF;
        VG finalViewG = viewG;

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            world.viewCache().resetCursors();
            MemorySegment entitiesSegment = ecs_iter_t.entities(itPtr);
            long baseAddress0 = flecs_h.ecs_field_w_size(itPtr, stride0, (byte) 0).address();
            long baseAddress1 = flecs_h.ecs_field_w_size(itPtr, stride1, (byte) 1).address();
            long baseAddress2 = flecs_h.ecs_field_w_size(itPtr, stride2, (byte) 2).address();
            long baseAddress3 = flecs_h.ecs_field_w_size(itPtr, stride3, (byte) 3).address();
            long baseAddress4 = flecs_h.ecs_field_w_size(itPtr, stride4, (byte) 4).address();
            long baseAddress5 = flecs_h.ecs_field_w_size(itPtr, stride5, (byte) 5).address();
            long baseAddress6 = flecs_h.ecs_field_w_size(itPtr, stride6, (byte) 6).address();

            int count = ecs_iter_t.count(itPtr);
            for (int i = 0; i < count; i++) {
                long entityId = entitiesSegment.getAtIndex(ValueLayout.JAVA_LONG, i);
                finalViewA.setBaseAddress(baseAddress0 + i * stride0);
                finalViewB.setBaseAddress(baseAddress1 + i * stride1);
                finalViewC.setBaseAddress(baseAddress2 + i * stride2);
                finalViewD.setBaseAddress(baseAddress3 + i * stride3);
                finalViewE.setBaseAddress(baseAddress4 + i * stride4);
                finalViewF.setBaseAddress(baseAddress5 + i * stride5);
                finalViewG.setBaseAddress(baseAddress6 + i * stride6);

                callback.accept(entityId, finalViewA, finalViewB, finalViewC, finalViewD, finalViewE, finalViewF, finalViewG);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H> FlecsSystem each(Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE, Class<F> classF, Class<G> classG, Class<H> classH, Component8Callback<A, B, C, D, E, F, G, H> callback) {
        Component<A> compA = world.componentRegistry().getComponent(classA);
        Component<B> compB = world.componentRegistry().getComponent(classB);
        Component<C> compC = world.componentRegistry().getComponent(classC);
        Component<D> compD = world.componentRegistry().getComponent(classD);
        Component<E> compE = world.componentRegistry().getComponent(classE);
        Component<F> compF = world.componentRegistry().getComponent(classF);
        Component<G> compG = world.componentRegistry().getComponent(classG);
        Component<H> compH = world.componentRegistry().getComponent(classH);

        long stride0 = compA.size();
        long stride1 = compB.size();
        long stride2 = compC.size();
        long stride3 = compD.size();
        long stride4 = compE.size();
        long stride5 = compF.size();
        long stride6 = compG.size();
        long stride7 = compH.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            MemorySegment array0 = flecs_h.ecs_field_w_size(itPtr, stride0, (byte) 0);
            MemorySegment array1 = flecs_h.ecs_field_w_size(itPtr, stride1, (byte) 1);
            MemorySegment array2 = flecs_h.ecs_field_w_size(itPtr, stride2, (byte) 2);
            MemorySegment array3 = flecs_h.ecs_field_w_size(itPtr, stride3, (byte) 3);
            MemorySegment array4 = flecs_h.ecs_field_w_size(itPtr, stride4, (byte) 4);
            MemorySegment array5 = flecs_h.ecs_field_w_size(itPtr, stride5, (byte) 5);
            MemorySegment array6 = flecs_h.ecs_field_w_size(itPtr, stride6, (byte) 6);
            MemorySegment array7 = flecs_h.ecs_field_w_size(itPtr, stride7, (byte) 7);

            int count = ecs_iter_t.count(itPtr);
            for (int i = 0; i < count; i++) {
                A comp0 = compA.read(array0, i * stride0);
                B comp1 = compB.read(array1, i * stride1);
                C comp2 = compC.read(array2, i * stride2);
                D comp3 = compD.read(array3, i * stride3);
                E comp4 = compE.read(array4, i * stride4);
                F comp5 = compF.read(array5, i * stride5);
                G comp6 = compG.read(array6, i * stride6);
                H comp7 = compH.read(array7, i * stride7);

                callback.accept(comp0, comp1, comp2, comp3, comp4, comp5, comp6, comp7);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H> FlecsSystem each(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass, Component8WithEntityCallback<A, B, C, D, E, F, G, H> callback) {
        var cA = this.world.componentRegistry().<A>getComponent(aClass);
        var cB = this.world.componentRegistry().<B>getComponent(bClass);
        var cC = this.world.componentRegistry().<C>getComponent(cClass);
        var cD = this.world.componentRegistry().<D>getComponent(dClass);
        var cE = this.world.componentRegistry().<E>getComponent(eClass);
        var cF = this.world.componentRegistry().<F>getComponent(fClass);
        var cG = this.world.componentRegistry().<G>getComponent(gClass);
        var cH = this.world.componentRegistry().<H>getComponent(hClass);

        final long sizeA = cA.size();
        final long sizeB = cB.size();
        final long sizeC = cC.size();
        final long sizeD = cD.size();
        final long sizeE = cE.size();
        final long sizeF = cF.size();
        final long sizeG = cG.size();
        final long sizeH = cH.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            MemorySegment entities = ecs_iter_t.entities(it);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A a = cA.read(fieldA, i * sizeA);
                B b = cB.read(fieldB, i * sizeB);
                C c = cC.read(fieldC, i * sizeC);
                D d = cD.read(fieldD, i * sizeD);
                E e = cE.read(fieldE, i * sizeE);
                F f = cF.read(fieldF, i * sizeF);
                G g = cG.read(fieldG, i * sizeG);
                H h = cH.read(fieldH, i * sizeH);
                callback.accept(entityId, a, b, c, d, e, f, g, h);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView> FlecsSystem eachView(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass, ComponentView8Callback<VA, VB, VC, VD, VE, VF, VG, VH> callback) {
        var cA = this.world.componentRegistry().<A>getComponent(aClass);
        var cB = this.world.componentRegistry().<B>getComponent(bClass);
        var cC = this.world.componentRegistry().<C>getComponent(cClass);
        var cD = this.world.componentRegistry().<D>getComponent(dClass);
        var cE = this.world.componentRegistry().<E>getComponent(eClass);
        var cF = this.world.componentRegistry().<F>getComponent(fClass);
        var cG = this.world.componentRegistry().<G>getComponent(gClass);
        var cH = this.world.componentRegistry().<H>getComponent(hClass);

        VA vA = (VA) this.world.viewCache().getComponentView(aClass);
        VB vB = (VB) this.world.viewCache().getComponentView(bClass);
        VC vC = (VC) this.world.viewCache().getComponentView(cClass);
        VD vD = (VD) this.world.viewCache().getComponentView(dClass);
        VE vE = (VE) this.world.viewCache().getComponentView(eClass);
        VF vF = (VF) this.world.viewCache().getComponentView(fClass);
        VG vG = (VG) this.world.viewCache().getComponentView(gClass);
        VH vH = (VH) this.world.viewCache().getComponentView(hClass);

        final long size0 = cA.size();
        final long size1 = cB.size();
        final long size2 = cC.size();
        final long size3 = cD.size();
        final long size4 = cE.size();
        final long size5 = cF.size();
        final long size6 = cG.size();
        final long size7 = cH.size();

        MemorySegment actionStub = ecs_iter_action_t.allocate(it -> {
            this.world.viewCache().resetCursors();

            long base0 = flecs_h.ecs_field_w_size(it, size0, (byte) 0).address();
            long base1 = flecs_h.ecs_field_w_size(it, size1, (byte) 1).address();
            long base2 = flecs_h.ecs_field_w_size(it, size2, (byte) 2).address();
            long base3 = flecs_h.ecs_field_w_size(it, size3, (byte) 3).address();
            long base4 = flecs_h.ecs_field_w_size(it, size4, (byte) 4).address();
            long base5 = flecs_h.ecs_field_w_size(it, size5, (byte) 5).address();
            long base6 = flecs_h.ecs_field_w_size(it, size6, (byte) 6).address();
            long base7 = flecs_h.ecs_field_w_size(it, size7, (byte) 7).address();

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                vA.setBaseAddress(base0 + (long) i * size0);
                vB.setBaseAddress(base1 + (long) i * size1);
                vC.setBaseAddress(base2 + (long) i * size2);
                vD.setBaseAddress(base3 + (long) i * size3);
                vE.setBaseAddress(base4 + (long) i * size4);
                vF.setBaseAddress(base5 + (long) i * size5);
                vG.setBaseAddress(base6 + (long) i * size6);
                vH.setBaseAddress(base7 + (long) i * size7);
                callback.accept(vA, vB, vC, vD, vE, vF, vG, vH);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, actionStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView> FlecsSystem eachView(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass, ComponentView8WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH> callback) {
        var cA = this.world.componentRegistry().<A>getComponent(aClass);
        var cB = this.world.componentRegistry().<B>getComponent(bClass);
        var cC = this.world.componentRegistry().<C>getComponent(cClass);
        var cD = this.world.componentRegistry().<D>getComponent(dClass);
        var cE = this.world.componentRegistry().<E>getComponent(eClass);
        var cF = this.world.componentRegistry().<F>getComponent(fClass);
        var cG = this.world.componentRegistry().<G>getComponent(gClass);
        var cH = this.world.componentRegistry().<H>getComponent(hClass);

        VA vA = (VA) this.world.viewCache().getComponentView(aClass);
        VB vB = (VB) this.world.viewCache().getComponentView(bClass);
        VC vC = (VC) this.world.viewCache().getComponentView(cClass);
        VD vD = (VD) this.world.viewCache().getComponentView(dClass);
        VE vE = (VE) this.world.viewCache().getComponentView(eClass);
        VF vF = (VF) this.world.viewCache().getComponentView(fClass);
        VG vG = (VG) this.world.viewCache().getComponentView(gClass);
        VH vH = (VH) this.world.viewCache().getComponentView(hClass);

        final long size0 = cA.size();
        final long size1 = cB.size();
        final long size2 = cC.size();
        final long size3 = cD.size();
        final long size4 = cE.size();
        final long size5 = cF.size();
        final long size6 = cG.size();
        final long size7 = cH.size();

        MemorySegment actionStub = ecs_iter_action_t.allocate(it -> {
            this.world.viewCache().resetCursors();
            MemorySegment entities = ecs_iter_t.entities(it);

            long base0 = flecs_h.ecs_field_w_size(it, size0, (byte) 0).address();
            long base1 = flecs_h.ecs_field_w_size(it, size1, (byte) 1).address();
            long base2 = flecs_h.ecs_field_w_size(it, size2, (byte) 2).address();
            long base3 = flecs_h.ecs_field_w_size(it, size3, (byte) 3).address();
            long base4 = flecs_h.ecs_field_w_size(it, size4, (byte) 4).address();
            long base5 = flecs_h.ecs_field_w_size(it, size5, (byte) 5).address();
            long base6 = flecs_h.ecs_field_w_size(it, size6, (byte) 6).address();
            long base7 = flecs_h.ecs_field_w_size(it, size7, (byte) 7).address();

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                vA.setBaseAddress(base0 + (long) i * size0);
                vB.setBaseAddress(base1 + (long) i * size1);
                vC.setBaseAddress(base2 + (long) i * size2);
                vD.setBaseAddress(base3 + (long) i * size3);
                vE.setBaseAddress(base4 + (long) i * size4);
                vF.setBaseAddress(base5 + (long) i * size5);
                vG.setBaseAddress(base6 + (long) i * size6);
                vH.setBaseAddress(base7 + (long) i * size7);
                callback.accept(entityId, vA, vB, vC, vD, vE, vF, vG, vH);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, actionStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I> FlecsSystem each(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass, Class<I> iClass, Component9Callback<A, B, C, D, E, F, G, H, I> callback) {
        var cA = this.world.componentRegistry().<A>getComponent(aClass);
        var cB = this.world.componentRegistry().<B>getComponent(bClass);
        var cC = this.world.componentRegistry().<C>getComponent(cClass);
        var cD = this.world.componentRegistry().<D>getComponent(dClass);
        var cE = this.world.componentRegistry().<E>getComponent(eClass);
        var cF = this.world.componentRegistry().<F>getComponent(fClass);
        var cG = this.world.componentRegistry().<G>getComponent(gClass);
        var cH = this.world.componentRegistry().<H>getComponent(hClass);
        var cI = this.world.componentRegistry().<I>getComponent(iClass);

        final long sizeA = cA.size();
        final long sizeB = cB.size();
        final long sizeC = cC.size();
        final long sizeD = cD.size();
        final long sizeE = cE.size();
        final long sizeF = cF.size();
        final long sizeG = cG.size();
        final long sizeH = cH.size();
        final long sizeI = cI.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            MemorySegment fieldA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                A a = cA.read(fieldA, i * sizeA);
                B b = cB.read(fieldB, i * sizeB);
                C c = cC.read(fieldC, i * sizeC);
                D d = cD.read(fieldD, i * sizeD);
                E e = cE.read(fieldE, i * sizeE);
                F f = cF.read(fieldF, i * sizeF);
                G g = cG.read(fieldG, i * sizeG);
                H h = cH.read(fieldH, i * sizeH);
                I i2 = cI.read(fieldI, i * sizeI);
                callback.accept(a, b, c, d, e, f, g, h, i2);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H ,I> FlecsSystem each(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass, Class<I> iClass, Component9WithEntityCallback<A, B, C, D, E, F, G, H, I> callback) {
        var cA = this.world.componentRegistry().<A>getComponent(aClass);
        var cB = this.world.componentRegistry().<B>getComponent(bClass);
        var cC = this.world.componentRegistry().<C>getComponent(cClass);
        var cD = this.world.componentRegistry().<D>getComponent(dClass);
        var cE = this.world.componentRegistry().<E>getComponent(eClass);
        var cF = this.world.componentRegistry().<F>getComponent(fClass);
        var cG = this.world.componentRegistry().<G>getComponent(gClass);
        var cH = this.world.componentRegistry().<H>getComponent(hClass);
        var cI = this.world.componentRegistry().<I>getComponent(iClass);

        final long sizeA = cA.size();
        final long sizeB = cB.size();
        final long sizeC = cC.size();
        final long sizeD = cD.size();
        final long sizeE = cE.size();
        final long sizeF = cF.size();
        final long sizeG = cG.size();
        final long sizeH = cH.size();
        final long sizeI = cI.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            MemorySegment entities = ecs_iter_t.entities(it);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A a = cA.read(fieldA, i * sizeA);
                B b = cB.read(fieldB, i * sizeB);
                C c = cC.read(fieldC, i * sizeC);
                D d = cD.read(fieldD, i * sizeD);
                E e = cE.read(fieldE, i * sizeE);
                F f = cF.read(fieldF, i * sizeF);
                G g = cG.read(fieldG, i * sizeG);
                H h = cH.read(fieldH, i * sizeH);
                I i2 = cI.read(fieldI, i * sizeI);
                callback.accept(entityId, a, b, c, d, e, f, g, h, i2);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            ComponentView9Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI> callback) {

        Component<?> ca = world.componentRegistry().getComponent(componentClassA);
        Component<?> cb = world.componentRegistry().getComponent(componentClassB);
        Component<?> cc = world.componentRegistry().getComponent(componentClassC);
        Component<?> cd = world.componentRegistry().getComponent(componentClassD);
        Component<?> ce = world.componentRegistry().getComponent(componentClassE);
        Component<?> cf = world.componentRegistry().getComponent(componentClassF);
        Component<?> cg = world.componentRegistry().getComponent(componentClassG);
        Component<?> ch = world.componentRegistry().getComponent(componentClassH);
        Component<?> ci = world.componentRegistry().getComponent(componentClassI);

        VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) world.viewCache().getComponentView(componentClassI);

        final long sizeA = ca.size(), sizeB = cb.size(), sizeC = cc.size();
        final long sizeD = cd.size(), sizeE = ce.size(), sizeF = cf.size();
        final long sizeG = cg.size(), sizeH = ch.size(), sizeI = ci.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L).address();
            long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L).address();
            long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L).address();
            long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L).address();
            long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                viewA.setBaseAddress(baseA + (long) i * sizeA);
                viewB.setBaseAddress(baseB + (long) i * sizeB);
                viewC.setBaseAddress(baseC + (long) i * sizeC);
                viewD.setBaseAddress(baseD + (long) i * sizeD);
                viewE.setBaseAddress(baseE + (long) i * sizeE);
                viewF.setBaseAddress(baseF + (long) i * sizeF);
                viewG.setBaseAddress(baseG + (long) i * sizeG);
                viewH.setBaseAddress(baseH + (long) i * sizeH);
                viewI.setBaseAddress(baseI + (long) i * sizeI);

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            ComponentView9WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI> callback) {

        Component<?> ca = world.componentRegistry().getComponent(componentClassA);
        Component<?> cb = world.componentRegistry().getComponent(componentClassB);
        Component<?> cc = world.componentRegistry().getComponent(componentClassC);
        Component<?> cd = world.componentRegistry().getComponent(componentClassD);
        Component<?> ce = world.componentRegistry().getComponent(componentClassE);
        Component<?> cf = world.componentRegistry().getComponent(componentClassF);
        Component<?> cg = world.componentRegistry().getComponent(componentClassG);
        Component<?> ch = world.componentRegistry().getComponent(componentClassH);
        Component<?> ci = world.componentRegistry().getComponent(componentClassI);

        VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) world.viewCache().getComponentView(componentClassI);

        final long sizeA = ca.size(), sizeB = cb.size(), sizeC = cc.size();
        final long sizeD = cd.size(), sizeE = ce.size(), sizeF = cf.size();
        final long sizeG = cg.size(), sizeH = ch.size(), sizeI = ci.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            world.viewCache().resetCursors();

            MemorySegment entitiesSegment = ecs_iter_t.entities(iterSegment);
            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L).address();
            long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L).address();
            long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L).address();
            long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L).address();
            long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entitiesSegment.getAtIndex(ValueLayout.JAVA_LONG, i);

                viewA.setBaseAddress(baseA + (long) i * sizeA);
                viewB.setBaseAddress(baseB + (long) i * sizeB);
                viewC.setBaseAddress(baseC + (long) i * sizeC);
                viewD.setBaseAddress(baseD + (long) i * sizeD);
                viewE.setBaseAddress(baseE + (long) i * sizeE);
                viewF.setBaseAddress(baseF + (long) i * sizeF);
                viewG.setBaseAddress(baseG + (long) i * sizeG);
                viewH.setBaseAddress(baseH + (long) i * sizeH);
                viewI.setBaseAddress(baseI + (long) i * sizeI);

                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Component10Callback<A, B, C, D, E, F, G, H, I, J> callback) {
        Component<A> ca = world.componentRegistry().getComponent(componentClassA);
        Component<B> cb = world.componentRegistry().getComponent(componentClassB);
        Component<C> cc = world.componentRegistry().getComponent(componentClassC);
        Component<D> cd = world.componentRegistry().getComponent(componentClassD);
        Component<E> ce = world.componentRegistry().getComponent(componentClassE);
        Component<F> cf = world.componentRegistry().getComponent(componentClassF);
        Component<G> cg = world.componentRegistry().getComponent(componentClassG);
        Component<H> ch = world.componentRegistry().getComponent(componentClassH);
        Component<I> ci = world.componentRegistry().getComponent(componentClassI);
        Component<J> cj = world.componentRegistry().getComponent(componentClassJ);

        final long sizeA = ca.size();
        final long sizeB = cb.size();
        final long sizeC = cc.size();
        final long sizeD = cd.size();
        final long sizeE = ce.size();
        final long sizeF = cf.size();
        final long sizeG = cg.size();
        final long sizeH = ch.size();
        final long sizeI = ci.size();
        final long sizeJ = cj.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment seg0 = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L);
            MemorySegment seg1 = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L);
            MemorySegment seg2 = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L);
            MemorySegment seg3 = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L);
            MemorySegment seg4 = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L);
            MemorySegment seg5 = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L);
            MemorySegment seg6 = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L);
            MemorySegment seg7 = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L);
            MemorySegment seg8 = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L);
            MemorySegment seg9 = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9L);

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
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

                A compA = ca.read(seg0, offsetA);
                B compB = cb.read(seg1, offsetB);
                C compC = cc.read(seg2, offsetC);
                D compD = cd.read(seg3, offsetD);
                E compE = ce.read(seg4, offsetE);
                F compF = cf.read(seg5, offsetF);
                G compG = cg.read(seg6, offsetG);
                H compH = ch.read(seg7, offsetH);
                I compI = ci.read(seg8, offsetI);
                J compJ = cj.read(seg9, offsetJ);

                callback.accept(compA, compB, compC, compD, compE, compF, compG, compH, compI, compJ);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Component10WithEntityCallback<A, B, C, D, E, F, G, H, I, J> callback) {
        Component<A> ca = world.componentRegistry().getComponent(componentClassA);
        Component<B> cb = world.componentRegistry().getComponent(componentClassB);
        Component<C> cc = world.componentRegistry().getComponent(componentClassC);
        Component<D> cd = world.componentRegistry().getComponent(componentClassD);
        Component<E> ce = world.componentRegistry().getComponent(componentClassE);
        Component<F> cf = world.componentRegistry().getComponent(componentClassF);
        Component<G> cg = world.componentRegistry().getComponent(componentClassG);
        Component<H> ch = world.componentRegistry().getComponent(componentClassH);
        Component<I> ci = world.componentRegistry().getComponent(componentClassI);
        Component<J> cj = world.componentRegistry().getComponent(componentClassJ);

        final long sizeA = ca.size();
        final long sizeB = cb.size();
        final long sizeC = cc.size();
        final long sizeD = cd.size();
        final long sizeE = ce.size();
        final long sizeF = cf.size();
        final long sizeG = cg.size();
        final long sizeH = ch.size();
        final long sizeI = ci.size();
        final long sizeJ = cj.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment entitiesSegment = ecs_iter_t.entities(iterSegment);

            MemorySegment seg0 = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L);
            MemorySegment seg1 = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L);
            MemorySegment seg2 = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L);
            MemorySegment seg3 = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L);
            MemorySegment seg4 = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L);
            MemorySegment seg5 = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L);
            MemorySegment seg6 = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L);
            MemorySegment seg7 = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L);
            MemorySegment seg8 = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L);
            MemorySegment seg9 = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9L);

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entitiesSegment.getAtIndex(ValueLayout.JAVA_LONG, i);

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

                A compA = ca.read(seg0, offsetA);
                B compB = cb.read(seg1, offsetB);
                C compC = cc.read(seg2, offsetC);
                D compD = cd.read(seg3, offsetD);
                E compE = ce.read(seg4, offsetE);
                F compF = cf.read(seg5, offsetF);
                G compG = cg.read(seg6, offsetG);
                H compH = ch.read(seg7, offsetH);
                I compI = ci.read(seg8, offsetI);
                J compJ = cj.read(seg9, offsetJ);

                callback.accept(entityId, compA, compB, compC, compD, compE, compF, compG, compH, compI, compJ);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ,
            ComponentView10Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ> callback) {

        Component<?> ca = world.componentRegistry().getComponent(componentClassA);
        Component<?> cb = world.componentRegistry().getComponent(componentClassB);
        Component<?> cc = world.componentRegistry().getComponent(componentClassC);
        Component<?> cd = world.componentRegistry().getComponent(componentClassD);
        Component<?> ce = world.componentRegistry().getComponent(componentClassE);
        Component<?> cf = world.componentRegistry().getComponent(componentClassF);
        Component<?> cg = world.componentRegistry().getComponent(componentClassG);
        Component<?> ch = world.componentRegistry().getComponent(componentClassH);
        Component<?> ci = world.componentRegistry().getComponent(componentClassI);
        Component<?> cj = world.componentRegistry().getComponent(componentClassJ);

        VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);

        final long sizeA = ca.size(), sizeB = cb.size(), sizeC = cc.size();
        final long sizeD = cd.size(), sizeE = ce.size(), sizeF = cf.size();
        final long sizeG = cg.size(), sizeH = ch.size(), sizeI = ci.size();
        final long sizeJ = cj.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L).address();
            long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L).address();
            long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L).address();
            long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L).address();
            long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L).address();
            long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9L).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                viewA.setBaseAddress(baseA + (long) i * sizeA);
                viewB.setBaseAddress(baseB + (long) i * sizeB);
                viewC.setBaseAddress(baseC + (long) i * sizeC);
                viewD.setBaseAddress(baseD + (long) i * sizeD);
                viewE.setBaseAddress(baseE + (long) i * sizeE);
                viewF.setBaseAddress(baseF + (long) i * sizeF);
                viewG.setBaseAddress(baseG + (long) i * sizeG);
                viewH.setBaseAddress(baseH + (long) i * sizeH);
                viewI.setBaseAddress(baseI + (long) i * sizeI);
                viewJ.setBaseAddress(baseJ + (long) i * sizeJ);

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView> FlecsSystem eachView(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
        Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
        Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
        Class<J> componentClassJ,
        ComponentView10WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ> callback) {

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

        VA cacheA = (VA) this.world.viewCache().getComponentView(componentClassA);
        VB cacheB = (VB) this.world.viewCache().getComponentView(componentClassB);
        VC cacheC = (VC) this.world.viewCache().getComponentView(componentClassC);
        VD cacheD = (VD) this.world.viewCache().getComponentView(componentClassD);
        VE cacheE = (VE) this.world.viewCache().getComponentView(componentClassE);
        VF cacheF = (VF) this.world.viewCache().getComponentView(componentClassF);
        VG cacheG = (VG) this.world.viewCache().getComponentView(componentClassG);
        VH cacheH = (VH) this.world.viewCache().getComponentView(componentClassH);
        VI cacheI = (VI) this.world.viewCache().getComponentView(componentClassI);
        VJ cacheJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            this.world.viewCache().resetCursors();
            MemorySegment entities = ecs_iter_t.entities(itPtr);
            long baseA = flecs_h.ecs_field_w_size(itPtr, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(itPtr, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(itPtr, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(itPtr, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(itPtr, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(itPtr, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(itPtr, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(itPtr, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(itPtr, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(itPtr, sizeJ, (byte) 9).address();
            int count = ecs_iter_t.count(itPtr);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                cacheA.setBaseAddress(baseA + (i * sizeA));
                cacheB.setBaseAddress(baseB + (i * sizeB));
                cacheC.setBaseAddress(baseC + (i * sizeC));
                cacheD.setBaseAddress(baseD + (i * sizeD));
                cacheE.setBaseAddress(baseE + (i * sizeE));
                cacheF.setBaseAddress(baseF + (i * sizeF));
                cacheG.setBaseAddress(baseG + (i * sizeG));
                cacheH.setBaseAddress(baseH + (i * sizeH));
                cacheI.setBaseAddress(baseI + (i * sizeI));
                cacheJ.setBaseAddress(baseJ + (i * sizeJ));

                callback.accept(entityId, cacheA, cacheB, cacheC, cacheD, cacheE, cacheF, cacheG, cacheH, cacheI, cacheJ);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K> FlecsSystem each(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
        Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
        Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
        Class<J> componentClassJ, Class<K> componentClassK,
        Component11Callback<A, B, C, D, E, F, G, H, I, J, K> callback) {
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

        final long sizeA = componentA.size(); final long sizeB = componentB.size(); final long sizeC = componentC.size();
        final long sizeD = componentD.size(); final long sizeE = componentE.size(); final long sizeF = componentF.size();
        final long sizeG = componentG.size(); final long sizeH = componentH.size(); final long sizeI = componentI.size();
        final long sizeJ = componentJ.size(); final long sizeK = componentK.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            MemorySegment fieldA = flecs_h.ecs_field_w_size(itPtr, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(itPtr, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(itPtr, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(itPtr, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(itPtr, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(itPtr, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(itPtr, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(itPtr, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(itPtr, sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(itPtr, sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(itPtr, sizeK, (byte) 10);
            int count = ecs_iter_t.count(itPtr);

            for (int i = 0; i < count; i++) {
                A valA = componentA.read(fieldA, (long) i * sizeA);
                B valB = componentB.read(fieldB, (long) i * sizeB);
                C valC = componentC.read(fieldC, (long) i * sizeC);
                D valD = componentD.read(fieldD, (long) i * sizeD);
                E valE = componentE.read(fieldE, (long) i * sizeE);
                F valF = componentF.read(fieldF, (long) i * sizeF);
                G valG = componentG.read(fieldG, (long) i * sizeG);
                H valH = componentH.read(fieldH, (long) i * sizeH);
                I valI = componentI.read(fieldI, (long) i * sizeI);
                J valJ = componentJ.read(fieldJ, (long) i * sizeJ);
                K valK = componentK.read(fieldK, (long) i * sizeK);
                callback.accept(valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K> FlecsSystem each(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
        Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
        Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
        Class<J> componentClassJ, Class<K> componentClassK,
        Component11WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K> callback) {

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

        final long sizeA = componentA.size(); final long sizeB = componentB.size(); final long sizeC = componentC.size();
        final long sizeD = componentD.size(); final long sizeE = componentE.size(); final long sizeF = componentF.size();
        final long sizeG = componentG.size(); final long sizeH = componentH.size(); final long sizeI = componentI.size();
        final long sizeJ = componentJ.size(); final long sizeK = componentK.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            MemorySegment entities = ecs_iter_t.entities(itPtr);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(itPtr, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(itPtr, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(itPtr, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(itPtr, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(itPtr, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(itPtr, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(itPtr, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(itPtr, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(itPtr, sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(itPtr, sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(itPtr, sizeK, (byte) 10);
            int count = ecs_iter_t.count(itPtr);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A valA = componentA.read(fieldA, (long) i * sizeA);
                B valB = componentB.read(fieldB, (long) i * sizeB);
                C valC = componentC.read(fieldC, (long) i * sizeC);
                D valD = componentD.read(fieldD, (long) i * sizeD);
                E valE = componentE.read(fieldE, (long) i * sizeE);
                F valF = componentF.read(fieldF, (long) i * sizeF);
                G valG = componentG.read(fieldG, (long) i * sizeG);
                H valH = componentH.read(fieldH, (long) i * sizeH);
                I valI = componentI.read(fieldI, (long) i * sizeI);
                J valJ = componentJ.read(fieldJ, (long) i * sizeJ);
                K valK = componentK.read(fieldK, (long) i * sizeK);

                callback.accept(entityId, valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView> FlecsSystem eachView(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
        Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
        Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
        Class<J> componentClassJ, Class<K> componentClassK,
        ComponentView11Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK> callback) {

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

        VA cacheA = (VA) this.world.viewCache().getComponentView(componentClassA);
        VB cacheB = (VB) this.world.viewCache().getComponentView(componentClassB);
        VC cacheC = (VC) this.world.viewCache().getComponentView(componentClassC);
        VD cacheD = (VD) this.world.viewCache().getComponentView(componentClassD);
        VE cacheE = (VE) this.world.viewCache().getComponentView(componentClassE);
        VF cacheF = (VF) this.world.viewCache().getComponentView(componentClassF);
        VG cacheG = (VG) this.world.viewCache().getComponentView(componentClassG);
        VH cacheH = (VH) this.world.viewCache().getComponentView(componentClassH);
        VI cacheI = (VI) this.world.viewCache().getComponentView(componentClassI);
        VJ cacheJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        VK cacheK = (VK) this.world.viewCache().getComponentView(componentClassK);

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            this.world.viewCache().resetCursors();
            long baseA = flecs_h.ecs_field_w_size(itPtr, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(itPtr, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(itPtr, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(itPtr, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(itPtr, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(itPtr, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(itPtr, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(itPtr, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(itPtr, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(itPtr, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(itPtr, sizeK, (byte) 10).address();
            int count = ecs_iter_t.count(itPtr);

            for (int i = 0; i < count; i++) {
                cacheA.setBaseAddress(baseA + (i * sizeA));
                cacheB.setBaseAddress(baseB + (i * sizeB));
                cacheC.setBaseAddress(baseC + (i * sizeC));
                cacheD.setBaseAddress(baseD + (i * sizeD));
                cacheE.setBaseAddress(baseE + (i * sizeE));
                cacheF.setBaseAddress(baseF + (i * sizeF));
                cacheG.setBaseAddress(baseG + (i * sizeG));
                cacheH.setBaseAddress(baseH + (i * sizeH));
                cacheI.setBaseAddress(baseI + (i * sizeI));
                cacheJ.setBaseAddress(baseJ + (i * sizeJ));
                cacheK.setBaseAddress(baseK + (i * sizeK));

                callback.accept(cacheA, cacheB, cacheC, cacheD, cacheE, cacheF, cacheG, cacheH, cacheI, cacheJ, cacheK);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L> FlecsSystem each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Component12Callback<A, B, C, D, E, F, G, H, I, J, K, L> callback) {

        Component<A> compA = world.componentRegistry().getComponent(componentClassA);
        Component<B> compB = world.componentRegistry().getComponent(componentClassB);
        Component<C> compC = world.componentRegistry().getComponent(componentClassC);
        Component<D> compD = world.componentRegistry().getComponent(componentClassD);
        Component<E> compE = world.componentRegistry().getComponent(componentClassE);
        Component<F> compF = world.componentRegistry().getComponent(componentClassF);
        Component<G> compG = world.componentRegistry().getComponent(componentClassG);
        Component<H> compH = world.componentRegistry().getComponent(componentClassH);
        Component<I> compI = world.componentRegistry().getComponent(componentClassI);
        Component<J> compJ = world.componentRegistry().getComponent(componentClassJ);
        Component<K> compK = world.componentRegistry().getComponent(componentClassK);
        Component<L> compL = world.componentRegistry().getComponent(componentClassL);

        final long sizeA = compA.size();
        final long sizeB = compB.size();
        final long sizeC = compC.size();
        final long sizeD = compD.size();
        final long sizeE = compE.size();
        final long sizeF = compF.size();
        final long sizeG = compG.size();
        final long sizeH = compH.size();
        final long sizeI = compI.size();
        final long sizeJ = compJ.size();
        final long sizeK = compK.size();
        final long sizeL = compL.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSeg -> {
            MemorySegment ptrA = flecs_h.ecs_field_w_size(iterSeg, sizeA, (byte) 0);
            MemorySegment ptrB = flecs_h.ecs_field_w_size(iterSeg, sizeB, (byte) 1);
            MemorySegment ptrC = flecs_h.ecs_field_w_size(iterSeg, sizeC, (byte) 2);
            MemorySegment ptrD = flecs_h.ecs_field_w_size(iterSeg, sizeD, (byte) 3);
            MemorySegment ptrE = flecs_h.ecs_field_w_size(iterSeg, sizeE, (byte) 4);
            MemorySegment ptrF = flecs_h.ecs_field_w_size(iterSeg, sizeF, (byte) 5);
            MemorySegment ptrG = flecs_h.ecs_field_w_size(iterSeg, sizeG, (byte) 6);
            MemorySegment ptrH = flecs_h.ecs_field_w_size(iterSeg, sizeH, (byte) 7);
            MemorySegment ptrI = flecs_h.ecs_field_w_size(iterSeg, sizeI, (byte) 8);
            MemorySegment ptrJ = flecs_h.ecs_field_w_size(iterSeg, sizeJ, (byte) 9);
            MemorySegment ptrK = flecs_h.ecs_field_w_size(iterSeg, sizeK, (byte) 10);
            MemorySegment ptrL = flecs_h.ecs_field_w_size(iterSeg, sizeL, (byte) 11);

            int count = ecs_iter_t.count(iterSeg);

            for (int idx = 0; idx < count; idx++) {
                A valA = compA.read(ptrA, (long) idx * sizeA);
                B valB = compB.read(ptrB, (long) idx * sizeB);
                C valC = compC.read(ptrC, (long) idx * sizeC);
                D valD = compD.read(ptrD, (long) idx * sizeD);
                E valE = compE.read(ptrE, (long) idx * sizeE);
                F valF = compF.read(ptrF, (long) idx * sizeF);
                G valG = compG.read(ptrG, (long) idx * sizeG);
                H valH = compH.read(ptrH, (long) idx * sizeH);
                I valI = compI.read(ptrI, (long) idx * sizeI);
                J valJ = compJ.read(ptrJ, (long) idx * sizeJ);
                K valK = compK.read(ptrK, (long) idx * sizeK);
                L valL = compL.read(ptrL, (long) idx * sizeL);

                callback.accept(valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK, valL);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L> FlecsSystem each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Component12WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L> callback) {

        Component<A> compA = world.componentRegistry().getComponent(componentClassA);
        Component<B> compB = world.componentRegistry().getComponent(componentClassB);
        Component<C> compC = world.componentRegistry().getComponent(componentClassC);
        Component<D> compD = world.componentRegistry().getComponent(componentClassD);
        Component<E> compE = world.componentRegistry().getComponent(componentClassE);
        Component<F> compF = world.componentRegistry().getComponent(componentClassF);
        Component<G> compG = world.componentRegistry().getComponent(componentClassG);
        Component<H> compH = world.componentRegistry().getComponent(componentClassH);
        Component<I> compI = world.componentRegistry().getComponent(componentClassI);
        Component<J> compJ = world.componentRegistry().getComponent(componentClassJ);
        Component<K> compK = world.componentRegistry().getComponent(componentClassK);
        Component<L> compL = world.componentRegistry().getComponent(componentClassL);

        final long sizeA = compA.size();
        final long sizeB = compB.size();
        final long sizeC = compC.size();
        final long sizeD = compD.size();
        final long sizeE = compE.size();
        final long sizeF = compF.size();
        final long sizeG = compG.size();
        final long sizeH = compH.size();
        final long sizeI = compI.size();
        final long sizeJ = compJ.size();
        final long sizeK = compK.size();
        final long sizeL = compL.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSeg -> {
            MemorySegment entities = ecs_iter_t.entities(iterSeg);

            MemorySegment ptrA = flecs_h.ecs_field_w_size(iterSeg, sizeA, (byte) 0);
            MemorySegment ptrB = flecs_h.ecs_field_w_size(iterSeg, sizeB, (byte) 1);
            MemorySegment ptrC = flecs_h.ecs_field_w_size(iterSeg, sizeC, (byte) 2);
            MemorySegment ptrD = flecs_h.ecs_field_w_size(iterSeg, sizeD, (byte) 3);
            MemorySegment ptrE = flecs_h.ecs_field_w_size(iterSeg, sizeE, (byte) 4);
            MemorySegment ptrF = flecs_h.ecs_field_w_size(iterSeg, sizeF, (byte) 5);
            MemorySegment ptrG = flecs_h.ecs_field_w_size(iterSeg, sizeG, (byte) 6);
            MemorySegment ptrH = flecs_h.ecs_field_w_size(iterSeg, sizeH, (byte) 7);
            MemorySegment ptrI = flecs_h.ecs_field_w_size(iterSeg, sizeI, (byte) 8);
            MemorySegment ptrJ = flecs_h.ecs_field_w_size(iterSeg, sizeJ, (byte) 9);
            MemorySegment ptrK = flecs_h.ecs_field_w_size(iterSeg, sizeK, (byte) 10);
            MemorySegment ptrL = flecs_h.ecs_field_w_size(iterSeg, sizeL, (byte) 11);

            int count = ecs_iter_t.count(iterSeg);

            for (int idx = 0; idx < count; idx++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, idx);

                A valA = compA.read(ptrA, (long) idx * sizeA);
                B valB = compB.read(ptrB, (long) idx * sizeB);
                C valC = compC.read(ptrC, (long) idx * sizeC);
                D valD = compD.read(ptrD, (long) idx * sizeD);
                E valE = compE.read(ptrE, (long) idx * sizeE);
                F valF = compF.read(ptrF, (long) idx * sizeF);
                G valG = compG.read(ptrG, (long) idx * sizeG);
                H valH = compH.read(ptrH, (long) idx * sizeH);
                I valI = compI.read(ptrI, (long) idx * sizeI);
                J valJ = compJ.read(ptrJ, (long) idx * sizeJ);
                K valK = compK.read(ptrK, (long) idx * sizeK);
                L valL = compL.read(ptrL, (long) idx * sizeL);

                callback.accept(entityId, valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK, valL);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView>
    FlecsSystem eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
              Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
              Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
              Class<J> componentClassJ, Class<K> componentClassK,
              ComponentView11WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK> callback) {

        Component<?> compA = world.componentRegistry().getComponent(componentClassA);
        Component<?> compB = world.componentRegistry().getComponent(componentClassB);
        Component<?> compC = world.componentRegistry().getComponent(componentClassC);
        Component<?> compD = world.componentRegistry().getComponent(componentClassD);
        Component<?> compE = world.componentRegistry().getComponent(componentClassE);
        Component<?> compF = world.componentRegistry().getComponent(componentClassF);
        Component<?> compG = world.componentRegistry().getComponent(componentClassG);
        Component<?> compH = world.componentRegistry().getComponent(componentClassH);
        Component<?> compI = world.componentRegistry().getComponent(componentClassI);
        Component<?> compJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> compK = world.componentRegistry().getComponent(componentClassK);

        @SuppressWarnings("unchecked") VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked") VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked") VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked") VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked") VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked") VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked") VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked") VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        @SuppressWarnings("unchecked") VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        @SuppressWarnings("unchecked") VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        @SuppressWarnings("unchecked") VK viewK = (VK) world.viewCache().getComponentView(componentClassK);

        final long sizeA = compA.size();
        final long sizeB = compB.size();
        final long sizeC = compC.size();
        final long sizeD = compD.size();
        final long sizeE = compE.size();
        final long sizeF = compF.size();
        final long sizeG = compG.size();
        final long sizeH = compH.size();
        final long sizeI = compI.size();
        final long sizeJ = compJ.size();
        final long sizeK = compK.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSeg -> {
            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSeg);

            long baseA = flecs_h.ecs_field_w_size(iterSeg, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSeg, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSeg, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSeg, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iterSeg, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(iterSeg, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(iterSeg, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(iterSeg, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(iterSeg, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(iterSeg, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iterSeg, sizeK, (byte) 10).address();

            int count = ecs_iter_t.count(iterSeg);

            for (int idx = 0; idx < count; idx++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, idx);

                viewA.setBaseAddress(baseA + (long) idx * sizeA);
                viewB.setBaseAddress(baseB + (long) idx * sizeB);
                viewC.setBaseAddress(baseC + (long) idx * sizeC);
                viewD.setBaseAddress(baseD + (long) idx * sizeD);
                viewE.setBaseAddress(baseE + (long) idx * sizeE);
                viewF.setBaseAddress(baseF + (long) idx * sizeF);
                viewG.setBaseAddress(baseG + (long) idx * sizeG);
                viewH.setBaseAddress(baseH + (long) idx * sizeH);
                viewI.setBaseAddress(baseI + (long) idx * sizeI);
                viewJ.setBaseAddress(baseJ + (long) idx * sizeJ);
                viewK.setBaseAddress(baseK + (long) idx * sizeK);

                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView>
    FlecsSystem eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
              Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
              Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
              Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
              ComponentView12Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL> callback) {

        Component<?> compA = world.componentRegistry().getComponent(componentClassA);
        Component<?> compB = world.componentRegistry().getComponent(componentClassB);
        Component<?> compC = world.componentRegistry().getComponent(componentClassC);
        Component<?> compD = world.componentRegistry().getComponent(componentClassD);
        Component<?> compE = world.componentRegistry().getComponent(componentClassE);
        Component<?> compF = world.componentRegistry().getComponent(componentClassF);
        Component<?> compG = world.componentRegistry().getComponent(componentClassG);
        Component<?> compH = world.componentRegistry().getComponent(componentClassH);
        Component<?> compI = world.componentRegistry().getComponent(componentClassI);
        Component<?> compJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> compK = world.componentRegistry().getComponent(componentClassK);
        Component<?> compL = world.componentRegistry().getComponent(componentClassL);

        @SuppressWarnings("unchecked") VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked") VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked") VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked") VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked") VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked") VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked") VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked") VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        @SuppressWarnings("unchecked") VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        @SuppressWarnings("unchecked") VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        @SuppressWarnings("unchecked") VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
        @SuppressWarnings("unchecked") VL viewL = (VL) world.viewCache().getComponentView(componentClassL);

        final long sizeA = compA.size();
        final long sizeB = compB.size();
        final long sizeC = compC.size();
        final long sizeD = compD.size();
        final long sizeE = compE.size();
        final long sizeF = compF.size();
        final long sizeG = compG.size();
        final long sizeH = compH.size();
        final long sizeI = compI.size();
        final long sizeJ = compJ.size();
        final long sizeK = compK.size();
        final long sizeL = compL.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSeg -> {
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(iterSeg, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSeg, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSeg, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSeg, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iterSeg, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(iterSeg, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(iterSeg, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(iterSeg, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(iterSeg, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(iterSeg, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iterSeg, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSeg, sizeL, (byte) 11).address();

            int count = ecs_iter_t.count(iterSeg);

            for (int idx = 0; idx < count; idx++) {
                viewA.setBaseAddress(baseA + (long) idx * sizeA);
                viewB.setBaseAddress(baseB + (long) idx * sizeB);
                viewC.setBaseAddress(baseC + (long) idx * sizeC);
                viewD.setBaseAddress(baseD + (long) idx * sizeD);
                viewE.setBaseAddress(baseE + (long) idx * sizeE);
                viewF.setBaseAddress(baseF + (long) idx * sizeF);
                viewG.setBaseAddress(baseG + (long) idx * sizeG);
                viewH.setBaseAddress(baseH + (long) idx * sizeH);
                viewI.setBaseAddress(baseI + (long) idx * sizeI);
                viewJ.setBaseAddress(baseJ + (long) idx * sizeJ);
                viewK.setBaseAddress(baseK + (long) idx * sizeK);
                viewL.setBaseAddress(baseL + (long) idx * sizeL);

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    // ====================================================================
    // OVERLOAD FOR eachView (12 components)
    // ====================================================================
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView
    > FlecsSystem eachView(
            Class<A> compA, Class<B> compB, Class<C> compC, Class<D> compD,
            Class<E> compE, Class<F> compF, Class<G> compG, Class<H> compH,
            Class<I> compI, Class<J> compJ, Class<K> compK, Class<L> compL,
            ComponentView12WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL> callback
    ) {
        Component<?> componentA = world.componentRegistry().getComponent(compA);
        Component<?> componentB = world.componentRegistry().getComponent(compB);
        Component<?> componentC = world.componentRegistry().getComponent(compC);
        Component<?> componentD = world.componentRegistry().getComponent(compD);
        Component<?> componentE = world.componentRegistry().getComponent(compE);
        Component<?> componentF = world.componentRegistry().getComponent(compF);
        Component<?> componentG = world.componentRegistry().getComponent(compG);
        Component<?> componentH = world.componentRegistry().getComponent(compH);
        Component<?> componentI = world.componentRegistry().getComponent(compI);
        Component<?> componentJ = world.componentRegistry().getComponent(compJ);
        Component<?> componentK = world.componentRegistry().getComponent(compK);
        Component<?> componentL = world.componentRegistry().getComponent(compL);

        VA viewA = (VA) world.viewCache().getComponentView(compA);
        VB viewB = (VB) world.viewCache().getComponentView(compB);
        VC viewC = (VC) world.viewCache().getComponentView(compC);
        VD viewD = (VD) world.viewCache().getComponentView(compD);
        VE viewE = (VE) world.viewCache().getComponentView(compE);
        VF viewF = (VF) world.viewCache().getComponentView(compF);
        VG viewG = (VG) world.viewCache().getComponentView(compG);
        VH viewH = (VH) world.viewCache().getComponentView(compH);
        VI viewI = (VI) world.viewCache().getComponentView(compI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(compJ);
        VK viewK = (VK) world.viewCache().getComponentView(compK);
        VL viewL = (VL) world.viewCache().getComponentView(compL);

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

        MemorySegment cbStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();
            MemorySegment rawEntityIds = ecs_iter_t.entities(iterSegment);
            long baseAddrA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L).address();
            long baseAddrB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L).address();
            long baseAddrC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L).address();
            long baseAddrD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L).address();
            long baseAddrE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L).address();
            long baseAddrF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L).address();
            long baseAddrG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L).address();
            long baseAddrH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L).address();
            long baseAddrI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L).address();
            long baseAddrJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9L).address();
            long baseAddrK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10L).address();
            long baseAddrL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11L).address();
            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = rawEntityIds.getAtIndex(ValueLayout.JAVA_LONG, i);
                viewA.setBaseAddress(baseAddrA + ((long) i * sizeA));
                viewB.setBaseAddress(baseAddrB + ((long) i * sizeB));
                viewC.setBaseAddress(baseAddrC + ((long) i * sizeC));
                viewD.setBaseAddress(baseAddrD + ((long) i * sizeD));
                viewE.setBaseAddress(baseAddrE + ((long) i * sizeE));
                viewF.setBaseAddress(baseAddrF + ((long) i * sizeF));
                viewG.setBaseAddress(baseAddrG + ((long) i * sizeG));
                viewH.setBaseAddress(baseAddrH + ((long) i * sizeH));
                viewI.setBaseAddress(baseAddrI + ((long) i * sizeI));
                viewJ.setBaseAddress(baseAddrJ + ((long) i * sizeJ));
                viewK.setBaseAddress(baseAddrK + ((long) i * sizeK));
                viewL.setBaseAddress(baseAddrL + ((long) i * sizeL));

                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL);
            }
        }, world.arena());
        ecs_system_desc_t.callback(this.desc, cbStub);
        return build();
    }

    // ====================================================================
    // OVERLOAD FOR each (13 components)
    // ====================================================================
    public <A, B, C, D, E, F, G, H, I, J, K, L, M> FlecsSystem each(
            Class<A> compA, Class<B> compB, Class<C> compC, Class<D> compD,
            Class<E> compE, Class<F> compF, Class<G> compG, Class<H> compH,
            Class<I> compI, Class<J> compJ, Class<K> compK, Class<L> compL,
            Class<M> compM,
            Component13Callback<A, B, C, D, E, F, G, H, I, J, K, L, M> callback
    ) {
        Component<A> compDtoA = world.componentRegistry().getComponent(compA);
        Component<B> compDtoB = world.componentRegistry().getComponent(compB);
        Component<C> compDtoC = world.componentRegistry().getComponent(compC);
        Component<D> compDtoD = world.componentRegistry().getComponent(compD);
        Component<E> compDtoE = world.componentRegistry().getComponent(compE);
        Component<F> compDtoF = world.componentRegistry().getComponent(compF);
        Component<G> compDtoG = world.componentRegistry().getComponent(compG);
        Component<H> compDtoH = world.componentRegistry().getComponent(compH);
        Component<I> compDtoI = world.componentRegistry().getComponent(compI);
        Component<J> compDtoJ = world.componentRegistry().getComponent(compJ);
        Component<K> compDtoK = world.componentRegistry().getComponent(compK);
        Component<L> compDtoL = world.componentRegistry().getComponent(compL);
        Component<M> compDtoM = world.componentRegistry().getComponent(compM);

        long sizeA = compDtoA.size(); long sizeB = compDtoB.size(); long sizeC = compDtoC.size();
        long sizeD = compDtoD.size(); long sizeE = compDtoE.size(); long sizeF = compDtoF.size();
        long sizeG = compDtoG.size(); long sizeH = compDtoH.size(); long sizeI = compDtoI.size();
        long sizeJ = compDtoJ.size(); long sizeK = compDtoK.size(); long sizeL = compDtoL.size();
        long sizeM = compDtoM.size();

        MemorySegment cbStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment columnA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L);
            MemorySegment columnB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L);
            MemorySegment columnC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L);
            MemorySegment columnD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L);
            MemorySegment columnE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L);
            MemorySegment columnF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L);
            MemorySegment columnG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L);
            MemorySegment columnH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L);
            MemorySegment columnI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L);
            MemorySegment columnJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9L);
            MemorySegment columnK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10L);
            MemorySegment columnL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11L);
            MemorySegment columnM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12L);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                A valA = compDtoA.read(columnA, (long) i * sizeA);
                B valB = compDtoB.read(columnB, (long) i * sizeB);
                C valC = compDtoC.read(columnC, (long) i * sizeC);
                D valD = compDtoD.read(columnD, (long) i * sizeD);
                E valE = compDtoE.read(columnE, (long) i * sizeE);
                F valF = compDtoF.read(columnF, (long) i * sizeF);
                G valG = compDtoG.read(columnG, (long) i * sizeG);
                H valH = compDtoH.read(columnH, (long) i * sizeH);
                I valI = compDtoI.read(columnI, (long) i * sizeI);
                J valJ = compDtoJ.read(columnJ, (long) i * sizeJ);
                K valK = compDtoK.read(columnK, (long) i * sizeK);
                L valL = compDtoL.read(columnL, (long) i * sizeL);
                M valM = compDtoM.read(columnM, (long) i * sizeM);

                callback.accept(valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK, valL, valM);
            }
        }, world.arena());
        ecs_system_desc_t.callback(this.desc, cbStub);
        return build();
    }

    // ====================================================================
    // OVERLOAD FOR each WITH ENTITY (13 components)
    // ====================================================================
    public <A, B, C, D, E, F, G, H, I, J, K, L, M> FlecsSystem each(
            Class<A> compA, Class<B> compB, Class<C> compC, Class<D> compD,
            Class<E> compE, Class<F> compF, Class<G> compG, Class<H> compH,
            Class<I> compI, Class<J> compJ, Class<K> compK, Class<L> compL,
            Class<M> compM,
            Component13WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M> callback
    ) {
        Component<A> compDtoA = world.componentRegistry().getComponent(compA);
        Component<B> compDtoB = world.componentRegistry().getComponent(compB);
        Component<C> compDtoC = world.componentRegistry().getComponent(compC);
        Component<D> compDtoD = world.componentRegistry().getComponent(compD);
        Component<E> compDtoE = world.componentRegistry().getComponent(compE);
        Component<F> compDtoF = world.componentRegistry().getComponent(compF);
        Component<G> compDtoG = world.componentRegistry().getComponent(compG);
        Component<H> compDtoH = world.componentRegistry().getComponent(compH);
        Component<I> compDtoI = world.componentRegistry().getComponent(compI);
        Component<J> compDtoJ = world.componentRegistry().getComponent(compJ);
        Component<K> compDtoK = world.componentRegistry().getComponent(compK);
        Component<L> compDtoL = world.componentRegistry().getComponent(compL);
        Component<M> compDtoM = world.componentRegistry().getComponent(compM);

        long sizeA = compDtoA.size(); long sizeB = compDtoB.size(); long sizeC = compDtoC.size();
        long sizeD = compDtoD.size(); long sizeE = compDtoE.size(); long sizeF = compDtoF.size();
        long sizeG = compDtoG.size(); long sizeH = compDtoH.size(); long sizeI = compDtoI.size();
        long sizeJ = compDtoJ.size(); long sizeK = compDtoK.size(); long sizeL = compDtoL.size();
        long sizeM = compDtoM.size();

        MemorySegment cbStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment rawEntityIds = ecs_iter_t.entities(iterSegment);
            MemorySegment columnA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L);
            MemorySegment columnB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L);
            MemorySegment columnC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L);
            MemorySegment columnD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L);
            MemorySegment columnE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L);
            MemorySegment columnF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L);
            MemorySegment columnG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L);
            MemorySegment columnH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L);
            MemorySegment columnI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L);
            MemorySegment columnJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9L);
            MemorySegment columnK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10L);
            MemorySegment columnL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11L);
            MemorySegment columnM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12L);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = rawEntityIds.getAtIndex(ValueLayout.JAVA_LONG, i);
                A valA = compDtoA.read(columnA, (long) i * sizeA);
                B valB = compDtoB.read(columnB, (long) i * sizeB);
                C valC = compDtoC.read(columnC, (long) i * sizeC);
                D valD = compDtoD.read(columnD, (long) i * sizeD);
                E valE = compDtoE.read(columnE, (long) i * sizeE);
                F valF = compDtoF.read(columnF, (long) i * sizeF);
                G valG = compDtoG.read(columnG, (long) i * sizeG);
                H valH = compDtoH.read(columnH, (long) i * sizeH);
                I valI = compDtoI.read(columnI, (long) i * sizeI);
                J valJ = compDtoJ.read(columnJ, (long) i * sizeJ);
                K valK = compDtoK.read(columnK, (long) i * sizeK);
                L valL = compDtoL.read(columnL, (long) i * sizeL);
                M valM = compDtoM.read(columnM, (long) i * sizeM);

                callback.accept(entityId, valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK, valL, valM);
            }
        }, world.arena());
        ecs_system_desc_t.callback(this.desc, cbStub);
        return build();
    }

    // ====================================================================
    // OVERLOAD FOR eachView (13 components)
    // ====================================================================
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView
    > FlecsSystem eachView(
            Class<A> compA, Class<B> compB, Class<C> compC, Class<D> compD,
            Class<E> compE, Class<F> compF, Class<G> compG, Class<H> compH,
            Class<I> compI, Class<J> compJ, Class<K> compK, Class<L> compL,
            Class<M> compM,
            ComponentView13Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM> callback
    ) {
        Component<?> componentA = world.componentRegistry().getComponent(compA);
        Component<?> componentB = world.componentRegistry().getComponent(compB);
        Component<?> componentC = world.componentRegistry().getComponent(compC);
        Component<?> componentD = world.componentRegistry().getComponent(compD);
        Component<?> componentE = world.componentRegistry().getComponent(compE);
        Component<?> componentF = world.componentRegistry().getComponent(compF);
        Component<?> componentG = world.componentRegistry().getComponent(compG);
        Component<?> componentH = world.componentRegistry().getComponent(compH);
        Component<?> componentI = world.componentRegistry().getComponent(compI);
        Component<?> componentJ = world.componentRegistry().getComponent(compJ);
        Component<?> componentK = world.componentRegistry().getComponent(compK);
        Component<?> componentL = world.componentRegistry().getComponent(compL);
        Component<?> componentM = world.componentRegistry().getComponent(compM);

        VA viewA = (VA) world.viewCache().getComponentView(compA);
        VB viewB = (VB) world.viewCache().getComponentView(compB);
        VC viewC = (VC) world.viewCache().getComponentView(compC);
        VD viewD = (VD) world.viewCache().getComponentView(compD);
        VE viewE = (VE) world.viewCache().getComponentView(compE);
        VF viewF = (VF) world.viewCache().getComponentView(compF);
        VG viewG = (VG) world.viewCache().getComponentView(compG);
        VH viewH = (VH) world.viewCache().getComponentView(compH);
        VI viewI = (VI) world.viewCache().getComponentView(compI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(compJ);
        VK viewK = (VK) world.viewCache().getComponentView(compK);
        VL viewL = (VL) world.viewCache().getComponentView(compL);
        VM viewM = (VM) world.viewCache().getComponentView(compM);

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

        MemorySegment cbStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            long baseAddrA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L).address();
            long baseAddrB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L).address();
            long baseAddrC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L).address();
            long baseAddrD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L).address();
            long baseAddrE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L).address();
            long baseAddrF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L).address();
            long baseAddrG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L).address();
            long baseAddrH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L).address();
            long baseAddrI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L).address();
            long baseAddrJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9L).address();
            long baseAddrK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10L).address();
            long baseAddrL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11L).address();
            long baseAddrM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12L).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                viewA.setBaseAddress(baseAddrA + ((long) i * sizeA));
                viewB.setBaseAddress(baseAddrB + ((long) i * sizeB));
                viewC.setBaseAddress(baseAddrC + ((long) i * sizeC));
                viewD.setBaseAddress(baseAddrD + ((long) i * sizeD));
                viewE.setBaseAddress(baseAddrE + ((long) i * sizeE));
                viewF.setBaseAddress(baseAddrF + ((long) i * sizeF));
                viewG.setBaseAddress(baseAddrG + ((long) i * sizeG));
                viewH.setBaseAddress(baseAddrH + ((long) i * sizeH));
                viewI.setBaseAddress(baseAddrI + ((long) i * sizeI));
                viewJ.setBaseAddress(baseAddrJ + ((long) i * sizeJ));
                viewK.setBaseAddress(baseAddrK + ((long) i * sizeK));
                viewL.setBaseAddress(baseAddrL + ((long) i * sizeL));
                viewM.setBaseAddress(baseAddrM + ((long) i * sizeM));

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM);
            }
        }, world.arena());
        ecs_system_desc_t.callback(this.desc, cbStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView> FlecsSystem
    eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM,
             ComponentView13WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM> callback) {
        Component<?> cA = world.componentRegistry().getComponent(componentClassA);
        Component<?> cB = world.componentRegistry().getComponent(componentClassB);
        Component<?> cC = world.componentRegistry().getComponent(componentClassC);
        Component<?> cD = world.componentRegistry().getComponent(componentClassD);
        Component<?> cE = world.componentRegistry().getComponent(componentClassE);
        Component<?> cF = world.componentRegistry().getComponent(componentClassF);
        Component<?> cG = world.componentRegistry().getComponent(componentClassG);
        Component<?> cH = world.componentRegistry().getComponent(componentClassH);
        Component<?> cI = world.componentRegistry().getComponent(componentClassI);
        Component<?> cJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> cK = world.componentRegistry().getComponent(componentClassK);
        Component<?> cL = world.componentRegistry().getComponent(componentClassL);
        Component<?> cM = world.componentRegistry().getComponent(componentClassM);

        VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) world.viewCache().getComponentView(componentClassM);

        long sA = cA.size(); long sB = cB.size(); long sC = cC.size(); long sD = cD.size(); long sE = cE.size(); long sF = cF.size(); long sG = cG.size();
        long sH = cH.size(); long sI = cI.size(); long sJ = cJ.size(); long sK = cK.size(); long sL = cL.size(); long sM = cM.size();

        MemorySegment stub = ecs_iter_action_t.allocate((it) -> {
            world.viewCache().resetCursors();
            MemorySegment entitiesPtr = ecs_iter_t.entities(it);

            long bA = flecs_h.ecs_field_w_size(it, sA, (byte)0).address();
            long bB = flecs_h.ecs_field_w_size(it, sB, (byte)1).address();
            long bC = flecs_h.ecs_field_w_size(it, sC, (byte)2).address();
            long bD = flecs_h.ecs_field_w_size(it, sD, (byte)3).address();
            long bE = flecs_h.ecs_field_w_size(it, sE, (byte)4).address();
            long bF = flecs_h.ecs_field_w_size(it, sF, (byte)5).address();
            long bG = flecs_h.ecs_field_w_size(it, sG, (byte)6).address();
            long bH = flecs_h.ecs_field_w_size(it, sH, (byte)7).address();
            long bI = flecs_h.ecs_field_w_size(it, sI, (byte)8).address();
            long bJ = flecs_h.ecs_field_w_size(it, sJ, (byte)9).address();
            long bK = flecs_h.ecs_field_w_size(it, sK, (byte)10).address();
            long bL = flecs_h.ecs_field_w_size(it, sL, (byte)11).address();
            long bM = flecs_h.ecs_field_w_size(it, sM, (byte)12).address();

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                long e = entitiesPtr.getAtIndex(ValueLayout.JAVA_LONG, i);

                viewA.setBaseAddress(bA + ((long) i * sA));
                viewB.setBaseAddress(bB + ((long) i * sB));
                viewC.setBaseAddress(bC + ((long) i * sC));
                viewD.setBaseAddress(bD + ((long) i * sD));
                viewE.setBaseAddress(bE + ((long) i * sE));
                viewF.setBaseAddress(bF + ((long) i * sF));
                viewG.setBaseAddress(bG + ((long) i * sG));
                viewH.setBaseAddress(bH + ((long) i * sH));
                viewI.setBaseAddress(bI + ((long) i * sI));
                viewJ.setBaseAddress(bJ + ((long) i * sJ));
                viewK.setBaseAddress(bK + ((long) i * sK));
                viewL.setBaseAddress(bL + ((long) i * sL));
                viewM.setBaseAddress(bM + ((long) i * sM));

                callback.accept(e, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL,
                        viewM);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, stub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N> FlecsSystem each(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD,
            Class<E> cE, Class<F> cF, Class<G> cG, Class<H> cH,
            Class<I> cI, Class<J> cJ, Class<K> cK, Class<L> cL,
            Class<M> cM, Class<N> cN, Component14Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N> callback) {

        Component<A> compA = world.componentRegistry().getComponent(cA);
        Component<B> compB = world.componentRegistry().getComponent(cB);
        Component<C> compC = world.componentRegistry().getComponent(cC);
        Component<D> compD = world.componentRegistry().getComponent(cD);
        Component<E> compE = world.componentRegistry().getComponent(cE);
        Component<F> compF = world.componentRegistry().getComponent(cF);
        Component<G> compG = world.componentRegistry().getComponent(cG);
        Component<H> compH = world.componentRegistry().getComponent(cH);
        Component<I> compI = world.componentRegistry().getComponent(cI);
        Component<J> compJ = world.componentRegistry().getComponent(cJ);
        Component<K> compK = world.componentRegistry().getComponent(cK);
        Component<L> compL = world.componentRegistry().getComponent(cL);
        Component<M> compM = world.componentRegistry().getComponent(cM);
        Component<N> compN = world.componentRegistry().getComponent(cN);

        long sizeA = compA.size(); long sizeB = compB.size(); long sizeC = compC.size(); long sizeD = compD.size(); long sizeE = compE.size(); long sizeF = compF.size();
        long sizeG = compG.size(); long sizeH = compH.size(); long sizeI = compI.size(); long sizeJ = compJ.size(); long sizeK = compK.size(); long sizeL = compL.size();
        long sizeM = compM.size(); long sizeN = compN.size();

        MemorySegment stub = ecs_iter_action_t.allocate((it) -> {
            MemorySegment baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            MemorySegment baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
            MemorySegment baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);
            MemorySegment baseL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11);
            MemorySegment baseM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12);
            MemorySegment baseN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13);
            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                A a = compA.read(baseA, (long) i * sizeA);
                B b = compB.read(baseB, (long) i * sizeB);
                C c = compC.read(baseC, (long) i * sizeC);
                D d = compD.read(baseD, (long) i * sizeD);
                E e = compE.read(baseE, (long) i * sizeE);
                F f = compF.read(baseF, (long) i * sizeF);
                G g = compG.read(baseG, (long) i * sizeG);
                H h = compH.read(baseH, (long) i * sizeH);
                I iVal = compI.read(baseI, (long) i * sizeI);
                J jVal = compJ.read(baseJ, (long) i * sizeJ);
                K kVal = compK.read(baseK, (long) i * sizeK);
                L lVal = compL.read(baseL, (long) i * sizeL);
                M mVal = compM.read(baseM, (long) i * sizeM);
                N nVal = compN.read(baseN, (long) i * sizeN);
                callback.accept(a, b, c, d, e, f, g, h, iVal, jVal, kVal, lVal, mVal, nVal);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, stub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N> FlecsSystem each(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD,
            Class<E> cE, Class<F> cF, Class<G> cG, Class<H> cH,
            Class<I> cI, Class<J> cJ, Class<K> cK, Class<L> cL,
            Class<M> cM, Class<N> cN, Component14WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N> callback) {

        Component<A> compA = world.componentRegistry().getComponent(cA);
        Component<B> compB = world.componentRegistry().getComponent(cB);
        Component<C> compC = world.componentRegistry().getComponent(cC);
        Component<D> compD = world.componentRegistry().getComponent(cD);
        Component<E> compE = world.componentRegistry().getComponent(cE);
        Component<F> compF = world.componentRegistry().getComponent(cF);
        Component<G> compG = world.componentRegistry().getComponent(cG);
        Component<H> compH = world.componentRegistry().getComponent(cH);
        Component<I> compI = world.componentRegistry().getComponent(cI);
        Component<J> compJ = world.componentRegistry().getComponent(cJ);
        Component<K> compK = world.componentRegistry().getComponent(cK);
        Component<L> compL = world.componentRegistry().getComponent(cL);
        Component<M> compM = world.componentRegistry().getComponent(cM);
        Component<N> compN = world.componentRegistry().getComponent(cN);

        long sizeA = compA.size(); long sizeB = compB.size(); long sizeC = compC.size(); long sizeD = compD.size(); long sizeE = compE.size(); long sizeF = compF.size();
        long sizeG = compG.size(); long sizeH = compH.size(); long sizeI = compI.size(); long sizeJ = compJ.size(); long sizeK = compK.size(); long sizeL = compL.size();
        long sizeM = compM.size(); long sizeN = compN.size();

        MemorySegment stub = ecs_iter_action_t.allocate((it) -> {
            MemorySegment entitiesPtr = ecs_iter_t.entities(it);
            MemorySegment baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            MemorySegment baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
            MemorySegment baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);
            MemorySegment baseL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11);
            MemorySegment baseM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12);
            MemorySegment baseN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13);
            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                long entity = entitiesPtr.getAtIndex(ValueLayout.JAVA_LONG, i);
                A a = compA.read(baseA, (long) i * sizeA);
                B b = compB.read(baseB, (long) i * sizeB);
                C c = compC.read(baseC, (long) i * sizeC);
                D d = compD.read(baseD, (long) i * sizeD);
                E e = compE.read(baseE, (long) i * sizeE);
                F f = compF.read(baseF, (long) i * sizeF);
                G g = compG.read(baseG, (long) i * sizeG);
                H h = compH.read(baseH, (long) i * sizeH);
                I iVal = compI.read(baseI, (long) i * sizeI);
                J jVal = compJ.read(baseJ, (long) i * sizeJ);
                K kVal = compK.read(baseK, (long) i * sizeK);
                L lVal = compL.read(baseL, (long) i * sizeL);
                M mVal = compM.read(baseM, (long) i * sizeM);
                N nVal = compN.read(baseN, (long) i * sizeN);
                callback.accept(entity, a, b, c, d, e, f, g, h, iVal, jVal, kVal, lVal, mVal, nVal);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, stub);
        return build();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView> FlecsSystem eachView(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE,
            Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ,
            Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN,
            ComponentView14Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN> callback) {
        Component<?> componentA = this.world.componentRegistry().getComponent(cA);
        Component<?> componentB = this.world.componentRegistry().getComponent(cB);
        Component<?> componentC = this.world.componentRegistry().getComponent(cC);
        Component<?> componentD = this.world.componentRegistry().getComponent(cD);
        Component<?> componentE = this.world.componentRegistry().getComponent(cE);
        Component<?> componentF = this.world.componentRegistry().getComponent(cF);
        Component<?> componentG = this.world.componentRegistry().getComponent(cG);
        Component<?> componentH = this.world.componentRegistry().getComponent(cH);
        Component<?> componentI = this.world.componentRegistry().getComponent(cI);
        Component<?> componentJ = this.world.componentRegistry().getComponent(cJ);
        Component<?> componentK = this.world.componentRegistry().getComponent(cK);
        Component<?> componentL = this.world.componentRegistry().getComponent(cL);
        Component<?> componentM = this.world.componentRegistry().getComponent(cM);
        Component<?> componentN = this.world.componentRegistry().getComponent(cN);

        VA viewA = (VA) this.world.viewCache().getComponentView(cA);
        VB viewB = (VB) this.world.viewCache().getComponentView(cB);
        VC viewC = (VC) this.world.viewCache().getComponentView(cC);
        VD viewD = (VD) this.world.viewCache().getComponentView(cD);
        VE viewE = (VE) this.world.viewCache().getComponentView(cE);
        VF viewF = (VF) this.world.viewCache().getComponentView(cF);
        VG viewG = (VG) this.world.viewCache().getComponentView(cG);
        VH viewH = (VH) this.world.viewCache().getComponentView(cH);
        VI viewI = (VI) this.world.viewCache().getComponentView(cI);
        VJ viewJ = (VJ) this.world.viewCache().getComponentView(cJ);
        VK viewK = (VK) this.world.viewCache().getComponentView(cK);
        VL viewL = (VL) this.world.viewCache().getComponentView(cL);
        VM viewM = (VM) this.world.viewCache().getComponentView(cM);
        VN viewN = (VN) this.world.viewCache().getComponentView(cN);

        long sA = componentA.size();
        long sB = componentB.size();
        long sC = componentC.size();
        long sD = componentD.size();
        long sE = componentE.size();
        long sF = componentF.size();
        long sG = componentG.size();
        long sH = componentH.size();
        long sI = componentI.size();
        long sJ = componentJ.size();
        long sK = componentK.size();
        long sL = componentL.size();
        long sM = componentM.size();
        long sN = componentN.size();

        MemorySegment stub = ecs_iter_action_t.allocate((it) -> {
            this.world.viewCache().resetCursors();

            long pA = flecs_h.ecs_field_w_size(it, sA, (byte)0).address();
            long pB = flecs_h.ecs_field_w_size(it, sB, (byte)1).address();
            long pC = flecs_h.ecs_field_w_size(it, sC, (byte)2).address();
            long pD = flecs_h.ecs_field_w_size(it, sD, (byte)3).address();
            long pE = flecs_h.ecs_field_w_size(it, sE, (byte)4).address();
            long pF = flecs_h.ecs_field_w_size(it, sF, (byte)5).address();
            long pG = flecs_h.ecs_field_w_size(it, sG, (byte)6).address();
            long pH = flecs_h.ecs_field_w_size(it, sH, (byte)7).address();
            long pI = flecs_h.ecs_field_w_size(it, sI, (byte)8).address();
            long pJ = flecs_h.ecs_field_w_size(it, sJ, (byte)9).address();
            long pK = flecs_h.ecs_field_w_size(it, sK, (byte)10).address();
            long pL = flecs_h.ecs_field_w_size(it, sL, (byte)11).address();
            long pM = flecs_h.ecs_field_w_size(it, sM, (byte)12).address();
            long pN = flecs_h.ecs_field_w_size(it, sN, (byte)13).address();

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                viewA.setBaseAddress(pA + i * sA);
                viewB.setBaseAddress(pB + i * sB);
                viewC.setBaseAddress(pC + i * sC);
                viewD.setBaseAddress(pD + i * sD);
                viewE.setBaseAddress(pE + i * sE);
                viewF.setBaseAddress(pF + i * sF);
                viewG.setBaseAddress(pG + i * sG);
                viewH.setBaseAddress(pH + i * sH);
                viewI.setBaseAddress(pI + i * sI);
                viewJ.setBaseAddress(pJ + i * sJ);
                viewK.setBaseAddress(pK + i * sK);
                viewL.setBaseAddress(pL + i * sL);
                viewM.setBaseAddress(pM + i * sM);
                viewN.setBaseAddress(pN + i * sN);
                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, stub);
        return this.build();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView> FlecsSystem eachView(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE,
            Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ,
            Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN,
            ComponentView14WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN> callback) {
        Component<?> componentA = this.world.componentRegistry().getComponent(cA);
        Component<?> componentB = this.world.componentRegistry().getComponent(cB);
        Component<?> componentC = this.world.componentRegistry().getComponent(cC);
        Component<?> componentD = this.world.componentRegistry().getComponent(cD);
        Component<?> componentE = this.world.componentRegistry().getComponent(cE);
        Component<?> componentF = this.world.componentRegistry().getComponent(cF);
        Component<?> componentG = this.world.componentRegistry().getComponent(cG);
        Component<?> componentH = this.world.componentRegistry().getComponent(cH);
        Component<?> componentI = this.world.componentRegistry().getComponent(cI);
        Component<?> componentJ = this.world.componentRegistry().getComponent(cJ);
        Component<?> componentK = this.world.componentRegistry().getComponent(cK);
        Component<?> componentL = this.world.componentRegistry().getComponent(cL);
        Component<?> componentM = this.world.componentRegistry().getComponent(cM);
        Component<?> componentN = this.world.componentRegistry().getComponent(cN);

        VA viewA = (VA) this.world.viewCache().getComponentView(cA);
        VB viewB = (VB) this.world.viewCache().getComponentView(cB);
        VC viewC = (VC) this.world.viewCache().getComponentView(cC);
        VD viewD = (VD) this.world.viewCache().getComponentView(cD);
        VE viewE = (VE) this.world.viewCache().getComponentView(cE);
        VF viewF = (VF) this.world.viewCache().getComponentView(cF);
        VG viewG = (VG) this.world.viewCache().getComponentView(cG);
        VH viewH = (VH) this.world.viewCache().getComponentView(cH);
        VI viewI = (VI) this.world.viewCache().getComponentView(cI);
        VJ viewJ = (VJ) this.world.viewCache().getComponentView(cJ);
        VK viewK = (VK) this.world.viewCache().getComponentView(cK);
        VL viewL = (VL) this.world.viewCache().getComponentView(cL);
        VM viewM = (VM) this.world.viewCache().getComponentView(cM);
        VN viewN = (VN) this.world.viewCache().getComponentView(cN);

        long sA = componentA.size();
        long sB = componentB.size();
        long sC = componentC.size();
        long sD = componentD.size();
        long sE = componentE.size();
        long sF = componentF.size();
        long sG = componentG.size();
        long sH = componentH.size();
        long sI = componentI.size();
        long sJ = componentJ.size();
        long sK = componentK.size();
        long sL = componentL.size();
        long sM = componentM.size();
        long sN = componentN.size();

        MemorySegment stub = ecs_iter_action_t.allocate((it) -> {
            this.world.viewCache().resetCursors();
            MemorySegment entities = ecs_iter_t.entities(it);

            long pA = flecs_h.ecs_field_w_size(it, sA, (byte)0).address();
            long pB = flecs_h.ecs_field_w_size(it, sB, (byte)1).address();
            long pC = flecs_h.ecs_field_w_size(it, sC, (byte)2).address();
            long pD = flecs_h.ecs_field_w_size(it, sD, (byte)3).address();
            long pE = flecs_h.ecs_field_w_size(it, sE, (byte)4).address();
            long pF = flecs_h.ecs_field_w_size(it, sF, (byte)5).address();
            long pG = flecs_h.ecs_field_w_size(it, sG, (byte)6).address();
            long pH = flecs_h.ecs_field_w_size(it, sH, (byte)7).address();
            long pI = flecs_h.ecs_field_w_size(it, sI, (byte)8).address();
            long pJ = flecs_h.ecs_field_w_size(it, sJ, (byte)9).address();
            long pK = flecs_h.ecs_field_w_size(it, sK, (byte)10).address();
            long pL = flecs_h.ecs_field_w_size(it, sL, (byte)11).address();
            long pM = flecs_h.ecs_field_w_size(it, sM, (byte)12).address();
            long pN = flecs_h.ecs_field_w_size(it, sN, (byte)13).address();

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                viewA.setBaseAddress(pA + i * sA);
                viewB.setBaseAddress(pB + i * sB);
                viewC.setBaseAddress(pC + i * sC);
                viewD.setBaseAddress(pD + i * sD);
                viewE.setBaseAddress(pE + i * sE);
                viewF.setBaseAddress(pF + i * sF);
                viewG.setBaseAddress(pG + i * sG);
                viewH.setBaseAddress(pH + i * sH);
                viewI.setBaseAddress(pI + i * sI);
                viewJ.setBaseAddress(pJ + i * sJ);
                viewK.setBaseAddress(pK + i * sK);
                viewL.setBaseAddress(pL + i * sL);
                viewM.setBaseAddress(pM + i * sM);
                viewN.setBaseAddress(pN + i * sN);
                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, stub);
        return this.build();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> FlecsSystem each(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE,
            Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ,
            Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN, Class<O> cO,
            Component15Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> callback) {
        Component<A> componentA = this.world.componentRegistry().getComponent(cA);
        Component<B> componentB = this.world.componentRegistry().getComponent(cB);
        Component<C> componentC = this.world.componentRegistry().getComponent(cC);
        Component<D> componentD = this.world.componentRegistry().getComponent(cD);
        Component<E> componentE = this.world.componentRegistry().getComponent(cE);
        Component<F> componentF = this.world.componentRegistry().getComponent(cF);
        Component<G> componentG = this.world.componentRegistry().getComponent(cG);
        Component<H> componentH = this.world.componentRegistry().getComponent(cH);
        Component<I> componentI = this.world.componentRegistry().getComponent(cI);
        Component<J> componentJ = this.world.componentRegistry().getComponent(cJ);
        Component<K> componentK = this.world.componentRegistry().getComponent(cK);
        Component<L> componentL = this.world.componentRegistry().getComponent(cL);
        Component<M> componentM = this.world.componentRegistry().getComponent(cM);
        Component<N> componentN = this.world.componentRegistry().getComponent(cN);
        Component<O> componentO = this.world.componentRegistry().getComponent(cO);

        long sA = componentA.size();
        long sB = componentB.size();
        long sC = componentC.size();
        long sD = componentD.size();
        long sE = componentE.size();
        long sF = componentF.size();
        long sG = componentG.size();
        long sH = componentH.size();
        long sI = componentI.size();
        long sJ = componentJ.size();
        long sK = componentK.size();
        long sL = componentL.size();
        long sM = componentM.size();
        long sN = componentN.size();
        long sO = componentO.size();

        MemorySegment stub = ecs_iter_action_t.allocate((it) -> {
            MemorySegment fA = flecs_h.ecs_field_w_size(it, sA, (byte)0);
            MemorySegment fB = flecs_h.ecs_field_w_size(it, sB, (byte)1);
            MemorySegment fC = flecs_h.ecs_field_w_size(it, sC, (byte)2);
            MemorySegment fD = flecs_h.ecs_field_w_size(it, sD, (byte)3);
            MemorySegment fE = flecs_h.ecs_field_w_size(it, sE, (byte)4);
            MemorySegment fF = flecs_h.ecs_field_w_size(it, sF, (byte)5);
            MemorySegment fG = flecs_h.ecs_field_w_size(it, sG, (byte)6);
            MemorySegment fH = flecs_h.ecs_field_w_size(it, sH, (byte)7);
            MemorySegment fI = flecs_h.ecs_field_w_size(it, sI, (byte)8);
            MemorySegment fJ = flecs_h.ecs_field_w_size(it, sJ, (byte)9);
            MemorySegment fK = flecs_h.ecs_field_w_size(it, sK, (byte)10);
            MemorySegment fL = flecs_h.ecs_field_w_size(it, sL, (byte)11);
            MemorySegment fM = flecs_h.ecs_field_w_size(it, sM, (byte)12);
            MemorySegment fN = flecs_h.ecs_field_w_size(it, sN, (byte)13);
            MemorySegment fO = flecs_h.ecs_field_w_size(it, sO, (byte)14);

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                A valA = componentA.read(fA, i * sA);
                B valB = componentB.read(fB, i * sB);
                C valC = componentC.read(fC, i * sC);
                D valD = componentD.read(fD, i * sD);
                E valE = componentE.read(fE, i * sE);
                F valF = componentF.read(fF, i * sF);
                G valG = componentG.read(fG, i * sG);
                H valH = componentH.read(fH, i * sH);
                I valI = componentI.read(fI, i * sI);
                J valJ = componentJ.read(fJ, i * sJ);
                K valK = componentK.read(fK, i * sK);
                L valL = componentL.read(fL, i * sL);
                M valM = componentM.read(fM, i * sM);
                N valN = componentN.read(fN, i * sN);
                O valO = componentO.read(fO, i * sO);
                callback.accept(valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK, valL, valM, valN, valO);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, stub);
        return this.build();
    }

    //<editor-fold desc="..., B, C, D, E, F, G, H, I, J, K, L, M, N, O>">
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> FlecsSystem each(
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
        Component15WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> callback) {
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(memorySegment -> {
            // Get entities array once per chunk
            MemorySegment entities = ecs_iter_t.entities(memorySegment);

            MemorySegment rawA = flecs_h.ecs_field_w_size(memorySegment, sizeA, (byte) 0);
            MemorySegment rawB = flecs_h.ecs_field_w_size(memorySegment, sizeB, (byte) 1);
            MemorySegment rawC = flecs_h.ecs_field_w_size(memorySegment, sizeC, (byte) 2);
            MemorySegment rawD = flecs_h.ecs_field_w_size(memorySegment, sizeD, (byte) 3);
            MemorySegment rawE = flecs_h.ecs_field_w_size(memorySegment, sizeE, (byte) 4);
            MemorySegment rawF = flecs_h.ecs_field_w_size(memorySegment, sizeF, (byte) 5);
            MemorySegment rawG = flecs_h.ecs_field_w_size(memorySegment, sizeG, (byte) 6);
            MemorySegment rawH = flecs_h.ecs_field_w_size(memorySegment, sizeH, (byte) 7);
            MemorySegment rawI = flecs_h.ecs_field_w_size(memorySegment, sizeI, (byte) 8);
            MemorySegment rawJ = flecs_h.ecs_field_w_size(memorySegment, sizeJ, (byte) 9);
            MemorySegment rawK = flecs_h.ecs_field_w_size(memorySegment, sizeK, (byte) 10);
            MemorySegment rawL = flecs_h.ecs_field_w_size(memorySegment, sizeL, (byte) 11);
            MemorySegment rawM = flecs_h.ecs_field_w_size(memorySegment, sizeM, (byte) 12);
            MemorySegment rawN = flecs_h.ecs_field_w_size(memorySegment, sizeN, (byte) 13);
            MemorySegment rawO = flecs_h.ecs_field_w_size(memorySegment, sizeO, (byte) 14);

            int count = ecs_iter_t.count(memorySegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                A itemA = componentA.read(rawA, i * sizeA);
                B itemB = componentB.read(rawB, i * sizeB);
                C itemC = componentC.read(rawC, i * sizeC);
                D itemD = componentD.read(rawD, i * sizeD);
                E itemE = componentE.read(rawE, i * sizeE);
                F itemF = componentF.read(rawF, i * sizeF);
                G itemG = componentG.read(rawG, i * sizeG);
                H itemH = componentH.read(rawH, i * sizeH);
                I item = componentI.read(rawI, i * sizeI);
                J itemJ = componentJ.read(rawJ, i * sizeJ);
                K itemK = componentK.read(rawK, i * sizeK);
                L itemL = componentL.read(rawL, i * sizeL);
                M itemM = componentM.read(rawM, i * sizeM);
                N itemN = componentN.read(rawN, i * sizeN);
                O itemO = componentO.read(rawO, i * sizeO);

                callback.accept(entityId, itemA, itemB, itemC, itemD, itemE, itemF, itemG, itemH, item, itemJ, itemK, itemL, itemM, itemN, itemO);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }

    //</editor-fold>

    //<editor-fold desc="..., B, C, D, E, F, G, H, I, J, K, L, M, N, O> with Views">
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView> FlecsSystem eachView(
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
        ComponentView15Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO> callback) {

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

        VA viewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) this.world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) this.world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) this.world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) this.world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) this.world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) this.world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) this.world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) this.world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) this.world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) this.world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) this.world.viewCache().getComponentView(componentClassO);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(memorySegment -> {
            this.world.viewCache().resetCursors();

            long baseAddrA = flecs_h.ecs_field_w_size(memorySegment, sizeA, (byte) 0).address();
            long baseAddrB = flecs_h.ecs_field_w_size(memorySegment, sizeB, (byte) 1).address();
            long baseAddrC = flecs_h.ecs_field_w_size(memorySegment, sizeC, (byte) 2).address();
            long baseAddrD = flecs_h.ecs_field_w_size(memorySegment, sizeD, (byte) 3).address();
            long baseAddrE = flecs_h.ecs_field_w_size(memorySegment, sizeE, (byte) 4).address();
            long baseAddrF = flecs_h.ecs_field_w_size(memorySegment, sizeF, (byte) 5).address();
            long baseAddrG = flecs_h.ecs_field_w_size(memorySegment, sizeG, (byte) 6).address();
            long baseAddrH = flecs_h.ecs_field_w_size(memorySegment, sizeH, (byte) 7).address();
            long baseAddrI = flecs_h.ecs_field_w_size(memorySegment, sizeI, (byte) 8).address();
            long baseAddrJ = flecs_h.ecs_field_w_size(memorySegment, sizeJ, (byte) 9).address();
            long baseAddrK = flecs_h.ecs_field_w_size(memorySegment, sizeK, (byte) 10).address();
            long baseAddrL = flecs_h.ecs_field_w_size(memorySegment, sizeL, (byte) 11).address();
            long baseAddrM = flecs_h.ecs_field_w_size(memorySegment, sizeM, (byte) 12).address();
            long baseAddrN = flecs_h.ecs_field_w_size(memorySegment, sizeN, (byte) 13).address();
            long baseAddrO = flecs_h.ecs_field_w_size(memorySegment, sizeO, (byte) 14).address();

            int count = ecs_iter_t.count(memorySegment);

            // Views are reused: each one is moved onto the current row before the callback
            for (int i = 0; i < count; i++) {
                viewA.setBaseAddress(baseAddrA + (i * sizeA));
                viewB.setBaseAddress(baseAddrB + (i * sizeB));
                viewC.setBaseAddress(baseAddrC + (i * sizeC));
                viewD.setBaseAddress(baseAddrD + (i * sizeD));
                viewE.setBaseAddress(baseAddrE + (i * sizeE));
                viewF.setBaseAddress(baseAddrF + (i * sizeF));
                viewG.setBaseAddress(baseAddrG + (i * sizeG));
                viewH.setBaseAddress(baseAddrH + (i * sizeH));
                viewI.setBaseAddress(baseAddrI + (i * sizeI));
                viewJ.setBaseAddress(baseAddrJ + (i * sizeJ));
                viewK.setBaseAddress(baseAddrK + (i * sizeK));
                viewL.setBaseAddress(baseAddrL + (i * sizeL));
                viewM.setBaseAddress(baseAddrM + (i * sizeM));
                viewN.setBaseAddress(baseAddrN + (i * sizeN));
                viewO.setBaseAddress(baseAddrO + (i * sizeO));

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }

    //</editor-fold>

    //<editor-fold desc="..., B, C, D, E, F, G, H, I, J, K, L, M, N, O> with entity ID and Views">
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView> FlecsSystem eachView(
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
        ComponentView15WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO> callback) {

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

        VA viewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) this.world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) this.world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) this.world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) this.world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) this.world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) this.world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) this.world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) this.world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) this.world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) this.world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) this.world.viewCache().getComponentView(componentClassO);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(memorySegment -> {
            this.world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(memorySegment);

            long baseAddrA = flecs_h.ecs_field_w_size(memorySegment, sizeA, (byte) 0).address();
            long baseAddrB = flecs_h.ecs_field_w_size(memorySegment, sizeB, (byte) 1).address();
            long baseAddrC = flecs_h.ecs_field_w_size(memorySegment, sizeC, (byte) 2).address();
            long baseAddrD = flecs_h.ecs_field_w_size(memorySegment, sizeD, (byte) 3).address();
            long baseAddrE = flecs_h.ecs_field_w_size(memorySegment, sizeE, (byte) 4).address();
            long baseAddrF = flecs_h.ecs_field_w_size(memorySegment, sizeF, (byte) 5).address();
            long baseAddrG = flecs_h.ecs_field_w_size(memorySegment, sizeG, (byte) 6).address();
            long baseAddrH = flecs_h.ecs_field_w_size(memorySegment, sizeH, (byte) 7).address();
            long baseAddrI = flecs_h.ecs_field_w_size(memorySegment, sizeI, (byte) 8).address();
            long baseAddrJ = flecs_h.ecs_field_w_size(memorySegment, sizeJ, (byte) 9).address();
            long baseAddrK = flecs_h.ecs_field_w_size(memorySegment, sizeK, (byte) 10).address();
            long baseAddrL = flecs_h.ecs_field_w_size(memorySegment, sizeL, (byte) 11).address();
            long baseAddrM = flecs_h.ecs_field_w_size(memorySegment, sizeM, (byte) 12).address();
            long baseAddrN = flecs_h.ecs_field_w_size(memorySegment, sizeN, (byte) 13).address();
            long baseAddrO = flecs_h.ecs_field_w_size(memorySegment, sizeO, (byte) 14).address();

            int count = ecs_iter_t.count(memorySegment);

            // Views are reused: each one is moved onto the current row before the callback
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                viewA.setBaseAddress(baseAddrA + (i * sizeA));
                viewB.setBaseAddress(baseAddrB + (i * sizeB));
                viewC.setBaseAddress(baseAddrC + (i * sizeC));
                viewD.setBaseAddress(baseAddrD + (i * sizeD));
                viewE.setBaseAddress(baseAddrE + (i * sizeE));
                viewF.setBaseAddress(baseAddrF + (i * sizeF));
                viewG.setBaseAddress(baseAddrG + (i * sizeG));
                viewH.setBaseAddress(baseAddrH + (i * sizeH));
                viewI.setBaseAddress(baseAddrI + (i * sizeI));
                viewJ.setBaseAddress(baseAddrJ + (i * sizeJ));
                viewK.setBaseAddress(baseAddrK + (i * sizeK));
                viewL.setBaseAddress(baseAddrL + (i * sizeL));
                viewM.setBaseAddress(baseAddrM + (i * sizeM));
                viewN.setBaseAddress(baseAddrN + (i * sizeN));
                viewO.setBaseAddress(baseAddrO + (i * sizeO));

                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }
    //</editor-fold>

    /**
     * Registers an iteration callback function that processes entities with matching components.
     * The callback will be invoked for each matched entity, providing instances of all
     * registered components as parameters.
     *
     * @param componentClassA the class of the first component in the system
     * @param componentClassB the class of the second component in the system
     * @param componentClassC the class of the third component in the system
     * @param componentClassD the class of the fourth component in the system
     * @param componentClassE the class of the fifth component in the system
     * @param componentClassF the class of the sixth component in the system
     * @param componentClassG the class of the seventh component in the system
     * @param componentClassH the class of the eighth component in the system
     * @param componentClassI the class of the ninth component in the system
     * @param componentClassJ the class of the tenth component in the system
     * @param componentClassK the class of the eleventh component in the system
     * @param componentClassL the class of the twelfth component in the system
     * @param componentClassM the class of the thirteenth component in the system
     * @param componentClassN the class of the fourteenth component in the system
     * @param componentClassO the class of the fifteenth component in the system
     * @param componentClassP the class of the sixteenth component in the system
     * @param callback the callback function to be invoked for each matched entity
     * @param <A> the type of the first component
     * @param <B> the type of the second component
     * @param <C> the type of the third component
     * @param <D> the type of the fourth component
     * @param <E> the type of the fifth component
     * @param <F> the type of the sixth component
     * @param <G> the type of the seventh component
     * @param <H> the type of the eighth component
     * @param <I> the type of the ninth component
     * @param <J> the type of the tenth component
     * @param <K> the type of the eleventh component
     * @param <L> the type of the twelfth component
     * @param <M> the type of the thirteenth component
     * @param <N> the type of the fourteenth component
     * @param <O> the type of the fifteenth component
     * @param <P> the type of the sixteenth component
     * @return the created system
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Component16Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> callback) {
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
        Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = world.componentRegistry().getComponent(componentClassP);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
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
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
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

                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                        componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Registers an iteration callback function that processes entities with matching components,
     * where the callback also receives the entity ID.
     *
     * <p>This callback variant provides access to the entity ID in addition to the components.</p>
     *
     * @param componentClassA the class of the first component in the system
     * @param componentClassB the class of the second component in the system
     * @param componentClassC the class of the third component in the system
     * @param componentClassD the class of the fourth component in the system
     * @param componentClassE the class of the fifth component in the system
     * @param componentClassF the class of the sixth component in the system
     * @param componentClassG the class of the seventh component in the system
     * @param componentClassH the class of the eighth component in the system
     * @param componentClassI the class of the ninth component in the system
     * @param componentClassJ the class of the tenth component in the system
     * @param componentClassK the class of the eleventh component in the system
     * @param componentClassL the class of the twelfth component in the system
     * @param componentClassM the class of the thirteenth component in the system
     * @param componentClassN the class of the fourteenth component in the system
     * @param componentClassO the class of the fifteenth component in the system
     * @param componentClassP the class of the sixteenth component in the system
     * @param callback the callback function to be invoked for each matched entity
     * @param <A> the type of the first component
     * @param <B> the type of the second component
     * @param <C> the type of the third component
     * @param <D> the type of the fourth component
     * @param <E> the type of the fifth component
     * @param <F> the type of the sixth component
     * @param <G> the type of the seventh component
     * @param <H> the type of the eighth component
     * @param <I> the type of the ninth component
     * @param <J> the type of the tenth component
     * @param <K> the type of the eleventh component
     * @param <L> the type of the twelfth component
     * @param <M> the type of the thirteenth component
     * @param <N> the type of the fourteenth component
     * @param <O> the type of the fifteenth component
     * @param <P> the type of the sixteenth component
     * @return the created system
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Component16WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> callback) {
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
        Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = world.componentRegistry().getComponent(componentClassP);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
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
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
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
                K componentInstanceK = componentK.read(fieldK, i * sizeK);
                L componentInstanceL = componentL.read(fieldL, i * sizeL);
                M componentInstanceM = componentM.read(fieldM, i * sizeM);
                N componentInstanceN = componentN.read(fieldN, i * sizeN);
                O componentInstanceO = componentO.read(fieldO, i * sizeO);
                P componentInstanceP = componentP.read(fieldP, i * sizeP);

                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                        componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Registers an iteration callback function that processes entities with matching components
     * using reusable component views.
     *
     * <p>Unlike the regular {@link #each} method, this reuses component view instances instead
     * of creating new component instances for each entity.</p>
     *
     * @param componentClassA the class of the first component in the system
     * @param componentClassB the class of the second component in the system
     * @param componentClassC the class of the third component in the system
     * @param componentClassD the class of the fourth component in the system
     * @param componentClassE the class of the fifth component in the system
     * @param componentClassF the class of the sixth component in the system
     * @param componentClassG the class of the seventh component in the system
     * @param componentClassH the class of the eighth component in the system
     * @param componentClassI the class of the ninth component in the system
     * @param componentClassJ the class of the tenth component in the system
     * @param componentClassK the class of the eleventh component in the system
     * @param componentClassL the class of the twelfth component in the system
     * @param componentClassM the class of the thirteenth component in the system
     * @param componentClassN the class of the fourteenth component in the system
     * @param componentClassO the class of the fifteenth component in the system
     * @param componentClassP the class of the sixteenth component in the system
     * @param callback the view callback function to be invoked for each matched entity
     * @param <A> the type of the first component
     * @param <B> the type of the second component
     * @param <C> the type of the third component
     * @param <D> the type of the fourth component
     * @param <E> the type of the fifth component
     * @param <F> the type of the sixth component
     * @param <G> the type of the seventh component
     * @param <H> the type of the eighth component
     * @param <I> the type of the ninth component
     * @param <J> the type of the tenth component
     * @param <K> the type of the eleventh component
     * @param <L> the type of the twelfth component
     * @param <M> the type of the thirteenth component
     * @param <N> the type of the fourteenth component
     * @param <O> the type of the fifteenth component
     * @param <P> the type of the sixteenth component
     * @param <VA> the view type for the first component
     * @param <VB> the view type for the second component
     * @param <VC> the view type for the third component
     * @param <VD> the view type for the fourth component
     * @param <VE> the view type for the fifth component
     * @param <VF> the view type for the sixth component
     * @param <VG> the view type for the seventh component
     * @param <VH> the view type for the eighth component
     * @param <VI> the view type for the ninth component
     * @param <VJ> the view type for the tenth component
     * @param <VK> the view type for the eleventh component
     * @param <VL> the view type for the twelfth component
     * @param <VM> the view type for the thirteenth component
     * @param <VN> the view type for the fourteenth component
     * @param <VO> the view type for the fifteenth component
     * @param <VP> the view type for the sixteenth component
     * @return the created system
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView> FlecsSystem eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            ComponentView16Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP> callback) {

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
        Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<?> componentP = world.componentRegistry().getComponent(componentClassP);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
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
            long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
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
                componentViewN.setBaseAddress(baseN + i * sizeN);
                componentViewO.setBaseAddress(baseO + i * sizeO);
                componentViewP.setBaseAddress(baseP + i * sizeP);

                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH,
                        componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView>
    FlecsSystem eachView(
            Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd,
            Class<E> ce, Class<F> cf, Class<G> cg, Class<H> ch,
            Class<I> ci, Class<J> cj, Class<K> ck, Class<L> cl,
            Class<M> cm, Class<N> cn, Class<O> co, Class<P> cp,
            ComponentView16WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH,
                    VI, VJ, VK, VL, VM, VN, VO, VP> callback) {

        Component<?> compA = world.componentRegistry().getComponent(ca);
        Component<?> compB = world.componentRegistry().getComponent(cb);
        Component<?> compC = world.componentRegistry().getComponent(cc);
        Component<?> compD = world.componentRegistry().getComponent(cd);
        Component<?> compE = world.componentRegistry().getComponent(ce);
        Component<?> compF = world.componentRegistry().getComponent(cf);
        Component<?> compG = world.componentRegistry().getComponent(cg);
        Component<?> compH = world.componentRegistry().getComponent(ch);
        Component<?> compI = world.componentRegistry().getComponent(ci);
        Component<?> compJ = world.componentRegistry().getComponent(cj);
        Component<?> compK = world.componentRegistry().getComponent(ck);
        Component<?> compL = world.componentRegistry().getComponent(cl);
        Component<?> compM = world.componentRegistry().getComponent(cm);
        Component<?> compN = world.componentRegistry().getComponent(cn);
        Component<?> compO = world.componentRegistry().getComponent(co);
        Component<?> compP = world.componentRegistry().getComponent(cp);

        VA viewA = (VA) world.viewCache().getComponentView(ca);
        VB viewB = (VB) world.viewCache().getComponentView(cb);
        VC viewC = (VC) world.viewCache().getComponentView(cc);
        VD viewD = (VD) world.viewCache().getComponentView(cd);
        VE viewE = (VE) world.viewCache().getComponentView(ce);
        VF viewF = (VF) world.viewCache().getComponentView(cf);
        VG viewG = (VG) world.viewCache().getComponentView(cg);
        VH viewH = (VH) world.viewCache().getComponentView(ch);
        VI viewI = (VI) world.viewCache().getComponentView(ci);
        VJ viewJ = (VJ) world.viewCache().getComponentView(cj);
        VK viewK = (VK) world.viewCache().getComponentView(ck);
        VL viewL = (VL) world.viewCache().getComponentView(cl);
        VM viewM = (VM) world.viewCache().getComponentView(cm);
        VN viewN = (VN) world.viewCache().getComponentView(cn);
        VO viewO = (VO) world.viewCache().getComponentView(co);
        VP viewP = (VP) world.viewCache().getComponentView(cp);

        final long sa = compA.size();
        final long sb = compB.size();
        final long sc = compC.size();
        final long sd = compD.size();
        final long se = compE.size();
        final long sf = compF.size();
        final long sg = compG.size();
        final long sh = compH.size();
        final long si = compI.size();
        final long sj = compJ.size();
        final long sk = compK.size();
        final long sl = compL.size();
        final long sm = compM.size();
        final long sn = compN.size();
        final long so = compO.size();
        final long sp = compP.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            world.viewCache().resetCursors();
            MemorySegment entities = ecs_iter_t.entities(it);
            final long baseA = flecs_h.ecs_field_w_size(it, sa, (byte) 0).address();
            final long baseB = flecs_h.ecs_field_w_size(it, sb, (byte) 1).address();
            final long baseC = flecs_h.ecs_field_w_size(it, sc, (byte) 2).address();
            final long baseD = flecs_h.ecs_field_w_size(it, sd, (byte) 3).address();
            final long baseE = flecs_h.ecs_field_w_size(it, se, (byte) 4).address();
            final long baseF = flecs_h.ecs_field_w_size(it, sf, (byte) 5).address();
            final long baseG = flecs_h.ecs_field_w_size(it, sg, (byte) 6).address();
            final long baseH = flecs_h.ecs_field_w_size(it, sh, (byte) 7).address();
            final long baseI = flecs_h.ecs_field_w_size(it, si, (byte) 8).address();
            final long baseJ = flecs_h.ecs_field_w_size(it, sj, (byte) 9).address();
            final long baseK = flecs_h.ecs_field_w_size(it, sk, (byte) 10).address();
            final long baseL = flecs_h.ecs_field_w_size(it, sl, (byte) 11).address();
            final long baseM = flecs_h.ecs_field_w_size(it, sm, (byte) 12).address();
            final long baseN = flecs_h.ecs_field_w_size(it, sn, (byte) 13).address();
            final long baseO = flecs_h.ecs_field_w_size(it, so, (byte) 14).address();
            final long baseP = flecs_h.ecs_field_w_size(it, sp, (byte) 15).address();

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // The same views are reused for every row; only their base address moves.
                viewA.setBaseAddress(baseA + (i * sa));
                viewB.setBaseAddress(baseB + (i * sb));
                viewC.setBaseAddress(baseC + (i * sc));
                viewD.setBaseAddress(baseD + (i * sd));
                viewE.setBaseAddress(baseE + (i * se));
                viewF.setBaseAddress(baseF + (i * sf));
                viewG.setBaseAddress(baseG + (i * sg));
                viewH.setBaseAddress(baseH + (i * sh));
                viewI.setBaseAddress(baseI + (i * si));
                viewJ.setBaseAddress(baseJ + (i * sj));
                viewK.setBaseAddress(baseK + (i * sk));
                viewL.setBaseAddress(baseL + (i * sl));
                viewM.setBaseAddress(baseM + (i * sm));
                viewN.setBaseAddress(baseN + (i * sn));
                viewO.setBaseAddress(baseO + (i * so));
                viewP.setBaseAddress(baseP + (i * sp));

                callback.accept(entity, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH,
                        viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> FlecsSystem each(
            Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce,
            Class<F> cf, Class<G> cg, Class<H> ch, Class<I> ci, Class<J> cj,
            Class<K> ck, Class<L> cl, Class<M> cm, Class<N> cn, Class<O> co,
            Class<P> cp, Class<Q> cq,
            Component17Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> callback) {

        Component<A> comp1 = this.world.componentRegistry().getComponent(ca);
        Component<B> comp2 = this.world.componentRegistry().getComponent(cb);
        Component<C> comp3 = this.world.componentRegistry().getComponent(cc);
        Component<D> comp4 = this.world.componentRegistry().getComponent(cd);
        Component<E> comp5 = this.world.componentRegistry().getComponent(ce);
        Component<F> comp6 = this.world.componentRegistry().getComponent(cf);
        Component<G> comp7 = this.world.componentRegistry().getComponent(cg);
        Component<H> comp8 = this.world.componentRegistry().getComponent(ch);
        Component<I> comp9 = this.world.componentRegistry().getComponent(ci);
        Component<J> comp10 = this.world.componentRegistry().getComponent(cj);
        Component<K> comp11 = this.world.componentRegistry().getComponent(ck);
        Component<L> comp12 = this.world.componentRegistry().getComponent(cl);
        Component<M> comp13 = this.world.componentRegistry().getComponent(cm);
        Component<N> comp14 = this.world.componentRegistry().getComponent(cn);
        Component<O> comp15 = this.world.componentRegistry().getComponent(co);
        Component<P> comp16 = this.world.componentRegistry().getComponent(cp);
        Component<Q> comp17 = this.world.componentRegistry().getComponent(cq);

        long s1 = comp1.size();
        long s2 = comp2.size();
        long s3 = comp3.size();
        long s4 = comp4.size();
        long s5 = comp5.size();
        long s6 = comp6.size();
        long s7 = comp7.size();
        long s8 = comp8.size();
        long s9 = comp9.size();
        long s10 = comp10.size();
        long s11 = comp11.size();
        long s12 = comp12.size();
        long s13 = comp13.size();
        long s14 = comp14.size();
        long s15 = comp15.size();
        long s16 = comp16.size();
        long s17 = comp17.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            MemorySegment ptr1 = flecs_h.ecs_field_w_size(it, s1, (byte) 0);
            MemorySegment ptr2 = flecs_h.ecs_field_w_size(it, s2, (byte) 1);
            MemorySegment ptr3 = flecs_h.ecs_field_w_size(it, s3, (byte) 2);
            MemorySegment ptr4 = flecs_h.ecs_field_w_size(it, s4, (byte) 3);
            MemorySegment ptr5 = flecs_h.ecs_field_w_size(it, s5, (byte) 4);
            MemorySegment ptr6 = flecs_h.ecs_field_w_size(it, s6, (byte) 5);
            MemorySegment ptr7 = flecs_h.ecs_field_w_size(it, s7, (byte) 6);
            MemorySegment ptr8 = flecs_h.ecs_field_w_size(it, s8, (byte) 7);
            MemorySegment ptr9 = flecs_h.ecs_field_w_size(it, s9, (byte) 8);
            MemorySegment ptr10 = flecs_h.ecs_field_w_size(it, s10, (byte) 9);
            MemorySegment ptr11 = flecs_h.ecs_field_w_size(it, s11, (byte) 10);
            MemorySegment ptr12 = flecs_h.ecs_field_w_size(it, s12, (byte) 11);
            MemorySegment ptr13 = flecs_h.ecs_field_w_size(it, s13, (byte) 12);
            MemorySegment ptr14 = flecs_h.ecs_field_w_size(it, s14, (byte) 13);
            MemorySegment ptr15 = flecs_h.ecs_field_w_size(it, s15, (byte) 14);
            MemorySegment ptr16 = flecs_h.ecs_field_w_size(it, s16, (byte) 15);
            MemorySegment ptr17 = flecs_h.ecs_field_w_size(it, s17, (byte) 16);

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                A c1 = comp1.read(ptr1, (long) i * s1);
                B c2 = comp2.read(ptr2, (long) i * s2);
                C c3 = comp3.read(ptr3, (long) i * s3);
                D c4 = comp4.read(ptr4, (long) i * s4);
                E c5 = comp5.read(ptr5, (long) i * s5);
                F c6 = comp6.read(ptr6, (long) i * s6);
                G c7 = comp7.read(ptr7, (long) i * s7);
                H c8 = comp8.read(ptr8, (long) i * s8);
                I c9 = comp9.read(ptr9, (long) i * s9);
                J c10 = comp10.read(ptr10, (long) i * s10);
                K c11 = comp11.read(ptr11, (long) i * s11);
                L c12 = comp12.read(ptr12, (long) i * s12);
                M c13 = comp13.read(ptr13, (long) i * s13);
                N c14 = comp14.read(ptr14, (long) i * s14);
                O c15 = comp15.read(ptr15, (long) i * s15);
                P c16 = comp16.read(ptr16, (long) i * s16);
                Q c17 = comp17.read(ptr17, (long) i * s17);

                callback.accept(c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> FlecsSystem each(
            Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce,
            Class<F> cf, Class<G> cg, Class<H> ch, Class<I> ci, Class<J> cj,
            Class<K> ck, Class<L> cl, Class<M> cm, Class<N> cn, Class<O> co,
            Class<P> cp, Class<Q> cq,
            Component17WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> callback) {

        Component<A> comp1 = this.world.componentRegistry().getComponent(ca);
        Component<B> comp2 = this.world.componentRegistry().getComponent(cb);
        Component<C> comp3 = this.world.componentRegistry().getComponent(cc);
        Component<D> comp4 = this.world.componentRegistry().getComponent(cd);
        Component<E> comp5 = this.world.componentRegistry().getComponent(ce);
        Component<F> comp6 = this.world.componentRegistry().getComponent(cf);
        Component<G> comp7 = this.world.componentRegistry().getComponent(cg);
        Component<H> comp8 = this.world.componentRegistry().getComponent(ch);
        Component<I> comp9 = this.world.componentRegistry().getComponent(ci);
        Component<J> comp10 = this.world.componentRegistry().getComponent(cj);
        Component<K> comp11 = this.world.componentRegistry().getComponent(ck);
        Component<L> comp12 = this.world.componentRegistry().getComponent(cl);
        Component<M> comp13 = this.world.componentRegistry().getComponent(cm);
        Component<N> comp14 = this.world.componentRegistry().getComponent(cn);
        Component<O> comp15 = this.world.componentRegistry().getComponent(co);
        Component<P> comp16 = this.world.componentRegistry().getComponent(cp);
        Component<Q> comp17 = this.world.componentRegistry().getComponent(cq);

        long s1 = comp1.size();
        long s2 = comp2.size();
        long s3 = comp3.size();
        long s4 = comp4.size();
        long s5 = comp5.size();
        long s6 = comp6.size();
        long s7 = comp7.size();
        long s8 = comp8.size();
        long s9 = comp9.size();
        long s10 = comp10.size();
        long s11 = comp11.size();
        long s12 = comp12.size();
        long s13 = comp13.size();
        long s14 = comp14.size();
        long s15 = comp15.size();
        long s16 = comp16.size();
        long s17 = comp17.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            MemorySegment entities = ecs_iter_t.entities(it);
            MemorySegment ptr1 = flecs_h.ecs_field_w_size(it, s1, (byte) 0);
            MemorySegment ptr2 = flecs_h.ecs_field_w_size(it, s2, (byte) 1);
            MemorySegment ptr3 = flecs_h.ecs_field_w_size(it, s3, (byte) 2);
            MemorySegment ptr4 = flecs_h.ecs_field_w_size(it, s4, (byte) 3);
            MemorySegment ptr5 = flecs_h.ecs_field_w_size(it, s5, (byte) 4);
            MemorySegment ptr6 = flecs_h.ecs_field_w_size(it, s6, (byte) 5);
            MemorySegment ptr7 = flecs_h.ecs_field_w_size(it, s7, (byte) 6);
            MemorySegment ptr8 = flecs_h.ecs_field_w_size(it, s8, (byte) 7);
            MemorySegment ptr9 = flecs_h.ecs_field_w_size(it, s9, (byte) 8);
            MemorySegment ptr10 = flecs_h.ecs_field_w_size(it, s10, (byte) 9);
            MemorySegment ptr11 = flecs_h.ecs_field_w_size(it, s11, (byte) 10);
            MemorySegment ptr12 = flecs_h.ecs_field_w_size(it, s12, (byte) 11);
            MemorySegment ptr13 = flecs_h.ecs_field_w_size(it, s13, (byte) 12);
            MemorySegment ptr14 = flecs_h.ecs_field_w_size(it, s14, (byte) 13);
            MemorySegment ptr15 = flecs_h.ecs_field_w_size(it, s15, (byte) 14);
            MemorySegment ptr16 = flecs_h.ecs_field_w_size(it, s16, (byte) 15);
            MemorySegment ptr17 = flecs_h.ecs_field_w_size(it, s17, (byte) 16);

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A c1 = comp1.read(ptr1, (long) i * s1);
                B c2 = comp2.read(ptr2, (long) i * s2);
                C c3 = comp3.read(ptr3, (long) i * s3);
                D c4 = comp4.read(ptr4, (long) i * s4);
                E c5 = comp5.read(ptr5, (long) i * s5);
                F c6 = comp6.read(ptr6, (long) i * s6);
                G c7 = comp7.read(ptr7, (long) i * s7);
                H c8 = comp8.read(ptr8, (long) i * s8);
                I c9 = comp9.read(ptr9, (long) i * s9);
                J c10 = comp10.read(ptr10, (long) i * s10);
                K c11 = comp11.read(ptr11, (long) i * s11);
                L c12 = comp12.read(ptr12, (long) i * s12);
                M c13 = comp13.read(ptr13, (long) i * s13);
                N c14 = comp14.read(ptr14, (long) i * s14);
                O c15 = comp15.read(ptr15, (long) i * s15);
                P c16 = comp16.read(ptr16, (long) i * s16);
                Q c17 = comp17.read(ptr17, (long) i * s17);

                callback.accept(entityId, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    // Binds seventeen component views to a native system callback; each view is moved to the current row before the callback runs.
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ,
            ComponentView17Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ> callback) {

        Component<?> compA = world.componentRegistry().getComponent(componentClassA);
        Component<?> compB = world.componentRegistry().getComponent(componentClassB);
        Component<?> compC = world.componentRegistry().getComponent(componentClassC);
        Component<?> compD = world.componentRegistry().getComponent(componentClassD);
        Component<?> compE = world.componentRegistry().getComponent(componentClassE);
        Component<?> compF = world.componentRegistry().getComponent(componentClassF);
        Component<?> compG = world.componentRegistry().getComponent(componentClassG);
        Component<?> compH = world.componentRegistry().getComponent(componentClassH);
        Component<?> compI = world.componentRegistry().getComponent(componentClassI);
        Component<?> compJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> compK = world.componentRegistry().getComponent(componentClassK);
        Component<?> compL = world.componentRegistry().getComponent(componentClassL);
        Component<?> compM = world.componentRegistry().getComponent(componentClassM);
        Component<?> compN = world.componentRegistry().getComponent(componentClassN);
        Component<?> compO = world.componentRegistry().getComponent(componentClassO);
        Component<?> compP = world.componentRegistry().getComponent(componentClassP);
        Component<?> compQ = world.componentRegistry().getComponent(componentClassQ);

        VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) world.viewCache().getComponentView(componentClassO);
        VP viewP = (VP) world.viewCache().getComponentView(componentClassP);
        VQ viewQ = (VQ) world.viewCache().getComponentView(componentClassQ);

        long sizeA = compA.size();
        long sizeB = compB.size();
        long sizeC = compC.size();
        long sizeD = compD.size();
        long sizeE = compE.size();
        long sizeF = compF.size();
        long sizeG = compG.size();
        long sizeH = compH.size();
        long sizeI = compI.size();
        long sizeJ = compJ.size();
        long sizeK = compK.size();
        long sizeL = compL.size();
        long sizeM = compM.size();
        long sizeN = compN.size();
        long sizeO = compO.size();
        long sizeP = compP.size();
        long sizeQ = compQ.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16).address();

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                viewA.setBaseAddress(baseA + (i * sizeA));
                viewB.setBaseAddress(baseB + (i * sizeB));
                viewC.setBaseAddress(baseC + (i * sizeC));
                viewD.setBaseAddress(baseD + (i * sizeD));
                viewE.setBaseAddress(baseE + (i * sizeE));
                viewF.setBaseAddress(baseF + (i * sizeF));
                viewG.setBaseAddress(baseG + (i * sizeG));
                viewH.setBaseAddress(baseH + (i * sizeH));
                viewI.setBaseAddress(baseI + (i * sizeI));
                viewJ.setBaseAddress(baseJ + (i * sizeJ));
                viewK.setBaseAddress(baseK + (i * sizeK));
                viewL.setBaseAddress(baseL + (i * sizeL));
                viewM.setBaseAddress(baseM + (i * sizeM));
                viewN.setBaseAddress(baseN + (i * sizeN));
                viewO.setBaseAddress(baseO + (i * sizeO));
                viewP.setBaseAddress(baseP + (i * sizeP));
                viewQ.setBaseAddress(baseQ + (i * sizeQ));

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    // Same as above, but the callback also receives the id of the current entity.
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ,
            ComponentView17WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ> callback) {

        Component<?> compA = world.componentRegistry().getComponent(componentClassA);
        Component<?> compB = world.componentRegistry().getComponent(componentClassB);
        Component<?> compC = world.componentRegistry().getComponent(componentClassC);
        Component<?> compD = world.componentRegistry().getComponent(componentClassD);
        Component<?> compE = world.componentRegistry().getComponent(componentClassE);
        Component<?> compF = world.componentRegistry().getComponent(componentClassF);
        Component<?> compG = world.componentRegistry().getComponent(componentClassG);
        Component<?> compH = world.componentRegistry().getComponent(componentClassH);
        Component<?> compI = world.componentRegistry().getComponent(componentClassI);
        Component<?> compJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> compK = world.componentRegistry().getComponent(componentClassK);
        Component<?> compL = world.componentRegistry().getComponent(componentClassL);
        Component<?> compM = world.componentRegistry().getComponent(componentClassM);
        Component<?> compN = world.componentRegistry().getComponent(componentClassN);
        Component<?> compO = world.componentRegistry().getComponent(componentClassO);
        Component<?> compP = world.componentRegistry().getComponent(componentClassP);
        Component<?> compQ = world.componentRegistry().getComponent(componentClassQ);

        VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) world.viewCache().getComponentView(componentClassO);
        VP viewP = (VP) world.viewCache().getComponentView(componentClassP);
        VQ viewQ = (VQ) world.viewCache().getComponentView(componentClassQ);

        long sizeA = compA.size();
        long sizeB = compB.size();
        long sizeC = compC.size();
        long sizeD = compD.size();
        long sizeE = compE.size();
        long sizeF = compF.size();
        long sizeG = compG.size();
        long sizeH = compH.size();
        long sizeI = compI.size();
        long sizeJ = compJ.size();
        long sizeK = compK.size();
        long sizeL = compL.size();
        long sizeM = compM.size();
        long sizeN = compN.size();
        long sizeO = compO.size();
        long sizeP = compP.size();
        long sizeQ = compQ.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            world.viewCache().resetCursors();

            MemorySegment entitiesPtr = ecs_iter_t.entities(it);

            long baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16).address();

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                long entity = entitiesPtr.getAtIndex(ValueLayout.JAVA_LONG, i);

                viewA.setBaseAddress(baseA + (i * sizeA));
                viewB.setBaseAddress(baseB + (i * sizeB));
                viewC.setBaseAddress(baseC + (i * sizeC));
                viewD.setBaseAddress(baseD + (i * sizeD));
                viewE.setBaseAddress(baseE + (i * sizeE));
                viewF.setBaseAddress(baseF + (i * sizeF));
                viewG.setBaseAddress(baseG + (i * sizeG));
                viewH.setBaseAddress(baseH + (i * sizeH));
                viewI.setBaseAddress(baseI + (i * sizeI));
                viewJ.setBaseAddress(baseJ + (i * sizeJ));
                viewK.setBaseAddress(baseK + (i * sizeK));
                viewL.setBaseAddress(baseL + (i * sizeL));
                viewM.setBaseAddress(baseM + (i * sizeM));
                viewN.setBaseAddress(baseN + (i * sizeN));
                viewO.setBaseAddress(baseO + (i * sizeO));
                viewP.setBaseAddress(baseP + (i * sizeP));
                viewQ.setBaseAddress(baseQ + (i * sizeQ));

                callback.accept(entity, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Iterate with 18 component.
     *
     * @param componentClassA component class 1
     * @param componentClassB component class 2
     * @param componentClassC component class 3
     * @param componentClassD component class 4
     * @param componentClassE component class 5
     * @param componentClassF component class 6
     * @param componentClassG component class 7
     * @param componentClassH component class 8
     * @param componentClassI component class 9
     * @param componentClassJ component class 10
     * @param componentClassK component class 11
     * @param componentClassL component class 12
     * @param componentClassM component class 13
     * @param componentClassN component class 14
     * @param componentClassO component class 15
     * @param componentClassP component class 16
     * @param componentClassQ component class 17
     * @param componentClassR component class 18
     * @param callback callback with 18 component
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> FlecsSystem each(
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
            Class<P> componentClassP,
            Class<Q> componentClassQ,
            Class<R> componentClassR,
            Component18Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> callback) {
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment,sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment,sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment,sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment,sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment,sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSegment,sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(iterSegment,sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(iterSegment,sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(iterSegment,sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(iterSegment,sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(iterSegment,sizeK, (byte) 10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(iterSegment,sizeL, (byte) 11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(iterSegment,sizeM, (byte) 12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(iterSegment,sizeN, (byte) 13);
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment,sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment,sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSegment,sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSegment,sizeR, (byte) 17);

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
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

                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }

    /**
     * Iterate with entity and 18 component.
     *
     * @param componentClassA component class 1
     * @param componentClassB component class 2
     * @param componentClassC component class 3
     * @param componentClassD component class 4
     * @param componentClassE component class 5
     * @param componentClassF component class 6
     * @param componentClassG component class 7
     * @param componentClassH component class 8
     * @param componentClassI component class 9
     * @param componentClassJ component class 10
     * @param componentClassK component class 11
     * @param componentClassL component class 12
     * @param componentClassM component class 13
     * @param componentClassN component class 14
     * @param componentClassO component class 15
     * @param componentClassP component class 16
     * @param componentClassQ component class 17
     * @param componentClassR component class 18
     * @param callback callback with entity and 18 component
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> FlecsSystem each(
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
            Class<P> componentClassP,
            Class<Q> componentClassQ,
            Class<R> componentClassR,
            Component18WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> callback) {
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);

            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment,sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment,sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment,sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment,sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment,sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSegment,sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(iterSegment,sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(iterSegment,sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(iterSegment,sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(iterSegment,sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(iterSegment,sizeK, (byte) 10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(iterSegment,sizeL, (byte) 11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(iterSegment,sizeM, (byte) 12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(iterSegment,sizeN, (byte) 13);
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment,sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment,sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSegment,sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSegment,sizeR, (byte) 17);

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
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
                K componentInstanceK = componentK.read(fieldK, i * sizeK);
                L componentInstanceL = componentL.read(fieldL, i * sizeL);
                M componentInstanceM = componentM.read(fieldM, i * sizeM);
                N componentInstanceN = componentN.read(fieldN, i * sizeN);
                O componentInstanceO = componentO.read(fieldO, i * sizeO);
                P componentInstanceP = componentP.read(fieldP, i * sizeP);
                Q componentInstanceQ = componentQ.read(fieldQ, i * sizeQ);
                R componentInstanceR = componentR.read(fieldR, i * sizeR);

                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }

    /**
     * Iterate with 18 reusable component views (zero-allocation).
     */
    public <
            A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R,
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
            VN extends ComponentView,
            VO extends ComponentView,
            VP extends ComponentView,
            VQ extends ComponentView,
            VR extends ComponentView
            > FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
            ComponentView18Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR> callback
    ) {
        Component<?> cA = world.componentRegistry().getComponent(componentClassA);
        Component<?> cB = world.componentRegistry().getComponent(componentClassB);
        Component<?> cC = world.componentRegistry().getComponent(componentClassC);
        Component<?> cD = world.componentRegistry().getComponent(componentClassD);
        Component<?> cE = world.componentRegistry().getComponent(componentClassE);
        Component<?> cF = world.componentRegistry().getComponent(componentClassF);
        Component<?> cG = world.componentRegistry().getComponent(componentClassG);
        Component<?> cH = world.componentRegistry().getComponent(componentClassH);
        Component<?> cI = world.componentRegistry().getComponent(componentClassI);
        Component<?> cJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> cK = world.componentRegistry().getComponent(componentClassK);
        Component<?> cL = world.componentRegistry().getComponent(componentClassL);
        Component<?> cM = world.componentRegistry().getComponent(componentClassM);
        Component<?> cN = world.componentRegistry().getComponent(componentClassN);
        Component<?> cO = world.componentRegistry().getComponent(componentClassO);
        Component<?> cP = world.componentRegistry().getComponent(componentClassP);
        Component<?> cQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> cR = world.componentRegistry().getComponent(componentClassR);

        VA vA = (VA) world.viewCache().getComponentView(componentClassA);
        VB vB = (VB) world.viewCache().getComponentView(componentClassB);
        VC vC = (VC) world.viewCache().getComponentView(componentClassC);
        VD vD = (VD) world.viewCache().getComponentView(componentClassD);
        VE vE = (VE) world.viewCache().getComponentView(componentClassE);
        VF vF = (VF) world.viewCache().getComponentView(componentClassF);
        VG vG = (VG) world.viewCache().getComponentView(componentClassG);
        VH vH = (VH) world.viewCache().getComponentView(componentClassH);
        VI vI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ vJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK vK = (VK) world.viewCache().getComponentView(componentClassK);
        VL vL = (VL) world.viewCache().getComponentView(componentClassL);
        VM vM = (VM) world.viewCache().getComponentView(componentClassM);
        VN vN = (VN) world.viewCache().getComponentView(componentClassN);
        VO vO = (VO) world.viewCache().getComponentView(componentClassO);
        VP vP = (VP) world.viewCache().getComponentView(componentClassP);
        VQ vQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR vR = (VR) world.viewCache().getComponentView(componentClassR);

        long sizeA = cA.size(); long sizeB = cB.size(); long sizeC = cC.size(); long sizeD = cD.size(); long sizeE = cE.size(); long sizeF = cF.size();
        long sizeG = cG.size(); long sizeH = cH.size(); long sizeI = cI.size(); long sizeJ = cJ.size(); long sizeK = cK.size(); long sizeL = cL.size();
        long sizeM = cM.size(); long sizeN = cN.size(); long sizeO = cO.size(); long sizeP = cP.size(); long sizeQ = cQ.size(); long sizeR = cR.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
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
            long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                vA.setBaseAddress(baseA + i * sizeA);
                vB.setBaseAddress(baseB + i * sizeB);
                vC.setBaseAddress(baseC + i * sizeC);
                vD.setBaseAddress(baseD + i * sizeD);
                vE.setBaseAddress(baseE + i * sizeE);
                vF.setBaseAddress(baseF + i * sizeF);
                vG.setBaseAddress(baseG + i * sizeG);
                vH.setBaseAddress(baseH + i * sizeH);
                vI.setBaseAddress(baseI + i * sizeI);
                vJ.setBaseAddress(baseJ + i * sizeJ);
                vK.setBaseAddress(baseK + i * sizeK);
                vL.setBaseAddress(baseL + i * sizeL);
                vM.setBaseAddress(baseM + i * sizeM);
                vN.setBaseAddress(baseN + i * sizeN);
                vO.setBaseAddress(baseO + i * sizeO);
                vP.setBaseAddress(baseP + i * sizeP);
                vQ.setBaseAddress(baseQ + i * sizeQ);
                vR.setBaseAddress(baseR + i * sizeR);

                callback.accept(vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ, vK, vL, vM, vN, vO, vP, vQ, vR);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView> FlecsSystem eachView(Class<A> componentClassA,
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
        Class<P> componentClassP,
        Class<Q> componentClassQ,
        Class<R> componentClassR,
        ComponentView18WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR> callback) {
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
        Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> componentR = world.componentRegistry().getComponent(componentClassR);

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

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            final MemorySegment entities = ecs_iter_t.entities(iterSegment);
            final long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            final long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            final long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            final long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            final long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            final long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            final long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            final long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            final long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();
            final long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            final long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            final long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            final long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            final long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            final long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            final long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            final long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            final long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();

            final int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // The same view objects are reused for every entity; only their base address moves.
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
                componentViewN.setBaseAddress(baseN + i * sizeN);
                componentViewO.setBaseAddress(baseO + i * sizeO);
                componentViewP.setBaseAddress(baseP + i * sizeP);
                componentViewQ.setBaseAddress(baseQ + i * sizeQ);
                componentViewR.setBaseAddress(baseR + i * sizeR);
                callback.accept(
                    entityId,
                    componentViewA,
                    componentViewB,
                    componentViewC,
                    componentViewD,
                    componentViewE,
                    componentViewF,
                    componentViewG,
                    componentViewH,
                    componentViewI,
                    componentViewJ,
                    componentViewK,
                    componentViewL,
                    componentViewM,
                    componentViewN,
                    componentViewO,
                    componentViewP,
                    componentViewQ,
                    componentViewR
                );
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S> FlecsSystem each(Class<A> componentClassA,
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
        Class<P> componentClassP,
        Class<Q> componentClassQ,
        Class<R> componentClassR,
        Class<S> componentClassS,
        Component19Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S> callback) {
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
        Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<S> componentS = world.componentRegistry().getComponent(componentClassS);

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();
        final long sizeS = componentS.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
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
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);

            final int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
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
                callback.accept(
                    componentInstanceA,
                    componentInstanceB,
                    componentInstanceC,
                    componentInstanceD,
                    componentInstanceE,
                    componentInstanceF,
                    componentInstanceG,
                    componentInstanceH,
                    componentInstanceI,
                    componentInstanceJ,
                    componentInstanceK,
                    componentInstanceL,
                    componentInstanceM,
                    componentInstanceN,
                    componentInstanceO,
                    componentInstanceP,
                    componentInstanceQ,
                    componentInstanceR,
                    componentInstanceS
                );
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Sets a callback that receives the entity id and nineteen typed component instances.
     * 
     * @param componentClassA The Class object for the first component type
     * @param componentClassB The Class object for the second component type
     * @param componentClassC The Class object for the third component type
     * @param componentClassD The Class object for the fourth component type
     * @param componentClassE The Class object for the fifth component type
     * @param componentClassF The Class object for the sixth component type
     * @param componentClassG The Class object for the seventh component type
     * @param componentClassH The Class object for the eighth component type
     * @param componentClassI The Class object for the ninth component type
     * @param componentClassJ The Class object for the tenth component type
     * @param componentClassK The Class object for the eleventh component type
     * @param componentClassL The Class object for the twelfth component type
     * @param componentClassM The Class object for the thirteenth component type
     * @param componentClassN The Class object for the fourteenth component type
     * @param componentClassO The Class object for the fifteenth component type
     * @param componentClassP The Class object for the sixteenth component type
     * @param componentClassQ The Class object for the seventeenth component type
     * @param componentClassR The Class object for the eighteenth component type
     * @param componentClassS The Class object for the nineteenth component type
     * @param callback The callback to execute for each matching entity
     * @return The built system
     * 
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S> FlecsSystem each(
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
            Class<P> componentClassP,
            Class<Q> componentClassQ,
            Class<R> componentClassR,
            Class<S> componentClassS,
            Component19WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S> callback) {

        final Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        final Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        final Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        final Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        final Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
        final Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
        final Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
        final Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
        final Component<I> componentI = world.componentRegistry().getComponent(componentClassI);
        final Component<J> componentJ = world.componentRegistry().getComponent(componentClassJ);
        final Component<K> componentK = world.componentRegistry().getComponent(componentClassK);
        final Component<L> componentL = world.componentRegistry().getComponent(componentClassL);
        final Component<M> componentM = world.componentRegistry().getComponent(componentClassM);
        final Component<N> componentN = world.componentRegistry().getComponent(componentClassN);
        final Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        final Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
        final Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
        final Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
        final Component<S> componentS = world.componentRegistry().getComponent(componentClassS);

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();
        final long sizeS = componentS.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((it) -> {
            MemorySegment entities = ecs_iter_t.entities(it);

            MemorySegment fieldA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13);
            MemorySegment fieldO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18);

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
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
                K componentInstanceK = componentK.read(fieldK, i * sizeK);
                L componentInstanceL = componentL.read(fieldL, i * sizeL);
                M componentInstanceM = componentM.read(fieldM, i * sizeM);
                N componentInstanceN = componentN.read(fieldN, i * sizeN);
                O componentInstanceO = componentO.read(fieldO, i * sizeO);
                P componentInstanceP = componentP.read(fieldP, i * sizeP);
                Q componentInstanceQ = componentQ.read(fieldQ, i * sizeQ);
                R componentInstanceR = componentR.read(fieldR, i * sizeR);
                S componentInstanceS = componentS.read(fieldS, i * sizeS);

                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC,
                               componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG,
                               componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK,
                               componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO,
                               componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Sets a callback with nineteen typed component view parameters.
     * This uses the zero-allocation flyweight pattern.
     * 
     * @param componentClassA The Class object for the first component type
     * @param componentClassB The Class object for the second component type
     * @param componentClassC The Class object for the third component type
     * @param componentClassD The Class object for the fourth component type
     * @param componentClassE The Class object for the fifth component type
     * @param componentClassF The Class object for the sixth component type
     * @param componentClassG The Class object for the seventh component type
     * @param componentClassH The Class object for the eighth component type
     * @param componentClassI The Class object for the ninth component type
     * @param componentClassJ The Class object for the tenth component type
     * @param componentClassK The Class object for the eleventh component type
     * @param componentClassL The Class object for the twelfth component type
     * @param componentClassM The Class object for the thirteenth component type
     * @param componentClassN The Class object for the fourteenth component type
     * @param componentClassO The Class object for the fifteenth component type
     * @param componentClassP The Class object for the sixteenth component type
     * @param componentClassQ The Class object for the seventeenth component type
     * @param componentClassR The Class object for the eighteenth component type
     * @param componentClassS The Class object for the nineteenth component type
     * @param callback The callback to execute for each matching entity
     * @return The built system
     * 
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView> FlecsSystem eachView(
            Class<A> componentClassA,
            Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG,
            Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM,
            Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS,
            ComponentView19Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS> callback) {

        final Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        final Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        final Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        final Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        final Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
        final Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
        final Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
        final Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
        final Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
        final Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
        final Component<?> componentK = world.componentRegistry().getComponent(componentClassK);
        final Component<?> componentL = world.componentRegistry().getComponent(componentClassL);
        final Component<?> componentM = world.componentRegistry().getComponent(componentClassM);
        final Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
        final Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
        final Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
        final Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
        final Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
        final Component<?> componentS = world.componentRegistry().getComponent(componentClassS);

        @SuppressWarnings("unchecked")
        final VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked")
        final VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked")
        final VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked")
        final VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked")
        final VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked")
        final VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked")
        final VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked")
        final VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
        @SuppressWarnings("unchecked")
        final VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
        @SuppressWarnings("unchecked")
        final VJ componentViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        @SuppressWarnings("unchecked")
        final VK componentViewK = (VK) world.viewCache().getComponentView(componentClassK);
        @SuppressWarnings("unchecked")
        final VL componentViewL = (VL) world.viewCache().getComponentView(componentClassL);
        @SuppressWarnings("unchecked")
        final VM componentViewM = (VM) world.viewCache().getComponentView(componentClassM);
        @SuppressWarnings("unchecked")
        final VN componentViewN = (VN) world.viewCache().getComponentView(componentClassN);
        @SuppressWarnings("unchecked")
        final VO componentViewO = (VO) world.viewCache().getComponentView(componentClassO);
        @SuppressWarnings("unchecked")
        final VP componentViewP = (VP) world.viewCache().getComponentView(componentClassP);
        @SuppressWarnings("unchecked")
        final VQ componentViewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        @SuppressWarnings("unchecked")
        final VR componentViewR = (VR) world.viewCache().getComponentView(componentClassR);
        @SuppressWarnings("unchecked")
        final VS componentViewS = (VS) world.viewCache().getComponentView(componentClassS);

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();
        final long sizeS = componentS.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((it) -> {
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18).address();

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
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

                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE,
                               componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ,
                               componentViewK, componentViewL, componentViewM, componentViewN, componentViewO,
                               componentViewP, componentViewQ, componentViewR, componentViewS);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView> FlecsSystem eachView(
            Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD,
            Class<E> clsE, Class<F> clsF, Class<G> clsG, Class<H> clsH,
            Class<I> clsI, Class<J> clsJ, Class<K> clsK, Class<L> clsL,
            Class<M> clsM, Class<N> clsN, Class<O> clsO, Class<P> clsP,
            Class<Q> clsQ, Class<R> clsR, Class<S> clsS,
            ComponentView19WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS> callback) {

        Component<?> cA = world.componentRegistry().getComponent(clsA);
        Component<?> cB = world.componentRegistry().getComponent(clsB);
        Component<?> cC = world.componentRegistry().getComponent(clsC);
        Component<?> cD = world.componentRegistry().getComponent(clsD);
        Component<?> cE = world.componentRegistry().getComponent(clsE);
        Component<?> cF = world.componentRegistry().getComponent(clsF);
        Component<?> cG = world.componentRegistry().getComponent(clsG);
        Component<?> cH = world.componentRegistry().getComponent(clsH);
        Component<?> cI = world.componentRegistry().getComponent(clsI);
        Component<?> cJ = world.componentRegistry().getComponent(clsJ);
        Component<?> cK = world.componentRegistry().getComponent(clsK);
        Component<?> cL = world.componentRegistry().getComponent(clsL);
        Component<?> cM = world.componentRegistry().getComponent(clsM);
        Component<?> cN = world.componentRegistry().getComponent(clsN);
        Component<?> cO = world.componentRegistry().getComponent(clsO);
        Component<?> cP = world.componentRegistry().getComponent(clsP);
        Component<?> cQ = world.componentRegistry().getComponent(clsQ);
        Component<?> cR = world.componentRegistry().getComponent(clsR);
        Component<?> cS = world.componentRegistry().getComponent(clsS);

        VA viewA = (VA) world.viewCache().getComponentView(clsA);
        VB viewB = (VB) world.viewCache().getComponentView(clsB);
        VC viewC = (VC) world.viewCache().getComponentView(clsC);
        VD viewD = (VD) world.viewCache().getComponentView(clsD);
        VE viewE = (VE) world.viewCache().getComponentView(clsE);
        VF viewF = (VF) world.viewCache().getComponentView(clsF);
        VG viewG = (VG) world.viewCache().getComponentView(clsG);
        VH viewH = (VH) world.viewCache().getComponentView(clsH);
        VI viewI = (VI) world.viewCache().getComponentView(clsI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(clsJ);
        VK viewK = (VK) world.viewCache().getComponentView(clsK);
        VL viewL = (VL) world.viewCache().getComponentView(clsL);
        VM viewM = (VM) world.viewCache().getComponentView(clsM);
        VN viewN = (VN) world.viewCache().getComponentView(clsN);
        VO viewO = (VO) world.viewCache().getComponentView(clsO);
        VP viewP = (VP) world.viewCache().getComponentView(clsP);
        VQ viewQ = (VQ) world.viewCache().getComponentView(clsQ);
        VR viewR = (VR) world.viewCache().getComponentView(clsR);
        VS viewS = (VS) world.viewCache().getComponentView(clsS);

        long sizeA = cA.size(); long sizeB = cB.size(); long sizeC = cC.size(); long sizeD = cD.size();
        long sizeE = cE.size(); long sizeF = cF.size(); long sizeG = cG.size(); long sizeH = cH.size();
        long sizeI = cI.size(); long sizeJ = cJ.size(); long sizeK = cK.size(); long sizeL = cL.size();
        long sizeM = cM.size(); long sizeN = cN.size(); long sizeO = cO.size(); long sizeP = cP.size();
        long sizeQ = cQ.size(); long sizeR = cR.size(); long sizeS = cS.size();

        MemorySegment stub = ecs_iter_action_t.allocate(iter -> {
            this.world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iter);

            long addrA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
            long addrB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
            long addrC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
            long addrD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
            long addrE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
            long addrF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
            long addrG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
            long addrH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
            long addrI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
            long addrJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
            long addrK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address();
            long addrL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();
            long addrM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12).address();
            long addrN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13).address();
            long addrO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14).address();
            long addrP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15).address();
            long addrQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16).address();
            long addrR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17).address();
            long addrS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18).address();

            int count = ecs_iter_t.count(iter);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // The same view objects are repointed at each entity's component data.
                viewA.setBaseAddress(addrA + (i * sizeA));
                viewB.setBaseAddress(addrB + (i * sizeB));
                viewC.setBaseAddress(addrC + (i * sizeC));
                viewD.setBaseAddress(addrD + (i * sizeD));
                viewE.setBaseAddress(addrE + (i * sizeE));
                viewF.setBaseAddress(addrF + (i * sizeF));
                viewG.setBaseAddress(addrG + (i * sizeG));
                viewH.setBaseAddress(addrH + (i * sizeH));
                viewI.setBaseAddress(addrI + (i * sizeI));
                viewJ.setBaseAddress(addrJ + (i * sizeJ));
                viewK.setBaseAddress(addrK + (i * sizeK));
                viewL.setBaseAddress(addrL + (i * sizeL));
                viewM.setBaseAddress(addrM + (i * sizeM));
                viewN.setBaseAddress(addrN + (i * sizeN));
                viewO.setBaseAddress(addrO + (i * sizeO));
                viewP.setBaseAddress(addrP + (i * sizeP));
                viewQ.setBaseAddress(addrQ + (i * sizeQ));
                viewR.setBaseAddress(addrR + (i * sizeR));
                viewS.setBaseAddress(addrS + (i * sizeS));

                callback.accept(entityId, viewA, viewB, viewC, viewD,
                        viewE, viewF, viewG, viewH, viewI, viewJ,
                        viewK, viewL, viewM, viewN, viewO, viewP,
                        viewQ, viewR, viewS);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(desc, stub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> FlecsSystem each(
            Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD, Class<E> clsE,
            Class<F> clsF, Class<G> clsG, Class<H> clsH, Class<I> clsI, Class<J> clsJ,
            Class<K> clsK, Class<L> clsL, Class<M> clsM, Class<N> clsN, Class<O> clsO,
            Class<P> clsP, Class<Q> clsQ, Class<R> clsR, Class<S> clsS, Class<T> clsT, Component20Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> callback) {

        Component<A> cA = world.componentRegistry().getComponent(clsA);
        Component<B> cB = world.componentRegistry().getComponent(clsB);
        Component<C> cC = world.componentRegistry().getComponent(clsC);
        Component<D> cD = world.componentRegistry().getComponent(clsD);
        Component<E> cE = world.componentRegistry().getComponent(clsE);
        Component<F> cF = world.componentRegistry().getComponent(clsF);
        Component<G> cG = world.componentRegistry().getComponent(clsG);
        Component<H> cH = world.componentRegistry().getComponent(clsH);
        Component<I> cI = world.componentRegistry().getComponent(clsI);
        Component<J> cJ = world.componentRegistry().getComponent(clsJ);
        Component<K> cK = world.componentRegistry().getComponent(clsK);
        Component<L> cL = world.componentRegistry().getComponent(clsL);
        Component<M> cM = world.componentRegistry().getComponent(clsM);
        Component<N> cN = world.componentRegistry().getComponent(clsN);
        Component<O> cO = world.componentRegistry().getComponent(clsO);
        Component<P> cP = world.componentRegistry().getComponent(clsP);
        Component<Q> cQ = world.componentRegistry().getComponent(clsQ);
        Component<R> cR = world.componentRegistry().getComponent(clsR);
        Component<S> cS = world.componentRegistry().getComponent(clsS);
        Component<T> cT = world.componentRegistry().getComponent(clsT);

        long sizeA = cA.size(); long sizeB = cB.size(); long sizeC = cC.size(); long sizeD = cD.size();
        long sizeE = cE.size(); long sizeF = cF.size(); long sizeG = cG.size(); long sizeH = cH.size();
        long sizeI = cI.size(); long sizeJ = cJ.size(); long sizeK = cK.size(); long sizeL = cL.size();
        long sizeM = cM.size(); long sizeN = cN.size(); long sizeO = cO.size(); long sizeP = cP.size();
        long sizeQ = cQ.size(); long sizeR = cR.size(); long sizeS = cS.size(); long sizeT = cT.size();

        MemorySegment stub = ecs_iter_action_t.allocate(iter -> {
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
            MemorySegment dataM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
            MemorySegment dataN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
            MemorySegment dataO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
            MemorySegment dataP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
            MemorySegment dataQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
            MemorySegment dataR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
            MemorySegment dataS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
            MemorySegment dataT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);

            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                A a = cA.read(dataA, i * sizeA);
                B b = cB.read(dataB, i * sizeB);
                C c = cC.read(dataC, i * sizeC);
                D d = cD.read(dataD, i * sizeD);
                E e = cE.read(dataE, i * sizeE);
                F f = cF.read(dataF, i * sizeF);
                G g = cG.read(dataG, i * sizeG);
                H h = cH.read(dataH, i * sizeH);
                I iComp = cI.read(dataI, i * sizeI);
                J j = cJ.read(dataJ, i * sizeJ);
                K k = cK.read(dataK, i * sizeK);
                L l = cL.read(dataL, i * sizeL);
                M m = cM.read(dataM, i * sizeM);
                N n = cN.read(dataN, i * sizeN);
                O o = cO.read(dataO, i * sizeO);
                P p = cP.read(dataP, i * sizeP);
                Q q = cQ.read(dataQ, i * sizeQ);
                R r = cR.read(dataR, i * sizeR);
                S s = cS.read(dataS, i * sizeS);
                T t = cT.read(dataT, i * sizeT);
                callback.accept(a, b, c, d, e, f, g, h, iComp, j, k, l, m, n, o, p, q, r, s, t);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, stub);
        return build();
    }

    /**
     * Register a Flecs system that will be run for each entity matching the filter.
     * @param componentClassA not null
     * @param componentClassB not null
     * @param componentClassC not null
     * @param componentClassD not null
     * @param componentClassE not null
     * @param componentClassF not null
     * @param componentClassG not null
     * @param componentClassH not null
     * @param componentClassI not null
     * @param componentClassJ not null
     * @param componentClassK not null
     * @param componentClassL not null
     * @param componentClassM not null
     * @param componentClassN not null
     * @param componentClassO not null
     * @param componentClassP not null
     * @param componentClassQ not null
     * @param componentClassR not null
     * @param componentClassS not null
     * @param componentClassT not null
     * @param callback not null
     * @return the system
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> FlecsSystem each(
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
        Class<P> componentClassP,
        Class<Q> componentClassQ,
        Class<R> componentClassR,
        Class<S> componentClassS,
        Class<T> componentClassT,
        Component20WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> callback) {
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
        Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<S> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<T> componentT = world.componentRegistry().getComponent(componentClassT);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(
            (iterSegment) -> {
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
                MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
                MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
                MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
                MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
                MemorySegment fieldS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
                MemorySegment fieldT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
                int count = ecs_iter_t.count(iterSegment);

                for (int i = 0; i < count; ++i) {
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
                    callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT);
                }
            },
            this.world.arena()
        );
        ecs_system_desc_t.callback(this.desc, callbackStub);

        return this.build();
    }

    /**
     * Register a Flecs system that will be run for each entity matching the filter.
     * @param componentClassA not null
     * @param componentClassB not null
     * @param componentClassC not null
     * @param componentClassD not null
     * @param componentClassE not null
     * @param componentClassF not null
     * @param componentClassG not null
     * @param componentClassH not null
     * @param componentClassI not null
     * @param componentClassJ not null
     * @param componentClassK not null
     * @param componentClassL not null
     * @param componentClassM not null
     * @param componentClassN not null
     * @param componentClassO not null
     * @param componentClassP not null
     * @param componentClassQ not null
     * @param componentClassR not null
     * @param componentClassS not null
     * @param componentClassT not null
     * @param callback not null
     * @return the system
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView> FlecsSystem eachView(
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
        Class<P> componentClassP,
        Class<Q> componentClassQ,
        Class<R> componentClassR,
        Class<S> componentClassS,
        Class<T> componentClassT,
        ComponentView20Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT> callback) {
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
        Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<?> componentT = world.componentRegistry().getComponent(componentClassT);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(
            (iterSegment) -> {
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
                long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
                long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
                long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
                long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
                long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
                long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
                long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
                long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
                long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
                long baseT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();

                int count = ecs_iter_t.count(iterSegment);

                for (int i = 0; i < count; ++i) {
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
                    callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT);
                }
            },
            this.world.arena()
        );

        ecs_system_desc_t.callback(this.desc, callbackStub);

        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView> FlecsSystem eachView(Class<A> componentClassA,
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
                                                                                                                                                                                                                                                                                              Class<P> componentClassP,
                                                                                                                                                                                                                                                                                              Class<Q> componentClassQ,
                                                                                                                                                                                                                                                                                              Class<R> componentClassR,
                                                                                                                                                                                                                                                                                              Class<S> componentClassS,
                                                                                                                                                                                                                                                                                              Class<T> componentClassT,
                                                                                                                                                                                                                                                                                              ComponentView20WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT> callback) {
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
        Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<?> componentT = world.componentRegistry().getComponent(componentClassT);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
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
            long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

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
                componentViewN.setBaseAddress(baseN + i * sizeN);
                componentViewO.setBaseAddress(baseO + i * sizeO);
                componentViewP.setBaseAddress(baseP + i * sizeP);
                componentViewQ.setBaseAddress(baseQ + i * sizeQ);
                componentViewR.setBaseAddress(baseR + i * sizeR);
                componentViewS.setBaseAddress(baseS + i * sizeS);
                componentViewT.setBaseAddress(baseT + i * sizeT);

                callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD,
                        componentViewE, componentViewF, componentViewG, componentViewH,
                        componentViewI, componentViewJ, componentViewK, componentViewL,
                        componentViewM, componentViewN, componentViewO, componentViewP,
                        componentViewQ, componentViewR, componentViewS, componentViewT);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> FlecsSystem each(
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
            Class<P> componentClassP,
            Class<Q> componentClassQ,
            Class<R> componentClassR,
            Class<S> componentClassS,
            Class<T> componentClassT,
            Class<U> componentClassU,
            Component21Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> callback) {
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
        Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<S> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<T> componentT = world.componentRegistry().getComponent(componentClassT);
        Component<U> componentU = world.componentRegistry().getComponent(componentClassU);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment dataA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment dataB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment dataC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment dataD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment dataE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment dataF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment dataG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment dataH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment dataI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment dataJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment dataK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            MemorySegment dataL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            MemorySegment dataM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            MemorySegment dataN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);
            MemorySegment dataO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment dataP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment dataQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment dataR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment dataS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            MemorySegment dataT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment dataU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                A componentInstanceA = componentA.read(dataA, i * sizeA);
                B componentInstanceB = componentB.read(dataB, i * sizeB);
                C componentInstanceC = componentC.read(dataC, i * sizeC);
                D componentInstanceD = componentD.read(dataD, i * sizeD);
                E componentInstanceE = componentE.read(dataE, i * sizeE);
                F componentInstanceF = componentF.read(dataF, i * sizeF);
                G componentInstanceG = componentG.read(dataG, i * sizeG);
                H componentInstanceH = componentH.read(dataH, i * sizeH);
                I componentInstanceI = componentI.read(dataI, i * sizeI);
                J componentInstanceJ = componentJ.read(dataJ, i * sizeJ);
                K componentInstanceK = componentK.read(dataK, i * sizeK);
                L componentInstanceL = componentL.read(dataL, i * sizeL);
                M componentInstanceM = componentM.read(dataM, i * sizeM);
                N componentInstanceN = componentN.read(dataN, i * sizeN);
                O componentInstanceO = componentO.read(dataO, i * sizeO);
                P componentInstanceP = componentP.read(dataP, i * sizeP);
                Q componentInstanceQ = componentQ.read(dataQ, i * sizeQ);
                R componentInstanceR = componentR.read(dataR, i * sizeR);
                S componentInstanceS = componentS.read(dataS, i * sizeS);
                T componentInstanceT = componentT.read(dataT, i * sizeT);
                U componentInstanceU = componentU.read(dataU, i * sizeU);

                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD,
                        componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                        componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL,
                        componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP,
                        componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                        componentInstanceU);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Component21WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> callback) {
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
        
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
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
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            MemorySegment fieldT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);
            
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);
                F componentInstanceF = componentF.read(fieldF, (long) i * sizeF);
                G componentInstanceG = componentG.read(fieldG, (long) i * sizeG);
                H componentInstanceH = componentH.read(fieldH, (long) i * sizeH);
                I componentInstanceI = componentI.read(fieldI, (long) i * sizeI);
                J componentInstanceJ = componentJ.read(fieldJ, (long) i * sizeJ);
                K componentInstanceK = componentK.read(fieldK, (long) i * sizeK);
                L componentInstanceL = componentL.read(fieldL, (long) i * sizeL);
                M componentInstanceM = componentM.read(fieldM, (long) i * sizeM);
                N componentInstanceN = componentN.read(fieldN, (long) i * sizeN);
                O componentInstanceO = componentO.read(fieldO, (long) i * sizeO);
                P componentInstanceP = componentP.read(fieldP, (long) i * sizeP);
                Q componentInstanceQ = componentQ.read(fieldQ, (long) i * sizeQ);
                R componentInstanceR = componentR.read(fieldR, (long) i * sizeR);
                S componentInstanceS = componentS.read(fieldS, (long) i * sizeS);
                T componentInstanceT = componentT.read(fieldT, (long) i * sizeT);
                U componentInstanceU = componentU.read(fieldU, (long) i * sizeU);
                
                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT, componentInstanceU);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView> FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
            ComponentView21Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU> callback) {

        Component<?> compA = this.world.componentRegistry().getComponent(componentClassA);
        Component<?> compB = this.world.componentRegistry().getComponent(componentClassB);
        Component<?> compC = this.world.componentRegistry().getComponent(componentClassC);
        Component<?> compD = this.world.componentRegistry().getComponent(componentClassD);
        Component<?> compE = this.world.componentRegistry().getComponent(componentClassE);
        Component<?> compF = this.world.componentRegistry().getComponent(componentClassF);
        Component<?> compG = this.world.componentRegistry().getComponent(componentClassG);
        Component<?> compH = this.world.componentRegistry().getComponent(componentClassH);
        Component<?> compI = this.world.componentRegistry().getComponent(componentClassI);
        Component<?> compJ = this.world.componentRegistry().getComponent(componentClassJ);
        Component<?> compK = this.world.componentRegistry().getComponent(componentClassK);
        Component<?> compL = this.world.componentRegistry().getComponent(componentClassL);
        Component<?> compM = this.world.componentRegistry().getComponent(componentClassM);
        Component<?> compN = this.world.componentRegistry().getComponent(componentClassN);
        Component<?> compO = this.world.componentRegistry().getComponent(componentClassO);
        Component<?> compP = this.world.componentRegistry().getComponent(componentClassP);
        Component<?> compQ = this.world.componentRegistry().getComponent(componentClassQ);
        Component<?> compR = this.world.componentRegistry().getComponent(componentClassR);
        Component<?> compS = this.world.componentRegistry().getComponent(componentClassS);
        Component<?> compT = this.world.componentRegistry().getComponent(componentClassT);
        Component<?> compU = this.world.componentRegistry().getComponent(componentClassU);

        VA viewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) this.world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) this.world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) this.world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) this.world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) this.world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) this.world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) this.world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) this.world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) this.world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) this.world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) this.world.viewCache().getComponentView(componentClassO);
        VP viewP = (VP) this.world.viewCache().getComponentView(componentClassP);
        VQ viewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
        VR viewR = (VR) this.world.viewCache().getComponentView(componentClassR);
        VS viewS = (VS) this.world.viewCache().getComponentView(componentClassS);
        VT viewT = (VT) this.world.viewCache().getComponentView(componentClassT);
        VU viewU = (VU) this.world.viewCache().getComponentView(componentClassU);

        long sA = compA.size(), sB = compB.size(), sC = compC.size(), sD = compD.size(), sE = compE.size(), sF = compF.size(), sG = compG.size(), sH = compH.size(), sI = compI.size(), sJ = compJ.size(), sK = compK.size(), sL = compL.size(), sM = compM.size(), sN = compN.size(), sO = compO.size(), sP = compP.size(), sQ = compQ.size(), sR = compR.size(), sS = compS.size(), sT = compT.size(), sU = compU.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            this.world.viewCache().resetCursors();

            long a0 = flecs_h.ecs_field_w_size(iterSegment, sA, (byte) 0).address();
            long a1 = flecs_h.ecs_field_w_size(iterSegment, sB, (byte) 1).address();
            long a2 = flecs_h.ecs_field_w_size(iterSegment, sC, (byte) 2).address();
            long a3 = flecs_h.ecs_field_w_size(iterSegment, sD, (byte) 3).address();
            long a4 = flecs_h.ecs_field_w_size(iterSegment, sE, (byte) 4).address();
            long a5 = flecs_h.ecs_field_w_size(iterSegment, sF, (byte) 5).address();
            long a6 = flecs_h.ecs_field_w_size(iterSegment, sG, (byte) 6).address();
            long a7 = flecs_h.ecs_field_w_size(iterSegment, sH, (byte) 7).address();
            long a8 = flecs_h.ecs_field_w_size(iterSegment, sI, (byte) 8).address();
            long a9 = flecs_h.ecs_field_w_size(iterSegment, sJ, (byte) 9).address();
            long a10 = flecs_h.ecs_field_w_size(iterSegment, sK, (byte) 10).address();
            long a11 = flecs_h.ecs_field_w_size(iterSegment, sL, (byte) 11).address();
            long a12 = flecs_h.ecs_field_w_size(iterSegment, sM, (byte) 12).address();
            long a13 = flecs_h.ecs_field_w_size(iterSegment, sN, (byte) 13).address();
            long a14 = flecs_h.ecs_field_w_size(iterSegment, sO, (byte) 14).address();
            long a15 = flecs_h.ecs_field_w_size(iterSegment, sP, (byte) 15).address();
            long a16 = flecs_h.ecs_field_w_size(iterSegment, sQ, (byte) 16).address();
            long a17 = flecs_h.ecs_field_w_size(iterSegment, sR, (byte) 17).address();
            long a18 = flecs_h.ecs_field_w_size(iterSegment, sS, (byte) 18).address();
            long a19 = flecs_h.ecs_field_w_size(iterSegment, sT, (byte) 19).address();
            long a20 = flecs_h.ecs_field_w_size(iterSegment, sU, (byte) 20).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                viewA.setBaseAddress(a0 + i * sA);
                viewB.setBaseAddress(a1 + i * sB);
                viewC.setBaseAddress(a2 + i * sC);
                viewD.setBaseAddress(a3 + i * sD);
                viewE.setBaseAddress(a4 + i * sE);
                viewF.setBaseAddress(a5 + i * sF);
                viewG.setBaseAddress(a6 + i * sG);
                viewH.setBaseAddress(a7 + i * sH);
                viewI.setBaseAddress(a8 + i * sI);
                viewJ.setBaseAddress(a9 + i * sJ);
                viewK.setBaseAddress(a10 + i * sK);
                viewL.setBaseAddress(a11 + i * sL);
                viewM.setBaseAddress(a12 + i * sM);
                viewN.setBaseAddress(a13 + i * sN);
                viewO.setBaseAddress(a14 + i * sO);
                viewP.setBaseAddress(a15 + i * sP);
                viewQ.setBaseAddress(a16 + i * sQ);
                viewR.setBaseAddress(a17 + i * sR);
                viewS.setBaseAddress(a18 + i * sS);
                viewT.setBaseAddress(a19 + i * sT);
                viewU.setBaseAddress(a20 + i * sU);
                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V> FlecsSystem each(Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE, Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ, Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN, Class<O> cO, Class<P> cP, Class<Q> cQ, Class<R> cR, Class<S> cS, Class<T> cT, Class<U> cU, Class<V> cV, Component22WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V> callback) {
        Component<A> c1 = world.componentRegistry().getComponent(cA);
        Component<B> c2 = world.componentRegistry().getComponent(cB);
        Component<C> c3 = world.componentRegistry().getComponent(cC);
        Component<D> c4 = world.componentRegistry().getComponent(cD);
        Component<E> c5 = world.componentRegistry().getComponent(cE);
        Component<F> c6 = world.componentRegistry().getComponent(cF);
        Component<G> c7 = world.componentRegistry().getComponent(cG);
        Component<H> c8 = world.componentRegistry().getComponent(cH);
        Component<I> c9 = world.componentRegistry().getComponent(cI);
        Component<J> c10 = world.componentRegistry().getComponent(cJ);
        Component<K> c11 = world.componentRegistry().getComponent(cK);
        Component<L> c12 = world.componentRegistry().getComponent(cL);
        Component<M> c13 = world.componentRegistry().getComponent(cM);
        Component<N> c14 = world.componentRegistry().getComponent(cN);
        Component<O> c15 = world.componentRegistry().getComponent(cO);
        Component<P> c16 = world.componentRegistry().getComponent(cP);
        Component<Q> c17 = world.componentRegistry().getComponent(cQ);
        Component<R> c18 = world.componentRegistry().getComponent(cR);
        Component<S> c19 = world.componentRegistry().getComponent(cS);
        Component<T> c20 = world.componentRegistry().getComponent(cT);
        Component<U> c21 = world.componentRegistry().getComponent(cU);
        Component<V> c22 = world.componentRegistry().getComponent(cV);

        long sz1 = c1.size();
        long sz2 = c2.size();
        long sz3 = c3.size();
        long sz4 = c4.size();
        long sz5 = c5.size();
        long sz6 = c6.size();
        long sz7 = c7.size();
        long sz8 = c8.size();
        long sz9 = c9.size();
        long sz10 = c10.size();
        long sz11 = c11.size();
        long sz12 = c12.size();
        long sz13 = c13.size();
        long sz14 = c14.size();
        long sz15 = c15.size();
        long sz16 = c16.size();
        long sz17 = c17.size();
        long sz18 = c18.size();
        long sz19 = c19.size();
        long sz20 = c20.size();
        long sz21 = c21.size();
        long sz22 = c22.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            MemorySegment entities = ecs_iter_t.entities(it);
            MemorySegment p1 = flecs_h.ecs_field_w_size(it, sz1, (byte) 0);
            MemorySegment p2 = flecs_h.ecs_field_w_size(it, sz2, (byte) 1);
            MemorySegment p3 = flecs_h.ecs_field_w_size(it, sz3, (byte) 2);
            MemorySegment p4 = flecs_h.ecs_field_w_size(it, sz4, (byte) 3);
            MemorySegment p5 = flecs_h.ecs_field_w_size(it, sz5, (byte) 4);
            MemorySegment p6 = flecs_h.ecs_field_w_size(it, sz6, (byte) 5);
            MemorySegment p7 = flecs_h.ecs_field_w_size(it, sz7, (byte) 6);
            MemorySegment p8 = flecs_h.ecs_field_w_size(it, sz8, (byte) 7);
            MemorySegment p9 = flecs_h.ecs_field_w_size(it, sz9, (byte) 8);
            MemorySegment p10 = flecs_h.ecs_field_w_size(it, sz10, (byte) 9);
            MemorySegment p11 = flecs_h.ecs_field_w_size(it, sz11, (byte) 10);
            MemorySegment p12 = flecs_h.ecs_field_w_size(it, sz12, (byte) 11);
            MemorySegment p13 = flecs_h.ecs_field_w_size(it, sz13, (byte) 12);
            MemorySegment p14 = flecs_h.ecs_field_w_size(it, sz14, (byte) 13);
            MemorySegment p15 = flecs_h.ecs_field_w_size(it, sz15, (byte) 14);
            MemorySegment p16 = flecs_h.ecs_field_w_size(it, sz16, (byte) 15);
            MemorySegment p17 = flecs_h.ecs_field_w_size(it, sz17, (byte) 16);
            MemorySegment p18 = flecs_h.ecs_field_w_size(it, sz18, (byte) 17);
            MemorySegment p19 = flecs_h.ecs_field_w_size(it, sz19, (byte) 18);
            MemorySegment p20 = flecs_h.ecs_field_w_size(it, sz20, (byte) 19);
            MemorySegment p21 = flecs_h.ecs_field_w_size(it, sz21, (byte) 20);
            MemorySegment p22 = flecs_h.ecs_field_w_size(it, sz22, (byte) 21);

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                A v1 = c1.read(p1, i * sz1);
                B v2 = c2.read(p2, i * sz2);
                C v3 = c3.read(p3, i * sz3);
                D v4 = c4.read(p4, i * sz4);
                E v5 = c5.read(p5, i * sz5);
                F v6 = c6.read(p6, i * sz6);
                G v7 = c7.read(p7, i * sz7);
                H v8 = c8.read(p8, i * sz8);
                I v9 = c9.read(p9, i * sz9);
                J v10 = c10.read(p10, i * sz10);
                K v11 = c11.read(p11, i * sz11);
                L v12 = c12.read(p12, i * sz12);
                M v13 = c13.read(p13, i * sz13);
                N v14 = c14.read(p14, i * sz14);
                O v15 = c15.read(p15, i * sz15);
                P v16 = c16.read(p16, i * sz16);
                Q v17 = c17.read(p17, i * sz17);
                R v18 = c18.read(p18, i * sz18);
                S v19 = c19.read(p19, i * sz19);
                T v20 = c20.read(p20, i * sz20);
                U v21 = c21.read(p21, i * sz21);
                V v22 = c22.read(p22, i * sz22);

                callback.accept(entity, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView> FlecsSystem eachView(Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE, Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ, Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN, Class<O> cO, Class<P> cP, Class<Q> cQ, Class<R> cR, Class<S> cS, Class<T> cT, Class<U> cU, Class<V> cV, ComponentView22Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV> callback) {
        Component<?> c1 = world.componentRegistry().getComponent(cA);
        Component<?> c2 = world.componentRegistry().getComponent(cB);
        Component<?> c3 = world.componentRegistry().getComponent(cC);
        Component<?> c4 = world.componentRegistry().getComponent(cD);
        Component<?> c5 = world.componentRegistry().getComponent(cE);
        Component<?> c6 = world.componentRegistry().getComponent(cF);
        Component<?> c7 = world.componentRegistry().getComponent(cG);
        Component<?> c8 = world.componentRegistry().getComponent(cH);
        Component<?> c9 = world.componentRegistry().getComponent(cI);
        Component<?> c10 = world.componentRegistry().getComponent(cJ);
        Component<?> c11 = world.componentRegistry().getComponent(cK);
        Component<?> c12 = world.componentRegistry().getComponent(cL);
        Component<?> c13 = world.componentRegistry().getComponent(cM);
        Component<?> c14 = world.componentRegistry().getComponent(cN);
        Component<?> c15 = world.componentRegistry().getComponent(cO);
        Component<?> c16 = world.componentRegistry().getComponent(cP);
        Component<?> c17 = world.componentRegistry().getComponent(cQ);
        Component<?> c18 = world.componentRegistry().getComponent(cR);
        Component<?> c19 = world.componentRegistry().getComponent(cS);
        Component<?> c20 = world.componentRegistry().getComponent(cT);
        Component<?> c21 = world.componentRegistry().getComponent(cU);
        Component<?> c22 = world.componentRegistry().getComponent(cV);

        VA v1 = (VA) world.viewCache().getComponentView(cA);
        VB v2 = (VB) world.viewCache().getComponentView(cB);
        VC v3 = (VC) world.viewCache().getComponentView(cC);
        VD v4 = (VD) world.viewCache().getComponentView(cD);
        VE v5 = (VE) world.viewCache().getComponentView(cE);
        VF v6 = (VF) world.viewCache().getComponentView(cF);
        VG v7 = (VG) world.viewCache().getComponentView(cG);
        VH v8 = (VH) world.viewCache().getComponentView(cH);
        VI v9 = (VI) world.viewCache().getComponentView(cI);
        VJ v10 = (VJ) world.viewCache().getComponentView(cJ);
        VK v11 = (VK) world.viewCache().getComponentView(cK);
        VL v12 = (VL) world.viewCache().getComponentView(cL);
        VM v13 = (VM) world.viewCache().getComponentView(cM);
        VN v14 = (VN) world.viewCache().getComponentView(cN);
        VO v15 = (VO) world.viewCache().getComponentView(cO);
        VP v16 = (VP) world.viewCache().getComponentView(cP);
        VQ v17 = (VQ) world.viewCache().getComponentView(cQ);
        VR v18 = (VR) world.viewCache().getComponentView(cR);
        VS v19 = (VS) world.viewCache().getComponentView(cS);
        VT v20 = (VT) world.viewCache().getComponentView(cT);
        VU v21 = (VU) world.viewCache().getComponentView(cU);
        VV v22 = (VV) world.viewCache().getComponentView(cV);

        long sz1 = c1.size();
        long sz2 = c2.size();
        long sz3 = c3.size();
        long sz4 = c4.size();
        long sz5 = c5.size();
        long sz6 = c6.size();
        long sz7 = c7.size();
        long sz8 = c8.size();
        long sz9 = c9.size();
        long sz10 = c10.size();
        long sz11 = c11.size();
        long sz12 = c12.size();
        long sz13 = c13.size();
        long sz14 = c14.size();
        long sz15 = c15.size();
        long sz16 = c16.size();
        long sz17 = c17.size();
        long sz18 = c18.size();
        long sz19 = c19.size();
        long sz20 = c20.size();
        long sz21 = c21.size();
        long sz22 = c22.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            world.viewCache().resetCursors();

            long b1 = flecs_h.ecs_field_w_size(it, sz1, (byte) 0).address();
            long b2 = flecs_h.ecs_field_w_size(it, sz2, (byte) 1).address();
            long b3 = flecs_h.ecs_field_w_size(it, sz3, (byte) 2).address();
            long b4 = flecs_h.ecs_field_w_size(it, sz4, (byte) 3).address();
            long b5 = flecs_h.ecs_field_w_size(it, sz5, (byte) 4).address();
            long b6 = flecs_h.ecs_field_w_size(it, sz6, (byte) 5).address();
            long b7 = flecs_h.ecs_field_w_size(it, sz7, (byte) 6).address();
            long b8 = flecs_h.ecs_field_w_size(it, sz8, (byte) 7).address();
            long b9 = flecs_h.ecs_field_w_size(it, sz9, (byte) 8).address();
            long b10 = flecs_h.ecs_field_w_size(it, sz10, (byte) 9).address();
            long b11 = flecs_h.ecs_field_w_size(it, sz11, (byte) 10).address();
            long b12 = flecs_h.ecs_field_w_size(it, sz12, (byte) 11).address();
            long b13 = flecs_h.ecs_field_w_size(it, sz13, (byte) 12).address();
            long b14 = flecs_h.ecs_field_w_size(it, sz14, (byte) 13).address();
            long b15 = flecs_h.ecs_field_w_size(it, sz15, (byte) 14).address();
            long b16 = flecs_h.ecs_field_w_size(it, sz16, (byte) 15).address();
            long b17 = flecs_h.ecs_field_w_size(it, sz17, (byte) 16).address();
            long b18 = flecs_h.ecs_field_w_size(it, sz18, (byte) 17).address();
            long b19 = flecs_h.ecs_field_w_size(it, sz19, (byte) 18).address();
            long b20 = flecs_h.ecs_field_w_size(it, sz20, (byte) 19).address();
            long b21 = flecs_h.ecs_field_w_size(it, sz21, (byte) 20).address();
            long b22 = flecs_h.ecs_field_w_size(it, sz22, (byte) 21).address();

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                // Point each cached view at this row's component data
                v1.setBaseAddress(b1 + i * sz1);
                v2.setBaseAddress(b2 + i * sz2);
                v3.setBaseAddress(b3 + i * sz3);
                v4.setBaseAddress(b4 + i * sz4);
                v5.setBaseAddress(b5 + i * sz5);
                v6.setBaseAddress(b6 + i * sz6);
                v7.setBaseAddress(b7 + i * sz7);
                v8.setBaseAddress(b8 + i * sz8);
                v9.setBaseAddress(b9 + i * sz9);
                v10.setBaseAddress(b10 + i * sz10);
                v11.setBaseAddress(b11 + i * sz11);
                v12.setBaseAddress(b12 + i * sz12);
                v13.setBaseAddress(b13 + i * sz13);
                v14.setBaseAddress(b14 + i * sz14);
                v15.setBaseAddress(b15 + i * sz15);
                v16.setBaseAddress(b16 + i * sz16);
                v17.setBaseAddress(b17 + i * sz17);
                v18.setBaseAddress(b18 + i * sz18);
                v19.setBaseAddress(b19 + i * sz19);
                v20.setBaseAddress(b20 + i * sz20);
                v21.setBaseAddress(b21 + i * sz21);
                v22.setBaseAddress(b22 + i * sz22);

                callback.accept(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView> FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV,
            ComponentView22WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV> callback) {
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
        Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<?> componentT = world.componentRegistry().getComponent(componentClassT);
        Component<?> componentU = world.componentRegistry().getComponent(componentClassU);
        Component<?> componentV = world.componentRegistry().getComponent(componentClassV);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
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
            long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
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
                callback.accept(
                        entityId,
                        componentViewA, componentViewB, componentViewC, componentViewD, componentViewE,
                        componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ,
                        componentViewK, componentViewL, componentViewM, componentViewN, componentViewO,
                        componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT,
                        componentViewU, componentViewV
                );
            }

        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W> FlecsSystem each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW,
            Component23Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W> callback) {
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
        Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<S> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<T> componentT = world.componentRegistry().getComponent(componentClassT);
        Component<U> componentU = world.componentRegistry().getComponent(componentClassU);
        Component<V> componentV = world.componentRegistry().getComponent(componentClassV);

        Component<W> componentW = world.componentRegistry().getComponent(componentClassW);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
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
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            MemorySegment fieldT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);
            MemorySegment fieldV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21);

            MemorySegment fieldW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22);

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);
                F componentInstanceF = componentF.read(fieldF, (long) i * sizeF);
                G componentInstanceG = componentG.read(fieldG, (long) i * sizeG);
                H componentInstanceH = componentH.read(fieldH, (long) i * sizeH);
                I componentInstanceI = componentI.read(fieldI, (long) i * sizeI);
                J componentInstanceJ = componentJ.read(fieldJ, (long) i * sizeJ);
                K componentInstanceK = componentK.read(fieldK, (long) i * sizeK);
                L componentInstanceL = componentL.read(fieldL, (long) i * sizeL);
                M componentInstanceM = componentM.read(fieldM, (long) i * sizeM);
                N componentInstanceN = componentN.read(fieldN, (long) i * sizeN);
                O componentInstanceO = componentO.read(fieldO, (long) i * sizeO);
                P componentInstanceP = componentP.read(fieldP, (long) i * sizeP);
                Q componentInstanceQ = componentQ.read(fieldQ, (long) i * sizeQ);
                R componentInstanceR = componentR.read(fieldR, (long) i * sizeR);
                S componentInstanceS = componentS.read(fieldS, (long) i * sizeS);
                T componentInstanceT = componentT.read(fieldT, (long) i * sizeT);
                U componentInstanceU = componentU.read(fieldU, (long) i * sizeU);
                V componentInstanceV = componentV.read(fieldV, (long) i * sizeV);
                W componentInstanceW = componentW.read(fieldW, (long) i * sizeW);

                callback.accept(
                        componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD,
                        componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                        componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL,
                        componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP,
                        componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                        componentInstanceU, componentInstanceV, componentInstanceW
                );
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W> FlecsSystem each(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
        Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
        Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
        Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
        Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW,
        Component23WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W> callback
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
        Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<S> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<T> componentT = world.componentRegistry().getComponent(componentClassT);
        Component<U> componentU = world.componentRegistry().getComponent(componentClassU);
        Component<V> componentV = world.componentRegistry().getComponent(componentClassV);
        Component<W> componentW = world.componentRegistry().getComponent(componentClassW);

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

        MemorySegment cb = ecs_iter_action_t.allocate(it -> {
            MemorySegment entities = ecs_iter_t.entities(it);
            MemorySegment pA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment pB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment pC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment pD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment pE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment pF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment pG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment pH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment pI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            MemorySegment pJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
            MemorySegment pK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);
            MemorySegment pL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11);
            MemorySegment pM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12);
            MemorySegment pN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13);
            MemorySegment pO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14);
            MemorySegment pP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15);
            MemorySegment pQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16);
            MemorySegment pR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17);
            MemorySegment pS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18);
            MemorySegment pT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19);
            MemorySegment pU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20);
            MemorySegment pV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21);
            MemorySegment pW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22);

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                A instA = componentA.read(pA, i * sizeA);
                B instB = componentB.read(pB, i * sizeB);
                C instC = componentC.read(pC, i * sizeC);
                D instD = componentD.read(pD, i * sizeD);
                E instE = componentE.read(pE, i * sizeE);
                F instF = componentF.read(pF, i * sizeF);
                G instG = componentG.read(pG, i * sizeG);
                H instH = componentH.read(pH, i * sizeH);
                I instI = componentI.read(pI, i * sizeI);
                J instJ = componentJ.read(pJ, i * sizeJ);
                K instK = componentK.read(pK, i * sizeK);
                L instL = componentL.read(pL, i * sizeL);
                M instM = componentM.read(pM, i * sizeM);
                N instN = componentN.read(pN, i * sizeN);
                O instO = componentO.read(pO, i * sizeO);
                P instP = componentP.read(pP, i * sizeP);
                Q instQ = componentQ.read(pQ, i * sizeQ);
                R instR = componentR.read(pR, i * sizeR);
                S instS = componentS.read(pS, i * sizeS);
                T instT = componentT.read(pT, i * sizeT);
                U instU = componentU.read(pU, i * sizeU);
                V instV = componentV.read(pV, i * sizeV);
                W instW = componentW.read(pW, i * sizeW);

                callback.accept(entityId, instA, instB, instC, instD, instE, instF, instG, instH, instI, instJ, instK, instL, instM, instN, instO, instP, instQ, instR, instS, instT, instU, instV, instW);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, cb);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView> FlecsSystem eachView(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
        Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
        Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
        Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
        Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW,
        ComponentView23Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW> callback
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
        Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<?> componentT = world.componentRegistry().getComponent(componentClassT);
        Component<?> componentU = world.componentRegistry().getComponent(componentClassU);
        Component<?> componentV = world.componentRegistry().getComponent(componentClassV);
        Component<?> componentW = world.componentRegistry().getComponent(componentClassW);

        VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) world.viewCache().getComponentView(componentClassO);
        VP viewP = (VP) world.viewCache().getComponentView(componentClassP);
        VQ viewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR viewR = (VR) world.viewCache().getComponentView(componentClassR);
        VS viewS = (VS) world.viewCache().getComponentView(componentClassS);
        VT viewT = (VT) world.viewCache().getComponentView(componentClassT);
        VU viewU = (VU) world.viewCache().getComponentView(componentClassU);
        VV viewV = (VV) world.viewCache().getComponentView(componentClassV);
        VW viewW = (VW) world.viewCache().getComponentView(componentClassW);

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

        MemorySegment cb = ecs_iter_action_t.allocate(it -> {
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22).address();

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                // The cached views are reused; each row only moves their base address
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
                viewM.setBaseAddress(baseM + i * sizeM);
                viewN.setBaseAddress(baseN + i * sizeN);
                viewO.setBaseAddress(baseO + i * sizeO);
                viewP.setBaseAddress(baseP + i * sizeP);
                viewQ.setBaseAddress(baseQ + i * sizeQ);
                viewR.setBaseAddress(baseR + i * sizeR);
                viewS.setBaseAddress(baseS + i * sizeS);
                viewT.setBaseAddress(baseT + i * sizeT);
                viewU.setBaseAddress(baseU + i * sizeU);
                viewV.setBaseAddress(baseV + i * sizeV);
                viewW.setBaseAddress(baseW + i * sizeW);

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, cb);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W,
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
            VN extends ComponentView,
            VO extends ComponentView,
            VP extends ComponentView,
            VQ extends ComponentView,
            VR extends ComponentView,
            VS extends ComponentView,
            VT extends ComponentView,
            VU extends ComponentView,
            VV extends ComponentView,
            VW extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW,
            ComponentView23WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ,
                    VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW> callback) {

        Component<?> ea = world.componentRegistry().getComponent(componentClassA);
        Component<?> eb = world.componentRegistry().getComponent(componentClassB);
        Component<?> ec = world.componentRegistry().getComponent(componentClassC);
        Component<?> ed = world.componentRegistry().getComponent(componentClassD);
        Component<?> ee = world.componentRegistry().getComponent(componentClassE);
        Component<?> ef = world.componentRegistry().getComponent(componentClassF);
        Component<?> eg = world.componentRegistry().getComponent(componentClassG);
        Component<?> eh = world.componentRegistry().getComponent(componentClassH);
        Component<?> ei = world.componentRegistry().getComponent(componentClassI);
        Component<?> ej = world.componentRegistry().getComponent(componentClassJ);
        Component<?> ek = world.componentRegistry().getComponent(componentClassK);
        Component<?> el = world.componentRegistry().getComponent(componentClassL);
        Component<?> em = world.componentRegistry().getComponent(componentClassM);
        Component<?> en = world.componentRegistry().getComponent(componentClassN);
        Component<?> eo = world.componentRegistry().getComponent(componentClassO);
        Component<?> ep = world.componentRegistry().getComponent(componentClassP);
        Component<?> eq = world.componentRegistry().getComponent(componentClassQ);
        Component<?> er = world.componentRegistry().getComponent(componentClassR);
        Component<?> es = world.componentRegistry().getComponent(componentClassS);
        Component<?> et = world.componentRegistry().getComponent(componentClassT);
        Component<?> eu = world.componentRegistry().getComponent(componentClassU);
        Component<?> ev = world.componentRegistry().getComponent(componentClassV);
        Component<?> ew = world.componentRegistry().getComponent(componentClassW);

        VA va = (VA) world.viewCache().getComponentView(componentClassA);
        VB vb = (VB) world.viewCache().getComponentView(componentClassB);
        VC vc = (VC) world.viewCache().getComponentView(componentClassC);
        VD vd = (VD) world.viewCache().getComponentView(componentClassD);
        VE ve = (VE) world.viewCache().getComponentView(componentClassE);
        VF vf = (VF) world.viewCache().getComponentView(componentClassF);
        VG vg = (VG) world.viewCache().getComponentView(componentClassG);
        VH vh = (VH) world.viewCache().getComponentView(componentClassH);
        VI vi = (VI) world.viewCache().getComponentView(componentClassI);
        VJ vj = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK vk = (VK) world.viewCache().getComponentView(componentClassK);
        VL vl = (VL) world.viewCache().getComponentView(componentClassL);
        VM vm = (VM) world.viewCache().getComponentView(componentClassM);
        VN vn = (VN) world.viewCache().getComponentView(componentClassN);
        VO vo = (VO) world.viewCache().getComponentView(componentClassO);
        VP vp = (VP) world.viewCache().getComponentView(componentClassP);
        VQ vq = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR vr = (VR) world.viewCache().getComponentView(componentClassR);
        VS vs = (VS) world.viewCache().getComponentView(componentClassS);
        VT vt = (VT) world.viewCache().getComponentView(componentClassT);
        VU vu = (VU) world.viewCache().getComponentView(componentClassU);
        VV vv = (VV) world.viewCache().getComponentView(componentClassV);
        VW vw = (VW) world.viewCache().getComponentView(componentClassW);

        long sza = ea.size(), szb = eb.size(), szc = ec.size(), szd = ed.size();
        long sze = ee.size(), szf = ef.size(), szg = eg.size(), szh = eh.size();
        long szi = ei.size(), szj = ej.size(), szk = ek.size(), szl = el.size();
        long szm = em.size(), szn = en.size(), szo = eo.size(), szp = ep.size();
        long szq = eq.size(), szr = er.size(), szs = es.size(), szt = et.size();
        long szu = eu.size(), szv = ev.size(), szw = ew.size();

        MemorySegment iterStub = ecs_iter_action_t.allocate((iter) -> {
            world.viewCache().resetCursors();

            MemorySegment entAddr = ecs_iter_t.entities(iter);
            final long px0  = flecs_h.ecs_field_w_size(iter, sza, (byte) 0 ).address();
            final long px1  = flecs_h.ecs_field_w_size(iter, szb, (byte) 1 ).address();
            final long px2  = flecs_h.ecs_field_w_size(iter, szc, (byte) 2 ).address();
            final long px3  = flecs_h.ecs_field_w_size(iter, szd, (byte) 3 ).address();
            final long px4  = flecs_h.ecs_field_w_size(iter, sze, (byte) 4 ).address();
            final long px5  = flecs_h.ecs_field_w_size(iter, szf, (byte) 5 ).address();
            final long px6  = flecs_h.ecs_field_w_size(iter, szg, (byte) 6 ).address();
            final long px7  = flecs_h.ecs_field_w_size(iter, szh, (byte) 7 ).address();
            final long px8  = flecs_h.ecs_field_w_size(iter, szi, (byte) 8 ).address();
            final long px9  = flecs_h.ecs_field_w_size(iter, szj, (byte) 9 ).address();
            final long px10 = flecs_h.ecs_field_w_size(iter, szk,(byte) 10).address();
            final long px11 = flecs_h.ecs_field_w_size(iter, szl,(byte) 11).address();
            final long px12 = flecs_h.ecs_field_w_size(iter, szm,(byte) 12).address();
            final long px13 = flecs_h.ecs_field_w_size(iter, szn,(byte) 13).address();
            final long px14 = flecs_h.ecs_field_w_size(iter, szo,(byte) 14).address();
            final long px15 = flecs_h.ecs_field_w_size(iter, szp,(byte) 15).address();
            final long px16 = flecs_h.ecs_field_w_size(iter, szq,(byte) 16).address();
            final long px17 = flecs_h.ecs_field_w_size(iter, szr,(byte) 17).address();
            final long px18 = flecs_h.ecs_field_w_size(iter, szs,(byte) 18).address();
            final long px19 = flecs_h.ecs_field_w_size(iter, szt,(byte) 19).address();
            final long px20 = flecs_h.ecs_field_w_size(iter, szu,(byte) 20).address();
            final long px21 = flecs_h.ecs_field_w_size(iter, szv,(byte) 21).address();
            final long px22 = flecs_h.ecs_field_w_size(iter, szw,(byte) 22).address();

            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                long entity = entAddr.getAtIndex(ValueLayout.JAVA_LONG, i);
                va.setBaseAddress(px0  + i * sza);
                vb.setBaseAddress(px1  + i * szb);
                vc.setBaseAddress(px2  + i * szc);
                vd.setBaseAddress(px3  + i * szd);
                ve.setBaseAddress(px4  + i * sze);
                vf.setBaseAddress(px5  + i * szf);
                vg.setBaseAddress(px6  + i * szg);
                vh.setBaseAddress(px7  + i * szh);
                vi.setBaseAddress(px8  + i * szi);
                vj.setBaseAddress(px9  + i * szj);
                vk.setBaseAddress(px10 + i * szk);
                vl.setBaseAddress(px11 + i * szl);
                vm.setBaseAddress(px12 + i * szm);
                vn.setBaseAddress(px13 + i * szn);
                vo.setBaseAddress(px14 + i * szo);
                vp.setBaseAddress(px15 + i * szp);
                vq.setBaseAddress(px16 + i * szq);
                vr.setBaseAddress(px17 + i * szr);
                vs.setBaseAddress(px18 + i * szs);
                vt.setBaseAddress(px19 + i * szt);
                vu.setBaseAddress(px20 + i * szu);
                vv.setBaseAddress(px21 + i * szv);
                vw.setBaseAddress(px22 + i * szw);

                callback.accept(entity, va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl,
                        vm, vn, vo, vp, vq, vr, vs, vt, vu, vv, vw);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, iterStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X>
    FlecsSystem each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Component24Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X> callback) {

        Component<A> ea = world.componentRegistry().getComponent(componentClassA);
        Component<B> eb = world.componentRegistry().getComponent(componentClassB);
        Component<C> ec = world.componentRegistry().getComponent(componentClassC);
        Component<D> ed = world.componentRegistry().getComponent(componentClassD);
        Component<E> ee = world.componentRegistry().getComponent(componentClassE);
        Component<F> ef = world.componentRegistry().getComponent(componentClassF);
        Component<G> eg = world.componentRegistry().getComponent(componentClassG);
        Component<H> eh = world.componentRegistry().getComponent(componentClassH);
        Component<I> ei = world.componentRegistry().getComponent(componentClassI);
        Component<J> ej = world.componentRegistry().getComponent(componentClassJ);
        Component<K> ek = world.componentRegistry().getComponent(componentClassK);
        Component<L> el = world.componentRegistry().getComponent(componentClassL);
        Component<M> em = world.componentRegistry().getComponent(componentClassM);
        Component<N> en = world.componentRegistry().getComponent(componentClassN);
        Component<O> eo = world.componentRegistry().getComponent(componentClassO);
        Component<P> ep = world.componentRegistry().getComponent(componentClassP);
        Component<Q> eq = world.componentRegistry().getComponent(componentClassQ);
        Component<R> er = world.componentRegistry().getComponent(componentClassR);
        Component<S> es = world.componentRegistry().getComponent(componentClassS);
        Component<T> et = world.componentRegistry().getComponent(componentClassT);
        Component<U> eu = world.componentRegistry().getComponent(componentClassU);
        Component<V> ev = world.componentRegistry().getComponent(componentClassV);
        Component<W> ew = world.componentRegistry().getComponent(componentClassW);
        Component<X> ex = world.componentRegistry().getComponent(componentClassX);

        final long sza = ea.size(); final long szb = eb.size(); final long szc = ec.size(); final long szd = ed.size();
        final long sze = ee.size(); final long szf = ef.size(); final long szg = eg.size(); final long szh = eh.size();
        final long szi = ei.size(); final long szj = ej.size(); final long szk = ek.size(); final long szl = el.size();
        final long szm = em.size(); final long szn = en.size(); final long szo = eo.size(); final long szp = ep.size();
        final long szq = eq.size(); final long szr = er.size(); final long szs = es.size(); final long szt = et.size();
        final long szu = eu.size(); final long szv = ev.size(); final long szw = ew.size(); final long szx = ex.size();

        MemorySegment iterStub = ecs_iter_action_t.allocate((iter) -> {
            var px0  = flecs_h.ecs_field_w_size(iter, sza, (byte) 0);
            var px1  = flecs_h.ecs_field_w_size(iter, szb, (byte) 1);
            var px2  = flecs_h.ecs_field_w_size(iter, szc, (byte) 2);
            var px3  = flecs_h.ecs_field_w_size(iter, szd, (byte) 3);
            var px4  = flecs_h.ecs_field_w_size(iter, sze, (byte) 4);
            var px5  = flecs_h.ecs_field_w_size(iter, szf, (byte) 5);
            var px6  = flecs_h.ecs_field_w_size(iter, szg, (byte) 6);
            var px7  = flecs_h.ecs_field_w_size(iter, szh, (byte) 7);
            var px8  = flecs_h.ecs_field_w_size(iter, szi, (byte) 8);
            var px9  = flecs_h.ecs_field_w_size(iter, szj, (byte) 9);
            var px10 = flecs_h.ecs_field_w_size(iter, szk, (byte) 10);
            var px11 = flecs_h.ecs_field_w_size(iter, szl, (byte) 11);
            var px12 = flecs_h.ecs_field_w_size(iter, szm, (byte) 12);
            var px13 = flecs_h.ecs_field_w_size(iter, szn, (byte) 13);
            var px14 = flecs_h.ecs_field_w_size(iter, szo, (byte) 14);
            var px15 = flecs_h.ecs_field_w_size(iter, szp, (byte) 15);
            var px16 = flecs_h.ecs_field_w_size(iter, szq, (byte) 16);
            var px17 = flecs_h.ecs_field_w_size(iter, szr, (byte) 17);
            var px18 = flecs_h.ecs_field_w_size(iter, szs, (byte) 18);
            var px19 = flecs_h.ecs_field_w_size(iter, szt, (byte) 19);
            var px20 = flecs_h.ecs_field_w_size(iter, szu, (byte) 20);
            var px21 = flecs_h.ecs_field_w_size(iter, szv, (byte) 21);
            var px22 = flecs_h.ecs_field_w_size(iter, szw, (byte) 22);
            var px23 = flecs_h.ecs_field_w_size(iter, szx, (byte) 23);

            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                A a = ea.read(px0, i * sza);
                B b = eb.read(px1, i * szb);
                C c = ec.read(px2, i * szc);
                D d = ed.read(px3, i * szd);
                E e = ee.read(px4, i * sze);
                F f = ef.read(px5, i * szf);
                G g = eg.read(px6, i * szg);
                H h = eh.read(px7, i * szh);
                I i2 = ei.read(px8, i * szi);
                J j = ej.read(px9, i * szj);
                K k = ek.read(px10, i * szk);
                L l = el.read(px11, i * szl);
                M m = em.read(px12, i * szm);
                N n = en.read(px13, i * szn);
                O o = eo.read(px14, i * szo);
                P p = ep.read(px15, i * szp);
                Q q = eq.read(px16, i * szq);
                R r = er.read(px17, i * szr);
                S s = es.read(px18, i * szs);
                T t = et.read(px19, i * szt);
                U u = eu.read(px20, i * szu);
                V v = ev.read(px21, i * szv);
                W w = ew.read(px22, i * szw);
                X x = ex.read(px23, i * szx);

                callback.accept(a, b, c, d, e, f, g, h, i2, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, iterStub);
        return build();
    }

    /**
     * Defines the system logic using a functional callback.
     * <p>
     * The callback is executed for each matching entity. The entity ID and components are passed
     * as arguments, matching the order they were defined in the method signature.
     */
    public <A, B, C, D,
            E, F, G, H,
            I, J, K, L,
            M, N, O, P,
            Q, R, S, T,
            U, V, W, X>
    FlecsSystem each(
            Class<A> c1, Class<B> c2, Class<C> c3, Class<D> c4, Class<E> c5, Class<F> c6,
            Class<G> c7, Class<H> c8, Class<I> c9, Class<J> c10, Class<K> c11, Class<L> c12,
            Class<M> c13, Class<N> c14, Class<O> c15, Class<P> c16, Class<Q> c17, Class<R> c18,
            Class<S> c19, Class<T> c20, Class<U> c21, Class<V> c22, Class<W> c23, Class<X> c24,
            Component24WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X> cb
    ) {
        final var cConfig1 = world.componentRegistry().getComponent(c1);
        final var cConfig2 = world.componentRegistry().getComponent(c2);
        final var cConfig3 = world.componentRegistry().getComponent(c3);
        final var cConfig4 = world.componentRegistry().getComponent(c4);
        final var cConfig5 = world.componentRegistry().getComponent(c5);
        final var cConfig6 = world.componentRegistry().getComponent(c6);
        final var cConfig7 = world.componentRegistry().getComponent(c7);
        final var cConfig8 = world.componentRegistry().getComponent(c8);
        final var cConfig9 = world.componentRegistry().getComponent(c9);
        final var cConfig10 = world.componentRegistry().getComponent(c10);
        final var cConfig11 = world.componentRegistry().getComponent(c11);
        final var cConfig12 = world.componentRegistry().getComponent(c12);
        final var cConfig13 = world.componentRegistry().getComponent(c13);
        final var cConfig14 = world.componentRegistry().getComponent(c14);
        final var cConfig15 = world.componentRegistry().getComponent(c15);
        final var cConfig16 = world.componentRegistry().getComponent(c16);
        final var cConfig17 = world.componentRegistry().getComponent(c17);
        final var cConfig18 = world.componentRegistry().getComponent(c18);
        final var cConfig19 = world.componentRegistry().getComponent(c19);
        final var cConfig20 = world.componentRegistry().getComponent(c20);
        final var cConfig21 = world.componentRegistry().getComponent(c21);
        final var cConfig22 = world.componentRegistry().getComponent(c22);
        final var cConfig23 = world.componentRegistry().getComponent(c23);
        final var cConfig24 = world.componentRegistry().getComponent(c24);

        final long s1 = cConfig1.size(), s2 = cConfig2.size(), s3 = cConfig3.size(), s4 = cConfig4.size();
        final long s5 = cConfig5.size(), s6 = cConfig6.size(), s7 = cConfig7.size(), s8 = cConfig8.size();
        final long s9 = cConfig9.size(), s10 = cConfig10.size(), s11 = cConfig11.size(), s12 = cConfig12.size();
        final long s13 = cConfig13.size(), s14 = cConfig14.size(), s15 = cConfig15.size(), s16 = cConfig16.size();
        final long s17 = cConfig17.size(), s18 = cConfig18.size(), s19 = cConfig19.size(), s20 = cConfig20.size();
        final long s21 = cConfig21.size(), s22 = cConfig22.size(), s23 = cConfig23.size(), s24 = cConfig24.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            final MemorySegment entities = ecs_iter_t.entities(iterSegment);

            final MemorySegment seg1 = flecs_h.ecs_field_w_size(iterSegment, s1, (byte) 0);
            final MemorySegment seg2 = flecs_h.ecs_field_w_size(iterSegment, s2, (byte) 1);
            final MemorySegment seg3 = flecs_h.ecs_field_w_size(iterSegment, s3, (byte) 2);
            final MemorySegment seg4 = flecs_h.ecs_field_w_size(iterSegment, s4, (byte) 3);
            final MemorySegment seg5 = flecs_h.ecs_field_w_size(iterSegment, s5, (byte) 4);
            final MemorySegment seg6 = flecs_h.ecs_field_w_size(iterSegment, s6, (byte) 5);
            final MemorySegment seg7 = flecs_h.ecs_field_w_size(iterSegment, s7, (byte) 6);
            final MemorySegment seg8 = flecs_h.ecs_field_w_size(iterSegment, s8, (byte) 7);
            final MemorySegment seg9 = flecs_h.ecs_field_w_size(iterSegment, s9, (byte) 8);
            final MemorySegment seg10 = flecs_h.ecs_field_w_size(iterSegment, s10, (byte) 9);
            final MemorySegment seg11 = flecs_h.ecs_field_w_size(iterSegment, s11, (byte) 10);
            final MemorySegment seg12 = flecs_h.ecs_field_w_size(iterSegment, s12, (byte) 11);
            final MemorySegment seg13 = flecs_h.ecs_field_w_size(iterSegment, s13, (byte) 12);
            final MemorySegment seg14 = flecs_h.ecs_field_w_size(iterSegment, s14, (byte) 13);
            final MemorySegment seg15 = flecs_h.ecs_field_w_size(iterSegment, s15, (byte) 14);
            final MemorySegment seg16 = flecs_h.ecs_field_w_size(iterSegment, s16, (byte) 15);
            final MemorySegment seg17 = flecs_h.ecs_field_w_size(iterSegment, s17, (byte) 16);
            final MemorySegment seg18 = flecs_h.ecs_field_w_size(iterSegment, s18, (byte) 17);
            final MemorySegment seg19 = flecs_h.ecs_field_w_size(iterSegment, s19, (byte) 18);
            final MemorySegment seg20 = flecs_h.ecs_field_w_size(iterSegment, s20, (byte) 19);
            final MemorySegment seg21 = flecs_h.ecs_field_w_size(iterSegment, s21, (byte) 20);
            final MemorySegment seg22 = flecs_h.ecs_field_w_size(iterSegment, s22, (byte) 21);
            final MemorySegment seg23 = flecs_h.ecs_field_w_size(iterSegment, s23, (byte) 22);
            final MemorySegment seg24 = flecs_h.ecs_field_w_size(iterSegment, s24, (byte) 23);

            final int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                final A o1 = cConfig1.read(seg1, i * s1);
                final B o2 = cConfig2.read(seg2, i * s2);
                final C o3 = cConfig3.read(seg3, i * s3);
                final D o4 = cConfig4.read(seg4, i * s4);
                final E o5 = cConfig5.read(seg5, i * s5);
                final F o6 = cConfig6.read(seg6, i * s6);
                final G o7 = cConfig7.read(seg7, i * s7);
                final H o8 = cConfig8.read(seg8, i * s8);
                final I o9 = cConfig9.read(seg9, i * s9);
                final J o10 = cConfig10.read(seg10, i * s10);
                final K o11 = cConfig11.read(seg11, i * s11);
                final L o12 = cConfig12.read(seg12, i * s12);
                final M o13 = cConfig13.read(seg13, i * s13);
                final N o14 = cConfig14.read(seg14, i * s14);
                final O o15 = cConfig15.read(seg15, i * s15);
                final P o16 = cConfig16.read(seg16, i * s16);
                final Q o17 = cConfig17.read(seg17, i * s17);
                final R o18 = cConfig18.read(seg18, i * s18);
                final S o19 = cConfig19.read(seg19, i * s19);
                final T o20 = cConfig20.read(seg20, i * s20);
                final U o21 = cConfig21.read(seg21, i * s21);
                final V o22 = cConfig22.read(seg22, i * s22);
                final W o23 = cConfig23.read(seg23, i * s23);
                final X o24 = cConfig24.read(seg24, i * s24);

                cb.accept(entityId, o1, o2, o3, o4, o5, o6, o7, o8, o9, o10, o11, o12,
                        o13, o14, o15, o16, o17, o18, o19, o20, o21, o22, o23, o24);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Defines the system logic using component views.
     * <p>
     * The component views passed to the callback are reused for each entity, with their
     * base address updated on each iteration, so no component objects are allocated
     * inside the loop.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D,
            E, F, G, H,
            I, J, K, L,
            M, N, O, P,
            Q, R, S, T,
            U, V, W, X,

            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView>
    FlecsSystem eachView(
            Class<A> c1, Class<B> c2, Class<C> c3, Class<D> c4, Class<E> c5, Class<F> c6,
            Class<G> c7, Class<H> c8, Class<I> c9, Class<J> c10, Class<K> c11, Class<L> c12,
            Class<M> c13, Class<N> c14, Class<O> c15, Class<P> c16, Class<Q> c17, Class<R> c18,
            Class<S> c19, Class<T> c20, Class<U> c21, Class<V> c22, Class<W> c23, Class<X> c24,
            ComponentView24Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX> cb
    ) {
        final Component<?> cConfig1 = world.componentRegistry().getComponent(c1);
        final Component<?> cConfig2 = world.componentRegistry().getComponent(c2);
        final Component<?> cConfig3 = world.componentRegistry().getComponent(c3);
        final Component<?> cConfig4 = world.componentRegistry().getComponent(c4);
        final Component<?> cConfig5 = world.componentRegistry().getComponent(c5);
        final Component<?> cConfig6 = world.componentRegistry().getComponent(c6);
        final Component<?> cConfig7 = world.componentRegistry().getComponent(c7);
        final Component<?> cConfig8 = world.componentRegistry().getComponent(c8);
        final Component<?> cConfig9 = world.componentRegistry().getComponent(c9);
        final Component<?> cConfig10 = world.componentRegistry().getComponent(c10);
        final Component<?> cConfig11 = world.componentRegistry().getComponent(c11);
        final Component<?> cConfig12 = world.componentRegistry().getComponent(c12);
        final Component<?> cConfig13 = world.componentRegistry().getComponent(c13);
        final Component<?> cConfig14 = world.componentRegistry().getComponent(c14);
        final Component<?> cConfig15 = world.componentRegistry().getComponent(c15);
        final Component<?> cConfig16 = world.componentRegistry().getComponent(c16);
        final Component<?> cConfig17 = world.componentRegistry().getComponent(c17);
        final Component<?> cConfig18 = world.componentRegistry().getComponent(c18);
        final Component<?> cConfig19 = world.componentRegistry().getComponent(c19);
        final Component<?> cConfig20 = world.componentRegistry().getComponent(c20);
        final Component<?> cConfig21 = world.componentRegistry().getComponent(c21);
        final Component<?> cConfig22 = world.componentRegistry().getComponent(c22);
        final Component<?> cConfig23 = world.componentRegistry().getComponent(c23);
        final Component<?> cConfig24 = world.componentRegistry().getComponent(c24);

        final VA cView1 = (VA) world.viewCache().getComponentView(c1);
        final VB cView2 = (VB) world.viewCache().getComponentView(c2);
        final VC cView3 = (VC) world.viewCache().getComponentView(c3);
        final VD cView4 = (VD) world.viewCache().getComponentView(c4);
        final VE cView5 = (VE) world.viewCache().getComponentView(c5);
        final VF cView6 = (VF) world.viewCache().getComponentView(c6);
        final VG cView7 = (VG) world.viewCache().getComponentView(c7);
        final VH cView8 = (VH) world.viewCache().getComponentView(c8);
        final VI cView9 = (VI) world.viewCache().getComponentView(c9);
        final VJ cView10 = (VJ) world.viewCache().getComponentView(c10);
        final VK cView11 = (VK) world.viewCache().getComponentView(c11);
        final VL cView12 = (VL) world.viewCache().getComponentView(c12);
        final VM cView13 = (VM) world.viewCache().getComponentView(c13);
        final VN cView14 = (VN) world.viewCache().getComponentView(c14);
        final VO cView15 = (VO) world.viewCache().getComponentView(c15);
        final VP cView16 = (VP) world.viewCache().getComponentView(c16);
        final VQ cView17 = (VQ) world.viewCache().getComponentView(c17);
        final VR cView18 = (VR) world.viewCache().getComponentView(c18);
        final VS cView19 = (VS) world.viewCache().getComponentView(c19);
        final VT cView20 = (VT) world.viewCache().getComponentView(c20);
        final VU cView21 = (VU) world.viewCache().getComponentView(c21);
        final VV cView22 = (VV) world.viewCache().getComponentView(c22);
        final VW cView23 = (VW) world.viewCache().getComponentView(c23);
        final VX cView24 = (VX) world.viewCache().getComponentView(c24);

        final long s1 = cConfig1.size(), s2 = cConfig2.size(), s3 = cConfig3.size(), s4 = cConfig4.size();
        final long s5 = cConfig5.size(), s6 = cConfig6.size(), s7 = cConfig7.size(), s8 = cConfig8.size();
        final long s9 = cConfig9.size(), s10 = cConfig10.size(), s11 = cConfig11.size(), s12 = cConfig12.size();
        final long s13 = cConfig13.size(), s14 = cConfig14.size(), s15 = cConfig15.size(), s16 = cConfig16.size();
        final long s17 = cConfig17.size(), s18 = cConfig18.size(), s19 = cConfig19.size(), s20 = cConfig20.size();
        final long s21 = cConfig21.size(), s22 = cConfig22.size(), s23 = cConfig23.size(), s24 = cConfig24.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            final long baseAddr1 = flecs_h.ecs_field_w_size(iterSegment, s1, (byte) 0).address();
            final long baseAddr2 = flecs_h.ecs_field_w_size(iterSegment, s2, (byte) 1).address();
            final long baseAddr3 = flecs_h.ecs_field_w_size(iterSegment, s3, (byte) 2).address();
            final long baseAddr4 = flecs_h.ecs_field_w_size(iterSegment, s4, (byte) 3).address();
            final long baseAddr5 = flecs_h.ecs_field_w_size(iterSegment, s5, (byte) 4).address();
            final long baseAddr6 = flecs_h.ecs_field_w_size(iterSegment, s6, (byte) 5).address();
            final long baseAddr7 = flecs_h.ecs_field_w_size(iterSegment, s7, (byte) 6).address();
            final long baseAddr8 = flecs_h.ecs_field_w_size(iterSegment, s8, (byte) 7).address();
            final long baseAddr9 = flecs_h.ecs_field_w_size(iterSegment, s9, (byte) 8).address();
            final long baseAddr10 = flecs_h.ecs_field_w_size(iterSegment, s10, (byte) 9).address();
            final long baseAddr11 = flecs_h.ecs_field_w_size(iterSegment, s11, (byte) 10).address();
            final long baseAddr12 = flecs_h.ecs_field_w_size(iterSegment, s12, (byte) 11).address();
            final long baseAddr13 = flecs_h.ecs_field_w_size(iterSegment, s13, (byte) 12).address();
            final long baseAddr14 = flecs_h.ecs_field_w_size(iterSegment, s14, (byte) 13).address();
            final long baseAddr15 = flecs_h.ecs_field_w_size(iterSegment, s15, (byte) 14).address();
            final long baseAddr16 = flecs_h.ecs_field_w_size(iterSegment, s16, (byte) 15).address();
            final long baseAddr17 = flecs_h.ecs_field_w_size(iterSegment, s17, (byte) 16).address();
            final long baseAddr18 = flecs_h.ecs_field_w_size(iterSegment, s18, (byte) 17).address();
            final long baseAddr19 = flecs_h.ecs_field_w_size(iterSegment, s19, (byte) 18).address();
            final long baseAddr20 = flecs_h.ecs_field_w_size(iterSegment, s20, (byte) 19).address();
            final long baseAddr21 = flecs_h.ecs_field_w_size(iterSegment, s21, (byte) 20).address();
            final long baseAddr22 = flecs_h.ecs_field_w_size(iterSegment, s22, (byte) 21).address();
            final long baseAddr23 = flecs_h.ecs_field_w_size(iterSegment, s23, (byte) 22).address();
            final long baseAddr24 = flecs_h.ecs_field_w_size(iterSegment, s24, (byte) 23).address();

            final int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                cView1.setBaseAddress(baseAddr1 + (i * s1));
                cView2.setBaseAddress(baseAddr2 + (i * s2));
                cView3.setBaseAddress(baseAddr3 + (i * s3));
                cView4.setBaseAddress(baseAddr4 + (i * s4));
                cView5.setBaseAddress(baseAddr5 + (i * s5));
                cView6.setBaseAddress(baseAddr6 + (i * s6));
                cView7.setBaseAddress(baseAddr7 + (i * s7));
                cView8.setBaseAddress(baseAddr8 + (i * s8));
                cView9.setBaseAddress(baseAddr9 + (i * s9));
                cView10.setBaseAddress(baseAddr10 + (i * s10));
                cView11.setBaseAddress(baseAddr11 + (i * s11));
                cView12.setBaseAddress(baseAddr12 + (i * s12));
                cView13.setBaseAddress(baseAddr13 + (i * s13));
                cView14.setBaseAddress(baseAddr14 + (i * s14));
                cView15.setBaseAddress(baseAddr15 + (i * s15));
                cView16.setBaseAddress(baseAddr16 + (i * s16));
                cView17.setBaseAddress(baseAddr17 + (i * s17));
                cView18.setBaseAddress(baseAddr18 + (i * s18));
                cView19.setBaseAddress(baseAddr19 + (i * s19));
                cView20.setBaseAddress(baseAddr20 + (i * s20));
                cView21.setBaseAddress(baseAddr21 + (i * s21));
                cView22.setBaseAddress(baseAddr22 + (i * s22));
                cView23.setBaseAddress(baseAddr23 + (i * s23));
                cView24.setBaseAddress(baseAddr24 + (i * s24));

                cb.accept(cView1, cView2, cView3, cView4, cView5, cView6, cView7, cView8,
                        cView9, cView10, cView11, cView12, cView13, cView14, cView15, cView16,
                        cView17, cView18, cView19, cView20, cView21, cView22, cView23, cView24);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView,
            VS extends ComponentView, VT extends ComponentView, VU extends ComponentView,
            VV extends ComponentView, VW extends ComponentView, VX extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, ComponentView24WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX> callback) {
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

        long sizeA = componentA.size(), sizeB = componentB.size(), sizeC = componentC.size(), sizeD = componentD.size(), sizeE = componentE.size(), sizeF = componentF.size(), sizeG = componentG.size(), sizeH = componentH.size(), sizeI = componentI.size(), sizeJ = componentJ.size();
        long sizeK = componentK.size(), sizeL = componentL.size(), sizeM = componentM.size(), sizeN = componentN.size(), sizeO = componentO.size(), sizeP = componentP.size(), sizeQ = componentQ.size(), sizeR = componentR.size(), sizeS = componentS.size(), sizeT = componentT.size();
        long sizeU = componentU.size(), sizeV = componentV.size(), sizeW = componentW.size(), sizeX = componentX.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            this.world.viewCache().resetCursors();

            MemorySegment entitiesPtr = ecs_iter_t.entities(iterSegment);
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
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entitiesPtr.getAtIndex(ValueLayout.JAVA_LONG, i);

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
                componentViewN.setBaseAddress(baseN + i * sizeN);
                componentViewO.setBaseAddress(baseO + i * sizeO);
                componentViewP.setBaseAddress(baseP + i * sizeP);
                componentViewQ.setBaseAddress(baseQ + i * sizeQ);
                componentViewR.setBaseAddress(baseR + i * sizeR);
                componentViewS.setBaseAddress(baseS + i * sizeS);
                componentViewT.setBaseAddress(baseT + i * sizeT);
                componentViewU.setBaseAddress(baseU + i * sizeU);
                componentViewV.setBaseAddress(baseV + i * sizeV);
                componentViewW.setBaseAddress(baseW + i * sizeW);
                componentViewX.setBaseAddress(baseX + i * sizeX);

                callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU, componentViewV, componentViewW, componentViewX);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J,
            K, L, M, N, O, P, Q, R, S, T,
            U, V, W, X, Y> FlecsSystem each(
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
            Class<P> componentClassP,
            Class<Q> componentClassQ,
            Class<R> componentClassR,
            Class<S> componentClassS,
            Class<T> componentClassT,
            Class<U> componentClassU,
            Class<V> componentClassV,
            Class<W> componentClassW,
            Class<X> componentClassX,
            Class<Y> componentClassY,
            Component25Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y> callback
    ) {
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
        Component<Y> componentY = this.world.componentRegistry().getComponent(componentClassY);

        long sizeA = componentA.size(), sizeB = componentB.size(), sizeC = componentC.size(), sizeD = componentD.size(), sizeE = componentE.size(), sizeF = componentF.size(), sizeG = componentG.size(), sizeH = componentH.size(), sizeI = componentI.size(), sizeJ = componentJ.size();
        long sizeK = componentK.size(), sizeL = componentL.size(), sizeM = componentM.size(), sizeN = componentN.size(), sizeO = componentO.size(), sizeP = componentP.size(), sizeQ = componentQ.size(), sizeR = componentR.size(), sizeS = componentS.size(), sizeT = componentT.size();
        long sizeU = componentU.size(), sizeV = componentV.size(), sizeW = componentW.size(), sizeX = componentX.size(), sizeY = componentY.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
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
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            MemorySegment fieldT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);
            MemorySegment fieldV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21);
            MemorySegment fieldW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22);
            MemorySegment fieldX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23);
            MemorySegment fieldY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24);

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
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
                Y componentInstanceY = componentY.read(fieldY, i * sizeY);

                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT, componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX, componentInstanceY);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Registers a system that iterates over entities with 25 components and provides access to their values.
     *
     * @param componentClassA the Class of the first component type
     * @param componentClassB the Class of the second component type
     * @param componentClassC the Class of the third component type
     * @param componentClassD the Class of the fourth component type
     * @param componentClassE the Class of the fifth component type
     * @param componentClassF the Class of the sixth component type
     * @param componentClassG the Class of the seventh component type
     * @param componentClassH the Class of the eighth component type
     * @param componentClassI the Class of the ninth component type
     * @param componentClassJ the Class of the tenth component type
     * @param componentClassK the Class of the eleventh component type
     * @param componentClassL the Class of the twelfth component type
     * @param componentClassM the Class of the thirteenth component type
     * @param componentClassN the Class of the fourteenth component type
     * @param componentClassO the Class of the fifteenth component type
     * @param componentClassP the Class of the sixteenth component type
     * @param componentClassQ the Class of the seventeenth component type
     * @param componentClassR the Class of the eighteenth component type
     * @param componentClassS the Class of the nineteenth component type
     * @param componentClassT the Class of the twentieth component type
     * @param componentClassU the Class of the twenty-first component type
     * @param componentClassV the Class of the twenty-second component type
     * @param componentClassW the Class of the twenty-third component type
     * @param componentClassX the Class of the twenty-fourth component type
     * @param componentClassY the Class of the twenty-fifth component type
     * @param callback the callback invoked for each entity
     * @return the built FlecsSystem
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y> FlecsSystem each(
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
        Class<P> componentClassP,
        Class<Q> componentClassQ,
        Class<R> componentClassR,
        Class<S> componentClassS,
        Class<T> componentClassT,
        Class<U> componentClassU,
        Class<V> componentClassV,
        Class<W> componentClassW,
        Class<X> componentClassX,
        Class<Y> componentClassY,
        Component25WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y> callback) {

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
        Component<Y> componentY = this.world.componentRegistry().getComponent(componentClassY);

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();
        final long sizeS = componentS.size();
        final long sizeT = componentT.size();
        final long sizeU = componentU.size();
        final long sizeV = componentV.size();
        final long sizeW = componentW.size();
        final long sizeX = componentX.size();
        final long sizeY = componentY.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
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
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            MemorySegment fieldT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);
            MemorySegment fieldV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21);
            MemorySegment fieldW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22);
            MemorySegment fieldX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23);
            MemorySegment fieldY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24);

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                var componentInstanceA = componentA.read(fieldA, i * sizeA);
                var componentInstanceB = componentB.read(fieldB, i * sizeB);
                var componentInstanceC = componentC.read(fieldC, i * sizeC);
                var componentInstanceD = componentD.read(fieldD, i * sizeD);
                var componentInstanceE = componentE.read(fieldE, i * sizeE);
                var componentInstanceF = componentF.read(fieldF, i * sizeF);
                var componentInstanceG = componentG.read(fieldG, i * sizeG);
                var componentInstanceH = componentH.read(fieldH, i * sizeH);
                var componentInstanceI = componentI.read(fieldI, i * sizeI);
                var componentInstanceJ = componentJ.read(fieldJ, i * sizeJ);
                var componentInstanceK = componentK.read(fieldK, i * sizeK);
                var componentInstanceL = componentL.read(fieldL, i * sizeL);
                var componentInstanceM = componentM.read(fieldM, i * sizeM);
                var componentInstanceN = componentN.read(fieldN, i * sizeN);
                var componentInstanceO = componentO.read(fieldO, i * sizeO);
                var componentInstanceP = componentP.read(fieldP, i * sizeP);
                var componentInstanceQ = componentQ.read(fieldQ, i * sizeQ);
                var componentInstanceR = componentR.read(fieldR, i * sizeR);
                var componentInstanceS = componentS.read(fieldS, i * sizeS);
                var componentInstanceT = componentT.read(fieldT, i * sizeT);
                var componentInstanceU = componentU.read(fieldU, i * sizeU);
                var componentInstanceV = componentV.read(fieldV, i * sizeV);
                var componentInstanceW = componentW.read(fieldW, i * sizeW);
                var componentInstanceX = componentX.read(fieldX, i * sizeX);
                var componentInstanceY = componentY.read(fieldY, i * sizeY);
                callback.accept(entityId,
                    componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD,
                    componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                    componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL,
                    componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP,
                    componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                    componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX, componentInstanceY
                );
            }
        }, this.world.arena());
        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    /**
     * Registers a system that provides component views over entities with 25 components.
     *
     * @param componentClassA the Class of the first component type
     * @param componentClassB the Class of the second component type
     * @param componentClassC the Class of the third component type
     * @param componentClassD the Class of the fourth component type
     * @param componentClassE the Class of the fifth component type
     * @param componentClassF the Class of the sixth component type
     * @param componentClassG the Class of the seventh component type
     * @param componentClassH the Class of the eighth component type
     * @param componentClassI the Class of the ninth component type
     * @param componentClassJ the Class of the tenth component type
     * @param componentClassK the Class of the eleventh component type
     * @param componentClassL the Class of the twelfth component type
     * @param componentClassM the Class of the thirteenth component type
     * @param componentClassN the Class of the fourteenth component type
     * @param componentClassO the Class of the fifteenth component type
     * @param componentClassP the Class of the sixteenth component type
     * @param componentClassQ the Class of the seventeenth component type
     * @param componentClassR the Class of the eighteenth component type
     * @param componentClassS the Class of the nineteenth component type
     * @param componentClassT the Class of the twentieth component type
     * @param componentClassU the Class of the twenty-first component type
     * @param componentClassV the Class of the twenty-second component type
     * @param componentClassW the Class of the twenty-third component type
     * @param componentClassX the Class of the twenty-fourth component type
     * @param componentClassY the Class of the twenty-fifth component type
     * @param callback the callback invoked for each entity
     * @return the built FlecsSystem
     * @param <VA> the ComponentView type for component A
     * @param <VB> the ComponentView type for component B
     * @param <VC> the ComponentView type for component C
     * @param <VD> the ComponentView type for component D
     * @param <VE> the ComponentView type for component E
     * @param <VF> the ComponentView type for component F
     * @param <VG> the ComponentView type for component G
     * @param <VH> the ComponentView type for component H
     * @param <VI> the ComponentView type for component I
     * @param <VJ> the ComponentView type for component J
     * @param <VK> the ComponentView type for component K
     * @param <VL> the ComponentView type for component L
     * @param <VM> the ComponentView type for component M
     * @param <VN> the ComponentView type for component N
     * @param <VO> the ComponentView type for component O
     * @param <VP> the ComponentView type for component P
     * @param <VQ> the ComponentView type for component Q
     * @param <VR> the ComponentView type for component R
     * @param <VS> the ComponentView type for component S
     * @param <VT> the ComponentView type for component T
     * @param <VU> the ComponentView type for component U
     * @param <VV> the ComponentView type for component V
     * @param <VW> the ComponentView type for component W
     * @param <VX> the ComponentView type for component X
     * @param <VY> the ComponentView type for component Y
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y,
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
            VN extends ComponentView,
            VO extends ComponentView,
            VP extends ComponentView,
            VQ extends ComponentView,
            VR extends ComponentView,
            VS extends ComponentView,
            VT extends ComponentView,
            VU extends ComponentView,
            VV extends ComponentView,
            VW extends ComponentView,
            VX extends ComponentView,
            VY extends ComponentView> FlecsSystem eachView(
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
        Class<P> componentClassP,
        Class<Q> componentClassQ,
        Class<R> componentClassR,
        Class<S> componentClassS,
        Class<T> componentClassT,
        Class<U> componentClassU,
        Class<V> componentClassV,
        Class<W> componentClassW,
        Class<X> componentClassX,
        Class<Y> componentClassY,
        ComponentView25Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM,
            VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY> callback
    ) {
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
        VY componentViewY = (VY) this.world.viewCache().getComponentView(componentClassY);

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();
        final long sizeS = componentS.size();
        final long sizeT = componentT.size();
        final long sizeU = componentU.size();
        final long sizeV = componentV.size();
        final long sizeW = componentW.size();
        final long sizeX = componentX.size();
        final long sizeY = componentY.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            this.world.viewCache().resetCursors();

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
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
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
                componentViewN.setBaseAddress(baseN + i * sizeN);
                componentViewO.setBaseAddress(baseO + i * sizeO);
                componentViewP.setBaseAddress(baseP + i * sizeP);
                componentViewQ.setBaseAddress(baseQ + i * sizeQ);
                componentViewR.setBaseAddress(baseR + i * sizeR);
                componentViewS.setBaseAddress(baseS + i * sizeS);
                componentViewT.setBaseAddress(baseT + i * sizeT);
                componentViewU.setBaseAddress(baseU + i * sizeU);
                componentViewV.setBaseAddress(baseV + i * sizeV);
                componentViewW.setBaseAddress(baseW + i * sizeW);
                componentViewX.setBaseAddress(baseX + i * sizeX);
                componentViewY.setBaseAddress(baseY + i * sizeY);

                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD,
                    componentViewE, componentViewF, componentViewG, componentViewH,
                    componentViewI, componentViewJ, componentViewK, componentViewL,
                    componentViewM, componentViewN, componentViewO, componentViewP,
                    componentViewQ, componentViewR, componentViewS, componentViewT,
                    componentViewU, componentViewV, componentViewW, componentViewX,
                        componentViewY);
            }

        }, this.world.arena());
        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    @SuppressWarnings({"rawtypes", "DuplicatedCode"})
    public <A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView,
            VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView,
            VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView>
    FlecsSystem eachView(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE,
            Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ,
            Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN, Class<O> cO,
            Class<P> cP, Class<Q> cQ, Class<R> cR, Class<S> cS, Class<T> cT,
            Class<U> cU, Class<V> cV, Class<W> cW, Class<X> cX, Class<Y> cY,
            ComponentView25WithEntityCallback<VA,VB,VC,VD,VE,VF,VG,VH,VI,VJ,VK,VL,VM,VN,VO,VP,VQ,VR,VS,VT,VU,VV,VW,VX,VY> callback) {

        Component<?> cmpA = world.componentRegistry().getComponent(cA), cmpB = world.componentRegistry().getComponent(cB), cmpC = world.componentRegistry().getComponent(cC), cmpD = world.componentRegistry().getComponent(cD), cmpE = world.componentRegistry().getComponent(cE),
        cmpF = world.componentRegistry().getComponent(cF), cmpG = world.componentRegistry().getComponent(cG), cmpH = world.componentRegistry().getComponent(cH), cmpI = world.componentRegistry().getComponent(cI), cmpJ = world.componentRegistry().getComponent(cJ),
        cmpK = world.componentRegistry().getComponent(cK), cmpL = world.componentRegistry().getComponent(cL), cmpM = world.componentRegistry().getComponent(cM), cmpN = world.componentRegistry().getComponent(cN), cmpO = world.componentRegistry().getComponent(cO),
        cmpP = world.componentRegistry().getComponent(cP), cmpQ = world.componentRegistry().getComponent(cQ), cmpR = world.componentRegistry().getComponent(cR), cmpS = world.componentRegistry().getComponent(cS), cmpT = world.componentRegistry().getComponent(cT),
        cmpU = world.componentRegistry().getComponent(cU), cmpV = world.componentRegistry().getComponent(cV), cmpW = world.componentRegistry().getComponent(cW), cmpX = world.componentRegistry().getComponent(cX), cmpY = world.componentRegistry().getComponent(cY);

        VA viewA = (VA) world.viewCache().getComponentView(cA); VB viewB = (VB) world.viewCache().getComponentView(cB); VC viewC = (VC) world.viewCache().getComponentView(cC); VD viewD = (VD) world.viewCache().getComponentView(cD); VE viewE = (VE) world.viewCache().getComponentView(cE);
        VF viewF = (VF) world.viewCache().getComponentView(cF); VG viewG = (VG) world.viewCache().getComponentView(cG); VH viewH = (VH) world.viewCache().getComponentView(cH); VI viewI = (VI) world.viewCache().getComponentView(cI); VJ viewJ = (VJ) world.viewCache().getComponentView(cJ);
        VK viewK = (VK) world.viewCache().getComponentView(cK); VL viewL = (VL) world.viewCache().getComponentView(cL); VM viewM = (VM) world.viewCache().getComponentView(cM); VN viewN = (VN) world.viewCache().getComponentView(cN); VO viewO = (VO) world.viewCache().getComponentView(cO);
        VP viewP = (VP) world.viewCache().getComponentView(cP); VQ viewQ = (VQ) world.viewCache().getComponentView(cQ); VR viewR = (VR) world.viewCache().getComponentView(cR); VS viewS = (VS) world.viewCache().getComponentView(cS); VT viewT = (VT) world.viewCache().getComponentView(cT);
        VU viewU = (VU) world.viewCache().getComponentView(cU); VV viewV = (VV) world.viewCache().getComponentView(cV); VW viewW = (VW) world.viewCache().getComponentView(cW); VX viewX = (VX) world.viewCache().getComponentView(cX); VY viewY = (VY) world.viewCache().getComponentView(cY);

        long sizeA = cmpA.size(), sizeB = cmpB.size(), sizeC = cmpC.size(), sizeD = cmpD.size(), sizeE = cmpE.size(), sizeF = cmpF.size(), sizeG = cmpG.size(), sizeH = cmpH.size(), sizeI = cmpI.size(), sizeJ = cmpJ.size();
        long sizeK = cmpK.size(), sizeL = cmpL.size(), sizeM = cmpM.size(), sizeN = cmpN.size(), sizeO = cmpO.size(), sizeP = cmpP.size(), sizeQ = cmpQ.size(), sizeR = cmpR.size(), sizeS = cmpS.size(), sizeT = cmpT.size();
        long sizeU = cmpU.size(), sizeV = cmpV.size(), sizeW = cmpW.size(), sizeX = cmpX.size(), sizeY = cmpY.size();

        MemorySegment callStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            long ptrA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long ptrB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long ptrC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long ptrD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long ptrE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            long ptrF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            long ptrG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            long ptrH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            long ptrI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();
            long ptrJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long ptrK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long ptrL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long ptrM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long ptrN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long ptrO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long ptrP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long ptrQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long ptrR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long ptrS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long ptrT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long ptrU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long ptrV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long ptrW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long ptrX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();
            long ptrY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                viewA.setBaseAddress(ptrA + i * sizeA); viewB.setBaseAddress(ptrB + i * sizeB); viewC.setBaseAddress(ptrC + i * sizeC); viewD.setBaseAddress(ptrD + i * sizeD);
                viewE.setBaseAddress(ptrE + i * sizeE); viewF.setBaseAddress(ptrF + i * sizeF); viewG.setBaseAddress(ptrG + i * sizeG); viewH.setBaseAddress(ptrH + i * sizeH);
                viewI.setBaseAddress(ptrI + i * sizeI); viewJ.setBaseAddress(ptrJ + i * sizeJ); viewK.setBaseAddress(ptrK + i * sizeK); viewL.setBaseAddress(ptrL + i * sizeL);
                viewM.setBaseAddress(ptrM + i * sizeM); viewN.setBaseAddress(ptrN + i * sizeN); viewO.setBaseAddress(ptrO + i * sizeO); viewP.setBaseAddress(ptrP + i * sizeP);
                viewQ.setBaseAddress(ptrQ + i * sizeQ); viewR.setBaseAddress(ptrR + i * sizeR); viewS.setBaseAddress(ptrS + i * sizeS); viewT.setBaseAddress(ptrT + i * sizeT);
                viewU.setBaseAddress(ptrU + i * sizeU); viewV.setBaseAddress(ptrV + i * sizeV); viewW.setBaseAddress(ptrW + i * sizeW); viewX.setBaseAddress(ptrX + i * sizeX);
                viewY.setBaseAddress(ptrY + i * sizeY);

                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callStub);
        return build();
    }

    @SuppressWarnings({"rawtypes", "DuplicatedCode"})
    public <A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z> FlecsSystem each(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE,
            Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ,
            Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN, Class<O> cO,
            Class<P> cP, Class<Q> cQ, Class<R> cR, Class<S> cS, Class<T> cT,
            Class<U> cU, Class<V> cV, Class<W> cW, Class<X> cX, Class<Y> cY,
            Class<Z> cZ,
            Component26Callback<A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z> callback) {

        Component<A> cmpA = world.componentRegistry().getComponent(cA); Component<B> cmpB = world.componentRegistry().getComponent(cB); Component<C> cmpC = world.componentRegistry().getComponent(cC); Component<D> cmpD = world.componentRegistry().getComponent(cD); Component<E> cmpE = world.componentRegistry().getComponent(cE);
        Component<F> cmpF = world.componentRegistry().getComponent(cF); Component<G> cmpG = world.componentRegistry().getComponent(cG); Component<H> cmpH = world.componentRegistry().getComponent(cH); Component<I> cmpI = world.componentRegistry().getComponent(cI); Component<J> cmpJ = world.componentRegistry().getComponent(cJ);
        Component<K> cmpK = world.componentRegistry().getComponent(cK); Component<L> cmpL = world.componentRegistry().getComponent(cL); Component<M> cmpM = world.componentRegistry().getComponent(cM); Component<N> cmpN = world.componentRegistry().getComponent(cN); Component<O> cmpO = world.componentRegistry().getComponent(cO);
        Component<P> cmpP = world.componentRegistry().getComponent(cP); Component<Q> cmpQ = world.componentRegistry().getComponent(cQ); Component<R> cmpR = world.componentRegistry().getComponent(cR); Component<S> cmpS = world.componentRegistry().getComponent(cS); Component<T> cmpT = world.componentRegistry().getComponent(cT);
        Component<U> cmpU = world.componentRegistry().getComponent(cU); Component<V> cmpV = world.componentRegistry().getComponent(cV); Component<W> cmpW = world.componentRegistry().getComponent(cW); Component<X> cmpX = world.componentRegistry().getComponent(cX); Component<Y> cmpY = world.componentRegistry().getComponent(cY);
        Component<Z> cmpZ = world.componentRegistry().getComponent(cZ);


        long sizeA = cmpA.size(), sizeB = cmpB.size(), sizeC = cmpC.size(), sizeD = cmpD.size(), sizeE = cmpE.size(), sizeF = cmpF.size(), sizeG = cmpG.size(), sizeH = cmpH.size(), sizeI = cmpI.size(), sizeJ = cmpJ.size();
        long sizeK = cmpK.size(), sizeL = cmpL.size(), sizeM = cmpM.size(), sizeN = cmpN.size(), sizeO = cmpO.size(), sizeP = cmpP.size(), sizeQ = cmpQ.size(), sizeR = cmpR.size(), sizeS = cmpS.size(), sizeT = cmpT.size();
        long sizeU = cmpU.size(), sizeV = cmpV.size(), sizeW = cmpW.size(), sizeX = cmpX.size(), sizeY = cmpY.size(), sizeZ = cmpZ.size();

        MemorySegment callStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment fA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment fF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment fG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment fH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment fI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment fJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment fK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            MemorySegment fL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            MemorySegment fM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            MemorySegment fN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);
            MemorySegment fO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment fP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment fQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment fR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment fS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            MemorySegment fT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment fU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);
            MemorySegment fV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21);
            MemorySegment fW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22);
            MemorySegment fX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23);
            MemorySegment fY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24);
            MemorySegment fZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25);

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                A a = cmpA.read(fA, i * sizeA); B b = cmpB.read(fB, i * sizeB); C c = cmpC.read(fC, i * sizeC); D d = cmpD.read(fD, i * sizeD);
                E e = cmpE.read(fE, i * sizeE); F f = cmpF.read(fF, i * sizeF); G g = cmpG.read(fG, i * sizeG); H h = cmpH.read(fH, i * sizeH);
                I valueI = cmpI.read(fI, i * sizeI); J valueJ = cmpJ.read(fJ, i * sizeJ); K valueK = cmpK.read(fK, i * sizeK); L valueL = cmpL.read(fL, i * sizeL);
                M valueM = cmpM.read(fM, i * sizeM); N valueN = cmpN.read(fN, i * sizeN); O valueO = cmpO.read(fO, i * sizeO); P valueP = cmpP.read(fP, i * sizeP);
                Q valueQ = cmpQ.read(fQ, i * sizeQ); R valueR = cmpR.read(fR, i * sizeR); S valueS = cmpS.read(fS, i * sizeS); T valueT = cmpT.read(fT, i * sizeT);
                U valueU = cmpU.read(fU, i * sizeU); V valueV = cmpV.read(fV, i * sizeV); W valueW = cmpW.read(fW, i * sizeW); X valueX = cmpX.read(fX, i * sizeX);
                Y valueY = cmpY.read(fY, i * sizeY); Z valueZ = cmpZ.read(fZ, i * sizeZ);

                callback.accept(a, b, c, d, e, f, g, h, valueI, valueJ, valueK, valueL, valueM, valueN, valueO, valueP, valueQ, valueR, valueS, valueT, valueU, valueV, valueW, valueX, valueY, valueZ);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callStub);
        return build();
    }

    /**
     * Executes a callback for each entity matching the specified components (up to 26 components).
     *
     * @param componentClassA the first component class
     * @param componentClassB the second component class
     * @param componentClassC the third component class
     * @param componentClassD the fourth component class
     * @param componentClassE the fifth component class
     * @param componentClassF the sixth component class
     * @param componentClassG the seventh component class
     * @param componentClassH the eighth component class
     * @param componentClassI the ninth component class
     * @param componentClassJ the tenth component class
     * @param componentClassK the eleventh component class
     * @param componentClassL the twelfth component class
     * @param componentClassM the thirteenth component class
     * @param componentClassN the fourteenth component class
     * @param componentClassO the fifteenth component class
     * @param componentClassP the sixteenth component class
     * @param componentClassQ the seventeenth component class
     * @param componentClassR the eighteenth component class
     * @param componentClassS the nineteenth component class
     * @param componentClassT the twentieth component class
     * @param componentClassU the twenty-first component class
     * @param componentClassV the twenty-second component class
     * @param componentClassW the twenty-third component class
     * @param componentClassX the twenty-fourth component class
     * @param componentClassY the twenty-fifth component class
     * @param componentClassZ the twenty-sixth component class
     * @param callback26 the callback to execute with the entity ID and the components (no return value)
     * @param <A>        the first component type
     * @param <B>        the second component type
     * @param <C>        the third component type
     * @param <D>        the fourth component type
     * @param <E>        the fifth component type
     * @param <F>        the sixth component type
     * @param <G>        the seventh component type
     * @param <H>        the eighth component type
     * @param <I>        the ninth component type
     * @param <J>        the tenth component type
     * @param <K>        the eleventh component type
     * @param <L>        the twelfth component type
     * @param <M>        the thirteenth component type
     * @param <N>        the fourteenth component type
     * @param <O>        the fifteenth component type
     * @param <P>        the sixteenth component type
     * @param <Q>        the seventeenth component type
     * @param <R>        the eighteenth component type
     * @param <S>        the nineteenth component type
     * @param <T>        the twentieth component type
     * @param <U>        the twenty-first component type
     * @param <V>        the twenty-second component type
     * @param <W>        the twenty-third component type
     * @param <X>        the twenty-fourth component type
     * @param <Y>        the twenty-fifth component type
     * @param <Z>        the twenty-sixth component type
     * @return the configured {@link FlecsSystem}
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
                                                                                                            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
                                                                                                            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
                                                                                                            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
                                                                                                            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY,
                                                                                                            Class<Z> componentClassZ,
                                                                                                            Component26WithEntityCallback<A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z> callback26) {
        Component<A> cmpA = world.componentRegistry().getComponent(componentClassA);
        Component<B> cmpB = world.componentRegistry().getComponent(componentClassB);
        Component<C> cmpC = world.componentRegistry().getComponent(componentClassC);
        Component<D> cmpD = world.componentRegistry().getComponent(componentClassD);
        Component<E> cmpE = world.componentRegistry().getComponent(componentClassE);
        Component<F> cmpF = world.componentRegistry().getComponent(componentClassF);
        Component<G> cmpG = world.componentRegistry().getComponent(componentClassG);
        Component<H> cmpH = world.componentRegistry().getComponent(componentClassH);
        Component<I> cmpI = world.componentRegistry().getComponent(componentClassI);
        Component<J> cmpJ = world.componentRegistry().getComponent(componentClassJ);
        Component<K> cmpK = world.componentRegistry().getComponent(componentClassK);
        Component<L> cmpL = world.componentRegistry().getComponent(componentClassL);
        Component<M> cmpM = world.componentRegistry().getComponent(componentClassM);
        Component<N> cmpN = world.componentRegistry().getComponent(componentClassN);
        Component<O> cmpO = world.componentRegistry().getComponent(componentClassO);
        Component<P> cmpP = world.componentRegistry().getComponent(componentClassP);
        Component<Q> cmpQ = world.componentRegistry().getComponent(componentClassQ);
        Component<R> cmpR = world.componentRegistry().getComponent(componentClassR);
        Component<S> cmpS = world.componentRegistry().getComponent(componentClassS);
        Component<T> cmpT = world.componentRegistry().getComponent(componentClassT);
        Component<U> cmpU = world.componentRegistry().getComponent(componentClassU);
        Component<V> cmpV = world.componentRegistry().getComponent(componentClassV);
        Component<W> cmpW = world.componentRegistry().getComponent(componentClassW);
        Component<X> cmpX = world.componentRegistry().getComponent(componentClassX);
        Component<Y> cmpY = world.componentRegistry().getComponent(componentClassY);
        Component<Z> cmpZ = world.componentRegistry().getComponent(componentClassZ);

        long sizeA = cmpA.size();
        long sizeB = cmpB.size();
        long sizeC = cmpC.size();
        long sizeD = cmpD.size();
        long sizeE = cmpE.size();
        long sizeF = cmpF.size();
        long sizeG = cmpG.size();
        long sizeH = cmpH.size();
        long sizeI = cmpI.size();
        long sizeJ = cmpJ.size();
        long sizeK = cmpK.size();
        long sizeL = cmpL.size();
        long sizeM = cmpM.size();
        long sizeN = cmpN.size();
        long sizeO = cmpO.size();
        long sizeP = cmpP.size();
        long sizeQ = cmpQ.size();
        long sizeR = cmpR.size();
        long sizeS = cmpS.size();
        long sizeT = cmpT.size();
        long sizeU = cmpU.size();
        long sizeV = cmpV.size();
        long sizeW = cmpW.size();
        long sizeX = cmpX.size();
        long sizeY = cmpY.size();
        long sizeZ = cmpZ.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(
            (itSeg) -> {
                MemorySegment ids = ecs_iter_t.entities(itSeg);
                MemorySegment fieldA = flecs_h.ecs_field_w_size(itSeg, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(itSeg, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(itSeg, sizeC, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(itSeg, sizeD, (byte) 3);
                MemorySegment fieldE = flecs_h.ecs_field_w_size(itSeg, sizeE, (byte) 4);
                MemorySegment fieldF = flecs_h.ecs_field_w_size(itSeg, sizeF, (byte) 5);
                MemorySegment fieldG = flecs_h.ecs_field_w_size(itSeg, sizeG, (byte) 6);
                MemorySegment fieldH = flecs_h.ecs_field_w_size(itSeg, sizeH, (byte) 7);
                MemorySegment fieldI = flecs_h.ecs_field_w_size(itSeg, sizeI, (byte) 8);
                MemorySegment fieldJ = flecs_h.ecs_field_w_size(itSeg, sizeJ, (byte) 9);
                MemorySegment fieldK = flecs_h.ecs_field_w_size(itSeg, sizeK, (byte) 10);
                MemorySegment fieldL = flecs_h.ecs_field_w_size(itSeg, sizeL, (byte) 11);
                MemorySegment fieldM = flecs_h.ecs_field_w_size(itSeg, sizeM, (byte) 12);
                MemorySegment fieldN = flecs_h.ecs_field_w_size(itSeg, sizeN, (byte) 13);
                MemorySegment fieldO = flecs_h.ecs_field_w_size(itSeg, sizeO, (byte) 14);
                MemorySegment fieldP = flecs_h.ecs_field_w_size(itSeg, sizeP, (byte) 15);
                MemorySegment fieldQ = flecs_h.ecs_field_w_size(itSeg, sizeQ, (byte) 16);
                MemorySegment fieldR = flecs_h.ecs_field_w_size(itSeg, sizeR, (byte) 17);
                MemorySegment fieldS = flecs_h.ecs_field_w_size(itSeg, sizeS, (byte) 18);
                MemorySegment fieldT = flecs_h.ecs_field_w_size(itSeg, sizeT, (byte) 19);
                MemorySegment fieldU = flecs_h.ecs_field_w_size(itSeg, sizeU, (byte) 20);
                MemorySegment fieldV = flecs_h.ecs_field_w_size(itSeg, sizeV, (byte) 21);
                MemorySegment fieldW = flecs_h.ecs_field_w_size(itSeg, sizeW, (byte) 22);
                MemorySegment fieldX = flecs_h.ecs_field_w_size(itSeg, sizeX, (byte) 23);
                MemorySegment fieldY = flecs_h.ecs_field_w_size(itSeg, sizeY, (byte) 24);
                MemorySegment fieldZ = flecs_h.ecs_field_w_size(itSeg, sizeZ, (byte) 25);

                int count = ecs_iter_t.count(itSeg);
                for (int i = 0; i < count; i++) {
                    long entity = ids.getAtIndex(ValueLayout.JAVA_LONG, i);
                    A vA = cmpA.read(fieldA, i * sizeA);
                    B vB = cmpB.read(fieldB, i * sizeB);
                    C vC = cmpC.read(fieldC, i * sizeC);
                    D vD = cmpD.read(fieldD, i * sizeD);
                    E vE = cmpE.read(fieldE, i * sizeE);
                    F vF = cmpF.read(fieldF, i * sizeF);
                    G vG = cmpG.read(fieldG, i * sizeG);
                    H vH = cmpH.read(fieldH, i * sizeH);
                    I vI = cmpI.read(fieldI, i * sizeI);
                    J vJ = cmpJ.read(fieldJ, i * sizeJ);
                    K vK = cmpK.read(fieldK, i * sizeK);
                    L vL = cmpL.read(fieldL, i * sizeL);
                    M vM = cmpM.read(fieldM, i * sizeM);
                    N vN = cmpN.read(fieldN, i * sizeN);
                    O vO = cmpO.read(fieldO, i * sizeO);
                    P vP = cmpP.read(fieldP, i * sizeP);
                    Q vQ = cmpQ.read(fieldQ, i * sizeQ);
                    R vR = cmpR.read(fieldR, i * sizeR);
                    S vS = cmpS.read(fieldS, i * sizeS);
                    T vT = cmpT.read(fieldT, i * sizeT);
                    U vU = cmpU.read(fieldU, i * sizeU);
                    V vV = cmpV.read(fieldV, i * sizeV);
                    W vW = cmpW.read(fieldW, i * sizeW);
                    X vX = cmpX.read(fieldX, i * sizeX);
                    Y vY = cmpY.read(fieldY, i * sizeY);
                    Z vZ = cmpZ.read(fieldZ, i * sizeZ);

                    callback26.accept(entity, vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ, vK, vL, vM, vN, vO, vP, vQ, vR, vS, vT, vU, vV, vW, vX, vY, vZ);
                }
            }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Executes a callback for each entity matching the specified components using zero-allocation views (up to 26 components).
     *
     * @param componentClassA the first component class
     * @param componentClassB the second component class
     * @param componentClassC the third component class
     * @param componentClassD the fourth component class
     * @param componentClassE the fifth component class
     * @param componentClassF the sixth component class
     * @param componentClassG the seventh component class
     * @param componentClassH the eighth component class
     * @param componentClassI the ninth component class
     * @param componentClassJ the tenth component class
     * @param componentClassK the eleventh component class
     * @param componentClassL the twelfth component class
     * @param componentClassM the thirteenth component class
     * @param componentClassN the fourteenth component class
     * @param componentClassO the fifteenth component class
     * @param componentClassP the sixteenth component class
     * @param componentClassQ the seventeenth component class
     * @param componentClassR the eighteenth component class
     * @param componentClassS the nineteenth component class
     * @param componentClassT the twentieth component class
     * @param componentClassU the twenty-first component class
     * @param componentClassV the twenty-second component class
     * @param componentClassW the twenty-third component class
     * @param componentClassX the twenty-fourth component class
     * @param componentClassY the twenty-fifth component class
     * @param componentClassZ the twenty-sixth component class
     * @param callback26 the callback to execute with component views
     * @param <A>        the first component type
     * @param <B>        the second component type
     * @param <C>        the third component type
     * @param <D>        the fourth component type
     * @param <E>        the fifth component type
     * @param <F>        the sixth component type
     * @param <G>        the seventh component type
     * @param <H>        the eighth component type
     * @param <I>        the ninth component type
     * @param <J>        the tenth component type
     * @param <K>        the eleventh component type
     * @param <L>        the twelfth component type
     * @param <M>        the thirteenth component type
     * @param <N>        the fourteenth component type
     * @param <O>        the fifteenth component type
     * @param <P>        the sixteenth component type
     * @param <Q>        the seventeenth component type
     * @param <R>        the eighteenth component type
     * @param <S>        the nineteenth component type
     * @param <T>        the twentieth component type
     * @param <U>        the twenty-first component type
     * @param <V>        the twenty-second component type
     * @param <W>        the twenty-third component type
     * @param <X>        the twenty-fourth component type
     * @param <Y>        the twenty-fifth component type
     * @param <Z>        the twenty-sixth component type
     * @param <VA>       the first component view type
     * @param <VB>       the second component view type
     * @param <VC>       the third component view type
     * @param <VD>       the fourth component view type
     * @param <VE>       the fifth component view type
     * @param <VF>       the sixth component view type
     * @param <VG>       the seventh component view type
     * @param <VH>       the eighth component view type
     * @param <VI>       the ninth component view type
     * @param <VJ>       the tenth component view type
     * @param <VK>       the eleventh component view type
     * @param <VL>       the twelfth component view type
     * @param <VM>       the thirteenth component view type
     * @param <VN>       the fourteenth component view type
     * @param <VO>       the fifteenth component view type
     * @param <VP>       the sixteenth component view type
     * @param <VQ>       the seventeenth component view type
     * @param <VR>       the eighteenth component view type
     * @param <VS>       the nineteenth component view type
     * @param <VT>       the twentieth component view type
     * @param <VU>       the twenty-first component view type
     * @param <VV>       the twenty-second component view type
     * @param <VW>       the twenty-third component view type
     * @param <VX>       the twenty-fourth component view type
     * @param <VY>       the twenty-fifth component view type
     * @param <VZ>       the twenty-sixth component view type
     * @return the configured {@link FlecsSystem}
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView> FlecsSystem eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
                                                                                                                                                                                Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
                                                                                                                                                                                Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
                                                                                                                                                                                Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
                                                                                                                                                                                Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY,
                                                                                                                                                                                Class<Z> componentClassZ,
                                                                                                                                                                                ComponentView26Callback<VA,VB,VC,VD,VE,VF,VG,VH,VI,VJ,VK,VL,VM,VN,VO,VP,VQ,VR,VS,VT,VU,VV,VW,VX,VY,VZ> callback26) {
        Component<?> cmpA = world.componentRegistry().getComponent(componentClassA);
        Component<?> cmpB = world.componentRegistry().getComponent(componentClassB);
        Component<?> cmpC = world.componentRegistry().getComponent(componentClassC);
        Component<?> cmpD = world.componentRegistry().getComponent(componentClassD);
        Component<?> cmpE = world.componentRegistry().getComponent(componentClassE);
        Component<?> cmpF = world.componentRegistry().getComponent(componentClassF);
        Component<?> cmpG = world.componentRegistry().getComponent(componentClassG);
        Component<?> cmpH = world.componentRegistry().getComponent(componentClassH);
        Component<?> cmpI = world.componentRegistry().getComponent(componentClassI);
        Component<?> cmpJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> cmpK = world.componentRegistry().getComponent(componentClassK);
        Component<?> cmpL = world.componentRegistry().getComponent(componentClassL);
        Component<?> cmpM = world.componentRegistry().getComponent(componentClassM);
        Component<?> cmpN = world.componentRegistry().getComponent(componentClassN);
        Component<?> cmpO = world.componentRegistry().getComponent(componentClassO);
        Component<?> cmpP = world.componentRegistry().getComponent(componentClassP);
        Component<?> cmpQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> cmpR = world.componentRegistry().getComponent(componentClassR);
        Component<?> cmpS = world.componentRegistry().getComponent(componentClassS);
        Component<?> cmpT = world.componentRegistry().getComponent(componentClassT);
        Component<?> cmpU = world.componentRegistry().getComponent(componentClassU);
        Component<?> cmpV = world.componentRegistry().getComponent(componentClassV);
        Component<?> cmpW = world.componentRegistry().getComponent(componentClassW);
        Component<?> cmpX = world.componentRegistry().getComponent(componentClassX);
        Component<?> cmpY = world.componentRegistry().getComponent(componentClassY);
        Component<?> cmpZ = world.componentRegistry().getComponent(componentClassZ);

        VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) world.viewCache().getComponentView(componentClassO);
        VP viewP = (VP) world.viewCache().getComponentView(componentClassP);
        VQ viewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR viewR = (VR) world.viewCache().getComponentView(componentClassR);
        VS viewS = (VS) world.viewCache().getComponentView(componentClassS);
        VT viewT = (VT) world.viewCache().getComponentView(componentClassT);
        VU viewU = (VU) world.viewCache().getComponentView(componentClassU);
        VV viewV = (VV) world.viewCache().getComponentView(componentClassV);
        VW viewW = (VW) world.viewCache().getComponentView(componentClassW);
        VX viewX = (VX) world.viewCache().getComponentView(componentClassX);
        VY viewY = (VY) world.viewCache().getComponentView(componentClassY);
        VZ viewZ = (VZ) world.viewCache().getComponentView(componentClassZ);

        long sizeA = cmpA.size();
        long sizeB = cmpB.size();
        long sizeC = cmpC.size();
        long sizeD = cmpD.size();
        long sizeE = cmpE.size();
        long sizeF = cmpF.size();
        long sizeG = cmpG.size();
        long sizeH = cmpH.size();
        long sizeI = cmpI.size();
        long sizeJ = cmpJ.size();
        long sizeK = cmpK.size();
        long sizeL = cmpL.size();
        long sizeM = cmpM.size();
        long sizeN = cmpN.size();
        long sizeO = cmpO.size();
        long sizeP = cmpP.size();
        long sizeQ = cmpQ.size();
        long sizeR = cmpR.size();
        long sizeS = cmpS.size();
        long sizeT = cmpT.size();
        long sizeU = cmpU.size();
        long sizeV = cmpV.size();
        long sizeW = cmpW.size();
        long sizeX = cmpX.size();
        long sizeY = cmpY.size();
        long sizeZ = cmpZ.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(
            (itSeg) -> {
                // Reset the view cache cursors before each batch
                world.viewCache().resetCursors();
                long baseA = flecs_h.ecs_field_w_size(itSeg, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(itSeg, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(itSeg, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(itSeg, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(itSeg, sizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(itSeg, sizeF, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(itSeg, sizeG, (byte) 6).address();
                long baseH = flecs_h.ecs_field_w_size(itSeg, sizeH, (byte) 7).address();
                long baseI = flecs_h.ecs_field_w_size(itSeg, sizeI, (byte) 8).address();
                long baseJ = flecs_h.ecs_field_w_size(itSeg, sizeJ, (byte) 9).address();
                long baseK = flecs_h.ecs_field_w_size(itSeg, sizeK, (byte) 10).address();
                long baseL = flecs_h.ecs_field_w_size(itSeg, sizeL, (byte) 11).address();
                long baseM = flecs_h.ecs_field_w_size(itSeg, sizeM, (byte) 12).address();
                long baseN = flecs_h.ecs_field_w_size(itSeg, sizeN, (byte) 13).address();
                long baseO = flecs_h.ecs_field_w_size(itSeg, sizeO, (byte) 14).address();
                long baseP = flecs_h.ecs_field_w_size(itSeg, sizeP, (byte) 15).address();
                long baseQ = flecs_h.ecs_field_w_size(itSeg, sizeQ, (byte) 16).address();
                long baseR = flecs_h.ecs_field_w_size(itSeg, sizeR, (byte) 17).address();
                long baseS = flecs_h.ecs_field_w_size(itSeg, sizeS, (byte) 18).address();
                long baseT = flecs_h.ecs_field_w_size(itSeg, sizeT, (byte) 19).address();
                long baseU = flecs_h.ecs_field_w_size(itSeg, sizeU, (byte) 20).address();
                long baseV = flecs_h.ecs_field_w_size(itSeg, sizeV, (byte) 21).address();
                long baseW = flecs_h.ecs_field_w_size(itSeg, sizeW, (byte) 22).address();
                long baseX = flecs_h.ecs_field_w_size(itSeg, sizeX, (byte) 23).address();
                long baseY = flecs_h.ecs_field_w_size(itSeg, sizeY, (byte) 24).address();
                long baseZ = flecs_h.ecs_field_w_size(itSeg, sizeZ, (byte) 25).address();

                int count = ecs_iter_t.count(itSeg);
                for (int i = 0; i < count; i++) {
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
                    viewM.setBaseAddress(baseM + i * sizeM);
                    viewN.setBaseAddress(baseN + i * sizeN);
                    viewO.setBaseAddress(baseO + i * sizeO);
                    viewP.setBaseAddress(baseP + i * sizeP);
                    viewQ.setBaseAddress(baseQ + i * sizeQ);
                    viewR.setBaseAddress(baseR + i * sizeR);
                    viewS.setBaseAddress(baseS + i * sizeS);
                    viewT.setBaseAddress(baseT + i * sizeT);
                    viewU.setBaseAddress(baseU + i * sizeU);
                    viewV.setBaseAddress(baseV + i * sizeV);
                    viewW.setBaseAddress(baseW + i * sizeW);
                    viewX.setBaseAddress(baseX + i * sizeX);
                    viewY.setBaseAddress(baseY + i * sizeY);
                    viewZ.setBaseAddress(baseZ + i * sizeZ);

                    callback26.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY, viewZ);
                }
            }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ,
            ComponentView26WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ> callback
    ) {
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
        VY componentViewY = (VY) this.world.viewCache().getComponentView(componentClassY);
        VZ componentViewZ = (VZ) this.world.viewCache().getComponentView(componentClassZ);

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();
        final long sizeS = componentS.size();
        final long sizeT = componentT.size();
        final long sizeU = componentU.size();
        final long sizeV = componentV.size();
        final long sizeW = componentW.size();
        final long sizeX = componentX.size();
        final long sizeY = componentY.size();
        final long sizeZ = componentZ.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            this.world.viewCache().resetCursors();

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
            long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24).address();
            long baseZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int idx = 0; idx < count; idx++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, idx);

                componentViewA.setBaseAddress(baseA + idx * sizeA);
                componentViewB.setBaseAddress(baseB + idx * sizeB);
                componentViewC.setBaseAddress(baseC + idx * sizeC);
                componentViewD.setBaseAddress(baseD + idx * sizeD);
                componentViewE.setBaseAddress(baseE + idx * sizeE);
                componentViewF.setBaseAddress(baseF + idx * sizeF);
                componentViewG.setBaseAddress(baseG + idx * sizeG);
                componentViewH.setBaseAddress(baseH + idx * sizeH);
                componentViewI.setBaseAddress(baseI + idx * sizeI);
                componentViewJ.setBaseAddress(baseJ + idx * sizeJ);
                componentViewK.setBaseAddress(baseK + idx * sizeK);
                componentViewL.setBaseAddress(baseL + idx * sizeL);
                componentViewM.setBaseAddress(baseM + idx * sizeM);
                componentViewN.setBaseAddress(baseN + idx * sizeN);
                componentViewO.setBaseAddress(baseO + idx * sizeO);
                componentViewP.setBaseAddress(baseP + idx * sizeP);
                componentViewQ.setBaseAddress(baseQ + idx * sizeQ);
                componentViewR.setBaseAddress(baseR + idx * sizeR);
                componentViewS.setBaseAddress(baseS + idx * sizeS);
                componentViewT.setBaseAddress(baseT + idx * sizeT);
                componentViewU.setBaseAddress(baseU + idx * sizeU);
                componentViewV.setBaseAddress(baseV + idx * sizeV);
                componentViewW.setBaseAddress(baseW + idx * sizeW);
                componentViewX.setBaseAddress(baseX + idx * sizeX);
                componentViewY.setBaseAddress(baseY + idx * sizeY);
                componentViewZ.setBaseAddress(baseZ + idx * sizeZ);

                callback.accept(
                        entityId,
                        componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG,
                        componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN,
                        componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU,
                        componentViewV, componentViewW, componentViewX, componentViewY, componentViewZ
                );
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);

        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA>
    FlecsSystem each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA,
            Component27Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA> callback
    ) {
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
        Component<Y> componentY = this.world.componentRegistry().getComponent(componentClassY);
        Component<Z> componentZ = this.world.componentRegistry().getComponent(componentClassZ);
        Component<AA> componentAA = this.world.componentRegistry().getComponent(componentClassAA);

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();
        final long sizeS = componentS.size();
        final long sizeT = componentT.size();
        final long sizeU = componentU.size();
        final long sizeV = componentV.size();
        final long sizeW = componentW.size();
        final long sizeX = componentX.size();
        final long sizeY = componentY.size();
        final long sizeZ = componentZ.size();
        final long sizeAA = componentAA.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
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
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            MemorySegment fieldT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);
            MemorySegment fieldV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21);
            MemorySegment fieldW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22);
            MemorySegment fieldX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23);
            MemorySegment fieldY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24);
            MemorySegment fieldZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25);
            MemorySegment fieldAA = flecs_h.ecs_field_w_size(iterSegment, sizeAA, (byte) 26);

            int count = ecs_iter_t.count(iterSegment);

            for (int idx = 0; idx < count; idx++) {
                A componentInstanceA = componentA.read(fieldA, idx * sizeA);
                B componentInstanceB = componentB.read(fieldB, idx * sizeB);
                C componentInstanceC = componentC.read(fieldC, idx * sizeC);
                D componentInstanceD = componentD.read(fieldD, idx * sizeD);
                E componentInstanceE = componentE.read(fieldE, idx * sizeE);
                F componentInstanceF = componentF.read(fieldF, idx * sizeF);
                G componentInstanceG = componentG.read(fieldG, idx * sizeG);
                H componentInstanceH = componentH.read(fieldH, idx * sizeH);
                I componentInstanceI = componentI.read(fieldI, idx * sizeI);
                J componentInstanceJ = componentJ.read(fieldJ, idx * sizeJ);
                K componentInstanceK = componentK.read(fieldK, idx * sizeK);
                L componentInstanceL = componentL.read(fieldL, idx * sizeL);
                M componentInstanceM = componentM.read(fieldM, idx * sizeM);
                N componentInstanceN = componentN.read(fieldN, idx * sizeN);
                O componentInstanceO = componentO.read(fieldO, idx * sizeO);
                P componentInstanceP = componentP.read(fieldP, idx * sizeP);
                Q componentInstanceQ = componentQ.read(fieldQ, idx * sizeQ);
                R componentInstanceR = componentR.read(fieldR, idx * sizeR);
                S componentInstanceS = componentS.read(fieldS, idx * sizeS);
                T componentInstanceT = componentT.read(fieldT, idx * sizeT);
                U componentInstanceU = componentU.read(fieldU, idx * sizeU);
                V componentInstanceV = componentV.read(fieldV, idx * sizeV);
                W componentInstanceW = componentW.read(fieldW, idx * sizeW);
                X componentInstanceX = componentX.read(fieldX, idx * sizeX);
                Y componentInstanceY = componentY.read(fieldY, idx * sizeY);
                Z componentInstanceZ = componentZ.read(fieldZ, idx * sizeZ);
                AA componentInstanceAA = componentAA.read(fieldAA, idx * sizeAA);

                callback.accept(
                        componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE,
                        componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ,
                        componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO,
                        componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                        componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX, componentInstanceY,
                        componentInstanceZ, componentInstanceAA
                );
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);

        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O,
            P, Q, R, S, T, U, V, W, X, Y, Z, AA> FlecsSystem each(
            Class<A> c1, Class<B> c2, Class<C> c3, Class<D> c4, Class<E> c5, Class<F> c6, Class<G> c7,
            Class<H> c8, Class<I> c9, Class<J> c10, Class<K> c11, Class<L> c12, Class<M> c13, Class<N> c14,
            Class<O> c15, Class<P> c16, Class<Q> c17, Class<R> c18, Class<S> c19, Class<T> c20,
            Class<U> c21, Class<V> c22, Class<W> c23, Class<X> c24, Class<Y> c25, Class<Z> c26, Class<AA> c27,
            Component27WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O,
                    P, Q, R, S, T, U, V, W, X, Y, Z, AA> callback) {

        final Component<A> co1 = world.componentRegistry().getComponent(c1);
        final Component<B> co2 = world.componentRegistry().getComponent(c2);
        final Component<C> co3 = world.componentRegistry().getComponent(c3);
        final Component<D> co4 = world.componentRegistry().getComponent(c4);
        final Component<E> co5 = world.componentRegistry().getComponent(c5);
        final Component<F> co6 = world.componentRegistry().getComponent(c6);
        final Component<G> co7 = world.componentRegistry().getComponent(c7);
        final Component<H> co8 = world.componentRegistry().getComponent(c8);
        final Component<I> co9 = world.componentRegistry().getComponent(c9);
        final Component<J> co10 = world.componentRegistry().getComponent(c10);
        final Component<K> co11 = world.componentRegistry().getComponent(c11);
        final Component<L> co12 = world.componentRegistry().getComponent(c12);
        final Component<M> co13 = world.componentRegistry().getComponent(c13);
        final Component<N> co14 = world.componentRegistry().getComponent(c14);
        final Component<O> co15 = world.componentRegistry().getComponent(c15);
        final Component<P> co16 = world.componentRegistry().getComponent(c16);
        final Component<Q> co17 = world.componentRegistry().getComponent(c17);
        final Component<R> co18 = world.componentRegistry().getComponent(c18);
        final Component<S> co19 = world.componentRegistry().getComponent(c19);
        final Component<T> co20 = world.componentRegistry().getComponent(c20);
        final Component<U> co21 = world.componentRegistry().getComponent(c21);
        final Component<V> co22 = world.componentRegistry().getComponent(c22);
        final Component<W> co23 = world.componentRegistry().getComponent(c23);
        final Component<X> co24 = world.componentRegistry().getComponent(c24);
        final Component<Y> co25 = world.componentRegistry().getComponent(c25);
        final Component<Z> co26 = world.componentRegistry().getComponent(c26);
        final Component<AA> co27 = world.componentRegistry().getComponent(c27);

        final long size1 = co1.size();
        final long size2 = co2.size();
        final long size3 = co3.size();
        final long size4 = co4.size();
        final long size5 = co5.size();
        final long size6 = co6.size();
        final long size7 = co7.size();
        final long size8 = co8.size();
        final long size9 = co9.size();
        final long size10 = co10.size();
        final long size11 = co11.size();
        final long size12 = co12.size();
        final long size13 = co13.size();
        final long size14 = co14.size();
        final long size15 = co15.size();
        final long size16 = co16.size();
        final long size17 = co17.size();
        final long size18 = co18.size();
        final long size19 = co19.size();
        final long size20 = co20.size();
        final long size21 = co21.size();
        final long size22 = co22.size();
        final long size23 = co23.size();
        final long size24 = co24.size();
        final long size25 = co25.size();
        final long size26 = co26.size();
        final long size27 = co27.size();

        final MemorySegment upcall = ecs_iter_action_t.allocate(it -> {
            final MemorySegment entities = ecs_iter_t.entities(it);
            final MemorySegment f1 = flecs_h.ecs_field_w_size(it, size1, (byte) 0);
            final MemorySegment f2 = flecs_h.ecs_field_w_size(it, size2, (byte) 1);
            final MemorySegment f3 = flecs_h.ecs_field_w_size(it, size3, (byte) 2);
            final MemorySegment f4 = flecs_h.ecs_field_w_size(it, size4, (byte) 3);
            final MemorySegment f5 = flecs_h.ecs_field_w_size(it, size5, (byte) 4);
            final MemorySegment f6 = flecs_h.ecs_field_w_size(it, size6, (byte) 5);
            final MemorySegment f7 = flecs_h.ecs_field_w_size(it, size7, (byte) 6);
            final MemorySegment f8 = flecs_h.ecs_field_w_size(it, size8, (byte) 7);
            final MemorySegment f9 = flecs_h.ecs_field_w_size(it, size9, (byte) 8);
            final MemorySegment f10 = flecs_h.ecs_field_w_size(it, size10, (byte) 9);
            final MemorySegment f11 = flecs_h.ecs_field_w_size(it, size11, (byte) 10);
            final MemorySegment f12 = flecs_h.ecs_field_w_size(it, size12, (byte) 11);
            final MemorySegment f13 = flecs_h.ecs_field_w_size(it, size13, (byte) 12);
            final MemorySegment f14 = flecs_h.ecs_field_w_size(it, size14, (byte) 13);
            final MemorySegment f15 = flecs_h.ecs_field_w_size(it, size15, (byte) 14);
            final MemorySegment f16 = flecs_h.ecs_field_w_size(it, size16, (byte) 15);
            final MemorySegment f17 = flecs_h.ecs_field_w_size(it, size17, (byte) 16);
            final MemorySegment f18 = flecs_h.ecs_field_w_size(it, size18, (byte) 17);
            final MemorySegment f19 = flecs_h.ecs_field_w_size(it, size19, (byte) 18);
            final MemorySegment f20 = flecs_h.ecs_field_w_size(it, size20, (byte) 19);
            final MemorySegment f21 = flecs_h.ecs_field_w_size(it, size21, (byte) 20);
            final MemorySegment f22 = flecs_h.ecs_field_w_size(it, size22, (byte) 21);
            final MemorySegment f23 = flecs_h.ecs_field_w_size(it, size23, (byte) 22);
            final MemorySegment f24 = flecs_h.ecs_field_w_size(it, size24, (byte) 23);
            final MemorySegment f25 = flecs_h.ecs_field_w_size(it, size25, (byte) 24);
            final MemorySegment f26 = flecs_h.ecs_field_w_size(it, size26, (byte) 25);
            final MemorySegment f27 = flecs_h.ecs_field_w_size(it, size27, (byte) 26);

            final int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                final A v1 = co1.read(f1, i * size1);
                final B v2 = co2.read(f2, i * size2);
                final C v3 = co3.read(f3, i * size3);
                final D v4 = co4.read(f4, i * size4);
                final E v5 = co5.read(f5, i * size5);
                final F v6 = co6.read(f6, i * size6);
                final G v7 = co7.read(f7, i * size7);
                final H v8 = co8.read(f8, i * size8);
                final I v9 = co9.read(f9, i * size9);
                final J v10 = co10.read(f10, i * size10);
                final K v11 = co11.read(f11, i * size11);
                final L v12 = co12.read(f12, i * size12);
                final M v13 = co13.read(f13, i * size13);
                final N v14 = co14.read(f14, i * size14);
                final O v15 = co15.read(f15, i * size15);
                final P v16 = co16.read(f16, i * size16);
                final Q v17 = co17.read(f17, i * size17);
                final R v18 = co18.read(f18, i * size18);
                final S v19 = co19.read(f19, i * size19);
                final T v20 = co20.read(f20, i * size20);
                final U v21 = co21.read(f21, i * size21);
                final V v22 = co22.read(f22, i * size22);
                final W v23 = co23.read(f23, i * size23);
                final X v24 = co24.read(f24, i * size24);
                final Y v25 = co25.read(f25, i * size25);
                final Z v26 = co26.read(f26, i * size26);
                final AA v27 = co27.read(f27, i * size27);

                callback.accept(entityId, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25, v26, v27);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, upcall);
        return build();
    }

    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O,
            P, Q, R, S, T, U, V, W, X, Y, Z, AA,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView> FlecsSystem eachView(
            Class<A> c1, Class<B> c2, Class<C> c3, Class<D> c4, Class<E> c5, Class<F> c6, Class<G> c7,
            Class<H> c8, Class<I> c9, Class<J> c10, Class<K> c11, Class<L> c12, Class<M> c13, Class<N> c14,
            Class<O> c15, Class<P> c16, Class<Q> c17, Class<R> c18, Class<S> c19, Class<T> c20,
            Class<U> c21, Class<V> c22, Class<W> c23, Class<X> c24, Class<Y> c25, Class<Z> c26, Class<AA> c27,
            ComponentView27Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA> callback) {

        final Component<?> co1 = world.componentRegistry().getComponent(c1);
        final Component<?> co2 = world.componentRegistry().getComponent(c2);
        final Component<?> co3 = world.componentRegistry().getComponent(c3);
        final Component<?> co4 = world.componentRegistry().getComponent(c4);
        final Component<?> co5 = world.componentRegistry().getComponent(c5);
        final Component<?> co6 = world.componentRegistry().getComponent(c6);
        final Component<?> co7 = world.componentRegistry().getComponent(c7);
        final Component<?> co8 = world.componentRegistry().getComponent(c8);
        final Component<?> co9 = world.componentRegistry().getComponent(c9);
        final Component<?> co10 = world.componentRegistry().getComponent(c10);
        final Component<?> co11 = world.componentRegistry().getComponent(c11);
        final Component<?> co12 = world.componentRegistry().getComponent(c12);
        final Component<?> co13 = world.componentRegistry().getComponent(c13);
        final Component<?> co14 = world.componentRegistry().getComponent(c14);
        final Component<?> co15 = world.componentRegistry().getComponent(c15);
        final Component<?> co16 = world.componentRegistry().getComponent(c16);
        final Component<?> co17 = world.componentRegistry().getComponent(c17);
        final Component<?> co18 = world.componentRegistry().getComponent(c18);
        final Component<?> co19 = world.componentRegistry().getComponent(c19);
        final Component<?> co20 = world.componentRegistry().getComponent(c20);
        final Component<?> co21 = world.componentRegistry().getComponent(c21);
        final Component<?> co22 = world.componentRegistry().getComponent(c22);
        final Component<?> co23 = world.componentRegistry().getComponent(c23);
        final Component<?> co24 = world.componentRegistry().getComponent(c24);
        final Component<?> co25 = world.componentRegistry().getComponent(c25);
        final Component<?> co26 = world.componentRegistry().getComponent(c26);
        final Component<?> co27 = world.componentRegistry().getComponent(c27);

        final VA v1 = (VA) world.viewCache().getComponentView(c1);
        final VB v2 = (VB) world.viewCache().getComponentView(c2);
        final VC v3 = (VC) world.viewCache().getComponentView(c3);
        final VD v4 = (VD) world.viewCache().getComponentView(c4);
        final VE v5 = (VE) world.viewCache().getComponentView(c5);
        final VF v6 = (VF) world.viewCache().getComponentView(c6);
        final VG v7 = (VG) world.viewCache().getComponentView(c7);
        final VH v8 = (VH) world.viewCache().getComponentView(c8);
        final VI v9 = (VI) world.viewCache().getComponentView(c9);
        final VJ v10 = (VJ) world.viewCache().getComponentView(c10);
        final VK v11 = (VK) world.viewCache().getComponentView(c11);
        final VL v12 = (VL) world.viewCache().getComponentView(c12);
        final VM v13 = (VM) world.viewCache().getComponentView(c13);
        final VN v14 = (VN) world.viewCache().getComponentView(c14);
        final VO v15 = (VO) world.viewCache().getComponentView(c15);
        final VP v16 = (VP) world.viewCache().getComponentView(c16);
        final VQ v17 = (VQ) world.viewCache().getComponentView(c17);
        final VR v18 = (VR) world.viewCache().getComponentView(c18);
        final VS v19 = (VS) world.viewCache().getComponentView(c19);
        final VT v20 = (VT) world.viewCache().getComponentView(c20);
        final VU v21 = (VU) world.viewCache().getComponentView(c21);
        final VV v22 = (VV) world.viewCache().getComponentView(c22);
        final VW v23 = (VW) world.viewCache().getComponentView(c23);
        final VX v24 = (VX) world.viewCache().getComponentView(c24);
        final VY v25 = (VY) world.viewCache().getComponentView(c25);
        final VZ v26 = (VZ) world.viewCache().getComponentView(c26);
        final VAA v27 = (VAA) world.viewCache().getComponentView(c27);

        final long size1 = co1.size();
        final long size2 = co2.size();
        final long size3 = co3.size();
        final long size4 = co4.size();
        final long size5 = co5.size();
        final long size6 = co6.size();
        final long size7 = co7.size();
        final long size8 = co8.size();
        final long size9 = co9.size();
        final long size10 = co10.size();
        final long size11 = co11.size();
        final long size12 = co12.size();
        final long size13 = co13.size();
        final long size14 = co14.size();
        final long size15 = co15.size();
        final long size16 = co16.size();
        final long size17 = co17.size();
        final long size18 = co18.size();
        final long size19 = co19.size();
        final long size20 = co20.size();
        final long size21 = co21.size();
        final long size22 = co22.size();
        final long size23 = co23.size();
        final long size24 = co24.size();
        final long size25 = co25.size();
        final long size26 = co26.size();
        final long size27 = co27.size();

        final MemorySegment upcall = ecs_iter_action_t.allocate(it -> {
            world.viewCache().resetCursors();

            // Récupérer les adresses de base des champs via FFI
            final long base1 = flecs_h.ecs_field_w_size(it, size1, (byte) 0).address();
            final long base2 = flecs_h.ecs_field_w_size(it, size2, (byte) 1).address();
            final long base3 = flecs_h.ecs_field_w_size(it, size3, (byte) 2).address();
            final long base4 = flecs_h.ecs_field_w_size(it, size4, (byte) 3).address();
            final long base5 = flecs_h.ecs_field_w_size(it, size5, (byte) 4).address();
            final long base6 = flecs_h.ecs_field_w_size(it, size6, (byte) 5).address();
            final long base7 = flecs_h.ecs_field_w_size(it, size7, (byte) 6).address();
            final long base8 = flecs_h.ecs_field_w_size(it, size8, (byte) 7).address();
            final long base9 = flecs_h.ecs_field_w_size(it, size9, (byte) 8).address();
            final long base10 = flecs_h.ecs_field_w_size(it, size10, (byte) 9).address();
            final long base11 = flecs_h.ecs_field_w_size(it, size11, (byte) 10).address();
            final long base12 = flecs_h.ecs_field_w_size(it, size12, (byte) 11).address();
            final long base13 = flecs_h.ecs_field_w_size(it, size13, (byte) 12).address();
            final long base14 = flecs_h.ecs_field_w_size(it, size14, (byte) 13).address();
            final long base15 = flecs_h.ecs_field_w_size(it, size15, (byte) 14).address();
            final long base16 = flecs_h.ecs_field_w_size(it, size16, (byte) 15).address();
            final long base17 = flecs_h.ecs_field_w_size(it, size17, (byte) 16).address();
            final long base18 = flecs_h.ecs_field_w_size(it, size18, (byte) 17).address();
            final long base19 = flecs_h.ecs_field_w_size(it, size19, (byte) 18).address();
            final long base20 = flecs_h.ecs_field_w_size(it, size20, (byte) 19).address();
            final long base21 = flecs_h.ecs_field_w_size(it, size21, (byte) 20).address();
            final long base22 = flecs_h.ecs_field_w_size(it, size22, (byte) 21).address();
            final long base23 = flecs_h.ecs_field_w_size(it, size23, (byte) 22).address();
            final long base24 = flecs_h.ecs_field_w_size(it, size24, (byte) 23).address();
            final long base25 = flecs_h.ecs_field_w_size(it, size25, (byte) 24).address();
            final long base26 = flecs_h.ecs_field_w_size(it, size26, (byte) 25).address();
            final long base27 = flecs_h.ecs_field_w_size(it, size27, (byte) 26).address();

            final int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                v1.setBaseAddress(base1 + i * size1);
                v2.setBaseAddress(base2 + i * size2);
                v3.setBaseAddress(base3 + i * size3);
                v4.setBaseAddress(base4 + i * size4);
                v5.setBaseAddress(base5 + i * size5);
                v6.setBaseAddress(base6 + i * size6);
                v7.setBaseAddress(base7 + i * size7);
                v8.setBaseAddress(base8 + i * size8);
                v9.setBaseAddress(base9 + i * size9);
                v10.setBaseAddress(base10 + i * size10);
                v11.setBaseAddress(base11 + i * size11);
                v12.setBaseAddress(base12 + i * size12);
                v13.setBaseAddress(base13 + i * size13);
                v14.setBaseAddress(base14 + i * size14);
                v15.setBaseAddress(base15 + i * size15);
                v16.setBaseAddress(base16 + i * size16);
                v17.setBaseAddress(base17 + i * size17);
                v18.setBaseAddress(base18 + i * size18);
                v19.setBaseAddress(base19 + i * size19);
                v20.setBaseAddress(base20 + i * size20);
                v21.setBaseAddress(base21 + i * size21);
                v22.setBaseAddress(base22 + i * size22);
                v23.setBaseAddress(base23 + i * size23);
                v24.setBaseAddress(base24 + i * size24);
                v25.setBaseAddress(base25 + i * size25);
                v26.setBaseAddress(base26 + i * size26);
                v27.setBaseAddress(base27 + i * size27);

                callback.accept(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25, v26, v27);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, upcall);
        return build();
    }

    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T,
            U, V, W, X, Y, Z, AA,
            VA extends com.github.meltevan.flecs.ComponentView,
            VB extends com.github.meltevan.flecs.ComponentView,
            VC extends com.github.meltevan.flecs.ComponentView,
            VD extends com.github.meltevan.flecs.ComponentView,
            VE extends com.github.meltevan.flecs.ComponentView,
            VF extends com.github.meltevan.flecs.ComponentView,
            VG extends com.github.meltevan.flecs.ComponentView,
            VH extends com.github.meltevan.flecs.ComponentView,
            VI extends com.github.meltevan.flecs.ComponentView,
            VJ extends com.github.meltevan.flecs.ComponentView,
            VK extends com.github.meltevan.flecs.ComponentView,
            VL extends com.github.meltevan.flecs.ComponentView,
            VM extends com.github.meltevan.flecs.ComponentView,
            VN extends com.github.meltevan.flecs.ComponentView,
            VO extends com.github.meltevan.flecs.ComponentView,
            VP extends com.github.meltevan.flecs.ComponentView,
            VQ extends com.github.meltevan.flecs.ComponentView,
            VR extends com.github.meltevan.flecs.ComponentView,
            VS extends com.github.meltevan.flecs.ComponentView,
            VT extends com.github.meltevan.flecs.ComponentView,
            VU extends com.github.meltevan.flecs.ComponentView,
            VV extends com.github.meltevan.flecs.ComponentView,
            VW extends com.github.meltevan.flecs.ComponentView,
            VX extends com.github.meltevan.flecs.ComponentView,
            VY extends com.github.meltevan.flecs.ComponentView,
            VZ extends com.github.meltevan.flecs.ComponentView,
            VAA extends com.github.meltevan.flecs.ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
            Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
            Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA,
            ComponentView27WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA> callback) {

        Component<?> ca = world.componentRegistry().getComponent(componentClassA);
        Component<?> cb = world.componentRegistry().getComponent(componentClassB);
        Component<?> cc = world.componentRegistry().getComponent(componentClassC);
        Component<?> cd = world.componentRegistry().getComponent(componentClassD);
        Component<?> ce = world.componentRegistry().getComponent(componentClassE);
        Component<?> cf = world.componentRegistry().getComponent(componentClassF);
        Component<?> cg = world.componentRegistry().getComponent(componentClassG);
        Component<?> ch = world.componentRegistry().getComponent(componentClassH);
        Component<?> ci = world.componentRegistry().getComponent(componentClassI);
        Component<?> cj = world.componentRegistry().getComponent(componentClassJ);
        Component<?> ck = world.componentRegistry().getComponent(componentClassK);
        Component<?> cl = world.componentRegistry().getComponent(componentClassL);
        Component<?> cm = world.componentRegistry().getComponent(componentClassM);
        Component<?> cn = world.componentRegistry().getComponent(componentClassN);
        Component<?> co = world.componentRegistry().getComponent(componentClassO);
        Component<?> cp = world.componentRegistry().getComponent(componentClassP);
        Component<?> cq = world.componentRegistry().getComponent(componentClassQ);
        Component<?> cr = world.componentRegistry().getComponent(componentClassR);
        Component<?> cs = world.componentRegistry().getComponent(componentClassS);
        Component<?> ct = world.componentRegistry().getComponent(componentClassT);
        Component<?> cu = world.componentRegistry().getComponent(componentClassU);
        Component<?> cv = world.componentRegistry().getComponent(componentClassV);
        Component<?> cw = world.componentRegistry().getComponent(componentClassW);
        Component<?> cx = world.componentRegistry().getComponent(componentClassX);
        Component<?> cy = world.componentRegistry().getComponent(componentClassY);
        Component<?> cz = world.componentRegistry().getComponent(componentClassZ);
        Component<?> caa = world.componentRegistry().getComponent(componentClassAA);

        VA va = (VA) world.viewCache().getComponentView(componentClassA);
        VB vb = (VB) world.viewCache().getComponentView(componentClassB);
        VC vc = (VC) world.viewCache().getComponentView(componentClassC);
        VD vd = (VD) world.viewCache().getComponentView(componentClassD);
        VE ve = (VE) world.viewCache().getComponentView(componentClassE);
        VF vf = (VF) world.viewCache().getComponentView(componentClassF);
        VG vg = (VG) world.viewCache().getComponentView(componentClassG);
        VH vh = (VH) world.viewCache().getComponentView(componentClassH);
        VI vi = (VI) world.viewCache().getComponentView(componentClassI);
        VJ vj = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK vk = (VK) world.viewCache().getComponentView(componentClassK);
        VL vl = (VL) world.viewCache().getComponentView(componentClassL);
        VM vm = (VM) world.viewCache().getComponentView(componentClassM);
        VN vn = (VN) world.viewCache().getComponentView(componentClassN);
        VO vo = (VO) world.viewCache().getComponentView(componentClassO);
        VP vp = (VP) world.viewCache().getComponentView(componentClassP);
        VQ vq = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR vr = (VR) world.viewCache().getComponentView(componentClassR);
        VS vs = (VS) world.viewCache().getComponentView(componentClassS);
        VT vt = (VT) world.viewCache().getComponentView(componentClassT);
        VU vu = (VU) world.viewCache().getComponentView(componentClassU);
        VV vv = (VV) world.viewCache().getComponentView(componentClassV);
        VW vw = (VW) world.viewCache().getComponentView(componentClassW);
        VX vx = (VX) world.viewCache().getComponentView(componentClassX);
        VY vy = (VY) world.viewCache().getComponentView(componentClassY);
        VZ vz = (VZ) world.viewCache().getComponentView(componentClassZ);
        VAA vaa = (VAA) world.viewCache().getComponentView(componentClassAA);

        final long sizeA = ca.size();
        final long sizeB = cb.size();
        final long sizeC = cc.size();
        final long sizeD = cd.size();
        final long sizeE = ce.size();
        final long sizeF = cf.size();
        final long sizeG = cg.size();
        final long sizeH = ch.size();
        final long sizeI = ci.size();
        final long sizeJ = cj.size();
        final long sizeK = ck.size();
        final long sizeL = cl.size();
        final long sizeM = cm.size();
        final long sizeN = cn.size();
        final long sizeO = co.size();
        final long sizeP = cp.size();
        final long sizeQ = cq.size();
        final long sizeR = cr.size();
        final long sizeS = cs.size();
        final long sizeT = ct.size();
        final long sizeU = cu.size();
        final long sizeV = cv.size();
        final long sizeW = cw.size();
        final long sizeX = cx.size();
        final long sizeY = cy.size();
        final long sizeZ = cz.size();
        final long sizeAA = caa.size();

        MemorySegment nativeCallback = ecs_iter_action_t.allocate(iterSeg -> {

            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSeg);

            long rawA = flecs_h.ecs_field_w_size(iterSeg, sizeA, (byte) 0).address();
            long rawB = flecs_h.ecs_field_w_size(iterSeg, sizeB, (byte) 1).address();
            long rawC = flecs_h.ecs_field_w_size(iterSeg, sizeC, (byte) 2).address();
            long rawD = flecs_h.ecs_field_w_size(iterSeg, sizeD, (byte) 3).address();
            long rawE = flecs_h.ecs_field_w_size(iterSeg, sizeE, (byte) 4).address();
            long rawF = flecs_h.ecs_field_w_size(iterSeg, sizeF, (byte) 5).address();
            long rawG = flecs_h.ecs_field_w_size(iterSeg, sizeG, (byte) 6).address();
            long rawH = flecs_h.ecs_field_w_size(iterSeg, sizeH, (byte) 7).address();
            long rawI = flecs_h.ecs_field_w_size(iterSeg, sizeI, (byte) 8).address();
            long rawJ = flecs_h.ecs_field_w_size(iterSeg, sizeJ, (byte) 9).address();
            long rawK = flecs_h.ecs_field_w_size(iterSeg, sizeK, (byte) 10).address();
            long rawL = flecs_h.ecs_field_w_size(iterSeg, sizeL, (byte) 11).address();
            long rawM = flecs_h.ecs_field_w_size(iterSeg, sizeM, (byte) 12).address();
            long rawN = flecs_h.ecs_field_w_size(iterSeg, sizeN, (byte) 13).address();
            long rawO = flecs_h.ecs_field_w_size(iterSeg, sizeO, (byte) 14).address();
            long rawP = flecs_h.ecs_field_w_size(iterSeg, sizeP, (byte) 15).address();
            long rawQ = flecs_h.ecs_field_w_size(iterSeg, sizeQ, (byte) 16).address();
            long rawR = flecs_h.ecs_field_w_size(iterSeg, sizeR, (byte) 17).address();
            long rawS = flecs_h.ecs_field_w_size(iterSeg, sizeS, (byte) 18).address();
            long rawT = flecs_h.ecs_field_w_size(iterSeg, sizeT, (byte) 19).address();
            long rawU = flecs_h.ecs_field_w_size(iterSeg, sizeU, (byte) 20).address();
            long rawV = flecs_h.ecs_field_w_size(iterSeg, sizeV, (byte) 21).address();
            long rawW = flecs_h.ecs_field_w_size(iterSeg, sizeW, (byte) 22).address();
            long rawX = flecs_h.ecs_field_w_size(iterSeg, sizeX, (byte) 23).address();
            long rawY = flecs_h.ecs_field_w_size(iterSeg, sizeY, (byte) 24).address();
            long rawZ = flecs_h.ecs_field_w_size(iterSeg, sizeZ, (byte) 25).address();
            long rawAA = flecs_h.ecs_field_w_size(iterSeg, sizeAA, (byte) 26).address();

            int count = ecs_iter_t.count(iterSeg);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                va.setBaseAddress(rawA + (i * sizeA));
                vb.setBaseAddress(rawB + (i * sizeB));
                vc.setBaseAddress(rawC + (i * sizeC));
                vd.setBaseAddress(rawD + (i * sizeD));
                ve.setBaseAddress(rawE + (i * sizeE));
                vf.setBaseAddress(rawF + (i * sizeF));
                vg.setBaseAddress(rawG + (i * sizeG));
                vh.setBaseAddress(rawH + (i * sizeH));
                vi.setBaseAddress(rawI + (i * sizeI));
                vj.setBaseAddress(rawJ + (i * sizeJ));
                vk.setBaseAddress(rawK + (i * sizeK));
                vl.setBaseAddress(rawL + (i * sizeL));
                vm.setBaseAddress(rawM + (i * sizeM));
                vn.setBaseAddress(rawN + (i * sizeN));
                vo.setBaseAddress(rawO + (i * sizeO));
                vp.setBaseAddress(rawP + (i * sizeP));
                vq.setBaseAddress(rawQ + (i * sizeQ));
                vr.setBaseAddress(rawR + (i * sizeR));
                vs.setBaseAddress(rawS + (i * sizeS));
                vt.setBaseAddress(rawT + (i * sizeT));
                vu.setBaseAddress(rawU + (i * sizeU));
                vv.setBaseAddress(rawV + (i * sizeV));
                vw.setBaseAddress(rawW + (i * sizeW));
                vx.setBaseAddress(rawX + (i * sizeX));
                vy.setBaseAddress(rawY + (i * sizeY));
                vz.setBaseAddress(rawZ + (i * sizeZ));
                vaa.setBaseAddress(rawAA + (i * sizeAA));
                callback.accept(entityId, va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm, vn, vo, vp, vq, vr, vs, vt, vu, vv, vw, vx, vy, vz, vaa);
            }

        }, world.arena());

        ecs_system_desc_t.callback(desc, nativeCallback);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, // 1-28
        VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, // 1-8
        VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, // 9-16
        VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, // 17-24
        VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView // 25-28
        > FlecsSystem eachView(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, // 1-8
        Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, // 9-16
        Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, // 17-24
        Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB, // 25-28
        ComponentView28Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB> callback)
    {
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

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();
        final long sizeS = componentS.size();
        final long sizeT = componentT.size();
        final long sizeU = componentU.size();
        final long sizeV = componentV.size();
        final long sizeW = componentW.size();
        final long sizeX = componentX.size();
        final long sizeY = componentY.size();
        final long sizeZ = componentZ.size();
        final long sizeAA = componentAA.size();
        final long sizeAB = componentAB.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            this.world.viewCache().resetCursors();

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
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24).address();
            long baseZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25).address();
            long baseAA = flecs_h.ecs_field_w_size(iterSegment, sizeAA, (byte) 26).address();
            long baseAB = flecs_h.ecs_field_w_size(iterSegment, sizeAB, (byte) 27).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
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
                componentViewW.setBaseAddress(baseW + (i * sizeW));
                componentViewX.setBaseAddress(baseX + (i * sizeX));
                componentViewY.setBaseAddress(baseY + (i * sizeY));
                componentViewZ.setBaseAddress(baseZ + (i * sizeZ));
                componentViewAA.setBaseAddress(baseAA + (i * sizeAA));
                componentViewAB.setBaseAddress(baseAB + (i * sizeAB));

                callback.accept(
                    componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH,
                    componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP,
                    componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU, componentViewV, componentViewW, componentViewX,
                    componentViewY, componentViewZ, componentViewAA, componentViewAB
                );
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    // Binds twenty-eight component types to a per-entity callback, pointing each component's view
    // at its column in the iterated table before building the system.
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S,
            T, U, V, W, X, Y, Z, AA, AB,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView,
            VS extends ComponentView, VT extends ComponentView, VU extends ComponentView,
            VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView,
            VAB extends ComponentView> FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
            Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
            Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA,
            Class<AB> componentClassAB,
            ComponentView28WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ,
                    VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT,
                    VU, VV, VW, VX, VY, VZ, VAA, VAB> callback) {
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
        Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<?> componentT = world.componentRegistry().getComponent(componentClassT);
        Component<?> componentU = world.componentRegistry().getComponent(componentClassU);
        Component<?> componentV = world.componentRegistry().getComponent(componentClassV);
        Component<?> componentW = world.componentRegistry().getComponent(componentClassW);
        Component<?> componentX = world.componentRegistry().getComponent(componentClassX);
        Component<?> componentY = world.componentRegistry().getComponent(componentClassY);
        Component<?> componentZ = world.componentRegistry().getComponent(componentClassZ);
        Component<?> componentAA = world.componentRegistry().getComponent(componentClassAA);
        Component<?> componentAB = world.componentRegistry().getComponent(componentClassAB);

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
        VW componentViewW = (VW) world.viewCache().getComponentView(componentClassW);
        VX componentViewX = (VX) world.viewCache().getComponentView(componentClassX);
        VY componentViewY = (VY) world.viewCache().getComponentView(componentClassY);
        VZ componentViewZ = (VZ) world.viewCache().getComponentView(componentClassZ);
        VAA componentViewAA = (VAA) world.viewCache().getComponentView(componentClassAA);
        VAB componentViewAB = (VAB) world.viewCache().getComponentView(componentClassAB);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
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
            long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24).address();
            long baseZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25).address();
            long baseAA = flecs_h.ecs_field_w_size(iterSegment, sizeAA, (byte) 26).address();
            long baseAB = flecs_h.ecs_field_w_size(iterSegment, sizeAB, (byte) 27).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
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
                componentViewN.setBaseAddress(baseN + i * sizeN);
                componentViewO.setBaseAddress(baseO + i * sizeO);
                componentViewP.setBaseAddress(baseP + i * sizeP);
                componentViewQ.setBaseAddress(baseQ + i * sizeQ);
                componentViewR.setBaseAddress(baseR + i * sizeR);
                componentViewS.setBaseAddress(baseS + i * sizeS);
                componentViewT.setBaseAddress(baseT + i * sizeT);
                componentViewU.setBaseAddress(baseU + i * sizeU);
                componentViewV.setBaseAddress(baseV + i * sizeV);
                componentViewW.setBaseAddress(baseW + i * sizeW);
                componentViewX.setBaseAddress(baseX + i * sizeX);
                componentViewY.setBaseAddress(baseY + i * sizeY);
                componentViewZ.setBaseAddress(baseZ + i * sizeZ);
                componentViewAA.setBaseAddress(baseAA + i * sizeAA);
                componentViewAB.setBaseAddress(baseAB + i * sizeAB);

                callback.accept(
                        entityId,
                        componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF,
                        componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL,
                        componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR,
                        componentViewS, componentViewT, componentViewU, componentViewV, componentViewW, componentViewX,
                        componentViewY, componentViewZ, componentViewAA, componentViewAB
                );
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB, Class<AC> componentClassAC, Component29Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC> callback) {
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
        Component<Y> componentY = this.world.componentRegistry().getComponent(componentClassY);
        Component<Z> componentZ = this.world.componentRegistry().getComponent(componentClassZ);
        Component<AA> componentAA = this.world.componentRegistry().getComponent(componentClassAA);
        Component<AB> componentAB = this.world.componentRegistry().getComponent(componentClassAB);
        Component<AC> componentAC = this.world.componentRegistry().getComponent(componentClassAC);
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
        long sizeAC = componentAC.size();
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterContext -> {
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterContext, sizeA, (byte)0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterContext, sizeB, (byte)1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterContext, sizeC, (byte)2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterContext, sizeD, (byte)3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterContext, sizeE, (byte)4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterContext, sizeF, (byte)5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(iterContext, sizeG, (byte)6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(iterContext, sizeH, (byte)7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(iterContext, sizeI, (byte)8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(iterContext, sizeJ, (byte)9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(iterContext, sizeK, (byte)10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(iterContext, sizeL, (byte)11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(iterContext, sizeM, (byte)12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(iterContext, sizeN, (byte)13);
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterContext, sizeO, (byte)14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterContext, sizeP, (byte)15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterContext, sizeQ, (byte)16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(iterContext, sizeR, (byte)17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(iterContext, sizeS, (byte)18);
            MemorySegment fieldT = flecs_h.ecs_field_w_size(iterContext, sizeT, (byte)19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(iterContext, sizeU, (byte)20);
            MemorySegment fieldV = flecs_h.ecs_field_w_size(iterContext, sizeV, (byte)21);
            MemorySegment fieldW = flecs_h.ecs_field_w_size(iterContext, sizeW, (byte)22);
            MemorySegment fieldX = flecs_h.ecs_field_w_size(iterContext, sizeX, (byte)23);
            MemorySegment fieldY = flecs_h.ecs_field_w_size(iterContext, sizeY, (byte)24);
            MemorySegment fieldZ = flecs_h.ecs_field_w_size(iterContext, sizeZ, (byte)25);
            MemorySegment fieldAA = flecs_h.ecs_field_w_size(iterContext, sizeAA, (byte)26);
            MemorySegment fieldAB = flecs_h.ecs_field_w_size(iterContext, sizeAB, (byte)27);
            MemorySegment fieldAC = flecs_h.ecs_field_w_size(iterContext, sizeAC, (byte)28);

            int count = ecs_iter_t.count(iterContext);
            for (int i = 0; i < count; i++) {
                A compA = componentA.read(fieldA, i * sizeA);
                B compB = componentB.read(fieldB, i * sizeB);
                C compC = componentC.read(fieldC, i * sizeC);
                D compD = componentD.read(fieldD, i * sizeD);
                E compE = componentE.read(fieldE, i * sizeE);
                F compF = componentF.read(fieldF, i * sizeF);
                G compG = componentG.read(fieldG, i * sizeG);
                H compH = componentH.read(fieldH, i * sizeH);
                I compI = componentI.read(fieldI, i * sizeI);
                J compJ = componentJ.read(fieldJ, i * sizeJ);
                K compK = componentK.read(fieldK, i * sizeK);
                L compL = componentL.read(fieldL, i * sizeL);
                M compM = componentM.read(fieldM, i * sizeM);
                N compN = componentN.read(fieldN, i * sizeN);
                O compO = componentO.read(fieldO, i * sizeO);
                P compP = componentP.read(fieldP, i * sizeP);
                Q compQ = componentQ.read(fieldQ, i * sizeQ);
                R compR = componentR.read(fieldR, i * sizeR);
                S compS = componentS.read(fieldS, i * sizeS);
                T compT = componentT.read(fieldT, i * sizeT);
                U compU = componentU.read(fieldU, i * sizeU);
                V compV = componentV.read(fieldV, i * sizeV);
                W compW = componentW.read(fieldW, i * sizeW);
                X compX = componentX.read(fieldX, i * sizeX);
                Y compY = componentY.read(fieldY, i * sizeY);
                Z compZ = componentZ.read(fieldZ, i * sizeZ);
                AA compAA = componentAA.read(fieldAA, i * sizeAA);
                AB compAB = componentAB.read(fieldAB, i * sizeAB);
                AC compAC = componentAC.read(fieldAC, i * sizeAC);
                callback.accept(compA, compB, compC, compD, compE, compF, compG, compH, compI, compJ, compK, compL, compM, compN, compO, compP, compQ, compR, compS, compT, compU, compV, compW, compX, compY, compZ, compAA, compAB, compAC);
            }
        }, this.world.arena());
        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB, Class<AC> componentClassAC, Component29WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC> callback) {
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
        Component<Y> componentY = this.world.componentRegistry().getComponent(componentClassY);
        Component<Z> componentZ = this.world.componentRegistry().getComponent(componentClassZ);
        Component<AA> componentAA = this.world.componentRegistry().getComponent(componentClassAA);
        Component<AB> componentAB = this.world.componentRegistry().getComponent(componentClassAB);
        Component<AC> componentAC = this.world.componentRegistry().getComponent(componentClassAC);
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
        long sizeAC = componentAC.size();
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterContext -> {
            MemorySegment entities = ecs_iter_t.entities(iterContext);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterContext, sizeA, (byte)0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterContext, sizeB, (byte)1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterContext, sizeC, (byte)2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterContext, sizeD, (byte)3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterContext, sizeE, (byte)4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterContext, sizeF, (byte)5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(iterContext, sizeG, (byte)6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(iterContext, sizeH, (byte)7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(iterContext, sizeI, (byte)8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(iterContext, sizeJ, (byte)9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(iterContext, sizeK, (byte)10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(iterContext, sizeL, (byte)11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(iterContext, sizeM, (byte)12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(iterContext, sizeN, (byte)13);
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterContext, sizeO, (byte)14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterContext, sizeP, (byte)15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterContext, sizeQ, (byte)16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(iterContext, sizeR, (byte)17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(iterContext, sizeS, (byte)18);
            MemorySegment fieldT = flecs_h.ecs_field_w_size(iterContext, sizeT, (byte)19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(iterContext, sizeU, (byte)20);
            MemorySegment fieldV = flecs_h.ecs_field_w_size(iterContext, sizeV, (byte)21);
            MemorySegment fieldW = flecs_h.ecs_field_w_size(iterContext, sizeW, (byte)22);
            MemorySegment fieldX = flecs_h.ecs_field_w_size(iterContext, sizeX, (byte)23);
            MemorySegment fieldY = flecs_h.ecs_field_w_size(iterContext, sizeY, (byte)24);
            MemorySegment fieldZ = flecs_h.ecs_field_w_size(iterContext, sizeZ, (byte)25);
            MemorySegment fieldAA = flecs_h.ecs_field_w_size(iterContext, sizeAA, (byte)26);
            MemorySegment fieldAB = flecs_h.ecs_field_w_size(iterContext, sizeAB, (byte)27);
            MemorySegment fieldAC = flecs_h.ecs_field_w_size(iterContext, sizeAC, (byte)28);

            int count = ecs_iter_t.count(iterContext);
            for (int i = 0; i < count; i++) {
                long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                A compA = componentA.read(fieldA, i * sizeA);
                B compB = componentB.read(fieldB, i * sizeB);
                C compC = componentC.read(fieldC, i * sizeC);
                D compD = componentD.read(fieldD, i * sizeD);
                E compE = componentE.read(fieldE, i * sizeE);
                F compF = componentF.read(fieldF, i * sizeF);
                G compG = componentG.read(fieldG, i * sizeG);
                H compH = componentH.read(fieldH, i * sizeH);
                I compI = componentI.read(fieldI, i * sizeI);
                J compJ = componentJ.read(fieldJ, i * sizeJ);
                K compK = componentK.read(fieldK, i * sizeK);
                L compL = componentL.read(fieldL, i * sizeL);
                M compM = componentM.read(fieldM, i * sizeM);
                N compN = componentN.read(fieldN, i * sizeN);
                O compO = componentO.read(fieldO, i * sizeO);
                P compP = componentP.read(fieldP, i * sizeP);
                Q compQ = componentQ.read(fieldQ, i * sizeQ);
                R compR = componentR.read(fieldR, i * sizeR);
                S compS = componentS.read(fieldS, i * sizeS);
                T compT = componentT.read(fieldT, i * sizeT);
                U compU = componentU.read(fieldU, i * sizeU);
                V compV = componentV.read(fieldV, i * sizeV);
                W compW = componentW.read(fieldW, i * sizeW);
                X compX = componentX.read(fieldX, i * sizeX);
                Y compY = componentY.read(fieldY, i * sizeY);
                Z compZ = componentZ.read(fieldZ, i * sizeZ);
                AA compAA = componentAA.read(fieldAA, i * sizeAA);
                AB compAB = componentAB.read(fieldAB, i * sizeAB);
                AC compAC = componentAC.read(fieldAC, i * sizeAC);

                callback.accept(entity, compA, compB, compC, compD, compE, compF, compG, compH, compI, compJ, compK, compL, compM, compN, compO, compP, compQ, compR, compS, compT, compU, compV, compW, compX, compY, compZ, compAA, compAB, compAC);
            }
        }, this.world.arena());
        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /*
     * Builds a system over twenty-nine component types. For each matched entity the views are
     * pointed at that entity's component data and the callback is invoked with them.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView, VAC extends ComponentView> FlecsSystem eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB, Class<AC> componentClassAC, ComponentView29Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC> callback) {
        com.github.meltevan.flecs.Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        com.github.meltevan.flecs.Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        com.github.meltevan.flecs.Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        com.github.meltevan.flecs.Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        com.github.meltevan.flecs.Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
        com.github.meltevan.flecs.Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
        com.github.meltevan.flecs.Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
        com.github.meltevan.flecs.Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
        com.github.meltevan.flecs.Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
        com.github.meltevan.flecs.Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
        com.github.meltevan.flecs.Component<?> componentK = world.componentRegistry().getComponent(componentClassK);
        com.github.meltevan.flecs.Component<?> componentL = world.componentRegistry().getComponent(componentClassL);
        com.github.meltevan.flecs.Component<?> componentM = world.componentRegistry().getComponent(componentClassM);
        com.github.meltevan.flecs.Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
        com.github.meltevan.flecs.Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
        com.github.meltevan.flecs.Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
        com.github.meltevan.flecs.Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
        com.github.meltevan.flecs.Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
        com.github.meltevan.flecs.Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
        com.github.meltevan.flecs.Component<?> componentT = world.componentRegistry().getComponent(componentClassT);
        com.github.meltevan.flecs.Component<?> componentU = world.componentRegistry().getComponent(componentClassU);
        com.github.meltevan.flecs.Component<?> componentV = world.componentRegistry().getComponent(componentClassV);
        com.github.meltevan.flecs.Component<?> componentW = world.componentRegistry().getComponent(componentClassW);
        com.github.meltevan.flecs.Component<?> componentX = world.componentRegistry().getComponent(componentClassX);
        com.github.meltevan.flecs.Component<?> componentY = world.componentRegistry().getComponent(componentClassY);
        com.github.meltevan.flecs.Component<?> componentZ = world.componentRegistry().getComponent(componentClassZ);
        com.github.meltevan.flecs.Component<?> componentAA = world.componentRegistry().getComponent(componentClassAA);
        com.github.meltevan.flecs.Component<?> componentAB = world.componentRegistry().getComponent(componentClassAB);
        com.github.meltevan.flecs.Component<?> componentAC = world.componentRegistry().getComponent(componentClassAC);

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
        VW componentViewW = (VW) world.viewCache().getComponentView(componentClassW);
        VX componentViewX = (VX) world.viewCache().getComponentView(componentClassX);
        VY componentViewY = (VY) world.viewCache().getComponentView(componentClassY);
        VZ componentViewZ = (VZ) world.viewCache().getComponentView(componentClassZ);
        VAA componentViewAA = (VAA) world.viewCache().getComponentView(componentClassAA);
        VAB componentViewAB = (VAB) world.viewCache().getComponentView(componentClassAB);
        VAC componentViewAC = (VAC) world.viewCache().getComponentView(componentClassAC);

        long sizeA=componentA.size(), sizeB=componentB.size(), sizeC=componentC.size(), sizeD=componentD.size(), sizeE=componentE.size();
        long sizeF=componentF.size(), sizeG=componentG.size(), sizeH=componentH.size(), sizeI=componentI.size(), sizeJ=componentJ.size();
        long sizeK=componentK.size(), sizeL=componentL.size(), sizeM=componentM.size(), sizeN=componentN.size(), sizeO=componentO.size();
        long sizeP=componentP.size(), sizeQ=componentQ.size(), sizeR=componentR.size(), sizeS=componentS.size(), sizeT=componentT.size();
        long sizeU=componentU.size(), sizeV=componentV.size(), sizeW=componentW.size(), sizeX=componentX.size(), sizeY=componentY.size();
        long sizeZ=componentZ.size(), sizeAA=componentAA.size(), sizeAB=componentAB.size(), sizeAC=componentAC.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(
            iterSegment -> {
                world.viewCache().resetCursors();
                long baseA=flecs_h.ecs_field_w_size(iterSegment,sizeA,(byte)0).address(), baseB=flecs_h.ecs_field_w_size(iterSegment,sizeB,(byte)1).address();
                long baseC=flecs_h.ecs_field_w_size(iterSegment,sizeC,(byte)2).address(), baseD=flecs_h.ecs_field_w_size(iterSegment,sizeD,(byte)3).address();
                long baseE=flecs_h.ecs_field_w_size(iterSegment,sizeE,(byte)4).address(), baseF=flecs_h.ecs_field_w_size(iterSegment,sizeF,(byte)5).address();
                long baseG=flecs_h.ecs_field_w_size(iterSegment,sizeG,(byte)6).address(), baseH=flecs_h.ecs_field_w_size(iterSegment,sizeH,(byte)7).address();
                long baseI=flecs_h.ecs_field_w_size(iterSegment,sizeI,(byte)8).address(), baseJ=flecs_h.ecs_field_w_size(iterSegment,sizeJ,(byte)9).address();
                long baseK=flecs_h.ecs_field_w_size(iterSegment,sizeK,(byte)10).address(), baseL=flecs_h.ecs_field_w_size(iterSegment,sizeL,(byte)11).address();
                long baseM=flecs_h.ecs_field_w_size(iterSegment,sizeM,(byte)12).address(), baseN=flecs_h.ecs_field_w_size(iterSegment,sizeN,(byte)13).address();
                long baseO=flecs_h.ecs_field_w_size(iterSegment,sizeO,(byte)14).address(), baseP=flecs_h.ecs_field_w_size(iterSegment,sizeP,(byte)15).address();
                long baseQ=flecs_h.ecs_field_w_size(iterSegment,sizeQ,(byte)16).address(), baseR=flecs_h.ecs_field_w_size(iterSegment,sizeR,(byte)17).address();
                long baseS=flecs_h.ecs_field_w_size(iterSegment,sizeS,(byte)18).address(), baseT=flecs_h.ecs_field_w_size(iterSegment,sizeT,(byte)19).address();
                long baseU=flecs_h.ecs_field_w_size(iterSegment,sizeU,(byte)20).address(), baseV=flecs_h.ecs_field_w_size(iterSegment,sizeV,(byte)21).address();
                long baseW=flecs_h.ecs_field_w_size(iterSegment,sizeW,(byte)22).address(), baseX=flecs_h.ecs_field_w_size(iterSegment,sizeX,(byte)23).address();
                long baseY=flecs_h.ecs_field_w_size(iterSegment,sizeY,(byte)24).address(), baseZ=flecs_h.ecs_field_w_size(iterSegment,sizeZ,(byte)25).address();
                long baseAA=flecs_h.ecs_field_w_size(iterSegment,sizeAA,(byte)26).address(), baseAB=flecs_h.ecs_field_w_size(iterSegment,sizeAB,(byte)27).address();
                long baseAC=flecs_h.ecs_field_w_size(iterSegment,sizeAC,(byte)28).address();
                int count = ecs_iter_t.count(iterSegment);
                for (int i = 0; i < count; i++) {
                    componentViewA.setBaseAddress(baseA+i*sizeA); componentViewB.setBaseAddress(baseB+i*sizeB); componentViewC.setBaseAddress(baseC+i*sizeC); componentViewD.setBaseAddress(baseD+i*sizeD);
                    componentViewE.setBaseAddress(baseE+i*sizeE); componentViewF.setBaseAddress(baseF+i*sizeF); componentViewG.setBaseAddress(baseG+i*sizeG); componentViewH.setBaseAddress(baseH+i*sizeH);
                    componentViewI.setBaseAddress(baseI+i*sizeI); componentViewJ.setBaseAddress(baseJ+i*sizeJ); componentViewK.setBaseAddress(baseK+i*sizeK); componentViewL.setBaseAddress(baseL+i*sizeL);
                    componentViewM.setBaseAddress(baseM+i*sizeM); componentViewN.setBaseAddress(baseN+i*sizeN); componentViewO.setBaseAddress(baseO+i*sizeO); componentViewP.setBaseAddress(baseP+i*sizeP);
                    componentViewQ.setBaseAddress(baseQ+i*sizeQ); componentViewR.setBaseAddress(baseR+i*sizeR); componentViewS.setBaseAddress(baseS+i*sizeS); componentViewT.setBaseAddress(baseT+i*sizeT);
                    componentViewU.setBaseAddress(baseU+i*sizeU); componentViewV.setBaseAddress(baseV+i*sizeV); componentViewW.setBaseAddress(baseW+i*sizeW); componentViewX.setBaseAddress(baseX+i*sizeX);
                    componentViewY.setBaseAddress(baseY+i*sizeY); componentViewZ.setBaseAddress(baseZ+i*sizeZ); componentViewAA.setBaseAddress(baseAA+i*sizeAA); componentViewAB.setBaseAddress(baseAB+i*sizeAB);
                    componentViewAC.setBaseAddress(baseAC+i*sizeAC);
                    callback.accept(componentViewA,componentViewB,componentViewC,componentViewD,componentViewE,componentViewF,componentViewG,componentViewH,componentViewI,componentViewJ,componentViewK,componentViewL,componentViewM,componentViewN,componentViewO,componentViewP,componentViewQ,componentViewR,componentViewS,componentViewT,componentViewU,componentViewV,componentViewW,componentViewX,componentViewY,componentViewZ,componentViewAA,componentViewAB,componentViewAC);
                }
            },
            world.arena()
        );
        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    /*
     * Builds a native system callback that walks the matched entities, points each of the
     * 29 component views at the current row, and registers the callback on the system
     * descriptor before building the system.
     */
    public <
            A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView,
            VAC extends ComponentView
            > FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB,
            Class<AC> componentClassAC,
            ComponentView29WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC> callback) {

        Component<?> dA = world.componentRegistry().getComponent(componentClassA);
        Component<?> dB = world.componentRegistry().getComponent(componentClassB);
        Component<?> dC = world.componentRegistry().getComponent(componentClassC);
        Component<?> dD = world.componentRegistry().getComponent(componentClassD);
        Component<?> dE = world.componentRegistry().getComponent(componentClassE);
        Component<?> dF = world.componentRegistry().getComponent(componentClassF);
        Component<?> dG = world.componentRegistry().getComponent(componentClassG);
        Component<?> dH = world.componentRegistry().getComponent(componentClassH);
        Component<?> dI = world.componentRegistry().getComponent(componentClassI);
        Component<?> dJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> dK = world.componentRegistry().getComponent(componentClassK);
        Component<?> dL = world.componentRegistry().getComponent(componentClassL);
        Component<?> dM = world.componentRegistry().getComponent(componentClassM);
        Component<?> dN = world.componentRegistry().getComponent(componentClassN);
        Component<?> dO = world.componentRegistry().getComponent(componentClassO);
        Component<?> dP = world.componentRegistry().getComponent(componentClassP);
        Component<?> dQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> dR = world.componentRegistry().getComponent(componentClassR);
        Component<?> dS = world.componentRegistry().getComponent(componentClassS);
        Component<?> dT = world.componentRegistry().getComponent(componentClassT);
        Component<?> dU = world.componentRegistry().getComponent(componentClassU);
        Component<?> dV = world.componentRegistry().getComponent(componentClassV);
        Component<?> dW = world.componentRegistry().getComponent(componentClassW);
        Component<?> dX = world.componentRegistry().getComponent(componentClassX);
        Component<?> dY = world.componentRegistry().getComponent(componentClassY);
        Component<?> dZ = world.componentRegistry().getComponent(componentClassZ);
        Component<?> dAA = world.componentRegistry().getComponent(componentClassAA);
        Component<?> dAB = world.componentRegistry().getComponent(componentClassAB);
        Component<?> dAC = world.componentRegistry().getComponent(componentClassAC);

        VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) world.viewCache().getComponentView(componentClassO);
        VP viewP = (VP) world.viewCache().getComponentView(componentClassP);
        VQ viewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR viewR = (VR) world.viewCache().getComponentView(componentClassR);
        VS viewS = (VS) world.viewCache().getComponentView(componentClassS);
        VT viewT = (VT) world.viewCache().getComponentView(componentClassT);
        VU viewU = (VU) world.viewCache().getComponentView(componentClassU);
        VV viewV = (VV) world.viewCache().getComponentView(componentClassV);
        VW viewW = (VW) world.viewCache().getComponentView(componentClassW);
        VX viewX = (VX) world.viewCache().getComponentView(componentClassX);
        VY viewY = (VY) world.viewCache().getComponentView(componentClassY);
        VZ viewZ = (VZ) world.viewCache().getComponentView(componentClassZ);
        VAA viewAA = (VAA) world.viewCache().getComponentView(componentClassAA);
        VAB viewAB = (VAB) world.viewCache().getComponentView(componentClassAB);
        VAC viewAC = (VAC) world.viewCache().getComponentView(componentClassAC);

        final long sizeA = dA.size(); final long sizeB = dB.size(); final long sizeC = dC.size(); final long sizeD = dD.size();
        final long sizeE = dE.size(); final long sizeF = dF.size(); final long sizeG = dG.size(); final long sizeH = dH.size();
        final long sizeI = dI.size(); final long sizeJ = dJ.size(); final long sizeK = dK.size(); final long sizeL = dL.size();
        final long sizeM = dM.size(); final long sizeN = dN.size(); final long sizeO = dO.size(); final long sizeP = dP.size();
        final long sizeQ = dQ.size(); final long sizeR = dR.size(); final long sizeS = dS.size(); final long sizeT = dT.size();
        final long sizeU = dU.size(); final long sizeV = dV.size(); final long sizeW = dW.size(); final long sizeX = dX.size();
        final long sizeY = dY.size(); final long sizeZ = dZ.size(); final long sizeAA = dAA.size(); final long sizeAB = dAB.size();
        final long sizeAC = dAC.size();

        MemorySegment systemAction = ecs_iter_action_t.allocate((iter) -> {
            world.viewCache().resetCursors();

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
            long baseAC = flecs_h.ecs_field_w_size(iter, sizeAC, (byte) 28).address();

            int count = ecs_iter_t.count(iter);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                viewA.setBaseAddress(baseA + (i * sizeA));
                viewB.setBaseAddress(baseB + (i * sizeB));
                viewC.setBaseAddress(baseC + (i * sizeC));
                viewD.setBaseAddress(baseD + (i * sizeD));
                viewE.setBaseAddress(baseE + (i * sizeE));
                viewF.setBaseAddress(baseF + (i * sizeF));
                viewG.setBaseAddress(baseG + (i * sizeG));
                viewH.setBaseAddress(baseH + (i * sizeH));
                viewI.setBaseAddress(baseI + (i * sizeI));
                viewJ.setBaseAddress(baseJ + (i * sizeJ));
                viewK.setBaseAddress(baseK + (i * sizeK));
                viewL.setBaseAddress(baseL + (i * sizeL));
                viewM.setBaseAddress(baseM + (i * sizeM));
                viewN.setBaseAddress(baseN + (i * sizeN));
                viewO.setBaseAddress(baseO + (i * sizeO));
                viewP.setBaseAddress(baseP + (i * sizeP));
                viewQ.setBaseAddress(baseQ + (i * sizeQ));
                viewR.setBaseAddress(baseR + (i * sizeR));
                viewS.setBaseAddress(baseS + (i * sizeS));
                viewT.setBaseAddress(baseT + (i * sizeT));
                viewU.setBaseAddress(baseU + (i * sizeU));
                viewV.setBaseAddress(baseV + (i * sizeV));
                viewW.setBaseAddress(baseW + (i * sizeW));
                viewX.setBaseAddress(baseX + (i * sizeX));
                viewY.setBaseAddress(baseY + (i * sizeY));
                viewZ.setBaseAddress(baseZ + (i * sizeZ));
                viewAA.setBaseAddress(baseAA + (i * sizeAA));
                viewAB.setBaseAddress(baseAB + (i * sizeAB));
                viewAC.setBaseAddress(baseAC + (i * sizeAC));
                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY, viewZ, viewAA, viewAB, viewAC);
            }
        }, world.arena());

        ecs_system_desc_t.callback(this.desc, systemAction);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> FlecsSystem each(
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
            Class<P> componentClassP,
            Class<Q> componentClassQ,
            Class<R> componentClassR,
            Class<S> componentClassS,
            Class<T> componentClassT,
            Class<U> componentClassU,
            Class<V> componentClassV,
            Class<W> componentClassW,
            Class<X> componentClassX,
            Class<Y> componentClassY,
            Class<Z> componentClassZ,
            Class<AA> componentClassAA,
            Class<AB> componentClassAB,
            Class<AC> componentClassAC,
            Class<AD> componentClassAD,
            Component30Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> callback
    ) {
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
        Component<Y> componentY = this.world.componentRegistry().getComponent(componentClassY);
        Component<Z> componentZ = this.world.componentRegistry().getComponent(componentClassZ);
        Component<AA> componentAA = this.world.componentRegistry().getComponent(componentClassAA);
        Component<AB> componentAB = this.world.componentRegistry().getComponent(componentClassAB);
        Component<AC> componentAC = this.world.componentRegistry().getComponent(componentClassAC);
        Component<AD> componentAD = this.world.componentRegistry().getComponent(componentClassAD);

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
        long sizeAC = componentAC.size();
        long sizeAD = componentAD.size();

        MemorySegment cb = ecs_iter_action_t.allocate((it) -> {
            MemorySegment fieldA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13);
            MemorySegment fieldO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18);
            MemorySegment fieldT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20);
            MemorySegment fieldV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21);
            MemorySegment fieldW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22);
            MemorySegment fieldX = flecs_h.ecs_field_w_size(it, sizeX, (byte) 23);
            MemorySegment fieldY = flecs_h.ecs_field_w_size(it, sizeY, (byte) 24);
            MemorySegment fieldZ = flecs_h.ecs_field_w_size(it, sizeZ, (byte) 25);
            MemorySegment fieldAA = flecs_h.ecs_field_w_size(it, sizeAA, (byte) 26);
            MemorySegment fieldAB = flecs_h.ecs_field_w_size(it, sizeAB, (byte) 27);
            MemorySegment fieldAC = flecs_h.ecs_field_w_size(it, sizeAC, (byte) 28);
            MemorySegment fieldAD = flecs_h.ecs_field_w_size(it, sizeAD, (byte) 29);

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);
                F componentInstanceF = componentF.read(fieldF, (long) i * sizeF);
                G componentInstanceG = componentG.read(fieldG, (long) i * sizeG);
                H componentInstanceH = componentH.read(fieldH, (long) i * sizeH);
                I componentInstanceI = componentI.read(fieldI, (long) i * sizeI);
                J componentInstanceJ = componentJ.read(fieldJ, (long) i * sizeJ);
                K componentInstanceK = componentK.read(fieldK, (long) i * sizeK);
                L componentInstanceL = componentL.read(fieldL, (long) i * sizeL);
                M componentInstanceM = componentM.read(fieldM, (long) i * sizeM);
                N componentInstanceN = componentN.read(fieldN, (long) i * sizeN);
                O componentInstanceO = componentO.read(fieldO, (long) i * sizeO);
                P componentInstanceP = componentP.read(fieldP, (long) i * sizeP);
                Q componentInstanceQ = componentQ.read(fieldQ, (long) i * sizeQ);
                R componentInstanceR = componentR.read(fieldR, (long) i * sizeR);
                S componentInstanceS = componentS.read(fieldS, (long) i * sizeS);
                T componentInstanceT = componentT.read(fieldT, (long) i * sizeT);
                U componentInstanceU = componentU.read(fieldU, (long) i * sizeU);
                V componentInstanceV = componentV.read(fieldV, (long) i * sizeV);
                W componentInstanceW = componentW.read(fieldW, (long) i * sizeW);
                X componentInstanceX = componentX.read(fieldX, (long) i * sizeX);
                Y componentInstanceY = componentY.read(fieldY, (long) i * sizeY);
                Z componentInstanceZ = componentZ.read(fieldZ, (long) i * sizeZ);
                AA componentInstanceAA = componentAA.read(fieldAA, (long) i * sizeAA);
                AB componentInstanceAB = componentAB.read(fieldAB, (long) i * sizeAB);
                AC componentInstanceAC = componentAC.read(fieldAC, (long) i * sizeAC);
                AD componentInstanceAD = componentAD.read(fieldAD, (long) i * sizeAD);
                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD,
                        componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                        componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL,
                        componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP,
                        componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                        componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX,
                        componentInstanceY, componentInstanceZ, componentInstanceAA, componentInstanceAB,
                        componentInstanceAC, componentInstanceAD);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, cb);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> FlecsSystem each(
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
            Class<P> componentClassP,
            Class<Q> componentClassQ,
            Class<R> componentClassR,
            Class<S> componentClassS,
            Class<T> componentClassT,
            Class<U> componentClassU,
            Class<V> componentClassV,
            Class<W> componentClassW,
            Class<X> componentClassX,
            Class<Y> componentClassY,
            Class<Z> componentClassZ,
            Class<AA> componentClassAA,
            Class<AB> componentClassAB,
            Class<AC> componentClassAC,
            Class<AD> componentClassAD,
            Component30WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> callback
    ) {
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
        Component<Y> componentY = this.world.componentRegistry().getComponent(componentClassY);
        Component<Z> componentZ = this.world.componentRegistry().getComponent(componentClassZ);
        Component<AA> componentAA = this.world.componentRegistry().getComponent(componentClassAA);
        Component<AB> componentAB = this.world.componentRegistry().getComponent(componentClassAB);
        Component<AC> componentAC = this.world.componentRegistry().getComponent(componentClassAC);
        Component<AD> componentAD = this.world.componentRegistry().getComponent(componentClassAD);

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
        long sizeAC = componentAC.size();
        long sizeAD = componentAD.size();

        MemorySegment cb = ecs_iter_action_t.allocate((it) -> {
            MemorySegment entities = ecs_iter_t.entities(it);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13);
            MemorySegment fieldO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18);
            MemorySegment fieldT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20);
            MemorySegment fieldV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21);
            MemorySegment fieldW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22);
            MemorySegment fieldX = flecs_h.ecs_field_w_size(it, sizeX, (byte) 23);
            MemorySegment fieldY = flecs_h.ecs_field_w_size(it, sizeY, (byte) 24);
            MemorySegment fieldZ = flecs_h.ecs_field_w_size(it, sizeZ, (byte) 25);
            MemorySegment fieldAA = flecs_h.ecs_field_w_size(it, sizeAA, (byte) 26);
            MemorySegment fieldAB = flecs_h.ecs_field_w_size(it, sizeAB, (byte) 27);
            MemorySegment fieldAC = flecs_h.ecs_field_w_size(it, sizeAC, (byte) 28);
            MemorySegment fieldAD = flecs_h.ecs_field_w_size(it, sizeAD, (byte) 29);

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);
                F componentInstanceF = componentF.read(fieldF, (long) i * sizeF);
                G componentInstanceG = componentG.read(fieldG, (long) i * sizeG);
                H componentInstanceH = componentH.read(fieldH, (long) i * sizeH);
                I componentInstanceI = componentI.read(fieldI, (long) i * sizeI);
                J componentInstanceJ = componentJ.read(fieldJ, (long) i * sizeJ);
                K componentInstanceK = componentK.read(fieldK, (long) i * sizeK);
                L componentInstanceL = componentL.read(fieldL, (long) i * sizeL);
                M componentInstanceM = componentM.read(fieldM, (long) i * sizeM);
                N componentInstanceN = componentN.read(fieldN, (long) i * sizeN);
                O componentInstanceO = componentO.read(fieldO, (long) i * sizeO);
                P componentInstanceP = componentP.read(fieldP, (long) i * sizeP);
                Q componentInstanceQ = componentQ.read(fieldQ, (long) i * sizeQ);
                R componentInstanceR = componentR.read(fieldR, (long) i * sizeR);
                S componentInstanceS = componentS.read(fieldS, (long) i * sizeS);
                T componentInstanceT = componentT.read(fieldT, (long) i * sizeT);
                U componentInstanceU = componentU.read(fieldU, (long) i * sizeU);
                V componentInstanceV = componentV.read(fieldV, (long) i * sizeV);
                W componentInstanceW = componentW.read(fieldW, (long) i * sizeW);
                X componentInstanceX = componentX.read(fieldX, (long) i * sizeX);
                Y componentInstanceY = componentY.read(fieldY, (long) i * sizeY);
                Z componentInstanceZ = componentZ.read(fieldZ, (long) i * sizeZ);
                AA componentInstanceAA = componentAA.read(fieldAA, (long) i * sizeAA);
                AB componentInstanceAB = componentAB.read(fieldAB, (long) i * sizeAB);
                AC componentInstanceAC = componentAC.read(fieldAC, (long) i * sizeAC);
                AD componentInstanceAD = componentAD.read(fieldAD, (long) i * sizeAD);

                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC,
                        componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG,
                        componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK,
                        componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO,
                        componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS,
                        componentInstanceT, componentInstanceU, componentInstanceV, componentInstanceW,
                        componentInstanceX, componentInstanceY, componentInstanceZ, componentInstanceAA,
                        componentInstanceAB, componentInstanceAC, componentInstanceAD);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, cb);
        return build();
    }

    /**
     * builds a system that passes views over 30 components to the callback, one entity at a time
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView, VAC extends ComponentView, VAD extends ComponentView> FlecsSystem eachView(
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
            Class<P> componentClassP,
            Class<Q> componentClassQ,
            Class<R> componentClassR,
            Class<S> componentClassS,
            Class<T> componentClassT,
            Class<U> componentClassU,
            Class<V> componentClassV,
            Class<W> componentClassW,
            Class<X> componentClassX,
            Class<Y> componentClassY,
            Class<Z> componentClassZ,
            Class<AA> componentClassAA,
            Class<AB> componentClassAB,
            Class<AC> componentClassAC,
            Class<AD> componentClassAD,
            ComponentView30Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD> callback) {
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
        Component<?> componentAC = this.world.componentRegistry().getComponent(componentClassAC);
        Component<?> componentAD = this.world.componentRegistry().getComponent(componentClassAD);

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
        VY componentViewY = (VY) this.world.viewCache().getComponentView(componentClassY);
        VZ componentViewZ = (VZ) this.world.viewCache().getComponentView(componentClassZ);
        VAA componentViewAA = (VAA) this.world.viewCache().getComponentView(componentClassAA);
        VAB componentViewAB = (VAB) this.world.viewCache().getComponentView(componentClassAB);
        VAC componentViewAC = (VAC) this.world.viewCache().getComponentView(componentClassAC);
        VAD componentViewAD = (VAD) this.world.viewCache().getComponentView(componentClassAD);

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
        long sizeAC = componentAC.size();
        long sizeAD = componentAD.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((it) -> {
            this.world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(it, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(it, sizeY, (byte) 24).address();
            long baseZ = flecs_h.ecs_field_w_size(it, sizeZ, (byte) 25).address();
            long baseAA = flecs_h.ecs_field_w_size(it, sizeAA, (byte) 26).address();
            long baseAB = flecs_h.ecs_field_w_size(it, sizeAB, (byte) 27).address();
            long baseAC = flecs_h.ecs_field_w_size(it, sizeAC, (byte) 28).address();
            long baseAD = flecs_h.ecs_field_w_size(it, sizeAD, (byte) 29).address();

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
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
                componentViewW.setBaseAddress(baseW + (i * sizeW));
                componentViewX.setBaseAddress(baseX + (i * sizeX));
                componentViewY.setBaseAddress(baseY + (i * sizeY));
                componentViewZ.setBaseAddress(baseZ + (i * sizeZ));
                componentViewAA.setBaseAddress(baseAA + (i * sizeAA));
                componentViewAB.setBaseAddress(baseAB + (i * sizeAB));
                componentViewAC.setBaseAddress(baseAC + (i * sizeAC));
                componentViewAD.setBaseAddress(baseAD + (i * sizeAD));

                callback.accept(
                        componentViewA,
                        componentViewB,
                        componentViewC,
                        componentViewD,
                        componentViewE,
                        componentViewF,
                        componentViewG,
                        componentViewH,
                        componentViewI,
                        componentViewJ,
                        componentViewK,
                        componentViewL,
                        componentViewM,
                        componentViewN,
                        componentViewO,
                        componentViewP,
                        componentViewQ,
                        componentViewR,
                        componentViewS,
                        componentViewT,
                        componentViewU,
                        componentViewV,
                        componentViewW,
                        componentViewX,
                        componentViewY,
                        componentViewZ,
                        componentViewAA,
                        componentViewAB,
                        componentViewAC,
                        componentViewAD
                );
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);

        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView, VAC extends ComponentView, VAD extends ComponentView> FlecsSystem eachView(
            Class<A> c1, Class<B> c2, Class<C> c3, Class<D> c4, Class<E> c5,
            Class<F> c6, Class<G> c7, Class<H> c8, Class<I> c9, Class<J> c10,
            Class<K> c11, Class<L> c12, Class<M> c13, Class<N> c14, Class<O> c15,
            Class<P> c16, Class<Q> c17, Class<R> c18, Class<S> c19, Class<T> c20,
            Class<U> c21, Class<V> c22, Class<W> c23, Class<X> c24, Class<Y> c25,
            Class<Z> c26, Class<AA> c27, Class<AB> c28, Class<AC> c29, Class<AD> c30,
            ComponentView30WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD> callback) {

        Component<?> comp1 = world.componentRegistry().getComponent(c1);
        Component<?> comp2 = world.componentRegistry().getComponent(c2);
        Component<?> comp3 = world.componentRegistry().getComponent(c3);
        Component<?> comp4 = world.componentRegistry().getComponent(c4);
        Component<?> comp5 = world.componentRegistry().getComponent(c5);
        Component<?> comp6 = world.componentRegistry().getComponent(c6);
        Component<?> comp7 = world.componentRegistry().getComponent(c7);
        Component<?> comp8 = world.componentRegistry().getComponent(c8);
        Component<?> comp9 = world.componentRegistry().getComponent(c9);
        Component<?> comp10 = world.componentRegistry().getComponent(c10);
        Component<?> comp11 = world.componentRegistry().getComponent(c11);
        Component<?> comp12 = world.componentRegistry().getComponent(c12);
        Component<?> comp13 = world.componentRegistry().getComponent(c13);
        Component<?> comp14 = world.componentRegistry().getComponent(c14);
        Component<?> comp15 = world.componentRegistry().getComponent(c15);
        Component<?> comp16 = world.componentRegistry().getComponent(c16);
        Component<?> comp17 = world.componentRegistry().getComponent(c17);
        Component<?> comp18 = world.componentRegistry().getComponent(c18);
        Component<?> comp19 = world.componentRegistry().getComponent(c19);
        Component<?> comp20 = world.componentRegistry().getComponent(c20);
        Component<?> comp21 = world.componentRegistry().getComponent(c21);
        Component<?> comp22 = world.componentRegistry().getComponent(c22);
        Component<?> comp23 = world.componentRegistry().getComponent(c23);
        Component<?> comp24 = world.componentRegistry().getComponent(c24);
        Component<?> comp25 = world.componentRegistry().getComponent(c25);
        Component<?> comp26 = world.componentRegistry().getComponent(c26);
        Component<?> comp27 = world.componentRegistry().getComponent(c27);
        Component<?> comp28 = world.componentRegistry().getComponent(c28);
        Component<?> comp29 = world.componentRegistry().getComponent(c29);
        Component<?> comp30 = world.componentRegistry().getComponent(c30);

        VA view1 = (VA) world.viewCache().getComponentView(c1);
        VB view2 = (VB) world.viewCache().getComponentView(c2);
        VC view3 = (VC) world.viewCache().getComponentView(c3);
        VD view4 = (VD) world.viewCache().getComponentView(c4);
        VE view5 = (VE) world.viewCache().getComponentView(c5);
        VF view6 = (VF) world.viewCache().getComponentView(c6);
        VG view7 = (VG) world.viewCache().getComponentView(c7);
        VH view8 = (VH) world.viewCache().getComponentView(c8);
        VI view9 = (VI) world.viewCache().getComponentView(c9);
        VJ view10 = (VJ) world.viewCache().getComponentView(c10);
        VK view11 = (VK) world.viewCache().getComponentView(c11);
        VL view12 = (VL) world.viewCache().getComponentView(c12);
        VM view13 = (VM) world.viewCache().getComponentView(c13);
        VN view14 = (VN) world.viewCache().getComponentView(c14);
        VO view15 = (VO) world.viewCache().getComponentView(c15);
        VP view16 = (VP) world.viewCache().getComponentView(c16);
        VQ view17 = (VQ) world.viewCache().getComponentView(c17);
        VR view18 = (VR) world.viewCache().getComponentView(c18);
        VS view19 = (VS) world.viewCache().getComponentView(c19);
        VT view20 = (VT) world.viewCache().getComponentView(c20);
        VU view21 = (VU) world.viewCache().getComponentView(c21);
        VV view22 = (VV) world.viewCache().getComponentView(c22);
        VW view23 = (VW) world.viewCache().getComponentView(c23);
        VX view24 = (VX) world.viewCache().getComponentView(c24);
        VY view25 = (VY) world.viewCache().getComponentView(c25);
        VZ view26 = (VZ) world.viewCache().getComponentView(c26);
        VAA view27 = (VAA) world.viewCache().getComponentView(c27);
        VAB view28 = (VAB) world.viewCache().getComponentView(c28);
        VAC view29 = (VAC) world.viewCache().getComponentView(c29);
        VAD view30 = (VAD) world.viewCache().getComponentView(c30);

        long size1 = comp1.size();
        long size2 = comp2.size();
        long size3 = comp3.size();
        long size4 = comp4.size();
        long size5 = comp5.size();
        long size6 = comp6.size();
        long size7 = comp7.size();
        long size8 = comp8.size();
        long size9 = comp9.size();
        long size10 = comp10.size();
        long size11 = comp11.size();
        long size12 = comp12.size();
        long size13 = comp13.size();
        long size14 = comp14.size();
        long size15 = comp15.size();
        long size16 = comp16.size();
        long size17 = comp17.size();
        long size18 = comp18.size();
        long size19 = comp19.size();
        long size20 = comp20.size();
        long size21 = comp21.size();
        long size22 = comp22.size();
        long size23 = comp23.size();
        long size24 = comp24.size();
        long size25 = comp25.size();
        long size26 = comp26.size();
        long size27 = comp27.size();
        long size28 = comp28.size();
        long size29 = comp29.size();
        long size30 = comp30.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
            this.world.viewCache().resetCursors();

            MemorySegment entitiesPtr = ecs_iter_t.entities(iter);
            long baseAddr1 = flecs_h.ecs_field_w_size(iter, size1, (byte) 0).address();
            long baseAddr2 = flecs_h.ecs_field_w_size(iter, size2, (byte) 1).address();
            long baseAddr3 = flecs_h.ecs_field_w_size(iter, size3, (byte) 2).address();
            long baseAddr4 = flecs_h.ecs_field_w_size(iter, size4, (byte) 3).address();
            long baseAddr5 = flecs_h.ecs_field_w_size(iter, size5, (byte) 4).address();
            long baseAddr6 = flecs_h.ecs_field_w_size(iter, size6, (byte) 5).address();
            long baseAddr7 = flecs_h.ecs_field_w_size(iter, size7, (byte) 6).address();
            long baseAddr8 = flecs_h.ecs_field_w_size(iter, size8, (byte) 7).address();
            long baseAddr9 = flecs_h.ecs_field_w_size(iter, size9, (byte) 8).address();
            long baseAddr10 = flecs_h.ecs_field_w_size(iter, size10, (byte) 9).address();
            long baseAddr11 = flecs_h.ecs_field_w_size(iter, size11, (byte) 10).address();
            long baseAddr12 = flecs_h.ecs_field_w_size(iter, size12, (byte) 11).address();
            long baseAddr13 = flecs_h.ecs_field_w_size(iter, size13, (byte) 12).address();
            long baseAddr14 = flecs_h.ecs_field_w_size(iter, size14, (byte) 13).address();
            long baseAddr15 = flecs_h.ecs_field_w_size(iter, size15, (byte) 14).address();
            long baseAddr16 = flecs_h.ecs_field_w_size(iter, size16, (byte) 15).address();
            long baseAddr17 = flecs_h.ecs_field_w_size(iter, size17, (byte) 16).address();
            long baseAddr18 = flecs_h.ecs_field_w_size(iter, size18, (byte) 17).address();
            long baseAddr19 = flecs_h.ecs_field_w_size(iter, size19, (byte) 18).address();
            long baseAddr20 = flecs_h.ecs_field_w_size(iter, size20, (byte) 19).address();
            long baseAddr21 = flecs_h.ecs_field_w_size(iter, size21, (byte) 20).address();
            long baseAddr22 = flecs_h.ecs_field_w_size(iter, size22, (byte) 21).address();
            long baseAddr23 = flecs_h.ecs_field_w_size(iter, size23, (byte) 22).address();
            long baseAddr24 = flecs_h.ecs_field_w_size(iter, size24, (byte) 23).address();
            long baseAddr25 = flecs_h.ecs_field_w_size(iter, size25, (byte) 24).address();
            long baseAddr26 = flecs_h.ecs_field_w_size(iter, size26, (byte) 25).address();
            long baseAddr27 = flecs_h.ecs_field_w_size(iter, size27, (byte) 26).address();
            long baseAddr28 = flecs_h.ecs_field_w_size(iter, size28, (byte) 27).address();
            long baseAddr29 = flecs_h.ecs_field_w_size(iter, size29, (byte) 28).address();
            long baseAddr30 = flecs_h.ecs_field_w_size(iter, size30, (byte) 29).address();

            int count = ecs_iter_t.count(iter);

            for (int i = 0; i < count; i++) {
                long entityId = entitiesPtr.getAtIndex(ValueLayout.JAVA_LONG, i);

                view1.setBaseAddress(baseAddr1 + (i * size1));
                view2.setBaseAddress(baseAddr2 + (i * size2));
                view3.setBaseAddress(baseAddr3 + (i * size3));
                view4.setBaseAddress(baseAddr4 + (i * size4));
                view5.setBaseAddress(baseAddr5 + (i * size5));
                view6.setBaseAddress(baseAddr6 + (i * size6));
                view7.setBaseAddress(baseAddr7 + (i * size7));
                view8.setBaseAddress(baseAddr8 + (i * size8));
                view9.setBaseAddress(baseAddr9 + (i * size9));
                view10.setBaseAddress(baseAddr10 + (i * size10));
                view11.setBaseAddress(baseAddr11 + (i * size11));
                view12.setBaseAddress(baseAddr12 + (i * size12));
                view13.setBaseAddress(baseAddr13 + (i * size13));
                view14.setBaseAddress(baseAddr14 + (i * size14));
                view15.setBaseAddress(baseAddr15 + (i * size15));
                view16.setBaseAddress(baseAddr16 + (i * size16));
                view17.setBaseAddress(baseAddr17 + (i * size17));
                view18.setBaseAddress(baseAddr18 + (i * size18));
                view19.setBaseAddress(baseAddr19 + (i * size19));
                view20.setBaseAddress(baseAddr20 + (i * size20));
                view21.setBaseAddress(baseAddr21 + (i * size21));
                view22.setBaseAddress(baseAddr22 + (i * size22));
                view23.setBaseAddress(baseAddr23 + (i * size23));
                view24.setBaseAddress(baseAddr24 + (i * size24));
                view25.setBaseAddress(baseAddr25 + (i * size25));
                view26.setBaseAddress(baseAddr26 + (i * size26));
                view27.setBaseAddress(baseAddr27 + (i * size27));
                view28.setBaseAddress(baseAddr28 + (i * size28));
                view29.setBaseAddress(baseAddr29 + (i * size29));
                view30.setBaseAddress(baseAddr30 + (i * size30));

                callback.accept(entityId, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, view13, view14, view15, view16, view17, view18, view19, view20, view21, view22, view23, view24, view25, view26, view27, view28, view29, view30);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE> FlecsSystem each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA,
            Class<AB> componentClassAB, Class<AC> componentClassAC, Class<AD> componentClassAD,
            Class<AE> componentClassAE,
            Component31Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE> callback) {

        Component<A> comp0 = this.world.componentRegistry().getComponent(componentClassA);
        Component<B> comp1 = this.world.componentRegistry().getComponent(componentClassB);
        Component<C> comp2 = this.world.componentRegistry().getComponent(componentClassC);
        Component<D> comp3 = this.world.componentRegistry().getComponent(componentClassD);
        Component<E> comp4 = this.world.componentRegistry().getComponent(componentClassE);
        Component<F> comp5 = this.world.componentRegistry().getComponent(componentClassF);
        Component<G> comp6 = this.world.componentRegistry().getComponent(componentClassG);
        Component<H> comp7 = this.world.componentRegistry().getComponent(componentClassH);
        Component<I> comp8 = this.world.componentRegistry().getComponent(componentClassI);
        Component<J> comp9 = this.world.componentRegistry().getComponent(componentClassJ);
        Component<K> comp10 = this.world.componentRegistry().getComponent(componentClassK);
        Component<L> comp11 = this.world.componentRegistry().getComponent(componentClassL);
        Component<M> comp12 = this.world.componentRegistry().getComponent(componentClassM);
        Component<N> comp13 = this.world.componentRegistry().getComponent(componentClassN);
        Component<O> comp14 = this.world.componentRegistry().getComponent(componentClassO);
        Component<P> comp15 = this.world.componentRegistry().getComponent(componentClassP);
        Component<Q> comp16 = this.world.componentRegistry().getComponent(componentClassQ);
        Component<R> comp17 = this.world.componentRegistry().getComponent(componentClassR);
        Component<S> comp18 = this.world.componentRegistry().getComponent(componentClassS);
        Component<T> comp19 = this.world.componentRegistry().getComponent(componentClassT);
        Component<U> comp20 = this.world.componentRegistry().getComponent(componentClassU);
        Component<V> comp21 = this.world.componentRegistry().getComponent(componentClassV);
        Component<W> comp22 = this.world.componentRegistry().getComponent(componentClassW);
        Component<X> comp23 = this.world.componentRegistry().getComponent(componentClassX);
        Component<Y> comp24 = this.world.componentRegistry().getComponent(componentClassY);
        Component<Z> comp25 = this.world.componentRegistry().getComponent(componentClassZ);
        Component<AA> comp26 = this.world.componentRegistry().getComponent(componentClassAA);
        Component<AB> comp27 = this.world.componentRegistry().getComponent(componentClassAB);
        Component<AC> comp28 = this.world.componentRegistry().getComponent(componentClassAC);
        Component<AD> comp29 = this.world.componentRegistry().getComponent(componentClassAD);
        Component<AE> comp30 = this.world.componentRegistry().getComponent(componentClassAE);

        long size0 = comp0.size();
        long size1 = comp1.size();
        long size2 = comp2.size();
        long size3 = comp3.size();
        long size4 = comp4.size();
        long size5 = comp5.size();
        long size6 = comp6.size();
        long size7 = comp7.size();
        long size8 = comp8.size();
        long size9 = comp9.size();
        long size10 = comp10.size();
        long size11 = comp11.size();
        long size12 = comp12.size();
        long size13 = comp13.size();
        long size14 = comp14.size();
        long size15 = comp15.size();
        long size16 = comp16.size();
        long size17 = comp17.size();
        long size18 = comp18.size();
        long size19 = comp19.size();
        long size20 = comp20.size();
        long size21 = comp21.size();
        long size22 = comp22.size();
        long size23 = comp23.size();
        long size24 = comp24.size();
        long size25 = comp25.size();
        long size26 = comp26.size();
        long size27 = comp27.size();
        long size28 = comp28.size();
        long size29 = comp29.size();
        long size30 = comp30.size();

        MemorySegment iterStub = ecs_iter_action_t.allocate(
                (it) -> {
                    MemorySegment ptr0 = flecs_h.ecs_field_w_size(it, size0, (byte) 0);
                    MemorySegment ptr1 = flecs_h.ecs_field_w_size(it, size1, (byte) 1);
                    MemorySegment ptr2 = flecs_h.ecs_field_w_size(it, size2, (byte) 2);
                    MemorySegment ptr3 = flecs_h.ecs_field_w_size(it, size3, (byte) 3);
                    MemorySegment ptr4 = flecs_h.ecs_field_w_size(it, size4, (byte) 4);
                    MemorySegment ptr5 = flecs_h.ecs_field_w_size(it, size5, (byte) 5);
                    MemorySegment ptr6 = flecs_h.ecs_field_w_size(it, size6, (byte) 6);
                    MemorySegment ptr7 = flecs_h.ecs_field_w_size(it, size7, (byte) 7);
                    MemorySegment ptr8 = flecs_h.ecs_field_w_size(it, size8, (byte) 8);
                    MemorySegment ptr9 = flecs_h.ecs_field_w_size(it, size9, (byte) 9);
                    MemorySegment ptr10 = flecs_h.ecs_field_w_size(it, size10, (byte) 10);
                    MemorySegment ptr11 = flecs_h.ecs_field_w_size(it, size11, (byte) 11);
                    MemorySegment ptr12 = flecs_h.ecs_field_w_size(it, size12, (byte) 12);
                    MemorySegment ptr13 = flecs_h.ecs_field_w_size(it, size13, (byte) 13);
                    MemorySegment ptr14 = flecs_h.ecs_field_w_size(it, size14, (byte) 14);
                    MemorySegment ptr15 = flecs_h.ecs_field_w_size(it, size15, (byte) 15);
                    MemorySegment ptr16 = flecs_h.ecs_field_w_size(it, size16, (byte) 16);
                    MemorySegment ptr17 = flecs_h.ecs_field_w_size(it, size17, (byte) 17);
                    MemorySegment ptr18 = flecs_h.ecs_field_w_size(it, size18, (byte) 18);
                    MemorySegment ptr19 = flecs_h.ecs_field_w_size(it, size19, (byte) 19);
                    MemorySegment ptr20 = flecs_h.ecs_field_w_size(it, size20, (byte) 20);
                    MemorySegment ptr21 = flecs_h.ecs_field_w_size(it, size21, (byte) 21);
                    MemorySegment ptr22 = flecs_h.ecs_field_w_size(it, size22, (byte) 22);
                    MemorySegment ptr23 = flecs_h.ecs_field_w_size(it, size23, (byte) 23);
                    MemorySegment ptr24 = flecs_h.ecs_field_w_size(it, size24, (byte) 24);
                    MemorySegment ptr25 = flecs_h.ecs_field_w_size(it, size25, (byte) 25);
                    MemorySegment ptr26 = flecs_h.ecs_field_w_size(it, size26, (byte) 26);
                    MemorySegment ptr27 = flecs_h.ecs_field_w_size(it, size27, (byte) 27);
                    MemorySegment ptr28 = flecs_h.ecs_field_w_size(it, size28, (byte) 28);
                    MemorySegment ptr29 = flecs_h.ecs_field_w_size(it, size29, (byte) 29);
                    MemorySegment ptr30 = flecs_h.ecs_field_w_size(it, size30, (byte) 30);

                    int iterCount = ecs_iter_t.count(it);
                    for (int i = 0; i < iterCount; i++) {
                        A c1 = comp0.read(ptr0, i * size0);
                        B c2 = comp1.read(ptr1, i * size1);
                        C c3 = comp2.read(ptr2, i * size2);
                        D c4 = comp3.read(ptr3, i * size3);
                        E c5 = comp4.read(ptr4, i * size4);
                        F c6 = comp5.read(ptr5, i * size5);
                        G c7 = comp6.read(ptr6, i * size6);
                        H c8 = comp7.read(ptr7, i * size7);
                        I c9 = comp8.read(ptr8, i * size8);
                        J c10 = comp9.read(ptr9, i * size9);
                        K c11 = comp10.read(ptr10, i * size10);
                        L c12 = comp11.read(ptr11, i * size11);
                        M c13 = comp12.read(ptr12, i * size12);
                        N c14 = comp13.read(ptr13, i * size13);
                        O c15 = comp14.read(ptr14, i * size14);
                        P c16 = comp15.read(ptr15, i * size15);
                        Q c17 = comp16.read(ptr16, i * size16);
                        R c18 = comp17.read(ptr17, i * size17);
                        S c19 = comp18.read(ptr18, i * size18);
                        T c20 = comp19.read(ptr19, i * size19);
                        U c21 = comp20.read(ptr20, i * size20);
                        V c22 = comp21.read(ptr21, i * size21);
                        W c23 = comp22.read(ptr22, i * size22);
                        X c24 = comp23.read(ptr23, i * size23);
                        Y c25 = comp24.read(ptr24, i * size24);
                        Z c26 = comp25.read(ptr25, i * size25);
                        AA c27 = comp26.read(ptr26, i * size26);
                        AB c28 = comp27.read(ptr27, i * size27);
                        AC c29 = comp28.read(ptr28, i * size28);
                        AD c30 = comp29.read(ptr29, i * size29);
                        AE c31 = comp30.read(ptr30, i * size30);
                        callback.accept(c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31);
                    }
                }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, iterStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB, Class<AC> componentClassAC, Class<AD> componentClassAD, Class<AE> componentClassAE, Component31WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE> callback) {
        Component<A> compA = this.world.componentRegistry().getComponent(componentClassA);
        Component<B> compB = this.world.componentRegistry().getComponent(componentClassB);
        Component<C> compC = this.world.componentRegistry().getComponent(componentClassC);
        Component<D> compD = this.world.componentRegistry().getComponent(componentClassD);
        Component<E> compE = this.world.componentRegistry().getComponent(componentClassE);
        Component<F> compF = this.world.componentRegistry().getComponent(componentClassF);
        Component<G> compG = this.world.componentRegistry().getComponent(componentClassG);
        Component<H> compH = this.world.componentRegistry().getComponent(componentClassH);
        Component<I> compI = this.world.componentRegistry().getComponent(componentClassI);
        Component<J> compJ = this.world.componentRegistry().getComponent(componentClassJ);
        Component<K> compK = this.world.componentRegistry().getComponent(componentClassK);
        Component<L> compL = this.world.componentRegistry().getComponent(componentClassL);
        Component<M> compM = this.world.componentRegistry().getComponent(componentClassM);
        Component<N> compN = this.world.componentRegistry().getComponent(componentClassN);
        Component<O> compO = this.world.componentRegistry().getComponent(componentClassO);
        Component<P> compP = this.world.componentRegistry().getComponent(componentClassP);
        Component<Q> compQ = this.world.componentRegistry().getComponent(componentClassQ);
        Component<R> compR = this.world.componentRegistry().getComponent(componentClassR);
        Component<S> compS = this.world.componentRegistry().getComponent(componentClassS);
        Component<T> compT = this.world.componentRegistry().getComponent(componentClassT);
        Component<U> compU = this.world.componentRegistry().getComponent(componentClassU);
        Component<V> compV = this.world.componentRegistry().getComponent(componentClassV);
        Component<W> compW = this.world.componentRegistry().getComponent(componentClassW);
        Component<X> compX = this.world.componentRegistry().getComponent(componentClassX);
        Component<Y> compY = this.world.componentRegistry().getComponent(componentClassY);
        Component<Z> compZ = this.world.componentRegistry().getComponent(componentClassZ);
        Component<AA> compAA = this.world.componentRegistry().getComponent(componentClassAA);
        Component<AB> compAB = this.world.componentRegistry().getComponent(componentClassAB);
        Component<AC> compAC = this.world.componentRegistry().getComponent(componentClassAC);
        Component<AD> compAD = this.world.componentRegistry().getComponent(componentClassAD);
        Component<AE> compAE = this.world.componentRegistry().getComponent(componentClassAE);
        long sA = compA.size();
        long sB = compB.size();
        long sC = compC.size();
        long sD = compD.size();
        long sE = compE.size();
        long sF = compF.size();
        long sG = compG.size();
        long sH = compH.size();
        long sI = compI.size();
        long sJ = compJ.size();
        long sK = compK.size();
        long sL = compL.size();
        long sM = compM.size();
        long sN = compN.size();
        long sO = compO.size();
        long sP = compP.size();
        long sQ = compQ.size();
        long sR = compR.size();
        long sS = compS.size();
        long sT = compT.size();
        long sU = compU.size();
        long sV = compV.size();
        long sW = compW.size();
        long sX = compX.size();
        long sY = compY.size();
        long sZ = compZ.size();
        long sAA = compAA.size();
        long sAB = compAB.size();
        long sAC = compAC.size();
        long sAD = compAD.size();
        long sAE = compAE.size();
        java.lang.foreign.MemorySegment cbStub = ecs_iter_action_t.allocate(iter -> {
            MemorySegment eArr = ecs_iter_t.entities(iter);
            MemorySegment fA = flecs_h.ecs_field_w_size(iter, sA, (byte) 0);
            MemorySegment fB = flecs_h.ecs_field_w_size(iter, sB, (byte) 1);
            MemorySegment fC = flecs_h.ecs_field_w_size(iter, sC, (byte) 2);
            MemorySegment fD = flecs_h.ecs_field_w_size(iter, sD, (byte) 3);
            MemorySegment fE = flecs_h.ecs_field_w_size(iter, sE, (byte) 4);
            MemorySegment fF = flecs_h.ecs_field_w_size(iter, sF, (byte) 5);
            MemorySegment fG = flecs_h.ecs_field_w_size(iter, sG, (byte) 6);
            MemorySegment fH = flecs_h.ecs_field_w_size(iter, sH, (byte) 7);
            MemorySegment fI = flecs_h.ecs_field_w_size(iter, sI, (byte) 8);
            MemorySegment fJ = flecs_h.ecs_field_w_size(iter, sJ, (byte) 9);
            MemorySegment fK = flecs_h.ecs_field_w_size(iter, sK, (byte) 10);
            MemorySegment fL = flecs_h.ecs_field_w_size(iter, sL, (byte) 11);
            MemorySegment fM = flecs_h.ecs_field_w_size(iter, sM, (byte) 12);
            MemorySegment fN = flecs_h.ecs_field_w_size(iter, sN, (byte) 13);
            MemorySegment fO = flecs_h.ecs_field_w_size(iter, sO, (byte) 14);
            MemorySegment fP = flecs_h.ecs_field_w_size(iter, sP, (byte) 15);
            MemorySegment fQ = flecs_h.ecs_field_w_size(iter, sQ, (byte) 16);
            MemorySegment fR = flecs_h.ecs_field_w_size(iter, sR, (byte) 17);
            MemorySegment fS = flecs_h.ecs_field_w_size(iter, sS, (byte) 18);
            MemorySegment fT = flecs_h.ecs_field_w_size(iter, sT, (byte) 19);
            MemorySegment fU = flecs_h.ecs_field_w_size(iter, sU, (byte) 20);
            MemorySegment fV = flecs_h.ecs_field_w_size(iter, sV, (byte) 21);
            MemorySegment fW = flecs_h.ecs_field_w_size(iter, sW, (byte) 22);
            MemorySegment fX = flecs_h.ecs_field_w_size(iter, sX, (byte) 23);
            MemorySegment fY = flecs_h.ecs_field_w_size(iter, sY, (byte) 24);
            MemorySegment fZ = flecs_h.ecs_field_w_size(iter, sZ, (byte) 25);
            MemorySegment fAA = flecs_h.ecs_field_w_size(iter, sAA, (byte) 26);
            MemorySegment fAB = flecs_h.ecs_field_w_size(iter, sAB, (byte) 27);
            MemorySegment fAC = flecs_h.ecs_field_w_size(iter, sAC, (byte) 28);
            MemorySegment fAD = flecs_h.ecs_field_w_size(iter, sAD, (byte) 29);
            MemorySegment fAE = flecs_h.ecs_field_w_size(iter, sAE, (byte) 30);
            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                long entityId = eArr.getAtIndex(ValueLayout.JAVA_LONG, i);
                A objA = compA.read(fA, i * sA);
                B objB = compB.read(fB, i * sB);
                C objC = compC.read(fC, i * sC);
                D objD = compD.read(fD, i * sD);
                E objE = compE.read(fE, i * sE);
                F objF = compF.read(fF, i * sF);
                G objG = compG.read(fG, i * sG);
                H objH = compH.read(fH, i * sH);
                I objI = compI.read(fI, i * sI);
                J objJ = compJ.read(fJ, i * sJ);
                K objK = compK.read(fK, i * sK);
                L objL = compL.read(fL, i * sL);
                M objM = compM.read(fM, i * sM);
                N objN = compN.read(fN, i * sN);
                O objO = compO.read(fO, i * sO);
                P objP = compP.read(fP, i * sP);
                Q objQ = compQ.read(fQ, i * sQ);
                R objR = compR.read(fR, i * sR);
                S objS = compS.read(fS, i * sS);
                T objT = compT.read(fT, i * sT);
                U objU = compU.read(fU, i * sU);
                V objV = compV.read(fV, i * sV);
                W objW = compW.read(fW, i * sW);
                X objX = compX.read(fX, i * sX);
                Y objY = compY.read(fY, i * sY);
                Z objZ = compZ.read(fZ, i * sZ);
                AA objAA = compAA.read(fAA, i * sAA);
                AB objAB = compAB.read(fAB, i * sAB);
                AC objAC = compAC.read(fAC, i * sAC);
                AD objAD = compAD.read(fAD, i * sAD);
                AE objAE = compAE.read(fAE, i * sAE);
                callback.accept(entityId, objA, objB, objC, objD, objE, objF, objG, objH, objI, objJ, objK, objL, objM, objN, objO, objP, objQ, objR, objS, objT, objU, objV, objW, objX, objY, objZ, objAA, objAB, objAC, objAD, objAE);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, cbStub);
        return this.build();
    }

    /*
     * Registers a system callback over 31 component views: for every entity in an iteration,
     * each view is pointed at its component's data, then the callback is invoked.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView, VAC extends ComponentView, VAD extends ComponentView, VAE extends ComponentView> FlecsSystem eachView(Class<A> componentClassA,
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
                                               Class<P> componentClassP,
                                               Class<Q> componentClassQ,
                                               Class<R> componentClassR,
                                               Class<S> componentClassS,
                                               Class<T> componentClassT,
                                               Class<U> componentClassU,
                                               Class<V> componentClassV,
                                               Class<W> componentClassW,
                                               Class<X> componentClassX,
                                               Class<Y> componentClassY,
                                               Class<Z> componentClassZ,
                                               Class<AA> componentClassAA,
                                               Class<AB> componentClassAB,
                                               Class<AC> componentClassAC,
                                               Class<AD> componentClassAD,
                                               Class<AE> componentClassAE,
                                               ComponentView31Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD, VAE> callback) {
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
        Component<?> componentAC = this.world.componentRegistry().getComponent(componentClassAC);
        Component<?> componentAD = this.world.componentRegistry().getComponent(componentClassAD);
        Component<?> componentAE = this.world.componentRegistry().getComponent(componentClassAE);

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
        VW componentViewW = (VW) world.viewCache().getComponentView(componentClassW);
        VX componentViewX = (VX) world.viewCache().getComponentView(componentClassX);
        VY componentViewY = (VY) world.viewCache().getComponentView(componentClassY);
        VZ componentViewZ = (VZ) world.viewCache().getComponentView(componentClassZ);
        VAA componentViewAA = (VAA) world.viewCache().getComponentView(componentClassAA);
        VAB componentViewAB = (VAB) world.viewCache().getComponentView(componentClassAB);
        VAC componentViewAC = (VAC) world.viewCache().getComponentView(componentClassAC);
        VAD componentViewAD = (VAD) world.viewCache().getComponentView(componentClassAD);
        VAE componentViewAE = (VAE) world.viewCache().getComponentView(componentClassAE);

        final long sizeA = componentA.size(), sizeB = componentB.size(), sizeC = componentC.size(),
                sizeD = componentD.size(), sizeE = componentE.size(), sizeF = componentF.size(),
                sizeG = componentG.size(), sizeH = componentH.size(), sizeI = componentI.size(),
                sizeJ = componentJ.size(), sizeK = componentK.size(), sizeL = componentL.size(),
                sizeM = componentM.size(), sizeN = componentN.size(), sizeO = componentO.size(),
                sizeP = componentP.size(), sizeQ = componentQ.size(), sizeR = componentR.size(),
                sizeS = componentS.size(), sizeT = componentT.size(), sizeU = componentU.size(),
                sizeV = componentV.size(), sizeW = componentW.size(), sizeX = componentX.size(),
                sizeY = componentY.size(), sizeZ = componentZ.size(), sizeAA = componentAA.size(),
                sizeAB = componentAB.size(), sizeAC = componentAC.size(), sizeAD = componentAD.size(),
                sizeAE = componentAE.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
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
            long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24).address();
            long baseZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25).address();
            long baseAA = flecs_h.ecs_field_w_size(iterSegment, sizeAA, (byte) 26).address();
            long baseAB = flecs_h.ecs_field_w_size(iterSegment, sizeAB, (byte) 27).address();
            long baseAC = flecs_h.ecs_field_w_size(iterSegment, sizeAC, (byte) 28).address();
            long baseAD = flecs_h.ecs_field_w_size(iterSegment, sizeAD, (byte) 29).address();
            long baseAE = flecs_h.ecs_field_w_size(iterSegment, sizeAE, (byte) 30).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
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
                componentViewN.setBaseAddress(baseN + i * sizeN);
                componentViewO.setBaseAddress(baseO + i * sizeO);
                componentViewP.setBaseAddress(baseP + i * sizeP);
                componentViewQ.setBaseAddress(baseQ + i * sizeQ);
                componentViewR.setBaseAddress(baseR + i * sizeR);
                componentViewS.setBaseAddress(baseS + i * sizeS);
                componentViewT.setBaseAddress(baseT + i * sizeT);
                componentViewU.setBaseAddress(baseU + i * sizeU);
                componentViewV.setBaseAddress(baseV + i * sizeV);
                componentViewW.setBaseAddress(baseW + i * sizeW);
                componentViewX.setBaseAddress(baseX + i * sizeX);
                componentViewY.setBaseAddress(baseY + i * sizeY);
                componentViewZ.setBaseAddress(baseZ + i * sizeZ);
                componentViewAA.setBaseAddress(baseAA + i * sizeAA);
                componentViewAB.setBaseAddress(baseAB + i * sizeAB);
                componentViewAC.setBaseAddress(baseAC + i * sizeAC);
                componentViewAD.setBaseAddress(baseAD + i * sizeAD);
                componentViewAE.setBaseAddress(baseAE + i * sizeAE);

                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE,
                        componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ,
                        componentViewK, componentViewL, componentViewM, componentViewN, componentViewO,
                        componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT,
                        componentViewU, componentViewV, componentViewW, componentViewX, componentViewY,
                        componentViewZ, componentViewAA, componentViewAB, componentViewAC, componentViewAD,
                        componentViewAE);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    // Binds 31 component classes to typed component views and registers a per-entity callback
    // as the system action.
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView, VAC extends ComponentView, VAD extends ComponentView, VAE extends ComponentView>
    FlecsSystem eachView(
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
            Class<P> componentClassP,
            Class<Q> componentClassQ,
            Class<R> componentClassR,
            Class<S> componentClassS,
            Class<T> componentClassT,
            Class<U> componentClassU,
            Class<V> componentClassV,
            Class<W> componentClassW,
            Class<X> componentClassX,
            Class<Y> componentClassY,
            Class<Z> componentClassZ,
            Class<AA> componentClassAA,
            Class<AB> componentClassAB,
            Class<AC> componentClassAC,
            Class<AD> componentClassAD,
            Class<AE> componentClassAE,
            ComponentView31WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD, VAE> callback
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
        Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<?> componentT = world.componentRegistry().getComponent(componentClassT);
        Component<?> componentU = world.componentRegistry().getComponent(componentClassU);
        Component<?> componentV = world.componentRegistry().getComponent(componentClassV);
        Component<?> componentW = world.componentRegistry().getComponent(componentClassW);
        Component<?> componentX = world.componentRegistry().getComponent(componentClassX);
        Component<?> componentY = world.componentRegistry().getComponent(componentClassY);
        Component<?> componentZ = world.componentRegistry().getComponent(componentClassZ);
        Component<?> componentAA = world.componentRegistry().getComponent(componentClassAA);
        Component<?> componentAB = world.componentRegistry().getComponent(componentClassAB);
        Component<?> componentAC = world.componentRegistry().getComponent(componentClassAC);
        Component<?> componentAD = world.componentRegistry().getComponent(componentClassAD);
        Component<?> componentAE = world.componentRegistry().getComponent(componentClassAE);

        @SuppressWarnings("unchecked") VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked") VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked") VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked") VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked") VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked") VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked") VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked") VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
        @SuppressWarnings("unchecked") VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
        @SuppressWarnings("unchecked") VJ componentViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        @SuppressWarnings("unchecked") VK componentViewK = (VK) world.viewCache().getComponentView(componentClassK);
        @SuppressWarnings("unchecked") VL componentViewL = (VL) world.viewCache().getComponentView(componentClassL);
        @SuppressWarnings("unchecked") VM componentViewM = (VM) world.viewCache().getComponentView(componentClassM);
        @SuppressWarnings("unchecked") VN componentViewN = (VN) world.viewCache().getComponentView(componentClassN);
        @SuppressWarnings("unchecked") VO componentViewO = (VO) world.viewCache().getComponentView(componentClassO);
        @SuppressWarnings("unchecked") VP componentViewP = (VP) world.viewCache().getComponentView(componentClassP);
        @SuppressWarnings("unchecked") VQ componentViewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        @SuppressWarnings("unchecked") VR componentViewR = (VR) world.viewCache().getComponentView(componentClassR);
        @SuppressWarnings("unchecked") VS componentViewS = (VS) world.viewCache().getComponentView(componentClassS);
        @SuppressWarnings("unchecked") VT componentViewT = (VT) world.viewCache().getComponentView(componentClassT);
        @SuppressWarnings("unchecked") VU componentViewU = (VU) world.viewCache().getComponentView(componentClassU);
        @SuppressWarnings("unchecked") VV componentViewV = (VV) world.viewCache().getComponentView(componentClassV);
        @SuppressWarnings("unchecked") VW componentViewW = (VW) world.viewCache().getComponentView(componentClassW);
        @SuppressWarnings("unchecked") VX componentViewX = (VX) world.viewCache().getComponentView(componentClassX);
        @SuppressWarnings("unchecked") VY componentViewY = (VY) world.viewCache().getComponentView(componentClassY);
        @SuppressWarnings("unchecked") VZ componentViewZ = (VZ) world.viewCache().getComponentView(componentClassZ);
        @SuppressWarnings("unchecked") VAA componentViewAA = (VAA) world.viewCache().getComponentView(componentClassAA);
        @SuppressWarnings("unchecked") VAB componentViewAB = (VAB) world.viewCache().getComponentView(componentClassAB);
        @SuppressWarnings("unchecked") VAC componentViewAC = (VAC) world.viewCache().getComponentView(componentClassAC);
        @SuppressWarnings("unchecked") VAD componentViewAD = (VAD) world.viewCache().getComponentView(componentClassAD);
        @SuppressWarnings("unchecked") VAE componentViewAE = (VAE) world.viewCache().getComponentView(componentClassAE);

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
        long sizeAC = componentAC.size();
        long sizeAD = componentAD.size();
        long sizeAE = componentAE.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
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
            long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24).address();
            long baseZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25).address();
            long baseAA = flecs_h.ecs_field_w_size(iterSegment, sizeAA, (byte) 26).address();
            long baseAB = flecs_h.ecs_field_w_size(iterSegment, sizeAB, (byte) 27).address();
            long baseAC = flecs_h.ecs_field_w_size(iterSegment, sizeAC, (byte) 28).address();
            long baseAD = flecs_h.ecs_field_w_size(iterSegment, sizeAD, (byte) 29).address();
            long baseAE = flecs_h.ecs_field_w_size(iterSegment, sizeAE, (byte) 30).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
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
                componentViewO.setBaseAddress(baseO + (i * sizeO));
                componentViewP.setBaseAddress(baseP + (i * sizeP));
                componentViewQ.setBaseAddress(baseQ + (i * sizeQ));
                componentViewR.setBaseAddress(baseR + (i * sizeR));
                componentViewS.setBaseAddress(baseS + (i * sizeS));
                componentViewT.setBaseAddress(baseT + (i * sizeT));
                componentViewU.setBaseAddress(baseU + (i * sizeU));
                componentViewV.setBaseAddress(baseV + (i * sizeV));
                componentViewW.setBaseAddress(baseW + (i * sizeW));
                componentViewX.setBaseAddress(baseX + (i * sizeX));
                componentViewY.setBaseAddress(baseY + (i * sizeY));
                componentViewZ.setBaseAddress(baseZ + (i * sizeZ));
                componentViewAA.setBaseAddress(baseAA + (i * sizeAA));
                componentViewAB.setBaseAddress(baseAB + (i * sizeAB));
                componentViewAC.setBaseAddress(baseAC + (i * sizeAC));
                componentViewAD.setBaseAddress(baseAD + (i * sizeAD));
                componentViewAE.setBaseAddress(baseAE + (i * sizeAE));

                callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU, componentViewV, componentViewW, componentViewX, componentViewY, componentViewZ, componentViewAA, componentViewAB, componentViewAC, componentViewAD, componentViewAE);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> FlecsSystem each(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
        Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
        Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
        Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
        Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
        Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
        Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB,
        Class<AC> componentClassAC, Class<AD> componentClassAD, Class<AE> componentClassAE, Class<AF> componentClassAF,
        Component32Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> callback) {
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
        Component<Y> componentY = this.world.componentRegistry().getComponent(componentClassY);
        Component<Z> componentZ = this.world.componentRegistry().getComponent(componentClassZ);
        Component<AA> componentAA = this.world.componentRegistry().getComponent(componentClassAA);
        Component<AB> componentAB = this.world.componentRegistry().getComponent(componentClassAB);
        Component<AC> componentAC = this.world.componentRegistry().getComponent(componentClassAC);
        Component<AD> componentAD = this.world.componentRegistry().getComponent(componentClassAD);
        Component<AE> componentAE = this.world.componentRegistry().getComponent(componentClassAE);
        Component<AF> componentAF = this.world.componentRegistry().getComponent(componentClassAF);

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
        long sizeAC = componentAC.size();
        long sizeAD = componentAD.size();
        long sizeAE = componentAE.size();
        long sizeAF = componentAF.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterator) -> {
            MemorySegment fArrA = flecs_h.ecs_field_w_size(iterator, sizeA, (byte) 0);
            MemorySegment fArrB = flecs_h.ecs_field_w_size(iterator, sizeB, (byte) 1);
            MemorySegment fArrC = flecs_h.ecs_field_w_size(iterator, sizeC, (byte) 2);
            MemorySegment fArrD = flecs_h.ecs_field_w_size(iterator, sizeD, (byte) 3);
            MemorySegment fArrE = flecs_h.ecs_field_w_size(iterator, sizeE, (byte) 4);
            MemorySegment fArrF = flecs_h.ecs_field_w_size(iterator, sizeF, (byte) 5);
            MemorySegment fArrG = flecs_h.ecs_field_w_size(iterator, sizeG, (byte) 6);
            MemorySegment fArrH = flecs_h.ecs_field_w_size(iterator, sizeH, (byte) 7);
            MemorySegment fArrI = flecs_h.ecs_field_w_size(iterator, sizeI, (byte) 8);
            MemorySegment fArrJ = flecs_h.ecs_field_w_size(iterator, sizeJ, (byte) 9);
            MemorySegment fArrK = flecs_h.ecs_field_w_size(iterator, sizeK, (byte) 10);
            MemorySegment fArrL = flecs_h.ecs_field_w_size(iterator, sizeL, (byte) 11);
            MemorySegment fArrM = flecs_h.ecs_field_w_size(iterator, sizeM, (byte) 12);
            MemorySegment fArrN = flecs_h.ecs_field_w_size(iterator, sizeN, (byte) 13);
            MemorySegment fArrO = flecs_h.ecs_field_w_size(iterator, sizeO, (byte) 14);
            MemorySegment fArrP = flecs_h.ecs_field_w_size(iterator, sizeP, (byte) 15);
            MemorySegment fArrQ = flecs_h.ecs_field_w_size(iterator, sizeQ, (byte) 16);
            MemorySegment fArrR = flecs_h.ecs_field_w_size(iterator, sizeR, (byte) 17);
            MemorySegment fArrS = flecs_h.ecs_field_w_size(iterator, sizeS, (byte) 18);
            MemorySegment fArrT = flecs_h.ecs_field_w_size(iterator, sizeT, (byte) 19);
            MemorySegment fArrU = flecs_h.ecs_field_w_size(iterator, sizeU, (byte) 20);
            MemorySegment fArrV = flecs_h.ecs_field_w_size(iterator, sizeV, (byte) 21);
            MemorySegment fArrW = flecs_h.ecs_field_w_size(iterator, sizeW, (byte) 22);
            MemorySegment fArrX = flecs_h.ecs_field_w_size(iterator, sizeX, (byte) 23);
            MemorySegment fArrY = flecs_h.ecs_field_w_size(iterator, sizeY, (byte) 24);
            MemorySegment fArrZ = flecs_h.ecs_field_w_size(iterator, sizeZ, (byte) 25);
            MemorySegment fArrAA = flecs_h.ecs_field_w_size(iterator, sizeAA, (byte) 26);
            MemorySegment fArrAB = flecs_h.ecs_field_w_size(iterator, sizeAB, (byte) 27);
            MemorySegment fArrAC = flecs_h.ecs_field_w_size(iterator, sizeAC, (byte) 28);
            MemorySegment fArrAD = flecs_h.ecs_field_w_size(iterator, sizeAD, (byte) 29);
            MemorySegment fArrAE = flecs_h.ecs_field_w_size(iterator, sizeAE, (byte) 30);
            MemorySegment fArrAF = flecs_h.ecs_field_w_size(iterator, sizeAF, (byte) 31);
            int count = ecs_iter_t.count(iterator);

            for (int i = 0; i < count; i++) {
                A componentAInstance = componentA.read(fArrA, i * sizeA);
                B componentBInstance = componentB.read(fArrB, i * sizeB);
                C componentCInstance = componentC.read(fArrC, i * sizeC);
                D componentDInstance = componentD.read(fArrD, i * sizeD);
                E componentEInstance = componentE.read(fArrE, i * sizeE);
                F componentFInstance = componentF.read(fArrF, i * sizeF);
                G componentGInstance = componentG.read(fArrG, i * sizeG);
                H componentHInstance = componentH.read(fArrH, i * sizeH);
                I componentIInstance = componentI.read(fArrI, i * sizeI);
                J componentJInstance = componentJ.read(fArrJ, i * sizeJ);
                K componentKInstance = componentK.read(fArrK, i * sizeK);
                L componentLInstance = componentL.read(fArrL, i * sizeL);
                M componentMInstance = componentM.read(fArrM, i * sizeM);
                N componentNInstance = componentN.read(fArrN, i * sizeN);
                O componentOInstance = componentO.read(fArrO, i * sizeO);
                P componentPInstance = componentP.read(fArrP, i * sizeP);
                Q componentQInstance = componentQ.read(fArrQ, i * sizeQ);
                R componentRInstance = componentR.read(fArrR, i * sizeR);
                S componentSInstance = componentS.read(fArrS, i * sizeS);
                T componentTInstance = componentT.read(fArrT, i * sizeT);
                U componentUInstance = componentU.read(fArrU, i * sizeU);
                V componentVInstance = componentV.read(fArrV, i * sizeV);
                W componentWInstance = componentW.read(fArrW, i * sizeW);
                X componentXInstance = componentX.read(fArrX, i * sizeX);
                Y componentYInstance = componentY.read(fArrY, i * sizeY);
                Z componentZInstance = componentZ.read(fArrZ, i * sizeZ);
                AA componentAAInstance = componentAA.read(fArrAA, i * sizeAA);
                AB componentABInstance = componentAB.read(fArrAB, i * sizeAB);
                AC componentACInstance = componentAC.read(fArrAC, i * sizeAC);
                AD componentADInstance = componentAD.read(fArrAD, i * sizeAD);
                AE componentAEInstance = componentAE.read(fArrAE, i * sizeAE);
                AF componentAFInstance = componentAF.read(fArrAF, i * sizeAF);

                callback.accept(componentAInstance, componentBInstance, componentCInstance, componentDInstance, componentEInstance, componentFInstance, componentGInstance, componentHInstance, componentIInstance, componentJInstance, componentKInstance, componentLInstance, componentMInstance, componentNInstance, componentOInstance, componentPInstance, componentQInstance, componentRInstance, componentSInstance, componentTInstance, componentUInstance, componentVInstance, componentWInstance, componentXInstance, componentYInstance, componentZInstance, componentAAInstance, componentABInstance, componentACInstance, componentADInstance, componentAEInstance, componentAFInstance);
            }

        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);

        return build();
    }

    // Builds a system that reads 32 components per matched entity and passes them, with the entity id, to the callback.
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> FlecsSystem each(
        final Class<A> componentClassA, final Class<B> componentClassB, final Class<C> componentClassC,
        final Class<D> componentClassD, final Class<E> componentClassE, final Class<F> componentClassF,
        final Class<G> componentClassG, final Class<H> componentClassH, final Class<I> componentClassI,
        final Class<J> componentClassJ, final Class<K> componentClassK, final Class<L> componentClassL,
        final Class<M> componentClassM, final Class<N> componentClassN, final Class<O> componentClassO,
        final Class<P> componentClassP, final Class<Q> componentClassQ, final Class<R> componentClassR,
        final Class<S> componentClassS, final Class<T> componentClassT, final Class<U> componentClassU,
        final Class<V> componentClassV, final Class<W> componentClassW, final Class<X> componentClassX,
        final Class<Y> componentClassY, final Class<Z> componentClassZ, final Class<AA> componentClassAA,
        final Class<AB> componentClassAB, final Class<AC> componentClassAC, final Class<AD> componentClassAD,
        final Class<AE> componentClassAE, final Class<AF> componentClassAF,
        final Component32WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> callback) {

        final Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        final Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        final Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        final Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        final Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
        final Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
        final Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
        final Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
        final Component<I> componentI = world.componentRegistry().getComponent(componentClassI);
        final Component<J> componentJ = world.componentRegistry().getComponent(componentClassJ);
        final Component<K> componentK = world.componentRegistry().getComponent(componentClassK);
        final Component<L> componentL = world.componentRegistry().getComponent(componentClassL);
        final Component<M> componentM = world.componentRegistry().getComponent(componentClassM);
        final Component<N> componentN = world.componentRegistry().getComponent(componentClassN);
        final Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        final Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
        final Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
        final Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
        final Component<S> componentS = world.componentRegistry().getComponent(componentClassS);
        final Component<T> componentT = world.componentRegistry().getComponent(componentClassT);
        final Component<U> componentU = world.componentRegistry().getComponent(componentClassU);
        final Component<V> componentV = world.componentRegistry().getComponent(componentClassV);
        final Component<W> componentW = world.componentRegistry().getComponent(componentClassW);
        final Component<X> componentX = world.componentRegistry().getComponent(componentClassX);
        final Component<Y> componentY = world.componentRegistry().getComponent(componentClassY);
        final Component<Z> componentZ = world.componentRegistry().getComponent(componentClassZ);
        final Component<AA> componentAA = world.componentRegistry().getComponent(componentClassAA);
        final Component<AB> componentAB = world.componentRegistry().getComponent(componentClassAB);
        final Component<AC> componentAC = world.componentRegistry().getComponent(componentClassAC);
        final Component<AD> componentAD = world.componentRegistry().getComponent(componentClassAD);
        final Component<AE> componentAE = world.componentRegistry().getComponent(componentClassAE);
        final Component<AF> componentAF = world.componentRegistry().getComponent(componentClassAF);

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();
        final long sizeS = componentS.size();
        final long sizeT = componentT.size();
        final long sizeU = componentU.size();
        final long sizeV = componentV.size();
        final long sizeW = componentW.size();
        final long sizeX = componentX.size();
        final long sizeY = componentY.size();
        final long sizeZ = componentZ.size();
        final long sizeAA = componentAA.size();
        final long sizeAB = componentAB.size();
        final long sizeAC = componentAC.size();
        final long sizeAD = componentAD.size();
        final long sizeAE = componentAE.size();
        final long sizeAF = componentAF.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(
            (iterSegment) -> {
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
                MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
                MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
                MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
                MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
                MemorySegment fieldS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
                MemorySegment fieldT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
                MemorySegment fieldU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);
                MemorySegment fieldV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21);
                MemorySegment fieldW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22);
                MemorySegment fieldX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23);
                MemorySegment fieldY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24);
                MemorySegment fieldZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25);
                MemorySegment fieldAA = flecs_h.ecs_field_w_size(iterSegment, sizeAA, (byte) 26);
                MemorySegment fieldAB = flecs_h.ecs_field_w_size(iterSegment, sizeAB, (byte) 27);
                MemorySegment fieldAC = flecs_h.ecs_field_w_size(iterSegment, sizeAC, (byte) 28);
                MemorySegment fieldAD = flecs_h.ecs_field_w_size(iterSegment, sizeAD, (byte) 29);
                MemorySegment fieldAE = flecs_h.ecs_field_w_size(iterSegment, sizeAE, (byte) 30);
                MemorySegment fieldAF = flecs_h.ecs_field_w_size(iterSegment, sizeAF, (byte) 31);

                int count = ecs_iter_t.count(iterSegment);

                for (int i = 0; i < count; i++) {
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
                    Y componentInstanceY = componentY.read(fieldY, i * sizeY);
                    Z componentInstanceZ = componentZ.read(fieldZ, i * sizeZ);
                    AA componentInstanceAA = componentAA.read(fieldAA, i * sizeAA);
                    AB componentInstanceAB = componentAB.read(fieldAB, i * sizeAB);
                    AC componentInstanceAC = componentAC.read(fieldAC, i * sizeAC);
                    AD componentInstanceAD = componentAD.read(fieldAD, i * sizeAD);
                    AE componentInstanceAE = componentAE.read(fieldAE, i * sizeAE);
                    AF componentInstanceAF = componentAF.read(fieldAF, i * sizeAF);

                    callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC,
                        componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG,
                        componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK,
                        componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO,
                        componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS,
                        componentInstanceT, componentInstanceU, componentInstanceV, componentInstanceW,
                        componentInstanceX, componentInstanceY, componentInstanceZ, componentInstanceAA,
                        componentInstanceAB, componentInstanceAC, componentInstanceAD, componentInstanceAE,
                        componentInstanceAF);
                }
            },
            world.arena()
        );

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView,
            VAC extends ComponentView, VAD extends ComponentView, VAE extends ComponentView, VAF extends ComponentView>
    FlecsSystem eachView(
            Class<A> _ca, Class<B> _cb, Class<C> _cc, Class<D> _cd,
            Class<E> _ce, Class<F> _cf, Class<G> _cg, Class<H> _ch,
            Class<I> _ci, Class<J> _cj, Class<K> _ck, Class<L> _cl,
            Class<M> _cm, Class<N> _cn, Class<O> _co, Class<P> _cp,
            Class<Q> _cq, Class<R> _cr, Class<S> _cs, Class<T> _ct,
            Class<U> _cu, Class<V> _cv, Class<W> _cw, Class<X> _cx,
            Class<Y> _cy, Class<Z> _cz, Class<AA> _caa, Class<AB> _cab,
            Class<AC> _cac, Class<AD> _cad, Class<AE> _cae, Class<AF> _caf,
            ComponentView32Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD, VAE, VAF> callback) {

        Component<?> ca = world.componentRegistry().getComponent(_ca);
        Component<?> cb = world.componentRegistry().getComponent(_cb);
        Component<?> cc = world.componentRegistry().getComponent(_cc);
        Component<?> cd = world.componentRegistry().getComponent(_cd);
        Component<?> ce = world.componentRegistry().getComponent(_ce);
        Component<?> cf = world.componentRegistry().getComponent(_cf);
        Component<?> cg = world.componentRegistry().getComponent(_cg);
        Component<?> ch = world.componentRegistry().getComponent(_ch);
        Component<?> ci = world.componentRegistry().getComponent(_ci);
        Component<?> cj = world.componentRegistry().getComponent(_cj);
        Component<?> ck = world.componentRegistry().getComponent(_ck);
        Component<?> cl = world.componentRegistry().getComponent(_cl);
        Component<?> cm = world.componentRegistry().getComponent(_cm);
        Component<?> cn = world.componentRegistry().getComponent(_cn);
        Component<?> co = world.componentRegistry().getComponent(_co);
        Component<?> cp = world.componentRegistry().getComponent(_cp);
        Component<?> cq = world.componentRegistry().getComponent(_cq);
        Component<?> cr = world.componentRegistry().getComponent(_cr);
        Component<?> cs = world.componentRegistry().getComponent(_cs);
        Component<?> ct = world.componentRegistry().getComponent(_ct);
        Component<?> cu = world.componentRegistry().getComponent(_cu);
        Component<?> cv = world.componentRegistry().getComponent(_cv);
        Component<?> cw = world.componentRegistry().getComponent(_cw);
        Component<?> cx = world.componentRegistry().getComponent(_cx);
        Component<?> cy = world.componentRegistry().getComponent(_cy);
        Component<?> cz = world.componentRegistry().getComponent(_cz);
        Component<?> caa = world.componentRegistry().getComponent(_caa);
        Component<?> cab = world.componentRegistry().getComponent(_cab);
        Component<?> cac = world.componentRegistry().getComponent(_cac);
        Component<?> cad = world.componentRegistry().getComponent(_cad);
        Component<?> cae = world.componentRegistry().getComponent(_cae);
        Component<?> caf = world.componentRegistry().getComponent(_caf);

        VA vA = (VA) world.viewCache().getComponentView(_ca);
        VB vB = (VB) world.viewCache().getComponentView(_cb);
        VC vC = (VC) world.viewCache().getComponentView(_cc);
        VD vD = (VD) world.viewCache().getComponentView(_cd);
        VE vE = (VE) world.viewCache().getComponentView(_ce);
        VF vF = (VF) world.viewCache().getComponentView(_cf);
        VG vG = (VG) world.viewCache().getComponentView(_cg);
        VH vH = (VH) world.viewCache().getComponentView(_ch);
        VI vI = (VI) world.viewCache().getComponentView(_ci);
        VJ vJ = (VJ) world.viewCache().getComponentView(_cj);
        VK vK = (VK) world.viewCache().getComponentView(_ck);
        VL vL = (VL) world.viewCache().getComponentView(_cl);
        VM vM = (VM) world.viewCache().getComponentView(_cm);
        VN vN = (VN) world.viewCache().getComponentView(_cn);
        VO vO = (VO) world.viewCache().getComponentView(_co);
        VP vP = (VP) world.viewCache().getComponentView(_cp);
        VQ vQ = (VQ) world.viewCache().getComponentView(_cq);
        VR vR = (VR) world.viewCache().getComponentView(_cr);
        VS vS = (VS) world.viewCache().getComponentView(_cs);
        VT vT = (VT) world.viewCache().getComponentView(_ct);
        VU vU = (VU) world.viewCache().getComponentView(_cu);
        VV vV = (VV) world.viewCache().getComponentView(_cv);
        VW vW = (VW) world.viewCache().getComponentView(_cw);
        VX vX = (VX) world.viewCache().getComponentView(_cx);
        VY vY = (VY) world.viewCache().getComponentView(_cy);
        VZ vZ = (VZ) world.viewCache().getComponentView(_cz);
        VAA vAA = (VAA) world.viewCache().getComponentView(_caa);
        VAB vAB = (VAB) world.viewCache().getComponentView(_cab);
        VAC vAC = (VAC) world.viewCache().getComponentView(_cac);
        VAD vAD = (VAD) world.viewCache().getComponentView(_cad);
        VAE vAE = (VAE) world.viewCache().getComponentView(_cae);
        VAF vAF = (VAF) world.viewCache().getComponentView(_caf);

        long szA = ca.size(), szB = cb.size(), szC = cc.size(), szD = cd.size();
        long szE = ce.size(), szF = cf.size(), szG = cg.size(), szH = ch.size();
        long szI = ci.size(), szJ = cj.size(), szK = ck.size(), szL = cl.size();
        long szM = cm.size(), szN = cn.size(), szO = co.size(), szP = cp.size();
        long szQ = cq.size(), szR = cr.size(), szS = cs.size(), szT = ct.size();
        long szU = cu.size(), szV = cv.size(), szW = cw.size(), szX = cx.size();
        long szY = cy.size(), szZ = cz.size(), szAA = caa.size(), szAB = cab.size();
        long szAC = cac.size(), szAD = cad.size(), szAE = cae.size(), szAF = caf.size();

        MemorySegment stub = ecs_iter_action_t.allocate(iter -> {
            world.viewCache().resetCursors();
            long pA = flecs_h.ecs_field_w_size(iter, szA, (byte) 0).address();
            long pB = flecs_h.ecs_field_w_size(iter, szB, (byte) 1).address();
            long pC = flecs_h.ecs_field_w_size(iter, szC, (byte) 2).address();
            long pD = flecs_h.ecs_field_w_size(iter, szD, (byte) 3).address();
            long pE = flecs_h.ecs_field_w_size(iter, szE, (byte) 4).address();
            long pF = flecs_h.ecs_field_w_size(iter, szF, (byte) 5).address();
            long pG = flecs_h.ecs_field_w_size(iter, szG, (byte) 6).address();
            long pH = flecs_h.ecs_field_w_size(iter, szH, (byte) 7).address();
            long pI = flecs_h.ecs_field_w_size(iter, szI, (byte) 8).address();
            long pJ = flecs_h.ecs_field_w_size(iter, szJ, (byte) 9).address();
            long pK = flecs_h.ecs_field_w_size(iter, szK, (byte) 10).address();
            long pL = flecs_h.ecs_field_w_size(iter, szL, (byte) 11).address();
            long pM = flecs_h.ecs_field_w_size(iter, szM, (byte) 12).address();
            long pN = flecs_h.ecs_field_w_size(iter, szN, (byte) 13).address();
            long pO = flecs_h.ecs_field_w_size(iter, szO, (byte) 14).address();
            long pP = flecs_h.ecs_field_w_size(iter, szP, (byte) 15).address();
            long pQ = flecs_h.ecs_field_w_size(iter, szQ, (byte) 16).address();
            long pR = flecs_h.ecs_field_w_size(iter, szR, (byte) 17).address();
            long pS = flecs_h.ecs_field_w_size(iter, szS, (byte) 18).address();
            long pT = flecs_h.ecs_field_w_size(iter, szT, (byte) 19).address();
            long pU = flecs_h.ecs_field_w_size(iter, szU, (byte) 20).address();
            long pV = flecs_h.ecs_field_w_size(iter, szV, (byte) 21).address();
            long pW = flecs_h.ecs_field_w_size(iter, szW, (byte) 22).address();
            long pX = flecs_h.ecs_field_w_size(iter, szX, (byte) 23).address();
            long pY = flecs_h.ecs_field_w_size(iter, szY, (byte) 24).address();
            long pZ = flecs_h.ecs_field_w_size(iter, szZ, (byte) 25).address();
            long pAA = flecs_h.ecs_field_w_size(iter, szAA, (byte) 26).address();
            long pAB = flecs_h.ecs_field_w_size(iter, szAB, (byte) 27).address();
            long pAC = flecs_h.ecs_field_w_size(iter, szAC, (byte) 28).address();
            long pAD = flecs_h.ecs_field_w_size(iter, szAD, (byte) 29).address();
            long pAE = flecs_h.ecs_field_w_size(iter, szAE, (byte) 30).address();
            long pAF = flecs_h.ecs_field_w_size(iter, szAF, (byte) 31).address();

            int n = ecs_iter_t.count(iter);
            for (int i = 0; i < n; i++) {
                // Point each view at the current row's component data before invoking the callback.
                vA.setBaseAddress(pA + i * szA); vB.setBaseAddress(pB + i * szB);
                vC.setBaseAddress(pC + i * szC); vD.setBaseAddress(pD + i * szD);
                vE.setBaseAddress(pE + i * szE); vF.setBaseAddress(pF + i * szF);
                vG.setBaseAddress(pG + i * szG); vH.setBaseAddress(pH + i * szH);
                vI.setBaseAddress(pI + i * szI); vJ.setBaseAddress(pJ + i * szJ);
                vK.setBaseAddress(pK + i * szK); vL.setBaseAddress(pL + i * szL);
                vM.setBaseAddress(pM + i * szM); vN.setBaseAddress(pN + i * szN);
                vO.setBaseAddress(pO + i * szO); vP.setBaseAddress(pP + i * szP);
                vQ.setBaseAddress(pQ + i * szQ); vR.setBaseAddress(pR + i * szR);
                vS.setBaseAddress(pS + i * szS); vT.setBaseAddress(pT + i * szT);
                vU.setBaseAddress(pU + i * szU); vV.setBaseAddress(pV + i * szV);
                vW.setBaseAddress(pW + i * szW); vX.setBaseAddress(pX + i * szX);
                vY.setBaseAddress(pY + i * szY); vZ.setBaseAddress(pZ + i * szZ);
                vAA.setBaseAddress(pAA + i * szAA); vAB.setBaseAddress(pAB + i * szAB);
                vAC.setBaseAddress(pAC + i * szAC); vAD.setBaseAddress(pAD + i * szAD);
                vAE.setBaseAddress(pAE + i * szAE); vAF.setBaseAddress(pAF + i * szAF);

                callback.accept(vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ,
                        vK, vL, vM, vN, vO, vP, vQ, vR, vS, vT,
                        vU, vV, vW, vX, vY, vZ, vAA, vAB, vAC, vAD,
                        vAE, vAF);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, stub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView,
            VAC extends ComponentView, VAD extends ComponentView, VAE extends ComponentView, VAF extends ComponentView>
    FlecsSystem eachView(Class<A> componentClassA,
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
                         Class<P> componentClassP,
                         Class<Q> componentClassQ,
                         Class<R> componentClassR,
                         Class<S> componentClassS,
                         Class<T> componentClassT,
                         Class<U> componentClassU,
                         Class<V> componentClassV,
                         Class<W> componentClassW,
                         Class<X> componentClassX,
                         Class<Y> componentClassY,
                         Class<Z> componentClassZ,
                         Class<AA> componentClassAA,
                         Class<AB> componentClassAB,
                         Class<AC> componentClassAC,
                         Class<AD> componentClassAD,
                         Class<AE> componentClassAE,
                         Class<AF> componentClassAF,
                         ComponentView32WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN,
                                 VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB,
                                 VAC, VAD, VAE, VAF> callback) {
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
        Component<?> componentAC = this.world.componentRegistry().getComponent(componentClassAC);
        Component<?> componentAD = this.world.componentRegistry().getComponent(componentClassAD);
        Component<?> componentAE = this.world.componentRegistry().getComponent(componentClassAE);
        Component<?> componentAF = this.world.componentRegistry().getComponent(componentClassAF);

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
        @SuppressWarnings("unchecked") VAC componentViewAC = (VAC) this.world.viewCache().getComponentView(componentClassAC);
        @SuppressWarnings("unchecked") VAD componentViewAD = (VAD) this.world.viewCache().getComponentView(componentClassAD);
        @SuppressWarnings("unchecked") VAE componentViewAE = (VAE) this.world.viewCache().getComponentView(componentClassAE);
        @SuppressWarnings("unchecked") VAF componentViewAF = (VAF) this.world.viewCache().getComponentView(componentClassAF);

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
        long sizeAC = componentAC.size();
        long sizeAD = componentAD.size();
        long sizeAE = componentAE.size();
        long sizeAF = componentAF.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            this.world.viewCache().resetCursors();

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
            long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24).address();
            long baseZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25).address();
            long baseAA = flecs_h.ecs_field_w_size(iterSegment, sizeAA, (byte) 26).address();
            long baseAB = flecs_h.ecs_field_w_size(iterSegment, sizeAB, (byte) 27).address();
            long baseAC = flecs_h.ecs_field_w_size(iterSegment, sizeAC, (byte) 28).address();
            long baseAD = flecs_h.ecs_field_w_size(iterSegment, sizeAD, (byte) 29).address();
            long baseAE = flecs_h.ecs_field_w_size(iterSegment, sizeAE, (byte) 30).address();
            long baseAF = flecs_h.ecs_field_w_size(iterSegment, sizeAF, (byte) 31).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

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
                componentViewN.setBaseAddress(baseN + i * sizeN);
                componentViewO.setBaseAddress(baseO + i * sizeO);
                componentViewP.setBaseAddress(baseP + i * sizeP);
                componentViewQ.setBaseAddress(baseQ + i * sizeQ);
                componentViewR.setBaseAddress(baseR + i * sizeR);
                componentViewS.setBaseAddress(baseS + i * sizeS);
                componentViewT.setBaseAddress(baseT + i * sizeT);
                componentViewU.setBaseAddress(baseU + i * sizeU);
                componentViewV.setBaseAddress(baseV + i * sizeV);
                componentViewW.setBaseAddress(baseW + i * sizeW);
                componentViewX.setBaseAddress(baseX + i * sizeX);
                componentViewY.setBaseAddress(baseY + i * sizeY);
                componentViewZ.setBaseAddress(baseZ + i * sizeZ);
                componentViewAA.setBaseAddress(baseAA + i * sizeAA);
                componentViewAB.setBaseAddress(baseAB + i * sizeAB);
                componentViewAC.setBaseAddress(baseAC + i * sizeAC);
                componentViewAD.setBaseAddress(baseAD + i * sizeAD);
                componentViewAE.setBaseAddress(baseAE + i * sizeAE);
                componentViewAF.setBaseAddress(baseAF + i * sizeAF);

                callback.accept(entityId,
                        componentViewA, componentViewB, componentViewC, componentViewD,
                        componentViewE, componentViewF, componentViewG, componentViewH, componentViewI,
                        componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN,
                        componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS,
                        componentViewT, componentViewU, componentViewV, componentViewW, componentViewX,
                        componentViewY, componentViewZ, componentViewAA, componentViewAB, componentViewAC,
                        componentViewAD, componentViewAE, componentViewAF);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }
}
