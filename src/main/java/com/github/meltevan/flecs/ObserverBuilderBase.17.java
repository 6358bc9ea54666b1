package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared base for observer builders. Subclasses supply the world and the native observer
 * descriptor `desc`, which the `each` variants fill with a callback before handing off to
 * `build()`.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Registers a callback that receives the entity id and a value read for each of the 19
     * components, once per matched row. The position of each class in the argument list is its
     * field index (A is 0, S is 18), so the observer's terms must be declared in the same order.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S> FlecsObserver each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS,
            Component19WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S> callback) {
        // Components are resolved once here, not inside the native callback, so no registry lookup
        // happens per invocation.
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

        // Sizes are captured as `long` locals so the lambda uses fixed values. Because they are
        // `long`, `i * sizeX` is computed in 64 bits and cannot overflow as `int` arithmetic
        // would.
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

        // The upcall stub lives in the world's arena. The native side keeps only its address, so
        // the stub is valid only while that arena is open.
        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            // Entity ids are 64-bit, one per row, and are indexed with the same `i` as the
            // component columns.
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            // Each size passed here must equal the element size of the component at that term
            // index. The field index is a byte in the native signature, which is why every literal
            // is cast.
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
            // If `count` is zero, the loop body never runs and `callback` is not called for this
            // invocation.
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // Byte offset of row `i` within the column. For example, with `i = 3` and a
                // 12-byte component the offset is 36.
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
                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS);
            }
        }, world.arena());

        // The callback must be stored in `desc` before `build()`, so the built observer picks it
        // up.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Same contract as `each`, but each row is exposed through a reusable view instead of a value
     * read per row. No entity id is passed to the callback.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView> FlecsObserver eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS,
            ComponentView19Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS> callback) {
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

        // The casts are unchecked. Each V type must match the view type the cache holds for the
        // corresponding class, or a ClassCastException surfaces where the callback uses that view.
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

        // Sizes are fixed before the stub is created, for the same reasons as in `each`, and they
        // double as the row stride for the raw address arithmetic below.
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            // This runs at the start of every native invocation, before any row is visited.
            world.viewCache().resetCursors();

            // Only the raw base address of each column is kept. Rows are then reached by address
            // arithmetic, so the per-row loop creates no segment.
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
            // With zero rows the views are never rebased and the callback does not run.
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // The view objects are shared across all rows. Each iteration moves their base
                // address to row `i`, so a view kept past `accept` will point at a later row, or
                // at memory that is no longer valid once iteration ends. For example, with a base
                // of 1000, an 8-byte component and `i = 2`, the view points at 1016.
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
                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS);
            }
        }, world.arena());

        // As in `each`, the callback is stored in the descriptor before `build()` is called.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

}
