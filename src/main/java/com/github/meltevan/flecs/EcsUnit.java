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
 * struct EcsUnit {
 *     char *symbol;
 *     int64_t prefix;
 *     ecs_entity_t base;
 *     ecs_entity_t over;
 *     ecs_unit_translation_t translation;
 * }
 * }
 */
public class EcsUnit {

    EcsUnit() {
        // Should not be called directly
    }

    /**
     * Field order must match the native struct, because each offset below comes from this layout
     * and a reordered or missing member shifts every later field.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("symbol"),
        flecs_h.C_LONG.withName("prefix"),
        flecs_h.C_LONG.withName("base"),
        flecs_h.C_LONG.withName("over"),
        ecs_unit_translation_t.layout().withName("translation")
    ).withName("EcsUnit");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout symbol$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("symbol"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char *symbol
     * }
     */
    public static final AddressLayout symbol$layout() {
        return symbol$LAYOUT;
    }

    private static final long symbol$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("symbol"));

    /**
     * Offset for field:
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
        // The pointer read back has zero length, so it must be reinterpreted to a size before the
        // characters can be read.
        return struct.get(symbol$LAYOUT, symbol$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char *symbol
     * }
     */
    public static void symbol(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored; the memory it points to must stay alive as long as the
        // native side may read symbol.
        struct.set(symbol$LAYOUT, symbol$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong prefix$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prefix"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t prefix
     * }
     */
    public static final ValueLayout.OfLong prefix$layout() {
        return prefix$LAYOUT;
    }

    private static final long prefix$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prefix"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t prefix
     * }
     */
    public static final long prefix$offset() {
        return prefix$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t prefix
     * }
     */
    public static long prefix(MemorySegment struct) {
        return struct.get(prefix$LAYOUT, prefix$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t prefix
     * }
     */
    public static void prefix(MemorySegment struct, long fieldValue) {
        struct.set(prefix$LAYOUT, prefix$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong base$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("base"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t base
     * }
     */
    public static final ValueLayout.OfLong base$layout() {
        return base$LAYOUT;
    }

    private static final long base$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("base"));

    /**
     * Offset for field:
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
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t over
     * }
     */
    public static final ValueLayout.OfLong over$layout() {
        return over$LAYOUT;
    }

    private static final long over$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("over"));

    /**
     * Offset for field:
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

    private static final GroupLayout translation$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("translation"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_unit_translation_t translation
     * }
     */
    public static final GroupLayout translation$layout() {
        return translation$LAYOUT;
    }

    private static final long translation$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("translation"));

    /**
     * Offset for field:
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
        // Returns a view into the struct rather than a copy, so writes through the result change
        // the enclosing struct and it is only valid while that memory is.
        return struct.asSlice(translation$OFFSET, translation$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_unit_translation_t translation
     * }
     */
    public static void translation(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the nested struct's byte size from the start of fieldValue; a shorter
        // source segment makes the copy throw instead of writing a partial value.
        MemorySegment.copy(fieldValue, 0L, struct, translation$OFFSET, translation$LAYOUT.byteSize());
    }

    /**
     * {@return a slice of {@code array} starting at its {@code index}-th element}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Offset is element size times index, for example index 3 starts at 3 * sizeof() bytes;
        // the slice runs to the end of the array, not just one element.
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
     * The resulting segment is associated to an array layout whose element is this struct layout,
     * and whose size is {@code elementCount}
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The sequence layout keeps the struct alignment for every element, so the array is
        // elementCount * sizeof() bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any)
     * The returned segment has size equal to that of this struct layout
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Covers exactly one struct; use the counted overload for arrays.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any)
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The size is element size times count, so a count of 2 yields a segment twice sizeof();
        // the caller must know that many structs really exist at addr.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
