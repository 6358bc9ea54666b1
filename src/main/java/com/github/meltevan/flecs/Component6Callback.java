package com.github.meltevan.flecs;

/**
 * Six component values, typed A to F in order.
 */
@FunctionalInterface
public interface Component6Callback<A, B, C, D, E, F> {
    void accept(A component1, B component2, C component3, D component4, E component5, F component6);
}
