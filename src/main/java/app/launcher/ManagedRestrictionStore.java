package app.launcher;

import android.content.Context;
import android.content.RestrictionsManager;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * The preference store that also answers managed (device-policy) app restrictions, such as
 * "disallow_morning_mode"; a key the policy does not set reads as null.
 */
public class ManagedRestrictionStore extends PreferenceStore {
    public final Context context;

    public ManagedRestrictionStore(SharedPreferences preferences, Context context) {
        super(preferences);
        this.context = context;
    }

    public final Object getRestriction(String key) {
        RestrictionsManager manager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        if (manager == null) {
            return null;
        }
        Bundle restrictions = manager.getApplicationRestrictions();
        return restrictions == null ? null : restrictions.get(key);
    }
}
