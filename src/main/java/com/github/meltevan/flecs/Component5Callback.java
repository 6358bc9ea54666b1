package com.github.meltevan.flecs;

/**
 * Five component values, typed A to E in order.
 */
@FunctionalInterface
public interface Component5Callback<A, B, C, D, E> {
    void accept(A component1, B component2, C component3, D component4, E component5);
}
