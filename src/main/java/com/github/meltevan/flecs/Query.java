package com.github.meltevan.flecs;

import java.lang.foreign.MemorySegment;

/**
 * A query made by World.query. Closing it frees the native query; it can't be iterated after that.
 */
public class Query extends QueryBase implements AutoCloseable {

    private boolean closed;

    Query(World world, MemorySegment querySeg) {
        super(world, querySeg);
    }

    @Override
    protected void checkClosed() {
        if (closed) {
            throw new IllegalStateException("The query is closed");
        }
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            flecs_h.ecs_query_fini(querySeg);
        }
    }
}
