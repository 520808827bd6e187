package app.launcher;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room insertion adapter of a DAO; kind picks the entity: 7 (AppDao) writes App rows, 11
 * (PurchaseDao) Purchase rows; 8 (CustomIconDao) marks a CustomIcon row uploaded. The columns are the ones the DAOs read back. Other kinds (13,
 * ActivityDao's Activity rows; 4, NotificationDump's) are built with their DAO, but no file shows
 * their columns, so inserting through them fails when the statement is first made.
 */
public final class StatementAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    public final int kind;

    public StatementAdapter(Object dao, AppDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (kind != 7 && kind != 11 && kind != 8) {
            throw new IllegalArgumentException("No entity for insertion adapter kind " + kind);
        }
        if (kind == 8) {
            // CustomIconDao's, run with a row's id (CustomIconUploadTask): marks the custom icon uploaded (flag 2, which its query skips).
            return "UPDATE `CustomIcon` SET `flags` = `flags` | 2 WHERE `id` = ?";
        }
        if (kind == 7) {
            return "INSERT OR ABORT INTO `App` (`id`,`package_name`,`class_name`,`user`,`flags`,`icon_color`,`version_code`,`install_date`,`added_to_db_date`,`last_updated_date`,`usage`,`store_cat`,`categories`,`rank`,`custom_icon_id`,`label`,`normalized_label`,`icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        return "INSERT OR REPLACE INTO `Purchase` (`purchase_token`,`sku`,`purchase_time`,`order_id`,`jwt`,`flags`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 7) {
            bindApp(statement, (AppEntry) entity);
            return;
        }
        Purchase purchase = (Purchase) entity;
        if (purchase.purchaseToken == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, purchase.purchaseToken);
        }
        if (purchase.sku == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, purchase.sku);
        }
        statement.bindLong(3, purchase.purchaseTime);
        if (purchase.orderId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, purchase.orderId);
        }
        if (purchase.jwt == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, purchase.jwt);
        }
        statement.bindLong(6, purchase.flags);
    }

    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static void bindApp(SupportSQLiteStatement statement, AppEntry app) {
        statement.bindLong(1, app.id);
        bindString(statement, 2, app.packageName);
        bindString(statement, 3, app.className);
        statement.bindLong(4, app.user);
        statement.bindLong(5, app.flags);
        statement.bindLong(6, app.iconColor);
        statement.bindLong(7, app.versionCode);
        statement.bindLong(8, app.installDate);
        statement.bindLong(9, app.addedToDbDate);
        statement.bindLong(10, app.lastUpdatedDate);
        statement.bindLong(11, app.usage);
        statement.bindLong(12, app.storeCat);
        statement.bindLong(13, app.categories);
        statement.bindLong(14, app.rank);
        if (app.customIconId == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, app.customIconId);
        }
        bindString(statement, 16, app.label);
        bindString(statement, 17, app.normalizedLabel);
        if (app.icon == null) {
            statement.bindNull(18);
        } else {
            statement.bindBlob(18, app.icon);
        }
    }
}
