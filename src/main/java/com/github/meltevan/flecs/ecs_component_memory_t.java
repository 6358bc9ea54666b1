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
 *     int32_t instances;
 *     int32_t bytes_table_components;
 *     int32_t bytes_table_components_unused;
 *     int32_t bytes_toggle_bitsets;
 *     int32_t bytes_sparse_components;
 * }
 * }
 */
public class ecs_component_memory_t {

    /**
     * Never instantiated; every accessor is static on a MemorySegment.
     */
    ecs_component_memory_t() {
        // Should not be called directly
    }

    /**
     * Five packed int32 fields, 20 bytes in all, with each field 4 bytes after the previous one.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("instances"),
        flecs_h.C_INT.withName("bytes_table_components"),
        flecs_h.C_INT.withName("bytes_table_components_unused"),
        flecs_h.C_INT.withName("bytes_toggle_bitsets"),
        flecs_h.C_INT.withName("bytes_sparse_components")
    ).withName("$anon$15308:9");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Each field's layout and offset is resolved by name once, so a name mismatch fails at class
     * load.
     */
    private static final ValueLayout.OfInt instances$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("instances"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t instances
     * }
     */
    public static final ValueLayout.OfInt instances$layout() {
        return instances$LAYOUT;
    }

    /**
     * instances is the first field, at offset 0.
     */
    private static final long instances$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("instances"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t instances
     * }
     */
    public static final long instances$offset() {
        return instances$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t instances
     * }
     */
    public static int instances(MemorySegment struct) {
        return struct.get(instances$LAYOUT, instances$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t instances
     * }
     */
    public static void instances(MemorySegment struct, int fieldValue) {
        struct.set(instances$LAYOUT, instances$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_table_components$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_table_components"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_table_components
     * }
     */
    public static final ValueLayout.OfInt bytes_table_components$layout() {
        return bytes_table_components$LAYOUT;
    }

    /**
     * At offset 4.
     */
    private static final long bytes_table_components$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_table_components"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_table_components
     * }
     */
    public static final long bytes_table_components$offset() {
        return bytes_table_components$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_table_components
     * }
     */
    public static int bytes_table_components(MemorySegment struct) {
        return struct.get(bytes_table_components$LAYOUT, bytes_table_components$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_table_components
     * }
     */
    public static void bytes_table_components(MemorySegment struct, int fieldValue) {
        struct.set(bytes_table_components$LAYOUT, bytes_table_components$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_table_components_unused$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_table_components_unused"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_table_components_unused
     * }
     */
    public static final ValueLayout.OfInt bytes_table_components_unused$layout() {
        return bytes_table_components_unused$LAYOUT;
    }

    /**
     * At offset 8.
     */
    private static final long bytes_table_components_unused$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_table_components_unused"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_table_components_unused
     * }
     */
    public static final long bytes_table_components_unused$offset() {
        return bytes_table_components_unused$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_table_components_unused
     * }
     */
    public static int bytes_table_components_unused(MemorySegment struct) {
        return struct.get(bytes_table_components_unused$LAYOUT, bytes_table_components_unused$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_table_components_unused
     * }
     */
    public static void bytes_table_components_unused(MemorySegment struct, int fieldValue) {
        struct.set(bytes_table_components_unused$LAYOUT, bytes_table_components_unused$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_toggle_bitsets$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_toggle_bitsets"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_toggle_bitsets
     * }
     */
    public static final ValueLayout.OfInt bytes_toggle_bitsets$layout() {
        return bytes_toggle_bitsets$LAYOUT;
    }

    /**
     * At offset 12.
     */
    private static final long bytes_toggle_bitsets$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_toggle_bitsets"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_toggle_bitsets
     * }
     */
    public static final long bytes_toggle_bitsets$offset() {
        return bytes_toggle_bitsets$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_toggle_bitsets
     * }
     */
    public static int bytes_toggle_bitsets(MemorySegment struct) {
        return struct.get(bytes_toggle_bitsets$LAYOUT, bytes_toggle_bitsets$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_toggle_bitsets
     * }
     */
    public static void bytes_toggle_bitsets(MemorySegment struct, int fieldValue) {
        struct.set(bytes_toggle_bitsets$LAYOUT, bytes_toggle_bitsets$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_sparse_components$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_sparse_components"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_sparse_components
     * }
     */
    public static final ValueLayout.OfInt bytes_sparse_components$layout() {
        return bytes_sparse_components$LAYOUT;
    }

    /**
     * The last field, at offset 16, ending the 20-byte struct.
     */
    private static final long bytes_sparse_components$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_sparse_components"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_sparse_components
     * }
     */
    public static final long bytes_sparse_components$offset() {
        return bytes_sparse_components$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_sparse_components
     * }
     */
    public static int bytes_sparse_components(MemorySegment struct) {
        // Fields are signed int32, so a byte total past the int range would read back negative.
        return struct.get(bytes_sparse_components$LAYOUT, bytes_sparse_components$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_sparse_components
     * }
     */
    public static void bytes_sparse_components(MemorySegment struct, int fieldValue) {
        struct.set(bytes_sparse_components$LAYOUT, bytes_sparse_components$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the element to the end of array; index 2 starts at byte 40.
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
        // The total size is elementCount times 20; a count of zero gives an empty segment.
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
        // Sizes a raw native address to elementCount structs without checking that the memory
        // behind it is that large.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
