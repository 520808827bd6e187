package app.launcher

import dralalio.launcher.ui.HomeActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * LauncherClickHandler's launch block for the save (screenshot) button: runs [saveWithFadeCoroutine] with the
 * button's view ref, the screen model that saves, and the activity.
 */
class SaveWithFadeCoroutine(
    private val ref: Ref.ObjectRef<Any?>,
    private val model: Any?,
    private val activity: HomeActivity,
    completion: Continuation<*>?,
) : Function2<Any?, Continuation<Unit>, Any?> {

    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
        suspend { saveWithFadeCoroutine(ref, model as ScreenModel, activity) }.startCoroutineUninterceptedOrReturn(completion)
}
