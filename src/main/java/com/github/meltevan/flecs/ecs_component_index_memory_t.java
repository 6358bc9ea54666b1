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
 * struct {
 *     int32_t count;
 *     int32_t bytes_component_record;
 *     int32_t bytes_table_cache;
 *     int32_t bytes_name_index;
 *     int32_t bytes_ordered_children;
 *     int32_t bytes_children_table_map;
 *     int32_t bytes_reachable_cache;
 * }
 * }
 */
public class ecs_component_index_memory_t {

    /**
     * Never instantiated; all access goes through static methods taking the struct segment.
     */
    ecs_component_index_memory_t() {
        // Should not be called directly
    }

    /**
     * Seven int32 fields with no padding, so the struct is 28 bytes and each field sits 4 bytes
     * after the previous one.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("count"),
        flecs_h.C_INT.withName("bytes_component_record"),
        flecs_h.C_INT.withName("bytes_table_cache"),
        flecs_h.C_INT.withName("bytes_name_index"),
        flecs_h.C_INT.withName("bytes_ordered_children"),
        flecs_h.C_INT.withName("bytes_children_table_map"),
        flecs_h.C_INT.withName("bytes_reachable_cache")
    ).withName("$anon$15317:9");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Layouts are looked up by field name once at class load, so a name that does not match the
     * struct layout fails here.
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
     * count is the first field and sits at offset 0.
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
        // Reads native byte order at the fixed offset; the segment must be at least the struct
        // size or the access throws.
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

    private static final ValueLayout.OfInt bytes_component_record$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_component_record"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_component_record
     * }
     */
    public static final ValueLayout.OfInt bytes_component_record$layout() {
        return bytes_component_record$LAYOUT;
    }

    /**
     * At offset 4, right after count.
     */
    private static final long bytes_component_record$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_component_record"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_component_record
     * }
     */
    public static final long bytes_component_record$offset() {
        return bytes_component_record$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_component_record
     * }
     */
    public static int bytes_component_record(MemorySegment struct) {
        return struct.get(bytes_component_record$LAYOUT, bytes_component_record$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_component_record
     * }
     */
    public static void bytes_component_record(MemorySegment struct, int fieldValue) {
        struct.set(bytes_component_record$LAYOUT, bytes_component_record$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_table_cache$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_table_cache"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_table_cache
     * }
     */
    public static final ValueLayout.OfInt bytes_table_cache$layout() {
        return bytes_table_cache$LAYOUT;
    }

    /**
     * At offset 8.
     */
    private static final long bytes_table_cache$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_table_cache"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_table_cache
     * }
     */
    public static final long bytes_table_cache$offset() {
        return bytes_table_cache$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_table_cache
     * }
     */
    public static int bytes_table_cache(MemorySegment struct) {
        return struct.get(bytes_table_cache$LAYOUT, bytes_table_cache$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_table_cache
     * }
     */
    public static void bytes_table_cache(MemorySegment struct, int fieldValue) {
        struct.set(bytes_table_cache$LAYOUT, bytes_table_cache$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_name_index$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_name_index"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_name_index
     * }
     */
    public static final ValueLayout.OfInt bytes_name_index$layout() {
        return bytes_name_index$LAYOUT;
    }

    /**
     * At offset 12.
     */
    private static final long bytes_name_index$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_name_index"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_name_index
     * }
     */
    public static final long bytes_name_index$offset() {
        return bytes_name_index$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_name_index
     * }
     */
    public static int bytes_name_index(MemorySegment struct) {
        return struct.get(bytes_name_index$LAYOUT, bytes_name_index$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_name_index
     * }
     */
    public static void bytes_name_index(MemorySegment struct, int fieldValue) {
        struct.set(bytes_name_index$LAYOUT, bytes_name_index$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_ordered_children$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_ordered_children"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_ordered_children
     * }
     */
    public static final ValueLayout.OfInt bytes_ordered_children$layout() {
        return bytes_ordered_children$LAYOUT;
    }

    /**
     * At offset 16.
     */
    private static final long bytes_ordered_children$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_ordered_children"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_ordered_children
     * }
     */
    public static final long bytes_ordered_children$offset() {
        return bytes_ordered_children$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_ordered_children
     * }
     */
    public static int bytes_ordered_children(MemorySegment struct) {
        return struct.get(bytes_ordered_children$LAYOUT, bytes_ordered_children$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_ordered_children
     * }
     */
    public static void bytes_ordered_children(MemorySegment struct, int fieldValue) {
        struct.set(bytes_ordered_children$LAYOUT, bytes_ordered_children$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_children_table_map$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_children_table_map"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_children_table_map
     * }
     */
    public static final ValueLayout.OfInt bytes_children_table_map$layout() {
        return bytes_children_table_map$LAYOUT;
    }

    /**
     * At offset 20.
     */
    private static final long bytes_children_table_map$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_children_table_map"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_children_table_map
     * }
     */
    public static final long bytes_children_table_map$offset() {
        return bytes_children_table_map$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_children_table_map
     * }
     */
    public static int bytes_children_table_map(MemorySegment struct) {
        return struct.get(bytes_children_table_map$LAYOUT, bytes_children_table_map$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_children_table_map
     * }
     */
    public static void bytes_children_table_map(MemorySegment struct, int fieldValue) {
        struct.set(bytes_children_table_map$LAYOUT, bytes_children_table_map$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_reachable_cache$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_reachable_cache"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_reachable_cache
     * }
     */
    public static final ValueLayout.OfInt bytes_reachable_cache$layout() {
        return bytes_reachable_cache$LAYOUT;
    }

    /**
     * The last field, at offset 24, ending the 28-byte struct.
     */
    private static final long bytes_reachable_cache$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_reachable_cache"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_reachable_cache
     * }
     */
    public static final long bytes_reachable_cache$offset() {
        return bytes_reachable_cache$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_reachable_cache
     * }
     */
    public static int bytes_reachable_cache(MemorySegment struct) {
        // All fields are signed int32, so a byte total above the int range would read back as a
        // negative number.
        return struct.get(bytes_reachable_cache$LAYOUT, bytes_reachable_cache$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_reachable_cache
     * }
     */
    public static void bytes_reachable_cache(MemorySegment struct, int fieldValue) {
        struct.set(bytes_reachable_cache$LAYOUT, bytes_reachable_cache$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice covers everything from the element to the end of array, not just one element;
        // index 2 starts at byte 56.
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
        // Allocates exactly one 28-byte struct with the layout's alignment.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The size is elementCount times 28; a count of zero gives an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Same as the general form with a count of one.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives a raw native address the size of elementCount structs so fields can be read; it
        // cannot tell whether that much memory really exists.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
