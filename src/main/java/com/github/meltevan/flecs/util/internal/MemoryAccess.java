/*
 * Builds the memory layouts of component records and reads and writes their fields in native
 * memory by byte offset. createStructLayout lays out the fields the way a C compiler would.
 * offsetOf then finds a field's position by name, and the typed get and set methods, for whole
 * fields or single elements, access that position within a segment. Every access goes through
 * MemorySegment bounds checks, so an offset or index outside the segment throws
 * IndexOutOfBoundsException rather than reaching other memory.
 */
package com.github.meltevan.flecs.util.internal;

import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The layouts of component records and the reads and writes of their fields, for the generated
 * Component and View classes. Strings are UTF-8 in a fixed slot, ended by a zero byte; arrays have
 * a fixed length.
 */
public final class MemoryAccess {

    private MemoryAccess() {
    }

    /**
     * A C struct of the fields in order: each is padded to its alignment, and the whole to the
     * largest, so that the values of a column sit size() bytes apart.
     */
    public static MemoryLayout createStructLayout(String name, MemoryLayout... fields) {
        List<MemoryLayout> members = new ArrayList<>();
        long offset = 0;
        // Starts at 1, so an empty field list gives an empty struct with alignment 1 and no tail
        // padding.
        long alignment = 1;
        for (MemoryLayout field : fields) {
            // Counts the bytes needed to bring offset up to a multiple of the field's alignment.
            // The outer modulo makes an already aligned offset need 0 rather than a full
            // alignment. For fields byte, long, int, the long at offset 1 gets (8 - 1) % 8 = 7
            // bytes of padding.
            long padding = (field.byteAlignment() - offset % field.byteAlignment()) % field.byteAlignment();
            if (padding > 0) {
                // structLayout rejects a member whose offset is not a multiple of its alignment,
                // so every gap must be an explicit padding member.
                members.add(MemoryLayout.paddingLayout(padding));
            }
            members.add(field);
            offset += padding + field.byteSize();
            alignment = Math.max(alignment, field.byteAlignment());
        }
        // Tail padding rounds the size up to the largest alignment. For byte, long, int the fields
        // end at 20 and the alignment is 8, so 4 bytes are added for a size of 24, and the long in
        // the next element stays aligned.
        if (offset % alignment != 0) {
            members.add(MemoryLayout.paddingLayout(alignment - offset % alignment));
        }
        return MemoryLayout.structLayout(members.toArray(MemoryLayout[]::new)).withName(name);
    }

    public static long offsetOf(MemoryLayout layout, String fieldName) {
        // Throws IllegalArgumentException when the layout has no member of that name. Padding
        // members are unnamed, so they are never found.
        return layout.byteOffset(MemoryLayout.PathElement.groupElement(fieldName));
    }

    public static MemoryLayout byteLayout() {
        return ValueLayout.JAVA_BYTE;
    }

    public static MemoryLayout shortLayout() {
        return ValueLayout.JAVA_SHORT;
    }

    public static MemoryLayout intLayout() {
        return ValueLayout.JAVA_INT;
    }

    public static MemoryLayout longLayout() {
        return ValueLayout.JAVA_LONG;
    }

    public static MemoryLayout floatLayout() {
        return ValueLayout.JAVA_FLOAT;
    }

    public static MemoryLayout doubleLayout() {
        return ValueLayout.JAVA_DOUBLE;
    }

    public static MemoryLayout booleanLayout() {
        return ValueLayout.JAVA_BOOLEAN;
    }

    /**
     * Array and string layouts are sequences whose alignment is that of their element, so
     * createStructLayout pads them like a single element of that type.
     */
    public static MemoryLayout byteArrayLayout(int length) {
        return MemoryLayout.sequenceLayout(length, ValueLayout.JAVA_BYTE);
    }

    public static MemoryLayout shortArrayLayout(int length) {
        return MemoryLayout.sequenceLayout(length, ValueLayout.JAVA_SHORT);
    }

    public static MemoryLayout intArrayLayout(int length) {
        return MemoryLayout.sequenceLayout(length, ValueLayout.JAVA_INT);
    }

    public static MemoryLayout longArrayLayout(int length) {
        return MemoryLayout.sequenceLayout(length, ValueLayout.JAVA_LONG);
    }

    public static MemoryLayout floatArrayLayout(int length) {
        return MemoryLayout.sequenceLayout(length, ValueLayout.JAVA_FLOAT);
    }

    public static MemoryLayout doubleArrayLayout(int length) {
        return MemoryLayout.sequenceLayout(length, ValueLayout.JAVA_DOUBLE);
    }

    public static MemoryLayout booleanArrayLayout(int length) {
        return MemoryLayout.sequenceLayout(length, ValueLayout.JAVA_BOOLEAN);
    }

    /**
     * A string slot is size bytes, which includes the terminating zero byte, so it holds at most
     * size - 1 bytes of text.
     */
    public static MemoryLayout stringLayout(int size) {
        return MemoryLayout.sequenceLayout(size, ValueLayout.JAVA_BYTE);
    }

