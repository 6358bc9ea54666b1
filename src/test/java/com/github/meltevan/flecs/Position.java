/*
 * Two-float component; its annotation yields generated classes such as PositionView.
 */
package com.github.meltevan.flecs;

import com.github.meltevan.flecs.annotation.FlecsComponent;

@FlecsComponent
public record Position(float x, float y) {
}
