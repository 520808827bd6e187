package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import dralalio.launcher.R

/**
 * A section header of the purchase screen's list (the benefits' "upcoming", reviews, FAQ, learn more): a header row
 * (CalendarEventItem, shown with calendar_tile_header) in section [type] at [id].
 */
fun HeaderItem(type: Int, id: Int, title: CharSequence): BaseItem =
    CalendarEventItem(id.toLong(), type, title, null, null, null)

/**
 * A benefit row with its round icon (BulletPointTile, the large bullet point): Kotlin's default-argument entry,
 * the title from [titleRes], then the summary from [summaryRes] or else [text].
 */
fun BenefitItem(
    context: Context,
    id: Int,
    icon: Drawable,
    titleRes: Int,
    summaryRes: Int = 0,
    text: SpannableStringBuilder? = null,
): BulletPointTile = BulletPointTile(context, id, icon, titleRes, summaryRes, text, if (text != null) 32 else 32 or 128)

/** One review the purchase screen quotes: its author, text and rating (resources). */
class Review(val author: String, val text: String, val rating: Int)

/** The overall rating heading the reviews (section 4, first): the rating, its colour and a star. */
class RatingHeaderItem(val rating: String, val tint: Int, val star: Drawable) : BaseItem(0L, 4) {
    override fun getLayoutId(): Int = R.layout.purchase_tile_rating_header

    override fun isSameContent(other: Any?): Boolean = other is RatingHeaderItem && other.rating == rating
}

/** Appends a "learn more" link to [url] to the text (the fair-prices row). */
fun appendHelpLink(context: Context, text: SpannableStringBuilder, url: String) {
    text.append(context.getString(R.string.button_learn_more), URLSpan(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
