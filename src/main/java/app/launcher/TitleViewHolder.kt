package app.launcher

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R

/** The holder of a prompt's title row (TitleItem): its title text, its icon and its button. */
open class TitleViewHolder(host: TileHost, view: View) : ItemClickData(host, view, true) {
    @JvmField
    val titleView: TextView = view.requireViewById(R.id.title_text_view)

    @JvmField
    val iconView: ImageView = view.requireViewById(R.id.title_icon_view)

    @JvmField
    val buttonView: TextView = view.requireViewById(R.id.title_button_view)

    init {
        // The button runs the card's action as a tap on the row does.
        host.bindClick(this, buttonView)
    }
}
