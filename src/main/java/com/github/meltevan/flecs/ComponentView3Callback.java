/*
 * A callback that takes three component views, typed VA, VB and VC in order, and returns nothing.
 */
package com.github.meltevan.flecs;

@FunctionalInterface
public interface ComponentView3Callback<VA extends ComponentView, VB extends ComponentView,
        VC extends ComponentView> {
    void accept(VA component1, VB component2, VC component3);
}
