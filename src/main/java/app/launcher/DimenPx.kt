package app.launcher

import android.content.Context

/**
 * The pixel size of a dimension resource (rounded as getDimensionPixelSize rounds it).
 */
fun dimenPx(context: Context, res: Int): Int = context.resources.getDimensionPixelSize(res)
