package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_function_desc_t {
 *     const char *name;
 *     ecs_entity_t parent;
 *     ecs_script_parameter_t params[16];
 *     ecs_entity_t return_type;
 *     ecs_function_callback_t callback;
 *     ecs_vec_callback_t vector_callbacks[18];
 *     void *ctx;
 * }
 * }
 */
public class ecs_function_desc_t {

    ecs_function_desc_t() {
        // Should not be called directly
    }

    /**
     * Field order and types must match the native struct byte for byte, because every offset below
     * is derived from this layout.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("name"),
        flecs_h.C_LONG.withName("parent"),
        MemoryLayout.sequenceLayout(16, ecs_script_parameter_t.layout()).withName("params"),
        flecs_h.C_LONG.withName("return_type"),
        flecs_h.C_POINTER.withName("callback"),
        MemoryLayout.sequenceLayout(18, flecs_h.C_POINTER).withName("vector_callbacks"),
        flecs_h.C_POINTER.withName("ctx")
    ).withName("ecs_function_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout name$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static final AddressLayout name$layout() {
        return name$LAYOUT;
    }

    private static final long name$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static final long name$offset() {
        return name$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static MemorySegment name(MemorySegment struct) {
        // The name pointer is returned with unknown size; reading it as a string first needs a
        // reinterpret to a known length.
        return struct.get(name$LAYOUT, name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        // Only the pointer is stored, so the character data must outlive every native use of this
        // descriptor.
        struct.set(name$LAYOUT, name$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong parent$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("parent"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t parent
     * }
     */
    public static final ValueLayout.OfLong parent$layout() {
        return parent$LAYOUT;
    }

