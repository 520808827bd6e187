package app.launcher;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room insertion adapter of a DAO; kind picks the entity. Kind 11 (PurchaseDao) writes Purchase
 * rows, the only kind the tree builds.
 */
public final class StatementAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    public final int kind;

    public StatementAdapter(Object dao, AppDatabase database, int kind) {
        super(database);
        if (kind != 11) {
            throw new IllegalArgumentException("No entity for insertion adapter kind " + kind);
        }
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Purchase` (`purchase_token`,`sku`,`purchase_time`,`order_id`,`jwt`,`flags`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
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
}
