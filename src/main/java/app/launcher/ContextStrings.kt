package app.launcher

import android.content.Context

/** A formatted string resource (`getString(resId, args)`), as FontPreviewAnimator builds its "label · time" title. */
fun Context.string(resId: Int, vararg args: Any?): String = getString(resId, *args)
