package com.github.meltevan.flecs;

/**
 * Two component values, typed A to B in order, after the long entity.
 */
@FunctionalInterface
public interface Component2WithEntityCallback<A, B> {
    void accept(long entity, A component1, B component2);
}
