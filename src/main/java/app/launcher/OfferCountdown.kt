package app.launcher

import dralalio.launcher.R

import java.text.DecimalFormat
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * Helper class to display remaining proposal time
 *
 * @param endTimeMillis timestamp in milliseconds when proposal will end
 * @param hostRef offer host
 * @param bindingRef binding containing views which value is being changed
 */
class OfferCountdown(private val endTimeMillis: Long, private val hostRef: OfferHost, private val bindingRef: OfferCountdownBinding){

    /**
     * Main countdown logic
     */
    suspend fun countdown(){
        // Pads each field to two digits, so 5 hours shows as "05".
        val timeFormat = DecimalFormat("00")
        var dayText: String? = null
        var dayState = 0

        while(true) {
            // re-synchronise with the clock every 100 ticks
            var remainingSec: Long = ((endTimeMillis - System.currentTimeMillis()) / 1000).let {
                // Clamping to zero lets the loop below show 00:00:00 once and then return instead
                // of counting past the end.
                if(it < 0) 0L else it // do not allow negative time
            }

            // Each tick subtracts one second locally, so delay drift builds up until the next
            // outer pass recomputes from the clock.
            repeat(100) {
                val seconds = remainingSec % 60
                remainingSec.toDuration(DurationUnit.SECONDS).apply {
                    val minutes = toLong(DurationUnit.MINUTES) % 60
                    val hours = toLong(DurationUnit.HOURS) % 24
                    val days = toLong(DurationUnit.DAYS).toInt()
                    // Above three days the day count is shown separately; otherwise days fold into
                    // hours, e.g. 2 days 5 hours shows as "53:..".
                    val dayTextView = if(days > 3){
                        // day text is only rebuilt when the day count changes
                        if(dayState != days){
                            // Starts at 0, which the day count can never equal here, so the first
                            // pass always builds the text.
                            dayState = days
                            dayText = hostRef.context.resources.getQuantityString(R.plurals.duration_days_shortest, days).format(days)
                        }
                        "${dayText} ${timeFormat.format(hours)}:${timeFormat.format(minutes)}:${timeFormat.format(seconds)}"
                    }else
                        "${timeFormat.format(hours + days*24)}:${timeFormat.format(minutes)}:${timeFormat.format(seconds)}"

                    bindingRef.label.text = hostRef.context.getString(R.string.purchase_pro_offer_ends_in, dayTextView)
                }
                // Checked after the label update so the final zero value is displayed before
                // returning.
                if(remainingSec == 0L)
                    return
                delay(1000L)
                remainingSec -= 1
            }
        }
    }
}
