package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for observer builders. Holds the world and the native observer descriptor that each() fills
 * in before building.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    /**
     * Native ecs_observer_desc_t that setup writes into. build() consumes it.
     */
    protected final MemorySegment desc;

    /**
     * Builds the observer with a callback that, for each matched entity, reads thirty-two
     * components from the iterator and passes them with the entity id to {@code callback}.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD,
            AE, AF> FlecsObserver each(
            Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce, Class<F> cf, Class<G> cg, Class<H> ch,
            Class<I> ci, Class<J> cj, Class<K> ck, Class<L> cl, Class<M> cm, Class<N> cn, Class<O> co,
            Class<P> cp, Class<Q> cq, Class<R> cr, Class<S> ct, Class<T> cu, Class<U> cv, Class<V> cw, Class<W> cx,
            Class<X> cy, Class<Y> cz, Class<Z> cA, Class<AA> cAA, Class<AB> cAB, Class<AC> cAC, Class<AD> cAD,
            Class<AE> cAE, Class<AF> cAF,
            Component32WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> callback) {
        // Components and their sizes are resolved once when each() is called. The lambda captures
        // them, so no registry lookup happens per event.
        Component<A> compA = world.componentRegistry().getComponent(ca);
        Component<B> compB = world.componentRegistry().getComponent(cb);
        Component<C> compC = world.componentRegistry().getComponent(cc);
        Component<D> compD = world.componentRegistry().getComponent(cd);
        Component<E> compE = world.componentRegistry().getComponent(ce);
        Component<F> compF = world.componentRegistry().getComponent(cf);
        Component<G> compG = world.componentRegistry().getComponent(cg);
        Component<H> compH = world.componentRegistry().getComponent(ch);
        Component<I> compI = world.componentRegistry().getComponent(ci);
        Component<J> compJ = world.componentRegistry().getComponent(cj);
        Component<K> compK = world.componentRegistry().getComponent(ck);
        Component<L> compL = world.componentRegistry().getComponent(cl);
        Component<M> compM = world.componentRegistry().getComponent(cm);
        Component<N> compN = world.componentRegistry().getComponent(cn);
        Component<O> compO = world.componentRegistry().getComponent(co);
        Component<P> compP = world.componentRegistry().getComponent(cp);
        Component<Q> compQ = world.componentRegistry().getComponent(cq);
        Component<R> compR = world.componentRegistry().getComponent(cr);
        Component<S> compS = world.componentRegistry().getComponent(ct);
        Component<T> compT = world.componentRegistry().getComponent(cu);
        Component<U> compU = world.componentRegistry().getComponent(cv);
        Component<V> compV = world.componentRegistry().getComponent(cw);
        Component<W> compW = world.componentRegistry().getComponent(cx);
        Component<X> compX = world.componentRegistry().getComponent(cy);
        Component<Y> compY = world.componentRegistry().getComponent(cz);
        Component<Z> compZ = world.componentRegistry().getComponent(cA);
        Component<AA> compAA = world.componentRegistry().getComponent(cAA);
        Component<AB> compAB = world.componentRegistry().getComponent(cAB);
        Component<AC> compAC = world.componentRegistry().getComponent(cAC);
        Component<AD> compAD = world.componentRegistry().getComponent(cAD);
        Component<AE> compAE = world.componentRegistry().getComponent(cAE);
        Component<AF> compAF = world.componentRegistry().getComponent(cAF);
        long sizeA = compA.size();
        long sizeB = compB.size();
        long sizeC = compC.size();
        long sizeD = compD.size();
        long sizeE = compE.size();
        long sizeF = compF.size();
        long sizeG = compG.size();
        long sizeH = compH.size();
        long sizeI = compI.size();
        long sizeJ = compJ.size();
        long sizeK = compK.size();
        long sizeL = compL.size();
        long sizeM = compM.size();
        long sizeN = compN.size();
        long sizeO = compO.size();
        long sizeP = compP.size();
        long sizeQ = compQ.size();
        long sizeR = compR.size();
        long sizeS = compS.size();
        long sizeT = compT.size();
        long sizeU = compU.size();
        long sizeV = compV.size();
        long sizeW = compW.size();
        long sizeX = compX.size();
        long sizeY = compY.size();
        long sizeZ = compZ.size();
        long sizeAA = compAA.size();
        long sizeAB = compAB.size();
        long sizeAC = compAC.size();
        long sizeAD = compAD.size();
        long sizeAE = compAE.size();
        long sizeAF = compAF.size();

        // Wraps the lambda in a native upcall stub allocated in the world's arena, so the stub
        // stays callable only while that arena is open. The arena must outlive the observer, or
        // the native side would call into freed code.
        MemorySegment stub = ecs_iter_action_t.allocate(iterSegment -> {
            // Column pointers are fetched once per callback invocation, outside the entity loop,
            // and every entity in the batch shares them.
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            // Field indexes 0 to 31 follow the order of the class arguments, so the n-th class
            // must match the n-th term of the observer's query. Swapping arguments reads one
            // component's memory with another's layout and size.
            MemorySegment pA  = flecs_h.ecs_field_w_size(iterSegment, sizeA,  (byte) 0);
            MemorySegment pB  = flecs_h.ecs_field_w_size(iterSegment, sizeB,  (byte) 1);
            MemorySegment pC  = flecs_h.ecs_field_w_size(iterSegment, sizeC,  (byte) 2);
            MemorySegment pD  = flecs_h.ecs_field_w_size(iterSegment, sizeD,  (byte) 3);
            MemorySegment pE  = flecs_h.ecs_field_w_size(iterSegment, sizeE,  (byte) 4);
            MemorySegment pF  = flecs_h.ecs_field_w_size(iterSegment, sizeF,  (byte) 5);
            MemorySegment pG  = flecs_h.ecs_field_w_size(iterSegment, sizeG,  (byte) 6);
            MemorySegment pH  = flecs_h.ecs_field_w_size(iterSegment, sizeH,  (byte) 7);
            MemorySegment pI  = flecs_h.ecs_field_w_size(iterSegment, sizeI,  (byte) 8);
            MemorySegment pJ  = flecs_h.ecs_field_w_size(iterSegment, sizeJ,  (byte) 9);
            MemorySegment pK  = flecs_h.ecs_field_w_size(iterSegment, sizeK,  (byte) 10);
            MemorySegment pL  = flecs_h.ecs_field_w_size(iterSegment, sizeL,  (byte) 11);
            MemorySegment pM  = flecs_h.ecs_field_w_size(iterSegment, sizeM,  (byte) 12);
            MemorySegment pN  = flecs_h.ecs_field_w_size(iterSegment, sizeN,  (byte) 13);
            MemorySegment pO  = flecs_h.ecs_field_w_size(iterSegment, sizeO,  (byte) 14);
            MemorySegment pP  = flecs_h.ecs_field_w_size(iterSegment, sizeP,  (byte) 15);
            MemorySegment pQ  = flecs_h.ecs_field_w_size(iterSegment, sizeQ,  (byte) 16);
            MemorySegment pR  = flecs_h.ecs_field_w_size(iterSegment, sizeR,  (byte) 17);
            MemorySegment pS  = flecs_h.ecs_field_w_size(iterSegment, sizeS,  (byte) 18);
            MemorySegment pT  = flecs_h.ecs_field_w_size(iterSegment, sizeT,  (byte) 19);
            MemorySegment pU  = flecs_h.ecs_field_w_size(iterSegment, sizeU,  (byte) 20);
            MemorySegment pV  = flecs_h.ecs_field_w_size(iterSegment, sizeV,  (byte) 21);
            MemorySegment pW  = flecs_h.ecs_field_w_size(iterSegment, sizeW,  (byte) 22);
            MemorySegment pX  = flecs_h.ecs_field_w_size(iterSegment, sizeX,  (byte) 23);
            MemorySegment pY  = flecs_h.ecs_field_w_size(iterSegment, sizeY,  (byte) 24);
            MemorySegment pZ  = flecs_h.ecs_field_w_size(iterSegment, sizeZ,  (byte) 25);
            MemorySegment pAA = flecs_h.ecs_field_w_size(iterSegment, sizeAA, (byte) 26);
            MemorySegment pAB = flecs_h.ecs_field_w_size(iterSegment, sizeAB, (byte) 27);
            MemorySegment pAC = flecs_h.ecs_field_w_size(iterSegment, sizeAC, (byte) 28);
            MemorySegment pAD = flecs_h.ecs_field_w_size(iterSegment, sizeAD, (byte) 29);
            MemorySegment pAE = flecs_h.ecs_field_w_size(iterSegment, sizeAE, (byte) 30);
            MemorySegment pAF = flecs_h.ecs_field_w_size(iterSegment, sizeAF, (byte) 31);

            int count = ecs_iter_t.count(iterSegment);
            // A batch with a count of zero runs no iterations and makes no callback.
            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit, read as one long per matched row at the same index used
                // for the component columns.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // Each column is a packed array of one component type, so entity i starts at i
                // times the element size. For example, a 12-byte component for the entity at index
                // 3 starts at byte offset 36. The size is a long, so the product is computed in
                // long and does not overflow int.
                A a = compA.read(pA, i * sizeA);
                B b = compB.read(pB, i * sizeB);
                C c = compC.read(pC, i * sizeC);
                D d = compD.read(pD, i * sizeD);
                E e = compE.read(pE, i * sizeE);
                F f = compF.read(pF, i * sizeF);
                G g = compG.read(pG, i * sizeG);
                H h = compH.read(pH, i * sizeH);
                // Named ival so it does not clash with the loop index i.
                I ival = compI.read(pI, i * sizeI);
                J jval = compJ.read(pJ, i * sizeJ);
                K k = compK.read(pK, i * sizeK);
                L l = compL.read(pL, i * sizeL);
                M m = compM.read(pM, i * sizeM);
                N n = compN.read(pN, i * sizeN);
                O o = compO.read(pO, i * sizeO);
                P p = compP.read(pP, i * sizeP);
                Q q = compQ.read(pQ, i * sizeQ);
                R r = compR.read(pR, i * sizeR);
                S s = compS.read(pS, i * sizeS);
                T t = compT.read(pT, i * sizeT);
                U u = compU.read(pU, i * sizeU);
                V v = compV.read(pV, i * sizeV);
                W w = compW.read(pW, i * sizeW);
                X x = compX.read(pX, i * sizeX);
                Y y = compY.read(pY, i * sizeY);
                Z z = compZ.read(pZ, i * sizeZ);
                AA aa = compAA.read(pAA, i * sizeAA);
                AB ab = compAB.read(pAB, i * sizeAB);
                AC ac = compAC.read(pAC, i * sizeAC);
                AD ad = compAD.read(pAD, i * sizeAD);
                AE ae = compAE.read(pAE, i * sizeAE);
                AF af = compAF.read(pAF, i * sizeAF);
                // The callback receives the entity id first, then the thirty-two values in the
                // same order as the class arguments.
                callback.accept(entityId, a, b, c, d, e, f, g, h, ival, jval, k, l, m, n,
                        o, p, q, r, s, t, u, v, w, x, y, z, aa, ab, ac, ad, ae, af);
            }
        }, world.arena());

        // The callback must be stored in the descriptor before build() runs, because build()
        // creates the observer from this descriptor.
        ecs_observer_desc_t.callback(desc, stub);
        return build();
    }
}
