package app.launcher;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * A read of the event store for one transport context, run inside the store's transaction
 * (LocalEventStore.execute): kind 0 answers whether any event waits for the context, any other
 * kind loads the next batch of its events, oldest first.
 */
public final class RegistryQuery {
    /** At most this many events are loaded in one batch. */
    public static final int BATCH_SIZE = 200;

    public final LocalEventStore store;
    public final TransportContext context;
    public final int kind;

    public RegistryQuery(LocalEventStore store, TransportContext context, int kind) {
        this.store = store;
        this.context = context;
        this.kind = kind;
    }

    public Object apply() {
        String[] key = LocalEventStore.contextKey(context);
        if (kind == 0) {
            try (Cursor c = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE backend_name = ? AND priority = ?"
                    + " AND extras = ? LIMIT 1", key)) {
                return Boolean.valueOf(c.moveToFirst());
            }
        }
        String[] args = {key[0], key[1], key[2], Integer.toString(BATCH_SIZE)};
        ArrayList<PersistedEvent> events = new ArrayList<>();
        try (Cursor c = store.getDatabase().rawQuery("SELECT _id, transport_name, payload FROM events"
                + " WHERE backend_name = ? AND priority = ? AND extras = ? ORDER BY _id LIMIT ?", args)) {
            while (c.moveToNext()) {
                events.add(new PersistedEvent(c.getLong(0), context, new StoredEvent(c.getString(1), c.getBlob(2))));
            }
        }
        return events;
    }
}
