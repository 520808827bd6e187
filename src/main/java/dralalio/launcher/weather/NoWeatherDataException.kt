package dralalio.launcher.weather

/**
 * No weather data can be had (not fetched yet, cache expired or missing, the fetch failed); the
 * cause, when there is one, is the failure behind it.
 */
class NoWeatherDataException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause) {

    /**
     * R8's form of the default-argument constructor, called from Java: bit 0 of [mask] drops the
     * message, bit 1 the cause.
     */
    constructor(message: String?, cause: Throwable?, mask: Int) : this(
        if (mask and 1 != 0) null else message,
        if (mask and 2 != 0) null else cause
    )
}
