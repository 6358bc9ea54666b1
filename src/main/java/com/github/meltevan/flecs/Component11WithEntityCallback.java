package com.github.meltevan.flecs;

/**
 * Eleven component values, typed A to K in order, after the long entity.
 */
@FunctionalInterface
public interface Component11WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K> {
    void accept(long entity, A component1, B component2, C component3, D component4, E component5,
                F component6, G component7, H component8, I component9, J component10, K component11);
}
