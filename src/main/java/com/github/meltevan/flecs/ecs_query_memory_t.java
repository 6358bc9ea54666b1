package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_query_memory_t {
 *     int32_t count;
 *     int32_t cached_count;
 *     int32_t bytes_query;
 *     int32_t bytes_cache;
 *     int32_t bytes_group_by;
 *     int32_t bytes_order_by;
 *     int32_t bytes_plan;
 *     int32_t bytes_terms;
 *     int32_t bytes_misc;
 * }
 * }
 */
public class ecs_query_memory_t {

    /**
     * Instances are never created; every accessor is static and works on a MemorySegment that
     * holds the struct.
     */
    ecs_query_memory_t() {
        // Should not be called directly
    }

    /**
     * Nine 4-byte ints with no padding, so the fields sit at offsets 0, 4, 8, 12, 16, 20, 24, 28
     * and 32, and the struct is 36 bytes. The field order must match the native struct, or every
     * offset after a change shifts.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("count"),
        flecs_h.C_INT.withName("cached_count"),
        flecs_h.C_INT.withName("bytes_query"),
        flecs_h.C_INT.withName("bytes_cache"),
        flecs_h.C_INT.withName("bytes_group_by"),
        flecs_h.C_INT.withName("bytes_order_by"),
        flecs_h.C_INT.withName("bytes_plan"),
        flecs_h.C_INT.withName("bytes_terms"),
        flecs_h.C_INT.withName("bytes_misc")
    ).withName("$anon$15328:9");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds only while the field is declared with an int layout. Changing its layout type
     * makes class initialisation fail here.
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
     * The offset is computed once from the layout, so accessors never hard-code positions. For
     * count it is 0.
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
        // The read is bounds-checked against the segment. A segment shorter than the offset plus 4
        // bytes throws instead of reading past the struct.
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static void count(MemorySegment struct, int fieldValue) {
        // The write goes straight into native memory. It throws if the segment is read-only, too
        // short, or its arena is closed.
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt cached_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cached_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t cached_count
     * }
     */
    public static final ValueLayout.OfInt cached_count$layout() {
        return cached_count$LAYOUT;
    }

