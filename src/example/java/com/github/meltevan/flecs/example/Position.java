/*
 * Position component made of two floats.
 */
package com.github.meltevan.flecs.example;

import com.github.meltevan.flecs.annotation.FlecsComponent;

/**
 * The processor writes PositionComponent for this record.
 */
@FlecsComponent
public record Position(float x, float y) {
}
