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
 * struct ecs_alert_severity_filter_t {
 *     uint64_t severity;
 *     ecs_id_t with;
 *     const char *var;
 *     int32_t _var_index;
 * }
 * }
 */
public class ecs_alert_severity_filter_t {

    /**
     * Not meant to be instantiated; callers use the static accessors on a segment that holds the
     * struct.
     */
    ecs_alert_severity_filter_t() {
        // Should not be called directly
    }

    /**
     * The 4 bytes of padding after _var_index bring the size up to a multiple of 8, giving 8 + 8 +
     * 8 + 4 + 4 = 32 bytes on 64-bit pointers. That keeps each element of an array such as
     * severity_filters[4] aligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("severity"),
        flecs_h.C_LONG.withName("with"),
        flecs_h.C_POINTER.withName("var"),
        flecs_h.C_INT.withName("_var_index"),
        MemoryLayout.paddingLayout(4)
    ).withName("ecs_alert_severity_filter_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfLong severity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("severity"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t severity
     * }
     */
    public static final ValueLayout.OfLong severity$layout() {
        return severity$LAYOUT;
    }

    /**
     * Works out to 0. with follows at 8 and var at 16, given 8-byte C_LONG and C_POINTER.
     */
    private static final long severity$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("severity"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t severity
     * }
     */
    public static final long severity$offset() {
        return severity$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t severity
     * }
     */
    public static long severity(MemorySegment struct) {
        return struct.get(severity$LAYOUT, severity$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t severity
     * }
     */
    public static void severity(MemorySegment struct, long fieldValue) {
        struct.set(severity$LAYOUT, severity$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong with$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("with"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_id_t with
     * }
     */
    public static final ValueLayout.OfLong with$layout() {
        return with$LAYOUT;
    }

    private static final long with$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("with"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_id_t with
     * }
     */
    public static final long with$offset() {
        return with$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_id_t with
     * }
     */
    public static long with(MemorySegment struct) {
        return struct.get(with$LAYOUT, with$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_id_t with
     * }
     */
    public static void with(MemorySegment struct, long fieldValue) {
        struct.set(with$LAYOUT, with$OFFSET, fieldValue);
    }

    private static final AddressLayout var_$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("var"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *var
     * }
     */
    public static final AddressLayout var_$layout() {
        return var_$LAYOUT;
    }

    private static final long var_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("var"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *var
     * }
     */
    public static final long var_$offset() {
        return var_$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *var
     * }
     */
    public static MemorySegment var_(MemorySegment struct) {
        return struct.get(var_$LAYOUT, var_$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *var
     * }
     */
    public static void var_(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only the pointer. The string it refers to must stay allocated while this struct
        // is used natively.
        struct.set(var_$LAYOUT, var_$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt _var_index$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_var_index"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t _var_index
     * }
     */
    public static final ValueLayout.OfInt _var_index$layout() {
        return _var_index$LAYOUT;
    }

    /**
     * Works out to 24 when C_POINTER is 8 bytes. The padding after it is not exposed.
     */
    private static final long _var_index$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_var_index"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t _var_index
     * }
     */
    public static final long _var_index$offset() {
        return _var_index$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t _var_index
     * }
     */
    public static int _var_index(MemorySegment struct) {
        return struct.get(_var_index$LAYOUT, _var_index$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t _var_index
     * }
     */
    public static void _var_index(MemorySegment struct, int fieldValue) {
        struct.set(_var_index$LAYOUT, _var_index$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 3 starts at byte 3 * 32 = 96. The returned slice runs to the end of array.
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
     * Reinterpret {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterpret {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Element count times the 32-byte layout size. For example, 4 elements give 128 bytes, the
        // same size as the severity_filters array in ecs_alert_desc_t.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
