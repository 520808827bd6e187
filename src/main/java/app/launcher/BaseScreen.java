package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import app.EmptyLists;
import dralalio.launcher.R;

import java.util.List;

/**
 * Base for a settings screen. It shares its parent's context, preferences and collaborators but
 * owns a fresh state store, and it receives preference changes until release() is called.
 */
public abstract class BaseScreen implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final BaseStore state;
    public final Context context;
    public final SharedPreferences preferences;
    public final ProBadgeTracker settings;
    public final KeyHandler lifecycleRegistry;
    public final SettingsStore3 delayedTask;
    public final OnboardingViewModel fragmentTracker;
    public final ScopeProvider scope;
    public final ScreenListener listener;
    public final String key;

    public BaseScreen(SettingsStore5 parent, String key) {
        this.key = key;
        this.state = StateStores.create(parent.stateStore);
        this.context = parent.context;
        this.preferences = parent.preferences;
        this.settings = parent.settings;
        this.lifecycleRegistry = parent.lifecycleRegistry;
        this.delayedTask = parent.delayedTask;
        this.fragmentTracker = parent.fragmentTracker;
        this.scope = parent.scope;
        this.listener = parent.listener;
        // Registration happens on construction, so a screen stays registered until release() is
        // called on it.
        this.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public abstract String getPreferenceKey();

    public void onReset() {
    }

    public abstract PrefScreen createController(BaseActivity2 activity, PrefBuilder root);

    public ScreenItem createItem(TaggedMarker parent, OnboardingCallbacks fragment) {
        return new ScreenItem(parent, fragment, 0, false, 12);
    }

    public List<BaseScreen> getChildren() {
        // By default there are no children, so release() only affects this screen.
        return EmptyLists.items;
    }

    // Stops listening for preference changes, releases all children and then the own state.
    public final void release() {
        // Unregisters first so no change callback reaches a screen that is being torn down.
        // Children are released before this screen's own state.
        this.preferences.unregisterOnSharedPreferenceChangeListener(this);
        for (BaseScreen child : this.getChildren()) {
            child.release();
        }
        ServiceLocator.unregister(this.state, null);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
    }

    // Prefixes the label with a tinted badge icon when the pro badge is enabled.
    public final CharSequence buildLabel(Context context, int labelRes) {
        CharSequence charSequence = context.getString(labelRes);

        // With the badge off, the plain localized string is returned unchanged.
        if (this.settings.proBadgeEnabled) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            Object valueColorResolver = ColorResolver.value;
            Drawable drawableLoad = DrawableLoader.load(context, R.drawable.ic_niagara_outlined_with_spark);

            DrawableTinter.tint(drawableLoad, DimenUtils.resolveAttr(context, R.attr.primaryColorThin));

            // The first space only carries the icon span and is drawn as the badge. The second
            // space separates the badge from the label text.
            spannableStringBuilder.append(" ", new DrawableSpan(drawableLoad, 1.8F, false), 0);
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append(charSequence);
            charSequence = spannableStringBuilder;
        }
        return charSequence;
    }

    /** The dialog manager this screen's sheets are shown on (a screen opened from the home ScreenHost: its dialogManager). */
    public DialogManager overlayPresenter;

    /** A screen opened from the home ScreenHost: its parent is the registry's SettingsStore5, its sheets go to the host's dialog manager. */
    public BaseScreen(ScreenHost host, String key) {
        this((SettingsStore5) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(SettingsStore5.class), null), key);
        this.overlayPresenter = host.dialogManager;
    }

    /** The row label of labelRes, with the pro badge when it is on (buildLabel). */
    public final CharSequence getStringFor(Context context, int labelRes) {
        return buildLabel(context, labelRes);
    }

    /** The adapter of rows the screen shows above its preferences (LookScreen: its look preview); null when it shows none. */
    public BaseTilePresenter createAdapter(ListContext listContext, ScreenModel screenModel) {
        return null;
    }
}
