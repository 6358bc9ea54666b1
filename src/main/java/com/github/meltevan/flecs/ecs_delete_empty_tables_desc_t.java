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
 * struct ecs_delete_empty_tables_desc_t {
 *     uint16_t clear_generation;
 *     uint16_t delete_generation;
 *     double time_budget_seconds;
 * }
 * }
 */
public class ecs_delete_empty_tables_desc_t {

    ecs_delete_empty_tables_desc_t() {
        // Should not be called directly
    }

    /**
     * Four bytes of padding after the two 16-bit fields put the double at offset 8, matching its
     * 8-byte alignment; total size is 16.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_SHORT.withName("clear_generation"),
        flecs_h.C_SHORT.withName("delete_generation"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_DOUBLE.withName("time_budget_seconds")
    ).withName("ecs_delete_empty_tables_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The C type is unsigned 16-bit but Java short is signed, so values above 32767 read back
     * negative and must be masked with 0xFFFF to get the unsigned value.
     */
    private static final ValueLayout.OfShort clear_generation$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("clear_generation"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint16_t clear_generation
     * }
     */
    public static final ValueLayout.OfShort clear_generation$layout() {
        return clear_generation$LAYOUT;
    }

    private static final long clear_generation$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("clear_generation"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint16_t clear_generation
     * }
     */
    public static final long clear_generation$offset() {
        return clear_generation$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint16_t clear_generation
     * }
     */
    public static short clear_generation(MemorySegment struct) {
        return struct.get(clear_generation$LAYOUT, clear_generation$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint16_t clear_generation
     * }
     */
    public static void clear_generation(MemorySegment struct, short fieldValue) {
        // To store a value from 32768 to 65535, pass it cast to short; the bit pattern is kept, so
        // 65535 becomes -1 in Java.
        struct.set(clear_generation$LAYOUT, clear_generation$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort delete_generation$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("delete_generation"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint16_t delete_generation
     * }
     */
    public static final ValueLayout.OfShort delete_generation$layout() {
        return delete_generation$LAYOUT;
    }

    private static final long delete_generation$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("delete_generation"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint16_t delete_generation
     * }
     */
    public static final long delete_generation$offset() {
        return delete_generation$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint16_t delete_generation
     * }
     */
    public static short delete_generation(MemorySegment struct) {
        return struct.get(delete_generation$LAYOUT, delete_generation$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint16_t delete_generation
     * }
     */
    public static void delete_generation(MemorySegment struct, short fieldValue) {
        struct.set(delete_generation$LAYOUT, delete_generation$OFFSET, fieldValue);
    }

    /**
     * The cast holds because the element was declared with flecs_h.C_DOUBLE.
     */
    private static final ValueLayout.OfDouble time_budget_seconds$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("time_budget_seconds"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double time_budget_seconds
     * }
     */
    public static final ValueLayout.OfDouble time_budget_seconds$layout() {
        return time_budget_seconds$LAYOUT;
    }

    private static final long time_budget_seconds$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("time_budget_seconds"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double time_budget_seconds
     * }
     */
    public static final long time_budget_seconds$offset() {
        return time_budget_seconds$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double time_budget_seconds
     * }
     */
    public static double time_budget_seconds(MemorySegment struct) {
        // Reads the double at offset 8, past the padding; reading at offset 4 would straddle
        // padding and the value.
        return struct.get(time_budget_seconds$LAYOUT, time_budget_seconds$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double time_budget_seconds
     * }
     */
    public static void time_budget_seconds(MemorySegment struct, double fieldValue) {
        struct.set(time_budget_seconds$LAYOUT, time_budget_seconds$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the struct at {@code index}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // For index 3 the slice starts at byte 48, as each struct is 16 bytes.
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
        // The sequence layout makes the segment elementCount times 16 bytes, aligned to 8.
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
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
