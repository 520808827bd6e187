package app.launcher

import android.view.View

/**
 * The weather widget's "enter location" card button (kind 1, WeatherRepository.resolveAction): opens the weather
 * location sheet (SuspendCoroutine.chooseLocation).
 */
class LocationPromptReference(val kind: Int, val repository: WeatherRepository) : (View) -> Unit {
    override fun invoke(view: View) {
        ServiceLocator.koin().get<SuspendCoroutine>().chooseLocation()
    }
}
