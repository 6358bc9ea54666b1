/*
 * Stand-in for the flecs C library, which no package registry serves here. It is not flecs: it is
 * a small entity store written for this project from its Java bindings (flecs_h and the struct
 * classes) and ../shared/flecs-facts.md, with only the calls and globals that flecs_h binds. Its
 * structs match the Java layouts byte for byte (checked below). Entities live in tables by
 * component set, so one batch of a query holds every matching entity of a table. Unlike flecs,
 * nothing is deferred: adding a component to an entity while its table is being iterated moves
 * rows under the iterator.
 */
#define _POSIX_C_SOURCE 199309L

#include <stdbool.h>
#include <stddef.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

typedef uint64_t ecs_entity_t;
typedef uint64_t ecs_id_t;
typedef float ecs_ftime_t;
typedef struct ecs_world_t ecs_world_t;
typedef struct ecs_table_t ecs_table_t;
typedef struct ecs_query_t ecs_query_t;
typedef struct ecs_iter_t ecs_iter_t;
typedef void (*ecs_iter_action_t)(ecs_iter_t *it);

#define TERM_COUNT_MAX 32
#define EVENT_DESC_MAX 8

const ecs_entity_t EcsOnAdd = 1;
const ecs_entity_t EcsOnSet = 2;
const ecs_entity_t EcsOnUpdate = 3;

/* ---- The structs that the Java side reads and writes ---- */

typedef struct {
    ecs_entity_t id;
    const char *name;
} ecs_term_ref_t;

typedef struct {
    ecs_id_t id;
    ecs_term_ref_t src, first, second;
    ecs_entity_t trav;
    int16_t inout, oper;
    int8_t field_index;
    int16_t flags_;
} ecs_term_t;

typedef struct {
    int32_t _canary;
    ecs_term_t terms[TERM_COUNT_MAX];
    const char *expr;
    int32_t cache_kind;
    uint32_t flags;
    void *order_by_callback, *order_by_table_callback;
    ecs_entity_t order_by, group_by;
    void *group_by_callback, *on_group_create, *on_group_delete, *group_by_ctx, *group_by_ctx_free;
    void *ctx, *binding_ctx, *ctx_free, *binding_ctx_free;
    ecs_entity_t entity;
} ecs_query_desc_t;

typedef struct {
    int32_t _canary;
    ecs_entity_t entity;
    ecs_query_desc_t query;
    ecs_entity_t phase;
    ecs_iter_action_t callback;
    void *run, *ctx, *ctx_free, *callback_ctx, *callback_ctx_free, *run_ctx, *run_ctx_free;
    ecs_ftime_t interval;
    int32_t rate;
    ecs_entity_t tick_source;
    bool multi_threaded, immediate;
} ecs_system_desc_t;

typedef struct {
    int32_t _canary;
    ecs_entity_t entity;
    ecs_query_desc_t query;
    ecs_entity_t events[EVENT_DESC_MAX];
    bool yield_existing, global_observer;
    ecs_iter_action_t callback;
    void *run, *ctx, *ctx_free, *callback_ctx, *callback_ctx_free, *run_ctx, *run_ctx_free;
    int32_t *last_event_id;
    int8_t term_index_;
    uint32_t flags_;
} ecs_observer_desc_t;

typedef struct {
    void *ctor_to_equals[10];
    uint32_t flags;
    void *on_add_to_lifecycle_ctx_free[10];
} ecs_type_hooks_t;

typedef struct {
    int32_t size, alignment;
    ecs_type_hooks_t hooks;
    ecs_entity_t component;
    const char *name;
} ecs_type_info_t;

typedef struct {
    int32_t _canary;
    ecs_entity_t entity;
    ecs_type_info_t type;
} ecs_component_desc_t;

