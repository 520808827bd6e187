/*
 * A bitmap-holding drawable built with no arguments over the bitmap from StubFactory.emptyStub().
 */
package app.launcher;

public final class DefaultIconDrawable extends BitmapHolderDrawable
{
    public DefaultIconDrawable() {
        super(StubFactory.emptyStub());
    }
}
