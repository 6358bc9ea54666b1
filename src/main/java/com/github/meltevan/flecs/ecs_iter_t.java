package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfByte;
import java.lang.foreign.ValueLayout.OfFloat;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_iter_t {
 *     ecs_world_t *world;
 *     const ecs_world_t *real_world;
 *     int32_t offset;
 *     int32_t count;
 *     const ecs_entity_t *entities;
 *     void **ptrs;
 *     const ecs_type_info_t **trs;
 *     const ecs_size_t *sizes;
 *     ecs_table_t *table;
 *     ecs_table_t *other_table;
 *     const ecs_id_t *ids;
 *     const ecs_entity_t *sources;
 *     uint64_t constrained_vars;
 *     uint32_t set_fields;
 *     uint32_t ref_fields;
 *     uint32_t row_fields;
 *     uint32_t up_fields;
 *     ecs_entity_t system;
 *     ecs_entity_t event;
 *     ecs_id_t event_id;
 *     int32_t event_cur;
 *     int8_t field_count;
 *     int8_t term_index;
 *     ecs_query_t *query;
 *     void *param;
 *     void *ctx;
 *     void *binding_ctx;
 *     void *callback_ctx;
 *     void *run_ctx;
 *     ecs_ftime_t delta_time;
 *     ecs_ftime_t delta_system_time;
 *     int32_t frame_offset;
 *     uint32_t flags;
 *     ecs_entity_t interrupted_by;
 *     ecs_iter_private_t priv_;
 *     ecs_iter_next_action_t next;
 *     ecs_iter_action_t callback;
 *     ecs_iter_fini_action_t fini;
 *     ecs_iter_t *chain_it;
 * }
 * }
 */
public class ecs_iter_t {

    /**
     * Every accessor is static and takes the struct memory as an argument, so no instance is
     * needed.
     */
    ecs_iter_t() {
        // Should not be called directly
    }

    /**
     * Member order and sizes must match the native struct exactly, since every offset below is
     * derived from this layout. With 8-byte pointers the members run back to back: world at 0,
     * count at 20, sources at 80, constrained_vars at 88, system at 112, event_cur at 136,
     * field_count at 140 and term_index at 141. The 2 padding bytes fill 142 and 143 so that query
     * starts at 144, a multiple of 8. Without them query would sit at 142, and structLayout
     * rejects a member that is not aligned to its own alignment, so class initialisation would
     * throw. Adding, removing or reordering a member moves every later offset and needs the
     * padding worked out again.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("world"),
        flecs_h.C_POINTER.withName("real_world"),
        flecs_h.C_INT.withName("offset"),
        flecs_h.C_INT.withName("count"),
        flecs_h.C_POINTER.withName("entities"),
        flecs_h.C_POINTER.withName("ptrs"),
        flecs_h.C_POINTER.withName("trs"),
        flecs_h.C_POINTER.withName("sizes"),
        flecs_h.C_POINTER.withName("table"),
        flecs_h.C_POINTER.withName("other_table"),
        flecs_h.C_POINTER.withName("ids"),
        flecs_h.C_POINTER.withName("sources"),
        flecs_h.C_LONG.withName("constrained_vars"),
        flecs_h.C_INT.withName("set_fields"),
        flecs_h.C_INT.withName("ref_fields"),
        flecs_h.C_INT.withName("row_fields"),
        flecs_h.C_INT.withName("up_fields"),
        flecs_h.C_LONG.withName("system"),
        flecs_h.C_LONG.withName("event"),
        flecs_h.C_LONG.withName("event_id"),
        flecs_h.C_INT.withName("event_cur"),
        flecs_h.C_CHAR.withName("field_count"),
        flecs_h.C_CHAR.withName("term_index"),
        MemoryLayout.paddingLayout(2),
        flecs_h.C_POINTER.withName("query"),
        flecs_h.C_POINTER.withName("param"),
        flecs_h.C_POINTER.withName("ctx"),
        flecs_h.C_POINTER.withName("binding_ctx"),
        flecs_h.C_POINTER.withName("callback_ctx"),
        flecs_h.C_POINTER.withName("run_ctx"),
        flecs_h.C_FLOAT.withName("delta_time"),
        flecs_h.C_FLOAT.withName("delta_system_time"),
        flecs_h.C_INT.withName("frame_offset"),
        flecs_h.C_INT.withName("flags"),
        flecs_h.C_LONG.withName("interrupted_by"),
        ecs_iter_private_t.layout().withName("priv_"),
        flecs_h.C_POINTER.withName("next"),
        flecs_h.C_POINTER.withName("callback"),
        flecs_h.C_POINTER.withName("fini"),
        flecs_h.C_POINTER.withName("chain_it")
    ).withName("ecs_iter_t");

    /**
     * This is the single source of sizes and offsets for the whole class; sizeof, allocate,
     * asSlice and reinterpret all scale by its byteSize.
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * All $LAYOUT and $OFFSET constants are resolved once, during class initialisation. If a
     * member is renamed, or its kind changes, select throws or the cast fails there, before any
     * accessor can run.
     */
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

