package app.launcher

suspend fun OnboardingViewModel.runDelayedSurvey(delay: Boolean) {
	if (delay) {
		// A true delay postpones the survey dialog by half a second.
		kotlinx.coroutines.delay(500L)
	}
	DialogController.presentDialog(
		dialogHost = dialogHost,
		dialog = SurveyPresenter(
			screen = screen,
			id = surveyState.id,
			title = surveyState.title,
			body = surveyState.body,
			timeout = surveyState.timeout,
		),
	)
}