typedef struct {
    ecs_entity_t last_component_id, min_id, max_id;
    ecs_ftime_t delta_time_raw, delta_time, time_scale, target_fps, frame_time_total;
    ecs_ftime_t system_time_total, emit_time_total, merge_time_total, rematch_time_total;
    double world_time_total, world_time_total_raw;
    int64_t frame_count_total, merge_count_total, eval_comp_monitors_total, rematch_count_total;
    int64_t id_create_total, id_delete_total, table_create_total, table_delete_total;
    int64_t pipeline_build_count_total, systems_ran_total, observers_ran_total, queries_ran_total;
    int32_t tag_id_count, component_id_count, pair_id_count, table_count, creation_time;
    struct {
        int64_t add_count, remove_count, delete_count, clear_count, set_count, ensure_count;
        int64_t modified_count, discard_count, event_count, other_count;
        int64_t batched_entity_count, batched_command_count;
    } cmd;
    const char *name_prefix;
} ecs_world_info_t;

struct ecs_iter_t {
    ecs_world_t *world, *real_world;
    int32_t offset, count;
    const ecs_entity_t *entities;
    void **ptrs;
    const void **trs;
    const int32_t *sizes;
    ecs_table_t *table, *other_table;
    const ecs_id_t *ids;
    const ecs_entity_t *sources;
    uint64_t constrained_vars;
    uint32_t set_fields, ref_fields, row_fields, up_fields;
    ecs_entity_t system, event;
    ecs_id_t event_id;
    int32_t event_cur;
    int8_t field_count, term_index;
    const ecs_query_t *query;
    void *param, *ctx, *binding_ctx, *callback_ctx, *run_ctx;
    ecs_ftime_t delta_time, delta_system_time;
    int32_t frame_offset;
    uint32_t flags;
    ecs_entity_t interrupted_by;
    union {
        int32_t next_table; /* the stand-in's cursor: the next table to look at */
        char bytes[112];    /* ecs_iter_private_t */
        void *align;
    } priv_;
    void *next;
    ecs_iter_action_t callback;
    void *fini;
    ecs_iter_t *chain_it;
};

_Static_assert(sizeof(ecs_term_t) == 72, "ecs_term_t");
_Static_assert(sizeof(ecs_query_desc_t) == 2440, "ecs_query_desc_t");
_Static_assert(offsetof(ecs_system_desc_t, interval) == 2528, "ecs_system_desc_t.interval");
_Static_assert(sizeof(ecs_system_desc_t) == 2552, "ecs_system_desc_t");
_Static_assert(offsetof(ecs_observer_desc_t, callback) == 2528, "ecs_observer_desc_t.callback");
_Static_assert(sizeof(ecs_observer_desc_t) == 2608, "ecs_observer_desc_t");
_Static_assert(sizeof(ecs_component_desc_t) == 208, "ecs_component_desc_t");
_Static_assert(offsetof(ecs_world_info_t, cmd) == 200, "ecs_world_info_t.cmd");
_Static_assert(sizeof(ecs_world_info_t) == 304, "ecs_world_info_t");
_Static_assert(offsetof(ecs_iter_t, query) == 144, "ecs_iter_t.query");
_Static_assert(offsetof(ecs_iter_t, priv_) == 216, "ecs_iter_t.priv_");
_Static_assert(sizeof(ecs_iter_t) == 360, "ecs_iter_t");

/* ---- The world ---- */

struct ecs_table_t {
    int32_t type_count;
    ecs_id_t *type;      /* the component ids, sorted */
    int32_t *sizes;      /* per component; 0 for a tag */
    char **columns;      /* per component: count values, sizes[i] bytes apart; NULL for a tag */
    ecs_entity_t *entities;
    int32_t count, capacity;
};

struct ecs_query_t {
    int32_t term_count;
    ecs_id_t ids[TERM_COUNT_MAX];
};

typedef struct {
    ecs_table_t *table; /* NULL while the entity has no component */
    int32_t row;
    int32_t size;       /* for a component: the size of its value */
} record_t;

