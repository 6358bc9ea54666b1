package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for observer builders: it holds the world the observer is made in and the native observer
 * descriptor that the setters fill in before build() turns it into a FlecsObserver. The two
 * eachView overloads below differ only in whether the entity id is passed to the callback.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    /**
     * Native ecs_observer_desc_t memory. eachView writes the callback pointer into it, so it has
     * to stay valid until build() has read it.
     */
    protected final MemorySegment desc;

    /**
     * Sets the callback to be executed when the observer matches, providing 17 pre-initialized {@link ComponentView}s
     * that are updated to point to the current entity being processed.
     * <p>
     * This method provides access to component data without the overhead of heap-allocating references
     * for each component. It is the preferred method for game logic involving exactly 17 components on a single entity.
     * </p>
     *
     * @param componentClassA The class of the first component.
     * @param componentClassB The class of the second component.
     * @param componentClassC The class of the third component.
     * @param componentClassD The class of the fourth component.
     * @param componentClassE The class of the fifth component.
     * @param componentClassF The class of the sixth component.
     * @param componentClassG The class of the seventh component.
     * @param componentClassH The class of the eighth component.
     * @param componentClassI The class of the ninth component.
     * @param componentClassJ The class of the tenth component.
     * @param componentClassK The class of the eleventh component.
     * @param componentClassL The class of the twelfth component.
     * @param componentClassM The class of the thirteenth component.
     * @param componentClassN The class of the fourteenth component.
     * @param componentClassO The class of the fifteenth component.
     * @param componentClassP The class of the sixteenth component.
     * @param componentClassQ The class of the seventeenth component.
     * @param callback        The callback function to execute.
     * @param <A>             The data type of the first component.
     * @param <B>             The data type of the second component.
     * @param <C>             The data type of the third component.
     * @param <D>             The data type of the fourth component.
     * @param <E>             The data type of the fifth component.
     * @param <F>             The data type of the sixth component.
     * @param <G>             The data type of the seventh component.
     * @param <H>             The data type of the eighth component.
     * @param <I>             The data type of the ninth component.
     * @param <J>             The data type of the tenth component.
     * @param <K>             The data type of the eleventh component.
     * @param <L>             The data type of the twelfth component.
     * @param <M>             The data type of the thirteenth component.
     * @param <N>             The data type of the fourteenth component.
     * @param <O>             The data type of the fifteenth component.
     * @param <P>             The data type of the sixteenth component.
     * @param <Q>             The data type of the seventeenth component.
     * @param <VA>            The {@link ComponentView} type for the first component.
     * @param <VB>            The {@link ComponentView} type for the second component.
     * @param <VC>            The {@link ComponentView} type for the third component.
     * @param <VD>            The {@link ComponentView} type for the fourth component.
     * @param <VE>            The {@link ComponentView} type for the fifth component.
     * @param <VF>            The {@link ComponentView} type for the sixth component.
     * @param <VG>            The {@link ComponentView} type for the seventh component.
     * @param <VH>            The {@link ComponentView} type for the eighth component.
     * @param <VI>            The {@link ComponentView} type for the ninth component.
     * @param <VJ>            The {@link ComponentView} type for the tenth component.
     * @param <VK>            The {@link ComponentView} type for the eleventh component.
     * @param <VL>            The {@link ComponentView} type for the twelfth component.
     * @param <VM>            The {@link ComponentView} type for the thirteenth component.
     * @param <VN>            The {@link ComponentView} type for the fourteenth component.
     * @param <VO>            The {@link ComponentView} type for the fifteenth component.
     * @param <VP>            The {@link ComponentView} type for the sixteenth component.
     * @param <VQ>            The {@link ComponentView} type for the seventeenth component.
     * @return The configured {@link FlecsObserver} instance.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView> FlecsObserver eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, ComponentView17Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ> callback) {
        // Registry lookups run once, when the observer is built, and not on every native
        // invocation. The lambda below captures only the sizes and the views, so per-entity work
        // stays down to address arithmetic.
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

        // These views come from the world's view cache and the same instances are reused for every
        // entity and every batch. A callback must not keep a view past its own call, because the
        // next entity moves its base address. The cast to VA is unchecked and erased, so a VA that
        // does not match the view the cache gives for componentClassA is not caught here. It fails
        // only where the callback first uses the view as VA.
        @SuppressWarnings("unchecked") VA cv1 = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked") VB cv2 = (VB) world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked") VC cv3 = (VC) world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked") VD cv4 = (VD) world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked") VE cv5 = (VE) world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked") VF cv6 = (VF) world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked") VG cv7 = (VG) world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked") VH cv8 = (VH) world.viewCache().getComponentView(componentClassH);
        @SuppressWarnings("unchecked") VI cv9 = (VI) world.viewCache().getComponentView(componentClassI);
        @SuppressWarnings("unchecked") VJ cv10 = (VJ) world.viewCache().getComponentView(componentClassJ);
        @SuppressWarnings("unchecked") VK cv11 = (VK) world.viewCache().getComponentView(componentClassK);
        @SuppressWarnings("unchecked") VL cv12 = (VL) world.viewCache().getComponentView(componentClassL);
        @SuppressWarnings("unchecked") VM cv13 = (VM) world.viewCache().getComponentView(componentClassM);
        @SuppressWarnings("unchecked") VN cv14 = (VN) world.viewCache().getComponentView(componentClassN);
        @SuppressWarnings("unchecked") VO cv15 = (VO) world.viewCache().getComponentView(componentClassO);
        @SuppressWarnings("unchecked") VP cv16 = (VP) world.viewCache().getComponentView(componentClassP);
        @SuppressWarnings("unchecked") VQ cv17 = (VQ) world.viewCache().getComponentView(componentClassQ);

        // Sizes are read into locals so the lambda captures plain longs. They serve as both the
        // size given to ecs_field_w_size and the stride between rows of each field array.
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

        // The upcall stub is allocated in the world's arena, so the function pointer stays valid
        // only while that arena is open. Each eachView call allocates a new stub.
        MemorySegment nativeCallback = ecs_iter_action_t.allocate(itSeg -> {
            // Runs once per native invocation, before any field or entity is read, and not once
            // per entity.
            world.viewCache().resetCursors();

            // Field indices 0 to 16 follow argument order: componentClassA must be the observer's
            // term 0, componentClassB term 1, and so on. If the terms are declared in another
            // order, each view points at the wrong component's data. The index is passed as a byte
            // to match the native signature, so 16 fits easily. Taking .address() drops the
            // segment, so nothing below is bounds-checked.
            long fieldA = flecs_h.ecs_field_w_size(itSeg, sizeA, (byte) 0).address();
            long fieldB = flecs_h.ecs_field_w_size(itSeg, sizeB, (byte) 1).address();
            long fieldC = flecs_h.ecs_field_w_size(itSeg, sizeC, (byte) 2).address();
            long fieldD = flecs_h.ecs_field_w_size(itSeg, sizeD, (byte) 3).address();
            long fieldE = flecs_h.ecs_field_w_size(itSeg, sizeE, (byte) 4).address();
            long fieldF = flecs_h.ecs_field_w_size(itSeg, sizeF, (byte) 5).address();
            long fieldG = flecs_h.ecs_field_w_size(itSeg, sizeG, (byte) 6).address();
            long fieldH = flecs_h.ecs_field_w_size(itSeg, sizeH, (byte) 7).address();
            long fieldI = flecs_h.ecs_field_w_size(itSeg, sizeI, (byte) 8).address();
            long fieldJ = flecs_h.ecs_field_w_size(itSeg, sizeJ, (byte) 9).address();
            long fieldK = flecs_h.ecs_field_w_size(itSeg, sizeK, (byte) 10).address();
            long fieldL = flecs_h.ecs_field_w_size(itSeg, sizeL, (byte) 11).address();
            long fieldM = flecs_h.ecs_field_w_size(itSeg, sizeM, (byte) 12).address();
            long fieldN = flecs_h.ecs_field_w_size(itSeg, sizeN, (byte) 13).address();
            long fieldO = flecs_h.ecs_field_w_size(itSeg, sizeO, (byte) 14).address();
            long fieldP = flecs_h.ecs_field_w_size(itSeg, sizeP, (byte) 15).address();
            long fieldQ = flecs_h.ecs_field_w_size(itSeg, sizeQ, (byte) 16).address();

            // Number of matched entities in this batch. When it is zero the loop body never runs
            // and the callback is not called.
            int count = ecs_iter_t.count(itSeg);

            for (int i = 0; i < count; i++) {
                // Row i of a field starts i * size bytes past the field pointer. For example, with
                // sizeA = 12 and i = 3, cv1 points at fieldA + 36. The int i is widened to long
                // before the multiply, so the offset does not overflow int.
                cv1.setBaseAddress(fieldA + (i * sizeA));
                cv2.setBaseAddress(fieldB + (i * sizeB));
                cv3.setBaseAddress(fieldC + (i * sizeC));
                cv4.setBaseAddress(fieldD + (i * sizeD));
                cv5.setBaseAddress(fieldE + (i * sizeE));
                cv6.setBaseAddress(fieldF + (i * sizeF));
                cv7.setBaseAddress(fieldG + (i * sizeG));
                cv8.setBaseAddress(fieldH + (i * sizeH));
                cv9.setBaseAddress(fieldI + (i * sizeI));
                cv10.setBaseAddress(fieldJ + (i * sizeJ));
                cv11.setBaseAddress(fieldK + (i * sizeK));
                cv12.setBaseAddress(fieldL + (i * sizeL));
                cv13.setBaseAddress(fieldM + (i * sizeM));
                cv14.setBaseAddress(fieldN + (i * sizeN));
                cv15.setBaseAddress(fieldO + (i * sizeO));
                cv16.setBaseAddress(fieldP + (i * sizeP));
                cv17.setBaseAddress(fieldQ + (i * sizeQ));

                // All 17 views are moved to row i before the call, so inside the callback every
                // view refers to the same entity. After the call returns they are moved to row i +
                // 1.
                callback.accept(cv1, cv2, cv3, cv4, cv5, cv6, cv7, cv8, cv9, cv10, cv11, cv12, cv13, cv14, cv15, cv16, cv17);
            }
        }, world.arena());

        // The callback must be stored in the descriptor before build(), which creates the observer
        // from this descriptor.
        ecs_observer_desc_t.callback(this.desc, nativeCallback);
        return this.build();
    }

    /**
     * Sets the callback to be executed when the observer matches, providing 17 pre-initialized {@link ComponentView}s
     * that are updated to point to the current entity being processed.
     * <p>
     * This method provides access to component data without the overhead of heap-allocating references
     * for each component. It is the preferred method for game logic involving exactly 17 components on a single entity.
     * </p>
     *
     * @param componentClassA The class of the first component.
     * @param componentClassB The class of the second component.
     * @param componentClassC The class of the third component.
     * @param componentClassD The class of the fourth component.
     * @param componentClassE The class of the fifth component.
     * @param componentClassF The class of the sixth component.
     * @param componentClassG The class of the seventh component.
     * @param componentClassH The class of the eighth component.
     * @param componentClassI The class of the ninth component.
     * @param componentClassJ The class of the tenth component.
     * @param componentClassK The class of the eleventh component.
     * @param componentClassL The class of the twelfth component.
     * @param componentClassM The class of the thirteenth component.
     * @param componentClassN The class of the fourteenth component.
     * @param componentClassO The class of the fifteenth component.
     * @param componentClassP The class of the sixteenth component.
     * @param componentClassQ The class of the seventeenth component.
     * @param callback        The callback function to execute, receiving the entity ID followed by the 17 views.
     * @param <A>             The data type of the first component.
     * @param <B>             The data type of the second component.
     * @param <C>             The data type of the third component.
     * @param <D>             The data type of the fourth component.
     * @param <E>             The data type of the fifth component.
     * @param <F>             The data type of the sixth component.
     * @param <G>             The data type of the seventh component.
     * @param <H>             The data type of the eighth component.
     * @param <I>             The data type of the ninth component.
     * @param <J>             The data type of the tenth component.
     * @param <K>             The data type of the eleventh component.
     * @param <L>             The data type of the twelfth component.
     * @param <M>             The data type of the thirteenth component.
     * @param <N>             The data type of the fourteenth component.
     * @param <O>             The data type of the fifteenth component.
     * @param <P>             The data type of the sixteenth component.
     * @param <Q>             The data type of the seventeenth component.
     * @param <VA>            The {@link ComponentView} type for the first component.
     * @param <VB>            The {@link ComponentView} type for the second component.
     * @param <VC>            The {@link ComponentView} type for the third component.
     * @param <VD>            The {@link ComponentView} type for the fourth component.
     * @param <VE>            The {@link ComponentView} type for the fifth component.
     * @param <VF>            The {@link ComponentView} type for the sixth component.
     * @param <VG>            The {@link ComponentView} type for the seventh component.
     * @param <VH>            The {@link ComponentView} type for the eighth component.
     * @param <VI>            The {@link ComponentView} type for the ninth component.
     * @param <VJ>            The {@link ComponentView} type for the tenth component.
     * @param <VK>            The {@link ComponentView} type for the eleventh component.
     * @param <VL>            The {@link ComponentView} type for the twelfth component.
     * @param <VM>            The {@link ComponentView} type for the thirteenth component.
     * @param <VN>            The {@link ComponentView} type for the fourteenth component.
     * @param <VO>            The {@link ComponentView} type for the fifteenth component.
     * @param <VP>            The {@link ComponentView} type for the sixteenth component.
     * @param <VQ>            The {@link ComponentView} type for the seventeenth component.
     * @return The configured {@link FlecsObserver} instance.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView> FlecsObserver eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, ComponentView17WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ> callback) {
        // Same lookups as the overload without the entity id. They are resolved once at build
        // time.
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

        // Same shared, reused views as above. The callback also gets the entity id, and any view
        // it keeps past its own call is repositioned on the next row.
        @SuppressWarnings("unchecked") VA cv1 = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked") VB cv2 = (VB) world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked") VC cv3 = (VC) world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked") VD cv4 = (VD) world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked") VE cv5 = (VE) world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked") VF cv6 = (VF) world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked") VG cv7 = (VG) world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked") VH cv8 = (VH) world.viewCache().getComponentView(componentClassH);
        @SuppressWarnings("unchecked") VI cv9 = (VI) world.viewCache().getComponentView(componentClassI);
        @SuppressWarnings("unchecked") VJ cv10 = (VJ) world.viewCache().getComponentView(componentClassJ);
        @SuppressWarnings("unchecked") VK cv11 = (VK) world.viewCache().getComponentView(componentClassK);
        @SuppressWarnings("unchecked") VL cv12 = (VL) world.viewCache().getComponentView(componentClassL);
        @SuppressWarnings("unchecked") VM cv13 = (VM) world.viewCache().getComponentView(componentClassM);
        @SuppressWarnings("unchecked") VN cv14 = (VN) world.viewCache().getComponentView(componentClassN);
        @SuppressWarnings("unchecked") VO cv15 = (VO) world.viewCache().getComponentView(componentClassO);
        @SuppressWarnings("unchecked") VP cv16 = (VP) world.viewCache().getComponentView(componentClassP);
        @SuppressWarnings("unchecked") VQ cv17 = (VQ) world.viewCache().getComponentView(componentClassQ);

        // Captured as plain longs. They serve as both the size argument and the row stride.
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

        // Stub lifetime is tied to the world's arena, as in the other overload.
        MemorySegment nativeCallback = ecs_iter_action_t.allocate(itSeg -> {
            world.viewCache().resetCursors();
            // The entities array is read once per batch. Its index i is the same row as index i in
            // every field array.
            MemorySegment entitiesPtr = ecs_iter_t.entities(itSeg);

            // Field index n must equal the observer's term n, in argument order from
            // componentClassA to componentClassQ.
            long fieldA = flecs_h.ecs_field_w_size(itSeg, sizeA, (byte) 0).address();
            long fieldB = flecs_h.ecs_field_w_size(itSeg, sizeB, (byte) 1).address();
            long fieldC = flecs_h.ecs_field_w_size(itSeg, sizeC, (byte) 2).address();
            long fieldD = flecs_h.ecs_field_w_size(itSeg, sizeD, (byte) 3).address();
            long fieldE = flecs_h.ecs_field_w_size(itSeg, sizeE, (byte) 4).address();
            long fieldF = flecs_h.ecs_field_w_size(itSeg, sizeF, (byte) 5).address();
            long fieldG = flecs_h.ecs_field_w_size(itSeg, sizeG, (byte) 6).address();
            long fieldH = flecs_h.ecs_field_w_size(itSeg, sizeH, (byte) 7).address();
            long fieldI = flecs_h.ecs_field_w_size(itSeg, sizeI, (byte) 8).address();
            long fieldJ = flecs_h.ecs_field_w_size(itSeg, sizeJ, (byte) 9).address();
            long fieldK = flecs_h.ecs_field_w_size(itSeg, sizeK, (byte) 10).address();
            long fieldL = flecs_h.ecs_field_w_size(itSeg, sizeL, (byte) 11).address();
            long fieldM = flecs_h.ecs_field_w_size(itSeg, sizeM, (byte) 12).address();
            long fieldN = flecs_h.ecs_field_w_size(itSeg, sizeN, (byte) 13).address();
            long fieldO = flecs_h.ecs_field_w_size(itSeg, sizeO, (byte) 14).address();
            long fieldP = flecs_h.ecs_field_w_size(itSeg, sizeP, (byte) 15).address();
            long fieldQ = flecs_h.ecs_field_w_size(itSeg, sizeQ, (byte) 16).address();

            // With a count of zero, neither the entity array nor the fields are read inside the
            // loop.
            int count = ecs_iter_t.count(itSeg);

            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit, so each one is read as a JAVA_LONG at index i, in step
                // with the component rows below.
                long entityId = entitiesPtr.getAtIndex(ValueLayout.JAVA_LONG, i);

                // Row offset is i * size, as in the other overload. For example, with sizeB = 8
                // and i = 5, cv2 points at fieldB + 40.
                cv1.setBaseAddress(fieldA + (i * sizeA));
                cv2.setBaseAddress(fieldB + (i * sizeB));
                cv3.setBaseAddress(fieldC + (i * sizeC));
                cv4.setBaseAddress(fieldD + (i * sizeD));
                cv5.setBaseAddress(fieldE + (i * sizeE));
                cv6.setBaseAddress(fieldF + (i * sizeF));
                cv7.setBaseAddress(fieldG + (i * sizeG));
                cv8.setBaseAddress(fieldH + (i * sizeH));
                cv9.setBaseAddress(fieldI + (i * sizeI));
                cv10.setBaseAddress(fieldJ + (i * sizeJ));
                cv11.setBaseAddress(fieldK + (i * sizeK));
                cv12.setBaseAddress(fieldL + (i * sizeL));
                cv13.setBaseAddress(fieldM + (i * sizeM));
                cv14.setBaseAddress(fieldN + (i * sizeN));
                cv15.setBaseAddress(fieldO + (i * sizeO));
                cv16.setBaseAddress(fieldP + (i * sizeP));
                cv17.setBaseAddress(fieldQ + (i * sizeQ));

                // entityId and all 17 views describe the same entity for the length of this call
                // only.
                callback.accept(entityId, cv1, cv2, cv3, cv4, cv5, cv6, cv7, cv8, cv9, cv10, cv11, cv12, cv13, cv14, cv15, cv16, cv17);
            }
        }, world.arena());

        // Has to come before build(), which reads the callback from the descriptor.
        ecs_observer_desc_t.callback(this.desc, nativeCallback);
        return this.build();
    }
}
