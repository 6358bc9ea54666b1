/*
 * Describes a native struct that is a single fixed array of 14 ints, and gives access to it either
 * as one sub-segment or element by element. Whole-array access slices or copies the array bytes,
 * while element access goes through a VarHandle derived from the sequence layout. Allocation and
 * resizing helpers produce segments to pass to these accessors.
 */
package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

public class ecs_table_histogram_t {

    ecs_table_histogram_t() {
        // Should not be called directly
    }

    /**
     * With 4-byte ints the array, and so the whole struct, spans 56 bytes at offset 0.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MemoryLayout.sequenceLayout(14, flecs_h.C_INT).withName("entity_counts")
    ).withName("$anon$15360:9");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final SequenceLayout entity_counts$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity_counts"));

    public static final SequenceLayout entity_counts$layout() {
        return entity_counts$LAYOUT;
    }

    private static final long entity_counts$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entity_counts"));

    public static final long entity_counts$offset() {
        return entity_counts$OFFSET;
    }

    /**
     * Returns a live view of all 14 ints; changes through it modify struct.
     */
    public static MemorySegment entity_counts(MemorySegment struct) {
        return struct.asSlice(entity_counts$OFFSET, entity_counts$LAYOUT.byteSize());
    }

    /**
     * Copies the full array size from the start of fieldValue, which must hold at least that many
     * bytes.
     */
    public static void entity_counts(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, entity_counts$OFFSET, entity_counts$LAYOUT.byteSize());
    }

    /**
     * Holds the single array dimension, matching the 14 in the layout above.
     */
    private static long[] entity_counts$DIMS = { 14 };

    public static long[] entity_counts$dimensions() {
        return entity_counts$DIMS;
    }

    /**
     * The handle takes the segment, a base offset and an element index, and checks the index
     * against the 14 elements.
     */
    private static final VarHandle entity_counts$ELEM_HANDLE = entity_counts$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Reads element index0 at base offset plus index0 times the int size, for example index 3
     * lands at byte 12; an index outside 0 to 13 throws IndexOutOfBoundsException.
     */
    public static int entity_counts(MemorySegment struct, long index0) {
        return (int)entity_counts$ELEM_HANDLE.get(struct, entity_counts$OFFSET, index0);
    }

    public static void entity_counts(MemorySegment struct, long index0, int fieldValue) {
        entity_counts$ELEM_HANDLE.set(struct, entity_counts$OFFSET, index0, fieldValue);
    }

    /**
     * Histogram for number of entities of a table.
     * {@snippet lang=c :
     * struct {
     *     int entity_counts[14];
     * }
     *}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Starts at struct number index of array, for example index 2 at byte 112 with a 56-byte
        // struct.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
