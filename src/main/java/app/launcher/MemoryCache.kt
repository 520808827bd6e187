package app.launcher

import android.content.SharedPreferences

/**
 * The app's update-required state and the preferences it is kept with (a registry type).
 * `LauncherPromptController` is its implementation (`MemoryCacheImpl`): it sets [updateRequired]
 * when this build is expired, below the remote minimum version or blacklisted.
 */
interface MemoryCache {
    val prefs: SharedPreferences

    /** Whether this build must be updated; the backend's endpoints are blocked while it is. */
    val updateRequired: Boolean
}
