package com.github.meltevan.flecs.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * The element count of an array component field; every array field needs it.
 */
@Target({ElementType.FIELD, ElementType.RECORD_COMPONENT})
public @interface FixedArray {
    int length();
}
