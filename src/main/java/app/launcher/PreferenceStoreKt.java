package app.launcher;

import java.util.List;

/** PreferenceStore's list read as the Kotlin extension the credits page calls (CreditsBuilder). */
public final class PreferenceStoreKt {
    private PreferenceStoreKt() {
    }

    /** The list stored under key (PreferenceStore.readList), null when there is none. */
    public static List getList(PreferenceStore store, String key) {
        return store.readList(key);
    }
}
