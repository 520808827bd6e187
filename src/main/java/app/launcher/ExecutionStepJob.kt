/*
 * Passes mScope to the presenter's lookPresenter to apply dark background mode.
 */
package app.launcher

internal suspend inline fun ExecutionStepJob(
    loopPresenter: LookScreen,
    mScope: ContextHolder2
) {
    loopPresenter.lookPresenter.applyDarkBackgroundMode(mScope)
}
