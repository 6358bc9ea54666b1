package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfByte;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_query_t {
 *     ecs_header_t hdr;
 *     ecs_term_t *terms;
 *     int32_t *sizes;
 *     ecs_id_t *ids;
 *     uint64_t bloom_filter;
 *     int32_t flags;
 *     int8_t var_count;
 *     int8_t term_count;
 *     int8_t field_count;
 *     int32_t fixed_fields;
 *     int32_t var_fields;
 *     int32_t static_id_fields;
 *     int32_t data_fields;
 *     int32_t write_fields;
 *     int32_t read_fields;
 *     int32_t row_fields;
 *     int32_t shared_readonly_fields;
 *     int32_t set_fields;
 *     int32_t cache_kind;
 *     char **vars;
 *     void *ctx;
 *     void *binding_ctx;
 *     ecs_entity_t entity;
 *     ecs_world_t *real_world;
 *     ecs_world_t *world;
 *     int eval_count;
 * }
 * }
 */
public class ecs_query_t {

    /**
     * Only static helpers are used; a struct instance is always a MemorySegment passed in by the
     * caller.
     */
    ecs_query_t() {
        // Should not be called directly
    }

    /**
     * Every other static in this class is derived from this layout. Static initializers run in
     * source order, so it must stay above them, or class loading fails with a
     * NullPointerException.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        ecs_header_t.layout().withName("hdr"),
        flecs_h.C_POINTER.withName("terms"),
        flecs_h.C_POINTER.withName("sizes"),
        flecs_h.C_POINTER.withName("ids"),
        flecs_h.C_LONG.withName("bloom_filter"),
        flecs_h.C_INT.withName("flags"),
        flecs_h.C_CHAR.withName("var_count"),
        flecs_h.C_CHAR.withName("term_count"),
        flecs_h.C_CHAR.withName("field_count"),
        MemoryLayout.paddingLayout(1),
        flecs_h.C_INT.withName("fixed_fields"),
        flecs_h.C_INT.withName("var_fields"),
        flecs_h.C_INT.withName("static_id_fields"),
        flecs_h.C_INT.withName("data_fields"),
        flecs_h.C_INT.withName("write_fields"),
        flecs_h.C_INT.withName("read_fields"),
        flecs_h.C_INT.withName("row_fields"),
        flecs_h.C_INT.withName("shared_readonly_fields"),
        flecs_h.C_INT.withName("set_fields"),
        flecs_h.C_INT.withName("cache_kind"),
        flecs_h.C_POINTER.withName("vars"),
        flecs_h.C_POINTER.withName("ctx"),
        flecs_h.C_POINTER.withName("binding_ctx"),
        flecs_h.C_LONG.withName("entity"),
        flecs_h.C_POINTER.withName("real_world"),
        flecs_h.C_POINTER.withName("world"),
        flecs_h.C_INT.withName("eval_count"),
        MemoryLayout.paddingLayout(4)
    ).withName("ecs_query_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // The same immutable layout instance is always returned, so callers may compare it or
        // build sequence layouts from it.
        return $LAYOUT;
    }

    /**
     * The cast holds because hdr is declared as a nested struct layout; changing its member kind
     * would make this cast throw at class load.
     */
    private static final GroupLayout hdr$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("hdr"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_header_t hdr
     * }
     */
    public static final GroupLayout hdr$layout() {
        return hdr$LAYOUT;
    }

