package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared base for observer builders. Each overload wraps a Java callback in a native iteration
 * stub, stores it in desc and finishes with build().
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * The callback receives the entity id plus twelve views that point at the current row. No
     * component values are read into Java objects.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L,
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
            VL extends ComponentView>
    FlecsObserver eachView(
            Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce, Class<F> cf,
            Class<G> cg, Class<H> ch, Class<I> ci, Class<J> cj, Class<K> ck, Class<L> cl,
            ComponentView12WithEntityCallback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL> callback) {

        // In the view variants the Component objects are used only for their sizes; the lambda
        // captures just the sizes.
        Component<?> componentA = world.componentRegistry().getComponent(ca);
        Component<?> componentB = world.componentRegistry().getComponent(cb);
        Component<?> componentC = world.componentRegistry().getComponent(cc);
        Component<?> componentD = world.componentRegistry().getComponent(cd);
        Component<?> componentE = world.componentRegistry().getComponent(ce);
        Component<?> componentF = world.componentRegistry().getComponent(cf);
        Component<?> componentG = world.componentRegistry().getComponent(cg);
        Component<?> componentH = world.componentRegistry().getComponent(ch);
        Component<?> componentI = world.componentRegistry().getComponent(ci);
        Component<?> componentJ = world.componentRegistry().getComponent(cj);
        Component<?> componentK = world.componentRegistry().getComponent(ck);
        Component<?> componentL = world.componentRegistry().getComponent(cl);

        // These casts are unchecked because generics are erased. A view whose class differs from
        // what the callback declares fails with a ClassCastException only when the callback is
        // invoked, not here.
        VA va = (VA) world.viewCache().getComponentView(ca);
        VB vb = (VB) world.viewCache().getComponentView(cb);
        VC vc = (VC) world.viewCache().getComponentView(cc);
        VD vd = (VD) world.viewCache().getComponentView(cd);
        VE ve = (VE) world.viewCache().getComponentView(ce);
        VF vf = (VF) world.viewCache().getComponentView(cf);
        VG vg = (VG) world.viewCache().getComponentView(cg);
        VH vh = (VH) world.viewCache().getComponentView(ch);
        VI vi = (VI) world.viewCache().getComponentView(ci);
        VJ vj = (VJ) world.viewCache().getComponentView(cj);
        VK vk = (VK) world.viewCache().getComponentView(ck);
        VL vl = (VL) world.viewCache().getComponentView(cl);

        // Sizes are read once here and captured by the lambda, so each native invocation reuses
        // them instead of going back to the registry.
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
        long sizeK = componentK.size();
        long sizeL = componentL.size();

        // The stub is allocated in the world's arena, so it stays callable for as long as that
        // arena lives. Every call to this method allocates another stub.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            // Runs once per native invocation, before any view is repointed for this batch.
            world.viewCache().resetCursors();

            MemorySegment entities = ecs_iter_t.entities(it);

            // The byte index selects the observer term. So ca..cl must be passed in the same order
            // as the terms in desc, and sizeA must match the byte size of that term's column.
            long baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11).address();

            // count can be 0. In that case the callback is never called, but the field lookups
            // above have still run.
            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                // Entity ids are 64-bit values, so row i sits at byte offset i * 8 in the entities
                // array.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // Each view object is shared across all rows and is only repointed here. Once this
                // loop advances, a view the callback kept would show the next row, so the callback
                // should use it before returning. For example, with sizeA of 12 bytes, row 3
                // starts at baseA + 36.
                va.setBaseAddress(baseA + (i * sizeA));
                vb.setBaseAddress(baseB + (i * sizeB));
                vc.setBaseAddress(baseC + (i * sizeC));
                vd.setBaseAddress(baseD + (i * sizeD));
                ve.setBaseAddress(baseE + (i * sizeE));
                vf.setBaseAddress(baseF + (i * sizeF));
                vg.setBaseAddress(baseG + (i * sizeG));
                vh.setBaseAddress(baseH + (i * sizeH));
                vi.setBaseAddress(baseI + (i * sizeI));
                vj.setBaseAddress(baseJ + (i * sizeJ));
                vk.setBaseAddress(baseK + (i * sizeK));
                vl.setBaseAddress(baseL + (i * sizeL));
                callback.accept(entityId, va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl);
            }
        }, world.arena());

        // The stub is stored in desc before build() runs, so the descriptor it consumes already
        // holds this callback.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Reads thirteen component values per row through Component.read and passes them on without
     * the entity id.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M> FlecsObserver each(
            Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce, Class<F> cf,
            Class<G> cg, Class<H> ch, Class<I> ci, Class<J> cj, Class<K> ck, Class<L> cl, Class<M> cm,
            Component13Callback<A, B, C, D, E, F, G, H, I, J, K, L, M> callback) {

        // These Component objects are captured by the stub and their read is called for every row
        // of every invocation.
        Component<A> componentA = world.componentRegistry().getComponent(ca);
        Component<B> componentB = world.componentRegistry().getComponent(cb);
        Component<C> componentC = world.componentRegistry().getComponent(cc);
        Component<D> componentD = world.componentRegistry().getComponent(cd);
        Component<E> componentE = world.componentRegistry().getComponent(ce);
        Component<F> componentF = world.componentRegistry().getComponent(cf);
        Component<G> componentG = world.componentRegistry().getComponent(cg);
        Component<H> componentH = world.componentRegistry().getComponent(ch);
        Component<I> componentI = world.componentRegistry().getComponent(ci);
        Component<J> componentJ = world.componentRegistry().getComponent(cj);
        Component<K> componentK = world.componentRegistry().getComponent(ck);
        Component<L> componentL = world.componentRegistry().getComponent(cl);
        Component<M> componentM = world.componentRegistry().getComponent(cm);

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
        long sizeK = componentK.size();
        long sizeL = componentL.size();
        long sizeM = componentM.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            // Field indices 0..12 bind to the observer's terms in order, so the class arguments
            // must follow the term order of desc.
            MemorySegment dataA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment dataB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment dataC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment dataD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment dataE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment dataF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment dataG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment dataH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment dataI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            MemorySegment dataJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
            MemorySegment dataK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);
            MemorySegment dataL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11);
            MemorySegment dataM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12);

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                // i is an int but sizeA is a long, so the offset is computed in long and does not
                // wrap at int range. For example, row 2 of an 8-byte component is read at offset
                // 16.
                A componentA1 = componentA.read(dataA, i * sizeA);
                B componentB1 = componentB.read(dataB, i * sizeB);
                C componentC1 = componentC.read(dataC, i * sizeC);
                D componentD1 = componentD.read(dataD, i * sizeD);
                E componentE1 = componentE.read(dataE, i * sizeE);
                F componentF1 = componentF.read(dataF, i * sizeF);
                G componentG1 = componentG.read(dataG, i * sizeG);
                H componentH1 = componentH.read(dataH, i * sizeH);
                I componentI1 = componentI.read(dataI, i * sizeI);
                J componentJ1 = componentJ.read(dataJ, i * sizeJ);
                K componentK1 = componentK.read(dataK, i * sizeK);
                L componentL1 = componentL.read(dataL, i * sizeL);
                M componentM1 = componentM.read(dataM, i * sizeM);
                // The callback runs once per row, in the order flecs reports the rows for this
                // batch.
                callback.accept(componentA1, componentB1, componentC1, componentD1, componentE1, componentF1, componentG1, componentH1, componentI1, componentJ1, componentK1, componentL1, componentM1);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Same as the overload above, but each row's entity id is passed first.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M>
    FlecsObserver each(
            Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce, Class<F> cf,
            Class<G> cg, Class<H> ch, Class<I> ci, Class<J> cj, Class<K> ck, Class<L> cl, Class<M> cm,
            Component13WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M> callback) {

        Component<A> componentA = world.componentRegistry().getComponent(ca);
        Component<B> componentB = world.componentRegistry().getComponent(cb);
        Component<C> componentC = world.componentRegistry().getComponent(cc);
        Component<D> componentD = world.componentRegistry().getComponent(cd);
        Component<E> componentE = world.componentRegistry().getComponent(ce);
        Component<F> componentF = world.componentRegistry().getComponent(cf);
        Component<G> componentG = world.componentRegistry().getComponent(cg);
        Component<H> componentH = world.componentRegistry().getComponent(ch);
        Component<I> componentI = world.componentRegistry().getComponent(ci);
        Component<J> componentJ = world.componentRegistry().getComponent(cj);
        Component<K> componentK = world.componentRegistry().getComponent(ck);
        Component<L> componentL = world.componentRegistry().getComponent(cl);
        Component<M> componentM = world.componentRegistry().getComponent(cm);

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
        long sizeK = componentK.size();
        long sizeL = componentL.size();
        long sizeM = componentM.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {

            MemorySegment entities = ecs_iter_t.entities(it);

            MemorySegment dataA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0);
            MemorySegment dataB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1);
            MemorySegment dataC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2);
            MemorySegment dataD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3);
            MemorySegment dataE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4);
            MemorySegment dataF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5);
            MemorySegment dataG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6);
            MemorySegment dataH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7);
            MemorySegment dataI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8);
            MemorySegment dataJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9);
            MemorySegment dataK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10);
            MemorySegment dataL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11);
            MemorySegment dataM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12);

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                // The entity id is read before the components so that it matches row i of every
                // field.
                long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                A componentA1 = componentA.read(dataA, i * sizeA);
                B componentB1 = componentB.read(dataB, i * sizeB);
                C componentC1 = componentC.read(dataC, i * sizeC);
                D componentD1 = componentD.read(dataD, i * sizeD);
                E componentE1 = componentE.read(dataE, i * sizeE);
                F componentF1 = componentF.read(dataF, i * sizeF);
                G componentG1 = componentG.read(dataG, i * sizeG);
                H componentH1 = componentH.read(dataH, i * sizeH);
                I componentI1 = componentI.read(dataI, i * sizeI);
                J componentJ1 = componentJ.read(dataJ, i * sizeJ);
                K componentK1 = componentK.read(dataK, i * sizeK);
                L componentL1 = componentL.read(dataL, i * sizeL);
                M componentM1 = componentM.read(dataM, i * sizeM);
                callback.accept(entityId, componentA1, componentB1, componentC1, componentD1, componentE1, componentF1, componentG1, componentH1, componentI1, componentJ1, componentK1, componentL1, componentM1);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Thirteen views and no entity id. The entities array is never read in this variant.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M,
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
            VM extends ComponentView>
    FlecsObserver eachView(
            Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce, Class<F> cf,
            Class<G> cg, Class<H> ch, Class<I> ci, Class<J> cj, Class<K> ck, Class<L> cl, Class<M> cm,
            ComponentView13Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM> callback) {

        Component<?> componentA = world.componentRegistry().getComponent(ca);
        Component<?> componentB = world.componentRegistry().getComponent(cb);
        Component<?> componentC = world.componentRegistry().getComponent(cc);
        Component<?> componentD = world.componentRegistry().getComponent(cd);
        Component<?> componentE = world.componentRegistry().getComponent(ce);
        Component<?> componentF = world.componentRegistry().getComponent(cf);
        Component<?> componentG = world.componentRegistry().getComponent(cg);
        Component<?> componentH = world.componentRegistry().getComponent(ch);
        Component<?> componentI = world.componentRegistry().getComponent(ci);
        Component<?> componentJ = world.componentRegistry().getComponent(cj);
        Component<?> componentK = world.componentRegistry().getComponent(ck);
        Component<?> componentL = world.componentRegistry().getComponent(cl);
        Component<?> componentM = world.componentRegistry().getComponent(cm);

        VA va = (VA) world.viewCache().getComponentView(ca);
        VB vb = (VB) world.viewCache().getComponentView(cb);
        VC vc = (VC) world.viewCache().getComponentView(cc);
        VD vd = (VD) world.viewCache().getComponentView(cd);
        VE ve = (VE) world.viewCache().getComponentView(ce);
        VF vf = (VF) world.viewCache().getComponentView(cf);
        VG vg = (VG) world.viewCache().getComponentView(cg);
        VH vh = (VH) world.viewCache().getComponentView(ch);
        VI vi = (VI) world.viewCache().getComponentView(ci);
        VJ vj = (VJ) world.viewCache().getComponentView(cj);
        VK vk = (VK) world.viewCache().getComponentView(ck);
        VL vl = (VL) world.viewCache().getComponentView(cl);
        VM vm = (VM) world.viewCache().getComponentView(cm);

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
        long sizeK = componentK.size();
        long sizeL = componentL.size();
        long sizeM = componentM.size();

        MemorySegment callbackStub = ecs_iter_action_t.allocate(it -> {
            // As in the twelve-view variant, this runs once per invocation before any view is
            // repointed.
            world.viewCache().resetCursors();

            long baseA = flecs_h.ecs_field_w_size(it, sizeA, (byte) 0).address();
            long baseB = flecs_h.ecs_field_w_size(it, sizeB, (byte) 1).address();
            long baseC = flecs_h.ecs_field_w_size(it, sizeC, (byte) 2).address();
            long baseD = flecs_h.ecs_field_w_size(it, sizeD, (byte) 3).address();
            long baseE = flecs_h.ecs_field_w_size(it, sizeE, (byte) 4).address();
            long baseF = flecs_h.ecs_field_w_size(it, sizeF, (byte) 5).address();
            long baseG = flecs_h.ecs_field_w_size(it, sizeG, (byte) 6).address();
            long baseH = flecs_h.ecs_field_w_size(it, sizeH, (byte) 7).address();
            long baseI = flecs_h.ecs_field_w_size(it, sizeI, (byte) 8).address();
            long baseJ = flecs_h.ecs_field_w_size(it, sizeJ, (byte) 9).address();
            long baseK = flecs_h.ecs_field_w_size(it, sizeK, (byte) 10).address();
            long baseL = flecs_h.ecs_field_w_size(it, sizeL, (byte) 11).address();
            long baseM = flecs_h.ecs_field_w_size(it, sizeM, (byte) 12).address();

            int count = ecs_iter_t.count(it);
            for (int i = 0; i < count; i++) {
                // These are the same shared instances on every row. Each view points at the right
                // row only while its callback call is running.
                va.setBaseAddress(baseA + (i * sizeA));
                vb.setBaseAddress(baseB + (i * sizeB));
                vc.setBaseAddress(baseC + (i * sizeC));
                vd.setBaseAddress(baseD + (i * sizeD));
                ve.setBaseAddress(baseE + (i * sizeE));
                vf.setBaseAddress(baseF + (i * sizeF));
                vg.setBaseAddress(baseG + (i * sizeG));
                vh.setBaseAddress(baseH + (i * sizeH));
                vi.setBaseAddress(baseI + (i * sizeI));
                vj.setBaseAddress(baseJ + (i * sizeJ));
                vk.setBaseAddress(baseK + (i * sizeK));
                vl.setBaseAddress(baseL + (i * sizeL));
                vm.setBaseAddress(baseM + (i * sizeM));
                callback.accept(va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm);
            }
        }, world.arena());

        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }
}
