/*
 * Opens launcher items, logs open events and uninstalls packages. openItem starts the item either
 * through LauncherApps or through its stored Intent, then hands off to launchThrottled.
 * launchThrottled records the item in appState, logs events at most once per 30-minute window per
 * item and launches an ItemLaunchJob in the session scope. scheduleRefresh asks the user through a
 * prompt that shows minutes of usage. handleAction sends IconPackInfo items to uninstall and
 * DialogHandle items to the handler.
 */
package app.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import java.util.concurrent.TimeUnit
import launcher.PackageInfoBase
import b.Feed

class AppActionHandler(
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScopeHolder,
    val settingsStore: DialogManager,
    val navigator: ShortcutRequest,
    val logger: ListenerRegistry,
    val sessionHolder: Repository2,
    val handler: Gate,
    val launcher: WeatherEventDefaults,
    val errorHandler: ErrorHandler,
    val timeUtil: ActionConstants,
    @JvmField val ioDispatcher: WidgetSettingsManager,
    val preferences: Analytics,
    @JvmField val coroutineHelper: PopupWidgetController,
    val packageManager: DiModuleE,
    @JvmField val intentFactory: Flagged,
    @JvmField val delayer: PreviewFeature,
    val timestampSource: StateChangeDispatcher,
    val toaster: ConstantsHolder,
    val labelProvider: MorningModeScheduler,
    @JvmField val lazyConfig: LazyProvider,
) : ItemInfo {

    /**
     * Holds the item most recently passed to launchThrottled and is overwritten on every launch,
     * including throttled ones.
     */
    var appState: PackageInfoBase? = null

    /** The feed with source 8 ("Leisure" in Feed.toString: FeedStore's batchedAppsFeed), from the registry's FeedStore (QuickAction id 18). */
    @JvmField
    val leisureFeed: Feed = ServiceLocator.koin().get<FeedStore>().batchedAppsFeed

    /**
     * Items that are not supported start the component's main activity for the item's user, while
     * supported items start their stored Intent.
     */
    fun openItem(item: IconPackInfo, view: View?, layoutItem: LayoutItem?, bundle: Bundle?, index: Int) {
        try {
            if (!item.isSupported) {
                val source = item.itemSource
                val bounds: Rect? = if (view != null) ViewUtils.getScreenBounds(view) else null
                navigator.launcherApps
                    .startMainActivity(source.componentName, source.user, bounds, bundle)
            } else {
                val lazyIcon = item.lazyIcon
                (lazyIcon.value as Intent).setSourceBounds(if (view != null) ViewUtils.getScreenBounds(view) else null)
                val intent = lazyIcon.value as Intent
                ActivityStarter.start(context, intent, bundle)
            }
            launchThrottled(item, layoutItem, index)
        } catch (ex: Exception) {
            // This also catches failures from launchThrottled. An item that is not visible and has
            // a view gets a callback on logger, and every other case shows an "app not available"
            // toast.
            if (!item.isVisible && view != null) {
                DialogController.addCallback(logger, item)
            } else {
                AudioStreamMapper.showToast(context, R.string.error_app_not_available, context, 0)
            }
        }
    }

    fun launchThrottled(item: PackageInfoBase, layoutItem: LayoutItem?, index: Int) {
        appState = item
        val screenHost = lazyConfig.value as ScreenHost
        val session = sessionHolder
        val now = System.currentTimeMillis()
        val screenState = screenHost.getScreenState()
        val isActionItem = layoutItem is ActionItemImpl
        val isWidgetItem = layoutItem is ResizableWidgetItem
        val isCodedItem = layoutItem is CodedItem
        // This is true only when layoutItem is a CodedItem whose code equals 14.
        val hasCode14 = isCodedItem && (layoutItem as CodedItem).code == 14
        // Open events are logged at most once every 30 minutes per item
        if (now >= item.timestamp) {
            // For example, a launch at now = 1,000,000 sets the timestamp to 2,800,000, so opens
            // before then skip logging. Action items log "open_action_item" as well as
            // "open_item".
            item.timestamp = now + 1800000L
            val proStore = session.proStore
            if (isActionItem) proStore.logEvent("open_action_item")
            proStore.logEvent("open_item")
        }
        // The launch job runs on every call, whether or not the event logging was throttled.
        CommonUtils.launch(
            session.scope,
            null,
            ItemLaunchJob(screenState, isActionItem, isWidgetItem, hasCode14, index, item, session, now, null),
            3
        )
    }

    /**
     * Returns true only when the user picks the positive button. Usage from schedule.start to now
     * is converted to minutes and cut to an Int, so 5,400,000 ms becomes 90.
     */
    suspend fun scheduleRefresh(item: IconPackInfo, schedule: ScheduleState): Boolean {
        val label = item.label
        val range = TimeRange(schedule.start, System.currentTimeMillis())
        val usage = (schedule.tickSource as UsageStatsSource).queryUsage(range) as MillisValue
        val minutes = MillisValue.convert(usage.value, TimeUnit.MINUTES).toInt()
        val action = PromptAction(label, item, minutes)
        return settingsStore.getSelectedOption(action) == DialogButton.POSITIVE
    }

    /**
     * Any other item type throws SwitchCaseException.
     */
    suspend fun handleAction(item: PackageInfoBase) {
        when (item) {
            is IconPackInfo -> uninstallPackage(item.itemSource)
            is DialogHandle -> handler.process(item)
            else -> throw SwitchCaseException(item)
        }
    }

    /**
     * The first attempt is ACTION_DELETE. setData replaces the package URI with one that carries
     * the class name as fragment, and the user is passed as an extra. If no activity handles it,
     * the code falls back to ACTION_UNINSTALL_PACKAGE with only the package URI. If that also
     * fails, errorHandler gets the exception. FLAG_ACTIVITY_NEW_TASK allows starting from a
     * non-Activity context.
     */
    fun uninstallPackage(source: ComponentKey) {
        val packageUri = Uri.parse("package:" + source.getPackageName())
        try {
            context.startActivity(
                Intent(Intent.ACTION_DELETE, packageUri)
                .setData(Uri.fromParts("package", source.getPackageName(),
                    source.getClassName()))
                .putExtra(Intent.EXTRA_USER, source.user)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e1: ActivityNotFoundException) {
                errorHandler.handleError(e1, null)
            }
        }
    }

    /** The scope the open-later block runs in (Java readers call the getter: IconPackInfo.bindView). */
    fun getScope(): CoroutineScopeHolder = scope
}
