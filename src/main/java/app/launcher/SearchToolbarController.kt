/*
 * Shows, hides and slides the search toolbar over a home list, and links its text field to the
 * search state host. Construction sizes the toolbar box and registers observers for search
 * activity and dark mode, plus focus, IME-action and text listeners. The search flag and the
 * past-threshold flag both feed animateToolbar, which slides the box in only when search is on and
 * the flag is false. As a scroll listener it rechecks that flag and hides the keyboard after
 * enough scrolling while the field has focus.
 */
package app.launcher

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity

class SearchToolbarController(
  val activity: HomeActivity,
  val recyclerView: RecyclerView,
  val valueProvider: ValueProvider,
  val searchStateHost: SearchStateHost,
  val viewModel: HomeScreenViewModel,
  val layoutState: LayoutState,
  val screenHost: ScreenHost,
  val themeViewModel: launcher.LookState
) : RecyclerView.OnScrollListener() {

  val toolbarBox: View =
    activity.rootView.findViewById<View>(R.id.toolbar_box)!!

  val toolbarText: SearchEditText =
    activity.rootView.findViewById<SearchEditText>(R.id.toolbar_text)!!

  /**
   * Scroll distance, in pixels, allowed while the field is focused before the keyboard is hidden.
   */
  val scrollThreshold: Float = run {
    DimenUtils.getDimen(activity, R.dimen.scroll_hide_keyboard_threshold)
  }

  /**
   * List position used by updateVisibility; while null, only dark mode can set the past-threshold
   * flag.
   */
  var hideAtPosition: Int? = null
  var searchEnabled = false
  var pastThreshold = false
  /**
   * Sum of dy since the last keyboard hide; it is reset to zero each time the threshold is
   * crossed.
   */
  var scrollDistance = 0

  /** The secret-command handler, built on first use (a "/" command typed in the toolbar: LauncherSuspendLambda). */
  @JvmField val commandHandlerLazy: Lazy<SecretCommandHandler> = lazy { SecretCommandHandler(activity) }

  /** The shown screen's home list (LauncherSuspendLambda focuses its item 1 when a typed command is rejected). */
  @JvmField val navigator: ScreenNavigator = ScreenNavigator(screenHost)

  class ScreenNavigator(private val host: ScreenHost) {
    fun currentScreen(): HomeRecyclerController = host.getCurrentScreen().scroller()
  }

  init {
    updateToolbarMargin()

    viewModel.searchActive.observe(
      activity,
      { enabled ->
        searchEnabled = enabled == true
        animateToolbar()
      }
    )

    themeViewModel.darkMode.observe(
      activity,
      { updateVisibility() }
    )

    toolbarText.setOnFocusChangeListener { view, hasFocus ->
      searchStateHost.onToolbarFocusChanged(hasFocus)

      if (hasFocus == false)
        activity.inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    toolbarText.setOnEditorActionListener(
      ImeActionListener(intArrayOf(EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_NULL), true) {
        searchStateHost.onToolbarSearchAction()
      }
    )

    toolbarText.addTextChangedListener { searchStateHost.onToolbarQueryChanged() }
  }

  fun updateVisibility() {
    val threshold = hideAtPosition
    val isPastThreshold =
      themeViewModel.darkMode.value!! ||
        (threshold != null && (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() < threshold)
    // Animates only when the flag changes, so repeated scroll callbacks don't restart the slide.
    if (isPastThreshold != pastThreshold) {
      pastThreshold = isPastThreshold
      animateToolbar()
    }
  }

  fun updateToolbarMargin() {
    val params = toolbarBox.layoutParams as ConstraintLayout.LayoutParams
    params.topMargin = (layoutState as DeviceProfile).cellSpacing
    params.height = layoutState.columnCount
    toolbarBox.layoutParams = params
  }

  override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
    if (hideAtPosition != null) {
      updateVisibility()
    }

    if (toolbarText.hasFocus()) {
      scrollDistance += dy
      // Example: with a threshold of 48, scrolls of 30 then 20 sum to 50, which hides the keyboard
      // and resets the sum; opposite scrolls cancel out.
      if (Math.abs(scrollDistance) > scrollThreshold) {
        scrollDistance = 0
        activity.inputMethodManager.hideSoftInputFromWindow(toolbarText.windowToken, 0)
      }
    }
  }

  fun animateToolbar() {
    activity.updateScrollbarClip()
    val shouldAnimateToolbarVisible = searchEnabled && !pastThreshold

    if (shouldAnimateToolbarVisible) {
      // Starts one box-height above its place, so the slide-in comes down from off the top.
      toolbarBox.translationY = -toolbarBox.bottom.toFloat()
      toolbarBox.visibility = View.VISIBLE
      toolbarBox
        .animate()
        .translationY(0.0f)
        .setDuration(400L)
        .setInterpolator(FadeInterpolators.fadeIn)
        .start()
    } else if (toolbarBox.visibility == View.VISIBLE) {
      // Reached only for a visible box; INVISIBLE is set once the 250 ms slide-out ends.
      toolbarBox
        .animate()
        .translationY(-toolbarBox.bottom.toFloat())
        .setDuration(250L)
        .setInterpolator(FadeInterpolators.fadeOut)
        .withEndAction { toolbarBox.visibility = View.INVISIBLE }
        .start()
    }
  }
}
