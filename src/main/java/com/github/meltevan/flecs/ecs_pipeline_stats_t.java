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
 * struct ecs_pipeline_stats_t {
 *     int8_t canary_;
 *     ecs_vec_t systems;
 *     ecs_vec_t sync_points;
 *     int32_t t;
 *     int32_t system_count;
 *     int32_t active_system_count;
 *     int32_t rebuild_count;
 * }
 * }
 */
public class ecs_pipeline_stats_t {

    /**
     * Package-private and empty, since every member is static and works on a caller-supplied
     * MemorySegment.
     */
    ecs_pipeline_stats_t() {
        // Should not be called directly
    }

    /**
     * The 7 padding bytes after the one-byte canary_ put systems on an 8-byte boundary, so
     * removing them or reordering fields shifts every later offset away from the native struct and
     * reads garbage.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_CHAR.withName("canary_"),
        MemoryLayout.paddingLayout(7),
        ecs_vec_t.layout().withName("systems"),
        ecs_vec_t.layout().withName("sync_points"),
        flecs_h.C_INT.withName("t"),
        flecs_h.C_INT.withName("system_count"),
        flecs_h.C_INT.withName("active_system_count"),
        flecs_h.C_INT.withName("rebuild_count")
    ).withName("ecs_pipeline_stats_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds only while canary_ is declared with a byte layout; a different carrier type
     * makes class initialisation fail.
     */
    private static final ValueLayout.OfByte canary_$LAYOUT = (ValueLayout.OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("canary_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int8_t canary_
     * }
     */
    public static final ValueLayout.OfByte canary_$layout() {
        return canary_$LAYOUT;
    }

    private static final long canary_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("canary_"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int8_t canary_
     * }
     */
    public static final long canary_$offset() {
        return canary_$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int8_t canary_
     * }
     */
    public static byte canary_(MemorySegment struct) {
        // The byte is read with native byte order and no alignment adjustment beyond what the
        // layout declares; struct must be at least sizeof() long.
        return struct.get(canary_$LAYOUT, canary_$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int8_t canary_
     * }
     */
    public static void canary_(MemorySegment struct, byte fieldValue) {
        struct.set(canary_$LAYOUT, canary_$OFFSET, fieldValue);
    }

    /**
     * The offsets and layouts are resolved once by name from $LAYOUT, so renaming a field in the
     * struct layout without updating these paths fails when the class is initialised.
     */
    private static final GroupLayout systems$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("systems"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_vec_t systems
     * }
     */
    public static final GroupLayout systems$layout() {
        return systems$LAYOUT;
    }

    private static final long systems$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("systems"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_vec_t systems
     * }
     */
    public static final long systems$offset() {
        return systems$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_vec_t systems
     * }
     */
    public static MemorySegment systems(MemorySegment struct) {
        // The returned slice shares memory with struct, so writes through it change the embedded
        // ecs_vec_t in place and it stays valid only while struct's arena is alive.
        return struct.asSlice(systems$OFFSET, systems$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_vec_t systems
     * }
     */
    public static void systems(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly one ecs_vec_t worth of bytes from the start of fieldValue; a shorter
        // fieldValue throws, and any extra bytes are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, systems$OFFSET, systems$LAYOUT.byteSize());
    }

    private static final GroupLayout sync_points$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sync_points"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_vec_t sync_points
     * }
     */
    public static final GroupLayout sync_points$layout() {
        return sync_points$LAYOUT;
    }

    private static final long sync_points$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sync_points"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_vec_t sync_points
     * }
     */
    public static final long sync_points$offset() {
        return sync_points$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_vec_t sync_points
     * }
     */
    public static MemorySegment sync_points(MemorySegment struct) {
        // Like systems, this is a view into struct rather than a copy, so it shares both its
        // contents and its lifetime.
        return struct.asSlice(sync_points$OFFSET, sync_points$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_vec_t sync_points
     * }
     */
    public static void sync_points(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must hold at least one ecs_vec_t; the struct keeps a copy of those bytes, not
        // a reference to fieldValue.
        MemorySegment.copy(fieldValue, 0L, struct, sync_points$OFFSET, sync_points$LAYOUT.byteSize());
    }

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
        // Each int32 getter reads four bytes at a fixed offset; after the two vectors the
        // remaining counters are packed back to back with no padding.
        return struct.get(t$LAYOUT, t$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t t
     * }
     */
    public static void t(MemorySegment struct, int fieldValue) {
        struct.set(t$LAYOUT, t$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt system_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("system_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t system_count
     * }
     */
    public static final ValueLayout.OfInt system_count$layout() {
        return system_count$LAYOUT;
    }

    private static final long system_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("system_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t system_count
     * }
     */
    public static final long system_count$offset() {
        return system_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t system_count
     * }
     */
    public static int system_count(MemorySegment struct) {
        return struct.get(system_count$LAYOUT, system_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t system_count
     * }
     */
    public static void system_count(MemorySegment struct, int fieldValue) {
        struct.set(system_count$LAYOUT, system_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt active_system_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("active_system_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t active_system_count
     * }
     */
    public static final ValueLayout.OfInt active_system_count$layout() {
        return active_system_count$LAYOUT;
    }

    private static final long active_system_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("active_system_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t active_system_count
     * }
     */
    public static final long active_system_count$offset() {
        return active_system_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t active_system_count
     * }
     */
    public static int active_system_count(MemorySegment struct) {
        return struct.get(active_system_count$LAYOUT, active_system_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t active_system_count
     * }
     */
    public static void active_system_count(MemorySegment struct, int fieldValue) {
        struct.set(active_system_count$LAYOUT, active_system_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt rebuild_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rebuild_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t rebuild_count
     * }
     */
    public static final ValueLayout.OfInt rebuild_count$layout() {
        return rebuild_count$LAYOUT;
    }

    private static final long rebuild_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rebuild_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t rebuild_count
     * }
     */
    public static final long rebuild_count$offset() {
        return rebuild_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t rebuild_count
     * }
     */
    public static int rebuild_count(MemorySegment struct) {
        return struct.get(rebuild_count$LAYOUT, rebuild_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t rebuild_count
     * }
     */
    public static void rebuild_count(MemorySegment struct, int fieldValue) {
        struct.set(rebuild_count$LAYOUT, rebuild_count$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index times the struct size and runs to the end of array, so it is
        // not bounded to one element; index is not checked here and an offset past the end throws
        // from asSlice.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() {
        return layout().byteSize();
    }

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
        // Size is elementCount times sizeof(), and the sequence layout keeps each element's
        // alignment; a count whose product overflows long is rejected by sequenceLayout.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Equivalent to the counted form with a count of 1, so the result spans exactly one
        // struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Only the size and lifetime change: no bytes are copied and the address is not validated,
        // so elementCount must not exceed what the native side really allocated or accesses will
        // touch foreign memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
