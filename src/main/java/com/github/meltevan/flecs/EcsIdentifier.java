package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * Layout of the native {@code EcsIdentifier} struct: a pointer {@code value}, an {@code int32_t length},
 * two 64-bit hashes {@code hash} and {@code index_hash}, and a pointer {@code index}.
 */
public class EcsIdentifier {
    /**
     * The constructor is package-private and the class has only static members, so it is never
     * instantiated; callers pass a MemorySegment holding the struct to each accessor instead.
     */
    EcsIdentifier() {
    }

    /**
     * The four padding bytes after length move hash to offset 16 so that it sits on an 8-byte
     * boundary. structLayout rejects members that are not aligned, so removing the padding fails
     * class initialisation. With 8-byte pointers the offsets are value 0, length 8, hash 16,
     * index_hash 24 and index 32, giving 40 bytes in total.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("value"),
        flecs_h.C_INT.withName("length"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_LONG.withName("hash"),
        flecs_h.C_LONG.withName("index_hash"),
        flecs_h.C_POINTER.withName("index")
    ).withName("EcsIdentifier");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The layout and offset constants are resolved once by name when the class loads. If a name
     * here does not match a name in $LAYOUT, select and byteOffset throw, and the class fails to
     * initialise.
     */
    private static final AddressLayout value$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Layout for the pointer field {@code value}
     */
    public static final AddressLayout value$layout() {
        return value$LAYOUT;
    }

    private static final long value$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Offset for the pointer field {@code value}
     */
    public static final long value$offset() {
        return value$OFFSET;
    }

    /**
     * Getter for the pointer field {@code value}
     */
    public static MemorySegment value(MemorySegment struct) {
        // This reads the raw address stored in the struct. The segment passed in must be at least
        // value$OFFSET plus the pointer size long, or the access throws IndexOutOfBoundsException.
        return struct.get(value$LAYOUT, value$OFFSET);
    }

    /**
     * Setter for the pointer field {@code value}
     */
    public static void value(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address of fieldValue is stored, never its contents. The pointed-to memory must
        // stay alive for as long as native code may read this field.
        struct.set(value$LAYOUT, value$OFFSET, fieldValue);
    }

    private static final OfInt length$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("length"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t length
     * }
     */
    public static final OfInt length$layout() {
        return length$LAYOUT;
    }

    private static final long length$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("length"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t length
     * }
     */
    public static final long length$offset() {
        return length$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t length
     * }
     */
    public static int length(MemorySegment struct) {
        // This reads a signed 32-bit value, so a native value above Integer.MAX_VALUE comes back
        // negative.
        return struct.get(length$LAYOUT, length$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t length
     * }
     */
    public static void length(MemorySegment struct, int fieldValue) {
        struct.set(length$LAYOUT, length$OFFSET, fieldValue);
    }

    private static final OfLong hash$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("hash"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t hash
     * }
     */
    public static final OfLong hash$layout() {
        return hash$LAYOUT;
    }

    private static final long hash$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("hash"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t hash
     * }
     */
    public static final long hash$offset() {
        return hash$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t hash
     * }
     */
    public static long hash(MemorySegment struct) {
        // The native field is uint64_t but Java long is signed. Hashes at or above 2^63 read as
        // negative numbers, so compare them bitwise or print them with Long.toUnsignedString.
        return struct.get(hash$LAYOUT, hash$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t hash
     * }
     */
    public static void hash(MemorySegment struct, long fieldValue) {
        struct.set(hash$LAYOUT, hash$OFFSET, fieldValue);
    }

    private static final OfLong index_hash$LAYOUT = (OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("index_hash"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t index_hash
     * }
     */
    public static final OfLong index_hash$layout() {
        return index_hash$LAYOUT;
    }

    private static final long index_hash$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("index_hash"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t index_hash
     * }
     */
    public static final long index_hash$offset() {
        return index_hash$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t index_hash
     * }
     */
    public static long index_hash(MemorySegment struct) {
        // This field is unsigned in native code as well. Treat the returned long as 64 raw bits,
        // not as a signed number.
        return struct.get(index_hash$LAYOUT, index_hash$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t index_hash
     * }
     */
    public static void index_hash(MemorySegment struct, long fieldValue) {
        struct.set(index_hash$LAYOUT, index_hash$OFFSET, fieldValue);
    }

    private static final AddressLayout index$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("index"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_hashmap_t *index
     * }
     */
    public static final AddressLayout index$layout() {
        return index$LAYOUT;
    }

    private static final long index$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("index"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_hashmap_t *index
     * }
     */
    public static final long index$offset() {
        return index$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_hashmap_t *index
     * }
     */
    public static MemorySegment index(MemorySegment struct) {
        // This returns the stored address of the ecs_hashmap_t. It does not copy the hashmap.
        return struct.get(index$LAYOUT, index$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_hashmap_t *index
     * }
     */
    public static void index(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(index$LAYOUT, index$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index * 40 and runs to the end of array, not just one element. For
        // example, index 2 starts at byte 80. An index whose start lies beyond the array throws
        // IndexOutOfBoundsException.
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
        // A sequence layout keeps each element on a 40-byte stride with the struct's alignment. A
        // count whose total size overflows a long makes sequenceLayout throw.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is the single-element form: the segment is resized to exactly one 40-byte struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method and needs native access enabled. The new size is
        // taken on trust and is not checked against real memory, so elementCount must match what
        // native code actually allocated.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
