package app.launcher;

/**
 * Argument checks for byte ranges.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Checks 0 <= start <= end <= size and returns the range's length (end - start).
     */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }
}
