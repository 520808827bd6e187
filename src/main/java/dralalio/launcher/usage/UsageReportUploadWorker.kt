/*
 * Runs a WorkManager coroutine worker that hands its work to UsageReportUploader on the IO
 * dispatcher and returns the Result it yields. The worker also offers lazy dependency providers, a
 * Koin lookup through ServiceLocator and a static helper that picks an optional string from a
 * PackageInfoBase.
 */
package dralalio.launcher.usage

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.launcher.Koin
import common.DependencyInitializer
import app.launcher.DialogHandle
import app.launcher.IconPackInfo
import app.launcher.KoinHolder
import launcher.PackageInfoBase
import app.launcher.ResizableWidgetItem
import app.launcher.ServiceLocator
import app.launcher.UsageReportUploader
import app.launcher.LazyProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsageReportUploadWorker (
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), KoinHolder {

    // Lazily resolved dependencies, each selected by its initializer index.
    @JvmField val lazyDependency3 = LazyProvider(DependencyInitializer(this, 3))
    @JvmField val lazyDependency4 = LazyProvider(DependencyInitializer(this, 4))
    @JvmField val lazyDependency5 = LazyProvider(DependencyInitializer(this, 5))
    @JvmField val lazyDependency6 = LazyProvider(DependencyInitializer(this, 6))
    @JvmField val lazyDependency7 = LazyProvider(DependencyInitializer(this, 7))
    @JvmField val lazyDependency8 = LazyProvider(DependencyInitializer(this, 8))
    @JvmField val lazyDependency9 = LazyProvider(DependencyInitializer(this, 9))
    @JvmField val lazyDependency10 = LazyProvider(DependencyInitializer(this, 10))
    @JvmField val lazyDependency11 = LazyProvider(DependencyInitializer(this, 11))

    /**
     * The uploader runs on Dispatchers.IO; if its value is not a Result, the final cast throws
     * ClassCastException.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // The uploader is a suspend lambda over this scope; it returns the worker's Result.
        @Suppress("UNCHECKED_CAST")
        (UsageReportUploader(this@UsageReportUploadWorker, null) as suspend CoroutineScope.() -> Any?)(this) as Result
    }
    
    companion object {
        /**
         * ResizableWidgetItem gives appPackageName only when it is not blank, so an empty name
         * becomes null. DialogHandle gives comment only when bit 4 of flags is set, so flags 5
         * returns it and flags 3 gives null.
         */
        @JvmStatic
        fun PackageInfoBase.extractMessage(): String? = when (this) {
            is IconPackInfo -> null
            is ResizableWidgetItem -> this.appPackageName?.takeIf { it.isNotBlank() }
            is DialogHandle -> {
                if ((this.flags and 4) == 4) {
                    this.comment
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * KoinHolder resolves this worker's Koin dependencies through the shared ServiceLocator
     * instance.
     */
    override fun getKoin(): Koin = ServiceLocator.koin()
}
