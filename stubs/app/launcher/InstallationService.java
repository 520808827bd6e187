package app.launcher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Installations, which no registry here serves: there is no installation, so every token
 * request fails at once.
 */
public final class InstallationService implements InstallationApi {
    /** The lock Firebase Installations guards its installation entry with. */
    public static final Object lock = new Object();

    @Override
    public Task<String> getToken(boolean forceRefresh) {
        return Tasks.forException(new IllegalStateException("Firebase Installations is not available"));
    }
}
