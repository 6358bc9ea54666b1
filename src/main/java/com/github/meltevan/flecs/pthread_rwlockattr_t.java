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
 *      char __size[8];
 *      long __align;
 * } pthread_rwlockattr_t
 * }
 */
public class pthread_rwlockattr_t {

    pthread_rwlockattr_t() {
        // Should not be called directly
    }

    /**
     * Eight chars and one long overlay each other at offset 0, so the union's size follows the
     * larger member and its alignment follows the long.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(
        MemoryLayout.sequenceLayout(8, flecs_h.C_CHAR).withName("__size"),
        flecs_h.C_LONG.withName("__align")
    ).withName("$anon$93:9");

    /**
     * The layout of this union
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Resolved when the class loads; a wrong member name makes class initialization fail.
     */
    private static final SequenceLayout __size$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char __size[8]
     * }
     */
    public static final SequenceLayout __size$layout() {
        return __size$LAYOUT;
    }

    private static final long __size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char __size[8]
     * }
     */
    public static final long __size$offset() {
        return __size$OFFSET;
    }

    /**
     * Slice for field:
     * {@snippet lang=c :
     * char __size[8]
     * }
     */
    public static MemorySegment __size(MemorySegment union) {
        // The view shares its bytes with __align.
        return union.asSlice(__size$OFFSET, __size$LAYOUT.byteSize());
    }

    /**
     * Copy from fieldValue into field:
     * {@snippet lang=c :
     * char __size[8]
     * }
     */
    public static void __size(MemorySegment union, MemorySegment fieldValue) {
        // Copies 8 bytes from fieldValue, and throws if fewer are available there.
        MemorySegment.copy(fieldValue, 0L, union, __size$OFFSET, __size$LAYOUT.byteSize());
    }

    /**
     * This array is mutable and shared with every caller of __size$dimensions.
     */
    private static long[] __size$DIMS = { 8 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * char __size[8]
     * }
     */
    public static long[] __size$dimensions() {
        return __size$DIMS;
    }

    /**
     * The index is bounds-checked against 0..7 and throws when outside that range.
     */
    private static final VarHandle __size$ELEM_HANDLE = __size$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * char __size[8]
     * }
     */
    public static byte __size(MemorySegment union, long index0) {
        return (byte)__size$ELEM_HANDLE.get(union, __size$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * char __size[8]
     * }
     */
    public static void __size(MemorySegment union, long index0, byte fieldValue) {
        __size$ELEM_HANDLE.set(union, __size$OFFSET, index0, fieldValue);
    }

    private static final ValueLayout.OfLong __align$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__align"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long __align
     * }
     */
    public static final ValueLayout.OfLong __align$layout() {
        return __align$LAYOUT;
    }

    private static final long __align$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__align"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long __align
     * }
     */
    public static final long __align$offset() {
        return __align$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long __align
     * }
     */
    public static long __align(MemorySegment union) {
        // Reads the same memory as __size, taken as one native-order long.
        return union.get(__align$LAYOUT, __align$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long __align
     * }
     */
    public static void __align(MemorySegment union, long fieldValue) {
        union.set(__align$LAYOUT, __align$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 2 on 8-byte elements starts at byte 16, and the slice runs on to the end of array.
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
        // Only the size and lifetime are changed; this does not check that the native memory
        // exists.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
