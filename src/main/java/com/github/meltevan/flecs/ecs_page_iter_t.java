package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors for a native ecs_page_iter_t made of three consecutive 4-byte ints.
 */
public class ecs_page_iter_t {

     ecs_page_iter_t() {
         // Should not be called directly
     }
     /**
      * With three C_INT fields and no padding, offset, limit and remaining sit at bytes 0, 4 and 8
      * and the struct occupies 12 bytes.
      */
     private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs_h.C_INT.withName("offset"),
        flecs_h.C_INT.withName("limit"),
        flecs_h.C_INT.withName("remaining")
    ).withName("ecs_page_iter_t");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    private static final ValueLayout.OfInt offset$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("offset"));

    public static final ValueLayout.OfInt offset$layout() {
        return offset$LAYOUT;
    }

    private static final long offset$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("offset"));

    public static final long offset$offset() {
        return offset$OFFSET;
    }

    /**
     * Reads a 32-bit int at its aligned offset; struct must be at least 4-byte aligned or the
     * access throws.
     */
    public static int offset(MemorySegment struct) {
        return struct.get(offset$LAYOUT, offset$OFFSET);
    }

    public static void offset(MemorySegment struct, int fieldValue) {
        struct.set(offset$LAYOUT, offset$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt limit$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("limit"));

    public static final ValueLayout.OfInt limit$layout() {
        return limit$LAYOUT;
    }

    private static final long limit$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("limit"));

    public static final long limit$offset() {
        return limit$OFFSET;
    }

    public static int limit(MemorySegment struct) {
        return struct.get(limit$LAYOUT, limit$OFFSET);
    }

    public static void limit(MemorySegment struct, int fieldValue) {
        struct.set(limit$LAYOUT, limit$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt remaining$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("remaining"));

    public static final ValueLayout.OfInt remaining$layout() {
        return remaining$LAYOUT;
    }

    private static final long remaining$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("remaining"));

    public static final long remaining$offset() {
        return remaining$OFFSET;
    }

    public static int remaining(MemorySegment struct) {
        return struct.get(remaining$LAYOUT, remaining$OFFSET);
    }

    /**
     * Writes only this field; nothing in this class keeps remaining consistent with offset or
     * limit.
     */
    public static void remaining(MemorySegment struct, int fieldValue) {
        struct.set(remaining$LAYOUT, remaining$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With a stride of 12 bytes, index 2 starts at byte 24 of array.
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
        // For example 10 elements take 120 bytes; a negative elementCount throws.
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
        // The returned segment is 12 * elementCount bytes long, and reads past that range throw.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
