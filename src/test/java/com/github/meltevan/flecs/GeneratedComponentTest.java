/*
 * Exercises the classes generated for Sample. SampleComponent copies a whole Sample record to and
 * from native memory at a byte offset, while SampleView reads and writes single fields in place
 * from a raw address. The first test checks that each class sees the other's writes. The second
 * pins down the padded layout and how fixed strings and arrays are cut to fit their slot.
 */
package com.github.meltevan.flecs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

import org.junit.jupiter.api.Test;

class GeneratedComponentTest {

    @Test
    void componentAndViewReadAndWriteTheSameMemoryAtAnOffset() {
        SampleComponent component = new SampleComponent();
        try (Arena arena = Arena.ofConfined()) {
            // Uses the last of three slots, at 80 bytes for a size of 40, so the test only passes
            // if the offset is applied.
            long offset = 2 * component.size();
            // Aligned to the layout's alignment, so the long inside every slot stays on an 8-byte
            // boundary.
            MemorySegment segment = arena.allocate(3 * component.size(), component.layout().byteAlignment());
            component.write(segment, offset, new Sample((byte) 1, 42L, "flecs", new int[] {1, 2, 3}));

            Sample read = component.read(segment, offset);
            assertEquals(1, read.flag());
            assertEquals(42L, read.id());
            assertEquals("flecs", read.name());
            assertArrayEquals(new int[] {1, 2, 3}, read.counts());

            SampleView view = new SampleView();
            // The view takes an absolute address, so the segment's base plus the offset points it
            // at the same record.
            view.setBaseAddress(segment.address() + offset);
            assertEquals(42L, view.id());
            assertEquals("flecs", view.name());
            assertEquals(3, view.countsLength());
            assertEquals(2, view.counts(1));
            // The setters return the view, so they chain; reading back through the component
            // proves they wrote native memory.
            view.id(7L).name("ecs").counts(2, 9);

            Sample changed = component.read(segment, offset);
            assertEquals(7L, changed.id());
            assertEquals("ecs", changed.name());
            assertArrayEquals(new int[] {1, 2, 9}, changed.counts());
        }
    }

    @Test
    void layoutPadsFieldsToTheirAlignmentAndStringsAreCutToTheirSlot() {
        SampleComponent component = new SampleComponent();
        // byte, 7 bytes of padding, long, 8 string bytes, 3 ints, 4 bytes of padding to 8
        assertEquals(8, component.offsetOf("id"));
        assertEquals(16, component.offsetOf("name"));
        assertEquals(24, component.offsetOf("counts"));
        assertEquals(40, component.size());
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment segment = arena.allocate(component.layout());
            component.write(segment, 0, new Sample((byte) 0, 0L, "abcdefghij", new int[] {1, 2, 3, 4}));
            // The 8-byte slot gives back seven characters here; the last three letters are
            // dropped.
            assertEquals("abcdefg", component.read(segment, 0).name());
            // The fourth int has no slot and is lost; only the first three survive.
            assertArrayEquals(new int[] {1, 2, 3}, component.read(segment, 0).counts());
            // "abcdefé" is 8 bytes, é the last 2: the cut to 7 doesn't split it
            component.write(segment, 0, new Sample((byte) 0, 0L, "abcdefé", new int[0]));
            assertEquals("abcdef", component.read(segment, 0).name());
        }
    }
}
