/*
 * Hosts the launcher's settings screen, whose visible content is owned by a controller built from
 * the view model's icon cache. That controller is replaced whenever a screen model is opened, and
 * each replacement disposes the old one first. onCreate picks the theme, inflates the layout,
 * builds the first controller and registers the activity on the shared view model, and onDestroy
 * clears that registration again. A remote-config probability may also roll a review prompt on
 * creation. onStart launches a lifecycle-scoped job and refreshes the icon cache on every start.
 */
package dralalio.launcher.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.ActivityFunction;
import app.launcher.BaseActivity2;
import app.launcher.ContextHolder2;
import app.launcher.ClassKey;
import app.launcher.SettingsStore4;
import app.launcher.ConfigValue;
import app.launcher.CoroutineUtils;
import app.launcher.DialogContext;
import app.launcher.FadeInterpolators;
import app.launcher.ErrorLogger;
import app.launcher.IconCacheEntry;
import app.launcher.LauncherQueryTask;
import app.launcher.LazyFactory;
import app.launcher.LazyUtils;
import launcher.LookState;
import app.launcher.OnboardingCallbacks;
import app.launcher.PrefBuilder;
import app.launcher.PrefScreen;
import app.launcher.PromptBase;
import kotlin.random.Random;
import app.launcher.ReviewPrompt;
import app.launcher.ReviewPromptJob;
import app.launcher.ScreenHost;
import app.launcher.SettingsActivityJob;
import core.SettingsCompanion;
import core.SettingsController;
import app.launcher.SettingsListener;
import app.launcher.SettingsViewModel;
import app.launcher.TaggedMarker;
import app.launcher.ValueProvider;
import androidx.lifecycle.ViewModelLazy;

import dralalio.launcher.R;

public final class SettingsActivity extends BaseActivity2 implements TaggedMarker, SettingsListener {

    public static final SettingsCompanion Companion = new SettingsCompanion();
    /**
     * Set from R.id.root_view in onCreate and returned by getRootView, so it is null until
     * onCreate has run.
     */
    public ViewGroup rootView;
    /**
     * The live controller; onScreenModelReady disposes it before replacing it, and onDestroy
     * disposes the last one.
     */
    public SettingsController controller;

    /**
     * Built on first use; onCreate reads it as a ReviewPrompt to decide on the rating prompt.
     */
    public final ValueProvider promptLazy = LazyUtils.createLazy(1, new LazyFactory(this, 25));

    public final ValueProvider backgroundScope = LazyUtils.createLazy(1, new LazyFactory(this, 26));
    /**
     * Holds the SettingsViewModel, which keeps the icon cache and a back-reference to the live
     * activity.
     */
    public final ViewModelLazy viewModelLazy;

    public SettingsActivity() {
        ActivityFunction factoryProducer = new ActivityFunction(this, 0);
        // Arguments follow ViewModelLazy's order: the model class, then the store producer, the
        // factory producer and the extras producer.
        this.viewModelLazy = new ViewModelLazy(ClassKey.toKClass(SettingsViewModel.class), new ActivityFunction(this, 1), factoryProducer, new LauncherQueryTask(null, 10, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int themeRes;
        if (((LookState) this.getContextWrapperFactory()).getUseBlackAsDarkTheme()) {
            themeRes = R.style.SettingsTheme_Black;
        } else {
            themeRes = R.style.SettingsTheme;
        }

        // The theme has to be set before setContentView so that the inflated views pick it up.
        this.setTheme(themeRes);
        this.setContentView(R.layout.settings_activity);
        this.rootView = (ViewGroup) this.findViewById(R.id.root_view);
        View decorView = this.getWindow().getDecorView();
        // The new flags are ORed into the current visibility, so any flags already set stay on.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1280);
        IconCacheEntry iconCache = ((SettingsViewModel) this.viewModelLazy.getValue()).iconCache;
        // The builder wraps a PrefScreen for this activity and is paired with the cache in the
        // OnboardingCallbacks that back the first controller.
        PrefBuilder builder = iconCache.createBuilder(this, new PrefScreen(this));
        this.controller = iconCache.createController(
                this,
                new OnboardingCallbacks(iconCache, builder)
        );

        ((SettingsViewModel) this.viewModelLazy.getValue()).activity = this;
        PromptBase prompt = (PromptBase) this.promptLazy.getValue();
        ScreenHost screenHost = this.getScreenHost();
        ReviewPrompt reviewPrompt = (ReviewPrompt) prompt;
        // The random roll below runs only while the prompt isn't blocked.
        if (!reviewPrompt.isPromptBlocked()) {
            // A missing key leaves probability null, so no prompt is shown.
            ConfigValue configValue = ((SettingsStore4) reviewPrompt.remoteConfig).getConfig("rate_prompt_settings_probability");
            Double probability;
            if (configValue != null) {
                try {
                    int source = configValue.source;
                    double parsed;
                    // a source of 0 means no value is set, which reads as 0
                    if (source == 0) {
                        parsed = 0.0;
                    } else {
                        String text;
                        if (source == 0) {
                            text = "";
                        } else {
                            text = configValue.rawValue;
                            if (text == null) {
                                throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
                            }
                        }
                        // Whitespace is trimmed before parsing, so " 0.3 " reads as 0.3;
                        // unparsable text becomes an IllegalArgumentException, which the outer
                        // catch logs and turns into null.
                        String trimmed = text.trim();
                        try {
                            parsed = Double.valueOf(trimmed);
                        } catch (NumberFormatException e) {
                            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.",
                                    trimmed, "double"), e);
                        }
                    }
                    probability = parsed;
                } catch (IllegalArgumentException e) {
                    ErrorLogger.log(e);
                    probability = null;
                }
            } else {
                probability = null;
            }
            // nextDouble returns values in [0,1), so the job launches with a chance of about
            // probability: 0.25 gives roughly one creation in four, 1.0 or more always launches,
            // and null, 0 or less never does.
            if (probability != null && !(probability <= 0.0) && !(Random.Default.nextDouble() > probability)) {
                ReviewPromptJob job = new ReviewPromptJob(reviewPrompt, screenHost, null);
                CoroutineUtils.launch(
                        reviewPrompt.logger,
                        null,
                        job,
                        3
                );
            }
        }

    }

