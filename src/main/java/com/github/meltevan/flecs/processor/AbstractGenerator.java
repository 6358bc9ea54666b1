/*
 * Works out, for a record that a generator processes, its package name and, per field, the fixed
 * string size, the fixed array length and the accessor name for the field's type. Sizes and
 * lengths come from the field's annotations and are checked as they are read. A bad value throws
 * IllegalArgumentException naming the field. The methods share only the default size constant and
 * can be called in any order.
 */
package com.github.meltevan.flecs.processor;

import com.github.meltevan.flecs.annotation.FixedArray;
import com.github.meltevan.flecs.annotation.FixedString;

import javax.lang.model.element.Element;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;

/**
 * What the component and view generators share: where the record lives, and the size, length and
 * getter of each field.
 */
public abstract class AbstractGenerator implements Generator {
    private static final int DEFAULT_STRING_SIZE = 32;

    /**
     * Climbs the enclosing elements outward until it reaches a package, so a type nested in
     * another class still gets the package of the outermost one.
     */
    protected String getPackageName(TypeElement element) {
        Element current = element.getEnclosingElement();
        while (current != null && !(current instanceof PackageElement)) {
            current = current.getEnclosingElement();
        }
        return current != null ? ((PackageElement) current).getQualifiedName().toString() : "";
    }

    protected int getStringSize(VariableElement field) {
        FixedString annotation = field.getAnnotation(FixedString.class);
        if (annotation != null) {
            // For example, 32 & 31 is 0 and is accepted, while 24 & 23 is 16 and is rejected.
            int size = annotation.size();
            // a power of two has exactly one bit set
            if ((size & (size - 1)) != 0) {
                throw new IllegalArgumentException(
                        "Field '" + field.getSimpleName() + "': @FixedString size must be a power of 2. Got: " + size
                );
            }
            return size;
        }
        return DEFAULT_STRING_SIZE;
    }

    protected int getArrayLength(VariableElement field) {
        FixedArray annotation = field.getAnnotation(FixedArray.class);
        if (annotation != null) {
            int length = annotation.length();
            if (length <= 0) {
                throw new IllegalArgumentException(
                        "Field '" + field.getSimpleName() + "': @FixedArray length must be greater than 0. Got: " + length
                );
            }
            return length;
        }
        throw new IllegalArgumentException(
                "Field '" + field.getSimpleName() + "': Missing @FixedArray annotation for array type."
        );
    }

    /**
     * Takes the type's printed name; any type not listed, such as "char" or "java.lang.Integer",
     * throws.
     */
    protected String getGetterMethod(String type) {
        return switch (type) {
            case "byte" -> "getByte";
            case "short" -> "getShort";
            case "int" -> "getInt";
            case "long" -> "getLong";
            case "float" -> "getFloat";
            case "double" -> "getDouble";
            case "boolean" -> "getBoolean";
            case "byte[]" -> "getByteArray";
            case "short[]" -> "getShortArray";
            case "int[]" -> "getIntArray";
            case "long[]" -> "getLongArray";
            case "float[]" -> "getFloatArray";
            case "double[]" -> "getDoubleArray";
            case "boolean[]" -> "getBooleanArray";
            // Only the fully qualified name matches here, so a plain "String" falls to the default
            // case.
            case "java.lang.String" -> "getFixedString";
            default -> throw new IllegalArgumentException("Unsupported type: " + type);
        };
    }
}
