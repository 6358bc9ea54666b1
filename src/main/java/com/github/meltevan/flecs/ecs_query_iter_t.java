/*
 * Gives Java code typed access to a native iterator-state struct kept in a caller-owned
 * MemorySegment. The struct holds nine addresses, two int cursors, one more address, a 16-bit
 * value and a boolean. For each field, a value layout and a byte offset are looked up in $LAYOUT
 * once, when the class initializes. The matching getter and setter hand exactly that pair to
 * MemorySegment.get or set. Address fields only move pointer values in and out; nothing behind
 * them is read. The static helpers at the end measure, allocate, slice and resize memory in units
 * of whole structs.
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

public class ecs_query_iter_t {

    /**
     * Package-private and empty, because all members are static and operate on a segment supplied
     * by the caller, so no instance is created.
     */
    ecs_query_iter_t() {
    }

    /**
     * structLayout places members in this exact order and inserts no padding. With 8-byte
     * addresses, the nine leading pointers fill bytes 0 to 71, cur and all_cur sit at 72 and 76,
     * profile at 80, op at 88 and iter_single_group at 90. The explicit five bytes take the 91
     * used bytes to 96, a multiple of the 8-byte alignment. Without them, sequenceLayout in
     * allocateArray would reject this as an element layout.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
            .structLayout(
                    flecs_h.C_POINTER.withName("vars"),
                    flecs_h.C_POINTER.withName("query_vars"),
                    flecs_h.C_POINTER.withName("ops"),
                    flecs_h.C_POINTER.withName("op_ctx"),
                    flecs_h.C_POINTER.withName("written"),
                    flecs_h.C_POINTER.withName("group"),
                    flecs_h.C_POINTER.withName("tables"),
                    flecs_h.C_POINTER.withName("all_tables"),
                    flecs_h.C_POINTER.withName("elem"),
                    flecs_h.C_INT.withName("cur"),
                    flecs_h.C_INT.withName("all_cur"),
                    flecs_h.C_POINTER.withName("profile"),
                    flecs_h.C_SHORT.withName("op"),
                    flecs_h.C_BOOL.withName("iter_single_group"),
                    MemoryLayout.paddingLayout(5))
            .withName("ecs_query_iter_t");

    /**
     * Returns the one shared layout; layouts are immutable, so callers cannot alter it.
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast runs during class initialization, so a mismatched layout kind stops the class from
     * loading instead of failing on first access.
     */
    private static final AddressLayout vars$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("vars"));

    public static final AddressLayout vars$layout() {
        return vars$LAYOUT;
    }

    private static final long vars$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("vars"));

    public static final long vars$offset() {
        return vars$OFFSET;
    }

    /**
     * Returns the stored pointer value as a segment; the memory it points to is not touched.
     */
    public static MemorySegment vars(MemorySegment struct) {
        return struct.get(vars$LAYOUT, vars$OFFSET);
    }

    /**
     * set writes fieldValue's native address; a heap-backed segment has none and is rejected with
     * an exception.
     */
    public static void vars(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(vars$LAYOUT, vars$OFFSET, fieldValue);
    }

    private static final AddressLayout query_vars$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("query_vars"));

    public static final AddressLayout query_vars$layout() {
        return query_vars$LAYOUT;
    }

    private static final long query_vars$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("query_vars"));

    public static final long query_vars$offset() {
        return query_vars$OFFSET;
    }

    public static MemorySegment query_vars(MemorySegment struct) {
        return struct.get(query_vars$LAYOUT, query_vars$OFFSET);
    }

    public static void query_vars(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(query_vars$LAYOUT, query_vars$OFFSET, fieldValue);
    }

    private static final AddressLayout ops$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ops"));

    public static final AddressLayout ops$layout() {
        return ops$LAYOUT;
    }

    private static final long ops$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ops"));

    public static final long ops$offset() {
        return ops$OFFSET;
    }

    public static MemorySegment ops(MemorySegment struct) {
        return struct.get(ops$LAYOUT, ops$OFFSET);
    }

    public static void ops(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ops$LAYOUT, ops$OFFSET, fieldValue);
    }

    private static final AddressLayout op_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("op_ctx"));

    public static final AddressLayout op_ctx$layout() {
        return op_ctx$LAYOUT;
    }

    private static final long op_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("op_ctx"));

    public static final long op_ctx$offset() {
        return op_ctx$OFFSET;
    }

    public static MemorySegment op_ctx(MemorySegment struct) {
        return struct.get(op_ctx$LAYOUT, op_ctx$OFFSET);
    }

    public static void op_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(op_ctx$LAYOUT, op_ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout written$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("written"));

    public static final AddressLayout written$layout() {
        return written$LAYOUT;
    }

    private static final long written$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("written"));

    public static final long written$offset() {
        return written$OFFSET;
    }

    public static MemorySegment written(MemorySegment struct) {
        return struct.get(written$LAYOUT, written$OFFSET);
    }

    public static void written(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(written$LAYOUT, written$OFFSET, fieldValue);
    }

    private static final AddressLayout group$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("group"));

    public static final AddressLayout group$layout() {
        return group$LAYOUT;
    }

    private static final long group$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("group"));

    public static final long group$offset() {
        return group$OFFSET;
    }

    public static MemorySegment group(MemorySegment struct) {
        return struct.get(group$LAYOUT, group$OFFSET);
    }

    public static void group(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(group$LAYOUT, group$OFFSET, fieldValue);
    }

    private static final AddressLayout tables$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tables"));

    public static final AddressLayout tables$layout() {
        return tables$LAYOUT;
    }

    private static final long tables$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tables"));

    public static final long tables$offset() {
        return tables$OFFSET;
    }

    public static MemorySegment tables(MemorySegment struct) {
        return struct.get(tables$LAYOUT, tables$OFFSET);
    }

    public static void tables(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(tables$LAYOUT, tables$OFFSET, fieldValue);
    }

    private static final AddressLayout all_tables$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("all_tables"));

    public static final AddressLayout all_tables$layout() {
        return all_tables$LAYOUT;
    }

    private static final long all_tables$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("all_tables"));

    public static final long all_tables$offset() {
        return all_tables$OFFSET;
    }

    public static MemorySegment all_tables(MemorySegment struct) {
        return struct.get(all_tables$LAYOUT, all_tables$OFFSET);
    }

    public static void all_tables(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(all_tables$LAYOUT, all_tables$OFFSET, fieldValue);
    }

    private static final AddressLayout elem$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("elem"));

    public static final AddressLayout elem$layout() {
        return elem$LAYOUT;
    }

    private static final long elem$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("elem"));

    public static final long elem$offset() {
        return elem$OFFSET;
    }

    public static MemorySegment elem(MemorySegment struct) {
        return struct.get(elem$LAYOUT, elem$OFFSET);
    }

    public static void elem(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(elem$LAYOUT, elem$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt cur$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cur"));

    public static final ValueLayout.OfInt cur$layout() {
        return cur$LAYOUT;
    }

    /**
     * This offset follows the nine pointers directly, because an int needs only 4-byte alignment
     * and the pointers end on an 8-byte boundary.
     */
    private static final long cur$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cur"));

    public static final long cur$offset() {
        return cur$OFFSET;
    }

    /**
     * get checks that the segment covers cur$OFFSET plus four bytes and that the address is 4-byte
     * aligned, and throws otherwise.
     */
    public static int cur(MemorySegment struct) {
        return struct.get(cur$LAYOUT, cur$OFFSET);
    }

    public static void cur(MemorySegment struct, int fieldValue) {
        struct.set(cur$LAYOUT, cur$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt all_cur$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("all_cur"));

    public static final ValueLayout.OfInt all_cur$layout() {
        return all_cur$LAYOUT;
    }

    private static final long all_cur$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("all_cur"));

    public static final long all_cur$offset() {
        return all_cur$OFFSET;
    }

    /**
     * all_cur lies four bytes after cur, so the two cursors share one 8-byte slot before profile
     * when addresses are 8 bytes.
     */
    public static int all_cur(MemorySegment struct) {
        return struct.get(all_cur$LAYOUT, all_cur$OFFSET);
    }

    public static void all_cur(MemorySegment struct, int fieldValue) {
        struct.set(all_cur$LAYOUT, all_cur$OFFSET, fieldValue);
    }

    private static final AddressLayout profile$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("profile"));

    public static final AddressLayout profile$layout() {
        return profile$LAYOUT;
    }

    private static final long profile$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("profile"));

    public static final long profile$offset() {
        return profile$OFFSET;
    }

    public static MemorySegment profile(MemorySegment struct) {
        return struct.get(profile$LAYOUT, profile$OFFSET);
    }

    public static void profile(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(profile$LAYOUT, profile$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort op$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("op"));

    public static final ValueLayout.OfShort op$layout() {
        return op$LAYOUT;
    }

    /**
     * With 8-byte addresses this is 88, one address past profile; op is followed directly by the
     * boolean and then the padding.
     */
    private static final long op$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("op"));

    public static final long op$offset() {
        return op$OFFSET;
    }

    /**
     * The value is read as a signed Java short, so a stored bit pattern above 32767 comes back
     * negative; Short.toUnsignedInt gives the unsigned reading.
     */
    public static short op(MemorySegment struct) {
        return struct.get(op$LAYOUT, op$OFFSET);
    }

    public static void op(MemorySegment struct, short fieldValue) {
        struct.set(op$LAYOUT, op$OFFSET, fieldValue);
    }

    /**
     * The boolean field is a single byte, which is why only five padding bytes are needed after
     * it.
     */
    private static final ValueLayout.OfBoolean iter_single_group$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("iter_single_group"));

    public static final ValueLayout.OfBoolean iter_single_group$layout() {
        return iter_single_group$LAYOUT;
    }

    private static final long iter_single_group$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("iter_single_group"));

    public static final long iter_single_group$offset() {
        return iter_single_group$OFFSET;
    }

    public static boolean iter_single_group(MemorySegment struct) {
        return struct.get(iter_single_group$LAYOUT, iter_single_group$OFFSET);
    }

    /**
     * Writes a single byte; the padding bytes that follow are left untouched.
     */
    public static void iter_single_group(MemorySegment struct, boolean fieldValue) {
        struct.set(iter_single_group$LAYOUT, iter_single_group$OFFSET, fieldValue);
    }

    /**
     * The offset is index times the struct size, 96 bytes with 8-byte addresses, so index 3 starts
     * at byte 288. The slice runs to the end of array, so later elements stay reachable through
     * it. An offset past the end throws IndexOutOfBoundsException.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Includes the trailing padding, so it equals the element stride that asSlice and
     * allocateArray use.
     */
    public static long sizeof() {
        return layout().byteSize();
    }

    /**
     * The allocator receives both the size and the alignment of the layout, so the returned
     * segment suits the pointer fields.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * sequenceLayout rejects a negative elementCount or a total size that overflows a long, before
     * any memory is requested.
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
     * reinterpret is a restricted method that needs native access enabled. It resizes addr to
     * elementCount whole structs, binds its lifetime to arena and runs cleanup when that arena
     * closes.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
