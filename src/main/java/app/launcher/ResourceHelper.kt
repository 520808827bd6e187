package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

/** DrawableLoader under the name IconsOverviewPage and SignInHandler use: forwards to it (the theme-aware ContextCompat load). */
object ResourceHelper {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = DrawableLoader.getDrawable(context, resId)

    @JvmStatic
    fun loadDrawable(context: Context, resId: Int): Drawable? = DrawableLoader.loadDrawable(context, resId)
}
