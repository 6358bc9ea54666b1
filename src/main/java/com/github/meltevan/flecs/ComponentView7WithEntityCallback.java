package com.github.meltevan.flecs;

/**
 * Seven component views, typed VA to VG in order, after the long entity.
 */
@FunctionalInterface
public interface ComponentView7WithEntityCallback<VA extends ComponentView,
        VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
        VE extends ComponentView, VF extends ComponentView, VG extends ComponentView> {
    void accept(long entity, VA component1, VB component2, VC component3, VD component4,
                VE component5, VF component6, VG component7);
}
