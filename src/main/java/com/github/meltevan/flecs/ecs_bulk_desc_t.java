package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * Static accessors for a native ecs_bulk_desc_t held in a MemorySegment.
 */
public class ecs_bulk_desc_t {

    ecs_bulk_desc_t() {
        // Should not be called directly
    }

    /**
     * Explicit padding keeps each member at its native offset. With 8-byte pointers and longs,
     * _canary sits at 0, entities at 8, count at 16, ids at 24 and takes 256 bytes, data sits at
     * 280 and table at 288, for 296 bytes in total.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("_canary"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_POINTER.withName("entities"),
        flecs_h.C_INT.withName("count"),
        MemoryLayout.paddingLayout(4),
        MemoryLayout.sequenceLayout(32, flecs_h.C_LONG).withName("ids"),
        flecs_h.C_POINTER.withName("data"),
        flecs_h.C_POINTER.withName("table")
    ).withName("ecs_bulk_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    private static final ValueLayout.OfInt _CANARY_LAYOUT = (ValueLayout.OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("_canary"));

    /**
     * Layout for field {@code _canary}
     */
    public static final ValueLayout.OfInt _canary$layout() {
        return _CANARY_LAYOUT;
    }

    private static final long _CANARY_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_canary"));

    /**
     * Offset for field {@code _canary}
     */
    public static final long _canary$offset() {
        return _CANARY_OFFSET;
    }

    /**
     * Getter for field {@code _canary}
     */
    public static int _canary(MemorySegment struct) {
        return struct.get(_CANARY_LAYOUT, _CANARY_OFFSET);
    }

    /**
     * Setter for field {@code _canary}
     */
    public static void _canary(MemorySegment struct, int fieldValue) {
        struct.set(_CANARY_LAYOUT, _CANARY_OFFSET, fieldValue);
    }

    private static final AddressLayout ENTITIES_LAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("entities"));

    /**
     * Layout for field {@code entities}
     */
    public static final AddressLayout entities$layout() {
        return ENTITIES_LAYOUT;
    }

    private static final long ENTITIES_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entities"));

    /**
     * Offset for field {@code entities}
     */
    public static final long entities$offset() {
        return ENTITIES_OFFSET;
    }

    /**
     * Getter for field {@code entities}
     */
    public static MemorySegment entities(MemorySegment struct) {
        return struct.get(ENTITIES_LAYOUT, ENTITIES_OFFSET);
    }

    /**
     * Setter for field {@code entities}
     */
    public static void entities(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ENTITIES_LAYOUT, ENTITIES_OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt COUNT_LAYOUT = (ValueLayout.OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Layout for field {@code count}
     */
    public static final ValueLayout.OfInt count$layout() {
        return COUNT_LAYOUT;
    }

    private static final long COUNT_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Offset for field {@code count}
     */
    public static final long count$offset() {
        return COUNT_OFFSET;
    }

    /**
     * Getter for field {@code count}
     */
    public static int count(MemorySegment struct) {
        return struct.get(COUNT_LAYOUT, COUNT_OFFSET);
    }

    /**
     * Setter for field {@code count}
     */
    public static void count(MemorySegment struct, int fieldValue) {
        struct.set(COUNT_LAYOUT, COUNT_OFFSET, fieldValue);
    }

    /**
     * ids is an inline array of 32 elements, not a pointer. It is reached by slicing or copying,
     * never through an address get.
     */
    private static final SequenceLayout IDS_LAYOUT = (SequenceLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("ids"));

    /**
     * Layout for array field {@code ids}
     */
    public static final SequenceLayout ids$layout() {
        return IDS_LAYOUT;
    }

    private static final long IDS_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ids"));

    /**
     * Offset for array field {@code ids}
     */
    public static final long ids$offset() {
        return IDS_OFFSET;
    }

    /**
     * Getter for array field {@code ids}
     */
    public static MemorySegment ids(MemorySegment struct) {
        // The returned slice shares memory with struct, so writes through it change the struct
        // directly.
        return struct.asSlice(IDS_OFFSET, IDS_LAYOUT.byteSize());
    }

    /**
     * Copy the contents of the source array into the "ids" field of the target struct.
     */
    public static void ids(MemorySegment struct, MemorySegment fieldValue) {
       // Copies exactly the byte size of ids from the start of fieldValue. A shorter source throws
       // IndexOutOfBoundsException, and extra source bytes are ignored.
       MemorySegment.copy(fieldValue, 0L, struct, IDS_OFFSET, IDS_LAYOUT.byteSize());
    }

    private static long[] IDS_DIMS = { 32L };

    /**
     * Dimensions for array field {@code ids}
     */
    public static long[] ids$dimensions() {
        return IDS_DIMS;
    }

    /**
     * The handle takes the segment, a base offset and an element index, in that order. The getter
     * and setter below pass IDS_OFFSET as the base.
     */
    private static final VarHandle IDS_ELEM_HANDLE = IDS_LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for array field {@code ids}
     */
    public static long ids(MemorySegment struct, long index0) {
        // index0 must be in 0 to 31. Any other index throws instead of reaching neighbouring
        // fields.
        return (long)IDS_ELEM_HANDLE.get(struct, IDS_OFFSET, index0);
    }

    /**
     * Indexed setter for array field {@code ids}
     */
    public static void ids(MemorySegment struct, long index0, long fieldValue) {
        IDS_ELEM_HANDLE.set(struct, IDS_OFFSET, index0, fieldValue);
    }

    /**
     * data and table are plain addresses. Storing one does not keep the pointed-to memory alive.
     */
    private static final AddressLayout DATA_LAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Layout for field {@code data}
     */
    public static final AddressLayout data$layout() {
        return DATA_LAYOUT;
    }

    private static final long DATA_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Offset for field {@code data}
     */
    public static final long data$offset() {
        return DATA_OFFSET;
    }

    /**
     * Getter for field {@code data}
     */
    public static MemorySegment data(MemorySegment struct) {
        return struct.get(DATA_LAYOUT, DATA_OFFSET);
    }

    /**
     * Setter for field {@code data}
     */
    public static void data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(DATA_LAYOUT, DATA_OFFSET, fieldValue);
    }

    private static final AddressLayout TABLE_LAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("table"));

    /**
     * Layout for field {@code table}
     */
    public static final AddressLayout table$layout() {
        return TABLE_LAYOUT;
    }

    private static final long TABLE_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("table"));

    /**
     * Offset for field {@code table}
     */
    public static final long table$offset() {
        return TABLE_OFFSET;
    }

    /**
     * Getter for field {@code table}
     */
    public static MemorySegment table(MemorySegment struct) {
        return struct.get(TABLE_LAYOUT, TABLE_OFFSET);
    }

    /**
     * Setter for field {@code table}
     */
    public static void table(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(TABLE_LAYOUT, TABLE_OFFSET, fieldValue);
    }

    /**
     * Obtain a slice of {@code array} which selects the struct at {@code index}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index * 296 bytes, and the slice extends to the end of array.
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
        // Restricted call that trusts addr to cover elementCount structs. Nothing checks the real
        // native size.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
