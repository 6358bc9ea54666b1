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
 * struct ecs_each_iter_t {
 *     ecs_table_cache_iter_t it;
 *     flecs.id_t ids;
 *     flecs.entity_t sources;
 *     int32_t sizes;
 *     int32_t columns;
 *     flecs.table_record_t **trs;
 * }
 * }
 */
public class ecs_each_iter_t {

    ecs_each_iter_t() {
        // Should not be called directly
    }

    /**
     * The nested layout is embedded by value, so this struct's size and every later offset depend
     * on ecs_table_cache_iter_t's layout.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        ecs_table_cache_iter_t.layout().withName("it"),
        flecs_h.C_LONG.withName("ids"),
        flecs_h.C_LONG.withName("sources"),
        flecs_h.C_INT.withName("sizes"),
        flecs_h.C_INT.withName("columns"),
        flecs_h.C_POINTER.withName("trs")
    ).withName("ecs_each_iter_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast to GroupLayout holds because the element is the nested struct layout itself.
     */
    private static final GroupLayout it$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("it"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_table_cache_iter_t it
     * }
     */
    public static final GroupLayout it$layout() {
        return it$LAYOUT;
    }

    private static final long it$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("it"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_table_cache_iter_t it
     * }
     */
    public static final long it$offset() {
        return it$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_table_cache_iter_t it
     * }
     */
    public static MemorySegment it(MemorySegment struct) {
        // Returns a view into the same memory, not a copy: writes through it change this struct,
        // and it lives only as long as struct's backing memory.
        return struct.asSlice(it$OFFSET, it$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_table_cache_iter_t it
     * }
     */
    public static void it(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the nested struct's byte size from the start of fieldValue; fieldValue
        // must be at least that long or the copy fails.
        MemorySegment.copy(fieldValue, 0L, struct, it$OFFSET, it$LAYOUT.byteSize());
    }

    /**
     * ids is held in flecs_h.C_LONG, so a 64-bit value is expected; the Java long is signed while
     * the id holds raw bits.
     */
    private static final ValueLayout.OfLong ids$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ids"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * flecs.id_t ids
     * }
     */
    public static final ValueLayout.OfLong ids$layout() {
        return ids$LAYOUT;
    }

    private static final long ids$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ids"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * flecs.id_t ids
     * }
     */
    public static final long ids$offset() {
        return ids$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * flecs.id_t ids
     * }
     */
    public static long ids(MemorySegment struct) {
        return struct.get(ids$LAYOUT, ids$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * flecs.id_t ids
     * }
     */
    public static void ids(MemorySegment struct, long fieldValue) {
        struct.set(ids$LAYOUT, ids$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong sources$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sources"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * flecs.entity_t sources
     * }
     */
    public static final ValueLayout.OfLong sources$layout() {
        return sources$LAYOUT;
    }

    private static final long sources$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sources"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * flecs.entity_t sources
     * }
     */
    public static final long sources$offset() {
        return sources$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * flecs.entity_t sources
     * }
     */
    public static long sources(MemorySegment struct) {
        return struct.get(sources$LAYOUT, sources$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * flecs.entity_t sources
     * }
     */
    public static void sources(MemorySegment struct, long fieldValue) {
        struct.set(sources$LAYOUT, sources$OFFSET, fieldValue);
    }

    /**
     * sizes and columns are adjacent 32-bit fields, together filling one 8-byte slot so trs that
     * follows stays pointer-aligned.
     */
    private static final ValueLayout.OfInt sizes$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sizes"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t sizes
     * }
     */
    public static final ValueLayout.OfInt sizes$layout() {
        return sizes$LAYOUT;
    }

    private static final long sizes$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sizes"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t sizes
     * }
     */
    public static final long sizes$offset() {
        return sizes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t sizes
     * }
     */
    public static int sizes(MemorySegment struct) {
        return struct.get(sizes$LAYOUT, sizes$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t sizes
     * }
     */
    public static void sizes(MemorySegment struct, int fieldValue) {
        struct.set(sizes$LAYOUT, sizes$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt columns$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("columns"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t columns
     * }
     */
    public static final ValueLayout.OfInt columns$layout() {
        return columns$LAYOUT;
    }

    private static final long columns$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("columns"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t columns
     * }
     */
    public static final long columns$offset() {
        return columns$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t columns
     * }
     */
    public static int columns(MemorySegment struct) {
        return struct.get(columns$LAYOUT, columns$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t columns
     * }
     */
    public static void columns(MemorySegment struct, int fieldValue) {
        struct.set(columns$LAYOUT, columns$OFFSET, fieldValue);
    }

    /**
     * The pointer-to-pointer is read as one address; reaching records needs a reinterpret and a
     * second read per element.
     */
    private static final AddressLayout trs$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("trs"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * flecs.table_record_t **trs
     * }
     */
    public static final AddressLayout trs$layout() {
        return trs$LAYOUT;
    }

    private static final long trs$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("trs"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * flecs.table_record_t **trs
     * }
     */
    public static final long trs$offset() {
        return trs$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * flecs.table_record_t **trs
     * }
     */
    public static MemorySegment trs(MemorySegment struct) {
        return struct.get(trs$LAYOUT, trs$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * flecs.table_record_t **trs
     * }
     */
    public static void trs(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(trs$LAYOUT, trs$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the struct at {@code index}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The stride is the full size of this struct, including the embedded iterator, so an edit
        // to that layout changes every slice offset.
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
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
