package app.launcher

import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** An image view a drawable is loaded into: the load runs off the main thread, the view shows it. */
class DrawableTarget(val view: ImageView) {
    var drawable: Drawable?
        get() = view.drawable
        set(value) = view.setImageDrawable(value)

    suspend fun loadDrawable(request: DrawableRequest): Drawable? =
        withContext(Dispatchers.IO) { DrawableLoader.loadDrawable(request.context, request.resId) }
}
