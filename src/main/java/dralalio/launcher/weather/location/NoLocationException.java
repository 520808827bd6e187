package dralalio.launcher.weather.location;

/**
 * Thrown when no location can be had. Unchecked: continuations declare it on invokeSuspend, which
 * declares nothing. The code says why (1 = the location permission was refused, 2 = no fix
 * available).
 */
public class NoLocationException extends RuntimeException {
    public final int reason;

    public NoLocationException(int reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }
}
