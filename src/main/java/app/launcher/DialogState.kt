package app.launcher

import androidx.lifecycle.MutableLiveData
import dralalio.launcher.ui.HomeActivity

/**
 * The first-start dialog's state in the dialog manager (FirstStartDialog's `state`): home shows it at its start until
 * the terms are accepted, and it covers home alone. Back presses keep it open (DialogController.dismissDialog with
 * keepDialogState). termsAccepted is set when the positive button is clicked; the terms are applied once
 * backgroundLiveData is also true.
 */
class DialogState(
    /** The store holding the analytics consent key ("dralalio.launcher.key.ANALYTICS"). */
    @JvmField var prefs: ProStore?,
    /** The remote settings; accepting the terms turns analytics on there. */
    @JvmField var settings: SettingsStore3?,
) : SearchDialogState() {
    @JvmField
    var termsAccepted: Boolean = false

    /** The setup's background work: the launcher's startup has run before home shows the state, so it is done. */
    @JvmField
    val backgroundLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    override suspend fun execute(host: WidgetHost): Any? {
        if (host !is HomeActivity) return null
        val screenHost = host.screenController
        return FirstStartDialog(host, this, screenHost.blurController, screenHost.blurController, screenHost, null)
    }
}
