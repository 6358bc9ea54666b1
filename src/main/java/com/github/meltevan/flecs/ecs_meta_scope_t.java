/*
 * Describes a native struct's memory layout with the Java foreign memory API and provides static
 * getters and setters that read and write its fields in a MemorySegment the caller supplies. The
 * group layout is built once when the class initializes. Each field's layout and byte offset are
 * then derived from it by name, so accessors do no lookups at call time. Callers first get a
 * segment from allocate, allocateArray, asSlice or reinterpret and then pass it to the accessors.
 * The class keeps no per-struct state of its own.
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

public class ecs_meta_scope_t {

    /**
     * The constructor is package-private and the class has no instance members, so the class
     * serves only as a holder for static helpers.
     */
    ecs_meta_scope_t() {
    }

    /**
     * Fields are placed in declaration order, and structLayout rejects any member whose offset
     * isn't a multiple of its alignment, so the explicit padding entries must stay. With 8-byte
     * pointers the offsets are: type 0, ops 8, the three shorts at 16, 18 and 20, then two pad
     * bytes so that ptr lands at 24, opaque 32, members 40, the three booleans at 48 to 50, one
     * pad byte, and elem at 52.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("type"),
        flecs_h.C_POINTER.withName("ops"),
        flecs_h.C_SHORT.withName("ops_count"),
        flecs_h.C_SHORT.withName("ops_cur"),
        flecs_h.C_SHORT.withName("prev_depth"),
        MemoryLayout.paddingLayout(2),
        flecs_h.C_POINTER.withName("ptr"),
        flecs_h.C_POINTER.withName("opaque"),
        flecs_h.C_POINTER.withName("members"),
        flecs_h.C_BOOL.withName("is_collection"),
        flecs_h.C_BOOL.withName("is_empty_scope"),
        flecs_h.C_BOOL.withName("is_moved_scope"),
        MemoryLayout.paddingLayout(1),
        flecs_h.C_INT.withName("elem"),
        flecs_h.C_INT.withName("elem_count"),
        MemoryLayout.paddingLayout(4)
    ).withName("ecs_meta_scope_t");

    /**
     * This one shared layout is the source for sizeof, allocation, slicing and reinterpretation
     * below, so a change here moves all of them together.
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * select finds the member by its name. If the layout flecs_h gives for it isn't a long layout,
     * the cast fails during class initialization and the whole class becomes unusable.
     */
    private static final ValueLayout.OfLong type$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    public static final ValueLayout.OfLong type$layout() {
        return type$LAYOUT;
    }

    /**
     * The offset is computed from the group layout, so reordering or resizing the members above
     * shifts it automatically; here it is 0.
     */
    private static final long type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type"));

    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * The field is read at a fixed offset from the start of struct, so struct must begin exactly
     * on a struct boundary, such as a segment returned by asSlice. A segment shorter than the
     * offset plus the field size raises IndexOutOfBoundsException, and a closed arena raises
     * IllegalStateException.
     */
    public static long type(MemorySegment struct) {
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * The value is written straight into native memory with no copy, so any native code holding
     * the same address sees the change immediately.
     */
    public static void type(MemorySegment struct, long fieldValue) {
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }

    private static final AddressLayout ops$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ops"));

    public static final AddressLayout ops$layout() {
        return ops$LAYOUT;
    }

    private static final long ops$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ops"));

    public static final long ops$offset() {
        return ops$OFFSET;
    }

    /**
     * The stored address comes back as a segment, and a null pointer comes back as a segment with
     * address 0 rather than as Java null.
     */
    public static MemorySegment ops(MemorySegment struct) {
        return struct.get(ops$LAYOUT, ops$OFFSET);
    }

    /**
     * Only the address of fieldValue is stored. Storing it does not keep that segment's arena
     * alive, so the memory it points to must outlive every native use of this field.
     */
    public static void ops(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ops$LAYOUT, ops$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort ops_count$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ops_count"));

    public static final ValueLayout.OfShort ops_count$layout() {
        return ops_count$LAYOUT;
    }

    private static final long ops_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ops_count"));

    public static final long ops_count$offset() {
        return ops_count$OFFSET;
    }

    /**
     * A Java short is signed, so a stored bit pattern of 0xFFFF reads back as -1.
     */
    public static short ops_count(MemorySegment struct) {
        return struct.get(ops_count$LAYOUT, ops_count$OFFSET);
    }

    /**
     * Only 16 bits fit, so a wider value must be narrowed first; for example (short) 70000 stores
     * 4464.
     */
    public static void ops_count(MemorySegment struct, short fieldValue) {
        struct.set(ops_count$LAYOUT, ops_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort ops_cur$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ops_cur"));

    public static final ValueLayout.OfShort ops_cur$layout() {
        return ops_cur$LAYOUT;
    }

    private static final long ops_cur$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ops_cur"));

    public static final long ops_cur$offset() {
        return ops_cur$OFFSET;
    }

    public static short ops_cur(MemorySegment struct) {
        return struct.get(ops_cur$LAYOUT, ops_cur$OFFSET);
    }

    public static void ops_cur(MemorySegment struct, short fieldValue) {
        struct.set(ops_cur$LAYOUT, ops_cur$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort prev_depth$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prev_depth"));

    public static final ValueLayout.OfShort prev_depth$layout() {
        return prev_depth$LAYOUT;
    }

    /**
     * With 8-byte pointers this offset is 20. The two padding bytes after it, at 22 and 23, have
     * no accessor.
     */
    private static final long prev_depth$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prev_depth"));

    public static final long prev_depth$offset() {
        return prev_depth$OFFSET;
    }

    public static short prev_depth(MemorySegment struct) {
        return struct.get(prev_depth$LAYOUT, prev_depth$OFFSET);
    }

    public static void prev_depth(MemorySegment struct, short fieldValue) {
        struct.set(prev_depth$LAYOUT, prev_depth$OFFSET, fieldValue);
    }

    private static final AddressLayout ptr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ptr"));

    public static final AddressLayout ptr$layout() {
        return ptr$LAYOUT;
    }

    private static final long ptr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ptr"));

    public static final long ptr$offset() {
        return ptr$OFFSET;
    }

    public static MemorySegment ptr(MemorySegment struct) {
        return struct.get(ptr$LAYOUT, ptr$OFFSET);
    }

    public static void ptr(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ptr$LAYOUT, ptr$OFFSET, fieldValue);
    }

    private static final AddressLayout opaque$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("opaque"));

    public static final AddressLayout opaque$layout() {
        return opaque$LAYOUT;
    }

    private static final long opaque$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("opaque"));

    public static final long opaque$offset() {
        return opaque$OFFSET;
    }

    public static MemorySegment opaque(MemorySegment struct) {
        return struct.get(opaque$LAYOUT, opaque$OFFSET);
    }

    public static void opaque(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(opaque$LAYOUT, opaque$OFFSET, fieldValue);
    }

    private static final AddressLayout members$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("members"));

    public static final AddressLayout members$layout() {
        return members$LAYOUT;
    }

    private static final long members$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("members"));

    public static final long members$offset() {
        return members$OFFSET;
    }

    public static MemorySegment members(MemorySegment struct) {
        return struct.get(members$LAYOUT, members$OFFSET);
    }

    public static void members(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(members$LAYOUT, members$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean is_collection$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is_collection"));

    public static final ValueLayout.OfBoolean is_collection$layout() {
        return is_collection$LAYOUT;
    }

    /**
     * With 8-byte pointers this offset is 48, and the two flags that follow take bytes 49 and 50.
     */
    private static final long is_collection$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("is_collection"));

    public static final long is_collection$offset() {
        return is_collection$OFFSET;
    }

    public static boolean is_collection(MemorySegment struct) {
        return struct.get(is_collection$LAYOUT, is_collection$OFFSET);
    }

    public static void is_collection(MemorySegment struct, boolean fieldValue) {
        struct.set(is_collection$LAYOUT, is_collection$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean is_empty_scope$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is_empty_scope"));

    public static final ValueLayout.OfBoolean is_empty_scope$layout() {
        return is_empty_scope$LAYOUT;
    }

    private static final long is_empty_scope$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("is_empty_scope"));

    public static final long is_empty_scope$offset() {
        return is_empty_scope$OFFSET;
    }

    public static boolean is_empty_scope(MemorySegment struct) {
        return struct.get(is_empty_scope$LAYOUT, is_empty_scope$OFFSET);
    }

    public static void is_empty_scope(MemorySegment struct, boolean fieldValue) {
        struct.set(is_empty_scope$LAYOUT, is_empty_scope$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean is_moved_scope$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is_moved_scope"));

    public static final ValueLayout.OfBoolean is_moved_scope$layout() {
        return is_moved_scope$LAYOUT;
    }

    private static final long is_moved_scope$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("is_moved_scope"));

    public static final long is_moved_scope$offset() {
        return is_moved_scope$OFFSET;
    }

    public static boolean is_moved_scope(MemorySegment struct) {
        return struct.get(is_moved_scope$LAYOUT, is_moved_scope$OFFSET);
    }

    public static void is_moved_scope(MemorySegment struct, boolean fieldValue) {
        struct.set(is_moved_scope$LAYOUT, is_moved_scope$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt elem$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("elem"));

    public static final ValueLayout.OfInt elem$layout() {
        return elem$LAYOUT;
    }

    private static final long elem$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("elem"));

    public static final long elem$offset() {
        return elem$OFFSET;
    }

    public static int elem(MemorySegment struct) {
        return struct.get(elem$LAYOUT, elem$OFFSET);
    }

    public static void elem(MemorySegment struct, int fieldValue) {
        struct.set(elem$LAYOUT, elem$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt elem_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("elem_count"));

    public static final ValueLayout.OfInt elem_count$layout() {
        return elem_count$LAYOUT;
    }

    /**
     * This offset is 56. The four trailing padding bytes after it bring the struct size to 64, so
     * consecutive array elements keep the alignment of their widest members.
     */
    private static final long elem_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("elem_count"));

    public static final long elem_count$offset() {
        return elem_count$OFFSET;
    }

    public static int elem_count(MemorySegment struct) {
        return struct.get(elem_count$LAYOUT, elem_count$OFFSET);
    }

    public static void elem_count(MemorySegment struct, int fieldValue) {
        struct.set(elem_count$LAYOUT, elem_count$OFFSET, fieldValue);
    }

    /**
     * index is multiplied by the struct size to find the element's start. The slice runs from
     * there to the end of array, not just over one element. With a 64-byte struct, index 3 starts
     * at byte 192. An index equal to the element count gives an empty segment, and any larger
     * index raises IndexOutOfBoundsException.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * This size includes all padding, trailing bytes too, so it is 64 with 8-byte pointers.
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * The segment lives as long as the allocator's memory, for example the arena, and must not be
     * touched after that arena closes.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * sequenceLayout rejects a negative count, or a total size that overflows, with
     * IllegalArgumentException. A count of 0 gives an empty segment.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Views a bare native address as exactly one struct. reinterpret is a restricted method, so
     * the calling module needs native access enabled.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * The size is elementCount times the struct size; for example, 4 elements of 64 bytes give
     * 256. reinterpret trusts the size it is given, so addr must really hold that many structs.
     * cleanup may be null, and a negative size raises IllegalArgumentException.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
