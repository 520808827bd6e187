package dralalio.launcher.weather.location;

/**
 * No location can be had for a reason the user can expect (the device has no fix right now, or the
 * location settings are off): the weather sheet's automatic location tells so briefly and closes,
 * where a plain NoLocationException is reported as an error. The cause may be a resolvable settings
 * request.
 */
public class ExpectedNoLocationException extends NoLocationException {
    public ExpectedNoLocationException(int reason, String message, Throwable cause) {
        super(reason, message, cause);
    }
}
