package app.launcher;

public abstract class TrackerFlags {
    /**
     * Zero means no flag bits are set.
     */
    public static final int DEFAULT_FLAGS = 0;

    static {
        LogUtil.getLogger("StorageNotLowTracker");
    }
}
