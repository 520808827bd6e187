/*
 * Measures usage over the last seven days and shows a usage dialog with a help link and that usage
 * passed through toDays. Then it launches showSurvey with the same value.
 */
package app.launcher

import dralalio.launcher.R
import java.util.Calendar
import kotlinx.coroutines.launch

suspend fun AppComponent.runOveruseSurvey() {
	val calendar = Calendar.getInstance()
	val usageEnd: Long = calendar.timeInMillis
	calendar.add(Calendar.DAY_OF_YEAR, -7)
	val usageStart: Long = calendar.timeInMillis
	val usage: Long = (usageRepository as UsageStatsSource)
		.fetchUsage(TimeRange(usageStart, usageEnd))
		.value
	
	val link: String = context.getString(R.string.survey_phone_overuse_whats_this)
	val usageAction = UsageDialogAction(
		usagePrompt = link,
		host = this,
		avgPhoneUsage = usage.toDays(),
	)
	DialogController.showUsageDialog(dialogHost, usageAction)
	
	// launch returns at once, so this function does not wait for the survey.
	scope.launch {
		showSurvey(usage.toDays())
	}
}
