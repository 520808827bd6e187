/*
 * Runs one of several actions when a dialog-sheet button is clicked, with caseId picking the
 * action: case 0 starts a confirm call in the sheet's scope, case 1 applies an icon pack to a
 * widget, case 2 opens the notification settings, and any other caseId dismisses the sheet and
 * runs a command. The secondary constructors fix caseId and put the matching objects into context
 * and data. Each branch casts context and data to the types its case expects. invoke wraps
 * dispatch in a suspend block and starts it on the caller's continuation.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import dralalio.launcher.ui.HomeActivity
import launcher.IconLoader
import launcher.PackageInfoBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

// caseId selects which of the sheet actions this instance performs.
class ConfirmAction(
    private val caseId: Int,
    private val context: Any?,
    private val data: Any?
) : DialogCallback {
    /**
     * Only the icon-pack constructor sets this; case 1 casts it to IconLoader, so that case needs
     * it to be non-null.
     */
    private var owner: Any? = null

    /**
     * Builds case 1: the widget becomes context and the package item becomes data.
     */
    constructor(
        owner: IconLoader,
        widget: ResizableWidgetItem,
        item: PackageInfoBase
    ) : this(1, widget, item) {
        this.owner = owner
    }

    /**
     * Builds case 2 with no context; the checker travels in data.
     */
    constructor(preferences: MorningModeChecker) : this(2, null, preferences)

    /**
     * The lambda shape Java callers build (SettingsDispatcher): context, data, an unused
     * completion, then the caseId.
     */
    constructor(context: Any?, data: Any?, completion: Continuation<*>?, caseId: Int) : this(caseId, context, data)

    /**
     * contextHolder is the sheet that owns the clicked button; view is the clicked view, which
     * case 2 passes on to ViewUtils.launchIntent.
     */
    suspend fun dispatch(contextHolder: SimpleDialogSheet, view: View) {
        when (caseId) {
            0 -> {
                val scope = context as AppServices
                val request = data as WidgetSettingsManager
                val store = contextHolder
                // The confirm call runs in the sheet's scope (its owner's lifecycle), with the sheet passed to it.
                store.scopeOwner.launch { scope.confirm(request, store) }
            }
            1 -> {
                val settings = (context as ResizableWidgetItem).let { it }
                val item = data as PackageInfoBase
                (owner as IconLoader).applyIconPack(settings, item, false)
            }
            2 -> {
                // Opens the notification settings of the "morning-mode" channel.
                val preferences = data as MorningModeChecker
                // The flag is read once into a local. When it is true the screen is targeted by
                // channel, otherwise the older app-settings extras are used.
                val isChannelSpecificSettings = FeatureFlags.useChannels
                val intent: Intent
                if (isChannelSpecificSettings) {
                    // If the channel is not available, the code falls back to the app-level screen
                    // and asks for the channel entry through the fragment-args key, both as a
                    // plain extra and inside the show_fragment_args bundle. For example,
                    // useChannels true with the channel available gives
                    // CHANNEL_NOTIFICATION_SETTINGS with CHANNEL_ID.
                    val showAppSettings = !preferences.isChannelAvailable()
                    val action = if (showAppSettings) "android.settings.APP_NOTIFICATION_SETTINGS" else "android.settings.CHANNEL_NOTIFICATION_SETTINGS"
                    intent = Intent(action)
                    if (showAppSettings) {
                        val bundle = Bundle()
                        intent.putExtra(":settings:fragment_args_key", "morning-mode")
                        bundle.putString(":settings:fragment_args_key", "morning-mode")
                        intent.putExtra(":settings:show_fragment_args", bundle)
                    } else {
                        intent.putExtra("android.provider.extra.CHANNEL_ID", "morning-mode")
                    }
                    // The package extra is added in both channel sub-cases.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", "dralalio.launcher")
                } else {
                    val ctx: Context = contextHolder.rootView.context
                    // This always holds here, because the local flag is false in this branch.
                    check(!isChannelSpecificSettings)
                    intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("app_package", "dralalio.launcher")
                    // The older extras name the app by package and uid, with the uid taken from
                    // the sheet root view's context.
                    intent.putExtra("app_uid", ctx.applicationInfo.uid)
                }
                ViewUtils.launchIntent(contextHolder.rootView.context, intent, view)
            }
            else -> {
                contextHolder.dismiss()
                // Shown in a home made anew (a turn of the device), the command runs in that home.
                val scope = (context as SecretCommandHandler).let { handler ->
                    (contextHolder.owner as? HomeActivity)?.takeIf { it !== handler.activity }?.let { SecretCommandHandler(it) } ?: handler
                }
                // data carries the command text; true is passed as handleCommand's second
                // argument.
                val argumentIdText = data as String
                scope.handleCommand(argumentIdText, true)
            }
        }
    }

    // As a dialog button's callback (sheet, clicked view, continuation): runs dispatch.
    override fun invoke(sheet: Any?, view: Any?, completion: Any?): Any? {
        // startCoroutineUninterceptedOrReturn runs the block at once on the calling thread with no
        // dispatcher. It returns COROUTINE_SUSPENDED if dispatch suspends, and otherwise returns
        // the block's result directly.
        val block: suspend () -> Unit = { dispatch(sheet as SimpleDialogSheet, view as View) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