typedef struct {
    ecs_entity_t entity;
    ecs_query_t query;
    ecs_iter_action_t callback; /* NULL for a timer */
    bool in_pipeline;
    ecs_ftime_t interval, time_passed;
    int32_t rate, tick_count;
    ecs_entity_t tick_source;
    bool ticked;        /* whether it ticked in the current frame */
} system_t;

typedef struct {
    ecs_entity_t entity;
    ecs_query_t query;
    ecs_entity_t events[EVENT_DESC_MAX];
    ecs_iter_action_t callback;
} observer_t;

struct ecs_world_t {
    ecs_entity_t last_id;
    record_t *records; /* by entity id */
    ecs_entity_t record_capacity;
    ecs_table_t **tables;
    int32_t table_capacity;
    system_t **systems;
    int32_t system_count, system_capacity;
    observer_t **observers;
    int32_t observer_count, observer_capacity;
    bool pipeline_changed;
    ecs_world_info_t info;
};

static double now(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (double) ts.tv_sec + (double) ts.tv_nsec / 1e9;
}

/* Makes room in *array for one more element than count. */
static void reserve(void *array, int32_t *capacity, int32_t count, size_t element_size) {
    if (count < *capacity) {
        return;
    }
    *capacity = *capacity ? *capacity * 2 : 8;
    *(void **) array = realloc(*(void **) array, (size_t) *capacity * element_size);
}

static ecs_entity_t new_id(ecs_world_t *world) {
    ecs_entity_t id = ++world->last_id;
    if (id >= world->record_capacity) {
        ecs_entity_t capacity = world->record_capacity * 2;
        world->records = realloc(world->records, capacity * sizeof(record_t));
        memset(world->records + world->record_capacity, 0, (capacity - world->record_capacity) * sizeof(record_t));
        world->record_capacity = capacity;
    }
    return id;
}

static int32_t column_of(const ecs_table_t *table, ecs_id_t id) {
    for (int32_t i = 0; table && i < table->type_count; i++) {
        if (table->type[i] == id) {
            return i;
        }
    }
    return -1;
}

static bool table_matches(const ecs_table_t *table, const ecs_query_t *query) {
    for (int32_t i = 0; i < query->term_count; i++) {
        if (column_of(table, query->ids[i]) < 0) {
            return false;
        }
    }
    return table != NULL && query->term_count > 0;
}

static ecs_table_t *find_or_create_table(ecs_world_t *world, const ecs_id_t *type, int32_t type_count) {
    int32_t table_count = world->info.table_count;
    for (int32_t i = 0; i < table_count; i++) {
        ecs_table_t *table = world->tables[i];
        if (table->type_count == type_count && !memcmp(table->type, type, type_count * sizeof(ecs_id_t))) {
            return table;
        }
    }
    ecs_table_t *table = calloc(1, sizeof(ecs_table_t));
    table->type_count = type_count;
    table->type = malloc(type_count * sizeof(ecs_id_t));
    memcpy(table->type, type, type_count * sizeof(ecs_id_t));
    table->sizes = calloc(type_count, sizeof(int32_t));
    table->columns = calloc(type_count, sizeof(char *));
    for (int32_t i = 0; i < type_count; i++) {
        table->sizes[i] = world->records[type[i]].size;
    }
    reserve(&world->tables, &world->table_capacity, table_count, sizeof(ecs_table_t *));
    world->tables[table_count] = table;
    world->info.table_count++;
    world->info.table_create_total++;
    return table;
}

