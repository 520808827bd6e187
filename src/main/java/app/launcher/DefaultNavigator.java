package app.launcher;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The home list's navigator: a tap binds the tapped item's click (its LayoutItem.onBind with the
 * adapter's icon options, as ClickHandler kind 9 does), a popup that opened gives haptic feedback,
 * and the fab hint records in the preferences that it has been shown.
 */
public class DefaultNavigator implements Navigator {
    public static final String KEY_FAB_HINT_SHOWN = "fab_hint_shown";
    public final HapticFeedbackManager haptics;
    public final SharedPreferences preferences;

    public DefaultNavigator(HapticFeedbackManager haptics, SharedPreferences preferences) {
        this.haptics = haptics;
        this.preferences = preferences;
    }

    @Override
    public void onItemClick(ItemClickData holder, View view) {
        RecyclerView.Adapter adapter = holder.getBindingAdapter();
        int position = holder.getBindingAdapterPosition();
        // -1: the holder is no longer bound, so the tap is ignored
        if (adapter instanceof ItemListAdapter && position != -1) {
            ItemListAdapter items = (ItemListAdapter) adapter;
            LayoutItem item = items.getItems().get(position);
            // A row that handles its own taps (a selection list's app row) takes them; others run their bind action.
            if (item instanceof ItemClickHandler) {
                ((ItemClickHandler) item).onItemClick(items.getIconOptions(), holder, view);
            } else {
                item.onBind(items.getIconOptions(), holder, holder.view);
            }
        }
    }

    // The navigator's source: the preferences it records in.
    @Override
    public Object getSource() {
        return this.preferences;
    }

    public final void vibrate() {
        this.haptics.vibrate();
    }

    public final void onHintShown() {
        this.preferences.edit().putBoolean(KEY_FAB_HINT_SHOWN, true).apply();
    }
}
