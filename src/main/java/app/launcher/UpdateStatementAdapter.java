/*
 * Room update adapter that serves two tables, chosen by kind: 0 writes a WorkSpec row and any
 * other value writes an App row. createQuery supplies the UPDATE OR ABORT statement and bind fills
 * its placeholders for one entity, so the index order in bind must match the column order in the
 * SQL. In both statements the last placeholder is the WHERE id, bound from the same id as the
 * first column, so the row keeps its id. Nullable strings and blobs become NULL, booleans become 0
 * or 1, and enums become small integers.
 */
package app.launcher;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;

import kotlin.NoWhenBranchMatchedException;

public final class UpdateStatementAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Must match between createQuery and bind; every value other than 0 falls to the App branch.
     */
    public final int kind;
    public final Object entity;

    public UpdateStatementAdapter(Object entity, AppDatabase database, int kind) {
        // Room's update adapter (R8's merged writer took a 0 here for its update/delete form).
        super(database);
        this.kind = kind;
        this.entity = entity;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes SQLite abort the statement and undo its changes if a constraint fails,
        // leaving earlier statements of the transaction in place.
        switch (kind) {
            case 0:
                // 27 SET columns plus the WHERE id give 28 placeholders, matching indexes 1 to 28
                // in bind.
                return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
            default:
                // 16 SET columns plus the WHERE id give 17 placeholders, matching indexes 1 to 17
                // in bind.
                return "UPDATE OR ABORT `App` SET `id` = ?,`package_name` = ?,`class_name` = ?,`user` = ?,`flags` = ?,`icon_color` = ?,`version_code` = ?,`install_date` = ?,`added_to_db_date` = ?,`last_updated_date` = ?,`usage` = ?,`store_cat` = ?,`categories` = ?,`label` = ?,`normalized_label` = ?,`custom_icon_id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Default for the out-of-quota column; only the first enum constant changes it to 0.
        int outOfQuotaValue = 1;
        switch (kind) {
            case 0: {
                WorkSpec workRecord = (WorkSpec) obj;
                String id = workRecord.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                // State and, further down, network type go through WorkManager's converters to
                // integers.
                statement.bindLong(2, WorkTypeConverters.stateToInt(workRecord.state));
                String workerClassName = workRecord.workerClassName;
                if (workerClassName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, workerClassName);
                }
                String inputMergerClassName = workRecord.inputMergerClassName;
                if (inputMergerClassName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inputMergerClassName);
                }
                // Input and output Data are serialized to bytes, and a null result stores NULL.
                byte[] inputBytes = Data.toByteArrayInternal(workRecord.input);
                if (inputBytes == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, inputBytes);
                }
                byte[] outputBytes = Data.toByteArrayInternal(workRecord.output);
                if (outputBytes == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, outputBytes);
                }
                statement.bindLong(7, workRecord.initialDelay);
                statement.bindLong(8, workRecord.intervalDuration);
                statement.bindLong(9, workRecord.flexDuration);
                statement.bindLong(10, workRecord.runAttemptCount);
                // Enum values are stored as ordinal + 1, with 0 standing for null
                int backoffPolicy = workRecord.backoffPolicy.ordinal() + 1;
                if (backoffPolicy == 0) {
                    throw null;
                }
                int backoffValue;
                // The decrement recovers the ordinal: ordinal 0 stores 0, ordinal 1 stores 1, and
                // any other ordinal throws NoWhenBranchMatchedException. Example: ordinal 1
                // becomes 2, then 1 again, so 1 is bound.
                if (--backoffPolicy != 0) {
                    if (backoffPolicy != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    backoffValue = 1;
                } else {
                    backoffValue = 0;
                }
                statement.bindLong(11, backoffValue);
                statement.bindLong(12, workRecord.backoffDelayDuration);
                statement.bindLong(13, workRecord.lastEnqueueTime);
                statement.bindLong(14, workRecord.minimumRetentionDuration);
                statement.bindLong(15, workRecord.scheduleRequestedAt);
                // The expedited flag goes into the run_in_foreground column as 0 or 1.
                statement.bindLong(16, (long) (workRecord.expedited ? 1 : 0));
                int outOfQuotaPolicy = workRecord.outOfQuotaPolicy.ordinal() + 1;
                if (outOfQuotaPolicy == 0) {
                    throw null;
                }
                // Same mapping as the backoff policy: ordinal 0 stores 0, ordinal 1 keeps the
                // default 1, and any other ordinal throws.
                if (--outOfQuotaPolicy != 0) {
                    if (outOfQuotaPolicy != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    outOfQuotaValue = 0;
                }
                statement.bindLong(17, outOfQuotaValue);
                statement.bindLong(18, workRecord.getPeriodCount());
                statement.bindLong(19, workRecord.getGeneration());
                Constraints constraints = workRecord.constraints;
                // With constraints present, booleans become 0 or 1, the content trigger delays are
                // stored in milliseconds and the URI trigger set is stored as a blob; without
                // them, all eight columns 20 to 27 are NULL.
                if (constraints != null) {
                    statement.bindLong(20, WorkTypeConverters.networkTypeToInt(constraints.getRequiredNetworkType()));
                    statement.bindLong(21, (long) (constraints.requiresCharging() ? 1 : 0));
                    statement.bindLong(22, (long) (constraints.requiresDeviceIdle() ? 1 : 0));
                    statement.bindLong(23, (long) (constraints.requiresBatteryNotLow() ? 1 : 0));
                    statement.bindLong(24, (long) (constraints.requiresStorageNotLow() ? 1 : 0));
                    statement.bindLong(25, constraints.getContentTriggerUpdateDelayMillis());
                    statement.bindLong(26, constraints.getContentTriggerMaxDelayMillis());
                    statement.bindBlob(27, WorkTypeConverters.setOfTriggersToByteArray(constraints.getContentUriTriggers()));
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                // The id is bound again at index 28 for the WHERE clause; a null id binds NULL,
                // which matches no row in SQL.
                String whereId = workRecord.id;
                if (whereId == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, whereId);
                }
                return;
            }
            default: {
                AppEntry appItem = (AppEntry) obj;
                // The long id fills both index 1 and index 17, the WHERE placeholder, so the row
                // is matched and keeps its id.
                statement.bindLong(1, appItem.id);
                // Package and class names, and further down label and normalized label, store NULL
                // when null.
                String packageName = appItem.packageName;
                if (packageName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, packageName);
                }
                String className = appItem.className;
                if (className == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, className);
                }
                // Primitive fields are bound directly and need no null check.
                statement.bindLong(4, appItem.user);
                statement.bindLong(5, appItem.flags);
                statement.bindLong(6, appItem.iconColor);
                statement.bindLong(7, appItem.versionCode);
                statement.bindLong(8, appItem.installDate);
                statement.bindLong(9, appItem.addedToDbDate);
                statement.bindLong(10, appItem.lastUpdatedDate);
                statement.bindLong(11, appItem.usage);
                statement.bindLong(12, appItem.storeCat);
                statement.bindLong(13, appItem.categories);
                String label = appItem.label;
                if (label == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, label);
                }
                String normalizedLabel = appItem.normalizedLabel;
                if (normalizedLabel == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, normalizedLabel);
                }
                // The icon id is boxed, so null stores NULL; otherwise it is unboxed into a long.
                Long customIconId = appItem.customIconId;
                if (customIconId == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, customIconId);
                }
                statement.bindLong(17, appItem.id);
                return;
            }
        }
    }
}
