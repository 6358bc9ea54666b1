package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query wrappers. It runs a native query held in querySeg against the world and hands
 * each matched entity's component data to a callback.
 */
public abstract class QueryBase {

    /**
     * Supplies the native world segment, the component registry and the view cache used by every
     * iteration.
     */
    protected final World world;
    /**
     * Native query handle passed to ecs_query_iter. It is used only after checkClosed has passed.
     */
    protected final MemorySegment querySeg;

    /**
     * Visits every matched entity with twenty component views and the entity id. Class A must
     * describe query field 0, B field 1, and so on up to T at field 19, because field arrays are
     * fetched by position, not by type. The same view objects are moved to each entity in turn.
     * The callback must therefore read or write through them during its own call only; a view kept
     * afterwards points at whichever row was visited last.
     */
    public <
                A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T,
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
                VO extends ComponentView,
                VP extends ComponentView,
                VQ extends ComponentView,
                VR extends ComponentView,
                VS extends ComponentView,
                VT extends ComponentView
        > void eachView(
            Class<A> componentClassA,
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
            ComponentView20WithEntityCallback<
                    VA, VB, VC, VD, VE,
                    VF, VG, VH, VI, VJ,
                    VK, VL, VM, VN, VO,
                    VP, VQ, VR, VS, VT> callback
    ) {
        // Check before allocating or touching querySeg, so a closed query fails without creating
        // native state.
        this.checkClosed();
        // The iterator struct lives in this confined arena. It is released when the try block
        // ends, including when the callback throws, and only the calling thread may use it.
        try (Arena tmpArena = Arena.ofConfined()) {
            // The iterator is created by value inside tmpArena. It must not be stored or used
            // after this method returns.
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);

            // A zero address means no iterator storage was produced. Fail here rather than pass it
            // to ecs_iter_next.
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Components are resolved once per call, not once per entity. Only their sizes are
            // used below.
            Component<?> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<?> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<?> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<?> componentD = this.world.componentRegistry().getComponent(componentClassD);
            Component<?> componentE = this.world.componentRegistry().getComponent(componentClassE);
            Component<?> componentF = this.world.componentRegistry().getComponent(componentClassF);
            Component<?> componentG = this.world.componentRegistry().getComponent(componentClassG);
            Component<?> componentH = this.world.componentRegistry().getComponent(componentClassH);
            Component<?> componentI = this.world.componentRegistry().getComponent(componentClassI);
            Component<?> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
            Component<?> componentK = this.world.componentRegistry().getComponent(componentClassK);
            Component<?> componentL = this.world.componentRegistry().getComponent(componentClassL);
            Component<?> componentM = this.world.componentRegistry().getComponent(componentClassM);
            Component<?> componentN = this.world.componentRegistry().getComponent(componentClassN);
            Component<?> componentO = this.world.componentRegistry().getComponent(componentClassO);
            Component<?> componentP = this.world.componentRegistry().getComponent(componentClassP);
            Component<?> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
            Component<?> componentR = this.world.componentRegistry().getComponent(componentClassR);
            Component<?> componentS = this.world.componentRegistry().getComponent(componentClassS);
            Component<?> componentT = this.world.componentRegistry().getComponent(componentClassT);

            // Unchecked cast. The caller's view type parameters must match what the view cache
            // holds for each class, otherwise a ClassCastException surfaces at the callback.
            VA componentViewA = (VA) this.world.viewCache().getComponentView(componentClassA);
            VB componentViewB = (VB) this.world.viewCache().getComponentView(componentClassB);
            VC componentViewC = (VC) this.world.viewCache().getComponentView(componentClassC);
            VD componentViewD = (VD) this.world.viewCache().getComponentView(componentClassD);
            VE componentViewE = (VE) this.world.viewCache().getComponentView(componentClassE);
            VF componentViewF = (VF) this.world.viewCache().getComponentView(componentClassF);
            VG componentViewG = (VG) this.world.viewCache().getComponentView(componentClassG);
            VH componentViewH = (VH) this.world.viewCache().getComponentView(componentClassH);
            VI componentViewI = (VI) this.world.viewCache().getComponentView(componentClassI);
            VJ componentViewJ = (VJ) this.world.viewCache().getComponentView(componentClassJ);
            VK componentViewK = (VK) this.world.viewCache().getComponentView(componentClassK);
            VL componentViewL = (VL) this.world.viewCache().getComponentView(componentClassL);
            VM componentViewM = (VM) this.world.viewCache().getComponentView(componentClassM);
            VN componentViewN = (VN) this.world.viewCache().getComponentView(componentClassN);
            VO componentViewO = (VO) this.world.viewCache().getComponentView(componentClassO);
            VP componentViewP = (VP) this.world.viewCache().getComponentView(componentClassP);
            VQ componentViewQ = (VQ) this.world.viewCache().getComponentView(componentClassQ);
            VR componentViewR = (VR) this.world.viewCache().getComponentView(componentClassR);
            VS componentViewS = (VS) this.world.viewCache().getComponentView(componentClassS);
            VT componentViewT = (VT) this.world.viewCache().getComponentView(componentClassT);

            // Element sizes in bytes are fixed for the whole call, so they are read once and
            // reused as the row stride for every table.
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
            long sizeN = componentN.size();
            long sizeO = componentO.size();
            long sizeP = componentP.size();
            long sizeQ = componentQ.size();
            long sizeR = componentR.size();
            long sizeS = componentS.size();
            long sizeT = componentT.size();

            // Reset the view cache cursors before iterating
            this.world.viewCache().resetCursors();

            // For each batch of entities in the query result
            while (flecs_h.ecs_iter_next(iter)) {
                // Entity ids of the current table, one 64-bit value per row, in the same row order
                // as the field arrays.
                MemorySegment entities_ptr = ecs_iter_t.entities(iter);
                // Start address of field 0's column in this table. The size argument lets flecs
                // check it against the column's element size, and the index goes over as a byte to
                // match the native signature. These addresses change with every ecs_iter_next, so
                // they are fetched inside the loop.
                long id_a_array_base = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0).address();
                long id_b_array_base = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1).address();
                long id_c_array_base = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2).address();
                long id_d_array_base = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3).address();
                long id_e_array_base = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4).address();
                long id_f_array_base = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5).address();
                long id_g_array_base = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6).address();
                long id_h_array_base = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7).address();
                long id_i_array_base = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8).address();
                long id_j_array_base = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9).address();
                long id_k_array_base = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10).address();
                long id_l_array_base = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11).address();
                long id_m_array_base = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12).address();
                long id_n_array_base = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13).address();
                long id_o_array_base = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14).address();
                long id_p_array_base = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15).address();
                long id_q_array_base = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16).address();
                long id_r_array_base = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17).address();
                long id_s_array_base = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18).address();
                long id_t_array_base = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19).address();
                // Number of rows in this table. A table with zero rows skips the inner loop. A
                // query matching nothing never enters the outer loop, so the callback is not
                // called.
                int count = ecs_iter_t.count(iter);

                // Row i of every field array belongs to the same entity.
                for (int i = 0; i < count; i++) {
                    // Read before repositioning the views, so the id and the views describe the
                    // same row.
                    long entityId = entities_ptr.getAtIndex(ValueLayout.JAVA_LONG, i);
                    // The int i is widened to long before the multiply, so the offset cannot
                    // overflow int. Example: with sizeA of 12 and i of 3, the view points 36 bytes
                    // past id_a_array_base.
                    componentViewA.setBaseAddress(id_a_array_base + (i * sizeA));
                    componentViewB.setBaseAddress(id_b_array_base + (i * sizeB));
                    componentViewC.setBaseAddress(id_c_array_base + (i * sizeC));
                    componentViewD.setBaseAddress(id_d_array_base + (i * sizeD));
                    componentViewE.setBaseAddress(id_e_array_base + (i * sizeE));
                    componentViewF.setBaseAddress(id_f_array_base + (i * sizeF));
                    componentViewG.setBaseAddress(id_g_array_base + (i * sizeG));
                    componentViewH.setBaseAddress(id_h_array_base + (i * sizeH));
                    componentViewI.setBaseAddress(id_i_array_base + (i * sizeI));
                    componentViewJ.setBaseAddress(id_j_array_base + (i * sizeJ));
                    componentViewK.setBaseAddress(id_k_array_base + (i * sizeK));
                    componentViewL.setBaseAddress(id_l_array_base + (i * sizeL));
                    componentViewM.setBaseAddress(id_m_array_base + (i * sizeM));
                    componentViewN.setBaseAddress(id_n_array_base + (i * sizeN));
                    componentViewO.setBaseAddress(id_o_array_base + (i * sizeO));
                    componentViewP.setBaseAddress(id_p_array_base + (i * sizeP));
                    componentViewQ.setBaseAddress(id_q_array_base + (i * sizeQ));
                    componentViewR.setBaseAddress(id_r_array_base + (i * sizeR));
                    componentViewS.setBaseAddress(id_s_array_base + (i * sizeS));
                    componentViewT.setBaseAddress(id_t_array_base + (i * sizeT));

                    // The views are not copied. A write through a view lands directly in the table
                    // row, at the address set just above.
                    callback.accept(
                            entityId,
                            componentViewA,
                            componentViewB,
                            componentViewC,
                            componentViewD,
                            componentViewE,
                            componentViewF,
                            componentViewG,
                            componentViewH,
                            componentViewI,
                            componentViewJ,
                            componentViewK,
                            componentViewL,
                            componentViewM,
                            componentViewN,
                            componentViewO,
                            componentViewP,
                            componentViewQ,
                            componentViewR,
                            componentViewS,
                            componentViewT
                    );
                }
            }
        }
    }

    /**
     * Visits every matched entity with twenty-one component values. A maps to query field 0 and U
     * to field 20. Values are produced by each Component's read, and this method writes nothing
     * back into the table, so callback changes to these values are not stored.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> void each(
            Class<A> componentClassA,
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
            Class<U> componentClassU,
            Component21Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U> callback
    ) {
        // Fail before creating native state when the query is closed.
        this.checkClosed();
        // The iterator struct is owned by this confined arena and freed when the block exits,
        // normally or by exception.
        try (Arena tmpArena = Arena.ofConfined()) {
            MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
            if (iter.address() == 0L) {
                throw new IllegalStateException("ecs_query_iter returned a null iterator");
            }

            // Typed lookups, so read returns A through U without casts.
            Component<A> componentA = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> componentB = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> componentC = this.world.componentRegistry().getComponent(componentClassC);
            Component<D> componentD = this.world.componentRegistry().getComponent(componentClassD);
            Component<E> componentE = this.world.componentRegistry().getComponent(componentClassE);
            Component<F> componentF = this.world.componentRegistry().getComponent(componentClassF);
            Component<G> componentG = this.world.componentRegistry().getComponent(componentClassG);
            Component<H> componentH = this.world.componentRegistry().getComponent(componentClassH);
            Component<I> componentI = this.world.componentRegistry().getComponent(componentClassI);
            Component<J> componentJ = this.world.componentRegistry().getComponent(componentClassJ);
            Component<K> componentK = this.world.componentRegistry().getComponent(componentClassK);
            Component<L> componentL = this.world.componentRegistry().getComponent(componentClassL);
            Component<M> componentM = this.world.componentRegistry().getComponent(componentClassM);
            Component<N> componentN = this.world.componentRegistry().getComponent(componentClassN);
            Component<O> componentO = this.world.componentRegistry().getComponent(componentClassO);
            Component<P> componentP = this.world.componentRegistry().getComponent(componentClassP);
            Component<Q> componentQ = this.world.componentRegistry().getComponent(componentClassQ);
            Component<R> componentR = this.world.componentRegistry().getComponent(componentClassR);
            Component<S> componentS = this.world.componentRegistry().getComponent(componentClassS);
            Component<T> componentT = this.world.componentRegistry().getComponent(componentClassT);
            Component<U> componentU = this.world.componentRegistry().getComponent(componentClassU);


            // Row strides in bytes, constant for the call.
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
            long sizeN = componentN.size();
            long sizeO = componentO.size();
            long sizeP = componentP.size();
            long sizeQ = componentQ.size();
            long sizeR = componentR.size();
            long sizeS = componentS.size();
            long sizeT = componentT.size();
            long sizeU = componentU.size();

            // Each step moves to the next matched table. The field segments below are valid only
            // for the current step.
            while (flecs_h.ecs_iter_next(iter)) {
                // Column segments for this table, in field order 0 to 20. The index is cast to
                // byte to match the native signature.
                MemorySegment idA_array = flecs_h.ecs_field_w_size(iter, sizeA, (byte) 0);
                MemorySegment idB_array = flecs_h.ecs_field_w_size(iter, sizeB, (byte) 1);
                MemorySegment idC_array = flecs_h.ecs_field_w_size(iter, sizeC, (byte) 2);
                MemorySegment idD_array = flecs_h.ecs_field_w_size(iter, sizeD, (byte) 3);
                MemorySegment idE_array = flecs_h.ecs_field_w_size(iter, sizeE, (byte) 4);
                MemorySegment idF_array = flecs_h.ecs_field_w_size(iter, sizeF, (byte) 5);
                MemorySegment idG_array = flecs_h.ecs_field_w_size(iter, sizeG, (byte) 6);
                MemorySegment idH_array = flecs_h.ecs_field_w_size(iter, sizeH, (byte) 7);
                MemorySegment idI_array = flecs_h.ecs_field_w_size(iter, sizeI, (byte) 8);
                MemorySegment idJ_array = flecs_h.ecs_field_w_size(iter, sizeJ, (byte) 9);
                MemorySegment idK_array = flecs_h.ecs_field_w_size(iter, sizeK, (byte) 10);
                MemorySegment idL_array = flecs_h.ecs_field_w_size(iter, sizeL, (byte) 11);
                MemorySegment idM_array = flecs_h.ecs_field_w_size(iter, sizeM, (byte) 12);
                MemorySegment idN_array = flecs_h.ecs_field_w_size(iter, sizeN, (byte) 13);
                MemorySegment idO_array = flecs_h.ecs_field_w_size(iter, sizeO, (byte) 14);
                MemorySegment idP_array = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
                MemorySegment idQ_array = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
                MemorySegment idR_array = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
                MemorySegment idS_array = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
                MemorySegment idT_array = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);
                MemorySegment idU_array = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20);
                // Row count of the current table. When it is zero, no values are read.
                int count = ecs_iter_t.count(iter);
                for (int i = 0; i < count; i++) {
                    // The explicit long cast keeps the byte offset from overflowing int. Example:
                    // sizeA 8 at row 5 reads 40 bytes into idA_array.
                    A componentInstanceA = componentA.read(idA_array, (long) i * sizeA);
                    B componentInstanceB = componentB.read(idB_array, (long) i * sizeB);
                    C componentInstanceC = componentC.read(idC_array, (long) i * sizeC);
                    D componentInstanceD = componentD.read(idD_array, (long) i * sizeD);
                    E componentInstanceE = componentE.read(idE_array, (long) i * sizeE);
                    F componentInstanceF = componentF.read(idF_array, (long) i * sizeF);
                    G componentInstanceG = componentG.read(idG_array, (long) i * sizeG);
                    H componentInstanceH = componentH.read(idH_array, (long) i * sizeH);
                    I componentInstanceI = componentI.read(idI_array, (long) i * sizeI);
                    J componentInstanceJ = componentJ.read(idJ_array, (long) i * sizeJ);
                    K componentInstanceK = componentK.read(idK_array, (long) i * sizeK);
                    L componentInstanceL = componentL.read(idL_array, (long) i * sizeL);
                    M componentInstanceM = componentM.read(idM_array, (long) i * sizeM);
                    N componentInstanceN = componentN.read(idN_array, (long) i * sizeN);
                    O componentInstanceO = componentO.read(idO_array, (long) i * sizeO);
                    P componentInstanceP = componentP.read(idP_array, (long) i * sizeP);
                    Q componentInstanceQ = componentQ.read(idQ_array, (long) i * sizeQ);
                    R componentInstanceR = componentR.read(idR_array, (long) i * sizeR);
                    S componentInstanceS = componentS.read(idS_array, (long) i * sizeS);
                    T componentInstanceT = componentT.read(idT_array, (long) i * sizeT);
                    U componentInstanceU = componentU.read(idU_array, (long) i * sizeU);

                    // One call per row, with all twenty-one values taken from the same row index.
                    callback.accept(
                            componentInstanceA, componentInstanceB, componentInstanceC,
                            componentInstanceD, componentInstanceE, componentInstanceF,
                            componentInstanceG, componentInstanceH, componentInstanceI,
                            componentInstanceJ, componentInstanceK, componentInstanceL,
                            componentInstanceM, componentInstanceN, componentInstanceO,
                            componentInstanceP, componentInstanceQ, componentInstanceR,
                            componentInstanceS, componentInstanceT, componentInstanceU
                    );
                }
            }
        }
    }
}
