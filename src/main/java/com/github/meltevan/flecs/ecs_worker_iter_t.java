package com.github.meltevan.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_worker_iter_t {
 *     int32_t index;
 *     int32_t count;
 * }
 * }
 */
public class ecs_worker_iter_t {

    ecs_worker_iter_t() {
        // Should not be called directly
    }

    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("index"),
        flecs_h.C_INT.withName("count")
    ).withName("ecs_worker_iter_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
