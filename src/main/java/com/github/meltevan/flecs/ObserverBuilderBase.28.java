package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared base for observer builders. Each method wraps a Java callback in a native iter-action
 * stub, writes that stub into desc, and returns build()'s result.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    /**
     * Native ecs_observer_desc_t that ecs_observer_desc_t.callback writes into before build()
     * runs.
     */
    protected final MemorySegment desc;

    /**
     * Iterates over 24 components per entity using reusable ComponentViews
     * taken from the world's view cache.
     */
    @SuppressWarnings({
            "unchecked", "rawtypes", "SuspiciousMethodCalls"
    })
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView>
    FlecsObserver eachView(Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE, Class<F> classF,
                      Class<G> classG, Class<H> classH, Class<I> classI, Class<J> classJ,
                      Class<K> classK, Class<L> classL, Class<M> classM, Class<N> classN,
                      Class<O> classO, Class<P> classP, Class<Q> classQ, Class<R> classR,
                      Class<S> classS, Class<T> classT, Class<U> classU, Class<V> classV,
                      Class<W> classW, Class<X> classX,
                      ComponentView24WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX> callback) {

        // Components and sizes are resolved once, when the observer is built, not on each
        // invocation. The lambda captures the sizes as effectively final locals.
        Component<?> ca = world.componentRegistry().getComponent(classA);
        Component<?> cb = world.componentRegistry().getComponent(classB);
        Component<?> cc = world.componentRegistry().getComponent(classC);
        Component<?> cd = world.componentRegistry().getComponent(classD);
        Component<?> ce = world.componentRegistry().getComponent(classE);
        Component<?> cf = world.componentRegistry().getComponent(classF);
        Component<?> cg = world.componentRegistry().getComponent(classG);
        Component<?> ch = world.componentRegistry().getComponent(classH);
        Component<?> ci = world.componentRegistry().getComponent(classI);
        Component<?> cj = world.componentRegistry().getComponent(classJ);
        Component<?> ck = world.componentRegistry().getComponent(classK);
        Component<?> cl = world.componentRegistry().getComponent(classL);
        Component<?> cm = world.componentRegistry().getComponent(classM);
        Component<?> cn = world.componentRegistry().getComponent(classN);
        Component<?> co = world.componentRegistry().getComponent(classO);
        Component<?> cp = world.componentRegistry().getComponent(classP);
        Component<?> cq = world.componentRegistry().getComponent(classQ);
        Component<?> cr = world.componentRegistry().getComponent(classR);
        Component<?> cs = world.componentRegistry().getComponent(classS);
        Component<?> ct = world.componentRegistry().getComponent(classT);
        Component<?> cu = world.componentRegistry().getComponent(classU);
        Component<?> cv = world.componentRegistry().getComponent(classV);
        Component<?> cw = world.componentRegistry().getComponent(classW);
        Component<?> cx = world.componentRegistry().getComponent(classX);

        // These casts are unchecked. If the view cache's type for a class differs from the
        // callback's parameter type, a ClassCastException surfaces only when the callback is
        // invoked.
        VA vA = (VA) world.viewCache().getComponentView(classA);
        VB vB = (VB) world.viewCache().getComponentView(classB);
        VC vC = (VC) world.viewCache().getComponentView(classC);
        VD vD = (VD) world.viewCache().getComponentView(classD);
        VE vE = (VE) world.viewCache().getComponentView(classE);
        VF vF = (VF) world.viewCache().getComponentView(classF);
        VG vG = (VG) world.viewCache().getComponentView(classG);
        VH vH = (VH) world.viewCache().getComponentView(classH);
        VI vI = (VI) world.viewCache().getComponentView(classI);
        VJ vJ = (VJ) world.viewCache().getComponentView(classJ);
        VK vK = (VK) world.viewCache().getComponentView(classK);
        VL vL = (VL) world.viewCache().getComponentView(classL);
        VM vM = (VM) world.viewCache().getComponentView(classM);
        VN vN = (VN) world.viewCache().getComponentView(classN);
        VO vO = (VO) world.viewCache().getComponentView(classO);
        VP vP = (VP) world.viewCache().getComponentView(classP);
        VQ vQ = (VQ) world.viewCache().getComponentView(classQ);
        VR vR = (VR) world.viewCache().getComponentView(classR);
        VS vS = (VS) world.viewCache().getComponentView(classS);
        VT vT = (VT) world.viewCache().getComponentView(classT);
        VU vU = (VU) world.viewCache().getComponentView(classU);
        VV vV = (VV) world.viewCache().getComponentView(classV);
        VW vW = (VW) world.viewCache().getComponentView(classW);
        VX vX = (VX) world.viewCache().getComponentView(classX);

        // The argument order must follow the observer's term order. Field index n in the lambda
        // reads term n with the size of the n-th class, so swapping two classes gives mismatched
        // sizes and offsets.
        long sizeA = ca.size(); long sizeB = cb.size(); long sizeC = cc.size(); long sizeD = cd.size();
        long sizeE = ce.size(); long sizeF = cf.size(); long sizeG = cg.size(); long sizeH = ch.size();
        long sizeI = ci.size(); long sizeJ = cj.size(); long sizeK = ck.size(); long sizeL = cl.size();
        long sizeM = cm.size(); long sizeN = cn.size(); long sizeO = co.size(); long sizeP = cp.size();
        long sizeQ = cq.size(); long sizeR = cr.size(); long sizeS = cs.size(); long sizeT = ct.size();
        long sizeU = cu.size(); long sizeV = cv.size(); long sizeW = cw.size(); long sizeX = cx.size();

        // One upcall stub is allocated in the world's arena on every call. It stays valid only as
        // long as that arena, which must outlive the observer. An exception escaping this lambda
        // is not returned to any Java caller, because the FFM runtime terminates the JVM on an
        // uncaught upcall exception.
        MemorySegment stub = ecs_iter_action_t.allocate(iterSegment -> {
            // Runs once per native invocation, before any row is visited, not once per row.
            world.viewCache().resetCursors();

            // Entity ids for the rows of this batch, indexed in step with the component columns.
            MemorySegment entities = ecs_iter_t.entities(iterSegment);

            // Fetch raw column addresses
            long pA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long pB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long pC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long pD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long pE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            long pF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            long pG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            long pH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            long pI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();
            long pJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long pK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long pL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long pM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long pN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long pO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long pP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long pQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long pR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long pS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long pT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long pU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long pV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long pW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long pX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();

            // When count is 0 the loop is skipped and the callback is never called.
            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit, so they are read as JAVA_LONG. Ids above Long.MAX_VALUE
                // appear negative.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // i is an int but sizeA is a long, so the product is computed in long and cannot
                // overflow int. For example, with sizeA = 12, row 3 points the view at pA + 36.
                vA.setBaseAddress(pA + (i * sizeA));
                vB.setBaseAddress(pB + (i * sizeB));
                vC.setBaseAddress(pC + (i * sizeC));
                vD.setBaseAddress(pD + (i * sizeD));
                vE.setBaseAddress(pE + (i * sizeE));
                vF.setBaseAddress(pF + (i * sizeF));
                vG.setBaseAddress(pG + (i * sizeG));
                vH.setBaseAddress(pH + (i * sizeH));
                vI.setBaseAddress(pI + (i * sizeI));
                vJ.setBaseAddress(pJ + (i * sizeJ));
                vK.setBaseAddress(pK + (i * sizeK));
                vL.setBaseAddress(pL + (i * sizeL));
                vM.setBaseAddress(pM + (i * sizeM));
                vN.setBaseAddress(pN + (i * sizeN));
                vO.setBaseAddress(pO + (i * sizeO));
                vP.setBaseAddress(pP + (i * sizeP));
                vQ.setBaseAddress(pQ + (i * sizeQ));
                vR.setBaseAddress(pR + (i * sizeR));
                vS.setBaseAddress(pS + (i * sizeS));
                vT.setBaseAddress(pT + (i * sizeT));
                vU.setBaseAddress(pU + (i * sizeU));
                vV.setBaseAddress(pV + (i * sizeV));
                vW.setBaseAddress(pW + (i * sizeW));
                vX.setBaseAddress(pX + (i * sizeX));

                // The same view objects are reused for every row and every invocation. A view
                // keeps its meaning only during this call, because the next row's setBaseAddress
                // moves it, and the native column may be invalid once the invocation returns.
                callback.accept(entityId, vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ, vK, vL, vM, vN, vO, vP, vQ, vR, vS, vT, vU, vV, vW, vX);
            }
        }, this.world.arena());

        // The stub must be stored in desc before build() is called so the observer is created with
        // this callback.
        ecs_observer_desc_t.callback(this.desc, stub);
        return build();
    }

    /**
     * Passes 25 component values per row, read by copy through Component.read, instead of views.
     * No entity id is passed to the callback.
     */
    @SuppressWarnings({
            "unchecked",
            "rawtypes"
    })
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y>
    FlecsObserver each(Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE,
                  Class<F> classF, Class<G> classG, Class<H> classH, Class<I> classI, Class<J> classJ,
                  Class<K> classK, Class<L> classL, Class<M> classM, Class<N> classN, Class<O> classO,
                  Class<P> classP, Class<Q> classQ, Class<R> classR, Class<S> classS, Class<T> classT,
                  Class<U> classU, Class<V> classV, Class<W> classW, Class<X> classX, Class<Y> classY,
                  Component25Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y> callback) {

        // Resolve Component metadata (sizes)
        Component<A> ca = world.componentRegistry().getComponent(classA);
        // Class order must match the observer's term order, because field index n below is paired
        // with the n-th class and its size.
        Component<B> cb = world.componentRegistry().getComponent(classB);
        Component<C> cc = world.componentRegistry().getComponent(classC);
        Component<D> cd = world.componentRegistry().getComponent(classD);
        Component<E> ce = world.componentRegistry().getComponent(classE);
        Component<F> cf = world.componentRegistry().getComponent(classF);
        Component<G> cg = world.componentRegistry().getComponent(classG);
        Component<H> ch = world.componentRegistry().getComponent(classH);
        Component<I> ci = world.componentRegistry().getComponent(classI);
        Component<J> cj = world.componentRegistry().getComponent(classJ);
        Component<K> ck = world.componentRegistry().getComponent(classK);
        Component<L> cl = world.componentRegistry().getComponent(classL);
        Component<M> cm = world.componentRegistry().getComponent(classM);
        Component<N> cn = world.componentRegistry().getComponent(classN);
        Component<O> co = world.componentRegistry().getComponent(classO);
        Component<P> cp = world.componentRegistry().getComponent(classP);
        Component<Q> cq = world.componentRegistry().getComponent(classQ);
        Component<R> cr = world.componentRegistry().getComponent(classR);
        Component<S> cs = world.componentRegistry().getComponent(classS);
        Component<T> ct = world.componentRegistry().getComponent(classT);
        Component<U> cu = world.componentRegistry().getComponent(classU);
        Component<V> cv = world.componentRegistry().getComponent(classV);
        Component<W> cw = world.componentRegistry().getComponent(classW);
        Component<X> cx = world.componentRegistry().getComponent(classX);
        Component<Y> cy = world.componentRegistry().getComponent(classY);

        // Sizes are captured once here and reused as row strides on every invocation.
        long sizeA = ca.size(); long sizeB = cb.size(); long sizeC = cc.size(); long sizeD = cd.size();
        long sizeE = ce.size(); long sizeF = cf.size(); long sizeG = cg.size(); long sizeH = ch.size();
        long sizeI = ci.size(); long sizeJ = cj.size(); long sizeK = ck.size(); long sizeL = cl.size();
        long sizeM = cm.size(); long sizeN = cn.size(); long sizeO = co.size(); long sizeP = cp.size();
        long sizeQ = cq.size(); long sizeR = cr.size(); long sizeS = cs.size(); long sizeT = ct.size();
        long sizeU = cu.size(); long sizeV = cv.size(); long sizeW = cw.size(); long sizeX = cx.size(); long sizeY = cy.size();

        // One stub is allocated per call in the world's arena and lives as long as that arena. The
        // FFM runtime terminates the JVM on any exception that escapes this upcall.
        MemorySegment stub = ecs_iter_action_t.allocate(iterSegment -> {

            // Retrieve the field segment of each component for the current iteration
            MemorySegment pA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            // Each segment covers the column of its field for the current batch only, so it must
            // not be kept past this invocation.
            MemorySegment pB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment pC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment pD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment pE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment pF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment pG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment pH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment pI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment pJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment pK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            MemorySegment pL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            MemorySegment pM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            MemorySegment pN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);
            MemorySegment pO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment pP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment pQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment pR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment pS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            MemorySegment pT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment pU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);
            MemorySegment pV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21);
            MemorySegment pW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22);
            MemorySegment pX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23);
            MemorySegment pY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24);

            // A count of 0 skips the loop, so the callback never runs for an empty batch.
            int count = ecs_iter_t.count(iterSegment);

            // Read all 25 component values for each row
            for (int i = 0; i < count; i++) {
                // The offset is computed in long because sizeA is a long. For example, with sizeA
                // = 8, row 5 is read at byte offset 40 of pA.
                A vA = ca.read(pA, i * sizeA);
                B vB = cb.read(pB, i * sizeB);
                C vC = cc.read(pC, i * sizeC);
                D vD = cd.read(pD, i * sizeD);
                E vE = ce.read(pE, i * sizeE);
                F vF = cf.read(pF, i * sizeF);
                G vG = cg.read(pG, i * sizeG);
                H vH = ch.read(pH, i * sizeH);
                I vI = ci.read(pI, i * sizeI);
                J vJ = cj.read(pJ, i * sizeJ);
                K vK = ck.read(pK, i * sizeK);
                L vL = cl.read(pL, i * sizeL);
                M vM = cm.read(pM, i * sizeM);
                N vN = cn.read(pN, i * sizeN);
                O vO = co.read(pO, i * sizeO);
                P vP = cp.read(pP, i * sizeP);
                Q vQ = cq.read(pQ, i * sizeQ);
                R vR = cr.read(pR, i * sizeR);
                S vS = cs.read(pS, i * sizeS);
                T vT = ct.read(pT, i * sizeT);
                U vU = cu.read(pU, i * sizeU);
                V vV = cv.read(pV, i * sizeV);
                W vW = cw.read(pW, i * sizeW);
                X vX = cx.read(pX, i * sizeX);
                Y vY = cy.read(pY, i * sizeY);

                // Called once per row, in row order. The 25 values are read before the call, so
                // the callback sees every component of a row together.
                callback.accept(vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ, vK, vL, vM,
                        vN, vO, vP, vQ, vR, vS, vT, vU, vV, vW, vX, vY);
            }
        }, this.world.arena());

        // The callback field must be set in desc before build() so the observer picks up this
        // stub.
        ecs_observer_desc_t.callback(this.desc, stub);
        return build();
    }

}
