package app.launcher;

import launcher.PackageInfoBase;

/**
 * Makes a notification's row: the notification, the launcher item it belongs to, its render state, where the row sits
 * in its parent, and two display flags (IndexedMapper passes false, then its own flag).
 */
public interface NotificationRowMapper {
    Object map(NotificationItem entry, PackageInfoBase item, RenderState state, ItemParent parent, boolean expanded, boolean flag);
}
