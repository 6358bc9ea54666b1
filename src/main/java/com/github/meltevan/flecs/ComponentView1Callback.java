package com.github.meltevan.flecs;

/**
 * One component view, typed VA.
 */
@FunctionalInterface
public interface ComponentView1Callback<VA extends ComponentView> {
    void accept(VA component1);
}
