package com.github.meltevan.flecs.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * The byte size, a power of two, of a String component field's slot; UTF-8, zero-terminated.
 */
@Target({ElementType.FIELD, ElementType.RECORD_COMPONENT})
public @interface FixedString {
    int size();
}
