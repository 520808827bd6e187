package dralalio.launcher.icon.icon_pack.custom_icon

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.launcher.Koin
import app.launcher.KoinHolder
import app.launcher.ServiceLocator
import app.launcher.CustomIconUploadTask
import shared.KoinDependencyInitializer

/**
 * Background worker that runs the custom icon upload on WorkManager's schedule; the task receives
 * this worker so it can reach the lazy Koin dependencies below.
 */
class CustomIconUploadWorker(context: Context, params: WorkerParameters): CoroutineWorker(context, params),
    KoinHolder {

    // Koin dependencies, resolved on first access
    val koinDependency4: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 4))
    val koinDependency5: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 5))
    val koinDependency6: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 6))
    val koinDependency7: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 7))
    val koinDependency8: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 8))
    val koinDependency9: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 9))
    val koinDependency10: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 10))
    val koinDependency11: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 11))

    /**
     * Runs on the IO dispatcher because the upload does blocking work; the task's result is
     * returned to WorkManager as this worker's result.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        CustomIconUploadTask(this@CustomIconUploadWorker).run()
    }

    /**
     * WorkManager constructs workers itself, so the global Koin instance must already be started
     * before this worker is created.
     */
    override fun getKoin(): Koin = ServiceLocator.koin()

    companion object
}
