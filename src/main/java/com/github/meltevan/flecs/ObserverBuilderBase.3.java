package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Shared base for observer builders. Each overload writes one callback stub into the descriptor
 * and then builds. The each forms pass the callback values read per row. The eachView forms pass
 * it views that are moved onto each row's memory.
 */
public abstract class ObserverBuilderBase {
	protected final World world;
	/**
	 * Observer descriptor. Every overload writes its callback stub here just before calling build.
	 */
	protected final MemorySegment desc;

	// 6 components, entity, reusable views over the field memory
	public <A, B, C, D, E, F, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView> FlecsObserver eachView(
			Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce, Class<F> cf,
			ComponentView6WithEntityCallback<VA, VB, VC, VD, VE, VF> callback) {

		// The k-th class is read as field k using its own size, so the argument order must match
		// the term order of the observer.
		Component<?> cA = this.world.componentRegistry().getComponent(ca);
		Component<?> cB = this.world.componentRegistry().getComponent(cb);
		Component<?> cC = this.world.componentRegistry().getComponent(cc);
		Component<?> cD = this.world.componentRegistry().getComponent(cd);
		Component<?> cE = this.world.componentRegistry().getComponent(ce);
		Component<?> cF = this.world.componentRegistry().getComponent(cf);

		// Views are fetched once here and shared by every row and every invocation. A callback
		// must not keep one past accept, because the next row moves it. The cast is unchecked, so
		// the view type the callback expects must match what the cache holds for that class.
		VA v0 = (VA) this.world.viewCache().getComponentView(ca);
		VB v1 = (VB) this.world.viewCache().getComponentView(cb);
		VC v2 = (VC) this.world.viewCache().getComponentView(cc);
		VD v3 = (VD) this.world.viewCache().getComponentView(cd);
		VE v4 = (VE) this.world.viewCache().getComponentView(ce);
		VF v5 = (VF) this.world.viewCache().getComponentView(cf);

		// Sizes are taken once at build time, so the stub does no registry lookups while
		// iterating.
		long s0 = cA.size();
		long s1 = cB.size();
		long s2 = cC.size();
		long s3 = cD.size();
		long s4 = cE.size();
		long s5 = cF.size();

		// The stub is allocated in the world's arena and stays callable only as long as that arena
		// is open.
		MemorySegment stub = ecs_iter_action_t.allocate(it -> {
			// Runs once per iterator batch, before any view is moved onto this batch's memory.
			this.world.viewCache().resetCursors();
			MemorySegment entitiesArray = ecs_iter_t.entities(it);

			// Field addresses belong to the current batch, and a later batch may cover another
			// table, so they are fetched again on every invocation.
			long addr0 = flecs_h.ecs_field_w_size(it, s0, (byte) 0).address();
			long addr1 = flecs_h.ecs_field_w_size(it, s1, (byte) 1).address();
			long addr2 = flecs_h.ecs_field_w_size(it, s2, (byte) 2).address();
			long addr3 = flecs_h.ecs_field_w_size(it, s3, (byte) 3).address();
			long addr4 = flecs_h.ecs_field_w_size(it, s4, (byte) 4).address();
			long addr5 = flecs_h.ecs_field_w_size(it, s5, (byte) 5).address();

			// With a count of zero the loop does not run and the callback is not called.
			int count = ecs_iter_t.count(it);

			for (int i = 0; i < count; i++) {
				// Entity ids are read as 64-bit values at the same row index as the fields.
				long entityId = entitiesArray.getAtIndex(ValueLayout.JAVA_LONG, i);
				// i is promoted to long because s0 is long, so the product cannot overflow int.
				// For a 12-byte component, row 3 starts at addr0 + 36.
				v0.setBaseAddress(addr0 + (i * s0));
				v1.setBaseAddress(addr1 + (i * s1));
				v2.setBaseAddress(addr2 + (i * s2));
				v3.setBaseAddress(addr3 + (i * s3));
				v4.setBaseAddress(addr4 + (i * s4));
				v5.setBaseAddress(addr5 + (i * s5));

				callback.accept(entityId, v0, v1, v2, v3, v4, v5);
			}
		}, this.world.arena());

		// The stub goes into the descriptor's callback slot before build, so build sees this
		// callback.
		ecs_observer_desc_t.callback(desc, stub);
		return build();
	}

