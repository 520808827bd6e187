package app.launcher

import android.content.Intent
import android.provider.Settings
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class LocationSettingsLauncher() : DialogCallback {
    
    suspend fun dispatch(dialog: SimpleDialogSheet, anchorView: View) {
        val intent =
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Opens the system location settings screen, using the dialog's context and the anchor
        // view.
        ViewUtils.launchIntent(dialog.context, intent, anchorView)
    }

    private var presenter: SuspendCoroutine? = null
    private var payload: Any? = null
    private var mode: Int = 0

    /**
     * The fixed weather location dialog's buttons (ErrorDialogTask): mode 0 (OK, the LocationState shown) keeps it as the
     * fixed weather location and reloads the weather; mode 1 (cancel) opens the system location settings.
     */
    constructor(presenter: SuspendCoroutine, payload: Any?, completion: Continuation<*>?, mode: Int) : this() {
        this.presenter = presenter
        this.payload = payload
        this.mode = mode
    }

    // As a dialog button's callback (dialog, clicked view, continuation).
    override fun invoke(sheet: Any?, view: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = {
            if (mode == 0) {
                presenter?.settings?.storeLocationState(payload as LocationState, false)
                presenter?.refreshWeather()
            } else {
                val anchor = view as View
                ViewUtils.launchIntent(anchor.context, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), anchor)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
