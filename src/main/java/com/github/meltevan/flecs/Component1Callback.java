package com.github.meltevan.flecs;

/**
 * One component value, typed A.
 */
@FunctionalInterface
public interface Component1Callback<A> {
    void accept(A component1);
}
