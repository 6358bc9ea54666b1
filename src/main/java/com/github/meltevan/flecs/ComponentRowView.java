package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;

/**
 * A run of count component values, packed size bytes apart in segment.
 */
public interface ComponentRowView {

    void setSegment(MemorySegment segment);

    void setCount(int count);

    MemorySegment segment();

    int count();

    long size();
}
