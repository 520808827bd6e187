/*
 * Runs launcher click and dialog actions as suspend lambdas. invoke routes the three arguments by
 * caseId to one of two factories. Each factory builds a fresh instance that holds captured, plus a
 * receiver that is either a second closed-over value or the dialog, view or context argument, and
 * starts it by passing a successful Unit to invokeSuspend. invokeSuspend then does the work for
 * that caseId, mostly one synchronous call that returns Unit. Cases 6, 7 and 12 set label to 1
 * before a suspending call that gets this instance as its continuation, so a later resume
 * re-enters invokeSuspend past that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import launcher.PackageInfoBase
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import dralalio.launcher.R
import dralalio.launcher.backend.model.common.TakeoutRequestOkResponse
import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.lock_screen.LockScreenService
import dralalio.launcher.util.exception.ServerConnectionException
import com.google.android.material.textfield.TextInputLayout
import kotlinx.serialization.SerializationException
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Several suspend lambdas of arity three merged into one class; [caseId] selects which body runs.
 *
 * Each invocation creates a fresh instance carrying the captured values ([captured] and,
 * for some cases, [receiver]) and runs it once. Cases 6, 7 and 12 may suspend and resume
 * through [label].
 */
class LauncherActionContinuation(
    val captured: Any?,
    completion: Continuation<Any?>?,
    val caseId: Int,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?>, DialogCallback {

    /**
     * Position in the state machine: 0 before the body starts, 1 once a suspending case has made
     * its single suspending call. Any other value on entry makes invokeSuspend throw.
     */
    var label: Int = 0
    /**
     * Second input of a run. The factory fills it either from the calling instance's own receiver
     * (cases 0, 5, 9, 10 and 11, through the secondary constructor) or from the view, dialog or
     * context argument of invoke (cases 1, 2, 3, 4, 6, 7, 8 and 12).
     */
    var receiver: Any? = null

    /**
     * Used for cases that close over two values: it passes captured, completion and caseId to the
     * primary constructor, then stores the extra value in receiver.
     */
    constructor(
        receiver: Any?,
        captured: Any?,
        completion: Continuation<Any?>?,
        caseId: Int,
    ) : this(captured, completion, caseId) {
        this.receiver = receiver
    }

    /**
     * For case 6, and any id outside 0 to 11, only p2 is used and must be a Context; for 0 to 11,
     * p1 must be the SimpleDialogSheet and p2 the clicked View. The casts are unchecked here, so a
     * wrongly typed argument fails at this point.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseId) {
        6 -> launchTakeout(p2 as Context, p3 as Continuation<Any?>?)
        0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11 ->
            startWithContext(p1 as SimpleDialogSheet, p2 as View, p3 as Continuation<Any?>?)
        else -> launchTakeout(p2 as Context, p3 as Continuation<Any?>?)
    }

    /**
     * Case 6 keeps id 6, and any other id produces a case-12 instance. The value passed back is
     * whatever invokeSuspend returns, which may be COROUTINE_SUSPENDED for the caller to pass up.
     */
    fun launchTakeout(context: Context, completion: Continuation<Any?>?): Any? {
        return when (caseId) {
            6 -> {
                val next = LauncherActionContinuation(captured as PackageInfoBase?, completion, 6)
                next.receiver = context
                next.invokeSuspend(Result.success(Unit))
            }

            else -> {
                val next = LauncherActionContinuation(captured as ResizableWidgetItem?, completion, 12)
                next.receiver = context
                next.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Each branch copies captured (and receiver where the body needs both) into a new instance
     * with the same caseId, puts the view or dialog argument into receiver where required, and
     * runs it at once. Any id not listed falls to case 11.
     */
    fun startWithContext(dialog: SimpleDialogSheet, view: View, completion: Continuation<Any?>?): Any? {
        return when (caseId) {
            0 -> LauncherActionContinuation(
                receiver as DialogItemListener?,
                captured as DialogItem?,
                completion,
                0,
            ).invokeSuspend(Result.success(Unit))

            1 -> {
                val next = LauncherActionContinuation(captured as PurchaseButtonData?, completion, 1)
                next.receiver = view
                next.invokeSuspend(Result.success(Unit))
            }

            2 -> {
                val next = LauncherActionContinuation(
                    captured as Function3<Any?, Any?, Any?, Any?>?,
                    completion,
                    2,
                )
                next.receiver = dialog
                next.invokeSuspend(Result.success(Unit))
            }

            3 -> {
                val next = LauncherActionContinuation(captured as AccessibilityContext?, completion, 3)
                next.receiver = view
                next.invokeSuspend(Result.success(Unit))
            }

            4 -> {
                val next = LauncherActionContinuation(captured as NotificationDotsController?, completion, 4)
                next.receiver = view
                next.invokeSuspend(Result.success(Unit))
            }

            5 -> LauncherActionContinuation(
                receiver as ScopeHolder?,
                captured as PendingAction?,
                completion,
                5,
            ).invokeSuspend(Result.success(Unit))

            7 -> {
                val next = LauncherActionContinuation(captured as UploadState?, completion, 7)
                next.receiver = dialog
                next.invokeSuspend(Result.success(Unit))
            }

            8 -> {
                val next = LauncherActionContinuation(captured as CharSequence?, completion, 8)
                next.receiver = dialog
                next.invokeSuspend(Result.success(Unit))
            }

            9 -> LauncherActionContinuation(
                receiver as ItemPicker?,
                captured as PackageInfoBase?,
                completion,
                9,
            ).invokeSuspend(Result.success(Unit))

            10 -> LauncherActionContinuation(
                receiver as DialogManager?,
                captured as Context?,
                completion,
                10,
            ).invokeSuspend(Result.success(Unit))

            else -> LauncherActionContinuation(
                receiver as Context?,
                captured as String?,
                completion,
                11,
            ).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The synchronous cases accept only label 0 and call result.getOrThrow() first, so a failed
     * Result passed in is rethrown before any side effect. They then return Unit.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseId) {
            0 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                // A null listener makes the choice a no-op, and captured is cast to a non-null
                // DialogItem only when a listener exists.
                val listener = receiver as DialogItemListener?
                listener?.let { it.onItemChosen(captured as DialogItem) }
                Unit
            }

            1 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val view = receiver as View
                (captured as PurchaseButtonData).onClick.invoke(view)
                Unit
            }

            2 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val dialog = receiver as SimpleDialogSheet
                // requireNotNull throws IllegalArgumentException if the sheet has no content view.
                // The !! below likewise throws NullPointerException when that view lacks the input
                // layout id.
                val view = requireNotNull(dialog.contentView)
                val inputLayout = view.findViewById<TextInputLayout>(R.id.edit_text_input_layout)
                val editText = inputLayout!!.findViewById<EditText>(R.id.edit_text)
                val actions = captured as Function3<Any?, Any?, Any?, Any?>?
                val shouldDismiss = if (actions != null) {
                    // The callback receives the dialog, the input layout and the edit text, and
                    // its Boolean answer decides the close. If it returns false, the sheet stays
                    // open; if there is no callback, the sheet is dismissed.
                    actions.invoke(dialog, inputLayout, editText) as Boolean
                } else {
                    true
                }
                if (shouldDismiss) {
                    dialog.dismiss()
                }
                Unit
            }

            3 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val view = receiver as View
                val controller = captured as AccessibilityContext
                // The flag is read before writing, so an already enabled lock action is not
                // rewritten; either way it ends up true.
                val wasEnabled = controller.isLockActionEnabled()
                val prefs = controller.prefs
                if (!wasEnabled) {
                    BoolPrefs.set(prefs, "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", true)
                }
                // With the root workaround on (useWorkaround mirrors its stored flag), the click turns
                // it off: the accessibility service locks the screen instead.
                if (controller.useWorkaround) {
                    val current = prefs.getBoolean("dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND", false)
                    BoolPrefs.set(prefs, "dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND", !current)
                }
                // If the lock-screen accessibility service is not enabled, the system
                // accessibility settings are opened with the LockScreenService component, in
                // flattened form, passed to highlightSettingsItem.
                if (!controller.isAccessibilityServiceEnabled()) {
                    val context = controller.context
                    val component = ComponentName(context, LockScreenService::class.java).flattenToString()
                    val intent = Intent("android.settings.ACCESSIBILITY_SETTINGS")
                    IntentUtils.highlightSettingsItem(intent, component)
                    ViewUtils.startActivitySafely(context, intent, view)
                }
                Unit
            }

            4 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val view = receiver as View
                val controller = captured as NotificationDotsController
                val manager = controller.settingsOpener as NotificationSettingsOpener
                val intent = Intent("android.settings.NOTIFICATION_SETTINGS")
                // The notification settings screen is opened through the opener's context, with
                // the notification_badging entry passed for highlighting. The analytics event is
                // logged after the start attempt.
                IntentUtils.highlightSettingsItem(intent, "notification_badging")
                ViewUtils.startActivitySafely(manager.context, intent, view)
                AnalyticsEvents.log(controller.analytics, "notif_badging_dialog_positive")
                Unit
            }

            5 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                // The task is handed to the owner's scope, and this body returns Unit right after
                // the launch call without waiting on the task.
                val bindingHolder = receiver as FontManager
                // The trailing 3 is a flags mask passed through unchanged to
                // CoroutineUtils.launch (bits 1 and 2: default context and start).
                CoroutineUtils.launch(
                    bindingHolder.owner,
                    null,
                    PendingActionTask(captured as PendingAction, null),
                    3,
                )
                Unit
            }

            6 -> {
                if (label != 0) {
                    // Resume path: only label 1 is valid. The value delivered on resume becomes
                    // the lambda's result, and a failure is rethrown by getOrThrow.
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val ctx = receiver as Context
                    val item = captured as PackageInfoBase
                    // label is set before the call, so that if perform suspends and later resumes
                    // this instance, the label-1 branch runs and perform is not called again.
                    label = 1
                    val outcome = item.perform(ctx, this)
                    // COROUTINE_SUSPENDED is handed up unchanged so the caller suspends too.
                    // Otherwise perform finished synchronously, and its outcome is the result.
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    outcome
                }
            }

            7 -> {
                val requester = captured as UploadState
                // The entry label is read once, because label becomes 1 before the suspending call
                // and both branches below must follow the state at entry.
                val startLabel = label
                if (startLabel != 0 && startLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (startLabel == 0) {
                    // Only a fresh start checks the incoming result outside the try. On resume the
                    // check runs inside it, so a failure delivered from requestTakeout reaches the
                    // catch clauses below.
                    result.getOrThrow()
                }
                val state = receiver as SimpleDialogSheet
                // Every handled failure dismisses the sheet first. An ApiException is shown in an
                // error dialog, a parse failure is logged and shown as the parse error dialog, and
                // a connection failure is reported and logged without a new dialog. Other
                // exceptions propagate to the completion.
                try {
                    val raw = if (startLabel == 0) {
                        // Storing the sheet in receiver again keeps it on this instance across the
                        // suspension, where the cast above reads it back on resume.
                        receiver = state
                        label = 1
                        val pending = requester.requestTakeout(this)
                        if (pending === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        pending
                    } else {
                        result.getOrThrow()
                    }
                    // A successful response must be a TakeoutRequestOkResponse. Its message is
                    // posted as a message dialog after the sheet is dismissed.
                    val message = (raw as TakeoutRequestOkResponse).message
                    state.dismiss()
                    FeatureFlags.post(requester.dialogHost, MessageDialogSpec(message, 4))
                } catch (e: ApiException) {
                    state.dismiss()
                    FeatureFlags.post(requester.dialogHost, ErrorDialogSpec(13, e))
                } catch (e: SerializationException) {
                    ErrorLogger.log(e)
                    state.dismiss()
                    FeatureFlags.post(requester.dialogHost, ErrorDialogs.PARSE_ERROR)
                } catch (e: ServerConnectionException) {
                    state.dismiss()
                    requester.errorReporter.report(e, state.context.getString(R.string.analytics_request_data))
                    ErrorLogger.log(e)
                }
                Unit
            }

            8 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val ctx = (receiver as SimpleDialogSheet).context
                val text = captured as CharSequence
                // The clipboard service name gives the system ClipboardManager. The text serves
                // both as the clip label and as its content, and a short toast confirms the copy.
                val clipboardService = ctx.getSystemService("clipboard") as ClipboardManager
                val clip = ClipData.newPlainText(text, text)
                clipboardService.setPrimaryClip(clip)
                android.widget.Toast.makeText(ctx, R.string.dialog_debug_copied_text_confirmation, android.widget.Toast.LENGTH_SHORT).show()
                Unit
            }

            9 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val bannerController = receiver as ItemPickerImpl
                // The receiver must be an ItemPickerImpl, or the cast throws; the picked package
                // goes to its pickListener.
                bannerController.pickListener.onItemPicked(captured as PackageInfoBase)
                Unit
            }

            10 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val dialogManager = receiver as DialogManager
                // The action gets the manager, the value 2 and the context. It is shown through
                // DialogManagerImpl, so the receiver must be that implementation.
                val callback = DialogAction(dialogManager, 2, captured as Context)
                (dialogManager as DialogManagerImpl).show(callback)
                Unit
            }

            11 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                // The link string closed over in captured is opened with the receiver's context.
                LinkUtils.openLink(receiver as Context, captured as String)
                Unit
            }

            else -> {
                // This is the same two-step state machine as case 6, but over a
                // ResizableWidgetItem. Any id above 11 other than 6 lands here too.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val appCtx = receiver as Context
                    // The ResizableWidgetItem is used through the PackageInfoBase type, because
                    // perform is called through that type.
                    val item: PackageInfoBase = captured as ResizableWidgetItem
                    label = 1
                    val outcome = item.perform(appCtx, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    outcome
                }
            }
        }
    }
}
