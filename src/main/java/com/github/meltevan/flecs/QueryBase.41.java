package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for queries bound to one world. It holds the native query handle that every iteration is
 * run against.
 */
public abstract class QueryBase {

    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Runs the callback once per matched entity, passing its id and 29 component views. Views and
     * sizes are resolved once per call rather than once per entity.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView,
            VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView,
            VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView,
            VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView, VAC extends ComponentView> void eachView(
            Class<A> clsA, Class<B> clsB, Class<C> clsC, Class<D> clsD, Class<E> clsE,
            Class<F> clsF, Class<G> clsG, Class<H> clsH, Class<I> clsI, Class<J> clsJ,
            Class<K> clsK, Class<L> clsL, Class<M> clsM, Class<N> clsN, Class<O> clsO,
            Class<P> clsP, Class<Q> clsQ, Class<R> clsR, Class<S> clsS, Class<T> clsT,
            Class<U> clsU, Class<V> clsV, Class<W> clsW, Class<X> clsX, Class<Y> clsY,
            Class<Z> clsZ, Class<AA> clsAA, Class<AB> clsAB, Class<AC> clsAC,
            ComponentView29WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC> callback) {

            // The check runs before any native memory is allocated.
            this.checkClosed();
            // The iterator is allocated in a confined arena that is closed when this block exits.
            // The iterator must not escape this method or be used from another thread. If the
            // callback throws, the arena is still closed and the exception propagates.
            try (Arena tmpArena = Arena.ofConfined()) {
                MemorySegment it = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
                // A zero address means no iterator was created, so fail before calling
                // ecs_iter_next.
                if (it.address() == 0L) {
                    throw new IllegalStateException("ecs_query_iter returned a null iterator");
                }
                var registry = world.componentRegistry();

                Component<?> cASpec = registry.getComponent(clsA);
                Component<?> cBSpec = registry.getComponent(clsB);
                Component<?> cCSpec = registry.getComponent(clsC);
                Component<?> cDSpec = registry.getComponent(clsD);
                Component<?> cESpec = registry.getComponent(clsE);
                Component<?> cFSpec = registry.getComponent(clsF);
                Component<?> cGSpec = registry.getComponent(clsG);
                Component<?> cHSpec = registry.getComponent(clsH);
                Component<?> cISpec = registry.getComponent(clsI);
                Component<?> cJSpec = registry.getComponent(clsJ);
                Component<?> cKSpec = registry.getComponent(clsK);
                Component<?> cLSpec = registry.getComponent(clsL);
                Component<?> cMSpec = registry.getComponent(clsM);
                Component<?> cNSpec = registry.getComponent(clsN);
                Component<?> cOSpec = registry.getComponent(clsO);
                Component<?> cPSpec = registry.getComponent(clsP);
                Component<?> cQSpec = registry.getComponent(clsQ);
                Component<?> cRSpec = registry.getComponent(clsR);
                Component<?> cSSpec = registry.getComponent(clsS);
                Component<?> cTSpec = registry.getComponent(clsT);
                Component<?> cUSpec = registry.getComponent(clsU);
                Component<?> cVSpec = registry.getComponent(clsV);
                Component<?> cWSpec = registry.getComponent(clsW);
                Component<?> cXSpec = registry.getComponent(clsX);
                Component<?> cYSpec = registry.getComponent(clsY);
                Component<?> cZSpec = registry.getComponent(clsZ);
                Component<?> cAASpec = registry.getComponent(clsAA);
                Component<?> cABSpec = registry.getComponent(clsAB);
                Component<?> cACSpec = registry.getComponent(clsAC);

                var cache = world.viewCache();
                // These casts are unchecked and erase to ComponentView. If a type argument does
                // not match the view the cache returns for that class, the ClassCastException is
                // raised where the callback uses the view, not here.
                VA viewA = (VA) cache.getComponentView(clsA);
                VB viewB = (VB) cache.getComponentView(clsB);
                VC viewC = (VC) cache.getComponentView(clsC);
                VD viewD = (VD) cache.getComponentView(clsD);
                VE viewE = (VE) cache.getComponentView(clsE);
                VF viewF = (VF) cache.getComponentView(clsF);
                VG viewG = (VG) cache.getComponentView(clsG);
                VH viewH = (VH) cache.getComponentView(clsH);
                VI viewI = (VI) cache.getComponentView(clsI);
                VJ viewJ = (VJ) cache.getComponentView(clsJ);
                VK viewK = (VK) cache.getComponentView(clsK);
                VL viewL = (VL) cache.getComponentView(clsL);
                VM viewM = (VM) cache.getComponentView(clsM);
                VN viewN = (VN) cache.getComponentView(clsN);
                VO viewO = (VO) cache.getComponentView(clsO);
                VP viewP = (VP) cache.getComponentView(clsP);
                VQ viewQ = (VQ) cache.getComponentView(clsQ);
                VR viewR = (VR) cache.getComponentView(clsR);
                VS viewS = (VS) cache.getComponentView(clsS);
                VT viewT = (VT) cache.getComponentView(clsT);
                VU viewU = (VU) cache.getComponentView(clsU);
                VV viewV = (VV) cache.getComponentView(clsV);
                VW viewW = (VW) cache.getComponentView(clsW);
                VX viewX = (VX) cache.getComponentView(clsX);
                VY viewY = (VY) cache.getComponentView(clsY);
                VZ viewZ = (VZ) cache.getComponentView(clsZ);
                VAA viewAA = (VAA) cache.getComponentView(clsAA);
                VAB viewAB = (VAB) cache.getComponentView(clsAB);
                VAC viewAC = (VAC) cache.getComponentView(clsAC);

                // Element sizes are read once, before the loop. They serve both as the size passed
                // to ecs_field_w_size and as the stride between consecutive entities.
                long sizeA = cASpec.size();
                long sizeB = cBSpec.size();
                long sizeC = cCSpec.size();
                long sizeD = cDSpec.size();
                long sizeE = cESpec.size();
                long sizeF = cFSpec.size();
                long sizeG = cGSpec.size();
                long sizeH = cHSpec.size();
                long sizeI = cISpec.size();
                long sizeJ = cJSpec.size();
                long sizeK = cKSpec.size();
                long sizeL = cLSpec.size();
                long sizeM = cMSpec.size();
                long sizeN = cNSpec.size();
                long sizeO = cOSpec.size();
                long sizeP = cPSpec.size();
                long sizeQ = cQSpec.size();
                long sizeR = cRSpec.size();
                long sizeS = cSSpec.size();
                long sizeT = cTSpec.size();
                long sizeU = cUSpec.size();
                long sizeV = cVSpec.size();
                long sizeW = cWSpec.size();
                long sizeX = cXSpec.size();
                long sizeY = cYSpec.size();
                long sizeZ = cZSpec.size();
                long sizeAA = cAASpec.size();
                long sizeAB = cABSpec.size();
                long sizeAC = cACSpec.size();

                // This runs once before the first result, not once per table.
                cache.resetCursors();
                while (flecs_h.ecs_iter_next(it)) {
                    MemorySegment entities = ecs_iter_t.entities(it);

                    // Field indexes 0 to 28 bind clsA to clsAC by position. The query's terms must
                    // appear in that same order, or a view will read another component's column
                    // with the wrong element size. Bases are fetched again for each result because
                    // every matched table has its own column arrays.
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
                    long baseZ = flecs_h.ecs_field_w_size(it, sizeZ, (byte) 25).address();
                    long baseAA = flecs_h.ecs_field_w_size(it, sizeAA, (byte) 26).address();
                    long baseAB = flecs_h.ecs_field_w_size(it, sizeAB, (byte) 27).address();
                    long baseAC = flecs_h.ecs_field_w_size(it, sizeAC, (byte) 28).address();

                    // count can be zero, in which case the callback is not invoked for this
                    // result.
                    int count = ecs_iter_t.count(it);
                    for (int i = 0; i < count; i++) {
                        // Entity ids are 64-bit, hence JAVA_LONG; index i pairs the id with
                        // element i of every column.
                        long id = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                        // Each view is moved to entity i's element in its column. For example,
                        // with sizeA = 12 and i = 3, viewA points at baseA + 36. Because sizeA is
                        // a long, i * sizeA is computed in long arithmetic, so the product cannot
                        // overflow int.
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
                        viewAA.setBaseAddress(baseAA + i * sizeAA);
                        viewAB.setBaseAddress(baseAB + i * sizeAB);
                        viewAC.setBaseAddress(baseAC + i * sizeAC);

                        // The same view objects are passed for every entity and are moved before
                        // the next call. A callback that keeps a view after returning will see
                        // whichever entity was positioned last, not this one.
                        callback.accept(
                                id,
                                viewA, viewB, viewC, viewD, viewE,
                                viewF, viewG, viewH, viewI, viewJ,
                                viewK, viewL, viewM, viewN, viewO,
                                viewP, viewQ, viewR, viewS, viewT,
                                viewU, viewV, viewW, viewX, viewY,
                                viewZ, viewAA, viewAB, viewAC
                        );
                    }
                }
            }
    }
}
