/*
 * A callback that takes a long entity value first and then three component views, typed VA, VB and
 * VC.
 */
package com.github.meltevan.flecs;

@FunctionalInterface
public interface ComponentView3WithEntityCallback<VA extends ComponentView, VB extends ComponentView,
        VC extends ComponentView> {
    void accept(long entity, VA component1, VB component2, VC component3);
}
