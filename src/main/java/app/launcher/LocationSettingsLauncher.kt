package app.launcher

import android.content.Intent
import android.provider.Settings
import android.view.View

class LocationSettingsLauncher {
    
    suspend fun dispatch(dialog: SimpleDialogSheet, anchorView: View) {
        val intent =
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Opens the system location settings screen, using the dialog's context and the anchor
        // view.
        ViewUtils.launchIntent(dialog.context, intent, anchorView)
    }
}
