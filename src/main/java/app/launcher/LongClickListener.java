package app.launcher;

import android.view.View;

/**
 * A tile's long-click listener: kind 0 hands the long click on the holder to its adapter's
 * ItemCallbacks.onItemLongClick and consumes it.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final ItemClickData holder;
    public final int kind;
    public final Object target;

    public LongClickListener(ItemClickData holder, int kind, Object target) {
        this.holder = holder;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                ((ItemCallbacks) target).onItemLongClick(holder);
                return true;
            default:
                return false;
        }
    }
}
