package app.launcher

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import dralalio.launcher.R

/** The holder of an app's widget-amount row (WidgetAmountItem): its title, its amount and its start time. */
class AmountViewHolder(host: TileHost, view: View) : ItemClickData(host, view, true) {
    @JvmField
    val titleView: TextView = view.requireViewById(R.id.widget_amount_title)

    @JvmField
    val amountView: TextView = view.requireViewById(R.id.widget_amount_text)

    private val timeView: TextView = view.requireViewById(R.id.widget_amount_time)

    /** Shows how long ago [startTime] was; hidden when there is none (0). */
    fun setStartTime(startTime: Long) {
        if (startTime <= 0L) {
            timeView.visibility = View.GONE
        } else {
            timeView.visibility = View.VISIBLE
            timeView.text = DateUtils.getRelativeTimeSpanString(startTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
        }
    }
}
