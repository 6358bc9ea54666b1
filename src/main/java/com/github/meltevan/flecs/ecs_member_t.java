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
 * struct ecs_member_t {
 *     const char *name;
 *     ecs_entity_t type;
 *     int32_t count;
 *     int32_t offset;
 *     ecs_entity_t unit;
 *     bool use_offset;
 *     ecs_member_value_range_t range;
 *     ecs_member_value_range_t error_range;
 *     ecs_member_value_range_t warning_range;
 *     int32_t size;
 *     ecs_entity_t member;
 * }
 * }
 */
public class ecs_member_t {

    /**
     * Package-private so nothing outside this package creates instances; all members are static.
     */
    ecs_member_t() {
        // Should not be called directly
    }

    /**
     * The padding entries reproduce the C alignment gaps. With 8-byte pointers and longs, name is
     * at 0, type at 8, count at 16, offset at 20, unit at 24 and use_offset at 32. The 7 padding
     * bytes after the 1-byte bool move range to 40. Four padding bytes after size keep member
     * 8-byte aligned. Changing any entry moves every later offset.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("name"),
        flecs_h.C_LONG.withName("type"),
        flecs_h.C_INT.withName("count"),
        flecs_h.C_INT.withName("offset"),
        flecs_h.C_LONG.withName("unit"),
        flecs_h.C_BOOL.withName("use_offset"),
        MemoryLayout.paddingLayout(7),
        ecs_member_value_range_t.layout().withName("range"),
        ecs_member_value_range_t.layout().withName("error_range"),
        ecs_member_value_range_t.layout().withName("warning_range"),
        flecs_h.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_LONG.withName("member")
    ).withName("ecs_member_t");
    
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
        return struct.get(name$LAYOUT, name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(name$LAYOUT, name$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong type$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t type
     * }
     */
    public static final ValueLayout.OfLong type$layout() {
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

    private static final ValueLayout.OfInt count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static final ValueLayout.OfInt count$layout() {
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

    private static final ValueLayout.OfInt offset$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t offset
     * }
     */
    public static final ValueLayout.OfInt offset$layout() {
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

    private static final ValueLayout.OfLong unit$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("unit"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t unit
     * }
     */
    public static final ValueLayout.OfLong unit$layout() {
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

    /**
     * The cast fails when the class loads if the C bool field is declared with a layout other than
     * a boolean one.
     */
    private static final ValueLayout.OfBoolean use_offset$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("use_offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool use_offset
     * }
     */
    public static final ValueLayout.OfBoolean use_offset$layout() {
        return use_offset$LAYOUT;
    }

    /**
     * With 8-byte fields before it this is 32; the next 7 bytes are padding.
     */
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
        return struct.get(use_offset$LAYOUT, use_offset$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool use_offset
     * }
     */
    public static void use_offset(MemorySegment struct, boolean fieldValue) {
        struct.set(use_offset$LAYOUT, use_offset$OFFSET, fieldValue);
    }

    /**
     * A nested struct layout, so the getter and setter for range work on a block of bytes rather
     * than a single value.
     */
    private static final GroupLayout range$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("range"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t range
     * }
     */
    public static final GroupLayout range$layout() {
        return range$LAYOUT;
    }

    /**
     * With the layout above this is 40, just after the 7 padding bytes.
     */
    private static final long range$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("range"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t range
     * }
     */
    public static final long range$offset() {
        return range$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t range
     * }
     */
    public static MemorySegment range(MemorySegment struct) {
        // The returned segment is a view into struct, not a copy. Writes through it change this
        // member's range in place, and it is valid only as long as struct is.
        return struct.asSlice(range$OFFSET, range$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t range
     * }
     */
    public static void range(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the nested struct's byte size from the start of fieldValue. A fieldValue
        // shorter than that throws, and any extra bytes are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, range$OFFSET, range$LAYOUT.byteSize());
    }

    private static final GroupLayout error_range$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("error_range"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t error_range
     * }
     */
    public static final GroupLayout error_range$layout() {
        return error_range$LAYOUT;
    }

    /**
     * This is range's offset plus the nested struct's size, since the two ranges sit back to back
     * with no padding between them.
     */
    private static final long error_range$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("error_range"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t error_range
     * }
     */
    public static final long error_range$offset() {
        return error_range$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t error_range
     * }
     */
    public static MemorySegment error_range(MemorySegment struct) {
        // This is a view sharing memory with struct; writes through it change error_range in
        // place.
        return struct.asSlice(error_range$OFFSET, error_range$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t error_range
     * }
     */
    public static void error_range(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must hold at least one nested range struct starting at offset 0, or the copy
        // throws.
        MemorySegment.copy(fieldValue, 0L, struct, error_range$OFFSET, error_range$LAYOUT.byteSize());
    }

    private static final GroupLayout warning_range$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("warning_range"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t warning_range
     * }
     */
    public static final GroupLayout warning_range$layout() {
        return warning_range$LAYOUT;
    }

    private static final long warning_range$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("warning_range"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t warning_range
     * }
     */
    public static final long warning_range$offset() {
        return warning_range$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t warning_range
     * }
     */
    public static MemorySegment warning_range(MemorySegment struct) {
        // This is a view sharing memory with struct; writes through it change warning_range in
        // place.
        return struct.asSlice(warning_range$OFFSET, warning_range$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_member_value_range_t warning_range
     * }
     */
    public static void warning_range(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must hold at least one nested range struct starting at offset 0, or the copy
        // throws.
        MemorySegment.copy(fieldValue, 0L, struct, warning_range$OFFSET, warning_range$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    /**
     * Follows directly after warning_range. The 4 padding bytes after it keep member on an 8-byte
     * boundary.
     */
    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static int size(MemorySegment struct) {
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong member$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("member"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t member
     * }
     */
    public static final ValueLayout.OfLong member$layout() {
        return member$LAYOUT;
    }

    /**
     * This is size's offset plus 8: 4 bytes for the int and 4 of padding.
     */
    private static final long member$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("member"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t member
     * }
     */
    public static final long member$offset() {
        return member$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t member
     * }
     */
    public static long member(MemorySegment struct) {
        return struct.get(member$LAYOUT, member$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t member
     * }
     */
    public static void member(MemorySegment struct, long fieldValue) {
        struct.set(member$LAYOUT, member$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs to the end of array with no length limit. Element index starts at index
        // times sizeof() bytes.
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
        // A count of 0 gives an empty segment; a count whose byte size overflows a long throws.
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
        // The new size is not checked against the real memory at addr. The cleanup action runs
        // when arena is closed.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
