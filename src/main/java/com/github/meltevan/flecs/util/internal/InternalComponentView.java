package com.github.meltevan.flecs.util.internal;

import com.github.meltevan.flecs.ComponentView;

/**
 * Keeps the base address passed to setBaseAddress; no other behaviour is defined here.
 */
public final class InternalComponentView implements ComponentView {
    private long baseAddress;

    @Override
    public void setBaseAddress(long baseAddress) {
        this.baseAddress = baseAddress;
    }
}
