package app.launcher;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for FirebaseApp, which no registry here serves: the default app, never deleted, whose components hold
 * only the Installations stand-in.
 */
public final class AppInstance {
    private static final AppInstance DEFAULT = new AppInstance();

    public final Map<Class<?>, Object> components =
            Collections.singletonMap(InstallationApi.class, new InstallationService());

    public static AppInstance getDefault() {
        return DEFAULT;
    }

    /** FirebaseApp throws once deleted; the stand-in never is. */
    public void checkNotDeleted() {
    }
}
