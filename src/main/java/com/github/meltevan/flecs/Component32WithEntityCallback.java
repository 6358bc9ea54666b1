/*
 * Declares the callback shape for visiting one entity together with thirty-two component values in
 * a single call.
 */
package com.github.meltevan.flecs;

/**
 * Thirty-two component values, typed A to AF in order, after the long entity.
 */
@FunctionalInterface
public interface Component32WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R,
        S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> {
    /**
     * As the single abstract method, this is what a lambda with thirty-three matching parameters
     * implements; the entity id comes first as a plain long, and because it returns void, any
     * result has to leave through the values themselves or through state the lambda captures.
     */
    void accept(long entity, A component1, B component2, C component3, D component4, E component5,
                F component6, G component7, H component8, I component9, J component10,
                K component11, L component12, M component13, N component14, O component15,
                P component16, Q component17, R component18, S component19, T component20,
                U component21, V component22, W component23, X component24, Y component25,
                Z component26, AA component27, AB component28, AC component29, AD component30,
                AE component31, AF component32);
}
