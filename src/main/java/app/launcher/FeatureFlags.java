package app.launcher;

import android.os.Build;

/**
 * The platform features the launcher checks before it calls an API that not every Android version
 * has: each flag is true when the running SDK offers what it names.
 */
public class FeatureFlags {
    /** Notification channels: a ranking's channel, its importance and badge setting (Android 8). */
    public static final boolean useChannels = Build.VERSION.SDK_INT >= 26;
    // widget features (reconfigurable) are declared from API 28
    public static final boolean widgetInfoEnabled = Build.VERSION.SDK_INT >= 28;
    /** A ranking's suspension, suppressed effects and user sentiment (Android 10). */
    public static final boolean useRanking = Build.VERSION.SDK_INT >= 29;
    /** Smart replies and actions, and a channel's user-set importance (Android 10). */
    public static final boolean useSmartReplies = Build.VERSION.SDK_INT >= 29;
    /** A conversation channel's parent channel (Android 11). */
    public static final boolean useParentChannel = Build.VERSION.SDK_INT >= 30;
    /** A ranking's conversation shortcut (Android 11). */
    public static final boolean useConversationShortcut = Build.VERSION.SDK_INT >= 30;
    /** The system's per-app usage settings screen, Settings.ACTION_APP_USAGE_SETTINGS (Android 10). */
    public static final boolean useAppUsageSettings = Build.VERSION.SDK_INT >= 29;
    /** Launcher app shortcuts, ShortcutManager and LauncherApps.getShortcuts (Android 7.1). */
    public static final boolean hasAppShortcuts = Build.VERSION.SDK_INT >= 25;
    /** A widget provider's declared maxResizeWidth/maxResizeHeight (Android 12). */
    public static final boolean useMaxResizeHeight = Build.VERSION.SDK_INT >= 31;

    /** Snoozing a notification for a duration through the listener service (Android 8). */
    public static final boolean snoozeSupported = Build.VERSION.SDK_INT >= 26;
    /** Reading back the snoozed notifications, NotificationListenerService.getSnoozedNotifications (Android 8). */
    public static final boolean snoozeApi = Build.VERSION.SDK_INT >= 26;
    /** PendingIntent.FLAG_IMMUTABLE (Android 6). */
    public static final boolean immutableIntents = Build.VERSION.SDK_INT >= 23;
    /** Icon-typed notification icons, Notification.getLargeIcon/getSmallIcon (Android 6). */
    public static final boolean isMarshmallowOrLater = Build.VERSION.SDK_INT >= 23;
    /** MessagingStyle and direct-reply notifications without the wear/car extenders (Android 7). */
    public static final boolean isNougatOrLater = Build.VERSION.SDK_INT >= 24;
    /** A MessagingStyle message's sender as an android.app.Person (Android 9). */
    public static final boolean isPieOrLater = Build.VERSION.SDK_INT >= 28;

    /** AdaptiveIconDrawable (Android 8). */
    public static final boolean supportsAdaptiveIcons = Build.VERSION.SDK_INT >= 26;
    /** Configuration.getLocales / LocaleList (Android 7). */
    public static final boolean hasLocaleList = Build.VERSION.SDK_INT >= 24;

    /** The permission usage screen the system opens for a group (PermissionUsageActivity, @TargetApi 31: Android 12). */
    public static final boolean enableQuietModeApp = Build.VERSION.SDK_INT >= 31;

    /** The messaging style's android.messagingUser Person extra, android.app.Person (Android 9). */
    public static final boolean usePersonName = Build.VERSION.SDK_INT >= 28;
    /** Sensor.TYPE_HINGE_ANGLE (36), the foldable hinge sensor (Android 11). */
    public static final boolean hasSensors = Build.VERSION.SDK_INT >= 30;
    /** WindowInsets system-gesture insets (WindowInsetsCompat.Type.systemGestures, Android 10). */
    public static final boolean gestureInsetsAvailable = Build.VERSION.SDK_INT >= 29;

    /** NotificationListenerService posts its callbacks to the main looper itself (Android 7), so they are handled in place. */
    public static final boolean handleCallbacksDirectly = Build.VERSION.SDK_INT >= 24;
    /** Notification batching holds notifications back with snoozeNotification (Android 8). */
    public static final boolean supportsNotificationBatching = Build.VERSION.SDK_INT >= 26;
    /** SQLite row values, (a, b) IN (SELECT ...) (SQLite 3.15, Android 8): CustomIconMigration copies the icons with them. */
    public static final boolean migrateIconPacks = Build.VERSION.SDK_INT >= 26;
    /** POST_NOTIFICATIONS is a runtime permission (Android 13). */
    public static final boolean requiresNotificationPermission = Build.VERSION.SDK_INT >= 33;
    /** TypefaceSpan(Typeface), which sets a purchase error's details in monospace (Android 9). */
    public static final boolean monospaceDetails = Build.VERSION.SDK_INT >= 28;

    /** SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR (16) takes effect (Android 8). */
    public static final boolean lightNavigationBar = Build.VERSION.SDK_INT >= 26;

    /** Files of old versions on shared storage can still be reached (before scoped storage, Android 11). */
    public static final boolean legacyEnabled = Build.VERSION.SDK_INT < 30;

    /** Section headers show a divider line above them (TileFactory view type 8; Android 12's grouped lists). */
    public static final boolean showHeaderDivider = Build.VERSION.SDK_INT >= 31;

    /**
     * Android 11: a fresh location fix (LocationManager.getCurrentLocation) and the CONFIRM/REJECT haptics
     * (LocationWeatherLoader).
     */
    public static final boolean animationsEnabled = Build.VERSION.SDK_INT >= 30;

    /** The icon shape row shows where adaptive icons exist (LookScreen; Android 8). */
    public static final boolean iconShapesEnabled = Build.VERSION.SDK_INT >= 26;

    /** The hybrid background option (follows the wallpaper, where mode 0 follows the system's dark theme: Android 10). */
    public static final boolean hybridColorSupported = Build.VERSION.SDK_INT >= 29;

    /** The wallpaper's own colors come from WallpaperManager.getWallpaperColors (PaletteTask; Android 8.1). */
    public static final boolean useWallpaperColors = Build.VERSION.SDK_INT >= 27;

    /** The theme's primary is matched to the system accent tones (PaletteTask; Android 12's system_accent colors). */
    public static final boolean useAccentColors = Build.VERSION.SDK_INT >= 31;
    /** ActivityOptions' splash screen style (android.activity.splashScreenStyle) is read from 33. */
    public static final boolean supportsSplashScreenStyle = Build.VERSION.SDK_INT >= 33;

    /** Shows a posted dialog (its setup function: MessageDialogSpec, ErrorDialogSpec, ErrorDialogs) on the host. */
    public static void post(DialogManager host, kotlin.jvm.functions.Function1 dialog) {
        DialogController.showDialog(host, dialog);
    }
}