    /**
     * Byte offset of world from the start of the struct, which is 0 in the layout above.
     */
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
        // The struct segment must cover this offset plus 8 bytes and be aligned for a pointer,
        // otherwise get throws. The returned address carries no target layout, so it has zero
        // length and must be reinterpreted before anything is read through it.
        return struct.get(world$LAYOUT, world$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_world_t *world
     * }
     */
    public static void world(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. Keeping the memory it points to alive for as long as the
        // native side uses it is up to the caller.
        struct.set(world$LAYOUT, world$OFFSET, fieldValue);
    }

    private static final AddressLayout real_world$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("real_world"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const ecs_world_t *real_world
     * }
     */
    public static final AddressLayout real_world$layout() {
        return real_world$LAYOUT;
    }

    private static final long real_world$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("real_world"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const ecs_world_t *real_world
     * }
     */
    public static final long real_world$offset() {
        return real_world$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const ecs_world_t *real_world
     * }
     */
    public static MemorySegment real_world(MemorySegment struct) {
        // Returns a zero-length segment, like every pointer getter here. It must be reinterpreted
        // to a real size before it is dereferenced.
        return struct.get(real_world$LAYOUT, real_world$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const ecs_world_t *real_world
     * }
     */
    public static void real_world(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(real_world$LAYOUT, real_world$OFFSET, fieldValue);
    }

    private static final OfInt offset$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t offset
     * }
     */
    public static final OfInt offset$layout() {
        return offset$LAYOUT;
    }

    private static final long offset$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("offset"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t offset
     * }
     */
    public static final long offset$offset() {
        return offset$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t offset
     * }
     */
    public static int offset(MemorySegment struct) {
        // offset sits at byte 16. It is read as a signed 32-bit value, matching int32_t.
        return struct.get(offset$LAYOUT, offset$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t offset
     * }
     */
    public static void offset(MemorySegment struct, int fieldValue) {
        struct.set(offset$LAYOUT, offset$OFFSET, fieldValue);
    }

    private static final OfInt count$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static final OfInt count$layout() {
        return count$LAYOUT;
    }

    private static final long count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static final long count$offset() {
        return count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static int count(MemorySegment struct) {
        // count sits at byte 20, right after offset, with no padding between them.
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t count
     * }
     */
    public static void count(MemorySegment struct, int fieldValue) {
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    private static final AddressLayout entities$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entities"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const ecs_entity_t *entities
     * }
     */
    public static final AddressLayout entities$layout() {
        return entities$LAYOUT;
    }

    private static final long entities$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entities"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const ecs_entity_t *entities
     * }
     */
    public static final long entities$offset() {
        return entities$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const ecs_entity_t *entities
     * }
     */
    public static MemorySegment entities(MemorySegment struct) {
        // The entities pointer comes back with zero length. To read n entity ids, reinterpret it
        // to n times 8 bytes first.
        return struct.get(entities$LAYOUT, entities$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const ecs_entity_t *entities
     * }
     */
    public static void entities(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(entities$LAYOUT, entities$OFFSET, fieldValue);
    }

    private static final AddressLayout ptrs$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ptrs"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void **ptrs
     * }
     */
    public static final AddressLayout ptrs$layout() {
        return ptrs$LAYOUT;
    }

    private static final long ptrs$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ptrs"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void **ptrs
     * }
     */
    public static final long ptrs$offset() {
        return ptrs$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void **ptrs
     * }
     */
    public static MemorySegment ptrs(MemorySegment struct) {
        // ptrs is a pointer to pointers. Each step of indirection yields another zero-length
        // segment that must be reinterpreted again.
        return struct.get(ptrs$LAYOUT, ptrs$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void **ptrs
     * }
     */
    public static void ptrs(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ptrs$LAYOUT, ptrs$OFFSET, fieldValue);
    }

