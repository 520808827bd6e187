/*
 * Builds the yearly usage stats list for the current calendar year. It adds a total-usage entry
 * from timeSource, one EstimateRow per item the bucket builds, a small notice formatted with the
 * bucket's extra data, and a trailing empty row.
 */
package app.launcher

import dralalio.launcher.R

/**
 * Yearly usage stats page: the year's total usage, the estimate rows and the estimates notice.
 */
class UsageStatsItem(
    context: ItemContext,
    val usageProvider: UsageProvider,
    val timeSource: UsageStatsRepository
) : BasePreferenceItem(context, LauncherMode.YEARLY_USAGE_STATS) {

    override val isCalendar get() = false

    lateinit var bucket: AppComponent

    /**
     * bucket is assigned only here, so buildEstimates throws if it runs before initUsage.
     */
    override fun initUsage() {
        super.initUsage()
        bucket = usageProvider.createRepository(usageScope)
    }

    override suspend fun buildEstimates(): ItemList {
        val nowYear = TimeRangeHelper.currentYear()
        // One year range feeds the total, the estimate rows and the notice, so all three cover the
        // same year.
        val range = TimeRangeHelper.yearRange(nowYear)

        // The order of the add calls is the order the rows appear in the list.
        val items = buildList<Entry> {
            val usedMillis = timeSource.getUsage(range).value
            val usedLabel = context.getString(R.string.your_phone_use_in_year_x, nowYear.toString())
            add(UsageStatsEntry(usedMillis, usedLabel, availableHeight.dayRatio))

            val data = bucket.build(range)

            addAll(data.map { d -> EstimateRow(d) })

            val extra = bucket.loadExtra(range)
            val notice = context.getString(R.string.estimates_notice, extra)
            add(BinderItem(TextRowBinder.TextEntry(text = notice, textSize = 5)))

            add(BinderItem(TextRowBinder.EmptyEntry))
        }
        return ItemList(items, ListStyle.DEFAULT)
    }
}
