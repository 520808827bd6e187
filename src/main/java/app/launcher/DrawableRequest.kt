package app.launcher

import android.content.Context

/** A drawable resource to load against a context's theme. */
class DrawableRequest(val context: Context, val resId: Int) : DrawableSource
