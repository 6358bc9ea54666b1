package com.github.meltevan.flecs;

/**
 * One component view, typed VA, after the long entity.
 */
@FunctionalInterface
public interface ComponentView1WithEntityCallback<VA extends ComponentView> {
    void accept(long entity, VA component1);
}
