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

/**
 * Layout and accessors for the native struct {@code ecs_observer_desc_t}.
 */
public class ecs_observer_desc_t {

    /**
     * Package-private and empty: the class has only static members that act on a MemorySegment
     * passed in, so no instance is ever needed.
     */
    ecs_observer_desc_t() {
        // Should not be called directly
    }

    /**
     * Padding entries keep each member on its natural boundary, and structLayout rejects a member
     * placed off its alignment. The 4 bytes after _canary move entity to offset 8. The 6 bytes
     * after the two one-byte booleans move callback to the next 8-byte boundary. The 3 bytes after
     * term_index_ align flags_ to 4. Adding, removing or resizing a member means recomputing these
     * paddings, or class initialisation fails.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("_canary"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_LONG.withName("entity"),
        ecs_query_desc_t.layout().withName("query"),
        MemoryLayout.sequenceLayout(8, flecs_h.C_LONG).withName("events"),
        flecs_h.C_BOOL.withName("yield_existing"),
        flecs_h.C_BOOL.withName("global_observer"),
        MemoryLayout.paddingLayout(6),
        flecs_h.C_POINTER.withName("callback"),
        flecs_h.C_POINTER.withName("run"),
        flecs_h.C_POINTER.withName("ctx"),
        flecs_h.C_POINTER.withName("ctx_free"),
        flecs_h.C_POINTER.withName("callback_ctx"),
        flecs_h.C_POINTER.withName("callback_ctx_free"),
        flecs_h.C_POINTER.withName("run_ctx"),
        flecs_h.C_POINTER.withName("run_ctx_free"),
        flecs_h.C_POINTER.withName("last_event_id"),
        flecs_h.C_CHAR.withName("term_index_"),
        MemoryLayout.paddingLayout(3),
        flecs_h.C_INT.withName("flags_")
    ).withName("ecs_observer_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Each layout and offset is resolved once, when the class initialises, so a name that does not
     * match a member of $LAYOUT fails at that point rather than on first access.
     */
    private static final ValueLayout.OfInt _canary$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_canary"));

    /**
     * Layout for field {@code _canary}
     */
    public static final ValueLayout.OfInt _canary$layout() {
        return _canary$LAYOUT;
    }

    private static final long _canary$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_canary"));

    /**
     * Offset for field {@code _canary}
     */
    public static final long _canary$offset() {
        return _canary$OFFSET;
    }

    /**
     * Getter for field {@code _canary}
     */
    public static int _canary(MemorySegment struct) {
        return struct.get(_canary$LAYOUT, _canary$OFFSET);
    }

    /**
     * Setter for field {@code _canary}
     */
    public static void _canary(MemorySegment struct, int fieldValue) {
        struct.set(_canary$LAYOUT, _canary$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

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

    private static final GroupLayout query$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("query"));

    /**
     * Layout for field {@code query}
     */
    public static final GroupLayout query$layout() {
        return query$LAYOUT;
    }

    private static final long query$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("query"));

    /**
     * Offset for field {@code query}
     */
    public static final long query$offset() {
        return query$OFFSET;
    }

    /**
     * Getter for field {@code query}
     */
    public static MemorySegment query(MemorySegment struct) {
        // The returned slice aliases the nested query struct, so the caller can fill it in place
        // with ecs_query_desc_t accessors; it lives only as long as the outer segment.
        return struct.asSlice(query$OFFSET, query$LAYOUT.byteSize());
    }

    /**
     * Setter for field {@code query}
     */
    public static void query(MemorySegment struct, MemorySegment fieldValue) {
        // Copies query$LAYOUT.byteSize() bytes, so fieldValue must be at least that large; nothing
        // past that size is read.
        MemorySegment.copy(fieldValue, 0L, struct, query$OFFSET, query$LAYOUT.byteSize());
    }

