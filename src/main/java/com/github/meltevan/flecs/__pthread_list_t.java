package com.github.meltevan.flecs;

/**
 * Adds no fields. Calls made through this name reach the static accessors of
 * __pthread_internal_list.
 */
public class __pthread_list_t extends __pthread_internal_list {

    /**
     * Package-private, like the parent, so no instances are created from outside the package.
     */
    __pthread_list_t() {
        // Should not be called directly
    }

}
