package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for query types. It holds the owning world and the native query handle that every iteration
 * passes to ecs_query_iter together with the world's handle.
 */
public abstract class QueryBase {
	protected final World world;
	protected final MemorySegment querySeg;

	/**
	 * Iterates over the entities matched by this query with twenty-six components via callback.
	 *
	 * @param componentClassA    the class of the first component
	 * @param componentClassB    the class of the second component
	 * @param componentClassC    the class of the third component
	 * @param componentClassD    the class of the fourth component
	 * @param componentClassE    the class of the fifth component
	 * @param componentClassF    the class of the sixth component
	 * @param componentClassG    the class of the seventh component
	 * @param componentClassH    the class of the eighth component
	 * @param componentClassI    the class of the ninth component
	 * @param componentClassJ    the class of the tenth component
	 * @param componentClassK    the class of the eleventh component
	 * @param componentClassL    the class of the twelfth component
	 * @param componentClassM    the class of the thirteenth component
	 * @param componentClassN    the class of the fourteenth component
	 * @param componentClassO    the class of the fifteenth component
	 * @param componentClassP    the class of the sixteenth component
	 * @param componentClassQ    the class of the seventeenth component
	 * @param componentClassR    the class of the eighteenth component
	 * @param componentClassS    the class of the nineteenth component
	 * @param componentClassT    the class of the twentieth component
	 * @param componentClassU    the class of the twenty-first component
	 * @param componentClassV    the class of the twenty-second component
	 * @param componentClassW    the class of the twenty-third component
	 * @param componentClassX    the class of the twenty-fourth component
	 * @param componentClassY    the class of the twenty-fifth component
	 * @param componentClassZ    the class of the twenty-sixth component
	 * @param callback           the callback to invoke for each entity with the specified components
	 * @param <A> the type of the first component
	 * @param <B> the type of the second component
	 * @param <C> the type of the third component
	 * @param <D> the type of the fourth component
	 * @param <E> the type of the fifth component
	 * @param <F> the type of the sixth component
	 * @param <G> the type of the seventh component
	 * @param <H> the type of the eighth component
	 * @param <I> the type of the ninth component
	 * @param <J> the type of the tenth component
	 * @param <K> the type of the eleventh component
	 * @param <L> the type of the twelfth component
	 * @param <M> the type of the thirteenth component
	 * @param <N> the type of the fourteenth component
	 * @param <O> the type of the fifteenth component
	 * @param <P> the type of the sixteenth component
	 * @param <Q> the type of the seventeenth component
	 * @param <R> the type of the eighteenth component
	 * @param <S> the type of the nineteenth component
	 * @param <T> the type of the twentieth component
	 * @param <U> the type of the twenty-first component
	 * @param <V> the type of the twenty-second component
	 * @param <W> the type of the twenty-third component
	 * @param <X> the type of the twenty-fourth component
	 * @param <Y> the type of the twenty-fifth component
	 * @param <Z> the type of the twenty-sixth component
	 * @throws IllegalStateException if ECS iterator setup fails
	 */
	public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z> void each(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, Class<Z> componentClassZ, Component26WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z> callback) {
		// The closed check runs before the native iterator is created, so nothing is allocated for
		// a query that fails it.
		checkClosed();
		// The confined arena owns the iterator struct that is returned by value. It frees that
		// struct when the block exits, including when a lookup or the callback throws. It also
		// restricts use of the iterator to the calling thread.
		try (Arena tmpArena = Arena.ofConfined()) {
			MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
			// A zero address means no iterator was produced. Failing here keeps the loop from
			// stepping through a null pointer.
			if (iter.address() == 0) {
				throw new IllegalStateException("ecs_query_iter returned a null iterator");
			}

			// Components are looked up once per call, outside the table loop, so the per-entity
			// work is only offset reads.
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
			Component<U> componentU = world.componentRegistry().getComponent(componentClassU);
			Component<V> componentV = world.componentRegistry().getComponent(componentClassV);
			Component<W> componentW = world.componentRegistry().getComponent(componentClassW);
			Component<X> componentX = world.componentRegistry().getComponent(componentClassX);
			Component<Y> componentY = world.componentRegistry().getComponent(componentClassY);
			Component<Z> componentZ = world.componentRegistry().getComponent(componentClassZ);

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
			long sizeV = componentV.size();
			long sizeW = componentW.size();
			long sizeX = componentX.size();
			long sizeY = componentY.size();
			long sizeZ = componentZ.size();

			// Each step covers one matched table. The loop ends when ecs_iter_next returns false,
			// so a query that matches nothing never invokes the callback.
			while (flecs_h.ecs_iter_next(iter)) {
				MemorySegment entities = ecs_iter_t.entities(iter);

				// Field index n pairs with the n-th class argument, so the classes must be given
				// in the same order as the query's terms. A class passed at the wrong position has
				// its size and reader applied to another term's data. Fields are fetched again on
				// every step because each ecs_iter_next moves to a different table with its own
				// columns.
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
				MemorySegment fieldP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15);
				MemorySegment fieldQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16);
				MemorySegment fieldR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17);
				MemorySegment fieldS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18);
				MemorySegment fieldT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19);
				MemorySegment fieldU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20);
				MemorySegment fieldV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21);
				MemorySegment fieldW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22);
				MemorySegment fieldX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23);
				MemorySegment fieldY = flecs_h.ecs_field_w_size(iter, sizeY, (byte) 24);
				MemorySegment fieldZ = flecs_h.ecs_field_w_size(iter, sizeZ, (byte) 25);
				// count is the number of rows in the current table. A table with zero rows skips
				// the inner loop.
				int count = ecs_iter_t.count(iter);
				for (int i = 0; i < count; i++) {
					// Entity ids are 64-bit, so element i lies 8 * i bytes into the entities
					// array.
					long entityId = entities.getAtIndex(ValueLayout.JAVA_LONG, i);

					// The sizes are long, so i * size is computed in long and cannot overflow int.
					// For example, a 12-byte component at row 3 starts 36 bytes into its column.
					A componentInstanceA = componentA.read(fieldA, i * sizeA);
					B componentInstanceB = componentB.read(fieldB, i * sizeB);
					C componentInstanceC = componentC.read(fieldC, i * sizeC);
					D componentInstanceD = componentD.read(fieldD, i * sizeD);
					E componentInstanceE = componentE.read(fieldE, i * sizeE);
					F componentInstanceF = componentF.read(fieldF, i * sizeF);
					G componentInstanceG = componentG.read(fieldG, i * sizeG);
					H componentInstanceH = componentH.read(fieldH, i * sizeH);
					I componentInstanceI = componentI.read(fieldI, i * sizeI);
					J componentInstanceJ = componentJ.read(fieldJ, i * sizeJ);
					K componentInstanceK = componentK.read(fieldK, i * sizeK);
					L componentInstanceL = componentL.read(fieldL, i * sizeL);
					M componentInstanceM = componentM.read(fieldM, i * sizeM);
					N componentInstanceN = componentN.read(fieldN, i * sizeN);
					O componentInstanceO = componentO.read(fieldO, i * sizeO);
					P componentInstanceP = componentP.read(fieldP, i * sizeP);
					Q componentInstanceQ = componentQ.read(fieldQ, i * sizeQ);
					R componentInstanceR = componentR.read(fieldR, i * sizeR);
					S componentInstanceS = componentS.read(fieldS, i * sizeS);
					T componentInstanceT = componentT.read(fieldT, i * sizeT);
					U componentInstanceU = componentU.read(fieldU, i * sizeU);
					V componentInstanceV = componentV.read(fieldV, i * sizeV);
					W componentInstanceW = componentW.read(fieldW, i * sizeW);
					X componentInstanceX = componentX.read(fieldX, i * sizeX);
					Y componentInstanceY = componentY.read(fieldY, i * sizeY);
					Z componentInstanceZ = componentZ.read(fieldZ, i * sizeZ);

					callback.accept(
						entityId,
						componentInstanceA,
						componentInstanceB,
						componentInstanceC,
						componentInstanceD,
						componentInstanceE,
						componentInstanceF,
						componentInstanceG,
						componentInstanceH,
						componentInstanceI,
						componentInstanceJ,
						componentInstanceK,
						componentInstanceL,
						componentInstanceM,
						componentInstanceN,
						componentInstanceO,
						componentInstanceP,
						componentInstanceQ,
						componentInstanceR,
						componentInstanceS,
						componentInstanceT,
						componentInstanceU,
						componentInstanceV,
						componentInstanceW,
						componentInstanceX,
						componentInstanceY,
						componentInstanceZ
					);
				}
			}
		}
	}

	/**
	 * Iterates over the entities matched by this query with views of twenty-six components via callback.
	 *
	 * @param componentClassA    the class of the first component
	 * @param componentClassB    the class of the second component
	 * @param componentClassC    the class of the third component
	 * @param componentClassD    the class of the fourth component
	 * @param componentClassE    the class of the fifth component
	 * @param componentClassF    the class of the sixth component
	 * @param componentClassG    the class of the seventh component
	 * @param componentClassH    the class of the eighth component
	 * @param componentClassI    the class of the ninth component
	 * @param componentClassJ    the class of the tenth component
	 * @param componentClassK    the class of the eleventh component
	 * @param componentClassL    the class of the twelfth component
	 * @param componentClassM    the class of the thirteenth component
	 * @param componentClassN    the class of the fourteenth component
	 * @param componentClassO    the class of the fifteenth component
	 * @param componentClassP    the class of the sixteenth component
	 * @param componentClassQ    the class of the seventeenth component
	 * @param componentClassR    the class of the eighteenth component
	 * @param componentClassS    the class of the nineteenth component
	 * @param componentClassT    the class of the twentieth component
	 * @param componentClassU    the class of the twenty-first component
	 * @param componentClassV    the class of the twenty-second component
	 * @param componentClassW    the class of the twenty-third component
	 * @param componentClassX    the class of the twenty-fourth component
	 * @param componentClassY    the class of the twenty-fifth component
	 * @param componentClassZ    the class of the twenty-sixth component
	 * @param callback           the callback to invoke with views of each entity's components
	 * @param <A> the type of the first component
	 * @param <B> the type of the second component
	 * @param <C> the type of the third component
	 * @param <D> the type of the fourth component
	 * @param <E> the type of the fifth component
	 * @param <F> the type of the sixth component
	 * @param <G> the type of the seventh component
	 * @param <H> the type of the eighth component
	 * @param <I> the type of the ninth component
	 * @param <J> the type of the tenth component
	 * @param <K> the type of the eleventh component
	 * @param <L> the type of the twelfth component
	 * @param <M> the type of the thirteenth component
	 * @param <N> the type of the fourteenth component
	 * @param <O> the type of the fifteenth component
	 * @param <P> the type of the sixteenth component
	 * @param <Q> the type of the seventeenth component
	 * @param <R> the type of the eighteenth component
	 * @param <S> the type of the nineteenth component
	 * @param <T> the type of the twentieth component
	 * @param <U> the type of the twenty-first component
	 * @param <V> the type of the twenty-second component
	 * @param <W> the type of the twenty-third component
	 * @param <X> the type of the twenty-fourth component
	 * @param <Y> the type of the twenty-fifth component
	 * @param <Z> the type of the twenty-sixth component
	 * @throws IllegalStateException if ECS iterator setup fails
	 */
	@SuppressWarnings("unchecked")
	public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, VA extends ComponentView, VB extends ComponentView, VC extends ComponentView, VD extends ComponentView, VE extends ComponentView, VF extends ComponentView, VG extends ComponentView, VH extends ComponentView, VI extends ComponentView, VJ extends ComponentView, VK extends ComponentView, VL extends ComponentView, VM extends ComponentView, VN extends ComponentView, VO extends ComponentView, VP extends ComponentView, VQ extends ComponentView, VR extends ComponentView, VS extends ComponentView, VT extends ComponentView, VU extends ComponentView, VV extends ComponentView, VW extends ComponentView, VX extends ComponentView, VY extends ComponentView, VZ extends ComponentView> void eachView(Class<A> componentClassA, Class<B> componentClassB, Class<C> componentClassC, Class<D> componentClassD, Class<E> componentClassE, Class<F> componentClassF, Class<G> componentClassG, Class<H> componentClassH, Class<I> componentClassI, Class<J> componentClassJ, Class<K> componentClassK, Class<L> componentClassL, Class<M> componentClassM, Class<N> componentClassN, Class<O> componentClassO, Class<P> componentClassP, Class<Q> componentClassQ, Class<R> componentClassR, Class<S> componentClassS, Class<T> componentClassT, Class<U> componentClassU, Class<V> componentClassV, Class<W> componentClassW, Class<X> componentClassX, Class<Y> componentClassY, Class<Z> componentClassZ, ComponentView26Callback<VA, VB, VC, VD, VE, VF, VG, VH, VI, VJ, VK, VL, VM, VN, VO, VP, VQ, VR, VS, VT, VU, VV, VW, VX, VY, VZ> callback) {
		checkClosed();
		try (Arena tmpArena = Arena.ofConfined()) {
			MemorySegment iter = flecs_h.ecs_query_iter(tmpArena, world.worldSeg(), querySeg);
			if (iter.address() == 0) {
				throw new IllegalStateException("ecs_query_iter returned a null iterator");
			}

			// Only the size is taken from these components, so a wildcard type is enough here.
			Component<?> componentA = world.componentRegistry().getComponent(componentClassA);
			Component<?> componentB = world.componentRegistry().getComponent(componentClassB);
			Component<?> componentC = world.componentRegistry().getComponent(componentClassC);
			Component<?> componentD = world.componentRegistry().getComponent(componentClassD);
			Component<?> componentE = world.componentRegistry().getComponent(componentClassE);
			Component<?> componentF = world.componentRegistry().getComponent(componentClassF);
			Component<?> componentG = world.componentRegistry().getComponent(componentClassG);
			Component<?> componentH = world.componentRegistry().getComponent(componentClassH);
			Component<?> componentI = world.componentRegistry().getComponent(componentClassI);
			Component<?> componentJ = world.componentRegistry().getComponent(componentClassJ);
			Component<?> componentK = world.componentRegistry().getComponent(componentClassK);
			Component<?> componentL = world.componentRegistry().getComponent(componentClassL);
			Component<?> componentM = world.componentRegistry().getComponent(componentClassM);
			Component<?> componentN = world.componentRegistry().getComponent(componentClassN);
			Component<?> componentO = world.componentRegistry().getComponent(componentClassO);
			Component<?> componentP = world.componentRegistry().getComponent(componentClassP);
			Component<?> componentQ = world.componentRegistry().getComponent(componentClassQ);
			Component<?> componentR = world.componentRegistry().getComponent(componentClassR);
			Component<?> componentS = world.componentRegistry().getComponent(componentClassS);
			Component<?> componentT = world.componentRegistry().getComponent(componentClassT);
			Component<?> componentU = world.componentRegistry().getComponent(componentClassU);
			Component<?> componentV = world.componentRegistry().getComponent(componentClassV);
			Component<?> componentW = world.componentRegistry().getComponent(componentClassW);
			Component<?> componentX = world.componentRegistry().getComponent(componentClassX);
			Component<?> componentY = world.componentRegistry().getComponent(componentClassY);
			Component<?> componentZ = world.componentRegistry().getComponent(componentClassZ);

			// These casts are unchecked. The view types come from the callback's type arguments,
			// so a view of the wrong class is not caught here. It surfaces as a ClassCastException
			// once it reaches the callback.
			VA componentViewA = (VA) world.viewCache().getComponentView(componentClassA);
			VB componentViewB = (VB) world.viewCache().getComponentView(componentClassB);
			VC componentViewC = (VC) world.viewCache().getComponentView(componentClassC);
			VD componentViewD = (VD) world.viewCache().getComponentView(componentClassD);
			VE componentViewE = (VE) world.viewCache().getComponentView(componentClassE);
			VF componentViewF = (VF) world.viewCache().getComponentView(componentClassF);
			VG componentViewG = (VG) world.viewCache().getComponentView(componentClassG);
			VH componentViewH = (VH) world.viewCache().getComponentView(componentClassH);
			VI componentViewI = (VI) world.viewCache().getComponentView(componentClassI);
			VJ componentViewJ = (VJ) world.viewCache().getComponentView(componentClassJ);
			VK componentViewK = (VK) world.viewCache().getComponentView(componentClassK);
			VL componentViewL = (VL) world.viewCache().getComponentView(componentClassL);
			VM componentViewM = (VM) world.viewCache().getComponentView(componentClassM);
			VN componentViewN = (VN) world.viewCache().getComponentView(componentClassN);
			VO componentViewO = (VO) world.viewCache().getComponentView(componentClassO);
			VP componentViewP = (VP) world.viewCache().getComponentView(componentClassP);
			VQ componentViewQ = (VQ) world.viewCache().getComponentView(componentClassQ);
			VR componentViewR = (VR) world.viewCache().getComponentView(componentClassR);
			VS componentViewS = (VS) world.viewCache().getComponentView(componentClassS);
			VT componentViewT = (VT) world.viewCache().getComponentView(componentClassT);
			VU componentViewU = (VU) world.viewCache().getComponentView(componentClassU);
			VV componentViewV = (VV) world.viewCache().getComponentView(componentClassV);
			VW componentViewW = (VW) world.viewCache().getComponentView(componentClassW);
			VX componentViewX = (VX) world.viewCache().getComponentView(componentClassX);
			VY componentViewY = (VY) world.viewCache().getComponentView(componentClassY);
			VZ componentViewZ = (VZ) world.viewCache().getComponentView(componentClassZ);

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
			long sizeV = componentV.size();
			long sizeW = componentW.size();
			long sizeX = componentX.size();
			long sizeY = componentY.size();
			long sizeZ = componentZ.size();

			// Cursors are reset once per call, before any view is positioned for this iteration.
			world.viewCache().resetCursors();

			while (flecs_h.ecs_iter_next(iter)) {
				// Only raw addresses are kept. Each view is moved by adding a byte offset to these
				// bases rather than by slicing a segment.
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
				long baseP = flecs_h.ecs_field_w_size(iter, sizeP, (byte) 15).address();
				long baseQ = flecs_h.ecs_field_w_size(iter, sizeQ, (byte) 16).address();
				long baseR = flecs_h.ecs_field_w_size(iter, sizeR, (byte) 17).address();
				long baseS = flecs_h.ecs_field_w_size(iter, sizeS, (byte) 18).address();
				long baseT = flecs_h.ecs_field_w_size(iter, sizeT, (byte) 19).address();
				long baseU = flecs_h.ecs_field_w_size(iter, sizeU, (byte) 20).address();
				long baseV = flecs_h.ecs_field_w_size(iter, sizeV, (byte) 21).address();
				long baseW = flecs_h.ecs_field_w_size(iter, sizeW, (byte) 22).address();
				long baseX = flecs_h.ecs_field_w_size(iter, sizeX, (byte) 23).address();
				long baseY = flecs_h.ecs_field_w_size(iter, sizeY, (byte) 24).address();
				long baseZ = flecs_h.ecs_field_w_size(iter, sizeZ, (byte) 25).address();
				// Row i of every field belongs to the same entity, which is why one index drives
				// all 26 offsets.
				int count = ecs_iter_t.count(iter);
				for (int i = 0; i < count; i++) {
					// The same 26 view objects are repositioned for every entity, so a view is
					// only valid during the callback call that receives it. A view kept and read
					// later shows whichever entity was set last, and after the method returns it
					// still points at the final row of the last table. Offsets are in bytes from
					// the field's base. For example, a 16-byte component at row 2 of a column
					// starting at address 4096 sits at 4096 + 2 * 16 = 4128.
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
					componentViewS.setBaseAddress(baseS + i * sizeS);
					componentViewT.setBaseAddress(baseT + i * sizeT);
					componentViewU.setBaseAddress(baseU + i * sizeU);
					componentViewV.setBaseAddress(baseV + i * sizeV);
					componentViewW.setBaseAddress(baseW + i * sizeW);
					componentViewX.setBaseAddress(baseX + i * sizeX);
					componentViewY.setBaseAddress(baseY + i * sizeY);
					componentViewZ.setBaseAddress(baseZ + i * sizeZ);
					// Unlike each, no entity id is passed here; the callback receives only the 26
					// positioned views.
					callback.accept(componentViewA, componentViewB, componentViewC, componentViewD, componentViewE, componentViewF, componentViewG, componentViewH, componentViewI, componentViewJ, componentViewK, componentViewL, componentViewM, componentViewN, componentViewO, componentViewP, componentViewQ, componentViewR, componentViewS, componentViewT, componentViewU, componentViewV, componentViewW, componentViewX, componentViewY, componentViewZ);
				}
			}
		}
	}

}
