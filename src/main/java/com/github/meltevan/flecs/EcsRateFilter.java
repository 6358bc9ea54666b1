package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfFloat;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct EcsRateFilter {
 *     ecs_entity_t src;
 *     int32_t rate;
 *     int32_t tick_count;
 *     ecs_ftime_t time_elapsed;
 * }
 * }
 */
public class EcsRateFilter {
    /**
     * There is no instance state; the constructor exists only to block construction outside the
     * package.
     */
    EcsRateFilter() {
    }

    /**
     * The members pack without gaps: src 0, rate 8, tick_count 12 and time_elapsed 16, assuming a
     * 4-byte float. The four trailing bytes raise the size from 20 to 24, a multiple of src's
     * 8-byte alignment, so array elements stay aligned. This layout matches only a 4-byte
     * ecs_ftime_t; a double would need different offsets.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("src"),
        flecs_h.C_INT.withName("rate"),
        flecs_h.C_INT.withName("tick_count"),
        flecs_h.C_FLOAT.withName("time_elapsed"),
        MemoryLayout.paddingLayout(4)
    ).withName("EcsRateFilter");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Each lookup binds to a member name in $LAYOUT at class load. A mismatched name throws during
     * initialisation.
     */
    private static final OfLong src$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("src"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t src
     * }
     */
    public static final OfLong src$layout() {
        return src$LAYOUT;
    }

    private static final long src$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("src"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t src
     * }
     */
    public static final long src$offset() {
        return src$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t src
     * }
     */
    public static long src(MemorySegment struct) {
        // The entity id is read as raw 64 bits, so it can be negative in Java.
        return struct.get(src$LAYOUT, src$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t src
     * }
     */
    public static void src(MemorySegment struct, long fieldValue) {
        struct.set(src$LAYOUT, src$OFFSET, fieldValue);
    }

    private static final OfInt rate$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rate"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t rate
     * }
     */
    public static final OfInt rate$layout() {
        return rate$LAYOUT;
    }

    private static final long rate$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rate"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t rate
     * }
     */
    public static final long rate$offset() {
        return rate$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t rate
     * }
     */
    public static int rate(MemorySegment struct) {
        // rate is a signed 32-bit value, and nothing here checks its range.
        return struct.get(rate$LAYOUT, rate$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t rate
     * }
     */
    public static void rate(MemorySegment struct, int fieldValue) {
        struct.set(rate$LAYOUT, rate$OFFSET, fieldValue);
    }

    private static final OfInt tick_count$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tick_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t tick_count
     * }
     */
    public static final OfInt tick_count$layout() {
        return tick_count$LAYOUT;
    }

    private static final long tick_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tick_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t tick_count
     * }
     */
    public static final long tick_count$offset() {
        return tick_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t tick_count
     * }
     */
    public static int tick_count(MemorySegment struct) {
        // tick_count is read as a signed 32-bit int. Nothing here prevents it from wrapping past
        // Integer.MAX_VALUE.
        return struct.get(tick_count$LAYOUT, tick_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t tick_count
     * }
     */
    public static void tick_count(MemorySegment struct, int fieldValue) {
        struct.set(tick_count$LAYOUT, tick_count$OFFSET, fieldValue);
    }

    private static final OfFloat time_elapsed$LAYOUT = (OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("time_elapsed"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_ftime_t time_elapsed
     * }
     */
    public static final OfFloat time_elapsed$layout() {
        return time_elapsed$LAYOUT;
    }

    private static final long time_elapsed$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("time_elapsed"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_ftime_t time_elapsed
     * }
     */
    public static final long time_elapsed$offset() {
        return time_elapsed$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_ftime_t time_elapsed
     * }
     */
    public static float time_elapsed(MemorySegment struct) {
        // This is read as a 4-byte float, which matches the float layout chosen above.
        return struct.get(time_elapsed$LAYOUT, time_elapsed$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_ftime_t time_elapsed
     * }
     */
    public static void time_elapsed(MemorySegment struct, float fieldValue) {
        // Only the four bytes at offset 16 are written. The trailing padding is not touched.
        struct.set(time_elapsed$LAYOUT, time_elapsed$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index * 24, for example byte 48 for index 2, and extends to the end
        // of array.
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
        // The total size is elementCount * 24, including each element's trailing padding.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This resizes to exactly one 24-byte struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted call. Its size is trusted, not verified against the underlying
        // native memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
