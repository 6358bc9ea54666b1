package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

public class ecs_observable_t {

    /**
     * Instances are never needed because all access is through static methods on raw segments, so
     * the constructor stays package-private.
     */
    ecs_observable_t() {
        // Should not be called directly
    }

    /**
     * Fields are listed in the same order as the native struct. Every offset below comes from this
     * layout, so reordering, adding or dropping an element shifts the offsets of all later fields.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        ecs_event_record_t.layout().withName("on_add"),
        ecs_event_record_t.layout().withName("on_remove"),
        ecs_event_record_t.layout().withName("on_set"),
        ecs_event_record_t.layout().withName("on_wildcard"),
        ecs_sparse_t.layout().withName("events"),
        ecs_vec_t.layout().withName("global_observers"),
        flecs_h.C_LONG.withName("last_observer_id")
    ).withName("ecs_observable_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds because on_add is built from ecs_event_record_t.layout(), which is a struct
     * layout. The same applies to the other nested-struct fields.
     */
    private static final GroupLayout on_add$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("on_add"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_add
     * }
     */
    public static final GroupLayout on_add$layout() {
        return on_add$LAYOUT;
    }

    private static final long on_add$OFFSET = $LAYOUT.byteOffset(groupElement("on_add"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_add
     * }
     */
    public static final long on_add$offset() {
        return on_add$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_add
     * }
     */
    public static MemorySegment on_add(MemorySegment struct) {
        // The slice shares memory with struct rather than copying it. Writes through the returned
        // segment change the struct in place, and it lives only as long as struct's scope. It
        // throws IndexOutOfBoundsException if struct is shorter than offset plus field size.
        return struct.asSlice(on_add$OFFSET, on_add$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_add
     * }
     */
    public static void on_add(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly byteSize bytes are copied from offset 0 of fieldValue. A shorter fieldValue
        // throws, and a longer one has its extra bytes ignored.
        MemorySegment.copy(fieldValue, 0L, struct, on_add$OFFSET, on_add$LAYOUT.byteSize());
    }

    private static final GroupLayout on_remove$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("on_remove"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_remove
     * }
     */
    public static final GroupLayout on_remove$layout() {
        return on_remove$LAYOUT;
    }

    private static final long on_remove$OFFSET = $LAYOUT.byteOffset(groupElement("on_remove"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_remove
     * }
     */
    public static final long on_remove$offset() {
        return on_remove$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_remove
     * }
     */
    public static MemorySegment on_remove(MemorySegment struct) {
        return struct.asSlice(on_remove$OFFSET, on_remove$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_remove
     * }
     */
    public static void on_remove(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, on_remove$OFFSET, on_remove$LAYOUT.byteSize());
    }

    private static final GroupLayout on_set$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("on_set"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_set
     * }
     */
    public static final GroupLayout on_set$layout() {
        return on_set$LAYOUT;
    }

    private static final long on_set$OFFSET = $LAYOUT.byteOffset(groupElement("on_set"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_set
     * }
     */
    public static final long on_set$offset() {
        return on_set$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_set
     * }
     */
    public static MemorySegment on_set(MemorySegment struct) {
        return struct.asSlice(on_set$OFFSET, on_set$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_set
     * }
     */
    public static void on_set(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, on_set$OFFSET, on_set$LAYOUT.byteSize());
    }

    private static final GroupLayout on_wildcard$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("on_wildcard"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_wildcard
     * }
     */
    public static final GroupLayout on_wildcard$layout() {
        return on_wildcard$LAYOUT;
    }

    private static final long on_wildcard$OFFSET = $LAYOUT.byteOffset(groupElement("on_wildcard"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_wildcard
     * }
     */
    public static final long on_wildcard$offset() {
        return on_wildcard$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_wildcard
     * }
     */
    public static MemorySegment on_wildcard(MemorySegment struct) {
        return struct.asSlice(on_wildcard$OFFSET, on_wildcard$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_event_record_t on_wildcard
     * }
     */
    public static void on_wildcard(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, on_wildcard$OFFSET, on_wildcard$LAYOUT.byteSize());
    }

    private static final GroupLayout events$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("events"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_sparse_t events
     * }
     */
    public static final GroupLayout events$layout() {
        return events$LAYOUT;
    }

    private static final long events$OFFSET = $LAYOUT.byteOffset(groupElement("events"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_sparse_t events
     * }
     */
    public static final long events$offset() {
        return events$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_sparse_t events
     * }
     */
    public static MemorySegment events(MemorySegment struct) {
        return struct.asSlice(events$OFFSET, events$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_sparse_t events
     * }
     */
    public static void events(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, events$OFFSET, events$LAYOUT.byteSize());
    }

    private static final GroupLayout global_observers$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("global_observers"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_vec_t global_observers
     * }
     */
    public static final GroupLayout global_observers$layout() {
        return global_observers$LAYOUT;
    }

    private static final long global_observers$OFFSET = $LAYOUT.byteOffset(groupElement("global_observers"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_vec_t global_observers
     * }
     */
    public static final long global_observers$offset() {
        return global_observers$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_vec_t global_observers
     * }
     */
    public static MemorySegment global_observers(MemorySegment struct) {
        return struct.asSlice(global_observers$OFFSET, global_observers$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_vec_t global_observers
     * }
     */
    public static void global_observers(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, global_observers$OFFSET, global_observers$LAYOUT.byteSize());
    }

    /**
     * The cast requires the selected element to be an OfLong. If C_LONG were declared with another
     * carrier type, class initialization would fail here.
     */
    private static final OfLong last_observer_id$LAYOUT = (OfLong)$LAYOUT.select(groupElement("last_observer_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t last_observer_id
     * }
     */
    public static final OfLong last_observer_id$layout() {
        return last_observer_id$LAYOUT;
    }

    private static final long last_observer_id$OFFSET = $LAYOUT.byteOffset(groupElement("last_observer_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t last_observer_id
     * }
     */
    public static final long last_observer_id$offset() {
        return last_observer_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t last_observer_id
     * }
     */
    public static long last_observer_id(MemorySegment struct) {
        // The read uses the layout's alignment. If struct is not suitably aligned at this offset,
        // the access throws instead of reading a misaligned value.
        return struct.get(last_observer_id$LAYOUT, last_observer_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t last_observer_id
     * }
     */
    public static void last_observer_id(MemorySegment struct, long fieldValue) {
        // The value is written in native byte order at the field offset. Because the segment is
        // bounds-checked, the write throws when struct is too small.
        struct.set(last_observer_id$LAYOUT, last_observer_id$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // No length is passed, so the slice runs from the element to the end of array, not just
        // one element. For example, index 2 starts at 2 * sizeof(). A negative index, or one past
        // the end, throws.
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
        // The allocation uses the struct's alignment as well as its size. Whether the memory is
        // zeroed depends on the allocator passed in.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout rejects a negative count, and rejects a count whose total size overflows
        // a long. A count of 0 yields an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // One element, so the result spans exactly sizeof() bytes.
        return reinterpret(addr, 1L, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The requested size is not checked against the memory that actually exists at addr. For
        // example, elementCount 3 claims 3 * sizeof() bytes, and any access beyond the real
        // allocation is undefined. This is a restricted method and needs native access to be
        // enabled.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
