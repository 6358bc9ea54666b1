package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_table_cache_hdr_t {
 *     void *cr;
 *     const ecs_table_t *table;
 *     struct ecs_table_cache_hdr_t *prev;
 *     struct ecs_table_cache_hdr_t *next;
 * }
 * }
 */
public class ecs_table_cache_hdr_t {

    ecs_table_cache_hdr_t() {
        // Should not be called directly
    }

    /**
     * Four pointer-sized fields with no padding, so on a 64-bit target the struct is 32 bytes and
     * the offsets are 0, 8, 16 and 24.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("cr"),
        flecs_h.C_POINTER.withName("table"),
        flecs_h.C_POINTER.withName("prev"),
        flecs_h.C_POINTER.withName("next")
    ).withName("ecs_table_cache_hdr_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout cr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cr"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *cr
     * }
     */
    public static final AddressLayout cr$layout() {
        return cr$LAYOUT;
    }

    private static final long cr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cr"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *cr
     * }
     */
    public static final long cr$offset() {
        return cr$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *cr
     * }
     */
    public static MemorySegment cr(MemorySegment struct) {
        return struct.get(cr$LAYOUT, cr$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *cr
     * }
     */
    public static void cr(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cr$LAYOUT, cr$OFFSET, fieldValue);
    }

    private static final AddressLayout table$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("table"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const ecs_table_t *table
     * }
     */
    public static final AddressLayout table$layout() {
        return table$LAYOUT;
    }

    private static final long table$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("table"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const ecs_table_t *table
     * }
     */
    public static final long table$offset() {
        return table$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const ecs_table_t *table
     * }
     */
    public static MemorySegment table(MemorySegment struct) {
        // The C field is a const pointer, but the setter on this class can still overwrite it.
        // Nothing in the Java mapping enforces const.
        return struct.get(table$LAYOUT, table$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const ecs_table_t *table
     * }
     */
    public static void table(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(table$LAYOUT, table$OFFSET, fieldValue);
    }

    private static final AddressLayout prev$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prev"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ecs_table_cache_hdr_t *prev
     * }
     */
    public static final AddressLayout prev$layout() {
        return prev$LAYOUT;
    }

    private static final long prev$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prev"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ecs_table_cache_hdr_t *prev
     * }
     */
    public static final long prev$offset() {
        return prev$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct ecs_table_cache_hdr_t *prev
     * }
     */
    public static MemorySegment prev(MemorySegment struct) {
        // prev and next link headers of this same type. To follow them, reinterpret the returned
        // address with this class's reinterpret before using the other accessors. A null link
        // comes back as an address of zero.
        return struct.get(prev$LAYOUT, prev$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct ecs_table_cache_hdr_t *prev
     * }
     */
    public static void prev(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(prev$LAYOUT, prev$OFFSET, fieldValue);
    }

    private static final AddressLayout next$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("next"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ecs_table_cache_hdr_t *next
     * }
     */
    public static final AddressLayout next$layout() {
        return next$LAYOUT;
    }

    private static final long next$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("next"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ecs_table_cache_hdr_t *next
     * }
     */
    public static final long next$offset() {
        return next$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct ecs_table_cache_hdr_t *next
     * }
     */
    public static MemorySegment next(MemorySegment struct) {
        return struct.get(next$LAYOUT, next$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct ecs_table_cache_hdr_t *next
     * }
     */
    public static void next(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(next$LAYOUT, next$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The element size here is the 32-byte header. Index 2 therefore starts 64 bytes into the
        // array.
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
        // The length is the byte size times elementCount. For example, 3 elements on a 64-bit
        // target give 96 bytes, and cleanup runs when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
