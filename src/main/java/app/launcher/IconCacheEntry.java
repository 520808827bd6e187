package app.launcher;

import dralalio.launcher.settings.SettingsActivity;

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

    /** The builder of the root screen's entries: it writes into the given root screen, which lists the settings pages. */
    public PrefBuilder createBuilder(SettingsActivity activity, PrefScreen screen) {
        PrefBuilder builder = new PrefBuilder(screen);
        // Each page adds its sub-screen (its rows) to the root (BaseScreen.createController).
        BaseScreen look = (BaseScreen) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(LookScreen.class), null);
        look.createController(activity, builder);
        // The home widget row: opens the home widget sheet (WidgetSettingsPage) in its home mode.
        PrefItem homeWidget = new PrefItem("KEY_HOME_WIDGET");
        homeWidget.title = dralalio.launcher.R.string.pref_category_home_widget;
        homeWidget.onClickListener = (android.view.View.OnClickListener) v -> {
            OnboardingViewModel viewModel = (OnboardingViewModel) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(OnboardingViewModel.class), null);
            ((dralalio.launcher.dialog.DialogManagerImpl) viewModel.dialogManager).showSheet(new WidgetSettingsPage(viewModel, true));
        };
        builder.add(homeWidget);
        BaseScreen notifications = (BaseScreen) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(NotificationsScreen.class), null);
        notifications.createController(activity, builder);
        BaseScreen advanced = (BaseScreen) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(SettingsScreen.class), null);
        advanced.createController(activity, builder);
        BaseScreen links = (BaseScreen) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(LinksScreen.class), null);
        links.createController(activity, builder);
        return builder;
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
            if (screen.builder instanceof PrefBuilder && ((PrefBuilder) screen.builder).root != null && ((PrefBuilder) screen.builder).root.key == null) {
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
        if (index == 0) {
            // The root shows the notification access card above its pages while its prompt may show.
            OnboardingManager prompts = (OnboardingManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(OnboardingManager.class), null);
            if (prompts.canHandle(LauncherPrompt.NOTIFICATION_ONBOARDING)) {
                list.addView(cardView(activity, (CardBuilder.Card) prompts.resolveAction(LauncherPrompt.NOTIFICATION_ONBOARDING, screen)));
            }
        }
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
            } else if (entry instanceof SwitchPref) {
                final SwitchPref item = (SwitchPref) entry;
                final android.content.SharedPreferences prefs = (android.content.SharedPreferences) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(android.content.SharedPreferences.class), null);
                final android.widget.Switch toggle = new android.widget.Switch(activity);
                int switchPad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
                toggle.setPadding(switchPad, switchPad, switchPad, switchPad);
                toggle.setText(rowText(activity, item.title, item.titleText, item.summaryRes, item.summary));
                toggle.setChecked(prefs.getBoolean(item.key, item.defaultValue));
                // The switch follows its stored value (a dialog may store it after a refused toggle); the preferences
                // hold their listeners weakly, so the switch keeps this one.
                android.content.SharedPreferences.OnSharedPreferenceChangeListener follow = (p, key) -> {
                    if (item.key.equals(key)) {
                        toggle.setChecked(p.getBoolean(item.key, item.defaultValue));
                    }
                };
                prefs.registerOnSharedPreferenceChangeListener(follow);
                toggle.setTag(follow);
                // A toggle goes to the row's listener first (false refuses it), is stored under the row's key, then
                // the row's click listener runs with the stored value in place.
                toggle.setOnClickListener(v -> {
                    boolean value = toggle.isChecked();
                    if (item.toggleListener instanceof PreferenceChangeListener
                            && !((PreferenceChangeListener) item.toggleListener).onPreferenceChange(value)) {
                        toggle.setChecked(!value);
                        return;
                    }
                    prefs.edit().putBoolean(item.key, value).apply();
                    if (item.onClickListener instanceof ClickListener) {
                        ((ClickListener) item.onClickListener).onClick(new ClickEvent(v));
                    }
                });
                list.addView(toggle);
                continue;
            } else if (entry instanceof SliderPref) {
                // Its title and value over a slider from minValue to maxValue in steps; a move stores the value.
                final SliderPref item = (SliderPref) entry;
                final android.content.SharedPreferences prefs = (android.content.SharedPreferences) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(android.content.SharedPreferences.class), null);
                int value = prefs.getInt(item.key, item.defaultValue);
                row.setText(rowText(activity, item.title, null, 0, value + activity.getString(item.units)));
                android.widget.SeekBar slider = new android.widget.SeekBar(activity);
                slider.setMax((item.maxValue - item.minValue) / item.stepValue);
                slider.setProgress((value - item.minValue) / item.stepValue);
                slider.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(android.widget.SeekBar bar, int progress, boolean fromUser) {
                        int chosen = item.minValue + progress * item.stepValue;
                        row.setText(rowText(activity, item.title, null, 0, chosen + activity.getString(item.units)));
                        prefs.edit().putInt(item.key, chosen).apply();
                    }

                    @Override
                    public void onStartTrackingTouch(android.widget.SeekBar bar) {
                    }

                    @Override
                    public void onStopTrackingTouch(android.widget.SeekBar bar) {
                    }
                });
                list.addView(row);
                list.addView(slider);
                continue;
            } else if (entry instanceof PrefItem) {
                final PrefItem item = (PrefItem) entry;
                item.onChanged = () -> row.setText(rowText(activity, item.title, item.titleText, item.summaryRes, item.summary));
                item.onChanged.run();
                row.setOnClickListener(v -> {
                    if (item.onClickListener instanceof ClickListener) {
                        ((ClickListener) item.onClickListener).onClick(new ClickEvent(v));
                    } else if (item.onClickListener instanceof android.view.View.OnClickListener) {
                        ((android.view.View.OnClickListener) item.onClickListener).onClick(v);
                    } else if (item.onClickListener instanceof kotlin.jvm.functions.Function1) {
                        ((kotlin.jvm.functions.Function1) item.onClickListener).invoke(v);
                    }
                });
            } else {
                continue;
            }
            list.addView(row);
        }
        activity.getRootView().addView(contentView);
        return new core.SettingsController(activity, screen, parentScreen, contentView);
    }

    /** A prompt card: its title over its button, which runs the card's action with the card and the button. */
    private static android.view.View cardView(SettingsActivity activity, CardBuilder.Card card) {
        android.widget.LinearLayout view = new android.widget.LinearLayout(activity);
        view.setOrientation(android.widget.LinearLayout.VERTICAL);
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        android.widget.TextView title = new android.widget.TextView(activity);
        title.setText(card.title != null ? card.title : activity.getText(card.titleRes));
        view.addView(title);
        android.widget.Button button = new android.widget.Button(activity);
        button.setText(card.button != null ? card.button : activity.getText(card.buttonRes));
        button.setOnClickListener(v -> ((kotlin.jvm.functions.Function2) card.action).invoke(card, v));
        view.addView(button);
        return view;
    }

    /** A row's title over its summary (resources, 0 = none, or texts). */
    private static CharSequence rowText(android.content.Context context, int title, CharSequence titleText, int summaryRes, CharSequence summary) {
        CharSequence head = titleText != null ? titleText : title != 0 ? context.getText(title) : "";
        CharSequence sub = summary != null ? summary : summaryRes != 0 ? context.getText(summaryRes) : null;
        return sub == null ? head : new android.text.SpannableStringBuilder(head).append("\n").append(sub);
    }

    /** Marks the shown values as stale (the activity came back to the front). */
    public void refresh() {
        generation++;
    }
}
