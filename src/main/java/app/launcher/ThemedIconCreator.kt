/*
 * Loads a drawable resource and wraps it in a TintedDrawable coloured with the theme's
 * primaryColorThinAgainstWhite. It then returns what applyThemeTint makes of it on the main
 * dispatcher.
 */
package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launcher.IconLoader

internal suspend fun IconLoader.createThemedIcon(resId: Int, context: Context): Drawable? {
    val tintColor = DimenUtils.getThemeColor(context, R.attr.primaryColorThinAgainstWhite)
    val drawable = context.getDrawable(resId)
    val tintedDrawable = TintedDrawable(drawable, tintColor)
    return withContext(Dispatchers.Main) {
        applyThemeTint(tintedDrawable)
    }
}
