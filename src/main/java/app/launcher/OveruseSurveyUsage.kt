package app.launcher

/** OveruseSurveyTask's seven-day usage total as the daily average it shows (avgPhoneUsage). */
internal fun Long.toDays(): Long = this / 7

/**
 * The named-argument form OveruseSurveyTask builds the usage dialog's setup with (the Java constructor's
 * title, component and usage time). The CharSequence parameter keeps the positional call below on the constructor.
 */
internal fun UsageDialogAction(usagePrompt: CharSequence, host: AppComponent, avgPhoneUsage: Long): UsageDialogAction =
    UsageDialogAction(usagePrompt.toString(), host, avgPhoneUsage)
