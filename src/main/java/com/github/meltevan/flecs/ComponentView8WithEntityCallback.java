package com.github.meltevan.flecs;

/**
 * Eight component views, typed VA to VH in order, after the long entity.
 */
@FunctionalInterface
public interface ComponentView8WithEntityCallback<VA extends ComponentView,
        VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
        VE extends ComponentView, VF extends ComponentView, VG extends ComponentView,
        VH extends ComponentView> {
    void accept(long entity, VA component1, VB component2, VC component3, VD component4,
                VE component5, VF component6, VG component7, VH component8);
}
