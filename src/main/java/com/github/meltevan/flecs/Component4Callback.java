package com.github.meltevan.flecs;

/**
 * Four component values, typed A to D in order.
 */
@FunctionalInterface
public interface Component4Callback<A, B, C, D> {
    void accept(A component1, B component2, C component3, D component4);
}
