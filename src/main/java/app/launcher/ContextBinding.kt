package app.launcher

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import dralalio.launcher.weather.location.ExpectedNoLocationException
import dralalio.launcher.weather.location.NoLocationException
import java.lang.ref.WeakReference

/**
 * The location service (the registry's LocationService, built by ContextBindingFactory from the
 * scope's Context and AppRepository) over the platform's LocationManager: a request is the enabled
 * provider to ask (network before GPS), none without the location permission; a fix is the
 * provider's current location, or its last known one; no fix is an ExpectedNoLocationException.
 */
class ContextBinding(
    @JvmField val context: Context,
    @JvmField val appRepository: AppRepository,
) : LocationService {

    override fun buildRequest(context: Context): Any? {
        val fine = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val coarse = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!fine && !coarse) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return null
        return listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .firstOrNull { (it != LocationManager.GPS_PROVIDER || fine) && manager.isProviderEnabled(it) }
    }

    override suspend fun requestLocation(request: Any): Location {
        // Before Android 11 no current location can be asked (LocationManager.getCurrentLocation): callers take the last known one.
        if (!FeatureFlags.animationsEnabled) throw ExpectedNoLocationException(2, "no current location before Android 11", null)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            manager.fetchLocation(request as String)
        } catch (e: SecurityException) {
            throw NoLocationException(1, null, e)
        } ?: throw ExpectedNoLocationException(2, "no fix from $request", null)
    }

    override suspend fun lastKnownLocation(request: Any, urgent: Boolean): Location {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            manager.getLastKnownLocation(request as String)
        } catch (e: SecurityException) {
            throw NoLocationException(1, null, e)
        } ?: throw ExpectedNoLocationException(2, "no last known fix from $request", null)
    }

    /** A fresh fix for the weather sheet's automatic location (LocationWeatherLoader). */
    suspend fun requestLocation(): Location =
        requestLocation(buildRequest(context) ?: throw NoLocationException(1, "no location provider", null))

    /** The last known fix for the context [contextRef] holds (LocationWeatherLoader's cached path). */
    suspend fun getLastLocation(contextRef: WeakReference<Context>): Location {
        val ctx = contextRef.get() ?: context
        return lastKnownLocation(buildRequest(ctx) ?: throw NoLocationException(1, "no location provider", null), false)
    }
}
