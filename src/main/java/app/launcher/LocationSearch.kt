/*
 * Searches with the typed query and stores the result in the shared holder. Connection and lookup
 * failures put an error on the input layout and store null, while any other exception propagates.
 */
package app.launcher

import android.widget.EditText
import dralalio.launcher.R
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import kotlin.jvm.internal.Ref

class LocationSearch(
    private val queryInput: EditText,
    private val holder: Ref.ObjectRef<Any?>,
    private val repository: SuspendCoroutine,
    private val inputLayout: TextInputLayout,
    private val sheet: SimpleDialogSheet
) {

    suspend fun run() {
        // Overwritten on every run, so a failed search clears the previous result.
        holder.element = try {
            repository.search(queryInput.textString())
        } catch (e: Exception) {
            when (e) {
                is IOException -> {
                    inputLayout.error = sheet.context.getString(R.string.error_no_server_connection)
                    null
                }

                is LookupException -> {
                    inputLayout.error = sheet.context.getString(R.string.dialog_weather_location_no_results)
                    null
                }

                else -> throw e
            }
        }
        // Results are refreshed only after a successful search.
        if (holder.element != null) {
            sheet.refreshResults()
        }
    }
}
