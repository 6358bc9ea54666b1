package com.github.meltevan.flecs;

/**
 * Reads and writes one component's fields in place, at an address that the iteration methods move
 * from row to row.
 */
public interface ComponentView {

    void setBaseAddress(long baseAddress);
}
