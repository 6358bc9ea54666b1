package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/*
 * Iteration overloads that walk a query's matching entities and hand each one's components
 * to a callback, either as component values or as component views.
 */
public abstract class QueryBase {
    
    /**
     * Parent world.
     */
    protected final World world;
    protected final MemorySegment querySeg;

    
    /**
     * Execute a lambda for each entity matching the query.
     * This method uses a single-pass loop over the iteration data (archetype tables).
     * 
     * @param componentClassA  Component type A
     * @param componentClassB  Component type B
     * @param componentClassC  Component type C
     * @param componentClassD  Component type D
     * @param componentClassE  Component type E
     * @param componentClassF  Component type F
     * @param componentClassG  Component type G
     * @param componentClassH  Component type H
     * @param componentClassI  Component type I
     * @param callback The lambda to execute
     * @param <A> Component type A
     * @param <B> Component type B
     * @param <C> Component type C
     * @param <D> Component type D
     * @param <E> Component type E
     * @param <F> Component type F
     * @param <G> Component type G
     * @param <H> Component type H
     * @param <I> Component type I
     * @param <VA> Component view type A
     * @param <VB> Component view type B
     * @param <VC> Component view type C
     * @param <VD> Component view type D
     * @param <VE> Component view type E
     * @param <VF> Component view type F
     * @param <VG> Component view type G
     * @param <VH> Component view type H
     * @param <VI> Component view type I
     */
    public <A, B, C, D, E, F, G, H, I,
            VA extends ComponentView, VB extends ComponentView, 
            VC extends ComponentView, VD extends ComponentView, 
            VE extends ComponentView, VF extends ComponentView, 
            VG extends ComponentView, VH extends ComponentView, 
            VI extends ComponentView> 
           void eachView(
            Class<A> componentClassA, Class<B> componentClassB, 
            Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, 
            Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI,
            ComponentView9Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI> callback) {
        // Each call builds a fresh iterator from querySeg, so the same query can be iterated again
        // after this returns. The closed check runs before any native call.
        checkClosed();
        // The iterator struct is allocated in this confined arena and freed when the try block
        // ends, including when the callback throws. It can only be used on the calling thread and
        // must not outlive this method.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means no iterator was produced. Stopping here keeps ecs_iter_next
            // from being handed address zero.
            if (iter.address() == 0) throw new IllegalStateException("ecs_query_iter returned a null iterator");
            
            // Get all components and views
            Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
            // Only size() is used from these components in the view variants, so the wildcard type
            // is enough.
            Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
            Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
            Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
            Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
            
            // Get component views ONCE - reuse across iterator callback calls
            VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
            // One view object per class serves the whole call. The callback receives the same
            // instances each time, moved to the next entity, so a view kept after the callback
            // returns will point at a later row.
            VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
            VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
            VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
            VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
            VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
            VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
            VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
            
            // Size is the byte stride between consecutive entities in a field column. It is also
            // passed to ecs_field_w_size so the field is fetched with the matching element size.
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();
            long sizeG = componentG.size();
            long sizeH = componentH.size();
            long sizeI = componentI.size();
            
            // Reset the pool cursors before iteration
            world.viewCache().resetCursors();
            
            // First level: iterate through archetype tables
            while (flecs_h.ecs_iter_next(iter)) {
                // Once per table: compute field base addresses
                long ptrA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long ptrB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long ptrC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long ptrD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                long ptrE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
                long ptrF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
                long ptrG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
                long ptrH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
                long ptrI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
                
                // Number of entities in the current table. When it is zero, the inner loop makes
                // no callback for that table.
                int count = ecs_iter_t.count(iter);
                
                // Second level: iterate through entities in the table
                for (int i = 0; i < count; i++) {
                    // Row i starts i * size bytes past the column base. For example, with sizeA 12
                    // and i 3 the view points 36 bytes past ptrA. i is widened to long before
                    // multiplying, so the offset is computed in 64 bits.
                    componentViewA.setBaseAddress(ptrA + (long) i * sizeA);
                    componentViewB.setBaseAddress(ptrB + (long) i * sizeB);
                    componentViewC.setBaseAddress(ptrC + (long) i * sizeC);
                    componentViewD.setBaseAddress(ptrD + (long) i * sizeD);
                    componentViewE.setBaseAddress(ptrE + (long) i * sizeE);
                    componentViewF.setBaseAddress(ptrF + (long) i * sizeF);
                    componentViewG.setBaseAddress(ptrG + (long) i * sizeG);
                    componentViewH.setBaseAddress(ptrH + (long) i * sizeH);
                    componentViewI.setBaseAddress(ptrI + (long) i * sizeI);
                    
                    // All views are repositioned before the call, so during it all nine refer to
                    // the same entity row.
                    callback.accept(componentViewA, componentViewB, componentViewC,
                                   componentViewD, componentViewE, componentViewF,
                                   componentViewG, componentViewH, componentViewI);
                }
            }
        }
    }
    
    /**
     * Execute a lambda for each entity matching the query with the entity ID and views of components
     * This method uses a single-pass loop over the iteration data (archetype tables).
     * 
     * @param componentClassA  Component type A
     * @param componentClassB  Component type B
     * @param componentClassC  Component type C
     * @param componentClassD  Component type D
     * @param componentClassE  Component type E
     * @param componentClassF  Component type F
     * @param componentClassG  Component type G
     * @param componentClassH  Component type H
     * @param componentClassI  Component type I
     * @param callback The lambda to execute
     * @param <A> Component type A
     * @param <B> Component type B
     * @param <C> Component type C
     * @param <D> Component type D
     * @param <E> Component type E
     * @param <F> Component type F
     * @param <G> Component type G
     * @param <H> Component type H
     * @param <I> Component type I
     * @param <VA> Component view type A
     * @param <VB> Component view type B
     * @param <VC> Component view type C
     * @param <VD> Component view type D
     * @param <VE> Component view type E
     * @param <VF> Component view type F
     * @param <VG> Component view type G
     * @param <VH> Component view type H
     * @param <VI> Component view type I
     */
    public <A, B, C, D, E, F, G, H, I,
           VA extends ComponentView, VB extends ComponentView, 
           VC extends ComponentView, VD extends ComponentView, 
           VE extends ComponentView, VF extends ComponentView, 
           VG extends ComponentView, VH extends ComponentView, 
           VI extends ComponentView> void eachView(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            ComponentView9WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI> callback) {
        // Same flow as the nine-view variant, plus the entity id of each row. A new iterator is
        // built from querySeg on every call, after the closed check.
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means no iterator was produced. Stopping here keeps ecs_iter_next
            // from being handed address zero.
            if (iter.address() == 0) throw new IllegalStateException("ecs_query_iter returned a null iterator");
            
            // Get all components
            Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
            Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
            Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
            Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
            
            // Get component view instances ONCE - reuse across iterator callback calls
            VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
            // The callback gets the same view instances for every entity. Each one is only valid
            // for the row it was last moved to.
            VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
            VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
            VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
            VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
            VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
            VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
            VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
            
            // Byte stride of each field column, also passed as the element size to
            // ecs_field_w_size.
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();
            long sizeG = componentG.size();
            long sizeH = componentH.size();
            long sizeI = componentI.size();
            
            // Reset the pool cursors before iteration
            world.viewCache().resetCursors();
            
            // First level: iterate through archetype tables
            while (flecs_h.ecs_iter_next(iter)) {
                // Once per table: compute field base addresses
                MemorySegment entities = ecs_iter_t.entities(iter);
                long ptrA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long ptrB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long ptrC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long ptrD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                long ptrE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
                long ptrF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
                long ptrG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
                long ptrH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
                long ptrI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
                
                // Rows in the current table. A zero count skips the table without a callback.
                int count = ecs_iter_t.count(iter);
                
                // Second level: iterate through entities in the table
                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit values laid out one per row, in the same row order as
                    // the component columns. Index i here is the row the views are moved to below.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // sizeA is long, so i * sizeA is computed in long. For example, with sizeA 8
                    // and i 5 the view sits 40 bytes past ptrA.
                    componentViewA.setBaseAddress(ptrA + i * sizeA);
                    componentViewB.setBaseAddress(ptrB + i * sizeB);
                    componentViewC.setBaseAddress(ptrC + i * sizeC);
                    componentViewD.setBaseAddress(ptrD + i * sizeD);
                    componentViewE.setBaseAddress(ptrE + i * sizeE);
                    componentViewF.setBaseAddress(ptrF + i * sizeF);
                    componentViewG.setBaseAddress(ptrG + i * sizeG);
                    componentViewH.setBaseAddress(ptrH + i * sizeH);
                    componentViewI.setBaseAddress(ptrI + i * sizeI);
                    
                    // The entity id and all nine views describe the same row during this call.
                    callback.accept(entityId, componentViewA, componentViewB, componentViewC,
                                   componentViewD, componentViewE, componentViewF,
                                   componentViewG, componentViewH, componentViewI);
                }
            }
        }
    }
    
    /**
     * Execute a lambda for each entity matching the query with 10 components.
     * This method uses a single-pass loop over the iteration data (archetype tables).
     * 
     * @param componentClassA  Component type A
     * @param componentClassB  Component type B
     * @param componentClassC  Component type C
     * @param componentClassD  Component type D
     * @param componentClassE  Component type E
     * @param componentClassF  Component type F
     * @param componentClassG  Component type G
     * @param componentClassH  Component type H
     * @param componentClassI  Component type I
     * @param componentClassJ  Component type J
     * @param callback The lambda to execute
     * @param <A> Component type A
     * @param <B> Component type B
     * @param <C> Component type C
     * @param <D> Component type D
     * @param <E> Component type E
     * @param <F> Component type F
     * @param <G> Component type G
     * @param <H> Component type H
     * @param <I> Component type I
     * @param <J> Component type J
     */
    public <A, B, C, D, E, F, G, H, I, J> void each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ,
            Component10Callback<A, B, C, D, E, F, G, H, I, J> callback) {
        // Value variant for ten components. Each component is obtained through Component.read
        // rather than a reused view, and the view cache is not touched, so its cursors are left as
        // they are.
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            // Iterator storage lives in tmpArena and is released when the try block ends.
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means no iterator was produced. Stopping here keeps ecs_iter_next
            // from being handed address zero.
            if (iter.address() == 0) throw new IllegalStateException("ecs_query_iter returned a null iterator");
            
            // Get all components
            Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
            // The typed Component is needed here because read returns a value of the component's
            // type.
            Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
            Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
            Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
            Component<I> componentI = world.componentRegistry().getComponent(componentClassI);
            Component<J> componentJ = world.componentRegistry().getComponent(componentClassJ);
            
            // Byte stride of each field column. The same size is passed to ecs_field_w_size and
            // used for the row offset.
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();
            long sizeG = componentG.size();
            long sizeH = componentH.size();
            long sizeI = componentI.size();
            long sizeJ = componentJ.size();
            
            // First level: iterate through archetype tables
            while (flecs_h.ecs_iter_next(iter)) {
                // Once per table: compute field base addresses
                MemorySegment ptrA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                // Columns stay as MemorySegment because read takes a segment plus a byte offset.
                // Class A maps to field 0 through class J at field 9, in the query's term order.
                MemorySegment ptrB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment ptrC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment ptrD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment ptrE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                MemorySegment ptrF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                MemorySegment ptrG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                MemorySegment ptrH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
                MemorySegment ptrI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
                MemorySegment ptrJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
                
                // Rows in the current table. With zero rows nothing is read and no callback is
                // made.
                int count = ecs_iter_t.count(iter);
                
                // Second level: iterate through entities in the table
                for (int i = 0; i < count; i++) {
                    // The offset of row i is i * size. For example, with sizeA 16 and i 2, read
                    // starts 32 bytes into ptrA. All ten values are read before the callback runs.
                    A componentValueA = componentA.read(ptrA, i * sizeA);
                    B componentValueB = componentB.read(ptrB, i * sizeB);
                    C componentValueC = componentC.read(ptrC, i * sizeC);
                    D componentValueD = componentD.read(ptrD, i * sizeD);
                    E componentValueE = componentE.read(ptrE, i * sizeE);
                    F componentValueF = componentF.read(ptrF, i * sizeF);
                    G componentValueG = componentG.read(ptrG, i * sizeG);
                    H componentValueH = componentH.read(ptrH, i * sizeH);
                    I componentValueI = componentI.read(ptrI, i * sizeI);
                    J componentValueJ = componentJ.read(ptrJ, i * sizeJ);
                    
                    // The ten values passed here all come from the same row i.
                    callback.accept(componentValueA, componentValueB, componentValueC,
                                   componentValueD, componentValueE, componentValueF,
                                   componentValueG, componentValueH, componentValueI,
                                   componentValueJ);
                }
            }
        }
    }
    
    /**
     * Execute a lambda for each entity matching the query with 10 components and the entity ID.
     * This method uses a single-pass loop over the iteration data (archetype tables).
     * 
     * @param componentClassA  Component type A
     * @param componentClassB  Component type B
     * @param componentClassC  Component type C
     * @param componentClassD  Component type D
     * @param componentClassE  Component type E
     * @param componentClassF  Component type F
     * @param componentClassG  Component type G
     * @param componentClassH  Component type H
     * @param componentClassI  Component type I
     * @param componentClassJ  Component type J
     * @param callback The lambda to execute
     * @param <A> Component type A
     * @param <B> Component type B
     * @param <C> Component type C
     * @param <D> Component type D
     * @param <E> Component type E
     * @param <F> Component type F
     * @param <G> Component type G
     * @param <H> Component type H
     * @param <I> Component type I
     * @param <J> Component type J
     */
    public <A, B, C, D, E, F, G, H, I, J> void each(
            Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
            Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
            Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
            Class<J> componentClassJ,
            Component10WithEntityCallback<A, B, C, D, E, F, G, H, I, J> callback) {
        // Value variant for ten components that also passes each entity's id. A new iterator is
        // built from querySeg on every call.
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means no iterator was produced. Stopping here keeps ecs_iter_next
            // from being handed address zero.
            if (iter.address() == 0) throw new IllegalStateException("ecs_query_iter returned a null iterator");
            
            // Get all components
            Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
            // The typed Component is needed because read returns a value of the component's type.
            Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
            Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
            Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
            Component<I> componentI = world.componentRegistry().getComponent(componentClassI);
            Component<J> componentJ = world.componentRegistry().getComponent(componentClassJ);
            
            // Byte stride of each column, used both for ecs_field_w_size and for the row offset.
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();
            long sizeG = componentG.size();
            long sizeH = componentH.size();
            long sizeI = componentI.size();
            long sizeJ = componentJ.size();
            
            // First level: iterate through archetype tables
            while (flecs_h.ecs_iter_next(iter)) {
                // Once per table: compute field base addresses
                MemorySegment entities = ecs_iter_t.entities(iter);
                // Field indices 0 to 9 follow argument order, so classes must be given in the
                // query's term order.
                MemorySegment ptrA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment ptrB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment ptrC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment ptrD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment ptrE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                MemorySegment ptrF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                MemorySegment ptrG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                MemorySegment ptrH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
                MemorySegment ptrI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
                MemorySegment ptrJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
                
                // Rows in the current table. A zero count skips the table.
                int count = ecs_iter_t.count(iter);
                
                // Second level: iterate through entities in the table
                for (int i = 0; i < count; i++) {
                    // Entity ids are 64-bit values, one per row, in the same row order as the
                    // component columns read below.
                    long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // Row offset i * size. For example, with sizeA 4 and i 10, the read starts 40
                    // bytes into ptrA.
                    A componentValueA = componentA.read(ptrA, i * sizeA);
                    B componentValueB = componentB.read(ptrB, i * sizeB);
                    C componentValueC = componentC.read(ptrC, i * sizeC);
                    D componentValueD = componentD.read(ptrD, i * sizeD);
                    E componentValueE = componentE.read(ptrE, i * sizeE);
                    F componentValueF = componentF.read(ptrF, i * sizeF);
                    G componentValueG = componentG.read(ptrG, i * sizeG);
                    H componentValueH = componentH.read(ptrH, i * sizeH);
                    I componentValueI = componentI.read(ptrI, i * sizeI);
                    J componentValueJ = componentJ.read(ptrJ, i * sizeJ);
                    
                    // The entity id and all ten values come from the same row i.
                    callback.accept(entityId, componentValueA, componentValueB, componentValueC,
                                   componentValueD, componentValueE, componentValueF,
                                   componentValueG, componentValueH, componentValueI,
                                   componentValueJ);
                }
            }
        }
    }
    
    /**
     * Execute a lambda for each entity matching the query with 10 component views.
     * This method uses a single-pass loop over the iteration data (archetype tables).
     * 
     * @param componentClassA  Component type A
     * @param componentClassB  Component type B
     * @param componentClassC  Component type C
     * @param componentClassD  Component type D
     * @param componentClassE  Component type E
     * @param componentClassF  Component type F
     * @param componentClassG  Component type G
     * @param componentClassH  Component type H
     * @param componentClassI  Component type I
     * @param componentClassJ  Component type J
     * @param callback The lambda to execute
     * @param <A> Component type A
     * @param <B> Component type B
     * @param <C> Component type C
     * @param <D> Component type D
     * @param <E> Component type E
     * @param <F> Component type F
     * @param <G> Component type G
     * @param <H> Component type H
     * @param <I> Component type I
     * @param <J> Component type J
     * @param <VA> Component view type A
     * @param <VB> Component view type B
     * @param <VC> Component view type C
     * @param <VD> Component view type D
     * @param <VE> Component view type E
     * @param <VF> Component view type F
     * @param <VG> Component view type G
     * @param <VH> Component view type H
     * @param <VI> Component view type I
     * @param <VJ> Component view type J
     */
    public <A, B, C, D, E, F, G, H, I, J,
            VA extends ComponentView, VB extends ComponentView, 
            VC extends ComponentView, VD extends ComponentView, 
            VE extends ComponentView, VF extends ComponentView, 
            VG extends ComponentView, VH extends ComponentView, 
            VI extends ComponentView, VJ extends ComponentView> 
           void eachView(
            Class<A> componentClassA, Class<B> componentClassB, 
            Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, 
            Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ,
            ComponentView10Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ> callback) {
        // View variant for ten components. Each call builds a fresh iterator from querySeg, after
        // the closed check.
        checkClosed();
        try (Arena tmpArena = Arena.ofConfined()) {
            // The iterator struct is allocated in the confined tmpArena and freed when the try
            // block ends, even if the callback throws.
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
            // A zero address means no iterator was produced. Stopping here keeps ecs_iter_next
            // from being handed address zero.
            if (iter.address() == 0) throw new IllegalStateException("ecs_query_iter returned a null iterator");
            
            // Get all components and views
            Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
            // Only size() is used from these components, so the wildcard type is enough.
            Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
            Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
            Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
            Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
            Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
            Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
            
            // Get component views ONCE - reuse across iterator callback calls
            VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
            // View instances are fetched once and reused for every entity. A view kept after the
            // callback returns will have moved to a later row.
            VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
            VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
            VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
            VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
            VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
            VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
            VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
            VJ componentViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
            
            // Byte stride of each field column, also passed as the element size to
            // ecs_field_w_size.
            long sizeA = componentA.size();
            long sizeB = componentB.size();
            long sizeC = componentC.size();
            long sizeD = componentD.size();
            long sizeE = componentE.size();
            long sizeF = componentF.size();
            long sizeG = componentG.size();
            long sizeH = componentH.size();
            long sizeI = componentI.size();
            long sizeJ = componentJ.size();
            
            // Reset the pool cursors before iteration
            world.viewCache().resetCursors();
            
            // First level: iterate through archetype tables
            while (flecs_h.ecs_iter_next(iter)) {
                // Once per table: compute field base addresses
                long ptrA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                // Class A is read from field 0 through class J at field 9, so argument order must
                // match the query's term order.
                long ptrB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long ptrC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long ptrD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                long ptrE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
                long ptrF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
                long ptrG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
                long ptrH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
                long ptrI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
                // Field 9 is the tenth term. The query must have at least ten fields for this
                // call.
                long ptrJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
                
                // Rows in the current table. With zero rows no callback is made for it.
                int count = ecs_iter_t.count(iter);
                
                // Second level: iterate through entities in the table
                for (int i = 0; i < count; i++) {
                    // Row i starts i * size bytes past the column base. For example, with sizeA 24
                    // and i 2 the view points 48 bytes past ptrA. The cast widens i so the product
                    // is a long.
                    componentViewA.setBaseAddress(ptrA + (long) i * sizeA);
                    componentViewB.setBaseAddress(ptrB + (long) i * sizeB);
                    componentViewC.setBaseAddress(ptrC + (long) i * sizeC);
                    componentViewD.setBaseAddress(ptrD + (long) i * sizeD);
                    componentViewE.setBaseAddress(ptrE + (long) i * sizeE);
                    componentViewF.setBaseAddress(ptrF + (long) i * sizeF);
                    componentViewG.setBaseAddress(ptrG + (long) i * sizeG);
                    componentViewH.setBaseAddress(ptrH + (long) i * sizeH);
                    componentViewI.setBaseAddress(ptrI + (long) i * sizeI);
                    componentViewJ.setBaseAddress(ptrJ + (long) i * sizeJ);
                    
                    // All ten views are repositioned before the call, so they refer to the same
                    // entity row while it runs.
                    callback.accept(componentViewA, componentViewB, componentViewC,
                                   componentViewD, componentViewE, componentViewF,
                                   componentViewG, componentViewH, componentViewI,
                                   componentViewJ);
                }
            }
        }
    }
}
