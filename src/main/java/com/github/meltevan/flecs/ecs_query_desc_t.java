/*
 * Gives static accessors that read and write the fields of a C struct held in a MemorySegment,
 * with all positions taken from one GroupLayout. At class initialization each field's layout and
 * byte offset are selected from $LAYOUT once and kept in static finals, and each getter or setter
 * is a typed get, set, slice or copy on the caller's segment at that offset. The embedded term
 * array is reached through slices, so writes through an element land directly in the struct's
 * memory. Sizing, allocation, indexing and reinterpret helpers at the end use the same layout, so
 * they agree with every offset. The class keeps no per-struct state: the segment passed in carries
 * the data, and its arena governs how long it can be used.
 */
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
 * Every method takes the target segment as its first argument, so one class serves any number of
 * structs.
 */
public class ecs_query_desc_t {

    /**
     * Package-private and empty, so code outside the package cannot create one, and no method
     * needs an instance.
     */
    ecs_query_desc_t() {
        // Should not be called directly
    }

    /**
     * Member order here fixes every offset below: members are laid back to back with only the
     * explicit padding, so adding, removing or resizing one shifts every later offset and
     * sizeof(). The 4 padding bytes after _canary put terms at offset 8 rather than 4;
     * structLayout rejects a member whose offset breaks its alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("_canary"),
        MemoryLayout.paddingLayout(4),
        MemoryLayout.sequenceLayout(32, ecs_term_t.layout()).withName("terms"),
        flecs_h.C_POINTER.withName("expr"),
        flecs_h.C_INT.withName("cache_kind"),
        flecs_h.C_INT.withName("flags"),
        flecs_h.C_POINTER.withName("order_by_callback"),
        flecs_h.C_POINTER.withName("order_by_table_callback"),
        flecs_h.C_LONG.withName("order_by"),
        flecs_h.C_LONG.withName("group_by"),
        flecs_h.C_POINTER.withName("group_by_callback"),
        flecs_h.C_POINTER.withName("on_group_create"),
        flecs_h.C_POINTER.withName("on_group_delete"),
        flecs_h.C_POINTER.withName("group_by_ctx"),
        flecs_h.C_POINTER.withName("group_by_ctx_free"),
        flecs_h.C_POINTER.withName("ctx"),
        flecs_h.C_POINTER.withName("binding_ctx"),
        flecs_h.C_POINTER.withName("ctx_free"),
        flecs_h.C_POINTER.withName("binding_ctx_free"),
        flecs_h.C_LONG.withName("entity")
    ).withName("ecs_query_desc_t");

    /**
     * Layouts are immutable, so callers can use this shared instance to size or allocate structs
     * without affecting the accessors.
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds because this member was built from C_INT. select throws during class
     * initialization if the name is absent from $LAYOUT, so a rename must be made in both places.
     */
    private static final ValueLayout.OfInt _canary$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_canary"));

    public static final ValueLayout.OfInt _canary$layout() {
        return _canary$LAYOUT;
    }

    /**
     * _canary is the first member, so this evaluates to 0.
     */
    private static final long _canary$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_canary"));

    public static final long _canary$offset() {
        return _canary$OFFSET;
    }

    /**
     * struct.get checks bounds and alignment: a segment shorter than offset plus 4 bytes raises
     * IndexOutOfBoundsException, and a closed arena raises IllegalStateException.
     */
    public static int _canary(MemorySegment struct) {
        return struct.get(_canary$LAYOUT, _canary$OFFSET);
    }

    /**
     * Writes the int in place at the cached offset and touches no other field.
     */
    public static void _canary(MemorySegment struct, int fieldValue) {
        struct.set(_canary$LAYOUT, _canary$OFFSET, fieldValue);
    }

