package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

/**
 * An entity of a world: its id and the calls that change its components.
 */
public class Entity {

    private final World world;
    private final long id;

    Entity(World world, long id) {
        this.world = world;
        this.id = id;
    }

    public long id() {
        return id;
    }

    /**
     * Sets the component of value's record class to value, adding it to the entity if it lacks
     * it.
     */
    @SuppressWarnings("unchecked")
    public <T> Entity set(T value) {
        Class<T> componentClass = (Class<T>) value.getClass();
        Component<T> component = world.componentRegistry().getComponent(componentClass);
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment data = tmpArena.allocate(component.layout());
            component.write(data, 0, value);
            flecs_h.ecs_set_id(world.worldSeg(), id, world.componentRegistry().getComponentId(componentClass),
                    component.size(), data);
        }
        return this;
    }
}
