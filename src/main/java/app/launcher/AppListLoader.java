/*
 * Reads every stored App row for one user profile and passes each row to a caller-supplied
 * callback, after refreshing its managed-profile flag and stamping its last-updated date.
 * runMigration queries the App table by the profile's serial number, copies the cursor into
 * AppEntry objects and closes the cursor. It then walks the list, adjusts each entry and hands it
 * on. The profile handle and the sort key source are fixed at construction.
 */
package app.launcher;

import android.database.Cursor;
import android.os.UserHandle;

import androidx.room.RoomSQLiteQuery;

import dralalio.launcher.savesystem.Database;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppListLoader extends DatabaseBackedTask {
    public final Analytics appDao;

    public final SortKey dbProvider;
    public final UserHandle userHandle;

    public AppListLoader(CoroutineScope coroutineScope,
            AppMapHolder appMapHolder, Database database, Analytics appDao,
            SortKey dbProvider, UserHandle userHandle) {
        super(coroutineScope, appMapHolder, database, 1);
        this.appDao = appDao;
        this.dbProvider = dbProvider;
        this.userHandle = userHandle;
    }

    @Override
    public final Object runMigration(SettingsEditor transactionCallback) {
        ItemBuilder appItemBuilder = dbProvider.get();
        // appDao is declared as Analytics but must be an ItemHolderImpl at run time, or this cast
        // throws ClassCastException.
        ItemHolderImpl itemHolderImpl = (ItemHolderImpl) appDao;
        UserFilter userFilter = itemHolderImpl.getUserFilter();
        boolean isManagedUser = userFilter.isManagedUser(userHandle);
        // The query filters on this serial number rather than on the UserHandle itself, so rows
        // are matched by the number stored in the user column.
        long serialNumber = itemHolderImpl.getSerialNumber(userHandle);
        AppDao dao = database.appDao();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage, store_cat, categories, label, normalized_label, custom_icon_id FROM App\n        WHERE user = (?)\n        ", 1);
        acquire.bindLong(1, serialNumber);
        AppDatabase appDatabase = dao.database;
        appDatabase.beginTransaction();
        Cursor query = appDatabase.query(acquire, null);
        ArrayList arrayList;
        try {
            // The list is presized to the cursor's row count; an empty result gives an empty list,
            // and the callback is then never called.
            arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Column indexes follow the order of the SELECT list, so adding or reordering
                // columns there means updating every index here.
                int id = query.getInt(0);
                String packageName = query.isNull(1) ? null : query.getString(1);
                String className = query.isNull(2) ? null : query.getString(2);
                long user = query.getLong(3);
                int flags = query.getInt(4);
                int iconColor = query.getInt(5);
                long versionCode = query.getLong(6);
                long installDate = query.getLong(7);
                long addedToDbDate = query.getLong(8);
                long lastUpdatedDate = query.getLong(9);
                int usage = query.getInt(10);
                int storeCat = query.getInt(11);
                long categories = query.getLong(12);
                String label = query.isNull(13) ? null : query.getString(13);
                String normalizedLabel = query.isNull(14) ? null : query.getString(14);
                arrayList.add(new AppEntry(id, packageName, className, user, flags, iconColor, versionCode, installDate, addedToDbDate, lastUpdatedDate, usage, storeCat, categories, label, normalizedLabel, query.isNull(15) ? null : Long.valueOf(query.getLong(15))));
            }
        } finally {
            // Closing the cursor and releasing the pooled query in finally happens even when
            // reading a row throws.
            query.close();
            acquire.release();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AppEntry appRow = (AppEntry) it.next();
            int oldFlags = appRow.flags;
            // flag 0x400 marks apps of a managed profile
            appRow.flags = isManagedUser ? oldFlags | 1024 : oldFlags & (~1024);
            // Every row gets the same timestamp, read once from appItemBuilder before the query.
            appRow.lastUpdatedDate = appItemBuilder.loadTime;
            transactionCallback.accept(appRow);
        }
        return Unit.INSTANCE;
    }
}
