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
 * struct ecs_enum_constant_t {
 *     const char *name;
 *     long value;
 *     long value_unsigned;
 *     long unsigned int constant;
 * }
 * }
 */
public class ecs_enum_constant_t {

    ecs_enum_constant_t() {
        // Should not be called directly
    }

    /**
     * Field order here fixes the byte offsets of every accessor below; it has to match the native
     * struct, or each getter and setter reads the wrong bytes. Any padding between fields is left
     * to the layout to compute.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs_h.C_POINTER.withName("name"),
            flecs_h.C_LONG.withName("value"),
            flecs_h.C_LONG.withName("value_unsigned"),
            flecs_h.C_LONG.withName("constant")
    ).withName("ecs_enum_constant_t");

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
        // The result is a zero-length segment, so the text behind the pointer has to be
        // reinterpreted to a size before it can be read. A native NULL comes back as
        // MemorySegment.NULL.
        return struct.get(name$LAYOUT, name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The memory it points to has to stay alive as long as native
        // code may read this field.
        struct.set(name$LAYOUT, name$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong value$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long value
     * }
     */
    public static final ValueLayout.OfLong value$layout() {
        return value$LAYOUT;
    }

    private static final long value$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long value
     * }
     */
    public static final long value$offset() {
        return value$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long value
     * }
     */
    public static long value(MemorySegment struct) {
        return struct.get(value$LAYOUT, value$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long value
     * }
     */
    public static void value(MemorySegment struct, long fieldValue) {
        struct.set(value$LAYOUT, value$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong value_unsigned$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value_unsigned"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long value_unsigned
     * }
     */
    public static final ValueLayout.OfLong value_unsigned$layout() {
        return value_unsigned$LAYOUT;
    }

    private static final long value_unsigned$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("value_unsigned"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long value_unsigned
     * }
     */
    public static final long value_unsigned$offset() {
        return value_unsigned$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long value_unsigned
     * }
     */
    public static long value_unsigned(MemorySegment struct) {
        // This is a signed Java long too, despite the field name, so large unsigned values read as
        // negative.
        return struct.get(value_unsigned$LAYOUT, value_unsigned$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long value_unsigned
     * }
     */
    public static void value_unsigned(MemorySegment struct, long fieldValue) {
        struct.set(value_unsigned$LAYOUT, value_unsigned$OFFSET, fieldValue);
    }

    /**
     * The select path must name a field declared in $LAYOUT, or class initialization fails. The
     * same holds for every other select and byteOffset call here.
     */
    private static final ValueLayout.OfLong constant$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("constant"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long unsigned int constant
     * }
     */
    public static final ValueLayout.OfLong constant$layout() {
        return constant$LAYOUT;
    }

    private static final long constant$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("constant"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long unsigned int constant
     * }
     */
    public static final long constant$offset() {
        return constant$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long unsigned int constant
     * }
     */
    public static long constant(MemorySegment struct) {
        // The value is read as a signed Java long, so an unsigned field above Long.MAX_VALUE comes
        // back negative. Long.toUnsignedString or the other unsigned helpers recover it.
        return struct.get(constant$LAYOUT, constant$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long unsigned int constant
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
        // Only the start is moved, so the slice runs to the end of array rather than covering one
        // element. Index 2 with a 32-byte struct starts the slice at byte 64. An index past the
        // end throws.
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
        // The segment lives as long as allocator's scope does, so the struct must not be used
        // after that ends.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The sequence layout carries the struct alignment, so each element starts on a properly
        // aligned boundary. An elementCount of zero gives an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // A single element is assumed, so the segment covers exactly one struct.
        return reinterpret(addr, 1L, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The size is byteSize times elementCount, so 3 elements of a 32-byte struct give 96
        // bytes. This only sets the bounds and lifetime the JVM will trust for addr, and nothing
        // checks that the native memory really spans them.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
