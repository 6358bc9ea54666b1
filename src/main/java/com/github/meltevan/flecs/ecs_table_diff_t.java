/*
 * Describes a native struct that pairs two nested ecs_type_t values with two int flag words, and
 * reads or writes those fields inside a MemorySegment. Offsets come from the composed layout at
 * class load: the nested structs are handled as sub-segments, while the ints are read and written
 * directly. Callers obtain segments through allocate, allocateArray, asSlice or reinterpret and
 * pass them to the static accessors.
 */
package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

public class ecs_table_diff_t {

    ecs_table_diff_t() {
        // Should not be called directly
    }

    /**
     * Fields follow one another with no inserted padding, so removed starts at the byte size of
     * ecs_type_t, and added_flags starts at twice that size.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        ecs_type_t.layout().withName("added"),
        ecs_type_t.layout().withName("removed"),
        flecs_h.C_INT.withName("added_flags"),
        flecs_h.C_INT.withName("removed_flags")
    ).withName("ecs_table_diff_t");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final GroupLayout added$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("added"));

    public static final GroupLayout added$layout() {
        return added$LAYOUT;
    }

    private static final long added$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("added"));

    public static final long added$offset() {
        return added$OFFSET;
    }

    /**
     * Returns a view rather than a copy: writes to the returned segment change the enclosing
     * struct, and the view is only valid while struct's memory is alive.
     */
    public static MemorySegment added(MemorySegment struct) {
        return struct.asSlice(added$OFFSET, added$LAYOUT.byteSize());
    }

    /**
     * Copies exactly the nested struct's byte size from the start of fieldValue, so fieldValue
     * must be at least that large or MemorySegment.copy throws IndexOutOfBoundsException.
     */
    public static void added(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, added$OFFSET, added$LAYOUT.byteSize());
    }

    private static final GroupLayout removed$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("removed"));

    public static final GroupLayout removed$layout() {
        return removed$LAYOUT;
    }

    private static final long removed$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("removed"));

    public static final long removed$offset() {
        return removed$OFFSET;
    }

    public static MemorySegment removed(MemorySegment struct) {
        return struct.asSlice(removed$OFFSET, removed$LAYOUT.byteSize());
    }

    public static void removed(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, removed$OFFSET, removed$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfInt added_flags$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("added_flags"));

    public static final ValueLayout.OfInt added_flags$layout() {
        return added_flags$LAYOUT;
    }

    private static final long added_flags$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("added_flags"));

    public static final long added_flags$offset() {
        return added_flags$OFFSET;
    }

    /**
     * Reads a 32-bit int at the flag's offset in native byte order.
     */
    public static int added_flags(MemorySegment struct) {
        return struct.get(added_flags$LAYOUT, added_flags$OFFSET);
    }

    /**
     * Overwrites the whole int, so individual flag bits must be combined by the caller before
     * storing.
     */
    public static void added_flags(MemorySegment struct, int fieldValue) {
        struct.set(added_flags$LAYOUT, added_flags$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt removed_flags$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("removed_flags"));

    public static final ValueLayout.OfInt removed_flags$layout() {
        return removed_flags$LAYOUT;
    }

    private static final long removed_flags$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("removed_flags"));

    public static final long removed_flags$offset() {
        return removed_flags$OFFSET;
    }

    public static int removed_flags(MemorySegment struct) {
        return struct.get(removed_flags$LAYOUT, removed_flags$OFFSET);
    }

    public static void removed_flags(MemorySegment struct, int fieldValue) {
        struct.set(removed_flags$LAYOUT, removed_flags$OFFSET, fieldValue);
    }

    /**
     * {@snippet lang=c :
     * struct ecs_table_diff_t {
     *     ecs_type_t added;
     *     ecs_type_t removed;
     *     int added_flags;
     *     int removed_flags;
     * }
     *}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is the struct size times index, for example index 3 of a 40-byte struct
        // starts at byte 120; the slice extends to the end of array.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * A negative elementCount makes sequenceLayout throw, and the allocation is elementCount times
     * sizeof() bytes.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Single-element form of reinterpret below.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Resizes addr to elementCount structs bound to arena's lifetime, running cleanup when it
     * closes; the size is not checked against real native memory.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
