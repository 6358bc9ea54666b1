/*
 * Checks observers created on a World. OnSet fires on every set of a matched component, while
 * OnAdd fires only when the component first appears. An observer of two components fires only once
 * the entity has both. Every each overload of ObserverBuilderBase must hand component k to
 * argument k. The overload test goes through Overloads, whose callback records each call as a
 * string instead of throwing.
 */
package com.github.meltevan.flecs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ObserverTest {

    @Test
    void onSetSeesEverySetAndOnAddOnlyTheFirst() {
        try (World world = new World()) {
            List<String> set = new ArrayList<>();
            List<Long> added = new ArrayList<>();
            // Records the entity id with x, so both the order and the source of each event can be
            // compared.
            world.observer(flecs_h.EcsOnSet(), Position.class).each(Position.class, (long id, Position p) -> set.add(id + " " + p.x()));
            world.observer(flecs_h.EcsOnAdd(), Position.class).each(Position.class, (long id, Position p) -> added.add(id));

            Entity a = world.entity().set(new Position(1, 0));
            Entity b = world.entity().set(new Position(2, 0));
            // Setting a component the entity already has: OnSet fires a third time, OnAdd stays at
            // two.
            a.set(new Position(3, 0));

            assertEquals(List.of(a.id() + " 1.0", b.id() + " 2.0", a.id() + " 3.0"), set);
            assertEquals(List.of(a.id(), b.id()), added);
        }
    }

    @Test
    void anObserverOfTwoComponentsWaitsForBoth() {
        try (World world = new World()) {
            List<Long> seen = new ArrayList<>();
            world.observer(flecs_h.EcsOnSet(), Position.class, Velocity.class)
                    .each(Position.class, Velocity.class, (long id, Position p, Velocity v) -> seen.add(id));
            Entity entity = world.entity().set(new Position(1, 1));
            // With only Position present, the observer has not fired yet.
            assertEquals(List.of(), seen);
            entity.set(new Velocity(1, 1));
            assertEquals(List.of(entity.id()), seen);
        }
    }

    @Test
    void everyOverloadPassesComponentKAsArgumentK() throws Exception {
        // Each overload gets its own World, so observers from earlier overloads cannot add calls.
        for (Method method : Overloads.of(ObserverBuilderBase.class)) {
            try (World world = new World()) {
                // The entity gets T1 last, once the observer is there: one set, one call.
                Entity entity = world.entity();
                // The values 100 + k give the entity base 100; these sets come before the observer
                // exists.
                for (int k = 32; k >= 2; k--) {
                    entity.set(Overloads.term(k, 100 + k));
                }
                List<String> calls = new ArrayList<>();
                // Mapping the entity to base 100 lets the callback check the id it receives as
                // well as the values.
                Overloads.call(world.observer(flecs_h.EcsOnSet(), Overloads.terms(method)), method,
                        Map.of(entity.id(), 100), calls);
                entity.set(Overloads.term(1, 101));
                // Exactly one call with base 100; a wrong argument would be recorded as a message
                // instead.
                assertEquals(List.of("100"), calls, method.toString());
            }
        }
    }
}
