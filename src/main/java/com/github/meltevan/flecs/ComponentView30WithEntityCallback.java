/*
 * A single-method callback that takes a long entity value followed by 30 component views, each
 * bounded by ComponentView. The type parameters run VA to VZ and then VAA to VAD, which gives each
 * of the 30 component positions its own static type.
 */
package com.github.meltevan.flecs;

/**
 * The compiler enforces a single abstract method here, so adding a second one without a body would
 * break every lambda that implements this interface.
 */
@FunctionalInterface
public interface ComponentView30WithEntityCallback<VA extends ComponentView, VB extends ComponentView,
        VC extends ComponentView, VD extends ComponentView,
        VE extends ComponentView, VF extends ComponentView,
        VG extends ComponentView, VH extends ComponentView,
        VI extends ComponentView, VJ extends ComponentView,
        VK extends ComponentView, VL extends ComponentView,
        VM extends ComponentView, VN extends ComponentView,
        VO extends ComponentView, VP extends ComponentView,
        VQ extends ComponentView, VR extends ComponentView,
        VS extends ComponentView, VT extends ComponentView,
        VU extends ComponentView, VV extends ComponentView,
        VW extends ComponentView, VX extends ComponentView,
        VY extends ComponentView, VZ extends ComponentView,
        VAA extends ComponentView, VAB extends ComponentView,
        VAC extends ComponentView, VAD extends ComponentView> {
    /**
     * The entity is a primitive long and so cannot be null. Component k sits at position k+1, so
     * component30 is the 31st argument and is typed VAD. The method returns void and has no throws
     * clause, so only unchecked exceptions can escape it.
     */
    void accept(long entity, VA component1, VB component2,
                VC component3, VD component4,
                VE component5, VF component6,
                VG component7, VH component8,
                VI component9, VJ component10,
                VK component11, VL component12,
                VM component13, VN component14,
                VO component15, VP component16,
                VQ component17, VR component18,
                VS component19, VT component20,
                VU component21, VV component22,
                VW component23,  VX component24,
                VY component25, VZ component26,
                VAA component27, VAB component28,
                VAC component29, VAD component30);
}
