package app.launcher

import android.content.Context
import android.content.SharedPreferences
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReviewPrompt(
    val scope: AppRepository,
    val context: Context,
    val preferences: SharedPreferences,
    @JvmField val remoteConfig: SettingsStore3,
    val promptState: MemoryCache,
    val dispatcher: ProStore,
    @JvmField val logger: CoroutineScope
) : PromptBase, BackupManager {
    @Suppress("UNCHECKED_CAST")
    val lazyRequester: Lazy<ReviewManager> =
        lazy(LazyThreadSafetyMode.NONE, LauncherSuspendLambda(19, this) as () -> ReviewManager)

    suspend fun requestReview() {
        // A true result means the prompt is suppressed, so the name reads inverted; true here
        // returns early.
        if (isPromptBlocked()) return
        val isDefault = (promptState as LauncherPromptController).setDefaultLauncher(true)
        // Stops unless setDefaultLauncher(true) reports true, so no review is requested when that
        // call fails.
        if (isDefault.not()) return
        val manager = lazyRequester.value
        // Play's requestReviewFlow logs the request and fails the task with a ReviewException when
        // the Play Store is missing, so the listener below still runs on the failure path.
        val request = manager.requestReviewFlow()
        val listener = CompleteListenerLambda(1, this)
        // The completion listener runs on the main thread executor
        request.addOnCompleteListener(listener)
    }

    /**
     * Returns true while the rate prompt must not be shown: it was shown within the last
     * 30 days, the first start was less than a day ago, an update is required, or the
     * remote flag does not enable it.
     */
    fun isPromptBlocked(): Boolean {
        val currentThreadTimeMillis = System.currentTimeMillis()
        val thirtyDays = 30L * 24 * 60 * 60 * 1000
        // With no stored date the default 0 makes the gap huge, so a first run passes the 30-day
        // check.
        val time =
            currentThreadTimeMillis - preferences.getLong(
                "dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE",
                0L
            )
        if (time < thirtyDays) {
            return true
        }
        val launcherPromptController3 = promptState as LauncherPromptController
        val currentThreadTimeMillis2 = System.currentTimeMillis()
        // A missing first-start time defaults to now, giving a gap near zero, so the prompt stays
        // blocked for a day.
        val sinceFirstStart: Long =
            currentThreadTimeMillis - launcherPromptController3.prefs.getLong(
                "dralalio.launcher.key.FIRST_START_TIME",
                currentThreadTimeMillis2
            )
        if (sinceFirstStart < 24L * 60 * 60 * 1000) {
            return true
        }
        val promptController: LauncherPromptController = launcherPromptController3
        val updateRequired: Boolean = promptController.updateRequired
        if (updateRequired) {
            return true
        }
        val remoteValue: Boolean? = (remoteConfig as SettingsStore4).getBoolean("show_rate_prompt")
        // A null flag (unset remotely) counts as disabled; only an explicit true allows the
        // prompt.
        return remoteValue != true
    }

    /**
     * Asks for a review after a moment the user earned on [host] (FavoritesSuggestionsSection, once a widget was added), in
     * [logger]'s scope; requestReview itself checks whether the prompt may show.
     */
    fun showIfAppropriate(host: HostController) {
        logger.launch { requestReview() }
    }

    companion object
}
