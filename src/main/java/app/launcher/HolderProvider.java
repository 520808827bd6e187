package app.launcher;

/**
 * Gives the expandable holder of a screen (ClockFeedItem collapses it when its clock is long
 * pressed). SelectionModel implements it, the registry's one.
 */
public interface HolderProvider {
    Holder getHolder(ScreenHost screen);

    /** A screen's holder that can be expanded or collapsed. */
    interface Holder {
        void setExpanded(boolean expanded);
    }
}