/* Appends a zeroed row for entity and returns its index. */
static int32_t table_append(ecs_table_t *table, ecs_entity_t entity) {
    int32_t row = table->count;
    if (row == table->capacity) {
        table->capacity = table->capacity ? table->capacity * 2 : 8;
        table->entities = realloc(table->entities, table->capacity * sizeof(ecs_entity_t));
        for (int32_t i = 0; i < table->type_count; i++) {
            if (table->sizes[i]) {
                table->columns[i] = realloc(table->columns[i], (size_t) table->capacity * table->sizes[i]);
            }
        }
    }
    for (int32_t i = 0; i < table->type_count; i++) {
        if (table->sizes[i]) {
            memset(table->columns[i] + (size_t) row * table->sizes[i], 0, table->sizes[i]);
        }
    }
    table->entities[row] = entity;
    table->count++;
    return row;
}

/* Removes a row by moving the last row into it. */
static void table_remove(ecs_world_t *world, ecs_table_t *table, int32_t row) {
    int32_t last = --table->count;
    if (row == last) {
        return;
    }
    for (int32_t i = 0; i < table->type_count; i++) {
        if (table->sizes[i]) {
            memcpy(table->columns[i] + (size_t) row * table->sizes[i],
                   table->columns[i] + (size_t) last * table->sizes[i], table->sizes[i]);
        }
    }
    table->entities[row] = table->entities[last];
    world->records[table->entities[row]].row = row;
}

/* Moves entity to the table of its components plus id, keeping the values it had. */
static void add_component(ecs_world_t *world, ecs_entity_t entity, ecs_id_t id) {
    record_t *record = &world->records[entity];
    ecs_table_t *from = record->table;
    int32_t from_count = from ? from->type_count : 0;
    ecs_id_t *type = malloc((from_count + 1) * sizeof(ecs_id_t));
    int32_t i = 0;
    for (; i < from_count && from->type[i] < id; i++) {
        type[i] = from->type[i];
    }
    type[i] = id;
    for (; i < from_count; i++) {
        type[i + 1] = from->type[i];
    }
    ecs_table_t *to = find_or_create_table(world, type, from_count + 1);
    free(type);
    int32_t row = table_append(to, entity);
    if (from) {
        for (i = 0; i < from->type_count; i++) {
            int32_t column = column_of(to, from->type[i]);
            if (from->sizes[i]) {
                memcpy(to->columns[column] + (size_t) row * to->sizes[column],
                       from->columns[i] + (size_t) record->row * from->sizes[i], from->sizes[i]);
            }
        }
        table_remove(world, from, record->row);
    }
    record->table = to;
    record->row = row;
}

static void iter_init(ecs_iter_t *it, ecs_world_t *world, const ecs_query_t *query) {
    memset(it, 0, sizeof(ecs_iter_t));
    it->world = world;
    it->real_world = world;
    it->query = query;
    it->field_count = (int8_t) query->term_count;
}

static void query_from_desc(ecs_query_t *query, const ecs_query_desc_t *desc) {
    query->term_count = 0;
    while (query->term_count < TERM_COUNT_MAX && desc->terms[query->term_count].id) {
        query->ids[query->term_count] = desc->terms[query->term_count].id;
        query->term_count++;
    }
}

/* Runs the observers of event that have id among their terms, for an entity that has them all. */
static void emit(ecs_world_t *world, ecs_entity_t event, ecs_entity_t entity, ecs_id_t id) {
    for (int32_t i = 0; i < world->observer_count; i++) {
        observer_t *observer = world->observers[i];
        bool observes = false;
        for (int32_t e = 0; e < EVENT_DESC_MAX; e++) {
            observes |= observer->events[e] == event;
        }
        record_t *record = &world->records[entity];
        int32_t term = -1;
        for (int32_t t = 0; t < observer->query.term_count; t++) {
            if (observer->query.ids[t] == id) {
                term = t;
            }
        }
        if (!observes || term < 0 || !table_matches(record->table, &observer->query)) {
            continue;
        }
        ecs_iter_t it;
        iter_init(&it, world, &observer->query);
        it.table = record->table;
        it.offset = record->row;
        it.count = 1;
        it.entities = &record->table->entities[record->row];
        it.system = observer->entity;
        it.event = event;
        it.event_id = id;
        it.term_index = (int8_t) term;
        it.callback = observer->callback;
        double start = now();
        observer->callback(&it);
        world->info.emit_time_total += (ecs_ftime_t) (now() - start);
        world->info.observers_ran_total++;
    }
}

