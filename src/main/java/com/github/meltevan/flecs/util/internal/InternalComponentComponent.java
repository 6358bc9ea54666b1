/*
 * Adapts the field-less InternalComponent record to the Component interface and gives it one
 * shared memory layout. The record carries no state, so writing stores nothing and reading builds
 * a new record without looking at the segment or offset. Callers get a new adapter from create()
 * or the single shared one from getInstance().
 */
package com.github.meltevan.flecs.util.internal;

import com.github.meltevan.flecs.Component;

import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;

public final class InternalComponentComponent implements Component<InternalComponent> {

    /**
     * Package-visible so that InternalComponentRowView can report the byte size of this layout.
     */
    protected static final MemoryLayout LAYOUT = MemoryAccess.createStructLayout("InternalComponent");

    @Override
    public MemoryLayout layout() {
        return LAYOUT;
    }

    @Override
    public void write(MemorySegment destSegment, long destOffset, InternalComponent data) {
        // No-op
    }

    @Override
    public InternalComponent read(MemorySegment sourceSegment, long sourceOffset) {
        return new InternalComponent();
    }

    @Override
    public InternalComponent[] createArray(int size) {
        return new InternalComponent[size];
    }

    public static InternalComponentComponent create() {
        return new InternalComponentComponent();
    }

    public static InternalComponentComponent getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        static final InternalComponentComponent INSTANCE = new InternalComponentComponent();
    }
}
