package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base builder for configuring an ECS system.
 * <p>
 * The {@code each} and {@code eachView} methods register a callback that is
 * invoked for every entity matching the system's components, then build the
 * system.
 * </p>
 */
public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;


    /**
     * Iterate with 18 component.
     *
     * @param componentClassA component class 1
     * @param componentClassB component class 2
     * @param componentClassC component class 3
     * @param componentClassD component class 4
     * @param componentClassE component class 5
     * @param componentClassF component class 6
     * @param componentClassG component class 7
     * @param componentClassH component class 8
     * @param componentClassI component class 9
     * @param componentClassJ component class 10
     * @param componentClassK component class 11
     * @param componentClassL component class 12
     * @param componentClassM component class 13
     * @param componentClassN component class 14
     * @param componentClassO component class 15
     * @param componentClassP component class 16
     * @param componentClassQ component class 17
     * @param componentClassR component class 18
     * @param callback callback with 18 component
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> FlecsSystem each(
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
            Component18Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> callback) {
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment,sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment,sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment,sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment,sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment,sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSegment,sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(iterSegment,sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(iterSegment,sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(iterSegment,sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(iterSegment,sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(iterSegment,sizeK, (byte) 10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(iterSegment,sizeL, (byte) 11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(iterSegment,sizeM, (byte) 12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(iterSegment,sizeN, (byte) 13);
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment,sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment,sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSegment,sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSegment,sizeR, (byte) 17);

            int count = ecs_iter_t.count(iterSegment);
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

                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }


    /**
     * Iterate with entity and 18 component.
     *
     * @param componentClassA component class 1
     * @param componentClassB component class 2
     * @param componentClassC component class 3
     * @param componentClassD component class 4
     * @param componentClassE component class 5
     * @param componentClassF component class 6
     * @param componentClassG component class 7
     * @param componentClassH component class 8
     * @param componentClassI component class 9
     * @param componentClassJ component class 10
     * @param componentClassK component class 11
     * @param componentClassL component class 12
     * @param componentClassM component class 13
     * @param componentClassN component class 14
     * @param componentClassO component class 15
     * @param componentClassP component class 16
     * @param componentClassQ component class 17
     * @param componentClassR component class 18
     * @param callback callback with entity and 18 component
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> FlecsSystem each(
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
            Component18WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R> callback) {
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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);

            MemorySegment fieldA = flecs_h.ecs_field_w_size(iterSegment,sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(iterSegment,sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(iterSegment,sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(iterSegment,sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(iterSegment,sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(iterSegment,sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(iterSegment,sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(iterSegment,sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(iterSegment,sizeI, (byte) 8);
            MemorySegment fieldJ = flecs_h.ecs_field_w_size(iterSegment,sizeJ, (byte) 9);
            MemorySegment fieldK = flecs_h.ecs_field_w_size(iterSegment,sizeK, (byte) 10);
            MemorySegment fieldL = flecs_h.ecs_field_w_size(iterSegment,sizeL, (byte) 11);
            MemorySegment fieldM = flecs_h.ecs_field_w_size(iterSegment,sizeM, (byte) 12);
            MemorySegment fieldN = flecs_h.ecs_field_w_size(iterSegment,sizeN, (byte) 13);
            MemorySegment fieldO = flecs_h.ecs_field_w_size(iterSegment,sizeO, (byte) 14);
            MemorySegment fieldP = flecs_h.ecs_field_w_size(iterSegment,sizeP, (byte) 15);
            MemorySegment fieldQ = flecs_h.ecs_field_w_size(iterSegment,sizeQ, (byte) 16);
            MemorySegment fieldR = flecs_h.ecs_field_w_size(iterSegment,sizeR, (byte) 17);

            int count = ecs_iter_t.count(iterSegment);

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

                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);

        return build();
    }


    /**
     * Iterate with 18 reusable component views (zero-allocation).
     */
    public <
            A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R,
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
            VR extends ComponentView
            > FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
            ComponentView18Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR> callback
    ) {
        Component<?> cA = world.componentRegistry().getComponent(componentClassA);
        Component<?> cB = world.componentRegistry().getComponent(componentClassB);
        Component<?> cC = world.componentRegistry().getComponent(componentClassC);
        Component<?> cD = world.componentRegistry().getComponent(componentClassD);
        Component<?> cE = world.componentRegistry().getComponent(componentClassE);
        Component<?> cF = world.componentRegistry().getComponent(componentClassF);
        Component<?> cG = world.componentRegistry().getComponent(componentClassG);
        Component<?> cH = world.componentRegistry().getComponent(componentClassH);
        Component<?> cI = world.componentRegistry().getComponent(componentClassI);
        Component<?> cJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> cK = world.componentRegistry().getComponent(componentClassK);
        Component<?> cL = world.componentRegistry().getComponent(componentClassL);
        Component<?> cM = world.componentRegistry().getComponent(componentClassM);
        Component<?> cN = world.componentRegistry().getComponent(componentClassN);
        Component<?> cO = world.componentRegistry().getComponent(componentClassO);
        Component<?> cP = world.componentRegistry().getComponent(componentClassP);
        Component<?> cQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> cR = world.componentRegistry().getComponent(componentClassR);

        VA vA = (VA) world.viewCache().getComponentView(componentClassA);
        VB vB = (VB) world.viewCache().getComponentView(componentClassB);
        VC vC = (VC) world.viewCache().getComponentView(componentClassC);
        VD vD = (VD) world.viewCache().getComponentView(componentClassD);
        VE vE = (VE) world.viewCache().getComponentView(componentClassE);
        VF vF = (VF) world.viewCache().getComponentView(componentClassF);
        VG vG = (VG) world.viewCache().getComponentView(componentClassG);
        VH vH = (VH) world.viewCache().getComponentView(componentClassH);
        VI vI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ vJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK vK = (VK) world.viewCache().getComponentView(componentClassK);
        VL vL = (VL) world.viewCache().getComponentView(componentClassL);
        VM vM = (VM) world.viewCache().getComponentView(componentClassM);
        VN vN = (VN) world.viewCache().getComponentView(componentClassN);
        VO vO = (VO) world.viewCache().getComponentView(componentClassO);
        VP vP = (VP) world.viewCache().getComponentView(componentClassP);
        VQ vQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR vR = (VR) world.viewCache().getComponentView(componentClassR);

        long sizeA = cA.size(); long sizeB = cB.size(); long sizeC = cC.size(); long sizeD = cD.size(); long sizeE = cE.size(); long sizeF = cF.size();
        long sizeG = cG.size(); long sizeH = cH.size(); long sizeI = cI.size(); long sizeJ = cJ.size(); long sizeK = cK.size(); long sizeL = cL.size();
        long sizeM = cM.size(); long sizeN = cN.size(); long sizeO = cO.size(); long sizeP = cP.size(); long sizeQ = cQ.size(); long sizeR = cR.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long baseN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long baseO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long baseP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long baseQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long baseR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                vA.setBaseAddress(baseA + i * sizeA);
                vB.setBaseAddress(baseB + i * sizeB);
                vC.setBaseAddress(baseC + i * sizeC);
                vD.setBaseAddress(baseD + i * sizeD);
                vE.setBaseAddress(baseE + i * sizeE);
                vF.setBaseAddress(baseF + i * sizeF);
                vG.setBaseAddress(baseG + i * sizeG);
                vH.setBaseAddress(baseH + i * sizeH);
                vI.setBaseAddress(baseI + i * sizeI);
                vJ.setBaseAddress(baseJ + i * sizeJ);
                vK.setBaseAddress(baseK + i * sizeK);
                vL.setBaseAddress(baseL + i * sizeL);
                vM.setBaseAddress(baseM + i * sizeM);
                vN.setBaseAddress(baseN + i * sizeN);
                vO.setBaseAddress(baseO + i * sizeO);
                vP.setBaseAddress(baseP + i * sizeP);
                vQ.setBaseAddress(baseQ + i * sizeQ);
                vR.setBaseAddress(baseR + i * sizeR);

                callback.accept(vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ, vK, vL, vM, vN, vO, vP, vQ, vR);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }
}
