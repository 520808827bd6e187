package app.launcher

import android.appwidget.AppWidgetManager
import android.os.Bundle
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.savesystem.Database
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Binds a new app widget for [widget]'s provider and stores it as a Widget row (the columns WidgetDao.findById reads),
 * then builds its home item with the store's item params. A provider the launcher may not bind throws
 * WidgetCreationException (its id is given back).
 */
@Throws(WidgetCreationException::class)
suspend fun WidgetRepository.createWidget(
    widget: RankedWidget,
    isNewInstance: Boolean,
    bounds: Bundle,
    allowAny: Boolean,
    options: WidgetOptions?,
): ResizableWidgetItem = withContext(Dispatchers.IO) {
    val info = widget.info
    val widgetId = controller.allocateAppWidgetId()
    if (!appWidgetManager.bindAppWidgetIdIfAllowed(widgetId, info.profile, info.provider, bounds)) {
        controller.deleteAppWidgetId(widgetId)
        throw WidgetCreationException(1, "Not allowed to bind widget ${info.provider}", null)
    }
    val database = ServiceLocator.koin().get<Database>()
    // The row (the provider's badged label, its user's serial, its default height in dp, the full width) is written in
    // the store's transaction by ScoreWidgetFunction kind 1, which reads the store's launcher.
    val repository = this@createWidget
    repository.launcher()
    // The row's sizes come from the bound widget's info, as home's item reads them (a pin request's own copy may differ).
    val bound = appWidgetManager.getAppWidgetInfo(widgetId) ?: info
    val row = try {
        val rowId = (repository.store.loadItemsForPageAsync(0, ScoreWidgetFunction(false, repository, bound, widgetId)) as Long).toInt()
        database.widgetDao().findById(rowId)
            ?: throw WidgetCreationException(1, "Widget row $rowId not stored", null)
    } catch (e: Throwable) {
        controller.deleteAppWidgetId(widgetId)
        throw e
    }
    val store = ServiceLocator.koin().get<AppMapHolder>() as launcher.WidgetStateStore
    ResizableWidgetItem(row, store.componentFactory.factory)
}

/** Shows the dialog [setup] builds and suspends until it closes: the button it was closed with (null: dismissed). */
suspend fun awaitDialogButton(dialogManager: DialogManager, setup: kotlin.Function1<*, *>): DialogButton? =
    (dialogManager as DialogManagerImpl).awaitOption(null, setup)

/**
 * WidgetCreator's question when a widget goes into a stack that holds one already: a subscriber ([isDeletionAllowed])
 * may add it to the stack (POSITIVE) or replace the stack (NEGATIVE); others may only replace (NEGATIVE). Closing the
 * dialog otherwise leaves [choice] at NEUTRAL (cancel).
 */
class ReplaceStackDialog(
    private val isDeletionAllowed: Boolean,
    private val creator: WidgetCreator,
    private val choice: DialogChoice,
) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        val dialog = builder as DialogBuilder
        dialog.setTitle(dialog.getString(R.string.widget_stack_dialog_title))
        dialog.footerText = dialog.getString(R.string.widget_stack_dialog_text)
        if (isDeletionAllowed) {
            dialog.setButton(dialog.getString(R.string.widget_stack_add), false, ChoiceButton(choice, DialogButton.POSITIVE))
            dialog.setNegativeAction(dialog.getString(R.string.widget_stack_replace), true, ChoiceButton(choice, DialogButton.NEGATIVE))
        } else {
            dialog.setButton(dialog.getString(R.string.widget_stack_replace), false, ChoiceButton(choice, DialogButton.NEGATIVE))
            dialog.setNegativeAction(dialog.getString(R.string.button_cancel), true, null)
        }
        return Unit
    }
}

/** A dialog button that records itself in [choice]. */
class ChoiceButton(private val choice: DialogChoice, private val button: DialogButton) : DialogCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        choice.button = button
        return Unit
    }
}

/**
 * WidgetCreator.confirmPlacement's dialog (kind 1), asked before a widget leaves its place (the widget options' Remove,
 * a widget section's unticked widget): whether [widget] is removed; POSITIVE removes it.
 */
class PlacementConfirmation(private val widget: ResizableWidgetItem, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        val dialog = builder as DialogBuilder
        dialog.setTitle(dialog.getString(R.string.widget_remove_dialog_title))
        dialog.footerText = widget.label
        dialog.setButton(dialog.getString(R.string.app_options_remove), false, null)
        dialog.setNegativeAction(dialog.getString(R.string.button_cancel), true, null)
        return Unit
    }
}