    private static final SequenceLayout events$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("events"));

    /**
     * Layout for field {@code events}
     */
    public static final SequenceLayout events$layout() {
        return events$LAYOUT;
    }

    private static final long events$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("events"));

    /**
     * Offset for field {@code events}
     */
    public static final long events$offset() {
        return events$OFFSET;
    }

    /**
     * Getter for field {@code events}
     */
    public static MemorySegment events(MemorySegment struct) {
        // The slice shares memory with the struct, so writes through it change the struct; its
        // size is 8 * 8 = 64 bytes.
        return struct.asSlice(events$OFFSET, events$LAYOUT.byteSize());
    }

    /**
     * Setter for field {@code events}
     */
    public static void events(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly 64 bytes from offset 0 of fieldValue. A source shorter than that throws
        // IndexOutOfBoundsException; a longer one has only its first 64 bytes used.
        MemorySegment.copy(fieldValue, 0L, struct, events$OFFSET, events$LAYOUT.byteSize());
    }

    /**
     * Dimensions for array field {@code events}
     */
    public static long[] events$dimensions() {
        return events$DIMS;
    }
    /**
     * One dimension of 8 elements, matching the sequenceLayout(8, C_LONG) that declares events.
     */
    private static long[] events$DIMS = { 8 };

    /**
     * The handle takes the struct segment, a base offset and an element index. Passing
     * events$OFFSET as the base lets one handle address the array inside any struct segment.
     */
    private static final VarHandle events$ELEM_HANDLE = events$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field {@code events}
     */
    public static long events(MemorySegment struct, long index0) {
        // index0 must be in the range 0 to 7. The sequence layout bounds the index, so 8 or a
        // negative value throws IndexOutOfBoundsException instead of reading into yield_existing
        // or the preceding query.
        return (long)events$ELEM_HANDLE.get(struct, (long)events$OFFSET, index0);
    }

    /**
     * Indexed setter for field {@code events}
     */
    public static void events(MemorySegment struct, long index0, long fieldValue) {
        // Same 0 to 7 index range as the getter. A store lands at events$OFFSET + index0 * 8
        // inside the struct, e.g. index 2 writes bytes 16 to 23 of the array.
        events$ELEM_HANDLE.set(struct, (long)events$OFFSET, index0, fieldValue);
    }

    private static final ValueLayout.OfBoolean yield_existing$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("yield_existing"));

    /**
     * Layout for field {@code yield_existing}
     */
    public static final ValueLayout.OfBoolean yield_existing$layout() {
        return yield_existing$LAYOUT;
    }

    private static final long yield_existing$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("yield_existing"));

    /**
     * Offset for field {@code yield_existing}
     */
    public static final long yield_existing$offset() {
        return yield_existing$OFFSET;
    }

    /**
     * Getter for field {@code yield_existing}
     */
    public static boolean yield_existing(MemorySegment struct) {
        // C_BOOL occupies one byte; the getter returns true for any nonzero byte.
        return struct.get(yield_existing$LAYOUT, yield_existing$OFFSET);
    }

    /**
     * Setter for field {@code yield_existing}
     */
    public static void yield_existing(MemorySegment struct, boolean fieldValue) {
        // Writes a single byte, 1 for true and 0 for false; the neighbouring global_observer byte
        // is untouched.
        struct.set(yield_existing$LAYOUT, yield_existing$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean global_observer$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("global_observer"));

    /**
     * Layout for field {@code global_observer}
     */
    public static final ValueLayout.OfBoolean global_observer$layout() {
        return global_observer$LAYOUT;
    }

    private static final long global_observer$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("global_observer"));

    /**
     * Offset for field {@code global_observer}
     */
    public static final long global_observer$offset() {
        return global_observer$OFFSET;
    }

    /**
     * Getter for field {@code global_observer}
     */
    public static boolean global_observer(MemorySegment struct) {
        return struct.get(global_observer$LAYOUT, global_observer$OFFSET);
    }

    /**
     * Setter for field {@code global_observer}
     */
    public static void global_observer(MemorySegment struct, boolean fieldValue) {
        struct.set(global_observer$LAYOUT, global_observer$OFFSET, fieldValue);
    }

    private static final AddressLayout callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Layout for field {@code callback}
     */
    public static final AddressLayout callback$layout() {
        return callback$LAYOUT;
    }

    private static final long callback$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Offset for field {@code callback}
     */
    public static final long callback$offset() {
        return callback$OFFSET;
    }

    /**
     * Getter for field {@code callback}
     */
    public static MemorySegment callback(MemorySegment struct) {
        // A pointer read through an AddressLayout with no target layout yields a zero-length
        // segment. It must be reinterpreted before its contents are accessed; only its address is
        // meaningful as returned.
        return struct.get(callback$LAYOUT, callback$OFFSET);
    }

    /**
     * Setter for field {@code callback}
     */
    public static void callback(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address of fieldValue is stored. The memory or upcall stub it refers to must
        // stay alive for as long as the native side may use it.
        struct.set(callback$LAYOUT, callback$OFFSET, fieldValue);
    }

    private static final AddressLayout run$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("run"));

    /**
     * Layout for field {@code run}
     */
    public static final AddressLayout run$layout() {
        return run$LAYOUT;
    }

    private static final long run$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("run"));

    /**
     * Offset for field {@code run}
     */
    public static final long run$offset() {
        return run$OFFSET;
    }

    /**
     * Getter for field {@code run}
     */
    public static MemorySegment run(MemorySegment struct) {
        return struct.get(run$LAYOUT, run$OFFSET);
    }

    /**
     * Setter for field {@code run}
     */
    public static void run(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run$LAYOUT, run$OFFSET, fieldValue);
    }

    private static final AddressLayout ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx"));

    /**
     * Layout for field {@code ctx}
     */
    public static final AddressLayout ctx$layout() {
        return ctx$LAYOUT;
    }

    private static final long ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx"));

    /**
     * Offset for field {@code ctx}
     */
    public static final long ctx$offset() {
        return ctx$OFFSET;
    }

    /**
     * Getter for field {@code ctx}
     */
    public static MemorySegment ctx(MemorySegment struct) {
        return struct.get(ctx$LAYOUT, ctx$OFFSET);
    }

    /**
     * Setter for field {@code ctx}
     */
    public static void ctx(MemorySegment struct, MemorySegment fieldValue) {
        // As with callback, only the address is stored, so the referenced memory must outlive its
        // use by native code.
        struct.set(ctx$LAYOUT, ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx_free"));

    /**
     * Layout for field {@code ctx_free}
     */
    public static final AddressLayout ctx_free$layout() {
        return ctx_free$LAYOUT;
    }

    private static final long ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx_free"));

    /**
     * Offset for field {@code ctx_free}
     */
    public static final long ctx_free$offset() {
        return ctx_free$OFFSET;
    }

    /**
     * Getter for field {@code ctx_free}
     */
    public static MemorySegment ctx_free(MemorySegment struct) {
        return struct.get(ctx_free$LAYOUT, ctx_free$OFFSET);
    }

    /**
     * Setter for field {@code ctx_free}
     */
    public static void ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx_free$LAYOUT, ctx_free$OFFSET, fieldValue);
    }

    private static final AddressLayout callback_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback_ctx"));

    /**
     * Layout for field {@code callback_ctx}
     */
    public static final AddressLayout callback_ctx$layout() {
        return callback_ctx$LAYOUT;
    }

    private static final long callback_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback_ctx"));

    /**
     * Offset for field {@code callback_ctx}
     */
    public static final long callback_ctx$offset() {
        return callback_ctx$OFFSET;
    }

    /**
     * Getter for field {@code callback_ctx}
     */
    public static MemorySegment callback_ctx(MemorySegment struct) {
        return struct.get(callback_ctx$LAYOUT, callback_ctx$OFFSET);
    }

    /**
     * Setter for field {@code callback_ctx}
     */
    public static void callback_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback_ctx$LAYOUT, callback_ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout callback_ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback_ctx_free"));

    /**
     * Layout for field {@code callback_ctx_free}
     */
    public static final AddressLayout callback_ctx_free$layout() {
        return callback_ctx_free$LAYOUT;
    }

    private static final long callback_ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback_ctx_free"));

    /**
     * Offset for field {@code callback_ctx_free}
     */
    public static final long callback_ctx_free$offset() {
        return callback_ctx_free$OFFSET;
    }

    /**
     * Getter for field {@code callback_ctx_free}
     */
    public static MemorySegment callback_ctx_free(MemorySegment struct) {
        return struct.get(callback_ctx_free$LAYOUT, callback_ctx_free$OFFSET);
    }

    /**
     * Setter for field {@code callback_ctx_free}
     */
    public static void callback_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback_ctx_free$LAYOUT, callback_ctx_free$OFFSET, fieldValue);
    }

    private static final AddressLayout run_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("run_ctx"));

    /**
     * Layout for field {@code run_ctx}
     */
    public static final AddressLayout run_ctx$layout() {
        return run_ctx$LAYOUT;
    }

    private static final long run_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("run_ctx"));

    /**
     * Offset for field {@code run_ctx}
     */
    public static final long run_ctx$offset() {
        return run_ctx$OFFSET;
    }

    /**
     * Getter for field {@code run_ctx}
     */
    public static MemorySegment run_ctx(MemorySegment struct) {
        return struct.get(run_ctx$LAYOUT, run_ctx$OFFSET);
    }

    /**
     * Setter for field {@code run_ctx}
     */
    public static void run_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run_ctx$LAYOUT, run_ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout run_ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("run_ctx_free"));

    /**
     * Layout for field {@code run_ctx_free}
     */
    public static final AddressLayout run_ctx_free$layout() {
        return run_ctx_free$LAYOUT;
    }

    private static final long run_ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("run_ctx_free"));

    /**
     * Offset for field {@code run_ctx_free}
     */
    public static final long run_ctx_free$offset() {
        return run_ctx_free$OFFSET;
    }

    /**
     * Getter for field {@code run_ctx_free}
     */
    public static MemorySegment run_ctx_free(MemorySegment struct) {
        return struct.get(run_ctx_free$LAYOUT, run_ctx_free$OFFSET);
    }

    /**
     * Setter for field {@code run_ctx_free}
     */
    public static void run_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run_ctx_free$LAYOUT, run_ctx_free$OFFSET, fieldValue);
    }

    private static final AddressLayout last_event_id$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("last_event_id"));

    /**
     * Layout for field {@code last_event_id}
     */
    public static final AddressLayout last_event_id$layout() {
        return last_event_id$LAYOUT;
    }

    private static final long last_event_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("last_event_id"));

    /**
     * Offset for field {@code last_event_id}
     */
    public static final long last_event_id$offset() {
        return last_event_id$OFFSET;
    }

    /**
     * Getter for field {@code last_event_id}
     */
    public static MemorySegment last_event_id(MemorySegment struct) {
        // Returns a zero-length segment holding the stored address; reading the value it points to
        // requires reinterpreting it to the target size first.
        return struct.get(last_event_id$LAYOUT, last_event_id$OFFSET);
    }

    /**
     * Setter for field {@code last_event_id}
     */
    public static void last_event_id(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(last_event_id$LAYOUT, last_event_id$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfByte term_index_$LAYOUT = (ValueLayout.OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("term_index_"));

    /**
     * Layout for field {@code term_index_}
     */
    public static final ValueLayout.OfByte term_index_$layout() {
        return term_index_$LAYOUT;
    }

    private static final long term_index_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("term_index_"));

    /**
     * Offset for field {@code term_index_}
     */
    public static final long term_index_$offset() {
        return term_index_$OFFSET;
    }

    /**
     * Getter for field {@code term_index_}
     */
    public static byte term_index_(MemorySegment struct) {
        // term_index_ is a single C char, so values are confined to the Java byte range of -128 to
        // 127.
        return struct.get(term_index_$LAYOUT, term_index_$OFFSET);
    }

    /**
     * Setter for field {@code term_index_}
     */
    public static void term_index_(MemorySegment struct, byte fieldValue) {
        struct.set(term_index_$LAYOUT, term_index_$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt flags_$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flags_"));

    /**
     * Layout for field {@code flags_}
     */
    public static final ValueLayout.OfInt flags_$layout() {
        return flags_$LAYOUT;
    }

    private static final long flags_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("flags_"));

    /**
     * Offset for field {@code flags_}
     */
    public static final long flags_$offset() {
        return flags_$OFFSET;
    }

    /**
     * Getter for field {@code flags_}
     */
    public static int flags_(MemorySegment struct) {
        return struct.get(flags_$LAYOUT, flags_$OFFSET);
    }

    /**
     * Setter for field {@code flags_}
     */
    public static void flags_(MemorySegment struct, int fieldValue) {
        struct.set(flags_$LAYOUT, flags_$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} starting at the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // No end bound is applied, so the slice runs from the element start to the end of array.
        // For example, index 3 starts at 3 * sizeof() bytes. An index whose start lies past the
        // end of array throws IndexOutOfBoundsException.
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
        // The allocation uses the layout's alignment as well as its size, so the segment start
        // satisfies the 8-byte pointer and long members.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The sequence layout has size elementCount * sizeof(). A negative count, or a product
        // that overflows a long, makes sequenceLayout throw before anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Single-element form: the result spans exactly sizeof() bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Segment.reinterpret is a restricted method, so native access must be enabled for the
        // calling module. The new size is elementCount * sizeof(). The result is tied to arena's
        // lifetime, and cleanup, when given, runs when that arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
