package dralalio.launcher.usage

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import common.DependencyContainer
import common.DependencyInitializer
import app.launcher.DialogHandle
import common.IconPackInfo
import app.launcher.KoinHolder
import common.PackageInfoBase
import app.launcher.ResizableWidgetItem
import app.launcher.ServiceLocator
import app.launcher.UsageReportUploader
import app.launcher.ValueProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsageReportUploadWorker (
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), KoinHolder {

    // Lazily resolved dependencies, each selected by its initializer index.
    val dependency3 = ValueProvider.create(1, DependencyInitializer(this, 3))
    val dependency4 = ValueProvider.create(1, DependencyInitializer(this, 4))
    val dependency5 = ValueProvider.create(1, DependencyInitializer(this, 5))
    val dependency6 = ValueProvider.create(1, DependencyInitializer(this, 6))
    val dependency7 = ValueProvider.create(1, DependencyInitializer(this, 7))
    val dependency8 = ValueProvider.create(1, DependencyInitializer(this, 8))
    val dependency9 = ValueProvider.create(1, DependencyInitializer(this, 9))
    val dependency10 = ValueProvider.create(1, DependencyInitializer(this, 10))
    val dependency11 = ValueProvider.create(1, DependencyInitializer(this, 11))

    /**
     * The upload runs on the IO dispatcher, so the uploader may block without stalling the
     * worker's default context.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        UsageReportUploader(this@UsageReportUploadWorker).invoke()
    }
    
    companion object {
        @JvmStatic
        fun PackageInfoBase.extractMessage(): String? = when (this) {
            is IconPackInfo -> null
            is ResizableWidgetItem -> this.appPackageName.validateKey()
            is DialogHandle -> {
                // The comment is returned only when bit 4 of flags is set; any other flag
                // combination yields null.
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
     * Resolved on every access rather than stored, so the worker always sees the container the
     * service locator currently holds.
     */
    override val koin: DependencyContainer
        get() = ServiceLocator.get()
}