/**
 * The full stack's pick dialog (b.CallbackFunction kind 22's sheet: the stack-full title and text and one row per
 * widget); DialogManagerImpl.showPending shows it and answers the widget picked.
 */
class PickWidgetDialog(val kind: Int, val widgets: List<ResizableWidgetItem>)

/**
 * The widget picker WidgetCreator opens for a home widget stack ([screen]): one row per installed widget provider; a
 * tap binds that widget ([WidgetRepository.createWidget] through [logger]), adds it to the stack and goes back to
 * [returnTo]. A failure goes to [dispatcher]; a cancel (the stack question's Cancel) ends quietly.
 */
class WidgetPickerScreen(
    val screen: ConsentPageBuilder,
    val returnTo: BasePreferenceItem?,
    val allowAny: Boolean,
    val creator: WidgetCreator,
    val factory: ShortcutRequest,
    // the registry's (ServiceBundle's) scheduler and result listener: no class implements them yet, so they may be null
    val scheduler: TaskScheduler?,
    val resultListener: ResultListener?,
    val logger: WallpaperStore,
    val dispatcher: ErrorHandler,
    val config: ContextBinding2,
) : BasePreferenceItem(PickerHost(config.context), LauncherMode.WIDGET_PREVIEW) {

    override suspend fun loadItems(): ItemsResult {
        val providers = withContext(Dispatchers.IO) {
            AppWidgetManager.getInstance(context).installedProviders.sortedBy { it.loadLabel(context.packageManager) }
        }
        val builder = ItemListBuilder(providers.size)
        providers.forEachIndexed { rank, info ->
            // home's list shows layout items: a provider is a widget preview tile (view type 16)
            builder.add(WidgetPreviewItem(rank, info.loadLabel(context.packageManager),
                info.loadPreviewImage(context, 0) ?: info.loadIcon(context, 0), WidgetPickAction(this, RankedWidget(rank, info, null))))
        }
        return ItemsResult(builder.items, builder.build())
    }

    /**
     * Creates [widget] into the stack through the widget creator (its free-plan limits and stack questions apply), then
     * returns to the screen the picker was opened from.
     */
    fun pick(widget: RankedWidget) {
        scope.launch {
            try {
                creator.create(widget, screen, Bundle(), allowAny, null)
                returnTo?.let { host().applyScreen(it) }
            } catch (ignored: UserCanceledWidgetCreationException) {
            } catch (e: WidgetCreationException) {
                dispatcher.handleError(e, null)
            }
        }
    }

    private class PickerHost(override val context: android.content.Context) : SectionHost
}

/** A picker row's tap: picks its widget. */
/**
 * A widget provider in the widget picker (tile view type 16, WidgetPreviewTile): its preview and label; a tap runs [pick].
 */
class WidgetPreviewItem(rank: Int, val label: CharSequence, private val preview: android.graphics.drawable.Drawable?, val pick: WidgetPickAction) :
    LayoutItem(16, rank.toLong()) {
    override fun bind(holder: ItemClickData) {
        holder.view.findViewById<android.widget.ImageView>(R.id.widget_preview)!!.setImageDrawable(preview)
        holder.view.findViewById<android.widget.TextView>(R.id.widget_label)!!.text = label
    }

    override fun onBind(callbacks: ItemInfo?, itemInfo: ItemClickData?, view: android.view.View?) {
        pick.invoke(view, null, null, null)
    }
}

class WidgetPickAction(private val picker: WidgetPickerScreen, private val widget: RankedWidget) : SuspendFunction4 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        picker.pick(widget)
        return Unit
    }
}

/**
 * A suggested widget row's tap (WidgetCreationJob): creates the widget into the home widget stack (FeedStore's
 * grouped feed, as AddItemActivity's pin request does), then opens its setup activity when the provider has one.
 * [source] is the section's suggestion source the row came from.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun createAndBindWidgetOrInvokeSetupActivity(source: SuggestionSource, widget: RankedWidget, host: WidgetHost): ResizableWidgetItem {
    val creator = ServiceLocator.koin().get<WidgetCreator>()
    val screen = ServiceLocator.koin().get<FeedStore>().groupedFeed
    val item = creator.createWidgetSynchronized(widget, screen, Bundle(), true, host)
    creator.startSetupActivity(widget, item, host)
    return item
}
