package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

public class ecs_tree_spawner_child_t {

    /**
     * The class only groups static accessors, so package-private construction keeps it from being
     * instantiated outside this package.
     */
    ecs_tree_spawner_child_t() {
        // Should not be called directly
    }

    /**
     * Two pointers are followed by two C_INTs. Where pointers are 8 bytes, the ints land at
     * offsets 16 and 20, for 24 bytes with no padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("child_name"),
        flecs_h.C_POINTER.withName("table"),
        flecs_h.C_INT.withName("child"),
        flecs_h.C_INT.withName("parent_index")
    ).withName("$anon$6561:9");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout child_name$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("child_name"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *child_name
     * }
     */
    public static final AddressLayout child_name$layout() {
        return child_name$LAYOUT;
    }

    private static final long child_name$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("child_name"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *child_name
     * }
     */
    public static final long child_name$offset() {
        return child_name$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *child_name
     * }
     */
    public static MemorySegment child_name(MemorySegment struct) {
        // The returned address segment has length zero, so reading the C string needs reinterpret
        // to a size first, for example before getString.
        return struct.get(child_name$LAYOUT, child_name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *child_name
     * }
     */
    public static void child_name(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address of fieldValue is stored, not its bytes. The text must stay allocated
        // for as long as native code may read this pointer.
        struct.set(child_name$LAYOUT, child_name$OFFSET, fieldValue);
    }

    private static final AddressLayout table$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("table"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_table_t *table
     * }
     */
    public static final AddressLayout table$layout() {
        return table$LAYOUT;
    }

    private static final long table$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("table"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_table_t *table
     * }
     */
    public static final long table$offset() {
        return table$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_table_t *table
     * }
     */
    public static MemorySegment table(MemorySegment struct) {
        // The returned segment has length zero, so it carries only the table address and cannot be
        // dereferenced until reinterpreted.
        return struct.get(table$LAYOUT, table$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_table_t *table
     * }
     */
    public static void table(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address of fieldValue is stored. MemorySegment.NULL writes a null pointer.
        struct.set(table$LAYOUT, table$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt child$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("child"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t child
     * }
     */
    public static final ValueLayout.OfInt child$layout() {
        return child$LAYOUT;
    }

    private static final long child$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("child"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t child
     * }
     */
    public static final long child$offset() {
        return child$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t child
     * }
     */
    public static int child(MemorySegment struct) {
        return struct.get(child$LAYOUT, child$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t child
     * }
     */
    public static void child(MemorySegment struct, int fieldValue) {
        struct.set(child$LAYOUT, child$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt parent_index$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("parent_index"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t parent_index
     * }
     */
    public static final ValueLayout.OfInt parent_index$layout() {
        return parent_index$LAYOUT;
    }

    private static final long parent_index$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("parent_index"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t parent_index
     * }
     */
    public static final long parent_index$offset() {
        return parent_index$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t parent_index
     * }
     */
    public static int parent_index(MemorySegment struct) {
        return struct.get(parent_index$LAYOUT, parent_index$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t parent_index
     * }
     */
    public static void parent_index(MemorySegment struct, int fieldValue) {
        struct.set(parent_index$LAYOUT, parent_index$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs to the end of array instead of spanning one element. An index beyond the
        // array throws IndexOutOfBoundsException.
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
        // A negative elementCount makes sequenceLayout throw IllegalArgumentException.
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
        // This is a restricted method and needs native access enabled. The new size comes only
        // from elementCount times sizeof(), so the count must not exceed the real native array.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
