package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base implementation of the system builder pattern for Flecs ECS systems.
 * This base class provides common functionality for configuring and building ECS systems with
 * various iteration strategies. It is designed to be extended by specialized system
 * builder implementations that define the specific system behavior by implementing
 * the build() method.
 *
 * @see FlecsSystem
 * @see World
 */
public abstract class SystemBuilderBase {

    protected final World world;
    protected final MemorySegment desc;

    /**
     * Registers an iteration callback function that processes entities with matching components.
     * The callback will be invoked for each matched entity, providing instances of all
     * registered components as parameters.
     *
     * @param componentClassA the class of the first component in the system
     * @param componentClassB the class of the second component in the system
     * @param componentClassC the class of the third component in the system
     * @param componentClassD the class of the fourth component in the system
     * @param componentClassE the class of the fifth component in the system
     * @param componentClassF the class of the sixth component in the system
     * @param componentClassG the class of the seventh component in the system
     * @param componentClassH the class of the eighth component in the system
     * @param componentClassI the class of the ninth component in the system
     * @param componentClassJ the class of the tenth component in the system
     * @param componentClassK the class of the eleventh component in the system
     * @param componentClassL the class of the twelfth component in the system
     * @param componentClassM the class of the thirteenth component in the system
     * @param componentClassN the class of the fourteenth component in the system
     * @param componentClassO the class of the fifteenth component in the system
     * @param componentClassP the class of the sixteenth component in the system
     * @param callback the callback function to be invoked for each matched entity
     * @param <A> the type of the first component
     * @param <B> the type of the second component
     * @param <C> the type of the third component
     * @param <D> the type of the fourth component
     * @param <E> the type of the fifth component
     * @param <F> the type of the sixth component
     * @param <G> the type of the seventh component
     * @param <H> the type of the eighth component
     * @param <I> the type of the ninth component
     * @param <J> the type of the tenth component
     * @param <K> the type of the eleventh component
     * @param <L> the type of the twelfth component
     * @param <M> the type of the thirteenth component
     * @param <N> the type of the fourteenth component
     * @param <O> the type of the fifteenth component
     * @param <P> the type of the sixteenth component
     * @return the created system
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Component16Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> callback) {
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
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

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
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

                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                        componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Registers an iteration callback function that processes entities with matching components,
     * where the callback also receives the entity ID.
     *
     * <p>This callback variant provides access to the entity ID in addition to the components.</p>
     *
     * @param componentClassA the class of the first component in the system
     * @param componentClassB the class of the second component in the system
     * @param componentClassC the class of the third component in the system
     * @param componentClassD the class of the fourth component in the system
     * @param componentClassE the class of the fifth component in the system
     * @param componentClassF the class of the sixth component in the system
     * @param componentClassG the class of the seventh component in the system
     * @param componentClassH the class of the eighth component in the system
     * @param componentClassI the class of the ninth component in the system
     * @param componentClassJ the class of the tenth component in the system
     * @param componentClassK the class of the eleventh component in the system
     * @param componentClassL the class of the twelfth component in the system
     * @param componentClassM the class of the thirteenth component in the system
     * @param componentClassN the class of the fourteenth component in the system
     * @param componentClassO the class of the fifteenth component in the system
     * @param componentClassP the class of the sixteenth component in the system
     * @param callback the callback function to be invoked for each matched entity
     * @param <A> the type of the first component
     * @param <B> the type of the second component
     * @param <C> the type of the third component
     * @param <D> the type of the fourth component
     * @param <E> the type of the fifth component
     * @param <F> the type of the sixth component
     * @param <G> the type of the seventh component
     * @param <H> the type of the eighth component
     * @param <I> the type of the ninth component
     * @param <J> the type of the tenth component
     * @param <K> the type of the eleventh component
     * @param <L> the type of the twelfth component
     * @param <M> the type of the thirteenth component
     * @param <N> the type of the fourteenth component
     * @param <O> the type of the fifteenth component
     * @param <P> the type of the sixteenth component
     * @return the created system
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Component16WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> callback) {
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);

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

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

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

                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                        componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Registers an iteration callback function that processes entities with matching components
     * using reusable component views.
     *
     * <p>Unlike the regular {@link #each} method, this reuses component view instances instead
     * of creating new component instances for each entity.</p>
     *
     * @param componentClassA the class of the first component in the system
     * @param componentClassB the class of the second component in the system
     * @param componentClassC the class of the third component in the system
     * @param componentClassD the class of the fourth component in the system
     * @param componentClassE the class of the fifth component in the system
     * @param componentClassF the class of the sixth component in the system
     * @param componentClassG the class of the seventh component in the system
     * @param componentClassH the class of the eighth component in the system
     * @param componentClassI the class of the ninth component in the system
     * @param componentClassJ the class of the tenth component in the system
     * @param componentClassK the class of the eleventh component in the system
     * @param componentClassL the class of the twelfth component in the system
     * @param componentClassM the class of the thirteenth component in the system
     * @param componentClassN the class of the fourteenth component in the system
     * @param componentClassO the class of the fifteenth component in the system
     * @param componentClassP the class of the sixteenth component in the system
     * @param callback the view callback function to be invoked for each matched entity
     * @param <A> the type of the first component
     * @param <B> the type of the second component
     * @param <C> the type of the third component
     * @param <D> the type of the fourth component
     * @param <E> the type of the fifth component
     * @param <F> the type of the sixth component
     * @param <G> the type of the seventh component
     * @param <H> the type of the eighth component
     * @param <I> the type of the ninth component
     * @param <J> the type of the tenth component
     * @param <K> the type of the eleventh component
     * @param <L> the type of the twelfth component
     * @param <M> the type of the thirteenth component
     * @param <N> the type of the fourteenth component
     * @param <O> the type of the fifteenth component
     * @param <P> the type of the sixteenth component
     * @param <VA> the view type for the first component
     * @param <VB> the view type for the second component
     * @param <VC> the view type for the third component
     * @param <VD> the view type for the fourth component
     * @param <VE> the view type for the fifth component
     * @param <VF> the view type for the sixth component
     * @param <VG> the view type for the seventh component
     * @param <VH> the view type for the eighth component
     * @param <VI> the view type for the ninth component
     * @param <VJ> the view type for the tenth component
     * @param <VK> the view type for the eleventh component
     * @param <VL> the view type for the twelfth component
     * @param <VM> the view type for the thirteenth component
     * @param <VN> the view type for the fourteenth component
     * @param <VO> the view type for the fifteenth component
     * @param <VP> the view type for the sixteenth component
     * @return the created system
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView> FlecsSystem eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            ComponentView16Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP> callback) {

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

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

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                componentViewA.setBaseAddress(baseA + i * sizeA);
                componentViewB.setBaseAddress(baseB + i * sizeB);
                componentViewC.setBaseAddress(baseC + i * sizeC);
                componentViewD.setBaseAddress(baseD + i * sizeD);
                componentViewE.setBaseAddress(baseE + i * sizeE);
                componentViewF.setBaseAddress(baseF + i * sizeF);
                componentViewG.setBaseAddress(baseG + i * sizeG);
                componentViewH.setBaseAddress(baseH + i * sizeH);
                componentViewI.setBaseAddress(baseI + i * sizeI);
                componentViewJ.setBaseAddress(baseJ + i * sizeJ);
                componentViewK.setBaseAddress(baseK + i * sizeK);
                componentViewL.setBaseAddress(baseL + i * sizeL);
                componentViewM.setBaseAddress(baseM + i * sizeM);
                componentViewN.setBaseAddress(baseN + i * sizeN);
                componentViewO.setBaseAddress(baseO + i * sizeO);
                componentViewP.setBaseAddress(baseP + i * sizeP);

                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH,
                        componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }
}