    public static byte getByte(MemorySegment segment, long offset) {
        // These accessors use JAVA_ layouts with natural alignment, so an access at an address
        // that is not a multiple of the type's size throws IllegalArgumentException. The padding
        // from createStructLayout keeps field offsets aligned within a struct.
        return segment.get(ValueLayout.JAVA_BYTE, offset);
    }

    public static short getShort(MemorySegment segment, long offset) {
        return segment.get(ValueLayout.JAVA_SHORT, offset);
    }

    public static int getInt(MemorySegment segment, long offset) {
        return segment.get(ValueLayout.JAVA_INT, offset);
    }

    public static long getLong(MemorySegment segment, long offset) {
        return segment.get(ValueLayout.JAVA_LONG, offset);
    }

    public static float getFloat(MemorySegment segment, long offset) {
        return segment.get(ValueLayout.JAVA_FLOAT, offset);
    }

    public static double getDouble(MemorySegment segment, long offset) {
        return segment.get(ValueLayout.JAVA_DOUBLE, offset);
    }

    public static boolean getBoolean(MemorySegment segment, long offset) {
        return segment.get(ValueLayout.JAVA_BOOLEAN, offset);
    }

    public static String getFixedString(MemorySegment segment, long offset, int size) {
        // The slice limits the search for the zero byte to the slot. If the slot holds no zero
        // byte, getString throws instead of reading on into the next field.
        return segment.asSlice(offset, size).getString(0, StandardCharsets.UTF_8);
    }

    public static byte[] getByteArray(MemorySegment segment, long offset, int length) {
        // The slice is checked against the segment before toArray copies its elements into a new
        // Java array.
        return slot(segment, offset, ValueLayout.JAVA_BYTE, length).toArray(ValueLayout.JAVA_BYTE);
    }

    public static short[] getShortArray(MemorySegment segment, long offset, int length) {
        return slot(segment, offset, ValueLayout.JAVA_SHORT, length).toArray(ValueLayout.JAVA_SHORT);
    }

    public static int[] getIntArray(MemorySegment segment, long offset, int length) {
        return slot(segment, offset, ValueLayout.JAVA_INT, length).toArray(ValueLayout.JAVA_INT);
    }

    public static long[] getLongArray(MemorySegment segment, long offset, int length) {
        return slot(segment, offset, ValueLayout.JAVA_LONG, length).toArray(ValueLayout.JAVA_LONG);
    }

    public static float[] getFloatArray(MemorySegment segment, long offset, int length) {
        return slot(segment, offset, ValueLayout.JAVA_FLOAT, length).toArray(ValueLayout.JAVA_FLOAT);
    }

    public static double[] getDoubleArray(MemorySegment segment, long offset, int length) {
        return slot(segment, offset, ValueLayout.JAVA_DOUBLE, length).toArray(ValueLayout.JAVA_DOUBLE);
    }

    public static boolean[] getBooleanArray(MemorySegment segment, long offset, int length) {
        // Booleans are read one at a time because MemorySegment.toArray has no boolean overload.
        // Each boolean occupies one byte.
        boolean[] values = new boolean[length];
        for (int i = 0; i < length; i++) {
            values[i] = getBooleanAtIndex(segment, offset, i);
        }
        return values;
    }

    /**
     * The overload is chosen by the Java type of value, so an int argument writes four bytes.
     * Callers must pass a value of the field's exact type.
     */
    public static void set(MemorySegment segment, long offset, byte value) {
        segment.set(ValueLayout.JAVA_BYTE, offset, value);
    }

    public static void set(MemorySegment segment, long offset, short value) {
        segment.set(ValueLayout.JAVA_SHORT, offset, value);
    }

    public static void set(MemorySegment segment, long offset, int value) {
        segment.set(ValueLayout.JAVA_INT, offset, value);
    }

    public static void set(MemorySegment segment, long offset, long value) {
        segment.set(ValueLayout.JAVA_LONG, offset, value);
    }

    public static void set(MemorySegment segment, long offset, float value) {
        segment.set(ValueLayout.JAVA_FLOAT, offset, value);
    }

    public static void set(MemorySegment segment, long offset, double value) {
        segment.set(ValueLayout.JAVA_DOUBLE, offset, value);
    }

    public static void set(MemorySegment segment, long offset, boolean value) {
        segment.set(ValueLayout.JAVA_BOOLEAN, offset, value);
    }

