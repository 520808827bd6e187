package app.launcher

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/** Suspends until [state] holds a value other than [pending] (HomeScreenTask: until the activity is built). */
suspend fun awaitInit(state: StateFlow<Boolean>, pending: Boolean) {
    state.first { it != pending }
}
