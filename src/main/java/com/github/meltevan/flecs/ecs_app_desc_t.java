/*
 * Describes a native struct of floats, ints, booleans, a short and two pointers as a memory
 * layout, with static helpers that read and write each member of a MemorySegment at its fixed
 * offset. Member layouts and offsets are resolved once when the class initialises. allocate,
 * allocateArray and reinterpret produce segments sized to the struct, and asSlice steps through
 * arrays of them. The accessors for each field then work on those segments without any instance
 * state.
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

/**
 * Used only through static members; the package-private constructor keeps instances from being
 * made outside the package.
 */
public class ecs_app_desc_t {
    ecs_app_desc_t() {
        }

    public static final GroupLayout layout() {
            return $LAYOUT;
        }

        /**
         * Offsets follow member sizes: target_fps 0, delta_time 4, threads 8, frames 12, then
         * enable_rest 16 and enable_stats 17 as single bytes, and port at 18 for 2 bytes, ending
         * at 20. The 4 padding bytes move init to 24 so the pointers meet 8-byte alignment;
         * without them structLayout rejects the misaligned member when the class initialises. With
         * 8-byte pointers, ctx lands at 32 and the struct is 40 bytes.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(flecs_h.C_FLOAT.withName("target_fps"), flecs_h.C_FLOAT.withName("delta_time"), flecs_h.C_INT.withName("threads"), flecs_h.C_INT.withName("frames"), flecs_h.C_BOOL.withName("enable_rest"), flecs_h.C_BOOL.withName("enable_stats"), flecs_h.C_SHORT.withName("port"), MemoryLayout.paddingLayout(4), flecs_h.C_POINTER.withName("init"), flecs_h.C_POINTER.withName("ctx")).withName("ecs_app_desc_t");

        private static final ValueLayout.OfFloat target_fps$LAYOUT = (ValueLayout.OfFloat) $LAYOUT.select(MemoryLayout.PathElement.groupElement("target_fps"));
        
        public static final ValueLayout.OfFloat target_fps$layout() {
            return target_fps$LAYOUT;
        }

        private static final long target_fps$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("target_fps"));

        public static final long target_fps$offset() {
            return target_fps$OFFSET;
        }
        
        /**
         * Reads the 4-byte float at offset 0; the segment must cover the member and meet its
         * alignment, or the access throws.
         */
        public static float target_fps(MemorySegment struct) {
            return struct.get(target_fps$LAYOUT, target_fps$OFFSET);
        }
        
        public static void target_fps(MemorySegment struct, float fieldValue) {
            struct.set(target_fps$LAYOUT, target_fps$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfFloat delta_time$LAYOUT = (ValueLayout.OfFloat) $LAYOUT.select(MemoryLayout.PathElement.groupElement("delta_time"));
        
        public static final ValueLayout.OfFloat delta_time$layout() {
            return delta_time$LAYOUT;
        }

        private static final long delta_time$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("delta_time"));

        public static final long delta_time$offset() {
            return delta_time$OFFSET;
        }
        
        public static float delta_time(MemorySegment struct) {
            return struct.get(delta_time$LAYOUT, delta_time$OFFSET);
        }
        
        public static void delta_time(MemorySegment struct, float fieldValue) {
            struct.set(delta_time$LAYOUT, delta_time$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfInt threads$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("threads"));
        
        public static final ValueLayout.OfInt threads$layout() {
            return threads$LAYOUT;
        }

        private static final long threads$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("threads"));

        public static final long threads$offset() {
            return threads$OFFSET;
        }
        
        public static int threads(MemorySegment struct) {
            return struct.get(threads$LAYOUT, threads$OFFSET);
        }
        
        public static void threads(MemorySegment struct, int fieldValue) {
            struct.set(threads$LAYOUT, threads$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfInt frames$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("frames"));
        
        public static final ValueLayout.OfInt frames$layout() {
            return frames$LAYOUT;
        }

        private static final long frames$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("frames"));

        public static final long frames$offset() {
            return frames$OFFSET;
        }
        
        public static int frames(MemorySegment struct) {
            return struct.get(frames$LAYOUT, frames$OFFSET);
        }
        
        public static void frames(MemorySegment struct, int fieldValue) {
            struct.set(frames$LAYOUT, frames$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfBoolean enable_rest$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("enable_rest"));
        
        public static final ValueLayout.OfBoolean enable_rest$layout() {
            return enable_rest$LAYOUT;
        }

        private static final long enable_rest$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("enable_rest"));

        public static final long enable_rest$offset() {
            return enable_rest$OFFSET;
        }
        
        /**
         * Reads the single byte at offset 16 as a boolean; enable_stats follows at 17 with no gap,
         * so each setter touches only its own byte.
         */
        public static boolean enable_rest(MemorySegment struct) {
            return struct.get(enable_rest$LAYOUT, enable_rest$OFFSET);
        }
        
        public static void enable_rest(MemorySegment struct, boolean fieldValue) {
            struct.set(enable_rest$LAYOUT, enable_rest$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfBoolean enable_stats$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("enable_stats"));
        
        public static final ValueLayout.OfBoolean enable_stats$layout() {
            return enable_stats$LAYOUT;
        }

        private static final long enable_stats$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("enable_stats"));

        public static final long enable_stats$offset() {
            return enable_stats$OFFSET;
        }
        
        public static boolean enable_stats(MemorySegment struct) {
            return struct.get(enable_stats$LAYOUT, enable_stats$OFFSET);
        }
        
        public static void enable_stats(MemorySegment struct, boolean fieldValue) {
            struct.set(enable_stats$LAYOUT, enable_stats$OFFSET, fieldValue);
        }

        private static final ValueLayout.OfShort port$LAYOUT = (ValueLayout.OfShort) $LAYOUT.select(MemoryLayout.PathElement.groupElement("port"));
        
        public static final ValueLayout.OfShort port$layout() {
            return port$LAYOUT;
        }

        private static final long port$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("port"));

