package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_sparse_page_t {
 *     int32_t *sparse;
 *     void *data;
 * }
 * }
 */
public class ecs_sparse_page_t {

    /**
     * Not instantiated; all members are static accessors over native memory.
     */
    ecs_sparse_page_t() {
    }

    /**
     * Two pointers with no padding, so sizeof() is twice the pointer size, 16 bytes on 64-bit
     * platforms.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs_h.C_POINTER.withName("sparse"),
            flecs_h.C_POINTER.withName("data")
    ).withName("ecs_sparse_page_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout sparse$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sparse"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t *sparse
     * }
     */
    public static final AddressLayout sparse$layout() {
        return sparse$LAYOUT;
    }

    private static final long sparse$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sparse"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t *sparse
     * }
     */
    public static final long sparse$offset() {
        return sparse$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t *sparse
     * }
     */
    public static MemorySegment sparse(MemorySegment struct) {
        // Returns a zero-length address; reinterpret it to the right count of int32 values before
        // indexing into the sparse array.
        return struct.get(sparse$LAYOUT, sparse$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t *sparse
     * }
     */
    public static void sparse(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(sparse$LAYOUT, sparse$OFFSET, fieldValue);
    }

    private static final AddressLayout data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *data
     * }
     */
    public static final AddressLayout data$layout() {
        return data$LAYOUT;
    }

    private static final long data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *data
     * }
     */
    public static final long data$offset() {
        return data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *data
     * }
     */
    public static MemorySegment data(MemorySegment struct) {
        // The element type behind data is not fixed here, so the caller must reinterpret it to the
        // known element size times the count.
        return struct.get(data$LAYOUT, data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *data
     * }
     */
    public static void data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(data$LAYOUT, data$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of `array` which selects the array element at `index`.
     * The returned segment has address `array.address() + index * layout().byteSize()`
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // For example, with 16-byte structs index 3 starts at byte 48; the slice runs to the end
        // of array.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The size is elementCount times 16 bytes on 64-bit platforms; the arena sets the lifetime
        // and cleanup runs when it closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
