/*
 * Widget entry built from a stored WidgetRow, keyed by package and user, and written back to a row
 * by createInfo. updateSizeFromInfo must run first: it builds the SizeSpec from the provider info
 * and sets a starting heightPx, and setHeightPx, loadPreview and updateWidgetSize throw while
 * these are null. updateWidgetSize turns the width percent and pixel height into layout params and
 * a dp size posted to the main thread. sizeDirty is true once that push has happened and is
 * cleared on every height change, so the next update pushes again. Icons come from the icon pack
 * fallback, else the app icon, else a tinted placeholder.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import dralalio.launcher.R;

import launcher.PackageInfoBase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.math.MathKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ResizableWidgetItem extends PackageInfoBase {
    public static final WidgetSizeCalculator Companion = new WidgetSizeCalculator();
    /**
     * Holds the user, package and widget class name; createInfo reads the class name back from it.
     */
    public final ComponentKey labelLoader;
    public final int widgetId;
    /**
     * Both this and version take the row's timeStamp; createInfo writes itemKey2 back as the time
     * stamp.
     */
    public final long itemKey2;
    /** The row's time stamp: a re-saved row gets a new one, so a bound widget view showing an older copy is rebuilt (WidgetPageViewHolder). */
    public final long version;
    public final int flags;
    public final long userSerial;
    /**
     * Percent of the root view's width including its margins, used by updateWidgetSize.
     */
    public final int maxWidthPercent;
    /**
     * Height in dp, turned into pixels by getMinHeightPx.
     */
    public final int minHeightDp;
    public final boolean dropEnabled = true;
    public final boolean dragEnabled = true;
    public final boolean resizeEnabled = true;
    public final boolean restored = true;
    /**
     * Null until updateSizeFromInfo builds it.
     */
    public SizeSpec sizeSpec;
    public Integer heightPx;
    /**
     * True once updateWidgetSize has pushed the current size; setHeightPx, updateSizeFromInfo and
     * applySpan clear it.
     */
    public boolean sizeDirty;

    public ResizableWidgetItem(WidgetRow params, ItemParams args) {
        // The row stores a user serial; the holder turns it into the handle for the package key.
        this(params, args, new PackageKey(params.packageName, ((ItemHolderImpl) args.callbacks).getUserHandle(params.user)));
    }

    // The item's key gives its label loader the package and the user.
    private ResizableWidgetItem(WidgetRow params, ItemParams args, PackageKey notificationKey) {
        super(notificationKey, new ItemId(params.id, 1), params.label, params.normalizedLabel, 0, Section.DEFAULT, args);
        labelLoader = new ComponentKey(notificationKey.user, notificationKey.packageName, params.className);
        widgetId = params.widgetId;
        itemKey2 = params.timeStamp;
        version = params.timeStamp;
        flags = params.flags;
        userSerial = params.user;
        maxWidthPercent = params.width;
        minHeightDp = params.height;
    }

    public final WidgetRow createInfo() {
        // The row receives maxWidthPercent as width, minHeightDp as height and itemKey2 as time
        // stamp, the reverse of the constructor.
        return new WidgetRow(getItemKey().sub, getUser().packageName, labelLoader.getClassName(), userSerial, itemKey2, widgetId, getLabel(), getIconUri(), maxWidthPercent, minHeightDp, flags);
    }

    public final void setHeightPx(int heightPx) {
        SizeSpec spec = sizeSpec;
        if (spec == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        // Clamped into the spec's range, for example 800 with range 100..600 becomes 600.
        this.heightPx = RangesKt.coerceIn(heightPx, spec.sizeRange);
        sizeDirty = false;
    }

    public final Object loadPreview(WallpaperStore store, ContinuationImpl continuation) {
        Number number = heightPx;
        if (number == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        // Pixels to dp, rounded: 420 px at density 2.625 gives 160.
        int roundToDp = MathKt.roundToInt(number.intValue() / getContext().getResources().getDisplayMetrics().density);
        return ApiRequestKt.request(store, this, null, new Integer(maxWidthPercent), new Integer(roundToDp), null, continuation, 18);
    }

    public final Drawable loadWidgetIcon(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageItemInfo info = null;
        // A missing package leaves info null and falls through to the placeholder.
        try {
            info = packageManager.getApplicationInfo(getUser().packageName, 0);
        } catch (PackageManager.NameNotFoundException unused) {
        }

        Drawable loadIcon = info != null ? info.loadIcon(packageManager) : null;
        if (loadIcon != null) {
            return loadIcon;
        }

        // Theme colors for the placeholder tint; an unset attribute yields 0.
        TypedArray arr = context.obtainStyledAttributes(new int[]{R.attr.backgroundColor, R.attr.primaryColor});
        FgBgColors iconColors;
        try {
            int background = arr.getColor(0, 0);
            int primary = arr.getColor(1, 0);
            iconColors = new FgBgColors(background, primary);
        } finally {
            // Recycled in finally so the array is released even if reading a color throws.
            arr.recycle();
        }

        Object obj = ColorResolver.INSTANCE;
        Drawable placeholder = DrawableLoader.loadDrawable(context, R.drawable.ic_widget_24dp);
        return new TintedDrawable2(placeholder, iconColors);
    }

    public final int getMinHeightPx() {
        // Truncates: 50 dp at density 2.625 is 131.25, giving 131.
        return (int) (minHeightDp * getContext().getResources().getDisplayMetrics().density);
    }

    public final void updateSizeFromInfo(AppWidgetProviderInfo size) {
        final Context context = getContext();
        Resources res = getContext().getResources();

        int preferredHeight = WidgetSizeCalculator.getPreferredHeight(size, getContext());
        int minWidthPx = res.getDimensionPixelSize(R.dimen.widget_min_resize_width);
        int minHeightPx = res.getDimensionPixelSize(R.dimen.widget_min_resize_height);
        // Flag 0x80 selects the popup maximum instead of the home one.
        int maxResizeHeightPx = DimenUtils.resolveDimen(getContext(), hasFlag(0x80) ? R.dimen.widget_max_resize_height_popup : R.dimen.widget_max_resize_height_home);
        // The provider's minimum is held between the dimension minimum and the chosen maximum.
        int minH = RangesKt.coerceIn(size.minResizeHeight, minHeightPx, maxResizeHeightPx);
        int maxH;

        // With the feature on and a declared maximum, it is raised to at least the preferred
        // height and minH, then capped: maximum 300, preferred 400, minH 200, cap 900 gives 400.
        if (FeatureFlags.useMaxResizeHeight && size.maxResizeHeight != 0) {
            int maxH2 = size.maxResizeHeight;
            if (maxH2 < preferredHeight) {
                maxH2 = preferredHeight;
            }

            int i;
            if (maxH2 < minH) {
                i = minH;
            } else {
                i = maxH2;
            }

            if (i > maxResizeHeightPx) {
                i = maxResizeHeightPx;
            }

            maxH = i;
        } else if (maxResizeHeightPx < minH) {
            maxH = minH;
        } else {
            maxH = maxResizeHeightPx;
        }

        int minW;
        // The provider's minimum width is raised to the dimension minimum when smaller.
        if (size.minResizeWidth >= minWidthPx) {
            minW = size.minResizeWidth;
        } else {
            minW = minWidthPx;
        }

        this.sizeSpec = new SizeSpec(preferredHeight, minW, new IntRange(minH, maxH));
        // Starts from the stored minimum height: 131 px with range 200..900 becomes 200.
        heightPx = RangesKt.coerceIn(getMinHeightPx(), sizeSpec.sizeRange);
        sizeDirty = false;
    }

    public final void updateWidgetSize(View rootView, AppWidgetBase hostView, boolean force) {
        // Skipped after a push unless forced or the height changed since.
        if (!sizeDirty || force) {
            Context context = getContext();
            if (rootView.getWidth() > 0) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
                int maxWidth = rootView.getWidth() + lp.getMarginStart() + lp.getMarginEnd();
                if (sizeSpec == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }

                // 80 percent of 1000 gives 800; with minWidthPx 900 the width becomes 900, and the
                // minimum itself is capped at the available 1000.
                int requestedWidth = (int) (((float) maxWidthPercent / 100) * maxWidth);
                int minWidth = Math.min(maxWidth, sizeSpec.minWidthPx);
                int widthPx = requestedWidth < minWidth ? minWidth : requestedWidth;

                Number number = heightPx;
                if (number == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }

                int heightPx = number.intValue();
                int widthDp = (int) (widthPx / getContext().getResources().getDisplayMetrics().density);
                int heightDp = (int) (heightPx / getContext().getResources().getDisplayMetrics().density);
                // The host receives the size in dp through a task posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new UpdateWidgetSizeRunnable(hostView, widthDp, heightDp));
                // Flag 0x40 aligns the widget to the start, otherwise it is centered; 0x10 is
                // Gravity.CENTER_VERTICAL.
                int gravity = (flags & 0x40) == 0x40 ? Gravity.START : Gravity.CENTER_HORIZONTAL;
                hostView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx, gravity | 0x10));
                sizeDirty = true;
            } else {
                // sizeDirty stays false here, so a later call after layout tries again.
                ErrorLogger.log(new RuntimeException("Root view width is zero. Aborting updating widget size"));
            }
        }
    }

    @Override
    public final boolean isPersistable() {
        // This and the other capability checks return fields that are always true.
        return dropEnabled;
    }

    @Override
    public final boolean isPinnable() {
        return true;
    }

    @Override
    public final boolean isRestored() {
        return restored;
    }

    @Override
    public final boolean isShortcut() {
        return dragEnabled;
    }

    @Override
    public final boolean isWidget() {
        return resizeEnabled;
    }

    @Override
    public final void bindView(ItemInfo mLoadingHandler, View view, ViewOptions bindingData, Bundle extras) {
    }

    @Override
    public final Drawable createIcon(Context context) {
        IconPack iconPack = ((IconPackManager) getIconPackSource()).getIconPack();
        Drawable iconPackDrawable = null;
        IconLoader2 iconLoader = getIconLoader();
        if (iconPack != null) {
            LauncherQueryTask task = new LauncherQueryTask(this, 13, context);
            ((HostImpl) getIconLoader()).ensureLoaded();
            iconPackDrawable = iconPack.getFallbackIcon(task);
        }

        PackageKey user = getUser();
        if (iconPackDrawable != null) {
            // Icon pack drawables are never reshaped, while the app or placeholder icon follows
            // the reshape setting.
            return ((IconRendererImpl) ((HostImpl) getIconLoader()).getOrCreateSpec()).createBitmapInfo(iconPackDrawable, getUser().user, false);
        } else {
            return ((IconRendererImpl) ((HostImpl) getIconLoader()).getOrCreateSpec()).createBitmapInfo(loadWidgetIcon(context), getUser().user, ((IconSettings) getSettings()).isReshapeNonAdaptiveEnabled());
        }
    }

    public final boolean hasFlag(int flag) {
        // Every bit of flag must be set, so hasFlag(0xC0) needs both 0x80 and 0x40.
        return (flags & flag) == flag;
    }

    /** The package of the app that provides this widget (usage reports name the widget by it). */
    public final String getAppPackageName() {
        return getUser().packageName;
    }

    /** Sets the stack height (WidgetCreator), clamped into the size spec's range when it is built. */
    public final void setSpan(int span) {
        // Before the spec exists the value is stored unclamped, and updateSizeFromInfo later
        // replaces it.
        heightPx = sizeSpec == null ? span : RangesKt.coerceIn(span, sizeSpec.sizeRange);
    }

    /** Marks the new height for the next size push (updateWidgetSize) and returns this item. */
    public final ResizableWidgetItem applySpan(WallpaperStore store) {
        // Clearing the flag lets updateWidgetSize push the new height without force.
        sizeDirty = false;
        return this;
    }

    /** loadPreview without a caller's frame (EntryFlowCollector): the size push runs at once. */
    public final Object loadPreview(WallpaperStore store) {
        // Passes a null continuation.
        return loadPreview(store, null);
    }
}
