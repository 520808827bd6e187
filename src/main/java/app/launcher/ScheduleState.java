package app.launcher;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import dralalio.launcher.R;
import dralalio.launcher.morning_mode.MorningModeNotificationActivity;
import dralalio.launcher.notification.OwnNotificationDismissedReceiver;
import dralalio.launcher.savesystem.Database;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * One active morning mode session (MorningModeScheduler's pendingTask), from its start time until
 * cancelMorningMode ends it: its notification (posted at the start), the session's job (cancelled at
 * the end), and what the end needs to record the session as an Activity row (ScheduleCheckSuspend).
 */
public final class ScheduleState {
    public final long start;
    public final Context context;
    public final CoroutineScope scope;
    public final SharedPreferences preferences;
    public final UsageStatsSource tickSource;
    public final AppDependencies container;
    public final PreferenceStore restrictions;
    // The session's job: a child of the scope's job, cancelled when the session ends.
    public final Job job;
    // The home clock (ClockWidget) whose time-zone offset the recorded row carries.
    public final ClockSource clock;
    public final ActivityDao dao;

    public ScheduleState(long start, Context context, CoroutineScope scope, SharedPreferences preferences,
            UsageStatsSource tickSource, AppDependencies container, PreferenceStore restrictions) {
        this.start = start;
        this.context = context;
        this.scope = scope;
        this.preferences = preferences;
        this.tickSource = tickSource;
        this.container = container;
        this.restrictions = restrictions;
        this.job = JobKt.Job((Job) scope.getCoroutineContext().get(Job.Key));
        this.clock = (ClockSource) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ClockSource.class), null);
        this.dao = container.database instanceof Database
                ? ((Database) container.database).activityDao() : new ActivityDao(container.database);
        TraceLog.tree.log("Morning mode started at time=" + start);
        postNotification();
    }

    /**
     * The morning mode notification (id 2, channel "morning-mode"), shown while the session runs: a tap opens
     * MorningModeNotificationActivity, dismissing it ends the session (OwnNotificationDismissedReceiver's
     * "deactivate_morning_mode").
     */
    public final void postNotification() {
        NotificationManager manager = ((NotificationDispatcher) container.notificationDispatcher.getValue()).notificationManager;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = NotificationHelper.createMorningModeChannel(context.getString(R.string.morning_mode_confirm_title));
            NotificationHelper.setLockscreenPublic(channel);
            NotificationHelper.hideBadge(channel);
            manager.createNotificationChannel(channel);
        }
        int flags = FeatureFlags.immutableIntents ? PendingIntent.FLAG_IMMUTABLE : 0;
        Intent open = new Intent(context, MorningModeNotificationActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent dismiss = new Intent("deactivate_morning_mode").setClass(context, OwnNotificationDismissedReceiver.class);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, MorningModeChecker.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_sun_24dp)
                .setContentTitle(context.getText(R.string.morning_mode_confirm_title))
                .setContentText(context.getText(R.string.morning_mode_app_prompt_text))
                .setWhen(start)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setColor(ColorResolver.resolveColor(context, R.color.niagara_river))
                .setContentIntent(PendingIntent.getActivity(context, 0, open, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(context, 0, dismiss, flags));
        manager.notify(null, 2, builder.build());
    }
}
