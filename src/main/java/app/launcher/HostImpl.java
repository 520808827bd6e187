/*
 * Works out the launcher's icon pixel sizes from a base dimension and a stored percentage, keeps a
 * persisted maximum icon size, and builds an icon renderer sized to that maximum. The constructor
 * computes the sizes, then listens for preference changes and memory-trim callbacks. A percentage
 * change recomputes the sizes, and a trim drops the cached renderer so the next getOrCreateSpec or
 * fetch rebuilds it. fetch turns an item's icon into a bitmap drawable through that renderer.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ImageView;

import dralalio.launcher.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class HostImpl implements SharedPreferences.OnSharedPreferenceChangeListener, IconSizeProvider,
        IconPackChangeListener, IconLoader2, AnalyticsTracker {
    public static final HostCompanion Companion = new HostCompanion();
    public final Context context;
    public IconRendererImpl cachedSpec;
    public final Analytics cacheRegistry;
    /**
     * Set to true when the stored maximum changed while no listener was attached to clear the icon
     * cache, and false when a listener cleared it.
     */
    public boolean needsRefresh;
    public IconPackManager2 listener;
    public final SharedPreferences preferences;
    public final ChangeListener sizeProvider;
    public float baseIconSize;
    public int normalIconSize;
    public int smallIconSize;
    public int largeIconSize;

    public HostImpl(Context context, SharedPreferences preferences, Analytics analytics, ChangeListener changeListener, MemoryManagerInitializer memoryManagerInitializer) {
        this.context = context;
        this.preferences = preferences;
        this.cacheRegistry = analytics;
        this.sizeProvider = changeListener;
        // Runs before the preference listener is registered, so this first size computation sees
        // listener as null.
        updateBaseIconSize(context);
        preferences.registerOnSharedPreferenceChangeListener(this);
        memoryManagerInitializer.memoryManager.addListener(this);
    }

    /**
     * The renderer is cached until onChanged (memory trim) clears it; a maximum icon size of 0 is
     * rejected.
     */
    public final synchronized IconRendererImpl getOrCreateSpec() {
        IconRendererImpl iconRendererImpl;
        iconRendererImpl = this.cachedSpec;
        if (iconRendererImpl == null) {
            int maxIconSize = getMaxIconSize();
            boolean z = false;
            if (maxIconSize != 0) {
                z = true;
            }
            if (!z) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            iconRendererImpl = new IconRendererImpl(this.context, this.cacheRegistry, this.sizeProvider, maxIconSize);
            this.cachedSpec = iconRendererImpl;
        }
        return iconRendererImpl;
    }

    public final void updateBaseIconSize(Context context) {
        float floatDimen = DimenUtils.getFloatDimen(context, R.dimen.default_app_icon_size) + DimenUtils.getFloatDimen(context, R.dimen.default_app_icon_size_tablet_mode_addend);
        // baseIconSize starts at 0, so the first call recomputes unless both dimensions sum to 0;
        // an unchanged sum skips the work.
        if (floatDimen == this.baseIconSize) {
            return;
        }
        this.baseIconSize = floatDimen;
        recomputeSizes();
    }

    public final synchronized int getMaxIconSize() {
        // The stored maximum wins; with none stored, the larger of the normal size and the medium
        // icon dimension is used.
        return this.preferences.getInt("dralalio.launcher.key.MAX_ICON_SIZE", Math.max(this.normalIconSize, DimenUtils.getIntDimen(this.context, R.dimen.medium_icon_size)));
    }

    public final int snapToDensityPixels(float f) {
        float f2 = this.context.getResources().getDisplayMetrics().density;
        // Rounds to whole dp and back to pixels: with density 2.75, 100 px gives 36 dp and then 99
        // px.
        return MathKt.roundToInt(MathKt.roundToInt(f / f2) * f2);
    }

    public final void applyIconSize(ImageView imageView, int size) {
        int i;
        // 0 is not a valid size value
        if (size == 0) {
            throw null;
        }
        // Maps 1 to no change, 2 to the normal size, 3 to large and 4 to small; any other value
        // throws NoWhenBranchMatchedException.
        int i2 = size - 1;
        if (i2 == 0) {
            return;
        }
        if (i2 == 1) {
            i = this.normalIconSize;
        } else if (i2 == 2) {
            i = this.largeIconSize;
        } else if (i2 != 3) {
            throw new NoWhenBranchMatchedException();
        } else {
            i = this.smallIconSize;
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = i;
        imageView.setLayoutParams(layoutParams);
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Recomputing writes the maximum-size and time-stamp keys, which call back here but don't
        // match this key, so there is no loop.
        if (Intrinsics.areEqual(str, "dralalio.launcher.key.ICON_SIZE_PERCENTAGE")) {
            recomputeSizes();
        }
    }

    public final synchronized int pickDensityBucket() {
        int maxIconSize = getMaxIconSize();
        int[] iArr = {120, 160, 213, 240, 320, 480, 640};
        int bucket = 640;
        for (int i = 6; i >= 0; i--) {
            int density = iArr[i];
            // density * 48 / 160 is density * 0.3. Scanning from 640 downwards leaves the smallest
            // density that still covers the maximum: a maximum of 144 px picks 480 (480 * 0.3 =
            // 144, while 320 * 0.3 = 96), and a maximum over 192 keeps 640.
            if (density * 48.0f / 160 >= maxIconSize) {
                bucket = density;
            }
        }
        return bucket;
    }

    public final void recomputeSizes() {
        float baseIconSize = this.baseIconSize;
        // A percentage of 100 with a 48 px base gives 48 px; 50 gives 24 px.
        float f2 = this.preferences.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100) / 100.0f * baseIconSize;
        Context context = this.context;
        float minIconSize = DimenUtils.getFloatDimen(context, R.dimen.popup_item_min_icon_size);
        this.normalIconSize = snapToDensityPixels(f2);
        int[] iArr = {120, 160, 213, 240, 320, 480, 640};
        // Walks the density table; the entries are not used here.
        for (int i3 = 6; i3 >= 0; i3--) {
            int i4 = iArr[i3];
        }
        // 0.85714287 is 6/7, so 48 px becomes about 41.14 px. The large and small sizes both take
        // the larger of this value and the popup minimum.
        float f3 = f2 * 0.85714287f;
        this.largeIconSize = snapToDensityPixels(f3 < minIconSize ? minIconSize : f3);
        this.smallIconSize = snapToDensityPixels(!(f3 < minIconSize) ? f3 : minIconSize);
        int intDimen = DimenUtils.getIntDimen(context, R.dimen.medium_icon_size);
        int max = Math.max(this.normalIconSize, intDimen);
        boolean z = false;
        int i5 = this.preferences.getInt("dralalio.launcher.key.MAX_ICON_SIZE", 0);
        long currentTimeMillis = System.currentTimeMillis();
        // The stored maximum (0 when unset) is raised at once, is lowered only after a week since
        // the last time stamp, and when equal only has its time stamp refreshed.
        if (max <= i5) {
            if (max < i5) {
                // A smaller maximum is stored only after a week (604800000 ms)
                if (currentTimeMillis - this.preferences.getLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", 0L) > 604800000L) {
                    SharedPreferences.Editor edit = this.preferences.edit();
                    edit.putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", currentTimeMillis);
                    edit.putInt("dralalio.launcher.key.MAX_ICON_SIZE", max);
                    edit.apply();
                    // With a listener the icon cache is cleared right away and needsRefresh
                    // becomes false; without one, needsRefresh becomes true.
                    IconPackManager2 listener = this.listener;
                    if (listener != null) {
                        listener.clearIconCache();
                    } else {
                        z = true;
                    }
                    this.needsRefresh = z;
                    return;
                }
                // A smaller maximum within the week leaves preferences untouched and does not
                // refresh the time stamp.
                return;
            }
        } else {
            SharedPreferences.Editor edit2 = this.preferences.edit();
            edit2.putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", currentTimeMillis);
            edit2.putInt("dralalio.launcher.key.MAX_ICON_SIZE", max);
            edit2.apply();
            IconPackManager2 listener2 = this.listener;
            if (listener2 != null) {
                listener2.clearIconCache();
            } else {
                z = true;
            }
            this.needsRefresh = z;
            return;
        }
        // The time stamp is refreshed at most once a day (86400000 ms)
        if (currentTimeMillis - this.preferences.getLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", 0L) > 86400000L) {
            SharedPreferences.Editor edit3 = this.preferences.edit();
            edit3.putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", currentTimeMillis);
            edit3.apply();
        }
    }

    @Override
    public final void onChanged() {
        // Memory-trim callback: the next getOrCreateSpec builds a new renderer with the current
        // maximum size.
        this.cachedSpec = null;
    }

    /** Makes sure the icon renderer is built before icons are asked for (it is cached until memory is trimmed). */
    public final void ensureLoaded() {
        getOrCreateSpec();
    }

    /**
     * DataLoadCoroutine's fetch: the item's icon drawn by the renderer for the item's user (options: none are read, callers
     * pass null); null when the item has no icon.
     */
    public final BitmapHolderDrawable fetch(launcher.PackageInfoBase item, Object options) {
        android.graphics.drawable.Drawable icon = item.createIcon(this.context);
        return icon == null ? null : getOrCreateSpec().createBitmapInfo(icon, item.getUser().user, false);
    }
}
