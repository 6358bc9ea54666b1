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
 * A record is a reference to an entity in a table.
 * {@snippet lang=c :
 * struct ecs_record_t {
 *     ecs_table_t *table;
 *     uint32_t row;
 *     int32_t dense;
 * }
 * }
 */
public class ecs_record_t {

    /**
     * Instances are never created; every accessor is static and works on a MemorySegment.
     */
    ecs_record_t() {
        // Should not be called directly
    }

    /**
     * A pointer comes first, then two 4-byte ints. With 8-byte pointers, the offsets are 0, 8 and
     * 12, and the struct is 16 bytes with no padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("table"),
        flecs_h.C_INT.withName("row"),
        flecs_h.C_INT.withName("dense")
    ).withName("ecs_record_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout table$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("table"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_table_t *table
     * }
     */
    public static final AddressLayout table$layout() {
        return table$LAYOUT;
    }

    private static final long table$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("table"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_table_t *table
     * }
     */
    public static final long table$offset() {
        return table$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_table_t *table
     * }
     */
    public static MemorySegment table(MemorySegment struct) {
        // This returns the raw table address as a segment, which may be the null address. It is
        // not a copy of the table.
        return struct.get(table$LAYOUT, table$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_table_t *table
     * }
     */
    public static void table(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The memory it points to must outlive this record.
        struct.set(table$LAYOUT, table$OFFSET, fieldValue);
    }

    /**
     * row is unsigned in the native struct but is carried as a Java int.
     */
    private static final ValueLayout.OfInt row$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("row"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t row
     * }
     */
    public static final ValueLayout.OfInt row$layout() {
        return row$LAYOUT;
    }

    private static final long row$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("row"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t row
     * }
     */
    public static final long row$offset() {
        return row$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t row
     * }
     */
    public static int row(MemorySegment struct) {
        // Rows of 2^31 or more come back negative. Use Integer.toUnsignedLong to get the real
        // value, for example -1 means 4294967295.
        return struct.get(row$LAYOUT, row$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t row
     * }
     */
    public static void row(MemorySegment struct, int fieldValue) {
        // To store a row above Integer.MAX_VALUE, pass its low 32 bits. For example, (int)
        // 3000000000L stores the intended unsigned value.
        struct.set(row$LAYOUT, row$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt dense$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("dense"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t dense
     * }
     */
    public static final ValueLayout.OfInt dense$layout() {
        return dense$LAYOUT;
    }

    private static final long dense$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("dense"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t dense
     * }
     */
    public static final long dense$offset() {
        return dense$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t dense
     * }
     */
    public static int dense(MemorySegment struct) {
        // dense is signed, unlike row, so negative values read back as written.
        return struct.get(dense$LAYOUT, dense$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t dense
     * }
     */
    public static void dense(MemorySegment struct, int fieldValue) {
        struct.set(dense$LAYOUT, dense$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The stride is the whole record size, including the pointer, so it changes between 32-bit
        // and 64-bit platforms.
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
        // This is a restricted call. elementCount times the record size is trusted to match the
        // native memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
