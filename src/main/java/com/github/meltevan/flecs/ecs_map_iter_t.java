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
 * struct ecs_map_iter_t {
 *     ecs_map_t *map;
 *     ecs_bucket_t *bucket;
 *     ecs_map_data_t *entry;
 *     ecs_map_data_t *res;
 *     int32_t change_count;
 * }
 * }
 */
public class ecs_map_iter_t {

    /**
     * Package-private so nothing outside this package creates instances; every member is static
     * and works on a MemorySegment that holds the struct.
     */
    ecs_map_iter_t() {
        // Should not be called directly
    }

    /**
     * The field order and the trailing padding must match the C struct byte for byte, or every
     * offset below reads the wrong memory. With 8-byte pointers the offsets are map 0, bucket 8,
     * entry 16, res 24 and change_count 32. The 4 padding bytes then round the size up from 36 to
     * 40, a multiple of the 8-byte pointer alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("map"),
        flecs_h.C_POINTER.withName("bucket"),
        flecs_h.C_POINTER.withName("entry"),
        flecs_h.C_POINTER.withName("res"),
        flecs_h.C_INT.withName("change_count"),
        MemoryLayout.paddingLayout(4)
    ).withName("ecs_map_iter_t");
    
    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast fails when the class loads if the "map" element is ever declared as something other
     * than a pointer layout.
     */
    private static final AddressLayout map$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("map"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_map_t *map
     * }
     */
    public static final AddressLayout map$layout() {
        return map$LAYOUT;
    }

    /**
     * Computed once when the class loads; with the layout above this is 0.
     */
    private static final long map$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("map"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_map_t *map
     * }
     */
    public static final long map$offset() {
        return map$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_map_t *map
     * }
     */
    public static MemorySegment map(MemorySegment struct) {
        // Returns the stored address as a segment; the struct segment must be at least sizeof()
        // bytes long, or the read is out of bounds.
        return struct.get(map$LAYOUT, map$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_map_t *map
     * }
     */
    public static void map(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(map$LAYOUT, map$OFFSET, fieldValue);
    }

    private static final AddressLayout bucket$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bucket"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_bucket_t *bucket
     * }
     */
    public static final AddressLayout bucket$layout() {
        return bucket$LAYOUT;
    }

    /**
     * With 8-byte pointers this is 8, right after map.
     */
    private static final long bucket$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bucket"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_bucket_t *bucket
     * }
     */
    public static final long bucket$offset() {
        return bucket$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_bucket_t *bucket
     * }
     */
    public static MemorySegment bucket(MemorySegment struct) {
        return struct.get(bucket$LAYOUT, bucket$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_bucket_t *bucket
     * }
     */
    public static void bucket(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(bucket$LAYOUT, bucket$OFFSET, fieldValue);
    }

    private static final AddressLayout entry$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entry"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_map_data_t *entry
     * }
     */
    public static final AddressLayout entry$layout() {
        return entry$LAYOUT;
    }

    /**
     * With 8-byte pointers this is 16.
     */
    private static final long entry$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entry"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_map_data_t *entry
     * }
     */
    public static final long entry$offset() {
        return entry$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_map_data_t *entry
     * }
     */
    public static MemorySegment entry(MemorySegment struct) {
        return struct.get(entry$LAYOUT, entry$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_map_data_t *entry
     * }
     */
    public static void entry(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(entry$LAYOUT, entry$OFFSET, fieldValue);
    }

    private static final AddressLayout res$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("res"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_map_data_t *res
     * }
     */
    public static final AddressLayout res$layout() {
        return res$LAYOUT;
    }

    /**
     * With 8-byte pointers this is 24.
     */
    private static final long res$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("res"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_map_data_t *res
     * }
     */
    public static final long res$offset() {
        return res$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_map_data_t *res
     * }
     */
    public static MemorySegment res(MemorySegment struct) {
        return struct.get(res$LAYOUT, res$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_map_data_t *res
     * }
     */
    public static void res(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(res$LAYOUT, res$OFFSET, fieldValue);
    }

    /**
     * The cast ties this field to a 32-bit int; changing its C type here without updating the
     * getter and setter signatures fails when the class loads.
     */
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
     * With 8-byte pointers this is 32, and the 4 padding bytes follow it.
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
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice has no length limit, so it runs from element index to the end of array. For
        // index 2 and a 40-byte struct it starts at byte 80; an index past the end throws.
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
        // The total size is elementCount times sizeof(). A count of 0 gives an empty segment, and
        // a count whose byte size overflows a long throws.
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
        // This only changes the segment's size and lifetime and does not check that addr really
        // points to that many bytes. The cleanup action runs when arena is closed.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
