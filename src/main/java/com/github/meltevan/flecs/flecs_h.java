/*
 * Binds a fixed set of flecs C functions and globals as static Java methods over the Foreign
 * Function and Memory API. The native library is loaded in the static initializer first, and then
 * one loader lookup serves every symbol. Each function has a nested holder class whose HANDLE is
 * linked the first time that function is called, so a missing symbol fails only that call. Each
 * wrapper invokes its handle exactly and passes any throwable through rethrow. The value layouts
 * declared here also build the struct layouts of the other binding classes.
 */
package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SymbolLookup;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;

/**
 * The C layouts, calls and globals of flecs.h that the bindings use, looked up in the native
 * library flecs (found on java.library.path).
 */
public class flecs_h {

    flecs_h() {
        // Should not be called directly
    }

    /**
     * Each C layout is the Java value layout of the same width: C_BOOL and C_CHAR are one byte,
     * C_SHORT is two, C_INT and C_FLOAT are four, and C_LONG_LONG and C_DOUBLE are eight.
     */
    public static final ValueLayout.OfBoolean C_BOOL = ValueLayout.JAVA_BOOLEAN;
    public static final ValueLayout.OfByte C_CHAR = ValueLayout.JAVA_BYTE;
    public static final ValueLayout.OfShort C_SHORT = ValueLayout.JAVA_SHORT;
    public static final ValueLayout.OfInt C_INT = ValueLayout.JAVA_INT;
    public static final ValueLayout.OfLong C_LONG_LONG = ValueLayout.JAVA_LONG;
    public static final ValueLayout.OfFloat C_FLOAT = ValueLayout.JAVA_FLOAT;
    public static final ValueLayout.OfDouble C_DOUBLE = ValueLayout.JAVA_DOUBLE;
    /**
     * A pointer whose target has no bound, so the memory behind an address that native code returns
     * can be read without a reinterpret.
     */
    public static final AddressLayout C_POINTER = ValueLayout.ADDRESS
            .withTargetLayout(MemoryLayout.sequenceLayout(Long.MAX_VALUE, ValueLayout.JAVA_BYTE));
    /**
     * C_LONG is eight bytes, the same as C_LONG_LONG. Ids and size_t values cross as a Java long,
     * so an unsigned 64-bit value above Long.MAX_VALUE shows up as a negative long.
     */
    public static final ValueLayout.OfLong C_LONG = ValueLayout.JAVA_LONG;

    static {
        // This runs before SYMBOL_LOOKUP is assigned because static initializers run in textual
        // order. loadLibrary searches java.library.path and throws UnsatisfiedLinkError if flecs
        // is absent, which fails initialization of this class.
        System.loadLibrary("flecs");
    }

    /**
     * Searches the libraries loaded through this class's loader, which is how the loadLibrary call
     * above makes the flecs symbols visible.
     */
    private static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.loaderLookup();

