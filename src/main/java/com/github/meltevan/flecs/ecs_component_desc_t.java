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
 * struct ecs_component_desc_t {
 *     int32_t _canary;
 *     ecs_entity_t entity;
 *     ecs_type_info_t type;
 * }
 * }
 */
public class ecs_component_desc_t {

    /**
     * Instances are never made; every accessor is static and works on a MemorySegment that holds
     * the struct.
     */
    ecs_component_desc_t() {
        // Should not be called directly
    }

    /**
     * The 4-byte padding after the int32 canary puts the 8-byte entity at offset 8, matching C
     * alignment; dropping it would shift entity and type and make every offset disagree with
     * native memory.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("_canary"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_LONG.withName("entity"),
        ecs_type_info_t.layout().withName("type")
    ).withName("ecs_component_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Layouts and offsets are resolved once from the group layout by name, so a renamed field in
     * the struct layout fails at class load rather than at access time.
     */
    private static final ValueLayout.OfInt _canary$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_canary"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static final ValueLayout.OfInt _canary$layout() {
        return _canary$LAYOUT;
    }

    /**
     * The canary sits at offset 0 and is a plain int32; nothing here checks or sets its value.
     */
    private static final long _canary$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_canary"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static final long _canary$offset() {
        return _canary$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static int _canary(MemorySegment struct) {
        return struct.get(_canary$LAYOUT, _canary$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static void _canary(MemorySegment struct, int fieldValue) {
        struct.set(_canary$LAYOUT, _canary$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static final ValueLayout.OfLong entity$layout() {
        return entity$LAYOUT;
    }

    /**
     * With the padding in place this offset is 8, after 4 bytes of canary and 4 of padding.
     */
    private static final long entity$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static final long entity$offset() {
        return entity$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static long entity(MemorySegment struct) {
        return struct.get(entity$LAYOUT, entity$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static void entity(MemorySegment struct, long fieldValue) {
        struct.set(entity$LAYOUT, entity$OFFSET, fieldValue);
    }

    /**
     * The nested type is a group layout, so it is read and written as a sub-segment rather than as
     * one value.
     */
    private static final GroupLayout type$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_type_info_t type
     * }
     */
    public static final GroupLayout type$layout() {
        return type$LAYOUT;
    }

    /**
     * The offset follows entity, so it is 16 when the nested layout needs no extra leading
     * alignment.
     */
    private static final long type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_type_info_t type
     * }
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_type_info_t type
     * }
     */
    public static MemorySegment type(MemorySegment struct) {
        // Returns a view into the same memory, not a copy; writes through it change this struct,
        // and it lives only as long as the source segment.
        return struct.asSlice(type$OFFSET, type$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_type_info_t type
     * }
     */
    public static void type(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly byteSize bytes from offset 0 of fieldValue; the source must be at least
        // that large or the copy throws.
        MemorySegment.copy(fieldValue, 0L, struct, type$OFFSET, type$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs to the end of array, so it can be longer than one element; index 3 starts
        // at 3 times sizeof.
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
        // A sequence layout keeps each element aligned as the struct requires; elementCount of
        // zero yields an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Delegates with a count of one, so the result is exactly one struct long.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Resizes a raw address, often a zero-length pointer from native code, so the struct can
        // be read; the size is not checked against real memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
