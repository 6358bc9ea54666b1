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
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_suspend_readonly_state_t {
 *     _Bool is_readonly;
 *     _Bool is_deferred;
 *     _Bool cmd_flushing;
 *     int32_t defer_count;
 *     ecs_entity_t scope;
 *     ecs_entity_t with;
 *     ecs_commands_t cmd_stack[2];
 *     ecs_commands_t *cmd;
 *     struct ecs_stage_t *stage;
 * }
 * }
 */
public class ecs_suspend_readonly_state_t {

    /**
     * Not meant to be instantiated; all access goes through static methods taking the struct's
     * MemorySegment.
     */
    ecs_suspend_readonly_state_t() {
        // Should not be called directly
    }

    /**
     * This layout mirrors the C struct exactly: three one-byte bools, one padding byte so
     * defer_count starts at offset 4, then the 8-byte fields. Removing or moving the padding
     * shifts every later offset and reads wrong memory.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_BOOL.withName("is_readonly"),
        flecs_h.C_BOOL.withName("is_deferred"),
        flecs_h.C_BOOL.withName("cmd_flushing"),
        MemoryLayout.paddingLayout(1),
        flecs_h.C_INT.withName("defer_count"),
        flecs_h.C_LONG.withName("scope"),
        flecs_h.C_LONG.withName("with"),
        MemoryLayout.sequenceLayout(2, ecs_commands_t.layout()).withName("cmd_stack"),
        flecs_h.C_POINTER.withName("cmd"),
        flecs_h.C_POINTER.withName("stage")
    ).withName("ecs_suspend_readonly_state_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The boolean layouts map a one-byte C _Bool; the field offsets are 0, 1 and 2 for
     * is_readonly, is_deferred and cmd_flushing.
     */
    private static final ValueLayout.OfBoolean is_readonly$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is_readonly"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool is_readonly
     * }
     */
    public static final ValueLayout.OfBoolean is_readonly$layout() {
        return is_readonly$LAYOUT;
    }

    private static final long is_readonly$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("is_readonly"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool is_readonly
     * }
     */
    public static final long is_readonly$offset() {
        return is_readonly$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool is_readonly
     * }
     */
    public static boolean is_readonly(MemorySegment struct) {
        // The read uses the one-byte boolean layout, so only the single byte at this offset is
        // touched, never the padding.
        return struct.get(is_readonly$LAYOUT, is_readonly$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool is_readonly
     * }
     */
    public static void is_readonly(MemorySegment struct, boolean fieldValue) {
        struct.set(is_readonly$LAYOUT, is_readonly$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean is_deferred$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is_deferred"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool is_deferred
     * }
     */
    public static final ValueLayout.OfBoolean is_deferred$layout() {
        return is_deferred$LAYOUT;
    }

    private static final long is_deferred$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("is_deferred"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool is_deferred
     * }
     */
    public static final long is_deferred$offset() {
        return is_deferred$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool is_deferred
     * }
     */
    public static boolean is_deferred(MemorySegment struct) {
        return struct.get(is_deferred$LAYOUT, is_deferred$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool is_deferred
     * }
     */
    public static void is_deferred(MemorySegment struct, boolean fieldValue) {
        struct.set(is_deferred$LAYOUT, is_deferred$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean cmd_flushing$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cmd_flushing"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool cmd_flushing
     * }
     */
    public static final ValueLayout.OfBoolean cmd_flushing$layout() {
        return cmd_flushing$LAYOUT;
    }

    private static final long cmd_flushing$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cmd_flushing"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool cmd_flushing
     * }
     */
    public static final long cmd_flushing$offset() {
        return cmd_flushing$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool cmd_flushing
     * }
     */
    public static boolean cmd_flushing(MemorySegment struct) {
        return struct.get(cmd_flushing$LAYOUT, cmd_flushing$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool cmd_flushing
     * }
     */
    public static void cmd_flushing(MemorySegment struct, boolean fieldValue) {
        struct.set(cmd_flushing$LAYOUT, cmd_flushing$OFFSET, fieldValue);
    }

    /**
     * defer_count follows the padding byte at offset 4, which keeps its four bytes naturally
     * aligned.
     */
    private static final ValueLayout.OfInt defer_count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("defer_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t defer_count
     * }
     */
    public static final ValueLayout.OfInt defer_count$layout() {
        return defer_count$LAYOUT;
    }

    private static final long defer_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("defer_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t defer_count
     * }
     */
    public static final long defer_count$offset() {
        return defer_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t defer_count
     * }
     */
    public static int defer_count(MemorySegment struct) {
        return struct.get(defer_count$LAYOUT, defer_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t defer_count
     * }
     */
    public static void defer_count(MemorySegment struct, int fieldValue) {
        struct.set(defer_count$LAYOUT, defer_count$OFFSET, fieldValue);
    }

    /**
     * The entity id uses C_LONG, a 64-bit value read as a signed Java long; ids with the top bit
     * set show as negative.
     */
    private static final ValueLayout.OfLong scope$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("scope"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t scope
     * }
     */
    public static final ValueLayout.OfLong scope$layout() {
        return scope$LAYOUT;
    }

    private static final long scope$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("scope"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t scope
     * }
     */
    public static final long scope$offset() {
        return scope$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t scope
     * }
     */
    public static long scope(MemorySegment struct) {
        // The read uses an 8-byte layout, so the offset must keep 8-byte alignment, which the
        // padding before defer_count gives.
        return struct.get(scope$LAYOUT, scope$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t scope
     * }
     */
    public static void scope(MemorySegment struct, long fieldValue) {
        struct.set(scope$LAYOUT, scope$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong with$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("with"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t with
     * }
     */
    public static final ValueLayout.OfLong with$layout() {
        return with$LAYOUT;
    }

    private static final long with$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("with"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t with
     * }
     */
    public static final long with$offset() {
        return with$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t with
     * }
     */
    public static long with(MemorySegment struct) {
        // Like scope, this is a raw 64-bit entity id with no checks on its value.
        return struct.get(with$LAYOUT, with$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t with
     * }
     */
    public static void with(MemorySegment struct, long fieldValue) {
        struct.set(with$LAYOUT, with$OFFSET, fieldValue);
    }

    private static final SequenceLayout cmd_stack$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cmd_stack"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_commands_t cmd_stack[2]
     * }
     */
    public static final SequenceLayout cmd_stack$layout() {
        return cmd_stack$LAYOUT;
    }

    private static final long cmd_stack$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cmd_stack"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_commands_t cmd_stack[2]
     * }
     */
    public static final long cmd_stack$offset() {
        return cmd_stack$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_commands_t cmd_stack[2]
     * }
     */
    public static MemorySegment cmd_stack(MemorySegment struct) {
        // A live view of both ecs_commands_t entries; writing into it changes this struct
        // directly.
        return struct.asSlice(cmd_stack$OFFSET, cmd_stack$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_commands_t cmd_stack[2]
     * }
     */
    public static void cmd_stack(MemorySegment struct, MemorySegment fieldValue) {
        // Copies both elements at once; fieldValue must hold at least two ecs_commands_t worth of
        // bytes.
        MemorySegment.copy(fieldValue, 0L, struct, cmd_stack$OFFSET, cmd_stack$LAYOUT.byteSize());
    }

    /**
     * Shared mutable array; changing it affects all callers of cmd_stack$dimensions.
     */
    private static long[] cmd_stack$DIMS = { 2 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * ecs_commands_t cmd_stack[2]
     * }
     */
    public static long[] cmd_stack$dimensions() {
        return cmd_stack$DIMS;
    }

    private static final MethodHandle cmd_stack$ELEM_HANDLE = cmd_stack$LAYOUT.sliceHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * ecs_commands_t cmd_stack[2]
     * }
     */
    public static MemorySegment cmd_stack(MemorySegment struct, long index0) {
        try {
            // Only index 0 and 1 are valid; any other index throws IndexOutOfBoundsException from
            // the slice handle.
            return (MemorySegment)cmd_stack$ELEM_HANDLE.invokeExact(struct, (long) cmd_stack$OFFSET, index0);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             // The handle throws no checked exceptions, so this branch only catches broken
             // invariants.
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * ecs_commands_t cmd_stack[2]
     * }
     */
    public static void cmd_stack(MemorySegment struct, long index0, MemorySegment fieldValue) {
        // The copy is bounded by one ecs_commands_t, so the other stack entry stays unchanged.
        MemorySegment.copy(fieldValue, 0L, cmd_stack(struct, index0), 0L, ecs_commands_t.layout().byteSize());
    }

    private static final AddressLayout cmd$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cmd"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_commands_t *cmd
     * }
     */
    public static final AddressLayout cmd$layout() {
        return cmd$LAYOUT;
    }

    private static final long cmd$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cmd"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_commands_t *cmd
     * }
     */
    public static final long cmd$offset() {
        return cmd$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_commands_t *cmd
     * }
     */
    public static MemorySegment cmd(MemorySegment struct) {
        // The returned address has zero length; it must be reinterpreted to ecs_commands_t size
        // before use. It may point into cmd_stack of this same struct, so the struct must outlive
        // it.
        return struct.get(cmd$LAYOUT, cmd$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_commands_t *cmd
     * }
     */
    public static void cmd(MemorySegment struct, MemorySegment fieldValue) {
        // Only the pointer is stored; the memory it points to is neither copied nor owned by this
        // struct.
        struct.set(cmd$LAYOUT, cmd$OFFSET, fieldValue);
    }

    private static final AddressLayout stage$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stage"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ecs_stage_t *stage
     * }
     */
    public static final AddressLayout stage$layout() {
        return stage$LAYOUT;
    }

    private static final long stage$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stage"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ecs_stage_t *stage
     * }
     */
    public static final long stage$offset() {
        return stage$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct ecs_stage_t *stage
     * }
     */
    public static MemorySegment stage(MemorySegment struct) {
        // An unsized pointer to the stage; reading through it needs a reinterpret with the stage's
        // size.
        return struct.get(stage$LAYOUT, stage$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct ecs_stage_t *stage
     * }
     */
    public static void stage(MemorySegment struct, MemorySegment fieldValue) {
        // Stores the address alone; whoever allocated the stage must keep it alive while this
        // state refers to it.
        struct.set(stage$LAYOUT, stage$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at byteSize() * index and runs to the end of array, so index must stay
        // within array's bounds.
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
        // elementCount times the struct size must not overflow a long, or building the layout
        // throws.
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
        // The new size is byteSize() * elementCount with no check that this memory exists; the
        // caller guarantees it, and cleanup runs when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
