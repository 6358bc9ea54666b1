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
 * struct ecs_table_memory_t {
 *     int32_t count;
 *     int32_t empty_count;
 *     int32_t column_count;
 *     int32_t bytes_table;
 *     int32_t bytes_type;
 *     int32_t bytes_entities;
 *     int32_t bytes_overrides;
 *     int32_t bytes_column_map;
 *     int32_t bytes_component_map;
 *     int32_t bytes_dirty_state;
 *     int32_t bytes_edges;
 * }
 * }
 */
public class ecs_table_memory_t {

    /**
     * Instances carry no state; every accessor is static and works on a MemorySegment that holds
     * the struct.
     */
    ecs_table_memory_t() {
        // Should not be called directly
    }

    /**
     * Field order and types must match the C struct exactly, because every offset below is derived
     * from this layout. Eleven 4-byte ints with no padding give offsets 0, 4, 8 … 40 and a total
     * size of 44 bytes. Reordering or retyping an entry silently shifts every later field.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("count"),
        flecs_h.C_INT.withName("empty_count"),
        flecs_h.C_INT.withName("column_count"),
        flecs_h.C_INT.withName("bytes_table"),
        flecs_h.C_INT.withName("bytes_type"),
        flecs_h.C_INT.withName("bytes_entities"),
        flecs_h.C_INT.withName("bytes_overrides"),
        flecs_h.C_INT.withName("bytes_column_map"),
        flecs_h.C_INT.withName("bytes_component_map"),
        flecs_h.C_INT.withName("bytes_dirty_state"),
        flecs_h.C_INT.withName("bytes_edges")
    ).withName("$anon$15345:9");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // This same instance is the source for all field layouts, offsets, sizes and allocations
        // in this class, so changing it changes all of them together.
        return $LAYOUT;
    }

    /**
     * The cast to OfInt holds only while the "count" entry in $LAYOUT is an int layout; changing
     * its type there makes class initialisation fail with ClassCastException.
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
     * This is resolved once at class load. With "count" first in the struct it is 0.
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
        // The segment must span at least offset plus 4 bytes and be suitably aligned for an int;
        // otherwise get throws. If the segment's arena is closed, the read throws
        // IllegalStateException.
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static void count(MemorySegment struct, int fieldValue) {
        // This writes straight into native memory with no range check on the value. Any int,
        // including negatives, is stored as given.
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    /**
     * The cast is only valid while "empty_count" stays an int in $LAYOUT.
     */
    private static final ValueLayout.OfInt empty_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("empty_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t empty_count
     * }
     */
    public static final ValueLayout.OfInt empty_count$layout() {
        return empty_count$LAYOUT;
    }

    /**
     * This follows count, so it resolves to 4.
     */
    private static final long empty_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("empty_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t empty_count
     * }
     */
    public static final long empty_count$offset() {
        return empty_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t empty_count
     * }
     */
    public static int empty_count(MemorySegment struct) {
        return struct.get(empty_count$LAYOUT, empty_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t empty_count
     * }
     */
    public static void empty_count(MemorySegment struct, int fieldValue) {
        struct.set(empty_count$LAYOUT, empty_count$OFFSET, fieldValue);
    }

    /**
     * The cast is only valid while "column_count" stays an int in $LAYOUT.
     */
    private static final ValueLayout.OfInt column_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("column_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t column_count
     * }
     */
    public static final ValueLayout.OfInt column_count$layout() {
        return column_count$LAYOUT;
    }

    /**
     * This is the third int, at 8.
     */
    private static final long column_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("column_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t column_count
     * }
     */
    public static final long column_count$offset() {
        return column_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t column_count
     * }
     */
    public static int column_count(MemorySegment struct) {
        return struct.get(column_count$LAYOUT, column_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t column_count
     * }
     */
    public static void column_count(MemorySegment struct, int fieldValue) {
        struct.set(column_count$LAYOUT, column_count$OFFSET, fieldValue);
    }

    /**
     * The cast is only valid while "bytes_table" stays an int in $LAYOUT.
     */
    private static final ValueLayout.OfInt bytes_table$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_table"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_table
     * }
     */
    public static final ValueLayout.OfInt bytes_table$layout() {
        return bytes_table$LAYOUT;
    }

    /**
     * This is the fourth int, at 12.
     */
    private static final long bytes_table$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_table"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_table
     * }
     */
    public static final long bytes_table$offset() {
        return bytes_table$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_table
     * }
     */
    public static int bytes_table(MemorySegment struct) {
        return struct.get(bytes_table$LAYOUT, bytes_table$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_table
     * }
     */
    public static void bytes_table(MemorySegment struct, int fieldValue) {
        struct.set(bytes_table$LAYOUT, bytes_table$OFFSET, fieldValue);
    }

    /**
     * The cast is only valid while "bytes_type" stays an int in $LAYOUT.
     */
    private static final ValueLayout.OfInt bytes_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_type
     * }
     */
    public static final ValueLayout.OfInt bytes_type$layout() {
        return bytes_type$LAYOUT;
    }

