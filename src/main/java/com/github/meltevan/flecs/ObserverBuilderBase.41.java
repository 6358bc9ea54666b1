package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Base for observer builders that turn a Java callback over thirty component types into a native
 * iterator action. Each call to an each overload writes a new callback into desc and then calls
 * build(), so the last call before build() decides which callback the observer gets.
 */
public abstract class ObserverBuilderBase {
    /**
     * Supplies the component registry used to resolve classes and the arena that owns every
     * callback stub allocated here.
     */
    protected final World world;
    /**
     * Native observer descriptor; the each overloads write the callback stub into it before
     * calling build().
     */
    protected final MemorySegment desc;


    /**
     * Registers a callback that gets thirty component values per matched entity. The Nth class
     * argument is read from iterator field N, so the class order must match the order of the
     * observer's terms.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> FlecsObserver each(
        Class<A> aClass,
        Class<B> bClass,
        Class<C> cClass,
        Class<D> dClass,
        Class<E> eClass,
        Class<F> fClass,
        Class<G> gClass,
        Class<H> hClass,
        Class<I> iClass,
        Class<J> jClass,
        Class<K> kClass,
        Class<L> lClass,
        Class<M> mClass,
        Class<N> nClass,
        Class<O> oClass,
        Class<P> pClass,
        Class<Q> qClass,
        Class<R> rClass,
        Class<S> sClass,
        Class<T> tClass,
        Class<U> uClass,
        Class<V> vClass,
        Class<W> wClass,
        Class<X> xClass,
        Class<Y> yClass,
        Class<Z> zClass,
        Class<AA> aaClass,
        Class<AB> abClass,
        Class<AC> acClass,
        Class<AD> adClass,
        Component30Callback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> callback
    ) {
        // Components are resolved once per each() call, not on every event, so the native callback
        // does no registry lookups.
        Component<A> aComponent = world.componentRegistry().getComponent(aClass);
        Component<B> bComponent = world.componentRegistry().getComponent(bClass);
        Component<C> cComponent = world.componentRegistry().getComponent(cClass);
        Component<D> dComponent = world.componentRegistry().getComponent(dClass);
        Component<E> eComponent = world.componentRegistry().getComponent(eClass);
        Component<F> fComponent = world.componentRegistry().getComponent(fClass);
        Component<G> gComponent = world.componentRegistry().getComponent(gClass);
        Component<H> hComponent = world.componentRegistry().getComponent(hClass);
        Component<I> iComponent = world.componentRegistry().getComponent(iClass);
        Component<J> jComponent = world.componentRegistry().getComponent(jClass);
        Component<K> kComponent = world.componentRegistry().getComponent(kClass);
        Component<L> lComponent = world.componentRegistry().getComponent(lClass);
        Component<M> mComponent = world.componentRegistry().getComponent(mClass);
        Component<N> nComponent = world.componentRegistry().getComponent(nClass);
        Component<O> oComponent = world.componentRegistry().getComponent(oClass);
        Component<P> pComponent = world.componentRegistry().getComponent(pClass);
        Component<Q> qComponent = world.componentRegistry().getComponent(qClass);
        Component<R> rComponent = world.componentRegistry().getComponent(rClass);
        Component<S> sComponent = world.componentRegistry().getComponent(sClass);
        Component<T> tComponent = world.componentRegistry().getComponent(tClass);
        Component<U> uComponent = world.componentRegistry().getComponent(uClass);
        Component<V> vComponent = world.componentRegistry().getComponent(vClass);
        Component<W> wComponent = world.componentRegistry().getComponent(wClass);
        Component<X> xComponent = world.componentRegistry().getComponent(xClass);
        Component<Y> yComponent = world.componentRegistry().getComponent(yClass);
        Component<Z> zComponent = world.componentRegistry().getComponent(zClass);
        Component<AA> aaComponent = world.componentRegistry().getComponent(aaClass);
        Component<AB> abComponent = world.componentRegistry().getComponent(abClass);
        Component<AC> acComponent = world.componentRegistry().getComponent(acClass);
        Component<AD> adComponent = world.componentRegistry().getComponent(adClass);

        // Sizes are copied into long locals so the lambda captures plain values. This also keeps
        // the offset products below in long arithmetic instead of int.
        long aSize = aComponent.size();
        long bSize = bComponent.size();
        long cSize = cComponent.size();
        long dSize = dComponent.size();
        long eSize = eComponent.size();
        long fSize = fComponent.size();
        long gSize = gComponent.size();
        long hSize = hComponent.size();
        long iSize = iComponent.size();
        long jSize = jComponent.size();
        long kSize = kComponent.size();
        long lSize = lComponent.size();
        long mSize = mComponent.size();
        long nSize = nComponent.size();
        long oSize = oComponent.size();
        long pSize = pComponent.size();
        long qSize = qComponent.size();
        long rSize = rComponent.size();
        long sSize = sComponent.size();
        long tSize = tComponent.size();
        long uSize = uComponent.size();
        long vSize = vComponent.size();
        long wSize = wComponent.size();
        long xSize = xComponent.size();
        long ySize = yComponent.size();
        long zSize = zComponent.size();
        long aaSize = aaComponent.size();
        long abSize = abComponent.size();
        long acSize = acComponent.size();
        long adSize = adComponent.size();

        // The upcall stub lives in the world's arena and stays callable only while that arena is
        // open. Every each() call allocates another stub there, and none is freed here.
        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // Field indexes 0 to 29 follow the argument order. Each field is fetched with the size
            // of its own component so the returned segment covers that column.
            MemorySegment aData = flecs_h.ecs_field_w_size(iterSegment, aSize, (byte) 0);
            MemorySegment bData = flecs_h.ecs_field_w_size(iterSegment, bSize, (byte) 1);
            MemorySegment cData = flecs_h.ecs_field_w_size(iterSegment, cSize, (byte) 2);
            MemorySegment dData = flecs_h.ecs_field_w_size(iterSegment, dSize, (byte) 3);
            MemorySegment eData = flecs_h.ecs_field_w_size(iterSegment, eSize, (byte) 4);
            MemorySegment fData = flecs_h.ecs_field_w_size(iterSegment, fSize, (byte) 5);
            MemorySegment gData = flecs_h.ecs_field_w_size(iterSegment, gSize, (byte) 6);
            MemorySegment hData = flecs_h.ecs_field_w_size(iterSegment, hSize, (byte) 7);
            MemorySegment iData = flecs_h.ecs_field_w_size(iterSegment, iSize, (byte) 8);
            MemorySegment jData = flecs_h.ecs_field_w_size(iterSegment, jSize, (byte) 9);
            MemorySegment kData = flecs_h.ecs_field_w_size(iterSegment, kSize, (byte) 10);
            MemorySegment lData = flecs_h.ecs_field_w_size(iterSegment, lSize, (byte) 11);
            MemorySegment mData = flecs_h.ecs_field_w_size(iterSegment, mSize, (byte) 12);
            MemorySegment nData = flecs_h.ecs_field_w_size(iterSegment, nSize, (byte) 13);
            MemorySegment oData = flecs_h.ecs_field_w_size(iterSegment, oSize, (byte) 14);
            MemorySegment pData = flecs_h.ecs_field_w_size(iterSegment, pSize, (byte) 15);
            MemorySegment qData = flecs_h.ecs_field_w_size(iterSegment, qSize, (byte) 16);
            MemorySegment rData = flecs_h.ecs_field_w_size(iterSegment, rSize, (byte) 17);
            MemorySegment sData = flecs_h.ecs_field_w_size(iterSegment, sSize, (byte) 18);
            MemorySegment tData = flecs_h.ecs_field_w_size(iterSegment, tSize, (byte) 19);
            MemorySegment uData = flecs_h.ecs_field_w_size(iterSegment, uSize, (byte) 20);
            MemorySegment vData = flecs_h.ecs_field_w_size(iterSegment, vSize, (byte) 21);
            MemorySegment wData = flecs_h.ecs_field_w_size(iterSegment, wSize, (byte) 22);
            MemorySegment xData = flecs_h.ecs_field_w_size(iterSegment, xSize, (byte) 23);
            MemorySegment yData = flecs_h.ecs_field_w_size(iterSegment, ySize, (byte) 24);
            MemorySegment zData = flecs_h.ecs_field_w_size(iterSegment, zSize, (byte) 25);
            MemorySegment aaData = flecs_h.ecs_field_w_size(iterSegment, aaSize, (byte) 26);
            MemorySegment abData = flecs_h.ecs_field_w_size(iterSegment, abSize, (byte) 27);
            MemorySegment acData = flecs_h.ecs_field_w_size(iterSegment, acSize, (byte) 28);
            MemorySegment adData = flecs_h.ecs_field_w_size(iterSegment, adSize, (byte) 29);

            // The count can be zero, in which case the loop is skipped and the callback is not
            // called for this invocation.
            int entityCount = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < entityCount; i++) {
                // Row i of a column starts at i times the component size. For a 12-byte component
                // at row 3, the read starts at byte offset 36. Because the size is a long, the
                // product is long and cannot overflow int.
                A aValue = aComponent.read(aData, i * aSize);
                B bValue = bComponent.read(bData, i * bSize);
                C cValue = cComponent.read(cData, i * cSize);
                D dValue = dComponent.read(dData, i * dSize);
                E eValue = eComponent.read(eData, i * eSize);
                F fValue = fComponent.read(fData, i * fSize);
                G gValue = gComponent.read(gData, i * gSize);
                H hValue = hComponent.read(hData, i * hSize);
                I iValue = iComponent.read(iData, i * iSize);
                J jValue = jComponent.read(jData, i * jSize);
                K kValue = kComponent.read(kData, i * kSize);
                L lValue = lComponent.read(lData, i * lSize);
                M mValue = mComponent.read(mData, i * mSize);
                N nValue = nComponent.read(nData, i * nSize);
                O oValue = oComponent.read(oData, i * oSize);
                P pValue = pComponent.read(pData, i * pSize);
                Q qValue = qComponent.read(qData, i * qSize);
                R rValue = rComponent.read(rData, i * rSize);
                S sValue = sComponent.read(sData, i * sSize);
                T tValue = tComponent.read(tData, i * tSize);
                U uValue = uComponent.read(uData, i * uSize);
                V vValue = vComponent.read(vData, i * vSize);
                W wValue = wComponent.read(wData, i * wSize);
                X xValue = xComponent.read(xData, i * xSize);
                Y yValue = yComponent.read(yData, i * ySize);
                Z zValue = zComponent.read(zData, i * zSize);
                AA aaValue = aaComponent.read(aaData, i * aaSize);
                AB abValue = abComponent.read(abData, i * abSize);
                AC acValue = acComponent.read(acData, i * acSize);
                AD adValue = adComponent.read(adData, i * adSize);

                // Called once per entity, after all thirty values for row i have been read, and in
                // row order.
                callback.accept(aValue, bValue, cValue, dValue, eValue, fValue, gValue, hValue, iValue, jValue, kValue, lValue, mValue, nValue, oValue, pValue, qValue, rValue, sValue, tValue, uValue, vValue, wValue, xValue, yValue, zValue, aaValue, abValue, acValue, adValue);
            }
        }, world.arena());

        // The stub is stored in desc so the native observer reaches this lambda. Calling each
        // again on the same builder overwrites this pointer with a new stub.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

    /**
     * Same as the overload above, but the callback also gets the entity id of each row as its
     * first argument.
     */
    public <A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> FlecsObserver each(
        Class<A> aClass,
        Class<B> bClass,
        Class<C> cClass,
        Class<D> dClass,
        Class<E> eClass,
        Class<F> fClass,
        Class<G> gClass,
        Class<H> hClass,
        Class<I> iClass,
        Class<J> jClass,
        Class<K> kClass,
        Class<L> lClass,
        Class<M> mClass,
        Class<N> nClass,
        Class<O> oClass,
        Class<P> pClass,
        Class<Q> qClass,
        Class<R> rClass,
        Class<S> sClass,
        Class<T> tClass,
        Class<U> uClass,
        Class<V> vClass,
        Class<W> wClass,
        Class<X> xClass,
        Class<Y> yClass,
        Class<Z> zClass,
        Class<AA> aaClass,
        Class<AB> abClass,
        Class<AC> acClass,
        Class<AD> adClass,
        Component30WithEntityCallback<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, AA, AB, AC, AD> callback
    ) {
        Component<A> aComponent = world.componentRegistry().getComponent(aClass);
        Component<B> bComponent = world.componentRegistry().getComponent(bClass);
        Component<C> cComponent = world.componentRegistry().getComponent(cClass);
        Component<D> dComponent = world.componentRegistry().getComponent(dClass);
        Component<E> eComponent = world.componentRegistry().getComponent(eClass);
        Component<F> fComponent = world.componentRegistry().getComponent(fClass);
        Component<G> gComponent = world.componentRegistry().getComponent(gClass);
        Component<H> hComponent = world.componentRegistry().getComponent(hClass);
        Component<I> iComponent = world.componentRegistry().getComponent(iClass);
        Component<J> jComponent = world.componentRegistry().getComponent(jClass);
        Component<K> kComponent = world.componentRegistry().getComponent(kClass);
        Component<L> lComponent = world.componentRegistry().getComponent(lClass);
        Component<M> mComponent = world.componentRegistry().getComponent(mClass);
        Component<N> nComponent = world.componentRegistry().getComponent(nClass);
        Component<O> oComponent = world.componentRegistry().getComponent(oClass);
        Component<P> pComponent = world.componentRegistry().getComponent(pClass);
        Component<Q> qComponent = world.componentRegistry().getComponent(qClass);
        Component<R> rComponent = world.componentRegistry().getComponent(rClass);
        Component<S> sComponent = world.componentRegistry().getComponent(sClass);
        Component<T> tComponent = world.componentRegistry().getComponent(tClass);
        Component<U> uComponent = world.componentRegistry().getComponent(uClass);
        Component<V> vComponent = world.componentRegistry().getComponent(vClass);
        Component<W> wComponent = world.componentRegistry().getComponent(wClass);
        Component<X> xComponent = world.componentRegistry().getComponent(xClass);
        Component<Y> yComponent = world.componentRegistry().getComponent(yClass);
        Component<Z> zComponent = world.componentRegistry().getComponent(zClass);
        Component<AA> aaComponent = world.componentRegistry().getComponent(aaClass);
        Component<AB> abComponent = world.componentRegistry().getComponent(abClass);
        Component<AC> acComponent = world.componentRegistry().getComponent(acClass);
        Component<AD> adComponent = world.componentRegistry().getComponent(adClass);

        long aSize = aComponent.size();
        long bSize = bComponent.size();
        long cSize = cComponent.size();
        long dSize = dComponent.size();
        long eSize = eComponent.size();
        long fSize = fComponent.size();
        long gSize = gComponent.size();
        long hSize = hComponent.size();
        long iSize = iComponent.size();
        long jSize = jComponent.size();
        long kSize = kComponent.size();
        long lSize = lComponent.size();
        long mSize = mComponent.size();
        long nSize = nComponent.size();
        long oSize = oComponent.size();
        long pSize = pComponent.size();
        long qSize = qComponent.size();
        long rSize = rComponent.size();
        long sSize = sComponent.size();
        long tSize = tComponent.size();
        long uSize = uComponent.size();
        long vSize = vComponent.size();
        long wSize = wComponent.size();
        long xSize = xComponent.size();
        long ySize = yComponent.size();
        long zSize = zComponent.size();
        long aaSize = aaComponent.size();
        long abSize = abComponent.size();
        long acSize = acComponent.size();
        long adSize = adComponent.size();

        final MemorySegment callbackStub = ecs_iter_action_t.allocate(iterSegment -> {
            // The entity ids of the rows in this invocation; row i of every field belongs to
            // entity i of this array.
            MemorySegment entities = ecs_iter_t.entities(iterSegment);
            // Field indexes 0 to 29 follow the argument order, and each field is fetched with the
            // size of its own component.
            MemorySegment aData = flecs_h.ecs_field_w_size(iterSegment, aSize, (byte) 0);
            MemorySegment bData = flecs_h.ecs_field_w_size(iterSegment, bSize, (byte) 1);
            MemorySegment cData = flecs_h.ecs_field_w_size(iterSegment, cSize, (byte) 2);
            MemorySegment dData = flecs_h.ecs_field_w_size(iterSegment, dSize, (byte) 3);
            MemorySegment eData = flecs_h.ecs_field_w_size(iterSegment, eSize, (byte) 4);
            MemorySegment fData = flecs_h.ecs_field_w_size(iterSegment, fSize, (byte) 5);
            MemorySegment gData = flecs_h.ecs_field_w_size(iterSegment, gSize, (byte) 6);
            MemorySegment hData = flecs_h.ecs_field_w_size(iterSegment, hSize, (byte) 7);
            MemorySegment iData = flecs_h.ecs_field_w_size(iterSegment, iSize, (byte) 8);
            MemorySegment jData = flecs_h.ecs_field_w_size(iterSegment, jSize, (byte) 9);
            MemorySegment kData = flecs_h.ecs_field_w_size(iterSegment, kSize, (byte) 10);
            MemorySegment lData = flecs_h.ecs_field_w_size(iterSegment, lSize, (byte) 11);
            MemorySegment mData = flecs_h.ecs_field_w_size(iterSegment, mSize, (byte) 12);
            MemorySegment nData = flecs_h.ecs_field_w_size(iterSegment, nSize, (byte) 13);
            MemorySegment oData = flecs_h.ecs_field_w_size(iterSegment, oSize, (byte) 14);
            MemorySegment pData = flecs_h.ecs_field_w_size(iterSegment, pSize, (byte) 15);
            MemorySegment qData = flecs_h.ecs_field_w_size(iterSegment, qSize, (byte) 16);
            MemorySegment rData = flecs_h.ecs_field_w_size(iterSegment, rSize, (byte) 17);
            MemorySegment sData = flecs_h.ecs_field_w_size(iterSegment, sSize, (byte) 18);
            MemorySegment tData = flecs_h.ecs_field_w_size(iterSegment, tSize, (byte) 19);
            MemorySegment uData = flecs_h.ecs_field_w_size(iterSegment, uSize, (byte) 20);
            MemorySegment vData = flecs_h.ecs_field_w_size(iterSegment, vSize, (byte) 21);
            MemorySegment wData = flecs_h.ecs_field_w_size(iterSegment, wSize, (byte) 22);
            MemorySegment xData = flecs_h.ecs_field_w_size(iterSegment, xSize, (byte) 23);
            MemorySegment yData = flecs_h.ecs_field_w_size(iterSegment, ySize, (byte) 24);
            MemorySegment zData = flecs_h.ecs_field_w_size(iterSegment, zSize, (byte) 25);
            MemorySegment aaData = flecs_h.ecs_field_w_size(iterSegment, aaSize, (byte) 26);
            MemorySegment abData = flecs_h.ecs_field_w_size(iterSegment, abSize, (byte) 27);
            MemorySegment acData = flecs_h.ecs_field_w_size(iterSegment, acSize, (byte) 28);
            MemorySegment adData = flecs_h.ecs_field_w_size(iterSegment, adSize, (byte) 29);

            // With a count of zero, neither the entity array nor the fields are read and the
            // callback is not called.
            int entityCount = ecs_iter_t.count(iterSegment);
            for (int i = 0; i < entityCount; i++) {
                // Entity ids are 64-bit, so index i is scaled by 8 bytes. For example, row 3 is
                // read at byte offset 24.
                long entity = entities.getAtIndex(ValueLayout.JAVA_LONG, i);
                // Same offset rule as above: row 3 of a 12-byte component starts at byte 36, and
                // the product stays long.
                A aValue = aComponent.read(aData, i * aSize);
                B bValue = bComponent.read(bData, i * bSize);
                C cValue = cComponent.read(cData, i * cSize);
                D dValue = dComponent.read(dData, i * dSize);
                E eValue = eComponent.read(eData, i * eSize);
                F fValue = fComponent.read(fData, i * fSize);
                G gValue = gComponent.read(gData, i * gSize);
                H hValue = hComponent.read(hData, i * hSize);
                I iValue = iComponent.read(iData, i * iSize);
                J jValue = jComponent.read(jData, i * jSize);
                K kValue = kComponent.read(kData, i * kSize);
                L lValue = lComponent.read(lData, i * lSize);
                M mValue = mComponent.read(mData, i * mSize);
                N nValue = nComponent.read(nData, i * nSize);
                O oValue = oComponent.read(oData, i * oSize);
                P pValue = pComponent.read(pData, i * pSize);
                Q qValue = qComponent.read(qData, i * qSize);
                R rValue = rComponent.read(rData, i * rSize);
                S sValue = sComponent.read(sData, i * sSize);
                T tValue = tComponent.read(tData, i * tSize);
                U uValue = uComponent.read(uData, i * uSize);
                V vValue = vComponent.read(vData, i * vSize);
                W wValue = wComponent.read(wData, i * wSize);
                X xValue = xComponent.read(xData, i * xSize);
                Y yValue = yComponent.read(yData, i * ySize);
                Z zValue = zComponent.read(zData, i * zSize);
                AA aaValue = aaComponent.read(aaData, i * aaSize);
                AB abValue = abComponent.read(abData, i * abSize);
                AC acValue = acComponent.read(acData, i * acSize);
                AD adValue = adComponent.read(adData, i * adSize);

                // The entity id goes first, then the thirty component values in argument order.
                callback.accept(entity, aValue, bValue, cValue, dValue, eValue, fValue, gValue, hValue, iValue, jValue, kValue, lValue, mValue, nValue, oValue, pValue, qValue, rValue, sValue, tValue, uValue, vValue, wValue, xValue, yValue, zValue, aaValue, abValue, acValue, adValue);
            }
        }, world.arena());

        // Overwrites any callback that an earlier each() call stored in desc.
        ecs_observer_desc_t.callback(desc, callbackStub);
        return build();
    }

}
