/*
 * Builds an onboarding overlay. The constructor inflates the layout and attaches a dialog action.
 * On screens that are not large it tints the two side scrims. It then hides the root and both
 * handles and launches a handle animation coroutine in scope. animateHandleScale suspends through
 * two scale animations. startAlphabetAnimation launches a fade-out coroutine instead of running
 * the base behaviour directly, and that base behaviour is reached only through
 * callSuperStartAlphabetAnimation, which onFadeOutFinished calls.
 */
package app.launcher

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R

class AlphabetOnboardingDialog(
  host: WidgetHost,
  observer: OnboardingState,
  params: SetupParams
) : ActionContextBase(host, observer, params) {

  /**
   * Initialisers and init blocks run in declaration order, so rootView is already inflated when
   * init searches it for scrims and handles.
   */
  @JvmField
  val rootView: ViewGroup = inflateRootView()

  init {
    ViewHelpers.attachCallback(rootView, DialogAction(4, this))

    val leftScrim = rootView.findViewById<View>(R.id.scrim_view_left)!!
    val rightScrim = rootView.findViewById<View>(R.id.scrim_view_right)!!

    // Scrim gradients are assigned only when the screen is not large; on large screens the
    // backgrounds from the layout stay as they are.
    if (!DimenUtils.isLargeScreen(host as ContextHolder2)) {
      val scrimColor = ColorResolver.resolve(context, R.color.scrim_intense)
      leftScrim.background =
        DrawableFactory.create(scrimColor, Gravity.START)
      rightScrim.background =
        DrawableFactory.create(scrimColor, Gravity.END)
    }

    // The overlay starts fully transparent, so it stays unseen until its alpha is raised.
    rootView.alpha = 0f

    val leftHandle = rootView.findViewById<View>(R.id.handle_left)!!
    val rightHandle = rootView.findViewById<View>(R.id.handle_right)!!

    // Both handles are hidden before the coroutine is launched, so neither shows before the
    // launched block runs.
    leftHandle.visibility = View.INVISIBLE
    rightHandle.visibility = View.INVISIBLE

    CoroutineUtils.launch(scope, null, HandleAnimationBlock(this, rightHandle, leftHandle, null), 3)
  }

  override fun getLayoutId() = R.layout.dialog_alphabet_onboarding

  override fun startAlphabetAnimation() {
    CoroutineUtils.launch(scope, null, FadeOutViewRemover(this, null), 3)
  }

  private fun superStartAlphabetAnimation() {
    super.startAlphabetAnimation()
  }

  companion object {
    // Grows the handle from its top edge, then shrinks it towards its bottom edge
    @JvmStatic
    suspend fun animateHandleScale(
      observer: AlphabetOnboardingDialog,
      handle: View
    ) {
      // Starting at scale zero with the pivot on the top edge makes the first animation expand the
      // handle downward from that edge.
      handle.scaleY = 0f
      handle.scaleX = 0f
      val pivotX = handle.width / 2f
      handle.pivotX = pivotX
      handle.pivotY = 0f

      Timing.awaitAnimation(
        handle
          .animate()
          .scaleX(1f)
          .setInterpolator(ScaleInterpolators.decelerate)
          .setDuration(400)
          .scaleY(1f)
      )

      // The pivot moves only after the first await, so the grow phase keeps its top pivot while
      // the shrink collapses onto the bottom edge.
      handle.pivotY = handle.height.toFloat()

      Timing.awaitAnimation(
        handle.animate().scaleX(0f).scaleY(0f)
          .setDuration(250)
          .setInterpolator(ScaleInterpolators.accelerate)
      )
    }

    // Gives coroutine blocks access to the base implementation
    @JvmStatic
    fun callSuperStartAlphabetAnimation(dialog: AlphabetOnboardingDialog) {
      dialog.superStartAlphabetAnimation()
    }
  }

  /** The overlay FadeOutViewRemover takes out of the host's view: the inflated root. */
  val overlay: ViewGroup get() = rootView

  /** The fade-out ended and the overlay is out: the base's part of startAlphabetAnimation runs. */
  fun onFadeOutFinished() {
    callSuperStartAlphabetAnimation(this)
  }
}
