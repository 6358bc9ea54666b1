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
 * struct EcsTimer {
 *     float timeout;
 *     float time;
 *     float overshoot;
 *     int32_t fired_count;
 *     _Bool active;
 *     _Bool single_shot;
 * }
 * }
 */
public class EcsTimer {

    /**
     * Package-private, so it cannot be instantiated outside this package. Use the static accessors
     * instead.
     */
    EcsTimer() {
        // Should not be called directly
    }

    /**
     * The fields add up to 4+4+4+4+1+1 = 18 bytes. The 2 bytes of padding round this to 20, a
     * multiple of the 4-byte alignment, so that array elements stay aligned. Removing the padding
     * would shift every element after the first in allocateArray and asSlice.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_FLOAT.withName("timeout"),
        flecs_h.C_FLOAT.withName("time"),
        flecs_h.C_FLOAT.withName("overshoot"),
        flecs_h.C_INT.withName("fired_count"),
        flecs_h.C_BOOL.withName("active"),
        flecs_h.C_BOOL.withName("single_shot"),
        MemoryLayout.paddingLayout(2)
    ).withName("EcsTimer");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    /**
     * This is resolved once by name. A mismatch with LAYOUT makes class initialisation fail.
     */
    private static final ValueLayout.OfFloat timeoutLayout = (ValueLayout.OfFloat)LAYOUT.select(MemoryLayout.PathElement.groupElement("timeout"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float timeout
     * }
     */
    public static final ValueLayout.OfFloat timeout$layout() {
        return timeoutLayout;
    }

    private static final long timeoutOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("timeout"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float timeout
     * }
     */
    public static final long timeout$offset() {
        return timeoutOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float timeout
     * }
     */
    public static float timeout(MemorySegment struct) {
        // timeout sits at offset 0. The segment must cover 4 bytes there.
        return struct.get(timeoutLayout, timeoutOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float timeout
     * }
     */
    public static void timeout(MemorySegment struct, float fieldValue) {
        // This writes the float as given, with no check for negative or NaN values.
        struct.set(timeoutLayout, timeoutOffset, fieldValue);
    }

    private static final ValueLayout.OfFloat timeLayout = (ValueLayout.OfFloat)LAYOUT.select(MemoryLayout.PathElement.groupElement("time"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float time
     * }
     */
    public static final ValueLayout.OfFloat time$layout() {
        return timeLayout;
    }

    private static final long timeOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("time"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float time
     * }
     */
    public static final long time$offset() {
        return timeOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float time
     * }
     */
    public static float time(MemorySegment struct) {
        // time is at offset 4.
        return struct.get(timeLayout, timeOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float time
     * }
     */
    public static void time(MemorySegment struct, float fieldValue) {
        // This writes the float as given, with no check.
        struct.set(timeLayout, timeOffset, fieldValue);
    }

    private static final ValueLayout.OfFloat overshootLayout = (ValueLayout.OfFloat)LAYOUT.select(MemoryLayout.PathElement.groupElement("overshoot"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float overshoot
     * }
     */
    public static final ValueLayout.OfFloat overshoot$layout() {
        return overshootLayout;
    }

    private static final long overshootOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("overshoot"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float overshoot
     * }
     */
    public static final long overshoot$offset() {
        return overshootOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float overshoot
     * }
     */
    public static float overshoot(MemorySegment struct) {
        // overshoot is at offset 8.
        return struct.get(overshootLayout, overshootOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float overshoot
     * }
     */
    public static void overshoot(MemorySegment struct, float fieldValue) {
        // This writes the float as given, with no check.
        struct.set(overshootLayout, overshootOffset, fieldValue);
    }

    private static final ValueLayout.OfInt fired_countLayout = (ValueLayout.OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("fired_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t fired_count
     * }
     */
    public static final ValueLayout.OfInt fired_count$layout() {
        return fired_countLayout;
    }

    private static final long fired_countOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fired_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t fired_count
     * }
     */
    public static final long fired_count$offset() {
        return fired_countOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t fired_count
     * }
     */
    public static int fired_count(MemorySegment struct) {
        // fired_count is at offset 12 and is read as a signed 32-bit value.
        return struct.get(fired_countLayout, fired_countOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t fired_count
     * }
     */
    public static void fired_count(MemorySegment struct, int fieldValue) {
        // Any int is accepted, including negative values.
        struct.set(fired_countLayout, fired_countOffset, fieldValue);
    }

    private static final ValueLayout.OfBoolean activeLayout = (ValueLayout.OfBoolean)LAYOUT.select(MemoryLayout.PathElement.groupElement("active"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool active
     * }
     */
    public static final ValueLayout.OfBoolean active$layout() {
        return activeLayout;
    }

    private static final long activeOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("active"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool active
     * }
     */
    public static final long active$offset() {
        return activeOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool active
     * }
     */
    public static boolean active(MemorySegment struct) {
        // active is the single byte at offset 16. Any nonzero byte reads as true.
        return struct.get(activeLayout, activeOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool active
     * }
     */
    public static void active(MemorySegment struct, boolean fieldValue) {
        // This writes one byte at offset 16. The padding bytes are left untouched.
        struct.set(activeLayout, activeOffset, fieldValue);
    }

    private static final ValueLayout.OfBoolean single_shotLayout = (ValueLayout.OfBoolean)LAYOUT.select(MemoryLayout.PathElement.groupElement("single_shot"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool single_shot
     * }
     */
    public static final ValueLayout.OfBoolean single_shot$layout() {
        return single_shotLayout;
    }

    private static final long single_shotOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("single_shot"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool single_shot
     * }
     */
    public static final long single_shot$offset() {
        return single_shotOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool single_shot
     * }
     */
    public static boolean single_shot(MemorySegment struct) {
        // single_shot is the byte at offset 17. A nonzero byte reads as true.
        return struct.get(single_shotLayout, single_shotOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool single_shot
     * }
     */
    public static void single_shot(MemorySegment struct, boolean fieldValue) {
        // This writes one byte at offset 17.
        struct.set(single_shotLayout, single_shotOffset, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // This returns everything from element index to the end of the array, not one element.
        // With 20-byte elements, index 3 starts at byte 60.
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
        // A negative or overflowing elementCount throws before anything is allocated.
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
        // The size is elementCount times 20 bytes. The cleanup action runs when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
