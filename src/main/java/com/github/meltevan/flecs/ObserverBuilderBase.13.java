package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Fills the callback of the observer descriptor desc and builds the observer from it. Each
 * overload maps the columns of the matched entities to a Java callback.
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Passes the 16 components as views placed over the native column memory. No values are
     * produced by read(), and the entity id comes first in each call.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView> FlecsObserver eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            ComponentView16WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP> callback) {

        // Only size() is used from these components, so the wildcard type is enough.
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

        // Each cached view instance is reused for every entity, so a view given to the callback is
        // valid only during that call. After accept returns, the same view is pointed at the next
        // row. The cast is unchecked: a cached view of the wrong type fails only where the
        // callback uses it as VA.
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

        // Sizes are read once here, so the stub captures plain longs and does no registry lookup
        // when it is invoked.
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

        // The upcall stub is allocated in the world's arena, so flecs can call it only while that
        // arena stays open. The arena must outlive the observer built here, because desc keeps
        // only the stub's address.
        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            // This runs once per invocation, before any view is placed on this batch's columns.
            this.world.viewCache().resetCursors();

            // This holds one 64-bit entity id per row, at the same index as the component rows.
            MemorySegment entities = ecs_iter_t.entities(iterSegment);

            // Field index n refers to the n-th term of the observer query in desc. The class
            // arguments must therefore follow the same order as the terms, with 0..15 matching
            // A..P here.
            long baseAddrA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseAddrB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseAddrC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseAddrD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long baseAddrE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            long baseAddrF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            long baseAddrG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            long baseAddrH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            long baseAddrI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();
            long baseAddrJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long baseAddrK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long baseAddrL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long baseAddrM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long baseAddrN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseAddrO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseAddrP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();

            // With a count of zero the loop is skipped and the callback is not invoked for this
            // batch.
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                // This re-points the view at row i of its column. For example, with sizeA = 12 and
                // i = 3, the view starts at baseAddrA + 36. The multiplication is done in long
                // because sizeA is long, so it cannot overflow int.
                componentViewA.setBaseAddress(baseAddrA + i * sizeA);
                componentViewB.setBaseAddress(baseAddrB + i * sizeB);
                componentViewC.setBaseAddress(baseAddrC + i * sizeC);
                componentViewD.setBaseAddress(baseAddrD + i * sizeD);
                componentViewE.setBaseAddress(baseAddrE + i * sizeE);
                componentViewF.setBaseAddress(baseAddrF + i * sizeF);
                componentViewG.setBaseAddress(baseAddrG + i * sizeG);
                componentViewH.setBaseAddress(baseAddrH + i * sizeH);
                componentViewI.setBaseAddress(baseAddrI + i * sizeI);
                componentViewJ.setBaseAddress(baseAddrJ + i * sizeJ);
                componentViewK.setBaseAddress(baseAddrK + i * sizeK);
                componentViewL.setBaseAddress(baseAddrL + i * sizeL);
                componentViewM.setBaseAddress(baseAddrM + i * sizeM);
                componentViewN.setBaseAddress(baseAddrN + i * sizeN);
                componentViewO.setBaseAddress(baseAddrO + i * sizeO);
                componentViewP.setBaseAddress(baseAddrP + i * sizeP);

                callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD,
                        componentViewE, componentViewF, componentViewG, componentViewH,
                        componentViewI, componentViewJ, componentViewK, componentViewL,
                        componentViewM, componentViewN, componentViewO, componentViewP);
            }
        }, this.world.arena());

        // The stub must be stored in desc before build() runs, so the observer is created with
        // this callback.
        ecs_observer_desc_t.callback(this.desc, callbackStub);

        return build();
    }

    /**
     * Reads each of the 17 components with Component.read for every matched row. The resulting
     * instances go to the callback without the entity id. Field indices 0..16 follow the order of
     * the class arguments.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> FlecsObserver each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Component17Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> callback) {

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

        // Sizes are captured before the lambda so each invocation only multiplies, without
        // repeating lookups.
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            // Column segments are fetched once per batch, and the loop only moves an offset within
            // them.
            MemorySegment arrayA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment arrayB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment arrayC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment arrayD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment arrayE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment arrayF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment arrayG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment arrayH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment arrayI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment arrayJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment arrayK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            MemorySegment arrayL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            MemorySegment arrayM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            MemorySegment arrayN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);
            MemorySegment arrayO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment arrayP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment arrayQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // offset is a byte offset into the column: with sizeA = 8, row 5 starts at byte
                // 40. The variable is reused for every component, since each column has its own
                // stride.
                long offset = i * sizeA;
                A instanceA = componentA.read(arrayA, offset);

                offset = i * sizeB;
                B instanceB = componentB.read(arrayB, offset);

                offset = i * sizeC;
                C instanceC = componentC.read(arrayC, offset);

                offset = i * sizeD;
                D instanceD = componentD.read(arrayD, offset);

                offset = i * sizeE;
                E instanceE = componentE.read(arrayE, offset);

                offset = i * sizeF;
                F instanceF = componentF.read(arrayF, offset);

                offset = i * sizeG;
                G instanceG = componentG.read(arrayG, offset);

                offset = i * sizeH;
                H instanceH = componentH.read(arrayH, offset);

                offset = i * sizeI;
                I instanceI = componentI.read(arrayI, offset);

                offset = i * sizeJ;
                J instanceJ = componentJ.read(arrayJ, offset);

                offset = i * sizeK;
                K instanceK = componentK.read(arrayK, offset);

                offset = i * sizeL;
                L instanceL = componentL.read(arrayL, offset);

                offset = i * sizeM;
                M instanceM = componentM.read(arrayM, offset);

                offset = i * sizeN;
                N instanceN = componentN.read(arrayN, offset);

                offset = i * sizeO;
                O instanceO = componentO.read(arrayO, offset);

                offset = i * sizeP;
                P instanceP = componentP.read(arrayP, offset);

                offset = i * sizeQ;
                Q instanceQ = componentQ.read(arrayQ, offset);

                // The callback runs once per row, in the order flecs gives the rows in this batch.
                callback.accept(instanceA, instanceB, instanceC, instanceD, instanceE, instanceF, instanceG,
                        instanceH, instanceI, instanceJ, instanceK, instanceL, instanceM, instanceN,
                        instanceO, instanceP, instanceQ);
            }
        }, this.world.arena());

        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    /**
     * Same as the overload above, but the entity id of each row is passed as the first callback
     * argument.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> FlecsObserver each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Component17WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> callback) {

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            // Entity ids are read as one JAVA_LONG per row, indexed like the component columns.
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            MemorySegment arrayA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment arrayB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment arrayC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment arrayD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment arrayE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment arrayF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment arrayG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment arrayH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment arrayI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment arrayJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment arrayK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            MemorySegment arrayL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            MemorySegment arrayM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            MemorySegment arrayN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);
            MemorySegment arrayO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment arrayP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment arrayQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                // The id at index i belongs to the same row as the values read at offset i * size
                // below.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                long offset = i * sizeA;
                A instanceA = componentA.read(arrayA, offset);

                offset = i * sizeB;
                B instanceB = componentB.read(arrayB, offset);

                offset = i * sizeC;
                C instanceC = componentC.read(arrayC, offset);

                offset = i * sizeD;
                D instanceD = componentD.read(arrayD, offset);

                offset = i * sizeE;
                E instanceE = componentE.read(arrayE, offset);

                offset = i * sizeF;
                F instanceF = componentF.read(arrayF, offset);

                offset = i * sizeG;
                G instanceG = componentG.read(arrayG, offset);

                offset = i * sizeH;
                H instanceH = componentH.read(arrayH, offset);

                offset = i * sizeI;
                I instanceI = componentI.read(arrayI, offset);

                offset = i * sizeJ;
                J instanceJ = componentJ.read(arrayJ, offset);

                offset = i * sizeK;
                K instanceK = componentK.read(arrayK, offset);

                offset = i * sizeL;
                L instanceL = componentL.read(arrayL, offset);

                offset = i * sizeM;
                M instanceM = componentM.read(arrayM, offset);

                offset = i * sizeN;
                N instanceN = componentN.read(arrayN, offset);

                offset = i * sizeO;
                O instanceO = componentO.read(arrayO, offset);

                offset = i * sizeP;
                P instanceP = componentP.read(arrayP, offset);

                offset = i * sizeQ;
                Q instanceQ = componentQ.read(arrayQ, offset);

                callback.accept(entityId, instanceA, instanceB, instanceC, instanceD, instanceE, instanceF, instanceG,
                        instanceH, instanceI, instanceJ, instanceK, instanceL, instanceM, instanceN,
                        instanceO, instanceP, instanceQ);
            }
        }, this.world.arena());

        // The callback is set in desc before build(), so the observer receives it.
        ecs_observer_desc_t.callback(this.desc, callbackStub);
        return build();
    }

}
