package app.launcher

import android.os.Handler

/** Posts an update to run on the thread of the given handler (UserIdUpdateJob's details update on the main thread). */
object HookScheduler {
    @JvmStatic
    fun post(handler: Handler, task: Runnable) {
        handler.post(task)
    }
}
