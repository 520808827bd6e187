/*
 * Token that keeps a text, a keepPrefix flag and a capacity limit, which getCapacity reports,
 * while pad goes to TokenBase.
 */
package app.launcher;

public class CharSequenceToken extends TokenBase {
    public final int capacity;
    /**
     * Never set here, so it stays null until other code assigns it.
     */
    public CharSequence buffer;
    public final CharSequence text;
    public final boolean flag;

    public CharSequenceToken(CharSequence s, boolean keepPrefix, int pad, int limit) {
        super(pad);
        this.text = s;
        this.flag = keepPrefix;
        this.capacity = limit;
    }

    @Override
    public final int getCapacity() {
        return this.capacity;
    }
}
