package app.launcher;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The install's random usage id, kept in the preferences: read (or made and stored once) at
 * construction; generate() makes and stores a new one (the debug menu's "Reset").
 */
public final class InstallIdProvider {
    public static final String KEY_INSTALL_ID = "usage_install_id";

    public final SharedPreferences preferences;
    public UUID installId;
    // the id shown and copied in the debug menu and sent with usage reports
    public UUID sharedId;

    public InstallIdProvider(SharedPreferences preferences) {
        this.preferences = preferences;
        String stored = preferences.getString(KEY_INSTALL_ID, null);
        this.installId = stored != null ? UUID.fromString(stored) : generate();
        this.sharedId = this.installId;
    }

    public final UUID generate() {
        UUID id = UUID.randomUUID();
        preferences.edit().putString(KEY_INSTALL_ID, id.toString()).apply();
        installId = id;
        sharedId = id;
        return id;
    }
}
