package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {

    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ,
            ComponentView26WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ> callback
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
        Component<?> componentZ = this.world.componentRegistry().getComponent(componentClassZ);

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
        VZ componentViewZ = (VZ) this.world.viewCache().getComponentView(componentClassZ);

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
        final long sizeZ = componentZ.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            this.world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSegment);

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
            long baseZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int idx = 0; idx < count; idx++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, idx);

                componentViewA.setBaseAddress(baseA + idx * sizeA);
                componentViewB.setBaseAddress(baseB + idx * sizeB);
                componentViewC.setBaseAddress(baseC + idx * sizeC);
                componentViewD.setBaseAddress(baseD + idx * sizeD);
                componentViewE.setBaseAddress(baseE + idx * sizeE);
                componentViewF.setBaseAddress(baseF + idx * sizeF);
                componentViewG.setBaseAddress(baseG + idx * sizeG);
                componentViewH.setBaseAddress(baseH + idx * sizeH);
                componentViewI.setBaseAddress(baseI + idx * sizeI);
                componentViewJ.setBaseAddress(baseJ + idx * sizeJ);
                componentViewK.setBaseAddress(baseK + idx * sizeK);
                componentViewL.setBaseAddress(baseL + idx * sizeL);
                componentViewM.setBaseAddress(baseM + idx * sizeM);
                componentViewN.setBaseAddress(baseN + idx * sizeN);
                componentViewO.setBaseAddress(baseO + idx * sizeO);
                componentViewP.setBaseAddress(baseP + idx * sizeP);
                componentViewQ.setBaseAddress(baseQ + idx * sizeQ);
                componentViewR.setBaseAddress(baseR + idx * sizeR);
                componentViewS.setBaseAddress(baseS + idx * sizeS);
                componentViewT.setBaseAddress(baseT + idx * sizeT);
                componentViewU.setBaseAddress(baseU + idx * sizeU);
                componentViewV.setBaseAddress(baseV + idx * sizeV);
                componentViewW.setBaseAddress(baseW + idx * sizeW);
                componentViewX.setBaseAddress(baseX + idx * sizeX);
                componentViewY.setBaseAddress(baseY + idx * sizeY);
                componentViewZ.setBaseAddress(baseZ + idx * sizeZ);

                callback.accept(
                        entityId,
                        componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG,
                        componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN,
                        componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU,
                        componentViewV, componentViewW, componentViewX, componentViewY, componentViewZ
                );
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);

        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA>
    FlecsSystem each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA,
            Component27Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA> callback
    ) {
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
        Component<Z> componentZ = this.world.componentRegistry().getComponent(componentClassZ);
        Component<AA> componentAA = this.world.componentRegistry().getComponent(componentClassAA);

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
        final long sizeZ = componentZ.size();
        final long sizeAA = componentAA.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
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
            MemorySegment fieldZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25);
            MemorySegment fieldAA = flecs_h.ecs_field_w_size(iterSegment, sizeAA, (byte) 26);

            int count = ecs_iter_t.count(iterSegment);

            for (int idx = 0; idx < count; idx++) {
                A componentInstanceA = componentA.read(fieldA, idx * sizeA);
                B componentInstanceB = componentB.read(fieldB, idx * sizeB);
                C componentInstanceC = componentC.read(fieldC, idx * sizeC);
                D componentInstanceD = componentD.read(fieldD, idx * sizeD);
                E componentInstanceE = componentE.read(fieldE, idx * sizeE);
                F componentInstanceF = componentF.read(fieldF, idx * sizeF);
                G componentInstanceG = componentG.read(fieldG, idx * sizeG);
                H componentInstanceH = componentH.read(fieldH, idx * sizeH);
                I componentInstanceI = componentI.read(fieldI, idx * sizeI);
                J componentInstanceJ = componentJ.read(fieldJ, idx * sizeJ);
                K componentInstanceK = componentK.read(fieldK, idx * sizeK);
                L componentInstanceL = componentL.read(fieldL, idx * sizeL);
                M componentInstanceM = componentM.read(fieldM, idx * sizeM);
                N componentInstanceN = componentN.read(fieldN, idx * sizeN);
                O componentInstanceO = componentO.read(fieldO, idx * sizeO);
                P componentInstanceP = componentP.read(fieldP, idx * sizeP);
                Q componentInstanceQ = componentQ.read(fieldQ, idx * sizeQ);
                R componentInstanceR = componentR.read(fieldR, idx * sizeR);
                S componentInstanceS = componentS.read(fieldS, idx * sizeS);
                T componentInstanceT = componentT.read(fieldT, idx * sizeT);
                U componentInstanceU = componentU.read(fieldU, idx * sizeU);
                V componentInstanceV = componentV.read(fieldV, idx * sizeV);
                W componentInstanceW = componentW.read(fieldW, idx * sizeW);
                X componentInstanceX = componentX.read(fieldX, idx * sizeX);
                Y componentInstanceY = componentY.read(fieldY, idx * sizeY);
                Z componentInstanceZ = componentZ.read(fieldZ, idx * sizeZ);
                AA componentInstanceAA = componentAA.read(fieldAA, idx * sizeAA);

                callback.accept(
                        componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE,
                        componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ,
                        componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO,
                        componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                        componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX, componentInstanceY,
                        componentInstanceZ, componentInstanceAA
                );
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);

        return this.build();
    }
}
