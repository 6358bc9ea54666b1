package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query wrappers. It runs a Flecs query over the world and hands each matched row to a
 * callback. The unchecked suppression covers the casts of cached views to the caller's view types.
 */
@SuppressWarnings("unchecked")
public abstract class QueryBase {

  /**
   * World the query belongs to. It supplies the native world segment, the component registry and
   * the view cache used by every iteration method.
   */
  protected final World world;
  /**
   * Native query handle passed to ecs_query_iter. Every iteration method calls checkClosed before
   * using it.
   */
  protected final MemorySegment querySeg;

  // ====== 15-COMPONENTS ITERATE ======

  public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> void each(
      final Class<A> componentClassA,
      final Class<B> componentClassB,
      final Class<C> componentClassC,
      final Class<D> componentClassD,
      final Class<E> componentClassE,
      final Class<F> componentClassF,
      final Class<G> componentClassG,
      final Class<H> componentClassH,
      final Class<I> componentClassI,
      final Class<J> componentClassJ,
      final Class<K> componentClassK,
      final Class<L> componentClassL,
      final Class<M> componentClassM,
      final Class<N> componentClassN,
      final Class<O> componentClassO,
      final Component15WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> callback
  ) {
    // Check before any native call, so a closed query never reaches ecs_query_iter.
    checkClosed();
    // The iterator struct is allocated in this confined arena and freed when the try block exits.
    // The iterator and any field segment must not be used after this method returns or from
    // another thread.
    try (final Arena tmpArena = Arena.ofConfined()) {
      // One iterator per call, so nested or repeated calls on the same query each get their own
      // independent iteration state.
      final MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
      // A zero address means no iterator struct was produced. Failing here keeps later field reads
      // from dereferencing address 0.
      if (iter.address() == 0L) {
        throw new IllegalStateException("ecs_query_iter returned a null iterator");
      }

      // Lookups run once per call, not per row. Class A must correspond to query term 0, B to term
      // 1, and so on up to O at term 14, because field indices below are fixed by position.
      final Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
      final Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
      final Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
      final Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
      final Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
      final Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
      final Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
      final Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
      final Component<I> componentI = world.componentRegistry().getComponent(componentClassI);
      final Component<J> componentJ = world.componentRegistry().getComponent(componentClassJ);
      final Component<K> componentK = world.componentRegistry().getComponent(componentClassK);
      final Component<L> componentL = world.componentRegistry().getComponent(componentClassL);
      final Component<M> componentM = world.componentRegistry().getComponent(componentClassM);
      final Component<N> componentN = world.componentRegistry().getComponent(componentClassN);
      final Component<O> componentO = world.componentRegistry().getComponent(componentClassO);

      // Element sizes are cached as long so the per-row offset arithmetic is done in 64 bits.
      final long sizeA = componentA.size();
      final long sizeB = componentB.size();
      final long sizeC = componentC.size();
      final long sizeD = componentD.size();
      final long sizeE = componentE.size();
      final long sizeF = componentF.size();
      final long sizeG = componentG.size();
      final long sizeH = componentH.size();
      final long sizeI = componentI.size();
      final long sizeJ = componentJ.size();
      final long sizeK = componentK.size();
      final long sizeL = componentL.size();
      final long sizeM = componentM.size();
      final long sizeN = componentN.size();
      final long sizeO = componentO.size();

      // Each step yields one batch of matching entities that share a table. Fields and the entity
      // array are valid only until the next call.
      while (flecs_h.ecs_iter_next(iter)) {
        // Entity ids for this batch, stored as consecutive 64-bit values, one per row.
        final MemorySegment entities = ecs_iter_t.entities(iter);
        // Field index 0 to 14 follows the query's term order. The size passed is the element size
        // of each class's component.
        final MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
        final MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
        final MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
        final MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
        final MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
        final MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
        final MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
        final MemorySegment fieldH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
        final MemorySegment fieldI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
        final MemorySegment fieldJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
        final MemorySegment fieldK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
        final MemorySegment fieldL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
        final MemorySegment fieldM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
        final MemorySegment fieldN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
        final MemorySegment fieldO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);

        // Row count of the current batch. When it is zero the inner loop is skipped and no
        // callback runs.
        final int count = ecs_iter_t.count(iter);
        for (int i = 0; i < count; i++) {
          // Row i's entity id sits at byte offset i * 8 in the entity array.
          final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
          // Components are packed contiguously per field, so row i starts at i * size. For
          // example, a 12-byte component at row 3 starts at byte 36.
          final A instanceA = componentA.read(fieldA, (long) i * sizeA);
          final B instanceB = componentB.read(fieldB, (long) i * sizeB);
          final C instanceC = componentC.read(fieldC, (long) i * sizeC);
          final D instanceD = componentD.read(fieldD, (long) i * sizeD);
          final E instanceE = componentE.read(fieldE, (long) i * sizeE);
          final F instanceF = componentF.read(fieldF, (long) i * sizeF);
          final G instanceG = componentG.read(fieldG, (long) i * sizeG);
          final H instanceH = componentH.read(fieldH, (long) i * sizeH);
          final I instanceI = componentI.read(fieldI, (long) i * sizeI);
          final J instanceJ = componentJ.read(fieldJ, (long) i * sizeJ);
          final K instanceK = componentK.read(fieldK, (long) i * sizeK);
          final L instanceL = componentL.read(fieldL, (long) i * sizeL);
          final M instanceM = componentM.read(fieldM, (long) i * sizeM);
          final N instanceN = componentN.read(fieldN, (long) i * sizeN);
          final O instanceO = componentO.read(fieldO, (long) i * sizeO);
          // Instances are passed in the same A to O order as the classes, after the entity id.
          callback.accept(entityId, instanceA, instanceB, instanceC, instanceD, instanceE, instanceF, instanceG,
              instanceH, instanceI, instanceJ, instanceK, instanceL, instanceM, instanceN, instanceO);
        }
      }
    }
  }

  // ====== 15-COMPONENTS ITERATE VIEW ======

  public <
      A,
      B,
      C,
      D,
      E,
      F,
      G,
      H,
      I,
      J,
      K,
      L,
      M,
      N,
      O,
      VA extends ComponentView,
      VB extends ComponentView,
      VC extends ComponentView,
      VD extends ComponentView,
      VE extends ComponentView,
      VF extends ComponentView,
      VG extends ComponentView,
      VH extends ComponentView,
      VI extends ComponentView,
      VJ extends ComponentView,
      VK extends ComponentView,
      VL extends ComponentView,
      VM extends ComponentView,
      VN extends ComponentView,
      VO extends ComponentView>
  void eachView(
      final Class<A> componentClassA,
      final Class<B> componentClassB,
      final Class<C> componentClassC,
      final Class<D> componentClassD,
      final Class<E> componentClassE,
      final Class<F> componentClassF,
      final Class<G> componentClassG,
      final Class<H> componentClassH,
      final Class<I> componentClassI,
      final Class<J> componentClassJ,
      final Class<K> componentClassK,
      final Class<L> componentClassL,
      final Class<M> componentClassM,
      final Class<N> componentClassN,
      final Class<O> componentClassO,
      final ComponentView15Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO> callback) {

    // Check before any native call, so a closed query never reaches ecs_query_iter.
    checkClosed();
    // The iterator lives in this confined arena and is freed when the method exits. The views
    // point into native column memory that is valid only during the callback.
    try (final Arena tmpArena = Arena.ofConfined()) {
      final MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
      if (iter.address() == 0L) {
        throw new IllegalStateException("ecs_query_iter returned a null iterator");
      }

      // Components are looked up only for their sizes. Position still decides the field index: A
      // is term 0 and O is term 14.
      final Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
      final Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
      final Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
      final Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
      final Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
      final Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
      final Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
      final Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
      final Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
      final Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
      final Component<?> componentK = world.componentRegistry().getComponent(componentClassK);
      final Component<?> componentL = world.componentRegistry().getComponent(componentClassL);
      final Component<?> componentM = world.componentRegistry().getComponent(componentClassM);
      final Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
      final Component<?> componentO = world.componentRegistry().getComponent(componentClassO);

      // Each class gets a view object from the world's cache, and that object is reused for every
      // row. A callback that keeps a view past its return sees whatever row the view was last
      // moved to.
      final VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
      final VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
      final VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
      final VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
      final VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
      final VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
      final VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
      final VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
      final VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
      final VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
      final VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
      final VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
      final VM viewM = (VM) world.viewCache().getComponentView(componentClassM);
      final VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
      final VO viewO = (VO) world.viewCache().getComponentView(componentClassO);

      // Sizes are hoisted out of the loops. They are the stride between consecutive rows of each
      // field.
      final long sizeA = componentA.size();
      final long sizeB = componentB.size();
      final long sizeC = componentC.size();
      final long sizeD = componentD.size();
      final long sizeE = componentE.size();
      final long sizeF = componentF.size();
      final long sizeG = componentG.size();
      final long sizeH = componentH.size();
      final long sizeI = componentI.size();
      final long sizeJ = componentJ.size();
      final long sizeK = componentK.size();
      final long sizeL = componentL.size();
      final long sizeM = componentM.size();
      final long sizeN = componentN.size();
      final long sizeO = componentO.size();

      // Cursors are reset once per call, before any view is moved to a row.
      world.viewCache().resetCursors();

      while (flecs_h.ecs_iter_next(iter)) {
        // Only the raw base address is kept. Each view is re-pointed by address arithmetic rather
        // than slicing a segment per row.
        final long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
        final long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
        final long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
        final long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
        final long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
        final long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
        final long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
        final long baseH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
        final long baseI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
        final long baseJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
        final long baseK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address();
        final long baseL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();
        final long baseM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12).address();
        final long baseN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13).address();
        final long baseO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14).address();

        // Row count of the current batch. When it is zero nothing is re-pointed and no callback
        // runs.
        final int count = ecs_iter_t.count(iter);
        for (int i = 0; i < count; i++) {
          // Each view is moved to row i of its column, at base plus i * size. For example, with
          // base 1000 and size 16, row 2 is at 1032. Because sizeA is long, the product is
          // computed in 64 bits.
          viewA.setBaseAddress(baseA + i * sizeA);
          viewB.setBaseAddress(baseB + i * sizeB);
          viewC.setBaseAddress(baseC + i * sizeC);
          viewD.setBaseAddress(baseD + i * sizeD);
          viewE.setBaseAddress(baseE + i * sizeE);
          viewF.setBaseAddress(baseF + i * sizeF);
          viewG.setBaseAddress(baseG + i * sizeG);
          viewH.setBaseAddress(baseH + i * sizeH);
          viewI.setBaseAddress(baseI + i * sizeI);
          viewJ.setBaseAddress(baseJ + i * sizeJ);
          viewK.setBaseAddress(baseK + i * sizeK);
          viewL.setBaseAddress(baseL + i * sizeL);
          viewM.setBaseAddress(baseM + i * sizeM);
          viewN.setBaseAddress(baseN + i * sizeN);
          viewO.setBaseAddress(baseO + i * sizeO);

          // The same fifteen view objects are passed on every row, now positioned on row i.
          callback.accept(viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO);
        }
      }
    }
  }

  /**
   * Same as the view iteration above, but the callback also receives each row's entity id.
   */
  public <
      A,
      B,
      C,
      D,
      E,
      F,
      G,
      H,
      I,
      J,
      K,
      L,
      M,
      N,
      O,
      VA extends ComponentView,
      VB extends ComponentView,
      VC extends ComponentView,
      VD extends ComponentView,
      VE extends ComponentView,
      VF extends ComponentView,
      VG extends ComponentView,
      VH extends ComponentView,
      VI extends ComponentView,
      VJ extends ComponentView,
      VK extends ComponentView,
      VL extends ComponentView,
      VM extends ComponentView,
      VN extends ComponentView,
      VO extends ComponentView>
  void eachView(
      final Class<A> componentClassA,
      final Class<B> componentClassB,
      final Class<C> componentClassC,
      final Class<D> componentClassD,
      final Class<E> componentClassE,
      final Class<F> componentClassF,
      final Class<G> componentClassG,
      final Class<H> componentClassH,
      final Class<I> componentClassI,
      final Class<J> componentClassJ,
      final Class<K> componentClassK,
      final Class<L> componentClassL,
      final Class<M> componentClassM,
      final Class<N> componentClassN,
      final Class<O> componentClassO,
      final ComponentView15WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO> callback) {

    // Check before any native call, so a closed query never reaches ecs_query_iter.
    checkClosed();
    // The iterator lives in this confined arena. Neither it nor the entity array may be used after
    // the method returns.
    try (final Arena tmpArena = Arena.ofConfined()) {
      final MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
      if (iter.address() == 0L) {
        throw new IllegalStateException("ecs_query_iter returned a null iterator");
      }

      // Components are looked up only for their sizes. A maps to field 0 through O to field 14,
      // matching the query's term order.
      final Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
      final Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
      final Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
      final Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
      final Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
      final Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
      final Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
      final Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
      final Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
      final Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
      final Component<?> componentK = world.componentRegistry().getComponent(componentClassK);
      final Component<?> componentL = world.componentRegistry().getComponent(componentClassL);
      final Component<?> componentM = world.componentRegistry().getComponent(componentClassM);
      final Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
      final Component<?> componentO = world.componentRegistry().getComponent(componentClassO);

      // Cached views are shared and re-pointed for every row. They are meaningful only inside the
      // callback.
      final VA viewA = (VA) world.viewCache().getComponentView(componentClassA);
      final VB viewB = (VB) world.viewCache().getComponentView(componentClassB);
      final VC viewC = (VC) world.viewCache().getComponentView(componentClassC);
      final VD viewD = (VD) world.viewCache().getComponentView(componentClassD);
      final VE viewE = (VE) world.viewCache().getComponentView(componentClassE);
      final VF viewF = (VF) world.viewCache().getComponentView(componentClassF);
      final VG viewG = (VG) world.viewCache().getComponentView(componentClassG);
      final VH viewH = (VH) world.viewCache().getComponentView(componentClassH);
      final VI viewI = (VI) world.viewCache().getComponentView(componentClassI);
      final VJ viewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
      final VK viewK = (VK) world.viewCache().getComponentView(componentClassK);
      final VL viewL = (VL) world.viewCache().getComponentView(componentClassL);
      final VM viewM = (VM) world.viewCache().getComponentView(componentClassM);
      final VN viewN = (VN) world.viewCache().getComponentView(componentClassN);
      final VO viewO = (VO) world.viewCache().getComponentView(componentClassO);

      final long sizeA = componentA.size();
      final long sizeB = componentB.size();
      final long sizeC = componentC.size();
      final long sizeD = componentD.size();
      final long sizeE = componentE.size();
      final long sizeF = componentF.size();
      final long sizeG = componentG.size();
      final long sizeH = componentH.size();
      final long sizeI = componentI.size();
      final long sizeJ = componentJ.size();
      final long sizeK = componentK.size();
      final long sizeL = componentL.size();
      final long sizeM = componentM.size();
      final long sizeN = componentN.size();
      final long sizeO = componentO.size();

      // Cursors are reset once per call, before any view is moved to a row.
      world.viewCache().resetCursors();

      while (flecs_h.ecs_iter_next(iter)) {
        // Entity ids for this batch, valid only until the next ecs_iter_next call.
        final MemorySegment entities = ecs_iter_t.entities(iter);
        final long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
        final long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
        final long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
        final long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
        final long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
        final long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
        final long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
        final long baseH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
        final long baseI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
        final long baseJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
        final long baseK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address();
        final long baseL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();
        final long baseM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12).address();
        final long baseN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13).address();
        final long baseO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14).address();

        // Row count of the current batch. When it is zero nothing is read and no callback runs.
        final int count = ecs_iter_t.count(iter);
        for (int i = 0; i < count; i++) {
          // Read as a 64-bit value at index i, which is byte offset i * 8.
          final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
          // Moves view A to row i of field 0. For example, with base 4096 and size 8, row 5 is at
          // 4136.
          viewA.setBaseAddress(baseA + i * sizeA);
          viewB.setBaseAddress(baseB + i * sizeB);
          viewC.setBaseAddress(baseC + i * sizeC);
          viewD.setBaseAddress(baseD + i * sizeD);
          viewE.setBaseAddress(baseE + i * sizeE);
          viewF.setBaseAddress(baseF + i * sizeF);
          viewG.setBaseAddress(baseG + i * sizeG);
          viewH.setBaseAddress(baseH + i * sizeH);
          viewI.setBaseAddress(baseI + i * sizeI);
          viewJ.setBaseAddress(baseJ + i * sizeJ);
          viewK.setBaseAddress(baseK + i * sizeK);
          viewL.setBaseAddress(baseL + i * sizeL);
          viewM.setBaseAddress(baseM + i * sizeM);
          viewN.setBaseAddress(baseN + i * sizeN);
          viewO.setBaseAddress(baseO + i * sizeO);

          // The entity id comes first, then views in A to O order, all positioned on the same row
          // i.
          callback.accept(entityId, viewA, viewB, viewC, viewD, viewE, viewF, viewG, viewH, viewI, viewJ, viewK, viewL, viewM, viewN, viewO);
        }
      }
    }
  }
}
