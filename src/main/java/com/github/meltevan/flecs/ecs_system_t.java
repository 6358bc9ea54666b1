package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfBoolean;
import java.lang.foreign.ValueLayout.OfFloat;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_system_t {
 *     struct ecs_header_t hdr;
 *     void *run;
 *     void *action;
 *     ecs_query_t *query;
 *     uint64_t group_id;
 *     bool group_id_set;
 *     uint64_t tick_source;
 *     bool multi_threaded;
 *     bool immediate;
 *     char *name;
 *     void *ctx;
 *     void *callback_ctx;
 *     void *run_ctx;
 *     void *ctx_free;
 *     void *callback_ctx_free;
 *     void *run_ctx_free;
 *     ecs_ftime_t time_spent;
 *     ecs_ftime_t time_passed;
 *     int64_t last_frame;
 *     void *dtor;
 * }
 * }
 */
public class ecs_system_t {

    ecs_system_t() {
        // Should not be called directly
    }

    /**
     * Field order and the explicit padding must match the native struct exactly, because every
     * offset below is computed from this layout. Removing a padding entry or reordering fields
     * silently shifts all later offsets and makes reads return neighbouring bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        ecs_header_t.layout().withName("hdr"),
        flecs_h.C_POINTER.withName("run"),
        flecs_h.C_POINTER.withName("action"),
        flecs_h.C_POINTER.withName("query"),
        flecs_h.C_LONG.withName("group_id"),
        flecs_h.C_BOOL.withName("group_id_set"),
        MemoryLayout.paddingLayout(7),
        flecs_h.C_LONG.withName("tick_source"),
        flecs_h.C_BOOL.withName("multi_threaded"),
        flecs_h.C_BOOL.withName("immediate"),
        MemoryLayout.paddingLayout(6),
        flecs_h.C_POINTER.withName("name"),
        flecs_h.C_POINTER.withName("ctx"),
        flecs_h.C_POINTER.withName("callback_ctx"),
        flecs_h.C_POINTER.withName("run_ctx"),
        flecs_h.C_POINTER.withName("ctx_free"),
        flecs_h.C_POINTER.withName("callback_ctx_free"),
        flecs_h.C_POINTER.withName("run_ctx_free"),
        flecs_h.C_FLOAT.withName("time_spent"),
        flecs_h.C_FLOAT.withName("time_passed"),
        flecs_h.C_LONG.withName("last_frame"),
        flecs_h.C_POINTER.withName("dtor")
    ).withName("ecs_system_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The path name must match a withName above. A misspelt name makes select throw during class
     * initialisation, so the whole class fails to load.
     */
    private static final GroupLayout hdr$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("hdr"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ecs_header_t hdr
     * }
     */
    public static final GroupLayout hdr$layout() {
        return hdr$LAYOUT;
    }

