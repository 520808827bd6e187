package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import dralalio.launcher.settings.SettingsActivity;
import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * The settings screens' factory the settings view model keeps across activity instances (SettingsActivity): it makes
 * each screen's PrefBuilder and the controller that shows it, and counts refreshes (onStart) so a controller can tell
 * that the values it shows may be stale. KeepDisabledAction's "keep disabled" dialog previews the pro purchase
 * through its {@code autoDismiss} handle.
 */
public class IconCacheEntry {
    /** The pro purchase handle the feature-preview dialogs show (KeepDisabledAction). */
    public final KeyHandler autoDismiss;
    /** Incremented by every refresh(); 0 until the first one. */
    public int generation;

    public IconCacheEntry(KeyHandler autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /** The builder of a screen's entries: it writes into the given root screen. */
    public PrefBuilder createBuilder(SettingsActivity activity, PrefScreen screen) {
        return new PrefBuilder(screen);
    }

    /** The screens shown in the activity, its first screen first; back returns to the one below the last. */
    private final ArrayDeque<OnboardingCallbacks> shown = new ArrayDeque<>();

    /**
     * The controller that shows the given screen in the activity: its rows are listed in a new content view added to the
     * activity's root view. The activity's first screen (no controller yet) starts over; a screen already shown is a
     * return to it (back), any other is opened on top. Back returns to the screen below it (none at the top).
     */
    public core.SettingsController createController(SettingsActivity activity, OnboardingCallbacks screen) {
        if (activity.controller == null) {
            shown.clear();
        }
        if (shown.contains(screen)) {
            while (shown.peekLast() != screen) {
                shown.removeLast();
            }
        } else {
            shown.addLast(screen);
        }
        OnboardingCallbacks parent = null;
        Iterator<OnboardingCallbacks> below = shown.descendingIterator();
        below.next();
        if (below.hasNext()) {
            parent = below.next();
        }
        View contentView = createContentView(activity, ((PrefBuilder) screen.builder).build());
        activity.getRootView().addView(contentView);
        return new core.SettingsController(activity, screen, parent, contentView);
    }

    /** The screen's rows, one two-line row (title, summary) each; a row's click goes to its listener or opens its sub-screen. */
    private View createContentView(SettingsActivity activity, PrefScreen screen) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (Object entry : screen.items) {
            View row = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, list, false);
            TextView titleView = row.findViewById(android.R.id.text1);
            TextView summaryView = row.findViewById(android.R.id.text2);
            if (entry instanceof PrefItem) {
                PrefItem item = (PrefItem) entry;
                titleView.setText(item.titleText != null ? item.titleText : item.title != 0 ? activity.getString(item.title) : item.key);
                summaryView.setText(item.summary != null ? item.summary : item.summaryRes != 0 ? activity.getString(item.summaryRes) : null);
                if (item.onClickListener instanceof ClickListener) {
                    row.setOnClickListener(v -> ((ClickListener) item.onClickListener).onClick(new ClickEvent(v)));
                }
            } else if (entry instanceof PrefScreen) {
                PrefScreen sub = (PrefScreen) entry;
                titleView.setText(sub.title != 0 ? activity.getString(sub.title) : sub.key);
                summaryView.setText(sub.summary != 0 ? activity.getString(sub.summary) : null);
                row.setOnClickListener(v -> activity.onScreenModelReady(new OnboardingCallbacks(this, new PrefBuilder(sub))));
            } else {
                continue;
            }
            list.addView(row);
        }
        ScrollView content = new ScrollView(activity);
        content.addView(list);
        return content;
    }

    /** Marks the shown values as stale (the activity came back to the front). */
    public void refresh() {
        generation++;
    }
}
