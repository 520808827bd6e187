package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The home battery widget: listens to the sticky battery broadcast while it exists and keeps the
 * latest status, telling its WidgetSettingsManager each time it changes. WidgetSettingsManager
 * undoes each registration on teardown.
 */
public final class BatteryWidget extends BroadcastReceiver {
    public final WidgetSettingsManager owner;
    // The widget's own scope, cancelled on teardown.
    public final CoroutineScope context;
    public final Context appContext;
    public boolean isReceiverRegistered;
    public BatteryInfo batteryStatus;

    public BatteryWidget(WidgetSettingsManager owner) {
        this.owner = owner;
        this.context = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        this.appContext = owner.calendarFactory.context.getApplicationContext();
        owner.receivers.add(this);
        Intent sticky = this.appContext.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        this.isReceiverRegistered = true;
        if (sticky != null) {
            this.batteryStatus = BatteryInfo.from(sticky);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.batteryStatus = BatteryInfo.from(intent);
        this.owner.notifyStateChanged();
    }
}
