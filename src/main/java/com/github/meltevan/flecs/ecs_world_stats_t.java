package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_world_stats_t {
 *     int64_t first_;
 *     struct { // entities
 *         struct ecs_metric_t count;
 *         struct ecs_metric_t not_alive_count;
 *     } entities;
 *     struct { // components
 *         struct ecs_metric_t tag_count;
 *         struct ecs_metric_t component_count;
 *         struct ecs_metric_t pair_count;
 *         struct ecs_metric_t type_count;
 *         struct ecs_metric_t create_count;
 *         struct ecs_metric_t delete_count;
 *     } components;
 *     struct { // tables
 *         struct ecs_metric_t count;
 *         struct ecs_metric_t empty_count;
 *         struct ecs_metric_t create_count;
 *         struct ecs_metric_t delete_count;
 *     } tables;
 *     struct { // queries
 *         struct ecs_metric_t query_count;
 *         struct ecs_metric_t observer_count;
 *         struct ecs_metric_t system_count;
 *     } queries;
 *     struct { // commands
 *         struct ecs_metric_t add_count;
 *         struct ecs_metric_t remove_count;
 *         struct ecs_metric_t delete_count;
 *         struct ecs_metric_t clear_count;
 *         struct ecs_metric_t set_count;
 *         struct ecs_metric_t ensure_count;
 *         struct ecs_metric_t modified_count;
 *         struct ecs_metric_t other_count;
 *         struct ecs_metric_t discard_count;
 *         struct ecs_metric_t batched_entity_count;
 *         struct ecs_metric_t batched_count;
 *     } commands;
 *     struct { // frame
 *         struct ecs_metric_t frame_count;
 *         struct ecs_metric_t merge_count;
 *         struct ecs_metric_t rematch_count;
 *         struct ecs_metric_t pipeline_build_count;
 *         struct ecs_metric_t systems_ran;
 *         struct ecs_metric_t observers_ran;
 *         struct ecs_metric_t event_emit_count;
 *     } frame;
 *     struct { // performance
 *         struct ecs_metric_t world_time_raw;
 *         struct ecs_metric_t world_time;
 *         struct ecs_metric_t frame_time;
 *         struct ecs_metric_t system_time;
 *         struct ecs_metric_t emit_time;
 *         struct ecs_metric_t merge_time;
 *         struct ecs_metric_t rematch_time;
 *         struct ecs_metric_t fps;
 *         struct ecs_metric_t delta_time;
 *     } performance;
 *     struct { // memory
 *         struct ecs_metric_t alloc_count;
 *         struct ecs_metric_t realloc_count;
 *         struct ecs_metric_t free_count;
 *         struct ecs_metric_t outstanding_alloc_count;
 *         struct ecs_metric_t block_alloc_count;
 *         struct ecs_metric_t block_free_count;
 *         struct ecs_metric_t block_outstanding_alloc_count;
 *         struct ecs_metric_t stack_alloc_count;
 *         struct ecs_metric_t stack_free_count;
 *         struct ecs_metric_t stack_outstanding_alloc_count;
 *     } memory;
 *     struct { // http
 *         struct ecs_metric_t request_received_count;
 *         struct ecs_metric_t request_invalid_count;
 *         struct ecs_metric_t request_handled_ok_count;
 *         struct ecs_metric_t request_handled_error_count;
 *         struct ecs_metric_t request_not_handled_count;
 *         struct ecs_metric_t request_preflight_count;
 *         struct ecs_metric_t send_ok_count;
 *         struct ecs_metric_t send_error_count;
 *         struct ecs_metric_t busy_count;
 *     } http;
 *     int64_t last_;
 *     int32_t t;
 * };
 * }
 */
public class ecs_world_stats_t {

    /**
     * Instances carry no state. All access goes through the static methods that take a
     * MemorySegment, so nothing ever needs to construct this class.
     */
    ecs_world_stats_t() {
        // Should not be called directly
    }

    /**
     * Members are listed in the exact order of the native struct, so each offset below comes out
     * of this list. Inserting, dropping or reordering an entry shifts every later offset and makes
     * reads and writes land on the wrong native bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("first_"),
        entities.layout().withName("entities"),
        components.layout().withName("components"),
        tables.layout().withName("tables"),
        queries.layout().withName("queries"),
        commands.layout().withName("commands"),
        frame.layout().withName("frame"),
        performance.layout().withName("performance"),
        memory.layout().withName("memory"),
        http.layout().withName("http"),
        flecs_h.C_LONG.withName("last_"),
        flecs_h.C_INT.withName("t"),
        MemoryLayout.paddingLayout(4)
    ).withName("ecs_world_stats_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * This must stay below $LAYOUT. Static initialisers run in text order, so moving it above
     * would make select run on a null layout and fail class initialisation.
     */
    private static final ValueLayout.OfLong first__LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("first_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static final ValueLayout.OfLong first_$layout() {
        return first__LAYOUT;
    }

