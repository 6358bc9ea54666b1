package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_iter_to_json_desc_t {
 *     bool serialize_entity_ids;
 *     bool serialize_values;
 *     bool serialize_builtin;
 *     bool serialize_doc;
 *     bool serialize_full_paths;
 *     bool serialize_fields;
 *     bool serialize_inherited;
 *     bool serialize_table;
 *     bool serialize_type_info;
 *     bool serialize_field_info;
 *     bool serialize_query_info;
 *     bool serialize_query_plan;
 *     bool serialize_query_profile;
 *     bool dont_serialize_results;
 *     bool serialize_alerts;
 *     long serialize_refs;
 *     bool serialize_matches;
 *     bool serialize_parents_before_children;
 *     bool (*component_filter)(void *, long);
 *     void *query;
 * }
 * }
 */
public class ecs_iter_to_json_desc_t {

    ecs_iter_to_json_desc_t() {
        // Should not be called directly
    }

    /**
     * Field order and the two padding entries must match the native struct byte for byte;
     * structLayout rejects a member that lands off its alignment, so removing or resizing a
     * padding entry fails class initialization. With 8-byte long and pointer: 15 bools fill bytes
     * 0-14, one pad byte brings serialize_refs to 16, it ends at 24, the two bools take 24-25, six
     * pad bytes bring component_filter to 32, query sits at 40, and the struct is 48 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_BOOL.withName("serialize_entity_ids"),
        flecs_h.C_BOOL.withName("serialize_values"),
        flecs_h.C_BOOL.withName("serialize_builtin"),
        flecs_h.C_BOOL.withName("serialize_doc"),
        flecs_h.C_BOOL.withName("serialize_full_paths"),
        flecs_h.C_BOOL.withName("serialize_fields"),
        flecs_h.C_BOOL.withName("serialize_inherited"),
        flecs_h.C_BOOL.withName("serialize_table"),
        flecs_h.C_BOOL.withName("serialize_type_info"),
        flecs_h.C_BOOL.withName("serialize_field_info"),
        flecs_h.C_BOOL.withName("serialize_query_info"),
        flecs_h.C_BOOL.withName("serialize_query_plan"),
        flecs_h.C_BOOL.withName("serialize_query_profile"),
        flecs_h.C_BOOL.withName("dont_serialize_results"),
        flecs_h.C_BOOL.withName("serialize_alerts"),
        MemoryLayout.paddingLayout(1),
        flecs_h.C_LONG.withName("serialize_refs"),
        flecs_h.C_BOOL.withName("serialize_matches"),
        flecs_h.C_BOOL.withName("serialize_parents_before_children"),
        MemoryLayout.paddingLayout(6),
        flecs_h.C_POINTER.withName("component_filter"),
        flecs_h.C_POINTER.withName("query")
    ).withName("ecs_iter_to_json_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Each field's layout and offset are resolved once here from $LAYOUT by name, so a field
     * renamed in the layout but not here fails class initialization instead of reading the wrong
     * bytes.
     */
    private static final ValueLayout.OfBoolean serialize_entity_ids$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_entity_ids"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_entity_ids
     * }
     */
    public static final ValueLayout.OfBoolean serialize_entity_ids$layout() {
        return serialize_entity_ids$LAYOUT;
    }

    /**
     * The offset is fixed at class initialization; every getter and setter below reads at this
     * constant, not at a recomputed position.
     */
    private static final long serialize_entity_ids$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_entity_ids"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_entity_ids
     * }
     */
    public static final long serialize_entity_ids$offset() {
        return serialize_entity_ids$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_entity_ids
     * }
     */
    public static boolean serialize_entity_ids(MemorySegment struct) {
        // The segment must be at least offset plus one byte long and still alive, or the access
        // throws; no other check is made on what the memory holds.
        return struct.get(serialize_entity_ids$LAYOUT, serialize_entity_ids$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_entity_ids
     * }
     */
    public static void serialize_entity_ids(MemorySegment struct, boolean fieldValue) {
        // Writes only this one byte; neighbouring flags and padding are left as they are.
        struct.set(serialize_entity_ids$LAYOUT, serialize_entity_ids$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_values$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_values"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_values
     * }
     */
    public static final ValueLayout.OfBoolean serialize_values$layout() {
        return serialize_values$LAYOUT;
    }

    private static final long serialize_values$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_values"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_values
     * }
     */
    public static final long serialize_values$offset() {
        return serialize_values$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_values
     * }
     */
    public static boolean serialize_values(MemorySegment struct) {
        return struct.get(serialize_values$LAYOUT, serialize_values$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_values
     * }
     */
    public static void serialize_values(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_values$LAYOUT, serialize_values$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_builtin$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_builtin"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_builtin
     * }
     */
    public static final ValueLayout.OfBoolean serialize_builtin$layout() {
        return serialize_builtin$LAYOUT;
    }

    private static final long serialize_builtin$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_builtin"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_builtin
     * }
     */
    public static final long serialize_builtin$offset() {
        return serialize_builtin$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_builtin
     * }
     */
    public static boolean serialize_builtin(MemorySegment struct) {
        return struct.get(serialize_builtin$LAYOUT, serialize_builtin$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_builtin
     * }
     */
    public static void serialize_builtin(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_builtin$LAYOUT, serialize_builtin$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_doc$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_doc"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_doc
     * }
     */
    public static final ValueLayout.OfBoolean serialize_doc$layout() {
        return serialize_doc$LAYOUT;
    }

    private static final long serialize_doc$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_doc"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_doc
     * }
     */
    public static final long serialize_doc$offset() {
        return serialize_doc$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_doc
     * }
     */
    public static boolean serialize_doc(MemorySegment struct) {
        return struct.get(serialize_doc$LAYOUT, serialize_doc$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_doc
     * }
     */
    public static void serialize_doc(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_doc$LAYOUT, serialize_doc$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_full_paths$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_full_paths"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_full_paths
     * }
     */
    public static final ValueLayout.OfBoolean serialize_full_paths$layout() {
        return serialize_full_paths$LAYOUT;
    }

    private static final long serialize_full_paths$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_full_paths"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_full_paths
     * }
     */
    public static final long serialize_full_paths$offset() {
        return serialize_full_paths$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_full_paths
     * }
     */
    public static boolean serialize_full_paths(MemorySegment struct) {
        return struct.get(serialize_full_paths$LAYOUT, serialize_full_paths$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_full_paths
     * }
     */
    public static void serialize_full_paths(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_full_paths$LAYOUT, serialize_full_paths$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_fields$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_fields"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_fields
     * }
     */
    public static final ValueLayout.OfBoolean serialize_fields$layout() {
        return serialize_fields$LAYOUT;
    }

    private static final long serialize_fields$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_fields"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_fields
     * }
     */
    public static final long serialize_fields$offset() {
        return serialize_fields$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_fields
     * }
     */
    public static boolean serialize_fields(MemorySegment struct) {
        return struct.get(serialize_fields$LAYOUT, serialize_fields$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_fields
     * }
     */
    public static void serialize_fields(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_fields$LAYOUT, serialize_fields$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_inherited$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_inherited"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_inherited
     * }
     */
    public static final ValueLayout.OfBoolean serialize_inherited$layout() {
        return serialize_inherited$LAYOUT;
    }

    private static final long serialize_inherited$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_inherited"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_inherited
     * }
     */
    public static final long serialize_inherited$offset() {
        return serialize_inherited$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_inherited
     * }
     */
    public static boolean serialize_inherited(MemorySegment struct) {
        return struct.get(serialize_inherited$LAYOUT, serialize_inherited$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_inherited
     * }
     */
    public static void serialize_inherited(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_inherited$LAYOUT, serialize_inherited$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_table$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_table"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_table
     * }
     */
    public static final ValueLayout.OfBoolean serialize_table$layout() {
        return serialize_table$LAYOUT;
    }

    private static final long serialize_table$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_table"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_table
     * }
     */
    public static final long serialize_table$offset() {
        return serialize_table$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_table
     * }
     */
    public static boolean serialize_table(MemorySegment struct) {
        return struct.get(serialize_table$LAYOUT, serialize_table$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_table
     * }
     */
    public static void serialize_table(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_table$LAYOUT, serialize_table$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_type_info$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_type_info"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_type_info
     * }
     */
    public static final ValueLayout.OfBoolean serialize_type_info$layout() {
        return serialize_type_info$LAYOUT;
    }

    private static final long serialize_type_info$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_type_info"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_type_info
     * }
     */
    public static final long serialize_type_info$offset() {
        return serialize_type_info$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_type_info
     * }
     */
    public static boolean serialize_type_info(MemorySegment struct) {
        return struct.get(serialize_type_info$LAYOUT, serialize_type_info$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_type_info
     * }
     */
    public static void serialize_type_info(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_type_info$LAYOUT, serialize_type_info$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_field_info$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_field_info"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_field_info
     * }
     */
    public static final ValueLayout.OfBoolean serialize_field_info$layout() {
        return serialize_field_info$LAYOUT;
    }

    private static final long serialize_field_info$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_field_info"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_field_info
     * }
     */
    public static final long serialize_field_info$offset() {
        return serialize_field_info$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_field_info
     * }
     */
    public static boolean serialize_field_info(MemorySegment struct) {
        return struct.get(serialize_field_info$LAYOUT, serialize_field_info$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_field_info
     * }
     */
    public static void serialize_field_info(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_field_info$LAYOUT, serialize_field_info$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_query_info$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_query_info"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_query_info
     * }
     */
    public static final ValueLayout.OfBoolean serialize_query_info$layout() {
        return serialize_query_info$LAYOUT;
    }

    private static final long serialize_query_info$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_query_info"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_query_info
     * }
     */
    public static final long serialize_query_info$offset() {
        return serialize_query_info$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_query_info
     * }
     */
    public static boolean serialize_query_info(MemorySegment struct) {
        return struct.get(serialize_query_info$LAYOUT, serialize_query_info$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_query_info
     * }
     */
    public static void serialize_query_info(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_query_info$LAYOUT, serialize_query_info$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_query_plan$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_query_plan"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_query_plan
     * }
     */
    public static final ValueLayout.OfBoolean serialize_query_plan$layout() {
        return serialize_query_plan$LAYOUT;
    }

    private static final long serialize_query_plan$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_query_plan"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_query_plan
     * }
     */
    public static final long serialize_query_plan$offset() {
        return serialize_query_plan$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_query_plan
     * }
     */
    public static boolean serialize_query_plan(MemorySegment struct) {
        return struct.get(serialize_query_plan$LAYOUT, serialize_query_plan$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_query_plan
     * }
     */
    public static void serialize_query_plan(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_query_plan$LAYOUT, serialize_query_plan$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_query_profile$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_query_profile"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_query_profile
     * }
     */
    public static final ValueLayout.OfBoolean serialize_query_profile$layout() {
        return serialize_query_profile$LAYOUT;
    }

    private static final long serialize_query_profile$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_query_profile"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_query_profile
     * }
     */
    public static final long serialize_query_profile$offset() {
        return serialize_query_profile$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_query_profile
     * }
     */
    public static boolean serialize_query_profile(MemorySegment struct) {
        return struct.get(serialize_query_profile$LAYOUT, serialize_query_profile$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_query_profile
     * }
     */
    public static void serialize_query_profile(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_query_profile$LAYOUT, serialize_query_profile$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean dont_serialize_results$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("dont_serialize_results"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool dont_serialize_results
     * }
     */
    public static final ValueLayout.OfBoolean dont_serialize_results$layout() {
        return dont_serialize_results$LAYOUT;
    }

    private static final long dont_serialize_results$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("dont_serialize_results"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool dont_serialize_results
     * }
     */
    public static final long dont_serialize_results$offset() {
        return dont_serialize_results$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool dont_serialize_results
     * }
     */
    public static boolean dont_serialize_results(MemorySegment struct) {
        return struct.get(dont_serialize_results$LAYOUT, dont_serialize_results$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool dont_serialize_results
     * }
     */
    public static void dont_serialize_results(MemorySegment struct, boolean fieldValue) {
        struct.set(dont_serialize_results$LAYOUT, dont_serialize_results$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_alerts$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_alerts"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_alerts
     * }
     */
    public static final ValueLayout.OfBoolean serialize_alerts$layout() {
        return serialize_alerts$LAYOUT;
    }

    private static final long serialize_alerts$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_alerts"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_alerts
     * }
     */
    public static final long serialize_alerts$offset() {
        return serialize_alerts$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_alerts
     * }
     */
    public static boolean serialize_alerts(MemorySegment struct) {
        return struct.get(serialize_alerts$LAYOUT, serialize_alerts$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_alerts
     * }
     */
    public static void serialize_alerts(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_alerts$LAYOUT, serialize_alerts$OFFSET, fieldValue);
    }

    /**
     * This is the only wide integer among the flags, which is why padding precedes it and the two
     * following bools need trailing padding before the pointers.
     */
    private static final ValueLayout.OfLong serialize_refs$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_refs"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long serialize_refs
     * }
     */
    public static final ValueLayout.OfLong serialize_refs$layout() {
        return serialize_refs$LAYOUT;
    }

    private static final long serialize_refs$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_refs"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long serialize_refs
     * }
     */
    public static final long serialize_refs$offset() {
        return serialize_refs$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long serialize_refs
     * }
     */
    public static long serialize_refs(MemorySegment struct) {
        // A long read at this offset needs the segment to be aligned for a long, or the access
        // throws.
        return struct.get(serialize_refs$LAYOUT, serialize_refs$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long serialize_refs
     * }
     */
    public static void serialize_refs(MemorySegment struct, long fieldValue) {
        struct.set(serialize_refs$LAYOUT, serialize_refs$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_matches$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_matches"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_matches
     * }
     */
    public static final ValueLayout.OfBoolean serialize_matches$layout() {
        return serialize_matches$LAYOUT;
    }

    private static final long serialize_matches$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_matches"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_matches
     * }
     */
    public static final long serialize_matches$offset() {
        return serialize_matches$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_matches
     * }
     */
    public static boolean serialize_matches(MemorySegment struct) {
        return struct.get(serialize_matches$LAYOUT, serialize_matches$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_matches
     * }
     */
    public static void serialize_matches(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_matches$LAYOUT, serialize_matches$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean serialize_parents_before_children$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("serialize_parents_before_children"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool serialize_parents_before_children
     * }
     */
    public static final ValueLayout.OfBoolean serialize_parents_before_children$layout() {
        return serialize_parents_before_children$LAYOUT;
    }

    private static final long serialize_parents_before_children$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("serialize_parents_before_children"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool serialize_parents_before_children
     * }
     */
    public static final long serialize_parents_before_children$offset() {
        return serialize_parents_before_children$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool serialize_parents_before_children
     * }
     */
    public static boolean serialize_parents_before_children(MemorySegment struct) {
        return struct.get(serialize_parents_before_children$LAYOUT, serialize_parents_before_children$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool serialize_parents_before_children
     * }
     */
    public static void serialize_parents_before_children(MemorySegment struct, boolean fieldValue) {
        struct.set(serialize_parents_before_children$LAYOUT, serialize_parents_before_children$OFFSET, fieldValue);
    }

    /**
     * {@snippet lang=c :
     * bool (*component_filter)(void *, long)
     * }
     */
    public static final class component_filter {

        /**
         * Holds only static helpers for the function pointer stored in component_filter.
         */
        private component_filter() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * Receives the native void pointer argument as a MemorySegment and the long as a Java
             * long; the boolean returned goes back to native code as the filter result.
             */
            boolean apply(MemorySegment ptr, long id);
        }

        /**
         * Return type first, then the parameter layouts in native order; this must agree with both
         * Function.apply and the C signature, or calls pass arguments in the wrong registers.
         */
        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            flecs_h.C_BOOL,
            flecs_h.C_POINTER,
            flecs_h.C_LONG
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        /**
         * Built once and later bound to a specific Function instance per stub.
         */
        private static final MethodHandle UP$MH = flecs_h.upcallHandle(component_filter.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(component_filter.Function fi, Arena arena) {
            // The stub's address stays valid only while the arena is open; storing it into
            // component_filter and closing the arena first leaves native code calling freed code.
            // An exception thrown from apply inside an upcall cannot propagate to native code and
            // terminates the JVM.
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        /**
         * One downcall handle serves any function pointer of this signature, because the target
         * address is passed as the first argument at each call.
         */
        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the function pointer {@code funcPtr}, with given parameters
         */
        public static boolean invoke(MemorySegment funcPtr, MemorySegment ptr, long id) {
            try {
                // invokeExact needs the call site types to match the handle exactly, hence the
                // explicit boolean cast and untouched argument types.
                return (boolean)DOWN$MH.invokeExact(funcPtr, ptr, id);
            } catch (Error | RuntimeException ex) {
               // Unchecked throwables pass through unchanged so callers see the real failure.
               throw ex;
            } catch (Throwable ex$) {
               // invokeExact declares Throwable, but this handle can raise no checked exception,
               // so reaching here means an internal inconsistency.
               throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout component_filter$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("component_filter"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool (*component_filter)(void *, long)
     * }
     */
    public static final AddressLayout component_filter$layout() {
        return component_filter$LAYOUT;
    }

    private static final long component_filter$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("component_filter"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool (*component_filter)(void *, long)
     * }
     */
    public static final long component_filter$offset() {
        return component_filter$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool (*component_filter)(void *, long)
     * }
     */
    public static MemorySegment component_filter(MemorySegment struct) {
        // Returns a zero-length segment holding only the stored address; it must be reinterpreted
        // before its memory can be read, and a null pointer comes back as address zero.
        return struct.get(component_filter$LAYOUT, component_filter$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool (*component_filter)(void *, long)
     * }
     */
    public static void component_filter(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only the address of fieldValue; the memory it points to must outlive every native
        // use of this struct.
        struct.set(component_filter$LAYOUT, component_filter$OFFSET, fieldValue);
    }

    private static final AddressLayout query$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("query"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *query
     * }
     */
    public static final AddressLayout query$layout() {
        return query$LAYOUT;
    }

    private static final long query$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("query"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *query
     * }
     */
    public static final long query$offset() {
        return query$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *query
     * }
     */
    public static MemorySegment query(MemorySegment struct) {
        // Like component_filter, the result carries only the address, with no size or lifetime
        // attached.
        return struct.get(query$LAYOUT, query$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *query
     * }
     */
    public static void query(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is written; ownership of the pointed-to query stays with the caller.
        struct.set(query$LAYOUT, query$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the element to the end of array, not just one element; an index past
        // the end throws. For a 48-byte struct, index 2 starts at byte 96.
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
        // The allocator decides whether the memory is zeroed and how long it lives.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // Using a sequence layout keeps each element at the struct's size and alignment; a
        // negative count or an overflowing total size throws.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Shorthand for a single element.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives a raw address a size and lifetime so its fields can be read; the size is trusted
        // as given, so a wrong elementCount lets accesses run past the real native memory.
        // Cleanup, if not null, runs when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
