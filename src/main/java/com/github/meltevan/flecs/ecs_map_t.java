package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_map_t {
 *     ecs_bucket_t *buckets;
 *     int32_t bucket_count;
 *     ecs_allocator_t *allocator;
 *     int32_t change_count;
 *     uint64_t last_iterated;
 * }
 * }
 */
public class ecs_map_t {

    /**
     * Package-private so nothing outside this package creates instances; all access goes through
     * the static accessors.
     */
    ecs_map_t() {
        // Should not be called directly
    }

    /**
     * Each padding entry keeps the next 8-byte field aligned as in C. With 8-byte pointers and
     * longs the offsets are buckets 0, bucket_count 8, padding 12 to 16, allocator 16,
     * change_count 24, padding 28 to 32, and last_iterated 32. That gives 40 bytes in total.
     * Dropping either padding entry shifts every later field by 4.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("buckets"),
        flecs_h.C_INT.withName("bucket_count"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_POINTER.withName("allocator"),
        flecs_h.C_INT.withName("change_count"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_LONG.withName("last_iterated")
    ).withName("ecs_map_t");
    
    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout buckets$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("buckets"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_bucket_t *buckets
     * }
     */
    public static final AddressLayout buckets$layout() {
        return buckets$LAYOUT;
    }

    private static final long buckets$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("buckets"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_bucket_t *buckets
     * }
     */
    public static final long buckets$offset() {
        return buckets$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_bucket_t *buckets
     * }
     */
    public static MemorySegment buckets(MemorySegment struct) {
        return struct.get(buckets$LAYOUT, buckets$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_bucket_t *buckets
     * }
     */
    public static void buckets(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(buckets$LAYOUT, buckets$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bucket_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bucket_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bucket_count
     * }
     */
    public static final ValueLayout.OfInt bucket_count$layout() {
        return bucket_count$LAYOUT;
    }

    /**
     * With the layout above this is 8. The 4 bytes after it are padding and belong to no field.
     */
    private static final long bucket_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bucket_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bucket_count
     * }
     */
    public static final long bucket_count$offset() {
        return bucket_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bucket_count
     * }
     */
    public static int bucket_count(MemorySegment struct) {
        return struct.get(bucket_count$LAYOUT, bucket_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bucket_count
     * }
     */
    public static void bucket_count(MemorySegment struct, int fieldValue) {
        struct.set(bucket_count$LAYOUT, bucket_count$OFFSET, fieldValue);
    }

    private static final AddressLayout allocator$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("allocator"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_allocator_t *allocator
     * }
     */
    public static final AddressLayout allocator$layout() {
        return allocator$LAYOUT;
    }

    /**
     * This is 16 rather than 12 because of the padding before it.
     */
    private static final long allocator$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("allocator"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_allocator_t *allocator
     * }
     */
    public static final long allocator$offset() {
        return allocator$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_allocator_t *allocator
     * }
     */
    public static MemorySegment allocator(MemorySegment struct) {
        return struct.get(allocator$LAYOUT, allocator$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_allocator_t *allocator
     * }
     */
    public static void allocator(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(allocator$LAYOUT, allocator$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt change_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("change_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t change_count
     * }
     */
    public static final ValueLayout.OfInt change_count$layout() {
        return change_count$LAYOUT;
    }

    /**
     * With the layout above this is 24.
     */
    private static final long change_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("change_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t change_count
     * }
     */
    public static final long change_count$offset() {
        return change_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t change_count
     * }
     */
    public static int change_count(MemorySegment struct) {
        return struct.get(change_count$LAYOUT, change_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t change_count
     * }
     */
    public static void change_count(MemorySegment struct, int fieldValue) {
        struct.set(change_count$LAYOUT, change_count$OFFSET, fieldValue);
    }

    /**
     * The C field is unsigned 64-bit, but Java reads it as a signed long.
     */
    private static final ValueLayout.OfLong last_iterated$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("last_iterated"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t last_iterated
     * }
     */
    public static final ValueLayout.OfLong last_iterated$layout() {
        return last_iterated$LAYOUT;
    }

    private static final long last_iterated$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("last_iterated"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t last_iterated
     * }
     */
    public static final long last_iterated$offset() {
        return last_iterated$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t last_iterated
     * }
     */
    public static long last_iterated(MemorySegment struct) {
        // Values at or above 2^63 come back negative; use Long.toUnsignedString or
        // Long.compareUnsigned to treat them as unsigned.
        return struct.get(last_iterated$LAYOUT, last_iterated$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t last_iterated
     * }
     */
    public static void last_iterated(MemorySegment struct, long fieldValue) {
        // Writing a negative long stores the same bit pattern, so -1 becomes the largest uint64
        // value on the C side.
        struct.set(last_iterated$LAYOUT, last_iterated$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs to the end of array with no length limit. For index 3 and a 40-byte
        // struct it starts at byte 120.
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
        // A count of 0 gives an empty segment; a count whose byte size overflows a long throws.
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
        // The new size is not checked against the real memory at addr. The cleanup action runs
        // when arena is closed.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
