/*
 * Finds the device location inside a dialog sheet, shows the result in the sheet's header, then
 * closes the sheet. load gets a Location from the presenter's location service, either the last
 * known one or a fresh request. It resolves that location to a place on the IO dispatcher and
 * passes it to presenter.feedback. The success path and the expected-failure path both fade out
 * the Lottie animation, set the header text, may give haptic feedback, fade the header in, wait
 * and dismiss.
 */
package app.launcher

import android.content.Context
import android.location.Location
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.weather.location.ExpectedNoLocationException
import dralalio.launcher.weather.location.NoLocationException
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.api.ResolvableApiException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * preferCached chooses the last known location over a new request. animateResult is only passed on
 * to showLocation.
 */
class LocationWeatherLoader(
  private val presenter: SuspendCoroutine,
  private val locationRef: WeakReference<Context>,
  private val preferCached: Boolean,
  private val animateResult: Boolean,
) {

  /**
   * The view property animations are started on the calling dispatcher, so load has to be called
   * from the main thread. Only the resolve step moves to IO.
   */
  suspend fun load(viewState: SimpleDialogSheet, rootView: View) {
    (viewState.dialogHost as DialogHost).prepare()

    // The !! makes a layout without these ids fail with a NullPointerException before any location
    // work starts.
    val animationView = rootView.findViewById<LottieAnimationView>(R.id.animation_view)!!
    val headerTextView = rootView.findViewById<TextView>(R.id.header_text_view)!!

    val location: Location
    try {
      location = if (preferCached) {
        (presenter.locationService as ContextBinding).getLastLocation(locationRef) as Location
      } else {
        if (FeatureFlags.animationsEnabled) {
          (presenter.locationService as ContextBinding).requestLocation() as Location
        } else {
          // Before Android 11 no fresh fix can be requested (LocationManager.getCurrentLocation): the last known one is taken.
          (presenter.locationService as ContextBinding).getLastLocation(locationRef) as Location
        }
      }
    } catch (expected: ExpectedNoLocationException) {
      val cause = expected.cause
      // A resolvable cause closes the sheet at once, with no message, animation or haptics.
      if (cause is ResolvableApiException) {
        viewState.dismiss()
        return
      }
      val err = viewState.context.getString(R.string.error_no_location)
      Timing.delay(600)

      val hideAnim =
        animationView
          .animate()
          .alpha(0f)
          .setInterpolator(FadeInterpolators.fadeOut)
          .setDuration(250)

      Timing.awaitAnimation(hideAnim)

      // GONE takes the view out of layout after its 250 ms fade, and cancelAnimation stops the
      // Lottie playback.
      animationView.visibility = View.GONE
      animationView.cancelAnimation()

      headerTextView.text = err

      val hapticManager = presenter.hapticHost as HapticFeedbackManager
      if (
        hapticManager.hapticEnabled && hapticManager.vibrateEnabled && FeatureFlags.animationsEnabled
      ) {
        // Failure uses REJECT here, and success uses CONFIRM further down. Both need all three
        // flags to be true.
        headerTextView.performHapticFeedback(HapticFeedbackConstants.REJECT)
      }

      val anim =
        headerTextView
          .animate()
          .alpha(1f)
          .setInterpolator(FadeInterpolators.fadeIn)
          .setDuration(300)

      Timing.awaitAnimation(anim)

      Timing.delay(2000)

      viewState.dismiss()
      return
    } catch (no: NoLocationException) {
      val err = viewState.context.getString(R.string.error_no_location)
      // This path does not dismiss the sheet and skips the header sequence. The error is handed to
      // presenter.onShow instead.
      presenter.onShow.showError(no, err)
      return
    }

    // The place for the location is looked up off the main thread
    val loc = withContext(Dispatchers.IO) { presenter.resolveLocation(location) }

    presenter.feedback.showLocation(loc, animateResult)

    // A formatted address is preferred for the header. With no address, loc.name() is shown
    // instead.
    val address = loc.address?.let(AddressFormatter::format)
    val name: String = address ?: loc.name()
    Timing.delay(600)

    val hideAnim =
      animationView
        .animate()
        .alpha(0f)
        .setInterpolator(FadeInterpolators.fadeOut)
        .setDuration(250)

    Timing.awaitAnimation(hideAnim)

    animationView.visibility = View.GONE
    animationView.cancelAnimation()

    headerTextView.text = name

    val hapticManager = presenter.hapticHost as HapticFeedbackManager
    if (
      hapticManager.hapticEnabled && hapticManager.vibrateEnabled && FeatureFlags.animationsEnabled
    ) {
      headerTextView.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
    }

    val anim =
      headerTextView
        .animate()
        .alpha(1f)
        .setInterpolator(FadeInterpolators.fadeIn)
        .setDuration(300)

    Timing.awaitAnimation(anim)

    // The header stays visible for this delay after its 300 ms fade-in, and then the sheet closes.
    Timing.delay(2000)

    viewState.dismiss()
  }
}
