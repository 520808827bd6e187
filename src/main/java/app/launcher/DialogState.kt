package app.launcher

import androidx.lifecycle.MutableLiveData

/**
 * The first-start dialog's state in the dialog manager (FirstStartDialog's `state`). Back presses
 * keep it open (DialogController.dismissDialog with keepDialogState). termsAccepted is set when
 * the positive button is clicked; the terms are applied once backgroundLiveData is also true.
 */
abstract class DialogState : SearchDialogState() {
    @JvmField
    var termsAccepted: Boolean = false

    @JvmField
    val backgroundLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /** The store holding the analytics consent key ("dralalio.launcher.key.ANALYTICS"). */
    @JvmField
    var prefs: ProStore? = null

    /** The remote settings; accepting the terms turns analytics on there. */
    @JvmField
    var settings: SettingsStore3? = null
}
