package app.launcher;

/**
 * Allows the dates from a point on.
 */
public final class MinSelection implements Selection {
    public final long point;

    public MinSelection(long point) {
        this.point = point;
    }

    @Override
    public boolean isValid(long date) {
        return date >= point;
    }
}
