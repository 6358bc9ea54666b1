package com.github.meltevan.flecs;

/**
 * Five component views, typed VA to VE in order, after the long entity.
 */
@FunctionalInterface
public interface ComponentView5WithEntityCallback<VA extends ComponentView,
        VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
        VE extends ComponentView> {
    void accept(long entity, VA component1, VB component2, VC component3, VD component4,
                VE component5);
}
