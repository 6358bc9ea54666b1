/*
 * Fills a native ecs_system_desc_t, allocated from the world's arena, through chained setters for
 * interval, rate and tick source, then hands it to ecs_system_init in build and wraps the returned
 * id as an Entity.
 */
package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;

public class TimerBuilder {

    private final World world;
    private final MemorySegment desc;

    TimerBuilder(World world) {
        this.world = world;
        this.desc = ecs_system_desc_t.allocate(this.world.arena());
    }

    public TimerBuilder interval(float interval) {
        ecs_system_desc_t.interval(desc, interval);
        return this;
    }

    public TimerBuilder rate(int rate) {
        ecs_system_desc_t.rate(desc, rate);
        return this;
    }

    public TimerBuilder tickSource(long tickSourceId) {
        ecs_system_desc_t.tick_source(desc, tickSourceId);
        return this;
    }

    public Entity build() {
        long timerId = flecs_h.ecs_system_init(world.worldSeg(), desc);

        // A zero id means creation failed.
        if (timerId == 0) {
            throw new IllegalStateException("Failed to create timer");
        }

        return world.obtainEntity(timerId);
    }
}
