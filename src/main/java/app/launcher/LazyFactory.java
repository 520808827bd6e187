/*
 * Supplies lazily resolved dependencies: each instance is a no-argument Function0 bound to a
 * ComponentCallbacks and an index, and invoke looks up one fixed class in that component's scope
 * through ContinuationUtils.from(component).resolve. The index picks among 29 numbered cases, and
 * an index outside 0 to 28 falls to the default branch rather than failing. Every lookup passes
 * null for the two other arguments of resolve and differs only in the ClassKey. Two static helpers
 * sit alongside: a package lookup that turns a missing package into null, and a colour reset gated
 * on a flag.
 */
package app.launcher;

import android.app.WallpaperManager;
import android.content.ComponentCallbacks;
import android.content.SharedPreferences;
import android.content.pm.ShortcutManager;

import dralalio.launcher.savesystem.Database;

import kotlin.jvm.functions.Function0;

import launcher.IconLoader;

public final class LazyFactory extends NumberedBase implements Function0 {
    public final int index;
    /**
     * Held for the life of this factory, so invoke can run long after construction and still
     * resolve against the same component.
     */
    public final ComponentCallbacks component;

    public LazyFactory(ComponentCallbacks component, int index) {
        super(0);
        this.index = index;
        this.component = component;
    }

    // Resolves the dependency selected by index from the component's scope.
    @Override
    public final Object invoke() {
        // Nothing is cached here, so each call of invoke repeats the lookup; the index alone
        // decides which class is asked for.
        switch (index) {
            case 0: {
                // Index 0 asks for IconLoader from the launcher package, a different class from
                // the IconLoader2 returned by the default branch.
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(IconLoader.class), null);
            }
            case 1: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(ConstantsHolder.class), null);
            }
            case 2: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(CoroutineScopeHolder.class), null);
            }
            case 3: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(SettingsHolder.class), null);
            }
            case 4: {
                // Platform types such as SharedPreferences, ShortcutManager and WallpaperManager
                // go through the same class-key lookup as the app's own types.
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(SharedPreferences.class), null);
            }
            case 5: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(Database.class), null);
            }
            case 6: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(IconModel.class), null);
            }
            case 7: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(LoadCallbacks.class), null);
            }
            case 8: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(ColorStore.class), null);
            }
            case 9: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(PreferenceStore.class), null);
            }
            case 10: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(ProStore.class), null);
            }
            case 11: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(SourceSpec.class), null);
            }
            case 12: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(PermissionManager.class), null);
            }
            case 13: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(WidgetHost.class), null);
            }
            case 14: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(NotificationHelper.class), null);
            }
            case 15: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(ThemeProvider.class), null);
            }
            case 16: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(ComponentHolder.class), null);
            }
            case 17: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(ShortcutManager.class), null);
            }
            case 18: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(WallpaperManager.class), null);
            }
            case 19: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(SearchProvider.class), null);
            }
            case 20: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(GestureHandler.class), null);
            }
            case 21: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(DrawerController.class), null);
            }
            case 22: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(LayoutCache.class), null);
            }
            case 23: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(FolderRepository.class), null);
            }
            case 24: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(AppIndexer.class), null);
            }
            case 25: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(BackupManager.class), null);
            }
            case 26: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(EventTracker.class), null);
            }
            case 27: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(ErrorHandler.class), null);
            }
            case 28: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(Holder.class), null);
            }
            // Any unlisted index, including a negative one or anything above 28, resolves
            // IconLoader2, so a wrong index yields an unexpected object rather than an exception.
            default: {
                return ContinuationUtils.from(component).
                    resolve(null, ClassKey.of(IconLoader2.class), null);
            }
        }
    }

    /** The installed package's info, or null when it is not installed. */
    public static android.content.pm.PackageInfo getPackageInfo(android.content.pm.PackageManager packageManager, String packageName) {
        // Flag 0 asks for the basic package info with no optional fields filled in.
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // Returning null lets callers test whether the package is installed with a null check
            // instead of handling the checked exception.
            return null;
        }
    }

    /** Brings the theme colors up to date with the wallpaper: the stored ones are dropped and read again. */
    public static void updateColors(ColorModel colorModel, android.content.Context context, boolean force) {
        // With force false, colours are reset only when the model reports dynamic colours; the
        // context argument is not read in this method.
        if (force || colorModel.usesDynamicColors()) {
            colorModel.resetColors();
        }
    }
}
