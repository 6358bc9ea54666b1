package com.github.meltevan.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_term_ref_t {
 *     ecs_entity_t id;
 *     const char *name;
 * }
 * }
 */
public class ecs_term_ref_t {

    ecs_term_ref_t() {
        // Should not be called directly
    }

    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_LONG.withName("id"),
        flecs_h.C_POINTER.withName("name")
    ).withName("ecs_term_ref_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
