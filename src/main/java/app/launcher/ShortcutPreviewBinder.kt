package app.launcher

import android.graphics.drawable.Drawable
import android.view.View

/**
 * The icon-pack apply dialog's preview (SettingsDispatcher kind 6, IconPackAppliedAction): R8's merged binder's kind 2,
 * WallpaperPreviewTask's, which shows the app's icon as the pack draws it with the app's label in
 * dialog_content_shortcut_preview.
 */
class ShortcutPreviewBinder(
    private val item: IconPackInfo,
    private val kind: Int,
    private val icon: Drawable,
) : (SimpleDialogSheet, View) -> Unit {
    override fun invoke(sheet: SimpleDialogSheet, view: View) {
        WallpaperPreviewTask(item, kind, icon).invoke(sheet, view)
    }
}
