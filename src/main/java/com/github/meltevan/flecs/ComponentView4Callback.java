/*
 * A single-method callback that takes four component views, typed VA to VD by position, with a
 * void result.
 */
package com.github.meltevan.flecs;

@FunctionalInterface
public interface ComponentView4Callback<VA extends ComponentView, VB extends ComponentView,
        VC extends ComponentView, VD extends ComponentView> {
    void accept(VA component1, VB component2, VC component3, VD component4);
}
