package app.launcher;

/** A location search found nothing for the typed text (LocationSearch shows "no results" for it). */
public class LookupException extends Exception {
    public LookupException(String message) {
        super(message);
    }
}
