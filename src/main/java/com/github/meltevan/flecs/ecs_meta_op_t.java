/*
 * Gives Java code typed access to one native op struct in off-heap memory, and to the
 * three-pointer union nested in it, through static getters and setters that take a MemorySegment.
 * $LAYOUT fixes member order and padding. Each field's sub-layout and byte offset are derived from
 * it once at class initialization and reused by that field's accessor pair. The union is reached
 * in two steps: is(struct) slices the union bytes out of the struct, and the nested is class then
 * reads or writes one of its pointers in that slice. Both levels end with the same helpers to
 * allocate, index and resize arrays of their type.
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

public class ecs_meta_op_t {

    /**
     * Every member is static, so an instance would carry no state.
     */
    ecs_meta_op_t() {
        // Should not be called directly
    }
    /**
     * Offsets below follow this order. structLayout adds no padding itself and rejects misaligned
     * members, so the 4-byte padding after the first three fields is what puts the name pointer at
     * a legal offset; it must be rechecked if an earlier field changes. The last member reuses the
     * nested union's layout, so building this layout initializes the is class first.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("kind"),
        flecs_h.C_INT.withName("underlying_kind"),
        flecs_h.C_INT.withName("offset"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_POINTER.withName("name"),
        flecs_h.C_INT.withName("elem_size"),
        flecs_h.C_SHORT.withName("op_count"),
        flecs_h.C_SHORT.withName("member_index"),
        flecs_h.C_LONG.withName("type"),
        flecs_h.C_POINTER.withName("type_info"),
        ecs_meta_op_t.is.layout().withName("is")
    ).withName("ecs_meta_op_t");
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * Each field repeats this pattern of layout, offset and accessor pair; resolving them once
     * keeps path lookups out of the accessors.
     */
    private static final ValueLayout.OfInt kind$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("kind"));
    public static final ValueLayout.OfInt kind$layout() {
        return kind$LAYOUT;
    }
    private static final long kind$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("kind"));
    public static final long kind$offset() {
        return kind$OFFSET;
    }
    /**
     * Reads the int stored in the native kind field; values pass through without any check here.
     */
    public static int kind(MemorySegment struct) {
        return struct.get(kind$LAYOUT, kind$OFFSET);
    }
    public static void kind(MemorySegment struct, int fieldValue) {
        struct.set(kind$LAYOUT, kind$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt underlying_kind$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("underlying_kind"));
    public static final ValueLayout.OfInt underlying_kind$layout() {
        return underlying_kind$LAYOUT;
    }
    private static final long underlying_kind$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("underlying_kind"));
    public static final long underlying_kind$offset() {
        return underlying_kind$OFFSET;
    }
    public static int underlying_kind(MemorySegment struct) {
        return struct.get(underlying_kind$LAYOUT, underlying_kind$OFFSET);
    }
    public static void underlying_kind(MemorySegment struct, int fieldValue) {
        struct.set(underlying_kind$LAYOUT, underlying_kind$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt offset$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("offset"));
    public static final ValueLayout.OfInt offset$layout() {
        return offset$LAYOUT;
    }
    private static final long offset$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("offset"));
    public static final long offset$offset() {
        return offset$OFFSET;
    }
    /**
     * offset$offset() gives where this field sits inside the struct, while offset(struct) returns
     * the int stored in it; the two are unrelated values.
     */
    public static int offset(MemorySegment struct) {
        return struct.get(offset$LAYOUT, offset$OFFSET);
    }
    public static void offset(MemorySegment struct, int fieldValue) {
        struct.set(offset$LAYOUT, offset$OFFSET, fieldValue);
    }
    private static final AddressLayout name$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));
    public static final AddressLayout name$layout() {
        return name$LAYOUT;
    }
    private static final long name$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("name"));
    public static final long name$offset() {
        return name$OFFSET;
    }
    /**
     * Only the address is copied in or out; the memory it points to is neither read nor owned
     * here.
     */
    public static MemorySegment name(MemorySegment struct) {
        return struct.get(name$LAYOUT, name$OFFSET);
    }
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(name$LAYOUT, name$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt elem_size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("elem_size"));
    public static final ValueLayout.OfInt elem_size$layout() {
        return elem_size$LAYOUT;
    }
    private static final long elem_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("elem_size"));
    public static final long elem_size$offset() {
        return elem_size$OFFSET;
    }
    /**
     * The int and two shorts from here on sit between name and type. Their sizes and alignment
     * decide where type starts, so reordering them in $LAYOUT moves type$OFFSET.
     */
    public static int elem_size(MemorySegment struct) {
        return struct.get(elem_size$LAYOUT, elem_size$OFFSET);
    }
    public static void elem_size(MemorySegment struct, int fieldValue) {
        struct.set(elem_size$LAYOUT, elem_size$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfShort op_count$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("op_count"));
    public static final ValueLayout.OfShort op_count$layout() {
        return op_count$LAYOUT;
    }
    private static final long op_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("op_count"));
    public static final long op_count$offset() {
        return op_count$OFFSET;
    }
    /**
     * op_count and member_index are shorts, so a wider count passed to a setter must be cast
     * first, and that cast silently truncates.
     */
    public static short op_count(MemorySegment struct) {
        return struct.get(op_count$LAYOUT, op_count$OFFSET);
    }
    public static void op_count(MemorySegment struct, short fieldValue) {
        struct.set(op_count$LAYOUT, op_count$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfShort member_index$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("member_index"));
    public static final ValueLayout.OfShort member_index$layout() {
        return member_index$LAYOUT;
    }
    private static final long member_index$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("member_index"));
    public static final long member_index$offset() {
        return member_index$OFFSET;
    }
    public static short member_index(MemorySegment struct) {
        return struct.get(member_index$LAYOUT, member_index$OFFSET);
    }
    public static void member_index(MemorySegment struct, short fieldValue) {
        struct.set(member_index$LAYOUT, member_index$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfLong type$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));
    public static final ValueLayout.OfLong type$layout() {
        return type$LAYOUT;
    }
    private static final long type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type"));
    public static final long type$offset() {
        return type$OFFSET;
    }
    /**
     * type is a plain long, not an address; it is stored and returned unchanged.
     */
    public static long type(MemorySegment struct) {
        return struct.get(type$LAYOUT, type$OFFSET);
    }
    public static void type(MemorySegment struct, long fieldValue) {
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }
    private static final AddressLayout type_info$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type_info"));
    public static final AddressLayout type_info$layout() {
        return type_info$LAYOUT;
    }
    private static final long type_info$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type_info"));
    public static final long type_info$offset() {
        return type_info$OFFSET;
    }
    public static MemorySegment type_info(MemorySegment struct) {
        return struct.get(type_info$LAYOUT, type_info$OFFSET);
    }
    public static void type_info(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(type_info$LAYOUT, type_info$OFFSET, fieldValue);
    }
    /**
     * Mirrors the union stored in the is field. All three members are pointers that start at byte
     * 0, so they are three readings of the same bytes, and writing one replaces what another held.
     * Its accessors take the union slice, not the outer struct.
     */
    public static class is {

        is() {
            // Should not be called directly
        }
        /**
         * A union layout's size is that of its largest member, here one pointer, and every member
         * offset is 0.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(
            flecs_h.C_POINTER.withName("members"),
            flecs_h.C_POINTER.withName("constants"),
            flecs_h.C_POINTER.withName("opaque")
        ).withName("$anon$18705:5");
        public static final GroupLayout layout() {
            return $LAYOUT;
        }
        private static final AddressLayout members$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("members"));
        public static final AddressLayout members$layout() {
            return members$LAYOUT;
        }
        private static final long members$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("members"));
        public static final long members$offset() {
            return members$OFFSET;
        }
        /**
         * union must be the slice from ecs_meta_op_t.is(struct) or another segment of at least
         * sizeof() bytes. Passing the outer struct would read the bytes at its start, which belong
         * to kind.
         */
        public static MemorySegment members(MemorySegment union) {
            return union.get(members$LAYOUT, members$OFFSET);
        }
        public static void members(MemorySegment union, MemorySegment fieldValue) {
            union.set(members$LAYOUT, members$OFFSET, fieldValue);
        }
        private static final AddressLayout constants$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("constants"));
        public static final AddressLayout constants$layout() {
            return constants$LAYOUT;
        }
        private static final long constants$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("constants"));
        public static final long constants$offset() {
            return constants$OFFSET;
        }
        /**
         * Shares its bytes with members and opaque; nothing here records which of the three was
         * written last.
         */
        public static MemorySegment constants(MemorySegment union) {
            return union.get(constants$LAYOUT, constants$OFFSET);
        }
        public static void constants(MemorySegment union, MemorySegment fieldValue) {
            union.set(constants$LAYOUT, constants$OFFSET, fieldValue);
        }
        private static final AddressLayout opaque$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("opaque"));
        public static final AddressLayout opaque$layout() {
            return opaque$LAYOUT;
        }
        private static final long opaque$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("opaque"));
        public static final long opaque$offset() {
            return opaque$OFFSET;
        }
        public static MemorySegment opaque(MemorySegment union) {
            return union.get(opaque$LAYOUT, opaque$OFFSET);
        }
        public static void opaque(MemorySegment union, MemorySegment fieldValue) {
            union.set(opaque$LAYOUT, opaque$OFFSET, fieldValue);
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // For index 2 the slice starts at 2 * sizeof() and runs to the end of array.
            return array.asSlice(layout().byteSize() * index);
        }

        public static long sizeof() { return layout().byteSize(); }

        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // Same sizing rule as the outer allocateArray, in units of the union's size.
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
            // For elementCount 2 the view spans twice the union's size, with cleanup run when
            // arena closes.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }
    /**
     * Cached layout and offset of the union inside the outer struct, used to slice it out.
     */
    private static final GroupLayout is$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("is"));
    public static final GroupLayout is$layout() {
        return is$LAYOUT;
    }
    private static final long is$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("is"));
    public static final long is$offset() {
        return is$OFFSET;
    }
    /**
     * Returns a live view of the union's bytes inside struct, as in
     * ecs_meta_op_t.is.members(ecs_meta_op_t.is(struct)); writes through it change struct
     * directly.
     */
    public static MemorySegment is(MemorySegment struct) {
        return struct.asSlice(is$OFFSET, is$LAYOUT.byteSize());
    }
    /**
     * Copies the union's full size from the start of fieldValue, overwriting whichever pointer was
     * stored there.
     */
    public static void is(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, is$OFFSET, is$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Moves only the start by index * sizeof(), so the slice runs to the end of array; bound
        // it further to get exactly one element.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // Reserves elementCount structs laid end to end at the struct's alignment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives an address from native code the size of one struct and ties it to arena's
        // lifetime.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // For elementCount 4 the view spans 4 * sizeof() bytes. cleanup, when given, runs once
        // arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
