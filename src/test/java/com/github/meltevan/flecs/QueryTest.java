/*
 * Checks World queries. each visits every matching entity across all tables, with or without the
 * id, and eachView writes straight into component memory. A query of two components matches only
 * entities that have both. All 128 each overloads of QueryBase must map component k to argument k
 * over two rows of one table plus a second table. Also checks that using a closed query, or
 * setting a record with no generated classes, throws.
 */
package com.github.meltevan.flecs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class QueryTest {

    @Test
    void eachAndEachViewVisitEveryMatchingEntityOfEveryTable() {
        try (World world = new World()) {
            long a = world.entity().set(new Position(1, 2)).id();
            Entity moved = world.entity().set(new Position(3, 4));
            long c = world.entity().set(new Position(5, 6)).id();
            // leaves the middle of the Position table for the Position and Velocity one
            long b = moved.set(new Velocity(1, 1)).id();
            try (Query query = world.query(Position.class)) {
                List<Position> values = new ArrayList<>();
                query.each(Position.class, p -> values.add(p));
                // Size plus containsAll checks content but not visiting order, since b now sits in
                // another table.
                assertEquals(3, values.size());
                assertTrue(values.containsAll(List.of(new Position(1, 2), new Position(3, 4), new Position(5, 6))));

                Map<Long, Position> byId = new TreeMap<>();
                query.each(Position.class, (long id, Position p) -> byId.put(id, p));
                assertEquals(Map.of(a, new Position(1, 2), b, new Position(3, 4), c, new Position(5, 6)), byId);

                // Multiplies x by 10 in place through the view, so the next pass reads 10, 30 and
                // 50 while y is unchanged.
                query.eachView(Position.class, (PositionView p) -> p.x(p.x() * 10));
                byId.clear();
                query.each(Position.class, (long id, Position p) -> byId.put(id, p));
                assertEquals(Map.of(a, new Position(10, 2), b, new Position(30, 4), c, new Position(50, 6)), byId);
            }
            // The terms come in the opposite order to how b got them; the callback follows the
            // query's order, and only b matches.
            try (Query both = world.query(Velocity.class, Position.class)) {
                Map<Long, String> seen = new TreeMap<>();
                both.each(Velocity.class, Position.class, (long id, Velocity v, Position p) -> seen.put(id, v + " " + p));
                assertEquals(Map.of(b, new Velocity(1, 1) + " " + new Position(30, 4)), seen);
            }
            // No entity in this world has T1, so the callback must never run.
            try (Query none = world.query(T1.class)) {
                none.each(T1.class, t -> {
                    throw new AssertionError("no entity has T1");
                });
            }
        }
    }

    @Test
    void everyOverloadPassesComponentKAsArgumentK() throws Exception {
        try (World world = new World()) {
            // Built once and shared by every overload: bases 100, 200 and 300 spread over two
            // tables.
            Map<Long, Integer> bases = Overloads.entitiesWithAllTerms(world);
            List<Method> overloads = Overloads.of(QueryBase.class);
            // Pinning the count means an added or lost each overload is noticed.
            assertEquals(128, overloads.size());
            for (Method method : overloads) {
                List<String> calls = new ArrayList<>();
                // The query gets as many terms as the overload takes components, starting at T1.
                try (Query query = world.query(Overloads.terms(method))) {
                    Overloads.call(query, method, bases, calls);
                }
                // Sorted because table order is not fixed; each entity must appear once, with its
                // own base.
                assertEquals(List.of("100", "200", "300"), calls.stream().sorted().toList(), method.toString());
            }
        }
    }

    record Unmarked(int value) {
    }

    @Test
    void aClosedQueryAndARecordWithoutGeneratedClassesThrow() {
        try (World world = new World()) {
            Query query = world.query(Position.class);
            // Closed by hand rather than with try-with-resources, so a use after close can be
            // attempted.
            query.close();
            assertThrows(IllegalStateException.class, () -> query.each(Position.class, p -> {
            }));
            // Setting a record without generated classes is rejected with
            // IllegalArgumentException.
            assertThrows(IllegalArgumentException.class, () -> world.entity().set(new Unmarked(1)));
        }
    }
}
