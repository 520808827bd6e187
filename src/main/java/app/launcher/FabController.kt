package app.launcher

import android.content.Context
import android.content.SharedPreferences
import androidx.dynamicanimation.animation.SpringForce
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Job

/**
 * The home screen's floating action button: what a tap or a fling runs (HomeScreen.onFabClick /
 * onFabFling read its collaborators), the spring the fab returns on, the coin flip (action 90),
 * and refresh(), which redraws the fab's icon after its settings change.
 */
class FabController(
    @JvmField val screen: HomeScreen,
    @JvmField val gestureHandler: FabGestureHandler,
    @JvmField val appRepository: AppRepository,
    @JvmField val activity: Context,
    @JvmField val menuController: MenuController,
    @JvmField val searchController: Any?,
    @JvmField val gestureController: Any?,
    @JvmField val coinRepository: CoinRepository,
    @JvmField val context: Context,
    @JvmField val preferences: SharedPreferences,
    @JvmField val themeManager: Any?,
    @JvmField val iconProvider: Any?,
    @JvmField val proManager: ProManager,
    @JvmField val shortcutManager: Any?,
    @JvmField val hapticFeedback: HapticFeedback,
    @JvmField val fabSettings: FabIconBinder,
    @JvmField val clockModel: ClockModel,
    @JvmField val analytics: ProStore,
    @JvmField val permissionHelper: PermissionHelper,
    @JvmField val upgradeFlow: Any?
) {
    /** The spring the fab settles back on after a fling moved it. */
    @JvmField
    val fabSpring: SpringForce = SpringForce(0f)
        .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
        .setStiffness(SpringForce.STIFFNESS_MEDIUM)

    /** The running coin flip, if any (a new flip waits until it completes). */
    @JvmField
    var coinFlipJob: Job? = null

    /** Whether the fab button setting is on (the same key FabIconBinder draws the icon by). */
    val isFabActionEnabled: Boolean
        get() = preferences.getBoolean("dralalio.launcher.key.GOOGLE_BUTTON", false)

    /** Redraws the fab's icon from its settings and the assigned item while home shows; another screen keeps its own icon on it. */
    fun refresh() {
        if (screen.isBound()) fabSettings.refreshIcon()
    }

    /**
     * Tosses the fab like a coin ([easterEggCoroutine]): it flies up at the fling's velocity, spinning in the theme's
     * colours, and lands; tossed off the screen, it starts the easter egg. [coin] is the theme settings it flips with.
     */
    suspend fun flipCoin(fab: FloatingActionButton, coin: Any, colors: ColorAttrs, velocity: Float) {
        easterEggCoroutine(fabSettings, fab, coin as ThemeSettings, colors, velocity)
    }
}
