/*
 * Backs a launcher's diagnostics actions: each suspend method gathers one piece of state, formats
 * it as text and shows it through DialogController using the shared dialogManager. Slow or
 * blocking work runs inside withContext on Dispatchers.IO (or Default for the usage dump), and the
 * dialog or Toast calls follow after the switch back to the caller's context. Dependencies come
 * from Koin, partly through lazy fields resolved on first use and partly through direct
 * ServiceLocator lookups. Reports that can fail on the server catch ServerConnectionException and
 * pass it to errorHandler, while other exceptions propagate.
 */
package app.launcher

import android.content.SharedPreferences
import android.content.pm.verify.domain.DomainVerificationManager
import android.content.pm.verify.domain.DomainVerificationUserState
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.widget.Toast

import androidx.core.content.edit

import dralalio.launcher.R
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.VeException

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import b.CallbackFunction
import launcher.IconLoader

class DiagnosticsController(val context: ContextHolder2) : KoinHolder {

    /**
     * Each lazy wraps a Koin lookup, so no dependency is resolved until a method first reads the
     * delegate or calls value.
     */
    private val dialogManagerLazy = lazy { get<DialogManager>() }
    private val settingsLazy = lazy { get<ScreenHost>() }
    private val preferencesLazy = lazy { get<SharedPreferences>() }
    /**
     * Public as a Lazy, so callers can reach the handler or check whether it is initialized
     * without forcing resolution.
     */
    @JvmField val errorHandlerLazy = lazy { get<ErrorHandler>() }

    val dialogManager: DialogManager by dialogManagerLazy
    val preferences: SharedPreferences by preferencesLazy
    private val errorHandler: ErrorHandler by errorHandlerLazy

    /**
     * Returns true only when the stored font scale was changed, either by snapping or by the
     * user's choice.
     */
    suspend fun syncFontScale(): Boolean {
        val currentScale = preferences.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1f)
        val steps = MathUtils.fontScaleSteps(6)

        // Float equality is exact, so a stored value a tiny rounding error away from a step counts
        // as off-grid and is snapped without showing the dialog.
        if (steps.any { MathUtils.scaleForStep(it) == currentScale }.not()) {
            // The stored scale is not one of the steps: snap it to the closest one
            val newStep = steps.minByOrNull { abs(MathUtils.scaleForStep(it) - currentScale) }
            if (newStep != null) {
                preferences.edit {
                    putFloat("dralalio.launcher.key.MAIN_FONT_SCALE", MathUtils.scaleForStep(newStep))
                }
            } else {
                // Only reached when steps is empty, because minByOrNull returns null then; the key
                // is dropped so the 1f default applies on the next read.
                preferences.edit {
                    remove("dralalio.launcher.key.MAIN_FONT_SCALE")
                }
            }
            return true
        }

        val newSelection = dialogManager.showFontScaleDialog(FontScalePreference(steps, currentScale))
        // An empty selection means the dialog was left without a choice, so nothing is stored.
        if (newSelection.isEmpty()) {
            return false
        }
        val newValue = newSelection.first().toFloat()
        if (currentScale == newValue) {
            return false
        }

