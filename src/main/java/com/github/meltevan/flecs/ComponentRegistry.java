/*
 * Resolves each component record class to its generated Component and to a flecs component id.
 * Registration with the world happens lazily, on the first lookup of either, and the pair is
 * cached so later lookups skip registration.
 */
package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the generated Component class of each component record and registers the record with
 * flecs on first use.
 */
final class ComponentRegistry {

    /**
     * Pairs the generated component with its id so that both lookups share one cache entry.
     */
    private record Registration(Component<?> component, long id) {
    }

    private final World world;
    private final Map<Class<?>, Registration> registrations = new HashMap<>();

    ComponentRegistry(World world) {
        this.world = world;
    }

    @SuppressWarnings("unchecked")
    <T> Component<T> getComponent(Class<T> componentClass) {
        return (Component<T>) registration(componentClass).component();
    }

    long getComponentId(Class<?> componentClass) {
        return registration(componentClass).id();
    }

    private Registration registration(Class<?> componentClass) {
        // If register throws, computeIfAbsent stores nothing, so the next lookup tries again;
        // register must not touch this map itself.
        return registrations.computeIfAbsent(componentClass, this::register);
    }

    private Registration register(Class<?> componentClass) {
        Component<?> component = (Component<?>) createGenerated(componentClass, "Component");
        // The confined arena frees the descriptor when the try block ends, which is enough because
        // the descriptor is only read during the init call.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment desc = ecs_component_desc_t.allocate(tmpArena);
            MemorySegment type = ecs_component_desc_t.type(desc);
            ecs_type_info_t.size(type, (int) component.size());
            ecs_type_info_t.alignment(type, (int) component.layout().byteAlignment());
            long id = flecs_h.ecs_component_init(world.worldSeg(), desc);
            // Zero marks a failed registration; throwing here keeps the failed class out of the
            // cache.
            if (id == 0) {
                throw new IllegalStateException("Failed to register component " + componentClass.getName());
            }
            return new Registration(component, id);
        }
    }

    /**
     * Creates the class that the annotation processor wrote for the record, named after it with
     * the given suffix, in the record's package.
     */
    static Object createGenerated(Class<?> recordClass, String suffix) {
        // For example, com.example.Position with suffix Component resolves to
        // com.example.PositionComponent. A record in the unnamed package gets no prefix, and a
        // nested record uses only its simple name.
        String packagePrefix = recordClass.getPackageName().isEmpty() ? "" : recordClass.getPackageName() + ".";
        String name = packagePrefix + recordClass.getSimpleName() + suffix;
        try {
            return Class.forName(name, true, recordClass.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No generated class " + name + " for " + recordClass.getName(), e);
        }
    }
}
