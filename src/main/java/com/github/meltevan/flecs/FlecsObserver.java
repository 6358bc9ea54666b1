package com.github.meltevan.flecs;

/**
 * An observer built by an ObserverBuilder; id is its flecs entity.
 */
public record FlecsObserver(long id) {
}
