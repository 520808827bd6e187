package app.launcher

import dralalio.launcher.weather.location.NoLocationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal class WeatherLocationLoader(
    private val highAccuracy: Boolean,
    private val provider: LocationRequest2,
) {

    suspend operator fun invoke(): Any? = suspendCancellableCoroutine { cont ->
        val handle = FontRequestHolder(11)
        // The request priority depends only on highAccuracy.
        val priority = if (highAccuracy) 104 else 102

        try {
            val client: LocationListener = provider.createClient(
                priority,
                handle.owner as ProviderOwner,
            )
            val listener = LocationListenerAdapter(cont, 0)
            val singleUpdate = SwitchConsumer(listener)
            val executor = CallbackExecutors.main
            client.requestUpdates(executor, singleUpdate)
            client.requestSingle(
                executor,
                LocationCallback(3, cont),
            )
        } catch (e: SecurityException) {
            // A SecurityException resumes the caller with NoLocationException, keeping the
            // original exception as its cause.
            cont.resumeWithException(
                NoLocationException(1, null, e),
            )
        }

        // The handler is registered on both the success and the failure path, so cancelling always
        // reaches the handle.
        cont.invokeOnCancellation(TaskCancelHandler(19, handle))
    }
}
