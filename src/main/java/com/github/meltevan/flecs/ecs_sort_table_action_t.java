package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * void (*)(struct ecs_world_t *, const ecs_table_t *, ecs_entity_t *, void *, int32_t, int32_t, int32_t, ecs_order_by_action_t)
 * }
 */
public final class ecs_sort_table_action_t {

    private ecs_sort_table_action_t() {
        // Should not be called directly
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {
        void apply(MemorySegment world, MemorySegment table, MemorySegment entities, MemorySegment ptr, int size, int lo, int hi, MemorySegment order_by);
    }

    /**
     * The order here must match the parameter order of apply and invoke exactly: four pointers,
     * three ints, then the order_by function pointer.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            flecs_h.C_POINTER,
            flecs_h.C_POINTER,
            flecs_h.C_POINTER,
            flecs_h.C_POINTER,
            flecs_h.C_INT,
            flecs_h.C_INT,
            flecs_h.C_INT,
            flecs_h.C_POINTER
    );

    /**
     * The descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    /**
     * Resolved once and bound per instance in allocate, so each stub calls the given Function.
     */
    private static final MethodHandle UP$MH = flecs_h.upcallHandle(Function.class, "apply", $DESC);

    /**
     * Allocate an upcall stub for an instance of the functional interface {@link Function} with the provided {@link Arena}.
     * The lifetime of the allocated stub is tied to the lifetime of the provided arena.
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        // The stub is valid only while arena is open; native code calling it after the arena
        // closes reaches freed memory.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke a function pointer at the given address, whose signature matches the signature expressed in {@code $DESC}
     */
    public static void invoke(MemorySegment funcPtr, MemorySegment world, MemorySegment table, MemorySegment entities, MemorySegment ptr, int size, int lo, int hi, MemorySegment order_by) {
        try {
            // invokeExact needs argument types that match $DESC exactly, with funcPtr first as the
            // call target.
            DOWN$MH.invokeExact(funcPtr, world, table, entities, ptr, size, lo, hi, order_by);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            // The handle declares Throwable, but a downcall only throws unchecked exceptions, so
            // this branch is treated as unreachable.
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
