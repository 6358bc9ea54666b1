package com.github.meltevan.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_hashmap_t {
 *     ecs_hash_value_action_t hash;
 *     ecs_compare_action_t compare;
 *     ecs_size_t key_size;
 *     ecs_size_t value_size;
 *     ecs_map_t impl;
 * }
 * }
 */
public class ecs_hashmap_t {

    ecs_hashmap_t() {
        // Should not be called directly
    }

    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_POINTER.withName("hash"),
        flecs_h.C_POINTER.withName("compare"),
        flecs_h.C_INT.withName("key_size"),
        flecs_h.C_INT.withName("value_size"),
        ecs_map_t.layout().withName("impl")
    ).withName("ecs_hashmap_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
