package app.launcher;

/**
 * One Function1 for several item callbacks; kind selects which ItemTracker call runs on the
 * argument.
 */
public final class ItemAction extends NumberedBase implements Function1 {
    // Selects which of the merged actions this instance performs.
    public final int kind;
    public final ItemTracker tracker;

    @Override
    public final Object invoke(Object p1) {
        CoroutineSingletons2 coroutineSingletons2 = CoroutineSingletons2.INSTANCE;
        switch (this.kind) {
            case 0:
                handleItem((androidx.recyclerview.widget.FODiRBvdVx2qqJ) p1);
                return coroutineSingletons2;
            case 1:
                handleItem((androidx.recyclerview.widget.FODiRBvdVx2qqJ) p1);
                return coroutineSingletons2;
            case 2:
                handleItem((androidx.recyclerview.widget.FODiRBvdVx2qqJ) p1);
                return coroutineSingletons2;
            default:
                handleItem((androidx.recyclerview.widget.FODiRBvdVx2qqJ) p1);
                return coroutineSingletons2;
        }
    }

    /**
     * Kinds 0 and 2 behave identically: prepare, then track. Kind 1 applies and every other value
     * clears, both with false.
     */
    public final void handleItem(androidx.recyclerview.widget.FODiRBvdVx2qqJ p0) {
        int i = this.kind;
        Object obj = this.tracker;
        switch (i) {
            case 0:
                ((ItemTracker) obj).getClass();
                // prepare is static, so it runs before trackItem; the getClass call above only
                // forces a null check on the tracker.
                ItemTracker.prepare(p0.G3U2oEOL7GHG9MAq);
                ((ItemTracker) obj).trackItem(p0);
                return;
            case 1:
                ((ItemTracker) obj).applyItem(p0, false);
                return;
            case 2:
                ((ItemTracker) obj).getClass();
                ItemTracker.prepare(p0.G3U2oEOL7GHG9MAq);
                ((ItemTracker) obj).trackItem(p0);
                return;
            default:
                ((ItemTracker) obj).clearItem(p0, false);
                return;
        }
    }

    public ItemAction(ItemTracker itemTracker, int i) {
        super(1);
        this.kind = i;
        this.tracker = itemTracker;
    }
}
