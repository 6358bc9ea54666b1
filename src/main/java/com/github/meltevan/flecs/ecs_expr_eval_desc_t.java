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
 * Layout, offsets and static accessors for one native ecs_expr_eval_desc_t record. Every accessor
 * takes the struct segment explicitly, and none of them allocate.
 */
public class ecs_expr_eval_desc_t {

    ecs_expr_eval_desc_t() {
        // Should not be called directly
    }

    /**
     * Member order and sizes must match the native struct exactly, because every offset below is
     * derived from this layout. With 8-byte pointers the offsets are name 0, expr 8, vars 16, type
     * 24, lookup_action 32, lookup_ctx 40, the three booleans 48 to 50, runtime 56 and
     * script_visitor 64, for 72 bytes in total.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("name"),
        flecs_h.C_POINTER.withName("expr"),
        flecs_h.C_POINTER.withName("vars"),
        flecs_h.C_LONG.withName("type"),
        flecs_h.C_POINTER.withName("lookup_action"),
        flecs_h.C_POINTER.withName("lookup_ctx"),
        flecs_h.C_BOOL.withName("disable_folding"),
        flecs_h.C_BOOL.withName("disable_dynamic_variable_binding"),
        flecs_h.C_BOOL.withName("allow_unresolved_identifiers"),
        MemoryLayout.paddingLayout(5),
        flecs_h.C_POINTER.withName("runtime"),
        flecs_h.C_POINTER.withName("script_visitor")
    ).withName("ecs_expr_eval_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * A field name that does not appear in the layout makes select throw during static
     * initialization, and the whole class then becomes unusable.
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
        // Address reads return a segment of size zero. Dereferencing it requires reinterpret with
        // a real size first.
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

    private static final AddressLayout vars$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("vars"));

    /**
     * Layout for field {@code vars}
     */
    public static final AddressLayout vars$layout() {
        return vars$LAYOUT;
    }

