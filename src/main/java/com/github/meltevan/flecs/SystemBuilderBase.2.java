package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public abstract class SystemBuilderBase {

    protected final MemorySegment desc;
    protected final World world;

    public <A, B, C, D, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView>
    FlecsSystem eachView(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass,
                         ComponentView4WithEntityCallback<VA, VB, VC, VD> callback) {
        Component<?> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<?> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<?> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<?> dComp = this.world.componentRegistry().getComponent(dClass);

        VA aViewObj = (VA) this.world.viewCache().getComponentView(aClass);
        VB bViewObj = (VB) this.world.viewCache().getComponentView(bClass);
        VC cViewObj = (VC) this.world.viewCache().getComponentView(cClass);
        VD dViewObj = (VD) this.world.viewCache().getComponentView(dClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            this.world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            long aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0).address();
            long bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1).address();
            long cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2).address();
            long dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3).address();

            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                aViewObj.setBaseAddress(aBase + (i * aStride));
                bViewObj.setBaseAddress(bBase + (i * bStride));
                cViewObj.setBaseAddress(cBase + (i * cStride));
                dViewObj.setBaseAddress(dBase + (i * dStride));

                callback.accept(entityId, aViewObj, bViewObj, cViewObj, dViewObj);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E> FlecsSystem each(
            Class<A> aClass,
            Class<B> bClass,
            Class<C> cClass,
            Class<D> dClass,
            Class<E> eClass,
            Component5Callback<A, B, C, D, E> callback
    ) {
        Component<A> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<B> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<C> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<D> dComp = this.world.componentRegistry().getComponent(dClass);
        Component<E> eComp = this.world.componentRegistry().getComponent(eClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();
        long eStride = eComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0);
            MemorySegment bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1);
            MemorySegment cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2);
            MemorySegment dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3);
            MemorySegment eBase = flecs_h.ecs_field_w_size(iterSegment, eStride, (byte) 4);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                A a = aComp.read(aBase, i * aStride);
                B b = bComp.read(bBase, i * bStride);
                C c = cComp.read(cBase, i * cStride);
                D d = dComp.read(dBase, i * dStride);
                E e = eComp.read(eBase, i * eStride);
                callback.accept(a, b, c, d, e);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E> FlecsSystem each(
            Class<A> aClass,
            Class<B> bClass,
            Class<C> cClass,
            Class<D> dClass,
            Class<E> eClass,
            Component5WithEntityCallback<A, B, C, D, E> callback
    ) {
        Component<A> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<B> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<C> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<D> dComp = this.world.componentRegistry().getComponent(dClass);
        Component<E> eComp = this.world.componentRegistry().getComponent(eClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();
        long eStride = eComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            MemorySegment aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0);
            MemorySegment bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1);
            MemorySegment cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2);
            MemorySegment dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3);
            MemorySegment eBase = flecs_h.ecs_field_w_size(iterSegment, eStride, (byte) 4);
            int count = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A a = aComp.read(aBase, i * aStride);
                B b = bComp.read(bBase, i * bStride);
                C c = cComp.read(cBase, i * cStride);
                D d = dComp.read(dBase, i * dStride);
                E e = eComp.read(eBase, i * eStride);
                callback.accept(entityId, a, b, c, d, e);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView>
    FlecsSystem eachView(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass,
                         ComponentView5Callback<VA, VB, VC, VD, VE> callback) {
        Component<?> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<?> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<?> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<?> dComp = this.world.componentRegistry().getComponent(dClass);
        Component<?> eComp = this.world.componentRegistry().getComponent(eClass);

        VA aViewObj = (VA) this.world.viewCache().getComponentView(aClass);
        VB bViewObj = (VB) this.world.viewCache().getComponentView(bClass);
        VC cViewObj = (VC) this.world.viewCache().getComponentView(cClass);
        VD dViewObj = (VD) this.world.viewCache().getComponentView(dClass);
        VE eViewObj = (VE) this.world.viewCache().getComponentView(eClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();
        long eStride = eComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            this.world.viewCache().resetCursors();

            long aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0).address();
            long bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1).address();
            long cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2).address();
            long dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3).address();
            long eBase = flecs_h.ecs_field_w_size(iterSegment, eStride, (byte) 4).address();
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                aViewObj.setBaseAddress(aBase + (i * aStride));
                bViewObj.setBaseAddress(bBase + (i * bStride));
                cViewObj.setBaseAddress(cBase + (i * cStride));
                dViewObj.setBaseAddress(dBase + (i * dStride));
                eViewObj.setBaseAddress(eBase + (i * eStride));

                callback.accept(aViewObj, bViewObj, cViewObj, dViewObj, eViewObj);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView>
    FlecsSystem eachView(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass,
                         ComponentView5WithEntityCallback<VA, VB, VC, VD, VE> callback) {
        Component<?> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<?> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<?> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<?> dComp = this.world.componentRegistry().getComponent(dClass);
        Component<?> eComp = this.world.componentRegistry().getComponent(eClass);

        VA aViewObj = (VA) this.world.viewCache().getComponentView(aClass);
        VB bViewObj = (VB) this.world.viewCache().getComponentView(bClass);
        VC cViewObj = (VC) this.world.viewCache().getComponentView(cClass);
        VD dViewObj = (VD) this.world.viewCache().getComponentView(dClass);
        VE eViewObj = (VE) this.world.viewCache().getComponentView(eClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();
        long eStride = eComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            this.world.viewCache().resetCursors();
            MemorySegment entities = ecs_iter_t.entities(iterSegment);

            long aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0).address();
            long bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1).address();
            long cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2).address();
            long dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3).address();
            long eBase = flecs_h.ecs_field_w_size(iterSegment, eStride, (byte) 4).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                aViewObj.setBaseAddress(aBase + (i * aStride));
                bViewObj.setBaseAddress(bBase + (i * bStride));
                cViewObj.setBaseAddress(cBase + (i * cStride));
                dViewObj.setBaseAddress(dBase + (i * dStride));
                eViewObj.setBaseAddress(eBase + (i * eStride));

                callback.accept(entityId, aViewObj, bViewObj, cViewObj, dViewObj, eViewObj);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F> FlecsSystem each(
            Class<A> aClass,
            Class<B> bClass,
            Class<C> cClass,
            Class<D> dClass,
            Class<E> eClass,
            Class<F> fClass,
            Component6Callback<A, B, C, D, E, F> callback
    ) {
        Component<A> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<B> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<C> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<D> dComp = this.world.componentRegistry().getComponent(dClass);
        Component<E> eComp = this.world.componentRegistry().getComponent(eClass);
        Component<F> fComp = this.world.componentRegistry().getComponent(fClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();
        long eStride = eComp.size();
        long fStride = fComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0);
            MemorySegment bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1);
            MemorySegment cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2);
            MemorySegment dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3);
            MemorySegment eBase = flecs_h.ecs_field_w_size(iterSegment, eStride, (byte) 4);
            MemorySegment fBase = flecs_h.ecs_field_w_size(iterSegment, fStride, (byte) 5);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                A a = aComp.read(aBase, i * aStride);
                B b = bComp.read(bBase, i * bStride);
                C c = cComp.read(cBase, i * cStride);
                D d = dComp.read(dBase, i * dStride);
                E e = eComp.read(eBase, i * eStride);
                F f = fComp.read(fBase, i * fStride);
                callback.accept(a, b, c, d, e, f);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F> FlecsSystem each(
            Class<A> aClass,
            Class<B> bClass,
            Class<C> cClass,
            Class<D> dClass,
            Class<E> eClass,
            Class<F> fClass,
            Component6WithEntityCallback<A, B, C, D, E, F> callback
    ) {
        Component<A> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<B> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<C> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<D> dComp = this.world.componentRegistry().getComponent(dClass);
        Component<E> eComp = this.world.componentRegistry().getComponent(eClass);
        Component<F> fComp = this.world.componentRegistry().getComponent(fClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();
        long eStride = eComp.size();
        long fStride = fComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            MemorySegment aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0);
            MemorySegment bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1);
            MemorySegment cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2);
            MemorySegment dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3);
            MemorySegment eBase = flecs_h.ecs_field_w_size(iterSegment, eStride, (byte) 4);
            MemorySegment fBase = flecs_h.ecs_field_w_size(iterSegment, fStride, (byte) 5);
            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A a = aComp.read(aBase, i * aStride);
                B b = bComp.read(bBase, i * bStride);
                C c = cComp.read(cBase, i * cStride);
                D d = dComp.read(dBase, i * dStride);
                E e = eComp.read(eBase, i * eStride);
                F f = fComp.read(fBase, i * fStride);
                callback.accept(entityId, a, b, c, d, e, f);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }

    public <A, B, C, D, E, F, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView>
    FlecsSystem eachView(Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass, Class<E> eClass, Class<F> fClass,
                         ComponentView6Callback<VA, VB, VC, VD, VE, VF> callback) {
        Component<?> aComp = this.world.componentRegistry().getComponent(aClass);
        Component<?> bComp = this.world.componentRegistry().getComponent(bClass);
        Component<?> cComp = this.world.componentRegistry().getComponent(cClass);
        Component<?> dComp = this.world.componentRegistry().getComponent(dClass);
        Component<?> eComp = this.world.componentRegistry().getComponent(eClass);
        Component<?> fComp = this.world.componentRegistry().getComponent(fClass);

        VA aViewObj = (VA) this.world.viewCache().getComponentView(aClass);
        VB bViewObj = (VB) this.world.viewCache().getComponentView(bClass);
        VC cViewObj = (VC) this.world.viewCache().getComponentView(cClass);
        VD dViewObj = (VD) this.world.viewCache().getComponentView(dClass);
        VE eViewObj = (VE) this.world.viewCache().getComponentView(eClass);
        VF fViewObj = (VF) this.world.viewCache().getComponentView(fClass);

        long aStride = aComp.size();
        long bStride = bComp.size();
        long cStride = cComp.size();
        long dStride = dComp.size();
        long eStride = eComp.size();
        long fStride = fComp.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((iterSegment) -> {
            this.world.viewCache().resetCursors();

            long aBase = flecs_h.ecs_field_w_size(iterSegment, aStride, (byte) 0).address();
            long bBase = flecs_h.ecs_field_w_size(iterSegment, bStride, (byte) 1).address();
            long cBase = flecs_h.ecs_field_w_size(iterSegment, cStride, (byte) 2).address();
            long dBase = flecs_h.ecs_field_w_size(iterSegment, dStride, (byte) 3).address();
            long eBase = flecs_h.ecs_field_w_size(iterSegment, eStride, (byte) 4).address();
            long fBase = flecs_h.ecs_field_w_size(iterSegment, fStride, (byte) 5).address();

            int count = ecs_iter_t.count(iterSegment);

            for (int i = 0; i < count; i++) {
                aViewObj.setBaseAddress(aBase + (i * aStride));
                bViewObj.setBaseAddress(bBase + (i * bStride));
                cViewObj.setBaseAddress(cBase + (i * cStride));
                dViewObj.setBaseAddress(dBase + (i * dStride));
                eViewObj.setBaseAddress(eBase + (i * eStride));
                fViewObj.setBaseAddress(fBase + (i * fStride));

                callback.accept(aViewObj, bViewObj, cViewObj, dViewObj, eViewObj, fViewObj);
            }
        }, this.world.arena());

        ecs_system_desc_t.callback(this.desc, callbackStub);
        return build();
    }
}
