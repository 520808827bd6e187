package app.launcher

suspend fun preferenceObserverContinuation(host: SecretCommandHandler) {
    // Resolve the preference holder from the service locator
    val holder = ServiceLocator.instance().registry.scope.resolve(null, ClassKey.of(PreferenceHolder::class), null) as PreferenceHolder

    val reminder = holder.reminder as ReminderSource

    // The reminder launch runs inside guard with the reminder's own context.
    guard(reminder.context) { reminder.launch() }
}
