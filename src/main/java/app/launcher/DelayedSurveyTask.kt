/*
 * Waits half a second when asked, applies the current screen, then has DialogController present an
 * UndoBarHostCreator built from screenHost and surveyState's fields. DelayedSurveyTask wraps that
 * suspend call as a two-argument function object.
 */
package app.launcher

import kotlin.coroutines.Continuation

suspend fun OnboardingViewModel.runDelayedSurvey(delay: Boolean) {
	if (delay) {
		kotlinx.coroutines.delay(500L)
	}
	screenHost.applyCurrentScreen()
	DialogController.presentDialog(
		dialogManager,
		UndoBarHostCreator(
			screenHost,
			surveyState.filterValue,
			surveyState.repository,
			surveyState.wallpaper,
			surveyState.analytics,
		),
	)
}

/** The home widget sheet's move row (WidgetSettingsPage) as a launched block: runs [runDelayedSurvey]. */
class DelayedSurveyTask(private val delay: Boolean, private val viewModel: OnboardingViewModel, completion: Continuation<*>?) :
	kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(scope: Any?, completion: Any?): Any? {
		val body: suspend () -> Unit = { viewModel.runDelayedSurvey(delay) }
		// Casts the suspend lambda to a one-argument function that takes the continuation,
		// ignoring scope; the result may be the suspension marker.
		return (body as kotlin.jvm.functions.Function1<Continuation<Unit>, Any?>).invoke(completion as Continuation<Unit>)
	}
}