static system_t *find_system(const ecs_world_t *world, ecs_entity_t entity) {
    for (int32_t i = 0; i < world->system_count; i++) {
        if (world->systems[i]->entity == entity) {
            return world->systems[i];
        }
    }
    return NULL;
}

/* Whether a system or timer ticks in this frame; its tick source has already been ticked. */
static bool tick(const ecs_world_t *world, system_t *system, ecs_ftime_t delta_time) {
    bool source_ticked = true;
    if (system->tick_source) {
        system_t *source = find_system(world, system->tick_source);
        source_ticked = source != NULL && source->ticked;
    }
    if (!source_ticked) {
        return false;
    }
    if (system->interval > 0) {
        system->time_passed += delta_time;
        if (system->time_passed < system->interval) {
            return false;
        }
        system->time_passed -= system->interval;
        return true;
    }
    if (system->rate > 0) {
        if (++system->tick_count < system->rate) {
            return false;
        }
        system->tick_count = 0;
    }
    return true;
}

/* ---- The calls ---- */

ecs_world_t *ecs_init(void) {
    ecs_world_t *world = calloc(1, sizeof(ecs_world_t));
    world->last_id = EcsOnUpdate;
    world->record_capacity = 64;
    world->records = calloc(world->record_capacity, sizeof(record_t));
    world->info.time_scale = 1;
    world->info.creation_time = (int32_t) time(NULL);
    return world;
}

int ecs_fini(ecs_world_t *world) {
    for (int32_t i = 0; i < world->info.table_count; i++) {
        ecs_table_t *table = world->tables[i];
        for (int32_t c = 0; c < table->type_count; c++) {
            free(table->columns[c]);
        }
        free(table->columns);
        free(table->sizes);
        free(table->type);
        free(table->entities);
        free(table);
    }
    for (int32_t i = 0; i < world->system_count; i++) {
        free(world->systems[i]);
    }
    for (int32_t i = 0; i < world->observer_count; i++) {
        free(world->observers[i]);
    }
    free(world->tables);
    free(world->systems);
    free(world->observers);
    free(world->records);
    free(world);
    return 0;
}

ecs_entity_t ecs_new(ecs_world_t *world) {
    return new_id(world);
}

ecs_entity_t ecs_component_init(ecs_world_t *world, const ecs_component_desc_t *desc) {
    ecs_entity_t id = desc->entity ? desc->entity : new_id(world);
    world->records[id].size = desc->type.size;
    world->info.last_component_id = id;
    world->info.id_create_total++;
    if (desc->type.size) {
        world->info.component_id_count++;
    } else {
        world->info.tag_id_count++;
    }
    return id;
}

void ecs_set_id(ecs_world_t *world, ecs_entity_t entity, ecs_id_t component, size_t size, const void *ptr) {
    if (column_of(world->records[entity].table, component) < 0) {
        add_component(world, entity, component);
        emit(world, EcsOnAdd, entity, component);
    }
    record_t *record = &world->records[entity];
    int32_t column = column_of(record->table, component);
    if (column >= 0 && record->table->sizes[column]) {
        memcpy(record->table->columns[column] + (size_t) record->row * record->table->sizes[column], ptr, size);
    }
    emit(world, EcsOnSet, entity, component);
}

ecs_query_t *ecs_query_init(ecs_world_t *world, const ecs_query_desc_t *desc) {
    (void) world;
    ecs_query_t *query = calloc(1, sizeof(ecs_query_t));
    query_from_desc(query, desc);
    return query;
}

void ecs_query_fini(ecs_query_t *query) {
    free(query);
}

