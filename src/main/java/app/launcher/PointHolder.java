package app.launcher;

/**
 * A point that BrowserHelper.transformPoint writes its result into.
 */
public final class PointHolder {
    public float x;
    public float y;
}
