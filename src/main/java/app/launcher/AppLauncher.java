package app.launcher;

import android.content.SharedPreferences;

/**
 * The launcher's purchase state as the home screen and the offers block see it: the app's
 * preferences and the product details the offers are shown from (an OffersController when the
 * offers screen is on hand).
 */
public final class AppLauncher {
    public final SharedPreferences prefs;
    public final AppRepository productDetails;

    public AppLauncher(SharedPreferences prefs, AppRepository productDetails) {
        this.prefs = prefs;
        this.productDetails = productDetails;
    }
}
