package app.launcher

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/** The wallpaper screen draws edge to edge: its host view is padded by the system bars' insets. */
class WallpaperInsetsListener(val activity: WallpaperCollectionActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
