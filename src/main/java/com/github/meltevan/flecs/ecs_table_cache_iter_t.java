/*
 * Describes the memory layout of a native struct holding two addresses and two boolean flags, and
 * reads or writes its fields inside a MemorySegment. The layout and each field's offset are
 * computed once when the class loads, and every accessor reads or writes at those fixed offsets.
 * The instances are static helpers over segments the caller owns, obtained from allocate,
 * allocateArray, asSlice or reinterpret.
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

public class ecs_table_cache_iter_t {

    ecs_table_cache_iter_t() {
        // Should not be called directly
    }

    /**
     * The 6 padding bytes after the two one-byte flags round the size up to a multiple of the
     * pointer alignment, because MemoryLayout.structLayout adds no padding itself and
     * sequenceLayout rejects elements whose size is not a multiple of their alignment; with 8-byte
     * pointers the fields sit at 0, 8, 16 and 17 and the size is 24.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("cur"),
        flecs_h.C_POINTER.withName("next"),
        flecs_h.C_BOOL.withName("iter_fill"),
        flecs_h.C_BOOL.withName("iter_empty"),
        MemoryLayout.paddingLayout(6)
    ).withName("ecs_table_cache_iter_t");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds because the selected element was declared with the pointer layout; select
     * with an unknown name would throw during class initialization.
     */
    private static final AddressLayout cur$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cur"));

    public static final AddressLayout cur$layout() {
        return cur$LAYOUT;
    }

    private static final long cur$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cur"));

    public static final long cur$offset() {
        return cur$OFFSET;
    }

    /**
     * Reads the stored address as a MemorySegment whose size follows the address layout's target
     * layout, so dereferencing beyond that may need reinterpret.
     */
    public static MemorySegment cur(MemorySegment struct) {
        return struct.get(cur$LAYOUT, cur$OFFSET);
    }

    /**
     * Stores only the address of fieldValue; the memory it points to is not copied.
     */
    public static void cur(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cur$LAYOUT, cur$OFFSET, fieldValue);
    }

    private static final AddressLayout next$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("next"));

    public static final AddressLayout next$layout() {
        return next$LAYOUT;
    }

    private static final long next$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("next"));

    public static final long next$offset() {
        return next$OFFSET;
    }

    public static MemorySegment next(MemorySegment struct) {
        return struct.get(next$LAYOUT, next$OFFSET);
    }

    public static void next(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(next$LAYOUT, next$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean iter_fill$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("iter_fill"));

    public static final ValueLayout.OfBoolean iter_fill$layout() {
        return iter_fill$LAYOUT;
    }

    private static final long iter_fill$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("iter_fill"));

    public static final long iter_fill$offset() {
        return iter_fill$OFFSET;
    }

    /**
     * Reads one byte at the flag's offset through the boolean value layout.
     */
    public static boolean iter_fill(MemorySegment struct) {
        return struct.get(iter_fill$LAYOUT, iter_fill$OFFSET);
    }

    public static void iter_fill(MemorySegment struct, boolean fieldValue) {
        struct.set(iter_fill$LAYOUT, iter_fill$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean iter_empty$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("iter_empty"));

    public static final ValueLayout.OfBoolean iter_empty$layout() {
        return iter_empty$LAYOUT;
    }

    private static final long iter_empty$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("iter_empty"));

    public static final long iter_empty$offset() {
        return iter_empty$OFFSET;
    }

    public static boolean iter_empty(MemorySegment struct) {
        return struct.get(iter_empty$LAYOUT, iter_empty$OFFSET);
    }

    public static void iter_empty(MemorySegment struct, boolean fieldValue) {
        struct.set(iter_empty$LAYOUT, iter_empty$OFFSET, fieldValue);
    }

    /**
     * The returned slice starts at element index and runs to the end of array, so with a 24-byte
     * size index 2 starts at byte 48; an index past the end throws IndexOutOfBoundsException.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocates elementCount consecutive structs with the struct's alignment, so the total size is
     * elementCount times sizeof().
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Views addr as exactly one struct by delegating with an element count of 1.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Resizes addr to elementCount structs and ties it to arena, which runs cleanup when closed;
     * MemorySegment.reinterpret is a restricted method and trusts the caller's size.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