    /**
     * Offsets are resolved once here, so each getter and setter is a plain offset access with no
     * path lookup per call.
     */
    private static final long hdr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("hdr"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_header_t hdr
     * }
     */
    public static final long hdr$offset() {
        return hdr$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_header_t hdr
     * }
     */
    public static MemorySegment hdr(MemorySegment struct) {
        // This returns a view, not a copy. Writes to the returned segment change the header inside
        // the struct, and the view stays valid only as long as the struct's segment does.
        return struct.asSlice(hdr$OFFSET, hdr$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_header_t hdr
     * }
     */
    public static void hdr(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly hdr's byte size is copied from offset 0 of fieldValue. A shorter source segment
        // throws IndexOutOfBoundsException, and extra trailing bytes are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, hdr$OFFSET, hdr$LAYOUT.byteSize());
    }

    private static final AddressLayout terms$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("terms"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_term_t *terms
     * }
     */
    public static final AddressLayout terms$layout() {
        return terms$LAYOUT;
    }

    private static final long terms$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("terms"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_term_t *terms
     * }
     */
    public static final long terms$offset() {
        return terms$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_term_t *terms
     * }
     */
    public static MemorySegment terms(MemorySegment struct) {
        // The pointer is read as a raw address. Reaching the terms it points to needs a
        // reinterpret with an element count taken from elsewhere, such as term_count.
        return struct.get(terms$LAYOUT, terms$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_term_t *terms
     * }
     */
    public static void terms(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored; the memory behind it is not copied. The pointee must outlive
        // every native use of this struct.
        struct.set(terms$LAYOUT, terms$OFFSET, fieldValue);
    }

    private static final AddressLayout sizes$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sizes"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t *sizes
     * }
     */
    public static final AddressLayout sizes$layout() {
        return sizes$LAYOUT;
    }

    private static final long sizes$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sizes"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t *sizes
     * }
     */
    public static final long sizes$offset() {
        return sizes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t *sizes
     * }
     */
    public static MemorySegment sizes(MemorySegment struct) {
        // As with terms, the result is an address; the number of int32 entries behind it is not
        // carried in the segment.
        return struct.get(sizes$LAYOUT, sizes$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t *sizes
     * }
     */
    public static void sizes(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(sizes$LAYOUT, sizes$OFFSET, fieldValue);
    }

    private static final AddressLayout ids$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ids"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_id_t *ids
     * }
     */
    public static final AddressLayout ids$layout() {
        return ids$LAYOUT;
    }

