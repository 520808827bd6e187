package app.launcher

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/**
 * The wallpaper collection's grid: each tile shows its wallpaper's preview; a tap opens the full image, growing from
 * the tapped tile (WallpaperPreviewTask kind 7; animateExpandedWallpaper shrinks it back).
 */
class WallpaperAdapter(@JvmField val activity: WallpaperCollectionActivity) :
    ListAdapter<WallpaperTileItem, WallpaperAdapter.Holder>(Diff) {

    class Holder(@JvmField val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    object Diff : DiffUtil.ItemCallback<WallpaperTileItem>() {
        override fun areItemsTheSame(oldItem: WallpaperTileItem, newItem: WallpaperTileItem) = oldItem.isSameItem(newItem)
        override fun areContentsTheSame(oldItem: WallpaperTileItem, newItem: WallpaperTileItem) = oldItem.isSameContent(newItem)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        loadPreview(holder.imageView, item.info.previewPath)
        val tap = WallpaperPreviewTask(this, 7, holder)
        holder.imageView.setOnClickListener { view -> tap.invoke(view, item) }
    }

    /**
     * Images are served from the wallpaper server the manifest comes from (WallpaperManifestFetcher, its setting),
     * through the app's image loader; the caches are keyed by the path, as the expanded image's request.
     */
    private fun loadPreview(view: ImageView, path: String?) {
        if (path == null) return
        val request = ImageRequest.Builder(view.context)
            .data(ApiRequestKt.wallpaperUrl(DEFAULT_ROOT, path))
            .memoryCacheKey(path)
            .diskCacheKey(path)
            .target(view)
            .build()
        NetworkKt.imageLoader(view.context).enqueue(request)
    }

    companion object {
        /** The collection's own server (the code's default; the setting `dralalio.launcher.wallpapers` replaces it). */
        const val DEFAULT_ROOT = "https://wallpapers.homescreen.example/"
    }
}
