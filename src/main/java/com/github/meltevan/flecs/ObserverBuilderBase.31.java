package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Covers the unchecked casts from getComponentView to the view type parameters VA through VZ in
 * eachView.
 */
@SuppressWarnings("unchecked")
public abstract class ObserverBuilderBase {
    /**
     * The world supplies the component registry, the view cache and the arena that owns every
     * callback stub.
     */
    protected final World world;
    /**
     * This is the native observer descriptor that build() consumes. Both methods write only its
     * callback field.
     */
    protected final MemorySegment desc;

    /** Déclare un observateur générique sur les 26 composants. */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z> FlecsObserver each(
            Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE,
            Class<F> classF, Class<G> classG, Class<H> classH, Class<I> classI, Class<J> classJ,
            Class<K> classK, Class<L> classL, Class<M> classM, Class<N> classN, Class<O> classO,
            Class<P> classP, Class<Q> classQ, Class<R> classR, Class<S> classS, Class<T> classT,
            Class<U> classU, Class<V> classV, Class<W> classW, Class<X> classX, Class<Y> classY,
            Class<Z> classZ,
            Component26WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z> callback) {

        // Registers a single observer whose callback receives the entity id and a value read for
        // each of the 26 components, in argument order. Components are resolved once here rather
        // than on every native invocation.
        Component<A> compA = world.componentRegistry().getComponent(classA);
        Component<B> compB = world.componentRegistry().getComponent(classB);
        Component<C> compC = world.componentRegistry().getComponent(classC);
        Component<D> compD = world.componentRegistry().getComponent(classD);
        Component<E> compE = world.componentRegistry().getComponent(classE);
        Component<F> compF = world.componentRegistry().getComponent(classF);
        Component<G> compG = world.componentRegistry().getComponent(classG);
        Component<H> compH = world.componentRegistry().getComponent(classH);
        Component<I> compI = world.componentRegistry().getComponent(classI);
        Component<J> compJ = world.componentRegistry().getComponent(classJ);
        Component<K> compK = world.componentRegistry().getComponent(classK);
        Component<L> compL = world.componentRegistry().getComponent(classL);
        Component<M> compM = world.componentRegistry().getComponent(classM);
        Component<N> compN = world.componentRegistry().getComponent(classN);
        Component<O> compO = world.componentRegistry().getComponent(classO);
        Component<P> compP = world.componentRegistry().getComponent(classP);
        Component<Q> compQ = world.componentRegistry().getComponent(classQ);
        Component<R> compR = world.componentRegistry().getComponent(classR);
        Component<S> compS = world.componentRegistry().getComponent(classS);
        Component<T> compT = world.componentRegistry().getComponent(classT);
        Component<U> compU = world.componentRegistry().getComponent(classU);
        Component<V> compV = world.componentRegistry().getComponent(classV);
        Component<W> compW = world.componentRegistry().getComponent(classW);
        Component<X> compX = world.componentRegistry().getComponent(classX);
        Component<Y> compY = world.componentRegistry().getComponent(classY);
        Component<Z> compZ = world.componentRegistry().getComponent(classZ);

        // Sizes are read into locals once so the native callback does not query each component for
        // every batch. The lambda can capture them only because they are effectively final.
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

        // The upcall stub is allocated in the world's arena, so it stays valid while native code
        // still holds the callback pointer and is released only when that arena closes.
        MemorySegment stub = ecs_iter_action_t.allocate(it -> {
            MemorySegment entities = ecs_iter_t.entities(it);
            // The index is cast to byte because the native field index is an 8-bit value. 0 to 25
            // fits, and each index must match the position of the matching term in desc.
            MemorySegment fieldA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13);
            MemorySegment fieldO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18);
            MemorySegment fieldT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20);
            MemorySegment fieldV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21);
            MemorySegment fieldW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22);
            MemorySegment fieldX = flecs_h.ecs_field_w_size(it, sizeX, (byte) 23);
            MemorySegment fieldY = flecs_h.ecs_field_w_size(it, sizeY, (byte) 24);
            MemorySegment fieldZ = flecs_h.ecs_field_w_size(it, sizeZ, (byte) 25);

            // When count is 0 the loop does not run and the callback is not invoked for this
            // batch.
            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit values stored contiguously, so row i of every field
                // belongs to entities[i].
                long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // The row offset is i times the component size in bytes. With an 8-byte component,
                // row 5 is read at offset 40 in fieldA.
                A valA = compA.read(fieldA, i * sizeA);
                B valB = compB.read(fieldB, i * sizeB);
                C valC = compC.read(fieldC, i * sizeC);
                D valD = compD.read(fieldD, i * sizeD);
                E valE = compE.read(fieldE, i * sizeE);
                F valF = compF.read(fieldF, i * sizeF);
                G valG = compG.read(fieldG, i * sizeG);
                H valH = compH.read(fieldH, i * sizeH);
                I valI = compI.read(fieldI, i * sizeI);
                J valJ = compJ.read(fieldJ, i * sizeJ);
                K valK = compK.read(fieldK, i * sizeK);
                L valL = compL.read(fieldL, i * sizeL);
                M valM = compM.read(fieldM, i * sizeM);
                N valN = compN.read(fieldN, i * sizeN);
                O valO = compO.read(fieldO, i * sizeO);
                P valP = compP.read(fieldP, i * sizeP);
                Q valQ = compQ.read(fieldQ, i * sizeQ);
                R valR = compR.read(fieldR, i * sizeR);
                S valS = compS.read(fieldS, i * sizeS);
                T valT = compT.read(fieldT, i * sizeT);
                U valU = compU.read(fieldU, i * sizeU);
                V valV = compV.read(fieldV, i * sizeV);
                W valW = compW.read(fieldW, i * sizeW);
                X valX = compX.read(fieldX, i * sizeX);
                Y valY = compY.read(fieldY, i * sizeY);
                Z valZ = compZ.read(fieldZ, i * sizeZ);

                callback.accept(entity, valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ,
                        valK, valL, valM, valN, valO, valP, valQ, valR, valS, valT,
                        valU, valV, valW, valX, valY, valZ);
            }
        }, world.arena());

        // The stub is written into the shared descriptor before build(), so the observer is
        // created with this callback. A second call to each or eachView on the same builder
        // overwrites the callback slot.
        ecs_observer_desc_t.callback(desc, stub);
        return build();
    }

    /** Variante via ViewCache pour les 26 composants. */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView,
            VS extends ComponentView, VT extends ComponentView, VU extends ComponentView,
            VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView> FlecsObserver eachView(
            Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE,
            Class<F> classF, Class<G> classG, Class<H> classH, Class<I> classI, Class<J> classJ,
            Class<K> classK, Class<L> classL, Class<M> classM, Class<N> classN, Class<O> classO,
            Class<P> classP, Class<Q> classQ, Class<R> classR, Class<S> classS, Class<T> classT,
            Class<U> classU, Class<V> classV, Class<W> classW, Class<X> classX, Class<Y> classY,
            Class<Z> classZ,
            ComponentView26Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ> callback) {

        // Like each, but the callback receives reusable views over native memory instead of values
        // read per row. The wildcard type is enough here because only size() is used.
        Component<?> compA = world.componentRegistry().getComponent(classA);
        Component<?> compB = world.componentRegistry().getComponent(classB);
        Component<?> compC = world.componentRegistry().getComponent(classC);
        Component<?> compD = world.componentRegistry().getComponent(classD);
        Component<?> compE = world.componentRegistry().getComponent(classE);
        Component<?> compF = world.componentRegistry().getComponent(classF);
        Component<?> compG = world.componentRegistry().getComponent(classG);
        Component<?> compH = world.componentRegistry().getComponent(classH);
        Component<?> compI = world.componentRegistry().getComponent(classI);
        Component<?> compJ = world.componentRegistry().getComponent(classJ);
        Component<?> compK = world.componentRegistry().getComponent(classK);
        Component<?> compL = world.componentRegistry().getComponent(classL);
        Component<?> compM = world.componentRegistry().getComponent(classM);
        Component<?> compN = world.componentRegistry().getComponent(classN);
        Component<?> compO = world.componentRegistry().getComponent(classO);
        Component<?> compP = world.componentRegistry().getComponent(classP);
        Component<?> compQ = world.componentRegistry().getComponent(classQ);
        Component<?> compR = world.componentRegistry().getComponent(classR);
        Component<?> compS = world.componentRegistry().getComponent(classS);
        Component<?> compT = world.componentRegistry().getComponent(classT);
        Component<?> compU = world.componentRegistry().getComponent(classU);
        Component<?> compV = world.componentRegistry().getComponent(classV);
        Component<?> compW = world.componentRegistry().getComponent(classW);
        Component<?> compX = world.componentRegistry().getComponent(classX);
        Component<?> compY = world.componentRegistry().getComponent(classY);
        Component<?> compZ = world.componentRegistry().getComponent(classZ);

        // A cast to a type variable is not checked at run time. A view whose type differs from VA
        // only fails where the callback uses it as that type.
        VA viewA = (VA) world.viewCache().getComponentView(classA);
        VB viewB = (VB) world.viewCache().getComponentView(classB);
        VC viewC = (VC) world.viewCache().getComponentView(classC);
        VD viewD = (VD) world.viewCache().getComponentView(classD);
        VE viewE = (VE) world.viewCache().getComponentView(classE);
        VF viewF = (VF) world.viewCache().getComponentView(classF);
        VG viewG = (VG) world.viewCache().getComponentView(classG);
        VH viewH = (VH) world.viewCache().getComponentView(classH);
        VI viewI = (VI) world.viewCache().getComponentView(classI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(classJ);
        VK viewK = (VK) world.viewCache().getComponentView(classK);
        VL viewL = (VL) world.viewCache().getComponentView(classL);
        VM viewM = (VM) world.viewCache().getComponentView(classM);
        VN viewN = (VN) world.viewCache().getComponentView(classN);
        VO viewO = (VO) world.viewCache().getComponentView(classO);
        VP viewP = (VP) world.viewCache().getComponentView(classP);
        VQ viewQ = (VQ) world.viewCache().getComponentView(classQ);
        VR viewR = (VR) world.viewCache().getComponentView(classR);
        VS viewS = (VS) world.viewCache().getComponentView(classS);
        VT viewT = (VT) world.viewCache().getComponentView(classT);
        VU viewU = (VU) world.viewCache().getComponentView(classU);
        VV viewV = (VV) world.viewCache().getComponentView(classV);
        VW viewW = (VW) world.viewCache().getComponentView(classW);
        VX viewX = (VX) world.viewCache().getComponentView(classX);
        VY viewY = (VY) world.viewCache().getComponentView(classY);
        VZ viewZ = (VZ) world.viewCache().getComponentView(classZ);

        // These sizes are the row strides used to move each view from one entity to the next.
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

        // The stub lives in the world's arena, the same as in each, and native code calls it once
        // per matched batch of entities.
        MemorySegment stub = ecs_iter_action_t.allocate(it -> {
            // Runs once at the start of every native invocation, before any view is moved to a new
            // address.
            world.viewCache().resetCursors();

            // Field indices 0 to 25 must follow the order in which the terms were added to desc. A
            // term order that differs from the class order would pair a field with the wrong
            // component size and view.
            long ptrA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0).address();
            long ptrB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1).address();
            long ptrC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2).address();
            long ptrD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3).address();
            long ptrE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4).address();
            long ptrF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5).address();
            long ptrG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6).address();
            long ptrH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7).address();
            long ptrI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8).address();
            long ptrJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9).address();
            long ptrK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10).address();
            long ptrL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11).address();
            long ptrM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12).address();
            long ptrN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13).address();
            long ptrO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14).address();
            long ptrP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15).address();
            long ptrQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16).address();
            long ptrR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17).address();
            long ptrS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18).address();
            long ptrT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19).address();
            long ptrU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20).address();
            long ptrV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21).address();
            long ptrW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22).address();
            long ptrX = flecs_h.ecs_field_w_size(it, sizeX, (byte) 23).address();
            long ptrY = flecs_h.ecs_field_w_size(it, sizeY, (byte) 24).address();
            long ptrZ = flecs_h.ecs_field_w_size(it, sizeZ, (byte) 25).address();

            int count = ecs_iter_t.count(it);
            // The same 26 view objects are repointed on every row, so a callback must not keep a
            // view after it returns. On the next row the view reads a different entity's data.
            for (int i = 0; i < count; i++) {
                // The offset is computed in long because sizeA is long, so large batches do not
                // overflow int. With a 12-byte component, row 3 starts 36 bytes past ptrA.
                viewA.setBaseAddress(ptrA + (i * sizeA));
                viewB.setBaseAddress(ptrB + (i * sizeB));
                viewC.setBaseAddress(ptrC + (i * sizeC));
                viewD.setBaseAddress(ptrD + (i * sizeD));
                viewE.setBaseAddress(ptrE + (i * sizeE));
                viewF.setBaseAddress(ptrF + (i * sizeF));
                viewG.setBaseAddress(ptrG + (i * sizeG));
                viewH.setBaseAddress(ptrH + (i * sizeH));
                viewI.setBaseAddress(ptrI + (i * sizeI));
                viewJ.setBaseAddress(ptrJ + (i * sizeJ));
                viewK.setBaseAddress(ptrK + (i * sizeK));
                viewL.setBaseAddress(ptrL + (i * sizeL));
                viewM.setBaseAddress(ptrM + (i * sizeM));
                viewN.setBaseAddress(ptrN + (i * sizeN));
                viewO.setBaseAddress(ptrO + (i * sizeO));
                viewP.setBaseAddress(ptrP + (i * sizeP));
                viewQ.setBaseAddress(ptrQ + (i * sizeQ));
                viewR.setBaseAddress(ptrR + (i * sizeR));
                viewS.setBaseAddress(ptrS + (i * sizeS));
                viewT.setBaseAddress(ptrT + (i * sizeT));
                viewU.setBaseAddress(ptrU + (i * sizeU));
                viewV.setBaseAddress(ptrV + (i * sizeV));
                viewW.setBaseAddress(ptrW + (i * sizeW));
                viewX.setBaseAddress(ptrX + (i * sizeX));
                viewY.setBaseAddress(ptrY + (i * sizeY));
                viewZ.setBaseAddress(ptrZ + (i * sizeZ));

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ,
                        viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT,
                        viewU, viewV, viewW, viewX, viewY, viewZ);
            }
        }, world.arena());

        // The callback must be in desc before build(), as in each.
        ecs_observer_desc_t.callback(desc, stub);
        return build();
    }
}
