/*
 * Maps a native observer record onto Java's foreign memory API so its fields can be read and
 * written inside a MemorySegment. A single struct layout fixes every field's order, size and
 * padding. Each field's layout and byte offset are derived from it once, at class initialization,
 * and stored in static finals that all callers share. Static getter and setter pairs take the
 * struct segment as their first argument, so the class itself carries no per-instance state. A
 * caller first obtains a segment through allocate, allocateArray or reinterpret, picks an element
 * with asSlice if it holds an array, and then uses the named accessors.
 */
package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

public class ecs_observer_t {

     /**
      * Package-private and empty: every member is static and operates on a caller-supplied
      * segment, so no instance is ever needed.
      */
     ecs_observer_t() {
         // Should not be called directly
     }
     /**
      * Field order, sizes and padding must match the native struct byte for byte, because every
      * offset below is computed from this layout; inserting, moving or removing an entry shifts
      * all later offsets. The 4-byte padding after the int event_count keeps callback on an 8-byte
      * boundary when pointers are 8 bytes wide, and structLayout throws if a member lands
      * misaligned.
      */
     private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            ecs_header_t.layout().withName("hdr"),
        flecs_h.C_POINTER.withName("query"),
        MemoryLayout.sequenceLayout(8, flecs_h.C_LONG).withName("events"),
        flecs_h.C_INT.withName("event_count"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_POINTER.withName("callback"),
        flecs_h.C_POINTER.withName("run"),
        flecs_h.C_POINTER.withName("ctx"),
        flecs_h.C_POINTER.withName("callback_ctx"),
        flecs_h.C_POINTER.withName("run_ctx"),
        flecs_h.C_POINTER.withName("ctx_free"),
        flecs_h.C_POINTER.withName("callback_ctx_free"),
        flecs_h.C_POINTER.withName("run_ctx_free"),
        flecs_h.C_POINTER.withName("observable"),
        flecs_h.C_POINTER.withName("world"),
        flecs_h.C_LONG.withName("entity")
    ).withName("ecs_observer_t");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * The cast is safe because hdr is declared from another struct layout, so select returns a
     * GroupLayout.
     */
    private static final GroupLayout hdr$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("hdr"));

    public static final GroupLayout hdr$layout() {
        return hdr$LAYOUT;
    }

    /**
     * Computed once at class load; each accessor reuses this constant instead of resolving the
     * path on every call.
     */
    private static final long hdr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("hdr"));

    public static final long hdr$offset() {
        return hdr$OFFSET;
    }

    /**
     * Returns a view, not a copy: writes through the returned slice change the struct in place,
     * and the slice shares the struct's lifetime.
     */
    public static MemorySegment hdr(MemorySegment struct) {
        return struct.asSlice(hdr$OFFSET, hdr$LAYOUT.byteSize());
    }

    /**
     * Copies exactly hdr$LAYOUT.byteSize() bytes from the start of fieldValue; a shorter source
     * segment makes the copy throw IndexOutOfBoundsException.
     */
    public static void hdr(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, hdr$OFFSET, hdr$LAYOUT.byteSize());
    }

    private static final AddressLayout query$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("query"));

    public static final AddressLayout query$layout() {
        return query$LAYOUT;
    }

    private static final long query$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("query"));

    public static final long query$offset() {
        return query$OFFSET;
    }

    public static MemorySegment query(MemorySegment struct) {
        return struct.get(query$LAYOUT, query$OFFSET);
    }

    /**
     * Stores only the address of fieldValue into the struct, not the memory it points to; that
     * memory must stay live as long as native code may follow the pointer.
     */
    public static void query(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(query$LAYOUT, query$OFFSET, fieldValue);
    }

    private static final SequenceLayout events$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("events"));

    public static final SequenceLayout events$layout() {
        return events$LAYOUT;
    }

    private static final long events$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("events"));

    public static final long events$offset() {
        return events$OFFSET;
    }

    /**
     * Slice covering all eight elements; entity$LAYOUT being OfLong shows C_LONG is 8 bytes, so
     * this view is 64 bytes long.
     */
    public static MemorySegment events(MemorySegment struct) {
        return struct.asSlice(events$OFFSET, events$LAYOUT.byteSize());
    }

    /**
     * Overwrites all eight entries at once, so fieldValue must hold at least 64 bytes.
     */
    public static void events(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, events$OFFSET, events$LAYOUT.byteSize());
    }

    /**
     * Mirrors the sequence length of 8 given in the layout above; the two must change together.
     */
    private static long[] events$DIMS = { 8 };

    public static long[] events$dimensions() {
        return events$DIMS;
    }
    /**
     * A sequence-element handle takes the segment, a base offset and an element index as
     * coordinates; the accessors below pass events$OFFSET as the base so the index counts from the
     * start of the array.
     */
    private static final VarHandle events$ELEM_HANDLE = events$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    public static long events(MemorySegment struct, long index0) {
        // Reads element index0 at events$OFFSET + index0 * 8, so index 3 reads the eight bytes
        // starting 24 bytes into the array; an index outside 0 to 7 throws
        // IndexOutOfBoundsException instead of reading a neighbouring field.
        return (long)events$ELEM_HANDLE.get(struct, (long)events$OFFSET, index0);
    }

    /**
     * Same addressing as the getter: index0 must lie in 0 to 7, and only that single element is
     * written.
     */
    public static void events(MemorySegment struct, long index0, long fieldValue) {
        events$ELEM_HANDLE.set(struct, (long)events$OFFSET, index0, fieldValue);
    }

    private static final ValueLayout.OfInt event_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("event_count"));

    public static final ValueLayout.OfInt event_count$layout() {
        return event_count$LAYOUT;
    }

    private static final long event_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("event_count"));

    public static final long event_count$offset() {
        return event_count$OFFSET;
    }

    /**
     * Reads a 32-bit int at event_count$OFFSET; neither this accessor nor its setter checks the
     * value against the eight slots in events.
     */
    public static int event_count(MemorySegment struct) {
        return struct.get(event_count$LAYOUT, event_count$OFFSET);
    }

    public static void event_count(MemorySegment struct, int fieldValue) {
        struct.set(event_count$LAYOUT, event_count$OFFSET, fieldValue);
    }

    private static final AddressLayout callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

    public static final AddressLayout callback$layout() {
        return callback$LAYOUT;
    }

    private static final long callback$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback"));

    public static final long callback$offset() {
        return callback$OFFSET;
    }

    public static MemorySegment callback(MemorySegment struct) {
        return struct.get(callback$LAYOUT, callback$OFFSET);
    }

    /**
     * Writes the address of fieldValue into the struct; the memory behind that address is not
     * copied.
     */
    public static void callback(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback$LAYOUT, callback$OFFSET, fieldValue);
    }

    private static final AddressLayout run$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("run"));

    public static final AddressLayout run$layout() {
        return run$LAYOUT;
    }

    private static final long run$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("run"));

    public static final long run$offset() {
        return run$OFFSET;
    }

    public static MemorySegment run(MemorySegment struct) {
        return struct.get(run$LAYOUT, run$OFFSET);
    }

    public static void run(MemorySegment struct, MemorySegment fieldValue) {
        // Stores the address only; the caller keeps the pointed-to memory alive.
        struct.set(run$LAYOUT, run$OFFSET, fieldValue);
    }

    private static final AddressLayout ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx"));

    public static final AddressLayout ctx$layout() {
        return ctx$LAYOUT;
    }

    private static final long ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx"));

    public static final long ctx$offset() {
        return ctx$OFFSET;
    }

    public static MemorySegment ctx(MemorySegment struct) {
        return struct.get(ctx$LAYOUT, ctx$OFFSET);
    }

    public static void ctx(MemorySegment struct, MemorySegment fieldValue) {
        // Like every pointer setter here, this writes the segment's address, and the struct keeps
        // no Java reference to fieldValue.
        struct.set(ctx$LAYOUT, ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout callback_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback_ctx"));

    public static final AddressLayout callback_ctx$layout() {
        return callback_ctx$LAYOUT;
    }

    private static final long callback_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback_ctx"));

    public static final long callback_ctx$offset() {
        return callback_ctx$OFFSET;
    }

    public static MemorySegment callback_ctx(MemorySegment struct) {
        return struct.get(callback_ctx$LAYOUT, callback_ctx$OFFSET);
    }

    public static void callback_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback_ctx$LAYOUT, callback_ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout run_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("run_ctx"));

    public static final AddressLayout run_ctx$layout() {
        return run_ctx$LAYOUT;
    }

    private static final long run_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("run_ctx"));

    public static final long run_ctx$offset() {
        return run_ctx$OFFSET;
    }

    public static MemorySegment run_ctx(MemorySegment struct) {
        return struct.get(run_ctx$LAYOUT, run_ctx$OFFSET);
    }

    public static void run_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run_ctx$LAYOUT, run_ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx_free"));

    public static final AddressLayout ctx_free$layout() {
        return ctx_free$LAYOUT;
    }

    private static final long ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx_free"));

    public static final long ctx_free$offset() {
        return ctx_free$OFFSET;
    }

    public static MemorySegment ctx_free(MemorySegment struct) {
        return struct.get(ctx_free$LAYOUT, ctx_free$OFFSET);
    }

    public static void ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx_free$LAYOUT, ctx_free$OFFSET, fieldValue);
    }

    private static final AddressLayout callback_ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback_ctx_free"));

    public static final AddressLayout callback_ctx_free$layout() {
        return callback_ctx_free$LAYOUT;
    }

    private static final long callback_ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback_ctx_free"));

    public static final long callback_ctx_free$offset() {
        return callback_ctx_free$OFFSET;
    }

    public static MemorySegment callback_ctx_free(MemorySegment struct) {
        return struct.get(callback_ctx_free$LAYOUT, callback_ctx_free$OFFSET);
    }

    public static void callback_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback_ctx_free$LAYOUT, callback_ctx_free$OFFSET, fieldValue);
    }

    private static final AddressLayout run_ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("run_ctx_free"));

    public static final AddressLayout run_ctx_free$layout() {
        return run_ctx_free$LAYOUT;
    }

    private static final long run_ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("run_ctx_free"));

    public static final long run_ctx_free$offset() {
        return run_ctx_free$OFFSET;
    }

    public static MemorySegment run_ctx_free(MemorySegment struct) {
        return struct.get(run_ctx_free$LAYOUT, run_ctx_free$OFFSET);
    }

    public static void run_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run_ctx_free$LAYOUT, run_ctx_free$OFFSET, fieldValue);
    }

    private static final AddressLayout observable$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("observable"));

    public static final AddressLayout observable$layout() {
        return observable$LAYOUT;
    }

    private static final long observable$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("observable"));

    public static final long observable$offset() {
        return observable$OFFSET;
    }

    /**
     * Pointer getters return a segment built from the stored address; its usable size depends on
     * the target layout of the address layout, if any, so callers may need reinterpret before
     * reading through it.
     */
    public static MemorySegment observable(MemorySegment struct) {
        return struct.get(observable$LAYOUT, observable$OFFSET);
    }

    public static void observable(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(observable$LAYOUT, observable$OFFSET, fieldValue);
    }

    private static final AddressLayout world$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("world"));

    public static final AddressLayout world$layout() {
        return world$LAYOUT;
    }

    private static final long world$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("world"));

    public static final long world$offset() {
        return world$OFFSET;
    }

    public static MemorySegment world(MemorySegment struct) {
        return struct.get(world$LAYOUT, world$OFFSET);
    }

    public static void world(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(world$LAYOUT, world$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    public static final ValueLayout.OfLong entity$layout() {
        return entity$LAYOUT;
    }

    private static final long entity$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entity"));

    public static final long entity$offset() {
        return entity$OFFSET;
    }

    /**
     * Reads a full 64-bit value, as the OfLong layout fixes the width at 8 bytes.
     */
    public static long entity(MemorySegment struct) {
        return struct.get(entity$LAYOUT, entity$OFFSET);
    }

    public static void entity(MemorySegment struct, long fieldValue) {
        struct.set(entity$LAYOUT, entity$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Offsets by index * sizeof() and leaves the slice open to the end of array, so it can
        // span more than one element; index 2 starts 2 * sizeof() bytes in, and a negative index
        // or one past the end throws IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Total struct size, including the 4-byte padding, as fixed by $LAYOUT.
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // Passing the layout, not just a size, makes the allocator honour the struct's alignment
        // as well as its byte size.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // Builds a sequence layout of elementCount structs, so the block is elementCount *
        // sizeof() bytes, aligned like one struct; a negative count or a size that overflows a
        // long makes sequenceLayout throw.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Shortcut for a single element: delegates with elementCount 1, giving a segment exactly
        // sizeof() bytes long.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method, so native access must be enabled for the calling
        // module. It gives a raw address the size elementCount * sizeof() and ties its lifetime to
        // arena. When cleanup is non-null it runs once that arena is closed, receiving a segment
        // with the same address and size.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
