/*
 * Describes the native C struct ecs_type_hooks_t for Java's foreign memory API. It holds twenty
 * pointer members (lifecycle callbacks, event hooks, context pointers and their free functions)
 * and one int flags member. One static struct layout is built once; each member's address or int
 * layout and byte offset are taken from it by name when the class initializes. Static getter and
 * setter pairs then read or write that member at its fixed offset inside a caller-supplied
 * segment. The class keeps no per-struct state; struct data lives only in the native memory each
 * segment covers, which must span at least sizeof() bytes from its start.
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

 public class ecs_type_hooks_t {

     /**
      * Every member is static, so no instance is ever needed; a struct value is handled as a
      * MemorySegment and passed to the static accessors.
      */
     ecs_type_hooks_t() {
         // Should not be called directly
     }

     /**
      * structLayout adds no padding on its own and rejects a member whose offset breaks its
      * alignment, so member order and the explicit padding must match the native declaration
      * exactly. With 8-byte pointers, the ten pointers before flags take offsets 0 to 79 and flags
      * takes 80 to 83. The 4 padding bytes then bring on_add to 88, and the whole struct is 20 × 8
      * + 4 + 4 = 168 bytes.
      */
     private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
         flecs_h.C_POINTER.withName("ctor"),
         flecs_h.C_POINTER.withName("dtor"),
         flecs_h.C_POINTER.withName("copy"),
         flecs_h.C_POINTER.withName("move"),
         flecs_h.C_POINTER.withName("copy_ctor"),
         flecs_h.C_POINTER.withName("move_ctor"),
         flecs_h.C_POINTER.withName("ctor_move_dtor"),
         flecs_h.C_POINTER.withName("move_dtor"),
         flecs_h.C_POINTER.withName("cmp"),
         flecs_h.C_POINTER.withName("equals"),
         flecs_h.C_INT.withName("flags"),
         MemoryLayout.paddingLayout(4),
         flecs_h.C_POINTER.withName("on_add"),
         flecs_h.C_POINTER.withName("on_set"),
         flecs_h.C_POINTER.withName("on_remove"),
         flecs_h.C_POINTER.withName("on_replace"),
         flecs_h.C_POINTER.withName("ctx"),
         flecs_h.C_POINTER.withName("binding_ctx"),
         flecs_h.C_POINTER.withName("lifecycle_ctx"),
         flecs_h.C_POINTER.withName("ctx_free"),
         flecs_h.C_POINTER.withName("binding_ctx_free"),
         flecs_h.C_POINTER.withName("lifecycle_ctx_free")
     ).withName("ecs_type_hooks_t");

     /**
      * Returns the shared struct layout; sizeof, asSlice, allocation and reinterpret all derive
      * their byte counts from this one value.
      */
     public static final GroupLayout layout() {
         return $LAYOUT;
     }
     /**
      * select returns a plain MemoryLayout, so the cast relies on the member being declared with
      * an address layout. A mismatch would fail class initialization with a ClassCastException
      * rather than surfacing later.
      */
     private static final AddressLayout ctor$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctor"));

     public static final AddressLayout ctor$layout() {
         return ctor$LAYOUT;
     }

     /**
      * The offset is resolved by member name once at class load. If the name string and the layout
      * drift apart, byteOffset throws and the class fails to initialize.
      */
     private static final long ctor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctor"));

     public static final long ctor$offset() {
         return ctor$OFFSET;
     }

     /**
      * Reads the stored pointer as an address segment. If the address layout carries no target
      * layout, the result has zero length and must be reinterpreted before it is dereferenced. A
      * segment shorter than the offset plus one pointer, or one whose arena is closed, makes the
      * get throw.
      */
     public static MemorySegment ctor(MemorySegment struct) {
         return struct.get(ctor$LAYOUT, ctor$OFFSET);
     }

     /**
      * Only the address of fieldValue is written; its size and lifetime are not recorded in the
      * struct. Passing MemorySegment.NULL stores a null pointer. The memory fieldValue points to
      * must outlive any native use of this member.
      */
     public static void ctor(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(ctor$LAYOUT, ctor$OFFSET, fieldValue);
     }
     /**
      * Follows the same select-and-cast pattern as ctor; with 8-byte pointers this member sits at
      * offset 8.
      */
     private static final AddressLayout dtor$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("dtor"));

     public static final AddressLayout dtor$layout() {
         return dtor$LAYOUT;
     }

     private static final long dtor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("dtor"));

     public static final long dtor$offset() {
         return dtor$OFFSET;
     }

     /**
      * Same read as ctor, applied at the dtor offset.
      */
     public static MemorySegment dtor(MemorySegment struct) {
         return struct.get(dtor$LAYOUT, dtor$OFFSET);
     }

     public static void dtor(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(dtor$LAYOUT, dtor$OFFSET, fieldValue);
     }
     /**
      * With 8-byte pointers, copy sits at offset 16 and move at 24.
      */
     private static final AddressLayout copy$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("copy"));

     public static final AddressLayout copy$layout() {
         return copy$LAYOUT;
     }

     private static final long copy$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("copy"));

     public static final long copy$offset() {
         return copy$OFFSET;
     }

     public static MemorySegment copy(MemorySegment struct) {
         return struct.get(copy$LAYOUT, copy$OFFSET);
     }

     public static void copy(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(copy$LAYOUT, copy$OFFSET, fieldValue);
     }
     private static final AddressLayout move$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("move"));

     public static final AddressLayout move$layout() {
         return move$LAYOUT;
     }

     private static final long move$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("move"));

     public static final long move$offset() {
         return move$OFFSET;
     }

     public static MemorySegment move(MemorySegment struct) {
         return struct.get(move$LAYOUT, move$OFFSET);
     }

     public static void move(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(move$LAYOUT, move$OFFSET, fieldValue);
     }
     /**
      * Members from copy_ctor through equals follow the same pattern at successive pointer-sized
      * offsets; with 8-byte pointers, equals ends at byte 80.
      */
     private static final AddressLayout copy_ctor$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("copy_ctor"));

     public static final AddressLayout copy_ctor$layout() {
         return copy_ctor$LAYOUT;
     }

     private static final long copy_ctor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("copy_ctor"));

     public static final long copy_ctor$offset() {
         return copy_ctor$OFFSET;
     }

     public static MemorySegment copy_ctor(MemorySegment struct) {
         return struct.get(copy_ctor$LAYOUT, copy_ctor$OFFSET);
     }

     public static void copy_ctor(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(copy_ctor$LAYOUT, copy_ctor$OFFSET, fieldValue);
     }
     private static final AddressLayout move_ctor$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("move_ctor"));

     public static final AddressLayout move_ctor$layout() {
         return move_ctor$LAYOUT;
     }

     private static final long move_ctor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("move_ctor"));

     public static final long move_ctor$offset() {
         return move_ctor$OFFSET;
     }

     public static MemorySegment move_ctor(MemorySegment struct) {
         return struct.get(move_ctor$LAYOUT, move_ctor$OFFSET);
     }

     public static void move_ctor(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(move_ctor$LAYOUT, move_ctor$OFFSET, fieldValue);
     }
     private static final AddressLayout ctor_move_dtor$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctor_move_dtor"));

     public static final AddressLayout ctor_move_dtor$layout() {
         return ctor_move_dtor$LAYOUT;
     }

     private static final long ctor_move_dtor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctor_move_dtor"));

     public static final long ctor_move_dtor$offset() {
         return ctor_move_dtor$OFFSET;
     }

     public static MemorySegment ctor_move_dtor(MemorySegment struct) {
         return struct.get(ctor_move_dtor$LAYOUT, ctor_move_dtor$OFFSET);
     }

     public static void ctor_move_dtor(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(ctor_move_dtor$LAYOUT, ctor_move_dtor$OFFSET, fieldValue);
     }
     private static final AddressLayout move_dtor$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("move_dtor"));

     public static final AddressLayout move_dtor$layout() {
         return move_dtor$LAYOUT;
     }

     private static final long move_dtor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("move_dtor"));

     public static final long move_dtor$offset() {
         return move_dtor$OFFSET;
     }

     public static MemorySegment move_dtor(MemorySegment struct) {
         return struct.get(move_dtor$LAYOUT, move_dtor$OFFSET);
     }

     public static void move_dtor(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(move_dtor$LAYOUT, move_dtor$OFFSET, fieldValue);
     }
     /**
      * With 8-byte pointers, cmp sits at offset 64 and equals at 72.
      */
     private static final AddressLayout cmp$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cmp"));

     public static final AddressLayout cmp$layout() {
         return cmp$LAYOUT;
     }

     private static final long cmp$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cmp"));

     public static final long cmp$offset() {
         return cmp$OFFSET;
     }

     public static MemorySegment cmp(MemorySegment struct) {
         return struct.get(cmp$LAYOUT, cmp$OFFSET);
     }

     public static void cmp(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(cmp$LAYOUT, cmp$OFFSET, fieldValue);
     }
     private static final AddressLayout equals$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("equals"));

     public static final AddressLayout equals$layout() {
         return equals$LAYOUT;
     }

     private static final long equals$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("equals"));

     public static final long equals$offset() {
         return equals$OFFSET;
     }

     public static MemorySegment equals(MemorySegment struct) {
         return struct.get(equals$LAYOUT, equals$OFFSET);
     }

     public static void equals(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(equals$LAYOUT, equals$OFFSET, fieldValue);
     }
     /**
      * flags is the only non-pointer member, so its layout is cast to ValueLayout.OfInt instead of
      * AddressLayout and its accessors use Java int.
      */
     private static final ValueLayout.OfInt flags$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flags"));

     public static final ValueLayout.OfInt flags$layout() {
         return flags$LAYOUT;
     }

     /**
      * With 8-byte pointers this resolves to 80, directly after equals and before the 4 padding
      * bytes.
      */
     private static final long flags$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("flags"));

     public static final long flags$offset() {
         return flags$OFFSET;
     }

     /**
      * Returns the raw 32-bit value; the Java int is signed, so a stored value with the top bit
      * set reads back as negative.
      */
     public static int flags(MemorySegment struct) {
         return struct.get(flags$LAYOUT, flags$OFFSET);
     }

     /**
      * Writes exactly 4 bytes at the flags offset, leaving the padding bytes after it untouched.
      */
     public static void flags(MemorySegment struct, int fieldValue) {
         struct.set(flags$LAYOUT, flags$OFFSET, fieldValue);
     }
     /**
      * on_add is the first member after the padding; with 8-byte pointers its offset is 88 rather
      * than 84.
      */
     private static final AddressLayout on_add$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("on_add"));

     public static final AddressLayout on_add$layout() {
         return on_add$LAYOUT;
     }

     /**
      * Because this offset is taken from the layout, not counted by hand, it already includes the
      * padding bytes.
      */
     private static final long on_add$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("on_add"));

     public static final long on_add$offset() {
         return on_add$OFFSET;
     }

     public static MemorySegment on_add(MemorySegment struct) {
         return struct.get(on_add$LAYOUT, on_add$OFFSET);
     }

     public static void on_add(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(on_add$LAYOUT, on_add$OFFSET, fieldValue);
     }
     private static final AddressLayout on_set$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("on_set"));

     public static final AddressLayout on_set$layout() {
         return on_set$LAYOUT;
     }

     private static final long on_set$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("on_set"));

     public static final long on_set$offset() {
         return on_set$OFFSET;
     }

     /**
      * Same address read as the other hook getters, taken at the on_set offset.
      */
     public static MemorySegment on_set(MemorySegment struct) {
         return struct.get(on_set$LAYOUT, on_set$OFFSET);
     }

     public static void on_set(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(on_set$LAYOUT, on_set$OFFSET, fieldValue);
     }
     private static final AddressLayout on_remove$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("on_remove"));

     public static final AddressLayout on_remove$layout() {
         return on_remove$LAYOUT;
     }

     private static final long on_remove$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("on_remove"));

     public static final long on_remove$offset() {
         return on_remove$OFFSET;
     }

     public static MemorySegment on_remove(MemorySegment struct) {
         return struct.get(on_remove$LAYOUT, on_remove$OFFSET);
     }

     public static void on_remove(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(on_remove$LAYOUT, on_remove$OFFSET, fieldValue);
     }
     /**
      * on_replace is the last of the four event hooks; with 8-byte pointers it sits at offset 112.
      */
     private static final AddressLayout on_replace$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("on_replace"));

     public static final AddressLayout on_replace$layout() {
         return on_replace$LAYOUT;
     }

     private static final long on_replace$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("on_replace"));

     public static final long on_replace$offset() {
         return on_replace$OFFSET;
     }

     public static MemorySegment on_replace(MemorySegment struct) {
         return struct.get(on_replace$LAYOUT, on_replace$OFFSET);
     }

     public static void on_replace(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(on_replace$LAYOUT, on_replace$OFFSET, fieldValue);
     }
     /**
      * The three context pointers ctx, binding_ctx and lifecycle_ctx follow the hooks; with 8-byte
      * pointers they sit at 120, 128 and 136.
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

     /**
      * Stores only the context address; nothing here ties the pointed-to memory's lifetime to the
      * struct.
      */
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
     private static final AddressLayout lifecycle_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lifecycle_ctx"));

     public static final AddressLayout lifecycle_ctx$layout() {
         return lifecycle_ctx$LAYOUT;
     }

     private static final long lifecycle_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lifecycle_ctx"));

     public static final long lifecycle_ctx$offset() {
         return lifecycle_ctx$OFFSET;
     }

     public static MemorySegment lifecycle_ctx(MemorySegment struct) {
         return struct.get(lifecycle_ctx$LAYOUT, lifecycle_ctx$OFFSET);
     }

     public static void lifecycle_ctx(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(lifecycle_ctx$LAYOUT, lifecycle_ctx$OFFSET, fieldValue);
     }
     /**
      * The three free-function pointers end the struct; with 8-byte pointers ctx_free sits at 144
      * and lifecycle_ctx_free at 160, ending at 168.
      */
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

     /**
      * Writes only the pointer value; whether and when it is called is decided outside this class.
      */
     public static void binding_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(binding_ctx_free$LAYOUT, binding_ctx_free$OFFSET, fieldValue);
     }
     private static final AddressLayout lifecycle_ctx_free$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lifecycle_ctx_free"));

     public static final AddressLayout lifecycle_ctx_free$layout() {
         return lifecycle_ctx_free$LAYOUT;
     }

     private static final long lifecycle_ctx_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lifecycle_ctx_free"));

     public static final long lifecycle_ctx_free$offset() {
         return lifecycle_ctx_free$OFFSET;
     }

     public static MemorySegment lifecycle_ctx_free(MemorySegment struct) {
         return struct.get(lifecycle_ctx_free$LAYOUT, lifecycle_ctx_free$OFFSET);
     }

     /**
      * Last member setter; with 8-byte pointers it writes bytes 160 to 167, the final bytes of the
      * struct.
      */
     public static void lifecycle_ctx_free(MemorySegment struct, MemorySegment fieldValue) {
         struct.set(lifecycle_ctx_free$LAYOUT, lifecycle_ctx_free$OFFSET, fieldValue);
     }

     /**
      * The offset is sizeof() times index; with a 168-byte struct, index 3 starts at byte 504. The
      * slice runs from that offset to the end of the array segment, not just one element, and an
      * offset past the end or a negative index throws.
      */
     public static MemorySegment asSlice(MemorySegment array, long index) {
         return array.asSlice(layout().byteSize() * index);
     }

     /**
      * The byte size of the full layout, padding included; every array stride and allocation size
      * here uses this value.
      */
     public static long sizeof() {
         return layout().byteSize();
     }

     /**
      * The allocator receives the struct layout, so the returned segment has the struct's size and
      * alignment.
      */
     public static MemorySegment allocate(SegmentAllocator allocator) {
         return allocator.allocate(layout());
     }

     /**
      * The sequence layout gives len consecutive structs with no gap between them, matching the
      * stride asSlice uses. A negative len, or a len whose total byte size overflows, throws while
      * the layout is built.
      */
     public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
         return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
     }

     /**
      * Shorthand for treating a raw address as exactly one struct.
      */
     public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
         return reinterpret(addr, 1L, arena, cleanup);
     }

     /**
      * Gives addr a size of count × sizeof() and ties it to arena, so it becomes invalid when
      * arena closes; cleanup, if given, runs at that point. reinterpret is a restricted method, so
      * native access must be enabled. The size is not checked against real native memory; an
      * overstated count allows out-of-bounds native reads.
      */
     public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
         return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
     }
 }
