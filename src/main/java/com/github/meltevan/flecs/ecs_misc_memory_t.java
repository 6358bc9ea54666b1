package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

/**
 * struct {
 *    int32_t bytes_world;
 *    int32_t bytes_observers;
 *    int32_t bytes_systems;
 *    int32_t bytes_pipelines;
 *    int32_t bytes_table_lookup;
 *    int32_t bytes_component_record_lookup;
 *    int32_t bytes_locked_components;
 *    int32_t bytes_type_info;
 *    int32_t bytes_commands;
 *    int32_t bytes_rematch_monitor;
 *    int32_t bytes_component_ids;
 *    int32_t bytes_reflection;
 *    int32_t bytes_tree_spawner;
 *    int32_t bytes_prefab_child_indices;
 *    int32_t bytes_stats;
 *    int32_t bytes_rest;
 * }
 */

public class ecs_misc_memory_t {

	/**
	 * The constructor is package-private and empty because all access is static and works on a
	 * MemorySegment. An instance would hold no state.
	 */
	ecs_misc_memory_t() {
		// Should not be called directly
	}

	/**
	 * The field order here must match the native struct exactly, because every offset below is
	 * derived from it. Each member is a 4-byte int with the same alignment, so no padding is
	 * inserted. The offsets are 0, 4, 8 and so on, up to bytes_rest at 60, and the struct is 64
	 * bytes. Moving, adding or removing an entry shifts every later offset and the total size.
	 */
	private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
		flecs_h.C_INT.withName("bytes_world"),
		flecs_h.C_INT.withName("bytes_observers"),
		flecs_h.C_INT.withName("bytes_systems"),
		flecs_h.C_INT.withName("bytes_pipelines"),
		flecs_h.C_INT.withName("bytes_table_lookup"),
		flecs_h.C_INT.withName("bytes_component_record_lookup"),
		flecs_h.C_INT.withName("bytes_locked_components"),
		flecs_h.C_INT.withName("bytes_type_info"),
		flecs_h.C_INT.withName("bytes_commands"),
		flecs_h.C_INT.withName("bytes_rematch_monitor"),
		flecs_h.C_INT.withName("bytes_component_ids"),
		flecs_h.C_INT.withName("bytes_reflection"),
		flecs_h.C_INT.withName("bytes_tree_spawner"),
		flecs_h.C_INT.withName("bytes_prefab_child_indices"),
		flecs_h.C_INT.withName("bytes_stats"),
		flecs_h.C_INT.withName("bytes_rest")
	).withName("$anon$15365:9");

	/**
	 * The layout of this struct
	 */
	public static final GroupLayout layout() {
		// The same layout instance is returned on every call, and allocation, sizing and slicing
		// all depend on it.
		return $LAYOUT;
	}

	/**
	 * The cast holds because every member of the layout is an int layout. If a member's type
	 * changed in the struct layout, this cast would fail during class initialization, and the
	 * whole class would become unusable.
	 */
	private static final OfInt bytes_world$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_world"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_world
	 * }
	 */
	public static final OfInt bytes_world$layout() {
		return bytes_world$LAYOUT;
	}

	/**
	 * Offsets are computed once from the layout by field name, so they stay correct as long as the
	 * name exists in the layout. A misspelt name fails here, during class loading, rather than at
	 * the first access.
	 */
	private static final long bytes_world$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_world"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_world
	 * }
	 */
	public static final long bytes_world$offset() {
		return bytes_world$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_world
	 * }
	 */
	public static int bytes_world(MemorySegment struct) {
		// The read is bounds-checked against the segment. A segment smaller than offset + 4 bytes
		// throws rather than reading past its end. An address that is not 4-byte aligned is also
		// rejected, because the int layout carries that alignment.
		return struct.get(bytes_world$LAYOUT, bytes_world$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_world
	 * }
	 */
	public static void bytes_world(MemorySegment struct, int fieldValue) {
		// Writes go straight into the segment's memory, so native code that shares the memory sees
		// the new value at once. A read-only segment makes this throw.
		struct.set(bytes_world$LAYOUT, bytes_world$OFFSET, fieldValue);
	}

	private static final OfInt bytes_observers$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_observers"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_observers
	 * }
	 */
	public static final OfInt bytes_observers$layout() {
		return bytes_observers$LAYOUT;
	}

	/**
	 * The offset is 4: the int after bytes_world.
	 */
	private static final long bytes_observers$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_observers"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_observers
	 * }
	 */
	public static final long bytes_observers$offset() {
		return bytes_observers$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_observers
	 * }
	 */
	public static int bytes_observers(MemorySegment struct) {
		// Like every getter here, this returns a signed 32-bit value, so a native count above the
		// int range would show up as a negative number.
		return struct.get(bytes_observers$LAYOUT, bytes_observers$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_observers
	 * }
	 */
	public static void bytes_observers(MemorySegment struct, int fieldValue) {
		struct.set(bytes_observers$LAYOUT, bytes_observers$OFFSET, fieldValue);
	}

	private static final OfInt bytes_systems$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_systems"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_systems
	 * }
	 */
	public static final OfInt bytes_systems$layout() {
		return bytes_systems$LAYOUT;
	}

	/**
	 * The offset is 8.
	 */
	private static final long bytes_systems$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_systems"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_systems
	 * }
	 */
	public static final long bytes_systems$offset() {
		return bytes_systems$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_systems
	 * }
	 */
	public static int bytes_systems(MemorySegment struct) {
		return struct.get(bytes_systems$LAYOUT, bytes_systems$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_systems
	 * }
	 */
	public static void bytes_systems(MemorySegment struct, int fieldValue) {
		struct.set(bytes_systems$LAYOUT, bytes_systems$OFFSET, fieldValue);
	}

	private static final OfInt bytes_pipelines$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_pipelines"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_pipelines
	 * }
	 */
	public static final OfInt bytes_pipelines$layout() {
		return bytes_pipelines$LAYOUT;
	}

	/**
	 * The offset is 12.
	 */
	private static final long bytes_pipelines$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_pipelines"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_pipelines
	 * }
	 */
	public static final long bytes_pipelines$offset() {
		return bytes_pipelines$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_pipelines
	 * }
	 */
	public static int bytes_pipelines(MemorySegment struct) {
		return struct.get(bytes_pipelines$LAYOUT, bytes_pipelines$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_pipelines
	 * }
	 */
	public static void bytes_pipelines(MemorySegment struct, int fieldValue) {
		struct.set(bytes_pipelines$LAYOUT, bytes_pipelines$OFFSET, fieldValue);
	}

	private static final OfInt bytes_table_lookup$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_table_lookup"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_table_lookup
	 * }
	 */
	public static final OfInt bytes_table_lookup$layout() {
		return bytes_table_lookup$LAYOUT;
	}

	/**
	 * The offset is 16.
	 */
	private static final long bytes_table_lookup$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_table_lookup"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_table_lookup
	 * }
	 */
	public static final long bytes_table_lookup$offset() {
		return bytes_table_lookup$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_table_lookup
	 * }
	 */
	public static int bytes_table_lookup(MemorySegment struct) {
		return struct.get(bytes_table_lookup$LAYOUT, bytes_table_lookup$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_table_lookup
	 * }
	 */
	public static void bytes_table_lookup(MemorySegment struct, int fieldValue) {
		struct.set(bytes_table_lookup$LAYOUT, bytes_table_lookup$OFFSET, fieldValue);
	}

	private static final OfInt bytes_component_record_lookup$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_component_record_lookup"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_component_record_lookup
	 * }
	 */
	public static final OfInt bytes_component_record_lookup$layout() {
		return bytes_component_record_lookup$LAYOUT;
	}

	/**
	 * The offset is 20.
	 */
	private static final long bytes_component_record_lookup$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_component_record_lookup"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_component_record_lookup
	 * }
	 */
	public static final long bytes_component_record_lookup$offset() {
		return bytes_component_record_lookup$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_component_record_lookup
	 * }
	 */
	public static int bytes_component_record_lookup(MemorySegment struct) {
		return struct.get(bytes_component_record_lookup$LAYOUT, bytes_component_record_lookup$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_component_record_lookup
	 * }
	 */
	public static void bytes_component_record_lookup(MemorySegment struct, int fieldValue) {
		struct.set(bytes_component_record_lookup$LAYOUT, bytes_component_record_lookup$OFFSET, fieldValue);
	}

	private static final OfInt bytes_locked_components$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_locked_components"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_locked_components
	 * }
	 */
	public static final OfInt bytes_locked_components$layout() {
		return bytes_locked_components$LAYOUT;
	}

	/**
	 * The offset is 24.
	 */
	private static final long bytes_locked_components$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_locked_components"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_locked_components
	 * }
	 */
	public static final long bytes_locked_components$offset() {
		return bytes_locked_components$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_locked_components
	 * }
	 */
	public static int bytes_locked_components(MemorySegment struct) {
		return struct.get(bytes_locked_components$LAYOUT, bytes_locked_components$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_locked_components
	 * }
	 */
	public static void bytes_locked_components(MemorySegment struct, int fieldValue) {
		struct.set(bytes_locked_components$LAYOUT, bytes_locked_components$OFFSET, fieldValue);
	}

	private static final OfInt bytes_type_info$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_type_info"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_type_info
	 * }
	 */
	public static final OfInt bytes_type_info$layout() {
		return bytes_type_info$LAYOUT;
	}

	/**
	 * The offset is 28.
	 */
	private static final long bytes_type_info$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_type_info"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_type_info
	 * }
	 */
	public static final long bytes_type_info$offset() {
		return bytes_type_info$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_type_info
	 * }
	 */
	public static int bytes_type_info(MemorySegment struct) {
		return struct.get(bytes_type_info$LAYOUT, bytes_type_info$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_type_info
	 * }
	 */
	public static void bytes_type_info(MemorySegment struct, int fieldValue) {
		struct.set(bytes_type_info$LAYOUT, bytes_type_info$OFFSET, fieldValue);
	}

	private static final OfInt bytes_commands$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_commands"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_commands
	 * }
	 */
	public static final OfInt bytes_commands$layout() {
		return bytes_commands$LAYOUT;
	}

	/**
	 * The offset is 32, which is the midpoint of the 64-byte struct.
	 */
	private static final long bytes_commands$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_commands"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_commands
	 * }
	 */
	public static final long bytes_commands$offset() {
		return bytes_commands$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_commands
	 * }
	 */
	public static int bytes_commands(MemorySegment struct) {
		return struct.get(bytes_commands$LAYOUT, bytes_commands$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_commands
	 * }
	 */
	public static void bytes_commands(MemorySegment struct, int fieldValue) {
		struct.set(bytes_commands$LAYOUT, bytes_commands$OFFSET, fieldValue);
	}

	private static final OfInt bytes_rematch_monitor$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_rematch_monitor"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_rematch_monitor
	 * }
	 */
	public static final OfInt bytes_rematch_monitor$layout() {
		return bytes_rematch_monitor$LAYOUT;
	}

	/**
	 * The offset is 36.
	 */
	private static final long bytes_rematch_monitor$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_rematch_monitor"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_rematch_monitor
	 * }
	 */
	public static final long bytes_rematch_monitor$offset() {
		return bytes_rematch_monitor$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_rematch_monitor
	 * }
	 */
	public static int bytes_rematch_monitor(MemorySegment struct) {
		return struct.get(bytes_rematch_monitor$LAYOUT, bytes_rematch_monitor$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_rematch_monitor
	 * }
	 */
	public static void bytes_rematch_monitor(MemorySegment struct, int fieldValue) {
		struct.set(bytes_rematch_monitor$LAYOUT, bytes_rematch_monitor$OFFSET, fieldValue);
	}

	private static final OfInt bytes_component_ids$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_component_ids"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_component_ids
	 * }
	 */
	public static final OfInt bytes_component_ids$layout() {
		return bytes_component_ids$LAYOUT;
	}

	/**
	 * The offset is 40.
	 */
	private static final long bytes_component_ids$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_component_ids"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_component_ids
	 * }
	 */
	public static final long bytes_component_ids$offset() {
		return bytes_component_ids$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_component_ids
	 * }
	 */
	public static int bytes_component_ids(MemorySegment struct) {
		return struct.get(bytes_component_ids$LAYOUT, bytes_component_ids$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_component_ids
	 * }
	 */
	public static void bytes_component_ids(MemorySegment struct, int fieldValue) {
		struct.set(bytes_component_ids$LAYOUT, bytes_component_ids$OFFSET, fieldValue);
	}

	private static final OfInt bytes_reflection$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_reflection"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_reflection
	 * }
	 */
	public static final OfInt bytes_reflection$layout() {
		return bytes_reflection$LAYOUT;
	}

	/**
	 * The offset is 44.
	 */
	private static final long bytes_reflection$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_reflection"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_reflection
	 * }
	 */
	public static final long bytes_reflection$offset() {
		return bytes_reflection$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_reflection
	 * }
	 */
	public static int bytes_reflection(MemorySegment struct) {
		return struct.get(bytes_reflection$LAYOUT, bytes_reflection$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_reflection
	 * }
	 */
	public static void bytes_reflection(MemorySegment struct, int fieldValue) {
		struct.set(bytes_reflection$LAYOUT, bytes_reflection$OFFSET, fieldValue);
	}

	private static final OfInt bytes_tree_spawner$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_tree_spawner"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_tree_spawner
	 * }
	 */
	public static final OfInt bytes_tree_spawner$layout() {
		return bytes_tree_spawner$LAYOUT;
	}

	/**
	 * The offset is 48.
	 */
	private static final long bytes_tree_spawner$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_tree_spawner"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_tree_spawner
	 * }
	 */
	public static final long bytes_tree_spawner$offset() {
		return bytes_tree_spawner$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_tree_spawner
	 * }
	 */
	public static int bytes_tree_spawner(MemorySegment struct) {
		return struct.get(bytes_tree_spawner$LAYOUT, bytes_tree_spawner$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_tree_spawner
	 * }
	 */
	public static void bytes_tree_spawner(MemorySegment struct, int fieldValue) {
		struct.set(bytes_tree_spawner$LAYOUT, bytes_tree_spawner$OFFSET, fieldValue);
	}

	private static final OfInt bytes_prefab_child_indices$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_prefab_child_indices"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_prefab_child_indices
	 * }
	 */
	public static final OfInt bytes_prefab_child_indices$layout() {
		return bytes_prefab_child_indices$LAYOUT;
	}

	/**
	 * The offset is 52.
	 */
	private static final long bytes_prefab_child_indices$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_prefab_child_indices"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_prefab_child_indices
	 * }
	 */
	public static final long bytes_prefab_child_indices$offset() {
		return bytes_prefab_child_indices$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_prefab_child_indices
	 * }
	 */
	public static int bytes_prefab_child_indices(MemorySegment struct) {
		return struct.get(bytes_prefab_child_indices$LAYOUT, bytes_prefab_child_indices$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_prefab_child_indices
	 * }
	 */
	public static void bytes_prefab_child_indices(MemorySegment struct, int fieldValue) {
		struct.set(bytes_prefab_child_indices$LAYOUT, bytes_prefab_child_indices$OFFSET, fieldValue);
	}

	private static final OfInt bytes_stats$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_stats"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_stats
	 * }
	 */
	public static final OfInt bytes_stats$layout() {
		return bytes_stats$LAYOUT;
	}

	/**
	 * The offset is 56.
	 */
	private static final long bytes_stats$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_stats"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_stats
	 * }
	 */
	public static final long bytes_stats$offset() {
		return bytes_stats$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_stats
	 * }
	 */
	public static int bytes_stats(MemorySegment struct) {
		return struct.get(bytes_stats$LAYOUT, bytes_stats$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_stats
	 * }
	 */
	public static void bytes_stats(MemorySegment struct, int fieldValue) {
		struct.set(bytes_stats$LAYOUT, bytes_stats$OFFSET, fieldValue);
	}

	private static final OfInt bytes_rest$LAYOUT = (OfInt)$LAYOUT.select(groupElement("bytes_rest"));

	/**
	 * Layout for field:
	 * {@snippet lang=c :
	 * int32_t bytes_rest
	 * }
	 */
	public static final OfInt bytes_rest$layout() {
		return bytes_rest$LAYOUT;
	}

	/**
	 * The offset is 60, the last field. Its 4 bytes end exactly at the struct size of 64, with no
	 * trailing padding.
	 */
	private static final long bytes_rest$OFFSET = $LAYOUT.byteOffset(groupElement("bytes_rest"));

	/**
	 * Offset for field:
	 * {@snippet lang=c :
	 * int32_t bytes_rest
	 * }
	 */
	public static final long bytes_rest$offset() {
		return bytes_rest$OFFSET;
	}

	/**
	 * Getter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_rest
	 * }
	 */
	public static int bytes_rest(MemorySegment struct) {
		return struct.get(bytes_rest$LAYOUT, bytes_rest$OFFSET);
	}

	/**
	 * Setter for field:
	 * {@snippet lang=c :
	 * int32_t bytes_rest
	 * }
	 */
	public static void bytes_rest(MemorySegment struct, int fieldValue) {
		struct.set(bytes_rest$LAYOUT, bytes_rest$OFFSET, fieldValue);
	}

	/**
	 * Obtains a slice of {@code array} which selects the array element at {@code index}.
	 * The returned segment has address {@code array.address() + index * layout().byteSize()}
	 */
	public static MemorySegment asSlice(MemorySegment array, long index) {
		// Only the start offset is given, so the slice runs from the chosen element to the end of
		// the array, not just one element. For example, index 3 starts at 3 * 64 = 192 bytes. A
		// negative index, or one past the segment's end, makes asSlice throw instead of reading
		// outside the array.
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
		// Allocating with the struct layout gives 64 bytes at the struct's alignment. An arena
		// allocator normally zero-fills the memory, so every counter reads 0 until it is set.
		return allocator.allocate(layout());
	}

	/**
	 * Allocate an array of size {@code elementCount} using {@code allocator}.
	 * The returned segment has size {@code elementCount * layout().byteSize()}.
	 */
	public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
		// A sequence layout keeps each element at a multiple of the struct size. For example, 10
		// elements take 640 bytes, with element i at i * 64. Getters and setters on a result from
		// asSlice therefore line up with real element boundaries.
		return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
	}

	/**
	 * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
	 * The returned segment has size {@code layout().byteSize()}
	 */
	public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
		// This views the address as exactly one struct of 64 bytes, tied to the arena's lifetime.
		return reinterpret(addr, 1, arena, cleanup);
	}

	/**
	 * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
	 * The returned segment has size {@code elementCount * layout().byteSize()}
	 */
	public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
		// This changes no memory; it only gives the address a new size, lifetime and optional
		// cleanup action. For example, elementCount 4 gives a 256-byte view. The caller must know
		// that many structs really exist at addr, since reinterpret cannot check the native side.
		// A cleanup action, if given, runs when the arena closes.
		return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
	}
}
