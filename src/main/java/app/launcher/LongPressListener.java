package app.launcher;

import android.view.View;

/**
 * A long-click listener whose action depends on kind. Kind 1 (WidgetPageViewHolder): runs the registry's
 * WidgetHolderConfig long-press action with the page's widget item.
 */
public final class LongPressListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongPressListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (this.kind) {
            case 1: {
                WidgetPageViewHolder holder = (WidgetPageViewHolder) this.target;
                WidgetHolderConfig config = (WidgetHolderConfig) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(WidgetHolderConfig.class), null);
                if (config == null || config.secondary == null || holder.item == null) {
                    return false;
                }
                config.secondary.invoke(holder.item);
                return true;
            }
            default:
                return false;
        }
    }
}
