package com.github.meltevan.flecs;

/**
 * Five component views, typed VA to VE in order.
 */
@FunctionalInterface
public interface ComponentView5Callback<VA extends ComponentView, VB extends ComponentView,
        VC extends ComponentView, VD extends ComponentView, VE extends ComponentView> {
    void accept(VA component1, VB component2, VC component3, VD component4, VE component5);
}
