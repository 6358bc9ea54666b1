package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, G, H> FlecsSystem each(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass, Component8WithEntityCallback<A, B, C, D, E, F, G, H> callback) {
        var cA = this.world.componentRegistry().<A>getComponent(aClass);
        var cB = this.world.componentRegistry().<B>getComponent(bClass);
        var cC = this.world.componentRegistry().<C>getComponent(cClass);
        var cD = this.world.componentRegistry().<D>getComponent(dClass);
        var cE = this.world.componentRegistry().<E>getComponent(eClass);
        var cF = this.world.componentRegistry().<F>getComponent(fClass);
        var cG = this.world.componentRegistry().<G>getComponent(gClass);
        var cH = this.world.componentRegistry().<H>getComponent(hClass);

        final long sizeA = cA.size();
        final long sizeB = cB.size();
        final long sizeC = cC.size();
        final long sizeD = cD.size();
        final long sizeE = cE.size();
        final long sizeF = cF.size();
        final long sizeG = cG.size();
        final long sizeH = cH.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            MemorySegment entities = ecs_iter_t.entities(it);
            MemorySegment fieldA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A a = cA.read(fieldA, i * sizeA);
                B b = cB.read(fieldB, i * sizeB);
                C c = cC.read(fieldC, i * sizeC);
                D d = cD.read(fieldD, i * sizeD);
                E e = cE.read(fieldE, i * sizeE);
                F f = cF.read(fieldF, i * sizeF);
                G g = cG.read(fieldG, i * sizeG);
                H h = cH.read(fieldH, i * sizeH);
                callback.accept(entityId, a, b, c, d, e, f, g, h);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView> FlecsSystem eachView(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass, ComponentView8Callback<VA, VB, VC, VD, VE, VF, VG, VH> callback) {
        var cA = this.world.componentRegistry().<A>getComponent(aClass);
        var cB = this.world.componentRegistry().<B>getComponent(bClass);
        var cC = this.world.componentRegistry().<C>getComponent(cClass);
        var cD = this.world.componentRegistry().<D>getComponent(dClass);
        var cE = this.world.componentRegistry().<E>getComponent(eClass);
        var cF = this.world.componentRegistry().<F>getComponent(fClass);
        var cG = this.world.componentRegistry().<G>getComponent(gClass);
        var cH = this.world.componentRegistry().<H>getComponent(hClass);

        VA vA = (VA) this.world.viewCache().getComponentView(aClass);
        VB vB = (VB) this.world.viewCache().getComponentView(bClass);
        VC vC = (VC) this.world.viewCache().getComponentView(cClass);
        VD vD = (VD) this.world.viewCache().getComponentView(dClass);
        VE vE = (VE) this.world.viewCache().getComponentView(eClass);
        VF vF = (VF) this.world.viewCache().getComponentView(fClass);
        VG vG = (VG) this.world.viewCache().getComponentView(gClass);
        VH vH = (VH) this.world.viewCache().getComponentView(hClass);

        final long size0 = cA.size();
        final long size1 = cB.size();
        final long size2 = cC.size();
        final long size3 = cD.size();
        final long size4 = cE.size();
        final long size5 = cF.size();
        final long size6 = cG.size();
        final long size7 = cH.size();

        MemorySegment actionStub = ecs_iter_action_t.allocate(it -> {
            this.world.viewCache().resetCursors();

            long base0 = flecs_h.ecs_field_w_size(it, size0, (byte) 0).address();
            long base1 = flecs_h.ecs_field_w_size(it, size1, (byte) 1).address();
            long base2 = flecs_h.ecs_field_w_size(it, size2, (byte) 2).address();
            long base3 = flecs_h.ecs_field_w_size(it, size3, (byte) 3).address();
            long base4 = flecs_h.ecs_field_w_size(it, size4, (byte) 4).address();
            long base5 = flecs_h.ecs_field_w_size(it, size5, (byte) 5).address();
            long base6 = flecs_h.ecs_field_w_size(it, size6, (byte) 6).address();
            long base7 = flecs_h.ecs_field_w_size(it, size7, (byte) 7).address();

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                vA.setBaseAddress(base0 + (long) i * size0);
                vB.setBaseAddress(base1 + (long) i * size1);
                vC.setBaseAddress(base2 + (long) i * size2);
                vD.setBaseAddress(base3 + (long) i * size3);
                vE.setBaseAddress(base4 + (long) i * size4);
                vF.setBaseAddress(base5 + (long) i * size5);
                vG.setBaseAddress(base6 + (long) i * size6);
                vH.setBaseAddress(base7 + (long) i * size7);
                callback.accept(vA, vB, vC, vD, vE, vF, vG, vH);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, actionStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView> FlecsSystem eachView(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass, ComponentView8WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH> callback) {
        var cA = this.world.componentRegistry().<A>getComponent(aClass);
        var cB = this.world.componentRegistry().<B>getComponent(bClass);
        var cC = this.world.componentRegistry().<C>getComponent(cClass);
        var cD = this.world.componentRegistry().<D>getComponent(dClass);
        var cE = this.world.componentRegistry().<E>getComponent(eClass);
        var cF = this.world.componentRegistry().<F>getComponent(fClass);
        var cG = this.world.componentRegistry().<G>getComponent(gClass);
        var cH = this.world.componentRegistry().<H>getComponent(hClass);

        VA vA = (VA) this.world.viewCache().getComponentView(aClass);
        VB vB = (VB) this.world.viewCache().getComponentView(bClass);
        VC vC = (VC) this.world.viewCache().getComponentView(cClass);
        VD vD = (VD) this.world.viewCache().getComponentView(dClass);
        VE vE = (VE) this.world.viewCache().getComponentView(eClass);
        VF vF = (VF) this.world.viewCache().getComponentView(fClass);
        VG vG = (VG) this.world.viewCache().getComponentView(gClass);
        VH vH = (VH) this.world.viewCache().getComponentView(hClass);

        final long size0 = cA.size();
        final long size1 = cB.size();
        final long size2 = cC.size();
        final long size3 = cD.size();
        final long size4 = cE.size();
        final long size5 = cF.size();
        final long size6 = cG.size();
        final long size7 = cH.size();

        MemorySegment actionStub = ecs_iter_action_t.allocate(it -> {
            this.world.viewCache().resetCursors();
            MemorySegment entities = ecs_iter_t.entities(it);

            long base0 = flecs_h.ecs_field_w_size(it, size0, (byte) 0).address();
            long base1 = flecs_h.ecs_field_w_size(it, size1, (byte) 1).address();
            long base2 = flecs_h.ecs_field_w_size(it, size2, (byte) 2).address();
            long base3 = flecs_h.ecs_field_w_size(it, size3, (byte) 3).address();
            long base4 = flecs_h.ecs_field_w_size(it, size4, (byte) 4).address();
            long base5 = flecs_h.ecs_field_w_size(it, size5, (byte) 5).address();
            long base6 = flecs_h.ecs_field_w_size(it, size6, (byte) 6).address();
            long base7 = flecs_h.ecs_field_w_size(it, size7, (byte) 7).address();

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                vA.setBaseAddress(base0 + (long) i * size0);
                vB.setBaseAddress(base1 + (long) i * size1);
                vC.setBaseAddress(base2 + (long) i * size2);
                vD.setBaseAddress(base3 + (long) i * size3);
                vE.setBaseAddress(base4 + (long) i * size4);
                vF.setBaseAddress(base5 + (long) i * size5);
                vG.setBaseAddress(base6 + (long) i * size6);
                vH.setBaseAddress(base7 + (long) i * size7);
                callback.accept(entityId, vA, vB, vC, vD, vE, vF, vG, vH);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, actionStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H, I> FlecsSystem each(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass, Class<I> iClass, Component9Callback<A, B, C, D, E, F, G, H, I> callback) {
        var cA = this.world.componentRegistry().<A>getComponent(aClass);
        var cB = this.world.componentRegistry().<B>getComponent(bClass);
        var cC = this.world.componentRegistry().<C>getComponent(cClass);
        var cD = this.world.componentRegistry().<D>getComponent(dClass);
        var cE = this.world.componentRegistry().<E>getComponent(eClass);
        var cF = this.world.componentRegistry().<F>getComponent(fClass);
        var cG = this.world.componentRegistry().<G>getComponent(gClass);
        var cH = this.world.componentRegistry().<H>getComponent(hClass);
        var cI = this.world.componentRegistry().<I>getComponent(iClass);

        final long sizeA = cA.size();
        final long sizeB = cB.size();
        final long sizeC = cC.size();
        final long sizeD = cD.size();
        final long sizeE = cE.size();
        final long sizeF = cF.size();
        final long sizeG = cG.size();
        final long sizeH = cH.size();
        final long sizeI = cI.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            MemorySegment fieldA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment fieldB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment fieldC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment fieldD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment fieldE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment fieldF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment fieldG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment fieldH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment fieldI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                A a = cA.read(fieldA, i * sizeA);
                B b = cB.read(fieldB, i * sizeB);
                C c = cC.read(fieldC, i * sizeC);
                D d = cD.read(fieldD, i * sizeD);
                E e = cE.read(fieldE, i * sizeE);
                F f = cF.read(fieldF, i * sizeF);
                G g = cG.read(fieldG, i * sizeG);
                H h = cH.read(fieldH, i * sizeH);
                I i2 = cI.read(fieldI, i * sizeI);
                callback.accept(a, b, c, d, e, f, g, h, i2);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H ,I> FlecsSystem each(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass, Class<I> iClass, Component9WithEntityCallback<A, B, C, D, E, F, G, H, I> callback) {
        var cA = this.world.componentRegistry().<A>getComponent(aClass);
        var cB = this.world.componentRegistry().<B>getComponent(bClass);
        var cC = this.world.componentRegistry().<C>getComponent(cClass);
        var cD = this.world.componentRegistry().<D>getComponent(dClass);
        var cE = this.world.componentRegistry().<E>getComponent(eClass);
        var cF = this.world.componentRegistry().<F>getComponent(fClass);
        var cG = this.world.componentRegistry().<G>getComponent(gClass);
        var cH = this.world.componentRegistry().<H>getComponent(hClass);
        var cI = this.world.componentRegistry().<I>getComponent(iClass);

        final long sizeA = cA.size();
        final long sizeB = cB.size();
        final long sizeC = cC.size();
        final long sizeD = cD.size();
        final long sizeE = cE.size();
        final long sizeF = cF.size();
        final long sizeG = cG.size();
        final long sizeH = cH.size();
        final long sizeI = cI.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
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
            int count = ecs_iter_t.count(it);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A a = cA.read(fieldA, i * sizeA);
                B b = cB.read(fieldB, i * sizeB);
                C c = cC.read(fieldC, i * sizeC);
                D d = cD.read(fieldD, i * sizeD);
                E e = cE.read(fieldE, i * sizeE);
                F f = cF.read(fieldF, i * sizeF);
                G g = cG.read(fieldG, i * sizeG);
                H h = cH.read(fieldH, i * sizeH);
                I i2 = cI.read(fieldI, i * sizeI);
                callback.accept(entityId, a, b, c, d, e, f, g, h, i2);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return this.build();
    }
}
