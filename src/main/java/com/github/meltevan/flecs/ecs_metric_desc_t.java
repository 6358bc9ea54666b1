/*
 * Defines a descriptor struct's native memory layout and static accessors that read and write each
 * of its fields in a MemorySegment the caller supplies, following the same pattern as
 * ecs_meta_scope_t. Each field's layout and offset is resolved by name from one group layout when
 * the class initializes, so an accessor does only a bounds-checked read or write at a fixed
 * offset. Segments come from the allocation, slicing and reinterpretation helpers at the end of
 * the class, and the class itself holds no data.
 */
package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

public class ecs_metric_desc_t {

    /**
     * The constructor is package-private and unused by the static API, so callers never need an
     * instance.
     */
    ecs_metric_desc_t() {
    }

    /**
     * _canary sits at 0, followed by four pad bytes so that the long entity lands at 8. Then come
     * member at 16, dotmember at 24 (with 8-byte pointers) and id at 32. targets is at 40,
     * followed by seven pad bytes so that kind starts at 48, and brief at 56, giving a size of 64.
     * structLayout rejects misaligned members, so removing a padding entry makes class
     * initialization throw.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("_canary"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_LONG.withName("entity"),
        flecs_h.C_LONG.withName("member"),
        flecs_h.C_POINTER.withName("dotmember"),
        flecs_h.C_LONG.withName("id"),
        flecs_h.C_BOOL.withName("targets"),
        MemoryLayout.paddingLayout(7),
        flecs_h.C_LONG.withName("kind"),
        flecs_h.C_POINTER.withName("brief")
    ).withName("ecs_metric_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * If the layout flecs_h gives for _canary isn't an int layout, the cast throws while the class
     * initializes, and every later use of the class then fails.
     */
    private static final ValueLayout.OfInt _canary$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_canary"));

    public static final ValueLayout.OfInt _canary$layout() {
        return _canary$LAYOUT;
    }

    private static final long _canary$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_canary"));

    public static final long _canary$offset() {
        return _canary$OFFSET;
    }

    /**
     * The value is read as a signed 32-bit int from offset 0 of struct.
     */
    public static int _canary(MemorySegment struct) {
        return struct.get(_canary$LAYOUT, _canary$OFFSET);
    }

    public static void _canary(MemorySegment struct, int fieldValue) {
        struct.set(_canary$LAYOUT, _canary$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    public static final ValueLayout.OfLong entity$layout() {
        return entity$LAYOUT;
    }

    private static final long entity$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entity"));

    public static final long entity$offset() {
        return entity$OFFSET;
    }

    /**
     * A Java long is signed, so a value with its top bit set reads back as negative. Use
     * Long.compareUnsigned if ordering matters.
     */
    public static long entity(MemorySegment struct) {
        return struct.get(entity$LAYOUT, entity$OFFSET);
    }

    public static void entity(MemorySegment struct, long fieldValue) {
        struct.set(entity$LAYOUT, entity$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong member$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("member"));

    public static final ValueLayout.OfLong member$layout() {
        return member$LAYOUT;
    }

    private static final long member$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("member"));

    public static final long member$offset() {
        return member$OFFSET;
    }

    public static long member(MemorySegment struct) {
        return struct.get(member$LAYOUT, member$OFFSET);
    }

    public static void member(MemorySegment struct, long fieldValue) {
        struct.set(member$LAYOUT, member$OFFSET, fieldValue);
    }

    private static final AddressLayout dotmember$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("dotmember"));

    public static final AddressLayout dotmember$layout() {
        return dotmember$LAYOUT;
    }

    private static final long dotmember$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("dotmember"));

    public static final long dotmember$offset() {
        return dotmember$OFFSET;
    }

    /**
     * A null native pointer comes back as a segment with address 0, not as Java null.
     */
    public static MemorySegment dotmember(MemorySegment struct) {
        return struct.get(dotmember$LAYOUT, dotmember$OFFSET);
    }

    /**
     * Only fieldValue's address is stored. The memory it refers to, such as a string allocated in
     * an arena, must stay alive as long as native code may read this field.
     */
    public static void dotmember(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(dotmember$LAYOUT, dotmember$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("id"));

    public static final ValueLayout.OfLong id$layout() {
        return id$LAYOUT;
    }

    private static final long id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("id"));

    public static final long id$offset() {
        return id$OFFSET;
    }

    public static long id(MemorySegment struct) {
        return struct.get(id$LAYOUT, id$OFFSET);
    }

    public static void id(MemorySegment struct, long fieldValue) {
        struct.set(id$LAYOUT, id$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean targets$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("targets"));

    public static final ValueLayout.OfBoolean targets$layout() {
        return targets$LAYOUT;
    }

    /**
     * With 8-byte pointers this offset is 40. The seven padding bytes after it have no accessor,
     * and no setter here writes them.
     */
    private static final long targets$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("targets"));

    public static final long targets$offset() {
        return targets$OFFSET;
    }

    public static boolean targets(MemorySegment struct) {
        return struct.get(targets$LAYOUT, targets$OFFSET);
    }

    public static void targets(MemorySegment struct, boolean fieldValue) {
        struct.set(targets$LAYOUT, targets$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong kind$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("kind"));

    public static final ValueLayout.OfLong kind$layout() {
        return kind$LAYOUT;
    }

    /**
     * This offset is 48, the next multiple of 8 after the padding that follows targets.
     */
    private static final long kind$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("kind"));

    public static final long kind$offset() {
        return kind$OFFSET;
    }

    public static long kind(MemorySegment struct) {
        return struct.get(kind$LAYOUT, kind$OFFSET);
    }

    public static void kind(MemorySegment struct, long fieldValue) {
        struct.set(kind$LAYOUT, kind$OFFSET, fieldValue);
    }

    private static final AddressLayout brief$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("brief"));

    public static final AddressLayout brief$layout() {
        return brief$LAYOUT;
    }

    private static final long brief$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("brief"));

    public static final long brief$offset() {
        return brief$OFFSET;
    }

    public static MemorySegment brief(MemorySegment struct) {
        return struct.get(brief$LAYOUT, brief$OFFSET);
    }

    public static void brief(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(brief$LAYOUT, brief$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which starts at the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With a 64-byte struct, index 2 starts at byte 128, and the slice still extends to the
        // end of array.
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
        // A count of 0 gives an empty segment, while a negative count makes sequenceLayout throw
        // IllegalArgumentException before any memory is allocated.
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
        // reinterpret is a restricted method that trusts the size it is given, so addr must point
        // to at least elementCount whole structs; cleanup may be null.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
