package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {

    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Component21WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> callback) {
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
            
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A componentInstanceA = componentA.read(fieldA, (long) i * sizeA);
                B componentInstanceB = componentB.read(fieldB, (long) i * sizeB);
                C componentInstanceC = componentC.read(fieldC, (long) i * sizeC);
                D componentInstanceD = componentD.read(fieldD, (long) i * sizeD);
                E componentInstanceE = componentE.read(fieldE, (long) i * sizeE);
                F componentInstanceF = componentF.read(fieldF, (long) i * sizeF);
                G componentInstanceG = componentG.read(fieldG, (long) i * sizeG);
                H componentInstanceH = componentH.read(fieldH, (long) i * sizeH);
                I componentInstanceI = componentI.read(fieldI, (long) i * sizeI);
                J componentInstanceJ = componentJ.read(fieldJ, (long) i * sizeJ);
                K componentInstanceK = componentK.read(fieldK, (long) i * sizeK);
                L componentInstanceL = componentL.read(fieldL, (long) i * sizeL);
                M componentInstanceM = componentM.read(fieldM, (long) i * sizeM);
                N componentInstanceN = componentN.read(fieldN, (long) i * sizeN);
                O componentInstanceO = componentO.read(fieldO, (long) i * sizeO);
                P componentInstanceP = componentP.read(fieldP, (long) i * sizeP);
                Q componentInstanceQ = componentQ.read(fieldQ, (long) i * sizeQ);
                R componentInstanceR = componentR.read(fieldR, (long) i * sizeR);
                S componentInstanceS = componentS.read(fieldS, (long) i * sizeS);
                T componentInstanceT = componentT.read(fieldT, (long) i * sizeT);
                U componentInstanceU = componentU.read(fieldU, (long) i * sizeU);
                
                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT, componentInstanceU);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView> FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
            ComponentView21Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU> callback) {

        Component<?> compA = this.world.componentRegistry().getComponent(componentClassA);
        Component<?> compB = this.world.componentRegistry().getComponent(componentClassB);
        Component<?> compC = this.world.componentRegistry().getComponent(componentClassC);
        Component<?> compD = this.world.componentRegistry().getComponent(componentClassD);
        Component<?> compE = this.world.componentRegistry().getComponent(componentClassE);
        Component<?> compF = this.world.componentRegistry().getComponent(componentClassF);
        Component<?> compG = this.world.componentRegistry().getComponent(componentClassG);
        Component<?> compH = this.world.componentRegistry().getComponent(componentClassH);
        Component<?> compI = this.world.componentRegistry().getComponent(componentClassI);
        Component<?> compJ = this.world.componentRegistry().getComponent(componentClassJ);
        Component<?> compK = this.world.componentRegistry().getComponent(componentClassK);
        Component<?> compL = this.world.componentRegistry().getComponent(componentClassL);
        Component<?> compM = this.world.componentRegistry().getComponent(componentClassM);
        Component<?> compN = this.world.componentRegistry().getComponent(componentClassN);
        Component<?> compO = this.world.componentRegistry().getComponent(componentClassO);
        Component<?> compP = this.world.componentRegistry().getComponent(componentClassP);
        Component<?> compQ = this.world.componentRegistry().getComponent(componentClassQ);
        Component<?> compR = this.world.componentRegistry().getComponent(componentClassR);
        Component<?> compS = this.world.componentRegistry().getComponent(componentClassS);
        Component<?> compT = this.world.componentRegistry().getComponent(componentClassT);
        Component<?> compU = this.world.componentRegistry().getComponent(componentClassU);

        VA viewA = (VA) this.world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) this.world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) this.world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) this.world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) this.world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) this.world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) this.world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) this.world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) this.world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) this.world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) this.world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) this.world.viewCache().getComponentView(componentClassM);
        VN viewN = (VN) this.world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) this.world.viewCache().getComponentView(componentClassO);
        VP viewP = (VP) this.world.viewCache().getComponentView(componentClassP);
        VQ viewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
        VR viewR = (VR) this.world.viewCache().getComponentView(componentClassR);
        VS viewS = (VS) this.world.viewCache().getComponentView(componentClassS);
        VT viewT = (VT) this.world.viewCache().getComponentView(componentClassT);
        VU viewU = (VU) this.world.viewCache().getComponentView(componentClassU);

        long sA = compA.size(), sB = compB.size(), sC = compC.size(), sD = compD.size(), sE = compE.size(), sF = compF.size(), sG = compG.size(), sH = compH.size(), sI = compI.size(), sJ = compJ.size(), sK = compK.size(), sL = compL.size(), sM = compM.size(), sN = compN.size(), sO = compO.size(), sP = compP.size(), sQ = compQ.size(), sR = compR.size(), sS = compS.size(), sT = compT.size(), sU = compU.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            this.world.viewCache().resetCursors();

            long a0 = flecs_h.ecs_field_w_size(iterSegment, sA, (byte) 0).address();
            long a1 = flecs_h.ecs_field_w_size(iterSegment, sB, (byte) 1).address();
            long a2 = flecs_h.ecs_field_w_size(iterSegment, sC, (byte) 2).address();
            long a3 = flecs_h.ecs_field_w_size(iterSegment, sD, (byte) 3).address();
            long a4 = flecs_h.ecs_field_w_size(iterSegment, sE, (byte) 4).address();
            long a5 = flecs_h.ecs_field_w_size(iterSegment, sF, (byte) 5).address();
            long a6 = flecs_h.ecs_field_w_size(iterSegment, sG, (byte) 6).address();
            long a7 = flecs_h.ecs_field_w_size(iterSegment, sH, (byte) 7).address();
            long a8 = flecs_h.ecs_field_w_size(iterSegment, sI, (byte) 8).address();
            long a9 = flecs_h.ecs_field_w_size(iterSegment, sJ, (byte) 9).address();
            long a10 = flecs_h.ecs_field_w_size(iterSegment, sK, (byte) 10).address();
            long a11 = flecs_h.ecs_field_w_size(iterSegment, sL, (byte) 11).address();
            long a12 = flecs_h.ecs_field_w_size(iterSegment, sM, (byte) 12).address();
            long a13 = flecs_h.ecs_field_w_size(iterSegment, sN, (byte) 13).address();
            long a14 = flecs_h.ecs_field_w_size(iterSegment, sO, (byte) 14).address();
            long a15 = flecs_h.ecs_field_w_size(iterSegment, sP, (byte) 15).address();
            long a16 = flecs_h.ecs_field_w_size(iterSegment, sQ, (byte) 16).address();
            long a17 = flecs_h.ecs_field_w_size(iterSegment, sR, (byte) 17).address();
            long a18 = flecs_h.ecs_field_w_size(iterSegment, sS, (byte) 18).address();
            long a19 = flecs_h.ecs_field_w_size(iterSegment, sT, (byte) 19).address();
            long a20 = flecs_h.ecs_field_w_size(iterSegment, sU, (byte) 20).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                viewA.setBaseAddress(a0 + i * sA);
                viewB.setBaseAddress(a1 + i * sB);
                viewC.setBaseAddress(a2 + i * sC);
                viewD.setBaseAddress(a3 + i * sD);
                viewE.setBaseAddress(a4 + i * sE);
                viewF.setBaseAddress(a5 + i * sF);
                viewG.setBaseAddress(a6 + i * sG);
                viewH.setBaseAddress(a7 + i * sH);
                viewI.setBaseAddress(a8 + i * sI);
                viewJ.setBaseAddress(a9 + i * sJ);
                viewK.setBaseAddress(a10 + i * sK);
                viewL.setBaseAddress(a11 + i * sL);
                viewM.setBaseAddress(a12 + i * sM);
                viewN.setBaseAddress(a13 + i * sN);
                viewO.setBaseAddress(a14 + i * sO);
                viewP.setBaseAddress(a15 + i * sP);
                viewQ.setBaseAddress(a16 + i * sQ);
                viewR.setBaseAddress(a17 + i * sR);
                viewS.setBaseAddress(a18 + i * sS);
                viewT.setBaseAddress(a19 + i * sT);
                viewU.setBaseAddress(a20 + i * sU);
                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

}
