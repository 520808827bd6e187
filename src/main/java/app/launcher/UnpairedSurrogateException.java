/*
 * IllegalArgumentException for a lone surrogate, whose message reports its index and the text
 * length.
 */
package app.launcher;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(Utils.concatMixed("Unpaired surrogate at index ", index, " of ", length));
    }
}
