package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

@SuppressWarnings("unchecked")
public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Registers a system that iterates over entities with 25 components and provides access to their values.
     *
     * @param componentClassA the Class of the first component type
     * @param componentClassB the Class of the second component type
     * @param componentClassC the Class of the third component type
     * @param componentClassD the Class of the fourth component type
     * @param componentClassE the Class of the fifth component type
     * @param componentClassF the Class of the sixth component type
     * @param componentClassG the Class of the seventh component type
     * @param componentClassH the Class of the eighth component type
     * @param componentClassI the Class of the ninth component type
     * @param componentClassJ the Class of the tenth component type
     * @param componentClassK the Class of the eleventh component type
     * @param componentClassL the Class of the twelfth component type
     * @param componentClassM the Class of the thirteenth component type
     * @param componentClassN the Class of the fourteenth component type
     * @param componentClassO the Class of the fifteenth component type
     * @param componentClassP the Class of the sixteenth component type
     * @param componentClassQ the Class of the seventeenth component type
     * @param componentClassR the Class of the eighteenth component type
     * @param componentClassS the Class of the nineteenth component type
     * @param componentClassT the Class of the twentieth component type
     * @param componentClassU the Class of the twenty-first component type
     * @param componentClassV the Class of the twenty-second component type
     * @param componentClassW the Class of the twenty-third component type
     * @param componentClassX the Class of the twenty-fourth component type
     * @param componentClassY the Class of the twenty-fifth component type
     * @param callback the callback invoked for each entity
     * @return the built FlecsSystem
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y> FlecsSystem each(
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
        Component25WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y> callback) {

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
        final long sizeT = componentT.size();
        final long sizeU = componentU.size();
        final long sizeV = componentV.size();
        final long sizeW = componentW.size();
        final long sizeX = componentX.size();
        final long sizeY = componentY.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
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
            MemorySegment fieldT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);
            MemorySegment fieldV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21);
            MemorySegment fieldW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22);
            MemorySegment fieldX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23);
            MemorySegment fieldY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24);

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                var componentInstanceA = componentA.read(fieldA, i * sizeA);
                var componentInstanceB = componentB.read(fieldB, i * sizeB);
                var componentInstanceC = componentC.read(fieldC, i * sizeC);
                var componentInstanceD = componentD.read(fieldD, i * sizeD);
                var componentInstanceE = componentE.read(fieldE, i * sizeE);
                var componentInstanceF = componentF.read(fieldF, i * sizeF);
                var componentInstanceG = componentG.read(fieldG, i * sizeG);
                var componentInstanceH = componentH.read(fieldH, i * sizeH);
                var componentInstanceI = componentI.read(fieldI, i * sizeI);
                var componentInstanceJ = componentJ.read(fieldJ, i * sizeJ);
                var componentInstanceK = componentK.read(fieldK, i * sizeK);
                var componentInstanceL = componentL.read(fieldL, i * sizeL);
                var componentInstanceM = componentM.read(fieldM, i * sizeM);
                var componentInstanceN = componentN.read(fieldN, i * sizeN);
                var componentInstanceO = componentO.read(fieldO, i * sizeO);
                var componentInstanceP = componentP.read(fieldP, i * sizeP);
                var componentInstanceQ = componentQ.read(fieldQ, i * sizeQ);
                var componentInstanceR = componentR.read(fieldR, i * sizeR);
                var componentInstanceS = componentS.read(fieldS, i * sizeS);
                var componentInstanceT = componentT.read(fieldT, i * sizeT);
                var componentInstanceU = componentU.read(fieldU, i * sizeU);
                var componentInstanceV = componentV.read(fieldV, i * sizeV);
                var componentInstanceW = componentW.read(fieldW, i * sizeW);
                var componentInstanceX = componentX.read(fieldX, i * sizeX);
                var componentInstanceY = componentY.read(fieldY, i * sizeY);
                callback.accept(entityId,
                    componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD,
                    componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                    componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL,
                    componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP,
                    componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                    componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX, componentInstanceY
                );
            }
        }, this.world.arena());
        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    /**
     * Registers a system that provides component views over entities with 25 components.
     *
     * @param componentClassA the Class of the first component type
     * @param componentClassB the Class of the second component type
     * @param componentClassC the Class of the third component type
     * @param componentClassD the Class of the fourth component type
     * @param componentClassE the Class of the fifth component type
     * @param componentClassF the Class of the sixth component type
     * @param componentClassG the Class of the seventh component type
     * @param componentClassH the Class of the eighth component type
     * @param componentClassI the Class of the ninth component type
     * @param componentClassJ the Class of the tenth component type
     * @param componentClassK the Class of the eleventh component type
     * @param componentClassL the Class of the twelfth component type
     * @param componentClassM the Class of the thirteenth component type
     * @param componentClassN the Class of the fourteenth component type
     * @param componentClassO the Class of the fifteenth component type
     * @param componentClassP the Class of the sixteenth component type
     * @param componentClassQ the Class of the seventeenth component type
     * @param componentClassR the Class of the eighteenth component type
     * @param componentClassS the Class of the nineteenth component type
     * @param componentClassT the Class of the twentieth component type
     * @param componentClassU the Class of the twenty-first component type
     * @param componentClassV the Class of the twenty-second component type
     * @param componentClassW the Class of the twenty-third component type
     * @param componentClassX the Class of the twenty-fourth component type
     * @param componentClassY the Class of the twenty-fifth component type
     * @param callback the callback invoked for each entity
     * @return the built FlecsSystem
     * @param <VA> the ComponentView type for component A
     * @param <VB> the ComponentView type for component B
     * @param <VC> the ComponentView type for component C
     * @param <VD> the ComponentView type for component D
     * @param <VE> the ComponentView type for component E
     * @param <VF> the ComponentView type for component F
     * @param <VG> the ComponentView type for component G
     * @param <VH> the ComponentView type for component H
     * @param <VI> the ComponentView type for component I
     * @param <VJ> the ComponentView type for component J
     * @param <VK> the ComponentView type for component K
     * @param <VL> the ComponentView type for component L
     * @param <VM> the ComponentView type for component M
     * @param <VN> the ComponentView type for component N
     * @param <VO> the ComponentView type for component O
     * @param <VP> the ComponentView type for component P
     * @param <VQ> the ComponentView type for component Q
     * @param <VR> the ComponentView type for component R
     * @param <VS> the ComponentView type for component S
     * @param <VT> the ComponentView type for component T
     * @param <VU> the ComponentView type for component U
     * @param <VV> the ComponentView type for component V
     * @param <VW> the ComponentView type for component W
     * @param <VX> the ComponentView type for component X
     * @param <VY> the ComponentView type for component Y
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y,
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
            VV extends ComponentView,
            VW extends ComponentView,
            VX extends ComponentView,
            VY extends ComponentView> FlecsSystem eachView(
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
        ComponentView25Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM,
            VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY> callback
    ) {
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
        VT componentViewT = (VT) this.world.viewCache().getComponentView(componentClassT);
        VU componentViewU = (VU) this.world.viewCache().getComponentView(componentClassU);
        VV componentViewV = (VV) this.world.viewCache().getComponentView(componentClassV);
        VW componentViewW = (VW) this.world.viewCache().getComponentView(componentClassW);
        VX componentViewX = (VX) this.world.viewCache().getComponentView(componentClassX);
        VY componentViewY = (VY) this.world.viewCache().getComponentView(componentClassY);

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
        final long sizeT = componentT.size();
        final long sizeU = componentU.size();
        final long sizeV = componentV.size();
        final long sizeW = componentW.size();
        final long sizeX = componentX.size();
        final long sizeY = componentY.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            this.world.viewCache().resetCursors();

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
            long baseS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long baseT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long baseU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long baseV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long baseW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long baseX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();
            long baseY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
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
                componentViewT.setBaseAddress(baseT + i * sizeT);
                componentViewU.setBaseAddress(baseU + i * sizeU);
                componentViewV.setBaseAddress(baseV + i * sizeV);
                componentViewW.setBaseAddress(baseW + i * sizeW);
                componentViewX.setBaseAddress(baseX + i * sizeX);
                componentViewY.setBaseAddress(baseY + i * sizeY);

                callback.accept(componentViewA, componentViewB, componentViewC, componentViewD,
                    componentViewE, componentViewF, componentViewG, componentViewH,
                    componentViewI, componentViewJ, componentViewK, componentViewL,
                    componentViewM, componentViewN, componentViewO, componentViewP,
                    componentViewQ, componentViewR, componentViewS, componentViewT,
                    componentViewU, componentViewV, componentViewW, componentViewX,
                        componentViewY);
            }

        }, this.world.arena());
        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }
}
