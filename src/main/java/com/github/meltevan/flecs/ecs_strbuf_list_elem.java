package com.github.meltevan.flecs;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ecs_strbuf_list_elem {
 *     int32_t count;
 *     const char *separator;
 * }
 * }
 */
public class ecs_strbuf_list_elem {

    ecs_strbuf_list_elem() {
        // Should not be called directly
    }

    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        flecs_h.C_INT.withName("count"),
        MemoryLayout.paddingLayout(4),
        flecs_h.C_POINTER.withName("separator")
    ).withName("ecs_strbuf_list_elem");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
