package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for observer builders that fill in a native observer descriptor. Each terminal method here
 * stores a callback in desc and then calls build().
 */
public abstract class ObserverBuilderBase {
    protected final World world;
    protected final MemorySegment desc;

    /**
     * Registers a callback that gets the entity id and a Java copy of all twenty components for
     * every matched row. Component A maps to field 0 and T to field 19, so the argument order must
     * match the order of the observer's terms.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> FlecsObserver each(Class<A> componentClassA,
                                                                                            Class<B> componentClassB,
                                                                                            Class<C> componentClassC,
                                                                                            Class<D> componentClassD,
                                                                                            Class<E> componentClassE,
                                                                                            Class<F> componentClassF,
                                                                                            Class<G> componentClassG,
                                                                                            Class<H> componentClassH,
                                                                                            Class<I> componentClassI,
                                                                                            Class<J> componentClassJ,
                                                                                            Class<K> componentClassK,
                                                                                            Class<L> componentClassL,
                                                                                            Class<M> componentClassM,
                                                                                            Class<N> componentClassN,
                                                                                            Class<O> componentClassO,
                                                                                            Class<P> componentClassP,
                                                                                            Class<Q> componentClassQ,
                                                                                            Class<R> componentClassR,
                                                                                            Class<S> componentClassS,
                                                                                            Class<T> componentClassT,
                                                                                            Component20WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> callback) {
        // Components are resolved once, when the observer is built, not on each native invocation.
        Component<A> componentA = world.componentRegistry().getComponent(componentClassA);
        Component<B> componentB = world.componentRegistry().getComponent(componentClassB);
        Component<C> componentC = world.componentRegistry().getComponent(componentClassC);
        Component<D> componentD = world.componentRegistry().getComponent(componentClassD);
        Component<E> componentE = world.componentRegistry().getComponent(componentClassE);
        Component<F> componentF = world.componentRegistry().getComponent(componentClassF);
        Component<G> componentG = world.componentRegistry().getComponent(componentClassG);
        Component<H> componentH = world.componentRegistry().getComponent(componentClassH);
        Component<I> componentI = world.componentRegistry().getComponent(componentClassI);
        Component<J> componentJ = world.componentRegistry().getComponent(componentClassJ);
        Component<K> componentK = world.componentRegistry().getComponent(componentClassK);
        Component<L> componentL = world.componentRegistry().getComponent(componentClassL);
        Component<M> componentM = world.componentRegistry().getComponent(componentClassM);
        Component<N> componentN = world.componentRegistry().getComponent(componentClassN);
        Component<O> componentO = world.componentRegistry().getComponent(componentClassO);
        Component<P> componentP = world.componentRegistry().getComponent(componentClassP);
        Component<Q> componentQ = world.componentRegistry().getComponent(componentClassQ);
        Component<R> componentR = world.componentRegistry().getComponent(componentClassR);
        Component<S> componentS = world.componentRegistry().getComponent(componentClassS);
        Component<T> componentT = world.componentRegistry().getComponent(componentClassT);

        // Sizes are captured as plain longs so the upcall lambda does no registry lookups per row.
        long aSize = componentA.size(); long bSize = componentB.size(); long cSize = componentC.size(); long dSize = componentD.size();
        long eSize = componentE.size(); long fSize = componentF.size(); long gSize = componentG.size(); long hSize = componentH.size();
        long iSize = componentI.size(); long jSize = componentJ.size(); long kSize = componentK.size(); long lSize = componentL.size();
        long mSize = componentM.size(); long nSize = componentN.size(); long oSize = componentO.size(); long pSize = componentP.size();
        long qSize = componentQ.size(); long rSize = componentR.size(); long sSize = componentS.size(); long tSize = componentT.size();

        // The upcall stub is allocated in the world's arena, so it stays valid only while that
        // arena is open. The native side must not invoke it after the world is closed. Under the
        // FFM Linker, an exception that escapes an upcall terminates the JVM, so anything the
        // callback throws is fatal.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // This is the entity id array for the current batch. Row i of every field below
            // belongs to entities[i].
            MemorySegment entitiesArray = ecs_iter_t.entities(iterSegment);
            // Each field's base pointer is fetched once per batch, with the element size that the
            // native side checks against the term. The byte argument is the field index, 0 to 19.
            MemorySegment aBaseAddr = flecs_h.ecs_field_w_size(iterSegment, aSize, (byte) 0); MemorySegment bBaseAddr = flecs_h.ecs_field_w_size(iterSegment, bSize, (byte) 1);
            MemorySegment cBaseAddr = flecs_h.ecs_field_w_size(iterSegment, cSize, (byte) 2); MemorySegment dBaseAddr = flecs_h.ecs_field_w_size(iterSegment, dSize, (byte) 3);
            MemorySegment eBaseAddr = flecs_h.ecs_field_w_size(iterSegment, eSize, (byte) 4); MemorySegment fBaseAddr = flecs_h.ecs_field_w_size(iterSegment, fSize, (byte) 5);
            MemorySegment gBaseAddr = flecs_h.ecs_field_w_size(iterSegment, gSize, (byte) 6); MemorySegment hBaseAddr = flecs_h.ecs_field_w_size(iterSegment, hSize, (byte) 7);
            MemorySegment iBaseAddr = flecs_h.ecs_field_w_size(iterSegment, iSize, (byte) 8); MemorySegment jBaseAddr = flecs_h.ecs_field_w_size(iterSegment, jSize, (byte) 9);
            MemorySegment kBaseAddr = flecs_h.ecs_field_w_size(iterSegment, kSize, (byte) 10); MemorySegment lBaseAddr = flecs_h.ecs_field_w_size(iterSegment, lSize, (byte) 11);
            MemorySegment mBaseAddr = flecs_h.ecs_field_w_size(iterSegment, mSize, (byte) 12); MemorySegment nBaseAddr = flecs_h.ecs_field_w_size(iterSegment, nSize, (byte) 13);
            MemorySegment oBaseAddr = flecs_h.ecs_field_w_size(iterSegment, oSize, (byte) 14); MemorySegment pBaseAddr = flecs_h.ecs_field_w_size(iterSegment, pSize, (byte) 15);
            MemorySegment qBaseAddr = flecs_h.ecs_field_w_size(iterSegment, qSize, (byte) 16); MemorySegment rBaseAddr = flecs_h.ecs_field_w_size(iterSegment, rSize, (byte) 17);
            MemorySegment sBaseAddr = flecs_h.ecs_field_w_size(iterSegment, sSize, (byte) 18); MemorySegment tBaseAddr = flecs_h.ecs_field_w_size(iterSegment, tSize, (byte) 19);

            // This is the number of rows in this batch, despite the name. When it is zero, the
            // callback is never called.
            int termCount = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < termCount; i++) {
                // Entity ids are 64-bit, so they are read as JAVA_LONG at index i.
                long entityId = entitiesArray.getAtIndex(ValueLayout.JAVA_LONG, i);
                // The cast to long comes before the multiply, so the byte offset cannot overflow
                // int. For example, row 3 of a 12-byte component starts at offset 36. read()
                // returns a Java value, so later rows do not change objects already handed out.
                A obj1 = componentA.read(aBaseAddr, (long) i * aSize); B obj2 = componentB.read(bBaseAddr, (long) i * bSize);
                C obj3 = componentC.read(cBaseAddr, (long) i * cSize); D obj4 = componentD.read(dBaseAddr, (long) i * dSize);
                E obj5 = componentE.read(eBaseAddr, (long) i * eSize); F obj6 = componentF.read(fBaseAddr, (long) i * fSize);
                G obj7 = componentG.read(gBaseAddr, (long) i * gSize); H obj8 = componentH.read(hBaseAddr, (long) i * hSize);
                I obj9 = componentI.read(iBaseAddr, (long) i * iSize); J obj10 = componentJ.read(jBaseAddr, (long) i * jSize);
                K obj11 = componentK.read(kBaseAddr, (long) i * kSize); L obj12 = componentL.read(lBaseAddr, (long) i * lSize);
                M obj13 = componentM.read(mBaseAddr, (long) i * mSize); N obj14 = componentN.read(nBaseAddr, (long) i * nSize);
                O obj15 = componentO.read(oBaseAddr, (long) i * oSize); P obj16 = componentP.read(pBaseAddr, (long) i * pSize);
                Q obj17 = componentQ.read(qBaseAddr, (long) i * qSize); R obj18 = componentR.read(rBaseAddr, (long) i * rSize);
                S obj19 = componentS.read(sBaseAddr, (long) i * sSize); T obj20 = componentT.read(tBaseAddr, (long) i * tSize);

                // Called once per row, in row order, with all twenty components taken from the
                // same row.
                callback.accept(entityId, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8,
                        obj9, obj10, obj11, obj12, obj13, obj14, obj15, obj16,
                        obj17, obj18, obj19, obj20);
            }
        }, world.arena());
        // This overwrites any callback already stored in desc. Calling another terminal method on
        // the same builder replaces this one.
        ecs_observer_desc_t.callback(desc, callbackStub);
        // build() consumes the descriptor as it stands now, including the stub set just above.
        return build();
    }

    /**
     * The view types VA through VT come only from the caller's type arguments. The casts below are
     * unchecked, so a mismatch surfaces as a ClassCastException inside the consumer rather than
     * here.
     */
    @SuppressWarnings("unchecked")
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T,
            VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView,
            VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView,
            VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView,
            VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView>
    FlecsObserver eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC,
                                      Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF,
                                      Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI,
                                      Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
                                      Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO,
                                      Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR,
                                      Class<S> componentClassS, Class<T> componentClassT,
                                      ComponentView20Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT> consumer) {
        // Components are looked up only for their sizes, which give the row stride of each field.
        Component<?> aComp = world.componentRegistry().getComponent(componentClassA); Component<?> bComp = world.componentRegistry().getComponent(componentClassB);
        Component<?> cComp = world.componentRegistry().getComponent(componentClassC); Component<?> dComp = world.componentRegistry().getComponent(componentClassD);
        Component<?> eComp = world.componentRegistry().getComponent(componentClassE); Component<?> fComp = world.componentRegistry().getComponent(componentClassF);
        Component<?> gComp = world.componentRegistry().getComponent(componentClassG); Component<?> hComp = world.componentRegistry().getComponent(componentClassH);
        Component<?> iComp = world.componentRegistry().getComponent(componentClassI); Component<?> jComp = world.componentRegistry().getComponent(componentClassJ);
        Component<?> kComp = world.componentRegistry().getComponent(componentClassK); Component<?> lComp = world.componentRegistry().getComponent(componentClassL);
        Component<?> mComp = world.componentRegistry().getComponent(componentClassM); Component<?> nComp = world.componentRegistry().getComponent(componentClassN);
        Component<?> oComp = world.componentRegistry().getComponent(componentClassO); Component<?> pComp = world.componentRegistry().getComponent(componentClassP);
        Component<?> qComp = world.componentRegistry().getComponent(componentClassQ); Component<?> rComp = world.componentRegistry().getComponent(componentClassR);
        Component<?> sComp = world.componentRegistry().getComponent(componentClassS); Component<?> tComp = world.componentRegistry().getComponent(componentClassT);

        // One view per component class is taken from the world's view cache before the observer
        // exists. The same view objects are reused for every row of every invocation.
        VA aView = (VA) world.viewCache().getComponentView(componentClassA); VB bView = (VB) world.viewCache().getComponentView(componentClassB);
        VC cView = (VC) world.viewCache().getComponentView(componentClassC); VD dView = (VD) world.viewCache().getComponentView(componentClassD);
        VE eView = (VE) world.viewCache().getComponentView(componentClassE); VF fView = (VF) world.viewCache().getComponentView(componentClassF);
        VG gView = (VG) world.viewCache().getComponentView(componentClassG); VH hView = (VH) world.viewCache().getComponentView(componentClassH);
        VI iView = (VI) world.viewCache().getComponentView(componentClassI); VJ jView = (VJ) world.viewCache().getComponentView(componentClassJ);
        VK kView = (VK) world.viewCache().getComponentView(componentClassK); VL lView = (VL) world.viewCache().getComponentView(componentClassL);
        VM mView = (VM) world.viewCache().getComponentView(componentClassM); VN nView = (VN) world.viewCache().getComponentView(componentClassN);
        VO oView = (VO) world.viewCache().getComponentView(componentClassO); VP pView = (VP) world.viewCache().getComponentView(componentClassP);
        VQ qView = (VQ) world.viewCache().getComponentView(componentClassQ); VR rView = (VR) world.viewCache().getComponentView(componentClassR);
        VS sView = (VS) world.viewCache().getComponentView(componentClassS); VT tView = (VT) world.viewCache().getComponentView(componentClassT);

        // These sizes are the byte stride between consecutive rows in each field's column.
        long aSize = aComp.size(); long bSize = bComp.size(); long cSize = cComp.size(); long dSize = dComp.size();
        long eSize = eComp.size(); long fSize = fComp.size(); long gSize = gComp.size(); long hSize = hComp.size();
        long iSize = iComp.size(); long jSize = jComp.size(); long kSize = kComp.size(); long lSize = lComp.size();
        long mSize = mComp.size(); long nSize = nComp.size(); long oSize = oComp.size(); long pSize = pComp.size();
        long qSize = qComp.size(); long rSize = rComp.size(); long sSize = sComp.size(); long tSize = tComp.size();

        // Unlike each(), this passes no entity id and copies no data. The consumer reads and
        // writes native memory through the views.
        MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // This runs at the start of every native invocation, before any view is positioned.
            world.viewCache().resetCursors();
            // Raw addresses are kept so each row only needs an add and a multiply. Field indexes 0
            // to 19 follow argument order, as in each().
            long aBase = flecs_h.ecs_field_w_size(iterSegment, aSize, (byte) 0).address(); long bBase = flecs_h.ecs_field_w_size(iterSegment, bSize, (byte) 1).address();
            long cBase = flecs_h.ecs_field_w_size(iterSegment, cSize, (byte) 2).address(); long dBase = flecs_h.ecs_field_w_size(iterSegment, dSize, (byte) 3).address();
            long eBase = flecs_h.ecs_field_w_size(iterSegment, eSize, (byte) 4).address(); long fBase = flecs_h.ecs_field_w_size(iterSegment, fSize, (byte) 5).address();
            long gBase = flecs_h.ecs_field_w_size(iterSegment, gSize, (byte) 6).address(); long hBase = flecs_h.ecs_field_w_size(iterSegment, hSize, (byte) 7).address();
            long iBase = flecs_h.ecs_field_w_size(iterSegment, iSize, (byte) 8).address(); long jBase = flecs_h.ecs_field_w_size(iterSegment, jSize, (byte) 9).address();
            long kBase = flecs_h.ecs_field_w_size(iterSegment, kSize, (byte) 10).address(); long lBase = flecs_h.ecs_field_w_size(iterSegment, lSize, (byte) 11).address();
            long mBase = flecs_h.ecs_field_w_size(iterSegment, mSize, (byte) 12).address(); long nBase = flecs_h.ecs_field_w_size(iterSegment, nSize, (byte) 13).address();
            long oBase = flecs_h.ecs_field_w_size(iterSegment, oSize, (byte) 14).address(); long pBase = flecs_h.ecs_field_w_size(iterSegment, pSize, (byte) 15).address();
            long qBase = flecs_h.ecs_field_w_size(iterSegment, qSize, (byte) 16).address(); long rBase = flecs_h.ecs_field_w_size(iterSegment, rSize, (byte) 17).address();
            long sBase = flecs_h.ecs_field_w_size(iterSegment, sSize, (byte) 18).address(); long tBase = flecs_h.ecs_field_w_size(iterSegment, tSize, (byte) 19).address();

            // This is the row count of the batch. A count of zero leaves the views untouched.
            int termCount = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < termCount; i++) {
                // All twenty views are moved to row i before the consumer runs. aSize is a long,
                // so i * aSize is computed in long. For example, row 2 of an 8-byte component sits
                // at base + 16.
                aView.setBaseAddress(aBase + (i * aSize)); bView.setBaseAddress(bBase + (i * bSize)); cView.setBaseAddress(cBase + (i * cSize));
                dView.setBaseAddress(dBase + (i * dSize)); eView.setBaseAddress(eBase + (i * eSize)); fView.setBaseAddress(fBase + (i * fSize));
                gView.setBaseAddress(gBase + (i * gSize)); hView.setBaseAddress(hBase + (i * hSize)); iView.setBaseAddress(iBase + (i * iSize));
                jView.setBaseAddress(jBase + (i * jSize)); kView.setBaseAddress(kBase + (i * kSize)); lView.setBaseAddress(lBase + (i * lSize));
                mView.setBaseAddress(mBase + (i * mSize)); nView.setBaseAddress(nBase + (i * nSize)); oView.setBaseAddress(oBase + (i * oSize));
                pView.setBaseAddress(pBase + (i * pSize)); qView.setBaseAddress(qBase + (i * qSize)); rView.setBaseAddress(rBase + (i * rSize));
                sView.setBaseAddress(sBase + (i * sSize)); tView.setBaseAddress(tBase + (i * tSize));
                // The views passed here are only valid for this call. The next row moves the same
                // objects, so a consumer that keeps a view sees a different row's data.
                consumer.accept(aView, bView, cView, dView, eView, fView, gView, hView, iView, jView,
                        kView, lView, mView, nView, oView, pView, qView, rView, sView, tView);
            }
        }, world.arena());
        // As in each(), this replaces any callback already stored in desc.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }
}
