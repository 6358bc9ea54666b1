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
 * struct ecs_ref_t {
 *     ecs_entity_t entity;
 *     ecs_id_t id;
 *     uint64_t table_id;
 *     uint32_t table_version_fast;
 *     uint16_t table_version;
 *     void *record;
 *     void *ptr;
 * }
 * }
 */
public class ecs_ref_t {

    /**
     * Package-private and empty: the class only groups static accessors over native memory, so no
     * instances are ever needed.
     */
    ecs_ref_t() {
        // Should not be called directly
    }

    /**
     * Field order and sizes must match the native struct exactly, because every offset below is
     * derived from this layout. Assuming 8-byte longs and pointers: entity 0, id 8, table_id 16,
     * table_version_fast 24, table_version 28, record 32, ptr 40, size 48.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("entity"),
        flecs_h.C_LONG.withName("id"),
        flecs_h.C_LONG.withName("table_id"),
        flecs_h.C_INT.withName("table_version_fast"),
        flecs_h.C_SHORT.withName("table_version"),
        MemoryLayout.paddingLayout(2),
        flecs_h.C_POINTER.withName("record"),
        flecs_h.C_POINTER.withName("ptr")
    ).withName("ecs_ref_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static final ValueLayout.OfLong entity$layout() {
        return entity$LAYOUT;
    }

    /**
     * Computed once from the layout rather than hard-coded, so a change to $LAYOUT moves every
     * accessor with it.
     */
    private static final long entity$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static final long entity$offset() {
        return entity$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static long entity(MemorySegment struct) {
        // The struct segment must be at least offset + 8 bytes long and still alive; otherwise the
        // access throws instead of reading stray memory.
        return struct.get(entity$LAYOUT, entity$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static void entity(MemorySegment struct, long fieldValue) {
        struct.set(entity$LAYOUT, entity$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_id_t id
     * }
     */
    public static final ValueLayout.OfLong id$layout() {
        return id$LAYOUT;
    }

    private static final long id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_id_t id
     * }
     */
    public static final long id$offset() {
        return id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_id_t id
     * }
     */
    public static long id(MemorySegment struct) {
        return struct.get(id$LAYOUT, id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_id_t id
     * }
     */
    public static void id(MemorySegment struct, long fieldValue) {
        struct.set(id$LAYOUT, id$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong table_id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("table_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t table_id
     * }
     */
    public static final ValueLayout.OfLong table_id$layout() {
        return table_id$LAYOUT;
    }

    private static final long table_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("table_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t table_id
     * }
     */
    public static final long table_id$offset() {
        return table_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t table_id
     * }
     */
    public static long table_id(MemorySegment struct) {
        return struct.get(table_id$LAYOUT, table_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t table_id
     * }
     */
    public static void table_id(MemorySegment struct, long fieldValue) {
        struct.set(table_id$LAYOUT, table_id$OFFSET, fieldValue);
    }

    /**
     * The C field is uint32_t but Java has no unsigned int. Values of 2^31 and above read back
     * negative, so widen with Integer.toUnsignedLong before comparing magnitudes.
     */
    private static final ValueLayout.OfInt table_version_fast$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("table_version_fast"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t table_version_fast
     * }
     */
    public static final ValueLayout.OfInt table_version_fast$layout() {
        return table_version_fast$LAYOUT;
    }

    private static final long table_version_fast$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("table_version_fast"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t table_version_fast
     * }
     */
    public static final long table_version_fast$offset() {
        return table_version_fast$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t table_version_fast
     * }
     */
    public static int table_version_fast(MemorySegment struct) {
        // The raw bits are returned. A stored 0xFFFFFFFF comes back as -1.
        return struct.get(table_version_fast$LAYOUT, table_version_fast$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t table_version_fast
     * }
     */
    public static void table_version_fast(MemorySegment struct, int fieldValue) {
        struct.set(table_version_fast$LAYOUT, table_version_fast$OFFSET, fieldValue);
    }

    /**
     * uint16_t is held in a signed short. 0xFFFF reads back as -1; use Short.toUnsignedInt to get
     * 65535.
     */
    private static final ValueLayout.OfShort table_version$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("table_version"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint16_t table_version
     * }
     */
    public static final ValueLayout.OfShort table_version$layout() {
        return table_version$LAYOUT;
    }

    private static final long table_version$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("table_version"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint16_t table_version
     * }
     */
    public static final long table_version$offset() {
        return table_version$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint16_t table_version
     * }
     */
    public static short table_version(MemorySegment struct) {
        return struct.get(table_version$LAYOUT, table_version$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint16_t table_version
     * }
     */
    public static void table_version(MemorySegment struct, short fieldValue) {
        // Only the low 16 bits matter. Passing (short) 65535 stores 0xFFFF.
        struct.set(table_version$LAYOUT, table_version$OFFSET, fieldValue);
    }

    private static final AddressLayout record_$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("record"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *record
     * }
     */
    public static final AddressLayout record_$layout() {
        return record_$LAYOUT;
    }

    private static final long record_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("record"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *record
     * }
     */
    public static final long record_$offset() {
        return record_$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *record
     * }
     */
    public static MemorySegment record_(MemorySegment struct) {
        // Returns the stored address as a segment. Dereferencing it requires reinterpreting to a
        // real size first.
        return struct.get(record_$LAYOUT, record_$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *record
     * }
     */
    public static void record_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(record_$LAYOUT, record_$OFFSET, fieldValue);
    }

    private static final AddressLayout ptr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ptr"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *ptr
     * }
     */
    public static final AddressLayout ptr$layout() {
        return ptr$LAYOUT;
    }

    private static final long ptr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ptr"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *ptr
     * }
     */
    public static final long ptr$offset() {
        return ptr$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *ptr
     * }
     */
    public static MemorySegment ptr(MemorySegment struct) {
        return struct.get(ptr$LAYOUT, ptr$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *ptr
     * }
     */
    public static void ptr(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ptr$LAYOUT, ptr$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Byte offset is index times the struct size. With a 48-byte struct, index 3 starts at
        // 144. The slice runs to the end of array, and the product is not checked for overflow.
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
        // sequenceLayout throws if elementCount is negative or the total byte size overflows a
        // long.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // A single element is the same as the array form with a count of 1.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Only the size, lifetime and cleanup of the view change; no memory is copied. reinterpret
        // is a restricted method, so it needs native access enabled, and a wrong count lets later
        // reads run past the real native object. cleanup runs when arena is closed.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
