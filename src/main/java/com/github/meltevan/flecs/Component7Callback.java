package com.github.meltevan.flecs;

/**
 * Seven component values, typed A to G in order.
 */
@FunctionalInterface
public interface Component7Callback<A, B, C, D, E, F, G> {
    void accept(A component1, B component2, C component3, D component4, E component5, F component6,
                G component7);
}
