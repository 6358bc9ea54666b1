package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/**
 * Struct {@code ecs_vector_fn_callbacks_t} holding the pointer fields {@code i8} and {@code i32}.
 */
public class ecs_vector_fn_callbacks_t {

    ecs_vector_fn_callbacks_t() {
        // Should not be called directly
    }

    /**
     * Two pointer fields back to back; on a 64-bit target that puts i8 at 0 and i32 at 8, 16 bytes
     * in all.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("i8"),
        flecs_h.C_POINTER.withName("i32")
    ).withName("ecs_vector_fn_callbacks_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds only while "i8" stays declared as C_POINTER.
     */
    private static final AddressLayout i8$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("i8"));

    /**
     * The layout of the pointer field {@code i8}
     */
    public static final AddressLayout i8$layout() {
        return i8$LAYOUT;
    }

    private static final long i8$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("i8"));

    /**
     * The offset in bytes of the pointer field {@code i8}
     */
    public static final long i8$offset() {
        return i8$OFFSET;
    }

    /**
     * Getter for the pointer field {@code i8}
     */
    public static MemorySegment i8(MemorySegment struct) {
        // The pointer is read as a zero-length segment and must be reinterpreted before the memory
        // it points to is used.
        return struct.get(i8$LAYOUT, i8$OFFSET);
    }

    /**
     * Setter for the pointer field {@code i8}
     */
    public static void i8(MemorySegment struct, MemorySegment fieldValue) {
        // Writes only the address; the memory fieldValue points to must outlive any native use of
        // this struct.
        struct.set(i8$LAYOUT, i8$OFFSET, fieldValue);
    }

    private static final AddressLayout i32$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("i32"));

    /**
     * The layout of the pointer field {@code i32}
     */
    public static final AddressLayout i32$layout() {
        return i32$LAYOUT;
    }

    private static final long i32$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("i32"));

    /**
     * The offset in bytes of the pointer field {@code i32}
     */
    public static final long i32$offset() {
        return i32$OFFSET;
    }

    /**
     * Getter for the pointer field {@code i32}
     */
    public static MemorySegment i32(MemorySegment struct) {
        return struct.get(i32$LAYOUT, i32$OFFSET);
    }

    /**
     * Setter for the pointer field {@code i32}
     */
    public static void i32(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(i32$LAYOUT, i32$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The step is the whole struct size, so every element holds both pointers.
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
        // A count of zero gives an empty segment; a negative count or an overflowing size throws.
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
        // The length is trusted as given and is not validated against addr.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
