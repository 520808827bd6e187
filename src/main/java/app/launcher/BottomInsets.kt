package app.launcher

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Runs [apply] with the view's window insets each time they are dispatched (PurchaseProBanner keeps its content clear of
 * the navigation bar with it).
 */
fun View.applyBottomPadding(apply: (View, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        apply(view, insets)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** Pads the view's bottom by the navigation bar's height, so its content sits above the bar. */
fun View.applyBottomNavMarginAndPadding(insets: WindowInsetsCompat) {
    val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}
