/*
 * Describes, with the Java foreign memory API, the byte layout of a native struct of counters,
 * timings, an embedded counter block and one pointer, and gives static getters and setters that
 * read and write each member directly in a caller-supplied MemorySegment. No instance state
 * exists: every field getter and setter takes the segment first and uses a member layout and byte
 * offset computed once from the shared struct layout during class initialization. A nested class
 * does the same for the embedded block of twelve longs at byte 200. Helpers at the end size,
 * allocate, index and reinterpret segments holding one struct or an array of them.
 */
package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

/**
 * All members are static, and a struct exists here only as the MemorySegment that holds its bytes.
 * Any number of call sites can therefore read and write the same memory through these methods.
 */
public class ecs_world_info_t {

    /**
     * Package-private and empty, so code outside the package cannot create instances. Nothing in
     * the class needs an instance, because no member is an instance member.
     */
    ecs_world_info_t() {
        // Should not be called directly
    }
    /**
     * Members sit in declaration order with no automatic padding, so each offset is the sum of the
     * sizes before it. Three 8-byte longs fill bytes 0 to 24, and nine 4-byte floats reach 60. The
     * 4-byte padding moves the first double to 64, a multiple of 8. Twelve longs run from 80 to
     * 176 and five ints to 196. The second padding puts cmd at 200, and its 96 bytes end at 296,
     * where name_prefix starts. structLayout rejects a member whose offset is not a multiple of
     * its alignment, so dropping a padding element can make class initialization fail.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("last_component_id"),
        flecs_h.C_LONG.withName("min_id"),
        flecs_h.C_LONG.withName("max_id"),
        flecs_h.C_FLOAT.withName("delta_time_raw"),
        flecs_h.C_FLOAT.withName("delta_time"),
        flecs_h.C_FLOAT.withName("time_scale"),
        flecs_h.C_FLOAT.withName("target_fps"),
        flecs_h.C_FLOAT.withName("frame_time_total"),
        flecs_h.C_FLOAT.withName("system_time_total"),
        flecs_h.C_FLOAT.withName("emit_time_total"),
        flecs_h.C_FLOAT.withName("merge_time_total"),
        flecs_h.C_FLOAT.withName("rematch_time_total"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_DOUBLE.withName("world_time_total"),
        flecs_h.C_DOUBLE.withName("world_time_total_raw"),
        flecs_h.C_LONG.withName("frame_count_total"),
        flecs_h.C_LONG.withName("merge_count_total"),
        flecs_h.C_LONG.withName("eval_comp_monitors_total"),
        flecs_h.C_LONG.withName("rematch_count_total"),
        flecs_h.C_LONG.withName("id_create_total"),
        flecs_h.C_LONG.withName("id_delete_total"),
        flecs_h.C_LONG.withName("table_create_total"),
        flecs_h.C_LONG.withName("table_delete_total"),
        flecs_h.C_LONG.withName("pipeline_build_count_total"),
        flecs_h.C_LONG.withName("systems_ran_total"),
        flecs_h.C_LONG.withName("observers_ran_total"),
        flecs_h.C_LONG.withName("queries_ran_total"),
        flecs_h.C_INT.withName("tag_id_count"),
        flecs_h.C_INT.withName("component_id_count"),
        flecs_h.C_INT.withName("pair_id_count"),
        flecs_h.C_INT.withName("table_count"),
        flecs_h.C_INT.withName("creation_time"),
        MemoryLayout.paddingLayout(4),
        ecs_world_info_t.cmd.layout().withName("cmd"),
        flecs_h.C_POINTER.withName("name_prefix")
    ).withName("ecs_world_info_t");
    /**
     * Returns the one shared, immutable layout object. sizeof, allocate, allocateArray, asSlice
     * and reinterpret all size their segments from it, and callers may hand it to an allocator
     * directly.
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * Static initializers run in textual order, so this must stay below the $LAYOUT declaration;
     * placed above it, $LAYOUT would still be null here. The cast fails class initialization if
     * the named member is not a long layout, which ties the Java types of the accessors to the
     * struct definition.
     */
    private static final ValueLayout.OfLong last_component_id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("last_component_id"));
    /**
     * Exposes the member layout so callers can build var handles or copy the field with
     * MemorySegment.copy without restating its type.
     */
    public static final ValueLayout.OfLong last_component_id$layout() {
        return last_component_id$LAYOUT;
    }
    /**
     * byteOffset walks the layout instead of using a literal, so offsets follow any change to the
     * struct definition. This member comes first, so its offset is 0.
     */
    private static final long last_component_id$OFFSET = $LAYOUT.byteOffset(groupElement("last_component_id"));
    /**
     * Byte offset from the start of the struct, for callers that address the member with their own
     * get, set or copy calls.
     */
    public static final long last_component_id$offset() {
        return last_component_id$OFFSET;
    }
    /**
     * Reads the long at the member's offset. The segment must be alive and at least offset plus 8
     * bytes long, or get throws. Nothing checks that the segment really holds this struct.
     */
    public static long last_component_id(MemorySegment struct) {
        return struct.get(last_component_id$LAYOUT, last_component_id$OFFSET);
    }
    /**
     * Writes in place into the caller's segment, so native code sharing that memory sees the new
     * value. A read-only segment makes set throw.
     */
    public static void last_component_id(MemorySegment struct, long fieldValue) {
        struct.set(last_component_id$LAYOUT, last_component_id$OFFSET, fieldValue);
    }
    /**
     * Second long, at offset 8. The same select, offset, getter and setter pattern repeats for
     * every scalar member below.
     */
    private static final ValueLayout.OfLong min_id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("min_id"));
    public static final ValueLayout.OfLong min_id$layout() {
        return min_id$LAYOUT;
    }
    private static final long min_id$OFFSET = $LAYOUT.byteOffset(groupElement("min_id"));
    public static final long min_id$offset() {
        return min_id$OFFSET;
    }
    public static long min_id(MemorySegment struct) {
        return struct.get(min_id$LAYOUT, min_id$OFFSET);
    }
    public static void min_id(MemorySegment struct, long fieldValue) {
        struct.set(min_id$LAYOUT, min_id$OFFSET, fieldValue);
    }
    /**
     * Offset 16, the last of the leading longs, which end at byte 24.
     */
    private static final ValueLayout.OfLong max_id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("max_id"));
    public static final ValueLayout.OfLong max_id$layout() {
        return max_id$LAYOUT;
    }
    private static final long max_id$OFFSET = $LAYOUT.byteOffset(groupElement("max_id"));
    public static final long max_id$offset() {
        return max_id$OFFSET;
    }
    public static long max_id(MemorySegment struct) {
        return struct.get(max_id$LAYOUT, max_id$OFFSET);
    }
    public static void max_id(MemorySegment struct, long fieldValue) {
        struct.set(max_id$LAYOUT, max_id$OFFSET, fieldValue);
    }
    /**
     * First float, selected as OfFloat, a 4-byte value at offset 24. Its accessors read and write
     * a Java float with no widening.
     */
    private static final ValueLayout.OfFloat delta_time_raw$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(groupElement("delta_time_raw"));
    public static final ValueLayout.OfFloat delta_time_raw$layout() {
        return delta_time_raw$LAYOUT;
    }
    private static final long delta_time_raw$OFFSET = $LAYOUT.byteOffset(groupElement("delta_time_raw"));
    public static final long delta_time_raw$offset() {
        return delta_time_raw$OFFSET;
    }
    /**
     * Reads 4 bytes as a float. If the segment's address at this offset is not 4-byte aligned, get
     * throws.
     */
    public static float delta_time_raw(MemorySegment struct) {
        return struct.get(delta_time_raw$LAYOUT, delta_time_raw$OFFSET);
    }
    public static void delta_time_raw(MemorySegment struct, float fieldValue) {
        struct.set(delta_time_raw$LAYOUT, delta_time_raw$OFFSET, fieldValue);
    }
    /**
     * Offset 28, directly after delta_time_raw with no gap, because floats need only 4-byte
     * alignment.
     */
    private static final ValueLayout.OfFloat delta_time$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(groupElement("delta_time"));
    public static final ValueLayout.OfFloat delta_time$layout() {
        return delta_time$LAYOUT;
    }
    private static final long delta_time$OFFSET = $LAYOUT.byteOffset(groupElement("delta_time"));
    public static final long delta_time$offset() {
        return delta_time$OFFSET;
    }
    public static float delta_time(MemorySegment struct) {
        return struct.get(delta_time$LAYOUT, delta_time$OFFSET);
    }
    public static void delta_time(MemorySegment struct, float fieldValue) {
        struct.set(delta_time$LAYOUT, delta_time$OFFSET, fieldValue);
    }
    /**
     * Offset 32, so a segment shorter than 36 bytes makes this getter and setter throw.
     */
    private static final ValueLayout.OfFloat time_scale$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(groupElement("time_scale"));
    public static final ValueLayout.OfFloat time_scale$layout() {
        return time_scale$LAYOUT;
    }
    private static final long time_scale$OFFSET = $LAYOUT.byteOffset(groupElement("time_scale"));
    public static final long time_scale$offset() {
        return time_scale$OFFSET;
    }
    public static float time_scale(MemorySegment struct) {
        return struct.get(time_scale$LAYOUT, time_scale$OFFSET);
    }
    public static void time_scale(MemorySegment struct, float fieldValue) {
        struct.set(time_scale$LAYOUT, time_scale$OFFSET, fieldValue);
    }
    /**
     * Offset 36, ending at byte 40.
     */
    private static final ValueLayout.OfFloat target_fps$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(groupElement("target_fps"));
    public static final ValueLayout.OfFloat target_fps$layout() {
        return target_fps$LAYOUT;
    }
    private static final long target_fps$OFFSET = $LAYOUT.byteOffset(groupElement("target_fps"));
    public static final long target_fps$offset() {
        return target_fps$OFFSET;
    }
    public static float target_fps(MemorySegment struct) {
        return struct.get(target_fps$LAYOUT, target_fps$OFFSET);
    }
    public static void target_fps(MemorySegment struct, float fieldValue) {
        struct.set(target_fps$LAYOUT, target_fps$OFFSET, fieldValue);
    }
    /**
     * Offset 40. The remaining floats follow at 4-byte steps up to rematch_time_total at 56.
     */
    private static final ValueLayout.OfFloat frame_time_total$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(groupElement("frame_time_total"));
    public static final ValueLayout.OfFloat frame_time_total$layout() {
        return frame_time_total$LAYOUT;
    }
    private static final long frame_time_total$OFFSET = $LAYOUT.byteOffset(groupElement("frame_time_total"));
    public static final long frame_time_total$offset() {
        return frame_time_total$OFFSET;
    }
    public static float frame_time_total(MemorySegment struct) {
        return struct.get(frame_time_total$LAYOUT, frame_time_total$OFFSET);
    }
    public static void frame_time_total(MemorySegment struct, float fieldValue) {
        struct.set(frame_time_total$LAYOUT, frame_time_total$OFFSET, fieldValue);
    }
    /**
     * Offset 44, which is 24 plus five floats of 4 bytes each.
     */
    private static final ValueLayout.OfFloat system_time_total$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(groupElement("system_time_total"));
    public static final ValueLayout.OfFloat system_time_total$layout() {
        return system_time_total$LAYOUT;
    }
    private static final long system_time_total$OFFSET = $LAYOUT.byteOffset(groupElement("system_time_total"));
    public static final long system_time_total$offset() {
        return system_time_total$OFFSET;
    }
    public static float system_time_total(MemorySegment struct) {
        return struct.get(system_time_total$LAYOUT, system_time_total$OFFSET);
    }
    public static void system_time_total(MemorySegment struct, float fieldValue) {
        struct.set(system_time_total$LAYOUT, system_time_total$OFFSET, fieldValue);
    }
    /**
     * Offset 48. Like every setter here, its setter writes the value as given, with no range or
     * NaN check.
     */
    private static final ValueLayout.OfFloat emit_time_total$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(groupElement("emit_time_total"));
    public static final ValueLayout.OfFloat emit_time_total$layout() {
        return emit_time_total$LAYOUT;
    }
    private static final long emit_time_total$OFFSET = $LAYOUT.byteOffset(groupElement("emit_time_total"));
    public static final long emit_time_total$offset() {
        return emit_time_total$OFFSET;
    }
    public static float emit_time_total(MemorySegment struct) {
        return struct.get(emit_time_total$LAYOUT, emit_time_total$OFFSET);
    }
    public static void emit_time_total(MemorySegment struct, float fieldValue) {
        struct.set(emit_time_total$LAYOUT, emit_time_total$OFFSET, fieldValue);
    }
    /**
     * Offset 52.
     */
    private static final ValueLayout.OfFloat merge_time_total$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(groupElement("merge_time_total"));
    public static final ValueLayout.OfFloat merge_time_total$layout() {
        return merge_time_total$LAYOUT;
    }
    private static final long merge_time_total$OFFSET = $LAYOUT.byteOffset(groupElement("merge_time_total"));
    public static final long merge_time_total$offset() {
        return merge_time_total$OFFSET;
    }
    public static float merge_time_total(MemorySegment struct) {
        return struct.get(merge_time_total$LAYOUT, merge_time_total$OFFSET);
    }
    public static void merge_time_total(MemorySegment struct, float fieldValue) {
        struct.set(merge_time_total$LAYOUT, merge_time_total$OFFSET, fieldValue);
    }
    /**
     * Offset 56. As the last float it ends at 60; the padding after it is unnamed and has no
     * accessor.
     */
    private static final ValueLayout.OfFloat rematch_time_total$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(groupElement("rematch_time_total"));
    public static final ValueLayout.OfFloat rematch_time_total$layout() {
        return rematch_time_total$LAYOUT;
    }
    private static final long rematch_time_total$OFFSET = $LAYOUT.byteOffset(groupElement("rematch_time_total"));
    public static final long rematch_time_total$offset() {
        return rematch_time_total$OFFSET;
    }
    public static float rematch_time_total(MemorySegment struct) {
        return struct.get(rematch_time_total$LAYOUT, rematch_time_total$OFFSET);
    }
    public static void rematch_time_total(MemorySegment struct, float fieldValue) {
        struct.set(rematch_time_total$LAYOUT, rematch_time_total$OFFSET, fieldValue);
    }
    /**
     * First double, at 64 rather than 60 because of the padding. OfDouble covers 8 bytes, so reads
     * need a segment of at least 72 bytes.
     */
    private static final ValueLayout.OfDouble world_time_total$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(groupElement("world_time_total"));
    public static final ValueLayout.OfDouble world_time_total$layout() {
        return world_time_total$LAYOUT;
    }
    private static final long world_time_total$OFFSET = $LAYOUT.byteOffset(groupElement("world_time_total"));
    public static final long world_time_total$offset() {
        return world_time_total$OFFSET;
    }
    /**
     * The segment's address at offset 64 must suit the double layout's alignment, or get throws.
     * Segments from allocate below carry the struct layout's alignment.
     */
    public static double world_time_total(MemorySegment struct) {
        return struct.get(world_time_total$LAYOUT, world_time_total$OFFSET);
    }
    public static void world_time_total(MemorySegment struct, double fieldValue) {
        // Overwrites all 8 bytes at offset 64; the neighbouring double at 72 is untouched.
        struct.set(world_time_total$LAYOUT, world_time_total$OFFSET, fieldValue);
    }
    /**
     * Offset 72, ending at 80, where the long counters resume without padding.
     */
    private static final ValueLayout.OfDouble world_time_total_raw$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(groupElement("world_time_total_raw"));
    public static final ValueLayout.OfDouble world_time_total_raw$layout() {
        return world_time_total_raw$LAYOUT;
    }
    private static final long world_time_total_raw$OFFSET = $LAYOUT.byteOffset(groupElement("world_time_total_raw"));
    public static final long world_time_total_raw$offset() {
        return world_time_total_raw$OFFSET;
    }
    public static double world_time_total_raw(MemorySegment struct) {
        return struct.get(world_time_total_raw$LAYOUT, world_time_total_raw$OFFSET);
    }
    public static void world_time_total_raw(MemorySegment struct, double fieldValue) {
        struct.set(world_time_total_raw$LAYOUT, world_time_total_raw$OFFSET, fieldValue);
    }
    /**
     * Offset 80. The next eleven longs follow at 8-byte steps up to queries_ran_total at 168.
     */
    private static final ValueLayout.OfLong frame_count_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("frame_count_total"));
    public static final ValueLayout.OfLong frame_count_total$layout() {
        return frame_count_total$LAYOUT;
    }
    private static final long frame_count_total$OFFSET = $LAYOUT.byteOffset(groupElement("frame_count_total"));
    public static final long frame_count_total$offset() {
        return frame_count_total$OFFSET;
    }
    /**
     * Returns a signed Java long, so bit patterns above Long.MAX_VALUE read as negative numbers.
     */
    public static long frame_count_total(MemorySegment struct) {
        return struct.get(frame_count_total$LAYOUT, frame_count_total$OFFSET);
    }
    public static void frame_count_total(MemorySegment struct, long fieldValue) {
        struct.set(frame_count_total$LAYOUT, frame_count_total$OFFSET, fieldValue);
    }
    /**
     * Offset 88, which is 80 plus one 8-byte long.
     */
    private static final ValueLayout.OfLong merge_count_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("merge_count_total"));
    public static final ValueLayout.OfLong merge_count_total$layout() {
        return merge_count_total$LAYOUT;
    }
    private static final long merge_count_total$OFFSET = $LAYOUT.byteOffset(groupElement("merge_count_total"));
    public static final long merge_count_total$offset() {
        return merge_count_total$OFFSET;
    }
    public static long merge_count_total(MemorySegment struct) {
        return struct.get(merge_count_total$LAYOUT, merge_count_total$OFFSET);
    }
    public static void merge_count_total(MemorySegment struct, long fieldValue) {
        struct.set(merge_count_total$LAYOUT, merge_count_total$OFFSET, fieldValue);
    }
    /**
     * Offset 96.
     */
    private static final ValueLayout.OfLong eval_comp_monitors_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("eval_comp_monitors_total"));
    public static final ValueLayout.OfLong eval_comp_monitors_total$layout() {
        return eval_comp_monitors_total$LAYOUT;
    }
    private static final long eval_comp_monitors_total$OFFSET = $LAYOUT.byteOffset(groupElement("eval_comp_monitors_total"));
    public static final long eval_comp_monitors_total$offset() {
        return eval_comp_monitors_total$OFFSET;
    }
    public static long eval_comp_monitors_total(MemorySegment struct) {
        return struct.get(eval_comp_monitors_total$LAYOUT, eval_comp_monitors_total$OFFSET);
    }
    public static void eval_comp_monitors_total(MemorySegment struct, long fieldValue) {
        struct.set(eval_comp_monitors_total$LAYOUT, eval_comp_monitors_total$OFFSET, fieldValue);
    }
    /**
     * Offset 104.
     */
    private static final ValueLayout.OfLong rematch_count_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("rematch_count_total"));
    public static final ValueLayout.OfLong rematch_count_total$layout() {
        return rematch_count_total$LAYOUT;
    }
    private static final long rematch_count_total$OFFSET = $LAYOUT.byteOffset(groupElement("rematch_count_total"));
    public static final long rematch_count_total$offset() {
        return rematch_count_total$OFFSET;
    }
    public static long rematch_count_total(MemorySegment struct) {
        return struct.get(rematch_count_total$LAYOUT, rematch_count_total$OFFSET);
    }
    public static void rematch_count_total(MemorySegment struct, long fieldValue) {
        struct.set(rematch_count_total$LAYOUT, rematch_count_total$OFFSET, fieldValue);
    }
    /**
     * Offset 112.
     */
    private static final ValueLayout.OfLong id_create_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("id_create_total"));
    public static final ValueLayout.OfLong id_create_total$layout() {
        return id_create_total$LAYOUT;
    }
    private static final long id_create_total$OFFSET = $LAYOUT.byteOffset(groupElement("id_create_total"));
    public static final long id_create_total$offset() {
        return id_create_total$OFFSET;
    }
    public static long id_create_total(MemorySegment struct) {
        return struct.get(id_create_total$LAYOUT, id_create_total$OFFSET);
    }
    public static void id_create_total(MemorySegment struct, long fieldValue) {
        struct.set(id_create_total$LAYOUT, id_create_total$OFFSET, fieldValue);
    }
    /**
     * Offset 120.
     */
    private static final ValueLayout.OfLong id_delete_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("id_delete_total"));
    public static final ValueLayout.OfLong id_delete_total$layout() {
        return id_delete_total$LAYOUT;
    }
    private static final long id_delete_total$OFFSET = $LAYOUT.byteOffset(groupElement("id_delete_total"));
    public static final long id_delete_total$offset() {
        return id_delete_total$OFFSET;
    }
    public static long id_delete_total(MemorySegment struct) {
        return struct.get(id_delete_total$LAYOUT, id_delete_total$OFFSET);
    }
    public static void id_delete_total(MemorySegment struct, long fieldValue) {
        struct.set(id_delete_total$LAYOUT, id_delete_total$OFFSET, fieldValue);
    }
    /**
     * Offset 128.
     */
    private static final ValueLayout.OfLong table_create_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("table_create_total"));
    public static final ValueLayout.OfLong table_create_total$layout() {
        return table_create_total$LAYOUT;
    }
    private static final long table_create_total$OFFSET = $LAYOUT.byteOffset(groupElement("table_create_total"));
    public static final long table_create_total$offset() {
        return table_create_total$OFFSET;
    }
    public static long table_create_total(MemorySegment struct) {
        return struct.get(table_create_total$LAYOUT, table_create_total$OFFSET);
    }
    public static void table_create_total(MemorySegment struct, long fieldValue) {
        struct.set(table_create_total$LAYOUT, table_create_total$OFFSET, fieldValue);
    }
    /**
     * Offset 136.
     */
    private static final ValueLayout.OfLong table_delete_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("table_delete_total"));
    public static final ValueLayout.OfLong table_delete_total$layout() {
        return table_delete_total$LAYOUT;
    }
    private static final long table_delete_total$OFFSET = $LAYOUT.byteOffset(groupElement("table_delete_total"));
    public static final long table_delete_total$offset() {
        return table_delete_total$OFFSET;
    }
    public static long table_delete_total(MemorySegment struct) {
        return struct.get(table_delete_total$LAYOUT, table_delete_total$OFFSET);
    }
    public static void table_delete_total(MemorySegment struct, long fieldValue) {
        struct.set(table_delete_total$LAYOUT, table_delete_total$OFFSET, fieldValue);
    }
    /**
     * Offset 144.
     */
    private static final ValueLayout.OfLong pipeline_build_count_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("pipeline_build_count_total"));
    public static final ValueLayout.OfLong pipeline_build_count_total$layout() {
        return pipeline_build_count_total$LAYOUT;
    }
    private static final long pipeline_build_count_total$OFFSET = $LAYOUT.byteOffset(groupElement("pipeline_build_count_total"));
    public static final long pipeline_build_count_total$offset() {
        return pipeline_build_count_total$OFFSET;
    }
    public static long pipeline_build_count_total(MemorySegment struct) {
        return struct.get(pipeline_build_count_total$LAYOUT, pipeline_build_count_total$OFFSET);
    }
    public static void pipeline_build_count_total(MemorySegment struct, long fieldValue) {
        struct.set(pipeline_build_count_total$LAYOUT, pipeline_build_count_total$OFFSET, fieldValue);
    }
    /**
     * Offset 152.
     */
    private static final ValueLayout.OfLong systems_ran_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("systems_ran_total"));
    public static final ValueLayout.OfLong systems_ran_total$layout() {
        return systems_ran_total$LAYOUT;
    }
    private static final long systems_ran_total$OFFSET = $LAYOUT.byteOffset(groupElement("systems_ran_total"));
    public static final long systems_ran_total$offset() {
        return systems_ran_total$OFFSET;
    }
    public static long systems_ran_total(MemorySegment struct) {
        return struct.get(systems_ran_total$LAYOUT, systems_ran_total$OFFSET);
    }
    public static void systems_ran_total(MemorySegment struct, long fieldValue) {
        struct.set(systems_ran_total$LAYOUT, systems_ran_total$OFFSET, fieldValue);
    }
    /**
     * Offset 160.
     */
    private static final ValueLayout.OfLong observers_ran_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("observers_ran_total"));
    public static final ValueLayout.OfLong observers_ran_total$layout() {
        return observers_ran_total$LAYOUT;
    }
    private static final long observers_ran_total$OFFSET = $LAYOUT.byteOffset(groupElement("observers_ran_total"));
    public static final long observers_ran_total$offset() {
        return observers_ran_total$OFFSET;
    }
    public static long observers_ran_total(MemorySegment struct) {
        return struct.get(observers_ran_total$LAYOUT, observers_ran_total$OFFSET);
    }
    public static void observers_ran_total(MemorySegment struct, long fieldValue) {
        struct.set(observers_ran_total$LAYOUT, observers_ran_total$OFFSET, fieldValue);
    }
    /**
     * Offset 168, the last long before the ints, ending at 176.
     */
    private static final ValueLayout.OfLong queries_ran_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("queries_ran_total"));
    public static final ValueLayout.OfLong queries_ran_total$layout() {
        return queries_ran_total$LAYOUT;
    }
    private static final long queries_ran_total$OFFSET = $LAYOUT.byteOffset(groupElement("queries_ran_total"));
    public static final long queries_ran_total$offset() {
        return queries_ran_total$OFFSET;
    }
    public static long queries_ran_total(MemorySegment struct) {
        return struct.get(queries_ran_total$LAYOUT, queries_ran_total$OFFSET);
    }
    public static void queries_ran_total(MemorySegment struct, long fieldValue) {
        struct.set(queries_ran_total$LAYOUT, queries_ran_total$OFFSET, fieldValue);
    }
    /**
     * First int, 4 bytes at offset 176, read and written as a Java int.
     */
    private static final ValueLayout.OfInt tag_id_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("tag_id_count"));
    public static final ValueLayout.OfInt tag_id_count$layout() {
        return tag_id_count$LAYOUT;
    }
    private static final long tag_id_count$OFFSET = $LAYOUT.byteOffset(groupElement("tag_id_count"));
    public static final long tag_id_count$offset() {
        return tag_id_count$OFFSET;
    }
    public static int tag_id_count(MemorySegment struct) {
        return struct.get(tag_id_count$LAYOUT, tag_id_count$OFFSET);
    }
    /**
     * Writes only 4 bytes, so callers holding a long must narrow it first; values outside the int
     * range would wrap during that narrowing.
     */
    public static void tag_id_count(MemorySegment struct, int fieldValue) {
        struct.set(tag_id_count$LAYOUT, tag_id_count$OFFSET, fieldValue);
    }
    /**
     * Offset 180.
     */
    private static final ValueLayout.OfInt component_id_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("component_id_count"));
    public static final ValueLayout.OfInt component_id_count$layout() {
        return component_id_count$LAYOUT;
    }
    private static final long component_id_count$OFFSET = $LAYOUT.byteOffset(groupElement("component_id_count"));
    public static final long component_id_count$offset() {
        return component_id_count$OFFSET;
    }
    public static int component_id_count(MemorySegment struct) {
        return struct.get(component_id_count$LAYOUT, component_id_count$OFFSET);
    }
    public static void component_id_count(MemorySegment struct, int fieldValue) {
        struct.set(component_id_count$LAYOUT, component_id_count$OFFSET, fieldValue);
    }
    /**
     * Offset 184.
     */
    private static final ValueLayout.OfInt pair_id_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("pair_id_count"));
    public static final ValueLayout.OfInt pair_id_count$layout() {
        return pair_id_count$LAYOUT;
    }
    private static final long pair_id_count$OFFSET = $LAYOUT.byteOffset(groupElement("pair_id_count"));
    public static final long pair_id_count$offset() {
        return pair_id_count$OFFSET;
    }
    public static int pair_id_count(MemorySegment struct) {
        return struct.get(pair_id_count$LAYOUT, pair_id_count$OFFSET);
    }
    public static void pair_id_count(MemorySegment struct, int fieldValue) {
        struct.set(pair_id_count$LAYOUT, pair_id_count$OFFSET, fieldValue);
    }
    /**
     * Offset 188.
     */
    private static final ValueLayout.OfInt table_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("table_count"));
    public static final ValueLayout.OfInt table_count$layout() {
        return table_count$LAYOUT;
    }
    private static final long table_count$OFFSET = $LAYOUT.byteOffset(groupElement("table_count"));
    public static final long table_count$offset() {
        return table_count$OFFSET;
    }
    public static int table_count(MemorySegment struct) {
        return struct.get(table_count$LAYOUT, table_count$OFFSET);
    }
    public static void table_count(MemorySegment struct, int fieldValue) {
        struct.set(table_count$LAYOUT, table_count$OFFSET, fieldValue);
    }
    /**
     * Offset 192, ending at 196. The second padding then brings the next member to 200.
     */
    private static final ValueLayout.OfInt creation_time$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(groupElement("creation_time"));
    public static final ValueLayout.OfInt creation_time$layout() {
        return creation_time$LAYOUT;
    }
    private static final long creation_time$OFFSET = $LAYOUT.byteOffset(groupElement("creation_time"));
    public static final long creation_time$offset() {
        return creation_time$OFFSET;
    }
    /**
     * Returns the raw 32-bit int with no unit conversion.
     */
    public static int creation_time(MemorySegment struct) {
        return struct.get(creation_time$LAYOUT, creation_time$OFFSET);
    }
    public static void creation_time(MemorySegment struct, int fieldValue) {
        struct.set(creation_time$LAYOUT, creation_time$OFFSET, fieldValue);
    }
    /**
     * Layout and accessors for the 96-byte block of twelve longs that the outer struct embeds by
     * value. Its methods expect a segment that starts at the block, such as the slice from the
     * outer cmd(struct), so its offsets count from 0 rather than from 200.
     */
    public static class cmd {

        /**
         * Package-private and empty for the same reason as the outer constructor: every member is
         * static.
         */
        cmd() {
            // Should not be called directly
        }
        /**
         * Twelve consecutive longs with no padding: add_count at 0, each next member 8 bytes
         * further, up to batched_command_count at 88, for 96 bytes in all. The outer $LAYOUT calls
         * cmd.layout(), which initializes this class first, so this layout exists before the outer
         * struct is built.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs_h.C_LONG.withName("add_count"),
            flecs_h.C_LONG.withName("remove_count"),
            flecs_h.C_LONG.withName("delete_count"),
            flecs_h.C_LONG.withName("clear_count"),
            flecs_h.C_LONG.withName("set_count"),
            flecs_h.C_LONG.withName("ensure_count"),
            flecs_h.C_LONG.withName("modified_count"),
            flecs_h.C_LONG.withName("discard_count"),
            flecs_h.C_LONG.withName("event_count"),
            flecs_h.C_LONG.withName("other_count"),
            flecs_h.C_LONG.withName("batched_entity_count"),
            flecs_h.C_LONG.withName("batched_command_count")
        ).withName("$anon$6488:5");
        /**
         * Used by the outer struct definition to embed this block, and by the sizing helpers at
         * the end of this class.
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }
        /**
         * Offset 0 within the block, which is byte 200 of the outer struct.
         */
        private static final ValueLayout.OfLong add_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("add_count"));
        public static final ValueLayout.OfLong add_count$layout() {
            return add_count$LAYOUT;
        }
        private static final long add_count$OFFSET = $LAYOUT.byteOffset(groupElement("add_count"));
        public static final long add_count$offset() {
            return add_count$OFFSET;
        }
        /**
         * Reads relative to the segment it is given. Passing the outer struct segment instead of
         * its cmd slice would read the bytes at 0, last_component_id, not this counter.
         */
        public static long add_count(MemorySegment struct) {
            return struct.get(add_count$LAYOUT, add_count$OFFSET);
        }
        public static void add_count(MemorySegment struct, long fieldValue) {
            struct.set(add_count$LAYOUT, add_count$OFFSET, fieldValue);
        }
        /**
         * Offset 8 in the block, byte 208 of the outer struct.
         */
        private static final ValueLayout.OfLong remove_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("remove_count"));
        public static final ValueLayout.OfLong remove_count$layout() {
            return remove_count$LAYOUT;
        }
        private static final long remove_count$OFFSET = $LAYOUT.byteOffset(groupElement("remove_count"));
        public static final long remove_count$offset() {
            return remove_count$OFFSET;
        }
        public static long remove_count(MemorySegment struct) {
            return struct.get(remove_count$LAYOUT, remove_count$OFFSET);
        }
        public static void remove_count(MemorySegment struct, long fieldValue) {
            struct.set(remove_count$LAYOUT, remove_count$OFFSET, fieldValue);
        }
        /**
         * Offset 16, outer byte 216.
         */
        private static final ValueLayout.OfLong delete_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("delete_count"));
        public static final ValueLayout.OfLong delete_count$layout() {
            return delete_count$LAYOUT;
        }
        private static final long delete_count$OFFSET = $LAYOUT.byteOffset(groupElement("delete_count"));
        public static final long delete_count$offset() {
            return delete_count$OFFSET;
        }
        public static long delete_count(MemorySegment struct) {
            return struct.get(delete_count$LAYOUT, delete_count$OFFSET);
        }
        public static void delete_count(MemorySegment struct, long fieldValue) {
            struct.set(delete_count$LAYOUT, delete_count$OFFSET, fieldValue);
        }
        /**
         * Offset 24, outer byte 224.
         */
        private static final ValueLayout.OfLong clear_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("clear_count"));
        public static final ValueLayout.OfLong clear_count$layout() {
            return clear_count$LAYOUT;
        }
        private static final long clear_count$OFFSET = $LAYOUT.byteOffset(groupElement("clear_count"));
        public static final long clear_count$offset() {
            return clear_count$OFFSET;
        }
        public static long clear_count(MemorySegment struct) {
            return struct.get(clear_count$LAYOUT, clear_count$OFFSET);
        }
        public static void clear_count(MemorySegment struct, long fieldValue) {
            struct.set(clear_count$LAYOUT, clear_count$OFFSET, fieldValue);
        }
        /**
         * Offset 32, outer byte 232.
         */
        private static final ValueLayout.OfLong set_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("set_count"));
        public static final ValueLayout.OfLong set_count$layout() {
            return set_count$LAYOUT;
        }
        private static final long set_count$OFFSET = $LAYOUT.byteOffset(groupElement("set_count"));
        public static final long set_count$offset() {
            return set_count$OFFSET;
        }
        public static long set_count(MemorySegment struct) {
            return struct.get(set_count$LAYOUT, set_count$OFFSET);
        }
        public static void set_count(MemorySegment struct, long fieldValue) {
            struct.set(set_count$LAYOUT, set_count$OFFSET, fieldValue);
        }
        /**
         * Offset 40, outer byte 240.
         */
        private static final ValueLayout.OfLong ensure_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("ensure_count"));
        public static final ValueLayout.OfLong ensure_count$layout() {
            return ensure_count$LAYOUT;
        }
        private static final long ensure_count$OFFSET = $LAYOUT.byteOffset(groupElement("ensure_count"));
        public static final long ensure_count$offset() {
            return ensure_count$OFFSET;
        }
        public static long ensure_count(MemorySegment struct) {
            return struct.get(ensure_count$LAYOUT, ensure_count$OFFSET);
        }
        public static void ensure_count(MemorySegment struct, long fieldValue) {
            struct.set(ensure_count$LAYOUT, ensure_count$OFFSET, fieldValue);
        }
        /**
         * Offset 48, outer byte 248.
         */
        private static final ValueLayout.OfLong modified_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("modified_count"));
        public static final ValueLayout.OfLong modified_count$layout() {
            return modified_count$LAYOUT;
        }
        private static final long modified_count$OFFSET = $LAYOUT.byteOffset(groupElement("modified_count"));
        public static final long modified_count$offset() {
            return modified_count$OFFSET;
        }
        public static long modified_count(MemorySegment struct) {
            return struct.get(modified_count$LAYOUT, modified_count$OFFSET);
        }
        public static void modified_count(MemorySegment struct, long fieldValue) {
            struct.set(modified_count$LAYOUT, modified_count$OFFSET, fieldValue);
        }
        /**
         * Offset 56, outer byte 256.
         */
        private static final ValueLayout.OfLong discard_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("discard_count"));
        public static final ValueLayout.OfLong discard_count$layout() {
            return discard_count$LAYOUT;
        }
        private static final long discard_count$OFFSET = $LAYOUT.byteOffset(groupElement("discard_count"));
        public static final long discard_count$offset() {
            return discard_count$OFFSET;
        }
        public static long discard_count(MemorySegment struct) {
            return struct.get(discard_count$LAYOUT, discard_count$OFFSET);
        }
        public static void discard_count(MemorySegment struct, long fieldValue) {
            struct.set(discard_count$LAYOUT, discard_count$OFFSET, fieldValue);
        }
        /**
         * Offset 64, outer byte 264.
         */
        private static final ValueLayout.OfLong event_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("event_count"));
        public static final ValueLayout.OfLong event_count$layout() {
            return event_count$LAYOUT;
        }
        private static final long event_count$OFFSET = $LAYOUT.byteOffset(groupElement("event_count"));
        public static final long event_count$offset() {
            return event_count$OFFSET;
        }
        public static long event_count(MemorySegment struct) {
            return struct.get(event_count$LAYOUT, event_count$OFFSET);
        }
        public static void event_count(MemorySegment struct, long fieldValue) {
            struct.set(event_count$LAYOUT, event_count$OFFSET, fieldValue);
        }
        /**
         * Offset 72, outer byte 272.
         */
        private static final ValueLayout.OfLong other_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("other_count"));
        public static final ValueLayout.OfLong other_count$layout() {
            return other_count$LAYOUT;
        }
        private static final long other_count$OFFSET = $LAYOUT.byteOffset(groupElement("other_count"));
        public static final long other_count$offset() {
            return other_count$OFFSET;
        }
        public static long other_count(MemorySegment struct) {
            return struct.get(other_count$LAYOUT, other_count$OFFSET);
        }
        public static void other_count(MemorySegment struct, long fieldValue) {
            struct.set(other_count$LAYOUT, other_count$OFFSET, fieldValue);
        }
        /**
         * Offset 80, outer byte 280.
         */
        private static final ValueLayout.OfLong batched_entity_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("batched_entity_count"));
        public static final ValueLayout.OfLong batched_entity_count$layout() {
            return batched_entity_count$LAYOUT;
        }
        private static final long batched_entity_count$OFFSET = $LAYOUT.byteOffset(groupElement("batched_entity_count"));
        public static final long batched_entity_count$offset() {
            return batched_entity_count$OFFSET;
        }
        public static long batched_entity_count(MemorySegment struct) {
            return struct.get(batched_entity_count$LAYOUT, batched_entity_count$OFFSET);
        }
        public static void batched_entity_count(MemorySegment struct, long fieldValue) {
            struct.set(batched_entity_count$LAYOUT, batched_entity_count$OFFSET, fieldValue);
        }
        /**
         * Offset 88, outer byte 288. The last counter ends the block at 96, outer byte 296.
         */
        private static final ValueLayout.OfLong batched_command_count$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(groupElement("batched_command_count"));
        public static final ValueLayout.OfLong batched_command_count$layout() {
            return batched_command_count$LAYOUT;
        }
        private static final long batched_command_count$OFFSET = $LAYOUT.byteOffset(groupElement("batched_command_count"));
        public static final long batched_command_count$offset() {
            return batched_command_count$OFFSET;
        }
        public static long batched_command_count(MemorySegment struct) {
            return struct.get(batched_command_count$LAYOUT, batched_command_count$OFFSET);
        }
        public static void batched_command_count(MemorySegment struct, long fieldValue) {
            struct.set(batched_command_count$LAYOUT, batched_command_count$OFFSET, fieldValue);
        }
        /**
         * Element index starts at 96 times index, so index 3 begins at byte 288. The
         * single-argument asSlice keeps everything from there to the end of array, not just one
         * block, and throws if the offset is negative or past the end.
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            return array.asSlice(layout().byteSize() * index);
        }
        /**
         * 96 bytes, taken from the layout rather than a constant.
         */
        public static long sizeof() { return layout().byteSize(); }
        /**
         * Size and alignment come from the layout; the allocator passed in decides the memory's
         * lifetime.
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }
        /**
         * A sequence layout of elementCount blocks laid end to end, so 5 elements take 480 bytes
         * and element i starts at 96 times i, matching asSlice.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }
        /**
         * One-element form of the overload below, resizing addr to 96 bytes.
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            return reinterpret(addr, 1, arena, cleanup);
        }
        /**
         * Gives a native address a size of elementCount times 96 bytes and the arena's lifetime,
         * and cleanup, which may be null, runs when that arena closes. reinterpret is a restricted
         * method, so native access must be enabled. It does not verify that the memory really
         * holds that many blocks.
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }
    /**
     * Selected as a GroupLayout because this member is a nested struct, not a scalar value; the
     * cast fails class initialization otherwise.
     */
    private static final GroupLayout cmd$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("cmd"));
    public static final GroupLayout cmd$layout() {
        return cmd$LAYOUT;
    }
    /**
     * Offset 200, just after the second padding.
     */
    private static final long cmd$OFFSET = $LAYOUT.byteOffset(groupElement("cmd"));
    public static final long cmd$offset() {
        return cmd$OFFSET;
    }
    /**
     * Returns a 96-byte view over bytes 200 to 296 of struct, not a copy. Writes through the
     * nested cmd accessors land in the struct's own memory, and the view shares the struct's
     * lifetime. This is the segment to pass to those accessors.
     */
    public static MemorySegment cmd(MemorySegment struct) {
        return struct.asSlice(cmd$OFFSET, cmd$LAYOUT.byteSize());
    }
    /**
     * Copies 96 bytes from the start of fieldValue into the struct, replacing all twelve counters
     * at once. fieldValue must hold at least 96 bytes or copy throws; any bytes beyond the first
     * 96 are ignored.
     */
    public static void cmd(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, cmd$OFFSET, cmd$LAYOUT.byteSize());
    }
    /**
     * The only pointer member, an AddressLayout at offset 296. Its size follows the platform's
     * address width.
     */
    private static final AddressLayout name_prefix$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("name_prefix"));
    public static final AddressLayout name_prefix$layout() {
        return name_prefix$LAYOUT;
    }
    private static final long name_prefix$OFFSET = $LAYOUT.byteOffset(groupElement("name_prefix"));
    public static final long name_prefix$offset() {
        return name_prefix$OFFSET;
    }
    /**
     * Returns the stored address as a MemorySegment; the pointed-to memory is neither read nor
     * copied here.
     */
    public static MemorySegment name_prefix(MemorySegment struct) {
        return struct.get(name_prefix$LAYOUT, name_prefix$OFFSET);
    }
    /**
     * Stores only the address of fieldValue, not its contents. The memory it points to must
     * therefore outlive any native use of this struct.
     */
    public static void name_prefix(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(name_prefix$LAYOUT, name_prefix$OFFSET, fieldValue);
    }
    /**
     * Element index starts at index times sizeof(). With an 8-byte address the struct is 304
     * bytes, so index 2 starts at 608. The result runs to the end of array rather than stopping
     * after one struct.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }
    /**
     * Sum of member and padding sizes: 296 plus the address size, since structLayout adds no
     * trailing padding of its own.
     */
    public static long sizeof() { return layout().byteSize(); }
    /**
     * One struct's worth of memory with the layout's alignment; the allocator passed in decides
     * its lifetime.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }
    /**
     * elementCount structs laid end to end with no gap between them, which asSlice relies on when
     * it multiplies by sizeof().
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }
    /**
     * Single-struct form of the overload below.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }
    /**
     * Resizes a native address to elementCount times sizeof() bytes and binds it to arena. The
     * view stays valid until the arena closes, and cleanup then runs if it is not null. Nothing
     * checks that the native memory is that large, and the call needs native access enabled.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
