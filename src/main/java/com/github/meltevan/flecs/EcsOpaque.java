package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfLong;
import java.lang.invoke.MethodHandle;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

public class EcsOpaque {

    /**
     * Package-private, because the class is used only through its static members and is never
     * instantiated from outside.
     */
    EcsOpaque() {
        // Should not be called directly
    }

    /**
     * Field order, names and carriers must match the native struct exactly, because every offset
     * below is derived from this layout. Moving or retyping one field shifts the offsets of all
     * fields after it.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("as_type"),
        flecs_h.C_POINTER.withName("serialize"),
        flecs_h.C_POINTER.withName("serialize_member"),
        flecs_h.C_POINTER.withName("serialize_element"),
        flecs_h.C_POINTER.withName("assign_bool"),
        flecs_h.C_POINTER.withName("assign_char"),
        flecs_h.C_POINTER.withName("assign_int"),
        flecs_h.C_POINTER.withName("assign_uint"),
        flecs_h.C_POINTER.withName("assign_float"),
        flecs_h.C_POINTER.withName("assign_string"),
        flecs_h.C_POINTER.withName("assign_entity"),
        flecs_h.C_POINTER.withName("assign_id"),
        flecs_h.C_POINTER.withName("assign_null"),
        flecs_h.C_POINTER.withName("clear"),
        flecs_h.C_POINTER.withName("ensure_element"),
        flecs_h.C_POINTER.withName("ensure_member"),
        flecs_h.C_POINTER.withName("count"),
        flecs_h.C_POINTER.withName("resize")
    ).withName("EcsOpaque");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * select throws if no field is named "as_type". That failure happens during class
     * initialization and makes the whole class unusable.
     */
    private static final OfLong as_type$LAYOUT = (OfLong)$LAYOUT.select(groupElement("as_type"));

    /**
     * Layout for field {@code as_type}
     */
    public static final OfLong as_type$layout() {
        return as_type$LAYOUT;
    }

    /**
     * The offset is computed from the layout, including any padding, rather than written by hand.
     * It changes automatically if fields before it change.
     */
    private static final long as_type$OFFSET = $LAYOUT.byteOffset(groupElement("as_type"));

    /**
     * Offset for field {@code as_type}
     */
    public static final long as_type$offset() {
        return as_type$OFFSET;
    }

    /**
     * Getter for field {@code as_type}
     */
    public static long as_type(MemorySegment struct) {
        // struct must be at least as_type$OFFSET plus the field size long, or get throws
        // IndexOutOfBoundsException. A segment from allocate() or reinterpret() satisfies this.
        return struct.get(as_type$LAYOUT, as_type$OFFSET);
    }

    /**
     * Setter for field {@code as_type}
     */
    public static void as_type(MemorySegment struct, long fieldValue) {
        struct.set(as_type$LAYOUT, as_type$OFFSET, fieldValue);
    }

