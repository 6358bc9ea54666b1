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
 * Layout and accessors for the native struct {@code ecs_event_desc_t}.
 */
public class ecs_event_desc_t {

    /**
     * The constructor is package-private and nothing here creates an instance. Every accessor is
     * static and works directly on a MemorySegment.
     */
    ecs_event_desc_t() {
    }

    /**
     * structLayout rejects a member that is not at its natural alignment, so fields must stay in
     * this order. With 8-byte pointers the offsets are event 0, ids 8, table 16, other_table 24,
     * offset 32, count 36, entity 40, param 48, const_param 56, observable 64 and flags 72. The
     * two ints share one 8-byte slot, so entity stays 8-aligned at 40.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("event"),
        flecs_h.C_POINTER.withName("ids"),
        flecs_h.C_POINTER.withName("table"),
        flecs_h.C_POINTER.withName("other_table"),
        flecs_h.C_INT.withName("offset"),
        flecs_h.C_INT.withName("count"),
        flecs_h.C_LONG.withName("entity"),
        flecs_h.C_POINTER.withName("param"),
        flecs_h.C_POINTER.withName("const_param"),
        flecs_h.C_POINTER.withName("observable"),
        flecs_h.C_INT.withName("flags"),
        MemoryLayout.paddingLayout(4)
    ).withName("ecs_event_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast is checked while the class initializes, so changing this field's carrier type in
     * $LAYOUT without changing the cast fails on first use of the class.
     */
    private static final ValueLayout.OfLong event$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("event"));

    /**
     * Layout for field {@code event}
     */
    public static final ValueLayout.OfLong event$layout() {
        return event$LAYOUT;
    }

    /**
     * Offsets are resolved by name once at class initialization, so a renamed element throws there
     * instead of on a later access.
     */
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
        // The segment must be at least sizeof() bytes and suitably aligned. Otherwise get throws
        // instead of reading past the struct.
        return struct.get(event$LAYOUT, event$OFFSET);
    }

    /**
     * Setter for field {@code event}
     */
    public static void event(MemorySegment struct, long fieldValue) {
        struct.set(event$LAYOUT, event$OFFSET, fieldValue);
    }

    private static final AddressLayout ids$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("ids"));

    /**
     * Layout for field {@code ids}
     */
    public static final AddressLayout ids$layout() {
        return ids$LAYOUT;
    }

    private static final long ids$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ids"));

    /**
     * Offset for field {@code ids}
     */
    public static final long ids$offset() {
        return ids$OFFSET;
    }

    /**
     * Getter for field {@code ids}
     */
    public static MemorySegment ids(MemorySegment struct) {
        // The pointer comes back as a zero-length segment. Reading what it points to needs a
        // reinterpret to the target's real size.
        return struct.get(ids$LAYOUT, ids$OFFSET);
    }

    /**
     * Setter for field {@code ids}
     */
    public static void ids(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The target memory has to stay alive as long as native code
        // may read this field.
        struct.set(ids$LAYOUT, ids$OFFSET, fieldValue);
    }

    private static final AddressLayout table$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("table"));

    /**
     * Layout for field {@code table}
     */
    public static final AddressLayout table$layout() {
        return table$LAYOUT;
    }

    private static final long table$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("table"));

    /**
     * Offset for field {@code table}
     */
    public static final long table$offset() {
        return table$OFFSET;
    }

    /**
     * Getter for field {@code table}
     */
    public static MemorySegment table(MemorySegment struct) {
        return struct.get(table$LAYOUT, table$OFFSET);
    }

    /**
     * Setter for field {@code table}
     */
    public static void table(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(table$LAYOUT, table$OFFSET, fieldValue);
    }

    private static final AddressLayout other_table$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("other_table"));

    /**
     * Layout for field {@code other_table}
     */
    public static final AddressLayout other_table$layout() {
        return other_table$LAYOUT;
    }

    private static final long other_table$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("other_table"));

    /**
     * Offset for field {@code other_table}
     */
    public static final long other_table$offset() {
        return other_table$OFFSET;
    }

    /**
     * Getter for field {@code other_table}
     */
    public static MemorySegment other_table(MemorySegment struct) {
        return struct.get(other_table$LAYOUT, other_table$OFFSET);
    }

    /**
     * Setter for field {@code other_table}
     */
    public static void other_table(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(other_table$LAYOUT, other_table$OFFSET, fieldValue);
    }

    /**
     * This int is a field of the struct named offset. It is unrelated to the byte offsets held in
     * the *$OFFSET constants.
     */
    private static final ValueLayout.OfInt offset$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("offset"));

    /**
     * Layout for field {@code offset}
     */
    public static final ValueLayout.OfInt offset$layout() {
        return offset$LAYOUT;
    }

    private static final long offset$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("offset"));

    /**
     * Offset for field {@code offset}
     */
    public static final long offset$offset() {
        return offset$OFFSET;
    }

    /**
     * Getter for field {@code offset}
     */
    public static int offset(MemorySegment struct) {
        // The value is a raw 32-bit int with no range check, so a negative value is returned as
        // written.
        return struct.get(offset$LAYOUT, offset$OFFSET);
    }

    /**
     * Setter for field {@code offset}
     */
    public static void offset(MemorySegment struct, int fieldValue) {
        struct.set(offset$LAYOUT, offset$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt count$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Layout for field {@code count}
     */
    public static final ValueLayout.OfInt count$layout() {
        return count$LAYOUT;
    }

    private static final long count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Offset for field {@code count}
     */
    public static final long count$offset() {
        return count$OFFSET;
    }

    /**
     * Getter for field {@code count}
     */
    public static int count(MemorySegment struct) {
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    /**
     * Setter for field {@code count}
     */
    public static void count(MemorySegment struct, int fieldValue) {
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Layout for field {@code entity}
     */
    public static final ValueLayout.OfLong entity$layout() {
        return entity$LAYOUT;
    }

    private static final long entity$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Offset for field {@code entity}
     */
    public static final long entity$offset() {
        return entity$OFFSET;
    }

    /**
     * Getter for field {@code entity}
     */
    public static long entity(MemorySegment struct) {
        return struct.get(entity$LAYOUT, entity$OFFSET);
    }

    /**
     * Setter for field {@code entity}
     */
    public static void entity(MemorySegment struct, long fieldValue) {
        struct.set(entity$LAYOUT, entity$OFFSET, fieldValue);
    }

    private static final AddressLayout param$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("param"));

    /**
     * Layout for field {@code param}
     */
    public static final AddressLayout param$layout() {
        return param$LAYOUT;
    }

    private static final long param$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("param"));

    /**
     * Offset for field {@code param}
     */
    public static final long param$offset() {
        return param$OFFSET;
    }

    /**
     * Getter for field {@code param}
     */
    public static MemorySegment param(MemorySegment struct) {
        return struct.get(param$LAYOUT, param$OFFSET);
    }

    /**
     * Setter for field {@code param}
     */
    public static void param(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(param$LAYOUT, param$OFFSET, fieldValue);
    }

    private static final AddressLayout const_param$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("const_param"));

    /**
     * Layout for field {@code const_param}
     */
    public static final AddressLayout const_param$layout() {
        return const_param$LAYOUT;
    }

    private static final long const_param$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("const_param"));

    /**
     * Offset for field {@code const_param}
     */
    public static final long const_param$offset() {
        return const_param$OFFSET;
    }

    /**
     * Getter for field {@code const_param}
     */
    public static MemorySegment const_param(MemorySegment struct) {
        return struct.get(const_param$LAYOUT, const_param$OFFSET);
    }

    /**
     * Setter for field {@code const_param}
     */
    public static void const_param(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(const_param$LAYOUT, const_param$OFFSET, fieldValue);
    }

    private static final AddressLayout observable$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("observable"));

    /**
     * Layout for field {@code observable}
     */
    public static final AddressLayout observable$layout() {
        return observable$LAYOUT;
    }

    private static final long observable$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("observable"));

    /**
     * Offset for field {@code observable}
     */
    public static final long observable$offset() {
        return observable$OFFSET;
    }

    /**
     * Getter for field {@code observable}
     */
    public static MemorySegment observable(MemorySegment struct) {
        return struct.get(observable$LAYOUT, observable$OFFSET);
    }

    /**
     * Setter for field {@code observable}
     */
    public static void observable(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(observable$LAYOUT, observable$OFFSET, fieldValue);
    }

    /**
     * Flags is the last real member and sits at 72. The padding after it belongs to no field and
     * has no accessor.
     */
    private static final ValueLayout.OfInt flags$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("flags"));

    /**
     * Layout for field {@code flags}
     */
    public static final ValueLayout.OfInt flags$layout() {
        return flags$LAYOUT;
    }

    private static final long flags$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("flags"));

    /**
     * Offset for field {@code flags}
     */
    public static final long flags$offset() {
        return flags$OFFSET;
    }

    /**
     * Getter for field {@code flags}
     */
    public static int flags(MemorySegment struct) {
        return struct.get(flags$LAYOUT, flags$OFFSET);
    }

    /**
     * Setter for field {@code flags}
     */
    public static void flags(MemorySegment struct, int fieldValue) {
        struct.set(flags$LAYOUT, flags$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The one-argument asSlice keeps everything from the element to the end of the array. For
        // example, index 2 of a 5-element array starts at byte 160 and spans 240 bytes, not 80. A
        // negative index or an index past the end throws.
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
        // sequenceLayout throws if elementCount is negative or the total byte size overflows a
        // long. The allocation is therefore never silently truncated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This covers a single struct. It is equivalent to the array form with elementCount 1.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Segment.reinterpret is a restricted method and trusts the caller that addr really points
        // to this many bytes. The result lives as long as arena, and cleanup runs when the arena
        // closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
