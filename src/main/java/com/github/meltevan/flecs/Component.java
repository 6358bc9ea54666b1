package com.github.meltevan.flecs;

import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;

/**
 * Reads and writes one component record in native memory. The annotation processor writes an
 * implementation, named after the record with the suffix Component, for every component record.
 */
public interface Component<T> {

    MemoryLayout layout();

    void write(MemorySegment segment, long offset, T data);

    T read(MemorySegment segment, long offset);

    T[] createArray(int size);

    default long offsetOf(String fieldName) {
        return layout().byteOffset(MemoryLayout.PathElement.groupElement(fieldName));
    }

    /**
     * The byte size of one value, which is also the stride between rows of a native column.
     */
    default long size() {
        return layout().byteSize();
    }
}
