package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_bitmask_constant_t {
 *     const char *name;
 *     ecs_flags64_t value;
 *     uint64_t _unused;
 *     ecs_entity_t constant;
 * }
 * }
 */
public class ecs_bitmask_constant_t {

    /**
     * Package-private so no instances are created outside this package; the class only holds
     * static accessors.
     */
    ecs_bitmask_constant_t() {
        // Should not be called directly
    }

    /**
     * Every field is pointer- or long-sized, so on a 64-bit platform the offsets are 0, 8, 16 and
     * 24 and the size is 32 with no padding. The name pointer's size depends on the platform.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("name"),
        flecs_h.C_LONG.withName("value"),
        flecs_h.C_LONG.withName("_unused"),
        flecs_h.C_LONG.withName("constant")
    ).withName("ecs_bitmask_constant_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout name$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static final AddressLayout name$layout() {
        return name$LAYOUT;
    }

    private static final long name$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static final long name$offset() {
        return name$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static MemorySegment name(MemorySegment struct) {
        // The address comes back as a zero-length segment. To read the characters, first
        // reinterpret it to the string's length, for example with getString after reinterpret.
        return struct.get(name$LAYOUT, name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The memory it points to must stay alive for as long as
        // native code may read this struct.
        struct.set(name$LAYOUT, name$OFFSET, fieldValue);
    }

    private static final OfLong value$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_flags64_t value
     * }
     */
    public static final OfLong value$layout() {
        return value$LAYOUT;
    }

    private static final long value$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_flags64_t value
     * }
     */
    public static final long value$offset() {
        return value$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_flags64_t value
     * }
     */
    public static long value(MemorySegment struct) {
        // Stored as a signed Java long. A flag in bit 63 makes the value negative, so test bits
        // with masks rather than comparing numerically.
        return struct.get(value$LAYOUT, value$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_flags64_t value
     * }
     */
    public static void value(MemorySegment struct, long fieldValue) {
        struct.set(value$LAYOUT, value$OFFSET, fieldValue);
    }

    private static final OfLong _unused$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_unused"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t _unused
     * }
     */
    public static final OfLong _unused$layout() {
        return _unused$LAYOUT;
    }

    private static final long _unused$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_unused"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t _unused
     * }
     */
    public static final long _unused$offset() {
        return _unused$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t _unused
     * }
     */
    public static long _unused(MemorySegment struct) {
        // A uint64_t at or above 2^63 reads back negative. Use Long.toUnsignedString or
        // compareUnsigned when the full range matters.
        return struct.get(_unused$LAYOUT, _unused$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t _unused
     * }
     */
    public static void _unused(MemorySegment struct, long fieldValue) {
        struct.set(_unused$LAYOUT, _unused$OFFSET, fieldValue);
    }

    private static final OfLong constant$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("constant"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t constant
     * }
     */
    public static final OfLong constant$layout() {
        return constant$LAYOUT;
    }

    private static final long constant$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("constant"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t constant
     * }
     */
    public static final long constant$offset() {
        return constant$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t constant
     * }
     */
    public static long constant(MemorySegment struct) {
        return struct.get(constant$LAYOUT, constant$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t constant
     * }
     */
    public static void constant(MemorySegment struct, long fieldValue) {
        struct.set(constant$LAYOUT, constant$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 3 gives byte offset 3 * 32 = 96 on a 64-bit platform. The slice extends to the end
        // of the array.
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
        // A negative count or a byte size that overflows a long is rejected by the sequence layout
        // before allocation.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives a one-struct view of an address from native code, so the accessors' bounds checks
        // pass.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The size product is not checked for overflow. The cleanup action runs when the arena
        // closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
