package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

@SuppressWarnings({"unused", "unchecked"})
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    // Calls the callback once per matched entity with its id and eleven component views. Each view
    // is positioned on that entity's data, not copied.
    public <A, B, C, D, E, F, G, H, I, J, K,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView, VK extends ComponentView>
    FlecsObserver eachView(
            Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass,
            Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass,
            Class<I> iClass, Class<J> jClass, Class<K> kClass,
            ComponentView11WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK> callback) {

        Component<?> iA = world.componentRegistry().getComponent(aClass),
                iB  = world.componentRegistry().getComponent(bClass),
                iC  = world.componentRegistry().getComponent(cClass),
                iD  = world.componentRegistry().getComponent(dClass),
                iE  = world.componentRegistry().getComponent(eClass),
                iF  = world.componentRegistry().getComponent(fClass),
                iG  = world.componentRegistry().getComponent(gClass),
                iH  = world.componentRegistry().getComponent(hClass),
                iI  = world.componentRegistry().getComponent(iClass),
                iJ  = world.componentRegistry().getComponent(jClass),
                iK  = world.componentRegistry().getComponent(kClass);

        // These are unchecked casts that erasure does not verify. If the view type chosen for VA
        // does not match what the cache returns for aClass, a ClassCastException is thrown only
        // where the callback uses the view.
        VA vA = (VA) world.viewCache().getComponentView(aClass);
        VB vB = (VB) world.viewCache().getComponentView(bClass);
        VC vC = (VC) world.viewCache().getComponentView(cClass);
        VD vD = (VD) world.viewCache().getComponentView(dClass);
        VE vE = (VE) world.viewCache().getComponentView(eClass);
        VF vF = (VF) world.viewCache().getComponentView(fClass);
        VG vG = (VG) world.viewCache().getComponentView(gClass);
        VH vH = (VH) world.viewCache().getComponentView(hClass);
        VI vI = (VI) world.viewCache().getComponentView(iClass);
        VJ vJ = (VJ) world.viewCache().getComponentView(jClass);
        VK vK = (VK) world.viewCache().getComponentView(kClass);

        // Sizes are read once when the observer is built and captured by the callback. This gives
        // the per-row stride used for every later invocation.
        long szA = iA.size(), szB = iB.size(), szC = iC.size(), szD = iD.size(),
             szE = iE.size(), szF = iF.size(), szG = iG.size(), szH = iH.size(),
             szI = iI.size(), szJ = iJ.size(), szK = iK.size();

        // The stub is allocated in the world's arena and lives exactly as long as that arena.
        // Native code must not invoke the observer after the arena is closed.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
            // Runs once per native invocation, before any view is moved to a row.
            world.viewCache().resetCursors();
            MemorySegment entities = ecs_iter_t.entities(iter);
            // The field index is the argument position, from 0 for aClass to 10 for kClass. The
            // observer's terms must be declared in that same order, or each size is paired with a
            // different field's data.
            long ptrA = flecs_h.ecs_field_w_size(iter, szA, (byte) 0).address();
            long ptrB = flecs_h.ecs_field_w_size(iter, szB, (byte) 1).address();
            long ptrC = flecs_h.ecs_field_w_size(iter, szC, (byte) 2).address();
            long ptrD = flecs_h.ecs_field_w_size(iter, szD, (byte) 3).address();
            long ptrE = flecs_h.ecs_field_w_size(iter, szE, (byte) 4).address();
            long ptrF = flecs_h.ecs_field_w_size(iter, szF, (byte) 5).address();
            long ptrG = flecs_h.ecs_field_w_size(iter, szG, (byte) 6).address();
            long ptrH = flecs_h.ecs_field_w_size(iter, szH, (byte) 7).address();
            long ptrI = flecs_h.ecs_field_w_size(iter, szI, (byte) 8).address();
            long ptrJ = flecs_h.ecs_field_w_size(iter, szJ, (byte) 9).address();
            long ptrK = flecs_h.ecs_field_w_size(iter, szK, (byte) 10).address();
            // When count is 0 the loop body never runs and the callback is not called, but the
            // field lookups above have already been made.
            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                // Entity ids are read as 64-bit values, one per matched row, at the same index i
                // used for the component rows.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // The same view object for each component is moved to entity i's row rather than a
                // new one being made. A callback that keeps a view past its call will see
                // whichever row was set last. The product is computed in long because szA is long,
                // so a large row index cannot overflow int. For example, with szA = 12 and i = 3
                // the view starts 36 bytes into the field.
                vA.setBaseAddress(ptrA + i * szA);
                vB.setBaseAddress(ptrB + i * szB);
                vC.setBaseAddress(ptrC + i * szC);
                vD.setBaseAddress(ptrD + i * szD);
                vE.setBaseAddress(ptrE + i * szE);
                vF.setBaseAddress(ptrF + i * szF);
                vG.setBaseAddress(ptrG + i * szG);
                vH.setBaseAddress(ptrH + i * szH);
                vI.setBaseAddress(ptrI + i * szI);
                vJ.setBaseAddress(ptrJ + i * szJ);
                vK.setBaseAddress(ptrK + i * szK);
                callback.accept(entityId, vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ, vK);
            }
        }, world.arena());

        // The callback must be stored in desc before build() so that it is part of the descriptor
        // the observer is built from.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    // Calls the callback once per matched entity with twelve component values produced by each
    // Component's read.
    public <A, B, C, D, E, F, G, H, I, J, K, L> FlecsObserver each(
            Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass,
            Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass,
            Class<I> iClass, Class<J> jClass, Class<K> kClass, Class<L> lClass,
            Component12Callback<A, B, C, D, E, F, G, H, I, J, K, L> callback) {
        Component<A>      iA = world.componentRegistry().getComponent(aClass);
        Component<B>      iB = world.componentRegistry().getComponent(bClass);
        Component<C>      iC = world.componentRegistry().getComponent(cClass);
        Component<D>      iD = world.componentRegistry().getComponent(dClass);
        Component<E>      iE = world.componentRegistry().getComponent(eClass);
        Component<F>      iF = world.componentRegistry().getComponent(fClass);
        Component<G>      iG = world.componentRegistry().getComponent(gClass);
        Component<H>      iH = world.componentRegistry().getComponent(hClass);
        Component<I>      iI = world.componentRegistry().getComponent(iClass);
        Component<J>      iJ = world.componentRegistry().getComponent(jClass);
        Component<K>      iK = world.componentRegistry().getComponent(kClass);
        Component<L>      iL = world.componentRegistry().getComponent(lClass);

        long szA = iA.size(), szB = iB.size(), szC = iC.size(), szD = iD.size(),
                szE = iE.size(), szF = iF.size(), szG = iG.size(), szH = iH.size(),
                szI = iI.size(), szJ = iJ.size(), szK = iK.size(), szL = iL.size();

        // Unlike the view variants, this callback never touches the view cache. Each row is handed
        // over through read instead of a repositioned view.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
            // Fields keep the argument order, 0 for aClass through 11 for lClass, matching the
            // observer's term order.
            MemorySegment ptrA = flecs_h.ecs_field_w_size(iter, szA, (byte) 0);
            MemorySegment ptrB = flecs_h.ecs_field_w_size(iter, szB, (byte) 1);
            MemorySegment ptrC = flecs_h.ecs_field_w_size(iter, szC, (byte) 2);
            MemorySegment ptrD = flecs_h.ecs_field_w_size(iter, szD, (byte) 3);
            MemorySegment ptrE = flecs_h.ecs_field_w_size(iter, szE, (byte) 4);
            MemorySegment ptrF = flecs_h.ecs_field_w_size(iter, szF, (byte) 5);
            MemorySegment ptrG = flecs_h.ecs_field_w_size(iter, szG, (byte) 6);
            MemorySegment ptrH = flecs_h.ecs_field_w_size(iter, szH, (byte) 7);
            MemorySegment ptrI = flecs_h.ecs_field_w_size(iter, szI, (byte) 8);
            MemorySegment ptrJ = flecs_h.ecs_field_w_size(iter, szJ, (byte) 9);
            MemorySegment ptrK = flecs_h.ecs_field_w_size(iter, szK, (byte) 10);
            MemorySegment ptrL = flecs_h.ecs_field_w_size(iter, szL, (byte) 11);
            int count = ecs_iter_t.count(iter);

            for (int i = 0; i < count; i++) {
                // The byte offset of row i is i times the component size, computed in long. For
                // example, with szA = 8 and i = 5 the read starts at offset 40.
                A iA2 = iA.read(ptrA, i * szA);
                B iB2 = iB.read(ptrB, i * szB);
                C iC2 = iC.read(ptrC, i * szC);
                D iD2 = iD.read(ptrD, i * szD);
                E iE2 = iE.read(ptrE, i * szE);
                F iF2 = iF.read(ptrF, i * szF);
                G iG2 = iG.read(ptrG, i * szG);
                H iH2 = iH.read(ptrH, i * szH);
                I iI2 = iI.read(ptrI, i * szI);
                J iJ2 = iJ.read(ptrJ, i * szJ);
                K iK2 = iK.read(ptrK, i * szK);
                L iL2 = iL.read(ptrL, i * szL);

                callback.accept(iA2, iB2, iC2, iD2, iE2, iF2, iG2, iH2, iI2, iJ2, iK2, iL2);
            }
        }, world.arena());

        // Set before build() so that the observer is built with this callback.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    // Same as the previous overload, with each entity's 64-bit id passed to the callback before
    // the twelve values.
    public <A, B, C, D, E, F, G, H, I, J, K, L> FlecsObserver each(
            Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass,
            Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass,
            Class<I> iClass, Class<J> jClass, Class<K> kClass, Class<L> lClass,
            Component12WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L> callback) {

        Component<A> iA = world.componentRegistry().getComponent(aClass);
        Component<B> iB = world.componentRegistry().getComponent(bClass);
        Component<C> iC = world.componentRegistry().getComponent(cClass);
        Component<D> iD = world.componentRegistry().getComponent(dClass);
        Component<E> iE = world.componentRegistry().getComponent(eClass);
        Component<F> iF = world.componentRegistry().getComponent(fClass);
        Component<G> iG = world.componentRegistry().getComponent(gClass);
        Component<H> iH = world.componentRegistry().getComponent(hClass);
        Component<I> iI = world.componentRegistry().getComponent(iClass);
        Component<J> iJ = world.componentRegistry().getComponent(jClass);
        Component<K> iK = world.componentRegistry().getComponent(kClass);
        Component<L> iL = world.componentRegistry().getComponent(lClass);

        long szA = iA.size(), szB = iB.size(), szC = iC.size(), szD = iD.size(),
                szE = iE.size(), szF = iF.size(), szG = iG.size(), szH = iH.size(),
                szI = iI.size(), szJ = iJ.size(), szK = iK.size(), szL = iL.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
            // The entity array is indexed in step with the component rows, so entry i belongs to
            // the values read at offset i * size.
            MemorySegment entities = ecs_iter_t.entities(iter);

            MemorySegment ptrA = flecs_h.ecs_field_w_size(iter, szA, (byte) 0);
            MemorySegment ptrB = flecs_h.ecs_field_w_size(iter, szB, (byte) 1);
            MemorySegment ptrC = flecs_h.ecs_field_w_size(iter, szC, (byte) 2);
            MemorySegment ptrD = flecs_h.ecs_field_w_size(iter, szD, (byte) 3);
            MemorySegment ptrE = flecs_h.ecs_field_w_size(iter, szE, (byte) 4);
            MemorySegment ptrF = flecs_h.ecs_field_w_size(iter, szF, (byte) 5);
            MemorySegment ptrG = flecs_h.ecs_field_w_size(iter, szG, (byte) 6);
            MemorySegment ptrH = flecs_h.ecs_field_w_size(iter, szH, (byte) 7);
            MemorySegment ptrI = flecs_h.ecs_field_w_size(iter, szI, (byte) 8);
            MemorySegment ptrJ = flecs_h.ecs_field_w_size(iter, szJ, (byte) 9);
            MemorySegment ptrK = flecs_h.ecs_field_w_size(iter, szK, (byte) 10);
            MemorySegment ptrL = flecs_h.ecs_field_w_size(iter, szL, (byte) 11);

            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

                A iA2 = iA.read(ptrA, i * szA);
                B iB2 = iB.read(ptrB, i * szB);
                C iC2 = iC.read(ptrC, i * szC);
                D iD2 = iD.read(ptrD, i * szD);
                E iE2 = iE.read(ptrE, i * szE);
                F iF2 = iF.read(ptrF, i * szF);
                G iG2 = iG.read(ptrG, i * szG);
                H iH2 = iH.read(ptrH, i * szH);
                I iI2 = iI.read(ptrI, i * szI);
                J iJ2 = iJ.read(ptrJ, i * szJ);
                K iK2 = iK.read(ptrK, i * szK);
                L iL2 = iL.read(ptrL, i * szL);

                callback.accept(entityId, iA2, iB2, iC2, iD2, iE2, iF2, iG2, iH2, iI2, iJ2, iK2, iL2);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    // Calls the callback once per matched entity with twelve views positioned on that entity's
    // rows. The entity id is not passed.
    public <A, B, C, D, E, F, G, H, I, J, K, L,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
            VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
            VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
            VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView>
    FlecsObserver eachView(
            Class<A> aClass, Class<B> bClass, Class<C> cClass, Class<D> dClass,
            Class<E> eClass, Class<F> fClass, Class<G> gClass, Class<H> hClass,
            Class<I> iClass, Class<J> jClass, Class<K> kClass, Class<L> lClass,
            ComponentView12Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL> callback) {

        Component<?> iA = world.componentRegistry().getComponent(aClass),
                iB = world.componentRegistry().getComponent(bClass),
                iC = world.componentRegistry().getComponent(cClass),
                iD = world.componentRegistry().getComponent(dClass),
                iE = world.componentRegistry().getComponent(eClass),
                iF = world.componentRegistry().getComponent(fClass),
                iG = world.componentRegistry().getComponent(gClass),
                iH = world.componentRegistry().getComponent(hClass),
                iI = world.componentRegistry().getComponent(iClass),
                iJ = world.componentRegistry().getComponent(jClass),
                iK = world.componentRegistry().getComponent(kClass),
                iL = world.componentRegistry().getComponent(lClass);

        // These unchecked casts are not verified at runtime. A mismatched view type fails only
        // where the callback uses it.
        VA vA = (VA) world.viewCache().getComponentView(aClass);
        VB vB = (VB) world.viewCache().getComponentView(bClass);
        VC vC = (VC) world.viewCache().getComponentView(cClass);
        VD vD = (VD) world.viewCache().getComponentView(dClass);
        VE vE = (VE) world.viewCache().getComponentView(eClass);
        VF vF = (VF) world.viewCache().getComponentView(fClass);
        VG vG = (VG) world.viewCache().getComponentView(gClass);
        VH vH = (VH) world.viewCache().getComponentView(hClass);
        VI vI = (VI) world.viewCache().getComponentView(iClass);
        VJ vJ = (VJ) world.viewCache().getComponentView(jClass);
        VK vK = (VK) world.viewCache().getComponentView(kClass);
        VL vL = (VL) world.viewCache().getComponentView(lClass);

        long szA = iA.size(), szB = iB.size(), szC = iC.size(), szD = iD.size(),
                szE = iE.size(), szF = iF.size(), szG = iG.size(), szH = iH.size(),
                szI = iI.size(), szJ = iJ.size(), szK = iK.size(), szL = iL.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
            world.viewCache().resetCursors();
            // The raw address is kept so that each view can be moved by plain long arithmetic per
            // row. Fields are indexed 0 to 11 in argument order.
            long ptrA = flecs_h.ecs_field_w_size(iter, szA, (byte) 0).address();
            long ptrB = flecs_h.ecs_field_w_size(iter, szB, (byte) 1).address();
            long ptrC = flecs_h.ecs_field_w_size(iter, szC, (byte) 2).address();
            long ptrD = flecs_h.ecs_field_w_size(iter, szD, (byte) 3).address();
            long ptrE = flecs_h.ecs_field_w_size(iter, szE, (byte) 4).address();
            long ptrF = flecs_h.ecs_field_w_size(iter, szF, (byte) 5).address();
            long ptrG = flecs_h.ecs_field_w_size(iter, szG, (byte) 6).address();
            long ptrH = flecs_h.ecs_field_w_size(iter, szH, (byte) 7).address();
            long ptrI = flecs_h.ecs_field_w_size(iter, szI, (byte) 8).address();
            long ptrJ = flecs_h.ecs_field_w_size(iter, szJ, (byte) 9).address();
            long ptrK = flecs_h.ecs_field_w_size(iter, szK, (byte) 10).address();
            long ptrL = flecs_h.ecs_field_w_size(iter, szL, (byte) 11).address();
            int count = ecs_iter_t.count(iter);
            for (int i = 0; i < count; i++) {
                // Each cached view is moved to row i. The view is only valid for the current
                // callback call, since the next row moves the same object.
                vA.setBaseAddress(ptrA + i * szA);
                vB.setBaseAddress(ptrB + i * szB);
                vC.setBaseAddress(ptrC + i * szC);
                vD.setBaseAddress(ptrD + i * szD);
                vE.setBaseAddress(ptrE + i * szE);
                vF.setBaseAddress(ptrF + i * szF);
                vG.setBaseAddress(ptrG + i * szG);
                vH.setBaseAddress(ptrH + i * szH);
                vI.setBaseAddress(ptrI + i * szI);
                vJ.setBaseAddress(ptrJ + i * szJ);
                vK.setBaseAddress(ptrK + i * szK);
                vL.setBaseAddress(ptrL + i * szL);
                callback.accept(vA, vB, vC, vD, vE, vF, vG, vH, vI, vJ, vK, vL);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }
}
