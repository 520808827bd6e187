package app.launcher

internal suspend inline fun ExecutionStepJob(
    loopPresenter: LoopPresenter,
    mScope: StepScope
) {
    // The scope is passed through unchanged to the look presenter.
    loopPresenter.lookPresenter.applyDarkBackgroundMode(mScope)
}
