/*
 * A single-method callback that takes a long entity value followed by four component views, typed
 * VA to VD in order.
 */
package com.github.meltevan.flecs;

@FunctionalInterface
public interface ComponentView4WithEntityCallback<VA extends ComponentView, VB extends ComponentView,
        VC extends ComponentView, VD extends ComponentView> {
    void accept(long entity, VA component1, VB component2, VC component3, VD component4);
}
