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
 * struct ecs_script_var_t {
 *     char *name;
 *     ecs_value_t value;
 *     const ecs_type_info_t *type_info;
 *     int32_t sp;
 *     bool is_const;
 * }
 * }
 */
public class ecs_script_var_t {

    /**
     * Package-private and never instantiated; all access goes through the static accessors on a
     * caller-supplied segment.
     */
    ecs_script_var_t() {
    }

    /**
     * Fields follow the C declaration order, and the trailing 3 padding bytes round the struct up
     * to a multiple of its pointer alignment; removing or reordering members shifts every offset
     * below and breaks reads of native data.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs_h.C_POINTER.withName("name"),
            ecs_value_t.layout().withName("value"),
            flecs_h.C_POINTER.withName("type_info"),
            flecs_h.C_INT.withName("sp"),
            flecs_h.C_BOOL.withName("is_const"),
            MemoryLayout.paddingLayout(3)
    ).withName("ecs_script_var_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Layouts and offsets are resolved once from $LAYOUT so each accessor only does a plain get or
     * set at a fixed offset.
     */
    private static final AddressLayout name$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char *name
     * }
     */
    public static final AddressLayout name$layout() {
        return name$LAYOUT;
    }

    private static final long name$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char *name
     * }
     */
    public static final long name$offset() {
        return name$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char *name
     * }
     */
    public static MemorySegment name(MemorySegment struct) {
        // Returns the stored address with the zero-length size an address layout without a target
        // layout gives; reinterpret it before reading the characters.
        return struct.get(name$LAYOUT, name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char *name
     * }
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(name$LAYOUT, name$OFFSET, fieldValue);
    }

    private static final GroupLayout value$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_value_t value
     * }
     */
    public static final GroupLayout value$layout() {
        return value$LAYOUT;
    }

    private static final long value$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_value_t value
     * }
     */
    public static final long value$offset() {
        return value$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_value_t value
     * }
     */
    public static MemorySegment value(MemorySegment struct) {
        // The returned slice shares memory with the struct, so writes through it change the struct
        // and it stays valid only as long as the struct's segment does.
        return struct.asSlice(value$OFFSET, value$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_value_t value
     * }
     */
    public static void value(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the embedded struct's byte size from offset 0 of fieldValue; a source
        // shorter than that throws instead of copying part of it.
        MemorySegment.copy(fieldValue, 0L, struct, value$OFFSET, value$LAYOUT.byteSize());
    }

    private static final AddressLayout type_info$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type_info"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const ecs_type_info_t *type_info
     * }
     */
    public static final AddressLayout type_info$layout() {
        return type_info$LAYOUT;
    }

    private static final long type_info$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type_info"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const ecs_type_info_t *type_info
     * }
     */
    public static final long type_info$offset() {
        return type_info$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const ecs_type_info_t *type_info
     * }
     */
    public static MemorySegment type_info(MemorySegment struct) {
        return struct.get(type_info$LAYOUT, type_info$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const ecs_type_info_t *type_info
     * }
     */
    public static void type_info(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(type_info$LAYOUT, type_info$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt sp$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sp"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t sp
     * }
     */
    public static final ValueLayout.OfInt sp$layout() {
        return sp$LAYOUT;
    }

    private static final long sp$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sp"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t sp
     * }
     */
    public static final long sp$offset() {
        return sp$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t sp
     * }
     */
    public static int sp(MemorySegment struct) {
        // Reads a native int32, so the value is in the range of a Java int with no conversion.
        return struct.get(sp$LAYOUT, sp$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t sp
     * }
     */
    public static void sp(MemorySegment struct, int fieldValue) {
        struct.set(sp$LAYOUT, sp$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean is_const$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is_const"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool is_const
     * }
     */
    public static final ValueLayout.OfBoolean is_const$layout() {
        return is_const$LAYOUT;
    }

    private static final long is_const$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("is_const"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool is_const
     * }
     */
    public static final long is_const$offset() {
        return is_const$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool is_const
     * }
     */
    public static boolean is_const(MemorySegment struct) {
        // Reads one byte at the is_const offset, which sits right after sp and before the padding.
        return struct.get(is_const$LAYOUT, is_const$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool is_const
     * }
     */
    public static void is_const(MemorySegment struct, boolean fieldValue) {
        struct.set(is_const$LAYOUT, is_const$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of `array` which selects the array element at `index`.
     * The returned segment has address `array.address() + index * layout().byteSize()`
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Only the start is moved and the slice runs to the end of array; for example, with a
        // 40-byte struct, index 2 starts at byte 80. An index past the end throws.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The sequence layout makes the allocation elementCount times sizeof() bytes with struct
        // alignment, so asSlice can step through it.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The byte size is elementCount times sizeof(); for elementCount 1 the segment covers
        // exactly one struct. The arena sets its lifetime and cleanup runs when that arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
