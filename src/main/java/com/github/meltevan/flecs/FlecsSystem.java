package com.github.meltevan.flecs;

/**
 * A system built by a SystemBuilder; id is its flecs entity.
 */
public record FlecsSystem(long id) {
}
