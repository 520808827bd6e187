/*
 * Runs the custom-icon upload as a WorkManager job. doWork moves to the IO dispatcher, passes the
 * worker itself to CustomIconUploadTask, and turns the task's return value into the job's Result.
 * The public lazy fields are how the task gets the worker's dependencies, and getKoin supplies the
 * container.
 */
package dralalio.launcher.icon.icon_pack.custom_icon

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.launcher.Koin
import app.launcher.KoinHolder
import app.launcher.ServiceLocator
import app.launcher.CustomIconUploadTask
import shared.KoinDependencyInitializer

class CustomIconUploadWorker(context: Context, params: WorkerParameters): CoroutineWorker(context, params),
    KoinHolder {

    // Koin dependencies, resolved on first access (named as CustomIconUploadTask reads them)
    @JvmField val assistantIconSync: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 4))
    @JvmField val analyticsConsentManager: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 5))
    @JvmField val featureFlags: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 6))
    @JvmField val shortcutDatabase: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 7))
    @JvmField val iconPackManager: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 8))
    @JvmField val memoryCache: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 9))
    @JvmField val json: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 10))
    @JvmField val apiClient: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 11))

    /**
     * withContext returns the block's value, so the task's outcome becomes the job's Result. An
     * exception from the task propagates out of doWork.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // The task is a suspend lambda over this scope; it returns a Result, or Unit when there is
        // nothing to upload (a success).
        @Suppress("UNCHECKED_CAST")
        (CustomIconUploadTask(this@CustomIconUploadWorker, null) as suspend CoroutineScope.() -> Any?)(this) as? Result ?: Result.success()
    }

    /**
     * The container comes from the global ServiceLocator, so every instance of this worker shares
     * it.
     */
    override fun getKoin(): Koin = ServiceLocator.koin()

    companion object
}
