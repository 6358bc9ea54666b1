package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base class providing common system builder functionality.
 */
public abstract class SystemBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    public <A, B, C, D, E, F, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView> FlecsSystem eachView(Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE, Class<F> classF, ComponentView6WithEntityCallback<VA, VB, VC, VD, VE, VF> callback) {
        Component<?> compA = world.componentRegistry().getComponent(classA);
        Component<?> compB = world.componentRegistry().getComponent(classB);
        Component<?> compC = world.componentRegistry().getComponent(classC);
        Component<?> compD = world.componentRegistry().getComponent(classD);
        Component<?> compE = world.componentRegistry().getComponent(classE);
        Component<?> compF = world.componentRegistry().getComponent(classF);

        VA viewA = (VA) world.viewCache().getComponentView(classA);
        VB viewB = (VB) world.viewCache().getComponentView(classB);
        VC viewC = (VC) world.viewCache().getComponentView(classC);
        VD viewD = (VD) world.viewCache().getComponentView(classD);
        VE viewE = (VE) world.viewCache().getComponentView(classE);
        VF viewF = (VF) world.viewCache().getComponentView(classF);

        long stride0 = compA.size();
        long stride1 = compB.size();
        long stride2 = compC.size();
        long stride3 = compD.size();
        long stride4 = compE.size();
        long stride5 = compF.size();

        VA finalViewA = viewA;
        VB finalViewB = viewB;
        VC finalViewC = viewC;
        VD finalViewD = viewD;
        VE finalViewE = viewE;
        VF finalViewF = viewF;

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            world.viewCache().resetCursors();

            MemorySegment entitiesSegment = ecs_iter_t.entities(itPtr);
            long baseAddress0 = flecs_h.ecs_field_w_size(itPtr, stride0, (byte) 0).address();
            long baseAddress1 = flecs_h.ecs_field_w_size(itPtr, stride1, (byte) 1).address();
            long baseAddress2 = flecs_h.ecs_field_w_size(itPtr, stride2, (byte) 2).address();
            long baseAddress3 = flecs_h.ecs_field_w_size(itPtr, stride3, (byte) 3).address();
            long baseAddress4 = flecs_h.ecs_field_w_size(itPtr, stride4, (byte) 4).address();
            long baseAddress5 = flecs_h.ecs_field_w_size(itPtr, stride5, (byte) 5).address();

