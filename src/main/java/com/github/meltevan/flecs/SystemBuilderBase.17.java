package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Sets a callback that receives the entity id and nineteen typed component instances.
     * 
     * @param componentClassA The Class object for the first component type
     * @param componentClassB The Class object for the second component type
     * @param componentClassC The Class object for the third component type
     * @param componentClassD The Class object for the fourth component type
     * @param componentClassE The Class object for the fifth component type
     * @param componentClassF The Class object for the sixth component type
     * @param componentClassG The Class object for the seventh component type
     * @param componentClassH The Class object for the eighth component type
     * @param componentClassI The Class object for the ninth component type
     * @param componentClassJ The Class object for the tenth component type
     * @param componentClassK The Class object for the eleventh component type
     * @param componentClassL The Class object for the twelfth component type
     * @param componentClassM The Class object for the thirteenth component type
     * @param componentClassN The Class object for the fourteenth component type
     * @param componentClassO The Class object for the fifteenth component type
     * @param componentClassP The Class object for the sixteenth component type
     * @param componentClassQ The Class object for the seventeenth component type
     * @param componentClassR The Class object for the eighteenth component type
     * @param componentClassS The Class object for the nineteenth component type
     * @param callback The callback to execute for each matching entity
     * @return The built system
     * 
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S> FlecsSystem each(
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
            Component19WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S> callback) {

        final Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        final Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        final Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        final Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        final Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
        final Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
        final Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
        final Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
        final Component<I> componentI = world.componentRegistry().getComponent(componentClassI);
        final Component<J> componentJ = world.componentRegistry().getComponent(componentClassJ);
        final Component<K> componentK = world.componentRegistry().getComponent(componentClassK);
        final Component<L> componentL = world.componentRegistry().getComponent(componentClassL);
        final Component<M> componentM = world.componentRegistry().getComponent(componentClassM);
        final Component<N> componentN = world.componentRegistry().getComponent(componentClassN);
        final Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        final Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
        final Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
        final Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
        final Component<S> componentS = world.componentRegistry().getComponent(componentClassS);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((it) -> {
            MemorySegment entities = ecs_iter_t.entities(it);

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

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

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

                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC,
                               componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG,
                               componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK,
                               componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO,
                               componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Sets a callback with nineteen typed component view parameters.
     * This uses the zero-allocation flyweight pattern.
     * 
     * @param componentClassA The Class object for the first component type
     * @param componentClassB The Class object for the second component type
     * @param componentClassC The Class object for the third component type
     * @param componentClassD The Class object for the fourth component type
     * @param componentClassE The Class object for the fifth component type
     * @param componentClassF The Class object for the sixth component type
     * @param componentClassG The Class object for the seventh component type
     * @param componentClassH The Class object for the eighth component type
     * @param componentClassI The Class object for the ninth component type
     * @param componentClassJ The Class object for the tenth component type
     * @param componentClassK The Class object for the eleventh component type
     * @param componentClassL The Class object for the twelfth component type
     * @param componentClassM The Class object for the thirteenth component type
     * @param componentClassN The Class object for the fourteenth component type
     * @param componentClassO The Class object for the fifteenth component type
     * @param componentClassP The Class object for the sixteenth component type
     * @param componentClassQ The Class object for the seventeenth component type
     * @param componentClassR The Class object for the eighteenth component type
     * @param componentClassS The Class object for the nineteenth component type
     * @param callback The callback to execute for each matching entity
     * @return The built system
     * 
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView> FlecsSystem eachView(
            Class<A> componentClassA,
            Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG,
            Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM,
            Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS,
            ComponentView19Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS> callback) {

        final Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
        final Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
        final Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
        final Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
        final Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
        final Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
        final Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
        final Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
        final Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
        final Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
        final Component<?> componentK = world.componentRegistry().getComponent(componentClassK);
        final Component<?> componentL = world.componentRegistry().getComponent(componentClassL);
        final Component<?> componentM = world.componentRegistry().getComponent(componentClassM);
        final Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
        final Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
        final Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
        final Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
        final Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
        final Component<?> componentS = world.componentRegistry().getComponent(componentClassS);

        @SuppressWarnings("unchecked")
        final VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
        @SuppressWarnings("unchecked")
        final VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
        @SuppressWarnings("unchecked")
        final VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
        @SuppressWarnings("unchecked")
        final VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
        @SuppressWarnings("unchecked")
        final VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
        @SuppressWarnings("unchecked")
        final VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
        @SuppressWarnings("unchecked")
        final VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
        @SuppressWarnings("unchecked")
        final VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
        @SuppressWarnings("unchecked")
        final VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
        @SuppressWarnings("unchecked")
        final VJ componentViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        @SuppressWarnings("unchecked")
        final VK componentViewK = (VK) world.viewCache().getComponentView(componentClassK);
        @SuppressWarnings("unchecked")
        final VL componentViewL = (VL) world.viewCache().getComponentView(componentClassL);
        @SuppressWarnings("unchecked")
        final VM componentViewM = (VM) world.viewCache().getComponentView(componentClassM);
        @SuppressWarnings("unchecked")
        final VN componentViewN = (VN) world.viewCache().getComponentView(componentClassN);
        @SuppressWarnings("unchecked")
        final VO componentViewO = (VO) world.viewCache().getComponentView(componentClassO);
        @SuppressWarnings("unchecked")
        final VP componentViewP = (VP) world.viewCache().getComponentView(componentClassP);
        @SuppressWarnings("unchecked")
        final VQ componentViewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        @SuppressWarnings("unchecked")
        final VR componentViewR = (VR) world.viewCache().getComponentView(componentClassR);
        @SuppressWarnings("unchecked")
        final VS componentViewS = (VS) world.viewCache().getComponentView(componentClassS);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((it) -> {
            world.viewCache().resetCursors();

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

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                componentViewA.setBaseAddress(baseA + (i * sizeA));
                componentViewB.setBaseAddress(baseB + (i * sizeB));
                componentViewC.setBaseAddress(baseC + (i * sizeC));
                componentViewD.setBaseAddress(baseD + (i * sizeD));
                componentViewE.setBaseAddress(baseE + (i * sizeE));
                componentViewF.setBaseAddress(baseF + (i * sizeF));
                componentViewG.setBaseAddress(baseG + (i * sizeG));
                componentViewH.setBaseAddress(baseH + (i * sizeH));
                componentViewI.setBaseAddress(baseI + (i * sizeI));
                componentViewJ.setBaseAddress(baseJ + (i * sizeJ));
                componentViewK.setBaseAddress(baseK + (i * sizeK));
                componentViewL.setBaseAddress(baseL + (i * sizeL));
                componentViewM.setBaseAddress(baseM + (i * sizeM));
                componentViewN.setBaseAddress(baseN + (i * sizeN));
                componentViewO.setBaseAddress(baseO + (i * sizeO));
                componentViewP.setBaseAddress(baseP + (i * sizeP));
                componentViewQ.setBaseAddress(baseQ + (i * sizeQ));
                componentViewR.setBaseAddress(baseR + (i * sizeR));
                componentViewS.setBaseAddress(baseS + (i * sizeS));

                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE,
                               componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ,
                               componentViewK, componentViewL, componentViewM, componentViewN, componentViewO,
                               componentViewP, componentViewQ, componentViewR, componentViewS);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }
}
