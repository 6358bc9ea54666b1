package com.github.meltevan.flecs;

/**
 * Nine component values, typed A to I in order.
 */
@FunctionalInterface
public interface Component9Callback<A, B, C, D, E, F, G, H, I> {
    void accept(A component1, B component2, C component3, D component4, E component5, F component6,
                G component7, H component8, I component9);
}
