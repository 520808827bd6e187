package app.launcher

import android.graphics.drawable.Drawable

/**
 * A page of the launcher's screen host: its icon in the page indicator, whether it takes touches
 * itself or is only shown for a while, and the secondary screen it opens.
 */
interface ScreenContent {
    var icon: Drawable?

    fun openSecondaryScreen()

    fun interceptsTouches(): Boolean

    fun isTransient(): Boolean
}
