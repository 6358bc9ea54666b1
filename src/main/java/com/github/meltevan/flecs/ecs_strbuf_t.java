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
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ecs_strbuf_t {
 *     char *content;
 *     int32_t length;
 *     int32_t size;
 *     ecs_strbuf_list_elem list_stack[32];
 *     int32_t list_sp;
 *     char small_string[512];
 * }
 * }
 */
public class ecs_strbuf_t {

    /**
     * Instances are never created; every accessor is static and works on a MemorySegment holding
     * the struct.
     */
    ecs_strbuf_t() {
        // Should not be called directly
    }

    /**
     * The field order and padding must match the C struct byte for byte, or every offset below
     * reads the wrong memory. The trailing 4 padding bytes round the total up to a multiple of the
     * pointer alignment after the 512 chars.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("content"),
        flecs_h.C_INT.withName("length"),
        flecs_h.C_INT.withName("size"),
        MemoryLayout.sequenceLayout(32, ecs_strbuf_list_elem.layout()).withName("list_stack"),
        flecs_h.C_INT.withName("list_sp"),
        MemoryLayout.sequenceLayout(512, flecs_h.C_CHAR).withName("small_string"),
        MemoryLayout.paddingLayout(4)
    ).withName("ecs_strbuf_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Layouts and offsets are resolved once from $LAYOUT by field name, so a renamed field in the
     * struct layout fails at class initialisation rather than at access time.
     */
    private static final AddressLayout content$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("content"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char *content
     * }
     */
    public static final AddressLayout content$layout() {
        return content$LAYOUT;
    }

