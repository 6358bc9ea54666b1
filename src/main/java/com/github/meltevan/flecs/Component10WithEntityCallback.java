package com.github.meltevan.flecs;

/**
 * Ten component values, typed A to J in order, after the long entity.
 */
@FunctionalInterface
public interface Component10WithEntityCallback<A, B, C, D, E, F, G, H, I, J> {
    void accept(long entity, A component1, B component2, C component3, D component4, E component5,
                F component6, G component7, H component8, I component9, J component10);
}
