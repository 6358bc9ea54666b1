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
 * struct ecs_system_stats_t {
 *     int64_t first_;
 *     ecs_metric_t time_spent;
 *     int64_t last_;
 *     bool task;
 *     ecs_query_stats_t query;
 * }
 * }
 */
public class ecs_system_stats_t {

    ecs_system_stats_t() {
        // Should not be called directly
    }

    /**
     * The seven padding bytes after the one-byte task flag put the nested query stats on an 8-byte
     * boundary. Reordering or removing fields changes every offset that follows.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs_h.C_LONG.withName("first_"),
            ecs_metric_t.layout().withName("time_spent"),
            flecs_h.C_LONG.withName("last_"),
            flecs_h.C_BOOL.withName("task"),
            MemoryLayout.paddingLayout(7),
            ecs_query_stats_t.layout().withName("query")
    ).withName("ecs_system_stats_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The trailing underscore in first_ and last_ is kept so these names match the native struct
     * members.
     */
    private static final ValueLayout.OfLong first_$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("first_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static final ValueLayout.OfLong first_$layout() {
        return first_$LAYOUT;
    }

    private static final long first_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("first_"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static final long first_$offset() {
        return first_$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static long first_(MemorySegment struct) {
        return struct.get(first_$LAYOUT, first_$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t first_
     * }
     */
    public static void first_(MemorySegment struct, long fieldValue) {
        struct.set(first_$LAYOUT, first_$OFFSET, fieldValue);
    }

    /**
     * time_spent is an embedded ecs_metric_t, so it is accessed as a slice of this struct and not
     * through a pointer.
     */
    private static final GroupLayout time_spent$LAYOUT = (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("time_spent"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_metric_t time_spent
     * }
     */
    public static final GroupLayout time_spent$layout() {
        return time_spent$LAYOUT;
    }

    private static final long time_spent$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("time_spent"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_metric_t time_spent
     * }
     */
    public static final long time_spent$offset() {
        return time_spent$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_metric_t time_spent
     * }
     */
    public static MemorySegment time_spent(MemorySegment struct) {
        // The returned slice is a view of this struct's memory, not a copy, so writes through it
        // change the stats in place.
        return struct.asSlice(time_spent$OFFSET, time_spent$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_metric_t time_spent
     * }
     */
    public static void time_spent(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must span at least time_spent$LAYOUT.byteSize() bytes starting at its offset
        // zero.
        MemorySegment.copy(fieldValue, 0L, struct, time_spent$OFFSET, time_spent$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfLong last_$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("last_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static final ValueLayout.OfLong last_$layout() {
        return last_$LAYOUT;
    }

    private static final long last_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("last_"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static final long last_$offset() {
        return last_$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static long last_(MemorySegment struct) {
        return struct.get(last_$LAYOUT, last_$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t last_
     * }
     */
    public static void last_(MemorySegment struct, long fieldValue) {
        struct.set(last_$LAYOUT, last_$OFFSET, fieldValue);
    }

    /**
     * task occupies one byte, and the seven padding bytes that follow it are never read or written
     * by these accessors.
     */
    private static final ValueLayout.OfBoolean task$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("task"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool task
     * }
     */
    public static final ValueLayout.OfBoolean task$layout() {
        return task$LAYOUT;
    }

    private static final long task$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("task"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool task
     * }
     */
    public static final long task$offset() {
        return task$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool task
     * }
     */
    public static boolean task(MemorySegment struct) {
        return struct.get(task$LAYOUT, task$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool task
     * }
     */
    public static void task(MemorySegment struct, boolean fieldValue) {
        struct.set(task$LAYOUT, task$OFFSET, fieldValue);
    }

    private static final GroupLayout query$LAYOUT = (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("query"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_query_stats_t query
     * }
     */
    public static final GroupLayout query$layout() {
        return query$LAYOUT;
    }

    private static final long query$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("query"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_query_stats_t query
     * }
     */
    public static final long query$offset() {
        return query$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_query_stats_t query
     * }
     */
    public static MemorySegment query(MemorySegment struct) {
        // The returned slice aliases the nested query stats and stays valid only while the outer
        // segment is alive.
        return struct.asSlice(query$OFFSET, query$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_query_stats_t query
     * }
     */
    public static void query(MemorySegment struct, MemorySegment fieldValue) {
        // The whole nested struct is overwritten, so a source shorter than query$LAYOUT.byteSize()
        // makes the copy fail.
        MemorySegment.copy(fieldValue, 0L, struct, query$OFFSET, query$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The index is multiplied by the full struct size, padding included. The slice runs to the
        // end of array, and the index is not checked.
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
        // The caller must make sure addr really holds elementCount structs, since reinterpret only
        // adjusts the size and scope.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
