/*
 * Recognizes typed or deep-linked text commands on the home screen and runs the matching launcher
 * action, from flipping stored preferences to showing debug dialogs and starting background tasks.
 * runCommandWithHash normalizes the raw text and then does one of two things: it dispatches at
 * once when a hash over the text and a stored per-install key matches, or it asks for confirmation
 * through a dialog. handleCommand does the actual dispatch. The services the commands need come
 * either from providers set up in the constructor or from the root scope of the service locator
 * returned by getKoin. A recognized command may clear the search and ends with a short toast,
 * while an unrecognized one from a deep link opens a dialog.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.usage.UsageReportUploadWorker;

import b.CallbackFunction;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

/**
 * Keeps the host activity and a set of providers whose getValue supplies each service a command
 * needs, plus a diagnostics helper for the debug dialogs.
 */
public final class SecretCommandHandler implements KoinHolder {
    public static final CompanionHolder Companion = new CompanionHolder();
    /**
     * activity and context hold the same HomeActivity. context is used where a plain Context is
     * enough, and activity where activity calls are made, such as restartActivity, recreate and
     * WorkManager.getInstance.
     */
    public final HomeActivity activity;
    public final HomeActivity context;
    /**
     * Several debug commands show their dialogs through this helper's dialog manager and read its
     * context and error handler.
     */
    public final DiagnosticsController debugTools;
    public final ValueProvider demoLazy;
    /**
     * Coroutine scope tied to the activity's lifecycle; most background commands are launched in
     * it.
     */
    public final LifecycleCoroutineScopeImpl lifecycleScope;
    public final ValueProvider toolbarLazy;
    public final ValueProvider widgetManagerLazy;
    public final ValueProvider iconManagerLazy;
    public final ValueProvider usageReportLazy;
    public final ValueProvider onboardingLazy;
    public final ValueProvider launcherPromptLazy;
    public final ValueProvider surveyLazy;
    public final ValueProvider commandStateLazy;
    public final ValueProvider scopeLazy;
    public final ValueProvider purchaseLazy;
    public final ValueProvider preferencesLazy;
    public final ValueProvider configLazy;

    public SecretCommandHandler(HomeActivity activity) {
        this.activity = activity;
        this.context = activity;
        this.lifecycleScope = LazyUtils.getLifecycleScope(activity);
        // Each provider wraps an initializer that is given this handler and an int selecting what
        // it builds. Callers reach the built value through getValue, for example getScope and
        // getPreferences below.
        this.scopeLazy = LazyUtils.lazy(1, new LazyInitializer(this, 22));
        this.onboardingLazy = LazyUtils.lazy(1, new LazyInitializer(this, 23));
        this.iconManagerLazy = LazyUtils.lazy(1, new LazyInitializer(this, 24));
        this.toolbarLazy = LazyUtils.lazy(1, new LazyInitializer(this, 25));
        this.configLazy = LazyUtils.lazy(1, new LazyInitializer(this, 26));
        this.widgetManagerLazy = LazyUtils.lazy(1, new LazyInitializer(this, 27));
        this.commandStateLazy = LazyUtils.lazy(1, new LazyInitializer(this, 28));
        this.preferencesLazy = LazyUtils.lazy(1, new LazyInitializer(this, 29));
        // The usage report provider uses its own initializer class rather than the shared one; it
        // backs the upload-usage-report command.
        this.usageReportLazy = LazyUtils.lazy(1, new UsageLazyInitializer(this, 0));
        this.surveyLazy = LazyUtils.lazy(1, new LazyInitializer(this, 18));
        this.purchaseLazy = LazyUtils.lazy(1,
                new LazyInitializer(this, 19));
        this.demoLazy = LazyUtils.lazy(1, new LazyInitializer(this, 20));
        this.launcherPromptLazy = LazyUtils.lazy(1, new LazyInitializer(this, 21));
        // Created directly in the constructor, unlike the providers above, and kept for the
        // handler's lifetime.
        this.debugTools = new DiagnosticsController(activity);
    }

    public final void runCommandWithHash(String command, Integer hash) {
        // Locale.ROOT keeps the lowercasing independent of the device language, so for example the
        // Turkish dotted and dotless i rules do not change the text.
        String normalizedCommand = command.toLowerCase(Locale.ROOT);
        // Collapses each run of whitespace or hyphens into one space, so "Refresh--Icons" becomes
        // "refresh icons". handleCommand later strips these spaces; the form kept here is what the
        // confirmation dialog receives.
        String cleaned = Pattern.compile("(\\s|-)+").matcher(normalizedCommand).replaceAll(" ");
        boolean validated = false;
        // A hash over the command and the stored key lets the command run without confirmation.
        if (hash != null) {
            // Objects.hash over these two values equals 31 * (31 + command.hashCode()) +
            // key.hashCode(), as defined by Arrays.hashCode. It uses the command exactly as
            // passed, before lowercasing, so the caller's hash must be built from the same raw
            // text.
            Object[] validationData = new Object[2];
            validationData[0] = command;
            String onboardingStep = getPreferences().getString("dralalio.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY", null);
            // On first use no key is stored yet, so a new random one is made and saved. A hash
            // supplied before then cannot have been built from it and matches only by coincidence,
            // which sends the command to the confirmation dialog.
            if (onboardingStep == null) {
                onboardingStep = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = getPreferences().edit();
                editor.putString("dralalio.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY", onboardingStep);
                // apply writes to disk in the background, but the in-memory preferences hold the
                // key at once, so a later call in the same process reuses it.
                editor.apply();
            }
            validationData[1] = onboardingStep;
            if (Objects.hash(validationData) == hash) {
                validated = true;
            }
        }
        if (validated) {
            // Confirmed commands go straight to dispatch with fromDeeplink true, so an unknown one
            // still gets the unknown-command dialog.
            handleCommand(cleaned, true);
        } else {
            // Unconfirmed text goes to a dialog on the shared dialog manager, carrying the cleaned
            // command rather than the raw one.
            DialogController.showDialog(getScope(), new SettingsDispatcher(21, this, cleaned));
        }
    }

