package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct EcsMemberRanges {
 *     ecs_member_value_range_t value;
 *     ecs_member_value_range_t warning;
 *     ecs_member_value_range_t error;
 * }
 * }
 */
public class EcsMemberRanges {
    /**
     * The class is never instantiated; all access goes through static methods on a MemorySegment.
     */
    EcsMemberRanges() {
    }

    /**
     * There is no padding here because the three members are copies of the same nested layout.
     * Each therefore inherits that layout's alignment and size, and the offsets are 0, 1 and 2
     * times its byteSize. A change to ecs_member_value_range_t moves all three.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        ecs_member_value_range_t.layout().withName("value"),
        ecs_member_value_range_t.layout().withName("warning"),
        ecs_member_value_range_t.layout().withName("error")
    ).withName("EcsMemberRanges");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The nested member is a GroupLayout, not a value layout, so it is accessed by slicing or
     * copying rather than by get or set.
     */
    private static final GroupLayout value$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t value
     * }
     */
    public static final GroupLayout value$layout() {
        return value$LAYOUT;
    }

    private static final long value$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t value
     * }
     */
    public static final long value$offset() {
        return value$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t value
     * }
     */
    public static MemorySegment value(MemorySegment struct) {
        // The returned slice aliases the struct's memory, so writes through it change this struct
        // directly. It is valid only as long as struct is.
        return struct.asSlice(value$OFFSET, value$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t value
     * }
     */
    public static void value(MemorySegment struct, MemorySegment fieldValue) {
        // This copies exactly byteSize bytes from the start of fieldValue. A shorter fieldValue
        // throws IndexOutOfBoundsException, and any extra bytes are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, value$OFFSET, value$LAYOUT.byteSize());
    }

    private static final GroupLayout warning$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("warning"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t warning
     * }
     */
    public static final GroupLayout warning$layout() {
        return warning$LAYOUT;
    }

    private static final long warning$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("warning"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t warning
     * }
     */
    public static final long warning$offset() {
        return warning$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t warning
     * }
     */
    public static MemorySegment warning(MemorySegment struct) {
        // Like value, this returns a view into the struct rather than a copy.
        return struct.asSlice(warning$OFFSET, warning$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t warning
     * }
     */
    public static void warning(MemorySegment struct, MemorySegment fieldValue) {
        // This is a byte-wise copy into the warning range. Later changes to fieldValue do not
        // affect the struct.
        MemorySegment.copy(fieldValue, 0L, struct, warning$OFFSET, warning$LAYOUT.byteSize());
    }

    private static final GroupLayout error$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("error"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t error
     * }
     */
    public static final GroupLayout error$layout() {
        return error$LAYOUT;
    }

    private static final long error$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("error"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t error
     * }
     */
    public static final long error$offset() {
        return error$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t error
     * }
     */
    public static MemorySegment error(MemorySegment struct) {
        // The slice shares memory with struct, so mutating it mutates error in place.
        return struct.asSlice(error$OFFSET, error$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t error
     * }
     */
    public static void error(MemorySegment struct, MemorySegment fieldValue) {
        // This copies the error range in. The source must be at least error$LAYOUT.byteSize()
        // bytes long.
        MemorySegment.copy(fieldValue, 0L, struct, error$OFFSET, error$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index * sizeof() and runs to the end of array, so it can cover more
        // than one element.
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
        // The array length is elementCount times three nested ranges' worth of bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is the one-element form of reinterpret.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted method. Because the requested size is not checked, the caller must
        // know that the native memory really holds elementCount structs.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
