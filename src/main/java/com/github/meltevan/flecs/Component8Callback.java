package com.github.meltevan.flecs;

/**
 * Eight component values, typed A to H in order.
 */
@FunctionalInterface
public interface Component8Callback<A, B, C, D, E, F, G, H> {
    void accept(A component1, B component2, C component3, D component4, E component5, F component6,
                G component7, H component8);
}
