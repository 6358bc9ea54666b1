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
 * struct ecs_system_desc_t {
 *     int32_t _canary;
 *     ecs_entity_t entity;
 *     ecs_query_desc_t query;
 *     ecs_entity_t phase;
 *     void (*callback)(ecs_iter_t*);
 *     void (*run)(ecs_iter_t*);
 *     void *ctx;
 *     void (*ctx_free)(void*);
 *     void *callback_ctx;
 *     void (*callback_ctx_free)(void*);
 *     void *run_ctx;
 *     void (*run_ctx_free)(void*);
 *     ecs_ftime_t interval;
 *     int32_t rate;
 *     ecs_entity_t tick_source;
 *     bool multi_threaded;
 *     bool immediate;
 * }
 * }
 */
public class ecs_system_desc_t {

    ecs_system_desc_t() {
        // Should not be called directly
    }

    /**
     * The layout must match the native struct byte for byte, because every offset below is
     * computed from it. The four padding bytes after _canary put entity on an 8-byte boundary, so
     * entity lands at offset 8 and not 4. The closing six bytes of padding follow the two one-byte
     * booleans, so the total size stays a multiple of the 8-byte alignment of the long and pointer
     * fields. Adding, dropping or reordering a field shifts every offset that follows it.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs_h.C_INT.withName("_canary"),
            MemoryLayout.paddingLayout(4),
            flecs_h.C_LONG.withName("entity"),
            ecs_query_desc_t.layout().withName("query"),
            flecs_h.C_LONG.withName("phase"),
            flecs_h.C_POINTER.withName("callback"),
            flecs_h.C_POINTER.withName("run"),
            flecs_h.C_POINTER.withName("ctx"),
            flecs_h.C_POINTER.withName("ctx_free"),
            flecs_h.C_POINTER.withName("callback_ctx"),
            flecs_h.C_POINTER.withName("callback_ctx_free"),
            flecs_h.C_POINTER.withName("run_ctx"),
            flecs_h.C_POINTER.withName("run_ctx_free"),
            flecs_h.C_FLOAT.withName("interval"),
            flecs_h.C_INT.withName("rate"),
            flecs_h.C_LONG.withName("tick_source"),
            flecs_h.C_BOOL.withName("multi_threaded"),
            flecs_h.C_BOOL.withName("immediate"),
            MemoryLayout.paddingLayout(6)
    ).withName("ecs_system_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Each field layout is selected by name from $LAYOUT, so a name that differs from the one
     * passed to withName fails while the class initializes, before any accessor can be used.
     */
    private static final ValueLayout.OfInt _canary$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("_canary"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static final ValueLayout.OfInt _canary$layout() {
        return _canary$LAYOUT;
    }

    /**
     * Offsets are computed once, when the class initializes, and reused by every getter and
     * setter. Here the value is zero, since _canary is the first member.
     */
    private static final long _canary$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_canary"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static final long _canary$offset() {
        return _canary$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static int _canary(MemorySegment struct) {
        // The caller must pass a segment that spans at least the whole struct; a shorter segment
        // makes this access fail its bounds check.
        return struct.get(_canary$LAYOUT, _canary$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static void _canary(MemorySegment struct, int fieldValue) {
        struct.set(_canary$LAYOUT, _canary$OFFSET, fieldValue);
    }

    /**
     * Sixty-four-bit entity ids are read and written as Java long, so ids above Long.MAX_VALUE
     * come back negative while keeping the same bits.
     */
    private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static final ValueLayout.OfLong entity$layout() {
        return entity$LAYOUT;
    }

    private static final long entity$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Offset for field:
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
     * The query member is a nested struct embedded inline, not a pointer, so its layout is a group
     * and not an address.
     */
    private static final GroupLayout query$LAYOUT = (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("query"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_query_desc_t query
     * }
     */
    public static final GroupLayout query$layout() {
        return query$LAYOUT;
    }

    private static final long query$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("query"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_query_desc_t query
     * }
     */
    public static final long query$offset() {
        return query$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_query_desc_t query
     * }
     */
    public static MemorySegment query(MemorySegment struct) {
        // The returned slice is a view into the same memory, not a copy. Writes through it change
        // this struct, and it stays valid only as long as the outer segment does.
        return struct.asSlice(query$OFFSET, query$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_query_desc_t query
     * }
     */
    public static void query(MemorySegment struct, MemorySegment fieldValue) {
        // The full nested size is copied from offset zero of fieldValue, so fieldValue must be at
        // least query$LAYOUT.byteSize() bytes long or the copy fails.
        MemorySegment.copy(fieldValue, 0L, struct, query$OFFSET, query$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfLong phase$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("phase"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t phase
     * }
     */
    public static final ValueLayout.OfLong phase$layout() {
        return phase$LAYOUT;
    }

    private static final long phase$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("phase"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t phase
     * }
     */
    public static final long phase$offset() {
        return phase$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t phase
     * }
     */
    public static long phase(MemorySegment struct) {
        return struct.get(phase$LAYOUT, phase$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t phase
     * }
     */
    public static void phase(MemorySegment struct, long fieldValue) {
        struct.set(phase$LAYOUT, phase$OFFSET, fieldValue);
    }

    /**
     * Function pointers are stored as plain addresses. The native code is only pointed at here, so
     * the caller must keep the upcall stub alive for as long as the struct is in use.
     */
    private static final AddressLayout callback$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void (*callback)(ecs_iter_t*)
     * }
     */
    public static final AddressLayout callback$layout() {
        return callback$LAYOUT;
    }

    private static final long callback$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void (*callback)(ecs_iter_t*)
     * }
     */
    public static final long callback$offset() {
        return callback$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void (*callback)(ecs_iter_t*)
     * }
     */
    public static MemorySegment callback(MemorySegment struct) {
        // The returned segment carries the stored address and nothing more, so it must be
        // reinterpreted before any memory can be read through it.
        return struct.get(callback$LAYOUT, callback$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void (*callback)(ecs_iter_t*)
     * }
     */
    public static void callback(MemorySegment struct, MemorySegment fieldValue) {
        // The address is stored exactly as given; passing MemorySegment.NULL writes a null
        // pointer.
        struct.set(callback$LAYOUT, callback$OFFSET, fieldValue);
    }

    private static final AddressLayout run$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("run"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void (*run)(ecs_iter_t*)
     * }
     */
    public static final AddressLayout run$layout() {
        return run$LAYOUT;
    }

    private static final long run$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("run"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void (*run)(ecs_iter_t*)
     * }
     */
    public static final long run$offset() {
        return run$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void (*run)(ecs_iter_t*)
     * }
     */
    public static MemorySegment run(MemorySegment struct) {
        return struct.get(run$LAYOUT, run$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void (*run)(ecs_iter_t*)
     * }
     */
    public static void run(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run$LAYOUT, run$OFFSET, fieldValue);
    }

    /**
     * ctx, callback_ctx and run_ctx are opaque pointers handed through to native code. Java
     * neither reads them nor manages their lifetime.
     */
    private static final AddressLayout ctx$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */
    public static final AddressLayout ctx$layout() {
        return ctx$LAYOUT;
    }

    private static final long ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */
    public static final long ctx$offset() {
        return ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */
    public static MemorySegment ctx(MemorySegment struct) {
        return struct.get(ctx$LAYOUT, ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */
    public static void ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx$LAYOUT, ctx$OFFSET, fieldValue);
    }

    /**
     * ctx_free and the other *_free fields hold native function pointers that take a single void*
     * argument.
     */
    private static final AddressLayout ctx_free$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx_free"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void (*ctx_free)(void*)
     * }
     */
    public static final AddressLayout ctx_free$layout() {
        return ctx_free$LAYOUT;
    }

    private static final long ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx_free"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void (*ctx_free)(void*)
     * }
     */
    public static final long ctx_free$offset() {
        return ctx_free$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void (*ctx_free)(void*)
     * }
     */
    public static MemorySegment ctx_free(MemorySegment struct) {
        return struct.get(ctx_free$LAYOUT, ctx_free$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void (*ctx_free)(void*)
     * }
     */
    public static void ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx_free$LAYOUT, ctx_free$OFFSET, fieldValue);
    }

    private static final AddressLayout callback_ctx$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("callback_ctx"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *callback_ctx
     * }
     */
    public static final AddressLayout callback_ctx$layout() {
        return callback_ctx$LAYOUT;
    }

    private static final long callback_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback_ctx"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *callback_ctx
     * }
     */
    public static final long callback_ctx$offset() {
        return callback_ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *callback_ctx
     * }
     */
    public static MemorySegment callback_ctx(MemorySegment struct) {
        return struct.get(callback_ctx$LAYOUT, callback_ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *callback_ctx
     * }
     */
    public static void callback_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback_ctx$LAYOUT, callback_ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout callback_ctx_free$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("callback_ctx_free"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void (*callback_ctx_free)(void*)
     * }
     */
    public static final AddressLayout callback_ctx_free$layout() {
        return callback_ctx_free$LAYOUT;
    }

    private static final long callback_ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback_ctx_free"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void (*callback_ctx_free)(void*)
     * }
     */
    public static final long callback_ctx_free$offset() {
        return callback_ctx_free$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void (*callback_ctx_free)(void*)
     * }
     */
    public static MemorySegment callback_ctx_free(MemorySegment struct) {
        return struct.get(callback_ctx_free$LAYOUT, callback_ctx_free$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void (*callback_ctx_free)(void*)
     * }
     */
    public static void callback_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback_ctx_free$LAYOUT, callback_ctx_free$OFFSET, fieldValue);
    }

    private static final AddressLayout run_ctx$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("run_ctx"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *run_ctx
     * }
     */
    public static final AddressLayout run_ctx$layout() {
        return run_ctx$LAYOUT;
    }

    private static final long run_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("run_ctx"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *run_ctx
     * }
     */
    public static final long run_ctx$offset() {
        return run_ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *run_ctx
     * }
     */
    public static MemorySegment run_ctx(MemorySegment struct) {
        return struct.get(run_ctx$LAYOUT, run_ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *run_ctx
     * }
     */
    public static void run_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run_ctx$LAYOUT, run_ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout run_ctx_free$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("run_ctx_free"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void (*run_ctx_free)(void*)
     * }
     */
    public static final AddressLayout run_ctx_free$layout() {
        return run_ctx_free$LAYOUT;
    }

    private static final long run_ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("run_ctx_free"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void (*run_ctx_free)(void*)
     * }
     */
    public static final long run_ctx_free$offset() {
        return run_ctx_free$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void (*run_ctx_free)(void*)
     * }
     */
    public static MemorySegment run_ctx_free(MemorySegment struct) {
        return struct.get(run_ctx_free$LAYOUT, run_ctx_free$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void (*run_ctx_free)(void*)
     * }
     */
    public static void run_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run_ctx_free$LAYOUT, run_ctx_free$OFFSET, fieldValue);
    }

    /**
     * interval uses the float layout, so it assumes ecs_ftime_t is a 32-bit float. If ecs_ftime_t
     * were a double, this layout and every offset after it would be wrong.
     */
    private static final ValueLayout.OfFloat interval$LAYOUT = (ValueLayout.OfFloat) $LAYOUT.select(MemoryLayout.PathElement.groupElement("interval"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_ftime_t interval
     * }
     */
    public static final ValueLayout.OfFloat interval$layout() {
        return interval$LAYOUT;
    }

    private static final long interval$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("interval"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_ftime_t interval
     * }
     */
    public static final long interval$offset() {
        return interval$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_ftime_t interval
     * }
     */
    public static float interval(MemorySegment struct) {
        return struct.get(interval$LAYOUT, interval$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_ftime_t interval
     * }
     */
    public static void interval(MemorySegment struct, float fieldValue) {
        struct.set(interval$LAYOUT, interval$OFFSET, fieldValue);
    }

    /**
     * rate follows interval with no padding, as two 4-byte values together fill 8 bytes, so
     * tick_source still starts on an 8-byte boundary.
     */
    private static final ValueLayout.OfInt rate$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("rate"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t rate
     * }
     */
    public static final ValueLayout.OfInt rate$layout() {
        return rate$LAYOUT;
    }

    private static final long rate$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rate"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t rate
     * }
     */
    public static final long rate$offset() {
        return rate$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t rate
     * }
     */
    public static int rate(MemorySegment struct) {
        return struct.get(rate$LAYOUT, rate$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t rate
     * }
     */
    public static void rate(MemorySegment struct, int fieldValue) {
        struct.set(rate$LAYOUT, rate$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong tick_source$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("tick_source"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t tick_source
     * }
     */
    public static final ValueLayout.OfLong tick_source$layout() {
        return tick_source$LAYOUT;
    }

    private static final long tick_source$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tick_source"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t tick_source
     * }
     */
    public static final long tick_source$offset() {
        return tick_source$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t tick_source
     * }
     */
    public static long tick_source(MemorySegment struct) {
        return struct.get(tick_source$LAYOUT, tick_source$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t tick_source
     * }
     */
    public static void tick_source(MemorySegment struct, long fieldValue) {
        struct.set(tick_source$LAYOUT, tick_source$OFFSET, fieldValue);
    }

    /**
     * multi_threaded and immediate are single bytes stored one after the other. The six trailing
     * padding bytes come after immediate.
     */
    private static final ValueLayout.OfBoolean multi_threaded$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("multi_threaded"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool multi_threaded
     * }
     */
    public static final ValueLayout.OfBoolean multi_threaded$layout() {
        return multi_threaded$LAYOUT;
    }

    private static final long multi_threaded$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("multi_threaded"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool multi_threaded
     * }
     */
    public static final long multi_threaded$offset() {
        return multi_threaded$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool multi_threaded
     * }
     */
    public static boolean multi_threaded(MemorySegment struct) {
        return struct.get(multi_threaded$LAYOUT, multi_threaded$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool multi_threaded
     * }
     */
    public static void multi_threaded(MemorySegment struct, boolean fieldValue) {
        struct.set(multi_threaded$LAYOUT, multi_threaded$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean immediate$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("immediate"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool immediate
     * }
     */
    public static final ValueLayout.OfBoolean immediate$layout() {
        return immediate$LAYOUT;
    }

    private static final long immediate$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("immediate"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool immediate
     * }
     */
    public static final long immediate$offset() {
        return immediate$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool immediate
     * }
     */
    public static boolean immediate(MemorySegment struct) {
        return struct.get(immediate$LAYOUT, immediate$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool immediate
     * }
     */
    public static void immediate(MemorySegment struct, boolean fieldValue) {
        struct.set(immediate$LAYOUT, immediate$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice has no length limit, so it runs from the chosen element to the end of array.
        // The index is not checked; an index past the end fails inside asSlice.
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
        // Memory comes from the allocator with the struct's size and alignment. Whether it is
        // zeroed depends on the allocator.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The sequence layout multiplies the element count by the struct size. A count whose total
        // overflows the size range is rejected when the layout is built.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Treats addr as pointing at exactly one struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret gives a raw address a size, scope and cleanup action. It is a restricted
        // method and needs native access enabled. Nothing checks that the address really holds
        // elementCount structs.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
