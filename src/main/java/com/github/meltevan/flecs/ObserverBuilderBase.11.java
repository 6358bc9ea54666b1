package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base of the observer builders: binds typed component callbacks to the observer descriptor.
 */
public abstract class ObserverBuilderBase {

  /**
   * The world supplies the component registry, the view cache and the arena that owns every
   * callback stub built here.
   */
  protected final World world;
  /**
   * Each binding method writes its callback stub into this descriptor and then calls build(), so
   * the stub must be set before build() runs.
   */
  protected final MemorySegment desc;

  /**
   * Binds a callback that receives the entity id and one value read from each of fifteen component
   * columns per matched row. The class order must match the term order in the descriptor, because
   * field N is read with the size of the Nth class.
   */
  public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> FlecsObserver each(
    Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
    Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
    Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
    Component15WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O> callback) {
    Component<A> cA = this.world.componentRegistry().getComponent(componentClassA);
    Component<B> cB = this.world.componentRegistry().getComponent(componentClassB);
    Component<C> cC = this.world.componentRegistry().getComponent(componentClassC);
    Component<D> cD = this.world.componentRegistry().getComponent(componentClassD);
    Component<E> cE = this.world.componentRegistry().getComponent(componentClassE);
    Component<F> cF = this.world.componentRegistry().getComponent(componentClassF);
    Component<G> cG = this.world.componentRegistry().getComponent(componentClassG);
    Component<H> cH = this.world.componentRegistry().getComponent(componentClassH);
    Component<I> cI = this.world.componentRegistry().getComponent(componentClassI);
    Component<J> cJ = this.world.componentRegistry().getComponent(componentClassJ);
    Component<K> cK = this.world.componentRegistry().getComponent(componentClassK);
    Component<L> cL = this.world.componentRegistry().getComponent(componentClassL);
    Component<M> cM = this.world.componentRegistry().getComponent(componentClassM);
    Component<N> cN = this.world.componentRegistry().getComponent(componentClassN);
    Component<O> cO = this.world.componentRegistry().getComponent(componentClassO);
    // Sizes are read once when the observer is built and captured by the stub, so every later
    // batch uses these values without going back to the registry.
    long sizeA = cA.size();
    long sizeB = cB.size();
    long sizeC = cC.size();
    long sizeD = cD.size();
    long sizeE = cE.size();
    long sizeF = cF.size();
    long sizeG = cG.size();
    long sizeH = cH.size();
    long sizeI = cI.size();
    long sizeJ = cJ.size();
    long sizeK = cK.size();
    long sizeL = cL.size();
    long sizeM = cM.size();
    long sizeN = cN.size();
    long sizeO = cO.size();
    // The upcall stub is allocated in the world arena, so it stays callable only while that arena
    // is open.
    MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
      MemorySegment entities = ecs_iter_t.entities(iter);
      // Field indexes 0 to 14 follow the parameter order. Swapping two classes without swapping
      // their terms makes a column be read with the wrong element size.
      MemorySegment fieldA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
      MemorySegment fieldB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
      MemorySegment fieldC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
      MemorySegment fieldD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
      MemorySegment fieldE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
      MemorySegment fieldF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
      MemorySegment fieldG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
      MemorySegment fieldH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
      MemorySegment fieldI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
      MemorySegment fieldJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
      MemorySegment fieldK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
      MemorySegment fieldL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
      MemorySegment fieldM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
      MemorySegment fieldN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
      MemorySegment fieldO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
      // With a count of zero the loop does not run and the callback is not invoked for this batch.
      int count = ecs_iter_t.count(iter);
      for (int idx = 0; idx < count; idx++) {
        // Entity ids are 64-bit, so the entities array is indexed in longs.
        long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, idx);
        // The offset is the row times the element size; with a 12-byte component, row 3 starts at
        // byte 36. The index is widened to long before the multiply, so the product cannot
        // overflow int.
        A cAInst = cA.read(fieldA, idx * sizeA);
        B cBInst = cB.read(fieldB, idx * sizeB);
        C cCInst = cC.read(fieldC, idx * sizeC);
        D cDInst = cD.read(fieldD, idx * sizeD);
        E cEInst = cE.read(fieldE, idx * sizeE);
        F cFInst = cF.read(fieldF, idx * sizeF);
        G cGInst = cG.read(fieldG, idx * sizeG);
        H cHInst = cH.read(fieldH, idx * sizeH);
        I cIInst = cI.read(fieldI, idx * sizeI);
        J cJInst = cJ.read(fieldJ, idx * sizeJ);
        K cKInst = cK.read(fieldK, idx * sizeK);
        L cLInst = cL.read(fieldL, idx * sizeL);
        M cMInst = cM.read(fieldM, idx * sizeM);
        N cNInst = cN.read(fieldN, idx * sizeN);
        O cOInst = cO.read(fieldO, idx * sizeO);
        callback.accept(entity, cAInst, cBInst, cCInst, cDInst, cEInst, cFInst, cGInst, cHInst, cIInst, cJInst, cKInst, cLInst, cMInst, cNInst, cOInst);
      }
    }, this.world.arena());
    // This has to happen before build(), which builds the observer from the descriptor.
    ecs_observer_desc_t.callback(desc, callbackStub);
    return build();
  }

  /**
   * Binds a callback that receives one view per component instead of a read value. Each view is
   * repointed at the current row's memory before every call.
   */
  public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O,
    VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
    VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
    VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
    VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
    VM extends ComponentView, VN extends ComponentView, VO extends ComponentView>
  FlecsObserver eachView(
    Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
    Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
    Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
    ComponentView15Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO> callback) {

    Component<?> cA = this.world.componentRegistry().getComponent(componentClassA);
    Component<?> cB = this.world.componentRegistry().getComponent(componentClassB);
    Component<?> cC = this.world.componentRegistry().getComponent(componentClassC);
    Component<?> cD = this.world.componentRegistry().getComponent(componentClassD);
    Component<?> cE = this.world.componentRegistry().getComponent(componentClassE);
    Component<?> cF = this.world.componentRegistry().getComponent(componentClassF);
    Component<?> cG = this.world.componentRegistry().getComponent(componentClassG);
    Component<?> cH = this.world.componentRegistry().getComponent(componentClassH);
    Component<?> cI = this.world.componentRegistry().getComponent(componentClassI);
    Component<?> cJ = this.world.componentRegistry().getComponent(componentClassJ);
    Component<?> cK = this.world.componentRegistry().getComponent(componentClassK);
    Component<?> cL = this.world.componentRegistry().getComponent(componentClassL);
    Component<?> cM = this.world.componentRegistry().getComponent(componentClassM);
    Component<?> cN = this.world.componentRegistry().getComponent(componentClassN);
    Component<?> cO = this.world.componentRegistry().getComponent(componentClassO);

    // The cast is unchecked: nothing here ties VA to componentClassA, so a mismatched view type
    // surfaces only when the callback receives it.
    VA va = (VA) this.world.viewCache().getComponentView(componentClassA);
    VB vb = (VB) this.world.viewCache().getComponentView(componentClassB);
    VC vc = (VC) this.world.viewCache().getComponentView(componentClassC);
    VD vd = (VD) this.world.viewCache().getComponentView(componentClassD);
    VE ve = (VE) this.world.viewCache().getComponentView(componentClassE);
    VF vf = (VF) this.world.viewCache().getComponentView(componentClassF);
    VG vg = (VG) this.world.viewCache().getComponentView(componentClassG);
    VH vh = (VH) this.world.viewCache().getComponentView(componentClassH);
    VI vi = (VI) this.world.viewCache().getComponentView(componentClassI);
    VJ vj = (VJ) this.world.viewCache().getComponentView(componentClassJ);
    VK vk = (VK) this.world.viewCache().getComponentView(componentClassK);
    VL vl = (VL) this.world.viewCache().getComponentView(componentClassL);
    VM vm = (VM) this.world.viewCache().getComponentView(componentClassM);
    VN vn = (VN) this.world.viewCache().getComponentView(componentClassN);
    VO vo = (VO) this.world.viewCache().getComponentView(componentClassO);

    long sizeA = cA.size();
    long sizeB = cB.size();
    long sizeC = cC.size();
    long sizeD = cD.size();
    long sizeE = cE.size();
    long sizeF = cF.size();
    long sizeG = cG.size();
    long sizeH = cH.size();
    long sizeI = cI.size();
    long sizeJ = cJ.size();
    long sizeK = cK.size();
    long sizeL = cL.size();
    long sizeM = cM.size();
    long sizeN = cN.size();
    long sizeO = cO.size();

    MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
      // Runs at the start of every batch, before any view is positioned for this batch.
      world.viewCache().resetCursors();
      // Only the raw base address is kept, and views are addressed by plain arithmetic from it.
      // Nothing checks that a row offset stays inside the field.
      long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
      long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
      long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
      long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
      long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
      long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
      long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
      long baseH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
      long baseI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
      long baseJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
      long baseK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address();
      long baseL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();
      long baseM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12).address();
      long baseN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13).address();
      long baseO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14).address();

      int count = ecs_iter_t.count(iter);

      for (int idx = 0; idx < count; idx++) {
        // The same view objects serve every row and every batch. Row 2 of a 16-byte component
        // points the view at base + 32.
        va.setBaseAddress(baseA + idx * sizeA);
        vb.setBaseAddress(baseB + idx * sizeB);
        vc.setBaseAddress(baseC + idx * sizeC);
        vd.setBaseAddress(baseD + idx * sizeD);
        ve.setBaseAddress(baseE + idx * sizeE);
        vf.setBaseAddress(baseF + idx * sizeF);
        vg.setBaseAddress(baseG + idx * sizeG);
        vh.setBaseAddress(baseH + idx * sizeH);
        vi.setBaseAddress(baseI + idx * sizeI);
        vj.setBaseAddress(baseJ + idx * sizeJ);
        vk.setBaseAddress(baseK + idx * sizeK);
        vl.setBaseAddress(baseL + idx * sizeL);
        vm.setBaseAddress(baseM + idx * sizeM);
        vn.setBaseAddress(baseN + idx * sizeN);
        vo.setBaseAddress(baseO + idx * sizeO);

        // The views are repointed on the next row, so the callback must not keep a view or rely on
        // it after it returns.
        callback.accept(va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm, vn, vo);
      }
    }, this.world.arena());

    ecs_observer_desc_t.callback(this.desc, callbackStub);
    return build();
  }

  /**
   * Same as the view overload above, but the callback also receives the entity id of each row.
   */
  public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O,
    VA extends ComponentView, VB extends ComponentView, VC extends ComponentView,
    VD extends ComponentView, VE extends ComponentView, VF extends ComponentView,
    VG extends ComponentView, VH extends ComponentView, VI extends ComponentView,
    VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView,
    VM extends ComponentView, VN extends ComponentView, VO extends ComponentView>
  FlecsObserver eachView(
    Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE,
    Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ,
    Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
    ComponentView15WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO> callback) {

    Component<?> cA = this.world.componentRegistry().getComponent(componentClassA);
    Component<?> cB = this.world.componentRegistry().getComponent(componentClassB);
    Component<?> cC = this.world.componentRegistry().getComponent(componentClassC);
    Component<?> cD = this.world.componentRegistry().getComponent(componentClassD);
    Component<?> cE = this.world.componentRegistry().getComponent(componentClassE);
    Component<?> cF = this.world.componentRegistry().getComponent(componentClassF);
    Component<?> cG = this.world.componentRegistry().getComponent(componentClassG);
    Component<?> cH = this.world.componentRegistry().getComponent(componentClassH);
    Component<?> cI = this.world.componentRegistry().getComponent(componentClassI);
    Component<?> cJ = this.world.componentRegistry().getComponent(componentClassJ);
    Component<?> cK = this.world.componentRegistry().getComponent(componentClassK);
    Component<?> cL = this.world.componentRegistry().getComponent(componentClassL);
    Component<?> cM = this.world.componentRegistry().getComponent(componentClassM);
    Component<?> cN = this.world.componentRegistry().getComponent(componentClassN);
    Component<?> cO = this.world.componentRegistry().getComponent(componentClassO);

    VA va = (VA) this.world.viewCache().getComponentView(componentClassA);
    VB vb = (VB) this.world.viewCache().getComponentView(componentClassB);
    VC vc = (VC) this.world.viewCache().getComponentView(componentClassC);
    VD vd = (VD) this.world.viewCache().getComponentView(componentClassD);
    VE ve = (VE) this.world.viewCache().getComponentView(componentClassE);
    VF vf = (VF) this.world.viewCache().getComponentView(componentClassF);
    VG vg = (VG) this.world.viewCache().getComponentView(componentClassG);
    VH vh = (VH) this.world.viewCache().getComponentView(componentClassH);
    VI vi = (VI) this.world.viewCache().getComponentView(componentClassI);
    VJ vj = (VJ) this.world.viewCache().getComponentView(componentClassJ);
    VK vk = (VK) this.world.viewCache().getComponentView(componentClassK);
    VL vl = (VL) this.world.viewCache().getComponentView(componentClassL);
    VM vm = (VM) this.world.viewCache().getComponentView(componentClassM);
    VN vn = (VN) this.world.viewCache().getComponentView(componentClassN);
    VO vo = (VO) this.world.viewCache().getComponentView(componentClassO);

    long sizeA = cA.size();
    long sizeB = cB.size();
    long sizeC = cC.size();
    long sizeD = cD.size();
    long sizeE = cE.size();
    long sizeF = cF.size();
    long sizeG = cG.size();
    long sizeH = cH.size();
    long sizeI = cI.size();
    long sizeJ = cJ.size();
    long sizeK = cK.size();
    long sizeL = cL.size();
    long sizeM = cM.size();
    long sizeN = cN.size();
    long sizeO = cO.size();

    MemorySegment callbackStub = ecs_iter_action_t.allocate(iter -> {
      // Runs at the start of every batch, before any view is positioned for this batch.
      world.viewCache().resetCursors();
      MemorySegment entities = ecs_iter_t.entities(iter);

      long baseA = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
      long baseB = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
      long baseC = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
      long baseD = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
      long baseE = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
      long baseF = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
      long baseG = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
      long baseH = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
      long baseI = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
      long baseJ = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
      long baseK = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address();
      long baseL = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();
      long baseM = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12).address();
      long baseN = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13).address();
      long baseO = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14).address();

      int count = ecs_iter_t.count(iter);

      for (int idx = 0; idx < count; idx++) {
        // The entity id is read before the views move, and it belongs to the same row the views
        // point at.
        long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, idx);

        va.setBaseAddress(baseA + idx * sizeA);
        vb.setBaseAddress(baseB + idx * sizeB);
        vc.setBaseAddress(baseC + idx * sizeC);
        vd.setBaseAddress(baseD + idx * sizeD);
        ve.setBaseAddress(baseE + idx * sizeE);
        vf.setBaseAddress(baseF + idx * sizeF);
        vg.setBaseAddress(baseG + idx * sizeG);
        vh.setBaseAddress(baseH + idx * sizeH);
        vi.setBaseAddress(baseI + idx * sizeI);
        vj.setBaseAddress(baseJ + idx * sizeJ);
        vk.setBaseAddress(baseK + idx * sizeK);
        vl.setBaseAddress(baseL + idx * sizeL);
        vm.setBaseAddress(baseM + idx * sizeM);
        vn.setBaseAddress(baseN + idx * sizeN);
        vo.setBaseAddress(baseO + idx * sizeO);

        callback.accept(entityId, va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm, vn, vo);
      }
    }, this.world.arena());

    // This has to happen before build(), which builds the observer from the descriptor.
    ecs_observer_desc_t.callback(this.desc, callbackStub);
    return build();
  }
}
