package com.github.meltevan.flecs;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Calls each each/eachView overload of a class with the components T1 to TN and a callback that
 * checks that argument k holds component k, or its view. Component k of an entity has the value
 * base + k, so a wrong field index or size shows as a wrong value. The callback only records what
 * it saw, since an exception may not leave a native callback.
 */
final class Overloads {

    static final Class<?>[] TERMS = new Class<?>[32];

    static {
        for (int i = 0; i < TERMS.length; i++) {
            try {
                TERMS[i] = Class.forName("com.github.meltevan.flecs.T" + (i + 1));
            } catch (ClassNotFoundException e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    private Overloads() {
    }

    static List<Method> of(Class<?> type) {
        return Arrays.stream(type.getMethods()).filter(method -> method.getName().startsWith("each")).toList();
    }

    static Class<?>[] terms(Method method) {
        return Arrays.copyOf(TERMS, method.getParameterCount() - 1);
    }

    /**
     * Three entities with T1 to T32 by their base: those of 100 and 200 share a table, the one of
     * 300 has a Position too, so that an iteration takes two rows of a table and two tables.
     */
    static Map<Long, Integer> entitiesWithAllTerms(World world) {
        long withPosition = entityWithAllTerms(world, 300);
        world.obtainEntity(withPosition).set(new Position(0, 0));
        return Map.of(entityWithAllTerms(world, 100), 100, entityWithAllTerms(world, 200), 200, withPosition, 300);
    }

    /**
     * Sets T1 to T32, from the last to the first, on a new entity; returns its id.
     */
    private static long entityWithAllTerms(World world, int base) {
        Entity entity = world.entity();
        for (int k = TERMS.length; k >= 1; k--) {
            entity.set(term(k, base + k));
        }
        return entity.id();
    }

    static Object term(int k, int value) {
        try {
            return TERMS[k - 1].getDeclaredConstructor(int.class, long[].class).newInstance(value, new long[k]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls method on target with T1 to TN and a callback that adds, per call, the base of the
     * entity it saw, or what was wrong.
     */
    static Object call(Object target, Method method, Map<Long, Integer> bases, List<String> calls) throws Exception {
        Class<?>[] terms = terms(method);
        Class<?> callbackType = method.getParameterTypes()[terms.length];
        boolean withEntity = callbackType.getSimpleName().contains("WithEntity");
        Object callback = Proxy.newProxyInstance(callbackType.getClassLoader(), new Class<?>[] {callbackType},
                (proxy, accept, args) -> {
                    calls.add(check(args, withEntity, bases));
                    return null;
                });
        Object[] arguments = Arrays.copyOf(terms, terms.length + 1, Object[].class);
        arguments[terms.length] = callback;
        return method.invoke(target, arguments);
    }

    private static String check(Object[] args, boolean withEntity, Map<Long, Integer> bases) {
        try {
            int first = withEntity ? 1 : 0;
            int base = value(args[first]) - 1;
            for (int k = 1; first + k - 1 < args.length; k++) {
                Object argument = args[first + k - 1];
                String type = argument.getClass().getSimpleName();
                if (!type.equals("T" + k) && !type.equals("T" + k + "View") || value(argument) != base + k) {
                    return "argument " + k + " holds a " + type + " of value " + value(argument);
                }
            }
            if (withEntity && !Integer.valueOf(base).equals(bases.get((Long) args[0]))) {
                return "entity " + args[0] + " with the values of base " + base;
            }
            return String.valueOf(base);
        } catch (Throwable e) {
            return e.toString();
        }
    }

    private static int value(Object componentOrView) throws ReflectiveOperationException {
        return (int) componentOrView.getClass().getMethod("value").invoke(componentOrView);
    }
}
