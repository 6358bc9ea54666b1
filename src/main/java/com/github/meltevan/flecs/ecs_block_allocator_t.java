package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_block_allocator_t {
 *     int32_t data_size;
 *     int32_t chunk_size;
 *     int32_t chunks_per_block;
 *     int32_t block_size;
 *     void *head;
 *     void *block_head;
 * }
 * }
 */
public class ecs_block_allocator_t {

    /**
     * Package-private so no instances are created outside this package; the class only holds
     * static accessors.
     */
    ecs_block_allocator_t() {
        // Should not be called directly
    }

    /**
     * The four int fields fill 16 bytes, at offsets 0, 4, 8 and 12. On a 64-bit platform this puts
     * head at 16 and block_head at 24, already pointer-aligned, so no padding is needed and the
     * size is 32. If ints are inserted or removed, the layout must be checked again, because
     * structLayout rejects a misaligned pointer.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("data_size"),
        flecs_h.C_INT.withName("chunk_size"),
        flecs_h.C_INT.withName("chunks_per_block"),
        flecs_h.C_INT.withName("block_size"),
        flecs_h.C_POINTER.withName("head"),
        flecs_h.C_POINTER.withName("block_head")
    ).withName("ecs_block_allocator_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast fails at class initialisation if this field stops being an int layout.
     */
    private static final OfInt data_size$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("data_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t data_size
     * }
     */
    public static final OfInt data_size$layout() {
        return data_size$LAYOUT;
    }

    private static final long data_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("data_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t data_size
     * }
     */
    public static final long data_size$offset() {
        return data_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t data_size
     * }
     */
    public static int data_size(MemorySegment struct) {
        return struct.get(data_size$LAYOUT, data_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t data_size
     * }
     */
    public static void data_size(MemorySegment struct, int fieldValue) {
        // Writes only this struct's memory. Nothing here recomputes related sizes, so callers that
        // change one size field must keep the others consistent themselves.
        struct.set(data_size$LAYOUT, data_size$OFFSET, fieldValue);
    }

    private static final OfInt chunk_size$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("chunk_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t chunk_size
     * }
     */
    public static final OfInt chunk_size$layout() {
        return chunk_size$LAYOUT;
    }

    private static final long chunk_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("chunk_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t chunk_size
     * }
     */
    public static final long chunk_size$offset() {
        return chunk_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t chunk_size
     * }
     */
    public static int chunk_size(MemorySegment struct) {
        return struct.get(chunk_size$LAYOUT, chunk_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t chunk_size
     * }
     */
    public static void chunk_size(MemorySegment struct, int fieldValue) {
        struct.set(chunk_size$LAYOUT, chunk_size$OFFSET, fieldValue);
    }

    private static final OfInt chunks_per_block$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("chunks_per_block"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t chunks_per_block
     * }
     */
    public static final OfInt chunks_per_block$layout() {
        return chunks_per_block$LAYOUT;
    }

    private static final long chunks_per_block$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("chunks_per_block"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t chunks_per_block
     * }
     */
    public static final long chunks_per_block$offset() {
        return chunks_per_block$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t chunks_per_block
     * }
     */
    public static int chunks_per_block(MemorySegment struct) {
        return struct.get(chunks_per_block$LAYOUT, chunks_per_block$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t chunks_per_block
     * }
     */
    public static void chunks_per_block(MemorySegment struct, int fieldValue) {
        struct.set(chunks_per_block$LAYOUT, chunks_per_block$OFFSET, fieldValue);
    }

    private static final OfInt block_size$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("block_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t block_size
     * }
     */
    public static final OfInt block_size$layout() {
        return block_size$LAYOUT;
    }

    private static final long block_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("block_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t block_size
     * }
     */
    public static final long block_size$offset() {
        return block_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t block_size
     * }
     */
    public static int block_size(MemorySegment struct) {
        return struct.get(block_size$LAYOUT, block_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t block_size
     * }
     */
    public static void block_size(MemorySegment struct, int fieldValue) {
        struct.set(block_size$LAYOUT, block_size$OFFSET, fieldValue);
    }

    private static final AddressLayout head$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("head"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *head
     * }
     */
    public static final AddressLayout head$layout() {
        return head$LAYOUT;
    }

    private static final long head$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("head"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *head
     * }
     */
    public static final long head$offset() {
        return head$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *head
     * }
     */
    public static MemorySegment head(MemorySegment struct) {
        // The pointer comes back as a zero-length segment. Reinterpret it to a known size before
        // dereferencing it. A null pointer reads as MemorySegment.NULL.
        return struct.get(head$LAYOUT, head$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *head
     * }
     */
    public static void head(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is written. Whoever owns the pointed-to memory must keep it alive while
        // native code uses this struct.
        struct.set(head$LAYOUT, head$OFFSET, fieldValue);
    }

    private static final AddressLayout block_head$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("block_head"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *block_head
     * }
     */
    public static final AddressLayout block_head$layout() {
        return block_head$LAYOUT;
    }

    private static final long block_head$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("block_head"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *block_head
     * }
     */
    public static final long block_head$offset() {
        return block_head$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *block_head
     * }
     */
    public static MemorySegment block_head(MemorySegment struct) {
        // Like head, this returns a zero-length segment that must be reinterpreted before it is
        // read.
        return struct.get(block_head$LAYOUT, block_head$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *block_head
     * }
     */
    public static void block_head(MemorySegment struct, MemorySegment fieldValue) {
        // Stores the raw address. The lifetime of the target memory is not tied to this struct's
        // segment.
        struct.set(block_head$LAYOUT, block_head$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 1 gives byte offset 32 on a 64-bit platform. The bounds are checked against the
        // whole array, not one element.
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
        // A negative count or an overflowing total size is rejected by the sequence layout.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives a one-struct view of a native address so that the field accessors can be used on
        // it.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The size product is not checked for overflow. The cleanup action runs when the arena
        // closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
