/*
 * Implements a three-argument suspend lambda that carries out the action behind a settings toggle
 * or dialog click for several screens; id picks both the owner's type and the action. invoke sends
 * ids 0 and 4 to startForClick and every other id to startForToggle. Each start method builds a
 * fresh instance holding the owner, checked state and id, then runs invokeSuspend with Unit.
 * invokeSuspend writes preferences and notifies listeners. Only id 2 can suspend, recording label
 * 1 before it waits for notification access.
 */
package app.launcher

import android.view.View
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import dralalio.launcher.dialog.DialogManagerImpl

class SettingsToggleContinuation(
    val owner: Any?,
    completion: Continuation<Any?>?,
    val id: Int
) : SuspendLambda(
    3,
    completion
), DialogCallback {
    /**
     * 0 before the first run. Only id 2 ever sets it, to 1 before suspending, so a resume under
     * any other state throws.
     */
    var label = 0

    /**
     * For click paths this value is copied from the current instance; for toggle paths the
     * caller's argument replaces it.
     */
    var checked: Boolean = false

    constructor(checked: Boolean, owner: Any?, completion: Continuation<Any?>?, id: Int) : this(owner, completion, id) {
        this.checked = checked
    }

    /**
     * Id 0 casts owner to CalendarEventsSheet; any other id casts it to ShortcutOptions and runs
     * as id 4. scope and view are not used. The result is returned straight from invokeSuspend.
     */
    fun startForClick(scope: SimpleDialogSheet, view: View?, completion: Continuation<Any?>?): Any? {
        val unit = Unit
        return when (id) {
            0 -> SettingsToggleContinuation(checked, owner as CalendarEventsSheet, completion, 0).invokeSuspend(Result.success(unit))
            else -> SettingsToggleContinuation(checked, owner as ShortcutOptions, completion, 4).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Ids 1, 2, 3 and 5 keep their id, and any other id runs as 6. The result is
     * COROUTINE_SUSPENDED only when id 2 suspends on the access request.
     */
    fun startForToggle(checked: Boolean, completion: Continuation<Any?>?): Any? {
        val unit = Unit
        return when (id) {
            1 -> SettingsToggleContinuation(owner as AppOptionsMenu, completion, 1).apply {
                this.checked = checked
            }.invokeSuspend(Result.success(unit))

            2 -> SettingsToggleContinuation(owner as NotificationOnboarding, completion, 2).apply {
                this.checked = checked
            }.invokeSuspend(Result.success(unit))

            3 -> SettingsToggleContinuation(owner as OnboardingViewModel, completion, 3).apply {
                this.checked = checked
            }.invokeSuspend(Result.success(unit))

            5 -> SettingsToggleContinuation(owner as FontManager, completion, 5).apply {
                this.checked = checked
            }.invokeSuspend(Result.success(unit))

            else -> SettingsToggleContinuation(owner as SuspendCoroutine, completion, 6).apply {
                this.checked = checked
            }.invokeSuspend(Result.success(unit))
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // p2 must be a Boolean for toggle ids, or the cast throws ClassCastException.
        return when (id) {
            0, 4 -> {
                startForClick(p1 as SimpleDialogSheet, p2 as View?, p3 as Continuation<Any?>?)
            }

            else -> {
                startForToggle(p2 as Boolean, p3 as Continuation<Any?>?)
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        return when (id) {
            // When checked, calendar events are switched off. The change notification with flag 1
            // is sent in both cases.
            0 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                if (checked) {
                    PreferenceHelper.putBoolean((owner as CalendarEventsSheet).prefs,
                        "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false)
                }
                (owner as CalendarEventsSheet).changeNotifier.notifyChanged(true, 1L)
                unit
            }
            // Stores icon type 2 when checked and 1 otherwise.
            1 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val fontIcons = owner as AppOptionsMenu
                (fontIcons.preferences.edit()).run {
                    putInt("dralalio.launcher.key.FAB_ICON_TYPE", if (this@SettingsToggleContinuation.checked) 2 else 1)
                    apply()
                }
                unit
            }
            // Two states. On the first run (label 0), an unchecked toggle declines and returns. A
            // checked one requests notification access only if the listener is not yet enabled,
            // and passes this continuation so a later resume arrives with label 1. If access is
            // already on, or the request returns without suspending, control falls through to the
            // same enabling steps as a resume.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    // state 1: resumed after the notification access request
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    if (!checked) {
                        NotificationOnboarding.decline(owner as NotificationOnboarding)
                        return unit
                    }
                    val proxy = owner as NotificationOnboarding
                    if (!(proxy.settings as NotificationDotsController).isNotificationListenerEnabled()) {
                        // Set before the call, because the request may resume this continuation
                        // and the resume must find state 1.
                        label = 1
                        if (proxy.requestNotificationAccess(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Reached on resume or straight from the first run: turns notification dots on,
                // notifies with flag 16 and logs the positive choice.
                val proxy = owner as NotificationOnboarding
                PreferenceHelper.putBoolean((proxy.settings as NotificationDotsController).preferences,
                    "dralalio.launcher.key.NOTIFICATION_DOTS", true)
                proxy.changeNotifier.notifyChanged(true, 16L)
                CursorUtil.logEvent(proxy.context, "notif_dialog_positive")
                unit
            }
            3 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                // The battery preference simply mirrors checked.
                PreferenceHelper.putBoolean((owner as OnboardingViewModel).preferences,
                    "dralalio.launcher.key.SHOW_BATTERY", checked)
                unit
            }
            4 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val fontIcons = owner as ShortcutOptions
                // Checked marks the permission as seen and reconnects; unchecked records the
                // promotion as dismissed and posts the promotion prompt with this owner.
                if (checked) {
                    fontIcons.setPermissionSeen(true)
                    fontIcons.updateConnection()
                } else {
                    PreferenceHelper.putBoolean(fontIcons.preferences,
                        "dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", true)
                    fontIcons.eventBus.post(LauncherPrompt.SESAME_PRO_PROMOTION, fontIcons)
                }
                unit
            }

            // The hybrid-mode flag mirrors checked.
            5 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val fontIcons = owner as FontManager
                val shouldCommit = FontManager.shouldCommitSync()
                fontIcons.preferences.edit().run {
                    putBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", checked)
                    // shouldCommitSync decides between a synchronous commit and an asynchronous apply of
                    // the hybrid-mode flag; applyFontChange runs after either.
                    if (shouldCommit) commit() else apply()
                }

                fontIcons.applyFontChange()
                unit
            }
            else -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val weatherConv = owner as SuspendCoroutine
                PreferenceHelper.putBoolean(weatherConv.prefs, "dralalio.launcher.key.WEATHER_ENABLED", checked)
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
