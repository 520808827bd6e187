/*
 * Yields the view, then its descendants if it is a ViewGroup; otherwise only the view.
 */
package app.launcher

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

class ViewTreeCollector(private val view: View) {
   suspend fun SequenceScope<View>.invoke() {
        yield(view)
        if (view is ViewGroup) {yieldAll(view.descendants)}
    }
}
