package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfBoolean;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct EcsMember {
 *     ecs_entity_t type;
 *     int32_t count;
 *     ecs_entity_t unit;
 *     int32_t offset;
 *     bool use_offset;
 * }
 * }
 */
public class EcsMember {
    /**
     * Only static accessors exist, so instances are never created.
     */
    EcsMember() {
    }

    /**
     * The padding after count lets unit start at offset 16, on an 8-byte boundary. The trailing
     * three bytes after the one-byte use_offset round the size up to 32, a multiple of 8. That
     * keeps every element of an array aligned. The offsets are type 0, count 8, unit 16, offset 24
     * and use_offset 28. Removing either padding breaks alignment and makes structLayout throw.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("type"),
        flecs_h.C_INT.withName("count"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_LONG.withName("unit"),
        flecs_h.C_INT.withName("offset"),
        flecs_h.C_BOOL.withName("use_offset"),
        MemoryLayout.paddingLayout(3)
    ).withName("EcsMember");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Layouts and offsets are looked up by member name once, at class initialisation. A renamed
     * member must be renamed in $LAYOUT as well.
     */
    private static final OfLong type$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t type
     * }
     */
    public static final OfLong type$layout() {
        return type$LAYOUT;
    }

    private static final long type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t type
     * }
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t type
     * }
     */
    public static long type(MemorySegment struct) {
        // ecs_entity_t is read as a raw 64-bit value. Ids with the top bit set show as negative
        // Java longs.
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t type
     * }
     */
    public static void type(MemorySegment struct, long fieldValue) {
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }

    private static final OfInt count$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static final OfInt count$layout() {
        return count$LAYOUT;
    }

    private static final long count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static final long count$offset() {
        return count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static int count(MemorySegment struct) {
        // This is a signed 32-bit read of count.
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static void count(MemorySegment struct, int fieldValue) {
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    private static final OfLong unit$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("unit"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t unit
     * }
     */
    public static final OfLong unit$layout() {
        return unit$LAYOUT;
    }

    private static final long unit$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("unit"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t unit
     * }
     */
    public static final long unit$offset() {
        return unit$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t unit
     * }
     */
    public static long unit(MemorySegment struct) {
        return struct.get(unit$LAYOUT, unit$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t unit
     * }
     */
    public static void unit(MemorySegment struct, long fieldValue) {
        struct.set(unit$LAYOUT, unit$OFFSET, fieldValue);
    }

    private static final OfInt offset$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t offset
     * }
     */
    public static final OfInt offset$layout() {
        return offset$LAYOUT;
    }

    private static final long offset$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("offset"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t offset
     * }
     */
    public static final long offset$offset() {
        return offset$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t offset
     * }
     */
    public static int offset(MemorySegment struct) {
        // offset is stored as a signed 32-bit int. It is separate from the static offset$offset,
        // which is where this field sits inside the struct.
        return struct.get(offset$LAYOUT, offset$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t offset
     * }
     */
    public static void offset(MemorySegment struct, int fieldValue) {
        struct.set(offset$LAYOUT, offset$OFFSET, fieldValue);
    }

    private static final OfBoolean use_offset$LAYOUT = (OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("use_offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool use_offset
     * }
     */
    public static final OfBoolean use_offset$layout() {
        return use_offset$LAYOUT;
    }

    private static final long use_offset$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("use_offset"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool use_offset
     * }
     */
    public static final long use_offset$offset() {
        return use_offset$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool use_offset
     * }
     */
    public static boolean use_offset(MemorySegment struct) {
        // This reads one byte as a boolean. When writing, true is stored as 1 and false as 0.
        return struct.get(use_offset$LAYOUT, use_offset$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool use_offset
     * }
     */
    public static void use_offset(MemorySegment struct, boolean fieldValue) {
        // Only the byte at offset 28 is written. The three padding bytes after it are left
        // untouched.
        struct.set(use_offset$LAYOUT, use_offset$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice begins at index * 32 and extends to the end of array; it is not trimmed to one
        // element. For example, index 3 starts at byte 96.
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
        // The total size is elementCount * 32. For example, 4 elements take 128 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This delegates with an elementCount of 1, so the result is exactly 32 bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted call. The size comes from the caller and is not validated, so it
        // must not exceed the real native allocation.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
