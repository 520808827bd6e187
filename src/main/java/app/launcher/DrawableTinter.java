package app.launcher;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Calendar;
import java.util.List;

/**
 * Static helpers that R8 merged into one class: drawable tinting (androidx's DrawableCompat), the
 * calendar's start of day and a string list read from the settings store.
 */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    /**
     * Tints the drawable with one colour (DrawableCompat.setTint).
     */
    public static void tint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    /**
     * A copy of the drawable that can be changed (tinted) without touching the shared one: a new drawable
     * from its constant state, mutated; without a constant state, the drawable itself, mutated.
     */
    public static Drawable getDrawable(Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        return (state != null ? state.newDrawable() : drawable).mutate();
    }

    /**
     * Moves the calendar to the start of its day (midnight).
     */
    public static void truncateToDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * The list of strings stored under key in the settings store (a {@link PreferenceStore}; the
     * remote settings' {@link SettingsStore3} is one), or null when none is stored.
     */
    public static List<String> getStringList(Object store, String key) {
        return ((PreferenceStore) store).readList(key);
    }

    /**
     * An app's shortcuts as AppShortcutItem lists them after the app: the store's app shortcuts (type 0) of the same package and user
     * (visible ones only when visibleOnly). details is the row's ResultDetails the entries are listed with.
     */
    public static List<launcher.PackageInfoBase> expandItems(Object details, IconPackInfo app, boolean visibleOnly) {
        java.util.ArrayList<launcher.PackageInfoBase> result = new java.util.ArrayList<>();
        launcher.WidgetStateStore store = (launcher.WidgetStateStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(launcher.WidgetStateStore.class), null);
        for (Object shortcut : store.getShortcutsCopy()) {
            if (shortcut instanceof DialogHandle) {
                DialogHandle handle = (DialogHandle) shortcut;
                if (handle.type == 0 && handle.getUser().equals(app.getUser()) && (!visibleOnly || handle.isVisible())) {
                    result.add(handle);
                }
            }
        }
        return result;
    }

    /** An app's children listed after it in a category (BrowserCategoryProvider): its shortcuts, as expandItems lists them; mask is Kotlin's default-argument mask. */
    public static List<launcher.PackageInfoBase> collectChildren(Object details, IconPackInfo app, boolean visibleOnly, int mask) {
        return expandItems(details, app, visibleOnly);
    }

    /**
     * The drawable rendered by the icon renderer as a badged icon (createBitmapInfo with its defaults: bit 2 of
     * {@code defaults} = the current user, no background).
     */
    public static Drawable tint(IconRendererImpl renderer, Drawable source, android.os.UserHandle user, int defaults) {
        if ((defaults & 2) != 0 || user == null) {
            user = android.os.Process.myUserHandle();
        }
        return renderer.createBitmapInfo(source, user, false);
    }
}
