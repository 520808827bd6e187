/*
 * Publishes launcher state and colors as Kustom variables, each sent as an
 * "org.kustom.action.SEND_VAR" broadcast under the extension name "niagara-launcher". The
 * constructor registers two SesameCallback toggles (0 and 1) with the ShortcutRequest, observes
 * the screen host's lastLiveData and registers for LookState updates. Each send is skipped unless
 * at least one toggle is enabled. init pushes the current screen mode, emits an event, then the
 * text color and the other colors, while onThemeChanged resends only the text color.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;

import dralalio.launcher.R;
import launcher.LookState;

import java.util.Arrays;
import java.util.Locale;

public final class HomeStateMachine implements WallpaperListener, ThemeListener, StateHolder2 {
    public static final HomeCompanion Companion = new HomeCompanion();
    public final Context context;
    public final ActivityNavigator eventSource;
    public final SesameCallback themeToggle;
    public final IconPackInit themeProvider;
    public final ScreenHost viewModel;
    public final SesameCallback wallpaperToggle;

    public HomeStateMachine(ShortcutRequest shortcutRequest, Context context, ActivityNavigator dialogModel, ScreenHost screenHost, IconPackInit iconPackInit) {
        this.context = context;
        this.eventSource = dialogModel;
        this.viewModel = screenHost;
        this.themeProvider = iconPackInit;
        SesameCallback sesameCallback = new SesameCallback(this, 0);
        this.wallpaperToggle = sesameCallback;
        SesameCallback sesameCallback2 = new SesameCallback(this, 1);
        this.themeToggle = sesameCallback2;
        shortcutRequest.register(sesameCallback);
        shortcutRequest.register(sesameCallback2);
        // observeForever keeps this observer active without any lifecycle owner.
        screenHost.lastLiveData.observeForever(new LiveDataObserver(1, new DialogContinuation(8, this)));
        ((LookState) iconPackInit).updates.register(this);
    }

    /**
     * The screen variable goes first and the color variables last, all after the navigator event.
     */
    public static final void init(HomeStateMachine homeStateMachine) {
        homeStateMachine.sendScreenVar(homeStateMachine.viewModel.getScreenState());
        EmitCallback emitCallback = new EmitCallback(homeStateMachine, null);
        ActivityNavigator activityNavigator = (ActivityNavigator) homeStateMachine.eventSource;
        activityNavigator.emitEvent(emitCallback);
        homeStateMachine.sendTextColor();
        homeStateMachine.sendColors();
    }

    public final void sendScreenVar(LauncherMode launcherMode) {
        if (this.wallpaperToggle.enabled || this.themeToggle.enabled) {
            Intent intent = new Intent("org.kustom.action.SEND_VAR");
            intent.putExtra("org.kustom.action.EXT_NAME", "niagara-launcher");
            intent.putExtra("org.kustom.action.VAR_NAME", "screen");
            // A null mode gives -1; otherwise the switch map's value picks the result: 1 sends 0,
            // 2 sends 1, and any other value sends 2.
            int i = launcherMode == null ? -1 : LauncherModeMap.$SwitchMap$app$launcher$LauncherMode[launcherMode.ordinal()];
            // Unknown mode stays -1; otherwise the mode is mapped to 0, 1 or 2
            intent.putExtra("org.kustom.action.VAR_VALUE", i != -1 ? i != 1 ? i != 2 ? 2 : 1 : 0 : -1);
            this.context.sendBroadcast(intent);
        }
    }

    @Override
    public final void sendColors() {
        TypedValue typedValue = new TypedValue();
        LookState lookState = (LookState) this.themeProvider;
        // The accent is resolved from a context that uses the cached home dark-mode setting, not
        // from the current context.
        Context createNightModeContext = lookState.createNightModeContext(((Boolean) lookState.cachedHomeInDarkMode.get()).booleanValue());
        Resources.Theme theme = createNightModeContext.getTheme();
        // Passing true resolves references, so typedValue.data holds the final color value.
        theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
        sendColorVar(typedValue.data, "accent-color");
        ColorAttrs wallpaperColors = lookState.getWallpaperColors();
        sendColorVar(wallpaperColors.primaryColor, "wallpaper-color");
        sendColorVar(wallpaperColors.primaryTitleTextColor, "on-wallpaper-color");
    }

    public final void sendColorVar(int i, String str) {
        if (this.wallpaperToggle.enabled || this.themeToggle.enabled) {
            Intent intent = new Intent("org.kustom.action.SEND_VAR");
            intent.putExtra("org.kustom.action.EXT_NAME", "niagara-launcher");
            intent.putExtra("org.kustom.action.VAR_NAME", str);
            Locale locale = Locale.ROOT;
            // The alpha byte is masked off, so opaque 0xFF336699 becomes the six-digit #336699.
            intent.putExtra("org.kustom.action.VAR_VALUE", String.format(locale, "#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(i & 0xFFFFFF)}, 1)));
            this.context.sendBroadcast(intent);
        }
    }

    /**
     * The background color is sent under two names, and each send checks the toggles on its own.
     */
    public final void sendThemeColors(Context context) {
        int resolveColor = DimenUtils.resolveColor(context, R.attr.backgroundColor);
        sendColorVar(resolveColor, "theme-color");
        sendColorVar(resolveColor, "surface-color");
        sendColorVar(DimenUtils.resolveColor(context, R.attr.onBackgroundColor), "on-surface-color");
    }

    public final void sendTextColor() {
        TypedValue typedValue = new TypedValue();
        // A fresh theme with the home style applied keeps the context's own theme unchanged.
        Resources.Theme newTheme = this.context.getResources().newTheme();
        newTheme.applyStyle(((LookState) this.themeProvider).getHomeThemeRes(), true);
        newTheme.resolveAttribute(R.attr.onWallpaperColor, typedValue, true);
        sendColorVar(typedValue.data, "text-color");
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onThemeChanged() {
        // Only the text color is resent, because sendColors is not called here.
        sendTextColor();
    }
}
