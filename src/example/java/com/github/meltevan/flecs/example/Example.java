/*
 * Builds a world and registers an observer on Name before any entity exists, so the observer
 * reports both later sets. It then reads and edits two entities through one query, drives a
 * timer-paced system across four frames and prints the world's totals. `each` hands out record
 * copies, while `eachView` writes into the stored values. That is why the second print shows the
 * changed y values.
 */
package com.github.meltevan.flecs.example;

import com.github.meltevan.flecs.FlecsInfo;
import com.github.meltevan.flecs.Query;
import com.github.meltevan.flecs.World;
import com.github.meltevan.flecs.flecs_h;

/**
 * The library's parts joined: component records whose classes the processor writes, a world with
 * entities, a query read with each and changed with eachView, an observer, a system driven by a
 * timer, and the world's counters.
 */
public final class Example {

    public static void main(String[] args) {
        // try-with-resources closes the world even when a step throws; the nested query block
        // closes before it.
        try (World world = new World()) {
            world.observer(flecs_h.EcsOnSet(), Name.class)
                    .each(Name.class, (long id, Name name) -> System.out.println("observer: entity " + id + " is named " + name.text()));
            world.entity().set(new Name("ship")).set(new Position(0, 0)).set(new Velocity(1, 2));
            world.entity().set(new Name("rock")).set(new Position(5, 5));

            try (Query query = world.query(Name.class, Position.class)) {
                print("query each:", query);
                // Worked: the ship's y goes from 0 to 1 and the rock's from 5 to 6.
                query.eachView(Name.class, Position.class, (NameView name, PositionView position) -> position.y(position.y() + 1));
                print("after eachView moved every y by 1:", query);

                // Four frames of 0.5 s add up to 2 s, so a 1 s timer can fire about twice. Each
                // firing moves only the ship, the one entity with a Velocity.
                long everySecond = world.timer().interval(1.0f).build().id();
                world.system(Position.class, Velocity.class).tickSource(everySecond)
                        .eachView(Position.class, Velocity.class,
                                (PositionView position, VelocityView velocity) -> position.x(position.x() + velocity.x())
                                        .y(position.y() + velocity.y()));
                for (int frame = 0; frame < 4; frame++) {
                    world.progress(0.5f);
                }
                print("after 4 frames of 0.5 s, the system moved what has a velocity once a second:", query);
            }
            FlecsInfo info = world.info();
            System.out.println("world info: " + info.frameCountTotal() + " frames, " + info.systemsRanTotal()
                    + " system runs, " + info.worldTimeTotal() + " s");
        }
    }

    private static void print(String title, Query query) {
        System.out.println(title);
        query.each(Name.class, Position.class, (Name name, Position position) ->
                System.out.println("  " + name.text() + " at " + position.x() + ", " + position.y()));
    }
}
