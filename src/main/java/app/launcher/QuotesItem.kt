package app.launcher

import android.content.Context
import dralalio.launcher.R

/** One press quote of the purchase screen: its author's name, job, the quote and the author's picture (resources). */
class Quote(val nameRes: Int, val jobRes: Int, val textRes: Int, val pictureRes: Int)

/** The purchase screen's row of press quotes (after the banner), each shown with its author. */
class QuotesItem(val context: Context, val quotes: List<Quote>) : BaseItem(0L, 2) {
    override fun getLayoutId(): Int = R.layout.purchase_tile_quotes

    override fun isSameContent(other: Any?): Boolean = other is QuotesItem && other.quotes == quotes
}
