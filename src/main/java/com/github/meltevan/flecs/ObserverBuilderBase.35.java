package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Builder for configuring and creating Observers.
 */
public abstract class ObserverBuilderBase {
    /**
     * This is the world that owns the component registry and the arena in which callback stubs are
     * allocated.
     */
    protected final World world;
    /**
     * This is the native observer descriptor. The each methods write the callback into it just
     * before build().
     */
    protected final MemorySegment desc;

    /**
     * This overload registers an observer whose callback receives all 28 component values of each
     * matched row, without the entity id. The class arguments fix the order of fields 0 to 27.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB> FlecsObserver each(
            final Class<A> componentClassA, final Class<B> componentClassB, final Class<C> componentClassC, final Class<D> componentClassD, final Class<E> componentClassE,
            final Class<F> componentClassF, final Class<G> componentClassG, final Class<H> componentClassH, final Class<I> componentClassI, final Class<J> componentClassJ,
            final Class<K> componentClassK, final Class<L> componentClassL, final Class<M> componentClassM, final Class<N> componentClassN, final Class<O> componentClassO,
            final Class<P> componentClassP, final Class<Q> componentClassQ, final Class<R> componentClassR, final Class<S> componentClassS, final Class<T> componentClassT,
            final Class<U> componentClassU, final Class<V> componentClassV, final Class<W> componentClassW, final Class<X> componentClassX, final Class<Y> componentClassY,
            final Class<Z> componentClassZ, final Class<AA> componentClassAA, final Class<AB> componentClassAB,
            final Component28Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB> callback) {

        // Every component is resolved when the observer is built, not when an event fires. A
        // lookup for a type that is not registered therefore surfaces here, before any native
        // state is touched.
        final Component<A> compA = world.componentRegistry().getComponent(componentClassA);
        final Component<B> compB = world.componentRegistry().getComponent(componentClassB);
        final Component<C> compC = world.componentRegistry().getComponent(componentClassC);
        final Component<D> compD = world.componentRegistry().getComponent(componentClassD);
        final Component<E> compE = world.componentRegistry().getComponent(componentClassE);
        final Component<F> compF = world.componentRegistry().getComponent(componentClassF);
        final Component<G> compG = world.componentRegistry().getComponent(componentClassG);
        final Component<H> compH = world.componentRegistry().getComponent(componentClassH);
        final Component<I> compI = world.componentRegistry().getComponent(componentClassI);
        final Component<J> compJ = world.componentRegistry().getComponent(componentClassJ);
        final Component<K> compK = world.componentRegistry().getComponent(componentClassK);
        final Component<L> compL = world.componentRegistry().getComponent(componentClassL);
        final Component<M> compM = world.componentRegistry().getComponent(componentClassM);
        final Component<N> compN = world.componentRegistry().getComponent(componentClassN);
        final Component<O> compO = world.componentRegistry().getComponent(componentClassO);
        final Component<P> compP = world.componentRegistry().getComponent(componentClassP);
        final Component<Q> compQ = world.componentRegistry().getComponent(componentClassQ);
        final Component<R> compR = world.componentRegistry().getComponent(componentClassR);
        final Component<S> compS = world.componentRegistry().getComponent(componentClassS);
        final Component<T> compT = world.componentRegistry().getComponent(componentClassT);
        final Component<U> compU = world.componentRegistry().getComponent(componentClassU);
        final Component<V> compV = world.componentRegistry().getComponent(componentClassV);
        final Component<W> compW = world.componentRegistry().getComponent(componentClassW);
        final Component<X> compX = world.componentRegistry().getComponent(componentClassX);
        final Component<Y> compY = world.componentRegistry().getComponent(componentClassY);
        final Component<Z> compZ = world.componentRegistry().getComponent(componentClassZ);
        final Component<AA> compAA = world.componentRegistry().getComponent(componentClassAA);
        final Component<AB> compAB = world.componentRegistry().getComponent(componentClassAB);

        // The sizes are read once here and captured as finals. The upcall then does no size() call
        // per event, and every row offset below uses a fixed stride.
        final long sizeA = compA.size(); final long sizeB = compB.size(); final long sizeC = compC.size();
        final long sizeD = compD.size(); final long sizeE = compE.size(); final long sizeF = compF.size();
        final long sizeG = compG.size(); final long sizeH = compH.size(); final long sizeI = compI.size();
        final long sizeJ = compJ.size(); final long sizeK = compK.size(); final long sizeL = compL.size();
        final long sizeM = compM.size(); final long sizeN = compN.size(); final long sizeO = compO.size();
        final long sizeP = compP.size(); final long sizeQ = compQ.size(); final long sizeR = compR.size();
        final long sizeS = compS.size(); final long sizeT = compT.size(); final long sizeU = compU.size();
        final long sizeV = compV.size(); final long sizeW = compW.size(); final long sizeX = compX.size();
        final long sizeY = compY.size(); final long sizeZ = compZ.size(); final long sizeAA = compAA.size();
        final long sizeAB = compAB.size();

        // The native upcall stub lives in the world's arena, not in a per-call arena. It stays
        // valid as long as the observer can fire, and it is freed only when that arena closes.
        // Each call to each adds one more stub to the arena.
        final MemorySegment callbackStub = ecs_iter_action_t.allocate(
                context -> {
                    // The byte index is the term position in the observer query, so
                    // componentClassA must match term 0, componentClassB term 1, and so on up to
                    // term 27. The size passed for each field must equal that term's component
                    // size, or the pointer returned for that field does not fit the type read from
                    // it.
                    final MemorySegment fieldA = flecs_h.ecs_field_w_size(context, sizeA, (byte) 0);
                    final MemorySegment fieldB = flecs_h.ecs_field_w_size(context, sizeB, (byte) 1);
                    final MemorySegment fieldC = flecs_h.ecs_field_w_size(context, sizeC, (byte) 2);
                    final MemorySegment fieldD = flecs_h.ecs_field_w_size(context, sizeD, (byte) 3);
                    final MemorySegment fieldE = flecs_h.ecs_field_w_size(context, sizeE, (byte) 4);
                    final MemorySegment fieldF = flecs_h.ecs_field_w_size(context, sizeF, (byte) 5);
                    final MemorySegment fieldG = flecs_h.ecs_field_w_size(context, sizeG, (byte) 6);
                    final MemorySegment fieldH = flecs_h.ecs_field_w_size(context, sizeH, (byte) 7);
                    final MemorySegment fieldI = flecs_h.ecs_field_w_size(context, sizeI, (byte) 8);
                    final MemorySegment fieldJ = flecs_h.ecs_field_w_size(context, sizeJ, (byte) 9);
                    final MemorySegment fieldK = flecs_h.ecs_field_w_size(context, sizeK, (byte) 10);
                    final MemorySegment fieldL = flecs_h.ecs_field_w_size(context, sizeL, (byte) 11);
                    final MemorySegment fieldM = flecs_h.ecs_field_w_size(context, sizeM, (byte) 12);
                    final MemorySegment fieldN = flecs_h.ecs_field_w_size(context, sizeN, (byte) 13);
                    final MemorySegment fieldO = flecs_h.ecs_field_w_size(context, sizeO, (byte) 14);
                    final MemorySegment fieldP = flecs_h.ecs_field_w_size(context, sizeP, (byte) 15);
                    final MemorySegment fieldQ = flecs_h.ecs_field_w_size(context, sizeQ, (byte) 16);
                    final MemorySegment fieldR = flecs_h.ecs_field_w_size(context, sizeR, (byte) 17);
                    final MemorySegment fieldS = flecs_h.ecs_field_w_size(context, sizeS, (byte) 18);
                    final MemorySegment fieldT = flecs_h.ecs_field_w_size(context, sizeT, (byte) 19);
                    final MemorySegment fieldU = flecs_h.ecs_field_w_size(context, sizeU, (byte) 20);
                    final MemorySegment fieldV = flecs_h.ecs_field_w_size(context, sizeV, (byte) 21);
                    final MemorySegment fieldW = flecs_h.ecs_field_w_size(context, sizeW, (byte) 22);
                    final MemorySegment fieldX = flecs_h.ecs_field_w_size(context, sizeX, (byte) 23);
                    final MemorySegment fieldY = flecs_h.ecs_field_w_size(context, sizeY, (byte) 24);
                    final MemorySegment fieldZ = flecs_h.ecs_field_w_size(context, sizeZ, (byte) 25);
                    final MemorySegment fieldAA = flecs_h.ecs_field_w_size(context, sizeAA, (byte) 26);
                    final MemorySegment fieldAB = flecs_h.ecs_field_w_size(context, sizeAB, (byte) 27);

                    // When count is zero the loop body never runs, so the callback is not invoked
                    // for that event. The fields are still fetched first.
                    final int count = ecs_iter_t.count(context);

                    // Each field is a packed column of count rows, so row i of a component starts
                    // at byte i * size. For example, with a 12-byte component, row 3 starts at
                    // byte 36. The int index is widened to long before the multiply, so large
                    // offsets do not wrap.
                    for (int i = 0; i < count; i++) {
                        // This call runs inside a native upcall. Under the foreign function API,
                        // an exception that escapes the callback is not passed back to the caller.
                        // The JVM terminates instead.
                        callback.accept(
                                compA.read(fieldA, i * sizeA), compB.read(fieldB, i * sizeB), compC.read(fieldC, i * sizeC),
                                compD.read(fieldD, i * sizeD), compE.read(fieldE, i * sizeE), compF.read(fieldF, i * sizeF),
                                compG.read(fieldG, i * sizeG), compH.read(fieldH, i * sizeH), compI.read(fieldI, i * sizeI),
                                compJ.read(fieldJ, i * sizeJ), compK.read(fieldK, i * sizeK), compL.read(fieldL, i * sizeL),
                                compM.read(fieldM, i * sizeM), compN.read(fieldN, i * sizeN), compO.read(fieldO, i * sizeO),
                                compP.read(fieldP, i * sizeP), compQ.read(fieldQ, i * sizeQ), compR.read(fieldR, i * sizeR),
                                compS.read(fieldS, i * sizeS), compT.read(fieldT, i * sizeT), compU.read(fieldU, i * sizeU),
                                compV.read(fieldV, i * sizeV), compW.read(fieldW, i * sizeW), compX.read(fieldX, i * sizeX),
                                compY.read(fieldY, i * sizeY), compZ.read(fieldZ, i * sizeZ), compAA.read(fieldAA, i * sizeAA),
                                compAB.read(fieldAB, i * sizeAB)
                        );
                    }
                },
                world.arena()
        );

        // The callback pointer must be written into desc before build(), because build() creates
        // the observer from this descriptor.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * This overload works like the one above, but the callback also receives the 64-bit entity id
     * of each row as its first argument. Overload resolution picks between the two by the
     * callback's functional interface.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB> FlecsObserver each(
            final Class<A> componentClassA, final Class<B> componentClassB, final Class<C> componentClassC, final Class<D> componentClassD, final Class<E> componentClassE,
            final Class<F> componentClassF, final Class<G> componentClassG, final Class<H> componentClassH, final Class<I> componentClassI, final Class<J> componentClassJ,
            final Class<K> componentClassK, final Class<L> componentClassL, final Class<M> componentClassM, final Class<N> componentClassN, final Class<O> componentClassO,
            final Class<P> componentClassP, final Class<Q> componentClassQ, final Class<R> componentClassR, final Class<S> componentClassS, final Class<T> componentClassT,
            final Class<U> componentClassU, final Class<V> componentClassV, final Class<W> componentClassW, final Class<X> componentClassX, final Class<Y> componentClassY,
            final Class<Z> componentClassZ, final Class<AA> componentClassAA, final Class<AB> componentClassAB,
            final Component28WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB> callback) {

        // The components are resolved at build time, as in the other overload. The lookups then
        // happen once per observer rather than once per event.
        final Component<A> compA = world.componentRegistry().getComponent(componentClassA);
        final Component<B> compB = world.componentRegistry().getComponent(componentClassB);
        final Component<C> compC = world.componentRegistry().getComponent(componentClassC);
        final Component<D> compD = world.componentRegistry().getComponent(componentClassD);
        final Component<E> compE = world.componentRegistry().getComponent(componentClassE);
        final Component<F> compF = world.componentRegistry().getComponent(componentClassF);
        final Component<G> compG = world.componentRegistry().getComponent(componentClassG);
        final Component<H> compH = world.componentRegistry().getComponent(componentClassH);
        final Component<I> compI = world.componentRegistry().getComponent(componentClassI);
        final Component<J> compJ = world.componentRegistry().getComponent(componentClassJ);
        final Component<K> compK = world.componentRegistry().getComponent(componentClassK);
        final Component<L> compL = world.componentRegistry().getComponent(componentClassL);
        final Component<M> compM = world.componentRegistry().getComponent(componentClassM);
        final Component<N> compN = world.componentRegistry().getComponent(componentClassN);
        final Component<O> compO = world.componentRegistry().getComponent(componentClassO);
        final Component<P> compP = world.componentRegistry().getComponent(componentClassP);
        final Component<Q> compQ = world.componentRegistry().getComponent(componentClassQ);
        final Component<R> compR = world.componentRegistry().getComponent(componentClassR);
        final Component<S> compS = world.componentRegistry().getComponent(componentClassS);
        final Component<T> compT = world.componentRegistry().getComponent(componentClassT);
        final Component<U> compU = world.componentRegistry().getComponent(componentClassU);
        final Component<V> compV = world.componentRegistry().getComponent(componentClassV);
        final Component<W> compW = world.componentRegistry().getComponent(componentClassW);
        final Component<X> compX = world.componentRegistry().getComponent(componentClassX);
        final Component<Y> compY = world.componentRegistry().getComponent(componentClassY);
        final Component<Z> compZ = world.componentRegistry().getComponent(componentClassZ);
        final Component<AA> compAA = world.componentRegistry().getComponent(componentClassAA);
        final Component<AB> compAB = world.componentRegistry().getComponent(componentClassAB);

        // The sizes are read once and captured as finals, as in the other overload. The offsets
        // inside the upcall therefore use a fixed stride.
        final long sizeA = compA.size(); final long sizeB = compB.size(); final long sizeC = compC.size();
        final long sizeD = compD.size(); final long sizeE = compE.size(); final long sizeF = compF.size();
        final long sizeG = compG.size(); final long sizeH = compH.size(); final long sizeI = compI.size();
        final long sizeJ = compJ.size(); final long sizeK = compK.size(); final long sizeL = compL.size();
        final long sizeM = compM.size(); final long sizeN = compN.size(); final long sizeO = compO.size();
        final long sizeP = compP.size(); final long sizeQ = compQ.size(); final long sizeR = compR.size();
        final long sizeS = compS.size(); final long sizeT = compT.size(); final long sizeU = compU.size();
        final long sizeV = compV.size(); final long sizeW = compW.size(); final long sizeX = compX.size();
        final long sizeY = compY.size(); final long sizeZ = compZ.size(); final long sizeAA = compAA.size();
        final long sizeAB = compAB.size();

        // The stub lives in the world's arena, as in the other overload. It must outlive this
        // builder, because native code keeps calling it after build() returns.
        final MemorySegment callbackStub = ecs_iter_action_t.allocate(
                context -> {
                    // The entity array is read before the fields, once per event. The loop below
                    // then only indexes into it.
                    final MemorySegment entities = ecs_iter_t.entities(context);

                    final MemorySegment fieldA = flecs_h.ecs_field_w_size(context, sizeA, (byte) 0);
                    final MemorySegment fieldB = flecs_h.ecs_field_w_size(context, sizeB, (byte) 1);
                    final MemorySegment fieldC = flecs_h.ecs_field_w_size(context, sizeC, (byte) 2);
                    final MemorySegment fieldD = flecs_h.ecs_field_w_size(context, sizeD, (byte) 3);
                    final MemorySegment fieldE = flecs_h.ecs_field_w_size(context, sizeE, (byte) 4);
                    final MemorySegment fieldF = flecs_h.ecs_field_w_size(context, sizeF, (byte) 5);
                    final MemorySegment fieldG = flecs_h.ecs_field_w_size(context, sizeG, (byte) 6);
                    final MemorySegment fieldH = flecs_h.ecs_field_w_size(context, sizeH, (byte) 7);
                    final MemorySegment fieldI = flecs_h.ecs_field_w_size(context, sizeI, (byte) 8);
                    final MemorySegment fieldJ = flecs_h.ecs_field_w_size(context, sizeJ, (byte) 9);
                    final MemorySegment fieldK = flecs_h.ecs_field_w_size(context, sizeK, (byte) 10);
                    final MemorySegment fieldL = flecs_h.ecs_field_w_size(context, sizeL, (byte) 11);
                    final MemorySegment fieldM = flecs_h.ecs_field_w_size(context, sizeM, (byte) 12);
                    final MemorySegment fieldN = flecs_h.ecs_field_w_size(context, sizeN, (byte) 13);
                    final MemorySegment fieldO = flecs_h.ecs_field_w_size(context, sizeO, (byte) 14);
                    final MemorySegment fieldP = flecs_h.ecs_field_w_size(context, sizeP, (byte) 15);
                    final MemorySegment fieldQ = flecs_h.ecs_field_w_size(context, sizeQ, (byte) 16);
                    final MemorySegment fieldR = flecs_h.ecs_field_w_size(context, sizeR, (byte) 17);
                    final MemorySegment fieldS = flecs_h.ecs_field_w_size(context, sizeS, (byte) 18);
                    final MemorySegment fieldT = flecs_h.ecs_field_w_size(context, sizeT, (byte) 19);
                    final MemorySegment fieldU = flecs_h.ecs_field_w_size(context, sizeU, (byte) 20);
                    final MemorySegment fieldV = flecs_h.ecs_field_w_size(context, sizeV, (byte) 21);
                    final MemorySegment fieldW = flecs_h.ecs_field_w_size(context, sizeW, (byte) 22);
                    final MemorySegment fieldX = flecs_h.ecs_field_w_size(context, sizeX, (byte) 23);
                    final MemorySegment fieldY = flecs_h.ecs_field_w_size(context, sizeY, (byte) 24);
                    final MemorySegment fieldZ = flecs_h.ecs_field_w_size(context, sizeZ, (byte) 25);
                    final MemorySegment fieldAA = flecs_h.ecs_field_w_size(context, sizeAA, (byte) 26);
                    final MemorySegment fieldAB = flecs_h.ecs_field_w_size(context, sizeAB, (byte) 27);

                    final int count = ecs_iter_t.count(context);

                    for (int i = 0; i < count; i++) {
                        // Entity ids are 64-bit values stored back to back in the same row order
                        // as the component columns. Index i therefore names the entity whose
                        // components are read at offset i * size below.
                        final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                        callback.accept(
                                entityId,
                                compA.read(fieldA, i * sizeA), compB.read(fieldB, i * sizeB), compC.read(fieldC, i * sizeC),
                                compD.read(fieldD, i * sizeD), compE.read(fieldE, i * sizeE), compF.read(fieldF, i * sizeF),
                                compG.read(fieldG, i * sizeG), compH.read(fieldH, i * sizeH), compI.read(fieldI, i * sizeI),
                                compJ.read(fieldJ, i * sizeJ), compK.read(fieldK, i * sizeK), compL.read(fieldL, i * sizeL),
                                compM.read(fieldM, i * sizeM), compN.read(fieldN, i * sizeN), compO.read(fieldO, i * sizeO),
                                compP.read(fieldP, i * sizeP), compQ.read(fieldQ, i * sizeQ), compR.read(fieldR, i * sizeR),
                                compS.read(fieldS, i * sizeS), compT.read(fieldT, i * sizeT), compU.read(fieldU, i * sizeU),
                                compV.read(fieldV, i * sizeV), compW.read(fieldW, i * sizeW), compX.read(fieldX, i * sizeX),
                                compY.read(fieldY, i * sizeY), compZ.read(fieldZ, i * sizeZ), compAA.read(fieldAA, i * sizeAA),
                                compAB.read(fieldAB, i * sizeAB)
                        );
                    }
                },
                world.arena()
        );

        // The callback must be stored in desc before build(), since the observer is created from
        // the descriptor as it stands at that point.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

}
