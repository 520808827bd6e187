package app.launcher

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.animation.doOnEnd
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import dralalio.launcher.R
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/**
 * The wallpaper collection's grid: each tile shows its wallpaper's preview; a tap opens the full image,
 * growing from the tapped tile (animateExpandedWallpaper shrinks it back).
 */
class WallpaperAdapter(val activity: WallpaperCollectionActivity) :
    ListAdapter<WallpaperTileItem, WallpaperAdapter.Holder>(Diff) {

    private val imageLoader: ImageLoader by lazy { ImageLoader(activity) }

    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    object Diff : DiffUtil.ItemCallback<WallpaperTileItem>() {
        override fun areItemsTheSame(oldItem: WallpaperTileItem, newItem: WallpaperTileItem) = oldItem.isSameItem(newItem)
        override fun areContentsTheSame(oldItem: WallpaperTileItem, newItem: WallpaperTileItem) = oldItem.isSameContent(newItem)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        loadInto(holder.imageView, item.info.previewPath, null)
        holder.imageView.setOnClickListener { expand(holder.imageView, item) }
    }

    /** Images are served from the wallpaper server the manifest comes from (WallpaperManifestFetcher, its setting). */
    private fun loadInto(view: ImageView, path: String?, placeholderKey: String?) {
        if (path == null) return
        val request = ImageRequest.Builder(view.context)
            .data(ApiRequestKt.wallpaperUrl("https://wallpapers.homescreen.example/", path))
            .placeholderMemoryCacheKey(placeholderKey)
            // Caches keyed by the path (as WallpaperPreviewTask's request): applyWallpaperImage reads the disk entry.
            .memoryCacheKey(path)
            .diskCacheKey(path)
            .target(view)
            .build()
        imageLoader.enqueue(request)
    }

    /** Remembers the tapped tile and its wallpaper on the activity, then grows the expanded image from the tile. */
    fun expand(thumbnail: ImageView, item: WallpaperTileItem) {
        activity.thumbnailView = thumbnail
        activity.wallpaperInfo = item.info
        activity.recyclerView.stopScroll()
        activity.backPressedCallback.isEnabled = true
        val expanded = activity.expandedWallpaperView
        loadInto(expanded, item.info.path, item.info.previewPath)
        val (startRect, endRect, startScale) = calculateZoomBounds(thumbnail, expanded)
        expanded.pivotX = 0f
        expanded.pivotY = 0f
        AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(expanded, View.X, startRect.left, endRect.left))
                .with(ObjectAnimator.ofFloat(expanded, View.Y, startRect.top, endRect.top))
                .with(ObjectAnimator.ofFloat(expanded, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(expanded, View.SCALE_Y, startScale, 1f))
            // Once grown: the bars darken and the apply buttons show (WallpaperButtonsUpdater).
            doOnEnd { WallpaperButtonsUpdater(activity, 0).invoke() }
            interpolator = DecelerateInterpolator()
            duration = 200
        }.start()
        expanded.visibility = View.VISIBLE
    }
}
