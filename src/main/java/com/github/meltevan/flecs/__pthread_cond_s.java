package com.github.meltevan.flecs;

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
 * Static accessors for a C struct held in foreign memory; no instance carries data, and every
 * method takes the struct segment as an argument.
 */
public class __pthread_cond_s {

    /**
     * Package-private so that outside code never creates instances; only the static members are
     * meant to be used.
     */
    __pthread_cond_s() {
        // Should not be called directly
    }
    /**
     * Field order and types must match the native struct exactly, because every offset below is
     * computed from this layout. structLayout adds no padding, so a misaligned member fails class
     * initialization instead of silently shifting later offsets.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        __atomic_wide_counter.layout().withName("__wseq"),
        __atomic_wide_counter.layout().withName("__g1_start"),
        MemoryLayout.sequenceLayout(2, flecs_h.C_INT).withName("__g_refs"),
        MemoryLayout.sequenceLayout(2, flecs_h.C_INT).withName("__g_size"),
        flecs_h.C_INT.withName("__g1_orig_size"),
        flecs_h.C_INT.withName("__wrefs"),
        MemoryLayout.sequenceLayout(2, flecs_h.C_INT).withName("__g_signals")
    ).withName("__pthread_cond_s");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * Resolved once at class initialization. A rename in $LAYOUT without renaming the path here
     * fails at load time, not on first access.
     */
    private static final GroupLayout __wseq$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__wseq"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * union __atomic_wide_counter __wseq
     * }
     */
    public static final GroupLayout __wseq$layout() {
        return __wseq$LAYOUT;
    }

    /**
     * The byte offset depends on the size of the __atomic_wide_counter layout, so it is read from
     * $LAYOUT rather than written as a constant.
     */
    private static final long __wseq$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__wseq"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * union __atomic_wide_counter __wseq
     * }
     */
    public static final long __wseq$offset() {
        return __wseq$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * union __atomic_wide_counter __wseq
     * }
     */
    public static MemorySegment __wseq(MemorySegment struct) {
        // Returns a view sharing memory with struct, not a copy. Writes through it change the
        // struct, and it is valid only as long as struct's scope is alive.
        return struct.asSlice(__wseq$OFFSET, __wseq$LAYOUT.byteSize());
    }

    /**
     * Copies the content of fieldValue into the field:
     * {@snippet lang=c :
     * union __atomic_wide_counter __wseq
     * }
     */
    public static void __wseq(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the field's byteSize bytes starting at offset 0 of fieldValue. A shorter
        // fieldValue throws IndexOutOfBoundsException, and any extra bytes are ignored.
        MemorySegment.copy(fieldValue, 0, struct, __wseq$OFFSET, __wseq$LAYOUT.byteSize());
    }
    private static final GroupLayout __g1_start$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__g1_start"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * union __atomic_wide_counter __g1_start
     * }
     */
    public static final GroupLayout __g1_start$layout() {
        return __g1_start$LAYOUT;
    }

    /**
     * Placed directly after __wseq, so this offset equals the byte size of one
     * __atomic_wide_counter.
     */
    private static final long __g1_start$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__g1_start"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * union __atomic_wide_counter __g1_start
     * }
     */
    public static final long __g1_start$offset() {
        return __g1_start$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * union __atomic_wide_counter __g1_start
     * }
     */
    public static MemorySegment __g1_start(MemorySegment struct) {
        return struct.asSlice(__g1_start$OFFSET, __g1_start$LAYOUT.byteSize());
    }

    /**
     * Copies the content of fieldValue into the field:
     * {@snippet lang=c :
     * union __atomic_wide_counter __g1_start
     * }
     */
    public static void __g1_start(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0, struct, __g1_start$OFFSET, __g1_start$LAYOUT.byteSize());
    }
    /**
     * The C element type is unsigned int, but the layout is C_INT, so values are read and written
     * as signed Java ints.
     */
    private static final SequenceLayout __g_refs$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__g_refs"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned int __g_refs[2]
     * }
     */
    public static final SequenceLayout __g_refs$layout() {
        return __g_refs$LAYOUT;
    }

    private static final long __g_refs$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__g_refs"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned int __g_refs[2]
     * }
     */
    public static final long __g_refs$offset() {
        return __g_refs$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned int __g_refs[2]
     * }
     */
    public static MemorySegment __g_refs(MemorySegment struct) {
        return struct.asSlice(__g_refs$OFFSET, __g_refs$LAYOUT.byteSize());
    }

    /**
     * Copies the content of fieldValue into the field:
     * {@snippet lang=c :
     * unsigned int __g_refs[2]
     * }
     */
    public static void __g_refs(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0, struct, __g_refs$OFFSET, __g_refs$LAYOUT.byteSize());
    }
    /**
     * Must stay in step with the element count 2 given to sequenceLayout in $LAYOUT.
     */
    private static long[] __g_refs$DIMS = { 2 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * unsigned int __g_refs[2]
     * }
     */
    public static long[] __g_refs$dimensions() {
        return __g_refs$DIMS;
    }
    /**
     * The handle takes the base offset and the element index as extra coordinates. The index is
     * checked against the sequence length, so only 0 and 1 are accepted.
     */
    private static final VarHandle __g_refs$ELEM_HANDLE = __g_refs$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * unsigned int __g_refs[2]
     * }
     */
    public static int __g_refs(MemorySegment struct, long index0) {
        // Bit pattern of an unsigned value. For example, 0xFFFFFFFF reads back as -1, and
        // Integer.toUnsignedLong gives 4294967295.
        return (int)__g_refs$ELEM_HANDLE.get(struct, __g_refs$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * unsigned int __g_refs[2]
     * }
     */
    public static void __g_refs(MemorySegment struct, long index0, int fieldValue) {
        // An index other than 0 or 1 throws IndexOutOfBoundsException before any write.
        __g_refs$ELEM_HANDLE.set(struct, __g_refs$OFFSET, index0, fieldValue);
    }
    private static final SequenceLayout __g_size$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__g_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned int __g_size[2]
     * }
     */
    public static final SequenceLayout __g_size$layout() {
        return __g_size$LAYOUT;
    }

    private static final long __g_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__g_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned int __g_size[2]
     * }
     */
    public static final long __g_size$offset() {
        return __g_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned int __g_size[2]
     * }
     */
    public static MemorySegment __g_size(MemorySegment struct) {
        // A view of both elements, 2 * 4 bytes, backed by the struct's memory.
        return struct.asSlice(__g_size$OFFSET, __g_size$LAYOUT.byteSize());
    }

    /**
     * Copies the content of fieldValue into the field:
     * {@snippet lang=c :
     * unsigned int __g_size[2]
     * }
     */
    public static void __g_size(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0, struct, __g_size$OFFSET, __g_size$LAYOUT.byteSize());
    }
    private static long[] __g_size$DIMS = { 2 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * unsigned int __g_size[2]
     * }
     */
    public static long[] __g_size$dimensions() {
        return __g_size$DIMS;
    }
    private static final VarHandle __g_size$ELEM_HANDLE = __g_size$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * unsigned int __g_size[2]
     * }
     */
    public static int __g_size(MemorySegment struct, long index0) {
        // The same unsigned-to-signed rule applies as for __g_refs. Values of 2^31 or more come
        // back negative.
        return (int)__g_size$ELEM_HANDLE.get(struct, __g_size$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * unsigned int __g_size[2]
     * }
     */
    public static void __g_size(MemorySegment struct, long index0, int fieldValue) {
        __g_size$ELEM_HANDLE.set(struct, __g_size$OFFSET, index0, fieldValue);
    }
    /**
     * An unsigned int is exposed as a signed OfInt. Callers needing the unsigned value must widen
     * with Integer.toUnsignedLong.
     */
    private static final ValueLayout.OfInt __g1_orig_size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__g1_orig_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned int __g1_orig_size
     * }
     */
    public static final ValueLayout.OfInt __g1_orig_size$layout() {
        return __g1_orig_size$LAYOUT;
    }

    private static final long __g1_orig_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__g1_orig_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned int __g1_orig_size
     * }
     */
    public static final long __g1_orig_size$offset() {
        return __g1_orig_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned int __g1_orig_size
     * }
     */
    public static int __g1_orig_size(MemorySegment struct) {
        // Plain, non-atomic read at a fixed offset. The segment must be at least offset + 4 bytes
        // long.
        return struct.get(__g1_orig_size$LAYOUT, __g1_orig_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * unsigned int __g1_orig_size
     * }
     */
    public static void __g1_orig_size(MemorySegment struct, int fieldValue) {
        struct.set(__g1_orig_size$LAYOUT, __g1_orig_size$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt __wrefs$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__wrefs"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned int __wrefs
     * }
     */
    public static final ValueLayout.OfInt __wrefs$layout() {
        return __wrefs$LAYOUT;
    }

    private static final long __wrefs$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__wrefs"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned int __wrefs
     * }
     */
    public static final long __wrefs$offset() {
        return __wrefs$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned int __wrefs
     * }
     */
    public static int __wrefs(MemorySegment struct) {
        // Unsigned field read as a signed int; the bits are unchanged.
        return struct.get(__wrefs$LAYOUT, __wrefs$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * unsigned int __wrefs
     * }
     */
    public static void __wrefs(MemorySegment struct, int fieldValue) {
        struct.set(__wrefs$LAYOUT, __wrefs$OFFSET, fieldValue);
    }
    private static final SequenceLayout __g_signals$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__g_signals"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned int __g_signals[2]
     * }
     */
    public static final SequenceLayout __g_signals$layout() {
        return __g_signals$LAYOUT;
    }

    private static final long __g_signals$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__g_signals"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned int __g_signals[2]
     * }
     */
    public static final long __g_signals$offset() {
        return __g_signals$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned int __g_signals[2]
     * }
     */
    public static MemorySegment __g_signals(MemorySegment struct) {
        // Like the other array getters, this returns a live view, not a snapshot.
        return struct.asSlice(__g_signals$OFFSET, __g_signals$LAYOUT.byteSize());
    }

    /**
     * Copies the content of fieldValue into the field:
     * {@snippet lang=c :
     * unsigned int __g_signals[2]
     * }
     */
    public static void __g_signals(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0, struct, __g_signals$OFFSET, __g_signals$LAYOUT.byteSize());
    }
    private static long[] __g_signals$DIMS = { 2 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * unsigned int __g_signals[2]
     * }
     */
    public static long[] __g_signals$dimensions() {
        return __g_signals$DIMS;
    }
    private static final VarHandle __g_signals$ELEM_HANDLE = __g_signals$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * unsigned int __g_signals[2]
     * }
     */
    public static int __g_signals(MemorySegment struct, long index0) {
        // Index must be 0 or 1. The result is the raw 32-bit pattern of the unsigned element.
        return (int)__g_signals$ELEM_HANDLE.get(struct, __g_signals$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * unsigned int __g_signals[2]
     * }
     */
    public static void __g_signals(MemorySegment struct, long index0, int fieldValue) {
        __g_signals$ELEM_HANDLE.set(struct, __g_signals$OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the element to the end of array, not just one element. With element
        // size S, index 3 starts at byte 3 * S.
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
        // The allocation uses the struct's size and alignment taken from layout().
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative elementCount makes sequenceLayout throw IllegalArgumentException. A count of
        // 0 yields an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Views a single struct at addr.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Resizes a raw address to elementCount * sizeof bytes without checking that the memory
        // really holds that many structs. This is a restricted method and needs native access
        // enabled.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
