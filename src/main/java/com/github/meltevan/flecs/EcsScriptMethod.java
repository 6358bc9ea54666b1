package com.github.meltevan.flecs;

/**
 * This is an alias of ecs_script_function_t with the same inherited members.
 */
public class EcsScriptMethod extends ecs_script_function_t {

    /**
     * Package-private, so the class cannot be instantiated from outside this package.
     */
    EcsScriptMethod() {
        // Should not be called directly
    }
}
