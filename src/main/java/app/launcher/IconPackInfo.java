package app.launcher;

import android.content.Context;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import launcher.PackageInfoBase;

/**
 * Item built from an AppEntry row (its columns as createSnapshot writes them back); icon and badge load lazily, and createSnapshot turns the
 * fields back into an AppEntry.
 */
public final class IconPackInfo extends PackageInfoBase {
    public final ComponentKey itemSource;
    public final int itemFlags;
    public final long startTime;
    public final long endTime;
    public final long sizeBytes;
    public final long rowId;
    public final long serialNumber;
    public final boolean isHidden;
    public final Long rank;
    public final ValueProvider lazyIcon;
    public final ValueProvider lazyBadge;
    public final long sortKey;
    public final boolean isSupported;
    /** The name the app was listed under when loaded (the icon pack sheets' row title). */
    public final String name;

    public IconPackInfo(AppEntry source, ItemParams params) {
        // The user handle comes from the holder in params, looked up by the source's user id.
        this(source, params, new PackageKey(source.packageName, ((ItemHolderImpl) params.callbacks).getUserHandle(source.user)));
    }

    // The same key instance is shared by the base class and the component key.
    private IconPackInfo(AppEntry source, ItemParams params, PackageKey key) {
        super(key, new ItemId(source.id, 0), source.label, source.normalizedLabel, source.iconColor, new CharacterKey(source.normalizedLabel), source.usage, params);
        this.itemSource = new ComponentKey(key, source.className);
        this.itemFlags = source.flags;
        this.startTime = source.versionCode;
        this.endTime = source.installDate;
        this.sizeBytes = source.addedToDbDate;
        this.rowId = source.lastUpdatedDate;
        this.serialNumber = source.user;
        // Flag bit 8 marks the item hidden; isWidget returns the inverse.
        this.isHidden = (source.flags & 8) != 0;
        this.rank = source.customIconId;
        // Icon and badge share one provider type, told apart by the 0 or 1 argument.
        this.lazyIcon = new LazyProvider(new LaunchIntentProvider(this, 0));
        this.lazyBadge = new LazyProvider(new LaunchIntentProvider(this, 1));
        this.sortKey = source.categories;
        // Reads this.callbacks, so it must run after the super call has set it.
        this.isSupported = CoroutineUtils.isSupported(this.itemSource.packageKey, ((ItemHolderImpl) this.getCallbacks()).user);
        this.name = source.label;
    }

    @Override
    public final void bindView(ItemInfo item, View view, ViewOptions options, Bundle bundle) {
        LayoutItem layoutItem = (LayoutItem) options;
        AppActionHandler callbacks = (AppActionHandler) item;
        ScheduleState state = callbacks.getLabelProvider().pendingTask;
        // With a schedule state present, opening is deferred to a coroutine on the callbacks'
        // scope instead of running at once.
        if (state != null) {
            RefreshBlock block = new RefreshBlock(callbacks, this, state, view, layoutItem, bundle, null);
            CoroutineUtils.launch(callbacks.getScope(), null, block, 3);
            return;
        }
        callbacks.openItem(this, view, layoutItem, bundle, 0);
    }

    public final AppEntry createSnapshot() {
        int itemId = this.getItemKey().sub;
        String packageName = this.getUser().packageName;
        String className = this.itemSource.getClassName();
        long serial = this.serialNumber;
        int flags = this.itemFlags;
        String label = this.getLabel();
        String iconUri = this.getIconUri();
        int position = this.getPosition();
        int index = this.getIndex();
        long sortKey = this.sortKey;
        long startTime = this.startTime;
        long endTime = this.endTime;
        long sizeBytes = this.sizeBytes;
        long rowId = this.rowId;
        Long rank = this.rank;
        // Argument order differs from field order: position comes before the times and index after
        // rowId, and a literal 0 sits between index and sortKey.
        AppEntry row = new AppEntry(itemId, packageName, className, serial, flags, position, startTime, endTime, sizeBytes, rowId, index, 0, sortKey, label, iconUri, rank);
        return row;
    }

