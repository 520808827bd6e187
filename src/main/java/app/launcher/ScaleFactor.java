/*
 * Mutable pair of width and height factors that defaults to 1 by 1. toString prints "1.0x1.0" for
 * the default.
 */
package app.launcher;

public final class ScaleFactor {
    public float width;
    public float height;

    public ScaleFactor(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public ScaleFactor() {
        this(1.0f, 1.0f);
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
