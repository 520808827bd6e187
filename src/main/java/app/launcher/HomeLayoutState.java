package app.launcher;

/**
 * The home screen's layout: whether the clock is swapped with the widget stack, the clock area's
 * height, and the smallest height the clock area may shrink to.
 */
public final class HomeLayoutState implements LayoutState {
    public final boolean isClockSwapped;
    public final int clockAreaHeight;
    private final int minClockAreaHeight;

    public HomeLayoutState(boolean isClockSwapped, int clockAreaHeight, int minClockAreaHeight) {
        this.isClockSwapped = isClockSwapped;
        this.clockAreaHeight = clockAreaHeight;
        this.minClockAreaHeight = minClockAreaHeight;
    }

    public int minClockAreaHeight() {
        return minClockAreaHeight;
    }
}