    /**
     * Shows a check mark with the enabled text or a cross with the disabled text. A Toast duration
     * of 0 is LENGTH_SHORT. Callers pass the new state of the feature being toggled.
     */
    public final void showToggleState(boolean isEnabled) {
        Context context = this.context;
        Toast.makeText(context, isEnabled ? CommonUtils.concat("✅ ", context.getString(R.string.state_enabled)) : CommonUtils.concat("❌ ", context.getString(R.string.state_disabled)), 0).show();
    }

    /**
     * Returns true only when the command was recognized. Nothing runs while the update-required
     * prompt is showing. With fromDeeplink set, an unknown command opens a dialog; otherwise it
     * fails silently, so typed search text that is not a command leaves no trace.
     */
    public final boolean handleCommand(String command, boolean fromDeeplink) {
        // This early return comes before any other step, so a blocked command shows no
        // unknown-command dialog even when it came from a deep link.
        if (((LauncherPromptController) (MemoryCache) launcherPromptLazy.getValue()).getUpdateRequired()) return false;
        String normalizedCommand = command.toLowerCase(Locale.ROOT);
        // Unlike runCommandWithHash, this removes every whitespace and hyphen character. As a
        // result, "refresh icons", "refresh-icons" and "RefreshIcons" all become "refreshicons".
        // It also drops minus signs, so "resize.-4.5" reaches the argument parser as "resize.4.5".
        String cleaned = Pattern.compile("\\s|-").matcher(normalizedCommand).replaceAll("");

        // Any command that starts with "internal" is refused unless the account's entitlement enables
        // it; with no account, or no entitlement, it is refused as well.
        if (StringUtils.startsWith(cleaned, "internal", false)) {
            AccountInfo account = ((ModelProvider) (LockScreenDefaults) configLazy.getValue()).getAccountInfo();
            Entitlement config = account != null ? account.entitlement : null;
            if (config == null) {
                config = new Entitlement(false, false, false);
            }
            // Returns before the screen state is captured, so a refused internal command shows no
            // dialog, even from a deep link.
            if (!config.internalEnabled) return false;
        }

        // The screen state (the screen and the rows shown) is captured before dispatch so the search
        // can be cleared at the end only when the command itself did not change it.
        BasePreferenceItem previousState = getCommandState().getCurrentScreen();
        // The rows value is kept by reference. The final check compares it with ==, so a command
        // that publishes a new rows object counts as a change even when the content is equal.
        Object previousRows = getCommandState().rows.getValue();
        // Each branch sets this only when it acted. It decides the final search clear, the toast
        // and the return value.
        boolean recognized = false;

        if (StringUtils.startsWith(cleaned, "shortcut", false)) {
            getCommandState().clearSearch();
            StringUtils.removePrefix("shortcut", cleaned);

        } else if (StringUtils.startsWith(cleaned, "share", false) && !CoroutineUtils.areEqual(cleaned, "applink")) {
            String shareContent = StringUtils.removePrefix("share", cleaned);
            // With nothing after "share", the command stays unrecognized and, from a deep link,
            // shows the unknown-command dialog.
            if (shareContent.length() != 0) {
                // The link carries the remaining text as its cmd query value. For
                // "sharerefreshicons" the value is "refreshicons" and the title is
                // "/refreshicons".
                String deepLink = "https://app.example/app-link/".concat("secret-command?cmd=".concat(shareContent));
                String commandTitle = "/".concat(shareContent);

                // A plain-text send intent wrapped in a chooser, so the user picks the target app;
                // the chooser shows the same title.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TITLE", commandTitle);
                shareIntent.putExtra("android.intent.extra.TEXT", deepLink);

                ViewUtils.startActivity(this.context, Intent.createChooser(shareIntent, commandTitle), null);
                recognized = true;
            }
        } else if (StringUtils.contains(cleaned, ".", false)) {
            // Commands with arguments, separated by dots
            List<String> parts = StringUtils.split(cleaned, new char[]{'.'});
            String directive = (String) parts.get(0);
            
            // Needs exactly one argument. For example, "fabinternal.ab" stores "ab" as the custom
            // characters and sets the stored icon type to 3 in the same edit.
            if (directive.equals("fabinternal") && parts.size() == 2) {
                String fabCharacters = (String) parts.get(1);
                SharedPreferences.Editor editor = getPreferences().edit();
                editor.putString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", fabCharacters);
                editor.putInt("dralalio.launcher.key.FAB_ICON_TYPE", 3);
                editor.apply();
                recognized = true;

            } else if (directive.equals("resize") && parts.size() == 3) {
                // Both arguments must parse as integers; "resize.400.x" stops here with the
                // command unrecognized.
                Integer dim1 = StringsKt.toIntOrNull((String) parts.get(1));
                if (dim1 != null) {
                    Integer dim2 = StringsKt.toIntOrNull((String) parts.get(2));
                    if (dim2 != null) {
                        int width = dim1;
                        int height = dim2;
                        // Both services are looked up in the root scope by class. The width is
                        // applied right away, while the height goes to a coroutine that also
                        // receives the icon renderer.
                        SizePreview sizePreview = (SizePreview) getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(SizePreview.class), null);
                        IconRendererImpl iconRenderer = (IconRendererImpl) getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(IconRendererImpl.class), null);
                        ((SizePreviewImpl) sizePreview).setSize(width);
                        CoroutineUtils.launch(this.lifecycleScope, null, new ResizeTask(this, iconRenderer, height, null), 3);
                        recognized = true;
                    }
                }

            } else if (directive.equals("resizex") && parts.size() >= 2 && parts.size() < 4) {
                // Accepts "resizex.48" or "resizex.48.l". The flag is true only when a third part
                // exists and is exactly "l". Any other third part leaves it false, and the size is
                // still used.
                boolean isPortrait = parts.size() == 3 && CoroutineUtils.areEqual(parts.get(2), "l");
                // A size that does not parse leaves the command unrecognized.
                Integer size = StringsKt.toIntOrNull((String) parts.get(1));
                if (size != null) {
                    int dimension = size;
                    CoroutineUtils.launch(this.lifecycleScope, null, new ResizeXTask(this, isPortrait, dimension, null), 3);
                    recognized = true;
                }
            }

        } else {
            // Cases are keyed by the String.hashCode of each command literal, and each one
            // confirms with equals. Another string with a colliding hash therefore matches nothing
            // and stays unrecognized.
            switch (cleaned.hashCode()) {
                case -2056114370:
            if (cleaned.equals("snoozed")) {
                        // As in every case here that calls CoroutineUtils.launch, the command
                        // counts as recognized once the task is launched, whatever the task does
                        // later.
                        CoroutineUtils.launch(this.lifecycleScope, null, new ShowSnoozedTask(this, null), 3);
                recognized = true;
            }
            break;
                case -2025114808:
            if (cleaned.equals("togglesearchfabinternal")) {
                        AppDrawerSection uiBridge = getCommandState().getAppDrawerSection();

                        // Flipping the flag drives the icon. With the toolbar hidden the search
                        // icon is dropped (null); otherwise a new tinted search drawable is made.
                        uiBridge.toolbarHidden = !uiBridge.toolbarHidden;
                        TintedDrawable icon = uiBridge.toolbarHidden ? null : new TintedDrawable(uiBridge.getContext(), R.drawable.ic_search_24dp);
                        uiBridge.searchIcon = icon;

                        // The new hidden state is saved under KEY_TOOLBAR in the section's own
                        // preferences. Then the section's change listener is called with the
                        // updated section.
                        SharedPreferences.Editor editor = uiBridge.getPreferences().edit();
                        editor.putBoolean("KEY_TOOLBAR", uiBridge.toolbarHidden);
                        editor.apply();

                        uiBridge.changeListener.onChanged(uiBridge);
                        recognized = true;
            }
            break;
                case -1974286912:
            if (cleaned.equals("iconpackinfo")) {
                CoroutineUtils.launch(this.lifecycleScope, null, new IconPackInfoTask(this, null), 3);
                recognized = true;
            }
            break;
                case -1877385063:
            if (cleaned.equals("scalefont")) {
                CoroutineUtils.launch(this.lifecycleScope, null, new ScaleFontTask(this, null), 3);
                recognized = true;
            }
            break;
                case -1857640538:
            if (cleaned.equals("summary")) {
                ViewUtils.startActivity(this.context, new Intent(this.context, BatchedNotificationsActivity.class), null);
                recognized = true;
            }
            break;
                case -1827744399:
            if (cleaned.equals("debugmedia")) {
                        Object data;
                        getCommandState().clearSearch();
                // When the holder has no listener, the data is null and String.valueOf turns it
                // into the text "null" in the dialog.
                NotificationListener listener = NotificationListenerHolder.getListener();
                data = listener != null ? listener.getMediaDebugInfo() : null;
                        DialogController.showDialog(this.debugTools.getDialogManager(), new InfoDialog("Media Debug Data", 0, String.valueOf(data)));
                recognized = true;
            }
            break;
                case -1797522515:
            if (cleaned.equals("mydeviceisrooted")) {
                        // This toggle reads and writes the preferences held by the object
                        // registered for MenuModel, not those from getPreferences. The flag
                        // defaults to false, so the first use turns it on.
                        SharedPreferences prefs = ((AccessibilityContext) (MenuModel) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(MenuModel.class), null)).prefs;
                        boolean enabled = !prefs.getBoolean("dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND", false);

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND", enabled);
                        editor.apply();

                        showToggleState(enabled);
                recognized = true;
            }
            break;
                case -1704462425:
            if (cleaned.equals("togglecloseappanimation")) {
                        SharedPreferences prefs = getPreferences();
                        // The stored flag blocks the animation, so the toast reports the opposite
                        // value. After blocking is turned on, the toast reads as disabled.
                        boolean enabled = !prefs.getBoolean("dralalio.launcher.key.BLOCK_APP_CLOSE_ANIMATION", false);
                        CommonUtils.putBoolean(prefs, "dralalio.launcher.key.BLOCK_APP_CLOSE_ANIMATION", enabled);
                        showToggleState(!enabled);
                recognized = true;
            }
            break;
                case -1578970781:
            if (cleaned.equals("refreshremoteconfig")) {
                        PreferenceStoreImpl store = (PreferenceStoreImpl) (PreferenceStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(PreferenceStore.class), null);
                        store.refresh(true);
                recognized = true;
            }
            break;
                case -1481055421:
            if (cleaned.equals("showbackendsimilariconsinternal")) {
                                CoroutineUtils.launch(this.lifecycleScope, null, new SimilarIconsTask(this, null), 3);
                recognized = true;
            }
            break;
                case -1461887441:
            if (cleaned.equals("togglepreferexternal")) {
                CoroutineUtils.launch(this.lifecycleScope, null, new TogglePreferExternalTask(this, null), 3);
                recognized = true;
            }
            break;
                case -1409612528:
            if (cleaned.equals("arcade")) {
                        // The remote flag is read as an Object. Only an exact Boolean.TRUE blocks
                        // the game, so a missing flag or any other value lets it start.
                        Object arcade = ((PreferenceStoreImpl) (PreferenceStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(PreferenceStore.class), null)).getFlag("disallow_arcade_game_secret_cmd");
                        AppComponents2 deps;
                        if (CoroutineUtils.areEqual(arcade, Boolean.TRUE)) {
                    // When blocked, it shows the same widget-stack toast used by several other
                    // commands.
                    Toast.makeText(this.context, R.string.widget_stack_already_available, 1).show();
                } else {
                            deps = (AppComponents2) getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(AppComponents2.class), null);
                    // The constructor call is the whole action here; the new object is not stored
                    // in any field or variable.
                    new ScoreFormatter(this.activity, deps.context, deps.executor, deps.dataStore, deps.userPrefs, deps.logger, deps.preferences, deps.cache, deps.iconCache);
                }
                recognized = true;
            }
            break;
                case -1398058799:
            if (cleaned.equals("resetsimilarappscacheinternal")) {
                        CoroutineUtils.launch(this.lifecycleScope, null, new ResetSimilarAppsCacheTask(this, null), 3);
                recognized = true;
            }
            break;
                case -1396403247:
            if (cleaned.equals("suppresssetlauncherprompt")) {
                        LauncherPromptController manager = (LauncherPromptController) (MemoryCache) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(MemoryCache.class), null);
                        // Sets suppression to the opposite of the stored value, so each use flips
                        // it; false is assumed when nothing is stored.
                        manager.setSuppressPrompt(!manager.getPrefs().getBoolean("dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", false));
                recognized = true;
            }
            break;
                case -1322221557:
            if (cleaned.equals("refreshcolors")) {
                CoroutineUtils.launch(this.lifecycleScope, null, new RefreshColorsTask(this, null), 3);
                recognized = true;
            }
            break;
                case -1217487446:
            if (cleaned.equals("hidden")) {
                getCommandState().showHiddenApps(false);
                recognized = true;
            }
            break;
                case -1053093346:
            if (cleaned.equals("restartactivity")) {
                // Restarts the host activity. The final toast is still shown after this call
                // returns.
                this.activity.restartActivity();
                recognized = true;
            }
            break;
                case -1008770331:
            if (cleaned.equals("orders")) {
                        CoroutineUtils.launch(this.lifecycleScope, null, new OrdersTask(this, null), 3);
                recognized = true;
            }
            break;
                case -909874811:
            if (cleaned.equals("presshometosearch")) {
                        SharedPreferences prefs = getPreferences();
                        // Defaults to false, so the first use turns home-button search on; the
                        // toast shows the new value.
                        boolean enabled = !prefs.getBoolean("dralalio.launcher.key.PRESS_HOME_TO_SEARCH", false);

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("dralalio.launcher.key.PRESS_HOME_TO_SEARCH", enabled);
                        editor.apply();

                        showToggleState(enabled);
                recognized = true;
            }
            break;
                case -904580412:
            if (cleaned.equals("widgetstack")) {
                // This case and the two code-sequence commands further down only show a message
                // and count as recognized.
                Toast.makeText(this.context, R.string.widget_stack_already_available, 1).show();
                recognized = true;
            }
            break;
                case -902467678:
            if (cleaned.equals("signin")) {
                CoroutineUtils.launch(this.lifecycleScope, null, new SignInTask(this, null), 3);
                recognized = true;
            }
            break;
                case -793235045:
            if (cleaned.equals("applink")) {
                        getCommandState().clearSearch();
                DialogController.showDialog(getScope(), new CallbackFunction(4, this));
                recognized = true;
            }
            break;
                case -769021061:
            if (cleaned.equals("upupdowndownleftrightleftrightab")) {
                Toast.makeText(this.context, R.string.widget_stack_already_available, 1).show();
                recognized = true;
            }
            break;
                case -759911050:
            if (cleaned.equals("installsource")) {
                // Below Android R this shows an unknown-error toast instead of running. It still
                // counts as recognized, so no unknown-command dialog appears.
                if (BuildVersions.isAtLeastR) {
                    CoroutineUtils.launch(this.lifecycleScope, null, new InstallSourceTask(this, null), 3);
                        recognized = true;
                    } else {
                    Toast.makeText(this.context, this.context.getString(R.string.error_unknown), 0).show();
                        recognized = true;
                    }
                }
                    break;
                case -721534564:
            if (cleaned.equals("refreshaccountdata")) {
                CoroutineUtils.launch(this.lifecycleScope, null, new ReplaceResultCoroutine(this, null), 3);
                recognized = true;
            }
            break;
                case -669312947:
            if (cleaned.equals("showprotipbundle")) {
                        ((OnboardingManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(OnboardingManager.class), null)).setFlag(false, 16384L);
                recognized = true;
            }
            break;
                case -506638415:
            if (cleaned.equals("checklinks")) {
                        getCommandState().clearSearch();
                this.debugTools.showDomainVerificationStates();
                recognized = true;
            }
            break;
                case -438831353:
            if (cleaned.equals("removepopupwidgets")) {
                        FeedStore feed = (FeedStore) (AnalyticsSettings) widgetManagerLazy.getValue();
                        // Unlike most tasks, this runs on the IO dispatcher in the widget store's
                        // own scope instead of the activity's lifecycle scope.
                        CoroutineUtils.launch(feed.scheduler, kotlinx.coroutines.Dispatchers.getIO(), new RemovePopupWidgetsTask(feed, null), 2);
                recognized = true;
            }
            break;
                case -437885235:
            if (cleaned.equals("internalniagaraid")) {
                        getCommandState().clearSearch();
                CharSequence detail = this.debugTools.getContext().getText(R.string.dialog_get_niagarald_uuid);
                        AccountInfo info = ((ModelProvider) (LockScreenDefaults) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(LockScreenDefaults.class), null)).getAccountInfo();

                        // A missing account and a missing user ID both show "none" rather than an
                        // empty dialog.
                        UUID accountId = info != null ? info.userId : null;
                        String accountIdStr = accountId != null ? accountId.toString() : null;
                        if (accountIdStr == null) {
                            accountIdStr = "none";
                        }

                        DialogController.showDialog(this.debugTools.getDialogManager(), new InfoDialog(detail, 0, accountIdStr));
                recognized = true;
            }
            break;
                case -416447130:
            if (cleaned.equals("screenshot")) {
                        // As in the arcade case, building the object is the whole action. It
                        // receives the activity and the error handler from the root scope.
                        new ScreenModel(this.activity, (ErrorHandler) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ErrorHandler.class), null));
                recognized = true;
            }
            break;
                case -256474311:
            if (cleaned.equals("toggleiaautoreplace")) {
                                CoroutineUtils.launch(this.lifecycleScope, null, new ToggleAutoReplaceTask(this, null), 3);
                recognized = true;
            }
            break;
                case -245877110:
            if (cleaned.equals("checkvibration")) {
                        getCommandState().clearSearch();
                ViewGroup rootView = this.activity.getRootView();
                        HapticFeedbackManager haptics = (HapticFeedbackManager) (HapticFeedback) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(HapticFeedback.class), null);
                        Boolean vibrationSupported;

                        // The result has three states: TRUE or FALSE when known, null when
                        // unknown. Before Android O the answer is FALSE. On O through Q the
                        // vibrator is not asked and the value stays null.
                        if (!BuildVersions.isAtLeastO) {
                            vibrationSupported = Boolean.FALSE;
                } else if (BuildVersions.isAtLeastR) {
                                Vibrator vibrator = haptics.vibrator;
                                if (vibrator != null) {
                                    // On R and later one effect is queried, and the single
                                    // returned code is mapped: 1 gives TRUE, 2 gives FALSE, and 0
                                    // or any other code gives null. A missing vibrator, or an
                                    // array whose length is not 1, also gives null.
                                    int[] supportedEffects = vibrator.areEffectsSupported(2);
                                    if (supportedEffects.length == 1) {
                                int effectSupport = supportedEffects[0];
                                        Boolean supported;
                                if (effectSupport == 0) {
                                            supported = null;
                                } else if (effectSupport == 1) {
                                            supported = Boolean.TRUE;
                                } else {
                                    supported = effectSupport != 2 ? null : Boolean.FALSE;
                                }
                                            vibrationSupported = supported;
                        } else {
                                        vibrationSupported = null;
                        }
                    } else {
                                    vibrationSupported = null;
                    }
                } else {
                            vibrationSupported = null;
                        }

                        // Falls back to a check on the view when the vibrator gives no answer
                        Object result = null;
                        if (vibrationSupported == null) {
                            // A TRUE from the view check becomes the result. A FALSE leaves it
                            // null, so that path ends as "unknown" rather than "no".
                            Boolean checked = haptics.performViewHaptic(rootView);
                            if (checked) {
                                result = checked;
                            }
                        } else {
                            result = vibrationSupported;
                        }

                        int messageResId;
                        // Maps the three-state result to the yes, no or unknown message. The
                        // throwing branch covers a value that is none of these.
                        boolean supported = CoroutineUtils.areEqual(result, Boolean.TRUE);
                        if (supported) {
                            messageResId = R.string.vibration_supported_yes;
                } else {
                            supported = CoroutineUtils.areEqual(result, Boolean.FALSE);
                            if (supported) {
                        messageResId = R.string.vibration_supported_no;
                } else {
                    if (result != null) {
                                    throw new NoWhenBranchMatchedException();
                    }
                    messageResId = R.string.vibration_supported_unknown;
                }
                }
                        DialogController.showDialog(this.debugTools.getDialogManager(), new MessageDialog(messageResId, 6));
                recognized = true;
            }
            break;
                case -238853636:
            if (cleaned.equals("websearch")) {
                getCommandState().clearSearch();
                        // The repository supplies both the model for the suggestions action and
                        // the dialog context whose sheet shows it.
                        Repository model = (Repository) getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(Repository.class), null);
                        WebSearchSuggestionsAction localStrategy = new WebSearchSuggestionsAction(model);

                        DialogManagerImpl dialogManager = (DialogManagerImpl) model.dialogContext;
                        dialogManager.showSheet(localStrategy);
                recognized = true;
            }
            break;
                case -151148932:
            if (cleaned.equals("usageid")) {
                getCommandState().clearSearch();
                        DialogController.showDialog(this.debugTools.getDialogManager(), new DebugMenuAction(this.debugTools, 1));
                recognized = true;
            }
            break;
                case -37465825:
            if (cleaned.equals("refreshicons")) {
                ((IconCache) iconManagerLazy.getValue()).refresh(IconScope.ALL_ICONS);
                recognized = true;
            }
            break;
                case -514019:
            if (cleaned.equals("externalcheck")) {
                        CoroutineUtils.launch(this.lifecycleScope, null, new ExternalCheckTask(this, null), 3);
                recognized = true;
            }
            break;
                case 3135:
            if (cleaned.equals("ba")) {
                ((IconCache) iconManagerLazy.getValue()).refresh(IconScope.APP_ALL_PROPERTIES);
                recognized = true;
            }
            break;
                case 3079651:
            if (cleaned.equals("demo")) {
                        ClockWidget demo = (ClockWidget) (ColorStore) demoLazy.getValue();
                        // Switches demo mode on with the device's Android version, or off again
                        Integer present = null;
                // Works as a toggle. With no demo version set, one is picked from the running
                // Android release. With one already set, present stays null and demo mode is
                // cleared.
                if (demo.demoVersion == null) {
                    // Checks run from newest down. A device on R but not S gets 11, and O or O MR1
                    // gives 8. On N or N MR1 it reaches the last nested test and gets 7; below N
                    // it gets 6 on M and 5 otherwise.
                    present = BuildVersions.isAtLeastS ? 12 :
                        BuildVersions.isAtLeastR ? 11 :
                        BuildVersions.isAtLeastQ ? 10 :
                        BuildVersions.isAtLeastP ? 9 :
                        !BuildVersions.isAtLeastO && !BuildVersions.isAtLeastOMr1 ? !BuildVersions.isAtLeastN && !BuildVersions.isAtLeastNMr1 ? BuildVersions.isAtLeastM ? 6 : 5 : 7 : 8;
                }
                        // The version is written back before refresh, so the redraw uses the new
                        // value.
                        demo.demoVersion = present;
                demo.refresh();
                recognized = true;
            }
            break;
                case 21116443:
            if (cleaned.equals("onboarding")) {
                ((OnboardingFlow) onboardingLazy.getValue()).start(true);
                recognized = true;
            }
            break;
                case 36854268:
            if (cleaned.equals("googlequicksearch")) {
                        // The search action is looked up through the root screen's section holder,
                        // then performed by the action handler of that section's widget source.
                        SearchSection states = getCommandState().getRootScreen().getSectionHolder();
                        SearchAction searchAction = states.actionProvider.getAction(4);
                        ((FeedStore) states.widgetSource).actionHandler.perform(searchAction);
                recognized = true;
            }
            break;
                case 101444814:
            if (cleaned.equals("workinternal")) {
                                CoroutineUtils.launch(this.lifecycleScope, null, new ServiceLookupTask(this, null), 3);
                recognized = true;
            }
            break;
                case 110541305:
            if (cleaned.equals("token")) {
                getCommandState().clearSearch();
                        // Reads a fixed file in the app's internal files directory as text.
                        File tokenFile = new File(this.debugTools.getContext().getFilesDir(), "niagarald_data");
                        String tokenString;
                        try {
                            tokenString = SchemaDatabase.readText(tokenFile);
                        } catch (Exception exception) {
                    ((ErrorHandler) this.debugTools.errorHandlerLazy.getValue()).handleError(exception, null);
                            recognized = true;
                            break;
                        }
                DialogController.showDialog(this.debugTools.getDialogManager(), new InfoDialog("Token", 0, tokenString));
                recognized = true;
            }
            break;
                case 127758529:
            if (cleaned.equals("weathertime")) {
                getCommandState().clearSearch();
                DialogController.showDialog(this.debugTools.getDialogManager(), new DebugMenuAction(this.debugTools, 2));
                recognized = true;
            }
            break;
                case 177588420:
            if (cleaned.equals("restorepurchases")) {
                        // Restoring runs in the purchase manager's own scope, not the activity's.
                        ProPurchaseManager purchaseManager = (ProPurchaseManager) purchaseLazy.getValue();
                CoroutineUtils.launch(purchaseManager.purchaseScope, null, new RestorePurchasesTask(purchaseManager, null), 3);
                recognized = true;
            }
            break;
                case 509309975:
            if (cleaned.equals("surveyinternal")) {
                        // The delivery is created with the activity's lifecycle scope, but the
                        // forced delivery task is launched in the delivery's own scope.
                        SurveyDelivery deliveryJob = ((SurveyManager) surveyLazy.getValue()).createDelivery(this.lifecycleScope);
                        ForceSurveyDeliveryTask forceDeliveryTask = new ForceSurveyDeliveryTask(deliveryJob, null);
                CoroutineUtils.launch(deliveryJob.deliveryScope, null, forceDeliveryTask, 3);
                recognized = true;
            }
            break;
                case 608476939:
            if (cleaned.equals("dumpusageoflastweekinternal")) {
                                CoroutineUtils.launch(this.lifecycleScope, null, new DumpLastWeekUsageTask(this, null), 3);
                recognized = true;
            }
            break;
                case 742841206:
            if (cleaned.equals("uploadiconsinternal")) {
                        // Unique work with KEEP: if work under this name is still pending or
                        // running, this request is dropped instead of being queued twice.
                        OneTimeWorkRequest uploadRequest = (OneTimeWorkRequest) new OneTimeWorkRequest.Builder(CustomIconUploadWorker.class).build();
                WorkManager manager = WorkManager.getInstance(this.activity);
                manager.enqueueUniqueWork("CustomIconUploadWork.OneTime", ExistingWorkPolicy.KEEP, Collections.singletonList(uploadRequest));
                recognized = true;
            }
            break;
                case 803069729:
            if (cleaned.equals("analyticsid")) {
                                CoroutineUtils.launch(this.lifecycleScope, null, new AnalyticsIdTask(this, null), 3);
                recognized = true;
            }
            break;
                case 869085183:
            if (cleaned.equals("installationtoken")) {
                getCommandState().clearSearch();
                        Object currentInstallToken = InstallationService.lock;
                AppInstance manager = AppInstance.getDefault();
                        // checkNotDeleted runs before the component lookup. The token arrives
                        // later through the completion callback, which holds the diagnostics
                        // helper, while the command counts as recognized at once.
                        manager.checkNotDeleted();

                        InstallationService service = (InstallationService) manager.components.get(InstallationApi.class);
                service.getToken(true).addOnCompleteListener(new InstallationTokenCallback(3, this.debugTools));
                recognized = true;
            }
            break;
                case 871987195:
            if (cleaned.equals("nextalarminternal")) {
                                CoroutineUtils.launch(this.lifecycleScope, null, new NextAlarmTask(this, null), 3);
                recognized = true;
            }
            break;
                case 926043610:
            if (cleaned.equals("showapptagsinternal")) {
                                CoroutineUtils.launch(this.lifecycleScope, null, new ShowAppTagsTask(this, null), 3);
                recognized = true;
            }
            break;
                case 1025385218:
            if (cleaned.equals("crashid")) {
                getCommandState().clearSearch();
                        ProStore proStore = (ProStore) this.debugTools.getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(ProStore.class), null);
                        // The ID comes from the store in the root scope and is shown unchanged in
                        // the dialog.
                        String crashUserId = proStore.getUserId();

                        DialogController.showDialog(this.debugTools.getDialogManager(), new InfoDialog("My User ID for Crashes", 0, crashUserId));
                recognized = true;
            }
            break;
                case 1069844072:
            if (cleaned.equals("dumpneinternal")) {
                                CoroutineUtils.launch(this.lifecycleScope, null, new DumpNeTask(this, null), 3);
                recognized = true;
            }
            break;
                case 1098168578:
            if (cleaned.equals("clearlocation")) {
                        WeatherSettings settings = (WeatherSettings) getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(WeatherSettings.class), null);
                settings.clearLocation();
                recognized = true;
            }
            break;
                case 1102130536:
            if (cleaned.equals("debugfontscale")) {
                        TypefaceWithScale scaleInfo = ((FontManager) (FontHolder) getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(FontHolder.class), null)).getTypefaces().getTypeface(true, false);
                        Toast.makeText(this.context, "primary: ".concat(String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(scaleInfo.scale)}, 1))).concat(", uppercase: ").concat(String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(scaleInfo.scale)}, 1))), 0).show();
                recognized = true;
            }
            break;
                case 1152977669:
            if (cleaned.equals("showonboardingtipbundle")) {
                        ((OnboardingManager) getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(OnboardingManager.class), null)).setFlag(false, 64L);
                recognized = true;
            }
            break;
                case 1253778200:
            if (cleaned.equals("showtodaysagendainternal")) {
                                CoroutineUtils.launch(this.lifecycleScope, null, new TodaysAgendaTask(this, null), 3);
                recognized = true;
            }
            break;
                case 1272354024:
            if (cleaned.equals("notifications")) {
                    // Everything here goes through the notification log helper from the root
                    // scope, including the context and the dialog manager it uses.
                    NotificationLogHelper updateHandler = ((WidgetBase) getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(WidgetBase.class), null)).notificationLogHelper;

                        FeedChangeListener logSource = (FeedChangeListener) updateHandler.source;
                        NotificationDump logResult = null;

                NotificationListener listener = NotificationListenerHolder.getListener();

                // With no notification listener, no dump is built and an unknown-error toast
                // appears instead; either way the command counts as recognized.
                if (listener != null) {
                            logResult = new NotificationDump(updateHandler.context, listener);
                }
                Context dialogContext = updateHandler.context;
                if (logResult == null) {
                    AudioStreamMapper.showToast(dialogContext, R.string.error_unknown, dialogContext, 0);
                } else {
                    CharSequence logTitle = dialogContext.getText(R.string.dialog_notif_log_title);
                    InfoDialog dialogContent = new InfoDialog(logTitle, 0, ((String) logResult.result));

                    // Home first, as the other commands that show a dialog: the screen change would close it.
                    getCommandState().clearSearch();
                    DialogController.showDialog(updateHandler.dialogs, dialogContent);
                }
                recognized = true;
            }
            break;
                case 1309909765:
            if (cleaned.equals("showmostusedappstagsinternal")) {
                                CoroutineUtils.launch(this.lifecycleScope, null, new MostUsedAppsTagsTask(this, null), 3);
                recognized = true;
            }
            break;
                case 1407860785:
            if (cleaned.equals("uploadusagereportinternal")) {
                        UploadState uploadState = (UploadState) usageReportLazy.getValue();
                        // 604800000 ms is 7 × 24 × 3600 × 1000, one week. The next report time is
                        // set a week in the past before the upload work is queued.
                        long reportCutoff = System.currentTimeMillis() - 604800000;

                        SharedPreferences.Editor editor = uploadState.preferences.edit();
                        editor.putLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", reportCutoff);
                        editor.apply();

                        OneTimeWorkRequest uploadRequest = (OneTimeWorkRequest) new OneTimeWorkRequest.Builder(UsageReportUploadWorker.class).build();
                WorkManager manager = WorkManager.getInstance(this.activity);
                // The same KEEP rule as the icon upload applies: a pending report upload absorbs
                // this request.
                manager.enqueueUniqueWork("UsageReportUploadWork.OneTime", ExistingWorkPolicy.KEEP, Collections.singletonList(uploadRequest));
                recognized = true;
            }
            break;
                case 1483635818:
            if (cleaned.equals("prointernal")) {
                        ProPurchaseManager purchaseManager = (ProPurchaseManager) purchaseLazy.getValue();
                        // Flips the pro override field on the purchase manager and shows the new
                        // state. It then asks the manager to update its pro state with
                        // PurchaseOrigin.NONE.
                        boolean newState = !purchaseManager.proOverride;

                        purchaseManager.proOverride = newState;
                        showToggleState(newState);

                        ((ProPurchaseManager) purchaseLazy.getValue()).updateProState(null, PurchaseOrigin.NONE);
                recognized = true;
            }
            break;
                case 1659362487:
            if (cleaned.equals("linkinternal")) {
                getCommandState().clearSearch();
                DialogController.showDialog(this.debugTools.getDialogManager(), new DebugMenuAction(this.debugTools, 0));
                recognized = true;
            }
            break;
                case 1702938061:
            if (cleaned.equals("uuddlrlrab")) {
                Toast.makeText(this.context, R.string.widget_stack_already_available, 1).show();
                recognized = true;
            }
            break;
                case 1753355783:
            if (cleaned.equals("legacycalendar")) {
                        SharedPreferences prefs = getPreferences();
                        boolean enabled = !prefs.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false);

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", enabled);
                        editor.apply();

                        showToggleState(enabled);
                recognized = true;
            }
            break;
                case 1846305245:
            if (cleaned.equals("newyear")) {
                                CoroutineUtils.launch(this.lifecycleScope, null, new NewYearTask(this, null), 3);
                recognized = true;
            }
            break;
                case 1853157223:
            if (cleaned.equals("morningmode")) {
                getCommandState().clearSearch();
                ((MorningModeManager) getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(MorningModeManager.class), null)).requestMorningMode(this.lifecycleScope);
                recognized = true;
            }
            break;
                case 1919070660:
            if (cleaned.equals("togglematerialyou")) {
                        SharedPreferences prefs = getPreferences();
                        // Defaults to true, so the first use turns these colors off. commit writes
                        // synchronously, so the value is saved before recreate rebuilds the
                        // activity.
                        boolean enabled = !prefs.getBoolean("dralalio.launcher.key.USE_MATERIAL_YOU_COLORS", true);

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("dralalio.launcher.key.USE_MATERIAL_YOU_COLORS", enabled);
                        editor.commit();

                        ActivityCompat.recreate(this.activity);
                recognized = true;
            }
            break;
        case 1978240046:
            cleaned.equals("shownldiconsinternal");
            break;
                case 2036114922:
            if (cleaned.equals("dumpusageinternal")) {
                                CoroutineUtils.launch(this.lifecycleScope, null, new DumpUsageTask(this, null), 3);
                recognized = true;
            }
            break;
                case 2088279153:
            if (cleaned.equals("signout")) {
                                CoroutineUtils.launch(this.lifecycleScope, null, new SignOutTask(this, null), 3);
                recognized = true;
            }
            break;
    }
}

        if (recognized) {
            // The search is cleared only when the command left the screen state unchanged; a
            // command that navigated or listed rows of its own ("hidden") keeps its new state.
            if (CoroutineUtils.areEqual(previousState, getCommandState().getCurrentScreen()) && previousRows == getCommandState().rows.getValue()) {
                getCommandState().clearSearch();
            }
            // A recognized command ends with a lightbulb toast, even when its action is still
            // running in the background.
            Toast.makeText(this.activity, "💡", 0).show();
        } else if (fromDeeplink) {
            // The dialog gets the text as passed, not the cleaned form. Unknown text from typed
            // search returns false with no dialog.
            DialogController.showDialog(getScope(), new UnknownCommandDialog(command, 3));
        }

        return recognized;
    }

    /**
     * The preferences most toggles read and write, taken from the preferences provider.
     */
    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferencesLazy.getValue();
    }

    /**
     * The screen host that owns the current screen, the rows shown and the search state the
     * commands clear.
     */
    public final ScreenHost getCommandState() {
        return (ScreenHost) this.commandStateLazy.getValue();
    }

    @Override
    public final Koin getKoin() {
        // Root of the service locator; getKoin().scopeRegistry.rootScope and
        // ServiceLocator.koin().scopeRegistry.rootScope are used interchangeably above.
        return ServiceLocator.koin();
    }

    /**
     * Dialog manager from the scope provider. The confirmation and unknown-command dialogs go
     * here, while the debug dialogs use the diagnostics helper's manager.
     */
    public final DialogManager getScope() {
        return (DialogManager) this.scopeLazy.getValue();
    }
}
