/*
 * Small work item whose behaviour depends on kind, acting as a guarded action, a task continuation
 * or a result consumer. For run, kind 0 deletes a batch of stored events by id, and any other kind
 * records dropped-event counts. For complete, kind 3 saves remote-config fetch status into
 * metadata, and any other kind starts a fetch. payload and extra are cast to whatever the chosen
 * branch expects, so a kind that does not match its arguments throws ClassCastException.
 */
package app.launcher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Map;

public final class DeferredWorkItem implements GuardedAction, ResultConsumer<Outcome>, SizeProvider {
    /**
     * Chooses the branch in run and complete; consume ignores it.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;

    public DeferredWorkItem(Object payload, int kind, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object run() {
        switch (kind) {
            case 0:
                EventUploader store = (EventUploader) payload;
                Iterable events = (Iterable) extra;
                LocalEventStore eventStore = (LocalEventStore) store.eventStore;
                // An empty iterable compiles no statement and deletes nothing.
                if (events.iterator().hasNext()) {
                    // The ids are concatenated into the SQL text through toIdList rather than
                    // bound as parameters.
                    String query = "DELETE FROM events WHERE _id in "
                            + LocalEventStore.toIdList(events);
                    eventStore.getDatabase().compileStatement(query).execute();
                }
                return null;
            default:
                EventUploader store2 = (EventUploader) payload;
                Map<String, Integer> inputEvents = (Map<String, Integer>) extra;
                for (Map.Entry<String, Integer> entry : inputEvents.entrySet()) {
                    // Each entry maps a key to a count and becomes one dropped-event record with
                    // reason INVALID_PAYLOD. For example, {"x": 3} records count 3 for key "x".
                    long count = entry.getValue().intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = entry.getKey();
                    LocalEventStore counter = (LocalEventStore) store2.metricsCounter;
                    counter.recordDroppedEvent(new DroppedEventRecord(count, key, reason));
                }
                return null;
        }
    }

    @Override
    public final Object complete(Task task) {
        switch (kind) {
            case 3:
                RemoteConfigFetcher configFetcher = (RemoteConfigFetcher) payload;
                Date startTime = (Date) extra;
                int[] throttleStatusCodes = RemoteConfigFetcher.THROTTLE_STATUS_CODES;
                if (task.isSuccessful()) {
                    // Store the fetch status and time
                    ConfigMetadataStore cache = configFetcher.metadata;
                    // Status and start time are written in one editor commit while holding the
                    // metadata lock, so the two values change together.
                    synchronized (cache.lock) {
                        cache.preferences.edit()
                                .putInt("last_fetch_status", -1)
                                .putLong("last_fetch_time_in_millis", startTime.getTime())
                                .apply();
                    }
                } else {
                    Exception error = task.getException();
                    // A failed task that has a null exception leaves the metadata unchanged.
                    if (error != null) {
                        // Fetch was throttled
                        if (error instanceof FirebaseRemoteConfigFetchThrottledException) {
                            configFetcher.metadata.markThrottled();
                        } else {
                            configFetcher.metadata.markFailed();
                        }
                    }
                }
                // Returns the same task so later continuations see its original result.
                return task;
            default:
                configFetcher = (RemoteConfigFetcher) payload;
                Map<String, Object> experimentPayload = (Map) extra;
                throttleStatusCodes = RemoteConfigFetcher.THROTTLE_STATUS_CODES;
                // Starts a fetch with 0L as its first argument, passing along the incoming task
                // and the experiment map.
                return configFetcher.fetch(0L, task, experimentPayload);
        }
    }

    @Override
    public final void consume(Outcome processed) {
        // Forwards the outcome to payload first and then to extra; if the first consumer throws,
        // the second is never reached.
        ResultConsumer resultConsumer1 = (ResultConsumer) payload;
        ResultConsumer resultConsumer2 = (ResultConsumer)extra;
        resultConsumer1.consume(processed);
        resultConsumer2.consume(processed);
    }
}
