package app.launcher

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Five suspend view actions on an [IconPackPicker], chosen by [mode].
 */
class LaunchActionSuspend(
    private val owner: IconPackPicker,
    private val mode: Int // 0=refresh, 1=log optional update tip dismissal, 2=onShow(false), 3=notifyAsync, else=clear log-in-again flag
) : DialogCallback {
    /** The Java callers' lambda shape (owner, an unused completion, mode). */
    constructor(owner: IconPackPicker, completion: Continuation<*>?, mode: Int) : this(owner, mode)

    suspend operator fun invoke(context: Any?, view: View) {
        when (mode) {
            0 -> {
                owner.refresh()
            }
            1 -> {
                // Logs the dismissal only when tryAcquire returns true, so a repeated click that
                // fails to acquire records no event.
                val tipDismissed = owner.tipRegistry.tryAcquire(true, 0x10000)
                if (tipDismissed) {
                    CursorUtil.logEvent(owner.tipId, "clicked_optional_update_tip_dismissed")
                }
            }
            2 -> {
                // Modes 2 and the default branch both cast config to LockScreenDefaults and throw
                // ClassCastException if it is another type.
                val authRepo = owner.config as LockScreenDefaults
                authRepo.onShow(false)
            }
            3 -> {
                owner.notifyAsync()
            }
            else -> {
                // Any mode other than 0 to 3 lands here and stores false under the log-in-again
                // key.
                MathUtils.store((owner.config as LockScreenDefaults).onTimeTick, "dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", false)
            }
        }
    }

    // As a dialog button's callback (dialog, clicked view, continuation): runs the mode's action.
    override fun invoke(sheet: Any?, view: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = { invoke(sheet, view as View) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
