package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    // Builds a system that reads 32 components per matched entity and passes them, with the entity id, to the callback.
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> FlecsSystem each(
        final Class<A> componentClassA, final Class<B> componentClassB, final Class<C> componentClassC,
        final Class<D> componentClassD, final Class<E> componentClassE, final Class<F> componentClassF,
        final Class<G> componentClassG, final Class<H> componentClassH, final Class<I> componentClassI,
        final Class<J> componentClassJ, final Class<K> componentClassK, final Class<L> componentClassL,
        final Class<M> componentClassM, final Class<N> componentClassN, final Class<O> componentClassO,
        final Class<P> componentClassP, final Class<Q> componentClassQ, final Class<R> componentClassR,
        final Class<S> componentClassS, final Class<T> componentClassT, final Class<U> componentClassU,
        final Class<V> componentClassV, final Class<W> componentClassW, final Class<X> componentClassX,
        final Class<Y> componentClassY, final Class<Z> componentClassZ, final Class<AA> componentClassAA,
        final Class<AB> componentClassAB, final Class<AC> componentClassAC, final Class<AD> componentClassAD,
        final Class<AE> componentClassAE, final Class<AF> componentClassAF,
        final Component32WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF> callback) {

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
        final Component<T> componentT = world.componentRegistry().getComponent(componentClassT);
        final Component<U> componentU = world.componentRegistry().getComponent(componentClassU);
        final Component<V> componentV = world.componentRegistry().getComponent(componentClassV);
        final Component<W> componentW = world.componentRegistry().getComponent(componentClassW);
        final Component<X> componentX = world.componentRegistry().getComponent(componentClassX);
        final Component<Y> componentY = world.componentRegistry().getComponent(componentClassY);
        final Component<Z> componentZ = world.componentRegistry().getComponent(componentClassZ);
        final Component<AA> componentAA = world.componentRegistry().getComponent(componentClassAA);
        final Component<AB> componentAB = world.componentRegistry().getComponent(componentClassAB);
        final Component<AC> componentAC = world.componentRegistry().getComponent(componentClassAC);
        final Component<AD> componentAD = world.componentRegistry().getComponent(componentClassAD);
        final Component<AE> componentAE = world.componentRegistry().getComponent(componentClassAE);
        final Component<AF> componentAF = world.componentRegistry().getComponent(componentClassAF);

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
        final long sizeAB = componentAB.size();
        final long sizeAC = componentAC.size();
        final long sizeAD = componentAD.size();
        final long sizeAE = componentAE.size();
        final long sizeAF = componentAF.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(
            (iterSegment) -> {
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
                MemorySegment fieldZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25);
                MemorySegment fieldAA = flecs_h.ecs_field_w_size(iterSegment, sizeAA, (byte) 26);
                MemorySegment fieldAB = flecs_h.ecs_field_w_size(iterSegment, sizeAB, (byte) 27);
                MemorySegment fieldAC = flecs_h.ecs_field_w_size(iterSegment, sizeAC, (byte) 28);
                MemorySegment fieldAD = flecs_h.ecs_field_w_size(iterSegment, sizeAD, (byte) 29);
                MemorySegment fieldAE = flecs_h.ecs_field_w_size(iterSegment, sizeAE, (byte) 30);
                MemorySegment fieldAF = flecs_h.ecs_field_w_size(iterSegment, sizeAF, (byte) 31);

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
                    S componentInstanceS = componentS.read(fieldS, i * sizeS);
                    T componentInstanceT = componentT.read(fieldT, i * sizeT);
                    U componentInstanceU = componentU.read(fieldU, i * sizeU);
                    V componentInstanceV = componentV.read(fieldV, i * sizeV);
                    W componentInstanceW = componentW.read(fieldW, i * sizeW);
                    X componentInstanceX = componentX.read(fieldX, i * sizeX);
                    Y componentInstanceY = componentY.read(fieldY, i * sizeY);
                    Z componentInstanceZ = componentZ.read(fieldZ, i * sizeZ);
                    AA componentInstanceAA = componentAA.read(fieldAA, i * sizeAA);
                    AB componentInstanceAB = componentAB.read(fieldAB, i * sizeAB);
                    AC componentInstanceAC = componentAC.read(fieldAC, i * sizeAC);
                    AD componentInstanceAD = componentAD.read(fieldAD, i * sizeAD);
                    AE componentInstanceAE = componentAE.read(fieldAE, i * sizeAE);
                    AF componentInstanceAF = componentAF.read(fieldAF, i * sizeAF);

                    callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC,
                        componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG,
                        componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK,
                        componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO,
                        componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS,
                        componentInstanceT, componentInstanceU, componentInstanceV, componentInstanceW,
                        componentInstanceX, componentInstanceY, componentInstanceZ, componentInstanceAA,
                        componentInstanceAB, componentInstanceAC, componentInstanceAD, componentInstanceAE,
                        componentInstanceAF);
                }
            },
            world.arena()
        );

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

}
