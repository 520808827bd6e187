/*
 * Turns LocationManager.getCurrentLocation into a cancellable suspend call that resumes with the
 * location, which may be null. The callback runs on the IO dispatcher's executor.
 */
package app.launcher

import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import kotlin.coroutines.resume
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun LocationManager.fetchLocation(provider: String) =
    suspendCancellableCoroutine<Location?> { conts ->
        val signal = CancellationSignal()

        getCurrentLocation(provider, signal, AppDispatchers.io.asExecutor()) {
            conts.resume(it)
        }

        // Cancelling the coroutine also cancels the platform request through the shared signal.
        conts.invokeOnCancellation { signal.cancel() }
    }
