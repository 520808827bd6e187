/*
 * Shows a wallpaper collection as a list of tiles loaded from a backend manifest. Two floating
 * action buttons act on a picked wallpaper, and an expanded preview can be zoomed back down onto
 * its thumbnail. onCreate applies the theme, binds every lateinit view, installs the insets
 * listener, layout manager, adapter, button listeners and back callback, and then starts
 * loadWallpapers in the lifecycle scope. loadWallpapers waits for fetchManifest, which runs the
 * fetch on the IO dispatcher, then fills the adapter or closes the activity. The view fields are
 * only usable after onCreate has bound them.
 */
package dralalio.launcher.theming.wallpapers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.launcher.ActivityTask
import app.launcher.ApiClient
import app.launcher.BaseActivity2
import app.launcher.DialogContext
import app.launcher.DialogManager
import app.launcher.FeatureFlags
import app.launcher.LazyInitializer
import app.launcher.Screen
import app.launcher.ServiceLocator
import app.launcher.ThemeSettings
import app.launcher.WallpaperAdapter
import app.launcher.WallpaperBackAction
import app.launcher.WallpaperButtonsUpdater
import app.launcher.WallpaperLayoutManager
import app.launcher.WallpaperClickListener
import app.launcher.WallpaperInsetsListener
import app.launcher.WallpaperTileItem
import app.launcher.ZoomEndAction
import app.launcher.ZoomOutListener
import app.launcher.calculateZoomBounds
import app.launcher.get
import dralalio.launcher.R
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.exception.ServerConnectionException
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperCollectionActivity : BaseActivity2() {
    // Accessors renamed on the JVM: a `getRootView()` accessor would clash with ContextHolder2's, implemented below.
    @get:JvmName("rootViewGroup")
    @set:JvmName("setRootViewGroup")
    lateinit var rootView: ViewGroup
    /**
     * Turned off in animateExpandedWallpaper, so from then on back presses go to the dispatcher's
     * other enabled callbacks or its default handling.
     */
    lateinit var backPressedCallback: OnBackPressedCallback

    lateinit var headerTextView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ContentLoadingProgressBar
    lateinit var expandedWallpaperView: ImageView
    /**
     * Null means there is no thumbnail to zoom back onto, so collapsing just hides the expanded
     * view.
     */
    @JvmField
    var thumbnailView: ImageView? = null
    lateinit var systemBarsController: WindowInsetsControllerCompat
    lateinit var wallpaperAdapter: WallpaperAdapter
    @JvmField
    var wallpaperInfo: WallpaperInfo? = null
    /**
     * Holds the status bar's light flag as read at creation; animateExpandedWallpaper writes it
     * back onto both the status bar and the navigation bar.
     */
    var lightStatusBar = false
    lateinit var largeFab: FloatingActionButton
    lateinit var smallFab: FloatingActionButton
    lateinit var rubberBandLayout: RubberBandLayout

    override val screen: Screen = Screen.NIAGARA_WALLPAPERS

    /**
     * The initializer runs at most once, on first access, under a lock.
     */
    val lazyScope = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 7))

    val activityTask = lazy(WallpaperButtonsUpdater(this, 1))

    /** The backend client the manifest is fetched with (WallpaperManifestFetcher). */
    val apiClient: ApiClient
        get() = ServiceLocator.koin().get()

    /** The system WallpaperManager the picked wallpaper is applied with (WallpaperClickListener reads it): activityTask. */
    @JvmField
    val stateFlow = activityTask

    /** The two FABs under the names the apply coroutine reads (WallpaperCollectionContinuation). */
    val primaryFab: FloatingActionButton
        get() = largeFab
    val secondaryFab: FloatingActionButton
        get() = smallFab

    /** The activity's dialog manager (ContextHolder2's host), which shows the apply-to picker. */
    fun getDialogManager(): DialogManager = activityHost

    /**
     * Both this and getRootView return rootView, so calling them before onCreate binds it throws
     * UninitializedPropertyAccessException.
     */
    override fun getHostView(): ViewGroup = rootView

    override fun getDialogContext(): DialogContext = DialogContext.NONE

    override fun getRootView(): ViewGroup = rootView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme setting must be read and setTheme called before setContentView, otherwise the
        // inflated views would not pick up the chosen style.
        val useBlackAsDarkTheme = ((getSettings() as ThemeSettings).source.value as ThemeSettings).useBlackAsDarkTheme
        setTheme(if (useBlackAsDarkTheme) R.style.SettingsTheme_Black else R.style.SettingsTheme)
        // Passing true lets the overlay's attributes override those of the base theme.
        theme.applyStyle(R.style.WallpapersThemeOverlay, true)
        setContentView(R.layout.wallpapers_activity)

        // The !! makes a missing view fail here, at startup, rather than at a later use.
        rootView = findViewById<ViewGroup>(R.id.root_view)!!

        // With decor fitting turned off the content draws under the system bars, and the listener
        // set below handles the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val v = window.decorView
        systemBarsController = WindowInsetsControllerCompat(window, v)
        // Remember whether the system bars started out light, so they can be restored after collapsing.
        lightStatusBar = FeatureFlags.isMarshmallowOrLater &&
                ((window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        rubberBandLayout = findViewById<RubberBandLayout>(R.id.rubber_band_layout)!!
        headerTextView = findViewById<TextView>(R.id.header_text_view)!!
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        progressBar = findViewById<ContentLoadingProgressBar>(R.id.progress_bar)!!
        expandedWallpaperView = findViewById<ImageView>(R.id.wallpaper_expanded)!!
        largeFab = findViewById<FloatingActionButton>(R.id.large_fab)!!
        smallFab = findViewById<FloatingActionButton>(R.id.small_fab)!!

        // Installed on the host view, which is the same rootView.
        ViewCompat.setOnApplyWindowInsetsListener(getHostView(), WallpaperInsetsListener(this))

        recyclerView.layoutManager = WallpaperLayoutManager(this, rubberBandLayout)
        wallpaperAdapter = WallpaperAdapter(this)
        recyclerView.adapter = wallpaperAdapter

        // Both buttons share one listener class and differ only by the integer argument, 0 here
        // and 1 for the small button.
        largeFab.setOnClickListener(
            WallpaperClickListener(
                this,
                0
            )
        )
        smallFab.setOnClickListener(
            WallpaperClickListener(
                this,
                1
            )
        )

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        backPressedCallback = onBackPressedDispatcher.addCallback(this, onBackPressed = WallpaperBackAction(10, this))
        // Runs on the main thread and is cancelled with the lifecycle; only the fetch itself moves
        // to IO.
        lifecycleScope.launch {
            loadWallpapers()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The bars are hidden while the window has focus and shown again when focus goes
        // elsewhere, for example to a dialog.
        if (hasFocus) {
            systemBarsController.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            systemBarsController.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Each ObjectAnimator is given a single value, so it runs from the view's current X, Y and
     * scale to the targets from calculateZoomBounds. The move and scale play together for 250 ms
     * with deceleration, and ZoomOutListener receives destRect and ZoomEndAction.
     */
    fun animateExpandedWallpaper() {
        largeFab.hide()
        smallFab.hide()
        backPressedCallback.isEnabled = false
        systemBarsController.isAppearanceLightStatusBars = this.lightStatusBar
        systemBarsController.isAppearanceLightNavigationBars = this.lightStatusBar
        val thumbnail = thumbnailView
        if (thumbnail != null) {
            val expandedImage = expandedWallpaperView
            val endAction = ZoomEndAction

            val (sourceRect, destRect, scale) = calculateZoomBounds(thumbnail, expandedImage)

            AnimatorSet().apply {
                play(ObjectAnimator.ofFloat(expandedImage, View.X, sourceRect.left))
                    .with(ObjectAnimator.ofFloat(expandedImage, View.Y, sourceRect.top))
                    .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_X, scale))
                    .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_Y, scale))
                addListener(ZoomOutListener(
                    expandedImage,
                    destRect,
                    endAction
                )
                )
                interpolator = DecelerateInterpolator()
                duration = 250
            }.start()
        } else {
            // Without a thumbnail there is nothing to animate, so the view is hidden at once; it
            // stays in the layout, since INVISIBLE keeps its space.
            expandedWallpaperView.visibility = View.INVISIBLE
        }
    }

    /**
     * The progress bar is hidden on both outcomes. A failure shows no message and just finishes
     * the activity.
     */
    suspend fun loadWallpapers() {
        progressBar.show()
        val result = fetchManifest()
        result.onSuccess { manifest ->
            val items = manifest.wallpapers.map { WallpaperTileItem(it) }
            progressBar.hide()
            wallpaperAdapter.submitList(items)
        }
        result.onFailure {
            progressBar.hide()
            finish()
        }
    }

    /**
     * Only ServerConnectionException becomes a failed Result; any other exception passes through
     * and ends the launching coroutine.
     */
    suspend fun fetchManifest(): Result<WallpaperCollectionManifest> = try {
        Result.success(withContext(Dispatchers.IO) {
            // A new fetcher is created on each call, so nothing is cached between loads.
            val repository = WallpaperManifestFetcher(this@WallpaperCollectionActivity)
            // Fetch and return manifest
            repository.fetch()
        })
    } catch (error: ServerConnectionException) {
        Result.failure(error)
    }

    /**
     * Empty; it declares no members.
     */
    companion object
}
