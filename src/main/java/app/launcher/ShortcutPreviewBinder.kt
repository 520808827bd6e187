package app.launcher

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import dralalio.launcher.R
import kotlinx.coroutines.launch

/**
 * The icon-pack apply dialog's preview (SettingsDispatcher kind 6, case 2 of R8's merged binder): reveals the app's
 * icon as the pack draws it, with the app's label, in dialog_content_shortcut_preview (revealIcon, as ShortcutPreviewContent).
 */
class ShortcutPreviewBinder(
    private val item: IconPackInfo,
    @Suppress("unused") private val kind: Int,
    private val icon: Drawable,
) : (SimpleDialogSheet, View) -> Unit {
    override fun invoke(sheet: SimpleDialogSheet, view: View) {
        sheet.scopeOwner.launch {
            revealIcon(view, { icon }, view, ViewCompat.requireViewById<AppCompatImageView>(view, R.id.icon_image_view),
                ViewCompat.requireViewById<TextView>(view, R.id.content_text_view), item.label)
        }
    }
}
