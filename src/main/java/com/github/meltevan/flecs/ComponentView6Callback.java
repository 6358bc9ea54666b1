package com.github.meltevan.flecs;

/**
 * Six component views, typed VA to VF in order.
 */
@FunctionalInterface
public interface ComponentView6Callback<VA extends ComponentView, VB extends ComponentView,
        VC extends ComponentView, VD extends ComponentView, VE extends ComponentView,
        VF extends ComponentView> {
    void accept(VA component1, VB component2, VC component3, VD component4, VE component5,
                VF component6);
}
