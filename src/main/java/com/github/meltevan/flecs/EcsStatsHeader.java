package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct $anon$15231:9 {
 *     float elapsed;
 *     int32_t reduce_count;
 * }
 * }
 */
public class EcsStatsHeader {

    /**
     * Package-private, so it cannot be instantiated outside this package. Use the static accessors
     * instead.
     */
    EcsStatsHeader() {
        // Should not be called directly
    }

    /**
     * Two 4-byte fields with no padding needed give 8 bytes, with elapsed at offset 0 and
     * reduce_count at offset 4. The field order must match the native struct.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_FLOAT.withName("elapsed"),
        flecs_h.C_INT.withName("reduce_count")
    ).withName("$anon$15231:9");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    /**
     * This is resolved once by name. A name that does not match makes class initialisation fail.
     */
    private static final ValueLayout.OfFloat elapsedLayout = (ValueLayout.OfFloat)LAYOUT.select(MemoryLayout.PathElement.groupElement("elapsed"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float elapsed
     * }
     */
    public static final ValueLayout.OfFloat elapsed$layout() {
        return elapsedLayout;
    }

    private static final long elapsedOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("elapsed"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float elapsed
     * }
     */
    public static final long elapsed$offset() {
        return elapsedOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float elapsed
     * }
     */
    public static float elapsed(MemorySegment struct) {
        // The segment must cover at least 4 bytes from elapsedOffset, or an
        // IndexOutOfBoundsException is thrown.
        return struct.get(elapsedLayout, elapsedOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float elapsed
     * }
     */
    public static void elapsed(MemorySegment struct, float fieldValue) {
        // This writes the float in native byte order at its fixed offset.
        struct.set(elapsedLayout, elapsedOffset, fieldValue);
    }

    private static final ValueLayout.OfInt reduce_countLayout = (ValueLayout.OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("reduce_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t reduce_count
     * }
     */
    public static final ValueLayout.OfInt reduce_count$layout() {
        return reduce_countLayout;
    }

    private static final long reduce_countOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("reduce_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t reduce_count
     * }
     */
    public static final long reduce_count$offset() {
        return reduce_countOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t reduce_count
     * }
     */
    public static int reduce_count(MemorySegment struct) {
        // This reads a signed 32-bit value, so native values above the int maximum cannot occur.
        return struct.get(reduce_countLayout, reduce_countOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t reduce_count
     * }
     */
    public static void reduce_count(MemorySegment struct, int fieldValue) {
        // Any int is accepted. No range is checked here.
        struct.set(reduce_countLayout, reduce_countOffset, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // This returns the tail of the array starting at element index, not a single element.
        // Index 3 starts at byte 24.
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
        // A negative or overflowing elementCount throws before anything is allocated.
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
        // Native addresses must be given a size like this before the accessors can read them. The
        // arena decides how long the segment stays valid.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
