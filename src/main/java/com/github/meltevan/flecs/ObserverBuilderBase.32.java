package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * This is the base for observer builders. It holds the world and the native observer descriptor.
 * Each callback method installs a native upcall into desc and then returns build().
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Adds a view-based callback with 26 components.
     * Views are cached and reused across entities, so no view is allocated per entity.
     * The native iterator address is retrieved once per field and only offset per entity.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView,
            VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView,
            VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView,
            VZ extends ComponentView>
    FlecsObserver eachView(
            Class<A> componentClassA,
            Class<B> componentClassB,
            Class<C> componentClassC,
            Class<D> componentClassD,
            Class<E> componentClassE,
            Class<F> componentClassF,
            Class<G> componentClassG,
            Class<H> componentClassH,
            Class<I> componentClassI,
            Class<J> componentClassJ,
            Class<K> componentClassK,
            Class<L> componentClassL,
            Class<M> componentClassM,
            Class<N> componentClassN,
            Class<O> componentClassO,
            Class<P> componentClassP,
            Class<Q> componentClassQ,
            Class<R> componentClassR,
            Class<S> componentClassS,
            Class<T> componentClassT,
            Class<U> componentClassU,
            Class<V> componentClassV,
            Class<W> componentClassW,
            Class<X> componentClassX,
            Class<Y> componentClassY,
            Class<Z> componentClassZ,
            ComponentView26WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ> callback) {

        // The components are resolved once, when the observer is registered. Only their sizes are
        // needed here, so the wildcard type is enough.
        final Component<?> metaA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<?> metaB = this.world.componentRegistry().getComponent(componentClassB);
        final Component<?> metaC = this.world.componentRegistry().getComponent(componentClassC);
        final Component<?> metaD = this.world.componentRegistry().getComponent(componentClassD);
        final Component<?> metaE = this.world.componentRegistry().getComponent(componentClassE);
        final Component<?> metaF = this.world.componentRegistry().getComponent(componentClassF);
        final Component<?> metaG = this.world.componentRegistry().getComponent(componentClassG);
        final Component<?> metaH = this.world.componentRegistry().getComponent(componentClassH);
        final Component<?> metaI = this.world.componentRegistry().getComponent(componentClassI);
        final Component<?> metaJ = this.world.componentRegistry().getComponent(componentClassJ);
        final Component<?> metaK = this.world.componentRegistry().getComponent(componentClassK);
        final Component<?> metaL = this.world.componentRegistry().getComponent(componentClassL);
        final Component<?> metaM = this.world.componentRegistry().getComponent(componentClassM);
        final Component<?> metaN = this.world.componentRegistry().getComponent(componentClassN);
        final Component<?> metaO = this.world.componentRegistry().getComponent(componentClassO);
        final Component<?> metaP = this.world.componentRegistry().getComponent(componentClassP);
        final Component<?> metaQ = this.world.componentRegistry().getComponent(componentClassQ);
        final Component<?> metaR = this.world.componentRegistry().getComponent(componentClassR);
        final Component<?> metaS = this.world.componentRegistry().getComponent(componentClassS);
        final Component<?> metaT = this.world.componentRegistry().getComponent(componentClassT);
        final Component<?> metaU = this.world.componentRegistry().getComponent(componentClassU);
        final Component<?> metaV = this.world.componentRegistry().getComponent(componentClassV);
        final Component<?> metaW = this.world.componentRegistry().getComponent(componentClassW);
        final Component<?> metaX = this.world.componentRegistry().getComponent(componentClassX);
        final Component<?> metaY = this.world.componentRegistry().getComponent(componentClassY);
        final Component<?> metaZ = this.world.componentRegistry().getComponent(componentClassZ);

        // The views are fetched once and captured by the lambda. The unchecked casts rely on the
        // caller choosing view types that match the component classes. A mismatch only fails when
        // the callback uses the view.
        final VA viewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        final VB viewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        final VC viewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        final VD viewD = (VD) this.world.viewCache().getComponentView(componentClassD);
        final VE viewE = (VE) this.world.viewCache().getComponentView(componentClassE);
        final VF viewF = (VF) this.world.viewCache().getComponentView(componentClassF);
        final VG viewG = (VG) this.world.viewCache().getComponentView(componentClassG);
        final VH viewH = (VH) this.world.viewCache().getComponentView(componentClassH);
        final VI viewI = (VI) this.world.viewCache().getComponentView(componentClassI);
        final VJ viewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        final VK viewK = (VK) this.world.viewCache().getComponentView(componentClassK);
        final VL viewL = (VL) this.world.viewCache().getComponentView(componentClassL);
        final VM viewM = (VM) this.world.viewCache().getComponentView(componentClassM);
        final VN viewN = (VN) this.world.viewCache().getComponentView(componentClassN);
        final VO viewO = (VO) this.world.viewCache().getComponentView(componentClassO);
        final VP viewP = (VP) this.world.viewCache().getComponentView(componentClassP);
        final VQ viewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
        final VR viewR = (VR) this.world.viewCache().getComponentView(componentClassR);
        final VS viewS = (VS) this.world.viewCache().getComponentView(componentClassS);
        final VT viewT = (VT) this.world.viewCache().getComponentView(componentClassT);
        final VU viewU = (VU) this.world.viewCache().getComponentView(componentClassU);
        final VV viewV = (VV) this.world.viewCache().getComponentView(componentClassV);
        final VW viewW = (VW) this.world.viewCache().getComponentView(componentClassW);
        final VX viewX = (VX) this.world.viewCache().getComponentView(componentClassX);
        final VY viewY = (VY) this.world.viewCache().getComponentView(componentClassY);
        final VZ viewZ = (VZ) this.world.viewCache().getComponentView(componentClassZ);

        // The sizes are longs, so i * sizeA is computed in long arithmetic and cannot overflow int
        // even for large tables. They are captured once at registration, so nothing is read from
        // the registry inside the callback.
        final long sizeA = metaA.size();
        final long sizeB = metaB.size();
        final long sizeC = metaC.size();
        final long sizeD = metaD.size();
        final long sizeE = metaE.size();
        final long sizeF = metaF.size();
        final long sizeG = metaG.size();
        final long sizeH = metaH.size();
        final long sizeI = metaI.size();
        final long sizeJ = metaJ.size();
        final long sizeK = metaK.size();
        final long sizeL = metaL.size();
        final long sizeM = metaM.size();
        final long sizeN = metaN.size();
        final long sizeO = metaO.size();
        final long sizeP = metaP.size();
        final long sizeQ = metaQ.size();
        final long sizeR = metaR.size();
        final long sizeS = metaS.size();
        final long sizeT = metaT.size();
        final long sizeU = metaU.size();
        final long sizeV = metaV.size();
        final long sizeW = metaW.size();
        final long sizeX = metaX.size();
        final long sizeY = metaY.size();
        final long sizeZ = metaZ.size();

        // The stub is allocated in the world's arena, so it lives exactly as long as that arena.
        // Each call to this method allocates a new one.
        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSeg -> {
            // The cursors are reset once per native invocation, before any view is positioned, not
            // once per entity.
            this.world.viewCache().resetCursors();

            // This is the native entity array for the current table, with count entries.
            final MemorySegment entities = ecs_iter_t.entities(iterSeg);

            // The field index (0 to 25) is the argument's position, so componentClassA must
            // describe the first term of the observer's query, B the second, and so on. Each
            // field's address is taken once per invocation and then only offset per entity.
            final long baseA = flecs_h.ecs_field_w_size(iterSeg, sizeA, (byte) 0).address();
            final long baseB = flecs_h.ecs_field_w_size(iterSeg, sizeB, (byte) 1).address();
            final long baseC = flecs_h.ecs_field_w_size(iterSeg, sizeC, (byte) 2).address();
            final long baseD = flecs_h.ecs_field_w_size(iterSeg, sizeD, (byte) 3).address();
            final long baseE = flecs_h.ecs_field_w_size(iterSeg, sizeE, (byte) 4).address();
            final long baseF = flecs_h.ecs_field_w_size(iterSeg, sizeF, (byte) 5).address();
            final long baseG = flecs_h.ecs_field_w_size(iterSeg, sizeG, (byte) 6).address();
            final long baseH = flecs_h.ecs_field_w_size(iterSeg, sizeH, (byte) 7).address();
            final long baseI = flecs_h.ecs_field_w_size(iterSeg, sizeI, (byte) 8).address();
            final long baseJ = flecs_h.ecs_field_w_size(iterSeg, sizeJ, (byte) 9).address();
            final long baseK = flecs_h.ecs_field_w_size(iterSeg, sizeK, (byte) 10).address();
            final long baseL = flecs_h.ecs_field_w_size(iterSeg, sizeL, (byte) 11).address();
            final long baseM = flecs_h.ecs_field_w_size(iterSeg, sizeM, (byte) 12).address();
            final long baseN = flecs_h.ecs_field_w_size(iterSeg, sizeN, (byte) 13).address();
            final long baseO = flecs_h.ecs_field_w_size(iterSeg, sizeO, (byte) 14).address();
            final long baseP = flecs_h.ecs_field_w_size(iterSeg, sizeP, (byte) 15).address();
            final long baseQ = flecs_h.ecs_field_w_size(iterSeg, sizeQ, (byte) 16).address();
            final long baseR = flecs_h.ecs_field_w_size(iterSeg, sizeR, (byte) 17).address();
            final long baseS = flecs_h.ecs_field_w_size(iterSeg, sizeS, (byte) 18).address();
            final long baseT = flecs_h.ecs_field_w_size(iterSeg, sizeT, (byte) 19).address();
            final long baseU = flecs_h.ecs_field_w_size(iterSeg, sizeU, (byte) 20).address();
            final long baseV = flecs_h.ecs_field_w_size(iterSeg, sizeV, (byte) 21).address();
            final long baseW = flecs_h.ecs_field_w_size(iterSeg, sizeW, (byte) 22).address();
            final long baseX = flecs_h.ecs_field_w_size(iterSeg, sizeX, (byte) 23).address();
            final long baseY = flecs_h.ecs_field_w_size(iterSeg, sizeY, (byte) 24).address();
            final long baseZ = flecs_h.ecs_field_w_size(iterSeg, sizeZ, (byte) 25).address();

            // The count may be zero. The loop then runs no times, and the field addresses above
            // are never dereferenced.
            final int count = ecs_iter_t.count(iterSeg);

            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit values in an array parallel to the fields, so index i here
                // matches element i of every field.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // Each view is repositioned in place to entity i's element. For example, with
                // sizeA = 8 and i = 2, viewA points 16 bytes past baseA. The same view object is
                // reused for every entity, so anything the callback keeps after accept returns
                // will see later entities' data.
                viewA.setBaseAddress(baseA + i * sizeA);
                viewB.setBaseAddress(baseB + i * sizeB);
                viewC.setBaseAddress(baseC + i * sizeC);
                viewD.setBaseAddress(baseD + i * sizeD);
                viewE.setBaseAddress(baseE + i * sizeE);
                viewF.setBaseAddress(baseF + i * sizeF);
                viewG.setBaseAddress(baseG + i * sizeG);
                viewH.setBaseAddress(baseH + i * sizeH);
                viewI.setBaseAddress(baseI + i * sizeI);
                viewJ.setBaseAddress(baseJ + i * sizeJ);
                viewK.setBaseAddress(baseK + i * sizeK);
                viewL.setBaseAddress(baseL + i * sizeL);
                viewM.setBaseAddress(baseM + i * sizeM);
                viewN.setBaseAddress(baseN + i * sizeN);
                viewO.setBaseAddress(baseO + i * sizeO);
                viewP.setBaseAddress(baseP + i * sizeP);
                viewQ.setBaseAddress(baseQ + i * sizeQ);
                viewR.setBaseAddress(baseR + i * sizeR);
                viewS.setBaseAddress(baseS + i * sizeS);
                viewT.setBaseAddress(baseT + i * sizeT);
                viewU.setBaseAddress(baseU + i * sizeU);
                viewV.setBaseAddress(baseV + i * sizeV);
                viewW.setBaseAddress(baseW + i * sizeW);
                viewX.setBaseAddress(baseX + i * sizeX);
                viewY.setBaseAddress(baseY + i * sizeY);
                viewZ.setBaseAddress(baseZ + i * sizeZ);

                // The callback gets the shared, repositioned views, not copies. They are valid
                // only for this call, because the next iteration moves every base address.
                callback.accept(entityId,
                        viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ,
                        viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT,
                        viewU, viewV, viewW, viewX, viewY, viewZ);
            }
        }, this.world.arena());

        // The stub address is written into the descriptor before build() runs. Calling another
        // each or eachView on the same builder would overwrite this field.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    /**
     * Adds a callback with 27 components.
     * Each component is read into an instance per entity before the callback is invoked.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA>
    FlecsObserver each(
            Class<A> componentClassA,
            Class<B> componentClassB,
            Class<C> componentClassC,
            Class<D> componentClassD,
            Class<E> componentClassE,
            Class<F> componentClassF,
            Class<G> componentClassG,
            Class<H> componentClassH,
            Class<I> componentClassI,
            Class<J> componentClassJ,
            Class<K> componentClassK,
            Class<L> componentClassL,
            Class<M> componentClassM,
            Class<N> componentClassN,
            Class<O> componentClassO,
            Class<P> componentClassP,
            Class<Q> componentClassQ,
            Class<R> componentClassR,
            Class<S> componentClassS,
            Class<T> componentClassT,
            Class<U> componentClassU,
            Class<V> componentClassV,
            Class<W> componentClassW,
            Class<X> componentClassX,
            Class<Y> componentClassY,
            Class<Z> componentClassZ,
            Class<AA> componentClassAA,
            Component27Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA> callback) {

        // These components are typed per argument, so read returns A, B and so on without casts.
        // The argument order again fixes the field index used below.
        final Component<A> metaA = this.world.componentRegistry().getComponent(componentClassA);
        final Component<B> metaB = this.world.componentRegistry().getComponent(componentClassB);
        final Component<C> metaC = this.world.componentRegistry().getComponent(componentClassC);
        final Component<D> metaD = this.world.componentRegistry().getComponent(componentClassD);
        final Component<E> metaE = this.world.componentRegistry().getComponent(componentClassE);
        final Component<F> metaF = this.world.componentRegistry().getComponent(componentClassF);
        final Component<G> metaG = this.world.componentRegistry().getComponent(componentClassG);
        final Component<H> metaH = this.world.componentRegistry().getComponent(componentClassH);
        final Component<I> metaI = this.world.componentRegistry().getComponent(componentClassI);
        final Component<J> metaJ = this.world.componentRegistry().getComponent(componentClassJ);
        final Component<K> metaK = this.world.componentRegistry().getComponent(componentClassK);
        final Component<L> metaL = this.world.componentRegistry().getComponent(componentClassL);
        final Component<M> metaM = this.world.componentRegistry().getComponent(componentClassM);
        final Component<N> metaN = this.world.componentRegistry().getComponent(componentClassN);
        final Component<O> metaO = this.world.componentRegistry().getComponent(componentClassO);
        final Component<P> metaP = this.world.componentRegistry().getComponent(componentClassP);
        final Component<Q> metaQ = this.world.componentRegistry().getComponent(componentClassQ);
        final Component<R> metaR = this.world.componentRegistry().getComponent(componentClassR);
        final Component<S> metaS = this.world.componentRegistry().getComponent(componentClassS);
        final Component<T> metaT = this.world.componentRegistry().getComponent(componentClassT);
        final Component<U> metaU = this.world.componentRegistry().getComponent(componentClassU);
        final Component<V> metaV = this.world.componentRegistry().getComponent(componentClassV);
        final Component<W> metaW = this.world.componentRegistry().getComponent(componentClassW);
        final Component<X> metaX = this.world.componentRegistry().getComponent(componentClassX);
        final Component<Y> metaY = this.world.componentRegistry().getComponent(componentClassY);
        final Component<Z> metaZ = this.world.componentRegistry().getComponent(componentClassZ);
        final Component<AA> metaAA = this.world.componentRegistry().getComponent(componentClassAA);

        // The sizes are captured as longs before the lambda, so the per-entity offsets i * sizeA
        // are long products.
        final long sizeA = metaA.size();
        final long sizeB = metaB.size();
        final long sizeC = metaC.size();
        final long sizeD = metaD.size();
        final long sizeE = metaE.size();
        final long sizeF = metaF.size();
        final long sizeG = metaG.size();
        final long sizeH = metaH.size();
        final long sizeI = metaI.size();
        final long sizeJ = metaJ.size();
        final long sizeK = metaK.size();
        final long sizeL = metaL.size();
        final long sizeM = metaM.size();
        final long sizeN = metaN.size();
        final long sizeO = metaO.size();
        final long sizeP = metaP.size();
        final long sizeQ = metaQ.size();
        final long sizeR = metaR.size();
        final long sizeS = metaS.size();
        final long sizeT = metaT.size();
        final long sizeU = metaU.size();
        final long sizeV = metaV.size();
        final long sizeW = metaW.size();
        final long sizeX = metaX.size();
        final long sizeY = metaY.size();
        final long sizeZ = metaZ.size();
        final long sizeAA = metaAA.size();

        // The stub is allocated in the world's arena, like the view-based variant, and a new one
        // is allocated on every call.
        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSeg -> {
            // Segments are kept rather than raw addresses because read takes a segment plus a byte
            // offset. Index 26 is the twenty-seventh term of the query.
            final MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSeg, sizeA, (byte) 0);
            final MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSeg, sizeB, (byte) 1);
            final MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSeg, sizeC, (byte) 2);
            final MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSeg, sizeD, (byte) 3);
            final MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSeg, sizeE, (byte) 4);
            final MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSeg, sizeF, (byte) 5);
            final MemorySegment fieldG = flecs_h.ecs_field_w_size(iterSeg, sizeG, (byte) 6);
            final MemorySegment fieldH = flecs_h.ecs_field_w_size(iterSeg, sizeH, (byte) 7);
            final MemorySegment fieldI = flecs_h.ecs_field_w_size(iterSeg, sizeI, (byte) 8);
            final MemorySegment fieldJ = flecs_h.ecs_field_w_size(iterSeg, sizeJ, (byte) 9);
            final MemorySegment fieldK = flecs_h.ecs_field_w_size(iterSeg, sizeK, (byte) 10);
            final MemorySegment fieldL = flecs_h.ecs_field_w_size(iterSeg, sizeL, (byte) 11);
            final MemorySegment fieldM = flecs_h.ecs_field_w_size(iterSeg, sizeM, (byte) 12);
            final MemorySegment fieldN = flecs_h.ecs_field_w_size(iterSeg, sizeN, (byte) 13);
            final MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSeg, sizeO, (byte) 14);
            final MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSeg, sizeP, (byte) 15);
            final MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSeg, sizeQ, (byte) 16);
            final MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSeg, sizeR, (byte) 17);
            final MemorySegment fieldS = flecs_h.ecs_field_w_size(iterSeg, sizeS, (byte) 18);
            final MemorySegment fieldT = flecs_h.ecs_field_w_size(iterSeg, sizeT, (byte) 19);
            final MemorySegment fieldU = flecs_h.ecs_field_w_size(iterSeg, sizeU, (byte) 20);
            final MemorySegment fieldV = flecs_h.ecs_field_w_size(iterSeg, sizeV, (byte) 21);
            final MemorySegment fieldW = flecs_h.ecs_field_w_size(iterSeg, sizeW, (byte) 22);
            final MemorySegment fieldX = flecs_h.ecs_field_w_size(iterSeg, sizeX, (byte) 23);
            final MemorySegment fieldY = flecs_h.ecs_field_w_size(iterSeg, sizeY, (byte) 24);
            final MemorySegment fieldZ = flecs_h.ecs_field_w_size(iterSeg, sizeZ, (byte) 25);
            final MemorySegment fieldAA = flecs_h.ecs_field_w_size(iterSeg, sizeAA, (byte) 26);

            // When count is zero, no read is made and the callback is not invoked.
            final int count = ecs_iter_t.count(iterSeg);

            for (int i = 0; i < count; i++) {
                // Each element is read at byte offset i * size in its field. For example, with
                // sizeA = 16 and i = 4, the offset is 64. All 27 values are read before the
                // callback runs, so the reads cost 27 per entity.
                final A dataA = metaA.read(fieldA, i * sizeA);
                final B dataB = metaB.read(fieldB, i * sizeB);
                final C dataC = metaC.read(fieldC, i * sizeC);
                final D dataD = metaD.read(fieldD, i * sizeD);
                final E dataE = metaE.read(fieldE, i * sizeE);
                final F dataF = metaF.read(fieldF, i * sizeF);
                final G dataG = metaG.read(fieldG, i * sizeG);
                final H dataH = metaH.read(fieldH, i * sizeH);
                final I dataI = metaI.read(fieldI, i * sizeI);
                final J dataJ = metaJ.read(fieldJ, i * sizeJ);
                final K dataK = metaK.read(fieldK, i * sizeK);
                final L dataL = metaL.read(fieldL, i * sizeL);
                final M dataM = metaM.read(fieldM, i * sizeM);
                final N dataN = metaN.read(fieldN, i * sizeN);
                final O dataO = metaO.read(fieldO, i * sizeO);
                final P dataP = metaP.read(fieldP, i * sizeP);
                final Q dataQ = metaQ.read(fieldQ, i * sizeQ);
                final R dataR = metaR.read(fieldR, i * sizeR);
                final S dataS = metaS.read(fieldS, i * sizeS);
                final T dataT = metaT.read(fieldT, i * sizeT);
                final U dataU = metaU.read(fieldU, i * sizeU);
                final V dataV = metaV.read(fieldV, i * sizeV);
                final W dataW = metaW.read(fieldW, i * sizeW);
                final X dataX = metaX.read(fieldX, i * sizeX);
                final Y dataY = metaY.read(fieldY, i * sizeY);
                final Z dataZ = metaZ.read(fieldZ, i * sizeZ);
                final AA dataAA = metaAA.read(fieldAA, i * sizeAA);

                // Unlike eachView, this callback receives no entity id, only the 27 values read
                // for entity i.
                callback.accept(dataA, dataB, dataC, dataD, dataE, dataF, dataG, dataH, dataI, dataJ, dataK, dataL, dataM, dataN, dataO, dataP, dataQ, dataR, dataS, dataT, dataU, dataV, dataW, dataX, dataY, dataZ, dataAA);
            }
        }, this.world.arena());

        // As in eachView, the descriptor's callback is set immediately before build(), and a later
        // call on this builder would replace it.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return build();
    }
}
