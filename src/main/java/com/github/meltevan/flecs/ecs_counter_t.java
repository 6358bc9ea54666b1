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
 * struct ecs_counter_t {
 *     ecs_gauge_t rate;
 *     double value[60];
 * }
 * }
 */
public class ecs_counter_t {

    /**
     * The constructor is never called. All access goes through the static accessors on a
     * MemorySegment.
     */
    ecs_counter_t() {
    }

    /**
     * The gauge is embedded by value, so the value array starts right after the whole gauge
     * struct. The array itself takes 60 times 8, or 480 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        ecs_gauge_t.layout().withName("rate"),
        MemoryLayout.sequenceLayout(60, flecs_h.C_DOUBLE).withName("value")
    ).withName("ecs_counter_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final GroupLayout rate$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rate"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_gauge_t rate
     * }
     */
    public static final GroupLayout rate$layout() {
        return rate$LAYOUT;
    }

    private static final long rate$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rate"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_gauge_t rate
     * }
     */
    public static final long rate$offset() {
        return rate$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_gauge_t rate
     * }
     */
    public static MemorySegment rate(MemorySegment struct) {
        // The result is a view into struct, not a copy. Writes through it change the counter in
        // place.
        return struct.asSlice(rate$OFFSET, rate$LAYOUT.byteSize());
    }

    /**
     * Copy from {@code fieldValue} into the {@code rate} field of {@code struct}
     */
    public static void rate(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly rate$LAYOUT.byteSize() bytes are copied from offset 0 of fieldValue. A shorter
        // source segment throws, and extra bytes beyond that size are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, rate$OFFSET, rate$LAYOUT.byteSize());
    }

    private static final SequenceLayout value$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double value[60]
     * }
     */
    public static final SequenceLayout value$layout() {
        return value$LAYOUT;
    }

    private static final long value$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double value[60]
     * }
     */
    public static final long value$offset() {
        return value$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double value[60]
     * }
     */
    public static MemorySegment value(MemorySegment struct) {
        // This also returns a view of all 480 bytes of the array in place. It is not a Java array.
        return struct.asSlice(value$OFFSET, value$LAYOUT.byteSize());
    }

    /**
     * Copy from {@code fieldValue} into the {@code value} field of {@code struct}
     */
    public static void value(MemorySegment struct, MemorySegment fieldValue) {
        // This copies 480 bytes from fieldValue, so the source must hold at least 60 doubles.
        MemorySegment.copy(fieldValue, 0L, struct, value$OFFSET, value$LAYOUT.byteSize());
    }

    /**
     * This array is mutable and is handed out as is, so any change a caller makes to it is seen by
     * everyone.
     */
    private static long[] value$DIMS = { 60 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * double value[60]
     * }
     */
    public static long[] value$dimensions() {
        return value$DIMS;
    }

    /**
     * The handle takes the struct, a base offset and an element index. The element address is
     * value$OFFSET plus index0 times 8.
     */
    private static final VarHandle value$ELEM_HANDLE = value$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * double value[60]
     * }
     */
    public static double value(MemorySegment struct, long index0) {
        // Valid indices run from 0 to 59. An index of 60 or more falls outside the sequence and
        // the access throws.
        return (double)value$ELEM_HANDLE.get(struct, value$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * double value[60]
     * }
     */
    public static void value(MemorySegment struct, long index0, double fieldValue) {
        value$ELEM_HANDLE.set(struct, value$OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Each element is sizeof() bytes wide, so index n starts at n times that size.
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
        // The segment is sized to elementCount whole counters. The native memory must really hold
        // that many.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