    private static final AddressLayout serialize$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("serialize"));

    /**
     * Layout for field {@code serialize}
     */
    public static final AddressLayout serialize$layout() {
        return serialize$LAYOUT;
    }

    private static final long serialize$OFFSET = $LAYOUT.byteOffset(groupElement("serialize"));

    /**
     * Offset for field {@code serialize}
     */
    public static final long serialize$offset() {
        return serialize$OFFSET;
    }

    /**
     * Getter for field {@code serialize}
     */
    public static MemorySegment serialize(MemorySegment struct) {
        // The address is returned as a segment of size zero. It can be passed straight to the
        // matching invoke, but reading through it directly fails until it is reinterpreted.
        return struct.get(serialize$LAYOUT, serialize$OFFSET);
    }

    /**
     * Setter for field {@code serialize}
     */
    public static void serialize(MemorySegment struct, MemorySegment fieldValue) {
        // The struct keeps only the raw address. The memory or stub behind fieldValue must stay
        // alive for as long as native code may read this field.
        struct.set(serialize$LAYOUT, serialize$OFFSET, fieldValue);
    }

    private static final AddressLayout serialize_member$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("serialize_member"));

    /**
     * Layout for field {@code serialize_member}
     */
    public static final AddressLayout serialize_member$layout() {
        return serialize_member$LAYOUT;
    }

    private static final long serialize_member$OFFSET = $LAYOUT.byteOffset(groupElement("serialize_member"));

    /**
     * Offset for field {@code serialize_member}
     */
    public static final long serialize_member$offset() {
        return serialize_member$OFFSET;
    }

    /**
     * Getter for field {@code serialize_member}
     */
    public static MemorySegment serialize_member(MemorySegment struct) {
        return struct.get(serialize_member$LAYOUT, serialize_member$OFFSET);
    }

    /**
     * Setter for field {@code serialize_member}
     */
    public static void serialize_member(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(serialize_member$LAYOUT, serialize_member$OFFSET, fieldValue);
    }

    private static final AddressLayout serialize_element$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("serialize_element"));

    /**
     * Layout for field {@code serialize_element}
     */
    public static final AddressLayout serialize_element$layout() {
        return serialize_element$LAYOUT;
    }

    private static final long serialize_element$OFFSET = $LAYOUT.byteOffset(groupElement("serialize_element"));

    /**
     * Offset for field {@code serialize_element}
     */
    public static final long serialize_element$offset() {
        return serialize_element$OFFSET;
    }

    /**
     * Getter for field {@code serialize_element}
     */
    public static MemorySegment serialize_element(MemorySegment struct) {
        return struct.get(serialize_element$LAYOUT, serialize_element$OFFSET);
    }

    /**
     * Setter for field {@code serialize_element}
     */
    public static void serialize_element(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(serialize_element$LAYOUT, serialize_element$OFFSET, fieldValue);
    }

    /**
     * Function pointer stored in field {@code assign_bool}
     */
    public static final class assign_bool {

        /**
         * The private constructor prevents instances; the nested class only groups static members.
         */
        private assign_bool() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            void apply(java.lang.foreign.MemorySegment dst, boolean src);
        }

        /**
         * The native signature is (pointer, bool) returning void. The Java types in Function and
         * invoke follow these carriers: C_POINTER maps to MemorySegment and C_BOOL maps to
         * boolean.
         */
        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs_h.C_POINTER,
            flecs_h.C_BOOL
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        /**
         * The upcall handle is resolved once, when the class is initialized, from the apply method
         * of Function. The parameter types of apply must line up one-to-one with $DESC, or class
         * initialization fails.
         */
        private static final MethodHandle UP$MH = flecs_h.upcallHandle(assign_bool.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(assign_bool.Function fi, Arena arena) {
            // bindTo fixes fi as the receiver of apply, so each call creates a separate native
            // stub for that object. The stub address is only valid while arena is open; native
            // code calling it after the arena closes reaches freed memory. An exception that
            // escapes fi.apply inside the upcall ends the JVM, so implementations must catch their
            // own exceptions.
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        /**
         * The downcall handle is built without a target address. The function address is therefore
         * the first argument of every invoke, and any pointer whose native signature matches $DESC
         * can be called through it.
         */
        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the upcall stub {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst, boolean src) {
            try {
                 // invokeExact matches the static types at the call site against the handle's type
                 // exactly. The parameters here (MemorySegment, MemorySegment, boolean) must stay
                 // as they are; widening or boxing any of them throws WrongMethodTypeException at
                 // run time.
                 DOWN$MH.invokeExact(funcPtr, dst, src);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable throwable$) {
                 throw new AssertionError("should not reach here", throwable$);
            }
        }
    }

    private static final AddressLayout assign_bool$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("assign_bool"));

    /**
     * Layout for field {@code assign_bool}
     */
    public static final AddressLayout assign_bool$layout() {
        return assign_bool$LAYOUT;
    }

    private static final long assign_bool$OFFSET = $LAYOUT.byteOffset(groupElement("assign_bool"));

    /**
     * Offset for field {@code assign_bool}
     */
    public static final long assign_bool$offset() {
        return assign_bool$OFFSET;
    }

    /**
     * Getter for field {@code assign_bool}
     */
    public static MemorySegment assign_bool(MemorySegment struct) {
        return struct.get(assign_bool$LAYOUT, assign_bool$OFFSET);
    }

    /**
     * Setter for field {@code assign_bool}
     */
    public static void assign_bool(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue is normally a stub from assign_bool.allocate. The arena passed to allocate
        // must outlive the struct's use of this pointer.
        struct.set(assign_bool$LAYOUT, assign_bool$OFFSET, fieldValue);
    }

    /**
     * Function pointer stored in field {@code assign_char}
     */
    public static final class assign_char {

        private assign_char() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * src carries a C char as a Java byte. Values from 128 to 255 therefore arrive as
             * negative numbers, for example 200 arrives as -56.
             */
            void apply(java.lang.foreign.MemorySegment dst, byte src);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs_h.C_POINTER,
            flecs_h.C_CHAR
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs_h.upcallHandle(assign_char.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(assign_char.Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the upcall stub {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst, byte src) {
            try {
                 DOWN$MH.invokeExact(funcPtr, dst, src);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable throwable$) {
                 throw new AssertionError("should not reach here", throwable$);
            }
        }
    }

    private static final AddressLayout assign_char$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("assign_char"));

    /**
     * Layout for field {@code assign_char}
     */
    public static final AddressLayout assign_char$layout() {
        return assign_char$LAYOUT;
    }

    private static final long assign_char$OFFSET = $LAYOUT.byteOffset(groupElement("assign_char"));

    /**
     * Offset for field {@code assign_char}
     */
    public static final long assign_char$offset() {
        return assign_char$OFFSET;
    }

    /**
     * Getter for field {@code assign_char}
     */
    public static MemorySegment assign_char(MemorySegment struct) {
        return struct.get(assign_char$LAYOUT, assign_char$OFFSET);
    }

    /**
     * Setter for field {@code assign_char}
     */
    public static void assign_char(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_char$LAYOUT, assign_char$OFFSET, fieldValue);
    }

    /**
     * Function pointer stored in field {@code assign_int}
     */
    public static final class assign_int {

        private assign_int() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            void apply(java.lang.foreign.MemorySegment dst, long src);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs_h.C_POINTER,
            flecs_h.C_LONG
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs_h.upcallHandle(assign_int.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(assign_int.Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the upcall stub {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst, long src) {
            try {
                 DOWN$MH.invokeExact(funcPtr, dst, src);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable throwable$) {
                 throw new AssertionError("should not reach here", throwable$);
            }
        }
    }

    private static final AddressLayout assign_int$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("assign_int"));

    /**
     * Layout for field {@code assign_int}
     */
    public static final AddressLayout assign_int$layout() {
        return assign_int$LAYOUT;
    }

    private static final long assign_int$OFFSET = $LAYOUT.byteOffset(groupElement("assign_int"));

    /**
     * Offset for field {@code assign_int}
     */
    public static final long assign_int$offset() {
        return assign_int$OFFSET;
    }

    /**
     * Getter for field {@code assign_int}
     */
    public static MemorySegment assign_int(MemorySegment struct) {
        return struct.get(assign_int$LAYOUT, assign_int$OFFSET);
    }

    /**
     * Setter for field {@code assign_int}
     */
    public static void assign_int(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_int$LAYOUT, assign_int$OFFSET, fieldValue);
    }

    /**
     * Function pointer stored in field {@code assign_uint}
     */
    public static final class assign_uint {

        private assign_uint() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * The unsigned value travels in a signed long. Values above Long.MAX_VALUE appear
             * negative; for example, the largest 64-bit unsigned value arrives as -1. Use
             * Long.toUnsignedString or Long.compareUnsigned to read it correctly.
             */
            void apply(java.lang.foreign.MemorySegment dst, long src);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs_h.C_POINTER,
            flecs_h.C_LONG
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs_h.upcallHandle(assign_uint.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(assign_uint.Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the upcall stub {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst, long src) {
            try {
                 DOWN$MH.invokeExact(funcPtr, dst, src);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable throwable$) {
                 throw new AssertionError("should not reach here", throwable$);
            }
        }
    }

    private static final AddressLayout assign_uint$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("assign_uint"));

    /**
     * Layout for field {@code assign_uint}
     */
    public static final AddressLayout assign_uint$layout() {
        return assign_uint$LAYOUT;
    }

    private static final long assign_uint$OFFSET = $LAYOUT.byteOffset(groupElement("assign_uint"));

    /**
     * Offset for field {@code assign_uint}
     */
    public static final long assign_uint$offset() {
        return assign_uint$OFFSET;
    }

    /**
     * Getter for field {@code assign_uint}
     */
    public static MemorySegment assign_uint(MemorySegment struct) {
        return struct.get(assign_uint$LAYOUT, assign_uint$OFFSET);
    }

    /**
     * Setter for field {@code assign_uint}
     */
    public static void assign_uint(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_uint$LAYOUT, assign_uint$OFFSET, fieldValue);
    }

    /**
     * Function pointer stored in field {@code assign_float}
     */
    public static final class assign_float {

        private assign_float() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * A C double maps to a Java double exactly, with no rounding on either side.
             */
            void apply(java.lang.foreign.MemorySegment dst, double src);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs_h.C_POINTER,
            flecs_h.C_DOUBLE
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs_h.upcallHandle(assign_float.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(assign_float.Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the upcall stub {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst, double src) {
            try {
                 DOWN$MH.invokeExact(funcPtr, dst, src);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable throwable$) {
                 throw new AssertionError("should not reach here", throwable$);
            }
        }
    }

    private static final AddressLayout assign_float$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("assign_float"));

    /**
     * Layout for field {@code assign_float}
     */
    public static final AddressLayout assign_float$layout() {
        return assign_float$LAYOUT;
    }

    private static final long assign_float$OFFSET = $LAYOUT.byteOffset(groupElement("assign_float"));

    /**
     * Offset for field {@code assign_float}
     */
    public static final long assign_float$offset() {
        return assign_float$OFFSET;
    }

    /**
     * Getter for field {@code assign_float}
     */
    public static MemorySegment assign_float(MemorySegment struct) {
        return struct.get(assign_float$LAYOUT, assign_float$OFFSET);
    }

    /**
     * Setter for field {@code assign_float}
     */
    public static void assign_float(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_float$LAYOUT, assign_float$OFFSET, fieldValue);
    }

    /**
     * Function pointer stored in field {@code assign_string}
     */
    public static final class assign_string {

        private assign_string() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * Both arguments are raw pointers with no size attached. src must be reinterpreted
             * before its characters can be read.
             */
            void apply(java.lang.foreign.MemorySegment dst, java.lang.foreign.MemorySegment src);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs_h.C_POINTER,
            flecs_h.C_POINTER
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs_h.upcallHandle(assign_string.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(assign_string.Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the upcall stub {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst, MemorySegment src) {
            try {
                 DOWN$MH.invokeExact(funcPtr, dst, src);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable throwable$) {
                 throw new AssertionError("should not reach here", throwable$);
            }
        }
    }

    private static final AddressLayout assign_string$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("assign_string"));

    /**
     * Layout for field {@code assign_string}
     */
    public static final AddressLayout assign_string$layout() {
        return assign_string$LAYOUT;
    }

    private static final long assign_string$OFFSET = $LAYOUT.byteOffset(groupElement("assign_string"));

    /**
     * Offset for field {@code assign_string}
     */
    public static final long assign_string$offset() {
        return assign_string$OFFSET;
    }

    /**
     * Getter for field {@code assign_string}
     */
    public static MemorySegment assign_string(MemorySegment struct) {
        return struct.get(assign_string$LAYOUT, assign_string$OFFSET);
    }

    /**
     * Setter for field {@code assign_string}
     */
    public static void assign_string(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_string$LAYOUT, assign_string$OFFSET, fieldValue);
    }

    /**
     * Function pointer stored in field {@code assign_entity}
     */
    public static final class assign_entity {

        private assign_entity() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * world is passed between dst and src, matching the three-argument native order
             * (pointer, pointer, long). Swapping any of them breaks the descriptor match.
             */
            void apply(java.lang.foreign.MemorySegment dst, java.lang.foreign.MemorySegment world, long src);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs_h.C_POINTER,
            flecs_h.C_POINTER,
            flecs_h.C_LONG
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs_h.upcallHandle(assign_entity.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(assign_entity.Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the upcall stub {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst, MemorySegment world, long src) {
            try {
                 DOWN$MH.invokeExact(funcPtr, dst, world, src);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable throwable$) {
                 throw new AssertionError("should not reach here", throwable$);
            }
        }
    }

    private static final AddressLayout assign_entity$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("assign_entity"));

    /**
     * Layout for field {@code assign_entity}
     */
    public static final AddressLayout assign_entity$layout() {
        return assign_entity$LAYOUT;
    }

    private static final long assign_entity$OFFSET = $LAYOUT.byteOffset(groupElement("assign_entity"));

    /**
     * Offset for field {@code assign_entity}
     */
    public static final long assign_entity$offset() {
        return assign_entity$OFFSET;
    }

    /**
     * Getter for field {@code assign_entity}
     */
    public static MemorySegment assign_entity(MemorySegment struct) {
        return struct.get(assign_entity$LAYOUT, assign_entity$OFFSET);
    }

    /**
     * Setter for field {@code assign_entity}
     */
    public static void assign_entity(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_entity$LAYOUT, assign_entity$OFFSET, fieldValue);
    }

    /**
     * Function pointer stored in field {@code assign_id}
     */
    public static final class assign_id {

        private assign_id() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * This signature is identical to assign_entity's, but each field keeps its own stub
             * class and handles.
             */
            void apply(java.lang.foreign.MemorySegment dst, java.lang.foreign.MemorySegment world, long src);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs_h.C_POINTER,
            flecs_h.C_POINTER,
            flecs_h.C_LONG
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs_h.upcallHandle(assign_id.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(assign_id.Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the upcall stub {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst, MemorySegment world, long src) {
            try {
                 DOWN$MH.invokeExact(funcPtr, dst, world, src);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable throwable$) {
                 throw new AssertionError("should not reach here", throwable$);
            }
        }
    }

    private static final AddressLayout assign_id$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("assign_id"));

    /**
     * Layout for field {@code assign_id}
     */
    public static final AddressLayout assign_id$layout() {
        return assign_id$LAYOUT;
    }

    private static final long assign_id$OFFSET = $LAYOUT.byteOffset(groupElement("assign_id"));

    /**
     * Offset for field {@code assign_id}
     */
    public static final long assign_id$offset() {
        return assign_id$OFFSET;
    }

    /**
     * Getter for field {@code assign_id}
     */
    public static MemorySegment assign_id(MemorySegment struct) {
        return struct.get(assign_id$LAYOUT, assign_id$OFFSET);
    }

    /**
     * Setter for field {@code assign_id}
     */
    public static void assign_id(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_id$LAYOUT, assign_id$OFFSET, fieldValue);
    }

    /**
     * Function pointer stored in field {@code assign_null}
     */
    public static final class assign_null {

        private assign_null() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * The callback receives only the destination pointer and carries no value.
             */
            void apply(java.lang.foreign.MemorySegment dst);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs_h.C_POINTER
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs_h.upcallHandle(assign_null.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(assign_null.Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the upcall stub {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst) {
            try {
                 DOWN$MH.invokeExact(funcPtr, dst);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable throwable$) {
                 throw new AssertionError("should not reach here", throwable$);
            }
        }
    }

    private static final AddressLayout assign_null$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("assign_null"));

    /**
     * Layout for field {@code assign_null}
     */
    public static final AddressLayout assign_null$layout() {
        return assign_null$LAYOUT;
    }

    private static final long assign_null$OFFSET = $LAYOUT.byteOffset(groupElement("assign_null"));

    /**
     * Offset for field {@code assign_null}
     */
    public static final long assign_null$offset() {
        return assign_null$OFFSET;
    }

    /**
     * Getter for field {@code assign_null}
     */
    public static MemorySegment assign_null(MemorySegment struct) {
        return struct.get(assign_null$LAYOUT, assign_null$OFFSET);
    }

    /**
     * Setter for field {@code assign_null}
     */
    public static void assign_null(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(assign_null$LAYOUT, assign_null$OFFSET, fieldValue);
    }

    /**
     * Function pointer stored in field {@code clear}
     */
    public static final class clear {

        private clear() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * This callback has the same single-pointer signature as assign_null, but it is a
             * separate field at its own offset.
             */
            void apply(java.lang.foreign.MemorySegment dst);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs_h.C_POINTER
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs_h.upcallHandle(clear.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(clear.Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the upcall stub {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst) {
            try {
                 DOWN$MH.invokeExact(funcPtr, dst);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable throwable$) {
                 throw new AssertionError("should not reach here", throwable$);
            }
        }
    }

    /**
     * Like every function-pointer field, this is read as an AddressLayout. The Java view therefore
     * has no link to the type of function it points at.
     */
    private static final AddressLayout clear$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("clear"));

    /**
     * Layout for field {@code clear}
     */
    public static final AddressLayout clear$layout() {
        return clear$LAYOUT;
    }

    private static final long clear$OFFSET = $LAYOUT.byteOffset(groupElement("clear"));

    /**
     * Offset for field {@code clear}
     */
    public static final long clear$offset() {
        return clear$OFFSET;
    }

    /**
     * Getter for field {@code clear}
     */
    public static MemorySegment clear(MemorySegment struct) {
        return struct.get(clear$LAYOUT, clear$OFFSET);
    }

    /**
     * Setter for field {@code clear}
     */
    public static void clear(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(clear$LAYOUT, clear$OFFSET, fieldValue);
    }

    /**
     * Function pointer stored in field {@code ensure_element}
     */
    public static final class ensure_element {

        private ensure_element() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * The returned MemorySegment is a native pointer of size zero. It has to be
             * reinterpreted to a size before its contents can be read or written.
             */
            java.lang.foreign.MemorySegment apply(java.lang.foreign.MemorySegment dst, long elem);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            flecs_h.C_POINTER,
            flecs_h.C_POINTER,
            flecs_h.C_LONG
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs_h.upcallHandle(ensure_element.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(ensure_element.Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the upcall stub {@code funcPtr}, with given parameters
         */
        public static MemorySegment invoke(MemorySegment funcPtr, MemorySegment dst, long elem) {
            try {
                 // The cast to MemorySegment is part of the exact call-site type. Without it the
                 // return type would be Object, and invokeExact would throw
                 // WrongMethodTypeException.
                 return (java.lang.foreign.MemorySegment) DOWN$MH.invokeExact(funcPtr, dst, elem);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable throwable$) {
                 throw new AssertionError("should not reach here", throwable$);
            }
        }
    }

    private static final AddressLayout ensure_element$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("ensure_element"));

    /**
     * Layout for field {@code ensure_element}
     */
    public static final AddressLayout ensure_element$layout() {
        return ensure_element$LAYOUT;
    }

    private static final long ensure_element$OFFSET = $LAYOUT.byteOffset(groupElement("ensure_element"));

    /**
     * Offset for field {@code ensure_element}
     */
    public static final long ensure_element$offset() {
        return ensure_element$OFFSET;
    }

    /**
     * Getter for field {@code ensure_element}
     */
    public static MemorySegment ensure_element(MemorySegment struct) {
        // A NULL field comes back as MemorySegment.NULL. Passing that to ensure_element.invoke
        // throws IllegalArgumentException instead of jumping to address zero.
        return struct.get(ensure_element$LAYOUT, ensure_element$OFFSET);
    }

    /**
     * Setter for field {@code ensure_element}
     */
    public static void ensure_element(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ensure_element$LAYOUT, ensure_element$OFFSET, fieldValue);
    }

    /**
     * Function pointer stored in field {@code ensure_member}
     */
    public static final class ensure_member {

        private ensure_member() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * member is a native pointer passed as a zero-length segment. Reading it as text needs
             * a reinterpret first.
             */
            java.lang.foreign.MemorySegment apply(java.lang.foreign.MemorySegment dst, java.lang.foreign.MemorySegment member);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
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

        private static final MethodHandle UP$MH = flecs_h.upcallHandle(ensure_member.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(ensure_member.Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the upcall stub {@code funcPtr}, with given parameters
         */
        public static MemorySegment invoke(MemorySegment funcPtr, MemorySegment dst, MemorySegment member) {
            try {
                 return (java.lang.foreign.MemorySegment) DOWN$MH.invokeExact(funcPtr, dst, member);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable throwable$) {
                 throw new AssertionError("should not reach here", throwable$);
            }
        }
    }

    private static final AddressLayout ensure_member$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("ensure_member"));

    /**
     * Layout for field {@code ensure_member}
     */
    public static final AddressLayout ensure_member$layout() {
        return ensure_member$LAYOUT;
    }

    private static final long ensure_member$OFFSET = $LAYOUT.byteOffset(groupElement("ensure_member"));

    /**
     * Offset for field {@code ensure_member}
     */
    public static final long ensure_member$offset() {
        return ensure_member$OFFSET;
    }

    /**
     * Getter for field {@code ensure_member}
     */
    public static MemorySegment ensure_member(MemorySegment struct) {
        return struct.get(ensure_member$LAYOUT, ensure_member$OFFSET);
    }

    /**
     * Setter for field {@code ensure_member}
     */
    public static void ensure_member(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ensure_member$LAYOUT, ensure_member$OFFSET, fieldValue);
    }

    /**
     * Function pointer stored in field {@code count}
     */
    public static final class count {

        private count() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * The count travels back to native code as a C long. The returned value is passed
             * through with no range check.
             */
            long apply(java.lang.foreign.MemorySegment dst);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            flecs_h.C_LONG,
            flecs_h.C_POINTER
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs_h.upcallHandle(count.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(count.Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the upcall stub {@code funcPtr}, with given parameters
         */
        public static long invoke(MemorySegment funcPtr, MemorySegment dst) {
            try {
                 // The (long) cast fixes the call-site return type to long, as the exact invoke
                 // requires. A cast to int or Object would fail at run time even though it
                 // compiles.
                 return (long) DOWN$MH.invokeExact(funcPtr, dst);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable throwable$) {
                 throw new AssertionError("should not reach here", throwable$);
            }
        }
    }

    private static final AddressLayout count$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("count"));

    /**
     * Layout for field {@code count}
     */
    public static final AddressLayout count$layout() {
        return count$LAYOUT;
    }

    private static final long count$OFFSET = $LAYOUT.byteOffset(groupElement("count"));

    /**
     * Offset for field {@code count}
     */
    public static final long count$offset() {
        return count$OFFSET;
    }

    /**
     * Getter for field {@code count}
     */
    public static MemorySegment count(MemorySegment struct) {
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    /**
     * Setter for field {@code count}
     */
    public static void count(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    /**
     * Function pointer stored in field {@code resize}
     */
    public static final class resize {

        private resize() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * size is passed as a C long. Negative values pass through here unchecked.
             */
            void apply(java.lang.foreign.MemorySegment dst, long size);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs_h.C_POINTER,
            flecs_h.C_LONG
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UP$MH = flecs_h.upcallHandle(resize.Function.class, "apply", $DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(resize.Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
        }

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

        /**
         * Invoke the upcall stub {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr, MemorySegment dst, long size) {
            try {
                 DOWN$MH.invokeExact(funcPtr, dst, size);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable throwable$) {
                 throw new AssertionError("should not reach here", throwable$);
            }
        }
    }

    private static final AddressLayout resize$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("resize"));

    /**
     * Layout for field {@code resize}
     */
    public static final AddressLayout resize$layout() {
        return resize$LAYOUT;
    }

    private static final long resize$OFFSET = $LAYOUT.byteOffset(groupElement("resize"));

    /**
     * Offset for field {@code resize}
     */
    public static final long resize$offset() {
        return resize$OFFSET;
    }

    /**
     * Getter for field {@code resize}
     */
    public static MemorySegment resize(MemorySegment struct) {
        return struct.get(resize$LAYOUT, resize$OFFSET);
    }

    /**
     * Setter for field {@code resize}
     */
    public static void resize(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(resize$LAYOUT, resize$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the struct at the provided {@code index}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at byteSize() * index but keeps running to the end of array; it is not
        // cut to one struct. With 8-byte fields, the 18 fields give 144 bytes, so index 2 starts
        // at byte 288 and covers everything after it. Index 0 returns the whole array. An index at
        // or past the end of array, or a negative one, makes asSlice throw
        // IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size includes padding, so it can exceed the sum of the field sizes. asSlice,
     * allocateArray and reinterpret all scale by this value.
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // The memory returned by SegmentAllocator.allocate(layout) is zeroed, so every pointer
        // field starts as NULL.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount * layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout throws if elementCount is negative, or if elementCount * byteSize()
        // overflows a long.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Produces a reinterpreted segment, with a size {@code layout().byteSize()} and which is bound to {@code arena}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is the single-struct case of the overload below, fixed at one element.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Produces a reinterpreted segment, with a size {@code elementCount * layout().byteSize()} and which is bound to {@code arena}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method and needs native access enabled. The new size is
        // trusted, not checked against the real allocation, so a wrong elementCount lets reads run
        // past the native memory. cleanup runs when arena closes and may be null.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
