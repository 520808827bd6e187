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
    /** The registry's dialog manager the settings dialogs show on (the changelog entries, SettingsDispatcher kind 22). */
    public final DialogHolder source = (DialogHolder) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
    /** The analytics consent the settings dialogs log through (ProviderPair's settings). */
    public final ProStore options = (ProStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ProStore.class), null);
    /** Incremented by every refresh(); 0 until the first one. */
    public int generation;

    public IconCacheEntry(KeyHandler autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /** The builder of a screen's entries: it writes into the given root screen. */
    public PrefBuilder createBuilder(SettingsActivity activity, PrefScreen screen) {
        return new PrefBuilder(screen);
    }

    /** The screens shown, first the root: back returns to the one before the shown screen. */
    private final java.util.ArrayList<OnboardingCallbacks> shown = new java.util.ArrayList<>();

    /**
     * The controller that shows the given screen in the activity: a scrolling list of the screen's rows (a row's title
     * and summary; a sub-screen row opens that screen) added to the activity's root view.
     */
    public core.SettingsController createController(SettingsActivity activity, OnboardingCallbacks screen) {
        int index = shown.indexOf(screen);
        if (index >= 0) {
            shown.subList(index + 1, shown.size()).clear();
        } else {
            if (screen.builder instanceof PrefBuilder && ((PrefBuilder) screen.builder).root != null) {
                shown.clear();
            }
            shown.add(screen);
            index = shown.size() - 1;
        }
        OnboardingCallbacks parentScreen = index > 0 ? shown.get(index - 1) : null;
        android.widget.ScrollView contentView = new android.widget.ScrollView(activity);
        android.widget.LinearLayout list = new android.widget.LinearLayout(activity);
        list.setOrientation(android.widget.LinearLayout.VERTICAL);
        contentView.addView(list);
        java.util.List items = screen.builder instanceof PrefBuilder ? ((PrefBuilder) screen.builder).items : java.util.Collections.emptyList();
        for (Object entry : items) {
            if (entry instanceof android.view.View) {
                list.addView((android.view.View) entry);
                continue;
            }
            android.widget.TextView row = new android.widget.TextView(activity);
            int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            if (entry instanceof PrefScreen) {
                final PrefScreen child = (PrefScreen) entry;
                row.setText(rowText(activity, child.title, null, child.summary, null));
                row.setOnClickListener(v -> activity.onScreenModelReady(new OnboardingCallbacks(this, new PrefBuilder(child))));
            } else if (entry instanceof PrefItem) {
                final PrefItem item = (PrefItem) entry;
                row.setText(rowText(activity, item.title, item.titleText, item.summaryRes, item.summary));
                row.setOnClickListener(v -> {
                    if (item.onClickListener instanceof android.view.View.OnClickListener) {
                        ((android.view.View.OnClickListener) item.onClickListener).onClick(v);
                    } else if (item.onClickListener instanceof kotlin.jvm.functions.Function1) {
                        ((kotlin.jvm.functions.Function1) item.onClickListener).invoke(v);
                    }
                });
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
        activity.getRootView().addView(contentView);
        return new core.SettingsController(activity, screen, parentScreen, contentView);
    }

    /** A row's title over its summary (resources, 0 = none, or texts). */
    private static CharSequence rowText(android.content.Context context, int title, CharSequence titleText, int summaryRes, CharSequence summary) {
        CharSequence head = titleText != null ? titleText : title != 0 ? context.getText(title) : "";
        CharSequence sub = summary != null ? summary : summaryRes != 0 ? context.getText(summaryRes) : null;
        return sub == null ? head : new android.text.SpannableStringBuilder(head).append("\n").append(sub);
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
