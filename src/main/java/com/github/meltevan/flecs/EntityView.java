/*
 * Subclass of Entity that adds no state or behaviour; its package-private constructor forwards
 * world and id unchanged to Entity.
 */
package com.github.meltevan.flecs;

public class EntityView extends Entity {
    EntityView(World world, long id) {
        super(world, id);
    }
}
