package app.launcher;

import android.app.Person;

/**
 * The platform Person calls PersonCompat makes (API 28), kept in their own class.
 */
public abstract class PlatformPersonHelper {
    /**
     * Loading this class is all the set-up there is; nothing else to prepare.
     */
    public static void init() {
    }

    public static Person.Builder newBuilder() {
        return new Person.Builder();
    }
}
