package app.launcher

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * The fab toss's feel (FabIconBinder's active subscription holds it): a tick on the device's vibrator when the toss
 * starts and a heavy click when it lands; release stops any vibration still playing.
 */
class Result2(context: Context) : SubscriptionHandle.Resource {
    private val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)

    fun onFlipStarted() {
        vibrate(VibrationEffect.EFFECT_TICK, 10L)
    }

    fun onFlipFinished() {
        vibrate(VibrationEffect.EFFECT_HEAVY_CLICK, 30L)
    }

    private fun vibrate(effectId: Int, fallbackMs: Long) {
        val device = vibrator ?: return
        if (!device.hasVibrator()) return
        val effect = if (Build.VERSION.SDK_INT >= 29) {
            VibrationEffect.createPredefined(effectId)
        } else {
            VibrationEffect.createOneShot(fallbackMs, VibrationEffect.DEFAULT_AMPLITUDE)
        }
        device.vibrate(effect)
    }

    override fun release() {
        vibrator?.cancel()
    }
}
