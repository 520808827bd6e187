package app.launcher

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import kotlinx.coroutines.withContext

suspend fun applyTint(holder: IconHeaderViewHolder, drawable: Drawable) {
    // Colors are computed off the calling thread: first is the text color, second the background tint.
    val tints = withContext(AppDispatchers.background) { extractColors(drawable) }

    val text = tints.first
    val tint = tints.second

    // Runs after the suspend returns, applying the text color from the first extracted value.
    holder.headerText.setTextColor(text)

    // The second value tints the header background; it replaces any existing background tint list.
    holder.headerText.backgroundTintList = ColorStateList.valueOf(tint)
}