    private static final long ids$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ids"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_id_t *ids
     * }
     */
    public static final long ids$offset() {
        return ids$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_id_t *ids
     * }
     */
    public static MemorySegment ids(MemorySegment struct) {
        // This is an address to ecs_id_t values, whose count is not stored in this field.
        return struct.get(ids$LAYOUT, ids$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_id_t *ids
     * }
     */
    public static void ids(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ids$LAYOUT, ids$OFFSET, fieldValue);
    }

    /**
     * The C type is uint64_t, but it maps to a signed Java long of the same 64 bits.
     */
    private static final OfLong bloom_filter$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bloom_filter"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t bloom_filter
     * }
     */
    public static final OfLong bloom_filter$layout() {
        return bloom_filter$LAYOUT;
    }

    private static final long bloom_filter$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bloom_filter"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t bloom_filter
     * }
     */
    public static final long bloom_filter$offset() {
        return bloom_filter$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t bloom_filter
     * }
     */
    public static long bloom_filter(MemorySegment struct) {
        // Bit patterns at or above 2^63 come back negative, for example all ones reads as -1. Use
        // the Long unsigned helpers to compare or print the value.
        return struct.get(bloom_filter$LAYOUT, bloom_filter$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t bloom_filter
     * }
     */
    public static void bloom_filter(MemorySegment struct, long fieldValue) {
        // Any long is stored bit for bit, so a negative argument becomes a large unsigned value on
        // the C side.
        struct.set(bloom_filter$LAYOUT, bloom_filter$OFFSET, fieldValue);
    }

    /**
     * The flags int sits directly after the 8-byte bloom_filter with no gap, since a 4-byte int
     * fits 4-byte alignment there.
     */
    private static final OfInt flags$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flags"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t flags
     * }
     */
    public static final OfInt flags$layout() {
        return flags$LAYOUT;
    }

    private static final long flags$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("flags"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t flags
     * }
     */
    public static final long flags$offset() {
        return flags$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t flags
     * }
     */
    public static int flags(MemorySegment struct) {
        return struct.get(flags$LAYOUT, flags$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t flags
     * }
     */
    public static void flags(MemorySegment struct, int fieldValue) {
        struct.set(flags$LAYOUT, flags$OFFSET, fieldValue);
    }

    /**
     * The three int8 counts follow flags back to back. Together with the one padding byte in the
     * layout they fill 4 bytes, so fixed_fields starts on a 4-byte boundary. Removing that padding
     * would misalign fixed_fields and fail the layout check.
     */
    private static final OfByte var_count$LAYOUT = (OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("var_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int8_t var_count
     * }
     */
    public static final OfByte var_count$layout() {
        return var_count$LAYOUT;
    }

    private static final long var_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("var_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int8_t var_count
     * }
     */
    public static final long var_count$offset() {
        return var_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int8_t var_count
     * }
     */
    public static byte var_count(MemorySegment struct) {
        // int8_t is signed, so the Java byte range -128..127 matches the C range exactly with no
        // conversion.
        return struct.get(var_count$LAYOUT, var_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int8_t var_count
     * }
     */
    public static void var_count(MemorySegment struct, byte fieldValue) {
        // A count above 127 cannot be passed here. Casting 200 to byte stores -56, and C reads it
        // as -56.
        struct.set(var_count$LAYOUT, var_count$OFFSET, fieldValue);
    }

    private static final OfByte term_count$LAYOUT = (OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("term_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int8_t term_count
     * }
     */
    public static final OfByte term_count$layout() {
        return term_count$LAYOUT;
    }

    private static final long term_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("term_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int8_t term_count
     * }
     */
    public static final long term_count$offset() {
        return term_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int8_t term_count
     * }
     */
    public static byte term_count(MemorySegment struct) {
        // term_count is the only length shown for the terms array. Use it, widened to long, when
        // reinterpreting the terms pointer, e.g. 5 terms gives 5 * sizeof(ecs_term_t) bytes.
        return struct.get(term_count$LAYOUT, term_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int8_t term_count
     * }
     */
    public static void term_count(MemorySegment struct, byte fieldValue) {
        struct.set(term_count$LAYOUT, term_count$OFFSET, fieldValue);
    }

    private static final OfByte field_count$LAYOUT = (OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("field_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int8_t field_count
     * }
     */
    public static final OfByte field_count$layout() {
        return field_count$LAYOUT;
    }

    private static final long field_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("field_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int8_t field_count
     * }
     */
    public static final long field_count$offset() {
        return field_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int8_t field_count
     * }
     */
    public static byte field_count(MemorySegment struct) {
        // Widen with plain int conversion; the value is signed, so masking with 0xFF would turn a
        // negative count into a positive one.
        return struct.get(field_count$LAYOUT, field_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int8_t field_count
     * }
     */
    public static void field_count(MemorySegment struct, byte fieldValue) {
        struct.set(field_count$LAYOUT, field_count$OFFSET, fieldValue);
    }

    /**
     * fixed_fields through set_fields are ten consecutive 4-byte ints, 40 bytes in all, with no
     * padding between them.
     */
    private static final OfInt fixed_fields$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fixed_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t fixed_fields
     * }
     */
    public static final OfInt fixed_fields$layout() {
        return fixed_fields$LAYOUT;
    }

    private static final long fixed_fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fixed_fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t fixed_fields
     * }
     */
    public static final long fixed_fields$offset() {
        return fixed_fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t fixed_fields
     * }
     */
    public static int fixed_fields(MemorySegment struct) {
        // The whole 32-bit int is returned as stored; any bit meaning is defined on the C side.
        return struct.get(fixed_fields$LAYOUT, fixed_fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t fixed_fields
     * }
     */
    public static void fixed_fields(MemorySegment struct, int fieldValue) {
        struct.set(fixed_fields$LAYOUT, fixed_fields$OFFSET, fieldValue);
    }

    private static final OfInt var_fields$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("var_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t var_fields
     * }
     */
    public static final OfInt var_fields$layout() {
        return var_fields$LAYOUT;
    }

    private static final long var_fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("var_fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t var_fields
     * }
     */
    public static final long var_fields$offset() {
        return var_fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t var_fields
     * }
     */
    public static int var_fields(MemorySegment struct) {
        return struct.get(var_fields$LAYOUT, var_fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t var_fields
     * }
     */
    public static void var_fields(MemorySegment struct, int fieldValue) {
        struct.set(var_fields$LAYOUT, var_fields$OFFSET, fieldValue);
    }

    private static final OfInt static_id_fields$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("static_id_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t static_id_fields
     * }
     */
    public static final OfInt static_id_fields$layout() {
        return static_id_fields$LAYOUT;
    }

    private static final long static_id_fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("static_id_fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t static_id_fields
     * }
     */
    public static final long static_id_fields$offset() {
        return static_id_fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t static_id_fields
     * }
     */
    public static int static_id_fields(MemorySegment struct) {
        return struct.get(static_id_fields$LAYOUT, static_id_fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t static_id_fields
     * }
     */
    public static void static_id_fields(MemorySegment struct, int fieldValue) {
        struct.set(static_id_fields$LAYOUT, static_id_fields$OFFSET, fieldValue);
    }

    private static final OfInt data_fields$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("data_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t data_fields
     * }
     */
    public static final OfInt data_fields$layout() {
        return data_fields$LAYOUT;
    }

    private static final long data_fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("data_fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t data_fields
     * }
     */
    public static final long data_fields$offset() {
        return data_fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t data_fields
     * }
     */
    public static int data_fields(MemorySegment struct) {
        return struct.get(data_fields$LAYOUT, data_fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t data_fields
     * }
     */
    public static void data_fields(MemorySegment struct, int fieldValue) {
        struct.set(data_fields$LAYOUT, data_fields$OFFSET, fieldValue);
    }

    private static final OfInt write_fields$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("write_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t write_fields
     * }
     */
    public static final OfInt write_fields$layout() {
        return write_fields$LAYOUT;
    }

    private static final long write_fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("write_fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t write_fields
     * }
     */
    public static final long write_fields$offset() {
        return write_fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t write_fields
     * }
     */
    public static int write_fields(MemorySegment struct) {
        return struct.get(write_fields$LAYOUT, write_fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t write_fields
     * }
     */
    public static void write_fields(MemorySegment struct, int fieldValue) {
        struct.set(write_fields$LAYOUT, write_fields$OFFSET, fieldValue);
    }

    private static final OfInt read_fields$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("read_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t read_fields
     * }
     */
    public static final OfInt read_fields$layout() {
        return read_fields$LAYOUT;
    }

    private static final long read_fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("read_fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t read_fields
     * }
     */
    public static final long read_fields$offset() {
        return read_fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t read_fields
     * }
     */
    public static int read_fields(MemorySegment struct) {
        return struct.get(read_fields$LAYOUT, read_fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t read_fields
     * }
     */
    public static void read_fields(MemorySegment struct, int fieldValue) {
        struct.set(read_fields$LAYOUT, read_fields$OFFSET, fieldValue);
    }

    private static final OfInt row_fields$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("row_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t row_fields
     * }
     */
    public static final OfInt row_fields$layout() {
        return row_fields$LAYOUT;
    }

    private static final long row_fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("row_fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t row_fields
     * }
     */
    public static final long row_fields$offset() {
        return row_fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t row_fields
     * }
     */
    public static int row_fields(MemorySegment struct) {
        return struct.get(row_fields$LAYOUT, row_fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t row_fields
     * }
     */
    public static void row_fields(MemorySegment struct, int fieldValue) {
        struct.set(row_fields$LAYOUT, row_fields$OFFSET, fieldValue);
    }

    private static final OfInt shared_readonly_fields$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("shared_readonly_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t shared_readonly_fields
     * }
     */
    public static final OfInt shared_readonly_fields$layout() {
        return shared_readonly_fields$LAYOUT;
    }

    private static final long shared_readonly_fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("shared_readonly_fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t shared_readonly_fields
     * }
     */
    public static final long shared_readonly_fields$offset() {
        return shared_readonly_fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t shared_readonly_fields
     * }
     */
    public static int shared_readonly_fields(MemorySegment struct) {
        return struct.get(shared_readonly_fields$LAYOUT, shared_readonly_fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t shared_readonly_fields
     * }
     */
    public static void shared_readonly_fields(MemorySegment struct, int fieldValue) {
        struct.set(shared_readonly_fields$LAYOUT, shared_readonly_fields$OFFSET, fieldValue);
    }

    private static final OfInt set_fields$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("set_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t set_fields
     * }
     */
    public static final OfInt set_fields$layout() {
        return set_fields$LAYOUT;
    }

    private static final long set_fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("set_fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t set_fields
     * }
     */
    public static final long set_fields$offset() {
        return set_fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t set_fields
     * }
     */
    public static int set_fields(MemorySegment struct) {
        return struct.get(set_fields$LAYOUT, set_fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t set_fields
     * }
     */
    public static void set_fields(MemorySegment struct, int fieldValue) {
        struct.set(set_fields$LAYOUT, set_fields$OFFSET, fieldValue);
    }

    /**
     * cache_kind is held as a plain int, so any int passes through unchecked in either direction.
     */
    private static final OfInt cache_kind$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cache_kind"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t cache_kind
     * }
     */
    public static final OfInt cache_kind$layout() {
        return cache_kind$LAYOUT;
    }

    private static final long cache_kind$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cache_kind"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t cache_kind
     * }
     */
    public static final long cache_kind$offset() {
        return cache_kind$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t cache_kind
     * }
     */
    public static int cache_kind(MemorySegment struct) {
        return struct.get(cache_kind$LAYOUT, cache_kind$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t cache_kind
     * }
     */
    public static void cache_kind(MemorySegment struct, int fieldValue) {
        struct.set(cache_kind$LAYOUT, cache_kind$OFFSET, fieldValue);
    }

    /**
     * After cache_kind, the vars pointer needs 8-byte alignment. The layout adds no padding here,
     * so the offset before it must already be a multiple of 8, which depends on hdr's size. A
     * header size change that breaks this fails at class load.
     */
    private static final AddressLayout vars$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("vars"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char **vars
     * }
     */
    public static final AddressLayout vars$layout() {
        return vars$LAYOUT;
    }

    private static final long vars$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("vars"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char **vars
     * }
     */
    public static final long vars$offset() {
        return vars$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char **vars
     * }
     */
    public static MemorySegment vars(MemorySegment struct) {
        // This is the address of a char* array. Each entry is itself an address to a C string, so
        // reading names takes two reinterpret steps.
        return struct.get(vars$LAYOUT, vars$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char **vars
     * }
     */
    public static void vars(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(vars$LAYOUT, vars$OFFSET, fieldValue);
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
        // ctx is an opaque address. Its contents and lifetime are managed by whoever stored it.
        return struct.get(ctx$LAYOUT, ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */
    public static void ctx(MemorySegment struct, MemorySegment fieldValue) {
        // Storing an address from a confined or short-lived arena leaves a dangling pointer once
        // that arena closes.
        struct.set(ctx$LAYOUT, ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout binding_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("binding_ctx"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *binding_ctx
     * }
     */
    public static final AddressLayout binding_ctx$layout() {
        return binding_ctx$LAYOUT;
    }

    private static final long binding_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("binding_ctx"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *binding_ctx
     * }
     */
    public static final long binding_ctx$offset() {
        return binding_ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *binding_ctx
     * }
     */
    public static MemorySegment binding_ctx(MemorySegment struct) {
        return struct.get(binding_ctx$LAYOUT, binding_ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *binding_ctx
     * }
     */
    public static void binding_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(binding_ctx$LAYOUT, binding_ctx$OFFSET, fieldValue);
    }

    /**
     * ecs_entity_t is 64 bits, held as a signed long. Ids above 2^63 read as negative but
     * round-trip unchanged through the setter.
     */
    private static final OfLong entity$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static final OfLong entity$layout() {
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

    private static final AddressLayout real_world$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("real_world"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_world_t *real_world
     * }
     */
    public static final AddressLayout real_world$layout() {
        return real_world$LAYOUT;
    }

    private static final long real_world$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("real_world"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_world_t *real_world
     * }
     */
    public static final long real_world$offset() {
        return real_world$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_world_t *real_world
     * }
     */
    public static MemorySegment real_world(MemorySegment struct) {
        // real_world and world are separate pointers and may hold different addresses; read the
        // one the caller needs.
        return struct.get(real_world$LAYOUT, real_world$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_world_t *real_world
     * }
     */
    public static void real_world(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(real_world$LAYOUT, real_world$OFFSET, fieldValue);
    }

    private static final AddressLayout world$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("world"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_world_t *world
     * }
     */
    public static final AddressLayout world$layout() {
        return world$LAYOUT;
    }

    private static final long world$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("world"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_world_t *world
     * }
     */
    public static final long world$offset() {
        return world$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_world_t *world
     * }
     */
    public static MemorySegment world(MemorySegment struct) {
        return struct.get(world$LAYOUT, world$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_world_t *world
     * }
     */
    public static void world(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(world$LAYOUT, world$OFFSET, fieldValue);
    }

    /**
     * eval_count is the last member. The 4 bytes of padding after it in the layout round the
     * struct up to a multiple of 8, the pointer alignment. Array elements then keep their pointer
     * members aligned.
     */
    private static final OfInt eval_count$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("eval_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int eval_count
     * }
     */
    public static final OfInt eval_count$layout() {
        return eval_count$LAYOUT;
    }

    private static final long eval_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("eval_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int eval_count
     * }
     */
    public static final long eval_count$offset() {
        return eval_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int eval_count
     * }
     */
    public static int eval_count(MemorySegment struct) {
        return struct.get(eval_count$LAYOUT, eval_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int eval_count
     * }
     */
    public static void eval_count(MemorySegment struct, int fieldValue) {
        struct.set(eval_count$LAYOUT, eval_count$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The result starts at the element but runs to the end of array, not just one struct. For
        // example, index 3 skips 3 * sizeof() bytes. A negative index or one past the end throws
        // IndexOutOfBoundsException.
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
        // The allocation uses the layout's size and alignment, so the pointer members inside are
        // correctly aligned.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The size is elementCount times sizeof(), padding included. A negative count, or one
        // whose byte size overflows a long, is rejected by sequenceLayout.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is shorthand for a single element.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method, so native access must be enabled. The new size is
        // only asserted, never checked against real native memory, so a wrong elementCount can
        // lead to out-of-bounds native reads. cleanup may be null, and then nothing runs when the
        // arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
