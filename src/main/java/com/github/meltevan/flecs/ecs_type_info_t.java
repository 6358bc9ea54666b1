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
 * struct ecs_type_info_t {
 *     int32_t size;
 *     int32_t alignment;
 *     ecs_type_hooks_t hooks;
 *     ecs_entity_t component;
 *     char *name;
 * }
 * }
 */
public class ecs_type_info_t {

    ecs_type_info_t() {
    }

    /**
     * Field order must match the native struct exactly, because every offset below is computed
     * from this layout and a reordering silently shifts them all; padding comes only from each
     * element's alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(flecs_h.C_INT.withName("size"), flecs_h.C_INT.withName("alignment"), ecs_type_hooks_t.layout().withName("hooks"), flecs_h.C_LONG.withName("component"), flecs_h.C_POINTER.withName("name")).withName("ecs_type_info_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast relies on the "size" element being declared as C_INT above; changing its type there
     * makes class initialization fail here.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * The layout of the field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    /**
     * Offsets are resolved once at class load, so every getter and setter below is a plain read or
     * write at a fixed position.
     */
    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * The offset in bytes of the field:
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

    private static final ValueLayout.OfInt alignment$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alignment"));

    /**
     * The layout of the field:
     * {@snippet lang=c :
     * int32_t alignment
     * }
     */
    public static final ValueLayout.OfInt alignment$layout() {
        return alignment$LAYOUT;
    }

    private static final long alignment$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("alignment"));

    /**
     * The offset in bytes of the field:
     * {@snippet lang=c :
     * int32_t alignment
     * }
     */
    public static final long alignment$offset() {
        return alignment$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t alignment
     * }
     */
    public static int alignment(MemorySegment struct) {
        return struct.get(alignment$LAYOUT, alignment$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t alignment
     * }
     */
    public static void alignment(MemorySegment struct, int fieldValue) {
        struct.set(alignment$LAYOUT, alignment$OFFSET, fieldValue);
    }

    private static final GroupLayout hooks$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("hooks"));

    /**
     * The layout of the field:
     * {@snippet lang=c :
     * ecs_type_hooks_t hooks
     * }
     */
    public static final GroupLayout hooks$layout() {
        return hooks$LAYOUT;
    }

    private static final long hooks$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("hooks"));

    /**
     * The offset in bytes of the field:
     * {@snippet lang=c :
     * ecs_type_hooks_t hooks
     * }
     */
    public static final long hooks$offset() {
        return hooks$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_type_hooks_t hooks
     * }
     */
    public static MemorySegment hooks(MemorySegment struct) {
        // Returns a view, not a copy: writes through the returned slice change the hooks inside
        // this struct.
        return struct.asSlice(hooks$OFFSET, hooks$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_type_hooks_t hooks
     * }
     */
    public static void hooks(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the hooks size from the start of fieldValue; a smaller source segment
        // throws instead of copying fewer bytes.
        MemorySegment.copy(fieldValue, 0L, struct, hooks$OFFSET, hooks$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfLong component$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("component"));

    /**
     * The layout of the field:
     * {@snippet lang=c :
     * ecs_entity_t component
     * }
     */
    public static final ValueLayout.OfLong component$layout() {
        return component$LAYOUT;
    }

    private static final long component$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("component"));

    /**
     * The offset in bytes of the field:
     * {@snippet lang=c :
     * ecs_entity_t component
     * }
     */
    public static final long component$offset() {
        return component$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t component
     * }
     */
    public static long component(MemorySegment struct) {
        return struct.get(component$LAYOUT, component$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t component
     * }
     */
    public static void component(MemorySegment struct, long fieldValue) {
        struct.set(component$LAYOUT, component$OFFSET, fieldValue);
    }

    private static final AddressLayout name$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));

    /**
     * The layout of the field:
     * {@snippet lang=c :
     * char *name
     * }
     */
    public static final AddressLayout name$layout() {
        return name$LAYOUT;
    }

    private static final long name$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("name"));

    /**
     * The offset in bytes of the field:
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
        // The pointer comes back as a zero-length segment by default, so it must be reinterpreted
        // to a size before the characters can be read.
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

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is byteSize times index, so index 0 is the array start; an index past the end
        // throws rather than wrapping.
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
        // A count of zero gives an empty segment, while a negative count or a product that
        // overflows long makes the sequence layout throw.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Delegates with a count of one, so the result covers exactly one struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The new size is trusted as given; nothing checks that this much native memory really
        // exists at addr.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
