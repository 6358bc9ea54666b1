package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;

/**
 * Base for observer builders. desc is the native observer descriptor into which each() writes the
 * per-batch callback before build() is called.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Builds an observer that calls the callback once per matched entity, passing all 32 component
     * values. The Nth class is read from query field N-1, so the classes must be given in the same
     * order as the observer's terms.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB, Class<AC> componentClassAC, Class<AD> componentClassAD, Class<AE> componentClassAE, Class<AF> componentClassAF, Component32Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> callback) {
        // Component lookups run once here, when the observer is built, not on every event.
        Component<A> ca = world.componentRegistry().getComponent(componentClassA);
        Component<B> cb = world.componentRegistry().getComponent(componentClassB);
        Component<C> cc = world.componentRegistry().getComponent(componentClassC);
        Component<D> cd = world.componentRegistry().getComponent(componentClassD);
        Component<E> ce = world.componentRegistry().getComponent(componentClassE);
        Component<F> cf = world.componentRegistry().getComponent(componentClassF);
        Component<G> cg = world.componentRegistry().getComponent(componentClassG);
        Component<H> ch = world.componentRegistry().getComponent(componentClassH);
        Component<I> ci = world.componentRegistry().getComponent(componentClassI);
        Component<J> cj = world.componentRegistry().getComponent(componentClassJ);
        Component<K> ck = world.componentRegistry().getComponent(componentClassK);
        Component<L> cl = world.componentRegistry().getComponent(componentClassL);
        Component<M> cm = world.componentRegistry().getComponent(componentClassM);
        Component<N> cn = world.componentRegistry().getComponent(componentClassN);
        Component<O> co = world.componentRegistry().getComponent(componentClassO);
        Component<P> cp = world.componentRegistry().getComponent(componentClassP);
        Component<Q> cq = world.componentRegistry().getComponent(componentClassQ);
        Component<R> cr = world.componentRegistry().getComponent(componentClassR);
        Component<S> cs = world.componentRegistry().getComponent(componentClassS);
        Component<T> ct = world.componentRegistry().getComponent(componentClassT);
        Component<U> cu = world.componentRegistry().getComponent(componentClassU);
        Component<V> cv = world.componentRegistry().getComponent(componentClassV);
        Component<W> cw = world.componentRegistry().getComponent(componentClassW);
        Component<X> cx = world.componentRegistry().getComponent(componentClassX);
        Component<Y> cy = world.componentRegistry().getComponent(componentClassY);
        Component<Z> cz = world.componentRegistry().getComponent(componentClassZ);
        Component<AA> caa = world.componentRegistry().getComponent(componentClassAA);
        Component<AB> cab = world.componentRegistry().getComponent(componentClassAB);
        Component<AC> cac = world.componentRegistry().getComponent(componentClassAC);
        Component<AD> cad = world.componentRegistry().getComponent(componentClassAD);
        Component<AE> cae = world.componentRegistry().getComponent(componentClassAE);
        Component<AF> caf = world.componentRegistry().getComponent(componentClassAF);

        // Sizes are captured as plain longs so the native callback can compute offsets without
        // calling size() for each entity.
        long sizeA = ca.size();
        long sizeB = cb.size();
        long sizeC = cc.size();
        long sizeD = cd.size();
        long sizeE = ce.size();
        long sizeF = cf.size();
        long sizeG = cg.size();
        long sizeH = ch.size();
        long sizeI = ci.size();
        long sizeJ = cj.size();
        long sizeK = ck.size();
        long sizeL = cl.size();
        long sizeM = cm.size();
        long sizeN = cn.size();
        long sizeO = co.size();
        long sizeP = cp.size();
        long sizeQ = cq.size();
        long sizeR = cr.size();
        long sizeS = cs.size();
        long sizeT = ct.size();
        long sizeU = cu.size();
        long sizeV = cv.size();
        long sizeW = cw.size();
        long sizeX = cx.size();
        long sizeY = cy.size();
        long sizeZ = cz.size();
        long sizeAA = caa.size();
        long sizeAB = cab.size();
        long sizeAC = cac.size();
        long sizeAD = cad.size();
        long sizeAE = cae.size();
        long sizeAF = caf.size();

        // The upcall stub is allocated in the world's arena and stays callable only until that
        // arena is closed. The observer must not fire after that point.
        MemorySegment cbStub = ecs_iter_action_t.allocate(iter -> {
            // Field pointers are fetched once per batch because each batch can point at a
            // different table column. The byte argument is the zero-based field index.
            MemorySegment mA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
            MemorySegment mB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
            MemorySegment mC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
            MemorySegment mD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
            MemorySegment mE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
            MemorySegment mF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
            MemorySegment mG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
            MemorySegment mH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
            MemorySegment mI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
            MemorySegment mJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
            MemorySegment mK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
            MemorySegment mL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
            MemorySegment mM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
            MemorySegment mN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
            MemorySegment mO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
            MemorySegment mP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
            MemorySegment mQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
            MemorySegment mR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
            MemorySegment mS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
            MemorySegment mT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);
            MemorySegment mU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20);
            MemorySegment mV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21);
            MemorySegment mW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22);
            MemorySegment mX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23);
            MemorySegment mY = flecs_h.ecs_field_w_size(iter, sizeY, (byte) 24);
            MemorySegment mZ = flecs_h.ecs_field_w_size(iter, sizeZ, (byte) 25);
            MemorySegment mAA = flecs_h.ecs_field_w_size(iter, sizeAA, (byte) 26);
            MemorySegment mAB = flecs_h.ecs_field_w_size(iter, sizeAB, (byte) 27);
            MemorySegment mAC = flecs_h.ecs_field_w_size(iter, sizeAC, (byte) 28);
            MemorySegment mAD = flecs_h.ecs_field_w_size(iter, sizeAD, (byte) 29);
            MemorySegment mAE = flecs_h.ecs_field_w_size(iter, sizeAE, (byte) 30);
            MemorySegment mAF = flecs_h.ecs_field_w_size(iter, sizeAF, (byte) 31);

            // When count is zero the loop is skipped and the callback is not invoked for this
            // batch.
            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                // Element i starts i * size bytes into its column, so for a 12-byte component,
                // entity 3 is read at offset 36. i is widened to long before the multiply, so the
                // offset cannot overflow int.
                A a = ca.read(mA, i * sizeA);
                B b = cb.read(mB, i * sizeB);
                C c = cc.read(mC, i * sizeC);
                D d = cd.read(mD, i * sizeD);
                E e = ce.read(mE, i * sizeE);
                F f = cf.read(mF, i * sizeF);
                G g = cg.read(mG, i * sizeG);
                H h = ch.read(mH, i * sizeH);
                // Named iv because i is already the loop index.
                I iv = ci.read(mI, i * sizeI);
                J j = cj.read(mJ, i * sizeJ);
                K k = ck.read(mK, i * sizeK);
                L l = cl.read(mL, i * sizeL);
                M m = cm.read(mM, i * sizeM);
                N n = cn.read(mN, i * sizeN);
                O o = co.read(mO, i * sizeO);
                P p = cp.read(mP, i * sizeP);
                Q q = cq.read(mQ, i * sizeQ);
                R r = cr.read(mR, i * sizeR);
                S s = cs.read(mS, i * sizeS);
                T t = ct.read(mT, i * sizeT);
                U u = cu.read(mU, i * sizeU);
                V v = cv.read(mV, i * sizeV);
                W w = cw.read(mW, i * sizeW);
                X x = cx.read(mX, i * sizeX);
                Y y = cy.read(mY, i * sizeY);
                Z z = cz.read(mZ, i * sizeZ);
                AA aa = caa.read(mAA, i * sizeAA);
                AB ab = cab.read(mAB, i * sizeAB);
                AC ac = cac.read(mAC, i * sizeAC);
                AD ad = cad.read(mAD, i * sizeAD);
                AE ae = cae.read(mAE, i * sizeAE);
                AF af = caf.read(mAF, i * sizeAF);

                callback.accept(a, b, c, d, e, f, g, h, iv, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, aa, ab, ac, ad, ae, af);
            }
        }, world.arena());

        // This replaces any callback an earlier each() call stored in desc. It is set before
        // build() so the descriptor holds it when the observer is built.
        ecs_observer_desc_t.callback(desc, cbStub);
        return build();
    }

}
