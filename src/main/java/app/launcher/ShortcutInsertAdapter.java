/*
 * Room insertion adapter that writes ShortcutRecord objects into the Shortcut table. Room obtains
 * the SQL once from createQuery, then calls bind for each record before executing the insert. The
 * kind chosen at construction picks the conflict rule: 0 replaces a conflicting row, and any other
 * value aborts the insert. Both kinds bind the same 25 columns in the same order, so the column
 * list in the SQL and the indices in bindShortcut must stay in step.
 */
package app.launcher;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShortcutInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Read by createQuery and bind on every call; only 0 is distinguished, and every other value
     * takes the default branches.
     */
    public final int kind;

    /**
     * Fills the 25 placeholders of the prepared statement, one per Shortcut column, with 1-based
     * indices matching the column order in createQuery; both switch branches bind identically.
     */
    public final void bindShortcut(SupportSQLiteStatement sqlStatement, ShortcutRecord shortcut) {
        switch (this.kind) {
            default:
                // Index 1 feeds nullif(?, 0) in the SQL, so an id of 0 is written as NULL while
                // any other id is written as given.
                sqlStatement.bindLong(1, shortcut.id);
                String packageName = shortcut.packageName;
                // Each nullable reference field goes through bindNull when absent, so a missing
                // value is stored as SQL NULL rather than being passed to bindString.
                if (packageName == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, packageName);
                }
                String component = shortcut.className;
                if (component == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, component);
                }
                // Primitive int fields such as user are widened to long; they cannot be null and
                // are always bound directly.
                sqlStatement.bindLong(4, shortcut.user);
                String id = shortcut.shortcutId;
                if (id == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, id);
                }
                String intent = shortcut.launchIntents;
                if (intent == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, intent);
                }
                String category = shortcut.categories;
                if (category == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, category);
                }
                String label = shortcut.label;
                if (label == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, label);
                }
                String originalLabel = shortcut.originalLabel;
                if (originalLabel == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, originalLabel);
                }
                String normalizedLabel = shortcut.normalizedLabel;
                if (normalizedLabel == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindString(10, normalizedLabel);
                }
                sqlStatement.bindLong(11, shortcut.flags);
                // Icon byte arrays are stored as blobs; a null array becomes NULL, while an empty
                // array is still bound as a blob of zero length.
                byte[] originalIcon = shortcut.originalIcon;
                if (originalIcon == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindBlob(12, originalIcon);
                }
                // Columns 13 to 17 are non-null numbers and go straight to bindLong.
                sqlStatement.bindLong(13, shortcut.timeStamp);
                sqlStatement.bindLong(14, shortcut.type);
                sqlStatement.bindLong(15, shortcut.fallbackAppId);
                sqlStatement.bindLong(16, shortcut.appId);
                sqlStatement.bindLong(17, shortcut.usage);
                String iconResource = shortcut.iconRes;
                if (iconResource == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindString(18, iconResource);
                }
                String longLabel = shortcut.longLabel;
                if (longLabel == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindString(19, longLabel);
                }
                // rank sits at column 20, between the long label and the custom icon id, as in the
                // SQL column list.
                sqlStatement.bindLong(20, shortcut.rank);
                // customIconId is the only boxed number: null binds NULL, otherwise it is unboxed,
                // so column 21 can hold NULL unlike the other numeric columns bound here.
                Long customIconId = shortcut.customIconId;
                if (customIconId == null) {
                    sqlStatement.bindNull(21);
                } else {
                    sqlStatement.bindLong(21, customIconId.longValue());
                }
                byte[] icon = shortcut.icon;
                if (icon == null) {
                    sqlStatement.bindNull(22);
                } else {
                    sqlStatement.bindBlob(22, icon);
                }
                byte[] iconNotBadged = shortcut.iconNotBadged;
                if (iconNotBadged == null) {
                    sqlStatement.bindNull(23);
                } else {
                    sqlStatement.bindBlob(23, iconNotBadged);
                }
                // The two color ints are widened to long, so a negative int stays negative in the
                // column; for example -1 is stored as -1.
                sqlStatement.bindLong(24, shortcut.originalIconColor);
                sqlStatement.bindLong(25, shortcut.iconColor);
                // Returning here ends the default branch; the case 0 branch below repeats the same
                // 25 bindings.
                return;
            // Same sequence as the default branch; any change to columns or indices must be made
            // in both branches and in both SQL strings, or placeholders will be bound to the wrong
            // columns.
            case 0:
                sqlStatement.bindLong(1, shortcut.id);
                String packageName2 = shortcut.packageName;
                if (packageName2 == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, packageName2);
                }
                String component2 = shortcut.className;
                if (component2 == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, component2);
                }
                sqlStatement.bindLong(4, shortcut.user);
                String id2 = shortcut.shortcutId;
                if (id2 == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, id2);
                }
                String intent2 = shortcut.launchIntents;
                if (intent2 == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, intent2);
                }
                String category2 = shortcut.categories;
                if (category2 == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, category2);
                }
                String label2 = shortcut.label;
                if (label2 == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, label2);
                }
                String originalLabel2 = shortcut.originalLabel;
                if (originalLabel2 == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, originalLabel2);
                }
                String normalizedLabel2 = shortcut.normalizedLabel;
                if (normalizedLabel2 == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindString(10, normalizedLabel2);
                }
                sqlStatement.bindLong(11, shortcut.flags);
                byte[] originalIcon2 = shortcut.originalIcon;
                if (originalIcon2 == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindBlob(12, originalIcon2);
                }
                sqlStatement.bindLong(13, shortcut.timeStamp);
                sqlStatement.bindLong(14, shortcut.type);
                sqlStatement.bindLong(15, shortcut.fallbackAppId);
                sqlStatement.bindLong(16, shortcut.appId);
                sqlStatement.bindLong(17, shortcut.usage);
                String iconResource2 = shortcut.iconRes;
                if (iconResource2 == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindString(18, iconResource2);
                }
                String longLabel2 = shortcut.longLabel;
                if (longLabel2 == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindString(19, longLabel2);
                }
                sqlStatement.bindLong(20, shortcut.rank);
                Long customIconId2 = shortcut.customIconId;
                if (customIconId2 == null) {
                    sqlStatement.bindNull(21);
                } else {
                    sqlStatement.bindLong(21, customIconId2.longValue());
                }
                byte[] icon2 = shortcut.icon;
                if (icon2 == null) {
                    sqlStatement.bindNull(22);
                } else {
                    sqlStatement.bindBlob(22, icon2);
                }
                byte[] iconNotBadged2 = shortcut.iconNotBadged;
                if (iconNotBadged2 == null) {
                    sqlStatement.bindNull(23);
                } else {
                    sqlStatement.bindBlob(23, iconNotBadged2);
                }
                sqlStatement.bindLong(24, shortcut.originalIconColor);
                sqlStatement.bindLong(25, shortcut.iconColor);
                return;
        }
    }

    /**
     * The database is handed to Room's base class, which prepares statements against it; kind is
     * fixed for the adapter's life, so each instance always uses one conflict rule.
     */
    public ShortcutInsertAdapter(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // Both strings list the same 25 columns with 25 placeholders and differ only in the
        // conflict clause.
        switch (this.kind) {
            case 0:
                // With OR REPLACE, a row that violates a uniqueness constraint, such as an
                // existing id, is deleted and the new row is inserted in its place.
                return "INSERT OR REPLACE INTO `Shortcut` (`id`,`package_name`,`class_name`,`user`,`shortcut_id`,`launch_intents`,`categories`,`label`,`original_label`,`normalized_label`,`flags`,`original_icon`,`time_stamp`,`type`,`fallback_app_id`,`app_id`,`usage`,`icon_res`,`long_label`,`rank`,`custom_icon_id`,`icon`,`icon_not_badged`,`original_icon_color`,`icon_color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // With OR ABORT, a constraint violation cancels this statement, undoes its changes
                // and raises an error.
                return "INSERT OR ABORT INTO `Shortcut` (`id`,`package_name`,`class_name`,`user`,`shortcut_id`,`launch_intents`,`categories`,`label`,`original_label`,`normalized_label`,`flags`,`original_icon`,`time_stamp`,`type`,`fallback_app_id`,`app_id`,`usage`,`icon_res`,`long_label`,`rank`,`custom_icon_id`,`icon`,`icon_not_badged`,`original_icon_color`,`icon_color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sqlStatement, Object item) {
        // The item is cast to ShortcutRecord in both branches, so passing any other type throws
        // ClassCastException; kind only matters for the SQL, not the binding.
        switch (this.kind) {
            case 0:
                bindShortcut(sqlStatement, (ShortcutRecord) item);
                return;
            default:
                bindShortcut(sqlStatement, (ShortcutRecord) item);
                return;
        }
    }
}
