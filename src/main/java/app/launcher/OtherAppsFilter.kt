package app.launcher

import android.content.Context
import dralalio.launcher.R

/**
 * A selection list's other apps (AppSelectionController's filter): the shortcuts that apps hide, from the favourites and
 * the listed items, go under [header] (SectionListBuilder).
 */
class OtherAppsFilter(context: Context) {
    val header = TextDrawableItem(
        DrawableLoader.load(context, R.drawable.ic_link_diagonal),
        context.getString(R.string.other_apps),
        0L, null, 0, 28,
    )
}
