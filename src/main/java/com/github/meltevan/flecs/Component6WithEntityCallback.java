package com.github.meltevan.flecs;

/**
 * Six component values, typed A to F in order, after the long entity.
 */
@FunctionalInterface
public interface Component6WithEntityCallback<A, B, C, D, E, F> {
    void accept(long entity, A component1, B component2, C component3, D component4, E component5,
                F component6);
}
