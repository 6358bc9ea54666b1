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
 * struct ecs_cpp_get_mut_t {
 *     flecs.world_t *world;
 *     flecs.stage_t *stage;
 *     void *ptr;
 *     bool call_modified;
 * }
 * }
 */
public class ecs_cpp_get_mut_t {

    /**
     * Package-private so the class is used only through its static accessors; it holds no state of
     * its own.
     */
    ecs_cpp_get_mut_t() {
        // Should not be called directly
    }

    /**
     * The trailing 7 padding bytes round the struct up to a multiple of the 8-byte pointer
     * alignment: three pointers take 24 bytes, the bool 1, so the size is 32 and array slots stay
     * aligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("world"),
        flecs_h.C_POINTER.withName("stage"),
        flecs_h.C_POINTER.withName("ptr"),
        flecs_h.C_BOOL.withName("call_modified"),
        MemoryLayout.paddingLayout(7)
    ).withName("ecs_cpp_get_mut_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds because the field was declared with flecs_h.C_POINTER; changing that
     * element's type makes class initialization fail here.
     */
    private static final AddressLayout world$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("world"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * flecs.world_t *world
     * }
     */
    public static final AddressLayout world$layout() {
        return world$LAYOUT;
    }

    /**
     * Offsets are computed once from the layout, so reordering fields in $LAYOUT moves every
     * accessor with it.
     */
    private static final long world$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("world"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * flecs.world_t *world
     * }
     */
    public static final long world$offset() {
        return world$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * flecs.world_t *world
     * }
     */
    public static MemorySegment world(MemorySegment struct) {
        // The returned address segment is as sized by world$LAYOUT, and must be reinterpreted
        // before its target can be read.
        return struct.get(world$LAYOUT, world$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * flecs.world_t *world
     * }
     */
    public static void world(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(world$LAYOUT, world$OFFSET, fieldValue);
    }

    private static final AddressLayout stage$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stage"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * flecs.stage_t *stage
     * }
     */
    public static final AddressLayout stage$layout() {
        return stage$LAYOUT;
    }

    private static final long stage$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stage"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * flecs.stage_t *stage
     * }
     */
    public static final long stage$offset() {
        return stage$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * flecs.stage_t *stage
     * }
     */
    public static MemorySegment stage(MemorySegment struct) {
        return struct.get(stage$LAYOUT, stage$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * flecs.stage_t *stage
     * }
     */
    public static void stage(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(stage$LAYOUT, stage$OFFSET, fieldValue);
    }

    private static final AddressLayout ptr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ptr"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *ptr
     * }
     */
    public static final AddressLayout ptr$layout() {
        return ptr$LAYOUT;
    }

    private static final long ptr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ptr"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *ptr
     * }
     */
    public static final long ptr$offset() {
        return ptr$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *ptr
     * }
     */
    public static MemorySegment ptr(MemorySegment struct) {
        // The pointer is untyped in C, so the caller decides how large a segment to reinterpret it
        // as.
        return struct.get(ptr$LAYOUT, ptr$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *ptr
     * }
     */
    public static void ptr(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ptr$LAYOUT, ptr$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean call_modified$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("call_modified"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool call_modified
     * }
     */
    public static final ValueLayout.OfBoolean call_modified$layout() {
        return call_modified$LAYOUT;
    }

    private static final long call_modified$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("call_modified"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool call_modified
     * }
     */
    public static final long call_modified$offset() {
        return call_modified$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool call_modified
     * }
     */
    public static boolean call_modified(MemorySegment struct) {
        // Reads one byte at offset 24 through the boolean layout.
        return struct.get(call_modified$LAYOUT, call_modified$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool call_modified
     * }
     */
    public static void call_modified(MemorySegment struct, boolean fieldValue) {
        struct.set(call_modified$LAYOUT, call_modified$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the struct at {@code index}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Slicing only adds index times sizeof to the start; index is not checked against an
        // element count, only against the segment's bounds.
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
        // Allocating by layout keeps the 8-byte alignment that the pointer fields need.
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
        // The new size is the element count times 32; the arena decides how long the native memory
        // may be used and cleanup runs when it closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
