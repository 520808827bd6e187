package app.launcher

import android.content.Context
import android.widget.TextView
import dralalio.launcher.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** A page's usable height in pixels; [dayRatio]: the pixels one day of this year takes of it (the yearly usage page's scale). */
class PageHeight(val pixels: Int) {
    val dayRatio: Float
        get() = pixels.toFloat() / Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR)
}

/** One of the usage component's estimates ([AppComponent.build]): the text it is shown with and the time it comes to. */
class UsageEstimate(@JvmField val labelRes: Int, @JvmField val millis: Long)

/**
 * The yearly usage page's first row, the year's total (the headline tile, view type 38): [label] over the time used,
 * the row as tall as that time's days take at [dayRatio] pixels a day, so it grows with the year's use.
 */
class UsageStatsEntry(val usedMillis: Long, val label: String, val dayRatio: Float) : LayoutItem(38) {
    override fun bind(itemInfo: ItemClickData) {
        (itemInfo as HeaderViewHolder).headerText.text = label + "\n" + formatUsage(itemInfo.context, usedMillis)
        // Only this row draws in the headline tile, so the height stays its own.
        itemInfo.view.minimumHeight = (usedMillis.toFloat() / TimeUnit.DAYS.toMillis(1) * dayRatio).toInt()
    }
}

/** A row of the yearly usage page's estimates (the usage tile, view type 37): the estimate's name, its time below it. */
class EstimateRow(val estimate: UsageEstimate) : LayoutItem(37) {
    override fun bind(itemInfo: ItemClickData) {
        val context = itemInfo.context
        (itemInfo as HeaderViewHolder).headerText.setText(estimate.labelRes)
        itemInfo.view.requireViewById<TextView>(R.id.secondary_text_view).text = formatUsage(context, estimate.millis)
    }
}

/** A time of use as hours and minutes ("3 h 20 min"), minutes alone under an hour. */
internal fun formatUsage(context: Context, millis: Long): String {
    val resources = context.resources
    val hours = TimeUnit.MILLISECONDS.toHours(millis).toInt()
    val minutes = (TimeUnit.MILLISECONDS.toMinutes(millis) % 60).toInt()
    val minuteText = resources.getQuantityString(R.plurals.duration_minutes_shortest, minutes, minutes)
    if (hours == 0) {
        return minuteText
    }
    val hourText = resources.getQuantityString(R.plurals.duration_hours_shortest, hours, hours)
    return if (minutes == 0) hourText else "$hourText $minuteText"
}
