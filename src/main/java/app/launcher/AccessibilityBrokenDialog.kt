/*
 * Shows the accessibility-service-broken title and explanation through InfoDialogs, using the
 * owner's visibility state and dialog owner with the default style.
 */
package app.launcher

import dralalio.launcher.R

internal suspend fun showAccessibilityBrokenDialog(owner: AccessibilityContext) {
    InfoDialogs.showDialog(
        owner.visibilityState,
        owner.dialogOwner,
        R.string.accessibility_service_broken_title,
        R.string.accessibility_service_broken_text_explanation,
        DialogStyle.DEFAULT
    )
}
