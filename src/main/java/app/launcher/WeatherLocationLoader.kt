/*
 * Suspends until the fused location provider answers a single current-location request. The
 * coroutine resumes through success and failure listeners registered on the main-thread executor.
 * A SecurityException from the request resumes it with NoLocationException instead. Cancelling the
 * coroutine goes to a handler holding the request's token source.
 */
package app.launcher

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import dralalio.launcher.weather.location.NoLocationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal class WeatherLocationLoader(
    private val highAccuracy: Boolean,
    private val provider: FusedLocationProviderClient,
) {

    suspend operator fun invoke(): Any? = suspendCancellableCoroutine { cont ->
        val handle = CancellationTokenSource()
        // These values match the Play Services high-accuracy and balanced-power priority
        // constants.
        val priority = if (highAccuracy) 100 else 102

        try {
            val client: Task<Location> = provider.getCurrentLocation(
                priority,
                handle.token,
            )
            val listener = LocationListenerAdapter(cont, 0)
            val singleUpdate = SwitchConsumer(listener)
            val executor = TaskExecutors.MAIN_THREAD
            client.addOnSuccessListener(executor, singleUpdate)
            client.addOnFailureListener(
                executor,
                LocationCallback(3, cont),
            )
        } catch (e: SecurityException) {
            cont.resumeWithException(
                NoLocationException(1, null, e),
            )
        }

        cont.invokeOnCancellation(TaskCancelHandler(19, handle))
    }
}
