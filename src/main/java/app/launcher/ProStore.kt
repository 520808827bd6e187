/*
 * Keeps the analytics consent flag from SharedPreferences in sync with Firebase Analytics and
 * Crashlytics. It also gates event logging on that consent and on the MemoryCache update-required
 * state. On construction it caches the stored flag and registers itself as a preference listener.
 * From then on, a change to the consent key pushes the new value into Analytics' measurement queue
 * and Crashlytics' consent state. On opt-in it issues a fresh user id; on opt-out it resets
 * Analytics and deletes the stored id. The cached collectionEnabled field changes only in that
 * listener, so it reflects edits made after construction only through the registration in init.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.atomic.AtomicMarkableReference

class ProStore(
    context: Context,
    val preferences: SharedPreferences,
    val settings: MemoryCache

) : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Cached copy of the consent flag, read before every logged event; it is set here and again in
     * onSharedPreferenceChanged.
     */
    var collectionEnabled = isAnalyticsEnabled()

    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    private val appContext: Context = context.applicationContext

    /**
     * Without this registration, edits to the consent key would never reach
     * onSharedPreferenceChanged, and the cached flag would stay at its construction value.
     */
    init {
        preferences.registerOnSharedPreferenceChangeListener(this)

    }

    /**
     * Falls back to "none" when no id was ever stored or it was removed on opt-out.
     */
    fun getUserId(): String {
        return preferences.getString(ANALYTICS_USER_ID, null) ?: "none"
    }

    fun isAnalyticsEnabled(): Boolean {
        // Defaults to false, so a missing key counts as no consent.
        return preferences.getBoolean(ANALYTICS_KEY, false)
    }

    fun logEvent(bundle: Bundle, key: String) {
        // When collection is gated off, the event is dropped silently rather than queued.
        if (isCollectionEnabled()) {
            val measurement = analytics.analytics
            measurement.enqueue(LogEventTask(measurement, null, key, bundle, false))
        }
    }

    /** An event with no parameters (Firebase's logEvent(name, null)). */
    fun logEvent(key: String) {
        // Sends an empty Bundle rather than null.
        logEvent(Bundle(), key)
    }

    /**
     * Both conditions must hold: consent cached true and no pending required update.
     */
    fun isCollectionEnabled(): Boolean {
        if (!collectionEnabled) {
            return false
        }
        // Any MemoryCache holds the update-required state (LauncherPromptController sets it).
        return !settings.updateRequired
    }

    /**
     * Reads the stored flag off the main thread and returns it; collectionEnabled is left
     * untouched.
     */
    suspend fun syncConsent() = withContext(Dispatchers.IO) {
        isAnalyticsEnabled()
    }

    /**
     * The raw UUID is what goes to preferences, while Crashlytics gets the sanitized form.
     */
    fun rotateUserId(crashlytics: CrashlyticsHub) {
        val userId = UUID.randomUUID().toString()

        val metadata = crashlytics.consentHub.controller.responseBody
        val sanitizedId = KeyValueUtil.sanitize(1024, userId)
        @Suppress("UNCHECKED_CAST")
        val userIdRef = metadata.userIdRef as AtomicMarkableReference<String?>
        // Only hand the id to Crashlytics when the stored value actually changes.
        val changed = synchronized(userIdRef) {
            if (sanitizedId == userIdRef.reference) {
                false
            } else {
                // The mark is set to true alongside the new value before the metadata task is
                // queued.
                userIdRef.set(sanitizedId, true)
                true
            }
        }
        if (changed) {
            (metadata.queue as SerialQueue).submit(MetadataTask(2, metadata))
        }

        // Written whether or not Crashlytics saw a change; this edit re-enters the listener, which
        // ignores it because the key differs.
        preferences.edit {
            putString(ANALYTICS_USER_ID, userId)
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // Every other key is ignored, including the user-id key this class writes itself.
        if (key == ANALYTICS_KEY) {
            val isEnabled = isAnalyticsEnabled()
            collectionEnabled = isEnabled

            val crashlytics = CrashlyticsHub.getInstance()

            val measurement = analytics.analytics
            measurement.enqueue(CollectionToggleTask(measurement, isEnabled, 1))

            // Mirror the analytics consent into Crashlytics' data collection state.
            val explicitValue: Boolean? = isEnabled
            val crashlyticsConsentState = crashlytics.consentHub.consentState
            synchronized(crashlyticsConsentState) {
                // A non-null value marks the setting as explicit rather than read from the
                // manifest.
                if (explicitValue != null) {
                    crashlyticsConsentState.fromManifest = false
                }
                val resolvedValue = if (explicitValue != null) {
                    explicitValue
                } else {
                    val app = crashlyticsConsentState.app as AppHandle
                    app.ensureActive()
                    crashlyticsConsentState.readManifestValue(app.context)
                }
                crashlyticsConsentState.collectionEnabled = resolvedValue
                // Persists the resolved choice under Crashlytics' own key.
                val editor = (crashlyticsConsentState.preferences as SharedPreferences).edit()
                if (explicitValue != null) {
                    editor.putBoolean("firebase_crashlytics_collection_enabled", explicitValue)
                } else {
                    editor.remove("firebase_crashlytics_collection_enabled")
                }
                editor.apply()
                // Enabled: the pending completion is finished once. Disabled after completion: a
                // new unfinished source replaces it, so later waiters block until consent returns.
                synchronized(crashlyticsConsentState.lock) {
                    if (crashlyticsConsentState.isEnabled()) {
                        if (!crashlyticsConsentState.taskCompleted) {
                            crashlyticsConsentState.completion.trySetResult(null)
                            crashlyticsConsentState.taskCompleted = true
                        }
                    } else if (crashlyticsConsentState.taskCompleted) {
                        crashlyticsConsentState.completion = TaskCompletionSource()
                        crashlyticsConsentState.taskCompleted = false
                    }
                }
            }

            // Opt-in issues a new id; opt-out resets Analytics and removes the id, so getUserId
            // returns "none".
            if (isEnabled) {
                rotateUserId(crashlytics)
            } else {
                val resetMeasurement = analytics.analytics
                resetMeasurement.enqueue(AnalyticsResetTask(resetMeasurement))
                this.preferences.edit {
                    remove(ANALYTICS_USER_ID)
                }
            }
        }

    }

    /** The installed app's version name (the purchase error mail's product line). */
    fun getAppVersion(): String =
        appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: "unknown"

    /**
     * Only changes to ANALYTICS_KEY trigger listener work.
     */
    companion object {
        private const val ANALYTICS_KEY = "dralalio.launcher.key.ANALYTICS"
        private const val ANALYTICS_USER_ID = "dralalio.launcher.key.CRASHLYTICS_USER_ID"
    }
}
