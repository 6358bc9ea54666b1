package com.github.meltevan.flecs;

/**
 * One component value, typed A, after the long entity.
 */
@FunctionalInterface
public interface Component1WithEntityCallback<A> {
    void accept(long entity, A component1);
}
