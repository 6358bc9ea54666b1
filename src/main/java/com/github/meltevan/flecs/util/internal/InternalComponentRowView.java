package com.github.meltevan.flecs.util.internal;

import com.github.meltevan.flecs.ComponentRowView;

import java.lang.foreign.MemorySegment;

/**
 * Holds the native segment and element count of a run of InternalComponent values, both set by the
 * caller through the setters. The size it reports comes from the shared layout, so it is the size
 * of one element and does not change with count.
 */
public final class InternalComponentRowView implements ComponentRowView {
    private MemorySegment segment;
    private int count;
    private int size;

    @Override
    public void setSegment(MemorySegment segment) {
        this.segment = segment;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public MemorySegment segment() {
        return segment;
    }

    @Override
    public int count() {
        return count;
    }

    @Override
    public long size() {
        return InternalComponentComponent.LAYOUT.byteSize();
    }
}
