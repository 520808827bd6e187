/*
 * Wraps a drawable in TintedDrawable2 using the theme's primaryColorThinAgainstWhite colour paired
 * with white, then runs a TintTask on it and returns its result. Two private helpers resolve the
 * theme colour and build the FgBgColors pair.
 */
package app.launcher

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun tintDrawable(context: Context, drawable: Drawable, tint: PermissionChecker): Drawable? {
	val color = ContextAnchor(
		primary = context.resolveAttrColor(R.attr.primaryColorThinAgainstWhite),
		secondary = Color.WHITE
	)
	val themed = TintedDrawable2(drawable, color)
	
	// The TintTask runs on the IO dispatcher while the caller suspends.
	return withContext(Dispatchers.IO) {
		TintTask(tint, themed)()
	}
}

/** The colour a theme attribute holds (DimenUtils.resolveColor). */
private fun Context.resolveAttrColor(attr: Int): Int = DimenUtils.resolveColor(this, attr)

/** The colour pair TintedDrawable2 takes (`ContextAnchor(fg, bg)` is `FgBgColors`). */
private fun ContextAnchor(primary: Int, secondary: Int): FgBgColors = FgBgColors(primary, secondary)
