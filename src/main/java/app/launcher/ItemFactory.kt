package app.launcher

import android.content.Context

/**
 * Builds the list items of the launcher's sheets and lists (ScreenHost hands it to its adapter,
 * which hands it on to the tiles): [create] makes a selectable text-and-icon row from string and
 * drawable ids, in the given section, that runs [itemAction] when picked.
 */
class ItemFactory(val context: Context) {

    /** The same row as [create] (IconsOverviewPage's hide-apps row). */
    fun showItemsDialog(textId: Int, iconId: Int, itemAction: SuspendFunction4, section: Section?, iconSize: Int, selectable: Boolean): HideAppsPreference =
        create(textId, iconId, itemAction, section, iconSize, selectable)

    fun create(
        textId: Int,
        iconId: Int,
        itemAction: SuspendFunction4,
        section: Section?,
        iconSize: Int,
        selectable: Boolean,
    ): HideAppsPreference = HideAppsPreference(
        context.getString(textId),
        DrawableLoader.getDrawable(context, iconId),
        itemAction,
        section,
        iconSize,
        selectable,
        this,
    )

    /** MountedItem rows' builders: the frame hosting a row's widget and its content view from a layout id. */
    val createHost: (android.view.ViewGroup) -> android.widget.FrameLayout = { parent -> android.widget.FrameLayout(parent.context) }
    val createView: (android.view.ViewGroup, Int) -> android.view.View = { parent, layout ->
        android.view.LayoutInflater.from(parent.context).inflate(layout, parent, false)
    }

    /**
     * The options entry widget stacks offer (WidgetStackViewHolder): its label and what it runs for the shown page's item
     * and the stack's holder (home's list adapter sets it: the widget's popup).
     */
    var label: CharSequence? = null
    var callback: ((ResizableWidgetItem?, WidgetStackViewHolder) -> Unit)? = null

    companion object {
        /**
         * A row's content from a label and icon, or from string/drawable ids (HideAppsPreference); [mask]
         * bit 0 / bit 2 set: the given [label] / [icon] are used instead of [textId] / [iconId].
         */
        @JvmStatic
        fun create(factory: ItemFactory, textId: Int, label: String?, iconId: Int, icon: android.graphics.drawable.Drawable?, onClick: SuspendFunction4?, mask: Int): ItemContent {
            val text = if (mask and 1 == 0 && textId != 0) factory.context.getString(textId) else label.orEmpty()
            val drawable = if (mask and 4 == 0 && iconId != 0) DrawableLoader.getDrawable(factory.context, iconId) else icon
            return ItemContent(text, drawable, onClick, null)
        }
    }
}
