/*
 * Passes both strings and the renamer to renameDetails, then dismisses the sheet.
 */
package app.launcher

private suspend fun dispatchReport(
    triggerService: DetailsRenamer,
    line: String,
    line2: String,
    line3: SimpleDialogSheet,
) {
    DetailsRenamer.renameDetails(triggerService, line, line2)
    // Skipped if renameDetails throws.
    line3.dismiss()
}
