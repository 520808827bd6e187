/*
 * Loads an icon from the repository with the settings' context; the context argument is ignored.
 */
package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

class ContextSuspendTask(private val repository: DialogHandle, private val settings:DialogBuilder) : suspend (Context) -> Drawable? {
   override suspend fun invoke(context: Context) = repository.loadIcon(settings.context)
}