    /**
     * This is the fifth int, at 16.
     */
    private static final long bytes_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_type
     * }
     */
    public static final long bytes_type$offset() {
        return bytes_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_type
     * }
     */
    public static int bytes_type(MemorySegment struct) {
        return struct.get(bytes_type$LAYOUT, bytes_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_type
     * }
     */
    public static void bytes_type(MemorySegment struct, int fieldValue) {
        struct.set(bytes_type$LAYOUT, bytes_type$OFFSET, fieldValue);
    }

    /**
     * The cast is only valid while "bytes_entities" stays an int in $LAYOUT.
     */
    private static final ValueLayout.OfInt bytes_entities$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_entities"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_entities
     * }
     */
    public static final ValueLayout.OfInt bytes_entities$layout() {
        return bytes_entities$LAYOUT;
    }

    /**
     * This is the sixth int, at 20.
     */
    private static final long bytes_entities$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_entities"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_entities
     * }
     */
    public static final long bytes_entities$offset() {
        return bytes_entities$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_entities
     * }
     */
    public static int bytes_entities(MemorySegment struct) {
        return struct.get(bytes_entities$LAYOUT, bytes_entities$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_entities
     * }
     */
    public static void bytes_entities(MemorySegment struct, int fieldValue) {
        struct.set(bytes_entities$LAYOUT, bytes_entities$OFFSET, fieldValue);
    }

    /**
     * The cast is only valid while "bytes_overrides" stays an int in $LAYOUT.
     */
    private static final ValueLayout.OfInt bytes_overrides$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_overrides"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_overrides
     * }
     */
    public static final ValueLayout.OfInt bytes_overrides$layout() {
        return bytes_overrides$LAYOUT;
    }

    /**
     * This is the seventh int, at 24.
     */
    private static final long bytes_overrides$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_overrides"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_overrides
     * }
     */
    public static final long bytes_overrides$offset() {
        return bytes_overrides$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_overrides
     * }
     */
    public static int bytes_overrides(MemorySegment struct) {
        return struct.get(bytes_overrides$LAYOUT, bytes_overrides$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_overrides
     * }
     */
    public static void bytes_overrides(MemorySegment struct, int fieldValue) {
        struct.set(bytes_overrides$LAYOUT, bytes_overrides$OFFSET, fieldValue);
    }

    /**
     * The cast is only valid while "bytes_column_map" stays an int in $LAYOUT.
     */
    private static final ValueLayout.OfInt bytes_column_map$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_column_map"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_column_map
     * }
     */
    public static final ValueLayout.OfInt bytes_column_map$layout() {
        return bytes_column_map$LAYOUT;
    }

    /**
     * This is the eighth int, at 28.
     */
    private static final long bytes_column_map$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_column_map"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_column_map
     * }
     */
    public static final long bytes_column_map$offset() {
        return bytes_column_map$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_column_map
     * }
     */
    public static int bytes_column_map(MemorySegment struct) {
        return struct.get(bytes_column_map$LAYOUT, bytes_column_map$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_column_map
     * }
     */
    public static void bytes_column_map(MemorySegment struct, int fieldValue) {
        struct.set(bytes_column_map$LAYOUT, bytes_column_map$OFFSET, fieldValue);
    }

    /**
     * The cast is only valid while "bytes_component_map" stays an int in $LAYOUT.
     */
    private static final ValueLayout.OfInt bytes_component_map$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_component_map"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_component_map
     * }
     */
    public static final ValueLayout.OfInt bytes_component_map$layout() {
        return bytes_component_map$LAYOUT;
    }

    /**
     * This is the ninth int, at 32.
     */
    private static final long bytes_component_map$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_component_map"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_component_map
     * }
     */
    public static final long bytes_component_map$offset() {
        return bytes_component_map$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_component_map
     * }
     */
    public static int bytes_component_map(MemorySegment struct) {
        return struct.get(bytes_component_map$LAYOUT, bytes_component_map$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_component_map
     * }
     */
    public static void bytes_component_map(MemorySegment struct, int fieldValue) {
        struct.set(bytes_component_map$LAYOUT, bytes_component_map$OFFSET, fieldValue);
    }

    /**
     * The cast is only valid while "bytes_dirty_state" stays an int in $LAYOUT.
     */
    private static final ValueLayout.OfInt bytes_dirty_state$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_dirty_state"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_dirty_state
     * }
     */
    public static final ValueLayout.OfInt bytes_dirty_state$layout() {
        return bytes_dirty_state$LAYOUT;
    }

    /**
     * This is the tenth int, at 36.
     */
    private static final long bytes_dirty_state$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_dirty_state"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_dirty_state
     * }
     */
    public static final long bytes_dirty_state$offset() {
        return bytes_dirty_state$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_dirty_state
     * }
     */
    public static int bytes_dirty_state(MemorySegment struct) {
        return struct.get(bytes_dirty_state$LAYOUT, bytes_dirty_state$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_dirty_state
     * }
     */
    public static void bytes_dirty_state(MemorySegment struct, int fieldValue) {
        struct.set(bytes_dirty_state$LAYOUT, bytes_dirty_state$OFFSET, fieldValue);
    }

    /**
     * The cast is only valid while "bytes_edges" stays an int in $LAYOUT.
     */
    private static final ValueLayout.OfInt bytes_edges$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_edges"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_edges
     * }
     */
    public static final ValueLayout.OfInt bytes_edges$layout() {
        return bytes_edges$LAYOUT;
    }

    /**
     * As the last field, this sits at 40, and it ends exactly at the 44-byte struct size.
     */
    private static final long bytes_edges$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_edges"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_edges
     * }
     */
    public static final long bytes_edges$offset() {
        return bytes_edges$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_edges
     * }
     */
    public static int bytes_edges(MemorySegment struct) {
        // Reading this field needs at least 44 bytes in the segment, since it occupies bytes 40 to
        // 43.
        return struct.get(bytes_edges$LAYOUT, bytes_edges$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_edges
     * }
     */
    public static void bytes_edges(MemorySegment struct, int fieldValue) {
        struct.set(bytes_edges$LAYOUT, bytes_edges$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Only the start is moved, so the slice runs to the end of array rather than covering one
        // element. For example, index 2 starts at byte 88. An index past the end, or a negative
        // one, makes asSlice throw.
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
        // The allocation uses the layout's size and alignment, which are 44 bytes aligned to 4.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // elementCount times 44 must fit in a long. A negative count or an overflowing product
        // makes sequenceLayout throw before any memory is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // The single-struct form is the array form with one element, giving 44 bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This only changes the bounds and lifetime Java assumes for the address; no memory is
        // checked or allocated. reinterpret is a restricted method, so it needs native access
        // enabled. An address with fewer real bytes than the requested size leads to reads outside
        // valid memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
