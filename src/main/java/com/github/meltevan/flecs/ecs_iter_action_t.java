package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * void (*)(ecs_iter_t *it)
 * }
 */
public final class ecs_iter_action_t {

    private ecs_iter_action_t() {
        // Should not be called directly
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {
        void apply(MemorySegment it);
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

    private static final MethodHandle UP$MH = flecs_h.upcallHandle(Function.class, "apply", $DESC);

    /**
     * Allocate an upcall stub for an instance of the functional interface {@link Function} with the provided {@link Arena}.
     * The lifetime of the allocated stub is tied to the lifetime of the provided arena.
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }
}
