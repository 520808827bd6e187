package app.launcher

import android.content.SharedPreferences

/**
 * The Pro offers screen: shows the current offers, reading and recording what it needs in the
 * app's preferences, and returns once they have been shown.
 */
interface OffersController {
    suspend fun showOffers(prefs: SharedPreferences)
}
