package app.launcher

import android.view.View
import android.view.ViewGroup

class ViewTreeCollector(private val view: View) {
   suspend fun ViewIterator.invoke() {
        // Yields this view before any descendants, so the root always comes first.
        yield(view)
        if (view is ViewGroup) {yieldAll(ViewTreeWalker(view))}
    }
}
