/*
 * Stores a survey row for the event with the current time and time-zone offset. It reports SQL
 * failures and then launches cleanup on the owner's scope.
 */
package app.launcher

import android.database.SQLException
import kotlinx.coroutines.launch

suspend fun eventRecordJob(eventId: Long, category: Int?, owner: AppComponent) {
  val row = SurveyRow(
    1,
    eventId.toString(),
    category,
    System.currentTimeMillis(),
    owner.clockWidget.timeZoneOffset,
    0,
  )
  val dao = owner.database.surveyDao()
  try {
    dao.prepare()
    dao.insert(row)
  } catch (e: SQLException) {
    ErrorReporter.report(e)
  }
  owner.scope.launch { cleanupTask(owner) }
}
