package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {

    protected final World world;
    protected final MemorySegment desc;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView> FlecsSystem eachView(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE,
            Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ,
            Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN,
            ComponentView14Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN> callback) {
        Component<?> componentA = this.world.componentRegistry().getComponent(cA);
        Component<?> componentB = this.world.componentRegistry().getComponent(cB);
        Component<?> componentC = this.world.componentRegistry().getComponent(cC);
        Component<?> componentD = this.world.componentRegistry().getComponent(cD);
        Component<?> componentE = this.world.componentRegistry().getComponent(cE);
        Component<?> componentF = this.world.componentRegistry().getComponent(cF);
        Component<?> componentG = this.world.componentRegistry().getComponent(cG);
        Component<?> componentH = this.world.componentRegistry().getComponent(cH);
        Component<?> componentI = this.world.componentRegistry().getComponent(cI);
        Component<?> componentJ = this.world.componentRegistry().getComponent(cJ);
        Component<?> componentK = this.world.componentRegistry().getComponent(cK);
        Component<?> componentL = this.world.componentRegistry().getComponent(cL);
        Component<?> componentM = this.world.componentRegistry().getComponent(cM);
        Component<?> componentN = this.world.componentRegistry().getComponent(cN);

        VA viewA = (VA) this.world.viewCache().getComponentView(cA);
        VB viewB = (VB) this.world.viewCache().getComponentView(cB);
        VC viewC = (VC) this.world.viewCache().getComponentView(cC);
        VD viewD = (VD) this.world.viewCache().getComponentView(cD);
        VE viewE = (VE) this.world.viewCache().getComponentView(cE);
        VF viewF = (VF) this.world.viewCache().getComponentView(cF);
        VG viewG = (VG) this.world.viewCache().getComponentView(cG);
        VH viewH = (VH) this.world.viewCache().getComponentView(cH);
        VI viewI = (VI) this.world.viewCache().getComponentView(cI);
        VJ viewJ = (VJ) this.world.viewCache().getComponentView(cJ);
        VK viewK = (VK) this.world.viewCache().getComponentView(cK);
        VL viewL = (VL) this.world.viewCache().getComponentView(cL);
        VM viewM = (VM) this.world.viewCache().getComponentView(cM);
        VN viewN = (VN) this.world.viewCache().getComponentView(cN);

        long sA = componentA.size();
        long sB = componentB.size();
        long sC = componentC.size();
        long sD = componentD.size();
        long sE = componentE.size();
        long sF = componentF.size();
        long sG = componentG.size();
        long sH = componentH.size();
        long sI = componentI.size();
        long sJ = componentJ.size();
        long sK = componentK.size();
        long sL = componentL.size();
        long sM = componentM.size();
        long sN = componentN.size();

        MemorySegment stub = ecs_iter_action_t.allocate((it) -> {
            this.world.viewCache().resetCursors();

            long pA = flecs_h.ecs_field_w_size(it, sA, (byte)0).address();
            long pB = flecs_h.ecs_field_w_size(it, sB, (byte)1).address();
            long pC = flecs_h.ecs_field_w_size(it, sC, (byte)2).address();
            long pD = flecs_h.ecs_field_w_size(it, sD, (byte)3).address();
            long pE = flecs_h.ecs_field_w_size(it, sE, (byte)4).address();
            long pF = flecs_h.ecs_field_w_size(it, sF, (byte)5).address();
            long pG = flecs_h.ecs_field_w_size(it, sG, (byte)6).address();
            long pH = flecs_h.ecs_field_w_size(it, sH, (byte)7).address();
            long pI = flecs_h.ecs_field_w_size(it, sI, (byte)8).address();
            long pJ = flecs_h.ecs_field_w_size(it, sJ, (byte)9).address();
            long pK = flecs_h.ecs_field_w_size(it, sK, (byte)10).address();
            long pL = flecs_h.ecs_field_w_size(it, sL, (byte)11).address();
            long pM = flecs_h.ecs_field_w_size(it, sM, (byte)12).address();
            long pN = flecs_h.ecs_field_w_size(it, sN, (byte)13).address();

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                viewA.setBaseAddress(pA + i * sA);
                viewB.setBaseAddress(pB + i * sB);
                viewC.setBaseAddress(pC + i * sC);
                viewD.setBaseAddress(pD + i * sD);
                viewE.setBaseAddress(pE + i * sE);
                viewF.setBaseAddress(pF + i * sF);
                viewG.setBaseAddress(pG + i * sG);
                viewH.setBaseAddress(pH + i * sH);
                viewI.setBaseAddress(pI + i * sI);
                viewJ.setBaseAddress(pJ + i * sJ);
                viewK.setBaseAddress(pK + i * sK);
                viewL.setBaseAddress(pL + i * sL);
                viewM.setBaseAddress(pM + i * sM);
                viewN.setBaseAddress(pN + i * sN);
                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, stub);
        return this.build();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView> FlecsSystem eachView(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE,
            Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ,
            Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN,
            ComponentView14WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN> callback) {
        Component<?> componentA = this.world.componentRegistry().getComponent(cA);
        Component<?> componentB = this.world.componentRegistry().getComponent(cB);
        Component<?> componentC = this.world.componentRegistry().getComponent(cC);
        Component<?> componentD = this.world.componentRegistry().getComponent(cD);
        Component<?> componentE = this.world.componentRegistry().getComponent(cE);
        Component<?> componentF = this.world.componentRegistry().getComponent(cF);
        Component<?> componentG = this.world.componentRegistry().getComponent(cG);
        Component<?> componentH = this.world.componentRegistry().getComponent(cH);
        Component<?> componentI = this.world.componentRegistry().getComponent(cI);
        Component<?> componentJ = this.world.componentRegistry().getComponent(cJ);
        Component<?> componentK = this.world.componentRegistry().getComponent(cK);
        Component<?> componentL = this.world.componentRegistry().getComponent(cL);
        Component<?> componentM = this.world.componentRegistry().getComponent(cM);
        Component<?> componentN = this.world.componentRegistry().getComponent(cN);

        VA viewA = (VA) this.world.viewCache().getComponentView(cA);
        VB viewB = (VB) this.world.viewCache().getComponentView(cB);
        VC viewC = (VC) this.world.viewCache().getComponentView(cC);
        VD viewD = (VD) this.world.viewCache().getComponentView(cD);
        VE viewE = (VE) this.world.viewCache().getComponentView(cE);
        VF viewF = (VF) this.world.viewCache().getComponentView(cF);
        VG viewG = (VG) this.world.viewCache().getComponentView(cG);
        VH viewH = (VH) this.world.viewCache().getComponentView(cH);
        VI viewI = (VI) this.world.viewCache().getComponentView(cI);
        VJ viewJ = (VJ) this.world.viewCache().getComponentView(cJ);
        VK viewK = (VK) this.world.viewCache().getComponentView(cK);
        VL viewL = (VL) this.world.viewCache().getComponentView(cL);
        VM viewM = (VM) this.world.viewCache().getComponentView(cM);
        VN viewN = (VN) this.world.viewCache().getComponentView(cN);

        long sA = componentA.size();
        long sB = componentB.size();
        long sC = componentC.size();
        long sD = componentD.size();
        long sE = componentE.size();
        long sF = componentF.size();
        long sG = componentG.size();
        long sH = componentH.size();
        long sI = componentI.size();
        long sJ = componentJ.size();
        long sK = componentK.size();
        long sL = componentL.size();
        long sM = componentM.size();
        long sN = componentN.size();

        MemorySegment stub = ecs_iter_action_t.allocate((it) -> {
            this.world.viewCache().resetCursors();
            MemorySegment entities = ecs_iter_t.entities(it);

            long pA = flecs_h.ecs_field_w_size(it, sA, (byte)0).address();
            long pB = flecs_h.ecs_field_w_size(it, sB, (byte)1).address();
            long pC = flecs_h.ecs_field_w_size(it, sC, (byte)2).address();
            long pD = flecs_h.ecs_field_w_size(it, sD, (byte)3).address();
            long pE = flecs_h.ecs_field_w_size(it, sE, (byte)4).address();
            long pF = flecs_h.ecs_field_w_size(it, sF, (byte)5).address();
            long pG = flecs_h.ecs_field_w_size(it, sG, (byte)6).address();
            long pH = flecs_h.ecs_field_w_size(it, sH, (byte)7).address();
            long pI = flecs_h.ecs_field_w_size(it, sI, (byte)8).address();
            long pJ = flecs_h.ecs_field_w_size(it, sJ, (byte)9).address();
            long pK = flecs_h.ecs_field_w_size(it, sK, (byte)10).address();
            long pL = flecs_h.ecs_field_w_size(it, sL, (byte)11).address();
            long pM = flecs_h.ecs_field_w_size(it, sM, (byte)12).address();
            long pN = flecs_h.ecs_field_w_size(it, sN, (byte)13).address();

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                viewA.setBaseAddress(pA + i * sA);
                viewB.setBaseAddress(pB + i * sB);
                viewC.setBaseAddress(pC + i * sC);
                viewD.setBaseAddress(pD + i * sD);
                viewE.setBaseAddress(pE + i * sE);
                viewF.setBaseAddress(pF + i * sF);
                viewG.setBaseAddress(pG + i * sG);
                viewH.setBaseAddress(pH + i * sH);
                viewI.setBaseAddress(pI + i * sI);
                viewJ.setBaseAddress(pJ + i * sJ);
                viewK.setBaseAddress(pK + i * sK);
                viewL.setBaseAddress(pL + i * sL);
                viewM.setBaseAddress(pM + i * sM);
                viewN.setBaseAddress(pN + i * sN);
                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, stub);
        return this.build();
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> FlecsSystem each(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE,
            Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ,
            Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN, Class<O> cO,
            Component15Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> callback) {
        Component<A> componentA = this.world.componentRegistry().getComponent(cA);
        Component<B> componentB = this.world.componentRegistry().getComponent(cB);
        Component<C> componentC = this.world.componentRegistry().getComponent(cC);
        Component<D> componentD = this.world.componentRegistry().getComponent(cD);
        Component<E> componentE = this.world.componentRegistry().getComponent(cE);
        Component<F> componentF = this.world.componentRegistry().getComponent(cF);
        Component<G> componentG = this.world.componentRegistry().getComponent(cG);
        Component<H> componentH = this.world.componentRegistry().getComponent(cH);
        Component<I> componentI = this.world.componentRegistry().getComponent(cI);
        Component<J> componentJ = this.world.componentRegistry().getComponent(cJ);
        Component<K> componentK = this.world.componentRegistry().getComponent(cK);
        Component<L> componentL = this.world.componentRegistry().getComponent(cL);
        Component<M> componentM = this.world.componentRegistry().getComponent(cM);
        Component<N> componentN = this.world.componentRegistry().getComponent(cN);
        Component<O> componentO = this.world.componentRegistry().getComponent(cO);

        long sA = componentA.size();
        long sB = componentB.size();
        long sC = componentC.size();
        long sD = componentD.size();
        long sE = componentE.size();
        long sF = componentF.size();
        long sG = componentG.size();
        long sH = componentH.size();
        long sI = componentI.size();
        long sJ = componentJ.size();
        long sK = componentK.size();
        long sL = componentL.size();
        long sM = componentM.size();
        long sN = componentN.size();
        long sO = componentO.size();

        MemorySegment stub = ecs_iter_action_t.allocate((it) -> {
            MemorySegment fA = flecs_h.ecs_field_w_size(it, sA, (byte)0);
            MemorySegment fB = flecs_h.ecs_field_w_size(it, sB, (byte)1);
            MemorySegment fC = flecs_h.ecs_field_w_size(it, sC, (byte)2);
            MemorySegment fD = flecs_h.ecs_field_w_size(it, sD, (byte)3);
            MemorySegment fE = flecs_h.ecs_field_w_size(it, sE, (byte)4);
            MemorySegment fF = flecs_h.ecs_field_w_size(it, sF, (byte)5);
            MemorySegment fG = flecs_h.ecs_field_w_size(it, sG, (byte)6);
            MemorySegment fH = flecs_h.ecs_field_w_size(it, sH, (byte)7);
            MemorySegment fI = flecs_h.ecs_field_w_size(it, sI, (byte)8);
            MemorySegment fJ = flecs_h.ecs_field_w_size(it, sJ, (byte)9);
            MemorySegment fK = flecs_h.ecs_field_w_size(it, sK, (byte)10);
            MemorySegment fL = flecs_h.ecs_field_w_size(it, sL, (byte)11);
            MemorySegment fM = flecs_h.ecs_field_w_size(it, sM, (byte)12);
            MemorySegment fN = flecs_h.ecs_field_w_size(it, sN, (byte)13);
            MemorySegment fO = flecs_h.ecs_field_w_size(it, sO, (byte)14);

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                A valA = componentA.read(fA, i * sA);
                B valB = componentB.read(fB, i * sB);
                C valC = componentC.read(fC, i * sC);
                D valD = componentD.read(fD, i * sD);
                E valE = componentE.read(fE, i * sE);
                F valF = componentF.read(fF, i * sF);
                G valG = componentG.read(fG, i * sG);
                H valH = componentH.read(fH, i * sH);
                I valI = componentI.read(fI, i * sI);
                J valJ = componentJ.read(fJ, i * sJ);
                K valK = componentK.read(fK, i * sK);
                L valL = componentL.read(fL, i * sL);
                M valM = componentM.read(fM, i * sM);
                N valN = componentN.read(fN, i * sN);
                O valO = componentO.read(fO, i * sO);
                callback.accept(valA, valB, valC, valD, valE, valF, valG, valH, valI, valJ, valK, valL, valM, valN, valO);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, stub);
        return this.build();
    }
}
