package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors for a native struct of five ints, two shorts and an embedded
 * __pthread_internal_list. Every accessor works on a caller-supplied segment.
 */
public class __pthread_mutex_s {

    __pthread_mutex_s() {
        // Should not be called directly
    }
    /**
     * Order and widths must match the native struct. The five 4-byte ints occupy bytes 0 to 19 and
     * the two 2-byte shorts bytes 20 to 23, so __list starts at byte 24. structLayout inserts no
     * padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("__lock"),
        flecs_h.C_INT.withName("__count"),
        flecs_h.C_INT.withName("__owner"),
        flecs_h.C_INT.withName("__nusers"),
        flecs_h.C_INT.withName("__kind"),
        flecs_h.C_SHORT.withName("__spins"),
        flecs_h.C_SHORT.withName("__elision"),
        __pthread_internal_list.layout().withName("__list")
    ).withName("__pthread_mutex_s");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * The cast holds only while __lock is declared with C_INT in $LAYOUT.
     */
    private static final ValueLayout.OfInt __lock$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__lock"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int __lock
     * }
     */
    public static final ValueLayout.OfInt __lock$layout() {
        return __lock$LAYOUT;
    }

    private static final long __lock$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__lock"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int __lock
     * }
     */
    public static final long __lock$offset() {
        return __lock$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int __lock
     * }
     */
    public static int __lock(MemorySegment struct) {
        // Plain, non-atomic read. This is only a consistent value if no native code is changing
        // the struct concurrently.
        return struct.get(__lock$LAYOUT, __lock$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int __lock
     * }
     */
    public static void __lock(MemorySegment struct, int fieldValue) {
        // Plain write at offset 0, with no memory ordering guarantees relative to native threads.
        struct.set(__lock$LAYOUT, __lock$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt __count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned int __count
     * }
     */
    public static final ValueLayout.OfInt __count$layout() {
        return __count$LAYOUT;
    }

    /**
     * Worked offset: byte 4, directly after the 4-byte __lock.
     */
    private static final long __count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned int __count
     * }
     */
    public static final long __count$offset() {
        return __count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned int __count
     * }
     */
    public static int __count(MemorySegment struct) {
        // The C type is unsigned, so values of 2^31 or more read as negative ints.
        return struct.get(__count$LAYOUT, __count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * unsigned int __count
     * }
     */
    public static void __count(MemorySegment struct, int fieldValue) {
        struct.set(__count$LAYOUT, __count$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt __owner$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__owner"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int __owner
     * }
     */
    public static final ValueLayout.OfInt __owner$layout() {
        return __owner$LAYOUT;
    }

    private static final long __owner$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__owner"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int __owner
     * }
     */
    public static final long __owner$offset() {
        return __owner$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int __owner
     * }
     */
    public static int __owner(MemorySegment struct) {
        return struct.get(__owner$LAYOUT, __owner$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int __owner
     * }
     */
    public static void __owner(MemorySegment struct, int fieldValue) {
        struct.set(__owner$LAYOUT, __owner$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt __nusers$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__nusers"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned int __nusers
     * }
     */
    public static final ValueLayout.OfInt __nusers$layout() {
        return __nusers$LAYOUT;
    }

    private static final long __nusers$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__nusers"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned int __nusers
     * }
     */
    public static final long __nusers$offset() {
        return __nusers$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned int __nusers
     * }
     */
    public static int __nusers(MemorySegment struct) {
        // An unsigned field exposed as a signed int. Widen with Integer.toUnsignedLong for the
        // numeric value.
        return struct.get(__nusers$LAYOUT, __nusers$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * unsigned int __nusers
     * }
     */
    public static void __nusers(MemorySegment struct, int fieldValue) {
        struct.set(__nusers$LAYOUT, __nusers$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt __kind$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__kind"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int __kind
     * }
     */
    public static final ValueLayout.OfInt __kind$layout() {
        return __kind$LAYOUT;
    }

    private static final long __kind$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__kind"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int __kind
     * }
     */
    public static final long __kind$offset() {
        return __kind$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int __kind
     * }
     */
    public static int __kind(MemorySegment struct) {
        return struct.get(__kind$LAYOUT, __kind$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int __kind
     * }
     */
    public static void __kind(MemorySegment struct, int fieldValue) {
        struct.set(__kind$LAYOUT, __kind$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfShort __spins$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__spins"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * short __spins
     * }
     */
    public static final ValueLayout.OfShort __spins$layout() {
        return __spins$LAYOUT;
    }

    /**
     * Worked offset: byte 20, after five 4-byte ints.
     */
    private static final long __spins$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__spins"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * short __spins
     * }
     */
    public static final long __spins$offset() {
        return __spins$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * short __spins
     * }
     */
    public static short __spins(MemorySegment struct) {
        // A 2-byte read; a segment shorter than offset + 2 throws IndexOutOfBoundsException.
        return struct.get(__spins$LAYOUT, __spins$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * short __spins
     * }
     */
    public static void __spins(MemorySegment struct, short fieldValue) {
        struct.set(__spins$LAYOUT, __spins$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfShort __elision$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__elision"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * short __elision
     * }
     */
    public static final ValueLayout.OfShort __elision$layout() {
        return __elision$LAYOUT;
    }

    /**
     * Worked offset: byte 22, after __spins.
     */
    private static final long __elision$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__elision"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * short __elision
     * }
     */
    public static final long __elision$offset() {
        return __elision$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * short __elision
     * }
     */
    public static short __elision(MemorySegment struct) {
        return struct.get(__elision$LAYOUT, __elision$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * short __elision
     * }
     */
    public static void __elision(MemorySegment struct, short fieldValue) {
        struct.set(__elision$LAYOUT, __elision$OFFSET, fieldValue);
    }
    private static final GroupLayout __list$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__list"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct __pthread_internal_list __list
     * }
     */
    public static final GroupLayout __list$layout() {
        return __list$LAYOUT;
    }

    /**
     * Worked offset: byte 24, after 20 bytes of ints and 4 bytes of shorts.
     */
    private static final long __list$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__list"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct __pthread_internal_list __list
     * }
     */
    public static final long __list$offset() {
        return __list$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct __pthread_internal_list __list
     * }
     */
    public static MemorySegment __list(MemorySegment struct) {
        // A live view of the embedded list inside this struct. Writes through it change the mutex
        // memory.
        return struct.asSlice(__list$OFFSET, __list$LAYOUT.byteSize());
    }

    /**
     * Copies the content of fieldValue into the field:
     * {@snippet lang=c :
     * struct __pthread_internal_list __list
     * }
     */
    public static void __list(MemorySegment struct, MemorySegment fieldValue) {
        // Copies __list's byteSize bytes from the start of fieldValue. A shorter source throws.
        MemorySegment.copy(fieldValue, 0, struct, __list$OFFSET, __list$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Returns everything from element index onward, not a single element. With element size S,
        // index 2 starts at byte 2 * S.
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
        // The elementCount rules are the same as in sequenceLayout: a negative count throws, and 0
        // gives an empty segment.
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
        // Trusts addr to point at elementCount structs. The size is not verified against the real
        // native memory, and arena and cleanup control the new segment's lifetime.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
