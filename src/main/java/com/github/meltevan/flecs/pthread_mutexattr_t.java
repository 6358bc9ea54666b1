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
 * {@snippet lang=c :
 * typedef union {
 *      char __size[4];
 *      int __align;
 * } pthread_mutexattr_t
 * }
 */
public class pthread_mutexattr_t {

    pthread_mutexattr_t() {
        // Should not be called directly
    }

    /**
     * The union is as large as its widest member and aligned to its strictest, so with a 4-byte
     * int this comes to 4 bytes at 4-byte alignment, and both members start at offset 0.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(
        MemoryLayout.sequenceLayout(4, flecs_h.C_CHAR).withName("__size"),
        flecs_h.C_INT.withName("__align")
    ).withName("$anon$32:9");

    /**
     * The layout of this union
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Resolved once at class load; a renamed member name here throws when the class initializes,
     * not at the call site.
     */
    private static final SequenceLayout __size$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char __size[4]
     * }
     */
    public static final SequenceLayout __size$layout() {
        return __size$LAYOUT;
    }

    private static final long __size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char __size[4]
     * }
     */
    public static final long __size$offset() {
        return __size$OFFSET;
    }

    /**
     * Slice for field:
     * {@snippet lang=c :
     * char __size[4]
     * }
     */
    public static MemorySegment __size(MemorySegment union) {
        // The slice shares memory with the union, so writes through it change __align as well.
        return union.asSlice(__size$OFFSET, __size$LAYOUT.byteSize());
    }

    /**
     * Copy from fieldValue into field:
     * {@snippet lang=c :
     * char __size[4]
     * }
     */
    public static void __size(MemorySegment union, MemorySegment fieldValue) {
        // Copies exactly 4 bytes from offset 0 of fieldValue; a shorter source segment makes the
        // copy throw instead of copying part of it.
        MemorySegment.copy(fieldValue, 0L, union, __size$OFFSET, __size$LAYOUT.byteSize());
    }

    /**
     * This array is not final and is returned directly, so a caller that writes to it changes what
     * every later caller sees.
     */
    private static long[] __size$DIMS = { 4 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * char __size[4]
     * }
     */
    public static long[] __size$dimensions() {
        return __size$DIMS;
    }

    /**
     * The handle takes the base offset and then the element index; an index outside 0..3 fails its
     * bounds check and throws.
     */
    private static final VarHandle __size$ELEM_HANDLE = __size$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * char __size[4]
     * }
     */
    public static byte __size(MemorySegment union, long index0) {
        // C char maps to a Java byte, so values above 127 come back negative.
        return (byte)__size$ELEM_HANDLE.get(union, __size$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * char __size[4]
     * }
     */
    public static void __size(MemorySegment union, long index0, byte fieldValue) {
        __size$ELEM_HANDLE.set(union, __size$OFFSET, index0, fieldValue);
    }

    private static final ValueLayout.OfInt __align$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__align"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int __align
     * }
     */
    public static final ValueLayout.OfInt __align$layout() {
        return __align$LAYOUT;
    }

    private static final long __align$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__align"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int __align
     * }
     */
    public static final long __align$offset() {
        return __align$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int __align
     * }
     */
    public static int __align(MemorySegment union) {
        // Reads the same bytes that __size exposes, in native byte order.
        return union.get(__align$LAYOUT, __align$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int __align
     * }
     */
    public static void __align(MemorySegment union, int fieldValue) {
        union.set(__align$LAYOUT, __align$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 3 on 4-byte elements gives a slice starting at byte 12 and running to the end of
        // array, not one element long.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this union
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
        // elementCount 0 gives an empty segment; a negative count throws when the sequence layout
        // is built.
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
        // Only changes the size and lifetime the JVM assumes for addr; nothing checks that that
        // much native memory exists, so a wrong count allows out-of-range access.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
