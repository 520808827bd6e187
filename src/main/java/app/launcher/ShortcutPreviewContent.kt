package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import dralalio.launcher.R
import kotlinx.coroutines.launch

/**
 * The content of dialog_content_shortcut_preview (ErrorDialogTask kinds 4 and 5): reveals the loaded icon with its
 * label (revealIcon, RevealIconContinuation.kt) in the dialog's scope.
 */
class ShortcutPreviewContent(
    private val label: CharSequence,
    private val iconLoader: suspend (Context) -> Drawable?,
) : (SimpleDialogSheet, View) -> Unit {
    override fun invoke(sheet: SimpleDialogSheet, view: View) {
        val reveal = sheet.scopeOwner.launch {
            revealIcon(view, iconLoader, view, ViewCompat.requireViewById<AppCompatImageView>(view, R.id.icon_image_view),
                ViewCompat.requireViewById<TextView>(view, R.id.content_text_view), label)
        }
        // The scope outlives the sheet: a sheet closed before the reveal takes the reveal with it.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) = reveal.cancel()
        })
    }
}
