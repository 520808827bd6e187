package app.launcher

import kotlinx.coroutines.CoroutineScope

// Notifies the listeners when the check reports a change, then refreshes; does nothing if the check has no result
fun refreshTask(coordinator: RefreshCoordinator): suspend CoroutineScope.() -> Unit = {
  val changed = coordinator.checker.check()
  if (changed != null) {
    // A null result skips both notifying and refreshing; false still refreshes without notifying.
    if (changed) {
      for (listener in coordinator.listeners) {
        listener.onRefresh()
      }
    }
    coordinator.refresh()
  }
}