	// 7 components, read into component instances
	public <A, B, C, D, E, F, G> FlecsObserver each(Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce,
			Class<F> cf, Class<G> cg, Component7Callback<A, B, C, D, E, F, G> callback) {

		Component<A> cA = this.world.componentRegistry().getComponent(ca);
		Component<B> cB = this.world.componentRegistry().getComponent(cb);
		Component<C> cC = this.world.componentRegistry().getComponent(cc);
		Component<D> cD = this.world.componentRegistry().getComponent(cd);
		Component<E> cE = this.world.componentRegistry().getComponent(ce);
		Component<F> cF = this.world.componentRegistry().getComponent(cf);
		Component<G> cG = this.world.componentRegistry().getComponent(cg);

		long s0 = cA.size();
		long s1 = cB.size();
		long s2 = cC.size();
		long s3 = cD.size();
		long s4 = cE.size();
		long s5 = cF.size();
		long s6 = cG.size();

		MemorySegment stub = ecs_iter_action_t.allocate(it -> {
			// Field segments are fetched per batch. Rows are then addressed by byte offset within
			// them.
			MemorySegment ptr0 = flecs_h.ecs_field_w_size(it, s0, (byte) 0);
			MemorySegment ptr1 = flecs_h.ecs_field_w_size(it, s1, (byte) 1);
			MemorySegment ptr2 = flecs_h.ecs_field_w_size(it, s2, (byte) 2);
			MemorySegment ptr3 = flecs_h.ecs_field_w_size(it, s3, (byte) 3);
			MemorySegment ptr4 = flecs_h.ecs_field_w_size(it, s4, (byte) 4);
			MemorySegment ptr5 = flecs_h.ecs_field_w_size(it, s5, (byte) 5);
			MemorySegment ptr6 = flecs_h.ecs_field_w_size(it, s6, (byte) 6);

			// With a count of zero the loop does not run and the callback is not called.
			int count = ecs_iter_t.count(it);

			for (int i = 0; i < count; i++) {
				// The cast makes the multiplication long. For an 8-byte component, row 5 is read
				// at byte offset 40.
				long offset0 = (long) i * s0;
				long offset1 = (long) i * s1;
				long offset2 = (long) i * s2;
				long offset3 = (long) i * s3;
				long offset4 = (long) i * s4;
				long offset5 = (long) i * s5;
				long offset6 = (long) i * s6;

				// Values are read in argument order and passed to the callback in that same order.
				A o0 = cA.read(ptr0, offset0);
				B o1 = cB.read(ptr1, offset1);
				C o2 = cC.read(ptr2, offset2);
				D o3 = cD.read(ptr3, offset3);
				E o4 = cE.read(ptr4, offset4);
				F o5 = cF.read(ptr5, offset5);
				G o6 = cG.read(ptr6, offset6);

				callback.accept(o0, o1, o2, o3, o4, o5, o6);
			}
		}, this.world.arena());

		ecs_observer_desc_t.callback(desc, stub);
		return build();
	}

