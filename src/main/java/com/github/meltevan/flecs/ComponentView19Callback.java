/*
 * Declares the callback shape that receives nineteen component views in one call, so a lambda or
 * method reference taking nineteen matching views can serve as the callback.
 */
package com.github.meltevan.flecs;

/**
 * Nineteen component views, typed VA to VS in order.
 */
@FunctionalInterface
public interface ComponentView19Callback<VA extends ComponentView, VB extends ComponentView,
        VC extends ComponentView, VD extends ComponentView, VE extends ComponentView,
        VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
        VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView,
        VL extends ComponentView, VM extends ComponentView, VN extends ComponentView,
        VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView,
        VR extends ComponentView, VS extends ComponentView> {
    /**
     * Returns nothing, so any result has to go through writes to the views or through state the
     * lambda captures. component1 binds to VA and each later parameter to the next type argument,
     * so reordering the type arguments moves views between positions. Every parameter is bounded
     * by ComponentView, so each one offers setBaseAddress.
     */
    void accept(VA component1, VB component2, VC component3, VD component4, VE component5,
                VF component6, VG component7, VH component8, VI component9, VJ component10,
                VK component11, VL component12, VM component13, VN component14, VO component15,
                VP component16, VQ component17, VR component18, VS component19);
}