    private static final long vars$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("vars"));

    /**
     * Offset for field {@code vars}
     */
    public static final long vars$offset() {
        return vars$OFFSET;
    }

    /**
     * Getter for field {@code vars}
     */
    public static MemorySegment vars(MemorySegment struct) {
        return struct.get(vars$LAYOUT, vars$OFFSET);
    }

    /**
     * Setter for field {@code vars}
     */
    public static void vars(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(vars$LAYOUT, vars$OFFSET, fieldValue);
    }

    /**
     * The cast succeeds only if C_LONG is a ValueLayout.OfLong. That fixes type at 8 bytes, which
     * keeps the later pointers 8-aligned.
     */
    private static final ValueLayout.OfLong type$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Layout for field {@code type}
     */
    public static final ValueLayout.OfLong type$layout() {
        return type$LAYOUT;
    }

    private static final long type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Offset for field {@code type}
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field {@code type}
     */
    public static long type(MemorySegment struct) {
        // This reads and writes a raw 64-bit value with no range check. Any long is stored as
        // given.
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * Setter for field {@code type}
     */
    public static void type(MemorySegment struct, long fieldValue) {
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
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
         * The return type comes first, followed by the three pointer parameters in call order. The
         * Function interface and invoke must list the same arity and order.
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

        /**
         * This handle is resolved once, when the class initializes, and each stub binds its own
         * Function instance to it.
         */
        private static final MethodHandle UP$MH = flecs_h.upcallHandle(Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is specified by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            // Native code may call the stub only while the arena is open. Calling through the
            // pointer after the arena closes is undefined native behaviour, not a Java exception.
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        /**
         * This handle takes the target function pointer as an extra leading argument, so one
         * handle can serve any pointer with this signature.
         */
        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invokes the function pointer {@code funcPtr} with the given parameters
         */
        public static long invoke(MemorySegment funcPtr, java.lang.foreign.MemorySegment _x0, java.lang.foreign.MemorySegment _x1, java.lang.foreign.MemorySegment _x2) {
            try {
                // invokeExact needs the exact static types. Without the (long) cast the call site
                // signature no longer matches, and the call throws WrongMethodTypeException.
                return (long) DOWN$MH.invokeExact(funcPtr, _x0, _x1, _x2);
            } catch (Error | RuntimeException ex) {
                // Unchecked throwables pass through unchanged. Only checked exceptions, which the
                // downcall signature cannot produce, are wrapped.
                throw ex;
            } catch (Throwable ex$) {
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
        // This returns the raw stub or function address. Pass it to lookup_action.invoke to call
        // it from Java.
        return struct.get(lookup_action$LAYOUT, lookup_action$OFFSET);
    }

    /**
     * Setter for field {@code lookup_action}
     */
    public static void lookup_action(MemorySegment struct, MemorySegment fieldValue) {
        // A stub stored here must outlive every native use of this struct, because the struct
        // keeps only the address, not the arena.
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

    private static final ValueLayout.OfBoolean disable_folding$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("disable_folding"));

    /**
     * Layout for field {@code disable_folding}
     */
    public static final ValueLayout.OfBoolean disable_folding$layout() {
        return disable_folding$LAYOUT;
    }

    private static final long disable_folding$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("disable_folding"));

    /**
     * Offset for field {@code disable_folding}
     */
    public static final long disable_folding$offset() {
        return disable_folding$OFFSET;
    }

    /**
     * Getter for field {@code disable_folding}
     */
    public static boolean disable_folding(MemorySegment struct) {
        // Booleans are stored in one byte each. A nonzero byte written by native code reads as
        // true.
        return struct.get(disable_folding$LAYOUT, disable_folding$OFFSET);
    }

    /**
     * Setter for field {@code disable_folding}
     */
    public static void disable_folding(MemorySegment struct, boolean fieldValue) {
        struct.set(disable_folding$LAYOUT, disable_folding$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean disable_dynamic_variable_binding$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("disable_dynamic_variable_binding"));

    /**
     * Layout for field {@code disable_dynamic_variable_binding}
     */
    public static final ValueLayout.OfBoolean disable_dynamic_variable_binding$layout() {
        return disable_dynamic_variable_binding$LAYOUT;
    }

    private static final long disable_dynamic_variable_binding$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("disable_dynamic_variable_binding"));

    /**
     * Offset for field {@code disable_dynamic_variable_binding}
     */
    public static final long disable_dynamic_variable_binding$offset() {
        return disable_dynamic_variable_binding$OFFSET;
    }

    /**
     * Getter for field {@code disable_dynamic_variable_binding}
     */
    public static boolean disable_dynamic_variable_binding(MemorySegment struct) {
        return struct.get(disable_dynamic_variable_binding$LAYOUT, disable_dynamic_variable_binding$OFFSET);
    }

    /**
     * Setter for field {@code disable_dynamic_variable_binding}
     */
    public static void disable_dynamic_variable_binding(MemorySegment struct, boolean fieldValue) {
        struct.set(disable_dynamic_variable_binding$LAYOUT, disable_dynamic_variable_binding$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean allow_unresolved_identifiers$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("allow_unresolved_identifiers"));

    /**
     * Layout for field {@code allow_unresolved_identifiers}
     */
    public static final ValueLayout.OfBoolean allow_unresolved_identifiers$layout() {
        return allow_unresolved_identifiers$LAYOUT;
    }

    private static final long allow_unresolved_identifiers$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("allow_unresolved_identifiers"));

    /**
     * Offset for field {@code allow_unresolved_identifiers}
     */
    public static final long allow_unresolved_identifiers$offset() {
        return allow_unresolved_identifiers$OFFSET;
    }

    /**
     * Getter for field {@code allow_unresolved_identifiers}
     */
    public static boolean allow_unresolved_identifiers(MemorySegment struct) {
        return struct.get(allow_unresolved_identifiers$LAYOUT, allow_unresolved_identifiers$OFFSET);
    }

    /**
     * Setter for field {@code allow_unresolved_identifiers}
     */
    public static void allow_unresolved_identifiers(MemorySegment struct, boolean fieldValue) {
        struct.set(allow_unresolved_identifiers$LAYOUT, allow_unresolved_identifiers$OFFSET, fieldValue);
    }

    private static final AddressLayout runtime$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("runtime"));

    /**
     * Layout for field {@code runtime}
     */
    public static final AddressLayout runtime$layout() {
        return runtime$LAYOUT;
    }

    private static final long runtime$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("runtime"));

    /**
     * Offset for field {@code runtime}
     */
    public static final long runtime$offset() {
        return runtime$OFFSET;
    }

    /**
     * Getter for field {@code runtime}
     */
    public static MemorySegment runtime(MemorySegment struct) {
        return struct.get(runtime$LAYOUT, runtime$OFFSET);
    }

    /**
     * Setter for field {@code runtime}
     */
    public static void runtime(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(runtime$LAYOUT, runtime$OFFSET, fieldValue);
    }

    private static final AddressLayout script_visitor$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("script_visitor"));

    /**
     * Layout for field {@code script_visitor}
     */
    public static final AddressLayout script_visitor$layout() {
        return script_visitor$LAYOUT;
    }

    private static final long script_visitor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("script_visitor"));

    /**
     * Offset for field {@code script_visitor}
     */
    public static final long script_visitor$offset() {
        return script_visitor$OFFSET;
    }

    /**
     * Getter for field {@code script_visitor}
     */
    public static MemorySegment script_visitor(MemorySegment struct) {
        return struct.get(script_visitor$LAYOUT, script_visitor$OFFSET);
    }

    /**
     * Setter for field {@code script_visitor}
     */
    public static void script_visitor(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(script_visitor$LAYOUT, script_visitor$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} starting at the element at {@code index}.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index times the struct size. For example, with the 72-byte size,
        // index 2 begins at byte 144. A negative index, or one past the end of the array, makes
        // asSlice throw.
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
        // The segment gets the struct's size and alignment. Whether it starts zeroed depends on
        // the allocator passed in.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The sequence layout keeps every element aligned, because the padding makes the struct
        // size a multiple of the pointer alignment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using {@code arena} and {@code cleanup}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This covers exactly one struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using {@code arena} and {@code cleanup}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method and needs native access enabled. The new size is not
        // checked against real native memory, so a wrong elementCount allows out-of-bounds native
        // access.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
