/*
 * Mixes a byte, a long, an 8-byte fixed string and a 3-int fixed array.
 */
package com.github.meltevan.flecs;

import com.github.meltevan.flecs.annotation.FixedArray;
import com.github.meltevan.flecs.annotation.FixedString;
import com.github.meltevan.flecs.annotation.FlecsComponent;

@FlecsComponent
public record Sample(byte flag, long id, @FixedString(size = 8) String name, @FixedArray(length = 3) int[] counts) {
}
