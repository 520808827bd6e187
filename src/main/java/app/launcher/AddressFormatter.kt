package app.launcher

import android.location.Address

/**
 * A geocoded place as the weather sheet names it (LocationWeatherLoader): its locality (else its
 * sub-admin or admin area) and its country, else its first address line; null when the address
 * holds none of them.
 */
object AddressFormatter {
    @JvmStatic
    fun format(address: Address): String? {
        val place = address.locality ?: address.subAdminArea ?: address.adminArea
        val parts = listOfNotNull(place, address.countryName).filter { it.isNotBlank() }.distinct()
        if (parts.isNotEmpty()) return parts.joinToString(", ")
        return if (address.maxAddressLineIndex >= 0) address.getAddressLine(0) else null
    }
}
