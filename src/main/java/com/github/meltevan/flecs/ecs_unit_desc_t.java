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
 * struct ecs_unit_desc_t {
 *     ecs_entity_t entity;
 *     char *symbol;
 *     ecs_entity_t quantity;
 *     ecs_entity_t base;
 *     ecs_entity_t over;
 *     ecs_unit_translation_t translation;
 *     ecs_entity_t prefix;
 * }
 * }
 */
public class ecs_unit_desc_t {

    ecs_unit_desc_t() {
        // Should not be called directly
    }

    /**
     * Field order must match the native struct, since each offset below is derived from this
     * layout; the nested translation layout is placed with its own alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("entity"),
        flecs_h.C_POINTER.withName("symbol"),
        flecs_h.C_LONG.withName("quantity"),
        flecs_h.C_LONG.withName("base"),
        flecs_h.C_LONG.withName("over"),
        ecs_unit_translation_t.layout().withName("translation"),
        flecs_h.C_LONG.withName("prefix")
    ).withName("ecs_unit_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast requires "entity" to stay declared as C_LONG above; a type change there fails at
     * class initialization.
     */
    private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * The layout of the field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static final ValueLayout.OfLong entity$layout() {
        return entity$LAYOUT;
    }

    /**
     * Offsets are computed once when the class loads, so accessors do no path lookup per call.
     */
    private static final long entity$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * The offset in bytes of the field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static final long entity$offset() {
        return entity$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static long entity(MemorySegment struct) {
        return struct.get(entity$LAYOUT, entity$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static void entity(MemorySegment struct, long fieldValue) {
        struct.set(entity$LAYOUT, entity$OFFSET, fieldValue);
    }

    /**
     * The cast holds only while "symbol" is declared as C_POINTER in the layout.
     */
    private static final AddressLayout symbol$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("symbol"));

    /**
     * The layout of the field:
     * {@snippet lang=c :
     * char *symbol
     * }
     */
    public static final AddressLayout symbol$layout() {
        return symbol$LAYOUT;
    }

    private static final long symbol$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("symbol"));

    /**
     * The offset in bytes of the field:
     * {@snippet lang=c :
     * char *symbol
     * }
     */
    public static final long symbol$offset() {
        return symbol$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char *symbol
     * }
     */
    public static MemorySegment symbol(MemorySegment struct) {
        // The returned pointer segment has zero length by default and must be reinterpreted before
        // its characters are read.
        return struct.get(symbol$LAYOUT, symbol$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char *symbol
     * }
     */
    public static void symbol(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only the address of fieldValue; the memory it points to has to stay alive as long
        // as native code reads it.
        struct.set(symbol$LAYOUT, symbol$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong quantity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("quantity"));

    /**
     * The layout of the field:
     * {@snippet lang=c :
     * ecs_entity_t quantity
     * }
     */
    public static final ValueLayout.OfLong quantity$layout() {
        return quantity$LAYOUT;
    }

    private static final long quantity$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("quantity"));

    /**
     * The offset in bytes of the field:
     * {@snippet lang=c :
     * ecs_entity_t quantity
     * }
     */
    public static final long quantity$offset() {
        return quantity$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t quantity
     * }
     */
    public static long quantity(MemorySegment struct) {
        return struct.get(quantity$LAYOUT, quantity$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t quantity
     * }
     */
    public static void quantity(MemorySegment struct, long fieldValue) {
        struct.set(quantity$LAYOUT, quantity$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong base$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("base"));

    /**
     * The layout of the field:
     * {@snippet lang=c :
     * ecs_entity_t base
     * }
     */
    public static final ValueLayout.OfLong base$layout() {
        return base$LAYOUT;
    }

    private static final long base$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("base"));

    /**
     * The offset in bytes of the field:
     * {@snippet lang=c :
     * ecs_entity_t base
     * }
     */
    public static final long base$offset() {
        return base$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t base
     * }
     */
    public static long base(MemorySegment struct) {
        return struct.get(base$LAYOUT, base$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t base
     * }
     */
    public static void base(MemorySegment struct, long fieldValue) {
        struct.set(base$LAYOUT, base$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong over$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("over"));

    /**
     * The layout of the field:
     * {@snippet lang=c :
     * ecs_entity_t over
     * }
     */
    public static final ValueLayout.OfLong over$layout() {
        return over$LAYOUT;
    }

    private static final long over$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("over"));

    /**
     * The offset in bytes of the field:
     * {@snippet lang=c :
     * ecs_entity_t over
     * }
     */
    public static final long over$offset() {
        return over$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t over
     * }
     */
    public static long over(MemorySegment struct) {
        return struct.get(over$LAYOUT, over$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t over
     * }
     */
    public static void over(MemorySegment struct, long fieldValue) {
        struct.set(over$LAYOUT, over$OFFSET, fieldValue);
    }

    /**
     * The cast holds because "translation" is a nested struct layout, not a value layout.
     */
    private static final GroupLayout translation$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("translation"));

    /**
     * The layout of the field:
     * {@snippet lang=c :
     * ecs_unit_translation_t translation
     * }
     */
    public static final GroupLayout translation$layout() {
        return translation$LAYOUT;
    }

    /**
     * Depends on the fields before it, so reordering or resizing any earlier field moves this
     * offset.
     */
    private static final long translation$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("translation"));

    /**
     * The offset in bytes of the field:
     * {@snippet lang=c :
     * ecs_unit_translation_t translation
     * }
     */
    public static final long translation$offset() {
        return translation$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_unit_translation_t translation
     * }
     */
    public static MemorySegment translation(MemorySegment struct) {
        // Returns a view into this struct, so writes to the slice change the embedded translation
        // directly.
        return struct.asSlice(translation$OFFSET, translation$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_unit_translation_t translation
     * }
     */
    public static void translation(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the translation size from offset 0 of fieldValue; a shorter source throws
        // instead of copying part of it.
        MemorySegment.copy(fieldValue, 0L, struct, translation$OFFSET, translation$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfLong prefix$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prefix"));

    /**
     * The layout of the field:
     * {@snippet lang=c :
     * ecs_entity_t prefix
     * }
     */
    public static final ValueLayout.OfLong prefix$layout() {
        return prefix$LAYOUT;
    }

    /**
     * As the last field, this offset also sets where trailing padding begins in the struct size.
     */
    private static final long prefix$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prefix"));

    /**
     * The offset in bytes of the field:
     * {@snippet lang=c :
     * ecs_entity_t prefix
     * }
     */
    public static final long prefix$offset() {
        return prefix$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t prefix
     * }
     */
    public static long prefix(MemorySegment struct) {
        return struct.get(prefix$LAYOUT, prefix$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t prefix
     * }
     */
    public static void prefix(MemorySegment struct, long fieldValue) {
        struct.set(prefix$LAYOUT, prefix$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the struct array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Element addresses step by the full padded struct size, so index 1 starts right after the
        // trailing padding of element 0.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() {
        return layout().byteSize();
    }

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
        // A count of zero gives an empty segment; a negative count or an overflowing total size
        // throws.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Delegates with a count of one, so the result spans exactly one struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The size is taken on trust; nothing checks that this many bytes are actually mapped at
        // addr.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
