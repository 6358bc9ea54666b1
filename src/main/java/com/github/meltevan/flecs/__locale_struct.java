/*
 * Describes the memory layout of a C struct with a 13-pointer __locales array, three single
 * pointers and a 13-pointer __names array, and reads and writes those members in native segments.
 * Each member's layout and byte offset are looked up once from LAYOUT and reused by its accessors.
 * Array members also get whole-array slice and copy methods and an indexed VarHandle. Static
 * helpers allocate one struct or an array, step through arrays and bind raw addresses to a sized
 * segment.
 */
package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;
import static java.lang.foreign.MemoryLayout.PathElement.sequenceElement;

public class __locale_struct {

    __locale_struct() {
    }

    /**
     * Members are laid out in declaration order with no added padding: with 8-byte pointers,
     * __locales spans bytes 0 to 103, __ctype_b sits at 104, __ctype_tolower at 112,
     * __ctype_toupper at 120 and __names at 128, making the struct 232 bytes.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
            MemoryLayout.sequenceLayout(13L, flecs_h.C_POINTER).withName("__locales"),
        flecs_h.C_POINTER.withName("__ctype_b"),
        flecs_h.C_POINTER.withName("__ctype_tolower"),
        flecs_h.C_POINTER.withName("__ctype_toupper"),
        MemoryLayout.sequenceLayout(13L, flecs_h.C_POINTER).withName("__names")
    ).withName("__locale_struct");

    public static final GroupLayout layout() {
        return LAYOUT;
    }

    /**
     * The cast holds because __locales is declared as a sequence layout, which supplies both the
     * slice size and the element handle.
     */
    private static final SequenceLayout localesLayout = (SequenceLayout)LAYOUT.select(groupElement("__locales"));

    public static final SequenceLayout __locales$layout() {
        return localesLayout;
    }
    /**
     * Offsets come from name lookups in LAYOUT, so renaming a member there without updating these
     * lookups fails at class initialization.
     */
    private static final long localesOffset = LAYOUT.byteOffset(groupElement("__locales"));

    public static final long __locales$offset() {
        return localesOffset;
    }

    /**
     * Returns a view over the struct's own memory, not a copy, so writes through the result change
     * the struct; the struct segment must cover the whole member or asSlice throws
     * IndexOutOfBoundsException.
     */
    public static MemorySegment __locales(MemorySegment struct) {
        return struct.asSlice(localesOffset, localesLayout.byteSize());
    }

    /**
     * Copies exactly the member's byte size from the start of fieldValue into the struct, so
     * fieldValue must be at least that long.
     */
    public static void __locales(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, localesOffset, localesLayout.byteSize());
    }

    private static long[] localesDims = { 13L };

    public static long[] __locales$dimensions() {
        return localesDims;
    }

    /**
     * sequenceElement() leaves the index open, so the handle takes the segment, a base offset and
     * an index; passing localesOffset as the base aims it at this member.
     */
    private static final VarHandle localesElemHandle = localesLayout.varHandle(sequenceElement());

    /**
     * For index 2 with 8-byte pointers the read comes from localesOffset plus 16; indexes outside
     * 0 to 12 throw.
     */
    public static MemorySegment __locales(MemorySegment struct, long index0) {
        return (MemorySegment) localesElemHandle.get(struct, localesOffset, index0);
    }

    public static void __locales(MemorySegment struct, long index0, MemorySegment fieldValue) {
        localesElemHandle.set(struct, localesOffset, index0, fieldValue);
    }

    private static final AddressLayout ctypeBLayout = (AddressLayout) LAYOUT.select(groupElement("__ctype_b"));

    public static final AddressLayout __ctype_b$layout() {
        return ctypeBLayout;
    }
    private static final long ctypeBOffset = LAYOUT.byteOffset(groupElement("__ctype_b"));

    public static final long __ctype_b$offset() {
        return ctypeBOffset;
    }

    public static MemorySegment __ctype_b(MemorySegment struct) {
        return struct.get(ctypeBLayout, ctypeBOffset);
    }

    public static void __ctype_b(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctypeBLayout, ctypeBOffset, fieldValue);
    }

    private static final AddressLayout ctypeTolowerLayout = (AddressLayout) LAYOUT.select(groupElement("__ctype_tolower"));

    public static final AddressLayout __ctype_tolower$layout() {
        return ctypeTolowerLayout;
    }
    private static final long ctypeTolowerOffset = LAYOUT.byteOffset(groupElement("__ctype_tolower"));

    public static final long __ctype_tolower$offset() {
        return ctypeTolowerOffset;
    }

    public static MemorySegment __ctype_tolower(MemorySegment struct) {
        return struct.get(ctypeTolowerLayout, ctypeTolowerOffset);
    }

    public static void __ctype_tolower(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctypeTolowerLayout, ctypeTolowerOffset, fieldValue);
    }

    private static final AddressLayout ctypeToupperLayout = (AddressLayout) LAYOUT.select(groupElement("__ctype_toupper"));

    public static final AddressLayout __ctype_toupper$layout() {
        return ctypeToupperLayout;
    }
    private static final long ctypeToupperOffset = LAYOUT.byteOffset(groupElement("__ctype_toupper"));

    public static final long __ctype_toupper$offset() {
        return ctypeToupperOffset;
    }

    public static MemorySegment __ctype_toupper(MemorySegment struct) {
        return struct.get(ctypeToupperLayout, ctypeToupperOffset);
    }

    public static void __ctype_toupper(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctypeToupperLayout, ctypeToupperOffset, fieldValue);
    }

    private static final SequenceLayout namesLayout = (SequenceLayout)LAYOUT.select(groupElement("__names"));

    public static final SequenceLayout __names$layout() {
        return namesLayout;
    }
    private static final long namesOffset = LAYOUT.byteOffset(groupElement("__names"));

    public static final long __names$offset() {
        return namesOffset;
    }

    public static MemorySegment __names(MemorySegment struct) {
        return struct.asSlice(namesOffset, namesLayout.byteSize());
    }

    public static void __names(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, namesOffset, namesLayout.byteSize());
    }

    private static long[] namesDims = { 13L };

    public static long[] __names$dimensions() {
        return namesDims;
    }

    private static final VarHandle namesElemHandle = namesLayout.varHandle(sequenceElement());

    public static MemorySegment __names(MemorySegment struct, long index0) {
        return (MemorySegment) namesElemHandle.get(struct, namesOffset, index0);
    }

    public static void __names(MemorySegment struct, long index0, MemorySegment fieldValue) {
        namesElemHandle.set(struct, namesOffset, index0, fieldValue);
    }

    /**
     * Steps by whole structs: index 3 with a 232-byte struct starts at byte 696, and the slice
     * runs to the end of array rather than covering one element.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocates len structs back to back, the spacing that asSlice assumes when it steps by
     * sizeof().
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1L, arena, cleanup);
    }

    /**
     * Gives addr a size of elementCount structs and ties it to arena, whose closing runs cleanup;
     * reinterpret is a restricted method and needs native access enabled.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
