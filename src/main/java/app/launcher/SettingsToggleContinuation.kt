package app.launcher

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import dralalio.launcher.dialog.DialogManagerImpl

/**
 * One class serves several settings handlers; id selects the owner type and the branch in
 * invokeSuspend, and owner must match that type or the cast fails.
 */
class SettingsToggleContinuation(
    val owner: Any?,
    completion: Continuation<Any?>?,
    val id: Int
) : SuspendBlock(
    3,
    completion
), Function3<Any?, Any?, Any?, Any?> {
    var label = 0

    var checked: Boolean = false

    constructor(checked: Boolean, owner: Any?, completion: Continuation<Any?>?, id: Int) : this(owner, completion, id) {
        this.checked = checked
    }

    fun startForClick(scope: SimpleDialogSheet, view: View?, completion: Continuation<Any?>?): Any? {
        val unit = Unit
        // Ids 0 and 4 come from a click on a SimpleDialogSheet and carry the checked value fixed
        // at construction; any other id falls to 4.
        return when (id) {
            0 -> SettingsToggleContinuation(checked, owner as CalendarEventsSheet, completion, 0).invokeSuspend(unit)
            else -> SettingsToggleContinuation(checked, owner as SesamePromotionCard, completion, 4).invokeSuspend(unit)
        }
    }

    fun startForToggle(checked: Boolean, completion: Continuation<Any?>?): Any? {
        val unit = Unit
        // Each call builds a fresh instance with label 0, so a fresh invokeSuspend never trips the
        // resume check; unmatched ids map to 6.
        return when (id) {
            1 -> SettingsToggleContinuation(owner as AppOptionsMenu, completion, 1).apply {
                this.checked = checked
            }.invokeSuspend(unit)

            2 -> SettingsToggleContinuation(owner as NotificationDotsPrompt, completion, 2).apply {
                this.checked = checked
            }.invokeSuspend(unit)

            3 -> SettingsToggleContinuation(owner as BatterySettingsView, completion, 3).apply {
                this.checked = checked
            }.invokeSuspend(unit)

            5 -> SettingsToggleContinuation(owner as CustomFontSettings, completion, 5).apply {
                this.checked = checked
            }.invokeSuspend(unit)

            else -> SettingsToggleContinuation(owner as WeatherSettingsView, completion, 6).apply {
                this.checked = checked
            }.invokeSuspend(unit)
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // The id picks the entry: click ids read p1, p2 and p3, toggle ids read only p2 as the new
        // Boolean.
        return when (id) {
            0, 4 -> {
                startForClick(p1 as SimpleDialogSheet, p2 as View?, p3 as Continuation<Any?>?)
            }

            else -> {
                startForToggle(p2 as Boolean, p3 as Continuation<Any?>?)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        return when (id) {
            0 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultHelper.throwOnFailure(result)
                // Only a checked value writes CALENDAR_EVENTS_ENABLED, and it writes false; the
                // change notification is sent either way.
                if (checked) {
                    PreferenceHelper.putBoolean((owner as CalendarEventsSheet).prefs,
                        "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false)
                }
                (owner as CalendarEventsSheet).changeNotifier.notifyChanged(true, 1L)
                unit
            }
            1 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultHelper.throwOnFailure(result)
                val fontIcons = owner as AppOptionsMenu
                (fontIcons.prefs.edit()).run {
                    // FAB_ICON_TYPE is stored as 2 when checked and 1 otherwise.
                    putInt("dralalio.launcher.key.FAB_ICON_TYPE", if (this@SettingsToggleContinuation.checked) 2 else 1)
                    apply()
                }
                unit
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                // label records the resume point: 0 on first entry, 1 after suspending in
                // requestNotificationAccess; any other value is rejected.
                val state = label
                if (state != 0) {
                    // state 1: resumed after the notification access request
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultHelper.throwOnFailure(result)
                } else {
                    ResultHelper.throwOnFailure(result)
                    // Declining skips the access request and never writes NOTIFICATION_DOTS.
                    if (!checked) {
                        NotificationDotsPrompt.decline(owner as NotificationDotsPrompt)
                        return unit
                    }
                    val proxy = owner as NotificationDotsPrompt
                    if (!(proxy.settings as NotificationSettings).isNotificationAccessGranted()) {
                        // label must be set before the call, since requestNotificationAccess
                        // receives this object and may resume it at state 1 before returning.
                        label = 1
                        // When the request suspends, COROUTINE_SUSPENDED is passed up and the
                        // preference write below runs only on the later resume.
                        if (proxy.requestNotificationAccess(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Both paths reach here: access already granted on first entry, or resumed after
                // the request in state 1.
                val proxy = owner as NotificationDotsPrompt
                PreferenceHelper.putBoolean((proxy.settings as NotificationSettings).prefs,
                    "dralalio.launcher.key.NOTIFICATION_DOTS", true)
                proxy.changeNotifier.notifyChanged(true, 16L)
                Utils.logEvent(proxy.context, "notif_dialog_positive")
                unit
            }
            3 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultHelper.throwOnFailure(result)
                PreferenceHelper.putBoolean((owner as BatterySettingsView).prefs,
                    "dralalio.launcher.key.SHOW_BATTERY", checked)
                unit
            }
            4 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultHelper.throwOnFailure(result)
                val fontIcons = owner as SesamePromotionCard
                if (checked) {
                    fontIcons.setAccepted(true)
                    fontIcons.refresh()
                } else {
                    PreferenceHelper.putBoolean(fontIcons.prefs,
                        "dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", true)
                    fontIcons.dialogManager.dismiss(LauncherPrompt.SESAME_PRO_PROMOTION, fontIcons)
                }
                unit
            }

            5 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultHelper.throwOnFailure(result)
                val fontIcons = owner as CustomFontSettings
                val shouldCommit = CustomFontSettings.useCommit()
                fontIcons.prefs.edit().run {
                    putBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", checked)
                    // useCommit decides between a synchronous commit and an asynchronous apply of
                    // the hybrid-mode flag; reloadFont runs after either.
                    if (shouldCommit) commit() else apply()
                }

                fontIcons.reloadFont()
                unit
            }
            else -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultHelper.throwOnFailure(result)
                val weatherConv = owner as WeatherSettingsView
                PreferenceHelper.putBoolean(weatherConv.prefs, "dralalio.launcher.key.WEATHER_ENABLED", checked)
                // WEATHER_ENABLED is always written; notifying, refreshing and dismissing the
                // current dialog happen only when it is turned on.
                if (checked) {
                    weatherConv.changeNotifier.notifyChanged(true, 1024L)
                    weatherConv.refreshWeather()
                    ((weatherConv.dialogManager as DialogManagerImpl).currentDialog())?.dismiss()
                }
                unit
            }
        }
    }
}