ecs_iter_t ecs_query_iter(const ecs_world_t *world, const ecs_query_t *query) {
    ecs_iter_t it;
    iter_init(&it, (ecs_world_t *) world, query);
    ((ecs_world_t *) world)->info.queries_ran_total++;
    return it;
}

bool ecs_iter_next(ecs_iter_t *it) {
    while (it->priv_.next_table < it->world->info.table_count) {
        ecs_table_t *table = it->world->tables[it->priv_.next_table++];
        if (table->count && table_matches(table, it->query)) {
            it->table = table;
            it->offset = 0;
            it->count = table->count;
            it->entities = table->entities;
            return true;
        }
    }
    it->table = NULL;
    it->count = 0;
    return false;
}

void *ecs_field_w_size(const ecs_iter_t *it, size_t size, int8_t index) {
    (void) size;
    if (index < 0 || index >= it->query->term_count) {
        return NULL;
    }
    int32_t column = column_of(it->table, it->query->ids[index]);
    if (column < 0 || !it->table->sizes[column]) {
        return NULL;
    }
    return it->table->columns[column] + (size_t) it->offset * it->table->sizes[column];
}

ecs_entity_t ecs_system_init(ecs_world_t *world, const ecs_system_desc_t *desc) {
    system_t *system = calloc(1, sizeof(system_t));
    system->entity = desc->entity ? desc->entity : new_id(world);
    query_from_desc(&system->query, &desc->query);
    system->callback = desc->callback;
    system->in_pipeline = desc->callback && desc->phase;
    system->interval = desc->interval;
    system->rate = desc->rate;
    system->tick_source = desc->tick_source;
    reserve(&world->systems, &world->system_capacity, world->system_count, sizeof(system_t *));
    world->systems[world->system_count++] = system;
    world->pipeline_changed |= system->in_pipeline;
    return system->entity;
}

ecs_entity_t ecs_observer_init(ecs_world_t *world, const ecs_observer_desc_t *desc) {
    observer_t *observer = calloc(1, sizeof(observer_t));
    observer->entity = desc->entity ? desc->entity : new_id(world);
    query_from_desc(&observer->query, &desc->query);
    memcpy(observer->events, desc->events, sizeof(observer->events));
    observer->callback = desc->callback;
    reserve(&world->observers, &world->observer_capacity, world->observer_count, sizeof(observer_t *));
    world->observers[world->observer_count++] = observer;
    return observer->entity;
}

bool ecs_progress(ecs_world_t *world, ecs_ftime_t delta_time) {
    double frame_start = now();
    ecs_world_info_t *info = &world->info;
    info->delta_time_raw = delta_time;
    info->delta_time = delta_time * info->time_scale;
    info->world_time_total_raw += delta_time;
    info->world_time_total += info->delta_time;
    if (world->pipeline_changed) {
        world->pipeline_changed = false;
        info->pipeline_build_count_total++;
    }
    /* The tick sources first, in creation order, then the systems that are due. */
    for (int32_t i = 0; i < world->system_count; i++) {
        world->systems[i]->ticked = tick(world, world->systems[i], info->delta_time);
    }
    for (int32_t i = 0; i < world->system_count; i++) {
        system_t *system = world->systems[i];
        if (!system->in_pipeline || !system->ticked) {
            continue;
        }
        ecs_iter_t it;
        iter_init(&it, world, &system->query);
        it.system = system->entity;
        it.delta_time = info->delta_time;
        it.callback = system->callback;
        double start = now();
        while (ecs_iter_next(&it)) {
            system->callback(&it);
        }
        info->system_time_total += (ecs_ftime_t) (now() - start);
        info->systems_ran_total++;
    }
    info->frame_count_total++;
    info->frame_time_total += (ecs_ftime_t) (now() - frame_start);
    return true;
}

const ecs_world_info_t *ecs_get_world_info(const ecs_world_t *world) {
    return &world->info;
}
