package com.github.meltevan.flecs;

/**
 * Eight component values, typed A to H in order, after the long entity.
 */
@FunctionalInterface
public interface Component8WithEntityCallback<A, B, C, D, E, F, G, H> {
    void accept(long entity, A component1, B component2, C component3, D component4, E component5,
                F component6, G component7, H component8);
}
