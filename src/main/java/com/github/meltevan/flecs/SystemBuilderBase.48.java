package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD, AE, AF,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView,
            VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView,
            VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
            VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView,
            VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView,
            VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView,
            VY extends ComponentView, VZ extends ComponentView, VAA extends ComponentView, VAB extends ComponentView,
            VAC extends ComponentView, VAD extends ComponentView, VAE extends ComponentView, VAF extends ComponentView>
    FlecsSystem eachView(
            Class<A> _ca, Class<B> _cb, Class<C> _cc, Class<D> _cd,
            Class<E> _ce, Class<F> _cf, Class<G> _cg, Class<H> _ch,
            Class<I> _ci, Class<J> _cj, Class<K> _ck, Class<L> _cl,
            Class<M> _cm, Class<N> _cn, Class<O> _co, Class<P> _cp,
            Class<Q> _cq, Class<R> _cr, Class<S> _cs, Class<T> _ct,
            Class<U> _cu, Class<V> _cv, Class<W> _cw, Class<X> _cx,
            Class<Y> _cy, Class<Z> _cz, Class<AA> _caa, Class<AB> _cab,
            Class<AC> _cac, Class<AD> _cad, Class<AE> _cae, Class<AF> _caf,
            ComponentView32Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA, VAB, VAC, VAD, VAE, VAF> callback) {

        Component<?> ca = world.componentRegistry().getComponent(_ca);
        Component<?> cb = world.componentRegistry().getComponent(_cb);
        Component<?> cc = world.componentRegistry().getComponent(_cc);
        Component<?> cd = world.componentRegistry().getComponent(_cd);
        Component<?> ce = world.componentRegistry().getComponent(_ce);
        Component<?> cf = world.componentRegistry().getComponent(_cf);
        Component<?> cg = world.componentRegistry().getComponent(_cg);
        Component<?> ch = world.componentRegistry().getComponent(_ch);
        Component<?> ci = world.componentRegistry().getComponent(_ci);
        Component<?> cj = world.componentRegistry().getComponent(_cj);
        Component<?> ck = world.componentRegistry().getComponent(_ck);
        Component<?> cl = world.componentRegistry().getComponent(_cl);
        Component<?> cm = world.componentRegistry().getComponent(_cm);
        Component<?> cn = world.componentRegistry().getComponent(_cn);
        Component<?> co = world.componentRegistry().getComponent(_co);
        Component<?> cp = world.componentRegistry().getComponent(_cp);
        Component<?> cq = world.componentRegistry().getComponent(_cq);
        Component<?> cr = world.componentRegistry().getComponent(_cr);
        Component<?> cs = world.componentRegistry().getComponent(_cs);
        Component<?> ct = world.componentRegistry().getComponent(_ct);
        Component<?> cu = world.componentRegistry().getComponent(_cu);
        Component<?> cv = world.componentRegistry().getComponent(_cv);
        Component<?> cw = world.componentRegistry().getComponent(_cw);
        Component<?> cx = world.componentRegistry().getComponent(_cx);
        Component<?> cy = world.componentRegistry().getComponent(_cy);
        Component<?> cz = world.componentRegistry().getComponent(_cz);
        Component<?> caa = world.componentRegistry().getComponent(_caa);
        Component<?> cab = world.componentRegistry().getComponent(_cab);
        Component<?> cac = world.componentRegistry().getComponent(_cac);
        Component<?> cad = world.componentRegistry().getComponent(_cad);
        Component<?> cae = world.componentRegistry().getComponent(_cae);
        Component<?> caf = world.componentRegistry().getComponent(_caf);

        VA vA = (VA) world.viewCache().getComponentView(_ca);
        VB vB = (VB) world.viewCache().getComponentView(_cb);
        VC vC = (VC) world.viewCache().getComponentView(_cc);
        VD vD = (VD) world.viewCache().getComponentView(_cd);
        VE vE = (VE) world.viewCache().getComponentView(_ce);
        VF vF = (VF) world.viewCache().getComponentView(_cf);
        VG vG = (VG) world.viewCache().getComponentView(_cg);
        VH vH = (VH) world.viewCache().getComponentView(_ch);
        VI vI = (VI) world.viewCache().getComponentView(_ci);
        VJ vJ = (VJ) world.viewCache().getComponentView(_cj);
        VK vK = (VK) world.viewCache().getComponentView(_ck);
        VL vL = (VL) world.viewCache().getComponentView(_cl);
        VM vM = (VM) world.viewCache().getComponentView(_cm);
        VN vN = (VN) world.viewCache().getComponentView(_cn);
        VO vO = (VO) world.viewCache().getComponentView(_co);
        VP vP = (VP) world.viewCache().getComponentView(_cp);
        VQ vQ = (VQ) world.viewCache().getComponentView(_cq);
        VR vR = (VR) world.viewCache().getComponentView(_cr);
        VS vS = (VS) world.viewCache().getComponentView(_cs);
        VT vT = (VT) world.viewCache().getComponentView(_ct);
        VU vU = (VU) world.viewCache().getComponentView(_cu);
        VV vV = (VV) world.viewCache().getComponentView(_cv);
        VW vW = (VW) world.viewCache().getComponentView(_cw);
        VX vX = (VX) world.viewCache().getComponentView(_cx);
        VY vY = (VY) world.viewCache().getComponentView(_cy);
        VZ vZ = (VZ) world.viewCache().getComponentView(_cz);
        VAA vAA = (VAA) world.viewCache().getComponentView(_caa);
        VAB vAB = (VAB) world.viewCache().getComponentView(_cab);
        VAC vAC = (VAC) world.viewCache().getComponentView(_cac);
        VAD vAD = (VAD) world.viewCache().getComponentView(_cad);
        VAE vAE = (VAE) world.viewCache().getComponentView(_cae);
        VAF vAF = (VAF) world.viewCache().getComponentView(_caf);

        long szA = ca.size(), szB = cb.size(), szC = cc.size(), szD = cd.size();
        long szE = ce.size(), szF = cf.size(), szG = cg.size(), szH = ch.size();
        long szI = ci.size(), szJ = cj.size(), szK = ck.size(), szL = cl.size();
        long szM = cm.size(), szN = cn.size(), szO = co.size(), szP = cp.size();
        long szQ = cq.size(), szR = cr.size(), szS = cs.size(), szT = ct.size();
        long szU = cu.size(), szV = cv.size(), szW = cw.size(), szX = cx.size();
        long szY = cy.size(), szZ = cz.size(), szAA = caa.size(), szAB = cab.size();
        long szAC = cac.size(), szAD = cad.size(), szAE = cae.size(), szAF = caf.size();

        MemorySegment stub = ecs_iter_action_t.allocate(iter -> {
            world.viewCache().resetCursors();
            long pA = flecs_h.ecs_field_w_size(iter, szA, (byte) 0).address();
            long pB = flecs_h.ecs_field_w_size(iter, szB, (byte) 1).address();
            long pC = flecs_h.ecs_field_w_size(iter, szC, (byte) 2).address();
            long pD = flecs_h.ecs_field_w_size(iter, szD, (byte) 3).address();
            long pE = flecs_h.ecs_field_w_size(iter, szE, (byte) 4).address();
            long pF = flecs_h.ecs_field_w_size(iter, szF, (byte) 5).address();
            long pG = flecs_h.ecs_field_w_size(iter, szG, (byte) 6).address();
            long pH = flecs_h.ecs_field_w_size(iter, szH, (byte) 7).address();
            long pI = flecs_h.ecs_field_w_size(iter, szI, (byte) 8).address();
            long pJ = flecs_h.ecs_field_w_size(iter, szJ, (byte) 9).address();
            long pK = flecs_h.ecs_field_w_size(iter, szK, (byte) 10).address();
            long pL = flecs_h.ecs_field_w_size(iter, szL, (byte) 11).address();
            long pM = flecs_h.ecs_field_w_size(iter, szM, (byte) 12).address();
            long pN = flecs_h.ecs_field_w_size(iter, szN, (byte) 13).address();
            long pO = flecs_h.ecs_field_w_size(iter, szO, (byte) 14).address();
            long pP = flecs_h.ecs_field_w_size(iter, szP, (byte) 15).address();
            long pQ = flecs_h.ecs_field_w_size(iter, szQ, (byte) 16).address();
            long pR = flecs_h.ecs_field_w_size(iter, szR, (byte) 17).address();
            long pS = flecs_h.ecs_field_w_size(iter, szS, (byte) 18).address();
            long pT = flecs_h.ecs_field_w_size(iter, szT, (byte) 19).address();
            long pU = flecs_h.ecs_field_w_size(iter, szU, (byte) 20).address();
            long pV = flecs_h.ecs_field_w_size(iter, szV, (byte) 21).address();
            long pW = flecs_h.ecs_field_w_size(iter, szW, (byte) 22).address();
            long pX = flecs_h.ecs_field_w_size(iter, szX, (byte) 23).address();
            long pY = flecs_h.ecs_field_w_size(iter, szY, (byte) 24).address();
            long pZ = flecs_h.ecs_field_w_size(iter, szZ, (byte) 25).address();
            long pAA = flecs_h.ecs_field_w_size(iter, szAA, (byte) 26).address();
            long pAB = flecs_h.ecs_field_w_size(iter, szAB, (byte) 27).address();
            long pAC = flecs_h.ecs_field_w_size(iter, szAC, (byte) 28).address();
            long pAD = flecs_h.ecs_field_w_size(iter, szAD, (byte) 29).address();
            long pAE = flecs_h.ecs_field_w_size(iter, szAE, (byte) 30).address();
            long pAF = flecs_h.ecs_field_w_size(iter, szAF, (byte) 31).address();

            int n = ecs_iter_t.count(iter);
            for (int i = 0; i < n; i++) {
                // Point each view at the current row's component data before invoking the callback.
                vA.setBaseAddress(pA + i * szA); vB.setBaseAddress(pB + i * szB);
                vC.setBaseAddress(pC + i * szC); vD.setBaseAddress(pD + i * szD);
                vE.setBaseAddress(pE + i * szE); vF.setBaseAddress(pF + i * szF);
                vG.setBaseAddress(pG + i * szG); vH.setBaseAddress(pH + i * szH);
                vI.setBaseAddress(pI + i * szI); vJ.setBaseAddress(pJ + i * szJ);
                vK.setBaseAddress(pK + i * szK); vL.setBaseAddress(pL + i * szL);
                vM.setBaseAddress(pM + i * szM); vN.setBaseAddress(pN + i * szN);
                vO.setBaseAddress(pO + i * szO); vP.setBaseAddress(pP + i * szP);
                vQ.setBaseAddress(pQ + i * szQ); vR.setBaseAddress(pR + i * szR);
                vS.setBaseAddress(pS + i * szS); vT.setBaseAddress(pT + i * szT);
                vU.setBaseAddress(pU + i * szU); vV.setBaseAddress(pV + i * szV);
                vW.setBaseAddress(pW + i * szW); vX.setBaseAddress(pX + i * szX);
                vY.setBaseAddress(pY + i * szY); vZ.setBaseAddress(pZ + i * szZ);
                vAA.setBaseAddress(pAA + i * szAA); vAB.setBaseAddress(pAB + i * szAB);
                vAC.setBaseAddress(pAC + i * szAC); vAD.setBaseAddress(pAD + i * szAD);
                vAE.setBaseAddress(pAE + i * szAE); vAF.setBaseAddress(pAF + i * szAF);

                callback.accept(vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ,
                        vK, vL, vM, vN, vO, vP, vQ, vR, vS, vT,
                        vU, vV, vW, vX, vY, vZ, vAA, vAB, vAC, vAD,
                        vAE, vAF);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, stub);
        return build();
    }
}
