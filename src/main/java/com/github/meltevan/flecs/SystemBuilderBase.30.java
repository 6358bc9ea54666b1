package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Builder methods that bind up to twenty-six component classes to a system callback,
 * either by passing component instances or by passing component views.
 */
public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Executes a callback for each entity matching the specified components (up to 26 components).
     *
     * @param componentClassA the first component class
     * @param componentClassB the second component class
     * @param componentClassC the third component class
     * @param componentClassD the fourth component class
     * @param componentClassE the fifth component class
     * @param componentClassF the sixth component class
     * @param componentClassG the seventh component class
     * @param componentClassH the eighth component class
     * @param componentClassI the ninth component class
     * @param componentClassJ the tenth component class
     * @param componentClassK the eleventh component class
     * @param componentClassL the twelfth component class
     * @param componentClassM the thirteenth component class
     * @param componentClassN the fourteenth component class
     * @param componentClassO the fifteenth component class
     * @param componentClassP the sixteenth component class
     * @param componentClassQ the seventeenth component class
     * @param componentClassR the eighteenth component class
     * @param componentClassS the nineteenth component class
     * @param componentClassT the twentieth component class
     * @param componentClassU the twenty-first component class
     * @param componentClassV the twenty-second component class
     * @param componentClassW the twenty-third component class
     * @param componentClassX the twenty-fourth component class
     * @param componentClassY the twenty-fifth component class
     * @param componentClassZ the twenty-sixth component class
     * @param callback26 the callback to execute with the entity ID and the components (no return value)
     * @param <A>        the first component type
     * @param <B>        the second component type
     * @param <C>        the third component type
     * @param <D>        the fourth component type
     * @param <E>        the fifth component type
     * @param <F>        the sixth component type
     * @param <G>        the seventh component type
     * @param <H>        the eighth component type
     * @param <I>        the ninth component type
     * @param <J>        the tenth component type
     * @param <K>        the eleventh component type
     * @param <L>        the twelfth component type
     * @param <M>        the thirteenth component type
     * @param <N>        the fourteenth component type
     * @param <O>        the fifteenth component type
     * @param <P>        the sixteenth component type
     * @param <Q>        the seventeenth component type
     * @param <R>        the eighteenth component type
     * @param <S>        the nineteenth component type
     * @param <T>        the twentieth component type
     * @param <U>        the twenty-first component type
     * @param <V>        the twenty-second component type
     * @param <W>        the twenty-third component type
     * @param <X>        the twenty-fourth component type
     * @param <Y>        the twenty-fifth component type
     * @param <Z>        the twenty-sixth component type
     * @return the configured {@link FlecsSystem}
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
                                                                                                            Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
                                                                                                            Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
                                                                                                            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
                                                                                                            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY,
                                                                                                            Class<Z> componentClassZ,
                                                                                                            Component26WithEntityCallback<A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z> callback26) {
        Component<A> cmpA = world.componentRegistry().getComponent(componentClassA);
        Component<B> cmpB = world.componentRegistry().getComponent(componentClassB);
        Component<C> cmpC = world.componentRegistry().getComponent(componentClassC);
        Component<D> cmpD = world.componentRegistry().getComponent(componentClassD);
        Component<E> cmpE = world.componentRegistry().getComponent(componentClassE);
        Component<F> cmpF = world.componentRegistry().getComponent(componentClassF);
        Component<G> cmpG = world.componentRegistry().getComponent(componentClassG);
        Component<H> cmpH = world.componentRegistry().getComponent(componentClassH);
        Component<I> cmpI = world.componentRegistry().getComponent(componentClassI);
        Component<J> cmpJ = world.componentRegistry().getComponent(componentClassJ);
        Component<K> cmpK = world.componentRegistry().getComponent(componentClassK);
        Component<L> cmpL = world.componentRegistry().getComponent(componentClassL);
        Component<M> cmpM = world.componentRegistry().getComponent(componentClassM);
        Component<N> cmpN = world.componentRegistry().getComponent(componentClassN);
        Component<O> cmpO = world.componentRegistry().getComponent(componentClassO);
        Component<P> cmpP = world.componentRegistry().getComponent(componentClassP);
        Component<Q> cmpQ = world.componentRegistry().getComponent(componentClassQ);
        Component<R> cmpR = world.componentRegistry().getComponent(componentClassR);
        Component<S> cmpS = world.componentRegistry().getComponent(componentClassS);
        Component<T> cmpT = world.componentRegistry().getComponent(componentClassT);
        Component<U> cmpU = world.componentRegistry().getComponent(componentClassU);
        Component<V> cmpV = world.componentRegistry().getComponent(componentClassV);
        Component<W> cmpW = world.componentRegistry().getComponent(componentClassW);
        Component<X> cmpX = world.componentRegistry().getComponent(componentClassX);
        Component<Y> cmpY = world.componentRegistry().getComponent(componentClassY);
        Component<Z> cmpZ = world.componentRegistry().getComponent(componentClassZ);

        long sizeA = cmpA.size();
        long sizeB = cmpB.size();
        long sizeC = cmpC.size();
        long sizeD = cmpD.size();
        long sizeE = cmpE.size();
        long sizeF = cmpF.size();
        long sizeG = cmpG.size();
        long sizeH = cmpH.size();
        long sizeI = cmpI.size();
        long sizeJ = cmpJ.size();
        long sizeK = cmpK.size();
        long sizeL = cmpL.size();
        long sizeM = cmpM.size();
        long sizeN = cmpN.size();
        long sizeO = cmpO.size();
        long sizeP = cmpP.size();
        long sizeQ = cmpQ.size();
        long sizeR = cmpR.size();
        long sizeS = cmpS.size();
        long sizeT = cmpT.size();
        long sizeU = cmpU.size();
        long sizeV = cmpV.size();
        long sizeW = cmpW.size();
        long sizeX = cmpX.size();
        long sizeY = cmpY.size();
        long sizeZ = cmpZ.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(
            (itSeg) -> {
                MemorySegment ids = ecs_iter_t.entities(itSeg);
                MemorySegment fieldA = flecs_h.ecs_field_w_size(itSeg, sizeA, (byte) 0);
                MemorySegment fieldB = flecs_h.ecs_field_w_size(itSeg, sizeB, (byte) 1);
                MemorySegment fieldC = flecs_h.ecs_field_w_size(itSeg, sizeC, (byte) 2);
                MemorySegment fieldD = flecs_h.ecs_field_w_size(itSeg, sizeD, (byte) 3);
                MemorySegment fieldE = flecs_h.ecs_field_w_size(itSeg, sizeE, (byte) 4);
                MemorySegment fieldF = flecs_h.ecs_field_w_size(itSeg, sizeF, (byte) 5);
                MemorySegment fieldG = flecs_h.ecs_field_w_size(itSeg, sizeG, (byte) 6);
                MemorySegment fieldH = flecs_h.ecs_field_w_size(itSeg, sizeH, (byte) 7);
                MemorySegment fieldI = flecs_h.ecs_field_w_size(itSeg, sizeI, (byte) 8);
                MemorySegment fieldJ = flecs_h.ecs_field_w_size(itSeg, sizeJ, (byte) 9);
                MemorySegment fieldK = flecs_h.ecs_field_w_size(itSeg, sizeK, (byte) 10);
                MemorySegment fieldL = flecs_h.ecs_field_w_size(itSeg, sizeL, (byte) 11);
                MemorySegment fieldM = flecs_h.ecs_field_w_size(itSeg, sizeM, (byte) 12);
                MemorySegment fieldN = flecs_h.ecs_field_w_size(itSeg, sizeN, (byte) 13);
                MemorySegment fieldO = flecs_h.ecs_field_w_size(itSeg, sizeO, (byte) 14);
                MemorySegment fieldP = flecs_h.ecs_field_w_size(itSeg, sizeP, (byte) 15);
                MemorySegment fieldQ = flecs_h.ecs_field_w_size(itSeg, sizeQ, (byte) 16);
                MemorySegment fieldR = flecs_h.ecs_field_w_size(itSeg, sizeR, (byte) 17);
                MemorySegment fieldS = flecs_h.ecs_field_w_size(itSeg, sizeS, (byte) 18);
                MemorySegment fieldT = flecs_h.ecs_field_w_size(itSeg, sizeT, (byte) 19);
                MemorySegment fieldU = flecs_h.ecs_field_w_size(itSeg, sizeU, (byte) 20);
                MemorySegment fieldV = flecs_h.ecs_field_w_size(itSeg, sizeV, (byte) 21);
                MemorySegment fieldW = flecs_h.ecs_field_w_size(itSeg, sizeW, (byte) 22);
                MemorySegment fieldX = flecs_h.ecs_field_w_size(itSeg, sizeX, (byte) 23);
                MemorySegment fieldY = flecs_h.ecs_field_w_size(itSeg, sizeY, (byte) 24);
                MemorySegment fieldZ = flecs_h.ecs_field_w_size(itSeg, sizeZ, (byte) 25);

                int count = ecs_iter_t.count(itSeg);
                for (int i = 0; i < count; i++) {
                    long entity = ids.getAtIndex(ValueLayout.JAVA_LONG, i);
                    A vA = cmpA.read(fieldA, i * sizeA);
                    B vB = cmpB.read(fieldB, i * sizeB);
                    C vC = cmpC.read(fieldC, i * sizeC);
                    D vD = cmpD.read(fieldD, i * sizeD);
                    E vE = cmpE.read(fieldE, i * sizeE);
                    F vF = cmpF.read(fieldF, i * sizeF);
                    G vG = cmpG.read(fieldG, i * sizeG);
                    H vH = cmpH.read(fieldH, i * sizeH);
                    I vI = cmpI.read(fieldI, i * sizeI);
                    J vJ = cmpJ.read(fieldJ, i * sizeJ);
                    K vK = cmpK.read(fieldK, i * sizeK);
                    L vL = cmpL.read(fieldL, i * sizeL);
                    M vM = cmpM.read(fieldM, i * sizeM);
                    N vN = cmpN.read(fieldN, i * sizeN);
                    O vO = cmpO.read(fieldO, i * sizeO);
                    P vP = cmpP.read(fieldP, i * sizeP);
                    Q vQ = cmpQ.read(fieldQ, i * sizeQ);
                    R vR = cmpR.read(fieldR, i * sizeR);
                    S vS = cmpS.read(fieldS, i * sizeS);
                    T vT = cmpT.read(fieldT, i * sizeT);
                    U vU = cmpU.read(fieldU, i * sizeU);
                    V vV = cmpV.read(fieldV, i * sizeV);
                    W vW = cmpW.read(fieldW, i * sizeW);
                    X vX = cmpX.read(fieldX, i * sizeX);
                    Y vY = cmpY.read(fieldY, i * sizeY);
                    Z vZ = cmpZ.read(fieldZ, i * sizeZ);

                    callback26.accept(entity, vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ, vK, vL, vM, vN, vO, vP, vQ, vR, vS, vT, vU, vV, vW, vX, vY, vZ);
                }
            }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Executes a callback for each entity matching the specified components using zero-allocation views (up to 26 components).
     *
     * @param componentClassA the first component class
     * @param componentClassB the second component class
     * @param componentClassC the third component class
     * @param componentClassD the fourth component class
     * @param componentClassE the fifth component class
     * @param componentClassF the sixth component class
     * @param componentClassG the seventh component class
     * @param componentClassH the eighth component class
     * @param componentClassI the ninth component class
     * @param componentClassJ the tenth component class
     * @param componentClassK the eleventh component class
     * @param componentClassL the twelfth component class
     * @param componentClassM the thirteenth component class
     * @param componentClassN the fourteenth component class
     * @param componentClassO the fifteenth component class
     * @param componentClassP the sixteenth component class
     * @param componentClassQ the seventeenth component class
     * @param componentClassR the eighteenth component class
     * @param componentClassS the nineteenth component class
     * @param componentClassT the twentieth component class
     * @param componentClassU the twenty-first component class
     * @param componentClassV the twenty-second component class
     * @param componentClassW the twenty-third component class
     * @param componentClassX the twenty-fourth component class
     * @param componentClassY the twenty-fifth component class
     * @param componentClassZ the twenty-sixth component class
     * @param callback26 the callback to execute with component views
     * @param <A>        the first component type
     * @param <B>        the second component type
     * @param <C>        the third component type
     * @param <D>        the fourth component type
     * @param <E>        the fifth component type
     * @param <F>        the sixth component type
     * @param <G>        the seventh component type
     * @param <H>        the eighth component type
     * @param <I>        the ninth component type
     * @param <J>        the tenth component type
     * @param <K>        the eleventh component type
     * @param <L>        the twelfth component type
     * @param <M>        the thirteenth component type
     * @param <N>        the fourteenth component type
     * @param <O>        the fifteenth component type
     * @param <P>        the sixteenth component type
     * @param <Q>        the seventeenth component type
     * @param <R>        the eighteenth component type
     * @param <S>        the nineteenth component type
     * @param <T>        the twentieth component type
     * @param <U>        the twenty-first component type
     * @param <V>        the twenty-second component type
     * @param <W>        the twenty-third component type
     * @param <X>        the twenty-fourth component type
     * @param <Y>        the twenty-fifth component type
     * @param <Z>        the twenty-sixth component type
     * @param <VA>       the first component view type
     * @param <VB>       the second component view type
     * @param <VC>       the third component view type
     * @param <VD>       the fourth component view type
     * @param <VE>       the fifth component view type
     * @param <VF>       the sixth component view type
     * @param <VG>       the seventh component view type
     * @param <VH>       the eighth component view type
     * @param <VI>       the ninth component view type
     * @param <VJ>       the tenth component view type
     * @param <VK>       the eleventh component view type
     * @param <VL>       the twelfth component view type
     * @param <VM>       the thirteenth component view type
     * @param <VN>       the fourteenth component view type
     * @param <VO>       the fifteenth component view type
     * @param <VP>       the sixteenth component view type
     * @param <VQ>       the seventeenth component view type
     * @param <VR>       the eighteenth component view type
     * @param <VS>       the nineteenth component view type
     * @param <VT>       the twentieth component view type
     * @param <VU>       the twenty-first component view type
     * @param <VV>       the twenty-second component view type
     * @param <VW>       the twenty-third component view type
     * @param <VX>       the twenty-fourth component view type
     * @param <VY>       the twenty-fifth component view type
     * @param <VZ>       the twenty-sixth component view type
     * @return the configured {@link FlecsSystem}
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView> FlecsSystem eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
                                                                                                                                                                                Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
                                                                                                                                                                                Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
                                                                                                                                                                                Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
                                                                                                                                                                                Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY,
                                                                                                                                                                                Class<Z> componentClassZ,
                                                                                                                                                                                ComponentView26Callback<VA,VB,VC,VD,VE,VF,VG,VH,VI,VJ,VK,VL,VM,VN,VO,VP,VQ,VR,VS,VT,VU,VV,VW,VX,VY,VZ> callback26) {
        Component<?> cmpA = world.componentRegistry().getComponent(componentClassA);
        Component<?> cmpB = world.componentRegistry().getComponent(componentClassB);
        Component<?> cmpC = world.componentRegistry().getComponent(componentClassC);
        Component<?> cmpD = world.componentRegistry().getComponent(componentClassD);
        Component<?> cmpE = world.componentRegistry().getComponent(componentClassE);
        Component<?> cmpF = world.componentRegistry().getComponent(componentClassF);
        Component<?> cmpG = world.componentRegistry().getComponent(componentClassG);
        Component<?> cmpH = world.componentRegistry().getComponent(componentClassH);
        Component<?> cmpI = world.componentRegistry().getComponent(componentClassI);
        Component<?> cmpJ = world.componentRegistry().getComponent(componentClassJ);
        Component<?> cmpK = world.componentRegistry().getComponent(componentClassK);
        Component<?> cmpL = world.componentRegistry().getComponent(componentClassL);
        Component<?> cmpM = world.componentRegistry().getComponent(componentClassM);
        Component<?> cmpN = world.componentRegistry().getComponent(componentClassN);
        Component<?> cmpO = world.componentRegistry().getComponent(componentClassO);
        Component<?> cmpP = world.componentRegistry().getComponent(componentClassP);
        Component<?> cmpQ = world.componentRegistry().getComponent(componentClassQ);
        Component<?> cmpR = world.componentRegistry().getComponent(componentClassR);
        Component<?> cmpS = world.componentRegistry().getComponent(componentClassS);
        Component<?> cmpT = world.componentRegistry().getComponent(componentClassT);
        Component<?> cmpU = world.componentRegistry().getComponent(componentClassU);
        Component<?> cmpV = world.componentRegistry().getComponent(componentClassV);
        Component<?> cmpW = world.componentRegistry().getComponent(componentClassW);
        Component<?> cmpX = world.componentRegistry().getComponent(componentClassX);
        Component<?> cmpY = world.componentRegistry().getComponent(componentClassY);
        Component<?> cmpZ = world.componentRegistry().getComponent(componentClassZ);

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
        VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
        VO viewO = (VO) world.viewCache().getComponentView(componentClassO);
        VP viewP = (VP) world.viewCache().getComponentView(componentClassP);
        VQ viewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR viewR = (VR) world.viewCache().getComponentView(componentClassR);
        VS viewS = (VS) world.viewCache().getComponentView(componentClassS);
        VT viewT = (VT) world.viewCache().getComponentView(componentClassT);
        VU viewU = (VU) world.viewCache().getComponentView(componentClassU);
        VV viewV = (VV) world.viewCache().getComponentView(componentClassV);
        VW viewW = (VW) world.viewCache().getComponentView(componentClassW);
        VX viewX = (VX) world.viewCache().getComponentView(componentClassX);
        VY viewY = (VY) world.viewCache().getComponentView(componentClassY);
        VZ viewZ = (VZ) world.viewCache().getComponentView(componentClassZ);

        long sizeA = cmpA.size();
        long sizeB = cmpB.size();
        long sizeC = cmpC.size();
        long sizeD = cmpD.size();
        long sizeE = cmpE.size();
        long sizeF = cmpF.size();
        long sizeG = cmpG.size();
        long sizeH = cmpH.size();
        long sizeI = cmpI.size();
        long sizeJ = cmpJ.size();
        long sizeK = cmpK.size();
        long sizeL = cmpL.size();
        long sizeM = cmpM.size();
        long sizeN = cmpN.size();
        long sizeO = cmpO.size();
        long sizeP = cmpP.size();
        long sizeQ = cmpQ.size();
        long sizeR = cmpR.size();
        long sizeS = cmpS.size();
        long sizeT = cmpT.size();
        long sizeU = cmpU.size();
        long sizeV = cmpV.size();
        long sizeW = cmpW.size();
        long sizeX = cmpX.size();
        long sizeY = cmpY.size();
        long sizeZ = cmpZ.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(
            (itSeg) -> {
                // Reset the view cache cursors before each batch
                world.viewCache().resetCursors();
                long baseA = flecs_h.ecs_field_w_size(itSeg, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(itSeg, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(itSeg, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(itSeg, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(itSeg, sizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(itSeg, sizeF, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(itSeg, sizeG, (byte) 6).address();
                long baseH = flecs_h.ecs_field_w_size(itSeg, sizeH, (byte) 7).address();
                long baseI = flecs_h.ecs_field_w_size(itSeg, sizeI, (byte) 8).address();
                long baseJ = flecs_h.ecs_field_w_size(itSeg, sizeJ, (byte) 9).address();
                long baseK = flecs_h.ecs_field_w_size(itSeg, sizeK, (byte) 10).address();
                long baseL = flecs_h.ecs_field_w_size(itSeg, sizeL, (byte) 11).address();
                long baseM = flecs_h.ecs_field_w_size(itSeg, sizeM, (byte) 12).address();
                long baseN = flecs_h.ecs_field_w_size(itSeg, sizeN, (byte) 13).address();
                long baseO = flecs_h.ecs_field_w_size(itSeg, sizeO, (byte) 14).address();
                long baseP = flecs_h.ecs_field_w_size(itSeg, sizeP, (byte) 15).address();
                long baseQ = flecs_h.ecs_field_w_size(itSeg, sizeQ, (byte) 16).address();
                long baseR = flecs_h.ecs_field_w_size(itSeg, sizeR, (byte) 17).address();
                long baseS = flecs_h.ecs_field_w_size(itSeg, sizeS, (byte) 18).address();
                long baseT = flecs_h.ecs_field_w_size(itSeg, sizeT, (byte) 19).address();
                long baseU = flecs_h.ecs_field_w_size(itSeg, sizeU, (byte) 20).address();
                long baseV = flecs_h.ecs_field_w_size(itSeg, sizeV, (byte) 21).address();
                long baseW = flecs_h.ecs_field_w_size(itSeg, sizeW, (byte) 22).address();
                long baseX = flecs_h.ecs_field_w_size(itSeg, sizeX, (byte) 23).address();
                long baseY = flecs_h.ecs_field_w_size(itSeg, sizeY, (byte) 24).address();
                long baseZ = flecs_h.ecs_field_w_size(itSeg, sizeZ, (byte) 25).address();

                int count = ecs_iter_t.count(itSeg);
                for (int i = 0; i < count; i++) {
                    viewA.setBaseAddress(baseA + i * sizeA);
                    viewB.setBaseAddress(baseB + i * sizeB);
                    viewC.setBaseAddress(baseC + i * sizeC);
                    viewD.setBaseAddress(baseD + i * sizeD);
                    viewE.setBaseAddress(baseE + i * sizeE);
                    viewF.setBaseAddress(baseF + i * sizeF);
                    viewG.setBaseAddress(baseG + i * sizeG);
                    viewH.setBaseAddress(baseH + i * sizeH);
                    viewI.setBaseAddress(baseI + i * sizeI);
                    viewJ.setBaseAddress(baseJ + i * sizeJ);
                    viewK.setBaseAddress(baseK + i * sizeK);
                    viewL.setBaseAddress(baseL + i * sizeL);
                    viewM.setBaseAddress(baseM + i * sizeM);
                    viewN.setBaseAddress(baseN + i * sizeN);
                    viewO.setBaseAddress(baseO + i * sizeO);
                    viewP.setBaseAddress(baseP + i * sizeP);
                    viewQ.setBaseAddress(baseQ + i * sizeQ);
                    viewR.setBaseAddress(baseR + i * sizeR);
                    viewS.setBaseAddress(baseS + i * sizeS);
                    viewT.setBaseAddress(baseT + i * sizeT);
                    viewU.setBaseAddress(baseU + i * sizeU);
                    viewV.setBaseAddress(baseV + i * sizeV);
                    viewW.setBaseAddress(baseW + i * sizeW);
                    viewX.setBaseAddress(baseX + i * sizeX);
                    viewY.setBaseAddress(baseY + i * sizeY);
                    viewZ.setBaseAddress(baseZ + i * sizeZ);

                    callback26.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY, viewZ);
                }
            }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }
}
