/*
 * Declares the single abstract method for a callback over twenty-four component views with no
 * entity id. A lambda or method reference with exactly that parameter list and a void result fits
 * this type. ComponentView24WithEntityCallback is the variant to use when the id is needed.
 */
package com.github.meltevan.flecs;

/**
 * Twenty-four component views, typed VA to VX in order.
 */
@FunctionalInterface
public interface ComponentView24Callback<VA extends ComponentView, VB extends ComponentView,
        VC extends ComponentView, VD extends ComponentView, VE extends ComponentView,
        VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
        VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView,
        VL extends ComponentView, VM extends ComponentView, VN extends ComponentView,
        VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView,
        VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
        VU extends ComponentView, VV extends ComponentView, VW extends ComponentView,
        VX extends ComponentView> {
    /**
     * Each parameter is bounded only by ComponentView, so the twenty-four views may be of any view
     * classes, including the same class more than once. Nothing is returned, so any effect of the
     * callback must come through the views or other state it reaches.
     */
    void accept(VA component1, VB component2, VC component3, VD component4, VE component5,
                VF component6, VG component7, VH component8, VI component9, VJ component10,
                VK component11, VL component12, VM component13, VN component14, VO component15,
                VP component16, VQ component17, VR component18, VS component19, VT component20,
                VU component21, VV component22, VW component23, VX component24);
}