    private static final long parent$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("parent"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t parent
     * }
     */
    public static final long parent$offset() {
        return parent$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t parent
     * }
     */
    public static long parent(MemorySegment struct) {
        return struct.get(parent$LAYOUT, parent$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t parent
     * }
     */
    public static void parent(MemorySegment struct, long fieldValue) {
        struct.set(parent$LAYOUT, parent$OFFSET, fieldValue);
    }

    private static final SequenceLayout params$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("params"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_script_parameter_t params[16]
     * }
     */
    public static final SequenceLayout params$layout() {
        return params$LAYOUT;
    }

    private static final long params$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("params"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_script_parameter_t params[16]
     * }
     */
    public static final long params$offset() {
        return params$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_script_parameter_t params[16]
     * }
     */
    public static MemorySegment params(MemorySegment struct) {
        // Returns a view into the struct, not a copy; writes through it change this struct in
        // place.
        return struct.asSlice(params$OFFSET, params$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_script_parameter_t params[16]
     * }
     */
    public static void params(MemorySegment struct, MemorySegment fieldValue) {
        // Always copies the full 16-parameter block from offset 0, so fieldValue must be at least
        // that large or the copy throws.
        MemorySegment.copy(fieldValue, 0L, struct, params$OFFSET, params$LAYOUT.byteSize());
    }

    /**
     * A non-final public-reachable array: a caller that changes the returned array changes what
     * every later caller sees.
     */
    private static long[] params$DIMS = { 16 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * ecs_script_parameter_t params[16]
     * }
     */
    public static long[] params$dimensions() {
        return params$DIMS;
    }
    /**
     * A slice handle is used because each element is itself a struct, so an element is returned as
     * a segment rather than as a value.
     */
    private static final MethodHandle params$ELEM_HANDLE = params$LAYOUT.sliceHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * ecs_script_parameter_t params[16]
     * }
     */
    public static MemorySegment params(MemorySegment struct, long index0) {
        try {
            // The index is checked against the 16-element sequence by the handle, so an index
            // outside 0 to 15 throws instead of reaching nearby fields.
            return (MemorySegment)params$ELEM_HANDLE.invokeExact(struct, (long)params$OFFSET, index0);
        } catch (Error | RuntimeException ex) {
         // Unchecked errors from the handle, such as bounds failures, are rethrown unchanged.
         throw ex;
        } catch (Throwable throwable$) {
         // invokeExact declares Throwable, but the handle throws no checked exception, so this
         // branch should never run.
         throw new AssertionError("should not reach here", throwable$);
        }
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * ecs_script_parameter_t params[16]
     * }
     */
    public static void params(MemorySegment struct, long index0, MemorySegment fieldValue) {
        // Copies one whole parameter struct into the selected slot, so fieldValue must hold at
        // least one ecs_script_parameter_t.
        MemorySegment.copy(fieldValue, 0L, params(struct, index0), 0L, ecs_script_parameter_t.layout().byteSize());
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

    private static final AddressLayout callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_function_callback_t callback
     * }
     */
    public static final AddressLayout callback$layout() {
        return callback$LAYOUT;
    }

    private static final long callback$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_function_callback_t callback
     * }
     */
    public static final long callback$offset() {
        return callback$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_function_callback_t callback
     * }
     */
    public static MemorySegment callback(MemorySegment struct) {
        return struct.get(callback$LAYOUT, callback$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_function_callback_t callback
     * }
     */
    public static void callback(MemorySegment struct, MemorySegment fieldValue) {
        // Stores a function address; the upcall stub behind it must outlive every native call made
        // through this descriptor.
        struct.set(callback$LAYOUT, callback$OFFSET, fieldValue);
    }

    private static final SequenceLayout vector_callbacks$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("vector_callbacks"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_vec_callback_t vector_callbacks[18]
     * }
     */
    public static final SequenceLayout vector_callbacks$layout() {
        return vector_callbacks$LAYOUT;
    }

    private static final long vector_callbacks$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("vector_callbacks"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_vec_callback_t vector_callbacks[18]
     * }
     */
    public static final long vector_callbacks$offset() {
        return vector_callbacks$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_vec_callback_t vector_callbacks[18]
     * }
     */
    public static MemorySegment vector_callbacks(MemorySegment struct) {
        // A view over all 18 pointer slots; changes made through it write straight into the
        // struct.
        return struct.asSlice(vector_callbacks$OFFSET, vector_callbacks$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_vec_callback_t vector_callbacks[18]
     * }
     */
    public static void vector_callbacks(MemorySegment struct, MemorySegment fieldValue) {
        // Copies the full 18-pointer block, so fieldValue must be at least that many pointers
        // long.
        MemorySegment.copy(fieldValue, 0L, struct, vector_callbacks$OFFSET, vector_callbacks$LAYOUT.byteSize());
    }

    /**
     * The returned array is shared and can be changed; callers should not modify it.
     */
    private static long[] vector_callbacks$DIMS = { 18 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * ecs_vec_callback_t vector_callbacks[18]
     * }
     */
    public static long[] vector_callbacks$dimensions() {
        return vector_callbacks$DIMS;
    }
    /**
     * A var handle fits here because each element is a single pointer, not a nested struct.
     */
    private static final VarHandle vector_callbacks$ELEM_HANDLE = vector_callbacks$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * ecs_vec_callback_t vector_callbacks[18]
     * }
     */
    public static MemorySegment vector_callbacks(MemorySegment struct, long index0) {
        // The index must be 0 to 17; the handle rejects anything outside the sequence.
        return (MemorySegment)vector_callbacks$ELEM_HANDLE.get(struct, (long)vector_callbacks$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * ecs_vec_callback_t vector_callbacks[18]
     * }
     */
    public static void vector_callbacks(MemorySegment struct, long index0, MemorySegment fieldValue) {
        // Only the pointer goes into the slot; whatever it points to is not copied.
        vector_callbacks$ELEM_HANDLE.set(struct, (long)vector_callbacks$OFFSET, index0, fieldValue);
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
        return struct.get(ctx$LAYOUT, ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *ctx
     * }
     */
    public static void ctx(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is kept, so the context memory must stay valid while native code can
        // use it.
        struct.set(ctx$LAYOUT, ctx$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // No bound check happens against the array length, only against the segment; element 3
        // starts at 3 * sizeof().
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
        // Trusts the caller that elementCount descriptors really exist at addr, because the size
        // cannot be checked from here.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
