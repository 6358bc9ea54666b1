package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> FlecsSystem each(
        Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
        Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
        Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
        Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
        Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
        Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
        Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB,
        Class<AC> componentClassAC, Class<AD> componentClassAD, Class<AE> componentClassAE, Class<AF> componentClassAF,
        Component32Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> callback) {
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
        Component<AB> componentAB = this.world.componentRegistry().getComponent(componentClassAB);
        Component<AC> componentAC = this.world.componentRegistry().getComponent(componentClassAC);
        Component<AD> componentAD = this.world.componentRegistry().getComponent(componentClassAD);
        Component<AE> componentAE = this.world.componentRegistry().getComponent(componentClassAE);
        Component<AF> componentAF = this.world.componentRegistry().getComponent(componentClassAF);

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
        long sizeV = componentV.size();
        long sizeW = componentW.size();
        long sizeX = componentX.size();
        long sizeY = componentY.size();
        long sizeZ = componentZ.size();
        long sizeAA = componentAA.size();
        long sizeAB = componentAB.size();
        long sizeAC = componentAC.size();
        long sizeAD = componentAD.size();
        long sizeAE = componentAE.size();
        long sizeAF = componentAF.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterator) -> {
            MemorySegment fArrA = flecs_h.ecs_field_w_size(iterator, sizeA, (byte) 0);
            MemorySegment fArrB = flecs_h.ecs_field_w_size(iterator, sizeB, (byte) 1);
            MemorySegment fArrC = flecs_h.ecs_field_w_size(iterator, sizeC, (byte) 2);
            MemorySegment fArrD = flecs_h.ecs_field_w_size(iterator, sizeD, (byte) 3);
            MemorySegment fArrE = flecs_h.ecs_field_w_size(iterator, sizeE, (byte) 4);
            MemorySegment fArrF = flecs_h.ecs_field_w_size(iterator, sizeF, (byte) 5);
            MemorySegment fArrG = flecs_h.ecs_field_w_size(iterator, sizeG, (byte) 6);
            MemorySegment fArrH = flecs_h.ecs_field_w_size(iterator, sizeH, (byte) 7);
            MemorySegment fArrI = flecs_h.ecs_field_w_size(iterator, sizeI, (byte) 8);
            MemorySegment fArrJ = flecs_h.ecs_field_w_size(iterator, sizeJ, (byte) 9);
            MemorySegment fArrK = flecs_h.ecs_field_w_size(iterator, sizeK, (byte) 10);
            MemorySegment fArrL = flecs_h.ecs_field_w_size(iterator, sizeL, (byte) 11);
            MemorySegment fArrM = flecs_h.ecs_field_w_size(iterator, sizeM, (byte) 12);
            MemorySegment fArrN = flecs_h.ecs_field_w_size(iterator, sizeN, (byte) 13);
            MemorySegment fArrO = flecs_h.ecs_field_w_size(iterator, sizeO, (byte) 14);
            MemorySegment fArrP = flecs_h.ecs_field_w_size(iterator, sizeP, (byte) 15);
            MemorySegment fArrQ = flecs_h.ecs_field_w_size(iterator, sizeQ, (byte) 16);
            MemorySegment fArrR = flecs_h.ecs_field_w_size(iterator, sizeR, (byte) 17);
            MemorySegment fArrS = flecs_h.ecs_field_w_size(iterator, sizeS, (byte) 18);
            MemorySegment fArrT = flecs_h.ecs_field_w_size(iterator, sizeT, (byte) 19);
            MemorySegment fArrU = flecs_h.ecs_field_w_size(iterator, sizeU, (byte) 20);
            MemorySegment fArrV = flecs_h.ecs_field_w_size(iterator, sizeV, (byte) 21);
            MemorySegment fArrW = flecs_h.ecs_field_w_size(iterator, sizeW, (byte) 22);
            MemorySegment fArrX = flecs_h.ecs_field_w_size(iterator, sizeX, (byte) 23);
            MemorySegment fArrY = flecs_h.ecs_field_w_size(iterator, sizeY, (byte) 24);
            MemorySegment fArrZ = flecs_h.ecs_field_w_size(iterator, sizeZ, (byte) 25);
            MemorySegment fArrAA = flecs_h.ecs_field_w_size(iterator, sizeAA, (byte) 26);
            MemorySegment fArrAB = flecs_h.ecs_field_w_size(iterator, sizeAB, (byte) 27);
            MemorySegment fArrAC = flecs_h.ecs_field_w_size(iterator, sizeAC, (byte) 28);
            MemorySegment fArrAD = flecs_h.ecs_field_w_size(iterator, sizeAD, (byte) 29);
            MemorySegment fArrAE = flecs_h.ecs_field_w_size(iterator, sizeAE, (byte) 30);
            MemorySegment fArrAF = flecs_h.ecs_field_w_size(iterator, sizeAF, (byte) 31);
            int count = ecs_iter_t.count(iterator);

            for (int i = 0; i < count; i++) {
                A componentAInstance = componentA.read(fArrA, i * sizeA);
                B componentBInstance = componentB.read(fArrB, i * sizeB);
                C componentCInstance = componentC.read(fArrC, i * sizeC);
                D componentDInstance = componentD.read(fArrD, i * sizeD);
                E componentEInstance = componentE.read(fArrE, i * sizeE);
                F componentFInstance = componentF.read(fArrF, i * sizeF);
                G componentGInstance = componentG.read(fArrG, i * sizeG);
                H componentHInstance = componentH.read(fArrH, i * sizeH);
                I componentIInstance = componentI.read(fArrI, i * sizeI);
                J componentJInstance = componentJ.read(fArrJ, i * sizeJ);
                K componentKInstance = componentK.read(fArrK, i * sizeK);
                L componentLInstance = componentL.read(fArrL, i * sizeL);
                M componentMInstance = componentM.read(fArrM, i * sizeM);
                N componentNInstance = componentN.read(fArrN, i * sizeN);
                O componentOInstance = componentO.read(fArrO, i * sizeO);
                P componentPInstance = componentP.read(fArrP, i * sizeP);
                Q componentQInstance = componentQ.read(fArrQ, i * sizeQ);
                R componentRInstance = componentR.read(fArrR, i * sizeR);
                S componentSInstance = componentS.read(fArrS, i * sizeS);
                T componentTInstance = componentT.read(fArrT, i * sizeT);
                U componentUInstance = componentU.read(fArrU, i * sizeU);
                V componentVInstance = componentV.read(fArrV, i * sizeV);
                W componentWInstance = componentW.read(fArrW, i * sizeW);
                X componentXInstance = componentX.read(fArrX, i * sizeX);
                Y componentYInstance = componentY.read(fArrY, i * sizeY);
                Z componentZInstance = componentZ.read(fArrZ, i * sizeZ);
                AA componentAAInstance = componentAA.read(fArrAA, i * sizeAA);
                AB componentABInstance = componentAB.read(fArrAB, i * sizeAB);
                AC componentACInstance = componentAC.read(fArrAC, i * sizeAC);
                AD componentADInstance = componentAD.read(fArrAD, i * sizeAD);
                AE componentAEInstance = componentAE.read(fArrAE, i * sizeAE);
                AF componentAFInstance = componentAF.read(fArrAF, i * sizeAF);

                callback.accept(componentAInstance, componentBInstance, componentCInstance, componentDInstance, componentEInstance, componentFInstance, componentGInstance, componentHInstance, componentIInstance, componentJInstance, componentKInstance, componentLInstance, componentMInstance, componentNInstance, componentOInstance, componentPInstance, componentQInstance, componentRInstance, componentSInstance, componentTInstance, componentUInstance, componentVInstance, componentWInstance, componentXInstance, componentYInstance, componentZInstance, componentAAInstance, componentABInstance, componentACInstance, componentADInstance, componentAEInstance, componentAFInstance);
            }

        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);

        return build();
    }
}
