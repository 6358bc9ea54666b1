package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;

/**
 * Builds an observer made by World.observer; each and eachView set its callback and build it.
 */
public class ObserverBuilder extends ObserverBuilderBase {

    ObserverBuilder(World world, MemorySegment desc) {
        super(world, desc);
    }

    @Override
    protected FlecsObserver build() {
        long observerId = flecs_h.ecs_observer_init(world.worldSeg(), desc);
        if (observerId == 0) {
            throw new IllegalStateException("Failed to create observer");
        }
        return new FlecsObserver(observerId);
    }
}