    @Override
    public final void finish() {
        super.finish();
        // Called after super.finish so that this exit animation replaces the default transition.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        this.controller.dispose();
        SettingsViewModel viewModel = (SettingsViewModel) this.viewModelLazy.getValue();

        // Cleared only while it still points to this instance, so a newer SettingsActivity that
        // has already registered itself keeps its reference.
        if (CoroutineUtils.areEqual(viewModel.activity, this)) {
            viewModel.activity = null;
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start in this activity's lifecycle scope, and afterwards the current
        // controller's icon cache is refreshed.
        CoroutineUtils.launch(
                LazyUtils.lifecycleScopeOf(this),
                null,
                new SettingsActivityJob(this, null),
                3
        );
        ((IconCacheEntry) this.controller.state.iconCache).refresh();

    }

    @Override
    public final boolean isBackHandled() {
        SettingsController current = this.controller;
        boolean handled;
        // A screen model in the current state means back reopens it through onScreenModelReady and
        // is consumed; otherwise the screen host reapplies its current screen and false lets
        // default back handling continue.
        OnboardingCallbacks screenModel = (OnboardingCallbacks) current.state.screenModel;
        if (screenModel == null) {
            handled = false;
        } else {
            current.listener.onScreenModelReady(screenModel);
            handled = true;
        }

        if (handled) {
            return true;
        } else {
            getScreenHost().applyCurrentScreen();
            return false;
        }
    }

    @Override
    public final void onScreenModelReady(OnboardingCallbacks screen) {
        // The old controller is disposed before the new one is built, so only one is live at a
        // time.
        this.controller.dispose();
        SettingsController next = ((IconCacheEntry) screen.iconCache).createController(this, screen);
        this.controller = next;

        View contentView = next.contentView;
        contentView.setAlpha(0.0F);
        // 0.9345794 is about 1/1.07, so the new content starts roughly 7% smaller than its full
        // size.
        contentView.setScaleX(0.9345794F);
        contentView.setScaleY(0.9345794F);
        // After a 250 ms delay it fades in and grows to full size over 400 ms, drawn on a hardware
        // layer while the animation runs.
        contentView.animate()
                .alpha(1.0F)
                .scaleX(1.0F)
                .scaleY(1.0F)
                .setStartDelay(250L)
                .setDuration(400L)
                .setInterpolator(FadeInterpolators.smooth)
                .withLayer();
    }

    @Override
    public final DialogContext getDialogContext() {
        return DialogContext.SETTINGS;
    }

    @Override
    public final ViewGroup getRootView() {
        return this.rootView;
    }

    /** Opens the settings, scaling up from view when one is given. */
    public static void start(android.content.Context context, View view) {
        android.content.Intent intent = new android.content.Intent(context, SettingsActivity.class);
        // The scale-up starts from the view's full bounds; with a null view no options are passed
        // and the default transition is used.
        Bundle options = view != null
                ? android.app.ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle()
                : null;
        context.startActivity(intent, options);
    }
}
