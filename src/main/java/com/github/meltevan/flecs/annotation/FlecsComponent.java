package com.github.meltevan.flecs.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a record as a flecs component: the annotation processor writes its RecordComponent and
 * RecordView classes.
 */
@Target(ElementType.TYPE)
public @interface FlecsComponent {
}
