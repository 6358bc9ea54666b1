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
 * Layout and accessors for the native struct {@code ecs_event_record_t}.
 */
public class ecs_event_record_t {

    /**
     * The constructor is package-private and no instance is made. The class serves only as a
     * holder of the layout and static accessors.
     */
    ecs_event_record_t() {
    }

    /**
     * The event_ids member embeds an ecs_map_t by value, not as a pointer, so this struct's size
     * and the offset of event follow ecs_map_t's layout. The first three pointers take bytes 0 to
     * 23 with 8-byte pointers.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("any"),
        flecs_h.C_POINTER.withName("wildcard"),
        flecs_h.C_POINTER.withName("wildcard_pair"),
        ecs_map_t.layout().withName("event_ids"),
        flecs_h.C_LONG.withName("event")
    ).withName("ecs_event_record_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout any$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("any"));

    /**
     * Layout for field {@code any}
     */
    public static final AddressLayout any$layout() {
        return any$LAYOUT;
    }

    private static final long any$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("any"));

    /**
     * Offset for field {@code any}
     */
    public static final long any$offset() {
        return any$OFFSET;
    }

    /**
     * Getter for field {@code any}
     */
    public static MemorySegment any(MemorySegment struct) {
        return struct.get(any$LAYOUT, any$OFFSET);
    }

    /**
     * Setter for field {@code any}
     */
    public static void any(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(any$LAYOUT, any$OFFSET, fieldValue);
    }

    private static final AddressLayout wildcard$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("wildcard"));

    /**
     * Layout for field {@code wildcard}
     */
    public static final AddressLayout wildcard$layout() {
        return wildcard$LAYOUT;
    }

    private static final long wildcard$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("wildcard"));

    /**
     * Offset for field {@code wildcard}
     */
    public static final long wildcard$offset() {
        return wildcard$OFFSET;
    }

    /**
     * Getter for field {@code wildcard}
     */
    public static MemorySegment wildcard(MemorySegment struct) {
        return struct.get(wildcard$LAYOUT, wildcard$OFFSET);
    }

    /**
     * Setter for field {@code wildcard}
     */
    public static void wildcard(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(wildcard$LAYOUT, wildcard$OFFSET, fieldValue);
    }

    private static final AddressLayout wildcard_pair$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("wildcard_pair"));

    /**
     * Layout for field {@code wildcard_pair}
     */
    public static final AddressLayout wildcard_pair$layout() {
        return wildcard_pair$LAYOUT;
    }

    private static final long wildcard_pair$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("wildcard_pair"));

    /**
     * Offset for field {@code wildcard_pair}
     */
    public static final long wildcard_pair$offset() {
        return wildcard_pair$OFFSET;
    }

    /**
     * Getter for field {@code wildcard_pair}
     */
    public static MemorySegment wildcard_pair(MemorySegment struct) {
        return struct.get(wildcard_pair$LAYOUT, wildcard_pair$OFFSET);
    }

    /**
     * Setter for field {@code wildcard_pair}
     */
    public static void wildcard_pair(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(wildcard_pair$LAYOUT, wildcard_pair$OFFSET, fieldValue);
    }

    /**
     * This member is a nested group, so the cast is to GroupLayout, and it has no get or set value
     * accessor.
     */
    private static final GroupLayout event_ids$LAYOUT = (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("event_ids"));

    /**
     * Layout for field {@code event_ids}
     */
    public static final GroupLayout event_ids$layout() {
        return event_ids$LAYOUT;
    }

    private static final long event_ids$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("event_ids"));

    /**
     * Offset for field {@code event_ids}
     */
    public static final long event_ids$offset() {
        return event_ids$OFFSET;
    }

    /**
     * Getter for field {@code event_ids}
     */
    public static MemorySegment event_ids(MemorySegment struct) {
        // The result is a view into the same memory, not a copy. Writes to the returned segment
        // change this struct, and the view is valid only while the struct's segment is.
        return struct.asSlice(event_ids$OFFSET, event_ids$LAYOUT.byteSize());
    }

    /**
     * Setter for field {@code event_ids}
     */
    public static void event_ids(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly event_ids$LAYOUT.byteSize() bytes are copied from the start of fieldValue. A
        // smaller fieldValue makes copy throw, and a larger one has its extra bytes ignored.
        MemorySegment.copy(fieldValue, 0L, struct, event_ids$OFFSET, event_ids$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfLong event$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("event"));

    /**
     * Layout for field {@code event}
     */
    public static final ValueLayout.OfLong event$layout() {
        return event$LAYOUT;
    }

    private static final long event$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("event"));

    /**
     * Offset for field {@code event}
     */
    public static final long event$offset() {
        return event$OFFSET;
    }

    /**
     * Getter for field {@code event}
     */
    public static long event(MemorySegment struct) {
        // The segment must cover the whole struct, including the embedded map, because event lies
        // after it.
        return struct.get(event$LAYOUT, event$OFFSET);
    }

    /**
     * Setter for field {@code event}
     */
    public static void event(MemorySegment struct, long fieldValue) {
        struct.set(event$LAYOUT, event$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the element to the end of the array, not just one element. The index
        // is scaled by the full struct size, including the embedded map.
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
        // The element size includes the embedded ecs_map_t. If the count times that size overflows
        // a long, sequenceLayout throws before any allocation.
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
        // The multiplication is unchecked here, so a huge elementCount can overflow into a wrong
        // size before reinterpret runs. The caller must ensure addr really spans the resulting
        // byte count.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
