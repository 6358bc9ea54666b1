package com.github.meltevan.flecs;

/**
 * This is a named alias that adds nothing to ecs_script_function_t. It only inherits what the
 * parent declares.
 */
public class EcsScriptFunction extends ecs_script_function_t {

    /**
     * Package-private, so the class cannot be instantiated from outside this package.
     */
    EcsScriptFunction() {
        // Should not be called directly
    }
}
