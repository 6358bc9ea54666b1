package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * @brief Term.
 */
public class ecs_term_t {

    /**
     * The class only groups static accessors, so package-private construction keeps it from being
     * instantiated outside this package.
     */
    ecs_term_t() {
        // Should not be called directly
    }

    /**
     * The 1-byte pad after the int8 field_index puts flags_ on a 2-byte boundary. structLayout
     * adds no padding itself and throws if a member is misaligned, so removing or moving this pad
     * breaks class initialization. Every static field below selects from this layout and is
     * initialized in textual order, so this declaration must stay first.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("id"),
        ecs_term_ref_t.layout().withName("src"),
        ecs_term_ref_t.layout().withName("first"),
        ecs_term_ref_t.layout().withName("second"),
        flecs_h.C_LONG.withName("trav"),
        flecs_h.C_SHORT.withName("inout"),
        flecs_h.C_SHORT.withName("oper"),
        flecs_h.C_CHAR.withName("field_index"),
        MemoryLayout.paddingLayout(1),
        flecs_h.C_SHORT.withName("flags_")
    ).withName("ecs_term_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfLong id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_id_t id
     * }
     */
    public static final ValueLayout.OfLong id$layout() {
        return id$LAYOUT;
    }

    /**
     * Offsets are computed once from $LAYOUT at class initialization, so they follow any change to
     * the field order above.
     */
    private static final long id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_id_t id
     * }
     */
    public static final long id$offset() {
        return id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_id_t id
     * }
     */
    public static long id(MemorySegment struct) {
        return struct.get(id$LAYOUT, id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_id_t id
     * }
     */
    public static void id(MemorySegment struct, long fieldValue) {
        struct.set(id$LAYOUT, id$OFFSET, fieldValue);
    }

    private static final GroupLayout src$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("src"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_term_ref_t src
     * }
     */
    public static final GroupLayout src$layout() {
        return src$LAYOUT;
    }

    private static final long src$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("src"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_term_ref_t src
     * }
     */
    public static final long src$offset() {
        return src$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_term_ref_t src
     * }
     */
    public static MemorySegment src(MemorySegment struct) {
        // The slice aliases the term's own memory and is not a copy. Writes through it change src
        // inside the struct, and it lives only as long as struct's scope.
        return struct.asSlice(src$OFFSET, src$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_term_ref_t src
     * }
     */
    public static void src(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly src$layout().byteSize() bytes are copied from offset 0 of fieldValue. A shorter
        // fieldValue throws IndexOutOfBoundsException, and extra bytes are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, src$OFFSET, src$LAYOUT.byteSize());
    }

    private static final GroupLayout first$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("first"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_term_ref_t first
     * }
     */
    public static final GroupLayout first$layout() {
        return first$LAYOUT;
    }

    private static final long first$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("first"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_term_ref_t first
     * }
     */
    public static final long first$offset() {
        return first$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_term_ref_t first
     * }
     */
    public static MemorySegment first(MemorySegment struct) {
        // The slice aliases the struct's memory, so writes through it change first in place.
        return struct.asSlice(first$OFFSET, first$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_term_ref_t first
     * }
     */
    public static void first(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must be at least first$layout().byteSize() bytes long or the copy throws.
        MemorySegment.copy(fieldValue, 0L, struct, first$OFFSET, first$LAYOUT.byteSize());
    }

    private static final GroupLayout second$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("second"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_term_ref_t second
     * }
     */
    public static final GroupLayout second$layout() {
        return second$LAYOUT;
    }

    private static final long second$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("second"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_term_ref_t second
     * }
     */
    public static final long second$offset() {
        return second$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_term_ref_t second
     * }
     */
    public static MemorySegment second(MemorySegment struct) {
        // The slice aliases the struct's memory, so writes through it change second in place.
        return struct.asSlice(second$OFFSET, second$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_term_ref_t second
     * }
     */
    public static void second(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must be at least second$layout().byteSize() bytes long or the copy throws.
        MemorySegment.copy(fieldValue, 0L, struct, second$OFFSET, second$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfLong trav$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("trav"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_id_t trav
     * }
     */
    public static final ValueLayout.OfLong trav$layout() {
        return trav$LAYOUT;
    }

    private static final long trav$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("trav"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_id_t trav
     * }
     */
    public static final long trav$offset() {
        return trav$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_id_t trav
     * }
     */
    public static long trav(MemorySegment struct) {
        return struct.get(trav$LAYOUT, trav$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_id_t trav
     * }
     */
    public static void trav(MemorySegment struct, long fieldValue) {
        struct.set(trav$LAYOUT, trav$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort inout$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("inout"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int16_t inout
     * }
     */
    public static final ValueLayout.OfShort inout$layout() {
        return inout$LAYOUT;
    }

    private static final long inout$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("inout"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int16_t inout
     * }
     */
    public static final long inout$offset() {
        return inout$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int16_t inout
     * }
     */
    public static short inout(MemorySegment struct) {
        return struct.get(inout$LAYOUT, inout$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int16_t inout
     * }
     */
    public static void inout(MemorySegment struct, short fieldValue) {
        struct.set(inout$LAYOUT, inout$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort oper$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("oper"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int16_t oper
     * }
     */
    public static final ValueLayout.OfShort oper$layout() {
        return oper$LAYOUT;
    }

    private static final long oper$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("oper"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int16_t oper
     * }
     */
    public static final long oper$offset() {
        return oper$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int16_t oper
     * }
     */
    public static short oper(MemorySegment struct) {
        return struct.get(oper$LAYOUT, oper$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int16_t oper
     * }
     */
    public static void oper(MemorySegment struct, short fieldValue) {
        struct.set(oper$LAYOUT, oper$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfByte field_index$LAYOUT = (ValueLayout.OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("field_index"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int8_t field_index
     * }
     */
    public static final ValueLayout.OfByte field_index$layout() {
        return field_index$LAYOUT;
    }

    private static final long field_index$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("field_index"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int8_t field_index
     * }
     */
    public static final long field_index$offset() {
        return field_index$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int8_t field_index
     * }
     */
    public static byte field_index(MemorySegment struct) {
        // The C type is int8_t, so Java's signed byte matches it, with a range of -128 to 127.
        return struct.get(field_index$LAYOUT, field_index$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int8_t field_index
     * }
     */
    public static void field_index(MemorySegment struct, byte fieldValue) {
        struct.set(field_index$LAYOUT, field_index$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort flags_$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flags_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint16_t flags_
     * }
     */
    public static final ValueLayout.OfShort flags_$layout() {
        return flags_$LAYOUT;
    }

    private static final long flags_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("flags_"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint16_t flags_
     * }
     */
    public static final long flags_$offset() {
        return flags_$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint16_t flags_
     * }
     */
    public static short flags_(MemorySegment struct) {
        // The C type is uint16_t but Java returns a signed short, so flag bit 15 makes the value
        // negative. Short.toUnsignedInt gives 0 to 65535, so for example (short)0x8000 reads as
        // 32768.
        return struct.get(flags_$LAYOUT, flags_$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint16_t flags_
     * }
     */
    public static void flags_(MemorySegment struct, short fieldValue) {
        // The short's bits are stored unchanged, so a value above 32767 must be passed as its
        // cast, for example (short)0xFFFF for 65535.
        struct.set(flags_$LAYOUT, flags_$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice has no length, so it spans from element index to the end of array and not just
        // one term. Out-of-range offsets throw IndexOutOfBoundsException.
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
        // A negative elementCount makes sequenceLayout throw IllegalArgumentException. The
        // returned segment is aligned to the struct's layout.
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
        // This is a restricted method and needs native access enabled. The size is trusted as
        // given, so elementCount must match the native array or reads run off its end.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
