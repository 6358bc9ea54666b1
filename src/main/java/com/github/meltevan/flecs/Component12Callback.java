package com.github.meltevan.flecs;

/**
 * Twelve component values, typed A to L in order.
 */
@FunctionalInterface
public interface Component12Callback<A, B, C, D, E, F, G, H, I, J, K, L> {
    void accept(A component1, B component2, C component3, D component4, E component5, F component6,
                G component7, H component8, I component9, J component10, K component11,
                L component12);
}
