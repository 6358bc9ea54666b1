package com.github.meltevan.flecs;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.*;
import static java.lang.foreign.ValueLayout.*;

/**
 * Static accessors for a native read-write lock state struct held in a MemorySegment; the class is
 * never instantiated and every method takes the segment holding the struct.
 */
public class __pthread_rwlock_arch_t {

    __pthread_rwlock_arch_t() {
        // Should not be called directly
    }

    /**
     * Member order and sizes must match the native struct exactly, since every offset below is
     * derived from this layout. The trailing 4 padding bytes round the size up to a multiple of
     * the 8-byte alignment of __pad2. The eight ints take 32 bytes, __rwelision and __pad1 take 8,
     * __pad2 takes 8 and __flags takes 4, so 52 becomes 56.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("__readers"),
        flecs_h.C_INT.withName("__writers"),
        flecs_h.C_INT.withName("__wrphase_futex"),
        flecs_h.C_INT.withName("__writers_futex"),
        flecs_h.C_INT.withName("__pad3"),
        flecs_h.C_INT.withName("__pad4"),
        flecs_h.C_INT.withName("__cur_writer"),
        flecs_h.C_INT.withName("__shared"),
        flecs_h.C_CHAR.withName("__rwelision"),
        MemoryLayout.sequenceLayout(7, flecs_h.C_CHAR).withName("__pad1"),
        flecs_h.C_LONG.withName("__pad2"),
        flecs_h.C_INT.withName("__flags"),
        MemoryLayout.paddingLayout(4)
    ).withName("__pthread_rwlock_arch_t");

    /**
     * The layout of this struct
    * {@snippet lang=c :
    * struct {
    *     int __readers;
    *     int __writers;
    *     int __wrphase_futex;
    *     int __writers_futex;
    *     int __pad3;
    *     int __pad4;
    *     int __cur_writer;
    *     int __shared;
    *     char __rwelision;
    *     unsigned char __pad1[7];
    *     unsigned long __pad2;
    *     unsigned int __flags;
    * }
    * }
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Field layouts and offsets are resolved once at class load. A renamed or removed member in
     * $LAYOUT makes select and byteOffset throw here, and the class then fails to initialize.
     */
    private static final OfInt __readers$LAYOUT = (OfInt)$LAYOUT.select(groupElement("__readers"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int __readers
     * }
     */
    public static final OfInt __readers$layout() {
        return __readers$LAYOUT;
    }

    private static final long __readers$OFFSET = $LAYOUT.byteOffset(groupElement("__readers"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int __readers
     * }
     */
    public static final long __readers$offset() {
        return __readers$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int __readers
     * }
     */
    public static int __readers(MemorySegment struct) {
        // The segment must cover at least offset plus 4 bytes and be suitably aligned. Otherwise
        // get throws instead of reading past the struct.
        return struct.get(__readers$LAYOUT, __readers$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int __readers
     * }
     */
    public static void __readers(MemorySegment struct, int fieldValue) {
        struct.set(__readers$LAYOUT, __readers$OFFSET, fieldValue);
    }

    private static final OfInt __writers$LAYOUT = (OfInt)$LAYOUT.select(groupElement("__writers"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int __writers
     * }
     */
    public static final OfInt __writers$layout() {
        return __writers$LAYOUT;
    }

    private static final long __writers$OFFSET = $LAYOUT.byteOffset(groupElement("__writers"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int __writers
     * }
     */
    public static final long __writers$offset() {
        return __writers$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int __writers
     * }
     */
    public static int __writers(MemorySegment struct) {
        return struct.get(__writers$LAYOUT, __writers$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int __writers
     * }
     */
    public static void __writers(MemorySegment struct, int fieldValue) {
        struct.set(__writers$LAYOUT, __writers$OFFSET, fieldValue);
    }

    private static final OfInt __wrphase_futex$LAYOUT = (OfInt)$LAYOUT.select(groupElement("__wrphase_futex"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int __wrphase_futex
     * }
     */
    public static final OfInt __wrphase_futex$layout() {
        return __wrphase_futex$LAYOUT;
    }

    private static final long __wrphase_futex$OFFSET = $LAYOUT.byteOffset(groupElement("__wrphase_futex"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int __wrphase_futex
     * }
     */
    public static final long __wrphase_futex$offset() {
        return __wrphase_futex$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int __wrphase_futex
     * }
     */
    public static int __wrphase_futex(MemorySegment struct) {
        return struct.get(__wrphase_futex$LAYOUT, __wrphase_futex$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int __wrphase_futex
     * }
     */
    public static void __wrphase_futex(MemorySegment struct, int fieldValue) {
        struct.set(__wrphase_futex$LAYOUT, __wrphase_futex$OFFSET, fieldValue);
    }

    private static final OfInt __writers_futex$LAYOUT = (OfInt)$LAYOUT.select(groupElement("__writers_futex"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int __writers_futex
     * }
     */
    public static final OfInt __writers_futex$layout() {
        return __writers_futex$LAYOUT;
    }

    private static final long __writers_futex$OFFSET = $LAYOUT.byteOffset(groupElement("__writers_futex"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int __writers_futex
     * }
     */
    public static final long __writers_futex$offset() {
        return __writers_futex$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int __writers_futex
     * }
     */
    public static int __writers_futex(MemorySegment struct) {
        return struct.get(__writers_futex$LAYOUT, __writers_futex$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int __writers_futex
     * }
     */
    public static void __writers_futex(MemorySegment struct, int fieldValue) {
        struct.set(__writers_futex$LAYOUT, __writers_futex$OFFSET, fieldValue);
    }

    private static final OfInt __pad3$LAYOUT = (OfInt)$LAYOUT.select(groupElement("__pad3"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int __pad3
     * }
     */
    public static final OfInt __pad3$layout() {
        return __pad3$LAYOUT;
    }

    private static final long __pad3$OFFSET = $LAYOUT.byteOffset(groupElement("__pad3"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int __pad3
     * }
     */
    public static final long __pad3$offset() {
        return __pad3$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int __pad3
     * }
     */
    public static int __pad3(MemorySegment struct) {
        return struct.get(__pad3$LAYOUT, __pad3$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int __pad3
     * }
     */
    public static void __pad3(MemorySegment struct, int fieldValue) {
        struct.set(__pad3$LAYOUT, __pad3$OFFSET, fieldValue);
    }

    private static final OfInt __pad4$LAYOUT = (OfInt)$LAYOUT.select(groupElement("__pad4"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int __pad4
     * }
     */
    public static final OfInt __pad4$layout() {
        return __pad4$LAYOUT;
    }

    private static final long __pad4$OFFSET = $LAYOUT.byteOffset(groupElement("__pad4"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int __pad4
     * }
     */
    public static final long __pad4$offset() {
        return __pad4$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int __pad4
     * }
     */
    public static int __pad4(MemorySegment struct) {
        return struct.get(__pad4$LAYOUT, __pad4$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int __pad4
     * }
     */
    public static void __pad4(MemorySegment struct, int fieldValue) {
        struct.set(__pad4$LAYOUT, __pad4$OFFSET, fieldValue);
    }

    private static final OfInt __cur_writer$LAYOUT = (OfInt)$LAYOUT.select(groupElement("__cur_writer"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int __cur_writer
     * }
     */
    public static final OfInt __cur_writer$layout() {
        return __cur_writer$LAYOUT;
    }

    private static final long __cur_writer$OFFSET = $LAYOUT.byteOffset(groupElement("__cur_writer"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int __cur_writer
     * }
     */
    public static final long __cur_writer$offset() {
        return __cur_writer$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int __cur_writer
     * }
     */
    public static int __cur_writer(MemorySegment struct) {
        return struct.get(__cur_writer$LAYOUT, __cur_writer$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int __cur_writer
     * }
     */
    public static void __cur_writer(MemorySegment struct, int fieldValue) {
        struct.set(__cur_writer$LAYOUT, __cur_writer$OFFSET, fieldValue);
    }

    private static final OfInt __shared$LAYOUT = (OfInt)$LAYOUT.select(groupElement("__shared"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int __shared
     * }
     */
    public static final OfInt __shared$layout() {
        return __shared$LAYOUT;
    }

    private static final long __shared$OFFSET = $LAYOUT.byteOffset(groupElement("__shared"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int __shared
     * }
     */
    public static final long __shared$offset() {
        return __shared$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int __shared
     * }
     */
    public static int __shared(MemorySegment struct) {
        return struct.get(__shared$LAYOUT, __shared$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int __shared
     * }
     */
    public static void __shared(MemorySegment struct, int fieldValue) {
        struct.set(__shared$LAYOUT, __shared$OFFSET, fieldValue);
    }

    /**
     * Java byte is signed, so a stored value of 0x80 or above reads back negative.
     */
    private static final OfByte __rwelision$LAYOUT = (OfByte)$LAYOUT.select(groupElement("__rwelision"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * signed char __rwelision
     * }
     */
    public static final OfByte __rwelision$layout() {
        return __rwelision$LAYOUT;
    }

    private static final long __rwelision$OFFSET = $LAYOUT.byteOffset(groupElement("__rwelision"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * signed char __rwelision
     * }
     */
    public static final long __rwelision$offset() {
        return __rwelision$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * signed char __rwelision
     * }
     */
    public static byte __rwelision(MemorySegment struct) {
        return struct.get(__rwelision$LAYOUT, __rwelision$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * signed char __rwelision
     * }
     */
    public static void __rwelision(MemorySegment struct, byte fieldValue) {
        struct.set(__rwelision$LAYOUT, __rwelision$OFFSET, fieldValue);
    }

    /**
     * Seven single-byte elements fill bytes 33 to 39, so __pad2 starts on an 8-byte boundary at
     * offset 40.
     */
    private static final SequenceLayout __pad1$LAYOUT = (SequenceLayout)$LAYOUT.select(groupElement("__pad1"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned char __pad1[7]
     * }
     */
    public static final SequenceLayout __pad1$layout() {
        return __pad1$LAYOUT;
    }

    private static final long __pad1$OFFSET = $LAYOUT.byteOffset(groupElement("__pad1"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned char __pad1[7]
     * }
     */
    public static final long __pad1$offset() {
        return __pad1$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned char __pad1[7]
     * }
     */
    public static MemorySegment __pad1(MemorySegment struct) {
        // The slice aliases the struct's memory, so writes to it change the struct. Its size is
        // always 7 bytes.
        return struct.asSlice(__pad1$OFFSET, __pad1$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * unsigned char __pad1[7]
     * }
     */
    public static void __pad1(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly 7 bytes are copied from the start of fieldValue. A shorter source makes the copy
        // throw, and a longer one is only partly read.
        MemorySegment.copy(fieldValue, 0L, struct, __pad1$OFFSET, __pad1$LAYOUT.byteSize());
    }

    /**
     * This array is mutable and not final, and the method below hands out the same instance, so a
     * caller that changes it changes it for every caller.
     */
    private static long[] __pad1$DIMS = { 7 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * unsigned char __pad1[7]
     * }
     */
    public static long[] __pad1$dimensions() {
        return __pad1$DIMS;
    }
    /**
     * Coordinates are the segment, a base offset and an element index. The index is checked
     * against the 7 elements, so an index outside 0 to 6 throws.
     */
    private static final VarHandle __pad1$ELEM_HANDLE = __pad1$LAYOUT.varHandle(sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * unsigned char __pad1[7]
     * }
     */
    public static byte __pad1(MemorySegment struct, long index0) {
        // The value is unsigned in C, so Java returns bytes 128 to 255 as negative. Use
        // Byte.toUnsignedInt to get the C value.
        return (byte)__pad1$ELEM_HANDLE.get(struct, __pad1$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * unsigned char __pad1[7]
     * }
     */
    public static void __pad1(MemorySegment struct, long index0, byte fieldValue) {
        __pad1$ELEM_HANDLE.set(struct, __pad1$OFFSET, index0, fieldValue);
    }

    /**
     * C_LONG is treated as an 8-byte OfLong here. Values above Long.MAX_VALUE come back negative
     * and need Long.toUnsignedString or similar to read as unsigned.
     */
    private static final OfLong __pad2$LAYOUT = (OfLong)$LAYOUT.select(groupElement("__pad2"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned long __pad2
     * }
     */
    public static final OfLong __pad2$layout() {
        return __pad2$LAYOUT;
    }

    private static final long __pad2$OFFSET = $LAYOUT.byteOffset(groupElement("__pad2"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned long __pad2
     * }
     */
    public static final long __pad2$offset() {
        return __pad2$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned long __pad2
     * }
     */
    public static long __pad2(MemorySegment struct) {
        return struct.get(__pad2$LAYOUT, __pad2$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * unsigned long __pad2
     * }
     */
    public static void __pad2(MemorySegment struct, long fieldValue) {
        struct.set(__pad2$LAYOUT, __pad2$OFFSET, fieldValue);
    }

    private static final OfInt __flags$LAYOUT = (OfInt)$LAYOUT.select(groupElement("__flags"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned int __flags
     * }
     */
    public static final OfInt __flags$layout() {
        return __flags$LAYOUT;
    }

    private static final long __flags$OFFSET = $LAYOUT.byteOffset(groupElement("__flags"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned int __flags
     * }
     */
    public static final long __flags$offset() {
        return __flags$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned int __flags
     * }
     */
    public static int __flags(MemorySegment struct) {
        // The field is unsigned in C but read as a Java int, so flag bits with the top bit set
        // appear negative. Bitwise tests are unaffected.
        return struct.get(__flags$LAYOUT, __flags$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * unsigned int __flags
     * }
     */
    public static void __flags(MemorySegment struct, int fieldValue) {
        struct.set(__flags$LAYOUT, __flags$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // This only moves the start by index times the struct size. The slice keeps the rest of
        // the array, not just one element. Index 3 starts 168 bytes in, since 3 × 56 = 168. An
        // index beyond the array throws.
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
        // A negative elementCount, or one whose byte size overflows, is rejected by sequenceLayout
        // before any memory is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena,  Consumer<MemorySegment> cleanup) {
        // Size one element, for a single struct at a native address that is usually zero-length.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Only the bounds and lifetime are set here, with no check that the memory holds this
        // struct. A count too large for the real allocation lets later reads go past it. cleanup
        // runs when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
