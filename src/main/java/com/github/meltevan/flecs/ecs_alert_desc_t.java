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
 * struct ecs_alert_desc_t {
 *     int32_t _canary;
 *     ecs_entity_t entity;
 *     ecs_query_desc_t query;
 *     const char *message;
 *     const char *doc_name;
 *     const char *brief;
 *     uint64_t severity;
 *     ecs_alert_severity_filter_t severity_filters[4];
 *     float retain_period;
 *     ecs_entity_t member;
 *     ecs_id_t id;
 *     const char *var;
 * }
 * }
 */
public class ecs_alert_desc_t {

    /**
     * Private so that instances are never created; the class only offers static accessors that
     * work on a MemorySegment holding the native struct.
     */
    ecs_alert_desc_t() {
        // Should not be called directly
    }

    /**
     * The field order and the two padding layouts must match the C struct exactly. The 4 bytes
     * after _canary put entity on an 8-byte boundary, and the 4 bytes after retain_period do the
     * same for member. Removing either shifts every later offset, and structLayout rejects a
     * misaligned 8-byte field.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("_canary"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_LONG.withName("entity"),
        ecs_query_desc_t.layout().withName("query"),
        flecs_h.C_POINTER.withName("message"),
        flecs_h.C_POINTER.withName("doc_name"),
        flecs_h.C_POINTER.withName("brief"),
        flecs_h.C_LONG.withName("severity"),
        MemoryLayout.sequenceLayout(4, ecs_alert_severity_filter_t.layout()).withName("severity_filters"),
        flecs_h.C_FLOAT.withName("retain_period"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_LONG.withName("member"),
        flecs_h.C_LONG.withName("id"),
        flecs_h.C_POINTER.withName("var")
    ).withName("ecs_alert_desc_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds only while _canary stays a C_INT in $LAYOUT. Changing its layout type there
     * makes class initialization fail with a ClassCastException.
     */
    private static final ValueLayout.OfInt _canary$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_canary"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static final ValueLayout.OfInt _canary$layout() {
        return _canary$LAYOUT;
    }

    /**
     * Works out to 0, because _canary is the first member.
     */
    private static final long _canary$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_canary"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static final long _canary$offset() {
        return _canary$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static int _canary(MemorySegment struct) {
        // Reads from the start of the given segment. The segment must cover at least the struct's
        // bytes, otherwise the access is out of bounds.
        return struct.get(_canary$LAYOUT, _canary$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t _canary
     * }
     */
    public static void _canary(MemorySegment struct, int fieldValue) {
        struct.set(_canary$LAYOUT, _canary$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong entity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static final ValueLayout.OfLong entity$layout() {
        return entity$LAYOUT;
    }

    /**
     * Works out to 8: _canary takes 4 bytes and the padding takes 4 more.
     */
    private static final long entity$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("entity"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static final long entity$offset() {
        return entity$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static long entity(MemorySegment struct) {
        return struct.get(entity$LAYOUT, entity$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t entity
     * }
     */
    public static void entity(MemorySegment struct, long fieldValue) {
        struct.set(entity$LAYOUT, entity$OFFSET, fieldValue);
    }

    private static final GroupLayout query$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("query"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_query_desc_t query
     * }
     */
    public static final GroupLayout query$layout() {
        return query$LAYOUT;
    }

    private static final long query$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("query"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_query_desc_t query
     * }
     */
    public static final long query$offset() {
        return query$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_query_desc_t query
     * }
     */
    public static MemorySegment query(MemorySegment struct) {
        // Returns a view, not a copy. Writing through the returned segment changes the query bytes
        // inside this struct, and the view stays valid only as long as the struct's segment does.
        return struct.asSlice(query$OFFSET, query$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_query_desc_t query
     * }
     */
    public static void query(MemorySegment struct, MemorySegment fieldValue) {
        // Copies query$LAYOUT.byteSize() bytes from offset 0 of fieldValue. A shorter source
        // segment throws IndexOutOfBoundsException, and bytes past that size are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, query$OFFSET, query$LAYOUT.byteSize());
    }

    private static final AddressLayout message$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("message"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *message
     * }
     */
    public static final AddressLayout message$layout() {
        return message$LAYOUT;
    }

    private static final long message$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("message"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *message
     * }
     */
    public static final long message$offset() {
        return message$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *message
     * }
     */
    public static MemorySegment message(MemorySegment struct) {
        // Returns the stored address, not the characters. The resulting segment's size comes from
        // the AddressLayout, so the text must be read through reinterpret or a target layout.
        return struct.get(message$LAYOUT, message$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *message
     * }
     */
    public static void message(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only the address. The native memory it points to must outlive every use of this
        // struct, because the struct holds no copy of the string.
        struct.set(message$LAYOUT, message$OFFSET, fieldValue);
    }

    private static final AddressLayout doc_name$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("doc_name"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *doc_name
     * }
     */
    public static final AddressLayout doc_name$layout() {
        return doc_name$LAYOUT;
    }

    private static final long doc_name$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("doc_name"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *doc_name
     * }
     */
    public static final long doc_name$offset() {
        return doc_name$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *doc_name
     * }
     */
    public static MemorySegment doc_name(MemorySegment struct) {
        return struct.get(doc_name$LAYOUT, doc_name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *doc_name
     * }
     */
    public static void doc_name(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(doc_name$LAYOUT, doc_name$OFFSET, fieldValue);
    }

    private static final AddressLayout brief$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("brief"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *brief
     * }
     */
    public static final AddressLayout brief$layout() {
        return brief$LAYOUT;
    }

    private static final long brief$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("brief"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *brief
     * }
     */
    public static final long brief$offset() {
        return brief$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *brief
     * }
     */
    public static MemorySegment brief(MemorySegment struct) {
        return struct.get(brief$LAYOUT, brief$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *brief
     * }
     */
    public static void brief(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(brief$LAYOUT, brief$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong severity$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("severity"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint64_t severity
     * }
     */
    public static final ValueLayout.OfLong severity$layout() {
        return severity$LAYOUT;
    }

    private static final long severity$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("severity"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint64_t severity
     * }
     */
    public static final long severity$offset() {
        return severity$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint64_t severity
     * }
     */
    public static long severity(MemorySegment struct) {
        return struct.get(severity$LAYOUT, severity$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint64_t severity
     * }
     */
    public static void severity(MemorySegment struct, long fieldValue) {
        struct.set(severity$LAYOUT, severity$OFFSET, fieldValue);
    }

    /**
     * The sequence holds 4 elements of ecs_alert_severity_filter_t.layout(). Its byteSize is 4
     * times the element size, for example 4 * 32 = 128 bytes.
     */
    private static final SequenceLayout severity_filters$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("severity_filters"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_alert_severity_filter_t severity_filters[4]
     * }
     */
    public static final SequenceLayout severity_filters$layout() {
        return severity_filters$LAYOUT;
    }

    private static final long severity_filters$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("severity_filters"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_alert_severity_filter_t severity_filters[4]
     * }
     */
    public static final long severity_filters$offset() {
        return severity_filters$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_alert_severity_filter_t severity_filters[4]
     * }
     */
    public static MemorySegment severity_filters(MemorySegment struct) {
        // Returns a view over all four filters. Writes through it reach the struct directly.
        return struct.asSlice(severity_filters$OFFSET, severity_filters$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_alert_severity_filter_t severity_filters[4]
     * }
     */
    public static void severity_filters(MemorySegment struct, MemorySegment fieldValue) {
        // Copies the whole array, all four elements, from the start of fieldValue. fieldValue must
        // be at least severity_filters$LAYOUT.byteSize() bytes long.
        MemorySegment.copy(fieldValue, 0L, struct, severity_filters$OFFSET, severity_filters$LAYOUT.byteSize());
    }

    /**
     * Not final, and the array itself is returned as-is. A caller that changes its entries changes
     * what every later caller sees. The entries do not drive the layout, which always uses 4.
     */
    private static long[] severity_filters$DIMS = { 4 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * ecs_alert_severity_filter_t severity_filters[4]
     * }
     */
    public static long[] severity_filters$dimensions() {
        return severity_filters$DIMS;
    }
    /**
     * The handle takes (segment, base offset, index). It adds base + index * element size and
     * returns a slice one element long.
     */
    private static final MethodHandle severity_filters$ELEM_HANDLE = severity_filters$LAYOUT.sliceHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * ecs_alert_severity_filter_t severity_filters[4]
     * }
     */
    public static MemorySegment severity_filters(MemorySegment struct, long index0) {
        try {
            // invokeExact needs the exact static types, so both the cast to MemorySegment and the
            // long arguments must stay. An index outside 0..3 throws IndexOutOfBoundsException.
            return (MemorySegment)severity_filters$ELEM_HANDLE.invokeExact(struct, severity_filters$OFFSET, index0);
        } catch (Error | RuntimeException ex) {
            // Unchecked exceptions, including the bounds failure, are passed through unchanged.
            // Only checked throwables, which the handle does not produce, become AssertionError.
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * ecs_alert_severity_filter_t severity_filters[4]
     * }
     */
    public static void severity_filters(MemorySegment struct, long index0, MemorySegment fieldValue) {
        // Writes exactly one element's worth of bytes into the slice at index0, for example bytes
        // 32..63 for index 1. Its bounds checks are the same as the indexed getter's.
        MemorySegment.copy(fieldValue, 0L, severity_filters(struct, index0), 0L, ecs_alert_severity_filter_t.layout().byteSize());
    }

    /**
     * The float read and written here is 4 bytes wide. The padding that follows it in $LAYOUT is
     * not reachable through any accessor.
     */
    private static final ValueLayout.OfFloat retain_period$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("retain_period"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float retain_period
     * }
     */
    public static final ValueLayout.OfFloat retain_period$layout() {
        return retain_period$LAYOUT;
    }

    private static final long retain_period$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("retain_period"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float retain_period
     * }
     */
    public static final long retain_period$offset() {
        return retain_period$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float retain_period
     * }
     */
    public static float retain_period(MemorySegment struct) {
        return struct.get(retain_period$LAYOUT, retain_period$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float retain_period
     * }
     */
    public static void retain_period(MemorySegment struct, float fieldValue) {
        struct.set(retain_period$LAYOUT, retain_period$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong member$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("member"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ecs_entity_t member
     * }
     */
    public static final ValueLayout.OfLong member$layout() {
        return member$LAYOUT;
    }

    private static final long member$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("member"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ecs_entity_t member
     * }
     */
    public static final long member$offset() {
        return member$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ecs_entity_t member
     * }
     */
    public static long member(MemorySegment struct) {
        return struct.get(member$LAYOUT, member$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ecs_entity_t member
     * }
     */
    public static void member(MemorySegment struct, long fieldValue) {
        struct.set(member$LAYOUT, member$OFFSET, fieldValue);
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

    /**
     * Named var_ because var is a reserved type name in Java. The layout path still uses the C
     * member name "var".
     */
    private static final AddressLayout var_$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("var"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *var
     * }
     */
    public static final AddressLayout var_$layout() {
        return var_$LAYOUT;
    }

    private static final long var_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("var"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *var
     * }
     */
    public static final long var_$offset() {
        return var_$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *var
     * }
     */
    public static MemorySegment var_(MemorySegment struct) {
        return struct.get(var_$LAYOUT, var_$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *var
     * }
     */
    public static void var_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(var_$LAYOUT, var_$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs to the end of array. Its size is not limited to one element. Index 2
        // starts at 2 * sizeof() bytes.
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
        // elementCount times the struct size. A count so large that the total overflows is
        // rejected when the sequence layout is built.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterpret {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterpret {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives addr a new size, lifetime and cleanup action. The memory at addr must really hold
        // elementCount structs, because reinterpret does not check this. Passing 0 gives an empty
        // segment.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
