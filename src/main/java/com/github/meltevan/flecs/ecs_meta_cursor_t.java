/*
 * Gives Java code typed access to one native cursor struct held in off-heap memory, through static
 * methods that take the struct's MemorySegment. $LAYOUT fixes the byte shape once. Each field then
 * gets a cached sub-layout, a cached byte offset taken from that shape, and a getter/setter pair
 * that reads or writes at that offset, so every accessor relies on $LAYOUT matching the native
 * definition. The scope field is an embedded array of 32 ecs_meta_scope_t structs reached by
 * slicing. lookup_action is a function pointer with a nested helper that builds upcall stubs and
 * calls through the pointer. The closing helpers allocate, index and resize segments in units of
 * the whole struct.
 */
package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.util.function.Consumer;

public class ecs_meta_cursor_t {

    /**
     * Every member is static, so an instance would carry no state.
     */
    ecs_meta_cursor_t() {
        // Should not be called directly
    }
    /**
     * Member order here sets every cached offset below. structLayout adds no padding of its own
     * and rejects a member whose offset breaks its alignment. The explicit 4-byte padding must
     * therefore be rechecked whenever a field before it changes size.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("world"),
        MemoryLayout.sequenceLayout(32, ecs_meta_scope_t.layout()).withName("scope"),
        flecs_h.C_SHORT.withName("depth"),
        flecs_h.C_BOOL.withName("valid"),
        flecs_h.C_BOOL.withName("is_primitive_scope"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_POINTER.withName("lookup_action"),
        flecs_h.C_POINTER.withName("lookup_ctx")
    ).withName("ecs_meta_cursor_t");
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * Each field repeats this pattern: the sub-layout and offset are resolved once from $LAYOUT at
     * class initialization, so the per-call accessors do no path lookup.
     */
    private static final AddressLayout world$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("world"));
    public static final AddressLayout world$layout() {
        return world$LAYOUT;
    }
    private static final long world$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("world"));
    public static final long world$offset() {
        return world$OFFSET;
    }
    /**
     * The struct segment must cover at least sizeof() bytes; a shorter segment makes the read fail
     * with an out-of-bounds exception.
     */
    public static MemorySegment world(MemorySegment struct) {
        return struct.get(world$LAYOUT, world$OFFSET);
    }
    public static void world(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(world$LAYOUT, world$OFFSET, fieldValue);
    }
    private static final SequenceLayout scope$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("scope"));
    public static final SequenceLayout scope$layout() {
        return scope$LAYOUT;
    }
    private static final long scope$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("scope"));
    public static final long scope$offset() {
        return scope$OFFSET;
    }
    /**
     * Returns a view over the whole 32-element array that shares memory with struct, so writes
     * through it change the struct; no bytes are copied.
     */
    public static MemorySegment scope(MemorySegment struct) {
        return struct.asSlice(scope$OFFSET, scope$LAYOUT.byteSize());
    }
    /**
     * Copies scope$LAYOUT.byteSize() bytes, all 32 elements, from the start of fieldValue, so
     * fieldValue must be at least that long.
     */
    public static void scope(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, scope$OFFSET, scope$LAYOUT.byteSize());
    }
    /**
     * Must agree with the 32 used in $LAYOUT, since callers take the array bound from here.
     */
    private static long[] scope$DIMS = { 32 };
    public static long[] scope$dimensions() {
        return scope$DIMS;
    }
    /**
     * The slice handle takes the struct, a base offset and an element index and returns that one
     * element's slice, which is why scope$OFFSET is passed explicitly on each call.
     */
    private static final MethodHandle scope$ELEM_HANDLE = scope$LAYOUT.sliceHandle(MemoryLayout.PathElement.sequenceElement());
    /**
     * Valid index0 runs from 0 to 31. For index 3 the slice starts at scope$OFFSET + 3 *
     * ecs_meta_scope_t.layout().byteSize(), and an index outside the range makes the handle throw.
     */
    public static MemorySegment scope(MemorySegment struct, long index0) {
        try {
            return (MemorySegment)scope$ELEM_HANDLE.invokeExact(struct, scope$OFFSET, index0);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * Writes one element by copying exactly one ecs_meta_scope_t's worth of bytes into the slice
     * chosen by index0, leaving the neighbouring elements untouched.
     */
    public static void scope(MemorySegment struct, long index0, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, scope(struct, index0), 0L, ecs_meta_scope_t.layout().byteSize());
    }
    private static final ValueLayout.OfShort depth$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("depth"));
    public static final ValueLayout.OfShort depth$layout() {
        return depth$LAYOUT;
    }
    private static final long depth$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("depth"));
    public static final long depth$offset() {
        return depth$OFFSET;
    }
    public static short depth(MemorySegment struct) {
        return struct.get(depth$LAYOUT, depth$OFFSET);
    }
    public static void depth(MemorySegment struct, short fieldValue) {
        struct.set(depth$LAYOUT, depth$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfBoolean valid$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("valid"));
    public static final ValueLayout.OfBoolean valid$layout() {
        return valid$LAYOUT;
    }
    private static final long valid$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("valid"));
    public static final long valid$offset() {
        return valid$OFFSET;
    }
    public static boolean valid(MemorySegment struct) {
        return struct.get(valid$LAYOUT, valid$OFFSET);
    }
    public static void valid(MemorySegment struct, boolean fieldValue) {
        struct.set(valid$LAYOUT, valid$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfBoolean is_primitive_scope$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is_primitive_scope"));
    public static final ValueLayout.OfBoolean is_primitive_scope$layout() {
        return is_primitive_scope$LAYOUT;
    }
    private static final long is_primitive_scope$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("is_primitive_scope"));
    public static final long is_primitive_scope$offset() {
        return is_primitive_scope$OFFSET;
    }
    public static boolean is_primitive_scope(MemorySegment struct) {
        return struct.get(is_primitive_scope$LAYOUT, is_primitive_scope$OFFSET);
    }
    public static void is_primitive_scope(MemorySegment struct, boolean fieldValue) {
        struct.set(is_primitive_scope$LAYOUT, is_primitive_scope$OFFSET, fieldValue);
    }
    /**
     * Wraps the native function pointer stored in lookup_action. allocate turns a Java Function
     * into a native address that can be stored in the field, and invoke calls whatever address the
     * field holds. Both use the same descriptor: three pointers in and one C_LONG out.
     */
    public static final class lookup_action {

        private lookup_action() {}

        public static interface Function {

            long apply(MemorySegment _x0, MemorySegment _x1, MemorySegment _x2);
        }
        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            flecs_h.C_LONG,
            flecs_h.C_POINTER,
            flecs_h.C_POINTER,
            flecs_h.C_POINTER
        );
        /**
         * The descriptor of this function pointer.
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }
        /**
         * Resolved once; bindTo in allocate fixes the receiver, so each stub calls its own
         * Function instance.
         */
        private static final MethodHandle UP$MH = flecs_h.upcallHandle(Function.class, "apply", $DESC);
        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            // The stub stays callable only while arena is open, so an address stored in a cursor
            // must not be used after that arena closes.
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }
        /**
         * Built without a fixed target, so this handle takes the function address as its first
         * argument and one handle serves any pointer with this signature.
         */
        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);
        /**
         * Invokes the function pointer {@code funcPtr}, with given parameters
         */
        public static long invoke(MemorySegment funcPtr,MemorySegment _x0, MemorySegment _x1, MemorySegment _x2) {
            // funcPtr must hold a callable address with this descriptor's signature, such as one
            // read by lookup_action(struct).
            try {
                return (long)DOWN$MH.invokeExact(funcPtr, _x0, _x1, _x2);
            } catch (Error | RuntimeException ex) {
                throw ex;
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }
    private static final AddressLayout lookup_action$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lookup_action"));
    public static final AddressLayout lookup_action$layout() {
        return lookup_action$LAYOUT;
    }
    private static final long lookup_action$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lookup_action"));
    public static final long lookup_action$offset() {
        return lookup_action$OFFSET;
    }
    /**
     * Returns the stored address as a segment; pass it to lookup_action.invoke to call it.
     */
    public static MemorySegment lookup_action(MemorySegment struct) {
        return struct.get(lookup_action$LAYOUT, lookup_action$OFFSET);
    }
    public static void lookup_action(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(lookup_action$LAYOUT, lookup_action$OFFSET, fieldValue);
    }
    private static final AddressLayout lookup_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lookup_ctx"));
    public static final AddressLayout lookup_ctx$layout() {
        return lookup_ctx$LAYOUT;
    }
    private static final long lookup_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lookup_ctx"));
    public static final long lookup_ctx$offset() {
        return lookup_ctx$OFFSET;
    }
    /**
     * Only the address is read or written; the memory behind it is neither inspected nor owned
     * here.
     */
    public static MemorySegment lookup_ctx(MemorySegment struct) {
        return struct.get(lookup_ctx$LAYOUT, lookup_ctx$OFFSET);
    }
    public static void lookup_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(lookup_ctx$LAYOUT, lookup_ctx$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Only the start is moved, so the slice runs to the end of array rather than spanning one
        // element; for index 2 it begins 2 * sizeof() bytes in.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // Reserves elementCount consecutive structs with the struct's alignment, sizeof() *
        // elementCount bytes in all.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives a native address, which arrives without a usable size, the length of one struct
        // and a lifetime tied to arena.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // For elementCount 3 the segment spans 3 * sizeof() bytes. cleanup, if not null, runs when
        // arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
