package app.launcher;

/**
 * A sheet list item at a position (CharSequenceToken), with the layout it is shown in.
 */
public abstract class TokenBase {
    public final int position;

    public TokenBase(int position) {
        this.position = position;
    }

    /**
     * The layout resource of this item.
     */
    public abstract int getCapacity();
}
