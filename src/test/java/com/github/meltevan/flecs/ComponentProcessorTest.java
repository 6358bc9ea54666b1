/*
 * Runs the annotation processor in-process on a one-record source held in memory. Each case checks
 * that an invalid field annotation fails the compile with one exact diagnostic message. The
 * compile uses -proc:only, so only annotation processing runs. Generated sources go to a JUnit
 * temporary directory, and the annotation classes' location is put on the classpath so the
 * source's wildcard import resolves.
 */
package com.github.meltevan.flecs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.github.meltevan.flecs.annotation.FlecsComponent;
import com.github.meltevan.flecs.processor.ComponentProcessor;

import java.io.File;
import java.net.URI;
import java.nio.file.Path;
import java.util.List;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ComponentProcessorTest {

    /**
     * A fresh directory for the -s output, so nothing generated lands in the build tree.
     */
    @TempDir
    Path generated;

    @Test
    void generatorErrorsFailTheCompileWithTheirMessage() throws Exception {
        assertCompileError("record Bad(@FixedString(size = 12) String name) {}",
                "Field 'name': @FixedString size must be a power of 2. Got: 12");
        assertCompileError("record Bad(int[] values) {}",
                "Field 'values': Missing @FixedArray annotation for array type.");
    }

    private void assertCompileError(String record, String message) throws Exception {
        // Prepends the wildcard import and the annotation, so each case supplies only the record
        // declaration.
        String source = "import com.github.meltevan.flecs.annotation.*;\n@FlecsComponent\n" + record;
        // The source lives only in memory; the string URI just gives the compiler a file name to
        // report.
        JavaFileObject file = new SimpleJavaFileObject(URI.create("string:///Bad.java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return source;
            }
        };
        // Finds the jar or directory holding FlecsComponent through its code source, which also
        // holds the annotations the source imports.
        String annotations = new File(FlecsComponent.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        JavaCompiler.CompilationTask task = compiler.getTask(null, null, diagnostics,
                List.of("-proc:only", "-classpath", annotations, "-s", generated.toString()), null, List.of(file));
        // The processor is registered directly rather than found on the classpath.
        task.setProcessors(List.of(new ComponentProcessor()));
        // call returns false once any error has been reported.
        assertFalse(task.call());
        // Counts diagnostics whose text matches exactly. Requiring 1 catches both a missing
        // message and one reported twice. The whole diagnostic list becomes the failure message.
        assertEquals(1, diagnostics.getDiagnostics().stream().filter(d -> d.getMessage(null).equals(message)).count(),
                diagnostics.getDiagnostics().toString());
    }
}
