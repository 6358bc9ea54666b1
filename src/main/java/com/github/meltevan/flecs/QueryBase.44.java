package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query wrappers. It holds the owning world and the native query handle that every
 * iteration passes to the flecs C API.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    /*
     * Walks the query's iterator and calls the callback with the entity and thirty
     * component views for each matching entity.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P,
            Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD,
            VA extends ComponentView, VB extends ComponentView,
            VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView,
            VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView,
            VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView,
            VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView,
            VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView,
            VAA extends ComponentView, VAB extends ComponentView,
            VAC extends ComponentView, VAD extends ComponentView>
    void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                  Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
                  Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
                  Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
                  Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
                  Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
                  Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
                  Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
                  Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA,
                  Class<AB> componentClassAB, Class<AC> componentClassAC, Class<AD> componentClassAD,
                  ComponentView30WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD> callback) {

        // Fail before any native call, so a closed query never hands its segment to flecs.
        checkClosed();

        // The iterator struct is allocated in this confined arena. It is freed when the try block
        // exits and may be used only on the calling thread, so neither the iterator nor anything
        // derived from it may escape this method.
        try (Arena tmpArena = Arena.ofConfined()) {
            // The arena is the allocator for the iterator struct returned by value. It is not the
            // storage for component data.
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iter.address() == 0) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Registry lookups run once per call, not once per batch or entity. Each class must
            // already be registered, because its size is read below with no null check.
            Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
            Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
            Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
            Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
            Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
            Component<?> componentK = world.componentRegistry().getComponent(componentClassK);
            Component<?> componentL = world.componentRegistry().getComponent(componentClassL);
            Component<?> componentM = world.componentRegistry().getComponent(componentClassM);
            Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
            Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
            Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
            Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
            Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
            Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
            Component<?> componentT = world.componentRegistry().getComponent(componentClassT);
            Component<?> componentU = world.componentRegistry().getComponent(componentClassU);
            Component<?> componentV = world.componentRegistry().getComponent(componentClassV);
            Component<?> componentW = world.componentRegistry().getComponent(componentClassW);
            Component<?> componentX = world.componentRegistry().getComponent(componentClassX);
            Component<?> componentY = world.componentRegistry().getComponent(componentClassY);
            Component<?> componentZ = world.componentRegistry().getComponent(componentClassZ);
            Component<?> componentAA = world.componentRegistry().getComponent(componentClassAA);
            Component<?> componentAB = world.componentRegistry().getComponent(componentClassAB);
            Component<?> componentAC = world.componentRegistry().getComponent(componentClassAC);
            Component<?> componentAD = world.componentRegistry().getComponent(componentClassAD);

            // Each view is a single object that is re-pointed for every entity instead of being
            // allocated per entity. The cast to VA is unchecked and erases to ComponentView. A
            // view type that does not match its class therefore fails only where the caller uses
            // the concrete type.
            VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
            VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
            VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
            VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
            VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
            VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
            VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
            VJ componentViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
            VK componentViewK = (VK) world.viewCache().getComponentView(componentClassK);
            VL componentViewL = (VL) world.viewCache().getComponentView(componentClassL);
            VM componentViewM = (VM) world.viewCache().getComponentView(componentClassM);
            VN componentViewN = (VN) world.viewCache().getComponentView(componentClassN);
            VO componentViewO = (VO) world.viewCache().getComponentView(componentClassO);
            VP componentViewP = (VP) world.viewCache().getComponentView(componentClassP);
            VQ componentViewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
            VR componentViewR = (VR) world.viewCache().getComponentView(componentClassR);
            VS componentViewS = (VS) world.viewCache().getComponentView(componentClassS);
            VT componentViewT = (VT) world.viewCache().getComponentView(componentClassT);
            VU componentViewU = (VU) world.viewCache().getComponentView(componentClassU);
            VV componentViewV = (VV) world.viewCache().getComponentView(componentClassV);
            VW componentViewW = (VW) world.viewCache().getComponentView(componentClassW);
            VX componentViewX = (VX) world.viewCache().getComponentView(componentClassX);
            VY componentViewY = (VY) world.viewCache().getComponentView(componentClassY);
            VZ componentViewZ = (VZ) world.viewCache().getComponentView(componentClassZ);
            VAA componentViewAA = (VAA) world.viewCache().getComponentView(componentClassAA);
            VAB componentViewAB = (VAB) world.viewCache().getComponentView(componentClassAB);
            VAC componentViewAC = (VAC) world.viewCache().getComponentView(componentClassAC);
            VAD componentViewAD = (VAD) world.viewCache().getComponentView(componentClassAD);

            // Component sizes are the byte stride between consecutive rows of a column. They are
            // also passed to ecs_field_w_size, so each must equal the size flecs holds for that
            // field.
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
            long sizeAA = componentAA.size();
            long sizeAB = componentAB.size();
            long sizeAC = componentAC.size();
            long sizeAD = componentAD.size();

            // Cursors are reset once, before the first batch, not per batch or per entity.
            world.viewCache().resetCursors();

            // Each successful step yields one batch of matching entities stored together. A query
            // with no matches skips the body entirely, and the callback is never invoked.
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);
                // Column base addresses differ per batch, so they are fetched again on every step.
                // Field index n is the query's (n+1)-th term. The classes must be given in the
                // query's term order, because nothing here checks a class against its term. The
                // index is a byte because the C API takes an 8-bit field index, which covers the
                // 0–29 used here.
                long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
                long baseH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
                long baseI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
                long baseJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
                long baseK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address();
                long baseL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();
                long baseM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12).address();
                long baseN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13).address();
                long baseO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14).address();
                long baseP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15).address();
                long baseQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16).address();
                long baseR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17).address();
                long baseS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18).address();
                long baseT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19).address();
                long baseU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20).address();
                long baseV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21).address();
                long baseW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22).address();
                long baseX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23).address();
                long baseY = flecs_h.ecs_field_w_size(iter, sizeY, (byte) 24).address();
                long baseZ = flecs_h.ecs_field_w_size(iter, sizeZ, (byte) 25).address();
                long baseAA = flecs_h.ecs_field_w_size(iter, sizeAA, (byte) 26).address();
                long baseAB = flecs_h.ecs_field_w_size(iter, sizeAB, (byte) 27).address();
                long baseAC = flecs_h.ecs_field_w_size(iter, sizeAC, (byte) 28).address();
                long baseAD = flecs_h.ecs_field_w_size(iter, sizeAD, (byte) 29).address();
                // Number of entities in this batch. When it is 0, no views are moved and the
                // callback is not called.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit, so entry i is read at byte offset i * 8.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // Row i of a column starts at base + i * size. For example, with sizeA = 12
                    // and i = 3, view A points 36 bytes past baseA. The product is computed in
                    // long before it is added to the address.
                    componentViewA.setBaseAddress(baseA + (long) i * sizeA);
                    componentViewB.setBaseAddress(baseB + (long) i * sizeB);
                    componentViewC.setBaseAddress(baseC + (long) i * sizeC);
                    componentViewD.setBaseAddress(baseD + (long) i * sizeD);
                    componentViewE.setBaseAddress(baseE + (long) i * sizeE);
                    componentViewF.setBaseAddress(baseF + (long) i * sizeF);
                    componentViewG.setBaseAddress(baseG + (long) i * sizeG);
                    componentViewH.setBaseAddress(baseH + (long) i * sizeH);
                    componentViewI.setBaseAddress(baseI + (long) i * sizeI);
                    componentViewJ.setBaseAddress(baseJ + (long) i * sizeJ);
                    componentViewK.setBaseAddress(baseK + (long) i * sizeK);
                    componentViewL.setBaseAddress(baseL + (long) i * sizeL);
                    componentViewM.setBaseAddress(baseM + (long) i * sizeM);
                    componentViewN.setBaseAddress(baseN + (long) i * sizeN);
                    componentViewO.setBaseAddress(baseO + (long) i * sizeO);
                    componentViewP.setBaseAddress(baseP + (long) i * sizeP);
                    componentViewQ.setBaseAddress(baseQ + (long) i * sizeQ);
                    componentViewR.setBaseAddress(baseR + (long) i * sizeR);
                    componentViewS.setBaseAddress(baseS + (long) i * sizeS);
                    componentViewT.setBaseAddress(baseT + (long) i * sizeT);
                    componentViewU.setBaseAddress(baseU + (long) i * sizeU);
                    componentViewV.setBaseAddress(baseV + (long) i * sizeV);
                    componentViewW.setBaseAddress(baseW + (long) i * sizeW);
                    componentViewX.setBaseAddress(baseX + (long) i * sizeX);
                    componentViewY.setBaseAddress(baseY + (long) i * sizeY);
                    componentViewZ.setBaseAddress(baseZ + (long) i * sizeZ);
                    componentViewAA.setBaseAddress(baseAA + (long) i * sizeAA);
                    componentViewAB.setBaseAddress(baseAB + (long) i * sizeAB);
                    componentViewAC.setBaseAddress(baseAC + (long) i * sizeAC);
                    componentViewAD.setBaseAddress(baseAD + (long) i * sizeAD);
                    // The callback receives the same view objects on every call, each pointing
                    // into native column memory for the current entity only. A view kept past the
                    // call will point at the next entity's data once the loop advances. After the
                    // method returns, it points at memory this method no longer uses.
                    callback.accept(entityId, componentViewA, componentViewB,
                            componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH,
                            componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN,
                            componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT,
                            componentViewU, componentViewV, componentViewW, componentViewX, componentViewY, componentViewZ,
                            componentViewAA, componentViewAB, componentViewAC, componentViewAD
                    );
                }
            }
        }
    }
}
