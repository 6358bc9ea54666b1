package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

// The eachView and each overloads resolve component sizes and views, wrap the
// user callback in a native iterator action, and then build the system.
@SuppressWarnings("unchecked")
public abstract class SystemBuilderBase {

    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H, I,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            ComponentView9Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI> callback) {

        Component<?> ca = world.componentRegistry().getComponent(componentClassA);
        Component<?> cb = world.componentRegistry().getComponent(componentClassB);
        Component<?> cc = world.componentRegistry().getComponent(componentClassC);
        Component<?> cd = world.componentRegistry().getComponent(componentClassD);
        Component<?> ce = world.componentRegistry().getComponent(componentClassE);
        Component<?> cf = world.componentRegistry().getComponent(componentClassF);
        Component<?> cg = world.componentRegistry().getComponent(componentClassG);
        Component<?> ch = world.componentRegistry().getComponent(componentClassH);
        Component<?> ci = world.componentRegistry().getComponent(componentClassI);

        VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) world.viewCache().getComponentView(componentClassI);

        final long sizeA = ca.size(), sizeB = cb.size(), sizeC = cc.size();
        final long sizeD = cd.size(), sizeE = ce.size(), sizeF = cf.size();
        final long sizeG = cg.size(), sizeH = ch.size(), sizeI = ci.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L).address();
            long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L).address();
            long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L).address();
            long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L).address();
            long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                viewA.setBaseAddress(baseA + (long) i * sizeA);
                viewB.setBaseAddress(baseB + (long) i * sizeB);
                viewC.setBaseAddress(baseC + (long) i * sizeC);
                viewD.setBaseAddress(baseD + (long) i * sizeD);
                viewE.setBaseAddress(baseE + (long) i * sizeE);
                viewF.setBaseAddress(baseF + (long) i * sizeF);
                viewG.setBaseAddress(baseG + (long) i * sizeG);
                viewH.setBaseAddress(baseH + (long) i * sizeH);
                viewI.setBaseAddress(baseI + (long) i * sizeI);

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            ComponentView9WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI> callback) {

        Component<?> ca = world.componentRegistry().getComponent(componentClassA);
        Component<?> cb = world.componentRegistry().getComponent(componentClassB);
        Component<?> cc = world.componentRegistry().getComponent(componentClassC);
        Component<?> cd = world.componentRegistry().getComponent(componentClassD);
        Component<?> ce = world.componentRegistry().getComponent(componentClassE);
        Component<?> cf = world.componentRegistry().getComponent(componentClassF);
        Component<?> cg = world.componentRegistry().getComponent(componentClassG);
        Component<?> ch = world.componentRegistry().getComponent(componentClassH);
        Component<?> ci = world.componentRegistry().getComponent(componentClassI);

        VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
        VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
        VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
        VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
        VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
        VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
        VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
        VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
        VI viewI = (VI) world.viewCache().getComponentView(componentClassI);

        final long sizeA = ca.size(), sizeB = cb.size(), sizeC = cc.size();
        final long sizeD = cd.size(), sizeE = ce.size(), sizeF = cf.size();
        final long sizeG = cg.size(), sizeH = ch.size(), sizeI = ci.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            world.viewCache().resetCursors();

            MemorySegment entitiesSegment = ecs_iter_t.entities(iterSegment);
            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L).address();
            long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L).address();
            long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L).address();
            long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L).address();
            long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entitiesSegment.getAtIndex(ValueLayout.JAVA_LONG, i);

                viewA.setBaseAddress(baseA + (long) i * sizeA);
                viewB.setBaseAddress(baseB + (long) i * sizeB);
                viewC.setBaseAddress(baseC + (long) i * sizeC);
                viewD.setBaseAddress(baseD + (long) i * sizeD);
                viewE.setBaseAddress(baseE + (long) i * sizeE);
                viewF.setBaseAddress(baseF + (long) i * sizeF);
                viewG.setBaseAddress(baseG + (long) i * sizeG);
                viewH.setBaseAddress(baseH + (long) i * sizeH);
                viewI.setBaseAddress(baseI + (long) i * sizeI);

                callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Component10Callback<A, B, C, D, E, F, G, H, I, J> callback) {
        Component<A> ca = world.componentRegistry().getComponent(componentClassA);
        Component<B> cb = world.componentRegistry().getComponent(componentClassB);
        Component<C> cc = world.componentRegistry().getComponent(componentClassC);
        Component<D> cd = world.componentRegistry().getComponent(componentClassD);
        Component<E> ce = world.componentRegistry().getComponent(componentClassE);
        Component<F> cf = world.componentRegistry().getComponent(componentClassF);
        Component<G> cg = world.componentRegistry().getComponent(componentClassG);
        Component<H> ch = world.componentRegistry().getComponent(componentClassH);
        Component<I> ci = world.componentRegistry().getComponent(componentClassI);
        Component<J> cj = world.componentRegistry().getComponent(componentClassJ);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment seg0 = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L);
            MemorySegment seg1 = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L);
            MemorySegment seg2 = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L);
            MemorySegment seg3 = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L);
            MemorySegment seg4 = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L);
            MemorySegment seg5 = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L);
            MemorySegment seg6 = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L);
            MemorySegment seg7 = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L);
            MemorySegment seg8 = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L);
            MemorySegment seg9 = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9L);

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long offsetA = i * sizeA;
                long offsetB = i * sizeB;
                long offsetC = i * sizeC;
                long offsetD = i * sizeD;
                long offsetE = i * sizeE;
                long offsetF = i * sizeF;
                long offsetG = i * sizeG;
                long offsetH = i * sizeH;
                long offsetI = i * sizeI;
                long offsetJ = i * sizeJ;

                A compA = ca.read(seg0, offsetA);
                B compB = cb.read(seg1, offsetB);
                C compC = cc.read(seg2, offsetC);
                D compD = cd.read(seg3, offsetD);
                E compE = ce.read(seg4, offsetE);
                F compF = cf.read(seg5, offsetF);
                G compG = cg.read(seg6, offsetG);
                H compH = ch.read(seg7, offsetH);
                I compI = ci.read(seg8, offsetI);
                J compJ = cj.read(seg9, offsetJ);

                callback.accept(compA, compB, compC, compD, compE, compF, compG, compH, compI, compJ);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J> FlecsSystem each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Component10WithEntityCallback<A, B, C, D, E, F, G, H, I, J> callback) {
        Component<A> ca = world.componentRegistry().getComponent(componentClassA);
        Component<B> cb = world.componentRegistry().getComponent(componentClassB);
        Component<C> cc = world.componentRegistry().getComponent(componentClassC);
        Component<D> cd = world.componentRegistry().getComponent(componentClassD);
        Component<E> ce = world.componentRegistry().getComponent(componentClassE);
        Component<F> cf = world.componentRegistry().getComponent(componentClassF);
        Component<G> cg = world.componentRegistry().getComponent(componentClassG);
        Component<H> ch = world.componentRegistry().getComponent(componentClassH);
        Component<I> ci = world.componentRegistry().getComponent(componentClassI);
        Component<J> cj = world.componentRegistry().getComponent(componentClassJ);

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

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment entitiesSegment = ecs_iter_t.entities(iterSegment);

            MemorySegment seg0 = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L);
            MemorySegment seg1 = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L);
            MemorySegment seg2 = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L);
            MemorySegment seg3 = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L);
            MemorySegment seg4 = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L);
            MemorySegment seg5 = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L);
            MemorySegment seg6 = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L);
            MemorySegment seg7 = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L);
            MemorySegment seg8 = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L);
            MemorySegment seg9 = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9L);

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entitiesSegment.getAtIndex(ValueLayout.JAVA_LONG, i);

                long offsetA = i * sizeA;
                long offsetB = i * sizeB;
                long offsetC = i * sizeC;
                long offsetD = i * sizeD;
                long offsetE = i * sizeE;
                long offsetF = i * sizeF;
                long offsetG = i * sizeG;
                long offsetH = i * sizeH;
                long offsetI = i * sizeI;
                long offsetJ = i * sizeJ;

                A compA = ca.read(seg0, offsetA);
                B compB = cb.read(seg1, offsetB);
                C compC = cc.read(seg2, offsetC);
                D compD = cd.read(seg3, offsetD);
                E compE = ce.read(seg4, offsetE);
                F compF = cf.read(seg5, offsetF);
                G compG = cg.read(seg6, offsetG);
                H compH = ch.read(seg7, offsetH);
                I compI = ci.read(seg8, offsetI);
                J compJ = cj.read(seg9, offsetJ);

                callback.accept(entityId, compA, compB, compC, compD, compE, compF, compG, compH, compI, compJ);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, G, H, I, J,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView>
    FlecsSystem eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ,
            ComponentView10Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ> callback) {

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

        final long sizeA = ca.size(), sizeB = cb.size(), sizeC = cc.size();
        final long sizeD = cd.size(), sizeE = ce.size(), sizeF = cf.size();
        final long sizeG = cg.size(), sizeH = ch.size(), sizeI = ci.size();
        final long sizeJ = cj.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(iterSegment, sizeA, (byte) 0L).address();
            long baseB = flecs_h.ecs_field_w_size(iterSegment, sizeB, (byte) 1L).address();
            long baseC = flecs_h.ecs_field_w_size(iterSegment, sizeC, (byte) 2L).address();
            long baseD = flecs_h.ecs_field_w_size(iterSegment, sizeD, (byte) 3L).address();
            long baseE = flecs_h.ecs_field_w_size(iterSegment, sizeE, (byte) 4L).address();
            long baseF = flecs_h.ecs_field_w_size(iterSegment, sizeF, (byte) 5L).address();
            long baseG = flecs_h.ecs_field_w_size(iterSegment, sizeG, (byte) 6L).address();
            long baseH = flecs_h.ecs_field_w_size(iterSegment, sizeH, (byte) 7L).address();
            long baseI = flecs_h.ecs_field_w_size(iterSegment, sizeI, (byte) 8L).address();
            long baseJ = flecs_h.ecs_field_w_size(iterSegment, sizeJ, (byte) 9L).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                viewA.setBaseAddress(baseA + (long) i * sizeA);
                viewB.setBaseAddress(baseB + (long) i * sizeB);
                viewC.setBaseAddress(baseC + (long) i * sizeC);
                viewD.setBaseAddress(baseD + (long) i * sizeD);
                viewE.setBaseAddress(baseE + (long) i * sizeE);
                viewF.setBaseAddress(baseF + (long) i * sizeF);
                viewG.setBaseAddress(baseG + (long) i * sizeG);
                viewH.setBaseAddress(baseH + (long) i * sizeH);
                viewI.setBaseAddress(baseI + (long) i * sizeI);
                viewJ.setBaseAddress(baseJ + (long) i * sizeJ);

                callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ);
            }
        }, world.arena());

        ecs_system_desc_t.callback(desc, callbackStub);
        return build();
    }
}
