/*
 * Value object naming a preference by its SharedPreferences store and key; equality and hashing
 * both combine the two fields, so equal keys can stand in for each other in hash maps and sets.
 */
package app.launcher;

import android.content.SharedPreferences;

public final class PreferenceKey {
    public final SharedPreferences preferenceStore;
    public final String key;

    public PreferenceKey(SharedPreferences preferenceStore, String key) {
        this.preferenceStore = preferenceStore;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PreferenceKey)) {
            return false;
        }
        // Different store or different key each make the keys unequal.
        final PreferenceKey preferenceKey = (PreferenceKey) other;
        if (!CoroutineUtils.areEqual(this.preferenceStore, preferenceKey.preferenceStore)) {
            return false;
        }
        if (!CoroutineUtils.areEqual(this.key, preferenceKey.key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SharedPreferences preferences = this.preferenceStore;
        // A null store counts as 0, while the key is dereferenced and must not be null. Example:
        // store hash 10 and key hash 5 give 10 * 31 + 5 = 315.
        final int n = ((preferences == null) ? 0 : preferences.hashCode()) * 31;
        return this.key.hashCode() + n;
    }

    @Override
    public final String toString() {
        return "PreferenceKey(preferenceStore=" + this.preferenceStore + ", key=" + this.key + ')';
    }

}
