package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query wrappers. It holds the owning world and the native query handle that every
 * iteration passes to flecs together with that world's handle.
 */
public abstract class QueryBase {
    protected final World world;
    protected final MemorySegment querySeg;

	/**
	 * Executes query without entity ID, linear time with entity count.
	 */
	public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB> void each(
			Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB,
			Component28Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB> callback) {
		
		// The closed check comes first so that no native call is made with a query handle that has
		// already been released.
		this.checkClosed();
		
		// The confined arena owns the iterator struct and frees it when the try block ends. So the
		// iterator must not escape this method, and the callback must run on this same thread.
		try (Arena tmpArena = Arena.ofConfined()) {
			
			// The returned iterator struct is allocated in tmpArena. It is valid only inside the
			// try block.
			MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
			
			// A zero address means there is no iterator to advance. Failing here stops
			// ecs_iter_next from reading through a null pointer.
			if (iter.address() == 0) {
				throw new IllegalStateException("ecs_query_iter returned a null iterator");
			}

			// Components are resolved once, before iterating, rather than once per batch. Their
			// order must match the query's term order, because compN is read from field index N-1.
			Component<A> comp1 = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> comp2 = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> comp3 = this.world.componentRegistry().getComponent(componentClassC);
            Component<D> comp4 = this.world.componentRegistry().getComponent(componentClassD);
            Component<E> comp5 = this.world.componentRegistry().getComponent(componentClassE);
            Component<F> comp6 = this.world.componentRegistry().getComponent(componentClassF);
            Component<G> comp7 = this.world.componentRegistry().getComponent(componentClassG);
            Component<H> comp8 = this.world.componentRegistry().getComponent(componentClassH);
            Component<I> comp9 = this.world.componentRegistry().getComponent(componentClassI);
            Component<J> comp10 = this.world.componentRegistry().getComponent(componentClassJ);
            Component<K> comp11 = this.world.componentRegistry().getComponent(componentClassK);
            Component<L> comp12 = this.world.componentRegistry().getComponent(componentClassL);
            Component<M> comp13 = this.world.componentRegistry().getComponent(componentClassM);
            Component<N> comp14 = this.world.componentRegistry().getComponent(componentClassN);
            Component<O> comp15 = this.world.componentRegistry().getComponent(componentClassO);
            Component<P> comp16 = this.world.componentRegistry().getComponent(componentClassP);
            Component<Q> comp17 = this.world.componentRegistry().getComponent(componentClassQ);
            Component<R> comp18 = this.world.componentRegistry().getComponent(componentClassR);
            Component<S> comp19 = this.world.componentRegistry().getComponent(componentClassS);
            Component<T> comp20 = this.world.componentRegistry().getComponent(componentClassT);
            Component<U> comp21 = this.world.componentRegistry().getComponent(componentClassU);
            Component<V> comp22 = this.world.componentRegistry().getComponent(componentClassV);
            Component<W> comp23 = this.world.componentRegistry().getComponent(componentClassW);
            Component<X> comp24 = this.world.componentRegistry().getComponent(componentClassX);
            Component<Y> comp25 = this.world.componentRegistry().getComponent(componentClassY);
            Component<Z> comp26 = this.world.componentRegistry().getComponent(componentClassZ);
            Component<AA> comp27 = this.world.componentRegistry().getComponent(componentClassAA);
            Component<AB> comp28 = this.world.componentRegistry().getComponent(componentClassAB);



			// Each size is used twice: as the element size passed to ecs_field_w_size and as the
			// stride between consecutive entities in that field's column.
			long size1 = comp1.size();
            long size2 = comp2.size();
            long size3 = comp3.size();
            long size4 = comp4.size();
            long size5 = comp5.size();
            long size6 = comp6.size();
            long size7 = comp7.size();
            long size8 = comp8.size();
            long size9 = comp9.size();
            long size10 = comp10.size();
            long size11 = comp11.size();
            long size12 = comp12.size();
            long size13 = comp13.size();
            long size14 = comp14.size();
            long size15 = comp15.size();
            long size16 = comp16.size();
            long size17 = comp17.size();
            long size18 = comp18.size();
            long size19 = comp19.size();
            long size20 = comp20.size();
            long size21 = comp21.size();
            long size22 = comp22.size();
            long size23 = comp23.size();
            long size24 = comp24.size();
            long size25 = comp25.size();
            long size26 = comp26.size();
            long size27 = comp27.size();
            long size28 = comp28.size();

			// Each successful step yields one batch of matching entities. The loop ends when
			// ecs_iter_next returns false. A query that matches nothing never enters the body, so
			// the callback is never invoked.
			while (flecs_h.ecs_iter_next(iter)) {

				// Field indexes are zero-based and passed as a byte. Index 0 is the query's first
				// term, and all 28 indexes fit well within that range. Each segment is the column
				// for the current batch only, so it must be fetched again on every step.
				MemorySegment field1 = flecs_h.ecs_field_w_size(iter, size1, (byte) 0);
                MemorySegment field2 = flecs_h.ecs_field_w_size(iter, size2, (byte) 1);
                MemorySegment field3 = flecs_h.ecs_field_w_size(iter, size3, (byte) 2);
                MemorySegment field4 = flecs_h.ecs_field_w_size(iter, size4, (byte) 3);
                MemorySegment field5 = flecs_h.ecs_field_w_size(iter, size5, (byte) 4);
                MemorySegment field6 = flecs_h.ecs_field_w_size(iter, size6, (byte) 5);
                MemorySegment field7 = flecs_h.ecs_field_w_size(iter, size7, (byte) 6);
                MemorySegment field8 = flecs_h.ecs_field_w_size(iter, size8, (byte) 7);
                MemorySegment field9 = flecs_h.ecs_field_w_size(iter, size9, (byte) 8);
                MemorySegment field10 = flecs_h.ecs_field_w_size(iter, size10, (byte) 9);
                MemorySegment field11 = flecs_h.ecs_field_w_size(iter, size11, (byte) 10);
                MemorySegment field12 = flecs_h.ecs_field_w_size(iter, size12, (byte) 11);
                MemorySegment field13 = flecs_h.ecs_field_w_size(iter, size13, (byte) 12);
                MemorySegment field14 = flecs_h.ecs_field_w_size(iter, size14, (byte) 13);
                MemorySegment field15 = flecs_h.ecs_field_w_size(iter, size15, (byte) 14);
                MemorySegment field16 = flecs_h.ecs_field_w_size(iter, size16, (byte) 15);
                MemorySegment field17 = flecs_h.ecs_field_w_size(iter, size17, (byte) 16);
                MemorySegment field18 = flecs_h.ecs_field_w_size(iter, size18, (byte) 17);
                MemorySegment field19 = flecs_h.ecs_field_w_size(iter, size19, (byte) 18);
                MemorySegment field20 = flecs_h.ecs_field_w_size(iter, size20, (byte) 19);
                MemorySegment field21 = flecs_h.ecs_field_w_size(iter, size21, (byte) 20);
                MemorySegment field22 = flecs_h.ecs_field_w_size(iter, size22, (byte) 21);
                MemorySegment field23 = flecs_h.ecs_field_w_size(iter, size23, (byte) 22);
                MemorySegment field24 = flecs_h.ecs_field_w_size(iter, size24, (byte) 23);
                MemorySegment field25 = flecs_h.ecs_field_w_size(iter, size25, (byte) 24);
                MemorySegment field26 = flecs_h.ecs_field_w_size(iter, size26, (byte) 25);
                MemorySegment field27 = flecs_h.ecs_field_w_size(iter, size27, (byte) 26);
                MemorySegment field28 = flecs_h.ecs_field_w_size(iter, size28, (byte) 27);

				// Number of entities in the current batch. Every field column holds this many
				// elements.
				int count = ecs_iter_t.count(iter);

				// The offset is computed in long arithmetic because sizeN is a long. For example,
				// a 12-byte component at i = 3 is read at byte offset 36.
				for (int i = 0; i < count; i++) {

					// Each component is read at the same row i, so all 28 values passed to one
					// callback belong to the same entity.
					A component1 = comp1.read(field1, i * size1);
                    B component2 = comp2.read(field2, i * size2);
                    C component3 = comp3.read(field3, i * size3);
                    D component4 = comp4.read(field4, i * size4);
                    E component5 = comp5.read(field5, i * size5);
                    F component6 = comp6.read(field6, i * size6);
                    G component7 = comp7.read(field7, i * size7);
                    H component8 = comp8.read(field8, i * size8);
                    I component9 = comp9.read(field9, i * size9);
                    J component10 = comp10.read(field10, i * size10);
                    K component11 = comp11.read(field11, i * size11);
                    L component12 = comp12.read(field12, i * size12);
                    M component13 = comp13.read(field13, i * size13);
                    N component14 = comp14.read(field14, i * size14);
                    O component15 = comp15.read(field15, i * size15);
                    P component16 = comp16.read(field16, i * size16);
                    Q component17 = comp17.read(field17, i * size17);
                    R component18 = comp18.read(field18, i * size18);
                    S component19 = comp19.read(field19, i * size19);
                    T component20 = comp20.read(field20, i * size20);
                    U component21 = comp21.read(field21, i * size21);
                    V component22 = comp22.read(field22, i * size22);
                    W component23 = comp23.read(field23, i * size23);
                    X component24 = comp24.read(field24, i * size24);
                    Y component25 = comp25.read(field25, i * size25);
                    Z component26 = comp26.read(field26, i * size26);
                    AA component27 = comp27.read(field27, i * size27);
                    AB component28 = comp28.read(field28, i * size28);

					// The callback runs once per matching entity, inside the confined arena's
					// scope. If it throws, the try block still closes the arena before the
					// exception propagates.
					callback.accept(
							component1,
                            component2,
                            component3,
                            component4,
                            component5,
                            component6,
                            component7,
                            component8,
                            component9,
                            component10,
                            component11,
                            component12,
                            component13,
                            component14,
                            component15,
                            component16,
                            component17,
                            component18,
                            component19,
                            component20,
                            component21,
                            component22,
                            component23,
                            component24,
                            component25,
                            component26,
                            component27,
                            component28
					);
				}
			}
		}
	}
	
