package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_rest_ctx_t {
 *     ecs_world_t *world;
 *     ecs_http_server_t *srv;
 *     int32_t rc;
 *     ecs_map_t cmd_captures;
 *     double last_time;
 * }
 * }
 */
public class ecs_rest_ctx_t {

    /**
     * Package-private and empty: every member is static and works on a caller-supplied segment.
     */
    ecs_rest_ctx_t() {
        // Should not be called directly
    }

    /**
     * Must mirror the native struct member for member. Assuming 8-byte pointers: world 0, srv 8,
     * rc 16, cmd_captures 24, with last_time after the ecs_map_t layout.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("world"),
        flecs_h.C_POINTER.withName("srv"),
        flecs_h.C_INT.withName("rc"),
        MemoryLayout.paddingLayout(4),
        ecs_map_t.layout().withName("cmd_captures"),
        flecs_h.C_DOUBLE.withName("last_time")
    ).withName("$anon$13809:9");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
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

    private static final AddressLayout srv$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("srv"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_http_server_t *srv
     * }
     */
    public static final AddressLayout srv$layout() {
        return srv$LAYOUT;
    }

    private static final long srv$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("srv"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_http_server_t *srv
     * }
     */
    public static final long srv$offset() {
        return srv$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_http_server_t *srv
     * }
     */
    public static MemorySegment srv(MemorySegment struct) {
        return struct.get(srv$LAYOUT, srv$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_http_server_t *srv
     * }
     */
    public static void srv(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(srv$LAYOUT, srv$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt rc$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rc"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t rc
     * }
     */
    public static final ValueLayout.OfInt rc$layout() {
        return rc$LAYOUT;
    }

    private static final long rc$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rc"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t rc
     * }
     */
    public static final long rc$offset() {
        return rc$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t rc
     * }
     */
    public static int rc(MemorySegment struct) {
        return struct.get(rc$LAYOUT, rc$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t rc
     * }
     */
    public static void rc(MemorySegment struct, int fieldValue) {
        struct.set(rc$LAYOUT, rc$OFFSET, fieldValue);
    }

    /**
     * An embedded struct, not a pointer, so it is selected as a GroupLayout and accessed by
     * slicing or copying rather than by get/set.
     */
    private static final GroupLayout cmd_captures$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cmd_captures"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_map_t cmd_captures
     * }
     */
    public static final GroupLayout cmd_captures$layout() {
        return cmd_captures$LAYOUT;
    }

    private static final long cmd_captures$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cmd_captures"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_map_t cmd_captures
     * }
     */
    public static final long cmd_captures$offset() {
        return cmd_captures$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_map_t cmd_captures
     * }
     */
    public static MemorySegment cmd_captures(MemorySegment struct) {
        // The returned slice aliases the struct's own memory. Writes through it change this
        // struct, and it becomes invalid when the struct's segment is released.
        return struct.asSlice(cmd_captures$OFFSET, cmd_captures$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_map_t cmd_captures
     * }
     */
    public static void cmd_captures(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly ecs_map_t's byte size from the start of fieldValue. A shorter fieldValue
        // throws IndexOutOfBoundsException, and extra bytes beyond that size are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, cmd_captures$OFFSET, cmd_captures$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfDouble last_time$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("last_time"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double last_time
     * }
     */
    public static final ValueLayout.OfDouble last_time$layout() {
        return last_time$LAYOUT;
    }

    private static final long last_time$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("last_time"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double last_time
     * }
     */
    public static final long last_time$offset() {
        return last_time$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double last_time
     * }
     */
    public static double last_time(MemorySegment struct) {
        // The offset depends on the full size of ecs_map_t, so a change there shifts last_time
        // too.
        return struct.get(last_time$LAYOUT, last_time$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double last_time
     * }
     */
    public static void last_time(MemorySegment struct, double fieldValue) {
        struct.set(last_time$LAYOUT, last_time$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 2 selects bytes starting at 2 * sizeof(). The slice extends to the end of array
        // rather than being one element long.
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
        // Equivalent to the counted form with elementCount 1.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Restricted method. The resulting size is trusted as given, so elementCount must not
        // exceed what the native memory actually holds.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
