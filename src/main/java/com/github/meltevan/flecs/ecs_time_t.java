package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * @brief Time type.
 */
public class ecs_time_t {

    /**
     * The class only groups static accessors, so package-private construction keeps it from being
     * instantiated outside this package.
     */
    ecs_time_t() {
        // Should not be called directly
    }

    /**
     * Both fields are C_INT, so the struct is 8 bytes with no padding, and nanosec sits at offset
     * 4.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("sec"),
        flecs_h.C_INT.withName("nanosec")
    ).withName("ecs_time_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfInt sec$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sec"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t sec
     * }
     */
    public static final ValueLayout.OfInt sec$layout() {
        return sec$LAYOUT;
    }

    private static final long sec$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sec"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t sec
     * }
     */
    public static final long sec$offset() {
        return sec$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t sec
     * }
     */
    public static int sec(MemorySegment struct) {
        // The C field is uint32_t but Java reads it as a signed int, so values at or above 2^31
        // come back negative. Integer.toUnsignedLong recovers the real value.
        return struct.get(sec$LAYOUT, sec$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t sec
     * }
     */
    public static void sec(MemorySegment struct, int fieldValue) {
        // Any int bit pattern is stored as is. For example, -1 becomes 4294967295 on the C side.
        struct.set(sec$LAYOUT, sec$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt nanosec$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("nanosec"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t nanosec
     * }
     */
    public static final ValueLayout.OfInt nanosec$layout() {
        return nanosec$LAYOUT;
    }

    private static final long nanosec$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("nanosec"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t nanosec
     * }
     */
    public static final long nanosec$offset() {
        return nanosec$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t nanosec
     * }
     */
    public static int nanosec(MemorySegment struct) {
        // This read is signed in the same way as sec(), so use Integer.toUnsignedLong for values
        // of 2^31 or more.
        return struct.get(nanosec$LAYOUT, nanosec$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t nanosec
     * }
     */
    public static void nanosec(MemorySegment struct, int fieldValue) {
        struct.set(nanosec$LAYOUT, nanosec$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice has no length, so it runs from element index to the end of array rather than
        // covering one element. An index past the end throws IndexOutOfBoundsException.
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
        // A negative elementCount makes sequenceLayout throw IllegalArgumentException. For
        // example, 3 elements take 24 bytes.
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
        // This is a restricted method and needs native access enabled. The result is sized only
        // from elementCount, so a count larger than the real native array lets reads run past it.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
