/*
 * Field-less record used as the data type InternalComponentComponent reads and writes.
 */
package com.github.meltevan.flecs.util.internal;

public record InternalComponent() {
}
