/*
 * Clears the flag once the schedule's reset time has passed.
 */
package app.launcher

import kotlinx.coroutines.delay

internal suspend fun resetFlagAfterDelay(timer: ReminderSchedule, flag: ReminderFlag) {
    val remaining = timer.resetTime - System.currentTimeMillis()
    // If the reset time has already passed, the flag clears without waiting.
    if (remaining > 0L) delay(remaining)
    flag.isSet = false
}
