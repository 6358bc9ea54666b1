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
 *      __pthread_rwlock_arch_t __data;
 *      char __size[56];
 *      long __align;
 * } pthread_rwlock_t
 * }
 */
public class pthread_rwlock_t {

    pthread_rwlock_t() {
        // Should not be called directly
    }

    /**
     * The union's size is the largest of __data, 56 bytes and one long, and all three members
     * overlay one another at offset 0.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(
        __pthread_rwlock_arch_t.layout().withName("__data"),
        MemoryLayout.sequenceLayout(56, flecs_h.C_CHAR).withName("__size"),
        flecs_h.C_LONG.withName("__align")
    ).withName("$anon$86:9");

    /**
     * The layout of this union
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The layout comes from __pthread_rwlock_arch_t, so a change there changes the size and
     * alignment of this union.
     */
    private static final GroupLayout __data$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * __pthread_rwlock_arch_t __data
     * }
     */
    public static final GroupLayout __data$layout() {
        return __data$LAYOUT;
    }

    private static final long __data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * __pthread_rwlock_arch_t __data
     * }
     */
    public static final long __data$offset() {
        return __data$OFFSET;
    }

    /**
     * Slice for field:
     * {@snippet lang=c :
     * __pthread_rwlock_arch_t __data
     * }
     */
    public static MemorySegment __data(MemorySegment union) {
        // The slice is a view, not a copy; writes through it also show in __size and __align.
        return union.asSlice(__data$OFFSET, __data$LAYOUT.byteSize());
    }

    /**
     * Copy from fieldValue into field:
     * {@snippet lang=c :
     * __pthread_rwlock_arch_t __data
     * }
     */
    public static void __data(MemorySegment union, MemorySegment fieldValue) {
        // fieldValue must hold at least __data's byte size from offset 0, or the copy throws.
        MemorySegment.copy(fieldValue, 0L, union, __data$OFFSET, __data$LAYOUT.byteSize());
    }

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
     * Slice for field:
     * {@snippet lang=c :
     * char __size[56]
     * }
     */
    public static MemorySegment __size(MemorySegment union) {
        // Gives raw access to the same bytes that __data reads as a structure.
        return union.asSlice(__size$OFFSET, __size$LAYOUT.byteSize());
    }

    /**
     * Copy from fieldValue into field:
     * {@snippet lang=c :
     * char __size[56]
     * }
     */
    public static void __size(MemorySegment union, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, union, __size$OFFSET, __size$LAYOUT.byteSize());
    }

    /**
     * This array is not final and is handed out as is, so changes a caller makes to it are shared.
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
     * The handle takes the base offset and then the element index; indices outside 0..55 throw.
     */
    private static final VarHandle __size$ELEM_HANDLE = __size$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * char __size[56]
     * }
     */
    public static byte __size(MemorySegment union, long index0) {
        // C char is signed here, so bytes above 127 read back negative.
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
        // Reads the first bytes of the union as one long in native byte order, which overlaps
        // __data and __size.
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
        // array is sliced from index times the union size to its end, so the slice is not limited
        // to a single element.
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
        // elementCount 0 gives an empty segment; a negative count throws.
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
        // Nothing checks that this many bytes really exist at addr; a count that is too large
        // permits reads past the real memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
