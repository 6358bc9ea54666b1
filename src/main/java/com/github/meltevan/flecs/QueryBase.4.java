package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for queries over a native flecs query. Every each/eachView overload iterates querySeg
 * within world, one batch of rows at a time. Component classes must be passed in the same order as
 * the query's terms, because term order decides which field index each one reads.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

    /**
     * Calls callback once per matched row with the eight component values. componentClassA..H map
     * to fields 0..7, so swapping two classes makes each one read the other's column with the
     * wrong size and type.
     */
    public <A,B,C,D,E,F,G,H> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Component8Callback<A,B,C,D,E,F,G,H> callback) {
        checkClosed();
        // The iterator struct lives in this confined arena. It is freed when the try block exits,
        // including when the callback throws, and it is usable only on the calling thread.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iterPtr = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // This check fails before any component lookup or iteration starts, so a bad iterator
            // never reaches ecs_iter_next.
            if (iterPtr.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Lookups happen once per call rather than once per batch or row. Every class must
            // already be known to the registry.
            Component<A> ca = world.componentRegistry().getComponent(componentClassA);
            Component<B> cb = world.componentRegistry().getComponent(componentClassB);
            Component<C> cc = world.componentRegistry().getComponent(componentClassC);
            Component<D> cd = world.componentRegistry().getComponent(componentClassD);
            Component<E> ce = world.componentRegistry().getComponent(componentClassE);
            Component<F> cf = world.componentRegistry().getComponent(componentClassF);
            Component<G> cg = world.componentRegistry().getComponent(componentClassG);
            Component<H> ch = world.componentRegistry().getComponent(componentClassH);

            // Sizes are in bytes. They serve both as the element size given to ecs_field_w_size
            // and as the row stride used for reads below.
            long sizeA = ca.size();
            long sizeB = cb.size();
            long sizeC = cc.size();
            long sizeD = cd.size();
            long sizeE = ce.size();
            long sizeF = cf.size();
            long sizeG = cg.size();
            long sizeH = ch.size();

            // Each pass yields one batch with its own count and field pointers, so pA..pH are
            // refetched every time and are only valid until the next call.
            while (flecs_h.ecs_iter_next(iterPtr)) {
                // The byte argument is the zero-based field index. It must match the position of
                // componentClassA's term in the query.
                MemorySegment pA = flecs_h.ecs_field_w_size(iterPtr, sizeA, (byte) 0);
                MemorySegment pB = flecs_h.ecs_field_w_size(iterPtr, sizeB, (byte) 1);
                MemorySegment pC = flecs_h.ecs_field_w_size(iterPtr, sizeC, (byte) 2);
                MemorySegment pD = flecs_h.ecs_field_w_size(iterPtr, sizeD, (byte) 3);
                MemorySegment pE = flecs_h.ecs_field_w_size(iterPtr, sizeE, (byte) 4);
                MemorySegment pF = flecs_h.ecs_field_w_size(iterPtr, sizeF, (byte) 5);
                MemorySegment pG = flecs_h.ecs_field_w_size(iterPtr, sizeG, (byte) 6);
                MemorySegment pH = flecs_h.ecs_field_w_size(iterPtr, sizeH, (byte) 7);
                // A batch can have zero rows, in which case the loop body is skipped.
                int count = ecs_iter_t.count(iterPtr);
                for (int i = 0; i < count; i++) {
                    // The offset is in bytes and computed in long because sizeA is long. For
                    // example, row 3 of a 12-byte component starts at byte 36.
                    A va = ca.read(pA, i * sizeA);
                    B vb = cb.read(pB, i * sizeB);
                    C vc = cc.read(pC, i * sizeC);
                    D vd = cd.read(pD, i * sizeD);
                    E ve = ce.read(pE, i * sizeE);
                    F vf = cf.read(pF, i * sizeF);
                    G vg = cg.read(pG, i * sizeG);
                    H vh = ch.read(pH, i * sizeH);
                    // Nothing else in this method receives the values read for a row once the
                    // callback returns.
                    callback.accept(va, vb, vc, vd, ve, vf, vg, vh);
                }
            }
        }
    }

    /**
     * Same as the plain eight-component each, except entityId is passed first. It comes from the
     * batch's entity array at the same row index as the components.
     */
    public <A,B,C,D,E,F,G,H> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Component8WithEntityCallback<A,B,C,D,E,F,G,H> callback) {
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iterPtr = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iterPtr.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<A> ca = world.componentRegistry().getComponent(componentClassA);
            Component<B> cb = world.componentRegistry().getComponent(componentClassB);
            Component<C> cc = world.componentRegistry().getComponent(componentClassC);
            Component<D> cd = world.componentRegistry().getComponent(componentClassD);
            Component<E> ce = world.componentRegistry().getComponent(componentClassE);
            Component<F> cf = world.componentRegistry().getComponent(componentClassF);
            Component<G> cg = world.componentRegistry().getComponent(componentClassG);
            Component<H> ch = world.componentRegistry().getComponent(componentClassH);

            long sizeA = ca.size();
            long sizeB = cb.size();
            long sizeC = cc.size();
            long sizeD = cd.size();
            long sizeE = ce.size();
            long sizeF = cf.size();
            long sizeG = cg.size();
            long sizeH = ch.size();

            while (flecs_h.ecs_iter_next(iterPtr)) {
                // Like the field pointers, the entity array is per batch, so it is fetched after
                // each ecs_iter_next.
                MemorySegment entities = ecs_iter_t.entities(iterPtr);
                MemorySegment pA = flecs_h.ecs_field_w_size(iterPtr, sizeA, (byte) 0);
                MemorySegment pB = flecs_h.ecs_field_w_size(iterPtr, sizeB, (byte) 1);
                MemorySegment pC = flecs_h.ecs_field_w_size(iterPtr, sizeC, (byte) 2);
                MemorySegment pD = flecs_h.ecs_field_w_size(iterPtr, sizeD, (byte) 3);
                MemorySegment pE = flecs_h.ecs_field_w_size(iterPtr, sizeE, (byte) 4);
                MemorySegment pF = flecs_h.ecs_field_w_size(iterPtr, sizeF, (byte) 5);
                MemorySegment pG = flecs_h.ecs_field_w_size(iterPtr, sizeG, (byte) 6);
                MemorySegment pH = flecs_h.ecs_field_w_size(iterPtr, sizeH, (byte) 7);
                int count = ecs_iter_t.count(iterPtr);
                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit. Element i is the entity whose component data sits at
                    // row i in every field.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    A va = ca.read(pA, i * sizeA);
                    B vb = cb.read(pB, i * sizeB);
                    C vc = cc.read(pC, i * sizeC);
                    D vd = cd.read(pD, i * sizeD);
                    E ve = ce.read(pE, i * sizeE);
                    F vf = cf.read(pF, i * sizeF);
                    G vg = cg.read(pG, i * sizeG);
                    H vh = ch.read(pH, i * sizeH);
                    callback.accept(entityId, va, vb, vc, vd, ve, vf, vg, vh);
                }
            }
        }
    }

    /**
     * Calls callback once per matched row with views that read the component data in place,
     * instead of values read out. Class order must follow the query's term order, as in each.
     */
    public <A,B,C,D,E,F,G,H,VA extends ComponentView,VB extends ComponentView,VC extends ComponentView,VD extends ComponentView,VE extends ComponentView,VF extends ComponentView,VG extends ComponentView,VH extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, ComponentView8Callback<VA,VB,VC,VD,VE,VF,VG,VH> callback) {
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iterPtr = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iterPtr.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<?> ca = world.componentRegistry().getComponent(componentClassA);
            Component<?> cb = world.componentRegistry().getComponent(componentClassB);
            Component<?> cc = world.componentRegistry().getComponent(componentClassC);
            Component<?> cd = world.componentRegistry().getComponent(componentClassD);
            Component<?> ce = world.componentRegistry().getComponent(componentClassE);
            Component<?> cf = world.componentRegistry().getComponent(componentClassF);
            Component<?> cg = world.componentRegistry().getComponent(componentClassG);
            Component<?> ch = world.componentRegistry().getComponent(componentClassH);

            // These casts are unchecked. VA..VH erase to ComponentView, so a view of the wrong
            // concrete type fails only where the callback uses it, not here.
            VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
            VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
            VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
            VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
            VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
            VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
            VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
            VH viewH = (VH) world.viewCache().getComponentView(componentClassH);

            long sizeA = ca.size();
            long sizeB = cb.size();
            long sizeC = cc.size();
            long sizeD = cd.size();
            long sizeE = ce.size();
            long sizeF = cf.size();
            long sizeG = cg.size();
            long sizeH = ch.size();

            // This runs once per call, before the first batch, not once per batch.
            world.viewCache().resetCursors();
            while (flecs_h.ecs_iter_next(iterPtr)) {
                // Only raw addresses are kept. They stay valid for the current batch only, and
                // setBaseAddress offsets them per row.
                long baseA = flecs_h.ecs_field_w_size(iterPtr, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iterPtr, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iterPtr, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iterPtr, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(iterPtr, sizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(iterPtr, sizeF, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(iterPtr, sizeG, (byte) 6).address();
                long baseH = flecs_h.ecs_field_w_size(iterPtr, sizeH, (byte) 7).address();
                int count = ecs_iter_t.count(iterPtr);
                for (int i = 0; i < count; i++) {
                    // The same view objects are re-pointed at each row before the callback.
                    viewA.setBaseAddress(baseA + i * sizeA);
                    viewB.setBaseAddress(baseB + i * sizeB);
                    viewC.setBaseAddress(baseC + i * sizeC);
                    viewD.setBaseAddress(baseD + i * sizeD);
                    viewE.setBaseAddress(baseE + i * sizeE);
                    viewF.setBaseAddress(baseF + i * sizeF);
                    viewG.setBaseAddress(baseG + i * sizeG);
                    viewH.setBaseAddress(baseH + i * sizeH);
                    // The callback receives the same eight view objects on every row. A view kept
                    // past the call will point at whatever row is set next, not the one it was
                    // given for.
                    callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH);
                }
            }
        }
    }

    /**
     * View variant with the entity id. The same reuse rule applies: views and the row they point
     * at are only meaningful during the callback.
     */
    public <A,B,C,D,E,F,G,H,VA extends ComponentView,VB extends ComponentView,VC extends ComponentView,VD extends ComponentView,VE extends ComponentView,VF extends ComponentView,VG extends ComponentView,VH extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, ComponentView8WithEntityCallback<VA,VB,VC,VD,VE,VF,VG,VH> callback) {
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iterPtr = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iterPtr.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<?> ca = world.componentRegistry().getComponent(componentClassA);
            Component<?> cb = world.componentRegistry().getComponent(componentClassB);
            Component<?> cc = world.componentRegistry().getComponent(componentClassC);
            Component<?> cd = world.componentRegistry().getComponent(componentClassD);
            Component<?> ce = world.componentRegistry().getComponent(componentClassE);
            Component<?> cf = world.componentRegistry().getComponent(componentClassF);
            Component<?> cg = world.componentRegistry().getComponent(componentClassG);
            Component<?> ch = world.componentRegistry().getComponent(componentClassH);

            VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
            VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
            VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
            VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
            VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
            VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
            VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
            VH viewH = (VH) world.viewCache().getComponentView(componentClassH);

            long sizeA = ca.size();
            long sizeB = cb.size();
            long sizeC = cc.size();
            long sizeD = cd.size();
            long sizeE = ce.size();
            long sizeF = cf.size();
            long sizeG = cg.size();
            long sizeH = ch.size();

            world.viewCache().resetCursors();
            while (flecs_h.ecs_iter_next(iterPtr)) {
                MemorySegment entities = ecs_iter_t.entities(iterPtr);
                long baseA = flecs_h.ecs_field_w_size(iterPtr, sizeA, (byte) 0).address();
                long baseB = flecs_h.ecs_field_w_size(iterPtr, sizeB, (byte) 1).address();
                long baseC = flecs_h.ecs_field_w_size(iterPtr, sizeC, (byte) 2).address();
                long baseD = flecs_h.ecs_field_w_size(iterPtr, sizeD, (byte) 3).address();
                long baseE = flecs_h.ecs_field_w_size(iterPtr, sizeE, (byte) 4).address();
                long baseF = flecs_h.ecs_field_w_size(iterPtr, sizeF, (byte) 5).address();
                long baseG = flecs_h.ecs_field_w_size(iterPtr, sizeG, (byte) 6).address();
                long baseH = flecs_h.ecs_field_w_size(iterPtr, sizeH, (byte) 7).address();
                int count = ecs_iter_t.count(iterPtr);
                for (int i = 0; i < count; i++) {
                    // Read before the views are moved so that the id and the views describe the
                    // same row i.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // The same view objects are re-pointed at each row before the callback.
                    viewA.setBaseAddress(baseA + i * sizeA);
                    viewB.setBaseAddress(baseB + i * sizeB);
                    viewC.setBaseAddress(baseC + i * sizeC);
                    viewD.setBaseAddress(baseD + i * sizeD);
                    viewE.setBaseAddress(baseE + i * sizeE);
                    viewF.setBaseAddress(baseF + i * sizeF);
                    viewG.setBaseAddress(baseG + i * sizeG);
                    viewH.setBaseAddress(baseH + i * sizeH);
                    // entityId is a plain value and may be kept. The views may not.
                    callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH);
                }
            }
        }
    }

    /**
     * Nine-component form. componentClassI is field 8, so it must be the ninth term of the query.
     */
    public <A,B,C,D,E,F,G,H,I> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Component9Callback<A,B,C,D,E,F,G,H,I> callback) {
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iterPtr = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iterPtr.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<A> ca = world.componentRegistry().getComponent(componentClassA);
            Component<B> cb = world.componentRegistry().getComponent(componentClassB);
            Component<C> cc = world.componentRegistry().getComponent(componentClassC);
            Component<D> cd = world.componentRegistry().getComponent(componentClassD);
            Component<E> ce = world.componentRegistry().getComponent(componentClassE);
            Component<F> cf = world.componentRegistry().getComponent(componentClassF);
            Component<G> cg = world.componentRegistry().getComponent(componentClassG);
            Component<H> ch = world.componentRegistry().getComponent(componentClassH);
            Component<I> ci = world.componentRegistry().getComponent(componentClassI);

            long sizeA = ca.size();
            long sizeB = cb.size();
            long sizeC = cc.size();
            long sizeD = cd.size();
            long sizeE = ce.size();
            long sizeF = cf.size();
            long sizeG = cg.size();
            long sizeH = ch.size();
            long sizeI = ci.size();

            while (flecs_h.ecs_iter_next(iterPtr)) {
                MemorySegment pA = flecs_h.ecs_field_w_size(iterPtr, sizeA, (byte) 0);
                MemorySegment pB = flecs_h.ecs_field_w_size(iterPtr, sizeB, (byte) 1);
                MemorySegment pC = flecs_h.ecs_field_w_size(iterPtr, sizeC, (byte) 2);
                MemorySegment pD = flecs_h.ecs_field_w_size(iterPtr, sizeD, (byte) 3);
                MemorySegment pE = flecs_h.ecs_field_w_size(iterPtr, sizeE, (byte) 4);
                MemorySegment pF = flecs_h.ecs_field_w_size(iterPtr, sizeF, (byte) 5);
                MemorySegment pG = flecs_h.ecs_field_w_size(iterPtr, sizeG, (byte) 6);
                MemorySegment pH = flecs_h.ecs_field_w_size(iterPtr, sizeH, (byte) 7);
                // Field index 8 is the last one used here. The query needs at least nine terms or
                // this field does not exist.
                MemorySegment pI = flecs_h.ecs_field_w_size(iterPtr, sizeI, (byte) 8);
                int count = ecs_iter_t.count(iterPtr);
                for (int i = 0; i < count; i++) {
                    A va = ca.read(pA, i * sizeA);
                    B vb = cb.read(pB, i * sizeB);
                    C vc = cc.read(pC, i * sizeC);
                    D vd = cd.read(pD, i * sizeD);
                    E ve = ce.read(pE, i * sizeE);
                    F vf = cf.read(pF, i * sizeF);
                    G vg = cg.read(pG, i * sizeG);
                    H vh = ch.read(pH, i * sizeH);
                    I vi = ci.read(pI, i * sizeI);
                    callback.accept(va, vb, vc, vd, ve, vf, vg, vh, vi);
                }
            }
        }
    }

    /**
     * Nine-component form with the entity id passed first. Field and row mapping is the same as in
     * the other overloads.
     */
    public <A,B,C,D,E,F,G,H,I> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Component9WithEntityCallback<A,B,C,D,E,F,G,H,I> callback) {
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iterPtr = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            if (iterPtr.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            Component<A> ca = world.componentRegistry().getComponent(componentClassA);
            Component<B> cb = world.componentRegistry().getComponent(componentClassB);
            Component<C> cc = world.componentRegistry().getComponent(componentClassC);
            Component<D> cd = world.componentRegistry().getComponent(componentClassD);
            Component<E> ce = world.componentRegistry().getComponent(componentClassE);
            Component<F> cf = world.componentRegistry().getComponent(componentClassF);
            Component<G> cg = world.componentRegistry().getComponent(componentClassG);
            Component<H> ch = world.componentRegistry().getComponent(componentClassH);
            Component<I> ci = world.componentRegistry().getComponent(componentClassI);

            long sizeA = ca.size();
            long sizeB = cb.size();
            long sizeC = cc.size();
            long sizeD = cd.size();
            long sizeE = ce.size();
            long sizeF = cf.size();
            long sizeG = cg.size();
            long sizeH = ch.size();
            long sizeI = ci.size();

            while (flecs_h.ecs_iter_next(iterPtr)) {
                MemorySegment entities = ecs_iter_t.entities(iterPtr);
                MemorySegment pA = flecs_h.ecs_field_w_size(iterPtr, sizeA, (byte) 0);
                MemorySegment pB = flecs_h.ecs_field_w_size(iterPtr, sizeB, (byte) 1);
                MemorySegment pC = flecs_h.ecs_field_w_size(iterPtr, sizeC, (byte) 2);
                MemorySegment pD = flecs_h.ecs_field_w_size(iterPtr, sizeD, (byte) 3);
                MemorySegment pE = flecs_h.ecs_field_w_size(iterPtr, sizeE, (byte) 4);
                MemorySegment pF = flecs_h.ecs_field_w_size(iterPtr, sizeF, (byte) 5);
                MemorySegment pG = flecs_h.ecs_field_w_size(iterPtr, sizeG, (byte) 6);
                MemorySegment pH = flecs_h.ecs_field_w_size(iterPtr, sizeH, (byte) 7);
                // Fetched per batch alongside the entity array. Index 8 follows the ninth class
                // passed.
                MemorySegment pI = flecs_h.ecs_field_w_size(iterPtr, sizeI, (byte) 8);
                int count = ecs_iter_t.count(iterPtr);
                for (int i = 0; i < count; i++) {
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    A va = ca.read(pA, i * sizeA);
                    B vb = cb.read(pB, i * sizeB);
                    C vc = cc.read(pC, i * sizeC);
                    D vd = cd.read(pD, i * sizeD);
                    E ve = ce.read(pE, i * sizeE);
                    F vf = cf.read(pF, i * sizeF);
                    G vg = cg.read(pG, i * sizeG);
                    H vh = ch.read(pH, i * sizeH);
                    I vi = ci.read(pI, i * sizeI);
                    callback.accept(entityId, va, vb, vc, vd, ve, vf, vg, vh, vi);
                }
            }
        }
    }

}
