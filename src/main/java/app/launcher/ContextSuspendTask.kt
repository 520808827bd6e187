package app.launcher

import android.content.Context

class ContextSuspendTask(private val repository: DialogHandle, private val settings:DialogBuilder) {
   /**
    * Loads with the builder's context; the context parameter is ignored.
    */
   suspend fun invoke(context: Context) = repository.load(settings.context)
}
