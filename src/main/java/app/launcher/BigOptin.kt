package app.launcher

import android.view.View

/** A screen whose [contentView] ActionDispatcher's default kind keeps above the gesture inset. */
interface BigOptin {
    val contentView: View
}
