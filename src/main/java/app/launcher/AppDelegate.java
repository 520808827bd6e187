/*
 * Keeps process-wide state shared by every delegate and declares the window operations each
 * subclass must supply. Live delegates are tracked in a set of weak references guarded by
 * activityLock, so the set never keeps a delegate alive, and removeActivityReference prunes it.
 * Whether locales are stored automatically is read once from the metadata of
 * AppLocalesMetadataHolderService and cached in autoStoreLocalesFlag for later calls.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppLocalesMetadataHolderService;
import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppDelegate {
    public static final SerialExecutor2 defaultHolder = new SerialExecutor2(new DefaultExecutor(0), 0);
    public static int defaultMode = -100;
    public static LocaleListCompat requestedLocales = null;
    public static LocaleListCompat storedLocales = null;
    public static Boolean autoStoreLocalesFlag = null;
    public static boolean applyingLocales = false;
    public static final ArraySet<WeakReference<AppDelegate>> activeDelegates = new ArraySet<>(0);
    public static final Object activityLock = new Object();
    public static final Object configLock = new Object();

    /**
     * Drops every entry pointing at the given delegate, and also any entry whose referent has
     * already been collected, so stale references are cleared in the same pass. Removal goes
     * through the iterator to avoid a ConcurrentModificationException, and the lock keeps other
     * users of the set out during the walk.
     */
    public static void removeActivityReference(AppDelegate appCompatDelegate) {
        synchronized (activityLock) {
            ArraySet<WeakReference<AppDelegate>> activityRefList = activeDelegates;
            // getClass() acts as a null check, throwing before iteration if the set is missing.
            activityRefList.getClass();
            Iterator<WeakReference<AppDelegate>> activityRefIterator = activityRefList.iterator();
            while (activityRefIterator.hasNext()) {
                AppDelegate appCompatDelegate2 = (AppDelegate) ((WeakReference) activityRefIterator.next()).get();
                if (appCompatDelegate2 == appCompatDelegate || appCompatDelegate2 == null) {
                    activityRefIterator.remove();
                }
            }
        }
    }

    /**
     * After the first call the cached flag is returned without querying PackageManager again. A
     * missing service and a service without a metadata bundle both yield false.
     */
    public static boolean isAutoStoreLocalesEnabled(Context context) {
        if (autoStoreLocalesFlag == null) {
            try {
                int packageInfoFlags = Build.VERSION.SDK_INT;
                // Below API 24, disabled-component matching is added so the holder service is
                // found even when it is disabled.
                if (packageInfoFlags >= 24) {
                    packageInfoFlags = PackageFlags.packageInfoFlags() | PackageManager.GET_META_DATA;
                } else {
                    packageInfoFlags = PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS;
                }
                Bundle bundle = context.getPackageManager().getServiceInfo(new ComponentName(context, (Class<?>) AppLocalesMetadataHolderService.class), packageInfoFlags).metaData;
                if (bundle != null) {
                    // A bundle without the "autoStoreLocales" key reads as false.
                    autoStoreLocalesFlag = Boolean.valueOf(bundle.getBoolean("autoStoreLocales"));
                } else {
                    autoStoreLocalesFlag = Boolean.FALSE;
                }
            } catch (PackageManager.NameNotFoundException unused) {
                autoStoreLocalesFlag = Boolean.FALSE;
            }
        }
        return autoStoreLocalesFlag.booleanValue();
    }

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void attachContentView(View view);

    public abstract void dispatchPostResume();

    public abstract void invalidateMenu();

    public abstract boolean requestFeature(int i10);

    public abstract void setContentViewLayout(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void setTitleText(CharSequence charSequence);

    public abstract void setThemeResource(int i10);
}
