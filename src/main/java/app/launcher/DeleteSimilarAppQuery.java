/*
 * Supplies Room's reusable delete statement for the SimilarApp table, choosing its SQL from the
 * variant passed at construction.
 */
package app.launcher;

import androidx.room.SharedSQLiteStatement;

public final class DeleteSimilarAppQuery extends SharedSQLiteStatement {
    public final int variant;

    public DeleteSimilarAppQuery(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        // Variant 0 deletes only rows whose original_app_package_name equals the bound parameter;
        // any other value clears the whole table.
        switch (this.variant) {
            case 0:
                return "\n        DELETE FROM SimilarApp\n        WHERE original_app_package_name = (?)\n        ";
            default:
                return "DELETE FROM SimilarApp";
        }
    }
}
