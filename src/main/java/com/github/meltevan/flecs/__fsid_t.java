package com.github.meltevan.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct __fsid_t {
 *     int __val[2];
 * }
 * }
 */
public class __fsid_t {

    __fsid_t() {
        // Should not be called directly
    }

    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MemoryLayout.sequenceLayout(2, flecs_h.C_INT).withName("__val")
    ).withName("__fsid_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
