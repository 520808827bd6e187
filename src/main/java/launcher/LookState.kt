/*
 * Keeps the launcher's wallpaper-derived colour scheme, night mode and dark-text flag, restoring
 * them from SharedPreferences at construction and recomputing them when the wallpaper changes. The
 * init block rebuilds the ColorAttrs from stored ints, or indigo defaults, then registers for
 * preference, broadcast, icon-pack and wallpaper-colour callbacks and starts a first refresh.
 * Every refresh path ends in applyWallpaperColors. It compares the new palette and flags with the
 * stored ones and writes any difference back. It then re-applies night mode and dark text,
 * publishes the result through themeState and updates, and may refresh icons or restart the
 * current activity. The theme helpers turn the flags into style resources and context wrappers.
 */
package launcher

import app.launcher.AppRepository
import app.launcher.AppRepositoryImpl
import app.launcher.AppDispatchers
import app.launcher.BroadcastDispatcher
import app.launcher.BroadcastListener
import app.launcher.ColorAttrs
import app.launcher.ColorResolver
import app.launcher.IconPackInit
import app.launcher.DiModuleF
import app.launcher.LookModuleDeps
import app.launcher.PreferenceContext
import app.launcher.ReceiverRegistry
import app.launcher.SdkChecks
import app.launcher.TonalPaletteFactory
import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatDelegate
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.SwitchCaseException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LookState(
    val scope: CoroutineScope,
    val context: Context,
    val prefs: SharedPreferences,
    val repository: AppRepository,
    val wallpaperColorSource: PreferenceContext,
    homeSettings: ReceiverRegistry,
    iconPackFactory: IconPackFactory,
) : SharedPreferences.OnSharedPreferenceChangeListener, BroadcastListener, DiModuleF, LookSource, LookModuleDeps {
    /**
     * Holds the current scheme. The init block seeds it, and applyWallpaperColors replaces it only
     * when the new palette differs from the old one.
     */
    @JvmField val themeState: ThemeState<ColorAttrs>
    /**
     * A val read once in init, so later changes to the preference do not reach this instance.
     */
    val useMaterialYou: Boolean
    var useBlackAsDarkTheme = false
    /**
     * Set by setDarkTextMode and read by getHomeThemeRes to pick the DarkText style variants.
     */
    @JvmField var darkText = false
    val wallpaperManager: WallpaperManager
    /**
     * Kept equal to LayoutConfig.useWallpaperOffset by the init block and by
     * onSharedPreferenceChanged.
     */
    var shiftWallpaper = false
    val managerHolder: LookHolder
    /**
     * Created false and then loaded from the cached preference in init.
     */
    @JvmField val cachedHomeInDarkMode: AtomicBoolean = AtomicBoolean()

    val wallpaperColors: ColorAttrs get() = themeState.value

    /** The wallpaper colours (OnboardingViewLambda kind 7's large FAB tint). */
    fun colorAttrs(): ColorAttrs = wallpaperColors

    /**
     * Declared above the init block so it already exists when init calls setDarkTextMode, which
     * posts to it. Kotlin runs initializers in textual order.
     */
    @JvmField
    val updates: ThemeUpdates = ThemeUpdates()

    /** Whether home shows in dark mode (the cached CACHED_IS_HOME_IN_DARK_MODE flag), observed by SearchToolbarController. */
    @JvmField val darkMode: androidx.lifecycle.MutableLiveData<Boolean> = androidx.lifecycle.MutableLiveData(prefs.getBoolean("dralalio.launcher.key.CACHED_IS_HOME_IN_DARK_MODE", false))

    companion object {}

    init {
        // A stored primary of 0 means no saved scheme, so the indigo defaults are used.
        val primary = prefs.getInt("dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR", 0)
        val wallpaperColors = if (primary == 0) {
            ColorAttrs(
                ColorResolver.getColor(context, R.color.accent1_0500_indigo),
                ColorResolver.getColor(context, R.color.neutral1_0000_indigo),
                0,
                0,
            )
        } else {
            val sc: Int = prefs.getInt("dralalio.launcher.key.WALLPAPER_PRIMARY_TITLE_TEXT_COLOR", 0)
            val so: Int = prefs.getInt("dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_LARGE_SURFACE", 0)
            val fc: Int = prefs.getInt("dralalio.launcher.key.WALLPAPER_MATERIAL_YOU_FALLBACK_COLOR_FAMILY", 0)
            // A stored primary without a title-text colour means the derived colours are missing,
            // so the scheme is rebuilt from the primary alone. For example, dark text true and
            // dark background false give flags 1, and both true give 3.
            if (sc == 0) {
                val f = prefs.getBoolean("dralalio.launcher.key.WALLPAPER_DARK_TEXT", false)
                val d = prefs.getBoolean("dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND", false)
                // bit 0: dark text, bit 1: dark background
                val c = TonalPaletteFactory.createScheme(primary, (if (f) 1 else 0) or (if (d) 2 else 0))
                // If no scheme can be built, the same indigo defaults as the no-primary case are
                // used.
                if (c == null) {
                    ColorAttrs(
                        ColorResolver.getColor(context, R.color.accent1_0500_indigo),
                        ColorResolver.getColor(context, R.color.neutral1_0000_indigo),
                        0,
                        0,
                    )
                } else {
                    // Writes the rebuilt scheme back with apply(), so construction does not wait
                    // for the disk write.
                    val editor = prefs.edit()
                    c.saveTo(editor)
                    editor.apply()
                    c
                }
            } else {
                ColorAttrs(primary, sc, so, fc)
            }
        }
        themeState = ThemeState(wallpaperColors)
        useMaterialYou = prefs.getBoolean("dralalio.launcher.key.USE_MATERIAL_YOU_COLORS", true)
        useBlackAsDarkTheme = prefs.getBoolean("dralalio.launcher.key.USE_BLACK_AS_DARK_THEME", false)
        wallpaperManager = WallpaperManager.getInstance(context)
        shiftWallpaper = prefs.getBoolean("dralalio.launcher.key.SHIFT_WALLPAPER", false)
        app.launcher.LayoutConfig.useWallpaperOffset = shiftWallpaper
        managerHolder = LookHolder(this)
        // Loads the flag into the AtomicBoolean, which was created as false at its declaration.
        cachedHomeInDarkMode.set(prefs.getBoolean("dralalio.launcher.key.CACHED_IS_HOME_IN_DARK_MODE", false))
        updateDarkBackground()
        setDarkTextMode(prefs.getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0))
        // The listeners are registered only after every field has been assigned, so no callback
        // sees a half-built object.
        prefs.registerOnSharedPreferenceChangeListener(this)
        (homeSettings as BroadcastDispatcher).register(this)
        (iconPackFactory as IconPackFactoryImpl).initListeners.add(this)
        // Where this listener is available, color changes arrive through it. onReceive then
        // asserts it is never reached.
        if (SdkChecks.hasColorsChangedListener) {
            // The handler on the main looper delivers wallpaper colour callbacks on the main
            // thread.
            wallpaperManager.addOnColorsChangedListener(
                WallpaperColorsListener(this),
                Handler(Looper.getMainLooper())
            )
        }
        scope.launch(AppDispatchers.background) {
            observeLookState(this@LookState)
        }
        // Launched last, after all state is set. It does not update the background, and its silent
        // flag comes from RefreshSettings.
        refreshColors(false, RefreshSettings.isSilentRefresh(prefs))
    }

    /**
     * A full, non-silent update that also lets the background mode be recomputed.
     */
    override suspend fun initialize() {
        applyWallpaperColors(true)
    }

    /**
     * Starts applyWallpaperColors in a new coroutine on scope and returns at once. Callers get no
     * result and no ordering against other refreshes.
     */
    fun refreshColors(
        shouldUpdateBackground: Boolean,
        silent: Boolean = false,
        wallpaperColors: WallpaperColors? = null,
    ) {
        scope.launch {
            applyWallpaperColors(shouldUpdateBackground, silent, wallpaperColors)
        }
    }

    /**
     * Maps the stored mode onto AppCompat's default night mode: 1 is always light and 2 is always
     * dark. Modes 0 and 3 depend on the wallpaper, and any other value throws SwitchCaseException.
     */
    fun updateDarkBackground() {
        val mode = prefs.getInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", 0)
        val darkBackgroundMode = when (mode) {
            0 -> computeDarkBackground(mode)
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            3 -> computeDarkBackground(mode)
            else -> throw SwitchCaseException(mode)
        }
        AppCompatDelegate.setDefaultNightMode(darkBackgroundMode)
    }

    private fun computeDarkBackground(mode: Int): Int {
        // In mode 3 a dark wallpaper always gives MODE_NIGHT_YES. In mode 0, prefersSystemDarkMode
        // overrides a dark wallpaper, giving follow-system where that is supported and
        // MODE_NIGHT_NO otherwise.
        return if ((SdkChecks.prefersSystemDarkMode && mode != 3) || !prefs.getBoolean("dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND", false)) {
            if (SdkChecks.canFollowSystemNightMode) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_NO
        } else AppCompatDelegate.MODE_NIGHT_YES
    }

    suspend fun applyWallpaperColors(
        shouldUpdateBackground: Boolean,
        silent: Boolean = false,
        colors: WallpaperColors? = null,
    ) {
        // A null from saveSettings() stops the whole update and leaves the stored colors untouched.
        val wc = app.launcher.WallpaperPalette(
            wallpaperManager,
            shouldUpdateBackground,
            colors ?: wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM) ?: return,
            prefs,
            context,
        ).saveSettings() ?: return
        // Nothing is written when the palette, dark background and dark text all match the stored
        // values.
        val scheme = wallpaperColors
        val tonalPalette = wc.colorPalette
        val isDifferent = scheme != tonalPalette
        val darkBackground = prefs.getBoolean("dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND", false)
        val darkBackgroundDifferent = darkBackground != wc.isBackgroundDark
        val wallpaperDarkText = prefs.getBoolean("dralalio.launcher.key.WALLPAPER_DARK_TEXT", false)
        val wallpaperDarkTextDifferent = wallpaperDarkText != wc.isTextDark
        if (!isDifferent && !darkBackgroundDifferent && !wallpaperDarkTextDifferent) return

        // For example, a silent call sets all three flags false, so it uses apply() with no icon
        // refresh or restart. A non-silent call with dynamic colours where only dark text changed
        // refreshes icons but restarts nothing.
        val recreateActivity = !SdkChecks.hasDynamicColors && !silent
        val updateDrawer = (recreateActivity || wallpaperDarkTextDifferent) && !silent
        val updateAll = recreateActivity || updateDrawer
        val editor = prefs.edit()
        tonalPalette.saveTo(editor)
        if (darkBackgroundDifferent) editor.putBoolean("dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND", wc.isBackgroundDark)
        if (wallpaperDarkTextDifferent) editor.putBoolean("dralalio.launcher.key.WALLPAPER_DARK_TEXT", wc.isTextDark)
        // commit() blocks until the values are on disk before the icon refresh and activity
        // restart. Otherwise apply() writes in the background.
        if (updateAll) {
            editor.commit()
        } else {
            editor.apply()
        }
        // Both calls run after the edit because they read WALLPAPER_DARK_BACKGROUND and
        // WALLPAPER_DARK_TEXT. Either commit or apply has already updated the in-memory values.
        if (darkBackgroundDifferent) updateDarkBackground()
        if (wallpaperDarkTextDifferent) setDarkTextMode(prefs.getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0))
        if (themeState.value != tonalPalette) {
            themeState.value = tonalPalette
        }
        // Posted on every call that gets past the no-change return, whether or not themeState
        // itself changed.
        updates.post(WallpaperColorsUpdate)
        if (updateDrawer) {
            (repository as AppRepositoryImpl).iconCallback(scope)
        }
        if (!recreateActivity) return
        // Restart the current activity unless it is the home screen
        val activity = (repository as AppRepositoryImpl).currentActivity().get()
        if (activity != null && activity !is HomeActivity) {
            activity.restartActivity()
        }
    }

    /**
     * Returns the Black details style when black is used as the dark theme.
     */
    fun getDetailsTheme(): Int {
        return if ((managerHolder.scope as LookState).useBlackAsDarkTheme) R.style.DetailsTheme_Black else R.style.DetailsTheme
    }

    fun createThemedContext(context: Context): ContextThemeWrapper {
        // With Material You on and dynamic colours available, the system palette style is used.
        // Otherwise the stored fallback family picks a tint, where 0 and 4 both give indigo and
        // values outside 0..8 throw. With Material You off, indigo is always used.
        val themeRes = when ((managerHolder.scope as LookState).useMaterialYou) {
            true -> if (SdkChecks.hasDynamicColors) R.style.MaterialYou else when (
                (managerHolder.scope as LookState).wallpaperColors.materialYouFallbackColorFamily
            ) {
                0 -> R.style.MaterialYouIndigoTint
                1 -> R.style.MaterialYouOrangeTint
                2 -> R.style.MaterialYouRedTint
                3 -> R.style.MaterialYouPurpleTint
                4 -> R.style.MaterialYouIndigoTint
                5 -> R.style.MaterialYouLightBlueTint
                6 -> R.style.MaterialYouTealTint
                7 -> R.style.MaterialYouLightGreenTint
                8 -> R.style.MaterialYouYellowTint
                else -> throw SwitchCaseException((managerHolder.scope as LookState).wallpaperColors.materialYouFallbackColorFamily)
            }

            else -> R.style.MaterialYouIndigoTint
        }
        return ContextThemeWrapper(context, themeRes)
    }

    /**
     * Refreshes the colors when the wallpaper or the Muzei artwork has changed.
     * Only used where no colors-changed listener is available.
     */
    override fun onReceive(intent: Intent, action: String) {
        // Any other action is ignored. On this path wallpaper changes trigger a non-silent refresh
        // that also recomputes the background.
        if (action !in setOf(Intent.ACTION_WALLPAPER_CHANGED, "com.google.android.apps.muzei.ACTION_ARTWORK_CHANGED")) return
        check(!SdkChecks.hasColorsChangedListener)
        refreshColors(true, false)
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // Only SHIFT_WALLPAPER is handled. A null key or any other key does nothing here.
        when (key) {
            "dralalio.launcher.key.SHIFT_WALLPAPER" -> {
                shiftWallpaper = preferences.getBoolean("dralalio.launcher.key.SHIFT_WALLPAPER", false)
                app.launcher.LayoutConfig.useWallpaperOffset = shiftWallpaper
            }
        }
    }

    fun createNightModeContext(isDarkTheme: Boolean): ContextThemeWrapper {
        val original = context
        val themeWrapper = createThemedContext(original)
        // The override must be applied to the fresh wrapper before its resources are first used,
        // which ContextThemeWrapper requires.
        val configuration = Configuration()
        val nightMode = if (isDarkTheme) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        configuration.setTo(original.resources.configuration)
        // Clears only the night bits of the copied uiMode and keeps the rest. For example, a
        // night-yes configuration asked for light ends up with only UI_MODE_NIGHT_NO in those
        // bits.
        configuration.uiMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        configuration.uiMode = configuration.uiMode or nightMode
        themeWrapper.applyOverrideConfiguration(configuration)
        // The home theme is layered on top of the Material You themed wrapper.
        return ContextThemeWrapper(themeWrapper, getHomeThemeRes())
    }

    /**
     * Picks one of four styles from two flags. With black on and dark text on it returns
     * DarkText_Black, and with both off it returns the plain Colors style.
     */
    fun getHomeThemeRes(): Int {
        return if ((managerHolder.scope as LookState).useBlackAsDarkTheme) {
            if ((managerHolder.scope as LookState).darkText) R.style.BaseHomeTheme_Extras_Colors_DarkText_Black else R.style.BaseHomeTheme_Extras_Colors_Black
        } else {
            if ((managerHolder.scope as LookState).darkText) R.style.BaseHomeTheme_Extras_Colors_DarkText else R.style.BaseHomeTheme_Extras_Colors
        }
    }

    fun setDarkTextMode(themeMode: Int) {
        // Mode 0 follows the wallpaper's stored dark-text flag, 1 forces light text, 2 forces dark
        // text, and any other value throws.
        darkText = when (themeMode) {
            0 -> prefs.getBoolean("dralalio.launcher.key.WALLPAPER_DARK_TEXT", false)
            1 -> false
            2 -> true
            else -> throw SwitchCaseException(themeMode)
        }
        // Posted on every call, even when darkText keeps its value.
        updates.post(DarkTextUpdate)
    }

    /** The look screen's hide-scrollbar switch as last toggled (PreferenceActionHandler sets it, then commit()). */
    @JvmField var enabled = false

    /** Stores the toggled hide-scrollbar value (HIDE_SCROLLBAR_IN_HOME) at once. */
    fun commit() {
        // Uses commit() rather than apply(), so the value is on disk when this returns.
        prefs.edit().putBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", enabled).commit()
    }
}
