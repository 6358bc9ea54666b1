package com.github.meltevan.flecs;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct EcsScript {
 *     char *filename;
 *     char *code;
 *     char *error;
 *     void *script;
 *     void *template_;
 * }
 * }
 */
public class EcsScript {

    /**
     * The constructor is package-private, so this class cannot be instantiated outside this
     * package. All access goes through the static helpers on a MemorySegment.
     */
    EcsScript() {
        // Should not be called directly
    }

    /**
     * Field order here must match the native struct. Each offset below is derived from this
     * layout, and reordering it would make every accessor read the wrong bytes. With 8-byte
     * pointers the offsets are 0, 8, 16, 24 and 32, for 40 bytes in all.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("filename"),
        flecs_h.C_POINTER.withName("code"),
        flecs_h.C_POINTER.withName("error"),
        flecs_h.C_POINTER.withName("script"),
        flecs_h.C_POINTER.withName("template_")
    ).withName("EcsScript");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }

    /**
     * The layout and offset are looked up once from the group by name. A name that is missing from
     * LAYOUT fails when the class is initialised, not on first use.
     */
    private static final AddressLayout filenameLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("filename"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char *filename
     * }
     */
    public static final AddressLayout filename$layout() {
        return filenameLayout;
    }

    private static final long filenameOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("filename"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char *filename
     * }
     */
    public static final long filename$offset() {
        return filenameOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char *filename
     * }
     */
    public static MemorySegment filename(MemorySegment struct) {
        // This reads the stored address as a MemorySegment. The segment passed in must cover at
        // least filenameOffset plus one pointer, or the call throws IndexOutOfBoundsException.
        return struct.get(filenameLayout, filenameOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char *filename
     * }
     */
    public static void filename(MemorySegment struct, MemorySegment fieldValue) {
        // This writes only the address. The memory the address points to is not copied, so it must
        // stay valid for as long as native code reads the struct.
        struct.set(filenameLayout, filenameOffset, fieldValue);
    }

    private static final AddressLayout codeLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("code"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char *code
     * }
     */
    public static final AddressLayout code$layout() {
        return codeLayout;
    }

    private static final long codeOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("code"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char *code
     * }
     */
    public static final long code$offset() {
        return codeOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char *code
     * }
     */
    public static MemorySegment code(MemorySegment struct) {
        // This reads the code pointer at its fixed offset. The same bounds rule as the filename
        // getter applies.
        return struct.get(codeLayout, codeOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char *code
     * }
     */
    public static void code(MemorySegment struct, MemorySegment fieldValue) {
        // This stores the address only. The pointed-to text is not copied here.
        struct.set(codeLayout, codeOffset, fieldValue);
    }

    private static final AddressLayout errorLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("error"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char *error
     * }
     */
    public static final AddressLayout error$layout() {
        return errorLayout;
    }

    private static final long errorOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("error"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char *error
     * }
     */
    public static final long error$offset() {
        return errorOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char *error
     * }
     */
    public static MemorySegment error(MemorySegment struct) {
        // This reads the error pointer as stored. A zero address comes back as a segment at
        // address 0, not as Java null.
        return struct.get(errorLayout, errorOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char *error
     * }
     */
    public static void error(MemorySegment struct, MemorySegment fieldValue) {
        // This stores the address only. Ownership of the memory it names is not changed by this
        // call.
        struct.set(errorLayout, errorOffset, fieldValue);
    }

    private static final AddressLayout scriptLayout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("script"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *script
     * }
     */
    public static final AddressLayout script$layout() {
        return scriptLayout;
    }

    private static final long scriptOffset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("script"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *script
     * }
     */
    public static final long script$offset() {
        return scriptOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *script
     * }
     */
    public static MemorySegment script(MemorySegment struct) {
        // The script field is untyped, so the returned segment says nothing about the size of what
        // it points to.
        return struct.get(scriptLayout, scriptOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *script
     * }
     */
    public static void script(MemorySegment struct, MemorySegment fieldValue) {
        // This overwrites the pointer in place. Any previous value is simply replaced and is not
        // released.
        struct.set(scriptLayout, scriptOffset, fieldValue);
    }

    private static final AddressLayout template_Layout = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("template_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *template_
     * }
     */
    public static final AddressLayout template_$layout() {
        return template_Layout;
    }

    private static final long template_Offset = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("template_"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *template_
     * }
     */
    public static final long template_$offset() {
        return template_Offset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *template_
     * }
     */
    public static MemorySegment template_(MemorySegment struct) {
        // The template_ field is untyped, like script.
        return struct.get(template_Layout, template_Offset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *template_
     * }
     */
    public static void template_(MemorySegment struct, MemorySegment fieldValue) {
        // This overwrites the pointer in place. The previous value is not released.
        struct.set(template_Layout, template_Offset, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The one-argument asSlice keeps everything from the element's start to the end of the
        // array. The slice is therefore not limited to one struct. Index 2 with 40-byte elements
        // starts at byte 80.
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
        // The allocation uses the group layout, so it gets the struct's size and alignment.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative elementCount, or one whose total size overflows, makes sequenceLayout throw
        // before anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This sizes the segment for exactly one struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This gives a raw address a usable size and lifetime. The cleanup action runs when the
        // arena closes, and reading beyond elementCount structs throws.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
