/*
 * Saves the scheduler's next alarm time to preferences when it differs from the cached lastAlarm,
 * then finishes the broadcast's pending result.
 */
package app.launcher

import android.content.BroadcastReceiver

class NextAlarmSaver(
    private val initialScheduler: AlarmScheduler,
    private val pendingResult: BroadcastReceiver.PendingResult
) {
    suspend operator fun invoke() {
        try {
            with(initialScheduler) {
                val nextTime = nextAlarmTime()
                // Skips the write when the time is unchanged.
                if (lastAlarm != nextTime) {
                    lastAlarm = nextTime
                    val editor = prefs.edit()
                    // Stores nextTime under this key.
                    editor.putLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", nextTime)
                    // apply writes asynchronously and does not block.
                    editor.apply()
                }
            }
        } finally {
            // Runs even if reading or saving throws, so the broadcast is always finished.
            pendingResult.finish()
        }
    }
}
