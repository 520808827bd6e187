/*
 * Loads a drawable through the target, stores it there and returns it, null included.
 */
package app.launcher

import android.graphics.drawable.Drawable

suspend fun loadDrawableInto(target: DrawableTarget, source: DrawableSource): Drawable? {
   // The cast throws unless the source is also a DrawableRequest.
   val d = target.loadDrawable(source as DrawableRequest)
   target.drawable = d
   return d
}
