package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView> FlecsSystem
    eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM,
             ComponentView13WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM> callback) {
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

        VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
        VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
        VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
        VM viewM = (VM) world.viewCache().getComponentView(componentClassM);

        long sA = cA.size(); long sB = cB.size(); long sC = cC.size(); long sD = cD.size(); long sE = cE.size(); long sF = cF.size(); long sG = cG.size();
        long sH = cH.size(); long sI = cI.size(); long sJ = cJ.size(); long sK = cK.size(); long sL = cL.size(); long sM = cM.size();

        MemorySegment stub = ecs_iter_action_t.allocate((it) -> {
            world.viewCache().resetCursors();
            MemorySegment entitiesPtr = ecs_iter_t.entities(it);

            long bA = flecs_h.ecs_field_w_size(it, sA, (byte)0).address();
            long bB = flecs_h.ecs_field_w_size(it, sB, (byte)1).address();
            long bC = flecs_h.ecs_field_w_size(it, sC, (byte)2).address();
            long bD = flecs_h.ecs_field_w_size(it, sD, (byte)3).address();
            long bE = flecs_h.ecs_field_w_size(it, sE, (byte)4).address();
            long bF = flecs_h.ecs_field_w_size(it, sF, (byte)5).address();
            long bG = flecs_h.ecs_field_w_size(it, sG, (byte)6).address();
            long bH = flecs_h.ecs_field_w_size(it, sH, (byte)7).address();
            long bI = flecs_h.ecs_field_w_size(it, sI, (byte)8).address();
            long bJ = flecs_h.ecs_field_w_size(it, sJ, (byte)9).address();
            long bK = flecs_h.ecs_field_w_size(it, sK, (byte)10).address();
            long bL = flecs_h.ecs_field_w_size(it, sL, (byte)11).address();
            long bM = flecs_h.ecs_field_w_size(it, sM, (byte)12).address();

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                long e = entitiesPtr.getAtIndex(ValueLayout.JAVA_LONG, i);

                viewA.setBaseAddress(bA + ((long) i * sA));
                viewB.setBaseAddress(bB + ((long) i * sB));
                viewC.setBaseAddress(bC + ((long) i * sC));
                viewD.setBaseAddress(bD + ((long) i * sD));
                viewE.setBaseAddress(bE + ((long) i * sE));
                viewF.setBaseAddress(bF + ((long) i * sF));
                viewG.setBaseAddress(bG + ((long) i * sG));
                viewH.setBaseAddress(bH + ((long) i * sH));
                viewI.setBaseAddress(bI + ((long) i * sI));
                viewJ.setBaseAddress(bJ + ((long) i * sJ));
                viewK.setBaseAddress(bK + ((long) i * sK));
                viewL.setBaseAddress(bL + ((long) i * sL));
                viewM.setBaseAddress(bM + ((long) i * sM));

                callback.accept(e, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL,
                        viewM);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, stub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N> FlecsSystem each(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD,
            Class<E> cE, Class<F> cF, Class<G> cG, Class<H> cH,
            Class<I> cI, Class<J> cJ, Class<K> cK, Class<L> cL,
            Class<M> cM, Class<N> cN, Component14Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N> callback) {

        Component<A> compA = world.componentRegistry().getComponent(cA);
        Component<B> compB = world.componentRegistry().getComponent(cB);
        Component<C> compC = world.componentRegistry().getComponent(cC);
        Component<D> compD = world.componentRegistry().getComponent(cD);
        Component<E> compE = world.componentRegistry().getComponent(cE);
        Component<F> compF = world.componentRegistry().getComponent(cF);
        Component<G> compG = world.componentRegistry().getComponent(cG);
        Component<H> compH = world.componentRegistry().getComponent(cH);
        Component<I> compI = world.componentRegistry().getComponent(cI);
        Component<J> compJ = world.componentRegistry().getComponent(cJ);
        Component<K> compK = world.componentRegistry().getComponent(cK);
        Component<L> compL = world.componentRegistry().getComponent(cL);
        Component<M> compM = world.componentRegistry().getComponent(cM);
        Component<N> compN = world.componentRegistry().getComponent(cN);

        long sizeA = compA.size(); long sizeB = compB.size(); long sizeC = compC.size(); long sizeD = compD.size(); long sizeE = compE.size(); long sizeF = compF.size();
        long sizeG = compG.size(); long sizeH = compH.size(); long sizeI = compI.size(); long sizeJ = compJ.size(); long sizeK = compK.size(); long sizeL = compL.size();
        long sizeM = compM.size(); long sizeN = compN.size();

        MemorySegment stub = ecs_iter_action_t.allocate((it) -> {
            MemorySegment baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            MemorySegment baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
            MemorySegment baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);
            MemorySegment baseL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11);
            MemorySegment baseM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12);
            MemorySegment baseN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13);
            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                A a = compA.read(baseA, (long) i * sizeA);
                B b = compB.read(baseB, (long) i * sizeB);
                C c = compC.read(baseC, (long) i * sizeC);
                D d = compD.read(baseD, (long) i * sizeD);
                E e = compE.read(baseE, (long) i * sizeE);
                F f = compF.read(baseF, (long) i * sizeF);
                G g = compG.read(baseG, (long) i * sizeG);
                H h = compH.read(baseH, (long) i * sizeH);
                I iVal = compI.read(baseI, (long) i * sizeI);
                J jVal = compJ.read(baseJ, (long) i * sizeJ);
                K kVal = compK.read(baseK, (long) i * sizeK);
                L lVal = compL.read(baseL, (long) i * sizeL);
                M mVal = compM.read(baseM, (long) i * sizeM);
                N nVal = compN.read(baseN, (long) i * sizeN);
                callback.accept(a, b, c, d, e, f, g, h, iVal, jVal, kVal, lVal, mVal, nVal);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, stub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N> FlecsSystem each(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD,
            Class<E> cE, Class<F> cF, Class<G> cG, Class<H> cH,
            Class<I> cI, Class<J> cJ, Class<K> cK, Class<L> cL,
            Class<M> cM, Class<N> cN, Component14WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N> callback) {

        Component<A> compA = world.componentRegistry().getComponent(cA);
        Component<B> compB = world.componentRegistry().getComponent(cB);
        Component<C> compC = world.componentRegistry().getComponent(cC);
        Component<D> compD = world.componentRegistry().getComponent(cD);
        Component<E> compE = world.componentRegistry().getComponent(cE);
        Component<F> compF = world.componentRegistry().getComponent(cF);
        Component<G> compG = world.componentRegistry().getComponent(cG);
        Component<H> compH = world.componentRegistry().getComponent(cH);
        Component<I> compI = world.componentRegistry().getComponent(cI);
        Component<J> compJ = world.componentRegistry().getComponent(cJ);
        Component<K> compK = world.componentRegistry().getComponent(cK);
        Component<L> compL = world.componentRegistry().getComponent(cL);
        Component<M> compM = world.componentRegistry().getComponent(cM);
        Component<N> compN = world.componentRegistry().getComponent(cN);

        long sizeA = compA.size(); long sizeB = compB.size(); long sizeC = compC.size(); long sizeD = compD.size(); long sizeE = compE.size(); long sizeF = compF.size();
        long sizeG = compG.size(); long sizeH = compH.size(); long sizeI = compI.size(); long sizeJ = compJ.size(); long sizeK = compK.size(); long sizeL = compL.size();
        long sizeM = compM.size(); long sizeN = compN.size();

        MemorySegment stub = ecs_iter_action_t.allocate((it) -> {
            MemorySegment entitiesPtr = ecs_iter_t.entities(it);
            MemorySegment baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            MemorySegment baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
            MemorySegment baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);
            MemorySegment baseL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11);
            MemorySegment baseM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12);
            MemorySegment baseN = flecs_h.ecs_field_w_size(it, sizeN, (byte) 13);
            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                long entity = entitiesPtr.getAtIndex(ValueLayout.JAVA_LONG, i);
                A a = compA.read(baseA, (long) i * sizeA);
                B b = compB.read(baseB, (long) i * sizeB);
                C c = compC.read(baseC, (long) i * sizeC);
                D d = compD.read(baseD, (long) i * sizeD);
                E e = compE.read(baseE, (long) i * sizeE);
                F f = compF.read(baseF, (long) i * sizeF);
                G g = compG.read(baseG, (long) i * sizeG);
                H h = compH.read(baseH, (long) i * sizeH);
                I iVal = compI.read(baseI, (long) i * sizeI);
                J jVal = compJ.read(baseJ, (long) i * sizeJ);
                K kVal = compK.read(baseK, (long) i * sizeK);
                L lVal = compL.read(baseL, (long) i * sizeL);
                M mVal = compM.read(baseM, (long) i * sizeM);
                N nVal = compN.read(baseN, (long) i * sizeN);
                callback.accept(entity, a, b, c, d, e, f, g, h, iVal, jVal, kVal, lVal, mVal, nVal);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, stub);
        return build();
    }

}
