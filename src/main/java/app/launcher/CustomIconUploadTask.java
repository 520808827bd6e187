/*
 * Coroutine body for the custom icon upload worker. It runs only when the icon assistant is
 * enabled, collection is enabled and the "allow_custom_icon_upload" flag is true. It then reads
 * CustomIcon rows stamped between the assistant's enable date and six hours ago and maps each to a
 * CustomIconInfo through the memory cache. It posts the list as JSON to "custom-icon-selections",
 * and after the call returns it passes each row id to the DAO's insertion statement. Early exits
 * return either a WorkManager Result or Unit.
 */
package app.launcher;

import android.database.Cursor;

import dralalio.launcher.backend.model.common.CustomIconInfo;
import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.exception.ServerConnectionException;
import dralalio.launcher.util.exception.ServerUnreachableException;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;
import androidx.work.ListenableWorker;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

/**
 * create copies the worker reference into a new instance for each coroutine start, and invoke runs
 * that copy's body.
 */
public final class CustomIconUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomIconUploadWorker worker;

    public CustomIconUploadTask(CustomIconUploadWorker worker, Continuation continuation) {
        super(2, continuation);
        this.worker = worker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CustomIconUploadTask(this.worker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CustomIconUploadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        CustomIconUploadWorker worker = this.worker;
        boolean z = false;
        // The flag is compared with Boolean.TRUE, so a null flag value counts as off.
        if (((AssistantIconSync) worker.assistantIconSync.getValue()).enabled && ((ProStore) worker.analyticsConsentManager.getValue()).isCollectionEnabled() && CoroutineUtils.areEqual(((SettingsStore4) worker.featureFlags.getValue()).getBoolean("allow_custom_icon_upload"), Boolean.TRUE)) {
            z = true;
        }
        if (!z) {
            // Returning success while disabled ends this run without asking WorkManager for a
            // retry.
            return ListenableWorker.Result.success();
        }
        CustomIconDao dao = ((Database) worker.shortcutDatabase.getValue()).customIconDao();
        long currentTimeMillis = System.currentTimeMillis();
        // When the key is missing the default Long.MAX_VALUE makes the cutoff check below fail, so
        // nothing is read.
        long enabledSince = ((AssistantIconSync) worker.assistantIconSync.getValue()).getPreferences().getLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", Long.MAX_VALUE);
        // only selections that are at least six hours old are uploaded
        long cutoff = currentTimeMillis - 21600000L;
        // Example: enabled at 1,000,000,000 ms and now 1,020,000,000 ms gives a cutoff of
        // 998,400,000, which is not after the enable date, so the run stops until six hours have
        // passed since enabling.
        if (cutoff <= enabledSince) {
            return Unit.INSTANCE;
        }
        String iconPackPackage = ((IconPackManager) worker.iconPackManager.getValue()).getIconPackPackage();
        // A null icon pack package becomes an empty string so the third bound argument is never
        // null.
        String launcherIppn = iconPackPackage == null ? "" : iconPackPackage;
        // BETWEEN is inclusive at both ends, so rows stamped exactly at the enable date or at the
        // cutoff are included; only rows with item_type 0 and bit 2 of flags clear match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "\n        SELECT * FROM CustomIcon\n        WHERE item_type = 0\n            AND flags & 2 == 0\n            AND timestamp BETWEEN (?) AND (?)\n            AND launcher_ippn == (?)\n        ", 3);
        query.bindLong(1, enabledSince);
        query.bindLong(2, cutoff);
        query.bindString(3, launcherIppn);
        AppDatabase db = dao.__db;
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query, null);
        ArrayList<ShortcutInfo2> entries;
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int iconResourceNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "icon_resource_name");
            int iconPackageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "icon_package_name");
            int iconClassNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "icon_class_name");
            int sourceIppnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "source_ippn");
            int launcherIppnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "launcher_ippn");
            int flagsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int itemIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
            int itemTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "item_type");
            entries = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                String iconResourceName = cursor.isNull(iconResourceNameColumn) ? null : cursor.getString(iconResourceNameColumn);
                String iconPackageName = cursor.isNull(iconPackageNameColumn) ? null : cursor.getString(iconPackageNameColumn);
                String iconClassName = cursor.isNull(iconClassNameColumn) ? null : cursor.getString(iconClassNameColumn);
                String sourceIppn = cursor.isNull(sourceIppnColumn) ? null : cursor.getString(sourceIppnColumn);
                String rowLauncherIppn = cursor.isNull(launcherIppnColumn) ? null : cursor.getString(launcherIppnColumn);
                int flags = cursor.getInt(flagsColumn);
                long timestamp = cursor.getLong(timestampColumn);
                int itemIdValue = cursor.getInt(itemIdColumn);
                int itemType = cursor.getInt(itemTypeColumn);
                ItemId itemId = new ItemId(itemIdValue, itemType);
                entries.add(new ShortcutInfo2(id, itemId, iconResourceName, iconPackageName, iconClassName, sourceIppn, rowLauncherIppn, flags, timestamp));
            }
        } finally {
            // Closing the cursor and releasing the pooled query in finally also runs when a column
            // lookup throws.
            cursor.close();
            query.release();
        }
        if (entries.isEmpty()) {
            // With no matching rows no request is built or sent.
            return Unit.INSTANCE;
        }
        AppMapHolder holder = (AppMapHolder) worker.memoryCache.getValue();
        ArrayList<CustomIconInfo> arrayList = new ArrayList<>();
        for (ShortcutInfo2 entry : entries) {
            // Entries whose item is not found in the cache are left out of the upload but stay in
            // entries, so the loop after the request still passes their ids to the insertion
            // statement.
            IconPackInfo resolved = ((launcher.WidgetStateStore) holder).getPage(entry.itemId.sub, false);
            CustomIconInfo info = resolved == null ? null : new CustomIconInfo(resolved.getUser().packageName, ((IconPackManager) resolved.getIconPackSource()).getIconPackPackage(), entry.iconClassName, entry.iconPackageName, entry.sourceIppn, entry.iconResourceName, entry.flags);
            if (info != null) {
                arrayList.add(info);
            }
        }
        Json coroutineDispatchers = (Json) worker.json.getValue();
        KSerializer serializer = CustomIconInfo.Companion.serializer();
        ArrayListSerializer listSerializer = new ArrayListSerializer(serializer);
        // The body is a JSON array with one object per resolved entry, serialized with the Json
        // instance from the worker.
        RequestBody requestBody = RequestBodies.create(coroutineDispatchers.encodeToString(listSerializer, arrayList), ContentTypes.JSON);
        Request.Builder requestHolder = new Request.Builder();
        HttpUrl.Builder reportBuffer = new HttpUrl.Builder();
        ApiRequestKt.configure(reportBuffer, false);
        reportBuffer.addPathSegments("custom-icon-selections");
        requestHolder.url(reportBuffer.build());
        requestHolder.method("POST", requestBody);
        Request request = requestHolder.build();
        try {
            // the call below throws these exceptions without declaring them
            if (false) {
                throw (ServerUnreachableException) null;
            }
            ((ApiClient) worker.apiClient.getValue()).execute(request, null, UnitFunction.INSTANCE);
        } catch (ServerUnreachableException e) {
            // An unreachable server asks WorkManager to run the work again later.
            return ListenableWorker.Result.retry();
        } catch (ServerConnectionException e) {
            // A connection error ends the run as success, and because it returns here the
            // insertion loop below does not run for these rows.
            return ListenableWorker.Result.success();
        }
        for (ShortcutInfo2 entry : entries) {
            long entryId = entry.id;
            // Each row id goes through the pooled insertion statement in its own transaction, and
            // the statement is released in finally even if the insert throws.
            db.assertNotSuspendingTransaction();
            SupportSQLiteStatement stmt = dao.__insertionAdapterOfCustomIcon.acquire();
            stmt.bindLong(1, entryId);
            db.beginTransaction();
            try {
                stmt.executeInsert();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                dao.__insertionAdapterOfCustomIcon.release(stmt);
            }
        }
        // Unit is returned after a completed upload, as on the other early exits that are not
        // WorkManager results.
        return Unit.INSTANCE;
    }
}
