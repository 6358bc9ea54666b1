package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {

    protected final World world;
    protected final MemorySegment desc;

    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T,
            U, V, W, X, Y, Z, AA,
            VA extends com.github.meltevan.flecs.ComponentView,
            VB extends com.github.meltevan.flecs.ComponentView,
            VC extends com.github.meltevan.flecs.ComponentView,
            VD extends com.github.meltevan.flecs.ComponentView,
            VE extends com.github.meltevan.flecs.ComponentView,
            VF extends com.github.meltevan.flecs.ComponentView,
            VG extends com.github.meltevan.flecs.ComponentView,
            VH extends com.github.meltevan.flecs.ComponentView,
            VI extends com.github.meltevan.flecs.ComponentView,
            VJ extends com.github.meltevan.flecs.ComponentView,
            VK extends com.github.meltevan.flecs.ComponentView,
            VL extends com.github.meltevan.flecs.ComponentView,
            VM extends com.github.meltevan.flecs.ComponentView,
            VN extends com.github.meltevan.flecs.ComponentView,
            VO extends com.github.meltevan.flecs.ComponentView,
            VP extends com.github.meltevan.flecs.ComponentView,
            VQ extends com.github.meltevan.flecs.ComponentView,
            VR extends com.github.meltevan.flecs.ComponentView,
            VS extends com.github.meltevan.flecs.ComponentView,
            VT extends com.github.meltevan.flecs.ComponentView,
            VU extends com.github.meltevan.flecs.ComponentView,
            VV extends com.github.meltevan.flecs.ComponentView,
            VW extends com.github.meltevan.flecs.ComponentView,
            VX extends com.github.meltevan.flecs.ComponentView,
            VY extends com.github.meltevan.flecs.ComponentView,
            VZ extends com.github.meltevan.flecs.ComponentView,
            VAA extends com.github.meltevan.flecs.ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
            Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
            Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU,
            Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA,
            ComponentView27WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ, VAA> callback) {

        Component<?> ca = world.componentRegistry().getComponent(componentClassA);
        Component<?> cb = world.componentRegistry().getComponent(componentClassB);
        Component<?> cc = world.componentRegistry().getComponent(componentClassC);
        Component<?> cd = world.componentRegistry().getComponent(componentClassD);
        Component<?> ce = world.componentRegistry().getComponent(componentClassE);
        Component<?> cf = world.componentRegistry().getComponent(componentClassF);
        Component<?> cg = world.componentRegistry().getComponent(componentClassG);
        Component<?> ch = world.componentRegistry().getComponent(componentClassH);
        Component<?> ci = world.componentRegistry().getComponent(componentClassI);
        Component<?> cj = world.componentRegistry().getComponent(componentClassJ);
        Component<?> ck = world.componentRegistry().getComponent(componentClassK);
        Component<?> cl = world.componentRegistry().getComponent(componentClassL);
        Component<?> cm = world.componentRegistry().getComponent(componentClassM);
        Component<?> cn = world.componentRegistry().getComponent(componentClassN);
        Component<?> co = world.componentRegistry().getComponent(componentClassO);
        Component<?> cp = world.componentRegistry().getComponent(componentClassP);
        Component<?> cq = world.componentRegistry().getComponent(componentClassQ);
        Component<?> cr = world.componentRegistry().getComponent(componentClassR);
        Component<?> cs = world.componentRegistry().getComponent(componentClassS);
        Component<?> ct = world.componentRegistry().getComponent(componentClassT);
        Component<?> cu = world.componentRegistry().getComponent(componentClassU);
        Component<?> cv = world.componentRegistry().getComponent(componentClassV);
        Component<?> cw = world.componentRegistry().getComponent(componentClassW);
        Component<?> cx = world.componentRegistry().getComponent(componentClassX);
        Component<?> cy = world.componentRegistry().getComponent(componentClassY);
        Component<?> cz = world.componentRegistry().getComponent(componentClassZ);
        Component<?> caa = world.componentRegistry().getComponent(componentClassAA);

        VA va = (VA) world.viewCache().getComponentView(componentClassA);
        VB vb = (VB) world.viewCache().getComponentView(componentClassB);
        VC vc = (VC) world.viewCache().getComponentView(componentClassC);
        VD vd = (VD) world.viewCache().getComponentView(componentClassD);
        VE ve = (VE) world.viewCache().getComponentView(componentClassE);
        VF vf = (VF) world.viewCache().getComponentView(componentClassF);
        VG vg = (VG) world.viewCache().getComponentView(componentClassG);
        VH vh = (VH) world.viewCache().getComponentView(componentClassH);
        VI vi = (VI) world.viewCache().getComponentView(componentClassI);
        VJ vj = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK vk = (VK) world.viewCache().getComponentView(componentClassK);
        VL vl = (VL) world.viewCache().getComponentView(componentClassL);
        VM vm = (VM) world.viewCache().getComponentView(componentClassM);
        VN vn = (VN) world.viewCache().getComponentView(componentClassN);
        VO vo = (VO) world.viewCache().getComponentView(componentClassO);
        VP vp = (VP) world.viewCache().getComponentView(componentClassP);
        VQ vq = (VQ) world.viewCache().getComponentView(componentClassQ);
        VR vr = (VR) world.viewCache().getComponentView(componentClassR);
        VS vs = (VS) world.viewCache().getComponentView(componentClassS);
        VT vt = (VT) world.viewCache().getComponentView(componentClassT);
        VU vu = (VU) world.viewCache().getComponentView(componentClassU);
        VV vv = (VV) world.viewCache().getComponentView(componentClassV);
        VW vw = (VW) world.viewCache().getComponentView(componentClassW);
        VX vx = (VX) world.viewCache().getComponentView(componentClassX);
        VY vy = (VY) world.viewCache().getComponentView(componentClassY);
        VZ vz = (VZ) world.viewCache().getComponentView(componentClassZ);
        VAA vaa = (VAA) world.viewCache().getComponentView(componentClassAA);

        final long sizeA = ca.size();
        final long sizeB = cb.size();
        final long sizeC = cc.size();
        final long sizeD = cd.size();
        final long sizeE = ce.size();
        final long sizeF = cf.size();
        final long sizeG = cg.size();
        final long sizeH = ch.size();
        final long sizeI = ci.size();
        final long sizeJ = cj.size();
        final long sizeK = ck.size();
        final long sizeL = cl.size();
        final long sizeM = cm.size();
        final long sizeN = cn.size();
        final long sizeO = co.size();
        final long sizeP = cp.size();
        final long sizeQ = cq.size();
        final long sizeR = cr.size();
        final long sizeS = cs.size();
        final long sizeT = ct.size();
        final long sizeU = cu.size();
        final long sizeV = cv.size();
        final long sizeW = cw.size();
        final long sizeX = cx.size();
        final long sizeY = cy.size();
        final long sizeZ = cz.size();
        final long sizeAA = caa.size();

        MemorySegment nativeCallback = ecs_iter_action_t.allocate(iterSeg -> {

            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSeg);

            long rawA = flecs_h.ecs_field_w_size(iterSeg, sizeA, (byte) 0).address();
            long rawB = flecs_h.ecs_field_w_size(iterSeg, sizeB, (byte) 1).address();
            long rawC = flecs_h.ecs_field_w_size(iterSeg, sizeC, (byte) 2).address();
            long rawD = flecs_h.ecs_field_w_size(iterSeg, sizeD, (byte) 3).address();
            long rawE = flecs_h.ecs_field_w_size(iterSeg, sizeE, (byte) 4).address();
            long rawF = flecs_h.ecs_field_w_size(iterSeg, sizeF, (byte) 5).address();
            long rawG = flecs_h.ecs_field_w_size(iterSeg, sizeG, (byte) 6).address();
            long rawH = flecs_h.ecs_field_w_size(iterSeg, sizeH, (byte) 7).address();
            long rawI = flecs_h.ecs_field_w_size(iterSeg, sizeI, (byte) 8).address();
            long rawJ = flecs_h.ecs_field_w_size(iterSeg, sizeJ, (byte) 9).address();
            long rawK = flecs_h.ecs_field_w_size(iterSeg, sizeK, (byte) 10).address();
            long rawL = flecs_h.ecs_field_w_size(iterSeg, sizeL, (byte) 11).address();
            long rawM = flecs_h.ecs_field_w_size(iterSeg, sizeM, (byte) 12).address();
            long rawN = flecs_h.ecs_field_w_size(iterSeg, sizeN, (byte) 13).address();
            long rawO = flecs_h.ecs_field_w_size(iterSeg, sizeO, (byte) 14).address();
            long rawP = flecs_h.ecs_field_w_size(iterSeg, sizeP, (byte) 15).address();
            long rawQ = flecs_h.ecs_field_w_size(iterSeg, sizeQ, (byte) 16).address();
            long rawR = flecs_h.ecs_field_w_size(iterSeg, sizeR, (byte) 17).address();
            long rawS = flecs_h.ecs_field_w_size(iterSeg, sizeS, (byte) 18).address();
            long rawT = flecs_h.ecs_field_w_size(iterSeg, sizeT, (byte) 19).address();
            long rawU = flecs_h.ecs_field_w_size(iterSeg, sizeU, (byte) 20).address();
            long rawV = flecs_h.ecs_field_w_size(iterSeg, sizeV, (byte) 21).address();
            long rawW = flecs_h.ecs_field_w_size(iterSeg, sizeW, (byte) 22).address();
            long rawX = flecs_h.ecs_field_w_size(iterSeg, sizeX, (byte) 23).address();
            long rawY = flecs_h.ecs_field_w_size(iterSeg, sizeY, (byte) 24).address();
            long rawZ = flecs_h.ecs_field_w_size(iterSeg, sizeZ, (byte) 25).address();
            long rawAA = flecs_h.ecs_field_w_size(iterSeg, sizeAA, (byte) 26).address();

            int count = ecs_iter_t.count(iterSeg);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                va.setBaseAddress(rawA + (i * sizeA));
                vb.setBaseAddress(rawB + (i * sizeB));
                vc.setBaseAddress(rawC + (i * sizeC));
                vd.setBaseAddress(rawD + (i * sizeD));
                ve.setBaseAddress(rawE + (i * sizeE));
                vf.setBaseAddress(rawF + (i * sizeF));
                vg.setBaseAddress(rawG + (i * sizeG));
                vh.setBaseAddress(rawH + (i * sizeH));
                vi.setBaseAddress(rawI + (i * sizeI));
                vj.setBaseAddress(rawJ + (i * sizeJ));
                vk.setBaseAddress(rawK + (i * sizeK));
                vl.setBaseAddress(rawL + (i * sizeL));
                vm.setBaseAddress(rawM + (i * sizeM));
                vn.setBaseAddress(rawN + (i * sizeN));
                vo.setBaseAddress(rawO + (i * sizeO));
                vp.setBaseAddress(rawP + (i * sizeP));
                vq.setBaseAddress(rawQ + (i * sizeQ));
                vr.setBaseAddress(rawR + (i * sizeR));
                vs.setBaseAddress(rawS + (i * sizeS));
                vt.setBaseAddress(rawT + (i * sizeT));
                vu.setBaseAddress(rawU + (i * sizeU));
                vv.setBaseAddress(rawV + (i * sizeV));
                vw.setBaseAddress(rawW + (i * sizeW));
                vx.setBaseAddress(rawX + (i * sizeX));
                vy.setBaseAddress(rawY + (i * sizeY));
                vz.setBaseAddress(rawZ + (i * sizeZ));
                vaa.setBaseAddress(rawAA + (i * sizeAA));
                callback.accept(entityId, va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm, vn, vo, vp, vq, vr, vs, vt, vu, vv, vw, vx, vy, vz, vaa);
            }

        }, world.arena());

        ecs_system_desc_t.callback(desc, nativeCallback);
        return build();
    }

}
