package com.github.meltevan.flecs;

/**
 * Fourteen component values, typed A to N in order.
 */
@FunctionalInterface
public interface Component14Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N> {
    void accept(A component1, B component2, C component3, D component4, E component5, F component6,
                G component7, H component8, I component9, J component10, K component11,
                L component12, M component13, N component14);
}