	// 7 components, entity, read into component instances
	public <A, B, C, D, E, F, G> FlecsObserver each(Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce,
			Class<F> cf, Class<G> cg, Component7WithEntityCallback<A, B, C, D, E, F, G> callback) {

		// Argument k is read as field k, so the class order must match the term order of the
		// observer.
		Component<A> cA = this.world.componentRegistry().getComponent(ca);
		Component<B> cB = this.world.componentRegistry().getComponent(cb);
		Component<C> cC = this.world.componentRegistry().getComponent(cc);
		Component<D> cD = this.world.componentRegistry().getComponent(cd);
		Component<E> cE = this.world.componentRegistry().getComponent(ce);
		Component<F> cF = this.world.componentRegistry().getComponent(cf);
		Component<G> cG = this.world.componentRegistry().getComponent(cg);

		long s0 = cA.size();
		long s1 = cB.size();
		long s2 = cC.size();
		long s3 = cD.size();
		long s4 = cE.size();
		long s5 = cF.size();
		long s6 = cG.size();

		MemorySegment stub = ecs_iter_action_t.allocate(it -> {
			// Entity ids are read as 64-bit values at the same row index used for the field
			// offsets.
			MemorySegment entitiesArray = ecs_iter_t.entities(it);

			MemorySegment ptr0 = flecs_h.ecs_field_w_size(it, s0, (byte) 0);
			MemorySegment ptr1 = flecs_h.ecs_field_w_size(it, s1, (byte) 1);
			MemorySegment ptr2 = flecs_h.ecs_field_w_size(it, s2, (byte) 2);
			MemorySegment ptr3 = flecs_h.ecs_field_w_size(it, s3, (byte) 3);
			MemorySegment ptr4 = flecs_h.ecs_field_w_size(it, s4, (byte) 4);
			MemorySegment ptr5 = flecs_h.ecs_field_w_size(it, s5, (byte) 5);
			MemorySegment ptr6 = flecs_h.ecs_field_w_size(it, s6, (byte) 6);

			int count = ecs_iter_t.count(it);

			for (int i = 0; i < count; i++) {
				long entityId = entitiesArray.getAtIndex(ValueLayout.JAVA_LONG, i);

				long offset0 = (long) i * s0;
				long offset1 = (long) i * s1;
				long offset2 = (long) i * s2;
				long offset3 = (long) i * s3;
				long offset4 = (long) i * s4;
				long offset5 = (long) i * s5;
				long offset6 = (long) i * s6;

				A o0 = cA.read(ptr0, offset0);
				B o1 = cB.read(ptr1, offset1);
				C o2 = cC.read(ptr2, offset2);
				D o3 = cD.read(ptr3, offset3);
				E o4 = cE.read(ptr4, offset4);
				F o5 = cF.read(ptr5, offset5);
				G o6 = cG.read(ptr6, offset6);

				callback.accept(entityId, o0, o1, o2, o3, o4, o5, o6);
			}
		}, this.world.arena());

		ecs_observer_desc_t.callback(desc, stub);
		return build();
	}

	// 7 components, reusable views over the field memory
	public <A, B, C, D, E, F, G, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView> FlecsObserver eachView(
			Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce, Class<F> cf, Class<G> cg,
			ComponentView7Callback<VA, VB, VC, VD, VE, VF, VG> callback) {

		// Argument k is read as field k with its own size, so the class order must match the term
		// order.
		Component<?> cA = this.world.componentRegistry().getComponent(ca);
		Component<?> cB = this.world.componentRegistry().getComponent(cb);
		Component<?> cC = this.world.componentRegistry().getComponent(cc);
		Component<?> cD = this.world.componentRegistry().getComponent(cd);
		Component<?> cE = this.world.componentRegistry().getComponent(ce);
		Component<?> cF = this.world.componentRegistry().getComponent(cf);
		Component<?> cG = this.world.componentRegistry().getComponent(cg);

		// One shared view per class for all rows and invocations. The callback must not keep a
		// view past accept, and the unchecked cast requires the expected view type to match the
		// cache.
		VA v0 = (VA) this.world.viewCache().getComponentView(ca);
		VB v1 = (VB) this.world.viewCache().getComponentView(cb);
		VC v2 = (VC) this.world.viewCache().getComponentView(cc);
		VD v3 = (VD) this.world.viewCache().getComponentView(cd);
		VE v4 = (VE) this.world.viewCache().getComponentView(ce);
		VF v5 = (VF) this.world.viewCache().getComponentView(cf);
		VG v6 = (VG) this.world.viewCache().getComponentView(cg);

		long s0 = cA.size();
		long s1 = cB.size();
		long s2 = cC.size();
		long s3 = cD.size();
		long s4 = cE.size();
		long s5 = cF.size();
		long s6 = cG.size();

		MemorySegment stub = ecs_iter_action_t.allocate(it -> {
			// Runs once per batch, before the views are moved onto this batch's fields.
			this.world.viewCache().resetCursors();
			long addr0 = flecs_h.ecs_field_w_size(it, s0, (byte) 0).address();
			long addr1 = flecs_h.ecs_field_w_size(it, s1, (byte) 1).address();
			long addr2 = flecs_h.ecs_field_w_size(it, s2, (byte) 2).address();
			long addr3 = flecs_h.ecs_field_w_size(it, s3, (byte) 3).address();
			long addr4 = flecs_h.ecs_field_w_size(it, s4, (byte) 4).address();
			long addr5 = flecs_h.ecs_field_w_size(it, s5, (byte) 5).address();
			long addr6 = flecs_h.ecs_field_w_size(it, s6, (byte) 6).address();

			int count = ecs_iter_t.count(it);

			for (int i = 0; i < count; i++) {
				// s0 is long, so i is promoted and the offset cannot overflow int.
				v0.setBaseAddress(addr0 + (i * s0));
				v1.setBaseAddress(addr1 + (i * s1));
				v2.setBaseAddress(addr2 + (i * s2));
				v3.setBaseAddress(addr3 + (i * s3));
				v4.setBaseAddress(addr4 + (i * s4));
				v5.setBaseAddress(addr5 + (i * s5));
				v6.setBaseAddress(addr6 + (i * s6));

				callback.accept(v0, v1, v2, v3, v4, v5, v6);
			}
		}, this.world.arena());

		ecs_observer_desc_t.callback(desc, stub);
		return build();
	}

