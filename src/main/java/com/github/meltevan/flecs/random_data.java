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
 * struct random_data {
 *      int32_t *fptr;
 *      int32_t *rptr;
 *      int32_t *state;
 *      int rand_type;
 *      int rand_deg;
 *      int rand_sep;
 *      int32_t *end_ptr;
 * };
 * }
 */
public class random_data {

    random_data() {
        // Should not be called directly
    }

    /**
     * After three pointers and three 4-byte ints, 4 padding bytes follow so end_ptr lands on a
     * pointer-aligned offset. With 8-byte pointers the ints sit at 24, 28 and 32, and end_ptr sits
     * at 40, for 48 bytes in total. Removing the padding would make the struct layout fail its
     * alignment check.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("fptr"),
        flecs_h.C_POINTER.withName("rptr"),
        flecs_h.C_POINTER.withName("state"),
        flecs_h.C_INT.withName("rand_type"),
        flecs_h.C_INT.withName("rand_deg"),
        flecs_h.C_INT.withName("rand_sep"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_POINTER.withName("end_ptr")
    ).withName("random_data");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout fptr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fptr"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t *fptr
     * }
     */
    public static final AddressLayout fptr$layout() {
        return fptr$LAYOUT;
    }

    private static final long fptr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fptr"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t *fptr
     * }
     */
    public static final long fptr$offset() {
        return fptr$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t *fptr
     * }
     */
    public static MemorySegment fptr(MemorySegment struct) {
        // An address read this way comes back as a zero-length segment; to access the int32_t
        // values behind it, the segment must be reinterpreted to a real size.
        return struct.get(fptr$LAYOUT, fptr$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t *fptr
     * }
     */
    public static void fptr(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address of fieldValue is stored, not its contents.
        struct.set(fptr$LAYOUT, fptr$OFFSET, fieldValue);
    }

    private static final AddressLayout rptr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rptr"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t *rptr
     * }
     */
    public static final AddressLayout rptr$layout() {
        return rptr$LAYOUT;
    }

    private static final long rptr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rptr"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t *rptr
     * }
     */
    public static final long rptr$offset() {
        return rptr$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t *rptr
     * }
     */
    public static MemorySegment rptr(MemorySegment struct) {
        return struct.get(rptr$LAYOUT, rptr$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t *rptr
     * }
     */
    public static void rptr(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(rptr$LAYOUT, rptr$OFFSET, fieldValue);
    }

    private static final AddressLayout state$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("state"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t *state
     * }
     */
    public static final AddressLayout state$layout() {
        return state$LAYOUT;
    }

    private static final long state$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("state"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t *state
     * }
     */
    public static final long state$offset() {
        return state$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t *state
     * }
     */
    public static MemorySegment state(MemorySegment struct) {
        return struct.get(state$LAYOUT, state$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t *state
     * }
     */
    public static void state(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(state$LAYOUT, state$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt rand_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rand_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int rand_type
     * }
     */
    public static final ValueLayout.OfInt rand_type$layout() {
        return rand_type$LAYOUT;
    }

    private static final long rand_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rand_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int rand_type
     * }
     */
    public static final long rand_type$offset() {
        return rand_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int rand_type
     * }
     */
    public static int rand_type(MemorySegment struct) {
        // rand_type, rand_deg and rand_sep are consecutive 4-byte ints, so their offsets differ by
        // 4.
        return struct.get(rand_type$LAYOUT, rand_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int rand_type
     * }
     */
    public static void rand_type(MemorySegment struct, int fieldValue) {
        struct.set(rand_type$LAYOUT, rand_type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt rand_deg$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rand_deg"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int rand_deg
     * }
     */
    public static final ValueLayout.OfInt rand_deg$layout() {
        return rand_deg$LAYOUT;
    }

    private static final long rand_deg$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rand_deg"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int rand_deg
     * }
     */
    public static final long rand_deg$offset() {
        return rand_deg$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int rand_deg
     * }
     */
    public static int rand_deg(MemorySegment struct) {
        return struct.get(rand_deg$LAYOUT, rand_deg$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int rand_deg
     * }
     */
    public static void rand_deg(MemorySegment struct, int fieldValue) {
        struct.set(rand_deg$LAYOUT, rand_deg$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt rand_sep$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rand_sep"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int rand_sep
     * }
     */
    public static final ValueLayout.OfInt rand_sep$layout() {
        return rand_sep$LAYOUT;
    }

    private static final long rand_sep$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rand_sep"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int rand_sep
     * }
     */
    public static final long rand_sep$offset() {
        return rand_sep$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int rand_sep
     * }
     */
    public static int rand_sep(MemorySegment struct) {
        return struct.get(rand_sep$LAYOUT, rand_sep$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int rand_sep
     * }
     */
    public static void rand_sep(MemorySegment struct, int fieldValue) {
        struct.set(rand_sep$LAYOUT, rand_sep$OFFSET, fieldValue);
    }

    private static final AddressLayout end_ptr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("end_ptr"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t *end_ptr
     * }
     */
    public static final AddressLayout end_ptr$layout() {
        return end_ptr$LAYOUT;
    }

    private static final long end_ptr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("end_ptr"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t *end_ptr
     * }
     */
    public static final long end_ptr$offset() {
        return end_ptr$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t *end_ptr
     * }
     */
    public static MemorySegment end_ptr(MemorySegment struct) {
        // end_ptr comes after the padding bytes, and its offset is resolved from the layout rather
        // than written out, so it follows any change to the padding.
        return struct.get(end_ptr$LAYOUT, end_ptr$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t *end_ptr
     * }
     */
    public static void end_ptr(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(end_ptr$LAYOUT, end_ptr$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from index times the struct size to the end of array.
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
        // elementCount 0 gives an empty segment; a negative count throws.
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
        // This sets the size from elementCount without checking that the native memory exists, so
        // a wrong count exposes memory that is not there.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
