package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

/**
 * One Function1 for several item callbacks; kind selects which SlideUpItemAnimator call runs on the
 * argument.
 */
public final class ItemAction extends NumberedBase implements Function1 {
    // Selects which of the merged actions this instance performs.
    public final int kind;
    public final SlideUpItemAnimator tracker;

    @Override
    public final Object invoke(Object p1) {
        Unit coroutineSingletons2 = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handleItem((RecyclerView.ViewHolder) p1);
                return coroutineSingletons2;
            case 1:
                handleItem((RecyclerView.ViewHolder) p1);
                return coroutineSingletons2;
            case 2:
                handleItem((RecyclerView.ViewHolder) p1);
                return coroutineSingletons2;
            default:
                handleItem((RecyclerView.ViewHolder) p1);
                return coroutineSingletons2;
        }
    }

    /**
     * Kinds 0 and 2 behave identically: reset the view, then finish. Kind 1 cancels the add and every other value
     * the move, both with false.
     */
    public final void handleItem(RecyclerView.ViewHolder p0) {
        int i = this.kind;
        Object obj = this.tracker;
        switch (i) {
            case 0:
                ((SlideUpItemAnimator) obj).getClass();
                // resetView is static, so it runs before dispatchAnimationFinished; the getClass call above only
                // forces a null check on the tracker.
                SlideUpItemAnimator.resetView(p0.itemView);
                ((SlideUpItemAnimator) obj).dispatchAnimationFinished(p0);
                return;
            case 1:
                ((SlideUpItemAnimator) obj).cancelAddAnimation(p0, false);
                return;
            case 2:
                ((SlideUpItemAnimator) obj).getClass();
                SlideUpItemAnimator.resetView(p0.itemView);
                ((SlideUpItemAnimator) obj).dispatchAnimationFinished(p0);
                return;
            default:
                ((SlideUpItemAnimator) obj).cancelMoveAnimation(p0, false);
                return;
        }
    }

    public ItemAction(SlideUpItemAnimator itemTracker, int i) {
        super(1);
        this.kind = i;
        this.tracker = itemTracker;
    }
}
