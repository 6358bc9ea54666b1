package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/*
 * Overloads that bind component classes to an observer callback, reading each
 * matched component (or its view) from the iteration data before invoking the
 * callback, and then building the observer.
 */
public abstract class ObserverBuilderBase {
    /**
     * The world that owns the component registry, the view cache and the arena holding the
     * callback stubs.
     */
    protected final World world;
    /**
     * Observer descriptor in native memory that each and eachView write their callback stub into
     * before building.
     */
    protected final MemorySegment desc;

    /**
     * Binds eighteen component classes to a callback that receives a Java value for each matched
     * component, one call per entity row. It allocates a native callback stub, stores it in the
     * descriptor and builds the observer, so each builder should end with one each or eachView
     * call.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> FlecsObserver each(
            final Class<A> componentClassA,
            final Class<B> componentClassB,
            final Class<C> componentClassC,
            final Class<D> componentClassD,
            final Class<E> componentClassE,
            final Class<F> componentClassF,
            final Class<G> componentClassG,
            final Class<H> componentClassH,
            final Class<I> componentClassI,
            final Class<J> componentClassJ,
            final Class<K> componentClassK,
            final Class<L> componentClassL,
            final Class<M> componentClassM,
            final Class<N> componentClassN,
            final Class<O> componentClassO,
            final Class<P> componentClassP,
            final Class<Q> componentClassQ,
            final Class<R> componentClassR,
            final Component18Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> callback) {
        // Every class is resolved through the world's component registry when the observer is
        // built, not on each invocation.
        final Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
        final Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
        final Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
        final Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);
        final Component<F> componentF = this.world.componentRegistry().getComponent(componentClassF);
        final Component<G> componentG = this.world.componentRegistry().getComponent(componentClassG);
        final Component<H> componentH = this.world.componentRegistry().getComponent(componentClassH);
        final Component<I> componentI = this.world.componentRegistry().getComponent(componentClassI);
        final Component<J> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
        final Component<K> componentK = this.world.componentRegistry().getComponent(componentClassK);
        final Component<L> componentL = this.world.componentRegistry().getComponent(componentClassL);
        final Component<M> componentM = this.world.componentRegistry().getComponent(componentClassM);
        final Component<N> componentN = this.world.componentRegistry().getComponent(componentClassN);
        final Component<O> componentO = this.world.componentRegistry().getComponent(componentClassO);
        final Component<P> componentP = this.world.componentRegistry().getComponent(componentClassP);
        final Component<Q> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
        final Component<R> componentR = this.world.componentRegistry().getComponent(componentClassR);

        // Sizes are read once here and captured by the lambda. This keeps the per-row loop free of
        // registry or size lookups.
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

        // The stub is allocated in the world's arena, so it stays valid as long as that arena and
        // not merely for this method. Native code keeps calling it after each returns.
        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterator -> {
            // The byte passed as the field index must match the position of the matching term in
            // the observer descriptor. Component A is field 0 and component R is field 17.
            // Reordering the parameters without reordering the terms would make ecs_field_w_size
            // hand back another component's column.
            final MemorySegment arrayA = flecs_h.ecs_field_w_size(iterator, sizeA, (byte) 0);
            final MemorySegment arrayB = flecs_h.ecs_field_w_size(iterator, sizeB, (byte) 1);
            final MemorySegment arrayC = flecs_h.ecs_field_w_size(iterator, sizeC, (byte) 2);
            final MemorySegment arrayD = flecs_h.ecs_field_w_size(iterator, sizeD, (byte) 3);
            final MemorySegment arrayE = flecs_h.ecs_field_w_size(iterator, sizeE, (byte) 4);
            final MemorySegment arrayF = flecs_h.ecs_field_w_size(iterator, sizeF, (byte) 5);
            final MemorySegment arrayG = flecs_h.ecs_field_w_size(iterator, sizeG, (byte) 6);
            final MemorySegment arrayH = flecs_h.ecs_field_w_size(iterator, sizeH, (byte) 7);
            final MemorySegment arrayI = flecs_h.ecs_field_w_size(iterator, sizeI, (byte) 8);
            final MemorySegment arrayJ = flecs_h.ecs_field_w_size(iterator, sizeJ, (byte) 9);
            final MemorySegment arrayK = flecs_h.ecs_field_w_size(iterator, sizeK, (byte) 10);
            final MemorySegment arrayL = flecs_h.ecs_field_w_size(iterator, sizeL, (byte) 11);
            final MemorySegment arrayM = flecs_h.ecs_field_w_size(iterator, sizeM, (byte) 12);
            final MemorySegment arrayN = flecs_h.ecs_field_w_size(iterator, sizeN, (byte) 13);
            final MemorySegment arrayO = flecs_h.ecs_field_w_size(iterator, sizeO, (byte) 14);
            final MemorySegment arrayP = flecs_h.ecs_field_w_size(iterator, sizeP, (byte) 15);
            final MemorySegment arrayQ = flecs_h.ecs_field_w_size(iterator, sizeQ, (byte) 16);
            final MemorySegment arrayR = flecs_h.ecs_field_w_size(iterator, sizeR, (byte) 17);
            
            // When count is 0 the loop body never runs, so the callback is not invoked for that
            // batch.
            final int count = ecs_iter_t.count(iterator);

            for (int i = 0; i < count; i++) {
                // The offset is i times sizeA, computed as a long because sizeA is a long. For
                // example, with a 12-byte component, row 3 starts at byte 36 of arrayA.
                final A a = componentA.read(arrayA, i * sizeA);
                final B b = componentB.read(arrayB, i * sizeB);
                final C c = componentC.read(arrayC, i * sizeC);
                final D d = componentD.read(arrayD, i * sizeD);
                final E e = componentE.read(arrayE, i * sizeE);
                final F f = componentF.read(arrayF, i * sizeF);
                final G g = componentG.read(arrayG, i * sizeG);
                final H h = componentH.read(arrayH, i * sizeH);
                // Named component_i because the loop counter already uses the name i.
                final I component_i = componentI.read(arrayI, i * sizeI);
                final J j = componentJ.read(arrayJ, i * sizeJ);
                final K k = componentK.read(arrayK, i * sizeK);
                final L l = componentL.read(arrayL, i * sizeL);
                final M m = componentM.read(arrayM, i * sizeM);
                final N n = componentN.read(arrayN, i * sizeN);
                final O o = componentO.read(arrayO, i * sizeO);
                final P p = componentP.read(arrayP, i * sizeP);
                final Q q = componentQ.read(arrayQ, i * sizeQ);
                final R r = componentR.read(arrayR, i * sizeR);

                callback.accept(a, b, c, d, e, f, g, h, component_i, j, k, l, m, n, o, p, q, r);
            }
        }, this.world.arena());

        // The stub has to be in the descriptor before build() creates the observer, which is why
        // these two steps stay in this order.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    /**
     * Same as the callback-only each, except that the callback also receives the entity id of each
     * row as its first argument.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> FlecsObserver each(
            final Class<A> componentClassA,
            final Class<B> componentClassB,
            final Class<C> componentClassC,
            final Class<D> componentClassD,
            final Class<E> componentClassE,
            final Class<F> componentClassF,
            final Class<G> componentClassG,
            final Class<H> componentClassH,
            final Class<I> componentClassI,
            final Class<J> componentClassJ,
            final Class<K> componentClassK,
            final Class<L> componentClassL,
            final Class<M> componentClassM,
            final Class<N> componentClassN,
            final Class<O> componentClassO,
            final Class<P> componentClassP,
            final Class<Q> componentClassQ,
            final Class<R> componentClassR,
            final Component18WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> callback) {
        final Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
        final Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
        final Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
        final Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);
        final Component<F> componentF = this.world.componentRegistry().getComponent(componentClassF);
        final Component<G> componentG = this.world.componentRegistry().getComponent(componentClassG);
        final Component<H> componentH = this.world.componentRegistry().getComponent(componentClassH);
        final Component<I> componentI = this.world.componentRegistry().getComponent(componentClassI);
        final Component<J> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
        final Component<K> componentK = this.world.componentRegistry().getComponent(componentClassK);
        final Component<L> componentL = this.world.componentRegistry().getComponent(componentClassL);
        final Component<M> componentM = this.world.componentRegistry().getComponent(componentClassM);
        final Component<N> componentN = this.world.componentRegistry().getComponent(componentClassN);
        final Component<O> componentO = this.world.componentRegistry().getComponent(componentClassO);
        final Component<P> componentP = this.world.componentRegistry().getComponent(componentClassP);
        final Component<Q> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
        final Component<R> componentR = this.world.componentRegistry().getComponent(componentClassR);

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

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterator -> {
            // The entities array lines up row for row with the component columns. Index i here and
            // offset i times size below refer to the same entity.
            final MemorySegment entitiesArray = ecs_iter_t.entities(iterator);
            final MemorySegment arrayA = flecs_h.ecs_field_w_size(iterator, sizeA, (byte) 0);
            final MemorySegment arrayB = flecs_h.ecs_field_w_size(iterator, sizeB, (byte) 1);
            final MemorySegment arrayC = flecs_h.ecs_field_w_size(iterator, sizeC, (byte) 2);
            final MemorySegment arrayD = flecs_h.ecs_field_w_size(iterator, sizeD, (byte) 3);
            final MemorySegment arrayE = flecs_h.ecs_field_w_size(iterator, sizeE, (byte) 4);
            final MemorySegment arrayF = flecs_h.ecs_field_w_size(iterator, sizeF, (byte) 5);
            final MemorySegment arrayG = flecs_h.ecs_field_w_size(iterator, sizeG, (byte) 6);
            final MemorySegment arrayH = flecs_h.ecs_field_w_size(iterator, sizeH, (byte) 7);
            final MemorySegment arrayI = flecs_h.ecs_field_w_size(iterator, sizeI, (byte) 8);
            final MemorySegment arrayJ = flecs_h.ecs_field_w_size(iterator, sizeJ, (byte) 9);
            final MemorySegment arrayK = flecs_h.ecs_field_w_size(iterator, sizeK, (byte) 10);
            final MemorySegment arrayL = flecs_h.ecs_field_w_size(iterator, sizeL, (byte) 11);
            final MemorySegment arrayM = flecs_h.ecs_field_w_size(iterator, sizeM, (byte) 12);
            final MemorySegment arrayN = flecs_h.ecs_field_w_size(iterator, sizeN, (byte) 13);
            final MemorySegment arrayO = flecs_h.ecs_field_w_size(iterator, sizeO, (byte) 14);
            final MemorySegment arrayP = flecs_h.ecs_field_w_size(iterator, sizeP, (byte) 15);
            final MemorySegment arrayQ = flecs_h.ecs_field_w_size(iterator, sizeQ, (byte) 16);
            final MemorySegment arrayR = flecs_h.ecs_field_w_size(iterator, sizeR, (byte) 17);

            final int count = ecs_iter_t.count(iterator);

            for (int i = 0; i < count; i++) {
                // Entity ids are read as 64-bit values, one JAVA_LONG per row.
                final long entity = entitiesArray.getAtIndex(ValueLayout.JAVA_LONG, i);
                final A a = componentA.read(arrayA, i * sizeA);
                final B b = componentB.read(arrayB, i * sizeB);
                final C c = componentC.read(arrayC, i * sizeC);
                final D d = componentD.read(arrayD, i * sizeD);
                final E e = componentE.read(arrayE, i * sizeE);
                final F f = componentF.read(arrayF, i * sizeF);
                final G g = componentG.read(arrayG, i * sizeG);
                final H h = componentH.read(arrayH, i * sizeH);
                final I component_i = componentI.read(arrayI, i * sizeI);
                final J j = componentJ.read(arrayJ, i * sizeJ);
                final K k = componentK.read(arrayK, i * sizeK);
                final L l = componentL.read(arrayL, i * sizeL);
                final M m = componentM.read(arrayM, i * sizeM);
                final N n = componentN.read(arrayN, i * sizeN);
                final O o = componentO.read(arrayO, i * sizeO);
                final P p = componentP.read(arrayP, i * sizeP);
                final Q q = componentQ.read(arrayQ, i * sizeQ);
                final R r = componentR.read(arrayR, i * sizeR);

                // The entity id is passed first, ahead of the eighteen components in parameter
                // order.
                callback.accept(entity, a, b, c, d, e, f, g, h, component_i, j, k, l, m, n, o, p, q, r);
            }
        }, this.world.arena());

        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    /**
     * Binds eighteen component classes to a callback that receives reusable view objects instead
     * of read values. Each view is repositioned onto the current row before every call, so no
     * per-row component object is created.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView> FlecsObserver eachView(
            final Class<A> componentClassA,
            final Class<B> componentClassB,
            final Class<C> componentClassC,
            final Class<D> componentClassD,
            final Class<E> componentClassE,
            final Class<F> componentClassF,
            final Class<G> componentClassG,
            final Class<H> componentClassH,
            final Class<I> componentClassI,
            final Class<J> componentClassJ,
            final Class<K> componentClassK,
            final Class<L> componentClassL,
            final Class<M> componentClassM,
            final Class<N> componentClassN,
            final Class<O> componentClassO,
            final Class<P> componentClassP,
            final Class<Q> componentClassQ,
            final Class<R> componentClassR,
            final ComponentView18Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR> callback) {
        final Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
        final Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
        final Component<?> componentD = this.world.componentRegistry().getComponent(componentClassD);
        final Component<?> componentE = this.world.componentRegistry().getComponent(componentClassE);
        final Component<?> componentF = this.world.componentRegistry().getComponent(componentClassF);
        final Component<?> componentG = this.world.componentRegistry().getComponent(componentClassG);
        final Component<?> componentH = this.world.componentRegistry().getComponent(componentClassH);
        final Component<?> componentI = this.world.componentRegistry().getComponent(componentClassI);
        final Component<?> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
        final Component<?> componentK = this.world.componentRegistry().getComponent(componentClassK);
        final Component<?> componentL = this.world.componentRegistry().getComponent(componentClassL);
        final Component<?> componentM = this.world.componentRegistry().getComponent(componentClassM);
        final Component<?> componentN = this.world.componentRegistry().getComponent(componentClassN);
        final Component<?> componentO = this.world.componentRegistry().getComponent(componentClassO);
        final Component<?> componentP = this.world.componentRegistry().getComponent(componentClassP);
        final Component<?> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
        final Component<?> componentR = this.world.componentRegistry().getComponent(componentClassR);
        // These casts are unchecked. A view whose class does not match the requested type
        // parameter only fails when the callback uses it, not here.
        final VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        final VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        final VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        final VD componentViewD = (VD) this.world.viewCache().getComponentView(componentClassD);
        final VE componentViewE = (VE) this.world.viewCache().getComponentView(componentClassE);
        final VF componentViewF = (VF) this.world.viewCache().getComponentView(componentClassF);
        final VG componentViewG = (VG) this.world.viewCache().getComponentView(componentClassG);
        final VH componentViewH = (VH) this.world.viewCache().getComponentView(componentClassH);
        final VI componentViewI = (VI) this.world.viewCache().getComponentView(componentClassI);
        final VJ componentViewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        final VK componentViewK = (VK) this.world.viewCache().getComponentView(componentClassK);
        final VL componentViewL = (VL) this.world.viewCache().getComponentView(componentClassL);
        final VM componentViewM = (VM) this.world.viewCache().getComponentView(componentClassM);
        final VN componentViewN = (VN) this.world.viewCache().getComponentView(componentClassN);
        final VO componentViewO = (VO) this.world.viewCache().getComponentView(componentClassO);
        final VP componentViewP = (VP) this.world.viewCache().getComponentView(componentClassP);
        final VQ componentViewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
        final VR componentViewR = (VR) this.world.viewCache().getComponentView(componentClassR);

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

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterator -> {
            // Runs once at the start of every invocation, before any view is repositioned for the
            // new batch of rows.
            this.world.viewCache().resetCursors();

            // Only the raw start address of each column is kept, because the views are positioned
            // by plain address arithmetic rather than by segment offsets.
            final long baseA = flecs_h.ecs_field_w_size(iterator, sizeA, (byte) 0).address();
            final long baseB = flecs_h.ecs_field_w_size(iterator, sizeB, (byte) 1).address();
            final long baseC = flecs_h.ecs_field_w_size(iterator, sizeC, (byte) 2).address();
            final long baseD = flecs_h.ecs_field_w_size(iterator, sizeD, (byte) 3).address();
            final long baseE = flecs_h.ecs_field_w_size(iterator, sizeE, (byte) 4).address();
            final long baseF = flecs_h.ecs_field_w_size(iterator, sizeF, (byte) 5).address();
            final long baseG = flecs_h.ecs_field_w_size(iterator, sizeG, (byte) 6).address();
            final long baseH = flecs_h.ecs_field_w_size(iterator, sizeH, (byte) 7).address();
            final long baseI = flecs_h.ecs_field_w_size(iterator, sizeI, (byte) 8).address();
            final long baseJ = flecs_h.ecs_field_w_size(iterator, sizeJ, (byte) 9).address();
            final long baseK = flecs_h.ecs_field_w_size(iterator, sizeK, (byte) 10).address();
            final long baseL = flecs_h.ecs_field_w_size(iterator, sizeL, (byte) 11).address();
            final long baseM = flecs_h.ecs_field_w_size(iterator, sizeM, (byte) 12).address();
            final long baseN = flecs_h.ecs_field_w_size(iterator, sizeN, (byte) 13).address();
            final long baseO = flecs_h.ecs_field_w_size(iterator, sizeO, (byte) 14).address();
            final long baseP = flecs_h.ecs_field_w_size(iterator, sizeP, (byte) 15).address();
            final long baseQ = flecs_h.ecs_field_w_size(iterator, sizeQ, (byte) 16).address();
            final long baseR = flecs_h.ecs_field_w_size(iterator, sizeR, (byte) 17).address();

            final int count = ecs_iter_t.count(iterator);

            for (int i = 0; i < count; i++) {
                // Moves the shared view onto row i. With base address X and a 16-byte component,
                // row 2 starts at X plus 32. The same view instance serves every row and every
                // invocation, so a callback that keeps a view after returning will see it point at
                // a later row.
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

                // The arguments are the same eighteen view objects on every call; only their base
                // addresses differ.
                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR);
            }
        }, this.world.arena());

        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return build();
    }
}
