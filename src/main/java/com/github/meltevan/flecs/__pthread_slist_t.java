package com.github.meltevan.flecs;

/**
 * Adds no members of its own, so it shares every accessor and the layout of
 * __pthread_internal_slist as a second name for the same struct.
 */
public class __pthread_slist_t extends __pthread_internal_slist {

    __pthread_slist_t() {
        // Should not be called directly
    }

}