    /**
     * Writes value as UTF-8, cut to size - 1 bytes at a character boundary, then a zero byte.
     */
    public static void set(MemorySegment segment, long offset, String value, int size) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Leaves room for the zero byte: with size 32, at most 31 bytes of text are copied.
        int length = Math.min(bytes.length, size - 1);
        // Steps back while the cut lands on a UTF-8 continuation byte (10xxxxxx), so no character
        // is split. For "héllo" with size 3, length starts at 2, which is the second byte of é,
        // and drops to 1, so only "h" is written.
        while (length < bytes.length && length > 0 && (bytes[length] & 0xC0) == 0x80) {
            length--;
        }
        MemorySegment.copy(bytes, 0, segment, ValueLayout.JAVA_BYTE, offset, length);
        // The terminator sits right after the copied text. Bytes after it in the slot keep their
        // old contents.
        segment.set(ValueLayout.JAVA_BYTE, offset + length, (byte) 0);
    }

    /**
     * The array setters write the first length values; a shorter array leaves the rest as it was.
     */
    public static void set(MemorySegment segment, long offset, byte[] values, int length) {
        // A longer array is cut to length values, so the write never goes past the slot.
        MemorySegment.copy(values, 0, segment, ValueLayout.JAVA_BYTE, offset, Math.min(values.length, length));
    }

    public static void set(MemorySegment segment, long offset, short[] values, int length) {
        MemorySegment.copy(values, 0, segment, ValueLayout.JAVA_SHORT, offset, Math.min(values.length, length));
    }

    public static void set(MemorySegment segment, long offset, int[] values, int length) {
        MemorySegment.copy(values, 0, segment, ValueLayout.JAVA_INT, offset, Math.min(values.length, length));
    }

    public static void set(MemorySegment segment, long offset, long[] values, int length) {
        MemorySegment.copy(values, 0, segment, ValueLayout.JAVA_LONG, offset, Math.min(values.length, length));
    }

    public static void set(MemorySegment segment, long offset, float[] values, int length) {
        MemorySegment.copy(values, 0, segment, ValueLayout.JAVA_FLOAT, offset, Math.min(values.length, length));
    }

    public static void set(MemorySegment segment, long offset, double[] values, int length) {
        MemorySegment.copy(values, 0, segment, ValueLayout.JAVA_DOUBLE, offset, Math.min(values.length, length));
    }

    public static void set(MemorySegment segment, long offset, boolean[] values, int length) {
        // MemorySegment.copy does not take boolean arrays, so booleans are written one byte at a
        // time.
        for (int i = 0; i < Math.min(values.length, length); i++) {
            setBooleanAtIndex(segment, offset, i, values[i]);
        }
    }

    public static byte getByteAtIndex(MemorySegment segment, long offset, int index) {
        return segment.get(ValueLayout.JAVA_BYTE, offset + index);
    }

    public static short getShortAtIndex(MemorySegment segment, long offset, int index) {
        // index * 2L widens to long before the multiply, so a large index cannot overflow int.
        // Byte and boolean elements are one byte wide, so their index is already the byte
        // distance.
        return segment.get(ValueLayout.JAVA_SHORT, offset + index * 2L);
    }

    public static int getIntAtIndex(MemorySegment segment, long offset, int index) {
        return segment.get(ValueLayout.JAVA_INT, offset + index * 4L);
    }

    public static long getLongAtIndex(MemorySegment segment, long offset, int index) {
        // The element's offset is offset + index * element size. For example, long index 3 of a
        // field at offset 16 is read at 16 + 24 = 40.
        return segment.get(ValueLayout.JAVA_LONG, offset + index * 8L);
    }

    public static float getFloatAtIndex(MemorySegment segment, long offset, int index) {
        return segment.get(ValueLayout.JAVA_FLOAT, offset + index * 4L);
    }

    public static double getDoubleAtIndex(MemorySegment segment, long offset, int index) {
        return segment.get(ValueLayout.JAVA_DOUBLE, offset + index * 8L);
    }

    public static boolean getBooleanAtIndex(MemorySegment segment, long offset, int index) {
        return segment.get(ValueLayout.JAVA_BOOLEAN, offset + index);
    }

    public static void setByteAtIndex(MemorySegment segment, long offset, int index, byte value) {
        segment.set(ValueLayout.JAVA_BYTE, offset + index, value);
    }

    public static void setShortAtIndex(MemorySegment segment, long offset, int index, short value) {
        segment.set(ValueLayout.JAVA_SHORT, offset + index * 2L, value);
    }

    public static void setIntAtIndex(MemorySegment segment, long offset, int index, int value) {
        segment.set(ValueLayout.JAVA_INT, offset + index * 4L, value);
    }

    public static void setLongAtIndex(MemorySegment segment, long offset, int index, long value) {
        segment.set(ValueLayout.JAVA_LONG, offset + index * 8L, value);
    }

    public static void setFloatAtIndex(MemorySegment segment, long offset, int index, float value) {
        segment.set(ValueLayout.JAVA_FLOAT, offset + index * 4L, value);
    }

    public static void setDoubleAtIndex(MemorySegment segment, long offset, int index, double value) {
        segment.set(ValueLayout.JAVA_DOUBLE, offset + index * 8L, value);
    }

    public static void setBooleanAtIndex(MemorySegment segment, long offset, int index, boolean value) {
        segment.set(ValueLayout.JAVA_BOOLEAN, offset + index, value);
    }

    /**
     * Covers length elements starting at offset. asSlice throws IndexOutOfBoundsException if that
     * range runs past the segment, before any read.
     */
    private static MemorySegment slot(MemorySegment segment, long offset, ValueLayout element, int length) {
        return segment.asSlice(offset, element.byteSize() * length);
    }
}
