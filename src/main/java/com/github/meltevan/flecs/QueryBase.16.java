package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/*
 * Iterates over query results and passes each matching entity, with its components, to a callback.
 */
public abstract class QueryBase {

  protected final World world;
  protected final MemorySegment querySeg;

  /**
   * The views handed to the callback are shared instances, taken once per class from the world's
   * view cache and moved onto each entity in turn. A callback must not keep a view after it
   * returns, because the next entity overwrites its position. Class arguments map to query fields
   * 0 to 17 in the order given, so they must follow the query's term order.
   */
  public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P,
          Q, R, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView> void eachView(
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
          final Class<P> componentClassP,
          final Class<Q> componentClassQ,
          final Class<R> componentClassR,
          final ComponentView18WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR> callback) {
    this.checkClosed();
    // The iterator struct lives in this confined arena, so it is valid only on the calling thread
    // and only inside this block. Closing the arena frees it even when the callback throws.
    try (final Arena tmpArena = Arena.ofConfined()) {
      final MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
      if (iter.address() == 0) {
        throw new IllegalStateException("ecs_query_iter returned a null iterator");
      }
      final var componentA = this.world.componentRegistry().getComponent(componentClassA);
      final var componentB = this.world.componentRegistry().getComponent(componentClassB);
      final var componentC = this.world.componentRegistry().getComponent(componentClassC);
      final var componentD = this.world.componentRegistry().getComponent(componentClassD);
      final var componentE = this.world.componentRegistry().getComponent(componentClassE);
      final var componentF = this.world.componentRegistry().getComponent(componentClassF);
      final var componentG = this.world.componentRegistry().getComponent(componentClassG);
      final var componentH = this.world.componentRegistry().getComponent(componentClassH);
      final var componentI = this.world.componentRegistry().getComponent(componentClassI);
      final var componentJ = this.world.componentRegistry().getComponent(componentClassJ);
      final var componentK = this.world.componentRegistry().getComponent(componentClassK);
      final var componentL = this.world.componentRegistry().getComponent(componentClassL);
      final var componentM = this.world.componentRegistry().getComponent(componentClassM);
      final var componentN = this.world.componentRegistry().getComponent(componentClassN);
      final var componentO = this.world.componentRegistry().getComponent(componentClassO);
      final var componentP = this.world.componentRegistry().getComponent(componentClassP);
      final var componentQ = this.world.componentRegistry().getComponent(componentClassQ);
      final var componentR = this.world.componentRegistry().getComponent(componentClassR);
      // This cast is unchecked. A mismatch between VA and the view the cache holds for
      // componentClassA is not caught here; it surfaces only where the callback uses the view.
      final VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
      final VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
      final VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
      final VD componentViewD = (VD) this.world.viewCache().getComponentView(componentClassD);
      final VE componentViewE = (VE) this.world.viewCache().getComponentView(componentClassE);
      final VF componentViewF = (VF) this.world.viewCache().getComponentView(componentClassF);
      final VG componentViewG = (VG) this.world.viewCache().getComponentView(componentClassG);
      final VH componentViewH = (VH) this.world.viewCache().getComponentView(componentClassH);
      final VI componentViewI = (VI) this.world.viewCache().getComponentView(componentClassI);
      final VJ componentViewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
      final VK componentViewK = (VK) this.world.viewCache().getComponentView(componentClassK);
      final VL componentViewL = (VL) this.world.viewCache().getComponentView(componentClassL);
      final VM componentViewM = (VM) this.world.viewCache().getComponentView(componentClassM);
      final VN componentViewN = (VN) this.world.viewCache().getComponentView(componentClassN);
      final VO componentViewO = (VO) this.world.viewCache().getComponentView(componentClassO);
      final VP componentViewP = (VP) this.world.viewCache().getComponentView(componentClassP);
      final VQ componentViewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
      final VR componentViewR = (VR) this.world.viewCache().getComponentView(componentClassR);
      // The size is the byte stride between one entity's value and the next in a field. i is
      // widened to long in the multiply, so the offset is computed in long arithmetic.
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
      final long sizeP = componentP.size();
      final long sizeQ = componentQ.size();
      final long sizeR = componentR.size();
      // The cursors are reset once, before the first batch, and not again for each batch.
      this.world.viewCache().resetCursors();
      // Each pass handles one batch of matching entities. The loop ends when the iterator reports
      // no more batches, and does nothing if the query matches nothing.
      while (flecs_h.ecs_iter_next(iter)) {
        // This holds the ids of the batch's entities, one 64-bit value for each of the count
        // entities below.
        final MemorySegment entities = ecs_iter_t.entities(iter);
        // Each field's column is reduced to a raw address so the inner loop can step through it
        // without a segment. The field index is a byte, taken from the argument position, and the
        // size passed must match the component's size. Example: with sizeA = 12 and i = 3, view A
        // points at baseA + 36.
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
        final long baseP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15).address();
        final long baseQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16).address();
        final long baseR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17).address();
        // The count can be zero for a batch, in which case no view is moved and the callback is
        // not called.
        final int count = ecs_iter_t.count(iter);
        for (int i = 0; i < count; i++) {
          final long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
          // The same view instances are repositioned onto each entity's component data
          componentViewA.setBaseAddress(baseA + i * sizeA);
          componentViewB.setBaseAddress(baseB + i * sizeB);
          componentViewC.setBaseAddress(baseC + i * sizeC);
          componentViewD.setBaseAddress(baseD + i * sizeD);
          componentViewE.setBaseAddress(baseE + i * sizeE);
          componentViewF.setBaseAddress(baseF + i * sizeF);
          componentViewG.setBaseAddress(baseG + i * sizeG);
          componentViewH.setBaseAddress(baseH + i * sizeH);
          componentViewI.setBaseAddress(baseI + i * sizeI);
          componentViewJ.setBaseAddress(baseJ + i * sizeJ);
          componentViewK.setBaseAddress(baseK + i * sizeK);
          componentViewL.setBaseAddress(baseL + i * sizeL);
          componentViewM.setBaseAddress(baseM + i * sizeM);
          componentViewN.setBaseAddress(baseN + i * sizeN);
          componentViewO.setBaseAddress(baseO + i * sizeO);
          componentViewP.setBaseAddress(baseP + i * sizeP);
          componentViewQ.setBaseAddress(baseQ + i * sizeQ);
          componentViewR.setBaseAddress(baseR + i * sizeR);
          // The views are valid only during this call. After it returns, they are moved to the
          // next entity or left on the last one.
          callback.accept(entityId, componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR);
        }
      }
    }
  }

  /**
   * Unlike eachView, this reads every component into a value of type A to S for each entity and
   * passes no entity id. Class arguments map to query fields 0 to 18 in the order given, so they
   * must follow the query's term order.
   */
  public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R,
          S> void each(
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
          final Class<P> componentClassP,
          final Class<Q> componentClassQ,
          final Class<R> componentClassR,
          final Class<S> componentClassS,
          final Component19Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S> callback) {
    this.checkClosed();
    try (final Arena tmpArena = Arena.ofConfined()) {
      final MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
      if (iter.address() == 0) {
        throw new IllegalStateException("ecs_query_iter returned a null iterator");
      }
      // Components are looked up once per call, not per batch or entity. Their sizes give the byte
      // stride between consecutive entities in each field.
      final Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
      final Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
      final Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
      final Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
      final Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);
      final Component<F> componentF = this.world.componentRegistry().getComponent(componentClassF);
      final Component<G> componentG = this.world.componentRegistry().getComponent(componentClassG);
      final Component<H> componentH = this.world.componentRegistry().getComponent(componentClassH);
      final Component<I> componentI = this.world.componentRegistry().getComponent(componentClassI);
      final Component<J> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
      final Component<K> componentK = this.world.componentRegistry().getComponent(componentClassK);
      final Component<L> componentL = this.world.componentRegistry().getComponent(componentClassL);
      final Component<M> componentM = this.world.componentRegistry().getComponent(componentClassM);
      final Component<N> componentN = this.world.componentRegistry().getComponent(componentClassN);
      final Component<O> componentO = this.world.componentRegistry().getComponent(componentClassO);
      final Component<P> componentP = this.world.componentRegistry().getComponent(componentClassP);
      final Component<Q> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
      final Component<R> componentR = this.world.componentRegistry().getComponent(componentClassR);
      final Component<S> componentS = this.world.componentRegistry().getComponent(componentClassS);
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
      final long sizeP = componentP.size();
      final long sizeQ = componentQ.size();
      final long sizeR = componentR.size();
      final long sizeS = componentS.size();
      // Each pass handles one batch. The field segments below belong to that batch and are fetched
      // again on every pass.
      while (flecs_h.ecs_iter_next(iter)) {
        // The field index is the argument position cast to a byte, and the size passed must match
        // the component's size for that field.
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
        final MemorySegment fieldP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
        final MemorySegment fieldQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
        final MemorySegment fieldR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
        final MemorySegment fieldS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
        // The count can be zero for a batch, in which case no component is read and the callback
        // is not called.
        final int count = ecs_iter_t.count(iter);
        for (int i = 0; i < count; i++) {
          // The offset is relative to the start of the field segment, and i is widened to long
          // before the multiply. Example: with sizeA = 8 and i = 2, A is read at byte 16 of
          // fieldA.
          final A componentInstanceA = componentA.read(fieldA, i * sizeA);
          final B componentInstanceB = componentB.read(fieldB, i * sizeB);
          final C componentInstanceC = componentC.read(fieldC, i * sizeC);
          final D componentInstanceD = componentD.read(fieldD, i * sizeD);
          final E componentInstanceE = componentE.read(fieldE, i * sizeE);
          final F componentInstanceF = componentF.read(fieldF, i * sizeF);
          final G componentInstanceG = componentG.read(fieldG, i * sizeG);
          final H componentInstanceH = componentH.read(fieldH, i * sizeH);
          final I componentInstanceI = componentI.read(fieldI, i * sizeI);
          final J componentInstanceJ = componentJ.read(fieldJ, i * sizeJ);
          final K componentInstanceK = componentK.read(fieldK, i * sizeK);
          final L componentInstanceL = componentL.read(fieldL, i * sizeL);
          final M componentInstanceM = componentM.read(fieldM, i * sizeM);
          final N componentInstanceN = componentN.read(fieldN, i * sizeN);
          final O componentInstanceO = componentO.read(fieldO, i * sizeO);
          final P componentInstanceP = componentP.read(fieldP, i * sizeP);
          final Q componentInstanceQ = componentQ.read(fieldQ, i * sizeQ);
          final R componentInstanceR = componentR.read(fieldR, i * sizeR);
          final S componentInstanceS = componentS.read(fieldS, i * sizeS);
          // The callback runs once per entity, with all nineteen values read from the same entity
          // at index i.
          callback.accept(componentInstanceA, componentInstanceB, componentInstanceC, componentInstanceD, componentInstanceE, componentInstanceF, componentInstanceG, componentInstanceH, componentInstanceI, componentInstanceJ, componentInstanceK, componentInstanceL, componentInstanceM, componentInstanceN, componentInstanceO, componentInstanceP, componentInstanceQ, componentInstanceR, componentInstanceS);
        }
      }
    }
  }
}
