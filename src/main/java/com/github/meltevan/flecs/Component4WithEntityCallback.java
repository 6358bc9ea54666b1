package com.github.meltevan.flecs;

/**
 * Four component values, typed A to D in order, after the long entity.
 */
@FunctionalInterface
public interface Component4WithEntityCallback<A, B, C, D> {
    void accept(long entity, A component1, B component2, C component3, D component4);
}
