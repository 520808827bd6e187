package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

/**
 * What the full app sync's change check (CheckAppsChangedTask) reads, taken from the app list's holder (BatchLoadCoroutine
 * builds it from AppComponents3): the stored App rows, the launcher activities of every profile, the profiles' serial
 * numbers and state, and the time of the last database refresh in the preferences.
 */
public final class SetupContext {
    public final Context context;
    public final SharedPreferences prefs;
    public final AppDao appDao;
    public final AccountAccessor loader;
    public final ItemHolderImpl settings;

    public SetupContext(AppComponents3 owner) {
        this.loader = (AccountAccessor) owner.repository;
        this.context = this.loader.context;
        this.prefs = owner.preferences;
        this.appDao = owner.database.appDao();
        this.settings = (ItemHolderImpl) owner.uiHandler;
    }

    /**
     * Whether every storage volume is mounted: an app on external storage (App flag 2) is missing from the activity list
     * while its volume is not, which doesn't mean it is gone.
     */
    public boolean checkProfilesAvailable() {
        StorageManager storage = (StorageManager) this.context.getSystemService(Context.STORAGE_SERVICE);
        for (StorageVolume volume : storage.getStorageVolumes()) {
            String state = volume.getState();
            if (!Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                return false;
            }
        }
        return true;
    }
}
