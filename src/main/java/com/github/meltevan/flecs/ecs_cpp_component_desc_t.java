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
 * struct ecs_cpp_component_desc_t {
 *     ecs_entity_t id;
 *     int32_t ids_index;
 *     char *name;
 *     const char *cpp_name;
 *     const char *cpp_symbol;
 *     size_t size;
 *     size_t alignment;
 *     ecs_cpp_get_type_info_t lifecycle_action;
 *     ecs_cpp_get_type_info_t enum_action;
 *     bool is_component;
 *     bool explicit_registration;
 * }
 * }
 */
public class ecs_cpp_component_desc_t {

    /**
     * The constructor is never called. The class is only a holder for static accessors.
     */
    ecs_cpp_component_desc_t() {
    }

    /**
     * The two padding entries are needed because structLayout adds no padding by itself and
     * rejects a misaligned member. The 4 bytes after ids_index (offset 8 to 12) bring name up to
     * offset 16. From there the offsets are cpp_name 24, cpp_symbol 32, size 40, alignment 48,
     * lifecycle_action 56, enum_action 64, is_component 72 and explicit_registration 73. The 6
     * trailing bytes round the total up to 80, a multiple of 8, so elements in an array stay
     * aligned. Adding, removing or resizing a field means recomputing both pads.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("id"),
        flecs_h.C_INT.withName("ids_index"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_POINTER.withName("name"),
        flecs_h.C_POINTER.withName("cpp_name"),
        flecs_h.C_POINTER.withName("cpp_symbol"),
        flecs_h.C_LONG.withName("size"),
        flecs_h.C_LONG.withName("alignment"),
        flecs_h.C_POINTER.withName("lifecycle_action"),
        flecs_h.C_POINTER.withName("enum_action"),
        flecs_h.C_BOOL.withName("is_component"),
        flecs_h.C_BOOL.withName("explicit_registration"),
        MemoryLayout.paddingLayout(6)
    ).withName("ecs_cpp_component_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The id is an unsigned 64-bit entity read into a signed long, so the top bit shows up as a
     * negative value.
     */
    private static final ValueLayout.OfLong id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t id
     * }
     */
    public static final ValueLayout.OfLong id$layout() {
        return id$LAYOUT;
    }

    private static final long id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t id
     * }
     */
    public static final long id$offset() {
        return id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t id
     * }
     */
    public static long id(MemorySegment struct) {
        return struct.get(id$LAYOUT, id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t id
     * }
     */
    public static void id(MemorySegment struct, long fieldValue) {
        struct.set(id$LAYOUT, id$OFFSET, fieldValue);
    }

    /**
     * The 4-byte int is followed by the padding above. Writing it never touches the pad bytes.
     */
    private static final ValueLayout.OfInt ids_index$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ids_index"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t ids_index
     * }
     */
    public static final ValueLayout.OfInt ids_index$layout() {
        return ids_index$LAYOUT;
    }

    private static final long ids_index$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ids_index"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t ids_index
     * }
     */
    public static final long ids_index$offset() {
        return ids_index$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t ids_index
     * }
     */
    public static int ids_index(MemorySegment struct) {
        return struct.get(ids_index$LAYOUT, ids_index$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t ids_index
     * }
     */
    public static void ids_index(MemorySegment struct, int fieldValue) {
        struct.set(ids_index$LAYOUT, ids_index$OFFSET, fieldValue);
    }

    /**
     * name is a non-const char pointer, unlike cpp_name and cpp_symbol. This class only stores the
     * address and does not manage the string's memory.
     */
    private static final AddressLayout name$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char * name
     * }
     */
    public static final AddressLayout name$layout() {
        return name$LAYOUT;
    }

    private static final long name$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char * name
     * }
     */
    public static final long name$offset() {
        return name$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char * name
     * }
     */
    public static MemorySegment name(MemorySegment struct) {
        // The returned address segment has zero length. Reinterpret it before reading characters
        // from it.
        return struct.get(name$LAYOUT, name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char * name
     * }
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(name$LAYOUT, name$OFFSET, fieldValue);
    }

    private static final AddressLayout cpp_name$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cpp_name"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char * cpp_name
     * }
     */
    public static final AddressLayout cpp_name$layout() {
        return cpp_name$LAYOUT;
    }

    private static final long cpp_name$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cpp_name"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char * cpp_name
     * }
     */
    public static final long cpp_name$offset() {
        return cpp_name$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char * cpp_name
     * }
     */
    public static MemorySegment cpp_name(MemorySegment struct) {
        return struct.get(cpp_name$LAYOUT, cpp_name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char * cpp_name
     * }
     */
    public static void cpp_name(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cpp_name$LAYOUT, cpp_name$OFFSET, fieldValue);
    }

    private static final AddressLayout cpp_symbol$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cpp_symbol"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char * cpp_symbol
     * }
     */
    public static final AddressLayout cpp_symbol$layout() {
        return cpp_symbol$LAYOUT;
    }

    private static final long cpp_symbol$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cpp_symbol"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char * cpp_symbol
     * }
     */
    public static final long cpp_symbol$offset() {
        return cpp_symbol$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char * cpp_symbol
     * }
     */
    public static MemorySegment cpp_symbol(MemorySegment struct) {
        return struct.get(cpp_symbol$LAYOUT, cpp_symbol$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char * cpp_symbol
     * }
     */
    public static void cpp_symbol(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cpp_symbol$LAYOUT, cpp_symbol$OFFSET, fieldValue);
    }

    /**
     * size_t is mapped to a signed Java long, so values of 2^63 or more come back negative.
     */
    private static final ValueLayout.OfLong size$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t size
     * }
     */
    public static final ValueLayout.OfLong size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t size
     * }
     */
    public static long size(MemorySegment struct) {
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t size
     * }
     */
    public static void size(MemorySegment struct, long fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    /**
     * This field has the same size_t to long mapping as size. The layout alone does not check that
     * the value is a power of two.
     */
    private static final ValueLayout.OfLong alignment$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alignment"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t alignment
     * }
     */
    public static final ValueLayout.OfLong alignment$layout() {
        return alignment$LAYOUT;
    }

    private static final long alignment$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("alignment"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t alignment
     * }
     */
    public static final long alignment$offset() {
        return alignment$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t alignment
     * }
     */
    public static long alignment(MemorySegment struct) {
        return struct.get(alignment$LAYOUT, alignment$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t alignment
     * }
     */
    public static void alignment(MemorySegment struct, long fieldValue) {
        struct.set(alignment$LAYOUT, alignment$OFFSET, fieldValue);
    }

    /**
     * The field is a function pointer kept as a raw address. To call it, a caller needs a downcall
     * handle that matches the C signature.
     */
    private static final AddressLayout lifecycle_action$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lifecycle_action"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_cpp_get_type_info_t lifecycle_action
     * }
     */
    public static final AddressLayout lifecycle_action$layout() {
        return lifecycle_action$LAYOUT;
    }

    private static final long lifecycle_action$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lifecycle_action"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_cpp_get_type_info_t lifecycle_action
     * }
     */
    public static final long lifecycle_action$offset() {
        return lifecycle_action$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_cpp_get_type_info_t lifecycle_action
     * }
     */
    public static MemorySegment lifecycle_action(MemorySegment struct) {
        // The segment read back has zero length. It is an address to pass on, not memory to read.
        return struct.get(lifecycle_action$LAYOUT, lifecycle_action$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_cpp_get_type_info_t lifecycle_action
     * }
     */
    public static void lifecycle_action(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(lifecycle_action$LAYOUT, lifecycle_action$OFFSET, fieldValue);
    }

    private static final AddressLayout enum_action$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("enum_action"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_cpp_get_type_info_t enum_action
     * }
     */
    public static final AddressLayout enum_action$layout() {
        return enum_action$LAYOUT;
    }

    private static final long enum_action$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("enum_action"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_cpp_get_type_info_t enum_action
     * }
     */
    public static final long enum_action$offset() {
        return enum_action$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_cpp_get_type_info_t enum_action
     * }
     */
    public static MemorySegment enum_action(MemorySegment struct) {
        return struct.get(enum_action$LAYOUT, enum_action$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_cpp_get_type_info_t enum_action
     * }
     */
    public static void enum_action(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(enum_action$LAYOUT, enum_action$OFFSET, fieldValue);
    }

    /**
     * This bool is one byte at offset 72, with explicit_registration at 73. Both share the 8-byte
     * slot that the trailing padding completes.
     */
    private static final ValueLayout.OfBoolean is_component$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is_component"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool is_component
     * }
     */
    public static final ValueLayout.OfBoolean is_component$layout() {
        return is_component$LAYOUT;
    }

    private static final long is_component$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("is_component"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool is_component
     * }
     */
    public static final long is_component$offset() {
        return is_component$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool is_component
     * }
     */
    public static boolean is_component(MemorySegment struct) {
        // Reading goes through the boolean layout, which maps a zero byte to false and a nonzero
        // byte to true.
        return struct.get(is_component$LAYOUT, is_component$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool is_component
     * }
     */
    public static void is_component(MemorySegment struct, boolean fieldValue) {
        struct.set(is_component$LAYOUT, is_component$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean explicit_registration$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("explicit_registration"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool explicit_registration
     * }
     */
    public static final ValueLayout.OfBoolean explicit_registration$layout() {
        return explicit_registration$LAYOUT;
    }

    private static final long explicit_registration$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("explicit_registration"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool explicit_registration
     * }
     */
    public static final long explicit_registration$offset() {
        return explicit_registration$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool explicit_registration
     * }
     */
    public static boolean explicit_registration(MemorySegment struct) {
        return struct.get(explicit_registration$LAYOUT, explicit_registration$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool explicit_registration
     * }
     */
    public static void explicit_registration(MemorySegment struct, boolean fieldValue) {
        struct.set(explicit_registration$LAYOUT, explicit_registration$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With the 80-byte struct, index 3 starts at byte 240 and the slice runs to the end of
        // array.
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
        // The sequence is 80 times elementCount bytes, aligned to 8 bytes. A negative or
        // overflowing count throws.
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
        // The size is taken as given, with no bounds check against the real native allocation.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
