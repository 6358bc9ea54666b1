package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    // Registers a 31-component observer callback: resolves each component, reads its size, builds a
    // native iterator action that unpacks every matched entity's component data, and attaches that
    // action to the observer descriptor.
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE> FlecsObserver each(Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce, Class<F> cf, Class<G> cg, Class<H> ch, Class<I> ci, Class<J> cj, Class<K> ck, Class<L> cl, Class<M> cm, Class<N> cn, Class<O> co, Class<P> cp, Class<Q> cq, Class<R> cr, Class<S> cs, Class<T> ct, Class<U> cu, Class<V> cv, Class<W> cw, Class<X> cx, Class<Y> cy, Class<Z> cz, Class<AA> caa, Class<AB> cab, Class<AC> cac, Class<AD> cad, Class<AE> cae,
                                                                                                                                          Component31WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE> callback) {
        // Each class is resolved once, when the observer is registered, and the resolved
        // components are reused on every callback.
        Component<A> comA = world.componentRegistry().getComponent(ca);
        Component<B> comB = world.componentRegistry().getComponent(cb);
        Component<C> comC = world.componentRegistry().getComponent(cc);
        Component<D> comD = world.componentRegistry().getComponent(cd);
        Component<E> comE = world.componentRegistry().getComponent(ce);
        Component<F> comF = world.componentRegistry().getComponent(cf);
        Component<G> comG = world.componentRegistry().getComponent(cg);
        Component<H> comH = world.componentRegistry().getComponent(ch);
        Component<I> comI = world.componentRegistry().getComponent(ci);
        Component<J> comJ = world.componentRegistry().getComponent(cj);
        Component<K> comK = world.componentRegistry().getComponent(ck);
        Component<L> comL = world.componentRegistry().getComponent(cl);
        Component<M> comM = world.componentRegistry().getComponent(cm);
        Component<N> comN = world.componentRegistry().getComponent(cn);
        Component<O> comO = world.componentRegistry().getComponent(co);
        Component<P> comP = world.componentRegistry().getComponent(cp);
        Component<Q> comQ = world.componentRegistry().getComponent(cq);
        Component<R> comR = world.componentRegistry().getComponent(cr);
        Component<S> comS = world.componentRegistry().getComponent(cs);
        Component<T> comT = world.componentRegistry().getComponent(ct);
        Component<U> comU = world.componentRegistry().getComponent(cu);
        Component<V> comV = world.componentRegistry().getComponent(cv);
        Component<W> comW = world.componentRegistry().getComponent(cw);
        Component<X> comX = world.componentRegistry().getComponent(cx);
        Component<Y> comY = world.componentRegistry().getComponent(cy);
        Component<Z> comZ = world.componentRegistry().getComponent(cz);
        Component<AA> comAA = world.componentRegistry().getComponent(caa);
        Component<AB> comAB = world.componentRegistry().getComponent(cab);
        Component<AC> comAC = world.componentRegistry().getComponent(cac);
        Component<AD> comAD = world.componentRegistry().getComponent(cad);
        Component<AE> comAE = world.componentRegistry().getComponent(cae);

        // Sizes are read once here so the native callback can use plain captured longs for offsets
        // and field requests.
        long sizeA = comA.size();
        long sizeB = comB.size();
        long sizeC = comC.size();
        long sizeD = comD.size();
        long sizeE = comE.size();
        long sizeF = comF.size();
        long sizeG = comG.size();
        long sizeH = comH.size();
        long sizeI = comI.size();
        long sizeJ = comJ.size();
        long sizeK = comK.size();
        long sizeL = comL.size();
        long sizeM = comM.size();
        long sizeN = comN.size();
        long sizeO = comO.size();
        long sizeP = comP.size();
        long sizeQ = comQ.size();
        long sizeR = comR.size();
        long sizeS = comS.size();
        long sizeT = comT.size();
        long sizeU = comU.size();
        long sizeV = comV.size();
        long sizeW = comW.size();
        long sizeX = comX.size();
        long sizeY = comY.size();
        long sizeZ = comZ.size();
        long sizeAA = comAA.size();
        long sizeAB = comAB.size();
        long sizeAC = comAC.size();
        long sizeAD = comAD.size();
        long sizeAE = comAE.size();

        // The upcall stub is allocated in the world's arena, so the native function pointer stays
        // valid only while that arena is open. The lambda captures the resolved components and
        // sizes, so no registry lookup happens per invocation.
        MemorySegment actionFptr = ecs_iter_action_t.allocate(it -> {
            MemorySegment entities = ecs_iter_t.entities(it);

            // Field indexes 0 to 30 must follow the order in which the observer's terms were
            // declared. Each size passed must be the byte size of the component at that index, or
            // the returned column is read with the wrong stride.
            MemorySegment pA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment pB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment pC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment pD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment pE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment pF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment pG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment pH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment pI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            MemorySegment pJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
            MemorySegment pK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);
            MemorySegment pL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11);
            MemorySegment pM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12);
            MemorySegment pN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13);
            MemorySegment pO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14);
            MemorySegment pP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15);
            MemorySegment pQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16);
            MemorySegment pR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17);
            MemorySegment pS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18);
            MemorySegment pT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19);
            MemorySegment pU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20);
            MemorySegment pV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21);
            MemorySegment pW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22);
            MemorySegment pX = flecs_h.ecs_field_w_size(it, sizeX, (byte) 23);
            MemorySegment pY = flecs_h.ecs_field_w_size(it, sizeY, (byte) 24);
            MemorySegment pZ = flecs_h.ecs_field_w_size(it, sizeZ, (byte) 25);
            MemorySegment pAA = flecs_h.ecs_field_w_size(it, sizeAA, (byte) 26);
            MemorySegment pAB = flecs_h.ecs_field_w_size(it, sizeAB, (byte) 27);
            MemorySegment pAC = flecs_h.ecs_field_w_size(it, sizeAC, (byte) 28);
            MemorySegment pAD = flecs_h.ecs_field_w_size(it, sizeAD, (byte) 29);
            MemorySegment pAE = flecs_h.ecs_field_w_size(it, sizeAE, (byte) 30);

            // Count is the number of entities in this one invocation, and a single event may call
            // the action several times. When count is 0 the loop body never runs and the callback
            // is not called.
            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit values laid out contiguously, one per row, in the same row
                // order as the component columns.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // The byte offset of row i is i times the component size. For example, a 12-byte
                // component at i = 3 starts at byte 36. Because the size is a long, the product is
                // computed in long arithmetic.
                A va = comA.read(pA, i * sizeA);
                B vb = comB.read(pB, i * sizeB);
                C vc = comC.read(pC, i * sizeC);
                D vd = comD.read(pD, i * sizeD);
                E ve = comE.read(pE, i * sizeE);
                F vf = comF.read(pF, i * sizeF);
                G vg = comG.read(pG, i * sizeG);
                H vh = comH.read(pH, i * sizeH);
                I vi = comI.read(pI, i * sizeI);
                J vj = comJ.read(pJ, i * sizeJ);
                K vk = comK.read(pK, i * sizeK);
                L vl = comL.read(pL, i * sizeL);
                M vm = comM.read(pM, i * sizeM);
                N vn = comN.read(pN, i * sizeN);
                O vo = comO.read(pO, i * sizeO);
                P vp = comP.read(pP, i * sizeP);
                Q vq = comQ.read(pQ, i * sizeQ);
                R vr = comR.read(pR, i * sizeR);
                S vs = comS.read(pS, i * sizeS);
                T vt = comT.read(pT, i * sizeT);
                U vu = comU.read(pU, i * sizeU);
                V vv = comV.read(pV, i * sizeV);
                W vw = comW.read(pW, i * sizeW);
                X vx = comX.read(pX, i * sizeX);
                Y vy = comY.read(pY, i * sizeY);
                Z vz = comZ.read(pZ, i * sizeZ);
                AA vaa = comAA.read(pAA, i * sizeAA);
                AB vab = comAB.read(pAB, i * sizeAB);
                AC vac = comAC.read(pAC, i * sizeAC);
                AD vad = comAD.read(pAD, i * sizeAD);
                AE vae = comAE.read(pAE, i * sizeAE);

                // The entity id comes first, followed by the values in the same order as the class
                // arguments.
                callback.accept(entityId, va, vb, vc, vd, ve, vf, vg, vh, vi, vj,
                        vk, vl, vm, vn, vo, vp, vq, vr, vs, vt, vu, vv, vw, vx, vy,
                        vz, vaa, vab, vac, vad, vae);
            }
        }, world.arena());

        // The callback must be set on the descriptor before build(), because the descriptor is
        // what build() reads.
        ecs_observer_desc_t.callback(desc, actionFptr);

        return build();
    }

}
