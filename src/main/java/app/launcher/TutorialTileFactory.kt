package app.launcher

import android.view.View

/**
 * The home list's [TutorialItemFactory]: a tutorial shows as a tile with its text and icon; a tap
 * runs the tutorial's action and ends it (it leaves the controller's active tutorials, and the tile hides).
 */
class TutorialTileFactory(private val controller: TutorialController) : TutorialItemFactory {
    override fun createItem(tutorialContext: TutorialContext, textRes: Int, iconRes: Int, onAction: () -> Unit): TutorialItem =
        TutorialTile(tutorialContext.context.getString(textRes), iconRes) {
            onAction()
            controller.activeTutorials.remove(tutorialContext.active)
        }
}

/** A tutorial's tile (view type 0: icon and text, no icon for 0); a tap runs [onTap] and hides the tile. */
class TutorialTile(@JvmField val text: String, @JvmField val iconRes: Int, private val onTap: () -> Unit) : TutorialItem(0) {
    override fun bind(itemInfo: ItemClickData) {
        val holder = itemInfo as IconHeaderViewHolder
        holder.headerText.text = text
        holder.applyDrawable(if (iconRes != 0) DrawableLoader.getDrawable(holder.context, iconRes) else null, false)
    }

    override fun onBind(callbacks: ItemInfo?, itemInfo: ItemClickData, view: View?) {
        onTap()
        setVisible(false)
        updateVisibility(itemInfo)
    }
}
