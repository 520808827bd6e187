package launcher

import app.launcher.DialogButton
import app.launcher.DialogManager
import dralalio.launcher.dialog.DialogManagerImpl

/** Dialogs a caller waits on. */
object DialogHelper {
    /** Shows the dialog [setup] builds and suspends until it closes: the button that closed it, or null (DialogManagerImpl.awaitOption). */
    @JvmStatic
    suspend fun showAndAwait(manager: DialogManager, setup: Function1<*, *>): DialogButton? =
        (manager as DialogManagerImpl).awaitOption(null, setup)
}
