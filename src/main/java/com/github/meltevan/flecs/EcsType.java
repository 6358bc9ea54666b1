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
 * struct EcsType {
 *     int32_t kind;
 *     _Bool existing;
 *     _Bool partial;
 * }
 * }
 */
public class EcsType {

    /**
     * Package-private, so it cannot be instantiated outside this package. Use the static accessors
     * instead.
     */
    EcsType() {
        // Should not be called directly
    }

    /**
     * The fields add up to 4+1+1 = 6 bytes. The 2 bytes of padding bring this to 8, keeping each
     * element of an array aligned to 4 bytes. The field order must match the native struct.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("kind"),
        flecs_h.C_BOOL.withName("existing"),
        flecs_h.C_BOOL.withName("partial"),
        MemoryLayout.paddingLayout(2)
    ).withName("EcsType");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    /**
     * This is resolved once by name. A mismatch makes class initialisation fail.
     */
    private static final ValueLayout.OfInt kindLayout = (ValueLayout.OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("kind"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t kind
     * }
     */
    public static final ValueLayout.OfInt kind$layout() {
        return kindLayout;
    }

    private static final long kindOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("kind"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t kind
     * }
     */
    public static final long kind$offset() {
        return kindOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t kind
     * }
     */
    public static int kind(MemorySegment struct) {
        // kind is at offset 0 and is read as a signed 32-bit value. No range of valid kinds is
        // enforced here.
        return struct.get(kindLayout, kindOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t kind
     * }
     */
    public static void kind(MemorySegment struct, int fieldValue) {
        // Any int is stored as given.
        struct.set(kindLayout, kindOffset, fieldValue);
    }

    private static final ValueLayout.OfBoolean existingLayout = (ValueLayout.OfBoolean)LAYOUT.select(MemoryLayout.PathElement.groupElement("existing"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool existing
     * }
     */
    public static final ValueLayout.OfBoolean existing$layout() {
        return existingLayout;
    }

    private static final long existingOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("existing"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool existing
     * }
     */
    public static final long existing$offset() {
        return existingOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool existing
     * }
     */
    public static boolean existing(MemorySegment struct) {
        // existing is the byte at offset 4. A nonzero byte reads as true.
        return struct.get(existingLayout, existingOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool existing
     * }
     */
    public static void existing(MemorySegment struct, boolean fieldValue) {
        // This writes one byte at offset 4.
        struct.set(existingLayout, existingOffset, fieldValue);
    }

    private static final ValueLayout.OfBoolean partialLayout = (ValueLayout.OfBoolean)LAYOUT.select(MemoryLayout.PathElement.groupElement("partial"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool partial
     * }
     */
    public static final ValueLayout.OfBoolean partial$layout() {
        return partialLayout;
    }

    private static final long partialOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("partial"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool partial
     * }
     */
    public static final long partial$offset() {
        return partialOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool partial
     * }
     */
    public static boolean partial(MemorySegment struct) {
        // partial is the byte at offset 5. A nonzero byte reads as true.
        return struct.get(partialLayout, partialOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool partial
     * }
     */
    public static void partial(MemorySegment struct, boolean fieldValue) {
        // This writes one byte at offset 5. The padding bytes at 6 and 7 are left as they were.
        struct.set(partialLayout, partialOffset, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // This returns the tail of the array from element index onward. With 8-byte elements,
        // index 5 starts at byte 40.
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
        // The size is elementCount times 8 bytes. Reads beyond that size throw, and the segment is
        // valid only while the arena is open.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
