/*
 * Routes four-argument callbacks by a fixed switch number. invoke picks a branch for each
 * switchId, casts its positional arguments to the types that branch needs, and returns either a
 * cursor or Unit. Branch 1 and any id outside 0 to 4 defer to applyWindowInsets, which checks
 * switchId again to choose its own branch. Each cast assumes the caller passes arguments in the
 * expected order and types; a mismatch throws ClassCastException.
 */
package app.launcher

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.sqlite.db.SupportSQLiteQuery
import dralalio.launcher.R
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Lambda

/**
 * Holds several four-argument callbacks in one class; [switchId] selects which one runs
 * and [captured] is the object that callback works on.
 */
class ActionDispatcher(val switchId: Int, val captured: Any?) :
    Lambda<Any?>(4),
    (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * A branch ignores the arguments it does not use: branch 0 never reads p1, and branch 1 and
     * the default branch never read p3.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        when (switchId) {
            0 -> {
                val driver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery?
                // Binds the query arguments before the cursor is created.
                (captured as SupportSQLiteQuery).bindTo(SqlProgram(query))
                SQLiteCursor(driver, editTable, query)
            }

            1 -> {
                // The rect comes from the fourth argument here, not the third.
                applyWindowInsets(p1 as View, p2 as WindowInsetsCompat, p4 as Rect)
                Unit
            }

            2 -> {
                val dralalioBottomNavView = captured as LegacySearchColumn
                CoroutineUtils.launch(
                    dralalioBottomNavView.scope(),
                    null, SearchColumnTask(
                        dralalioBottomNavView, null
                    ), 3
                )
                Unit
            }

            3 -> {
                val native = p2 as CharSequence
                val data = p3 as TextInputLayout
                // The end icon shows only while the field text is not equal to captured, as judged
                // by StringUtils.areEqual.
                data.setEndIconVisible(!StringUtils.areEqual(native.toString(), captured as String?))
                Unit
            }

            4 -> {
                val insets = p2 as Insets
                val rect = p3 as Rect
                val screen = captured as WindowBoxScreen
                val box = screen.root.findViewById<View>(R.id.system_window_box)!!
                // For example, rect.top 10, an inset top of 24 and a topOffset of 6 give a top
                // padding of 40. The bottom gets no extra offset, and left and right padding are
                // kept.
                val top = rect.top + insets.top + (screen.metrics as LayoutMetrics).topOffset
                val bottom = rect.bottom + insets.bottom
                box.setPadding(box.paddingLeft, top, box.paddingRight, bottom)
                Unit
            }

            else -> {
                // Any switchId outside 0 to 4 lands here and then reaches the else branch of
                // applyWindowInsets.
                applyWindowInsets(p1 as View, p2 as WindowInsetsCompat, p4 as Rect)
                Unit
            }
        }

    fun applyWindowInsets(view: View, insets: WindowInsetsCompat, rect: Rect) {
        when (switchId) {
            1 -> {
                val systemBars = insets.getInsets(7)
                val imePadding = insets.getInsets(8).bottom
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                val top = rect.top
                val insetTop = systemBars.top
                // The margin adds rect.top to the top system-bar inset. Reassigning layoutParams
                // makes the view take the new margin.
                params.topMargin = top + insetTop
                view.layoutParams = params

                val shortsOptout = captured as ShortsOptout
                val dralalioToolbar = shortsOptout.contentView()
                // The bottom padding covers whichever is taller, the bars or the ime inset, plus
                // 8dp. For example, 48 and 300 at density 2.0 give 300 + 16 = 316 px.
                val paddingBottom = Math.max(systemBars.bottom, imePadding) +
                    (8 * shortsOptout.contentView().resources.displayMetrics.density).toInt()
                dralalioToolbar.setPadding(
                    dralalioToolbar.paddingLeft, dralalioToolbar.paddingTop, dralalioToolbar.paddingRight, paddingBottom
                )
                val height = shortsOptout.header.root().height
                // The panel offset is the header height, minus what offsetFor returns, minus the
                // top inset. With a height of 200, offsetFor returning 50 and insetTop 24, the
                // offset is 126.
                val offset = height - (shortsOptout.metrics as LayoutMetrics).offsetFor(
                    height, insetTop
                ) - insetTop
                shortsOptout.panelOffset.update(offset)
                // This runs after panelOffset.update, so the state is applied again with the new
                // offset already stored.
                shortsOptout.applyState(
                    shortsOptout.currentState()
                )
            }

            else -> {
                // Without the feature flag, the gesture inset is treated as zero, so bottomInset
                // becomes 0.
                val gestures = if (FeatureFlags.gestureInsetsAvailable) insets.getInsets(16) else Insets.NONE
                val layoutParams = view.layoutParams as HomeLayoutParams
                val bottom = gestures.bottom
                // The params are written back only when the inset changes. They are assigned to
                // BigOptin's contentView, not to view.
                if (layoutParams.bottomInset != bottom) {
                    layoutParams.bottomInset = bottom
                    (captured as BigOptin).contentView.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Hands [action] to the listener registry this dispatcher works on (as DialogController.addCallback
     * does); [finish] tells whoever takes it up to close its sheet once the action has run.
     */
    fun dispatch(action: ReplaceWidgetAction, finish: Boolean) {
        // The flag is set before the action is registered, so it is already in place once the
        // registry holds the action.
        action.finish = finish
        (captured as ListenerRegistry).addListener(action)
    }
}
