package com.github.meltevan.flecs;

/**
 * Fifteen component values, typed A to O in order, after the long entity.
 */
@FunctionalInterface
public interface Component15WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> {
    void accept(long entity, A component1, B component2, C component3, D component4, E component5,
                F component6, G component7, H component8, I component9, J component10,
                K component11, L component12, M component13, N component14, O component15);
}
