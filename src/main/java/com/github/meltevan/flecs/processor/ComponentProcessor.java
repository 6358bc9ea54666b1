/*
 * Runs as an annotation processor over elements marked @FlecsComponent. Each record's non-static
 * fields go to a component generator and then to a view generator, and each returned JavaFile is
 * written through the Filer. A mark on anything other than a record is reported as an error and
 * skipped.
 */
package com.github.meltevan.flecs.processor;

import com.palantir.javapoet.JavaFile;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.util.ElementFilter;
import javax.tools.Diagnostic;

/**
 * Writes the Component and View classes of every record marked with @FlecsComponent. A
 * generator's IllegalArgumentException becomes a compile error on the record.
 */
@SupportedAnnotationTypes("com.github.meltevan.flecs.annotation.FlecsComponent")
public class ComponentProcessor extends AbstractProcessor {

    private final List<Generator> generators = List.of(new ComponentCodeGenerator(), new ComponentViewGenerator());

    @Override
    public SourceVersion getSupportedSourceVersion() {
        // Claims the newest source level that the running compiler supports, so any language level
        // is processed without a version warning.
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        for (TypeElement annotation : annotations) {
            for (Element element : roundEnv.getElementsAnnotatedWith(annotation)) {
                if (element.getKind() != ElementKind.RECORD) {
                    this.processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR,
                            "@FlecsComponent must be placed on a record", element);
                    continue;
                }
                TypeElement recordElement = (TypeElement) element;
                // Static fields are dropped because only instance fields hold a record's component
                // values. fieldsIn keeps the order of getEnclosedElements.
                List<VariableElement> fields = ElementFilter.fieldsIn(recordElement.getEnclosedElements()).stream()
                        .filter(field -> !field.getModifiers().contains(Modifier.STATIC))
                        .toList();
                for (Generator generator : this.generators) {
                    try {
                        JavaFile file = generator.generate(recordElement, fields);
                        file.writeTo(this.processingEnv.getFiler());
                    } catch (IllegalArgumentException | IOException e) {
                        this.processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, e.getMessage(), recordElement);
                        // Stops the remaining generators for this record after the first failure,
                        // so a failing component generator leaves no view. A file already written
                        // stays, and other records carry on.
                        break;
                    }
                }
            }
        }
        // Returning true claims the annotation, so no later processor is asked to handle it.
        return true;
    }
}
