package dralalio.launcher.shortcut

import android.appwidget.AppWidgetManager
import android.content.pm.LauncherApps
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.launcher.AndroidCompat
import app.launcher.DialogContext
import app.launcher.DialogController
import app.launcher.ErrorHandler
import app.launcher.FeedStore
import app.launcher.Holder
import app.launcher.PinRequestUtils
import app.launcher.pinShortcut
import app.launcher.RankedWidget
import app.launcher.WidgetCreator
import app.launcher.addItemFlow
import app.launcher.WidgetHost
import dralalio.launcher.R
import dralalio.launcher.ui.ImmersiveActivity
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.LookState
import app.launcher.inject

class AddItemActivity : ImmersiveActivity(), WidgetHost {

    private lateinit var rootView: ViewGroup
    lateinit var pinItemRequest: LauncherApps.PinItemRequest
    private var widgetOptions: Bundle? = null
    private var widgetBound = false
    private val settings by inject<Holder>()
    private val widgetCreator by inject<WidgetCreator>()
    val widgetDataSource by inject<FeedStore>()
    private val errorReporter by inject<ErrorHandler>()
    // ShortcutIconLoader reads these two: the user-serial mapping and the icon host
    @JvmField val appScope: Lazy<app.launcher.Analytics> = inject()
    @JvmField val widgetHost: Lazy<app.launcher.HostImpl> = inject()
    // pinShortcut reads these: the shortcut source that turns the pin request into an item, the handler that places it,
    // and where it goes (the feed store's starred feed)
    @JvmField val ioDispatcher: Lazy<app.launcher.WeatherEventDefaults> = inject()
    @JvmField val widgetLauncher: Lazy<app.launcher.ActionHandler> = inject()
    val widgetInfo: app.launcher.PinDestination get() = app.launcher.PinDestination(widgetDataSource.starred)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pinItemRequest = PinRequestUtils.fromIntent(intent)
        // Only shortcut and app-widget pin requests go on. A null or other request type is
        // reported and the activity finishes.
        if (pinItemRequest != null && listOf(LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT, LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET).contains(pinItemRequest.requestType)) {
            setTheme((contextWrapperFactory as LookState).getDetailsTheme())
            // This must be assigned before the coroutine starts, because addItemCoroutine reads
            // this lateinit field.
            this.pinItemRequest = pinItemRequest
            setContentView(R.layout.empty_activity)
            // getRootView (WidgetHost.getHostView) returns rootView, so it must be set before widget creation can ask for
            // it.
            rootView = findViewById<ViewGroup>(R.id.root_view)!!
            lifecycleScope.launch { addItemFlow() }
        } else {
            // The error dialog is shown in this activity's root view too.
            setContentView(R.layout.empty_activity)
            rootView = findViewById<ViewGroup>(R.id.root_view)!!
            errorReporter.handleError(NullPointerException("Pin item request null"), null)
            finish()
        }
    }

    private suspend fun addItemCoroutine() {
        when (pinItemRequest.requestType) {
            LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT -> {
                try {
                    withContext(Dispatchers.IO) { pinShortcut(this@AddItemActivity) }
                    goToHomeScreen()
                } catch (e: ShortcutCreationException) {
                    errorReporter.handleError(e, null)
                }
            }
            LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET -> {
                // This is a fresh options bundle for each request, handed to widget creation and
                // then to acceptPinRequest.
                widgetOptions = Bundle()
                val providerInfo = pinItemRequest.getAppWidgetProviderInfo(this)
                val rankedWidget = RankedWidget(0, providerInfo, settings.value)
                try {
                    val widgetItem = widgetCreator.createWidgetSynchronized(rankedWidget, widgetDataSource.groupedFeed, widgetOptions, announce = false, this)
                    widgetBound = true
                    widgetOptions?.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetItem.widgetId)
                    // The request is accepted only after the widget was created and its id written
                    // into the options. A cancel or failure leaves it unaccepted.
                    AndroidCompat.acceptPinRequest(pinItemRequest, widgetOptions)
                    goToHomeScreen()
                } catch (e: UserCanceledWidgetCreationException) {
                    // Nothing to do here
                } catch (e: WidgetCreationException) {
                    errorReporter.handleError(e, null)
                }
            }
            else -> {
                // onCreate filters out other request types, so this branch is reached only if that
                // filter and this when disagree.
                throw SwitchCaseException(pinItemRequest.requestType)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses this host's "Add to home screen" dialog if still shown, so it does not outlive the activity (the
        // added message stays for home).
        DialogController.dismissDialog(activityHost, null, false, DialogContext.ADD_ITEM, 1)
        // The added message, left in this window while home came forward (this activity only paused then), goes to home.
        (activityHost as dralalio.launcher.dialog.DialogManagerImpl).let { if (it.shownSheet?.owner === this) it.currentDialog.value = it.currentDialog.value }
    }

    override fun onPause() {
        super.onPause()

        // The activity finishes on pause only once a widget is bound. Before that, pausing can
        // come from a dialog or screen opened while the widget is being created, and finishing
        // then would abort that step.
        if (widgetBound) {
            finish()
        }
    }

    override fun getDialogContext() = DialogContext.ADD_ITEM
    override fun getRootView() = rootView
    override fun getExtraSystemUiFlags() = 512

    companion object {
        const val DEFAULT_REQUEST_CODE = 0

        /** Adds [activity]'s pin request (a shortcut or a widget): AddItemCoroutine's step once its dialog's OK accepted it. */
        suspend fun addItemCoroutine(activity: AddItemActivity) = activity.addItemCoroutine()
    }

    /** The home's layout state (WidgetPreviewTask sizes a pinned widget's preview by its density). */
    @JvmField val widgetConfigurer: Lazy<app.launcher.LayoutState> = inject()
}
