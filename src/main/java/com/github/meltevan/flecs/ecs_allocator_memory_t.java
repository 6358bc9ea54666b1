/*
 * Describes a native struct of eleven C ints as a fixed memory layout, with static helpers that
 * read and write each int inside a MemorySegment at its precomputed byte offset. The struct
 * layout, each member's layout and each offset are resolved once when the class initialises, so
 * the accessors do no path lookups per call. Callers get a segment from allocate, allocateArray or
 * reinterpret, step through arrays with asSlice, and pass that segment to the getter or setter for
 * each field. No state lives in instances.
 */
package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Holds only static members; the package-private constructor keeps other packages from creating
 * instances, which would carry no data anyway.
 */
public class ecs_allocator_memory_t {
    ecs_allocator_memory_t() {
        }

    /**
     * Returns the shared struct layout from which sizeof, allocation, slicing and reinterpretation
     * all take their sizes.
     */
    public static final GroupLayout layout() {
            return $LAYOUT;
        }

        /**
         * Members sit back to back with no padding; each is an OfInt of 4 bytes, so they fall at
         * offsets 0, 4, 8 and so on up to 40, and the whole struct is 44 bytes. Reordering or
         * inserting members here shifts every offset computed below, so the order must match the
         * native definition.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(flecs_h.C_INT.withName("bytes_graph_edge"), flecs_h.C_INT.withName("bytes_component_record"), flecs_h.C_INT.withName("bytes_pair_record"), flecs_h.C_INT.withName("bytes_table_diff"), flecs_h.C_INT.withName("bytes_sparse_chunk"), flecs_h.C_INT.withName("bytes_allocator"), flecs_h.C_INT.withName("bytes_stack_allocator"), flecs_h.C_INT.withName("bytes_cmd_entry_chunk"), flecs_h.C_INT.withName("bytes_query_impl"), flecs_h.C_INT.withName("bytes_query_cache"), flecs_h.C_INT.withName("bytes_misc")).withName("$anon$15386:9");

        /**
         * The select call finds the member, and the cast checks that it is an int layout; a
         * mismatch fails with ClassCastException while the class initialises.
         */
        private static final ValueLayout.OfInt bytes_graph_edge$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_graph_edge"));
        
        public static final ValueLayout.OfInt bytes_graph_edge$layout() {
            return bytes_graph_edge$LAYOUT;
        }

        /**
         * Resolves to 0, since this is the first member.
         */
        private static final long bytes_graph_edge$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_graph_edge"));

        public static final long bytes_graph_edge$offset() {
            return bytes_graph_edge$OFFSET;
        }
        
        /**
         * Reads 4 bytes at offset 0 of the given segment; the segment must reach at least the
         * member's end and be suitably aligned, otherwise the access throws instead of reading
         * adjacent memory.
         */
        public static int bytes_graph_edge(MemorySegment struct) {
            return struct.get(bytes_graph_edge$LAYOUT, bytes_graph_edge$OFFSET);
        }
        