    /**
     * Resolves the instance method name of interface fi, using the Java types the descriptor maps
     * to, with MemorySegment for pointers and structs. The handle takes the receiver as its first
     * argument. A failed lookup means the interface and the descriptor disagree, so it is reported
     * as an AssertionError rather than a checked exception.
     */
    static MethodHandle upcallHandle(Class<?> fi, String name, FunctionDescriptor fdesc) {
        try {
            return MethodHandles.lookup().findVirtual(fi, name, fdesc.toMethodType());
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
    }

    private static MethodHandle downcallHandle(String name, FunctionDescriptor fdesc) {
        // findOrThrow throws NoSuchElementException when the symbol is absent. This runs inside a
        // holder's static initializer, so the first call of that one function fails with
        // ExceptionInInitializerError and later calls fail with NoClassDefFoundError.
        return Linker.nativeLinker().downcallHandle(SYMBOL_LOOKUP.findOrThrow(name), fdesc);
    }

    private static long constant(String name) {
        // The lookup yields the global's address as a zero-length segment, so it is widened to the
        // eight bytes of C_LONG before the read. The value is read again on every call and is not
        // cached.
        return SYMBOL_LOOKUP.findOrThrow(name).reinterpret(C_LONG.byteSize()).get(C_LONG, 0L);
    }

    private static RuntimeException rethrow(Throwable ex) {
        // Declared to return RuntimeException so that callers can write throw rethrow(ex) and
        // satisfy the compiler, but it never returns. Unchecked exceptions and errors pass through
        // unchanged, and anything else becomes an AssertionError.
        if (ex instanceof RuntimeException runtimeException) {
            throw runtimeException;
        }
        if (ex instanceof Error error) {
            throw error;
        }
        // A downcall only throws unchecked exceptions.
        throw new AssertionError("should not reach here", ex);
    }

    private static final class ecs_init {
        /**
         * Holder class: HANDLE is linked when the class is first initialized, on the first call to
         * ecs_init. The same pattern repeats for every function below.
         */
        static final MethodHandle HANDLE = downcallHandle("ecs_init",
                FunctionDescriptor.of(C_POINTER));
    }

    /**
     * {@snippet lang=c :
     * ecs_world_t *ecs_init(void)
     * }
     */
    public static MemorySegment ecs_init() {
        try {
            // invokeExact needs the call-site type to match the handle exactly, so the cast to
            // MemorySegment is required. A different cast or argument type raises
            // WrongMethodTypeException.
            return (MemorySegment) ecs_init.HANDLE.invokeExact();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static final class ecs_fini {
        static final MethodHandle HANDLE = downcallHandle("ecs_fini",
                FunctionDescriptor.of(C_INT, C_POINTER));
    }

    /**
     * {@snippet lang=c :
     * int ecs_fini(ecs_world_t *world)
     * }
     */
    public static int ecs_fini(MemorySegment world) {
        try {
            return (int) ecs_fini.HANDLE.invokeExact(world);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static final class ecs_new {
        static final MethodHandle HANDLE = downcallHandle("ecs_new",
                FunctionDescriptor.of(C_LONG, C_POINTER));
    }

    /**
     * {@snippet lang=c :
     * ecs_entity_t ecs_new(ecs_world_t *world)
     * }
     */
    public static long ecs_new(MemorySegment world) {
        try {
            return (long) ecs_new.HANDLE.invokeExact(world);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static final class ecs_component_init {
        static final MethodHandle HANDLE = downcallHandle("ecs_component_init",
                FunctionDescriptor.of(C_LONG, C_POINTER, C_POINTER));
    }

    /**
     * {@snippet lang=c :
     * ecs_entity_t ecs_component_init(ecs_world_t *world, const ecs_component_desc_t *desc)
     * }
     */
    public static long ecs_component_init(MemorySegment world, MemorySegment desc) {
        try {
            return (long) ecs_component_init.HANDLE.invokeExact(world, desc);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static final class ecs_set_id {
        /**
         * The five arguments follow the C order world, entity, component, size, ptr. size_t maps
         * to C_LONG, so size is passed as a Java long.
         */
        static final MethodHandle HANDLE = downcallHandle("ecs_set_id",
                FunctionDescriptor.ofVoid(C_POINTER, C_LONG, C_LONG, C_LONG, C_POINTER));
    }

    /**
     * {@snippet lang=c :
     * void ecs_set_id(ecs_world_t *world, ecs_entity_t entity, ecs_id_t component, size_t size, const void *ptr)
     * }
     */
    public static void ecs_set_id(MemorySegment world, long entity, long component, long size, MemorySegment ptr) {
        try {
            ecs_set_id.HANDLE.invokeExact(world, entity, component, size, ptr);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static final class ecs_query_init {
        static final MethodHandle HANDLE = downcallHandle("ecs_query_init",
                FunctionDescriptor.of(C_POINTER, C_POINTER, C_POINTER));
    }

    /**
     * {@snippet lang=c :
     * ecs_query_t *ecs_query_init(ecs_world_t *world, const ecs_query_desc_t *desc)
     * }
     */
    public static MemorySegment ecs_query_init(MemorySegment world, MemorySegment desc) {
        try {
            return (MemorySegment) ecs_query_init.HANDLE.invokeExact(world, desc);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static final class ecs_query_fini {
        static final MethodHandle HANDLE = downcallHandle("ecs_query_fini",
                FunctionDescriptor.ofVoid(C_POINTER));
    }

    /**
     * {@snippet lang=c :
     * void ecs_query_fini(ecs_query_t *query)
     * }
     */
    public static void ecs_query_fini(MemorySegment query) {
        try {
            ecs_query_fini.HANDLE.invokeExact(query);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static final class ecs_query_iter {
        /**
         * The descriptor returns a struct by value, so the native linker adds a leading
         * SegmentAllocator parameter to the handle. The returned ecs_iter_t is written into a
         * segment of ecs_iter_t.layout() size taken from that allocator, so the segment lives as
         * long as the allocator's memory does.
         */
        static final MethodHandle HANDLE = downcallHandle("ecs_query_iter",
                FunctionDescriptor.of(ecs_iter_t.layout(), C_POINTER, C_POINTER));
    }

    /**
     * {@snippet lang=c :
     * ecs_iter_t ecs_query_iter(const ecs_world_t *world, const ecs_query_t *query)
     * }
     * The iterator is returned by value, into memory from allocator.
     */
    public static MemorySegment ecs_query_iter(SegmentAllocator allocator, MemorySegment world, MemorySegment query) {
        try {
            return (MemorySegment) ecs_query_iter.HANDLE.invokeExact(allocator, world, query);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static final class ecs_iter_next {
        /**
         * The C bool return maps to C_BOOL, a one-byte Java boolean.
         */
        static final MethodHandle HANDLE = downcallHandle("ecs_iter_next",
                FunctionDescriptor.of(C_BOOL, C_POINTER));
    }

    /**
     * {@snippet lang=c :
     * bool ecs_iter_next(ecs_iter_t *it)
     * }
     */
    public static boolean ecs_iter_next(MemorySegment it) {
        try {
            return (boolean) ecs_iter_next.HANDLE.invokeExact(it);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static final class ecs_field_w_size {
        /**
         * The int8_t field index maps to C_CHAR, so the wrapper takes a byte. size is passed as
         * C_LONG for size_t.
         */
        static final MethodHandle HANDLE = downcallHandle("ecs_field_w_size",
                FunctionDescriptor.of(C_POINTER, C_POINTER, C_LONG, C_CHAR));
    }

    /**
     * {@snippet lang=c :
     * void *ecs_field_w_size(const ecs_iter_t *it, size_t size, int8_t index)
     * }
     */
    public static MemorySegment ecs_field_w_size(MemorySegment it, long size, byte index) {
        try {
            return (MemorySegment) ecs_field_w_size.HANDLE.invokeExact(it, size, index);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static final class ecs_system_init {
        static final MethodHandle HANDLE = downcallHandle("ecs_system_init",
                FunctionDescriptor.of(C_LONG, C_POINTER, C_POINTER));
    }

    /**
     * {@snippet lang=c :
     * ecs_entity_t ecs_system_init(ecs_world_t *world, const ecs_system_desc_t *desc)
     * }
     */
    public static long ecs_system_init(MemorySegment world, MemorySegment desc) {
        try {
            return (long) ecs_system_init.HANDLE.invokeExact(world, desc);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static final class ecs_observer_init {
        static final MethodHandle HANDLE = downcallHandle("ecs_observer_init",
                FunctionDescriptor.of(C_LONG, C_POINTER, C_POINTER));
    }

    /**
     * {@snippet lang=c :
     * ecs_entity_t ecs_observer_init(ecs_world_t *world, const ecs_observer_desc_t *desc)
     * }
     */
    public static long ecs_observer_init(MemorySegment world, MemorySegment desc) {
        try {
            return (long) ecs_observer_init.HANDLE.invokeExact(world, desc);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static final class ecs_progress {
        /**
         * ecs_ftime_t is bound as C_FLOAT, so delta_time crosses as a 32-bit float.
         */
        static final MethodHandle HANDLE = downcallHandle("ecs_progress",
                FunctionDescriptor.of(C_BOOL, C_POINTER, C_FLOAT));
    }

    /**
     * {@snippet lang=c :
     * bool ecs_progress(ecs_world_t *world, ecs_ftime_t delta_time)
     * }
     */
    public static boolean ecs_progress(MemorySegment world, float delta_time) {
        try {
            return (boolean) ecs_progress.HANDLE.invokeExact(world, delta_time);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static final class ecs_get_world_info {
        static final MethodHandle HANDLE = downcallHandle("ecs_get_world_info",
                FunctionDescriptor.of(C_POINTER, C_POINTER));
    }

    /**
     * {@snippet lang=c :
     * const ecs_world_info_t *ecs_get_world_info(const ecs_world_t *world)
     * }
     */
    public static MemorySegment ecs_get_world_info(MemorySegment world) {
        try {
            return (MemorySegment) ecs_get_world_info.HANDLE.invokeExact(world);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * {@snippet lang=c :
     * extern const ecs_entity_t EcsOnAdd
     * }
     */
    public static long EcsOnAdd() {
        // Reads EcsOnAdd from the library on each call through constant, which throws
        // NoSuchElementException if the symbol is missing.
        return constant("EcsOnAdd");
    }

    /**
     * {@snippet lang=c :
     * extern const ecs_entity_t EcsOnSet
     * }
     */
    public static long EcsOnSet() {
        return constant("EcsOnSet");
    }

    /**
     * {@snippet lang=c :
     * extern const ecs_entity_t EcsOnUpdate
     * }
     */
    public static long EcsOnUpdate() {
        return constant("EcsOnUpdate");
    }
}
