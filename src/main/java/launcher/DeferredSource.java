/*
 * Holds back notifications picked for batching by snoozing them through the notification listener,
 * tagging each with a cancel reason, and showing one summary notification with id 0. The summary
 * is either a reminder of when the batch arrives or, once postBatch runs, an arrival notice that
 * opens BatchedNotificationsActivity. The constructor reads both preference switches, takes the
 * allowed user keys from the batched-apps feed, batches the listener's current notifications and
 * registers for feed and preference changes, which stop removes again. summaryPosted, reminderMode
 * and batchedKeys decide whether a new arrival posts a reminder or launches a BatchPostJob.
 * loadSnoozedNotifications rebuilds the batch by joining the snoozed notifications with stored
 * rows and splitting them into active and dismissed.
 */
package launcher;

import app.launcher.*;
import app.launcher.CallSupport;
import app.launcher.ColorStore;
import app.launcher.CoroutineScopeHolder;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import b.Feed;
import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;

public final class DeferredSource implements ItemUpdater, FeedChangeListener, SharedPreferences.OnSharedPreferenceChangeListener, ActionResolver<LauncherPrompt, OnboardingCallbacks, ResolvedAction> {
   public static final ChannelCompanion Companion = new ChannelCompanion();
   /**
    * Snooze length in milliseconds for each batched notification: 86,400,000 ms is 24 hours when
    * snoozeSupported is set, and 21,600,000 ms is 6 hours otherwise.
    */
   public static final long snoozeDuration = FeatureFlags.snoozeSupported ? 86400000L : 21600000L;
   /**
    * Packages whose notifications shouldBatch always rejects, checked by exact name after the
    * "com.android" prefix test.
    */
   public static final Set excludedPackages = SetsKt.setOf(new String[]{"dralalio.launcher", "android", "com.samsung.android.app.smartcapture", "com.google.android.flipendo"});
   /**
    * Notification categories shouldBatch rejects; a null category skips this check.
    */
   public static final Set excludedCategories = SetsKt.setOf(new String[]{"alarm", "call", "transport", "sys", "stopwatch"});
   public final NotificationListener listener;
   public final SharedPreferences preferences;
   public final CoroutineScopeHolder scope;
   public final AnalyticsSettings host;
   public final Analytics keyProvider;
   public final ColorStore timeFormatter;
   public final NotificationDao listeners;
   public final EventDispatcher eventBus;
   public final NotificationRepository repository;
   public final Context context;
   public final BatchOptions options;
   /**
    * User keys of the entries in the last posted batch. postBatch refills it and cancelSummary
    * clears it, and batchNotification skips a new BatchPostJob for keys already in it.
    */
   public final ArrayList batchedKeys;
   /**
    * The sorted active list from the latest loadSnoozedNotifications, which snooze searches for a
    * group's lone summary.
    */
   public List lastKnownNotifications;
   public final NotificationManagerCompat notifier;
   public final Feed groupRepo;
   /**
    * User keys of the batched-apps feed items, recomputed on each non-silent feed update.
    */
   public Set allowedKeys;
   public boolean batchSilentNotifications;
   public boolean excludeConversations;
   /**
    * Entries taken out by snooze(). batchNotification removes an entry from here when it comes
    * back and cancels it if its post time is unchanged.
    */
   public final ArrayList snoozedNotifications;
   /**
    * When set, its pending request is refreshed after each snooze and after each successful
    * batching.
    */
   public PaletteUpdater summaryBridge;
   /**
    * True while the summary with id 0 is shown, false after cancelSummary. Read together with
    * reminderMode.
    */
   public boolean summaryPosted;
   public boolean reminderMode;

