package shared

import androidx.work.ListenableWorker
import app.launcher.AccountInfo
import app.launcher.ApiRequestKt
import app.launcher.BillingHost
import app.launcher.Entitlement
import app.launcher.RequestHolder
import dralalio.launcher.niagarald.RefreshNiagaraldUserDataWorker
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import java.util.UUID
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl
import okhttp3.Request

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
        val url = HttpUrl.Builder()
        ApiRequestKt.configure(url, false)
        url.addPathSegment("user-data")
        val request = Request.Builder().url(url.build()).header(RequestHolder.SESSION_HEADER, session).build()
        val data: JsonObject = try {
            host.apiClient.fetch(request) { body: String -> json.parseToJsonElement(body).jsonObject }
        } catch (e: ServerUnreachableException) {
            return ListenableWorker.Result.retry()
        } catch (e: ServerConnectionException) {
            return ListenableWorker.Result.failure()
        } catch (e: SerializationException) {
            return ListenableWorker.Result.failure()
        }
        val email = data["email"]?.jsonPrimitive?.contentOrNull
        BillingHost.update(
            host,
            AccountInfo(
                UUID.fromString(data.getValue("userId").jsonPrimitive.content),
                email,
                email ?: data.getValue("username").jsonPrimitive.content,
                Entitlement(flag(data, "pro"), flag(data, "subscribed"), flag(data, "internal")),
                AccountInfo.State(flag(data, "premium")),
                data["accountType"]?.jsonPrimitive?.int ?: 0,
                session,
            ),
        )
        return ListenableWorker.Result.success()
    }

    private fun flag(data: JsonObject, name: String): Boolean = data[name]?.jsonPrimitive?.boolean ?: false
}
