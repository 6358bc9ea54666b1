package com.github.meltevan.flecs;

/**
 * Two component values, typed A to B in order.
 */
@FunctionalInterface
public interface Component2Callback<A, B> {
    void accept(A component1, B component2);
}
