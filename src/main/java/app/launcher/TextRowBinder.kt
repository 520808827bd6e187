package app.launcher

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

/**
 * Binds the plain text rows a page adds through a [BinderItem] (UsageStatsItem's notice and its closing row); the
 * build's TextBinder is a row of its own.
 */
object TextRowBinder {

    /** What a [BinderItem] shows. */
    sealed class BinderEntry {
        abstract fun bind(holder: HeaderViewHolder)
    }

    /**
     * A text row; [textSize] is a heading level, 1 (largest) to 6 (smallest), sized from the row's own text as HTML's
     * h1 to h6 (5: 0.83 of it).
     */
    data class TextEntry(val text: CharSequence, val textSize: Int) : BinderEntry() {
        override fun bind(holder: HeaderViewHolder) {
            val sized = SpannableString(text)
            sized.setSpan(RelativeSizeSpan(HEADING_SCALES[textSize.coerceIn(1, 6) - 1]), 0, sized.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            holder.headerText.text = sized
        }
    }

    /** A blank row (it closes a list). */
    object EmptyEntry : BinderEntry() {
        override fun bind(holder: HeaderViewHolder) {
            holder.headerText.text = ""
        }
    }

    private val HEADING_SCALES = floatArrayOf(2f, 1.5f, 1.17f, 1f, 0.83f, 0.67f)
}

/** A page's text row drawn by a [TextRowBinder] entry, in the home list's text-only tile. */
class BinderItem(val entry: TextRowBinder.BinderEntry) : LayoutItem(14) {
    override fun bind(itemInfo: ItemClickData) {
        entry.bind(itemInfo as HeaderViewHolder)
    }
}