    /**
     * The byte offset is resolved once from the field name and cached. A rename in the layout list
     * must be matched here, or byteOffset throws IllegalArgumentException during class
     * initialisation.
     */
    private static final long first__OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("first_"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static final long first_$offset() {
        return first__OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static long first_(MemorySegment struct) {
        // The read uses the cached layout's byte order and alignment. A segment that is too short,
        // already closed, or accessed from a thread its arena does not allow makes the call throw
        // instead of returning a value.
        return struct.get(first__LAYOUT, first__OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static void first_(MemorySegment struct, long fieldValue) {
        // Only the eight bytes at the field offset are written, and neighbouring fields are left
        // untouched. A read-only segment makes this throw.
        struct.set(first__LAYOUT, first__OFFSET, fieldValue);
    }

    /**
     * {@snippet lang=c :
     * struct { // entities
     *     struct ecs_metric_t count;
     *     struct ecs_metric_t not_alive_count;
     * }
     * }
     */
    public static class entities {

        /**
         * Instances carry no state, because every accessor in this nested class is static and
         * takes the enclosing segment.
         */
        entities() {
            // Should not be called directly
        }

        /**
         * The nested struct is built only from metric sub-layouts in declaration order. Each field
         * offset is therefore a multiple of the metric size. For example, with metric size M,
         * count sits at 0 and not_alive_count at M.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            ecs_metric_t.layout().withName("count"),
            ecs_metric_t.layout().withName("not_alive_count")
        ).withName("$anon$14856:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        /**
         * The selected layout keeps the member name and is used only for its byte size in the
         * accessors.
         */
        private static final GroupLayout count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t count
         * }
         */
        public static final GroupLayout count$layout() {
            return count$LAYOUT;
        }

        /**
         * The offset is resolved when the class loads. A misspelled member name fails there rather
         * than at the first access.
         */
        private static final long count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t count
         * }
         */
        public static final long count$offset() {
            return count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t count
         * }
         */
        public static MemorySegment count(MemorySegment struct) {
            // The result is a view into the same native memory, not a copy. Writing through it
            // changes the enclosing struct, and it becomes unusable once the owning arena closes.
            return struct.asSlice(count$OFFSET, count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t count
         * }
         */
        public static void count(MemorySegment struct, MemorySegment fieldValue) {
            // This copies exactly byteSize() bytes, starting at offset 0 of fieldValue. A source
            // shorter than one metric makes the copy throw. A longer source is read only up to
            // that size.
            MemorySegment.copy(fieldValue, 0L, struct, count$OFFSET, count$LAYOUT.byteSize());
        }

        /**
         * The cast holds because the member was declared with a group layout. It must be kept
         * consistent with the list above.
         */
        private static final GroupLayout not_alive_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("not_alive_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t not_alive_count
         * }
         */
        public static final GroupLayout not_alive_count$layout() {
            return not_alive_count$LAYOUT;
        }

        /**
         * For example, with metric size M this offset equals M, directly after count, with no
         * padding, as long as the metric size is already a multiple of its alignment.
         */
        private static final long not_alive_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("not_alive_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t not_alive_count
         * }
         */
        public static final long not_alive_count$offset() {
            return not_alive_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t not_alive_count
         * }
         */
        public static MemorySegment not_alive_count(MemorySegment struct) {
            // This returns a live slice, so later native updates to this counter show through it.
            return struct.asSlice(not_alive_count$OFFSET, not_alive_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t not_alive_count
         * }
         */
        public static void not_alive_count(MemorySegment struct, MemorySegment fieldValue) {
            // The copy goes into the enclosing segment only. It fails if that segment is read-only
            // or too small to hold the field.
            MemorySegment.copy(fieldValue, 0L, struct, not_alive_count$OFFSET, not_alive_count$LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // Only the start is moved; the length is not limited to one element. For example,
            // index 3 starts at 3 times sizeof() and runs to the end of the array. A negative
            // index or one past the end makes asSlice throw.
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
            // The allocated segment is sized and aligned by the layout. Its lifetime belongs to
            // the allocator passed in, not to this class.
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // A sequence layout multiplies elementCount by the element size. A negative count, or
            // a product that overflows a long, throws instead of allocating.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            // This delegates with a count of one, so the result covers exactly one struct.
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            // The new size is trusted as given. It is not checked against the real native
            // allocation, so a wrong count exposes memory past the struct. reinterpret is a
            // restricted method and needs native access to be enabled.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    /**
     * The cached nested layout in the outer struct. Its size must equal
     * entities.layout().byteSize(), because it was taken from the same list entry.
     */
    private static final GroupLayout entities$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entities"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { // entities
     *     struct ecs_metric_t count;
     *     struct ecs_metric_t not_alive_count;
     * } entities
     * }
     */
    public static final GroupLayout entities$layout() {
        return entities$LAYOUT;
    }

    /**
     * This is the absolute offset within the whole stats struct and includes first_ before it. For
     * example, with an 8-byte first_, entities starts at 8.
     */
    private static final long entities$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entities"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { // entities
     *     struct ecs_metric_t count;
     *     struct ecs_metric_t not_alive_count;
     * } entities
     * }
     */
    public static final long entities$offset() {
        return entities$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { // entities
     *     struct ecs_metric_t count;
     *     struct ecs_metric_t not_alive_count;
     * } entities
     * }
     */
    public static MemorySegment entities(MemorySegment struct) {
        // The returned slice can be passed to the entities accessors, because their offsets are
        // relative to the start of this group.
        return struct.asSlice(entities$OFFSET, entities$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { // entities
     *     struct ecs_metric_t count;
     *     struct ecs_metric_t not_alive_count;
     * } entities
     * }
     */
    public static void entities(MemorySegment struct, MemorySegment fieldValue) {
        // The whole group is replaced as one block copy. Partial updates should go through the
        // nested setters instead.
        MemorySegment.copy(fieldValue, 0L, struct, entities$OFFSET, entities$LAYOUT.byteSize());
    }

    /**
     * {@snippet lang=c :
     * struct { // components
     *     struct ecs_metric_t tag_count;
     *     struct ecs_metric_t component_count;
     *     struct ecs_metric_t pair_count;
     *     struct ecs_metric_t type_count;
     *     struct ecs_metric_t create_count;
     *     struct ecs_metric_t delete_count;
     * }
     * }
     */
    public static class components {

        /**
         * Instances carry no state, because this nested class is used only through static
         * accessors.
         */
        components() {
            // Should not be called directly
        }

        /**
         * Six metric members in a fixed order. With metric size M, the group spans 6M bytes, and
         * delete_count starts at 5M.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            ecs_metric_t.layout().withName("tag_count"),
            ecs_metric_t.layout().withName("component_count"),
            ecs_metric_t.layout().withName("pair_count"),
            ecs_metric_t.layout().withName("type_count"),
            ecs_metric_t.layout().withName("create_count"),
            ecs_metric_t.layout().withName("delete_count")
        ).withName("$anon$14862:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        /**
         * This cast must match the group type of each metric entry.
         */
        private static final GroupLayout tag_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tag_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t tag_count
         * }
         */
        public static final GroupLayout tag_count$layout() {
            return tag_count$LAYOUT;
        }

        /**
         * The offset is relative to the components group, not to the whole stats struct.
         */
        private static final long tag_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tag_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t tag_count
         * }
         */
        public static final long tag_count$offset() {
            return tag_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t tag_count
         * }
         */
        public static MemorySegment tag_count(MemorySegment struct) {
            // This returns a writable view, not a snapshot.
            return struct.asSlice(tag_count$OFFSET, tag_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t tag_count
         * }
         */
        public static void tag_count(MemorySegment struct, MemorySegment fieldValue) {
            // Exactly one metric size is read from fieldValue at offset 0. A shorter source
            // throws.
            MemorySegment.copy(fieldValue, 0L, struct, tag_count$OFFSET, tag_count$LAYOUT.byteSize());
        }

        /**
         * For example, with metric size M this member starts at M within the group.
         */
        private static final GroupLayout component_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("component_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t component_count
         * }
         */
        public static final GroupLayout component_count$layout() {
            return component_count$LAYOUT;
        }

        /**
         * If the member is missing from the list above, class initialisation fails here.
         */
        private static final long component_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("component_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t component_count
         * }
         */
        public static final long component_count$offset() {
            return component_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t component_count
         * }
         */
        public static MemorySegment component_count(MemorySegment struct) {
            // The slice shares memory with the struct passed in.
            return struct.asSlice(component_count$OFFSET, component_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t component_count
         * }
         */
        public static void component_count(MemorySegment struct, MemorySegment fieldValue) {
            // The destination must be writable and large enough for offset plus size.
            MemorySegment.copy(fieldValue, 0L, struct, component_count$OFFSET, component_count$LAYOUT.byteSize());
        }

        /**
         * Third member, so with metric size M it starts at 2M.
         */
        private static final GroupLayout pair_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pair_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t pair_count
         * }
         */
        public static final GroupLayout pair_count$layout() {
            return pair_count$LAYOUT;
        }

        /**
         * This is resolved by name, so keep it matched with the layout list.
         */
        private static final long pair_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pair_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t pair_count
         * }
         */
        public static final long pair_count$offset() {
            return pair_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t pair_count
         * }
         */
        public static MemorySegment pair_count(MemorySegment struct) {
            // A live slice. Its lifetime follows the arena of struct.
            return struct.asSlice(pair_count$OFFSET, pair_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t pair_count
         * }
         */
        public static void pair_count(MemorySegment struct, MemorySegment fieldValue) {
            // Overwrites one metric worth of bytes only.
            MemorySegment.copy(fieldValue, 0L, struct, pair_count$OFFSET, pair_count$LAYOUT.byteSize());
        }

        /**
         * Fourth member, so with metric size M it starts at 3M.
         */
        private static final GroupLayout type_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t type_count
         * }
         */
        public static final GroupLayout type_count$layout() {
            return type_count$LAYOUT;
        }

        /**
         * The offset is cached at class load.
         */
        private static final long type_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t type_count
         * }
         */
        public static final long type_count$offset() {
            return type_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t type_count
         * }
         */
        public static MemorySegment type_count(MemorySegment struct) {
            // Returns a view, not a copy.
            return struct.asSlice(type_count$OFFSET, type_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t type_count
         * }
         */
        public static void type_count(MemorySegment struct, MemorySegment fieldValue) {
            // Reads the source from its first byte.
            MemorySegment.copy(fieldValue, 0L, struct, type_count$OFFSET, type_count$LAYOUT.byteSize());
        }

        /**
         * Fifth member. It has the same name as a member of tables but lives in a different group,
         * so the offsets are unrelated.
         */
        private static final GroupLayout create_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("create_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t create_count
         * }
         */
        public static final GroupLayout create_count$layout() {
            return create_count$LAYOUT;
        }

        /**
         * Relative to the components group: 4M with metric size M.
         */
        private static final long create_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("create_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t create_count
         * }
         */
        public static final long create_count$offset() {
            return create_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t create_count
         * }
         */
        public static MemorySegment create_count(MemorySegment struct) {
            // A writable view of that region.
            return struct.asSlice(create_count$OFFSET, create_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t create_count
         * }
         */
        public static void create_count(MemorySegment struct, MemorySegment fieldValue) {
            // Source bytes beyond one metric are ignored.
            MemorySegment.copy(fieldValue, 0L, struct, create_count$OFFSET, create_count$LAYOUT.byteSize());
        }

        /**
         * Last member of the group, at 5M with metric size M.
         */
        private static final GroupLayout delete_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("delete_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delete_count
         * }
         */
        public static final GroupLayout delete_count$layout() {
            return delete_count$LAYOUT;
        }

        /**
         * This offset plus one metric size equals the group size.
         */
        private static final long delete_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("delete_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delete_count
         * }
         */
        public static final long delete_count$offset() {
            return delete_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delete_count
         * }
         */
        public static MemorySegment delete_count(MemorySegment struct) {
            // A live slice into the struct.
            return struct.asSlice(delete_count$OFFSET, delete_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delete_count
         * }
         */
        public static void delete_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member's bytes.
            MemorySegment.copy(fieldValue, 0L, struct, delete_count$OFFSET, delete_count$LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // The length is not limited to one element. For example, index 2 starts at 2 times 6M
            // with metric size M.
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
            // Size and alignment come from the group layout.
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // A negative or overflowing elementCount throws.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            // A single-element reinterpretation.
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            // The size is not checked against real native memory. A restricted method.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    /**
     * The nested layout as it sits inside the outer struct.
     */
    private static final GroupLayout components$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("components"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { // components
     *     struct ecs_metric_t tag_count;
     *     struct ecs_metric_t component_count;
     *     struct ecs_metric_t pair_count;
     *     struct ecs_metric_t type_count;
     *     struct ecs_metric_t create_count;
     *     struct ecs_metric_t delete_count;
     * } components
     * }
     */
    public static final GroupLayout components$layout() {
        return components$LAYOUT;
    }

    /**
     * This is the absolute offset, equal to the entities offset plus the entities size, when no
     * padding is needed between them.
     */
    private static final long components$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("components"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { // components
     *     struct ecs_metric_t tag_count;
     *     struct ecs_metric_t component_count;
     *     struct ecs_metric_t pair_count;
     *     struct ecs_metric_t type_count;
     *     struct ecs_metric_t create_count;
     *     struct ecs_metric_t delete_count;
     * } components
     * }
     */
    public static final long components$offset() {
        return components$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { // components
     *     struct ecs_metric_t tag_count;
     *     struct ecs_metric_t component_count;
     *     struct ecs_metric_t pair_count;
     *     struct ecs_metric_t type_count;
     *     struct ecs_metric_t create_count;
     *     struct ecs_metric_t delete_count;
     * } components
     * }
     */
    public static MemorySegment components(MemorySegment struct) {
        // The returned slice can be used with the components accessors.
        return struct.asSlice(components$OFFSET, components$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { // components
     *     struct ecs_metric_t tag_count;
     *     struct ecs_metric_t component_count;
     *     struct ecs_metric_t pair_count;
     *     struct ecs_metric_t type_count;
     *     struct ecs_metric_t create_count;
     *     struct ecs_metric_t delete_count;
     * } components
     * }
     */
    public static void components(MemorySegment struct, MemorySegment fieldValue) {
        // Replaces the whole group at once.
        MemorySegment.copy(fieldValue, 0L, struct, components$OFFSET, components$LAYOUT.byteSize());
    }

    /**
     * {@snippet lang=c :
     * struct { // tables
     *     struct ecs_metric_t count;
     *     struct ecs_metric_t empty_count;
     *     struct ecs_metric_t create_count;
     *     struct ecs_metric_t delete_count;
     * }
     * }
     */
    public static class tables {

        /**
         * Instances carry no state.
         */
        tables() {
            // Should not be called directly
        }

        /**
         * Four metric members. With metric size M, the group spans 4M.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            ecs_metric_t.layout().withName("count"),
            ecs_metric_t.layout().withName("empty_count"),
            ecs_metric_t.layout().withName("create_count"),
            ecs_metric_t.layout().withName("delete_count")
        ).withName("$anon$14872:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        /**
         * This shares the name count with entities but belongs to a separate class and group.
         */
        private static final GroupLayout count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t count
         * }
         */
        public static final GroupLayout count$layout() {
            return count$LAYOUT;
        }

        /**
         * Zero within this group, because it is the first member.
         */
        private static final long count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t count
         * }
         */
        public static final long count$offset() {
            return count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t count
         * }
         */
        public static MemorySegment count(MemorySegment struct) {
            // Returns a live view.
            return struct.asSlice(count$OFFSET, count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t count
         * }
         */
        public static void count(MemorySegment struct, MemorySegment fieldValue) {
            // Copies one metric from offset 0 of the source.
            MemorySegment.copy(fieldValue, 0L, struct, count$OFFSET, count$LAYOUT.byteSize());
        }

        /**
         * Second member, at M.
         */
        private static final GroupLayout empty_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("empty_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t empty_count
         * }
         */
        public static final GroupLayout empty_count$layout() {
            return empty_count$LAYOUT;
        }

        /**
         * The offset is resolved by name at load.
         */
        private static final long empty_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("empty_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t empty_count
         * }
         */
        public static final long empty_count$offset() {
            return empty_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t empty_count
         * }
         */
        public static MemorySegment empty_count(MemorySegment struct) {
            // A view, not a snapshot.
            return struct.asSlice(empty_count$OFFSET, empty_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t empty_count
         * }
         */
        public static void empty_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, empty_count$OFFSET, empty_count$LAYOUT.byteSize());
        }

        /**
         * Third member, at 2M.
         */
        private static final GroupLayout create_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("create_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t create_count
         * }
         */
        public static final GroupLayout create_count$layout() {
            return create_count$LAYOUT;
        }

        /**
         * Relative to tables, not to components.
         */
        private static final long create_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("create_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t create_count
         * }
         */
        public static final long create_count$offset() {
            return create_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t create_count
         * }
         */
        public static MemorySegment create_count(MemorySegment struct) {
            // A live slice.
            return struct.asSlice(create_count$OFFSET, create_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t create_count
         * }
         */
        public static void create_count(MemorySegment struct, MemorySegment fieldValue) {
            // A source shorter than one metric throws.
            MemorySegment.copy(fieldValue, 0L, struct, create_count$OFFSET, create_count$LAYOUT.byteSize());
        }

        /**
         * Last member, at 3M.
         */
        private static final GroupLayout delete_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("delete_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delete_count
         * }
         */
        public static final GroupLayout delete_count$layout() {
            return delete_count$LAYOUT;
        }

        /**
         * This offset plus one metric size equals the group size.
         */
        private static final long delete_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("delete_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delete_count
         * }
         */
        public static final long delete_count$offset() {
            return delete_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delete_count
         * }
         */
        public static MemorySegment delete_count(MemorySegment struct) {
            // A writable view.
            return struct.asSlice(delete_count$OFFSET, delete_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delete_count
         * }
         */
        public static void delete_count(MemorySegment struct, MemorySegment fieldValue) {
            // Overwrites this metric only.
            MemorySegment.copy(fieldValue, 0L, struct, delete_count$OFFSET, delete_count$LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // The start moves by index times 4M. The length runs to the end of the array.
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
            // Lifetime is owned by the allocator.
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // A negative or overflowing count throws.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            // One element.
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            // The size is unchecked against native memory. A restricted method.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    /**
     * Cached from the outer layout.
     */
    private static final GroupLayout tables$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tables"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { // tables
     *     struct ecs_metric_t count;
     *     struct ecs_metric_t empty_count;
     *     struct ecs_metric_t create_count;
     *     struct ecs_metric_t delete_count;
     * } tables
     * }
     */
    public static final GroupLayout tables$layout() {
        return tables$LAYOUT;
    }

    /**
     * The absolute offset, after the entities and components groups.
     */
    private static final long tables$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tables"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { // tables
     *     struct ecs_metric_t count;
     *     struct ecs_metric_t empty_count;
     *     struct ecs_metric_t create_count;
     *     struct ecs_metric_t delete_count;
     * } tables
     * }
     */
    public static final long tables$offset() {
        return tables$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { // tables
     *     struct ecs_metric_t count;
     *     struct ecs_metric_t empty_count;
     *     struct ecs_metric_t create_count;
     *     struct ecs_metric_t delete_count;
     * } tables
     * }
     */
    public static MemorySegment tables(MemorySegment struct) {
        // Usable with the tables accessors.
        return struct.asSlice(tables$OFFSET, tables$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { // tables
     *     struct ecs_metric_t count;
     *     struct ecs_metric_t empty_count;
     *     struct ecs_metric_t create_count;
     *     struct ecs_metric_t delete_count;
     * } tables
     * }
     */
    public static void tables(MemorySegment struct, MemorySegment fieldValue) {
        // A whole-group copy.
        MemorySegment.copy(fieldValue, 0L, struct, tables$OFFSET, tables$LAYOUT.byteSize());
    }

    /**
     * {@snippet lang=c :
     * struct { // queries
     *     struct ecs_metric_t query_count;
     *     struct ecs_metric_t observer_count;
     *     struct ecs_metric_t system_count;
     * }
     * }
     */
    public static class queries {

        /**
         * Instances carry no state.
         */
        queries() {
            // Should not be called directly
        }

        /**
         * Three metric members, spanning 3M.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            ecs_metric_t.layout().withName("query_count"),
            ecs_metric_t.layout().withName("observer_count"),
            ecs_metric_t.layout().withName("system_count")
        ).withName("$anon$14880:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        /**
         * The cast must match the metric group type.
         */
        private static final GroupLayout query_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("query_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t query_count
         * }
         */
        public static final GroupLayout query_count$layout() {
            return query_count$LAYOUT;
        }

        /**
         * Zero within the group.
         */
        private static final long query_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("query_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t query_count
         * }
         */
        public static final long query_count$offset() {
            return query_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t query_count
         * }
         */
        public static MemorySegment query_count(MemorySegment struct) {
            // A live view.
            return struct.asSlice(query_count$OFFSET, query_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t query_count
         * }
         */
        public static void query_count(MemorySegment struct, MemorySegment fieldValue) {
            // Copies one metric from offset 0 of the source.
            MemorySegment.copy(fieldValue, 0L, struct, query_count$OFFSET, query_count$LAYOUT.byteSize());
        }

        /**
         * Second member, at M.
         */
        private static final GroupLayout observer_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("observer_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t observer_count
         * }
         */
        public static final GroupLayout observer_count$layout() {
            return observer_count$LAYOUT;
        }

        /**
         * Resolved at load.
         */
        private static final long observer_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("observer_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t observer_count
         * }
         */
        public static final long observer_count$offset() {
            return observer_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t observer_count
         * }
         */
        public static MemorySegment observer_count(MemorySegment struct) {
            // A view into the struct.
            return struct.asSlice(observer_count$OFFSET, observer_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t observer_count
         * }
         */
        public static void observer_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, observer_count$OFFSET, observer_count$LAYOUT.byteSize());
        }

        /**
         * Last member, at 2M.
         */
        private static final GroupLayout system_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("system_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t system_count
         * }
         */
        public static final GroupLayout system_count$layout() {
            return system_count$LAYOUT;
        }

        /**
         * This offset plus M equals the group size.
         */
        private static final long system_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("system_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t system_count
         * }
         */
        public static final long system_count$offset() {
            return system_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t system_count
         * }
         */
        public static MemorySegment system_count(MemorySegment struct) {
            // A live slice.
            return struct.asSlice(system_count$OFFSET, system_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t system_count
         * }
         */
        public static void system_count(MemorySegment struct, MemorySegment fieldValue) {
            // Overwrites one metric.
            MemorySegment.copy(fieldValue, 0L, struct, system_count$OFFSET, system_count$LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // The start moves by index times 3M.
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
            // Lifetime is owned by the allocator.
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // A negative or overflowing count throws.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            // One element.
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            // The size is unchecked. A restricted method.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    /**
     * Cached from the outer layout.
     */
    private static final GroupLayout queries$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("queries"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { // queries
     *     struct ecs_metric_t query_count;
     *     struct ecs_metric_t observer_count;
     *     struct ecs_metric_t system_count;
     * } queries
     * }
     */
    public static final GroupLayout queries$layout() {
        return queries$LAYOUT;
    }

    /**
     * The absolute offset within the whole stats struct.
     */
    private static final long queries$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("queries"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { // queries
     *     struct ecs_metric_t query_count;
     *     struct ecs_metric_t observer_count;
     *     struct ecs_metric_t system_count;
     * } queries
     * }
     */
    public static final long queries$offset() {
        return queries$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { // queries
     *     struct ecs_metric_t query_count;
     *     struct ecs_metric_t observer_count;
     *     struct ecs_metric_t system_count;
     * } queries
     * }
     */
    public static MemorySegment queries(MemorySegment struct) {
        // Usable with the queries accessors.
        return struct.asSlice(queries$OFFSET, queries$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { // queries
     *     struct ecs_metric_t query_count;
     *     struct ecs_metric_t observer_count;
     *     struct ecs_metric_t system_count;
     * } queries
     * }
     */
    public static void queries(MemorySegment struct, MemorySegment fieldValue) {
        // A whole-group copy.
        MemorySegment.copy(fieldValue, 0L, struct, queries$OFFSET, queries$LAYOUT.byteSize());
    }

    /**
     * {@snippet lang=c :
     * struct { // commands
     *     struct ecs_metric_t add_count;
     *     struct ecs_metric_t remove_count;
     *     struct ecs_metric_t delete_count;
     *     struct ecs_metric_t clear_count;
     *     struct ecs_metric_t set_count;
     *     struct ecs_metric_t ensure_count;
     *     struct ecs_metric_t modified_count;
     *     struct ecs_metric_t other_count;
     *     struct ecs_metric_t discard_count;
     *     struct ecs_metric_t batched_entity_count;
     *     struct ecs_metric_t batched_count;
     * }
     * }
     */
    public static class commands {

        /**
         * Instances carry no state.
         */
        commands() {
            // Should not be called directly
        }

        /**
         * Eleven metric members, so the group spans 11M. delete_count here is separate from the
         * members of the same name in components and tables.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            ecs_metric_t.layout().withName("add_count"),
            ecs_metric_t.layout().withName("remove_count"),
            ecs_metric_t.layout().withName("delete_count"),
            ecs_metric_t.layout().withName("clear_count"),
            ecs_metric_t.layout().withName("set_count"),
            ecs_metric_t.layout().withName("ensure_count"),
            ecs_metric_t.layout().withName("modified_count"),
            ecs_metric_t.layout().withName("other_count"),
            ecs_metric_t.layout().withName("discard_count"),
            ecs_metric_t.layout().withName("batched_entity_count"),
            ecs_metric_t.layout().withName("batched_count")
        ).withName("$anon$14887:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        /**
         * First member, at 0.
         */
        private static final GroupLayout add_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("add_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t add_count
         * }
         */
        public static final GroupLayout add_count$layout() {
            return add_count$LAYOUT;
        }

        /**
         * Resolved by name when the class loads.
         */
        private static final long add_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("add_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t add_count
         * }
         */
        public static final long add_count$offset() {
            return add_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t add_count
         * }
         */
        public static MemorySegment add_count(MemorySegment struct) {
            // A live view.
            return struct.asSlice(add_count$OFFSET, add_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t add_count
         * }
         */
        public static void add_count(MemorySegment struct, MemorySegment fieldValue) {
            // Copies one metric from offset 0 of the source.
            MemorySegment.copy(fieldValue, 0L, struct, add_count$OFFSET, add_count$LAYOUT.byteSize());
        }

        /**
         * At M.
         */
        private static final GroupLayout remove_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("remove_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t remove_count
         * }
         */
        public static final GroupLayout remove_count$layout() {
            return remove_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long remove_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("remove_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t remove_count
         * }
         */
        public static final long remove_count$offset() {
            return remove_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t remove_count
         * }
         */
        public static MemorySegment remove_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(remove_count$OFFSET, remove_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t remove_count
         * }
         */
        public static void remove_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, remove_count$OFFSET, remove_count$LAYOUT.byteSize());
        }

        /**
         * At 2M within commands.
         */
        private static final GroupLayout delete_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("delete_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delete_count
         * }
         */
        public static final GroupLayout delete_count$layout() {
            return delete_count$LAYOUT;
        }

        /**
         * Unrelated to the other groups' delete_count offsets.
         */
        private static final long delete_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("delete_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delete_count
         * }
         */
        public static final long delete_count$offset() {
            return delete_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delete_count
         * }
         */
        public static MemorySegment delete_count(MemorySegment struct) {
            // A live slice.
            return struct.asSlice(delete_count$OFFSET, delete_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delete_count
         * }
         */
        public static void delete_count(MemorySegment struct, MemorySegment fieldValue) {
            // Overwrites one metric.
            MemorySegment.copy(fieldValue, 0L, struct, delete_count$OFFSET, delete_count$LAYOUT.byteSize());
        }

        /**
         * At 3M.
         */
        private static final GroupLayout clear_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("clear_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t clear_count
         * }
         */
        public static final GroupLayout clear_count$layout() {
            return clear_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long clear_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("clear_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t clear_count
         * }
         */
        public static final long clear_count$offset() {
            return clear_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t clear_count
         * }
         */
        public static MemorySegment clear_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(clear_count$OFFSET, clear_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t clear_count
         * }
         */
        public static void clear_count(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, clear_count$OFFSET, clear_count$LAYOUT.byteSize());
        }

        /**
         * At 4M.
         */
        private static final GroupLayout set_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("set_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t set_count
         * }
         */
        public static final GroupLayout set_count$layout() {
            return set_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long set_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("set_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t set_count
         * }
         */
        public static final long set_count$offset() {
            return set_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t set_count
         * }
         */
        public static MemorySegment set_count(MemorySegment struct) {
            // A live view.
            return struct.asSlice(set_count$OFFSET, set_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t set_count
         * }
         */
        public static void set_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, set_count$OFFSET, set_count$LAYOUT.byteSize());
        }

        /**
         * At 5M.
         */
        private static final GroupLayout ensure_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ensure_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t ensure_count
         * }
         */
        public static final GroupLayout ensure_count$layout() {
            return ensure_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long ensure_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ensure_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t ensure_count
         * }
         */
        public static final long ensure_count$offset() {
            return ensure_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t ensure_count
         * }
         */
        public static MemorySegment ensure_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(ensure_count$OFFSET, ensure_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t ensure_count
         * }
         */
        public static void ensure_count(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, ensure_count$OFFSET, ensure_count$LAYOUT.byteSize());
        }

        /**
         * At 6M.
         */
        private static final GroupLayout modified_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("modified_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t modified_count
         * }
         */
        public static final GroupLayout modified_count$layout() {
            return modified_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long modified_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("modified_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t modified_count
         * }
         */
        public static final long modified_count$offset() {
            return modified_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t modified_count
         * }
         */
        public static MemorySegment modified_count(MemorySegment struct) {
            // A live slice.
            return struct.asSlice(modified_count$OFFSET, modified_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t modified_count
         * }
         */
        public static void modified_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, modified_count$OFFSET, modified_count$LAYOUT.byteSize());
        }

        /**
         * At 7M.
         */
        private static final GroupLayout other_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("other_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t other_count
         * }
         */
        public static final GroupLayout other_count$layout() {
            return other_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long other_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("other_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t other_count
         * }
         */
        public static final long other_count$offset() {
            return other_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t other_count
         * }
         */
        public static MemorySegment other_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(other_count$OFFSET, other_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t other_count
         * }
         */
        public static void other_count(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, other_count$OFFSET, other_count$LAYOUT.byteSize());
        }

        /**
         * At 8M.
         */
        private static final GroupLayout discard_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("discard_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t discard_count
         * }
         */
        public static final GroupLayout discard_count$layout() {
            return discard_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long discard_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("discard_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t discard_count
         * }
         */
        public static final long discard_count$offset() {
            return discard_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t discard_count
         * }
         */
        public static MemorySegment discard_count(MemorySegment struct) {
            // A live view.
            return struct.asSlice(discard_count$OFFSET, discard_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t discard_count
         * }
         */
        public static void discard_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, discard_count$OFFSET, discard_count$LAYOUT.byteSize());
        }

        /**
         * At 9M.
         */
        private static final GroupLayout batched_entity_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("batched_entity_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t batched_entity_count
         * }
         */
        public static final GroupLayout batched_entity_count$layout() {
            return batched_entity_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long batched_entity_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("batched_entity_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t batched_entity_count
         * }
         */
        public static final long batched_entity_count$offset() {
            return batched_entity_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t batched_entity_count
         * }
         */
        public static MemorySegment batched_entity_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(batched_entity_count$OFFSET, batched_entity_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t batched_entity_count
         * }
         */
        public static void batched_entity_count(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, batched_entity_count$OFFSET, batched_entity_count$LAYOUT.byteSize());
        }

        /**
         * Last member, at 10M. This offset plus M equals the group size.
         */
        private static final GroupLayout batched_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("batched_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t batched_count
         * }
         */
        public static final GroupLayout batched_count$layout() {
            return batched_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long batched_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("batched_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t batched_count
         * }
         */
        public static final long batched_count$offset() {
            return batched_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t batched_count
         * }
         */
        public static MemorySegment batched_count(MemorySegment struct) {
            // A live slice.
            return struct.asSlice(batched_count$OFFSET, batched_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t batched_count
         * }
         */
        public static void batched_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, batched_count$OFFSET, batched_count$LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // The start moves by index times 11M.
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
            // Lifetime is owned by the allocator.
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // A negative or overflowing count throws.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            // One element.
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            // The size is unchecked. A restricted method.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    /**
     * Cached from the outer layout.
     */
    private static final GroupLayout commands$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("commands"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { // commands
     *     struct ecs_metric_t add_count;
     *     struct ecs_metric_t remove_count;
     *     struct ecs_metric_t delete_count;
     *     struct ecs_metric_t clear_count;
     *     struct ecs_metric_t set_count;
     *     struct ecs_metric_t ensure_count;
     *     struct ecs_metric_t modified_count;
     *     struct ecs_metric_t other_count;
     *     struct ecs_metric_t discard_count;
     *     struct ecs_metric_t batched_entity_count;
     *     struct ecs_metric_t batched_count;
     * } commands
     * }
     */
    public static final GroupLayout commands$layout() {
        return commands$LAYOUT;
    }

    /**
     * The absolute offset within the whole stats struct.
     */
    private static final long commands$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("commands"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { // commands
     *     struct ecs_metric_t add_count;
     *     struct ecs_metric_t remove_count;
     *     struct ecs_metric_t delete_count;
     *     struct ecs_metric_t clear_count;
     *     struct ecs_metric_t set_count;
     *     struct ecs_metric_t ensure_count;
     *     struct ecs_metric_t modified_count;
     *     struct ecs_metric_t other_count;
     *     struct ecs_metric_t discard_count;
     *     struct ecs_metric_t batched_entity_count;
     *     struct ecs_metric_t batched_count;
     * } commands
     * }
     */
    public static final long commands$offset() {
        return commands$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { // commands
     *     struct ecs_metric_t add_count;
     *     struct ecs_metric_t remove_count;
     *     struct ecs_metric_t delete_count;
     *     struct ecs_metric_t clear_count;
     *     struct ecs_metric_t set_count;
     *     struct ecs_metric_t ensure_count;
     *     struct ecs_metric_t modified_count;
     *     struct ecs_metric_t other_count;
     *     struct ecs_metric_t discard_count;
     *     struct ecs_metric_t batched_entity_count;
     *     struct ecs_metric_t batched_count;
     * } commands
     * }
     */
    public static MemorySegment commands(MemorySegment struct) {
        // Usable with the commands accessors.
        return struct.asSlice(commands$OFFSET, commands$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { // commands
     *     struct ecs_metric_t add_count;
     *     struct ecs_metric_t remove_count;
     *     struct ecs_metric_t delete_count;
     *     struct ecs_metric_t clear_count;
     *     struct ecs_metric_t set_count;
     *     struct ecs_metric_t ensure_count;
     *     struct ecs_metric_t modified_count;
     *     struct ecs_metric_t other_count;
     *     struct ecs_metric_t discard_count;
     *     struct ecs_metric_t batched_entity_count;
     *     struct ecs_metric_t batched_count;
     * } commands
     * }
     */
    public static void commands(MemorySegment struct, MemorySegment fieldValue) {
        // A whole-group copy.
        MemorySegment.copy(fieldValue, 0L, struct, commands$OFFSET, commands$LAYOUT.byteSize());
    }

    /**
     * {@snippet lang=c :
     * struct { // frame
     *     struct ecs_metric_t frame_count;
     *     struct ecs_metric_t merge_count;
     *     struct ecs_metric_t rematch_count;
     *     struct ecs_metric_t pipeline_build_count;
     *     struct ecs_metric_t systems_ran;
     *     struct ecs_metric_t observers_ran;
     *     struct ecs_metric_t event_emit_count;
     * }
     * }
     */
    public static class frame {

        /**
         * Instances carry no state.
         */
        frame() {
            // Should not be called directly
        }

        /**
         * Seven metric members, spanning 7M.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            ecs_metric_t.layout().withName("frame_count"),
            ecs_metric_t.layout().withName("merge_count"),
            ecs_metric_t.layout().withName("rematch_count"),
            ecs_metric_t.layout().withName("pipeline_build_count"),
            ecs_metric_t.layout().withName("systems_ran"),
            ecs_metric_t.layout().withName("observers_ran"),
            ecs_metric_t.layout().withName("event_emit_count")
        ).withName("$anon$14902:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        /**
         * At 0.
         */
        private static final GroupLayout frame_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("frame_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t frame_count
         * }
         */
        public static final GroupLayout frame_count$layout() {
            return frame_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long frame_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("frame_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t frame_count
         * }
         */
        public static final long frame_count$offset() {
            return frame_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t frame_count
         * }
         */
        public static MemorySegment frame_count(MemorySegment struct) {
            // A live view.
            return struct.asSlice(frame_count$OFFSET, frame_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t frame_count
         * }
         */
        public static void frame_count(MemorySegment struct, MemorySegment fieldValue) {
            // Copies one metric from offset 0 of the source.
            MemorySegment.copy(fieldValue, 0L, struct, frame_count$OFFSET, frame_count$LAYOUT.byteSize());
        }

        /**
         * At M.
         */
        private static final GroupLayout merge_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("merge_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t merge_count
         * }
         */
        public static final GroupLayout merge_count$layout() {
            return merge_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long merge_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("merge_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t merge_count
         * }
         */
        public static final long merge_count$offset() {
            return merge_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t merge_count
         * }
         */
        public static MemorySegment merge_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(merge_count$OFFSET, merge_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t merge_count
         * }
         */
        public static void merge_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, merge_count$OFFSET, merge_count$LAYOUT.byteSize());
        }

        /**
         * At 2M.
         */
        private static final GroupLayout rematch_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rematch_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t rematch_count
         * }
         */
        public static final GroupLayout rematch_count$layout() {
            return rematch_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long rematch_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rematch_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t rematch_count
         * }
         */
        public static final long rematch_count$offset() {
            return rematch_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t rematch_count
         * }
         */
        public static MemorySegment rematch_count(MemorySegment struct) {
            // A live slice.
            return struct.asSlice(rematch_count$OFFSET, rematch_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t rematch_count
         * }
         */
        public static void rematch_count(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, rematch_count$OFFSET, rematch_count$LAYOUT.byteSize());
        }

        /**
         * At 3M.
         */
        private static final GroupLayout pipeline_build_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pipeline_build_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t pipeline_build_count
         * }
         */
        public static final GroupLayout pipeline_build_count$layout() {
            return pipeline_build_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long pipeline_build_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pipeline_build_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t pipeline_build_count
         * }
         */
        public static final long pipeline_build_count$offset() {
            return pipeline_build_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t pipeline_build_count
         * }
         */
        public static MemorySegment pipeline_build_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(pipeline_build_count$OFFSET, pipeline_build_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t pipeline_build_count
         * }
         */
        public static void pipeline_build_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, pipeline_build_count$OFFSET, pipeline_build_count$LAYOUT.byteSize());
        }

        /**
         * At 4M.
         */
        private static final GroupLayout systems_ran$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("systems_ran"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t systems_ran
         * }
         */
        public static final GroupLayout systems_ran$layout() {
            return systems_ran$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long systems_ran$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("systems_ran"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t systems_ran
         * }
         */
        public static final long systems_ran$offset() {
            return systems_ran$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t systems_ran
         * }
         */
        public static MemorySegment systems_ran(MemorySegment struct) {
            // A live view.
            return struct.asSlice(systems_ran$OFFSET, systems_ran$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t systems_ran
         * }
         */
        public static void systems_ran(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, systems_ran$OFFSET, systems_ran$LAYOUT.byteSize());
        }

        /**
         * At 5M.
         */
        private static final GroupLayout observers_ran$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("observers_ran"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t observers_ran
         * }
         */
        public static final GroupLayout observers_ran$layout() {
            return observers_ran$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long observers_ran$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("observers_ran"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t observers_ran
         * }
         */
        public static final long observers_ran$offset() {
            return observers_ran$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t observers_ran
         * }
         */
        public static MemorySegment observers_ran(MemorySegment struct) {
            // A view.
            return struct.asSlice(observers_ran$OFFSET, observers_ran$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t observers_ran
         * }
         */
        public static void observers_ran(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, observers_ran$OFFSET, observers_ran$LAYOUT.byteSize());
        }

        /**
         * Last member, at 6M.
         */
        private static final GroupLayout event_emit_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("event_emit_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t event_emit_count
         * }
         */
        public static final GroupLayout event_emit_count$layout() {
            return event_emit_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long event_emit_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("event_emit_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t event_emit_count
         * }
         */
        public static final long event_emit_count$offset() {
            return event_emit_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t event_emit_count
         * }
         */
        public static MemorySegment event_emit_count(MemorySegment struct) {
            // A live slice.
            return struct.asSlice(event_emit_count$OFFSET, event_emit_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t event_emit_count
         * }
         */
        public static void event_emit_count(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, event_emit_count$OFFSET, event_emit_count$LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // The start moves by index times 7M.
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
            // Lifetime is owned by the allocator.
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // A negative or overflowing count throws.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            // One element.
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            // The size is unchecked. A restricted method.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    /**
     * Cached from the outer layout. The nested class of the same name is what supplies it.
     */
    private static final GroupLayout frame$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("frame"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { // frame
     *     struct ecs_metric_t frame_count;
     *     struct ecs_metric_t merge_count;
     *     struct ecs_metric_t rematch_count;
     *     struct ecs_metric_t pipeline_build_count;
     *     struct ecs_metric_t systems_ran;
     *     struct ecs_metric_t observers_ran;
     *     struct ecs_metric_t event_emit_count;
     * } frame
     * }
     */
    public static final GroupLayout frame$layout() {
        return frame$LAYOUT;
    }

    /**
     * The absolute offset.
     */
    private static final long frame$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("frame"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { // frame
     *     struct ecs_metric_t frame_count;
     *     struct ecs_metric_t merge_count;
     *     struct ecs_metric_t rematch_count;
     *     struct ecs_metric_t pipeline_build_count;
     *     struct ecs_metric_t systems_ran;
     *     struct ecs_metric_t observers_ran;
     *     struct ecs_metric_t event_emit_count;
     * } frame
     * }
     */
    public static final long frame$offset() {
        return frame$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { // frame
     *     struct ecs_metric_t frame_count;
     *     struct ecs_metric_t merge_count;
     *     struct ecs_metric_t rematch_count;
     *     struct ecs_metric_t pipeline_build_count;
     *     struct ecs_metric_t systems_ran;
     *     struct ecs_metric_t observers_ran;
     *     struct ecs_metric_t event_emit_count;
     * } frame
     * }
     */
    public static MemorySegment frame(MemorySegment struct) {
        // Usable with the frame accessors.
        return struct.asSlice(frame$OFFSET, frame$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { // frame
     *     struct ecs_metric_t frame_count;
     *     struct ecs_metric_t merge_count;
     *     struct ecs_metric_t rematch_count;
     *     struct ecs_metric_t pipeline_build_count;
     *     struct ecs_metric_t systems_ran;
     *     struct ecs_metric_t observers_ran;
     *     struct ecs_metric_t event_emit_count;
     * } frame
     * }
     */
    public static void frame(MemorySegment struct, MemorySegment fieldValue) {
        // A whole-group copy.
        MemorySegment.copy(fieldValue, 0L, struct, frame$OFFSET, frame$LAYOUT.byteSize());
    }

    /**
     * {@snippet lang=c :
     * struct { // performance
     *     struct ecs_metric_t world_time_raw;
     *     struct ecs_metric_t world_time;
     *     struct ecs_metric_t frame_time;
     *     struct ecs_metric_t system_time;
     *     struct ecs_metric_t emit_time;
     *     struct ecs_metric_t merge_time;
     *     struct ecs_metric_t rematch_time;
     *     struct ecs_metric_t fps;
     *     struct ecs_metric_t delta_time;
     * }
     * }
     */
    public static class performance {

        /**
         * Instances carry no state.
         */
        performance() {
            // Should not be called directly
        }

        /**
         * Nine metric members, spanning 9M.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            ecs_metric_t.layout().withName("world_time_raw"),
            ecs_metric_t.layout().withName("world_time"),
            ecs_metric_t.layout().withName("frame_time"),
            ecs_metric_t.layout().withName("system_time"),
            ecs_metric_t.layout().withName("emit_time"),
            ecs_metric_t.layout().withName("merge_time"),
            ecs_metric_t.layout().withName("rematch_time"),
            ecs_metric_t.layout().withName("fps"),
            ecs_metric_t.layout().withName("delta_time")
        ).withName("$anon$14913:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        /**
         * At 0.
         */
        private static final GroupLayout world_time_raw$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("world_time_raw"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t world_time_raw
         * }
         */
        public static final GroupLayout world_time_raw$layout() {
            return world_time_raw$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long world_time_raw$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("world_time_raw"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t world_time_raw
         * }
         */
        public static final long world_time_raw$offset() {
            return world_time_raw$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t world_time_raw
         * }
         */
        public static MemorySegment world_time_raw(MemorySegment struct) {
            // A live view.
            return struct.asSlice(world_time_raw$OFFSET, world_time_raw$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t world_time_raw
         * }
         */
        public static void world_time_raw(MemorySegment struct, MemorySegment fieldValue) {
            // Copies one metric from offset 0 of the source.
            MemorySegment.copy(fieldValue, 0L, struct, world_time_raw$OFFSET, world_time_raw$LAYOUT.byteSize());
        }

        /**
         * At M.
         */
        private static final GroupLayout world_time$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("world_time"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t world_time
         * }
         */
        public static final GroupLayout world_time$layout() {
            return world_time$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long world_time$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("world_time"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t world_time
         * }
         */
        public static final long world_time$offset() {
            return world_time$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t world_time
         * }
         */
        public static MemorySegment world_time(MemorySegment struct) {
            // A view.
            return struct.asSlice(world_time$OFFSET, world_time$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t world_time
         * }
         */
        public static void world_time(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, world_time$OFFSET, world_time$LAYOUT.byteSize());
        }

        /**
         * At 2M.
         */
        private static final GroupLayout frame_time$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("frame_time"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t frame_time
         * }
         */
        public static final GroupLayout frame_time$layout() {
            return frame_time$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long frame_time$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("frame_time"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t frame_time
         * }
         */
        public static final long frame_time$offset() {
            return frame_time$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t frame_time
         * }
         */
        public static MemorySegment frame_time(MemorySegment struct) {
            // A live slice.
            return struct.asSlice(frame_time$OFFSET, frame_time$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t frame_time
         * }
         */
        public static void frame_time(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, frame_time$OFFSET, frame_time$LAYOUT.byteSize());
        }

        /**
         * At 3M.
         */
        private static final GroupLayout system_time$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("system_time"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t system_time
         * }
         */
        public static final GroupLayout system_time$layout() {
            return system_time$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long system_time$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("system_time"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t system_time
         * }
         */
        public static final long system_time$offset() {
            return system_time$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t system_time
         * }
         */
        public static MemorySegment system_time(MemorySegment struct) {
            // A view.
            return struct.asSlice(system_time$OFFSET, system_time$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t system_time
         * }
         */
        public static void system_time(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, system_time$OFFSET, system_time$LAYOUT.byteSize());
        }

        /**
         * At 4M.
         */
        private static final GroupLayout emit_time$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("emit_time"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t emit_time
         * }
         */
        public static final GroupLayout emit_time$layout() {
            return emit_time$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long emit_time$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("emit_time"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t emit_time
         * }
         */
        public static final long emit_time$offset() {
            return emit_time$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t emit_time
         * }
         */
        public static MemorySegment emit_time(MemorySegment struct) {
            // A live view.
            return struct.asSlice(emit_time$OFFSET, emit_time$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t emit_time
         * }
         */
        public static void emit_time(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, emit_time$OFFSET, emit_time$LAYOUT.byteSize());
        }

        /**
         * At 5M.
         */
        private static final GroupLayout merge_time$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("merge_time"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t merge_time
         * }
         */
        public static final GroupLayout merge_time$layout() {
            return merge_time$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long merge_time$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("merge_time"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t merge_time
         * }
         */
        public static final long merge_time$offset() {
            return merge_time$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t merge_time
         * }
         */
        public static MemorySegment merge_time(MemorySegment struct) {
            // A view.
            return struct.asSlice(merge_time$OFFSET, merge_time$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t merge_time
         * }
         */
        public static void merge_time(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, merge_time$OFFSET, merge_time$LAYOUT.byteSize());
        }

        /**
         * At 6M.
         */
        private static final GroupLayout rematch_time$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rematch_time"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t rematch_time
         * }
         */
        public static final GroupLayout rematch_time$layout() {
            return rematch_time$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long rematch_time$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rematch_time"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t rematch_time
         * }
         */
        public static final long rematch_time$offset() {
            return rematch_time$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t rematch_time
         * }
         */
        public static MemorySegment rematch_time(MemorySegment struct) {
            // A live slice.
            return struct.asSlice(rematch_time$OFFSET, rematch_time$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t rematch_time
         * }
         */
        public static void rematch_time(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, rematch_time$OFFSET, rematch_time$LAYOUT.byteSize());
        }

        /**
         * At 7M.
         */
        private static final GroupLayout fps$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fps"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t fps
         * }
         */
        public static final GroupLayout fps$layout() {
            return fps$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long fps$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fps"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t fps
         * }
         */
        public static final long fps$offset() {
            return fps$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t fps
         * }
         */
        public static MemorySegment fps(MemorySegment struct) {
            // A view.
            return struct.asSlice(fps$OFFSET, fps$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t fps
         * }
         */
        public static void fps(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, fps$OFFSET, fps$LAYOUT.byteSize());
        }

        /**
         * Last member, at 8M.
         */
        private static final GroupLayout delta_time$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("delta_time"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delta_time
         * }
         */
        public static final GroupLayout delta_time$layout() {
            return delta_time$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long delta_time$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("delta_time"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delta_time
         * }
         */
        public static final long delta_time$offset() {
            return delta_time$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delta_time
         * }
         */
        public static MemorySegment delta_time(MemorySegment struct) {
            // A live view.
            return struct.asSlice(delta_time$OFFSET, delta_time$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t delta_time
         * }
         */
        public static void delta_time(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, delta_time$OFFSET, delta_time$LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // The start moves by index times 9M.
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
            // Lifetime is owned by the allocator.
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // A negative or overflowing count throws.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            // One element.
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            // The size is unchecked. A restricted method.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    /**
     * Cached from the outer layout.
     */
    private static final GroupLayout performance$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("performance"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { // performance
     *     struct ecs_metric_t world_time_raw;
     *     struct ecs_metric_t world_time;
     *     struct ecs_metric_t frame_time;
     *     struct ecs_metric_t system_time;
     *     struct ecs_metric_t emit_time;
     *     struct ecs_metric_t merge_time;
     *     struct ecs_metric_t rematch_time;
     *     struct ecs_metric_t fps;
     *     struct ecs_metric_t delta_time;
     * } performance
     * }
     */
    public static final GroupLayout performance$layout() {
        return performance$LAYOUT;
    }

    /**
     * The absolute offset.
     */
    private static final long performance$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("performance"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { // performance
     *     struct ecs_metric_t world_time_raw;
     *     struct ecs_metric_t world_time;
     *     struct ecs_metric_t frame_time;
     *     struct ecs_metric_t system_time;
     *     struct ecs_metric_t emit_time;
     *     struct ecs_metric_t merge_time;
     *     struct ecs_metric_t rematch_time;
     *     struct ecs_metric_t fps;
     *     struct ecs_metric_t delta_time;
     * } performance
     * }
     */
    public static final long performance$offset() {
        return performance$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { // performance
     *     struct ecs_metric_t world_time_raw;
     *     struct ecs_metric_t world_time;
     *     struct ecs_metric_t frame_time;
     *     struct ecs_metric_t system_time;
     *     struct ecs_metric_t emit_time;
     *     struct ecs_metric_t merge_time;
     *     struct ecs_metric_t rematch_time;
     *     struct ecs_metric_t fps;
     *     struct ecs_metric_t delta_time;
     * } performance
     * }
     */
    public static MemorySegment performance(MemorySegment struct) {
        // Usable with the performance accessors.
        return struct.asSlice(performance$OFFSET, performance$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { // performance
     *     struct ecs_metric_t world_time_raw;
     *     struct ecs_metric_t world_time;
     *     struct ecs_metric_t frame_time;
     *     struct ecs_metric_t system_time;
     *     struct ecs_metric_t emit_time;
     *     struct ecs_metric_t merge_time;
     *     struct ecs_metric_t rematch_time;
     *     struct ecs_metric_t fps;
     *     struct ecs_metric_t delta_time;
     * } performance
     * }
     */
    public static void performance(MemorySegment struct, MemorySegment fieldValue) {
        // A whole-group copy.
        MemorySegment.copy(fieldValue, 0L, struct, performance$OFFSET, performance$LAYOUT.byteSize());
    }

    /**
     * {@snippet lang=c :
     * struct { // memory
     *     struct ecs_metric_t alloc_count;
     *     struct ecs_metric_t realloc_count;
     *     struct ecs_metric_t free_count;
     *     struct ecs_metric_t outstanding_alloc_count;
     *     struct ecs_metric_t block_alloc_count;
     *     struct ecs_metric_t block_free_count;
     *     struct ecs_metric_t block_outstanding_alloc_count;
     *     struct ecs_metric_t stack_alloc_count;
     *     struct ecs_metric_t stack_free_count;
     *     struct ecs_metric_t stack_outstanding_alloc_count;
     * }
     * }
     */
    public static class memory {

        /**
         * Instances carry no state.
         */
        memory() {
            // Should not be called directly
        }

        /**
         * Ten metric members, spanning 10M.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            ecs_metric_t.layout().withName("alloc_count"),
            ecs_metric_t.layout().withName("realloc_count"),
            ecs_metric_t.layout().withName("free_count"),
            ecs_metric_t.layout().withName("outstanding_alloc_count"),
            ecs_metric_t.layout().withName("block_alloc_count"),
            ecs_metric_t.layout().withName("block_free_count"),
            ecs_metric_t.layout().withName("block_outstanding_alloc_count"),
            ecs_metric_t.layout().withName("stack_alloc_count"),
            ecs_metric_t.layout().withName("stack_free_count"),
            ecs_metric_t.layout().withName("stack_outstanding_alloc_count")
        ).withName("$anon$14925:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        /**
         * At 0.
         */
        private static final GroupLayout alloc_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alloc_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t alloc_count
         * }
         */
        public static final GroupLayout alloc_count$layout() {
            return alloc_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long alloc_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("alloc_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t alloc_count
         * }
         */
        public static final long alloc_count$offset() {
            return alloc_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t alloc_count
         * }
         */
        public static MemorySegment alloc_count(MemorySegment struct) {
            // A live view.
            return struct.asSlice(alloc_count$OFFSET, alloc_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t alloc_count
         * }
         */
        public static void alloc_count(MemorySegment struct, MemorySegment fieldValue) {
            // Copies one metric from offset 0 of the source.
            MemorySegment.copy(fieldValue, 0L, struct, alloc_count$OFFSET, alloc_count$LAYOUT.byteSize());
        }

        /**
         * At M.
         */
        private static final GroupLayout realloc_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("realloc_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t realloc_count
         * }
         */
        public static final GroupLayout realloc_count$layout() {
            return realloc_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long realloc_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("realloc_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t realloc_count
         * }
         */
        public static final long realloc_count$offset() {
            return realloc_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t realloc_count
         * }
         */
        public static MemorySegment realloc_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(realloc_count$OFFSET, realloc_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t realloc_count
         * }
         */
        public static void realloc_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, realloc_count$OFFSET, realloc_count$LAYOUT.byteSize());
        }

        /**
         * At 2M.
         */
        private static final GroupLayout free_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("free_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t free_count
         * }
         */
        public static final GroupLayout free_count$layout() {
            return free_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long free_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("free_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t free_count
         * }
         */
        public static final long free_count$offset() {
            return free_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t free_count
         * }
         */
        public static MemorySegment free_count(MemorySegment struct) {
            // A live slice.
            return struct.asSlice(free_count$OFFSET, free_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t free_count
         * }
         */
        public static void free_count(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, free_count$OFFSET, free_count$LAYOUT.byteSize());
        }

        /**
         * At 3M.
         */
        private static final GroupLayout outstanding_alloc_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("outstanding_alloc_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t outstanding_alloc_count
         * }
         */
        public static final GroupLayout outstanding_alloc_count$layout() {
            return outstanding_alloc_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long outstanding_alloc_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("outstanding_alloc_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t outstanding_alloc_count
         * }
         */
        public static final long outstanding_alloc_count$offset() {
            return outstanding_alloc_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t outstanding_alloc_count
         * }
         */
        public static MemorySegment outstanding_alloc_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(outstanding_alloc_count$OFFSET, outstanding_alloc_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t outstanding_alloc_count
         * }
         */
        public static void outstanding_alloc_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, outstanding_alloc_count$OFFSET, outstanding_alloc_count$LAYOUT.byteSize());
        }

        /**
         * At 4M.
         */
        private static final GroupLayout block_alloc_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("block_alloc_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t block_alloc_count
         * }
         */
        public static final GroupLayout block_alloc_count$layout() {
            return block_alloc_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long block_alloc_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("block_alloc_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t block_alloc_count
         * }
         */
        public static final long block_alloc_count$offset() {
            return block_alloc_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t block_alloc_count
         * }
         */
        public static MemorySegment block_alloc_count(MemorySegment struct) {
            // A live view.
            return struct.asSlice(block_alloc_count$OFFSET, block_alloc_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t block_alloc_count
         * }
         */
        public static void block_alloc_count(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, block_alloc_count$OFFSET, block_alloc_count$LAYOUT.byteSize());
        }

        /**
         * At 5M.
         */
        private static final GroupLayout block_free_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("block_free_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t block_free_count
         * }
         */
        public static final GroupLayout block_free_count$layout() {
            return block_free_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long block_free_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("block_free_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t block_free_count
         * }
         */
        public static final long block_free_count$offset() {
            return block_free_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t block_free_count
         * }
         */
        public static MemorySegment block_free_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(block_free_count$OFFSET, block_free_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t block_free_count
         * }
         */
        public static void block_free_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, block_free_count$OFFSET, block_free_count$LAYOUT.byteSize());
        }

        /**
         * At 6M.
         */
        private static final GroupLayout block_outstanding_alloc_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("block_outstanding_alloc_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t block_outstanding_alloc_count
         * }
         */
        public static final GroupLayout block_outstanding_alloc_count$layout() {
            return block_outstanding_alloc_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long block_outstanding_alloc_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("block_outstanding_alloc_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t block_outstanding_alloc_count
         * }
         */
        public static final long block_outstanding_alloc_count$offset() {
            return block_outstanding_alloc_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t block_outstanding_alloc_count
         * }
         */
        public static MemorySegment block_outstanding_alloc_count(MemorySegment struct) {
            // A live slice.
            return struct.asSlice(block_outstanding_alloc_count$OFFSET, block_outstanding_alloc_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t block_outstanding_alloc_count
         * }
         */
        public static void block_outstanding_alloc_count(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, block_outstanding_alloc_count$OFFSET, block_outstanding_alloc_count$LAYOUT.byteSize());
        }

        /**
         * At 7M.
         */
        private static final GroupLayout stack_alloc_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stack_alloc_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t stack_alloc_count
         * }
         */
        public static final GroupLayout stack_alloc_count$layout() {
            return stack_alloc_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long stack_alloc_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stack_alloc_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t stack_alloc_count
         * }
         */
        public static final long stack_alloc_count$offset() {
            return stack_alloc_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t stack_alloc_count
         * }
         */
        public static MemorySegment stack_alloc_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(stack_alloc_count$OFFSET, stack_alloc_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t stack_alloc_count
         * }
         */
        public static void stack_alloc_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, stack_alloc_count$OFFSET, stack_alloc_count$LAYOUT.byteSize());
        }

        /**
         * At 8M.
         */
        private static final GroupLayout stack_free_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stack_free_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t stack_free_count
         * }
         */
        public static final GroupLayout stack_free_count$layout() {
            return stack_free_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long stack_free_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stack_free_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t stack_free_count
         * }
         */
        public static final long stack_free_count$offset() {
            return stack_free_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t stack_free_count
         * }
         */
        public static MemorySegment stack_free_count(MemorySegment struct) {
            // A live view.
            return struct.asSlice(stack_free_count$OFFSET, stack_free_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t stack_free_count
         * }
         */
        public static void stack_free_count(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, stack_free_count$OFFSET, stack_free_count$LAYOUT.byteSize());
        }

        /**
         * Last member, at 9M.
         */
        private static final GroupLayout stack_outstanding_alloc_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stack_outstanding_alloc_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t stack_outstanding_alloc_count
         * }
         */
        public static final GroupLayout stack_outstanding_alloc_count$layout() {
            return stack_outstanding_alloc_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long stack_outstanding_alloc_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stack_outstanding_alloc_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t stack_outstanding_alloc_count
         * }
         */
        public static final long stack_outstanding_alloc_count$offset() {
            return stack_outstanding_alloc_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t stack_outstanding_alloc_count
         * }
         */
        public static MemorySegment stack_outstanding_alloc_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(stack_outstanding_alloc_count$OFFSET, stack_outstanding_alloc_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t stack_outstanding_alloc_count
         * }
         */
        public static void stack_outstanding_alloc_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, stack_outstanding_alloc_count$OFFSET, stack_outstanding_alloc_count$LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // The start moves by index times 10M.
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
            // Lifetime is owned by the allocator.
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // A negative or overflowing count throws.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            // One element.
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            // The size is unchecked. A restricted method.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    /**
     * Cached from the outer layout.
     */
    private static final GroupLayout memory$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("memory"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { // memory
     *     struct ecs_metric_t alloc_count;
     *     struct ecs_metric_t realloc_count;
     *     struct ecs_metric_t free_count;
     *     struct ecs_metric_t outstanding_alloc_count;
     *     struct ecs_metric_t block_alloc_count;
     *     struct ecs_metric_t block_free_count;
     *     struct ecs_metric_t block_outstanding_alloc_count;
     *     struct ecs_metric_t stack_alloc_count;
     *     struct ecs_metric_t stack_free_count;
     *     struct ecs_metric_t stack_outstanding_alloc_count;
     * } memory
     * }
     */
    public static final GroupLayout memory$layout() {
        return memory$LAYOUT;
    }

    /**
     * The absolute offset.
     */
    private static final long memory$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("memory"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { // memory
     *     struct ecs_metric_t alloc_count;
     *     struct ecs_metric_t realloc_count;
     *     struct ecs_metric_t free_count;
     *     struct ecs_metric_t outstanding_alloc_count;
     *     struct ecs_metric_t block_alloc_count;
     *     struct ecs_metric_t block_free_count;
     *     struct ecs_metric_t block_outstanding_alloc_count;
     *     struct ecs_metric_t stack_alloc_count;
     *     struct ecs_metric_t stack_free_count;
     *     struct ecs_metric_t stack_outstanding_alloc_count;
     * } memory
     * }
     */
    public static final long memory$offset() {
        return memory$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { // memory
     *     struct ecs_metric_t alloc_count;
     *     struct ecs_metric_t realloc_count;
     *     struct ecs_metric_t free_count;
     *     struct ecs_metric_t outstanding_alloc_count;
     *     struct ecs_metric_t block_alloc_count;
     *     struct ecs_metric_t block_free_count;
     *     struct ecs_metric_t block_outstanding_alloc_count;
     *     struct ecs_metric_t stack_alloc_count;
     *     struct ecs_metric_t stack_free_count;
     *     struct ecs_metric_t stack_outstanding_alloc_count;
     * } memory
     * }
     */
    public static MemorySegment memory(MemorySegment struct) {
        // Usable with the memory accessors.
        return struct.asSlice(memory$OFFSET, memory$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { // memory
     *     struct ecs_metric_t alloc_count;
     *     struct ecs_metric_t realloc_count;
     *     struct ecs_metric_t free_count;
     *     struct ecs_metric_t outstanding_alloc_count;
     *     struct ecs_metric_t block_alloc_count;
     *     struct ecs_metric_t block_free_count;
     *     struct ecs_metric_t block_outstanding_alloc_count;
     *     struct ecs_metric_t stack_alloc_count;
     *     struct ecs_metric_t stack_free_count;
     *     struct ecs_metric_t stack_outstanding_alloc_count;
     * } memory
     * }
     */
    public static void memory(MemorySegment struct, MemorySegment fieldValue) {
        // A whole-group copy.
        MemorySegment.copy(fieldValue, 0L, struct, memory$OFFSET, memory$LAYOUT.byteSize());
    }

    /**
     * {@snippet lang=c :
     * struct { // http
     *     struct ecs_metric_t request_received_count;
     *     struct ecs_metric_t request_invalid_count;
     *     struct ecs_metric_t request_handled_ok_count;
     *     struct ecs_metric_t request_handled_error_count;
     *     struct ecs_metric_t request_not_handled_count;
     *     struct ecs_metric_t request_preflight_count;
     *     struct ecs_metric_t send_ok_count;
     *     struct ecs_metric_t send_error_count;
     *     struct ecs_metric_t busy_count;
     * }
     * }
     */
    public static class http {

        /**
         * Instances carry no state.
         */
        http() {
            // Should not be called directly
        }

        /**
         * Nine metric members, spanning 9M.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            ecs_metric_t.layout().withName("request_received_count"),
            ecs_metric_t.layout().withName("request_invalid_count"),
            ecs_metric_t.layout().withName("request_handled_ok_count"),
            ecs_metric_t.layout().withName("request_handled_error_count"),
            ecs_metric_t.layout().withName("request_not_handled_count"),
            ecs_metric_t.layout().withName("request_preflight_count"),
            ecs_metric_t.layout().withName("send_ok_count"),
            ecs_metric_t.layout().withName("send_error_count"),
            ecs_metric_t.layout().withName("busy_count")
        ).withName("$anon$14942:5");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        /**
         * At 0.
         */
        private static final GroupLayout request_received_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("request_received_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_received_count
         * }
         */
        public static final GroupLayout request_received_count$layout() {
            return request_received_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long request_received_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("request_received_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_received_count
         * }
         */
        public static final long request_received_count$offset() {
            return request_received_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_received_count
         * }
         */
        public static MemorySegment request_received_count(MemorySegment struct) {
            // A live view.
            return struct.asSlice(request_received_count$OFFSET, request_received_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_received_count
         * }
         */
        public static void request_received_count(MemorySegment struct, MemorySegment fieldValue) {
            // Copies one metric from offset 0 of the source.
            MemorySegment.copy(fieldValue, 0L, struct, request_received_count$OFFSET, request_received_count$LAYOUT.byteSize());
        }

        /**
         * At M.
         */
        private static final GroupLayout request_invalid_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("request_invalid_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_invalid_count
         * }
         */
        public static final GroupLayout request_invalid_count$layout() {
            return request_invalid_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long request_invalid_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("request_invalid_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_invalid_count
         * }
         */
        public static final long request_invalid_count$offset() {
            return request_invalid_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_invalid_count
         * }
         */
        public static MemorySegment request_invalid_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(request_invalid_count$OFFSET, request_invalid_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_invalid_count
         * }
         */
        public static void request_invalid_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, request_invalid_count$OFFSET, request_invalid_count$LAYOUT.byteSize());
        }

        /**
         * At 2M.
         */
        private static final GroupLayout request_handled_ok_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("request_handled_ok_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_handled_ok_count
         * }
         */
        public static final GroupLayout request_handled_ok_count$layout() {
            return request_handled_ok_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long request_handled_ok_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("request_handled_ok_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_handled_ok_count
         * }
         */
        public static final long request_handled_ok_count$offset() {
            return request_handled_ok_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_handled_ok_count
         * }
         */
        public static MemorySegment request_handled_ok_count(MemorySegment struct) {
            // A live slice.
            return struct.asSlice(request_handled_ok_count$OFFSET, request_handled_ok_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_handled_ok_count
         * }
         */
        public static void request_handled_ok_count(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, request_handled_ok_count$OFFSET, request_handled_ok_count$LAYOUT.byteSize());
        }

        /**
         * At 3M.
         */
        private static final GroupLayout request_handled_error_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("request_handled_error_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_handled_error_count
         * }
         */
        public static final GroupLayout request_handled_error_count$layout() {
            return request_handled_error_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long request_handled_error_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("request_handled_error_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_handled_error_count
         * }
         */
        public static final long request_handled_error_count$offset() {
            return request_handled_error_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_handled_error_count
         * }
         */
        public static MemorySegment request_handled_error_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(request_handled_error_count$OFFSET, request_handled_error_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_handled_error_count
         * }
         */
        public static void request_handled_error_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, request_handled_error_count$OFFSET, request_handled_error_count$LAYOUT.byteSize());
        }

        /**
         * At 4M.
         */
        private static final GroupLayout request_not_handled_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("request_not_handled_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_not_handled_count
         * }
         */
        public static final GroupLayout request_not_handled_count$layout() {
            return request_not_handled_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long request_not_handled_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("request_not_handled_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_not_handled_count
         * }
         */
        public static final long request_not_handled_count$offset() {
            return request_not_handled_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_not_handled_count
         * }
         */
        public static MemorySegment request_not_handled_count(MemorySegment struct) {
            // A live view.
            return struct.asSlice(request_not_handled_count$OFFSET, request_not_handled_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_not_handled_count
         * }
         */
        public static void request_not_handled_count(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, request_not_handled_count$OFFSET, request_not_handled_count$LAYOUT.byteSize());
        }

        /**
         * At 5M.
         */
        private static final GroupLayout request_preflight_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("request_preflight_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_preflight_count
         * }
         */
        public static final GroupLayout request_preflight_count$layout() {
            return request_preflight_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long request_preflight_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("request_preflight_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_preflight_count
         * }
         */
        public static final long request_preflight_count$offset() {
            return request_preflight_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_preflight_count
         * }
         */
        public static MemorySegment request_preflight_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(request_preflight_count$OFFSET, request_preflight_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t request_preflight_count
         * }
         */
        public static void request_preflight_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, request_preflight_count$OFFSET, request_preflight_count$LAYOUT.byteSize());
        }

        /**
         * At 6M.
         */
        private static final GroupLayout send_ok_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("send_ok_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t send_ok_count
         * }
         */
        public static final GroupLayout send_ok_count$layout() {
            return send_ok_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long send_ok_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("send_ok_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t send_ok_count
         * }
         */
        public static final long send_ok_count$offset() {
            return send_ok_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t send_ok_count
         * }
         */
        public static MemorySegment send_ok_count(MemorySegment struct) {
            // A live slice.
            return struct.asSlice(send_ok_count$OFFSET, send_ok_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t send_ok_count
         * }
         */
        public static void send_ok_count(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, send_ok_count$OFFSET, send_ok_count$LAYOUT.byteSize());
        }

        /**
         * At 7M.
         */
        private static final GroupLayout send_error_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("send_error_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t send_error_count
         * }
         */
        public static final GroupLayout send_error_count$layout() {
            return send_error_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long send_error_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("send_error_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t send_error_count
         * }
         */
        public static final long send_error_count$offset() {
            return send_error_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t send_error_count
         * }
         */
        public static MemorySegment send_error_count(MemorySegment struct) {
            // A view.
            return struct.asSlice(send_error_count$OFFSET, send_error_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t send_error_count
         * }
         */
        public static void send_error_count(MemorySegment struct, MemorySegment fieldValue) {
            // Writes only this member.
            MemorySegment.copy(fieldValue, 0L, struct, send_error_count$OFFSET, send_error_count$LAYOUT.byteSize());
        }

        /**
         * Last member, at 8M.
         */
        private static final GroupLayout busy_count$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("busy_count"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * struct ecs_metric_t busy_count
         * }
         */
        public static final GroupLayout busy_count$layout() {
            return busy_count$LAYOUT;
        }

        /**
         * Cached offset.
         */
        private static final long busy_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("busy_count"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * struct ecs_metric_t busy_count
         * }
         */
        public static final long busy_count$offset() {
            return busy_count$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t busy_count
         * }
         */
        public static MemorySegment busy_count(MemorySegment struct) {
            // A live view.
            return struct.asSlice(busy_count$OFFSET, busy_count$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * struct ecs_metric_t busy_count
         * }
         */
        public static void busy_count(MemorySegment struct, MemorySegment fieldValue) {
            // One metric copied.
            MemorySegment.copy(fieldValue, 0L, struct, busy_count$OFFSET, busy_count$LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // The start moves by index times 9M.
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
            // Lifetime is owned by the allocator.
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // A negative or overflowing count throws.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            // One element.
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            // The size is unchecked. A restricted method.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    /**
     * Cached from the outer layout.
     */
    private static final GroupLayout http$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("http"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct { // http
     *     struct ecs_metric_t request_received_count;
     *     struct ecs_metric_t request_invalid_count;
     *     struct ecs_metric_t request_handled_ok_count;
     *     struct ecs_metric_t request_handled_error_count;
     *     struct ecs_metric_t request_not_handled_count;
     *     struct ecs_metric_t request_preflight_count;
     *     struct ecs_metric_t send_ok_count;
     *     struct ecs_metric_t send_error_count;
     *     struct ecs_metric_t busy_count;
     * } http
     * }
     */
    public static final GroupLayout http$layout() {
        return http$LAYOUT;
    }

    /**
     * The absolute offset. The last_ field follows this group.
     */
    private static final long http$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("http"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct { // http
     *     struct ecs_metric_t request_received_count;
     *     struct ecs_metric_t request_invalid_count;
     *     struct ecs_metric_t request_handled_ok_count;
     *     struct ecs_metric_t request_handled_error_count;
     *     struct ecs_metric_t request_not_handled_count;
     *     struct ecs_metric_t request_preflight_count;
     *     struct ecs_metric_t send_ok_count;
     *     struct ecs_metric_t send_error_count;
     *     struct ecs_metric_t busy_count;
     * } http
     * }
     */
    public static final long http$offset() {
        return http$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct { // http
     *     struct ecs_metric_t request_received_count;
     *     struct ecs_metric_t request_invalid_count;
     *     struct ecs_metric_t request_handled_ok_count;
     *     struct ecs_metric_t request_handled_error_count;
     *     struct ecs_metric_t request_not_handled_count;
     *     struct ecs_metric_t request_preflight_count;
     *     struct ecs_metric_t send_ok_count;
     *     struct ecs_metric_t send_error_count;
     *     struct ecs_metric_t busy_count;
     * } http
     * }
     */
    public static MemorySegment http(MemorySegment struct) {
        // Usable with the http accessors.
        return struct.asSlice(http$OFFSET, http$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct { // http
     *     struct ecs_metric_t request_received_count;
     *     struct ecs_metric_t request_invalid_count;
     *     struct ecs_metric_t request_handled_ok_count;
     *     struct ecs_metric_t request_handled_error_count;
     *     struct ecs_metric_t request_not_handled_count;
     *     struct ecs_metric_t request_preflight_count;
     *     struct ecs_metric_t send_ok_count;
     *     struct ecs_metric_t send_error_count;
     *     struct ecs_metric_t busy_count;
     * } http
     * }
     */
    public static void http(MemorySegment struct, MemorySegment fieldValue) {
        // A whole-group copy.
        MemorySegment.copy(fieldValue, 0L, struct, http$OFFSET, http$LAYOUT.byteSize());
    }

    /**
     * The cast holds only while last_ keeps its 8-byte integer layout.
     */
    private static final ValueLayout.OfLong last__LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("last_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static final ValueLayout.OfLong last_$layout() {
        return last__LAYOUT;
    }

    /**
     * This sits right after the http group and must stay 8-byte aligned for the layout to be
     * accepted.
     */
    private static final long last__OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("last_"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static final long last_$offset() {
        return last__OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static long last_(MemorySegment struct) {
        // The read uses the cached layout's order and alignment.
        return struct.get(last__LAYOUT, last__OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static void last_(MemorySegment struct, long fieldValue) {
        // Writes eight bytes only.
        struct.set(last__LAYOUT, last__OFFSET, fieldValue);
    }

    /**
     * The cast holds only while t keeps its 4-byte int layout.
     */
    private static final ValueLayout.OfInt t$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("t"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t t
     * }
     */
    public static final ValueLayout.OfInt t$layout() {
        return t$LAYOUT;
    }

    /**
     * This equals the last_ offset plus 8. The four padding bytes come after it.
     */
    private static final long t$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("t"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t t
     * }
     */
    public static final long t$offset() {
        return t$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t t
     * }
     */
    public static int t(MemorySegment struct) {
        // Reads four bytes. The trailing padding is never read.
        return struct.get(t$LAYOUT, t$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t t
     * }
     */
    public static void t(MemorySegment struct, int fieldValue) {
        // Writes four bytes and leaves the padding untouched.
        struct.set(t$LAYOUT, t$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // For example, index 2 starts at twice sizeof(), which already includes the trailing
        // padding. The slice runs to the end of the array.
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
        // The size includes the trailing padding. Lifetime is owned by the allocator.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative or overflowing elementCount throws.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // One struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The size is unchecked against native memory. A restricted method that needs native
        // access enabled.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
