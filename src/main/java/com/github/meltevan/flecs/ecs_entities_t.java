package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_entities_t {
 *     uint64_t *ids;
 *     int32_t count;
 *     int32_t alive_count;
 * }
 * }
 */
public class ecs_entities_t {

    /**
     * Instances are never used; every accessor is static and works on a MemorySegment that holds
     * the struct bytes.
     */
    ecs_entities_t() {
        // Should not be called directly
    }

    /**
     * Field order must match the C struct exactly, since offsets are computed from this layout; an
     * 8-byte pointer followed by two 4-byte ints gives offsets 0, 8 and 12 and a total size of 16
     * with no padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("ids"),
        flecs_h.C_INT.withName("count"),
        flecs_h.C_INT.withName("alive_count")
    ).withName("ecs_entities_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds because C_POINTER is an AddressLayout; the pointer read through it has zero
     * length until reinterpreted with the element count.
     */
    private static final AddressLayout ids$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ids"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t *ids
     * }
     */
    public static final AddressLayout ids$layout() {
        return ids$LAYOUT;
    }

    private static final long ids$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ids"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t *ids
     * }
     */
    public static final long ids$offset() {
        return ids$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t *ids
     * }
     */
    public static MemorySegment ids(MemorySegment struct) {
        // Returns the raw address of the ids array; to read elements, reinterpret it to count
        // times 8 bytes before indexing.
        return struct.get(ids$LAYOUT, ids$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t *ids
     * }
     */
    public static void ids(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ids$LAYOUT, ids$OFFSET, fieldValue);
    }

    /**
     * Selecting by name once at class load keeps the per-access cost to a fixed offset read.
     */
    private static final ValueLayout.OfInt count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static final ValueLayout.OfInt count$layout() {
        return count$LAYOUT;
    }

    /**
     * Offset is 8 here, directly after the pointer field.
     */
    private static final long count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static final long count$offset() {
        return count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static int count(MemorySegment struct) {
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static void count(MemorySegment struct, int fieldValue) {
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt alive_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alive_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t alive_count
     * }
     */
    public static final ValueLayout.OfInt alive_count$layout() {
        return alive_count$LAYOUT;
    }

    /**
     * Offset is 12, the last four bytes of the 16-byte struct.
     */
    private static final long alive_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("alive_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t alive_count
     * }
     */
    public static final long alive_count$offset() {
        return alive_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t alive_count
     * }
     */
    public static int alive_count(MemorySegment struct) {
        return struct.get(alive_count$LAYOUT, alive_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t alive_count
     * }
     */
    public static void alive_count(MemorySegment struct, int fieldValue) {
        struct.set(alive_count$LAYOUT, alive_count$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // No bounds check is made against the count; an index past the array end fails only when
        // the slice offset exceeds the segment size.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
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
        // Allocation size is elementCount times 16; a negative count is rejected by
        // sequenceLayout.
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
        // The size is trusted as given: reinterpret only resizes the view, so a wrong elementCount
        // lets reads run past the native allocation.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
