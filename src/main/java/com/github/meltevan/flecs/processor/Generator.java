package com.github.meltevan.flecs.processor;

import com.palantir.javapoet.JavaFile;

import java.util.List;

import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;

/**
 * Interface defining the structure for code generators.
 */
public interface Generator {

    /**
     * Generates a JavaFile for the given record element.
     *
     * @param recordElement The TypeElement representing the record for which code is being generated.
     * @param fields The fields of the record.
     * @return A JavaFile containing the generated code.
     */
    public JavaFile generate(TypeElement recordElement, List<VariableElement> fields);
}
