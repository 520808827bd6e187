package app.launcher

import android.view.View
import dralalio.launcher.settings.SettingsActivity

/**
 * The weather widget's "enter location" card button (kind 1, WeatherRepository.resolveAction): opens the settings, where
 * the weather location is entered, scaling up from the clicked view.
 */
class LocationPromptReference(val kind: Int, val repository: WeatherRepository) : (View) -> Unit {
    override fun invoke(view: View) {
        SettingsActivity.start(view.context, view)
    }
}
