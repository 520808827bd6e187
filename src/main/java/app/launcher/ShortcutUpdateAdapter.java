/*
 * Supplies Room with the SQL and the parameter binding for updating a Shortcut row, in one of two
 * shapes chosen by variant. Variant 0 rewrites all 25 listed columns from a ShortcutRecord. Any
 * other variant rewrites a 13-column subset from a ShortcutRow and leaves the other columns as
 * stored. Room prepares the text from createQuery and calls bind for each entity, so the
 * placeholder order in the query and the index order in bind must match exactly.
 */
package app.launcher;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShortcutUpdateAdapter
   extends EntityDeletionOrUpdateAdapter<Object> {
  /**
   * 0 selects the full ShortcutRecord update, and every other value selects the ShortcutRow
   * subset, in both bind and createQuery.
   */
  public final int variant;
  
  /**
   * Binds each placeholder in query order. Nullable strings, blobs and the boxed custom icon id
   * are bound as SQL NULL when absent, and primitive fields are bound as longs. The model must be
   * the class that matches variant, or the cast throws ClassCastException.
   */
  @Override
public final void bind(final SupportSQLiteStatement v, final Object model) {
     switch (variant) {
       case 0: {
        final ShortcutRecord shortcut = (ShortcutRecord) model;
        v.bindLong(1, shortcut.id);
        final String packageName = shortcut.packageName;
        if (packageName == null) {
           v.bindNull(2);
        } else {
           v.bindString(2, packageName);
        }
        final String className = shortcut.className;
        if (className == null) {
           v.bindNull(3);
        } else {
           v.bindString(3, className);
        }
        v.bindLong(4, shortcut.user);
        final String shortcutId = shortcut.shortcutId;
        if (shortcutId == null) {
           v.bindNull(5);
        } else {
           v.bindString(5, shortcutId);
        }
        final String launchIntents = shortcut.launchIntents;
        if (launchIntents == null) {
           v.bindNull(6);
        } else {
           v.bindString(6, launchIntents);
        }
        final String categories = shortcut.categories;
        if (categories == null) {
           v.bindNull(7);
        } else {
           v.bindString(7, categories);
        }
        final String label = shortcut.label;
        if (label == null) {
           v.bindNull(8);
        } else {
           v.bindString(8, label);
        }
        final String originalLabel = shortcut.originalLabel;
        if (originalLabel == null) {
           v.bindNull(9);
        } else {
           v.bindString(9, originalLabel);
        }
        final String normalizedLabel = shortcut.normalizedLabel;
        if (normalizedLabel == null) {
           v.bindNull(10);
        } else {
           v.bindString(10, normalizedLabel);
        }
        v.bindLong(11, shortcut.flags);
        final byte[] originalIcon = shortcut.originalIcon;
        if (originalIcon == null) {
           v.bindNull(12);
        } else {
           v.bindBlob(12, originalIcon);
        }
        v.bindLong(13, shortcut.timeStamp);
        v.bindLong(14, shortcut.type);
        v.bindLong(15, shortcut.fallbackAppId);
        v.bindLong(16, shortcut.appId);
        v.bindLong(17, shortcut.usage);
        final String iconRes = shortcut.iconRes;
        if (iconRes == null) {
           v.bindNull(18);
        } else {
           v.bindString(18, iconRes);
        }
        final String longLabel = shortcut.longLabel;
        if (longLabel == null) {
           v.bindNull(19);
        } else {
           v.bindString(19, longLabel);
        }
        v.bindLong(20, shortcut.rank);
        // A null customIconId is bound as NULL rather than unboxed, since unboxing it would throw
        // NullPointerException.
        final Long customIconId = shortcut.customIconId;
        if (customIconId == null) {
           v.bindNull(21);
        } else {
           v.bindLong(21, (long) customIconId);
        }
        final byte[] icon = shortcut.icon;
        if (icon == null) {
           v.bindNull(22);
        } else {
           v.bindBlob(22, icon);
        }
        final byte[] iconNotBadged = shortcut.iconNotBadged;
        if (iconNotBadged == null) {
           v.bindNull(23);
        } else {
           v.bindBlob(23, iconNotBadged);
        }
        v.bindLong(24, shortcut.originalIconColor);
        v.bindLong(25, shortcut.iconColor);
        // Index 26 is the WHERE id placeholder. The id is bound twice, so SET id = ? writes back
        // the same value and the row is matched by its current id.
        v.bindLong(26, shortcut.id);
        return;
       }
      default: {
        // The subset drops categories, original_label, original_icon, time_stamp, fallback_app_id,
        // app_id, icon_res, long_label, rank, icon, icon_not_badged and original_icon_color, so
        // the indices shift: label is 7 here instead of 8.
        final ShortcutRow row = (ShortcutRow) model;
        v.bindLong(1, row.id);
        final String packageName = row.packageName;
        if (packageName == null) {
           v.bindNull(2);
        } else {
           v.bindString(2, packageName);
        }
        final String className = row.className;
        if (className == null) {
           v.bindNull(3);
        } else {
           v.bindString(3, className);
        }
        v.bindLong(4, row.user);
        final String shortcutId = row.shortcutId;
        if (shortcutId == null) {
           v.bindNull(5);
        } else {
           v.bindString(5, shortcutId);
        }
        final String launchIntents = row.launchIntents;
        if (launchIntents == null) {
           v.bindNull(6);
        } else {
           v.bindString(6, launchIntents);
        }
        final String label = row.label;
        if (label == null) {
           v.bindNull(7);
        } else {
           v.bindString(7, label);
        }
        final String normalizedLabel = row.normalizedLabel;
        if (normalizedLabel == null) {
           v.bindNull(8);
        } else {
           v.bindString(8, normalizedLabel);
        }
        v.bindLong(9, row.flags);
        v.bindLong(10, row.type);
        v.bindLong(11, row.usage);
        final Long customIconId = row.customIconId;
        if (customIconId == null) {
           v.bindNull(12);
        } else {
           v.bindLong(12, (long) customIconId);
        }
        v.bindLong(13, row.iconColor);
        // Index 14 is the WHERE id placeholder, one past the 13 SET values.
        v.bindLong(14, row.id);
        return;
       }
     }
  }
  
  /**
   * The database goes to Room's base adapter, which prepares the statement; variant stays fixed
   * for the adapter's lifetime.
   */
  public ShortcutUpdateAdapter(final AppDatabase __db, final int variant) {
     super(__db);
     this.variant = variant;
  }
  
  /**
   * OR ABORT makes a constraint violation, such as a clash on a unique column, abort this
   * statement and roll back its changes.
   */
  @Override
  public final String createQuery() {
     switch (variant) {
       case 0: {
        // 26 placeholders: 25 SET columns, then the WHERE id.
        return  "UPDATE OR ABORT `Shortcut` SET `id` = "+"?"+",`package_name` = "+"?"+",`class_name` = "+"?"+",`user` = "+"?"+",`shortcut_id` = "+"?"+",`launch_intents` = "+"?"+",`categories` = "+"?"+",`label` = "+"?"+",`original_label` = "+"?"+",`normalized_label` = "+"?"+",`flags` = "+"?"+",`original_icon` = "+"?"+",`time_stamp` = "+"?"+",`type` = "+"?"+",`fallback_app_id` = "+"?"+",`app_id` = "+"?"+",`usage` = "+"?"+",`icon_res` = "+"?"+",`long_label` = "+"?"+",`rank` = "+"?"+",`custom_icon_id` = "+"?"+",`icon` = "+"?"+",`icon_not_badged` = "+"?"+",`original_icon_color` = "+"?"+",`icon_color` = "+"?"+" WHERE `id` = "+"?";
       }
      default: {
        // 14 placeholders: 13 SET columns, then the WHERE id; columns not listed keep their stored
        // values.
        return  "UPDATE OR ABORT `Shortcut` SET `id` = "+"?"+",`package_name` = "+"?"+",`class_name` = "+"?"+",`user` = "+"?"+",`shortcut_id` = "+"?"+",`launch_intents` = "+"?"+",`label` = "+"?"+",`normalized_label` = "+"?"+",`flags` = "+"?"+",`type` = "+"?"+",`usage` = "+"?"+",`custom_icon_id` = "+"?"+",`icon_color` = "+"?"+" WHERE `id` = "+"?";
       }
     }
  }
}
