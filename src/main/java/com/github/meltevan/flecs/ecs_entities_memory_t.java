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
 * struct ecs_entities_memory_t {
 *     int32_t alive_count;
 *     int32_t not_alive_count;
 *     int32_t bytes_entity_index;
 *     int32_t bytes_names;
 *     int32_t bytes_doc_strings;
 * }
 * }
 */
public class ecs_entities_memory_t {

    ecs_entities_memory_t() {
        // Should not be called directly
    }

    /**
     * Five 32-bit fields pack with no padding, giving 20 bytes with 4-byte alignment; the layout
     * name keeps the anonymous struct's label as it is.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("alive_count"),
        flecs_h.C_INT.withName("not_alive_count"),
        flecs_h.C_INT.withName("bytes_entity_index"),
        flecs_h.C_INT.withName("bytes_names"),
        flecs_h.C_INT.withName("bytes_doc_strings")
    ).withName("$anon$15299:9");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Each int field sits 4 bytes after the one before: 0, 4, 8, 12 and 16.
     */
    private static final ValueLayout.OfInt alive_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alive_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t alive_count
     * }
     */
    public static final ValueLayout.OfInt alive_count$layout() {
        return alive_count$LAYOUT;
    }

    private static final long alive_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("alive_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t alive_count
     * }
     */
    public static final long alive_count$offset() {
        return alive_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t alive_count
     * }
     */
    public static int alive_count(MemorySegment struct) {
        // Values are signed 32-bit; a native count above 2147483647 would read back negative.
        return struct.get(alive_count$LAYOUT, alive_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t alive_count
     * }
     */
    public static void alive_count(MemorySegment struct, int fieldValue) {
        struct.set(alive_count$LAYOUT, alive_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt not_alive_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("not_alive_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t not_alive_count
     * }
     */
    public static final ValueLayout.OfInt not_alive_count$layout() {
        return not_alive_count$LAYOUT;
    }

    private static final long not_alive_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("not_alive_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t not_alive_count
     * }
     */
    public static final long not_alive_count$offset() {
        return not_alive_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t not_alive_count
     * }
     */
    public static int not_alive_count(MemorySegment struct) {
        return struct.get(not_alive_count$LAYOUT, not_alive_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t not_alive_count
     * }
     */
    public static void not_alive_count(MemorySegment struct, int fieldValue) {
        struct.set(not_alive_count$LAYOUT, not_alive_count$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_entity_index$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_entity_index"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_entity_index
     * }
     */
    public static final ValueLayout.OfInt bytes_entity_index$layout() {
        return bytes_entity_index$LAYOUT;
    }

    private static final long bytes_entity_index$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_entity_index"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_entity_index
     * }
     */
    public static final long bytes_entity_index$offset() {
        return bytes_entity_index$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_entity_index
     * }
     */
    public static int bytes_entity_index(MemorySegment struct) {
        return struct.get(bytes_entity_index$LAYOUT, bytes_entity_index$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_entity_index
     * }
     */
    public static void bytes_entity_index(MemorySegment struct, int fieldValue) {
        struct.set(bytes_entity_index$LAYOUT, bytes_entity_index$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_names$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_names"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_names
     * }
     */
    public static final ValueLayout.OfInt bytes_names$layout() {
        return bytes_names$LAYOUT;
    }

    private static final long bytes_names$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_names"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_names
     * }
     */
    public static final long bytes_names$offset() {
        return bytes_names$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_names
     * }
     */
    public static int bytes_names(MemorySegment struct) {
        return struct.get(bytes_names$LAYOUT, bytes_names$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_names
     * }
     */
    public static void bytes_names(MemorySegment struct, int fieldValue) {
        struct.set(bytes_names$LAYOUT, bytes_names$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bytes_doc_strings$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes_doc_strings"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t bytes_doc_strings
     * }
     */
    public static final ValueLayout.OfInt bytes_doc_strings$layout() {
        return bytes_doc_strings$LAYOUT;
    }

    private static final long bytes_doc_strings$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes_doc_strings"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t bytes_doc_strings
     * }
     */
    public static final long bytes_doc_strings$offset() {
        return bytes_doc_strings$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t bytes_doc_strings
     * }
     */
    public static int bytes_doc_strings(MemorySegment struct) {
        return struct.get(bytes_doc_strings$LAYOUT, bytes_doc_strings$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t bytes_doc_strings
     * }
     */
    public static void bytes_doc_strings(MemorySegment struct, int fieldValue) {
        struct.set(bytes_doc_strings$LAYOUT, bytes_doc_strings$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the struct at {@code index}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With a 20-byte stride, index 2 starts at byte 40; no padding between elements is needed
        // as 20 is a multiple of 4.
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
        // elementCount times 20 bytes is allocated; 100 elements take 2000 bytes.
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
        // The segment is resized to elementCount times 20 bytes; reading past what native code
        // wrote gives undefined contents.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
