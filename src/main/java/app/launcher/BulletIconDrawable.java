package app.launcher;

/**
 * The round bullet drawn in front of a BulletPointTile: a filled circle of one color whose
 * diameter is the given fraction of the bounds' width.
 */
public final class BulletIconDrawable extends CircleDrawable {

    public BulletIconDrawable(int color, float fraction) {
        super(color, fraction);
    }
}
