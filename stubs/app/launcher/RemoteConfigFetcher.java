package app.launcher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's fetch handler (no registry serves firebase-config): there is no config
 * backend, so a fetch fails as one that can't reach it would; a failed prior step (the installation token) fails
 * the fetch with that step's error.
 */
public final class RemoteConfigFetcher {
    /** HTTP statuses the backend answers when the fetch must back off. */
    public static final int[] THROTTLE_STATUS_CODES = {429, 502, 503, 504};

    public final ConfigMetadataStore metadata;

    public RemoteConfigFetcher(ConfigMetadataStore metadata) {
        this.metadata = metadata;
    }

    public Task fetch(long minimumFetchIntervalSeconds, Task prior, Map<String, Object> experimentPayload) {
        if (prior != null && prior.isComplete() && !prior.isSuccessful() && prior.getException() != null) {
            return Tasks.forException(prior.getException());
        }
        return Tasks.forException(new IOException("No Remote Config backend to fetch from"));
    }
}
