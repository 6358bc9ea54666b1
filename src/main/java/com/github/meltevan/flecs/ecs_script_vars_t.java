package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_script_vars_t {
 *     ecs_script_vars_t *parent;
 *     int32_t sp;
 *     ecs_hashmap_t var_index;
 *     ecs_vec_t vars;
 *     ecs_world_t *world;
 *     ecs_stack_t *stack;
 *     ecs_stack_cursor_t *cursor;
 *     ecs_allocator_t *allocator;
 * }
 * }
 */
public class ecs_script_vars_t {

    /**
     * Never instantiated; the class only groups static layout data and accessors for native
     * memory.
     */
    ecs_script_vars_t() {
    }

    /**
     * The 4 padding bytes after sp make the following var_index start on an 8-byte boundary,
     * matching the native struct; with them gone the offsets of var_index and every later field
     * would be wrong.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            flecs_h.C_POINTER.withName("parent"),
            flecs_h.C_INT.withName("sp"),
            MemoryLayout.paddingLayout(4),
            ecs_hashmap_t.layout().withName("var_index"),
            ecs_vec_t.layout().withName("vars"),
            flecs_h.C_POINTER.withName("world"),
            flecs_h.C_POINTER.withName("stack"),
            flecs_h.C_POINTER.withName("cursor"),
            flecs_h.C_POINTER.withName("allocator")
    ).withName("ecs_script_vars_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * parent points to another struct of this same type, so walking it means reinterpreting each
     * address with this class's reinterpret.
     */
    private static final AddressLayout parent$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("parent"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_script_vars_t *parent
     * }
     */
    public static final AddressLayout parent$layout() {
        return parent$LAYOUT;
    }

    private static final long parent$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("parent"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_script_vars_t *parent
     * }
     */
    public static final long parent$offset() {
        return parent$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_script_vars_t *parent
     * }
     */
    public static MemorySegment parent(MemorySegment struct) {
        // The returned address is zero-length; use reinterpret before reading through it, and a
        // null address means there is no parent.
        return struct.get(parent$LAYOUT, parent$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_script_vars_t *parent
     * }
     */
    public static void parent(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(parent$LAYOUT, parent$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt sp$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sp"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t sp
     * }
     */
    public static final ValueLayout.OfInt sp$layout() {
        return sp$LAYOUT;
    }

    /**
     * sp sits right after parent, at offset 8 when pointers are 8 bytes.
     */
    private static final long sp$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sp"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t sp
     * }
     */
    public static final long sp$offset() {
        return sp$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t sp
     * }
     */
    public static int sp(MemorySegment struct) {
        return struct.get(sp$LAYOUT, sp$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t sp
     * }
     */
    public static void sp(MemorySegment struct, int fieldValue) {
        struct.set(sp$LAYOUT, sp$OFFSET, fieldValue);
    }

    private static final GroupLayout var_index$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("var_index"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_hashmap_t var_index
     * }
     */
    public static final GroupLayout var_index$layout() {
        return var_index$LAYOUT;
    }

    private static final long var_index$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("var_index"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_hashmap_t var_index
     * }
     */
    public static final long var_index$offset() {
        return var_index$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_hashmap_t var_index
     * }
     */
    public static MemorySegment var_index(MemorySegment struct) {
        // var_index is embedded, not pointed to, so the getter returns a slice aliasing the
        // struct's bytes rather than a copy.
        return struct.asSlice(var_index$OFFSET, var_index$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_hashmap_t var_index
     * }
     */
    public static void var_index(MemorySegment struct, MemorySegment fieldValue) {
        // Overwrites the whole embedded hashmap with a byte copy; any native pointers inside it
        // are copied as they are, so both structs then refer to the same native buffers.
        MemorySegment.copy(fieldValue, 0L, struct, var_index$OFFSET, var_index$LAYOUT.byteSize());
    }

    private static final GroupLayout vars$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("vars"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_vec_t vars
     * }
     */
    public static final GroupLayout vars$layout() {
        return vars$LAYOUT;
    }

    private static final long vars$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("vars"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_vec_t vars
     * }
     */
    public static final long vars$offset() {
        return vars$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_vec_t vars
     * }
     */
    public static MemorySegment vars(MemorySegment struct) {
        // Like var_index, the slice aliases the embedded vector, so changes through it show up in
        // the struct.
        return struct.asSlice(vars$OFFSET, vars$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_vec_t vars
     * }
     */
    public static void vars(MemorySegment struct, MemorySegment fieldValue) {
        // A byte copy of the vector header only; the elements it points to are shared, not
        // duplicated.
        MemorySegment.copy(fieldValue, 0L, struct, vars$OFFSET, vars$LAYOUT.byteSize());
    }

    private static final AddressLayout world$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("world"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_world_t *world
     * }
     */
    public static final AddressLayout world$layout() {
        return world$LAYOUT;
    }

    private static final long world$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("world"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_world_t *world
     * }
     */
    public static final long world$offset() {
        return world$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_world_t *world
     * }
     */
    public static MemorySegment world(MemorySegment struct) {
        // The world, stack, cursor and allocator fields are plain addresses; reading them never
        // dereferences anything, and each result must be reinterpreted before use.
        return struct.get(world$LAYOUT, world$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_world_t *world
     * }
     */
    public static void world(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(world$LAYOUT, world$OFFSET, fieldValue);
    }

    private static final AddressLayout stack$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stack"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_stack_t *stack
     * }
     */
    public static final AddressLayout stack$layout() {
        return stack$LAYOUT;
    }

    private static final long stack$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stack"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_stack_t *stack
     * }
     */
    public static final long stack$offset() {
        return stack$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_stack_t *stack
     * }
     */
    public static MemorySegment stack(MemorySegment struct) {
        return struct.get(stack$LAYOUT, stack$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_stack_t *stack
     * }
     */
    public static void stack(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(stack$LAYOUT, stack$OFFSET, fieldValue);
    }

    private static final AddressLayout cursor$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cursor"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_stack_cursor_t *cursor
     * }
     */
    public static final AddressLayout cursor$layout() {
        return cursor$LAYOUT;
    }

    private static final long cursor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cursor"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_stack_cursor_t *cursor
     * }
     */
    public static final long cursor$offset() {
        return cursor$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_stack_cursor_t *cursor
     * }
     */
    public static MemorySegment cursor(MemorySegment struct) {
        return struct.get(cursor$LAYOUT, cursor$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_stack_cursor_t *cursor
     * }
     */
    public static void cursor(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cursor$LAYOUT, cursor$OFFSET, fieldValue);
    }

    private static final AddressLayout allocator$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("allocator"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_allocator_t *allocator
     * }
     */
    public static final AddressLayout allocator$layout() {
        return allocator$LAYOUT;
    }

    private static final long allocator$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("allocator"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_allocator_t *allocator
     * }
     */
    public static final long allocator$offset() {
        return allocator$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_allocator_t *allocator
     * }
     */
    public static MemorySegment allocator(MemorySegment struct) {
        return struct.get(allocator$LAYOUT, allocator$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_allocator_t *allocator
     * }
     */
    public static void allocator(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(allocator$LAYOUT, allocator$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of `array` which selects the array element at `index`.
     * The returned segment has address `array.address() + index * layout().byteSize()`
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Only the start offset changes and the slice extends to the end of array, so its size is
        // not one element unless it is the last.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // Allocates elementCount times sizeof() bytes, with the alignment of the struct for each
        // element.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives the raw address a size of elementCount structs bound to arena; a wrong count lets
        // accesses run past the real native memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
