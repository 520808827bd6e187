/*
 * Renders launcher icons into square ARGB bitmaps of iconSize pixels, picking the source drawable
 * from a per-item icon entry, then an icon pack, then a fallback query. Every path ends in
 * createBadgedBitmap, which may wrap the drawable in a background layer when
 * RenderFlags.enableBackground is set. It then draws the drawable through createIconBitmap onto
 * the single shared canvas, and adds the system profile badge when the given user differs from the
 * profile provider's own user. Because that canvas is reused, the public entry points lock this
 * instance, and createBadgedBitmap draws inside synchronized(this).
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.UserHandle;

import kotlin.jvm.internal.Intrinsics;

import dralalio.launcher.R;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class IconRendererImpl implements Tagged4 {
    public static final IconRendererCompanion Companion = new IconRendererCompanion();
    /**
     * A lazily supplied set, read in getIcon; shortcuts whose package is in it keep their base
     * icon with no app-icon overlay.
     */
    public static final LazyProvider ignoredPackages = new LazyProvider(LookupMode.DEFAULT);
    public final Context context;
    public final Analytics profileProvider;
    public final ChangeListener database;
    public final int iconSize;
    /**
     * Dpi bucket picked in the constructor; loadShortcutIcon loads resources at this density, and
     * getShortcutIcon derives the overlay icon's density from it.
     */
    public final int density;
    public final PackageManager packageManager;
    public final IconNormalizer iconNormalizer;
    public final BlurHelper blurHelper;
    /**
     * One canvas reused for every render: a bitmap is attached for each draw and detached
     * afterwards, so draws must not overlap.
     */
    public final Canvas canvas;

    public IconRendererImpl(Context context, Analytics profileProvider, ChangeListener database, int iconSize) {
        this.context = context;
        this.profileProvider = profileProvider;
        this.database = database;
        this.iconSize = iconSize;
        // Smallest density whose 48dp icon is at least iconSize pixels; the largest one otherwise.
        int[] densities = {120, 160, 213, 240, 320, 480, 640};
        int chosen = densities[densities.length - 1];
        for (int entry : densities) {
            // With iconSize 96 the buckets give 36, 48, 63.9, 72 and then 96 at 320, so 320 is
            // chosen; with iconSize 200 even 640 gives only 192, and the default 640 stays.
            if ((entry * 48.0f) / 160 >= iconSize) {
                chosen = entry;
                break;
            }
        }
        this.density = chosen;
        this.packageManager = context.getPackageManager();
        this.iconNormalizer = new IconNormalizer(iconSize);
        this.blurHelper = new BlurHelper(iconSize);
        Canvas createdCanvas = new Canvas();
        // Clears DITHER_FLAG and sets FILTER_BITMAP_FLAG on every paint, so scaled bitmaps are
        // drawn filtered and without dithering.
        createdCanvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
        this.canvas = createdCanvas;
    }

    /**
     * Always normalizes, and wraps the result so it can stand in as a Drawable again, as getIcon
     * and getShortcutIcon do.
     */
    public final synchronized BitmapHolderDrawable createBitmapInfo(Drawable source, UserHandle userHandle, boolean background) {
        Bitmap bitmap = createBadgedBitmap(source, userHandle, background, true);
        return new BitmapHolderDrawable(bitmap);
    }

    /**
     * Tries the entry icon first, then the icon pack, then defaultDrawable. A pack icon that needs
     * wrapping is pre-rendered and badged for the item's profile, then used as the base for an
     * optional app-icon overlay.
     */
    public final synchronized Bitmap getIcon(Drawable defaultDrawable, ShortcutRecord info, IconEntry entry, IconPack iconPack, IconStore database, boolean drawBackground) {
        Drawable iconPackDrawable;

        if (entry != null) {
            Bitmap entryIcon = loadEntryIcon(info, entry, drawBackground, defaultDrawable);
            if (entryIcon != null) {
                return entryIcon;
            }
        }

        UserHandle profile = ((ItemHolderImpl) profileProvider).getUserHandle(info.user);
        if (iconPack != null) {
            iconPackDrawable = iconPack.getIcon(context, info, defaultDrawable, iconSize);
        } else {
            iconPackDrawable = null;
        }

        // A pack drawable that needs no wrapping is rendered straight, normalized and badged, and
        // skips the shortcut overlay.
        if (iconPackDrawable != null && !iconPack.needsWrapping()) {
            return createBadgedBitmap(iconPackDrawable, profile, false, true);
        }

        Drawable drawable = defaultDrawable;
        if (iconPackDrawable != null) {
            BitmapHolderDrawable wrapped = createBitmapInfo(iconPackDrawable, profile, false);
            drawable = wrapped;
        }

        String packageName = info.packageName;
        // Items of type 1, 3 or 4 keep their base icon without the overlay.
        if (info.type != 3 && info.type != 1 && info.type != 4) {
            Companion.getClass();
            if (!((Set) ignoredPackages.getValue()).contains(packageName)) {
                drawable = getShortcutIcon(drawable, new PackageKey(packageName, profile), info.className, database);
            }
        }

        // Passing the provider's own user makes createBadgedBitmap skip the badge; normalize is
        // false, so this last draw uses scale 1.
        UserHandle currentUser = ((ItemHolderImpl) profileProvider).user;
        return createBadgedBitmap(drawable, currentUser, false, false);
    }

    /**
     * Picks the drawable by entry kind. A ResourceIconEntry takes the query result directly and
     * returns null if that is null, without trying iconPack. Any other kind that yields no
     * drawable falls back to iconPack and then to the query. fromMappedSource is true only when
     * the drawable came from the query.
     */
    public final synchronized IconBytes getIconInfo(ComponentKey key, LauncherQueryTask query, IconPack iconPack, IconEntry entry, boolean drawBackground) {
        Drawable iconDrawable;
        boolean fromMappedSource = false;

        if (entry instanceof DotsIconEntry) {
            IconPack iconPackCache = ((IconPackManager) database).getCachedIconPack(((DotsIconEntry) entry).packageName);
            iconDrawable = iconPackCache != null ? iconPackCache.getShortcutIcon(context, key, query, iconSize) : null;
        } else if (entry instanceof PackageIconEntry) {
            iconDrawable = ((PackageIconEntry) entry).loadDrawable(database);
        } else {
            if (entry instanceof ResourceIconEntry) {
                Drawable cached = (Drawable) query.invoke();
                if (cached == null) {
                    return null;
                }

                iconDrawable = cached;
                fromMappedSource = true;
            } else {
                iconDrawable = null;
                fromMappedSource = false;
            }
        }

        if (iconDrawable == null) {
            if (iconPack != null) {
                iconDrawable = iconPack.getShortcutIcon(context, key, query, iconSize);
            }
            if (iconDrawable == null) {
                Drawable cached = (Drawable) query.invoke();
                if (cached == null) {
                    return null;
                }

                iconDrawable = cached;
                fromMappedSource = true;
            }
        }

        // The background is drawn only for query-sourced icons; for example, drawBackground true
        // with a pack icon gives false.
        boolean bg = drawBackground && fromMappedSource;
        return wrapIconInfo(iconDrawable, key.user, bg, true);
    }

    public final synchronized IconBytes wrapIconInfo(Drawable source, UserHandle userHandle, boolean background, boolean normalize) {
        Bitmap bitmap = createBadgedBitmap(source, userHandle, background, normalize);
        return new IconBytes(bitmap);
    }

    /**
     * Takes no lock of its own and is called from getIcon while that holds it. A null result tells
     * getIcon to fall through to the icon pack.
     */
    public final Bitmap loadEntryIcon(ShortcutRecord info, IconEntry entry, boolean fromMappedSource, Drawable fallbackDrawable) {
        Drawable drawable;

        if (entry instanceof DotsIconEntry) {
            // A dots entry must carry the "~dots~" package name; anything else throws
            // IllegalArgumentException.
            if (!Intrinsics.areEqual(entry.getPackageName(), "~dots~")) {
                String str = "Failed requirement.".toString();
                throw new IllegalArgumentException(str);
            }
            IconPackManager repository = (IconPackManager) database;
            DotsSettings manager = new DotsSettings(repository.context, repository.settings);
            drawable = DotsSettings.getIconForShortcut(new LauncherQueryTask(info, 5, manager));
        } else if (entry instanceof PackageIconEntry) {
            drawable = ((PackageIconEntry) entry).loadDrawable(database);
        } else {
            if (!(entry instanceof ResourceIconEntry)) {
                throw new NoWhenBranchMatchedException();
            }
            // A resource entry renders fallbackDrawable as is, with no normalization, background
            // or profile badge.
            return DialogController.drawableToBitmap(fallbackDrawable);
        }

        if (drawable == null) {
            return null;
        }

        UserHandle profile = ((ItemHolderImpl) profileProvider).getUserHandle(info.user);
        boolean applyInnerBg = (entry instanceof ResourceIconEntry) && fromMappedSource;
        return createBadgedBitmap(drawable, profile, applyInnerBg, true);
    }

    /**
     * The query built here yields the activity's own icon when getIconInfo needs a fallback; the
     * last argument is passed on as drawBackground.
     */
    public final synchronized IconBytes getLauncherIconInfo(android.content.pm.LauncherActivityInfo info, IconPack iconPack, IconEntry entry, boolean fromMappedSource) {
        ComponentKey key = LauncherInfoMapper.toComponentInfo(info);
        // Lambda id 2 loads the activity's own icon.
        LauncherQueryTask query = new LauncherQueryTask(this, 2, info);
        return getIconInfo(key, query, iconPack, entry, fromMappedSource);
    }

    /**
     * An empty package name gives a resource entry and "~dots~" a dots entry; any other package
     * also needs a class name, or null is returned.
     */
    public final synchronized IconEntry createEntry(ShortcutInfo2 iconItem) {
        String packageName = iconItem.iconPackageName;
        if (Intrinsics.areEqual(packageName, "")) {
            return new ResourceIconEntry(iconItem.iconResourceName, iconItem.sourceIppn);
        }
        if (Intrinsics.areEqual(packageName, "~dots~")) {
            return new DotsIconEntry(iconItem.iconResourceName, "~dots~", iconItem.sourceIppn);
        }

        String className = iconItem.iconClassName;
        if (className == null) {
            return null;
        }

        return new PackageIconEntry(packageName, className, iconItem.iconResourceName, iconItem.sourceIppn);
    }

    /**
     * Looks for the activity matching packageName/className among the activities listed for that
     * package and user. If none is found, or loading its icon fails, the application icon is used;
     * if that is also missing, baseIcon comes back unchanged. The overlay is rendered with
     * background and normalization, then combined with baseIcon at factor 0.444.
     */
    public final synchronized Drawable getShortcutIcon(Drawable baseIcon, PackageKey notificationKey, String className, IconStore database) {
        android.content.pm.LauncherActivityInfo activityInfo;
        Drawable appIcon = null;
        String packageName = notificationKey.packageName;

        if (className != null) {
            ComponentName componentName = new ComponentName(packageName, className);
            UserHandle userHandle = notificationKey.user;
            Iterable<android.content.pm.LauncherActivityInfo> activities = (Iterable<android.content.pm.LauncherActivityInfo>) ((AccountAccessor) database).getActivities(componentName.getPackageName(), userHandle);
            activityInfo = null;
            for (android.content.pm.LauncherActivityInfo cur : activities) {
                if (Intrinsics.areEqual(cur.getComponentName(), componentName)) {
                    activityInfo = cur;
                    break;
                }
            }

            if (activityInfo != null) {
                // With density 320 this is (int)142.08 + 1 = 143 dpi, which suits the smaller
                // overlay.
                int size = ((int) (density * 0.444f)) + 1;
                try {
                    appIcon = activityInfo.getIcon(size);
                } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException e) {
                    appIcon = null;
                }
            }
        }

        if (appIcon == null) {
            try {
                appIcon = context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                appIcon = null;
            }

            if (appIcon == null) {
                return baseIcon;
            }
        }

        BitmapHolderDrawable badge = createBitmapInfo(appIcon, notificationKey.user, true);
        return new ScaledBadgeDrawable(baseIcon, badge, 0.444f);
    }

    /**
     * getIdentifier with null type and package only matches a fully qualified "package:type/name"
     * string. A zero id, an unknown package, or any other exception yields null; other exceptions
     * are reported first.
     */
    public final synchronized Drawable loadShortcutIcon(Intent.ShortcutIconResource iconResource) {
        Drawable drawable = null;
        try {
            Resources resources = packageManager.getResourcesForApplication(iconResource.packageName);
            int id = resources.getIdentifier(iconResource.resourceName, null, null);
            if (id != 0) {
                drawable = resources.getDrawableForDensity(id, density, null);
            }
            return drawable;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        } catch (Exception e) {
            CrashReporter.report(e);
            return null;
        }
    }

    public final Bitmap createBadgedBitmap(Drawable source, UserHandle userHandle, boolean needBackground, boolean normalize) {
        Drawable drawable;
        Bitmap bitmap;

        synchronized (this) {
            // Adaptive icons are split into a LayeredIconDrawable of their background and
            // foreground layers. Already tinted or layered drawables pass through unchanged.
            // Others are wrapped on a white background only when needBackground is set, at the
            // normalized scale times 0.7222222, so a normalizer scale of 0.9 gives about 0.65.
            if (RenderFlags.enableBackground) {
                if (source instanceof AdaptiveIconDrawable) {
                    drawable = new LayeredIconDrawable(((AdaptiveIconDrawable) source).getBackground(), ((AdaptiveIconDrawable) source).getForeground(), 4);
                } else if (source instanceof TintedDrawable2) {
                    drawable = source;
                } else if (source instanceof LayeredIconDrawable) {
                    drawable = source;
                } else if (needBackground) {
                    float scale = normalize ? iconNormalizer.getScale(source) : 1.0f;
                    FgBgColors colors = new FgBgColors(0, ColorResolver.resolveColor(context, R.color.white));
                    drawable = new TintedDrawable2(source, colors, scale * 0.7222222f);
                } else {
                    drawable = source;
                }
            } else {
                drawable = source;
            }

            bitmap = createIconBitmap(drawable, normalize);
        }

        // The profile badge is added outside the lock; a null user or the provider's own user
        // returns the plain bitmap.
        if (userHandle == null) {
            return bitmap;
        }

        boolean isWorkProfile = !Intrinsics.areEqual(userHandle, ((ItemHolderImpl) profileProvider).user);
        if (!isWorkProfile) {
            return bitmap;
        }

        // The system badge comes back as a Drawable, so it is rasterized again into a new bitmap.
        android.graphics.drawable.Drawable badged = packageManager.getUserBadgedIcon(new BitmapDrawable(bitmap), userHandle);
        return DialogController.drawableToBitmap(badged);
    }

    /**
     * Always returns an iconSize by iconSize bitmap; a non-square drawable is centered, fitted to
     * the full width or height. Callers must hold the lock on this, because the shared canvas is
     * used.
     */
    public final Bitmap createIconBitmap(Drawable source, boolean normalize) {
        float h;
        int w;
        Canvas bmpCanvas;
        float sx;
        float sy;
        int left;
        int top;

        h = source.getIntrinsicHeight();
        // A height of 0 or less, such as the -1 of a drawable with no intrinsic size, is treated
        // as square.
        float aspectRatio = h > 0 ? source.getIntrinsicWidth() / h : 1.0f;

        w = iconSize;
        int h2 = iconSize;
        // These reduced sizes are applied only as the intrinsic size of a PaintDrawable, not as
        // bitmap dimensions.
        if (aspectRatio < 1.0f) {
            w = (int) (w * aspectRatio);
        }
        if (aspectRatio > 1.0f) {
            h2 = (int) (h2 / aspectRatio);
        }

        if (source instanceof PaintDrawable) {
            PaintDrawable paintDrawable = (PaintDrawable) source;
            paintDrawable.setIntrinsicWidth(w);
            paintDrawable.setIntrinsicHeight(h2);
        } else if (source instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) source;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // A bitmap density of 0 (Bitmap.DENSITY_NONE) gets the display density as its target,
            // so it is scaled like a display-density image.
            if (bitmap != null && bitmap.getDensity() == 0) {
                bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        bmpCanvas = canvas;
        bmpCanvas.setBitmap(bitmap);

        if (normalize) {
            sx = iconNormalizer.getScale(source);
            sy = sx;
        } else {
            sx = 1.0f;
            sy = 1.0f;
        }

        // Scaling about the center keeps a shrunk icon centered; with iconSize 100 and scale 0.8
        // it leaves a 10-pixel margin on every side.
        bmpCanvas.scale(sx, sy, iconSize / 2, iconSize / 2);

        int canvasWidth = bmpCanvas.getWidth();
        int canvasHeight = bmpCanvas.getHeight();
        // Here left and top hold the vertical start and end of the bounds. With a 100-pixel canvas
        // and ratio 2, the height becomes 50 and the bounds run from 25 to 75; a ratio of 0.5
        // gives the same numbers horizontally.
        if (aspectRatio == 1.0f) {
            source.setBounds(0, 0, canvasWidth, canvasHeight);
        } else if (aspectRatio > 1.0f) {
            float modifiedHeight = canvasHeight / aspectRatio;
            left = (int) ((canvasHeight - modifiedHeight) / 2);
            top = left + (int) modifiedHeight;
            source.setBounds(0, left, canvasWidth, top);
        } else if (aspectRatio < 1.0f) {
            float modifiedWidth = canvasWidth * aspectRatio;
            left = (int) ((canvasWidth - modifiedWidth) / 2);
            top = left + (int) modifiedWidth;
            source.setBounds(left, 0, top, canvasHeight);
        }

        source.draw(bmpCanvas);
        // Detaching stops the shared canvas from drawing into, or holding, a bitmap that has been
        // handed back.
        bmpCanvas.setBitmap(null);

        // For a BlurableDrawable the blur runs on a copy of the result, with the canvas reattached
        // to the original; the original bitmap is what is returned.
        if (source instanceof BlurableDrawable) {
            bmpCanvas.setBitmap(bitmap);
            BlurHelper blurHelper = this.blurHelper;
            Bitmap blurBitmap = Bitmap.createBitmap(bitmap);
            Canvas blurCanvas = bmpCanvas;
            // Locking on the helper keeps its blur work from overlapping across renderer instances
            // that share it.
            synchronized (blurHelper) {
                blurHelper.applyBlur(blurBitmap, blurHelper.size, blurCanvas);
            }
            bmpCanvas.setBitmap(null);
        }

        return bitmap;
    }
}