        public static final long port$offset() {
            return port$OFFSET;
        }
        
        /**
         * Java shorts are signed, so a stored value above 32767 comes back negative;
         * Short.toUnsignedInt recovers the range 0 to 65535.
         */
        public static short port(MemorySegment struct) {
            return struct.get(port$LAYOUT, port$OFFSET);
        }
        
        /**
         * Stores 16 bits in bytes 18 and 19; pass (short) 8080 for 8080. Values from 32768 to
         * 65535 need the same cast, which wraps them to negative shorts with the same bit pattern.
         */
        public static void port(MemorySegment struct, short fieldValue) {
            struct.set(port$LAYOUT, port$OFFSET, fieldValue);
        }

        private static final AddressLayout init$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("init"));
        
        public static final AddressLayout init$layout() {
            return init$LAYOUT;
        }

        /**
         * Resolves to 24, directly after the padding, whatever the pointer size.
         */
        private static final long init$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("init"));

        public static final long init$offset() {
            return init$OFFSET;
        }
        
        /**
         * Returns the stored address as a segment whose size is set by init$LAYOUT; when that size
         * is zero, the pointee must be reinterpreted to a known length before it can be read.
         */
        public static MemorySegment init(MemorySegment struct) {
            return struct.get(init$LAYOUT, init$OFFSET);
        }
        
        /**
         * Writes the address of fieldValue; MemorySegment.NULL stores a null pointer, and a heap
         * segment is rejected because it has no native address.
         */
        public static void init(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(init$LAYOUT, init$OFFSET, fieldValue);
        }

        private static final AddressLayout ctx$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx"));
        
        public static final AddressLayout ctx$layout() {
            return ctx$LAYOUT;
        }

        /**
         * Lies one pointer width after init, which gives 32 with 8-byte pointers.
         */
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

        /**
         * Returns array from element index onward, starting sizeof() * index bytes in; with
         * 40-byte structs, index 2 starts at byte 80. The slice extends to the end of array, and
         * an offset beyond it throws IndexOutOfBoundsException.
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * Gives the stride used by asSlice, allocateArray and reinterpret, including the 4 padding
         * bytes.
         */
        public static long sizeof() {
            return layout().byteSize();
        }

        /**
         * The segment comes back sized and aligned for the whole struct, pointers included; its
         * contents and lifetime depend on the allocator.
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }
        
        /**
         * Lays elementCount structs end to end, so 5 structs of 40 bytes take 200; a negative
         * count fails in sequenceLayout.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Treats addr as pointing at exactly one struct.
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Resizes a raw address to sizeof() * elementCount bytes within arena's lifetime, with
         * cleanup run when the arena closes. The size is not checked against the native
         * allocation, and the call is restricted to code with native access enabled.
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    
}
