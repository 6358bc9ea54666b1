package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for queries over a flecs world. The each and eachView methods walk every entity matched by
 * the query in querySeg, one batch at a time.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Passes each matched entity's id and its nineteen component values, obtained through
     * Component.read, to the callback. The classes must be listed in the same order as the query's
     * terms, because class A is read from field 0, B from field 1, and so on up to S at field 18.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Component19WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S> callback) {
        // Checked before any native call, so a closed query never reaches ecs_query_iter.
        this.checkClosed();

        // The iterator lives in a confined arena. It can only be used on this thread, and it is
        // released when the try block ends, including when the callback throws.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            // A zero address means flecs returned no iterator, so fail here rather than pass it to
            // ecs_iter_next.
            if (iter.address() == 0)
                throw new IllegalStateException("ecs_query_iter returned a null iterator");

            // Component lookups and sizes are resolved once per call, not once per batch or per
            // entity.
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

            // Each successful ecs_iter_next yields one batch of matching entities. The loop ends
            // when it returns false.
            while (flecs_h.ecs_iter_next(iter)) {
                MemorySegment entities = ecs_iter_t.entities(iter);
                // Field pointers differ from batch to batch, so they are fetched again after every
                // ecs_iter_next instead of being moved out of the loop. The size passed must equal
                // the component's stored size, or the per-entity offsets below are wrong.
                MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte)0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte)1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte)2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte)3);
                MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte)4);
                MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte)5);
                MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, sizeG, (byte)6);
                MemorySegment fieldH = flecs_h.ecs_field_w_size(iter, sizeH, (byte)7);
                MemorySegment fieldI = flecs_h.ecs_field_w_size(iter, sizeI, (byte)8);
                MemorySegment fieldJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte)9);
                MemorySegment fieldK = flecs_h.ecs_field_w_size(iter, sizeK, (byte)10);
                MemorySegment fieldL = flecs_h.ecs_field_w_size(iter, sizeL, (byte)11);
                MemorySegment fieldM = flecs_h.ecs_field_w_size(iter, sizeM, (byte)12);
                MemorySegment fieldN = flecs_h.ecs_field_w_size(iter, sizeN, (byte)13);
                MemorySegment fieldO = flecs_h.ecs_field_w_size(iter, sizeO, (byte)14);
                MemorySegment fieldP = flecs_h.ecs_field_w_size(iter, sizeP, (byte)15);
                MemorySegment fieldQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte)16);
                MemorySegment fieldR = flecs_h.ecs_field_w_size(iter, sizeR, (byte)17);
                MemorySegment fieldS = flecs_h.ecs_field_w_size(iter, sizeS, (byte)18);
                // Number of entities in this batch. When it is zero, the inner loop does nothing.
                int count = ecs_iter_t.count(iter);

                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit and packed back to back, so they are read as JAVA_LONG
                    // indexed by i.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // Byte offset of entity i within the field. For example, i = 3 with a 12-byte
                    // component gives offset 36. sizeA is a long, so i * sizeA is computed in long
                    // and cannot overflow int.
                    A componentInstanceA = componentA.read(fieldA, i * sizeA);
                    B componentInstanceB = componentB.read(fieldB, i * sizeB);
                    C componentInstanceC = componentC.read(fieldC, i * sizeC);
                    D componentInstanceD = componentD.read(fieldD, i * sizeD);
                    E componentInstanceE = componentE.read(fieldE, i * sizeE);
                    F componentInstanceF = componentF.read(fieldF, i * sizeF);
                    G componentInstanceG = componentG.read(fieldG, i * sizeG);
                    H componentInstanceH = componentH.read(fieldH, i * sizeH);
                    I componentInstanceI = componentI.read(fieldI, i * sizeI);
                    J componentInstanceJ = componentJ.read(fieldJ, i * sizeJ);
                    K componentInstanceK = componentK.read(fieldK, i * sizeK);
                    L componentInstanceL = componentL.read(fieldL, i * sizeL);
                    M componentInstanceM = componentM.read(fieldM, i * sizeM);
                    N componentInstanceN = componentN.read(fieldN, i * sizeN);
                    O componentInstanceO = componentO.read(fieldO, i * sizeO);
                    P componentInstanceP = componentP.read(fieldP, i * sizeP);
                    Q componentInstanceQ = componentQ.read(fieldQ, i * sizeQ);
                    R componentInstanceR = componentR.read(fieldR, i * sizeR);
                    S componentInstanceS = componentS.read(fieldS, i * sizeS);

                    // The callback runs inside the iteration, on this thread, while the arena is
                    // still open.
                    callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS);
                }
            }
        }
    }

    /**
     * Works like each, but hands the callback views placed over the component memory instead of
     * values, and passes no entity id. Class order again fixes field order, from 0 through 18.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, ComponentView19Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS> callback) {
        this.checkClosed();

        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0)
                throw new IllegalStateException("ecs_query_iter returned a null iterator");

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

            // This cast is unchecked because of erasure, so a cached view whose type does not
            // match VA is not caught on this line.
            VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
            VD componentViewD = (VD) this.world.viewCache().getComponentView(componentClassD);
            VE componentViewE = (VE) this.world.viewCache().getComponentView(componentClassE);
            VF componentViewF = (VF) this.world.viewCache().getComponentView(componentClassF);
            VG componentViewG = (VG) this.world.viewCache().getComponentView(componentClassG);
            VH componentViewH = (VH) this.world.viewCache().getComponentView(componentClassH);
            VI componentViewI = (VI) this.world.viewCache().getComponentView(componentClassI);
            VJ componentViewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
            VK componentViewK = (VK) this.world.viewCache().getComponentView(componentClassK);
            VL componentViewL = (VL) this.world.viewCache().getComponentView(componentClassL);
            VM componentViewM = (VM) this.world.viewCache().getComponentView(componentClassM);
            VN componentViewN = (VN) this.world.viewCache().getComponentView(componentClassN);
            VO componentViewO = (VO) this.world.viewCache().getComponentView(componentClassO);
            VP componentViewP = (VP) this.world.viewCache().getComponentView(componentClassP);
            VQ componentViewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
            VR componentViewR = (VR) this.world.viewCache().getComponentView(componentClassR);
            VS componentViewS = (VS) this.world.viewCache().getComponentView(componentClassS);

            // Sizes are taken from the registered components, not the views, so the stride below
            // follows the stored layout.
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

            // Called once per call, before this iteration positions any view.
            this.world.viewCache().resetCursors();

            while (flecs_h.ecs_iter_next(iter)) {
                // Only the raw start address of each field is kept. The views are positioned from
                // it by plain address arithmetic, once per entity.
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
                int count = ecs_iter_t.count(iter);

                // The same view instances are moved to each entity's data in turn.
                for (int i = 0; i < count; i++) {
                    // Entity i's data starts i component sizes past the field base. For example,
                    // base 4096 with an 8-byte component and i = 2 gives 4112.
                    componentViewA.setBaseAddress(baseA + i * sizeA);
                    componentViewB.setBaseAddress(baseB + i * sizeB);
                    componentViewC.setBaseAddress(baseC + i * sizeC);
                    componentViewD.setBaseAddress(baseD + i * sizeD);
                    componentViewE.setBaseAddress(baseE + i * sizeE);
                    componentViewF.setBaseAddress(baseF + i * sizeF);
                    componentViewG.setBaseAddress(baseG + i * sizeG);
                    componentViewH.setBaseAddress(baseH + i * sizeH);
                    componentViewI.setBaseAddress(baseI + i * sizeI);
                    componentViewJ.setBaseAddress(baseJ + i * sizeJ);
                    componentViewK.setBaseAddress(baseK + i * sizeK);
                    componentViewL.setBaseAddress(baseL + i * sizeL);
                    componentViewM.setBaseAddress(baseM + i * sizeM);
                    componentViewN.setBaseAddress(baseN + i * sizeN);
                    componentViewO.setBaseAddress(baseO + i * sizeO);
                    componentViewP.setBaseAddress(baseP + i * sizeP);
                    componentViewQ.setBaseAddress(baseQ + i * sizeQ);
                    componentViewR.setBaseAddress(baseR + i * sizeR);
                    componentViewS.setBaseAddress(baseS + i * sizeS);

                    // The views are repositioned for the next entity right after this call
                    // returns. The callback must not keep them, or anything that depends on where
                    // they point, beyond this call.
                    callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS);
                }
            }
        }
    }
}
