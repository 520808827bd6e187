package shared

import androidx.work.ListenableWorker
import app.launcher.AccountInfo
import app.launcher.BillingHost
import dralalio.launcher.niagarald.RefreshNiagaraldUserDataWorker
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * The account refresh that [RefreshNiagaraldUserDataWorker] runs: asks the backend (`GET user-data`, the account's
 * session in its header) for the signed-in account's data and keeps the answer as the account (its listeners are
 * told). With no account or no session there is nothing to refresh; an unreachable backend asks WorkManager to retry,
 * any other failure of the call fails the run.
 */
class RefreshNiagaraldUserDataTask(private val worker: RefreshNiagaraldUserDataWorker) {
    fun run(): ListenableWorker.Result {
        val host = worker.koinDependency12.value as BillingHost
        val account = host.currentAccount() ?: return ListenableWorker.Result.success()
        val session = account.sessionToken ?: return ListenableWorker.Result.success()
        val json = worker.koinDependency13.value as Json
        val data: AccountInfo = try {
            host.fetchUserData(session, json)
        } catch (e: ServerUnreachableException) {
            return ListenableWorker.Result.retry()
        } catch (e: ServerConnectionException) {
            return ListenableWorker.Result.failure()
        } catch (e: SerializationException) {
            return ListenableWorker.Result.failure()
        }
        BillingHost.update(host, data)
        return ListenableWorker.Result.success()
    }
}
