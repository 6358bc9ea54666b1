/*
 * A callback that takes a long entity value and then two component views, typed VA and VB.
 */
package com.github.meltevan.flecs;

@FunctionalInterface
public interface ComponentView2WithEntityCallback<VA extends ComponentView,
        VB extends ComponentView> {
    void accept(long entity, VA component1, VB component2);
}
