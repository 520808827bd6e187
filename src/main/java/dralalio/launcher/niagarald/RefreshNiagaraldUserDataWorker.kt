/*
 * Runs the niagarald user-data refresh as a WorkManager job. All of the work is delegated to
 * RefreshNiagaraldUserDataTask on the IO dispatcher, and the task's run() value is returned as the
 * job's Result.
 */
package dralalio.launcher.niagarald

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.launcher.Koin
import app.launcher.KoinHolder
import app.launcher.ServiceLocator
import shared.KoinDependencyInitializer
import shared.RefreshNiagaraldUserDataTask

class RefreshNiagaraldUserDataWorker(context: Context, params: WorkerParameters): CoroutineWorker(context, params),
    KoinHolder {

    // Koin dependencies, resolved on first access
    val koinDependency12: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 12))
    /**
     * Neither dependency is read in this class, so neither is created unless code outside it reads
     * these fields.
     */
    val koinDependency13: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyInitializer(this, 13))

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // There is no fallback here: whatever run() returns or throws becomes the job's outcome.
        RefreshNiagaraldUserDataTask(this@RefreshNiagaraldUserDataWorker).run()
    }

    override fun getKoin(): Koin = ServiceLocator.koin()
}
