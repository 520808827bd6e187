package app.launcher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config's fetch handler (no registry serves firebase-config): there is no config
 * backend, so a fetch gives the values of the file the setting {@link #VALUES_PROPERTY} (a system property) names,
 * as key=value lines (the start and tests name stubs/app/launcher/remote-config.properties). With no file named, a
 * fetch fails as one that can't reach the backend would; a failed prior step (the installation token) fails the
 * fetch with that step's error.
 */
public final class RemoteConfigFetcher {
    /** HTTP statuses the backend answers when the fetch must back off. */
    public static final int[] THROTTLE_STATUS_CODES = {429, 502, 503, 504};

    /** The setting naming the file of the fetched values. */
    public static final String VALUES_PROPERTY = "dralalio.launcher.remoteconfig";

    public final ConfigMetadataStore metadata;

    public RemoteConfigFetcher(ConfigMetadataStore metadata) {
        this.metadata = metadata;
    }

    /** The fetched values by key, as text. */
    public Task fetch(long minimumFetchIntervalSeconds, Task prior, Map<String, Object> experimentPayload) {
        if (prior != null && prior.isComplete() && !prior.isSuccessful() && prior.getException() != null) {
            return Tasks.forException(prior.getException());
        }
        String file = System.getProperty(VALUES_PROPERTY);
        if (file == null) {
            return Tasks.forException(new IOException("No Remote Config backend to fetch from"));
        }
        Properties values = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            values.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        Map<String, String> fetched = new LinkedHashMap<>();
        for (String key : values.stringPropertyNames()) {
            fetched.put(key, values.getProperty(key));
        }
        return Tasks.forResult(fetched);
    }
}
