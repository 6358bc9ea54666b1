package com.github.meltevan.flecs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands out the generated View of each component record. Views handed out since the last
 * resetCursors are distinct, so one callback can hold two views of the same record; after
 * resetCursors the next callback reuses them.
 */
final class ComponentViewCache {

    private final Map<Class<?>, List<ComponentView>> views = new HashMap<>();
    private final Map<Class<?>, Integer> cursors = new HashMap<>();

    ComponentView getComponentView(Class<?> componentClass) {
        List<ComponentView> pool = views.computeIfAbsent(componentClass, c -> new ArrayList<>());
        int cursor = cursors.merge(componentClass, 1, Integer::sum) - 1;
        if (cursor == pool.size()) {
            pool.add((ComponentView) ComponentRegistry.createGenerated(componentClass, "View"));
        }
        return pool.get(cursor);
    }

    void resetCursors() {
        cursors.clear();
    }
}
