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
 * struct ecs_query_count_t {
 *     int32_t results;
 *     int32_t entities;
 *     int32_t tables;
 * }
 * }
 */
public class ecs_query_count_t {

    ecs_query_count_t() {
        // Should not be called directly
    }

    /**
     * Three packed ints with no padding give a 12-byte struct aligned to 4, so arrays of it step
     * by 12 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("results"),
        flecs_h.C_INT.withName("entities"),
        flecs_h.C_INT.withName("tables")
    ).withName("ecs_query_count_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Each field's layout and offset is looked up by name once at class initialisation, so the
     * names here must match those in $LAYOUT.
     */
    private static final ValueLayout.OfInt results$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("results"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t results
     * }
     */
    public static final ValueLayout.OfInt results$layout() {
        return results$LAYOUT;
    }

    private static final long results$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("results"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t results
     * }
     */
    public static final long results$offset() {
        return results$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t results
     * }
     */
    public static int results(MemorySegment struct) {
        // struct must reach at least to the end of results, four bytes at offset 0, or the access
        // throws.
        return struct.get(results$LAYOUT, results$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t results
     * }
     */
    public static void results(MemorySegment struct, int fieldValue) {
        struct.set(results$LAYOUT, results$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt entities$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entities"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t entities
     * }
     */
    public static final ValueLayout.OfInt entities$layout() {
        return entities$LAYOUT;
    }

    private static final long entities$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entities"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t entities
     * }
     */
    public static final long entities$offset() {
        return entities$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t entities
     * }
     */
    public static int entities(MemorySegment struct) {
        return struct.get(entities$LAYOUT, entities$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t entities
     * }
     */
    public static void entities(MemorySegment struct, int fieldValue) {
        struct.set(entities$LAYOUT, entities$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt tables$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tables"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t tables
     * }
     */
    public static final ValueLayout.OfInt tables$layout() {
        return tables$LAYOUT;
    }

    private static final long tables$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tables"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t tables
     * }
     */
    public static final long tables$offset() {
        return tables$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t tables
     * }
     */
    public static int tables(MemorySegment struct) {
        return struct.get(tables$LAYOUT, tables$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t tables
     * }
     */
    public static void tables(MemorySegment struct, int fieldValue) {
        struct.set(tables$LAYOUT, tables$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // For index 2 the slice begins 24 bytes in, and it reaches to the end of array rather than
        // stopping after 12 bytes.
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
        // Allocates exactly 12 bytes with 4-byte alignment; the memory lives as long as the
        // allocator's arena.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The resulting segment is elementCount times 12 bytes, zeroing depends on the allocator
        // given.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Shorthand for reinterpreting as a single 12-byte struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The result covers elementCount times 12 bytes from addr, for example 5 elements span 60
        // bytes; nothing is copied, and a cleanup action, if given, runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
