package app.launcher

/**
 * The user agent the app sends to its backend: the app and its version, then the platform, the
 * Android API level and the device vendor, e.g. `dralalio.launcher/1.0 (Android 14; API 34; Google)`.
 */
class UserAgentBuilder(
    val platformInfo: PlatformInfo,
    val androidApiLevel: Int,
    val vendorName: String?,
) {
    override fun toString(): String {
        val parts = mutableListOf(platformInfo.toString(), "API $androidApiLevel")
        if (!vendorName.isNullOrBlank()) {
            parts.add(vendorName)
        }
        // OkHttp rejects header values with non-ASCII characters, so any such character is dropped.
        val value = "${BuildConfig.APPLICATION_ID}/${BuildConfig.VERSION_NAME} (${parts.joinToString("; ")})"
        return value.filter { it == '\t' || it in ' '..'~' }
    }
}
