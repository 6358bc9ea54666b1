package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for observer builders. It holds the world and the native descriptor, and `eachView` writes
 * an upcall stub into that descriptor as its callback before building.
 */
public abstract class ObserverBuilderBase {
    /**
     * Supplies the component registry (for sizes), the view cache (for reusable views) and the
     * arena that owns the upcall stub.
     */
    protected final World world;

    /** Native observer descriptor backing this builder. */
    protected final MemorySegment desc;

    /**
     * Registers an observer callback that fires once per entity with 29 typed component
     * views (plus the entity id) for each component matched by the iterator.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView, VAC extends ComponentView> FlecsObserver eachView(Class<A> componentClassA,
                                                                                                                                                                                                                                                                                                            Class<B> componentClassB,
                                                                                                                                                                                                                                                                                                            Class<C> componentClassC,
                                                                                                                                                                                                                                                                                                            Class<D> componentClassD,
                                                                                                                                                                                                                                                                                                            Class<E> componentClassE,
                                                                                                                                                                                                                                                                                                            Class<F> componentClassF,
                                                                                                                                                                                                                                                                                                            Class<G> componentClassG,
                                                                                                                                                                                                                                                                                                            Class<H> componentClassH,
                                                                                                                                                                                                                                                                                                            Class<I> componentClassI,
                                                                                                                                                                                                                                                                                                            Class<J> componentClassJ,
                                                                                                                                                                                                                                                                                                            Class<K> componentClassK,
                                                                                                                                                                                                                                                                                                            Class<L> componentClassL,
                                                                                                                                                                                                                                                                                                            Class<M> componentClassM,
                                                                                                                                                                                                                                                                                                            Class<N> componentClassN,
                                                                                                                                                                                                                                                                                                            Class<O> componentClassO,
                                                                                                                                                                                                                                                                                                            Class<P> componentClassP,
                                                                                                                                                                                                                                                                                                            Class<Q> componentClassQ,
                                                                                                                                                                                                                                                                                                            Class<R> componentClassR,
                                                                                                                                                                                                                                                                                                            Class<S> componentClassS,
                                                                                                                                                                                                                                                                                                            Class<T> componentClassT,
                                                                                                                                                                                                                                                                                                            Class<U> componentClassU,
                                                                                                                                                                                                                                                                                                            Class<V> componentClassV,
                                                                                                                                                                                                                                                                                                            Class<W> componentClassW,
                                                                                                                                                                                                                                                                                                            Class<X> componentClassX,
                                                                                                                                                                                                                                                                                                            Class<Y> componentClassY,
                                                                                                                                                                                                                                                                                                            Class<Z> componentClassZ,
                                                                                                                                                                                                                                                                                                            Class<AA> componentClassAA,
                                                                                                                                                                                                                                                                                                            Class<AB> componentClassAB,
                                                                                                                                                                                                                                                                                                            Class<AC> componentClassAC, ComponentView29WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC> callback) {
        // Resolve each component's metadata (size) once, outside the hot loop.
        Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
        Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
        Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> componentK = world.componentRegistry().getComponent(componentClassK);
        Component<?> componentL = world.componentRegistry().getComponent(componentClassL);
        Component<?> componentM = world.componentRegistry().getComponent(componentClassM);
        Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<?> componentT = world.componentRegistry().getComponent(componentClassT);
        Component<?> componentU = world.componentRegistry().getComponent(componentClassU);
        Component<?> componentV = world.componentRegistry().getComponent(componentClassV);
        Component<?> componentW = world.componentRegistry().getComponent(componentClassW);
        Component<?> componentX = world.componentRegistry().getComponent(componentClassX);
        Component<?> componentY = world.componentRegistry().getComponent(componentClassY);
        Component<?> componentZ = world.componentRegistry().getComponent(componentClassZ);
        Component<?> componentAA = world.componentRegistry().getComponent(componentClassAA);
        Component<?> componentAB = world.componentRegistry().getComponent(componentClassAB);
        Component<?> componentAC = world.componentRegistry().getComponent(componentClassAC);

        // Cached views; callers must not hold references across invocations.
        VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        // These casts are unchecked because of erasure. If the cached view for a class is not the
        // type the callback expects, the ClassCastException appears when the callback uses it, not
        // on this line. Only one view per component is fetched here. All entities in a batch, and
        // all batches, share it.
        VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ componentViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK componentViewK = (VK) world.viewCache().getComponentView(componentClassK);
        VL componentViewL = (VL) world.viewCache().getComponentView(componentClassL);
        VM componentViewM = (VM) world.viewCache().getComponentView(componentClassM);
        VN componentViewN = (VN) world.viewCache().getComponentView(componentClassN);
        VO componentViewO = (VO) world.viewCache().getComponentView(componentClassO);
        VP componentViewP = (VP) world.viewCache().getComponentView(componentClassP);
        VQ componentViewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR componentViewR = (VR) world.viewCache().getComponentView(componentClassR);
        VS componentViewS = (VS) world.viewCache().getComponentView(componentClassS);
        VT componentViewT = (VT) world.viewCache().getComponentView(componentClassT);
        VU componentViewU = (VU) world.viewCache().getComponentView(componentClassU);
        VV componentViewV = (VV) world.viewCache().getComponentView(componentClassV);
        VW componentViewW = (VW) world.viewCache().getComponentView(componentClassW);
        VX componentViewX = (VX) world.viewCache().getComponentView(componentClassX);
        VY componentViewY = (VY) world.viewCache().getComponentView(componentClassY);
        VZ componentViewZ = (VZ) world.viewCache().getComponentView(componentClassZ);
        VAA componentViewAA = (VAA) world.viewCache().getComponentView(componentClassAA);
        VAB componentViewAB = (VAB) world.viewCache().getComponentView(componentClassAB);
        VAC componentViewAC = (VAC) world.viewCache().getComponentView(componentClassAC);

        // Sizes are copied into plain long locals so the lambda captures primitives. This keeps
        // `size()` from being called once per row or once per batch. They are fixed when
        // `eachView` is called, so a component's size is not re-read after the observer is
        // registered.
        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();
        final long sizeS = componentS.size();
        final long sizeT = componentT.size();
        final long sizeU = componentU.size();
        final long sizeV = componentV.size();
        final long sizeW = componentW.size();
        final long sizeX = componentX.size();
        final long sizeY = componentY.size();
        final long sizeZ = componentZ.size();
        final long sizeAA = componentAA.size();
        final long sizeAB = componentAB.size();
        final long sizeAC = componentAC.size();

        // Native upcall stub invoked by flecs with the iterator pointer.
        java.lang.foreign.MemorySegment stubSegment = ecs_iter_action_t.allocate(
                (iterPtr) -> {
                    // This runs once per native invocation, before any view is positioned for the
                    // current batch. It must stay ahead of the loop so that every batch starts
                    // from the same cache state.
                    world.viewCache().resetCursors();

                    // Entity ids are 64-bit and are read by index below, one per row. The row
                    // order matches the component columns fetched next.
                    MemorySegment entities = ecs_iter_t.entities(iterPtr);
                    // Field indexes 0 to 28 follow the parameter order A to AC. The observer's
                    // terms must list the components in that same order. Otherwise each view is
                    // pointed at another component's column and read with the wrong stride. The
                    // size passed must be the real element size of that field, which is why it
                    // comes from the registry and not from the view. The highest index, 28, fits
                    // in a byte without wrapping.
                    long baseA = flecs_h.ecs_field_w_size(iterPtr, sizeA, (byte) 0).address();
                    long baseB = flecs_h.ecs_field_w_size(iterPtr, sizeB, (byte) 1).address();
                    long baseC = flecs_h.ecs_field_w_size(iterPtr, sizeC, (byte) 2).address();
                    long baseD = flecs_h.ecs_field_w_size(iterPtr, sizeD, (byte) 3).address();
                    long baseE = flecs_h.ecs_field_w_size(iterPtr, sizeE, (byte) 4).address();
                    long baseF = flecs_h.ecs_field_w_size(iterPtr, sizeF, (byte) 5).address();
                    long baseG = flecs_h.ecs_field_w_size(iterPtr, sizeG, (byte) 6).address();
                    long baseH = flecs_h.ecs_field_w_size(iterPtr, sizeH, (byte) 7).address();
                    long baseI = flecs_h.ecs_field_w_size(iterPtr, sizeI, (byte) 8).address();
                    long baseJ = flecs_h.ecs_field_w_size(iterPtr, sizeJ, (byte) 9).address();
                    long baseK = flecs_h.ecs_field_w_size(iterPtr, sizeK, (byte) 10).address();
                    long baseL = flecs_h.ecs_field_w_size(iterPtr, sizeL, (byte) 11).address();
                    long baseM = flecs_h.ecs_field_w_size(iterPtr, sizeM, (byte) 12).address();
                    long baseN = flecs_h.ecs_field_w_size(iterPtr, sizeN, (byte) 13).address();
                    long baseO = flecs_h.ecs_field_w_size(iterPtr, sizeO, (byte) 14).address();
                    long baseP = flecs_h.ecs_field_w_size(iterPtr, sizeP, (byte) 15).address();
                    long baseQ = flecs_h.ecs_field_w_size(iterPtr, sizeQ, (byte) 16).address();
                    long baseR = flecs_h.ecs_field_w_size(iterPtr, sizeR, (byte) 17).address();
                    long baseS = flecs_h.ecs_field_w_size(iterPtr, sizeS, (byte) 18).address();
                    long baseT = flecs_h.ecs_field_w_size(iterPtr, sizeT, (byte) 19).address();
                    long baseU = flecs_h.ecs_field_w_size(iterPtr, sizeU, (byte) 20).address();
                    long baseV = flecs_h.ecs_field_w_size(iterPtr, sizeV, (byte) 21).address();
                    long baseW = flecs_h.ecs_field_w_size(iterPtr, sizeW, (byte) 22).address();
                    long baseX = flecs_h.ecs_field_w_size(iterPtr, sizeX, (byte) 23).address();
                    long baseY = flecs_h.ecs_field_w_size(iterPtr, sizeY, (byte) 24).address();
                    long baseZ = flecs_h.ecs_field_w_size(iterPtr, sizeZ, (byte) 25).address();
                    long baseAA = flecs_h.ecs_field_w_size(iterPtr, sizeAA, (byte) 26).address();
                    long baseAB = flecs_h.ecs_field_w_size(iterPtr, sizeAB, (byte) 27).address();
                    long baseAC = flecs_h.ecs_field_w_size(iterPtr, sizeAC, (byte) 28).address();

                    // This is the number of rows in this batch only. One observer event may call
                    // the stub several times with separate batches and separate base addresses.
                    // When count is zero the callback is never called, although the field
                    // addresses above have still been fetched.
                    int count = ecs_iter_t.count(iterPtr);
                    for (int i = 0; i < count; i++) {
                        // Row `i` of the entity array belongs to row `i` of every component
                        // column. The loop depends on that match to pair the id with the views.
                        long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                        // Each row sits at base plus row index times element size. Since sizeA is
                        // a long, `i` is widened before multiplying, so the product cannot
                        // overflow int. For example, with sizeA = 12 and i = 3 the view points at
                        // baseA + 36, the fourth element of the column. This assumes each field is
                        // a contiguous array of `count` elements of that size.
                        componentViewA.setBaseAddress(baseA + (i * sizeA));
                        componentViewB.setBaseAddress(baseB + (i * sizeB));
                        componentViewC.setBaseAddress(baseC + (i * sizeC));
                        componentViewD.setBaseAddress(baseD + (i * sizeD));
                        componentViewE.setBaseAddress(baseE + (i * sizeE));
                        componentViewF.setBaseAddress(baseF + (i * sizeF));
                        componentViewG.setBaseAddress(baseG + (i * sizeG));
                        componentViewH.setBaseAddress(baseH + (i * sizeH));
                        componentViewI.setBaseAddress(baseI + (i * sizeI));
                        componentViewJ.setBaseAddress(baseJ + (i * sizeJ));
                        componentViewK.setBaseAddress(baseK + (i * sizeK));
                        componentViewL.setBaseAddress(baseL + (i * sizeL));
                        componentViewM.setBaseAddress(baseM + (i * sizeM));
                        componentViewN.setBaseAddress(baseN + (i * sizeN));
                        componentViewO.setBaseAddress(baseO + (i * sizeO));
                        componentViewP.setBaseAddress(baseP + (i * sizeP));
                        componentViewQ.setBaseAddress(baseQ + (i * sizeQ));
                        componentViewR.setBaseAddress(baseR + (i * sizeR));
                        componentViewS.setBaseAddress(baseS + (i * sizeS));
                        componentViewT.setBaseAddress(baseT + (i * sizeT));
                        componentViewU.setBaseAddress(baseU + (i * sizeU));
                        componentViewV.setBaseAddress(baseV + (i * sizeV));
                        componentViewW.setBaseAddress(baseW + (i * sizeW));
                        componentViewX.setBaseAddress(baseX + (i * sizeX));
                        componentViewY.setBaseAddress(baseY + (i * sizeY));
                        componentViewZ.setBaseAddress(baseZ + (i * sizeZ));
                        componentViewAA.setBaseAddress(baseAA + (i * sizeAA));
                        componentViewAB.setBaseAddress(baseAB + (i * sizeAB));
                        componentViewAC.setBaseAddress(baseAC + (i * sizeAC));
                        // The same 29 view objects are passed for every entity, each only moved to
                        // a new row. A view stored by the callback will show a later row once the
                        // loop moves on. This callback runs inside a native upcall. An exception
                        // thrown out of it is not caught here, and in that situation the Java
                        // runtime terminates the process instead of returning it to the native
                        // caller.
                        callback.accept(entity, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU, componentViewV, componentViewW, componentViewX, componentViewY, componentViewZ, componentViewAA, componentViewAB, componentViewAC);
                    }
                }, world.arena()
        );

        // The stub is allocated in the world's arena, so it stays callable until that arena is
        // closed. It must not be freed while the observer can still fire. Each call to `eachView`
        // allocates a new stub there. A second call on the same builder overwrites this descriptor
        // field, but the earlier stub stays allocated in the arena.
        ecs_observer_desc_t.callback(desc, stubSegment);
        // The callback must be stored in the descriptor before `build()` runs, since `build()` is
        // called with `desc` holding whatever was written to it by then.
        return build();
    }
}
