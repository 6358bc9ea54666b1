package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared base for observer builders. It turns a typed Java callback into a native iterator action,
 * stores it in desc and finishes through build(). Each overload supports up to 16 components.
 */
public abstract class ObserverBuilderBase {

    protected final World world;
    protected final MemorySegment desc;

    /**
     * Calls the callback once per matched entity with each component read into a Java value. The
     * classes must be listed in the same order as the observer's terms.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Component16Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> callback) {
        // Components are resolved once, at registration time, rather than on every event.
        Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);
        Component<F> componentF = this.world.componentRegistry().getComponent(componentClassF);
        Component<G> componentG = this.world.componentRegistry().getComponent(componentClassG);
        Component<H> componentH = this.world.componentRegistry().getComponent(componentClassH);
        Component<I> componentI = this.world.componentRegistry().getComponent(componentClassI);
        Component<J> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
        Component<K> componentK = this.world.componentRegistry().getComponent(componentClassK);
        Component<L> componentL = this.world.componentRegistry().getComponent(componentClassL);
        Component<M> componentM = this.world.componentRegistry().getComponent(componentClassM);
        Component<N> componentN = this.world.componentRegistry().getComponent(componentClassN);
        Component<O> componentO = this.world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = this.world.componentRegistry().getComponent(componentClassP);

        // Sizes are read once and captured as constants for the upcall; they also serve as the
        // per-row stride within each field.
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

        // The upcall stub lives in the world's arena, so it stays callable until that arena is
        // closed. Each call to this method allocates a new stub there. The lambda captures only
        // the components and precomputed sizes, so no registry lookup happens per event.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Field indexes 0 to 15 follow the parameter order, so the n-th class must match the
            // n-th term of the observer. The size passed has to be that component's size. Flecs
            // takes the index as an 8-bit value, hence the byte cast.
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

            // count is the number of rows in this batch. With zero rows the loop does not run and
            // the callback is not called.
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // i is an int but sizeA is a long, so the product is computed in long and cannot
                // overflow int for large tables. Row 5 of a 16-byte component reads at offset 80.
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
                // The upcall has no catch, so an exception thrown by the callback leaves native
                // code unhandled. Rows are delivered in table order, one call per row.
                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP);
            }
        }, this.world.arena());
        // Stored in the descriptor ahead of build(), so the observer is created with this stub. A
        // later call to any each method overwrites the callback stored here.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Same as the plain 16-component each, but the entity id of each row is passed as the first
     * argument.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Component16WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> callback) {
        Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);
        Component<F> componentF = this.world.componentRegistry().getComponent(componentClassF);
        Component<G> componentG = this.world.componentRegistry().getComponent(componentClassG);
        Component<H> componentH = this.world.componentRegistry().getComponent(componentClassH);
        Component<I> componentI = this.world.componentRegistry().getComponent(componentClassI);
        Component<J> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
        Component<K> componentK = this.world.componentRegistry().getComponent(componentClassK);
        Component<L> componentL = this.world.componentRegistry().getComponent(componentClassL);
        Component<M> componentM = this.world.componentRegistry().getComponent(componentClassM);
        Component<N> componentN = this.world.componentRegistry().getComponent(componentClassN);
        Component<O> componentO = this.world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = this.world.componentRegistry().getComponent(componentClassP);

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
            // The entities array is parallel to the fields, so index i names the entity whose
            // components are read at row i.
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

            // The entities array is read at the same index as the fields, so each id lines up with
            // its components.
            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit and are read as signed Java longs; ids with the top bit
                // set come out negative.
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
                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP);
            }
        }, this.world.arena());
        // The stub replaces any callback already stored in desc.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    /**
     * Hands the callback reusable views over native memory instead of read values. The view type
     * parameters are not tied to the component classes by the compiler, which is why the casts are
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView> FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, ComponentView16Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP> callback) {
        // Only size() is used from these components, so the wildcard type is enough.
        Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
        Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
        Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
        Component<?> componentD = this.world.componentRegistry().getComponent(componentClassD);
        Component<?> componentE = this.world.componentRegistry().getComponent(componentClassE);
        Component<?> componentF = this.world.componentRegistry().getComponent(componentClassF);
        Component<?> componentG = this.world.componentRegistry().getComponent(componentClassG);
        Component<?> componentH = this.world.componentRegistry().getComponent(componentClassH);
        Component<?> componentI = this.world.componentRegistry().getComponent(componentClassI);
        Component<?> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
        Component<?> componentK = this.world.componentRegistry().getComponent(componentClassK);
        Component<?> componentL = this.world.componentRegistry().getComponent(componentClassL);
        Component<?> componentM = this.world.componentRegistry().getComponent(componentClassM);
        Component<?> componentN = this.world.componentRegistry().getComponent(componentClassN);
        Component<?> componentO = this.world.componentRegistry().getComponent(componentClassO);
        Component<?> componentP = this.world.componentRegistry().getComponent(componentClassP);

        // The cast to a type variable is erased to ComponentView, so it is not checked against VA
        // here. A mismatch between the class and the view type the callback expects surfaces later
        // as a ClassCastException inside the callback.
        VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        VD componentViewD = (VD) this.world.viewCache().getComponentView(componentClassD);
        VE componentViewE = (VE) this.world.viewCache().getComponentView(componentClassE);
        VF componentViewF = (VF) this.world.viewCache().getComponentView(componentClassF);
        VG componentViewG = (VG) this.world.viewCache().getComponentView(componentClassG);
        VH componentViewH = (VH) this.world.viewCache().getComponentView(componentClassH);
        VI componentViewI = (VI) this.world.viewCache().getComponentView(componentClassI);
        VJ componentViewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        VK componentViewK = (VK) this.world.viewCache().getComponentView(componentClassK);
        VL componentViewL = (VL) this.world.viewCache().getComponentView(componentClassL);
        VM componentViewM = (VM) this.world.viewCache().getComponentView(componentClassM);
        VN componentViewN = (VN) this.world.viewCache().getComponentView(componentClassN);
        VO componentViewO = (VO) this.world.viewCache().getComponentView(componentClassO);
        VP componentViewP = (VP) this.world.viewCache().getComponentView(componentClassP);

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
            // Runs once per native invocation, before any view is positioned for this batch of
            // rows.
            this.world.viewCache().resetCursors();

            // Raw addresses let the views be re-pointed with plain arithmetic instead of slicing a
            // segment for every row.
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
                // Each view is one shared instance from the view cache that is re-pointed for
                // every row, so the callback sees the same objects each time and must not keep
                // them past accept(). Row addresses are base plus row times size; with a size of
                // 12 bytes, row 3 starts 36 bytes past base.
                componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                componentViewB.setBaseAddress(baseB + (long) i * sizeB);
                componentViewC.setBaseAddress(baseC + (long) i * sizeC);
                componentViewD.setBaseAddress(baseD + (long) i * sizeD);
                componentViewE.setBaseAddress(baseE + (long) i * sizeE);
                componentViewF.setBaseAddress(baseF + (long) i * sizeF);
                componentViewG.setBaseAddress(baseG + (long) i * sizeG);
                componentViewH.setBaseAddress(baseH + (long) i * sizeH);
                componentViewI.setBaseAddress(baseI + (long) i * sizeI);
                componentViewJ.setBaseAddress(baseJ + (long) i * sizeJ);
                componentViewK.setBaseAddress(baseK + (long) i * sizeK);
                componentViewL.setBaseAddress(baseL + (long) i * sizeL);
                componentViewM.setBaseAddress(baseM + (long) i * sizeM);
                componentViewN.setBaseAddress(baseN + (long) i * sizeN);
                componentViewO.setBaseAddress(baseO + (long) i * sizeO);
                componentViewP.setBaseAddress(baseP + (long) i * sizeP);

                // Every view has been moved to row i before this call, so all sixteen views
                // describe the same entity.
                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP);
            }
        }, this.world.arena());

        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }
}
