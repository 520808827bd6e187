package app.launcher;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;

import java.util.Collections;
import java.util.List;

import launcher.PackageInfoBase;

/**
 * A stored app shortcut (a ShortcutRow of the database) as a launcher item; its key is
 * ItemId(row id, 2). The flags are those ShortcutRepository stores: 2 dynamic, 4 pinned,
 * 8 disabled, 16 hidden.
 */
public class DialogHandle extends PackageInfoBase implements launcher.IconPackKey {
    public final String shortcutId;
    public final int flags;
    public final int type;

    public DialogHandle(ShortcutRow row, UserHandle user, ContainerType container, ItemParams params) {
        super(new PackageKey(row.packageName, user), new ItemId(row.id, 2), row.label, "#", 0, container, params);
        this.shortcutId = row.shortcutId;
        this.flags = row.flags;
        this.type = row.type;
        this.launchIntents = row.launchIntents;
    }

    public final boolean isPinned() {
        return (flags & 4) != 0;
    }

    /** The shortcut is added to the launcher (pinned by it). */
    public final boolean isShortcutAdded() {
        return isPinned();
    }

    /** The added shortcut is listed in the app list (the feed store's all-apps feed). */
    public final boolean isAppListed() {
        return ((FeedStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null))
                .allFeed.containsItem(this);
    }

    /**
     * The app still publishes the shortcut (pinned or dynamic) and has not disabled it.
     */
    public final boolean isActive() {
        return (flags & 6) != 0 && (flags & 8) == 0;
    }

    @Override
    public Drawable createIcon(Context context) {
        Drawable icon = FolderUtils.isFolder(this) ? null : systemIcon(context);
        if (icon != null) {
            return icon;
        }
        // A folder's icon, and a shortcut's the system has none for, is the one ShortcutRepository drew into its row
        // (CreateFolderTask; applyIcon's link glyph).
        ShortcutRecord row = RebindWidgetTask.widgetStore().database.shortcutDao().findById(getItemKey().sub);
        return row == null || row.icon == null ? null : new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(row.icon, 0, row.icon.length));
    }

    private Drawable systemIcon(Context context) {
        LauncherApps apps = context.getSystemService(LauncherApps.class);
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                .setPackage(getUser().packageName)
                .setShortcutIds(Collections.singletonList(shortcutId))
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
        List<ShortcutInfo> found;
        try {
            found = apps.getShortcuts(query, getUser().user);
        } catch (SecurityException | IllegalStateException e) {
            // Only the default launcher may read shortcuts; without that, the stored icon is shown.
            return null;
        }
        if (found == null || found.isEmpty()) {
            return null;
        }
        return apps.getShortcutIconDrawable(found.get(0), context.getResources().getDisplayMetrics().densityDpi);
    }

    @Override
    public void bindView(ItemInfo sender, View v, ViewOptions params, Bundle bundle) {
        if (FolderUtils.isFolder(this) && v != null) {
            // A folder opens its popup, which lists the apps it holds (DeviceProfile.loadWidgets).
            ((PopupWidgetController) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(PopupWidgetController.class), null))
                    .tryShowPopup(this, sender, params instanceof LayoutItem ? (LayoutItem) params : null, v);
            return;
        }
        Rect bounds = null;
        if (v != null) {
            bounds = new Rect();
            v.getGlobalVisibleRect(bounds);
        }
        try {
            getContext().getSystemService(LauncherApps.class)
                    .startShortcut(getUser().packageName, shortcutId, bounds, bundle, getUser().user);
        } catch (SecurityException | IllegalStateException | android.content.ActivityNotFoundException e) {
            // A disabled shortcut, or one this launcher may not start, is not opened.
        }
    }

    // A shortcut the launcher model (WidgetStateStore) loads from its store, with the spec's shared
    // item params; its user comes from the row's serial, and it is listed under the default section.
    public DialogHandle(ShortcutRow row, ItemParams params, AppContextHolder contextHolder) {
        super(new PackageKey(row.packageName, userForSerial(contextHolder.context, row.user)), new ItemId(row.id, 2), row.label, "#", 0, Section.DEFAULT, params);
        this.shortcutId = row.shortcutId;
        this.flags = row.flags;
        this.type = row.type;
        this.launchIntents = row.launchIntents;
    }

    public DialogHandle(ShortcutRecord row, ItemParams params, AppContextHolder contextHolder) {
        super(new PackageKey(row.packageName, userForSerial(contextHolder.context, row.user)), new ItemId(row.id, 2), row.label, "#", 0, Section.DEFAULT, params);
        this.shortcutId = row.shortcutId;
        this.flags = row.flags;
        this.type = row.type;
        this.launchIntents = row.launchIntents;
    }

    // The profile a stored user serial names; the current user when the profile is gone.
    private static UserHandle userForSerial(Context context, long serial) {
        UserHandle user = context.getSystemService(android.os.UserManager.class).getUserForSerialNumber(serial);
        return user != null ? user : android.os.Process.myUserHandle();
    }

    /** The text a usage report attaches to a pinned shortcut: its shortcut id. */
    public final String getComment() {
        return this.shortcutId;
    }

    // The stored launch intents (intent URIs, one a line, as StoredShortcut reads them); null when none was stored.
    public String launchIntents;

    /** The package the shortcut's first launch intent opens, or null (AppShortcutItem tells shortcuts into other apps by it). */
    public final String getAlternateName() {
        if (this.launchIntents == null) {
            return null;
        }
        try {
            android.content.Intent intent = android.content.Intent.parseUri(this.launchIntents.split("\n")[0], 0);
            return intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
        } catch (java.net.URISyntaxException e) {
            return null;
        }
    }
}
