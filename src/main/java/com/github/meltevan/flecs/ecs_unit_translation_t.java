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
 * struct ecs_unit_translation_t {
 *     int32_t factor;
 *     int32_t power;
 * }
 * }
 */
public class ecs_unit_translation_t {

    ecs_unit_translation_t() {
        // Should not be called directly
    }

    /**
     * Two consecutive ints, so factor sits at offset 0 and power at 4, and the struct is 8 bytes
     * with no padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("factor"),
        flecs_h.C_INT.withName("power")
    ).withName("ecs_unit_translation_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast relies on "factor" being declared as C_INT in the layout above.
     */
    private static final ValueLayout.OfInt factor$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("factor"));

    /**
     * The layout of the field:
     * {@snippet lang=c :
     * int32_t factor
     * }
     */
    public static final ValueLayout.OfInt factor$layout() {
        return factor$LAYOUT;
    }

    /**
     * Resolved once at class load; it is 0 because factor is the first field.
     */
    private static final long factor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("factor"));

    /**
     * The offset in bytes of the field:
     * {@snippet lang=c :
     * int32_t factor
     * }
     */
    public static final long factor$offset() {
        return factor$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t factor
     * }
     */
    public static int factor(MemorySegment struct) {
        return struct.get(factor$LAYOUT, factor$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t factor
     * }
     */
    public static void factor(MemorySegment struct, int fieldValue) {
        struct.set(factor$LAYOUT, factor$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt power$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("power"));

    /**
     * The layout of the field:
     * {@snippet lang=c :
     * int32_t power
     * }
     */
    public static final ValueLayout.OfInt power$layout() {
        return power$LAYOUT;
    }

    /**
     * It is 4 here, right after the 4-byte factor.
     */
    private static final long power$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("power"));

    /**
     * The offset in bytes of the field:
     * {@snippet lang=c :
     * int32_t power
     * }
     */
    public static final long power$offset() {
        return power$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t power
     * }
     */
    public static int power(MemorySegment struct) {
        return struct.get(power$LAYOUT, power$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t power
     * }
     */
    public static void power(MemorySegment struct, int fieldValue) {
        struct.set(power$LAYOUT, power$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the struct array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With an 8-byte element, index 3 starts at byte 24 of the array.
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
        // For example, 10 elements take 80 bytes; a negative count or an overflowing product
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
        // The length is the count times 8 bytes and is not checked against real native memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