    private static final long content$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("content"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char *content
     * }
     */
    public static final long content$offset() {
        return content$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char *content
     * }
     */
    public static MemorySegment content(MemorySegment struct) {
        // The returned pointer segment carries no size of its own; the caller must reinterpret it
        // before reading the characters it points to.
        return struct.get(content$LAYOUT, content$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char *content
     * }
     */
    public static void content(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(content$LAYOUT, content$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt length$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("length"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t length
     * }
     */
    public static final ValueLayout.OfInt length$layout() {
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
        // The length is a C int32_t, so values range from Integer.MIN_VALUE to Integer.MAX_VALUE
        // with no unsigned widening.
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

    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static int size(MemorySegment struct) {
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final SequenceLayout list_stack$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("list_stack"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_strbuf_list_elem list_stack[32]
     * }
     */
    public static final SequenceLayout list_stack$layout() {
        return list_stack$LAYOUT;
    }

    private static final long list_stack$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("list_stack"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_strbuf_list_elem list_stack[32]
     * }
     */
    public static final long list_stack$offset() {
        return list_stack$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_strbuf_list_elem list_stack[32]
     * }
     */
    public static MemorySegment list_stack(MemorySegment struct) {
        // This returns a view, not a copy; writes through the slice change the struct itself and
        // stay valid only as long as the struct's segment does.
        return struct.asSlice(list_stack$OFFSET, list_stack$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_strbuf_list_elem list_stack[32]
     * }
     */
    public static void list_stack(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly list_stack$LAYOUT.byteSize() bytes are copied, so fieldValue must be at least
        // that large or the copy throws; extra bytes are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, list_stack$OFFSET, list_stack$LAYOUT.byteSize());
    }

    /**
     * The array is returned as is and is not final, so a caller that changes it changes the
     * dimensions seen by every later caller.
     */
    private static long[] list_stack$DIMS = { 32 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * ecs_strbuf_list_elem list_stack[32]
     * }
     */
    public static long[] list_stack$dimensions() {
        return list_stack$DIMS;
    }

    /**
     * The slice handle takes the struct segment, a base offset and an element index, and yields a
     * view of one ecs_strbuf_list_elem.
     */
    private static final MethodHandle list_stack$ELEM_HANDLE = list_stack$LAYOUT.sliceHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * ecs_strbuf_list_elem list_stack[32]
     * }
     */
    public static MemorySegment list_stack(MemorySegment struct, long index0) {
        try {
            // The index is checked against the 32 elements; 32 or a negative index throws
            // IndexOutOfBoundsException instead of reading into list_sp.
            return (MemorySegment)list_stack$ELEM_HANDLE.invokeExact(struct, (long) list_stack$OFFSET, index0);
        } catch (Error | RuntimeException ex) {
             // Unchecked exceptions, including the index bounds failure, are passed through
             // unchanged.
             throw ex;
        } catch (Throwable ex$) {
             // invokeExact declares Throwable, but this handle throws nothing checked, so reaching
             // here means a broken invariant.
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * ecs_strbuf_list_elem list_stack[32]
     * }
     */
    public static void list_stack(MemorySegment struct, long index0, MemorySegment fieldValue) {
        // Only one element's size is copied, into the slice for index0, so neighbouring stack
        // entries are left alone.
        MemorySegment.copy(fieldValue, 0L, list_stack(struct, index0), 0L, ecs_strbuf_list_elem.layout().byteSize());
    }

    private static final ValueLayout.OfInt list_sp$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("list_sp"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t list_sp
     * }
     */
    public static final ValueLayout.OfInt list_sp$layout() {
        return list_sp$LAYOUT;
    }

    private static final long list_sp$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("list_sp"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t list_sp
     * }
     */
    public static final long list_sp$offset() {
        return list_sp$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t list_sp
     * }
     */
    public static int list_sp(MemorySegment struct) {
        // list_sp is read and written as a plain int; nothing here ties it to the 32-entry bound
        // of list_stack.
        return struct.get(list_sp$LAYOUT, list_sp$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t list_sp
     * }
     */
    public static void list_sp(MemorySegment struct, int fieldValue) {
        struct.set(list_sp$LAYOUT, list_sp$OFFSET, fieldValue);
    }

    private static final SequenceLayout small_string$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("small_string"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char small_string[512]
     * }
     */
    public static final SequenceLayout small_string$layout() {
        return small_string$LAYOUT;
    }

    private static final long small_string$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("small_string"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char small_string[512]
     * }
     */
    public static final long small_string$offset() {
        return small_string$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char small_string[512]
     * }
     */
    public static MemorySegment small_string(MemorySegment struct) {
        // The 512-byte view covers the whole buffer, not only the used part; nothing here marks
        // where the text ends.
        return struct.asSlice(small_string$OFFSET, small_string$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char small_string[512]
     * }
     */
    public static void small_string(MemorySegment struct, MemorySegment fieldValue) {
        // Always copies all 512 bytes, so a shorter source segment throws instead of padding.
        MemorySegment.copy(fieldValue, 0L, struct, small_string$OFFSET, small_string$LAYOUT.byteSize());
    }

    private static long[] small_string$DIMS = { 512 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * char small_string[512]
     * }
     */
    public static long[] small_string$dimensions() {
        return small_string$DIMS;
    }

    /**
     * The element VarHandle takes the struct, a base offset and an index; the index is checked
     * against 512.
     */
    private static final VarHandle small_string$ELEM_HANDLE = small_string$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * char small_string[512]
     * }
     */
    public static byte small_string(MemorySegment struct, long index0) {
        // C char is read as a signed Java byte, so bytes 128 to 255 come back as -128 to -1.
        return (byte)small_string$ELEM_HANDLE.get(struct, (long) small_string$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * char small_string[512]
     * }
     */
    public static void small_string(MemorySegment struct, long index0, byte fieldValue) {
        small_string$ELEM_HANDLE.set(struct, (long) small_string$OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The array offset is byteSize() * index; with a 4-byte pointer-sized header this is the
        // full struct size, padding included, so consecutive structs stay aligned.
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
        // elementCount times the struct size must fit in a long, or building the sequence layout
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
        // Reinterpreting does not check that real memory of this size exists at addr; the caller
        // must guarantee it, and cleanup runs when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