    private static final AddressLayout trs$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("trs"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const ecs_type_info_t **trs
     * }
     */
    public static final AddressLayout trs$layout() {
        return trs$LAYOUT;
    }

    private static final long trs$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("trs"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const ecs_type_info_t **trs
     * }
     */
    public static final long trs$offset() {
        return trs$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const ecs_type_info_t **trs
     * }
     */
    public static MemorySegment trs(MemorySegment struct) {
        // trs is also pointer to pointer, so it needs the same two-step reinterpretation as ptrs.
        return struct.get(trs$LAYOUT, trs$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const ecs_type_info_t **trs
     * }
     */
    public static void trs(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(trs$LAYOUT, trs$OFFSET, fieldValue);
    }

    private static final AddressLayout sizes$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sizes"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const ecs_size_t *sizes
     * }
     */
    public static final AddressLayout sizes$layout() {
        return sizes$LAYOUT;
    }

    private static final long sizes$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sizes"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const ecs_size_t *sizes
     * }
     */
    public static final long sizes$offset() {
        return sizes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const ecs_size_t *sizes
     * }
     */
    public static MemorySegment sizes(MemorySegment struct) {
        // sizes points to an array; the getter returns only its address and no length.
        return struct.get(sizes$LAYOUT, sizes$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const ecs_size_t *sizes
     * }
     */
    public static void sizes(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(sizes$LAYOUT, sizes$OFFSET, fieldValue);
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
        // The table address can be compared or passed back to native calls as is. Dereferencing it
        // needs a reinterpret.
        return struct.get(table$LAYOUT, table$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_table_t *table
     * }
     */
    public static void table(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(table$LAYOUT, table$OFFSET, fieldValue);
    }

    private static final AddressLayout other_table$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("other_table"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_table_t *other_table
     * }
     */
    public static final AddressLayout other_table$layout() {
        return other_table$LAYOUT;
    }

    private static final long other_table$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("other_table"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_table_t *other_table
     * }
     */
    public static final long other_table$offset() {
        return other_table$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_table_t *other_table
     * }
     */
    public static MemorySegment other_table(MemorySegment struct) {
        // other_table follows table directly, at byte 64.
        return struct.get(other_table$LAYOUT, other_table$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_table_t *other_table
     * }
     */
    public static void other_table(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(other_table$LAYOUT, other_table$OFFSET, fieldValue);
    }

    private static final AddressLayout ids$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ids"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const ecs_id_t *ids
     * }
     */
    public static final AddressLayout ids$layout() {
        return ids$LAYOUT;
    }

    private static final long ids$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ids"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const ecs_id_t *ids
     * }
     */
    public static final long ids$offset() {
        return ids$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const ecs_id_t *ids
     * }
     */
    public static MemorySegment ids(MemorySegment struct) {
        // ids is read as an address only. How many entries it holds is not known from this getter.
        return struct.get(ids$LAYOUT, ids$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const ecs_id_t *ids
     * }
     */
    public static void ids(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ids$LAYOUT, ids$OFFSET, fieldValue);
    }

    private static final AddressLayout sources$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sources"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const ecs_entity_t *sources
     * }
     */
    public static final AddressLayout sources$layout() {
        return sources$LAYOUT;
    }

    private static final long sources$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sources"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const ecs_entity_t *sources
     * }
     */
    public static final long sources$offset() {
        return sources$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const ecs_entity_t *sources
     * }
     */
    public static MemorySegment sources(MemorySegment struct) {
        // sources sits at byte 80, the last pointer before constrained_vars.
        return struct.get(sources$LAYOUT, sources$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const ecs_entity_t *sources
     * }
     */
    public static void sources(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(sources$LAYOUT, sources$OFFSET, fieldValue);
    }

    private static final OfLong constrained_vars$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("constrained_vars"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t constrained_vars
     * }
     */
    public static final OfLong constrained_vars$layout() {
        return constrained_vars$LAYOUT;
    }

    private static final long constrained_vars$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("constrained_vars"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t constrained_vars
     * }
     */
    public static final long constrained_vars$offset() {
        return constrained_vars$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t constrained_vars
     * }
     */
    public static long constrained_vars(MemorySegment struct) {
        // uint64_t is read into a signed Java long, so values with the top bit set come back
        // negative. Use Long.toUnsignedString or Long.compareUnsigned when the full unsigned range
        // matters.
        return struct.get(constrained_vars$LAYOUT, constrained_vars$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t constrained_vars
     * }
     */
    public static void constrained_vars(MemorySegment struct, long fieldValue) {
        // Java long bits are stored unchanged, so a negative long writes the matching unsigned
        // value with the top bit set.
        struct.set(constrained_vars$LAYOUT, constrained_vars$OFFSET, fieldValue);
    }

    private static final OfInt set_fields$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("set_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t set_fields
     * }
     */
    public static final OfInt set_fields$layout() {
        return set_fields$LAYOUT;
    }

    private static final long set_fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("set_fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t set_fields
     * }
     */
    public static final long set_fields$offset() {
        return set_fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t set_fields
     * }
     */
    public static int set_fields(MemorySegment struct) {
        // uint32_t is read as a signed int. For example, a value of 0x80000000 comes back as
        // -2147483648. Use Integer.toUnsignedLong to get the unsigned value.
        return struct.get(set_fields$LAYOUT, set_fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t set_fields
     * }
     */
    public static void set_fields(MemorySegment struct, int fieldValue) {
        // The int bits are written unchanged. To store an unsigned value above 2147483647, pass
        // its two's-complement int, for example (int) 0x80000000L.
        struct.set(set_fields$LAYOUT, set_fields$OFFSET, fieldValue);
    }

    private static final OfInt ref_fields$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ref_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t ref_fields
     * }
     */
    public static final OfInt ref_fields$layout() {
        return ref_fields$LAYOUT;
    }

    private static final long ref_fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ref_fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t ref_fields
     * }
     */
    public static final long ref_fields$offset() {
        return ref_fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t ref_fields
     * }
     */
    public static int ref_fields(MemorySegment struct) {
        // This is unsigned and, like set_fields, read as a signed int; treat a negative result as
        // a value with bit 31 set.
        return struct.get(ref_fields$LAYOUT, ref_fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t ref_fields
     * }
     */
    public static void ref_fields(MemorySegment struct, int fieldValue) {
        struct.set(ref_fields$LAYOUT, ref_fields$OFFSET, fieldValue);
    }

    private static final OfInt row_fields$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("row_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t row_fields
     * }
     */
    public static final OfInt row_fields$layout() {
        return row_fields$LAYOUT;
    }

    private static final long row_fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("row_fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t row_fields
     * }
     */
    public static final long row_fields$offset() {
        return row_fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t row_fields
     * }
     */
    public static int row_fields(MemorySegment struct) {
        // This is unsigned and read as a signed int. Bit tests such as (v & mask) != 0 work the
        // same either way.
        return struct.get(row_fields$LAYOUT, row_fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t row_fields
     * }
     */
    public static void row_fields(MemorySegment struct, int fieldValue) {
        struct.set(row_fields$LAYOUT, row_fields$OFFSET, fieldValue);
    }

    private static final OfInt up_fields$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("up_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t up_fields
     * }
     */
    public static final OfInt up_fields$layout() {
        return up_fields$LAYOUT;
    }

    private static final long up_fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("up_fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t up_fields
     * }
     */
    public static final long up_fields$offset() {
        return up_fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t up_fields
     * }
     */
    public static int up_fields(MemorySegment struct) {
        // up_fields is the last of the four 32-bit members. Together they fill bytes 96 to 111, so
        // system lands on 112 without padding.
        return struct.get(up_fields$LAYOUT, up_fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t up_fields
     * }
     */
    public static void up_fields(MemorySegment struct, int fieldValue) {
        struct.set(up_fields$LAYOUT, up_fields$OFFSET, fieldValue);
    }

    private static final OfLong system$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("system"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t system
     * }
     */
    public static final OfLong system$layout() {
        return system$LAYOUT;
    }

    private static final long system$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("system"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t system
     * }
     */
    public static final long system$offset() {
        return system$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t system
     * }
     */
    public static long system(MemorySegment struct) {
        // The entity id is 64 bits and read as a signed long. Compare ids with equality or
        // unsigned comparison, not with signed ordering.
        return struct.get(system$LAYOUT, system$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t system
     * }
     */
    public static void system(MemorySegment struct, long fieldValue) {
        struct.set(system$LAYOUT, system$OFFSET, fieldValue);
    }

    private static final OfLong event$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("event"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t event
     * }
     */
    public static final OfLong event$layout() {
        return event$LAYOUT;
    }

    private static final long event$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("event"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t event
     * }
     */
    public static final long event$offset() {
        return event$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t event
     * }
     */
    public static long event(MemorySegment struct) {
        // event sits at byte 120 and holds a 64-bit entity id, read as a signed long.
        return struct.get(event$LAYOUT, event$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t event
     * }
     */
    public static void event(MemorySegment struct, long fieldValue) {
        struct.set(event$LAYOUT, event$OFFSET, fieldValue);
    }

    private static final OfLong event_id$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("event_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_id_t event_id
     * }
     */
    public static final OfLong event_id$layout() {
        return event_id$LAYOUT;
    }

    private static final long event_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("event_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_id_t event_id
     * }
     */
    public static final long event_id$offset() {
        return event_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_id_t event_id
     * }
     */
    public static long event_id(MemorySegment struct) {
        // event_id is a 64-bit id at byte 128, read as a signed long.
        return struct.get(event_id$LAYOUT, event_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_id_t event_id
     * }
     */
    public static void event_id(MemorySegment struct, long fieldValue) {
        struct.set(event_id$LAYOUT, event_id$OFFSET, fieldValue);
    }

    private static final OfInt event_cur$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("event_cur"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t event_cur
     * }
     */
    public static final OfInt event_cur$layout() {
        return event_cur$LAYOUT;
    }

    private static final long event_cur$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("event_cur"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t event_cur
     * }
     */
    public static final long event_cur$offset() {
        return event_cur$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t event_cur
     * }
     */
    public static int event_cur(MemorySegment struct) {
        // event_cur is at byte 136. The three narrower members after it share the 8-byte slot that
        // ends before query.
        return struct.get(event_cur$LAYOUT, event_cur$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t event_cur
     * }
     */
    public static void event_cur(MemorySegment struct, int fieldValue) {
        struct.set(event_cur$LAYOUT, event_cur$OFFSET, fieldValue);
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
        // int8_t is read as a signed byte, so it can only hold -128 to 127. Widen it with
        // Byte.toUnsignedInt only if the native side treats it as unsigned.
        return struct.get(field_count$LAYOUT, field_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int8_t field_count
     * }
     */
    public static void field_count(MemorySegment struct, byte fieldValue) {
        // Only one byte is written; the padding bytes at 142 and 143 are never touched by any
        // setter.
        struct.set(field_count$LAYOUT, field_count$OFFSET, fieldValue);
    }

    private static final OfByte term_index$LAYOUT = (OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("term_index"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int8_t term_index
     * }
     */
    public static final OfByte term_index$layout() {
        return term_index$LAYOUT;
    }

    private static final long term_index$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("term_index"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int8_t term_index
     * }
     */
    public static final long term_index$offset() {
        return term_index$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int8_t term_index
     * }
     */
    public static byte term_index(MemorySegment struct) {
        // term_index is at byte 141, right after field_count, and is also a signed byte.
        return struct.get(term_index$LAYOUT, term_index$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int8_t term_index
     * }
     */
    public static void term_index(MemorySegment struct, byte fieldValue) {
        struct.set(term_index$LAYOUT, term_index$OFFSET, fieldValue);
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
        // query is the first pointer after the padding. Its offset of 144 depends on the 2-byte
        // padding in the layout.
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

    private static final AddressLayout param$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("param"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *param
     * }
     */
    public static final AddressLayout param$layout() {
        return param$LAYOUT;
    }

    private static final long param$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("param"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *param
     * }
     */
    public static final long param$offset() {
        return param$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *param
     * }
     */
    public static MemorySegment param(MemorySegment struct) {
        // param is an untyped pointer. The getter cannot know what it points to or how large that
        // memory is.
        return struct.get(param$LAYOUT, param$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *param
     * }
     */
    public static void param(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(param$LAYOUT, param$OFFSET, fieldValue);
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
        // ctx is returned as a raw address with zero length.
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
        // binding_ctx is returned as a raw address with zero length.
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
        // callback_ctx is returned as a raw address with zero length.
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
        // run_ctx is the last of the six consecutive pointers that start at query.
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

    private static final OfFloat delta_time$LAYOUT = (OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("delta_time"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_ftime_t delta_time
     * }
     */
    public static final OfFloat delta_time$layout() {
        return delta_time$LAYOUT;
    }

    private static final long delta_time$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("delta_time"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_ftime_t delta_time
     * }
     */
    public static final long delta_time$offset() {
        return delta_time$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_ftime_t delta_time
     * }
     */
    public static float delta_time(MemorySegment struct) {
        // ecs_ftime_t is mapped to a 4-byte float here. If the native build uses a double for it,
        // this member and every later offset would be wrong.
        return struct.get(delta_time$LAYOUT, delta_time$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_ftime_t delta_time
     * }
     */
    public static void delta_time(MemorySegment struct, float fieldValue) {
        struct.set(delta_time$LAYOUT, delta_time$OFFSET, fieldValue);
    }

    private static final OfFloat delta_system_time$LAYOUT = (OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("delta_system_time"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_ftime_t delta_system_time
     * }
     */
    public static final OfFloat delta_system_time$layout() {
        return delta_system_time$LAYOUT;
    }

    private static final long delta_system_time$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("delta_system_time"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_ftime_t delta_system_time
     * }
     */
    public static final long delta_system_time$offset() {
        return delta_system_time$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_ftime_t delta_system_time
     * }
     */
    public static float delta_system_time(MemorySegment struct) {
        // This is read as a 4-byte float, like delta_time, and lies directly after it.
        return struct.get(delta_system_time$LAYOUT, delta_system_time$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_ftime_t delta_system_time
     * }
     */
    public static void delta_system_time(MemorySegment struct, float fieldValue) {
        struct.set(delta_system_time$LAYOUT, delta_system_time$OFFSET, fieldValue);
    }

    private static final OfInt frame_offset$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("frame_offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t frame_offset
     * }
     */
    public static final OfInt frame_offset$layout() {
        return frame_offset$LAYOUT;
    }

    private static final long frame_offset$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("frame_offset"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t frame_offset
     * }
     */
    public static final long frame_offset$offset() {
        return frame_offset$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t frame_offset
     * }
     */
    public static int frame_offset(MemorySegment struct) {
        // frame_offset is read as a signed 32-bit int.
        return struct.get(frame_offset$LAYOUT, frame_offset$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t frame_offset
     * }
     */
    public static void frame_offset(MemorySegment struct, int fieldValue) {
        struct.set(frame_offset$LAYOUT, frame_offset$OFFSET, fieldValue);
    }

    private static final OfInt flags$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flags"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t flags
     * }
     */
    public static final OfInt flags$layout() {
        return flags$LAYOUT;
    }

    private static final long flags$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("flags"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t flags
     * }
     */
    public static final long flags$offset() {
        return flags$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t flags
     * }
     */
    public static int flags(MemorySegment struct) {
        // uint32_t is read as a signed int, so flag bit 31 makes the value negative. Test it with
        // a mask rather than with a comparison to zero.
        return struct.get(flags$LAYOUT, flags$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t flags
     * }
     */
    public static void flags(MemorySegment struct, int fieldValue) {
        struct.set(flags$LAYOUT, flags$OFFSET, fieldValue);
    }

    private static final OfLong interrupted_by$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("interrupted_by"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t interrupted_by
     * }
     */
    public static final OfLong interrupted_by$layout() {
        return interrupted_by$LAYOUT;
    }

    private static final long interrupted_by$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("interrupted_by"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t interrupted_by
     * }
     */
    public static final long interrupted_by$offset() {
        return interrupted_by$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t interrupted_by
     * }
     */
    public static long interrupted_by(MemorySegment struct) {
        // This is a 64-bit entity id, read as a signed long. Its 8-byte alignment is what fixes
        // where priv_ starts.
        return struct.get(interrupted_by$LAYOUT, interrupted_by$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t interrupted_by
     * }
     */
    public static void interrupted_by(MemorySegment struct, long fieldValue) {
        struct.set(interrupted_by$LAYOUT, interrupted_by$OFFSET, fieldValue);
    }

    /**
     * priv_ is an embedded struct, not a pointer. Its size comes from ecs_iter_private_t, so
     * changing that layout moves next, callback, fini and chain_it.
     */
    private static final GroupLayout priv_$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("priv_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_iter_private_t priv_
     * }
     */
    public static final GroupLayout priv_$layout() {
        return priv_$LAYOUT;
    }

    private static final long priv_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("priv_"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_iter_private_t priv_
     * }
     */
    public static final long priv_$offset() {
        return priv_$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_iter_private_t priv_
     * }
     */
    public static MemorySegment priv_(MemorySegment struct) {
        // Returns a view of the struct memory itself, not a copy. Writes through the slice change
        // this iterator, and the slice is valid only as long as struct is.
        return struct.asSlice(priv_$OFFSET, priv_$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_iter_private_t priv_
     * }
     */
    public static void priv_(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly byteSize bytes from the start of fieldValue. A shorter fieldValue makes
        // copy throw IndexOutOfBoundsException. The values are copied, so later changes to
        // fieldValue do not reach struct.
        MemorySegment.copy(fieldValue, 0L, struct, priv_$OFFSET, priv_$LAYOUT.byteSize());
    }

    private static final AddressLayout next$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("next"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_iter_next_action_t next
     * }
     */
    public static final AddressLayout next$layout() {
        return next$LAYOUT;
    }

    private static final long next$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("next"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_iter_next_action_t next
     * }
     */
    public static final long next$offset() {
        return next$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_iter_next_action_t next
     * }
     */
    public static MemorySegment next(MemorySegment struct) {
        // next holds a C function pointer. Calling it from Java needs a downcall handle built for
        // its signature; the segment alone is only its address.
        return struct.get(next$LAYOUT, next$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_iter_next_action_t next
     * }
     */
    public static void next(MemorySegment struct, MemorySegment fieldValue) {
        // The address must point to code with the matching native signature, such as an upcall
        // stub. That stub's arena must stay open for as long as native code may call it.
        struct.set(next$LAYOUT, next$OFFSET, fieldValue);
    }

    private static final AddressLayout callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_iter_action_t callback
     * }
     */
    public static final AddressLayout callback$layout() {
        return callback$LAYOUT;
    }

    private static final long callback$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_iter_action_t callback
     * }
     */
    public static final long callback$offset() {
        return callback$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_iter_action_t callback
     * }
     */
    public static MemorySegment callback(MemorySegment struct) {
        // callback is a function pointer and comes back as a plain address.
        return struct.get(callback$LAYOUT, callback$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_iter_action_t callback
     * }
     */
    public static void callback(MemorySegment struct, MemorySegment fieldValue) {
        // A stub stored here must outlive every native call through this member. Closing its arena
        // first leaves a dangling function pointer.
        struct.set(callback$LAYOUT, callback$OFFSET, fieldValue);
    }

    private static final AddressLayout fini$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fini"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_iter_fini_action_t fini
     * }
     */
    public static final AddressLayout fini$layout() {
        return fini$LAYOUT;
    }

    private static final long fini$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fini"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_iter_fini_action_t fini
     * }
     */
    public static final long fini$offset() {
        return fini$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_iter_fini_action_t fini
     * }
     */
    public static MemorySegment fini(MemorySegment struct) {
        // fini is a function pointer and comes back as a plain address.
        return struct.get(fini$LAYOUT, fini$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_iter_fini_action_t fini
     * }
     */
    public static void fini(MemorySegment struct, MemorySegment fieldValue) {
        // The same lifetime rule as for callback applies to the stub stored here.
        struct.set(fini$LAYOUT, fini$OFFSET, fieldValue);
    }

    private static final AddressLayout chain_it$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("chain_it"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_iter_t *chain_it
     * }
     */
    public static final AddressLayout chain_it$layout() {
        return chain_it$LAYOUT;
    }

    private static final long chain_it$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("chain_it"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_iter_t *chain_it
     * }
     */
    public static final long chain_it$offset() {
        return chain_it$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_iter_t *chain_it
     * }
     */
    public static MemorySegment chain_it(MemorySegment struct) {
        // chain_it points to another ecs_iter_t. Reinterpret it with reinterpret(addr, arena,
        // cleanup) below before using the accessors on it.
        return struct.get(chain_it$LAYOUT, chain_it$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_iter_t *chain_it
     * }
     */
    public static void chain_it(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(chain_it$LAYOUT, chain_it$OFFSET, fieldValue);
    }

    /**
     * The slice starts at index times sizeof bytes and runs to the end of array; it is not cut to
     * one element. For example, index 2 starts at 2 * sizeof. The multiplication is not checked
     * for overflow, and an offset past the end throws.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * This is the full struct size, including the 2 padding bytes and the embedded priv_ struct.
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * The segment has the size and alignment of the layout. Whether its contents start zeroed
     * depends on the allocator.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * A sequence layout is used so that each element is spaced by sizeof and aligned like the
     * struct. sequenceLayout throws if elementCount is negative or the total size overflows a
     * long.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Treats addr as one ecs_iter_t. This is typically done with an address read from native
     * memory, which arrives with zero length.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Gives addr a size of elementCount times sizeof and ties its lifetime to arena. cleanup runs
     * when arena is closed. reinterpret is a restricted method and needs native access enabled. A
     * wrong elementCount lets reads run past the real native memory unchecked.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
