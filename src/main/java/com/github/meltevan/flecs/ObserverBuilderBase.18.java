package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared base for observer builders. It keeps the owning world and the native observer descriptor
 * `desc`. `each` and `eachView` install a callback into `desc` and then finish with `build()`.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Builds an observer over 19 components whose callback receives the entity id plus one
     * reusable view per component. Each view reads the component's memory in place. The views come
     * from the world's view cache, so this method allocates no per-entity objects for them.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView> FlecsObserver eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
            Class<S> componentClassS,
            ComponentView19WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS> callback) {

            // Components are resolved from the registry once per build, not once per event. The
            // lambda below only captures the results.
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

            // The cast is unchecked. After erasure it only checks against `ComponentView`, so a
            // view type that does not match `VA` fails inside the callback with a
            // `ClassCastException`, not here.
            VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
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

            // Sizes are taken once, when the observer is built, and captured by the lambda. The
            // upcall never queries the registry. A component whose size is 0 would put every row
            // at the base address.
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();
            long sizeG = componentG.size();
            long sizeH = componentH.size();
            long sizeI = componentI.size();
            long sizeJ = componentJ.size();
            long sizeK = componentK.size();
            long sizeL = componentL.size();
            long sizeM = componentM.size();
            long sizeN = componentN.size();
            long sizeO = componentO.size();
            long sizeP = componentP.size();
            long sizeQ = componentQ.size();
            long sizeR = componentR.size();
            long sizeS = componentS.size();

            // The upcall stub is allocated in the world's arena. It stays callable only while that
            // arena is open, and it is not freed when this method returns.
            MemorySegment callbackStub = ecs_iter_action_t.allocate(
                    (iterSegment) -> {
                        // This runs once per native invocation, before any view is repointed. Each
                        // batch of entities therefore starts from the view cache's reset state
                        // rather than from whatever the previous batch left behind.
                        world.viewCache().resetCursors();
                        MemorySegment entities = ecs_iter_t.entities(iterSegment);
                        // Field indexes 0..18 follow the order of the class arguments. They must
                        // match the order in which the observer's terms were declared. If the two
                        // orders differ, a view is pointed at another component's column with the
                        // wrong element size, and it reads or writes unrelated memory.
                        long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
                        long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
                        long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
                        long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
                        long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
                        long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
                        long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
                        long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
                        long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();
                        long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
                        long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
                        long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
                        long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
                        long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
                        long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
                        long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
                        long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
                        long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
                        long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
                        // When `count` is 0, no callback runs. The field lookups above still
                        // happen for that invocation.
                        int count = ecs_iter_t.count(iterSegment);

                        for (int i = 0; i < count; i++) {
                            // Entity ids are read as 64-bit values, one per row. Row i here
                            // matches row i in every field column.
                            long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                            // The cached views are reused and repointed at the current entity's data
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
                            // The same view objects are passed for every entity and every
                            // invocation. A callback that keeps a view after `accept` returns will
                            // see whichever entity the view was last pointed at, not the one it
                            // was given.
                            callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS);
                        }
                    },
                    world.arena()
            );

            // Writing the callback into `desc` replaces any callback set earlier on the same
            // descriptor. It happens before `build()` so the stub is in place when the observer is
            // created.
            ecs_observer_desc_t.callback(desc, callbackStub);

            return build();
    }

    /**
     * Builds an observer over 20 components. The callback receives one value per component,
     * produced by `Component.read`, and does not receive the entity id.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> FlecsObserver each(
            Class<A> componentClassA,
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
            Component20Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> callback
    ) {
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
        Component<I> componentI = world.componentRegistry().getComponent(componentClassI);
        Component<J> componentJ = world.componentRegistry().getComponent(componentClassJ);
        Component<K> componentK = world.componentRegistry().getComponent(componentClassK);
        Component<L> componentL = world.componentRegistry().getComponent(componentClassL);
        Component<M> componentM = world.componentRegistry().getComponent(componentClassM);
        Component<N> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<S> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<T> componentT = world.componentRegistry().getComponent(componentClassT);

        long sizeA = componentA.size();
        long sizeB = componentB.size();
        long sizeC = componentC.size();
        long sizeD = componentD.size();
        long sizeE = componentE.size();
        long sizeF = componentF.size();
        long sizeG = componentG.size();
        long sizeH = componentH.size();
        long sizeI = componentI.size();
        long sizeJ = componentJ.size();
        long sizeK = componentK.size();
        long sizeL = componentL.size();
        long sizeM = componentM.size();
        long sizeN = componentN.size();
        long sizeO = componentO.size();
        long sizeP = componentP.size();
        long sizeQ = componentQ.size();
        long sizeR = componentR.size();
        long sizeS = componentS.size();
        long sizeT = componentT.size();

        // The stub is tied to `world.arena()`, so its lifetime follows the world, not this
        // builder.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(
            (iterSegment) -> {
                // Field index N is read with the size of the N-th class argument. Reordering the
                // arguments without reordering the observer's terms pairs a component with another
                // column's memory.
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
                MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
                MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
                MemorySegment fieldG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
                MemorySegment fieldH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
                MemorySegment fieldI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
                MemorySegment fieldJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
                MemorySegment fieldK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
                MemorySegment fieldL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
                MemorySegment fieldM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
                MemorySegment fieldN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);
                MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
                MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
                MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
                MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
                MemorySegment fieldS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
                MemorySegment fieldT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);

                int count = ecs_iter_t.count(iterSegment);
                // Rows are visited in iterator order, from 0 to `count` - 1. All 20 values for a
                // row are read before the callback runs.
                for (int i = 0; i < count; i++) {
                    // The offset is the element index times the component size, computed in long
                    // because `size` is long. For example, with a 12-byte component and i = 3, the
                    // element starts 36 bytes into `fieldA`.
                    A componentInstanceA = componentA.read(fieldA, i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, i * sizeD);
                    E componentInstanceE = componentE.read(fieldE, i * sizeE);
                    F componentInstanceF = componentF.read(fieldF, i * sizeF);
                    G componentInstanceG = componentG.read(fieldG, i * sizeG);
                    H componentInstanceH = componentH.read(fieldH, i * sizeH);
                    I componentInstanceI = componentI.read(fieldI, i * sizeI);
                    J componentInstanceJ = componentJ.read(fieldJ, i * sizeJ);
                    K componentInstanceK = componentK.read(fieldK, i * sizeK);
                    L componentInstanceL = componentL.read(fieldL, i * sizeL);
                    M componentInstanceM = componentM.read(fieldM, i * sizeM);
                    N componentInstanceN = componentN.read(fieldN, i * sizeN);
                    O componentInstanceO = componentO.read(fieldO, i * sizeO);
                    P componentInstanceP = componentP.read(fieldP, i * sizeP);
                    Q componentInstanceQ = componentQ.read(fieldQ, i * sizeQ);
                    R componentInstanceR = componentR.read(fieldR, i * sizeR);
                    S componentInstanceS = componentS.read(fieldS, i * sizeS);
                    T componentInstanceT = componentT.read(fieldT, i * sizeT);

                    callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT);
                }
            },
            world.arena()
        );

        // This overwrites any callback previously written into `desc` by this builder, then builds
        // with it.
        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

}
