/*
 * Describes a native struct's memory layout and provides static accessors that read and write each
 * of its fields directly in a MemorySegment, so no Java object holds the data. Each field's layout
 * and byte offset are looked up once by name from the group layout and cached in static finals,
 * and every getter and setter pairs those two values. The two nested metric members are handled as
 * sub-slices or byte copies rather than as values. The remaining helpers size, allocate, index and
 * reinterpret raw memory as one struct or as an array of them.
 */
package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

public class  ecs_sync_stats_t {

    /**
     * Package-private and empty, so the class is used only through its static members, which take
     * the struct memory as an argument.
     */
    ecs_sync_stats_t() {

    }

    /**
     * Member order here fixes every offset computed below. The two trailing booleans follow a
     * four-byte int, and the two padding bytes round that tail from 6 to 8 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("first_"),
        ecs_metric_t.layout().withName("time_spent"),
        ecs_metric_t.layout().withName("commands_enqueued"),
        flecs_h.C_LONG.withName("last_"),
        flecs_h.C_INT.withName("system_count"),
        flecs_h.C_BOOL.withName("multi_threaded"),
        flecs_h.C_BOOL.withName("immediate"),
        MemoryLayout.paddingLayout(2)
    ).withName("ecs_sync_stats_t");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Selects the member by name and casts it. A name missing from the layout throws
     * IllegalArgumentException, which fails class initialization.
     */
    private static final ValueLayout.OfLong first_$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("first_"));

    public static final ValueLayout.OfLong first_$layout() {
        return first_$LAYOUT;
    }

    private static final long first_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("first_"));

    public static final long first_$offset() {
        return first_$OFFSET;
    }

    /**
     * Reads eight bytes at the cached offset. A segment shorter than that offset plus eight bytes
     * throws IndexOutOfBoundsException.
     */
    public static long first_(MemorySegment struct) {
        return struct.get(first_$LAYOUT, first_$OFFSET);
    }

    public static void first_(MemorySegment struct, long fieldValue) {
        struct.set(first_$LAYOUT, first_$OFFSET, fieldValue);
    }

    private static final GroupLayout time_spent$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("time_spent"));

    public static final GroupLayout time_spent$layout() {
        return time_spent$LAYOUT;
    }

    private static final long time_spent$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("time_spent"));

    public static final long time_spent$offset() {
        return time_spent$OFFSET;
    }

    /**
     * The returned slice shares the struct's memory, so writes through it change the struct itself
     * rather than a copy.
     */
    public static MemorySegment time_spent(MemorySegment struct) {
        return struct.asSlice(time_spent$OFFSET, time_spent$LAYOUT.byteSize());
    }

    /**
     * Copies exactly the metric's byte size from the start of fieldValue. fieldValue must be at
     * least that long, or the copy throws.
     */
    public static void time_spent(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, time_spent$OFFSET, time_spent$LAYOUT.byteSize());
    }

    private static final GroupLayout commands_enqueued$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("commands_enqueued"));

    public static final GroupLayout commands_enqueued$layout() {
        return commands_enqueued$LAYOUT;
    }

    private static final long commands_enqueued$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("commands_enqueued"));

    public static final long commands_enqueued$offset() {
        return commands_enqueued$OFFSET;
    }

    /**
     * Returns the same kind of shared slice as time_spent, at the second metric's offset.
     */
    public static MemorySegment commands_enqueued(MemorySegment struct) {
        return struct.asSlice(commands_enqueued$OFFSET, commands_enqueued$LAYOUT.byteSize());
    }

    public static void commands_enqueued(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, commands_enqueued$OFFSET, commands_enqueued$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfLong last_$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("last_"));

    public static final ValueLayout.OfLong last_$layout() {
        return last_$LAYOUT;
    }

    private static final long last_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("last_"));

    public static final long last_$offset() {
        return last_$OFFSET;
    }

    public static long last_(MemorySegment struct) {
        return struct.get(last_$LAYOUT, last_$OFFSET);
    }

    public static void last_(MemorySegment struct, long fieldValue) {
        struct.set(last_$LAYOUT, last_$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt system_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("system_count"));

    public static final ValueLayout.OfInt system_count$layout() {
        return system_count$LAYOUT;
    }

    private static final long system_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("system_count"));

    public static final long system_count$offset() {
        return system_count$OFFSET;
    }

    public static int system_count(MemorySegment struct) {
        return struct.get(system_count$LAYOUT, system_count$OFFSET);
    }

    /**
     * Writes four bytes in place at the cached offset and leaves neighboring fields untouched.
     */
    public static void system_count(MemorySegment struct, int fieldValue) {
        struct.set(system_count$LAYOUT, system_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean multi_threaded$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("multi_threaded"));

    public static final ValueLayout.OfBoolean multi_threaded$layout() {
        return multi_threaded$LAYOUT;
    }

    private static final long multi_threaded$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("multi_threaded"));

    public static final long multi_threaded$offset() {
        return multi_threaded$OFFSET;
    }

    /**
     * Reads a single byte as a boolean.
     */
    public static boolean multi_threaded(MemorySegment struct) {
        return struct.get(multi_threaded$LAYOUT, multi_threaded$OFFSET);
    }

    public static void multi_threaded(MemorySegment struct, boolean fieldValue) {
        struct.set(multi_threaded$LAYOUT, multi_threaded$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean immediate$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("immediate"));

    public static final ValueLayout.OfBoolean immediate$layout() {
        return immediate$LAYOUT;
    }

    private static final long immediate$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("immediate"));

    public static final long immediate$offset() {
        return immediate$OFFSET;
    }

    public static boolean immediate(MemorySegment struct) {
        return struct.get(immediate$LAYOUT, immediate$OFFSET);
    }

    public static void immediate(MemorySegment struct, boolean fieldValue) {
        struct.set(immediate$LAYOUT, immediate$OFFSET, fieldValue);
    }

    /**
     * The offset is the element size times the index, so index 2 starts at twice sizeof(). The
     * slice runs to the end of array, not just one element, and a negative or too-large index
     * throws.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocates len structs back to back with no extra gap, because the layout's size already
     * includes its trailing padding.
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    /**
     * Handles the single-struct case by passing a count of 1.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Resizes a raw address to count structs and ties it to the arena's lifetime, so cleanup runs
     * when the arena closes. This is a restricted method, so native access must be enabled.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
