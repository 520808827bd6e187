package app.launcher

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.dynamicanimation.animation.DynamicAnimation
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Common superclass of the banner layouts of the PurchasePro screen.
// The banner is inflated into the host's content container, stays
// invisible until its first layout and is removed again by
// `runSuspend`.
internal abstract class PurchaseProBanner(
	val activity: PurchaseHost,
	val viewModel: ProScope,
	@LayoutRes resource: Int) :
	ViewTreeObserver.OnGlobalLayoutListener,
	HomeStateListener
{
	val host: ContextHolder2 = activity as ContextHolder2

	val layoutHost: ContextHolder2 = host

	// Fails with a ClassCastException if the host is not a PurchaseProActivity
	val purchaseManager = (activity as PurchaseProActivity).controller

	val container: ViewGroup = layoutHost.rootView
	// Inflated with attachToRoot false so the container's layout params apply, then added
	// explicitly in init.
	@JvmField val bannerView: ViewGroup = layoutHost
		.layoutInflater
		.inflate(resource, container, false) as ViewGroup
	val scope = CursorUtil.createScope(layoutHost)
	val animator = SpringAnimator(bannerView, SpringAnimator.TRANSLATION_Y)
		.apply { applySpring(150f) }
	var highlightAnimator: SpringAnimator? = null
	var label: TextView? = null
	/** The banner's title, typed out by [titleAnimation] while the screen is started. */
	@JvmField var titleView: TextView? = null
	@JvmField var titleAnimation: TextAnimation? = null

	init {
		container.addView(bannerView)
		// Hidden until the first layout so it never shows before its height is known.
		bannerView.visibility = View.INVISIBLE
		bannerView.viewTreeObserver.addOnGlobalLayoutListener(this)

		// Keeps the banner's content clear of the bottom navigation.
		bannerView.applyBottomPadding(View::applyBottomNavMarginAndPadding)
	}

	// The banner's height is only known once it has been laid out, so
	// the listener removes itself on the first call and reports the
	// height to the activity.
	override fun onGlobalLayout() {
		bannerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
		scope.launch { onContentReady(); bannerView.visibility = View.VISIBLE }
		val height = bannerView.height
		(activity as PurchaseProActivity)
			.activityHost
			?.onContentLaidOut(height)
	}

	// Cancels the banner's scope and highlight, animates the banner to
	// the container's height and removes it once the animation ends.
	suspend fun runSuspend() {
		// Cancelling here also cancels the coroutine running this call, but it suspends no more
		// until suspendCoroutine.
		scope.cancel()
		// Animating to the container's height moves the banner fully below the visible area.
		val translation = container.height.toFloat()
		animator.target = translation
		highlightAnimator?.cancel()
		highlightAnimator = null
		// Waits for the end of the animation only when the animator reports itself ready;
		// otherwise the view is removed at once.
		if (animator.isReady) {
			suspendCoroutine<Unit> { continuation ->
				animator.addEndListener {
					continuation.resume(Unit)
				}
			}
		}
		container.removeView(bannerView)
	}

	fun highlightButton(view: TextView) {
		val highlight = SpringAnimator(view, DynamicAnimation.TRANSLATION_Z, 0f)
		val spring = SpringAnimation(0f)
		spring.setStiffness(5f)
		spring.setDampingRatio(0f)
		highlight.spring = spring
		// The offset scales with density, so it is 5 dp, e.g. 15 px at density 3.
		highlight.offset = host.resources.displayMetrics.density * 5f
		highlight.target = host.resources.getDimension(R.dimen.elevation_purchase_button_highlighted)
		highlightAnimator = highlight
	}

	/** Types out [view]'s text (restarted by the activity's onStart while unfinished). */
	fun startTitleAnimation(view: TextView) {
		titleView = view
		titleAnimation = TextAnimation(view).also { it.start() }
	}

	abstract fun onContentReady()

	final override fun onHomeShown() {}

	final override fun onHomeStateChanged(state: HomeState) {}

	open fun getHighlightView(): TextView? = null

	final override fun onHomeHidden() {}

	final override fun onHomeDestroyed() {}

	companion object
}
