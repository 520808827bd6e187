package app.launcher

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * Home's prompt cards: a prompt announced with its source (EventDispatcher; the EventBus's prompts reach it too) is
 * asked of each source that announced it; the first that can handle it builds its card (CardBuilder), which home lists
 * as a TitleItem row (view type 3, one a prompt, after the favourites); the row leaves when none can. A tap on the row
 * or its button runs the card's action and announces the prompt again (TitleItem.bindItemView), so it is asked anew.
 * A card with no text or no action it can run shows no row.
 */
class PromptCards(private val home: HomeScreen) {
    private val dispatcher = ServiceLocator.koin().get<EventDispatcher>()
    private val eventBus = ServiceLocator.koin().get<EventBus>()
    private val sources = HashMap<LauncherPrompt, LinkedHashSet<ActionResolver<LauncherPrompt, OnboardingCallbacks, Any?>>>()

    init {
        // The survey's card source announces its card as it is made.
        ServiceLocator.koin().get<PhoneOveruseSurveyCardProvider>()
    }

    /** The rows shown, by prompt (HomeScreen.rebuildHome lists them with its other items). */
    @JvmField
    val rows = HashMap<LauncherPrompt, Row>()

    /** Asks the prompts announced so far, then each one announced while [owner] (home's activity) lives. */
    fun start(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            dispatcher.events.onSubscription { dispatcher.sources.keys.forEach { emit(it) } }.collect { update(it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun update(key: Any?) {
        val prompt = key as? LauncherPrompt ?: return
        val announced = sources.getOrPut(prompt) { LinkedHashSet() }
        (dispatcher.sources[prompt] as? ActionResolver<LauncherPrompt, OnboardingCallbacks, Any?>)?.let { announced.add(it) }
        val row = announced.firstNotNullOfOrNull { row(prompt, it) }
        val old = rows.remove(prompt)
        if (row != null) {
            rows[prompt] = row
            home.applyHsiChange(row, 1)
        } else if (old != null) {
            home.applyHsiChange(old, 2)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun row(prompt: LauncherPrompt, source: ActionResolver<LauncherPrompt, OnboardingCallbacks, Any?>): Row? = try {
        val model = OnboardingCallbacks(this, CardBuilder())
        model.screen = ActiveCookie(prompt, source)
        val card = if (source.canHandle(prompt)) source.resolveAction(prompt, model) as? CardBuilder.Card else null
        val context = home.context
        val title = card?.title ?: card?.titleRes?.takeIf { it != 0 }?.let { context.getText(it) }
        val action = card?.action
        if (card == null || title.isNullOrEmpty() || (action !is kotlin.jvm.functions.Function1<*, *> && action !is kotlin.jvm.functions.Function2<*, *, *>)) {
            null
        } else {
            // The card's action takes the view (Function1) or the card and the view.
            val click = { _: Any?, view: Any? ->
                if (action is kotlin.jvm.functions.Function1<*, *>) (action as (Any?) -> Any?)(view) else (action as (Any?, Any?) -> Any?)(card, view)
                Unit
            }
            val icon = if (card.iconRes != 0) DrawableLoader.getDrawable(context, card.iconRes) else null
            Row(TitleItem(model, title, title, icon, 0, click, ItemFactory(context), eventBus),
                card.button ?: card.buttonRes.takeIf { it != 0 }?.let { context.getText(it) }, card.iconRes)
        }
    } catch (e: RuntimeException) {
        ErrorLogger.log(e)
        null
    }

    /** A card's row on home: its TitleItem, with the button's text and the icon it was built with. */
    class Row(@JvmField val item: TitleItem, @JvmField val button: CharSequence?, private val iconRes: Int) :
        LayoutItem(3, item.id), HomeHsi, SortableItem, ComparableItem {

        override fun bind(itemInfo: ItemClickData) {
            item.bindItem(itemInfo)
            val holder = itemInfo as TitleViewHolder
            holder.iconView.setImageDrawable(item.icon)
            holder.buttonView.text = button
            holder.buttonView.visibility = if (button.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        override fun onBind(callbacks: ItemInfo?, itemInfo: ItemClickData, view: View) = item.bindItemView(callbacks, itemInfo, view)

        override fun contentsEqual(other: LayoutItem): Boolean = other is Row && other.item.title.toString() == item.title.toString() &&
            other.button?.toString() == button?.toString() && other.iconRes == iconRes

        override fun homeType(): Int = viewType

        override fun getSpanSize(): Int = 2

        /** After the favourites (4). */
        override fun getPriority(): Int = 5

        override fun compareTo(other: Any?): Int =
            if (other is Row) item.compareWith(other.item) else priority.compareTo((other as SortableItem).priority)

        override fun toString(): String = "PromptCards.Row($item)"
    }
}
