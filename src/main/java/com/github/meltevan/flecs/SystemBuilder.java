package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;

/**
 * Builds a system made by World.system; each and eachView set its callback and build it.
 */
public class SystemBuilder extends SystemBuilderBase {

    SystemBuilder(World world, MemorySegment desc) {
        super(world, desc);
    }

    /**
     * Runs the system only in the frames in which the tick source, a timer or another system,
     * ticks.
     */
    public SystemBuilder tickSource(long tickSourceId) {
        ecs_system_desc_t.tick_source(desc, tickSourceId);
        return this;
    }

    @Override
    protected FlecsSystem build() {
        long systemId = flecs_h.ecs_system_init(world.worldSeg(), desc);
        if (systemId == 0) {
            throw new IllegalStateException("Failed to create system");
        }
        return new FlecsSystem(systemId);
    }
}
