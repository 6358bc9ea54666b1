package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.util.function.Consumer;

/**
 * Layout, offsets and static accessors for one native ecs_from_json_desc_t record.
 */
public class ecs_from_json_desc_t {

    ecs_from_json_desc_t() {
        // Should not be called directly
    }

    /**
     * With 8-byte pointers the offsets are name 0, expr 8, lookup_action 16, lookup_ctx 24 and
     * strict 32. The 7 bytes of trailing padding bring the size to 40, a multiple of 8, so
     * pointers stay aligned in arrays.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("name"),
        flecs_h.C_POINTER.withName("expr"),
        flecs_h.C_POINTER.withName("lookup_action"),
        flecs_h.C_POINTER.withName("lookup_ctx"),
        flecs_h.C_BOOL.withName("strict"),
        MemoryLayout.paddingLayout(7)
    ).withName("ecs_from_json_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * A field name that does not appear in the layout makes select throw during static
     * initialization.
     */
    private static final AddressLayout name$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Layout for field {@code name}
     */
    public static final AddressLayout name$layout() {
        return name$LAYOUT;
    }

    private static final long name$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Offset for field {@code name}
     */
    public static final long name$offset() {
        return name$OFFSET;
    }

    /**
     * Getter for field {@code name}
     */
    public static MemorySegment name(MemorySegment struct) {
        // The address comes back as a zero-length segment. Reinterpret it before reading the bytes
        // it points to.
        return struct.get(name$LAYOUT, name$OFFSET);
    }

    /**
     * Setter for field {@code name}
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(name$LAYOUT, name$OFFSET, fieldValue);
    }

    private static final AddressLayout expr$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("expr"));

    /**
     * Layout for field {@code expr}
     */
    public static final AddressLayout expr$layout() {
        return expr$LAYOUT;
    }

    private static final long expr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("expr"));

    /**
     * Offset for field {@code expr}
     */
    public static final long expr$offset() {
        return expr$OFFSET;
    }

    /**
     * Getter for field {@code expr}
     */
    public static MemorySegment expr(MemorySegment struct) {
        return struct.get(expr$LAYOUT, expr$OFFSET);
    }

    /**
     * Setter for field {@code expr}
     */
    public static void expr(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(expr$LAYOUT, expr$OFFSET, fieldValue);
    }

    /**
     * Function pointer type of field {@code lookup_action}
     */
    public static final class lookup_action {

        private lookup_action() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            long apply(java.lang.foreign.MemorySegment _x0, java.lang.foreign.MemorySegment _x1, java.lang.foreign.MemorySegment _x2);
        }

        /**
         * This signature must stay identical to the Function interface and to invoke.
         */
        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            flecs_h.C_LONG,
            flecs_h.C_POINTER,
            flecs_h.C_POINTER,
            flecs_h.C_POINTER
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs_h.upcallHandle(Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is specified by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            // The stub is freed when the arena closes. Native code must not call it after that.
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invokes the function pointer {@code funcPtr} with the given parameters
         */
        public static long invoke(MemorySegment funcPtr, java.lang.foreign.MemorySegment _x0, java.lang.foreign.MemorySegment _x1, java.lang.foreign.MemorySegment _x2) {
            try {
                // The (long) cast is required so that invokeExact matches the handle type exactly.
                return (long) DOWN$MH.invokeExact(funcPtr, _x0, _x1, _x2);
            } catch (Error | RuntimeException ex) {
                throw ex;
            } catch (Throwable ex$) {
                // Only checked throwables reach this point, and the downcall declares none.
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout lookup_action$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("lookup_action"));

    /**
     * Layout for field {@code lookup_action}
     */
    public static final AddressLayout lookup_action$layout() {
        return lookup_action$LAYOUT;
    }

    private static final long lookup_action$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lookup_action"));

    /**
     * Offset for field {@code lookup_action}
     */
    public static final long lookup_action$offset() {
        return lookup_action$OFFSET;
    }

    /**
     * Getter for field {@code lookup_action}
     */
    public static MemorySegment lookup_action(MemorySegment struct) {
        return struct.get(lookup_action$LAYOUT, lookup_action$OFFSET);
    }

    /**
     * Setter for field {@code lookup_action}
     */
    public static void lookup_action(MemorySegment struct, MemorySegment fieldValue) {
        // The struct holds only the address. The arena that owns a stub stored here must stay open
        // for as long as native code may call it.
        struct.set(lookup_action$LAYOUT, lookup_action$OFFSET, fieldValue);
    }

    private static final AddressLayout lookup_ctx$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("lookup_ctx"));

    /**
     * Layout for field {@code lookup_ctx}
     */
    public static final AddressLayout lookup_ctx$layout() {
        return lookup_ctx$LAYOUT;
    }

    private static final long lookup_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lookup_ctx"));

    /**
     * Offset for field {@code lookup_ctx}
     */
    public static final long lookup_ctx$offset() {
        return lookup_ctx$OFFSET;
    }

    /**
     * Getter for field {@code lookup_ctx}
     */
    public static MemorySegment lookup_ctx(MemorySegment struct) {
        return struct.get(lookup_ctx$LAYOUT, lookup_ctx$OFFSET);
    }

    /**
     * Setter for field {@code lookup_ctx}
     */
    public static void lookup_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(lookup_ctx$LAYOUT, lookup_ctx$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean strict$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("strict"));

    /**
     * Layout for field {@code strict}
     */
    public static final ValueLayout.OfBoolean strict$layout() {
        return strict$LAYOUT;
    }

    private static final long strict$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("strict"));

    /**
     * Offset for field {@code strict}
     */
    public static final long strict$offset() {
        return strict$OFFSET;
    }

    /**
     * Getter for field {@code strict}
     */
    public static boolean strict(MemorySegment struct) {
        // strict occupies one byte at offset 32. Any nonzero value reads as true.
        return struct.get(strict$LAYOUT, strict$OFFSET);
    }

    /**
     * Setter for field {@code strict}
     */
    public static void strict(MemorySegment struct, boolean fieldValue) {
        struct.set(strict$LAYOUT, strict$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} starting at the element at {@code index}.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // For example, with the 40-byte size, index 3 begins at byte 120. An index outside the
        // array makes asSlice throw.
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
        // The element size of 40 is a multiple of the alignment, so the sequence layout is
        // accepted.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using {@code arena} and {@code cleanup}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using {@code arena} and {@code cleanup}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The caller must ensure that elementCount structs really exist at addr. The size given
        // here is trusted as is.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
