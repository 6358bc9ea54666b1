package com.github.meltevan.flecs;

/**
 * Three component values, typed A to C in order.
 */
@FunctionalInterface
public interface Component3Callback<A, B, C> {
    void accept(A component1, B component2, C component3);
}
