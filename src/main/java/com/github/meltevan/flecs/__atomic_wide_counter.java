package com.github.meltevan.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * union __atomic_wide_counter {
 *     unsigned long long __value64;
 *     struct {
 *         unsigned int __low;
 *         unsigned int __high;
 *     } __value32;
 * }
 * }
 */
public class __atomic_wide_counter {

    __atomic_wide_counter() {
        // Should not be called directly
    }

    private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(
        flecs_h.C_LONG_LONG.withName("__value64"),
        MemoryLayout.structLayout(
            flecs_h.C_INT.withName("__low"),
            flecs_h.C_INT.withName("__high")
        ).withName("__value32")
    ).withName("__atomic_wide_counter");

    /**
     * The layout of this union
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
