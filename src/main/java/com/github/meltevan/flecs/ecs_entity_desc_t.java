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
 * struct ecs_entity_desc_t {
 *     int32_t _canary;
 *     uint64_t id;
 *     uint64_t parent;
 *     const char *name;
 *     const char *sep;
 *     const char *root_sep;
 *     const char *symbol;
 *     bool use_low_id;
 *     ecs_id_t *add;
 *     ecs_id_t *set;
 *     const char *add_expr;
 * }
 * }
 */
public class ecs_entity_desc_t {

    /**
     * Instances are never used; every accessor is static and works on a MemorySegment holding the
     * struct bytes.
     */
    ecs_entity_desc_t() {
        // Should not be called directly
    }

    /**
     * The explicit padding entries reproduce the C alignment so that each 8-byte field sits on an
     * 8-byte boundary; without them structLayout would reject the misaligned longs and pointers.
     * Resulting offsets: _canary 0, id 8, parent 16, name 24, sep 32, root_sep 40, symbol 48,
     * use_low_id 56, add 64, set 72, add_expr 80, total size 88.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("_canary"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_LONG.withName("id"),
        flecs_h.C_LONG.withName("parent"),
        flecs_h.C_POINTER.withName("name"),
        flecs_h.C_POINTER.withName("sep"),
        flecs_h.C_POINTER.withName("root_sep"),
        flecs_h.C_POINTER.withName("symbol"),
        flecs_h.C_BOOL.withName("use_low_id"),
        MemoryLayout.paddingLayout(7),
        flecs_h.C_POINTER.withName("add"),
        flecs_h.C_POINTER.withName("set"),
        flecs_h.C_POINTER.withName("add_expr")
    ).withName("ecs_entity_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The canary field stays readable and writable like any other field; a zero-filled allocation
     * leaves it at zero.
     */
    private static final ValueLayout.OfInt _canary$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_canary"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static final ValueLayout.OfInt _canary$layout() {
        return _canary$LAYOUT;
    }

    /**
     * Offset is 0; the following four padding bytes are not reachable through any accessor.
     */
    private static final long _canary$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_canary"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static final long _canary$offset() {
        return _canary$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static int _canary(MemorySegment struct) {
        return struct.get(_canary$LAYOUT, _canary$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static void _canary(MemorySegment struct, int fieldValue) {
        struct.set(_canary$LAYOUT, _canary$OFFSET, fieldValue);
    }

    /**
     * The C type is unsigned 64-bit but Java long is signed, so values with the top bit set come
     * back negative; compare them with Long.compareUnsigned if ordering matters.
     */
    private static final ValueLayout.OfLong id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t id
     * }
     */
    public static final ValueLayout.OfLong id$layout() {
        return id$LAYOUT;
    }

    /**
     * Offset is 8, after the four-byte canary and four bytes of padding.
     */
    private static final long id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t id
     * }
     */
    public static final long id$offset() {
        return id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t id
     * }
     */
    public static long id(MemorySegment struct) {
        return struct.get(id$LAYOUT, id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t id
     * }
     */
    public static void id(MemorySegment struct, long fieldValue) {
        struct.set(id$LAYOUT, id$OFFSET, fieldValue);
    }

    /**
     * Same unsigned-to-signed caveat as id applies to parent.
     */
    private static final ValueLayout.OfLong parent$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("parent"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t parent
     * }
     */
    public static final ValueLayout.OfLong parent$layout() {
        return parent$LAYOUT;
    }

    private static final long parent$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("parent"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t parent
     * }
     */
    public static final long parent$offset() {
        return parent$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t parent
     * }
     */
    public static long parent(MemorySegment struct) {
        return struct.get(parent$LAYOUT, parent$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t parent
     * }
     */
    public static void parent(MemorySegment struct, long fieldValue) {
        struct.set(parent$LAYOUT, parent$OFFSET, fieldValue);
    }

    /**
     * The string pointers name, sep, root_sep, symbol and add_expr are stored as raw addresses;
     * the memory they point to must stay alive for as long as native code may read the descriptor.
     */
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
        // Returns a zero-length segment; reinterpret it to a length before reading the string
        // contents.
        return struct.get(name$LAYOUT, name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        // Storing a segment from a closed arena leaves a dangling address here.
        struct.set(name$LAYOUT, name$OFFSET, fieldValue);
    }

    private static final AddressLayout sep$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sep"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *sep
     * }
     */
    public static final AddressLayout sep$layout() {
        return sep$LAYOUT;
    }

    private static final long sep$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sep"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *sep
     * }
     */
    public static final long sep$offset() {
        return sep$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *sep
     * }
     */
    public static MemorySegment sep(MemorySegment struct) {
        return struct.get(sep$LAYOUT, sep$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *sep
     * }
     */
    public static void sep(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(sep$LAYOUT, sep$OFFSET, fieldValue);
    }

    private static final AddressLayout root_sep$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("root_sep"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *root_sep
     * }
     */
    public static final AddressLayout root_sep$layout() {
        return root_sep$LAYOUT;
    }

    private static final long root_sep$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("root_sep"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *root_sep
     * }
     */
    public static final long root_sep$offset() {
        return root_sep$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *root_sep
     * }
     */
    public static MemorySegment root_sep(MemorySegment struct) {
        return struct.get(root_sep$LAYOUT, root_sep$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *root_sep
     * }
     */
    public static void root_sep(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(root_sep$LAYOUT, root_sep$OFFSET, fieldValue);
    }

    private static final AddressLayout symbol$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("symbol"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *symbol
     * }
     */
    public static final AddressLayout symbol$layout() {
        return symbol$LAYOUT;
    }

    private static final long symbol$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("symbol"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *symbol
     * }
     */
    public static final long symbol$offset() {
        return symbol$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *symbol
     * }
     */
    public static MemorySegment symbol(MemorySegment struct) {
        return struct.get(symbol$LAYOUT, symbol$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *symbol
     * }
     */
    public static void symbol(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(symbol$LAYOUT, symbol$OFFSET, fieldValue);
    }

    /**
     * A C bool occupies a single byte, so the following seven padding bytes bring add back to an
     * 8-byte boundary at offset 64.
     */
    private static final ValueLayout.OfBoolean use_low_id$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("use_low_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool use_low_id
     * }
     */
    public static final ValueLayout.OfBoolean use_low_id$layout() {
        return use_low_id$LAYOUT;
    }

    /**
     * Offset is 56.
     */
    private static final long use_low_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("use_low_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool use_low_id
     * }
     */
    public static final long use_low_id$offset() {
        return use_low_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool use_low_id
     * }
     */
    public static boolean use_low_id(MemorySegment struct) {
        return struct.get(use_low_id$LAYOUT, use_low_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool use_low_id
     * }
     */
    public static void use_low_id(MemorySegment struct, boolean fieldValue) {
        struct.set(use_low_id$LAYOUT, use_low_id$OFFSET, fieldValue);
    }

    /**
     * add and set hold ecs_id_t arrays by address only; the array length is not carried in this
     * struct.
     */
    private static final AddressLayout add$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("add"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_id_t *add
     * }
     */
    public static final AddressLayout add$layout() {
        return add$LAYOUT;
    }

    private static final long add$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("add"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_id_t *add
     * }
     */
    public static final long add$offset() {
        return add$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_id_t *add
     * }
     */
    public static MemorySegment add(MemorySegment struct) {
        // The returned segment has zero length; reinterpret it to the element count times 8 bytes
        // before reading ids.
        return struct.get(add$LAYOUT, add$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_id_t *add
     * }
     */
    public static void add(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(add$LAYOUT, add$OFFSET, fieldValue);
    }

    private static final AddressLayout set$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("set"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_id_t *set
     * }
     */
    public static final AddressLayout set$layout() {
        return set$LAYOUT;
    }

    private static final long set$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("set"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_id_t *set
     * }
     */
    public static final long set$offset() {
        return set$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_id_t *set
     * }
     */
    public static MemorySegment set(MemorySegment struct) {
        return struct.get(set$LAYOUT, set$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_id_t *set
     * }
     */
    public static void set(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(set$LAYOUT, set$OFFSET, fieldValue);
    }

    private static final AddressLayout add_expr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("add_expr"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *add_expr
     * }
     */
    public static final AddressLayout add_expr$layout() {
        return add_expr$LAYOUT;
    }

    /**
     * Offset is 80, the last eight bytes of the 88-byte struct.
     */
    private static final long add_expr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("add_expr"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *add_expr
     * }
     */
    public static final long add_expr$offset() {
        return add_expr$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *add_expr
     * }
     */
    public static MemorySegment add_expr(MemorySegment struct) {
        return struct.get(add_expr$LAYOUT, add_expr$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *add_expr
     * }
     */
    public static void add_expr(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(add_expr$LAYOUT, add_expr$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // No check against the array length is made here; the slice offset is index times 88
        // bytes.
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
        // For example, three descriptors take 264 bytes; the allocator returns memory aligned to
        // the layout's 8-byte alignment.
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
        // reinterpret only changes the view's size and lifetime, so elementCount must not exceed
        // what the native allocation holds.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