        /**
         * Overwrites only this member's 4 bytes, leaving neighbouring members unchanged.
         */
        public static void bytes_graph_edge(MemorySegment struct, int fieldValue) {
            struct.set(bytes_graph_edge$LAYOUT, bytes_graph_edge$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfInt bytes_component_record$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_component_record"));
        
        public static final ValueLayout.OfInt bytes_component_record$layout() {
            return bytes_component_record$LAYOUT;
        }

        /**
         * Resolves to 4.
         */
        private static final long bytes_component_record$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_component_record"));

        public static final long bytes_component_record$offset() {
            return bytes_component_record$OFFSET;
        }
        
        public static int bytes_component_record(MemorySegment struct) {
            return struct.get(bytes_component_record$LAYOUT, bytes_component_record$OFFSET);
        }
        
        public static void bytes_component_record(MemorySegment struct, int fieldValue) {
            struct.set(bytes_component_record$LAYOUT, bytes_component_record$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfInt bytes_pair_record$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_pair_record"));
        
        public static final ValueLayout.OfInt bytes_pair_record$layout() {
            return bytes_pair_record$LAYOUT;
        }

        /**
         * Resolves to 8.
         */
        private static final long bytes_pair_record$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_pair_record"));

        public static final long bytes_pair_record$offset() {
            return bytes_pair_record$OFFSET;
        }
        
        public static int bytes_pair_record(MemorySegment struct) {
            return struct.get(bytes_pair_record$LAYOUT, bytes_pair_record$OFFSET);
        }
        
        public static void bytes_pair_record(MemorySegment struct, int fieldValue) {
            struct.set(bytes_pair_record$LAYOUT, bytes_pair_record$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfInt bytes_table_diff$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_table_diff"));
        
        public static final ValueLayout.OfInt bytes_table_diff$layout() {
            return bytes_table_diff$LAYOUT;
        }

        /**
         * Resolves to 12.
         */
        private static final long bytes_table_diff$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_table_diff"));

        public static final long bytes_table_diff$offset() {
            return bytes_table_diff$OFFSET;
        }
        
        public static int bytes_table_diff(MemorySegment struct) {
            return struct.get(bytes_table_diff$LAYOUT, bytes_table_diff$OFFSET);
        }
        
        public static void bytes_table_diff(MemorySegment struct, int fieldValue) {
            struct.set(bytes_table_diff$LAYOUT, bytes_table_diff$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfInt bytes_sparse_chunk$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_sparse_chunk"));
        
        public static final ValueLayout.OfInt bytes_sparse_chunk$layout() {
            return bytes_sparse_chunk$LAYOUT;
        }

        /**
         * Resolves to 16.
         */
        private static final long bytes_sparse_chunk$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_sparse_chunk"));

        public static final long bytes_sparse_chunk$offset() {
            return bytes_sparse_chunk$OFFSET;
        }
        
        public static int bytes_sparse_chunk(MemorySegment struct) {
            return struct.get(bytes_sparse_chunk$LAYOUT, bytes_sparse_chunk$OFFSET);
        }
        
        public static void bytes_sparse_chunk(MemorySegment struct, int fieldValue) {
            struct.set(bytes_sparse_chunk$LAYOUT, bytes_sparse_chunk$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfInt bytes_allocator$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_allocator"));
        
        public static final ValueLayout.OfInt bytes_allocator$layout() {
            return bytes_allocator$LAYOUT;
        }

        /**
         * Resolves to 20.
         */
        private static final long bytes_allocator$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_allocator"));

        public static final long bytes_allocator$offset() {
            return bytes_allocator$OFFSET;
        }
        
        public static int bytes_allocator(MemorySegment struct) {
            return struct.get(bytes_allocator$LAYOUT, bytes_allocator$OFFSET);
        }
        
        public static void bytes_allocator(MemorySegment struct, int fieldValue) {
            struct.set(bytes_allocator$LAYOUT, bytes_allocator$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfInt bytes_stack_allocator$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_stack_allocator"));
        
        public static final ValueLayout.OfInt bytes_stack_allocator$layout() {
            return bytes_stack_allocator$LAYOUT;
        }

        /**
         * Resolves to 24.
         */
        private static final long bytes_stack_allocator$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_stack_allocator"));

        public static final long bytes_stack_allocator$offset() {
            return bytes_stack_allocator$OFFSET;
        }
        
        public static int bytes_stack_allocator(MemorySegment struct) {
            return struct.get(bytes_stack_allocator$LAYOUT, bytes_stack_allocator$OFFSET);
        }
        
        public static void bytes_stack_allocator(MemorySegment struct, int fieldValue) {
            struct.set(bytes_stack_allocator$LAYOUT, bytes_stack_allocator$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfInt bytes_cmd_entry_chunk$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_cmd_entry_chunk"));
        
        public static final ValueLayout.OfInt bytes_cmd_entry_chunk$layout() {
            return bytes_cmd_entry_chunk$LAYOUT;
        }

        /**
         * Resolves to 28.
         */
        private static final long bytes_cmd_entry_chunk$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_cmd_entry_chunk"));

        public static final long bytes_cmd_entry_chunk$offset() {
            return bytes_cmd_entry_chunk$OFFSET;
        }
        
        public static int bytes_cmd_entry_chunk(MemorySegment struct) {
            return struct.get(bytes_cmd_entry_chunk$LAYOUT, bytes_cmd_entry_chunk$OFFSET);
        }
        
        public static void bytes_cmd_entry_chunk(MemorySegment struct, int fieldValue) {
            struct.set(bytes_cmd_entry_chunk$LAYOUT, bytes_cmd_entry_chunk$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfInt bytes_query_impl$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_query_impl"));
        
        public static final ValueLayout.OfInt bytes_query_impl$layout() {
            return bytes_query_impl$LAYOUT;
        }

        /**
         * Resolves to 32.
         */
        private static final long bytes_query_impl$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_query_impl"));

        public static final long bytes_query_impl$offset() {
            return bytes_query_impl$OFFSET;
        }
        
        public static int bytes_query_impl(MemorySegment struct) {
            return struct.get(bytes_query_impl$LAYOUT, bytes_query_impl$OFFSET);
        }
        
        public static void bytes_query_impl(MemorySegment struct, int fieldValue) {
            struct.set(bytes_query_impl$LAYOUT, bytes_query_impl$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfInt bytes_query_cache$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_query_cache"));
        
        public static final ValueLayout.OfInt bytes_query_cache$layout() {
            return bytes_query_cache$LAYOUT;
        }

        /**
         * Resolves to 36.
         */
        private static final long bytes_query_cache$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_query_cache"));

        public static final long bytes_query_cache$offset() {
            return bytes_query_cache$OFFSET;
        }
        
        public static int bytes_query_cache(MemorySegment struct) {
            return struct.get(bytes_query_cache$LAYOUT, bytes_query_cache$OFFSET);
        }
        
        public static void bytes_query_cache(MemorySegment struct, int fieldValue) {
            struct.set(bytes_query_cache$LAYOUT, bytes_query_cache$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfInt bytes_misc$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_misc"));
        
        public static final ValueLayout.OfInt bytes_misc$layout() {
            return bytes_misc$LAYOUT;
        }

        /**
         * Resolves to 40, the last 4 bytes of the 44-byte struct, so a segment shorter than 44
         * bytes can serve the earlier getters yet fail here.
         */
        private static final long bytes_misc$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_misc"));

        public static final long bytes_misc$offset() {
            return bytes_misc$OFFSET;
        }
        
        public static int bytes_misc(MemorySegment struct) {
            return struct.get(bytes_misc$LAYOUT, bytes_misc$OFFSET);
        }
        
        public static void bytes_misc(MemorySegment struct, int fieldValue) {
            struct.set(bytes_misc$LAYOUT, bytes_misc$OFFSET, fieldValue);
        }

        /**
         * Returns the part of array starting at element index, which begins 44 * index bytes in;
         * with index 3 the slice starts at byte 132. The slice runs to the end of array rather
         * than stopping after one struct, and an offset past the array's size throws
         * IndexOutOfBoundsException.
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * Gives 44 for this layout; the same value is the stride used by asSlice, allocateArray
         * and reinterpret.
         */
        public static long sizeof() {
            return layout().byteSize();
        }

        /**
         * The allocator receives the full layout, so the returned segment is 44 bytes and aligned
         * for its int members; how long it lives depends on the allocator passed in.
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }
        
        /**
         * Allocates elementCount structs contiguously as one sequence, so 10 elements take 440
         * bytes; sequenceLayout rejects a negative count.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Treats addr as pointing at exactly one struct.
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Gives a raw address, such as a zero-length one returned by native code, a length of 44 *
         * elementCount bytes and ties it to arena, so cleanup runs when the arena closes. Nothing
         * checks that the native memory really is that long, and MemorySegment.reinterpret is a
         * restricted method that needs native access enabled.
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    
}
