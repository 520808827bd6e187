package app.launcher

import android.view.ViewPropertyAnimator

/** The waits a sheet's steps take (LocationWeatherLoader): a plain delay, and a view animation run to its end. */
object Timing {
    @JvmStatic
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    @JvmStatic
    suspend fun awaitAnimation(animation: ViewPropertyAnimator) = animation.awaitEnd()
}