   public DeferredSource(NotificationListener listener, boolean saveCheckTime, SharedPreferences preferences, CoroutineScopeHolder scope, AnalyticsSettings host, Analytics keyProvider, ColorStore timeFormatter, NotificationDao listeners, EventDispatcher eventBus, NotificationRepository repository, Context context, BatchOptions options) {
      this.listener = listener;
      this.preferences = preferences;
      this.scope = scope;
      this.host = host;
      this.keyProvider = keyProvider;
      this.timeFormatter = timeFormatter;
      this.listeners = listeners;
      this.eventBus = eventBus;
      this.repository = repository;
      this.context = context;
      this.options = options;
      this.batchedKeys = new ArrayList();
      this.lastKnownNotifications = EmptyList.INSTANCE;
      this.notifier = NotificationManagerCompat.from(context);
      this.groupRepo = ((FeedStore) host).batchedAppsFeed;
      this.allowedKeys = this.collectAllowedKeys();
      this.batchSilentNotifications = preferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
      this.excludeConversations = preferences.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true);
      this.snoozedNotifications = new ArrayList();
      // Resets the window start to now, so nextBatchTime counts from construction instead of from
      // an older stored time.
      if (saveCheckTime) {
         this.saveLastCheckTime();
      }

      // The snapshot is taken first, and each entry in it goes through batchNotification, which
      // may post the reminder summary.
      ArrayList current = listener.groups.snapshot();
      CoroutineUtils.launch(scope, null, new PendingItemsSyncCoroutine(this, null), 3);
      for (NotificationItem entry : (ArrayList<NotificationItem>) current) {
         this.batchNotification(entry);
      }

