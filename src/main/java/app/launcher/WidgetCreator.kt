package app.launcher

import android.app.Activity
import android.os.Bundle
import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WidgetCreator(
    private val analyticsSettings: AnalyticsSettings,
    private val proBadgeTracker: ProBadgeTracker,
    private val dialogHost: DialogHost,
    private val wallpaperStore: WallpaperStore,
    private val dialogManager: DialogManager,
    private val keyHandler: KeyHandler,
    private val appRegistryProvider: ValueProvider,
    private val errorHandler: ErrorHandler,
    private val services: ServiceBundle,
) : SuspendingAction {

    // only one widget creation may run at a time
    private val creationMutex = Mutex()

    fun canAddWidget(
        screen: ConsentPageBuilder,
        allowAny: Boolean,
    ): Boolean {
        val appRegistry = appRegistryProvider.value as ScreenHost
        // No widget picker is opened in safe mode; the error is reported and false returned.
        if ((wallpaperStore as WidgetRepository).context.packageManager.isSafeMode) {
            errorHandler.handleError(
                RuntimeException("Cannot add widget because launcher is in safe mode"),
                null,
            )
            return false
        }
        return appRegistry.applyScreen(
            WidgetPickerScreen(
                screen,
                appRegistry.currentRequest(),
                allowAny,
                this,
                services.factory,
                services.scheduler,
                services.listener,
                services.logger,
                services.dispatcher,
                services.config,
            ),
        )
    }

    @Throws(WidgetCreationException::class)
    suspend fun create(
        widget: RankedWidget,
        screen: ConsentPageBuilder,
        bounds: Bundle,
        allowAny: Boolean,
        upsellShown: WidgetOptions?,
    ): ResizableWidgetItem {
        // tryLock rejects a concurrent request immediately instead of queueing it; the lock is
        // released in finally even when creation throws.
        if (!creationMutex.tryLock()) {
            AppLog.debug("Ignoring widget creation request because another one is already in progress")
            throw UserCanceledWidgetCreationException(0)
        }
        try {
            return createUnsafe(widget, screen, bounds, allowAny, upsellShown)
        } finally {
            creationMutex.unlock()
        }
    }

    @Throws(WidgetCreationException::class)
    private suspend fun createUnsafe(
        widget: RankedWidget,
        screen: ConsentPageBuilder,
        bounds: Bundle,
        allowAny: Boolean,
        upsellShown: WidgetOptions?,
    ): ResizableWidgetItem {
        val isNewInstance = screen != (analyticsSettings as FeedStore).screen
        val isSubscribed = proBadgeTracker.hasSubscription()
        // Non-subscribers are limited to one widget per stack, so any existing widget must be
        // replaced.
        val maxStackSize = if (isSubscribed) 4 else 1
        // Adding to a screen other than the stored one needs a subscription; otherwise settings
        // are shown and creation is cancelled.
        if (isNewInstance && !isSubscribed) {
            dialogHost.onSettingsChanged()
            throw UserCanceledWidgetCreationException(0)
        }

        // before creating - make sure there is a place to put it
        val placementResult = suspendedWidgetSubmit(screen.pageItems, isSubscribed)
        if (placementResult == StackPlacement.NONE) {
            throw UserCanceledWidgetCreationException(0)
        }

        // create widget
        var item = (wallpaperStore as WidgetRepository).createWidget(
            widget,
            isNewInstance,
            bounds,
            allowAny,
            upsellShown,
        )

        // The replaced widgets are deleted too (as a widget section deletes the widgets it drops): their host ids
        // are freed and their rows removed.
        val replaced = when (placementResult) {
            StackPlacement.ALL -> screen.pageItems.toList()
            is ReplaceWidget -> listOf(placementResult.value)
            else -> emptyList()
        }
        when (placementResult) {
            // Removal happens only after the widget is created, so a failed creation leaves the
            // stack intact.
            StackPlacement.ALL -> screen.removeItems(screen.pageItems)
            is ReplaceWidget -> screen.removeItem(placementResult.value)
        }
        replaced.forEach { (wallpaperStore as WidgetRepository).removeWidget(it) }

        // check the stack size after the replaced widgets were removed
        val pageItems = screen.pageItems
        // The limit is checked after replaced widgets are removed, so replacing one in a full
        // stack of 4 leaves 3 and passes; the new item makes 4.
        if (pageItems.size >= maxStackSize) {
            throw WidgetCreationException(2, "Widget stack at ${pageItems.size}/$maxStackSize", null)
        }

        // fit the spans of the new widget and the existing stack to each other
        val stackSpan = StackSpan.ofStack(wallpaperStore, pageItems)
        val itemSpan = StackSpan.ofItem(wallpaperStore, item)
        // Without span info for either side the item is added unfitted.
        if (itemSpan == null || stackSpan == null) {
            screen.addItem(item)
            return item
        }
        val spec = itemSpan.spec
        val span: Int
        // If the new widget can shrink below the stack's span, it takes the stack span capped at
        // its own max, e.g. limits 2..6 with stack span 4 gives 4. Otherwise every existing item
        // is widened to the new widget's minimum span.
        if (spec.spanLimits.min < stackSpan.span) {
            span = minOf(spec.spanLimits.max, stackSpan.span)
        } else {
            for (existing in pageItems) {
                existing.setSpan(spec.spanLimits.min)
                existing.applySpan(wallpaperStore)
            }
            span = spec.spanLimits.min
        }
        item.setSpan(span)
        item = item.applySpan(wallpaperStore)
        screen.addItem(item)

        return item
    }

    private suspend fun suspendedWidgetSubmit(
        widgets: List<ResizableWidgetItem>,
        isDeletionAllowed: Boolean,
    ): PlacementResult {
        if (widgets.isEmpty()) {
            return StackPlacement.UNCHANGED
        }

        // Fewer than 4 items: subscribers with 2 or 3 widgets add to the stack without a dialog; a
        // single widget, or any non-subscriber case, asks whether to stack, replace all or cancel.
        if (widgets.size < 4) {
            if (isDeletionAllowed && widgets.size != 1) {
                return StackPlacement.UNCHANGED
            }

            val choice = DialogChoice()
            // NEUTRAL is the default, so a dialog closed without a choice falls through the
            // ordinal mapping below.
            choice.button = DialogButton.NEUTRAL
            (dialogManager as DialogManagerImpl).showPending(
                ReplaceStackDialog(isDeletionAllowed, this, choice),
            )
            // maps the chosen dialog button by its declaration order
            return when (choice.button.ordinal) {
                // The ordinal mapping depends on DialogButton's declaration order; reordering that
                // enum changes which result each button yields.
                0 -> StackPlacement.UNCHANGED
                1 -> StackPlacement.ALL
                2 -> StackPlacement.NONE
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // the stack is full - let the user pick the widget to replace
        return (dialogManager as DialogManagerImpl).showPending(PickWidgetDialog(22, widgets))
            .firstOrNull()
            ?.let { ReplaceWidget(it) }
            ?: StackPlacement.NONE
    }

    suspend fun confirmPlacement(
        widget: ResizableWidgetItem,
    ): Boolean {
        return awaitDialogButton(
            dialogManager,
            PlacementConfirmation(widget, 1),
        ) == DialogButton.POSITIVE
    }

    /**
     * Creates a widget waiting for a creation already running (create() refuses one instead): the pin request of
     * AddItemActivity and the suggestion rows. [announce] is create()'s allowAny; [host] is where a setup activity runs.
     */
    @Throws(WidgetCreationException::class)
    suspend fun createWidgetSynchronized(
        widget: RankedWidget,
        screen: ConsentPageBuilder,
        bounds: Bundle?,
        announce: Boolean,
        host: WidgetHost,
    ): ResizableWidgetItem = creationMutex.withLock {
        createUnsafe(widget, screen, bounds ?: Bundle(), announce, null)
    }

    /** Opens the provider's configure activity for a widget just created, when it has one (true: opened). */
    fun startSetupActivity(widget: RankedWidget, item: ResizableWidgetItem, host: WidgetHost): Boolean {
        if (widget.info.configure == null) return false
        val activity = (host as? Activity) ?: (host.hostView?.context as? Activity) ?: return false
        (wallpaperStore as WidgetRepository).controller.startAppWidgetConfigureActivityForResult(
            activity, item.widgetId, 0, SETUP_REQUEST_CODE, null,
        )
        return true
    }

    companion object {
        // guessed: the request code of the widget configure activity
        const val SETUP_REQUEST_CODE = 12
    }
}
