package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/**
 * Shows a [StackTilesHolder]'s tiles on its [screen]: one tile per page icon, or a single tile in their place.
 */
class StackTilesPresenter(val context: Context, @JvmField val holder: StackTilesHolder) {
    @JvmField val screen = StackTilesScreen()

    fun getDrawable(resId: Int): Drawable? = DrawableLoader.getDrawable(context, resId)

    /** One tile per icon on the page shown; a tap hands [host] and the tile's icon to [callback]. */
    fun bindTiles(host: ScreenHost, pages: Collection<PendingIcon>, callback: TilesCallback) {
        val page = screen.tiles.page
        screen.tiles.showAll(pages.map { icon -> TileSwrapper(page, iconDrawable(icon)) { callback(host, icon) } })
    }

    /** The pack's drawable the icon names; null when the pack has none. */
    private fun iconDrawable(icon: PendingIcon): Drawable? =
        if (icon.drawableId == 0) null else ResourcesCompat.getDrawable(icon.pack.resources, icon.drawableId, null)
}

/** What a stack tiles presenter shows on: its tiles. */
class StackTilesScreen {
    @JvmField val tiles = StackTiles()
}

/** The tiles of the page shown ([page]), held as the list that draws them reads them ([items]). */
class StackTiles {
    @JvmField var page: Int = 0
    @JvmField val items = ExpandableItemList()

    /** One tile in place of all others (a connection-error tile). */
    fun show(tile: TileSwrapper) = items.setItems(listOf(tile))

    fun showAll(tiles: List<TileSwrapper>) = items.setItems(tiles)
}