    /**
     * A sequence of 32 ecs_term_t elements, so its byteSize is 32 times
     * ecs_term_t.layout().byteSize().
     */
    private static final SequenceLayout terms$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("terms"));

    public static final SequenceLayout terms$layout() {
        return terms$LAYOUT;
    }

    private static final long terms$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("terms"));

    public static final long terms$offset() {
        return terms$OFFSET;
    }

    /**
     * Returns a view, not a copy: the slice shares memory with struct, so writes through it change
     * the struct, and it is usable only while struct's arena is open.
     */
    public static MemorySegment terms(MemorySegment struct) {
        return struct.asSlice(terms$OFFSET, terms$LAYOUT.byteSize());
    }

    /**
     * Copies exactly the byte size of the whole 32-element array from the start of fieldValue. A
     * shorter source makes MemorySegment.copy throw IndexOutOfBoundsException, and a longer one is
     * read only up to that length.
     */
    public static void terms(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, terms$OFFSET, terms$LAYOUT.byteSize());
    }

    /**
     * Matches the element count given to sequenceLayout, so the two must change together.
     */
    private static long[] terms$DIMS = { 32 };

    public static long[] terms$dimensions() {
        return terms$DIMS;
    }

    /**
     * The handle takes a segment, a base offset and one free index for sequenceElement(). It
     * yields a one-element slice at base plus index times the element size.
     */
    private static final MethodHandle terms$ELEM_HANDLE = terms$LAYOUT.sliceHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Slices element index0: for index0 = 3 the slice starts at terms$OFFSET + 3 * ecs_term_t size
     * and spans one element. The handle rejects indices outside 0 to 31 with
     * IndexOutOfBoundsException.
     */
    public static MemorySegment terms(MemorySegment struct, long index0) {
        try {
            // invokeExact requires the static types to match the handle exactly, which is why
            // there is a cast to MemorySegment and why the offset and index are passed as long.
            return (MemorySegment)terms$ELEM_HANDLE.invokeExact(struct, terms$OFFSET, index0);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static void terms(MemorySegment struct, long index0, MemorySegment fieldValue) {
        // The element slice is resolved first, so the index is checked before anything is copied.
        // The source must supply one full element's worth of bytes.
        MemorySegment.copy(fieldValue, 0L, terms(struct, index0), 0L, ecs_term_t.layout().byteSize());
    }

    /**
     * An address member: reading or writing it moves only the pointer value, never the memory it
     * points to.
     */
    private static final AddressLayout expr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("expr"));

    public static final AddressLayout expr$layout() {
        return expr$LAYOUT;
    }

    /**
     * expr follows the term array directly, so its offset is 8 plus the array's byte size.
     */
    private static final long expr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("expr"));

    public static final long expr$offset() {
        return expr$OFFSET;
    }

    /**
     * The returned segment wraps the stored native address, and a null pointer comes back as a
     * segment with address 0. Its usable size depends on the address layout's target layout, so
     * reinterpret may be needed before reading the memory it points to.
     */
    public static MemorySegment expr(MemorySegment struct) {
        return struct.get(expr$LAYOUT, expr$OFFSET);
    }

    /**
     * Stores fieldValue's address. A heap segment cannot be stored as an address, and set throws
     * IllegalArgumentException for one.
     */
    public static void expr(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(expr$LAYOUT, expr$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt cache_kind$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cache_kind"));

    public static final ValueLayout.OfInt cache_kind$layout() {
        return cache_kind$LAYOUT;
    }

    /**
     * Placed directly after expr, so cache_kind sits one address width past expr, and flags
     * follows 4 bytes after cache_kind.
     */
    private static final long cache_kind$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cache_kind"));

    public static final long cache_kind$offset() {
        return cache_kind$OFFSET;
    }

    public static int cache_kind(MemorySegment struct) {
        return struct.get(cache_kind$LAYOUT, cache_kind$OFFSET);
    }

    public static void cache_kind(MemorySegment struct, int fieldValue) {
        struct.set(cache_kind$LAYOUT, cache_kind$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt flags$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flags"));

    public static final ValueLayout.OfInt flags$layout() {
        return flags$LAYOUT;
    }

    /**
     * cache_kind and flags take 8 bytes together, so when addresses are 8 bytes the next pointer
     * member falls on an 8-byte boundary without padding.
     */
    private static final long flags$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("flags"));

    public static final long flags$offset() {
        return flags$OFFSET;
    }

    public static int flags(MemorySegment struct) {
        return struct.get(flags$LAYOUT, flags$OFFSET);
    }

    public static void flags(MemorySegment struct, int fieldValue) {
        struct.set(flags$LAYOUT, flags$OFFSET, fieldValue);
    }

    /**
     * Callback members hold raw addresses only; this class neither creates nor calls them, so any
     * upcall stub stored here must stay alive for as long as native code may call it through the
     * struct.
     */
    private static final AddressLayout order_by_callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("order_by_callback"));

    public static final AddressLayout order_by_callback$layout() {
        return order_by_callback$LAYOUT;
    }

    private static final long order_by_callback$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("order_by_callback"));

    public static final long order_by_callback$offset() {
        return order_by_callback$OFFSET;
    }

    public static MemorySegment order_by_callback(MemorySegment struct) {
        return struct.get(order_by_callback$LAYOUT, order_by_callback$OFFSET);
    }

    public static void order_by_callback(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(order_by_callback$LAYOUT, order_by_callback$OFFSET, fieldValue);
    }

    private static final AddressLayout order_by_table_callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("order_by_table_callback"));

    public static final AddressLayout order_by_table_callback$layout() {
        return order_by_table_callback$LAYOUT;
    }

    private static final long order_by_table_callback$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("order_by_table_callback"));

    public static final long order_by_table_callback$offset() {
        return order_by_table_callback$OFFSET;
    }

    public static MemorySegment order_by_table_callback(MemorySegment struct) {
        return struct.get(order_by_table_callback$LAYOUT, order_by_table_callback$OFFSET);
    }

    public static void order_by_table_callback(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(order_by_table_callback$LAYOUT, order_by_table_callback$OFFSET, fieldValue);
    }

    /**
     * The cast relies on flecs_h.C_LONG being an 8-byte integer layout; were it a 4-byte int
     * layout, the cast would fail during class initialization. order_by, group_by and entity are
     * all read as Java long.
     */
    private static final ValueLayout.OfLong order_by$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("order_by"));

    public static final ValueLayout.OfLong order_by$layout() {
        return order_by$LAYOUT;
    }

    private static final long order_by$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("order_by"));

    public static final long order_by$offset() {
        return order_by$OFFSET;
    }

    public static long order_by(MemorySegment struct) {
        return struct.get(order_by$LAYOUT, order_by$OFFSET);
    }

    public static void order_by(MemorySegment struct, long fieldValue) {
        struct.set(order_by$LAYOUT, order_by$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong group_by$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("group_by"));

    public static final ValueLayout.OfLong group_by$layout() {
        return group_by$LAYOUT;
    }

    private static final long group_by$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("group_by"));

    public static final long group_by$offset() {
        return group_by$OFFSET;
    }

    public static long group_by(MemorySegment struct) {
        return struct.get(group_by$LAYOUT, group_by$OFFSET);
    }

    public static void group_by(MemorySegment struct, long fieldValue) {
        struct.set(group_by$LAYOUT, group_by$OFFSET, fieldValue);
    }

    /**
     * group_by_callback, on_group_create and on_group_delete are three consecutive address
     * members, each read and written in the same way as expr.
     */
    private static final AddressLayout group_by_callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("group_by_callback"));

    public static final AddressLayout group_by_callback$layout() {
        return group_by_callback$LAYOUT;
    }

    private static final long group_by_callback$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("group_by_callback"));

    public static final long group_by_callback$offset() {
        return group_by_callback$OFFSET;
    }

    public static MemorySegment group_by_callback(MemorySegment struct) {
        return struct.get(group_by_callback$LAYOUT, group_by_callback$OFFSET);
    }

    public static void group_by_callback(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(group_by_callback$LAYOUT, group_by_callback$OFFSET, fieldValue);
    }

    private static final AddressLayout on_group_create$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("on_group_create"));

    public static final AddressLayout on_group_create$layout() {
        return on_group_create$LAYOUT;
    }

    private static final long on_group_create$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("on_group_create"));

    public static final long on_group_create$offset() {
        return on_group_create$OFFSET;
    }

    public static MemorySegment on_group_create(MemorySegment struct) {
        return struct.get(on_group_create$LAYOUT, on_group_create$OFFSET);
    }

    public static void on_group_create(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(on_group_create$LAYOUT, on_group_create$OFFSET, fieldValue);
    }

    private static final AddressLayout on_group_delete$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("on_group_delete"));

    public static final AddressLayout on_group_delete$layout() {
        return on_group_delete$LAYOUT;
    }

    private static final long on_group_delete$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("on_group_delete"));

    public static final long on_group_delete$offset() {
        return on_group_delete$OFFSET;
    }

    public static MemorySegment on_group_delete(MemorySegment struct) {
        return struct.get(on_group_delete$LAYOUT, on_group_delete$OFFSET);
    }

    public static void on_group_delete(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(on_group_delete$LAYOUT, on_group_delete$OFFSET, fieldValue);
    }

    private static final AddressLayout group_by_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("group_by_ctx"));

    public static final AddressLayout group_by_ctx$layout() {
        return group_by_ctx$LAYOUT;
    }

    private static final long group_by_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("group_by_ctx"));

    public static final long group_by_ctx$offset() {
        return group_by_ctx$OFFSET;
    }

    public static MemorySegment group_by_ctx(MemorySegment struct) {
        return struct.get(group_by_ctx$LAYOUT, group_by_ctx$OFFSET);
    }

    public static void group_by_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(group_by_ctx$LAYOUT, group_by_ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout group_by_ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("group_by_ctx_free"));

    public static final AddressLayout group_by_ctx_free$layout() {
        return group_by_ctx_free$LAYOUT;
    }

    private static final long group_by_ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("group_by_ctx_free"));

    public static final long group_by_ctx_free$offset() {
        return group_by_ctx_free$OFFSET;
    }

    public static MemorySegment group_by_ctx_free(MemorySegment struct) {
        return struct.get(group_by_ctx_free$LAYOUT, group_by_ctx_free$OFFSET);
    }

    public static void group_by_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(group_by_ctx_free$LAYOUT, group_by_ctx_free$OFFSET, fieldValue);
    }

    /**
     * ctx, binding_ctx and the two _free members that follow are address members; the accessors
     * copy only addresses, so the memory they point to stays with whoever allocated it.
     */
    private static final AddressLayout ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx"));

    public static final AddressLayout ctx$layout() {
        return ctx$LAYOUT;
    }

    private static final long ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx"));

    public static final long ctx$offset() {
        return ctx$OFFSET;
    }

    public static MemorySegment ctx(MemorySegment struct) {
        return struct.get(ctx$LAYOUT, ctx$OFFSET);
    }

    public static void ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx$LAYOUT, ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout binding_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("binding_ctx"));

    public static final AddressLayout binding_ctx$layout() {
        return binding_ctx$LAYOUT;
    }

    private static final long binding_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("binding_ctx"));

    public static final long binding_ctx$offset() {
        return binding_ctx$OFFSET;
    }

    public static MemorySegment binding_ctx(MemorySegment struct) {
        return struct.get(binding_ctx$LAYOUT, binding_ctx$OFFSET);
    }

    public static void binding_ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(binding_ctx$LAYOUT, binding_ctx$OFFSET, fieldValue);
    }

    private static final AddressLayout ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx_free"));

    public static final AddressLayout ctx_free$layout() {
        return ctx_free$LAYOUT;
    }

    private static final long ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx_free"));

    public static final long ctx_free$offset() {
        return ctx_free$OFFSET;
    }

    public static MemorySegment ctx_free(MemorySegment struct) {
        return struct.get(ctx_free$LAYOUT, ctx_free$OFFSET);
    }

    public static void ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx_free$LAYOUT, ctx_free$OFFSET, fieldValue);
    }

    private static final AddressLayout binding_ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("binding_ctx_free"));

    public static final AddressLayout binding_ctx_free$layout() {
        return binding_ctx_free$LAYOUT;
    }

    private static final long binding_ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("binding_ctx_free"));

    public static final long binding_ctx_free$offset() {
        return binding_ctx_free$OFFSET;
    }

    public static MemorySegment binding_ctx_free(MemorySegment struct) {
        return struct.get(binding_ctx_free$LAYOUT, binding_ctx_free$OFFSET);
    }

    public static void binding_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(binding_ctx_free$LAYOUT, binding_ctx_free$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    public static final ValueLayout.OfLong entity$layout() {
        return entity$LAYOUT;
    }

    /**
     * entity is the last member and structLayout adds no trailing padding, so entity$OFFSET + 8
     * equals sizeof().
     */
    private static final long entity$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entity"));

    public static final long entity$offset() {
        return entity$OFFSET;
    }

    public static long entity(MemorySegment struct) {
        return struct.get(entity$LAYOUT, entity$OFFSET);
    }

    public static void entity(MemorySegment struct, long fieldValue) {
        struct.set(entity$LAYOUT, entity$OFFSET, fieldValue);
    }

    /**
     * Starts at sizeof() * index from the start of array; for index 2 the slice begins at 2 *
     * sizeof(). The slice runs to the end of array rather than covering one struct, and a start
     * past array's size throws IndexOutOfBoundsException.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Comes from the same layout as every offset, so it follows any change to the members.
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocates one struct with the layout's size and alignment; the initial contents depend on
     * the allocator given.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Lays out elementCount structs back to back, elementCount * sizeof() bytes, using the same
     * stride as asSlice. sequenceLayout rejects a negative count with IllegalArgumentException.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Single-struct form of the overload below.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Turns a raw pointer segment, often zero-length when it comes from native code, into one of
     * elementCount * sizeof() bytes tied to arena, with cleanup run when arena closes. reinterpret
     * is a restricted method, so native access must be enabled, and nothing checks that the memory
     * really holds that many structs.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
