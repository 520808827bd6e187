package app.launcher

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R

/** The holder of a prompt's title row (TitleItem): its title text and its icon. */
class TitleViewHolder(host: TileHost, view: View) : ItemClickData(host, view, true) {
    @JvmField
    val titleView: TextView = view.requireViewById(R.id.title_text_view)

    @JvmField
    val iconView: ImageView = view.requireViewById(R.id.title_icon_view)
}
