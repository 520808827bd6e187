/*
 * Lets the user pick the dark background mode and the black dark theme in one options sheet, then
 * saves and applies only what changed. The stored mode is passed to BackgroundColorModeScreen. The
 * returned selection is split into the black flag (-1) and the mode. Each part is written to the
 * LookState preferences only when it differs from the current value. The label methods map mode
 * integers to strings and throw SwitchCaseException for unknown modes.
 */
package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.util.SwitchCaseException
import launcher.LookState

class DarkModePreference(
    private val config: LookState,
    private val launcher: DialogManager
) {
    /** The look settings this presenter reads (LookScreen reads them as `presenter.state`). */
    @JvmField val state: LookState = config
    /** The same look settings under the name the look screen's row handlers read (PreferenceActionHandler). */
    @JvmField val settings: LookState = config
    /** The dialog manager this presenter's sheets are shown on. */
    @JvmField val host: DialogManager = launcher

    suspend fun applyDarkBackgroundMode(context: ContextHolder2) {
        // Reads 0 when the key has never been written, and this is also the sheet's initial
        // choice.
        val previousValue =
            config.prefs.getInt(
                "dralalio.launcher.key.DARK_BACKGROUND_MODE",
                0
            )
        
        val dialog = BackgroundColorModeScreen(this, previousValue, config)
        val selectedLevels = (launcher as DialogManagerImpl).showOptions(dialog)
        
        // -1 in the selection stands for the black dark theme option
        val isBlackEnabled = selectedLevels.contains(-1)
        
        if (isBlackEnabled != config.useBlackAsDarkTheme) {
            if (config.useBlackAsDarkTheme != isBlackEnabled) {
                config.useBlackAsDarkTheme = isBlackEnabled
                val prefs = config.prefs
                val key = "dralalio.launcher.key.USE_BLACK_AS_DARK_THEME"
                MathUtils.storeBoolean(prefs, key, isBlackEnabled)
            }
            
            // After the black flag changes, only large screens restart the repository collector on
            // the LookState scope and refresh the activity.
            if (context.isLargeScreen) {
                (config.repository as ActivityNavigator).launchCollector(config.scope)
                context.refreshActivity()
            }
        }
        
        // Takes the first value other than -1, so [-1, 2] gives black on and mode 2. A selection
        // holding only -1 makes first throw.
        val newValue = selectedLevels.first { it.toInt() != -1 }.toInt()
        
        // An unchanged mode skips both the write and updateDarkBackground.
        if (previousValue != newValue) {
            val prefs = config.prefs
            val editor = prefs.edit()
            val key = "dralalio.launcher.key.DARK_BACKGROUND_MODE"
            editor.putInt(key, newValue)
            editor.apply()
            
            config.updateDarkBackground()
        }
    }
    
    fun textColorLabel(mode: Int): CharSequence {
        val textRes =
            when (mode) {
                0 -> R.string.text_color_automatic
                1 -> R.string.text_color_light
                2 -> R.string.text_color_dark
                else -> throw SwitchCaseException(mode)
            }
        return config.context.getText(textRes)
    }
    
    fun backgroundColorLabel(mode: Int): CharSequence {
        var defaultRes = R.string.background_color_hybrid
        val textRes =
            when (mode) {
                1 -> R.string.background_color_light
                2 -> R.string.background_color_dark
                // Mode 0 shows the system label if isSystemMode is set, the automatic label if
                // isAutomatic is false, and hybrid otherwise. Mode 3 is always hybrid.
                0 -> {
                    if (SystemFlags.isSystemMode) {
                        defaultRes = R.string.background_color_system
                    } else if (!SystemFlags.isAutomatic) {
                        defaultRes = R.string.background_color_automatic
                    }
                    defaultRes
                }
                3 -> defaultRes
                else -> throw SwitchCaseException(mode)
            }
        return config.context.getText(textRes)
    }
}
