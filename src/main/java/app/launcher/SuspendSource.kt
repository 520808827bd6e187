package app.launcher

/** The weather widget's source (IntDelegateJob, PreferenceSyncContinuation, RefreshTask): [WeatherRepository]. */
typealias SuspendSource = WeatherRepository
