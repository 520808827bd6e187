/*
 * Hides a view with a one-second fade, shrink and rotation, runs the screen model's action on the
 * activity's root view, then restores the view with an overshoot; each animation is awaited before
 * the next step.
 */
package app.launcher

import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import dralalio.launcher.ui.HomeActivity
import kotlin.jvm.internal.Ref

suspend fun saveWithFadeCoroutine(
    owner: Ref.ObjectRef<Any?>,
    owner1: ScreenModel,
    owner2: HomeActivity
) {
    (owner.element as View).setAlpha(1f)
    (owner.element as View).setRotation(0f)
    val anim = (owner.element as View).animate().alpha(0f).setInterpolator(FadeInterpolators.fadeOut).setDuration(1000).rotation(180f).scaleX(0.8f).scaleY(0.8f)
    AnimatorHelper.awaitEnd(anim)
    (owner.element as View).setVisibility(View.GONE)
    // Exceptions go to the error handler and are not rethrown, so the view is shown again either
    // way.
    try {
        owner1.resolveAction(owner2.rootView)
        Toast.makeText(owner2, "\uD83D\uDCBE to ${if (AppSettings.saveToPictures) "Pictures folder" else (owner1.saveLocation as SnapshotDataSource).value.absolutePath}", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        owner1.errorHandler.handleError(e, null)
    }
    (owner.element as View).setVisibility(View.VISIBLE)
    val openAnim = (owner.element as View).animate().alpha(1f).setInterpolator(OvershootInterpolator()).setDuration(250).scaleX(1f).scaleY(1f).rotation(0f)
    AnimatorHelper.awaitEnd(openAnim)
}
