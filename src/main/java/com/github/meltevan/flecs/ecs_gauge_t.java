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
 * struct ecs_gauge_t {
 *     float avg[60];
 *     float min[60];
 *     float max[60];
 * }
 * }
 */
public class ecs_gauge_t {

    ecs_gauge_t() {
        // Should not be called directly
    }

    /**
     * Three float arrays of 60 each; 4-byte floats make each array 240 bytes and the whole struct
     * 720 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MemoryLayout.sequenceLayout(60, flecs_h.C_FLOAT).withName("avg"),
        MemoryLayout.sequenceLayout(60, flecs_h.C_FLOAT).withName("min"),
        MemoryLayout.sequenceLayout(60, flecs_h.C_FLOAT).withName("max")
    ).withName("ecs_gauge_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final SequenceLayout avg$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("avg"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float avg[60]
     * }
     */
    public static final SequenceLayout avg$layout() {
        return avg$LAYOUT;
    }

    /**
     * avg begins at offset 0, min at 240 and max at 480, because there is no padding between float
     * arrays.
     */
    private static final long avg$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("avg"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float avg[60]
     * }
     */
    public static final long avg$offset() {
        return avg$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float avg[60]
     * }
     */
    public static MemorySegment avg(MemorySegment struct) {
        // Returns a live 240-byte view, not a copy, so changes made through it change the struct.
        return struct.asSlice(avg$OFFSET, avg$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float avg[60]
     * }
     */
    public static void avg(MemorySegment struct, MemorySegment fieldValue) {
        // Always copies 240 bytes from the start of fieldValue, so a shorter source throws.
        MemorySegment.copy(fieldValue, 0L, struct, avg$OFFSET, avg$LAYOUT.byteSize());
    }

    /**
     * The returned dimension array is shared and can be changed, which would affect every later
     * caller.
     */
    private static long[] avg$DIMS = { 60 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * float avg[60]
     * }
     */
    public static long[] avg$dimensions() {
        return avg$DIMS;
    }
    /**
     * The handle takes the base offset and an index, so one handle serves every slot of the array.
     */
    private static final VarHandle avg$ELEM_HANDLE = avg$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * float avg[60]
     * }
     */
    public static float avg(MemorySegment struct, long index0) {
        // index0 must be 0 to 59; the handle rejects anything outside, so a read never reaches min
        // or max.
        return (float)avg$ELEM_HANDLE.get(struct, (long)avg$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * float avg[60]
     * }
     */
    public static void avg(MemorySegment struct, long index0, float fieldValue) {
        // The bounds rule of the getter applies here too: indexes outside 0 to 59 throw.
        avg$ELEM_HANDLE.set(struct, (long)avg$OFFSET, index0, fieldValue);
    }

    private static final SequenceLayout min$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("min"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float min[60]
     * }
     */
    public static final SequenceLayout min$layout() {
        return min$LAYOUT;
    }

    private static final long min$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("min"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float min[60]
     * }
     */
    public static final long min$offset() {
        return min$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float min[60]
     * }
     */
    public static MemorySegment min(MemorySegment struct) {
        // min starts at offset 240, so this view covers bytes 240 to 479 of the struct.
        return struct.asSlice(min$OFFSET, min$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float min[60]
     * }
     */
    public static void min(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, min$OFFSET, min$LAYOUT.byteSize());
    }

    private static long[] min$DIMS = { 60 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * float min[60]
     * }
     */
    public static long[] min$dimensions() {
        return min$DIMS;
    }
    private static final VarHandle min$ELEM_HANDLE = min$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * float min[60]
     * }
     */
    public static float min(MemorySegment struct, long index0) {
        // An index of 60 or more throws even though max follows in memory, because the sequence
        // bounds are enforced.
        return (float)min$ELEM_HANDLE.get(struct, (long)min$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * float min[60]
     * }
     */
    public static void min(MemorySegment struct, long index0, float fieldValue) {
        min$ELEM_HANDLE.set(struct, (long)min$OFFSET, index0, fieldValue);
    }

    private static final SequenceLayout max$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("max"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float max[60]
     * }
     */
    public static final SequenceLayout max$layout() {
        return max$LAYOUT;
    }

    private static final long max$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("max"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float max[60]
     * }
     */
    public static final long max$offset() {
        return max$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float max[60]
     * }
     */
    public static MemorySegment max(MemorySegment struct) {
        // max starts at offset 480 and runs to the end of the 720-byte struct.
        return struct.asSlice(max$OFFSET, max$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float max[60]
     * }
     */
    public static void max(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, max$OFFSET, max$LAYOUT.byteSize());
    }

    private static long[] max$DIMS = { 60 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * float max[60]
     * }
     */
    public static long[] max$dimensions() {
        return max$DIMS;
    }
    private static final VarHandle max$ELEM_HANDLE = max$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * float max[60]
     * }
     */
    public static float max(MemorySegment struct, long index0) {
        // Valid indexes are 0 to 59; the handle enforces this.
        return (float)max$ELEM_HANDLE.get(struct, (long)max$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * float max[60]
     * }
     */
    public static void max(MemorySegment struct, long index0, float fieldValue) {
        max$ELEM_HANDLE.set(struct, (long)max$OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Element k of a gauge array starts at k * 720 bytes.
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
        // The size is 720 times elementCount, and the native memory must really be that large,
        // because this call does not check it.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