        preferences.edit {
            putFloat("dralalio.launcher.key.MAIN_FONT_SCALE", newValue)
        }
        return true
    }

    suspend fun buildDebugReport() {
        val builder = StringBuilder()

        // Building the report has a side effect: when consent is missing the line reads true and
        // resetConsent is called.
        builder.append("bil:").append(ServiceLocator.koin().get<EventTracker>().let {
            val result = it.hasConsent().not()
            if (result) {
                it.resetConsent()
            }
            result
        })

        // Most values below are negated, so true marks the condition as absent: here, that the
        // com.android.vending package is not installed.
        builder.append("\napp:").append(ServiceLocator.koin().get<ShortcutRequest>()
            .isPackageInstalled("com.android.vending").not()).append('\n')
        builder.append("src:").append(withContext(Dispatchers.IO) {
            checkVendingSource(context = context)
        }.not()).append('\n')

        builder.append("emu:").append(DeviceInfo.isEmulator().not())

        // Whether the first start was less than six hours ago
        builder.append("\ntim:").append(ServiceLocator.koin().get<MemoryCache>().let { cache ->
            TimeUtils.isWithin(
                cache.prefs.getLong(
                    "dralalio.launcher.key.FIRST_START_TIME", System.currentTimeMillis()
                ), 21600000L
            ).not()
        })

        // Unlike the lines above, this value is printed as stored, without negation.
        builder.append("\npfr:")
            .append(preferences.getBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false))

        builder.append("\nmig:").append(withContext(Dispatchers.IO) {
            checkMigration(context = context)
        })
            .append('\n')

        var content: CharSequence = builder.toString()

        // The span covers the whole text from 0 to its length, so every line renders in the
        // monospace typeface.
        if (BuildFlags.monospaceReport) {
            val spannable = SpannableString.valueOf(content)
            spannable.setSpan(ApiCompat2.newTypefaceSpan(Typeface.MONOSPACE),
                0,
                spannable.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            content = spannable
        }

        DialogController.showDialog(dialogManager, InfoDialog(
            "External check", 0,
            content)
        )
    }

    suspend fun runVerificationCheck() {
        // The loading dialog shows while the sign-in runs (off the main thread) and closes when it ends.
        val loading = DialogController.showDialog(dialogManager, SignInLoadingAction.INSTANCE)
        // The VeException handler must come before Throwable; each path dismisses the loading
        // dialog before showing its result or error.
        try {
            withContext(Dispatchers.IO) {
                ServiceLocator.koin().get<LockScreenDefaults>().connect()
            }
            DialogController.dismissDialog(dialogManager, loading, false, null, 4)
            DialogController.showDialog(dialogManager, SuccessDialogAction.INSTANCE)
        } catch (exception: VeException) {
            DialogController.dismissDialog(dialogManager, loading, false, null, 4)
            errorHandler.handleError(exception, null)
        } catch (exception: Throwable) {
            DialogController.dismissDialog(dialogManager, loading, false, null, 4)
            throw exception
        }
    }

    suspend fun showDebugDumpUsage() {
        // Before the application is initialized the action does nothing and shows no dialog.
        if (LauncherApplication.isInitialized.not()) {
            return
        }

        // The text is built on the Default dispatcher, which suits CPU work rather than blocking
        // IO.
        val message = withContext(Dispatchers.Default) {
            dumpUsageText(this@DiagnosticsController)
        }
        DialogController.showDialog(dialogManager, InfoDialog(
            context.getString(R.string.dialog_debug_dump_usage),
            0,
            message
        ))
    }

    suspend fun showServerInfo() {
        // Only ServerConnectionException is handled; any other failure from buildServerLog
        // propagates to the caller.
        try {
            val serverInfo = withContext(Dispatchers.IO) {
                buildServerLog(context = context, preferences = preferences)
            }
            DialogController.showDialog(dialogManager, InfoDialog(
                context.getText(R.string.dialog_server_info_title), 0,
                serverInfo
            ))
        } catch (exception: ServerConnectionException) {
            errorHandler.handleError(exception, null)
        }
    }

    suspend fun showInstallSourceInfo() {
        val info = withContext(Dispatchers.IO) {
            loadInstallSourceInfo(context)
        }

        val text = StringBuilder()
        // The packageSource line is added only when the build flag is set; the other three fields
        // are always printed, and null values print as the text null.
        if (BuildFlags.includePackageSource) {
            text.append("packageSource: ").also {
                text.append(info.packageSource).append('\n')
            }
        }
        text.append("originatingPackageName: ").append(info.originatingPackageName)
            .append("\ninitiatingPackageName: ").append(info.initiatingPackageName)
            .append("\ninstallingPackageName: ").append(info.installingPackageName)
            .append('\n')

        DialogController.showDialog(dialogManager, InfoDialog(
            "Install Source Info",
            0,
            text.toString()
        ))
    }

    suspend fun showAnalyticsInfo() {
        // syncConsent runs on the caller's context, not on an IO dispatcher.
        DialogController.showDialog(dialogManager, InfoDialog(
            context.getText(R.string.dialog_analytics_title),
            0,
            ServiceLocator.koin().get<ProStore>().syncConsent().toString()
        ))
    }

    suspend fun showNextAlarm() {
        val alarmInfo = ServiceLocator.koin().get<AlarmScheduler>()
        // Waits one second before reading the next alarm time.
        delay(1000L)

        val nextAlarm = alarmInfo.nextAlarmTime()
        // The Z is a literal and the zone is GMT, so the output is UTC; an epoch-millisecond value
        // of 0 would print 1970-01-01T00:00:00Z.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")

        DialogController.showDialog(dialogManager, InfoDialog(
            "Next alarm",
            0,
            format.format(nextAlarm)
        ))
    }

    /**
     * Not a suspend function, so it runs entirely on the calling thread.
     */
    fun showDomainVerificationStates() {
        // Checked first because DomainVerificationManager exists only on API levels that support
        // domain verification.
        if (BuildFlags.domainVerificationAvailable.not()) {
            DialogController.showDialog(dialogManager, MessageDialog(R.string.dialog_domain_verification_not_supported, 6))
            return
        }

        // The !! throws if the system service is not returned.
        val userState = context.getSystemService(DomainVerificationManager::class.java)!!
            .getDomainVerificationUserState(context.packageName)

        if (userState == null) {
            DialogController.showDialog(dialogManager, MessageDialog(R.string.dialog_no_domain_state, 6))
            return
        }

        val stateMap = userState.hostToStateMap
        // Each host keeps its key; the three known states get readable labels and any other state
        // code is shown as its number.
        DialogController.showDialog(dialogManager,
            CallbackFunction(16,
                stateMap.mapValues { (_, value) ->
                    when (value) {
                        DomainVerificationUserState.DOMAIN_STATE_NONE -> "unapproved"
                        DomainVerificationUserState.DOMAIN_STATE_SELECTED -> "selected but unapproved"
                        DomainVerificationUserState.DOMAIN_STATE_VERIFIED -> "verified"
                        else -> value.toString()
                    }
                }
            )
        )
    }

    suspend fun showSupportInfo() {
        try {
            val info = withContext(Dispatchers.IO) {
                buildSupportInfo(context = context)
            }
            DialogController.showDialog(dialogManager, InfoDialog(
                context.getText(R.string.dialog_support_info_title), 0,
                info
            ))
        } catch (exception: ServerConnectionException) {
            errorHandler.handleError(exception, null)
        }
    }

    suspend fun toggleIconAssistantAutoApply() {
        val iconAssistant = ServiceLocator.koin().get<AssistantIconSync>()
        // The Toast only informs; the flag below is toggled whether or not the assistant is
        // enabled.
        if (iconAssistant.isAssistantEnabled().not()) {
            Toast.makeText(context, "Please enable the Icon Assistant first", Toast.LENGTH_LONG).show()
        }

        // This local shadows the class field and holds the assistant's own preferences, not the
        // Koin SharedPreferences.
        val preferences = iconAssistant.preferences
        // Reads the current flag with default false and negates it, so the first toggle stores
        // true.
        val value = preferences.getBoolean(
            "dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", false
        ).not()
        MathUtils.storeBoolean(
            preferences, "dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", value
        )
        delay(2000L)

        // The state dialog appears two seconds after the write and stays up for another two
        // seconds.
        val dialog = DialogController.showDialog(dialogManager, MessageDialog(if (value) R.string.state_enabled else R.string.state_disabled, 6))
        delay(2000L)
        // On disable the dialog is dismissed and nothing else happens; on enable it is left open
        // while the icon pack is applied.
        if (value.not()) {
            DialogController.dismissDialog(dialogManager, dialog, false, null, 4)
            return
        }

        val iconPackManager = ServiceLocator.koin().get<IconLoader>()
        iconPackManager.applyIconPack(settingsLazy.value, IconPackMode.IA_AUTO_REPLACE_AND_RESTORE)
    }

    suspend fun showRecentHistory() {
        if (LauncherApplication.isInitialized.not()) {
            return
        }

        val currentTimeMillis = System.currentTimeMillis()
        // The window spans the last seven days, 604,800,000 ms, ending at the time read just
        // before the load.
        val items = withContext(Dispatchers.IO) {
            getRecentItems(
                context = context,
                loadFrom = currentTimeMillis - TimeUnit.DAYS.toMillis(7),
                loadTo = currentTimeMillis
            )
        }

        val sb = StringBuilder()
        val formatter = SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault())
        for (item in items) {
            sb.append(item.itemKey + " ")
            // The item id is formatted as a timestamp in the device's default locale and time
            // zone; an empty result gives an empty dialog body.
            sb.append(formatter.format(item.id))
            sb.append("\n")
        }

        DialogController.showDialog(dialogManager, InfoDialog(
            context.getText(R.string.dialog_recent_history), 0, sb
        ))
    }

    suspend fun showInvalidIcons() {
        Toast.makeText(context, "Loading...", Toast.LENGTH_SHORT).show()

        // The pack is resolved on the caller's context; a null result shows a generic error Toast
        // and ends the action.
        val iconPackInfo = ServiceLocator.koin().get<IconPackManager>().resolveIconPack()
        if (iconPackInfo == null) {
            Toast.makeText(context, context.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
            return
        }

        val invalidEntries = withContext(Dispatchers.IO) {
            findInvalidIcons(iconPackInfo = iconPackInfo)
        }

        val text = StringBuilder()
        if (invalidEntries.isEmpty()) {
            text.append("No invalid icons \uD83C\uDF89")
        } else {
            text.append("${invalidEntries.size.toString()} <item> entries in the icon pack's res/xml/drawable.xml file don't point to a valid drawable. Please contact the icon pack developer that they should remove these entries or let them point to a drawable.")
            text.append("\n\nInvalid entries:\n")
            // joinToString uses its default ", " separator, with InvalidEntryFormatter turning
            // each entry into text.
            text.append(invalidEntries.joinToString(
                transform = InvalidEntryFormatter
            ))
        }

        // The label comes from a second Koin lookup after the scan and becomes the dialog title.
        val iconPackLabel = ServiceLocator.koin().get<IconPackManager>().getIconPackLabel()
        DialogController.showDialog(dialogManager,
            InfoDialog(
                iconPackLabel,
                0,
                text.toString()
            )
        )
    }

    suspend fun showSystemInfo() {
        // Follows the same pattern as showServerInfo: only a server connection failure is handled,
        // and it shows no dialog.
        try {
            val info = withContext(Dispatchers.IO) {
                buildSystemInfo(context = context, preferences = preferences)
            }
            DialogController.showDialog(dialogManager, InfoDialog(
                context.getText(R.string.dialog_system_info_title), 0,
                info
            ))
        } catch (exception: ServerConnectionException) {
            errorHandler.handleError(exception, null)
        }
    }

    /**
     * Supplies the Koin instance used by the get calls inside the lazy fields.
     */
    override fun getKoin(): Koin = ServiceLocator.koin()

    /**
     * Collects the system info report off the main thread (as showSystemInfo shows it); a server failure goes to the
     * error handler, kept across the IO step, and null comes back. SuspendContinuation5 is its frame.
     */
    suspend fun collect(): CharSequence? {
        val handler = errorHandler
        return try {
            withContext(Dispatchers.IO) { buildSystemInfo(context = context, preferences = preferences) }
        } catch (exception: ServerConnectionException) {
            handler.handleError(exception, null)
            null
        }
    }
}
