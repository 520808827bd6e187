package app.launcher;

public final class PlaceholderMarker {
    /**
     * Holds no state and does no work.
     */
    public PlaceholderMarker() {    }
}
