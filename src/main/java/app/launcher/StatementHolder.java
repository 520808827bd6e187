package app.launcher;

import androidx.room.SharedSQLiteStatement;

/**
 * CustomIconDao's shared statements on the CustomIcon table (columns as CustomIconMigration creates them), picked by
 * kind: 0 insert a row, 1 touch a row's timestamp, 2 delete one item's icon for a launcher icon pack, 3 clear the table.
 */
public final class StatementHolder extends SharedSQLiteStatement {
    public final int kind;

    public StatementHolder(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO CustomIcon (item_id, item_type, flags, source_ippn, icon_package_name, icon_class_name, icon_resource_name, launcher_ippn, timestamp) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
            case 1:
                return "UPDATE CustomIcon SET timestamp = ? WHERE id = ?";
            case 2:
                return "DELETE FROM CustomIcon WHERE item_id = ? AND item_type = ? AND launcher_ippn = ?";
            default:
                return "DELETE FROM CustomIcon";
        }
    }
}
