/*
 * Immutable record of world counters, timings, id ranges and a name prefix, with command tallies
 * grouped in the nested CommandStats record.
 */
package com.github.meltevan.flecs;

/**
 * All 33 components are set only through the canonical constructor in this order. worldTimeTotal
 * and worldTimeTotalRaw are double while the other times are float, and creationTime is an int.
 */
public record FlecsInfo(
        long lastComponentId,
        long minId,
        long maxId,
        float deltaTimeRaw,
        float deltaTime,
        float timeScale,
        float targetFps,
        float frameTimeTotal,
        float systemTimeTotal,
        float emitTimeTotal,
        float mergeTimeTotal,
        float rematchTimeTotal,
        double worldTimeTotal,
        double worldTimeTotalRaw,
        long frameCountTotal,
        long mergeCountTotal,
        long evalCompMonitorsTotal,
        long rematchCountTotal,
        long idCreateTotal,
        long idDeleteTotal,
        long tableCreateTotal,
        long tableDeleteTotal,
        long pipelineBuildCountTotal,
        long systemsRanTotal,
        long observersRanTotal,
        long queriesRanTotal,
        int tagIdCount,
        int componentIdCount,
        int pairIdCount,
        int tableCount,
        int creationTime,
        CommandStats cmd,
        String namePrefix
) {

    /**
     * Twelve long counters: ten per command kind plus batched entity and batched command totals.
     * As with any record, equals and hashCode compare all twelve.
     */
    public record CommandStats(
            long addCount,
            long removeCount,
            long deleteCount,
            long clearCount,
            long setCount,
            long ensureCount,
            long modifiedCount,
            long discardCount,
            long eventCount,
            long otherCount,
            long batchedEntityCount,
            long batchedCommandCount
    ) {
    }
}
