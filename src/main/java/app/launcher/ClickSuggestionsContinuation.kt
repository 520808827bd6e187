/*
 * Runs the sheet's optional pre-show hook, then dismisses it when configured.
 */
package app.launcher

import android.view.View

suspend fun clickSuggestionsContinuation(sheet: SimpleDialogSheet, view: View) {
    sheet.config.preShow?.invoke(sheet, view)
    if (sheet.config.dismissOnDone) {
        sheet.dismiss()
    }
}
