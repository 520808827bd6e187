package app.launcher

import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.shortcut.AddItemActivity

private suspend fun AppCompatImageView.loadIcon(activity: AddItemActivity, iconLoader: IconLoader) {
    // Loads the icon on the io dispatcher, then sets it back on the calling context.
    withContext(AppDispatchers.io) {
        ShortcutIconLoader(activity, iconLoader).loadIcon()
    }.also {
        setImageDrawable(it)
    }
}
