package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView> FlecsSystem eachView(Class<A> componentClassA,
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
        ComponentView18WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR> callback) {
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

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            final MemorySegment entities = ecs_iter_t.entities(iterSegment);
            final long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            final long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            final long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            final long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            final long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            final long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            final long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            final long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            final long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();
            final long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            final long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            final long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            final long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            final long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            final long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            final long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            final long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            final long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();

            final int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // The same view objects are reused for every entity; only their base address moves.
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
                callback.accept(
                    entityId,
                    componentViewA,
                    componentViewB,
                    componentViewC,
                    componentViewD,
                    componentViewE,
                    componentViewF,
                    componentViewG,
                    componentViewH,
                    componentViewI,
                    componentViewJ,
                    componentViewK,
                    componentViewL,
                    componentViewM,
                    componentViewN,
                    componentViewO,
                    componentViewP,
                    componentViewQ,
                    componentViewR
                );
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S> FlecsSystem each(Class<A> componentClassA,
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
        Component19Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S> callback) {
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

        final long sizeA = componentA.size();
        final long sizeB = componentB.size();
        final long sizeC = componentC.size();
        final long sizeD = componentD.size();
        final long sizeE = componentE.size();
        final long sizeF = componentF.size();
        final long sizeG = componentG.size();
        final long sizeH = componentH.size();
        final long sizeI = componentI.size();
        final long sizeJ = componentJ.size();
        final long sizeK = componentK.size();
        final long sizeL = componentL.size();
        final long sizeM = componentM.size();
        final long sizeN = componentN.size();
        final long sizeO = componentO.size();
        final long sizeP = componentP.size();
        final long sizeQ = componentQ.size();
        final long sizeR = componentR.size();
        final long sizeS = componentS.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment fieldS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);

            final int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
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
                callback.accept(
                    componentInstanceA,
                    componentInstanceB,
                    componentInstanceC,
                    componentInstanceD,
                    componentInstanceE,
                    componentInstanceF,
                    componentInstanceG,
                    componentInstanceH,
                    componentInstanceI,
                    componentInstanceJ,
                    componentInstanceK,
                    componentInstanceL,
                    componentInstanceM,
                    componentInstanceN,
                    componentInstanceO,
                    componentInstanceP,
                    componentInstanceQ,
                    componentInstanceR,
                    componentInstanceS
                );
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }
}
