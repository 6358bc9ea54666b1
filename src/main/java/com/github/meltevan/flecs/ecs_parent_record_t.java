package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors for a native ecs_parent_record_t made of two 4-byte ints.
 */
public class ecs_parent_record_t {

     ecs_parent_record_t() {
         // Should not be called directly
     }
     /**
      * entity is declared here as a 32-bit C_INT, so it sits at byte 0 and count at byte 4, for 8
      * bytes in all; widening either field moves count and changes the array stride.
      */
     private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs_h.C_INT.withName("entity"),
        flecs_h.C_INT.withName("count")
    ).withName("ecs_parent_record_t");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    private static final ValueLayout.OfInt entity$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    public static final ValueLayout.OfInt entity$layout() {
        return entity$LAYOUT;
    }

    private static final long entity$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entity"));

    public static final long entity$offset() {
        return entity$OFFSET;
    }

    /**
     * Returns the raw 32-bit value with no widening or masking applied.
     */
    public static int entity(MemorySegment struct) {
        return struct.get(entity$LAYOUT, entity$OFFSET);
    }

    public static void entity(MemorySegment struct, int fieldValue) {
        struct.set(entity$LAYOUT, entity$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    public static final ValueLayout.OfInt count$layout() {
        return count$LAYOUT;
    }

    private static final long count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("count"));

    public static final long count$offset() {
        return count$OFFSET;
    }

    public static int count(MemorySegment struct) {
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    public static void count(MemorySegment struct, int fieldValue) {
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With an 8-byte stride, index 5 starts at byte 40 of array.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // For example 4 records take 32 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Access is limited to 8 * elementCount bytes, and the memory's lifetime follows arena.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
