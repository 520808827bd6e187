package app.launcher

import android.view.View

/**
 * The completion callback always runs before any dismissal, so it still sees the open sheet.
 */
suspend fun clickSuggestionsContinuation(sheet: SimpleDialogSheet, view: View) {
    sheet.config.onComplete?.invoke(sheet, view)
    if (sheet.config.dismissOnComplete) {
        sheet.dismiss()
    }
}
