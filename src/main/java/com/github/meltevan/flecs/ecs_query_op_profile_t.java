package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_query_op_profile_t {
 *     int32_t count[2];
 * }
 * }
 */
public class ecs_query_op_profile_t {

    /**
     * Instances are never created; every accessor is static and works on a MemorySegment.
     */
    ecs_query_op_profile_t() {
        // Should not be called directly
    }

    /**
     * The only field is an inline array of two 4-byte ints, so the struct is 8 bytes, with
     * elements at offsets 0 and 4.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MemoryLayout.sequenceLayout(2, flecs_h.C_INT).withName("count")
    ).withName("ecs_query_op_profile_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final SequenceLayout count$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t count[2]
     * }
     */
    public static final SequenceLayout count$layout() {
        return count$LAYOUT;
    }

    private static final long count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t count[2]
     * }
     */
    public static final long count$offset() {
        return count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t count[2]
     * }
     */
    public static MemorySegment count(MemorySegment struct) {
        // This returns an 8-byte view into the struct, not a copy. Writes through it change the
        // struct.
        return struct.asSlice(count$OFFSET, count$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t count[2]
     * }
     */
    public static void count(MemorySegment struct, MemorySegment fieldValue) {
        // This copies exactly 8 bytes from the start of fieldValue. fieldValue must hold at least
        // two ints, or the copy throws; any extra bytes are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, count$OFFSET, count$LAYOUT.byteSize());
    }

    /**
     * There is one dimension of length 2. It must agree with the sequence layout above.
     */
    private static long[] count$DIMS = { 2 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * int32_t count[2]
     * }
     */
    public static long[] count$dimensions() {
        return count$DIMS;
    }

    /**
     * The handle takes the segment, the base offset and an element index. The index is checked
     * against the sequence length of 2.
     */
    private static final VarHandle count$ELEM_HANDLE = count$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * int32_t count[2]
     * }
     */
    public static int count(MemorySegment struct, long index0) {
        // Valid indexes are 0 and 1. Index 1 reads bytes 4 to 7; any other index throws.
        return (int)count$ELEM_HANDLE.get(struct, count$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * int32_t count[2]
     * }
     */
    public static void count(MemorySegment struct, long index0, int fieldValue) {
        // The same index range applies here. The value is written in native byte order.
        count$ELEM_HANDLE.set(struct, count$OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index times 8 bytes and runs to the end of the array segment.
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
        // The size is elementCount times 8 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} action (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} action (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted call. The claimed size of 8 bytes per element is not checked
        // against the real native memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
