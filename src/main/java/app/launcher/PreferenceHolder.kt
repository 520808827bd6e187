package app.launcher

/** A registry type holding a reminder (preferenceObserverContinuation launches it in the reminder's context). */
interface PreferenceHolder {
    val reminder: ReminderSource
}
