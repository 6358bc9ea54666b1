/*
 * Maps a native struct holding a 64-bit id, two int counts and an address onto Java's foreign
 * memory API, so its fields are read and written in place inside a MemorySegment. Each field's
 * value layout and byte offset are pulled from $LAYOUT once, when the class initializes. The
 * matching getter and setter pass exactly that pair to MemorySegment.get or set. The static
 * helpers at the end size, allocate, slice and resize memory in whole-struct units.
 */
package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

public class ecs_query_group_info_t {

    /**
     * Package-private and empty, because every member is static and works on a segment passed in.
     */
    ecs_query_group_info_t() {
    }

    /**
     * structLayout adds no padding, so this order fixes the offsets; with 8-byte addresses, id is
     * at 0, match_count at 8, table_count at 12 and ctx at 16, for 24 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
            .structLayout(
                    flecs_h.C_LONG.withName("id"),
                    flecs_h.C_INT.withName("match_count"),
                    flecs_h.C_INT.withName("table_count"),
                    flecs_h.C_POINTER.withName("ctx"))
            .withName("ecs_query_group_info_t");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast runs during class initialization, so a layout of the wrong kind makes the class
     * fail to load instead of failing on a later access.
     */
    private static final ValueLayout.OfLong id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("id"));

    public static final ValueLayout.OfLong id$layout() {
        return id$LAYOUT;
    }

    private static final long id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("id"));

    public static final long id$offset() {
        return id$OFFSET;
    }

    /**
     * get checks bounds and alignment, so a segment shorter than id$OFFSET plus eight bytes throws
     * instead of reading past its end.
     */
    public static long id(MemorySegment struct) {
        return struct.get(id$LAYOUT, id$OFFSET);
    }

    public static void id(MemorySegment struct, long fieldValue) {
        struct.set(id$LAYOUT, id$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt match_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("match_count"));

    public static final ValueLayout.OfInt match_count$layout() {
        return match_count$LAYOUT;
    }

    private static final long match_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("match_count"));

    public static final long match_count$offset() {
        return match_count$OFFSET;
    }

    public static int match_count(MemorySegment struct) {
        return struct.get(match_count$LAYOUT, match_count$OFFSET);
    }

    public static void match_count(MemorySegment struct, int fieldValue) {
        struct.set(match_count$LAYOUT, match_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt table_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("table_count"));

    public static final ValueLayout.OfInt table_count$layout() {
        return table_count$LAYOUT;
    }

    private static final long table_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("table_count"));

    public static final long table_count$offset() {
        return table_count$OFFSET;
    }

    public static int table_count(MemorySegment struct) {
        return struct.get(table_count$LAYOUT, table_count$OFFSET);
    }

    public static void table_count(MemorySegment struct, int fieldValue) {
        struct.set(table_count$LAYOUT, table_count$OFFSET, fieldValue);
    }

    private static final AddressLayout ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx"));

    public static final AddressLayout ctx$layout() {
        return ctx$LAYOUT;
    }

    private static final long ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx"));

    public static final long ctx$offset() {
        return ctx$OFFSET;
    }

    public static MemorySegment ctx(MemorySegment struct) {
        return struct.get(ctx$LAYOUT, ctx$OFFSET);
    }

    /**
     * set stores fieldValue's address; a heap segment has no native address and is rejected.
     */
    public static void ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx$LAYOUT, ctx$OFFSET, fieldValue);
    }

    /**
     * The offset is index times the struct size: with 24-byte structs, index 2 starts at byte 48.
     * The slice runs to the end of array, so it still spans any later elements.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() {
        return layout().byteSize();
    }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout rejects a negative count or a total size that overflows, before any
        // memory is requested.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method; it resizes addr to elementCount structs, ties its
        // lifetime to arena and runs cleanup when that arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
