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
 * Static accessors for a native ecs_build_info_t held in a MemorySegment; no instances are made,
 * and every method reads or writes the segment passed in.
 */
public class ecs_build_info_t {

    ecs_build_info_t() {
        // Should not be called directly
    }

    /**
     * Field order and padding must match the native struct exactly, because structLayout adds no
     * padding of its own. With 8-byte pointers, the four pointers fill bytes 0 to 31, the three
     * shorts 32 to 37, and the three booleans 38 to 40. The 7 padding bytes round the size up from
     * 41 to 48.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("compiler"),
        flecs_h.C_POINTER.withName("addons"),
        flecs_h.C_POINTER.withName("flags"),
        flecs_h.C_POINTER.withName("version"),
        flecs_h.C_SHORT.withName("version_major"),
        flecs_h.C_SHORT.withName("version_minor"),
        flecs_h.C_SHORT.withName("version_patch"),
        flecs_h.C_BOOL.withName("debug"),
        flecs_h.C_BOOL.withName("sanitize"),
        flecs_h.C_BOOL.withName("perf_trace"),
        MemoryLayout.paddingLayout(7)
    ).withName("ecs_build_info_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    /**
     * Field layouts and offsets are looked up once, by name, from LAYOUT. Renaming a member there
     * without renaming it here fails class initialisation.
     */
    private static final AddressLayout COMPILER_LAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("compiler"));

    /**
     * Layout for field {@code compiler}
     */
    public static final AddressLayout compiler$layout() {
        return COMPILER_LAYOUT;
    }

    private static final long COMPILER_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("compiler"));

    /**
     * Offset for field {@code compiler}
     */
    public static final long compiler$offset() {
        return COMPILER_OFFSET;
    }

    /**
     * Getter for field {@code compiler}
     */
    public static MemorySegment compiler(MemorySegment struct) {
        // Returns the stored address as a new segment. Its size and lifetime come from the address
        // layout, not from the memory it points to.
        return struct.get(COMPILER_LAYOUT, COMPILER_OFFSET);
    }

    /**
     * Setter for field {@code compiler}
     */
    public static void compiler(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only the address of fieldValue. The pointed-to memory must outlive any native use
        // of this struct.
        struct.set(COMPILER_LAYOUT, COMPILER_OFFSET, fieldValue);
    }

    private static final AddressLayout ADDONS_LAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("addons"));

    /**
     * Layout for field {@code addons}
     */
    public static final AddressLayout addons$layout() {
        return ADDONS_LAYOUT;
    }

    private static final long ADDONS_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("addons"));

    /**
     * Offset for field {@code addons}
     */
    public static final long addons$offset() {
        return ADDONS_OFFSET;
    }

    /**
     * Getter for field {@code addons}
     */
    public static MemorySegment addons(MemorySegment struct) {
        return struct.get(ADDONS_LAYOUT, ADDONS_OFFSET);
    }

    /**
     * Setter for field {@code addons}
     */
    public static void addons(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ADDONS_LAYOUT, ADDONS_OFFSET, fieldValue);
    }

    private static final AddressLayout FLAGS_LAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("flags"));

    /**
     * Layout for field {@code flags}
     */
    public static final AddressLayout flags$layout() {
        return FLAGS_LAYOUT;
    }

    private static final long FLAGS_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("flags"));

    /**
     * Offset for field {@code flags}
     */
    public static final long flags$offset() {
        return FLAGS_OFFSET;
    }

    /**
     * Getter for field {@code flags}
     */
    public static MemorySegment flags(MemorySegment struct) {
        return struct.get(FLAGS_LAYOUT, FLAGS_OFFSET);
    }

    /**
     * Setter for field {@code flags}
     */
    public static void flags(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(FLAGS_LAYOUT, FLAGS_OFFSET, fieldValue);
    }

    private static final AddressLayout VERSION_LAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("version"));

    /**
     * Layout for field {@code version}
     */
    public static final AddressLayout version$layout() {
        return VERSION_LAYOUT;
    }

    private static final long VERSION_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("version"));

    /**
     * Offset for field {@code version}
     */
    public static final long version$offset() {
        return VERSION_OFFSET;
    }

    /**
     * Getter for field {@code version}
     */
    public static MemorySegment version(MemorySegment struct) {
        return struct.get(VERSION_LAYOUT, VERSION_OFFSET);
    }

    /**
     * Setter for field {@code version}
     */
    public static void version(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(VERSION_LAYOUT, VERSION_OFFSET, fieldValue);
    }

    /**
     * The version numbers are signed Java shorts, so stored values above 32767 read back as
     * negative.
     */
    private static final ValueLayout.OfShort VERSION_MAJOR_LAYOUT = (ValueLayout.OfShort)LAYOUT.select(MemoryLayout.PathElement.groupElement("version_major"));

    /**
     * Layout for field {@code version_major}
     */
    public static final ValueLayout.OfShort version_major$layout() {
        return VERSION_MAJOR_LAYOUT;
    }

    private static final long VERSION_MAJOR_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("version_major"));

    /**
     * Offset for field {@code version_major}
     */
    public static final long version_major$offset() {
        return VERSION_MAJOR_OFFSET;
    }

    /**
     * Getter for field {@code version_major}
     */
    public static short version_major(MemorySegment struct) {
        return struct.get(VERSION_MAJOR_LAYOUT, VERSION_MAJOR_OFFSET);
    }

    /**
     * Setter for field {@code version_major}
     */
    public static void version_major(MemorySegment struct, short fieldValue) {
        struct.set(VERSION_MAJOR_LAYOUT, VERSION_MAJOR_OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort VERSION_MINOR_LAYOUT = (ValueLayout.OfShort)LAYOUT.select(MemoryLayout.PathElement.groupElement("version_minor"));

    /**
     * Layout for field {@code version_minor}
     */
    public static final ValueLayout.OfShort version_minor$layout() {
        return VERSION_MINOR_LAYOUT;
    }

    private static final long VERSION_MINOR_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("version_minor"));

    /**
     * Offset for field {@code version_minor}
     */
    public static final long version_minor$offset() {
        return VERSION_MINOR_OFFSET;
    }

    /**
     * Getter for field {@code version_minor}
     */
    public static short version_minor(MemorySegment struct) {
        return struct.get(VERSION_MINOR_LAYOUT, VERSION_MINOR_OFFSET);
    }

    /**
     * Setter for field {@code version_minor}
     */
    public static void version_minor(MemorySegment struct, short fieldValue) {
        struct.set(VERSION_MINOR_LAYOUT, VERSION_MINOR_OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort VERSION_PATCH_LAYOUT = (ValueLayout.OfShort)LAYOUT.select(MemoryLayout.PathElement.groupElement("version_patch"));

    /**
     * Layout for field {@code version_patch}
     */
    public static final ValueLayout.OfShort version_patch$layout() {
        return VERSION_PATCH_LAYOUT;
    }

    private static final long VERSION_PATCH_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("version_patch"));

    /**
     * Offset for field {@code version_patch}
     */
    public static final long version_patch$offset() {
        return VERSION_PATCH_OFFSET;
    }

    /**
     * Getter for field {@code version_patch}
     */
    public static short version_patch(MemorySegment struct) {
        return struct.get(VERSION_PATCH_LAYOUT, VERSION_PATCH_OFFSET);
    }

    /**
     * Setter for field {@code version_patch}
     */
    public static void version_patch(MemorySegment struct, short fieldValue) {
        struct.set(VERSION_PATCH_LAYOUT, VERSION_PATCH_OFFSET, fieldValue);
    }

    /**
     * Each boolean takes one byte at its own offset. The three flags are independent and carry no
     * alignment requirement.
     */
    private static final ValueLayout.OfBoolean DEBUG_LAYOUT = (ValueLayout.OfBoolean)LAYOUT.select(MemoryLayout.PathElement.groupElement("debug"));

    /**
     * Layout for field {@code debug}
     */
    public static final ValueLayout.OfBoolean debug$layout() {
        return DEBUG_LAYOUT;
    }

    private static final long DEBUG_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("debug"));

    /**
     * Offset for field {@code debug}
     */
    public static final long debug$offset() {
        return DEBUG_OFFSET;
    }

    /**
     * Getter for field {@code debug}
     */
    public static boolean debug(MemorySegment struct) {
        return struct.get(DEBUG_LAYOUT, DEBUG_OFFSET);
    }

    /**
     * Setter for field {@code debug}
     */
    public static void debug(MemorySegment struct, boolean fieldValue) {
        struct.set(DEBUG_LAYOUT, DEBUG_OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean SANITIZE_LAYOUT = (ValueLayout.OfBoolean)LAYOUT.select(MemoryLayout.PathElement.groupElement("sanitize"));

    /**
     * Layout for field {@code sanitize}
     */
    public static final ValueLayout.OfBoolean sanitize$layout() {
        return SANITIZE_LAYOUT;
    }

    private static final long SANITIZE_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sanitize"));

    /**
     * Offset for field {@code sanitize}
     */
    public static final long sanitize$offset() {
        return SANITIZE_OFFSET;
    }

    /**
     * Getter for field {@code sanitize}
     */
    public static boolean sanitize(MemorySegment struct) {
        return struct.get(SANITIZE_LAYOUT, SANITIZE_OFFSET);
    }

    /**
     * Setter for field {@code sanitize}
     */
    public static void sanitize(MemorySegment struct, boolean fieldValue) {
        struct.set(SANITIZE_LAYOUT, SANITIZE_OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean PERF_TRACE_LAYOUT = (ValueLayout.OfBoolean)LAYOUT.select(MemoryLayout.PathElement.groupElement("perf_trace"));

    /**
     * Layout for field {@code perf_trace}
     */
    public static final ValueLayout.OfBoolean perf_trace$layout() {
        return PERF_TRACE_LAYOUT;
    }

    private static final long PERF_TRACE_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("perf_trace"));

    /**
     * Offset for field {@code perf_trace}
     */
    public static final long perf_trace$offset() {
        return PERF_TRACE_OFFSET;
    }

    /**
     * Getter for field {@code perf_trace}
     */
    public static boolean perf_trace(MemorySegment struct) {
        return struct.get(PERF_TRACE_LAYOUT, PERF_TRACE_OFFSET);
    }

    /**
     * Setter for field {@code perf_trace}
     */
    public static void perf_trace(MemorySegment struct, boolean fieldValue) {
        struct.set(PERF_TRACE_LAYOUT, PERF_TRACE_OFFSET, fieldValue);
    }

    /**
     * Obtain a slice of {@code array} which selects the struct at {@code index}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Only the start offset is moved, by index * 48 bytes. The slice runs to the end of array,
        // not just one struct. An index past the end throws IndexOutOfBoundsException.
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
        // The size is elementCount * sizeof(). An element count whose byte size overflows a long
        // is rejected by sequenceLayout.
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
        // reinterpret is a restricted method and needs native access enabled. The new size is
        // trusted as given, so addr must really point to elementCount structs. When arena closes,
        // cleanup, if non-null, runs on the resized segment.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
