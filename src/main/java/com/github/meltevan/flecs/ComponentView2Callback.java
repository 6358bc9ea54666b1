/*
 * A callback that takes two component views, typed VA and VB, and returns nothing.
 */
package com.github.meltevan.flecs;

@FunctionalInterface
public interface ComponentView2Callback<VA extends ComponentView,
        VB extends ComponentView> {
    void accept(VA component1, VB component2);
}
