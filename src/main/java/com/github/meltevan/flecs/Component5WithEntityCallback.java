package com.github.meltevan.flecs;

/**
 * Five component values, typed A to E in order, after the long entity.
 */
@FunctionalInterface
public interface Component5WithEntityCallback<A, B, C, D, E> {
    void accept(long entity, A component1, B component2, C component3, D component4, E component5);
}
