package app.launcher;

/**
 * Marks a closed source in a ValueBox, with the cause it was closed by (null when closed normally);
 * it prints as Closed(cause), and two markers are equal when their causes are.
 */
public final class ClosedMarker {
    public final Throwable cause;

    public ClosedMarker(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClosedMarker) && CoroutineUtils.areEqual(this.cause, ((ClosedMarker) obj).cause);
    }

    @Override
    public final int hashCode() {
        Throwable t = this.cause;
        return t == null ? 0 : t.hashCode();
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
