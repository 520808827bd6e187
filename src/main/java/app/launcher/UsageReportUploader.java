/*
 * Builds one usage report for the time window that starts at a stored timestamp and ends one
 * millisecond before now, uploads it, and then moves the stored timestamp forward to now. The
 * coroutine body reads the worker's lazily created dependencies: upload settings, item map, Room
 * databases, a clock, subscription and morning-mode state. It reads five tables in a fixed order:
 * Feed, Oc, Notification (only when allowed), Activity and Survey. Rows are mapped into
 * UsageReport parts and posted to the "usage-report" path. A connection failure makes the worker
 * retry with the window unchanged; otherwise a feed statement runs and the timestamp advances.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;

import androidx.work.ListenableWorker;

import dralalio.launcher.backend.model.common.UsageReport;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.usage.UsageReportUploadWorker;
import dralalio.launcher.util.exception.ServerConnectionException;

import launcher.PackageInfoBase;
import launcher.WidgetStateStore;

import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The two-argument invoke and create let the coroutine machinery start the body, with the worker
 * as its only state.
 */
public final class UsageReportUploader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every dependency is read through this worker's lazy fields, so each getValue call returns
     * that worker's instance rather than one held here.
     */
    public final UsageReportUploadWorker worker;

    public UsageReportUploader(UsageReportUploadWorker usageReportUploadWorker, Continuation continuation) {
        // Arity 2 matches the Function2 contract, so invoke receives a scope and a continuation.
        super(2, continuation);
        this.worker = usageReportUploadWorker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create before running the body, so repeated
        // runs never share coroutine state.
        return ((UsageReportUploader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Checks the resume value before any work starts, so a failed resumption ends here instead
        // of reaching the database reads.
        ResultHelper.throwOnFailure(obj);
        UsageReportUploadWorker usageReportUploadWorker = this.worker;
        // Upload stops with success, not retry, when any of the three checks fails, so WorkManager
        // does not retry a disallowed upload.
        UploadState uploadState = (UploadState) usageReportUploadWorker.lazyDependency3.getValue();
        // Uploading needs the state, the policy and the user setting to agree
        if (!(uploadState.isOptedIn() && uploadState.policy.isAllowed()
                && CoroutineUtils.areEqual(((SettingsStore4) ((PreferenceStoreImpl) uploadState.settings).settings).getBoolean("allow_usage_report_upload"), Boolean.TRUE))) {
            return ListenableWorker.Result.success();
        }
        // The stored value is the inclusive lower bound of every query window below; zero means no
        // start point has been recorded yet.
        long lastReportTime = ((UploadState) usageReportUploadWorker.lazyDependency3.getValue()).preferences
                .getLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", 0L);
        if (lastReportTime == 0) {
            // Returns without writing the preference, so the value stays zero and each later run
            // also exits here.
            return ListenableWorker.Result.success();
        }
        // The same reading of the clock is used for the range end, the report's time fields and
        // the new stored start point, so they all agree.
        long currentTimeMillis = System.currentTimeMillis();
        // When the clock is at or behind the stored time, no report is built, but the code after
        // this block still sets the stored time to now.
        if (currentTimeMillis > lastReportTime) {
            // BETWEEN is inclusive at both ends, so the end is now minus one. With a stored 1000
            // and now 5000, rows from 1000 to 4999 are read, and the next run starts at 5000, so
            // no row lands in two windows.
            long rangeEnd = currentTimeMillis - 1;
            // The install id is read from the worker's shared preferences and sent with every
            // report.
            UUID uuid = new InstallIdProvider((SharedPreferences) usageReportUploadWorker.lazyDependency9.getValue()).installId;
            // Feed and launch rows are joined against this map; a row whose item key is absent is
            // left out of the report.
            LinkedHashMap itemMap = ((WidgetStateStore) usageReportUploadWorker.lazyDependency6.getValue()).getItemMap();
            FeedQueries feedQueries = ((FeedStore) usageReportUploadWorker.lazyDependency10.getValue()).dataStore;
            // Feed rows never marked with an upload time (zero) are taken along with those stamped
            // inside the window, so older unsent rows are picked up too.
            RoomSQLiteQuery feedQuery = RoomSQLiteQuery.acquire("\n        SELECT * FROM Feed\n        WHERE upload_timestamp == 0\n            OR upload_timestamp BETWEEN (?) AND (?)\n        ", 2);
            // Bind indexes are 1-based and match the two placeholders in order: window start, then
            // window end.
            feedQuery.bindLong(1, lastReportTime);
            feedQuery.bindLong(2, rangeEnd);
            AppDatabase feedDatabase = feedQueries.database;
            // Room rejects this blocking query if the thread holds a suspending transaction, which
            // guards against a deadlock with the transaction's own dispatcher.
            feedDatabase.assertNotSuspendingTransaction();
            Cursor feedCursor = feedDatabase.query(feedQuery, null);
            ArrayList<FeedRow> feedRows;
            try {
                int idColumn = CursorUtil.getColumnIndex(feedCursor, "id");
                int typeColumn = CursorUtil.getColumnIndex(feedCursor, "type");
                int itemIndexColumn = CursorUtil.getColumnIndex(feedCursor, "item_index");
                int uploadTimestampColumn = CursorUtil.getColumnIndex(feedCursor, "upload_timestamp");
                int flagsColumn = CursorUtil.getColumnIndex(feedCursor, "flags");
                int itemIdColumn = CursorUtil.getColumnIndex(feedCursor, "item_id");
                int itemTypeColumn = CursorUtil.getColumnIndex(feedCursor, "item_type");
                // Presizing with the cursor's row count avoids regrowing the list while reading.
                feedRows = new ArrayList<>(feedCursor.getCount());
                while (feedCursor.moveToNext()) {
                    int id = feedCursor.getInt(idColumn);
                    int type = feedCursor.getInt(typeColumn);
                    int itemIndex = feedCursor.getInt(itemIndexColumn);
                    long uploadTimestamp = feedCursor.getLong(uploadTimestampColumn);
                    int flags = feedCursor.getInt(flagsColumn);
                    int itemId = feedCursor.getInt(itemIdColumn);
                    int itemType = feedCursor.getInt(itemTypeColumn);
                    // Each row's item is identified by the pair of item id and item type; this
                    // pair is the key used in the map lookup below.
                    ItemId key = new ItemId(itemId, itemType);
                    feedRows.add(new FeedRow(id, type, key, itemIndex, uploadTimestamp, flags));
                }
            } finally {
                // The finally block frees the cursor and returns the query to Room's pool even
                // when reading a column throws; releasing first would let the pooled query be
                // reused while still bound.
                feedCursor.close();
                feedQuery.release();
            }
            // Output order follows cursor order, minus rows whose item is missing from the map.
            ArrayList<UsageReport.FeedEntry> feedEntries = new ArrayList<>();
            for (FeedRow feedRow : feedRows) {
                // An item that no longer exists in the map gives null and is skipped, so its
                // package name is never read.
                PackageInfoBase launcherItem = (PackageInfoBase) itemMap.get(feedRow.infoId);
                if (launcherItem != null) {
                    // The package name comes from the item's user, and the message comes from the
                    // worker's extractMessage helper.
                    feedEntries.add(new UsageReport.FeedEntry(feedRow.infoId.typ, feedRow.index, feedRow.type, feedRow.flags,
                            launcherItem.getUser().packageName, UsageReportUploadWorker.extractMessage(launcherItem)));
                }
            }
            UsageDao usageDao = ((Database) usageReportUploadWorker.lazyDependency5.getValue()).usageDao();
            // Launch rows are limited only by date within the window, with no catch-up of older
            // rows as the feed query does.
            RoomSQLiteQuery launchQuery = RoomSQLiteQuery.acquire("\n        SELECT * FROM Oc\n        WHERE date BETWEEN (?) AND (?)\n        ", 2);
            launchQuery.bindLong(1, lastReportTime);
            launchQuery.bindLong(2, rangeEnd);
            AppDatabase launchDatabase = usageDao.database;
            launchDatabase.assertNotSuspendingTransaction();
            Cursor launchCursor = launchDatabase.query(launchQuery, null);
            ArrayList<LaunchRow> launchRows;
            try {
                int dateColumn = CursorUtil.getColumnIndex(launchCursor, "date");
                int timeZoneOffsetColumn = CursorUtil.getColumnIndex(launchCursor, "time_zone_offset");
                int durationColumn = CursorUtil.getColumnIndex(launchCursor, "duration");
                int flagsColumn = CursorUtil.getColumnIndex(launchCursor, "flags");
                int itemIdColumn = CursorUtil.getColumnIndex(launchCursor, "item_id");
                int itemTypeColumn = CursorUtil.getColumnIndex(launchCursor, "item_type");
                launchRows = new ArrayList<>(launchCursor.getCount());
                while (launchCursor.moveToNext()) {
                    long date = launchCursor.getLong(dateColumn);
                    int timeZoneOffset = launchCursor.getInt(timeZoneOffsetColumn);
                    int duration = launchCursor.getInt(durationColumn);
                    int flags = launchCursor.getInt(flagsColumn);
                    int itemId = launchCursor.getInt(itemIdColumn);
                    int itemType = launchCursor.getInt(itemTypeColumn);
                    ItemId key = new ItemId(itemId, itemType);
                    launchRows.add(new LaunchRow(date, timeZoneOffset, duration, key, flags));
                }
            } finally {
                launchCursor.close();
                launchQuery.release();
            }
            ArrayList<UsageReport.Launch> launches = new ArrayList<>();
            for (LaunchRow launchRow : launchRows) {
                // The same map filter applies as for feed rows: a launch of an item not in the map
                // is dropped.
                PackageInfoBase launcherItem = (PackageInfoBase) itemMap.get(launchRow.itemKey);
                if (launcherItem != null) {
                    launches.add(new UsageReport.Launch(launcherItem.getUser().packageName, UsageReportUploadWorker.extractMessage(launcherItem),
                            launchRow.itemKey.typ, launchRow.date, launchRow.flags, launchRow.timeZoneOffset, launchRow.duration));
                }
            }
            List notifications;
            // Notification data is read only under this second setting; otherwise the report
            // carries an empty list, and the Notification table is not queried.
            if (CoroutineUtils.areEqual(((SettingsStore4) ((PreferenceStoreImpl) ((UploadState) usageReportUploadWorker.lazyDependency3.getValue()).settings).settings)
                    .getBoolean("allow_usage_report_notification_upload"), Boolean.TRUE)) {
                NotificationDao notificationDao = ((Database) usageReportUploadWorker.lazyDependency5.getValue()).notificationDao();
                // The window applies to removal time, so only notifications removed during the
                // window are read.
                RoomSQLiteQuery notificationQuery = RoomSQLiteQuery.acquire("\n        SELECT * FROM Notification\n        WHERE removed_time BETWEEN (?) AND (?)\n        ", 2);
                notificationQuery.bindLong(1, lastReportTime);
                notificationQuery.bindLong(2, rangeEnd);
                AppDatabase notificationDatabase = notificationDao.database;
                notificationDatabase.assertNotSuspendingTransaction();
                Cursor notificationCursor = notificationDatabase.query(notificationQuery, null);
                ArrayList<NotificationRow> notificationRows;
                try {
                    int keyColumn = CursorUtil.getColumnIndex(notificationCursor, "key");
                    int packageColumn = CursorUtil.getColumnIndex(notificationCursor, "package");
                    int userColumn = CursorUtil.getColumnIndex(notificationCursor, "user");
                    int postTimeColumn = CursorUtil.getColumnIndex(notificationCursor, "post_time");
                    int referenceTimeColumn = CursorUtil.getColumnIndex(notificationCursor, "reference_time");
                    int removedTimeColumn = CursorUtil.getColumnIndex(notificationCursor, "removed_time");
                    int timeZoneOffsetColumn = CursorUtil.getColumnIndex(notificationCursor, "time_zone_offset");
                    int channelIdColumn = CursorUtil.getColumnIndex(notificationCursor, "channel_id");
                    int parentChannelIdColumn = CursorUtil.getColumnIndex(notificationCursor, "parent_channel_id");
                    int channelNameColumn = CursorUtil.getColumnIndex(notificationCursor, "channel_name");
                    int importanceColumn = CursorUtil.getColumnIndex(notificationCursor, "importance");
                    int sentimentColumn = CursorUtil.getColumnIndex(notificationCursor, "sentiment");
                    int removedReasonColumn = CursorUtil.getColumnIndex(notificationCursor, "removed_reason");
                    int categoryColumn = CursorUtil.getColumnIndex(notificationCursor, "category");
                    int shortcutIdColumn = CursorUtil.getColumnIndex(notificationCursor, "shortcut_id");
                    int flagsColumn = CursorUtil.getColumnIndex(notificationCursor, "flags");
                    notificationRows = new ArrayList<>(notificationCursor.getCount());
                    while (notificationCursor.moveToNext()) {
                        // Text columns are checked for NULL so a missing value stays null instead
                        // of being read as a string.
                        String key = notificationCursor.isNull(keyColumn) ? null : notificationCursor.getString(keyColumn);
                        String packageName = notificationCursor.isNull(packageColumn) ? null : notificationCursor.getString(packageColumn);
                        long user = notificationCursor.getLong(userColumn);
                        long postTime = notificationCursor.getLong(postTimeColumn);
                        long referenceTime = notificationCursor.getLong(referenceTimeColumn);
                        long removedTime = notificationCursor.getLong(removedTimeColumn);
                        int timeZoneOffset = notificationCursor.getInt(timeZoneOffsetColumn);
                        String channelId = notificationCursor.isNull(channelIdColumn) ? null : notificationCursor.getString(channelIdColumn);
                        String parentChannelId = notificationCursor.isNull(parentChannelIdColumn) ? null : notificationCursor.getString(parentChannelIdColumn);
                        String channelName = notificationCursor.isNull(channelNameColumn) ? null : notificationCursor.getString(channelNameColumn);
                        int importance = notificationCursor.getInt(importanceColumn);
                        // Sentiment is kept as a boxed Integer so a NULL column stays null in the
                        // report instead of turning into a number.
                        Integer sentiment = notificationCursor.isNull(sentimentColumn) ? null : Integer.valueOf(notificationCursor.getInt(sentimentColumn));
                        int removedReason = notificationCursor.getInt(removedReasonColumn);
                        String category;
                        if (notificationCursor.isNull(categoryColumn)) {
                            category = null;
                        } else {
                            category = notificationCursor.getString(categoryColumn);
                        }
                        String shortcutId;
                        if (notificationCursor.isNull(shortcutIdColumn)) {
                            shortcutId = null;
                        } else {
                            shortcutId = notificationCursor.getString(shortcutIdColumn);
                        }
                        int flags = notificationCursor.getInt(flagsColumn);
                        notificationRows.add(new NotificationRow(key, packageName, user, postTime, referenceTime, removedTime, timeZoneOffset,
                                channelId, parentChannelId, channelName, importance, sentiment, removedReason, category, shortcutId, flags));
                    }
                } finally {
                    notificationCursor.close();
                    notificationQuery.release();
                }
                // Each notification row yields one report entry, in cursor order. Only key, post
                // and removal times, removal reason, importance, channel name, sentiment, offset
                // and flags are copied; the other read columns stay local.
                ArrayList<UsageReport.Notification> notificationEntries = new ArrayList<>(CollectionUtils.sizeOrDefault(notificationRows, 10));
                notifications = notificationEntries;
                for (NotificationRow notificationRow : notificationRows) {
                    notificationEntries.add(new UsageReport.Notification(notificationRow.key, notificationRow.postTime, notificationRow.removedTime,
                            notificationRow.removedReason, notificationRow.importance, notificationRow.channelName, notificationRow.sentiment,
                            notificationRow.timeZoneOffset, notificationRow.flags));
                }
            } else {
                // The report always receives a list, never null, when notification upload is off.
                notifications = CollectionsKt.emptyList();
            }
            ActivityDao activityDao = ((Database) usageReportUploadWorker.lazyDependency5.getValue()).activityDao();
            // Activities are selected by start time; one that began inside the window is included
            // however long it lasted.
            RoomSQLiteQuery activityQuery = RoomSQLiteQuery.acquire("\n        SELECT * FROM Activity\n        WHERE start_time BETWEEN (?) AND (?)\n        ", 2);
            activityQuery.bindLong(1, lastReportTime);
            activityQuery.bindLong(2, rangeEnd);
            AppDatabase activityDatabase = activityDao.database;
            activityDatabase.assertNotSuspendingTransaction();
            Cursor activityCursor = activityDatabase.query(activityQuery, null);
            ArrayList<ActivityRow> activityRows;
            try {
                int typeColumn = CursorUtil.getColumnIndex(activityCursor, "type");
                int startTimeColumn = CursorUtil.getColumnIndex(activityCursor, "start_time");
                int durationColumn = CursorUtil.getColumnIndex(activityCursor, "duration");
                int timeZoneOffsetColumn = CursorUtil.getColumnIndex(activityCursor, "time_zone_offset");
                int flagsColumn = CursorUtil.getColumnIndex(activityCursor, "flags");
                activityRows = new ArrayList<>(activityCursor.getCount());
                while (activityCursor.moveToNext()) {
                    int type = activityCursor.getInt(typeColumn);
                    long startTime = activityCursor.getLong(startTimeColumn);
                    long duration = activityCursor.getLong(durationColumn);
                    int timeZoneOffset = activityCursor.getInt(timeZoneOffsetColumn);
                    int flags = activityCursor.getInt(flagsColumn);
                    activityRows.add(new ActivityRow(type, timeZoneOffset, flags, startTime, duration));
                }
            } finally {
                activityCursor.close();
                activityQuery.release();
            }
            // Activities and surveys are not joined against the item map, so every row in the
            // window is sent.
            ArrayList<UsageReport.Activity> activities = new ArrayList<>(CollectionUtils.sizeOrDefault(activityRows, 10));
            for (ActivityRow activityRow : activityRows) {
                activities.add(new UsageReport.Activity(activityRow.type, activityRow.timeZoneOffset, activityRow.flags,
                        activityRow.startTime, activityRow.duration));
            }
            SurveyDao surveyDao = ((Database) usageReportUploadWorker.lazyDependency5.getValue()).surveyDao();
            // Survey answers are windowed by their own timestamp, with both ends inclusive like
            // the other queries.
            RoomSQLiteQuery surveyQuery = RoomSQLiteQuery.acquire("SELECT * FROM Survey WHERE timestamp BETWEEN (?) AND (?)", 2);
            surveyQuery.bindLong(1, lastReportTime);
            surveyQuery.bindLong(2, rangeEnd);
            AppDatabase surveyDatabase = surveyDao.database;
            surveyDatabase.assertNotSuspendingTransaction();
            Cursor surveyCursor = surveyDatabase.query(surveyQuery, null);
            ArrayList<SurveyRow> surveyRows;
            try {
                int questionTypeColumn = CursorUtil.getColumnIndex(surveyCursor, "question_type");
                int questionReferenceColumn = CursorUtil.getColumnIndex(surveyCursor, "question_reference");
                int answerColumn = CursorUtil.getColumnIndex(surveyCursor, "answer");
                int timestampColumn = CursorUtil.getColumnIndex(surveyCursor, "timestamp");
                int timeZoneOffsetColumn = CursorUtil.getColumnIndex(surveyCursor, "time_zone_offset");
                int flagsColumn = CursorUtil.getColumnIndex(surveyCursor, "flags");
                surveyRows = new ArrayList<>(surveyCursor.getCount());
                while (surveyCursor.moveToNext()) {
                    int questionType = surveyCursor.getInt(questionTypeColumn);
                    String questionReference = surveyCursor.isNull(questionReferenceColumn) ? null : surveyCursor.getString(questionReferenceColumn);
                    int answer = surveyCursor.getInt(answerColumn);
                    long timestamp = surveyCursor.getLong(timestampColumn);
                    int timeZoneOffset = surveyCursor.getInt(timeZoneOffsetColumn);
                    int flags = surveyCursor.getInt(flagsColumn);
                    surveyRows.add(new SurveyRow(questionType, questionReference, answer, timestamp, timeZoneOffset, flags));
                }
            } finally {
                surveyCursor.close();
                surveyQuery.release();
            }
            ArrayList<UsageReport.SurveyResult> surveyResults = new ArrayList<>(CollectionUtils.sizeOrDefault(surveyRows, 10));
            for (SurveyRow surveyRow : surveyRows) {
                surveyResults.add(new UsageReport.SurveyResult(surveyRow.type, surveyRow.questionReference, surveyRow.answer,
                        surveyRow.timestamp, surveyRow.timeZoneOffset, surveyRow.flags));
            }
            // The listener may not be running, so a null reference counts as no summary batcher
            // rather than an error.
            NotificationListener listener = NotificationListenerRef.getListener();
            boolean hasSummaryBatcher = listener != null && listener.summaryBatcher != null;
            // Report flags: 1 = subscription, 2 = notification summaries, 4 = morning mode
            int statusFlags = ((ProBadgeTracker) usageReportUploadWorker.lazyDependency7.getValue()).hasSubscription() ? 1 : 0;
            // With a subscription, a summary batcher and morning mode off, the flags come out as 1
            // | 2 = 3; with all three set, they are 7.
            if (hasSummaryBatcher) {
                statusFlags |= 2;
            }
            int reportFlags = ((MorningModeScheduler) usageReportUploadWorker.lazyDependency11.getValue()).isMorningModeEnabled()
                    ? statusFlags | 4 : statusFlags;
            // The report's time zone offset comes from the clock widget, not from the per-row
            // offsets stored in each table.
            int timeZoneOffset = ((ClockWidget) usageReportUploadWorker.lazyDependency4.getValue()).timeZoneOffset;
            // The current time fills two fields and the window start fills one, so the server
            // receives both ends of the covered period.
            UsageReport usageReport = new UsageReport(uuid, currentTimeMillis, lastReportTime, currentTimeMillis, timeZoneOffset,
                    reportFlags, feedEntries, launches, notifications, activities, surveyResults);
            boolean uploaded;
            try {
                // Lets the catch below name the exception the client can throw
                if (false) {
                    throw (ServerConnectionException) null;
                }
                // The location cache is passed to the API client as its first argument for the
                // post.
                LocationCache locationCache = (LocationCache) usageReportUploadWorker.lazyDependency8.getValue();
                HttpUrl.Builder builder = new HttpUrl.Builder();
                // Points the URL at the backend (the flag false, as CheckSkuAction passes it).
                ApiRequestKt.configure(builder, false);
                builder.addPathSegment("usage-report");
                // The report is serialized with its generated serializer; a
                // ServerConnectionException thrown here skips setting the success flag.
                ApiClient.postSerialized(locationCache, builder.build(), usageReport, UsageReport.Companion.serializer(), null, 56);
                uploaded = true;
            } catch (ServerConnectionException unused) {
                uploaded = false;
            }
            if (!uploaded) {
                // On retry the stored start time is not moved and the feed statement is not run,
                // so the next attempt reads the same window plus any time since.
                return ListenableWorker.Result.retry();
            }
            // This runs only after a successful post, binding the same range end used in the
            // queries so it covers exactly the rows just reported.
            try {
                FeedQueries uploadedFeedQueries = ((FeedStore) usageReportUploadWorker.lazyDependency10.getValue()).dataStore;
                AppDatabase appDatabase = uploadedFeedQueries.database;
                appDatabase.assertNotSuspendingTransaction();
                // The prepared statement is shared and must go back through release after use so
                // the next caller can acquire it.
                SharedSQLiteStatement roomSqlQuery = uploadedFeedQueries.statements;
                SupportSQLiteStatement acquire = roomSqlQuery.acquire();
                acquire.bindLong(1, rangeEnd);
                // Marking the transaction successful before ending it commits the change; if
                // executeUpdateDelete throws, ending without that mark rolls it back.
                appDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    appDatabase.setTransactionSuccessful();
                } finally {
                    appDatabase.endTransaction();
                    roomSqlQuery.release(acquire);
                }
            } catch (SQLException e) {
                // A database failure here is logged and swallowed, so the report still counts as
                // sent and the stored time still advances.
                ErrorLogger.log(e);
            }
        }
        // Reached after a successful upload and also when the clock was not past the stored time;
        // in both cases the next window starts at now.
        SharedPreferences.Editor edit = ((UploadState) usageReportUploadWorker.lazyDependency3.getValue()).preferences.edit();
        edit.putLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", currentTimeMillis);
        // apply writes the preference asynchronously, so the worker returns without waiting for
        // the disk write.
        edit.apply();
        return ListenableWorker.Result.success();
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the worker is carried into the new instance; the continuation comes from the
        // caller.
        return new UsageReportUploader(this.worker, continuation);
    }
}
