/*
 * Owns one native flecs world together with the Java state that serves it: a confined arena, a
 * ComponentRegistry that maps record classes to component ids, and a ComponentViewCache. Queries,
 * systems and observers all pass through setTerms, which writes those ids into a flecs query
 * descriptor. A query is initialized at once, while systems and observers come back as builders
 * that finish later. close ends the native world before it frees the arena.
 */
package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

/**
 * A flecs world: its entities, components, queries, systems, observers and timers. Closing it frees
 * the native world and every descriptor and callback stub that it holds.
 */
public class World implements AutoCloseable {

    /**
     * All of memory, so that generated views can read and write at an absolute address.
     */
    public static final MemorySegment WHOLE_MEMORY = MemorySegment.NULL.reinterpret(Long.MAX_VALUE);

    /**
     * Holds the system and observer descriptors, which builders read after the creating method has
     * returned. Because the arena is confined, only the thread that made the World can allocate
     * from it or close it.
     */
    private final Arena arena = Arena.ofConfined();
    /**
     * Field initializers run in declaration order, so the native world already exists when
     * componentRegistry is constructed with this.
     */
    private final MemorySegment worldSeg = flecs_h.ecs_init();
    private final ComponentRegistry componentRegistry = new ComponentRegistry(this);
    private final ComponentViewCache viewCache = new ComponentViewCache();

    public Entity entity() {
        return obtainEntity(flecs_h.ecs_new(worldSeg));
    }

    /**
     * The id is not checked against the world, so any long is wrapped. Each call returns a new
     * Entity, so two wrappers of the same id are distinct objects.
     */
    public Entity obtainEntity(long id) {
        return new Entity(this, id);
    }

