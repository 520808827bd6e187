/*
 * Loads the launcher's stored state from the Room database in one pass, inside the constructor,
 * into final fields. It reads the largest App id, every App row into an array, the shortcut rows
 * with flag bit 2 set, and all widget rows into lists. Each of these raw queries follows the same
 * pattern: acquire a RoomSQLiteQuery, check the DAO's database, read a Cursor row by row, then
 * close the cursor and release the query in a finally block. Profile items and folders come last,
 * from DAO methods.
 */
package app.launcher;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;

public final class LauncherSnapshot {
	public final Database database;
	/**
	 * Largest App id when the snapshot was taken, or 0 when the table has no rows.
	 */
	public final int maxAppId;
	/**
	 * One entry per App row, in the order the cursor returned them, since the query has no ORDER
	 * BY.
	 */
	public final AppEntry[] apps;
	public final FeedRow[] primaryProfileItems;
	public final FeedRow[] workProfileItems;
	public final ArrayList folders;
	/**
	 * Holds ShortcutRow objects for rows whose flags include bit 2, sorted by ascending id.
	 */
	public final ArrayList shortcuts;
	/**
	 * Holds WidgetRow objects for every Widget row, sorted by ascending id.
	 */
	public final ArrayList widgets;
	
	public LauncherSnapshot(Database database) {
		this.database = database;
		
		AppDao appDao = database.appDao();
		
		{ // import apps
			// queries take no bound arguments, hence the argument count 0
			RoomSQLiteQuery maxIdQuery = RoomSQLiteQuery.acquire("SELECT MAX(id) FROM App", 0);
			AppDatabase db = appDao.database;
			// Room guard that fails before a blocking query runs while a suspending transaction is
			// active on this database.
			db.assertNotSuspendingTransaction();
			Cursor stmnt = db.query(maxIdQuery, null);
			Integer maxAppId;
			try {
				// MAX over an empty table still returns one row, holding NULL, so isNull(0) is
				// what detects the empty case.
				if (stmnt.moveToFirst() && !stmnt.isNull(0)) {
					maxAppId = stmnt.getInt(0);
				} else {
					maxAppId = null;
				}
			} finally {
				// Closing the cursor and releasing the query here means both happen even when
				// reading a column throws.
				stmnt.close();
				maxIdQuery.release();
			}
			// For ids 3, 7 and 12 this stores 12; for an empty table it stores 0.
			this.maxAppId = maxAppId != null ? maxAppId.intValue() : 0;
			
			appDao = database.appDao();
			AppEntry[] apps;
			RoomSQLiteQuery appsQuery = RoomSQLiteQuery.acquire(
					"\n        SELECT id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage, store_cat, categories, label, normalized_label, custom_icon_id\n        FROM App\n        ", 0);
			db = appDao.database;
			db.assertNotSuspendingTransaction();
			stmnt = db.query(appsQuery, null);
			try {
				// The array is sized from the row count first, and i advances once per row, so
				// every slot is filled in cursor order.
				apps = new AppEntry[stmnt.getCount()];
				int i = 0;
				while (stmnt.moveToNext()) {
					// Columns are read by position, so these indexes must follow the order of the
					// SELECT list above.
					int id = stmnt.getInt(0);
					String packageName = stmnt.isNull(1) ? null : stmnt.getString(1);
					String className = stmnt.isNull(2) ? null : stmnt.getString(2);
					long user = stmnt.getLong(3);
					int flags = stmnt.getInt(4);
					int iconColor = stmnt.getInt(5);
					long versionCode = stmnt.getLong(6);
					long installDate = stmnt.getLong(7);
					long addedToDbDate = stmnt.getLong(8);
					long lastUpdatedDate = stmnt.getLong(9);
					int usage = stmnt.getInt(10);
					int storeCat = stmnt.getInt(11);
					long categories = stmnt.getLong(12);
					String label = stmnt.isNull(13) ? null : stmnt.getString(13);
					String normalizedLabel = stmnt.isNull(14) ? null : stmnt.getString(14);
					// Boxed so that a NULL custom_icon_id stays null instead of becoming 0.
					Long customIconId = stmnt.isNull(15) ? null : Long.valueOf(stmnt.getLong(15));
					apps[i] = new AppEntry(id, packageName, className, user, flags, iconColor, versionCode, installDate, addedToDbDate, lastUpdatedDate, usage, storeCat, categories, label, normalizedLabel, customIconId);
					i++;
				}
			} finally {
				stmnt.close();
				appsQuery.release();
			}
			this.apps = apps;
		}
		
		{ // import shortcuts
			// The shortcut DAO is used through DataSource, whose db field supplies the database to
			// query.
			DataSource dataSource = (DataSource) this.database.shortcutDao();
			
			ArrayList shortcuts;
			RoomSQLiteQuery shortcutsQuery = RoomSQLiteQuery.acquire(
					"\n        SELECT id, package_name, class_name, user, shortcut_id, launch_intents, label, normalized_label, flags, type, usage, icon_color, custom_icon_id FROM Shortcut\n        WHERE flags & 2\n        ORDER BY id ASC\n        ", 0);
			AppDatabase db = dataSource.db;
			db.assertNotSuspendingTransaction();
			Cursor stmnt = db.query(shortcutsQuery, null);
			try {
				shortcuts = new ArrayList(stmnt.getCount());
				while (stmnt.moveToNext()) {
					int id = stmnt.getInt(0);
					String packageName = stmnt.isNull(1) ? null : stmnt.getString(1);
					String className = stmnt.isNull(2) ? null : stmnt.getString(2);
					long user = stmnt.getLong(3);
					String shortcutId = stmnt.isNull(4) ? null : stmnt.getString(4);
					String launchIntents = stmnt.isNull(5) ? null : stmnt.getString(5);
					String label = stmnt.isNull(6) ? null : stmnt.getString(6);
					String normalizedLabel = stmnt.isNull(7) ? null : stmnt.getString(7);
					int flags = stmnt.getInt(8);
					int type = stmnt.getInt(9);
					int usage = stmnt.getInt(10);
					// Column 12 is read before column 11 because cursor reads by index can come in
					// any order; icon_color is not a constructor argument.
					Long customIconId = stmnt.isNull(12) ? null : Long.valueOf(stmnt.getLong(12));
					ShortcutRow shortcut = new ShortcutRow(id, packageName, className, user, shortcutId, launchIntents, label, normalizedLabel, flags, type, usage, customIconId);
					// Icon colour is assigned on the built object because the constructor does not
					// take it.
					shortcut.iconColor = stmnt.getInt(11);
					shortcuts.add(shortcut);
				}
			} finally {
				stmnt.close();
				shortcutsQuery.release();
			}
			this.shortcuts = shortcuts;
		}
		
		{ // import widgets
			WidgetDao widgetDao = this.database.widgetDao();
			
			ArrayList widgets;
			RoomSQLiteQuery widgetsQuery = RoomSQLiteQuery.acquire("SELECT * FROM Widget ORDER BY id ASC", 0);
			AppDatabase db = widgetDao.database;
			db.assertNotSuspendingTransaction();
			Cursor stmnt = db.query(widgetsQuery, null);
			try {
				// With SELECT * the column positions are not fixed, so each index is looked up by
				// name once, before the loop, and a missing column throws.
				int columnId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stmnt, "id");
				int columnPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stmnt, "package_name");
				int columnClassName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stmnt, "class_name");
				int columnUser = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stmnt, "user");
				int columnTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stmnt, "time_stamp");
				int columnWidgetId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stmnt, "widget_id");
				int columnLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stmnt, "label");
				int columnNormalizedLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stmnt, "normalized_label");
				int columnWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stmnt, "width");
				int columnHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stmnt, "height");
				int columnFlags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stmnt, "flags");
				int columnAlignment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stmnt, "alignment");
				widgets = new ArrayList(stmnt.getCount());
				while (stmnt.moveToNext()) {
					int id = stmnt.getInt(columnId);
					String packageName = stmnt.isNull(columnPackageName) ? null : stmnt.getString(columnPackageName);
					String className = stmnt.isNull(columnClassName) ? null : stmnt.getString(columnClassName);
					long user = stmnt.getLong(columnUser);
					long timeStamp = stmnt.getLong(columnTimeStamp);
					int widgetId = stmnt.getInt(columnWidgetId);
					String label = stmnt.isNull(columnLabel) ? null : stmnt.getString(columnLabel);
					String normalizedLabel = stmnt.isNull(columnNormalizedLabel) ? null : stmnt.getString(columnNormalizedLabel);
					int width = stmnt.getInt(columnWidth);
					int height = stmnt.getInt(columnHeight);
					int flags = stmnt.getInt(columnFlags);
					WidgetRow widget = new WidgetRow(id, packageName, className, user, timeStamp, widgetId, label, normalizedLabel, width, height, flags);
					// Alignment is set after construction because WidgetRow's constructor does not
					// take it.
					widget.alignment = stmnt.getInt(columnAlignment);
					widgets.add(widget);
				}
			} finally {
				stmnt.close();
				widgetsQuery.release();
			}
			this.widgets = widgets;
		}
		
		// Argument 0 fills primaryProfileItems and argument 1 fills workProfileItems; these calls
		// and folderDao().getAll() run through DAO methods instead of the cursor handling above.
		primaryProfileItems = this.database.profileDao().getProfileItems(0);
		workProfileItems = this.database.profileDao().getProfileItems(1);
		folders = this.database.folderDao().getAll();
	}
}