	/**
	 * Executes query with entity ID, linear time with entity count.
	 */
	public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB> void each(
			Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD,
            Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH,
            Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL,
            Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP,
            Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT,
            Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX,
            Class<Y> componentClassY, Class<Z> componentClassZ, Class<AA> componentClassAA, Class<AB> componentClassAB,
			Component28WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB> callback) {
		
		// This overload follows the same steps as the one without entity IDs. The difference is
		// that each callback also receives the entity ID read from the iterator.
		this.checkClosed();
		
		// The iterator struct lives in this confined arena and is freed when the try block exits.
		// The callback must run on the calling thread.
		try (Arena tmpArena = Arena.ofConfined()) {
			
			// The iterator struct is allocated in tmpArena. It must not be kept beyond this
			// method.
			MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, this.world.worldSeg(), this.querySeg);
			
			// A zero address means no usable iterator was produced. The method fails before any
			// field access.
			if (iter.address() == 0) {
				throw new IllegalStateException("ecs_query_iter returned a null iterator");
			}

			// Lookups happen once per call. The argument order fixes the mapping: compN reads
			// field index N-1, so the classes must follow the query's term order.
			Component<A> comp1 = this.world.componentRegistry().getComponent(componentClassA);
            Component<B> comp2 = this.world.componentRegistry().getComponent(componentClassB);
            Component<C> comp3 = this.world.componentRegistry().getComponent(componentClassC);
            Component<D> comp4 = this.world.componentRegistry().getComponent(componentClassD);
            Component<E> comp5 = this.world.componentRegistry().getComponent(componentClassE);
            Component<F> comp6 = this.world.componentRegistry().getComponent(componentClassF);
            Component<G> comp7 = this.world.componentRegistry().getComponent(componentClassG);
            Component<H> comp8 = this.world.componentRegistry().getComponent(componentClassH);
            Component<I> comp9 = this.world.componentRegistry().getComponent(componentClassI);
            Component<J> comp10 = this.world.componentRegistry().getComponent(componentClassJ);
            Component<K> comp11 = this.world.componentRegistry().getComponent(componentClassK);
            Component<L> comp12 = this.world.componentRegistry().getComponent(componentClassL);
            Component<M> comp13 = this.world.componentRegistry().getComponent(componentClassM);
            Component<N> comp14 = this.world.componentRegistry().getComponent(componentClassN);
            Component<O> comp15 = this.world.componentRegistry().getComponent(componentClassO);
            Component<P> comp16 = this.world.componentRegistry().getComponent(componentClassP);
            Component<Q> comp17 = this.world.componentRegistry().getComponent(componentClassQ);
            Component<R> comp18 = this.world.componentRegistry().getComponent(componentClassR);
            Component<S> comp19 = this.world.componentRegistry().getComponent(componentClassS);
            Component<T> comp20 = this.world.componentRegistry().getComponent(componentClassT);
            Component<U> comp21 = this.world.componentRegistry().getComponent(componentClassU);
            Component<V> comp22 = this.world.componentRegistry().getComponent(componentClassV);
            Component<W> comp23 = this.world.componentRegistry().getComponent(componentClassW);
            Component<X> comp24 = this.world.componentRegistry().getComponent(componentClassX);
            Component<Y> comp25 = this.world.componentRegistry().getComponent(componentClassY);
            Component<Z> comp26 = this.world.componentRegistry().getComponent(componentClassZ);
            Component<AA> comp27 = this.world.componentRegistry().getComponent(componentClassAA);
            Component<AB> comp28 = this.world.componentRegistry().getComponent(componentClassAB);



			// Each cached size serves both as the requested element size for ecs_field_w_size and
			// as the per-row byte stride.
			long size1 = comp1.size();
            long size2 = comp2.size();
            long size3 = comp3.size();
            long size4 = comp4.size();
            long size5 = comp5.size();
            long size6 = comp6.size();
            long size7 = comp7.size();
            long size8 = comp8.size();
            long size9 = comp9.size();
            long size10 = comp10.size();
            long size11 = comp11.size();
            long size12 = comp12.size();
            long size13 = comp13.size();
            long size14 = comp14.size();
            long size15 = comp15.size();
            long size16 = comp16.size();
            long size17 = comp17.size();
            long size18 = comp18.size();
            long size19 = comp19.size();
            long size20 = comp20.size();
            long size21 = comp21.size();
            long size22 = comp22.size();
            long size23 = comp23.size();
            long size24 = comp24.size();
            long size25 = comp25.size();
            long size26 = comp26.size();
            long size27 = comp27.size();
            long size28 = comp28.size();

			// Each iteration covers one batch of matching entities. If nothing matches, the loop
			// body never runs and the callback is not called.
			while (flecs_h.ecs_iter_next(iter)) {

				// The entity array is taken per batch, like the field columns. Row i of this array
				// and row i of every field describe the same entity.
				MemorySegment entities = ecs_iter_t.entities(iter);
				// Field indexes are zero-based bytes. Field 0 corresponds to componentClassA and
				// the first query term.
				MemorySegment field1 = flecs_h.ecs_field_w_size(iter, size1, (byte) 0);
                MemorySegment field2 = flecs_h.ecs_field_w_size(iter, size2, (byte) 1);
                MemorySegment field3 = flecs_h.ecs_field_w_size(iter, size3, (byte) 2);
                MemorySegment field4 = flecs_h.ecs_field_w_size(iter, size4, (byte) 3);
                MemorySegment field5 = flecs_h.ecs_field_w_size(iter, size5, (byte) 4);
                MemorySegment field6 = flecs_h.ecs_field_w_size(iter, size6, (byte) 5);
                MemorySegment field7 = flecs_h.ecs_field_w_size(iter, size7, (byte) 6);
                MemorySegment field8 = flecs_h.ecs_field_w_size(iter, size8, (byte) 7);
                MemorySegment field9 = flecs_h.ecs_field_w_size(iter, size9, (byte) 8);
                MemorySegment field10 = flecs_h.ecs_field_w_size(iter, size10, (byte) 9);
                MemorySegment field11 = flecs_h.ecs_field_w_size(iter, size11, (byte) 10);
                MemorySegment field12 = flecs_h.ecs_field_w_size(iter, size12, (byte) 11);
                MemorySegment field13 = flecs_h.ecs_field_w_size(iter, size13, (byte) 12);
                MemorySegment field14 = flecs_h.ecs_field_w_size(iter, size14, (byte) 13);
                MemorySegment field15 = flecs_h.ecs_field_w_size(iter, size15, (byte) 14);
                MemorySegment field16 = flecs_h.ecs_field_w_size(iter, size16, (byte) 15);
                MemorySegment field17 = flecs_h.ecs_field_w_size(iter, size17, (byte) 16);
                MemorySegment field18 = flecs_h.ecs_field_w_size(iter, size18, (byte) 17);
                MemorySegment field19 = flecs_h.ecs_field_w_size(iter, size19, (byte) 18);
                MemorySegment field20 = flecs_h.ecs_field_w_size(iter, size20, (byte) 19);
                MemorySegment field21 = flecs_h.ecs_field_w_size(iter, size21, (byte) 20);
                MemorySegment field22 = flecs_h.ecs_field_w_size(iter, size22, (byte) 21);
                MemorySegment field23 = flecs_h.ecs_field_w_size(iter, size23, (byte) 22);
                MemorySegment field24 = flecs_h.ecs_field_w_size(iter, size24, (byte) 23);
                MemorySegment field25 = flecs_h.ecs_field_w_size(iter, size25, (byte) 24);
                MemorySegment field26 = flecs_h.ecs_field_w_size(iter, size26, (byte) 25);
                MemorySegment field27 = flecs_h.ecs_field_w_size(iter, size27, (byte) 26);
                MemorySegment field28 = flecs_h.ecs_field_w_size(iter, size28, (byte) 27);

				// Bounds the row loop. The entity array and every field column hold this many
				// elements for the current batch.
				int count = ecs_iter_t.count(iter);

				for (int i = 0; i < count; i++) {

					// getAtIndex scales the index by the 8-byte long layout. For example, i = 3
					// reads the entity ID at byte offset 24.
					long entity = entities.getAtIndex(ValueLayout.JAVA_LONG,i);

					// The offset is i times the component size in long arithmetic. For example, an
					// 8-byte component at i = 5 is read at byte offset 40.
					A component1 = comp1.read(field1, i * size1);
                    B component2 = comp2.read(field2, i * size2);
                    C component3 = comp3.read(field3, i * size3);
                    D component4 = comp4.read(field4, i * size4);
                    E component5 = comp5.read(field5, i * size5);
                    F component6 = comp6.read(field6, i * size6);
                    G component7 = comp7.read(field7, i * size7);
                    H component8 = comp8.read(field8, i * size8);
                    I component9 = comp9.read(field9, i * size9);
                    J component10 = comp10.read(field10, i * size10);
                    K component11 = comp11.read(field11, i * size11);
                    L component12 = comp12.read(field12, i * size12);
                    M component13 = comp13.read(field13, i * size13);
                    N component14 = comp14.read(field14, i * size14);
                    O component15 = comp15.read(field15, i * size15);
                    P component16 = comp16.read(field16, i * size16);
                    Q component17 = comp17.read(field17, i * size17);
                    R component18 = comp18.read(field18, i * size18);
                    S component19 = comp19.read(field19, i * size19);
                    T component20 = comp20.read(field20, i * size20);
                    U component21 = comp21.read(field21, i * size21);
                    V component22 = comp22.read(field22, i * size22);
                    W component23 = comp23.read(field23, i * size23);
                    X component24 = comp24.read(field24, i * size24);
                    Y component25 = comp25.read(field25, i * size25);
                    Z component26 = comp26.read(field26, i * size26);
                    AA component27 = comp27.read(field27, i * size27);
                    AB component28 = comp28.read(field28, i * size28);

					// The entity ID is passed first, followed by the 28 components in the same
					// order as the class arguments.
					callback.accept(
							entity,
							component1,
                            component2,
                            component3,
                            component4,
                            component5,
                            component6,
                            component7,
                            component8,
                            component9,
                            component10,
                            component11,
                            component12,
                            component13,
                            component14,
                            component15,
                            component16,
                            component17,
                            component18,
                            component19,
                            component20,
                            component21,
                            component22,
                            component23,
                            component24,
                            component25,
                            component26,
                            component27,
                            component28
					);
				}
			}
		}
	}

}