    @Override
    public final Drawable createIcon(Context context) {
        byte[] iconBytes;
        try {
            // A database error is logged and treated like a missing icon, so callers get null
            // rather than an exception.
            iconBytes = this.getDatabase().appDao().getIconById(this.getItemKey().sub);
        } catch (SQLException e) {
            ErrorLogger.log(e);
            iconBytes = null;
        }
        if (iconBytes == null) {
            return null;
        }
        Bitmap bitmap;
        try {
            // Undecodable bytes give null or throw IllegalArgumentException; both end in a null
            // drawable.
            bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length, null);
        } catch (IllegalArgumentException e2) {
            bitmap = null;
        }
        if (bitmap == null) {
            return null;
        }
        boolean enabled = false;
        BitmapHolderDrawable drawable = new BitmapHolderDrawable(bitmap);
        // Any of the flag bits in 1408 shows the icon greyed out with the shared disabled filter.
        if ((this.itemFlags & 1408) == 0) {
            enabled = true;
        }
        // The paint and invalidation are touched only when the state actually changes.
        if (drawable.enabled != enabled) {
            drawable.enabled = enabled;
            Paint paint = drawable.paint;
            ColorFilter filter = null;
            if (!enabled) {
                filter = (ColorFilter) BitmapHolderDrawable.disabledFilter.getValue();
            }
            paint.setColorFilter(filter);
            drawable.invalidateSelf();
        }
        return drawable;
    }

    @Override
    public final boolean isReadOnly() {
        // Read-only and locked both follow the same visibility test.
        return isVisible();
    }

    @Override
    public final boolean isLocked() {
        return isVisible();
    }

    @Override
    public final boolean isVisible() {
        // Visible only when none of the flag bits in 768 are set.
        return (this.itemFlags & 768) == 0;
    }

    public final int compareRank() {
        long key = this.sortKey;
        // Returns 1, -1 or 0 from sortKey bits; the first mask is checked first, so a key matching
        // both masks yields 1.
        if (key == 0) {
            return 0;
        }
        if ((key & 6305764L) != 0) {
            return 1;
        }
        if ((key & 8847360L) != 0) {
            return -1;
        }
        return 0;
    }

    @Override
    public final void checkPinRequest(ShortcutRequest request, Rect rect, Bundle bundle) {
        request.launch(this.getUser(), this.itemSource.getClassName(), rect, bundle);
    }

    @Override
    public final Long getShortcutId() {
        // The shortcut id is the rank and may be null.
        return this.rank;
    }

    @Override
    public final boolean isWidget() {
        return !this.isHidden;
    }

    /** An app is stored in the feeds it is put in (favourites, hidden apps): its Feed rows name its App row. */
    @Override
    public final boolean isPersistable() {
        return true;
    }

    /** An app has an app info page (the options' APP_INFO row). */
    @Override
    public final boolean isPinnable() {
        return true;
    }

    /** The app's package, as the icon pack it is when chosen as one (IconPackManager.setIconPack, IconLoader). */
    public final String getPackageName() {
        return this.itemSource.packageKey.packageName;
    }

    /** The app's version code (startTime holds it), stored with a chosen icon pack. */
    public final long getVersion() {
        return this.startTime;
    }

    /** Whether the pack can be applied automatically by the icon assistant: the app is supported for this user (isSupported). */
    public final boolean getSupportsAutoApply() {
        return this.isSupported;
    }

    /** The app's category bits (sortKey holds them): AppShortcutItem suggests apps that share one. */
    public final long getMask() {
        return this.sortKey;
    }

    /** 1 once the app's icon is loaded, 0 before: AppSelectionController selects a 0 row through SelectAppTask. */
    public final int getLoadState() {
        return ((LazyProvider) this.lazyIcon).isInitialized() ? 1 : 0;
    }
}
