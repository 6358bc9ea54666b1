package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_script_function_t {
 *     ecs_entity_t return_type;
 *     ecs_vec_t params;
 *     void *callback;
 *     void *vector_callbacks[18];
 *     void *ctx;
 * }
 * }
 */
public class ecs_script_function_t {

    /**
     * Package-private and empty; the class is a holder for static accessors only.
     */
    ecs_script_function_t() {
        // Should not be called directly
    }

    /**
     * Layout order must match the native struct: return_type, the embedded ecs_vec_t, callback,
     * then 18 inline pointers and ctx. With 8-byte pointers the array alone takes 18 * 8 = 144
     * bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("return_type"),
        ecs_vec_t.layout().withName("params"),
        flecs_h.C_POINTER.withName("callback"),
        MemoryLayout.sequenceLayout(18, flecs_h.C_POINTER).withName("vector_callbacks"),
        flecs_h.C_POINTER.withName("ctx")
    ).withName("ecs_script_function_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfLong return_type$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("return_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t return_type
     * }
     */
    public static final ValueLayout.OfLong return_type$layout() {
        return return_type$LAYOUT;
    }

    private static final long return_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("return_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t return_type
     * }
     */
    public static final long return_type$offset() {
        return return_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t return_type
     * }
     */
    public static long return_type(MemorySegment struct) {
        return struct.get(return_type$LAYOUT, return_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t return_type
     * }
     */
    public static void return_type(MemorySegment struct, long fieldValue) {
        struct.set(return_type$LAYOUT, return_type$OFFSET, fieldValue);
    }

    /**
     * An embedded ecs_vec_t value, so it is handled as a GroupLayout slice rather than an address.
     */
    private static final GroupLayout params$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("params"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_vec_t params
     * }
     */
    public static final GroupLayout params$layout() {
        return params$LAYOUT;
    }

    private static final long params$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("params"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_vec_t params
     * }
     */
    public static final long params$offset() {
        return params$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_vec_t params
     * }
     */
    public static MemorySegment params(MemorySegment struct) {
        // The slice shares memory with struct. It is a view, not a copy.
        return struct.asSlice(params$OFFSET, params$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_vec_t params
     * }
     */
    public static void params(MemorySegment struct, MemorySegment fieldValue) {
        // Copies ecs_vec_t's byte size from offset 0 of fieldValue. The source must be at least
        // that long or the copy throws.
        MemorySegment.copy(fieldValue, 0L, struct, params$OFFSET, params$LAYOUT.byteSize());
    }

    private static final AddressLayout callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *callback
     * }
     */
    public static final AddressLayout callback$layout() {
        return callback$LAYOUT;
    }

    private static final long callback$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *callback
     * }
     */
    public static final long callback$offset() {
        return callback$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *callback
     * }
     */
    public static MemorySegment callback(MemorySegment struct) {
        return struct.get(callback$LAYOUT, callback$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *callback
     * }
     */
    public static void callback(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(callback$LAYOUT, callback$OFFSET, fieldValue);
    }

    /**
     * An inline fixed array of 18 pointers, not a pointer to an array, so its bytes sit inside
     * this struct.
     */
    private static final SequenceLayout vector_callbacks$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("vector_callbacks"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *vector_callbacks[18]
     * }
     */
    public static final SequenceLayout vector_callbacks$layout() {
        return vector_callbacks$LAYOUT;
    }

    private static final long vector_callbacks$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("vector_callbacks"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *vector_callbacks[18]
     * }
     */
    public static final long vector_callbacks$offset() {
        return vector_callbacks$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *vector_callbacks[18]
     * }
     */
    public static MemorySegment vector_callbacks(MemorySegment struct) {
        // Whole-array view of 18 pointer slots that shares the struct's memory.
        return struct.asSlice(vector_callbacks$OFFSET, vector_callbacks$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *vector_callbacks[18]
     * }
     */
    public static void vector_callbacks(MemorySegment struct, MemorySegment fieldValue) {
        // Overwrites all 18 slots at once. fieldValue needs at least the full array byte size.
        MemorySegment.copy(fieldValue, 0L, struct, vector_callbacks$OFFSET, vector_callbacks$LAYOUT.byteSize());
    }

    private static long[] vector_callbacks$DIMS = { 18 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * void *vector_callbacks[18]
     * }
     */
    public static long[] vector_callbacks$dimensions() {
        return vector_callbacks$DIMS;
    }

    /**
     * The handle takes coordinates (segment, base offset, index). The base offset is passed on
     * each call so the handle is relative to the array's start inside the struct.
     */
    private static final VarHandle vector_callbacks$ELEM_HANDLE = vector_callbacks$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * void *vector_callbacks[18]
     * }
     */
    public static MemorySegment vector_callbacks(MemorySegment struct, long index0) {
        // index0 must be in 0..17. Anything outside that range throws IndexOutOfBoundsException
        // rather than reading the following ctx field.
        return (java.lang.foreign.MemorySegment)vector_callbacks$ELEM_HANDLE.get(struct, vector_callbacks$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * void *vector_callbacks[18]
     * }
     */
    public static void vector_callbacks(MemorySegment struct, long index0, MemorySegment fieldValue) {
        // Only the one slot at index0 is written; the other 17 are left unchanged.
        vector_callbacks$ELEM_HANDLE.set(struct, vector_callbacks$OFFSET, index0, fieldValue);
    }

    private static final AddressLayout ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */
    public static final AddressLayout ctx$layout() {
        return ctx$LAYOUT;
    }

    private static final long ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */
    public static final long ctx$offset() {
        return ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */
    public static MemorySegment ctx(MemorySegment struct) {
        // ctx comes after the 18-slot array, so its offset depends on both the vec size and the
        // array length.
        return struct.get(ctx$LAYOUT, ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */
    public static void ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx$LAYOUT, ctx$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Element offset is index * sizeof(). For example, index 1 starts right after the first
        // struct's trailing ctx pointer.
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
        // Negative counts or a byte size that overflows are rejected by sequenceLayout before
        // anything is allocated.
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
        // Restricted method. The caller must ensure addr really points at elementCount structs
        // that live as long as arena.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
