/*
 * Builds the launcher's look settings screen and keeps the summaries of its rows in step with
 * stored preferences. The constructor gathers the dependencies and wraps the look state in a
 * DarkModePreference, which turns the stored background and text color modes into labels.
 * createController assembles the rows and keeps five of them in fields; onSharedPreferenceChanged
 * then refreshes the matching summary when one of the related keys changes. Those fields are set
 * only in createController, so it must run before the listener or the two summary helpers are
 * used.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import launcher.LookState;

import dralalio.launcher.R;

public final class LookScreen extends BaseScreen {
    public final FontManager fontHolder;
    public final AppRepository appRepository;
    public final MainSettingsStore lookConfig;
    public final IconPackManager iconPackSource;
    public final LookState actionHandler;
    public final MeasurementCallback navigator;
    public final StoreDependencies lookModel;
    public final IconShapeOption settingsSource;
    public final ResourceLoader resourceLoader;
    public boolean enabled;

    /**
     * Formats the background and text color mode labels and exposes the LookState that both
     * summary helpers read from.
     */
    public final DarkModePreference lookPresenter;

    /**
     * Set in createController; iconShapePref stays null when icon shapes are turned off, which is
     * why the listener checks it.
     */
    public PrefItem fontPref;
    public PrefItem iconPackPref;
    public PrefItem iconShapePref;
    public PrefItem bgModePref;
    public PrefItem textColorPref;

    public final launcher.IconLoader themeHelper;
    /** The home screen host this screen was opened from (the icon pack sheet is shown over it). */
    public final ScreenHost host;
    /** The app's analytics (the wallpaper rows log their opens). */
    public final ProStore analytics;
    /** The preferences the icon shape sheet stores its choice in. */
    public final SharedPreferences primary;
    /** The dialog manager the icon shape sheet is shown on: the host's. */
    public final DialogManager dialogManager;
    /** The screen's coroutine scope: its own state store, cancelled when the screen is released. */
    public final kotlinx.coroutines.CoroutineScope scope;
    /** The app repository (the navigator whose collector a look change relaunches) and the look state's scope it runs in. */
    public final AppRepository repository;
    public final kotlinx.coroutines.CoroutineScope target;

    public LookScreen(
        ScreenHost host,
        FontManager fontHolder,
        AppRepository appRepository,
        MainSettingsStore settingsHelper,
        IconPackManager iconPackSource,
        LookModuleDeps deps,
        LookState actionHandler,
        MeasurementCallback navigator,
        StoreDependencies model,
        launcher.IconLoader themeHelper,
        IconShapeOption settingsSource,
        ResourceLoader resourceLoader) {
        // Gives the base screen this screen's key; createController passes the inherited key to
        // its child builder.
        super(host, "KEY_SCREEN_LOOK");
        this.fontHolder = fontHolder;
        this.appRepository = appRepository;
        this.lookConfig = settingsHelper;
        this.iconPackSource = iconPackSource;
        this.actionHandler = actionHandler;
        this.navigator = navigator;
        this.lookModel = model;
        this.themeHelper = themeHelper;
        this.settingsSource = settingsSource;
        this.resourceLoader = resourceLoader;
        this.host = host;
        // Analytics is not passed in but resolved from Koin's root scope, with no qualifier and no
        // parameters.
        this.analytics = (ProStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ProStore.class), null);
        this.primary = this.preferences;
        this.dialogManager = host.dialogManager;
        this.scope = this.state;
        this.repository = appRepository;
        // Read once here, so it is the scope the look state holds at construction time.
        this.target = actionHandler.getScope();
        DialogManager overlayPresenter = this.overlayPresenter;
        // The module deps are cast to LookState, so a LookModuleDeps that is not also a LookState
        // fails here with a ClassCastException.
        this.lookPresenter = new DarkModePreference((LookState) deps, overlayPresenter);
    }

    /**
     * Shows the stored text color mode (default 0) as a label. Only for mode 0 is the resolved
     * color added, so with darkText true the summary is the mode label joined by the dot format
     * with the dark text string. textColorPref must already be assigned.
     */
    public final void updateTextColorSummary() {
        PrefItem pref = textColorPref;
        DarkModePreference presenter = lookPresenter;
        LookState state = presenter.state;
        // Reads from the look state's own preferences rather than from a listener argument, so
        // callers need pass nothing.
        int textColorMode = state.getPrefs().getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0);
        CharSequence summary = presenter.textColorLabel(textColorMode);
        // For mode 0 the currently resolved text color is appended to the label
        if (textColorMode == 0) {
            int colorMode = state.darkText ? R.string.text_color_dark : R.string.text_color_light;
            Context context = state.getContext();
            summary = context.getString(R.string.concatenation_dot, summary, context.getString(colorMode));
        }
        pref.summary = summary;
        pref.notifyChanged();
    }

    /**
     * Labels the stored background mode (default 0). Whenever black-as-dark is on, the black theme
     * text is appended whatever the mode, for example the mode label, a dot, then that text.
     * bgModePref must already be assigned.
     */
    public final void updateBackgroundSummary() {
        PrefItem pref = bgModePref;
        DarkModePreference presenter = lookPresenter;
        LookState state = presenter.state;
        CharSequence summary = presenter.backgroundColorLabel(
            state.getPrefs().getInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", 0));
        if (state.getUseBlackAsDarkTheme()) {
            Context context = state.getContext();
            summary = context.getString(
                R.string.concatenation_dot,
                summary,
                context.getText(R.string.pref_use_black_as_dark_theme)
            );
        }
        pref.summary = summary;
        pref.notifyChanged();
    }

    /**
     * Hands the seven stores held by the look model to the list adapter, together with the list
     * context and screen model it receives.
     */
    @Override
    public final BaseTilePresenter createAdapter(ListContext listContext, ScreenModel screenModel) {
        StoreDependencies model = this.lookModel;
        return new LookItemAdapter(
            listContext,
            screenModel,
            model.preferences,
            model.iconCache,
            model.iconShapeStore,
            model.shortcutStore,
            model.widgetStore,
            model.layoutStore,
            model.searchStore
        );
    }

    @Override
    public final PrefScreen createController(BaseActivity2 activity, PrefBuilder builder) {
        // A child builder under the parent, keyed by this screen; it starts with enabledByDefault
        // off.
        PrefBuilder screenBuilder = new PrefBuilder(builder, key);
        screenBuilder.title = R.string.pref_category_look;
        screenBuilder.summary = R.string.pref_category_look_summary_v2;
        screenBuilder.icon = R.drawable.ic_brush;
        screenBuilder.enabledByDefault = false;

        PrefItem iconPackEntry = new PrefItem("KEY_ICON_PACK");
        iconPackEntry.title = R.string.pref_icon_pack;
        iconPackEntry.icon = R.drawable.ic_package_24dp;
        // The integer picks the action inside PreferenceActionHandler; the same code 0 is also
        // given below as the tint switch's toggle listener rather than as a click listener.
        iconPackEntry.onClickListener = new PreferenceActionHandler(this, 0);
        screenBuilder.add(iconPackEntry);
        iconPackPref = iconPackEntry;

        // The shape row exists only while the feature flag is on at build time.
        if (FeatureFlags.iconShapesEnabled) {
            PrefItem shapeEntry = new PrefItem("KEY_ICON_SHAPE");
            shapeEntry.title = R.string.icon_shape;
            // Reads the stored shape with default 3 and maps it to a string resource id; the
            // listener repeats this exact expression so both show the same summary.
            shapeEntry.summaryRes = IconShapeOption.format(((IconSettings) settingsSource.settings).preferences
                .getInt("dralalio.launcher.key.ICON_SHAPE", 3));
            shapeEntry.icon = R.drawable.ic_squircle_24dp;
            shapeEntry.onClickListener = new PreferenceActionHandler(this, 5);
            screenBuilder.add(shapeEntry);
            iconShapePref = shapeEntry;
        }

        // The range 70 to 150 in steps of 10 gives nine positions, (150 - 70) / 10 + 1, with 100
        // as the default.
        SliderPref sizeSlider = new SliderPref();
        sizeSlider.title = R.string.pref_icon_size;
        sizeSlider.icon = R.drawable.ic_scale_24dp;
        sizeSlider.minValue = 70;
        sizeSlider.maxValue = 150;
        sizeSlider.stepValue = 10;
        sizeSlider.defaultValue = 100;
        sizeSlider.units = IconResources.unitsRes;
        sizeSlider.sliderListener = new SliderListener(2, this);
        screenBuilder.add(sizeSlider);

        PrefItem fontItem = new PrefItem("KEY_CHANGE_FONT");
        fontItem.title = R.string.pref_font;
        fontItem.icon = R.drawable.ic_font;
        fontItem.summary = fontHolder.getFontName();
        fontItem.onClickListener = new PreferenceActionHandler(this, 6);
        screenBuilder.add(fontItem);
        fontPref = fontItem;

        PrefItem wallpaperItem = new PrefItem("KEY_CHANGE_WALLPAPER");
        wallpaperItem.title = R.string.pref_wallpapers;
        wallpaperItem.icon = R.drawable.ic_wallpaper_24dp;
        wallpaperItem.onClickListener = new PreferenceActionHandler(this, 1);
        screenBuilder.add(wallpaperItem);

        PrefItem folderItem = new PrefItem("KEY_WALLPAPER_FOLDER");
        folderItem.title = R.string.pref_wallpaper_collection_v2;
        folderItem.onClickListener = new PreferenceActionHandler(this, 2);
        screenBuilder.add(folderItem);

        // The switches are keyed directly by stored preference keys, unlike the clickable rows,
        // which use KEY_ names.
        SwitchPref shiftWallpaperPref = new SwitchPref("dralalio.launcher.key.SHIFT_WALLPAPER");
        shiftWallpaperPref.title = R.string.pref_offset_wallpaper;
        shiftWallpaperPref.summaryRes = R.string.pref_offset_wallpaper_summary;
        screenBuilder.add(shiftWallpaperPref);

        SwitchPref tintAllWallpaperPref = new SwitchPref("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND");
        tintAllWallpaperPref.title = R.string.pref_tint_wallpaper;
        tintAllWallpaperPref.summaryRes = R.string.pref_tint_wallpaper_summary;
        tintAllWallpaperPref.defaultValue = true;
        tintAllWallpaperPref.toggleListener = new PreferenceActionHandler(this, 0);
        screenBuilder.add(tintAllWallpaperPref);

        SwitchPref hideStatusBarPref = new SwitchPref("dralalio.launcher.key.HIDE_STATUS_BAR");
        // The title comes as text resolved through the activity, and the same string id is handed
        // to ConditionalSend, which wraps the ToggleHandler as its inner listener.
        hideStatusBarPref.titleText = getStringFor(activity, R.string.pref_hide_status_bar);
        ToggleHandler toggleHandler = new ToggleHandler(6, this);
        hideStatusBarPref.toggleListener = new ConditionalSend(this, R.string.pref_hide_status_bar, 0, toggleHandler);
        screenBuilder.add(hideStatusBarPref);

        SwitchPref hideScrollbarPref = new SwitchPref("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME");
        hideScrollbarPref.title = R.string.pref_hide_scrollbar;
        hideScrollbarPref.summaryRes = R.string.pref_hide_scrollbar_description;
        hideScrollbarPref.toggleListener = new PreferenceActionHandler(this, 1);
        screenBuilder.add(hideScrollbarPref);

        SwitchPref hideFavoritesLabelsPref = new SwitchPref("dralalio.launcher.key.HIDE_DESKTOP_LABELS");
        hideFavoritesLabelsPref.title = R.string.pref_hide_favorites_labels_v2;
        hideFavoritesLabelsPref.summaryRes = R.string.pref_hide_favorites_labels_summary_v2;
        // This switch reacts through a click listener rather than a toggle listener.
        hideFavoritesLabelsPref.onClickListener = new PreferenceActionHandler(this, 3);
        screenBuilder.add(hideFavoritesLabelsPref);

        PrefItem bgModePrefItem = new PrefItem("KEY_BACKGROUND_COLOR_MODE");
        bgModePrefItem.title = R.string.pref_background_color_mode;
        // The background row is the only one whose click handler gets the activity.
        bgModePrefItem.onClickListener = new LaunchTask(activity, this);
        screenBuilder.add(bgModePrefItem);
        bgModePref = bgModePrefItem;

        PrefItem textColorPrefItem = new PrefItem("KEY_TEXT_COLOR_MODE");
        textColorPrefItem.title = R.string.pref_on_wallpaper_color_mode;
        textColorPrefItem.onClickListener = new PreferenceActionHandler(this, 4);
        screenBuilder.add(textColorPrefItem);
        textColorPref = textColorPrefItem;

        // Summaries are filled only after all rows are built, because both helpers below
        // dereference bgModePref and textColorPref.
        PrefItem ip = iconPackPref;
        ip.summary = this.iconPackSource.getIconPackLabel();
        ip.notifyChanged();

        updateBackgroundSummary();
        updateTextColorSummary();

        // The built screen is added to the parent builder and also returned to the caller.
        PrefScreen screen = screenBuilder.build();
        builder.add(screen);
        return screen;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A null key must return early, since a switch on a null String throws
        // NullPointerException.
        if (key == null) return;
        switch (key) {
            // Any of the three font keys changes the displayed font name, so all of them refresh
            // the same summary.
            case "dralalio.launcher.key.FONT_TYPE":
            case "dralalio.launcher.key.CUSTOM_FONT_FILE_NAME":
            case "dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE": {
                fontPref.summary = fontHolder.getFontName();
                fontPref.notifyChanged();
                return;
            }
            case "dralalio.launcher.key.ICON_PACK_LABEL": {
                PrefItem pref = iconPackPref;
                pref.summary = iconPackSource.getIconPackLabel();
                pref.notifyChanged();
                return;
            }
            // Three keys share one refresh, which rebuilds the whole background summary from the
            // current look state.
            case "dralalio.launcher.key.USE_BLACK_AS_DARK_THEME":
            case "dralalio.launcher.key.DARK_BACKGROUND_MODE":
            case "dralalio.launcher.key.USE_MATERIAL_YOU_COLORS":
                updateBackgroundSummary();
                return;
            case "dralalio.launcher.key.ICON_SHAPE": {
                PrefItem pref = iconShapePref;
                // Null when the shape row was never built because the feature flag was off.
                if (pref != null) {
                    pref.summaryRes = IconShapeOption.format(((IconSettings) settingsSource.settings).preferences
                        .getInt("dralalio.launcher.key.ICON_SHAPE", 3));
                    pref.notifyChanged();
                }
                return;
            }
            case "dralalio.launcher.key.DARK_TEXT_MODE":
                updateTextColorSummary();
                return;
            // Keys not listed leave every summary unchanged.
            default:
                return;
        }
    }

    @Override
    public final String getPreferenceKey() {
        return "pref_screen_look";
    }
}
