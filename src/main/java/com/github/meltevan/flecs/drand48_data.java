package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.*;
import static java.lang.foreign.ValueLayout.*;

/**
 * Static accessors for a native drand48 state struct held in a MemorySegment. Every method takes
 * the segment that holds the struct.
 */
public class drand48_data {

    drand48_data() {
        // Should not be called directly
    }

    /**
     * The offsets of the members come from this order: __x at 0, __old_x at 6, __c at 12, __init
     * at 14 and __a at 16. No padding is needed, since 16 is already 8-aligned, so the total is 24
     * bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MemoryLayout.sequenceLayout(3, flecs_h.C_SHORT).withName("__x"),
        MemoryLayout.sequenceLayout(3, flecs_h.C_SHORT).withName("__old_x"),
        flecs_h.C_SHORT.withName("__c"),
        flecs_h.C_SHORT.withName("__init"),
        flecs_h.C_LONG_LONG.withName("__a")
    ).withName("drand48_data");

    /**
     * The layout of this struct
    * {@snippet lang=c :
    * struct {
    *     unsigned short __x[3];
    *     unsigned short __old_x[3];
    *     unsigned short __c;
    *     unsigned short __init;
    *     unsigned long long __a;
    * }
    * }
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final SequenceLayout __x$LAYOUT = (SequenceLayout)$LAYOUT.select(groupElement("__x"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned short __x[3]
     * }
     */
    public static final SequenceLayout __x$layout() {
        return __x$LAYOUT;
    }

    private static final long __x$OFFSET = $LAYOUT.byteOffset(groupElement("__x"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned short __x[3]
     * }
     */
    public static final long __x$offset() {
        return __x$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned short __x[3]
     * }
     */
    public static MemorySegment __x(MemorySegment struct) {
        // Returns a 6-byte view of three shorts that shares memory with the struct, not a copy.
        return struct.asSlice(__x$OFFSET, __x$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * unsigned short __x[3]
     * }
     */
    public static void __x(MemorySegment struct, MemorySegment fieldValue) {
        // Copies 6 bytes from the start of fieldValue. A source shorter than 6 bytes throws.
        MemorySegment.copy(fieldValue, 0L, struct, __x$OFFSET, __x$LAYOUT.byteSize());
    }

    /**
     * This array is shared and mutable, because it is not final and is returned directly.
     */
    private static long[] __x$DIMS = { 3 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * unsigned short __x[3]
     * }
     */
    public static long[] __x$dimensions() {
        return __x$DIMS;
    }
    private static final VarHandle __x$ELEM_HANDLE = __x$LAYOUT.varHandle(sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * unsigned short __x[3]
     * }
     */
    public static short __x(MemorySegment struct, long index0) {
        // The index must be in 0 to 2, or the handle throws. The C type is unsigned, so values
        // above 32767 read as negative shorts. Use Short.toUnsignedInt for the C value.
        return (short)__x$ELEM_HANDLE.get(struct, __x$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * unsigned short __x[3]
     * }
     */
    public static void __x(MemorySegment struct, long index0, short fieldValue) {
        __x$ELEM_HANDLE.set(struct, __x$OFFSET, index0, fieldValue);
    }

    /**
     * Same shape as __x, three shorts, placed directly after it at byte 6.
     */
    private static final SequenceLayout __old_x$LAYOUT = (SequenceLayout)$LAYOUT.select(groupElement("__old_x"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned short __old_x[3]
     * }
     */
    public static final SequenceLayout __old_x$layout() {
        return __old_x$LAYOUT;
    }

    private static final long __old_x$OFFSET = $LAYOUT.byteOffset(groupElement("__old_x"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned short __old_x[3]
     * }
     */
    public static final long __old_x$offset() {
        return __old_x$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned short __old_x[3]
     * }
     */
    public static MemorySegment __old_x(MemorySegment struct) {
        return struct.asSlice(__old_x$OFFSET, __old_x$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * unsigned short __old_x[3]
     * }
     */
    public static void __old_x(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, __old_x$OFFSET, __old_x$LAYOUT.byteSize());
    }

    private static long[] __old_x$DIMS = { 3 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * unsigned short __old_x[3]
     * }
     */
    public static long[] __old_x$dimensions() {
        return __old_x$DIMS;
    }
    private static final VarHandle __old_x$ELEM_HANDLE = __old_x$LAYOUT.varHandle(sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * unsigned short __old_x[3]
     * }
     */
    public static short __old_x(MemorySegment struct, long index0) {
        return (short)__old_x$ELEM_HANDLE.get(struct, __old_x$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * unsigned short __old_x[3]
     * }
     */
    public static void __old_x(MemorySegment struct, long index0, short fieldValue) {
        __old_x$ELEM_HANDLE.set(struct, __old_x$OFFSET, index0, fieldValue);
    }

    private static final OfShort __c$LAYOUT = (OfShort)$LAYOUT.select(groupElement("__c"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned short __c
     * }
     */
    public static final OfShort __c$layout() {
        return __c$LAYOUT;
    }

    private static final long __c$OFFSET = $LAYOUT.byteOffset(groupElement("__c"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned short __c
     * }
     */
    public static final long __c$offset() {
        return __c$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned short __c
     * }
     */
    public static short __c(MemorySegment struct) {
        // unsigned short is read as a signed Java short, so 65535 appears as -1.
        return struct.get(__c$LAYOUT, __c$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * unsigned short __c
     * }
     */
    public static void __c(MemorySegment struct, short fieldValue) {
        struct.set(__c$LAYOUT, __c$OFFSET, fieldValue);
    }

    private static final OfShort __init$LAYOUT = (OfShort)$LAYOUT.select(groupElement("__init"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned short __init
     * }
     */
    public static final OfShort __init$layout() {
        return __init$LAYOUT;
    }

    private static final long __init$OFFSET = $LAYOUT.byteOffset(groupElement("__init"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned short __init
     * }
     */
    public static final long __init$offset() {
        return __init$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned short __init
     * }
     */
    public static short __init(MemorySegment struct) {
        return struct.get(__init$LAYOUT, __init$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * unsigned short __init
     * }
     */
    public static void __init(MemorySegment struct, short fieldValue) {
        struct.set(__init$LAYOUT, __init$OFFSET, fieldValue);
    }

    private static final OfLong __a$LAYOUT = (OfLong)$LAYOUT.select(groupElement("__a"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned long long __a
     * }
     */
    public static final OfLong __a$layout() {
        return __a$LAYOUT;
    }

    private static final long __a$OFFSET = $LAYOUT.byteOffset(groupElement("__a"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned long long __a
     * }
     */
    public static final long __a$offset() {
        return __a$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned long long __a
     * }
     */
    public static long __a(MemorySegment struct) {
        // The unsigned 64-bit value is returned as a signed long, so the high bit shows as a
        // negative number.
        return struct.get(__a$LAYOUT, __a$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * unsigned long long __a
     * }
     */
    public static void __a(MemorySegment struct, long fieldValue) {
        struct.set(__a$LAYOUT, __a$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Moves the start by index times 24 bytes, so index 2 starts at byte 48. The slice runs to
        // the end of the array.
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
        // The array is laid out back to back with 24-byte stride and no gaps, so the total is
        // elementCount times 24.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena,  Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The segment is resized to elementCount times 24 bytes without checking what the address
        // really holds.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
