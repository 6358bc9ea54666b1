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
 * struct ecs_table_record_t {
 *     ecs_table_cache_hdr_t hdr;
 *     int16_t index;
 *     int16_t count;
 *     int16_t column;
 * }
 * }
 */
public class ecs_table_record_t {

    /**
     * Instances carry no state; all access goes through the static methods on a MemorySegment.
     */
    ecs_table_record_t() {
        // Should not be called directly
    }

    /**
     * The C layout is an embedded header followed by three 16-bit fields. The explicit 2-byte
     * padding after them keeps the total size equal to the C struct's size, because structLayout
     * adds no padding of its own. Without it, array strides in asSlice and allocateArray would
     * drift by 2 bytes per element. The header's size decides every offset after it.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        ecs_table_cache_hdr_t.layout().withName("hdr"),
        flecs_h.C_SHORT.withName("index"),
        flecs_h.C_SHORT.withName("count"),
        flecs_h.C_SHORT.withName("column"),
        MemoryLayout.paddingLayout(2)
    ).withName("ecs_table_record_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds while "hdr" is the nested group layout taken from ecs_table_cache_hdr_t.
     */
    private static final GroupLayout hdr$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("hdr"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_table_cache_hdr_t hdr
     * }
     */
    public static final GroupLayout hdr$layout() {
        return hdr$LAYOUT;
    }

    /**
     * As the first member, hdr sits at 0.
     */
    private static final long hdr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("hdr"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_table_cache_hdr_t hdr
     * }
     */
    public static final long hdr$offset() {
        return hdr$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_table_cache_hdr_t hdr
     * }
     */
    public static MemorySegment hdr(MemorySegment struct) {
        // The returned slice shares memory with struct, so writes through it change this record in
        // place, and it stays valid only while struct's arena is open.
        return struct.asSlice(hdr$OFFSET, hdr$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_table_cache_hdr_t hdr
     * }
     */
    public static void hdr(MemorySegment struct, MemorySegment fieldValue) {
        // This copies exactly the header's byte size starting at offset 0 of fieldValue, so
        // fieldValue must be at least that long. Bytes beyond that size are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, hdr$OFFSET, hdr$LAYOUT.byteSize());
    }

    /**
     * The cast holds only while "index" stays a short in $LAYOUT.
     */
    private static final ValueLayout.OfShort index$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("index"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int16_t index
     * }
     */
    public static final ValueLayout.OfShort index$layout() {
        return index$LAYOUT;
    }

    /**
     * This field sits immediately after hdr, at the header's byte size.
     */
    private static final long index$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("index"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int16_t index
     * }
     */
    public static final long index$offset() {
        return index$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int16_t index
     * }
     */
    public static short index(MemorySegment struct) {
        // The value is a signed 16-bit field, so it falls between -32768 and 32767.
        return struct.get(index$LAYOUT, index$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int16_t index
     * }
     */
    public static void index(MemorySegment struct, short fieldValue) {
        // A Java short maps onto int16_t one to one, so no narrowing happens here; callers that
        // narrow an int to short must watch for wraparound.
        struct.set(index$LAYOUT, index$OFFSET, fieldValue);
    }

    /**
     * The cast holds only while "count" stays a short in $LAYOUT.
     */
    private static final ValueLayout.OfShort count$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int16_t count
     * }
     */
    public static final ValueLayout.OfShort count$layout() {
        return count$LAYOUT;
    }

    /**
     * This is 2 bytes past index.
     */
    private static final long count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int16_t count
     * }
     */
    public static final long count$offset() {
        return count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int16_t count
     * }
     */
    public static short count(MemorySegment struct) {
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int16_t count
     * }
     */
    public static void count(MemorySegment struct, short fieldValue) {
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    /**
     * The cast holds only while "column" stays a short in $LAYOUT.
     */
    private static final ValueLayout.OfShort column$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("column"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int16_t column
     * }
     */
    public static final ValueLayout.OfShort column$layout() {
        return column$LAYOUT;
    }

    /**
     * This is 4 bytes past index, and the 2 padding bytes follow it.
     */
    private static final long column$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("column"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int16_t column
     * }
     */
    public static final long column$offset() {
        return column$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int16_t column
     * }
     */
    public static short column(MemorySegment struct) {
        return struct.get(column$LAYOUT, column$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int16_t column
     * }
     */
    public static void column(MemorySegment struct, short fieldValue) {
        struct.set(column$LAYOUT, column$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The stride is the padded record size, and the slice runs to the end of array.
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
        // The product of elementCount and the padded size must fit in a long, or sequenceLayout
        // throws.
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
        // This only declares bounds and lifetime for an existing address and needs native access
        // enabled. The memory at addr must really hold elementCount records.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
