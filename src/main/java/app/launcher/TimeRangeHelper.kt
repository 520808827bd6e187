package app.launcher

import java.util.Calendar

/** Calendar ranges for the usage queries (UsageStatsItem's year), in the device's time zone. */
object TimeRangeHelper {

    /** This year's number (2026). */
    fun currentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    /** The whole of [year]: from its first midnight to the next year's. */
    fun yearRange(year: Int): TimeRange {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, Calendar.JANUARY, 1)
        val start = calendar.timeInMillis
        calendar.add(Calendar.YEAR, 1)
        return TimeRange(start, calendar.timeInMillis)
    }
}
