package com.github.meltevan.flecs;

/**
 * Seven component values, typed A to G in order, after the long entity.
 */
@FunctionalInterface
public interface Component7WithEntityCallback<A, B, C, D, E, F, G> {
    void accept(long entity, A component1, B component2, C component3, D component4, E component5,
                F component6, G component7);
}
