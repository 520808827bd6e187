/*
 * Tracks whether the app must force an update and whether it is the system's default launcher, and
 * tells ToggleCallback listeners when either of these or the stored suppress-prompt flag changes.
 * Construction registers it as a listener on the repository's activity callbacks and on the
 * settings store. onSettingsChanged and checkExpiry both recompute needsUpdate and pass the result
 * to setUpdateRequired.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LauncherPromptController(
    val context: Context,
    val config: PreferenceStore,
    override val prefs: SharedPreferences,
    repository: AppRepository,
) : MemoryCache, LauncherDefaultChecker, StateSource {

    /**
     * Zero, so the first checkExpiry call always recomputes; after that it recomputes at most once
     * every 24 hours.
     */
    private var lastCheckTime = 0L
    override var updateRequired = false
        private set // setUpdateRequired below is the public setter (a generated one would clash with it on the JVM)
    /**
     * Assumed true until setDefaultLauncher resolves otherwise; listeners hear only of resolved
     * changes.
     */
    private var isDefaultLauncher = true
    private val listeners: MutableList<ToggleCallback> = mutableListOf()

    init {
        (repository as ActivityNavigator).activityCallbacks.addListener(this)
        (config as SettingsStore4).listeners.add(this)
    }

    suspend fun isOwnLauncherDefault(): Boolean {
        // Resolved off the main thread; a null resolution makes the comparison false.
        val launchers = withContext(Dispatchers.IO) { findDefaultLauncher() }
        return launchers?.packageName == "dralalio.launcher"
    }

    override fun onIdle() = Unit

    override fun onSettingsChanged() {
        val required = needsUpdate()
        setUpdateRequired(required)
    }

    override fun checkExpiry() {
        val currentTime = System.currentTimeMillis()
        val threshold = lastCheckTime + 60L * 60L * 24L * 1000L
        if (currentTime > threshold) {
            lastCheckTime = currentTime
            val required = needsUpdate()
            setUpdateRequired(required)
        }
    }

    fun isVersionBlacklisted(): Boolean {
        val blacklist = config.readList("blacklisted_versions")
        // A null or empty list counts as not blacklisted.
        return !blacklist.isNullOrEmpty() && blacklist.contains(909)
    }

    fun needsUpdate(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Defaults to 15,552,000,000 ms (180 days) when the setting is absent.
        val expirationOffset = (config as SettingsStore4).getLong("app_version_expiration_length") ?: (1000L * 60L * 60L * 24L * 180L)
        // This build expires once the configured lifetime has passed since the fixed timestamp.
        if (currentTime > 1687508617808L + expirationOffset) return true
        val minVersion = (config as SettingsStore4).getLong("min_version")
        // Checks run in the order expiry, minimum version, blacklist, and the first that fires
        // returns true; for example, a min_version of 910 forces an update because 909 < 910.
        if (minVersion != null && 909L < minVersion) return true
        return isVersionBlacklisted()
    }

    fun setUpdateRequired(required: Boolean) {
        // Listeners get onCancel only when the flag actually flips, so repeated equal results stay
        // silent.
        if (updateRequired != required) {
            updateRequired = required
            for (listener in listeners) {
                listener.onCancel()
            }
        }
    }

    fun setSuppressPrompt(value: Boolean) {
        val key = "dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT"
        val current = prefs.getBoolean(key, false)
        // An unchanged value is not written, so listeners are not notified for no-ops.
        if (value == current) return
        CommonUtils.putBoolean(prefs, key, value)
        for (listener in listeners) {
            val flag = prefs.getBoolean(key, false)
            listener.onChanged(isDefaultLauncher, flag)
        }
    }
    suspend fun setDefaultLauncher(suppressed: Boolean): Boolean {
        val isOwnDefault = isOwnLauncherDefault()
        if (isDefaultLauncher != isOwnDefault) {
            isDefaultLauncher = isOwnDefault
            for (listener in listeners) {
                val flag = prefs.getBoolean(
                    "dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT",
                    false,
                )
                listener.onChanged(isOwnDefault, flag)
            }
        }
        // Being the default always yields true. Otherwise the result is true only if suppressed is
        // passed and the stored flag is set; for example, suppressed=true with the flag false
        // returns false.
        return if (isOwnDefault) true else suppressed && prefs.getBoolean(
            "dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT",
            false,
        )
    }

    // The activity the system resolves for the HOME intent (the default launcher), or null.
    private fun findDefaultLauncher(): ActivityInfo? =
        context.packageManager.resolveActivity(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
            PackageManager.MATCH_DEFAULT_ONLY,
        )?.activityInfo

    companion object
}
