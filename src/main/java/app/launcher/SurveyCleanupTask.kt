package app.launcher

/**
 * After an overuse survey answer is recorded (eventRecordJob): the survey is no longer pending, and its card goes away
 * (the survey switch off).
 */
internal suspend fun cleanupTask(owner: AppComponent) {
    owner.loadingState.postValue(false)
    owner.state.setEnabled(false)
}
