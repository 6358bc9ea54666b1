package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/**
 * Static accessors for a native ecs_commands_t made of three embedded structs laid out back to
 * back.
 */
public class ecs_commands_t {

    ecs_commands_t() {
        // Should not be called directly
    }

    /**
     * The three members are embedded by value, so their sizes and alignments come from the nested
     * layouts. Changing any of those layouts shifts the later offsets here. No padding is added,
     * which relies on each nested size already being a multiple of the next member's alignment.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        ecs_vec_t.layout().withName("queue"),
        ecs_stack_t.layout().withName("stack"),
        ecs_sparse_t.layout().withName("entries")
    ).withName("ecs_commands_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    private static final GroupLayout QUEUE_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("queue"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_vec_t queue
     * }
     */
    public static final GroupLayout queue$layout() {
        return QUEUE_LAYOUT;
    }

    private static final long QUEUE_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("queue"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_vec_t queue
     * }
     */
    public static final long queue$offset() {
        return QUEUE_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_vec_t queue
     * }
     */
    public static MemorySegment queue(MemorySegment struct) {
        // Returns a view into struct, not a copy. The view can be passed to the ecs_vec_t
        // accessors to reach the inner fields.
        return struct.asSlice(QUEUE_OFFSET, QUEUE_LAYOUT.byteSize());
    }

    /**
     * Copy the contents of the source segment into the "queue" field of the target struct.
     */
    public static void queue(MemorySegment struct, MemorySegment fieldValue) {
       // Overwrites the whole embedded queue with the first bytes of fieldValue. The source must
       // be at least as large as an ecs_vec_t.
       MemorySegment.copy(fieldValue, 0L, struct, QUEUE_OFFSET, QUEUE_LAYOUT.byteSize());
    }

    private static final GroupLayout STACK_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("stack"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_stack_t stack
     * }
     */
    public static final GroupLayout stack$layout() {
        return STACK_LAYOUT;
    }

    private static final long STACK_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stack"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_stack_t stack
     * }
     */
    public static final long stack$offset() {
        return STACK_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_stack_t stack
     * }
     */
    public static MemorySegment stack(MemorySegment struct) {
        // Shares memory with struct, so changes through the slice land in this struct.
        return struct.asSlice(STACK_OFFSET, STACK_LAYOUT.byteSize());
    }

    /**
     * Copy the contents of the source segment into the "stack" field of the target struct.
     */
    public static void stack(MemorySegment struct, MemorySegment fieldValue) {
       MemorySegment.copy(fieldValue, 0L, struct, STACK_OFFSET, STACK_LAYOUT.byteSize());
    }

    private static final GroupLayout ENTRIES_LAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("entries"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_sparse_t entries
     * }
     */
    public static final GroupLayout entries$layout() {
        return ENTRIES_LAYOUT;
    }

    private static final long ENTRIES_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entries"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_sparse_t entries
     * }
     */
    public static final long entries$offset() {
        return ENTRIES_OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_sparse_t entries
     * }
     */
    public static MemorySegment entries(MemorySegment struct) {
        // Shares memory with struct, and its size is exactly one ecs_sparse_t.
        return struct.asSlice(ENTRIES_OFFSET, ENTRIES_LAYOUT.byteSize());
    }

    /**
     * Copy the contents of the source segment into the "entries" field of the target struct.
     */
    public static void entries(MemorySegment struct, MemorySegment fieldValue) {
       MemorySegment.copy(fieldValue, 0L, struct, ENTRIES_OFFSET, ENTRIES_LAYOUT.byteSize());
    }

    /**
     * Obtain a slice of {@code array} which selects the struct at {@code index}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Moves the start by index whole structs and keeps the rest of array in the slice.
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
        // Restricted call. The size is elementCount * sizeof() and is not checked against the real
        // native allocation.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
