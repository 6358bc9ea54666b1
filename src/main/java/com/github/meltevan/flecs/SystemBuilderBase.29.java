package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Registers system callbacks: one overload hands the entity id and component views
 * for 25 components to the callback, the other reads the values of 26 components.
 * Both build a native callback stub, store it in the system descriptor and then call build().
 */
@SuppressWarnings("unchecked")
public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    @SuppressWarnings({"rawtypes", "DuplicatedCode"})
    public <A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView,
            VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView,
            VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView>
    FlecsSystem eachView(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE,
            Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ,
            Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN, Class<O> cO,
            Class<P> cP, Class<Q> cQ, Class<R> cR, Class<S> cS, Class<T> cT,
            Class<U> cU, Class<V> cV, Class<W> cW, Class<X> cX, Class<Y> cY,
            ComponentView25WithEntityCallback<VA,VB,VC,VD,VE,VF,VG,VH,VI,VJ,VK,VL,VM,VN,VO,VP,VQ,VR,VS,VT,VU,VV,VW,VX,VY> callback) {

        Component<?> cmpA = world.componentRegistry().getComponent(cA), cmpB = world.componentRegistry().getComponent(cB), cmpC = world.componentRegistry().getComponent(cC), cmpD = world.componentRegistry().getComponent(cD), cmpE = world.componentRegistry().getComponent(cE),
        cmpF = world.componentRegistry().getComponent(cF), cmpG = world.componentRegistry().getComponent(cG), cmpH = world.componentRegistry().getComponent(cH), cmpI = world.componentRegistry().getComponent(cI), cmpJ = world.componentRegistry().getComponent(cJ),
        cmpK = world.componentRegistry().getComponent(cK), cmpL = world.componentRegistry().getComponent(cL), cmpM = world.componentRegistry().getComponent(cM), cmpN = world.componentRegistry().getComponent(cN), cmpO = world.componentRegistry().getComponent(cO),
        cmpP = world.componentRegistry().getComponent(cP), cmpQ = world.componentRegistry().getComponent(cQ), cmpR = world.componentRegistry().getComponent(cR), cmpS = world.componentRegistry().getComponent(cS), cmpT = world.componentRegistry().getComponent(cT),
        cmpU = world.componentRegistry().getComponent(cU), cmpV = world.componentRegistry().getComponent(cV), cmpW = world.componentRegistry().getComponent(cW), cmpX = world.componentRegistry().getComponent(cX), cmpY = world.componentRegistry().getComponent(cY);

        VA viewA = (VA) world.viewCache().getComponentView(cA); VB viewB = (VB) world.viewCache().getComponentView(cB); VC viewC = (VC) world.viewCache().getComponentView(cC); VD viewD = (VD) world.viewCache().getComponentView(cD); VE viewE = (VE) world.viewCache().getComponentView(cE);
        VF viewF = (VF) world.viewCache().getComponentView(cF); VG viewG = (VG) world.viewCache().getComponentView(cG); VH viewH = (VH) world.viewCache().getComponentView(cH); VI viewI = (VI) world.viewCache().getComponentView(cI); VJ viewJ = (VJ) world.viewCache().getComponentView(cJ);
        VK viewK = (VK) world.viewCache().getComponentView(cK); VL viewL = (VL) world.viewCache().getComponentView(cL); VM viewM = (VM) world.viewCache().getComponentView(cM); VN viewN = (VN) world.viewCache().getComponentView(cN); VO viewO = (VO) world.viewCache().getComponentView(cO);
        VP viewP = (VP) world.viewCache().getComponentView(cP); VQ viewQ = (VQ) world.viewCache().getComponentView(cQ); VR viewR = (VR) world.viewCache().getComponentView(cR); VS viewS = (VS) world.viewCache().getComponentView(cS); VT viewT = (VT) world.viewCache().getComponentView(cT);
        VU viewU = (VU) world.viewCache().getComponentView(cU); VV viewV = (VV) world.viewCache().getComponentView(cV); VW viewW = (VW) world.viewCache().getComponentView(cW); VX viewX = (VX) world.viewCache().getComponentView(cX); VY viewY = (VY) world.viewCache().getComponentView(cY);

        long sizeA = cmpA.size(), sizeB = cmpB.size(), sizeC = cmpC.size(), sizeD = cmpD.size(), sizeE = cmpE.size(), sizeF = cmpF.size(), sizeG = cmpG.size(), sizeH = cmpH.size(), sizeI = cmpI.size(), sizeJ = cmpJ.size();
        long sizeK = cmpK.size(), sizeL = cmpL.size(), sizeM = cmpM.size(), sizeN = cmpN.size(), sizeO = cmpO.size(), sizeP = cmpP.size(), sizeQ = cmpQ.size(), sizeR = cmpR.size(), sizeS = cmpS.size(), sizeT = cmpT.size();
        long sizeU = cmpU.size(), sizeV = cmpV.size(), sizeW = cmpW.size(), sizeX = cmpX.size(), sizeY = cmpY.size();

        MemorySegment callStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            long ptrA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0).address();
            long ptrB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1).address();
            long ptrC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2).address();
            long ptrD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3).address();
            long ptrE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4).address();
            long ptrF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5).address();
            long ptrG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6).address();
            long ptrH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7).address();
            long ptrI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8).address();
            long ptrJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9).address();
            long ptrK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10).address();
            long ptrL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11).address();
            long ptrM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12).address();
            long ptrN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13).address();
            long ptrO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14).address();
            long ptrP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15).address();
            long ptrQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16).address();
            long ptrR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17).address();
            long ptrS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18).address();
            long ptrT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19).address();
            long ptrU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20).address();
            long ptrV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21).address();
            long ptrW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22).address();
            long ptrX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23).address();
            long ptrY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                viewA.setBaseAddress(ptrA + i * sizeA); viewB.setBaseAddress(ptrB + i * sizeB); viewC.setBaseAddress(ptrC + i * sizeC); viewD.setBaseAddress(ptrD + i * sizeD);
                viewE.setBaseAddress(ptrE + i * sizeE); viewF.setBaseAddress(ptrF + i * sizeF); viewG.setBaseAddress(ptrG + i * sizeG); viewH.setBaseAddress(ptrH + i * sizeH);
                viewI.setBaseAddress(ptrI + i * sizeI); viewJ.setBaseAddress(ptrJ + i * sizeJ); viewK.setBaseAddress(ptrK + i * sizeK); viewL.setBaseAddress(ptrL + i * sizeL);
                viewM.setBaseAddress(ptrM + i * sizeM); viewN.setBaseAddress(ptrN + i * sizeN); viewO.setBaseAddress(ptrO + i * sizeO); viewP.setBaseAddress(ptrP + i * sizeP);
                viewQ.setBaseAddress(ptrQ + i * sizeQ); viewR.setBaseAddress(ptrR + i * sizeR); viewS.setBaseAddress(ptrS + i * sizeS); viewT.setBaseAddress(ptrT + i * sizeT);
                viewU.setBaseAddress(ptrU + i * sizeU); viewV.setBaseAddress(ptrV + i * sizeV); viewW.setBaseAddress(ptrW + i * sizeW); viewX.setBaseAddress(ptrX + i * sizeX);
                viewY.setBaseAddress(ptrY + i * sizeY);

                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX, viewY);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callStub);
        return build();
    }

    @SuppressWarnings({"rawtypes", "DuplicatedCode"})
    public <A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z> FlecsSystem each(
            Class<A> cA, Class<B> cB, Class<C> cC, Class<D> cD, Class<E> cE,
            Class<F> cF, Class<G> cG, Class<H> cH, Class<I> cI, Class<J> cJ,
            Class<K> cK, Class<L> cL, Class<M> cM, Class<N> cN, Class<O> cO,
            Class<P> cP, Class<Q> cQ, Class<R> cR, Class<S> cS, Class<T> cT,
            Class<U> cU, Class<V> cV, Class<W> cW, Class<X> cX, Class<Y> cY,
            Class<Z> cZ,
            Component26Callback<A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z> callback) {

        Component<A> cmpA = world.componentRegistry().getComponent(cA); Component<B> cmpB = world.componentRegistry().getComponent(cB); Component<C> cmpC = world.componentRegistry().getComponent(cC); Component<D> cmpD = world.componentRegistry().getComponent(cD); Component<E> cmpE = world.componentRegistry().getComponent(cE);
        Component<F> cmpF = world.componentRegistry().getComponent(cF); Component<G> cmpG = world.componentRegistry().getComponent(cG); Component<H> cmpH = world.componentRegistry().getComponent(cH); Component<I> cmpI = world.componentRegistry().getComponent(cI); Component<J> cmpJ = world.componentRegistry().getComponent(cJ);
        Component<K> cmpK = world.componentRegistry().getComponent(cK); Component<L> cmpL = world.componentRegistry().getComponent(cL); Component<M> cmpM = world.componentRegistry().getComponent(cM); Component<N> cmpN = world.componentRegistry().getComponent(cN); Component<O> cmpO = world.componentRegistry().getComponent(cO);
        Component<P> cmpP = world.componentRegistry().getComponent(cP); Component<Q> cmpQ = world.componentRegistry().getComponent(cQ); Component<R> cmpR = world.componentRegistry().getComponent(cR); Component<S> cmpS = world.componentRegistry().getComponent(cS); Component<T> cmpT = world.componentRegistry().getComponent(cT);
        Component<U> cmpU = world.componentRegistry().getComponent(cU); Component<V> cmpV = world.componentRegistry().getComponent(cV); Component<W> cmpW = world.componentRegistry().getComponent(cW); Component<X> cmpX = world.componentRegistry().getComponent(cX); Component<Y> cmpY = world.componentRegistry().getComponent(cY);
        Component<Z> cmpZ = world.componentRegistry().getComponent(cZ);


        long sizeA = cmpA.size(), sizeB = cmpB.size(), sizeC = cmpC.size(), sizeD = cmpD.size(), sizeE = cmpE.size(), sizeF = cmpF.size(), sizeG = cmpG.size(), sizeH = cmpH.size(), sizeI = cmpI.size(), sizeJ = cmpJ.size();
        long sizeK = cmpK.size(), sizeL = cmpL.size(), sizeM = cmpM.size(), sizeN = cmpN.size(), sizeO = cmpO.size(), sizeP = cmpP.size(), sizeQ = cmpQ.size(), sizeR = cmpR.size(), sizeS = cmpS.size(), sizeT = cmpT.size();
        long sizeU = cmpU.size(), sizeV = cmpV.size(), sizeW = cmpW.size(), sizeX = cmpX.size(), sizeY = cmpY.size(), sizeZ = cmpZ.size();

        MemorySegment callStub = ecs_iter_action_t.allocate(iterSegment -> {
            MemorySegment fA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0);
            MemorySegment fB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1);
            MemorySegment fC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2);
            MemorySegment fD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3);
            MemorySegment fE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4);
            MemorySegment fF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5);
            MemorySegment fG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6);
            MemorySegment fH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7);
            MemorySegment fI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8);
            MemorySegment fJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9);
            MemorySegment fK = flecs_h.ecs_field_w_size(iterSegment, sizeK, (byte) 10);
            MemorySegment fL = flecs_h.ecs_field_w_size(iterSegment, sizeL, (byte) 11);
            MemorySegment fM = flecs_h.ecs_field_w_size(iterSegment, sizeM, (byte) 12);
            MemorySegment fN = flecs_h.ecs_field_w_size(iterSegment, sizeN, (byte) 13);
            MemorySegment fO = flecs_h.ecs_field_w_size(iterSegment, sizeO, (byte) 14);
            MemorySegment fP = flecs_h.ecs_field_w_size(iterSegment, sizeP, (byte) 15);
            MemorySegment fQ = flecs_h.ecs_field_w_size(iterSegment, sizeQ, (byte) 16);
            MemorySegment fR = flecs_h.ecs_field_w_size(iterSegment, sizeR, (byte) 17);
            MemorySegment fS = flecs_h.ecs_field_w_size(iterSegment, sizeS, (byte) 18);
            MemorySegment fT = flecs_h.ecs_field_w_size(iterSegment, sizeT, (byte) 19);
            MemorySegment fU = flecs_h.ecs_field_w_size(iterSegment, sizeU, (byte) 20);
            MemorySegment fV = flecs_h.ecs_field_w_size(iterSegment, sizeV, (byte) 21);
            MemorySegment fW = flecs_h.ecs_field_w_size(iterSegment, sizeW, (byte) 22);
            MemorySegment fX = flecs_h.ecs_field_w_size(iterSegment, sizeX, (byte) 23);
            MemorySegment fY = flecs_h.ecs_field_w_size(iterSegment, sizeY, (byte) 24);
            MemorySegment fZ = flecs_h.ecs_field_w_size(iterSegment, sizeZ, (byte) 25);

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                A a = cmpA.read(fA, i * sizeA); B b = cmpB.read(fB, i * sizeB); C c = cmpC.read(fC, i * sizeC); D d = cmpD.read(fD, i * sizeD);
                E e = cmpE.read(fE, i * sizeE); F f = cmpF.read(fF, i * sizeF); G g = cmpG.read(fG, i * sizeG); H h = cmpH.read(fH, i * sizeH);
                I valueI = cmpI.read(fI, i * sizeI); J valueJ = cmpJ.read(fJ, i * sizeJ); K valueK = cmpK.read(fK, i * sizeK); L valueL = cmpL.read(fL, i * sizeL);
                M valueM = cmpM.read(fM, i * sizeM); N valueN = cmpN.read(fN, i * sizeN); O valueO = cmpO.read(fO, i * sizeO); P valueP = cmpP.read(fP, i * sizeP);
                Q valueQ = cmpQ.read(fQ, i * sizeQ); R valueR = cmpR.read(fR, i * sizeR); S valueS = cmpS.read(fS, i * sizeS); T valueT = cmpT.read(fT, i * sizeT);
                U valueU = cmpU.read(fU, i * sizeU); V valueV = cmpV.read(fV, i * sizeV); W valueW = cmpW.read(fW, i * sizeW); X valueX = cmpX.read(fX, i * sizeX);
                Y valueY = cmpY.read(fY, i * sizeY); Z valueZ = cmpZ.read(fZ, i * sizeZ);

                callback.accept(a, b, c, d, e, f, g, h, valueI, valueJ, valueK, valueL, valueM, valueN, valueO, valueP, valueQ, valueR, valueS, valueT, valueU, valueV, valueW, valueX, valueY, valueZ);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callStub);
        return build();
    }
}
