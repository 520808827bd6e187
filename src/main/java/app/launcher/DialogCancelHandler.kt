package app.launcher

/**
 * A waiting caller was cancelled (dialogFlowContinuation kind 1, DialogFlowCoroutine kind 2): the dialog it showed is
 * dismissed from [manager], so a cancelled caller never leaves it on screen.
 */
class DialogCancelHandler(
    private val manager: DialogManager,
    @JvmField val kind: Int,
    private val dialog: SearchDialogState,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        DialogController.dismissDialog(manager, dialog, false, null, 4)
    }
}
