package com.github.meltevan.flecs;

/**
 * Three component values, typed A to C in order, after the long entity.
 */
@FunctionalInterface
public interface Component3WithEntityCallback<A, B, C> {
    void accept(long entity, A component1, B component2, C component3);
}