            int count = ecs_iter_t.count(itPtr);
            for (int i = 0; i < count; i++) {
                long entityId = entitiesSegment.getAtIndex(ValueLayout.JAVA_LONG, i);
                finalViewA.setBaseAddress(baseAddress0 + i * stride0);
                finalViewB.setBaseAddress(baseAddress1 + i * stride1);
                finalViewC.setBaseAddress(baseAddress2 + i * stride2);
                finalViewD.setBaseAddress(baseAddress3 + i * stride3);
                finalViewE.setBaseAddress(baseAddress4 + i * stride4);
                finalViewF.setBaseAddress(baseAddress5 + i * stride5);

                callback.accept(entityId, finalViewA, finalViewB, finalViewC, finalViewD, finalViewE, finalViewF);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G> FlecsSystem each(Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE, Class<F> classF, Class<G> classG, Component7Callback<A, B, C, D, E, F, G> callback) {
        Component<A> compA = world.componentRegistry().getComponent(classA);
        Component<B> compB = world.componentRegistry().getComponent(classB);
        Component<C> compC = world.componentRegistry().getComponent(classC);
        Component<D> compD = world.componentRegistry().getComponent(classD);
        Component<E> compE = world.componentRegistry().getComponent(classE);
        Component<F> compF = world.componentRegistry().getComponent(classF);
        Component<G> compG = world.componentRegistry().getComponent(classG);

        long stride0 = compA.size();
        long stride1 = compB.size();
        long stride2 = compC.size();
        long stride3 = compD.size();
        long stride4 = compE.size();
        long stride5 = compF.size();
        long stride6 = compG.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            MemorySegment array0 = flecs_h.ecs_field_w_size(itPtr, stride0, (byte) 0);
            MemorySegment array1 = flecs_h.ecs_field_w_size(itPtr, stride1, (byte) 1);
            MemorySegment array2 = flecs_h.ecs_field_w_size(itPtr, stride2, (byte) 2);
            MemorySegment array3 = flecs_h.ecs_field_w_size(itPtr, stride3, (byte) 3);
            MemorySegment array4 = flecs_h.ecs_field_w_size(itPtr, stride4, (byte) 4);
            MemorySegment array5 = flecs_h.ecs_field_w_size(itPtr, stride5, (byte) 5);
            MemorySegment array6 = flecs_h.ecs_field_w_size(itPtr, stride6, (byte) 6);

            int count = ecs_iter_t.count(itPtr);
            for (int i = 0; i < count; i++) {
                A comp0 = compA.read(array0, i * stride0);
                B comp1 = compB.read(array1, i * stride1);
                C comp2 = compC.read(array2, i * stride2);
                D comp3 = compD.read(array3, i * stride3);
                E comp4 = compE.read(array4, i * stride4);
                F comp5 = compF.read(array5, i * stride5);
                G comp6 = compG.read(array6, i * stride6);

                callback.accept(comp0, comp1, comp2, comp3, comp4, comp5, comp6);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G> FlecsSystem each(Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE, Class<F> classF, Class<G> classG, Component7WithEntityCallback<A, B, C, D, E, F, G> callback) {
        Component<A> compA = world.componentRegistry().getComponent(classA);
        Component<B> compB = world.componentRegistry().getComponent(classB);
        Component<C> compC = world.componentRegistry().getComponent(classC);
        Component<D> compD = world.componentRegistry().getComponent(classD);
        Component<E> compE = world.componentRegistry().getComponent(classE);
        Component<F> compF = world.componentRegistry().getComponent(classF);
        Component<G> compG = world.componentRegistry().getComponent(classG);

        long stride0 = compA.size();
        long stride1 = compB.size();
        long stride2 = compC.size();
        long stride3 = compD.size();
        long stride4 = compE.size();
        long stride5 = compF.size();
        long stride6 = compG.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            MemorySegment entitiesSegment = ecs_iter_t.entities(itPtr);
            MemorySegment array0 = flecs_h.ecs_field_w_size(itPtr, stride0, (byte) 0);
            MemorySegment array1 = flecs_h.ecs_field_w_size(itPtr, stride1, (byte) 1);
            MemorySegment array2 = flecs_h.ecs_field_w_size(itPtr, stride2, (byte) 2);
            MemorySegment array3 = flecs_h.ecs_field_w_size(itPtr, stride3, (byte) 3);
            MemorySegment array4 = flecs_h.ecs_field_w_size(itPtr, stride4, (byte) 4);
            MemorySegment array5 = flecs_h.ecs_field_w_size(itPtr, stride5, (byte) 5);
            MemorySegment array6 = flecs_h.ecs_field_w_size(itPtr, stride6, (byte) 6);

            int count = ecs_iter_t.count(itPtr);
            for (int i = 0; i < count; i++) {
                long entityId = entitiesSegment.getAtIndex(ValueLayout.JAVA_LONG, i);

                A comp0 = compA.read(array0, i * stride0);
                B comp1 = compB.read(array1, i * stride1);
                C comp2 = compC.read(array2, i * stride2);
                D comp3 = compD.read(array3, i * stride3);
                E comp4 = compE.read(array4, i * stride4);
                F comp5 = compF.read(array5, i * stride5);
                G comp6 = compG.read(array6, i * stride6);

                callback.accept(entityId, comp0, comp1, comp2, comp3, comp4, comp5, comp6);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView> FlecsSystem eachView(Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE, Class<F> classF, Class<G> classG, ComponentView7Callback<VA, VB, VC, VD, VE, VF, VG> callback) {
        Component<?> compA = world.componentRegistry().getComponent(classA);
        Component<?> compB = world.componentRegistry().getComponent(classB);
        Component<?> compC = world.componentRegistry().getComponent(classC);
        Component<?> compD = world.componentRegistry().getComponent(classD);
        Component<?> compE = world.componentRegistry().getComponent(classE);
        Component<?> compF = world.componentRegistry().getComponent(classF);
        Component<?> compG = world.componentRegistry().getComponent(classG);

        VA viewA = (VA) world.viewCache().getComponentView(classA);
        VB viewB = (VB) world.viewCache().getComponentView(classB);
        VC viewC = (VC) world.viewCache().getComponentView(classC);
        VD viewD = (VD) world.viewCache().getComponentView(classD);
        VE viewE = (VE) world.viewCache().getComponentView(classE);
        VF viewF = (VF) world.viewCache().getComponentView(classF);
        VG viewG = (VG) world.viewCache().getComponentView(classG);

        long stride0 = compA.size();
        long stride1 = compB.size();
        long stride2 = compC.size();
        long stride3 = compD.size();
        long stride4 = compE.size();
        long stride5 = compF.size();
        long stride6 = compG.size();

        VA finalViewA = viewA;
        VB finalViewB = viewB;
        VC finalViewC = viewC;
        VD finalViewD = viewD;
        VE finalViewE = viewE;
        VF finalViewF = viewF;
        VG finalViewG = viewG;

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            world.viewCache().resetCursors();
            long baseAddress0 = flecs_h.ecs_field_w_size(itPtr, stride0, (byte) 0).address();
            long baseAddress1 = flecs_h.ecs_field_w_size(itPtr, stride1, (byte) 1).address();
            long baseAddress2 = flecs_h.ecs_field_w_size(itPtr, stride2, (byte) 2).address();
            long baseAddress3 = flecs_h.ecs_field_w_size(itPtr, stride3, (byte) 3).address();
            long baseAddress4 = flecs_h.ecs_field_w_size(itPtr, stride4, (byte) 4).address();
            long baseAddress5 = flecs_h.ecs_field_w_size(itPtr, stride5, (byte) 5).address();
            long baseAddress6 = flecs_h.ecs_field_w_size(itPtr, stride6, (byte) 6).address();

            int count = ecs_iter_t.count(itPtr);
            for (int i = 0; i < count; i++) {
                finalViewA.setBaseAddress(baseAddress0 + i * stride0);
                finalViewB.setBaseAddress(baseAddress1 + i * stride1);
                finalViewC.setBaseAddress(baseAddress2 + i * stride2);
                finalViewD.setBaseAddress(baseAddress3 + i * stride3);
                finalViewE.setBaseAddress(baseAddress4 + i * stride4);
                finalViewF.setBaseAddress(baseAddress5 + i * stride5);
                finalViewG.setBaseAddress(baseAddress6 + i * stride6);

                callback.accept(finalViewA, finalViewB, finalViewC, finalViewD, finalViewE, finalViewF, finalViewG);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView> FlecsSystem eachView(Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE, Class<F> classF, Class<G> classG, ComponentView7WithEntityCallback<VA, VB, VC, VD, VE, VF, VG> callback) {
        Component<?> compA = world.componentRegistry().getComponent(classA);
        Component<?> compB = world.componentRegistry().getComponent(classB);
        Component<?> compC = world.componentRegistry().getComponent(classC);
        Component<?> compD = world.componentRegistry().getComponent(classD);
        Component<?> compE = world.componentRegistry().getComponent(classE);
        Component<?> compF = world.componentRegistry().getComponent(classF);
        Component<?> compG = world.componentRegistry().getComponent(classG);

        VA viewA = (VA) world.viewCache().getComponentView(classA);
        VB viewB = (VB) world.viewCache().getComponentView(classB);
        VC viewC = (VC) world.viewCache().getComponentView(classC);
        VD viewD = (VD) world.viewCache().getComponentView(classD);
        VE viewE = (VE) world.viewCache().getComponentView(classE);
        VF viewF = (VF) world.viewCache().getComponentView(classF);
        VG viewG = (VG) world.viewCache().getComponentView(classG);

        long stride0 = compA.size();
        long stride1 = compB.size();
        long stride2 = compC.size();
        long stride3 = compD.size();
        long stride4 = compE.size();
        long stride5 = compF.size();
        long stride6 = compG.size();

        VA finalViewA = viewA;
        VB finalViewB = viewB;
        VC finalViewC = viewC;
        VD finalViewD = viewD;
        VE finalViewE = viewE;
        VF finalViewF = viewF;
        VG finalViewG = viewG;

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            world.viewCache().resetCursors();
            MemorySegment entitiesSegment = ecs_iter_t.entities(itPtr);
            long baseAddress0 = flecs_h.ecs_field_w_size(itPtr, stride0, (byte) 0).address();
            long baseAddress1 = flecs_h.ecs_field_w_size(itPtr, stride1, (byte) 1).address();
            long baseAddress2 = flecs_h.ecs_field_w_size(itPtr, stride2, (byte) 2).address();
            long baseAddress3 = flecs_h.ecs_field_w_size(itPtr, stride3, (byte) 3).address();
            long baseAddress4 = flecs_h.ecs_field_w_size(itPtr, stride4, (byte) 4).address();
            long baseAddress5 = flecs_h.ecs_field_w_size(itPtr, stride5, (byte) 5).address();
            long baseAddress6 = flecs_h.ecs_field_w_size(itPtr, stride6, (byte) 6).address();

            int count = ecs_iter_t.count(itPtr);
            for (int i = 0; i < count; i++) {
                long entityId = entitiesSegment.getAtIndex(ValueLayout.JAVA_LONG, i);
                finalViewA.setBaseAddress(baseAddress0 + i * stride0);
                finalViewB.setBaseAddress(baseAddress1 + i * stride1);
                finalViewC.setBaseAddress(baseAddress2 + i * stride2);
                finalViewD.setBaseAddress(baseAddress3 + i * stride3);
                finalViewE.setBaseAddress(baseAddress4 + i * stride4);
                finalViewF.setBaseAddress(baseAddress5 + i * stride5);
                finalViewG.setBaseAddress(baseAddress6 + i * stride6);

                callback.accept(entityId, finalViewA, finalViewB, finalViewC, finalViewD, finalViewE, finalViewF, finalViewG);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

    public <A, B, C, D, E, F, G, H> FlecsSystem each(Class<A> classA, Class<B> classB, Class<C> classC, Class<D> classD, Class<E> classE, Class<F> classF, Class<G> classG, Class<H> classH, Component8Callback<A, B, C, D, E, F, G, H> callback) {
        Component<A> compA = world.componentRegistry().getComponent(classA);
        Component<B> compB = world.componentRegistry().getComponent(classB);
        Component<C> compC = world.componentRegistry().getComponent(classC);
        Component<D> compD = world.componentRegistry().getComponent(classD);
        Component<E> compE = world.componentRegistry().getComponent(classE);
        Component<F> compF = world.componentRegistry().getComponent(classF);
        Component<G> compG = world.componentRegistry().getComponent(classG);
        Component<H> compH = world.componentRegistry().getComponent(classH);

        long stride0 = compA.size();
        long stride1 = compB.size();
        long stride2 = compC.size();
        long stride3 = compD.size();
        long stride4 = compE.size();
        long stride5 = compF.size();
        long stride6 = compG.size();
        long stride7 = compH.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate((itPtr) -> {
            MemorySegment array0 = flecs_h.ecs_field_w_size(itPtr, stride0, (byte) 0);
            MemorySegment array1 = flecs_h.ecs_field_w_size(itPtr, stride1, (byte) 1);
            MemorySegment array2 = flecs_h.ecs_field_w_size(itPtr, stride2, (byte) 2);
            MemorySegment array3 = flecs_h.ecs_field_w_size(itPtr, stride3, (byte) 3);
            MemorySegment array4 = flecs_h.ecs_field_w_size(itPtr, stride4, (byte) 4);
            MemorySegment array5 = flecs_h.ecs_field_w_size(itPtr, stride5, (byte) 5);
            MemorySegment array6 = flecs_h.ecs_field_w_size(itPtr, stride6, (byte) 6);
            MemorySegment array7 = flecs_h.ecs_field_w_size(itPtr, stride7, (byte) 7);

            int count = ecs_iter_t.count(itPtr);
            for (int i = 0; i < count; i++) {
                A comp0 = compA.read(array0, i * stride0);
                B comp1 = compB.read(array1, i * stride1);
                C comp2 = compC.read(array2, i * stride2);
                D comp3 = compD.read(array3, i * stride3);
                E comp4 = compE.read(array4, i * stride4);
                F comp5 = compF.read(array5, i * stride5);
                G comp6 = compG.read(array6, i * stride6);
                H comp7 = compH.read(array7, i * stride7);

                callback.accept(comp0, comp1, comp2, comp3, comp4, comp5, comp6, comp7);
            }
        }, world.arena());
        ecs_system_desc_t.callback(desc, callbackStub);
        return this.build();
    }

}
