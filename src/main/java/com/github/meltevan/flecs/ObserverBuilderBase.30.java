package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared base for observer builders. It holds the world and the native observer descriptor that
 * eachView and each write their callback stub into.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Registers an observer callback that gets, for each matched entity, its id and 25 reusable
     * views. Each view is moved to that entity's row rather than copied out. The nth class
     * argument is read as query field n, so the order of the classes must match the order of the
     * observer's terms.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView> FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, ComponentView25WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY> callback) {
        // Components and their sizes are resolved once, here, and captured by the lambda. Each
        // callback invocation then does no registry lookups.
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
        Component<?> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
        Component<?> componentR = this.world.componentRegistry().getComponent(componentClassR);
        Component<?> componentS = this.world.componentRegistry().getComponent(componentClassS);
        Component<?> componentT = this.world.componentRegistry().getComponent(componentClassT);
        Component<?> componentU = this.world.componentRegistry().getComponent(componentClassU);
        Component<?> componentV = this.world.componentRegistry().getComponent(componentClassV);
        Component<?> componentW = this.world.componentRegistry().getComponent(componentClassW);
        Component<?> componentX = this.world.componentRegistry().getComponent(componentClassX);
        Component<?> componentY = this.world.componentRegistry().getComponent(componentClassY);

        // These casts are unchecked under erasure. A view whose class does not match the
        // callback's VA..VY types only fails later, where the callback uses it as its concrete
        // type.
        VA viewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) this.world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) this.world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) this.world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) this.world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) this.world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) this.world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) this.world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) this.world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) this.world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) this.world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) this.world.viewCache().getComponentView(componentClassO);
        VP viewP = (VP) this.world.viewCache().getComponentView(componentClassP);
        VQ viewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
        VR viewR = (VR) this.world.viewCache().getComponentView(componentClassR);
        VS viewS = (VS) this.world.viewCache().getComponentView(componentClassS);
        VT viewT = (VT) this.world.viewCache().getComponentView(componentClassT);
        VU viewU = (VU) this.world.viewCache().getComponentView(componentClassU);
        VV viewV = (VV) this.world.viewCache().getComponentView(componentClassV);
        VW viewW = (VW) this.world.viewCache().getComponentView(componentClassW);
        VX viewX = (VX) this.world.viewCache().getComponentView(componentClassX);
        VY viewY = (VY) this.world.viewCache().getComponentView(componentClassY);

        // The size is the row stride in bytes for each field. It is used both to fetch the field
        // and to step from one entity to the next.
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
        long sizeT = componentT.size();
        long sizeU = componentU.size();
        long sizeV = componentV.size();
        long sizeW = componentW.size();
        long sizeX = componentX.size();
        long sizeY = componentY.size();

        // The upcall stub is allocated in the world's arena. It stays callable only while that
        // arena is open, so it lives exactly as long as the world's native memory.
        MemorySegment iterCallbackStub = ecs_iter_action_t.allocate(
                (MemorySegment it) -> {
                    // Runs once per matched batch, before any view is positioned for that batch.
                    this.world.viewCache().resetCursors();

                    // The entity ids for this batch are 64-bit values stored contiguously, one per
                    // row, in the same order as the component columns.
                    MemorySegment entities = ecs_iter_t.entities(it);

                    // Field indices 0 through 24 follow the parameter order. Passing sizeA lets
                    // the native side check that field 0 really has that element size. Only the
                    // base address is kept; views are positioned by raw address, not by segment.
                    long baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0).address();
                    long baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1).address();
                    long baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2).address();
                    long baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3).address();
                    long baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4).address();
                    long baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5).address();
                    long baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6).address();
                    long baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7).address();
                    long baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8).address();
                    long baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9).address();
                    long baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10).address();
                    long baseL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11).address();
                    long baseM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12).address();
                    long baseN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13).address();
                    long baseO = flecs_h.ecs_field_w_size(it, sizeO, (byte) 14).address();
                    long baseP = flecs_h.ecs_field_w_size(it, sizeP, (byte) 15).address();
                    long baseQ = flecs_h.ecs_field_w_size(it, sizeQ, (byte) 16).address();
                    long baseR = flecs_h.ecs_field_w_size(it, sizeR, (byte) 17).address();
                    long baseS = flecs_h.ecs_field_w_size(it, sizeS, (byte) 18).address();
                    long baseT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19).address();
                    long baseU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20).address();
                    long baseV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21).address();
                    long baseW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22).address();
                    long baseX = flecs_h.ecs_field_w_size(it, sizeX, (byte) 23).address();
                    long baseY = flecs_h.ecs_field_w_size(it, sizeY, (byte) 24).address();

                    // When count is zero the loop body never runs and the callback is not called
                    // for this batch.
                    int count = ecs_iter_t.count(it);

                    // Row i of every field belongs to the entity at entities[i]. All 26 arrays are
                    // indexed with the same i.
                    for (int i = 0; i < count; i++) {
                        long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                        // The row address is the base plus i times the stride. For example, a base
                        // of 0x1000 with sizeA = 12 and i = 3 gives 0x1000 + 36 = 0x1024. The
                        // product is computed in long.
                        viewA.setBaseAddress(baseA + (long) i * sizeA);
                        viewB.setBaseAddress(baseB + (long) i * sizeB);
                        viewC.setBaseAddress(baseC + (long) i * sizeC);
                        viewD.setBaseAddress(baseD + (long) i * sizeD);
                        viewE.setBaseAddress(baseE + (long) i * sizeE);
                        viewF.setBaseAddress(baseF + (long) i * sizeF);
                        viewG.setBaseAddress(baseG + (long) i * sizeG);
                        viewH.setBaseAddress(baseH + (long) i * sizeH);
                        viewI.setBaseAddress(baseI + (long) i * sizeI);
                        viewJ.setBaseAddress(baseJ + (long) i * sizeJ);
                        viewK.setBaseAddress(baseK + (long) i * sizeK);
                        viewL.setBaseAddress(baseL + (long) i * sizeL);
                        viewM.setBaseAddress(baseM + (long) i * sizeM);
                        viewN.setBaseAddress(baseN + (long) i * sizeN);
                        viewO.setBaseAddress(baseO + (long) i * sizeO);
                        viewP.setBaseAddress(baseP + (long) i * sizeP);
                        viewQ.setBaseAddress(baseQ + (long) i * sizeQ);
                        viewR.setBaseAddress(baseR + (long) i * sizeR);
                        viewS.setBaseAddress(baseS + (long) i * sizeS);
                        viewT.setBaseAddress(baseT + (long) i * sizeT);
                        viewU.setBaseAddress(baseU + (long) i * sizeU);
                        viewV.setBaseAddress(baseV + (long) i * sizeV);
                        viewW.setBaseAddress(baseW + (long) i * sizeW);
                        viewX.setBaseAddress(baseX + (long) i * sizeX);
                        viewY.setBaseAddress(baseY + (long) i * sizeY);

                        // The same 25 view objects are passed for every entity. A callback that
                        // keeps a view after returning will see it re-pointed to the next row, so
                        // values must be read during the call.
                        callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY);
                    }
                }, this.world.arena()
        );
        // The stub is stored in the descriptor before build() runs, so the observer built from
        // this descriptor carries this callback.
        ecs_observer_desc_t.callback(this.desc, iterCallbackStub);
        return build();
    }

    /**
     * Registers an observer callback that gets 26 component values per matched entity, read
     * through each Component's read method. Unlike eachView, no entity id is passed and no views
     * are reused. The nth class argument is read as query field n, using indices 0 through 25.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z> FlecsObserver each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, Class<Z> componentClassZ, Component26Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z> callback) {
        // These lookups keep the component's type parameter, so the read calls below return A..Z
        // without casts.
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
        Component<Q> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
        Component<R> componentR = this.world.componentRegistry().getComponent(componentClassR);
        Component<S> componentS = this.world.componentRegistry().getComponent(componentClassS);
        Component<T> componentT = this.world.componentRegistry().getComponent(componentClassT);
        Component<U> componentU = this.world.componentRegistry().getComponent(componentClassU);
        Component<V> componentV = this.world.componentRegistry().getComponent(componentClassV);
        Component<W> componentW = this.world.componentRegistry().getComponent(componentClassW);
        Component<X> componentX = this.world.componentRegistry().getComponent(componentClassX);
        Component<Y> componentY = this.world.componentRegistry().getComponent(componentClassY);
        Component<Z> componentZ = this.world.componentRegistry().getComponent(componentClassZ);

        // Element sizes are captured once at registration. Each size is the stride between
        // consecutive entities in that field's column.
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
        long sizeT = componentT.size();
        long sizeU = componentU.size();
        long sizeV = componentV.size();
        long sizeW = componentW.size();
        long sizeX = componentX.size();
        long sizeY = componentY.size();
        long sizeZ = componentZ.size();

        // As in eachView, the upcall stub lives in the world's arena and must not outlive it.
        MemorySegment iterCallbackStub = ecs_iter_action_t.allocate(
                (MemorySegment it) -> {
                    // Each field is kept as a segment rather than a raw address, because
                    // Component.read takes a segment plus a byte offset.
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

                    // A batch with zero entities skips the loop, so the callback is not called.
                    int count = ecs_iter_t.count(it);

                    for (int i = 0; i < count; i++) {
                        // The byte offset of row i is i times the element size. For example, i = 5
                        // with sizeA = 8 gives offset 40 into fieldA.
                        A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                        B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                        C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                        D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                        E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);
                        F componentInstanceF = componentF.read(fieldF, (long) i * sizeF);
                        G componentInstanceG = componentG.read(fieldG, (long) i * sizeG);
                        H componentInstanceH = componentH.read(fieldH, (long) i * sizeH);
                        I componentInstanceI = componentI.read(fieldI, (long) i * sizeI);
                        J componentInstanceJ = componentJ.read(fieldJ, (long) i * sizeJ);
                        K componentInstanceK = componentK.read(fieldK, (long) i * sizeK);
                        L componentInstanceL = componentL.read(fieldL, (long) i * sizeL);
                        M componentInstanceM = componentM.read(fieldM, (long) i * sizeM);
                        N componentInstanceN = componentN.read(fieldN, (long) i * sizeN);
                        O componentInstanceO = componentO.read(fieldO, (long) i * sizeO);
                        P componentInstanceP = componentP.read(fieldP, (long) i * sizeP);
                        Q componentInstanceQ = componentQ.read(fieldQ, (long) i * sizeQ);
                        R componentInstanceR = componentR.read(fieldR, (long) i * sizeR);
                        S componentInstanceS = componentS.read(fieldS, (long) i * sizeS);
                        T componentInstanceT = componentT.read(fieldT, (long) i * sizeT);
                        U componentInstanceU = componentU.read(fieldU, (long) i * sizeU);
                        V componentInstanceV = componentV.read(fieldV, (long) i * sizeV);
                        W componentInstanceW = componentW.read(fieldW, (long) i * sizeW);
                        X componentInstanceX = componentX.read(fieldX, (long) i * sizeX);
                        Y componentInstanceY = componentY.read(fieldY, (long) i * sizeY);
                        Z componentInstanceZ = componentZ.read(fieldZ, (long) i * sizeZ);

                        // All 26 reads for row i finish before the callback runs, so the callback
                        // sees one entity's complete set of components.
                        callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT, componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX, componentInstanceY, componentInstanceZ);
                    }
                }, this.world.arena()
        );
        // The callback is stored in the descriptor before build() so the resulting observer uses
        // this stub.
        ecs_observer_desc_t.callback(this.desc, iterCallbackStub);
        return build();
    }

}
