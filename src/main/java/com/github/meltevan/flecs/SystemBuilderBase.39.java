package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base class for all system builders providing iteration methods.
 */
public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> FlecsSystem each(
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
            Class<Z> componentClassZ,
            Class<AA> componentClassAA,
            Class<AB> componentClassAB,
            Class<AC> componentClassAC,
            Class<AD> componentClassAD,
            Component30Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> callback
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
        Component<AB> componentAB = this.world.componentRegistry().getComponent(componentClassAB);
        Component<AC> componentAC = this.world.componentRegistry().getComponent(componentClassAC);
        Component<AD> componentAD = this.world.componentRegistry().getComponent(componentClassAD);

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

        MemorySegment cb = ecs_iter_action_t.allocate((it) -> {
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
            MemorySegment fieldT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20);
            MemorySegment fieldV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21);
            MemorySegment fieldW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22);
            MemorySegment fieldX = flecs_h.ecs_field_w_size(it, sizeX, (byte) 23);
            MemorySegment fieldY = flecs_h.ecs_field_w_size(it, sizeY, (byte) 24);
            MemorySegment fieldZ = flecs_h.ecs_field_w_size(it, sizeZ, (byte) 25);
            MemorySegment fieldAA = flecs_h.ecs_field_w_size(it, sizeAA, (byte) 26);
            MemorySegment fieldAB = flecs_h.ecs_field_w_size(it, sizeAB, (byte) 27);
            MemorySegment fieldAC = flecs_h.ecs_field_w_size(it, sizeAC, (byte) 28);
            MemorySegment fieldAD = flecs_h.ecs_field_w_size(it, sizeAD, (byte) 29);

            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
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
                V componentInstanceV = componentV.read(fieldV, (long) i * sizeV);
                W componentInstanceW = componentW.read(fieldW, (long) i * sizeW);
                X componentInstanceX = componentX.read(fieldX, (long) i * sizeX);
                Y componentInstanceY = componentY.read(fieldY, (long) i * sizeY);
                Z componentInstanceZ = componentZ.read(fieldZ, (long) i * sizeZ);
                AA componentInstanceAA = componentAA.read(fieldAA, (long) i * sizeAA);
                AB componentInstanceAB = componentAB.read(fieldAB, (long) i * sizeAB);
                AC componentInstanceAC = componentAC.read(fieldAC, (long) i * sizeAC);
                AD componentInstanceAD = componentAD.read(fieldAD, (long) i * sizeAD);
                callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD,
                        componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH,
                        componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL,
                        componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP,
                        componentInstanceQ, componentInstanceR, componentInstanceS, componentInstanceT,
                        componentInstanceU, componentInstanceV, componentInstanceW, componentInstanceX,
                        componentInstanceY, componentInstanceZ, componentInstanceAA, componentInstanceAB,
                        componentInstanceAC, componentInstanceAD);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, cb);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> FlecsSystem each(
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
            Class<Z> componentClassZ,
            Class<AA> componentClassAA,
            Class<AB> componentClassAB,
            Class<AC> componentClassAC,
            Class<AD> componentClassAD,
            Component30WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> callback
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
        Component<AB> componentAB = this.world.componentRegistry().getComponent(componentClassAB);
        Component<AC> componentAC = this.world.componentRegistry().getComponent(componentClassAC);
        Component<AD> componentAD = this.world.componentRegistry().getComponent(componentClassAD);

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

        MemorySegment cb = ecs_iter_action_t.allocate((it) -> {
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
            MemorySegment fieldT = flecs_h.ecs_field_w_size(it, sizeT, (byte) 19);
            MemorySegment fieldU = flecs_h.ecs_field_w_size(it, sizeU, (byte) 20);
            MemorySegment fieldV = flecs_h.ecs_field_w_size(it, sizeV, (byte) 21);
            MemorySegment fieldW = flecs_h.ecs_field_w_size(it, sizeW, (byte) 22);
            MemorySegment fieldX = flecs_h.ecs_field_w_size(it, sizeX, (byte) 23);
            MemorySegment fieldY = flecs_h.ecs_field_w_size(it, sizeY, (byte) 24);
            MemorySegment fieldZ = flecs_h.ecs_field_w_size(it, sizeZ, (byte) 25);
            MemorySegment fieldAA = flecs_h.ecs_field_w_size(it, sizeAA, (byte) 26);
            MemorySegment fieldAB = flecs_h.ecs_field_w_size(it, sizeAB, (byte) 27);
            MemorySegment fieldAC = flecs_h.ecs_field_w_size(it, sizeAC, (byte) 28);
            MemorySegment fieldAD = flecs_h.ecs_field_w_size(it, sizeAD, (byte) 29);

            int count = ecs_iter_t.count(it);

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
                V componentInstanceV = componentV.read(fieldV, (long) i * sizeV);
                W componentInstanceW = componentW.read(fieldW, (long) i * sizeW);
                X componentInstanceX = componentX.read(fieldX, (long) i * sizeX);
                Y componentInstanceY = componentY.read(fieldY, (long) i * sizeY);
                Z componentInstanceZ = componentZ.read(fieldZ, (long) i * sizeZ);
                AA componentInstanceAA = componentAA.read(fieldAA, (long) i * sizeAA);
                AB componentInstanceAB = componentAB.read(fieldAB, (long) i * sizeAB);
                AC componentInstanceAC = componentAC.read(fieldAC, (long) i * sizeAC);
                AD componentInstanceAD = componentAD.read(fieldAD, (long) i * sizeAD);

                callback.accept(entityId, componentInstanceA, componentInstanceB, componentInstanceC,
                        componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG,
                        componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK,
                        componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO,
                        componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS,
                        componentInstanceT, componentInstanceU, componentInstanceV, componentInstanceW,
                        componentInstanceX, componentInstanceY, componentInstanceZ, componentInstanceAA,
                        componentInstanceAB, componentInstanceAC, componentInstanceAD);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, cb);
        return build();
    }

}
