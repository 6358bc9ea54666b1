package com.github.meltevan.flecs;

/**
 * Adds no fields; the layout and every accessor come from __fsid_t.
 */
public class fsid_t extends __fsid_t {
    fsid_t() {
        // Should not be called directly
    }
}
