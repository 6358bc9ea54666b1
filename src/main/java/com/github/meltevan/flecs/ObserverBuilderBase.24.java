package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for observer builders. Each registration method below writes a native callback into desc
 * and then calls build(), so desc must stay valid until build() has run.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    // Registers a callback that receives the entity id and a reusable view per component,
    // re-pointed at each row of the matched table.
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V,
            VA extends ComponentView,
            VB extends ComponentView,
            VC extends ComponentView,
            VD extends ComponentView,
            VE extends ComponentView,
            VF extends ComponentView,
            VG extends ComponentView,
            VH extends ComponentView,
            VI extends ComponentView,
            VJ extends ComponentView,
            VK extends ComponentView,
            VL extends ComponentView,
            VM extends ComponentView,
            VN extends ComponentView,
            VO extends ComponentView,
            VP extends ComponentView,
            VQ extends ComponentView,
            VR extends ComponentView,
            VS extends ComponentView,
            VT extends ComponentView,
            VU extends ComponentView,
            VV extends ComponentView> FlecsObserver eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
            Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
            Class<V> componentClassV,
            ComponentView22WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV> callback) {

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

        // The views are fetched once at registration and captured by the stub, so the same view
        // instance serves every row and every invocation. The callback must copy out anything it
        // needs after accept returns, because the next row re-points the view. The cast is
        // unchecked, so VA to VV must be the view types the cache returns for componentClassA to
        // componentClassV.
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

        // Sizes are read once here rather than inside the upcall. Each one serves twice: as the
        // element size passed to ecs_field_w_size and as the stride between consecutive rows of
        // that column.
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

        // The upcall stub is allocated in world.arena(), so it stays callable only while that
        // arena is open. The observer must not fire after the arena is closed.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
            // This runs once per invocation, before any view is re-pointed, so cursor state from
            // an earlier table batch does not carry into this one.
            world.viewCache().resetCursors();

            // The entities array holds one 64-bit id per row, in the same row order as the field
            // columns read below.
            MemorySegment entities = ecs_iter_t.entities(iter);
            // The field index is the term position in the observer's query. Index 0 must be A,
            // index 1 must be B, and so on up to 21 for V. If the terms in desc are reordered
            // without changing these indices, views would point at the wrong columns or get the
            // wrong element size.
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

            // When count is zero, the loop does not run and the callback is not invoked, although
            // the field bases above have already been fetched.
            int count = ecs_iter_t.count(iter);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // Each view's address is the column base plus the row index times the component
                // size. For example, with size 16 and i = 3 the view points at baseA + 48. The
                // (long) cast keeps the product in 64 bits so large row counts or sizes do not
                // wrap in int arithmetic.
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

                // The callback runs once per row, synchronously inside the native iteration, and
                // receives the views re-pointed at that row.
                callback.accept(entityId,
                        componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF,
                        componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL,
                        componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR,
                        componentViewS, componentViewT, componentViewU, componentViewV);
            }
        }, world.arena());

        // This writes the stub into the shared descriptor. Calling another registration method on
        // the same builder before build() would replace this callback.
        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

    // Registers a callback that receives a copy of each component value read from the matched rows.
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W> FlecsObserver each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
            Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
            Class<V> componentClassV, Class<W> componentClassW,
            Component23Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W> callback) {


        // The typed Component<A> to Component<W> let read return the declared parameter types, so
        // no cast is needed when the values are passed to the callback.
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
        Component<I> componentI = world.componentRegistry().getComponent(componentClassI);
        Component<J> componentJ = world.componentRegistry().getComponent(componentClassJ);
        Component<K> componentK = world.componentRegistry().getComponent(componentClassK);
        Component<L> componentL = world.componentRegistry().getComponent(componentClassL);
        Component<M> componentM = world.componentRegistry().getComponent(componentClassM);
        Component<N> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<S> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<T> componentT = world.componentRegistry().getComponent(componentClassT);
        Component<U> componentU = world.componentRegistry().getComponent(componentClassU);
        Component<V> componentV = world.componentRegistry().getComponent(componentClassV);
        Component<W> componentW = world.componentRegistry().getComponent(componentClassW);

        // These are captured once outside the upcall, like in eachView. They must be the
        // registered component sizes, since they set both the field element size and the row
        // stride.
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
            // Field indices 0 to 22 follow the order of componentClassA to componentClassW. That
            // order must match the term order in desc.
            MemorySegment dataA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
            MemorySegment dataB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
            MemorySegment dataC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
            MemorySegment dataD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
            MemorySegment dataE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
            MemorySegment dataF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
            MemorySegment dataG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
            MemorySegment dataH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
            MemorySegment dataI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
            MemorySegment dataJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
            MemorySegment dataK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
            MemorySegment dataL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
            MemorySegment dataM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
            MemorySegment dataN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
            MemorySegment dataO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
            MemorySegment dataP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
            MemorySegment dataQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
            MemorySegment dataR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
            MemorySegment dataS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
            MemorySegment dataT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);
            MemorySegment dataU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20);
            MemorySegment dataV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21);
            MemorySegment dataW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22);

            // With a count of zero, no rows are read and the callback is not called.
            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                // The row offset inside the field segment is i times the component size. For
                // example, size 8 and i = 5 give an offset of 40. The (long) cast keeps the
                // multiplication from overflowing int.
                A componentInstanceA = componentA.read(dataA, (long) i * sizeA);
                B componentInstanceB = componentB.read(dataB, (long) i * sizeB);
                C componentInstanceC = componentC.read(dataC, (long) i * sizeC);
                D componentInstanceD = componentD.read(dataD, (long) i * sizeD);
                E componentInstanceE = componentE.read(dataE, (long) i * sizeE);
                F componentInstanceF = componentF.read(dataF, (long) i * sizeF);
                G componentInstanceG = componentG.read(dataG, (long) i * sizeG);
                H componentInstanceH = componentH.read(dataH, (long) i * sizeH);
                I componentInstanceI = componentI.read(dataI, (long) i * sizeI);
                J componentInstanceJ = componentJ.read(dataJ, (long) i * sizeJ);
                K componentInstanceK = componentK.read(dataK, (long) i * sizeK);
                L componentInstanceL = componentL.read(dataL, (long) i * sizeL);
                M componentInstanceM = componentM.read(dataM, (long) i * sizeM);
                N componentInstanceN = componentN.read(dataN, (long) i * sizeN);
                O componentInstanceO = componentO.read(dataO, (long) i * sizeO);
                P componentInstanceP = componentP.read(dataP, (long) i * sizeP);
                Q componentInstanceQ = componentQ.read(dataQ, (long) i * sizeQ);
                R componentInstanceR = componentR.read(dataR, (long) i * sizeR);
                S componentInstanceS = componentS.read(dataS, (long) i * sizeS);
                T componentInstanceT = componentT.read(dataT, (long) i * sizeT);
                U componentInstanceU = componentU.read(dataU, (long) i * sizeU);
                V componentInstanceV = componentV.read(dataV, (long) i * sizeV);
                W componentInstanceW = componentW.read(dataW, (long) i * sizeW);

                // read runs for every component on every row before the callback is invoked, so
                // each call receives values for exactly one row.
                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF,
                        componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL,
                        componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR,
                        componentInstanceS, componentInstanceT, componentInstanceU, componentInstanceV, componentInstanceW);
            }
        }, world.arena());

        // The callback has to be set before build() so the built observer uses this stub. The stub
        // shares the lifetime of world.arena().
        ecs_observer_desc_t.callback(desc, callbackStub);

        return build();
    }

}
