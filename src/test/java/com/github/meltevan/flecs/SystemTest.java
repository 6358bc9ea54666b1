/*
 * Checks systems on a World. They run on each progress over the entities matching their terms, and
 * within a frame a later system sees an earlier one's sets. Every each overload of
 * SystemBuilderBase must pass component k as argument k. Timers and rate filters drive systems
 * through a tick source, and world info reports totals for frames, time and system runs, plus
 * counts of components and tables.
 */
package com.github.meltevan.flecs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class SystemTest {

    @Test
    void systemsRunOnEveryProgressOverTheirMatchingEntities() {
        try (World world = new World()) {
            long a = world.entity().set(new Position(0, 0)).set(new Velocity(1, 2)).id();
            long b = world.entity().set(new Position(5, 5)).set(new Velocity(-1, 0)).id();
            // Has no Velocity, so the moving system skips it, though the doubling system still
            // matches it.
            world.entity().set(new Position(9, 9));
            world.system(Position.class, Velocity.class).each(Position.class, Velocity.class,
                    (long id, Position p, Velocity v) -> world.obtainEntity(id).set(new Position(p.x() + v.x(), p.y() + v.y())));
            world.system(Position.class).eachView(Position.class, (PositionView p) -> p.y(p.y() * 2));

            world.progress(1f);
            world.progress(1f);

            // For a, (0,0) moves to (1,2) and doubles to (1,4), then moves to (2,6) and doubles to
            // (2,12). For b, (5,5) goes to (4,5), (4,10), (3,10) and then (3,20).
            Map<Long, Position> positions = new TreeMap<>();
            // Requiring Velocity leaves out the third entity.
            try (Query query = world.query(Position.class, Velocity.class)) {
                query.each(Position.class, Velocity.class, (long id, Position p, Velocity v) -> positions.put(id, p));
            }
            // each frame: move, then double y
            assertEquals(Map.of(a, new Position(2, 12), b, new Position(3, 20)), positions);
        }
    }

    @Test
    void everyOverloadPassesComponentKAsArgumentK() throws Exception {
        List<Method> overloads = Overloads.of(SystemBuilderBase.class);
        for (Method method : overloads) {
            // A fresh World per overload, so systems left from earlier overloads don't run and add
            // calls.
            try (World world = new World()) {
                Map<Long, Integer> bases = Overloads.entitiesWithAllTerms(world);
                List<String> calls = new ArrayList<>();
                Overloads.call(world.system(Overloads.terms(method)), method, bases, calls);
                // One frame runs the system once over each of the three entities.
                world.progress(1f);
                assertEquals(List.of("100", "200", "300"), calls.stream().sorted().toList(), method.toString());
            }
        }
    }

    @Test
    void timersDriveSystemsThroughTheirTickSource() {
        try (World world = new World()) {
            world.entity().set(new Position(0, 0));
            // Ticks once per 1.0 seconds of world time.
            long second = world.timer().interval(1.0f).build().id();
            // Rate 2 on the one-second timer: ticks on every other tick of that timer.
            long everyOtherSecond = world.timer().rate(2).tickSource(second).build().id();
            // Rate 3 with no source: ticks on every third frame.
            long thirdFrame = world.timer().rate(3).build().id();
            AtomicInteger onSecond = new AtomicInteger();
            AtomicInteger onEveryOtherSecond = new AtomicInteger();
            AtomicInteger onThirdFrame = new AtomicInteger();
            // With one matching entity, each counter equals the number of times its source ticked.
            world.system(Position.class).tickSource(second).each(Position.class, p -> onSecond.incrementAndGet());
            world.system(Position.class).tickSource(everyOtherSecond)
                    .each(Position.class, p -> onEveryOtherSecond.incrementAndGet());
            world.system(Position.class).tickSource(thirdFrame).each(Position.class, p -> onThirdFrame.incrementAndGet());

            // Five frames of 0.5 s make 2.5 s. The one-second timer ticks at 1.0 and 2.0, the
            // every-other-second timer on the second of those, and the third-frame timer once at
            // frame 3; frame 6 gives it a second tick.
            for (int frame = 1; frame <= 5; frame++) {
                world.progress(0.5f);
            }
            assertEquals(2, onSecond.get());
            assertEquals(1, onEveryOtherSecond.get());
            assertEquals(1, onThirdFrame.get());
            world.progress(0.5f);
            assertEquals(2, onThirdFrame.get());
        }
    }

    @Test
    void infoCountsFramesWorldTimeAndSystemRuns() {
        try (World world = new World()) {
            world.entity().set(new Position(0, 0)).set(new Velocity(0, 0));
            // Two empty systems, each matching the one entity, so three frames give 6 system runs.
            world.system(Position.class).each(Position.class, p -> {
            });
            world.system(Velocity.class).each(Velocity.class, v -> {
            });
            for (int frame = 0; frame < 3; frame++) {
                world.progress(0.5f);
            }
            FlecsInfo info = world.info();
            assertEquals(3, info.frameCountTotal());
            // Three frames of 0.5 seconds add up to 1.5.
            assertEquals(1.5, info.worldTimeTotal(), 1e-9);
            assertEquals(6, info.systemsRanTotal());
            assertEquals(0.5f, info.deltaTime());
            assertEquals(2, info.componentIdCount());
            assertEquals(2, info.tableCount());
        }
    }
}
