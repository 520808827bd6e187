package app.launcher

import kotlinx.coroutines.withContext

suspend fun preferenceObserverContinuation(host: SecretCommandHandler) {
    // Resolve the preference holder from the service locator
    val holder = ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(PreferenceHolder::class.java), null) as PreferenceHolder

    val reminder = holder.reminder as ReminderSource

    // The reminder launch runs inside withContext with the reminder's own context.
    withContext(reminder.context) { reminder.launch() }
}