      ((FeedStore) this.host).addListener(this);
      this.preferences.registerOnSharedPreferenceChangeListener(this);
   }

   // True for the launcher's own summary notification (id 0, this package, current user).
   public static boolean isOwnSummary(StatusBarNotification notification) {
      if (notification.getId() != 0) {
         return false;
      }
      if (!CoroutineUtils.areEqual(notification.getPackageName(), "dralalio.launcher")) {
         return false;
      }
      if (!CoroutineUtils.areEqual(notification.getUser(), android.os.Process.myUserHandle())) {
         return false;
      }
      return true;
   }

   @Override
   public final ResolvedAction resolveAction(LauncherPrompt event, OnboardingCallbacks model) {
      // Only the batch-arrived prompt is supported; any other prompt throws
      // IllegalArgumentException.
      if (event != LauncherPrompt.NOTIFICATION_BATCH_ARRIVED) {
         throw new IllegalArgumentException("Failed requirement.");
      }
      return CardBuilder.build((CardBuilder) model.builder, model, R.string.notification_summary_arrived, null, R.string.button_show, null, R.drawable.ic_inbox_niagara_river, 0, new OnboardingViewLambda(16, this), 212);
   }

   public final void stop(boolean cancel) {
      // When cancelling on a platform with snooze support, the summary is removed and
      // NotificationSnoozeJob runs; in every case the two registrations made in the constructor
      // are undone.
      if (cancel && FeatureFlags.snoozeSupported) {
         this.cancelSummary();
         CoroutineUtils.launch(this.scope, null, new NotificationSnoozeJob(this, null), 3);
      }

      ((FeedStore) this.host).listeners.remove(this);
      this.preferences.unregisterOnSharedPreferenceChangeListener(this);
   }

   public final boolean shouldBatch(NotificationModel model) {
      // Each exclusion returns false before any key check. Non-dismissible, ongoing,
      // "com.android"-prefixed, listed packages and listed categories are never batched, and
      // neither are messages while excludeConversations is set.
      if (model.isMessaging() && this.excludeConversations) {
         return false;
      }
      if (!model.isDismissible()) {
         return false;
      }
      if (model.isOngoing()) {
         return false;
      }
      String packageName = model.getPackageName();
      if (StringUtils.startsWith(packageName, "com.android", false)) {
         return false;
      }
      if (excludedPackages.contains(packageName)) {
         return false;
      }
      String category = model.getCategory();
      if (category != null && excludedCategories.contains(category)) {
         return false;
      }
      // With the silent switch on, a non-messaging entry with sort order 2 or lower is batched
      // even when its app is not in the feed. A sort order of 3 falls through to the allowedKeys
      // test.
      if (this.batchSilentNotifications && model.getSortOrder() <= 2 && !model.isMessaging()) {
         return true;
      }
      return this.allowedKeys.contains(model.getUserKey(this.keyProvider));
   }

   public final String getArrivalText() {
      long now = System.currentTimeMillis();
      long next = this.nextBatchTime(now);
      // Returns null once the computed batch time is already past. For example, with now at 16:05
      // and the next batch at 16:00 there is no arrival text.
      if (now > next) {
         return null;
      }
      Object[] args = {((ClockWidget) this.timeFormatter).formatMillis(next)};
      return this.context.getString(R.string.notification_summary_arrives_at, args);
   }

   public final void postSummary(String title, boolean reminder, boolean onlyAlertOnce) {
      Context context = this.context;
      String channelName = context.getString(R.string.notification_summary);
      NotificationHelper.initialize();
      NotificationChannel channel = NotificationHelper.createBatchReminderChannel(channelName);
      NotificationHelper.hideBadge(channel);
      NotificationManagerCompat notifier = this.notifier;
      // Channels are only created on API 26 and above, where notification channels exist.
      if (Build.VERSION.SDK_INT >= 26) {
         notifier.createNotificationChannel(channel);
      } else {
         notifier.getClass();
      }

      NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "batch_reminder");
      // The reminder uses the clock icon, shows the arrival time and does not auto-cancel. The
      // arrival notice shows when the batch became due and auto-cancels on tap, and its intent
      // opens the batched list in a cleared task, marked immutable when immutableIntents is set.
      if (reminder) {
         builder.setSmallIcon(R.drawable.ic_clock_niagara_river);
         builder.setContentText(this.getArrivalText());
         builder.setAutoCancel(false);
      } else {
         builder.setSmallIcon(R.drawable.ic_inbox_niagara_river);
         builder.setContentText(context.getText(R.string.notification_summary_arrived));
         builder.setWhen(this.nextBatchTime(System.currentTimeMillis()));
         builder.setAutoCancel(true);
         Intent intent = new Intent(context, BatchedNotificationsActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, FeatureFlags.immutableIntents ? PendingIntent.FLAG_IMMUTABLE : 0));
      }

      if (reminder || onlyAlertOnce) {
         builder.setOnlyAlertOnce(true);
      }

      builder.setContentTitle(title);
      builder.setOnlyAlertOnce(reminder || onlyAlertOnce);
      builder.setOngoing(true);
      builder.setPriority(NotificationCompat.PRIORITY_HIGH);
      builder.setCategory(NotificationCompat.CATEGORY_REMINDER);
      builder.setShowWhen(false);
      builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
      builder.setColor(ColorResolver.resolveColor(context, R.color.niagara_river));
      // Posted with id 0 and no tag, which is exactly what isOwnSummary recognizes and
      // cancelSummary removes.
      notifier.notify(0, builder.build());
      this.summaryPosted = true;
      this.reminderMode = reminder;
      // Sent after the state fields change, so handlers that ask canHandle see the new
      // summaryPosted and reminderMode.
      this.eventBus.dispatch(LauncherPrompt.NOTIFICATION_BATCH_ARRIVED, this);
   }

   public final Set collectAllowedKeys() {
      // Maps each feed item to its getUser() value; toSet drops duplicates. shouldBatch compares
      // these values with each model's user key.
      Iterable items = (Iterable) this.groupRepo.items;
      Collection keys = new ArrayList(CollectionsExt.mapCapacity(items, 10));
      for (PackageInfoBase item : (Iterable<PackageInfoBase>) items) {
         keys.add(item.getUser());
      }

      return CallSupport.toSet(keys);
   }

   public final void snooze(NotificationItem entry, boolean userDismissed) {
      // -1 marks a user dismissal and -2 a removal done here. loadSnoozedNotifications treats
      // both, as well as -3, as cancelled.
      int reason = userDismissed ? -1 : -2;
      NotificationListener listener = this.listener;
      listener.setCancelReason(entry, reason);
      // Recorded before the optional snooze, so a later batchNotification of the same entry finds
      // it here even where snoozing is not supported.
      this.snoozedNotifications.add(entry);
      if (FeatureFlags.snoozeSupported) {
         listener.snoozeNotification(entry.getKey(), 1L);
      }

      PaletteUpdater bridge = this.summaryBridge;
      NotificationItem summary = null;
      if (bridge != null) {
         PendingRequest request = bridge.pendingRequest;
         if (request != null) {
            ShortcutSaveTask task = (ShortcutSaveTask) request;
            CoroutineUtils.launch(task.scope, null, new ShortcutRefreshJob(task, null), 3);
         }
      }

      // A lone remaining summary of the same group goes along with its last child.
      if (!userDismissed && entry.getGroupKey() != null && !entry.isGroupSummary) {
         String groupKey = entry.getGroupKey();
         Iterable known = (Iterable) this.lastKnownNotifications;
         ArrayList matches = new ArrayList();
         Iterator iterator = known.iterator();
         while (iterator.hasNext()) {
            NotificationItem other = (NotificationItem) iterator.next();
            if (CoroutineUtils.areEqual(other.userKey, entry.userKey)
                  && !CoroutineUtils.areEqual(other, entry)
                  && CoroutineUtils.areEqual(other.getGroupKey(), groupKey)) {
               matches.add(other);
            }
         }

         // Only a single remaining match counts: if two other entries of the same user share the
         // group key, nothing is removed. The recursive call gets a group summary, so it stops at
         // the condition above.
         NotificationItem candidate = (NotificationItem) (matches.size() == 1 ? matches.get(0) : null);
         if (candidate != null && candidate.isGroupSummary) {
            summary = candidate;
         }

         if (summary != null) {
            this.snooze(summary, false);
         }
      }
   }

   public final NotificationGroups loadSnoozedNotifications() {
      NotificationListenerService service = this.listener;
      StatusBarNotification[] notifications;
      // Without the snooze API, and when the call fails, the result is treated as no snoozed
      // notifications. SecurityException and OutOfMemoryError are swallowed silently, and other
      // exceptions are logged.
      if (!FeatureFlags.snoozeApi) {
         notifications = new StatusBarNotification[0];
      } else {
         try {
            notifications = service.getSnoozedNotifications();
         } catch (SecurityException | OutOfMemoryError e) {
            notifications = null;
         } catch (Exception e) {
            ErrorLogger.log(e);
            notifications = null;
         }

         if (notifications == null) {
            notifications = new StatusBarNotification[0];
         }
      }

      EmptyList empty = EmptyList.INSTANCE;
      if (notifications.length == 0) {
         return new NotificationGroups(empty, empty);
      }

      ArrayList active = new ArrayList(notifications.length);
      ArrayList dismissed = new ArrayList();
      for (StatusBarNotification notification : notifications) {
         // The launcher's own summary is never part of the list.
         if (!isOwnSummary(notification)) {
            NotificationRow row;
            try {
               // A failed lookup is logged and handled like a missing row, so the entry is rebuilt
               // from a default Ranking and counts as active.
               row = this.listeners.findByKey(notification.getKey());
            } catch (SQLException e) {
               ErrorLogger.log(e);
               row = null;
            }

            Integer cancelReason = row != null ? row.removedReason : null;

            NotificationGroup group;
            if (row != null) {
               // Tests the 0x40 bit of the stored flags. The user sentiment defaults to 0 when it is
               // absent.
               boolean flagSet = (row.flags & 0x40) == 64;
               Integer sortRank = row.sentiment;
               int rank = sortRank != null ? sortRank : 0;
               group = new NotificationGroup(true, false, false, row.channelId, row.parentChannelId, row.channelName, flagSet, rank, empty, empty, row.importance, null);
            } else {
               NotificationListenerService.Ranking ranking = new NotificationListenerService.Ranking();
               group = new NotificationGroup(notification, ranking);
            }

            NotificationItem entry = new NotificationItem(this.context, notification, group, true, 8);
            // Reasons -1, -2 and -3 mean cancelled, while -4 (set when batching) and no reason
            // stay active. Because cancelReason is only non-null when a row was found, row is
            // non-null inside this branch.
            boolean cancelled = cancelReason != null && (cancelReason == -3 || cancelReason == -2)
                  || cancelReason != null && cancelReason == -1;
            if (cancelled) {
               // A matching post time means the same posting that was cancelled, so it goes to
               // dismissed. A different time means the notification was posted again, so it counts
               // as active.
               if (row.postTime == notification.getNotification().when) {
                  dismissed.add(entry);
               } else {
                  active.add(entry);
               }
            } else {
               active.add(entry);
            }
         }
      }

      // Sorted by NotificationItem's natural order and kept so snooze can search it.
      CollectionsKt.sort(active);
      this.lastKnownNotifications = active;
      return new NotificationGroups(active, dismissed);
   }

   public final void refreshBatch() {
      // Re-applies the current rules to every notification the listener currently holds;
      // RefreshBatchJob only runs where snoozing is supported.
      for (NotificationItem entry : (ArrayList<NotificationItem>) this.listener.groups.snapshot()) {
         this.batchNotification(entry);
      }

      if (FeatureFlags.snoozeSupported) {
         CoroutineUtils.launch(this.scope, null, new RefreshBatchJob(this, null), 3);
      }
   }

   public final boolean batchNotification(NotificationItem entry) {
      // Returns true only when the entry was cancelled as a returning snoozed entry, or snoozed
      // into the batch.
      boolean ownSummary = isOwnSummary(entry.statusBarNotification);
      CoroutineScopeHolder scope = this.scope;
      NotificationListener listener = this.listener;
      if (ownSummary) {
         long now = System.currentTimeMillis();
         long next = this.nextBatchTime(now);
         // The summary is snoozed until the batch time. For example, with now at 10:00 and the
         // next batch at 14:00 it is hidden for 14,400,000 ms. Once the time has passed, a
         // reminder is replaced by BatchPostJob; an arrival notice stays.
         if (next > now) {
            listener.snoozeNotification(entry.getKey(), next - now);
         } else if (this.reminderMode) {
            this.cancelSummary();
            CoroutineUtils.launch(scope, null, new BatchPostJob(this, null), 3);
         }

         return false;
      }

      ArrayList snoozed = this.snoozedNotifications;
      NotificationItem previous = null;
      // Matched by equals, and only the first match is taken.
      for (Object candidate : snoozed) {
         if (CoroutineUtils.areEqual((NotificationItem) candidate, entry)) {
            previous = (NotificationItem) candidate;
            break;
         }
      }

      if (previous != null) {
         snoozed.remove(previous);
         // An unchanged post time means the entry that snooze() removed is back, so it is
         // cancelled outright. A new time falls through and is judged again by shouldBatch.
         if (previous.notification.when == entry.notification.when) {
            listener.cancelNotification(previous.getKey());
            return true;
         }
      }

      if (!this.shouldBatch(entry)) {
         return false;
      }

      try {
         listener.snoozeNotification(entry.getKey(), snoozeDuration);
         // Reason -4 keeps the entry on the active side in loadSnoozedNotifications.
         listener.setCancelReason(entry, -4);
         // With an arrival notice showing, only a user key not yet in batchedKeys triggers a new
         // BatchPostJob. Otherwise, with no summary or only a reminder, the reminder is (re)posted
         // without a title.
         if (this.summaryPosted && !this.reminderMode) {
            if (!this.batchedKeys.contains(entry.userKey)) {
               CoroutineUtils.launch(scope, null, new BatchPostJob(this, null), 3);
            }
         } else {
            this.postSummary(null, true, false);
         }
      } catch (Exception e) {
         ErrorLogger.log(e);
         return false;
      }

      PaletteUpdater bridge = this.summaryBridge;
      if (bridge != null) {
         PendingRequest request = bridge.pendingRequest;
         if (request != null) {
            ShortcutSaveTask task = (ShortcutSaveTask) request;
            CoroutineUtils.launch(task.scope, null, new ShortcutRefreshJob(task, null), 3);
         }
      }

      return true;
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      // Only the two batching switches are handled; each one is re-read with the same default as
      // in the constructor and then the batch is refreshed.
      if (CoroutineUtils.areEqual(key, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS")) {
         this.batchSilentNotifications = preferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
         this.refreshBatch();
      } else if (CoroutineUtils.areEqual(key, "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH")) {
         this.excludeConversations = preferences.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true);
         this.refreshBatch();
      }
   }

   // Six hours after the last check, rounded to the nearest full hour.
   public final long nextBatchTime(long now) {
      // A missing stored time defaults to now and is saved, which starts a new window. A stored
      // time equal to now is saved again.
      long lastCheck = this.preferences.getLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", now);
      if (lastCheck == now) {
         this.saveLastCheckTime();
      }

      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(lastCheck);
      // A last check at 09:40 has minute 40 or more, so 7 hours are added to reach 16:40, and
      // zeroing the minutes gives 16:00. A check at 09:10 gives 15:10 and then 15:00. Calendar.add
      // carries over past midnight.
      calendar.add(Calendar.HOUR_OF_DAY, calendar.get(Calendar.MINUTE) >= 30 ? 7 : 6);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      return calendar.getTimeInMillis();
   }

   public final void postBatch(List entries, boolean onlyAlertOnce) {
      ArrayList batchedKeys = this.batchedKeys;
      // Cleared even for an empty list, in which case no summary is posted.
      batchedKeys.clear();
      if (!((Collection) entries).isEmpty()) {
         Iterable iterable = (Iterable) entries;
         for (NotificationItem entry : (Iterable<NotificationItem>) iterable) {
            batchedKeys.add(entry.userKey);
         }

         ArrayList groupKeys = new ArrayList();
         for (NotificationItem entry : (Iterable<NotificationItem>) iterable) {
            String groupKey = entry.getContentState().groupKey;
            if (groupKey != null) {
               groupKeys.add(groupKey);
            }
         }

         // The title is made of distinct group keys joined by ", ", with at most 3 shown before
         // "...". For example, A, B, A, C, D gives "A, B, C, ...". Posted as an arrival notice,
         // not a reminder.
         this.postSummary(CollectionsKt.joinToString((Iterable) CallSupport.toIterable(CallSupport.distinctCopy(groupKeys)), ", ", "", "", 3, "...", ToCharSequenceFunction.INSTANCE), false, onlyAlertOnce);
      }
   }

   public final void saveLastCheckTime() {
      long now = System.currentTimeMillis();
      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", now);
      // apply() writes in the background; the in-memory value is visible to the next getLong at
      // once.
      editor.apply();
   }

   @Override
   public final void update(Feed node, List added, List removed, Collection changed, Collection moved, boolean initial, boolean silent) {
      // Silent updates and updates from other feeds are ignored.
      if (CoroutineUtils.areEqual(node, this.groupRepo) && !silent) {
         this.allowedKeys = this.collectAllowedKeys();
         this.refreshBatch();
      }
   }

   @Override
   public final boolean canHandle(LauncherPrompt event) {
      if (event != LauncherPrompt.NOTIFICATION_BATCH_ARRIVED) {
         throw new IllegalArgumentException("Failed requirement.");
      }
      // True only while an arrival notice, not a reminder, is showing.
      return this.summaryPosted && !this.reminderMode;
   }

   public final void cancelSummary() {
      // Matches the id 0 and null tag used by postSummary.
      this.notifier.cancel((String) null, 0);
      this.summaryPosted = false;
      // Dispatched after summaryPosted is cleared, so canHandle then reports false.
      this.eventBus.dispatch(LauncherPrompt.NOTIFICATION_BATCH_ARRIVED, this);
      this.batchedKeys.clear();
   }

   @Override
   public final void onItemsChanged(Set changed, Set added, Set removed) {
   }

   /**
    * The batched-notifications dialog's reload (PaletteUpdater.runSuspend): the batched entries and the dismissed ones, read
    * from the listener's snoozed notifications; null when the batched entries are the ones the dialog already shows.
    */
   public final kotlin.Pair<List<NotificationItem>, List<NotificationItem>> loadItems(List<NotificationItem> current) {
      // Also replaces lastKnownNotifications, even when null is returned.
      NotificationGroups groups = this.loadSnoozedNotifications();
      if (groups.value.equals(current)) {
         return null;
      }
      return new kotlin.Pair(groups.value, groups.dismissed);
   }

   /** The dialog's current entries become the batch the summary shows (reposted without alerting again). */
   public final void update(List<NotificationItem> shown) {
      this.postBatch(shown, true);
   }
}