    /**
     * A query over the given components; the order given is the term order, so field N is class N.
     */
    public Query query(Class<?>... components) {
        // The descriptor is needed only for the init call, so it lives in a temporary arena that
        // is freed when the try block ends, whether init succeeds or throws.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment desc = ecs_query_desc_t.allocate(tmpArena);
            setTerms(desc, components);
            MemorySegment querySeg = flecs_h.ecs_query_init(worldSeg, desc);
            // A NULL pointer, address 0, means flecs refused the query, and this is turned into an
            // exception rather than wrapped.
            if (querySeg.address() == 0L) {
                throw new IllegalStateException("Failed to create query");
            }
            return new Query(this, querySeg);
        }
    }

    /**
     * A builder of a system over the given components, in the phase EcsOnUpdate.
     */
    public SystemBuilder system(Class<?>... components) {
        // Unlike the query descriptor, this one goes into the world arena because SystemBuilder
        // keeps it until build. It is freed only when the world closes, so each call holds its
        // memory for the world's lifetime.
        MemorySegment desc = ecs_system_desc_t.allocate(arena);
        setTerms(ecs_system_desc_t.query(desc), components);
        // Every system made here is placed in EcsOnUpdate, and progress runs it when it is due.
        ecs_system_desc_t.phase(desc, flecs_h.EcsOnUpdate());
        return new SystemBuilder(this, desc);
    }

    /**
     * A builder of an observer of the event (flecs_h.EcsOnAdd() or flecs_h.EcsOnSet()) on the
     * given components.
     */
    public ObserverBuilder observer(long event, Class<?>... components) {
        MemorySegment desc = ecs_observer_desc_t.allocate(arena);
        setTerms(ecs_observer_desc_t.query(desc), components);
        // Only slot 0 of the events array is written, so the observer is set up with just the one
        // event passed in.
        ecs_observer_desc_t.events(desc, 0, event);
        return new ObserverBuilder(this, desc);
    }

    public TimerBuilder timer() {
        return new TimerBuilder(this);
    }

    /**
     * Runs one frame: the timers and then the systems that are due.
     */
    public boolean progress(float deltaTime) {
        return flecs_h.ecs_progress(worldSeg, deltaTime);
    }

    public FlecsInfo info() {
        // Every counter is read when the call is made and copied into the record, so later frames
        // don't change the returned FlecsInfo.
        MemorySegment info = flecs_h.ecs_get_world_info(worldSeg);
        MemorySegment cmd = ecs_world_info_t.cmd(info);
        MemorySegment namePrefix = ecs_world_info_t.name_prefix(info);
        // A zero name_prefix pointer becomes null instead of being read as a string.
        return new FlecsInfo(
                ecs_world_info_t.last_component_id(info),
                ecs_world_info_t.min_id(info),
                ecs_world_info_t.max_id(info),
                ecs_world_info_t.delta_time_raw(info),
                ecs_world_info_t.delta_time(info),
                ecs_world_info_t.time_scale(info),
                ecs_world_info_t.target_fps(info),
                ecs_world_info_t.frame_time_total(info),
                ecs_world_info_t.system_time_total(info),
                ecs_world_info_t.emit_time_total(info),
                ecs_world_info_t.merge_time_total(info),
                ecs_world_info_t.rematch_time_total(info),
                ecs_world_info_t.world_time_total(info),
                ecs_world_info_t.world_time_total_raw(info),
                ecs_world_info_t.frame_count_total(info),
                ecs_world_info_t.merge_count_total(info),
                ecs_world_info_t.eval_comp_monitors_total(info),
                ecs_world_info_t.rematch_count_total(info),
                ecs_world_info_t.id_create_total(info),
                ecs_world_info_t.id_delete_total(info),
                ecs_world_info_t.table_create_total(info),
                ecs_world_info_t.table_delete_total(info),
                ecs_world_info_t.pipeline_build_count_total(info),
                ecs_world_info_t.systems_ran_total(info),
                ecs_world_info_t.observers_ran_total(info),
                ecs_world_info_t.queries_ran_total(info),
                ecs_world_info_t.tag_id_count(info),
                ecs_world_info_t.component_id_count(info),
                ecs_world_info_t.pair_id_count(info),
                ecs_world_info_t.table_count(info),
                ecs_world_info_t.creation_time(info),
                new FlecsInfo.CommandStats(
                        ecs_world_info_t.cmd.add_count(cmd),
                        ecs_world_info_t.cmd.remove_count(cmd),
                        ecs_world_info_t.cmd.delete_count(cmd),
                        ecs_world_info_t.cmd.clear_count(cmd),
                        ecs_world_info_t.cmd.set_count(cmd),
                        ecs_world_info_t.cmd.ensure_count(cmd),
                        ecs_world_info_t.cmd.modified_count(cmd),
                        ecs_world_info_t.cmd.discard_count(cmd),
                        ecs_world_info_t.cmd.event_count(cmd),
                        ecs_world_info_t.cmd.other_count(cmd),
                        ecs_world_info_t.cmd.batched_entity_count(cmd),
                        ecs_world_info_t.cmd.batched_command_count(cmd)),
                namePrefix.address() == 0L ? null : namePrefix.getString(0));
    }

    @Override
    public void close() {
        // The native world is finished first, while the arena still holds the descriptors and
        // callback stubs it may use. Closing the arena first would free that memory while the
        // world could still reach it.
        flecs_h.ecs_fini(worldSeg);
        arena.close();
    }

    MemorySegment worldSeg() {
        return worldSeg;
    }

    Arena arena() {
        return arena;
    }

    ComponentRegistry componentRegistry() {
        return componentRegistry;
    }

    ComponentViewCache viewCache() {
        return viewCache;
    }

    /**
     * Term i gets the component id of components[i], so the class order is the term order. For
     * example, query(Position.class, Velocity.class) sets terms[0] to Position's id and terms[1]
     * to Velocity's id, and terms past the array stay as allocated.
     */
    private void setTerms(MemorySegment queryDesc, Class<?>[] components) {
        for (int i = 0; i < components.length; i++) {
            ecs_term_t.id(ecs_query_desc_t.terms(queryDesc, i), componentRegistry.getComponentId(components[i]));
        }
    }
}
