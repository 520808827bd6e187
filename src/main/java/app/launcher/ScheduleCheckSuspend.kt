package app.launcher

import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScheduleCheckSuspend(
    private val targetTime: Long,
    private val state: ScheduleState
) : suspend (CoroutineScope) -> Unit {
    /** The lambda shape MorningModeScheduler launches: end time, session, an unused completion. */
    constructor(targetTime: Long, state: ScheduleState, completion: Continuation<*>?) : this(targetTime, state)

    override suspend fun invoke(scope: CoroutineScope) {
        val timeDiff = targetTime - state.start
        // Only spans from 1 ms up to one day are recorded
        if (timeDiff !in 1..86400000) return

        // end holds the span itself, not an end timestamp; e.g. start 1000 and targetTime 4000
        // give end 3000.
        val suppressedApp = ActivityRow(
            7,
            (state.clock as ClockWidget).timeZoneOffset,
            0,
            state.start,
            timeDiff
        )
        val task = ActivityTask(state.dao, 6, suppressedApp)
        CoroutinesRoom.execute(state.dao.database, true, task)
    }
}
