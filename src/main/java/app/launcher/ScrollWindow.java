package app.launcher;

public final class ScrollWindow {
    public int end;
    public boolean done;
    public int limit;
    public int position;
    public int start;

    /**
     * @return the smaller of the two remaining spans
     */
    public final int remaining() {
        // Example: start 2, end 10, position 5, limit 8 gives min(8, 3) = 3.
        return Math.min(end - start, limit - position);
    }
}
