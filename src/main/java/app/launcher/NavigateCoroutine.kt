package app.launcher

import kotlinx.coroutines.flow.FlowCollector

suspend fun navigateCoroutine(
    action: FabIconBinder
): Nothing {
    // Declared as returning Nothing, so control never comes back from collect: every update ShortcutOptions
    // emits refreshes the FAB icon (which reads whether the Sesame integration is enabled).
    (action.searchAvailability as ShortcutOptions).updateProducer.collect(FlowCollector<Any?> { action.refreshIcon() })
}
