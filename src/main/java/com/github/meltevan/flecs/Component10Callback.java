package com.github.meltevan.flecs;

/**
 * Ten component values, typed A to J in order.
 */
@FunctionalInterface
public interface Component10Callback<A, B, C, D, E, F, G, H, I, J> {
    void accept(A component1, B component2, C component3, D component4, E component5, F component6,
                G component7, H component8, I component9, J component10);
}
