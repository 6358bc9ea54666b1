package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Query statistics.
 * {@snippet lang=c :
 * struct ecs_query_stats_t {
 *     ecs_id_t first_;
 *     ecs_metric_t result_count;
 *     ecs_metric_t matched_table_count;
 *     ecs_metric_t matched_entity_count;
 *     ecs_id_t last_;
 *     int32_t t;
 * }
 * }
 */
public class ecs_query_stats_t {

    /**
     * Instances are never created; every accessor is static and works on a MemorySegment.
     */
    ecs_query_stats_t() {
        // Should not be called directly
    }

    /**
     * The two 8-byte ids bracket the metric groups. The trailing 4 bytes of padding after the int
     * t round the size up to a multiple of the struct's 8-byte alignment, so consecutive array
     * elements stay aligned for the long fields.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("first_"),
        ecs_metric_t.layout().withName("result_count"),
        ecs_metric_t.layout().withName("matched_table_count"),
        ecs_metric_t.layout().withName("matched_entity_count"),
        flecs_h.C_LONG.withName("last_"),
        flecs_h.C_INT.withName("t"),
        MemoryLayout.paddingLayout(4)
    ).withName("ecs_query_stats_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast requires an 8-byte long layout for the id, since the Java getter returns a long.
     */
    private static final ValueLayout.OfLong first_$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("first_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_id_t first_
     * }
     */
    public static final ValueLayout.OfLong first_$layout() {
        return first_$LAYOUT;
    }

    /**
     * first_ is the first member, so this is 0.
     */
    private static final long first_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("first_"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_id_t first_
     * }
     */
    public static final long first_$offset() {
        return first_$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_id_t first_
     * }
     */
    public static long first_(MemorySegment struct) {
        return struct.get(first_$LAYOUT, first_$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_id_t first_
     * }
     */
    public static void first_(MemorySegment struct, long fieldValue) {
        struct.set(first_$LAYOUT, first_$OFFSET, fieldValue);
    }

    /**
     * The nested metric is exposed as a whole group layout. Its internal fields are reached
     * through ecs_metric_t's own accessors on the slice.
     */
    private static final GroupLayout result_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("result_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_metric_t result_count
     * }
     */
    public static final GroupLayout result_count$layout() {
        return result_count$LAYOUT;
    }

    private static final long result_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("result_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_metric_t result_count
     * }
     */
    public static final long result_count$offset() {
        return result_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_metric_t result_count
     * }
     */
    public static MemorySegment result_count(MemorySegment struct) {
        // This returns a view over the metric's bytes inside this struct, not a copy.
        return struct.asSlice(result_count$OFFSET, result_count$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_metric_t result_count
     * }
     */
    public static void result_count(MemorySegment struct, MemorySegment fieldValue) {
        // This copies the full metric size from the start of fieldValue. A shorter fieldValue
        // throws.
        MemorySegment.copy(fieldValue, 0L, struct, result_count$OFFSET, result_count$LAYOUT.byteSize());
    }

    private static final GroupLayout matched_table_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("matched_table_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_metric_t matched_table_count
     * }
     */
    public static final GroupLayout matched_table_count$layout() {
        return matched_table_count$LAYOUT;
    }

    private static final long matched_table_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("matched_table_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_metric_t matched_table_count
     * }
     */
    public static final long matched_table_count$offset() {
        return matched_table_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_metric_t matched_table_count
     * }
     */
    public static MemorySegment matched_table_count(MemorySegment struct) {
        // This is a live view, like the result_count getter.
        return struct.asSlice(matched_table_count$OFFSET, matched_table_count$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_metric_t matched_table_count
     * }
     */
    public static void matched_table_count(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must be at least one metric in size.
        MemorySegment.copy(fieldValue, 0L, struct, matched_table_count$OFFSET, matched_table_count$LAYOUT.byteSize());
    }

    private static final GroupLayout matched_entity_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("matched_entity_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_metric_t matched_entity_count
     * }
     */
    public static final GroupLayout matched_entity_count$layout() {
        return matched_entity_count$LAYOUT;
    }

    private static final long matched_entity_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("matched_entity_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_metric_t matched_entity_count
     * }
     */
    public static final long matched_entity_count$offset() {
        return matched_entity_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_metric_t matched_entity_count
     * }
     */
    public static MemorySegment matched_entity_count(MemorySegment struct) {
        // This is a live view into the struct.
        return struct.asSlice(matched_entity_count$OFFSET, matched_entity_count$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_metric_t matched_entity_count
     * }
     */
    public static void matched_entity_count(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must be at least one metric in size.
        MemorySegment.copy(fieldValue, 0L, struct, matched_entity_count$OFFSET, matched_entity_count$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfLong last_$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("last_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_id_t last_
     * }
     */
    public static final ValueLayout.OfLong last_$layout() {
        return last_$LAYOUT;
    }

    /**
     * This offset follows the three metrics, so it moves if the metric layout changes size.
     */
    private static final long last_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("last_"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_id_t last_
     * }
     */
    public static final long last_$offset() {
        return last_$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_id_t last_
     * }
     */
    public static long last_(MemorySegment struct) {
        return struct.get(last_$LAYOUT, last_$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_id_t last_
     * }
     */
    public static void last_(MemorySegment struct, long fieldValue) {
        struct.set(last_$LAYOUT, last_$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt t$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("t"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t t
     * }
     */
    public static final ValueLayout.OfInt t$layout() {
        return t$LAYOUT;
    }

    /**
     * t comes after last_, and the 4 padding bytes follow it. Writing t never touches that
     * padding.
     */
    private static final long t$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("t"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t t
     * }
     */
    public static final long t$offset() {
        return t$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t t
     * }
     */
    public static int t(MemorySegment struct) {
        return struct.get(t$LAYOUT, t$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t t
     * }
     */
    public static void t(MemorySegment struct, int fieldValue) {
        struct.set(t$LAYOUT, t$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index times the padded struct size and runs to the end of the array
        // segment.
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
        // Each element includes the 4 trailing padding bytes, so the array stride equals sizeof().
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} action (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} action (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted call. The size is derived from the layout and is not checked
        // against the native allocation.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
