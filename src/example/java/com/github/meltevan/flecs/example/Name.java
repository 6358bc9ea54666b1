/*
 * Name component holding one fixed-size string.
 */
package com.github.meltevan.flecs.example;

import com.github.meltevan.flecs.annotation.FixedString;
import com.github.meltevan.flecs.annotation.FlecsComponent;

/**
 * A fixed size keeps every native row at one stride.
 */
@FlecsComponent
public record Name(@FixedString(size = 16) String text) {
}
