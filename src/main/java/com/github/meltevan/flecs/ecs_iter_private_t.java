package com.github.meltevan.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_iter_private_t {
 *     union {
 *         ecs_query_iter_t query;
 *         ecs_page_iter_t page;
 *         ecs_worker_iter_t worker;
 *         ecs_each_iter_t each;
 *     } iter;
 *     void *entity_iter;
 *     ecs_stack_cursor_t *stack_cursor;
 * }
 * }
 */
public class ecs_iter_private_t {

    ecs_iter_private_t() {
        // Should not be called directly
    }

    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MemoryLayout.unionLayout(
            ecs_query_iter_t.layout().withName("query"),
            ecs_page_iter_t.layout().withName("page"),
            ecs_worker_iter_t.layout().withName("worker"),
            ecs_each_iter_t.layout().withName("each")
        ).withName("iter"),
        flecs_h.C_POINTER.withName("entity_iter"),
        flecs_h.C_POINTER.withName("stack_cursor")
    ).withName("ecs_iter_private_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