	// 7 components, entity, reusable views over the field memory
	public <A, B, C, D, E, F, G, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView> FlecsObserver eachView(
			Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce, Class<F> cf, Class<G> cg,
			ComponentView7WithEntityCallback<VA, VB, VC, VD, VE, VF, VG> callback) {

		// Argument k is read as field k with its own size, so the class order must match the term
		// order.
		Component<?> cA = this.world.componentRegistry().getComponent(ca);
		Component<?> cB = this.world.componentRegistry().getComponent(cb);
		Component<?> cC = this.world.componentRegistry().getComponent(cc);
		Component<?> cD = this.world.componentRegistry().getComponent(cd);
		Component<?> cE = this.world.componentRegistry().getComponent(ce);
		Component<?> cF = this.world.componentRegistry().getComponent(cf);
		Component<?> cG = this.world.componentRegistry().getComponent(cg);

		// Views are shared across rows and invocations, so the callback must not keep one past
		// accept. The casts are unchecked.
		VA v0 = (VA) this.world.viewCache().getComponentView(ca);
		VB v1 = (VB) this.world.viewCache().getComponentView(cb);
		VC v2 = (VC) this.world.viewCache().getComponentView(cc);
		VD v3 = (VD) this.world.viewCache().getComponentView(cd);
		VE v4 = (VE) this.world.viewCache().getComponentView(ce);
		VF v5 = (VF) this.world.viewCache().getComponentView(cf);
		VG v6 = (VG) this.world.viewCache().getComponentView(cg);

		long s0 = cA.size();
		long s1 = cB.size();
		long s2 = cC.size();
		long s3 = cD.size();
		long s4 = cE.size();
		long s5 = cF.size();
		long s6 = cG.size();

		MemorySegment stub = ecs_iter_action_t.allocate(it -> {
			// Runs once per batch, before any view is repositioned.
			this.world.viewCache().resetCursors();
			MemorySegment entitiesArray = ecs_iter_t.entities(it);

			long addr0 = flecs_h.ecs_field_w_size(it, s0, (byte) 0).address();
			long addr1 = flecs_h.ecs_field_w_size(it, s1, (byte) 1).address();
			long addr2 = flecs_h.ecs_field_w_size(it, s2, (byte) 2).address();
			long addr3 = flecs_h.ecs_field_w_size(it, s3, (byte) 3).address();
			long addr4 = flecs_h.ecs_field_w_size(it, s4, (byte) 4).address();
			long addr5 = flecs_h.ecs_field_w_size(it, s5, (byte) 5).address();
			long addr6 = flecs_h.ecs_field_w_size(it, s6, (byte) 6).address();

			int count = ecs_iter_t.count(it);

			for (int i = 0; i < count; i++) {
				// The entity id and the view addresses use the same row index, so they always
				// describe the same entity.
				long entityId = entitiesArray.getAtIndex(ValueLayout.JAVA_LONG, i);
				v0.setBaseAddress(addr0 + (i * s0));
				v1.setBaseAddress(addr1 + (i * s1));
				v2.setBaseAddress(addr2 + (i * s2));
				v3.setBaseAddress(addr3 + (i * s3));
				v4.setBaseAddress(addr4 + (i * s4));
				v5.setBaseAddress(addr5 + (i * s5));
				v6.setBaseAddress(addr6 + (i * s6));

				callback.accept(entityId, v0, v1, v2, v3, v4, v5, v6);
			}
		}, this.world.arena());

		ecs_observer_desc_t.callback(desc, stub);
		return build();
	}

