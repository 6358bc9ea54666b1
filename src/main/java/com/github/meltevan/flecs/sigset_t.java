package com.github.meltevan.flecs;

/**
 * {@snippet lang=c :
 * typedef __sigset_t sigset_t
 * }
 */
public class sigset_t extends __sigset_t {
    /**
     * All layout and accessor members come from __sigset_t, because this type is only a C typedef
     * of it.
     */
    sigset_t() {
        // Should not be called directly
    }
}
