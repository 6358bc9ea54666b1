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
 * union pthread_attr_t {
 *     char __size[56];
 *     long __align;
 * }
 * }
 */
public class pthread_attr_t {

    pthread_attr_t() {
        // Should not be called directly
    }

    /**
     * In a union every member starts at offset 0. Its size is the larger member, 56 bytes, and the
     * long member sets the alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(
        MemoryLayout.sequenceLayout(56, flecs_h.C_CHAR).withName("__size"),
        flecs_h.C_LONG.withName("__align")
    ).withName("pthread_attr_t");

    /**
     * The layout of this union
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds because "__size" is declared as a sequence layout.
     */
    private static final SequenceLayout __size$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char __size[56]
     * }
     */
    public static final SequenceLayout __size$layout() {
        return __size$LAYOUT;
    }

    private static final long __size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char __size[56]
     * }
     */
    public static final long __size$offset() {
        return __size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char __size[56]
     * }
     */
    public static MemorySegment __size(MemorySegment union) {
        // Returns a view over all 56 bytes, which share storage with __align.
        return union.asSlice(__size$OFFSET, __size$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char __size[56]
     * }
     */
    public static void __size(MemorySegment union, MemorySegment fieldValue) {
        // Copies all 56 bytes from fieldValue, overwriting __align too; a shorter source throws.
        MemorySegment.copy(fieldValue, 0L, union, __size$OFFSET, __size$LAYOUT.byteSize());
    }

    /**
     * Not final, so the returned array can be changed by callers and that affects every later
     * call.
     */
    private static long[] __size$DIMS = { 56 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * char __size[56]
     * }
     */
    public static long[] __size$dimensions() {
        return __size$DIMS;
    }

    /**
     * The handle takes the base offset and then the element index, which is why __size$OFFSET is
     * passed ahead of index0.
     */
    private static final VarHandle __size$ELEM_HANDLE = __size$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * char __size[56]
     * }
     */
    public static byte __size(MemorySegment union, long index0) {
        // The index must be in the range 0 to 55; anything outside that range throws rather than
        // reading past the array.
        return (byte)__size$ELEM_HANDLE.get(union, __size$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * char __size[56]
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

    /**
     * This is 0 like every union member, so a write here overwrites the first bytes of __size.
     */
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
     * Obtains a slice of {@code array} which selects the union array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Each step is the full union size, 56 bytes, so index 2 starts at byte 112.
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
        // A count of zero gives an empty segment; a negative count or an overflowing total throws.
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
        // The size is the count times the union size and is not checked against real native
        // memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