    /**
     * Offsets are resolved once at class load. Each accessor is then a plain read or write at a
     * fixed byte position, with no layout lookup per call.
     */
    private static final long hdr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("hdr"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ecs_header_t hdr
     * }
     */
    public static final long hdr$offset() {
        return hdr$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct ecs_header_t hdr
     * }
     */
    public static MemorySegment hdr(MemorySegment struct) {
        // The slice shares memory with the struct rather than copying it. Writes through the
        // returned segment change the system record in place, and the slice stays valid only as
        // long as the struct segment is alive.
        return struct.asSlice(hdr$OFFSET, hdr$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct ecs_header_t hdr
     * }
     */
    public static void hdr(MemorySegment struct, MemorySegment fieldValue) {
        // This copies exactly the header's byte size from the start of fieldValue. A source
        // segment shorter than that throws instead of writing a partial header.
        MemorySegment.copy(fieldValue, 0L, struct, hdr$OFFSET, hdr$LAYOUT.byteSize());
    }

    private static final AddressLayout run$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("run"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *run
     * }
     */
    public static final AddressLayout run$layout() {
        return run$LAYOUT;
    }

    private static final long run$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("run"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *run
     * }
     */
    public static final long run$offset() {
        return run$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *run
     * }
     */
    public static MemorySegment run(MemorySegment struct) {
        // The returned address segment has zero length unless the address layout carries a target
        // layout. It must be reinterpreted before its contents can be read.
        return struct.get(run$LAYOUT, run$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *run
     * }
     */
    public static void run(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run$LAYOUT, run$OFFSET, fieldValue);
    }

    private static final AddressLayout action$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("action"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *action
     * }
     */
    public static final AddressLayout action$layout() {
        return action$LAYOUT;
    }

    private static final long action$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("action"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *action
     * }
     */
    public static final long action$offset() {
        return action$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *action
     * }
     */
    public static MemorySegment action(MemorySegment struct) {
        return struct.get(action$LAYOUT, action$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *action
     * }
     */
    public static void action(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(action$LAYOUT, action$OFFSET, fieldValue);
    }

    private static final AddressLayout query$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("query"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_query_t *query
     * }
     */
    public static final AddressLayout query$layout() {
        return query$LAYOUT;
    }

    private static final long query$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("query"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_query_t *query
     * }
     */
    public static final long query$offset() {
        return query$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_query_t *query
     * }
     */
    public static MemorySegment query(MemorySegment struct) {
        return struct.get(query$LAYOUT, query$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_query_t *query
     * }
     */
    public static void query(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(query$LAYOUT, query$OFFSET, fieldValue);
    }

    /**
     * uint64_t is mapped to a signed Java long. Values of 2^63 and above read back as negative, so
     * compare them with Long.compareUnsigned rather than <.
     */
    private static final OfLong group_id$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("group_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t group_id
     * }
     */
    public static final OfLong group_id$layout() {
        return group_id$LAYOUT;
    }

    private static final long group_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("group_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t group_id
     * }
     */
    public static final long group_id$offset() {
        return group_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t group_id
     * }
     */
    public static long group_id(MemorySegment struct) {
        return struct.get(group_id$LAYOUT, group_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t group_id
     * }
     */
    public static void group_id(MemorySegment struct, long fieldValue) {
        struct.set(group_id$LAYOUT, group_id$OFFSET, fieldValue);
    }

    /**
     * A C bool occupies one byte. The 7 padding bytes after it in the layout bring tick_source to
     * the next 8-byte boundary.
     */
    private static final OfBoolean group_id_set$LAYOUT = (OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("group_id_set"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool group_id_set
     * }
     */
    public static final OfBoolean group_id_set$layout() {
        return group_id_set$LAYOUT;
    }

    private static final long group_id_set$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("group_id_set"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool group_id_set
     * }
     */
    public static final long group_id_set$offset() {
        return group_id_set$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool group_id_set
     * }
     */
    public static boolean group_id_set(MemorySegment struct) {
        return struct.get(group_id_set$LAYOUT, group_id_set$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool group_id_set
     * }
     */
    public static void group_id_set(MemorySegment struct, boolean fieldValue) {
        struct.set(group_id_set$LAYOUT, group_id_set$OFFSET, fieldValue);
    }

    /**
     * Like group_id, this unsigned 64-bit value is read as a signed long, so large ids appear
     * negative.
     */
    private static final OfLong tick_source$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tick_source"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t tick_source
     * }
     */
    public static final OfLong tick_source$layout() {
        return tick_source$LAYOUT;
    }

    private static final long tick_source$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tick_source"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t tick_source
     * }
     */
    public static final long tick_source$offset() {
        return tick_source$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t tick_source
     * }
     */
    public static long tick_source(MemorySegment struct) {
        return struct.get(tick_source$LAYOUT, tick_source$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t tick_source
     * }
     */
    public static void tick_source(MemorySegment struct, long fieldValue) {
        struct.set(tick_source$LAYOUT, tick_source$OFFSET, fieldValue);
    }

    /**
     * multi_threaded and immediate are two adjacent one-byte bools. The 6 padding bytes that
     * follow them align name to 8 bytes.
     */
    private static final OfBoolean multi_threaded$LAYOUT = (OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("multi_threaded"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool multi_threaded
     * }
     */
    public static final OfBoolean multi_threaded$layout() {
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

    private static final OfBoolean immediate$LAYOUT = (OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("immediate"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool immediate
     * }
     */
    public static final OfBoolean immediate$layout() {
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
     * The pointer is returned as a raw address. Reading the string requires reinterpreting it to a
     * known length, or up to a terminator, before getString.
     */
    private static final AddressLayout name$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char *name
     * }
     */
    public static final AddressLayout name$layout() {
        return name$LAYOUT;
    }

    private static final long name$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Offset for field:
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

    private static final AddressLayout ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx"));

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

    private static final AddressLayout callback_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback_ctx"));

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

    private static final AddressLayout run_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("run_ctx"));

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

    private static final AddressLayout ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx_free"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *ctx_free
     * }
     */
    public static final AddressLayout ctx_free$layout() {
        return ctx_free$LAYOUT;
    }

    private static final long ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx_free"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *ctx_free
     * }
     */
    public static final long ctx_free$offset() {
        return ctx_free$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *ctx_free
     * }
     */
    public static MemorySegment ctx_free(MemorySegment struct) {
        return struct.get(ctx_free$LAYOUT, ctx_free$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *ctx_free
     * }
     */
    public static void ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx_free$LAYOUT, ctx_free$OFFSET, fieldValue);
    }

    private static final AddressLayout callback_ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback_ctx_free"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *callback_ctx_free
     * }
     */
    public static final AddressLayout callback_ctx_free$layout() {
        return callback_ctx_free$LAYOUT;
    }

    private static final long callback_ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback_ctx_free"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *callback_ctx_free
     * }
     */
    public static final long callback_ctx_free$offset() {
        return callback_ctx_free$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *callback_ctx_free
     * }
     */
    public static MemorySegment callback_ctx_free(MemorySegment struct) {
        return struct.get(callback_ctx_free$LAYOUT, callback_ctx_free$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *callback_ctx_free
     * }
     */
    public static void callback_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback_ctx_free$LAYOUT, callback_ctx_free$OFFSET, fieldValue);
    }

    private static final AddressLayout run_ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("run_ctx_free"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *run_ctx_free
     * }
     */
    public static final AddressLayout run_ctx_free$layout() {
        return run_ctx_free$LAYOUT;
    }

    private static final long run_ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("run_ctx_free"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *run_ctx_free
     * }
     */
    public static final long run_ctx_free$offset() {
        return run_ctx_free$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *run_ctx_free
     * }
     */
    public static MemorySegment run_ctx_free(MemorySegment struct) {
        return struct.get(run_ctx_free$LAYOUT, run_ctx_free$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *run_ctx_free
     * }
     */
    public static void run_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(run_ctx_free$LAYOUT, run_ctx_free$OFFSET, fieldValue);
    }

    /**
     * The float layout means ecs_ftime_t is taken as a 4-byte float. If the native build uses
     * double instead, this and every later offset would no longer match.
     */
    private static final OfFloat time_spent$LAYOUT = (OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("time_spent"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_ftime_t time_spent
     * }
     */
    public static final OfFloat time_spent$layout() {
        return time_spent$LAYOUT;
    }

    private static final long time_spent$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("time_spent"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_ftime_t time_spent
     * }
     */
    public static final long time_spent$offset() {
        return time_spent$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_ftime_t time_spent
     * }
     */
    public static float time_spent(MemorySegment struct) {
        return struct.get(time_spent$LAYOUT, time_spent$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_ftime_t time_spent
     * }
     */
    public static void time_spent(MemorySegment struct, float fieldValue) {
        struct.set(time_spent$LAYOUT, time_spent$OFFSET, fieldValue);
    }

    private static final OfFloat time_passed$LAYOUT = (OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("time_passed"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_ftime_t time_passed
     * }
     */
    public static final OfFloat time_passed$layout() {
        return time_passed$LAYOUT;
    }

    private static final long time_passed$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("time_passed"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_ftime_t time_passed
     * }
     */
    public static final long time_passed$offset() {
        return time_passed$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_ftime_t time_passed
     * }
     */
    public static float time_passed(MemorySegment struct) {
        return struct.get(time_passed$LAYOUT, time_passed$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_ftime_t time_passed
     * }
     */
    public static void time_passed(MemorySegment struct, float fieldValue) {
        struct.set(time_passed$LAYOUT, time_passed$OFFSET, fieldValue);
    }

    /**
     * last_frame directly follows two 4-byte floats, which together fill 8 bytes. That keeps this
     * long 8-aligned with no padding entry needed.
     */
    private static final OfLong last_frame$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("last_frame"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t last_frame
     * }
     */
    public static final OfLong last_frame$layout() {
        return last_frame$LAYOUT;
    }

    private static final long last_frame$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("last_frame"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t last_frame
     * }
     */
    public static final long last_frame$offset() {
        return last_frame$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t last_frame
     * }
     */
    public static long last_frame(MemorySegment struct) {
        return struct.get(last_frame$LAYOUT, last_frame$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t last_frame
     * }
     */
    public static void last_frame(MemorySegment struct, long fieldValue) {
        struct.set(last_frame$LAYOUT, last_frame$OFFSET, fieldValue);
    }

    private static final AddressLayout dtor$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("dtor"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *dtor
     * }
     */
    public static final AddressLayout dtor$layout() {
        return dtor$LAYOUT;
    }

    private static final long dtor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("dtor"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *dtor
     * }
     */
    public static final long dtor$offset() {
        return dtor$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *dtor
     * }
     */
    public static MemorySegment dtor(MemorySegment struct) {
        return struct.get(dtor$LAYOUT, dtor$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *dtor
     * }
     */
    public static void dtor(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(dtor$LAYOUT, dtor$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index * struct size, with no bounds check of its own. A negative index or
        // one past the end throws from asSlice, but an index within the segment yet not on an
        // element boundary cannot happen because sizes multiply exactly.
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
        // The size grows as elementCount * struct size. Zero yields an empty segment, and a count
        // large enough to overflow is rejected by sequenceLayout.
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
        // reinterpret only changes the size and lifetime the JVM assumes for the segment. It does
        // not check that native memory of that length exists, so the caller must know the address
        // really holds elementCount structs. On most JVMs this is a restricted method that needs
        // native access enabled.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