    /**
     * This is 4, directly after count.
     */
    private static final long cached_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cached_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t cached_count
     * }
     */
    public static final long cached_count$offset() {
        return cached_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t cached_count
     * }
     */
    public static int cached_count(MemorySegment struct) {
        return struct.get(cached_count$LAYOUT, cached_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t cached_count
     * }
     */
    public static void cached_count(MemorySegment struct, int fieldValue) {
        struct.set(cached_count$LAYOUT, cached_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_query$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_query"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_query
     * }
     */
    public static final ValueLayout.OfInt bytes_query$layout() {
        return bytes_query$LAYOUT;
    }

    /**
     * This is 8. It is the third int of the struct.
     */
    private static final long bytes_query$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_query"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_query
     * }
     */
    public static final long bytes_query$offset() {
        return bytes_query$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_query
     * }
     */
    public static int bytes_query(MemorySegment struct) {
        return struct.get(bytes_query$LAYOUT, bytes_query$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_query
     * }
     */
    public static void bytes_query(MemorySegment struct, int fieldValue) {
        struct.set(bytes_query$LAYOUT, bytes_query$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_cache$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_cache"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_cache
     * }
     */
    public static final ValueLayout.OfInt bytes_cache$layout() {
        return bytes_cache$LAYOUT;
    }

    /**
     * This is 12.
     */
    private static final long bytes_cache$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_cache"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_cache
     * }
     */
    public static final long bytes_cache$offset() {
        return bytes_cache$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_cache
     * }
     */
    public static int bytes_cache(MemorySegment struct) {
        return struct.get(bytes_cache$LAYOUT, bytes_cache$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_cache
     * }
     */
    public static void bytes_cache(MemorySegment struct, int fieldValue) {
        struct.set(bytes_cache$LAYOUT, bytes_cache$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_group_by$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_group_by"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_group_by
     * }
     */
    public static final ValueLayout.OfInt bytes_group_by$layout() {
        return bytes_group_by$LAYOUT;
    }

    /**
     * This is 16.
     */
    private static final long bytes_group_by$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_group_by"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_group_by
     * }
     */
    public static final long bytes_group_by$offset() {
        return bytes_group_by$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_group_by
     * }
     */
    public static int bytes_group_by(MemorySegment struct) {
        return struct.get(bytes_group_by$LAYOUT, bytes_group_by$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_group_by
     * }
     */
    public static void bytes_group_by(MemorySegment struct, int fieldValue) {
        struct.set(bytes_group_by$LAYOUT, bytes_group_by$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_order_by$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_order_by"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_order_by
     * }
     */
    public static final ValueLayout.OfInt bytes_order_by$layout() {
        return bytes_order_by$LAYOUT;
    }

    /**
     * This is 20.
     */
    private static final long bytes_order_by$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_order_by"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_order_by
     * }
     */
    public static final long bytes_order_by$offset() {
        return bytes_order_by$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_order_by
     * }
     */
    public static int bytes_order_by(MemorySegment struct) {
        return struct.get(bytes_order_by$LAYOUT, bytes_order_by$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_order_by
     * }
     */
    public static void bytes_order_by(MemorySegment struct, int fieldValue) {
        struct.set(bytes_order_by$LAYOUT, bytes_order_by$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_plan$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_plan"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_plan
     * }
     */
    public static final ValueLayout.OfInt bytes_plan$layout() {
        return bytes_plan$LAYOUT;
    }

    /**
     * This is 24.
     */
    private static final long bytes_plan$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_plan"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_plan
     * }
     */
    public static final long bytes_plan$offset() {
        return bytes_plan$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_plan
     * }
     */
    public static int bytes_plan(MemorySegment struct) {
        return struct.get(bytes_plan$LAYOUT, bytes_plan$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_plan
     * }
     */
    public static void bytes_plan(MemorySegment struct, int fieldValue) {
        struct.set(bytes_plan$LAYOUT, bytes_plan$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_terms$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_terms"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_terms
     * }
     */
    public static final ValueLayout.OfInt bytes_terms$layout() {
        return bytes_terms$LAYOUT;
    }

    /**
     * This is 28.
     */
    private static final long bytes_terms$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_terms"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_terms
     * }
     */
    public static final long bytes_terms$offset() {
        return bytes_terms$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_terms
     * }
     */
    public static int bytes_terms(MemorySegment struct) {
        return struct.get(bytes_terms$LAYOUT, bytes_terms$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_terms
     * }
     */
    public static void bytes_terms(MemorySegment struct, int fieldValue) {
        struct.set(bytes_terms$LAYOUT, bytes_terms$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_misc$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_misc"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_misc
     * }
     */
    public static final ValueLayout.OfInt bytes_misc$layout() {
        return bytes_misc$LAYOUT;
    }

    /**
     * This is 32, the last field. Its 4 bytes end exactly at the 36-byte struct size.
     */
    private static final long bytes_misc$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_misc"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_misc
     * }
     */
    public static final long bytes_misc$offset() {
        return bytes_misc$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_misc
     * }
     */
    public static int bytes_misc(MemorySegment struct) {
        return struct.get(bytes_misc$LAYOUT, bytes_misc$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_misc
     * }
     */
    public static void bytes_misc(MemorySegment struct, int fieldValue) {
        struct.set(bytes_misc$LAYOUT, bytes_misc$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index times 36 bytes and runs to the end of the array segment, not
        // just one element. For example, index 2 starts at byte 72. An index past the end throws.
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
        // The allocator gets the full layout, so the memory is 36 bytes and 4-byte aligned.
        // Whether it is zeroed depends on the allocator.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The sequence layout multiplies the element count by 36. A count so large that the total
        // overflows a long is rejected when the layout is built.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} action (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is the single-element case of the overload below. The result spans 36 bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} action (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method and needs native access enabled. The size is taken on
        // trust: naming more elements than the native memory holds lets later reads go out of
        // bounds.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