	// 8 components, read into component instances
	public <A, B, C, D, E, F, G, H> FlecsObserver each(Class<A> ca, Class<B> cb, Class<C> cc, Class<D> cd, Class<E> ce,
			Class<F> cf, Class<G> cg, Class<H> ch, Component8Callback<A, B, C, D, E, F, G, H> callback) {

		// Argument k is read as field k using its own size. Field indexes 0 to 7 must match the
		// observer's term order.
		Component<A> cA = this.world.componentRegistry().getComponent(ca);
		Component<B> cB = this.world.componentRegistry().getComponent(cb);
		Component<C> cC = this.world.componentRegistry().getComponent(cc);
		Component<D> cD = this.world.componentRegistry().getComponent(cd);
		Component<E> cE = this.world.componentRegistry().getComponent(ce);
		Component<F> cF = this.world.componentRegistry().getComponent(cf);
		Component<G> cG = this.world.componentRegistry().getComponent(cg);
		Component<H> cH = this.world.componentRegistry().getComponent(ch);

		long s0 = cA.size();
		long s1 = cB.size();
		long s2 = cC.size();
		long s3 = cD.size();
		long s4 = cE.size();
		long s5 = cF.size();
		long s6 = cG.size();
		long s7 = cH.size();

		MemorySegment stub = ecs_iter_action_t.allocate(it -> {
			// Fetched on every invocation, since each batch may cover a different table.
			MemorySegment ptr0 = flecs_h.ecs_field_w_size(it, s0, (byte) 0);
			MemorySegment ptr1 = flecs_h.ecs_field_w_size(it, s1, (byte) 1);
			MemorySegment ptr2 = flecs_h.ecs_field_w_size(it, s2, (byte) 2);
			MemorySegment ptr3 = flecs_h.ecs_field_w_size(it, s3, (byte) 3);
			MemorySegment ptr4 = flecs_h.ecs_field_w_size(it, s4, (byte) 4);
			MemorySegment ptr5 = flecs_h.ecs_field_w_size(it, s5, (byte) 5);
			MemorySegment ptr6 = flecs_h.ecs_field_w_size(it, s6, (byte) 6);
			MemorySegment ptr7 = flecs_h.ecs_field_w_size(it, s7, (byte) 7);

			int count = ecs_iter_t.count(it);

			for (int i = 0; i < count; i++) {
				// The cast keeps the offset long. For a 16-byte component, row 4 is read at byte
				// offset 64.
				long offset0 = (long) i * s0;
				long offset1 = (long) i * s1;
				long offset2 = (long) i * s2;
				long offset3 = (long) i * s3;
				long offset4 = (long) i * s4;
				long offset5 = (long) i * s5;
				long offset6 = (long) i * s6;
				long offset7 = (long) i * s7;

				A o0 = cA.read(ptr0, offset0);
				B o1 = cB.read(ptr1, offset1);
				C o2 = cC.read(ptr2, offset2);
				D o3 = cD.read(ptr3, offset3);
				E o4 = cE.read(ptr4, offset4);
				F o5 = cF.read(ptr5, offset5);
				G o6 = cG.read(ptr6, offset6);
				H o7 = cH.read(ptr7, offset7);

				callback.accept(o0, o1, o2, o3, o4, o5, o6, o7);
			}
		}, this.world.arena());

		ecs_observer_desc_t.callback(desc, stub);
		return build();
	}

}
